package app.shop;

import android.content.Context;

import app.config.AppPreferences;
import app.util.LogUtil;
import app.util.ToastUtil;

import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.SmallUserInfoModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import java.util.Map;

import o4.b0_2;
import o4.s_2;

import o9.d_2;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

/**
 * Publishes the profile-update response and the public-status response through separate holders.
 * Each holder is seeded from its cached value when first requested.
 */
public class UserInfoViewModel extends b0_2 {
    public s_2<CurrencyModel> publicStatusLiveData;
    public CurrencyModel publicStatus;
    public s_2<SmallUserInfoModel> userInfoLiveData;
    public SmallUserInfoModel userInfo;

    public s_2<CurrencyModel> getPublicStatusLiveData() {
        if (publicStatusLiveData == null) {
            publicStatusLiveData = new s_2<>();
            if (publicStatus != null)
                publicStatusLiveData.setValue(publicStatus);
        }
        return publicStatusLiveData;
    }

    public s_2<SmallUserInfoModel> getUserInfoLiveData() {
        if (userInfoLiveData == null) {
            userInfoLiveData = new s_2<>();
            if (userInfo != null)
                userInfoLiveData.setValue(userInfo);
        }
        return userInfoLiveData;
    }

    /**
     * data is sent encrypted as given. The response is parsed as SmallUserInfoModel rather than
     * CurrencyModel and feeds userInfoLiveData, which getUserInfoLiveData must have created first.
     */
    public void updateBasicInfo(Context context, String url, String data) {
        try {
            String source = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, data);
            m9.a_2.i().c(url).a("token", new AppPreferences(context).getToken())
                    .e(source).f(MediaType.parse("application/json; charset=utf-8")).b(context)
                    .d().b(new d_2() {
                        @Override
                        public void d(Call call, Exception e, int id) {
                            ToastUtil.showToastCenter(e.toString());
                        }

                        @Override
                        public void e(String response, int id) {
                            String result = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("基本信息设置：" + result);
                            userInfo = new Gson().fromJson(result, SmallUserInfoModel.class);
                            userInfoLiveData.setValue(userInfo);
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * Map values become a JSON object, which is logged in plain text and then encrypted. Failures
     * only show a toast, and exceptions while building the request are logged and swallowed.
     */
    public void updatePublicStatus(Context context, String url, Map<String, String> data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            LogUtil.logError("data:" + jsonObject.toString());
            String source = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            m9.a_2.i().c(url).a("token", new AppPreferences(context).getToken())
                    .e(source).f(MediaType.parse("application/json; charset=utf-8")).b(context)
                    .d().b(new d_2() {
                        @Override
                        public void d(Call call, Exception e, int id) {
                            ToastUtil.showToastCenter(e.toString());
                        }

                        @Override
                        public void e(String response, int id) {
                            String result = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("是否公示：" + result);
                            publicStatus = new Gson().fromJson(result, CurrencyModel.class);
                            // Requires getPublicStatusLiveData to have been called before the
                            // response arrives.
                            publicStatusLiveData.setValue(publicStatus);
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }
}
