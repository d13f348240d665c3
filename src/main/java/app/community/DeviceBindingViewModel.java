/*
 * Fetches two sets of toy-device data and exposes each as a cached bean plus a LiveData.
 * loadPublicDevice encrypts the params as a JSON body, posts it, then decrypts and parses the
 * reply and publishes it by state. loadUserBindingDevice sends a GET with query params, drives a
 * loading dialog and a refresh layout, and publishes whatever parses. Both send the stored token
 * as a header. Each LiveData is created lazily by its getter, which replays the cached bean, so
 * the getters should run before the loads.
 */
package app.community;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.config.AppPreferences;

import app.util.LogUtil;
import app.util.ToastUtil;

import taldedor.qiui.com.bean.network.UserBindingToyDevicesBean;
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

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 内容：设备绑定、绑定的设备的ViewModel
 */
public class DeviceBindingViewModel extends ViewModel {

    /**
     * Last parsed public-device reply, kept whatever its state, so the getter can replay it later.
     */
    public UserBindingToyDevicesBean publicDevice;
    /**
     * Stays null until getPublicDeviceLiveData runs; while it is null, loadPublicDevice only
     * caches the reply.
     */
    public MutableLiveData<UserBindingToyDevicesBean> publicDeviceLiveData;

    public UserBindingToyDevicesBean userBindingDevice;
    /**
     * loadUserBindingDevice writes to this without a null check, so getUserBindingLiveData must
     * have run before that response arrives.
     */
    public MutableLiveData<UserBindingToyDevicesBean> userBindingLiveData;

    /**
     * 加载公开的设备数据
     *
     * @param url 数据请求地址
     */
    public void loadPublicDevice(Context context, String url, Map<String, String> params) {
        try {
            // The map becomes a flat JSON object, e.g. {page=1} gives {"page":"1"}, because every
            // value is a String; this text is what gets encrypted.
            JSONObject json = new JSONObject(params);
            // The body is the encrypted string, not plain JSON; the reply is decrypted below with
            // the same mode.
            String mJson = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json.toString());
            // context is the token source and the request tag, and onError casts it to Activity,
            // so it must be an Activity.
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(mJson).mediaType(MediaType.parse("application/json; charset=utf-8")).tag(context).build().execute(new StringCallback() {
                        @Override
                        public void onBefore(Request request, int id) {

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                String decrypt = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                                // A reply that does not decrypt is dropped without a toast or a
                                // LiveData update.
                                if (decrypt == null) return;
                                LogUtil.logDebug("公开设备：" + decrypt);
                                // Stored before the state check, so even a failed reply becomes
                                // the value the getter replays.
                                publicDevice = new Gson().fromJson(decrypt, UserBindingToyDevicesBean.class);
                                //判断是否获取数据就可以直接update  UI了
                                switch (publicDevice.getState()) {
                                    // A failed reply only shows the server message; observers are
                                    // not notified.
                                    case "failed":
                                        if (publicDevice.getMessage() != null) {
                                            ToastUtil.showToastCenter(publicDevice.getMessage());
                                        }
                                        break;
                                    // authFailed is published like success, so observers must
                                    // check the state; any other state does nothing, and a null
                                    // state makes the switch throw into the catch below.
                                    case "authFailed":
                                    case "success":
                                        if (publicDeviceLiveData != null) {
                                            publicDeviceLiveData.setValue(publicDevice);
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logDebug("获取公开设备数据 错误：" + e.toString());
                            }

                        }

                        @Override
                        public void onAfter(int id) {
                            //隐藏刷新动画代码写这里，或update UI需要隐藏转圈动画代码也可以写这里
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                ToastUtil.showToastCenter(e.toString());
                            });
                        }
                    });
        } catch (Exception e) {
            LogUtil.logDebug("网络异常信息：" + e.toString());
        }
    }

    public MutableLiveData<UserBindingToyDevicesBean> getPublicDeviceLiveData() {
        // If a load finished before any observer asked, the cached bean is set here so that result
        // is not lost.
        if (publicDeviceLiveData == null) {
            publicDeviceLiveData = new MutableLiveData<>();
            if (publicDevice != null) {
                publicDeviceLiveData.setValue(publicDevice);
            }
        }
        return publicDeviceLiveData;
    }

    //用户绑定的liveData
    public MutableLiveData<UserBindingToyDevicesBean> getUserBindingLiveData() {
        if (userBindingLiveData == null) {
            userBindingLiveData = new MutableLiveData<>();
            if (userBindingDevice != null) {
                userBindingLiveData.setValue(userBindingDevice);
            }
        }
        return userBindingLiveData;
    }


    //加载用户绑定的设备
    public void loadUserBindingDevice(final Context context, String url, Map<String, String> params, AlertDialog loadingDialog, RefreshLayout refreshLayout, String mState) {
        try {
            OkHttpUtils.get().url(url).params(params).addHeader("token", new AppPreferences(context).getToken()).tag(context).build().execute(new StringCallback() {
                @Override
                public void onBefore(Request request, int id) {
                    // Only mState "0" shows the dialog, so mState must be non-null, and
                    // loadingDialog must be non-null when it is "0".
                    if (mState.equals("0")) {
                        loadingDialog.show();
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    // There is no null check or state switch here: whatever parses is cached and
                    // published, including failed replies.
                    String decrypt = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                    LogUtil.logDebug("获取该用户绑定的设备：" + decrypt);
                    userBindingDevice = new Gson().fromJson(decrypt, UserBindingToyDevicesBean.class);
                    userBindingLiveData.setValue(userBindingDevice);
                }

                @Override
                public void onAfter(int id) {
                    //刷新UI
                    if (loadingDialog != null) {
                        // Cleanup runs here as well as in onError, so the dialog and indicators
                        // are released whichever way the request ends.
                        loadingDialog.dismiss();
                    }
                    if (refreshLayout != null) {
                        // Both finish calls are made because the caller may have started either a
                        // refresh or a load-more.
                        refreshLayout.finishRefresh();//关掉下拉刷新
                    }
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();//关掉下拉刷新
                    }
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                    }
                    // The toast shows the exception's toString, i.e. its class name and message.
                    ToastUtil.showToastCenter(e.toString());
                }
            });
        } catch (Exception e) {
            LogUtil.logDebug("网络异常信息：" + e.toString());
        }
    }
}
