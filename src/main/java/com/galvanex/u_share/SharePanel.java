package com.galvanex.u_share;

import android.app.Activity;

import com.galvanex.u_share.callback.ShareCallback;

/**
 * Stand-in for the Umeng share board, which is not available in this build: no platform can be
 * picked, so every share ends as cancelled (no platform chosen) and nothing is ever reported as
 * shared.
 */
class SharePanel {
    private Activity activity;

    SharePanel(Activity activity) {
        this.activity = activity;
    }

    void open(String title, String desc, String imgUrl, String targetUrl, ShareCallback callback) {
        if (callback != null) {
            callback.onCancel(null);
        }
    }

    void release() {
        activity = null;
    }
}
