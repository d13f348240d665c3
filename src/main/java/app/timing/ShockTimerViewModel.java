/*
 * Saves and deletes timer settings on the server through encrypted POST requests and publishes
 * each decoded reply to its own LiveData. saveShockTimer writes currency and getCurrencyLive,
 * while deleteShockTimer writes data and getDataLive. Both parse the same CurrencyDataModel, so
 * observers tell the two outcomes apart by which LiveData fires. Each request body is the map as
 * JSON, encrypted with the API secret type and sent with the stored token header. Replies are
 * decrypted, parsed with Gson and routed by their state field.
 */
package app.timing;

import android.content.Context;

import taldedor.qiui.com.bean.CurrencyDataModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import java.util.Map;

import app.util.LogUtil;
import app.util.ToastUtil;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.config.AppPreferences;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

public class ShockTimerViewModel extends ViewModel {
    /**
     * Last reply of saveShockTimer, stored even when the state is failed or unknown.
     */
    public CurrencyDataModel currency;
    public MutableLiveData<CurrencyDataModel> currencyLiveData;
    /**
     * Creates the LiveData on the first call and seeds it once from currency; later field changes
     * are not forwarded.
     */
    public MutableLiveData<CurrencyDataModel> getCurrencyLive() {
        if (currencyLiveData == null) {
            currencyLiveData = new MutableLiveData<>();
            if (currency != null) {
                currencyLiveData.setValue(currency);
            }
        }
        return currencyLiveData;
    }

    /**
     * Last reply of deleteShockTimer. It is kept apart from currency because both carry the same
     * model type.
     */
    public CurrencyDataModel data;
    public MutableLiveData<CurrencyDataModel> dataLiveData;
    /**
     * Created on the first call and seeded once from data, even if that reply was a failure.
     */
    public MutableLiveData<CurrencyDataModel> getDataLive() {
        if (dataLiveData == null) {
            dataLiveData = new MutableLiveData<>();
            if (data != null) {
                dataLiveData.setValue(data);
            }
        }
        return dataLiveData;
    }

    public ShockTimerViewModel() {

    }

    /**
     * 保存定时设置
     */
    public void saveShockTimer(Context context, String url, Map<String, String> map) {
        try {
            JSONObject jsonObject = new JSONObject(map);
            // Logs the plain JSON before it is encrypted.
            LogUtil.logError("jsonObject:" + jsonObject.toString());
            String data = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            // The token is read from AppPreferences on each call, and the request is tagged with
            // the context for OkHttpUtils.
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(data)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // toString keeps the exception class name, so the toast has text even
                            // without a message.
                            ToastUtil.showToastCenter(e.toString());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            String decrypt = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("保存定时电击：" + decrypt);
                            // A null parse result or a missing state ends handling before any
                            // toast or LiveData update.
                            currency = new Gson().fromJson(decrypt, CurrencyDataModel.class);
                            if (currency == null || currency.getState() == null) return;
                            // Example: success or authFailed posts the reply to observers, failed
                            // with a message shows a toast, and an unknown state is only kept in
                            // currency.
                            switch(currency.getState()) {
                                case "success":
                                case "authFailed":
                                    // setValue requires the main thread, so this relies on the
                                    // callback being delivered there.
                                    getCurrencyLive().setValue(currency);
                                    break;
                                case "failed":
                                    if (currency.getMessage() != null) {
                                        ToastUtil.showToastCenter(currency.getMessage());
                                    }
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            // Only failures while building, encrypting or dispatching reach this catch; the
            // callbacks run later.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * 删除定时设置
     */
    public void deleteShockTimer(Context context, String url, Map<String, String> map) {
        try {
            JSONObject jsonObject = new JSONObject(map);
            LogUtil.logError("jsonObject:" + jsonObject.toString());
            // Named body rather than data because the callback below assigns the field data. A
            // local String named data would shadow that field, and the assignment in the callback
            // would no longer compile.
            String body = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(body)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtil.showToastCenter(e.toString());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            String decrypt = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("删除定时电击：" + decrypt);
                            // Writes the field data, not any local, so the delete result stays
                            // separate from the save result.
                            data = new Gson().fromJson(decrypt, CurrencyDataModel.class);
                            if (data == null || data.getState() == null) return;
                            // Same routing as saveShockTimer, but success and authFailed go to
                            // getDataLive.
                            switch(data.getState()) {
                                case "success":
                                case "authFailed":
                                    getDataLive().setValue(data);
                                    break;
                                case "failed":
                                    if (data.getMessage() != null) {
                                        ToastUtil.showToastCenter(data.getMessage());
                                    }
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            // Catches only synchronous failures; callback errors happen later, outside this block.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }
}
