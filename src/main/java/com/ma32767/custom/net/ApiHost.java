package com.ma32767.custom.net;

/**
 * Config codes are the ones ApiUrls maps to hosts: 0 main, 2 and 3 the other two hosts. Code 1
 * stands for "the default host" in ApiUrls.getBaseUrl, so the default itself must never be 1.
 */
public class ApiHost {
    private static final int DEFAULT_CODE = 0;

    /**
     * The host whose clients carry the session token (see RetrofitClient).
     */
    public static int getDefaultCode() {
        return DEFAULT_CODE;
    }

    /**
     * The config code of the host the app talks to; it is the default host.
     */
    public static int getHost() {
        return DEFAULT_CODE;
    }
}
