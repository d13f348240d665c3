/*
 * Wraps eight chat-related server calls behind one ViewModel that screens observe: device message
 * history, chat history, user details, saving the session list, sending, recalling, marking read,
 * and answering an invitation. Each call turns its parameter map into JSON, encrypts the text,
 * posts it with the stored token, then decrypts the reply and parses it with Gson into a public
 * model field. For the states "success" and "authFailed", the model is pushed into the matching
 * LiveData, but only if that LiveData already exists. Each model field also acts as a cache: a
 * lazy getter, where one exists, seeds a newly created LiveData with the last parsed model.
 * Methods that take a refresh layout or dialog show and hide it from the request callbacks.
 */
package app.shop;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import app.config.AppPreferences;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import app.network2.RequestCallbacks;
import app.util.LogUtil;
import app.util.ToastUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import taldedor.qiui.com.bean.CurrencyDataModel;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.Im_HuanXin.GetToyMessageListModel;
import taldedor.qiui.com.bean.Im_HuanXin.GetUserChatImMessageListModel;
import taldedor.qiui.com.bean.Im_HuanXin.SendMessageModel;
import taldedor.qiui.com.bean.network.UserInfoDetailModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;

/**
 * There is no constructor logic, so every LiveData starts null. Nothing is observable until a
 * screen calls a getter or assigns one of the public LiveData fields itself.
 */
public class ChatViewModel extends ViewModel {

    /**
     * Holds the last parsed reply to respondToInvitation. It is kept even when no LiveData exists
     * yet, so getAgreeRejectLiveData can hand it to an observer that subscribes later.
     */
    public CurrencyModel agreeRejectModel;

    /**
     * Null until getToyMessageLiveData runs, and loadToyMessageHistory posts to it only when it is
     * non-null.
     */
    public MutableLiveData<GetToyMessageListModel> toyMessageLiveData;
    /**
     * Holds the last device-message reply of any state, including failed ones, because it is
     * assigned before the state is checked.
     */
    public GetToyMessageListModel toyMessageModel;
    /**
     * Created lazily by getAgreeRejectLiveData. Until then it stays null and invitation replies
     * are only cached.
     */
    public MutableLiveData<CurrencyModel> agreeRejectLiveData;

    /**
     * Once created, the same instance is returned on every call, so several observers share one
     * stream.
     */
    public MutableLiveData<GetToyMessageListModel> getToyMessageLiveData(){
        // Creation happens only once, so a cached model is copied in only at that moment. Example:
        // a device history reply with state failed arrives first and is cached, and then this
        // getter is called. The new LiveData starts out holding that failed model, so observers
        // see it even though the failed branch never posted it.
        if(toyMessageLiveData == null){
            toyMessageLiveData = new MutableLiveData<>();
            // setValue is only allowed on the main thread, so when a model is already cached, the
            // first call to this getter must come from there.
            if(toyMessageModel != null){
                toyMessageLiveData.setValue(toyMessageModel);
            }
        }
        // Later calls return the existing LiveData as it is, without looking at toyMessageModel
        // again.
        return toyMessageLiveData;
    }

    /**
     * Uses the same lazy create-and-seed pattern as getToyMessageLiveData, here for invitation
     * replies stored in agreeRejectModel.
     */
    public MutableLiveData<CurrencyModel> getAgreeRejectLiveData(){
        if(agreeRejectLiveData == null){
            agreeRejectLiveData = new MutableLiveData<>();
            if(agreeRejectModel != null){
                agreeRejectLiveData.setValue(agreeRejectModel);
            }
        }
        return agreeRejectLiveData;
    }

    //发送消息相关
    public SendMessageModel sendMessageModel;
    /**
     * Created only by getSendMessageLiveData. While it is null, sendMessage only caches its reply
     * in sendMessageModel.
     */
    public MutableLiveData<SendMessageModel> sendMessageLiveData;

    /**
     * Call this before sendMessage to receive each send result. If it is called afterwards, the
     * new LiveData starts with whichever send reply was parsed last.
     */
    public MutableLiveData<SendMessageModel> getSendMessageLiveData(){
        if(sendMessageLiveData == null){
            sendMessageLiveData = new MutableLiveData<>();
            if(sendMessageModel != null){
                sendMessageLiveData.setValue(sendMessageModel);
            }
        }
        return sendMessageLiveData;
    }

    //查询历史聊天记录相关
   public GetUserChatImMessageListModel chatHistoryModel;
   /**
    * Receives chat history replies from loadChatHistory, but only after getChatHistoryLiveData has
    * created it.
    */
   public MutableLiveData<GetUserChatImMessageListModel> chatHistoryLiveData;

   /**
    * Seeds a freshly created LiveData with chatHistoryModel, so a screen that subscribes after a
    * load has finished still gets the last history parsed.
    */
   public MutableLiveData<GetUserChatImMessageListModel> getChatHistoryLiveData(){
       if(chatHistoryLiveData == null){
           chatHistoryLiveData = new MutableLiveData<>();
           if(chatHistoryModel != null){
               chatHistoryLiveData.setValue(chatHistoryModel);
           }
       }
       return chatHistoryLiveData;
   }

    //消息撤回相关
    public CurrencyDataModel recallModel;
    /**
     * Recall replies are parsed as CurrencyDataModel, unlike the other simple replies, which use
     * CurrencyModel.
     */
    public MutableLiveData<CurrencyDataModel> recallLiveData;

    /**
     * Same pattern as the other getters. When the LiveData already exists it is returned
     * untouched, even if recallModel has since been replaced by a failed reply that was never
     * posted.
     */
    public MutableLiveData<CurrencyDataModel> getRecallLiveData(){
        if(recallLiveData == null){
            recallLiveData = new MutableLiveData<>();
            if(recallModel != null){
                recallLiveData.setValue(recallModel);
            }
        }
        return recallLiveData;
    }

    //获取个人信息相关
    public UserInfoDetailModel userInfoModel;
    /**
     * Filled by loadUserInfo only while it is non-null, and getUserInfoLiveData is the only method
     * in this class that creates it.
     */
    public MutableLiveData<UserInfoDetailModel> userInfoLiveData;

    /**
     * Same lazy create-and-seed pattern, here for the user detail model.
     */
    public MutableLiveData<UserInfoDetailModel> getUserInfoLiveData(){
        if(userInfoLiveData == null){
            userInfoLiveData = new MutableLiveData<>();
            if(userInfoModel != null){
                userInfoLiveData.setValue(userInfoModel);
            }
        }
        return userInfoLiveData;
    }

    //保存会话列表状态相关
    public CurrencyModel saveSessionModel;
    /**
     * No getter in this class creates this LiveData. saveSessionList therefore only caches its
     * reply in saveSessionModel until some caller assigns this field directly.
     */
    public MutableLiveData<CurrencyModel> saveSessionLiveData;

    //标记已读相关
    public CurrencyModel markReadModel;
    /**
     * Like saveSessionLiveData, this has no lazy getter here, so markAsRead posts to it only after
     * a caller assigns it.
     */
    public MutableLiveData<CurrencyModel> markReadLiveData;


    /**
     * 获取设备消息的历史记录
     */
    public void loadToyMessageHistory(final Context context, String url, Map<String, String> params, RefreshLayout refreshLayout){
        // If building the JSON, encrypting or setting up the request throws, the request is never
        // sent and the failure only reaches the debug log below. The caller receives no other
        // signal.
        try {
            // The parameter map becomes a JSON object, and its whole text is what gets encrypted.
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logDebug("获取设备消息的历史记录 jsonObject:"+jsonObject);
            // The complete JSON text, not individual fields, is encrypted with the API secret
            // type. The resulting string is the raw request body.
            String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,jsonObject.toString());
            // The body is labelled as UTF-8 JSON even though what it carries is the encrypted
            // string produced above.
            MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
            // The token header is read from preferences on every call, so a token stored between
            // two requests is used by the next one.
            AppPreferences appPreferences = new AppPreferences(context);
            // The request is tagged with the calling context, so it can be grouped or cancelled by
            // that tag. The callbacks below follow the library's request lifecycle.
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", appPreferences.getToken())
                    .content(encryptKey)
                    .mediaType(MEDIA_TYPE)
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onAfter(int requestCode) {
                            // Runs when the request ends either way. It passes the refresh layout
                            // and a log label to the shared end-of-request helper.
                            RequestCallbacks.hideAfter("获取设备消息的历史记录 ",refreshLayout);
                        }

                        @Override
                        public void onResponse(String response, int requestCode) {
                            try{
                                // The layout is handed to the helper before decryption, so the
                                // progress state is dealt with even when decryption fails or the
                                // reply is ignored.
                                RequestCallbacks.hideOnResponse("获取设备消息的历史记录 ",refreshLayout,context);
                                // A null result means the reply could not be decrypted. The method
                                // then returns, leaving the cached model and the LiveData
                                // unchanged.
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,response);
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logDebug("获取设备消息的历史记录 " + "decryptKey:"+decryptKey);
                                // The cached model is replaced before its state is examined. It
                                // therefore holds the latest reply that decrypted and parsed,
                                // whatever its state.
                                toyMessageModel = new Gson().fromJson(decryptKey,GetToyMessageListModel.class);
                                // Switching on a null state throws NullPointerException. The catch
                                // below turns that into a log line, and nothing is posted.
                                switch (toyMessageModel.getState()){
                                    case "success":
                                    // authFailed is forwarded exactly like success, so observers
                                    // must read the state themselves to tell an authentication
                                    // failure apart from data.
                                    case "authFailed":
                                        // Because of this null check, a reply that arrives before
                                        // any getter call is only cached; getToyMessageLiveData
                                        // seeds it later.
                                        if(toyMessageLiveData != null){
                                            toyMessageLiveData.setValue(toyMessageModel);
                                        }
                                        break;
                                    // A failed reply is shown as a centred toast when it carries a
                                    // message, and it is never posted, so observers are not told
                                    // about it.
                                    case "failed":
                                        if(toyMessageModel.getMessage()!=null){
                                            ToastUtil.showToastCenter(toyMessageModel.getMessage());
                                        }
                                        break;
                                    // Any other state is dropped silently, though the model stays
                                    // cached for a later getter seeding.
                                    default:
                                        break;
                                }
                            }catch (Exception e) {
                                // Errors from parsing or from state handling end here and only
                                // reach the debug log.
                                LogUtil.logDebug("获取设备消息的历史记录 " + "onResponse:"+e);
                            }
                        }

                        @Override
                        public void onBefore(Request request, int requestCode) {
                            RequestCallbacks.emptyHook("获取设备消息的历史记录 ",refreshLayout);
                        }

                        @Override
                        public void onError(Call call, Exception e, int requestCode) {
                            RequestCallbacks.hideOnErrorUiThread("获取设备消息的历史记录 ",refreshLayout,e,context);
                        }
                    });
        }catch (Exception e){
            LogUtil.logDebug("网络异常信息:"+e);
        }
    }

    /**
     * 查询历史聊天记录
     */
    public void loadChatHistory(final Context context, String url, Map<String, String> params, final RefreshLayout refreshLayout){
        try {
            // Same encrypt-and-post sequence as loadToyMessageHistory, but the refresh layout is
            // ended inline instead of through the shared helpers.
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logDebug("jsonObject:"+jsonObject);
            String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,jsonObject.toString());
            MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
            AppPreferences appPreferences = new AppPreferences(context);
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", appPreferences.getToken())
                    .content(encryptKey)
                    .mediaType(MEDIA_TYPE)
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onAfter(int requestCode) {
                            // Both finish calls are made so that whichever of refresh or load-more
                            // is running on the layout gets ended. A null layout is allowed, so
                            // callers can load without one.
                            if(refreshLayout!=null){
                                refreshLayout.finishRefresh(); //刷新控件结束刷新
                            }
                            if(refreshLayout != null){
                                refreshLayout.finishLoadMore();
                            }
                        }

                        @Override
                        public void onResponse(String response, int requestCode) {
                            // The context is cast to Activity to reach runOnUiThread, so callers
                            // must pass an Activity. Any other Context throws ClassCastException
                            // here; the catch logs it, and the reply is then never parsed.
                            try{
                                ((Activity) context).runOnUiThread(() -> {
                                    if(refreshLayout!=null){
                                        refreshLayout.finishRefresh(); //刷新控件结束刷新
                                    }
                                    if(refreshLayout != null){
                                        refreshLayout.finishLoadMore();
                                    }
                                });
                                // Decryption runs on the callback's own thread, while finishing
                                // the layout is posted to the UI thread separately and does not
                                // wait for it.
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,response);
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logDebug("获取聊天记录："+decryptKey);
                                // Chat history is parsed into GetUserChatImMessageListModel and
                                // cached in chatHistoryModel before the state switch, like the
                                // other calls.
                                chatHistoryModel = new Gson().fromJson(decryptKey,GetUserChatImMessageListModel.class);
                                switch (chatHistoryModel.getState()){
                                    case "success":
                                    case "authFailed":
                                        if(chatHistoryLiveData != null){
                                            chatHistoryLiveData.setValue(chatHistoryModel);
                                        }
                                        break;
                                    case "failed":
                                        if(chatHistoryModel.getMessage()!=null){
                                            ToastUtil.showToastCenter(chatHistoryModel.getMessage());
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }catch (Exception e) {
                                LogUtil.logDebug("获取聊天记录 接口解析数据 错误："+e);
                            }
                        }

                        // On an error the layout is finished and the exception text is toasted,
                        // both on the UI thread. This also needs the context to be an Activity.
                        @Override
                        public void onError(Call call, Exception e, int requestCode) {
                            ((Activity) context).runOnUiThread(() -> {
                                if(refreshLayout!=null){
                                    refreshLayout.finishRefresh(); //刷新控件结束刷新
                                }
                                if(refreshLayout != null){
                                    refreshLayout.finishLoadMore();
                                }
                                // The toast shows the exception's toString, which includes its
                                // class name, not a server message.
                                ToastUtil.showToastCenter(e.toString());
                            });
                        }
                    });
        }catch (Exception e){
            LogUtil.logDebug("网络异常信息："+e);
        }
    }

    /**
     * 获取个人信息详情
     */
    public void loadUserInfo(final Context context, String url, Map<String, String> params, final SwipeRefreshLayout refreshLayout){
        // Same flow as loadChatHistory, but driven by a SwipeRefreshLayout. Its spinner is turned
        // on in onBefore and off in onAfter, onResponse and onError.
        try {
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logDebug("jsonObject:"+jsonObject);
            String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,jsonObject.toString());
            MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
            AppPreferences appPreferences = new AppPreferences(context);
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", appPreferences.getToken())
                    .content(encryptKey)
                    .mediaType(MEDIA_TYPE)
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onAfter(int requestCode) {
                            // A null layout is allowed throughout: every spinner call is skipped
                            // and the request still runs.
                            if(refreshLayout!=null){
                                refreshLayout.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onResponse(String response, int requestCode) {
                            try{
                                ((Activity) context).runOnUiThread(() -> {
                                    if(refreshLayout!=null){
                                        refreshLayout.setRefreshing(false);
                                    }
                                });
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,response);
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logDebug("查询到的个人信息："+decryptKey);
                                // Parsed as UserInfoDetailModel and cached, so getUserInfoLiveData
                                // can hand it to a LiveData created later.
                                userInfoModel = new Gson().fromJson(decryptKey,UserInfoDetailModel.class);
                                switch (userInfoModel.getState()){
                                    case "success":
                                    case "authFailed":
                                        if(userInfoLiveData != null){
                                            userInfoLiveData.setValue(userInfoModel);
                                        }
                                        break;
                                    case "failed":
                                        if(userInfoModel.getMessage()!=null){
                                            ToastUtil.showToastCenter(userInfoModel.getMessage());
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }catch (Exception e) {
                                LogUtil.logDebug("查询到的个人信息 数据解析异常："+e);
                            }
                        }

                        @Override
                        public void onBefore(Request request, int requestCode) {
                            // The spinner is shown before the request goes out, so a load started
                            // in code shows progress even though the user never pulled to refresh.
                            if(refreshLayout!=null){
                                refreshLayout.setRefreshing(true);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int requestCode) {
                            ((Activity) context).runOnUiThread(() -> {
                                if(refreshLayout!=null){
                                    refreshLayout.setRefreshing(false);
                                }
                                // Transport errors reach the user as raw exception text. No model
                                // is cached and the LiveData is not touched.
                                ToastUtil.showToastCenter(e.toString());
                            });
                        }
                    });
        }catch (Exception e){
            LogUtil.logDebug("网络异常信息："+e);
        }
    }

    /**
     * 保存会话列表
     */
    public void saveSessionList(final Context context, String url, Map<String, String> params){
        try {
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logDebug("jsonObject:"+jsonObject);
            String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,jsonObject.toString());
            MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
            AppPreferences appPreferences = new AppPreferences(context);
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", appPreferences.getToken())
                    .content(encryptKey)
                    .mediaType(MEDIA_TYPE)
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        // Left empty because this call has no layout or dialog to close.
                        @Override
                        public void onAfter(int requestCode) {

                        }

                        @Override
                        public void onResponse(String response, int requestCode) {
                            try{
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,response);
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logDebug("保存会话列表："+decryptKey);
                                // The reply is cached in saveSessionModel. It reaches an observer
                                // only if a caller has assigned saveSessionLiveData, since nothing
                                // in this class creates it.
                                saveSessionModel = new Gson().fromJson(decryptKey,CurrencyModel.class);
                                switch (saveSessionModel.getState()){
                                    case "success":
                                    case "authFailed":
                                        if(saveSessionLiveData != null){
                                            saveSessionLiveData.setValue(saveSessionModel);
                                        }
                                        break;
                                    case "failed":
                                        if(saveSessionModel.getMessage()!=null){
                                            ToastUtil.showToastCenter(saveSessionModel.getMessage());
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }catch (Exception e) {
                                LogUtil.logDebug("保存会话列表 接口解析数据 错误："+e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int requestCode) {
                            ((Activity) context).runOnUiThread(() -> {
                                // The Activity requirement applies here too, because the toast is
                                // posted through runOnUiThread.
                                ToastUtil.showToastCenter(e.toString());
                            });
                        }
                    });
        }catch (Exception e){
            LogUtil.logDebug("网络异常信息："+e);
        }
    }

    /**
     * 发送一条消息
     */
    public void sendMessage(final Context context, String url, Map<String, Object> params){
        try {
            // The parameters are a Map of String to Object here, so values such as numbers or
            // booleans are written as JSON values rather than strings before encryption.
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logDebug("jsonObject:"+jsonObject);
            String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,jsonObject.toString());
            MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
            AppPreferences appPreferences = new AppPreferences(context);
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", appPreferences.getToken())
                    .content(encryptKey)
                    .mediaType(MEDIA_TYPE)
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        // Only onResponse and onError are overridden, so no widget is touched
                        // before or after this call.
                        @Override
                        public void onResponse(String response, int requestCode) {
                            try{
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,response);
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logDebug("发送一条消息："+decryptKey);
                                // Each send reply overwrites sendMessageModel. With two sends in
                                // flight, the cached model holds whichever reply was handled last.
                                sendMessageModel = new Gson().fromJson(decryptKey,SendMessageModel.class);
                                switch (sendMessageModel.getState()){
                                    case "success":
                                    case "authFailed":
                                        if(sendMessageLiveData != null){
                                            sendMessageLiveData.setValue(sendMessageModel);
                                        }
                                        break;
                                    case "failed":
                                        if(sendMessageModel.getMessage()!=null){
                                            ToastUtil.showToastCenter(sendMessageModel.getMessage());
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }catch (Exception e) {
                                LogUtil.logDebug("发送一条消息 接口解析数据 错误："+e);
                            }
                        }

                        // A send that fails in transport only produces a toast of the exception;
                        // the send LiveData receives nothing.
                        @Override
                        public void onError(Call call, Exception e, int requestCode) {
                            ((Activity) context).runOnUiThread(() -> ToastUtil.showToastCenter(e.toString()));
                        }
                    });
        }catch (Exception e){
            LogUtil.logDebug("网络异常信息："+e);
        }
    }

    /**
     * 消息撤回
     */
    public void recallMessage(final Context context, String url, Map<String, String> params){
        try {
            // Same encrypt-and-post sequence as sendMessage, but the parameters are string-only.
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logDebug("jsonObject:"+jsonObject);
            String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,jsonObject.toString());
            MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
            AppPreferences appPreferences = new AppPreferences(context);
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", appPreferences.getToken())
                    .content(encryptKey)
                    .mediaType(MEDIA_TYPE)
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        // Empty because this call carries no progress UI.
                        @Override
                        public void onAfter(int requestCode) {

                        }

                        @Override
                        public void onResponse(String response, int requestCode) {
                            try{
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,response);
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logDebug("消息撤回："+decryptKey);
                                // Recall replies are parsed into CurrencyDataModel and stored in
                                // recallModel. They are posted only if getRecallLiveData has
                                // already run.
                                recallModel = new Gson().fromJson(decryptKey,CurrencyDataModel.class);
                                switch (recallModel.getState()){
                                    case "success":
                                    case "authFailed":
                                        if(recallLiveData != null){
                                            recallLiveData.setValue(recallModel);
                                        }
                                        break;
                                    case "failed":
                                        if(recallModel.getMessage()!=null){
                                            ToastUtil.showToastCenter(recallModel.getMessage());
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }catch (Exception e) {
                                LogUtil.logDebug("消息撤回 接口解析数据 错误："+e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int requestCode) {
                            ((Activity) context).runOnUiThread(() -> ToastUtil.showToastCenter(e.toString()));
                        }
                    });
        }catch (Exception e){
            LogUtil.logDebug("网络异常信息："+e);
        }
    }

    /**
     * 标记为已读
     */
    public void markAsRead(final Context context, String url, Map<String, String> params){
        try {
            // Posts the same way as recallMessage. The reply lands in markReadModel and, only if a
            // caller has assigned it, in markReadLiveData.
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logDebug("jsonObject:"+jsonObject);
            String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,jsonObject.toString());
            MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
            AppPreferences appPreferences = new AppPreferences(context);
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", appPreferences.getToken())
                    .content(encryptKey)
                    .mediaType(MEDIA_TYPE)
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onAfter(int requestCode) {

                        }

                        @Override
                        public void onResponse(String response, int requestCode) {
                            try{
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,response);
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logDebug("标记为已读："+decryptKey);
                                // Cached before the switch, so even a failed or unknown-state
                                // reply replaces the previous mark-read result.
                                markReadModel = new Gson().fromJson(decryptKey,CurrencyModel.class);
                                switch (markReadModel.getState()){
                                    case "success":
                                    case "authFailed":
                                        if(markReadLiveData != null){
                                            markReadLiveData.setValue(markReadModel);
                                        }
                                        break;
                                    case "failed":
                                        if(markReadModel.getMessage()!=null){
                                            ToastUtil.showToastCenter(markReadModel.getMessage());
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }catch (Exception e) {
                                LogUtil.logDebug("标记为已读 接口解析数据 错误："+e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int requestCode) {
                            ((Activity) context).runOnUiThread(() -> ToastUtil.showToastCenter(e.toString()));
                        }
                    });
        }catch (Exception e){
            LogUtil.logDebug("网络异常信息："+e);
        }
    }

    /**
     * 同意和拒绝的接口
     */
    public void respondToInvitation(final Context context, String url, Map<String, String> params, AlertDialog dialog){
        // Drives an AlertDialog instead of a refresh layout. The dialog goes to showBefore in
        // onBefore and to the dismiss helpers in onAfter, onResponse and onError.
        try {
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logDebug("同意和拒绝的接口 jsonObject:"+jsonObject);
            String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,jsonObject.toString());
            MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
            AppPreferences appPreferences = new AppPreferences(context);
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", appPreferences.getToken())
                    .content(encryptKey)
                    .mediaType(MEDIA_TYPE)
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onAfter(int requestCode) {
                            RequestCallbacks.dismissAfter("同意和拒绝的接口 ",dialog);
                        }

                        @Override
                        public void onResponse(String response, int requestCode) {
                            try{
                                // The dialog is passed to the dismiss helper before decryption, so
                                // it is handled even if the reply cannot be decrypted or parsed.
                                RequestCallbacks.dismissOnResponseUiThread("同意和拒绝的接口 ",dialog,context);
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,response);
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logDebug("同意和拒绝的接口 " + "decryptKey:"+decryptKey);
                                // The invitation reply is cached in agreeRejectModel and posted
                                // only if getAgreeRejectLiveData has already created the LiveData;
                                // otherwise that getter replays it later.
                                agreeRejectModel = new Gson().fromJson(decryptKey,CurrencyModel.class);
                                switch (agreeRejectModel.getState()){
                                    case "success":
                                    case "authFailed":
                                        if(agreeRejectLiveData != null){
                                            agreeRejectLiveData.setValue(agreeRejectModel);
                                        }
                                        break;
                                    case "failed":
                                        if(agreeRejectModel.getMessage()!=null){
                                            ToastUtil.showToastCenter(agreeRejectModel.getMessage());
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }catch (Exception e) {
                                LogUtil.logDebug("同意和拒绝的接口 " + "onResponse:"+e);
                            }
                        }

                        @Override
                        public void onBefore(Request request, int requestCode) {
                            // Runs before the request goes out, so the dialog is handed over first
                            // and the dismiss helpers can close it afterwards.
                            RequestCallbacks.showBefore("同意和拒绝的接口 ",dialog);
                        }

                        @Override
                        public void onError(Call call, Exception e, int requestCode) {
                            // On a transport error, the dialog, exception and context go to the
                            // UI-thread dismiss helper. agreeRejectModel and its LiveData keep
                            // their previous values.
                            RequestCallbacks.dismissOnErrorUiThread("同意和拒绝的接口 ",dialog,e,context);
                        }
                    });
        }catch (Exception e){
            // Setup failures are only logged. If encryption or building throws, the request is
            // never sent, so the dialog never reaches showBefore.
            LogUtil.logDebug("网络异常信息:"+e);
        }
    }
}
