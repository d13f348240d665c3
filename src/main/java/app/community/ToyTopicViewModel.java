/*
 * Loads device posts. fetchDeviceDynamic posts the encrypted params with the stored token, then
 * decrypts and parses the reply into toyTopics. It pushes toyTopics into toyTopicsLiveData when
 * the state is success or authFailed; the failed state only toasts the server message.
 * getToyTopicsData creates that LiveData lazily, replays the stored result, and must be called
 * before a reply arrives. The class-level helpers stop the optional refresh layout, both from the
 * request callbacks and from the synchronous error path.
 */
package app.community;

import android.app.Activity;
import android.content.Context;

import app.config.AppPreferences;
import app.util.LogUtil;
import app.util.ToastUtil;

import taldedor.qiui.com.bean.network.QueryAllToyTopicsModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import java.util.Map;

import com.zhy.http.okhttp.OkHttpUtils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 设备帖子 ViewModel
 * 包括 获取所有设备帖子
 */
public class ToyTopicViewModel extends ViewModel {

    public MutableLiveData<QueryAllToyTopicsModel> toyTopicsLiveData;
    /**
     * Overwritten by each reply. It becomes null when the decrypted text is null.
     */
    public QueryAllToyTopicsModel toyTopics;

    /**
     * 获取设备帖子数据
     */
    public MutableLiveData<QueryAllToyTopicsModel> getToyTopicsData() {

        // Creates the LiveData once and seeds it with the last parsed reply.
        if (toyTopicsLiveData == null) {

            toyTopicsLiveData = new MutableLiveData<>();
            if (toyTopics != null) toyTopicsLiveData.setValue(toyTopics);
        }

        return toyTopicsLiveData;
    }


    /**
     * 获取设备动态
     */
    public void fetchDeviceDynamic(final Context context, final String url, final Map<String, String> params,
                                   final RefreshLayout refresh) {

        // Failures while encrypting or building the request reach the catch below on the caller's
        // thread.
        try {

            JSONObject jsonDevice = new JSONObject(params);
            String json = jsonDevice.toString();
            String requestParams = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,json);
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(requestParams)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build().execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            ((Activity) context).runOnUiThread(() -> finishRefresh(refresh));
                            String decodeResult = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,response);
                            LogUtil.logError("设备动态：" + decodeResult);
                            toyTopics = new Gson().fromJson(decodeResult, QueryAllToyTopicsModel.class);
                            // A null decrypt makes Gson return null. This check, together with the
                            // null-state check, keeps the switch from throwing.
                            if (toyTopics == null || toyTopics.getState() == null) return;
                            switch (toyTopics.getState()) {
                                case "success":
                                case "authFailed":
                                    // authFailed shares this branch. toyTopicsLiveData must
                                    // already exist from a call to getToyTopicsData.
                                    toyTopicsLiveData.setValue(toyTopics);
                                    break;
                                case "failed":
                                    if (toyTopics.getMessage() != null)
                                        ToastUtil.showToastCenter(toyTopics.getMessage());
                                    break;
                            }
                        }

                        @Override
                        public void onBefore(Request request, int id) {

                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> onRefreshError(refresh, e));
                        }

                        // This also ends the refresh, so finishRefresh() and finishLoadMore() can run twice per request.
                        @Override
                        public void onAfter(int id) {

                            if (refresh != null) refresh.finishRefresh();
                            if (refresh != null) refresh.finishLoadMore();
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
            // Calls the class-level helper directly, because this catch runs on the caller's
            // thread rather than inside a callback.
            onRefreshError(refresh, e);
        }
    }

    /**
     * Shared by onError, which posts it to the UI thread, and by the catch in fetchDeviceDynamic.
     * Both animations stop before the toast.
     */
    private void onRefreshError(RefreshLayout refresh, Exception e) {

        if (refresh != null) refresh.finishRefresh();
        if (refresh != null) refresh.finishLoadMore();

        ToastUtil.showToastCenter(e.toString());
    }

    /**
     * Posted from onResponse before parsing. onAfter stops the same animations again.
     */
    private void finishRefresh(RefreshLayout refresh) {

        if (refresh != null) refresh.finishRefresh();
        if (refresh != null) refresh.finishLoadMore();
    }

}
