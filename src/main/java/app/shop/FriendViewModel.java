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

import o4.b0_2;
import o4.s_2;

import o9.d_2;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;

/**
 * Holds three results: currency, searched users and a temporary session. Each live data is created
 * only by its getter, while each success callback writes to it directly. So the matching getter
 * must run before a response arrives.
 */
public class FriendViewModel extends b0_2 {
    public CurrencyModel currency;
    public SearchUserModel searchUser;
    public s_2<CurrencyModel> currencyLiveData;
    public s_2<SearchUserModel> searchUserLiveData;
    public CurrencyModel temporarySession;
    public s_2<CurrencyModel> temporarySessionLiveData;

    /**
     * Seeded with the last session so late observers still see it. The session reply is parsed as
     * a CurrencyModel.
     */
    public s_2<CurrencyModel> getTemporarySessionLiveData() {
        if (temporarySessionLiveData == null) {
            temporarySessionLiveData = new s_2<>();
            if (temporarySession != null) {
                temporarySessionLiveData.setValue(temporarySession);
            }
        }
        return temporarySessionLiveData;
    }

    /**
     * Created on first call and seeded with the last loaded currency, if any.
     */
    public s_2<CurrencyModel> getCurrencyLiveData() {
        if (currencyLiveData == null) {
            currencyLiveData = new s_2<>();
            if (currency != null) {
                currencyLiveData.setValue(currency);
            }
        }
        return currencyLiveData;
    }

    /**
     * Shared by fetchUserInfo, searchFriends and searchFriendsWithDialog, so an observer cannot
     * tell which call produced a value.
     */
    public s_2<SearchUserModel> getSearchUserLiveData() {
        if (searchUserLiveData == null) {
            searchUserLiveData = new s_2<>();
            if (searchUser != null) {
                searchUserLiveData.setValue(searchUser);
            }
        }
        return searchUserLiveData;
    }

    /**
     * json is sent exactly as given, and only the response is decrypted here. This call never
     * shows or dismisses the dialog. The result replaces searchUser and goes to the same live data
     * as both search methods.
     */
    public void fetchUserInfo(Context context, String url, String json, androidx.appcompat.app.a_2 dialog) {
        try {
            m9.a_2.i()
                    .c(url)
                    .a("token", new AppPreferences(context).getToken())
                    .e(json)
                    .f(MediaType.parse("application/json; charset=utf-8"))
                    .b(context)
                    .d()
                    .b(new d_2() {
                        @Override
                        public void d(Call call, Exception e, int id) {
                            ToastUtil.showToastCenter(e.getMessage());
                        }

                        @Override
                        public void e(String response, int id) {
                            String decrypt = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("返回的数据：" + decrypt);
                            searchUser = new Gson().fromJson(decrypt, SearchUserModel.class);
                            searchUserLiveData.setValue(searchUser);
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * The dialog is shown when the request starts (c). It is dismissed when the request ends (b)
     * and also on failure (d). A null dialog is skipped in each case.
     */
    public void fetchCurrency(Context context, String url, String json, androidx.appcompat.app.a_2 dialog) {
        try {
            m9.a_2.i()
                    .c(url)
                    .a("token", new AppPreferences(context).getToken())
                    .e(json)
                    .f(MediaType.parse("application/json; charset=utf-8"))
                    .b(context)
                    .d()
                    .b(new d_2() {

                        @Override
                        public void d(Call call, Exception e, int id) {
                            if (dialog != null)
                                dialog.dismiss();
                            ToastUtil.showToastCenter(e.getMessage());
                        }

                        @Override
                        public void e(String response, int id) {
                            String decrypt = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("返回的数据：" + decrypt);
                            currency = new Gson().fromJson(decrypt, CurrencyModel.class);
                            currencyLiveData.setValue(currency);
                        }

                        @Override
                        public void b(int id) {
                            if (dialog != null)
                                dialog.dismiss();
                        }

                        @Override
                        public void c(Request request, int id) {
                            if (dialog != null)
                                dialog.show();
                        }

                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }

    /**
     * Same request and result handling as searchFriendsWithDialog, but without a dialog.
     */
    public void searchFriends(Context context, String url, String json) {
        try {
            m9.a_2.i()
                    .c(url)
                    .a("token", new AppPreferences(context).getToken())
                    .e(json)
                    .f(MediaType.parse("application/json; charset=utf-8"))
                    .b(context)
                    .d()
                    .b(new d_2() {
                        @Override
                        public void d(Call call, Exception e, int id) {
                            ToastUtil.showToastCenter(e.getMessage());
                        }

                        @Override
                        public void e(String response, int id) {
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
     * The dialog follows the same show and dismiss order as in fetchCurrency. A null dialog is
     * allowed.
     */
    public void searchFriendsWithDialog(Context context, String url, String json, androidx.appcompat.app.a_2 dialog) {
        try {
            m9.a_2.i()
                    .c(url)
                    .a("token", new AppPreferences(context).getToken())
                    .e(json)
                    .f(MediaType.parse("application/json; charset=utf-8"))
                    .b(context)
                    .d()
                    .b(new d_2() {
                        @Override
                        public void d(Call call, Exception e, int id) {
                            if (dialog != null)
                                dialog.dismiss();
                            ToastUtil.showToastCenter(e.getMessage());
                        }

                        @Override
                        public void e(String response, int id) {
                            String decrypt = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("筛选好友：" + decrypt);
                            searchUser = new Gson().fromJson(decrypt, SearchUserModel.class);
                            searchUserLiveData.setValue(searchUser);
                        }

                        @Override
                        public void b(int id) {
                            if (dialog != null)
                                dialog.dismiss();
                        }

                        @Override
                        public void c(Request request, int id) {
                            if (dialog != null)
                                dialog.show();
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }


    public void openTemporarySession(Context context, String url, Map<String, String> map, androidx.appcompat.app.a_2 dialog) {
        try {
            JSONObject jsonObject = new JSONObject(map);
            // Unlike the other requests in this class, the body is built from the map and
            // encrypted here rather than passed in.
            String json = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            m9.a_2.i()
                    .c(url)
                    .a("token", new AppPreferences(context).getToken())
                    .e(json)
                    .f(MediaType.parse("application/json; charset=utf-8"))
                    .b(context)
                    .d()
                    .b(new d_2() {

                        @Override
                        public void d(Call call, Exception e, int id) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            ToastUtil.showToastCenter(e.getMessage());
                        }

                        @Override
                        public void e(String response, int id) {
                            String decrypt = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logError("临时会话窗口：" + decrypt);
                            // The reply is parsed as a CurrencyModel and stored as the temporary
                            // session, separate from currency.
                            temporarySession = new Gson().fromJson(decrypt, CurrencyModel.class);
                            temporarySessionLiveData.setValue(temporarySession);
                        }

                        @Override
                        public void b(int id) {
                            if (dialog != null)
                                dialog.dismiss();
                        }

                        @Override
                        public void c(Request request, int id) {
                            if (dialog != null) {
                                dialog.show();
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("网络异常信息：" + e.toString());
        }
    }
}
