/*
 * Runs two encrypted POST calls for device binding, one that looks up binding info for a device
 * and one that performs the bind, and exposes each parsed reply through LiveData. Each request
 * turns a parameter map into JSON, encrypts it, sends it with the stored token header, then
 * decrypts the reply and parses it with Gson. The parsed model is cached in a public field and
 * published to its LiveData only when its state is "success" or "authFailed"; a "failed" state
 * shows its message as a toast instead. The matching LiveData getter has to be called before a
 * request, because the callbacks write straight to the LiveData field.
 */
package app.shop;

import android.app.Activity;
import android.content.Context;

import app.config.AppPreferences;

import app.util.LogUtil;
import app.util.ToastUtil;

import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.ToySmallUserInfoModel;
import taldedor.qiui.com.bean.network.device.DecryBluetoothCommandModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import java.util.Map;

import androidx.appcompat.app.AlertDialog;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;
import com.zhy.http.okhttp.OkHttpUtils;

/*
    设备绑定
 */
public class BindingViewModel extends ViewModel {

    /**
     * Cached reply of queryDeviceBinding; getSmallUserInfoLiveData seeds a newly created LiveData
     * with it, so an observer attached after the reply still gets the last value.
     */
    public MutableLiveData<ToySmallUserInfoModel> smallUserInfoLiveData;
    public ToySmallUserInfoModel smallUserInfo;

    /**
     * Reply of bindDevice, cached and seeded into its LiveData the same way.
     */
    public MutableLiveData<CurrencyModel> currencyLiveData;
    public CurrencyModel currency;

    /**
     * Nothing in this class assigns command; getCommandLiveData copies it into the LiveData only
     * when that LiveData is first created.
     */
    public MutableLiveData<DecryBluetoothCommandModel> commandLiveData;
    public DecryBluetoothCommandModel command;

    /**
     * The LiveData is created on the first call only; later calls return the same instance and do
     * not copy a newer command into it.
     */
    public MutableLiveData<DecryBluetoothCommandModel> getCommandLiveData() {
        if (commandLiveData == null) {
            commandLiveData = new MutableLiveData<>();
            if (command != null) {
                commandLiveData.setValue(command);
            }
        }
        return commandLiveData;
    }

    public MutableLiveData<ToySmallUserInfoModel> getSmallUserInfoLiveData() {
        if (smallUserInfoLiveData == null) {
            smallUserInfoLiveData = new MutableLiveData<>();
            if (smallUserInfo != null) {
                smallUserInfoLiveData.setValue(smallUserInfo);
            }
        }
        return smallUserInfoLiveData;
    }


    /**
     * Same lazy pattern: the first call creates the LiveData and copies in any currency already
     * cached by bindDevice.
     */
    public MutableLiveData<CurrencyModel> getCurrencyLiveData() {
        if (currencyLiveData == null) {
            currencyLiveData = new MutableLiveData<>();
            if (currency != null) {
                currencyLiveData.setValue(currency);
            }
        }
        return currencyLiveData;
    }

    /**
     * dialog is shown when the request starts and dismissed on reply or error. context supplies
     * the token and the request tag, and the callbacks cast it to Activity to reach the UI thread.
     */
    public void queryDeviceBinding(Context context, String httpUrl, Map<String, String> params, AlertDialog dialog) {
        try{

            // JSONObject(Map) turns each entry into a string field, so a map {a=1} becomes
            // {"a":"1"}. That text is what gets encrypted and sent.
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("jsonObject:"+jsonObject.toString());
            String inforData = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            // The body is the encrypted text, sent with a JSON media type. The token header comes
            // from AppPreferences, and the context is used as the request tag.
            OkHttpUtils.postString()
                    .url(httpUrl)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(inforData)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String json, int id) {
                            // The dismissal is posted through the Activity. If context is not an
                            // Activity, the cast throws, the catch below logs the error, and the
                            // reply is never parsed.
                            try{
                                ((Activity)context).runOnUiThread(()->{
                                    if(dialog != null) {
                                        dialog.dismiss();
                                    }
                                });
                                String data = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);
                                // A null decryption result stops processing here, leaving both
                                // smallUserInfo and its LiveData unchanged.
                                if (data == null) return;
                                LogUtil.logError("根据设备Id查看设备绑定信息："+data);
                                // The cached field is replaced before the state is checked, so
                                // even a "failed" reply overwrites the previous smallUserInfo.
                                smallUserInfo = new Gson().fromJson(data, ToySmallUserInfoModel.class);
                                // A null state makes the switch throw a NullPointerException,
                                // which the catch below logs. Any state other than the three
                                // listed is ignored.
                                switch (smallUserInfo.getState()) {
                                    // authFailed is published exactly like success, so observers
                                    // must read getState() themselves to tell the two apart.
                                    case "success" :
                                    case "authFailed" :
                                        smallUserInfoLiveData.setValue(smallUserInfo);
                                        break;
                                    // A failure reaches the user only as a toast and never reaches
                                    // the LiveData; if the message is null, nothing is shown.
                                    case "failed" :
                                        if (smallUserInfo.getMessage() != null) {
                                            ToastUtil.showToastCenter(smallUserInfo.getMessage());
                                        }
                                        break;
                                }
                            }catch (Exception e) {
                                LogUtil.logError("根据设备Id查看设备绑定信息 解析数据 错误："+e.toString());
                            }
                        }

                        // onBefore calls dialog.show() without a null check, so this method needs
                        // a non-null dialog even though the other callbacks test for null.
                        @Override
                        public void onBefore(Request request, int id) {
                            dialog.show();
                        }

                        // Runs after the response or error callback, dismissing the dialog once
                        // more in case that handler did not.
                        @Override
                        public void onAfter(int id) {
                            if(dialog != null) {
                                dialog.dismiss();
                            }
                        }

                        // Transport errors dismiss the dialog and toast the exception's
                        // toString(), both on the UI thread through the Activity cast.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity)context).runOnUiThread(()->{
                                if(dialog != null) {
                                    dialog.dismiss();
                                }
                                ToastUtil.showToastCenter(e.toString());
                            });
                        }
                    });
        }catch ( Exception e){
            // Catches failures before the request is sent, such as building the JSON or encrypting
            // it. The callback is never registered in that case, so the dialog is never shown.
            LogUtil.logError("网络异常信息："+e.toString());
        }
    }

    /**
     * Performs the bind with the same encrypt, POST and decrypt steps but publishes a
     * CurrencyModel. It never casts context to Activity, so any Context works here.
     */
    public void bindDevice(Context context, String url, Map<String, String> params, AlertDialog dialog) {

        try{

            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("jsonObject:"+jsonObject.toString());
            String inforData = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(inforData)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String json, int id) {
                            try{
                                // No null check follows. A null decryption makes Gson return null,
                                // and currency.getState() then throws into the catch below, which
                                // logs it.
                                String data = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);
                                LogUtil.logError("绑定结果 ："+data);
                                // As in queryDeviceBinding, the cached value is replaced whatever
                                // the state turns out to be.
                                currency = new Gson().fromJson(data, CurrencyModel.class);
                                switch (currency.getState()) {
                                    case "success" :
                                    case "authFailed" :
                                        currencyLiveData.setValue(currency);
                                        break;
                                    case "failed" :
                                        if (currency.getMessage() != null) {
                                            ToastUtil.showToastCenter(currency.getMessage());
                                        }
                                        break;
                                }
                            }catch (Exception e) {
                                LogUtil.logError("绑定结果 解析数据 错误："+e.toString());
                            }
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            dialog.show();
                        }

                        @Override
                        public void onAfter(int id) {
                            if(dialog != null) {
                                dialog.dismiss();
                            }
                        }

                        // Unlike queryDeviceBinding, this toasts e.getMessage() without posting to
                        // the UI thread, so the toast shows only the message text, not the
                        // exception class name.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if(dialog != null) {
                                dialog.dismiss();
                            }
                            ToastUtil.showToastCenter(e.getMessage());
                        }
                    });
        }catch ( Exception e){
            // Only failures before sending land here; reply-time errors are logged inside
            // onResponse.
            LogUtil.logError("网络异常信息："+e.toString());
        }
    }

}
