/*
 * Requests a template from the server and publishes the decoded reply as LiveData. selectTemplate
 * encrypts the caller's map as JSON with the API secret and posts it with the stored token. It
 * then decrypts the reply and parses it into the template field. "success" and "authFailed"
 * replies go through getOrCreateTemplateLiveData, which creates the LiveData on first use and
 * seeds it with any earlier reply; no dialog or refresh UI is involved.
 */
package app.music;

import android.content.Context;

import app.config.AppPreferences;
import app.util.LogUtil;
import app.util.ToastUtil;

import taldedor.qiui.com.bean.network.strikepad.QueryTemplateModel;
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

public class SelectTemplateViewModel extends ViewModel {
    //模板
    public QueryTemplateModel template;
    /**
     * Stays null until getOrCreateTemplateLiveData first runs.
     */
    public MutableLiveData<QueryTemplateModel> templateLiveData;

    /**
     * 获取选中模板
     */
    public MutableLiveData<QueryTemplateModel> getOrCreateTemplateLiveData() {
        //首次创建对象
        if (templateLiveData == null) {
            templateLiveData = new MutableLiveData<>();
            // A reply that arrived before the first subscriber is replayed into the new LiveData.
            if (template != null) {
                templateLiveData.setValue(template);
            }
        }
        return templateLiveData;
    }

    /**
     * 选择模板
     */
    public void selectTemplate(Context context, String url, Map<String, String> map) {
        // A null context skips the request with no feedback.
        if (context == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(map);
            String logs = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken()).content(logs).mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context).build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    // Only network or HTTP failures reach here, and this request has no dialog to
                    // dismiss.
                    ToastUtil.showToastCenter(e.toString());
                }

                @Override
                public void onResponse(String response, int id) {
                    response = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                    LogUtil.logError("选择模板：" + response);
                    // Written before the state check, so failed replies also replace the stored
                    // template.
                    template = new Gson().fromJson(response, QueryTemplateModel.class);
                    if (template == null || template.getState() == null) return;
                    // templateLiveData is reached through getOrCreateTemplateLiveData. Observers see
                    // both "success" and "authFailed".
                    switch (template.getState()) {
                        case "success":
                            //请求成功
                            getOrCreateTemplateLiveData().setValue(template);
                            break;

                        case "authFailed":
                            //鉴权失败
                            getOrCreateTemplateLiveData().setValue(template);
                            break;

                        case "failed":
                            // A failed reply only toasts, and templateLiveData keeps its previous
                            // value.
                            if (template.getMessage() != null) {
                                ToastUtil.showToastCenter(template.getMessage());
                            }
                            break;
                    }
                }
            });
        } catch (Exception e) {
            // Failures while building or sending the request are only logged, with no toast.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }
}
