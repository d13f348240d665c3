/*
 * Fetches a user's photo album details and deletes photos over HTTP, then exposes each decoded
 * server reply through LiveData that is created lazily. Request bodies are built from a string
 * map, serialized to JSON and encrypted. Replies are decrypted and parsed with Gson into model
 * objects. Each reply is cached in a field before it is published, so a LiveData first obtained
 * later from its getter starts with the last cached result. Replies whose state is "success" or
 * "authFailed" are published, and "failed" shows the server message as a toast.
 */
package app.shop;

import android.app.Activity;
import android.content.Context;

import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.QueryUserPhotoDetailsModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import java.util.Map;

import app.util.LogUtil;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.util.ToastUtil;

import app.config.AppPreferences;

import com.zhy.http.okhttp.OkHttpUtils;

import androidx.appcompat.app.AlertDialog;

public class AlbumPhotoViewModel extends ViewModel {
    /**
     * Last parsed album reply, kept even when no LiveData exists yet so that getPhotoLiveData can
     * seed a new LiveData with it.
     */
    private QueryUserPhotoDetailsModel photoDetail;
    private MutableLiveData<QueryUserPhotoDetailsModel> photoLiveData;
    private CurrencyModel currency;
    private MutableLiveData<CurrencyModel> currencyLiveData;
    /**
     * Last parsed reply from deletePhoto, cached the same way as photoDetail.
     */
    private CurrencyModel deleteResult;
    private MutableLiveData<CurrencyModel> deleteLiveData;
    /**
     * Creates the LiveData on the first call and seeds it with any album reply already cached;
     * later calls return the same instance. Callers should get it before requestPhotoDetail
     * replies, because onResponse only posts to an existing LiveData and otherwise only updates
     * the cached field.
     */
    public MutableLiveData<QueryUserPhotoDetailsModel> getPhotoLiveData() {
        if (photoLiveData == null) {
            photoLiveData = new MutableLiveData<>();
            if (photoDetail != null) {
                photoLiveData.setValue(photoDetail);
            }
        }
        return photoLiveData;
    }

    /**
     * Uses the same lazy creation and seeding as getPhotoLiveData, for the currency field.
     */
    public MutableLiveData<CurrencyModel> getCurrencyLiveData() {
        if (currencyLiveData == null) {
            currencyLiveData = new MutableLiveData<>();
            if (currency != null) {
                currencyLiveData.setValue(currency);
            }
        }
        return currencyLiveData;
    }

    /**
     * Lazily creates the delete-result LiveData and seeds it with a cached deleteResult, so an
     * observer attached after deletePhoto has finished still sees the outcome.
     */
    public MutableLiveData<CurrencyModel> getDeleteLiveData() {
        if (deleteLiveData == null) {
            deleteLiveData = new MutableLiveData<>();
            if (deleteResult != null) {
                deleteLiveData.setValue(deleteResult);
            }
        }
        return deleteLiveData;
    }

    /**
     * Posts the encrypted map to the given URL and publishes the album reply. isRefreshing must be
     * non-null. When it is "0", loadingDialog must be non-null too, because onBefore shows it
     * without a check. mContext must be an Activity, because the response and error callbacks cast
     * it to run UI work. Example: with isRefreshing "1" the dialog is never shown, yet it is still
     * dismissed and refreshLayout is still finished on completion.
     */
    public void requestPhotoDetail(Context mContext, String method, Map<String, String> map,
                                   AlertDialog loadingDialog, RefreshLayout refreshLayout, String isRefreshing) {
        try {
            // The map becomes a flat JSON object, e.g. a map holding a=1 serializes to {"a":"1"},
            // and that text is encrypted with the API secret before sending.
            JSONObject jsonObject = new JSONObject(map);
            String json = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            // The stored login token is sent as a header. The request is tagged with the context
            // so it can be matched by that tag.
            OkHttpUtils.postString()
                    .url(method)
                    .addHeader("token", new AppPreferences(mContext).getToken())
                    .content(json)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(mContext)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onBefore(Request request, int id) {
                            // the loading dialog is only shown when the flag is "0"
                            if (isRefreshing.equals("0")) {
                                loadingDialog.show();
                            }
                        }

                        @Override
                        public void onResponse(final String result, int id) {
                            ((Activity) mContext).runOnUiThread(() -> {
                                // Runs on the Activity's UI thread. The null checks let callers
                                // pass no dialog or no refresh layout, and both finish calls are
                                // made so either refresh or load-more state is ended.
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                if (refreshLayout != null) {
                                    refreshLayout.finishRefresh();
                                }
                                if (refreshLayout != null) {
                                    refreshLayout.finishLoadMore();
                                }
                            });
                            // Decryption runs after the UI cleanup has been queued, so the
                            // indicators stop even if parsing later throws.
                            String responseStr = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, result);
                            LogUtil.logError("相册：" + responseStr);
                            // The field is overwritten before the state check, so a null parse
                            // result also clears the cached value that getPhotoLiveData would seed
                            // from.
                            photoDetail = new Gson().fromJson(responseStr, QueryUserPhotoDetailsModel.class);
                            if (photoDetail == null || photoDetail.getState() == null) return;
                            // authFailed is published like success, so observers receive both and
                            // must check the state themselves. failed only toasts the server
                            // message, and any other state is ignored.
                            switch (photoDetail.getState()) {
                                case "success":
                                case "authFailed":
                                    // Posting is skipped when no LiveData has been created yet;
                                    // the reply stays in photoDetail for the getter to seed.
                                    if (photoLiveData != null) {
                                        photoLiveData.setValue(photoDetail);
                                    }
                                    break;
                                case "failed":
                                    if (photoDetail.getMessage() != null) {
                                        ToastUtil.showToastCenter(photoDetail.getMessage());
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) mContext).runOnUiThread(() -> {
                                // On a network or HTTP failure the same cleanup runs and the
                                // exception text is toasted. Nothing is published, and the cached
                                // photoDetail keeps its previous value.
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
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

                        @Override
                        public void onAfter(int id) {
                            // onAfter runs after the response or error callback, so this cleanup
                            // happens a second time, here without the runOnUiThread hop.
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMore();
                            }
                        }
                    });
        } catch (Exception e) {
            // Failures while building or encrypting the request are only logged. No callback runs,
            // so the dialog is never shown and no LiveData changes.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * Sends a GET with no body to the given URL and publishes the decrypted reply on
     * deleteLiveData. It shows no dialog and does no Activity cast, since it does no UI cleanup.
     */
    public void deletePhoto(Context mContext, String method) {
        try {
            OkHttpUtils.get()
                    .url(method)
                    .addHeader("token", new AppPreferences(mContext).getToken())
                    .tag(mContext)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(final String result, int id) {
                            String responseStr = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, result);
                            LogUtil.logError("删除相册：" + responseStr);
                            // State handling matches requestPhotoDetail: success and authFailed
                            // publish, but only if getDeleteLiveData was called, and failed toasts
                            // the message.
                            deleteResult = new Gson().fromJson(responseStr, CurrencyModel.class);
                            if (deleteResult == null || deleteResult.getState() == null) return;
                            switch (deleteResult.getState()) {
                                case "success":
                                case "authFailed":
                                    if (deleteLiveData != null) {
                                        deleteLiveData.setValue(deleteResult);
                                    }
                                    break;
                                case "failed":
                                    if (deleteResult.getMessage() != null) {
                                        ToastUtil.showToastCenter(deleteResult.getMessage());
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Toasts e.getMessage(), not the full toString() used by the album
                            // request's error path.
                            ToastUtil.showToastCenter(e.getMessage());
                        }
                    });
        } catch (Exception e) {
            // Only errors raised while building the request reach this log; callback errors are
            // handled in onError.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

}
