/*
 * Sends encrypted JSON POST requests for the music screens and exposes the decoded replies as
 * LiveData. Each request method turns the caller's map into JSON, encrypts it with the API secret,
 * and posts it with the stored login token. It then decrypts the reply and parses it with Gson
 * into one public model field. Replies whose state is "success" or "authFailed" go into the
 * matching LiveData through its getOrCreate getter, "failed" only shows the server message, and
 * any other state is ignored. The getters create each LiveData on first use and seed it with the
 * last stored model, so a screen may subscribe before or after a reply arrives; dialogs and
 * RefreshLayout instances belong to the caller and are only shown, dismissed or finished here.
 */
package app.music;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.config.AppPreferences;
import app.util.LogUtil;
import app.util.ToastUtil;

import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.strikepad.QueryAllMusicModel;
import taldedor.qiui.com.bean.network.strikepad.QueryTemplateModel;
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

public class MusicViewModel2 extends ViewModel {
    //全部音乐
    public QueryAllMusicModel allMusic;
    /**
     * Holds the last reply parsed by selectMusic, whatever its state; the LiveData below stays
     * null until getOrCreateAllMusicLiveData first runs, so readers should go through that getter
     * rather than this public field.
     */
    public MutableLiveData<QueryAllMusicModel> allMusicLiveData;

    //收藏
    public CurrencyModel favorite;
    /**
     * Last reply of addFavorite, kept so a LiveData created later can start with it.
     */
    public MutableLiveData<CurrencyModel> favoriteLiveData;

    //取消收藏
    public CurrencyModel cancelFavorite;
    /**
     * Last reply of removeFavorite, fed to observers only through
     * getOrCreateCancelFavoriteLiveData.
     */
    public MutableLiveData<CurrencyModel> cancelFavoriteLiveData;

    //模板
    public QueryTemplateModel template;
    /**
     * Written by getTemplate; its LiveData is created lazily like the others.
     */
    public MutableLiveData<QueryTemplateModel> templateLiveData;

    /**
     * 添加收藏
     */
    public void addFavorite(Context context, String url, Map<String, String> map, AlertDialog loadingDialog) {
        // A null context ends the call silently: no request, no dialog and no LiveData update.
        if (context == null) {
            return;
        }
        // The catch covers only what throws while the body is built and the request is handed to
        // OkHttpUtils; the callbacks below run later, when the reply arrives.
        try {
            // The map becomes a flat JSON object of string values; for example a map with id
            // mapped to 7 becomes {"id":"7"} before encryption.
            JSONObject jsonObject = new JSONObject(map);
            // The request body is this encrypted text, not plain JSON; onResponse decrypts the
            // reply with the same API_SECRET_STR type.
            String logs = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            // The token is read from AppPreferences on every call, so a token saved after login
            // applies to the next request; tagging with the context lets OkHttpUtils cancel that
            // screen's requests by tag.
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken()).content(logs).mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context).build().execute(new StringCallback() {
                @Override
                public void onAfter(int progress) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void onBefore(Request request, int id) {
                    // A null dialog lets callers fire the request without any loading UI.
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    // Shows the exception's toString, which is its class name followed by its
                    // message.
                    ToastUtil.showToastCenter(e.toString());
                }

                @Override
                public void onResponse(String response, int id) {
                    // The reply body is encrypted like the request and must be decrypted before
                    // Gson can read it.
                    response = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                    LogUtil.logError("收藏歌曲：" + response);
                    // The field is replaced before the state is checked, so a failed or
                    // unrecognized reply also becomes the stored favorite that a newly created
                    // LiveData would be seeded with.
                    favorite = new Gson().fromJson(response, CurrencyModel.class);
                    // Gson returns null for an empty body; that case and a reply without a state
                    // end here with no toast and no LiveData update.
                    if (favorite == null || favorite.getState() == null) return;
                    // favoriteLiveData is reached through getOrCreateFavoriteLiveData.
                    // Observers get both "success" and "authFailed", so they must check getState()
                    // themselves. "failed" only toasts, and any other state is dropped.
                    switch (favorite.getState()) {
                        case "success":
                            //请求成功
                            getOrCreateFavoriteLiveData().setValue(favorite);
                            break;

                        case "authFailed":
                            //鉴权失败
                            getOrCreateFavoriteLiveData().setValue(favorite);
                            break;

                        case "failed":
                            // A failed reply with no message gives no feedback at all.
                            if (favorite.getMessage() != null) {
                                ToastUtil.showToastCenter(favorite.getMessage());
                            }
                            break;
                    }
                }
            });
        } catch (Exception e) {
            // Only logged here; no toast is shown for this case.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * 取消收藏
     */
    public void removeFavorite(Context context, String url, Map<String, String> map, AlertDialog loadingDialog) {
        // Same request pipeline as addFavorite, but the decoded reply lands in cancelFavorite and
        // its LiveData.
        if (context == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(map);
            // Logs the plain JSON under the tag "123" before it is encrypted.
            LogUtil.logErrorWithTag("123", jsonObject.toString());
            String logs = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            // Header, content type and tag match addFavorite, so both calls can be cancelled
            // together through the same context tag.
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken()).content(logs).mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context).build().execute(new StringCallback() {
                @Override
                public void onAfter(int progress) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void onBefore(Request request, int id) {
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    // Network or HTTP errors toast the exception text; the server's own failure
                    // message arrives only through onResponse.
                    ToastUtil.showToastCenter(e.toString());
                }

                @Override
                public void onResponse(String response, int id) {
                    response = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                    LogUtil.logError("取消收藏歌曲：" + response);
                    // Overwritten by every parsed reply, including failed ones, before the state
                    // switch runs.
                    cancelFavorite = new Gson().fromJson(response, CurrencyModel.class);
                    if (cancelFavorite == null || cancelFavorite.getState() == null) return;
                    // cancelFavoriteLiveData is created on demand. Only "success" and
                    // "authFailed" reach observers.
                    switch (cancelFavorite.getState()) {
                        case "success":
                            //请求成功
                            getOrCreateCancelFavoriteLiveData().setValue(cancelFavorite);
                            break;

                        case "authFailed":
                            //鉴权失败
                            getOrCreateCancelFavoriteLiveData().setValue(cancelFavorite);
                            break;

                        case "failed":
                            if (cancelFavorite.getMessage() != null) {
                                // Only the "failed" state shows the server message; observers of
                                // cancelFavoriteLiveData never receive it.
                                ToastUtil.showToastCenter(cancelFavorite.getMessage());
                            }
                            break;
                    }
                }
            });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * 获取全部音乐
     */
    public MutableLiveData<QueryAllMusicModel> getOrCreateAllMusicLiveData() {
        //首次创建对象
        if (allMusicLiveData == null) {
            // Created only once; later calls return the same instance, so existing observers stay
            // attached.
            allMusicLiveData = new MutableLiveData<>();
            if (allMusic != null) {
                // Seeds the new LiveData with a reply that arrived before anyone asked for it, so
                // a late observer still receives it; setValue here, as in the callbacks, needs the
                // main thread.
                allMusicLiveData.setValue(allMusic);
            }
        }
        return allMusicLiveData;
    }

    /**
     * 获取添加收藏
     */
    public MutableLiveData<CurrencyModel> getOrCreateFavoriteLiveData() {
        //首次创建对象
        if (favoriteLiveData == null) {
            // If addFavorite's reply came before this first call, the new LiveData starts with it.
            favoriteLiveData = new MutableLiveData<>();
            if (favorite != null) {
                favoriteLiveData.setValue(favorite);
            }
        }
        return favoriteLiveData;
    }

    /**
     * 获取取消收藏
     */
    public MutableLiveData<CurrencyModel> getOrCreateCancelFavoriteLiveData() {
        //首次创建对象
        if (cancelFavoriteLiveData == null) {
            // Same lazy creation and seeding as the getters above, for removeFavorite's reply.
            cancelFavoriteLiveData = new MutableLiveData<>();
            if (cancelFavorite != null) {
                cancelFavoriteLiveData.setValue(cancelFavorite);
            }
        }
        return cancelFavoriteLiveData;
    }

    /**
     * 获取选中模板
     */
    public MutableLiveData<QueryTemplateModel> getOrCreateTemplateLiveData() {
        //首次创建对象
        if (templateLiveData == null) {
            // Seeded with the last template reply, which may come from a failed request because
            // the field is written before its state is checked.
            templateLiveData = new MutableLiveData<>();
            if (template != null) {
                templateLiveData.setValue(template);
            }
        }
        return templateLiveData;
    }

    /**
     * 选择音乐
     */
    public void selectMusic(Context context, String url, Map<String, String> map, AlertDialog loadingDialog, RefreshLayout smartRefresh, String loadType) {
        // Like addFavorite, but it also drives a RefreshLayout: loadType "0" marks the first load
        // and shows the dialog, while other values rely on the layout's own refresh or load-more
        // indicator.
        if (context == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(map);
            String logs = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken()).content(logs).mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context).build().execute(new StringCallback() {
                @Override
                public void onAfter(int progress) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    // Both finishRefresh and finishLoadMore are called whatever loadType was, so
                    // the layout is released whether the request came from pull-to-refresh or from
                    // load-more.
                    if (smartRefresh != null) {
                        smartRefresh.finishRefresh();
                    }
                    if (smartRefresh != null) {
                        smartRefresh.finishLoadMore();
                    }
                }

                @Override
                public void onBefore(Request request, int id) {
                    // loadType must not be null, and when it is "0" the dialog is shown without a
                    // null check, so a caller passing "0" must also pass a dialog.
                    if (loadType.equals("0")) {
                        //第一次加载时显示加载对话框
                        loadingDialog.show();
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // Clears the same UI as onAfter, so nothing keeps spinning after a failed
                    // request.
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }

                    if (smartRefresh != null) {
                        smartRefresh.finishRefresh();
                    }

                    if (smartRefresh != null) {
                        smartRefresh.finishLoadMore();
                    }

                    ToastUtil.showToastCenter(e.toString());
                }

                @Override
                public void onResponse(String response, int id) {
                    response = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                    LogUtil.logError("选择音乐：" + response);
                    // The reply overwrites allMusic and goes to allMusicLiveData through
                    // getOrCreateAllMusicLiveData.
                    allMusic = new Gson().fromJson(response, QueryAllMusicModel.class);
                    // An empty body or a missing state stops here, so observers keep the previous
                    // list.
                    if (allMusic == null || allMusic.getState() == null) return;
                    switch (allMusic.getState()) {
                        case "success":
                            //请求成功
                            getOrCreateAllMusicLiveData().setValue(allMusic);
                            break;

                        case "authFailed":
                            //鉴权失败
                            getOrCreateAllMusicLiveData().setValue(allMusic);
                            break;

                        case "failed":
                            // The failure message is only toasted; allMusicLiveData keeps its
                            // earlier list.
                            if (allMusic.getMessage() != null) {
                                ToastUtil.showToastCenter(allMusic.getMessage());
                            }
                            break;
                    }
                }
            });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
            // Unlike the favorite calls, a failure before the request starts also finishes the
            // refresh and shows a toast, so the pull-to-refresh indicator does not stay open.
            if (smartRefresh != null) {
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
            }
            ToastUtil.showToastCenter(e.toString());
        }
    }

    /**
     * 选中某一模板
     */
    public void getTemplate(Context context, String url, Map<String, String> map, AlertDialog loadingDialog, RefreshLayout smartRefresh, String loadType) {
        // Same flow as selectMusic, including the loadType and RefreshLayout handling, but the
        // reply is parsed as a QueryTemplateModel and published through templateLiveData.
        if (context == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(map);
            String logs = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken()).content(logs).mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context).build().execute(new StringCallback() {
                @Override
                public void onAfter(int progress) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }

                    if (smartRefresh != null) {
                        smartRefresh.finishRefresh();
                    }

                    if (smartRefresh != null) {
                        smartRefresh.finishLoadMore();
                    }
                }

                @Override
                public void onBefore(Request request, int id) {
                    // Same precondition as selectMusic: loadType must be non-null, and "0" needs a
                    // non-null dialog.
                    if (loadType.equals("0")) {
                        //第一次加载时显示加载对话框
                        loadingDialog.show();
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }

                    if (smartRefresh != null) {
                        smartRefresh.finishRefresh();
                    }

                    if (smartRefresh != null) {
                        smartRefresh.finishLoadMore();
                    }

                    // The error text comes from the exception, not from any server reply.
                    ToastUtil.showToastCenter(e.toString());
                }

                @Override
                public void onResponse(String response, int id) {
                    response = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                    LogUtil.logError("获取模板：" + response);
                    // Replaces the stored template with each parsed reply, whatever its state.
                    template = new Gson().fromJson(response, QueryTemplateModel.class);
                    if (template == null || template.getState() == null) return;
                    // templateLiveData is created on demand. "failed" only toasts and
                    // leaves the LiveData unchanged.
                    switch (template.getState()) {
                        case "success":
                            //请求成功
                            getOrCreateTemplateLiveData().setValue(template);
                            break;

                        case "authFailed":
                            //鉴权失败
                            getOrCreateTemplateLiveData().setValue(template);
                            break;

                        case "failed":
                            if (template.getMessage() != null) {
                                ToastUtil.showToastCenter(template.getMessage());
                            }
                            break;
                    }
                }
            });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
            // Releases the refresh layout and shows a toast when building or sending the request
            // throws, as selectMusic does.
            if (smartRefresh != null) {
                smartRefresh.finishRefresh();
                smartRefresh.finishLoadMore();
            }
            ToastUtil.showToastCenter(e.toString());
        }
    }

}
