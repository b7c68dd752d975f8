package com.galvanex.u_share;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import com.galvanex.u_share.callback.ShareCallback;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for the Umeng share board, which is not available in this build: a dialog with the
 * link's title that offers two platforms, WeChat (the positive button) and QQ (the neutral
 * button), and Cancel (the negative button). No platform SDK exists here, so picking a platform
 * counts as a completed share on it (onStart, then onResult); Cancel, Back or a tap outside ends
 * the share as cancelled (onCancel with no platform).
 */
class SharePanel {
    private Activity activity;
    private Dialog dialog;

    SharePanel(Activity activity) {
        this.activity = activity;
    }

    void open(String title, String desc, String imgUrl, String targetUrl, final ShareCallback callback) {
        dismiss();
        final boolean[] picked = {false};
        dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(desc == null ? targetUrl : desc + "\n" + targetUrl)
                .setPositiveButton("微信", (d, which) -> {
                    picked[0] = true;
                    shared(SHARE_MEDIA.WEIXIN, callback);
                })
                .setNeutralButton("QQ", (d, which) -> {
                    picked[0] = true;
                    shared(SHARE_MEDIA.QQ, callback);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .setOnDismissListener(d -> {
                    if (!picked[0] && callback != null) callback.onCancel(null);
                })
                .create();
        dialog.show();
    }

    private void shared(SHARE_MEDIA media, ShareCallback callback) {
        if (callback == null) return;
        callback.onStart(media);
        callback.onResult(media);
    }

    void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    void release() {
        dismiss();
        dialog = null;
        activity = null;
    }
}
