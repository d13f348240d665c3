package shop;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.a_2;

import base.BaseViewModel;

import taldedor.qiui.com.bean.local.chat.ShopImSendMessage;
import taldedor.qiui.com.bean.network.AllCommunityTopicsModel;
import taldedor.qiui.com.bean.network.shopp.AlipayOrderStr;
import taldedor.qiui.com.bean.network.shopp.AlipayOrderStr1;
import taldedor.qiui.com.bean.network.shopp.CollectProductListModel;
import taldedor.qiui.com.bean.network.shopp.CurrencyDataModelShopp;
import taldedor.qiui.com.bean.network.shopp.CurrencyModelShopp;
import taldedor.qiui.com.bean.network.shopp.HomeProductListModel;
import taldedor.qiui.com.bean.network.shopp.address.AddressAddModel;
import taldedor.qiui.com.bean.network.shopp.address.AddressListModel;
import taldedor.qiui.com.bean.network.shopp.order.CacheTreeModel;
import taldedor.qiui.com.bean.network.shopp.order.RefundDetailModel;
import taldedor.qiui.com.bean.network.shopp.order.RefundListModel;
import taldedor.qiui.com.bean.network.shopp.order.SearchOrderByOrderNoModel;
import taldedor.qiui.com.bean.network.shopp.search.SearchKeywordModel;
import taldedor.qiui.com.bean.network.shopp.search.SearchListModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import java.util.Map;

import http.HttpCallback;

import net.HttpClient;

import o4.s_2;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;

import app.config.AppPreferences;

import app.network2.RequestCallbacks;

import us.i_2;

import app.util.LogUtil;
import app.util.ToastUtil;

/**
 * Requests for the shop chat screen. Each call sends the stored token in the "token" header,
 * decrypts the reply with API_SECRET_STR and publishes the parsed model through a holder getter.
 * Every Context passed in must be an Activity, because the callbacks cast it in order to call
 * runOnUiThread.
 */
public class ChatViewModel extends BaseViewModel {

    /**
     * Each holder field is paired with a cached model field. Its getter creates the holder once
     * and seeds it from that model only at that moment.
     */
    public s_2<SearchOrderByOrderNoModel> searchOrderLiveData;
    public SearchOrderByOrderNoModel searchOrder;
    public s_2<AllCommunityTopicsModel> communityTopicsLiveData;
    public AllCommunityTopicsModel allCommunityTopics;
    public s_2<AlipayOrderStr> alipayOrderLiveData;
    public AlipayOrderStr alipayOrder;
    public s_2<AlipayOrderStr1> alipayOrder1LiveData;
    public AlipayOrderStr1 alipayOrder1;
    // currencyDataSecond  基本数据返回通用
    public s_2<CurrencyDataModelShopp> currencyDataLiveDataSecond;
    public CurrencyDataModelShopp currencyDataSecond;
    // currencyData3  基本数据返回通用
    public s_2<CurrencyDataModelShopp> currencyDataLiveData3;
    public CurrencyDataModelShopp currencyData3;
    public s_2<CurrencyDataModelShopp> currencyDataLiveData;
    // searchList  搜索返回
    public SearchListModel searchList;
    public s_2<CurrencyModelShopp> currencyModelLiveData;
    public CurrencyModelShopp currencyModel;
    public s_2<CurrencyModelShopp> currencyLiveData4;
    public CurrencyModelShopp currencyModel4;
    public CacheTreeModel cacheTree;
    public s_2<HomeProductListModel> homeProductListLiveData;
    public HomeProductListModel homeProductList;
    public CurrencyDataModelShopp currencyData;
    // searchKeyword  搜索返回关键字
    public s_2<SearchKeywordModel> searchKeywordLiveData;
    public s_2<RefundListModel> refundListLiveData;
    public s_2<ShopImSendMessage> imRecallLiveData;
    public SearchKeywordModel searchKeyword;
    public RefundListModel refundList;
    public s_2<AddressListModel> addressListLiveData;
    public AddressListModel addressList;
    // refundDetail  退款详情
    public RefundDetailModel refundDetail;
    public s_2<AddressAddModel> addressAddLiveData;
    public AddressAddModel addressAdd;
    public CollectProductListModel collectProductList;
    public s_2<AddressAddModel> secondAddressLiveData;
    public AddressAddModel secondAddress;
    public s_2<AddressAddModel> thirdAddressLiveData;
    public s_2<ShopImSendMessage> imSendMessageLiveData;
    public ShopImSendMessage imSendMessage;
    public s_2<CurrencyDataModelShopp> cancelOrderDataLiveData;

    //商品收藏列表
    public void loadCollectProductList(Context context, String url, i_2 refreshLayout) {
        // Loads the favourite product list with a GET. refreshLayout may be null. When it is
        // given, a() and e() are called on it from onResponse, onError and onAfter, so both calls
        // run more than once per request and must tolerate repeats.
        try {
            // A GET carries no body, so nothing is encrypted on the way out and only the reply is
            // decrypted.
            HttpClient.get()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context)
                    .build()
                    .execute(new HttpCallback() {
                        @Override
                        public void onAfter(int i) {
                            //请求完成
                            try {
                                // Unlike onResponse and onError, this is not posted through
                                // runOnUiThread. It runs on whichever thread delivers onAfter.
                                if (refreshLayout != null) {
                                    refreshLayout.a();
                                }
                                if (refreshLayout != null) {
                                    refreshLayout.e();
                                }
                            } catch (Exception e) {
                                LogUtil.logError("商品收藏列表" + "onAfter：" + e);
                            }
                        }

                        @Override
                        public void onResponse(String jsonStr, int statusCode) {
                            try {
                                //请求成功，jsonStr返回值
                                ((Activity) context).runOnUiThread(() -> {
                                    // 数据加载完成
                                    if (refreshLayout != null) {
                                        refreshLayout.a();
                                    }
                                    if (refreshLayout != null) {
                                        refreshLayout.e();
                                    }
                                });

                                //解密
                                String result = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonStr);
                                // A null decrypt ends the request with no update and no toast. The
                                // refresh was already stopped above, so the list is not left
                                // waiting.
                                if (result == null) {
                                    return;
                                }
                                LogUtil.logError("商品收藏列表" + "decryptKey：" + result);

                                Gson gson = new Gson();
                                ChatViewModel.setCollectResult(ChatViewModel.this, gson.fromJson(result, CollectProductListModel.class));
                                // A 401 counts as a delivered result along with 200, so observers
                                // must handle it themselves. Any other code shows an error toast
                                // and observers see nothing. If fromJson yields null (Gson does so
                                // for empty input), getCode throws and the failure is only logged.
                                if (ChatViewModel.getCollectResult(ChatViewModel.this).getCode() == 200 || ChatViewModel.getCollectResult(ChatViewModel.this).getCode() == 401) {
                                    // The result is pushed only if the holder already exists. A
                                    // result that arrives before anyone asked for the holder is
                                    // stored but not published.
                                    if (ChatViewModel.getCollectLiveData(ChatViewModel.this) != null) {
                                        ChatViewModel.getCollectLiveData(ChatViewModel.this).setValue(ChatViewModel.getCollectResult(ChatViewModel.this));
                                    }
                                } else {
                                    ToastUtil.showErrorCodeToast(ChatViewModel.getCollectResult(ChatViewModel.this).getCode(), ChatViewModel.getCollectResult(ChatViewModel.this).getMessage());
                                }
                            } catch (Exception e) {
                                LogUtil.logError("商品收藏列表" + "onResponse：" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int statusCode) {
                            //请求异常信息，e为异常信息
                            ((Activity) context).runOnUiThread(() -> {
                                // 停止刷新
                                try {
                                    ToastUtil.showToastCenter("商品收藏列表" + e.toString());
                                    if (refreshLayout != null) {
                                        refreshLayout.a();
                                    }
                                    if (refreshLayout != null) {
                                        refreshLayout.e();
                                    }
                                } catch (Exception e1) {
                                    LogUtil.logError("商品收藏列表" + "onError：" + e);
                                }
                            });
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("商品收藏列表网络异常信息：" + e);
        }
    }

    //SearchOrderByOrderNoModel
    //LiveData
    public s_2<SearchOrderByOrderNoModel> getSearchOrderLiveData() {
        // The holder is created on the first call only. Later assignments to searchOrder do not
        // reach it through this getter.
        if (searchOrderLiveData == null) {
            searchOrderLiveData = new s_2<>();
            if (searchOrder != null) {
                searchOrderLiveData.setValue(searchOrder);
            }
        }
        return searchOrderLiveData;
    }

    //移除会话
    public void removeSession(Context context, String url, Map<String, String> params, a_2 loadingDialog) {
        // Removes a chat session. params are posted as an encrypted JSON object, and
        // RequestCallbacks shows and dismisses loadingDialog around the request.
        try {
            // Values are strings, so every param is sent as a JSON string. Numbers must already be
            // text in the map.
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("移除会话 jsonObject:" + jsonObject);
            //加密
            String jsonStr = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            HttpClient.postString().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(jsonStr)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new HttpCallback() {
                        @Override
                        public void onResponse(String jsonStr, int statusCode) {
                            //请求成功，jsonStr返回值
                            try {
                                // The dialog is dismissed before decrypting, so a null result or a
                                // parse failure does not leave it on screen.
                                RequestCallbacks.dismissOnResponseUiThread("移除会话 ", loadingDialog, context);

                                //解密
                                String result = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonStr);
                                if (result == null) {
                                    return;
                                }
                                LogUtil.logError("移除会话 " + "decryptKey：" + result);

                                Gson gson = new Gson();
                                ChatViewModel.setRemoveSessionResult(ChatViewModel.this, gson.fromJson(result, CurrencyModelShopp.class));
                                // The same 200/401 rule as the other requests applies. Only those
                                // codes reach the getRemoveSessionLiveData holder.
                                if (ChatViewModel.getRemoveSessionResult(ChatViewModel.this).getCode() == 200 || ChatViewModel.getRemoveSessionResult(ChatViewModel.this).getCode() == 401) {
                                    if (ChatViewModel.getRemoveSessionLiveData(ChatViewModel.this) != null) {
                                        ChatViewModel.getRemoveSessionLiveData(ChatViewModel.this).setValue(ChatViewModel.getRemoveSessionResult(ChatViewModel.this));
                                    }
                                } else {
                                    ToastUtil.showErrorCodeToast(ChatViewModel.getRemoveSessionResult(ChatViewModel.this).getCode(), ChatViewModel.getRemoveSessionResult(ChatViewModel.this).getMessage());
                                }
                            } catch (Exception e) {
                                LogUtil.logError("移除会话 " + "onResponse：" + e);
                            }
                        }

                        @Override
                        public void onAfter(int i) {
                            //请求完成
                            RequestCallbacks.dismissAfter("移除会话 ", loadingDialog);
                        }

                        @Override
                        public void onBefore(Request request, int statusCode) {
                            //开始请求
                            RequestCallbacks.showBefore("移除会话 ", loadingDialog);
                        }

                        @Override
                        public void onError(Call call, Exception e, int statusCode) {
                            //请求异常信息，e为异常信息
                            RequestCallbacks.dismissOnErrorUiThread("移除会话 ", loadingDialog, e, context);
                        }
                    });
        } catch (Exception e) {
            // Failures before execute, such as building the JSON or encrypting the body, are only
            // logged here. No callback runs for them.
            LogUtil.logError("移除会话 网络异常信息：" + e);
        }
    }

    //CurrencyModelShopp
    public s_2<CurrencyModelShopp> getSessionLiveData() {
        // Backed by currencyLiveData4 and currencyModel4, and seeded once like the other getters.
        if (currencyLiveData4 == null) {
            currencyLiveData4 = new s_2<>();
            if (currencyModel4 != null) {
                currencyLiveData4.setValue(currencyModel4);
            }
        }

        return currencyLiveData4;
    }

    //LiveData
    public s_2<AllCommunityTopicsModel> getCommunityTopicsLiveData() {
        if (communityTopicsLiveData == null) {
            communityTopicsLiveData = new s_2<>();
            if (allCommunityTopics != null) {
                communityTopicsLiveData.setValue(allCommunityTopics);
            }
        }
        return communityTopicsLiveData;
    }

    //评价订单商品
    public void evaluateOrderProduct(Context context, String url, String jsonObject, a_2 loadingDialog) {
        // Takes the body as an already serialized JSON string rather than a map, so the caller
        // controls its shape. The string is encrypted as it is.
        try {
            LogUtil.logError("评价订单商品 jsonObject:" + jsonObject);
            //加密
            String jsonStrParam = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject);
            HttpClient.postString().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(jsonStrParam)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new HttpCallback() {
                        @Override
                        public void onAfter(int i) {
                            //请求完成
                            try {
                                // The dialog is dismissed from onResponse, onError and here, so
                                // dismiss is called on a dialog that may already be closed.
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                            } catch (Exception e) {
                                LogUtil.logError("评价订单商品 " + "onAfter：" + e);
                            }
                        }

                        @Override
                        public void onBefore(Request request, int statusCode) {
                            //开始请求
                            try {
                                if (loadingDialog != null) {
                                    loadingDialog.show();
                                }
                            } catch (Exception e) {
                                LogUtil.logError("评价订单商品 " + "onBefore：" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int statusCode) {
                            //请求异常信息，e为异常信息
                            ((Activity) context).runOnUiThread(() -> {
                                try {
                                    if (loadingDialog != null) {
                                        loadingDialog.dismiss();
                                    }
                                    // This toast shows only the exception text, with no request
                                    // label.
                                    ToastUtil.showToastCenter(e.toString());
                                } catch (Exception e1) {
                                    LogUtil.logError("评价订单商品 " + "onError：" + e);
                                }
                            });
                        }

                        @Override
                        public void onResponse(String jsonStr, int statusCode) {
                            //请求成功，jsonStr返回值
                            try {
                                ((Activity) context).runOnUiThread(() -> {
                                    // The dismiss is posted to the UI thread before decrypting, so
                                    // a null result or a parse failure does not leave the dialog
                                    // showing.
                                    if (loadingDialog != null) {
                                        loadingDialog.dismiss();
                                    }
                                });
                                //解密
                                String result = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonStr);
                                if (result == null) {
                                    return;
                                }
                                LogUtil.logError("评价订单商品 " + "decryptKey：" + result);

                                Gson gson = new Gson();
                                ChatViewModel.setEvaluateResult(ChatViewModel.this, gson.fromJson(result, CurrencyDataModelShopp.class));
                                // A 401 is published along with 200, so observers of the
                                // evaluation result must handle a 401 code themselves.
                                if (ChatViewModel.getEvaluateResult(ChatViewModel.this).getCode() == 200 || ChatViewModel.getEvaluateResult(ChatViewModel.this).getCode() == 401) {
                                    if (ChatViewModel.getEvaluateLiveData(ChatViewModel.this) != null) {
                                        ChatViewModel.getEvaluateLiveData(ChatViewModel.this).setValue(ChatViewModel.getEvaluateResult(ChatViewModel.this));
                                    }
                                } else {
                                    ToastUtil.showErrorCodeToast(ChatViewModel.getEvaluateResult(ChatViewModel.this).getCode(), ChatViewModel.getEvaluateResult(ChatViewModel.this).getMessage());
                                }
                            } catch (Exception e) {
                                LogUtil.logError("评价订单商品 " + "onResponse：" + e);
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("评价订单商品 网络异常信息：" + e);
        }
    }

    //LiveData
    public s_2<HomeProductListModel> getHomeProductListLiveData() {
        if (homeProductListLiveData == null) {
            homeProductListLiveData = new s_2<>();
            if (homeProductList != null) {
                homeProductListLiveData.setValue(homeProductList);
            }
        }
        return homeProductListLiveData;
    }

    //AlipayOrderStr
    //LiveData
    public s_2<AlipayOrderStr> getAlipayOrderLiveData() {
        if (alipayOrderLiveData == null) {
            alipayOrderLiveData = new s_2<>();
            if (alipayOrder != null) {
                alipayOrderLiveData.setValue(alipayOrder);
            }
        }
        return alipayOrderLiveData;
    }

    //撤回这条消息
    public void recallMessage(Context context, String url, Map<String, String> params) {
        // Recalls a message without a dialog. There is no onBefore or onAfter, so nothing is shown
        // while the request runs and only errors are surfaced.
        try {
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("撤回这条消息 jsonObject:" + jsonObject);
            //加密
            String jsonStr = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            HttpClient.postString().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(jsonStr)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new HttpCallback() {
                        @Override
                        public void onError(Call call, Exception e, int statusCode) {
                            //请求异常信息，e为异常信息
                            ((Activity) context).runOnUiThread(() -> {
                                try {
                                    ToastUtil.showToastCenter("撤回这条消息 " + e.toString());
                                } catch (Exception e1) {
                                    LogUtil.logError("撤回这条消息 " + "onError：" + e);
                                }
                            });
                        }

                        @Override
                        public void onResponse(String jsonStr, int statusCode) {
                            //请求成功，jsonStr返回值
                            try {
                                //解密
                                String result = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonStr);
                                if (result == null) {
                                    return;
                                }
                                LogUtil.logError("撤回这条消息 " + "decryptKey：" + result);

                                Gson gson = new Gson();
                                ChatViewModel.setRecallResult(ChatViewModel.this, gson.fromJson(result, CurrencyDataModelShopp.class));
                                if (ChatViewModel.getRecallResult(ChatViewModel.this).getCode() == 200 || ChatViewModel.getRecallResult(ChatViewModel.this).getCode() == 401) {
                                    if (ChatViewModel.getRecallLiveData(ChatViewModel.this) != null) {
                                        ChatViewModel.getRecallLiveData(ChatViewModel.this).setValue(ChatViewModel.getRecallResult(ChatViewModel.this));
                                    }
                                } else {
                                    // Unlike the requests that use showErrorCodeToast, a failing
                                    // code is shown as "code:message", and only when the message
                                    // is not null. A failing reply with a null message shows
                                    // nothing.
                                    if (ChatViewModel.getRecallResult(ChatViewModel.this).getMessage() != null) {
                                        ToastUtil.showToastCenter(ChatViewModel.getRecallResult(ChatViewModel.this).getCode() + ":" + ChatViewModel.getRecallResult(ChatViewModel.this).getMessage());
                                    }
                                }
                            } catch (Exception e) {
                                LogUtil.logError("撤回这条消息 " + "onResponse：" + e);
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("撤回这条消息 网络异常信息：" + e);
        }
    }

    //SearchKeywordModel
    //LiveData
    public s_2<SearchKeywordModel> getSearchKeywordLiveData() {
        if (searchKeywordLiveData == null) {
            searchKeywordLiveData = new s_2<>();
            if (searchKeyword != null) {
                searchKeywordLiveData.setValue(searchKeyword);
            }
        }
        return searchKeywordLiveData;
    }

    //AlipayOrderStr1
    //LiveData
    public s_2<AlipayOrderStr1> getAlipayOrder1LiveData() {
        if (alipayOrder1LiveData == null) {
            alipayOrder1LiveData = new s_2<>();
            if (alipayOrder1 != null) {
                alipayOrder1LiveData.setValue(alipayOrder1);
            }
        }
        return alipayOrder1LiveData;
    }

    //撤回这条消息
    public void recallMessageWithDialog(Context context, String url, Map<String, String> params, a_2 loadingDialog) {
        // The same recall request as recallMessage, but loadingDialog is handled through
        // RequestCallbacks and the result goes to the holder from getRecallDialogLiveData rather
        // than getRecallLiveData.
        try {
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("撤回这条消息 jsonObject:" + jsonObject);
            //加密
            String jsonStr = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            HttpClient.postString().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(jsonStr)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new HttpCallback() {
                        @Override
                        public void onAfter(int i) {
                            //请求完成
                            RequestCallbacks.dismissAfter("撤回这条消息 ", loadingDialog);
                        }

                        @Override
                        public void onBefore(Request request, int statusCode) {
                            //开始请求
                            RequestCallbacks.showBefore("撤回这条消息 ", loadingDialog);
                        }

                        @Override
                        public void onError(Call call, Exception e, int statusCode) {
                            //请求异常信息，e为异常信息
                            RequestCallbacks.dismissOnErrorUiThread("撤回这条消息 ", loadingDialog, e, context);
                        }

                        @Override
                        public void onResponse(String jsonStr, int statusCode) {
                            //请求成功，jsonStr返回值
                            try {
                                // The dialog is dismissed before decrypting, so a null result or
                                // an exception below does not leave it showing.
                                RequestCallbacks.dismissOnResponseUiThread("撤回这条消息 ", loadingDialog, context);

                                //解密
                                String result = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonStr);
                                if (result == null) {
                                    return;
                                }
                                LogUtil.logError("撤回这条消息 " + "decryptKey：" + result);

                                Gson gson = new Gson();
                                ChatViewModel.setRecallDialogResult(ChatViewModel.this, gson.fromJson(result, CurrencyDataModelShopp.class));
                                // A 401 is published along with 200. Other codes go to the
                                // conditional toast below.
                                if (ChatViewModel.getRecallDialogResult(ChatViewModel.this).getCode() == 200 || ChatViewModel.getRecallDialogResult(ChatViewModel.this).getCode() == 401) {
                                    if (ChatViewModel.getRecallDialogLiveData(ChatViewModel.this) != null) {
                                        ChatViewModel.getRecallDialogLiveData(ChatViewModel.this).setValue(ChatViewModel.getRecallDialogResult(ChatViewModel.this));
                                    }
                                } else {
                                    if (ChatViewModel.getRecallDialogResult(ChatViewModel.this).getMessage() != null) {
                                        ToastUtil.showToastCenter(ChatViewModel.getRecallDialogResult(ChatViewModel.this).getCode() + ":" + ChatViewModel.getRecallDialogResult(ChatViewModel.this).getMessage());
                                    }
                                }
                            } catch (Exception e) {
                                LogUtil.logError("撤回这条消息 " + "onResponse：" + e);
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("撤回这条消息 网络异常信息：" + e);
        }
    }

    //AddressListModel
    //LiveData
    public s_2<AddressListModel> getAddressListLiveData() {
        if (addressListLiveData == null) {
            // Seeded from addressList only when the holder is first created.
            addressListLiveData = new s_2<>();
            if (addressList != null) {
                addressListLiveData.setValue(addressList);
            }
        }
        return addressListLiveData;
    }

    //CurrencyDataModelShopp
    //LiveData
    public s_2<CurrencyDataModelShopp> getCurrencyDataSecondLive() {
        if (currencyDataLiveDataSecond == null) {
            currencyDataLiveDataSecond = new s_2<>();
            if (currencyDataSecond != null) {
                currencyDataLiveDataSecond.setValue(currencyDataSecond);
            }
        }
        return currencyDataLiveDataSecond;
    }

    //保存会话列表(后台用)
    public void saveSessionList(Context context, String url, Map<String, String> params) {
        // The reply is only decrypted and logged. No code is checked and nothing is published, so
        // callers get no signal of success. Errors still show a toast with the exception text.
        try {
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("保存会话列表(后台用) jsonObject:" + jsonObject);
            //加密
            String jsonStr = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            HttpClient.postString().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(jsonStr)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new HttpCallback() {
                        @Override
                        public void onError(Call call, Exception e, int statusCode) {
                            //请求异常信息，e为异常信息
                            ((Activity) context).runOnUiThread(() -> {
                                try {
                                    ToastUtil.showToastCenter(e.toString());
                                } catch (Exception e1) {
                                    LogUtil.logError("保存会话列表(后台用) " + "onError：" + e);
                                }
                            });
                        }

                        @Override
                        public void onResponse(String jsonStr, int statusCode) {
                            //请求成功，jsonStr返回值
                            try {
                                //解密
                                String result = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonStr);
                                if (result == null) {
                                    return;
                                }
                                LogUtil.logError("保存会话列表(后台用) " + "decryptKey：" + result);
                            } catch (Exception e) {
                                LogUtil.logError("保存会话列表(后台用) " + "onResponse：" + e);
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("保存会话列表(后台用) 网络异常信息：" + e);
        }
    }

    //AddressAddModel
    //LiveData
    public s_2<AddressAddModel> getAddressAddLiveData() {
        // Seeded from addressAdd only when the holder is first created. Later assignments to
        // addressAdd are not pushed by this getter.
        if (addressAddLiveData == null) {
            addressAddLiveData = new s_2<>();
            if (addressAdd != null) {
                addressAddLiveData.setValue(addressAdd);
            }
        }
        return addressAddLiveData;
    }

    //CurrencyDataModelShopp
    public s_2<CurrencyDataModelShopp> getCurrencyDataLiveData3() {
        // Seeded from currencyData3 only when the holder is first created.
        if (currencyDataLiveData3 == null) {
            currencyDataLiveData3 = new s_2<>();
            if (currencyData3 != null) {
                currencyDataLiveData3.setValue(currencyData3);
            }
        }
        return currencyDataLiveData3;
    }
}
