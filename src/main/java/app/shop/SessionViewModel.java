package app.shop;

import android.content.Context;

import app.config.AppPreferences;
import app.util.LogUtil;
import app.util.ToastUtil;

import androidx.appcompat.app.a_2;

import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import java.util.Map;

import o4.b0_2;
import o4.s_2;

import o9.d_2;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;

/**
 * Holds the last temp-session and friend-operation responses and publishes each through its own
 * holder. The cached fields let a holder that is created later start with the latest result.
 */
public class SessionViewModel extends b0_2 {
    public s_2<CurrencyModel> friendOperationLiveData;
    public CurrencyModel friendOperation;
    public s_2<CurrencyModel> tempSessionLiveData;
    public CurrencyModel tempSession;

    /**
     * Creates the holder only on the first call and seeds it with the cached response, if there is
     * one. Later calls return the same holder without reseeding. This must run before the
     * friend-operation response arrives, because that response writes straight to the field.
     */
    public s_2<CurrencyModel> getFriendOperationLiveData() {
        if (friendOperationLiveData == null) {
            friendOperationLiveData = new s_2<>();
            if (friendOperation != null) {
                friendOperationLiveData.setValue(friendOperation);
            }
        }
        return friendOperationLiveData;
    }

    public s_2<CurrencyModel> getTempSessionLiveData() {
        if (tempSessionLiveData == null) {
            tempSessionLiveData = new s_2<>();
            if (tempSession != null) {
                tempSessionLiveData.setValue(tempSession);
            }
        }
        return tempSessionLiveData;
    }

    /**
     * Turns the map into JSON, encrypts it with the API secret and posts it with the stored token
     * in a "token" header. Any exception while building or sending is only logged, and the caller
     * is not told.
     */
    public void requestTempSession(Context context, String url, Map<String, String> data, a_2 dialog) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String source = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            m9.a_2.i().c(url).a("token", new AppPreferences(context).getToken())
                    .e(source).f(MediaType.parse("application/json; charset=utf-8")).b(context)
                    .d().b(new d_2() {
                        @Override
                        public void d(Call call, Exception e, int id) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            ToastUtil.showToastCenter(e.getMessage());
                        }

                        @Override
                        public void e(String response, int id) {
                            String result = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("临时会话窗口：" + result);
                            // The response is decrypted with the same key type as the request
                            // before Gson parses it. The cached copy is updated before publishing,
                            // so a holder created later gets the same value.
                            tempSession = new Gson().fromJson(result, CurrencyModel.class);
                            // Relies on getTempSessionLiveData having created the holder before
                            // the response arrives.
                            tempSessionLiveData.setValue(tempSession);
                        }

                        @Override
                        public void b(int id) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void c(Request request, int id) {
                            if (dialog != null) {
                                dialog.show();
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * Unlike requestTempSession, the JSON conversion and encryption run outside the try. An
     * exception from them reaches the caller instead of being logged.
     */
    public void requestFriendOperation(Context context, String url, Map<String, String> data, a_2 dialog) {
        JSONObject jsonObject = new JSONObject(data);
        String source = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
        try {
            m9.a_2.i().c(url).a("token", new AppPreferences(context).getToken())
                    .e(source).f(MediaType.parse("application/json; charset=utf-8")).b(context)
                    .d().b(new d_2() {

                        @Override
                        public void d(Call call, Exception e, int id) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            ToastUtil.showToastCenter(e.getMessage());
                        }

                        @Override
                        public void e(String response, int id) {
                            String result = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("操作好友请求：" + result);
                            friendOperation = new Gson().fromJson(result, CurrencyModel.class);
                            friendOperationLiveData.setValue(friendOperation);
                        }

                        @Override
                        public void b(int id) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void c(Request request, int id) {
                            if (dialog != null) {
                                dialog.show();
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }
}
