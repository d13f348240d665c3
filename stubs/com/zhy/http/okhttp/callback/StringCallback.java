// Stands in for com.zhy:okhttputils' StringCallback: hands the response body as a String.
package com.zhy.http.okhttp.callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws IOException {
        return response.body().string();
    }
}
