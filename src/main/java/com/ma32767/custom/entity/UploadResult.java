package com.ma32767.custom.entity;

/**
 * Reply of the file upload: the stored file's path and its id.
 */
public class UploadResult {
    private int id;
    private String path;

    /**
     * For a file that is already online: only the path is known.
     */
    public UploadResult(String path) {
        this.path = path;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }
}
