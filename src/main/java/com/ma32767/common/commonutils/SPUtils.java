/*
 * Stores and reads typed values (boolean, float, int, String, long) in the application's default
 * SharedPreferences through static methods, and can clear them all. Every public method makes sure
 * the shared instance exists before using it, so callers need no setup call. Getters without a
 * default return false, 0, 0, an empty string or 0L for a missing key. Every write goes through
 * commit, which writes synchronously on the calling thread.
 */
package com.ma32767.common.commonutils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ma32767.common.baseapp.BaseApplication;

/**
 *
 * 保存数据常用类
 */
public class SPUtils {

    /**
     * Created on first use and then reused by all callers, since it is static.
     */
    private static SharedPreferences sp;

    public static boolean clear() {
        if (sp == null) {
            init();
        }
        // Returns commit's result, so false means the removal of all keys was not written.
        return sp.edit().clear().commit();
    }

    public static Boolean getSharedBooleanData(String key) {
        return getSharedBooleanData(key, false);
    }

    public static Float getSharedFloatData(String key) {
        if (sp == null) {
            init();
        }
        // Float has no overload that takes a default, so a missing key always reads as 0.
        return sp.getFloat(key, 0);
    }

    public static int getSharedIntData(String key) {
        return getSharedIntData(key, 0);
    }

    public static String getSharedStringData(String key) {
        return getSharedStringData(key, "");
    }

    public static long getSharedlongData(String key) {
        return getSharedlongData(key, 0L);
    }

    /**
     * Needs BaseApplication.getInstance() to be ready before the first read or write; the repeated
     * null check makes a second call do nothing.
     */
    private static void init() {
        if (sp == null) {
            sp = PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance());
        }
    }

    public static void setSharedBooleanData(String key, boolean value) {
        if (sp == null) {
            init();
        }
        // The result of commit is ignored here and in the other setters, so a failed write is not
        // reported to the caller.
        sp.edit().putBoolean(key, value).commit();
    }

    public static void setSharedFloatData(String key, float value) {
        if (sp == null) {
            init();
        }
        sp.edit().putFloat(key, value).commit();
    }

    public static void setSharedIntData(String key, int value) {
        if (sp == null) {
            init();
        }
        sp.edit().putInt(key, value).commit();
    }

    public static void setSharedStringData(String key, String value) {
        if (sp == null) {
            init();
        }
        sp.edit().putString(key, value).commit();
    }

    public static void setSharedlongData(String key, long value) {
        if (sp == null) {
            init();
        }
        sp.edit().putLong(key, value).commit();
    }

    public static Boolean getSharedBooleanData(String key, boolean defValue) {
        if (sp == null) {
            init();
        }
        return sp.getBoolean(key, defValue);
    }

    public static int getSharedIntData(String key, int defValue) {
        if (sp == null) {
            init();
        }
        return sp.getInt(key, defValue);
    }

    public static String getSharedStringData(String key, String defValue) {
        if (sp == null) {
            init();
        }
        return sp.getString(key, defValue);
    }

    public static long getSharedlongData(String key, long defValue) {
        if (sp == null) {
            init();
        }
        return sp.getLong(key, defValue);
    }

}
