package com.ma32767.custom.entity;

/**
 * A menu button a web page defines through ButtonMenuBridge. type 0 opens content as a URL, type 1
 * runs it as JavaScript.
 */
public class WebButtonMenuItem {
    private String name;
    private String resUrl;
    private int type;
    private String content;

    public String getName() {
        return name;
    }

    public String getResUrl() {
        return resUrl;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
