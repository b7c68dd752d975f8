/*
 * Retrofit declaration of the share report call: a form-encoded POST to api/share, relative to the
 * client's base URL, with each map entry sent as a field.
 */
package com.ma32767.custom.net;

import com.ma32767.common.basebean.BaseRespose;
import com.ma32767.common.basebean.CommonResult;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import java.util.Map;

public interface ShareApi {

    @POST("api/share")
    @FormUrlEncoded
    Observable<BaseRespose<CommonResult>> share(@FieldMap Map<String, String> params);
}
