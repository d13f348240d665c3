/*
 * Posts a records query and exposes the latest parsed reply through LiveData.
 * requestElectricRecords builds a JSON body from the caller's map, encrypts it and posts it with
 * the stored token. Its callback stores the reply in electricRecords and sets electricRecordsData
 * only when that holder already exists, while getElectricRecordsData builds the holder on demand.
 */
package app.timing;

import android.content.Context;

import taldedor.qiui.com.bean.network.device.GetAllToyElectricTimingRecordsModel;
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

import org.json.JSONObject;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 电击
 */
public class ElectricRecordsViewModel extends ViewModel {

    public MutableLiveData<GetAllToyElectricTimingRecordsModel> electricRecordsData;
    /**
     * Written on every parsed reply before its state is checked, so it can also hold a "failed" or
     * unrecognized reply, which the getter would then seed into a new holder.
     */
    public GetAllToyElectricTimingRecordsModel electricRecords;

    /**
     * 电击记录
     */
    public void requestElectricRecords(Context cxt, String url, Map<String, String> p) {
        try {
            // Each map entry becomes a string member, so a map of id to 3 is encrypted as the text
            // {"id":"3"}.
            JSONObject jo = new JSONObject(p);
            String params = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jo.toString());
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(cxt).getToken()).content(params)
                    .mediaType(MediaType.parse("application/json; charset=utf-8")).tag(cxt).build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    String decrypt = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                    LogUtil.logError("获取设备的电击记录：" + decrypt);
                    electricRecords = new Gson().fromJson(decrypt, GetAllToyElectricTimingRecordsModel.class);
                    // An empty reply parses to null, and a String switch on a null state would
                    // throw, so both cases stop here.
                    if (electricRecords == null || electricRecords.getState() == null) return;
                    // "authFailed" reaches observers like "success". "failed" shows the message
                    // only if one is present, and other states are ignored.
                    // If getElectricRecordsData() has not run yet, the holder is seeded from
                    // the stored record when it is created.
                    switch (electricRecords.getState()) {
                        case "success":
                        case "authFailed":
                            if (electricRecordsData != null) {
                                electricRecordsData.setValue(electricRecords);
                            }
                            break;
                        case "failed":
                            if (electricRecords.getMessage() != null) {
                                ToastUtil.showToastCenter(electricRecords.getMessage());
                            }
                            break;
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // Transport failures show the exception text and leave both the field and the
                    // holder unchanged.
                    ToastUtil.showToastCenter(e.toString());
                }
            });
        } catch (Exception e) {
            // Reached only by failures before the call is queued, such as encrypting or reading
            // the token. Later problems go to onError instead.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * Returns the same holder on every call and creates it only once.
     */
    public MutableLiveData<GetAllToyElectricTimingRecordsModel> getElectricRecordsData() {
        if(electricRecordsData == null) {
            electricRecordsData = new MutableLiveData<>();
            if(electricRecords != null) {
                electricRecordsData.setValue(electricRecords);
            }
        }
        return electricRecordsData;
    }
}
