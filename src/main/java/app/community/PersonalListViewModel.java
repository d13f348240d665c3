/*
 * Runs three server exchanges for the fans and follow pages: two list loads, each posted as an
 * encrypted JSON body, and a DELETE that cancels a follow. Each reply is decrypted and parsed with
 * Gson into a cached field, then routed by its state: "failed" shows the server message as a
 * toast, while "success" and "authFailed" go to the matching LiveData. Every LiveData is created
 * lazily by its getter, which replays the cached value, so a reply that lands before an observer
 * exists is not lost. Requests carry the stored token, and context must be an Activity because the
 * callbacks cast it to post UI work.
 */
package app.community;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.config.AppPreferences;

import app.util.LogUtil;
import app.util.ToastUtil;

import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.network.PersonalListModel;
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

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 内容：粉丝列表、关注列表 ViewModel
 * 我的粉丝，我喜欢谁
 */
public class PersonalListViewModel extends ViewModel {

    /**
     * Last parsed fans-list reply, stored even when its state is failed.
     */
    public PersonalListModel fansList;
    /**
     * Null until getFansListLiveData runs; loadFansList checks it before publishing.
     */
    public MutableLiveData<PersonalListModel> fansListLiveData;

    /**
     * Last parsed follow-list reply, set before the state is examined.
     */
    public PersonalListModel followList;
    /**
     * loadFollowList writes to this without a null check, so getFollowListLiveData must be called
     * first.
     */
    public MutableLiveData<PersonalListModel> followListLiveData;

    /**
     * Parsed reply of the last cancelFollow, cached even when it failed.
     */
    public CurrencyModel cancelFollowResult;
    public MutableLiveData<CurrencyModel> cancelFollowLiveData;


    /**
     * 取消关注
     *
     * @param url 数据请求地址
     */
    public void cancelFollow(Context context, String url, AlertDialog loadingDialog) {
        try {
            // The request has no params or body, so the url alone must tell the server which
            // follow to cancel.
            OkHttpUtils.delete().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context).build().execute(new StringCallback() {
                        @Override
                        public void onBefore(Request request, int id) {
                            // The dialog is optional; every use in these callbacks checks it for
                            // null.
                            if (loadingDialog != null) {
                                loadingDialog.show();
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                            });
                            String decrypt = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logDebug("取消关注：" + decrypt);
                            // No try surrounds this parse, so a malformed reply leaves the
                            // callback by exception after the dialog closed.
                            cancelFollowResult = new Gson().fromJson(decrypt, CurrencyModel.class);
                            // A null parse result ends here, with nothing published and no toast.
                            if (cancelFollowResult == null) {
                                return;
                            }
                            //判断是否获取数据就可以直接update  UI了
                            switch (cancelFollowResult.getState()) {
                                // Both states are published, so observers must read the state;
                                // without an observer-created LiveData the result just stays in
                                // cancelFollowResult for the getter to replay.
                                case "success":
                                case "authFailed":
                                    if (cancelFollowLiveData != null) {
                                        cancelFollowLiveData.setValue(cancelFollowResult);
                                    }
                                    break;
                                // A failed cancel only toasts the server message and leaves the
                                // LiveData unchanged.
                                case "failed":
                                    if (cancelFollowResult.getMessage() != null) {
                                        ToastUtil.showToastCenter(cancelFollowResult.getMessage());
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onAfter(int id) {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                // Shows only the exception message, not its class name as the list
                                // loaders do.
                                ToastUtil.showToastCenter(e.getMessage());
                            });
                        }
                    });
        } catch (Exception e) {
            LogUtil.logDebug("网络异常信息：" + e.toString());
        }
    }

    public MutableLiveData<CurrencyModel> getCancelFollowLiveData() {
        // Lazy creation; a cancel that finished earlier is replayed so a late observer still sees
        // it.
        if (cancelFollowLiveData == null) {
            cancelFollowLiveData = new MutableLiveData<>();
            if (cancelFollowResult != null) {
                cancelFollowLiveData.setValue(cancelFollowResult);
            }
        }
        return cancelFollowLiveData;
    }


    /*----------------------------加载我的粉丝列表-----------------------------*/

    /**
     * 加载列表信息，我的粉丝列表
     *
     * @param url 数据请求地址
     */
    public void loadFansList(Context context, String url, Map<String, String> params, RefreshLayout refreshLayout) {
        try {
            // The request params become a JSON object and are logged in plain text before
            // encryption.
            JSONObject json = new JSONObject(params);
            LogUtil.logDebug("json:" + json);
            String mJson = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json.toString());
            // Posted as the encrypted string with a JSON media type and the token header.
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(mJson).mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context).build().execute(new StringCallback() {
                        @Override
                        public void onBefore(Request request, int id) {
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // This try covers the whole callback, so decrypt or parse errors,
                            // including a null state in the switch, are only logged.
                            try {
                                ((Activity) context).runOnUiThread(() -> {
                                    //刷新UI
                                    if (refreshLayout != null) {
                                        // Indicators are stopped first, on the UI thread, so they
                                        // close whatever happens to the parsing below.
                                        refreshLayout.finishRefresh();//关掉刷新头布局
                                    }
                                    if (refreshLayout != null) {
                                        refreshLayout.finishLoadMore();//关掉刷新尾部布局
                                    }
                                });
                                String decrypt =
                                        EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                                // A reply that does not decrypt is dropped with no toast.
                                if (decrypt == null) {
                                    return;
                                }
                                LogUtil.logDebug("粉丝列表：" + decrypt);
                                // Cached before the state check, so the getter can replay this
                                // reply even if it failed.
                                fansList =
                                        new Gson().fromJson(decrypt, PersonalListModel.class);
                                //判断是否获取数据就可以直接update  UI了
                                switch (fansList.getState()) {
                                    // A failed reply shows the server message and leaves the
                                    // LiveData unchanged.
                                    case "failed":
                                        if (fansList.getMessage() != null) {
                                            ToastUtil.showToastCenter(fansList.getMessage());
                                        }
                                        break;
                                    // Publishing is skipped while no getter has created the
                                    // LiveData, but the reply stays in fansList for later replay.
                                    case "success":
                                    case "authFailed":
                                        if (fansListLiveData != null) {
                                            fansListLiveData.setValue(fansList);
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logDebug("获取粉丝列表 接口解析数据 错误：" + e);
                            }
                        }

                        @Override
                        public void onAfter(int id) {
                            // The indicators are stopped here as well as in onResponse and
                            // onError.
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();//关掉刷新头布局
                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMore();//关掉刷新尾部布局
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                //隐藏刷新动画代码写这里，或update UI需要隐藏转圈动画代码也可以写这里
                                if (refreshLayout != null) {
                                    // Both finish calls are made because the caller may have
                                    // started either a refresh or a load-more.
                                    refreshLayout.finishRefresh();
                                }
                                if (refreshLayout != null) {
                                    refreshLayout.finishLoadMore();
                                }
                                // The toast shows the exception's toString, so the user sees its
                                // class name and message.
                                ToastUtil.showToastCenter(e.toString());
                            });
                        }
                    });
        } catch (Exception e) {
            LogUtil.logDebug("网络异常信息：" + e.toString());
        }
    }

    //粉丝列表的LiveData
    public MutableLiveData<PersonalListModel> getFansListLiveData() {
        // Lazy creation; a fans list loaded before any observer asked is set here.
        if (fansListLiveData == null) {
            fansListLiveData = new MutableLiveData<>();
            if (fansList != null) {
                fansListLiveData.setValue(fansList);
            }
        }
        return fansListLiveData;
    }


    /*----------------------------加载我的关注列表-----------------------------*/

    /**
     * 加载我的关注列表
     *
     * @param url 数据请求地址
     */
    public void loadFollowList(Context context, String url, Map<String, String> params, RefreshLayout refreshLayout) {
        try {
            // Same request shape as loadFansList: params to JSON, logged, encrypted and posted
            // with the token.
            JSONObject json = new JSONObject(params);
            LogUtil.logDebug("json:" + json.toString());
            String mJson = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json.toString());
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(mJson).mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context).build().execute(new StringCallback() {
                        @Override
                        public void onBefore(Request request, int id) {
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                //刷新UI
                                if (refreshLayout != null) {
                                    // Stopped before decoding, so the indicators close even when
                                    // decoding throws.
                                    refreshLayout.finishRefresh();//关掉刷新头布局
                                }
                                if (refreshLayout != null) {
                                    refreshLayout.finishLoadMore();//关掉刷新尾部布局
                                }
                            });
                            // There is no try block around this decoding, so a decrypt or parse
                            // failure here leaves onResponse by exception. The indicators were
                            // already stopped above.
                            String decrypt = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                            LogUtil.logDebug("关注列表：" + decrypt);
                            // Cached before the state switch, so a failed reply is also kept for
                            // replay.
                            followList = new Gson().fromJson(decrypt, PersonalListModel.class);
                            // The null check stands in for the catch that loadFansList uses when
                            // the reply parses to nothing.
                            if (followList == null) {
                                return;
                            }
                            //判断是否获取数据就可以直接update  UI了
                            switch (followList.getState()) {
                                // A failed reply only shows the server message.
                                case "failed":
                                    if (followList.getMessage() != null) {
                                        ToastUtil.showToastCenter(followList.getMessage());
                                    }
                                    break;
                                case "authFailed":
                                case "success":
                                    // Observers get both success and authFailed and must tell them
                                    // apart by state.
                                    followListLiveData.setValue(followList);
                                    break;
                            }
                        }

                        @Override
                        public void onAfter(int id) {
                            // Runs after the other callbacks; the indicators are stopped once
                            // more.
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();//关掉刷新头布局
                            }
                            if (refreshLayout != null) {
                                refreshLayout.finishLoadMore();//关掉刷新尾部布局
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                //隐藏刷新动画代码写这里，或update UI需要隐藏转圈动画代码也可以写这里
                                if (refreshLayout != null) {
                                    refreshLayout.finishRefresh();
                                }
                                if (refreshLayout != null) {
                                    refreshLayout.finishLoadMore();
                                }
                                // The toast shows the exception's toString.
                                ToastUtil.showToastCenter(e.toString());
                            });
                        }
                    });
        } catch (Exception e) {
            LogUtil.logDebug("网络异常信息：" + e.toString());
        }
    }

    //关注列表的LiveData
    public MutableLiveData<PersonalListModel> getFollowListLiveData() {
        // Lazy creation; a follow list loaded earlier is replayed to the first observer.
        if (followListLiveData == null) {
            followListLiveData = new MutableLiveData<>();
            if (followList != null) {
                followListLiveData.setValue(followList);
            }
        }
        return followListLiveData;
    }
}
