/*
 * Posts an encrypted request to the given URL and publishes the parsed reply as a CurrencyModel
 * through LiveData. The parameter map is turned into JSON, encrypted and sent with the stored
 * token; the reply is decrypted, parsed with Gson, cached in currency and set on currencyLiveData.
 * getCurrencyLiveData must run before requestCurrencyList, because the callback writes to the
 * field directly.
 */
package app.shop;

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

import org.json.JSONObject;
import com.zhy.http.okhttp.OkHttpUtils;

public class CurrencyListViewModel extends ViewModel {
    public MutableLiveData<CurrencyModel> currencyLiveData;
    public CurrencyModel currency;

    /**
     * Creates the LiveData lazily and seeds it with the last cached reply, if one has arrived.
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

    /**
     * Unlike the other requests, there is no state check and no loading dialog, so every parsed
     * reply is published, including failed ones.
     */
    public void requestCurrencyList(Context context, String url, Map<String, String> params) {
        try{

            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("data:"+jsonObject.toString());
            String inforData = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(inforData)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String json, int id) {
                            // No try guards this callback, so an exception from decryption or
                            // parsing escapes onResponse instead of being logged. A null
                            // decryption gives a null model, which is published as it is.
                            String data = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);
                            LogUtil.logError("接口集合："+data);
                            currency = new Gson().fromJson(data, CurrencyModel.class);
                            currencyLiveData.setValue(currency);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Transport errors only show a toast; currency and the LiveData keep
                            // their previous values.
                            ToastUtil.showToastCenter(e.toString());
                        }
                    });
        }catch ( Exception e){
            // Catches JSON building or encryption failures before the request is sent; nothing is
            // published in that case.
            LogUtil.logError("网络异常信息："+e.toString());
        }
    }
}
