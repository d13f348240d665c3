/*
 * Posts a request built from the params map and publishes the decoded QueryAllMusicModel through
 * LiveData. The body is the encrypted JSON of the map, sent with the stored token. The reply is
 * cached in selectedMusic before its state is checked, and getMusicListData creates the LiveData
 * lazily, seeding it from that cache. No dialog or refresh view is involved, so toasts are the
 * only user feedback.
 */
package app.music;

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

import org.json.JSONObject;

import app.config.AppPreferences;
import com.zhy.http.okhttp.OkHttpUtils;

public class SelectMusicViewModel extends ViewModel {
    public MutableLiveData<QueryAllMusicModel> musicListData;
    /**
     * Holds the last decoded reply, even one that was never published because its state was
     * missing, unknown or "failed".
     */
    public QueryAllMusicModel selectedMusic;

    public MutableLiveData<QueryAllMusicModel> getMusicListData() {
        if (null == musicListData) {
            this.musicListData = new MutableLiveData<>();
            // A reply cached before the first getter call is handed to the new LiveData, so a late
            // observer still sees it.
            if (selectedMusic != null) {
                musicListData.setValue(selectedMusic);
            }
        }
        return musicListData;
    }

    /**
     * 选择音乐
     */
    public void selectMusic(Context context, String url, Map<String, String> params){
        if (context == null) {
            return;
        }

        try {
            JSONObject getJsonObject = new JSONObject(params);
            // If serialising or encrypting throws, the request is never sent and no callback runs.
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
                            String decodeString = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);
                            LogUtil.logError("选择音乐：" + decodeString);
                            selectedMusic = new Gson().fromJson(decodeString, QueryAllMusicModel.class);
                            if (selectedMusic == null || selectedMusic.getState() == null) return;

                            // Observers receive both "success" and "authFailed" and must check
                            // getState(); unknown states are ignored, and setValue must run on the
                            // main thread.
                            switch (selectedMusic.getState()) {
                                case "success":
                                    getMusicListData().setValue(selectedMusic);
                                    break;
                                case "failed":
                                    if (selectedMusic.getMessage() != null) {
                                        ToastUtil.showToastCenter(selectedMusic.getMessage());
                                    }
                                    break;
                                case "authFailed":
                                    getMusicListData().setValue(selectedMusic);
                                    break;
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtil.showToastCenter(e.toString());
                        }
                    });
        } catch (Exception e) {
            // Preparation errors are only logged, with no toast, unlike network errors in onError.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }
}
