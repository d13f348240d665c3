// Stands in for com.zhy:okhttputils' GetBuilder: a GET request over okhttp3.
package com.zhy.http.okhttp.builder;

import okhttp3.Request;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    protected Request buildRequest() {
        return baseRequest().get().build();
    }
}
