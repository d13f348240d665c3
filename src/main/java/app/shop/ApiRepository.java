/*
 * A ViewModel that sends requests to the app's backend through OkHttpUtils and passes the decoded
 * replies to LiveData observers. Most request methods turn a parameter map into JSON, encrypt it
 * with EncryptUtil under API_SECRET_STR, and post it with the stored token header. The reply is
 * decrypted, parsed by Gson into a model, and kept in a public field. That model is pushed to the
 * matching LiveData only if its lazy getter has already created it; otherwise the getter seeds the
 * new LiveData from the field later. fetchServerUrls instead writes the server addresses into
 * AppPreferences.
 */
package app.shop;

import android.app.Activity;
import android.content.Context;

import taldedor.qiui.com.bean.Im_HuanXin.GetToySessionRecordsPagesModel;
import taldedor.qiui.com.bean.Im_HuanXin.ImTokenModel;
import taldedor.qiui.com.bean.Im_HuanXin.UserSessionRecordsModel;
import taldedor.qiui.com.bean.network.GetLastAppVersion;
import taldedor.qiui.com.bean.network.SmallUserInfoModel;
import taldedor.qiui.com.bean.network.StartPageImageURLModel;
import taldedor.qiui.com.bean.network.shopp.chat.GetUserSessionRecordsModel;
import taldedor.qiui.com.bean.network.vip.RemindModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import java.util.Map;

import androidx.appcompat.app.AlertDialog;

import app.util.LogUtil;
import app.util.ToastUtil;

import com.zhy.http.okhttp.OkHttpUtils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

import app.config.AppPreferences;

/**
 * 网络请求及其结果的 LiveData
 */
public class ApiRepository extends ViewModel {

    // 启动页图片地址
    public StartPageImageURLModel startPage;
    /**
     * Stays null until getStartPageLiveData() creates it; fetchStartPage only stores into
     * startPage while it is null.
     */
    public MutableLiveData<StartPageImageURLModel> startPageLiveData;

    // 基本信息
    public SmallUserInfoModel userInfo;
    /**
     * Created lazily by getUserInfoLiveData(); updateUserInfo publishes to it only when it is
     * non-null.
     */
    public MutableLiveData<SmallUserInfoModel> userInfoLiveData;

    // 检查app是否有新版本
    public GetLastAppVersion appVersion;
    /**
     * Created lazily by getAppVersionLiveData(); no request method in this class writes
     * appVersion, so the LiveData only ever gets a value if appVersion was set from outside before
     * the getter ran.
     */
    public MutableLiveData<GetLastAppVersion> appVersionLiveData;

    // 到期提醒
    public RemindModel remind;
    /**
     * Created lazily by getRemindLiveData(); fetchRemind writes to it only after it exists.
     */
    public MutableLiveData<RemindModel> remindLiveData;

    /*------------------------------------------------------------------注销情况--------------------------------------------------------------------*/

    public void cancelLogoff(Context mContext, String url, Map<String, String> params) {
        // Encrypts the parameters, posts them with the token header, and only logs the decrypted
        // reply; no field or LiveData is changed, so callers get no result back.
        try {
            // JSONObject(Map) turns each map entry into one JSON member, so {"k"="v"} becomes the
            // text {"k":"v"} before encryption.
            JSONObject jsonObject = new JSONObject(params);
            // The encrypted JSON string becomes the whole request body; the server is expected to
            // decrypt it with the same API_SECRET_STR type.
            String decryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            // The token is read from a new AppPreferences on each call, so a token saved just
            // before this call is the one sent; the context tag groups the request under this
            // caller.
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(mContext).getToken())
                    .content(decryptKey)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(mContext)
                    .build().execute(new StringCallback() {
                        @Override
                        public void onResponse(String result, int requestId) {
                            // The reply is decrypted only for the log line; it is not parsed.
                            LogUtil.logError("取消用户的注销状态：" + EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, result));
                        }

                        // Network or HTTP failures come here and are shown to the user as a
                        // centered toast with the exception text.
                        @Override
                        public void onError(okhttp3.Call call, final Exception e, int requestId) {
                            // 网络错误
                            ToastUtil.showToastCenter(e.toString());
                        }
                    });
        } catch (Exception e) {
            // Catches failures raised while building or encrypting the request synchronously;
            // failures after the request is sent arrive in onError instead.
            LogUtil.logError("网络异常信息：" + e);
        }

    }

    // 环信token
    public ImTokenModel imToken;
    /**
     * Null until getImTokenLiveData() runs; fetchImToken checks for null before setValue.
     */
    public MutableLiveData<ImTokenModel> imTokenLiveData;

    /**
     * Creates the LiveData on first call and seeds it with the last parsed token, so an observer
     * that subscribes after the reply still receives it. For example, if fetchImToken finished
     * first, imToken is set but imTokenLiveData is null; this getter then creates it holding that
     * token. Later calls return the same instance.
     */
    public MutableLiveData<ImTokenModel> getImTokenLiveData() {
        if (imTokenLiveData == null) {
            imTokenLiveData = new MutableLiveData<>();
            // setValue on MutableLiveData must run on the main thread, so this getter should be
            // called from it.
            if (imToken != null)
                imTokenLiveData.setValue(imToken);
        }
        return imTokenLiveData;
    }

    // 环信用户在线状态
    public ImTokenModel onlineStatus;
    /**
     * Separate from imTokenLiveData even though both carry ImTokenModel; fetchOnlineStatus feeds
     * only this one.
     */
    public MutableLiveData<ImTokenModel> onlineStatusLiveData;

    /**
     * Same lazy create-and-seed pattern as getImTokenLiveData, reading the cached onlineStatus
     * model.
     */
    public MutableLiveData<ImTokenModel> getOnlineStatusLiveData() {
        if (onlineStatusLiveData == null) {
            onlineStatusLiveData = new MutableLiveData<>();
            if (onlineStatus != null)
                onlineStatusLiveData.setValue(onlineStatus);
        }
        return onlineStatusLiveData;
    }

    // 会话列表（聊天）
    public UserSessionRecordsModel chatSessionRecords;
    /**
     * Filled by fetchChatSessionRecords once created by its getter.
     */
    public MutableLiveData<UserSessionRecordsModel> chatSessionRecordsLiveData;

    /**
     * Lazily created; seeded with chatSessionRecords if a chat-session reply was parsed before the
     * first call.
     */
    public MutableLiveData<UserSessionRecordsModel> getChatSessionRecordsLiveData() {
        if (chatSessionRecordsLiveData == null) {
            chatSessionRecordsLiveData = new MutableLiveData<>();
            if (chatSessionRecords != null)
                chatSessionRecordsLiveData.setValue(chatSessionRecords);
        }
        return chatSessionRecordsLiveData;
    }

    // 会话列表（设备消息）
    public GetToySessionRecordsPagesModel toySessionRecords;
    /**
     * Filled by fetchToySessionRecords once created by its getter.
     */
    public MutableLiveData<GetToySessionRecordsPagesModel> toySessionRecordsLiveData;

    /**
     * Lazily created; seeded with toySessionRecords when a reply already arrived.
     */
    public MutableLiveData<GetToySessionRecordsPagesModel> getToySessionRecordsLiveData() {
        if (toySessionRecordsLiveData == null) {
            toySessionRecordsLiveData = new MutableLiveData<>();
            if (toySessionRecords != null)
                toySessionRecordsLiveData.setValue(toySessionRecords);
        }
        return toySessionRecordsLiveData;
    }

    // 会话列表
    public GetUserSessionRecordsModel sessionRecords;
    /**
     * Filled by fetchSessionRecords, which decides by numeric code rather than by state.
     */
    public MutableLiveData<GetUserSessionRecordsModel> sessionRecordsLiveData;

    /**
     * Lazily created; seeded with sessionRecords when a reply already arrived.
     */
    public MutableLiveData<GetUserSessionRecordsModel> getSessionRecordsLiveData() {
        if (sessionRecordsLiveData == null) {
            sessionRecordsLiveData = new MutableLiveData<>();
            if (sessionRecords != null)
                sessionRecordsLiveData.setValue(sessionRecords);
        }
        return sessionRecordsLiveData;
    }

    // 获取启动页图片的地址
    public void fetchStartPage(Context context) {
        // Plain GET to a fixed address with a keep-alive header and no token or request body; only
        // the reply is encrypted.
        try {
            OkHttpUtils.get().addHeader("Connection", "keep-alive")
                    .url("https://accelerate.vendor.example/file/api/startPage1.html")
                    .tag(context)
                    .build().execute(new StringCallback() {
                        @Override
                        public void onResponse(String result, int requestId) {
                            // The reply is decrypted with the same API_SECRET_STR type used for
                            // request bodies elsewhere.
                            String decrypt = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, result);
                            LogUtil.logError("获取启动页图片地址：" + decrypt);
                            // The parsed model is stored first, so a later getStartPageLiveData()
                            // call can seed from it even when nobody observes yet.
                            setStartPage(new Gson().fromJson(decrypt, StartPageImageURLModel.class));
                            if (startPageLiveData != null) {
                                // Publishes only if an observer path already created the LiveData;
                                // no state check is made on this model.
                                startPageLiveData.setValue(getStartPage());
                            }
                        }

                        @Override
                        public void onError(okhttp3.Call call, final Exception e, int requestId) {
                            // Failures are shown as a toast with the exception message; the cached
                            // startPage keeps its previous value.
                            ToastUtil.showToastCenter(e.getMessage());
                        }
                    });

        } catch (Exception e) {
            // Only synchronous setup failures land here and are logged.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    // 获取服务器地址
    public void fetchServerUrls(Context mContext, AlertDialog dialog, AppPreferences mPreferences) {
        // Fetches a list of server addresses and stores the HTTP, image and chat addresses into
        // the given preferences, choosing the address group by the user's country number. The
        // dialog is shown while the request runs and dismissed afterwards.
        try {
            OkHttpUtils.get().addHeader("Connection", "keep-alive")
                    .url("https://storage-cn.vendor.example/file/urlList/api.html")
                    .tag(mContext)
                    .build()
                    .execute(new StringCallback() {
                        // Runs once the request finishes, dismissing the progress dialog.
                        @Override
                        public void onAfter(int requestId) {
                            if (dialog != null) dialog.dismiss();
                        }

                        @Override
                        public void onBefore(okhttp3.Request request, int requestId) {
                            // Runs before the request is sent so the dialog covers the whole wait.
                            dialog.show();
                        }

                        @Override
                        public void onResponse(String result, int requestId) {
                            // The reply is a decrypted plain-text list, not JSON.
                            String decrypt = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, result);

                            LogUtil.logError("基类返回的数据：" + decrypt);
                            // A null decrypt leaves every stored address unchanged.
                            if (decrypt == null) return;
                            // Entries are comma separated, for example
                            // CH_HTTP_URL='a.b',CH_HTTP_CHAT='c.d'.
                            String[] split = decrypt.split(",");
                            for (String url : split) {
                                // split1[0] is the key and split1[1] the text between the first
                                // and second '='.
                                String[] split1 = url.split("=");
                                // Number "86" selects the CH_ keys; any other number selects the
                                // US_ keys, and keys of the other group fall through both switches
                                // untouched.
                                if (mPreferences.getUserNumber().equals("86")) {
                                    // 编号为86（中国）时使用 CH 地址
                                    switch (split1[0]) {
                                        case "CH_HTTP_URL":
                                            mPreferences.setHttpUrl("https://" + split1[1].substring(1, split1[1].length() - 1));
                                            break;
                                        case "CH_HTTP_IMAGE":
                                            // 图片地址
                                            mPreferences.setHttpImage("https://" + split1[1].substring(1, split1[1].length() - 1) + "/");
                                            break;
                                        case "CH_HTTP_CHAT":
                                            mPreferences.setHttpChat("wss://" + split1[1].substring(1, split1[1].length() - 1));
                                            break;
                                    }
                                } else {
                                    // Same parsing as the CH branch but matching US_ keys.
                                    switch (split1[0]) {
                                        case "US_HTTP_URL":
                                            mPreferences.setHttpUrl("https://" + split1[1].substring(1, split1[1].length() - 1));
                                            break;
                                        case "US_HTTP_IMAGE":
                                            // 图片地址
                                            mPreferences.setHttpImage("https://" + split1[1].substring(1, split1[1].length() - 1) + "/");
                                            break;
                                        case "US_HTTP_CHAT":
                                            // WebSocket address for the non-86 group.
                                            mPreferences.setHttpChat("wss://" + split1[1].substring(1, split1[1].length() - 1));
                                            break;
                                    }
                                }
                            }
                            // A key missing from the reply leaves the value saved earlier in
                            // preferences, so these logs may show older addresses.
                            LogUtil.logError("HTTP_URL: " + mPreferences.getHttpUrl());
                            LogUtil.logError("HTTP_IMAGE: " + mPreferences.getHttpImage());
                            LogUtil.logError("HTTP_CHAT: " + mPreferences.getHttpChat());
                        }

                        @Override
                        public void onError(Call call, Exception e, int requestId) {
                            // Dismisses the dialog before showing the toast so the error is
                            // visible.
                            if (dialog != null) dialog.dismiss();
                            ToastUtil.showToastCenter(e.getMessage());
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    // 获取环信token
    public void fetchImToken(Context mContext, String url, Map<String, String> params) {
        // Requests the chat-service token and stores it in imToken; the result reaches observers
        // through imTokenLiveData.
        try {
            JSONObject jsonObject = new JSONObject(params);
            String decryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(mContext).getToken())
                    .content(decryptKey)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(mContext)
                    .build().execute(new StringCallback() {
                        @Override
                        public void onResponse(String result, int requestId) {
                            try {
                                String decrypt = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, result);
                                // A null decrypt returns before the model is replaced, so the
                                // previous token stays cached.
                                if (decrypt == null) return;
                                // 不记录返回内容，其中含有token
                                LogUtil.logError("获取环信Token");
                                // The new model replaces the cached one before its state is
                                // checked, so even a "failed" reply becomes what
                                // getImTokenLiveData() seeds later.
                                setImToken(new Gson().fromJson(decrypt, ImTokenModel.class));
                                // 判断错误类型
                                String state = getImToken().getState();
                                // "failed" shows the server message when present; "authFailed" and
                                // "success" both publish, so observers must read the state
                                // themselves; any other state is only cached.
                                switch (state) {
                                    case "failed": // 失败
                                        if (getImToken().getMessage() != null) {
                                            ToastUtil.showToastCenter(
                                                    getImToken().getMessage());
                                        }
                                        break;
                                    case "authFailed": // 鉴权失败
                                    case "success": // 成功
                                        if (imTokenLiveData != null) {
                                            imTokenLiveData.setValue(getImToken());
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                // Parsing or state errors inside the callback are caught here, so
                                // a bad reply does not escape the callback.
                                LogUtil.logError("到期提醒 接口解析数据 错误：" + e);
                            }
                        }

                        @Override
                        public void onError(okhttp3.Call call, final Exception e, int requestId) {
                            ((Activity) mContext).runOnUiThread(() -> reportError(e));
                        }

                        // Helper used by onError to show the exception text.
                        public void reportError(Exception e) {
                            ToastUtil.showToastCenter(e.toString());
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e);
        }
    }

    // 到期提醒
    public void fetchRemind(Context mContext, String url, Map<String, String> params) {
        // Posts the encrypted parameters, caches the parsed RemindModel in remind, and publishes
        // it through remindLiveData.
        try {
            JSONObject jsonObject = new JSONObject(params);
            // Logs the plain JSON before encryption, so the parameters appear unencrypted in the
            // log.
            LogUtil.logError("jsonObject:" + jsonObject);
            String decryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(mContext).getToken())
                    .content(decryptKey)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(mContext)
                    .build().execute(new StringCallback() {
                        @Override
                        public void onResponse(String result, int requestId) {
                            try {
                                String decrypt = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, result);
                                // A null decrypt leaves the cached remind untouched.
                                if (decrypt == null) return;
                                LogUtil.logError("到期提醒：" + decrypt);
                                // Replaces the cached model before the state check, as in
                                // fetchImToken.
                                setRemind(new Gson().fromJson(decrypt, RemindModel.class));
                                // 判断错误类型
                                String state = getRemind().getState();
                                // Same routing as fetchImToken: "failed" toasts, while
                                // "authFailed" and "success" publish to remindLiveData.
                                switch (state) {
                                    case "failed": // 失败
                                        if (getRemind().getMessage() != null) {
                                            ToastUtil.showToastCenter(
                                                    getRemind().getMessage());
                                        }
                                        break;
                                    case "authFailed": // 鉴权失败
                                    case "success": // 成功
                                        if (remindLiveData != null) {
                                            remindLiveData.setValue(getRemind());
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logError("到期提醒 接口解析数据 错误：" + e);
                            }
                        }

                        @Override
                        public void onError(okhttp3.Call call, final Exception e, int requestId) {
                            ((Activity) mContext).runOnUiThread(() -> reportError(e));
                        }

                        public void reportError(Exception e) {
                            ToastUtil.showToastCenter(e.toString());
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e);
        }
    }

    /**
     * Sends params as the body unchanged, without encryption, and logs the raw reply without
     * decrypting it. Errors are only logged, with no toast, so a failure is silent to the user.
     */
    public void reportBlackBox(Context mContext, String url, String params) {
        try {
            LogUtil.logError("传递同盾的BlackBox参数给后台 jsonObject:" + params);
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(mContext).getToken())
                    .content(params)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(mContext)
                    .build().execute(new StringCallback() {
                        @Override
                        public void onResponse(String result, int requestId) {
                            LogUtil.logError("传递同盾的BlackBox参数给后台 response:" + result);
                        }

                        @Override
                        public void onError(okhttp3.Call call, final Exception e, int requestId) {
                            LogUtil.logError("传递同盾的BlackBox参数给后台 Exception:" + e);
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e);
        }
    }

    /**
     * Sends the encrypted JSON of params and only logs the decrypted reply; nothing is cached or
     * published.
     */
    public void updateLanguage(Context mContext, String url, Map<String, String> params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            // Logs the plain JSON before encryption.
            LogUtil.logError("updateUserAppLanguage:" + jsonObject);
            String decryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(mContext).getToken())
                    .content(decryptKey)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(mContext)
                    .build().execute(new StringCallback() {
                        @Override
                        public void onResponse(String result, int requestId) {
                            LogUtil.logError("更新用户的推送ID+更新语言：" + EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, result));
                        }

                        @Override
                        public void onError(okhttp3.Call call, final Exception e, int requestId) {
                            ToastUtil.showToastCenter(e.toString());
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * Unlike the map-based methods, params must already be a JSON string; it is encrypted as-is.
     */
    public void updateUserInfo(Context mContext, String url, String params) {
        try {
            String decryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, params);
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(mContext).getToken())
                    .content(decryptKey)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(mContext)
                    .build().execute(new StringCallback() {
                        @Override
                        public void onResponse(String result, int requestId) {
                            try {
                                String decrypt = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, result);
                                // The log runs before the null check, so a failed decrypt is
                                // logged as null before returning.
                                LogUtil.logError("基本信息设置：" + decrypt);
                                if (decrypt == null) return;

                                // The parsed model replaces userInfo, which getUserInfoLiveData()
                                // uses to seed a new LiveData.
                                setUserInfo(new Gson().fromJson(decrypt, SmallUserInfoModel.class));
                                // 判断错误类型
                                String state = getUserInfo().getState();
                                // "failed" toasts the message; "authFailed" and "success" publish
                                // to userInfoLiveData when it exists.
                                switch (state) {
                                    case "failed": // 失败
                                        if (getUserInfo().getMessage() != null) {
                                            ToastUtil.showToastCenter(
                                                    getUserInfo().getMessage());
                                        }
                                        break;

                                    case "authFailed": // 鉴权失败
                                    case "success": // 成功
                                        if (userInfoLiveData != null) {
                                            userInfoLiveData.setValue(getUserInfo());
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logError("获取基本信息 数据解析错误：" + e);
                            }
                        }

                        @Override
                        public void onError(okhttp3.Call call, final Exception e, int requestId) {
                            // Shows the toast directly from the callback without the runOnUiThread
                            // hop used elsewhere, so no Activity cast is needed here.
                            ToastUtil.showToastCenter(e.toString());
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e);
        }
    }

    /**
     * Posts encrypted params, caches the parsed page model in toySessionRecords, and publishes it
     * through toySessionRecordsLiveData.
     */
    public void fetchToySessionRecords(Context mContext, String url, Map<String, String> params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            String decryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(mContext).getToken())
                    .content(decryptKey)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(mContext)
                    .build().execute(new StringCallback() {
                        @Override
                        public void onResponse(String result, int requestId) {
                            try {
                                String decrypt = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, result);
                                if (decrypt == null) return;
                                LogUtil.logError("获取会话列表(设备消息)：" + decrypt);

                                // Replacing the cached model before the check means the last reply
                                // of any state is what a later getter call seeds.
                                setToySessionRecords(new Gson().fromJson(decrypt, GetToySessionRecordsPagesModel.class));
                                // 判断错误类型
                                String state = getToySessionRecords().getState();
                                // Same state routing as the other model fetches.
                                switch (state) {
                                    case "failed": // 失败
                                        if (getToySessionRecords().getMessage() != null) {
                                            ToastUtil.showToastCenter(
                                                    getToySessionRecords().getMessage());
                                        }
                                        break;
                                    case "authFailed": // 鉴权失败
                                    case "success": // 成功
                                        if (toySessionRecordsLiveData != null) {
                                            toySessionRecordsLiveData.setValue(getToySessionRecords());
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logError("获取会话列表 接口解析数据 错误：" + e);
                            }
                        }

                        @Override
                        public void onError(okhttp3.Call call, final Exception e, int requestId) {
                            ((Activity) mContext).runOnUiThread(() -> reportError(e));
                        }

                        public void reportError(Exception e) {
                            ToastUtil.showToastCenter(e.toString());
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e);
        }
    }

    /**
     * GET with the token header and no body; the reply is parsed into ImTokenModel but stored in
     * onlineStatus, separate from imToken.
     */
    public void fetchOnlineStatus(Context mContext, String url) {
        try {
            OkHttpUtils.get().url(url)
                    .addHeader("token", new AppPreferences(mContext).getToken())
                    .tag(mContext)
                    .build().execute(new StringCallback() {
                        @Override
                        public void onResponse(String result, int requestId) {
                            try {
                                String decrypt = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, result);
                                if (decrypt == null) return;
                                LogUtil.logError("获取环信用户在线状态：" + decrypt);
                                // Overwrites onlineStatus only; imToken and its LiveData are
                                // unaffected.
                                setOnlineStatus(new Gson().fromJson(decrypt, ImTokenModel.class));
                                // 判断错误类型
                                String state = getOnlineStatus().getState();
                                // "failed" toasts, while "authFailed" and "success" publish to
                                // onlineStatusLiveData.
                                switch (state) {
                                    case "failed": // 失败
                                        if (getOnlineStatus().getMessage() != null) {
                                            ToastUtil.showToastCenter(
                                                    getOnlineStatus().getMessage());
                                        }
                                        break;
                                    case "authFailed": // 鉴权失败
                                    case "success": // 成功
                                        if (onlineStatusLiveData != null) {
                                            onlineStatusLiveData.setValue(getOnlineStatus());
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logError("到期提醒 接口解析数据 错误：" + e);
                            }
                        }

                        @Override
                        public void onError(okhttp3.Call call, final Exception e, int requestId) {
                            ((Activity) mContext).runOnUiThread(() -> reportError(e));
                        }

                        public void reportError(Exception e) {
                            ToastUtil.showToastCenter(e.toString());
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e);
        }
    }

    /**
     * Posts an empty, unencrypted body with the token header; the reply is still decrypted and
     * parsed.
     */
    public void fetchSessionRecords(Context mContext, String url) {
        try {
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(mContext).getToken())
                    .content("")
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(mContext)
                    .build().execute(new StringCallback() {
                        @Override
                        public void onResponse(String result, int requestId) {

                            try {
                                String decrypt = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, result);
                                if (decrypt == null) return;
                                LogUtil.logError("获取会话列表 " + "decryptKey：" + decrypt);
                                // The model is cached whatever its code, so
                                // getSessionRecordsLiveData() may later seed it with a non-200
                                // reply.
                                setSessionRecords(new Gson().fromJson(decrypt, GetUserSessionRecordsModel.class));
                                // Decides by numeric code rather than a state string: 200 and 401
                                // publish, while any other code, such as 500, is only logged with
                                // its message and shows no toast.
                                if (getSessionRecords().getCode() == 200 || getSessionRecords().getCode() == 401) {
                                    if (sessionRecordsLiveData != null)
                                        sessionRecordsLiveData.setValue(getSessionRecords());
                                } else {
                                    LogUtil.logError("获取会话列表 " + getSessionRecords().getCode() + ":" + getSessionRecords().getMessage());
                                }
                            } catch (Exception e) {
                                LogUtil.logError("获取会话列表 " + "onResponse：" + e);
                            }
                        }

                        @Override
                        public void onError(okhttp3.Call call, final Exception e, int requestId) {
                            // Network failures here are only logged; no toast is shown and the
                            // cached records stay as they were.
                            LogUtil.logError("获取会话列表 " + "onError：" + e);
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("获取会话列表 网络异常信息：" + e);
        }
    }


    /**
     * Posts encrypted params, caches the parsed chat-session model, and publishes it through
     * chatSessionRecordsLiveData.
     */
    public void fetchChatSessionRecords(Context mContext, String url, Map<String, String> params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            String decryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(mContext).getToken())
                    .content(decryptKey)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(mContext)
                    .build().execute(new StringCallback() {
                        @Override
                        public void onResponse(String result, int requestId) {
                            try {
                                String decrypt = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, result);
                                if (decrypt == null) return;
                                LogUtil.logError("获取会话列表(聊天)：" + decrypt);
                                // Replaces chatSessionRecords before the state check, as in the
                                // other fetches.
                                setChatSessionRecords(new Gson().fromJson(decrypt, UserSessionRecordsModel.class));
                                // 判断错误类型
                                String state = getChatSessionRecords().getState();
                                // "failed" toasts the message; "authFailed" and "success" publish.
                                switch (state) {
                                    case "failed": // 失败
                                        if (getChatSessionRecords().getMessage() != null) {
                                            ToastUtil.showToastCenter(
                                                    getChatSessionRecords().getMessage());
                                        }
                                        break;
                                    case "authFailed": // 鉴权失败
                                    case "success": // 成功
                                        if (chatSessionRecordsLiveData != null) {
                                            chatSessionRecordsLiveData.setValue(getChatSessionRecords());
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logError("获取会话列表 接口解析数据 错误：" + e);
                            }
                        }

                        @Override
                        public void onError(okhttp3.Call call, final Exception e, int requestId) {
                            ((Activity) mContext).runOnUiThread(() -> reportError(e));
                        }

                        public void reportError(Exception e) {
                            ToastUtil.showToastCenter(e.toString());
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e);
        }
    }

    /*——————————————————获取数据-方法-get——————————————————*/

    // 到期提醒
    public MutableLiveData<RemindModel> getRemindLiveData() {
        // Lazily creates the LiveData and seeds it with the last parsed remind, so observers that
        // subscribe late still get the cached reply.
        if (remindLiveData == null) {
            remindLiveData = new MutableLiveData<>();
            if (remind != null)
                remindLiveData.setValue(remind);
        }
        return remindLiveData;
    }

    // 检查app是否有新版本
    public MutableLiveData<GetLastAppVersion> getAppVersionLiveData() {
        // Seeds only from appVersion, which no method in this class sets.
        if (appVersionLiveData == null) {
            appVersionLiveData = new MutableLiveData<>();
            if (appVersion != null)
                appVersionLiveData.setValue(appVersion);
        }
        return appVersionLiveData;
    }

    // 基本信息
    public MutableLiveData<SmallUserInfoModel> getUserInfoLiveData() {
        // Seeds from the last model cached by updateUserInfo.
        if (userInfoLiveData == null) {
            userInfoLiveData = new MutableLiveData<>();
            if (userInfo != null)
                userInfoLiveData.setValue(userInfo);
        }
        return userInfoLiveData;
    }

    // 启动页图片地址
    public MutableLiveData<StartPageImageURLModel> getStartPageLiveData() {
        // Seeds from the last model cached by fetchStartPage.
        if (startPageLiveData == null) {
            startPageLiveData = new MutableLiveData<>();
            if (startPage != null)
                startPageLiveData.setValue(startPage);
        }
        return startPageLiveData;
    }

    // 读取已保存的数据
    private StartPageImageURLModel getStartPage() {
        // Private accessors that the callbacks use to read back the model they just stored.
        return startPage;
    }

    /**
     * Returns the cached user info set by updateUserInfo.
     */
    private SmallUserInfoModel getUserInfo() {
        return userInfo;
    }

    /**
     * Returns the cached remind set by fetchRemind.
     */
    private RemindModel getRemind() {
        return remind;
    }

    /**
     * Returns the cached device-message page set by fetchToySessionRecords.
     */
    private GetToySessionRecordsPagesModel getToySessionRecords() {
        return toySessionRecords;
    }

    /**
     * Returns the cached session list set by fetchSessionRecords.
     */
    private GetUserSessionRecordsModel getSessionRecords() {
        return sessionRecords;
    }

    /**
     * Returns the cached token model set by fetchImToken.
     */
    private ImTokenModel getImToken() {
        return imToken;
    }

    /**
     * Returns the cached chat-session model set by fetchChatSessionRecords.
     */
    private UserSessionRecordsModel getChatSessionRecords() {
        return chatSessionRecords;
    }

    /**
     * Returns the cached online-status model set by fetchOnlineStatus.
     */
    private ImTokenModel getOnlineStatus() {
        return onlineStatus;
    }

    /*——————————————————set方法-写入数据——————————————————*/
    // 启动页图片地址
    private StartPageImageURLModel setStartPage(StartPageImageURLModel setStartPage) {
        // Assigns the field and returns the same model, so a call can also be used as an
        // expression.
        return startPage = setStartPage;
    }

    // 基本信息
    private SmallUserInfoModel setUserInfo(SmallUserInfoModel setUserInfo) {
        // Stores the parsed user info for the state check and later getter seeding.
        return userInfo = setUserInfo;
    }

    // 到期提醒
    private RemindModel setRemind(RemindModel setRemind) {
        // Stores the parsed remind model.
        return remind = setRemind;
    }

    // 会话列表（设备消息）
    private GetToySessionRecordsPagesModel setToySessionRecords(GetToySessionRecordsPagesModel setToySessionRecords) {
        // Stores the parsed device-message page.
        return toySessionRecords = setToySessionRecords;
    }

    // 会话列表
    private GetUserSessionRecordsModel setSessionRecords(GetUserSessionRecordsModel setSessionRecords) {
        // Stores the parsed session list, whatever its code.
        return sessionRecords = setSessionRecords;
    }

    // 环信token
    private ImTokenModel setImToken(ImTokenModel setImToken) {
        // Stores the parsed token model.
        return imToken = setImToken;
    }

    // 会话列表（聊天）
    private UserSessionRecordsModel setChatSessionRecords(UserSessionRecordsModel setChatSessionRecords) {
        // Stores the parsed chat-session model.
        return chatSessionRecords = setChatSessionRecords;
    }

    // 环信用户在线状态
    private ImTokenModel setOnlineStatus(ImTokenModel setOnlineStatus) {
        // Stores the parsed online-status model, separate from the token model of the same type.
        return onlineStatus = setOnlineStatus;
    }
}
