/*
 * Sends encrypted POST requests for post interactions and publishes the decrypted, Gson-parsed
 * replies to observers through LiveData. Each request turns the parameter map into JSON, encrypts
 * it with the API secret, adds the stored token as a header, and tags the call with the Context.
 * Each response is decrypted with the same secret, stored in a public field, then pushed into the
 * matching LiveData. The matching getter must run before a response arrives, because the callbacks
 * write to the LiveData fields without creating them.
 */
package app.shop;

import android.content.Context;

import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.GetLikeMePostTopicsBean;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import java.util.Map;

import app.util.LogUtil;

import app.util.ToastUtil;

import androidx.appcompat.app.AlertDialog;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;

import app.config.AppPreferences;

import com.zhy.http.okhttp.OkHttpUtils;

public class PostInteractionViewModel extends ViewModel {

    /**
     * Last parsed result, kept so that a LiveData created later can start with it.
     */
    public GetLikeMePostTopicsBean likeMePostTopics;
    public MutableLiveData<GetLikeMePostTopicsBean> likeMePostTopicsLiveData;
    public CurrencyModel currency;
    public MutableLiveData<CurrencyModel> currencyLiveData;

    /**
     * Creates the LiveData on the first call and seeds it with any cached result, so an observer
     * attached after a response still sees it; later calls return the same instance.
     */
    public MutableLiveData<CurrencyModel> getCurrencyLiveData() {
        if (this.currencyLiveData == null) {
            currencyLiveData = new MutableLiveData<>();
            if(this.currency != null){
                this.currencyLiveData.setValue(this.currency);
            }
        }

        return currencyLiveData;
    }

    /**
     * 举报帖子
     */
    public void reportPost(Context context, String url, Map<String, String> data){
        try {
            // Each map entry becomes a string field of a flat JSON object, so a one-entry map of
            // id to 5 gives {"id":"5"}.
            JSONObject jsonObj = new JSONObject(data);
            LogUtil.logError("data:" + jsonObj.toString());
            // The encrypted JSON text is the entire request body, sent with a JSON media type.
            String decryData = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObj.toString());
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(decryData)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onResponse(String response, int id) {
                       String decryData = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,response) ;
                            LogUtil.logError("举报帖子："+decryData);
                            // This runs in the callback, outside the enclosing try, so that try
                            // does not catch decrypt or parse errors here. setValue delivers the
                            // result to current observers of currencyLiveData.
                            currency = new Gson().fromJson(decryData, CurrencyModel.class);
                            currencyLiveData.setValue(currency);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtil.showToastCenter(e.toString());
                        }
                    });
        }catch (Exception e){
            // This catch covers only JSON building, encryption and request setup, not the
            // asynchronous callbacks.
            LogUtil.logError("网络异常信息："+e.toString());
        }


    }

    /**
     * 点赞我的帖子，请求期间显示对话框
     */
    public void postEncryptedWithDialog(Context context, String url, Map<String, String> data, AlertDialog dialog) {
        // Follows the same request path as reportPost. The dialog is shown in onBefore and
        // dismissed when the call ends; a null dialog skips both steps.
        try {
            JSONObject jsonObj = new JSONObject(data);
            String decryData = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObj.toString());
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(decryData)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if (dialog != null) dialog.dismiss();
                            ToastUtil.showToastCenter(e.toString());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            String decryData = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,response) ;
                            LogUtil.logError("点赞我的帖子："+decryData);
                            // Replaces the cached topics and publishes them.
                            // getLikeMePostTopicsLiveData must already have created the LiveData.
                            likeMePostTopics = new Gson().fromJson(decryData,GetLikeMePostTopicsBean.class);
                            likeMePostTopicsLiveData.setValue(likeMePostTopics);
                        }

                        @Override
                        public void onAfter(int id) {
                            // onAfter runs when the call finishes, so the dialog closes on success
                            // as well as on error.
                            if (dialog != null) dialog.dismiss();
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            if (dialog != null) dialog.show();
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息："+e.toString());
        }
    }


    /**
     * Created once on demand and seeded with the cached topics if a response was already parsed.
     */
    public MutableLiveData<GetLikeMePostTopicsBean> getLikeMePostTopicsLiveData() {
        if (this.likeMePostTopicsLiveData == null) {
            likeMePostTopicsLiveData = new MutableLiveData<>();
            if(this.likeMePostTopics != null){
                this.likeMePostTopicsLiveData.setValue(this.likeMePostTopics);
            }

        }

        return likeMePostTopicsLiveData;
    }
}
