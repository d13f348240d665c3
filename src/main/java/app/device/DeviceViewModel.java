/*
 * Sends encrypted JSON requests to a server and publishes the decrypted, parsed replies to
 * observers through four LiveData channels: device binding info, a decrypted Bluetooth command, a
 * generic currency reply and a command to write over Bluetooth. Each request method encrypts its
 * body, posts it with the stored token, decrypts the reply, parses it with Gson and branches on
 * its state. A failed state shows the server message as a toast, while success and authFailed are
 * pushed to the matching LiveData. Each LiveData field stays null until its getter runs, and the
 * callbacks call setValue on the field directly, so a screen must call the getter before starting
 * the request whose reply it wants. Replies are also kept in public fields, which a getter uses to
 * seed a newly created LiveData.
 */
package app.device;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.config.AppPreferences;
import app.util.LogUtil;
import app.util.ToastUtil;

import com.zhy.http.okhttp.callback.StringCallback;

import taldedor.qiui.com.bean.CurrencyDataModel;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.ToyBindingInfoDetailBean;
import taldedor.qiui.com.bean.network.device.DecryBluetoothCommandModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import java.util.Map;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;

public class DeviceViewModel extends ViewModel {

    /**
     * 绑定的设备信息
     */
    public MutableLiveData<ToyBindingInfoDetailBean> bindingLiveData;
    /**
     * Holds the last parsed binding reply; it is assigned before the state check, so it can also
     * hold a failed reply or become null after an unparsable one.
     */
    public ToyBindingInfoDetailBean bindingInfo;

    /**
     * 解密后的蓝牙命令
     */
    public MutableLiveData<DecryBluetoothCommandModel> commandLiveData;
    /**
     * Last parsed command reply, assigned before its state is checked, so a failed reply is cached
     * here too.
     */
    public DecryBluetoothCommandModel command;

    public MutableLiveData<CurrencyModel> currencyLiveData;
    /**
     * Assigned only for success or authFailed replies, so it never holds a failed reply.
     */
    public CurrencyModel currency;

    /**
     * 写入蓝牙的命令
     */
    public MutableLiveData<CurrencyDataModel> currencyDataLiveData;
    /**
     * Last parsed write-command reply, cached whatever its state, like bindingInfo.
     */
    public CurrencyDataModel currencyData;


    public void requestCurrency(Context context, String url, Map<String, String> parameter) {
        try {
            AppPreferences preferences = new AppPreferences(context);
            // The map becomes a JSON object and is logged in plain text before encryption, so the
            // log shows exactly what is sent.
            JSONObject jsonBody = new JSONObject(parameter);
            LogUtil.logError("网络集合:" + jsonBody.toString());
            // The whole JSON text is encrypted with the API secret type and sent as the raw body;
            // the reply comes back in the same encrypted form and onResponse decrypts it before
            // parsing.
            String tempParas = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonBody.toString());
            // The token header is read from AppPreferences on each call, and the request is tagged
            // with the context so OkHttpUtils can cancel it by that tag.
            OkHttpUtils.postString().url(url)
                    .addHeader("token", preferences.getToken())
                    .content(tempParas)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String data, int id) {
                            data = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, data);
                            LogUtil.logError("网络集合：" + data);
                            // The reply is parsed into a local first, so the field only caches
                            // replies that are published to observers.
                            CurrencyModel reply = new Gson().fromJson(data, CurrencyModel.class);
                            // Gson yields null for a null or empty decrypted body, and that case
                            // returns here without any toast.
                            if (reply == null || reply.getState() == null) return;

                            // A reply without a state ends here. Any state other than the three
                            // listed is dropped without a toast or a LiveData update.
                            switch (reply.getState()) {
                                //发生错误的情况
                                case "failed":
                                    if (reply.getMessage() != null) {
                                        ToastUtil.showToastCenter(reply.getMessage());
                                    }
                                    break;
                                //成功或鉴权失败时通知观察者
                                case "success":
                                case "authFailed":
                                    currency = reply;
                                    // authFailed replies reach observers as well, so an observer
                                    // must check getState rather than treat every value as a
                                    // success.
                                    currencyLiveData.setValue(currency);
                                    break;
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Transport failures only show the exception text; nothing is posted,
                            // so observers keep their previous value.
                            ToastUtil.showToastCenter(e.toString());
                        }

                    });
        } catch (Exception e) {
            // Failures while preparing the request, such as JSON or encryption errors, end here
            // with only a log line; observers get no update and no toast appears.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * 解密蓝牙命令
     */
    public void requestBluetoothCommand(Context context, String url, String parameter) {
        try {
            AppPreferences preferences = new AppPreferences(context);
            // Unlike the map-based methods, the string is encrypted as given, so the caller must
            // pass the already serialized JSON body; it is also not logged before sending.
            String tempParas = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, parameter);
            OkHttpUtils.postString().url(url)
                    .addHeader("token", preferences.getToken())
                    .content(tempParas)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String data, int id) {
                            data = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, data);
                            LogUtil.logError("解密蓝牙的命令：" + data);
                            // Because the field is assigned before the check, a reply that parses
                            // to null also clears the cached command.
                            command = new Gson().fromJson(data, DecryBluetoothCommandModel.class);
                            if (command == null || command.getState() == null) return;

                            switch (command.getState()) {
                                //发生错误的情况
                                case "failed":
                                    if (command.getMessage() != null) {
                                        ToastUtil.showToastCenter(command.getMessage());
                                    }
                                    break;
                                //成功或鉴权失败时通知观察者
                                case "success":
                                case "authFailed":
                                    // Observers receive the same object that the command field
                                    // holds, so changing it changes the cached value too.
                                    commandLiveData.setValue(command);
                                    break;
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtil.showToastCenter(e.toString());
                        }

                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * Creates the LiveData on the first call and seeds it with the cached reply if one exists, so
     * a value stored earlier is not lost; later calls return the same instance without seeding
     * again.
     */
    public MutableLiveData<ToyBindingInfoDetailBean> getBindingLiveData() {
        if (bindingLiveData == null) {
            bindingLiveData = new MutableLiveData<>();
            if (bindingInfo != null) {
                bindingLiveData.setValue(bindingInfo);
            }
        }
        return bindingLiveData;
    }

    /**
     * A failed reply cached in command is seeded as well, since requestBluetoothCommand stores
     * replies before checking their state.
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

    /**
     * A seeded value here is never a failed reply, because currency only takes success or
     * authFailed replies.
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


    public MutableLiveData<CurrencyDataModel> getCurrencyDataLiveData() {
        if (currencyDataLiveData == null) {
            currencyDataLiveData = new MutableLiveData<>();
            if (currencyData != null) {
                currencyDataLiveData.setValue(currencyData);
            }
        }
        return currencyDataLiveData;
    }

    /**
     * 获取绑定的设备信息
     */
    public void requestBindingInfo(Context context, String urlPath, Map<String, String> parameter, AlertDialog dialog) {
        // The dialog is optional: when it is null the request runs with no progress display.
        try {
            AppPreferences preferences = new AppPreferences(context);
            JSONObject jsonBody = new JSONObject(parameter);
            String tempParas = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonBody.toString());
            OkHttpUtils.postString().url(urlPath)
                    .addHeader("token", preferences.getToken())
                    .content(tempParas)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String data, int id) {
                            data = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, data);
                            LogUtil.logError("获取设备信息：" + data);
                            bindingInfo = new Gson().fromJson(data, ToyBindingInfoDetailBean.class);
                            if (bindingInfo == null || bindingInfo.getState() == null) return;

                            switch (bindingInfo.getState()) {
                                //发生错误的情况
                                case "failed":
                                    if (bindingInfo.getMessage() != null) {
                                        ToastUtil.showToastCenter(bindingInfo.getMessage());
                                    }
                                    break;
                                //成功或鉴权失败时通知观察者
                                case "success":
                                case "authFailed":
                                    bindingLiveData.setValue(bindingInfo);
                                    break;
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            ToastUtil.showToastCenter(e.toString());
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            // The dialog appears before the request goes out and is dismissed in
                            // onAfter and also in onError, so it closes on both the success and
                            // the error path.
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
            // An exception here happens before onBefore runs, so the dialog was never shown and
            // needs no dismissal.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * 获取写入蓝牙的命令
     */
    public void requestWriteCommand(Context context, String url, Map<String, String> parameter) {
        try {
            AppPreferences preferences = new AppPreferences(context);
            JSONObject jsonBody = new JSONObject(parameter);
            String tempParas = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonBody.toString());
            OkHttpUtils.postString().url(url)
                    .addHeader("token", preferences.getToken())
                    .content(tempParas)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String data, int id) {
                            data = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, data);
                            LogUtil.logError("获取写入蓝牙的命令：" + data);
                            // The field is overwritten by every parse, so a failed or unparsable
                            // reply replaces any earlier command.
                            currencyData = new Gson().fromJson(data, CurrencyDataModel.class);
                            if (currencyData == null || currencyData.getState() == null) return;

                            switch (currencyData.getState()) {
                                //发生错误的情况
                                case "failed":
                                    if (currencyData.getMessage() != null) {
                                        ToastUtil.showToastCenter(currencyData.getMessage());
                                    }
                                    break;
                                //成功或鉴权失败时通知观察者
                                case "success":
                                case "authFailed":
                                    // LiveData keeps only its latest value, so an observer that is
                                    // inactive when two replies arrive sees only the second.
                                    currencyDataLiveData.setValue(currencyData);
                                    break;
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtil.showToastCenter(e.toString());
                        }

                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }
}
