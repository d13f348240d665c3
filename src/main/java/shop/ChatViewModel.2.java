package shop;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.a_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import taldedor.qiui.com.bean.local.chat.ShopImSendMessage;
import taldedor.qiui.com.bean.network.shopp.AlipayOrderStr;
import taldedor.qiui.com.bean.network.shopp.AlipayOrderStr1;
import taldedor.qiui.com.bean.network.shopp.CreatePayPalOrderModel;
import taldedor.qiui.com.bean.network.shopp.CurrencyDataModelShopp;
import taldedor.qiui.com.bean.network.shopp.CurrencyModelShopp;
import taldedor.qiui.com.bean.network.shopp.HomeProductListModel;
import taldedor.qiui.com.bean.network.shopp.address.AddressAddModel;
import taldedor.qiui.com.bean.network.shopp.address.AddressListModel;
import taldedor.qiui.com.bean.network.shopp.cart.GetUserChatImMessageList;
import taldedor.qiui.com.bean.network.shopp.chat.GetUserSessionRecordsModel;
import taldedor.qiui.com.bean.network.shopp.order.CacheTreeModel;
import taldedor.qiui.com.bean.network.shopp.order.LogisticsInfoModel;
import taldedor.qiui.com.bean.network.shopp.order.OrderCreateModel;
import taldedor.qiui.com.bean.network.shopp.order.OrderDetailModel;
import taldedor.qiui.com.bean.network.shopp.order.RefundListModel;
import taldedor.qiui.com.bean.network.shopp.search.SearchKeywordModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import java.util.Map;

import app.config.AppPreferences;

import http.HttpClient;

import network.HttpCallback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;

import refresh.RefreshLayout;

import app.util.LogUtil;
import app.util.ToastUtil;

/**
 * Holds the results of shop and chat requests. Each kind of response has a plain field with the
 * last parsed model and a MutableLiveData that observers watch. The lazy getters shown here create
 * that LiveData on first call and seed it with the stored model.
 */
public class ChatViewModel extends ViewModel {
    public MutableLiveData<AlipayOrderStr> alipayOrderLiveData;
    public OrderCreateModel orderCreate;
    public AlipayOrderStr alipayOrder;
    public MutableLiveData<AlipayOrderStr1> alipayOrder1LiveData;
    public MutableLiveData<OrderDetailModel> orderDetailLiveData;
    public CurrencyModelShopp currencyModel;
    public MutableLiveData<CreatePayPalOrderModel> payPalOrderLiveData;
    public CreatePayPalOrderModel payPalOrder;
    public MutableLiveData<CurrencyDataModelShopp> currencyDataLiveData;
    public MutableLiveData<CurrencyDataModelShopp> cancelOrderLiveData;
    public CurrencyDataModelShopp cancelOrderData;
    public MutableLiveData<CurrencyModelShopp> currencyResultLiveData;
    public MutableLiveData<CacheTreeModel> cacheTreeLiveData;
    public MutableLiveData<CurrencyModelShopp> currencyCancelLiveData;
    public CurrencyModelShopp currencyResult;
    public CacheTreeModel cacheTree;
    public CurrencyModelShopp currencyCancelModel;
    public MutableLiveData<HomeProductListModel> homeProductListLiveData;
    public MutableLiveData<CurrencyDataModelShopp> currencyDataLiveData2;
    public HomeProductListModel homeProductList;
    public CurrencyDataModelShopp currencyDataModel2;
    public MutableLiveData<SearchKeywordModel> searchKeywordLiveData;
    public MutableLiveData<RefundListModel> refundListLiveData;
    public MutableLiveData<ShopImSendMessage> imSendMessageLiveData;
    public SearchKeywordModel searchKeyword;
    public RefundListModel refundList;
    public MutableLiveData<AddressListModel> addressListLiveData;
    public MutableLiveData<AddressAddModel> addressAddLiveData;
    public AddressAddModel addressAdd;
    public MutableLiveData<AddressAddModel> addressUpdateLiveData;
    public AddressAddModel addressUpdate;

    /**
     * 通过id获取地址
     *
     * @param context 上下文
     * @param url 请求地址
     * @param alertDialog 加载对话框
     */
    public void fetchAddressById(Context context, String url, a_2 alertDialog) {
        // The context is used as the request tag and is cast to Activity inside the callbacks, so
        // it must be an Activity. Any other Context makes the UI-thread hops throw. Exceptions
        // while building or sending the request are only logged, and no LiveData is updated.
        try {
            HttpClient.get().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context)
                    .build()
                    .execute(new HttpCallback() {
                        @Override
                        public void onBefore(Request request, int i) {
                            // If showing the dialog throws, the exception is only logged and the
                            // request goes on.
                            try {
                                if (alertDialog != null) {
                                    alertDialog.show();
                                }
                            } catch (Exception e) {
                                LogUtil.logError("通过id获取地址 " + "onBefore：" + e);
                            }
                        }

                        // Runs the error handling on the UI thread because it dismisses the dialog
                        // and shows a toast.
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            ((Activity) context).runOnUiThread(() -> handleError(alertDialog, e, "通过id获取地址 "));
                        }

                        @Override
                        public void onAfter(int i) {
                            // A failing dismiss is logged so it cannot break the rest of the
                            // callback chain.
                            try {
                                if (alertDialog != null) {
                                    alertDialog.dismiss();
                                }
                            } catch (Exception e) {
                                LogUtil.logError("通过id获取地址 " + "onAfter：" + e);
                            }

                        }

                        @Override
                        public void onResponse(String response, int i) {
                            // Dismissal is posted before decrypting, so the dialog closes even
                            // when decryption gives null or parsing throws below.
                            try {
                                ((Activity) context).runOnUiThread(() -> dismissDialog(alertDialog));
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                                // A null decryption result ends the response silently, with no
                                // LiveData update and no toast.
                                if (decryptKey == null) return;
                                LogUtil.logError("通过id获取地址 " + "decryptKey：" + decryptKey);
                                // The parsed model is stored first, and the checks below read it
                                // back through the same accessor. Gson returns null for empty
                                // JSON, so getCode then throws and the exception is only logged.
                                ChatViewModel.setAddressDetail(ChatViewModel.this, new Gson().fromJson(decryptKey, AddressAddModel.class));
                                // 401 is published just like 200, so observers have to tell the
                                // two apart. Any other code shows an error toast with the server
                                // code and message instead.
                                if (ChatViewModel.getAddressDetail(ChatViewModel.this).getCode() == 200 || ChatViewModel.getAddressDetail(ChatViewModel.this).getCode() == 401) {
                                    // When no LiveData exists yet, nothing is published and the
                                    // model stays only in the stored field.
                                    if (ChatViewModel.getAddressDetailLiveData(ChatViewModel.this) != null) {
                                        ChatViewModel.getAddressDetailLiveData(ChatViewModel.this).setValue(ChatViewModel.getAddressDetail(ChatViewModel.this));
                                    }
                                } else {
                                    ToastUtil.showErrorCodeToast(ChatViewModel.getAddressDetail(ChatViewModel.this).getCode(), ChatViewModel.getAddressDetail(ChatViewModel.this).getMessage());
                                }
                            } catch (Exception e) {
                                LogUtil.logError("通过id获取地址 " + "onResponse：" + e);
                            }
                        }

                        // The string parameter is the log label and is used only if dismissing or
                        // toasting throws. The toast shows just the exception text.
                        static void handleError(a_2 alertDialog, Exception e, String url) {
                            try {
                                if (alertDialog != null) {
                                    alertDialog.dismiss();
                                }
                                ToastUtil.showToastCenter(e.toString());
                            } catch (Exception ex) {
                                LogUtil.logError(url + "onError：" + e);
                            }
                        }

                        static void dismissDialog(a_2 alertDialog) {
                            if (alertDialog != null) {
                                alertDialog.dismiss();
                            }
                        }


                    });
        } catch (Exception e) {
            LogUtil.logError("通过id获取地址 " + "网络异常信息：" + e);
        }
    }

    /**
     * Created on the first call and seeded with cacheTree only then. Later calls return the same
     * instance without reading cacheTree again.
     */
    public MutableLiveData<CacheTreeModel> getCacheTreeLiveData() {
        if (cacheTreeLiveData == null) {
            cacheTreeLiveData = new MutableLiveData<>();
            if (cacheTree != null) {
                cacheTreeLiveData.setValue(cacheTree);
            }
        }
        return cacheTreeLiveData;
    }

    /**
     * 获取物流单详情
     *
     * @param context 上下文
     * @param url 请求地址
     * @param loadingDialog 加载对话框
     */
    public void fetchLogisticsInfo(Context context, String url, a_2 loadingDialog) {
        // Same rules as fetchAddressById: the context must be an Activity, 200 and 401 are
        // published, other codes are toasted, and a null decryption is dropped.
        try {
            HttpClient.get().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context)
                    .build()
                    .execute(new HttpCallback() {
                        @Override
                        public void onBefore(Request request, int i) {
                            try {
                                if (loadingDialog != null) {
                                    loadingDialog.show();
                                }
                            } catch (Exception e) {
                                LogUtil.logError("获取物流单详情 " + "onBefore：" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int i) {
                            ((Activity) context).runOnUiThread(() -> handleError(loadingDialog, e, "获取物流单详情 "));
                        }

                        @Override
                        public void onAfter(int i) {
                            try {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                            } catch (Exception e) {
                                LogUtil.logError("获取物流单详情 " + "onAfter：" + e);
                            }

                        }

                        @Override
                        public void onResponse(String response, int i) {
                            try {
                                ((Activity) context).runOnUiThread(() -> dismissDialog(loadingDialog));
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                                if (decryptKey == null) return;
                                LogUtil.logError("获取物流单详情 " + "decryptKey：" + decryptKey);
                                ChatViewModel.setLogisticsInfo(ChatViewModel.this, new Gson().fromJson(decryptKey, LogisticsInfoModel.class));
                                // The logistics result follows the same 200/401 publish rule as
                                // the other requests.
                                if (ChatViewModel.getLogisticsInfo(ChatViewModel.this).getCode() == 200 || ChatViewModel.getLogisticsInfo(ChatViewModel.this).getCode() == 401) {
                                    if (ChatViewModel.getLogisticsInfoLiveData(ChatViewModel.this) != null) {
                                        ChatViewModel.getLogisticsInfoLiveData(ChatViewModel.this).setValue(ChatViewModel.getLogisticsInfo(ChatViewModel.this));
                                    }
                                } else {
                                    ToastUtil.showErrorCodeToast(ChatViewModel.getLogisticsInfo(ChatViewModel.this).getCode(), ChatViewModel.getLogisticsInfo(ChatViewModel.this).getMessage());
                                }
                            } catch (Exception e) {
                                LogUtil.logError("获取物流单详情 " + "onResponse：" + e);
                            }
                        }

                        // The label parameter only prefixes the log line. The user sees the bare
                        // exception text.
                        static void handleError(a_2 loadingDialog, Exception e, String url) {
                            try {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                ToastUtil.showToastCenter(e.toString());
                            } catch (Exception ex) {
                                LogUtil.logError(url + "onError：" + e);
                            }
                        }

                        static void dismissDialog(a_2 loadingDialog) {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        }


                    });
        } catch (Exception e) {
            LogUtil.logError("获取物流单详情 " + "网络异常信息：" + e);
        }
    }

    /**
     * 获取收货地址列表
     *
     * @param context 上下文
     * @param url 请求地址
     * @param callback 回调
     */
    public void fetchAddressList(Context context, String url, RefreshLayout callback) {
        // This request uses a RefreshLayout instead of a dialog. It has no onBefore, so nothing is
        // shown when the request starts. The context must still be an Activity for the UI-thread
        // hops.
        try {
            HttpClient.get().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context)
                    .build()
                    .execute(new HttpCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            ((Activity) context).runOnUiThread(() -> handleError(callback, "获取收货地址 ", e));
                        }

                        @Override
                        public void onAfter(int i) {
                            // Both finishRefresh and finishLoadMore are called, so the layout
                            // stops whichever indicator started this request. Calling the one that
                            // is not running is expected here.
                            try {
                                if (callback != null) {
                                    callback.finishRefresh();
                                }
                                if (callback != null) {
                                    callback.finishLoadMore();
                                }
                            } catch (Exception e) {
                                LogUtil.logError("获取收货地址 " + "onAfter：" + e);
                            }

                        }

                        @Override
                        public void onResponse(String response, int i) {
                            try {
                                ((Activity) context).runOnUiThread(() -> dismissRefresh(callback));
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                                if (decryptKey == null) return;
                                LogUtil.logError("获取收货地址 " + "decryptKey：" + decryptKey);
                                ChatViewModel.setAddressList(ChatViewModel.this, new Gson().fromJson(decryptKey, AddressListModel.class));
                                // 200 and 401 publish the address list, and other codes are
                                // toasted with the server code and message.
                                if (ChatViewModel.getAddressList(ChatViewModel.this).getCode() == 200 || ChatViewModel.getAddressList(ChatViewModel.this).getCode() == 401) {
                                    if (ChatViewModel.getAddressListLiveData(ChatViewModel.this) != null) {
                                        ChatViewModel.getAddressListLiveData(ChatViewModel.this).setValue(ChatViewModel.getAddressList(ChatViewModel.this));
                                    }
                                } else {
                                    ToastUtil.showErrorCodeToast(ChatViewModel.getAddressList(ChatViewModel.this).getCode(), ChatViewModel.getAddressList(ChatViewModel.this).getMessage());
                                }
                            } catch (Exception e) {
                                LogUtil.logError("获取收货地址 " + "onResponse：" + e);
                            }
                        }

                        // Unlike the dialog variants, this toast puts the label in front of the
                        // exception text.
                        static void handleError(RefreshLayout callback, String url, Exception e) {
                            try {
                                if (callback != null) {
                                    callback.finishRefresh();
                                }
                                if (callback != null) {
                                    callback.finishLoadMore();
                                }
                                ToastUtil.showToastCenter(url + e.toString());
                            } catch (Exception ex) {
                                LogUtil.logError(url + "onError：" + e);
                            }
                        }

                        static void dismissRefresh(RefreshLayout callback) {
                            if (callback != null) {
                                callback.finishRefresh();
                            }
                            if (callback != null) {
                                callback.finishLoadMore();
                            }
                        }


                    });
        } catch (Exception e) {
            LogUtil.logError("获取收货地址 " + "网络异常信息：" + e);
        }
    }

    /**
     * Created on the first call and seeded with currencyDataModel2 only then.
     */
    public MutableLiveData<CurrencyDataModelShopp> getCurrencyDataLiveData2() {
        if (currencyDataLiveData2 == null) {
            currencyDataLiveData2 = new MutableLiveData<>();
            if (currencyDataModel2 != null) {
                currencyDataLiveData2.setValue(currencyDataModel2);
            }
        }
        return currencyDataLiveData2;
    }

    /**
     * 获取聊天历史记录
     *
     * @param context 上下文
     * @param url 请求地址
     * @param params 请求参数
     * @param callback 回调
     */
    public void fetchChatHistory(Context context, String url, Map<String, String> params, RefreshLayout callback) {
        // The params map becomes a JSON object, whose string form is encrypted and sent as the
        // request body. For example, {"page":"1"} is logged as plain text, then encrypted. An
        // exception from the conversion or the encryption is caught below, and no request is sent.
        try {
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("获取历史记录 jsonObject:" + jsonObject);
            String encryptedParam = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            HttpClient.postString().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(encryptedParam)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new HttpCallback() {

                        // Errors are handled on the UI thread because they touch the toast and the
                        // refresh layout.
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            ((Activity) context).runOnUiThread(() -> handleError("获取历史记录 ", e, callback));
                        }

                        @Override
                        public void onAfter(int i) {
                            try {
                                if (callback != null) {
                                    callback.finishRefresh();
                                }
                                if (callback != null) {
                                    callback.finishLoadMore();
                                }
                            } catch (Exception e) {
                                LogUtil.logError("获取历史记录 " + "onAfter：" + e);
                            }

                        }

                        @Override
                        public void onResponse(String response, int i) {
                            try {
                                ((Activity) context).runOnUiThread(() -> dismissRefresh(callback));
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                                if (decryptKey == null) return;
                                LogUtil.logError("获取历史记录 " + "decryptKey：" + decryptKey);
                                ChatViewModel.setChatMessages(ChatViewModel.this, new Gson().fromJson(decryptKey, GetUserChatImMessageList.class));
                                // The chat history follows the same 200/401 publish rule, and
                                // other codes are toasted.
                                if (ChatViewModel.getChatMessages(ChatViewModel.this).getCode() == 200 || ChatViewModel.getChatMessages(ChatViewModel.this).getCode() == 401) {
                                    if (ChatViewModel.getChatMessagesLiveData(ChatViewModel.this) != null) {
                                        ChatViewModel.getChatMessagesLiveData(ChatViewModel.this).setValue(ChatViewModel.getChatMessages(ChatViewModel.this));
                                    }
                                } else {
                                    ToastUtil.showErrorCodeToast(ChatViewModel.getChatMessages(ChatViewModel.this).getCode(), ChatViewModel.getChatMessages(ChatViewModel.this).getMessage());
                                }
                            } catch (Exception e) {
                                LogUtil.logError("获取历史记录 " + "onResponse：" + e);
                            }
                        }

                        // The toast is shown before the layout is finished. If the toast throws,
                        // both finish calls are skipped and only the log line remains.
                        static void handleError(String url, Exception e, RefreshLayout callback) {
                            try {
                                ToastUtil.showToastCenter(url + e.toString());
                                if (callback != null) {
                                    callback.finishRefresh();
                                }
                                if (callback != null) {
                                    callback.finishLoadMore();
                                }
                            } catch (Exception ex) {
                                LogUtil.logError(url + "onError：" + e);
                            }
                        }

                        static void dismissRefresh(RefreshLayout callback) {
                            if (callback != null) {
                                callback.finishRefresh();
                            }
                            if (callback != null) {
                                callback.finishLoadMore();
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("获取历史记录 " + "网络异常信息：" + e);
        }
    }

    /**
     * 取消收藏产品
     *
     * @param context 上下文
     * @param url 请求地址
     * @param params 请求参数
     * @param alertDialog 加载对话框
     */
    public void cancelCollectProduct(Context context, String url, String params, a_2 alertDialog) {
        // params must already be a JSON string; it is logged and encrypted exactly as given. The
        // context must be an Activity for the UI-thread hops.
        try {
            LogUtil.logError("取消收藏产品jsonObject:" + params);
            String encryptedParam = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, params);
            HttpClient.postString().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(encryptedParam)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new HttpCallback() {

                        @Override
                        public void onBefore(Request request, int i) {
                            try {
                                if (alertDialog != null) {
                                    alertDialog.show();
                                }
                            } catch (Exception e) {
                                LogUtil.logError("取消收藏产品" + "onBefore：" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int i) {
                            ((Activity) context).runOnUiThread(() -> handleError(alertDialog, e, "取消收藏产品"));
                        }

                        @Override
                        public void onAfter(int i) {
                            try {
                                if (alertDialog != null) {
                                    alertDialog.dismiss();
                                }
                            } catch (Exception e) {
                                LogUtil.logError("取消收藏产品" + "onAfter：" + e);
                            }
                        }

                        @Override
                        public void onResponse(String response, int i) {
                            try {
                                ((Activity) context).runOnUiThread(() -> dismissDialog(alertDialog));
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                                if (decryptKey == null) return;
                                LogUtil.logError("取消收藏产品" + "decryptKey：" + decryptKey);
                                // The result is parsed as CurrencyDataModelShopp. 200 and 401 are
                                // published, and other codes are toasted.
                                ChatViewModel.setCancelCollectResult(ChatViewModel.this, new Gson().fromJson(decryptKey, CurrencyDataModelShopp.class));
                                if (ChatViewModel.getCancelCollectResult(ChatViewModel.this).getCode() == 200 || ChatViewModel.getCancelCollectResult(ChatViewModel.this).getCode() == 401) {
                                    if (ChatViewModel.getCancelCollectLiveData(ChatViewModel.this) != null) {
                                        ChatViewModel.getCancelCollectLiveData(ChatViewModel.this).setValue(ChatViewModel.getCancelCollectResult(ChatViewModel.this));
                                    }
                                } else {
                                    ToastUtil.showErrorCodeToast(ChatViewModel.getCancelCollectResult(ChatViewModel.this).getCode(), ChatViewModel.getCancelCollectResult(ChatViewModel.this).getMessage());
                                }
                            } catch (Exception e) {
                                LogUtil.logError("取消收藏产品" + "onResponse：" + e);
                            }
                        }

                        // The label parameter only prefixes the log line written when dismissing
                        // or toasting throws.
                        static void handleError(a_2 alertDialog, Exception e, String url) {
                            try {
                                if (alertDialog != null) {
                                    alertDialog.dismiss();
                                }
                                ToastUtil.showToastCenter(e.toString());
                            } catch (Exception ex) {
                                LogUtil.logError(url + "onError：" + e);
                            }
                        }

                        static void dismissDialog(a_2 alertDialog) {
                            if (alertDialog != null) {
                                alertDialog.dismiss();
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("取消收藏产品网络异常信息：" + e);
        }
    }

    /**
     * Created on the first call and seeded with refundList only then. Later calls return the same
     * instance unchanged.
     */
    public MutableLiveData<RefundListModel> getRefundListLiveData() {
        if (refundListLiveData == null) {
            refundListLiveData = new MutableLiveData<>();
            if (refundList != null) {
                refundListLiveData.setValue(refundList);
            }
        }
        return refundListLiveData;
    }

    /**
     * 获取用户会话记录列表
     *
     * @param context 上下文
     * @param url 请求地址
     * @param params 请求参数
     * @param callback 回调
     * @param type 为 1 时提示错误信息
     */
    public void fetchSessionList(Context context, String url, String params, RefreshLayout callback, int type) {
        // type only decides whether a failing server code is shown to the user; only 1 does.
        // Network errors are toasted whatever the type.
        try {
            LogUtil.logError("获取会话列表 jsonObject:" + params);
            // 加密结果未被使用，请求体为空字符串
            EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, params);
            HttpClient.postString().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content("")
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new HttpCallback() {

                        @Override
                        public void onError(Call call, Exception e, int i) {
                            ((Activity) context).runOnUiThread(() -> handleError("获取会话列表 ", e, callback));
                        }

                        @Override
                        public void onAfter(int i) {
                            try {
                                // Each call is guarded on its own. A null layout skips both calls,
                                // and an exception from either one is logged.
                                if (callback != null) callback.finishRefresh();
                                if (callback != null) callback.finishLoadMore();
                            } catch (Exception e) {
                                LogUtil.logError("获取会话列表 " + "onAfter：" + e);
                            }
                        }

                        @Override
                        public void onResponse(String response, int i) {
                            try {
                                ((Activity) context).runOnUiThread(() -> dismissRefresh(callback));
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                                if (decryptKey == null) return;
                                LogUtil.logError("获取会话列表 " + "decryptKey：" + decryptKey);
                                ChatViewModel.setSessionRecords(ChatViewModel.this, new Gson().fromJson(decryptKey, GetUserSessionRecordsModel.class));
                                // 200 and 401 publish the session records. Other codes never use
                                // the error-code toast here.
                                if (ChatViewModel.getSessionRecords(ChatViewModel.this).getCode() == 200 || ChatViewModel.getSessionRecords(ChatViewModel.this).getCode() == 401) {
                                    if (ChatViewModel.getSessionRecordsLiveData(ChatViewModel.this) != null) {
                                        ChatViewModel.getSessionRecordsLiveData(ChatViewModel.this).setValue(ChatViewModel.getSessionRecords(ChatViewModel.this));
                                    }
                                } else {
                                    // A failing code is toasted only when type is 1 and the
                                    // message is non-null. For example, code 500 with message
                                    // "busy" shows "500:busy". Otherwise the failure is silent.
                                    if (ChatViewModel.getSessionRecords(ChatViewModel.this).getMessage() != null && type == 1) {
                                        ToastUtil.showToastCenter(ChatViewModel.getSessionRecords(ChatViewModel.this).getCode() + ":" + ChatViewModel.getSessionRecords(ChatViewModel.this).getMessage());
                                    }
                                }
                            } catch (Exception e) {
                                LogUtil.logError("获取会话列表 " + "onResponse：" + e);
                            }
                        }

                        // The toast is shown before the layout is finished. If the toast throws,
                        // both finish calls are skipped.
                        static void handleError(String url, Exception e, RefreshLayout callback) {
                            try {
                                ToastUtil.showToastCenter(url + e.toString());
                                if (callback != null) {
                                    callback.finishRefresh();
                                }
                                if (callback != null) {
                                    callback.finishLoadMore();
                                }
                            } catch (Exception ex) {
                                LogUtil.logError(url + "onError：" + e);
                            }
                        }

                        static void dismissRefresh(RefreshLayout callback) {
                            if (callback != null) {
                                callback.finishRefresh();
                            }
                            if (callback != null) {
                                callback.finishLoadMore();
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("获取会话列表 " + "网络异常信息：" + e);
        }
    }
}
