/*
 * Publishes posts through two near-identical encrypted requests, one feeding postResult and one
 * feeding streamResult. The caller passes an already serialized JSON string, which is encrypted,
 * posted with the token header and tagged with the context. The optional loading dialog is shown
 * in onBefore and dismissed again on error, on response and in onAfter. Decrypted replies are
 * parsed into CurrencyModel and routed by their state: success and authFailed reach the LiveData,
 * while failed only toasts its message. The context must be an Activity, because the callbacks
 * cast it to one to dismiss the dialog.
 */
package app.shop;

import android.app.Activity;
import android.content.Context;

import app.config.AppPreferences;
import app.util.LogUtil;
import app.util.ToastUtil;

import androidx.appcompat.app.AlertDialog;

import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 用处:请求发布帖子
 */
public class PostViewModel extends ViewModel {
    /**
     * publishPost writes to this holder directly, so getPostResultLiveData has to be called before
     * a success or authFailed reply arrives.
     */
    public MutableLiveData<CurrencyModel> postResultLiveData;
    public CurrencyModel postResult;
    public MutableLiveData<CurrencyModel> streamResultLiveData;
    /**
     * Cached stream post reply, replayed by getStreamResultLiveData when it first creates its
     * holder.
     */
    public CurrencyModel streamResult;

    /**
     * Lazily creates the holder and replays postResult if a reply was cached earlier; repeated
     * calls return the same holder.
     */
    public MutableLiveData<CurrencyModel> getPostResultLiveData() {
        if (postResultLiveData == null) {
            postResultLiveData = new MutableLiveData<>();
            if (postResult != null) {
                postResultLiveData.setValue(postResult);
            }
        }
        return postResultLiveData;
    }

    public MutableLiveData<CurrencyModel> getStreamResultLiveData() {
        if (streamResultLiveData == null) {
            streamResultLiveData = new MutableLiveData<>();
            if (streamResult != null) {
                streamResultLiveData.setValue(streamResult);
            }
        }
        return streamResultLiveData;
    }

    /**
     * data must already be the serialized request body; it is encrypted as given, with no map
     * conversion.
     */
    public void publishPost(Context context, String url, String data, AlertDialog dialog) {
        try {
            String source = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, data);
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken())
                    .content(source).mediaType(MediaType.parse("application/json; charset=utf-8")).tag(context)
                    .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // 在主线程关闭加载框
                            ((Activity) context).runOnUiThread(() -> {
                                // dialog may be null when the caller wants no loading indicator;
                                // every show and dismiss checks for that.
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            });
                            // The toast shows the exception's toString, which includes its class
                            // name as well as the message.
                            ToastUtil.showToastCenter(e.toString());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            });
                            // The dismiss is requested before decrypting, so the dialog closes
                            // whatever the parse produces.
                            String result = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("发布帖子的返回：" + result);
                            postResult = new Gson().fromJson(result, CurrencyModel.class);
                            // A null model, for example from an empty reply, or a missing state
                            // stops here without notifying anyone, though postResult has already
                            // been replaced.
                            if (postResult == null || postResult.getState() == null) return;
                            // Example: a reply decoding to state "failed" with message "x" toasts
                            // x and leaves postResultLiveData unchanged. "authFailed" is delivered
                            // like "success", so observers must tell the two apart. Any other
                            // state is ignored.
                            switch (postResult.getState()) {
                                case "success":
                                case "authFailed":
                                    postResultLiveData.setValue(postResult);
                                    break;
                                case "failed":
                                    if (postResult.getMessage() != null) {
                                        ToastUtil.showToastCenter(postResult.getMessage());
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onAfter(int id) {
                            // onAfter dismisses as well, so the dialog closes on both the success
                            // path and the error path.
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            // Shown just before the request goes out, so the dialog covers the
                            // whole network round trip.
                            if (dialog != null) {
                                dialog.show();
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * Same flow as publishPost for the stream post url, but it returns at once on a null context,
     * before any dialog is shown or any request is built.
     */
    public void publishStreamPost(Context context, String url, String data, AlertDialog dialog) {
        if (context == null)
            return;
        try {
            String source = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, data);
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken())
                    .content(source).mediaType(MediaType.parse("application/json; charset=utf-8")).tag(context)
                    .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            });
                            ToastUtil.showToastCenter(e.toString());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            });
                            String result = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("发布拍子的帖子：" + result);
                            // The reply is cached in streamResult and routed by state exactly as
                            // in publishPost, targeting streamResultLiveData instead.
                            streamResult = new Gson().fromJson(result, CurrencyModel.class);
                            if (streamResult == null || streamResult.getState() == null) return;
                            switch (streamResult.getState()) {
                                case "success":
                                case "authFailed":
                                    streamResultLiveData.setValue(streamResult);
                                    break;
                                case "failed":
                                    if (streamResult.getMessage() != null) {
                                        ToastUtil.showToastCenter(streamResult.getMessage());
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onAfter(int id) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            if (dialog != null) {
                                dialog.show();
                            }
                        }
                    });
        } catch (Exception e) {
            // Exceptions thrown before the request is dispatched are only logged; onBefore never
            // ran, so the dialog was not shown.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }
}
