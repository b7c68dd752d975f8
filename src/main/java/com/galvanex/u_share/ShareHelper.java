package com.galvanex.u_share;

import android.app.Activity;
import android.content.Intent;

import com.galvanex.u_share.callback.ShareCallback;

/**
 * Shares a web link (title, description, thumbnail URL, target URL) through the share panel. The
 * panel is the SharePanel stand-in: picking a platform there completes the share, Cancel cancels it.
 */
public class ShareHelper {
    private Activity activity;
    private SharePanel sharePanel;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    public void share(String title, String desc, String imgUrl, String targetUrl) {
        shareWithCallback(title, desc, imgUrl, targetUrl, null);
    }

    public void shareWithCallback(String title, String desc, String imgUrl, String targetUrl, ShareCallback callback) {
        if (sharePanel == null) {
            sharePanel = new SharePanel(activity);
        }
        sharePanel.open(title, desc, imgUrl, targetUrl, callback);
    }

    /**
     * Platform apps answer through the host activity's result; the stand-in panel starts none, so
     * there is nothing to hand on.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void dismissDialog() {
        if (sharePanel != null) {
            sharePanel.dismiss();
        }
    }

    public void release() {
        if (sharePanel != null) {
            sharePanel.release();
        }
        sharePanel = null;
        activity = null;
    }
}
