/*
 * Loads the devices bound to the current user and sends arbitrary key/value data to the server,
 * both authenticated by the stored token. fetchBoundDevices decrypts the reply, stores the raw
 * text in preferences, parses it into UserBindingToyDevicesBean and publishes it through
 * bindingLiveData. It keeps the last result in bindingDevices so that late observers still get it,
 * and it closes an optional refresh layout's refresh and load-more states. reportDataToBackend
 * encrypts the map, posts it and only logs the decrypted reply.
 */
package app.shop;

import android.app.Activity;
import android.content.Context;

import taldedor.qiui.com.bean.network.UserBindingToyDevicesBean;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import java.util.Map;

import app.config.AppPreferences;
import app.util.LogUtil;
import app.util.ToastUtil;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;

public class DeviceBindingViewModel extends ViewModel {
    public MutableLiveData<UserBindingToyDevicesBean> bindingLiveData;
    public UserBindingToyDevicesBean bindingDevices;

    /**
     * Lazily creates the LiveData and seeds it with any result already parsed; every later call
     * returns the same instance.
     */
    public MutableLiveData<UserBindingToyDevicesBean> getBindingLiveData() {
        if (bindingLiveData == null) {
            bindingLiveData = new MutableLiveData<>();
            if (bindingDevices != null) {
                bindingLiveData.setValue(bindingDevices);
            }
        }
        return bindingLiveData;
    }

    /**
     * @apiNote 获取该用户下所有绑定设备的设备信息
     */
    public void fetchBoundDevices(Context context, String url, RefreshLayout refreshLayout) {
        try {
            // A plain GET with no body, so only the token header identifies the user.
            OkHttpUtils.get()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onBefore(Request request, int id) {
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                // refreshLayout is optional, and both refresh and load-more are
                                // closed because the caller may have started either one.
                                if (refreshLayout != null)
                                    refreshLayout.finishRefresh();
                                if (refreshLayout != null)
                                    refreshLayout.finishLoadMore();
                                ToastUtil.showToastCenter(e.toString());
                            });
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                if (refreshLayout != null)
                                    refreshLayout.finishRefresh();
                                if (refreshLayout != null)
                                    refreshLayout.finishLoadMore();
                            });
                            // Decryption and storage happen before any check of the state, so the
                            // decrypted text is saved to preferences even when the state is
                            // failed.
                            String decrypt = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            new AppPreferences(context).setMyToysEquipment(decrypt);
                            LogUtil.logError("获取该用户绑定的设备：" + decrypt);
                            // bindingDevices is overwritten by every response, failed ones
                            // included, so a later getBindingLiveData call seeds from the latest
                            // parse.
                            bindingDevices = new Gson().fromJson(decrypt, UserBindingToyDevicesBean.class);
                            String errorCodeStr = bindingDevices.getState();
                            switch (errorCodeStr) {
                                // authFailed is published just like success, which leaves the
                                // observer to tell the two apart through getState. For example, an
                                // authFailed state reaches the UI, a failed state only shows its
                                // message, and any other state does nothing.
                                case "success", "authFailed" -> {
                                    // Publishing is skipped if getBindingLiveData was never
                                    // called.
                                    if (bindingLiveData != null)
                                        bindingLiveData.setValue(bindingDevices);
                                }
                                case "failed" -> {
                                    if (bindingDevices.getMessage() != null)
                                        ToastUtil.showToastCenter(bindingDevices.getMessage());
                                }
                            }

                        }

                        @Override
                        public void onAfter(int id) {
                            // Runs after onResponse or onError and closes the layout once more,
                            // this time without switching to the Activity's UI thread.
                            if (refreshLayout != null)
                                refreshLayout.finishRefresh();
                            if (refreshLayout != null)
                                refreshLayout.finishLoadMore();
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * 把数据传递给后台
     */
    public void reportDataToBackend(Context context, String url, Map<String, String> map) {
        try {
            // Uses the same encryption path as the other posts: the map becomes one JSON object
            // encrypted with the API secret.
            JSONObject jsonObject = new JSONObject(map);
            LogUtil.logError("传递数据给后台:" + jsonObject.toString());
            String json = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(json)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {

                        // Failures are ignored, with no toast and no log, so the caller gets no
                        // signal either way.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The reply is decrypted only to be logged; nothing is parsed or
                            // published.
                            String decrypt = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("传递数据给后台：" + decrypt);
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }
}
