/*
 * Sends a caller-built command to the server and hands the decrypted reply to observers.
 * requestElectricCommand encrypts and posts the body, and its callback parses the reply into
 * electricCommand and publishes it through getElectricCommandData, which builds the holder on
 * demand and seeds it from that same field.
 */
package app.timing;

import android.content.Context;

import taldedor.qiui.com.bean.CurrencyDataModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import app.config.AppPreferences;
import app.util.LogUtil;
import app.util.ToastUtil;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 电击命令
 */
public class ElectricCommandViewModel extends ViewModel {

    public MutableLiveData<CurrencyDataModel> electricCommandData;
    public CurrencyDataModel electricCommand;

    /**
     * Lazily creates the holder. Because it is seeded from electricCommand, a reply parsed before
     * anyone subscribed reaches the first observer, whatever that reply's state.
     */
    public MutableLiveData<CurrencyDataModel> getElectricCommandData() {
        if(electricCommandData == null) {
            electricCommandData = new MutableLiveData<>();
            if(electricCommand != null) {
                electricCommandData.setValue(electricCommand);
            }
        }
        return electricCommandData;
    }

    /**
     * 获取电击命令
     */
    public void requestElectricCommand(Context cxt, String url, String p) {
        try {
            // p is the whole request body as text, and it is logged before it is encrypted.
            LogUtil.logError("data:" + p);
            String params = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, p);
            // The token is read from preferences on every call. The context is also the request
            // tag, so pending calls can be cancelled by it.
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(cxt).getToken()).content(params)
                    .mediaType(MediaType.parse("application/json; charset=utf-8")).tag(cxt).build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    String decrypt = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                    LogUtil.logError("获取电击命令：" + decrypt);
                    // Gson gives null for an empty reply, and a null state cannot be switched on,
                    // hence the early return.
                    electricCommand = new Gson().fromJson(decrypt, CurrencyDataModel.class);
                    if (electricCommand == null || electricCommand.getState() == null) return;
                    // "authFailed" is forwarded like "success", and other states are dropped.
                    // The holder is created here if getElectricCommandData() has not run yet.
                    switch (electricCommand.getState()) {
                        case "success":
                        case "authFailed":
                            getElectricCommandData().setValue(electricCommand);
                            break;
                        case "failed":
                            if (electricCommand.getMessage() != null) {
                                ToastUtil.showToastCenter(electricCommand.getMessage());
                            }
                            break;
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // Failures reported by the HTTP layer only show the exception text, and
                    // electricCommand keeps its previous value.
                    ToastUtil.showToastCenter(e.toString());
                }
            });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }
}
