/*
 * Sends encrypted POST requests and turns the decrypted replies into models that the screens
 * observe. Each request method turns its input into JSON text and encrypts it with EncryptUtil
 * under the API_SECRET_STR type, then posts it with the stored token as a header. The callback
 * decrypts the reply, parses it with Gson into a model field and, for the states it accepts,
 * pushes that model into the matching LiveData through a lazy getter. Four methods show and
 * dismiss an optional AlertDialog around the call, while requestCurrency and
 * decodeBluetoothCommand run without one.
 */
package app.music;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.zhy.http.okhttp.callback.StringCallback;

import taldedor.qiui.com.bean.CurrencyDataModel;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.ToyBindingInfoDetailBean;
import taldedor.qiui.com.bean.network.device.DecryBluetoothCommandModel;
import taldedor.qiui.com.bean.network.strikepad.GetStorageStrengthModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import app.config.AppPreferences;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;

import app.util.LogUtil;
import app.util.ToastUtil;

/**
 * Holds the results of six encrypted API calls. Each result has a plain model field and a LiveData
 * that is created lazily by its getter. The request callbacks write to the LiveData through
 * the getter, so a response that arrives before any observer asked for it is still kept.
 */
public class DeviceViewModel extends ViewModel {

    /**
     * Last decoded reply of requestToyBindingInfo. It is written before its state is checked, so
     * it can hold a "failed" reply that was never published.
     */
    public ToyBindingInfoDetailBean toyBindingInfo;
    public MutableLiveData<ToyBindingInfoDetailBean> toyBindingInfoLiveData;

    /**
     * Last decoded reply of decodeBluetoothCommand, written before its state is checked.
     */
    public DecryBluetoothCommandModel bluetoothCommand;
    public MutableLiveData<DecryBluetoothCommandModel> bluetoothCommandLiveData;

    /**
     * Last decoded reply of requestCurrency, written before its state is checked.
     */
    public CurrencyModel currency;
    public MutableLiveData<CurrencyModel> currencyLiveData;

    /**
     * Last decoded reply of requestCurrencyData, written before its state is checked.
     */
    public CurrencyDataModel currencyData;
    public MutableLiveData<CurrencyDataModel> currencyDataLiveData;

    /**
     * Written by uploadRecord with every decoded reply, whatever its state, and null when Gson
     * yields nothing.
     */
    public CurrencyModel lastCurrency;
    public MutableLiveData<CurrencyModel> lastCurrencyLiveData;

    /**
     * Last decoded reply of requestStorageStrength, written before its state is checked.
     */
    public GetStorageStrengthModel storageStrength;
    public MutableLiveData<GetStorageStrengthModel> storageStrengthLiveData;

    /**
     * Creates the LiveData on the first call and seeds it with storageStrength if a reply is
     * already stored; later calls return the same instance. Since the field is written even for
     * "failed" replies, a LiveData first created after such a reply starts out holding that failed
     * model. LiveData.setValue must run on the main thread, which holds for every setValue in this
     * class.
     */
    public MutableLiveData<GetStorageStrengthModel> getStorageStrengthLiveData() {
        if (storageStrengthLiveData == null) {
            storageStrengthLiveData = new MutableLiveData<>();
            if (storageStrength != null) {
                storageStrengthLiveData.setValue(storageStrength);
            }
        }
        return storageStrengthLiveData;
    }

    /**
     * Context must be an Activity, because the response and error callbacks cast it to reach
     * runOnUiThread; any other Context makes that cast throw inside the callback. The dialog is
     * optional: null skips every show and dismiss.
     */
    public void requestStorageStrength(Context context, String url, Map<String, String> map, AlertDialog alertDialog) {
        // Anything thrown while building or sending the request lands in the catch below and is
        // only logged. In that case onBefore never runs, so the dialog is never shown.
        try {
            Gson gson = new Gson();
            // The map becomes one flat JSON object of string values, e.g. {"id":"5"}, and that
            // text is what gets encrypted.
            JSONObject jsonObject = new JSONObject(map);
            String encryptString = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());

            // The token is read from AppPreferences on each call. The body is the encrypted string
            // itself, sent with a JSON media type, and the request is tagged with the context.
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken()).content(encryptString).mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context).build().execute(new StringCallback() {
                // Runs once the request has finished, so the dialog shown in onBefore is dismissed
                // even after a response was handled.
                @Override
                public void onAfter(int id) {
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                }

                @Override
                public void onResponse(String resultPost, int id) {
                    ((Activity) context).runOnUiThread(() -> {
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                    });

                    // The reply arrives encrypted with the same type as the request and must be
                    // decrypted before Gson can read it.
                    resultPost = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, resultPost);
                    LogUtil.logError("获取离线数据：" + resultPost);
                    // Gson returns null for null or empty text, which the next check covers along
                    // with a reply that has no state.
                    storageStrength = gson.fromJson(resultPost, GetStorageStrengthModel.class);
                    if (storageStrength == null || storageStrength.getState() == null) return;
                    // Only the state string selects the outcome. "success" and "authFailed" are
                    // both published, so observers must read getState to tell them apart. "failed"
                    // shows its message without publishing, so the LiveData keeps its previous
                    // value; any other state is ignored.
                    switch (storageStrength.getState()) {
                        case "success":
                            getStorageStrengthLiveData().setValue(storageStrength);
                            break;
                        case "failed":
                            if (storageStrength.getMessage() != null) {
                                // A "failed" reply without a message produces no feedback at all.
                                ToastUtil.showToastCenter(storageStrength.getMessage());
                            }
                            break;
                        case "authFailed":
                            // Publishing "authFailed" as well leaves handling a rejected token to
                            // the observer.
                            getStorageStrengthLiveData().setValue(storageStrength);
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    ((Activity) context).runOnUiThread(() -> {
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                    });
                    // The toast shows the exception text as it is, e.g. a timeout's class name and
                    // message.
                    ToastUtil.showToastCenter(e.toString());
                }

                @Override
                public void onBefore(Request request, int id) {
                    // Called before the request is sent, so the dialog is visible for the whole
                    // call.
                    if (alertDialog != null) {
                        alertDialog.show();
                    }
                }
            });
        } catch (Exception e) {
            // Only logged; no toast is shown and no LiveData changes.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * Same flow as requestStorageStrength. The reply is kept in toyBindingInfo and published
     * through toyBindingInfoLiveData, by way of its getter.
     */
    public void requestToyBindingInfo(Context context, String url, Map<String, String> map, AlertDialog alertDialog) {
        try {
            Gson gson = new Gson();
            // Same map-to-JSON encoding as requestStorageStrength; an empty map gives the text {}.
            JSONObject jsonObject = new JSONObject(map);
            String encryptString = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());

            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken()).content(encryptString).mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context).build().execute(new StringCallback() {
                @Override
                public void onAfter(int id) {
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                }

                @Override
                public void onResponse(String resultPost, int id) {
                    ((Activity) context).runOnUiThread(() -> {
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                    });

                    resultPost = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, resultPost);
                    LogUtil.logError("获取设备信息：" + resultPost);
                    // toyBindingInfo changes even when the state below leads to no publish, so
                    // reading the field can differ from the LiveData value.
                    toyBindingInfo = gson.fromJson(resultPost, ToyBindingInfoDetailBean.class);
                    if (toyBindingInfo == null || toyBindingInfo.getState() == null) return;
                    switch (toyBindingInfo.getState()) {
                        case "success":
                            // Goes through the getter, so the LiveData is created on demand if no
                            // one has observed it yet.
                            getToyBindingInfoLiveData().setValue(toyBindingInfo);
                            break;
                        case "failed":
                            if (toyBindingInfo.getMessage() != null) {
                                ToastUtil.showToastCenter(toyBindingInfo.getMessage());
                            }
                            break;
                        case "authFailed":
                            getToyBindingInfoLiveData().setValue(toyBindingInfo);
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    ((Activity) context).runOnUiThread(() -> {
                        // The dialog is dismissed here and again in onAfter; by the second call it
                        // is no longer showing.
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                    });
                    ToastUtil.showToastCenter(e.toString());
                }

                @Override
                public void onBefore(Request request, int id) {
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
     * Same flow as requestStorageStrength. The reply is kept in currencyData and published through
     * currencyDataLiveData, by way of its getter.
     */
    public void requestCurrencyData(Context context, String url, Map<String, String> map, AlertDialog alertDialog) {
        try {
            Gson gson = new Gson();
            // Same encoding as the other map-based requests.
            JSONObject jsonObject = new JSONObject(map);
            String encryptString = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());

            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken()).content(encryptString).mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context).build().execute(new StringCallback() {
                @Override
                public void onAfter(int id) {
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                }

                @Override
                public void onResponse(String resultPost, int id) {
                    ((Activity) context).runOnUiThread(() -> {
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                    });

                    resultPost = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, resultPost);
                    LogUtil.logError("获取写入蓝牙的命令：" + resultPost);
                    // currencyData is replaced on every decodable reply, regardless of its state.
                    currencyData = gson.fromJson(resultPost, CurrencyDataModel.class);
                    if (currencyData == null || currencyData.getState() == null) return;
                    switch (currencyData.getState()) {
                        case "success":
                            getCurrencyDataLiveData().setValue(currencyData);
                            break;
                        // A "failed" reply leaves currencyDataLiveData on its previous value while
                        // currencyData already holds the failure.
                        case "failed":
                            if (currencyData.getMessage() != null) {
                                ToastUtil.showToastCenter(currencyData.getMessage());
                            }
                            break;
                        case "authFailed":
                            getCurrencyDataLiveData().setValue(currencyData);
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    ((Activity) context).runOnUiThread(() -> {
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                    });
                    // Network failures only toast; neither currencyData nor its LiveData changes.
                    ToastUtil.showToastCenter(e.toString());
                }

                @Override
                public void onBefore(Request request, int id) {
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
     * Returns at once on a null context, before any dialog is shown. Unlike the other dialog
     * variants, the reply is published without checking its state.
     */
    public void uploadRecord(Context context, String url, Map<String, String> map, AlertDialog alertDialog) {
        if (context == null) {
            return;
        }
        try {
            Gson gson = new Gson();
            JSONObject jsonObject = new JSONObject(map);
            // Logs the plain request body before encryption, so the log shows exactly what is
            // sent.
            LogUtil.logError("上传记录：" + jsonObject.toString());
            String encryptString = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());

            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken()).content(encryptString).mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context).build().execute(new StringCallback() {
                @Override
                public void onAfter(int id) {
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                }

                @Override
                public void onResponse(String resultPost, int id) {
                    ((Activity) context).runOnUiThread(() -> {
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                    });

                    resultPost = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, resultPost);
                    LogUtil.logError("上传记录：" + resultPost);

                    // No null or state check follows: a reply Gson cannot turn into a model
                    // publishes null, and "failed" or "authFailed" replies are published like
                    // "success". Observers must handle all of these.
                    lastCurrency = gson.fromJson(resultPost, CurrencyModel.class);
                    getLastCurrencyLiveData().setValue(lastCurrency);

                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    ((Activity) context).runOnUiThread(() -> {
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                    });
                    // Only a toast; lastCurrency and its LiveData keep their previous values.
                    ToastUtil.showToastCenter(e.toString());
                }

                @Override
                public void onBefore(Request request, int id) {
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
     * This variant takes no dialog and has no onStart or onFinish, so nothing shows progress.
     * Errors only show a toast. The reply is kept in currency and published through
     * currencyLiveData, by way of its getter.
     */
    public void requestCurrency(Context context, String url, Map<String, String> map) {
        try {
            Gson gson = new Gson();
            // Same map-to-JSON encoding as the dialog variants.
            JSONObject jsonObject = new JSONObject(map);
            String encryptString = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());

            // context is used only for the token and the request tag, not cast, so any Context
            // works here.
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken()).content(encryptString).mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context).build().execute(new StringCallback() {
                @Override
                public void onResponse(String resultPost, int id) {
                    resultPost = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, resultPost);
                    LogUtil.logError("网络集合：" + resultPost);
                    // currency is written before the state check, so it can hold a reply that was
                    // never published.
                    currency = gson.fromJson(resultPost, CurrencyModel.class);
                    if (currency == null || currency.getState() == null) return;
                    switch (currency.getState()) {
                        case "success":
                            getCurrencyLiveData().setValue(currency);
                            break;
                        // A "failed" reply toasts its message and leaves currencyLiveData
                        // unchanged.
                        case "failed":
                            if (currency.getMessage() != null) {
                                ToastUtil.showToastCenter(currency.getMessage());
                            }
                            break;
                        case "authFailed":
                            getCurrencyLiveData().setValue(currency);
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // There is no dialog to close, so the toast is the only effect of a failure.
                    ToastUtil.showToastCenter(e.toString());
                }
            });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * json is encrypted exactly as given, rather than being built from a map, so the caller
     * supplies the whole request body. There is no dialog, and errors only show a toast. The reply
     * goes through bluetoothCommandLiveData, by way of its getter.
     */
    public void decodeBluetoothCommand(Context context, String url, String json) {

        try {
            Gson gson = new Gson();
            // The caller's text is encrypted without parsing or validation, so it must already be
            // the exact body the server expects.
            String encryptString = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);

            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken()).content(encryptString).mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context).build().execute(new StringCallback() {
                @Override
                public void onResponse(String resultPost, int id) {

                    resultPost = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, resultPost);
                    LogUtil.logError("解密蓝牙的命令：" + resultPost);
                    // Decoded with the same null, state and switch rules as the map-based
                    // requests.
                    bluetoothCommand = gson.fromJson(resultPost, DecryBluetoothCommandModel.class);
                    if (bluetoothCommand == null || bluetoothCommand.getState() == null) return;
                    switch (bluetoothCommand.getState()) {
                        case "success":
                            // Published through the getter, so a reply that arrives before any
                            // observer is still kept.
                            getBluetoothCommandLiveData().setValue(bluetoothCommand);
                            break;
                        case "failed":
                            if (bluetoothCommand.getMessage() != null) {
                                ToastUtil.showToastCenter(bluetoothCommand.getMessage());
                            }
                            break;
                        case "authFailed":
                            getBluetoothCommandLiveData().setValue(bluetoothCommand);
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // Only a toast; bluetoothCommand keeps its previous reply.
                    ToastUtil.showToastCenter(e.toString());
                }
            });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * Seeds a new LiveData from lastCurrency only when it is non-null. After a null reply from
     * uploadRecord, a newly created LiveData therefore has no value, while one created earlier was
     * already set to null.
     */
    public MutableLiveData<CurrencyModel> getLastCurrencyLiveData() {
        if (lastCurrencyLiveData == null) {
            lastCurrencyLiveData = new MutableLiveData<>();
            if (lastCurrency != null) {
                lastCurrencyLiveData.setValue(lastCurrency);
            }
        }
        return lastCurrencyLiveData;
    }

    /**
     * Same lazy pattern as getStorageStrengthLiveData; its first value can be a stored "failed"
     * toyBindingInfo reply.
     */
    public MutableLiveData<ToyBindingInfoDetailBean> getToyBindingInfoLiveData() {
        if (toyBindingInfoLiveData == null) {
            toyBindingInfoLiveData = new MutableLiveData<>();
            if (toyBindingInfo != null) {
                toyBindingInfoLiveData.setValue(toyBindingInfo);
            }
        }
        return toyBindingInfoLiveData;
    }

    /**
     * Same lazy pattern; it is seeded from bluetoothCommand when decodeBluetoothCommand has
     * already stored a reply.
     */
    public MutableLiveData<DecryBluetoothCommandModel> getBluetoothCommandLiveData() {
        if (bluetoothCommandLiveData == null) {
            bluetoothCommandLiveData = new MutableLiveData<>();
            if (bluetoothCommand != null) {
                bluetoothCommandLiveData.setValue(bluetoothCommand);
            }
        }
        return bluetoothCommandLiveData;
    }

    /**
     * Same lazy pattern, seeded from currency, which requestCurrency may have set to a reply that
     * was never published.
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
     * Same lazy pattern, seeded from currencyData; each later call returns the same instance that
     * requestCurrencyData writes to.
     */
    public MutableLiveData<CurrencyDataModel> getCurrencyDataLiveData() {
        if (currencyDataLiveData == null) {
            currencyDataLiveData = new MutableLiveData<>();
            if (currencyData != null) {
                currencyDataLiveData.setValue(currencyData);
            }
        }
        return currencyDataLiveData;
    }
}
