// Stands in for com.zhy:okhttputils' PostFormBuilder: a form-encoded POST over okhttp3.
package com.zhy.http.okhttp.builder;

import okhttp3.FormBody;
import okhttp3.Request;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    @Override
    protected Request buildRequest() {
        return baseRequest().post(new FormBody.Builder().build()).build();
    }
}
