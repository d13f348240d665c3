/*
 * Holds three server-backed results: a user lookup or friend search (SearchUserModel), a currency
 * query, and a temporary session request (both CurrencyModel). Each request posts with the stored
 * token, decrypts the reply with the API secret, parses it with Gson, keeps it in a plain field
 * and pushes it into the matching LiveData. The getters create each LiveData lazily and seed it
 * from its field. They must be called before a response arrives, because the callbacks write to
 * the LiveData fields directly. Variants that take an AlertDialog show it while the request runs
 * and dismiss it afterwards.
 */
package app.shop;

import android.content.Context;

import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.SearchUserModel;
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
import okhttp3.Request;

import org.json.JSONObject;
import androidx.appcompat.app.AlertDialog;
import com.zhy.http.okhttp.OkHttpUtils;

public class FriendViewModel extends ViewModel {
    public CurrencyModel currency;
    public SearchUserModel searchUser;
    public MutableLiveData<CurrencyModel> currencyLiveData;
    public MutableLiveData<SearchUserModel> searchUserLiveData;
    /**
     * Holds the result of openTemporarySession, which reuses CurrencyModel as its shape.
     */
    public CurrencyModel temporarySession;
    public MutableLiveData<CurrencyModel> temporarySessionLiveData;

    /**
     * Uses the same lazy pattern as the other getters: the first call creates the LiveData and
     * copies in any session already received.
     */
    public MutableLiveData<CurrencyModel> getTemporarySessionLiveData() {
        if (temporarySessionLiveData == null) {
            temporarySessionLiveData = new MutableLiveData<>();
            if (temporarySession != null) {
                temporarySessionLiveData.setValue(temporarySession);
            }
        }
        return temporarySessionLiveData;
    }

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
     * Shared by fetchUserInfo, searchFriends and searchFriendsWithDialog, so observers see
     * whichever of those answered last.
     */
    public MutableLiveData<SearchUserModel> getSearchUserLiveData() {
        if (searchUserLiveData == null) {
            searchUserLiveData = new MutableLiveData<>();
            if (searchUser != null) {
                searchUserLiveData.setValue(searchUser);
            }
        }
        return searchUserLiveData;
    }

    public void fetchUserInfo(Context context, String url, String json, AlertDialog dialog) {
        try {
            // json is posted exactly as the caller built it. Unlike openTemporarySession, no
            // encryption is applied here, so any required encoding must be done beforehand.
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(json)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Only the error message is shown; searchUser and its LiveData keep
                            // their previous value.
                            ToastUtil.showToastCenter(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            String decrypt = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("返回的数据：" + decrypt);
                            // Overwrites the shared searchUser, so a search answer and a user
                            // lookup replace each other.
                            searchUser = new Gson().fromJson(decrypt, SearchUserModel.class);
                            searchUserLiveData.setValue(searchUser);
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * A currency query with a progress dialog: onBefore shows the dialog, while onError and
     * onAfter dismiss it.
     */
    public void fetchCurrency(Context context, String url, String json, AlertDialog dialog) {
        try {
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(json)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // The dialog is dismissed here as well as in onAfter, so it is already
                            // gone before the toast appears.
                            if (dialog != null)
                                dialog.dismiss();
                            ToastUtil.showToastCenter(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            String decrypt = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("返回的数据：" + decrypt);
                            // Stored in currency so that a later getCurrencyLiveData call starts
                            // from this value.
                            currency = new Gson().fromJson(decrypt, CurrencyModel.class);
                            currencyLiveData.setValue(currency);
                        }

                        @Override
                        public void onAfter(int id) {
                            if (dialog != null)
                                dialog.dismiss();
                        }

                        // Runs before the request is sent; a null dialog means the request runs
                        // without a progress indicator.
                        @Override
                        public void onBefore(Request request, int id) {
                            if (dialog != null)
                                dialog.show();
                        }

                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * Sends the same request as searchFriendsWithDialog but shows no progress dialog; results land
     * in the shared searchUser LiveData.
     */
    public void searchFriends(Context context, String url, String json) {
        try {
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(json)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // e.getMessage() is shown rather than e.toString(), so the toast
                            // carries only the message text without the exception class.
                            ToastUtil.showToastCenter(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            String decrypt = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("筛选好友：" + decrypt);
                            searchUser = new Gson().fromJson(decrypt, SearchUserModel.class);
                            searchUserLiveData.setValue(searchUser);
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * The dialog variant of searchFriends: the dialog is shown in onBefore and dismissed on error
     * and in onAfter.
     */
    public void searchFriendsWithDialog(Context context, String url, String json, AlertDialog dialog) {
        try {
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(json)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if (dialog != null)
                                dialog.dismiss();
                            ToastUtil.showToastCenter(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            String decrypt = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("筛选好友：" + decrypt);
                            searchUser = new Gson().fromJson(decrypt, SearchUserModel.class);
                            // getSearchUserLiveData must have run first, otherwise
                            // searchUserLiveData is still null at this point.
                            searchUserLiveData.setValue(searchUser);
                        }

                        @Override
                        public void onAfter(int id) {
                            if (dialog != null)
                                dialog.dismiss();
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            if (dialog != null)
                                dialog.show();
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }


    /**
     * Unlike the other requests here, this one builds its own body: the map is turned into one
     * JSON object and encrypted with the API secret before posting.
     */
    public void openTemporarySession(Context context, String url, Map<String, String> map, AlertDialog dialog) {
        try {
            JSONObject jsonObject = new JSONObject(map);
            String json = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(json)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Dismissed before the toast is shown; onAfter dismisses it again once
                            // the call completes.
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            ToastUtil.showToastCenter(e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            String decrypt = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("临时会话窗口：" + decrypt);
                            // The reply is parsed as CurrencyModel, the same shape as the currency
                            // query, but stored separately in temporarySession.
                            temporarySession = new Gson().fromJson(decrypt, CurrencyModel.class);
                            temporarySessionLiveData.setValue(temporarySession);
                        }

                        @Override
                        public void onAfter(int id) {
                            if (dialog != null)
                                dialog.dismiss();
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            if (dialog != null) {
                                dialog.show();
                            }
                        }
                    });
        } catch (Exception e) {
            // Failures while building or encrypting the body are only logged, and because onBefore
            // never runs in that case, the dialog is not shown.
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }
}
