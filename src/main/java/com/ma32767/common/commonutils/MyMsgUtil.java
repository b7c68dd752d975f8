/*
 * Looks up a string resource by its name in the application package and returns its text, or the
 * name itself when no such string exists.
 */
package com.ma32767.common.commonutils;

import android.content.Context;
import android.content.res.Resources;

import com.ma32767.common.baseapp.BaseApplication;

/**
 * 按资源名称获取字符串，找不到时返回原名称
 */
public class MyMsgUtil {

    public static final String TAG = "MyMsgUtil";

    private static int getResourceId(Context context, String findBy, String defType) {
        return context.getResources().getIdentifier(findBy, defType, context.getPackageName());
    }

    public static String getString(String stringName) {
        Context context = BaseApplication.getInstance();
        try {
            // getIdentifier yields 0 for an unknown name and getString(0) throws
            // NotFoundException, so the name is returned unchanged.
            stringName = context.getString(getResourceId(context, stringName, "string"));
        } catch (Resources.NotFoundException ex) {
            LogUtils.logi(TAG + "===" + ex.getMessage());
        }
        return stringName;
    }

}
