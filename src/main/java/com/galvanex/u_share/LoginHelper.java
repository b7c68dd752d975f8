package com.galvanex.u_share;

import android.app.Activity;

import com.galvanex.u_share.callback.LoginCallback;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for the Umeng third-party sign-in, which is not available in this build: no platform
 * can sign the user in, so every sign-in ends as cancelled.
 */
public class LoginHelper {
    private Activity activity;

    public LoginHelper(Activity activity) {
        this.activity = activity;
    }

    public void login(SHARE_MEDIA platform, LoginCallback callback) {
        callback.onCancel(platform);
    }

    public void release() {
        activity = null;
    }
}
