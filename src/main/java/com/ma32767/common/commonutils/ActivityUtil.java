package com.ma32767.common.commonutils;

import android.app.Activity;

/**
 * Closing screens.
 */
public class ActivityUtil {

    public static void finish(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Hides the soft keyboard of the focused view first, so it does not stay up after the screen
     * closes.
     */
    public static void finishAndHideKeybord(Activity activity) {
        if (activity == null) {
            return;
        }
        KeyBordUtil.hideSoftKeyboard(activity.getCurrentFocus() != null
                ? activity.getCurrentFocus() : activity.getWindow().getDecorView());
        finish(activity);
    }
}
