package com.galvanex.stubserver;

/** A refused request: the envelope's code and message (a string resource name of the app). */
public class ApiError extends Exception {
    final String code;

    public ApiError(String code, String message) {
        super(message);
        this.code = code;
    }
}
