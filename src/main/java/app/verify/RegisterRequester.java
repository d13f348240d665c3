package app.verify;

import android.content.Context;

import app.config.AppPreferences;
import app.util.LogUtil;
import app.util.ToastUtil;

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
 * Sends the account registration request and publishes its parsed result. The last result is kept
 * in registerResult for replay by the getter.
 */
public class RegisterRequester extends b0_2 {
    public s_2<CurrencyModel> registerLiveData;
    public CurrencyModel registerResult;

    /**
     * Must be called before the response arrives, because the response callback uses
     * registerLiveData without a null check.
     */
    public s_2<CurrencyModel> getRegisterLiveData() {
        if (registerLiveData == null) {
            registerLiveData = new s_2<>();
            if (registerResult != null) {
                registerLiveData.setValue(registerResult);
            }
        }
        return registerLiveData;
    }

    /**
     * 注册账号
     */
    public void registerAccount(Context context, String url, Map<String, String> properties, androidx.appcompat.app.a_2 loadingDialog) {
        // The properties are sent as an encrypted JSON object with the stored token header.
        try {
            JSONObject jsonObject = new JSONObject(properties);
            LogUtil.logDebug("jsonObject:" + jsonObject.toString());
            String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            m9.a_2.i().c(url).a("token", new AppPreferences(context).getToken()).e(encryptKey).f(MediaType.parse("application/json; charset=utf-8")).b(context).d().b(new d_2() {
                @Override
                public void b(int i) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void c(Request request, int i) {
                    // loadingDialog must not be null here: show is called unchecked, although the
                    // dismiss paths allow null.
                    loadingDialog.show();
                }

                @Override
                public void e(String s, int i) {
                    String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, s);
                    LogUtil.logDebug("注册账号：" + decryptKey);
                    registerResult = new Gson().fromJson(decryptKey, CurrencyModel.class);
                    // Only "authFailed" and "success" are published. "failed" only shows the
                    // server message.
                    switch (registerResult.getState()) {
                        case "authFailed":
                        case "success":
                            registerLiveData.setValue(registerResult);
                            break;
                        case "failed":
                            if (registerResult.getMessage() != null) {
                                ToastUtil.showToastCenter(registerResult.getMessage());
                            }
                            break;
                    }
                }

                @Override
                public void d(Call call, Exception e, int i) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    ToastUtil.showToastCenter(e.toString());
                }
            });
        } catch (Exception e) {
            LogUtil.logDebug("网络异常信息：" + e.toString());
        }
    }
}
