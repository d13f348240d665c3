/*
 * Sends encrypted POST requests for device operations and hands the decrypted, parsed replies to
 * the UI through LiveData. Each request method turns its parameters into JSON and encrypts it with
 * EncryptUtil. It posts the result with the stored token header, and in the callback it decrypts
 * the reply and parses it with Gson into a model field. Depending on the reply's state string, it
 * then either publishes the model on the paired MutableLiveData or shows the server message as a
 * toast. A LiveData exists only once its getter has been called, and the getter seeds it with any
 * model already cached. Methods that take an AlertDialog show it while the request runs and
 * dismiss it when the reply or error arrives.
 */
package app.shop;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.util.LogUtil;
import app.util.ToastUtil;

import taldedor.qiui.com.bean.CurrencyDataModel;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.ToyBindingInfoDetailBean;
import taldedor.qiui.com.bean.network.analplug.GetRoleModel;
import taldedor.qiui.com.bean.network.analplug.QueryToyTimerModel;
import taldedor.qiui.com.bean.network.analplug.SetTimingJitterModel;
import taldedor.qiui.com.bean.network.community.DecryBluetoothCommandModel01;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import java.util.Map;

import com.zhy.http.okhttp.OkHttpUtils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;

import app.config.AppPreferences;

/**
 * 设备相关的网络请求，解密后的结果缓存并通过 LiveData 分发
 */
public class DeviceCommandRepository extends ViewModel {

    /**
     * 设备绑定信息
     */
    public ToyBindingInfoDetailBean bindingInfo;
    /**
     * Null until getBindingInfoLive() creates it. fetchDeviceInfo publishes to it only when it is
     * non-null, so a reply that arrives before any getter call is kept in bindingInfo alone. That
     * reply is handed over when the getter later creates this LiveData.
     */
    public MutableLiveData<ToyBindingInfoDetailBean> bindingInfoLive;
    /**
     * 保存从APP服务器返回的蓝牙命令
     */
    public DecryBluetoothCommandModel01 bluetoothCommand;
    /**
     * Filled by decryptBluetoothCommand and created lazily by getBluetoothCommandLive(). While it
     * is null, decrypted commands are only cached in bluetoothCommand.
     */
    public MutableLiveData<DecryBluetoothCommandModel01> bluetoothCommandLive;
    /**
     * 菜单集合
     */
    public CurrencyModel commandData;
    /**
     * Receives postCommand replies once getCommandLive() has created it. It has the same
     * CurrencyModel type as permissionLive, but the two are fed by different requests and never
     * share values.
     */
    public MutableLiveData<CurrencyModel> commandLive;
    /**
     * token
     */
    public CurrencyDataModel tokenData;
    /**
     * Receives fetchToken replies and is created by getTokenLive(). Until then, a token reply is
     * only held in tokenData.
     */
    public MutableLiveData<CurrencyDataModel> tokenLive;
    /**
     * 即时震动
     */
    public CurrencyDataModel vibrateData;
    /**
     * Fed only by sendInstantShake. sendShake writes to pulseLive instead, even though both parse
     * the same CurrencyDataModel shape.
     */
    public MutableLiveData<CurrencyDataModel> vibrateLive;
    /**
     * 即时震动
     */
    public CurrencyDataModel pulseData;
    /**
     * Fed only by sendShake, through pulseData, and created lazily by getPulseLive().
     */
    public MutableLiveData<CurrencyDataModel> pulseLive;
    /**
     * 设置定时抖动
     */
    public SetTimingJitterModel setTimingData;
    /**
     * Receives addTimedShock replies parsed as SetTimingJitterModel. It stays null, and those
     * replies stay unpublished, until getSetTimingLive() is called.
     */
    public MutableLiveData<SetTimingJitterModel> setTimingLive;
    /**
     * 查询角色
     */
    public GetRoleModel roleData;
    /**
     * Receives fetchDeviceRole replies and is created lazily by getRoleLive().
     */
    public MutableLiveData<GetRoleModel> roleLive;
    /**
     * 更新权限
     */
    public CurrencyModel permissionData;
    /**
     * Receives updatePermission replies and is created lazily by getPermissionLive().
     */
    public MutableLiveData<CurrencyModel> permissionLive;
    /**
     * 取消所有电击+震动
     */
    public CurrencyDataModel cancelAllData;
    /**
     * Receives cancelAllVibration replies and is created lazily by getCancelAllLive().
     */
    public MutableLiveData<CurrencyDataModel> cancelAllLive;
    /**
     * 查询定时任务
     */
    public QueryToyTimerModel timerData;
    /**
     * Fed by fetchDeviceTimer only. queryDeviceTimer parses the same model type but writes to
     * secondTimerLive, so neither timer request overwrites the other's published value.
     */
    public MutableLiveData<QueryToyTimerModel> timerLive;
    /**
     * 查询定时任务
     */
    public QueryToyTimerModel secondTimerData;
    /**
     * Fed by queryDeviceTimer only, kept apart from timerLive, and created lazily by
     * getSecondTimerLive().
     */
    public MutableLiveData<QueryToyTimerModel> secondTimerLive;
    /**
     * 删除定时
     */
    public CurrencyDataModel timerQueryData;
    /**
     * Fed by deleteTimer, whose reply is parsed as CurrencyDataModel, and created lazily by
     * getTimerQueryLive().
     */
    public MutableLiveData<CurrencyDataModel> timerQueryLive;
    /**
     * 画板即时
     */
    public CurrencyDataModel drawingShakeData;
    /**
     * Fed by sendDrawingShake and created lazily by getDrawingShakeLive().
     */
    public MutableLiveData<CurrencyDataModel> drawingShakeLive;

    /**
     * 获取设备信息
     */
    public void fetchDeviceInfo(Context context, String url, Map<String, String> params, AlertDialog dialog) {
        // Every request method here builds JSON from params, encrypts it, posts it, then decrypts
        // and dispatches the reply in the callback. This try covers only the steps that run now,
        // up to handing the request to OkHttpUtils. The callback methods are invoked when the
        // reply or error arrives, so exceptions raised inside them do not reach this catch.
        try {

            // Each entry of params becomes a string-valued field of one JSON object. An empty map
            // gives {}, which is still encrypted and sent.
            String jsonString = new JSONObject(params).toString();

            // 加密的json
            String encryptStr = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonString);


            // The token is read from AppPreferences on every call, so a token saved after login is
            // used by the next request without recreating this object. The body is the encrypted
            // string, not readable JSON, even though the declared type is JSON. The Context serves
            // as the request tag, which OkHttpUtils can use to cancel requests started with that
            // Context.
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken())
                    .content(encryptStr).mediaType(MediaType.parse("application/json; charset=utf-8")).tag(context).build()
                    .execute(new StringCallback() {
                        // Runs before the request goes out. A null dialog means the call proceeds
                        // with no progress indicator.
                        @Override
                        public void onBefore(Request request, int id) {
                            if (dialog != null) {
                                dialog.show();
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                // The dialog is dismissed before decrypting and parsing, so it
                                // closes even if one of those steps throws. Because of the cast,
                                // context must be an Activity; any other Context type fails here
                                // with a ClassCastException.
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            });
                            //解密服务器返回的数据
                            response = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("获取设备信息：" + response);
                            // The field is overwritten before the state is checked, so bindingInfo
                            // holds the latest reply that parsed, including a failed one.
                            // getBindingInfoLive() can later seed a new LiveData with that failed
                            // reply even though it was never published here.
                            bindingInfo = new Gson().fromJson(response, ToyBindingInfoDetailBean.class);
                            // Gson returns null for an empty body, and a reply without a state
                            // field leaves getState() null. In both cases the method ends with no
                            // LiveData update and no toast.
                            if (bindingInfo == null || bindingInfo.getState() == null) return;
                            // 把数据填充到liveData
                            switch (bindingInfo.getState()) {
                                // The state string picks the outcome. For example, "success"
                                // publishes the model, "failed" with message "expired" shows a
                                // toast reading expired, and any other state such as "pending" is
                                // ignored.
                                case "success":
                                // authFailed is published exactly like success, so observers must
                                // read getState() themselves to tell an authentication failure
                                // from a good result.
                                case "authFailed":
                                    if (bindingInfoLive != null) {
                                        // LiveData.setValue must run on the main thread. Unlike
                                        // the dialog dismissal above, this call is not wrapped in
                                        // runOnUiThread, so it depends on onResponse being
                                        // delivered on the main thread.
                                        bindingInfoLive.setValue(bindingInfo);
                                    }
                                    break;
                                // On failed, the LiveData keeps its previous value and only the
                                // server message is shown. A failed reply without a message gives
                                // no feedback at all.
                                case "failed":
                                    if (bindingInfo.getMessage() != null) {
                                        ToastUtil.showToastCenter(bindingInfo.getMessage());
                                    }
                                    break;
                            }
                        }

                        // Dismisses again after onResponse or onError has finished. This also
                        // closes the dialog when onResponse returned early on a null model or
                        // state.
                        @Override
                        public void onAfter(int id) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }

                        // Called on transport failures and on exceptions the library catches while
                        // handling the reply. It carries the same Activity requirement for context
                        // as onResponse.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                // Throwable.toString() shows the exception class name followed by
                                // its message, for example a java.net.SocketTimeoutException with
                                // the timeout text, and that raw text is what the user sees.
                                ToastUtil.showToastCenter(e.toString());
                            });
                        }
                    });
        } catch (Exception e) {
            // Reached only if building the body, encrypting, reading the token or building the
            // request throws. onBefore never ran, so the dialog was never shown, and the failure
            // is logged with no toast.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    //获取设备定时信息
    public void fetchDeviceTimer(Context context, String url, Map<String, String> params, AlertDialog dialog) {
        // Same request flow as fetchDeviceInfo, posting to url with the given params. The parsed
        // QueryToyTimerModel goes to timerData and timerLive.
        try {

            String jsonString = new JSONObject(params).toString();

            // 加密的json
            String encryptStr = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonString);

            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken())
                    .content(encryptStr).mediaType(MediaType.parse("application/json; charset=utf-8")).tag(context).build()
                    .execute(new StringCallback() {
                        @Override
                        public void onBefore(Request request, int id) {
                            if (dialog != null) {
                                dialog.show();
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            });
                            //解密服务器返回的数据
                            response = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("获取设备定时信息：" + response);
                            // Overwritten on every parsed reply, whatever its state.
                            // queryDeviceTimer uses secondTimerData instead, so interleaved calls
                            // to the two methods keep separate results.
                            timerData = new Gson().fromJson(response, QueryToyTimerModel.class);
                            if (timerData == null || timerData.getState() == null) return;
                            // 把数据填充到liveData
                            switch (timerData.getState()) {
                                case "success":
                                case "authFailed":
                                    if (timerLive != null) {
                                        // Reaches observers only if getTimerLive() was called
                                        // first. Otherwise the reply stays in timerData until that
                                        // getter seeds it.
                                        timerLive.setValue(timerData);
                                    }
                                    break;
                                // Failed replies toast their message and leave timerLive
                                // unchanged.
                                case "failed":
                                    if (timerData.getMessage() != null) {
                                        ToastUtil.showToastCenter(timerData.getMessage());
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onAfter(int id) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                ToastUtil.showToastCenter(e.toString());
                            });
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }


    //获取设备定时信息，结果存入另一组数据
    public void queryDeviceTimer(Context context, String url, Map<String, String> params, AlertDialog dialog) {
        // Matches fetchDeviceTimer, including its log label, and differs only in the fields it
        // writes. Callers choose between the two by which LiveData they observe.
        try {

            String jsonString = new JSONObject(params).toString();

            // 加密的json
            String encryptStr = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonString);

            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken())
                    .content(encryptStr).mediaType(MediaType.parse("application/json; charset=utf-8")).tag(context).build()
                    .execute(new StringCallback() {
                        @Override
                        public void onBefore(Request request, int id) {
                            if (dialog != null) {
                                dialog.show();
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            });
                            //解密服务器返回的数据
                            response = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("获取设备定时信息：" + response);
                            // Parsed into secondTimerData, so a reply here never replaces the
                            // value fetchDeviceTimer cached in timerData.
                            secondTimerData = new Gson().fromJson(response, QueryToyTimerModel.class);
                            if (secondTimerData == null || secondTimerData.getState() == null) return;
                            // 把数据填充到liveData
                            switch (secondTimerData.getState()) {
                                case "success":
                                case "authFailed":
                                    // Skipped while secondTimerLive is null. getSecondTimerLive()
                                    // must be called before this reply arrives for observers to
                                    // see it directly.
                                    if (secondTimerLive != null) {
                                        secondTimerLive.setValue(secondTimerData);
                                    }
                                    break;
                                case "failed":
                                    if (secondTimerData.getMessage() != null) {
                                        ToastUtil.showToastCenter(secondTimerData.getMessage());
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onAfter(int id) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                ToastUtil.showToastCenter(e.toString());
                            });
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }


    /**
     * 获取菜单集合
     */
    public void postCommand(Context context, String url, Map<String, String> params, AlertDialog dialog) {
        // Same flow as fetchDeviceInfo, except that the JSON object is built first and serialized
        // inline. The reply is parsed as CurrencyModel into commandData and published on
        // commandLive.
        try {
            JSONObject jsonObject = new JSONObject(params);

            // 加密的json
            String encryptStr = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());

            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken())
                    .content(encryptStr).mediaType(MediaType.parse("application/json; charset=utf-8")).tag(context).build()
                    .execute(new StringCallback() {
                        @Override
                        public void onBefore(Request request, int id) {
                            if (dialog != null) {
                                dialog.show();
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            });
                            //解密服务器返回的数据
                            response = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("菜单集合：" + response);
                            // CurrencyModel is also the type used by updatePermission, but that
                            // method writes permissionData, so the two replies stay separate.
                            commandData = new Gson().fromJson(response, CurrencyModel.class);
                            if (commandData == null || commandData.getState() == null) return;
                            // 把数据填充到liveData
                            switch (commandData.getState()) {
                                case "success":
                                case "authFailed":
                                    if (commandLive != null) {
                                        commandLive.setValue(commandData);
                                    }
                                    break;
                                case "failed":
                                    if (commandData.getMessage() != null) {
                                        ToastUtil.showToastCenter(commandData.getMessage());
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onAfter(int id) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                ToastUtil.showToastCenter(e.toString());
                            });
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * 删除定时
     */
    public void deleteTimer(Context context, String url, Map<String, String> params, AlertDialog dialog) {
        // Same flow as the other dialog-backed requests. The reply is a CurrencyDataModel stored
        // in timerQueryData and published on timerQueryLive.
        try {
            JSONObject jsonObject = new JSONObject(params);

            // 加密的json
            String encryptStr = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());

            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken())
                    .content(encryptStr).mediaType(MediaType.parse("application/json; charset=utf-8")).tag(context).build()
                    .execute(new StringCallback() {
                        @Override
                        public void onBefore(Request request, int id) {
                            if (dialog != null) {
                                dialog.show();
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            });
                            //解密服务器返回的数据
                            response = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("删除定时：" + response);
                            // This method does not touch timerLive or secondTimerLive. Those keep
                            // the timer list they last held until a timer query runs again.
                            timerQueryData = new Gson().fromJson(response, CurrencyDataModel.class);
                            if (timerQueryData == null || timerQueryData.getState() == null) return;
                            // 把数据填充到liveData
                            switch (timerQueryData.getState()) {
                                case "success":
                                case "authFailed":
                                    if (timerQueryLive != null) {
                                        timerQueryLive.setValue(timerQueryData);
                                    }
                                    break;
                                case "failed":
                                    if (timerQueryData.getMessage() != null) {
                                        ToastUtil.showToastCenter(timerQueryData.getMessage());
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onAfter(int id) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                ToastUtil.showToastCenter(e.toString());
                            });
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    //获取Token
    public void fetchToken(Context context, String url, Map<String, String> params) {
        // Runs without a dialog: there is no onBefore or onAfter, and errors only produce a toast.
        // The reply goes to tokenData and tokenLive.
        try {
            JSONObject jsonObject = new JSONObject(params);

            // 加密的json
            String encryptStr = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());

            // The currently stored token is sent in the header even on this request, which obtains
            // a token, because it is read from AppPreferences like every other call.
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken())
                    .content(encryptStr).mediaType(MediaType.parse("application/json; charset=utf-8")).tag(context).build()
                    .execute(new StringCallback() {

                        @Override
                        public void onResponse(String response, int id) {
                            //解密服务器返回的数据
                            response = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            // Only a fixed label is logged here, whereas the other methods log the
                            // whole decrypted reply.
                            LogUtil.logError("获取Token");
                            // Nothing here writes the received token into AppPreferences.
                            // Observers of tokenLive get the model and must store the token
                            // themselves if it is needed.
                            tokenData = new Gson().fromJson(response, CurrencyDataModel.class);
                            if (tokenData == null || tokenData.getState() == null) return;
                            // 把数据填充到liveData
                            switch (tokenData.getState()) {
                                case "success":
                                case "authFailed":
                                    if (tokenLive != null) {
                                        tokenLive.setValue(tokenData);
                                    }
                                    break;
                                case "failed":
                                    if (tokenData.getMessage() != null) {
                                        ToastUtil.showToastCenter(tokenData.getMessage());
                                    }
                                    break;
                            }
                        }

                        // With no dialog to close, the error handler only shows the exception
                        // text, on the UI thread through the Activity cast of context.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> ToastUtil.showToastCenter(e.toString()));
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    //取消所有电击和震动
    public void cancelAllVibration(Context context, String url, Map<String, String> params) {
        // Dialog-free request like fetchToken. The reply goes to cancelAllData and, once
        // getCancelAllLive() has been called, to cancelAllLive.
        try {
            JSONObject jsonObject = new JSONObject(params);

            // 加密的json
            String encryptStr = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());

            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken())
                    .content(encryptStr).mediaType(MediaType.parse("application/json; charset=utf-8")).tag(context).build()
                    .execute(new StringCallback() {

                        @Override
                        public void onResponse(String response, int id) {
                            //解密服务器返回的数据
                            response = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("取消所有电击+震动：" + response);
                            cancelAllData = new Gson().fromJson(response, CurrencyDataModel.class);
                            if (cancelAllData == null || cancelAllData.getState() == null) return;
                            // 把数据填充到liveData
                            switch (cancelAllData.getState()) {
                                case "success":
                                case "authFailed":
                                    if (cancelAllLive != null) {
                                        cancelAllLive.setValue(cancelAllData);
                                    }
                                    break;
                                // A failed cancel shows the server message and publishes nothing,
                                // so observers of cancelAllLive see no change in that case.
                                case "failed":
                                    if (cancelAllData.getMessage() != null) {
                                        ToastUtil.showToastCenter(cancelAllData.getMessage());
                                    }
                                    break;
                            }
                        }

                        // Network errors only toast; no retry is attempted.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> ToastUtil.showToastCenter(e.toString()));
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    //获取设备的电击权限和震动权限
    public void fetchDeviceRole(Context context, String url, Map<String, String> params, AlertDialog dialog) {
        // Dialog-backed request with the same flow as fetchDeviceInfo. The reply is parsed as
        // GetRoleModel into roleData and published on roleLive.
        try {

            JSONObject jsonObject = new JSONObject(params);

            // 加密的json
            String encryptStr = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());

            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken())
                    .content(encryptStr).mediaType(MediaType.parse("application/json; charset=utf-8")).tag(context).build()
                    .execute(new StringCallback() {
                        @Override
                        public void onBefore(Request request, int id) {
                            if (dialog != null) {
                                dialog.show();
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            });
                            //解密服务器返回的数据
                            response = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("获取设备的电击权限和震动权限：" + response);
                            // roleData keeps the last parsed reply even if its state is failed.
                            // getRoleLive() hands that reply to a LiveData created afterwards.
                            roleData = new Gson().fromJson(response, GetRoleModel.class);
                            if (roleData == null || roleData.getState() == null) return;
                            // 把数据填充到liveData
                            switch (roleData.getState()) {
                                case "success":
                                case "authFailed":
                                    if (roleLive != null) {
                                        roleLive.setValue(roleData);
                                    }
                                    break;
                                case "failed":
                                    if (roleData.getMessage() != null) {
                                        ToastUtil.showToastCenter(roleData.getMessage());
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onAfter(int id) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                ToastUtil.showToastCenter(e.toString());
                            });
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    //更新权限
    public void updatePermission(Context context, String url, Map<String, String> params, AlertDialog dialog) {
        // Same flow as fetchDeviceRole, ending in permissionData and permissionLive.
        try {
            JSONObject jsonObject = new JSONObject(params);
            // Logs the request JSON before it is encrypted, so the plain parameter values appear
            // in the log.
            LogUtil.logError("更新权限:" + jsonObject.toString());

            // 加密的json
            String encryptStr = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());

            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken())
                    .content(encryptStr).mediaType(MediaType.parse("application/json; charset=utf-8")).tag(context).build()
                    .execute(new StringCallback() {
                        @Override
                        public void onBefore(Request request, int id) {
                            if (dialog != null) {
                                dialog.show();
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            });
                            //解密服务器返回的数据
                            response = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("更新权限：" + response);
                            // Parsed as CurrencyModel, the same type as commandData, but held in
                            // its own field.
                            permissionData = new Gson().fromJson(response, CurrencyModel.class);
                            if (permissionData == null || permissionData.getState() == null) return;
                            // 把数据填充到liveData
                            switch (permissionData.getState()) {
                                case "success":
                                case "authFailed":
                                    if (permissionLive != null) {
                                        permissionLive.setValue(permissionData);
                                    }
                                    break;
                                case "failed":
                                    if (permissionData.getMessage() != null) {
                                        ToastUtil.showToastCenter(permissionData.getMessage());
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onAfter(int id) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                ToastUtil.showToastCenter(e.toString());
                            });
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    //即时震动
    public void sendShake(Context context, String url, Map<String, String> params) {
        // Dialog-free request whose reply goes to pulseData and pulseLive. sendInstantShake has
        // the same body and callback shape but writes to vibrateData and vibrateLive, so the
        // caller picks the method by which LiveData it observes.
        try {
            JSONObject jsonObject = new JSONObject(params);

            // 加密的json
            String encryptStr = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());

            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken())
                    .content(encryptStr)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {


                        @Override
                        public void onResponse(String response, int id) {
                            //解密服务器返回的数据
                            response = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            // Uses the same log label as sendInstantShake, so the log alone does
                            // not tell the two apart.
                            LogUtil.logError("即时震动：" + response);
                            pulseData = new Gson().fromJson(response, CurrencyDataModel.class);
                            if (pulseData == null || pulseData.getState() == null) return;
                            // 把数据填充到liveData
                            switch (pulseData.getState()) {
                                case "success":
                                case "authFailed":
                                    if (pulseLive != null) {
                                        pulseLive.setValue(pulseData);
                                    }
                                    break;
                                case "failed":
                                    if (pulseData.getMessage() != null) {
                                        ToastUtil.showToastCenter(pulseData.getMessage());
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> ToastUtil.showToastCenter(e.toString()));
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    //解密蓝牙的命令
    public void decryptBluetoothCommand(Context context, String url, String cipherText) {
        // The body is built from cipherText itself rather than a parameter map. The string is
        // encrypted exactly as given, with no JSON wrapping added here.
        try {
            // 加密的json
            String encryptStr = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, cipherText);

            // Posted with the same token header, content type and Context tag as the other
            // requests, and with no dialog.
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken())
                    .content(encryptStr).mediaType(MediaType.parse("application/json; charset=utf-8")).tag(context).build()
                    .execute(new StringCallback() {

                        @Override
                        public void onResponse(String response, int id) {
                            //解密服务器返回的数据
                            response = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("解密蓝牙的命令：" + response);
                            // The decrypted reply is parsed as DecryBluetoothCommandModel01 into
                            // bluetoothCommand. It reaches bluetoothCommandLive only for success
                            // or authFailed, and only once that LiveData exists.
                            bluetoothCommand = new Gson().fromJson(response, DecryBluetoothCommandModel01.class);
                            if (bluetoothCommand == null || bluetoothCommand.getState() == null) return;

                            // 把数据填充到liveData
                            switch (bluetoothCommand.getState()) {
                                case "success":
                                case "authFailed":
                                    if (bluetoothCommandLive != null) {
                                        bluetoothCommandLive.setValue(bluetoothCommand);
                                    }
                                    break;
                                case "failed":
                                    if (bluetoothCommand.getMessage() != null) {
                                        ToastUtil.showToastCenter(bluetoothCommand.getMessage());
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> ToastUtil.showToastCenter(e.toString()));
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * 即时震动
     */
    public void sendInstantShake(Context context, String url, Map<String, String> params) {
        // Same as sendShake, except that the reply is kept in vibrateData and published on
        // vibrateLive.
        try {
            JSONObject jsonObject = new JSONObject(params);

            // 加密的json
            String encryptStr = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());

            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken())
                    .content(encryptStr)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {


                        @Override
                        public void onResponse(String response, int id) {
                            //解密服务器返回的数据
                            response = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("即时震动：" + response);
                            // Overwritten on each parsed reply. A getVibrateLive() call made after
                            // a failed reply seeds the new LiveData with that failed model.
                            vibrateData = new Gson().fromJson(response, CurrencyDataModel.class);
                            if (vibrateData == null || vibrateData.getState() == null) return;
                            // 把数据填充到liveData
                            switch (vibrateData.getState()) {
                                case "success":
                                case "authFailed":
                                    if (vibrateLive != null) {
                                        vibrateLive.setValue(vibrateData);
                                    }
                                    break;
                                case "failed":
                                    if (vibrateData.getMessage() != null) {
                                        ToastUtil.showToastCenter(vibrateData.getMessage());
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> ToastUtil.showToastCenter(e.toString()));
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }


    /**
     * 画板即时图形震动
     */
    public void sendDrawingShake(Context context, String url, Map<String, String> params, AlertDialog dialog) {
        // Dialog-backed request for drawing vibration. The reply goes to drawingShakeData and
        // drawingShakeLive.
        try {
            JSONObject jsonObject = new JSONObject(params);

            // 加密的json
            String encryptStr = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());

            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken())
                    .content(encryptStr)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onBefore(Request request, int id) {
                            if (dialog != null) {
                                dialog.show();
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                // Closed before the reply is decrypted, and again in onAfter, so
                                // the dialog goes away even when parsing throws or returns early.
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            });

                            //解密服务器返回的数据
                            response = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("画板即时震动：" + response);
                            drawingShakeData = new Gson().fromJson(response, CurrencyDataModel.class);
                            if (drawingShakeData == null || drawingShakeData.getState() == null) return;
                            // 把数据填充到liveData
                            switch (drawingShakeData.getState()) {
                                case "success":
                                case "authFailed":
                                    if (drawingShakeLive != null) {
                                        drawingShakeLive.setValue(drawingShakeData);
                                    }
                                    break;
                                case "failed":
                                    if (drawingShakeData.getMessage() != null) {
                                        ToastUtil.showToastCenter(drawingShakeData.getMessage());
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onAfter(int id) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }

                                ToastUtil.showToastCenter(e.toString());
                            });

                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }


    /**
     * 添加定时电击
     */
    public void addTimedShock(Context context, String url, Map<String, String> params, AlertDialog dialog) {
        // Dialog-backed request whose reply is parsed as SetTimingJitterModel into setTimingData
        // and published on setTimingLive.
        try {
            JSONObject jsonObject = new JSONObject(params);
            // Logs the plain request JSON before encryption, like updatePermission.
            LogUtil.logError("jsonObject:" + jsonObject.toString());

            // 加密的json
            String encryptStr = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());

            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken())
                    .content(encryptStr)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onBefore(Request request, int id) {
                            if (dialog != null) {
                                dialog.show();
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            });

                            //解密服务器返回的数据
                            response = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("添加定时电击：" + response);
                            // Only a reply with state success or authFailed reaches setTimingLive.
                            // timerLive is not refreshed here, so a new timer appears there only
                            // after fetchDeviceTimer runs again.
                            setTimingData = new Gson().fromJson(response, SetTimingJitterModel.class);
                            if (setTimingData == null || setTimingData.getState() == null) return;
                            // 把数据填充到liveData
                            switch (setTimingData.getState()) {
                                case "success":
                                case "authFailed":
                                    if (setTimingLive != null) {
                                        setTimingLive.setValue(setTimingData);
                                    }
                                    break;
                                case "failed":
                                    if (setTimingData.getMessage() != null) {
                                        ToastUtil.showToastCenter(setTimingData.getMessage());
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onAfter(int id) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }

                                ToastUtil.showToastCenter(e.toString());
                            });

                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * Creates the LiveData on the first call and returns the same instance afterwards. If
     * fetchDeviceInfo already parsed a reply, that cached bindingInfo becomes the first value, so
     * a late subscriber still receives it. Later calls do not re-seed, since the request methods
     * publish directly once the LiveData exists. The check-then-create is not synchronized, and
     * setValue here must run on the main thread.
     */
    public MutableLiveData<ToyBindingInfoDetailBean> getBindingInfoLive() {
        if (bindingInfoLive == null) {
            bindingInfoLive = new MutableLiveData<>();
            // Example: a success reply arrives while no LiveData exists, so it is only cached. The
            // first getter call then creates the LiveData and sets that reply, and an observer
            // added next receives it immediately. A reply with state failed is cached and seeded
            // the same way.
            if (bindingInfo != null) {
                bindingInfoLive.setValue(bindingInfo);
            }
        }
        return bindingInfoLive;
    }

    /**
     * Same lazy creation and seeding as getBindingInfoLive, for sendDrawingShake replies.
     */
    public MutableLiveData<CurrencyDataModel> getDrawingShakeLive() {
        if (drawingShakeLive == null) {
            drawingShakeLive = new MutableLiveData<>();
            if (drawingShakeData != null) {
                drawingShakeLive.setValue(drawingShakeData);
            }
        }
        return drawingShakeLive;
    }

    /**
     * Same lazy pattern. A bluetooth command decrypted before this first call is delivered as the
     * initial value.
     */
    public MutableLiveData<DecryBluetoothCommandModel01> getBluetoothCommandLive() {
        if (bluetoothCommandLive == null) {
            bluetoothCommandLive = new MutableLiveData<>();
            if (bluetoothCommand != null) {
                bluetoothCommandLive.setValue(bluetoothCommand);
            }
        }
        return bluetoothCommandLive;
    }

    /**
     * Same lazy pattern, for postCommand replies held in commandData.
     */
    public MutableLiveData<CurrencyModel> getCommandLive() {
        if (commandLive == null) {
            commandLive = new MutableLiveData<>();
            if (commandData != null) {
                commandLive.setValue(commandData);
            }
        }
        return commandLive;
    }

    /**
     * Same lazy pattern, for fetchToken replies held in tokenData.
     */
    public MutableLiveData<CurrencyDataModel> getTokenLive() {
        if (tokenLive == null) {
            tokenLive = new MutableLiveData<>();
            if (tokenData != null) {
                tokenLive.setValue(tokenData);
            }
        }
        return tokenLive;
    }

    /**
     * Same lazy pattern, for sendInstantShake replies held in vibrateData.
     */
    public MutableLiveData<CurrencyDataModel> getVibrateLive() {
        if (vibrateLive == null) {
            vibrateLive = new MutableLiveData<>();

            if (vibrateData != null) {
                vibrateLive.setValue(vibrateData);
            }
        }
        return vibrateLive;
    }

    /**
     * Same lazy pattern, for sendShake replies held in pulseData.
     */
    public MutableLiveData<CurrencyDataModel> getPulseLive() {
        if (pulseLive == null) {
            pulseLive = new MutableLiveData<>();

            if (pulseData != null) {
                pulseLive.setValue(pulseData);
            }
        }
        return pulseLive;
    }

    /**
     * Same lazy pattern, for addTimedShock replies held in setTimingData.
     */
    public MutableLiveData<SetTimingJitterModel> getSetTimingLive() {
        if (setTimingLive == null) {
            setTimingLive = new MutableLiveData<>();

            if (setTimingData != null) {
                setTimingLive.setValue(setTimingData);
            }
        }
        return setTimingLive;
    }

    /**
     * Same lazy pattern, for fetchDeviceRole replies held in roleData.
     */
    public MutableLiveData<GetRoleModel> getRoleLive() {
        if (roleLive == null) {
            roleLive = new MutableLiveData<>();

            if (roleData != null) {
                roleLive.setValue(roleData);
            }
        }
        return roleLive;
    }

    /**
     * Same lazy pattern, for updatePermission replies held in permissionData.
     */
    public MutableLiveData<CurrencyModel> getPermissionLive() {
        if (permissionLive == null) {
            permissionLive = new MutableLiveData<>();

            if (permissionData != null) {
                permissionLive.setValue(permissionData);
            }
        }
        return permissionLive;
    }

    /**
     * Same lazy pattern, for cancelAllVibration replies held in cancelAllData.
     */
    public MutableLiveData<CurrencyDataModel> getCancelAllLive() {
        if (cancelAllLive == null) {
            cancelAllLive = new MutableLiveData<>();

            if (cancelAllData != null) {
                cancelAllLive.setValue(cancelAllData);
            }
        }
        return cancelAllLive;
    }

    /**
     * Same lazy pattern, for fetchDeviceTimer replies, and independent of getSecondTimerLive.
     */
    public MutableLiveData<QueryToyTimerModel> getTimerLive() {
        if (timerLive == null) {
            timerLive = new MutableLiveData<>();

            if (timerData != null) {
                timerLive.setValue(timerData);
            }
        }
        return timerLive;
    }

    /**
     * Same lazy pattern, for queryDeviceTimer replies held in secondTimerData.
     */
    public MutableLiveData<QueryToyTimerModel> getSecondTimerLive() {
        if (secondTimerLive == null) {
            secondTimerLive = new MutableLiveData<>();

            if (secondTimerData != null) {
                secondTimerLive.setValue(secondTimerData);
            }
        }
        return secondTimerLive;
    }


    /**
     * Same lazy pattern, for deleteTimer replies held in timerQueryData.
     */
    public MutableLiveData<CurrencyDataModel> getTimerQueryLive() {
        if (timerQueryLive == null) {
            timerQueryLive = new MutableLiveData<>();

            if (timerQueryData != null) {
                timerQueryLive.setValue(timerQueryData);
            }
        }
        return timerQueryLive;
    }

}
