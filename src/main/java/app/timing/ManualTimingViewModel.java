/*
 * Sends two encrypted timing requests for a device and hands the decoded replies to the UI through
 * lazily created LiveData. Each fetch method turns the parameter map into JSON, encrypts it with
 * the API secret type and posts it with the stored token header. Its callback decrypts the reply,
 * parses it with Gson and stores it in a public field, then either posts it to the matching
 * LiveData or shows its message as a toast. fetchRecordTiming feeds record and getRecordLive, and
 * fetchManualTimingRecords feeds manual and getManualLive. An optional dialog is shown while each
 * request runs.
 */
package app.timing;

import android.content.Context;

import taldedor.qiui.com.bean.network.ManualTimingRecordsModel;
import taldedor.qiui.com.bean.network.TimingRecordModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import java.util.Map;

import app.util.LogUtil;
import app.util.ToastUtil;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.config.AppPreferences;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import androidx.appcompat.app.AlertDialog;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;

public class ManualTimingViewModel extends ViewModel {
    /**
     * Last reply parsed by fetchRecordTiming. It is assigned before its state is checked, so it
     * can hold a failed or unknown reply that was never published.
     */
    public TimingRecordModel record;
    public MutableLiveData<TimingRecordModel> recordLiveData;

    /**
     * Creates the LiveData on the first call and seeds it with record if a reply has already
     * arrived; later calls return the same instance without reseeding. Example: a failed reply
     * sets record while no LiveData exists yet, then the first getRecordLive call seeds the new
     * LiveData with that failed record.
     */
    public MutableLiveData<TimingRecordModel> getRecordLive() {
        if (recordLiveData == null) {
            recordLiveData = new MutableLiveData<>();
            if (record != null) {
                recordLiveData.setValue(record);
            }
        }
        return recordLiveData;
    }

    /**
     * Last reply parsed by fetchManualTimingRecords. It is kept even when its state was not
     * published.
     */
    public ManualTimingRecordsModel manual;
    public MutableLiveData<ManualTimingRecordsModel> manualLiveData;

    /**
     * Uses the same lazy creation and one-time seeding as getRecordLive, but reads from manual.
     */
    public MutableLiveData<ManualTimingRecordsModel> getManualLive() {
        if (manualLiveData == null) {
            manualLiveData = new MutableLiveData<>();
            if (manual != null) {
                manualLiveData.setValue(manual);
            }
        }
        return manualLiveData;
    }

    public ManualTimingViewModel() {

    }

    /**
     * 指定设备定时卷使用记录
     */
    public void fetchRecordTiming(Context context, String url, Map<String, String> map, AlertDialog dialog) {
        try {
            // Each map entry becomes a string property of one flat JSON object, and the whole text
            // is then encrypted as the request body.
            JSONObject jsonObject = new JSONObject(map);
            LogUtil.logError("data:" + jsonObject.toString());
            String data = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            // The token is read again from AppPreferences on every call. The request is tagged
            // with the context so OkHttpUtils can look it up by that tag.
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(data)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // The dialog is optional, so every show and dismiss in these callbacks
                            // is null-guarded.
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            ToastUtil.showToastCenter(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The reply is encrypted the same way as the request and must be
                            // decrypted before Gson can parse it.
                            String decrypt = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("获取设备信息：" + decrypt);
                            record = new Gson().fromJson(decrypt, TimingRecordModel.class);
                            // A null parse result or a missing state drops the reply, with no
                            // toast and no LiveData update.
                            if (record == null || record.getState() == null) return;
                            // success and authFailed both reach observers, which must tell them
                            // apart by state. failed shows its message as a toast only if one is
                            // present. Any other state is stored in record and otherwise ignored.
                            switch(record.getState()) {
                                case "success":
                                case "authFailed":
                                    // setValue must run on the main thread, so this depends on the
                                    // callback being delivered there.
                                    getRecordLive().setValue(record);
                                    break;
                                case "failed":
                                    if (record.getMessage() != null) {
                                        ToastUtil.showToastCenter(record.getMessage());
                                    }
                                    break;
                            }
                        }

                        // Shows the dialog before the request goes out; onAfter and onError both
                        // dismiss it afterwards.
                        @Override
                        public void onBefore(Request request, int id) {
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
            // Only exceptions raised while building, encrypting or dispatching the request land
            // here. The callbacks run later, outside this try block.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * 使用手动定时卷接口
     */
    public void fetchManualTimingRecords(Context context, String url, Map<String, String> map, AlertDialog dialog) {
        try {
            JSONObject jsonObject = new JSONObject(map);
            String data = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(data)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            ToastUtil.showToastCenter(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            String decrypt = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("使用手动定时卷：" + decrypt);
                            // Handles the reply like fetchRecordTiming, but parses a
                            // ManualTimingRecordsModel and publishes through getManualLive.
                            manual = new Gson().fromJson(decrypt, ManualTimingRecordsModel.class);
                            if (manual == null || manual.getState() == null) return;
                            switch (manual.getState()) {
                                case "success":
                                case "authFailed":
                                    getManualLive().setValue(manual);
                                    break;
                                case "failed":
                                    if (manual.getMessage() != null) {
                                        ToastUtil.showToastCenter(manual.getMessage());
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onBefore(Request request, int id) {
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
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }
}
