/*
 * Fetches a timing record count and a general query result through encrypted POST requests, then
 * publishes each decoded reply to its LiveData. fetchTimingCount parses into GetToyTimingRecordNum
 * and feeds count and getCountLive. fetchCurrencies parses into CurrencyModel and feeds currency
 * and getCurrencyLive. Both send the map as encrypted JSON with the stored token header and route
 * the decrypted reply by its state field, and each LiveData is created on first access and seeded
 * once from its field.
 */
package app.timing;

import android.content.Context;

import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.GetToyTimingRecordNum;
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

public class TimingCountViewModel extends ViewModel {
    /**
     * Last reply of fetchCurrencies, assigned before its state is checked, so it can hold a reply
     * that was never published.
     */
    public CurrencyModel currency;
    public MutableLiveData<CurrencyModel> currencyLiveData;
    /**
     * Creates the LiveData on the first call and seeds it once from currency; later changes to the
     * field are not forwarded.
     */
    public MutableLiveData<CurrencyModel> getCurrencyLive() {
        if (currencyLiveData == null) {
            currencyLiveData = new MutableLiveData<>();
            if (currency != null) {
                currencyLiveData.setValue(currency);
            }
        }
        return currencyLiveData;
    }

    /**
     * Last reply of fetchTimingCount, stored even for failed or unknown states.
     */
    public GetToyTimingRecordNum count;
    public MutableLiveData<GetToyTimingRecordNum> countLiveData;
    /**
     * Same lazy creation and one-time seeding as getCurrencyLive, reading from count.
     */
    public MutableLiveData<GetToyTimingRecordNum> getCountLive() {
        if (countLiveData == null) {
            countLiveData = new MutableLiveData<>();
            if (count != null) {
                countLiveData.setValue(count);
            }
        }
        return countLiveData;
    }

    public TimingCountViewModel() {

    }

    /**
     * 获取定时卷数目
     */
    public void fetchTimingCount(Context context, String url, Map<String, String> map) {
        try {
            // Each map entry becomes a string property of one flat JSON object, which is then
            // encrypted as the body.
            JSONObject jsonObject = new JSONObject(map);
            String data = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            // The token is read again from AppPreferences, and the context tag lets OkHttpUtils
            // group this request.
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
                            // when the message is null.
                            ToastUtil.showToastCenter(e.toString());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The reply is encrypted like the request and is decrypted before Gson
                            // parses it.
                            String decryptResponse = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("定时卷的条数：" + decryptResponse);
                            count = new Gson().fromJson(decryptResponse, GetToyTimingRecordNum.class);
                            // A null parse result or a missing state drops the reply silently.
                            if (count == null || count.getState() == null) return;
                            // Example: success or authFailed posts the count to observers, failed
                            // with a message shows a toast, and any other state is only stored in
                            // count.
                            switch(count.getState()) {
                                case "success":
                                case "authFailed":
                                    // setValue must run on the main thread, so this relies on the
                                    // callback being delivered there.
                                    getCountLive().setValue(count);
                                    break;
                                case "failed":
                                    if (count.getMessage() != null) {
                                        ToastUtil.showToastCenter(count.getMessage());
                                    }
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            // Only failures while preparing or dispatching the request reach this catch block.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * 查询接口集合
     */
    public void fetchCurrencies(Context context, String url, Map<String, String> map) {
        try {
            JSONObject jsonObject = new JSONObject(map);
            // Logs the plain JSON before it is encrypted.
            LogUtil.logError("data:" + jsonObject.toString());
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
                            LogUtil.logError("接口集合：" + decryptResponse);
                            // Handled like fetchTimingCount, but parsed as CurrencyModel and
                            // published through getCurrencyLive.
                            currency = new Gson().fromJson(decryptResponse, CurrencyModel.class);
                            if (currency == null || currency.getState() == null) return;
                            switch(currency.getState()) {
                                case "success":
                                case "authFailed":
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
            // Catches synchronous failures only; errors thrown inside the callbacks happen later
            // and never reach this block.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

}
