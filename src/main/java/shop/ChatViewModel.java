package shop;

import android.app.Activity;
import android.content.Context;

import callback.HttpCallback;

import taldedor.qiui.com.bean.local.chat.ShopImSendMessage;
import taldedor.qiui.com.bean.network.AllCommunityTopicsModel;
import taldedor.qiui.com.bean.network.shopp.AlipayOrderStr;
import taldedor.qiui.com.bean.network.shopp.AlipayOrderStr1;
import taldedor.qiui.com.bean.network.shopp.CollectMerchantListModel;
import taldedor.qiui.com.bean.network.shopp.CollectProductListModel;
import taldedor.qiui.com.bean.network.shopp.CreatePayPalOrderModel;
import taldedor.qiui.com.bean.network.shopp.CurrencyDataModelShopp;
import taldedor.qiui.com.bean.network.shopp.CurrencyModelShopp;
import taldedor.qiui.com.bean.network.shopp.HomeProductListModel;
import taldedor.qiui.com.bean.network.shopp.MerchantDetailModel;
import taldedor.qiui.com.bean.network.shopp.MerchantInfoModel;
import taldedor.qiui.com.bean.network.shopp.MerchantListModel;
import taldedor.qiui.com.bean.network.shopp.MerchantProListModel;
import taldedor.qiui.com.bean.network.shopp.MerchantStreetModel;
import taldedor.qiui.com.bean.network.shopp.ProductDetailModel;
import taldedor.qiui.com.bean.network.shopp.ProductListModel;
import taldedor.qiui.com.bean.network.shopp.ReplyListModel;
import taldedor.qiui.com.bean.network.shopp.StripeClientSecretModel;
import taldedor.qiui.com.bean.network.shopp.address.AddressAddModel;
import taldedor.qiui.com.bean.network.shopp.address.AddressListModel;
import taldedor.qiui.com.bean.network.shopp.address.DefaultAddressModel;
import taldedor.qiui.com.bean.network.shopp.cart.CartCountModel;
import taldedor.qiui.com.bean.network.shopp.cart.CartListModel;
import taldedor.qiui.com.bean.network.shopp.cart.GetUserChatImMessageList;
import taldedor.qiui.com.bean.network.shopp.chat.GetUserSessionRecords01Model;
import taldedor.qiui.com.bean.network.shopp.chat.GetUserSessionRecordsModel;
import taldedor.qiui.com.bean.network.shopp.order.CacheTreeModel;
import taldedor.qiui.com.bean.network.shopp.order.LoadPreOrderModel;
import taldedor.qiui.com.bean.network.shopp.order.LogisticsInfoModel;
import taldedor.qiui.com.bean.network.shopp.order.OrderCreateModel;
import taldedor.qiui.com.bean.network.shopp.order.OrderDetailModel;
import taldedor.qiui.com.bean.network.shopp.order.OrderListModel;
import taldedor.qiui.com.bean.network.shopp.order.OrderStatusCategoryCountsModel;
import taldedor.qiui.com.bean.network.shopp.order.RefundDetailModel;
import taldedor.qiui.com.bean.network.shopp.order.RefundListModel;
import taldedor.qiui.com.bean.network.shopp.order.ReplyConfigModel;
import taldedor.qiui.com.bean.network.shopp.order.SearchOrderByOrderNoModel;
import taldedor.qiui.com.bean.network.shopp.search.SearchKeywordModel;
import taldedor.qiui.com.bean.network.shopp.search.SearchListModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import app.config.AppPreferences;

import http.HttpClient;

import java.util.Map;

import app.network2.RequestCallbacks;

import o4.b0_2;
import o4.s_2;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;

import app.util.LogUtil;
import app.util.ToastUtil;

import widget.RefreshLayout;

/**
 * Each result kind is a pair of fields: a holder that screens observe, and the last model parsed
 * for that kind. Holders are built only by their getters. The callbacks below skip publishing
 * while a holder is still null, so a getter called later seeds its new holder from the model field
 * if one is set.
 */
public class ChatViewModel extends b0_2 {
    public s_2<MerchantListModel> merchantListLive;
    public s_2<LogisticsInfoModel> logisticsInfoLiveData;
    public MerchantListModel merchantList;
    public LogisticsInfoModel logisticsInfo;
    public s_2<MerchantListModel> merchantListRefreshLive;
    public s_2<SearchOrderByOrderNoModel> searchOrderLiveData;
    public MerchantListModel merchantList2;
    public SearchOrderByOrderNoModel searchOrder;
    public s_2<MerchantStreetModel> merchantStreetLive;
    public s_2<AllCommunityTopicsModel> communityTopicsLiveData;
    public MerchantStreetModel merchantStreet;
    public CurrencyDataModelShopp currencyData3;
    public AllCommunityTopicsModel communityTopics;
    public s_2<MerchantProListModel> merchantProListLiveData;
    public s_2<OrderCreateModel> orderCreate2LiveData;
    public s_2<AlipayOrderStr> alipayOrderLiveData;
    public MerchantProListModel merchantProList;
    public OrderCreateModel orderCreate2;
    public AlipayOrderStr alipayOrder;
    public s_2<LoadPreOrderModel> preOrderLiveData;
    public s_2<DefaultAddressModel> defaultAddressLiveData;
    public s_2<AlipayOrderStr1> alipayOrderStr1LiveData;
    public LoadPreOrderModel preOrder;
    public DefaultAddressModel defaultAddress;
    public AlipayOrderStr1 alipayOrderStr1;
    public s_2<OrderCreateModel> orderCreateLiveData;
    public s_2<OrderDetailModel> orderDetailLiveData;
    public s_2<CurrencyDataModelShopp> currencyData8LiveData;
    public OrderCreateModel orderCreate;
    public OrderDetailModel orderDetail;
    public CurrencyDataModelShopp currencyData8;
    public s_2<OrderListModel> orderListLiveData;
    public s_2<CurrencyModelShopp> currencyModel2LiveData;
    public s_2<CurrencyDataModelShopp> currencyData9LiveData;
    public OrderListModel orderList;
    public CurrencyModelShopp currencyModel2;
    public CurrencyDataModelShopp currencyData9;
    public s_2<OrderStatusCategoryCountsModel> orderStatusCountsLiveData;
    public s_2<ReplyConfigModel> replyConfigLiveData;
    public s_2<CurrencyModelShopp> currencyModel7LiveData;
    public OrderStatusCategoryCountsModel orderStatusCounts;
    public ReplyConfigModel replyConfig;
    public CurrencyModelShopp currencyModel7;
    public s_2<CartCountModel> cartCountLiveData;
    public s_2<ProductListModel> productList2LiveData;
    public s_2<CreatePayPalOrderModel> payPalOrderLiveData;
    public CartCountModel cartCount;
    public ProductListModel productList2;
    public CreatePayPalOrderModel payPalOrder;
    public s_2<CurrencyDataModelShopp> currencyDataLiveData;
    public s_2<CurrencyDataModelShopp> currencyData4LiveData;
    public s_2<CurrencyDataModelShopp> currencyData10LiveData;
    public CurrencyDataModelShopp currencyData;
    public CurrencyDataModelShopp currencyData4;
    public CurrencyDataModelShopp currencyData10;
    public s_2<CurrencyDataModelShopp> currencyData2LiveData;
    public s_2<SearchListModel> searchListLiveData;
    public s_2<GetUserSessionRecords01Model> sessionRecords2LiveData;
    public CurrencyDataModelShopp currencyData2;
    public SearchListModel searchList;
    public GetUserSessionRecords01Model sessionRecords2;
    public s_2<CartListModel> cartListLiveData;
    public s_2<CurrencyModelShopp> currencyModel3LiveData;
    public s_2<CurrencyModelShopp> currencyModel8LiveData;
    public CartListModel cartList;
    public CurrencyModelShopp currencyModel3;
    public CurrencyModelShopp currencyModel8;
    public s_2<StripeClientSecretModel> stripeClientSecretLiveData;
    public s_2<CurrencyDataModelShopp> currencyData5LiveData;
    public s_2<CurrencyDataModelShopp> currencyData11LiveData;
    public StripeClientSecretModel stripeClientSecret;
    public CurrencyDataModelShopp currencyData5;
    public CurrencyDataModelShopp currencyData11;
    public s_2<CurrencyModelShopp> currencyModelLiveData;
    public s_2<CacheTreeModel> cacheTreeLiveData;
    public s_2<CurrencyModelShopp> currencyModel9LiveData;
    public CurrencyModelShopp currencyModel;
    public s_2<CurrencyDataModelShopp> currencyData3LiveData;
    public CacheTreeModel cacheTree;
    public CurrencyModelShopp currencyModel9;
    public s_2<HomeProductListModel> homeProductListLiveData;
    public s_2<CurrencyDataModelShopp> currencyData6LiveData;
    public s_2<GetUserChatImMessageList> chatMessageListLive;
    public HomeProductListModel homeProductList;
    public CurrencyDataModelShopp currencyData6;
    public GetUserChatImMessageList chatMessageList;
    public s_2<SearchKeywordModel> searchKeywordLiveData;
    public s_2<RefundListModel> refundListLiveData;
    public s_2<ShopImSendMessage> imSendMessageLiveData;
    public SearchKeywordModel searchKeyword;
    public RefundListModel refundList;
    public ShopImSendMessage imSendMessage;
    public s_2<AddressListModel> addressListLiveData;
    public s_2<RefundDetailModel> refundDetailLiveData;
    public s_2<CurrencyDataModelShopp> currencyData12LiveData;
    public AddressListModel addressList;
    public RefundDetailModel refundDetail;
    public CurrencyDataModelShopp currencyData12;
    public s_2<AddressAddModel> addressAddLiveData;
    public s_2<CollectProductListModel> collectProductListLiveData;
    public AddressAddModel addressAdd;
    public CollectProductListModel collectProductList;
    public s_2<AddressAddModel> addressAdd2LiveData;
    public s_2<CollectMerchantListModel> collectMerchantListLiveData;
    public AddressAddModel addressAdd2;
    public CollectMerchantListModel collectMerchantList;
    public s_2<AddressAddModel> addressAdd3LiveData;
    public s_2<CurrencyModelShopp> currencyModel4LiveData;
    public AddressAddModel addressAdd3;
    public CurrencyModelShopp currencyModel4;
    public s_2<AddressAddModel> addressAdd4LiveData;
    public s_2<GetUserSessionRecordsModel> sessionRecordsLiveData;
    public AddressAddModel addressAdd4;
    public GetUserSessionRecordsModel sessionRecords;
    public s_2<ProductDetailModel> productDetailLiveData;
    public s_2<CurrencyModelShopp> currencyModel5LiveData;
    public ProductDetailModel productDetail;
    public CurrencyModelShopp currencyModel5;
    public s_2<ReplyListModel> replyListLiveData;
    public s_2<CurrencyModelShopp> currencyModel6LiveData;
    public ReplyListModel replyList;
    public CurrencyModelShopp currencyModel6;
    public s_2<ProductListModel> productListLiveData;
    public s_2<GetUserChatImMessageList> chatMessageList2LiveData;
    public ProductListModel productList;
    public GetUserChatImMessageList chatMessageList2;
    public s_2<MerchantDetailModel> merchantDetailLiveData;
    public s_2<ShopImSendMessage> imSendMessage2LiveData;
    public MerchantDetailModel merchantDetail;
    public ShopImSendMessage imSendMessage2;
    public s_2<MerchantInfoModel> merchantInfoLive;
    public s_2<CurrencyDataModelShopp> currencyData7LiveData;
    public MerchantInfoModel merchantInfo;
    public CurrencyDataModelShopp currencyData7;

    /**
     * Built on the first call and reused after that. If merchantInfo is already set, the new
     * holder starts with it; otherwise it starts empty. Later calls never reseed it.
     */
    public s_2<MerchantInfoModel> getMerchantInfoLiveData() {
        if (merchantInfoLive == null) {
            merchantInfoLive = new s_2<>();
            if (merchantInfo != null) {
                merchantInfoLive.setValue(merchantInfo);
            }
        }
        return merchantInfoLive;
    }

    /**
     * Same lazy pattern, over chatMessageListLive and chatMessageList.
     */
    public s_2<GetUserChatImMessageList> getChatMessageListLiveData() {
        if (chatMessageListLive == null) {
            chatMessageListLive = new s_2<>();
            if (chatMessageList != null) {
                chatMessageListLive.setValue(chatMessageList);
            }
        }
        return chatMessageListLive;
    }

    /**
     * 置顶或取消置顶
     */
    public void pinOrUnpin(Context context, String url, Map<String, String> paramsMap, androidx.appcompat.app.a_2 dialog) {
        // The body is the params map as JSON text, encrypted with API_SECRET_STR. The token header
        // is read from AppPreferences on every call. An exception thrown while building the
        // request is only logged here. In that case no callback runs, the dialog is not shown and
        // nothing is published.
        try {
            JSONObject jsonObject = new JSONObject(paramsMap);
            // An empty map gives "{}", which is still encrypted and sent.
            String string = jsonObject.toString();
            LogUtil.logError("置顶+取消置顶 jsonObject:" + string);
            String sign = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, string);
            HttpClient.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(sign)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new HttpCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                String tag = "置顶+取消置顶 ";
                                // The dialog is dismissed before decryption, so it closes even
                                // when the body cannot be decrypted or parsed. onAfter dismisses
                                // it again.
                                RequestCallbacks.dismissOnResponseUiThread(tag, dialog, context);
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                                // A null from decryption ends the callback silently, with no toast
                                // and nothing published.
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logError(tag + "decryptKey：" + decryptKey);

                                // Gson throws if the decrypted text is not valid JSON for
                                // CurrencyModelShopp. The catch below then only logs the error,
                                // and the caller sees neither a toast nor an update.
                                ChatViewModel.setPinResult(ChatViewModel.this, new Gson().fromJson(decryptKey, CurrencyModelShopp.class));
                                // Only codes 200 and 401 reach observers, and 401 is passed on
                                // like a success rather than shown as a toast. Any other code
                                // shows a toast with the server's code and message and publishes
                                // nothing.
                                if (ChatViewModel.getPinResult(ChatViewModel.this).getCode() == 200 || ChatViewModel.getPinResult(ChatViewModel.this).getCode() == 401) {
                                    if (ChatViewModel.getPinResultLiveData(ChatViewModel.this) != null) {
                                        ChatViewModel.getPinResultLiveData(ChatViewModel.this).setValue(ChatViewModel.getPinResult(ChatViewModel.this));
                                    }
                                } else {
                                    ToastUtil.showErrorCodeToast(ChatViewModel.getPinResult(ChatViewModel.this).getCode(), ChatViewModel.getPinResult(ChatViewModel.this).getMessage());
                                }
                            } catch (Exception e) {
                                LogUtil.logError("置顶+取消置顶 " + "onResponse：" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            RequestCallbacks.dismissOnErrorUiThread("置顶+取消置顶 ", dialog, e, context);
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            RequestCallbacks.showBefore("置顶+取消置顶 ", dialog);
                        }

                        @Override
                        public void onAfter(int id) {
                            RequestCallbacks.dismissAfter("置顶+取消置顶 ", dialog);
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("置顶+取消置顶 " + "网络异常信息：" + e);
        }
    }

    public s_2<MerchantListModel> getMerchantListLiveData() {
        if (merchantListLive == null) {
            merchantListLive = new s_2<>();
            if (merchantList != null) {
                merchantListLive.setValue(merchantList);
            }
        }
        return merchantListLive;
    }

    public s_2<ShopImSendMessage> getImSendMessageLiveData() {
        if (imSendMessageLiveData == null) {
            imSendMessageLiveData = new s_2<>();
            if (imSendMessage != null) {
                imSendMessageLiveData.setValue(imSendMessage);
            }
        }
        return imSendMessageLiveData;
    }

    /**
     * 物流评分
     */
    public void rateLogistics(Context context, String url, Map<String, String> paramsMap) {
        // The reply is decrypted and logged only. No model is parsed, no holder is updated and the
        // caller gets no result, so callers cannot tell whether the rating was accepted.
        try {
            JSONObject jsonObject = new JSONObject(paramsMap);
            String string = jsonObject.toString();
            LogUtil.logError("物流评分 jsonObject:" + string);
            String sign = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, string);
            HttpClient.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(sign)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new HttpCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logError("物流评分 " + "decryptKey：" + decryptKey);

                            } catch (Exception e) {
                                LogUtil.logError("物流评分 " + "onResponse：" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("物流评分 " + "网络异常信息：" + e);
        }
    }

    /**
     * This is separate from getMerchantListLiveData. It is backed by merchantListRefreshLive and
     * merchantList2, so the two merchant lists are observed and seeded independently.
     */
    public s_2<MerchantListModel> getMerchantRecommendListLiveData() {
        if (merchantListRefreshLive == null) {
            merchantListRefreshLive = new s_2<>();
            if (merchantList2 != null) {
                merchantListRefreshLive.setValue(merchantList2);
            }
        }
        return merchantListRefreshLive;
    }

    /**
     * Backed by currencyData12LiveData and currencyData12.
     */
    public s_2<CurrencyDataModelShopp> getCurrencyDataSeventhLiveData() {
        if (currencyData12LiveData == null) {
            currencyData12LiveData = new s_2<>();
            if (currencyData12 != null) {
                currencyData12LiveData.setValue(currencyData12);
            }
        }
        return currencyData12LiveData;
    }

    /**
     * As in rateLogistics, the reply is only decrypted and logged, and nothing is published. The
     * context must be an Activity, because the error path casts it to post the toast.
     */
    public void markAsRead(Context context, String url, Map<String, String> paramsMap) {
        try {
            JSONObject jsonObject = new JSONObject(paramsMap);
            String string = jsonObject.toString();
            LogUtil.logError("标记为已读 jsonObject:" + string);
            String sign = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, string);
            HttpClient.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(sign)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new HttpCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logError("标记为已读 " + "decryptKey：" + decryptKey);

                            } catch (Exception e) {
                                LogUtil.logError("标记为已读 " + "onResponse：" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity)context).runOnUiThread(()->{
                                try {
                                    ToastUtil.showToastCenter(e.toString());
                                } catch (Exception e1) {
                                    LogUtil.logError("标记为已读 " + "onError：" + e);
                                }
                            });
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("标记为已读 " + "网络异常信息：" + e);
        }
    }

    public s_2<MerchantStreetModel> getMerchantStreetLiveData() {
        if (merchantStreetLive == null) {
            merchantStreetLive = new s_2<>();
            if (merchantStreet != null) {
                merchantStreetLive.setValue(merchantStreet);
            }
        }
        return merchantStreetLive;
    }

    /**
     * 获取默认收货地址
     */
    public void loadDefaultAddress(Context context, String url, androidx.appcompat.app.a_2 dialog) {
        // A GET that carries only the token header and sends no body. The context must be an
        // Activity, because onResponse and onError both cast it to post work to the UI thread.
        try {
            HttpClient.get()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context)
                    .build()
                    .execute(new HttpCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                // The dismiss is posted to the UI thread before decrypting, so the
                                // dialog closes even if decryption or parsing fails afterwards. If
                                // the cast fails, the catch below swallows it and the whole
                                // response is dropped.
                                androidx.appcompat.app.a_2 finalDialog=dialog;
                                ((Activity) context).runOnUiThread(() -> {
                                    if (finalDialog != null) {
                                        finalDialog.dismiss();
                                    }
                                });
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logError("获取默认收货地址" + "decryptKey：" + decryptKey);

                                ChatViewModel.setDefaultAddress(ChatViewModel.this, new Gson().fromJson(decryptKey, DefaultAddressModel.class));
                                // Same rule as pinOrUnpin. Codes 200 and 401 go to the holder if
                                // it exists. Any other code only shows a toast with the code and
                                // message.
                                if (ChatViewModel.getDefaultAddress(ChatViewModel.this).getCode() == 200 || ChatViewModel.getDefaultAddress(ChatViewModel.this).getCode() == 401) {
                                    if (ChatViewModel.getDefaultAddressLiveData(ChatViewModel.this) != null) {
                                        ChatViewModel.getDefaultAddressLiveData(ChatViewModel.this).setValue(ChatViewModel.getDefaultAddress(ChatViewModel.this));
                                    }
                                } else {
                                    ToastUtil.showErrorCodeToast(ChatViewModel.getDefaultAddress(ChatViewModel.this).getCode(), ChatViewModel.getDefaultAddress(ChatViewModel.this).getMessage());
                                }
                            } catch (Exception e) {
                                LogUtil.logError("获取默认收货地址" + "onResponse：" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                try {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    ToastUtil.showToastCenter(e.toString());
                                } catch (Exception e1) {
                                    LogUtil.logError("获取默认收货地址" + "onError：" + e);
                                }
                            });
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            try {
                                // The dialog may be null. Every show and dismiss in this method
                                // checks for that first.
                                if (dialog != null) {
                                    dialog.show();
                                }
                            } catch (Exception e) {
                                LogUtil.logError("获取默认收货地址" + "onBefore：" + e);
                            }
                        }

                        @Override
                        public void onAfter(int id) {
                            try {
                                // onAfter runs in addition to onResponse or onError, so the dialog
                                // can be dismissed twice for one request. Unlike onResponse, it
                                // calls dismiss directly rather than posting it to the UI thread.
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            } catch (Exception e) {
                                LogUtil.logError("获取默认收货地址" + "onAfter：" + e);
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("获取默认收货地址网络异常信息：" + e);
        }
    }

    public s_2<MerchantProListModel> getMerchantProListLiveData() {
        if (merchantProListLiveData == null) {
            merchantProListLiveData = new s_2<>();
            if (merchantProList != null) {
                merchantProListLiveData.setValue(merchantProList);
            }
        }
        return merchantProListLiveData;
    }

    /**
     * 获取历史记录
     */
    public void loadChatHistory(Context context, String url, Map<String, String> paramsMap, RefreshLayout refresh) {
        // Progress is shown through a RefreshLayout rather than a dialog. It is hidden when the
        // response arrives, before decryption, and again in onAfter.
        try {
            JSONObject jsonObject = new JSONObject(paramsMap);
            String string = jsonObject.toString();
            LogUtil.logError("获取历史记录 jsonObject:" + string);
            HttpClient.get()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context)
                    .build()
                    .execute(new HttpCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                String tag = "获取历史记录 ";
                                // Hidden before decrypting, so a failed decryption or parse still
                                // ends the refresh indicator.
                                RequestCallbacks.hideOnResponse(tag, refresh, context);
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logError(tag + "decryptKey：" + decryptKey);

                                ChatViewModel.setChatHistory(ChatViewModel.this, new Gson().fromJson(decryptKey, GetUserChatImMessageList.class));
                                // Codes 200 and 401 go to the history holder if it has been
                                // created. Other codes show a toast and leave the holder
                                // unchanged, so the list on screen keeps its previous value.
                                if (ChatViewModel.getChatHistory(ChatViewModel.this).getCode() == 200 || ChatViewModel.getChatHistory(ChatViewModel.this).getCode() == 401) {
                                    if (ChatViewModel.getChatHistoryLiveData(ChatViewModel.this) != null) {
                                        ChatViewModel.getChatHistoryLiveData(ChatViewModel.this).setValue(ChatViewModel.getChatHistory(ChatViewModel.this));
                                    }
                                } else {
                                    ToastUtil.showErrorCodeToast(ChatViewModel.getChatHistory(ChatViewModel.this).getCode(), ChatViewModel.getChatHistory(ChatViewModel.this).getMessage());
                                }
                            } catch (Exception e) {
                                LogUtil.logError("获取历史记录 " + "onResponse：" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            RequestCallbacks.hideOnErrorUiThread("获取历史记录 ", refresh, e, context);
                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            RequestCallbacks.emptyHook("获取历史记录 ", refresh);
                        }

                        @Override
                        public void onAfter(int id) {
                            RequestCallbacks.hideAfter("获取历史记录 ", refresh);
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("获取历史记录 " + "网络异常信息：" + e);
        }
    }
}
