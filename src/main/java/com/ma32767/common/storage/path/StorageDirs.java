package com.ma32767.common.storage.path;

import com.ma32767.common.baseapp.BaseApplication;

import java.io.File;

/**
 * The app's storage directories: under the app's external files directory, or its internal one
 * when external storage is not available.
 */
public class StorageDirs {

    public static String getRootDir() {
        File dir = BaseApplication.getInstance().getExternalFilesDir(null);
        if (dir == null) {
            dir = BaseApplication.getInstance().getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Downloaded lesson resources.
     */
    public static String getResourceDir() {
        return getRootDir() + File.separator + "resource";
    }

    /**
     * Downloaded test resources.
     */
    public static String getTestDir() {
        return getRootDir() + File.separator + "test";
    }
}
