/*
 * Sends the chat screens' server requests from an AndroidX ViewModel and hands the parsed results
 * to the UI through LiveData. Most methods turn a parameter map into JSON, encrypt it with
 * EncryptUtil and post it through OkHttpUtils with a token header from AppPreferences; the other
 * methods send a GET or an empty POST. Each reply is decrypted, parsed with Gson into a public
 * model field and, for the states authFailed and success, set on the matching MutableLiveData,
 * while failed only shows the server message with ToastUtil. A request publishes only when its
 * LiveData already exists, and each lazy getter seeds a new LiveData from the stored model.
 * agreeOrRefuse and deleteItem share one model field and one LiveData, and progress UI is either
 * an optional AlertDialog or an optional RefreshLayout.
 */
package app.shop;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.network2.RequestCallbacks;
import app.config.AppPreferences;
import app.util.LogUtil;
import app.util.ToastUtil;

import taldedor.qiui.com.bean.CurrencyDataModel;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.Im_HuanXin.GetToySessionRecordsPagesModel;
import taldedor.qiui.com.bean.Im_HuanXin.UserSessionRecordsModel01;
import taldedor.qiui.com.bean.network.ApplyFriendsByUserModel;
import taldedor.qiui.com.bean.network.GetReceiveToysSocketMessage;
import taldedor.qiui.com.bean.network.MainListModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import java.util.Map;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import androidx.appcompat.app.AlertDialog;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * Holds no Context of its own; each request takes the caller's Context, and most callbacks cast it
 * to Activity to reach runOnUiThread, so callers should pass an Activity. Every parsed response
 * overwrites a public model field, so a LiveData created later starts from the latest result.
 */
public class ChatRepository extends ViewModel {
    /**
     * Last parsed deleteContact reply, whatever its state; it is kept even while currencyLiveData
     * is null so that a LiveData created afterwards can start from it.
     */
    public CurrencyModel currencyModel;//通用返回模型(好友删除是否成功)
    /**
     * Stays null until getCurrencyLiveData runs; until then deleteContact stores its reply in
     * currencyModel but notifies nobody.
     */
    public MutableLiveData<CurrencyModel> currencyLiveData;
    /**
     * Creates the LiveData on the first call and, if a reply was already parsed, sets it as the
     * first value so an observer that attaches late still sees it. LiveData.setValue may only be
     * called on the main thread, so that first call must come from there. Later calls return the
     * same instance without touching its value.
     */
    public MutableLiveData<CurrencyModel> getCurrencyLiveData(){
        if (currencyLiveData == null){
            currencyLiveData = new MutableLiveData<>();
            if (currencyModel != null)
                currencyLiveData.setValue(currencyModel);
        }
        return currencyLiveData;
    }

    /**
     * Last parsed applyFriend reply, kept for getApplyFriendLiveData to seed a LiveData created
     * after the response arrived.
     */
    public ApplyFriendsByUserModel applyFriendModel;//新的好友
    public MutableLiveData<ApplyFriendsByUserModel> applyFriendLiveData;
    /**
     * Same lazy pattern as getCurrencyLiveData: the first call creates the LiveData and copies
     * applyFriendModel into it if present, and applyFriend publishes only after that has happened.
     */
    public MutableLiveData<ApplyFriendsByUserModel> getApplyFriendLiveData(){
        if (applyFriendLiveData == null){
            applyFriendLiveData = new MutableLiveData<>();
            if (applyFriendModel != null)
                applyFriendLiveData.setValue(applyFriendModel);
        }
        return applyFriendLiveData;
    }

    /**
     * Shared by agreeOrRefuse and deleteItem, so it holds whichever of the two replies was parsed
     * last, and that is the value a newly created agreeResultLiveData starts with.
     */
    public CurrencyModel agreeResultModel;//同意或拒绝
    /**
     * One LiveData carries two requests: an observer of agree or refuse results also receives
     * deleteItem results, and nothing here marks which request produced a value.
     */
    public MutableLiveData<CurrencyModel> agreeResultLiveData;
    /**
     * Creates the shared LiveData on first use, seeded with agreeResultModel if either request has
     * already answered.
     */
    public MutableLiveData<CurrencyModel> getAgreeResultLiveData(){
        if (agreeResultLiveData == null){
            agreeResultLiveData = new MutableLiveData<>();
            if (agreeResultModel != null)
                agreeResultLiveData.setValue(agreeResultModel);
        }
        return agreeResultLiveData;
    }

    /**
     * Last parsed fetchToyMessages reply, stored even while no LiveData exists.
     */
    public GetReceiveToysSocketMessage toySocketMessage;//获取设备消息数
    public MutableLiveData<GetReceiveToysSocketMessage> toySocketLiveData;
    /**
     * Lazily created; fetchToyMessages publishes only after this has been called at least once,
     * and until then its reply waits in toySocketMessage.
     */
    public MutableLiveData<GetReceiveToysSocketMessage> getToySocketLiveData(){
        if (toySocketLiveData == null){
            toySocketLiveData = new MutableLiveData<>();
            if (toySocketMessage != null)
                toySocketLiveData.setValue(toySocketMessage);
        }
        return toySocketLiveData;
    }
    /**
     * Last removeSession reply, parsed as CurrencyDataModel rather than CurrencyModel.
     */
    public CurrencyDataModel removeSessionModel;//移除会话结果
    public MutableLiveData<CurrencyDataModel> removeSessionLiveData;
    /**
     * The first call creates the LiveData and copies in any earlier removeSession reply.
     */
    public MutableLiveData<CurrencyDataModel> getRemoveSessionLiveData(){
        if (removeSessionLiveData == null){
            removeSessionLiveData = new MutableLiveData<>();
            if (removeSessionModel != null)
                removeSessionLiveData.setValue(removeSessionModel);
        }
        return removeSessionLiveData;
    }

    //置顶+取消置顶
    public CurrencyDataModel pinSessionModel;//置顶+取消置顶结果
    /**
     * Set only by the getter below; pinOrUnpinSession checks it for null before publishing.
     */
    public MutableLiveData<CurrencyDataModel> pinSessionLiveData;
    /**
     * Same lazy creation and seeding as the other getters, for the pin and unpin results held in
     * pinSessionModel.
     */
    public MutableLiveData<CurrencyDataModel> getPinSessionLiveData(){
        if (pinSessionLiveData == null){
            pinSessionLiveData = new MutableLiveData<>();
            if (pinSessionModel != null)
                pinSessionLiveData.setValue(pinSessionModel);
        }
        return pinSessionLiveData;
    }
    /**
     * Last parsed fetchSessionList reply.
     */
    public UserSessionRecordsModel01 sessionListModel;
    public MutableLiveData<UserSessionRecordsModel01> sessionListLiveData;

    /**
     * Creates the LiveData on the first call and seeds it with sessionListModel if
     * fetchSessionList has already answered; each later fetch replaces the value with setValue
     * instead of adding to it.
     */
    public MutableLiveData<UserSessionRecordsModel01> getSessionListLiveData() {
        if (sessionListLiveData == null) {
            sessionListLiveData = new MutableLiveData<>();
            if (sessionListModel != null)
                sessionListLiveData.setValue(sessionListModel);
        }
        return sessionListLiveData;
    }

    /**
     * Last parsed fetchToySessionRecords reply.
     */
    public GetToySessionRecordsPagesModel toySessionModel;
    public MutableLiveData<GetToySessionRecordsPagesModel> toySessionLiveData;

    /**
     * Lazy getter for fetchToySessionRecords results; a reply that arrives before the first call
     * stays in toySessionModel and becomes the initial value here.
     */
    public MutableLiveData<GetToySessionRecordsPagesModel> getToySessionLiveData() {
        if (toySessionLiveData == null) {
            toySessionLiveData = new MutableLiveData<>();
            if (toySessionModel != null)
                toySessionLiveData.setValue(toySessionModel);
        }
        return toySessionLiveData;
    }

    /**
     * Last parsed fetchMainList reply; that method also writes the same decrypted text to the
     * AppPreferences cache.
     */
    public MainListModel mainListModel;
    public MutableLiveData<MainListModel> mainListLiveData;

    /**
     * Lazy getter seeded from mainListModel; a reply reaches the LiveData only after Gson parsed
     * it, while the preference cache gets the decrypted text before parsing.
     */
    public MutableLiveData<MainListModel> getMainListLiveData() {
        if (mainListLiveData == null) {
            mainListLiveData = new MutableLiveData<>();
            if (mainListModel != null)
                mainListLiveData.setValue(mainListModel);
        }
        return mainListLiveData;
    }

    /**
     * Posts the encrypted map to agree_friend_url and routes the reply into agreeResultModel and
     * agreeResultLiveData. The dialog, if given, is shown in onBefore and closed on each outcome.
     * The response and error callbacks cast context to Activity, so it must be one.
     */
    public void agreeOrRefuse(Context context, String agree_friend_url, Map<String, String> map, AlertDialog dialog) {
        try {
            // JSONObject copies the map's string pairs, so a map with key a and value 1 becomes
            // the text {"a":"1"} before encryption, and an empty map becomes {}.
            JSONObject jsonObject = new JSONObject(map);
            String jsonString = jsonObject.toString();
            // The body sent is this encrypted string, not the plain JSON, even though the media
            // type below says JSON; onResponse decrypts the reply with the same Encrypt type.
            final String Key_encrypt_base64 = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,jsonString);
            // execute with a callback enqueues the call and returns, so the outer try covers
            // building the request and the steps above, while failures inside the callbacks are
            // left to the callbacks' own code.
            OkHttpUtils.postString()
                    .url(agree_friend_url)

                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(Key_encrypt_base64)//上传json格式字符串
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        // Closes the dialog once the call has finished; the null check lets
                        // callers run the request with no dialog at all.
                        @Override
                        public void onAfter(int id) {
                            if(dialog != null){
                                dialog.dismiss();
                            }
                        }

                        // Shows the dialog before the request goes out; with a null dialog the
                        // request runs with no progress UI.
                        @Override
                        public void onBefore(Request request, int id) {
                            if(dialog != null){
                                dialog.show();
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The try covers the Activity cast, decryption, parsing and the
                            // switch, so a failure in any of them is only logged and produces
                            // neither a LiveData update nor a toast.
                            try {
                                ((Activity) context).runOnUiThread(() -> {
                                    // Dismissed through runOnUiThread before decryption, so the
                                    // dialog's closing does not wait for the steps below or depend
                                    // on them succeeding.
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                });;
                                //json解密
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,response);
                                // When decryption yields null, the reply is dropped with no log,
                                // toast or LiveData update.
                                if (decryptKey == null)
                                    return;
                                LogUtil.logError("同意或拒绝返回的数据："+decryptKey);
                                // The model is stored before its state is checked, so even a
                                // failed reply replaces the value that getAgreeResultLiveData
                                // would seed from.
                                agreeResultModel = new Gson().fromJson(decryptKey, CurrencyModel.class);
                                // A Java switch on a null String throws NullPointerException, so a
                                // reply with no state ends in the catch below; a state other than
                                // the three listed passes through with no effect.
                                switch (agreeResultModel.getState()){
                                    // authFailed is published exactly like success, so observers
                                    // must read the state themselves to tell an authentication
                                    // failure from a real result.
                                    case "authFailed":
                                    case "success":
                                        if (agreeResultLiveData != null) {
                                            agreeResultLiveData.setValue(agreeResultModel);
                                        }
                                        break;
                                    // A failed state goes to ToastUtil.showToastCenter and never
                                    // reaches the LiveData; when its message is null, nothing is
                                    // shown.
                                    case "failed":
                                        if (agreeResultModel.getMessage() != null) {
                                            ToastUtil.showToastCenter(agreeResultModel.getMessage());
                                        }
                                        break;
                                }

                            } catch (Exception e) {
                                LogUtil.logError("同意或拒绝 数据错误：" + e);
                            }

                        }

                        // Closes the dialog and toasts the exception's toString, which puts the
                        // exception class name before the message. This callback has no try, so a
                        // context that is not an Activity throws ClassCastException here.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                if(dialog != null){
                                    dialog.dismiss();
                                }
                                ToastUtil.showToastCenter(e.toString());
                            });
                        }
                    });

        } catch (Exception e) {
            // Reached only for errors raised before the call is enqueued, for example by
            // JSONObject or the encryption step; no request is sent and the dialog is left alone.
            LogUtil.logError("网络异常信息：" + e);
        }
    }
    /**
     * Sends a GET with only the token header, so the URL must already identify the contact. It
     * takes no dialog, and its reply goes to currencyModel and currencyLiveData.
     */
    public void deleteContact(Context context, String delete_friend_url) {
        try {
            OkHttpUtils.get()
                    .url(delete_friend_url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        // Neither this callback nor onError casts context, so deleteContact works
                        // with any Context, not only an Activity.
                        @Override
                        public void onResponse(String response, int id) {

                            //json解密
                            String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,response);
                            if (decryptKey == null)
                                return;
                            LogUtil.logError("通讯录删除接口的数据："+decryptKey);
                            currencyModel = new Gson().fromJson(decryptKey, CurrencyModel.class);
                            // Gson returns null for an empty string, so an empty decrypted reply
                            // also ends here without any feedback.
                            if (currencyModel == null || currencyModel.getState() == null) return;
                            // This callback has no try. A null decryption result or state is
                            // stopped by the checks above. Unparseable JSON throws out of the
                            // callback instead of being logged.
                            switch (currencyModel.getState()){
                                // authFailed and success both reach observers, failed only shows a
                                // toast, and any other state is ignored.
                                case "authFailed":
                                case "success":
                                    if (currencyLiveData != null) {
                                        currencyLiveData.setValue(currencyModel);
                                    }
                                    break;
                                case "failed":
                                    if (currencyModel.getMessage() != null) {
                                        ToastUtil.showToastCenter(currencyModel.getMessage());
                                    }
                                    break;
                            }
                        }

                        // Toasts e.getMessage(), the bare message without the class name that the
                        // other methods' toString adds.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtil.showToastCenter(e.getMessage());
                        }
                    });

        } catch (Exception e) {
            // Only covers errors raised while the GET is built and enqueued.
            LogUtil.logError("网络异常信息："+e.toString());
        }
    }
    /**
     * GET to delete_item_url with the dialog shown meanwhile; the reply is parsed as CurrencyModel
     * and written to agreeResultModel and agreeResultLiveData, the same slots agreeOrRefuse uses.
     */
    public void deleteItem(Context context, String delete_item_url, AlertDialog dialog) {
        try {
            OkHttpUtils.get()
                    .url(delete_item_url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onAfter(int id) {
                            if(dialog != null){
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            if(dialog != null){
                                dialog.show();
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // Everything below, including the Activity cast, is inside this try,
                            // so a failure is logged and the LiveData keeps its old value.
                            try {
                                ((Activity) context).runOnUiThread(() -> {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                });;
                                //json解密
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,response);
                                // Here no null check follows decryption: a null result is logged
                                // as text, Gson returns null for it, agreeResultModel becomes
                                // null, and the switch then throws into the catch below.
                                LogUtil.logError("删除返回的数据："+decryptKey);
                                agreeResultModel = new Gson().fromJson(decryptKey, CurrencyModel.class);
                                // success is listed before authFailed, the reverse of the other
                                // methods; both share one branch, so the order changes nothing.
                                switch (agreeResultModel.getState()){
                                    case "success":
                                    case "authFailed":
                                        if (agreeResultLiveData != null) {
                                            agreeResultLiveData.setValue(agreeResultModel);
                                        }
                                        break;
                                    case "failed":
                                        if (agreeResultModel.getMessage() != null) {
                                            ToastUtil.showToastCenter(agreeResultModel.getMessage());
                                        }
                                        break;
                                }


                            } catch (Exception e) {
                                LogUtil.logError("删除返回的数据 数据错误：" + e);
                            }

                        }

                        // Same as agreeOrRefuse's onError: closes the dialog and toasts
                        // e.toString(), with no try around the Activity cast.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                if(dialog != null){
                                    dialog.dismiss();
                                }
                                ToastUtil.showToastCenter(e.toString());
                            });
                        }
                    });

        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e);
        }
    }
    /**
     * Posts the encrypted map to removeSessionUrl and publishes the reply through
     * removeSessionLiveData, with the same dialog and error handling as agreeOrRefuse.
     */
    public void removeSession(Context context, String removeSessionUrl,Map<String,String> map, AlertDialog dialog) {
        try {
            JSONObject jsonObject = new JSONObject(map);
            // Logs the JSON before encryption, so the request parameters appear in plain form in
            // the log.
            LogUtil.logError("jsonObject:"+jsonObject);
            String jsonString = jsonObject.toString();
            final String Key_encrypt_base64 = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,jsonString);
            OkHttpUtils.postString()
                    .url(removeSessionUrl)

                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(Key_encrypt_base64)//上传json格式字符串
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onAfter(int id) {
                            if(dialog != null){
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            if(dialog != null){
                                dialog.show();
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                ((Activity) context).runOnUiThread(() -> {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                });;
                                //json解密
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,response);
                                // A null decryption result returns with no feedback; the dialog
                                // close was already queued above.
                                if (decryptKey == null)
                                    return;
                                LogUtil.logError("移除会话："+decryptKey);
                                // Parsed as CurrencyDataModel; only getState and getMessage are
                                // read here, and the rest of the reply is left to observers.
                                removeSessionModel = new Gson().fromJson(decryptKey, CurrencyDataModel.class);
                                // A null state throws into the catch; success and authFailed
                                // publish, failed only shows a toast.
                                switch (removeSessionModel.getState()){
                                    case "authFailed":
                                    case "success":
                                        if (removeSessionLiveData != null) {
                                            removeSessionLiveData.setValue(removeSessionModel);
                                        }
                                        break;
                                    case "failed":
                                        if (removeSessionModel.getMessage() != null) {
                                            ToastUtil.showToastCenter(removeSessionModel.getMessage());
                                        }
                                        break;
                                }

                            } catch (Exception e) {
                                LogUtil.logError("移除会话 数据错误：" + e);
                            }

                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                if(dialog != null){
                                    dialog.dismiss();
                                }
                                ToastUtil.showToastCenter(e.toString());
                            });
                        }
                    });

        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e);
        }
    }
    /**
     * Same flow as removeSession, against pinOrUnpinSessionUrl and stored in pinSessionModel. This
     * method does not choose between pinning and unpinning; it sends the given map unchanged.
     */
    public void pinOrUnpinSession(Context context, String pinOrUnpinSessionUrl,Map<String,String> map, AlertDialog dialog) {
        try {
            JSONObject jsonObject = new JSONObject(map);
            LogUtil.logError("jsonObject:"+jsonObject);
            String jsonString = jsonObject.toString();
            final String Key_encrypt_base64 = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,jsonString);
            OkHttpUtils.postString()
                    .url(pinOrUnpinSessionUrl)

                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(Key_encrypt_base64)//上传json格式字符串
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onAfter(int id) {
                            if(dialog != null){
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            if(dialog != null){
                                dialog.show();
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                ((Activity) context).runOnUiThread(() -> {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                });;
                                //json解密
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,response);
                                if (decryptKey == null)
                                    return;
                                LogUtil.logError("置顶+取消置顶："+decryptKey);
                                // Overwrites pinSessionModel before the state check, so
                                // getPinSessionLiveData can later seed from a failed reply too.
                                pinSessionModel = new Gson().fromJson(decryptKey, CurrencyDataModel.class);
                                switch (pinSessionModel.getState()){
                                    case "authFailed":
                                    case "success":
                                        if (pinSessionLiveData != null) {
                                            pinSessionLiveData.setValue(pinSessionModel);
                                        }
                                        break;
                                    case "failed":
                                        if (pinSessionModel.getMessage() != null) {
                                            ToastUtil.showToastCenter(pinSessionModel.getMessage());
                                        }
                                        break;
                                }

                            } catch (Exception e) {
                                LogUtil.logError("置顶+取消置顶 数据错误：" + e);
                            }

                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                if(dialog != null){
                                    dialog.dismiss();
                                }
                                ToastUtil.showToastCenter(e.toString());
                            });
                        }
                    });

        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e);
        }
    }
    /**
     * Posts the encrypted map to totalMessageUrl and publishes the parsed
     * GetReceiveToysSocketMessage through toySocketLiveData, with the same dialog handling as
     * agreeOrRefuse.
     */
    public void fetchToyMessages(Context context, String totalMessageUrl, Map<String,String> map, AlertDialog dialog) {
        /**
         * 获取设备消息数+网络错误信息
         */
        try {
            //json编码
            JSONObject jsonObject = new JSONObject(map);
            String jsonString = jsonObject.toString();
            //字符串加密
            final String Key_encrypt_base64 = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,jsonString);
            OkHttpUtils.postString()
                    .url(totalMessageUrl)

                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(Key_encrypt_base64)//上传json格式字符串
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onAfter(int id) {
                            if(dialog != null){
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            if(dialog != null){
                                dialog.show();
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                //隐藏圆形进度
                                ((Activity) context).runOnUiThread(() -> {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                });;
                                //json解密
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,response);
                                // A null decryption result ends the callback quietly after the
                                // dialog close was queued.
                                if (decryptKey == null){
                                    return;
                                }
                                LogUtil.logError("获取设备消息数："+decryptKey);
                                // Stored before the state check, so getToySocketLiveData can later
                                // seed from a failed reply as well.
                                toySocketMessage= new Gson().fromJson(decryptKey, GetReceiveToysSocketMessage.class);

                                // A null state throws inside the try and is logged; states other
                                // than the three listed are ignored.
                                switch (toySocketMessage.getState()){
                                    case "authFailed":
                                    case "success":
                                        if (toySocketLiveData != null) {
                                            toySocketLiveData.setValue(toySocketMessage);
                                        }
                                        break;
                                    case "failed":
                                        if (toySocketMessage.getMessage() != null) {
                                            ToastUtil.showToastCenter(toySocketMessage.getMessage());
                                        }
                                        break;
                                }

                            } catch (Exception e) {
                                LogUtil.logError("删除返回的数据 数据错误：" + e);
                            }

                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                if(dialog != null){
                                    dialog.dismiss();
                                }
                                // The toast shows e.toString(), and the callback has no try around
                                // the Activity cast.
                                ToastUtil.showToastCenter(e.toString());
                            });
                        }
                    });

        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e);
        }
    }
    /**
     * Posts the encrypted map and publishes through toySessionLiveData. A refreshLayout takes the
     * dialog's place, and its handling goes to RequestCallbacks, each call passing a fixed label
     * that also starts this method's log lines.
     */
    public void fetchToySessionRecords(Context context, String getToySessionRecordsPagesUrl, Map<String, String> grild_message_input_map, RefreshLayout refreshLayout) {
        try {
            //json编码
            JSONObject jsonObject = new JSONObject(grild_message_input_map);
            // Logs the map as JSON before encryption.
            LogUtil.logError("获取设备消息-带分页的 jsonObject:"+jsonObject);
            String jsonString = jsonObject.toString();
            //字符串加密
            final String Key_encrypt_base64 = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,jsonString);
            OkHttpUtils.postString()
                    .url(getToySessionRecordsPagesUrl)

                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(Key_encrypt_base64)//上传json格式字符串
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onAfter(int id) {
                            // onAfter, onBefore, onResponse and onError each pass the same label
                            // and refreshLayout to a different RequestCallbacks method.
                            RequestCallbacks.hideAfter("获取设备消息-带分页的 ",refreshLayout);
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            RequestCallbacks.emptyHook("获取设备消息-带分页的 ",refreshLayout);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                // Called first inside the try, so an exception from it is logged
                                // and parsing is skipped.
                                RequestCallbacks.hideOnResponse("获取设备消息-带分页的 ",refreshLayout,context);
                                //json解密
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,response);
                                if (decryptKey == null){
                                    return;
                                }
                                LogUtil.logError("获取设备消息-带分页的 "+"decryptKey:"+decryptKey);
                                // Stored before the state check, like the other models.
                                toySessionModel= new Gson().fromJson(decryptKey, GetToySessionRecordsPagesModel.class);

                                switch (toySessionModel.getState()){
                                    case "authFailed":
                                    case "success":
                                        if (toySessionLiveData != null) {
                                            toySessionLiveData.setValue(toySessionModel);
                                        }
                                        break;
                                    case "failed":
                                        if (toySessionModel.getMessage() != null) {
                                            ToastUtil.showToastCenter(toySessionModel.getMessage());
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logError("获取设备消息-带分页的 "+"onResponse:" + e);
                            }

                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // The exception and context go to RequestCallbacks, and this callback
                            // shows no toast of its own.
                            RequestCallbacks.hideOnErrorUiThread("获取设备消息-带分页的 ",refreshLayout,e,context);
                        }
                    });

        } catch (Exception e) {
            LogUtil.logError("网络异常信息:" + e);
        }
    }
    /**
     * Posts the encrypted map and publishes the parsed UserSessionRecordsModel01 through
     * sessionListLiveData. A RefreshLayout, if given, has both its refresh and load-more states
     * finished on each outcome, because the method has no parameter saying which of the two
     * started it.
     */
    public void fetchSessionList(Context context, String getSessionRecordsPagesUrl, Map<String, String> smsgrild_input_map, RefreshLayout refreshLayout) {
        try {
            //json编码
            JSONObject jsonObject = new JSONObject(smsgrild_input_map);
            LogUtil.logError("jsonObject:"+jsonObject);
            String jsonString = jsonObject.toString();
            //字符串加密
            final String Key_encrypt_base64 = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,jsonString);
            OkHttpUtils.postString()
                    .url(getSessionRecordsPagesUrl)

                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(Key_encrypt_base64)//上传json格式字符串
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        // Since this callback overrides no onBefore, starting the request changes
                        // no UI; this method only ends the layout's states.
                        @Override
                        public void onAfter(int id) {
                            //隐藏刷新状态
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                            }
                            //隐藏加载状态
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMore();
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The try also covers the Activity cast, so with a non-Activity
                            // context the reply is logged as an error and never parsed.
                            try {
                                //隐藏刷新和加载状态
                                ((Activity) context).runOnUiThread(() -> {
                                    //隐藏刷新状态
                                    if (refreshLayout != null) {
                                        refreshLayout.finishRefresh();
                                    }
                                    //隐藏加载状态
                                    if (refreshLayout != null) {
                                        refreshLayout.finishLoadMore();
                                    }
                                });
                                //json解密
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,response);
                                // A null decryption result returns before parsing, after the
                                // finish calls were queued.
                                if (decryptKey == null){
                                    return;
                                }
                                LogUtil.logError("获取会话列表："+decryptKey);
                                // Stored before the state check; a null state then throws into the
                                // catch.
                                sessionListModel = new Gson().fromJson(decryptKey, UserSessionRecordsModel01.class);
                                switch (sessionListModel.getState()){
                                    case "authFailed":
                                    case "success":
                                        if (sessionListLiveData != null) {
                                            sessionListLiveData.setValue(sessionListModel);
                                        }
                                        break;
                                    case "failed":
                                        if (sessionListModel.getMessage() != null) {
                                            ToastUtil.showToastCenter(sessionListModel.getMessage());
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logError("获取会话列表 返回的数据 数据错误：" + e);
                            }

                        }

                        // Finishes both layout states and toasts e.toString() on the UI thread;
                        // this callback has no try around the Activity cast.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                //隐藏刷新和加载状态
                                //隐藏刷新状态
                                if (refreshLayout != null) {
                                    refreshLayout.finishRefresh();
                                }
                                //隐藏加载状态
                                if (refreshLayout != null) {
                                    refreshLayout.finishLoadMore();
                                }
                                ToastUtil.showToastCenter(e.toString());
                            });
                        }
                    });

        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e);
        }
    }
    /**
     * Sends a GET to mainUrl with only the token header, caches the decrypted reply text in
     * AppPreferences and publishes the parsed MainListModel through mainListLiveData.
     */
    public void fetchMainList(Context context, String mainUrl, RefreshLayout refreshLayout) {
        try {
            OkHttpUtils.get()
                    .url(mainUrl)

                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onAfter(int id) {
                            //隐藏刷新状态
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                            }
                            //隐藏加载状态
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMore();
                            }
                        }

                        // Empty override: starting this request shows nothing.
                        @Override
                        public void onBefore(Request request, int id) {
                        }

                        // Unlike the POST methods, this callback has no try, so a context that is
                        // not an Activity throws at the cast before anything is cached.
                        @Override
                        public void onResponse(String response, int id) {
                            //隐藏刷新和加载状态
                            ((Activity) context).runOnUiThread(() -> {
                                //隐藏刷新状态
                                if (refreshLayout != null) {
                                    refreshLayout.finishRefresh();
                                }
                                //隐藏加载状态
                                if (refreshLayout != null) {
                                    refreshLayout.finishLoadMore();
                                }
                            });
                            //json解密
                            String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,response);
                            if (decryptKey == null)
                                return;
                            // The decrypted text is cached whatever its state, so a failed or
                            // authFailed reply also replaces the cached list.
                            new AppPreferences(context).setCacheMailList(decryptKey);
                            LogUtil.logError("通讯录后台数据："+decryptKey);
                            mainListModel = new Gson().fromJson(decryptKey, MainListModel.class);
                            // Gson returns null for an empty decrypted string, so such a reply and
                            // a reply with no state stop here, after the cache write.
                            if (mainListModel == null || mainListModel.getState() == null) return;
                            // This callback has no try. Unparseable JSON throws out of it after
                            // the cache has already been written.
                            switch (mainListModel.getState()){
                                // authFailed and success publish, failed only shows a toast, and
                                // other states are ignored.
                                case "authFailed":
                                case "success":
                                    if (mainListLiveData != null) {
                                        mainListLiveData.setValue(mainListModel);
                                    }
                                    break;
                                case "failed":
                                    if (mainListModel.getMessage() != null) {
                                        ToastUtil.showToastCenter(mainListModel.getMessage());
                                    }
                                    break;
                            }
                        }

                        // Finishes both layout states and toasts e.toString() on the UI thread.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                //隐藏刷新和加载状态
                                //隐藏刷新状态
                                if (refreshLayout != null) {
                                    refreshLayout.finishRefresh();
                                }
                                //隐藏加载状态
                                if (refreshLayout != null) {
                                    refreshLayout.finishLoadMore();
                                }
                                ToastUtil.showToastCenter(e.toString());
                            });
                        }
                    });

        } catch (Exception e) {
            LogUtil.logError("网络异常信息："+e.toString());
        }
    }
    /**
     * POSTs an empty body to the URL passed as searchUser, so any parameters must travel in that
     * URL, and publishes the parsed ApplyFriendsByUserModel through applyFriendLiveData.
     */
    public void applyFriend(Context context, String searchUser, RefreshLayout refreshLayout) {
        try {
            OkHttpUtils.postString()
                    .url(searchUser)

                    .addHeader("token", new AppPreferences(context).getToken())
                    .content("")//上传json格式字符串
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onAfter(int id) {
                            //隐藏刷新状态
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                            }
                            //隐藏加载状态
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMore();
                            }
                        }

                        // Empty override; the request changes no UI when it starts.
                        @Override
                        public void onBefore(Request request, int id) {
                        }

                        // This callback has no try: a non-Activity context or JSON that Gson
                        // cannot parse makes it throw instead of being logged.
                        @Override
                        public void onResponse(String response, int id) {
                            //隐藏刷新和加载状态
                            ((Activity) context).runOnUiThread(() -> {
                                //隐藏刷新状态
                                if (refreshLayout != null) {
                                    refreshLayout.finishRefresh();
                                }
                                //隐藏加载状态
                                if (refreshLayout != null) {
                                    refreshLayout.finishLoadMore();
                                }
                            });
                            //json解密
                            String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            if (decryptKey == null)
                                return;
                            LogUtil.logError("新的好友 返回的数据："+decryptKey);
                            applyFriendModel = new Gson().fromJson(decryptKey, ApplyFriendsByUserModel.class);
                            // An empty decrypted string gives a null model, and a reply may carry
                            // no state; both end the callback here with no toast or LiveData
                            // update.
                            if (applyFriendModel == null || applyFriendModel.getState() == null) return;
                            switch (applyFriendModel.getState()){
                                case "authFailed":
                                case "success":
                                    if (applyFriendLiveData != null) {
                                        applyFriendLiveData.setValue(applyFriendModel);
                                    }
                                    break;
                                case "failed":
                                    if (applyFriendModel.getMessage() != null) {
                                        ToastUtil.showToastCenter(applyFriendModel.getMessage());
                                    }
                                    break;
                            }
                        }

                        // Finishes both layout states and toasts e.toString() on the UI thread.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                //隐藏刷新和加载状态
                                //隐藏刷新状态
                                if (refreshLayout != null) {
                                    refreshLayout.finishRefresh();
                                }
                                //隐藏加载状态
                                if (refreshLayout != null) {
                                    refreshLayout.finishLoadMore();
                                }
                                ToastUtil.showToastCenter(e.toString());
                            });

                        }
                    });

        } catch (Exception e) {
            // Covers only errors raised while the empty POST is built and enqueued.
            LogUtil.logError("网络异常信息："+e);
        }
    }
}
