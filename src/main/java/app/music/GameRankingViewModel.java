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

import o4.b0_2;
import o4.s_2;

import o9.d_2;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;

import us.i_2;

import app.config.AppPreferences;

/**
 * View model for the game ranking. Each parsed response is kept in ranking and handed to
 * rankingData.
 */
public class GameRankingViewModel extends b0_2 {
    public s_2<QueryGameRankingModel> rankingData;
    public QueryGameRankingModel ranking;

    /**
     * Creates the holder on the first call and seeds it with the last parsed ranking, if any, so a
     * late caller still receives the previous result.
     */
    public s_2<QueryGameRankingModel> getRankingData() {
        if (null == rankingData) {
            this.rankingData = new s_2<>();
            if (ranking != null) {
                rankingData.setValue(ranking);
            }
        }
        return rankingData;
    }

    /**
     * 排行榜
     */
    public void loadRanking(Context context, String url, Map<String, String> params, LinearLayout loading, i_2 refreshLayout){
        // Nothing is sent without a context. The callbacks cast it to Activity, so it must be one.
        // loading and refreshLayout may be null.
        if (context == null) {
            return;
        }

        try {
            // The params become one JSON object, encrypted with API_SECRET_STR and sent as the
            // body. An empty map sends "{}" before encryption. The token header comes from stored
            // preferences.
            JSONObject getJsonObject = new JSONObject(params);
            String encryptJson = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, getJsonObject.toString());

            m9.a_2.i().c(url)
                    .a("token", new AppPreferences(context).getToken())
                    .e(encryptJson)
                    .f(MediaType.parse("application/json; charset=utf-8"))
                    .b(context)
                    .d()
                    .b(new d_2() {
                        // The loader is hidden first, on the Activity's UI thread, so it goes away
                        // even if decryption or parsing throws. The body is then decrypted with
                        // the same secret type used for the request.
                        @Override
                        public void e(String json, int id) {
                            // 隐藏加载框
                            ((Activity)context).runOnUiThread(() -> {
                                hideLayout(loading);
                            });

                            String decodeString = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);
                            LogUtil.logError("获取排行榜：" + decodeString);
                            ranking = new Gson().fromJson(decodeString, QueryGameRankingModel.class);

                            // "success" and "authFailed" both reach rankingData, so observers must
                            // check getState(). "failed" only shows the message when one is
                            // present, and any other state is ignored.
                            switch (ranking.getState()) {
                                case "success":
                                    rankingData.setValue(ranking);
                                    break;
                                case "failed":
                                    if (ranking.getMessage() != null) {
                                        ToastUtil.showToastCenter(ranking.getMessage());
                                    }
                                    break;
                                case "authFailed":
                                    rankingData.setValue(ranking);
                                    break;
                            }
                        }

                        @Override
                        public void c(Request r, int id) {

                        }

                        // Clears the loader and calls a() then e() on refreshLayout, each step
                        // guarded against null.
                        @Override
                        public void b(int id) {
                            if (loading != null) {
                                loading.setVisibility(View.GONE);
                            }
                            if (refreshLayout != null) {
                                refreshLayout.a();
                            }
                            if (refreshLayout != null) {
                                refreshLayout.e();
                            }
                        }

                        @Override
                        public void d(Call call, Exception e, int id) {
                            ((Activity)context).runOnUiThread(() -> {
                                if (loading != null) {
                                    loading.setVisibility(View.GONE);
                                }
                                if (refreshLayout != null) {
                                    refreshLayout.a();
                                }
                                if (refreshLayout != null) {
                                    refreshLayout.e();
                                }
                                ToastUtil.showToastCenter(e.toString());
                            });
                        }
                    });
        } catch (Exception e) {
            // Failures while building or encrypting the request are only logged, and no view is
            // touched.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    private void hideLayout(LinearLayout loading) {
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
    }
}
