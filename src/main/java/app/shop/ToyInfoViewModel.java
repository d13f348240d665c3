/*
 * Fetches toy details for a request map over an encrypted HTTP POST and publishes the parsed model
 * through LiveData. requestToyInfoByAddress turns the map into JSON, encrypts it, and sends it
 * with the stored token. The reply is decrypted and parsed into toyInfo, then pushed into
 * toyInfoLive if that holder exists yet. getToyInfoLive creates the holder lazily and seeds it
 * from toyInfo, so a reply that lands before anyone observes is not lost.
 */
package app.shop;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import taldedor.qiui.com.bean.network.ToyInfoByBluetoothAddressModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import app.util.LogUtil;
import app.util.ToastUtil;
import app.config.AppPreferences;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

public class ToyInfoViewModel extends ViewModel {

    public MutableLiveData<ToyInfoByBluetoothAddressModel> toyInfoLive;
    public ToyInfoByBluetoothAddressModel toyInfo;

    /**
     * The holder is created only on the first call, and only then is it seeded; later calls return
     * the same instance unchanged.
     */
    public MutableLiveData<ToyInfoByBluetoothAddressModel> getToyInfoLive() {
        if (toyInfoLive == null) {
            toyInfoLive = new MutableLiveData<>();
            if (toyInfo != null) {
                toyInfoLive.setValue(toyInfo);
            }
        }
        return toyInfoLive;
    }

    /**
     * The whole map is encrypted as one JSON string and sent as the raw body, so an empty map
     * still sends an encrypted "{}". The catch covers only building, encrypting and enqueuing the
     * request. Failures reported by the HTTP layer go to onError instead, which shows a centered
     * toast and leaves toyInfo as it was.
     */
    public void requestToyInfoByAddress(Context context, String url, HashMap<String, String> obj_data) {
        try {
            JSONObject SuperMan = new JSONObject(obj_data);
            String sData = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, SuperMan.toString());
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken()).content(sData).mediaType(MediaType.parse("application/json; charset=utf-8")).tag(context).build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    response = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                    toyInfo = new Gson().fromJson(response, ToyInfoByBluetoothAddressModel.class);
                    // If getToyInfoLive() has not run yet, it seeds the live data from toyInfo later.
                    // setValue also needs the main thread.
                    if (toyInfoLive != null) {
                        toyInfoLive.setValue(toyInfo);
                    }
                }

                @Override
                public void onError(Call call, final Exception e, int id) {
                    ToastUtil.showToastCenter(e.toString());
                }
            });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }
}
