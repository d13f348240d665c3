/*
 * Client-side request layer kept in an AndroidX ViewModel, with over thirty public request
 * methods. Each one posts an encrypted body to a URL the caller supplies, sends the stored login
 * token as a header, and hands the reply back to screens through public model fields and lazily
 * created MutableLiveData holders. Control runs from the caller through JSONObject and
 * EncryptUtil, out through OkHttpUtils, and back through a StringCallback. That callback's
 * onBefore, onResponse, onError and onAfter drive an optional progress dialog or RefreshLayout,
 * and they share the error helpers near the end of the class. A reply is stored in its model field
 * as soon as it parses, but it reaches observers only when its state is success or authFailed and
 * the matching getter has already created the holder; a getter called later seeds the holder from
 * the stored model instead. Most callbacks cast the passed Context to Activity, so callers need to
 * pass an Activity.
 */
package app.shop;

import android.app.Activity;
import android.content.Context;

import com.zhy.http.okhttp.callback.StringCallback;
import app.config.AppPreferences;
import com.zhy.http.okhttp.OkHttpUtils;
import app.util.LogUtil;
import app.util.ToastUtil;
import androidx.lifecycle.ViewModel;

import androidx.appcompat.app.AlertDialog;

import taldedor.qiui.com.bean.CurrencyDataModel;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.GetToyTimingRecordNum;
import taldedor.qiui.com.bean.network.ManualTimingRecordsModel;
import taldedor.qiui.com.bean.network.ToyBindingInfoDetailBean;
import taldedor.qiui.com.bean.network.device.DecryBluetoothCommandModel;
import taldedor.qiui.com.bean.network.device.GetAllToyElectricTimingRecordsModel;
import taldedor.qiui.com.bean.network.device.SynchronizeElectricTimingRecordModel;
import taldedor.qiui.com.bean.network.device.gen3.Get4GDeviceIsEffectiveModel;
import taldedor.qiui.com.bean.network.device.gen3.SaveToyTimingElectricShockModel;
import taldedor.qiui.com.bean.network.device.gen3.SynchronizeElectricTimingRecordPro4gModel;
import taldedor.qiui.com.bean.network.vip.QueryChargeListModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import java.util.Map;

import androidx.lifecycle.MutableLiveData;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Network calls behind the timing, 4G and binding screens. Every requestX method runs the same
 * pipeline: turn the params map into JSON, encrypt it with API_SECRET_STR, post it with the saved
 * token, decrypt the reply, parse it with Gson, store the model in a field of its own and publish
 * it to the MutableLiveData field paired with it. Each request keeps its own pair even when the model type is
 * shared, so one call's result never lands in another call's holder. The letter suffixes do not
 * follow the method names, so check each method for the field it writes.
 */
public class TimingRequests extends ViewModel {
    /**
     * Each MutableLiveData field pairs with the model field below it. It stays null until its getter is
     * first called, and until then replies are kept only in the model field.
     */
    public MutableLiveData<ToyBindingInfoDetailBean> bindingLiveData;
    /**
     * Last ToyBindingInfoDetailBean parsed by requestToyBindingInfo, whatever its state;
     * getBindingLiveData seeds bindingLiveData from it on first use.
     */
    public ToyBindingInfoDetailBean bindingInfo;
    /**
     * Holder for replies to requestBackgroundCommand and its quiet wrapper; currencyDataModelD
     * below keeps the latest reply even before getCurrencyDataLiveDataD creates this holder.
     */
    public MutableLiveData<CurrencyDataModel> currencyDataLiveDataD;
    public CurrencyDataModel currencyDataModelD;
    /**
     * Written by requestCommand4G and requestCommand4GQuiet, which share this pair, so a quiet
     * call's reply replaces one from a dialog-backed call.
     */
    public MutableLiveData<CurrencyDataModel> currencyDataLiveDataE;
    public CurrencyDataModel currencyDataModelE;
    /**
     * Filled by requestDecryptBluetoothCommand; its model can become null when a reply does not
     * decrypt, because that method has no early return on null.
     */
    public MutableLiveData<DecryBluetoothCommandModel> decryptLiveData;
    public DecryBluetoothCommandModel decryptCommandModel;
    /**
     * Despite the D suffix, this pair is written by requestManualTimingRecordsB, not by
     * requestManualTimingRecordsD.
     */
    public MutableLiveData<ManualTimingRecordsModel> manualTimingLiveDataD;
    public ManualTimingRecordsModel manualTimingModelD;
    /**
     * Written by requestManualTimingRecords and read by getManualTimingLiveData.
     */
    public MutableLiveData<ManualTimingRecordsModel> manualTimingLiveData;
    public ManualTimingRecordsModel manualTimingModel;
    /**
     * Written by requestManualTimingRecordsC, the one lettered manual-timing request whose letter
     * matches its fields.
     */
    public MutableLiveData<ManualTimingRecordsModel> manualTimingLiveDataC;
    public ManualTimingRecordsModel manualTimingModelC;
    /**
     * Written by requestUseManualTimingRecords.
     */
    public MutableLiveData<ManualTimingRecordsModel> manualTimingLiveDataB;
    public ManualTimingRecordsModel manualTimingModelB;
    /**
     * Written by requestManualTimingRecordsD, which uses the E pair.
     */
    public MutableLiveData<ManualTimingRecordsModel> manualTimingLiveDataE;
    public ManualTimingRecordsModel manualTimingModelE;
    /**
     * Written by requestAllElectricRecords, the request that reports progress through a
     * RefreshLayout instead of a dialog.
     */
    public MutableLiveData<GetAllToyElectricTimingRecordsModel> allElectricRecordsLiveData;
    public GetAllToyElectricTimingRecordsModel allElectricRecordsModel;
    /**
     * Written by requestSaveTimingShock and read through getCurrencyDataLiveDataF.
     */
    public MutableLiveData<CurrencyDataModel> currencyDataLiveDataF;
    public CurrencyDataModel currencyDataModelF;
    /**
     * The holder is named H while its model below is named G; requestCurrencyDataF writes both,
     * and getCurrencyDataLiveDataH joins them.
     */
    public MutableLiveData<CurrencyDataModel> currencyDataLiveDataH;
    public CurrencyDataModel currencyDataModelG;
    /**
     * Written by requestToyTimingRecordNum.
     */
    public MutableLiveData<GetToyTimingRecordNum> recordNumLiveData;
    public GetToyTimingRecordNum toyTimingRecordNum;
    /**
     * Written by requestCurrencyModelD, the CurrencyModel request that takes a caller-supplied
     * title.
     */
    public MutableLiveData<CurrencyModel> secondCurrencyLiveData;
    public CurrencyModel secondCurrencyData;
    /**
     * Written by requestTransferPermission.
     */
    public MutableLiveData<CurrencyModel> currencyLiveData;
    public CurrencyModel currencyModel;
    /**
     * Written by requestCurrencyModelC.
     */
    public MutableLiveData<CurrencyModel> thirdCurrencyLiveData;
    public CurrencyModel thirdCurrencyData;
    /**
     * Written by requestCurrencyModelB.
     */
    public MutableLiveData<CurrencyModel> fourthCurrencyLiveData;
    public CurrencyModel fourthCurrencyData;
    /**
     * Written by requestChargeList, the only holder of QueryChargeListModel in this class.
     */
    public MutableLiveData<QueryChargeListModel> queryChargeLiveData;
    public QueryChargeListModel queryChargeList;
    /**
     * Written by requestSyncData; the B, C and D pairs of the same type belong to three other
     * methods.
     */
    public MutableLiveData<SynchronizeElectricTimingRecordModel> syncRecordLiveData;
    public SynchronizeElectricTimingRecordModel syncRecord;
    /**
     * Written by requestSyncDataForDisplayElectric.
     */
    public MutableLiveData<SynchronizeElectricTimingRecordModel> syncRecordLiveDataB;
    public SynchronizeElectricTimingRecordModel syncRecordB;
    /**
     * Written by requestSyncDataForDisplayLock.
     */
    public MutableLiveData<SynchronizeElectricTimingRecordModel> syncRecordLiveDataC;
    public SynchronizeElectricTimingRecordModel syncRecordC;
    /**
     * Written by requestSyncRecordB, which uses the D pair rather than the B pair.
     */
    public MutableLiveData<SynchronizeElectricTimingRecordModel> syncRecordLiveDataD;
    public SynchronizeElectricTimingRecordModel syncRecordD;
    /**
     * Written by requestGet4GEffective; requestGet4GEffectiveB parses the same type but sends its
     * reply to the separate B pair below.
     */
    public MutableLiveData<Get4GDeviceIsEffectiveModel> effectiveLiveData4G;
    public Get4GDeviceIsEffectiveModel effective4GModel;
    /**
     * Written by requestGet4GEffectiveB.
     */
    public MutableLiveData<Get4GDeviceIsEffectiveModel> effectiveLiveDataB;
    public Get4GDeviceIsEffectiveModel effectiveModelB;
    /**
     * Written by requestCurrencyDataE, which uses the unsuffixed pair.
     */
    public MutableLiveData<CurrencyDataModel> currencyDataLiveData;
    public CurrencyDataModel currencyDataModel;
    /**
     * Written by requestCurrencyDataB.
     */
    public MutableLiveData<CurrencyDataModel> currencyDataLiveDataB;
    public CurrencyDataModel currencyDataModelB;
    /**
     * Written by requestCurrencyDataC; its getter, getCurrencyDataLiveDataC, sits near the end of
     * the class.
     */
    public MutableLiveData<CurrencyDataModel> currencyDataLiveDataC;
    public CurrencyDataModel currencyDataModelC;
    /**
     * Written by requestSync4GData and read by getPro4gSyncLiveData.
     */
    public MutableLiveData<SynchronizeElectricTimingRecordPro4gModel> pro4gSyncLiveData;
    public SynchronizeElectricTimingRecordPro4gModel pro4gSyncModel;
    /**
     * Written by requestSaveShockModel; the model field below is named shockModel rather than
     * following the holder's name.
     */
    public MutableLiveData<SaveToyTimingElectricShockModel> pro4gShockLiveData;
    public SaveToyTimingElectricShockModel shockModel;
    /**
     * Written by requestPro4gSyncDelete.
     */
    public MutableLiveData<SynchronizeElectricTimingRecordPro4gModel> pro4gSyncLiveDataB;
    public SynchronizeElectricTimingRecordPro4gModel pro4gSyncModelB;
    /**
     * Written by requestPro4gCommand.
     */
    public MutableLiveData<SynchronizeElectricTimingRecordPro4gModel> pro4gSyncLiveDataC;
    public SynchronizeElectricTimingRecordPro4gModel pro4gSyncModelC;

    /**
     * Posts one timed-shock save request and routes its reply into shockModel and
     * pro4gShockLiveData. processAlertDialog may be null, since every dialog touch in this method
     * is behind a null check. A null dialog only removes the spinner; a transport failure still
     * raises a toast through handleRequestError.
     */
    public void requestSaveShockModel(Context mContext, String url, Map<String, String> params,
                                      final AlertDialog processAlertDialog) {
        // The outer try covers only the synchronous part: building the JSON, encrypting it and
        // handing the call to OkHttpUtils. Anything thrown later happens inside the callback
        // methods and is caught there.
        try {
            // Each map entry becomes a string-valued JSON member. For example, key "n" with value
            // "3" gives {"n":"3"}, so numbers reach the server as strings. A null map makes this
            // constructor throw, and the outer catch logs it before any request exists.
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("4G设置定时电击" + " jsonObject" + ":" + jsonObject);
            String content = jsonObject.toString();
            // The JSON text as a whole is encrypted with the API_SECRET_STR setting, and the
            // result, not the plain JSON, becomes the request body.
            final String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                    content);
            // The token is read from AppPreferences on each call rather than cached. The call is
            // tagged with mContext, which groups it with other requests made under the same
            // Context.
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(mContext).getToken())
                    .content(encryptKey)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(mContext)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(final String response, int id) {
                            // Casting mContext to Activity is the first step. With a non-Activity
                            // Context, the ClassCastException skips decryption entirely and only
                            // the catch below logs it.
                            try {
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Closing the dialog is requested before decryption, so
                                        // the spinner ends even when the reply later fails to
                                        // decrypt or parse.
                                        if (processAlertDialog != null) {
                                            processAlertDialog.dismiss();
                                        }
                                    }
                                });
                                /** 返回的数据进行解密等操作 **/
                                // decryptKey就是返回来的东西
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                                        response);
                                // A null decryption ends the handler quietly: shockModel keeps its
                                // previous value and no observer is notified.
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logError("4G设置定时电击" + " decryptKey:" + decryptKey);
                                /** 正常返回的数据处理 **/
                                Gson gson = new Gson();
                                // shockModel is overwritten before the state is looked at, so a
                                // failed reply also replaces the previous one, and
                                // getPro4gShockLiveData would seed a new holder with it. If
                                // fromJson throws on malformed JSON, the assignment never happens
                                // and the old value stays.
                                shockModel = gson.fromJson(decryptKey, SaveToyTimingElectricShockModel.class);
                                String result = shockModel.getState();
                                // A reply without a state field yields null here, and switching on
                                // a null String throws NullPointerException into the catch. A
                                // state outside the three cases falls through silently: stored,
                                // but not published.
                                switch (result) {
                                    // failed only toasts the server's message, and only when one
                                    // is present; observers hear nothing.
                                    case "failed":

                                        /** 回调的数据请求错误，但是具体的错误信息 **/
                                        if (shockModel.getMessage() != null) {
                                            ToastUtil.showToastCenter(
                                                    shockModel.getMessage());
                                        }

                                        break;
                                    // authFailed is grouped with success, so an observer of
                                    // pro4gShockLiveData receives both and has to read getState()
                                    // to tell them apart.
                                    case "authFailed":
                                    case "success":
                                        // The holder is null until getPro4gShockLiveData has been
                                        // called, so earlier replies are kept only in shockModel.
                                        // LiveData.setValue may be called only on the main thread,
                                        // and this branch assumes onResponse runs there.
                                        if (pro4gShockLiveData != null) {
                                            pro4gShockLiveData.setValue(shockModel);
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logError("4G设置定时电击" + " onResponse:" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Failures the library reports instead of a response body come here;
                            // handleRequestError closes the dialog and toasts e.toString() on the
                            // Activity's UI thread.
                            TimingRequests.this.handleRequestError("4G设置定时电击 ", processAlertDialog, e, mContext);
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            // Opens the dialog just before the call goes out; showDialog skips a
                            // null dialog.
                            TimingRequests.this.showDialog("4G设置定时电击 ", processAlertDialog);
                        }

                        @Override
                        public void onAfter(int i) {
                            // onAfter dismisses the dialog again after either outcome. Dismissing
                            // an AlertDialog that is already closed has no further effect, so
                            // repeating it after onResponse changes nothing.
                            TimingRequests.this.dismissDialog("4G设置定时电击 ", processAlertDialog);
                        }
                    });
        } catch (Exception e) {
            // Reached for setup errors, such as a null params map or an exception from
            // encryptByType. No callback runs then, so the dialog is never shown.
            LogUtil.logError("网络异常信息" + ":" + e);
        }
    }

    /**
     * Lazily creates pro4gShockLiveData and, on that first call only, copies in the last stored
     * shockModel. Example: a save reply with state success arrives before any screen calls this
     * getter, so only shockModel is set. The first call here then creates a holder already holding
     * that reply, and an observer added next receives it. Later calls return the same holder
     * untouched. setValue requires calling this on the main thread.
     */
    public MutableLiveData<SaveToyTimingElectricShockModel> getPro4gShockLiveData() {
        if (pro4gShockLiveData == null) {
            pro4gShockLiveData = new MutableLiveData<>();
            // The seed ignores the reply's state. A failed reply stored earlier is delivered here,
            // even though onResponse never publishes failed replies.
            if (shockModel != null) {
                pro4gShockLiveData.setValue(shockModel);
            }
        }

        return pro4gShockLiveData;
    }

    /**
     * Same pipeline as the fixed-label requests, but the log label comes from the caller. Title
     * "Q" produces logTitle "Q ", so the log reads "Q jsonObject:{...}" and the dialog helpers log
     * with the same prefix. Replies parse as CurrencyModel into secondCurrencyData and publish
     * through secondCurrencyLiveData.
     */
    public void requestCurrencyModelD(final String title, Context mContext, String url, Map<String, String> params,
                                      final AlertDialog processAlertDialog) {
        try {
            // A null title is not rejected; string concatenation turns it into "null ". The local
            // is effectively final, which lets the anonymous callback below read it.
            String logTitle = title + " ";
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError(logTitle + "jsonObject" + ":" + jsonObject);
            String content = jsonObject.toString();
            // Encryption happens once per call, on the calling thread, before the request is
            // queued.
            final String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                    content);
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(mContext).getToken())
                    .content(encryptKey)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(mContext)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(final String response, int id) {
                            // One try spans the cast, decryption, parsing and publishing. If any
                            // of them fails, the remaining steps are skipped and the
                            // logTitle-prefixed log line below records the exception.
                            try {
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (processAlertDialog != null) {
                                            processAlertDialog.dismiss();
                                        }
                                    }
                                });
                                /** 返回的数据进行解密等操作 **/
                                // decryptKey就是返回来的东西
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                                        response);
                                // Returning on a null decryption leaves secondCurrencyData at the
                                // reply from an earlier call, if there was one.
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logError(logTitle + "decryptKey:" + decryptKey);
                                /** 正常返回的数据处理 **/
                                Gson gson = new Gson();
                                // A body that decrypts to the JSON literal null makes fromJson
                                // return null. The field then becomes null, and getState() throws
                                // into the catch.
                                secondCurrencyData = gson.fromJson(decryptKey, CurrencyModel.class);
                                String result = secondCurrencyData.getState();
                                switch (result) {
                                    // failed with a null message shows no toast at all, so the
                                    // user only sees the dialog close.
                                    case "failed":

                                        /** 回调的数据请求错误，但是具体的错误信息 **/
                                        if (secondCurrencyData.getMessage() != null) {
                                            ToastUtil.showToastCenter(
                                                    secondCurrencyData.getMessage());
                                        }

                                        break;
                                    case "authFailed":
                                    case "success":
                                        // Published only when getSecondCurrencyLiveData was called
                                        // before this reply arrived; otherwise the stored model is
                                        // picked up when that getter first runs.
                                        if (secondCurrencyLiveData != null) {
                                            secondCurrencyLiveData.setValue(secondCurrencyData);
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logError(logTitle + "onResponse:" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // The error, start and end callbacks all reuse logTitle, so every log
                            // line from one call carries the caller's title.
                            TimingRequests.this.handleRequestError(logTitle, processAlertDialog, e, mContext);
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            TimingRequests.this.showDialog(logTitle, processAlertDialog);
                        }

                        @Override
                        public void onAfter(int i) {
                            TimingRequests.this.dismissDialog(logTitle, processAlertDialog);
                        }
                    });
        } catch (Exception e) {
            // This setup-failure log uses a fixed label rather than logTitle, so it does not name
            // the caller's request.
            LogUtil.logError("网络异常信息" + ":" + e);
        }
    }

    /**
     * The first call creates secondCurrencyLiveData and, if requestCurrencyModelD has already
     * parsed a reply, seeds it with that reply. Later calls return the existing holder, which
     * onResponse updates directly from then on.
     */
    public MutableLiveData<CurrencyModel> getSecondCurrencyLiveData() {
        if (secondCurrencyLiveData == null) {
            secondCurrencyLiveData = new MutableLiveData<>();
            if (secondCurrencyData != null) {
                secondCurrencyLiveData.setValue(secondCurrencyData);
            }
        }

        return secondCurrencyLiveData;
    }

    /**
     * Posts the request under this label. The reply is parsed as CurrencyDataModel into
     * currencyDataModelG and published through currencyDataLiveDataH, so observers use
     * getCurrencyDataLiveDataH, not a getter with F in its name.
     */
    public void requestCurrencyDataF(Context mContext, String url, Map<String, String> params,
                                     final AlertDialog processAlertDialog) {
        try {
            // An empty params map is not rejected; it is sent as the encryption of {}.
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("删除定时电击" + " jsonObject" + ":" + jsonObject);
            String content = jsonObject.toString();
            final String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                    content);
            // Header, body, media type and tag are set the same way for every call; only the url
            // and the encrypted body differ between calls.
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(mContext).getToken())
                    .content(encryptKey)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(mContext)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(final String response, int id) {
                            // If two calls overlap, both handlers write the same field, and
                            // whichever reply is handled last is what currencyDataModelG holds
                            // afterwards.
                            try {
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (processAlertDialog != null) {
                                            processAlertDialog.dismiss();
                                        }
                                    }
                                });
                                /** 返回的数据进行解密等操作 **/
                                // decryptKey就是返回来的东西
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                                        response);
                                // A reply that fails to decrypt is not reported to the user. Apart
                                // from the dialog closing, only the missing decryptKey log line
                                // shows it happened.
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logError("删除定时电击" + " decryptKey:" + decryptKey);
                                /** 正常返回的数据处理 **/
                                Gson gson = new Gson();
                                // Parsed into the G model, which only getCurrencyDataLiveDataH
                                // reads; no holder in this class is named with G.
                                currencyDataModelG = gson.fromJson(decryptKey,
                                        CurrencyDataModel.class);
                                String result = currencyDataModelG.getState();
                                switch (result) {
                                    case "failed":

                                        /** 回调的数据请求错误，但是具体的错误信息 **/
                                        if (currencyDataModelG.getMessage() != null) {
                                            ToastUtil.showToastCenter(
                                                    currencyDataModelG.getMessage());
                                        }

                                        break;
                                    case "authFailed":
                                    case "success":
                                        // Publishes to the H holder, the partner of
                                        // currencyDataModelG.
                                        if (currencyDataLiveDataH != null) {
                                            currencyDataLiveDataH.setValue(
                                                    currencyDataModelG);
                                        }

                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logError("删除定时电击" + " onResponse:" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // The label passed to handleRequestError ends with a space, so
                            // dismissDialogOnError can append its suffix directly when logging.
                            TimingRequests.this.handleRequestError("删除定时电击 ", processAlertDialog, e, mContext);
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            TimingRequests.this.showDialog("删除定时电击 ", processAlertDialog);
                        }

                        @Override
                        public void onAfter(int i) {
                            TimingRequests.this.dismissDialog("删除定时电击 ", processAlertDialog);
                        }
                    });
        } catch (Exception e) {
            // Setup failure: no request was sent, and since onBefore never ran, the dialog was
            // never shown.
            LogUtil.logError("网络异常信息" + ":" + e);
        }
    }

    /**
     * Joins currencyDataLiveDataH to currencyDataModelG. The first call seeds the new holder with
     * the latest requestCurrencyDataF reply, whether failed, success or authFailed; later calls
     * return the same holder.
     */
    public MutableLiveData<CurrencyDataModel> getCurrencyDataLiveDataH() {
        if (currencyDataLiveDataH == null) {
            currencyDataLiveDataH = new MutableLiveData<>();
            if (currencyDataModelG != null) {
                currencyDataLiveDataH.setValue(currencyDataModelG);
            }
        }

        return currencyDataLiveDataH;
    }

    /**
     * Posts the request under this label and keeps the reply in the unsuffixed pair,
     * currencyDataModel and currencyDataLiveData, read through getCurrencyDataLiveData.
     */
    public void requestCurrencyDataE(Context mContext, String url, Map<String, String> params,
                                     final AlertDialog processAlertDialog) {
        try {
            // Nothing is added to the caller's map here; the token travels only as a header, never
            // inside the encrypted payload.
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("是否允许主人查询设备地理位置" + " jsonObject" + ":" + jsonObject);
            String content = jsonObject.toString();
            final String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                    content);
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(mContext).getToken())
                    .content(encryptKey)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(mContext)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(final String response, int id) {
                            // runOnUiThread runs the dismissal at once when already on the UI
                            // thread and otherwise posts it. Either way, it is requested before
                            // decryption starts.
                            try {
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (processAlertDialog != null) {
                                            processAlertDialog.dismiss();
                                        }
                                    }
                                });
                                /** 返回的数据进行解密等操作 **/
                                // decryptKey就是返回来的东西
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                                        response);
                                // Null means decryption gave no text; the early return leaves the
                                // earlier currencyDataModel in place.
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logError("是否允许主人查询设备地理位置" + " decryptKey:" + decryptKey);
                                /** 正常返回的数据处理 **/
                                Gson gson = new Gson();
                                // The unsuffixed currencyDataModel is assigned only here in this
                                // class.
                                currencyDataModel = gson.fromJson(decryptKey,
                                        CurrencyDataModel.class);
                                // The switch below compares this string with exact, case-sensitive
                                // literals, so a state of "Success" would match no case and
                                // nothing would happen beyond storing the model.
                                String result = currencyDataModel.getState();
                                switch (result) {
                                    case "failed":

                                        /** 回调的数据请求错误，但是具体的错误信息 **/
                                        if (currencyDataModel.getMessage() != null) {
                                            ToastUtil.showToastCenter(
                                                    currencyDataModel.getMessage());
                                        }

                                        break;
                                    case "authFailed":
                                    case "success":
                                        // Without a holder there is no delivery now;
                                        // getCurrencyDataLiveData seeds from currencyDataModel
                                        // when it is first called.
                                        if (currencyDataLiveData != null) {
                                            currencyDataLiveData.setValue(currencyDataModel);
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logError("是否允许主人查询设备地理位置" + " onResponse:" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // The label is repeated as a literal in the log, error, start and end
                            // calls, so changing it means editing each of them together.
                            TimingRequests.this.handleRequestError("是否允许主人查询设备地理位置 ",
                                    processAlertDialog, e, mContext);
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            TimingRequests.this.showDialog("是否允许主人查询设备地理位置 ", processAlertDialog);
                        }

                        @Override
                        public void onAfter(int i) {
                            TimingRequests.this.dismissDialog("是否允许主人查询设备地理位置 ", processAlertDialog);
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息" + ":" + e);
        }
    }

    /**
     * Creates currencyDataLiveData on demand and copies the latest requestCurrencyDataE reply into
     * it once, at creation. After that, onResponse sets values on it directly.
     */
    public MutableLiveData<CurrencyDataModel> getCurrencyDataLiveData() {
        if (currencyDataLiveData == null) {
            currencyDataLiveData = new MutableLiveData<>();
            if (currencyDataModel != null) {
                currencyDataLiveData.setValue(currencyDataModel);
            }
        }

        return currencyDataLiveData;
    }

    /**
     * Posts the request under this label and routes the reply to currencyDataModelC and
     * currencyDataLiveDataC. The matching getter, getCurrencyDataLiveDataC, is declared much
     * further down.
     */
    public void requestCurrencyDataC(Context mContext, String url, Map<String, String> params,
                                     final AlertDialog processAlertDialog) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("是否开启屏幕颠倒" + " jsonObject" + ":" + jsonObject);
            // The map is turned into text and encrypted before this method returns, so changing
            // params afterwards does not alter what is sent.
            String content = jsonObject.toString();
            final String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                    content);
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(mContext).getToken())
                    .content(encryptKey)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(mContext)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(final String response, int id) {
                            // A ClassCastException from a non-Activity Context is caught here
                            // together with parse errors, so a wrong Context shows up only as the
                            // onResponse log line.
                            try {
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (processAlertDialog != null) {
                                            processAlertDialog.dismiss();
                                        }
                                    }
                                });
                                /** 返回的数据进行解密等操作 **/
                                // decryptKey就是返回来的东西
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                                        response);
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logError("是否开启屏幕颠倒" + " decryptKey:" + decryptKey);
                                /** 正常返回的数据处理 **/
                                Gson gson = new Gson();
                                // Overwritten by each reply that parses; after a failed reply, a
                                // first call to the getter would seed that failed model.
                                currencyDataModelC = gson.fromJson(decryptKey,
                                        CurrencyDataModel.class);
                                String result = currencyDataModelC.getState();
                                // Cases are matched with String.equals semantics. A state of
                                // "success " with a trailing space, for instance, matches no case.
                                switch (result) {
                                    case "failed":

                                        /** 回调的数据请求错误，但是具体的错误信息 **/
                                        if (currencyDataModelC.getMessage() != null) {
                                            ToastUtil.showToastCenter(
                                                    currencyDataModelC.getMessage());
                                        }

                                        break;
                                    case "authFailed":
                                    case "success":
                                        // Observers of currencyDataLiveDataC get success and
                                        // authFailed replies; failed ones surface only as a toast.
                                        if (currencyDataLiveDataC != null) {
                                            currencyDataLiveDataC.setValue(currencyDataModelC);
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logError("是否开启屏幕颠倒" + " onResponse:" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // handleRequestError casts the same Context, so the Activity
                            // requirement holds on the failure path as well.
                            TimingRequests.this.handleRequestError("是否开启屏幕颠倒 ", processAlertDialog, e, mContext);
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            TimingRequests.this.showDialog("是否开启屏幕颠倒 ", processAlertDialog);
                        }

                        @Override
                        public void onAfter(int i) {
                            TimingRequests.this.dismissDialog("是否开启屏幕颠倒 ", processAlertDialog);
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息" + ":" + e);
        }
    }

    /**
     * Posts the request under its 4G label. The reply is parsed as
     * SynchronizeElectricTimingRecordPro4gModel into the C pair: pro4gSyncModelC and
     * pro4gSyncLiveDataC.
     */
    public void requestPro4gCommand(Context mContext, String url, Map<String, String> params,
                                    final AlertDialog processAlertDialog) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("4G发送使用定时卷命令" + " jsonObject" + ":" + jsonObject);
            String content = jsonObject.toString();
            // encryptByType receives the JSON text, and its return value is used verbatim as the
            // body.
            final String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                    content);
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(mContext).getToken())
                    .content(encryptKey)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(mContext)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(final String response, int id) {
                            // Everything after the cast depends on mContext being an Activity;
                            // otherwise the catch below logs the cast failure and the reply is
                            // dropped.
                            try {
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (processAlertDialog != null) {
                                            processAlertDialog.dismiss();
                                        }
                                    }
                                });
                                /** 返回的数据进行解密等操作 **/
                                // decryptKey就是返回来的东西
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                                        response);
                                // The dialog was already asked to close above, so returning here
                                // still leaves the screen without a spinner.
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logError("4G发送使用定时卷命令" + " decryptKey:" + decryptKey);
                                /** 正常返回的数据处理 **/
                                Gson gson = new Gson();
                                // Three methods parse this type: requestSync4GData into the
                                // unsuffixed pair, requestPro4gSyncDelete into B, and this one
                                // into C, which keeps their results apart.
                                pro4gSyncModelC = gson.fromJson(decryptKey,
                                        SynchronizeElectricTimingRecordPro4gModel.class);
                                String result = pro4gSyncModelC.getState();
                                // Only the three listed states have effects. Any other value
                                // leaves pro4gSyncModelC updated, with nothing shown or published.
                                switch (result) {
                                    case "failed":

                                        /** 回调的数据请求错误，但是具体的错误信息 **/
                                        if (pro4gSyncModelC.getMessage() != null) {
                                            ToastUtil.showToastCenter(
                                                    pro4gSyncModelC.getMessage());
                                        }

                                        break;
                                    case "authFailed":
                                    case "success":
                                        // Publishing needs getPro4gSyncLiveDataC to have run
                                        // earlier; a screen that observes after sending relies on
                                        // the getter's seed instead.
                                        if (pro4gSyncLiveDataC != null) {
                                            pro4gSyncLiveDataC.setValue(pro4gSyncModelC);
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logError("4G发送使用定时卷命令" + " onResponse:" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A transport failure leaves pro4gSyncModelC unchanged, because
                            // onResponse never ran for this call.
                            TimingRequests.this.handleRequestError("4G发送使用定时卷命令 ", processAlertDialog, e,
                                    mContext);
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            TimingRequests.this.showDialog("4G发送使用定时卷命令 ", processAlertDialog);
                        }

                        @Override
                        public void onAfter(int i) {
                            TimingRequests.this.dismissDialog("4G发送使用定时卷命令 ", processAlertDialog);
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息" + ":" + e);
        }
    }

    /**
     * First call creates pro4gSyncLiveDataC and seeds it from pro4gSyncModelC if
     * requestPro4gCommand has already stored a reply; later calls just return it.
     */
    public MutableLiveData<SynchronizeElectricTimingRecordPro4gModel> getPro4gSyncLiveDataC() {
        if (pro4gSyncLiveDataC == null) {
            pro4gSyncLiveDataC = new MutableLiveData<>();
            if (pro4gSyncModelC != null) {
                pro4gSyncLiveDataC.setValue(pro4gSyncModelC);
            }
        }

        return pro4gSyncLiveDataC;
    }

    /**
     * Posts the request under its 4G delete label and routes the reply into pro4gSyncModelB and
     * pro4gSyncLiveDataB.
     */
    public void requestPro4gSyncDelete(Context mContext, String url, Map<String, String> params,
                                       final AlertDialog processAlertDialog) {
        try {
            // JSONObject copies the entries it is given. A null key in params makes this
            // constructor throw, which the outer catch logs before anything is sent.
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("4G删除定时电击" + " jsonObject" + ":" + jsonObject);
            String content = jsonObject.toString();
            final String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                    content);
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(mContext).getToken())
                    .content(encryptKey)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(mContext)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(final String response, int id) {
                            // The callback receives the raw encrypted response text; it is only
                            // turned into JSON after decryption below.
                            try {
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (processAlertDialog != null) {
                                            processAlertDialog.dismiss();
                                        }
                                    }
                                });
                                /** 返回的数据进行解密等操作 **/
                                // decryptKey就是返回来的东西
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                                        response);
                                // A null decryption returns before parsing, so pro4gSyncModelB and
                                // any observer keep the previous reply.
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logError("4G删除定时电击" + " decryptKey:" + decryptKey);
                                /** 正常返回的数据处理 **/
                                Gson gson = new Gson();
                                // If this reply is malformed, Gson throws before the assignment,
                                // and pro4gSyncModelB keeps the reply from an earlier call.
                                pro4gSyncModelB = gson.fromJson(decryptKey,
                                        SynchronizeElectricTimingRecordPro4gModel.class);
                                String result = pro4gSyncModelB.getState();
                                switch (result) {
                                    case "failed":

                                        /** 回调的数据请求错误，但是具体的错误信息 **/
                                        if (pro4gSyncModelB.getMessage() != null) {
                                            ToastUtil.showToastCenter(
                                                    pro4gSyncModelB.getMessage());
                                        }

                                        break;
                                    // authFailed reaches observers just as success does; telling
                                    // them apart is left to code reading getState().
                                    case "authFailed":
                                    case "success":
                                        // The null check lets replies arrive safely before any
                                        // screen has asked for the holder; they are then seen only
                                        // through the getter's seed.
                                        if (pro4gSyncLiveDataB != null) {
                                            pro4gSyncLiveDataB.setValue(pro4gSyncModelB);
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logError("4G删除定时电击" + " onResponse:" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // The label handed to handleRequestError is also the prefix of the
                            // error log written when dismissing or toasting fails.
                            TimingRequests.this.handleRequestError("4G删除定时电击 ", processAlertDialog, e, mContext);
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            TimingRequests.this.showDialog("4G删除定时电击 ", processAlertDialog);
                        }

                        @Override
                        public void onAfter(int i) {
                            TimingRequests.this.dismissDialog("4G删除定时电击 ", processAlertDialog);
                        }
                    });
        } catch (Exception e) {
            // Logged with a generic label; requests that fail at setup cannot be told apart by
            // this line alone.
            LogUtil.logError("网络异常信息" + ":" + e);
        }
    }

    /**
     * Lazily creates pro4gSyncLiveDataB, seeding it once from pro4gSyncModelB, and returns the
     * same holder on every later call.
     */
    public MutableLiveData<SynchronizeElectricTimingRecordPro4gModel> getPro4gSyncLiveDataB() {
        if (pro4gSyncLiveDataB == null) {
            pro4gSyncLiveDataB = new MutableLiveData<>();
            if (pro4gSyncModelB != null) {
                pro4gSyncLiveDataB.setValue(pro4gSyncModelB);
            }
        }

        return pro4gSyncLiveDataB;
    }

    /**
     * Holder for requestSync4GData replies, declared away from that method. It is created lazily
     * and seeded once from pro4gSyncModel.
     */
    public MutableLiveData<SynchronizeElectricTimingRecordPro4gModel> getPro4gSyncLiveData() {
        if (pro4gSyncLiveData == null) {
            pro4gSyncLiveData = new MutableLiveData<>();
            if (pro4gSyncModel != null) {
                pro4gSyncLiveData.setValue(pro4gSyncModel);
            }
        }

        return pro4gSyncLiveData;
    }

    /**
     * Takes a caller-supplied string instead of a params map, has no dialog and no onBefore or
     * onAfter overrides, and stores the reply, parsed as DecryBluetoothCommandModel, in
     * decryptCommandModel and decryptLiveData.
     */
    public void requestDecryptBluetoothCommand(Context mContext, String url, String content) {
        try {
            // The string is logged and encrypted as given, so it must already be in the form the
            // server expects; no JSONObject step checks it.
            LogUtil.logError("解密设备蓝牙的命令" + " jsonObject" + ":" + content);
            final String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                    content);
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(mContext).getToken())
                    .content(encryptKey)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(mContext)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(final String response, int id) {
                            // This handler never casts mContext, so a non-Activity Context works
                            // on the success path; AppPreferences still uses it to read the token.
                            try {
                                /** 返回的数据进行解密等操作 **/
                                // decryptKey就是返回来的东西
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                                        response);
                                LogUtil.logError("解密蓝牙的命令：" + decryptKey);
                                /** 正常返回的数据处理 **/
                                Gson gson = new Gson();
                                // When this runs with a null decryption, a later first call to
                                // getDecryptLiveData finds a null model and creates an empty
                                // holder.
                                decryptCommandModel = gson.fromJson(decryptKey,
                                        DecryBluetoothCommandModel.class);
                                String result = decryptCommandModel.getState();
                                // Same state handling as the other requests: failed toasts, while
                                // success and authFailed publish when the holder exists.
                                switch (result) {
                                    case "failed":

                                        /** 回调的数据请求错误，但是具体的错误信息 **/
                                        if (decryptCommandModel.getMessage() != null) {
                                            ToastUtil.showToastCenter(
                                                    decryptCommandModel.getMessage());
                                        }

                                        break;
                                    case "authFailed":
                                    case "success":
                                        // decryptLiveData receives the parsed reply only if
                                        // getDecryptLiveData was called before the response
                                        // arrived.
                                        if (decryptLiveData != null) {
                                            decryptLiveData.setValue(decryptCommandModel);
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logError("解密设备蓝牙的命令" + " onResponse:" + e);
                            }
                        }

                        // The only failure handling is a toast of e.toString(); there is no dialog
                        // to close, and the call is not moved to the UI thread here.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtil.showToastCenter(e.toString());
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息" + ":" + e);
        }
    }

    /**
     * First call creates decryptLiveData and seeds it with decryptCommandModel unless that is
     * null; later calls return the same holder.
     */
    public MutableLiveData<DecryBluetoothCommandModel> getDecryptLiveData() {
        if (decryptLiveData == null) {
            decryptLiveData = new MutableLiveData<>();
            if (decryptCommandModel != null) {
                decryptLiveData.setValue(decryptCommandModel);
            }
        }

        return decryptLiveData;
    }

    /**
     * Writes the E pair, manualTimingModelE and manualTimingLiveDataE, even though its name ends
     * in D; getManualTimingLiveDataE is the matching getter.
     */
    public void requestManualTimingRecordsD(Context mContext, String url, Map<String, String> params,
                                            final AlertDialog processAlertDialog) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            // The logged JSON is the plain text before encryption, so the log shows exactly what
            // the caller asked to send.
            LogUtil.logError("取消设备定时" + " jsonObject" + ":" + jsonObject);
            String content = jsonObject.toString();
            final String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                    content);
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(mContext).getToken())
                    .content(encryptKey)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(mContext)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(final String response, int id) {
                            // If the cast fails, the dialog is still closed by onAfter through
                            // dismissDialog, which does not depend on the Activity cast.
                            try {
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (processAlertDialog != null) {
                                            processAlertDialog.dismiss();
                                        }
                                    }
                                });
                                /** 返回的数据进行解密等操作 **/
                                // decryptKey就是返回来的东西
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                                        response);
                                // The early return skips parsing, so manualTimingModelE and
                                // manualTimingLiveDataE both stay at their earlier values.
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logError("取消设备定时" + " decryptKey:" + decryptKey);
                                /** 正常返回的数据处理 **/
                                Gson gson = new Gson();
                                // The E model is overwritten by each parsed reply, including
                                // failed ones.
                                manualTimingModelE = gson.fromJson(decryptKey,
                                        ManualTimingRecordsModel.class);
                                String result = manualTimingModelE.getState();
                                switch (result) {
                                    // failed produces a toast only when the message is non-null;
                                    // the model is already stored at this point.
                                    case "failed":

                                        /** 回调的数据请求错误，但是具体的错误信息 **/
                                        if (manualTimingModelE.getMessage() != null) {
                                            ToastUtil.showToastCenter(
                                                    manualTimingModelE.getMessage());
                                        }

                                        break;
                                    case "authFailed":
                                    case "success":
                                        // A screen that called getManualTimingLiveDataE before
                                        // this request receives success and authFailed replies
                                        // here.
                                        if (manualTimingLiveDataE != null) {
                                            manualTimingLiveDataE.setValue(manualTimingModelE);
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logError("取消设备定时" + " onResponse:" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Transport failures skip parsing entirely; the toast shows the
                            // exception's class and message as given by toString().
                            TimingRequests.this.handleRequestError("取消设备定时 ", processAlertDialog, e, mContext);
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            TimingRequests.this.showDialog("取消设备定时 ", processAlertDialog);
                        }

                        @Override
                        public void onAfter(int i) {
                            TimingRequests.this.dismissDialog("取消设备定时 ", processAlertDialog);
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息" + ":" + e);
        }
    }

    /**
     * Lazily creates manualTimingLiveDataE and seeds it once from manualTimingModelE; this is the
     * getter for requestManualTimingRecordsD.
     */
    public MutableLiveData<ManualTimingRecordsModel> getManualTimingLiveDataE() {
        if (manualTimingLiveDataE == null) {
            manualTimingLiveDataE = new MutableLiveData<>();
            if (manualTimingModelE != null) {
                manualTimingLiveDataE.setValue(manualTimingModelE);
            }
        }

        return manualTimingLiveDataE;
    }

    /**
     * Posts the request under its 4G-permission label and keeps the reply in currencyDataModelB
     * and currencyDataLiveDataB.
     */
    public void requestCurrencyDataB(Context mContext, String url, Map<String, String> params,
                                     final AlertDialog processAlertDialog) {
        try {
            // Logs the JSON before encryption; the encrypted body itself is not logged.
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("主人是否允许佩戴者开启或关闭4G功能" + " jsonObject" + ":" + jsonObject);
            String content = jsonObject.toString();
            final String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                    content);
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(mContext).getToken())
                    .content(encryptKey)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(mContext)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(final String response, int id) {
                            // The dialog dismissal and the parsing are independent: the first is
                            // requested, then parsing continues on the callback's thread.
                            try {
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (processAlertDialog != null) {
                                            processAlertDialog.dismiss();
                                        }
                                    }
                                });
                                /** 返回的数据进行解密等操作 **/
                                // decryptKey就是返回来的东西
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                                        response);
                                // A null decryption returns early, after the dismissal was
                                // requested, so the user sees the dialog close with no message.
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logError("主人是否允许佩戴者开启或关闭4G功能" + " decryptKey:" + decryptKey);
                                /** 正常返回的数据处理 **/
                                Gson gson = new Gson();
                                // currencyDataModelB is assigned only here, so
                                // getCurrencyDataLiveDataB always reflects requestCurrencyDataB.
                                currencyDataModelB = gson.fromJson(decryptKey,
                                        CurrencyDataModel.class);
                                String result = currencyDataModelB.getState();
                                switch (result) {
                                    case "failed":

                                        /** 回调的数据请求错误，但是具体的错误信息 **/
                                        if (currencyDataModelB.getMessage() != null) {
                                            ToastUtil.showToastCenter(
                                                    currencyDataModelB.getMessage());
                                        }

                                        break;
                                    // authFailed and success share one branch and one publish
                                    // call.
                                    case "authFailed":
                                    case "success":
                                        // Skipped when the holder does not exist yet; the getter
                                        // later delivers the stored model instead.
                                        if (currencyDataLiveDataB != null) {
                                            currencyDataLiveDataB.setValue(currencyDataModelB);
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logError("主人是否允许佩戴者开启或关闭4G功能" + " onResponse:" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Passes the same label used for onBefore and onAfter, so all logs for
                            // this call share a prefix.
                            TimingRequests.this.handleRequestError("主人是否允许佩戴者开启或关闭4G功能 ",
                                    processAlertDialog, e, mContext);
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            TimingRequests.this.showDialog("主人是否允许佩戴者开启或关闭4G功能 ", processAlertDialog);
                        }

                        @Override
                        public void onAfter(int i) {
                            TimingRequests.this.dismissDialog("主人是否允许佩戴者开启或关闭4G功能 ", processAlertDialog);
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息" + ":" + e);
        }
    }

    /**
     * First call creates currencyDataLiveDataB and seeds it with currencyDataModelB if one is
     * stored; later calls return the same holder.
     */
    public MutableLiveData<CurrencyDataModel> getCurrencyDataLiveDataB() {
        if (currencyDataLiveDataB == null) {
            currencyDataLiveDataB = new MutableLiveData<>();
            if (currencyDataModelB != null) {
                currencyDataLiveDataB.setValue(currencyDataModelB);
            }
        }

        return currencyDataLiveDataB;
    }

    /**
     * Posts the request under its invitation label and keeps the reply, parsed as CurrencyModel,
     * in thirdCurrencyData and thirdCurrencyLiveData.
     */
    public void requestCurrencyModelC(Context mContext, String url, Map<String, String> params,
                                      final AlertDialog processAlertDialog) {
        try {
            // The JSON is logged in full before encryption, so any value placed in params appears
            // in the log.
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("邀请好友成为主人或者佩戴者" + " jsonObject" + ":" + jsonObject);
            String content = jsonObject.toString();
            final String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                    content);
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(mContext).getToken())
                    .content(encryptKey)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(mContext)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(final String response, int id) {
                            // Like the other dialog-backed requests, this handler needs an
                            // Activity to dismiss the dialog and reach the parser.
                            try {
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (processAlertDialog != null) {
                                            processAlertDialog.dismiss();
                                        }
                                    }
                                });
                                /** 返回的数据进行解密等操作 **/
                                // decryptKey就是返回来的东西
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                                        response);
                                // Null decryption: thirdCurrencyData keeps the last reply and
                                // observers are not notified.
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logError("邀请好友成为主人或者佩戴者" + " decryptKey:" + decryptKey);
                                /** 正常返回的数据处理 **/
                                Gson gson = new Gson();
                                // Gson fills a fresh CurrencyModel each time; fields absent from
                                // the reply keep the model's defaults.
                                thirdCurrencyData = gson.fromJson(decryptKey,
                                        CurrencyModel.class);
                                String result = thirdCurrencyData.getState();
                                switch (result) {
                                    // failed replies are stored and toasted, never published.
                                    case "failed":

                                        /** 回调的数据请求错误，但是具体的错误信息 **/
                                        if (thirdCurrencyData.getMessage() != null) {
                                            ToastUtil.showToastCenter(
                                                    thirdCurrencyData.getMessage());
                                        }

                                        break;
                                    case "authFailed":
                                    case "success":
                                        // thirdCurrencyLiveData exists only after
                                        // getThirdCurrencyLiveData has been called.
                                        if (thirdCurrencyLiveData != null) {
                                            thirdCurrencyLiveData.setValue(thirdCurrencyData);
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logError("邀请好友成为主人或者佩戴者" + " onResponse:" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On a transport error the stored thirdCurrencyData is left as it was.
                            TimingRequests.this.handleRequestError("邀请好友成为主人或者佩戴者 ", processAlertDialog, e,
                                    mContext);
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            TimingRequests.this.showDialog("邀请好友成为主人或者佩戴者 ", processAlertDialog);
                        }

                        @Override
                        public void onAfter(int i) {
                            TimingRequests.this.dismissDialog("邀请好友成为主人或者佩戴者 ", processAlertDialog);
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息" + ":" + e);
        }
    }

    /**
     * Lazily creates thirdCurrencyLiveData, seeding it with thirdCurrencyData once if present.
     */
    public MutableLiveData<CurrencyModel> getThirdCurrencyLiveData() {
        if (thirdCurrencyLiveData == null) {
            thirdCurrencyLiveData = new MutableLiveData<>();
            if (thirdCurrencyData != null) {
                thirdCurrencyLiveData.setValue(thirdCurrencyData);
            }
        }

        return thirdCurrencyLiveData;
    }

    /**
     * Posts the request under its unlock-application label. The reply is parsed as
     * SynchronizeElectricTimingRecordModel into the D pair: syncRecordD and syncRecordLiveDataD.
     */
    public void requestSyncRecordB(Context mContext, String url, Map<String, String> params,
                                   final AlertDialog processAlertDialog) {
        try {
            // A map with duplicate values is fine; only keys must be unique, and Map already
            // guarantees that.
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("佩戴者申请主人开锁" + " jsonObject" + ":" + jsonObject);
            String content = jsonObject.toString();
            final String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                    content);
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(mContext).getToken())
                    .content(encryptKey)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(mContext)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(final String response, int id) {
                            // Casting here is the same precondition as in the other dialog-backed
                            // requests; the catch below covers it.
                            try {
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (processAlertDialog != null) {
                                            processAlertDialog.dismiss();
                                        }
                                    }
                                });
                                /** 返回的数据进行解密等操作 **/
                                // decryptKey就是返回来的东西
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                                        response);
                                // Returning here leaves syncRecordD as it was and sends nothing to
                                // observers.
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logError("佩戴者申请主人开锁" + " decryptKey:" + decryptKey);
                                /** 正常返回的数据处理 **/
                                Gson gson = new Gson();
                                // This call writes the D fields; requestSyncDataForDisplayElectric
                                // writes B, requestSyncDataForDisplayLock writes C, and
                                // requestSyncData writes the unsuffixed pair.
                                syncRecordD = gson.fromJson(decryptKey,
                                        SynchronizeElectricTimingRecordModel.class);
                                String result = syncRecordD.getState();
                                switch (result) {
                                    case "failed":

                                        /** 回调的数据请求错误，但是具体的错误信息 **/
                                        if (syncRecordD.getMessage() != null) {
                                            ToastUtil.showToastCenter(
                                                    syncRecordD.getMessage());
                                        }

                                        break;
                                    // authFailed and success both publish to syncRecordLiveDataD.
                                    case "authFailed":
                                    case "success":
                                        // The holder may be null if no screen has called
                                        // getSyncRecordLiveDataD yet.
                                        if (syncRecordLiveDataD != null) {
                                            syncRecordLiveDataD.setValue(syncRecordD);
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logError("佩戴者申请主人开锁" + " onResponse:" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Error path: dialog closed and exception toasted on the UI thread,
                            // with syncRecordD untouched.
                            TimingRequests.this.handleRequestError("佩戴者申请主人开锁 ", processAlertDialog, e, mContext);
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            TimingRequests.this.showDialog("佩戴者申请主人开锁 ", processAlertDialog);
                        }

                        @Override
                        public void onAfter(int i) {
                            TimingRequests.this.dismissDialog("佩戴者申请主人开锁 ", processAlertDialog);
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息" + ":" + e);
        }
    }

    /**
     * First call creates syncRecordLiveDataD and seeds it once from syncRecordD; this getter
     * serves requestSyncRecordB.
     */
    public MutableLiveData<SynchronizeElectricTimingRecordModel> getSyncRecordLiveDataD() {
        if (syncRecordLiveDataD == null) {
            syncRecordLiveDataD = new MutableLiveData<>();
            if (syncRecordD != null) {
                syncRecordLiveDataD.setValue(syncRecordD);
            }
        }

        return syncRecordLiveDataD;
    }

    /**
     * Posts the request under its manual-timing label and keeps the reply in the unsuffixed
     * manualTimingModel and manualTimingLiveData.
     */
    public void requestManualTimingRecords(Context mContext, String url, Map<String, String> params,
                                           final AlertDialog processAlertDialog) {
        try {
            // An empty map posts the encryption of {}; a null map stops here in the outer catch.
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("获取手动定时卷" + " jsonObject" + ":" + jsonObject);
            String content = jsonObject.toString();
            final String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                    content);
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(mContext).getToken())
                    .content(encryptKey)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(mContext)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(final String response, int id) {
                            // Parsing and publishing share this try with the Activity cast, so any
                            // one failure stops the rest.
                            try {
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (processAlertDialog != null) {
                                            processAlertDialog.dismiss();
                                        }
                                    }
                                });
                                /** 返回的数据进行解密等操作 **/
                                // decryptKey就是返回来的东西
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                                        response);
                                // A null decryption means no toast, no publish and no model
                                // change.
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logError("获取手动定时卷" + " decryptKey:" + decryptKey);
                                /** 正常返回的数据处理 **/
                                Gson gson = new Gson();
                                // Overwritten only by this method, so the holder from
                                // getManualTimingLiveData reflects requestManualTimingRecords
                                // alone.
                                manualTimingModel = gson.fromJson(decryptKey,
                                        ManualTimingRecordsModel.class);
                                String result = manualTimingModel.getState();
                                switch (result) {
                                    // failed toasts the message if present; the stored model is
                                    // still replaced.
                                    case "failed":

                                        /** 回调的数据请求错误，但是具体的错误信息 **/
                                        if (manualTimingModel.getMessage() != null) {
                                            ToastUtil.showToastCenter(
                                                    manualTimingModel.getMessage());
                                        }

                                        break;
                                    case "authFailed":
                                    case "success":
                                        // Publishes only once the holder exists; otherwise the
                                        // reply waits in manualTimingModel.
                                        if (manualTimingLiveData != null) {
                                            manualTimingLiveData.setValue(manualTimingModel);
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logError("获取手动定时卷" + " onResponse:" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Transport errors toast e.toString() after dismissing the dialog.
                            TimingRequests.this.handleRequestError("获取手动定时卷 ", processAlertDialog, e, mContext);
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            TimingRequests.this.showDialog("获取手动定时卷 ", processAlertDialog);
                        }

                        @Override
                        public void onAfter(int i) {
                            TimingRequests.this.dismissDialog("获取手动定时卷 ", processAlertDialog);
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息" + ":" + e);
        }
    }

    /**
     * Lazily creates manualTimingLiveData, seeding it once from manualTimingModel; later calls
     * return the same holder.
     */
    public MutableLiveData<ManualTimingRecordsModel> getManualTimingLiveData() {
        if (manualTimingLiveData == null) {
            manualTimingLiveData = new MutableLiveData<>();
            if (manualTimingModel != null) {
                manualTimingLiveData.setValue(manualTimingModel);
            }
        }

        return manualTimingLiveData;
    }

    /**
     * Posts the request under its posting-voucher label and keeps the reply in manualTimingModelC
     * and manualTimingLiveDataC.
     */
    public void requestManualTimingRecordsC(Context mContext, String url, Map<String, String> params,
                                            final AlertDialog processAlertDialog) {
        try {
            // Logs the JSON with the method's fixed label before encryption.
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("获取发帖定时卷" + " jsonObject" + ":" + jsonObject);
            String content = jsonObject.toString();
            final String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                    content);
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(mContext).getToken())
                    .content(encryptKey)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(mContext)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(final String response, int id) {
                            // The Activity cast and dismissal come first, so an unusable Context
                            // prevents parsing of this reply.
                            try {
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (processAlertDialog != null) {
                                            processAlertDialog.dismiss();
                                        }
                                    }
                                });
                                /** 返回的数据进行解密等操作 **/
                                // decryptKey就是返回来的东西
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                                        response);
                                // Null decryption leaves the C fields unchanged.
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logError("获取发帖定时卷" + " decryptKey:" + decryptKey);
                                /** 正常返回的数据处理 **/
                                Gson gson = new Gson();
                                // The C model is replaced by each parsed reply, whatever its
                                // state.
                                manualTimingModelC = gson.fromJson(decryptKey,
                                        ManualTimingRecordsModel.class);
                                String result = manualTimingModelC.getState();
                                // A null state throws on the switch and is logged by the catch;
                                // the model was already replaced.
                                switch (result) {
                                    case "failed":

                                        /** 回调的数据请求错误，但是具体的错误信息 **/
                                        if (manualTimingModelC.getMessage() != null) {
                                            ToastUtil.showToastCenter(
                                                    manualTimingModelC.getMessage());
                                        }

                                        break;
                                    case "authFailed":
                                    case "success":
                                        // Delivered only if getManualTimingLiveDataC ran before
                                        // this reply.
                                        if (manualTimingLiveDataC != null) {
                                            manualTimingLiveDataC.setValue(manualTimingModelC);
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logError("获取发帖定时卷" + " onResponse:" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On failure the dialog is dismissed and the exception text toasted on
                            // the UI thread.
                            TimingRequests.this.handleRequestError("获取发帖定时卷 ", processAlertDialog, e, mContext);
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            TimingRequests.this.showDialog("获取发帖定时卷 ", processAlertDialog);
                        }

                        @Override
                        public void onAfter(int i) {
                            TimingRequests.this.dismissDialog("获取发帖定时卷 ", processAlertDialog);
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息" + ":" + e);
        }
    }

    /**
     * First call creates manualTimingLiveDataC and seeds it once from manualTimingModelC.
     */
    public MutableLiveData<ManualTimingRecordsModel> getManualTimingLiveDataC() {
        if (manualTimingLiveDataC == null) {
            manualTimingLiveDataC = new MutableLiveData<>();
            if (manualTimingModelC != null) {
                manualTimingLiveDataC.setValue(manualTimingModelC);
            }
        }

        return manualTimingLiveDataC;
    }

    /**
     * Writes the D pair, manualTimingModelD and manualTimingLiveDataD, even though its name ends
     * in B; the matching getter is getManualTimingLiveDataD.
     */
    public void requestManualTimingRecordsB(Context mContext, String url, Map<String, String> params,
                                            final AlertDialog processAlertDialog) {
        try {
            // The JSON is logged before encryption under the method's fixed label.
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("获取随机定时卷" + " jsonObject" + ":" + jsonObject);
            String content = jsonObject.toString();
            final String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                    content);
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(mContext).getToken())
                    .content(encryptKey)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(mContext)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(final String response, int id) {
                            // As elsewhere, a non-Activity Context makes the cast fail and the
                            // reply is only logged.
                            try {
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (processAlertDialog != null) {
                                            processAlertDialog.dismiss();
                                        }
                                    }
                                });
                                /** 返回的数据进行解密等操作 **/
                                // decryptKey就是返回来的东西
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                                        response);
                                // The early return keeps manualTimingModelD from the previous
                                // reply.
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logError("获取随机定时卷" + " decryptKey:" + decryptKey);
                                /** 正常返回的数据处理 **/
                                Gson gson = new Gson();
                                // manualTimingModelD is written only here, despite the method's B
                                // suffix.
                                manualTimingModelD = gson.fromJson(decryptKey,
                                        ManualTimingRecordsModel.class);
                                String result = manualTimingModelD.getState();
                                switch (result) {
                                    case "failed":

                                        /** 回调的数据请求错误，但是具体的错误信息 **/
                                        if (manualTimingModelD.getMessage() != null) {
                                            ToastUtil.showToastCenter(
                                                    manualTimingModelD.getMessage());
                                        }

                                        break;
                                    // authFailed and success publish the same way.
                                    case "authFailed":
                                    case "success":
                                        // The null check covers replies that arrive before
                                        // getManualTimingLiveDataD has been called.
                                        if (manualTimingLiveDataD != null) {
                                            manualTimingLiveDataD.setValue(manualTimingModelD);
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logError("获取随机定时卷" + " onResponse:" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Error path: no model change, dialog dismissed, exception toasted.
                            TimingRequests.this.handleRequestError("获取随机定时卷 ", processAlertDialog, e, mContext);
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            TimingRequests.this.showDialog("获取随机定时卷 ", processAlertDialog);
                        }

                        @Override
                        public void onAfter(int i) {
                            TimingRequests.this.dismissDialog("获取随机定时卷 ", processAlertDialog);
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息" + ":" + e);
        }
    }

    /**
     * First call creates manualTimingLiveDataD and seeds it once from manualTimingModelD; this is
     * the getter for requestManualTimingRecordsB.
     */
    public MutableLiveData<ManualTimingRecordsModel> getManualTimingLiveDataD() {
        if (manualTimingLiveDataD == null) {
            manualTimingLiveDataD = new MutableLiveData<>();
            if (manualTimingModelD != null) {
                manualTimingLiveDataD.setValue(manualTimingModelD);
            }
        }

        return manualTimingLiveDataD;
    }

    /**
     * Posts the request under its use-voucher label and keeps the reply in manualTimingModelB and
     * manualTimingLiveDataB.
     */
    public void requestUseManualTimingRecords(Context mContext, String url, Map<String, String> params,
                                              final AlertDialog processAlertDialog) {
        try {
            // Params become string-valued JSON members, e.g. a value "10" is sent as "10", not 10.
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("使用定时卷" + " jsonObject" + ":" + jsonObject);
            String content = jsonObject.toString();
            final String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                    content);
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(mContext).getToken())
                    .content(encryptKey)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(mContext)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(final String response, int id) {
                            // The dismissal is requested before any parsing work, so a slow or
                            // failing parse does not keep the dialog open.
                            try {
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (processAlertDialog != null) {
                                            processAlertDialog.dismiss();
                                        }
                                    }
                                });
                                /** 返回的数据进行解密等操作 **/
                                // decryptKey就是返回来的东西
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                                        response);
                                // A null decryption returns with the B fields unchanged.
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logError("使用定时卷" + " decryptKey:" + decryptKey);
                                /** 正常返回的数据处理 **/
                                Gson gson = new Gson();
                                // The B model is overwritten by each parsed reply, including
                                // failed ones.
                                manualTimingModelB = gson.fromJson(decryptKey,
                                        ManualTimingRecordsModel.class);
                                String result = manualTimingModelB.getState();
                                switch (result) {
                                    // failed shows the server message when one is present and
                                    // publishes nothing.
                                    case "failed":

                                        /** 回调的数据请求错误，但是具体的错误信息 **/
                                        if (manualTimingModelB.getMessage() != null) {
                                            ToastUtil.showToastCenter(
                                                    manualTimingModelB.getMessage());
                                        }

                                        break;
                                    case "authFailed":
                                    case "success":
                                        // Only success and authFailed reach manualTimingLiveDataB.
                                        if (manualTimingLiveDataB != null) {
                                            manualTimingLiveDataB.setValue(manualTimingModelB);
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logError("使用定时卷" + " onResponse:" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Transport failures leave manualTimingModelB untouched.
                            TimingRequests.this.handleRequestError("使用定时卷 ", processAlertDialog, e, mContext);
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            TimingRequests.this.showDialog("使用定时卷 ", processAlertDialog);
                        }

                        @Override
                        public void onAfter(int i) {
                            TimingRequests.this.dismissDialog("使用定时卷 ", processAlertDialog);
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息" + ":" + e);
        }
    }

    /**
     * Lazily creates manualTimingLiveDataB and seeds it once from manualTimingModelB; this is the
     * getter for requestUseManualTimingRecords.
     */
    public MutableLiveData<ManualTimingRecordsModel> getManualTimingLiveDataB() {
        if (manualTimingLiveDataB == null) {
            manualTimingLiveDataB = new MutableLiveData<>();
            if (manualTimingModelB != null) {
                manualTimingLiveDataB.setValue(manualTimingModelB);
            }
        }

        return manualTimingLiveDataB;
    }

    /**
     * Posts the request under its record-count label and keeps the reply, parsed as
     * GetToyTimingRecordNum, in toyTimingRecordNum and recordNumLiveData.
     */
    public void requestToyTimingRecordNum(Context mContext, String url, Map<String, String> params,
                                          final AlertDialog processAlertDialog) {
        try {
            // Same map-to-JSON step as the other requests; a null map ends the call in the outer
            // catch.
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("全部的定时卷的条数" + " jsonObject" + ":" + jsonObject);
            String content = jsonObject.toString();
            final String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                    content);
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(mContext).getToken())
                    .content(encryptKey)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(mContext)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(final String response, int id) {
                            // The Activity cast precondition applies here as in the other
                            // dialog-backed requests.
                            try {
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (processAlertDialog != null) {
                                            processAlertDialog.dismiss();
                                        }
                                    }
                                });
                                /** 返回的数据进行解密等操作 **/
                                // decryptKey就是返回来的东西
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                                        response);
                                // Returning on a null decryption keeps the previous count reply.
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logError("全部的定时卷的条数" + " decryptKey:" + decryptKey);
                                /** 正常返回的数据处理 **/
                                Gson gson = new Gson();
                                // toyTimingRecordNum is replaced by each parsed reply; a malformed
                                // body leaves it as it was.
                                toyTimingRecordNum = gson.fromJson(decryptKey,
                                        GetToyTimingRecordNum.class);
                                String result = toyTimingRecordNum.getState();
                                // Unknown states are stored but produce no toast and no publish.
                                switch (result) {
                                    case "failed":

                                        /** 回调的数据请求错误，但是具体的错误信息 **/
                                        if (toyTimingRecordNum.getMessage() != null) {
                                            ToastUtil.showToastCenter(
                                                    toyTimingRecordNum.getMessage());
                                        }

                                        break;
                                    case "authFailed":
                                    case "success":
                                        // Observers registered through getRecordNumLiveData see
                                        // success and authFailed replies.
                                        if (recordNumLiveData != null) {
                                            recordNumLiveData.setValue(toyTimingRecordNum);
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logError("全部的定时卷的条数" + " onResponse:" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Failure: dialog dismissed and exception toasted, count unchanged.
                            TimingRequests.this.handleRequestError("全部的定时卷的条数 ", processAlertDialog, e, mContext);
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            TimingRequests.this.showDialog("全部的定时卷的条数 ", processAlertDialog);
                        }

                        @Override
                        public void onAfter(int i) {
                            TimingRequests.this.dismissDialog("全部的定时卷的条数 ", processAlertDialog);
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息" + ":" + e);
        }
    }

    /**
     * First call creates recordNumLiveData and seeds it once from toyTimingRecordNum.
     */
    public MutableLiveData<GetToyTimingRecordNum> getRecordNumLiveData() {
        if (recordNumLiveData == null) {
            recordNumLiveData = new MutableLiveData<>();
            if (toyTimingRecordNum != null) {
                recordNumLiveData.setValue(toyTimingRecordNum);
            }
        }

        return recordNumLiveData;
    }

    /**
     * Runs requestBackgroundCommand with no dialog, so nothing is shown while the request is in
     * flight. Replies still land in currencyDataModelD and currencyDataLiveDataD, and failed
     * states and transport errors still produce toasts.
     */
    public void requestBackgroundCommandQuiet(final String title, Context mContext, String url,
                                              Map<String, String> params) {
        requestBackgroundCommand(title, mContext, url, params, null);
    }

    /**
     * Posts the request under its 4G sync label and keeps the reply in the unsuffixed
     * pro4gSyncModel and pro4gSyncLiveData; the getter is getPro4gSyncLiveData, declared earlier
     * in the class.
     */
    public void requestSync4GData(Context mContext, String url, Map<String, String> params,
                                  final AlertDialog processAlertDialog) {
        try {
            // The map is converted and encrypted synchronously, so params can be reused by the
            // caller after this returns.
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("4G获取同步数据" + " jsonObject" + ":" + jsonObject);
            String content = jsonObject.toString();
            final String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                    content);
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(mContext).getToken())
                    .content(encryptKey)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(mContext)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(final String response, int id) {
                            // A non-Activity Context fails the cast, and the reply is logged
                            // rather than parsed.
                            try {
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (processAlertDialog != null) {
                                            processAlertDialog.dismiss();
                                        }
                                    }
                                });
                                /** 返回的数据进行解密等操作 **/
                                // decryptKey就是返回来的东西
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                                        response);
                                // A null decryption keeps pro4gSyncModel at its earlier value.
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logError("4G获取同步数据" + " decryptKey:" + decryptKey);
                                /** 正常返回的数据处理 **/
                                Gson gson = new Gson();
                                // pro4gSyncModel is written only by this method, so its holder
                                // reflects requestSync4GData alone.
                                pro4gSyncModel = gson.fromJson(decryptKey,
                                        SynchronizeElectricTimingRecordPro4gModel.class);
                                String result = pro4gSyncModel.getState();
                                switch (result) {
                                    case "failed":

                                        /** 回调的数据请求错误，但是具体的错误信息 **/
                                        if (pro4gSyncModel.getMessage() != null) {
                                            ToastUtil.showToastCenter(
                                                    pro4gSyncModel.getMessage());
                                        }

                                        break;
                                    // authFailed shares the success branch.
                                    case "authFailed":
                                    case "success":
                                        // Skipped until getPro4gSyncLiveData has created the
                                        // holder.
                                        if (pro4gSyncLiveData != null) {
                                            pro4gSyncLiveData.setValue(pro4gSyncModel);
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logError("4G获取同步数据" + " onResponse:" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Transport failures close the dialog and toast the exception on the
                            // UI thread.
                            TimingRequests.this.handleRequestError("4G获取同步数据 ", processAlertDialog, e, mContext);
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            TimingRequests.this.showDialog("4G获取同步数据 ", processAlertDialog);
                        }

                        @Override
                        public void onAfter(int i) {
                            TimingRequests.this.dismissDialog("4G获取同步数据 ", processAlertDialog);
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息" + ":" + e);
        }
    }

    /**
     * Posts the request under its display-only 4G status label and keeps the reply in
     * effective4GModel and effectiveLiveData4G.
     */
    public void requestGet4GEffective(Context mContext, String url, Map<String, String> params,
                                      final AlertDialog processAlertDialog) {
        try {
            // The JSON is logged before encryption under this method's label.
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("查询4G是否有开通(只展示)" + " jsonObject" + ":" + jsonObject);
            String content = jsonObject.toString();
            final String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                    content);
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(mContext).getToken())
                    .content(encryptKey)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(mContext)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(final String response, int id) {
                            // The cast precondition applies; parse errors and cast errors share
                            // the catch below.
                            try {
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (processAlertDialog != null) {
                                            processAlertDialog.dismiss();
                                        }
                                    }
                                });
                                /** 返回的数据进行解密等操作 **/
                                // decryptKey就是返回来的东西
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                                        response);
                                // Early return on null decryption; effective4GModel keeps its last
                                // value.
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logError("查询4G是否有开通(只展示)" + " decryptKey:" + decryptKey);
                                /** 正常返回的数据处理 **/
                                Gson gson = new Gson();
                                // Replaced by each parsed reply, separate from effectiveModelB.
                                effective4GModel = gson.fromJson(decryptKey,
                                        Get4GDeviceIsEffectiveModel.class);
                                String result = effective4GModel.getState();
                                switch (result) {
                                    // failed shows a toast when the message is non-null; the
                                    // stored model is already updated.
                                    case "failed":

                                        /** 回调的数据请求错误，但是具体的错误信息 **/
                                        if (effective4GModel.getMessage() != null) {
                                            ToastUtil.showToastCenter(
                                                    effective4GModel.getMessage());
                                        }

                                        break;
                                    case "authFailed":
                                    case "success":
                                        // Published only if getEffectiveLiveData4G has been
                                        // called.
                                        if (effectiveLiveData4G != null) {
                                            effectiveLiveData4G.setValue(effective4GModel);
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logError("查询4G是否有开通(只展示)" + " onResponse:" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On transport failure the dialog closes and the exception is toasted.
                            TimingRequests.this.handleRequestError("查询4G是否有开通(只展示) ", processAlertDialog, e,
                                    mContext);
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            TimingRequests.this.showDialog("查询4G是否有开通(只展示) ", processAlertDialog);
                        }

                        @Override
                        public void onAfter(int i) {
                            TimingRequests.this.dismissDialog("查询4G是否有开通(只展示) ", processAlertDialog);
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息" + ":" + e);
        }
    }

    /**
     * Posts the request under its command-writing 4G status label and keeps the reply in
     * effectiveModelB and effectiveLiveDataB. This keeps it apart from requestGet4GEffective even
     * though both parse Get4GDeviceIsEffectiveModel.
     */
    public void requestGet4GEffectiveB(Context mContext, String url, Map<String, String> params,
                                       final AlertDialog processAlertDialog) {
        try {
            // Same string-valued JSON conversion as the other requests.
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("查询4G是否有开通(写命令)" + " jsonObject" + ":" + jsonObject);
            String content = jsonObject.toString();
            final String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                    content);
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(mContext).getToken())
                    .content(encryptKey)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(mContext)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(final String response, int id) {
                            // Needs an Activity Context, like the other dialog-backed handlers.
                            try {
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (processAlertDialog != null) {
                                            processAlertDialog.dismiss();
                                        }
                                    }
                                });
                                /** 返回的数据进行解密等操作 **/
                                // decryptKey就是返回来的东西
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                                        response);
                                // A null decryption leaves effectiveModelB at its previous value.
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logError("查询4G是否有开通(写命令)" + " decryptKey:" + decryptKey);
                                /** 正常返回的数据处理 **/
                                Gson gson = new Gson();
                                // Written only here, so a screen observing effectiveLiveDataB sees
                                // only replies to this method.
                                effectiveModelB = gson.fromJson(decryptKey,
                                        Get4GDeviceIsEffectiveModel.class);
                                String result = effectiveModelB.getState();
                                switch (result) {
                                    case "failed":

                                        /** 回调的数据请求错误，但是具体的错误信息 **/
                                        if (effectiveModelB.getMessage() != null) {
                                            ToastUtil.showToastCenter(
                                                    effectiveModelB.getMessage());
                                        }

                                        break;
                                    // authFailed and success share the publish step.
                                    case "authFailed":
                                    case "success":
                                        // The holder stays null until getEffectiveLiveDataB is
                                        // called.
                                        if (effectiveLiveDataB != null) {
                                            effectiveLiveDataB.setValue(effectiveModelB);
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logError("查询4G是否有开通(写命令)" + " onResponse:" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Error path: dialog dismissed and exception toasted on the UI thread.
                            TimingRequests.this.handleRequestError("查询4G是否有开通(写命令) ", processAlertDialog, e,
                                    mContext);
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            TimingRequests.this.showDialog("查询4G是否有开通(写命令) ", processAlertDialog);
                        }

                        @Override
                        public void onAfter(int i) {
                            TimingRequests.this.dismissDialog("查询4G是否有开通(写命令) ", processAlertDialog);
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息" + ":" + e);
        }
    }

    /**
     * First call creates effectiveLiveData4G and seeds it once from effective4GModel; later calls
     * return the same holder.
     */
    public MutableLiveData<Get4GDeviceIsEffectiveModel> getEffectiveLiveData4G() {
        if (effectiveLiveData4G == null) {
            effectiveLiveData4G = new MutableLiveData<>();
            if (effective4GModel != null) {
                effectiveLiveData4G.setValue(effective4GModel);
            }
        }

        return effectiveLiveData4G;
    }

    /**
     * First call creates effectiveLiveDataB and seeds it once from effectiveModelB; later calls
     * return the same holder.
     */
    public MutableLiveData<Get4GDeviceIsEffectiveModel> getEffectiveLiveDataB() {
        if (effectiveLiveDataB == null) {
            effectiveLiveDataB = new MutableLiveData<>();
            if (effectiveModelB != null) {
                effectiveLiveDataB.setValue(effectiveModelB);
            }
        }

        return effectiveLiveDataB;
    }

    /**
     * Static, so it needs no instance; it dismisses the dialog if given, then toasts e.toString().
     * Example: a SocketTimeoutException with message "timeout" is shown as
     * "java.net.SocketTimeoutException: timeout". If dismiss or the toast throws, or e is null,
     * the catch logs str + "onError：" + e instead; a throwing dismiss means no toast appears.
     */
    public static void dismissDialogOnError(AlertDialog alertDialog, Exception e, String str) {
        try {
            // A null dialog goes straight to the toast, so the quiet wrappers still report
            // transport errors.
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
            // The toast text is the exception's class name and message, not a server message.
            ToastUtil.showToastCenter(e.toString());
        } catch (Exception unused) {
            LogUtil.logError(str + "onError：" + e);
        }
    }

    /**
     * Closes the dialog from onAfter. The try keeps any exception from dismiss inside this method,
     * and the log entry uses the caller's title plus "onAfter：".
     */
    public void dismissDialog(String title, AlertDialog alertDialog) {
        if (alertDialog != null) {
            try {
                alertDialog.dismiss();
            } catch (Exception e) {
                LogUtil.logError(title + "onAfter：" + e);
            }
        }
    }

    /**
     * Shows the dialog from onBefore. Dialog.show() can throw when the owning Activity's window is
     * no longer valid; the catch logs that under the caller's title plus "onBefore：" so the
     * exception does not leave the callback.
     */
    public void showDialog(String title, AlertDialog alertDialog) {
        if (alertDialog != null) {
            try {
                alertDialog.show();
            } catch (Exception e) {
                LogUtil.logError(title + "onBefore：" + e);
            }
        }
    }

    // 在主线程关闭弹窗并提示错误
    public void handleRequestError(String title, AlertDialog alertDialog, Exception e, Context context) {
        ((Activity) context).runOnUiThread(() -> dismissDialogOnError(alertDialog, e, title));
    }

    /**
     * Lazily creates currencyDataLiveDataD and seeds it once from currencyDataModelD; this is the
     * getter for requestBackgroundCommand and its quiet wrapper.
     */
    public MutableLiveData<CurrencyDataModel> getCurrencyDataLiveDataD() {
        if (currencyDataLiveDataD == null) {
            currencyDataLiveDataD = new MutableLiveData<>();
            if (currencyDataModelD != null) {
                currencyDataLiveDataD.setValue(currencyDataModelD);
            }
        }

        return currencyDataLiveDataD;
    }

    /**
     * Title-parameterised request whose log label is a fixed prefix plus the caller's title: title
     * "T" gives logTitle "发送4G命令 T ", used by every log line and dialog helper for this call. The
     * reply parses as CurrencyDataModel into currencyDataModelE and publishes through
     * currencyDataLiveDataE.
     */
    public void requestCommand4G(String title, Context mContext, String url, Map<String, String> params,
                                 final AlertDialog processAlertDialog) {
        // Built outside the try so the outer catch can also use it; it is effectively final, which
        // the anonymous callback needs.
        String logTitle = "发送4G命令 " + title + " ";
        try {
            // A null params map throws here, and the catch below logs it under logTitle.
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError(logTitle + "jsonObject" + ":" + jsonObject);
            String content = jsonObject.toString();
            final String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                    content);
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(mContext).getToken())
                    .content(encryptKey)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(mContext)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(final String response, int id) {
                            // The cast, decryption, parse and publish share one try, logged under
                            // logTitle on failure.
                            try {
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (processAlertDialog != null) {
                                            processAlertDialog.dismiss();
                                        }
                                    }
                                });
                                /** 返回的数据进行解密等操作 **/
                                // decryptKey就是返回来的东西
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                                        response);
                                // A null decryption returns early with currencyDataModelE
                                // unchanged.
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logError(logTitle + "decryptKey:" + decryptKey);
                                /** 正常返回的数据处理 **/
                                Gson gson = new Gson();
                                // Both requestCommand4G and requestCommand4GQuiet write this
                                // field, so the most recently handled reply of either wins.
                                currencyDataModelE = gson.fromJson(decryptKey,
                                        CurrencyDataModel.class);
                                String result = currencyDataModelE.getState();
                                // Unmatched states fall through, stored but unpublished.
                                switch (result) {
                                    case "failed":

                                        /** 回调的数据请求错误，但是具体的错误信息 **/
                                        if (currencyDataModelE.getMessage() != null) {
                                            ToastUtil.showToastCenter(
                                                    currencyDataModelE.getMessage());
                                        }

                                        break;
                                    case "authFailed":
                                    case "success":
                                        // Published to currencyDataLiveDataE only once
                                        // getCurrencyDataLiveDataE has run.
                                        if (currencyDataLiveDataE != null) {
                                            currencyDataLiveDataE.setValue(currencyDataModelE);
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logError(logTitle + "onResponse:" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Error handling receives logTitle, so the fallback log names the
                            // caller's title.
                            TimingRequests.this.handleRequestError(logTitle, processAlertDialog, e, mContext);
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            TimingRequests.this.showDialog(logTitle, processAlertDialog);
                        }

                        @Override
                        public void onAfter(int i) {
                            TimingRequests.this.dismissDialog(logTitle, processAlertDialog);
                        }
                    });
        } catch (Exception e) {
            // Unlike most requests here, the setup-failure log carries the call's own label.
            LogUtil.logError(logTitle + "网络异常信息" + "：" + e);
        }
    }

    /**
     * Lazily creates currencyDataLiveDataE and seeds it once from currencyDataModelE; it serves
     * requestCommand4G and requestCommand4GQuiet.
     */
    public MutableLiveData<CurrencyDataModel> getCurrencyDataLiveDataE() {
        if (currencyDataLiveDataE == null) {
            currencyDataLiveDataE = new MutableLiveData<>();
            if (currencyDataModelE != null) {
                currencyDataLiveDataE.setValue(currencyDataModelE);
            }
        }

        return currencyDataLiveDataE;
    }

    /**
     * Title-parameterised request that writes the D pair, currencyDataModelD and
     * currencyDataLiveDataD. requestBackgroundCommandQuiet calls it with a null dialog.
     */
    public void requestBackgroundCommand(final String functionTitle, Context mContext, String url,
                                         Map<String, String> params, final AlertDialog processAlertDialog) {
        // Example: functionTitle "F" gives logTitle "获取后台-发送蓝牙命令 F ". It is built before the try
        // so the outer catch can use it too.
        String logTitle = "获取后台-发送蓝牙命令 " + functionTitle + " ";

        try {
            // The JSON is built from params and logged under logTitle before encryption.
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError(logTitle + "jsonObject" + ":" + jsonObject);
            String content = jsonObject.toString();
            final String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                    content);
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(mContext).getToken())
                    .content(encryptKey)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(mContext)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(final String response, int id) {
                            // With a null dialog from the quiet wrapper, the dismissal Runnable
                            // does nothing, but the Activity cast still applies.
                            try {
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (processAlertDialog != null) {
                                            processAlertDialog.dismiss();
                                        }
                                    }
                                });
                                /** 返回的数据进行解密等操作 **/
                                // decryptKey就是返回来的东西
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                                        response);
                                // A null decryption returns early, leaving currencyDataModelD
                                // unchanged.
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logError(logTitle + "decryptKey:" + decryptKey);
                                /** 正常返回的数据处理 **/
                                Gson gson = new Gson();
                                // currencyDataModelD is written by this method only; the quiet
                                // wrapper reaches it through here.
                                currencyDataModelD = gson.fromJson(decryptKey,
                                        CurrencyDataModel.class);
                                String result = currencyDataModelD.getState();
                                switch (result) {
                                    case "failed":

                                        /** 回调的数据请求错误，但是具体的错误信息 **/
                                        if (currencyDataModelD.getMessage() != null) {
                                            ToastUtil.showToastCenter(
                                                    currencyDataModelD.getMessage());
                                        }

                                        break;
                                    // authFailed joins success in publishing.
                                    case "authFailed":
                                    case "success":
                                        // Replies before getCurrencyDataLiveDataD is called are
                                        // kept only in currencyDataModelD.
                                        if (currencyDataLiveDataD != null) {
                                            currencyDataLiveDataD.setValue(currencyDataModelD);
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logError(logTitle + "onResponse:" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // The transport error is toasted even when the dialog is null.
                            TimingRequests.this.handleRequestError(logTitle, processAlertDialog, e, mContext);
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            TimingRequests.this.showDialog(logTitle, processAlertDialog);
                        }

                        @Override
                        public void onAfter(int i) {
                            TimingRequests.this.dismissDialog(logTitle, processAlertDialog);
                        }
                    });
        } catch (Exception e) {
            // Setup failures are logged under logTitle, so the function title appears in the log.
            LogUtil.logError(logTitle + "网络异常信息" + "：" + e);
        }
    }

    /**
     * Runs requestCommand4G with no dialog; replies still reach currencyDataModelE and
     * currencyDataLiveDataE, and errors still toast.
     */
    public void requestCommand4GQuiet(final String title, Context mContext, String url, Map<String, String> params) {
        requestCommand4G(title, mContext, url, params, null);
    }

    /**
     * Posts the request under its grant-or-revoke label and keeps the reply, parsed as
     * CurrencyModel, in fourthCurrencyData and fourthCurrencyLiveData.
     */
    public void requestCurrencyModelB(Context mContext, String url, Map<String, String> params,
                                      final AlertDialog processAlertDialog) {
        try {
            // Keys and values go into the JSON exactly as given in params.
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("主人回收或者给予权限" + " jsonObject" + ":" + jsonObject);
            String content = jsonObject.toString();
            final String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                    content);
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(mContext).getToken())
                    .content(encryptKey)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(mContext)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(final String response, int id) {
                            // Requires an Activity Context; otherwise the reply is logged and
                            // dropped.
                            try {
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (processAlertDialog != null) {
                                            processAlertDialog.dismiss();
                                        }
                                    }
                                });
                                /** 返回的数据进行解密等操作 **/
                                // decryptKey就是返回来的东西
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                                        response);
                                // Early return on a null decryption keeps fourthCurrencyData
                                // unchanged.
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logError("主人回收或者给予权限" + " decryptKey:" + decryptKey);
                                /** 正常返回的数据处理 **/
                                Gson gson = new Gson();
                                // Replaced by each parsed reply; malformed JSON leaves the
                                // previous value.
                                fourthCurrencyData = gson.fromJson(decryptKey,
                                        CurrencyModel.class);
                                String result = fourthCurrencyData.getState();
                                switch (result) {
                                    // failed shows the message when present and does not publish.
                                    case "failed":

                                        /** 回调的数据请求错误，但是具体的错误信息 **/
                                        if (fourthCurrencyData.getMessage() != null) {
                                            ToastUtil.showToastCenter(
                                                    fourthCurrencyData.getMessage());
                                        }

                                        break;
                                    case "authFailed":
                                    case "success":
                                        // Published once getFourthCurrencyLiveData has created the
                                        // holder.
                                        if (fourthCurrencyLiveData != null) {
                                            fourthCurrencyLiveData.setValue(fourthCurrencyData);
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logError("主人回收或者给予权限" + " onResponse:" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Transport failures close the dialog and toast the exception.
                            TimingRequests.this.handleRequestError("主人回收或者给予权限 ", processAlertDialog, e, mContext);
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            TimingRequests.this.showDialog("主人回收或者给予权限 ", processAlertDialog);
                        }

                        @Override
                        public void onAfter(int i) {
                            TimingRequests.this.dismissDialog("主人回收或者给予权限 ", processAlertDialog);
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息" + ":" + e);
        }
    }

    /**
     * First call creates fourthCurrencyLiveData and seeds it once from fourthCurrencyData; this is
     * the getter for requestCurrencyModelB.
     */
    public MutableLiveData<CurrencyModel> getFourthCurrencyLiveData() {
        if (fourthCurrencyLiveData == null) {
            fourthCurrencyLiveData = new MutableLiveData<>();
            if (fourthCurrencyData != null) {
                fourthCurrencyLiveData.setValue(fourthCurrencyData);
            }
        }

        return fourthCurrencyLiveData;
    }

    /**
     * Posts the request under its transfer label and keeps the reply in the unsuffixed
     * currencyModel and currencyLiveData.
     */
    public void requestTransferPermission(Context mContext, String url, Map<String, String> params,
                                          final AlertDialog processAlertDialog) {
        try {
            // The JSON is built and logged before encryption, under the method's fixed label.
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("权限转移" + " jsonObject" + ":" + jsonObject);
            String content = jsonObject.toString();
            final String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                    content);
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(mContext).getToken())
                    .content(encryptKey)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(mContext)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(final String response, int id) {
                            // The Activity cast precondition applies here too.
                            try {
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (processAlertDialog != null) {
                                            processAlertDialog.dismiss();
                                        }
                                    }
                                });
                                /** 返回的数据进行解密等操作 **/
                                // decryptKey就是返回来的东西
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                                        response);
                                // A null decryption returns with currencyModel unchanged.
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logError("权限转移" + " decryptKey:" + decryptKey);
                                /** 正常返回的数据处理 **/
                                Gson gson = new Gson();
                                // The unsuffixed currencyModel is written only by this method.
                                currencyModel = gson.fromJson(decryptKey,
                                        CurrencyModel.class);
                                String result = currencyModel.getState();
                                switch (result) {
                                    // failed toasts a non-null message and publishes nothing.
                                    case "failed":

                                        /** 回调的数据请求错误，但是具体的错误信息 **/
                                        if (currencyModel.getMessage() != null) {
                                            ToastUtil.showToastCenter(
                                                    currencyModel.getMessage());
                                        }

                                        break;
                                    case "authFailed":
                                    case "success":
                                        // Delivered only if getCurrencyLiveData ran before the
                                        // reply.
                                        if (currencyLiveData != null) {
                                            currencyLiveData.setValue(currencyModel);
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logError("权限转移" + " onResponse:" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Transport failures leave currencyModel as it was.
                            TimingRequests.this.handleRequestError("权限转移 ", processAlertDialog, e, mContext);
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            TimingRequests.this.showDialog("权限转移 ", processAlertDialog);
                        }

                        @Override
                        public void onAfter(int i) {
                            TimingRequests.this.dismissDialog("权限转移 ", processAlertDialog);
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息" + ":" + e);
        }
    }

    /**
     * Lazily creates currencyLiveData and seeds it once from currencyModel; this is the getter for
     * requestTransferPermission.
     */
    public MutableLiveData<CurrencyModel> getCurrencyLiveData() {
        if (currencyLiveData == null) {
            currencyLiveData = new MutableLiveData<>();
            if (currencyModel != null) {
                currencyLiveData.setValue(currencyModel);
            }
        }

        return currencyLiveData;
    }

    /**
     * Posts the request under its device-info label and keeps the reply, parsed as
     * ToyBindingInfoDetailBean, in bindingInfo and bindingLiveData.
     */
    public void requestToyBindingInfo(Context mContext, String url, Map<String, String> params,
                                      final AlertDialog processAlertDialog) {
        try {
            // Same JSON conversion; a null map ends the call in the outer catch, which logs with
            // this method's label.
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("获取设备信息" + " jsonObject" + ":" + jsonObject);
            String content = jsonObject.toString();
            final String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                    content);
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(mContext).getToken())
                    .content(encryptKey)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(mContext)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(final String response, int id) {
                            // The Activity cast precondition applies; a failing cast means
                            // bindingInfo is not updated.
                            try {
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (processAlertDialog != null) {
                                            processAlertDialog.dismiss();
                                        }
                                    }
                                });
                                /** 返回的数据进行解密等操作 **/
                                // decryptKey就是返回来的东西
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                                        response);
                                // A null decryption keeps bindingInfo at its last value.
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logError("获取设备信息" + " decryptKey:" + decryptKey);
                                /** 正常返回的数据处理 **/
                                Gson gson = new Gson();
                                // bindingInfo is replaced by each parsed reply, including failed
                                // ones.
                                bindingInfo = gson.fromJson(decryptKey,
                                        ToyBindingInfoDetailBean.class);
                                String result = bindingInfo.getState();
                                switch (result) {
                                    // A null state throws on the switch and is logged under this
                                    // method's label.
                                    case "failed":

                                        /** 回调的数据请求错误，但是具体的错误信息 **/
                                        if (bindingInfo.getMessage() != null) {
                                            ToastUtil.showToastCenter(bindingInfo.getMessage());
                                        }

                                        break;
                                    case "authFailed":
                                    case "success":
                                        // Published only after getBindingLiveData has created the
                                        // holder.
                                        if (bindingLiveData != null) {
                                            bindingLiveData.setValue(bindingInfo);
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logError("获取设备信息" + " onResponse:" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Error path: dialog dismissed and exception text toasted.
                            TimingRequests.this.handleRequestError("获取设备信息 ", processAlertDialog, e, mContext);
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            TimingRequests.this.showDialog("获取设备信息 ", processAlertDialog);
                        }

                        @Override
                        public void onAfter(int i) {
                            TimingRequests.this.dismissDialog("获取设备信息 ", processAlertDialog);
                        }
                    });
        } catch (Exception e) {
            // Unlike most methods here, the setup-failure log names this request.
            LogUtil.logError("获取设备信息" + " 网络异常信息" + ":" + e);
        }
    }

    /**
     * First call creates bindingLiveData and seeds it once from bindingInfo; later calls return
     * the same holder.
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
     * Posts the request under its label about showing the synced or unsynced state for timed
     * shocks, and keeps the reply in syncRecordB and syncRecordLiveDataB.
     */
    public void requestSyncDataForDisplayElectric(Context mContext, String url, Map<String, String> params,
                                                  final AlertDialog processAlertDialog) {
        try {
            // The JSON is logged before encryption; the label is long but fixed.
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("获取同步数据（用于判断 同步/未同步 的显示 定时电击的）" + " jsonObject" + ":" + jsonObject);
            String content = jsonObject.toString();
            final String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                    content);
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(mContext).getToken())
                    .content(encryptKey)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(mContext)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(final String response, int id) {
                            // The dismissal and the parse both depend on the Activity cast that
                            // starts this block.
                            try {
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (processAlertDialog != null) {
                                            processAlertDialog.dismiss();
                                        }
                                    }
                                });
                                /** 返回的数据进行解密等操作 **/
                                // decryptKey就是返回来的东西
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                                        response);
                                // Early return keeps syncRecordB unchanged.
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logError("获取同步数据（用于判断 同步/未同步 的显示 定时电击的）" + " decryptKey:" + decryptKey);
                                /** 正常返回的数据处理 **/
                                Gson gson = new Gson();
                                // syncRecordB is written only here, apart from the C and D sync
                                // pairs.
                                syncRecordB = gson.fromJson(decryptKey,
                                        SynchronizeElectricTimingRecordModel.class);
                                String result = syncRecordB.getState();
                                switch (result) {
                                    case "failed":

                                        /** 回调的数据请求错误，但是具体的错误信息 **/
                                        if (syncRecordB.getMessage() != null) {
                                            ToastUtil.showToastCenter(
                                                    syncRecordB.getMessage());
                                        }

                                        break;
                                    // authFailed and success share the publish step.
                                    case "authFailed":
                                    case "success":
                                        // The holder is null until getSyncRecordLiveDataB is
                                        // called.
                                        if (syncRecordLiveDataB != null) {
                                            syncRecordLiveDataB.setValue(syncRecordB);
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logError("获取同步数据（用于判断 同步/未同步 的显示 定时电击的）" + " onResponse:" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Transport errors close the dialog and toast the exception on the UI
                            // thread.
                            TimingRequests.this.handleRequestError("获取同步数据（用于判断 同步/未同步 的显示 定时电击的） ",
                                    processAlertDialog, e, mContext);
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            TimingRequests.this.showDialog("获取同步数据（用于判断 同步/未同步 的显示 定时电击的） ",
                                    processAlertDialog);
                        }

                        @Override
                        public void onAfter(int i) {
                            TimingRequests.this.dismissDialog("获取同步数据（用于判断 同步/未同步 的显示 定时电击的） ",
                                    processAlertDialog);
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息" + ":" + e);
        }
    }

    /**
     * Lazily creates syncRecordLiveDataB and seeds it once from syncRecordB.
     */
    public MutableLiveData<SynchronizeElectricTimingRecordModel> getSyncRecordLiveDataB() {
        if (syncRecordLiveDataB == null) {
            syncRecordLiveDataB = new MutableLiveData<>();
            if (syncRecordB != null) {
                syncRecordLiveDataB.setValue(syncRecordB);
            }
        }

        return syncRecordLiveDataB;
    }

    /**
     * Posts the request under its label about showing the synced or unsynced state for timed
     * locks, and keeps the reply in syncRecordC and syncRecordLiveDataC.
     */
    public void requestSyncDataForDisplayLock(Context mContext, String url, Map<String, String> params,
                                              final AlertDialog processAlertDialog) {
        try {
            // Same map-to-JSON conversion, logged before encryption.
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("获取同步数据（用于判断 同步/未同步 的显示 定时锁的）" + " jsonObject" + ":" + jsonObject);
            String content = jsonObject.toString();
            final String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                    content);
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(mContext).getToken())
                    .content(encryptKey)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(mContext)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(final String response, int id) {
                            // Requires an Activity Context for the dismissal and parse to run.
                            try {
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (processAlertDialog != null) {
                                            processAlertDialog.dismiss();
                                        }
                                    }
                                });
                                /** 返回的数据进行解密等操作 **/
                                // decryptKey就是返回来的东西
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                                        response);
                                // Null decryption: syncRecordC keeps its previous value.
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logError("获取同步数据（用于判断 同步/未同步 的显示 定时锁的）" + " decryptKey:" + decryptKey);
                                /** 正常返回的数据处理 **/
                                Gson gson = new Gson();
                                // Written only by this method, separate from syncRecordB.
                                syncRecordC = gson.fromJson(decryptKey,
                                        SynchronizeElectricTimingRecordModel.class);
                                String result = syncRecordC.getState();
                                // Only failed, authFailed and success have effects; any other
                                // state is stored and ignored.
                                switch (result) {
                                    case "failed":

                                        /** 回调的数据请求错误，但是具体的错误信息 **/
                                        if (syncRecordC.getMessage() != null) {
                                            ToastUtil.showToastCenter(
                                                    syncRecordC.getMessage());
                                        }

                                        break;
                                    case "authFailed":
                                    case "success":
                                        // Published once getSyncRecordLiveDataC has created the
                                        // holder.
                                        if (syncRecordLiveDataC != null) {
                                            syncRecordLiveDataC.setValue(syncRecordC);
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logError("获取同步数据（用于判断 同步/未同步 的显示 定时锁的）" + " onResponse:" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Failure path: dialog closed, exception toasted, syncRecordC
                            // untouched.
                            TimingRequests.this.handleRequestError("获取同步数据（用于判断 同步/未同步 的显示 定时锁的） ",
                                    processAlertDialog, e, mContext);
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            TimingRequests.this.showDialog("获取同步数据（用于判断 同步/未同步 的显示 定时锁的） ",
                                    processAlertDialog);
                        }

                        @Override
                        public void onAfter(int i) {
                            TimingRequests.this.dismissDialog("获取同步数据（用于判断 同步/未同步 的显示 定时锁的） ",
                                    processAlertDialog);
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息" + ":" + e);
        }
    }

    /**
     * First call creates syncRecordLiveDataC and seeds it once from syncRecordC.
     */
    public MutableLiveData<SynchronizeElectricTimingRecordModel> getSyncRecordLiveDataC() {
        if (syncRecordLiveDataC == null) {
            syncRecordLiveDataC = new MutableLiveData<>();
            if (syncRecordC != null) {
                syncRecordLiveDataC.setValue(syncRecordC);
            }
        }

        return syncRecordLiveDataC;
    }

    /**
     * Getter for requestCurrencyDataC replies: the first call creates currencyDataLiveDataC and
     * seeds it once from currencyDataModelC.
     */
    public MutableLiveData<CurrencyDataModel> getCurrencyDataLiveDataC() {
        if (currencyDataLiveDataC == null) {
            currencyDataLiveDataC = new MutableLiveData<>();
            if (currencyDataModelC != null) {
                currencyDataLiveDataC.setValue(currencyDataModelC);
            }
        }

        return currencyDataLiveDataC;
    }

    /**
     * Takes a RefreshLayout instead of a dialog, so there is no onBefore override and nothing is shown when
     * the request starts. finishRefresh() and finishLoadMore() are each guarded by a null check on the response, failure
     * and onAfter paths. Results go to allElectricRecordsModel and allElectricRecordsLiveData.
     */
    public void requestAllElectricRecords(Context mContext, String url, Map<String, String> params,
                                          final RefreshLayout mRefreshLayout) {
        // The outer try covers building, encrypting and enqueueing; callback errors are handled
        // inside the callbacks.
        try {
            // A null params map throws here, and no refresh indicator is touched because no
            // callback runs.
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("获取设备定时电击" + " jsonObject" + ":" + jsonObject);
            String content = jsonObject.toString();
            final String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                    content);
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(mContext).getToken())
                    .content(encryptKey)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(mContext)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(final String response, int id) {
                            // With a non-Activity Context the cast fails here, so the reply is not
                            // parsed; onAfter still stops the indicators because it does not cast.
                            try {
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Both finish calls are made so that whichever of refresh
                                        // or load-more started this request is ended.
                                        if (mRefreshLayout != null) {
                                            mRefreshLayout.finishRefresh();
                                        }
                                        if (mRefreshLayout != null) {
                                            mRefreshLayout.finishLoadMore();
                                        }
                                    }
                                });
                                /** 返回的数据进行解密等操作 **/
                                // decryptKey就是返回来的东西
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                                        response);
                                // On a null decryption allElectricRecordsModel keeps its earlier
                                // reply.
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logError("获取设备定时电击" + " decryptKey:" + decryptKey);
                                /** 正常返回的数据处理 **/
                                Gson gson = new Gson();
                                // Replaced as a whole by each parsed reply. This class merges
                                // nothing across pages, so any accumulation over load-more calls
                                // is up to the observer.
                                allElectricRecordsModel = gson.fromJson(decryptKey,
                                        GetAllToyElectricTimingRecordsModel.class);
                                String result = allElectricRecordsModel.getState();
                                // A null state throws on this switch; the refresh indicators were
                                // already asked to stop above.
                                switch (result) {
                                    case "failed":

                                        /** 回调的数据请求错误，但是具体的错误信息 **/
                                        if (allElectricRecordsModel.getMessage() != null) {
                                            ToastUtil.showToastCenter(
                                                    allElectricRecordsModel.getMessage());
                                        }

                                        break;
                                    case "authFailed":
                                    case "success":
                                        // Published only once getAllElectricRecordsLiveData has
                                        // created the holder.
                                        if (allElectricRecordsLiveData != null) {
                                            allElectricRecordsLiveData.setValue(
                                                    allElectricRecordsModel);
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logError("获取设备定时电击" + " onResponse:" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The cast that schedules this Runnable is outside this try,
                                    // so a non-Activity Context makes onError itself throw.
                                    // Inside, finishing the layout and the toast are guarded
                                    // together.
                                    try {
                                        if (mRefreshLayout != null) {
                                            mRefreshLayout.finishRefresh();
                                        }
                                        if (mRefreshLayout != null) {
                                            mRefreshLayout.finishLoadMore();
                                        }
                                        // Shows the failure's class and message, the same way as
                                        // dismissDialogOnError.
                                        ToastUtil.showToastCenter(e.toString());
                                    } catch (Exception e2) {
                                        // The log prints e, the request's failure, rather than e2,
                                        // the exception raised while finishing the layout or
                                        // toasting.
                                        LogUtil.logError("获取设备定时电击 " + "onError:" + e);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onAfter(int i) {
                            // onAfter finishes the layout once more after either outcome,
                            // directly, without runOnUiThread.
                            try {
                                if (mRefreshLayout != null) {
                                    mRefreshLayout.finishRefresh();
                                }
                                if (mRefreshLayout != null) {
                                    mRefreshLayout.finishLoadMore();
                                }
                            } catch (Exception e) {
                                LogUtil.logError("获取设备定时电击" + " onAfter:" + e);
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息" + ":" + e);
        }
    }

    /**
     * First call creates allElectricRecordsLiveData and seeds it once from
     * allElectricRecordsModel; later calls return the same holder.
     */
    public MutableLiveData<GetAllToyElectricTimingRecordsModel> getAllElectricRecordsLiveData() {
        if (allElectricRecordsLiveData == null) {
            allElectricRecordsLiveData = new MutableLiveData<>();
            if (allElectricRecordsModel != null) {
                allElectricRecordsLiveData.setValue(allElectricRecordsModel);
            }
        }

        return allElectricRecordsLiveData;
    }

    /**
     * Posts the request under its timed-shock save label and keeps the reply in currencyDataModelF
     * and currencyDataLiveDataF.
     */
    public void requestSaveTimingShock(Context mContext, String url, Map<String, String> params,
                                       final AlertDialog processAlertDialog) {
        try {
            // String-valued JSON conversion of params; a null map ends the call in the outer
            // catch.
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("保存定时电击" + " jsonObject" + ":" + jsonObject);
            String content = jsonObject.toString();
            final String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                    content);
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(mContext).getToken())
                    .content(encryptKey)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(mContext)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(final String response, int id) {
                            // The Activity cast precondition applies here as in the other
                            // dialog-backed requests.
                            try {
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (processAlertDialog != null) {
                                            processAlertDialog.dismiss();
                                        }
                                    }
                                });
                                /** 返回的数据进行解密等操作 **/
                                // decryptKey就是返回来的东西
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                                        response);
                                // A null decryption returns with currencyDataModelF unchanged.
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logError("保存定时电击" + " decryptKey:" + decryptKey);
                                /** 正常返回的数据处理 **/
                                Gson gson = new Gson();
                                // Replaced by each parsed reply; requestSaveShockModel stores its
                                // replies in a different field and type.
                                currencyDataModelF = gson.fromJson(decryptKey,
                                        CurrencyDataModel.class);
                                String result = currencyDataModelF.getState();
                                switch (result) {
                                    // failed toasts the message when present and does not publish.
                                    case "failed":

                                        /** 回调的数据请求错误，但是具体的错误信息 **/
                                        if (currencyDataModelF.getMessage() != null) {
                                            ToastUtil.showToastCenter(
                                                    currencyDataModelF.getMessage());
                                        }

                                        break;
                                    case "authFailed":
                                    case "success":
                                        // Reaches observers only after getCurrencyDataLiveDataF
                                        // has been called.
                                        if (currencyDataLiveDataF != null) {
                                            currencyDataLiveDataF.setValue(currencyDataModelF);
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logError("保存定时电击" + " onResponse:" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Transport failure: dialog dismissed and exception toasted on the UI
                            // thread.
                            TimingRequests.this.handleRequestError("保存定时电击 ", processAlertDialog, e, mContext);
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            TimingRequests.this.showDialog("保存定时电击 ", processAlertDialog);
                        }

                        @Override
                        public void onAfter(int i) {
                            TimingRequests.this.dismissDialog("保存定时电击 ", processAlertDialog);
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息" + ":" + e);
        }
    }

    /**
     * Lazily creates currencyDataLiveDataF and seeds it once from currencyDataModelF; this is the
     * getter for requestSaveTimingShock.
     */
    public MutableLiveData<CurrencyDataModel> getCurrencyDataLiveDataF() {
        if (currencyDataLiveDataF == null) {
            currencyDataLiveDataF = new MutableLiveData<>();
            if (currencyDataModelF != null) {
                currencyDataLiveDataF.setValue(currencyDataModelF);
            }
        }

        return currencyDataLiveDataF;
    }

    /**
     * Posts the request under its charge-list label and keeps the reply, parsed as
     * QueryChargeListModel, in queryChargeList and queryChargeLiveData.
     */
    public void requestChargeList(Context mContext, String url, Map<String, String> params,
                                  final AlertDialog processAlertDialog) {
        try {
            // Params are converted to JSON and logged before encryption.
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("获取充值列表" + " jsonObject" + ":" + jsonObject);
            String content = jsonObject.toString();
            final String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                    content);
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(mContext).getToken())
                    .content(encryptKey)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(mContext)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(final String response, int id) {
                            // Needs an Activity Context for the dismissal and parsing.
                            try {
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (processAlertDialog != null) {
                                            processAlertDialog.dismiss();
                                        }
                                    }
                                });
                                /** 返回的数据进行解密等操作 **/
                                // decryptKey就是返回来的东西
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                                        response);
                                // Early return on a null decryption keeps the previous list reply.
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logError("获取充值列表" + " decryptKey:" + decryptKey);
                                /** 正常返回的数据处理 **/
                                Gson gson = new Gson();
                                // Replaced as a whole by each parsed reply; nothing is merged with
                                // the earlier list.
                                queryChargeList = gson.fromJson(decryptKey,
                                        QueryChargeListModel.class);
                                String result = queryChargeList.getState();
                                switch (result) {
                                    // failed shows the message when present and publishes nothing.
                                    case "failed":

                                        /** 回调的数据请求错误，但是具体的错误信息 **/
                                        if (queryChargeList.getMessage() != null) {
                                            ToastUtil.showToastCenter(
                                                    queryChargeList.getMessage());
                                        }

                                        break;
                                    case "authFailed":
                                    case "success":
                                        // Published only once getQueryChargeLiveData has created
                                        // the holder.
                                        if (queryChargeLiveData != null) {
                                            queryChargeLiveData.setValue(queryChargeList);
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logError("获取充值列表" + " onResponse:" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Failure: dialog dismissed, exception toasted, queryChargeList
                            // unchanged.
                            TimingRequests.this.handleRequestError("获取充值列表 ", processAlertDialog, e, mContext);
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            TimingRequests.this.showDialog("获取充值列表 ", processAlertDialog);
                        }

                        @Override
                        public void onAfter(int i) {
                            TimingRequests.this.dismissDialog("获取充值列表 ", processAlertDialog);
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息" + ":" + e);
        }
    }

    /**
     * First call creates queryChargeLiveData and seeds it once from queryChargeList; later calls
     * return the same holder.
     */
    public MutableLiveData<QueryChargeListModel> getQueryChargeLiveData() {
        if (queryChargeLiveData == null) {
            queryChargeLiveData = new MutableLiveData<>();
            if (queryChargeList != null) {
                queryChargeLiveData.setValue(queryChargeList);
            }
        }

        return queryChargeLiveData;
    }

    /**
     * Posts the request under the plain sync label and keeps the reply in the unsuffixed
     * syncRecord and syncRecordLiveData.
     */
    public void requestSyncData(Context mContext, String url, Map<String, String> params,
                                final AlertDialog processAlertDialog) {
        try {
            // The JSON is built from params and logged under the fixed label before encryption.
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("获取同步数据" + " jsonObject" + ":" + jsonObject);
            String content = jsonObject.toString();
            final String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                    content);
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(mContext).getToken())
                    .content(encryptKey)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(mContext)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(final String response, int id) {
                            // The Activity cast precondition applies; a failing cast leaves
                            // syncRecord unchanged.
                            try {
                                ((Activity) mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (processAlertDialog != null) {
                                            processAlertDialog.dismiss();
                                        }
                                    }
                                });
                                /** 返回的数据进行解密等操作 **/
                                // decryptKey就是返回来的东西
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR,
                                        response);
                                // Returning on a null decryption keeps syncRecord at its earlier
                                // value.
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logError("获取同步数据" + " decryptKey:" + decryptKey);
                                /** 正常返回的数据处理 **/
                                Gson gson = new Gson();
                                // syncRecord is written only here, separate from the lettered sync
                                // pairs.
                                syncRecord = gson.fromJson(decryptKey,
                                        SynchronizeElectricTimingRecordModel.class);
                                String result = syncRecord.getState();
                                switch (result) {
                                    // failed toasts the server message when one is present.
                                    case "failed":

                                        /** 回调的数据请求错误，但是具体的错误信息 **/
                                        if (syncRecord.getMessage() != null) {
                                            ToastUtil.showToastCenter(syncRecord.getMessage());
                                        }

                                        break;
                                    case "authFailed":
                                    case "success":
                                        // Published once getSyncRecordLiveData has created the
                                        // holder.
                                        if (syncRecordLiveData != null) {
                                            syncRecordLiveData.setValue(syncRecord);
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logError("获取同步数据" + " onResponse:" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Transport errors close the dialog and toast the exception.
                            TimingRequests.this.handleRequestError("获取同步数据 ", processAlertDialog, e, mContext);
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            TimingRequests.this.showDialog("获取同步数据 ", processAlertDialog);
                        }

                        @Override
                        public void onAfter(int i) {
                            TimingRequests.this.dismissDialog("获取同步数据 ", processAlertDialog);
                        }
                    });
        } catch (Exception e) {
            // Setup errors are logged with the generic label; no callback runs and the dialog is
            // never shown.
            LogUtil.logError("网络异常信息" + ":" + e);
        }
    }

    /**
     * First call creates syncRecordLiveData and seeds it once from syncRecord; later calls return
     * the same holder.
     */
    public MutableLiveData<SynchronizeElectricTimingRecordModel> getSyncRecordLiveData() {
        if (syncRecordLiveData == null) {
            syncRecordLiveData = new MutableLiveData<>();
            if (syncRecord != null) {
                syncRecordLiveData.setValue(syncRecord);
            }
        }

        return syncRecordLiveData;
    }
}
