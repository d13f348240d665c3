package app.shop;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.a_2;

import app.config.AppPreferences;

import app.util.LogUtil;
import app.util.ToastUtil;

import base.BaseViewModel;
import base.ObservableData;

import callback.HttpCallback;

import taldedor.qiui.com.bean.local.chat.ShopImSendMessage;
import taldedor.qiui.com.bean.network.AllCommunityTopicsModel;
import taldedor.qiui.com.bean.network.shopp.AlipayOrderStr;
import taldedor.qiui.com.bean.network.shopp.AlipayOrderStr1;
import taldedor.qiui.com.bean.network.shopp.CollectMerchantListModel;
import taldedor.qiui.com.bean.network.shopp.CreatePayPalOrderModel;
import taldedor.qiui.com.bean.network.shopp.CurrencyDataModelShopp;
import taldedor.qiui.com.bean.network.shopp.CurrencyModelShopp;
import taldedor.qiui.com.bean.network.shopp.HomeProductListModel;
import taldedor.qiui.com.bean.network.shopp.MerchantDetailModel;
import taldedor.qiui.com.bean.network.shopp.MerchantInfoModel;
import taldedor.qiui.com.bean.network.shopp.MerchantListModel;
import taldedor.qiui.com.bean.network.shopp.MerchantProListModel;
import taldedor.qiui.com.bean.network.shopp.MerchantStreetModel;
import taldedor.qiui.com.bean.network.shopp.ProductListModel;
import taldedor.qiui.com.bean.network.shopp.address.AddressAddModel;
import taldedor.qiui.com.bean.network.shopp.address.AddressListModel;
import taldedor.qiui.com.bean.network.shopp.address.DefaultAddressModel;
import taldedor.qiui.com.bean.network.shopp.cart.CartCountModel;
import taldedor.qiui.com.bean.network.shopp.cart.GetUserChatImMessageList;
import taldedor.qiui.com.bean.network.shopp.chat.GetUserSessionRecords01Model;
import taldedor.qiui.com.bean.network.shopp.chat.GetUserSessionRecordsModel;
import taldedor.qiui.com.bean.network.shopp.order.LoadPreOrderModel;
import taldedor.qiui.com.bean.network.shopp.order.LogisticsInfoModel;
import taldedor.qiui.com.bean.network.shopp.order.OrderCreateModel;
import taldedor.qiui.com.bean.network.shopp.order.OrderDetailModel;
import taldedor.qiui.com.bean.network.shopp.order.OrderListModel;
import taldedor.qiui.com.bean.network.shopp.order.OrderStatusCategoryCountsModel;
import taldedor.qiui.com.bean.network.shopp.order.RefundListModel;
import taldedor.qiui.com.bean.network.shopp.order.ReplyConfigModel;
import taldedor.qiui.com.bean.network.shopp.order.SearchOrderByOrderNoModel;
import taldedor.qiui.com.bean.network.shopp.search.SearchKeywordModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import http.HttpClient;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;

/**
 * Holds shop screen state as pairs: a plain model field with the last parsed response, and an
 * ObservableData holder that observers read. The requests shown here all follow the same steps:
 * encrypt a JSON body, post it with the user token, decrypt the reply, then write the field and,
 * if it exists, the holder.
 */
public class ShopViewModel extends BaseViewModel {
    /**
     * Each plain model field keeps its value even while the matching holder is null, so it can
     * seed a holder created later by a getter.
     */
    public ObservableData<MerchantListModel> merchantListLive;
    public ObservableData<LogisticsInfoModel> logisticsInfoLive;
    public MerchantListModel merchantList;
    public LogisticsInfoModel logisticsInfo;
    public ObservableData<MerchantListModel> merchantListRefreshLive;
    public ObservableData<SearchOrderByOrderNoModel> searchOrderLive;
    public MerchantListModel merchantListRefresh;
    public SearchOrderByOrderNoModel searchOrder;
    public ObservableData<MerchantStreetModel> merchantStreetLive;
    public ObservableData<AllCommunityTopicsModel> communityTopicsLive;
    public MerchantStreetModel merchantStreet;
    public CurrencyDataModelShopp currencyData2;
    public AllCommunityTopicsModel allCommunityTopics;
    public ObservableData<MerchantProListModel> merchantProListLive;
    public ObservableData<OrderCreateModel> orderCreateLive;
    public ObservableData<AlipayOrderStr> alipayOrderLive;
    public MerchantProListModel merchantProList;
    public OrderCreateModel orderCreate;
    public AlipayOrderStr alipayOrder;
    public ObservableData<LoadPreOrderModel> loadPreOrderLive;
    public ObservableData<DefaultAddressModel> defaultAddressLive;
    public ObservableData<AlipayOrderStr1> alipayOrder1Live;
    public LoadPreOrderModel loadPreOrder;
    public DefaultAddressModel defaultAddress;
    public AlipayOrderStr1 alipayOrder1;
    public ObservableData<OrderCreateModel> orderCreate2Live;
    public ObservableData<OrderDetailModel> orderDetailLive;
    public ObservableData<CurrencyDataModelShopp> currencyDataValueLive;
    public OrderCreateModel orderCreate2;
    public OrderDetailModel orderDetail;
    public CurrencyDataModelShopp currencyDataValue;
    public ObservableData<OrderListModel> orderListLive;
    public ObservableData<CurrencyModelShopp> currencyModel2Live;
    public ObservableData<CurrencyDataModelShopp> currencyData4Live;
    public OrderListModel orderList;
    public CurrencyModelShopp currencyModel2;
    public CurrencyDataModelShopp currencyData4;
    public ObservableData<OrderStatusCategoryCountsModel> orderStatusCountsLive;
    public ObservableData<ReplyConfigModel> replyConfigLive;
    public ObservableData<CurrencyModelShopp> currencyModel3Live;
    public OrderStatusCategoryCountsModel orderStatusCounts;
    public ReplyConfigModel replyConfig;
    public CurrencyModelShopp currencyModel3;
    public ObservableData<CartCountModel> cartCountLive;
    public ObservableData<ProductListModel> productListLive;
    public ObservableData<CreatePayPalOrderModel> payPalOrderLive;
    public CartCountModel cartCount;
    public ProductListModel productList;
    public CreatePayPalOrderModel payPalOrder;
    public ObservableData<CurrencyDataModelShopp> currencyDataLive;
    public ObservableData<CurrencyDataModelShopp> currencyData3Live;
    public ObservableData<CurrencyDataModelShopp> currencyData5Live;
    public CurrencyDataModelShopp currencyData;
    public CurrencyDataModelShopp currencyData3;
    public CurrencyDataModelShopp currencyData5;
    public ObservableData<CurrencyDataModelShopp> currencyData6Live;
    public ObservableData<GetUserSessionRecords01Model> sessionRecords01Live;
    public GetUserSessionRecords01Model sessionRecords01;
    public CurrencyModelShopp currencyModel4;
    public ObservableData<CurrencyModelShopp> currencyModelLive;
    public ObservableData<CurrencyModelShopp> currencyModel5Live;
    public CurrencyModelShopp currencyModel;
    public ObservableData<CurrencyDataModelShopp> currencyData7Live;
    public CurrencyModelShopp currencyModel5;
    public ObservableData<HomeProductListModel> homeProductListLive;
    public HomeProductListModel homeProductList;
    public ObservableData<SearchKeywordModel> searchKeywordLive;
    public ObservableData<RefundListModel> refundListLive;
    public ObservableData<ShopImSendMessage> imSendMessageLive;
    public SearchKeywordModel searchKeyword;
    public ObservableData<AddressListModel> addressListLive;
    public AddressListModel addressList;
    public ObservableData<AddressAddModel> addressAddLive;
    public AddressAddModel addressAdd;
    public ObservableData<AddressAddModel> addressAdd2Live;
    public ObservableData<CollectMerchantListModel> collectMerchantListLive;
    public AddressAddModel addressAdd2;
    public CollectMerchantListModel collectMerchantList;
    public ObservableData<CurrencyModelShopp> currencyModel6Live;
    public AddressAddModel addressAdd3;
    public CurrencyModelShopp currencyModel6;
    public ObservableData<GetUserSessionRecordsModel> sessionRecordsLive;
    public GetUserSessionRecordsModel sessionRecords;
    public ObservableData<CurrencyModelShopp> currencyModel7Live;
    public CurrencyModelShopp currencyModel7;
    public ObservableData<CurrencyModelShopp> currencyModelCacheLive;
    public CurrencyModelShopp currencyModelCache;
    public ObservableData<ProductListModel> productList2Live;
    public ObservableData<GetUserChatImMessageList> chatImMessagesLive;
    public GetUserChatImMessageList chatImMessages;
    public ObservableData<MerchantDetailModel> merchantDetailLive;
    public MerchantDetailModel merchantDetail;
    public ShopImSendMessage imSendMessage;
    public ObservableData<MerchantInfoModel> merchantInfoLive;
    public MerchantInfoModel merchantInfo;

    /**
     * 更新所有消息为已读
     *
     * @param context context
     * @param url     url
     * @param params  参数
     */
    public void markAllMessagesAsRead(Context context, String url, Map<String, Object> params) {
        // No dialog is shown here. The only user feedback is a toast for codes other than 200 and
        // 401, or for a failed request.
        try {
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("更新所有消息为已读" + " jsonObject:" + jsonObject.toString());
            // The body is encrypted with the API_SECRET_STR type, and the reply is decrypted with
            // the same type. Both ends of a call must use matching types.
            String json = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            // Every request sends the stored token in a "token" header, read from AppPreferences
            // on each call.
            HttpClient.post().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(json)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build().execute(new HttpCallback() {
                @Override
                public void onResponse(String response, int requestId) {
                    try {
                        String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                        // A reply that fails to decrypt ends the callback silently: there is no
                        // toast and no log, and the holder keeps its previous value.
                        if (decryptKey == null) {
                            return;
                        }
                        LogUtil.logError("更新所有消息为已读" + " " + "decryptKey：" + decryptKey);
                        // A parse failure, or a null result from Gson, makes getCode throw. The
                        // catch below only logs it, so observers are not notified.
                        currencyDataValue = new Gson().fromJson(decryptKey, CurrencyDataModelShopp.class);
                        // Only codes 200 and 401 reach the holder. A 401 is passed on like a
                        // success and left for observers to act on. Any other code shows a toast
                        // and stops. The field is assigned before this check, so it keeps even a
                        // rejected response.
                        if (currencyDataValue.getCode() != 200 && currencyDataValue.getCode() != 401) {
                            ToastUtil.showErrorCodeToast(currencyDataValue.getCode(), currencyDataValue.getMessage());
                            return;
                        }
                        // The holder is filled only if it already exists. Without a holder, the
                        // result lives only in currencyDataValue and has to be read from there.
                        if (currencyDataValueLive != null) {
                            currencyDataValueLive.setValue(currencyDataValue);
                        }
                    } catch (Exception e) {
                        LogUtil.logError("更新所有消息为已读" + " " + "onResponse：" + e);
                    }
                }

                @Override
                public void onError(Call call, Exception e, int requestId) {
                    ((Activity) context).runOnUiThread(() -> {

                        try {
                            // The toast shows the exception's own text. If showing it fails, the
                            // catch below keeps the failure out of the UI thread.
                            ToastUtil.showToastCenter(e.toString());
                        } catch (Exception exception) {
                            // This logs the original request error e, not the exception thrown
                            // while showing the toast.
                            LogUtil.logError("更新所有消息为已读" + " " + "onError：" + e);
                        }
                    });
                }
            });
        } catch (Exception e) {
            // Failures before the request is sent, such as JSON building or encryption errors, are
            // only logged. No callback runs and the user sees nothing.
            LogUtil.logError("更新所有消息为已读" + " 网络异常信息：" + e);
        }
    }

    // Creates the holder on first use, seeded with the last loaded value.
    public ObservableData<MerchantDetailModel> getMerchantDetailLive() {
        // The seed is applied only when the holder is first created. After that, new results reach
        // it only through request callbacks that call setValue.
        if (merchantDetailLive == null) {
            merchantDetailLive = new ObservableData<>();
            if (merchantDetail != null) {
                merchantDetailLive.setValue(merchantDetail);
            }
        }
        return merchantDetailLive;
    }

    // Creates the holder on first use, seeded with the last loaded value.
    public ObservableData<CurrencyModelShopp> getCurrencyModel5Live() {
        // A null currencyModel5 yields an empty holder rather than one holding null.
        if (currencyModel5Live == null) {
            currencyModel5Live = new ObservableData<>();
            if (currencyModel5 != null) {
                currencyModel5Live.setValue(currencyModel5);
            }
        }
        return currencyModel5Live;
    }

    /**
     * 置顶或取消置顶
     *
     * @param context
     * @param url     url
     * @param params  参数
     * @param dialog  请求期间显示的对话框
     */
    public void toggleTopStatus(Context context, String url, Map<String, String> params, a_2 dialog) {
        // Drives an optional progress dialog through onBefore, onResponse, onError and onAfter.
        // The reply is stored in currencyModelCache and, if present, its holder.
        try {
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("置顶+取消置顶 jsonObject:" + jsonObject);
            String json = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            HttpClient.post().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(json)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build().execute(new HttpCallback() {
                // If building or sending throws before execute runs, the outer catch logs it and
                // this callback never fires, so the dialog is never shown.
                @Override
                public void onBefore(Request request, int requestId) {
                    try {
                        if (dialog != null) {
                            dialog.show();
                        }
                    } catch (Exception e) {
                        LogUtil.logError("置顶+取消置顶 " + "onBefore：" + e);
                    }
                }

                @Override
                public void onResponse(String response, int requestId) {
                    try {
                        ((Activity) context).runOnUiThread(() -> {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        });
                        String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                        if (decryptKey == null) {
                            return;
                        }
                        LogUtil.logError("置顶+取消置顶 " + "decryptKey：" + decryptKey);
                        // Each toggle overwrites currencyModelCache, so it always holds the last
                        // parsed reply, including rejected ones.
                        currencyModelCache = new Gson().fromJson(decryptKey, CurrencyModelShopp.class);
                        if (currencyModelCache.getCode() != 200 && currencyModelCache.getCode() != 401) {
                            ToastUtil.showErrorCodeToast(currencyModelCache.getCode(), currencyModelCache.getMessage());
                            return;
                        }
                        // As in markAllMessagesAsRead, only codes 200 and 401 reach
                        // currencyModelCacheLive, and only when that holder exists.
                        if (currencyModelCacheLive != null) {
                            currencyModelCacheLive.setValue(currencyModelCache);
                        }
                    } catch (Exception e) {
                        // Parse errors and unexpected codes after the dismissal end here. The
                        // dialog is already closed, but the holder is not updated.
                        LogUtil.logError("置顶+取消置顶 " + "onResponse：" + e);
                    }
                }

                @Override
                public void onError(Call call, Exception e, int requestId) {
                    ((Activity) context).runOnUiThread(() -> {
                        try {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            ToastUtil.showToastCenter(e.toString());
                        } catch (Exception exception) {
                            LogUtil.logError("置顶+取消置顶 " + "onError：" + e);
                        }
                    });
                }

                // This is the third dismissal path, alongside onResponse and onError. Every use of
                // the dialog is guarded, so passing null runs the request without any dialog.
                @Override
                public void onAfter(int requestId) {
                    try {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    } catch (Exception e) {
                        LogUtil.logError("置顶+取消置顶 " + "onAfter：" + e);
                    }
                }
            });
        } catch (Exception e) {
            LogUtil.logError("置顶+取消置顶" + " 网络异常信息：" + e);
        }
    }

    // Static accessors to the fields above.
    public static CurrencyDataModelShopp currencyDataValueOf(ShopViewModel viewModel) {
        return viewModel.currencyDataValue;
    }

    /**
     * Returns a raw ObservableData, so callers lose the element type and must cast what they read.
     */
    public static ObservableData productList2LiveOf(ShopViewModel viewModel) {
        return viewModel.productList2Live;
    }

    public static ObservableData currencyData7LiveOf(ShopViewModel viewModel) {
        return viewModel.currencyData7Live;
    }

    /**
     * Returns the model it stored, so a caller can store and use the value in a single expression.
     */
    public static CollectMerchantListModel assignCollectMerchantList(ShopViewModel viewModel, CollectMerchantListModel model) {
        viewModel.collectMerchantList = model;
        return model;
    }

    public static CurrencyDataModelShopp assignCurrencyDataValue(ShopViewModel viewModel, CurrencyDataModelShopp model) {
        viewModel.currencyDataValue = model;
        return model;
    }

    public static MerchantDetailModel merchantDetailOf(ShopViewModel viewModel) {
        return viewModel.merchantDetail;
    }

    public static OrderCreateModel orderCreateOf(ShopViewModel viewModel) {
        return viewModel.orderCreate;
    }

    public static ObservableData collectMerchantListLiveOf(ShopViewModel viewModel) {
        return viewModel.collectMerchantListLive;
    }

    public static ObservableData currencyDataValueLiveOf(ShopViewModel viewModel) {
        return viewModel.currencyDataValueLive;
    }

    public static MerchantDetailModel assignMerchantDetail(ShopViewModel viewModel, MerchantDetailModel model) {
        viewModel.merchantDetail = model;
        return model;
    }

    public static OrderCreateModel assignOrderCreate(ShopViewModel viewModel, OrderCreateModel model) {
        viewModel.orderCreate = model;
        return model;
    }

    public static CurrencyModelShopp currencyModel6Of(ShopViewModel viewModel) {
        return viewModel.currencyModel6;
    }

    public static CurrencyDataModelShopp currencyData4Of(ShopViewModel viewModel) {
        return viewModel.currencyData4;
    }

    public static ObservableData merchantDetailLiveOf(ShopViewModel viewModel) {
        return viewModel.merchantDetailLive;
    }

    public static ObservableData orderCreateLiveOf(ShopViewModel viewModel) {
        return viewModel.orderCreateLive;
    }

    public static CurrencyModelShopp assignCurrencyModel6(ShopViewModel viewModel, CurrencyModelShopp model) {
        viewModel.currencyModel6 = model;
        return model;
    }

    public static CurrencyDataModelShopp assignCurrencyData4(ShopViewModel viewModel, CurrencyDataModelShopp model) {
        viewModel.currencyData4 = model;
        return model;
    }

    public static MerchantInfoModel merchantInfoOf(ShopViewModel viewModel) {
        return viewModel.merchantInfo;
    }

    public static DefaultAddressModel defaultAddressOf(ShopViewModel viewModel) {
        return viewModel.defaultAddress;
    }

    public static ObservableData currencyModel6LiveOf(ShopViewModel viewModel) {
        return viewModel.currencyModel6Live;
    }

    public static ObservableData currencyData4LiveOf(ShopViewModel viewModel) {
        return viewModel.currencyData4Live;
    }

    public static MerchantInfoModel assignMerchantInfo(ShopViewModel viewModel, MerchantInfoModel model) {
        viewModel.merchantInfo = model;
        return model;
    }

    public static DefaultAddressModel assignDefaultAddress(ShopViewModel viewModel, DefaultAddressModel model) {
        viewModel.defaultAddress = model;
        return model;
    }

    public static ObservableData addressAddLiveOf(ShopViewModel viewModel) {
        return viewModel.addressAddLive;
    }

    public static CurrencyModelShopp currencyModel3Of(ShopViewModel viewModel) {
        return viewModel.currencyModel3;
    }

    public static ObservableData merchantInfoLiveOf(ShopViewModel viewModel) {
        return viewModel.merchantInfoLive;
    }

    public static ObservableData defaultAddressLiveOf(ShopViewModel viewModel) {
        return viewModel.defaultAddressLive;
    }

    public static GetUserSessionRecordsModel sessionRecordsOf(ShopViewModel viewModel) {
        return viewModel.sessionRecords;
    }

    public static CurrencyModelShopp assignCurrencyModel3(ShopViewModel viewModel, CurrencyModelShopp model) {
        viewModel.currencyModel3 = model;
        return model;
    }

    public static MerchantListModel merchantListOf(ShopViewModel viewModel) {
        return viewModel.merchantList;
    }

    public static AddressListModel addressListOf(ShopViewModel viewModel) {
        return viewModel.addressList;
    }

    public static GetUserSessionRecordsModel assignSessionRecords(ShopViewModel viewModel, GetUserSessionRecordsModel model) {
        viewModel.sessionRecords = model;
        return model;
    }

    public static ObservableData currencyModel3LiveOf(ShopViewModel viewModel) {
        return viewModel.currencyModel3Live;
    }

    public static MerchantListModel assignMerchantList(ShopViewModel viewModel, MerchantListModel model) {
        viewModel.merchantList = model;
        return model;
    }

    public static OrderDetailModel orderDetailOf(ShopViewModel viewModel) {
        return viewModel.orderDetail;
    }

    public static ObservableData sessionRecordsLiveOf(ShopViewModel viewModel) {
        return viewModel.sessionRecordsLive;
    }

    public static CreatePayPalOrderModel payPalOrderOf(ShopViewModel viewModel) {
        return viewModel.payPalOrder;
    }

    public static ObservableData merchantListLiveOf(ShopViewModel viewModel) {
        return viewModel.merchantListLive;
    }

    public static OrderDetailModel assignOrderDetail(ShopViewModel viewModel, OrderDetailModel model) {
        viewModel.orderDetail = model;
        return model;
    }

    public static CurrencyModelShopp currencyModel7Of(ShopViewModel viewModel) {
        return viewModel.currencyModel7;
    }

    public static CreatePayPalOrderModel assignPayPalOrder(ShopViewModel viewModel, CreatePayPalOrderModel model) {
        viewModel.payPalOrder = model;
        return model;
    }

    public static MerchantListModel merchantListRefreshOf(ShopViewModel viewModel) {
        return viewModel.merchantListRefresh;
    }

    public static AddressListModel assignAddressList(ShopViewModel viewModel, AddressListModel model) {
        viewModel.addressList = model;
        return model;
    }

    public static CurrencyModelShopp assignCurrencyModel7(ShopViewModel viewModel, CurrencyModelShopp model) {
        viewModel.currencyModel7 = model;
        return model;
    }

    public static ObservableData payPalOrderLiveOf(ShopViewModel viewModel) {
        return viewModel.payPalOrderLive;
    }

    public static MerchantListModel assignMerchantListRefresh(ShopViewModel viewModel, MerchantListModel model) {
        viewModel.merchantListRefresh = model;
        return model;
    }

    public static ObservableData orderDetailLiveOf(ShopViewModel viewModel) {
        return viewModel.orderDetailLive;
    }

    public static ObservableData currencyModel7LiveOf(ShopViewModel viewModel) {
        return viewModel.currencyModel7Live;
    }

    public static AddressAddModel addressAdd3Of(ShopViewModel viewModel) {
        return viewModel.addressAdd3;
    }

    public static ObservableData merchantListRefreshLiveOf(ShopViewModel viewModel) {
        return viewModel.merchantListRefreshLive;
    }

    public static CurrencyModelShopp currencyModel2Of(ShopViewModel viewModel) {
        return viewModel.currencyModel2;
    }

    public static CurrencyModelShopp currencyModelCacheOf(ShopViewModel viewModel) {
        return viewModel.currencyModelCache;
    }

    public static CurrencyDataModelShopp currencyData5Of(ShopViewModel viewModel) {
        return viewModel.currencyData5;
    }

    public static ObservableData homeProductListLiveOf(ShopViewModel viewModel) {
        return viewModel.homeProductListLive;
    }

    public static CurrencyModelShopp assignCurrencyModel2(ShopViewModel viewModel, CurrencyModelShopp model) {
        viewModel.currencyModel2 = model;
        return model;
    }

    public static CurrencyModelShopp assignCurrencyModelCache(ShopViewModel viewModel, CurrencyModelShopp model) {
        viewModel.currencyModelCache = model;
        return model;
    }

    public static CurrencyDataModelShopp assignCurrencyData5(ShopViewModel viewModel, CurrencyDataModelShopp model) {
        viewModel.currencyData5 = model;
        return model;
    }

    public static MerchantStreetModel merchantStreetOf(ShopViewModel viewModel) {
        return viewModel.merchantStreet;
    }

    public static ObservableData currencyModel2LiveOf(ShopViewModel viewModel) {
        return viewModel.currencyModel2Live;
    }

    public static ObservableData currencyModelCacheLiveOf(ShopViewModel viewModel) {
        return viewModel.currencyModelCacheLive;
    }

    public static AddressAddModel assignAddressAdd3(ShopViewModel viewModel, AddressAddModel model) {
        viewModel.addressAdd3 = model;
        return model;
    }

    public static MerchantStreetModel assignMerchantStreet(ShopViewModel viewModel, MerchantStreetModel model) {
        viewModel.merchantStreet = model;
        return model;
    }

    public static ReplyConfigModel replyConfigOf(ShopViewModel viewModel) {
        return viewModel.replyConfig;
    }

    public static GetUserChatImMessageList chatImMessagesOf(ShopViewModel viewModel) {
        return viewModel.chatImMessages;
    }

    public static ObservableData currencyData5LiveOf(ShopViewModel viewModel) {
        return viewModel.currencyData5Live;
    }

    public static ObservableData merchantStreetLiveOf(ShopViewModel viewModel) {
        return viewModel.merchantStreetLive;
    }

    public static ReplyConfigModel assignReplyConfig(ShopViewModel viewModel, ReplyConfigModel model) {
        viewModel.replyConfig = model;
        return model;
    }

    public static GetUserChatImMessageList assignChatImMessages(ShopViewModel viewModel, GetUserChatImMessageList model) {
        viewModel.chatImMessages = model;
        return model;
    }

    public static GetUserSessionRecords01Model sessionRecords01Of(ShopViewModel viewModel) {
        return viewModel.sessionRecords01;
    }

    public static MerchantProListModel merchantProListOf(ShopViewModel viewModel) {
        return viewModel.merchantProList;
    }

    public static ObservableData replyConfigLiveOf(ShopViewModel viewModel) {
        return viewModel.replyConfigLive;
    }

    public static ObservableData chatImMessagesLiveOf(ShopViewModel viewModel) {
        return viewModel.chatImMessagesLive;
    }

    public static GetUserSessionRecords01Model assignSessionRecords01(ShopViewModel viewModel, GetUserSessionRecords01Model model) {
        viewModel.sessionRecords01 = model;
        return model;
    }

    public static MerchantProListModel assignMerchantProList(ShopViewModel viewModel, MerchantProListModel model) {
        viewModel.merchantProList = model;
        return model;
    }

    public static ProductListModel productListOf(ShopViewModel viewModel) {
        return viewModel.productList;
    }

    public static ShopImSendMessage imSendMessageOf(ShopViewModel viewModel) {
        return viewModel.imSendMessage;
    }

    public static ObservableData sessionRecords01LiveOf(ShopViewModel viewModel) {
        return viewModel.sessionRecords01Live;
    }

    public static ObservableData merchantProListLiveOf(ShopViewModel viewModel) {
        return viewModel.merchantProListLive;
    }

    public static ProductListModel assignProductList(ShopViewModel viewModel, ProductListModel model) {
        viewModel.productList = model;
        return model;
    }

    public static ShopImSendMessage assignImSendMessage(ShopViewModel viewModel, ShopImSendMessage message) {
        viewModel.imSendMessage = message;
        return message;
    }

    public static CurrencyModelShopp currencyModel4Of(ShopViewModel viewModel) {
        return viewModel.currencyModel4;
    }

    public static LoadPreOrderModel loadPreOrderOf(ShopViewModel viewModel) {
        return viewModel.loadPreOrder;
    }
}
