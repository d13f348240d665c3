/*
 * Loads the comments on the user's own posts and hands the parsed result to observers.
 * queryMyComments turns the parameter map into JSON and encrypts it. It then posts it with the
 * stored token, decrypts the reply, parses it with Gson into commentsModel and pushes it into
 * commentsLiveData. getCommentsLiveData creates that LiveData lazily. It has to be called before a
 * reply arrives, because onResponse publishes through the field directly.
 */
package app.shop;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.zhy.http.okhttp.callback.StringCallback;
import app.config.AppPreferences;
import com.zhy.http.okhttp.OkHttpUtils;
import app.util.LogUtil;
import app.util.ToastUtil;

import taldedor.qiui.com.bean.network.GetMyPostTopicCommentsBean;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import java.util.Map;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;

public class MyCommentsViewModel extends ViewModel {

    public GetMyPostTopicCommentsBean commentsModel;
    public MutableLiveData<GetMyPostTopicCommentsBean> commentsLiveData;

    /**
     * Creates the LiveData on the first call only. If a reply was already parsed into
     * commentsModel, it seeds the new LiveData with that value so a late observer still receives
     * it.
     */
    public MutableLiveData<GetMyPostTopicCommentsBean> getCommentsLiveData() {
        if (this.commentsLiveData == null) {
            this.commentsLiveData = new MutableLiveData<>();
            if (this.commentsModel != null)
                this.commentsLiveData.setValue(this.commentsModel);
        }
        return this.commentsLiveData;
    }

    /**
     * 查询我帖子的评论
     */
    public void queryMyComments(Context context, String url, Map<String, String> params, final AlertDialog progressDialog) {
        try {
            // Each map entry becomes a string field of one JSON object, and that whole object is
            // encrypted as a single string to form the request body.
            JSONObject paramJson = new JSONObject(params);
            final String encryptData = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, paramJson.toString());
            // The request is tagged with the context so that every request made for one screen can
            // be cancelled together by that tag.
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken())
                    .content(encryptData).mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context).build().execute(new StringCallback() {
                @Override
                public void onBefore(Request request, int id) {
                    if (progressDialog != null) progressDialog.show();
                }

                @Override
                public void onResponse(String response, int id) {
                    // The reply is decrypted with the same API_SECRET_STR type used for the
                    // request before Gson reads it.
                    String value = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                    LogUtil.logError("评论：" + value);
                    commentsModel = new Gson().fromJson(value, GetMyPostTopicCommentsBean.class);
                    commentsLiveData.setValue(commentsModel);
                }

                @Override
                public void onAfter(int id) {
                    if (progressDialog != null) progressDialog.dismiss();
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    if (progressDialog != null) progressDialog.dismiss();
                    ToastUtil.showToastCenter(e.toString());
                }
            });
        } catch (Exception e) {
            // Only failures while building or starting the request land here; network errors
            // arrive in onError instead.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }
}
