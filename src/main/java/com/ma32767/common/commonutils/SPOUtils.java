/*
 * Stores simple values in the private preference file "version_cache", which is opened from the
 * application instance the first time an accessor runs. Every write uses commit, which writes
 * synchronously on the calling thread. Getters fall back to fixed defaults for missing keys.
 */
package com.ma32767.common.commonutils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ma32767.common.baseapp.BaseApplication;

public class SPOUtils {

    /**
     * Null until init runs; every public method checks it first.
     */
    private static SharedPreferences sp;

    public SPOUtils() {
    }

    public static boolean clear() {
        if (sp == null) {
            init();
        }

        // Removes every key in the file and returns whether the commit succeeded.
        return sp.edit().clear().commit();
    }

    public static Boolean getSharedBooleanData(String name) {
        if (sp == null) {
            init();
        }

        // A missing key reads as true, unlike the zero or empty defaults of the other getters.
        return Boolean.valueOf(sp.getBoolean(name, true));
    }

    public static Float getSharedFloatData(String name) {
        if (sp == null) {
            init();
        }

        return Float.valueOf(sp.getFloat(name, 0.0F));
    }

    public static int getSharedIntData(String name) {
        if (sp == null) {
            init();
        }

        return sp.getInt(name, 0);
    }

    public static String getSharedStringData(String name) {
        if (sp == null) {
            init();
        }

        // A missing key gives an empty string.
        return sp.getString(name, "");
    }

    public static long getSharedlongData(String name) {
        if (sp == null) {
            init();
        }

        return sp.getLong(name, 0L);
    }

    private static void init() {
        if (sp == null) {
            sp = BaseApplication.getInstance().getSharedPreferences("version_cache", Context.MODE_PRIVATE);
        }

    }

    public static void setSharedBooleanData(String name, boolean value) {
        if (sp == null) {
            init();
        }

        sp.edit().putBoolean(name, value).commit();
    }

    public static void setSharedFloatData(String name, float value) {
        if (sp == null) {
            init();
        }

        sp.edit().putFloat(name, value).commit();
    }

    public static void setSharedIntData(String name, int value) {
        if (sp == null) {
            init();
        }

        sp.edit().putInt(name, value).commit();
    }

    public static void setSharedStringData(String name, String value) {
        if (sp == null) {
            init();
        }

        sp.edit().putString(name, value).commit();
    }

    public static void setSharedlongData(String name, long value) {
        if (sp == null) {
            init();
        }

        sp.edit().putLong(name, value).commit();
    }

    /**
     * Overload for callers that need a default other than 0.
     */
    public static int getSharedIntData(String name, int defaultValue) {
        if (sp == null) {
            init();
        }

        return sp.getInt(name, defaultValue);
    }

}
