/*
 * ViewModel that fetches two gift rankings, an overall ranking and a post ranking, and publishes
 * them through LiveData. Each fetch turns the parameter map into JSON, encrypts it, and posts it
 * through OkHttpUtils with the stored token header. It then decrypts the reply, parses it with
 * Gson and acts on its state field. The parsed model is kept in a field, so a LiveData created
 * later by its getter starts with the last result. Until a getter has run, responses are only
 * stored in the field and are not published.
 */
package app.ranking;

import android.app.Activity;
import android.content.Context;

import taldedor.qiui.com.bean.network.vip.GiftOverallTopicRankModel;
import taldedor.qiui.com.bean.network.vip.GiftRankModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import java.util.Map;

import app.util.LogUtil;
import app.util.ToastUtil;

import app.config.AppPreferences;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;

import com.zhy.http.okhttp.OkHttpUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 礼物排行
 */
public class GiftRankViewModel extends ViewModel {
    /**
     * Created lazily by getOverallLiveData. While it is null, responses are stored in overallModel
     * but not published.
     */
    public MutableLiveData<GiftOverallTopicRankModel> overallLiveData;
    /**
     * Last parsed overall-ranking response, stored whatever its state, including "failed".
     */
    public GiftOverallTopicRankModel overallModel;

    /**
     * Created lazily by getRankLiveData. While it is null, responses update only rankModel.
     */
    public MutableLiveData<GiftRankModel> rankLiveData;
    public GiftRankModel rankModel;

    /**
     * Creates the LiveData on the first call and seeds it with the last stored model, if there is
     * one. Later calls return the same instance without reseeding.
     */
    public MutableLiveData<GiftRankModel> getRankLiveData() {
        if (rankLiveData == null) {
            rankLiveData = new MutableLiveData<>();
            if (rankModel != null)
                rankLiveData.setValue(rankModel);
        }
        return rankLiveData;
    }

    /**
     * Same lazy create-and-seed pattern as getRankLiveData, applied to the overall ranking.
     */
    public MutableLiveData<GiftOverallTopicRankModel> getOverallLiveData() {
        if (overallLiveData == null) {
            overallLiveData = new MutableLiveData<>();
            if (overallModel != null)
                overallLiveData.setValue(overallModel);
        }
        return overallLiveData;
    }

    /**
     * Posts objectMap as encrypted JSON to url, with the token header and the context as the
     * request tag. The response and error callbacks cast the context to Activity, so callers must
     * pass an Activity.
     */
    public void fetchOverallRank(Context context, String url, Map<String, String> objectMap, RefreshLayout refreshLayout) {
        try {
            // JSONObject is built from the map's String values, so numbers reach the server as
            // JSON strings.
            JSONObject jsonObject = new JSONObject(objectMap);
            LogUtil.logError("jsonObject:" + jsonObject.toString());
            String response = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(response)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onAfter(int statusCode) {
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMore();
                            }
                        }

                        @Override
                        public void onResponse(String response, int statusCode) {
                            try {
                                // If the context is not an Activity, this cast throws, and the
                                // catch below logs the error without publishing anything.
                                Activity activity = (Activity) context;
                                // Indicators are stopped before decryption, so they stop even when
                                // the reply cannot be decoded.
                                activity.runOnUiThread(() -> finishRefresh(refreshLayout));
                                String stuff = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                                // A null decryption result ends handling silently, with no toast
                                // and no LiveData update.
                                if (stuff == null)
                                    return;
                                LogUtil.logError("获取排行榜 总榜：" + stuff);
                                // The model is stored before the state check, so a LiveData
                                // created later is seeded even with a "failed" result.
                                overallModel = new Gson().fromJson(stuff, GiftOverallTopicRankModel.class);
                                // Switching on a null state throws NullPointerException, which the
                                // catch logs. States not listed below are ignored.
                                switch (overallModel.getState()) {
                                    case "failed":
                                        if (overallModel.getMessage() != null)
                                            ToastUtil.showToastCenter(overallModel.getMessage());
                                        break;
                                    // "authFailed" falls through to "success", so it is published
                                    // like a normal result, and observers must check the state
                                    // themselves.
                                    case "authFailed":
                                    case "success":
                                        if (overallLiveData != null) {
                                            overallLiveData.setValue(overallModel);
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logError("获取排行榜 总榜数据 错误：" + e.toString());
                            }
                        }

                        @Override
                        public void onBefore(Request request, int statusCode) {

                        }

                        @Override
                        public void onError(Call call, Exception e, int statusCode) {
                            // Stops the indicators and toasts the exception text on the UI thread.
                            // As in onResponse, the context must be an Activity.
                            Activity activity = (Activity) context;
                            activity.runOnUiThread(() -> handleFailure(refreshLayout, e));
                        }
                    });

        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * Same request and response flow as fetchOverallRank, but for the post ranking. It writes
     * rankModel and rankLiveData, and it does not log the outgoing JSON.
     */
    public void fetchRankPosts(Context context, String url, Map<String, String> objectMap, RefreshLayout refreshLayout) {
        try {
            JSONObject jsonObject = new JSONObject(objectMap);
            String response = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(response)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onAfter(int statusCode) {
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMore();
                            }
                        }

                        @Override
                        public void onResponse(String response, int statusCode) {
                            try {
                                Activity activity = (Activity) context;
                                activity.runOnUiThread(() -> finishRefresh(refreshLayout));
                                String stuff = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                                if (stuff == null)
                                    return;
                                LogUtil.logError("获取排行榜 帖子榜：" + stuff);
                                // The parsed model is stored regardless of its state, so
                                // getRankLiveData can seed a later LiveData with it.
                                rankModel = new Gson().fromJson(stuff, GiftRankModel.class);
                                // A null state throws here and is logged by the catch. Unlisted
                                // states are dropped.
                                switch (rankModel.getState()) {
                                    case "failed":
                                        if (rankModel.getMessage() != null)
                                            ToastUtil.showToastCenter(rankModel.getMessage());
                                        break;
                                    // "authFailed" is published alongside "success", so rank
                                    // observers must inspect the state.
                                    case "authFailed":
                                    case "success":
                                        if (rankLiveData != null) {
                                            rankLiveData.setValue(rankModel);
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logError("获取排行榜 帖子榜数据 错误：" + e.toString());
                            }
                        }

                        @Override
                        public void onBefore(Request request, int statusCode) {

                        }

                        @Override
                        public void onError(Call call, Exception e, int statusCode) {
                            Activity activity = (Activity) context;
                            activity.runOnUiThread(() -> handleFailure(refreshLayout, e));
                        }
                    });

        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }


    /**
     * Stops both indicators, then shows the exception's toString(), meaning its class name plus
     * any message, as a centered toast.
     */
    private void handleFailure(RefreshLayout refreshLayout, Exception e) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
        ToastUtil.showToastCenter(e.toString());
    }

    /**
     * Stops refresh and load-more together, since one layout may be in either mode. A null layout
     * makes this a no-op.
     */
    private void finishRefresh(RefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }
}
