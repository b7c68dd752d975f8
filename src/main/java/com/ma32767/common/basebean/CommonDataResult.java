package com.ma32767.common.basebean;

import java.io.Serializable;

/**
 * Wraps a single object under "data".
 */
public class CommonDataResult<T> implements Serializable {
    private T data;

    public T getData() {
        return data;
    }
}
