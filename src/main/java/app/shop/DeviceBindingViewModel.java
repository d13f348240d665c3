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

import o4.b0_2;
import o4.s_2;

import o9.d_2;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;

import us.i_2;

public class DeviceBindingViewModel extends b0_2 {
    public s_2<UserBindingToyDevicesBean> bindingLiveData;
    public UserBindingToyDevicesBean bindingDevices;

    /**
     * Created lazily and seeded with the last device list, so a late observer still gets a result
     * that arrived before it was created.
     */
    public s_2<UserBindingToyDevicesBean> getBindingLiveData() {
        if (bindingLiveData == null) {
            bindingLiveData = new s_2<>();
            if (bindingDevices != null) {
                bindingLiveData.setValue(bindingDevices);
            }
        }
        return bindingLiveData;
    }

    /**
     * @apiNote 获取该用户下所有绑定设备的设备信息
     */
    public void fetchBoundDevices(Context context, String url, i_2 refreshLayout) {
        // context must be an Activity, because the refresh callbacks are posted through a cast to
        // Activity.runOnUiThread. This request carries only the token header and has no body.
        try {
            m9.a_2.d()
                    .c(url)
                    .a("token", new AppPreferences(context).getToken())
                    .b(context)
                    .e()
                    .b(new d_2() {

                        @Override
                        public void c(Request request, int id) {
                        }

                        @Override
                        public void d(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                // Both refresh calls are made on the UI thread. A null
                                // refreshLayout is allowed.
                                if (refreshLayout != null)
                                    refreshLayout.a();
                                if (refreshLayout != null)
                                    refreshLayout.e();
                                ToastUtil.showToastCenter(e.toString());
                            });
                        }

                        @Override
                        public void e(String response, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                if (refreshLayout != null)
                                    refreshLayout.a();
                                if (refreshLayout != null)
                                    refreshLayout.e();
                            });
                            String decrypt = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            // The decrypted reply is stored before its state is checked, so even a
                            // "failed" reply replaces the stored copy.
                            new AppPreferences(context).setMyToysEquipment(decrypt);
                            LogUtil.logError("获取该用户绑定的设备：" + decrypt);
                            bindingDevices = new Gson().fromJson(decrypt, UserBindingToyDevicesBean.class);
                            String errorCodeStr = bindingDevices.getState();
                            // A null state throws NullPointerException in this switch.
                            // "authFailed" is published just like "success", so observers must
                            // check the state themselves. "failed" only shows its message, and any
                            // other state does nothing.
                            switch (errorCodeStr) {
                                case "success", "authFailed" -> {
                                    // The live data may not exist yet. The result still stays in
                                    // bindingDevices, and getBindingLiveData seeds it later.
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
                        public void b(int id) {
                            if (refreshLayout != null)
                                refreshLayout.a();
                            if (refreshLayout != null)
                                refreshLayout.e();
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
        // Failures are ignored and the reply is only logged. Nothing is published to observers.
        try {
            JSONObject jsonObject = new JSONObject(map);
            LogUtil.logError("传递数据给后台:" + jsonObject.toString());
            String json = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            m9.a_2.i()
                    .c(url)
                    .a("token", new AppPreferences(context).getToken())
                    .e(json)
                    .f(MediaType.parse("application/json; charset=utf-8"))
                    .b(context)
                    .d()
                    .b(new d_2() {

                        @Override
                        public void d(Call call, Exception e, int id) {
                        }

                        @Override
                        public void e(String response, int id) {
                            String decrypt = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("传递数据给后台：" + decrypt);
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }
}
