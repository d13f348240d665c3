package app.music;

import android.app.Activity;
import android.content.Context;

import taldedor.qiui.com.bean.network.strikepad.QueryAllMusicModel;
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
 * View model for the full music list. Each parsed response is kept in musicList and handed to
 * musicListData.
 */
public class MusicListViewModel extends b0_2 {
    public s_2<QueryAllMusicModel> musicListData;
    public QueryAllMusicModel musicList;

    /**
     * Creates the holder on the first call and seeds it with the last parsed list, if any, so a
     * late caller still receives the previous result.
     */
    public s_2<QueryAllMusicModel> getMusicListData() {
        if (null == musicListData) {
            this.musicListData = new s_2<>();
            if (musicList != null) {
                musicListData.setValue(musicList);
            }
        }
        return musicListData;
    }

    /**
     * 所有音乐列表
     */
    public void loadMusicList(Context context, String url, Map<String, String> params, i_2 refreshLayout){
        // Nothing is sent without a context. The callbacks cast it to Activity, so it must be one.
        // refreshLayout may be null.
        if (context == null) {
            return;
        }

        try {
            // The params become one JSON object encrypted with API_SECRET_STR. An empty map is
            // sent as an encrypted "{}". The token header comes from stored preferences.
            JSONObject getJsonObject = new JSONObject(params);
            String encryptJson = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, getJsonObject.toString());

            m9.a_2.i().c(url)
                    .a("token", new AppPreferences(context).getToken())
                    .e(encryptJson)
                    .f(MediaType.parse("application/json; charset=utf-8"))
                    .b(context)
                    .d()
                    .b(new d_2() {
                        // The refresh layout is reset on the UI thread before decrypting, so it is
                        // cleared even when decryption or parsing throws.
                        @Override
                        public void e(String json, int id) {
                            // 隐藏加载框
                            ((Activity)context).runOnUiThread(() -> {
                                hideRefresh(refreshLayout);
                            });

                            String decodeString = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);
                            LogUtil.logError("获取音乐列表：" + decodeString);
                            musicList = new Gson().fromJson(decodeString, QueryAllMusicModel.class);

                            // "success" and "authFailed" both reach musicListData, so observers
                            // must check getState(). "failed" only toasts a non-null message, and
                            // unknown states are ignored.
                            switch (musicList.getState()) {
                                case "success":
                                    musicListData.setValue(musicList);
                                    break;
                                case "failed":
                                    if (musicList.getMessage() != null) {
                                        ToastUtil.showToastCenter(musicList.getMessage());
                                    }
                                    break;
                                case "authFailed":
                                    musicListData.setValue(musicList);
                                    break;
                            }
                        }

                        @Override
                        public void c(Request r, int id) {

                        }

                        @Override
                        public void b(int id) {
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
            // Failures while building or encrypting the request are only logged, and the refresh
            // layout is left as is.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * Calls a() then e() on the layout. Each call is guarded, so a null layout is a no-op.
     */
    private void hideRefresh(i_2 refreshLayout) {
        if (refreshLayout != null) {
            refreshLayout.a();
        }
        if (refreshLayout != null) {
            refreshLayout.e();
        }
    }
}
