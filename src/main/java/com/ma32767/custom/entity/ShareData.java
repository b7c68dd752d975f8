package com.ma32767.custom.entity;

/**
 * Share content a web page hands over through ShareDataBridge.
 */
public class ShareData {
    private String title;
    private String desc;
    private String cover;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getCover() {
        return cover;
    }

    public String getUrl() {
        return url;
    }
}
