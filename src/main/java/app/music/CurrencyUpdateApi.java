/*
 * Posts a JSON map, passed through EncryptUtil.encryptByType, with the stored token, then decodes
 * the reply and parses it into a CurrencyDataModel. The result is published through a lazily
 * created live data, while a "failed" reply shows its message as a toast. No progress UI is
 * involved, and errors surface only as toasts or log lines.
 */
package app.music;

import android.content.Context;

import taldedor.qiui.com.bean.CurrencyDataModel;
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

public class CurrencyUpdateApi extends ViewModel {
    //UI层感知的对象
    public MutableLiveData<CurrencyDataModel> currencyLiveData;
    //Model返回的对象
    public CurrencyDataModel currencyData;

    /**
     * The first call creates the live data and seeds it from currencyData when a reply has already
     * arrived. Later calls reuse that instance.
     */
    public MutableLiveData<CurrencyDataModel> getCurrencyLiveData() {
        if (currencyLiveData == null) {
            currencyLiveData = new MutableLiveData<>();
            if (currencyData != null) {
                currencyLiveData.setValue(currencyData);
            }
        }
        return currencyLiveData;
    }

    /**
     * 设置电击强度
     *
     * @param url  url
     */
    public void requestCurrencyUpdate(Context context, String url, Map<String, String> maps) {
        // The context is used for the token and the request tag. Building or queuing failures fall
        // into the catch below.
        try {
            JSONObject json = new JSONObject(maps); //新建json对象，将maps转换成json类型
            String requestBody = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json.toString());
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(requestBody)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        // Shows the exception text only. Observers see no change.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            //提示失败信息
                            ToastUtil.showToastCenter(e.toString());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            //接收结果
                            String replaceData = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("设置电击强度：" + replaceData);
                            // The switch below goes through getCurrencyLiveData, so the live data
                            // exists even if no observer has asked for it yet.
                            currencyData = new Gson().fromJson(replaceData, CurrencyDataModel.class);
                            // A reply text that Gson cannot turn into a model with a state stops
                            // processing here. currencyData has already been overwritten by then.
                            if (currencyData == null || currencyData.getState() == null) return;
                            //显示
                            switch (currencyData.getState()) {
                                case "success":
                                case "authFailed":
                                    // authFailed is posted like success, so the observer must
                                    // check the state before treating the change as applied.
                                    getCurrencyLiveData().setValue(currencyData);
                                    break;
                                case "failed":
                                    if (currencyData.getMessage() != null) {
                                        // A failed reply is stored but not posted. Only its
                                        // message is shown.
                                        ToastUtil.showToastCenter(currencyData.getMessage());
                                    }
                                    break;
                            }

                        }
                    });

        } catch (Exception e) {
            // Only logged. The user gets no toast for this path.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

}
