/*
 * ViewModel that sends the app's user, social, VIP and account requests and hands each decoded
 * reply to a LiveData. Most methods turn a parameter map into JSON, encrypt it with EncryptUtil
 * and POST it through OkHttpUtils with the stored token. onResponse then decrypts the reply,
 * parses it with Gson into a public cache field, publishes it when its state is "success" or
 * "authFailed", and only toasts the message for "failed". Each LiveData is created lazily by its
 * getter and seeded from that cache, so a screen must call the getter before the reply arrives to
 * be notified. Static helpers at the end close dialogs and refresh spinners.
 */
package app.user;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import taldedor.qiui.com.bean.CurrencyDataModel;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.AllCommunityTopicsModel;
import taldedor.qiui.com.bean.network.UserInfoDetailModel;
import taldedor.qiui.com.bean.network.login.GetSmsVerificationCodeModel;
import taldedor.qiui.com.bean.network.personal.GetCommentByUserIdCountAndDetailsModel;
import taldedor.qiui.com.bean.network.personal.QueryHotQuestionModel;
import taldedor.qiui.com.bean.network.personal.getMerchantlnfo;
import taldedor.qiui.com.bean.network.vip.GetDearListModel;
import taldedor.qiui.com.bean.network.vip.QueryAllFromRecordsModel;
import taldedor.qiui.com.bean.network.vip.QueryAllVisitRecordModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;
import com.luck.picture.lib.thread.PictureThreadUtils;

import java.util.Map;

import com.zhy.http.okhttp.callback.StringCallback;
import app.config.AppPreferences;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import com.zhy.http.okhttp.OkHttpUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.util.LogUtil;
import app.util.ToastUtil;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;

public class UserRepository extends ViewModel {

    /**
     * userInfo is written through setUserInfo by fetchUserInfo, refreshUserInfo and loadUserInfo,
     * and all three publish to userInfoLive. One observer therefore receives replies from any of
     * them and cannot tell which call produced a value unless it tracks what it started.
     * updateUserInfo leaves this pair alone and caches only its own status reply in
     * updateUserInfoResult.
     */
    public MutableLiveData<UserInfoDetailModel> userInfoLive;
    public UserInfoDetailModel userInfo;

    /**
     * Each LiveData and cache pair in this block follows one rule. The plain field holds the last
     * parsed reply and is written in onResponse even when nobody observes it. The MutableLiveData
     * stays null until its getXLive getter creates it. Both are public, so outside code can read
     * the cache directly or replace either field, and replacing the LiveData skips the seeding the
     * getters do.
     */
    public MutableLiveData<CurrencyModel> updateUserInfoLive;
    public CurrencyModel updateUserInfoResult;

    public MutableLiveData<CurrencyModel> addFriendLive;
    public CurrencyModel addFriendResult;

    public MutableLiveData<CurrencyModel> tempSessionLive;
    public CurrencyModel tempSessionResult;

    /**
     * addFollow and cancelFollow both write followResult and publish to followLive. A screen that
     * offers both actions gets one stream of CurrencyModel replies and must remember which action
     * it sent last to interpret a success.
     */
    public MutableLiveData<CurrencyModel> followLive;
    public CurrencyModel followResult;

    public MutableLiveData<CurrencyModel> deleteFriendLive;
    public CurrencyModel deleteFriendResult;

    public MutableLiveData<CurrencyModel> addBlacklistLive;
    public CurrencyModel addBlacklistResult;

    public MutableLiveData<CurrencyModel> reportPostLive;
    public CurrencyModel reportPostResult;

    /**
     * visitRecords is filled by fetchVisitRecords through setVisitRecords. fromRecords below uses
     * a different model type and is filled by fetchFromRecords.
     */
    public MutableLiveData<QueryAllVisitRecordModel> visitRecordsLive;
    public QueryAllVisitRecordModel visitRecords;

    public MutableLiveData<QueryAllFromRecordsModel> fromRecordsLive;
    public QueryAllFromRecordsModel fromRecords;

    /**
     * vipNotArrived uses the same QueryAllFromRecordsModel type as fromRecords but has its own
     * field and LiveData. queryVipNotArrived and fetchFromRecords therefore never overwrite each
     * other's cached reply, even when both run on one screen.
     */
    public MutableLiveData<QueryAllFromRecordsModel> vipNotArrivedLive;
    public QueryAllFromRecordsModel vipNotArrived;

    /**
     * requestHideFromUser parses its reply as CurrencyDataModel into hideFromUser, while
     * removeInvisibleUser parses as CurrencyModel into removeInvisible just below. Observers of
     * the two LiveData therefore receive different model types.
     */
    public MutableLiveData<CurrencyDataModel> hideFromUserLive;
    public CurrencyDataModel hideFromUser;
    public MutableLiveData<CurrencyModel> removeInvisibleLive;
    public CurrencyModel removeInvisible;

    public MutableLiveData<CurrencyModel> changePhoneLive;
    public CurrencyModel changePhone;
    /**
     * captcha and smsCode share GetSmsVerificationCodeModel but are separate caches. fetchCaptcha
     * writes captcha and captchaLive, and sendSms writes smsCode and smsLive.
     */
    public MutableLiveData<GetSmsVerificationCodeModel> captchaLive;
    public GetSmsVerificationCodeModel captcha;
    public MutableLiveData<GetSmsVerificationCodeModel> smsLive;
    public GetSmsVerificationCodeModel smsCode;
    /**
     * vipRedeem is filled by redeemVipCode through setVipRedeem and published on vipRedeemLive,
     * declared just below.
     */
    public CurrencyDataModel vipRedeem;

    public MutableLiveData<CurrencyDataModel> vipRedeemLive;
    public MutableLiveData<CurrencyModel> logoutLive;
    /**
     * The logout request publishes whatever this field holds, on both its error and its response
     * path, without parsing the reply. A field that was never assigned is null, so observers then
     * receive null.
     */
    public CurrencyModel logout;
    public MutableLiveData<CurrencyModel> appealLive;
    public CurrencyModel appeal;
    public MutableLiveData<QueryHotQuestionModel> hotQuestionsLive;
    public QueryHotQuestionModel hotQuestions;
    /**
     * notificationCount is filled by fetchNotificationCount, the only request here whose body is
     * an empty string that never passes through EncryptUtil.
     */
    public MutableLiveData<GetCommentByUserIdCountAndDetailsModel> notificationLive;
    public GetCommentByUserIdCountAndDetailsModel notificationCount;
    /**
     * The three topic caches below all hold AllCommunityTopicsModel. Each is written only by its
     * own fetch method, fetchLikedTopics, fetchCommentedTopics or fetchVotedTopics, and is
     * published on its own LiveData.
     */
    public MutableLiveData<AllCommunityTopicsModel> likedTopicsLive;
    public AllCommunityTopicsModel likedTopics;
    public MutableLiveData<AllCommunityTopicsModel> commentedTopicsLive;
    public AllCommunityTopicsModel commentedTopics;
    public MutableLiveData<AllCommunityTopicsModel> votedTopicsLive;
    public AllCommunityTopicsModel votedTopics;
    /**
     * intimacy and merchantInfo are assigned directly inside fetchIntimacy and fetchMerchantInfo
     * rather than through private setters. The effect on the cache is the same as for the
     * setter-based pairs.
     */
    public MutableLiveData<GetDearListModel> intimacyLive;
    public GetDearListModel intimacy;
    /**
     * languageCode caches every reply sendLanguageCode can parse, failed ones included.
     * languageCodeLive only receives the success and authFailed ones.
     */
    public MutableLiveData<CurrencyModel> languageCodeLive;
    public CurrencyModel languageCode;
    public MutableLiveData<getMerchantlnfo> merchantLive;
    public getMerchantlnfo merchantInfo;

    /**
     * Private accessor pairs like this one serve only the onResponse handlers. A handler stores
     * the parsed reply with the setter and then reads it back through the getter for each state
     * check and publish.
     */
    private CurrencyDataModel getHideFromUser() {
        return hideFromUser;
    }

    /**
     * Storing null, which happens when Gson is given a null body, clears the cache. A
     * getHideFromUserLive call after that then creates its LiveData without a seed.
     */
    private CurrencyDataModel setHideFromUser(CurrencyDataModel setHideFromUser) {
        hideFromUser = setHideFromUser;
        return setHideFromUser;
    }

    private CurrencyModel getTempSessionResult() {
        return tempSessionResult;
    }

    private CurrencyModel setTempSessionResult(CurrencyModel setTempSessionResult) {
        tempSessionResult = setTempSessionResult;
        return setTempSessionResult;
    }


    /**
     * Lazy getter pattern shared by every getXLive in this class. The first call creates the
     * LiveData and, if a reply is already cached, seeds it with setValue so a late observer still
     * gets it; later calls return the same instance. Example: openTempSession replies before any
     * screen has called this, so tempSessionLive is null and the reply is only cached; this first
     * call then seeds the new LiveData with it. The cache also keeps failed replies, so a seed can
     * be a failed result that was never published. setValue requires the main thread.
     */
    public MutableLiveData<CurrencyModel> getTempSessionLive() {
        if (tempSessionLive == null) {
            tempSessionLive = new MutableLiveData<>();
            if (tempSessionResult != null) {
                tempSessionLive.setValue(tempSessionResult);
            }
        }
        return tempSessionLive;
    }

    /**
     * Same lazy pattern as getTempSessionLive. The seed is the CurrencyDataModel cached by
     * requestHideFromUser when that reply arrived before any screen asked for this LiveData.
     */
    public MutableLiveData<CurrencyDataModel> getHideFromUserLive() {
        if (hideFromUserLive == null) {
            hideFromUserLive = new MutableLiveData<>();
            if (hideFromUser != null) {
                hideFromUserLive.setValue(hideFromUser);
            }
        }
        return hideFromUserLive;
    }

    private CurrencyModel getFollowResult() {
        return followResult;
    }

    /**
     * Called by both addFollow and cancelFollow, so getFollowResult returns whichever of the two
     * replied most recently.
     */
    private CurrencyModel setFollowResult(CurrencyModel result) {
        followResult = result;
        return followResult;
    }

    private CurrencyModel getRemoveInvisible() {
        return removeInvisible;
    }

    private CurrencyModel setRemoveInvisible(CurrencyModel set) {
        removeInvisible = set;
        return set;
    }

    /**
     * The seed is whichever follow reply was cached last. A screen that first calls this getter
     * after a cancelFollow reply immediately sees that reply, even if it meant only to start a
     * follow.
     */
    public MutableLiveData<CurrencyModel> getFollowLive() {
        if (followLive == null) {
            followLive = new MutableLiveData<>();
            if (followResult != null) {
                followLive.setValue(followResult);
            }
        }
        return followLive;
    }

    /**
     * Seeded from removeInvisible, so observers receive CurrencyModel values. The matching hide
     * call publishes CurrencyDataModel on a different LiveData.
     */
    public MutableLiveData<CurrencyModel> getRemoveInvisibleLive() {
        if (removeInvisibleLive == null) {
            removeInvisibleLive = new MutableLiveData<>();
            if (removeInvisible != null) {
                removeInvisibleLive.setValue(removeInvisible);
            }
        }
        return removeInvisibleLive;
    }

    private CurrencyModel getChangePhone() {
        return changePhone;
    }

    private CurrencyModel setChangePhone(CurrencyModel set) {
        changePhone = set;
        return set;
    }

    /**
     * changePhone is written by updatePhoneNumber for every parsed reply before the state is
     * checked. A first call made after a failed reply therefore seeds this LiveData with that
     * failed result, although the handler itself only pushes success and authFailed.
     */
    public MutableLiveData<CurrencyModel> getChangePhoneLive() {
        if (changePhoneLive == null) {
            changePhoneLive = new MutableLiveData<>();
            if (changePhone != null) {
                changePhoneLive.setValue(changePhone);
            }
        }
        return changePhoneLive;
    }

    private GetSmsVerificationCodeModel getCaptcha() {
        return captcha;
    }

    private GetSmsVerificationCodeModel setCaptcha(GetSmsVerificationCodeModel set) {
        captcha = set;
        return set;
    }

    /**
     * Seeded from captcha, which fetchCaptcha writes before it looks at the state. A late first
     * call can hand observers a cached failed reply as well as a successful one.
     */
    public MutableLiveData<GetSmsVerificationCodeModel> getCaptchaLive() {
        if (captchaLive == null) {
            captchaLive = new MutableLiveData<>();
            if (captcha != null) {
                captchaLive.setValue(captcha);
            }
        }
        return captchaLive;
    }

    /**
     * updateUserInfoResult is written by updateUserInfo through setUpdateUserInfo. This LiveData
     * carries only that CurrencyModel reply, not refreshed user details.
     */
    public MutableLiveData<CurrencyModel> getUpdateUserInfoLive() {
        if (updateUserInfoLive == null) {
            updateUserInfoLive = new MutableLiveData<>();
            if (updateUserInfoResult != null) {
                updateUserInfoLive.setValue(updateUserInfoResult);
            }
        }
        return updateUserInfoLive;
    }

    private GetSmsVerificationCodeModel getSmsCode() {
        return smsCode;
    }

    private GetSmsVerificationCodeModel setSmsCode(GetSmsVerificationCodeModel set) {
        smsCode = set;
        return set;
    }

    /**
     * Observers of this LiveData see sendSms replies only. Captcha replies go to captchaLive even
     * though the model type is the same.
     */
    public MutableLiveData<GetSmsVerificationCodeModel> getSmsLive() {
        if (smsLive == null) {
            smsLive = new MutableLiveData<>();
            if (smsCode != null) {
                smsLive.setValue(smsCode);
            }
        }
        return smsLive;
    }

    /**
     * If logout is still null when this getter first runs, the LiveData is created with no value.
     * The logout request later sets it to the field's current value, which may itself be null.
     */
    public MutableLiveData<CurrencyModel> getLogoutLive() {
        if (logoutLive == null) {
            logoutLive = new MutableLiveData<>();
            if (logout != null) {
                logoutLive.setValue(logout);
            }
        }
        return logoutLive;
    }

    private CurrencyModel getAppeal() {
        return appeal;
    }

    private CurrencyModel setAppeal(CurrencyModel appeal) {
        this.appeal = appeal;
        return appeal;
    }

    /**
     * Seeded from appeal, which submitAppeal writes for every reply it manages to decrypt and
     * parse.
     */
    public MutableLiveData<CurrencyModel> getAppealLive() {
        if (appealLive == null) {
            appealLive = new MutableLiveData<>();
            if (appeal != null) {
                appealLive.setValue(appeal);
            }
        }
        return appealLive;
    }

    public MutableLiveData<QueryHotQuestionModel> getHotQuestionsLive() {
        if (hotQuestionsLive == null) {
            hotQuestionsLive = new MutableLiveData<>();
            if (hotQuestions != null) {
                hotQuestionsLive.setValue(hotQuestions);
            }
        }
        return hotQuestionsLive;
    }

    /**
     * A screen must call this before fetchNotificationCount replies to get a live update.
     * Otherwise the count lands only in notificationCount and arrives here as the seed on the
     * first call.
     */
    public MutableLiveData<GetCommentByUserIdCountAndDetailsModel> getNotificationLive() {
        if (notificationLive == null) {
            notificationLive = new MutableLiveData<>();
            if (notificationCount != null) {
                notificationLive.setValue(notificationCount);
            }
        }
        return notificationLive;
    }

    /**
     * Liked, commented and voted topics each have their own getter of this form, so observing one
     * list never delivers another list's reply.
     */
    public MutableLiveData<AllCommunityTopicsModel> getLikedTopicsLive() {
        if (likedTopicsLive == null) {
            likedTopicsLive = new MutableLiveData<>();
            if (likedTopics != null) {
                likedTopicsLive.setValue(likedTopics);
            }
        }
        return likedTopicsLive;
    }

    public MutableLiveData<AllCommunityTopicsModel> getCommentedTopicsLive() {
        if (commentedTopicsLive == null) {
            commentedTopicsLive = new MutableLiveData<>();
            if (commentedTopics != null) {
                commentedTopicsLive.setValue(commentedTopics);
            }
        }
        return commentedTopicsLive;
    }

    public MutableLiveData<AllCommunityTopicsModel> getVotedTopicsLive() {
        if (votedTopicsLive == null) {
            votedTopicsLive = new MutableLiveData<>();
            if (votedTopics != null) {
                votedTopicsLive.setValue(votedTopics);
            }
        }
        return votedTopicsLive;
    }

    // 谁看过我
    public void fetchFromRecords(Context context, String url,
                                 Map<String, String> params, RefreshLayout refreshLayout) {
        // Request path shared by most methods here: serialize params with JSONObject, encrypt the
        // text, POST it as a UTF-8 JSON body with the token header, and handle the reply
        // asynchronously in the callback. An exception while building or enqueueing the request is
        // only logged by the outer catch at the bottom. The caller then gets no callback, and the
        // RefreshLayout is left in whatever state the caller put it.
        try {
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("jsonObject:" + jsonObject.toString());
            // The request is encrypted and the reply decrypted with the same API_SECRET_STR mode
            // of EncryptUtil. Changing the mode on one side only would break decoding of the
            // reply.
            String json = EncryptUtil
                .encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());

            // A new AppPreferences is built on each call to read the token header. tag(context)
            // groups the call under the screen's context, which OkHttpUtils can use to cancel
            // requests by tag.
            OkHttpUtils
                .postString().url(url)
                .addHeader("token", new AppPreferences(context).getToken())
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    // Network and HTTP failures arrive here. context is cast to Activity to reach
                    // runOnUiThread, so callers must pass an Activity. The posted helper ends both
                    // the refresh and load-more states, then toasts e.toString().
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ((Activity) context).runOnUiThread(
                                () -> hideLoadingOnError(refreshLayout, e));
                    }

                    @Override
                    public void onResponse(String json, int id) {
                        // hideLoading is posted before decoding, so the layout stops even when
                        // decryption returns null or parsing throws. onAfter calls it again, which
                        // also covers the error path.
                        try {
                            // 运行在UI线程上面
                            ((Activity) context).runOnUiThread(() -> hideLoading(refreshLayout));

                                // The reply body is decrypted with the same mode used for the
                                // request. A null result means there is nothing to parse.
                                String postsList = EncryptUtil
                                    .decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);

                                // Returning early leaves fromRecords and fromRecordsLive
                                // untouched, so the previously cached reply stays in place and
                                // observers get no new value.
                                if (postsList == null) return;
                                LogUtil.logError("谁看过我：" + postsList);
                                Gson gson = new Gson();
                                // A body Gson cannot map throws JsonSyntaxException, and a parsed
                                // model whose state is null makes the String switch below throw
                                // NullPointerException. Both end in the catch, which only logs.
                                fromRecords = gson.fromJson(postsList, QueryAllFromRecordsModel.class);
                                // The state decides the route. "failed" toasts the server message
                                // and publishes nothing. "authFailed" falls through to "success",
                                // so observers receive both and must read getState themselves. Any
                                // other state is dropped. Example: a reply whose getState() is
                                // "authFailed" reaches fromRecordsLive exactly as a success would.
                                switch (fromRecords.getState()) {
                                    case "failed":
                                        if (fromRecords.getMessage() != null) {
                                            ToastUtil.showToastCenter(fromRecords.getMessage());
                                        }
                                        break;
                                    case "authFailed":// token验证失败
                                    case "success":
                                        // If no screen has called getFromRecordsLive yet, the
                                        // field is null. The reply then stays only in fromRecords
                                        // until that getter seeds a new LiveData with it.
                                        if (fromRecordsLive != null) {
                                            fromRecordsLive.setValue(fromRecords);
                                        }
                                        break;
                                    default:
                                        break;
                                }

                        } catch (Exception e) {
                            LogUtil.logError("谁看过我 接口解析数据 错误：" + e.toString());
                        }
                    } // response

                    // Nothing is started here. The method only ends the RefreshLayout states, so
                    // putting the layout into refresh or load-more is left to the caller.
                    @Override
                    public void onBefore(Request request, int id) {
                    }

                    // Runs after either onResponse or onError and calls hideLoading directly,
                    // without the runOnUiThread hop the other two callbacks use.
                    @Override
                    public void onAfter(int id) {
                        hideLoading(refreshLayout);
                    }
                });
        } catch (Exception e) {
            // Reached only for failures before the callback is registered, such as building the
            // JSON body or encrypting it. No toast is shown, only a log entry.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    // 获取通知总数。
    public void fetchNotificationCount(Context context, String url) {
        // Takes no parameters and has no progress view. The request carries the token header and
        // an empty body, and the reply is still decrypted and routed like the others.
        try {
            // The empty string is sent as the content without going through JSONObject or
            // EncryptUtil.
            String json = "";

            OkHttpUtils
                .postString().url(url)
                .addHeader("token", new AppPreferences(context).getToken())
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    // Only toasts e.toString(); there is no dialog or layout to close. The
                    // Activity cast still applies, so context must be an Activity.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ((Activity) context).runOnUiThread(() -> showError(e));
                    }

                    @Override
                    public void onResponse(String json, int id) {
                        try {
                                String postsList = EncryptUtil
                                    .decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);

                                // A null decryption result ends the callback quietly.
                                // notificationCount keeps its earlier value.
                                if (postsList == null) return;
                                LogUtil.logError("通知总数：" + postsList);
                                Gson gson = new Gson();
                                // Stored in notificationCount before the state is checked, then
                                // routed by the same failed, authFailed and success switch as
                                // fetchFromRecords. This method overrides neither onBefore nor
                                // onAfter.
                                notificationCount = gson.fromJson(postsList, GetCommentByUserIdCountAndDetailsModel.class);
                                switch (notificationCount.getState()) {
                                    case "failed":
                                        if (notificationCount.getMessage() != null) {
                                            ToastUtil.showToastCenter(notificationCount.getMessage());
                                        }
                                        break;
                                    case "authFailed":// token验证失败
                                    case "success":
                                        if (notificationLive != null) {
                                            notificationLive.setValue(notificationCount);
                                        }
                                        break;
                                    default:
                                        break;
                                }

                        } catch (Exception e) {
                            LogUtil.logError("通知总数 接口解析数据 错误：" + e.toString());
                        }
                    } // response
                });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    // 查询热门问题。
    public void fetchHotQuestions(Context context, String url,
                                 Map<String, String> params, RefreshLayout refreshLayout) {
        // Same RefreshLayout flow as fetchFromRecords: log and encrypt the params, post
        // hideLoading on reply or error, and hide again in onAfter. The result goes to
        // hotQuestions and hotQuestionsLive.
        try {
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("jsonObject:" + jsonObject.toString());
            String json = EncryptUtil
                .encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());

            OkHttpUtils
                .postString().url(url)
                .addHeader("token", new AppPreferences(context).getToken())
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ((Activity) context).runOnUiThread(
                                () -> hideLoadingOnError(refreshLayout, e));
                    }

                    @Override
                    public void onResponse(String json, int id) {
                        try {
                            // 运行在UI线程上面
                            ((Activity) context).runOnUiThread(() -> hideLoading(refreshLayout));

                                String postsList = EncryptUtil
                                        .decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);

                                if (postsList == null) return;
                                LogUtil.logError("热门问题：" + postsList);
                                Gson gson = new Gson();
                                // The parsed model replaces hotQuestions even for a "failed"
                                // state. A getHotQuestionsLive called for the first time
                                // afterwards seeds with that failed reply.
                                hotQuestions = gson.fromJson(postsList, QueryHotQuestionModel.class);
                                switch (hotQuestions.getState()) {
                                    case "failed":
                                        if (hotQuestions.getMessage() != null) {
                                            ToastUtil.showToastCenter(hotQuestions.getMessage());
                                        }
                                        break;
                                    case "authFailed":// token验证失败
                                    case "success":
                                        if (hotQuestionsLive != null) {
                                            hotQuestionsLive.setValue(hotQuestions);
                                        }
                                        break;
                                    default:
                                        break;
                                }

                        } catch (Exception e) {
                            LogUtil.logError("热门问题 接口解析数据 错误：" + e.toString());
                        }
                    } // response

                    @Override
                    public void onBefore(Request request, int id) {
                    }

                    @Override
                    public void onAfter(int id) {
                        hideLoading(refreshLayout);
                    }
                });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    // 临时会话窗口
    public void openTempSession(Context context, String url,
                                 Map<String, String> params, AlertDialog dialog) {
        // Dialog-driven flow used by many methods below. onBefore shows the dialog, onResponse
        // posts a dismiss before decoding, onError dismisses and toasts the exception message, and
        // onAfter dismisses again. The dialog therefore closes on every path that reaches a
        // callback. The plaintext parameters are not logged here.
        try {
            JSONObject jsonObject = new JSONObject(params);
            String json = EncryptUtil
                .encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());

            OkHttpUtils
                .postString().url(url)
                .addHeader("token", new AppPreferences(context).getToken())
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    // dismissWithErrorMessage toasts getMessage(), not toString(), so only the
                    // exception's message text appears, without its class name.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ((Activity) context)
                            .runOnUiThread(() -> dismissWithErrorMessage(dialog, e));
                    }

                    // This onResponse has no null check. Anything thrown while decrypting,
                    // parsing or switching on the state is caught and logged.
                    @Override
                    public void onResponse(String json, int id) {
                        try {
                        // 运行在UI线程上面
                        ((Activity) context).runOnUiThread(() -> dismissDialog(dialog));

                        // Gson returns null for a null string. A null decryption result therefore
                        // sets tempSessionResult to null before getState throws, which clears the
                        // cache although nothing is published.
                        String tempSessionList = EncryptUtil
                            .decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);

                        LogUtil.logError("临时会话窗口：" + tempSessionList);

                        Gson gson = new Gson();
                        setTempSessionResult(gson.fromJson(tempSessionList, CurrencyModel.class));
                        // authFailed and success are separate branches here but do the same thing:
                        // both push the cached result to tempSessionLive if it exists.
                        switch (getTempSessionResult().getState()) {
                            case "failed":
                                if (getTempSessionResult().getMessage() != null) {
                                    ToastUtil.showToastCenter(getTempSessionResult().getMessage());
                                }
                                break;
                            case "authFailed":// token验证失败
                                if (tempSessionLive != null) {
                                    tempSessionLive.setValue(getTempSessionResult());
                                }
                                break;
                            case "success":
                                if (tempSessionLive != null) {
                                    tempSessionLive.setValue(getTempSessionResult());
                                }
                                break;
                            default:
                                break;
                        }
                        } catch (Exception e) {
                            LogUtil.logError("临时会话窗口 接口解析数据 错误：" + e.toString());
                        }
                    } // response

                    // A null dialog is allowed. The request then runs with no visible progress,
                    // and every dismiss path skips it.
                    @Override
                    public void onBefore(Request request, int id) {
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
                });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    // 取消关注。
    public void cancelFollow(Context context, String url, AlertDialog dialog) {
        // Sends a GET that carries only the token header. There is no parameter map and no request
        // encryption, so the target must already be in url. The reply is decrypted and routed like
        // the POST methods.
        try {
            OkHttpUtils
                .get().url(url)
                .addHeader("token", new AppPreferences(context).getToken())

                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ((Activity) context)
                            .runOnUiThread(() -> dismissWithErrorMessage(dialog, e));
                    }

                    @Override
                    public void onResponse(String json, int id) {
                        try {
                            // 运行在UI线程上面
                            ((Activity) context).runOnUiThread(() -> dismissDialog(dialog));


                                String data = EncryptUtil
                                    .decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);

                                if (data == null) return;
                                LogUtil.logError("取消关注：" + data);
                                Gson gson = new Gson();
                                // Writes followResult, the same cache addFollow uses, so
                                // followLive shows whichever follow call answered last.
                                setFollowResult(gson.fromJson(data, CurrencyModel.class));
                                switch (getFollowResult().getState()) {
                                    case "failed":
                                        if (getFollowResult().getMessage() != null) {
                                            ToastUtil.showToastCenter(getFollowResult().getMessage());
                                        }
                                        break;
                                    case "authFailed":// token验证失败
                                    case "success":
                                        if (followLive != null) {
                                            followLive.setValue(getFollowResult());
                                        }
                                        break;
                                    default:
                                        break;
                                }

                        } catch (Exception e) {
                            // The log label here names the follow action, not the parsing step as
                            // most handlers do, but the catch still covers decryption, parsing and
                            // routing.
                            LogUtil.logError("他人中心 取消关注 错误：" + e.toString());
                        }
                    } // response

                    // onBefore runs before the request is sent, so the dialog is visible for the
                    // whole round trip.
                    @Override
                    public void onBefore(Request request, int id) {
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
                });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    // 申诉。
    public void submitAppeal(Context context, String url, String params, AlertDialog dialog) {
        // params is a JSON string here, not a map. new JSONObject parses it and throws
        // JSONException on malformed text. The outer catch logs that before any request is built,
        // so onBefore never runs and the dialog is never shown.
        try {
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("jsonObject:" + jsonObject.toString());
            String json = EncryptUtil
                .encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());

            OkHttpUtils
                .postString().url(url)
                .addHeader("token", new AppPreferences(context).getToken())
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    // dismissOnError toasts e.toString(), so the text includes the exception
                    // class. Example: an IOException with message timeout shows as
                    // java.io.IOException: timeout.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ((Activity) context)
                            .runOnUiThread(() -> dismissOnError(dialog, e));
                    }

                    @Override
                    public void onResponse(String json, int id) {
                        try {
                            // 运行在UI线程上面
                            ((Activity) context).runOnUiThread(() -> dismissDialog(dialog));


                                String data = EncryptUtil
                                    .decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);

                                if (data == null) return;
                                LogUtil.logError("申诉：" + data);
                                Gson gson = new Gson();
                                // The appeal reply is cached before the state check, so appeal
                                // holds failed replies too. Only success and authFailed reach
                                // appealLive.
                                setAppeal(gson.fromJson(data, CurrencyModel.class));
                                switch (getAppeal().getState()) {
                                    case "failed":
                                        if (getAppeal().getMessage() != null) {
                                            ToastUtil.showToastCenter(getAppeal().getMessage());
                                        }
                                        break;
                                    case "authFailed":// token验证失败
                                    case "success":
                                        if (appealLive != null) {
                                            appealLive.setValue(getAppeal());
                                        }
                                        break;
                                    default:
                                        break;
                                }

                        } catch (Exception e) {
                            LogUtil.logError("申诉 接口解析数据 错误：" + e.toString());
                        }
                    } // response

                    @Override
                    public void onBefore(Request request, int id) {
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
                });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    // 添加关注。
    public void addFollow(Context context, String url, String json, AlertDialog dialog) {
        // The body string is sent exactly as given, with no JSONObject step and no EncryptUtil
        // call. The caller must pass the body in the final form the endpoint accepts. The reply is
        // handled like cancelFollow's and shares followResult.
        try {
            OkHttpUtils
                .postString().url(url)
                .addHeader("token", new AppPreferences(context).getToken())
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ((Activity) context)
                            .runOnUiThread(() -> dismissWithErrorMessage(dialog, e));
                    }

                    // Inside this callback json is the reply body. It shadows the method's own
                    // json parameter of the same name, so the request body is out of reach here.
                    @Override
                    public void onResponse(String json, int id) {
                        try {
                            // 运行在UI线程上面
                            ((Activity) context).runOnUiThread(() -> dismissDialog(dialog));


                                String data = EncryptUtil
                                    .decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);

                                if (data == null) return;
                                LogUtil.logError("添加关注：" + data);
                                Gson gson = new Gson();
                                // Overwrites the same followResult that cancelFollow writes, so a
                                // slow cancelFollow reply arriving after this one replaces it in
                                // both the cache and followLive.
                                setFollowResult(gson.fromJson(data, CurrencyModel.class));
                                switch (getFollowResult().getState()) {
                                    case "failed":
                                        if (getFollowResult().getMessage() != null) {
                                            ToastUtil.showToastCenter(getFollowResult().getMessage());
                                        }
                                        break;
                                    case "authFailed":// token验证失败
                                    case "success":
                                        if (followLive != null) {
                                            followLive.setValue(getFollowResult());
                                        }
                                        break;
                                    default:
                                        break;
                                }

                        } catch (Exception e) {
                            LogUtil.logError("他人中心 添加关注 错误：" + e.toString());
                        }
                    } // response

                    @Override
                    public void onBefore(Request request, int id) {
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
                });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    // 举报帖子。
    public void reportPost(Context context, String url,
                                Map<String, String> params, AlertDialog dialog) {
        // Reports a post and publishes the result to reportPostLive. Like openTempSession,
        // onResponse has no null check.
        try {
            // Encrypted from params like the other map-based methods. Unlike most of them, the
            // plaintext JSON is not logged before sending.
            JSONObject jsonObject = new JSONObject(params);
            String json = EncryptUtil
                .encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());

            OkHttpUtils
                .postString().url(url)
                .addHeader("token", new AppPreferences(context).getToken())
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ((Activity) context)
                            .runOnUiThread(() -> dismissWithErrorMessage(dialog, e));
                    }

                    @Override
                    public void onResponse(String json, int id) {
                        try {
                        // 运行在UI线程上面
                        ((Activity) context).runOnUiThread(() -> dismissDialog(dialog));

                        String data = EncryptUtil
                            .decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);

                        LogUtil.logError("举报帖子：" + data);
                        Gson gson = new Gson();
                        // setReportPost stores the parse result before the state check. A null
                        // body therefore leaves reportPostResult null, and a later first call to
                        // getReportPostLive creates an empty LiveData.
                        setReportPost(gson.fromJson(data, CurrencyModel.class));
                        switch (getReportPost().getState()) {
                            case "failed":
                                if (getReportPost().getMessage() != null) {
                                    ToastUtil.showToastCenter(getReportPost().getMessage());
                                }
                                break;
                            // authFailed is published like success, so a screen reacting to
                            // reportPostLive must check getState before treating the post as
                            // reported.
                            case "authFailed":// token验证失败
                                if (reportPostLive != null) {
                                    reportPostLive.setValue(getReportPost());
                                }
                                break;
                            case "success":
                                if (reportPostLive != null) {
                                    reportPostLive.setValue(getReportPost());
                                }
                                break;
                            default:
                                break;
                        }
                        } catch (Exception e) {
                            LogUtil.logError("举报帖子 接口解析数据 错误：" + e.toString());
                        }
                    } // response

                    @Override
                    public void onBefore(Request request, int id) {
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
                });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    // 对TA隐身。
    public void requestHideFromUser(Context context, String url,
                               Map<String, String> params) {
        // No progress UI: there is no dialog or layout parameter and no onBefore or onAfter
        // override. Errors are only toasted from onError, and context must still be an Activity
        // for that hop.
        try {
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("jsonObject:" + jsonObject.toString());
            String json = EncryptUtil
                .encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());

            OkHttpUtils
                .postString().url(url)
                .addHeader("token", new AppPreferences(context).getToken())
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    // showError toasts e.toString() and nothing else, since there is no view to
                    // close.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ((Activity) context).runOnUiThread(() -> showError(e));
                    }

                    @Override
                    public void onResponse(String json, int id) {
                        try {
                                String data = EncryptUtil
                                    .decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);

                                if (data == null) return;
                                LogUtil.logError("对TA隐身：" + data);
                                Gson gson = new Gson();
                                // Parsed as CurrencyDataModel rather than CurrencyModel, matching
                                // the type of hideFromUserLive.
                                setHideFromUser(gson.fromJson(data, CurrencyDataModel.class));
                                switch (getHideFromUser().getState()) {
                                    case "failed":
                                        if (getHideFromUser().getMessage() != null) {
                                            ToastUtil.showToastCenter(getHideFromUser().getMessage());
                                        }
                                        break;
                                    // Both authFailed and success push the same cached object, so
                                    // observers cannot tell them apart without reading its state.
                                    case "authFailed":// token验证失败
                                        if (hideFromUserLive != null) {
                                            hideFromUserLive.setValue(getHideFromUser());
                                        }
                                        break;
                                    case "success":
                                        if (hideFromUserLive != null) {
                                            hideFromUserLive.setValue(getHideFromUser());
                                        }
                                        break;
                                    default:
                                        break;
                                }

                        } catch (Exception e) {
                            LogUtil.logError("对TA隐身 接口解析数据 错误：" + e.toString());
                        }
                    } // response
                });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    // 发送短信。
    public void sendSms(Context context, String url,
                        Map<String, String> params, AlertDialog dialog) {
        // Dialog flow like openTempSession, but the plaintext params are logged and errors are
        // toasted with toString() through dismissOnError.
        try {
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("jsonObject:" + jsonObject.toString());
            String json = EncryptUtil
                .encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());

            OkHttpUtils
                .postString().url(url)
                .addHeader("token", new AppPreferences(context).getToken())
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    // Uses the two-argument dismissOnError, so the toast shows the exception class
                    // and message.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ((Activity) context)
                            .runOnUiThread(() -> dismissOnError(dialog, e));
                    }

                    @Override
                    public void onResponse(String json, int id) {
                        try {
                            // 运行在UI线程上面
                            ((Activity) context).runOnUiThread(() -> dismissDialog(dialog));


                                String data = EncryptUtil
                                    .decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);

                                if (data == null) return;
                                LogUtil.logError("发送短信：" + data);
                                Gson gson = new Gson();
                                // The SMS reply goes to smsCode and smsLive, not to captcha, even
                                // though both use GetSmsVerificationCodeModel. A screen showing
                                // both observes two separate LiveData.
                                setSmsCode(gson.fromJson(data, GetSmsVerificationCodeModel.class));
                                switch (getSmsCode().getState()) {
                                    case "failed":
                                        if (getSmsCode().getMessage() != null) {
                                            ToastUtil.showToastCenter(getSmsCode().getMessage());
                                        }
                                        break;
                                    case "authFailed":// token验证失败
                                        if (smsLive != null) {
                                            smsLive.setValue(getSmsCode());
                                        }
                                        break;
                                    case "success":
                                        if (smsLive != null) {
                                            smsLive.setValue(getSmsCode());
                                        }
                                        break;
                                    default:
                                        break;
                                }

                        } catch (Exception e) {
                            LogUtil.logError("发送短信 接口解析数据 错误：" + e.toString());
                        }
                    } // response

                    @Override
                    public void onBefore(Request request, int id) {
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
                });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    // 添加黑名单用户。
    public void addToBlacklist(Context context, String url,
                        Map<String, String> params, AlertDialog dialog) {
        // Adds a user to the blacklist and publishes the result to addBlacklistLive. onResponse
        // has no null check.
        try {
            // Same shape as reportPost: encrypted params, the dialog flow, and no plaintext
            // logging. The reply is cached in addBlacklistResult.
            JSONObject jsonObject = new JSONObject(params);
            String json = EncryptUtil
                .encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());

            OkHttpUtils
                .postString().url(url)
                .addHeader("token", new AppPreferences(context).getToken())
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ((Activity) context)
                            .runOnUiThread(() -> dismissWithErrorMessage(dialog, e));
                    }

                    @Override
                    public void onResponse(String json, int id) {
                        try {
                        // 运行在UI线程上面
                        ((Activity) context).runOnUiThread(() -> dismissDialog(dialog));

                        String data = EncryptUtil
                            .decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);

                        LogUtil.logError("添加黑名单用户：" + data);
                        Gson gson = new Gson();
                        // A null decryption result becomes a null addBlacklistResult through Gson
                        // before the state check throws. The cache is cleared and addBlacklistLive
                        // keeps its previous value.
                        setAddBlacklist(gson.fromJson(data, CurrencyModel.class));
                        switch (getAddBlacklist().getState()) {
                            case "failed":
                                if (getAddBlacklist().getMessage() != null) {
                                    ToastUtil.showToastCenter(getAddBlacklist().getMessage());
                                }
                                break;
                            case "authFailed":// token验证失败
                                if (addBlacklistLive != null) {
                                    addBlacklistLive.setValue(getAddBlacklist());
                                }
                                break;
                            case "success":
                                if (addBlacklistLive != null) {
                                    addBlacklistLive.setValue(getAddBlacklist());
                                }
                                break;
                            default:
                                break;
                        }
                        } catch (Exception e) {
                            LogUtil.logError("添加黑名单用户 接口解析数据 错误：" + e.toString());
                        }
                    } // response

                    @Override
                    public void onBefore(Request request, int id) {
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
                });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    // 更新手机号。
    public void updatePhoneNumber(Context context, String url,
                               Map<String, String> params, AlertDialog dialog) {
        // Dialog flow with params logged before encryption. A null decryption result returns
        // early, so changePhone keeps its earlier reply.
        try {
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("jsonObject:" + jsonObject.toString());
            String json = EncryptUtil
                .encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());

            OkHttpUtils
                .postString().url(url)
                .addHeader("token", new AppPreferences(context).getToken())
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ((Activity) context)
                            .runOnUiThread(() -> dismissOnError(dialog, e));
                    }

                    @Override
                    public void onResponse(String json, int id) {
                        try {
                            // 运行在UI线程上面
                            ((Activity) context).runOnUiThread(() -> dismissDialog(dialog));

                                String data = EncryptUtil
                                    .decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);

                                if (data == null) return;
                                LogUtil.logError("更换手机号：" + data);
                                Gson gson = new Gson();
                                // Cached in changePhone for every state. success and authFailed
                                // both push it to changePhoneLive, and failed only toasts the
                                // message.
                                setChangePhone(gson.fromJson(data, CurrencyModel.class));
                                switch (getChangePhone().getState()) {
                                    case "failed":
                                        if (getChangePhone().getMessage() != null) {
                                            ToastUtil.showToastCenter(getChangePhone().getMessage());
                                        }
                                        break;
                                    case "authFailed":// token验证失败
                                        if (changePhoneLive != null) {
                                            changePhoneLive.setValue(getChangePhone());
                                        }
                                        break;
                                    case "success":
                                        if (changePhoneLive != null) {
                                            changePhoneLive.setValue(getChangePhone());
                                        }
                                        break;
                                    default:
                                        break;
                                }
                        } catch (Exception e) {
                            LogUtil.logError("更换手机号 接口解析数据 错误：" + e.toString());
                        }
                    } // response

                    @Override
                    public void onBefore(Request request, int id) {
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
                });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    // 会员未到账
    public void queryVipNotArrived(Context context, String url,
                                 Map<String, String> params, RefreshLayout refreshLayout) {

        // Same RefreshLayout flow and the same model type as fetchFromRecords, but it writes
        // vipNotArrived and vipNotArrivedLive, so the two lists stay independent.
        try {
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("jsonObject:" + jsonObject.toString());
            String json = EncryptUtil
                .encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());

            OkHttpUtils
                .postString().url(url)
                .addHeader("token", new AppPreferences(context).getToken())
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ((Activity) context).runOnUiThread(
                                () -> hideLoadingOnError(refreshLayout, e));
                    }

                    @Override
                    public void onResponse(String json, int id) {
                        try {
                            // 运行在UI线程上面
                            ((Activity) context).runOnUiThread(() -> hideLoading(refreshLayout));

                                String postsList = EncryptUtil
                                    .decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);

                                if (postsList == null) return;
                                LogUtil.logError("会员未到账：" + postsList);
                                Gson gson = new Gson();
                                // A failed reply still replaces vipNotArrived, so the cached list
                                // can be a failed result even while vipNotArrivedLive still holds
                                // the last successful one.
                                vipNotArrived = gson.fromJson(postsList, QueryAllFromRecordsModel.class);
                                switch (vipNotArrived.getState()) {
                                    case "failed":
                                        if (vipNotArrived.getMessage() != null) {
                                            ToastUtil.showToastCenter(vipNotArrived.getMessage());
                                        }
                                        break;
                                    case "authFailed":// token验证失败
                                    case "success":
                                        if (vipNotArrivedLive != null) {
                                            vipNotArrivedLive.setValue(vipNotArrived);
                                        }
                                        break;
                                    default:
                                        break;
                                }

                        } catch (Exception e) {
                            LogUtil.logError("会员未到账 接口解析数据 错误：" + e.toString());
                        }
                    } // response

                    @Override
                    public void onBefore(Request request, int id) {
                    }

                    @Override
                    public void onAfter(int id) {
                        hideLoading(refreshLayout);
                    }
                });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    // 更新用户信息。
    public void updateUserInfo(Context context, String url,
                               Map<String, String> params, AlertDialog dialog) {

        // Dialog flow whose result is a CurrencyModel cached in updateUserInfoResult. It leaves
        // userInfo and userInfoLive untouched, so a screen showing user details must call one of
        // the user-info loaders again to see the change.
        try {
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("json:" + jsonObject);
            String json = EncryptUtil
                .encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());

            OkHttpUtils
                .postString().url(url)
                .addHeader("token", new AppPreferences(context).getToken())
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ((Activity) context)
                                .runOnUiThread(() -> dismissOnError(dialog, e));
                    }

                    // A null or malformed body is caught and logged after the dismiss has been
                    // posted.
                    @Override
                    public void onResponse(String json, int id) {
                        try {
                        // 运行在UI线程上面
                        ((Activity) context).runOnUiThread(() -> dismissDialog(dialog));

                        String data = EncryptUtil
                            .decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);

                        LogUtil.logError("更新用户信息：" + data);
                        Gson gson = new Gson();
                        // setUpdateUserInfo runs before the state check, so a failed or null reply
                        // replaces the cached result even though updateUserInfoLive is not
                        // notified.
                        setUpdateUserInfo(gson.fromJson(data, CurrencyModel.class));
                        switch (getUpdateUserInfo().getState()) {
                            case "failed":
                                if (getUpdateUserInfo().getMessage() != null) {
                                    ToastUtil.showToastCenter(getUpdateUserInfo().getMessage());
                                }
                                break;
                            case "authFailed":// token验证失败
                                if (updateUserInfoLive != null) {
                                    updateUserInfoLive.setValue(getUpdateUserInfo());
                                }
                                break;
                            case "success":
                                if (updateUserInfoLive != null) {
                                    updateUserInfoLive.setValue(getUpdateUserInfo());
                                }
                                break;
                            default:
                                break;
                        }
                        } catch (Exception e) {
                            LogUtil.logError("更新用户信息 接口解析数据 错误：" + e.toString());
                        }
                    } // response

                    @Override
                    public void onBefore(Request request, int id) {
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
                });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    // 兑换VIP。
    public void redeemVipCode(Context context, String url,
                                 Map<String, String> params, AlertDialog dialog) {
        // Logs the raw params map rather than the JSON text, then follows the dialog flow. onError
        // uses the tagged dismissOnError overload. onBefore and onAfter wrap their dialog calls in
        // their own try blocks, so a failure there is logged under this call's prefix and goes no
        // further.
        try{
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("VIP兑换码兑换 jsonObject:" + params);
            String json = EncryptUtil
                    .encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());

            OkHttpUtils
                    .postString().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(json)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        // The tag passed here becomes the prefix of the log entry if dismissing
                        // the dialog or showing the toast throws.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> dismissOnError(dialog, e,"VIP兑换码兑换 "));
                        }

                        @Override
                        public void onResponse(String json, int id) {

                            try{
                                // 运行在UI线程上面
                                ((Activity) context).runOnUiThread(() -> dismissDialog(dialog));

                                String data = EncryptUtil
                                        .decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);

                            // A null decryption result returns before parsing, leaving vipRedeem
                            // unchanged. The dismiss has already been posted.
                            if (data == null) return;
                            LogUtil.logError("VIP兑换码兑换 "+"decryptKey："+data);
                            Gson gson = new Gson();
                            setVipRedeem(gson.fromJson(data, CurrencyDataModel.class));
                            // This switch has no default branch. An unknown state falls out of it
                            // with nothing published, the same result as the empty default in the
                            // other methods.
                            switch (getVipRedeem().getState()) {
                                case "failed":
                                    if (getVipRedeem().getMessage() != null) {
                                        ToastUtil.showToastCenter(getVipRedeem().getMessage());
                                    }
                                    break;
                                case "authFailed":// token验证失败
                                    if (vipRedeemLive != null) {
                                        vipRedeemLive.setValue(getVipRedeem());
                                    }
                                    break;
                                case "success":
                                    if (vipRedeemLive != null) {
                                        vipRedeemLive.setValue(getVipRedeem());
                                    }
                                    break;
                            }

                            }catch (Exception e){LogUtil.logError("VIP兑换码兑换 "+"onResponse："+e);}
                        } // response

                        // The try here catches exceptions from dialog.show(), which would
                        // otherwise propagate out of onBefore into the request machinery.
                        @Override
                        public void onBefore(Request request, int id) {
                            try{
                            if (dialog != null) {
                                dialog.show();
                            }}catch (Exception e){LogUtil.logError("VIP兑换码兑换 "+"onBefore："+e);}
                        }

                        @Override
                        public void onAfter(int id) {
                            try{
                            if (dialog != null) {
                                dialog.dismiss();
                            }}catch (Exception e){
                                LogUtil.logError("VIP兑换码兑换 "+"onAfter："+e);
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("VIP兑换码兑换 网络异常信息："+e);
        }
    }

    // 移除对TA隐身名单。
    public void removeInvisibleUser(Context context, String url,
                                    Map<String, String> params) {
        // No progress UI, like requestHideFromUser. It has no onBefore or onAfter, and only
        // onError shows anything.
        try {
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("jsonObject:" + jsonObject.toString());
            String json = EncryptUtil
                .encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());

            OkHttpUtils
                .postString().url(url)
                .addHeader("token", new AppPreferences(context).getToken())
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Posts through PictureThreadUtils instead of casting context to Activity,
                        // so this error path does not depend on the context's type.
                        PictureThreadUtils.runOnUiThread(() -> showError(e));
                    }

                    @Override
                    public void onResponse(String json, int id) {
                        // The response path here does no UI-thread hop at all, because there is no
                        // dialog or layout to close before decoding.
                        try {
                                String data = EncryptUtil
                                    .decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);

                                if (data == null) return;
                                LogUtil.logError("移除隐身名单：" + data);
                                Gson gson = new Gson();
                                // Cached in removeInvisible for every parsed state. success and
                                // authFailed push it to removeInvisibleLive.
                                setRemoveInvisible(gson.fromJson(data, CurrencyModel.class));
                                switch (getRemoveInvisible().getState()) {
                                    case "failed":
                                        if (getRemoveInvisible().getMessage() != null) {
                                            ToastUtil.showToastCenter(getRemoveInvisible().getMessage());
                                        }
                                        break;
                                    case "authFailed":// token验证失败
                                        if (removeInvisibleLive != null) {
                                            removeInvisibleLive.setValue(getRemoveInvisible());
                                        }
                                        break;
                                    case "success":
                                        if (removeInvisibleLive != null) {
                                            removeInvisibleLive.setValue(getRemoveInvisible());
                                        }
                                        break;
                                    default:
                                        break;
                                }

                        } catch (Exception e) {
                            LogUtil.logError("对TA隐身 接口解析数据 错误：" + e.toString());
                        }
                    } // response
                });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    // 点赞过的动态
    public void fetchLikedTopics(Context context, String url,
                                 Map<String, String> params, RefreshLayout refreshLayout) {
        // Same RefreshLayout flow as fetchFromRecords, storing AllCommunityTopicsModel replies in
        // likedTopics and publishing to likedTopicsLive.
        try {
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("jsonObject:" + jsonObject.toString());
            String json = EncryptUtil
                .encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());

            OkHttpUtils
                .postString().url(url)
                .addHeader("token", new AppPreferences(context).getToken())
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ((Activity) context).runOnUiThread(
                                () -> hideLoadingOnError(refreshLayout, e));
                    }

                    @Override
                    public void onResponse(String json, int id) {
                        try {
                            // 运行在UI线程上面
                            ((Activity) context).runOnUiThread(() -> hideLoading(refreshLayout));

                                String data = EncryptUtil
                                    .decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);

                                if (data == null) return;
                                LogUtil.logError("点赞过的动态：" + data);
                                Gson gson = new Gson();
                                // Assigned directly without a setter. A failed reply replaces the
                                // cached list while likedTopicsLive keeps showing the previous
                                // one.
                                likedTopics = gson
                                    .fromJson(data, AllCommunityTopicsModel.class);
                                switch (likedTopics.getState()) {
                                    case "failed":
                                        if (likedTopics.getMessage() != null) {
                                            ToastUtil.showToastCenter(likedTopics.getMessage());
                                        }
                                        break;
                                    case "authFailed":// token验证失败
                                    case "success":
                                        if (likedTopicsLive != null) {
                                            likedTopicsLive.setValue(likedTopics);
                                        }
                                        break;
                                    default:
                                        break;
                                }

                        } catch (Exception e) {
                            LogUtil.logError("点赞过的动态 接口解析数据 错误：" + e.toString());
                        }
                    } // response

                    @Override
                    public void onBefore(Request request, int id) {
                    }

                    @Override
                    public void onAfter(int id) {
                        hideLoading(refreshLayout);
                    }
                });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    // 评论过的动态
    public void fetchCommentedTopics(Context context, String url,
                            Map<String, String> params, RefreshLayout refreshLayout) {
        // Same flow as fetchLikedTopics, but the reply goes to commentedTopics and
        // commentedTopicsLive only.
        try {
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("jsonObject:" + jsonObject.toString());
            String json = EncryptUtil
                    .encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());

            OkHttpUtils
                    .postString().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(json)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(
                                    () -> hideLoadingOnError(refreshLayout, e));
                        }

                        @Override
                        public void onResponse(String json, int id) {
                            try {
                                // 运行在UI线程上面
                                ((Activity) context).runOnUiThread(() -> hideLoading(refreshLayout));

                                String data = EncryptUtil
                                        .decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);

                                if (data == null) return;
                                LogUtil.logError("评论过的动态：" + data);
                                Gson gson = new Gson();
                                // A state of null makes the switch below throw. The catch logs it,
                                // and commentedTopics then holds a model that was never published.
                                commentedTopics = gson
                                        .fromJson(data, AllCommunityTopicsModel.class);
                                switch (commentedTopics.getState()) {
                                    case "failed":
                                        if (commentedTopics.getMessage() != null) {
                                            ToastUtil.showToastCenter(commentedTopics.getMessage());
                                        }
                                        break;
                                    case "authFailed":// token验证失败
                                    case "success":
                                        if (commentedTopicsLive != null) {
                                            commentedTopicsLive.setValue(commentedTopics);
                                        }
                                        break;
                                    default:
                                        break;
                                }

                            } catch (Exception e) {
                                LogUtil.logError("评论过的动态 接口解析数据 错误：" + e.toString());
                            }
                        } // response

                        @Override
                        public void onBefore(Request request, int id) {
                        }

                        @Override
                        public void onAfter(int id) {
                            hideLoading(refreshLayout);
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * Read only by addFriend's onResponse after setAddFriend has stored the parsed reply.
     */
    private CurrencyModel getAddFriend() {
        return addFriendResult;
    }

    /**
     * Seeded from addFriendResult, which addFriend writes for every reply Gson returns, null
     * included.
     */
    public MutableLiveData<CurrencyModel> getAddFriendLive() {
        if (addFriendLive == null) {
            addFriendLive = new MutableLiveData<>();
            if (addFriendResult != null) {
                addFriendLive.setValue(addFriendResult);
            }
        }
        return addFriendLive;
    }

    private CurrencyModel setAddFriend(CurrencyModel set) {
        this.addFriendResult = set;
        return set;
    }

    private CurrencyModel getDeleteFriend() {
        return deleteFriendResult;
    }

    /**
     * deleteFriendLive receives deleteFriend replies for both success and authFailed states.
     */
    public MutableLiveData<CurrencyModel> getDeleteFriendLive() {
        if (deleteFriendLive == null) {
            deleteFriendLive = new MutableLiveData<>();
            if (deleteFriendResult != null) {
                deleteFriendLive.setValue(deleteFriendResult);
            }
        }
        return deleteFriendLive;
    }

    private CurrencyModel setDeleteFriend(CurrencyModel dd) {
        this.deleteFriendResult = dd;
        return dd;
    }

    private CurrencyModel getAddBlacklist() {
        return addBlacklistResult;
    }

    /**
     * Seeded from addBlacklistResult. A first call made after a failed blacklist reply hands
     * observers that failed result straight away.
     */
    public MutableLiveData<CurrencyModel> getAddBlacklistLive() {
        if (addBlacklistLive == null) {
            addBlacklistLive = new MutableLiveData<>();
            if (addBlacklistResult != null) {
                addBlacklistLive.setValue(addBlacklistResult);
            }
        }
        return addBlacklistLive;
    }

    private CurrencyModel setAddBlacklist(CurrencyModel arg) {
        this.addBlacklistResult = arg;
        return arg;
    }

    private CurrencyModel getReportPost() {
        return reportPostResult;
    }

    /**
     * Same lazy pattern as getTempSessionLive, for the reportPost reply.
     */
    public MutableLiveData<CurrencyModel> getReportPostLive() {
        if (reportPostLive == null) {
            reportPostLive = new MutableLiveData<>();
            if (reportPostResult != null) {
                reportPostLive.setValue(reportPostResult);
            }
        }
        return reportPostLive;
    }

    private CurrencyModel setReportPost(CurrencyModel cm) {
        this.reportPostResult = cm;
        return cm;
    }

    private CurrencyModel getLanguageCode() {
        return languageCode;
    }

    /**
     * Seeded from languageCode, which sendLanguageCode writes after a non-null decryption result.
     */
    public MutableLiveData<CurrencyModel> getLanguageCodeLive() {
        if (languageCodeLive == null) {
            languageCodeLive = new MutableLiveData<>();
            if (languageCode != null) {
                languageCodeLive.setValue(languageCode);
            }
        }
        return languageCodeLive;
    }

    private CurrencyModel setLanguageCode(CurrencyModel arg) {
        this.languageCode = arg;
        return arg;
    }

    /**
     * Seeded from intimacy, which fetchIntimacy assigns directly for every parsed reply.
     */
    public MutableLiveData<GetDearListModel> getIntimacyLive() {
        if (intimacyLive == null) {
            intimacyLive = new MutableLiveData<>();
            if (intimacy != null) {
                intimacyLive.setValue(intimacy);
            }
        }
        return intimacyLive;
    }

    /**
     * Seeded from merchantInfo, which fetchMerchantInfo assigns directly for every parsed reply.
     */
    public MutableLiveData<getMerchantlnfo> getMerchantLive() {
        if (merchantLive == null) {
            merchantLive = new MutableLiveData<>();
            if (merchantInfo != null) {
                merchantLive.setValue(merchantInfo);
            }
        }
        return merchantLive;
    }

    private QueryAllVisitRecordModel getVisitRecords() {
        return visitRecords;
    }

    /**
     * Seeded from visitRecords, which fetchVisitRecords stores through setVisitRecords.
     */
    public MutableLiveData<QueryAllVisitRecordModel> getVisitRecordsLive() {
        if (visitRecordsLive == null) {
            visitRecordsLive = new MutableLiveData<>();
            if (visitRecords != null) {
                visitRecordsLive.setValue(visitRecords);
            }
        }
        return visitRecordsLive;
    }

    private QueryAllVisitRecordModel setVisitRecords(QueryAllVisitRecordModel record) {
        visitRecords = record;
        return record;
    }

    /**
     * Seeded from fromRecords, which fetchFromRecords assigns directly. It never holds
     * queryVipNotArrived replies, despite the shared model type.
     */
    public MutableLiveData<QueryAllFromRecordsModel> getFromRecordsLive() {
        if (fromRecordsLive == null) {
            fromRecordsLive = new MutableLiveData<>();
            if (fromRecords != null) {
                fromRecordsLive.setValue(fromRecords);
            }
        }
        return fromRecordsLive;
    }

    /**
     * Seeded from vipNotArrived only; fetchFromRecords replies never appear here.
     */
    public MutableLiveData<QueryAllFromRecordsModel> getVipNotArrivedLive() {
        if (vipNotArrivedLive == null) {
            vipNotArrivedLive = new MutableLiveData<>();
            if (vipNotArrived != null) {
                vipNotArrivedLive.setValue(vipNotArrived);
            }
        }
        return vipNotArrivedLive;
    }

    private CurrencyDataModel getVipRedeem() {
        return vipRedeem;
    }

    /**
     * Typed as CurrencyDataModel to match what redeemVipCode parses.
     */
    public MutableLiveData<CurrencyDataModel> getVipRedeemLive() {
        if (vipRedeemLive == null) {
            vipRedeemLive = new MutableLiveData<>();
            if (vipRedeem != null) {
                vipRedeemLive.setValue(vipRedeem);
            }
        }
        return vipRedeemLive;
    }

    private CurrencyDataModel setVipRedeem(CurrencyDataModel records) {
        this.vipRedeem = records;
        return records;
    }

    private UserInfoDetailModel getUserInfo() {
        return userInfo;
    }

    /**
     * One LiveData fed by three loaders. fetchUserInfo and refreshUserInfo publish only success
     * and authFailed, while loadUserInfo publishes any reply that has a state.
     */
    public MutableLiveData<UserInfoDetailModel> getUserInfoLive() {
        if (userInfoLive == null) {
            userInfoLive = new MutableLiveData<>();
            if (userInfo != null) {
                userInfoLive.setValue(userInfo);
            }
        }
        return userInfoLive;
    }


    /**
     * Shared setter for the three user-info loaders. Passing null, as Gson yields for a null body,
     * clears the cache that a later first call to getUserInfoLive would seed from.
     */
    private UserInfoDetailModel setUserInfo(UserInfoDetailModel db) {
        this.userInfo = db;
        return this.userInfo;
    }

    private CurrencyModel getUpdateUserInfo() {
        return updateUserInfoResult;
    }

    /**
     * Written only by updateUserInfo; the returned value is the field just assigned.
     */
    private CurrencyModel setUpdateUserInfo(CurrencyModel su) {
        updateUserInfoResult = su;
        return updateUserInfoResult;
    }

    // 获取亲密度
    public void fetchIntimacy(Context context, String url,
                          Map<String, String> params, RefreshLayout refreshLayout) {
        // Same RefreshLayout flow as fetchFromRecords, with GetDearListModel replies cached in
        // intimacy and published on intimacyLive.
        try {
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("jsonObject:" + jsonObject);
            String json = EncryptUtil
                .encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils
                .postString().url(url)
                .addHeader("token", new AppPreferences(context).getToken())
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ((Activity) context).runOnUiThread(
                                () -> hideLoadingOnError(refreshLayout, e));
                    }
                    @Override
                    public void onResponse(String json, int id) {
                        try {
                            ((Activity) context).runOnUiThread(() -> hideLoading(refreshLayout));

                            String data = EncryptUtil
                                    .decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);

                            if (data == null) return;
                            LogUtil.logError("获取亲密度：" + data);
                            Gson gson = new Gson();
                            // A failed reply replaces intimacy but is not published, so the cache
                            // and intimacyLive can disagree until the next success.
                            intimacy = gson.fromJson(data, GetDearListModel.class);
                            switch (intimacy.getState()) {
                                case "failed":
                                    if (intimacy.getMessage() != null) {
                                        ToastUtil.showToastCenter(intimacy.getMessage());
                                    }
                                    break;
                                case "authFailed":// token验证失败
                                case "success":
                                    if (intimacyLive != null) {
                                        intimacyLive.setValue(intimacy);
                                    }
                                    break;
                                default:
                                    break;
                            }

                        } catch (Exception e) {
                            LogUtil.logError("获取亲密度 接口解析数据 错误："+e);
                        }
                    } // response
                    @Override
                    public void onBefore(Request request, int id) {
                    }
                    @Override
                    public void onAfter(int id) {
                        hideLoading(refreshLayout);
                    }
                });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息："+e);
        }
    }

    // 获取商户详情
    public void fetchMerchantInfo(Context context, String url,
                              Map<String, String> params, AlertDialog dialog) {
        // Dialog flow in the style of redeemVipCode: the params map is logged, the tagged
        // dismissOnError handles errors, and onBefore and onAfter guard their dialog calls with
        // try blocks.
        try{
            JSONObject jsonObject = new JSONObject(params);

            // The map itself is logged here, not the JSONObject built from it.
            LogUtil.logError("获取商户详情 jsonObject:" + params);

            String json = EncryptUtil
                    .encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());

            OkHttpUtils
                    .postString().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(json)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        // The prefix passed in labels the log entry if dismissing or toasting
                        // throws.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> dismissOnError(dialog, e,"获取商户详情 "));
                        }

                        @Override
                        public void onResponse(String json, int id) {

                            try{
                                // 运行在UI线程上面
                                ((Activity) context).runOnUiThread(() -> dismissDialog(dialog));

                                String data = EncryptUtil
                                        .decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);

                            if (data == null) return;
                            LogUtil.logError("获取商户详情 "+"decryptKey："+data);
                            Gson gson = new Gson();
                            // getMerchantlnfo is the model class Gson fills; the result is cached
                            // in merchantInfo for every parsed state.
                            merchantInfo = gson.fromJson(data, getMerchantlnfo.class);
                            // No default branch; a state other than the three listed leaves
                            // merchantLive unchanged.
                            switch (merchantInfo.getState()) {
                                case "failed":
                                    if (merchantInfo.getMessage() != null) {
                                        ToastUtil.showToastCenter(merchantInfo.getMessage());
                                    }
                                    break;
                                case "authFailed":// token验证失败
                                    if (merchantLive != null) {
                                        merchantLive.setValue(merchantInfo);
                                    }
                                    break;
                                case "success":
                                    if (merchantLive  != null) {
                                        merchantLive.setValue(merchantInfo);
                                    }
                                    break;
                            }}catch (Exception e){LogUtil.logError("获取商户详情 "+"onResponse："+e);}
                        } // response

                        // The try keeps an exception from dialog.show() inside this callback,
                        // where it is logged with the call's prefix.
                        @Override
                        public void onBefore(Request request, int id) {
                            try{
                                if (dialog != null) {
                                    dialog.show();
                                }}catch (Exception e){LogUtil.logError("获取商户详情 "+"onBefore："+e);}
                        }

                        @Override
                        public void onAfter(int id) {
                            try{
                                if (dialog != null) {
                                    dialog.dismiss();
                                }}catch (Exception e){
                                LogUtil.logError("获取商户详情 "+"onAfter："+e);
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("获取商户详情 网络异常信息："+e);
        }

    }

    // 我看过谁
    public void fetchVisitRecords(Context context, String url,
                                  Map<String, String> params, RefreshLayout refreshLayout) {
        // Mirrors fetchFromRecords, but stores through setVisitRecords into
        // QueryAllVisitRecordModel and publishes on visitRecordsLive.
        try {
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("jsonObject:" + jsonObject.toString());
            String json = EncryptUtil
                .encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());

            OkHttpUtils
                .postString().url(url)
                .addHeader("token", new AppPreferences(context).getToken())
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ((Activity) context).runOnUiThread(
                                () -> hideLoadingOnError(refreshLayout, e));
                    }

                    @Override
                    public void onResponse(String json, int id) {
                        try {
                            // 运行在UI线程上面
                            ((Activity) context).runOnUiThread(() -> hideLoading(refreshLayout));

                                String data = EncryptUtil
                                    .decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);

                                if (data == null) return;
                                LogUtil.logError("我看过谁：" + data);
                                Gson gson = new Gson();
                                // Parsed and cached before routing. A null state makes the switch
                                // throw, and the cached model stays unpublished.
                                setVisitRecords(gson.fromJson(data, QueryAllVisitRecordModel.class));
                                switch (getVisitRecords().getState()) {
                                    case "failed":
                                        if (getVisitRecords().getMessage() != null) {
                                            ToastUtil.showToastCenter(getVisitRecords().getMessage());
                                        }
                                        break;
                                    case "authFailed":// token验证失败
                                    case "success":
                                        if (visitRecordsLive != null) {
                                            visitRecordsLive.setValue(getVisitRecords());
                                        }
                                        break;
                                    default:
                                        break;
                                }

                        } catch (Exception e) {
                            LogUtil.logError("我看过谁 接口解析数据 错误：" + e.toString());
                        }
                    } // response

                    @Override
                    public void onBefore(Request request, int id) {
                    }

                    @Override
                    public void onAfter(int id) {
                        hideLoading(refreshLayout);
                    }
                });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    // 获取图形验证码。
    public void fetchCaptcha(Context context, String url,
                             Map<String, String> params, AlertDialog dialog) {
        // Dialog flow with params logged. The reply lands in captcha and captchaLive, and
        // toString() is used for error toasts.
        try {
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("jsonObject:" + jsonObject.toString());
            String json = EncryptUtil
                .encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());

            OkHttpUtils
                .postString().url(url)
                .addHeader("token", new AppPreferences(context).getToken())
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ((Activity) context)
                            .runOnUiThread(() -> dismissOnError(dialog, e));
                    }

                    @Override
                    public void onResponse(String json, int id) {
                        try {
                            // 运行在UI线程上面
                            ((Activity) context).runOnUiThread(() -> dismissDialog(dialog));

                                String data = EncryptUtil
                                    .decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);

                                if (data == null) return;
                                LogUtil.logError("获取图形验证码：" + data);
                                Gson gson = new Gson();
                                // Cached before the state check. authFailed falls through to
                                // success, so both reach captchaLive.
                                setCaptcha(gson.fromJson(data, GetSmsVerificationCodeModel.class));
                                switch (getCaptcha().getState()) {
                                    case "failed":
                                        if (getCaptcha().getMessage() != null) {
                                            ToastUtil.showToastCenter(getCaptcha().getMessage());
                                        }
                                        break;
                                    case "authFailed":// token验证失败
                                    case "success":
                                        if (captchaLive != null) {
                                            captchaLive.setValue(getCaptcha());
                                        }
                                        break;
                                    default:
                                        break;
                                }

                        } catch (Exception e) {
                            LogUtil.logError("获取图形验证码 接口解析数据 错误：" + e.toString());
                        }
                    } // response

                    @Override
                    public void onBefore(Request request, int id) {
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
                });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    // 获取用户信息。
    public void fetchUserInfo(Context context, String url,
                              Map<String, String> params, AlertDialog dialog) {

        // Fetches user details with a dialog and publishes them to userInfoLive. onResponse has no
        // null check.
        try {
            // Dialog flow in which the encrypted body, not the plaintext, is logged before
            // sending.
            JSONObject jsonObject = new JSONObject(params);
            String json = EncryptUtil
                .encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,jsonObject.toString());
            LogUtil.logError("encryption:" + json);
            OkHttpUtils
                .postString().url(url)
                .addHeader("token", new AppPreferences(context).getToken())
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    // Errors close the dialog and toast getMessage(), so the toast shows the bare
                    // message without the exception class.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ((Activity) context).runOnUiThread(() -> dismissWithErrorMessage(dialog, e));
                    }

                    @Override
                    public void onResponse(String json, int id) {
                        try {
                        // 运行在UI线程上面
                        ((Activity) context).runOnUiThread(() -> dismissDialog(dialog));
                        String data = EncryptUtil
                            .decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);
                        LogUtil.logError("查询到的个人信息：" + data);

                        Gson gson = new Gson();
                        // Writes the shared userInfo cache, replacing whatever refreshUserInfo or
                        // loadUserInfo stored, even when the state turns out to be failed.
                        setUserInfo(gson.fromJson(data, UserInfoDetailModel.class));
                        // Unlike refreshUserInfo, authFailed and success are separate branches
                        // here, but both push the cached model to userInfoLive.
                        switch (getUserInfo().getState()) {
                            case "failed":
                                if (getUserInfo().getMessage() != null) {
                                    ToastUtil.showToastCenter(getUserInfo().getMessage());
                                }
                                break;
                            case "authFailed":// token验证失败
                                if (userInfoLive != null) {
                                    userInfoLive.setValue(getUserInfo());
                                }
                                break;
                            case "success":
                                if (userInfoLive != null) {
                                    userInfoLive.setValue(getUserInfo());
                                }
                                break;
                            default:
                                break;

                        }
                        } catch (Exception e) {
                            LogUtil.logError("查询到的个人信息 接口解析数据 错误：" + e.toString());
                        }
                    } // response

                    @Override
                    public void onBefore(Request request, int id) {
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
                });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    // 下拉刷新用户信息。
    public void refreshUserInfo(Context context, String url,
                                Map<String, String> params, SwipeRefreshLayout swipeLayout) {
        // SwipeRefreshLayout variant of fetchUserInfo. onBefore turns the spinner on, onResponse
        // and onError post setRefreshing(false), and onAfter turns it off again. Parsing and
        // routing match fetchUserInfo, with authFailed falling through to success.
        try {
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("jsonObject:" + jsonObject);
            String json = EncryptUtil
                .encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());

            OkHttpUtils
                .postString().url(url)
                .addHeader("token", new AppPreferences(context).getToken())
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    // stopRefreshingOnError stops the spinner, then toasts e.toString().
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ((Activity) context)
                            .runOnUiThread(() -> stopRefreshingOnError(swipeLayout, e));
                    }

                    // The spinner is stopped before parsing, so a parse exception caught in
                    // onResponse still leaves it cleared.
                    @Override
                    public void onResponse(String json, int id) {
                        try {
                        // 运行在UI线程上面
                        ((Activity) context).runOnUiThread(() -> stopRefreshing(swipeLayout));
                        String data = EncryptUtil
                            .decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);
                        LogUtil.logError("查询到的个人信息：" + data);

                        Gson gson = new Gson();
                        setUserInfo(gson.fromJson(data, UserInfoDetailModel.class));
                        // A failed state toasts and leaves userInfoLive untouched, but userInfo
                        // already holds the failed reply.
                        switch (getUserInfo().getState()) {
                            case "failed":
                                if (getUserInfo().getMessage() != null) {
                                    ToastUtil.showToastCenter(getUserInfo().getMessage());
                                }
                                break;
                            case "authFailed":// token验证失败
                            case "success":
                                if (userInfoLive != null) {
                                    userInfoLive.setValue(getUserInfo());
                                }
                                break;
                            default:
                                break;
                        }
                        } catch (Exception e) {
                            LogUtil.logError("下拉刷新用户信息 接口解析数据 错误：" + e.toString());
                        }
                    } // response

                    // setRefreshing(true) is called even when the user did not pull, so a
                    // programmatic call still shows the spinner.
                    @Override
                    public void onBefore(Request request, int id) {
                        if (swipeLayout != null) {
                            swipeLayout.setRefreshing(true);
                        }
                    }

                    // Clears the spinner a second time after the posted stop from onResponse or
                    // onError.
                    @Override
                    public void onAfter(int id) {
                        if (swipeLayout != null) {
                            swipeLayout.setRefreshing(false);
                        }
                    }
                });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    // 获取用户信息，不检查返回状态。
    public void loadUserInfo(Context context, String url,
                             Map<String, String> params, SwipeRefreshLayout swipeLayout) {
        // Swipe-layout loader that skips the state switch: any reply with a non-null state, failed
        // included, is published with no toast. Observers must check getState themselves.
        try {
            JSONObject jsonObject = new JSONObject(params);
            String json = EncryptUtil
                .encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());

            OkHttpUtils
                .postString().url(url)
                .addHeader("token", new AppPreferences(context).getToken())
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ((Activity) context)
                            .runOnUiThread(() -> stopRefreshingOnError(swipeLayout, e));
                    }

                    // This handler has no try block, so exceptions from decryptByType or Gson are
                    // not caught here. The spinner stop is queued before either runs.
                    @Override
                    public void onResponse(String json, int id) {
                        // 运行在UI线程上面
                        ((Activity) context).runOnUiThread(() -> stopRefreshing(swipeLayout));
                        // The raw encrypted reply is logged before decryption, then the decrypted
                        // text is logged again below.
                        LogUtil.logError("查询到的个人信息 response：" + json);
                        String data = EncryptUtil
                            .decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);
                        LogUtil.logError("查询到的个人信息：" + data);

                        Gson gson = new Gson();
                        // If decryption returns null, Gson returns null for a null string. The
                        // cached userInfo becomes null. Neither it nor a reply without a state
                        // is published.
                        setUserInfo(gson.fromJson(data, UserInfoDetailModel.class));
                        if (getUserInfo() == null || getUserInfo().getState() == null) return;
                        // Reached for every state value, including "failed" and unknown ones, so
                        // userInfoLive can carry a reply that fetchUserInfo would only have
                        // toasted.
                        if (userInfoLive != null) {
                            userInfoLive.setValue(getUserInfo());
                        }
                    } // response

                    @Override
                    public void onBefore(Request request, int id) {
                        if (swipeLayout != null) {
                            swipeLayout.setRefreshing(true);
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        if (swipeLayout != null) {
                            swipeLayout.setRefreshing(false);
                        }
                    }
                });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    // 投票过的动态
    public void fetchVotedTopics(Context context, String url,
                                 Map<String, String> params, RefreshLayout refreshLayout) {
        // Third topic loader, same as fetchLikedTopics, with votedTopics and votedTopicsLive.
        try {
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("jsonObject:" + jsonObject.toString());
            String json = EncryptUtil
                .encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());

            OkHttpUtils
                .postString().url(url)
                .addHeader("token", new AppPreferences(context).getToken())
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ((Activity) context).runOnUiThread(
                                () -> hideLoadingOnError(refreshLayout, e));
                    }

                    @Override
                    public void onResponse(String json, int id) {
                        try {
                            // 运行在UI线程上面
                            ((Activity) context).runOnUiThread(() -> hideLoading(refreshLayout));

                                String data = EncryptUtil
                                    .decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);

                                if (data == null) return;
                                LogUtil.logError("投票过的动态：" + data);
                                Gson gson = new Gson();
                                // Assigned directly for every parsed reply; only success and
                                // authFailed are pushed to votedTopicsLive.
                                votedTopics = gson
                                    .fromJson(data, AllCommunityTopicsModel.class);
                                switch (votedTopics.getState()) {
                                    case "failed":
                                        if (votedTopics.getMessage() != null) {
                                            ToastUtil.showToastCenter(votedTopics.getMessage());
                                        }
                                        break;
                                    case "authFailed":// token验证失败
                                    case "success":
                                        if (votedTopicsLive != null) {
                                            votedTopicsLive.setValue(votedTopics);
                                        }
                                        break;
                                    default:
                                        break;
                                }

                        } catch (Exception e) {
                            LogUtil.logError("投票过的动态 接口解析数据 错误：" + e);
                        }
                    } // response

                    @Override
                    public void onBefore(Request request, int id) {
                    }

                    @Override
                    public void onAfter(int id) {
                        hideLoading(refreshLayout);
                    }
                });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e);
        }
    }

    // 退出登录。
    public void logout(Context context, String url,
                       Map<String, String> params, AlertDialog dialog) {
        // Sends the encrypted params but never decrypts or parses the reply. Both outcomes just
        // publish the current logout field, so observers learn only that the call ended.
        try {
            JSONObject jsonObject = new JSONObject(params);
            String json = EncryptUtil
                .encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,jsonObject.toString());
            // Tagged with this ViewModel rather than the context, so cancelling requests by the
            // screen's context does not reach this one.
            OkHttpUtils.postString().url(url)
                .addHeader("token", new AppPreferences(context).getToken())
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    // No runOnUiThread hop here. If LiveData rejects setValue off the main thread,
                    // the exception is caught and logged.
                    @Override
                    public void onError(Call call, Exception e, int id){
                        try {
                            if (logoutLive != null) {
                                logoutLive.setValue(logout);
                            }
                        } catch (Exception ex) {
                            LogUtil.logError("退出登录 错误：" + ex.toString());
                        }
                    }
                    // The reply body is ignored. Success and failure publish the same value, so
                    // observers cannot tell them apart from this LiveData.
                    @Override
                    public void onResponse(String json, int id) {
                        try{
                            if (logoutLive != null) {
                                logoutLive.setValue(logout);
                            }
                        }catch (Exception e){
                            LogUtil.logError("退出登录 错误：" + e.toString());
                        }
                    }
                    // The dialog is closed only here; neither onResponse nor onError dismisses it.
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
            LogUtil.logError("网络异常信息："+e.toString());
        }
    }

    // 删除好友。
    public void deleteFriend(Context context, String url,
                                    AlertDialog dialog) {
        // Deletes a friend with a GET that has no body, so the target must be in url. onResponse
        // has no null check.
        try {
            // GET with only the token header, like cancelFollow, so the friend to delete must
            // already be in url. The reply is decrypted and routed to deleteFriendLive.
            OkHttpUtils
                .get().url(url)
                .addHeader("token", new AppPreferences(context).getToken())
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ((Activity) context)
                            .runOnUiThread(() -> dismissWithErrorMessage(dialog, e));
                    }

                    @Override
                    public void onResponse(String json, int id) {
                        try {
                        // 运行在UI线程上面
                        ((Activity) context).runOnUiThread(() -> dismissDialog(dialog));

                        String data = EncryptUtil
                            .decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);

                        LogUtil.logError("删除好友：" + data);
                        Gson gson = new Gson();
                        // A null decryption result becomes a null deleteFriendResult through Gson
                        // before the state check throws. The cache is cleared and nothing is
                        // published.
                        setDeleteFriend(gson.fromJson(data, CurrencyModel.class));
                        switch (getDeleteFriend().getState()) {
                            case "failed":
                                if (getDeleteFriend().getMessage() != null) {
                                    ToastUtil.showToastCenter(getDeleteFriend().getMessage());
                                }
                                break;
                            case "authFailed":// token验证失败
                                if (deleteFriendLive != null) {
                                    deleteFriendLive.setValue(getDeleteFriend());
                                }
                                break;
                            case "success":
                                if (deleteFriendLive != null) {
                                    deleteFriendLive.setValue(getDeleteFriend());
                                }
                                break;
                            default:
                                break;
                        }
                        } catch (Exception e) {
                            LogUtil.logError("删除好友 接口解析数据 错误：" + e.toString());
                        }
                    } // response

                    @Override
                    public void onBefore(Request request, int id) {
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
                });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    // 添加好友。
    public void addFriend(Context context, String url, String json, AlertDialog dialog) {

        try {
            // The body string is posted exactly as given, like addFollow. No JSONObject or
            // EncryptUtil step runs here, although the reply is still decrypted.
            OkHttpUtils
                .postString().url(url)
                .addHeader("token", new AppPreferences(context).getToken())
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ((Activity) context)
                                .runOnUiThread(() -> dismissWithErrorMessage(dialog, e));
                    }

                    // The reply body here shadows the method's json parameter, which is therefore
                    // not readable inside this callback.
                    @Override
                    public void onResponse(String json, int id) {
                        try {
                        // 运行在UI线程上面
                        ((Activity) context).runOnUiThread(() -> dismissDialog(dialog));

                        String data = EncryptUtil
                                .decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);

                        LogUtil.logError("添加好友：" + data);
                        Gson gson = new Gson();
                        // Cached in addFriendResult before routing. Both success and authFailed
                        // push it to addFriendLive.
                        setAddFriend(gson.fromJson(data, CurrencyModel.class));
                        switch (getAddFriend().getState()) {
                            case "failed":
                                if (getAddFriend().getMessage() != null) {
                                    ToastUtil.showToastCenter(getAddFriend().getMessage());
                                }
                                break;
                            case "authFailed":// token验证失败
                                if (addFriendLive != null) {
                                    addFriendLive.setValue(getAddFriend());
                                }
                                break;
                            case "success":
                                if (addFriendLive != null) {
                                    addFriendLive.setValue(getAddFriend());
                                }
                                break;
                            default:
                                break;
                        }
                        } catch (Exception e) {
                            LogUtil.logError("添加好友 接口解析数据 错误：" + e.toString());
                        }
                    } // response

                    @Override
                    public void onBefore(Request request, int id) {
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
                });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    // 发送语言验证码。
    public void sendLanguageCode(Context context, String url,
                               Map<String, String> params, AlertDialog dialog) {

        // Dialog flow in the style of redeemVipCode, with the tagged error helper and guarded
        // onBefore and onAfter. The reply is cached in languageCode.
        try{
            JSONObject jsonObject = new JSONObject(params);

            // Logs the JSONObject text built from the map before it is encrypted.
            LogUtil.logError("发送语言验证码 jsonObject:" + jsonObject);

            String json = EncryptUtil
                    .encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());

            OkHttpUtils
                    .postString().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(json)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> dismissOnError(dialog, e,"发送语言验证码 "));
                        }

                        @Override
                        public void onResponse(String json, int id) {

                            try{
                                // 运行在UI线程上面
                                ((Activity) context).runOnUiThread(() -> dismissDialog(dialog));

                                String data = EncryptUtil
                                        .decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);

                            if (data == null) return;
                            LogUtil.logError("发送语言验证码 "+"decryptKey："+data);
                            Gson gson = new Gson();
                            setLanguageCode(gson.fromJson(data, CurrencyModel.class));
                            // No default branch; other states leave languageCodeLive unchanged,
                            // while languageCode keeps the new reply.
                            switch (getLanguageCode().getState()) {
                                case "failed":
                                    if (getLanguageCode().getMessage() != null) {
                                        ToastUtil.showToastCenter(getLanguageCode().getMessage());
                                    }
                                    break;
                                case "authFailed":// token验证失败
                                    if (languageCodeLive != null) {
                                        languageCodeLive.setValue(getLanguageCode());
                                    }
                                    break;
                                case "success":
                                    if (languageCodeLive  != null) {
                                        languageCodeLive.setValue(getLanguageCode());
                                    }
                                    break;
                            }}catch (Exception e){LogUtil.logError("发送语言验证码 "+"onResponse："+e);}
                        } // response

                        // The try keeps a failure from dialog.show() from escaping onBefore; it is
                        // logged under this call's prefix.
                        @Override
                        public void onBefore(Request request, int id) {
                            try{
                                if (dialog != null) {
                                    dialog.show();
                                }}catch (Exception e){LogUtil.logError("发送语言验证码 "+"onBefore："+e);}
                        }

                        @Override
                        public void onAfter(int id) {
                            try{
                                if (dialog != null) {
                                    dialog.dismiss();
                                }}catch (Exception e){
                                LogUtil.logError("发送语言验证码 "+"onAfter："+e);
                            }
                        }
                    });
        }catch (Exception e) {LogUtil.logError("发送语言验证码 网络异常信息："+e);
        }
    }

    // 结束刷新和加载更多的状态
    private static void hideLoading(RefreshLayout refreshLayout) {
        // Calls both finishRefresh and finishLoadMore, so one helper ends whichever gesture the
        // caller started. A null layout makes it a no-op.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Used by the RefreshLayout loaders' onError: it ends the layout states first, then toasts the
     * error, so the spinner stops even if the toast fails.
     */
    private static void hideLoadingOnError(RefreshLayout refreshLayout, Exception e) {
        hideLoading(refreshLayout);
        ToastUtil.showToastCenter(e.toString());
    }

    /**
     * Error-only feedback for requests without a progress view; the toast shows the exception
     * class and message.
     */
    private static void showError(Exception e) {
        ToastUtil.showToastCenter(e.toString());
    }

    /**
     * Null-safe dismiss shared by the posted response paths and the error helpers.
     */
    private static void dismissDialog(AlertDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Closes the dialog, then toasts toString(). Example: IOException("timeout") shows as
     * java.io.IOException: timeout.
     */
    private static void dismissOnError(AlertDialog dialog, Exception e) {
        dismissDialog(dialog);
        ToastUtil.showToastCenter(e.toString());
    }

    /**
     * Same close as dismissOnError, but toasts getMessage(), so the same IOException shows only
     * timeout, and an exception without a message passes null.
     */
    private static void dismissWithErrorMessage(AlertDialog dialog, Exception e) {
        dismissDialog(dialog);
        ToastUtil.showToastCenter(e.getMessage());
    }

    /**
     * Tagged overload used by redeemVipCode, fetchMerchantInfo and sendLanguageCode. Dismiss and
     * toast run inside one try, so a failure in either is logged instead of thrown.
     */
    private static void dismissOnError(AlertDialog dialog, Exception e, String tag) {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
            ToastUtil.showToastCenter(e.toString());
        } catch (Exception ex) {
            // The log entry carries the tag and the request's exception e, not the exception ex
            // just caught.
            LogUtil.logError(tag + "onError：" + e);
        }
    }

    /**
     * Null-safe spinner stop for the SwipeRefreshLayout loaders; the layout stays visible, only
     * its refreshing indicator ends.
     */
    private static void stopRefreshing(SwipeRefreshLayout swipeLayout) {
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
    }

    /**
     * Stops the spinner before toasting e.toString(), so the indicator clears even if the toast
     * fails.
     */
    private static void stopRefreshingOnError(SwipeRefreshLayout swipeLayout, Exception e) {
        stopRefreshing(swipeLayout);
        ToastUtil.showToastCenter(e.toString());
    }
}
