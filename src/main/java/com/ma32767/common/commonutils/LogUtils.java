/*
 * Every level logs under one tag and passes through format, so all levels share the same argument
 * handling. Nothing is written while the flag is off.
 */
package com.ma32767.common.commonutils;

import android.util.Log;

/**
 * Logging switched on or off once by logInit. Messages may be format strings with arguments; a
 * message without format specifiers gets the arguments appended.
 */
public class LogUtils {
    private static final String DEFAULT_TAG = "LogUtils";
    /**
     * Logging stays on until logInit(false) runs, so messages logged before that call still
     * appear.
     */
    private static boolean enabled = true;

    public static void logInit(boolean debug) {
        enabled = debug;
    }

    public static void logd(String msg, Object... args) {
        if (enabled) {
            Log.d(DEFAULT_TAG, format(msg, args));
        }
    }

    public static void logi(String msg, Object... args) {
        if (enabled) {
            Log.i(DEFAULT_TAG, format(msg, args));
        }
    }

    public static void loge(String msg, Object... args) {
        if (enabled) {
            Log.e(DEFAULT_TAG, format(msg, args));
        }
    }

    private static String format(String msg, Object... args) {
        if (args == null || args.length == 0) {
            return String.valueOf(msg);
        }
        String formatted;
        try {
            // A mismatched specifier, such as %d given a string, throws; the raw message is then
            // kept and the arguments are appended below.
            formatted = String.format(String.valueOf(msg), args);
        } catch (RuntimeException e) {
            formatted = String.valueOf(msg);
        }
        // Output equal to the input means msg had no specifiers, so format("id", 5) gives "id 5".
        if (!formatted.equals(String.valueOf(msg))) {
            return formatted;
        }
        StringBuilder builder = new StringBuilder(formatted);
        for (Object arg : args) {
            builder.append(' ').append(arg);
        }
        return builder.toString();
    }
}
