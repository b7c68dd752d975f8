/*
 * Hands out the ShareApi service and its OkHttp client for a host config code, with the
 * no-argument versions using ApiHost's default code; both come from the same cached RetrofitClient
 * instance.
 */
package com.ma32767.custom.net;

import okhttp3.OkHttpClient;

public class ApiFactory {
    public static ShareApi getService(int configCode) {
        return RetrofitClient.getService(configCode, ShareApi.class);
    }


    public static  OkHttpClient getClient(int configCode) {
        return RetrofitClient.getClient(configCode, ShareApi.class);
    }

    public static ShareApi getService() {
        return getService(ApiHost.getDefaultCode());
    }

    public static  OkHttpClient getClient() {
        return getClient(ApiHost.getDefaultCode());
    }
}
