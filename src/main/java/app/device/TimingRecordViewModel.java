/*
 * Loads three kinds of timing records (random, manual and post) and applies a timing coupon,
 * sending each to its own LiveData. Every request method posts its argument map as JSON encrypted
 * with the API secret, with the stored token as a header. Each method then decrypts the reply,
 * parses it and stores it in a matching field. A state of "success" or "authFailed" publishes the
 * reply, "failed" shows its message as a toast, and any other state is ignored. Each getter must
 * have created its LiveData before the matching reply arrives, since the callbacks write to the
 * LiveData fields directly.
 */
package app.device;

import android.content.Context;

import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.ManualTimingRecordsModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import java.util.Map;

import app.util.LogUtil;
import app.util.ToastUtil;

import app.config.AppPreferences;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zhy.http.okhttp.callback.StringCallback;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

public class TimingRecordViewModel extends ViewModel {
    /**
     * This LiveData and the two below it all carry ManualTimingRecordsModel, so observers tell the
     * three record kinds apart only by which stream they watch.
     */
    public MutableLiveData<ManualTimingRecordsModel> manualRecordsLiveData;
    public MutableLiveData<ManualTimingRecordsModel> randomRecordsLiveData;
    public MutableLiveData<ManualTimingRecordsModel> postRecordsLiveData;
    /**
     * Receives the reply to useTimingCoupon, parsed as a generic CurrencyModel.
     */
    public MutableLiveData<CurrencyModel> couponLiveData;
    /**
     * These four fields hold the last parsed reply of each request. A getter uses them to seed a
     * LiveData that is created after the reply arrived.
     */
    public ManualTimingRecordsModel randomRecord;
    public ManualTimingRecordsModel manualRecord;
    public ManualTimingRecordsModel postRecord;
    public CurrencyModel coupon;

    /**
     * Creates the LiveData once and seeds it with randomRecord if a reply is already stored.
     * Repeated calls return the same instance.
     */
    public MutableLiveData<ManualTimingRecordsModel> getRandomRecords(){
        if (randomRecordsLiveData == null) {
            randomRecordsLiveData = new MutableLiveData<>();
            if(randomRecord !=null){
                randomRecordsLiveData.setValue(randomRecord);
            }
        }
        return randomRecordsLiveData;
    }

    /**
     * Same lazy pattern as getRandomRecords, backed by manualRecord.
     */
    public MutableLiveData<ManualTimingRecordsModel> getManualRecords() {
        if (manualRecordsLiveData == null) {
            manualRecordsLiveData = new MutableLiveData<>();
            if (manualRecord != null) {
                manualRecordsLiveData.setValue(manualRecord);
            }
        }
        return manualRecordsLiveData;
    }


    /**
     * Same lazy pattern, backed by postRecord.
     */
    public MutableLiveData<ManualTimingRecordsModel> getPostRecords() {
        if (postRecordsLiveData == null) {
            postRecordsLiveData = new MutableLiveData<>();
            if (postRecord != null) {
                postRecordsLiveData.setValue(postRecord);
            }
        }
        return postRecordsLiveData;
    }

    /**
     * Same lazy pattern, backed by coupon, the parsed reply of useTimingCoupon.
     */
    public MutableLiveData<CurrencyModel> getCoupon() {
        if (couponLiveData == null) {
            couponLiveData = new MutableLiveData<>();
            if (coupon != null) {
                couponLiveData.setValue(coupon);
            }
        }
        return couponLiveData;
    }

    /**
     * Returns before any reply. The reply reaches randomRecordsLiveData only when its state is
     * "success" or "authFailed".
     */
    public void fetchRandomRecords(Context context, String url, Map<String,String> data) {
        try {
            JSONObject jsonObject=new JSONObject(data);
            // JSONObject(Map) makes every entry a string key. The whole JSON text is then
            // encrypted, so the body on the wire is ciphertext.
            String datas = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(datas)
                    .mediaType(MediaType.parse("application/json; charset=utf-8")
                    )
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            String decrypt = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("随机记录：" + decrypt);
                            // Stored before the state check, so a reply with a "failed" or unknown
                            // state still replaces what getRandomRecords would seed from.
                            randomRecord = new Gson().fromJson(decrypt, ManualTimingRecordsModel.class);
                            // A null model or missing state becomes the empty string and falls
                            // through to the default branch. This keeps the switch from throwing
                            // on a null string. For example, a reply that decrypts to {} parses to
                            // a model with a null state, maps to "", and is ignored.
                            final String state=randomRecord == null || randomRecord.getState() == null ? "" : randomRecord.getState();
                            switch (state) {
                                case "success":
                                case "authFailed":
                                    randomRecordsLiveData.setValue(randomRecord);
                                    break;
                                // randomRecord cannot be null here, because a null model gives
                                // state "". A decrypted reply of {"state":"failed","message":"m"}
                                // shows "m" in a toast and leaves the LiveData as it was.
                                case "failed":
                                    if (randomRecord.getMessage() != null) {
                                        ToastUtil.showToastCenter(randomRecord.getMessage());
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Request failures show the exception text in a toast, and the
                            // LiveData is not changed.
                            ToastUtil.showToastCenter(e.toString());
                        }

                    });
        } catch (Exception e) {
            // Failures while building the request are only logged, and the caller is not told.
            LogUtil.logError("网络异常信息：" + e.toString());
        }

    }

    /**
     * Same flow as fetchRandomRecords, but it stores the reply in manualRecord and publishes it to
     * manualRecordsLiveData.
     */
    public void fetchManualRecords(Context context, String url, Map<String,String> data) {

        try {
            JSONObject jsonObject=new JSONObject(data);
            String datas = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(datas)
                    .mediaType(MediaType.parse("application/json; charset=utf-8")
                    )
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            String decrypt = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("手动记录：" + decrypt);
                            manualRecord = new Gson().fromJson(decrypt, ManualTimingRecordsModel.class);
                            // An empty string stands in for a missing model or state, which sends
                            // such replies to the default branch instead of the switch.
                            final String state=manualRecord == null || manualRecord.getState() == null ? "" : manualRecord.getState();
                            switch (state) {
                                case "success":
                                case "authFailed":
                                    manualRecordsLiveData.setValue(manualRecord);
                                    break;
                                case "failed":
                                    if (manualRecord.getMessage() != null) {
                                        ToastUtil.showToastCenter(manualRecord.getMessage());
                                    }
                                    break;
                                default:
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
     * Same flow again, storing the reply in postRecord and publishing it to postRecordsLiveData.
     */
    public void fetchPostRecords(Context context, String url, Map<String,String> data) {

        try {
            JSONObject jsonObject=new JSONObject(data);
            String datas = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(datas)
                    .mediaType(MediaType.parse("application/json; charset=utf-8")
                    )

                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            String decrypt = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("发帖记录："+decrypt);
                            postRecord = new Gson().fromJson(decrypt, ManualTimingRecordsModel.class);
                            // A null model or missing state becomes "", so the switch never sees a
                            // null and such replies are ignored.
                            final String state=postRecord == null || postRecord.getState() == null ? "" : postRecord.getState();
                            switch (state) {
                                case "success":
                                case "authFailed":
                                    postRecordsLiveData.setValue(postRecord);
                                    break;
                                case "failed":
                                    if (postRecord.getMessage() != null) {
                                        ToastUtil.showToastCenter(postRecord.getMessage());
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtil.showToastCenter(e.toString());
                        }

                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息："+e.toString());
        }

    }
    /**
     * Sends the coupon request and parses the reply as a CurrencyModel, not a record list.
     * Observers of getCoupon see the result only for the "success" and "authFailed" states.
     */
    public void useTimingCoupon(Context context, String url, Map<String,String> data) {
        try {
            JSONObject jsonObject=new JSONObject(data);
            String datas = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(datas)
                    .mediaType(MediaType.parse("application/json; charset=utf-8")
                    )

                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            String decrypt = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("使用定时卷："+decrypt);
                            coupon = new Gson().fromJson(decrypt, CurrencyModel.class);
                            // The same null-to-empty mapping as the record fetches applies, so a
                            // missing or stateless reply changes nothing.
                            final String state=coupon == null || coupon.getState() == null ? "" : coupon.getState();
                            switch (state) {
                                case "success":
                                case "authFailed":
                                    couponLiveData.setValue(coupon);
                                    break;
                                case "failed":
                                    if (coupon.getMessage() != null) {
                                        ToastUtil.showToastCenter(coupon.getMessage());
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtil.showToastCenter(e.toString());
                        }

                    });
        } catch (Exception e) {
            // Failures before the request is sent are only logged.
            LogUtil.logError("网络异常信息："+e.toString());
        }

    }

}
