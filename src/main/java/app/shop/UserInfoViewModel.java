/*
 * Updates a user's basic profile and public display status through encrypted posts that carry the
 * stored token, and exposes the parsed replies through two LiveData holders. Each reply is cached
 * in a field and then pushed through the lazily creating getter, so no call order between the
 * getters and the requests is required.
 */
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

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;
import com.zhy.http.okhttp.OkHttpUtils;

public class UserInfoViewModel extends ViewModel {
    public MutableLiveData<CurrencyModel> publicStatusLiveData;
    public CurrencyModel publicStatus;
    public MutableLiveData<SmallUserInfoModel> userInfoLiveData;
    public SmallUserInfoModel userInfo;

    /**
     * Creates the holder on first use and replays publicStatus if a reply is already cached; later
     * calls return the same holder.
     */
    public MutableLiveData<CurrencyModel> getPublicStatusLiveData() {
        if (publicStatusLiveData == null) {
            publicStatusLiveData = new MutableLiveData<>();
            if (publicStatus != null)
                publicStatusLiveData.setValue(publicStatus);
        }
        return publicStatusLiveData;
    }

    /**
     * Seeds a newly created holder from userInfo, so a profile reply received earlier is not lost.
     */
    public MutableLiveData<SmallUserInfoModel> getUserInfoLiveData() {
        if (userInfoLiveData == null) {
            userInfoLiveData = new MutableLiveData<>();
            if (userInfo != null)
                userInfoLiveData.setValue(userInfo);
        }
        return userInfoLiveData;
    }

    /**
     * data is sent encrypted as given. The response is parsed as SmallUserInfoModel rather than
     * CurrencyModel and feeds userInfoLiveData, which getUserInfoLiveData creates if needed.
     */
    public void updateBasicInfo(Context context, String url, String data) {
        try {
            String source = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, data);
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken())
                    .content(source).mediaType(MediaType.parse("application/json; charset=utf-8")).tag(context)
                    .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Errors only toast; userInfo and its LiveData keep their last value.
                            ToastUtil.showToastCenter(e.toString());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            String result = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("基本信息设置：" + result);
                            // An empty decrypted reply makes Gson return null, and that null is
                            // cached and delivered to observers.
                            userInfo = new Gson().fromJson(result, SmallUserInfoModel.class);
                            getUserInfoLiveData().setValue(userInfo);
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * Sends the map as JSON, logging the plain body before encryption, and parses the reply as
     * CurrencyModel into publicStatus.
     */
    public void updatePublicStatus(Context context, String url, Map<String, String> data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            LogUtil.logError("data:" + jsonObject.toString());
            String source = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken())
                    .content(source).mediaType(MediaType.parse("application/json; charset=utf-8")).tag(context)
                    .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Transport failures leave publicStatus unchanged and only show the
                            // exception text.
                            ToastUtil.showToastCenter(e.toString());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            String result = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("是否公示：" + result);
                            publicStatus = new Gson().fromJson(result, CurrencyModel.class);
                            // getPublicStatusLiveData creates the holder if it does not exist yet.
                            getPublicStatusLiveData().setValue(publicStatus);
                        }
                    });
        } catch (Exception e) {
            // Only exceptions thrown before dispatch land here; they are logged, and no callback
            // runs.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }
}
