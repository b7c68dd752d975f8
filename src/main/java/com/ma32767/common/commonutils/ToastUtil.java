/*
 * Shows short or long toasts with the application instance as context, so they work without an
 * activity. The resource-id overloads resolve the string first and delegate to the String
 * versions.
 */
package com.ma32767.common.commonutils;

import android.widget.Toast;

import com.ma32767.common.R;
import com.ma32767.common.baseapp.BaseApplication;

/**
 * Toasts on the application context.
 */
public class ToastUtil {

    public static void showShort(String msg) {
        Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(int resId) {
        showShort(BaseApplication.getInstance().getString(resId));
    }

    public static void showLong(String msg) {
        Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_LONG).show();
    }

    public static void showLong(int resId) {
        showLong(BaseApplication.getInstance().getString(resId));
    }

    /**
     * The generic "no network" message.
     */
    public static void showNotNet() {
        showShort(R.string.no_net);
    }

    /**
     * An error message.
     */
    public static void showWrong(String msg) {
        // Behaves the same as showShort; an error gets no different duration or look.
        showShort(msg);
    }
}
