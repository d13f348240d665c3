/*
 * Runs three separate request and result channels for a ViewModel: the one its comments call a
 * duplicate-name check, a template upload and a usage-record upload. Each request method turns a
 * string map into JSON, passes it through EncryptUtil.encryptByType, and POSTs the result with the
 * stored token header. The reply goes back through decryptByType and Gson into a
 * CurrencyDataModel. Each channel keeps a pair of fields: the last parsed model, and a lazily
 * created MutableLiveData that the UI observes. Only "success" and "authFailed" replies reach the
 * live data, while a "failed" reply shows its message as a toast.
 */
package app.music;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import taldedor.qiui.com.bean.CurrencyDataModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import java.util.Map;

import app.util.LogUtil;
import app.util.ToastUtil;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;

import app.config.AppPreferences;

import com.zhy.http.okhttp.OkHttpUtils;

public class CurrencyApi extends ViewModel {
    //UI层感知的对象
    public MutableLiveData<CurrencyDataModel> currencyLiveData;
    //Model返回的对象
    public CurrencyDataModel currencyData;

    /**
     * Creates the live data on the first call. If a reply has already been parsed into
     * currencyData, it seeds the live data with that model, so an observer that subscribes after
     * the request still gets the result. Later calls return the same instance and do not seed it
     * again. Because currencyData is assigned before its state is checked, a first call made after
     * a "failed" reply seeds the live data with that failed model.
     */
    public MutableLiveData<CurrencyDataModel> getCurrencyLiveData() {
        if (currencyLiveData == null) {
            currencyLiveData = new MutableLiveData<>();
            if (currencyData != null) {
                currencyLiveData.setValue(currencyData);
            }
        }
        return currencyLiveData;
    }

    // 检查重名
    public void requestCurrency(Context context, String url, Map<String, String> maps, AlertDialog progress) {
        // Without a context there is no token source and no Activity for the callbacks. The method
        // then returns silently, and the dialog is never shown.
        if (context == null) return;
        try {
            // Each map entry becomes a JSON string member, e.g. a map holding name=a gives
            // {"name":"a"}.
            JSONObject json = new JSONObject(maps); //新建json对象，将maps转换成json类型
            // The string returned here is the body that is sent, not the plain JSON. The reply is
            // decoded with the same API_SECRET_STR type in onResponse.
            String requestBody = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json.toString());
            // The token is read from AppPreferences again on every call. The request is tagged
            // with the context, so OkHttpUtils can cancel it by that tag.
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(requestBody)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        // Follows both onError and onResponse. The dialog is therefore dismissed
                        // more than once for the same request, once here and once in the posted
                        // runnable.
                        @Override
                        public void onAfter(int id) {
                            //请求接口后状态
                            if (progress != null) {
                                progress.dismiss();
                            }
                        }

                        // Shows the dialog before the call is sent. With a null dialog the request
                        // runs without any progress UI.
                        @Override
                        public void onBefore(Request request, int id) {
                            if (progress != null) {
                                progress.show();
                            }
                        }

                        // The context must be an Activity here, because the dismissal is posted
                        // through a cast to Activity. The toast shows the exception's toString
                        // text, which is its class name and message.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            //dismiss加载窗口
                            ((Activity) context).runOnUiThread(() -> {
                                if (progress != null) {
                                    progress.dismiss();
                                }
                            });
                            //提示失败信息
                            ToastUtil.showToastCenter(e.toString());
                        }

                        // The dismissal is only posted, while decoding and parsing continue here.
                        // The dialog can therefore close before or after the live data is updated.
                        @Override
                        public void onResponse(String response, int id) {
                            //请求接口后状态
                            ((Activity) context).runOnUiThread(() -> {
                                if (progress != null) {
                                    progress.dismiss();
                                }
                            });
                            //接收结果
                            String replaceData = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            //检查重名
                            LogUtil.logError("检查重名：" + replaceData);
                            // Gson returns null for a null or empty reply text, and the next check
                            // then returns without posting anything. The field is overwritten
                            // first, so even an unusable reply replaces the previous model,
                            // possibly with null.
                            currencyData = new Gson().fromJson(replaceData, CurrencyDataModel.class);
                            if (currencyData == null || currencyData.getState() == null) return;
                            //显示
                            switch (currencyData.getState()) {
                                // authFailed is posted exactly like success, so observers must
                                // read getState themselves to tell the two apart.
                                case "success":
                                case "authFailed":
                                    // Going through the getter creates the live data if nobody has
                                    // asked for it yet, so the value waits for a later observer.
                                    getCurrencyLiveData().setValue(currencyData);
                                    break;
                                // A failed reply stays in currencyData but is not posted. Only its
                                // message, when present, is shown.
                                case "failed":
                                    if (currencyData.getMessage() != null) {
                                        ToastUtil.showToastCenter(currencyData.getMessage());
                                    }
                                    break;
                            }

                        }
                    });

        } catch (Exception e) {
            // Catches failures thrown while the request is built or queued, such as from encoding
            // or the token lookup. Exceptions inside the callbacks run later and are not caught
            // here.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * Result channel for uploadTemplate. It follows the same lazy creation and replay rule as the
     * currency pair above.
     */
    public MutableLiveData<CurrencyDataModel> templateLiveData;
    public CurrencyDataModel tempData;
    /**
     * Seeds the new live data from tempData only on the call that creates it. After that,
     * uploadTemplate writes to it directly through this getter.
     */
    public MutableLiveData<CurrencyDataModel> getTemplateLiveData() {
        if (templateLiveData == null) {
            templateLiveData = new MutableLiveData<>();
            if (tempData != null) {
                templateLiveData.setValue(tempData);
            }
        }
        return templateLiveData;
    }
    // 上传模板
    public void uploadTemplate(Context context, String url, Map<String, String> maps, AlertDialog progress) {
        // Returns silently without a context, so no request is sent and the dialog stays
        // untouched.
        if (context == null) return;
        try {
            JSONObject json = new JSONObject(maps); //新建json对象，将maps转换成json类型
            // Logs the plain JSON before encoding, so the log shows the fields exactly as the
            // caller supplied them.
            LogUtil.logError("上传模板：" + json.toString());
            String requestBody = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json.toString());
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(requestBody)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onAfter(int id) {
                            //请求接口后状态
                            if (progress != null) {
                                progress.dismiss();
                            }
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            if (progress != null) {
                                progress.show();
                            }
                        }

                        // The helper method's parameter shadows the captured dialog. Both refer to
                        // the same object, so this behaves like the lambda in requestCurrency.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(new Runnable() {
                                public void dismissAlert(AlertDialog progress)
                                {
                                    if (progress != null) progress.dismiss();
                                }
                                @Override
                                public void run() {
                                    dismissAlert(progress);
                                }
                            });
                            ToastUtil.showToastCenter(e.toString());
                        }

                        // Posts the dismissal, then decodes the reply on this callback's own
                        // thread. The context must be an Activity for the cast to succeed.
                        @Override
                        public void onResponse(String response, int id) {
                            ((Activity) context).runOnUiThread(new Runnable() {
                                public void dismissAlertOnUi(AlertDialog progress)
                                {
                                    if (progress != null) progress.dismiss();
                                }
                                @Override
                                public void run() {
                                    dismissAlertOnUi(progress);
                                }
                            });
                            String replaceData = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("上传模板：" + replaceData);
                            // Stored in tempData for replay by getTemplateLiveData;
                            // templateLiveData is created on demand if it does not
                            // exist yet.
                            tempData = new Gson().fromJson(replaceData, CurrencyDataModel.class);
                            // A null or empty reply text gives a null tempData and an early
                            // return. The previous template result is already overwritten by then.
                            if (tempData == null || tempData.getState() == null) return;
                            //显示
                            switch (tempData.getState()) {
                                case "success":
                                case "authFailed":
                                    // Creates templateLiveData if needed, then sets the value. An
                                    // observer attached later still receives this reply.
                                    getTemplateLiveData().setValue(tempData);
                                    break;
                                case "failed":
                                    if (tempData.getMessage() != null) {
                                        ToastUtil.showToastCenter(tempData.getMessage());
                                    }
                                    break;
                            }

                        }
                    });

        } catch (Exception e) {
            // Only construction or queuing failures reach this point. No toast is shown, so the
            // user sees nothing.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    //上传使用过程记录
    public MutableLiveData<CurrencyDataModel> recordLiveData;
    /**
     * Holds the last parsed upload-record reply, including "failed" ones. getRecordLiveData
     * replays it when it first creates the live data.
     */
    public CurrencyDataModel recordData;
    /**
     * Lazy getter for the record channel. It seeds the live data from recordData only at creation.
     */
    public MutableLiveData<CurrencyDataModel> getRecordLiveData() {
        if (recordLiveData == null) {
            recordLiveData = new MutableLiveData<>();
            if (recordData != null) {
                recordLiveData.setValue(recordData);
            }
        }
        return recordLiveData;
    }
    // 上传记录
    public void uploadRecord(Context context, String url, Map<String, String> maps, AlertDialog progress) {
        // Returns silently without a context. The callbacks below rely on the context being an
        // Activity.
        if (context == null) return;
        try {
            // The map must hold only strings. Each entry becomes one member of the JSON object
            // that is encoded next.
            JSONObject json = new JSONObject(maps); //新建json对象，将maps转换成json类型
            String requestBody = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json.toString());
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(requestBody)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onAfter(int id) {
                            //请求接口后状态
                            if (progress != null) {
                                progress.dismiss();
                            }
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            if (progress != null) {
                                progress.show();
                            }
                        }

                        // Posts the dismissal to the Activity's UI thread, then shows the
                        // exception text. onAfter dismisses the dialog again afterwards.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(new Runnable() {
                                public void dismissAlert(AlertDialog progress)
                                {
                                    if (progress != null) progress.dismiss();
                                }
                                @Override
                                public void run() {
                                    dismissAlert(progress);
                                }
                            });
                            ToastUtil.showToastCenter(e.toString());
                        }

                        // Same shadowed-parameter helper as in uploadTemplate. The dialog passed
                        // to the method is the one that gets dismissed.
                        @Override
                        public void onResponse(String response, int id) {
                            ((Activity) context).runOnUiThread(new Runnable() {
                                public void dismissAlertOnUi(AlertDialog progress)
                                {
                                    if (progress != null) progress.dismiss();
                                }
                                @Override
                                public void run() {
                                    dismissAlertOnUi(progress);
                                }
                            });
                            String replaceData = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("上传记录：" + replaceData);
                            // Stored in recordData for replay; recordLiveData is created on demand
                            // if it does not exist yet.
                            recordData = new Gson().fromJson(replaceData, CurrencyDataModel.class);
                            // If parsing yields null or a model without a state, the method stops
                            // here. recordData has already been replaced by then.
                            if (recordData == null || recordData.getState() == null) return;
                            //显示
                            switch (recordData.getState()) {
                                case "success":
                                case "authFailed":
                                    // success and authFailed both reach observers unchanged. The
                                    // getter guarantees the live data exists before setValue.
                                    getRecordLiveData().setValue(recordData);
                                    break;
                                case "failed":
                                    if (recordData.getMessage() != null) {
                                        ToastUtil.showToastCenter(recordData.getMessage());
                                    }
                                    break;
                            }

                        }
                    });

        } catch (Exception e) {
            // Logs the construction or queuing failure only. No toast is shown and no live data is
            // updated.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

}
