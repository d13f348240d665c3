/*
 * Sends network requests that act on community posts and their comments, and hands each parsed
 * reply to the UI through its own LiveData. Every request method builds an OkHttpUtils call with a
 * token header read from AppPreferences. Most of them also send the params map as JSON text passed
 * through EncryptUtil.encryptByType, and every reply string goes through EncryptUtil.decryptByType
 * and then Gson. Each reply is first stored in a public result field and pushed to the matching
 * LiveData only if that LiveData's lazy getter has already created it, so a getter called later
 * can replay the stored reply. Replies in state success or authFailed are published, failed shows
 * the server message as a toast, and any other state is dropped.
 */
package app.toy;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.zhy.http.okhttp.callback.StringCallback;

import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.CommunityTopicDetailModel;
import taldedor.qiui.com.bean.network.community.GetTopicCommentPageInfoModel;
import taldedor.qiui.com.bean.network.vip.GiftRankModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import app.config.AppPreferences;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import app.network2.RequestCallbacks;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;

import app.util.LogUtil;
import app.util.ToastUtil;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * Each reply kind pairs a plain result field with a LiveData. Because a ViewModel outlives
 * configuration changes, the last stored reply stays available to a screen that re-subscribes.
 */
public class PostActions extends ViewModel {

    /**
     * Written by likePost's callback whatever the reply state, and replayed by getLikeLiveData
     * when it first creates likeLiveData.
     */
    public CurrencyModel likeResult;
    /**
     * Null until getLikeLiveData is first called; likePost only publishes to it when it is
     * non-null.
     */
    public MutableLiveData<CurrencyModel> likeLiveData;

    /**
     * Written by toggleLike's callback for every parsed reply; getLikeStatusLiveData seeds its
     * LiveData from it.
     */
    public CurrencyModel likeStatusResult;
    /**
     * Created lazily by getLikeStatusLiveData; toggleLike skips publishing while it is still null.
     */
    public MutableLiveData<CurrencyModel> likeStatusLiveData;

    /**
     * Last reply to addComment, kept so getCommentResultLiveData can replay it.
     */
    public CurrencyModel commentResult;
    /**
     * Created lazily; addComment publishes here only after the getter has run.
     */
    public MutableLiveData<CurrencyModel> commentResultLiveData;

    /**
     * Last comment page parsed by getCommentList, replayed when getCommentListLiveData first
     * builds its LiveData.
     */
    public GetTopicCommentPageInfoModel commentListResult;
    /**
     * Null until getCommentListLiveData runs; getCommentList checks this before calling setValue.
     */
    public MutableLiveData<GetTopicCommentPageInfoModel> commentListLiveData;

    /**
     * Last detail reply parsed by getPostDetail, including failed ones, since it is assigned
     * before the state is checked.
     */
    public CommunityTopicDetailModel topicDetail;
    /**
     * Created lazily by getTopicDetailLiveData.
     */
    public MutableLiveData<CommunityTopicDetailModel> topicDetailLiveData;

    /**
     * Last ranking reply parsed by getGiftRank; it is assigned before the state switch, so a
     * failed reply also replaces the previous one.
     */
    public GiftRankModel giftRankResult;
    /**
     * Created lazily by getGiftRankLiveData.
     */
    public MutableLiveData<GiftRankModel> giftRankLiveData;

    /**
     * Last reply to deletePost, replayed by getDeletePostLiveData.
     */
    public CurrencyModel deletePostResult;
    public MutableLiveData<CurrencyModel> deletePostLiveData;

    /**
     * Last reply to deleteComment, replayed by getDeleteCommentLiveData.
     */
    public CurrencyModel deleteCommentResult;
    public MutableLiveData<CurrencyModel> deleteCommentLiveData;

    /**
     * Last reply to reportPost, replayed by getReportLiveData.
     */
    public CurrencyModel reportResult;
    public MutableLiveData<CurrencyModel> reportLiveData;

    /**
     * Creates the LiveData on the first call and, if getPostDetail has already stored a reply,
     * seeds it with that reply so an observer that subscribes late still receives it. Later calls
     * return the same instance without reseeding.
     */
    public MutableLiveData<CommunityTopicDetailModel> getTopicDetailLiveData() {
        if (topicDetailLiveData == null) {
            topicDetailLiveData = new MutableLiveData<>();
            if (topicDetail != null) {
                // setValue must run on the main thread, so this getter has to be called from the
                // main thread whenever a stored reply exists.
                topicDetailLiveData.setValue(topicDetail);
            }
        }
        return topicDetailLiveData;
    }

    /**
     * Same lazy pattern as getTopicDetailLiveData: built once, seeded from deleteCommentResult
     * only if deleteComment has already answered.
     */
    public MutableLiveData<CurrencyModel> getDeleteCommentLiveData() {
        if (deleteCommentLiveData == null) {
            deleteCommentLiveData = new MutableLiveData<>();
            if (deleteCommentResult != null) {
                deleteCommentLiveData.setValue(deleteCommentResult);
            }
        }
        return deleteCommentLiveData;
    }

    /**
     * Built once and seeded from deletePostResult if a reply arrived before the first call; a null
     * result leaves the LiveData without a value.
     */
    public MutableLiveData<CurrencyModel> getDeletePostLiveData() {
        if (deletePostLiveData == null) {
            deletePostLiveData = new MutableLiveData<>();
            if (deletePostResult != null) {
                deletePostLiveData.setValue(deletePostResult);
            }
        }
        return deletePostLiveData;
    }

    /**
     * Built once and seeded from commentResult, so an addComment reply that came before anyone
     * subscribed is not lost.
     */
    public MutableLiveData<CurrencyModel> getCommentResultLiveData() {
        if (commentResultLiveData == null) {
            commentResultLiveData = new MutableLiveData<>();
            if (commentResult != null) {
                commentResultLiveData.setValue(commentResult);
            }
        }
        return commentResultLiveData;
    }

    /**
     * Built once and seeded from the last comment page, if any.
     */
    public MutableLiveData<GetTopicCommentPageInfoModel> getCommentListLiveData() {
        if (commentListLiveData == null) {
            commentListLiveData = new MutableLiveData<>();
            if (commentListResult != null) {
                commentListLiveData.setValue(commentListResult);
            }
        }
        return commentListLiveData;
    }

    /**
     * Built once and seeded from giftRankResult when getGiftRank has already answered.
     */
    public MutableLiveData<GiftRankModel> getGiftRankLiveData() {
        if (giftRankLiveData == null) {
            giftRankLiveData = new MutableLiveData<>();
            if (giftRankResult != null) {
                giftRankLiveData.setValue(giftRankResult);
            }
        }
        return giftRankLiveData;
    }

    /**
     * Built once and seeded from reportResult when reportPost has already answered.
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

    /**
     * Built once and seeded from likeResult; later likePost replies go straight to this instance.
     */
    public MutableLiveData<CurrencyModel> getLikeLiveData() {
        if (likeLiveData == null) {
            likeLiveData = new MutableLiveData<>();
            if (likeResult != null) {
                likeLiveData.setValue(likeResult);
            }
        }
        return likeLiveData;
    }

    /**
     * Built once and seeded from likeStatusResult; later toggleLike replies go straight to this
     * instance.
     */
    public MutableLiveData<CurrencyModel> getLikeStatusLiveData() {
        if (likeStatusLiveData == null) {
            likeStatusLiveData = new MutableLiveData<>();
            if (likeStatusResult != null) {
                likeStatusLiveData.setValue(likeStatusResult);
            }
        }
        return likeStatusLiveData;
    }


    /**
     * 举报帖子
     */
    public void reportPost(final Context context, String url, Map<String, String> params) {
        // Anything thrown while the request is being built (JSON conversion, the EncryptUtil call,
        // reading the token) is only logged by the outer catch. No callback then runs, so the
        // caller gets no result and no toast.
        try {
            // Turns the map into a JSON object, so a map {k=v} becomes the text {"k":"v"}.
            JSONObject jsonObject = new JSONObject(params);
            // The JSON text is passed through EncryptUtil with the API_SECRET_STR type, and the
            // returned string is what goes over the wire as the body.
            String requestStr = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            // POSTs the string body labelled as UTF-8 JSON and tags the call with the context,
            // which is the key OkHttpUtils uses to cancel calls by tag.
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(requestStr)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String responseStr, int requestCode) {
                            // The raw response body is passed back through EncryptUtil with the
                            // same API_SECRET_STR type before it is parsed.
                            String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, responseStr);
                            LogUtil.logDebug("举报帖子：" + decryptKey);
                            // Gson returns null for null or empty input, which the next line's
                            // guard handles without throwing.
                            reportResult = new Gson().fromJson(decryptKey, CurrencyModel.class);
                            // Stops silently when the reply is not usable, so neither LiveData nor
                            // a toast is touched and reportResult keeps the unusable value.
                            if (reportResult == null || reportResult.getState() == null) return;
                            // Compares the state string by value; a state other than the three
                            // listed cases falls through with no effect.
                            switch (reportResult.getState()) {
                                case "success":
                                case "authFailed":
                                    // reportLiveData is null until getReportLiveData() is called.
                                    // reportResult still holds the reply for the getter to replay.
                                    if (reportLiveData != null) {
                                        reportLiveData.setValue(reportResult);
                                    }
                                    break;
                                // On failed, a toast appears only when the server sent a message;
                                // the LiveData stays unchanged.
                                case "failed":
                                    if (reportResult.getMessage() != null) {
                                        ToastUtil.showToastCenter(reportResult.getMessage());
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onError(Call call, Exception error, int requestCode) {
                            // Transport or HTTP errors end here; the exception's toString text is
                            // shown, and no result field or LiveData changes.
                            ToastUtil.showToastCenter(error.toString());
                        }
                    });
        } catch (Exception e) {
            LogUtil.logDebug("网络异常信息：" + e.toString());
        }
    }

    /**
     * Sends a GET with no body, so whatever identifies the comment has to be carried in the url
     * the caller builds.
     */
    public void deleteComment(final Context context, String url) {
        // Only errors raised while building the call reach this catch; network failures arrive in
        // onError instead.
        try {
            // Logs the full request url before the call is sent.
            LogUtil.logDebug("删除评论：" + url);
            OkHttpUtils.get()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String responseStr, int requestCode) {
                            // Decodes the response body with the same EncryptUtil type that the
                            // request methods use.
                            String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, responseStr);
                            LogUtil.logDebug("删除评论：" + decryptKey);
                            // Stored before any checks, so deleteCommentResult holds even a failed
                            // reply.
                            deleteCommentResult = new Gson().fromJson(decryptKey, CurrencyModel.class);
                            // A missing body or state ends the callback without any UI feedback.
                            if (deleteCommentResult == null || deleteCommentResult.getState() == null) return;
                            switch (deleteCommentResult.getState()) {
                                case "success":
                                case "authFailed":
                                    // deleteCommentLiveData is null until
                                    // getDeleteCommentLiveData() is called. deleteCommentResult
                                    // still holds the reply for the getter to replay.
                                    if (deleteCommentLiveData != null) {
                                        deleteCommentLiveData.setValue(deleteCommentResult);
                                    }
                                    break;
                                // On failed, only a toast is shown; observers of
                                // deleteCommentLiveData are not told.
                                case "failed":
                                    if (deleteCommentResult.getMessage() != null) {
                                        ToastUtil.showToastCenter(deleteCommentResult.getMessage());
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onError(Call call, Exception error, int requestCode) {
                            // Shows the exception's message text.
                            ToastUtil.showToastCenter(error.getMessage());
                        }
                    });
        } catch (Exception e) {
            LogUtil.logDebug("网络异常信息：" + e.toString());
        }
    }

    /**
     * GET request like deleteComment: no body, and the url alone identifies the post.
     */
    public void deletePost(final Context context, String url) {
        try {
            OkHttpUtils.get()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String responseStr, int requestCode) {
                            // Same decode-then-parse sequence as the other callbacks, reading the
                            // response with the API_SECRET_STR type.
                            String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, responseStr);
                            LogUtil.logDebug("删除帖子：" + decryptKey);
                            // Assigned before the state is checked, so deletePostResult always
                            // reflects the newest reply that Gson could parse.
                            deletePostResult = new Gson().fromJson(decryptKey, CurrencyModel.class);
                            // A null parse or state returns quietly; the caller sees neither
                            // LiveData nor toast.
                            if (deletePostResult == null || deletePostResult.getState() == null) return;
                            switch (deletePostResult.getState()) {
                                case "success":
                                case "authFailed":
                                    // deletePostLiveData is null until
                                    // getDeletePostLiveData() is called. deletePostResult still
                                    // holds the reply for the getter to replay.
                                    if (deletePostLiveData != null) {
                                        deletePostLiveData.setValue(deletePostResult);
                                    }
                                    break;
                                // On failed, the UI gets only the server message, and only if
                                // there is one.
                                case "failed":
                                    if (deletePostResult.getMessage() != null) {
                                        ToastUtil.showToastCenter(deletePostResult.getMessage());
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onError(Call call, Exception error, int requestCode) {
                            // Shows the exception's message text.
                            ToastUtil.showToastCenter(error.getMessage());
                        }
                    });
        } catch (Exception e) {
            LogUtil.logDebug("网络异常信息：" + e.toString());
        }
    }


    /**
     * Precondition: context must be an Activity, because the callbacks cast it to one in order to
     * post to the UI thread. The dialog may be null; every use of it is guarded.
     */
    public void getPostDetail(final Context context, String url, Map<String, String> params, final AlertDialog dialog) {
        // Failures before the call is sent are only logged, so in that case onBefore never runs
        // and the dialog is never shown.
        try {
            // The params map becomes the JSON body, which is then passed through EncryptUtil
            // before sending.
            JSONObject jsonObject = new JSONObject(params);
            String requestStr = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(requestStr)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String responseStr, int requestCode) {
                            ((Activity) context).runOnUiThread(() -> {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            });
                            // Decodes the body and then parses it as a CommunityTopicDetailModel.
                            String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, responseStr);
                            LogUtil.logDebug("获取单条动态详情：" + decryptKey);
                            // Replaces topicDetail before the state is checked, so a later
                            // getTopicDetailLiveData call can replay a failed reply as well.
                            topicDetail = new Gson().fromJson(decryptKey, CommunityTopicDetailModel.class);
                            // An unusable reply returns here; the dialog dismissal was already
                            // queued above.
                            if (topicDetail == null || topicDetail.getState() == null) return;
                            switch (topicDetail.getState()) {
                                case "success":
                                case "authFailed":
                                    // topicDetailLiveData is null until
                                    // getTopicDetailLiveData() is called. topicDetail still holds
                                    // the reply for the getter to replay.
                                    if (topicDetailLiveData != null) {
                                        topicDetailLiveData.setValue(topicDetail);
                                    }
                                    break;
                                // A failed reply produces only a toast; topicDetailLiveData is not
                                // updated.
                                case "failed":
                                    if (topicDetail.getMessage() != null) {
                                        ToastUtil.showToastCenter(topicDetail.getMessage());
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onError(Call call, Exception error, int requestCode) {
                            ((Activity) context).runOnUiThread(() -> {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                ToastUtil.showToastCenter(error.toString());
                            });
                        }

                        @Override
                        public void onBefore(Request request, int requestCode) {
                            if (dialog != null) {
                                dialog.show();
                            }
                        }

                        @Override
                        public void onAfter(int requestCode) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logDebug("网络异常信息：" + e.toString());
        }
    }


    /**
     * Has no dialog parameter. Only onError casts the context, so the context must be an Activity
     * only for errors to surface.
     */
    public void getGiftRank(final Context context, String url, Map<String, String> params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            // Builds the encoded request body from the params map.
            String requestStr = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(requestStr)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String responseStr, int requestCode) {
                            // Everything from decoding through the switch runs inside this try, so
                            // any exception is logged below instead of escaping the callback. For
                            // example, if Gson returns null for an empty body, the getState call
                            // throws and ends up in that log.
                            try {
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, responseStr);
                                // Skips a null decode result before it is logged or parsed.
                                if (decryptKey == null) return;
                                LogUtil.logDebug("获取礼物排行榜：" + decryptKey);
                                // Overwrites giftRankResult before the state is examined, so the
                                // getter replays the latest reply whatever its state.
                                giftRankResult = new Gson().fromJson(decryptKey, GiftRankModel.class);
                                // success and authFailed are published alike; observers must check
                                // the state themselves.
                                switch (giftRankResult.getState()) {
                                    case "success":
                                    case "authFailed":
                                        if (giftRankLiveData != null) {
                                            giftRankLiveData.setValue(giftRankResult);
                                        }
                                        break;
                                    // failed produces a toast only when a message is present.
                                    case "failed":
                                        if (giftRankResult.getMessage() != null) {
                                            ToastUtil.showToastCenter(giftRankResult.getMessage());
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                // Parse and switch errors end here with no UI feedback.
                                LogUtil.logDebug("获取礼物排行榜数据 错误：" + e.toString());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception error, int requestCode) {
                            ((Activity) context).runOnUiThread(() -> ToastUtil.showToastCenter(error.toString()));
                        }
                    });
        } catch (Exception e) {
            // Only errors raised while building the request reach this log.
            LogUtil.logDebug("网络异常信息：" + e.toString());
        }
    }

    /**
     * 获取帖子的评论列表
     */
    public void getCommentList(final Context context, String url, Map<String, String> params, final AlertDialog dialog) {
        // Errors thrown before the call is built are logged below, and no dialog is shown.
        try {
            // The params map becomes the request JSON; it is logged as plain JSON before being
            // passed through EncryptUtil.
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logDebug("帖子详情获取评论 jsonObject:" + jsonObject);
            String requestStr = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            // POSTs the encoded body tagged with the context, like the other POST methods.
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(requestStr)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String responseStr, int requestCode) {
                            // The try covers the whole callback, including the Activity cast, so a
                            // context that is not an Activity is logged here and not thrown.
                            try {
                                ((Activity) context).runOnUiThread(() -> {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                });
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, responseStr);
                                // A null decode result ends the callback quietly; the dialog is
                                // still dismissed by the queued task and by onAfter.
                                if (decryptKey == null) return;
                                LogUtil.logDebug("帖子详情获取评论 " + "decryptKey:" + decryptKey);
                                // The page model is stored first, so getCommentListLiveData can
                                // replay it whatever its state.
                                commentListResult = new Gson().fromJson(decryptKey, GetTopicCommentPageInfoModel.class);
                                // Both success and authFailed go to observers, which must tell
                                // them apart by state.
                                switch (commentListResult.getState()) {
                                    case "success":
                                    case "authFailed":
                                        if (commentListLiveData != null) {
                                            commentListLiveData.setValue(commentListResult);
                                        }
                                        break;
                                    // Toast only when the failed reply carries a message.
                                    case "failed":
                                        if (commentListResult.getMessage() != null) {
                                            ToastUtil.showToastCenter(commentListResult.getMessage());
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                // Parse errors and a null state reach this log, and observers get
                                // nothing.
                                LogUtil.logDebug("帖子详情获取评论 " + "onResponse:" + e);
                            }
                        }


                        @Override
                        public void onError(Call call, Exception error, int requestCode) {
                            // Error handling goes to the shared RequestCallbacks helper, which
                            // receives the log label, dialog, error and context.
                            RequestCallbacks.dismissOnErrorUiThread("帖子详情获取评论 ", dialog, error, context);
                        }

                        @Override
                        public void onBefore(Request request, int requestCode) {
                            // The show step also goes through RequestCallbacks with the same
                            // label, so its log lines match this request's.
                            RequestCallbacks.showBefore("帖子详情获取评论 ", dialog);
                        }

                        @Override
                        public void onAfter(int requestCode) {
                            // The final dismissal after the request also goes through
                            // RequestCallbacks.
                            RequestCallbacks.dismissAfter("帖子详情获取评论 ", dialog);
                        }
                    });
        } catch (Exception e) {
            // Reached only when building the request fails.
            LogUtil.logDebug("网络异常信息:" + e);
        }
    }

    /**
     * Precondition: context must be an Activity for the UI-thread dismissal and error toast; the
     * dialog may be null.
     */
    public void likePost(final Context context, String url, Map<String, String> params, final AlertDialog dialog) {
        // Build-time failures are only logged, and the dialog never appears.
        try {
            // The params become the JSON request body, which is then encoded with EncryptUtil.
            JSONObject jsonObject = new JSONObject(params);
            String requestStr = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(requestStr)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onResponse(String responseStr, int requestCode) {
                            // Wraps the whole callback, so a failed Activity cast, a bad parse or
                            // a null state is logged below instead of thrown.
                            try {
                                ((Activity) context).runOnUiThread(() -> {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                });
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, responseStr);
                                // A null decode result returns before likeResult is touched, so
                                // the previous reply stays cached.
                                if (decryptKey == null) return;
                                LogUtil.logDebug("帖子点赞：" + decryptKey);
                                // Stored before the switch, so getLikeLiveData later replays this
                                // reply even when it failed.
                                likeResult = new Gson().fromJson(decryptKey, CurrencyModel.class);
                                switch (likeResult.getState()) {
                                    case "success":
                                    case "authFailed":
                                        if (likeLiveData != null) {
                                            likeLiveData.setValue(likeResult);
                                        }
                                        break;
                                    // A failed reply only shows a toast; likeLiveData keeps its
                                    // old value.
                                    case "failed":
                                        if (likeResult.getMessage() != null) {
                                            ToastUtil.showToastCenter(likeResult.getMessage());
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                // Parse or state errors are only logged, with no UI feedback.
                                LogUtil.logDebug("帖子点赞 错误：" + e.toString());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception error, int requestCode) {
                            ((Activity) context).runOnUiThread(() -> {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                ToastUtil.showToastCenter(error.toString());
                            });

                        }

                        @Override
                        public void onBefore(Request request, int requestCode) {
                            if (dialog != null) {
                                dialog.show();
                            }
                        }

                        @Override
                        public void onAfter(int requestCode) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    });
        } catch (Exception e) {
            // Logged only for errors raised while the request is built.
            LogUtil.logDebug("网络异常信息：" + e.toString());
        }
    }

    /**
     * 点赞/取消点赞功能
     */
    public void toggleLike(final Context context, String url, Map<String, String> params, final AlertDialog dialog) {
        // Failures before sending are logged only, and onBefore never runs.
        try {
            JSONObject jsonObject = new JSONObject(params);
            // Logs the plain JSON before it is passed through EncryptUtil.
            LogUtil.logDebug("data:" + jsonObject.toString());
            String requestStr = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(requestStr)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onResponse(String responseStr, int requestCode) {
                            // Covers the Activity cast, decoding, parsing and the switch, so any
                            // exception goes to the log below.
                            try {
                                ((Activity) context).runOnUiThread(() -> {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                });
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, responseStr);
                                // Returning on a null decode result keeps the last
                                // likeStatusResult.
                                if (decryptKey == null) return;
                                LogUtil.logDebug("点赞/取消点赞：" + decryptKey);
                                // Each parsed reply replaces likeStatusResult before its state is
                                // read.
                                likeStatusResult = new Gson().fromJson(decryptKey, CurrencyModel.class);
                                // success and authFailed both reach likeStatusLiveData observers.
                                switch (likeStatusResult.getState()) {
                                    case "success":
                                    case "authFailed":
                                        if (likeStatusLiveData != null) {
                                            likeStatusLiveData.setValue(likeStatusResult);
                                        }
                                        break;
                                    // Toast only when a message is present.
                                    case "failed":
                                        if (likeStatusResult.getMessage() != null) {
                                            ToastUtil.showToastCenter(likeStatusResult.getMessage());
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                // Errors from decoding, parsing or the switch are only logged,
                                // using the same label as likePost.
                                LogUtil.logDebug("帖子点赞 错误：" + e.toString());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception error, int requestCode) {
                            ((Activity) context).runOnUiThread(() -> {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                ToastUtil.showToastCenter(error.toString());
                            });
                        }

                        @Override
                        public void onBefore(Request request, int requestCode) {
                            if (dialog != null) {
                                dialog.show();
                            }
                        }

                        @Override
                        public void onAfter(int requestCode) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    });
        } catch (Exception e) {
            // Only request-building failures land here.
            LogUtil.logDebug("网络异常信息：" + e.toString());
        }
    }

    /**
     * Precondition: context must be an Activity. Unlike the other dialog methods, the onResponse
     * cast here sits outside any try block.
     */
    public void addComment(final Context context, String url, Map<String, String> params, final AlertDialog dialog) {
        // Failures before sending are logged only, with no callback.
        try {
            JSONObject jsonObject = new JSONObject(params);
            // Logs the plain JSON request body before it is encoded.
            LogUtil.logDebug("jsonObject:" + jsonObject.toString());
            String requestStr = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(requestStr)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String responseStr, int requestCode) {
                            ((Activity) context).runOnUiThread(() -> {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            });
                            // Decodes the response with the same API_SECRET_STR type.
                            String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, responseStr);
                            LogUtil.logDebug("追加评论：" + decryptKey);
                            // Gson yields null for empty input; the guard below handles that case.
                            commentResult = new Gson().fromJson(decryptKey, CurrencyModel.class);
                            // A null reply or null state returns without publishing or showing a
                            // toast.
                            if (commentResult == null || commentResult.getState() == null) return;
                            switch (commentResult.getState()) {
                                case "success":
                                case "authFailed":
                                    // commentResultLiveData is null until
                                    // getCommentResultLiveData() is called. commentResult still
                                    // holds the reply for the getter to replay.
                                    if (commentResultLiveData != null) {
                                        commentResultLiveData.setValue(commentResult);
                                    }
                                    break;
                                // On failed, only a toast with the server message;
                                // commentResultLiveData is unchanged.
                                case "failed":
                                    if (commentResult.getMessage() != null) {
                                        ToastUtil.showToastCenter(commentResult.getMessage());
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onError(Call call, Exception error, int requestCode) {
                            ((Activity) context).runOnUiThread(() -> {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                ToastUtil.showToastCenter(error.toString());
                            });
                        }

                        @Override
                        public void onBefore(Request request, int requestCode) {
                            if (dialog != null) {
                                dialog.show();
                            }
                        }

                        @Override
                        public void onAfter(int requestCode) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    });
        } catch (Exception e) {
            // Only errors raised while building the request reach this log.
            LogUtil.logDebug("网络异常信息：" + e.toString());
        }
    }

}
