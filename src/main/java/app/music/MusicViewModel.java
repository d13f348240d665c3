/*
 * Backs a music screen with four independent server requests, each feeding its own cached field
 * and LiveData. Every request turns its params map into JSON, encrypts it with EncryptUtil, posts
 * it with the stored token, then decrypts the reply and parses it into its model. The reply is
 * cached first and published only when its state is "success" or "authFailed"; "failed" replies
 * show their message as a toast instead. Each LiveData is created lazily by its getter and seeded
 * from its cached field. The optional dialog and refresh layout are reset from the callbacks.
 */
package app.music;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.strikepad.QueryAllMusicModel;
import taldedor.qiui.com.bean.network.strikepad.QueryTemplateModel;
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

/**
 * Fields are public, so other code can read the caches directly; such reads bypass LiveData and
 * see whatever reply was decoded last, published or not.
 */
public class MusicViewModel extends ViewModel {
    /**
     * musicListData and musicList are filled only by selectMusic.
     */
    public MutableLiveData<QueryAllMusicModel> musicListData;
    public QueryAllMusicModel musicList;
    /**
     * collectData and collected are filled only by collectMusic.
     */
    public MutableLiveData<CurrencyModel> collectData;
    public CurrencyModel collected;
    /**
     * cancelCollectData and cancelled are filled only by cancelCollectMusic.
     */
    public MutableLiveData<CurrencyModel> cancelCollectData;
    public CurrencyModel cancelled;
    /**
     * templateData and template are filled only by loadTemplate.
     */
    public MutableLiveData<QueryTemplateModel> templateData;
    public QueryTemplateModel template;

    public MutableLiveData<QueryAllMusicModel> getMusicListData() {
        // Each getter below follows the same rule: create the LiveData on first call and seed it
        // with the cached reply if there is one. A reply decoded earlier, even a failed one,
        // therefore reaches the first observer.
        if (null == musicListData) {
            this.musicListData = new MutableLiveData<>();
            if (musicList != null) {
                musicListData.setValue(musicList);
            }
        }
        return musicListData;
    }

    public MutableLiveData<CurrencyModel> getCollectData() {
        // Example: a "failed" collect reply decoded before getCollectData was ever called sets
        // collected only; the first later call then publishes that failed reply.
        if (null == collectData) {
            this.collectData = new MutableLiveData<>();
            if (collected != null) {
                collectData.setValue(collected);
            }
        }
        return collectData;
    }

    public MutableLiveData<CurrencyModel> getCancelCollectData() {
        if (null == cancelCollectData) {
            this.cancelCollectData = new MutableLiveData<>();
            if (cancelled != null) {
                cancelCollectData.setValue(cancelled);
            }
        }
        return cancelCollectData;
    }

    public MutableLiveData<QueryTemplateModel> getTemplateData() {
        if (null == templateData) {
            this.templateData = new MutableLiveData<>();
            // Seeds from template, which may hold a reply whose state was "failed" or unknown.
            if (template != null) {
                templateData.setValue(template);
            }
        }
        return templateData;
    }

    /**
     * 选择音乐
     */
    public void selectMusic(Context context, String url, Map<String, String> params, AlertDialog dialog, RefreshLayout refreshLayout, String type){
        // Nothing is sent without a context. type must be non-null because onBefore calls type.equals.
        // When type is "0", dialog must also be non-null.
        if (context == null) {
            return;
        }

        try {
            JSONObject getJsonObject = new JSONObject(params);
            // If serialisation or encryption throws, execute is never reached: no dialog is shown,
            // and the catch below finishes the layout.
            String encryptJson = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, getJsonObject.toString());

            // The token is read as the request is built, and the context also tags the request.
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(encryptJson)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String json, int id) {
                            // The reply is decrypted with the same EncryptUtil type used for the
                            // request body before it is logged and parsed.
                            String decodeString = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);
                            LogUtil.logError("选择音乐：" + decodeString);
                            musicList = new Gson().fromJson(decodeString, QueryAllMusicModel.class);
                            // The list is cached before this check, so a reply with no state is
                            // stored but not published.
                            if (musicList == null || musicList.getState() == null) return;

                            // Only "success" and "authFailed" reach observers, who must tell them
                            // apart with getState(); other states are ignored. setValue must run
                            // on the main thread.
                            switch (musicList.getState()) {
                                case "success":
                                    getMusicListData().setValue(musicList);
                                    break;
                                case "failed":
                                    // A "failed" reply with no message changes nothing visible
                                    // apart from the dialog and layout resets.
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
                            // The dialog is shown only for type "0". Other types show no dialog
                            // here, although onAfter and onError still dismiss a non-null dialog.
                            if (type.equals("0")) {
                                dialog.show();
                            }
                        }

                        // Dismisses the dialog, then calls finishRefresh() and finishLoadMore() on the refresh layout, each
                        // guarded against null.
                        @Override
                        public void onAfter(int id) {
                            if (dialog != null) {
                                dialog.dismiss();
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
                            // Runs the same resets as onAfter, directly rather than through
                            // runOnUiThread, and then shows the exception text as a toast.
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMore();
                            }
                            ToastUtil.showToastCenter(e.toString());
                        }
                    });
        } catch (Exception e) {
            // Preparation errors are logged and shown, and the refresh layout is finished; no
            // dialog is shown or dismissed.
            LogUtil.logError("网络异常信息：" + e.toString());
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            ToastUtil.showToastCenter(e.toString());
        }
    }

    /**
     * 收藏
     */
    public void collectMusic(Context context, String url, Map<String, String> params, AlertDialog dialog) {
        // A null context sends nothing and shows no dialog.
        if (context == null) {
            return;
        }

        try {
            JSONObject getJsonObject = new JSONObject(params);
            // If this throws, the request is never built, so no callback runs and no dialog is
            // shown.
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
                            LogUtil.logError("收藏歌曲：" + decodeString);
                            // Cached before the state check, so collected always holds the last
                            // decoded reply, whether or not it is published.
                            collected = new Gson().fromJson(decodeString, CurrencyModel.class);
                            if (collected == null || collected.getState() == null) return;

                            // A "failed" reply only shows its message, if any, and leaves
                            // collectData unchanged. Observers see "success" and "authFailed" and
                            // must check getState().
                            switch (collected.getState()) {
                                case "success":
                                    getCollectData().setValue(collected);
                                    break;
                                case "failed":
                                    if (collected.getMessage() != null) {
                                        ToastUtil.showToastCenter(collected.getMessage());
                                    }
                                    break;
                                case "authFailed":
                                    getCollectData().setValue(collected);
                                    break;
                            }
                        }

                        // Shows the dialog when one was given. onAfter and onError both dismiss it, so a
                        // shown dialog is always paired with a dismissal through one of them.
                        @Override
                        public void onBefore(Request r, int id) {
                            if (dialog != null) {
                                dialog.show();
                            }
                        }

                        @Override
                        public void onAfter(int id) {
                            // The guard allows a null dialog here, unlike selectMusic and
                            // loadTemplate with type "0", where onBefore shows it unguarded.
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            // The toast follows the dismissal, and nothing is published to
                            // collectData on this path.
                            ToastUtil.showToastCenter(e.toString());
                        }
                    });
        } catch (Exception e) {
            // Preparation errors are only logged: no toast is shown and the dialog is left
            // untouched.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * 取消收藏
     */
    public void cancelCollectMusic(Context context, String url, Map<String, String> params, AlertDialog dialog) {
        // Follows the same steps as collectMusic but caches into cancelled and publishes to
        // cancelCollectData. A null context sends nothing.
        if (context == null) {
            return;
        }

        try {
            JSONObject getJsonObject = new JSONObject(params);
            // A throw here means the request is never built, so no callback runs and only the log
            // below records it.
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
                            LogUtil.logError("取消收藏歌曲：" + decodeString);
                            // Overwrites cancelled with every decoded reply. A reply with no state
                            // stops at the next check without being published.
                            cancelled = new Gson().fromJson(decodeString, CurrencyModel.class);
                            if (cancelled == null || cancelled.getState() == null) return;

                            // Only "success" and "authFailed" reach observers. Other states are
                            // dropped, and "failed" just toasts its message when one is present.
                            switch (cancelled.getState()) {
                                case "success":
                                    getCancelCollectData().setValue(cancelled);
                                    break;
                                case "failed":
                                    if (cancelled.getMessage() != null) {
                                        ToastUtil.showToastCenter(cancelled.getMessage());
                                    }
                                    break;
                                case "authFailed":
                                    getCancelCollectData().setValue(cancelled);
                                    break;
                            }
                        }

                        @Override
                        public void onBefore(Request r, int id) {
                            // The dialog is optional: it is shown only when given, and onAfter and
                            // onError dismiss it under the same guard.
                            if (dialog != null) {
                                dialog.show();
                            }
                        }

                        @Override
                        public void onAfter(int id) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            ToastUtil.showToastCenter(e.toString());
                        }
                    });
        } catch (Exception e) {
            // Only logged here; the caller gets no toast and no LiveData update.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * 获取模板
     */
    public void loadTemplate(Context context, String url, Map<String, String> params, AlertDialog dialog, RefreshLayout refreshLayout, String type){
        // Nothing is sent without a context. type must be non-null, and dialog must be non-null
        // when type is "0", because onBefore uses both unguarded.
        if (context == null) {
            return;
        }

        try {
            JSONObject getJsonObject = new JSONObject(params);
            // If serialisation or encryption throws, execute is never reached, so no dialog is
            // shown, and the catch below finishes the layout.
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
                            LogUtil.logError("获取模板：" + decodeString);
                            // The parsed template is cached first; one without a state is kept but
                            // never published.
                            template = new Gson().fromJson(decodeString, QueryTemplateModel.class);
                            if (template == null || template.getState() == null) return;

                            // Observers of templateData receive both "success" and "authFailed"
                            // replies and must check getState(); setValue must run on the main
                            // thread.
                            switch (template.getState()) {
                                case "success":
                                    getTemplateData().setValue(template);
                                    break;
                                case "failed":
                                    if (template.getMessage() != null) {
                                        ToastUtil.showToastCenter(template.getMessage());
                                    }
                                    break;
                                case "authFailed":
                                    getTemplateData().setValue(template);
                                    break;
                            }
                        }

                        @Override
                        public void onBefore(Request r, int id) {
                            // The dialog appears only for type "0". Other types show nothing here,
                            // but dismissal in onAfter and onError still runs for any non-null dialog.
                            if (type.equals("0")) {
                                dialog.show();
                            }
                        }

                        @Override
                        public void onAfter(int id) {
                            // Dismisses any non-null dialog, even one that onBefore did not show
                            // because type was not "0".
                            if (dialog != null) {
                                dialog.dismiss();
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
                            // Same resets as onAfter, plus a toast of the exception text. Nothing
                            // is posted through runOnUiThread, so no Activity cast is involved.
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMore();
                            }
                            ToastUtil.showToastCenter(e.toString());
                        }
                    });
        } catch (Exception e) {
            // Preparation errors are logged and shown, and the refresh layout is finished; no
            // dialog changes.
            LogUtil.logError("网络异常信息：" + e.toString());
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
            ToastUtil.showToastCenter(e.toString());
        }
    }
}
