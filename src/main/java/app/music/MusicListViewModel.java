/*
 * Loads the full music list from the server and publishes it through LiveData. loadMusicList turns
 * the params into JSON, encrypts it with EncryptUtil and posts it with the stored token. The reply
 * is decrypted into a QueryAllMusicModel, cached in musicList, and for "success" or "authFailed"
 * set on the LiveData returned by getMusicListData. The caller's refresh layout, which may be
 * null, is finished from the response, after and error callbacks.
 */
package app.music;

import android.app.Activity;
import android.content.Context;

import taldedor.qiui.com.bean.network.strikepad.QueryAllMusicModel;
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

public class MusicListViewModel extends ViewModel {
    /**
     * Created lazily by getMusicListData; stays null until that getter is called or a reply is
     * published.
     */
    public MutableLiveData<QueryAllMusicModel> musicListData;
    /**
     * Last decoded reply, replaced by each response even when that response is never published.
     */
    public QueryAllMusicModel musicList;

    public MutableLiveData<QueryAllMusicModel> getMusicListData() {
        if (null == musicListData) {
            this.musicListData = new MutableLiveData<>();
            // Seeds a newly created LiveData with the cached reply, which may be a "failed" one
            // that observers never saw before.
            if (musicList != null) {
                musicListData.setValue(musicList);
            }
        }
        return musicListData;
    }

    /**
     * 所有音乐列表
     */
    public void loadMusicList(Context context, String url, Map<String, String> params, RefreshLayout refreshLayout){
        // A null context sends nothing and leaves the refresh layout running.
        if (context == null) {
            return;
        }

        try {
            JSONObject getJsonObject = new JSONObject(params);
            // If serialising or encrypting throws here, the request is never built, so no callback
            // runs and only the catch block below reacts.
            String encryptJson = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, getJsonObject.toString());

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
                                hideRefresh(refreshLayout);
                            });

                            String decodeString = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);
                            LogUtil.logError("获取音乐列表：" + decodeString);
                            musicList = new Gson().fromJson(decodeString, QueryAllMusicModel.class);
                            // A reply that parses to null or has no state stops here; a stateless
                            // one stays cached in musicList but is not published.
                            if (musicList == null || musicList.getState() == null) return;

                            // Other states are ignored. Observers also receive "authFailed"
                            // replies and must check getState(); setValue must run on the main
                            // thread.
                            switch (musicList.getState()) {
                                case "success":
                                    getMusicListData().setValue(musicList);
                                    break;
                                case "failed":
                                    if (musicList.getMessage() != null) {
                                        ToastUtil.showToastCenter(musicList.getMessage());
                                    }
                                    break;
                                case "authFailed":
                                    getMusicListData().setValue(musicList);
                                    break;
                            }
                        }

                        @Override
                        public void onBefore(Request r, int id) {

                        }

                        @Override
                        public void onAfter(int id) {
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
            // If preparation fails, the request is never built and no callback runs, so the layout
            // is finished here instead.
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            ToastUtil.showToastCenter(e.toString());
        }
    }

    /**
     * Calls finishRefresh() then finishLoadMore() on the layout. Each call is guarded, so a null layout is a no-op.
     */
    private void hideRefresh(RefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }
}
