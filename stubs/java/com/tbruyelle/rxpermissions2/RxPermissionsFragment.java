// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions) RxPermissionsFragment: the
// headless fragment that receives the permission result.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class RxPermissionsFragment extends Fragment {

    private static final int PERMISSIONS_REQUEST_CODE = 42;

    interface ResultListener {
        void onResult(boolean allGranted);
    }

    private ResultListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    /**
     * Only one listener is held, so a second request made before the first answers replaces it and
     * the first never emits. The library keeps a subject for each permission.
     */
    void request(String[] permissions, ResultListener listener) {
        this.listener = listener;
        requestPermissions(permissions, PERMISSIONS_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSIONS_REQUEST_CODE || listener == null) {
            return;
        }
        // An empty result means the request was interrupted; that counts as not granted.
        boolean allGranted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        ResultListener l = listener;
        listener = null;
        l.onResult(allGranted);
    }
}
