// Stands in for com.zhy:okhttputils' OtherRequestBuilder (what delete() returns): a bodiless
// request with the given method over okhttp3.
package com.zhy.http.okhttp.builder;

import okhttp3.Request;

public class OtherRequestBuilder extends OkHttpRequestBuilder<OtherRequestBuilder> {

    private final String method;

    public OtherRequestBuilder(String method) {
        this.method = method;
    }

    @Override
    protected Request buildRequest() {
        Request.Builder builder = baseRequest();
        if ("DELETE".equals(method)) {
            builder.delete();
        } else {
            builder.method(method, null);
        }
        return builder.build();
    }
}
