package com.ma32767.custom.entity;

/**
 * A fixed item of the web page menu: its name, icon resource and the action type ShowWebActivity
 * switches on.
 */
public class WebPageMenuItem {
    private String name;
    private int resId;
    private int type;

    public WebPageMenuItem(String name, int resId, int type) {
        this.name = name;
        this.resId = resId;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public int getType() {
        return type;
    }
}
