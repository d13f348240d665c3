/*
 * Checks whether a phone number is registered. checkPhoneRegistered turns the params into JSON,
 * encrypts them and posts them with the stored token. The decrypted reply is parsed into
 * checkExistModel and, for success or authFailed, published on checkExistLiveData.
 * getCheckExistLiveData has to run before the reply arrives, because onResponse calls setValue on
 * the field directly.
 */
package app.verify;

import android.app.Dialog;
import android.content.Context;

import taldedor.qiui.com.bean.network.CheckExistModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import java.util.Map;

import app.config.AppPreferences;
import app.util.LogUtil;
import app.util.ToastUtil;

import com.zhy.http.okhttp.OkHttpUtils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;

public class PhoneRegisterViewModel extends ViewModel {
    public CheckExistModel checkExistModel;
    public MutableLiveData<CheckExistModel> checkExistLiveData;
    /**
     * requestCode is the URL, params become the encrypted JSON body, and dialog may be null.
     */
    public void checkPhoneRegistered(Context context, String requestCode, Map<String, String> params, Dialog dialog) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            // Logs the plain JSON before encryption.
            LogUtil.logError("json:" + jsonObject.toString());
            String json = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString()
                    .url(requestCode)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(json)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onAfter(int id) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            if (dialog != null) {
                                dialog.show();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            ToastUtil.showToastCenter(e.toString());
                        }

                        @Override
                        public void onResponse(String key, int id) {
                            String result = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, key);
                            LogUtil.logError("检验手机号是否有注册："+result);
                            checkExistModel = new Gson().fromJson(result, CheckExistModel.class);
                            // A reply that does not parse or has no state ends here, with no toast
                            // and no update.
                            if (checkExistModel == null || checkExistModel.getState() == null) {
                                return;
                            }
                            // Observers get both success and authFailed and must check the state;
                            // failed only shows the server message.
                            switch (checkExistModel.getState()) {
                                case "success":
                                case "authFailed":
                                    checkExistLiveData.setValue(checkExistModel);
                                    break;
                                case "failed":
                                    if (checkExistModel.getMessage() != null) {
                                        ToastUtil.showToastCenter(checkExistModel.getMessage());
                                    }
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }
    /**
     * Creates the LiveData once and seeds it with any reply already stored, so an observer added
     * after the response still receives it.
     */
    public MutableLiveData<CheckExistModel> getCheckExistLiveData() {
        if (checkExistLiveData == null) {
            checkExistLiveData = new MutableLiveData<>();
            if (checkExistModel != null){
                checkExistLiveData.setValue(checkExistModel);
            }
        }
        return checkExistLiveData;
    }

}
