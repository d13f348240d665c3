/*
 * Holds the results of several toy-management requests, each kept as a plain field plus a lazily
 * created LiveData holder. Every request method follows the same path. It turns a string map into
 * JSON and encrypts it, except the delete call, which sends no body. It sends the request with the
 * stored token, then decrypts the reply, parses it with Gson, stores it in a field and calls
 * setValue on the matching holder. Most callbacks use the holder field directly. The matching
 * get…Live() method must therefore run before the reply arrives. Network errors become a centered
 * toast and leave the fields untouched.
 */
package app.shop;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.util.LogUtil;
import app.util.ToastUtil;
import app.config.AppPreferences;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.QueryToyUnLockingRecordsModel;
import taldedor.qiui.com.bean.network.ToBluetoothModel;
import taldedor.qiui.com.bean.network.ToyBindingInfoDetailBean;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONObject;

public class ToyManagementViewModel extends ViewModel {

    public ToyBindingInfoDetailBean bindingInfo;

    public MutableLiveData<ToyBindingInfoDetailBean> bindingInfoLive;

    /**
     * Each getter here creates its holder once and seeds it from the stored model if a reply
     * already came in. Later calls return the same instance without re-seeding, so a newer field
     * value reaches observers only through the request callbacks.
     */
    public MutableLiveData<ToyBindingInfoDetailBean> getBindingInfoLive() {
        if (bindingInfoLive == null) {
            bindingInfoLive = new MutableLiveData<>();
            if (bindingInfo != null) {
                bindingInfoLive.setValue(bindingInfo);
            }
        }
        return bindingInfoLive;
    }

    /**
     * Filled by requestInvite, not requestInviteShare.
     */
    public CurrencyModel grantModel;
    public MutableLiveData<CurrencyModel> grantLive;

    public MutableLiveData<CurrencyModel> getGrantLive() {
        if (grantLive == null) {
            grantLive = new MutableLiveData<>();
            if (grantModel != null) {
                grantLive.setValue(grantModel);
            }
        }
        return grantLive;
    }

    public CurrencyModel permissionModel;
    public MutableLiveData<CurrencyModel> permissionLive;

    public MutableLiveData<CurrencyModel> getPermissionLive() {
        if (permissionLive == null) {
            permissionLive = new MutableLiveData<>();
            if (permissionModel != null) {
                permissionLive.setValue(permissionModel);
            }
        }
        return permissionLive;
    }

    public QueryToyUnLockingRecordsModel unlockRecord;
    public MutableLiveData<QueryToyUnLockingRecordsModel> unlockRecordsLive;

    public MutableLiveData<QueryToyUnLockingRecordsModel> getUnlockRecordsLive() {
        if (unlockRecordsLive == null) {
            unlockRecordsLive = new MutableLiveData<>();
            if (unlockRecord != null) {
                unlockRecordsLive.setValue(unlockRecord);
            }
        }
        return unlockRecordsLive;
    }

    /**
     * Shared by requestBluetoothCommand and requestEncryptedBluetoothCommand, so observers of
     * bluetoothCmdLive get whichever reply arrives last and cannot tell the two apart.
     */
    public ToBluetoothModel bluetoothCmd;
    public MutableLiveData<ToBluetoothModel> bluetoothCmdLive;

    public MutableLiveData<ToBluetoothModel> getBluetoothCmdLive() {
        if (bluetoothCmdLive == null) {
            bluetoothCmdLive = new MutableLiveData<>();
            if (bluetoothCmd != null) {
                bluetoothCmdLive.setValue(bluetoothCmd);
            }
        }
        return bluetoothCmdLive;
    }

    /**
     * Filled by requestInviteShare; requestInvite writes grantModel instead.
     */
    public CurrencyModel inviteModel;
    public MutableLiveData<CurrencyModel> inviteLive;

    public MutableLiveData<CurrencyModel> getInviteLive() {
        if (inviteLive == null) {
            inviteLive = new MutableLiveData<>();
            if (inviteModel != null) {
                inviteLive.setValue(inviteModel);
            }
        }
        return inviteLive;
    }

    public CurrencyModel deleteModel;
    public MutableLiveData<CurrencyModel> deleteLive;

    public MutableLiveData<CurrencyModel> getDeleteLive() {
        if (deleteLive == null) {
            deleteLive = new MutableLiveData<>();
            if (deleteModel != null) {
                deleteLive.setValue(deleteModel);
            }
        }
        return deleteLive;
    }

    /**
     * The map is serialized with JSONObject, so {"id":"7"} is sent as the encrypted string of
     * {"id":"7"}. The catch handles only failures while building or enqueuing the request. The
     * decrypted reply is logged in full before it is parsed.
     */
    public void requestBluetoothCommand(Context context, String url, Map<String, String> obj_data) {
        try {
            JSONObject SuperMan = new JSONObject(obj_data);
            String sData = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, SuperMan.toString());
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken()).content(sData).mediaType(MediaType.parse("application/json; charset=utf-8")).tag(context).build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    response = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                    LogUtil.logErrorWithTag("123", "解密蓝牙的命令：" + response);
                    bluetoothCmd = new Gson().fromJson(response, ToBluetoothModel.class);
                    // Gson returns null for an empty reply, in which case observers receive null.
                    // This call relies on getBluetoothCmdLive() having already created the holder.
                    bluetoothCmdLive.setValue(bluetoothCmd);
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

    /**
     * Unlike the other requests, this one filters the reply by its state before publishing.
     * bindingInfo is overwritten on every parsed reply, even one that is not published.
     */
    public void requestToyBinding(Context context, String url, Map<String, String> obj_data) {
        try {
            JSONObject SuperMan = new JSONObject(obj_data);
            String sData = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, SuperMan.toString());
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken()).content(sData).mediaType(MediaType.parse("application/json; charset=utf-8")).tag(context).build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    response = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                    LogUtil.logError("已绑定 设备的信息：" + response);
                    bindingInfo = new Gson().fromJson(response, ToyBindingInfoDetailBean.class);
                    // A reply Gson cannot turn into an object, or one without a state, ends here
                    // silently. The holder keeps its previous value.
                    if (bindingInfo == null || bindingInfo.getState() == null) {
                        return;
                    }
                    // For example, state "failed" with message "x" shows the toast "x" and leaves
                    // the holder unchanged. Any state other than the three listed does nothing. A
                    // failed result still sits in bindingInfo, so if the holder is first created
                    // afterwards, getBindingInfoLive seeds it with that failed result.
                    switch (bindingInfo.getState()) {
                        case "success":
                        case "authFailed":
                            bindingInfoLive.setValue(bindingInfo);
                            break;
                        case "failed":
                            if (bindingInfo.getMessage() != null) {
                                ToastUtil.showToastCenter(bindingInfo.getMessage());
                            }
                            break;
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

    /**
     * Same encrypted-POST path as the others. The parsed records replace unlockRecord as a whole
     * on every reply, not merged with earlier ones.
     */
    public void requestUnlockRecords(Context context, String url, Map<String, String> obj_data) {
        try {
            JSONObject SuperMan = new JSONObject(obj_data);

            String sData = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, SuperMan.toString());
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken()).content(sData).mediaType(MediaType.parse("application/json; charset=utf-8")).tag(context).build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    response = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                    LogUtil.logErrorWithTag("123", "开锁记录：" + response);
                    unlockRecord = new Gson().fromJson(response, QueryToyUnLockingRecordsModel.class);
                    unlockRecordsLive.setValue(unlockRecord);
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

    /**
     * Uses an HTTP DELETE with no body, so anything identifying the record has to be in the URL.
     * The reply is still decrypted with the same mode as the POST calls before it is parsed.
     */
    public void deleteUnlockRecord(Context context, String url) {
        try {
            OkHttpUtils.delete().url(url).addHeader("token", new AppPreferences(context).getToken()).tag(context).build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    response = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                    LogUtil.logError("删除开锁记录：" + response);
                    deleteModel = new Gson().fromJson(response, CurrencyModel.class);
                    deleteLive.setValue(deleteModel);
                }

                @Override
                public void onError(Call call, final Exception e, int id) {
                    // Shows only the exception message, unlike the other handlers, which show
                    // toString with the exception class.
                    ToastUtil.showToastCenter(e.getMessage());
                }
            });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * Apart from logging the plain request JSON before encrypting it, this follows the same path
     * as requestBluetoothCommand and writes to the same field and holder.
     */
    public void requestEncryptedBluetoothCommand(Context context, String url, Map<String, String> obj_data) {
        try {
            JSONObject SuperMan = new JSONObject(obj_data);
            LogUtil.logError("data:" + SuperMan.toString());
            String sData = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, SuperMan.toString());
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken()).content(sData).mediaType(MediaType.parse("application/json; charset=utf-8")).tag(context).build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    response = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                    LogUtil.logError("加密蓝牙命令：" + response);
                    bluetoothCmd = new Gson().fromJson(response, ToBluetoothModel.class);
                    bluetoothCmdLive.setValue(bluetoothCmd);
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

    /**
     * Publishes through grantModel and grantLive. The caller must have called getGrantLive()
     * before the reply arrives.
     */
    public void requestInvite(Context context, String url, Map<String, String> obj_data) {
        try {
            JSONObject SuperMan = new JSONObject(obj_data);
            String sData = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, SuperMan.toString());
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken()).content(sData).mediaType(MediaType.parse("application/json; charset=utf-8")).tag(context).build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    response = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                    LogUtil.logError("邀请成为佩戴者或者主人：" + response);
                    grantModel = new Gson().fromJson(response, CurrencyModel.class);
                    grantLive.setValue(grantModel);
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

    /**
     * The request is built the same way as in requestInvite, but the result goes to inviteModel
     * and inviteLive, so the two calls are observed separately.
     */
    public void requestInviteShare(Context context, String url, Map<String, String> obj_data) {
        try {
            JSONObject SuperMan = new JSONObject(obj_data);
            String sData = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, SuperMan.toString());
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken()).content(sData).mediaType(MediaType.parse("application/json; charset=utf-8")).tag(context).build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    response = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                    LogUtil.logError("邀请成为佩戴者或者主人：" + response);
                    inviteModel = new Gson().fromJson(response, CurrencyModel.class);
                    inviteLive.setValue(inviteModel);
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

    /**
     * Logs the plain request JSON, then publishes the parsed reply through permissionLive.
     * getPermissionLive() must have run first.
     */
    public void requestPermissionChange(Context context, String url, Map<String, String> obj_data) {
        try {
            JSONObject SuperMan = new JSONObject(obj_data);
            LogUtil.logError("data:" + SuperMan.toString());
            String sData = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, SuperMan.toString());
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken()).content(sData).mediaType(MediaType.parse("application/json; charset=utf-8")).tag(context).build().execute(new StringCallback() {
                @Override
                public void onResponse(String response, int id) {
                    response = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                    LogUtil.logError("权限的给予和回收：" + response);
                    permissionModel = new Gson().fromJson(response, CurrencyModel.class);
                    permissionLive.setValue(permissionModel);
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
