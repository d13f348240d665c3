/*
 * Requests a game ranking from the server and publishes the reply to observers through LiveData.
 * loadRanking turns the params map into JSON, encrypts it with EncryptUtil and posts it with the
 * stored token. The reply is decrypted, parsed into a QueryGameRankingModel and cached in ranking
 * before any state check. getRankingData creates the LiveData on first use and seeds it from that
 * cache. The caller's loading view and refresh layout are reset only from the callbacks, and
 * either may be null.
 */
package app.music;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import taldedor.qiui.com.bean.network.strikepad.QueryGameRankingModel;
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
import okhttp3.Request;

import org.json.JSONObject;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.config.AppPreferences;
import com.zhy.http.okhttp.OkHttpUtils;

public class GameRankingViewModel extends ViewModel {
    /**
     * Stays null until getRankingData is first called, so other code should read it through that
     * getter.
     */
    public MutableLiveData<QueryGameRankingModel> rankingData;
    /**
     * Overwritten by every decoded reply, including failed ones that are never published. With
     * overlapping loads, the reply decoded last is the one kept.
     */
    public QueryGameRankingModel ranking;

    public MutableLiveData<QueryGameRankingModel> getRankingData() {
        if (null == rankingData) {
            this.rankingData = new MutableLiveData<>();
            // Example: a "failed" reply decoded before any getter call sets ranking but not the
            // LiveData, so the first later getter call hands that failed reply to observers.
            if (ranking != null) {
                rankingData.setValue(ranking);
            }
        }
        return rankingData;
    }

    /**
     * 排行榜
     */
    public void loadRanking(Context context, String url, Map<String, String> params, LinearLayout loading, RefreshLayout refreshLayout){
        // With no context nothing is sent and no callback runs, so the loading view and refresh
        // layout are left as they are.
        if (context == null) {
            return;
        }

        try {
            JSONObject getJsonObject = new JSONObject(params);
            String encryptJson = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, getJsonObject.toString());

            // The token is read from AppPreferences as the request is built, so a token stored
            // later does not affect this call.
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(encryptJson)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String json, int id) {
                            // 隐藏加载框
                            ((Activity)context).runOnUiThread(() -> {
                                hideLayout(loading);
                            });

                            String decodeString = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);
                            LogUtil.logError("获取排行榜：" + decodeString);
                            // The reply is cached before its state is checked, so a reply with a
                            // missing or unknown state still replaces ranking.
                            ranking = new Gson().fromJson(decodeString, QueryGameRankingModel.class);

                            if (ranking == null || ranking.getState() == null) {
                                return;
                            }
                            // Only these three states are handled and any other is ignored.
                            // "authFailed" is published like "success", so observers must check
                            // getState() before using the data. setValue must run on the main
                            // thread.
                            switch (ranking.getState()) {
                                case "success":
                                    getRankingData().setValue(ranking);
                                    break;
                                case "failed":
                                    // A failed reply with no message shows nothing and leaves the
                                    // LiveData unchanged.
                                    if (ranking.getMessage() != null) {
                                        ToastUtil.showToastCenter(ranking.getMessage());
                                    }
                                    break;
                                case "authFailed":
                                    getRankingData().setValue(ranking);
                                    break;
                            }
                        }

                        @Override
                        public void onBefore(Request r, int id) {

                        }

                        // Clears the loader and calls finishRefresh() then finishLoadMore() on refreshLayout, each step
                        // guarded against null.
                        @Override
                        public void onAfter(int id) {
                            if (loading != null) {
                                loading.setVisibility(View.GONE);
                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMore();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity)context).runOnUiThread(() -> {
                                // Unlike onAfter, this reset is posted through runOnUiThread, so
                                // it also needs context to be an Activity.
                                if (loading != null) {
                                    loading.setVisibility(View.GONE);
                                }
                                if (refreshLayout != null) {
                                    refreshLayout.finishRefresh();
                                }
                                if (refreshLayout != null) {
                                    refreshLayout.finishLoadMore();
                                }
                                ToastUtil.showToastCenter(e.toString());
                            });
                        }
                    });
        } catch (Exception e) {
            // Failures while building or encrypting the request are logged and shown, and the
            // refresh layout is finished.
            LogUtil.logError("网络异常信息：" + e.toString());
            // This path leaves the loading view as it is, so a loader shown by the caller stays
            // visible when preparation fails.
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            ToastUtil.showToastCenter(e.toString());
        }
    }

    private void hideLayout(LinearLayout loading) {
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
    }
}
