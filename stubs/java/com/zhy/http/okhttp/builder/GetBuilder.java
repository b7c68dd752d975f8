// Stand-in for okhttputils (com.zhy:okhttputils) GetBuilder.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Request;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    public Request generateRequest(Callback callback) {
        // No query params or headers are added, unlike okhttputils' GetBuilder, which appends its
        // params to the url.
        return new Request.Builder().url(url).tag(tag).get().build();
    }
}
