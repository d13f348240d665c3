/*
 * Posts encrypted requests for random timing data and hands the decrypted, Gson-parsed replies to
 * observers through lazily created LiveData. fetchRandomTiming fills record and getRecordLive, and
 * fetchManualTiming fills manual and getManualLive. Both methods build one JSON object from the
 * map, encrypt it with the API secret type and send it with the stored token header, then branch
 * on the reply's state. No progress dialog is involved, so errors show up only as toasts or log
 * lines.
 */
package app.timing;

import android.content.Context;

import taldedor.qiui.com.bean.CurrencyDataModel;
import taldedor.qiui.com.bean.network.ManualTimingRecordsModel;
import taldedor.qiui.com.bean.network.TimingRecordModel;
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

public class RandomTimingViewModel extends ViewModel {
    /**
     * getCurrencyLive seeds its new LiveData from this public field, so a value set here before
     * the first call is what observers receive first.
     */
    public CurrencyDataModel currency;
    public MutableLiveData<CurrencyDataModel> currencyLiveData;

    /**
     * Creates the LiveData lazily. Seeding happens only at creation, so later changes to currency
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
     * Holds the last reply parsed by fetchRandomTiming, including failed or unknown states that
     * were never published.
     */
    public TimingRecordModel record;
    public MutableLiveData<TimingRecordModel> recordLiveData;

    /**
     * Created on the first call and seeded once from record. A failed reply already stored in
     * record gets seeded as well.
     */
    public MutableLiveData<TimingRecordModel> getRecordLive() {
        if (recordLiveData == null) {
            recordLiveData = new MutableLiveData<>();
            if (record != null) {
                recordLiveData.setValue(record);
            }
        }
        return recordLiveData;
    }

    /**
     * Last reply parsed by fetchManualTiming. It is assigned before the state check.
     */
    public ManualTimingRecordsModel manual;
    public MutableLiveData<ManualTimingRecordsModel> manualLiveData;

    public MutableLiveData<ManualTimingRecordsModel> getManualLive() {
        if (manualLiveData == null) {
            manualLiveData = new MutableLiveData<>();
            if (manual != null) {
                manualLiveData.setValue(manual);
            }
        }
        return manualLiveData;
    }

    public RandomTimingViewModel() {

    }

    /**
     * 随机定时卷接口集合
     */
    public void fetchRandomTiming(Context context, String url, Map<String, String> map) {
        try {
            // Builds a flat JSON object from the map; its text, encrypted, becomes the request
            // body.
            JSONObject jsonObject = new JSONObject(map);
            String data = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            // Each call reads the token again from AppPreferences, and the context tag groups the
            // request inside OkHttpUtils.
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
                            // toString includes the exception class name, so the toast still has
                            // text when the message is null.
                            ToastUtil.showToastCenter(e.toString());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The reply is encrypted like the request and must be decrypted before
                            // parsing.
                            String decryptResponse = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("随机定时卷：" + decryptResponse);
                            record = new Gson().fromJson(decryptResponse, TimingRecordModel.class);
                            // A null parse result or a missing state ends handling silently.
                            if (record == null || record.getState() == null) return;
                            // Example: state success or authFailed posts the record to observers,
                            // failed with a message shows a toast, and any other value leaves the
                            // record stored but unannounced.
                            switch(record.getState()) {
                                case "success":
                                case "authFailed":
                                    // setValue requires the main thread, so this relies on the
                                    // callback being delivered there.
                                    getRecordLive().setValue(record);
                                    break;
                                case "failed":
                                    if (record.getMessage() != null) {
                                        ToastUtil.showToastCenter(record.getMessage());
                                    }
                                    break;
                            }

                        }
                    });
        } catch (Exception e) {
            // Catches only failures while preparing or dispatching the request; errors inside the
            // later callbacks do not reach this block.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * 使用随机定时卷接口集合
     */
    public void fetchManualTiming(Context context, String url, Map<String, String> map) {
        try {
            JSONObject jsonObject = new JSONObject(map);
            String data = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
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
                            ToastUtil.showToastCenter(e.toString());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            String decryptResponse = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("使用随机定时卷：" + decryptResponse);
                            // Handled like fetchRandomTiming, but with ManualTimingRecordsModel,
                            // the manual field and getManualLive.
                            manual = new Gson().fromJson(decryptResponse, ManualTimingRecordsModel.class);
                            if (manual == null || manual.getState() == null) return;
                            switch(manual.getState()) {
                                case "success":
                                case "authFailed":
                                    getManualLive().setValue(manual);
                                    break;
                                case "failed":
                                    if (manual.getMessage() != null) {
                                        ToastUtil.showToastCenter(manual.getMessage());
                                    }
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }
}
