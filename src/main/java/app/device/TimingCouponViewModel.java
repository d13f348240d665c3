/*
 * Sends encrypted requests for two server results, a timing record count and a generic currency
 * model, and publishes each result to observers through its own LiveData. Each fetch turns the
 * argument map into JSON, encrypts it with the API secret, posts it with the stored token header,
 * and then decrypts and parses the reply in a callback. The parsed object is also kept in a plain
 * field, so a LiveData created later starts with the last reply. The getter for a stream must run
 * before its fetch replies, because the callback calls setValue on the LiveData field directly.
 */
package app.device;

import android.content.Context;

import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.GetToyTimingRecordNum;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import java.util.Map;

import app.util.LogUtil;
import app.util.ToastUtil;

import app.config.AppPreferences;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zhy.http.okhttp.callback.StringCallback;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

public class TimingCouponViewModel extends ViewModel {
    /**
     * Created only by getCurrencyLiveData, so it stays null until that getter has been called
     * once.
     */
    public MutableLiveData<CurrencyModel> currencyLiveData;
    /**
     * Last parsed currency reply. fetchCurrency writes it whatever the reply's state is, including
     * "failed" and unknown states.
     */
    public CurrencyModel currency;
    public MutableLiveData<GetToyTimingRecordNum> recordNumLiveData;
    public GetToyTimingRecordNum  recordNum;

    /**
     * Creates the LiveData on the first call and seeds it from currency if a reply has already
     * arrived. Later calls return the same instance, so every observer shares one stream.
     */
    public MutableLiveData<CurrencyModel> getCurrencyLiveData() {
        if (currencyLiveData == null) {
            currencyLiveData = new MutableLiveData<>();
            if (currency != null) {
                currencyLiveData.setValue(currency);
            }
        }
        return currencyLiveData;
    }
    public MutableLiveData<GetToyTimingRecordNum> getRecordNumLiveData(){
        if (recordNumLiveData == null) {
            recordNumLiveData = new MutableLiveData<>();
            if (recordNum != null) {
                recordNumLiveData.setValue(recordNum);
            }
        }
        return recordNumLiveData;
    }
    /**
     * Returns before any reply arrives. A reply whose state is "success" or "authFailed" reaches
     * recordNumLiveData, and the callback runs later on its own.
     */
    public void fetchRecordNum(Context context, String url, Map<String, String> data) {
        try {
            // JSONObject(Map) writes each map entry as a string-valued key, so an empty map is
            // sent as an empty JSON object.
            JSONObject jsonObject=new JSONObject(data);
            // The JSON is encrypted before sending, so the body is ciphertext even though the
            // media type says JSON.
            String datas = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(datas)
                    .mediaType(MediaType.parse("application/json; charset=utf-8")
                    )

                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            String decrypt = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("定时卷的条数："+decrypt);
                            // The field is overwritten before the state is checked, so even a
                            // reply that is then ignored replaces the value a later getter would
                            // seed from.
                            recordNum = new Gson().fromJson(decrypt, GetToyTimingRecordNum.class);
                            // Gson returns null for empty input. A reply with no state is dropped
                            // without notifying observers.
                            if (recordNum == null || recordNum.getState() == null) {
                                return;
                            }
                            final String state=recordNum.getState();
                            switch (state) {
                                case "success":
                                // "authFailed" is delivered exactly like "success", so observers
                                // must read the state themselves to tell the two apart.
                                case "authFailed":
                                    recordNumLiveData.setValue(recordNum);
                                    break;
                                // A "failed" reply only shows its message, when present, as a
                                // centered toast. The LiveData keeps its previous value.
                                case "failed":
                                    if (recordNum.getMessage() != null) {
                                        ToastUtil.showToastCenter(recordNum.getMessage());
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtil.showToastCenter(e.toString());
                        }

                    });
        } catch (Exception e) {
            // Exceptions thrown while building the JSON, encrypting it or reading the token are
            // only logged. The caller gets no signal and no LiveData changes.
            LogUtil.logError("网络异常信息：" + e.toString());
        }

    }

    /**
     * Follows the same flow as fetchRecordNum but parses a CurrencyModel and feeds
     * currencyLiveData. It also logs the plain JSON before it is encrypted.
     */
    public void fetchCurrency(Context context, String url, Map<String, String> data) {
        try {
            JSONObject jsonObject=new JSONObject(data);
            LogUtil.logError("data:"+jsonObject.toString());
            String datas = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(datas)
                    .mediaType(MediaType.parse("application/json; charset=utf-8")
                    )
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            String decrypt = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("接口集合："+decrypt);
                            currency = new Gson().fromJson(decrypt, CurrencyModel.class);
                            if (currency == null || currency.getState() == null) {
                                return;
                            }
                            final String state=currency.getState();
                            switch (state) {
                                case "success":
                                case "authFailed":
                                    currencyLiveData.setValue(currency);
                                    break;
                                case "failed":
                                    if (currency.getMessage() != null) {
                                        ToastUtil.showToastCenter(currency.getMessage());
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtil.showToastCenter(e.toString());
                        }

                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息："+e.toString());
        }

    }

}
