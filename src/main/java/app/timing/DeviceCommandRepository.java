/*
 * Sends encrypted requests about a bound device to server endpoints and hands each decrypted reply
 * to the UI through a pair of fields: a cached model and a lazily created MutableLiveData. Each
 * request method builds a request body, encrypts it with EncryptUtil and posts it with the stored
 * token header. Most methods build the body as JSON from a map; fetchBluetoothCommand takes a
 * ready string instead. The callback decrypts the reply, parses it with Gson into that method's
 * model, stores it in the cached field and branches on its state. A "failed" state shows the
 * server message as a toast, while "success" and "authFailed" are both pushed to the matching
 * LiveData. The get…LiveData methods create that LiveData on first call and seed it with the last
 * cached model, so an observer that subscribes after a reply still receives it.
 */
package app.timing;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.util.LogUtil;
import app.util.ToastUtil;

import taldedor.qiui.com.bean.CurrencyDataModel;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.ToyBindingInfoDetailBean;
import taldedor.qiui.com.bean.network.device.DecryBluetoothCommandModel;
import taldedor.qiui.com.bean.network.device.GetAllToyElectricTimingRecordsModel;
import taldedor.qiui.com.bean.network.device.GetNowFencesModel;
import taldedor.qiui.com.bean.network.device.SynchronizeElectricTimingRecordModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import java.util.Map;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import app.config.AppPreferences;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;

/**
 * Because this extends ViewModel, the cached models and their LiveData objects are held for the
 * ViewModel's scope rather than a single view instance. There is no constructor, so every LiveData
 * field starts as null until its getter runs.
 */
public class DeviceCommandRepository extends ViewModel {
    /**
     * Written by fetchCurrency. That method calls setValue on currencyLiveData without a null
     * check, so getCurrencyLiveData() has to be called before a success or authFailed reply
     * arrives.
     */
    public CurrencyModel currency;
    public MutableLiveData<CurrencyModel> currencyLiveData;

    /**
     * Written by fetchDeviceInfo before the state is checked. It can therefore hold a "failed"
     * reply that was never published.
     */
    public ToyBindingInfoDetailBean bindingInfo;
    public MutableLiveData<ToyBindingInfoDetailBean> bindingInfoLiveData;

    /**
     * Written by deleteElectricFenceRecord. Its LiveData is null-checked there, so a reply that
     * arrives before the getter runs is only cached.
     */
    public CurrencyDataModel deleteRecord;
    public MutableLiveData<CurrencyDataModel> deleteRecordLiveData;

    /**
     * Written by queryLocationRecords. It is replayed into nowFencesLiveData when that LiveData is
     * first created by its getter.
     */
    public GetNowFencesModel nowFences;
    public MutableLiveData<GetNowFencesModel> nowFencesLiveData;

    /**
     * Written by closeElectricFence. Like openFence and uploadLocation, it uses CurrencyModel,
     * whereas the delete and clear calls parse into CurrencyDataModel.
     */
    public CurrencyModel closeFence;
    public MutableLiveData<CurrencyModel> closeFenceLiveData;

    /**
     * Written by openElectricFence. The same caching and replay rules apply as for closeFence.
     */
    public CurrencyModel openFence;
    public MutableLiveData<CurrencyModel> openFenceLiveData;

    /**
     * Written by uploadGeoLocation. Its LiveData is null-checked before it is set.
     */
    public CurrencyModel uploadLocation;
    public MutableLiveData<CurrencyModel> uploadLocationLiveData;

    /**
     * Written by clearAllTimingLock. That method sets clearLockTimingLiveData without a null
     * check, so its getter must run before the reply arrives.
     */
    public CurrencyDataModel clearLockTiming;
    public MutableLiveData<CurrencyDataModel> clearLockTimingLiveData;

    /**
     * Written by fetchTimingRecords. That method dereferences timingRecordsLiveData directly,
     * which makes getTimingRecordsLiveData() a precondition for publishing.
     */
    public GetAllToyElectricTimingRecordsModel timingRecords;
    public MutableLiveData<GetAllToyElectricTimingRecordsModel> timingRecordsLiveData;

    /**
     * Written by clearAllTimingShocks. That method likewise needs getClearTimingLiveData() to have
     * run first.
     */
    public CurrencyDataModel clearTiming;
    public MutableLiveData<CurrencyDataModel> clearTimingLiveData;

    /**
     * Written by syncTimingData. That method sets syncTimingRecordLiveData without checking it for
     * null.
     */
    public SynchronizeElectricTimingRecordModel syncTimingRecord;
    public MutableLiveData<SynchronizeElectricTimingRecordModel> syncTimingRecordLiveData;

    /**
     * Written by fetchWriteCommand. That method sets writeCommandLiveData without checking it for
     * null.
     */
    public CurrencyDataModel writeCommand;
    public MutableLiveData<CurrencyDataModel> writeCommandLiveData;

    /**
     * Written by fetchBluetoothCommand. That method is the only one after the fence and location
     * calls that checks its LiveData for null.
     */
    public DecryBluetoothCommandModel bluetoothCommand;
    public MutableLiveData<DecryBluetoothCommandModel> bluetoothCommandLiveData;

    /**
     * Encrypts the map as JSON, posts it to url and routes the reply by state. Unlike the five
     * methods after it, this one touches the dialog only in onError, onAfter and onBefore, and
     * never casts cot. Here cot is used only for the token lookup and the request tag.
     */
    public void fetchDeviceInfo(Context cot, String url, Map<String, String> map, AlertDialog alertDialog) {
        try {
            // Each map entry becomes a string member of the object. For example, a map holding k
            // to v becomes {"k":"v"}; the map's iteration order only affects member order.
            JSONObject jsonObj = new JSONObject(map);
            // The request is logged before encryption, so this log line shows the exact plaintext
            // that is then encrypted.
            LogUtil.logError("jsonObject:" + jsonObj.toString());
            // The reply is decrypted in onResponse with the same API_SECRET_STR mode, so the
            // request and reply must agree on that mode.
            String data = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObj.toString());
            // The token is read from AppPreferences on every call, so a token stored between calls
            // is used by the next request. The body is ciphertext even though the media type
            // declares JSON. tag(cot) associates the request with the caller's context.
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(cot).getToken())
                    .content(data)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(cot)
                    .build()
                    .execute(new StringCallback() {
                        // The data parameter here is the encrypted reply body and shadows the
                        // outer request string of the same name.
                        @Override
                        public void onResponse(String data, int i) {
                            try {
                                // decryptByType yields the plaintext JSON reply, which is then
                                // parsed below.
                                String decryData = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, data);
                                // A null result ends handling silently: no toast is shown, no
                                // LiveData is set, and bindingInfo keeps whatever it held before.
                                if (decryData == null) return;
                                LogUtil.logError("获取设备信息：" + decryData);
                                // The field is overwritten before the state is looked at. If a
                                // "failed" reply arrives before getBindingInfoLiveData() first
                                // runs, that getter later seeds the new LiveData with the failed
                                // model, even though this path never published it.
                                bindingInfo = new Gson().fromJson(decryData, ToyBindingInfoDetailBean.class);
                                // Switching on a null String throws NullPointerException, which
                                // the catch below logs, so a reply without a state is dropped. Any
                                // state other than the three cases, such as "pending", matches
                                // nothing and is ignored.
                                switch (bindingInfo.getState()) {
                                    case "failed":
                                        if (bindingInfo.getMessage() != null) {
                                            ToastUtil.showToastCenter(bindingInfo.getMessage());
                                        }
                                        break;
                                    case "success":
                                    // authFailed shares the success branch, so observers receive
                                    // it and must read the state themselves; this class takes no
                                    // other action for it.
                                    case "authFailed":
                                        // If no observer has asked for the LiveData yet, the
                                        // result stays only in bindingInfo and reaches observers
                                        // through the getter's seeding.
                                        if (bindingInfoLiveData != null) {
                                            // LiveData.setValue may only be called on the main
                                            // thread, so this branch depends on the callback being
                                            // delivered there.
                                            bindingInfoLiveData.setValue(bindingInfo);
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                // This covers decryption failures, Gson parse errors and a null
                                // state. All of them end up only in the log, with no toast.
                                LogUtil.logError("处理设备信息 数据错误：" + e.toString());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int i) {
                            // Hides the loading dialog on a network or HTTP failure before showing
                            // the error text.
                            if (alertDialog != null) {
                                alertDialog.dismiss();
                            }
                            // toString() includes the exception class name as well as its message,
                            // unlike getMessage() used by the next five methods.
                            ToastUtil.showToastCenter(e.toString());
                        }

                        @Override
                        public void onAfter(int i) {
                            // Dismisses the dialog once the call has finished, whichever outcome
                            // it had, so onResponse here leaves the dialog alone.
                            if (alertDialog != null) {
                                alertDialog.dismiss();
                            }
                        }

                        @Override
                        public void onBefore(Request request, int i) {
                            // Shows the dialog just before the request is sent, pairing with the
                            // dismissals in onError and onAfter.
                            if (alertDialog != null) {
                                alertDialog.show();
                            }
                        }
                    });
        } catch (Exception e) {
            // This only catches failures while building or starting the request, such as JSON,
            // encryption or preference errors. Exceptions in the asynchronous callbacks are not
            // routed here.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * Same request and reply flow as fetchDeviceInfo, parsing into CurrencyDataModel. Both
     * onResponse and onError cast cot to Activity to reach the UI thread, so cot must be an
     * Activity for this method.
     */
    public void deleteElectricFenceRecord(Context cot, String url, Map<String, String> map, AlertDialog alertDialog) {
        try {
            JSONObject jsonObj = new JSONObject(map);
            LogUtil.logError("jsonObject:" + jsonObj);
            String data = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObj.toString());
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(cot).getToken())
                    .content(data)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(cot)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String data, int i) {
                            try {
                                ((Activity) cot).runOnUiThread(() -> {
                                    if (alertDialog != null) {
                                        alertDialog.dismiss();
                                    }
                                });//在 runOnUiThread() 内部关闭loading提示
                                // Decryption runs after the dismissal is queued, so the dialog
                                // closes even when the reply cannot be decrypted or parsed.
                                String decryData = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, data);
                                if (decryData == null) return;
                                LogUtil.logError("删除 设置电子围栏 记录：" + decryData);
                                // As with the other methods, the cached field is replaced for
                                // every parsed reply, whatever its state.
                                deleteRecord = new Gson().fromJson(decryData, CurrencyDataModel.class);
                                // A missing state throws inside the switch and is logged by the
                                // catch, the same as in fetchDeviceInfo.
                                switch (deleteRecord.getState()) {
                                    case "failed":
                                        if (deleteRecord.getMessage() != null) {
                                            ToastUtil.showToastCenter(deleteRecord.getMessage());
                                        }
                                        break;
                                    case "success":
                                    case "authFailed":
                                        if (deleteRecordLiveData != null) {
                                            deleteRecordLiveData.setValue(deleteRecord);
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                // The dialog has already been dismissed at this point, so a failed
                                // parse leaves no visible trace beyond the log.
                                LogUtil.logError("删除 设置电子围栏 记录 错误：" + e);
                            }
                        }

                        // Here the cast is outside any try, so a cot that is not an Activity makes
                        // onError itself throw instead of showing the error.
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            ((Activity) cot).runOnUiThread(() -> {
                                if (alertDialog != null) {
                                    alertDialog.dismiss();
                                }
                                // getMessage() can be null for some exceptions, so the toast text
                                // depends on what the network layer supplied.
                                ToastUtil.showToastCenter(e.getMessage());
                            });//在 runOnUiThread() 内部关闭loading提示并 Toast
                        }

                        @Override
                        public void onAfter(int i) {
                            // This dismissal runs on the callback's own thread, unlike the
                            // runOnUiThread dismissals above.
                            if (alertDialog != null) {
                                alertDialog.dismiss();
                            }
                        }

                        @Override
                        public void onBefore(Request request, int i) {
                            // This show() has no runOnUiThread wrapper, unlike the dismissals in
                            // onResponse and onError.
                            if (alertDialog != null) {
                                alertDialog.show();
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e);
        }
    }

    /**
     * Fetches the current location or fence records into GetNowFencesModel. The flow follows
     * deleteElectricFenceRecord step for step, including the requirement that cot be an Activity.
     */
    public void queryLocationRecords(Context cot, String url, Map<String, String> map, AlertDialog alertDialog) {
        try {
            JSONObject jsonObj = new JSONObject(map);
            LogUtil.logError("jsonObject:" + jsonObj.toString());
            String data = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObj.toString());
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(cot).getToken())
                    .content(data)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(cot)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String data, int i) {
                            // The try also wraps the Activity cast queued to dismiss the dialog,
                            // so a wrong context type only logs.
                            try {
                                ((Activity) cot).runOnUiThread(() -> {
                                    if (alertDialog != null) {
                                        alertDialog.dismiss();
                                    }
                                });//在 runOnUiThread() 内部关闭loading提示
                                // The reply is decrypted with the same mode that encrypted the
                                // request.
                                String decryData = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, data);
                                if (decryData == null) return;
                                LogUtil.logError("定位搜索记录：" + decryData);
                                // nowFences is replaced on every parsed reply.
                                // getNowFencesLiveData() replays it, so a screen that subscribes
                                // late still sees the most recent one.
                                nowFences = new Gson().fromJson(decryData, GetNowFencesModel.class);
                                // Only the three listed states have any effect; an unknown state
                                // leaves the LiveData untouched but nowFences already updated.
                                switch (nowFences.getState()) {
                                    case "failed":
                                        if (nowFences.getMessage() != null) {
                                            ToastUtil.showToastCenter(nowFences.getMessage());
                                        }
                                        break;
                                    case "success":
                                    case "authFailed":
                                        // The null check lets this call run before anyone has
                                        // requested the LiveData without throwing.
                                        if (nowFencesLiveData != null) {
                                            nowFencesLiveData.setValue(nowFences);
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                // Parse or state errors stop here, after nowFences may already
                                // have been reassigned.
                                LogUtil.logError("定位开锁 定位搜索记录 错误：" + e);
                            }
                        }

                        // Errors go to the UI thread for both the dismissal and the toast, so the
                        // Activity must still be usable when the failure is reported.
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            ((Activity) cot).runOnUiThread(() -> {
                                if (alertDialog != null) {
                                    alertDialog.dismiss();
                                }
                                // The raw exception message is shown to the user as the toast
                                // text.
                                ToastUtil.showToastCenter(e.getMessage());
                            });//在 runOnUiThread() 内部关闭loading提示并 Toast
                        }

                        @Override
                        public void onAfter(int i) {
                            if (alertDialog != null) {
                                alertDialog.dismiss();
                            }
                        }

                        @Override
                        public void onBefore(Request request, int i) {
                            if (alertDialog != null) {
                                alertDialog.show();
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e);
        }
    }

    /**
     * Posts a request parsed into CurrencyModel and published through closeFenceLiveData. The
     * dialog and threading rules are the same as for deleteElectricFenceRecord.
     */
    public void closeElectricFence(Context cot, String url, Map<String, String> map, AlertDialog alertDialog) {
        try {
            JSONObject jsonObj = new JSONObject(map);
            LogUtil.logError("jsonObject:" + jsonObj.toString());
            String data = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObj.toString());
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(cot).getToken())
                    .content(data)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(cot)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String data, int i) {
                            // Everything from the dialog dismissal to publishing sits in this try,
                            // so no exception from the reply path escapes onResponse.
                            try {
                                ((Activity) cot).runOnUiThread(() -> {
                                    if (alertDialog != null) {
                                        alertDialog.dismiss();
                                    }
                                });//在 runOnUiThread() 内部关闭loading提示
                                String decryData = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, data);
                                if (decryData == null) return;
                                LogUtil.logError("关闭电子围栏：" + decryData);
                                // closeFence holds the latest parsed reply even when its state is
                                // "failed" or unrecognised.
                                closeFence = new Gson().fromJson(decryData, CurrencyModel.class);
                                switch (closeFence.getState()) {
                                    case "failed":
                                        if (closeFence.getMessage() != null) {
                                            ToastUtil.showToastCenter(closeFence.getMessage());
                                        }
                                        break;
                                    case "success":
                                    case "authFailed":
                                        // The value is only posted when getCloseFenceLiveData()
                                        // has already created the LiveData; otherwise it waits in
                                        // closeFence.
                                        if (closeFenceLiveData != null) {
                                            closeFenceLiveData.setValue(closeFence);
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                // The log message names the operation, which is the only way to
                                // tell this failure from the open-fence one in the log.
                                LogUtil.logError("定位开锁 关闭电子围栏 错误：" + e.toString());
                            }
                        }

                        // The Activity cast here is outside any try, the same as in the other
                        // fence methods.
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            ((Activity) cot).runOnUiThread(() -> {
                                if (alertDialog != null) {
                                    alertDialog.dismiss();
                                }
                                ToastUtil.showToastCenter(e.getMessage());
                            });//在 runOnUiThread() 内部关闭loading提示并 Toast
                        }

                        @Override
                        public void onAfter(int i) {
                            // onAfter dismisses directly, while onResponse and onError go through
                            // runOnUiThread.
                            if (alertDialog != null) {
                                alertDialog.dismiss();
                            }
                        }

                        @Override
                        public void onBefore(Request request, int i) {
                            if (alertDialog != null) {
                                alertDialog.show();
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * Same shape as closeElectricFence, but it writes openFence and openFenceLiveData. Keeping the
     * two methods separate lets observers of open and close replies tell them apart.
     */
    public void openElectricFence(Context cot, String url, Map<String, String> map, AlertDialog alertDialog) {
        try {
            JSONObject jsonObj = new JSONObject(map);
            LogUtil.logError("jsonObject:" + jsonObj.toString());
            String data = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObj.toString());
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(cot).getToken())
                    .content(data)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(cot)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String data, int i) {
                            // A wrong context type is caught here just as in closeElectricFence.
                            try {
                                ((Activity) cot).runOnUiThread(() -> {
                                    if (alertDialog != null) {
                                        alertDialog.dismiss();
                                    }
                                });//在 runOnUiThread() 内部关闭loading提示
                                String decryData = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, data);
                                if (decryData == null) return;
                                LogUtil.logError("开启电子围栏：" + decryData);
                                // openFence is cached before the state switch, so it can later
                                // seed the getter with a failed reply.
                                openFence = new Gson().fromJson(decryData, CurrencyModel.class);
                                switch (openFence.getState()) {
                                    case "failed":
                                        if (openFence.getMessage() != null) {
                                            ToastUtil.showToastCenter(openFence.getMessage());
                                        }
                                        break;
                                    case "success":
                                    case "authFailed":
                                        // The null check means results are never lost when no
                                        // observer has asked yet; they are replayed by the getter.
                                        if (openFenceLiveData != null) {
                                            openFenceLiveData.setValue(openFence);
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logError("定位开锁 开启电子围栏 错误：" + e.toString());
                            }
                        }

                        // onError needs cot to be an Activity for the toast to be shown.
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            ((Activity) cot).runOnUiThread(() -> {
                                if (alertDialog != null) {
                                    alertDialog.dismiss();
                                }
                                ToastUtil.showToastCenter(e.getMessage());
                            });//在 runOnUiThread() 内部关闭loading提示并 Toast
                        }

                        @Override
                        public void onAfter(int i) {
                            // This dismissal also runs after a successful reply, so the dialog is
                            // closed from two places on that path.
                            if (alertDialog != null) {
                                alertDialog.dismiss();
                            }
                        }

                        @Override
                        public void onBefore(Request request, int i) {
                            if (alertDialog != null) {
                                alertDialog.show();
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * Sends location data from the map and parses the reply into CurrencyModel. The flow is
     * identical to openElectricFence, with uploadLocation as its cache.
     */
    public void uploadGeoLocation(Context cot, String url, Map<String, String> map, AlertDialog alertDialog) {
        try {
            JSONObject jsonObj = new JSONObject(map);
            LogUtil.logError("jsonObject:" + jsonObj.toString());
            String data = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObj.toString());
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(cot).getToken())
                    .content(data)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(cot)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String data, int i) {
                            // The dialog dismissal is queued before decryption, the same as in the
                            // other fence methods.
                            try {
                                ((Activity) cot).runOnUiThread(() -> {
                                    if (alertDialog != null) {
                                        alertDialog.dismiss();
                                    }
                                });//在 runOnUiThread() 内部关闭loading提示
                                String decryData = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, data);
                                if (decryData == null) return;
                                LogUtil.logError("上传地理位置：" + decryData);
                                // The cached model is replaced for every parsed reply, whatever
                                // its state.
                                uploadLocation = new Gson().fromJson(decryData, CurrencyModel.class);
                                switch (uploadLocation.getState()) {
                                    case "failed":
                                        if (uploadLocation.getMessage() != null) {
                                            ToastUtil.showToastCenter(uploadLocation.getMessage());
                                        }
                                        break;
                                    case "success":
                                    case "authFailed":
                                        // Posting is skipped until getUploadLocationLiveData() has
                                        // been called once.
                                        if (uploadLocationLiveData != null) {
                                            uploadLocationLiveData.setValue(uploadLocation);
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logError("定位开锁 上传地理位置 错误：" + e.toString());
                            }
                        }

                        // Error reporting runs on the UI thread through the Activity cast.
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            ((Activity) cot).runOnUiThread(() -> {
                                if (alertDialog != null) {
                                    alertDialog.dismiss();
                                }
                                ToastUtil.showToastCenter(e.getMessage());
                            });//在 runOnUiThread() 内部关闭loading提示并 Toast
                        }

                        @Override
                        public void onAfter(int i) {
                            // The dialog is dismissed once the call finishes, whatever its
                            // outcome.
                            if (alertDialog != null) {
                                alertDialog.dismiss();
                            }
                        }

                        @Override
                        public void onBefore(Request request, int i) {
                            if (alertDialog != null) {
                                alertDialog.show();
                            }
                        }
                    });
        } catch (Exception e) {
            // Only failures before the request is queued reach this log line.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * Clears all timing locks. This method and the next ones down to fetchCurrency handle the
     * reply without a try block, and do not log the request. Where a dialog is
     * used, onResponse leaves it to onError and onAfter.
     */
    public void clearAllTimingLock(Context cot, String url, Map<String, String> map, AlertDialog alertDialog) {
        // For this group the request JSON is not logged; only the decrypted reply is.
        try {
            JSONObject jsonObj = new JSONObject(map);
            // Same encryption mode as every other method, so the server reply is expected in the
            // same form.
            String data = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObj.toString());
            // The request options, including the header, content type and tag, are the same as in
            // the methods above.
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(cot).getToken())
                    .content(data)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(cot)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String data, int i) {
                            // The decrypted text is not null-checked. If it is null or empty, Gson
                            // returns null and the guard after parsing ends the callback.
                            String decryData = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, data);
                            LogUtil.logError("清除所有定时锁：" + decryData);
                            // clearLockTiming is set even to null when parsing yields nothing,
                            // which clears any earlier cached reply.
                            clearLockTiming = new Gson().fromJson(decryData, CurrencyDataModel.class);
                            if (clearLockTiming == null || clearLockTiming.getState() == null) return;
                            // Without a try block here, a parse error is not caught inside
                            // onResponse.
                            switch (clearLockTiming.getState()) {
                                case "failed":
                                    if (clearLockTiming.getMessage() != null) {
                                        ToastUtil.showToastCenter(clearLockTiming.getMessage());
                                    }
                                    break;
                                case "success":
                                case "authFailed":
                                    // No null check here. getClearLockTimingLiveData() must have
                                    // run before a success or authFailed reply arrives, or this
                                    // dereference throws out of onResponse.
                                    clearLockTimingLiveData.setValue(clearLockTiming);
                                    break;
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int i) {
                            if (alertDialog != null) {
                                alertDialog.dismiss();
                            }
                            // A failure leaves clearLockTiming unchanged, since only onResponse
                            // writes it.
                            ToastUtil.showToastCenter(e.toString());
                        }

                        @Override
                        public void onAfter(int i) {
                            if (alertDialog != null) {
                                alertDialog.dismiss();
                            }
                        }

                        @Override
                        public void onBefore(Request request, int i) {
                            if (alertDialog != null) {
                                alertDialog.show();
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * Fetches the device's timing records into GetAllToyElectricTimingRecordsModel. The dialog and
     * state handling are the same as in clearAllTimingLock.
     */
    public void fetchTimingRecords(Context cot, String url, Map<String, String> map, AlertDialog alertDialog) {
        try {
            JSONObject jsonObj = new JSONObject(map);
            String data = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObj.toString());
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(cot).getToken())
                    .content(data)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(cot)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String data, int i) {
                            // The decrypted text goes straight to Gson, and null or empty text
                            // becomes a null model.
                            String decryData = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, data);
                            LogUtil.logError("获取设备的电击记录（判断是否同步）：" + decryData);
                            // The parsed model is cached in timingRecords before the guard, so a
                            // reply without a state still replaces the previous cached value.
                            timingRecords = new Gson().fromJson(decryData, GetAllToyElectricTimingRecordsModel.class);
                            // A null model or state returns before the switch, which would
                            // otherwise throw on a null String.
                            if (timingRecords == null || timingRecords.getState() == null) return;
                            switch (timingRecords.getState()) {
                                case "failed":
                                    if (timingRecords.getMessage() != null) {
                                        ToastUtil.showToastCenter(timingRecords.getMessage());
                                    }
                                    break;
                                case "success":
                                case "authFailed":
                                    // This dereference requires that getTimingRecordsLiveData()
                                    // was called before the reply.
                                    timingRecordsLiveData.setValue(timingRecords);
                                    break;
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int i) {
                            if (alertDialog != null) {
                                alertDialog.dismiss();
                            }
                            // The toast shows the full exception string, including its class name.
                            ToastUtil.showToastCenter(e.toString());
                        }

                        @Override
                        public void onAfter(int i) {
                            if (alertDialog != null) {
                                alertDialog.dismiss();
                            }
                        }

                        @Override
                        public void onBefore(Request request, int i) {
                            if (alertDialog != null) {
                                alertDialog.show();
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * Clears the timed entries and reports through clearTimingLiveData. It follows the same
     * unguarded-callback shape as clearAllTimingLock.
     */
    public void clearAllTimingShocks(Context cot, String url, Map<String, String> map, AlertDialog alertDialog) {
        try {
            JSONObject jsonObj = new JSONObject(map);
            String data = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObj.toString());
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(cot).getToken())
                    .content(data)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(cot)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String data, int i) {
                            // The decryption result is logged before it is parsed.
                            String decryData = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, data);
                            LogUtil.logError("清除所有定时电击：" + decryData);
                            // clearTiming becomes null when the decrypted text is null or empty.
                            clearTiming = new Gson().fromJson(decryData, CurrencyDataModel.class);
                            if (clearTiming == null || clearTiming.getState() == null) return;
                            switch (clearTiming.getState()) {
                                case "failed":
                                    if (clearTiming.getMessage() != null) {
                                        ToastUtil.showToastCenter(clearTiming.getMessage());
                                    }
                                    break;
                                case "success":
                                case "authFailed":
                                    // getClearTimingLiveData() must have created the LiveData
                                    // before a success or authFailed reply, since it is not
                                    // checked here.
                                    clearTimingLiveData.setValue(clearTiming);
                                    break;
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int i) {
                            if (alertDialog != null) {
                                alertDialog.dismiss();
                            }
                            // The dialog is dismissed before the error is shown.
                            ToastUtil.showToastCenter(e.toString());
                        }

                        @Override
                        public void onAfter(int i) {
                            if (alertDialog != null) {
                                alertDialog.dismiss();
                            }
                        }

                        @Override
                        public void onBefore(Request request, int i) {
                            if (alertDialog != null) {
                                alertDialog.show();
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }


    /**
     * Requests the command to write and publishes it through writeCommandLiveData. It takes no
     * dialog, so only onResponse and onError are overridden and no loading UI is shown.
     */
    public void fetchWriteCommand(Context cot, String url, Map<String, String> map) {
        try {
            JSONObject jsonObj = new JSONObject(map);
            String data = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObj.toString());
            // The request is built the same way as in the dialog variants, only without the
            // onBefore and onAfter hooks.
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(cot).getToken())
                    .content(data)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(cot)
                    .build()
                    .execute(new StringCallback() {
                        // The callback's data parameter is the encrypted reply, not the request
                        // body built above.
                        @Override
                        public void onResponse(String data, int i) {
                            String decryData = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, data);
                            LogUtil.logError("获取写入蓝牙的命令：" + decryData);
                            writeCommand = new Gson().fromJson(decryData, CurrencyDataModel.class);
                            if (writeCommand == null || writeCommand.getState() == null) return;
                            switch (writeCommand.getState()) {
                                case "failed":
                                    if (writeCommand.getMessage() != null) {
                                        ToastUtil.showToastCenter(writeCommand.getMessage());
                                    }
                                    break;
                                case "success":
                                case "authFailed":
                                    // writeCommandLiveData must exist before the reply, so callers
                                    // should obtain it from getWriteCommandLiveData() before
                                    // starting this request.
                                    writeCommandLiveData.setValue(writeCommand);
                                    break;
                            }
                        }

                        // The only visible effect of a failed call is this toast; writeCommand
                        // keeps its previous value.
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            ToastUtil.showToastCenter(e.toString());
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * Synchronises timing data and publishes a SynchronizeElectricTimingRecordModel. Its dialog
     * handling matches fetchTimingRecords.
     */
    public void syncTimingData(Context cot, String url, Map<String, String> map, AlertDialog alertDialog) {
        try {
            JSONObject jsonObj = new JSONObject(map);
            String data = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObj.toString());
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(cot).getToken())
                    .content(data)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(cot)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String data, int i) {
                            // Null or empty decrypted text becomes a null model, which the guard
                            // after parsing handles.
                            String decryData = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, data);
                            LogUtil.logError("同步数据：" + decryData);
                            // syncTimingRecord is replaced before the state check, so
                            // getSyncTimingRecordLiveData() may later replay a failed reply.
                            syncTimingRecord = new Gson().fromJson(decryData, SynchronizeElectricTimingRecordModel.class);
                            if (syncTimingRecord == null || syncTimingRecord.getState() == null) return;
                            switch (syncTimingRecord.getState()) {
                                case "failed":
                                    if (syncTimingRecord.getMessage() != null) {
                                        ToastUtil.showToastCenter(syncTimingRecord.getMessage());
                                    }
                                    break;
                                case "success":
                                case "authFailed":
                                    // This branch needs getSyncTimingRecordLiveData() to have run,
                                    // because the LiveData is dereferenced directly.
                                    syncTimingRecordLiveData.setValue(syncTimingRecord);
                                    break;
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int i) {
                            if (alertDialog != null) {
                                alertDialog.dismiss();
                            }
                            ToastUtil.showToastCenter(e.toString());
                        }

                        @Override
                        public void onAfter(int i) {
                            if (alertDialog != null) {
                                alertDialog.dismiss();
                            }
                        }

                        @Override
                        public void onBefore(Request request, int i) {
                            if (alertDialog != null) {
                                alertDialog.show();
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * A dialog-free request whose reply parses into CurrencyModel and is published through
     * currencyLiveData.
     */
    public void fetchCurrency(Context cot, String url, Map<String, String> map) {
        try {
            JSONObject jsonObj = new JSONObject(map);
            String data = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObj.toString());
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(cot).getToken())
                    .content(data)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(cot)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String data, int i) {
                            String decryData = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, data);
                            LogUtil.logError("网络集合：" + decryData);
                            // currency may become null here when decryption yields nothing, which
                            // clears the cached value.
                            currency = new Gson().fromJson(decryData, CurrencyModel.class);
                            if (currency == null || currency.getState() == null) return;
                            switch (currency.getState()) {
                                case "failed":
                                    if (currency.getMessage() != null) {
                                        ToastUtil.showToastCenter(currency.getMessage());
                                    }
                                    break;
                                case "success":
                                case "authFailed":
                                    // currencyLiveData is used without a null check, so
                                    // getCurrencyLiveData() must be called before this reply
                                    // arrives.
                                    currencyLiveData.setValue(currency);
                                    break;
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int i) {
                            // A failure shows the exception text and leaves currency untouched.
                            ToastUtil.showToastCenter(e.toString());
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * Takes a ready request string instead of a map. The caller must supply the full body text
     * that is to be encrypted.
     */
    public void fetchBluetoothCommand(Context cot, String url, String data) {
        try {
            // The parameter is reassigned to its ciphertext, so the plaintext is no longer held
            // after this line.
            data = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, data);
            // The request options are the same as in every other method, including the JSON media
            // type on an encrypted body.
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(cot).getToken())
                    .content(data)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(cot)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String data, int i) {
                            // The decrypted text is parsed directly into
                            // DecryBluetoothCommandModel below.
                            String decryData = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, data);
                            LogUtil.logError("解密蓝牙的命令：" + decryData);
                            // A null or empty decrypted text leaves bluetoothCommand null, which
                            // the guard then stops on.
                            bluetoothCommand = new Gson().fromJson(decryData, DecryBluetoothCommandModel.class);
                            if (bluetoothCommand == null || bluetoothCommand.getState() == null) return;
                            switch (bluetoothCommand.getState()) {
                                case "failed":
                                    if (bluetoothCommand.getMessage() != null) {
                                        ToastUtil.showToastCenter(bluetoothCommand.getMessage());
                                    }
                                    break;
                                case "success":
                                case "authFailed":
                                    // Posted only if getBluetoothCommandLiveData() has already
                                    // run; otherwise the getter replays it later.
                                    if (bluetoothCommandLiveData != null) {
                                        bluetoothCommandLiveData.setValue(bluetoothCommand);
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int i) {
                            // Like fetchWriteCommand, there is no dialog to hide, so failures only
                            // produce this toast.
                            ToastUtil.showToastCenter(e.toString());
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * The LiveData is created on the first call and the same instance is returned afterwards.
     * Setting its value requires the main thread.
     */
    public MutableLiveData<GetNowFencesModel> getNowFencesLiveData() {
        // Creation happens only once, so the seeding below runs at most once per ViewModel.
        if (nowFencesLiveData == null) {
            nowFencesLiveData = new MutableLiveData<>();
            // Seeds the new LiveData with the last cached reply. For example, if a "failed" reply
            // came in first, nowFences holds it and new observers receive it here, although the
            // response path only posts success and authFailed.
            if (nowFences != null) nowFencesLiveData.setValue(nowFences);
        }
        // Later replies reach this same instance through the null-checked setValue in
        // queryLocationRecords.
        return nowFencesLiveData;
    }

    /**
     * Lazily created, for deleteElectricFenceRecord, which checks for null before posting.
     */
    public MutableLiveData<CurrencyDataModel> getDeleteRecordLiveData() {
        if (deleteRecordLiveData == null) {
            deleteRecordLiveData = new MutableLiveData<>();
            // Replays whatever deleteElectricFenceRecord last parsed, whatever its state.
            if (deleteRecord != null) deleteRecordLiveData.setValue(deleteRecord);
        }
        return deleteRecordLiveData;
    }

    /**
     * Lazily created, for fetchDeviceInfo, which posts only once this LiveData exists.
     */
    public MutableLiveData<ToyBindingInfoDetailBean> getBindingInfoLiveData() {
        if (bindingInfoLiveData == null) {
            bindingInfoLiveData = new MutableLiveData<>();
            // A cached bindingInfo, possibly from a failed reply, becomes the first value
            // observers see.
            if (bindingInfo != null) bindingInfoLiveData.setValue(bindingInfo);
        }
        return bindingInfoLiveData;
    }

    /**
     * fetchCurrency dereferences the LiveData without a check, so this getter must run before that
     * request's reply arrives.
     */
    public MutableLiveData<CurrencyModel> getCurrencyLiveData() {
        if (currencyLiveData == null) {
            currencyLiveData = new MutableLiveData<>();
            // Seeds the LiveData with a currency reply received before the first call, if any.
            if (currency != null) currencyLiveData.setValue(currency);
        }
        return currencyLiveData;
    }

    /**
     * Same lazy creation and seeding as getNowFencesLiveData(). fetchBluetoothCommand posts only
     * if this has already run.
     */
    public MutableLiveData<DecryBluetoothCommandModel> getBluetoothCommandLiveData() {
        if (bluetoothCommandLiveData == null) {
            bluetoothCommandLiveData = new MutableLiveData<>();
            if (bluetoothCommand != null) bluetoothCommandLiveData.setValue(bluetoothCommand);
        }
        return bluetoothCommandLiveData;
    }

    /**
     * Calling this before fetchWriteCommand creates the LiveData that its reply handler requires.
     */
    public MutableLiveData<CurrencyDataModel> getWriteCommandLiveData() {
        if (writeCommandLiveData == null) {
            writeCommandLiveData = new MutableLiveData<>();
            // Replays a cached command only when one was parsed before this first call.
            if (writeCommand != null) writeCommandLiveData.setValue(writeCommand);
        }
        return writeCommandLiveData;
    }

    /**
     * Needed before syncTimingData replies, because that handler does not check for null.
     */
    public MutableLiveData<SynchronizeElectricTimingRecordModel> getSyncTimingRecordLiveData() {
        if (syncTimingRecordLiveData == null) {
            syncTimingRecordLiveData = new MutableLiveData<>();
            // A reply cached before creation is replayed here.
            if (syncTimingRecord != null) syncTimingRecordLiveData.setValue(syncTimingRecord);
        }
        return syncTimingRecordLiveData;
    }

    /**
     * Needed before clearAllTimingShocks replies, since that handler dereferences the field
     * directly.
     */
    public MutableLiveData<CurrencyDataModel> getClearTimingLiveData() {
        if (clearTimingLiveData == null) {
            clearTimingLiveData = new MutableLiveData<>();
            // A reply cached before creation is replayed here.
            if (clearTiming != null) clearTimingLiveData.setValue(clearTiming);
        }
        return clearTimingLiveData;
    }

    /**
     * Must run before fetchTimingRecords gets a success or authFailed reply.
     */
    public MutableLiveData<GetAllToyElectricTimingRecordsModel> getTimingRecordsLiveData() {
        if (timingRecordsLiveData == null) {
            timingRecordsLiveData = new MutableLiveData<>();
            // Observers receive the cached records at once if a reply arrived earlier.
            if (timingRecords != null) timingRecordsLiveData.setValue(timingRecords);
        }
        return timingRecordsLiveData;
    }

    /**
     * Must run before clearAllTimingLock receives a reply it publishes.
     */
    public MutableLiveData<CurrencyDataModel> getClearLockTimingLiveData() {
        if (clearLockTimingLiveData == null) {
            clearLockTimingLiveData = new MutableLiveData<>();
            // Seeds the LiveData with the earlier cached result, if one exists.
            if (clearLockTiming != null) clearLockTimingLiveData.setValue(clearLockTiming);
        }
        return clearLockTimingLiveData;
    }

    /**
     * Used by uploadGeoLocation, which tolerates this LiveData being absent.
     */
    public MutableLiveData<CurrencyModel> getUploadLocationLiveData() {
        if (uploadLocationLiveData == null) {
            uploadLocationLiveData = new MutableLiveData<>();
            // A cached upload reply is delivered on creation.
            if (uploadLocation != null) uploadLocationLiveData.setValue(uploadLocation);
        }
        return uploadLocationLiveData;
    }

    /**
     * Used by openElectricFence, which posts only after this has created the LiveData.
     */
    public MutableLiveData<CurrencyModel> getOpenFenceLiveData() {
        if (openFenceLiveData == null) {
            openFenceLiveData = new MutableLiveData<>();
            // A reply parsed before this call is delivered on creation.
            if (openFence != null) openFenceLiveData.setValue(openFence);
        }
        return openFenceLiveData;
    }

    /**
     * Used by closeElectricFence, which checks for null before posting.
     */
    public MutableLiveData<CurrencyModel> getCloseFenceLiveData() {
        if (closeFenceLiveData == null) {
            closeFenceLiveData = new MutableLiveData<>();
            // Seeds the LiveData with the last close-fence reply, including one whose state was
            // "failed".
            if (closeFence != null) closeFenceLiveData.setValue(closeFence);
        }
        // Each call returns the same instance, so observers added at different times share one
        // stream of values.
        return closeFenceLiveData;
    }
}
