package com.galvanex.u_share;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

/**
 * Starts the Umeng common SDK that sharing (and analytics) build on; call it only after the user
 * has agreed to the privacy policy.
 */
public class ShareInitializer {
    private static final String APP_KEY = "YOUR_UMENG_APP_KEY";
    private static final String CHANNEL = "default";

    public static void init(Context context, boolean logEnabled) {
        UMConfigure.setLogEnabled(logEnabled);
        UMConfigure.init(context.getApplicationContext(), APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, null);
    }
}
