/*
 * Sends remote-control requests for a device and keeps each decoded reply for observers. The four
 * POST methods turn a parameter map into JSON, encrypt it with the API_SECRET_STR type, send it
 * with the stored token header, then decrypt the reply with the same type and parse it with Gson
 * into a result field. revokeRequest does the same with a GET that has no body. Each result field
 * is paired with a MutableLiveData that exists only after its getter is called: a reply that
 * arrives earlier stays in the field and seeds the holder, and a later reply is pushed into the
 * holder directly.
 */
package app.shop;

import android.app.Activity;
import android.content.Context;

import app.config.AppPreferences;
import app.util.LogUtil;
import app.util.ToastUtil;

import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.GetReceiveToysSocketMessage;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import java.util.Map;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;
import androidx.appcompat.app.AlertDialog;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * Description：远程控制model
 */
public class ToyRemoteViewModel extends ViewModel {
    // 获取设备消息
    public GetReceiveToysSocketMessage deviceMessage;
    /**
     * Stays null until getDeviceLiveData runs, and fetchDeviceMessage posts to it only when it is
     * non-null.
     */
    public MutableLiveData<GetReceiveToysSocketMessage> deviceLiveData;

    // 操作返回
    public CurrencyModel operation;
    /**
     * Filled by sendOperation, but only for the "success" and "authFailed" states.
     */
    public MutableLiveData<CurrencyModel> operationLiveData;

    // 更新请求返回
    public CurrencyModel update;
    /**
     * Receives every parsed requestUpdate reply, with no state check.
     */
    public MutableLiveData<CurrencyModel> updateLiveData;

    // 撤销请求返回
    public CurrencyModel revoke;
    /**
     * Receives every parsed revokeRequest reply, with no state check.
     */
    public MutableLiveData<CurrencyModel> revokeLiveData;

    // 更新权限
    public CurrencyModel permission;
    /**
     * Filled by updatePermission, but only for the "success" and "authFailed" states.
     */
    public MutableLiveData<CurrencyModel> permissionLiveData;

    /**
     * 更新推送消息请求
     *
     * @param context     上下文对象
     * @param url         请求地址
     * @param param       请求参数
     * @param loadingView 进度框
     */
    public void requestUpdate(Context context, String url, Map<String, String> param, AlertDialog loadingView) {
        // Exceptions thrown while building or enqueuing the request, such as a failing token
        // lookup or encryption, land in the catch below. They are only logged, with no toast and
        // no dialog change.
        try {
            // Each map entry becomes a string field, so a map holding deviceId=5 gives
            // {"deviceId":"5"} before encryption.
            JSONObject json = new JSONObject(param);
            LogUtil.logError("jsonObject:" + json.toString());
            // The encrypted text is the whole request body, and the reply is decoded with the same
            // encryption type in onResponse.
            String post = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json.toString());
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(post)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        // Runs once the request has finished and closes the dialog whether the
                        // call succeeded or failed.
                        @Override
                        public void onAfter(int statusCode) {
                            if (loadingView != null) loadingView.dismiss();
                        }

                        // Left empty, so this method never shows the dialog itself; a caller that
                        // wants it visible must show it before calling.
                        @Override
                        public void onBefore(Request request, int id) {

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            String originalStr = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("更新推送消息 ：" + originalStr);
                            // update is replaced on every reply. Gson gives null for empty
                            // decrypted text, and that null is still pushed below.
                            update = new Gson().fromJson(originalStr, CurrencyModel.class);
                            // updateLiveData is only created by getUpdateLiveData. Until then the
                            // result is kept only in update, which the getter hands over when it
                            // creates the holder.
                            if (updateLiveData != null) {
                                updateLiveData.setValue(update);
                            }
                        }

                        // Shows only the exception's message text, not its class name as the other
                        // POST methods do.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if (loadingView != null) loadingView.dismiss();
                            ToastUtil.showToastCenter(e.getMessage());
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * Creates the holder on the first call and seeds it with any reply already in update, so an
     * observer attached after the reply still sees it. Later calls return the same instance.
     */
    public MutableLiveData<CurrencyModel> getUpdateLiveData() {
        if (updateLiveData == null) {
            updateLiveData = new MutableLiveData<>();
            if (update != null) {
                updateLiveData.setValue(update);
            }
        }
        return updateLiveData;
    }

    /**
     * Uses the same lazy pattern, seeded from revoke when a revoke reply came before this first
     * call.
     */
    public MutableLiveData<CurrencyModel> getRevokeLiveData() {
        if (revokeLiveData == null) {
            revokeLiveData = new MutableLiveData<>();
            if (revoke != null) {
                revokeLiveData.setValue(revoke);
            }
        }
        return revokeLiveData;
    }

    // 获取设备消息结果
    public MutableLiveData<GetReceiveToysSocketMessage> getDeviceLiveData() {
        // The seed value is whatever fetchDeviceMessage last parsed, including a reply whose state
        // the switch below ignored.
        if (deviceLiveData == null) {
            deviceLiveData = new MutableLiveData<>();
            if (deviceMessage != null) {
                deviceLiveData.setValue(deviceMessage);
            }
        }
        return deviceLiveData;
    }

    // 获取操作请求结果
    public MutableLiveData<CurrencyModel> getOperationLiveData() {
        // Seeded from operation, which sendOperation overwrites before it checks the state, so a
        // "failed" reply can appear here if it came first.
        if (operationLiveData == null) {
            operationLiveData = new MutableLiveData<>();
            if (operation != null) {
                operationLiveData.setValue(operation);
            }
        }
        return operationLiveData;
    }

    // 更新权限请求结果
    public MutableLiveData<CurrencyModel> getPermissionLiveData() {
        // Seeded from permission, which can hold a reply of any state when this is first called.
        if (permissionLiveData == null) {
            permissionLiveData = new MutableLiveData<>();
            if (permission != null) {
                permissionLiveData.setValue(permission);
            }
        }
        return permissionLiveData;
    }

    /**
     * 获取设备消息
     *
     * @param context     上下文参数
     * @param url         请求地址
     * @param param       请求参数
     * @param loadingView 加载框
     */
    public void fetchDeviceMessage(Context context, String url, Map<String, String> param, AlertDialog loadingView) {
        // Unlike requestUpdate, this request body is not logged; only the decrypted reply is.
        try {
            JSONObject json = new JSONObject(param);
            String post = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json.toString());
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(post)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onAfter(int statusCode) {
                            if (loadingView != null) loadingView.dismiss();
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            // The dialog is shown when the request starts and closed again in
                            // onAfter, onError and onResponse.
                            if (loadingView != null) loadingView.show();
                        }

                        // The UI work is posted through runOnUiThread, which requires context to
                        // be an Activity; the same cast is used in onResponse.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                if (loadingView != null) loadingView.dismiss();
                                ToastUtil.showToastCenter(e.toString());
                            });
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                if (loadingView != null) loadingView.dismiss();
                            });
                            // The reply is decrypted with the same type used to encrypt the
                            // request.
                            String originalStr = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("获取设备消息：" + originalStr);
                            // The field is overwritten before the state is checked, so a "failed"
                            // reply still replaces any earlier good one held for a later
                            // getDeviceLiveData call.
                            deviceMessage = new Gson().fromJson(originalStr, GetReceiveToysSocketMessage.class);
                            if (deviceMessage == null || deviceMessage.getState() == null) return;
                            // A reply without a state ends at the check above. Any state
                            // other than the three listed is dropped with no toast and no posted
                            // value.
                            switch (deviceMessage.getState()) {
                                // Both states reach observers through the same holder, so an
                                // observer must read getState to tell a success from an auth
                                // failure.
                                case "success":
                                case "authFailed":
                                    if (deviceLiveData != null) {
                                        deviceLiveData.setValue(deviceMessage);
                                    }
                                    break;
                                // A "failed" reply with no message produces no toast and posts
                                // nothing, so the user sees only the dialog close.
                                case "failed":
                                    if (deviceMessage.getMessage() != null) {
                                        ToastUtil.showToastCenter(deviceMessage.getMessage());
                                    }
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * 发送操作
     *
     * @param context     上下文参数
     * @param url         请求地址
     * @param param       请求参数
     * @param loadingView 加载框
     */
    public void sendOperation(Context context, String url, Map<String, String> param, AlertDialog loadingView) {
        // This uses the same encrypt, send and decrypt steps as fetchDeviceMessage, but the result
        // goes to operation and operationLiveData.
        try {
            JSONObject json = new JSONObject(param);
            // The JSON is logged before it is encrypted.
            LogUtil.logError("data:" + json.toString());
            String post = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json.toString());
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(post)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onAfter(int statusCode) {
                            if (loadingView != null) loadingView.dismiss();
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            // The dialog opens when the request starts, and the onAfter above
                            // closes it.
                            if (loadingView != null) loadingView.show();
                        }

                        // A transport error shows the full exception text, class name included,
                        // and posts nothing to operationLiveData.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                if (loadingView != null) loadingView.dismiss();
                                ToastUtil.showToastCenter(e.toString());
                            });
                        }

                        // The dialog is also closed here, on the Activity's UI thread, before the
                        // reply is parsed.
                        @Override
                        public void onResponse(String response, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                if (loadingView != null) loadingView.dismiss();
                            });
                            String originalStr = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("操作返回 ：" + originalStr);
                            // operation keeps the latest reply of any state, which matters when
                            // getOperationLiveData is first called after this point.
                            operation = new Gson().fromJson(originalStr, CurrencyModel.class);
                            if (operation == null || operation.getState() == null) return;
                            switch (operation.getState()) {
                                // Only these two states are posted. For example, a reply with
                                // state "success" calls setValue, while an unlisted state such as
                                // "pending" is dropped silently.
                                case "success":
                                case "authFailed":
                                    if (operationLiveData != null)
                                        operationLiveData.setValue(operation);
                                    break;
                                // The server's message is shown as a centred toast and the holder
                                // keeps its previous value.
                                case "failed":
                                    if (operation.getMessage() != null) {
                                        ToastUtil.showToastCenter(operation.getMessage());
                                    }
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * 撤销请求
     *
     * @param context 上下文参数
     * @param url     请求地址
     */
    public void revokeRequest(Context context, String url) {
        // This request has no parameter map and no dialog, and errors before enqueuing are only
        // logged.
        try {
            LogUtil.logError("url:" + url);
            // This request starts from OkHttpUtils.get() and sets only the url and the token header, with
            // no body or media type.
            OkHttpUtils.get()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        // Only a toast is shown because there is no dialog to close.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtil.showToastCenter(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The reply is decoded with the same type as the POST replies, even
                            // though this request sent no encrypted body.
                            String originalStr = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("撤销申请：" + originalStr);
                            // Any parsed reply, null included, is stored and pushed, because there
                            // is no state switch here.
                            revoke = new Gson().fromJson(originalStr, CurrencyModel.class);
                            if (revokeLiveData != null) {
                                revokeLiveData.setValue(revoke);
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * 更新权限
     * @param context 上下文参数
     * @param url 请求路径
     * @param param 请求参数
     * @param loadingView 加载框
     */
    public void updatePermission(Context context, String url, Map<String, String> param, AlertDialog loadingView) {
        // The request body is built the same way as in sendOperation, and the result goes to
        // permission and permissionLiveData.
        try {
            JSONObject json = new JSONObject(param);
            LogUtil.logError("更新权限:" + json.toString());
            String post = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json.toString());
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(post)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onAfter(int statusCode) {
                            if (loadingView != null) loadingView.dismiss();
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            // The dialog is shown here, closed in onAfter, and closed again inside
                            // the error and response branches.
                            if (loadingView != null) loadingView.show();
                        }

                        // A transport error shows the exception text and leaves permission and its
                        // holder unchanged.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                if (loadingView != null) loadingView.dismiss();
                                ToastUtil.showToastCenter(e.toString());
                            });
                        }

                        // Closing the dialog is posted to the UI thread before the decrypt and
                        // parse steps run on the callback's own thread.
                        @Override
                        public void onResponse(String response, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                if (loadingView != null) loadingView.dismiss();
                            });
                            String originalStr = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("更新权限：" + originalStr);
                            // permission is overwritten before the state is checked, so a later
                            // getPermissionLiveData call can seed the holder with a "failed"
                            // reply.
                            permission = new Gson().fromJson(originalStr, CurrencyModel.class);
                            // A reply that did not parse, or that has no state, ends here with
                            // nothing posted and no toast.
                            if (permission == null || permission.getState() == null) return;
                            switch (permission.getState()) {
                                // Observers get both states and must read getState to decide
                                // whether the permission change took effect.
                                case "success":
                                case "authFailed":
                                    if (permissionLiveData != null) {
                                        permissionLiveData.setValue(permission);
                                    }
                                    break;
                                // Only a non-null server message produces a toast; otherwise the
                                // failure passes without any visible sign.
                                case "failed":
                                    if (permission.getMessage() != null) {
                                        ToastUtil.showToastCenter(permission.getMessage());
                                    }
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            // Only setup failures reach this catch; failures during the call itself are handled in
            // onError.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }
}
