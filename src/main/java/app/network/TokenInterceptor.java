/*
 * OkHttp interceptor that reads the stored token from AppPreferences on every request and, when
 * the token is non-empty, sends it as a "token" header.
 */
package app.network;

import taldedor.qiui.com.MyApplication;

import java.io.IOException;

import app.config.AppPreferences;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        String token = new AppPreferences(MyApplication.getAppContext()).getToken();
        Request request = chain.request();

        //有 token 时加到请求头
        if(token.isEmpty()){
            return chain.proceed(request);
        }else {
            // header() replaces any existing "token" header instead of adding a second one.
            return chain.proceed(request.newBuilder().header("token", token).build());
        }
    }
}
