package app.shop;

import android.app.Activity;
import android.content.Context;

import app.config.AppPreferences;
import app.util.LogUtil;
import app.util.ToastUtil;

import androidx.appcompat.app.a_2;

import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import o4.b0_2;
import o4.s_2;

import o9.d_2;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

/**
 * 用处:请求发布帖子
 */
public class PostViewModel extends b0_2 {
    public s_2<CurrencyModel> postResultLiveData;
    public CurrencyModel postResult;
    public s_2<CurrencyModel> streamResultLiveData;
    public CurrencyModel streamResult;

    public s_2<CurrencyModel> getPostResultLiveData() {
        if (postResultLiveData == null) {
            postResultLiveData = new s_2<>();
            if (postResult != null) {
                postResultLiveData.setValue(postResult);
            }
        }
        return postResultLiveData;
    }

    public s_2<CurrencyModel> getStreamResultLiveData() {
        if (streamResultLiveData == null) {
            streamResultLiveData = new s_2<>();
            if (streamResult != null) {
                streamResultLiveData.setValue(streamResult);
            }
        }
        return streamResultLiveData;
    }

    /**
     * data is an already-serialized body and is encrypted as given, with no map conversion.
     * context must be an Activity, because dismissals go through runOnUiThread after a cast. Any
     * other Context throws ClassCastException when a response or error arrives. Unlike
     * publishStreamPost, this method does not guard against a null context.
     */
    public void publishPost(Context context, String url, String data, a_2 dialog) {
        try {
            String source = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, data);
            m9.a_2.i().c(url).a("token", new AppPreferences(context).getToken())
                    .e(source).f(MediaType.parse("application/json; charset=utf-8")).b(context)
                    .d().b(new d_2() {
                        @Override
                        public void d(Call call, Exception e, int id) {
                            // 在主线程关闭加载框
                            ((Activity) context).runOnUiThread(() -> {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            });
                            // toString includes the exception class name, so the toast has text
                            // even when the message is null.
                            ToastUtil.showToastCenter(e.toString());
                        }

                        @Override
                        public void e(String response, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            });
                            String result = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("发布帖子的返回：" + result);
                            postResult = new Gson().fromJson(result, CurrencyModel.class);
                            // Only "success" and "authFailed" reach observers, so the screen has
                            // to handle the auth case itself. "failed" shows the server message as
                            // a toast, and only when one is present. Any other state is dropped
                            // with no feedback.
                            switch (postResult.getState()) {
                                case "success":
                                case "authFailed":
                                    // The holder exists only if getPostResultLiveData was called
                                    // before the response arrives.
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
                        public void b(int id) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void c(Request request, int id) {
                            if (dialog != null) {
                                dialog.show();
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    public void publishStreamPost(Context context, String url, String data, a_2 dialog) {
        // Returns silently on a null context before encrypting, so no request is sent and the
        // dialog is never shown.
        if (context == null)
            return;
        try {
            String source = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, data);
            m9.a_2.i().c(url).a("token", new AppPreferences(context).getToken())
                    .e(source).f(MediaType.parse("application/json; charset=utf-8")).b(context)
                    .d().b(new d_2() {
                        @Override
                        public void d(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            });
                            ToastUtil.showToastCenter(e.toString());
                        }

                        @Override
                        public void e(String response, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            });
                            String result = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("发布拍子的帖子：" + result);
                            streamResult = new Gson().fromJson(result, CurrencyModel.class);
                            // Same routing as publishPost: success and authFailed publish, failed
                            // toasts a non-null message, and other states are ignored.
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
                        public void b(int id) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void c(Request request, int id) {
                            if (dialog != null) {
                                dialog.show();
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }
}
