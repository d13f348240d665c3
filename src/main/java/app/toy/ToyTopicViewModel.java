/*
 * Backs a toy-topic screen with one Android ViewModel that runs its network calls: a topic, its
 * gift rank, deleting and saving comments, likes, votes, reports, host applications and an audio
 * download. Most calls turn a caller's map into JSON, encrypt it with EncryptUtil, and post it
 * through OkHttpUtils with the stored token header to an address the caller passes. The reply is
 * decrypted, parsed with Gson into a result field, and then routed by its state. "success" and
 * "authFailed" go to that field's LiveData, and "failed" only shows a toast. Each LiveData is
 * created lazily by its getter and seeded from the field, so a reply that arrives before anyone
 * observes is still handed over when the getter first runs.
 */
package app.toy;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.ToyTopicDetailModel;
import taldedor.qiui.com.bean.network.vip.GiftRankModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import java.io.File;
import java.util.Map;

import app.util.LogUtil;
import app.util.ToastUtil;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zhy.http.okhttp.callback.FileCallBack;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;

import app.config.AppPreferences;

import androidx.appcompat.app.AlertDialog;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * Request callbacks and lazy getters share the public fields. A callback always writes the newest
 * parsed model into its field, but pushes it to the paired LiveData only if that LiveData already
 * exists. fetchTopic, fetchGiftRank, applyToBecomeHost, voteTopic and saveTopicComment cast their
 * Context to Activity for runOnUiThread, so they need an Activity. deleteComment, toggleLike and
 * reportTopic use the Context only for the token and the request tag.
 */
public class ToyTopicViewModel extends ViewModel {

    /**
     * Holds the last parsed topic reply even while topicLiveData is still null, so topicLiveData()
     * can seed the LiveData it creates later. Each result field below pairs with a LiveData field
     * in the same way.
     */
    public ToyTopicDetailModel topic;
    public MutableLiveData<ToyTopicDetailModel> topicLiveData;

    /**
     * Written by saveTopicComment before the reply's state is checked, so it can hold a "failed"
     * reply that was never posted to the LiveData.
     */
    public MutableLiveData<CurrencyModel> saveCommentLiveData;
    public CurrencyModel saveCommentResult;

    /**
     * voteResult is filled by voteTopic, becomeHostResult by applyToBecomeHost and likeResult by
     * toggleLike, all as CurrencyModel.
     */
    public MutableLiveData<CurrencyModel> voteResultLiveData;
    public CurrencyModel voteResult;

    public MutableLiveData<CurrencyModel> becomeHostLiveData;
    public CurrencyModel becomeHostResult;

    public MutableLiveData<CurrencyModel> likeResultLiveData;
    public CurrencyModel likeResult;

    /**
     * fetchGiftRank parses its reply into its own GiftRankModel type rather than CurrencyModel,
     * but reads it through the same getState and getMessage pair.
     */
    public GiftRankModel giftRank;
    public MutableLiveData<GiftRankModel> giftRankLiveData;

    /**
     * Only downloadToyPostAudio posts to this LiveData. It carries the saved File, which has no
     * state, so no success or failed split applies.
     */
    public MutableLiveData<File> downloadedFileLiveData;
    public File downloadedFile;

    /**
     * Set by deleteComment, the only call here sent as an HTTP DELETE.
     */
    public MutableLiveData<CurrencyModel> deleteCommentLiveData;
    public CurrencyModel deleteCommentResult;

    public MutableLiveData<CurrencyModel> reportResultLiveData;
    public CurrencyModel reportResult;

    /**
     * Sends an HTTP DELETE with no body to the address passed as comment_id, so the caller
     * supplies the full request URL. The token is read from AppPreferences on each call, so a
     * token changed in preferences is used at once.
     */
    public void deleteComment(Context context, String comment_id) {
        try {
            LogUtil.logDebug("删除评论："+comment_id);

            // tag(context) marks the request with the caller's Context, a tag that requests can
            // later be looked up or cancelled by in OkHttpUtils.
            OkHttpUtils.delete()
                    .url(comment_id)
                    .addHeader("token",new AppPreferences(context).getToken())
                    .tag(context)
                    .build()
                    .execute(
                            new StringCallback() {
                                @Override
                                public void onResponse(String body, int id) {

                                    try {

                                        // Decrypts with the same API_SECRET_STR type the other
                                        // calls use. A null result ends the callback quietly,
                                        // leaving deleteCommentResult and its LiveData unchanged
                                        // and showing nothing.
                                        String decrypted = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,body);
                                        if (decrypted == null){
                                            return;
                                        }
                                        LogUtil.logDebug("删除评论："+decrypted);

                                        Gson gson = new Gson();
                                        // Overwrites the previous result before its state is
                                        // known, so the field reflects the newest reply that
                                        // parsed, failed ones included.
                                        deleteCommentResult = gson.fromJson(decrypted, CurrencyModel.class);

                                        // Both "success" and "authFailed" reach observers, so an
                                        // observer must read getState to tell them apart. A state
                                        // outside the three cases has no effect. A null state, or
                                        // a reply that parses to null, throws here and is only
                                        // logged by the catch below.
                                        switch (deleteCommentResult.getState()) {
                                            case "success":
                                            case "authFailed":
                                                if (deleteCommentLiveData != null){
                                                    deleteCommentLiveData.setValue(deleteCommentResult);
                                                }
                                                break;
                                            // A "failed" reply never reaches the LiveData. For
                                            // example, {"state":"failed","message":"m"} shows m in
                                            // a centred toast, and with no message nothing is
                                            // shown at all.
                                            case "failed":
                                                if (deleteCommentResult.getMessage() != null) {
                                                    ToastUtil.showToastCenter(deleteCommentResult.getMessage());
                                                }
                                                break;
                                        }
                                    } catch (Exception e) {
                                        LogUtil.logDebug("删除设备帖子评论 错误："+e.toString());
                                    }
                                }

                                // A transport or HTTP error toasts the exception message and
                                // leaves deleteCommentResult and its LiveData as they were.
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    ToastUtil.showToastCenter(e.getMessage());
                                }
                            }
                    );
        } catch (Exception e) {
            // Catches only what is thrown while the request is built and queued, such as reading
            // the token. Failures after that come through onError or the catch inside onResponse.
            LogUtil.logDebug("网络异常信息：" + e.toString());
        }
    }

    /**
     * Downloads into the app-specific external Music directory under the given file name, with no
     * token header. downloadedFileLiveData() must have been called before this, because
     * onResponse writes straight to the LiveData field, unlike the other calls, which check it
     * for null first.
     */
    public void downloadToyPostAudio(String url, String filename, Context context) {
        // Unlike the other calls, this request is not tagged with the Context and is not wrapped
        // in a try. An exception while building it reaches the caller. getExternalFilesDir returns
        // null when shared storage is unavailable, and the chained getAbsolutePath then throws
        // before any request goes out.
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(
                        new FileCallBack(
                                context.getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath(),
                                filename
                        ) {
                            // file is the one FileCallBack wrote into the Music directory under
                            // the caller's filename.
                            @Override
                            public void onResponse(File file, int id) {
                                downloadedFileLiveData.setValue(file);
                                LogUtil.logDebug("玩具帖子下载.mp3文件成功:" + file.getAbsolutePath());
                            }

                            // The code treats progress as a fraction and the int cast truncates,
                            // so 0.374 logs as 37 and 0.999 as 99.
                            @Override
                            public void inProgress(float progress, long total, int id) {
                                LogUtil.logDebug("玩具帖子下载.mp3文件中:" + (int)(100 * progress));
                            }

                            // A failed download is only logged: no toast is shown and the LiveData
                            // receives nothing.
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                LogUtil.logDebug("玩具帖子下载.mp3文件报错:" + e.getMessage());
                            }
                        }
                );
    }

    //==============================================================================================
    /*获取LiveData*/
    public MutableLiveData<CurrencyModel> deleteCommentLiveData() {

        // Creates the LiveData on the first call only and seeds it with deleteCommentResult, so a
        // reply that came before any observer is still delivered. Later calls return the same
        // instance. The seed is the field as last parsed, so it can be a "failed" reply that the
        // callback itself kept off the LiveData.
        if (deleteCommentLiveData == null) {
            deleteCommentLiveData = new MutableLiveData<>();
            if (deleteCommentResult != null) {
                deleteCommentLiveData.setValue(deleteCommentResult);
            }
        }
        return deleteCommentLiveData;
    }

    /**
     * Same lazy pattern for reportTopic replies. Nothing else creates this LiveData, so
     * reportTopic results stay only in reportResult until this getter runs.
     */
    public MutableLiveData<CurrencyModel> reportResultLiveData() {

        if (reportResultLiveData == null) {
            reportResultLiveData = new MutableLiveData<>();
            if (reportResult != null) {
                reportResultLiveData.setValue(reportResult);
            }
        }
        return reportResultLiveData;
    }

    /**
     * Seeds from downloadedFile only at creation, so setting that field afterwards does not reach
     * observers; only setValue on the LiveData does.
     */
    public MutableLiveData<File> downloadedFileLiveData() {

        if (downloadedFileLiveData == null) {
            downloadedFileLiveData = new MutableLiveData<>();
            if (downloadedFile != null) {
                downloadedFileLiveData.setValue(downloadedFile);
            }
        }
        return downloadedFileLiveData;
    }

    /**
     * Observers of this LiveData receive the ToyTopicDetailModel itself, including one whose state
     * is "authFailed".
     */
    public MutableLiveData<ToyTopicDetailModel> topicLiveData() {

        if (topicLiveData == null) {
            topicLiveData = new MutableLiveData<>();
            if (topic != null) {
                topicLiveData.setValue(topic);
            }
        }
        return topicLiveData;
    }

    /**
     * Holds saveTopicComment replies. The instance is cached, so every observer attached to it
     * sees each new reply.
     */
    public MutableLiveData<CurrencyModel> saveCommentLiveData() {

        if (saveCommentLiveData == null) {
            saveCommentLiveData = new MutableLiveData<>();
            if (saveCommentResult != null) {
                saveCommentLiveData.setValue(saveCommentResult);
            }
        }
        return saveCommentLiveData;
    }

    /**
     * Holds voteTopic replies. Each reply calls setValue, and LiveData notifies observers again
     * even when the new value equals the old one.
     */
    public MutableLiveData<CurrencyModel> voteResultLiveData() {

        if (voteResultLiveData == null) {
            voteResultLiveData = new MutableLiveData<>();
            if (voteResult != null) {
                voteResultLiveData.setValue(voteResult);
            }
        }
        return voteResultLiveData;
    }

    /**
     * Holds applyToBecomeHost replies, seeded from becomeHostResult when first created.
     */
    public MutableLiveData<CurrencyModel> becomeHostLiveData() {

        if (becomeHostLiveData == null) {
            becomeHostLiveData = new MutableLiveData<>();
            if (becomeHostResult != null) {
                becomeHostLiveData.setValue(becomeHostResult);
            }
        }
        return becomeHostLiveData;
    }

    /**
     * Holds toggleLike replies, seeded from likeResult when first created.
     */
    public MutableLiveData<CurrencyModel> likeResultLiveData() {

        if (likeResultLiveData == null) {
            likeResultLiveData = new MutableLiveData<>();
            if (likeResult != null) {
                likeResultLiveData.setValue(likeResult);
            }
        }
        return likeResultLiveData;
    }

    /**
     * Holds fetchGiftRank replies. It is the only LiveData here typed GiftRankModel.
     */
    public MutableLiveData<GiftRankModel> giftRankLiveData() {
        if (giftRankLiveData == null) {
            giftRankLiveData = new MutableLiveData<>();
            if (giftRank != null) {
                giftRankLiveData.setValue(giftRank);
            }
        }
        return giftRankLiveData;
    }

    //==============================================================================================

    /**
     * 获取帖子
     */
    public void fetchTopic(final Context context, String topic_id, Map<String, String> map, final AlertDialog dialog) {

        // Everything from here to execute runs on the caller's thread. A failure in that span is
        // logged below, and no callback fires.
        try {
            // The map becomes one flat JSON object, for example {"a":"1"} from a map holding a to
            // 1. That whole string is then encrypted.
            JSONObject jsonObject = new JSONObject(map);
            String para = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,jsonObject.toString());

            // Posts the encrypted text as the raw body under a JSON media type to the address
            // passed as topic_id, with the stored token header.
            OkHttpUtils.postString()
                    .url(topic_id)
                    .addHeader("token",new AppPreferences(context).getToken())
                    .content(para)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(
                            new StringCallback() {

                                // Shows the caller's dialog just before the request goes out. It
                                // is dismissed from onResponse and again from onAfter, or from
                                // onError on failure.
                                @Override
                                public void onBefore(Request request, int id) {
                                    if (dialog!=null){
                                        dialog.show();
                                    }
                                }

                                @Override
                                public void onResponse(String body, int id) {

                                    // The dismiss is issued before decryption, so the dialog
                                    // closes even when the reply is unreadable. The cast needs an
                                    // Activity, and a ClassCastException here lands in the catch
                                    // below. Activity.runOnUiThread runs the dismiss at once when
                                    // already on the UI thread and posts it otherwise.
                                    try {
                                        ((Activity) context).runOnUiThread(()-> dismimss(dialog));

                                        // A null decryption returns without touching topic, though
                                        // the dismiss has already been issued.
                                        String decrypted = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,body);
                                        if (decrypted == null){
                                            return;
                                        }
                                        LogUtil.logDebug("获取设备帖子评论：" + decrypted);

                                        Gson gson = new Gson();
                                        // topic is replaced before its state is checked. A reply
                                        // that parses to null makes getState throw, which the
                                        // catch only logs.
                                        topic = gson.fromJson(decrypted, ToyTopicDetailModel.class);

                                        switch (topic.getState()) {
                                            case "success":
                                            case "authFailed":
                                                if (topicLiveData != null){
                                                    topicLiveData.setValue(topic);
                                                }
                                                break;
                                            // On "failed" observers hear nothing. The message, if
                                            // any, is shown as a centred toast.
                                            case "failed":
                                                if (topic.getMessage() != null) {
                                                    ToastUtil.showToastCenter(topic.getMessage());
                                                }
                                                break;
                                        }
                                    } catch (Exception e) {
                                        LogUtil.logDebug("获取设备帖子评论数据 错误：" + e.toString());
                                    }
                                }

                                // Dismisses again after response handling. A dialog that is no
                                // longer showing ignores the call.
                                @Override
                                public void onAfter(int id) {
                                    if (dialog!=null){
                                        dialog.dismiss();
                                    }
                                }

                                // On a network or HTTP failure, the dismiss and an error toast run
                                // through runOnUiThread. This cast also needs the Context to be an
                                // Activity.
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    ((Activity) context).runOnUiThread(() -> dismissError(dialog,e));
                                }

                                // A null-safe dismiss used from onResponse. Its dialog parameter
                                // shadows the captured one but receives the same object.
                                private void dismimss(AlertDialog dialog) {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                }

                                // Dismisses first, then toasts e.toString(), which includes the
                                // exception's class name as well as its message.
                                private void dismissError(AlertDialog dialog,Exception e) {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    ToastUtil.showToastCenter(e.toString());
                                }
                            }
                    );
        } catch (Exception e) {
            // There is no toast here, so a failure before the request is queued is silent to the
            // user and the dialog is never shown.
            LogUtil.logDebug("网络异常信息：" + e.toString());
        }
    }

    /**
     * Fetches the gift rank from the address passed as id, with no progress dialog. The body is
     * the encrypted map, built as in fetchTopic.
     */
    public void fetchGiftRank(final Context context, String id, Map<String, String> map) {

        try {
            JSONObject jsonObject = new JSONObject(map);
            String para = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,jsonObject.toString());

            OkHttpUtils.postString()
                    .url(id)
                    .addHeader("token",new AppPreferences(context).getToken())
                    .content(para)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(
                            new StringCallback() {
                                // Follows the same decrypt, parse and dispatch steps as
                                // fetchTopic, but stores the reply in giftRank.
                                @Override
                                public void onResponse(String body, int id) {

                                    try {
                                        String decrypted = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,body);
                                        if (decrypted == null){
                                            return;
                                        }
                                        LogUtil.logDebug("获取礼物排行榜：" + decrypted);

                                        Gson gson = new Gson();
                                        // giftRank is replaced before its state is checked, so
                                        // giftRankLiveData() can later seed a "failed" reply.
                                        giftRank = gson.fromJson(decrypted, GiftRankModel.class);

                                        switch (giftRank.getState()) {
                                            case "success":
                                            case "authFailed":
                                                if (giftRankLiveData != null){
                                                    giftRankLiveData.setValue(giftRank);
                                                }
                                                break;
                                            case "failed":
                                                if (giftRank.getMessage() != null) {
                                                    ToastUtil.showToastCenter(giftRank.getMessage());
                                                }
                                                break;
                                        }
                                    } catch (Exception e) {
                                        LogUtil.logDebug("获取礼物排行榜数据 错误：" + e.toString());
                                    }
                                }


                                // Routes the error toast through the Activity's runOnUiThread.
                                // This call therefore needs an Activity context even though
                                // nothing else in it uses the Context as one.
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    ((Activity) context).runOnUiThread(() -> showError(e));
                                }

                                // Shows e.toString(), the exception class name followed by its
                                // message.
                                public void showError(Exception e) {
                                    ToastUtil.showToastCenter(e.toString());
                                }
                            }
                    );
        } catch (Exception e) {
            LogUtil.logDebug("网络异常信息：" + e.toString());
        }
    }

    /**
     * 点赞/取消点赞
     */
    public void toggleLike(final Context context, String id, Map<String, String> map){

        // Posts the map to the address passed as id. There is no dialog, and the result goes only
        // to likeResult and its LiveData.
        try {
            JSONObject jsonObject = new JSONObject(map);
            // Logs the request JSON before encryption, so the plain request fields appear in the
            // debug log; saveTopicComment does the same.
            LogUtil.logDebug("data:"+jsonObject.toString());
            String para = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,jsonObject.toString());

            OkHttpUtils.postString()
                    .url(id)
                    .addHeader("token",new AppPreferences(context).getToken())
                    .content(para)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(
                            new StringCallback() {
                                @Override
                                public void onResponse(String body, int id) {

                                    try {
                                        String decrypted = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,body);
                                        if (decrypted == null){
                                            return;
                                        }
                                        LogUtil.logDebug("点赞/取消点赞："+decrypted);

                                        Gson gson = new Gson();
                                        // Each reply replaces likeResult. When two toggles
                                        // overlap, whichever reply arrives last is what the field
                                        // and LiveData hold.
                                        likeResult = gson.fromJson(decrypted,CurrencyModel.class);

                                        switch (likeResult.getState()) {
                                            case "success":
                                            case "authFailed":
                                                if (likeResultLiveData != null){
                                                    likeResultLiveData.setValue(likeResult);
                                                }
                                                break;
                                            case "failed":
                                                if (likeResult.getMessage() != null) {
                                                    ToastUtil.showToastCenter(likeResult.getMessage());
                                                }
                                                break;
                                        }
                                    } catch (Exception e) {
                                        LogUtil.logDebug("获取点赞/取消点赞数据 错误："+e.toString());
                                    }
                                }

                                // Toasts the error straight from the callback, without
                                // runOnUiThread, so this call needs only a plain Context.
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    ToastUtil.showToastCenter(e.toString());
                                }
                            }
                    );
        } catch (Exception e) {
            LogUtil.logDebug("网络异常信息：" + e.toString());
        }
    }
    /**
     * 申请成为主人
     */
    public void applyToBecomeHost(final Context context, String id, Map<String, String> map,final AlertDialog dialog) {

        // Follows the same flow and dialog handling as fetchTopic, posting the encrypted map to
        // the address passed as id. The reply is stored in becomeHostResult.
        try {
            JSONObject jsonObject = new JSONObject(map);
            String para = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,jsonObject.toString());

            OkHttpUtils.postString()
                    .url(id)
                    .addHeader("token",new AppPreferences(context).getToken())
                    .content(para)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(
                            new StringCallback() {
                                // Shows the dialog, if one was given, before the request goes out.
                                @Override
                                public void onBefore(Request request, int id) {
                                    if (dialog!=null){
                                        dialog.show();
                                    }
                                }

                                @Override
                                public void onResponse(String body, int id) {

                                    // Requires an Activity context. The dismiss is issued before
                                    // decryption, so the dialog closes even when the body cannot
                                    // be decrypted or parsed.
                                    try {
                                        ((Activity) context).runOnUiThread(()-> dismimss(dialog));

                                        String decrypted = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,body);
                                        if (decrypted == null){
                                            return;
                                        }
                                        LogUtil.logDebug("申请成为主人："+decrypted);

                                        Gson gson = new Gson();
                                        becomeHostResult = gson.fromJson(decrypted,CurrencyModel.class);

                                        // An "authFailed" reply reaches observers just as
                                        // "success" does, so the screen decides how to react to a
                                        // rejected token.
                                        switch (becomeHostResult.getState()) {
                                            case "success":
                                            case "authFailed":
                                                if (becomeHostLiveData != null){
                                                    becomeHostLiveData.setValue(becomeHostResult);
                                                }
                                                break;
                                            case "failed":
                                                if (becomeHostResult.getMessage() != null) {
                                                    ToastUtil.showToastCenter(becomeHostResult.getMessage());
                                                }
                                                break;
                                        }
                                    } catch (Exception e) {
                                        LogUtil.logDebug("申请成为主人 错误："+e.toString());
                                    }
                                }

                                // The second dismiss, as in fetchTopic. It has no effect once the
                                // dialog is closed.
                                @Override
                                public void onAfter(int id) {
                                    if (dialog!=null){
                                        dialog.dismiss();
                                    }
                                }

                                // Dismisses and toasts through runOnUiThread, which also needs the
                                // Context to be an Activity.
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    ((Activity) context).runOnUiThread(() -> dismissError(dialog, e));
                                }

                                private void dismimss(AlertDialog dialog) {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                }

                                // Redeclared here because each anonymous callback needs its own
                                // copy of the helper.
                                private void dismissError(AlertDialog dialog, Exception e) {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    ToastUtil.showToastCenter(e.toString());
                                }
                            }
                    );
        } catch (Exception e) {
            LogUtil.logDebug("网络异常信息：" + e.toString());
        }
    }

    /**
     * 举报帖子
     */
    public void reportTopic(final Context context, String reason_id, Map<String, String> map) {

        // reason_id is used only as the request URL. The body is the encrypted map.
        try {
            JSONObject jsonObject = new JSONObject(map);
            String para = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,jsonObject.toString());

            OkHttpUtils.postString()
                    .url(reason_id)
                    .addHeader("token",new AppPreferences(context).getToken())
                    .content(para)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(
                            new StringCallback() {

                                // With no dialog to dismiss, the callback starts straight at
                                // decryption.
                                @Override
                                public void onResponse(String body, int id) {

                                    try {
                                        String decrypted = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,body);
                                        if (decrypted == null){
                                            return;
                                        }
                                        LogUtil.logDebug("举报帖子："+decrypted);

                                        Gson gson = new Gson();
                                        // reportResult is replaced before its state is checked, as
                                        // the other results are.
                                        reportResult = gson.fromJson(decrypted,CurrencyModel.class);

                                        switch (reportResult.getState()) {
                                            case "success":
                                            case "authFailed":
                                                if (reportResultLiveData != null){
                                                    reportResultLiveData.setValue(reportResult);
                                                }
                                                break;
                                            case "failed":
                                                if (reportResult.getMessage() != null) {
                                                    ToastUtil.showToastCenter(reportResult.getMessage());
                                                }
                                                break;
                                        }
                                    } catch (Exception e) {
                                        LogUtil.logDebug("举报设备帖子 错误："+e.toString());
                                    }
                                }

                                // Toasts e.toString() directly, with no Activity cast.
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    ToastUtil.showToastCenter(e.toString());
                                }
                            }
                    );
        } catch (Exception e) {
            LogUtil.logDebug("网络异常信息：" + e.toString());
        }
    }

    /**
     * 帖子的投票
     */
    public void voteTopic(final Context context, String topic_id, Map<String, String> map,final AlertDialog dialog) {

        // Posts to the address passed as topic_id with the same dialog handling as fetchTopic. The
        // reply is stored in voteResult.
        try {
            JSONObject jsonObject = new JSONObject(map);
            String para = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,jsonObject.toString());

            OkHttpUtils.postString()
                    .url(topic_id)
                    .addHeader("token",new AppPreferences(context).getToken())
                    .content(para)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(
                            new StringCallback() {
                                // Shows the dialog, if one was given, just before sending.
                                @Override
                                public void onBefore(Request request, int id) {
                                    if (dialog!=null){
                                        dialog.show();
                                    }
                                }

                                @Override
                                public void onResponse(String body, int id) {

                                    // Requires an Activity context. The dismiss is issued before
                                    // the reply is read.
                                    try {
                                        ((Activity) context).runOnUiThread(()-> dismimss(dialog));

                                        String decrypted = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,body);
                                        if (decrypted == null){
                                            return;
                                        }
                                        LogUtil.logDebug("帖子的投票："+decrypted);

                                        Gson gson = new Gson();
                                        // voteResult is replaced even when the reply later turns
                                        // out to be "failed".
                                        voteResult = gson.fromJson(decrypted,CurrencyModel.class);

                                        switch (voteResult.getState()) {
                                            case "success":
                                            case "authFailed":
                                                if (voteResultLiveData != null){
                                                    voteResultLiveData.setValue(voteResult);
                                                }
                                                break;
                                            // A "failed" vote reaches no observer. Only its
                                            // message, if present, is toasted.
                                            case "failed":
                                                if (voteResult.getMessage() != null) {
                                                    ToastUtil.showToastCenter(voteResult.getMessage());
                                                }
                                                break;
                                        }
                                    } catch (Exception e) {
                                        LogUtil.logDebug("帖子的投票 错误："+e.toString());
                                    }
                                }

                                // Dismisses the dialog again after the response has been handled.
                                @Override
                                public void onAfter(int id) {
                                    if (dialog!=null){
                                        dialog.dismiss();
                                    }
                                }

                                // The error path dismisses the dialog and toasts e.toString()
                                // through runOnUiThread.
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    ((Activity) context).runOnUiThread(() -> dismissError(dialog, e));
                                }

                                private void dismimss(AlertDialog dialog) {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                }

                                private void dismissError(AlertDialog dialog, Exception e) {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    ToastUtil.showToastCenter(e.toString());
                                }
                            }
                    );
        } catch (Exception e) {
            LogUtil.logDebug("网络异常信息：" + e.toString());
        }
    }

    /**
     * 保存帖子评论
     */
    public void saveTopicComment(final Context context, String id, Map<String, String> map,final AlertDialog dialog) {

        // Posts the comment map to the address passed as id. The reply is stored in
        // saveCommentResult.
        try {
            JSONObject jsonObject = new JSONObject(map);
            // Logs the unencrypted request JSON, as toggleLike does.
            LogUtil.logDebug("jsonObject:" + jsonObject.toString());
            String para = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,jsonObject.toString());

            OkHttpUtils.postString()
                    .url(id)
                    .addHeader("token",new AppPreferences(context).getToken())
                    .content(para)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(
                            new StringCallback() {
                                // Shows the dialog, if given, before the request goes out.
                                @Override
                                public void onBefore(Request request, int id) {
                                    if (dialog!=null){
                                        dialog.show();
                                    }
                                }

                                @Override
                                public void onResponse(String body, int id) {

                                    // Requires an Activity context. The dismiss is issued before
                                    // decryption.
                                    try {
                                        ((Activity) context).runOnUiThread(()-> dismimss(dialog));

                                        String decrypted = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,body);
                                        if (decrypted == null){
                                            return;
                                        }
                                        LogUtil.logDebug("保存帖子评论："+decrypted);

                                        Gson gson = new Gson();
                                        // saveCommentResult is replaced before its state is known,
                                        // so saveCommentLiveData() can later seed a "failed"
                                        // reply.
                                        saveCommentResult = gson.fromJson(decrypted,CurrencyModel.class);

                                        switch (saveCommentResult.getState()) {
                                            case "success":
                                            case "authFailed":
                                                if (saveCommentLiveData != null){
                                                    saveCommentLiveData.setValue(saveCommentResult);
                                                }
                                                break;
                                            // A "failed" save reaches no observer. The message, if
                                            // any, is toasted.
                                            case "failed":
                                                if (saveCommentResult.getMessage() != null) {
                                                    ToastUtil.showToastCenter(saveCommentResult.getMessage());
                                                }
                                                break;
                                        }
                                    } catch (Exception e) {
                                        LogUtil.logDebug("保存帖子评论 错误："+e.toString());
                                    }
                                }

                                // The second dismiss, which has no effect once the dialog is
                                // closed.
                                @Override
                                public void onAfter(int id) {
                                    if (dialog!=null){
                                        dialog.dismiss();
                                    }
                                }

                                // Dismisses and toasts the error through runOnUiThread on the
                                // Activity.
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    ((Activity) context).runOnUiThread(() -> dismissError(dialog, e));
                                }

                                private void dismimss(AlertDialog dialog) {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                }

                                private void dismissError(AlertDialog dialog, Exception e) {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    ToastUtil.showToastCenter(e.toString());
                                }
                            }
                    );
        } catch (Exception e) {
            // Failures while building the request are only logged. The user sees no toast, and the
            // dialog never appears.
            LogUtil.logDebug("网络异常信息：" + e.toString());
        }
    }
}
