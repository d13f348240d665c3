/*
 * Sends encrypted JSON POST requests and publishes each parsed CurrencyDataModel reply through one
 * of three lazily created LiveData holders. Each send method turns a string map into JSON,
 * encrypts it, posts it with the stored token header, and on reply decrypts and parses the body
 * into a cached value field. A getter must be called before a reply arrives for that reply to
 * reach observers; otherwise the cached value is only seeded when the getter first creates the
 * holder. sendSecondRequest fills the third value and holder, and sendThirdRequest fills the
 * second ones.
 */
package currency;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.config.AppPreferences;
import app.util.LogUtil;
import app.util.ToastUtil;

import taldedor.qiui.com.bean.CurrencyDataModel;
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

public class CurrencyViewModel extends ViewModel {

    //关闭硬核模式
    public CurrencyDataModel firstValue;
    /**
     * Stays null until getFirstLiveData is called, and replies received before then are only kept
     * in firstValue.
     */
    public MutableLiveData<CurrencyDataModel> firstLiveData;

    //开启硬核模式
    public CurrencyDataModel secondValue;
    public MutableLiveData<CurrencyDataModel> secondLiveData;

    /**
     * Written by sendSecondRequest, not by sendThirdRequest.
     */
    public CurrencyDataModel thirdValue;
    public MutableLiveData<CurrencyDataModel> thirdLiveData;




    /**
     * Creates the holder on first call and seeds it with any reply already cached, including one
     * whose state was failed, since the value is cached before its state is checked.
     */
    public MutableLiveData<CurrencyDataModel> getFirstLiveData() {
        if (firstLiveData == null) {
            firstLiveData = new MutableLiveData<>();
            if (firstValue != null) {
                firstLiveData.setValue(firstValue);
            }
        }
        return firstLiveData;
    }

    public MutableLiveData<CurrencyDataModel> getSecondLiveData() {
        if (secondLiveData == null) {
            secondLiveData = new MutableLiveData<>();
            if (secondValue != null) {
                secondLiveData.setValue(secondValue);
            }
        }
        return secondLiveData;
    }

    public MutableLiveData<CurrencyDataModel> getThirdLiveData() {
        if (thirdLiveData == null) {
            thirdLiveData = new MutableLiveData<>();
            if (thirdValue != null) {
                thirdLiveData.setValue(thirdValue);
            }
        }
        return thirdLiveData;
    }



    /**
     * The context must be an Activity, because the error and response callbacks cast it to run
     * work on the UI thread. It also tags the request and supplies the token.
     */
    public void sendFirstRequest(final Context context, final String url, final Map<String, String> map, final AlertDialog alertDialog) {
        try {
            JSONObject jsonObject = new JSONObject(map);
            LogUtil.logDebug("data:" + jsonObject.toString());
            // The whole JSON text is encrypted, so the server receives ciphertext even though the
            // media type says JSON.
            String param = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            // The token is read from AppPreferences afresh on each request.
            OkHttpUtils.postString().url(url)
                    .addHeader("token",new AppPreferences(context).getToken())
                    .content(param)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context).build().execute(new StringCallback() {
                // Dismisses the dialog shown in onBefore. The error and response paths also
                // dismiss it, so it can be dismissed more than once per request.
                @Override
                public void onAfter(int id) {
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                }

                @Override
                public void onBefore(Request request, int id) {
                    if (alertDialog != null) {
                        alertDialog.show();
                    }
                }

                // The exception text itself is shown to the user as a toast.
                @Override
                public void onError(final Call call, final Exception e, int id) {

                    ((Activity) context).runOnUiThread(() -> {
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                        ToastUtil.showToastCenter(e.toString());
                    });
                }

                // The dialog is dismissed first, and then the body is decrypted with the same key
                // type used to encrypt the request before Gson maps it to CurrencyDataModel.
                @Override
                public void onResponse(String response, int id) {
                    ((Activity) context).runOnUiThread(() -> {
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                    });

                    String result = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                    LogUtil.logDebug("关闭硬核模式：" + result);
                    // The parsed reply is cached before its state is checked, so even a failed
                    // reply is what a later getter call would seed.
                    firstValue = new Gson().fromJson(result, CurrencyDataModel.class);

                    // Only success and authFailed are published, which lets observers handle an
                    // expired login. Failed replies produce a toast, and any other state is only
                    // cached.
                    switch (firstValue.getState()) {
                        case "success":
                        case "authFailed":

                            // setValue must run on the main thread, so this path relies on
                            // onResponse being delivered there. A holder that was never requested
                            // is skipped.
                            if (firstLiveData != null) {
                                firstLiveData.setValue(firstValue);
                            }
                            break;
                        // A failed reply with a null message shows nothing and is not published.
                        case "failed":
                            if (firstValue.getMessage() != null) {
                                ToastUtil.showToastCenter(firstValue.getMessage());
                            }

                            break;

                    }
                }
            });

        } catch (Exception e) {
            // Only errors while building, encrypting or queuing the request reach this catch.
            // Failures inside the callbacks happen later, outside this try.
            LogUtil.logDebug("网络异常信息：" + e.toString());
        }

    }

    /**
     * Works the same way as sendFirstRequest, but caches into thirdValue and publishes through
     * thirdLiveData.
     */
    public void sendSecondRequest(final Context context, final String url, final Map<String, String> map, final AlertDialog alertDialog) {
        try {
            JSONObject jsonObject = new JSONObject(map);
            LogUtil.logDebug("data:" + jsonObject.toString());
            String param = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString().url(url)
                    .addHeader("token",new AppPreferences(context).getToken())
                    .content(param)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context).build().execute(new StringCallback() {
                @Override
                public void onAfter(int id) {
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                }

                @Override
                public void onBefore(Request request, int id) {
                    if (alertDialog != null) {
                        alertDialog.show();
                    }
                }

                @Override
                public void onError(final Call call, final Exception e, int id) {

                    ((Activity) context).runOnUiThread(() -> {
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                        ToastUtil.showToastCenter(e.toString());
                    });
                }

                @Override
                public void onResponse(String response, int id) {

                    ((Activity) context).runOnUiThread(() -> {
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                    });

                    String result = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                    LogUtil.logDebug("关闭硬核模式：" + result);
                    // The result goes into the third slot even though the log label matches the
                    // one in sendFirstRequest.
                    thirdValue = new Gson().fromJson(result, CurrencyDataModel.class);

                    switch (thirdValue.getState()) {
                        case "success":
                        case "authFailed":

                            if (thirdLiveData != null) {
                                thirdLiveData.setValue(thirdValue);
                            }
                            break;
                        case "failed":
                            if (thirdValue.getMessage() != null) {
                                ToastUtil.showToastCenter(thirdValue.getMessage());
                            }

                            break;

                    }
                }
            });

        } catch (Exception e) {
            LogUtil.logDebug("网络异常信息：" + e.toString());
        }

    }

    //开启硬核模式
    public void sendThirdRequest(final Context context, final String url, final Map<String, String> map, final AlertDialog alertDialog) {
        // Works the same way as sendFirstRequest, but caches into secondValue and publishes
        // through secondLiveData.
        try {
            JSONObject jsonObject = new JSONObject(map);
            LogUtil.logDebug("data:" + jsonObject.toString());
            String param = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString().url(url)
                    .addHeader("token",new AppPreferences(context).getToken())
                    .content(param)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context).build().execute(new StringCallback() {
                @Override
                public void onAfter(int id) {
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                }

                @Override
                public void onBefore(Request request, int id) {
                    if (alertDialog != null) {
                        alertDialog.show();
                    }
                }

                @Override
                public void onError(final Call call, final Exception e, int id) {

                    ((Activity) context).runOnUiThread(() -> {
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                        ToastUtil.showToastCenter(e.toString());
                    });
                }

                @Override
                public void onResponse(String response, int id) {

                    ((Activity) context).runOnUiThread(() -> {
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                    });

                    String result = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                    LogUtil.logDebug("开启硬核模式：" + result);
                    // This method fills the second slot, which getSecondLiveData exposes.
                    secondValue = new Gson().fromJson(result, CurrencyDataModel.class);

                    switch (secondValue.getState()) {
                        case "success":
                        case "authFailed":

                            if (secondLiveData != null) {
                                secondLiveData.setValue(secondValue);
                            }
                            break;
                        case "failed":
                            if (secondValue.getMessage() != null) {
                                ToastUtil.showToastCenter(secondValue.getMessage());
                            }

                            break;

                    }
                }
            });

        } catch (Exception e) {
            LogUtil.logDebug("网络异常信息：" + e.toString());
        }

    }

}
