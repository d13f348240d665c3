/*
 * Uploads template data and records to the server and exposes the decoded replies as LiveData.
 * uploadTemplate and uploadRecord each log the plain JSON, encrypt it with the API secret, and
 * post it with the stored token while a loading dialog shows. They then decrypt the reply and
 * parse it into gameData or record. "success" and "authFailed" replies go to the matching LiveData
 * through its getOrCreate getter, which creates it on first use and seeds it with the last stored
 * reply, while "failed" only toasts the server message. Both error and response callbacks close
 * the dialog through runOnUiThread, which requires the context passed in to be an Activity.
 */
package app.music;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.config.AppPreferences;
import app.util.LogUtil;
import app.util.ToastUtil;

import taldedor.qiui.com.bean.CurrencyDataModel;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import java.util.Map;

import com.zhy.http.okhttp.OkHttpUtils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;

/**
 * @Description: 模板上传ViewModel
 */
public class UploadViewModel extends ViewModel {
    //上传模板
    public CurrencyDataModel gameData;
    /**
     * Last reply of uploadTemplate, parsed as CurrencyDataModel; it may hold a failed reply, since
     * it is set before the state is checked.
     */
    public MutableLiveData<CurrencyDataModel> gameDataLiveData;

    //上传记录
    public CurrencyModel record;
    /**
     * Last reply of uploadRecord; its LiveData is created only by getOrCreateRecordLiveData.
     */
    public MutableLiveData<CurrencyModel> recordLiveData;

    /**
     * 获取上传模板
     */
    public MutableLiveData<CurrencyDataModel> getOrCreateGameDataLiveData() {
        //首次创建对象
        if (gameDataLiveData == null) {
            // Created once; the same instance is returned to every later caller.
            gameDataLiveData = new MutableLiveData<>();
            if (gameData != null) {
                // Replays an upload reply that came before the first observer.
                gameDataLiveData.setValue(gameData);
            }
        }
        return gameDataLiveData;
    }

    /**
     * 获取上传记录
     */
    public MutableLiveData<CurrencyModel> getOrCreateRecordLiveData() {
        //首次创建对象
        if (recordLiveData == null) {
            recordLiveData = new MutableLiveData<>();
            // Same seeding as getOrCreateGameDataLiveData, for the record reply.
            if (record != null) {
                recordLiveData.setValue(record);
            }
        }
        return recordLiveData;
    }

    /**
     * 上传模板
     */
    public void uploadTemplate(Context context, String url, Map<String, String> map, AlertDialog loadingDialog) {
        // A null context returns before any request, dialog or toast.
        if (context == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(map);
            // Logs the JSON before encryption, so the log shows readable request fields.
            LogUtil.logError("上传模板:" + jsonObject.toString());
            String logs = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken()).content(logs).mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context).build().execute(new StringCallback() {
                // Dismisses the dialog when one was given; onResponse runs it through
                // runOnUiThread.
                public static void hideDialogOnUi(AlertDialog dialog) {
                    if(dialog!=null)
                    {
                        dialog.dismiss();
                    }
                }

                // Same null-checked dismiss, used from onError.
                public static void hideDialog(AlertDialog dialog)
                {
                    if(dialog!=null)
                    {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onAfter(int progress) {
                    // Closes the dialog opened in onBefore once the request ends.
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void onBefore(Request request, int id) {
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                }

                // Casts context to Activity to post the dismiss to the UI thread, so a context
                // that is not an Activity throws here.
                @Override
                public void onError(Call call, Exception e, int id) {
                    ((Activity)context).runOnUiThread(() -> hideDialog(loadingDialog));
                    ToastUtil.showToastCenter(e.toString());
                }

                // The dismiss is posted before the reply is decoded, so the dialog closes even if
                // decryption or parsing fails afterwards.
                @Override
                public void onResponse(String response, int id) {
                    ((Activity)context).runOnUiThread(() -> hideDialogOnUi(loadingDialog));
                    response = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                    LogUtil.logError("上传游戏数据：" + response);
                    // Parsed as CurrencyDataModel, unlike uploadRecord's reply, which uses
                    // CurrencyModel.
                    gameData = new Gson().fromJson(response, CurrencyDataModel.class);
                    // An empty body or a reply without a state ends here, with the dialog already
                    // being closed.
                    if (gameData == null || gameData.getState() == null) return;
                    // gameDataLiveData is created on demand. "success" and "authFailed" both reach
                    // observers, while "failed" only toasts the message.
                    switch (gameData.getState()) {
                        case "success":
                            //请求成功
                            getOrCreateGameDataLiveData().setValue(gameData);
                            break;

                        case "authFailed":
                            //鉴权失败
                            getOrCreateGameDataLiveData().setValue(gameData);
                            break;

                        case "failed":
                            if (gameData.getMessage() != null) {
                                // A failed upload only toasts, and gameDataLiveData keeps its
                                // previous value.
                                ToastUtil.showToastCenter(gameData.getMessage());
                            }
                            break;
                    }
                }
            });
        } catch (Exception e) {
            // Only logged; if this fires, no toast tells the user that the upload did not start.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * 上传记录
     */
    public void uploadRecord(Context context, String url, Map<String, String> map, AlertDialog loadingDialog) {
        // Same pipeline as uploadTemplate; only the reply model and its LiveData differ.
        if (context == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(map);
            LogUtil.logError("上传记录：" + jsonObject.toString());
            String logs = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken()).content(logs).mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context).build().execute(new StringCallback() {
                public static void hideDialogOnUi(AlertDialog dialog) {
                    if(dialog!=null)
                    {
                        dialog.dismiss();
                    }
                }

                public static void hideDialog(AlertDialog dialog)
                {
                    if(dialog!=null)
                    {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onAfter(int progress) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void onBefore(Request request, int id) {
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                }

                // As in uploadTemplate, the dismiss goes through runOnUiThread and needs an
                // Activity context.
                @Override
                public void onError(Call call, Exception e, int id) {
                    ((Activity)context).runOnUiThread(() -> hideDialog(loadingDialog));
                    ToastUtil.showToastCenter(e.toString());
                }

                @Override
                public void onResponse(String response, int id) {
                    ((Activity)context).runOnUiThread(() -> hideDialogOnUi(loadingDialog));
                    response = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                    LogUtil.logError("上传记录：" + response);
                    // Overwrites the stored record with every parsed reply, failed ones included.
                    record = new Gson().fromJson(response, CurrencyModel.class);
                    if (record == null || record.getState() == null) return;
                    // recordLiveData is reached through getOrCreateRecordLiveData. Unknown states
                    // are ignored.
                    switch (record.getState()) {
                        case "success":
                            //请求成功
                            getOrCreateRecordLiveData().setValue(record);
                            break;

                        case "authFailed":
                            //鉴权失败
                            getOrCreateRecordLiveData().setValue(record);
                            break;

                        case "failed":
                            // A failed record upload without a message gives no feedback.
                            if (record.getMessage() != null) {
                                ToastUtil.showToastCenter(record.getMessage());
                            }
                            break;
                    }
                }
            });
        } catch (Exception e) {
            // Failures before the request is sent are only logged.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }
}
