/*
 * Serves five independent request channels, whose replies are parsed into
 * ToyBindingInfoDetailBean, ElectricShockRecordModel (twice) and ToBluetoothModel, plus a general
 * CurrencyModel reply. Each channel pairs a cached model field with a lazily created LiveData and
 * a request method. That method encrypts its body, posts it with the stored token, decrypts the
 * reply and parses it with Gson. A reply whose state is "success" or "authFailed" is published,
 * "failed" shows the server message as a toast, and a null model or state is dropped. Request
 * bodies come either from a map turned into JSON or from a JSON string the caller already built.
 * Each getter must be called before its request, because the callbacks write to the LiveData field
 * directly.
 */
package app.shop;

import android.content.Context;

import app.config.AppPreferences;

import app.util.LogUtil;
import app.util.ToastUtil;

import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.ElectricShockRecordModel;
import taldedor.qiui.com.bean.network.ToBluetoothModel;
import taldedor.qiui.com.bean.network.ToyBindingInfoDetailBean;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import java.util.Map;

import com.zhy.http.okhttp.OkHttpUtils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

/*
    设备详情
 */
public class DeviceViewModel extends ViewModel {

    /**
     * Reply of requestCurrency; a LiveData created after the reply starts with this value.
     */
    public CurrencyModel currency;
    public MutableLiveData<CurrencyModel> currencyLiveData;

    /**
     * shockRecord and pairedShock share a model type but have separate fields and LiveData, so the
     * replies to requestShockRecord and requestPairedShock never overwrite each other.
     */
    public ElectricShockRecordModel shockRecord;
    public MutableLiveData<ElectricShockRecordModel> shockRecordLiveData;

    public ElectricShockRecordModel pairedShock;
    public MutableLiveData<ElectricShockRecordModel> pairedShockLiveData;

    /**
     * Reply of requestBluetooth, cached for seeding getBluetoothLiveData.
     */
    public ToBluetoothModel bluetooth;
    public MutableLiveData<ToBluetoothModel> bluetoothLiveData;

    /**
     * Reply of requestDeviceInfo, cached for seeding getDeviceInfoLiveData.
     */
    public ToyBindingInfoDetailBean deviceInfo;
    public MutableLiveData<ToyBindingInfoDetailBean> deviceInfoLiveData;

    /**
     * The first call creates the LiveData and copies in any deviceInfo already cached; later calls
     * return that same instance.
     */
    public MutableLiveData<ToyBindingInfoDetailBean> getDeviceInfoLiveData() {
        if (deviceInfoLiveData == null) {
            deviceInfoLiveData = new MutableLiveData<>();
            if (deviceInfo != null) {
                deviceInfoLiveData.setValue(deviceInfo);
            }
        }
        return deviceInfoLiveData;
    }

    /**
     * Map-based request with no dialog. Unlike the binding calls, it does not log the request
     * body.
     */
    public void requestDeviceInfo(Context context, String url, Map<String, String> params){

        try{

            JSONObject jsonObject = new JSONObject(params);
            // The map is serialized with JSONObject, so every value is sent as a string field,
            // then encrypted as a whole.
            String inforData = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(inforData)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String json, int id) {
                            // Gson returns null for a null decrypted string, and the check below
                            // handles that before the switch.
                            String data = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);
                            LogUtil.logError("获取设备信息："+data);
                            deviceInfo = new Gson().fromJson(data, ToyBindingInfoDetailBean.class);
                            // Without these checks, switching on a null state would throw, because
                            // this callback has no try. Such replies are dropped silently, with no
                            // toast or log.
                            if (deviceInfo == null || deviceInfo.getState() == null) return;
                            // Both "success" and "authFailed" reach observers, which must read
                            // getState() to tell them apart. Any unlisted state is ignored.
                            switch (deviceInfo.getState()) {
                                case "success" :
                                case "authFailed" :
                                    deviceInfoLiveData.setValue(deviceInfo);
                                    break;
                                // A "failed" reply is shown only as a toast and is never
                                // published, though deviceInfo already holds it.
                                case "failed" :
                                    if (deviceInfo.getMessage() != null) {
                                        ToastUtil.showToastCenter(deviceInfo.getMessage());
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Transport errors toast the exception's toString() and leave the
                            // cached value and the LiveData as they were.
                            ToastUtil.showToastCenter(e.toString());
                        }
                    });
        }catch ( Exception e){
            // Catches JSON building or encryption failures before sending; no callback runs in
            // that case.
            LogUtil.logError("网络异常信息："+e.toString());
        }
    }


    /**
     * Lazy getter for the requestShockRecord channel, seeded with the cached shockRecord.
     */
    public MutableLiveData<ElectricShockRecordModel> getShockRecordLiveData() {
        if (shockRecordLiveData == null) {
            shockRecordLiveData = new MutableLiveData<>();
            if (shockRecord != null) {
                shockRecordLiveData.setValue(shockRecord);
            }
        }
        return shockRecordLiveData;
    }

    /**
     * Takes a ready JSON string and encrypts it unchanged, so the caller owns its format and field
     * names.
     */
    public void requestShockRecord(Context context, String url, String jsonStr) {
        try{

            String inforData = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonStr);
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(inforData)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String json, int id) {
                            // Unlike requestDeviceInfo, the decrypted reply is not logged before
                            // parsing.
                            String data = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);
                            shockRecord = new Gson().fromJson(data, ElectricShockRecordModel.class);
                            // A null model or null state returns early, which keeps the switch
                            // from throwing.
                            if (shockRecord == null || shockRecord.getState() == null) return;
                            switch (shockRecord.getState()) {
                                case "success" :
                                case "authFailed" :
                                    // The result goes to shockRecordLiveData only, leaving
                                    // pairedShockLiveData untouched.
                                    shockRecordLiveData.setValue(shockRecord);
                                    break;
                                case "failed" :
                                    if (shockRecord.getMessage() != null) {
                                        ToastUtil.showToastCenter(shockRecord.getMessage());
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Transport errors only toast; shockRecord keeps its last value.
                            ToastUtil.showToastCenter(e.toString());
                        }
                    });
        }catch ( Exception e){
            // Only failures before sending, such as encrypting jsonStr, reach this catch.
            LogUtil.logError("网络异常信息："+e.toString());
        }
    }

    /**
     * Lazy getter for the requestBluetooth channel, seeded with the cached bluetooth reply.
     */
    public MutableLiveData<ToBluetoothModel> getBluetoothLiveData() {
        if (bluetoothLiveData == null) {
            bluetoothLiveData = new MutableLiveData<>();
            if (bluetooth != null) {
                bluetoothLiveData.setValue(bluetooth);
            }
        }
        return bluetoothLiveData;
    }
    /**
     * Follows the same string-body flow as requestShockRecord but parses the reply as
     * ToBluetoothModel.
     */
    public void requestBluetooth(Context context, String url, String jsonStr) {
        try{

            String inforData = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonStr);
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(inforData)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String json, int id) {
                            String data = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);
                            // The cached field is replaced before the state check, so a "failed"
                            // reply overwrites the previous bluetooth value too.
                            bluetooth = new Gson().fromJson(data, ToBluetoothModel.class);
                            // A null model or null state returns early, with no toast and no
                            // LiveData update.
                            if (bluetooth == null || bluetooth.getState() == null) return;
                            switch (bluetooth.getState()) {
                                case "success" :
                                case "authFailed" :
                                    // Published for "success" and "authFailed"; observers must
                                    // check the state themselves.
                                    bluetoothLiveData.setValue(bluetooth);
                                    break;
                                case "failed" :
                                    if (bluetooth.getMessage() != null) {
                                        ToastUtil.showToastCenter(bluetooth.getMessage());
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Transport errors only toast; bluetoothLiveData keeps its value.
                            ToastUtil.showToastCenter(e.toString());
                        }
                    });
        }catch ( Exception e){
            LogUtil.logError("网络异常信息："+e.toString());
        }
    }


    /**
     * Lazy getter for the requestCurrency channel, seeded with the cached currency.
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

    /**
     * Map-based request that parses the reply as a generic CurrencyModel, following the same state
     * rules as the other channels.
     */
    public void requestCurrency(Context context, String url, Map<String, String> params) {
        try{

            // Each map entry becomes a string field in the JSON, which is encrypted as a whole.
            JSONObject jsonObject = new JSONObject(params);
            String inforData = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(inforData)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String json, int id) {
                            String data = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);
                            LogUtil.logError("邀请成为佩戴者或者主人："+data);
                            // The decrypted text is logged above before being parsed and cached
                            // here, whatever its state.
                            currency = new Gson().fromJson(data, CurrencyModel.class);
                            // A null model or null state is dropped before the switch.
                            if (currency == null || currency.getState() == null) return;
                            switch (currency.getState()) {
                                case "success" :
                                case "authFailed" :
                                    // Only "success" and "authFailed" reach observers; "failed"
                                    // becomes a toast below.
                                    currencyLiveData.setValue(currency);
                                    break;
                                case "failed" :
                                    if (currency.getMessage() != null) {
                                        ToastUtil.showToastCenter(currency.getMessage());
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Transport errors only toast; currency keeps its last value.
                            ToastUtil.showToastCenter(e.toString());
                        }
                    });
        }catch ( Exception e){
            LogUtil.logError("网络异常信息："+e.toString());
        }
    }

    /**
     * Lazy getter for the requestPairedShock channel, kept apart from shockRecordLiveData.
     */
    public MutableLiveData<ElectricShockRecordModel> getPairedShockLiveData() {
        if (pairedShockLiveData == null) {
            pairedShockLiveData = new MutableLiveData<>();
            if (pairedShock != null) {
                pairedShockLiveData.setValue(pairedShock);
            }
        }
        return pairedShockLiveData;
    }

    /**
     * Takes a ready JSON string like requestShockRecord, but writes to pairedShock and its own
     * LiveData.
     */
    public void requestPairedShock(Context context, String url, String jsonStr) {
        try{

            String inforData = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonStr);
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(inforData)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String json, int id) {
                            String data = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);
                            // The reply is parsed with the same model type as the shock record
                            // channel but stored in its own field.
                            pairedShock = new Gson().fromJson(data, ElectricShockRecordModel.class);
                            // A null model or null state returns early, so the switch never sees
                            // null.
                            if (pairedShock == null || pairedShock.getState() == null) return;
                            switch (pairedShock.getState()) {
                                case "success" :
                                case "authFailed" :
                                    // Publishing here leaves shockRecordLiveData untouched.
                                    pairedShockLiveData.setValue(pairedShock);
                                    break;
                                case "failed" :
                                    if (pairedShock.getMessage() != null) {
                                        ToastUtil.showToastCenter(pairedShock.getMessage());
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Transport errors only toast; pairedShockLiveData keeps its value.
                            ToastUtil.showToastCenter(e.toString());
                        }
                    });
        }catch ( Exception e){
            // Only failures before sending, such as encrypting jsonStr, are logged here.
            LogUtil.logError("网络异常信息："+e.toString());
        }
    }
}
