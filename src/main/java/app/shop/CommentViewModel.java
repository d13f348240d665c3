/*
 * Loads a UserAtComments list and reports a post. Each is sent as an encrypted JSON POST, and the
 * decrypted reply is parsed with Gson and pushed to its own LiveData. Replies here are pushed
 * through the getters, so each LiveData is created on demand. Every parsed reply reaches observers
 * with no state filtering, including null and non-success states. Each reply is also cached in a
 * field to seed a later-created LiveData.
 */
package app.shop;

import android.content.Context;

import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.UserAtComments;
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

import app.util.ToastUtil;

import app.config.AppPreferences;

import com.zhy.http.okhttp.OkHttpUtils;

import androidx.appcompat.app.AlertDialog;

public class CommentViewModel extends ViewModel {
    /**
     * Last reply of loadAtComments, also used to seed a LiveData created later.
     */
    private UserAtComments atComments;
    private MutableLiveData<UserAtComments> atCommentsLiveData;
    private CurrencyModel reportResult;
    private MutableLiveData<CurrencyModel> reportLiveData;
    /**
     * Lazily creates the report LiveData and seeds it with any cached report reply. reportPost
     * calls this too, so the LiveData always exists once a reply arrives.
     */
    public MutableLiveData<CurrencyModel> getReportLiveData() {
        if (reportLiveData == null) {
            reportLiveData = new MutableLiveData<>();
            if (reportResult != null) {
                reportLiveData.setValue(reportResult);
            }
        }
        return reportLiveData;
    }

    public MutableLiveData<UserAtComments> getAtCommentsLiveData() {
        if (atCommentsLiveData == null) {
            atCommentsLiveData = new MutableLiveData<>();
            if (atComments != null) {
                atCommentsLiveData.setValue(atComments);
            }
        }
        return atCommentsLiveData;
    }

    /**
     * loadingDialog must be non-null, because onBefore shows it without a check. The dialog is
     * dismissed in onError and again in onAfter. There is no Activity cast here, and no thread hop
     * before touching the dialog.
     */
    public void loadAtComments(Context mContext, String method, Map<String, String> map, AlertDialog loadingDialog) {
        try {
            JSONObject jsonObject = new JSONObject(map);
            String json = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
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
                            loadingDialog.show();
                        }

                        @Override
                        public void onResponse(final String result, int id) {
                            String responseStr = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, result);
                            LogUtil.logError("@我的帖子：" + responseStr);
                            atComments = new Gson().fromJson(responseStr, UserAtComments.class);
                            // The value is published through the getter, so the LiveData is
                            // created if needed. The value always reaches observers, even null
                            // from an empty reply, with no state check.
                            getAtCommentsLiveData().setValue(atComments);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On error the dialog is dismissed and the exception is toasted;
                            // nothing is published and atComments keeps its previous value.
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            ToastUtil.showToastCenter(e.toString());
                        }

                        @Override
                        public void onAfter(int id) {
                            // This is the only dismissal after a successful reply, since
                            // onResponse does not touch the dialog.
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        }
                    });
        } catch (Exception e) {
            // Only errors raised while building or encrypting the request are logged here.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * Sends the encrypted map with no dialog or refresh layout. The outcome is delivered only
     * through getReportLiveData, and network failures only as a toast.
     */
    public void reportPost(Context mContext, String method, Map<String, String> map) {
        try {
            JSONObject jsonObject = new JSONObject(map);
            String json =
                    EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString()
                    .url(method)
                    .addHeader("token", new AppPreferences(mContext).getToken())
                    .content(json)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(mContext)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(final String result, int id) {
                            String responseStr = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, result);
                            LogUtil.logError("举报帖子：" + responseStr);
                            reportResult = new Gson().fromJson(responseStr, CurrencyModel.class);
                            // As in loadAtComments, the getter makes sure the value is delivered
                            // and no state filtering happens. Observers must read the state to
                            // tell success from failure.
                            getReportLiveData().setValue(reportResult);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtil.showToastCenter(e.toString());
                        }
                    });
        } catch (Exception e) {
            // Only errors raised before the request is sent end up in this log; observers receive
            // nothing in that case.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }
}
