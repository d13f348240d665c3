/*
 * Posts an encrypted JSON request, decrypts the reply, parses it into a CurrencyModel and
 * publishes it through LiveData. The last parsed model is kept in currency, so an observer
 * obtained later still receives it. getCurrencyLiveData must be called before a response arrives,
 * since onResponse writes to currencyLiveData directly.
 */
package app.shop;

import android.content.Context;

import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import java.util.Map;

import app.config.AppPreferences;
import app.util.LogUtil;
import app.util.ToastUtil;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;
import com.zhy.http.okhttp.OkHttpUtils;

public class CurrencyViewModel extends ViewModel {

    public CurrencyModel currency;
    public MutableLiveData<CurrencyModel> currencyLiveData;

    /**
     * Creates the LiveData lazily and seeds it with any model already fetched; later calls return
     * the same instance.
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


    public void requestCurrency(Context context,String url, Map<String, String> map) {
        try {
            // The map becomes one flat JSON object, which is encrypted as a whole with the API
            // secret and sent as the request body.
            JSONObject jsonObject = new JSONObject(map);
            LogUtil.logError("data:" + jsonObject.toString());
            String json = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(json)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A network failure only shows a toast; currency and the LiveData keep
                            // their previous value.
                            ToastUtil.showToastCenter(e.toString());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            String decrypt = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("接口集合：" + decrypt);
                            currency = new Gson().fromJson(decrypt, CurrencyModel.class);
                            currencyLiveData.setValue(currency);
                        }
                    });
        } catch (Exception e) {
            // Exceptions raised while building or encrypting the request are only logged.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

}
