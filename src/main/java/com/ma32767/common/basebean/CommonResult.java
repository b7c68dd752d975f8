package com.ma32767.common.basebean;

import java.io.Serializable;

/**
 * Result of requests that return no data of their own.
 */
public class CommonResult implements Serializable {
    private String id;

    public String getId() {
        return id;
    }
}
