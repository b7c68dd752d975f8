package com.ma32767.custom.entity;

/**
 * JSON a page sends through CommonJsBridge; action names what the app should do.
 */
public class CommonJsEntiy {
    private String action;

    public String getAction() {
        return action;
    }
}
