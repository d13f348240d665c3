/*
 * Posts a JSON map, passed through EncryptUtil.encryptByType, with the stored token. The reply is
 * decoded with decryptByType and parsed by Gson into a CurrencyModel, then published through a
 * lazily created live data. Only "success" and "authFailed" replies are published, and a "failed"
 * reply shows its message as a toast. There is no progress dialog, so the caller's UI gets no
 * before or after signal.
 */
package app.music;

import android.content.Context;

import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import java.util.Map;

import app.util.LogUtil;
import app.util.ToastUtil;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

import app.config.AppPreferences;

import com.zhy.http.okhttp.OkHttpUtils;

public class CurrencyListApi extends ViewModel {
    //UI层感知的对象
    public MutableLiveData<CurrencyModel> currencyLiveData;
    //Model返回的对象
    public CurrencyModel currencyModel;

    /**
     * Creates the live data once and seeds it with any currencyModel already parsed, so a late
     * observer still sees the last result. Later calls return the same instance unchanged.
     */
    public MutableLiveData<CurrencyModel> getCurrencyLiveData() {
        if (currencyLiveData == null) {
            currencyLiveData = new MutableLiveData<>();
            if (currencyModel != null) {
                currencyLiveData.setValue(currencyModel);
            }
        }
        return currencyLiveData;
    }

    /**
     * The context supplies both the token and the request tag. The JSON is logged before encoding.
     */
    public void requestCurrencyList(Context context, String url, Map<String, String> maps) {
        try {
            JSONObject json = new JSONObject(maps); //新建json对象，将maps转换成json类型
            LogUtil.logError("data:"+json.toString());
            String requestBody = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json.toString());
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(requestBody)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        // Only shows the exception text. Nothing is posted, so observers keep
                        // whatever value they had.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            //提示失败信息
                            ToastUtil.showToastCenter(e.toString());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            //接收结果
                            String replaceData = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("接口集合：" + replaceData);
                            // Kept in currencyModel for replay; currencyLiveData is created
                            // below on first write if it does not exist yet.
                            currencyModel = new Gson().fromJson(replaceData, CurrencyModel.class);
                            // A null or empty reply text makes Gson return null. The method then
                            // exits, but currencyModel has already been replaced.
                            if (currencyModel == null || currencyModel.getState() == null) {
                                return;
                            }
                            //显示
                            switch (currencyModel.getState()) {
                                case "success":
                                case "authFailed":
                                    // Posting through the getter guarantees the live data exists
                                    // even before any observer requested it.
                                    getCurrencyLiveData().setValue(currencyModel);
                                    break;
                                case "failed":
                                    if (currencyModel.getMessage() != null) {
                                        ToastUtil.showToastCenter(currencyModel.getMessage());
                                    }
                                    break;
                            }

                        }
                    });

        } catch (Exception e) {
            // Catches only failures thrown while the request is built or queued. Failures inside
            // the callbacks happen later and are not seen here.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

}
