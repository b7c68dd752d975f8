package com.ma32767.common.file.path;

import com.ma32767.common.storage.path.StorageDirs;

import java.io.File;

/**
 * Directories for files the app creates itself.
 */
public class FilePaths {

    /**
     * Where recordings are written.
     */
    public static String getRecordDir() {
        return StorageDirs.getRootDir() + File.separator + "record";
    }
}
