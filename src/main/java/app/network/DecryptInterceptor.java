/*
 * OkHttp interceptor that reads each response body as text, decrypts it with EncryptUtil using the
 * API_SECRET_STR type, and rebuilds the response with the plaintext. When decryption returns null
 * or throws, the body is replaced by a Gson-serialized CurrencyModel whose state is "failed".
 */
package app.network;

import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import java.io.IOException;

import app.util.LogUtil;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DecryptInterceptor implements Interceptor {
    /**
     * Builds the fallback body: a CurrencyModel with state "failed" and the message prefixed by
     * "RetrofitInterceptor :". If serialization throws, the error is logged and an empty string is
     * returned.
     */
    public String buildErrorJson(String message) {
        String json = "";
        try {
            CurrencyModel currencyModel = new CurrencyModel();
            currencyModel.setState("failed");
            currencyModel.setMessage("RetrofitInterceptor :" + message);
            json = new Gson().toJson(currencyModel);
        } catch (Exception e) {
            LogUtil.logError("添加返回数据 错误:" + e);
        }
        return json;
    }

    @Override
    public synchronized Response intercept(Chain chain) throws IOException {
        System.currentTimeMillis();
        Response response = chain.proceed(chain.request());
        MediaType mediaType = response.body().contentType();
        // string() consumes the body, so every path below rebuilds the response with a new body
        // that reuses the original content type.
        String json = response.body().string();
        try {
            //解密返回数据
            String str = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);
            LogUtil.logError("请求体返回:" + str);
            if (str != null) {
                response = response.newBuilder().body(ResponseBody.create(mediaType, str)).build();
            } else {
                response = response.newBuilder().body(ResponseBody.create(mediaType, buildErrorJson(""))).build();
            }
        } catch (Exception e) {
            LogUtil.logError("RetrofitInterceptor 错误:" + e);
            // A null exception message yields "RetrofitInterceptor :null" as the message.
            response = response.newBuilder().body(ResponseBody.create(mediaType, buildErrorJson(e.getMessage()))).build();
        }
        return response;
    }
}
