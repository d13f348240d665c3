/*
 * Posts an encrypted account-registration request and publishes the decoded reply through
 * LiveData. The parameter map becomes JSON, is encrypted with EncryptUtil and is sent with the
 * stored token as a header. The reply is decrypted, parsed with Gson into a CurrencyModel and
 * routed by its state: "success" and "authFailed" go to registerLiveData, and "failed" shows its
 * message as a toast. getRegisterLiveData must run before a "success" or "authFailed" reply
 * arrives, because the callback sets the value without checking the holder for null.
 */
package app.verify;

import android.content.Context;

import app.config.AppPreferences;
import app.util.LogUtil;
import app.util.ToastUtil;

import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import java.util.Map;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;
import androidx.appcompat.app.AlertDialog;
import com.zhy.http.okhttp.OkHttpUtils;

public class RegisterRequester extends ViewModel {
    /**
     * Created by getRegisterLiveData, which must run before registerAccount delivers a reply.
     */
    public MutableLiveData<CurrencyModel> registerLiveData;
    /**
     * Assigned here only from replies that parsed with a non-null state, so a reply that fails to
     * parse leaves the previous value in place.
     */
    public CurrencyModel registerResult;

    /**
     * Lazily creates the holder and seeds it with a reply that arrived earlier, so an observer
     * attached late still receives it.
     */
    public MutableLiveData<CurrencyModel> getRegisterLiveData() {
        if (registerLiveData == null) {
            registerLiveData = new MutableLiveData<>();
            if (registerResult != null) {
                registerLiveData.setValue(registerResult);
            }
        }
        return registerLiveData;
    }

    /**
     * 注册账号
     */
    public void registerAccount(Context context, String url, Map<String, String> properties, AlertDialog loadingDialog) {
        try {
            JSONObject jsonObject = new JSONObject(properties);
            LogUtil.logDebug("jsonObject:" + jsonObject.toString());
            String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken()).content(encryptKey).mediaType(MediaType.parse("application/json; charset=utf-8")).tag(context).build().execute(new StringCallback() {
                @Override
                public void onAfter(int i) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void onBefore(Request request, int i) {
                    // Unlike onAfter and onError, this calls show without a null check, so callers
                    // must pass a non-null loadingDialog.
                    loadingDialog.show();
                }

                @Override
                public void onResponse(String s, int i) {
                    String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, s);
                    LogUtil.logDebug("注册账号：" + decryptKey);
                    // Gson yields null for a null or empty string, and the check below then
                    // returns without any UI change.
                    CurrencyModel model = new Gson().fromJson(decryptKey, CurrencyModel.class);
                    if (model == null || model.getState() == null) {
                        return;
                    }
                    registerResult = model;
                    switch (registerResult.getState()) {
                        case "authFailed":
                        case "success":
                            // Throws if getRegisterLiveData has not yet been called, since
                            // registerLiveData is still null then.
                            registerLiveData.setValue(registerResult);
                            break;
                        case "failed":
                            if (registerResult.getMessage() != null) {
                                ToastUtil.showToastCenter(registerResult.getMessage());
                            }
                            // Any other state, including a "failed" reply whose message is null,
                            // produces no visible change.
                            break;
                    }
                }

                @Override
                public void onError(Call call, Exception e, int i) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    // Shows the raw exception text, so the user sees the exception class name
                    // followed by its message.
                    ToastUtil.showToastCenter(e.toString());
                }
            });
        } catch (Exception e) {
            LogUtil.logDebug("网络异常信息：" + e.toString());
        }
    }
}
