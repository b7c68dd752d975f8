package com.ma32767.common.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

/**
 * Activity that asks for runtime permissions through permissionRequester. The pending request
 * kept in permissionDisposable is disposed with the activity.
 */
public abstract class PermissionsMyBaseActivity extends BaseActivity {
    protected RxPermissions permissionRequester;
    protected Disposable permissionDisposable;

    /**
     * Runs once the views are set up (after initView); the place to start permission requests.
     */
    protected void requestRuntimePermissions() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Created before super.onCreate, which already runs initView.
        permissionRequester = new RxPermissions(this);
        super.onCreate(savedInstanceState);
        requestRuntimePermissions();
    }

    @Override
    protected void onDestroy() {
        if (permissionDisposable != null && !permissionDisposable.isDisposed()) {
            permissionDisposable.dispose();
        }
        permissionDisposable = null;
        super.onDestroy();
    }
}
