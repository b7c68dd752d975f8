package com.ma32767.common.basebean;

import java.io.Serializable;

/**
 * Envelope of every server reply: code "0" means success and result holds the data; any other
 * code comes with a message (a string resource name, see MyMsgUtil) and optionally an image.
 */
public class BaseRespose<T> implements Serializable {
    public static final String SUCCESS_CODE = "0";

    public String code;
    public String message;
    public String image;
    public T result;

    public boolean success() {
        return SUCCESS_CODE.equals(code);
    }
}
