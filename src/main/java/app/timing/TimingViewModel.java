/*
 * Runs six independent encrypted requests and hands each parsed reply to the UI through its own
 * LiveData holder. Every request method builds a JSON body from the caller's map, encrypts it and
 * posts it with the stored token. In the callback it decrypts and parses the reply into a public
 * field, then publishes it on "success" or "authFailed" or shows its message on "failed". Each
 * field pairs with a lazily built holder whose getter seeds it from the field, and the callbacks
 * publish through those getters, so subscribing before or after a reply both work.
 */
package app.timing;

import android.content.Context;

import taldedor.qiui.com.bean.CurrencyDataModel;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.ManualTimingRecordsModel;
import taldedor.qiui.com.bean.network.ToyBindingInfoDetailBean;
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
import androidx.appcompat.app.AlertDialog;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 定时锁
 */
public class TimingViewModel extends ViewModel {

    /**
     * Each request owns one field for its last parsed reply and one holder for observers. The
     * callback writes the field before looking at the state, so the field can hold a "failed" or
     * unrecognized reply. If the holder is first created after such a reply, the getter seeds that
     * reply into it.
     */
    public MutableLiveData<ManualTimingRecordsModel> randomRecordData;
    public ManualTimingRecordsModel randomRecord;
    public MutableLiveData<ManualTimingRecordsModel> manualRecordData;
    public ManualTimingRecordsModel manualRecord;
    public MutableLiveData<ManualTimingRecordsModel> postRecordData;
    public ManualTimingRecordsModel postRecord;
    /**
     * useTimer is parsed as CurrencyModel and clearLock as CurrencyDataModel, and this class reads
     * only getState and getMessage from either.
     */
    public MutableLiveData<CurrencyModel> useTimerData;
    public CurrencyModel useTimer;
    public MutableLiveData<CurrencyDataModel> clearLockData;
    public CurrencyDataModel clearLock;
    public MutableLiveData<ToyBindingInfoDetailBean> deviceInfoData;
    public ToyBindingInfoDetailBean deviceInfo;

    /**
     * 获取设备信息
     */
    public MutableLiveData<ToyBindingInfoDetailBean> getDeviceInfoData() {
        if(deviceInfoData == null) {
            deviceInfoData = new MutableLiveData<>();
            if(deviceInfo != null) {
                deviceInfoData.setValue(deviceInfo);
            }
        }
        return deviceInfoData;
    }

    /**
     * 随机锁定记录
     */
    public void requestRandomRecord(Context cxt, String url, Map<String, String> p) {
        try {
            // JSONObject keeps each map value as a string, so a map of k to 1 becomes the body
            // {"k":"1"} before encryption, with the number quoted.
            JSONObject jo = new JSONObject(p);
            // The same secret type decrypts the reply in onResponse.
            String params = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jo.toString());
            // The token is read from preferences on each call, so a refreshed token is picked up.
            // Tagging with the context lets the library cancel pending calls by that context.
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(cxt).getToken()).content(params)
                    .mediaType(MediaType.parse("application/json; charset=utf-8")).tag(cxt).build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    String decrypt = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                    LogUtil.logError("随机记录：" + decrypt);
                    // The field is overwritten by every reply that parses, even one the switch
                    // below ignores.
                    randomRecord = new Gson().fromJson(decrypt, ManualTimingRecordsModel.class);
                    // Gson returns null for an empty reply, and a String switch on a null state
                    // would throw, so both cases end here with nothing shown and the holder
                    // untouched.
                    if (randomRecord == null || randomRecord.getState() == null) return;
                    switch (randomRecord.getState()) {
                        case "success":
                        case "authFailed":
                            // This goes through getRandomRecordData(), so the holder is
                            // created if nothing has asked for it yet.
                            getRandomRecordData().setValue(randomRecord);
                            break;
                        // A "failed" reply with no message shows nothing, though randomRecord
                        // still holds it.
                        case "failed":
                            if (randomRecord.getMessage() != null) {
                                ToastUtil.showToastCenter(randomRecord.getMessage());
                            }
                            break;
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // Errors reported by the HTTP layer only show the exception text, and the
                    // field and holder keep their earlier values.
                    ToastUtil.showToastCenter(e.toString());
                }
            });
        } catch (Exception e) {
            // Catches failures while building the body, encrypting, reading the token or queuing
            // the call. Anything after that reaches the callbacks instead.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * 手动锁定记录
     */
    public void requestManualRecord(Context cxt, String url, Map<String, String> p) {
        // This follows the same flow as requestRandomRecord, using manualRecord and
        // manualRecordData.
        try {
            JSONObject jo = new JSONObject(p);
            String params = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jo.toString());
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(cxt).getToken()).content(params)
                    .mediaType(MediaType.parse("application/json; charset=utf-8")).tag(cxt).build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    String decrypt = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                    LogUtil.logError("手动记录：" + decrypt);
                    // Because getManualRecordData seeds from this field, whatever reply was parsed
                    // last is what a newly created holder starts with.
                    manualRecord = new Gson().fromJson(decrypt, ManualTimingRecordsModel.class);
                    if (manualRecord == null || manualRecord.getState() == null) return;
                    switch (manualRecord.getState()) {
                        case "success":
                        case "authFailed":
                            getManualRecordData().setValue(manualRecord);
                            break;
                        case "failed":
                            if (manualRecord.getMessage() != null) {
                                ToastUtil.showToastCenter(manualRecord.getMessage());
                            }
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
     * 发帖锁定记录
     */
    public void requestPostRecord(Context cxt, String url, Map<String, String> p) {
        // This follows the same flow as requestRandomRecord, using postRecord and postRecordData.
        try {
            JSONObject jo = new JSONObject(p);
            String params = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jo.toString());
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(cxt).getToken()).content(params)
                    .mediaType(MediaType.parse("application/json; charset=utf-8")).tag(cxt).build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    String decrypt = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                    LogUtil.logError("发帖记录：" + decrypt);
                    postRecord = new Gson().fromJson(decrypt, ManualTimingRecordsModel.class);
                    if (postRecord == null || postRecord.getState() == null) return;
                    switch (postRecord.getState()) {
                        case "success":
                        case "authFailed":
                            // Observers receive "authFailed" replies through the same holder as
                            // "success" ones, so they can tell them apart only by reading
                            // getState.
                            getPostRecordData().setValue(postRecord);
                            break;
                        case "failed":
                            if (postRecord.getMessage() != null) {
                                ToastUtil.showToastCenter(postRecord.getMessage());
                            }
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
     * 获取设备信息
     */
    public void requestDeviceInfo(Context cxt, String url, Map<String, String> p, AlertDialog lDialog) {
        try {
            JSONObject jo = new JSONObject(p);
            String params = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jo.toString());
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(cxt).getToken()).content(params)
                    .mediaType(MediaType.parse("application/json; charset=utf-8")).tag(cxt).build().execute(new StringCallback() {

                // onBefore runs before the call goes out, so the caller's dialog stays up for the
                // whole request. A null dialog just skips the progress display.
                @Override
                public void onBefore(Request request, int id) {
                    if (lDialog != null) {
                        lDialog.show();
                    }
                }

                @Override
                public void onAfter(int id) {
                    if (lDialog != null) {
                        lDialog.dismiss();
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    String decrypt = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                    LogUtil.logError("获取设备信息：" + decrypt);
                    // deviceInfo is replaced by every parsed reply, including replies whose state
                    // is not handled below.
                    deviceInfo = new Gson().fromJson(decrypt, ToyBindingInfoDetailBean.class);
                    if (deviceInfo == null || deviceInfo.getState() == null) return;
                    // deviceInfoData is reached through getDeviceInfoData() below, so it is
                    // created if it does not exist yet.
                    switch (deviceInfo.getState()) {
                        case "success":
                        case "authFailed":
                            getDeviceInfoData().setValue(deviceInfo);
                            break;
                        case "failed":
                            if (deviceInfo.getMessage() != null) {
                                ToastUtil.showToastCenter(deviceInfo.getMessage());
                            }
                            break;
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // The dialog is dismissed here as well as in onAfter. Dismissing a dialog that
                    // is no longer showing has no effect.
                    if (lDialog != null) {
                        lDialog.dismiss();
                    }
                    ToastUtil.showToastCenter(e.toString());
                }
            });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * 使用定时卷：useTimer
     */
    public void requestUseTimer(Context cxt, String url, Map<String, String> p) {
        try {
            JSONObject jo = new JSONObject(p);
            String params = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jo.toString());
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(cxt).getToken()).content(params)
                    .mediaType(MediaType.parse("application/json; charset=utf-8")).tag(cxt).build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    String decrypt = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                    LogUtil.logError("使用定时卷：" + decrypt);
                    // Only the state and message of this reply are read here, and observers of
                    // useTimerData receive the whole CurrencyModel.
                    useTimer = new Gson().fromJson(decrypt, CurrencyModel.class);
                    if (useTimer == null || useTimer.getState() == null) return;
                    switch (useTimer.getState()) {
                        case "success":
                        case "authFailed":
                            getUseTimerData().setValue(useTimer);
                            break;
                        case "failed":
                            if (useTimer.getMessage() != null) {
                                ToastUtil.showToastCenter(useTimer.getMessage());
                            }
                            break;
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // Failures show the exception text and leave useTimer and its holder as they
                    // were.
                    ToastUtil.showToastCenter(e.toString());
                }
            });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * 清除定时锁：clearLock
     */
    public void requestClearTimerLock(Context cxt, String url, Map<String, String> p, AlertDialog lDialog) {
        try {
            JSONObject jo = new JSONObject(p);
            String params = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jo.toString());
            // Shares the progress-dialog handling of requestDeviceInfo: the dialog is shown in
            // onBefore, dismissed in onAfter and dismissed again in onError.
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(cxt).getToken()).content(params)
                    .mediaType(MediaType.parse("application/json; charset=utf-8")).tag(cxt).build().execute(new StringCallback() {

                @Override
                public void onBefore(Request request, int id) {
                    if (lDialog != null) {
                        lDialog.show();
                    }
                }

                @Override
                public void onAfter(int id) {
                    if (lDialog != null) {
                        lDialog.dismiss();
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    String decrypt = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                    LogUtil.logError("清除定时锁：" + decrypt);
                    // Parsed as CurrencyDataModel, the same type ElectricCommandViewModel uses for
                    // its command reply.
                    clearLock = new Gson().fromJson(decrypt, CurrencyDataModel.class);
                    if (clearLock == null || clearLock.getState() == null) return;
                    switch (clearLock.getState()) {
                        case "success":
                        case "authFailed":
                            getClearLockData().setValue(clearLock);
                            break;
                        case "failed":
                            // Without a message, a "failed" clear-lock reply gives the user no
                            // feedback.
                            if (clearLock.getMessage() != null) {
                                ToastUtil.showToastCenter(clearLock.getMessage());
                            }
                            break;
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    if (lDialog != null) {
                        lDialog.dismiss();
                    }
                    ToastUtil.showToastCenter(e.toString());
                }
            });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * Follows the same lazy pattern as getDeviceInfoData. requestRandomRecord's callback goes
     * through this getter, so the holder may already exist and hold a reply by the time the UI
     * first asks.
     */
    public MutableLiveData<ManualTimingRecordsModel> getRandomRecordData() {
        if(randomRecordData == null) {
            randomRecordData = new MutableLiveData<>();
            if(randomRecord != null) {
                randomRecordData.setValue(randomRecord);
            }
        }
        return randomRecordData;
    }

    /**
     * Returns the one holder for manual records. It is built on first use and seeded from
     * manualRecord if a reply came earlier.
     */
    public MutableLiveData<ManualTimingRecordsModel> getManualRecordData() {
        if(manualRecordData == null) {
            manualRecordData = new MutableLiveData<>();
            if(manualRecord != null) {
                manualRecordData.setValue(manualRecord);
            }
        }
        return manualRecordData;
    }

    /**
     * Whether it is called before or after requestPostRecord, this returns the same instance.
     */
    public MutableLiveData<ManualTimingRecordsModel> getPostRecordData() {
        if(postRecordData == null) {
            postRecordData = new MutableLiveData<>();
            if(postRecord != null) {
                postRecordData.setValue(postRecord);
            }
        }
        return postRecordData;
    }

    /**
     * The holder is seeded from the field, so a useTimer reply parsed before the first call is
     * replayed to the first observer.
     */
    public MutableLiveData<CurrencyModel> getUseTimerData() {
        if(useTimerData == null) {
            useTimerData = new MutableLiveData<>();
            if(useTimer != null) {
                useTimerData.setValue(useTimer);
            }
        }
        return useTimerData;
    }

    /**
     * Created once. LiveData keeps the last value, so observers that attach later see the most
     * recently published clear-lock reply.
     */
    public MutableLiveData<CurrencyDataModel> getClearLockData() {
        if(clearLockData == null) {
            clearLockData = new MutableLiveData<>();
            if(clearLock != null) {
                clearLockData.setValue(clearLock);
            }
        }
        return clearLockData;
    }
}
