/*
 * Reads the app's own version name from the package manager. A lookup failure and a missing name
 * both become an empty string, so callers never get null.
 */
package com.ma32767.common.commonutils;

import android.content.Context;
import android.content.pm.PackageManager;

public class DeviceUtil {

    /**
     * The app's version name, or "" when it cannot be read.
     */
    public static String getVersion(Context context) {
        try {
            // Flags 0 asks for no extra package details, since only versionName is read.
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
