/*
 * Builds the Retrofit ApiService through RetrofitClient, either for a given host index or, with no
 * argument, for ApiHost.getHost().
 */
package com.galvanex.sino.network;

import com.ma32767.custom.net.ApiHost;
import com.ma32767.custom.net.RetrofitClient;

public class ApiFactory {

    public static ApiService createService(int api_index) {
        return RetrofitClient.getService(api_index, ApiService.class);
    }

    public static ApiService createService() {
        return createService(ApiHost.getHost());
    }
}
