package app.timing;

import android.content.Context;

import taldedor.qiui.com.bean.CurrencyDataModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import app.config.AppPreferences;
import app.util.LogUtil;
import app.util.ToastUtil;

import o4.b0_2;
import o4.s_2;

import o9.d_2;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 电击命令
 */
public class ElectricCommandViewModel extends b0_2 {

    public s_2<CurrencyDataModel> electricCommandData;
    public CurrencyDataModel electricCommand;

    /**
     * The holder is created once and seeded with a command parsed before the first call.
     */
    public s_2<CurrencyDataModel> getElectricCommandData() {
        if(electricCommandData == null) {
            electricCommandData = new s_2<>();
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
        // Unlike the map-based requests, p is encrypted exactly as passed, so the caller must
        // supply the JSON text itself. It is logged in plain form before encryption.
        try {
            LogUtil.logError("data:" + p);
            String params = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, p);
            m9.a_2.i().c(url).a("token", new AppPreferences(cxt).getToken()).e(params)
                    .f(MediaType.parse("application/json; charset=utf-8")).b(cxt).d().b(new d_2() {
                @Override
                public void e(String response, int id) {
                    String decrypt = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                    LogUtil.logError("获取电击命令：" + decrypt);
                    electricCommand = new Gson().fromJson(decrypt, CurrencyDataModel.class);
                    // "authFailed" is forwarded like "success", and other states are dropped.
                    // getElectricCommandData() must have run before the reply arrives.
                    switch (electricCommand.getState()) {
                        case "success":
                        case "authFailed":
                            electricCommandData.setValue(electricCommand);
                            break;
                        case "failed":
                            if (electricCommand.getMessage() != null) {
                                ToastUtil.showToastCenter(electricCommand.getMessage());
                            }
                            break;
                    }
                }

                @Override
                public void d(Call call, Exception e, int id) {
                    ToastUtil.showToastCenter(e.toString());
                }
            });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }
}
