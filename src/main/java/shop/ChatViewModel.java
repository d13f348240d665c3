package shop;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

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

import java.util.Map;

import app.network2.RequestCallbacks;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;

import app.util.LogUtil;
import app.util.ToastUtil;

/**
 * Each result kind is a pair of fields: a holder that screens observe, and the last model parsed
 * for that kind. Holders are built only by their getters. The callbacks below skip publishing
 * while a holder is still null, so a getter called later seeds its new holder from the model field
 * if one is set.
 *
 * Holds the results of shop and chat requests. Each kind of response has a plain field with the
 * last parsed model and a MutableLiveData that observers watch. The lazy getters shown here create
 * that LiveData on first call and seed it with the stored model.
 *
 * Each request method here follows one shape. It sends a body with the stored token header and
 * shows the dialog in the before step. It dismisses the dialog on every outcome and decrypts the
 * reply. It keeps the parsed reply through a static setter and pushes it to its holder only if
 * that holder already exists.
 *
 * Each request method here follows the same path. It reads the token from AppPreferences and sends
 * the request. It then decrypts the reply with the API_SECRET_STR key, parses it with Gson and
 * publishes it to a LiveData. Replies with code 200 or 401 are published; any other code shows an
 * error toast and publishes nothing.
 *
 * Requests for the shop chat screen. Each call sends the stored token in the "token" header,
 * decrypts the reply with API_SECRET_STR and publishes the parsed model through a holder getter.
 * Every Context passed in must be an Activity, because the callbacks cast it in order to call
 * runOnUiThread.
 */
public class ChatViewModel extends ViewModel {
    public MutableLiveData<MerchantListModel> merchantListLive;
    public MutableLiveData<LogisticsInfoModel> logisticsInfoLiveData;
    public MerchantListModel merchantList;
    public LogisticsInfoModel logisticsInfo;
    public MutableLiveData<MerchantListModel> merchantListRefreshLive;
    public MutableLiveData<SearchOrderByOrderNoModel> searchOrderLiveData;
    public MerchantListModel merchantList2;
    public SearchOrderByOrderNoModel searchOrder;
    public MutableLiveData<MerchantStreetModel> merchantStreetLive;
    public MutableLiveData<AllCommunityTopicsModel> communityTopicsLiveData;
    public MerchantStreetModel merchantStreet;
    public CurrencyDataModelShopp currencyData3;
    public AllCommunityTopicsModel communityTopics;
    public MutableLiveData<MerchantProListModel> merchantProListLiveData;
    public MutableLiveData<OrderCreateModel> orderCreate2LiveData;
    public MutableLiveData<AlipayOrderStr> alipayOrderLiveData;
    public MerchantProListModel merchantProList;
    public OrderCreateModel orderCreate2;
    public AlipayOrderStr alipayOrder;
    public MutableLiveData<LoadPreOrderModel> preOrderLiveData;
    public MutableLiveData<DefaultAddressModel> defaultAddressLiveData;
    public MutableLiveData<AlipayOrderStr1> alipayOrderStr1LiveData;
    public LoadPreOrderModel preOrder;
    public DefaultAddressModel defaultAddress;
    public AlipayOrderStr1 alipayOrderStr1;
    public MutableLiveData<OrderCreateModel> orderCreateLiveData;
    public MutableLiveData<OrderDetailModel> orderDetailLiveData;
    public MutableLiveData<CurrencyDataModelShopp> currencyData8LiveData;
    public OrderCreateModel orderCreate;
    public OrderDetailModel orderDetail;
    public CurrencyDataModelShopp currencyData8;
    public MutableLiveData<OrderListModel> orderListLiveData;
    public MutableLiveData<CurrencyModelShopp> currencyModel2LiveData;
    public MutableLiveData<CurrencyDataModelShopp> currencyData9LiveData;
    public OrderListModel orderList;
    public CurrencyModelShopp currencyModel2;
    public CurrencyDataModelShopp currencyData9;
    public MutableLiveData<OrderStatusCategoryCountsModel> orderStatusCountsLiveData;
    public MutableLiveData<ReplyConfigModel> replyConfigLiveData;
    public MutableLiveData<CurrencyModelShopp> currencyModel7LiveData;
    public OrderStatusCategoryCountsModel orderStatusCounts;
    public ReplyConfigModel replyConfig;
    public CurrencyModelShopp currencyModel7;
    public MutableLiveData<CartCountModel> cartCountLiveData;
    public MutableLiveData<ProductListModel> productList2LiveData;
    public MutableLiveData<CreatePayPalOrderModel> payPalOrderLiveData;
    public CartCountModel cartCount;
    public ProductListModel productList2;
    public CreatePayPalOrderModel payPalOrder;
    public MutableLiveData<CurrencyDataModelShopp> currencyDataLiveData;
    public MutableLiveData<CurrencyDataModelShopp> currencyData4LiveData;
    public MutableLiveData<CurrencyDataModelShopp> currencyData10LiveData;
    public CurrencyDataModelShopp currencyData;
    public CurrencyDataModelShopp currencyData4;
    public CurrencyDataModelShopp currencyData10;
    public MutableLiveData<CurrencyDataModelShopp> currencyData2LiveData;
    public MutableLiveData<SearchListModel> searchListLiveData;
    public MutableLiveData<GetUserSessionRecords01Model> sessionRecords2LiveData;
    public CurrencyDataModelShopp currencyData2;
    public SearchListModel searchList;
    public GetUserSessionRecords01Model sessionRecords2;
    public MutableLiveData<CartListModel> cartListLiveData;
    public MutableLiveData<CurrencyModelShopp> currencyModel3LiveData;
    public MutableLiveData<CurrencyModelShopp> currencyModel8LiveData;
    public CartListModel cartList;
    public CurrencyModelShopp currencyModel3;
    public CurrencyModelShopp currencyModel8;
    public MutableLiveData<StripeClientSecretModel> stripeClientSecretLiveData;
    public MutableLiveData<CurrencyDataModelShopp> currencyData5LiveData;
    public MutableLiveData<CurrencyDataModelShopp> currencyData11LiveData;
    public StripeClientSecretModel stripeClientSecret;
    public CurrencyDataModelShopp currencyData5;
    public CurrencyDataModelShopp currencyData11;
    public MutableLiveData<CurrencyModelShopp> currencyModelLiveData;
    public MutableLiveData<CacheTreeModel> cacheTreeLiveData;
    public MutableLiveData<CurrencyModelShopp> currencyModel9LiveData;
    public CurrencyModelShopp currencyModel;
    public MutableLiveData<CurrencyDataModelShopp> currencyData3LiveData;
    public CacheTreeModel cacheTree;
    public CurrencyModelShopp currencyModel9;
    public MutableLiveData<HomeProductListModel> homeProductListLiveData;
    public MutableLiveData<CurrencyDataModelShopp> currencyData6LiveData;
    public MutableLiveData<GetUserChatImMessageList> chatMessageListLive;
    public HomeProductListModel homeProductList;
    public CurrencyDataModelShopp currencyData6;
    public GetUserChatImMessageList chatMessageList;
    public MutableLiveData<SearchKeywordModel> searchKeywordLiveData;
    public MutableLiveData<RefundListModel> refundListLiveData;
    public MutableLiveData<ShopImSendMessage> imSendMessageLiveData;
    public SearchKeywordModel searchKeyword;
    public RefundListModel refundList;
    public ShopImSendMessage imSendMessage;
    public MutableLiveData<AddressListModel> addressListLiveData;
    public MutableLiveData<RefundDetailModel> refundDetailLiveData;
    public MutableLiveData<CurrencyDataModelShopp> currencyData12LiveData;
    public AddressListModel addressList;
    public RefundDetailModel refundDetail;
    public CurrencyDataModelShopp currencyData12;
    public MutableLiveData<AddressAddModel> addressAddLiveData;
    public MutableLiveData<CollectProductListModel> collectProductListLiveData;
    public AddressAddModel addressAdd;
    public CollectProductListModel collectProductList;
    public MutableLiveData<AddressAddModel> addressAdd2LiveData;
    public MutableLiveData<CollectMerchantListModel> collectMerchantListLiveData;
    public AddressAddModel addressAdd2;
    public CollectMerchantListModel collectMerchantList;
    public MutableLiveData<AddressAddModel> addressAdd3LiveData;
    public MutableLiveData<CurrencyModelShopp> currencyModel4LiveData;
    public AddressAddModel addressAdd3;
    public CurrencyModelShopp currencyModel4;
    public MutableLiveData<AddressAddModel> addressAdd4LiveData;
    public MutableLiveData<GetUserSessionRecordsModel> sessionRecordsLiveData;
    public AddressAddModel addressAdd4;
    public GetUserSessionRecordsModel sessionRecords;
    public MutableLiveData<ProductDetailModel> productDetailLiveData;
    public MutableLiveData<CurrencyModelShopp> currencyModel5LiveData;
    public ProductDetailModel productDetail;
    public CurrencyModelShopp currencyModel5;
    public MutableLiveData<ReplyListModel> replyListLiveData;
    public MutableLiveData<CurrencyModelShopp> currencyModel6LiveData;
    public ReplyListModel replyList;
    public CurrencyModelShopp currencyModel6;
    public MutableLiveData<ProductListModel> productListLiveData;
    public MutableLiveData<GetUserChatImMessageList> chatMessageList2LiveData;
    public ProductListModel productList;
    public GetUserChatImMessageList chatMessageList2;
    public MutableLiveData<MerchantDetailModel> merchantDetailLiveData;
    public MutableLiveData<ShopImSendMessage> imSendMessage2LiveData;
    public MerchantDetailModel merchantDetail;
    public ShopImSendMessage imSendMessage2;
    public MutableLiveData<MerchantInfoModel> merchantInfoLive;
    public MutableLiveData<CurrencyDataModelShopp> currencyData7LiveData;
    public MerchantInfoModel merchantInfo;
    public CurrencyDataModelShopp currencyData7;

    /**
     * Built on the first call and reused after that. If merchantInfo is already set, the new
     * holder starts with it; otherwise it starts empty. Later calls never reseed it.
     */
    public MutableLiveData<MerchantInfoModel> getMerchantInfoLiveData() {
        if (merchantInfoLive == null) {
            merchantInfoLive = new MutableLiveData<>();
            if (merchantInfo != null) {
                merchantInfoLive.setValue(merchantInfo);
            }
        }
        return merchantInfoLive;
    }

    /**
     * Same lazy pattern, over chatMessageListLive and chatMessageList.
     */
    public MutableLiveData<GetUserChatImMessageList> getChatMessageListLiveData() {
        if (chatMessageListLive == null) {
            chatMessageListLive = new MutableLiveData<>();
            if (chatMessageList != null) {
                chatMessageListLive.setValue(chatMessageList);
            }
        }
        return chatMessageListLive;
    }

    /**
     * 置顶或取消置顶
     */
    public void pinOrUnpin(Context context, String url, Map<String, String> paramsMap, AlertDialog dialog) {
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
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(sign)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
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

    public MutableLiveData<MerchantListModel> getMerchantListLiveData() {
        if (merchantListLive == null) {
            merchantListLive = new MutableLiveData<>();
            if (merchantList != null) {
                merchantListLive.setValue(merchantList);
            }
        }
        return merchantListLive;
    }

    public MutableLiveData<ShopImSendMessage> getImSendMessageLiveData() {
        if (imSendMessageLiveData == null) {
            imSendMessageLiveData = new MutableLiveData<>();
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
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(sign)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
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
    public MutableLiveData<MerchantListModel> getMerchantRecommendListLiveData() {
        if (merchantListRefreshLive == null) {
            merchantListRefreshLive = new MutableLiveData<>();
            if (merchantList2 != null) {
                merchantListRefreshLive.setValue(merchantList2);
            }
        }
        return merchantListRefreshLive;
    }

    /**
     * Backed by currencyData12LiveData and currencyData12.
     */
    public MutableLiveData<CurrencyDataModelShopp> getCurrencyDataSeventhLiveData() {
        if (currencyData12LiveData == null) {
            currencyData12LiveData = new MutableLiveData<>();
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
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(sign)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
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

    public MutableLiveData<MerchantStreetModel> getMerchantStreetLiveData() {
        if (merchantStreetLive == null) {
            merchantStreetLive = new MutableLiveData<>();
            if (merchantStreet != null) {
                merchantStreetLive.setValue(merchantStreet);
            }
        }
        return merchantStreetLive;
    }

    /**
     * 获取默认收货地址
     */
    public void loadDefaultAddress(Context context, String url, AlertDialog dialog) {
        // A GET that carries only the token header and sends no body. The context must be an
        // Activity, because onResponse and onError both cast it to post work to the UI thread.
        try {
            OkHttpUtils.get()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                // The dismiss is posted to the UI thread before decrypting, so the
                                // dialog closes even if decryption or parsing fails afterwards. If
                                // the cast fails, the catch below swallows it and the whole
                                // response is dropped.
                                AlertDialog finalDialog=dialog;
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

    public MutableLiveData<MerchantProListModel> getMerchantProListLiveData() {
        if (merchantProListLiveData == null) {
            merchantProListLiveData = new MutableLiveData<>();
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
            OkHttpUtils.get()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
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
    public MutableLiveData<AlipayOrderStr1> alipayOrder1LiveData;
    public MutableLiveData<CurrencyDataModelShopp> cancelOrderLiveData;
    public CurrencyDataModelShopp cancelOrderData;
    public MutableLiveData<CurrencyModelShopp> currencyResultLiveData;
    public MutableLiveData<CurrencyModelShopp> currencyCancelLiveData;
    public CurrencyModelShopp currencyResult;
    public CurrencyModelShopp currencyCancelModel;
    public MutableLiveData<CurrencyDataModelShopp> currencyDataLiveData2;
    public CurrencyDataModelShopp currencyDataModel2;
    public MutableLiveData<AddressAddModel> addressUpdateLiveData;
    public AddressAddModel addressUpdate;

    /**
     * 通过id获取地址
     *
     * @param context 上下文
     * @param url 请求地址
     * @param alertDialog 加载对话框
     */
    public void fetchAddressById(Context context, String url, AlertDialog alertDialog) {
        // The context is used as the request tag and is cast to Activity inside the callbacks, so
        // it must be an Activity. Any other Context makes the UI-thread hops throw. Exceptions
        // while building or sending the request are only logged, and no LiveData is updated.
        try {
            OkHttpUtils.get().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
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
                        static void handleError(AlertDialog alertDialog, Exception e, String url) {
                            try {
                                if (alertDialog != null) {
                                    alertDialog.dismiss();
                                }
                                ToastUtil.showToastCenter(e.toString());
                            } catch (Exception ex) {
                                LogUtil.logError(url + "onError：" + e);
                            }
                        }

                        static void dismissDialog(AlertDialog alertDialog) {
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
    public void fetchLogisticsInfo(Context context, String url, AlertDialog loadingDialog) {
        // Same rules as fetchAddressById: the context must be an Activity, 200 and 401 are
        // published, other codes are toasted, and a null decryption is dropped.
        try {
            OkHttpUtils.get().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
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
                        static void handleError(AlertDialog loadingDialog, Exception e, String url) {
                            try {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                ToastUtil.showToastCenter(e.toString());
                            } catch (Exception ex) {
                                LogUtil.logError(url + "onError：" + e);
                            }
                        }

                        static void dismissDialog(AlertDialog loadingDialog) {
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
            OkHttpUtils.get().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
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
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(encryptedParam)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {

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
    public void cancelCollectProduct(Context context, String url, String params, AlertDialog alertDialog) {
        // params must already be a JSON string; it is logged and encrypted exactly as given. The
        // context must be an Activity for the UI-thread hops.
        try {
            LogUtil.logError("取消收藏产品jsonObject:" + params);
            String encryptedParam = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, params);
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(encryptedParam)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {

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
                        static void handleError(AlertDialog alertDialog, Exception e, String url) {
                            try {
                                if (alertDialog != null) {
                                    alertDialog.dismiss();
                                }
                                ToastUtil.showToastCenter(e.toString());
                            } catch (Exception ex) {
                                LogUtil.logError(url + "onError：" + e);
                            }
                        }

                        static void dismissDialog(AlertDialog alertDialog) {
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
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content("")
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {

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
    public CurrencyDataModelShopp currencyDataAlt;

    //提交订单
    public void createOrder(Context context, String ad, String data, final AlertDialog dialog)
    {
        try
        {
            // The plain order JSON is logged first; the next line overwrites data with its
            // encrypted form, and only that encrypted string is sent.
            LogUtil.logError("创建订单jsonObject:" + data);

            data = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, data);

            // Anything thrown while building the request, including reading the token, lands in
            // the outer catch and is only logged, so the dialog is never shown.
            OkHttpUtils.postString()
                    .url(ad)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(data)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context).build().execute(new StringCallback()
            {
                // Shows the dialog; its log tag marks this as the before-request step. A failure
                // here is only logged.
                @Override
                public void onBefore(Request request, int i)
                {
                    try
                    {
                        if (dialog != null)
                        {
                            dialog.show();
                        }
                    } catch (Exception ex)
                    {
                        LogUtil.logError("创建订单" + "onBefore：" + ex);
                    }
                }

                @Override
                public void onResponse(String s, int i)
                {
                    try
                    {
                        ((Activity) context).runOnUiThread(() -> {
                            if (dialog != null)
                            {
                                dialog.dismiss();
                            }
                        });

                        //解密返回数据
                        String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, s);
                        // A reply that fails to decrypt is dropped silently. There is no toast and
                        // no holder update, and the dismissal was already posted above.
                        if (decryptKey == null)
                        {
                            return;
                        }
                        LogUtil.logError("创建订单" + "decryptKey：" + decryptKey);
                        // An empty body makes Gson return null, and malformed JSON makes it throw.
                        // Either way the code checks below fail, and the catch only logs.
                        ChatViewModel.setOrderCreateModel(ChatViewModel.this, new Gson().fromJson(decryptKey, OrderCreateModel.class));
                        // Both 200 and 401 are handed to observers, so they must read the code
                        // themselves; every other code only raises an error toast.
                        if (ChatViewModel.getOrderCreateModel(ChatViewModel.this).getCode() == 200 || ChatViewModel.getOrderCreateModel(ChatViewModel.this).getCode() == 401)
                        {
                            // If the holder has not been created yet, the result is not delivered
                            // and is kept only through the setter above.
                            if (ChatViewModel.getOrderCreateLive(ChatViewModel.this) != null)
                            {
                                ChatViewModel.getOrderCreateLive(ChatViewModel.this).setValue(ChatViewModel.getOrderCreateModel(ChatViewModel.this));
                            }
                        } else
                        {
                            ToastUtil.showErrorCodeToast(ChatViewModel.getOrderCreateModel(ChatViewModel.this).getCode(), ChatViewModel.getOrderCreateModel(ChatViewModel.this).getMessage());
                        }
                    } catch (Exception ex)
                    {
                        LogUtil.logError("创建订单" + "onResponse：" + ex);
                    }
                }

                @Override
                public void onError(Call call, Exception e, int i)
                {
                    ((Activity) context).runOnUiThread(() -> {
                        try
                        {
                            if (dialog != null)
                            {
                                dialog.dismiss();
                            }
                            // The user sees the raw exception text, class name included.
                            ToastUtil.showToastCenter(e.toString());
                        } catch (Exception ex)
                        {
                            LogUtil.logError("创建订单" + "onError：" + e);
                        }
                    });

                }

                // Dismisses again, this time on the calling thread rather than posted. The
                // response or error path may already have dismissed the dialog, so repeated
                // dismissal must be harmless.
                @Override
                public void onAfter(int i)
                {
                    try
                    {
                        if (dialog != null)
                        {
                            dialog.dismiss();
                        }
                    } catch (Exception ex)
                    {
                        LogUtil.logError("创建订单" + "onAfter：" + ex);
                    }
                }
            });
        } catch (Exception ex)
        {
            LogUtil.logError("创建订单网络异常信息：" + ex);
        }
    }

    //延长收货
    public void requestCurrencyData(Context context, String ad, final AlertDialog dialog)
    {
        try
        {
            // The body is an empty string sent without encryption, so the request carries only
            // what is in ad and the token header.
            OkHttpUtils.postString()
                    .url(ad)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content("")
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context).build().execute(new StringCallback()
            {
                @Override
                public void onBefore(Request request, int i)
                {
                    try
                    {
                        if (dialog != null)
                        {
                            dialog.show();
                        }
                    } catch (Exception ex)
                    {
                        LogUtil.logError("延长收货 " + "onBefore：" + ex);
                    }
                }

                @Override
                public void onResponse(String s, int i)
                {
                    try
                    {
                        ((Activity) context).runOnUiThread(() -> {
                            if (dialog != null)
                            {
                                dialog.dismiss();
                            }
                        });

                        //解密返回数据
                        String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, s);
                        if (decryptKey == null)
                        {
                            return;
                        }
                        LogUtil.logError("延长收货 " + "decryptKey：" + decryptKey);
                        ChatViewModel.setExtendReceiptModel(ChatViewModel.this, new Gson().fromJson(decryptKey, CurrencyDataModelShopp.class));
                        // Same rule as createOrder: 200 and 401 reach observers, and other codes
                        // only toast.
                        if (ChatViewModel.getExtendReceiptModel(ChatViewModel.this).getCode() == 200 || ChatViewModel.getExtendReceiptModel(ChatViewModel.this).getCode() == 401)
                        {
                            if (ChatViewModel.getExtendReceiptLive(ChatViewModel.this) != null)
                            {
                                ChatViewModel.getExtendReceiptLive(ChatViewModel.this).setValue(ChatViewModel.getExtendReceiptModel(ChatViewModel.this));
                            }
                        } else
                        {
                            ToastUtil.showErrorCodeToast(ChatViewModel.getExtendReceiptModel(ChatViewModel.this).getCode(), ChatViewModel.getExtendReceiptModel(ChatViewModel.this).getMessage());
                        }
                    } catch (Exception ex)
                    {
                        LogUtil.logError("延长收货 " + "onResponse：" + ex);
                    }
                }

                @Override
                public void onError(Call call, Exception e, int i)
                {
                    ((Activity) context).runOnUiThread(() -> {
                        try
                        {
                            if (dialog != null)
                            {
                                dialog.dismiss();
                            }
                            ToastUtil.showToastCenter(e.toString());
                        } catch (Exception ex)
                        {
                            LogUtil.logError("延长收货 " + "onError：" + e);
                        }
                    });

                }

                @Override
                public void onAfter(int i)
                {
                    try
                    {
                        if (dialog != null)
                        {
                            dialog.dismiss();
                        }
                    } catch (Exception ex)
                    {
                        LogUtil.logError("延长收货 " + "onAfter：" + ex);
                    }
                }
            });
        } catch (Exception ex)
        {
            LogUtil.logError("延长收货 网络异常信息：" + ex);
        }
    }

    //取消订单
    public void cancelOrder(Context context, String ad, final AlertDialog dialog)
    {
        try
        {
            // Same empty, unencrypted body as requestCurrencyData.
            OkHttpUtils.postString()
                    .url(ad)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content("")
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context).build().execute(new StringCallback()
            {
                @Override
                public void onBefore(Request request, int i)
                {
                    try
                    {
                        if (dialog != null)
                        {
                            dialog.show();
                        }
                    } catch (Exception ex)
                    {
                        LogUtil.logError("取消订单" + "onBefore：" + ex);
                    }
                }

                @Override
                public void onResponse(String s, int i)
                {
                    try
                    {
                        ((Activity) context).runOnUiThread(() -> {
                            if (dialog != null)
                            {
                                dialog.dismiss();
                            }
                        });

                        //解密返回数据
                        String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, s);
                        if (decryptKey == null)
                        {
                            return;
                        }
                        LogUtil.logError("取消订单" + "decryptKey：" + decryptKey);
                        ChatViewModel.setCancelOrderModel(ChatViewModel.this, new Gson().fromJson(decryptKey, CurrencyModelShopp.class));
                        // 200 and 401 both reach observers, so a 401 cancel is not reported as an
                        // error here.
                        if (ChatViewModel.getCancelOrderModel(ChatViewModel.this).getCode() == 200 || ChatViewModel.getCancelOrderModel(ChatViewModel.this).getCode() == 401)
                        {
                            if (ChatViewModel.getCancelOrderLive(ChatViewModel.this) != null)
                            {
                                ChatViewModel.getCancelOrderLive(ChatViewModel.this).setValue(ChatViewModel.getCancelOrderModel(ChatViewModel.this));
                            }
                        } else
                        {
                            ToastUtil.showErrorCodeToast(ChatViewModel.getCancelOrderModel(ChatViewModel.this).getCode(), ChatViewModel.getCancelOrderModel(ChatViewModel.this).getMessage());
                        }
                    } catch (Exception ex)
                    {
                        LogUtil.logError("取消订单" + "onResponse：" + ex);
                    }
                }

                @Override
                public void onError(Call call, Exception e, int i)
                {
                    ((Activity) context).runOnUiThread(() -> {
                        try
                        {
                            if (dialog != null)
                            {
                                dialog.dismiss();
                            }
                            ToastUtil.showToastCenter(e.toString());
                        } catch (Exception ex)
                        {
                            LogUtil.logError("取消订单" + "onError：" + e);
                        }
                    });

                }

                @Override
                public void onAfter(int i)
                {
                    try
                    {
                        if (dialog != null)
                        {
                            dialog.dismiss();
                        }
                    } catch (Exception ex)
                    {
                        LogUtil.logError("取消订单" + "onAfter：" + ex);
                    }
                }
            });
        } catch (Exception ex)
        {
            LogUtil.logError("取消订单网络异常信息：" + ex);
        }
    }

    public MutableLiveData<RefundListModel> refundListLive;

    public MutableLiveData<CurrencyModelShopp> currencyLiveData4;

    public MutableLiveData<CurrencyModelShopp> currencyDataLiveData22;
    public CurrencyModelShopp couponCurrencyModel;

    /**
     * Creates the holder on first call and seeds it once from couponCurrencyModel if that is set.
     * Later changes to couponCurrencyModel are not pushed into it.
     */
    public MutableLiveData<CurrencyModelShopp> getPayStrLive()
    {
        if (currencyDataLiveData22 == null)
        {
            currencyDataLiveData22 = new MutableLiveData<>();

            if (couponCurrencyModel != null)
            {
                currencyDataLiveData22.setValue(couponCurrencyModel);
            }
        }
        return currencyDataLiveData22;
    }
    public MutableLiveData<CurrencyModelShopp> balanceLiveData;
    public CurrencyModelShopp currencyModelCache;

    //获取支付宝支付的OrderStr(商城)
    public void requestMallOrderStr(Context context, String ad, Map<String, String> parameterMap, final AlertDialog dialog)
    {
        try
        {
            // parameterMap must be non-null; a null map throws here or on the next line, the outer
            // catch logs it and nothing is sent.
            JSONObject jsonObject = new JSONObject(parameterMap);
            // This logs the map's own toString, not the JSON text that is encrypted and sent.
            LogUtil.logError("获取支付宝支付的OrderStr(商城) jsonObject:" + parameterMap.toString());
            //加密
            String data = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString()
                    .url(ad)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(data)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context).build().execute(new StringCallback()
            {
                @Override
                public void onBefore(Request request, int i)
                {
                    try
                    {
                        if (dialog != null)
                        {
                            dialog.show();
                        }
                    } catch (Exception ex)
                    {
                        LogUtil.logError("获取支付宝支付的OrderStr(商城) " + "onBefore：" + ex);
                    }
                }

                @Override
                public void onResponse(String s, int i)
                {
                    try
                    {
                        ((Activity) context).runOnUiThread(() -> {
                            if (dialog != null)
                            {
                                dialog.dismiss();
                            }
                        });

                        //解密返回数据
                        String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, s);
                        if (decryptKey == null)
                        {
                            return;
                        }
                        LogUtil.logError("获取支付宝支付的OrderStr(商城) " + "decryptKey：" + decryptKey);
                        ChatViewModel.setMallOrderStr(ChatViewModel.this, new Gson().fromJson(decryptKey, AlipayOrderStr.class));
                        // Switching on a null state throws and is only logged. "authFailed" falls
                        // through to "success", so observers receive both and must read the state.
                        // Any other state is ignored with no feedback.
                        switch (ChatViewModel.getMallOrderStr(ChatViewModel.this).getState())
                        {
                            case "failed":
                                // A "failed" reply without a message is dropped with no feedback.
                                if (ChatViewModel.getMallOrderStr(ChatViewModel.this).getMessage() != null)
                                {
                                    ToastUtil.showToastCenter(ChatViewModel.getMallOrderStr(ChatViewModel.this).getMessage());
                                }
                                break;
                            case "authFailed":
                            case "success":
                                if (ChatViewModel.getMallOrderStrLive(ChatViewModel.this) != null)
                                {
                                    ChatViewModel.getMallOrderStrLive(ChatViewModel.this).setValue(ChatViewModel.getMallOrderStr(ChatViewModel.this));
                                }
                                break;
                        }
                    } catch (Exception ex)
                    {
                        LogUtil.logError("获取支付宝支付的OrderStr(商城) " + "onResponse：" + ex);
                    }
                }

                @Override
                public void onError(Call call, Exception e, int i)
                {
                    ((Activity) context).runOnUiThread(() -> {
                        try
                        {
                            if (dialog != null)
                            {
                                dialog.dismiss();
                            }
                            ToastUtil.showToastCenter(e.toString());
                        } catch (Exception ex)
                        {
                            LogUtil.logError("获取支付宝支付的OrderStr(商城) " + "onError：" + e);
                        }
                    });

                }

                @Override
                public void onAfter(int i)
                {
                    try
                    {
                        if (dialog != null)
                        {
                            dialog.dismiss();
                        }
                    } catch (Exception ex)
                    {
                        LogUtil.logError("获取支付宝支付的OrderStr(商城) " + "onAfter：" + ex);
                    }
                }
            });
        } catch (Exception ex)
        {
            LogUtil.logError("获取支付宝支付的OrderStr(商城) 网络异常信息：" + ex);
        }
    }

    //获取支付宝支付的OrderStr(主项目)
    public void requestProjectOrderStr(Context context, String ad, Map<String, String> parameterMap, final AlertDialog dialog)
    {
        try
        {
            JSONObject jsonObject = new JSONObject(parameterMap);
            LogUtil.logError("获取支付宝支付的OrderStr(主项目) jsonObject:" + parameterMap.toString());
            //加密
            String data = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString()
                    .url(ad)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(data)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context).build().execute(new StringCallback()
            {
                @Override
                public void onBefore(Request request, int i)
                {
                    try
                    {
                        if (dialog != null)
                        {
                            dialog.show();
                        }
                    } catch (Exception ex)
                    {
                        LogUtil.logError("获取支付宝支付的OrderStr(主项目) " + "onBefore：" + ex);
                    }
                }

                @Override
                public void onResponse(String s, int i)
                {
                    try
                    {
                        ((Activity) context).runOnUiThread(() -> {
                            if (dialog != null)
                            {
                                dialog.dismiss();
                            }
                        });

                        //解密返回数据
                        String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, s);
                        if (decryptKey == null)
                        {
                            return;
                        }
                        LogUtil.logError("获取支付宝支付的OrderStr(主项目) " + "decryptKey：" + decryptKey);
                        ChatViewModel.setProjectOrderStr(ChatViewModel.this, new Gson().fromJson(decryptKey, AlipayOrderStr1.class));
                        // Same state rules as the mall request: "authFailed" and "success" reach
                        // observers, "failed" only toasts, and anything else is ignored.
                        switch (ChatViewModel.getProjectOrderStr(ChatViewModel.this).getState())
                        {
                            case "failed":
                                if (ChatViewModel.getProjectOrderStr(ChatViewModel.this).getMessage() != null)
                                {
                                    ToastUtil.showToastCenter(ChatViewModel.getProjectOrderStr(ChatViewModel.this).getMessage());
                                }
                                break;
                            case "authFailed":
                            case "success":
                                if (ChatViewModel.getProjectOrderStrLive(ChatViewModel.this) != null)
                                {
                                    ChatViewModel.getProjectOrderStrLive(ChatViewModel.this).setValue(ChatViewModel.getProjectOrderStr(ChatViewModel.this));
                                }
                                break;
                        }
                    } catch (Exception ex)
                    {
                        LogUtil.logError("获取支付宝支付的OrderStr(主项目) " + "onResponse：" + ex);
                    }
                }

                @Override
                public void onError(Call call, Exception e, int i)
                {
                    ((Activity) context).runOnUiThread(() -> {
                        try
                        {
                            if (dialog != null)
                            {
                                dialog.dismiss();
                            }
                            ToastUtil.showToastCenter(e.toString());
                        } catch (Exception ex)
                        {
                            LogUtil.logError("获取支付宝支付的OrderStr(主项目) " + "onError：" + e);
                        }
                    });

                }

                @Override
                public void onAfter(int i)
                {
                    try
                    {
                        if (dialog != null)
                        {
                            dialog.dismiss();
                        }
                    } catch (Exception ex)
                    {
                        LogUtil.logError("获取支付宝支付的OrderStr(主项目) " + "onAfter：" + ex);
                    }
                }
            });
        } catch (Exception ex)
        {
            LogUtil.logError("获取支付宝支付的OrderStr(主项目) 网络异常信息：" + ex);
        }
    }
    /**
     * Same lazy pattern as getPayStrLive, but with its own holder, seeded once from
     * currencyModelCache. The two holders share a type yet never share values.
     */
    public MutableLiveData<CurrencyModelShopp> getOrderStrLive()
    {
        if (balanceLiveData == null)
        {
            balanceLiveData = new MutableLiveData<>();

            if (currencyModelCache != null)
            {
                balanceLiveData.setValue(currencyModelCache);
            }
        }
        return balanceLiveData;
    }

    public MutableLiveData<GetUserSessionRecordsModel> sessionRecordsLive;

    /**
     * The holder is created on first call; sessionRecords is copied in only at that moment, so a
     * later assignment to the field is not seen by observers.
     */
    public MutableLiveData<GetUserSessionRecordsModel> getSessionRecordsLive()
    {
        if (sessionRecordsLive == null)
        {
            sessionRecordsLive = new MutableLiveData<>();

            if (sessionRecords != null)
            {
                sessionRecordsLive.setValue(sessionRecords);
            }
        }
        return sessionRecordsLive;
    }

    public MutableLiveData<ReplyListModel> replyListLive;
    public MutableLiveData<HomeProductListModel> homeProductLiveData;

    public MutableLiveData<AddressListModel> addressListLiveData2;

    public MutableLiveData<CurrencyDataModelShopp> currencyDataG3Live;
    public CurrencyDataModelShopp currencyDataH3;

    /**
     * Several LiveData fields pair with a plain model field. The lazy getters seed a newly created
     * LiveData from that field.
     */
    public MutableLiveData<CurrencyModelShopp> shoppLiveData;
    public CurrencyModelShopp shoppModel;
    public MutableLiveData<CurrencyModelShopp> resultLiveData;
    public CurrencyModelShopp resultModel;
    public MutableLiveData<ShopImSendMessage> imSendLiveData;
    public SearchKeywordModel searchKeywordModel;
    public RefundListModel refundListModel;
    public RefundDetailModel refundDetailModel;
    public MutableLiveData<CollectProductListModel> collectProductLiveData;
    public AddressAddModel addressAddModel;
    public CollectProductListModel collectProductListModel;
    public MutableLiveData<AddressAddModel> addressResultLiveData;
    public MutableLiveData<CollectMerchantListModel> collectMerchantLiveData;
    public AddressAddModel addressResultModel;
    public CollectMerchantListModel collectMerchantListModel;
    public MutableLiveData<CurrencyModelShopp> operationLiveData;
    public CurrencyModelShopp operationModel;
    public MutableLiveData<CurrencyModelShopp> currencyModelEighthLiveData;
    public CurrencyModelShopp currencyModelEighth;
    public MutableLiveData<GetUserChatImMessageList> chatMessageListLiveData;
    public GetUserChatImMessageList chatImMessages;
    public MutableLiveData<ShopImSendMessage> imRecallLiveData;
    public ShopImSendMessage imRecallMessage;
    public MutableLiveData<CurrencyDataModelShopp> refundApplyLiveData;
    public CurrencyDataModelShopp refundApplyModel;
    public MutableLiveData<CurrencyDataModelShopp> confirmReceiptLiveData;
    public CurrencyDataModelShopp confirmReceiptModel;

    /**
     * The context must be an Activity, since the callbacks cast it to one to reach the UI thread.
     */
    public void deleteOrder(final Context context, String deleteOrderUrl, final AlertDialog dialog) {
        final String tip = "删除订单";
        try {
            // An empty string is passed here where applyRefund passes its encrypted payload. The
            // order is identified only through deleteOrderUrl.
            OkHttpUtils.postString().url(deleteOrderUrl)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content("")
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String url, int i) {
                            try {
                                ((Activity) context).runOnUiThread(() -> dismissDialog(dialog));
                                // A null result ends the callback with no toast and no LiveData
                                // update. For a response that cannot be decrypted, the caller sees
                                // nothing at all.
                                String decryptKey = taldedor.qiui.com.util.EncryptUtil.decryptByType(taldedor.qiui.com.util.EncryptUtil.Encrypt.API_SECRET_STR, url);
                                if (decryptKey == null) return;
                                LogUtil.logError(tip + "decryptKey：" + decryptKey);
                                // The parsed model is stored even when no LiveData exists yet to
                                // receive it. If Gson yields null, as for an empty body, getCode
                                // throws and the catch below only logs it.
                                currencyModel = new Gson().fromJson(decryptKey, CurrencyModelShopp.class);
                                // Code 401 is published rather than toasted, so observers must
                                // check the code themselves and treat 401 apart from 200.
                                if (currencyModel.getCode() == 200 || currencyModel.getCode() == 401) {
                                    // If nothing has created this LiveData before the reply
                                    // arrives, the result is kept only in the field and never
                                    // published.
                                    if (currencyModelLiveData != null) {
                                        // MutableLiveData.setValue must run on the main thread.
                                        // Unlike the dialog dismissal above, this call is not
                                        // wrapped in runOnUiThread, so it relies on the thread
                                        // that delivers onResponse.
                                        currencyModelLiveData.setValue(currencyModel);
                                    }
                                    return;
                                } else {
                                    ToastUtil.showErrorCodeToast(currencyModel.getCode(), currencyModel.getMessage());
                                }
                            } catch (Exception e) {
                                LogUtil.logError(tip + "onResponse：" + e);
                            }
                        }

                        // The cast to Activity here sits outside any try. A context that is not an
                        // Activity throws from this callback instead of being logged.
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            ((Activity) context).runOnUiThread(() -> handleError(dialog, e, tip));
                        }

                        // An exception from show is logged and the request still goes on.
                        @Override
                        public void onBefore(Request request, int i) {
                            try {
                                if (dialog != null) {
                                    dialog.show();
                                }
                            } catch (Exception e) {
                                LogUtil.logError(tip + "onBefore：" + e);
                            }
                        }

                        // The dialog is dismissed here and also in e and handleError. Each
                        // dismissal is null-checked, so callers may pass null for no dialog.
                        @Override
                        public void onAfter(int i) {
                            try {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            } catch (Exception e) {
                                LogUtil.logError(tip + "onAfter：" + e);
                            }
                        }

                        public void dismissDialog(AlertDialog loadDialog) {
                            if (loadDialog != null) {
                                loadDialog.dismiss();
                            }
                        }

                        // The toast shows only the raw exception text. If the toast itself throws,
                        // the request exception is logged, not the one raised here.
                        public void handleError(AlertDialog loadDialog, Exception e, String tip) {
                            try {
                                if (loadDialog != null) {
                                    loadDialog.dismiss();
                                }
                                ToastUtil.showToastCenter(e.toString());
                            } catch (Exception exception) {
                                LogUtil.logError(tip + "onError：" + e);
                            }
                        }
                    });
        } catch (Exception e) {
            // Catches failures while building or starting the request, such as reading the token.
            // These are only logged, so the user gets no toast.
            LogUtil.logError(tip + "网络异常信息：" + e);
        }
    }

    /**
     * Unlike the dialog requests, this one has no onBefore or onAfter override, so nothing is shown or hidden.
     * Failures reach the user only through the toast in onError, prefixed with tip.
     */
    public void loadMerchantCategoryTree(final Context context, String cacheTree) {
        final String tip = "商户商品分类缓存树";
        try {
            OkHttpUtils.get().url(cacheTree)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String url, int i) {
                            try {
                                String decryptKey = taldedor.qiui.com.util.EncryptUtil.decryptByType(taldedor.qiui.com.util.EncryptUtil.Encrypt.API_SECRET_STR, url);
                                if (decryptKey == null) return;
                                LogUtil.logError(tip + "decryptKey：" + decryptKey);
                                ChatViewModel.this.cacheTree = new Gson().fromJson(decryptKey, CacheTreeModel.class);
                                // The same 200/401 rule applies as in deleteOrder. Without
                                // cacheTreeLiveData in place, the tree is kept only in
                                // cacheTree.
                                if (ChatViewModel.this.cacheTree.getCode() == 200 || ChatViewModel.this.cacheTree.getCode() == 401) {
                                    if (cacheTreeLiveData != null) {
                                        cacheTreeLiveData.setValue(ChatViewModel.this.cacheTree);
                                    }
                                    return;
                                } else {
                                    ToastUtil.showErrorCodeToast(ChatViewModel.this.cacheTree.getCode(), ChatViewModel.this.cacheTree.getMessage());
                                }
                            } catch (Exception e) {
                                LogUtil.logError(tip + "onResponse：" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int i) {
                            Activity activity = (Activity) context;
                            activity.runOnUiThread(() -> ToastUtil.showToastCenter(tip + e.toString()));
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError(tip + "网络异常信息：" + e);
        }
    }

    /**
     * Creates the LiveData on the first call and seeds it with currencyModelEighth if that was
     * already set. Later calls return the same instance and never reseed it, so later changes to
     * the field are not pushed through it.
     */
    public MutableLiveData<CurrencyModelShopp> getCurrencyModelLiveData() {
        if (currencyModelEighthLiveData == null) {
            currencyModelEighthLiveData = new MutableLiveData<CurrencyModelShopp>();
            if (currencyModelEighth != null) {
                currencyModelEighthLiveData.setValue(currencyModelEighth);
            }
        }
        return currencyModelEighthLiveData;
    }

    /**
     * jsonObject is the plain JSON request body. It is encrypted with the same API_SECRET_STR key
     * used to decrypt the reply.
     */
    public void applyRefund(final Context context, String applyRefundUrl, String jsonObject, final AlertDialog loadDialog) {
        final String tip = "订单退款申请";
        try {
            LogUtil.logError(tip + "jsonObject:" + jsonObject);
            // If encryption throws, the outer catch logs it and no request is sent.
            String encryptKey = taldedor.qiui.com.util.EncryptUtil.encryptByType(taldedor.qiui.com.util.EncryptUtil.Encrypt.API_SECRET_STR, jsonObject);
            OkHttpUtils.postString().url(applyRefundUrl)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(encryptKey)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String url, int i) {
                            try {
                                // If context is not an Activity, this cast throws inside the try.
                                // The reply is then logged as an error and never parsed.
                                Activity activity= (Activity)context;
                                activity.runOnUiThread(() -> dismissDialog(loadDialog));
                                String decryptKey = taldedor.qiui.com.util.EncryptUtil.decryptByType(taldedor.qiui.com.util.EncryptUtil.Encrypt.API_SECRET_STR, url);
                                if (decryptKey == null) return;
                                LogUtil.logError(tip + "decryptKey：" + decryptKey);
                                refundApplyModel = new Gson().fromJson(decryptKey, CurrencyDataModelShopp.class);
                                if (refundApplyModel.getCode() == 200 || refundApplyModel.getCode() == 401) {
                                    if (refundApplyLiveData != null) {
                                        refundApplyLiveData.setValue(refundApplyModel);
                                    }
                                    return;
                                } else {
                                    ToastUtil.showErrorCodeToast(refundApplyModel.getCode(), refundApplyModel.getMessage());
                                }
                            } catch (Exception e) {
                                LogUtil.logError(tip + "onResponse：" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int i) {
                            ((Activity) context).runOnUiThread(() -> handleError(loadDialog, e, tip));
                        }

                        @Override
                        public void onBefore(Request request, int i) {
                            try {
                                if (loadDialog != null) {
                                    loadDialog.show();
                                }
                            } catch (Exception e) {
                                LogUtil.logError(tip + "onBefore：" + e);
                            }
                        }

                        @Override
                        public void onAfter(int i) {
                            try {
                                if (loadDialog != null) {
                                    loadDialog.dismiss();
                                }
                            } catch (Exception e) {
                                LogUtil.logError(tip + "onAfter：" + e);
                            }
                        }

                        public void dismissDialog(AlertDialog loadDialog) {
                            if (loadDialog != null) {
                                loadDialog.dismiss();
                            }
                        }

                        public void handleError(AlertDialog loadDialog, Exception e, String tip) {
                            try {
                                if (loadDialog != null) {
                                    loadDialog.dismiss();
                                }
                                ToastUtil.showToastCenter(e.toString());
                            } catch (Exception exception) {
                                LogUtil.logError(tip + "onError：" + e);
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError(tip + "网络异常信息：" + e);
        }
    }

    /**
     * There is no dialog here. The count reaches the UI only through cartCountLiveData, and
     * failures show a toast with the exception text.
     */
    public void loadCartCount(final Context context, String url) {
        final String tip = "获取购物车数量";
        try {
            OkHttpUtils.get().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String url, int i) {
                            try {
                                String decryptKey = taldedor.qiui.com.util.EncryptUtil.decryptByType(taldedor.qiui.com.util.EncryptUtil.Encrypt.API_SECRET_STR, url);
                                if (decryptKey == null) return;
                                LogUtil.logError(tip + "decryptKey：" + decryptKey);
                                cartCount = new Gson().fromJson(decryptKey, CartCountModel.class);
                                if (cartCount.getCode() == 200 || cartCount.getCode() == 401) {
                                    if (cartCountLiveData != null) {
                                        cartCountLiveData.setValue(cartCount);
                                    }
                                    return;
                                } else {
                                    ToastUtil.showErrorCodeToast(cartCount.getCode(), cartCount.getMessage());
                                }
                            } catch (Exception e) {
                                LogUtil.logError(tip + "onResponse：" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int i) {
                            ((Activity) context).runOnUiThread(() -> handleError(e, tip));
                        }

                        public void handleError(Exception e, String tip) {
                            try {
                                ToastUtil.showToastCenter(e.toString());
                            } catch (Exception exception) {
                                LogUtil.logError(tip + "onError：" + e);
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError(tip + "网络异常信息：" + e);
        }
    }

    /**
     * Uses the same lazy pattern as getCurrencyModelLiveData, seeded once from chatImMessages.
     */
    public MutableLiveData<GetUserChatImMessageList> getChatMessageListLiveData2() {
        if (chatMessageListLiveData == null) {
            chatMessageListLiveData = new MutableLiveData<>();
            if (chatImMessages != null) {
                chatMessageListLiveData.setValue(chatImMessages);
            }
        }
        return chatMessageListLiveData;
    }

    /**
     * Has the same shape as deleteOrder: an empty string in place of a payload, the dialog shown
     * in onBefore and closed in onResponse, onAfter and on error. The reply is parsed as CurrencyDataModelShopp rather
     * than CurrencyModelShopp.
     */
    public void confirmReceipt(final Context context, String confirmUrl, final AlertDialog loadDialog) {
        final String tip = "确认收货";
        try {
            OkHttpUtils.postString().url(confirmUrl)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content("")
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onResponse(String url, int i) {
                            try {
                                Activity activity= (Activity)context;
                                activity.runOnUiThread(() -> dismissDialog(loadDialog));
                                String decrytKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, url);
                                // A null result returns silently here as well: no toast and no
                                // confirmReceiptLiveData update.
                                if (decrytKey == null) {
                                    return;
                                }
                                LogUtil.logError(tip + "decryptKey：" + decrytKey);
                                confirmReceiptModel = new Gson().fromJson(decrytKey, CurrencyDataModelShopp.class);
                                if (confirmReceiptModel.getCode() == 200 || confirmReceiptModel.getCode() == 401) {
                                    if (confirmReceiptLiveData != null) {
                                        confirmReceiptLiveData.setValue(confirmReceiptModel);
                                    }
                                    return;
                                } else {
                                    ToastUtil.showErrorCodeToast(confirmReceiptModel.getCode(), confirmReceiptModel.getMessage());
                                }
                            } catch (Exception e) {
                                LogUtil.logError(tip + "onResponse：" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int i) {
                            ((Activity) context).runOnUiThread(() -> handleError(loadDialog, e, tip));
                        }

                        @Override
                        public void onBefore(Request request, int i) {
                            try {
                                if (loadDialog != null) {
                                    loadDialog.show();
                                }
                            } catch (Exception e) {
                                LogUtil.logError(tip + "onBefore：" + e);
                            }
                        }

                        @Override
                        public void onAfter(int i) {
                            try {
                                if (loadDialog != null) {
                                    loadDialog.dismiss();
                                }
                            } catch (Exception e) {
                                LogUtil.logError(tip + "onAfter：" + e);
                            }
                        }

                        public void dismissDialog(AlertDialog loadDialog) {
                            if (loadDialog != null) {
                                loadDialog.dismiss();
                            }
                        }

                        public void handleError(AlertDialog loadDialog, Exception e, String tip) {
                            try {
                                if (loadDialog != null) {
                                    loadDialog.dismiss();
                                }
                                ToastUtil.showToastCenter(e.toString());
                            } catch (Exception exception) {
                                LogUtil.logError(tip + "onError：" + e);
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError(tip + "网络异常信息：" + e);
        }
    }

    /**
     * refreshLayout may be null. Its finishRefresh and finishLoadMore methods are called together on success, on error and
     * in onAfter, so every exit path runs both.
     */
    public void loadCartList(final Context context, String cartListUrl, final RefreshLayout refreshLayout) {
        final String tip = "购物车列表";
        try {
            OkHttpUtils.get().url(cartListUrl)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onResponse(String url, int i) {
                            try {
                                Activity activity= (Activity)context;
                                // This runs before decryption, so the layout calls happen even
                                // when the reply cannot be decrypted.
                                activity.runOnUiThread(() -> {
                                    if (refreshLayout != null) {
                                        refreshLayout.finishRefresh();
                                    }
                                    if (refreshLayout != null) {
                                        refreshLayout.finishLoadMore();
                                    }
                                });
                                String decryptKey = taldedor.qiui.com.util.EncryptUtil.decryptByType(taldedor.qiui.com.util.EncryptUtil.Encrypt.API_SECRET_STR, url);
                                if (decryptKey == null) return;
                                LogUtil.logError(tip + "decryptKey：" + decryptKey);
                                cartList = new Gson().fromJson(decryptKey, CartListModel.class);
                                if (cartList.getCode() == 200 || cartList.getCode() == 401) {
                                    if (cartListLiveData != null) {
                                        cartListLiveData.setValue(cartList);
                                    }
                                    return;
                                } else {
                                    ToastUtil.showErrorCodeToast(cartList.getCode(), cartList.getMessage());
                                }
                            } catch (Exception e) {
                                LogUtil.logError(tip + "onResponse：" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int i) {
                            ((Activity) context).runOnUiThread(() -> handleError(tip, e, refreshLayout));
                        }

                        public void handleError(String tip, Exception e, RefreshLayout refreshLayout) {
                            try {
                                // The toast here is prefixed with tip, unlike the dialog requests,
                                // whose handleError shows only the exception text.
                                ToastUtil.showToastCenter(tip + e.toString());
                                if (refreshLayout != null) {
                                    refreshLayout.finishRefresh();
                                }
                                if (refreshLayout != null) {
                                    refreshLayout.finishLoadMore();
                                }
                            } catch (Exception exception) {
                                LogUtil.logError(tip + "onError：" + e);
                            }
                        }

                        @Override
                        public void onAfter(int i) {
                            try {
                                if (refreshLayout != null) {
                                    refreshLayout.finishRefresh();
                                }
                                if (refreshLayout != null) {
                                    refreshLayout.finishLoadMore();
                                }
                            } catch (Exception e) {
                                LogUtil.logError(tip + "onAfter：" + e);
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError(tip + "网络异常信息：" + e);
        }
    }

    /**
     * This creates and returns imRecallLiveData, seeded once from imRecallMessage, not
     * imSendLiveData.
     */
    public MutableLiveData<ShopImSendMessage> getShopImSendLiveData() {
        if (imRecallLiveData == null) {
            imRecallLiveData = new MutableLiveData<>();
            if (imRecallMessage != null) {
                imRecallLiveData.setValue(imRecallMessage);
            }
        }
        return imRecallLiveData;
    }
    public AllCommunityTopicsModel allCommunityTopics;
    public AlipayOrderStr1 alipayOrder1;
    // currencyDataSecond  基本数据返回通用
    public MutableLiveData<CurrencyDataModelShopp> currencyDataLiveDataSecond;
    public CurrencyDataModelShopp currencyDataSecond;
    // currencyData3  基本数据返回通用
    public MutableLiveData<CurrencyDataModelShopp> currencyDataLiveData3;
    public MutableLiveData<AddressAddModel> secondAddressLiveData;
    public AddressAddModel secondAddress;
    public MutableLiveData<AddressAddModel> thirdAddressLiveData;
    public MutableLiveData<CurrencyDataModelShopp> cancelOrderDataLiveData;

    //商品收藏列表
    public void loadCollectProductList(Context context, String url, RefreshLayout refreshLayout) {
        // Loads the favourite product list with a GET. refreshLayout may be null. When it is
        // given, finishRefresh() and finishLoadMore() are called on it from onResponse, onError and onAfter, so both calls
        // run more than once per request and must tolerate repeats.
        try {
            // A GET carries no body, so nothing is encrypted on the way out and only the reply is
            // decrypted.
            OkHttpUtils.get()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onAfter(int i) {
                            //请求完成
                            try {
                                // Unlike onResponse and onError, this is not posted through
                                // runOnUiThread. It runs on whichever thread delivers onAfter.
                                if (refreshLayout != null) {
                                    refreshLayout.finishRefresh();
                                }
                                if (refreshLayout != null) {
                                    refreshLayout.finishLoadMore();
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
                                        refreshLayout.finishRefresh();
                                    }
                                    if (refreshLayout != null) {
                                        refreshLayout.finishLoadMore();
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
                                        refreshLayout.finishRefresh();
                                    }
                                    if (refreshLayout != null) {
                                        refreshLayout.finishLoadMore();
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
    public MutableLiveData<SearchOrderByOrderNoModel> getSearchOrderLiveData() {
        // The holder is created on the first call only. Later assignments to searchOrder do not
        // reach it through this getter.
        if (searchOrderLiveData == null) {
            searchOrderLiveData = new MutableLiveData<>();
            if (searchOrder != null) {
                searchOrderLiveData.setValue(searchOrder);
            }
        }
        return searchOrderLiveData;
    }

    //移除会话
    public void removeSession(Context context, String url, Map<String, String> params, AlertDialog loadingDialog) {
        // Removes a chat session. params are posted as an encrypted JSON object, and
        // RequestCallbacks shows and dismisses loadingDialog around the request.
        try {
            // Values are strings, so every param is sent as a JSON string. Numbers must already be
            // text in the map.
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("移除会话 jsonObject:" + jsonObject);
            //加密
            String jsonStr = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(jsonStr)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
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
    public MutableLiveData<CurrencyModelShopp> getSessionLiveData() {
        // Backed by currencyLiveData4 and currencyModel4, and seeded once like the other getters.
        if (currencyLiveData4 == null) {
            currencyLiveData4 = new MutableLiveData<>();
            if (currencyModel4 != null) {
                currencyLiveData4.setValue(currencyModel4);
            }
        }

        return currencyLiveData4;
    }

    //LiveData
    public MutableLiveData<AllCommunityTopicsModel> getCommunityTopicsLiveData() {
        if (communityTopicsLiveData == null) {
            communityTopicsLiveData = new MutableLiveData<>();
            if (allCommunityTopics != null) {
                communityTopicsLiveData.setValue(allCommunityTopics);
            }
        }
        return communityTopicsLiveData;
    }

    //评价订单商品
    public void evaluateOrderProduct(Context context, String url, String jsonObject, AlertDialog loadingDialog) {
        // Takes the body as an already serialized JSON string rather than a map, so the caller
        // controls its shape. The string is encrypted as it is.
        try {
            LogUtil.logError("评价订单商品 jsonObject:" + jsonObject);
            //加密
            String jsonStrParam = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject);
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(jsonStrParam)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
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
    public MutableLiveData<HomeProductListModel> getHomeProductListLiveData() {
        if (homeProductListLiveData == null) {
            homeProductListLiveData = new MutableLiveData<>();
            if (homeProductList != null) {
                homeProductListLiveData.setValue(homeProductList);
            }
        }
        return homeProductListLiveData;
    }

    //AlipayOrderStr
    //LiveData
    public MutableLiveData<AlipayOrderStr> getAlipayOrderLiveData() {
        if (alipayOrderLiveData == null) {
            alipayOrderLiveData = new MutableLiveData<>();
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
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(jsonStr)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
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
    public MutableLiveData<SearchKeywordModel> getSearchKeywordLiveData() {
        if (searchKeywordLiveData == null) {
            searchKeywordLiveData = new MutableLiveData<>();
            if (searchKeyword != null) {
                searchKeywordLiveData.setValue(searchKeyword);
            }
        }
        return searchKeywordLiveData;
    }

    //AlipayOrderStr1
    //LiveData
    public MutableLiveData<AlipayOrderStr1> getAlipayOrder1LiveData() {
        if (alipayOrder1LiveData == null) {
            alipayOrder1LiveData = new MutableLiveData<>();
            if (alipayOrder1 != null) {
                alipayOrder1LiveData.setValue(alipayOrder1);
            }
        }
        return alipayOrder1LiveData;
    }

    //撤回这条消息
    public void recallMessageWithDialog(Context context, String url, Map<String, String> params, AlertDialog loadingDialog) {
        // The same recall request as recallMessage, but loadingDialog is handled through
        // RequestCallbacks and the result goes to the holder from getRecallDialogLiveData rather
        // than getRecallLiveData.
        try {
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("撤回这条消息 jsonObject:" + jsonObject);
            //加密
            String jsonStr = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(jsonStr)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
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
    public MutableLiveData<AddressListModel> getAddressListLiveData() {
        if (addressListLiveData == null) {
            // Seeded from addressList only when the holder is first created.
            addressListLiveData = new MutableLiveData<>();
            if (addressList != null) {
                addressListLiveData.setValue(addressList);
            }
        }
        return addressListLiveData;
    }

    //CurrencyDataModelShopp
    //LiveData
    public MutableLiveData<CurrencyDataModelShopp> getCurrencyDataSecondLive() {
        if (currencyDataLiveDataSecond == null) {
            currencyDataLiveDataSecond = new MutableLiveData<>();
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
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(jsonStr)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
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
    public MutableLiveData<AddressAddModel> getAddressAddLiveData() {
        // Seeded from addressAdd only when the holder is first created. Later assignments to
        // addressAdd are not pushed by this getter.
        if (addressAddLiveData == null) {
            addressAddLiveData = new MutableLiveData<>();
            if (addressAdd != null) {
                addressAddLiveData.setValue(addressAdd);
            }
        }
        return addressAddLiveData;
    }

    //CurrencyDataModelShopp
    public MutableLiveData<CurrencyDataModelShopp> getCurrencyDataLiveData3() {
        // Seeded from currencyData3 only when the holder is first created.
        if (currencyDataLiveData3 == null) {
            currencyDataLiveData3 = new MutableLiveData<>();
            if (currencyData3 != null) {
                currencyDataLiveData3.setValue(currencyData3);
            }
        }
        return currencyDataLiveData3;
    }
    /*
     * Static accessors the request callbacks use to store a parsed reply and reach its holder.
     * Each result kind maps to one model field and the holder that a lazy getter hands out.
     */
    static AddressAddModel getAddressDetail(ChatViewModel viewModel) {
        return viewModel.addressAdd;
    }

    static void setAddressDetail(ChatViewModel viewModel, AddressAddModel model) {
        viewModel.addressAdd = model;
    }

    static MutableLiveData<AddressAddModel> getAddressDetailLiveData(ChatViewModel viewModel) {
        return viewModel.addressAddLiveData;
    }

    static LogisticsInfoModel getLogisticsInfo(ChatViewModel viewModel) {
        return viewModel.logisticsInfo;
    }

    static void setLogisticsInfo(ChatViewModel viewModel, LogisticsInfoModel model) {
        viewModel.logisticsInfo = model;
    }

    static MutableLiveData<LogisticsInfoModel> getLogisticsInfoLiveData(ChatViewModel viewModel) {
        return viewModel.logisticsInfoLiveData;
    }

    static AddressListModel getAddressList(ChatViewModel viewModel) {
        return viewModel.addressList;
    }

    static void setAddressList(ChatViewModel viewModel, AddressListModel model) {
        viewModel.addressList = model;
    }

    static MutableLiveData<AddressListModel> getAddressListLiveData(ChatViewModel viewModel) {
        return viewModel.addressListLiveData;
    }

    static GetUserChatImMessageList getChatMessages(ChatViewModel viewModel) {
        return viewModel.chatMessageList;
    }

    static void setChatMessages(ChatViewModel viewModel, GetUserChatImMessageList model) {
        viewModel.chatMessageList = model;
    }

    static MutableLiveData<GetUserChatImMessageList> getChatMessagesLiveData(ChatViewModel viewModel) {
        return viewModel.chatMessageListLive;
    }

    static GetUserChatImMessageList getChatHistory(ChatViewModel viewModel) {
        return viewModel.chatImMessages;
    }

    static void setChatHistory(ChatViewModel viewModel, GetUserChatImMessageList model) {
        viewModel.chatImMessages = model;
    }

    static MutableLiveData<GetUserChatImMessageList> getChatHistoryLiveData(ChatViewModel viewModel) {
        return viewModel.chatMessageListLiveData;
    }

    static CurrencyDataModelShopp getCancelCollectResult(ChatViewModel viewModel) {
        return viewModel.currencyDataModel2;
    }

    static void setCancelCollectResult(ChatViewModel viewModel, CurrencyDataModelShopp model) {
        viewModel.currencyDataModel2 = model;
    }

    static MutableLiveData<CurrencyDataModelShopp> getCancelCollectLiveData(ChatViewModel viewModel) {
        return viewModel.currencyDataLiveData2;
    }

    static GetUserSessionRecordsModel getSessionRecords(ChatViewModel viewModel) {
        return viewModel.sessionRecords;
    }

    static void setSessionRecords(ChatViewModel viewModel, GetUserSessionRecordsModel model) {
        viewModel.sessionRecords = model;
    }

    static MutableLiveData<GetUserSessionRecordsModel> getSessionRecordsLiveData(ChatViewModel viewModel) {
        return viewModel.sessionRecordsLive;
    }

    static OrderCreateModel getOrderCreateModel(ChatViewModel viewModel) {
        return viewModel.orderCreate;
    }

    static void setOrderCreateModel(ChatViewModel viewModel, OrderCreateModel model) {
        viewModel.orderCreate = model;
    }

    static MutableLiveData<OrderCreateModel> getOrderCreateLive(ChatViewModel viewModel) {
        return viewModel.orderCreateLiveData;
    }

    static CurrencyDataModelShopp getExtendReceiptModel(ChatViewModel viewModel) {
        return viewModel.currencyData12;
    }

    static void setExtendReceiptModel(ChatViewModel viewModel, CurrencyDataModelShopp model) {
        viewModel.currencyData12 = model;
    }

    static MutableLiveData<CurrencyDataModelShopp> getExtendReceiptLive(ChatViewModel viewModel) {
        return viewModel.currencyData12LiveData;
    }

    static CurrencyModelShopp getCancelOrderModel(ChatViewModel viewModel) {
        return viewModel.currencyModelCache;
    }

    static void setCancelOrderModel(ChatViewModel viewModel, CurrencyModelShopp model) {
        viewModel.currencyModelCache = model;
    }

    static MutableLiveData<CurrencyModelShopp> getCancelOrderLive(ChatViewModel viewModel) {
        return viewModel.balanceLiveData;
    }

    static AlipayOrderStr getMallOrderStr(ChatViewModel viewModel) {
        return viewModel.alipayOrder;
    }

    static void setMallOrderStr(ChatViewModel viewModel, AlipayOrderStr model) {
        viewModel.alipayOrder = model;
    }

    static MutableLiveData<AlipayOrderStr> getMallOrderStrLive(ChatViewModel viewModel) {
        return viewModel.alipayOrderLiveData;
    }

    static AlipayOrderStr1 getProjectOrderStr(ChatViewModel viewModel) {
        return viewModel.alipayOrder1;
    }

    static void setProjectOrderStr(ChatViewModel viewModel, AlipayOrderStr1 model) {
        viewModel.alipayOrder1 = model;
    }

    static MutableLiveData<AlipayOrderStr1> getProjectOrderStrLive(ChatViewModel viewModel) {
        return viewModel.alipayOrder1LiveData;
    }

    static CollectProductListModel getCollectResult(ChatViewModel viewModel) {
        return viewModel.collectProductList;
    }

    static void setCollectResult(ChatViewModel viewModel, CollectProductListModel model) {
        viewModel.collectProductList = model;
    }

    static MutableLiveData<CollectProductListModel> getCollectLiveData(ChatViewModel viewModel) {
        return viewModel.collectProductListLiveData;
    }

    static CurrencyModelShopp getRemoveSessionResult(ChatViewModel viewModel) {
        return viewModel.currencyModel4;
    }

    static void setRemoveSessionResult(ChatViewModel viewModel, CurrencyModelShopp model) {
        viewModel.currencyModel4 = model;
    }

    static MutableLiveData<CurrencyModelShopp> getRemoveSessionLiveData(ChatViewModel viewModel) {
        return viewModel.currencyLiveData4;
    }

    static CurrencyDataModelShopp getEvaluateResult(ChatViewModel viewModel) {
        return viewModel.currencyDataSecond;
    }

    static void setEvaluateResult(ChatViewModel viewModel, CurrencyDataModelShopp model) {
        viewModel.currencyDataSecond = model;
    }

    static MutableLiveData<CurrencyDataModelShopp> getEvaluateLiveData(ChatViewModel viewModel) {
        return viewModel.currencyDataLiveDataSecond;
    }

    static CurrencyDataModelShopp getRecallResult(ChatViewModel viewModel) {
        return viewModel.currencyData3;
    }

    static void setRecallResult(ChatViewModel viewModel, CurrencyDataModelShopp model) {
        viewModel.currencyData3 = model;
    }

    static MutableLiveData<CurrencyDataModelShopp> getRecallLiveData(ChatViewModel viewModel) {
        return viewModel.currencyDataLiveData3;
    }

    static CurrencyDataModelShopp getRecallDialogResult(ChatViewModel viewModel) {
        return viewModel.currencyData;
    }

    static void setRecallDialogResult(ChatViewModel viewModel, CurrencyDataModelShopp model) {
        viewModel.currencyData = model;
    }

    static MutableLiveData<CurrencyDataModelShopp> getRecallDialogLiveData(ChatViewModel viewModel) {
        return viewModel.currencyDataLiveData;
    }

    static CurrencyModelShopp getPinResult(ChatViewModel viewModel) {
        return viewModel.currencyModel;
    }

    static void setPinResult(ChatViewModel viewModel, CurrencyModelShopp model) {
        viewModel.currencyModel = model;
    }

    static MutableLiveData<CurrencyModelShopp> getPinResultLiveData(ChatViewModel viewModel) {
        return viewModel.currencyModelLiveData;
    }

    static DefaultAddressModel getDefaultAddress(ChatViewModel viewModel) {
        return viewModel.defaultAddress;
    }

    static void setDefaultAddress(ChatViewModel viewModel, DefaultAddressModel model) {
        viewModel.defaultAddress = model;
    }

    static MutableLiveData<DefaultAddressModel> getDefaultAddressLiveData(ChatViewModel viewModel) {
        return viewModel.defaultAddressLiveData;
    }
}
