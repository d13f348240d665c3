package app.shop;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zhy.http.okhttp.callback.StringCallback;

import taldedor.qiui.com.bean.local.chat.ShopImSendMessage;
import taldedor.qiui.com.bean.network.shopp.CurrencyDataModelShopp;
import taldedor.qiui.com.bean.network.shopp.CurrencyModelShopp;
import taldedor.qiui.com.bean.network.shopp.HomeProductListModel;
import taldedor.qiui.com.bean.network.shopp.MerchantDetailModel;
import taldedor.qiui.com.bean.network.shopp.MerchantInfoModel;
import taldedor.qiui.com.bean.network.shopp.MerchantListModel;
import taldedor.qiui.com.bean.network.shopp.MerchantProListModel;
import taldedor.qiui.com.bean.network.shopp.MerchantStreetModel;
import taldedor.qiui.com.bean.network.shopp.address.AddressAddModel;
import taldedor.qiui.com.bean.network.shopp.cart.CartCountModel;
import taldedor.qiui.com.bean.network.shopp.order.LoadPreOrderModel;
import taldedor.qiui.com.bean.network.shopp.order.OrderCreateModel;
import taldedor.qiui.com.bean.network.shopp.order.OrderListModel;
import taldedor.qiui.com.bean.network.shopp.order.OrderStatusCategoryCountsModel;
import taldedor.qiui.com.bean.network.shopp.order.RefundListModel;
import taldedor.qiui.com.bean.network.shopp.search.SearchKeywordModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import app.config.AppPreferences;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Request;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.util.ToastUtil;
import taldedor.qiui.com.bean.network.AllCommunityTopicsModel;
import taldedor.qiui.com.bean.network.shopp.CreatePayPalOrderModel;
import taldedor.qiui.com.bean.network.shopp.ProductDetailModel;
import taldedor.qiui.com.bean.network.shopp.StripeClientSecretModel;
import taldedor.qiui.com.bean.network.shopp.address.AddressListModel;
import taldedor.qiui.com.bean.network.shopp.address.DefaultAddressModel;
import taldedor.qiui.com.bean.network.shopp.cart.CartListModel;
import taldedor.qiui.com.bean.network.shopp.order.OrderDetailModel;
import java.util.Map;
import okhttp3.MediaType;
import org.json.JSONObject;
import app.util.LogUtil;
import taldedor.qiui.com.bean.network.shopp.ProductListModel;
import taldedor.qiui.com.bean.network.shopp.ReplyListModel;
import taldedor.qiui.com.bean.network.shopp.chat.GetUserSessionRecordsModel;
import taldedor.qiui.com.bean.network.shopp.order.CacheTreeModel;
import taldedor.qiui.com.bean.network.shopp.order.ReplyConfigModel;
import taldedor.qiui.com.bean.network.shopp.search.SearchListModel;
import app.network2.RequestCallbacks;
import taldedor.qiui.com.bean.network.shopp.CollectMerchantListModel;
import taldedor.qiui.com.bean.network.shopp.CollectProductListModel;
import taldedor.qiui.com.bean.network.shopp.cart.GetUserChatImMessageList;
import taldedor.qiui.com.bean.network.shopp.chat.GetUserSessionRecords01Model;
import taldedor.qiui.com.bean.network.shopp.order.RefundDetailModel;
import taldedor.qiui.com.bean.network.shopp.AlipayOrderStr1;
import taldedor.qiui.com.bean.network.shopp.order.LogisticsInfoModel;
import taldedor.qiui.com.bean.network.shopp.order.SearchOrderByOrderNoModel;
import taldedor.qiui.com.bean.network.shopp.AlipayOrderStr;

/**
 * Each screen result is kept twice: as a plain model field and in a LiveValue that observers read.
 * The get...Data methods create the LiveValue lazily. Each load... method fetches, decrypts and
 * parses a response, then publishes it.
 */
public class ShopViewModel extends ViewModel {
    //币种
    public MutableLiveData<CurrencyModelShopp> currencyModelLive;
    public CurrencyModelShopp currencyModel;
    //首页商品列表
    public MutableLiveData<HomeProductListModel> homeProductListLive;
    public HomeProductListModel homeProductList;
    //搜索关键词
    public MutableLiveData<SearchKeywordModel> searchKeywordLive;
    public MutableLiveData<ShopImSendMessage> shopImSendMessageLive;
    public SearchKeywordModel searchKeyword;
    //地址
    public AddressAddModel addressModel;
    public MutableLiveData<AddressAddModel> addressAddLive;
    public AddressAddModel addressAdd;

    //预下单
    public LoadPreOrderModel loadPreOrder;//预下单实体类
    public MutableLiveData<LoadPreOrderModel> loadPreOrderLive;

    /**
     * The holder is created on the first call only. Later calls return the same instance even if
     * loadPreOrder has been replaced since.
     */
    public MutableLiveData<LoadPreOrderModel> getLoadPreOrderData() {
        if (loadPreOrderLive == null) {
            loadPreOrderLive = new MutableLiveData<>();
            // The cached model is copied in just once, at creation. A later assignment to
            // loadPreOrder does not reach observers unless setValue is called on the holder.
            if (loadPreOrder != null) {
                loadPreOrderLive.setValue(loadPreOrder);
            }
        }
        return loadPreOrderLive;
    }

    //通过id获取店铺详细信息
    public void loadMerchantDetail(Context context, String url, AlertDialog loadingDialog) {
        // This is a GET carrying the stored token as the "token" header and tagged with the
        // context. Any exception while building or starting the call is only logged below. The
        // user sees nothing and no LiveValue changes.
        try {
            OkHttpUtils.get().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context).build().execute(new StringCallback() {
                        // The optional dialog is shown before the request goes out. onAfter,
                        // onError and onResponse each dismiss it, so it is hidden on both the
                        // failure and the success paths.
                        @Override
                        public void onBefore(Request request, int id) {//请求之前
                            try {
                                if (loadingDialog != null) {
                                    loadingDialog.show();
                                }
                            } catch (Exception e) {
                                LogUtil.log("通过id获取店铺详细信息" + "onBefore：" + e);
                            }
                        }

                        @Override
                        public void onAfter(int id) {//请求之后
                            try {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                            } catch (Exception e) {
                                LogUtil.log("通过id获取店铺详细信息" + "onAfter：" + e);
                            }
                        }

                        // The context must be an Activity. The cast here sits outside the try in
                        // the lambda, so a non-Activity context throws instead of being logged.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                try {
                                    if (null != loadingDialog) {
                                        loadingDialog.dismiss();
                                    }
                                    // The raw exception text is shown to the user as is.
                                    ToastUtil.showToastCenter(e.toString());
                                } catch (Exception e1) {
                                    LogUtil.log("通过id获取店铺详细信息" + "onError：" + e);
                                }
                            });

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The dialog is dismissed before decryption starts. A decryption or
                            // parse failure further down therefore cannot leave it on screen.
                            try {
                                ((Activity) context).runOnUiThread(() -> {
                                    if (null != loadingDialog) {
                                        loadingDialog.dismiss();
                                    }
                                });
                                // The body is decrypted with the API_SECRET_STR key type before it
                                // is parsed as JSON.
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                                // A null result ends the callback silently. There is no toast and
                                // no LiveValue update, so observers keep their previous value.
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.log("通过id获取店铺详细信息" + "decryptKey：" + decryptKey);
                                // The parsed model is handed over before its code is checked, so
                                // an error response is passed on as well. A JSON that cannot be
                                // parsed throws and is only logged by the catch below.
                                setMerchantDetail(ShopViewModel.this, new Gson().fromJson(decryptKey, MerchantDetailModel.class));
                                // Both 200 and 401 are published to observers. An observer must
                                // check getCode() itself rather than assume success.
                                if (getMerchantDetail(ShopViewModel.this).getCode() == 200 || getMerchantDetail(ShopViewModel.this).getCode() == 401) {
                                    // If no holder exists yet, the result is not published here.
                                    if (getMerchantDetailLive(ShopViewModel.this) != null) {
                                        getMerchantDetailLive(ShopViewModel.this).setValue(getMerchantDetail(ShopViewModel.this));
                                    }
                                } else {
                                    // Every code other than 200 and 401 is shown as an error toast
                                    // and not published. Observers never see these responses.
                                    ToastUtil.showErrorCodeToast(getMerchantDetail(ShopViewModel.this).getCode(), getMerchantDetail(ShopViewModel.this).getMessage());
                                }
                            } catch (Exception e) {
                                LogUtil.log("通过id获取店铺详细信息" + "onResponse：" + e);
                            }
                        }
                    });
        } catch (Exception e) {
            // Only failures raised while setting up the call reach this catch. Network failures
            // arrive in onError instead.
            LogUtil.log("通过id获取店铺详细信息网络异常信息：" + e);
        }
    }

    public OrderCreateModel orderCreate;//获取订单创建模型
    public MutableLiveData<OrderCreateModel> orderCreateData;

    /**
     * The holder is lazily created and seeded from orderCreate once, the same way as
     * getLoadPreOrderData.
     */
    public MutableLiveData<OrderCreateModel> getOrderCreateData() {
        if (orderCreateData == null) {
            orderCreateData = new MutableLiveData<>();
            if (orderCreate != null) {
                orderCreateData.setValue(orderCreate);
            }
        }
        return orderCreateData;
    }

    //通过id获取店铺首页信息
    public void loadMerchantInfo(Context context, String url, AlertDialog loadingDialog) {
        // This follows the same flow as loadMerchantDetail but targets the merchant-info slot. 200
        // and 401 are published, other codes are toasted, and a null decryption returns silently.
        try {
            OkHttpUtils.get().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context).build().execute(new StringCallback() {
                        @Override
                        public void onBefore(Request request, int id) {//请求之前
                            try {
                                if (loadingDialog != null) {
                                    loadingDialog.show();
                                }
                            } catch (Exception e) {
                                LogUtil.log("通过id获取店铺首页信息 " + "onBefore：" + e);
                            }
                        }

                        @Override
                        public void onAfter(int id) {//请求之后
                            try {
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                            } catch (Exception e) {
                                LogUtil.log("通过id获取店铺首页信息 " + "onAfter：" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                try {
                                    if (loadingDialog != null) {
                                        loadingDialog.dismiss();
                                    }
                                    ToastUtil.showToastCenter(e.toString());
                                } catch (Exception e1) {
                                    LogUtil.log("通过id获取店铺首页信息 " + "onError：" + e);
                                }
                            });
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                ((Activity) context).runOnUiThread(() -> {
                                    if (loadingDialog != null) {
                                        loadingDialog.dismiss();
                                    }
                                });
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.log("通过id获取店铺首页信息 " + "decryptKey：" + decryptKey);
                                // The model is handed to setMerchantInfo before the code check, as
                                // in loadMerchantDetail.
                                setMerchantInfo(ShopViewModel.this, new Gson().fromJson(decryptKey, MerchantInfoModel.class));
                                if (getMerchantInfo(ShopViewModel.this).getCode() == 200 || getMerchantInfo(ShopViewModel.this).getCode() == 401) {
                                    if (getMerchantInfoLive(ShopViewModel.this) != null) {
                                        getMerchantInfoLive(ShopViewModel.this).setValue(getMerchantInfo(ShopViewModel.this));
                                    }
                                } else {
                                    ToastUtil.showErrorCodeToast(getMerchantInfo(ShopViewModel.this).getCode(), getMerchantInfo(ShopViewModel.this).getMessage());
                                }
                            } catch (Exception e) {
                                LogUtil.log("通过id获取店铺首页信息 " + "onResponse：" + e);
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.log("通过id获取店铺首页信息 网络异常信息：" + e);
        }
    }

    public OrderListModel orderList;//订单列表实体类
    public MutableLiveData<OrderListModel> orderListLive;

    /**
     * The holder is lazily created and seeded from orderList on the first call only.
     */
    public MutableLiveData<OrderListModel> getOrderListData() {
        if (orderListLive == null) {
            orderListLive = new MutableLiveData<>();
            if (orderList != null) {
                orderListLive.setValue(orderList);
            }
        }
        return orderListLive;
    }

    //获取首页店铺列表(品牌馆)
    public void loadMerchantList(Context context, String url) {
        // This request has no dialog and no onBefore or onAfter, so nothing is shown while it
        // runs. Only errors and responses are handled.
        try {
            OkHttpUtils.get().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context).build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                try {
                                    ToastUtil.showToastCenter(e.toString());
                                } catch (Exception e1) {
                                    LogUtil.log("获取首页店铺列表(品牌馆)" + "onError：" + e);
                                }
                            });
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.log("获取首页店铺列表(品牌馆)" + "decryptKey：" + decryptKey);
                                // Results go to the merchant-list slot. loadCraftsmanMerchantList
                                // parses the same MerchantListModel class into a separate slot, so
                                // the two lists never overwrite each other.
                                setMerchantList(ShopViewModel.this, new Gson().fromJson(decryptKey, MerchantListModel.class));
                                if (getMerchantList(ShopViewModel.this).getCode() == 200 || getMerchantList(ShopViewModel.this).getCode() == 401) {
                                    if (getMerchantListLive(ShopViewModel.this) != null) {
                                        getMerchantListLive(ShopViewModel.this).setValue(getMerchantList(ShopViewModel.this));
                                    }
                                } else {
                                    ToastUtil.showErrorCodeToast(getMerchantList(ShopViewModel.this).getCode(), getMerchantList(ShopViewModel.this).getMessage());
                                }
                            } catch (Exception e) {
                                LogUtil.log("获取首页店铺列表(品牌馆)" + "onResponse：" + e);
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.log("获取首页店铺列表(品牌馆)网络异常信息：" + e);
        }
    }

    public OrderStatusCategoryCountsModel orderStatusCounts;//商户订单各个状态游标
    public MutableLiveData<OrderStatusCategoryCountsModel> orderStatusCountsLive;

    /**
     * The holder is lazily created and seeded from orderStatusCounts on the first call only.
     */
    public MutableLiveData<OrderStatusCategoryCountsModel> getOrderStatusCountsData() {
        if (orderStatusCountsLive == null) {
            orderStatusCountsLive = new MutableLiveData<>();
            if (orderStatusCounts != null) {
                orderStatusCountsLive.setValue(orderStatusCounts);
            }
        }
        return orderStatusCountsLive;
    }

    //获取首页店铺列表(手工匠人)
    public void loadCraftsmanMerchantList(Context context, String url) {
        // This is the same flow as loadMerchantList, with no dialog.
        try {
            OkHttpUtils.get().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context).build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                try {
                                    ToastUtil.showToastCenter(e.toString());
                                } catch (Exception e1) {
                                    LogUtil.log("获取首页店铺列表(手工匠人)" + "onError：" + e);
                                }
                            });
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.log("获取首页店铺列表(手工匠人)" + "decryptKey：" + decryptKey);
                                // Results go to the ...Refresh slot and not to the one
                                // loadMerchantList uses. Observers of the brand list are not
                                // notified by this call.
                                setMerchantListRefresh(ShopViewModel.this, new Gson().fromJson(decryptKey, MerchantListModel.class));
                                if (getMerchantListRefresh(ShopViewModel.this).getCode() == 200 || getMerchantListRefresh(ShopViewModel.this).getCode() == 401) {
                                    if (getMerchantListRefreshLive(ShopViewModel.this) != null) {
                                        getMerchantListRefreshLive(ShopViewModel.this).setValue(getMerchantListRefresh(ShopViewModel.this));
                                    }
                                } else {
                                    ToastUtil.showErrorCodeToast(getMerchantListRefresh(ShopViewModel.this).getCode(), getMerchantListRefresh(ShopViewModel.this).getMessage());
                                }
                            } catch (Exception e) {
                                LogUtil.log("获取首页店铺列表(手工匠人)" + "onResponse：" + e);
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.log("获取首页店铺列表(手工匠人)网络异常信息：" + e);
        }
    }

    //购物车信息
    public CartCountModel cartCount;//购物车数量信息
    public MutableLiveData<CartCountModel> cartCountLive;

    /**
     * The holder is lazily created and seeded from cartCount on the first call only.
     */
    public MutableLiveData<CartCountModel> getCartCountData() {
        if (cartCountLive == null) {
            cartCountLive = new MutableLiveData<>();
            if (cartCount != null) {
                cartCountLive.setValue(cartCount);
            }
        }
        return cartCountLive;
    }

    //商户商品列表
    public void loadMerchantProductList(Context context, String url, RefreshLayout refreshLayout) {
        // The refresh layout may be null. Both finishRefresh and finishLoadMore are called every
        // time, so whichever gesture started the load is ended.
        try {
            OkHttpUtils.get().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context).build().execute(new StringCallback() {
                        // onAfter finishes both states again, after onError and onResponse have
                        // already done so. The layout is reset even if those callbacks throw.
                        @Override
                        public void onAfter(int id) {
                            try {
                                if (refreshLayout != null) {
                                    refreshLayout.finishRefresh();
                                }
                                if (refreshLayout != null) {
                                    refreshLayout.finishLoadMore();
                                }
                            } catch (Exception e) {
                                LogUtil.log("商户商品列表" + "onAfter：" + e);
                            }
                        }

                        // The layout is finished inside the try, after the toast. If the toast
                        // throws, onAfter is still there to end the refresh.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                try {
                                    ToastUtil.showToastCenter("商户商品列表" + e.toString());
                                    if (refreshLayout != null) {
                                        refreshLayout.finishRefresh();
                                    }
                                    if (refreshLayout != null) {
                                        refreshLayout.finishLoadMore();
                                    }
                                } catch (Exception e1) {
                                    LogUtil.log("商户商品列表" + "onError：" + e);
                                }
                            });
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The layout is reset before decryption, so a null or unparsable body
                            // does not leave the spinner running.
                            try {
                                ((Activity) context).runOnUiThread(() -> {
                                    if (refreshLayout != null) {
                                        refreshLayout.finishRefresh();
                                    }
                                    if (refreshLayout != null) {
                                        refreshLayout.finishLoadMore();
                                    }
                                });
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.log("商户商品列表" + "decryptKey：" + decryptKey);
                                // The model is handed to setMerchantProList before the code check.
                                // Only codes 200 and 401 reach the LiveValue.
                                setMerchantProList(ShopViewModel.this, new Gson().fromJson(decryptKey, MerchantProListModel.class));
                                if (getMerchantProList(ShopViewModel.this).getCode() == 200 || getMerchantProList(ShopViewModel.this).getCode() == 401) {
                                    if (getMerchantProListLive(ShopViewModel.this) != null) {
                                        getMerchantProListLive(ShopViewModel.this).setValue(getMerchantProList(ShopViewModel.this));
                                    }
                                } else {
                                    ToastUtil.showErrorCodeToast(getMerchantProList(ShopViewModel.this).getCode(), getMerchantProList(ShopViewModel.this).getMessage());
                                }
                            } catch (Exception e) {
                                LogUtil.log("商户商品列表" + "onResponse：" + e);
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.log("商户商品列表网络异常信息：" + e);
        }
    }

    /***
     *
     * 获取币种列表信息
     */
    public CurrencyDataModelShopp currencyData;//币种信息 实体类
    public MutableLiveData<CurrencyDataModelShopp> currencyDataLiveData;

    /**
     * The holder is lazily created and seeded from currencyData on the first call only.
     */
    public MutableLiveData<CurrencyDataModelShopp> getCurrencyData() {
        if (currencyDataLiveData == null) {
            currencyDataLiveData = new MutableLiveData<>();
            if (currencyData != null) {
                currencyDataLiveData.setValue(currencyData);
            }
        }
        return currencyDataLiveData;
    }

    //店铺街
    public void loadMerchantStreet(Context context, String url, RefreshLayout refreshLayout) {
        // This is the same refresh-layout handling as loadMerchantProductList, with the results
        // going to the merchant-street slot.
        try {
            OkHttpUtils.get().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context).build().execute(new StringCallback() {
                        @Override
                        public void onAfter(int id) {
                            try {
                                if (refreshLayout != null) {
                                    refreshLayout.finishRefresh();
                                }
                                if (refreshLayout != null) {
                                    refreshLayout.finishLoadMore();
                                }
                            } catch (Exception e) {
                                LogUtil.log("店铺街 " + "onAfter：" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                try {
                                    // The toast prefixes the exception text with the screen label
                                    // so the user can tell which request failed.
                                    ToastUtil.showToastCenter("店铺街 " + e.toString());
                                    if (refreshLayout != null) {
                                        refreshLayout.finishRefresh();
                                    }
                                    if (refreshLayout != null) {
                                        refreshLayout.finishLoadMore();
                                    }
                                } catch (Exception e1) {
                                    LogUtil.log("店铺街 " + "onError：" + e);
                                }
                            });
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                ((Activity) context).runOnUiThread(() -> {
                                    if (refreshLayout != null) {
                                        refreshLayout.finishRefresh();
                                    }
                                    if (refreshLayout != null) {
                                        refreshLayout.finishLoadMore();
                                    }
                                });
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.log("店铺街 " + "decryptKey：" + decryptKey);
                                // The model is handed to setMerchantStreet before the code check.
                                // Other codes are toasted and not published.
                                setMerchantStreet(ShopViewModel.this, new Gson().fromJson(decryptKey, MerchantStreetModel.class));
                                if (getMerchantStreet(ShopViewModel.this).getCode() == 200 || getMerchantStreet(ShopViewModel.this).getCode() == 401) {
                                    if (getMerchantStreetLive(ShopViewModel.this) != null) {
                                        getMerchantStreetLive(ShopViewModel.this).setValue(getMerchantStreet(ShopViewModel.this));
                                    }
                                } else {
                                    ToastUtil.showErrorCodeToast(getMerchantStreet(ShopViewModel.this).getCode(), getMerchantStreet(ShopViewModel.this).getMessage());
                                }
                            } catch (Exception e) {
                                LogUtil.log("店铺街 " + "onResponse：" + e);
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.log("店铺街 网络异常信息：" + e);
        }
    }

    /***
     * 获取兑换币种列表信息
     */
    public CurrencyDataModelShopp exchangeCurrencyData;//兑换币种信息 实体类
    public MutableLiveData<CurrencyDataModelShopp> exchangeCurrencyDataLive;

    /**
     * This returns the exchange-currency holder, which is separate from the one getCurrencyData
     * returns, even though both hold CurrencyDataModelShopp. It is seeded from
     * exchangeCurrencyData on the first call only.
     */
    public MutableLiveData<CurrencyDataModelShopp> getSecondCurrencyData() {
        if (exchangeCurrencyDataLive == null) {
            exchangeCurrencyDataLive = new MutableLiveData<>();
            if (exchangeCurrencyData != null) {
                exchangeCurrencyDataLive.setValue(exchangeCurrencyData);
            }
        }
        return exchangeCurrencyDataLive;
    }

    public MutableLiveData<OrderCreateModel> orderCreateLive;
    public MutableLiveData<DefaultAddressModel> defaultAddressLive;
    public LoadPreOrderModel preOrder;
    public DefaultAddressModel defaultAddress;
    public MutableLiveData<OrderCreateModel> orderCreateResultLive;
    public MutableLiveData<OrderDetailModel> orderDetailLive;
    public OrderCreateModel orderCreateResult;
    public OrderDetailModel orderDetail;
    public MutableLiveData<CurrencyDataModelShopp> currencyDataResultLive;
    public MutableLiveData<CartListModel> cartListLive;
    public CartListModel cartList;
    public MutableLiveData<StripeClientSecretModel> stripeClientSecretLive;
    public StripeClientSecretModel stripeClientSecret;
    public MutableLiveData<CurrencyModelShopp> currencyLive;
    public CurrencyModelShopp currency;
    public MutableLiveData<CurrencyDataModelShopp> currencyDataLive;
    public MutableLiveData<AddressListModel> addressListLive;
    public MutableLiveData<AddressAddModel> addressAddResultLive;
    public AddressAddModel addressAddResult;
    public AddressAddModel addressAddData;
    public MutableLiveData<ProductDetailModel> productDetailLive;
    public ProductDetailModel productDetail;

    //获取店铺动态
    public void loadShopDynamics(final Context context, final String url, final Map<String, String> requestMap, final RefreshLayout refreshLayout) {
        // Posts requestMap as JSON, encrypted with API_SECRET_STR. context must be an Activity
        // because every callback casts it to reach the UI thread. refreshLayout may be null. When
        // it is given, both refresh and load-more are finished on every outcome.
        try {
            LogUtil.logError("url:" + url);
            JSONObject jsonObject = new JSONObject(requestMap);
            LogUtil.logError("获取店铺动态 jsonObject:" + jsonObject);
            String jsonBody = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString().url(url)// 网络请求地址
                    .addHeader("token", new AppPreferences(context).getToken())//用户唯一标识
                    .content(jsonBody) // 请求的字符串参数
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, final Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                String method = "获取店铺动态 ";
                                try {
                                    ToastUtil.showToastCenter(method + e.toString());
                                    if (refreshLayout != null)
                                        refreshLayout.finishRefresh();//关闭刷新
                                    if (refreshLayout != null)
                                        refreshLayout.finishLoadMore();//关闭加载更多
                                } catch (Exception e1) {
                                    LogUtil.logError(method + "onError：" + e);
                                }
                            });

                        }

                        @Override
                        public void onResponse(final String response, int id) {
                            try {
                                ((Activity) context).runOnUiThread(() -> {
                                    if (refreshLayout != null)
                                        refreshLayout.finishRefresh();//关闭刷新
                                    if (refreshLayout != null)
                                        refreshLayout.finishLoadMore();//关闭加载更多
                                });
                                String decrypted = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                                // A null decrypt result drops the reply silently, with no toast
                                // and no LiveData update.
                                if (decrypted == null) {
                                    return;
                                }
                                String method = "获取店铺动态 ";
                                LogUtil.logError(method + "decryptKey：" + decrypted);
                                ShopViewModel.setAllCommunityTopics(ShopViewModel.this, new Gson().fromJson(decrypted, AllCommunityTopicsModel.class));
                                String state = ShopViewModel.getAllCommunityTopics(ShopViewModel.this).getState();
                                // A null state makes the String switch throw NullPointerException,
                                // and the catch below only logs it. State values other than the
                                // three listed cases do nothing.
                                switch (state) {
                                    case "failed":
                                        if (ShopViewModel.getAllCommunityTopics(ShopViewModel.this).getMessage() != null) {
                                            ToastUtil.showToastCenter(ShopViewModel.getAllCommunityTopics(ShopViewModel.this).getMessage());
                                        }
                                        break;
                                    // "authFailed" falls through into the success branch.
                                    // Observers receive auth failures as ordinary data and must
                                    // read the state themselves.
                                    case "authFailed":
                                    case "success":
                                        // The result is posted only when a LiveData exists.
                                        // Otherwise it is set but nobody is notified.
                                        if (ShopViewModel.getAllCommunityTopicsLive(ShopViewModel.this) != null) {
                                            ShopViewModel.getAllCommunityTopicsLive(ShopViewModel.this).setValue(ShopViewModel.getAllCommunityTopics(ShopViewModel.this));
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                String method = "获取店铺动态 ";
                                LogUtil.logError(method + "onResponse：" + e);
                            }

                        }

                        @Override
                        public void onAfter(int id) {
                            try {
                                // This repeats the finish calls made in onError and onResponse, so
                                // both indicators are stopped again once the request completes.
                                if (refreshLayout != null)
                                    refreshLayout.finishRefresh();//关闭刷新
                                if (refreshLayout != null)
                                    refreshLayout.finishLoadMore();//关闭加载更多
                            } catch (Exception e) {
                                String method = "获取店铺动态 ";
                                LogUtil.logError(method + "onAfter：" + e);
                            }
                        }
                    });
        } catch (Exception e) {
            String method = "获取店铺动态 ";
            LogUtil.logError(method + "网络异常信息：" + e);
        }
    }

    /**
     * Creates the LiveData on first call and seeds it with cartList if that is already set. Later
     * calls return the same instance without reseeding. Assigning cartList afterwards does not
     * reach observers.
     */
    public MutableLiveData<CartListModel> getCartListLive() {
        if (cartListLive == null) {
            cartListLive = new MutableLiveData<>();
            if (cartList != null)
                cartListLive.setValue(cartList);
        }
        return cartListLive;
    }

    //获取所有的商户类型
    public void loadMerchantTypes(final Context context, final String url, final AppPreferences sp) {
        // Sends no body. The token is read from a fresh AppPreferences built on context, not from
        // sp. There is no dialog or refresh handling. An error only shows a toast.
        try {
            OkHttpUtils.post().url(url)// 网络请求地址
                    .addHeader("token", new AppPreferences(context).getToken())//用户唯一标识
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, final Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                String method = "获取所有的商户类型 ";
                                try {
                                    ToastUtil.showToastCenter(e.toString());
                                } catch (Exception e1) {
                                    LogUtil.logError(method + "onError：" + e);
                                }
                            });

                        }

                        @Override
                        public void onResponse(final String response, int id) {
                            try {
                                String decrypted = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                                if (decrypted == null) {
                                    return;
                                }
                                String method = "获取所有的商户类型 ";
                                LogUtil.logError(method + "decryptKey：" + decrypted);
                                // Saves the decrypted reply through sp as a raw string, unparsed.
                                // No code or state is checked, so an error reply is stored the
                                // same way as a valid one.
                                sp.setMerchantType(decrypted);
                            } catch (Exception e) {
                                String method = "获取所有的商户类型 ";
                                LogUtil.logError(method + "onResponse：" + e);
                            }

                        }

                    });
        } catch (Exception e) {
            String method = "获取所有的商户类型 ";
            LogUtil.logError(method + "网络异常信息：" + e);
        }
    }

    /**
     * Created lazily and seeded once from stripeClientSecret, like the other getters. A later
     * value of the field is not pushed.
     */
    public MutableLiveData<StripeClientSecretModel> getStripeClientSecretLive() {
        if (stripeClientSecretLive == null) {
            stripeClientSecretLive = new MutableLiveData<>();
            if (stripeClientSecret != null)
                stripeClientSecretLive.setValue(stripeClientSecret);
        }
        return stripeClientSecretLive;
    }

    //获取订单详情
    public void loadOrderDetail(final Context context, final String url, final AlertDialog dialog) {
        // dialog may be null. It is shown in onBefore and dismissed on error, on response, and
        // again in onAfter. It can therefore be dismissed twice for one request. context must be
        // an Activity for the UI-thread posts.
        try {
            OkHttpUtils.post().url(url)// 网络请求地址
                    .addHeader("token", new AppPreferences(context).getToken())//用户唯一标识
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, final Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                String method = "获取订单详情";
                                try {
                                    if (dialog != null)
                                        dialog.dismiss(); //dismiss dialog
                                    ToastUtil.showToastCenter(e.toString());
                                } catch (Exception e1) {
                                    LogUtil.logError(method + "onError：" + e);
                                }
                            });

                        }

                        @Override
                        public void onResponse(final String response, int id) {
                            try {

                                ((Activity) context).runOnUiThread(() -> {
                                    if (dialog != null)
                                        dialog.dismiss(); //dismiss dialog
                                });
                                String decrypted = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                                if (decrypted == null) {
                                    return;
                                }
                                String method = "获取订单详情";
                                LogUtil.logError(method + "decryptKey：" + decrypted);
                                ShopViewModel.assignOrderDetail(ShopViewModel.this, new Gson().fromJson(decrypted, OrderDetailModel.class));
                                // Only codes 200 and 401 reach observers. A 401 is delivered
                                // exactly like success, so observers must check the code to tell
                                // them apart. Every other code shows an error toast and posts
                                // nothing.
                                if (ShopViewModel.orderDetailOf(ShopViewModel.this).getCode() != 200 && ShopViewModel.orderDetailOf(ShopViewModel.this).getCode() != 401) {
                                    ToastUtil.showErrorCodeToast(ShopViewModel.orderDetailOf(ShopViewModel.this).getCode(), ShopViewModel.orderDetailOf(ShopViewModel.this).getMessage());
                                } else if (ShopViewModel.orderDetailLiveOf(ShopViewModel.this) != null) {
                                    ShopViewModel.orderDetailLiveOf(ShopViewModel.this).setValue(ShopViewModel.orderDetailOf(ShopViewModel.this));
                                }
                            } catch (Exception e) {
                                String method = "获取订单详情";
                                LogUtil.logError(method + "onResponse：" + e);
                            }

                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            try {
                                if (dialog != null)
                                    dialog.show(); //show dialog
                            } catch (Exception e) {
                                String method = "获取订单详情";
                                LogUtil.logError(method + "onBefore：" + e);
                            }
                        }

                        @Override
                        public void onAfter(int id) {
                            try {
                                // Runs after the result callbacks and dismisses again, so the
                                // dialog is closed once the request finishes.
                                if (dialog != null)
                                    dialog.dismiss(); //dismiss dialog
                            } catch (Exception e) {
                                String method = "获取订单详情";
                                LogUtil.logError(method + "onAfter：" + e);
                            }
                        }
                    });
        } catch (Exception e) {
            String method = "获取订单详情";
            LogUtil.logError(method + "网络异常信息：" + e);
        }
    }

    /**
     * Seeded once from currencyData on first call. Later changes to currencyData are not pushed.
     */
    public MutableLiveData<CurrencyDataModelShopp> getCurrencyDataLive() {
        if (currencyDataLive == null) {
            currencyDataLive = new MutableLiveData<>();
            if (currencyData != null)
                currencyDataLive.setValue(currencyData);
        }
        return currencyDataLive;
    }

    //获取订单列表
    public void loadOrderList(final Context context, final String url, final RefreshLayout refreshLayout) {
        // Same flow as loadShopDynamics, but it sends no body and checks the numeric code instead
        // of a state string.
        try {
            OkHttpUtils.post().url(url)// 网络请求地址
                    .addHeader("token", new AppPreferences(context).getToken())//用户唯一标识
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, final Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                String method = "订单列表 ";
                                try {
                                    ToastUtil.showToastCenter(method + e.toString());
                                    if (refreshLayout != null)
                                        refreshLayout.finishRefresh();//关闭刷新
                                    if (refreshLayout != null)
                                        refreshLayout.finishLoadMore();//关闭加载更多
                                } catch (Exception e1) {
                                    LogUtil.logError(method + "onError：" + e);
                                }
                            });

                        }

                        @Override
                        public void onResponse(final String response, int id) {
                            try {
                                ((Activity) context).runOnUiThread(() -> {
                                    if (refreshLayout != null)
                                        refreshLayout.finishRefresh();//关闭刷新
                                    if (refreshLayout != null)
                                        refreshLayout.finishLoadMore();//关闭加载更多
                                });
                                String decrypted = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                                if (decrypted == null) {
                                    return;
                                }
                                String method = "订单列表 ";
                                LogUtil.logError(method + "decryptKey：" + decrypted);
                                ShopViewModel.setOrderList(ShopViewModel.this, new Gson().fromJson(decrypted, OrderListModel.class));
                                // As with order details, 200 and 401 are both posted to observers
                                // and any other code only shows a toast.
                                if (ShopViewModel.getOrderList(ShopViewModel.this).getCode() != 200 && ShopViewModel.getOrderList(ShopViewModel.this).getCode() != 401) {
                                    ToastUtil.showErrorCodeToast(ShopViewModel.getOrderList(ShopViewModel.this).getCode(), ShopViewModel.getOrderList(ShopViewModel.this).getMessage());
                                } else if (ShopViewModel.getOrderListLive(ShopViewModel.this) != null) {
                                    ShopViewModel.getOrderListLive(ShopViewModel.this).setValue(ShopViewModel.getOrderList(ShopViewModel.this));
                                }
                            } catch (Exception e) {
                                String method = "订单列表 ";
                                LogUtil.logError(method + "onResponse：" + e);
                            }

                        }

                        @Override
                        public void onAfter(int id) {
                            try {
                                if (refreshLayout != null)
                                    refreshLayout.finishRefresh();//关闭刷新
                                if (refreshLayout != null)
                                    refreshLayout.finishLoadMore();//关闭加载更多
                            } catch (Exception e) {
                                String method = "订单列表 ";
                                LogUtil.logError(method + "onAfter：" + e);
                            }
                        }
                    });
        } catch (Exception e) {
            String method = "订单列表 ";
            LogUtil.logError(method + "网络异常信息：" + e);
        }
    }

    /**
     * Seeded once from orderCreate on first call, and the same instance is returned afterwards.
     */
    public MutableLiveData<OrderCreateModel> getOrderCreateLive() {
        if (orderCreateLive == null) {
            orderCreateLive = new MutableLiveData<>();
            if (orderCreate != null)
                orderCreateLive.setValue(orderCreate);
        }
        return orderCreateLive;
    }

    //获取不同类型订单的数量
    public void loadOrderCountsByStatus(final Context context, final String url) {
        // There is no dialog or refresh view to close here. Errors show a toast prefixed with the
        // method label, and replies follow the 200/401 rule.
        try {
            OkHttpUtils.post().url(url)// 网络请求地址
                    .addHeader("token", new AppPreferences(context).getToken())//用户唯一标识
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, final Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                String method = "获取不同类型订单的数量 ";
                                try {
                                    ToastUtil.showToastCenter(method + e.toString());
                                } catch (Exception e1) {
                                    LogUtil.logError(method + "onError：" + e);
                                }
                            });

                        }

                        @Override
                        public void onResponse(final String response, int id) {
                            try {
                                String decrypted = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                                if (decrypted == null) {
                                    return;
                                }
                                String method = "获取不同类型订单的数量 ";
                                LogUtil.logError(method + "decryptKey：" + decrypted);
                                ShopViewModel.setOrderStatusCounts(ShopViewModel.this, new Gson().fromJson(decrypted, OrderStatusCategoryCountsModel.class));
                                // A 401 reaches observers like a 200. Other codes show a toast and
                                // leave the LiveData unchanged.
                                if (ShopViewModel.getOrderStatusCounts(ShopViewModel.this).getCode() != 200 && ShopViewModel.getOrderStatusCounts(ShopViewModel.this).getCode() != 401) {
                                    ToastUtil.showErrorCodeToast(ShopViewModel.getOrderStatusCounts(ShopViewModel.this).getCode(), ShopViewModel.getOrderStatusCounts(ShopViewModel.this).getMessage());
                                } else if (ShopViewModel.getOrderStatusCountsLive(ShopViewModel.this) != null) {
                                    ShopViewModel.getOrderStatusCountsLive(ShopViewModel.this).setValue(ShopViewModel.getOrderStatusCounts(ShopViewModel.this));
                                }
                            } catch (Exception e) {
                                String method = "获取不同类型订单的数量 ";
                                LogUtil.logError(method + "onResponse：" + e);
                            }

                        }
                    });
        } catch (Exception e) {
            String method = "获取不同类型订单的数量 ";
            LogUtil.logError(method + "网络异常信息：" + e);
        }
    }

    /**
     * Seeded once from defaultAddress on first call. Assigning the field later does not update
     * observers.
     */
    public MutableLiveData<DefaultAddressModel> getDefaultAddressLive() {
        if (defaultAddressLive == null) {
            defaultAddressLive = new MutableLiveData<>();
            if (defaultAddress != null)
                defaultAddressLive.setValue(defaultAddress);
        }
        return defaultAddressLive;
    }

    //获取PayPal订单号(商城)
    public void loadPayPalOrderNumber(final Context context, final String url, final Map<String, String> requestMap, final AlertDialog dialog) {
        // Sends requestMap as JSON encrypted with API_SECRET_STR. The log line shows the map
        // before encryption. dialog may be null and follows the same show/dismiss cycle as
        // loadOrderDetail.
        try {
            //requestMap参数(商城)
            JSONObject jsonObject = new JSONObject(requestMap);
            LogUtil.logError("获取PayPal订单号(商城) jsonObject:" + requestMap.toString());
            String jsonGoods = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString().url(url)// 网络请求地址
                    .addHeader("token", new AppPreferences(context).getToken())//用户唯一标识
                    .content(jsonGoods) // 请求的字符串参数
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, final Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                String method = "获取PayPal订单号(商城) ";
                                try {
                                    if (dialog != null)
                                        dialog.dismiss(); //dismiss dialog
                                    ToastUtil.showToastCenter(e.toString());
                                } catch (Exception e1) {
                                    LogUtil.logError(method + "onError：" + e);
                                }
                            });

                        }

                        @Override
                        public void onResponse(final String response, int id) {
                            try {
                                ((Activity) context).runOnUiThread(() -> {
                                    if (dialog != null)
                                        dialog.dismiss(); //dismiss dialog
                                });
                                String decrypted = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                                if (decrypted == null) {
                                    return;
                                }
                                String method = "获取PayPal订单号(商城) ";
                                LogUtil.logError(method + "decryptKey：" + decrypted);
                                ShopViewModel.assignPayPalOrder(ShopViewModel.this, new Gson().fromJson(decrypted, CreatePayPalOrderModel.class));
                                // Codes 200 and 401 are both handed to the PayPal order LiveData.
                                // Any other code shows an error toast and nothing is posted.
                                if (ShopViewModel.payPalOrderOf(ShopViewModel.this).getCode() != 200 && ShopViewModel.payPalOrderOf(ShopViewModel.this).getCode() != 401) {
                                    ToastUtil.showErrorCodeToast(ShopViewModel.payPalOrderOf(ShopViewModel.this).getCode(), ShopViewModel.payPalOrderOf(ShopViewModel.this).getMessage());
                                } else if (ShopViewModel.payPalOrderLiveOf(ShopViewModel.this) != null) {
                                    ShopViewModel.payPalOrderLiveOf(ShopViewModel.this).setValue(ShopViewModel.payPalOrderOf(ShopViewModel.this));
                                }
                            } catch (Exception e) {
                                String method = "获取PayPal订单号(商城) ";
                                LogUtil.logError(method + "onResponse：" + e);
                            }

                        }

                        @Override
                        public void onBefore(Request request, int id) {
                            try {
                                if (dialog != null)
                                    dialog.show(); //show dialog
                            } catch (Exception e) {
                                String method = "获取PayPal订单号(商城) ";
                                LogUtil.logError(method + "onBefore：" + e);
                            }
                        }

                        @Override
                        public void onAfter(int id) {
                            try {
                                // Dismisses again after the result callbacks, so the dialog ends
                                // closed once the request finishes.
                                if (dialog != null)
                                    dialog.dismiss(); //dismiss dialog
                            } catch (Exception e) {
                                String method = "获取PayPal订单号(商城) ";
                                LogUtil.logError(method + "onAfter：" + e);
                            }
                        }
                    });
        } catch (Exception e) {
            String method = "获取PayPal订单号(商城) ";
            LogUtil.logError(method + "网络异常信息：" + e);
        }
    }

    /**
     * Seeded once from orderDetail on first call. Later results reach observers only through
     * setValue in loadOrderDetail.
     */
    public MutableLiveData<OrderDetailModel> getOrderDetailLive() {
        if (orderDetailLive == null) {
            orderDetailLive = new MutableLiveData<>();
            if (orderDetail != null)
                orderDetailLive.setValue(orderDetail);
        }
        return orderDetailLive;
    }
    public MutableLiveData<ProductListModel> productListLive;
    public ProductListModel productList;
    public MutableLiveData<GetUserSessionRecordsModel> sessionRecordsLive;



    public MutableLiveData<CurrencyModelShopp> currencyLiveData3;
    public CurrencyModelShopp currencyModel3;
    public MutableLiveData<CurrencyDataModelShopp>     currencyDataLiveData2;


    /**
     * Creates the LiveData on first use and seeds it with any searchList parsed before anyone
     * observed. Later calls return the same instance.
     */
    public MutableLiveData<SearchListModel> getSearchList() {
        if (searchListLiveData == null) {
            searchListLiveData = new MutableLiveData<>();
            if (searchList != null) {
                searchListLiveData.setValue(searchList);
            }
        }
        return searchListLiveData;
    }
    /**
     * Read only when searchListLiveData is first created. Assigning it after that never reaches
     * observers unless setValue is also called.
     */
    public SearchListModel searchList;
    public MutableLiveData<SearchListModel>     searchListLiveData;


    /**
     * Same lazy pattern as getSearchList: currencyModel3 is replayed into the new LiveData only
     * when the LiveData is first built.
     */
    public MutableLiveData<CurrencyModelShopp> getCurrency() {
        if (currencyLiveData3 == null) {
            currencyLiveData3 = new MutableLiveData<>();
            if (currencyModel3 != null) {
                currencyLiveData3.setValue(currencyModel3);
            }
        }
        return currencyLiveData3;
    }

    public CurrencyModelShopp currencyModelCopy;
    public MutableLiveData<CurrencyModelShopp> currencyModelSecondLive;


    /**
     * Same lazy pattern: currencyData4 is replayed only when confirmReceiptLiveData is first
     * created.
     */
    public MutableLiveData<CurrencyDataModelShopp> getConfirmReceiptLiveData() {
        if (confirmReceiptLiveData == null) {
            confirmReceiptLiveData = new MutableLiveData<>();
            if (currencyData4 != null) {
                confirmReceiptLiveData.setValue(currencyData4);
            }
        }
        return confirmReceiptLiveData;
    }
    public CurrencyDataModelShopp  currencyData4;
    public MutableLiveData<CurrencyDataModelShopp>     confirmReceiptLiveData;



    public MutableLiveData<CurrencyDataModelShopp>     balanceCurrencyDataLiveData;

    public CurrencyModelShopp currencyModel4;
    public MutableLiveData<CurrencyModelShopp> currencyLiveData4;

    public ReplyConfigModel replyConfig;
    public MutableLiveData<CacheTreeModel> cacheTreeLiveData;
    public CacheTreeModel cacheTree;

    public MutableLiveData<HomeProductListModel> homeProductLiveData;

    public MutableLiveData<SearchKeywordModel> searchKeywordLiveData;

    public AllCommunityTopicsModel allCommunityTopics;

    public CurrencyModelShopp currencyModelCache;

    public MutableLiveData<AddressListModel> addressListLiveData;
    public MutableLiveData<AddressAddModel> addressAddLiveData;
    public MutableLiveData<AddressAddModel> addressUpdateLiveData;


    public MutableLiveData<ShopImSendMessage> imSendMessageLiveData;
    public MutableLiveData<RefundListModel> refundListLiveData;


    /**
     * Posts the encrypted json to url with the stored token and delivers the parsed
     * CurrencyDataModelShopp. The dialog may be null. context must be an Activity, because every
     * callback casts it to reach the UI thread.
     */
    public void addFavoriteProduct( final Context context, String url,String json,AlertDialog dialog) {
        try{
            LogUtil.logError("添加收藏产品jsonObject:" + json);
            // The request body goes out encrypted. The plaintext json is logged just above, before
            // encryption.
            String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);
            // The token is read from preferences on every call, so a token saved after login
            // applies without rebuilding this ViewModel.
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(encryptKey)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build().execute(new StringCallback() {


                @Override
                public void onResponse(String response, int id) {
                    // Any exception in this block, such as a failed cast, decrypt or Gson parse,
                    // lands in the catch below. Observers then get nothing and no toast is shown.
                    try{
                         ((Activity)context).runOnUiThread(() -> {
                             dismissDialog(dialog);


                         });
                        String  decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                        // A null decrypt result is dropped silently: the dialog still closes, but
                        // observers and the user get nothing.
                        if (decryptKey != null) {
                            LogUtil.logError("添加收藏产品" + "decryptKey：" + decryptKey);
                            // The result is stored before the code check, so it holds even replies
                            // that were toasted as errors.
                            ShopViewModel.setFavoriteResult(ShopViewModel.this, new Gson().fromJson(decryptKey, CurrencyDataModelShopp.class));
                            // Both 200 and 401 go to observers, so observers must check getCode()
                            // themselves. Every other code is only toasted.
                            if (ShopViewModel.getFavoriteResult(ShopViewModel.this).getCode()==200||ShopViewModel.getFavoriteResult(ShopViewModel.this).getCode()==401) {
                                // With no LiveData set up, a 200 or 401 reply is parsed and stored
                                // but nobody is told.
                                if (ShopViewModel.getFavoriteResultLive(ShopViewModel.this) != null) {
                                    ShopViewModel.getFavoriteResultLive(ShopViewModel.this).setValue(ShopViewModel.getFavoriteResult(ShopViewModel.this));
                                }

                            }
                            else {
                                ToastUtil.showErrorCodeToast(ShopViewModel.getFavoriteResult(ShopViewModel.this).getCode(),ShopViewModel.getFavoriteResult(ShopViewModel.this).getMessage()) ;
                            }


                        }
                    }catch (Exception e){
                        LogUtil.logError("添加收藏产品" + "onResponse：" + e);
                    }
                }


                @Override
                public void onError(Call call, Exception e, int id) {
                    ((Activity) context).runOnUiThread(() -> dismissOnError(dialog,e,"添加收藏产品"));

                }


                @Override
                public void onAfter(int id) {
                    // The dialog can be dismissed up to three times per request: on the UI thread,
                    // in onAfter and in the error path. Each dismiss is null-checked, and this one
                    // is also wrapped in try.
                    try{
                        if (dialog != null){
                            dialog.dismiss();
                        }
                    }catch (Exception e){
                        LogUtil.logError("添加收藏产品" + "onAfter：" + e);
                    }
                }
                @Override
                public void onBefore(Request request, int id) {
                    // The dialog is shown when the request starts. A throw from show() is logged
                    // and the request still runs.
                    try{
                        if (dialog != null){
                            dialog.show();
                        }
                    }catch (Exception e){
                        LogUtil.logError("添加收藏产品" + "onBefore：" + e);
                    }
                }

                //统一处理dialog加载失败的错误信息
                public  void dismissOnError(AlertDialog dialog, Exception e,String error) {
                    // Dismisses the dialog and toasts the raw exception text. If the toast throws,
                    // the failure is only logged.
                    try {
                        if (dialog != null){
                            dialog.dismiss();
                        }
                        ToastUtil.showToastCenter(e.toString());
                    } catch (Exception s) {
                        LogUtil.logError(error+"onError：" + e);
                    }
                }
                //统一处理dialog加载完成的提示信息
                private void dismissDialog(AlertDialog dialog) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }


            });
        }catch (Exception e){
            // Catches failures while building or sending the request, including the encryption
            // step. They are logged only, with no toast and no LiveData update.
            LogUtil.logError("添加收藏产品网络异常信息："+e);
        }

    }


    /**
     * Plain GET: nothing is encrypted on the way out, yet the reply is still decrypted before
     * parsing. The parsed ReplyConfigModel goes through the same 200/401 rule as
     * addFavoriteProduct.
     */
    public void getProductCommentCount( final Context context, String url, AlertDialog
                                        dialog) {
        try{
            OkHttpUtils.get().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context)
                    .build().execute(new StringCallback() {


                @Override
                public void onResponse(String response, int id) {
                    try{
                         ((Activity)context).runOnUiThread(() -> {
                             dismissDialog(dialog);


                         });
                        String  decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                        if (decryptKey != null) {
                            LogUtil.logError("获取商品评论数量" + "decryptKey：" + decryptKey);
                            // The result is stored whatever its code. Observers are only notified
                            // below for 200 or 401.
                            ShopViewModel.assignReplyConfig(ShopViewModel.this, new Gson().fromJson(decryptKey, ReplyConfigModel.class));
                            if (ShopViewModel.replyConfigOf(ShopViewModel.this).getCode()==200||ShopViewModel.replyConfigOf(ShopViewModel.this).getCode()==401) {
                                if (ShopViewModel.replyConfigLiveOf(ShopViewModel.this) != null) {
                                    ShopViewModel.replyConfigLiveOf(ShopViewModel.this).setValue(ShopViewModel.replyConfigOf(ShopViewModel.this));
                                }

                            }
                            else {
                                ToastUtil.showErrorCodeToast(ShopViewModel.replyConfigOf(ShopViewModel.this).getCode(),ShopViewModel.replyConfigOf(ShopViewModel.this).getMessage()) ;
                            }


                        }
                    }catch (Exception e){
                        LogUtil.logError("获取商品评论数量" + "onResponse：" + e);
                    }
                }


                @Override
                public void onError(Call call, Exception e, int id) {
                    ((Activity) context).runOnUiThread(() -> dismissOnError(dialog,e,"获取商品评论数量"));

                }


                @Override
                public void onAfter(int id) {
                    try{
                        if (dialog != null){
                            dialog.dismiss();
                        }
                    }catch (Exception e){
                        LogUtil.logError("获取商品评论数量" + "onAfter：" + e);
                    }
                }
                @Override
                public void onBefore(Request request, int id) {
                    try{
                        if (dialog != null){
                            dialog.show();
                        }
                    }catch (Exception e){
                        LogUtil.logError("获取商品评论数量" + "onBefore：" + e);
                    }
                }

                //统一处理dialog加载失败的错误信息
                public  void dismissOnError(AlertDialog dialog, Exception e,String error) {
                    try {
                        if (dialog != null){
                            dialog.dismiss();
                        }
                        ToastUtil.showToastCenter(e.toString());
                    } catch (Exception s) {
                        LogUtil.logError(error+"onError：" + e);
                    }
                }
                //统一处理dialog加载完成的提示信息
                private void dismissDialog(AlertDialog dialog) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }


            });
        }catch (Exception e){
            LogUtil.logError("获取商品评论数量网络异常信息："+e);
        }

    }


    /**
     * Same encrypted POST flow as addFavoriteProduct, with the reply parsed as AddressAddModel.
     * jsonObject is logged in plaintext before it is encrypted.
     */
    public void addShippingAddress(final Context context, String url, String jsonObject, AlertDialog
                                   dialog) {
        try{
            LogUtil.logError("添加收货地址 jsonObject:" + jsonObject);
            String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject);
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(encryptKey)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build().execute(new StringCallback() {


                @Override
                public void onResponse(String response, int id) {
                    try{
                         ((Activity)context).runOnUiThread(() -> {
                             dismissDialog(dialog);


                         });
                        String  decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                        if (decryptKey != null) {
                            LogUtil.logError("添加收货地址 " + "decryptKey：" + decryptKey);
                            // Kept even when the code is an error, so reading it later does not
                            // mean the add succeeded.
                            ShopViewModel.setAddAddressResult(ShopViewModel.this, new Gson().fromJson(decryptKey, AddressAddModel.class));
                            if (ShopViewModel.getAddAddressResult(ShopViewModel.this).getCode()==200||ShopViewModel.getAddAddressResult(ShopViewModel.this).getCode()==401) {
                                if (ShopViewModel.getAddAddressResultLive(ShopViewModel.this) != null) {
                                    ShopViewModel.getAddAddressResultLive(ShopViewModel.this).setValue(ShopViewModel.getAddAddressResult(ShopViewModel.this));
                                }

                            }
                            else {
                                ToastUtil.showErrorCodeToast(ShopViewModel.getAddAddressResult(ShopViewModel.this).getCode(),ShopViewModel.getAddAddressResult(ShopViewModel.this).getMessage()) ;
                            }


                        }
                    }catch (Exception e){
                        LogUtil.logError("添加收货地址 " + "onResponse：" + e);
                    }
                }


                @Override
                public void onError(Call call, Exception e, int id) {
                    ((Activity) context).runOnUiThread(() -> dismissOnError(dialog,e,"添加收货地址 "));

                }


                @Override
                public void onAfter(int id) {
                    try{
                        if (dialog != null){
                            dialog.dismiss();
                        }
                    }catch (Exception e){
                        LogUtil.logError("添加收货地址 " + "onAfter：" + e);
                    }
                }
                @Override
                public void onBefore(Request request, int id) {
                    try{
                        if (dialog != null){
                            dialog.show();
                        }
                    }catch (Exception e){
                        LogUtil.logError("添加收货地址 " + "onBefore：" + e);
                    }
                }

                //统一处理dialog加载失败的错误信息
                public  void dismissOnError(AlertDialog dialog, Exception e,String error) {
                    try {
                        if (dialog != null){
                            dialog.dismiss();
                        }
                        ToastUtil.showToastCenter(e.toString());
                    } catch (Exception s) {
                        LogUtil.logError(error+"onError：" + e);
                    }
                }
                //统一处理dialog加载完成的提示信息
                private void dismissDialog(AlertDialog dialog) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }


            });
        }catch (Exception e){
            LogUtil.logError("添加收货地址 网络异常信息："+e);
        }
    }

    /**
     * Comments come back to a RefreshLayout instead of a dialog. refresh may be null. Both
     * finishRefresh and finishLoadMore are called each time, so the indicator stops whether a pull
     * or a load-more started the request.
     */
    public void getProductCommentsById( final Context context, String url, RefreshLayout refresh) {
        try{
            OkHttpUtils.get().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context)
                    .build().execute(new StringCallback() {


                @Override
                public void onResponse(String response, int id) {
                    try{
                         ((Activity)context).runOnUiThread(() -> {
                             // Only the indicator reset runs on the UI thread. Parsing the reply
                             // continues in this callback.
                             finishRefresh(refresh);


                         });
                        String  decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                        if (decryptKey != null) {
                            LogUtil.logError("通过id获取商品评论列表 " + "decryptKey：" + decryptKey);
                            ShopViewModel.setReplyList(ShopViewModel.this, new Gson().fromJson(decryptKey, ReplyListModel.class));
                            // A 401 reply is delivered like a success, so the list observer must
                            // check getCode() before using the data.
                            if (ShopViewModel.getReplyList(ShopViewModel.this).getCode()==200||ShopViewModel.getReplyList(ShopViewModel.this).getCode()==401) {
                                if (ShopViewModel.getReplyListLive(ShopViewModel.this) != null) {
                                    ShopViewModel.getReplyListLive(ShopViewModel.this).setValue(ShopViewModel.getReplyList(ShopViewModel.this));
                                }

                            }
                            else {
                                ToastUtil.showErrorCodeToast(ShopViewModel.getReplyList(ShopViewModel.this).getCode(),ShopViewModel.getReplyList(ShopViewModel.this).getMessage()) ;
                            }


                        }
                    }catch (Exception e){
                        LogUtil.logError("通过id获取商品评论列表 " + "onResponse：" + e);
                    }
                }


                @Override
                public void onError(Call call, Exception e, int id) {
                    ((Activity) context).runOnUiThread(() -> finishRefreshOnError(refresh,"通过id获取商品评论列表 ",e));

                }


                @Override
                public void onAfter(int id) {
                    // Resets both indicators again after the response or error path has already
                    // done so. The null check is repeated per call.
                    try{
                        if (refresh != null) {
                            refresh.finishRefresh();
                        }
                        if (refresh != null) {
                            refresh.finishLoadMore();
                        }
                    }catch (Exception e){
                        LogUtil.logError("通过id获取商品评论列表 " + "onAfter：" + e);
                    }
                }
                //统一处理刷新控件加载失败的错误信息
                public  void finishRefreshOnError(RefreshLayout refresh, String error,Exception e){
                    // The indicators are stopped before the toast, so a throwing toast cannot
                    // leave the control spinning.
                    try {
                        if (refresh != null) {
                            refresh.finishRefresh();
                        }
                        if (refresh != null) {
                            refresh.finishLoadMore();
                        }

                        // Unlike the dialog variants, this toast is prefixed with the request
                        // label.
                        ToastUtil.showToastCenter(error+e.toString());
                    } catch (Exception s) {
                        LogUtil.logError(error+"onError：" + e);
                    }
                }
                //统一处理刷新控件加载完成
                private void finishRefresh(RefreshLayout refresh) {
                    if (refresh != null) {
                        refresh.finishRefresh();
                    }
                    if (refresh != null) {
                        refresh.finishLoadMore();
                    }
                }


            });
        }catch (Exception e){
            LogUtil.logError("通过id获取商品评论列表 网络异常信息："+e);
        }
    }


    /**
     * Sends an empty, unencrypted body, so the server learns which address to delete only from
     * url. The reply is still decrypted and parsed as AddressAddModel.
     */
    public void deleteAddress( final Context context, String url, AlertDialog
                               dialog) {
        try{
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content("")
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build().execute(new StringCallback() {


                @Override
                public void onResponse(String response, int id) {
                    try{
                         ((Activity)context).runOnUiThread(() -> {
                             dismissDialog(dialog);


                         });
                        String  decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                        if (decryptKey != null) {
                            LogUtil.logError("删除地址 " + "decryptKey：" + decryptKey);
                            // Stored before the code check, so a later read may hold a failed
                            // delete.
                            ShopViewModel.setDeleteAddressResult(ShopViewModel.this, new Gson().fromJson(decryptKey, AddressAddModel.class));
                            if (ShopViewModel.getDeleteAddressResult(ShopViewModel.this).getCode()==200||ShopViewModel.getDeleteAddressResult(ShopViewModel.this).getCode()==401) {
                                if (ShopViewModel.getDeleteAddressResultLive(ShopViewModel.this) != null) {
                                    ShopViewModel.getDeleteAddressResultLive(ShopViewModel.this).setValue(ShopViewModel.getDeleteAddressResult(ShopViewModel.this));
                                }

                            }
                            else {
                                ToastUtil.showErrorCodeToast(ShopViewModel.getDeleteAddressResult(ShopViewModel.this).getCode(),ShopViewModel.getDeleteAddressResult(ShopViewModel.this).getMessage()) ;
                            }


                        }
                    }catch (Exception e){
                        LogUtil.logError("删除地址 " + "onResponse：" + e);
                    }
                }


                @Override
                public void onError(Call call, Exception e, int id) {
                    ((Activity) context).runOnUiThread(() -> dismissOnError(dialog,e,"删除地址 "));

                }


                @Override
                public void onAfter(int id) {
                    try{
                        if (dialog != null){
                            dialog.dismiss();
                        }
                    }catch (Exception e){
                        LogUtil.logError("删除地址 " + "onAfter：" + e);
                    }
                }
                @Override
                public void onBefore(Request request, int id) {
                    try{
                        if (dialog != null){
                            dialog.show();
                        }
                    }catch (Exception e){
                        LogUtil.logError("删除地址 " + "onBefore：" + e);
                    }
                }

                //统一处理dialog加载失败的错误信息
                public  void dismissOnError(AlertDialog dialog, Exception e,String error) {
                    try {
                        if (dialog != null){
                            dialog.dismiss();
                        }
                        ToastUtil.showToastCenter(e.toString());
                    } catch (Exception s) {
                        LogUtil.logError(error+"onError：" + e);
                    }
                }
                //统一处理dialog加载完成的提示信息
                private void dismissDialog(AlertDialog dialog) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }


            });
        }catch (Exception e){
            LogUtil.logError("删除地址 网络异常信息："+e);
        }
    }

    /**
     * Loads merchant search results into a RefreshLayout, parsing them as SearchListModel. The
     * result is stored and sent through the merchant search accessors, not through searchList or
     * getSearchList().
     */
    public void searchMerchants( final Context context, String url, RefreshLayout refresh) {
        try{
            OkHttpUtils.get().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context)
                    .build().execute(new StringCallback() {


                @Override
                public void onResponse(String response, int id) {
                    try{
                         ((Activity)context).runOnUiThread(() -> {
                             // Posted to the UI thread without waiting, so the indicator may stop
                             // before parsing has finished.
                             finishRefresh(refresh);


                         });
                        String  decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                        if (decryptKey != null) {
                            LogUtil.logError("商户搜索列表(搜索)"   + "decryptKey：" + decryptKey);
                            ShopViewModel.setMerchantSearchResult(ShopViewModel.this, new Gson().fromJson(decryptKey, SearchListModel.class));
                            // As elsewhere, only 200 and 401 reach observers. Other codes produce
                            // a toast of the server message.
                            if (ShopViewModel.getMerchantSearchResult(ShopViewModel.this).getCode()==200||ShopViewModel.getMerchantSearchResult(ShopViewModel.this).getCode()==401) {
                                if (ShopViewModel.getMerchantSearchResultLive(ShopViewModel.this) != null) {
                                    ShopViewModel.getMerchantSearchResultLive(ShopViewModel.this).setValue(ShopViewModel.getMerchantSearchResult(ShopViewModel.this));
                                }

                            }
                            else {
                                ToastUtil.showErrorCodeToast(ShopViewModel.getMerchantSearchResult(ShopViewModel.this).getCode(),ShopViewModel.getMerchantSearchResult(ShopViewModel.this).getMessage()) ;
                            }


                        }
                    }catch (Exception e){
                        LogUtil.logError("商户搜索列表(搜索)"+ "onResponse：" + e);
                    }
                }


                @Override
                public void onError(Call call, Exception e, int id) {
                    ((Activity) context).runOnUiThread(() -> finishRefreshOnError("商户搜索列表(搜索)",e,refresh));

                }


                @Override
                public void onAfter(int id) {
                    try{
                        if (refresh != null) {
                            refresh.finishRefresh();
                        }
                        if (refresh != null) {
                            refresh.finishLoadMore();
                        }
                    }catch (Exception e){
                        LogUtil.logError("商户搜索列表(搜索)"+ "onAfter：" + e);
                    }
                }
                //统一处理刷新控件加载失败的错误信息
                public  void finishRefreshOnError(String error,Exception e,RefreshLayout refresh){
                    // Here the toast comes first. If it throws, the catch only logs, and both
                    // indicators stay running until onAfter resets them.
                    try {
                        ToastUtil.showToastCenter( error+ e.toString());
                        if (refresh != null) {
                            refresh.finishRefresh();
                        }
                        if (refresh != null) {
                            refresh.finishLoadMore();
                        }
                    } catch (Exception s) {
                        LogUtil.logError(error+ "onError：" + e);
                    }
                }
                //统一处理刷新控件加载完成
                private void finishRefresh(RefreshLayout refresh) {
                    if (refresh != null) {
                        refresh.finishRefresh();
                    }
                    if (refresh != null) {
                        refresh.finishLoadMore();
                    }
                }


            });
        }catch (Exception e){
            // Covers failures before any callback runs. The refresh control is never touched here,
            // so an indicator started by the caller keeps spinning.
            LogUtil.logError("商户搜索列表(搜索)"+ "网络异常信息："+e);
        }
    }

    /**
     * Sends a JSON string that the caller has already built. The context must be an Activity,
     * because the error and reply handlers cast it. In onError that cast sits outside any try.
     */
    public void deleteCartItems(final Context context, String url, String jsonObject, final AlertDialog dialog) {
        try {
            LogUtil.logError("删除购物车jsonObject:" + jsonObject);
            // The body sent is the encrypted text, not the JSON itself, even though the media type
            // says JSON. The reply is decrypted with the same type.
            String encrypt = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject);
            // The token is read from AppPreferences on every call, so a token changed between
            // calls is used without rebuilding the view model.
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(encrypt)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {

                        //上传开始
                        @Override
                        public void onBefore(Request request, int id) {
                            try {
                                if (dialog != null) dialog.show();//显示进度(加载中、开始上传)
                            } catch (Exception e) {
                                LogUtil.logError("删除购物车" + "onBefore：" + e);
                            }
                        }

                        //上传完成(成功或失败)
                        @Override
                        public void onAfter(int id) {
                            try {
                                if (dialog != null) dialog.dismiss();//取消进度(加载完成、上传完成)
                            } catch (Exception e) {
                                LogUtil.logError("删除购物车" + "onAfter：" + e);
                            }
                        }

                        //对上传网络请求进行网络接口异常处理
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                try {
                                    if (dialog != null) dialog.dismiss();//上传异常，取消加载提示
                                    ToastUtil.showToastCenter(e.toString());
                                } catch (Exception err) {
                                    LogUtil.logError("删除购物车" + "onError：" + e);
                                }
                            });
                        }

                        //上传成功（每次上传完成都会回调）
                        @Override
                        public void onResponse(String decrypt, int id) {
                            try {
                                ((Activity) context).runOnUiThread(() -> {
                                    // Dismissal is repeated here, in onError and in onAfter, so
                                    // the dialog closes whichever of these callbacks arrives.
                                    if (dialog != null) dialog.dismiss();//上传成功，取消加载提示
                                });
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, decrypt);
                                // A reply that does not decrypt is dropped with no toast and no
                                // update, so the screen shows nothing for it.
                                if (decryptKey == null) return;
                                LogUtil.logError("删除购物车" + "decryptKey：" + decryptKey);
                                currencyData3 = new Gson().fromJson(decryptKey, CurrencyDataModelShopp.class);
                                // Codes 200 and 401 both reach the observer, so observers must
                                // tell a success from a 401 by reading the code. Any other code
                                // only shows a toast and leaves the live data unchanged.
                                if (currencyData3.getCode() == 200 || currencyData3.getCode() == 401) {
                                    // If no observer has created the live data yet, the result is
                                    // kept only in the field and nothing is published.
                                    if (currencyDataLive != null) currencyDataLive.setValue(currencyData3);
                                } else {
                                    ToastUtil.showErrorCodeToast(currencyData3.getCode(), currencyData3.getMessage());
                                }
                            } catch (Exception e) {
                                LogUtil.logError("删除购物车" + "onResponse：" + e);
                            }
                        }
                    });
        } catch (Exception e) {
            // Errors while encrypting or building the request end here. No request is sent, no
            // dialog is shown and the caller is not told.
            LogUtil.logError("删除购物车网络异常信息：" + e);
        }
    }

    public MutableLiveData<RefundDetailModel> refundDetailLiveData;
    public RefundDetailModel refundDetail;

    /**
     * Creates the live data on first use. The cached model seeds it only at that moment, so
     * setting refundDetail later does not reach observers through this getter.
     */
    public MutableLiveData<RefundDetailModel> getRefundDetailLiveData() {
        if (this.refundDetailLiveData == null) {
            this.refundDetailLiveData = new MutableLiveData<>();
            if (this.refundDetail != null) this.refundDetailLiveData.setValue(this.refundDetail);
        }
        return this.refundDetailLiveData;
    }

    /**
     * Loads the session list with a GET, so the request carries only the URL and the token header.
     * Every stage of the request passes refreshLayout to the shared RequestCallbacks helpers.
     */
    public void loadSessionRecords(final Context context, String url,
                                   String jsonObject,
                                   final RefreshLayout refreshLayout, final int type) {
        try {
            LogUtil.logError("获取会话列表 jsonObject:" + jsonObject);
            OkHttpUtils.get()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context)
                    .build().execute(new StringCallback() {

                //上传开始
                @Override
                public void onBefore(Request request, int id) {
                    RequestCallbacks.emptyHook("获取会话列表 ", refreshLayout);
                }

                //上传完成(成功或失败)
                @Override
                public void onAfter(int id) {
                    RequestCallbacks.hideAfter("获取会话列表 ", refreshLayout);
                }

                //对上传网络请求进行网络接口异常处理
                @Override
                public void onError(Call call, Exception e, int id) {
                    RequestCallbacks.hideOnErrorUiThread("获取会话列表 ", refreshLayout, e, context);
                }

                //上传成功（每次上传完成都会回调）
                @Override
                public void onResponse(String decrypt, int id) {
                    try {
                        RequestCallbacks.hideOnResponse("获取会话列表 ", refreshLayout, context);
                        String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, decrypt);
                        if (decryptKey == null) return;
                        LogUtil.logError("获取会话列表 " + "decryptKey：" + decryptKey);
                        merchantSessionRecords = new Gson().fromJson(decryptKey, GetUserSessionRecords01Model.class);
                        if (merchantSessionRecords.getCode() == 200 || merchantSessionRecords.getCode() == 401) {
                            if (merchantSessionRecordsLiveData != null)
                                merchantSessionRecordsLiveData.setValue(merchantSessionRecords);
                        } else {
                            // An error toast appears only when type is 1 and the server sent a
                            // message, so other callers fail silently. The text is built as
                            // code:message instead of going through showErrorCodeToast.
                            if (merchantSessionRecords.getMessage() != null && type == 1) ToastUtil.showToastCenter(merchantSessionRecords.getCode() + ":" + merchantSessionRecords.getMessage());
                        }
                    } catch (Exception e) {
                        LogUtil.logError("获取会话列表 " + "onResponse：" + e);
                    }
                }
            });
        } catch (Exception e) {
            LogUtil.logError("获取会话列表 网络异常信息：" + e);
        }
    }

    /**
     * Sends the changed cart quantity from a map of string fields, with the same dialog and code
     * handling as deleteCartItems.
     */
    public void updateCartQuantity(final Context context, String url, final Map<String, String> param, final AlertDialog dialog) {
        try {
            // Each map entry becomes a JSON string field. A null map or a null key makes
            // JSONObject throw, which lands in the outer catch, so no request goes out.
            JSONObject jsonObject = new JSONObject(param);
            LogUtil.logError("修改购物车数量 jsonObject:" + jsonObject);
            String encrypt = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(encrypt)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onBefore(Request request, int id) {
                            try {
                                if (dialog != null) dialog.show();
                            } catch (Exception e) {
                                LogUtil.logError("修改购物车数量 " + "onBefore：" + e);
                            }
                        }

                        @Override
                        public void onAfter(int id) {
                            try {
                                if (dialog != null) dialog.dismiss();
                            } catch (Exception e) {
                                LogUtil.logError("修改购物车数量 " + "onAfter：" + e);
                            }
                        }

                        //对上传网络请求进行网络接口异常处理
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                try {
                                    if (dialog != null) dialog.dismiss();
                                    ToastUtil.showToastCenter(e.toString());
                                } catch (Exception err) {
                                    LogUtil.logError("修改购物车数量 " + "onError：" + e);
                                }
                            });
                        }

                        //上传成功（每次上传完成都会回调）
                        @Override
                        public void onResponse(String decrypt, int id) {
                            try {
                                ((Activity) context).runOnUiThread(() -> {
                                    if (dialog != null) dialog.dismiss();
                                });
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, decrypt);
                                if (decryptKey == null) return;
                                LogUtil.logError("修改购物车数量 " + "decryptKey：" + decryptKey);
                                cartQuantityResult = new Gson().fromJson(decryptKey, CurrencyModelShopp.class);

                                if (cartQuantityResult.getCode() == 200 || cartQuantityResult.getCode() == 401) {
                                    if (cartQuantityLiveData != null) cartQuantityLiveData.setValue(cartQuantityResult);
                                } else {
                                    ToastUtil.showErrorCodeToast(cartQuantityResult.getCode(), cartQuantityResult.getMessage());
                                }
                            } catch (Exception e) {
                                LogUtil.logError("修改购物车数量 " + "onResponse：" + e);
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("修改购物车数量 网络异常信息：" + e);
        }
    }
    public AddressListModel addressList;

    /**
     * Same lazy creation as the refund getter. The cached list seeds the live data only when the
     * live data is first created.
     */
    public MutableLiveData<CollectProductListModel> getCollectProductLiveData() {
        if (this.collectProductLiveData == null) {
            this.collectProductLiveData = new MutableLiveData<>();
            if (this.collectProductList != null)
                this.collectProductLiveData.setValue(this.collectProductList);
        }
        return this.collectProductLiveData;
    }

    public MutableLiveData<CollectProductListModel> collectProductLiveData;
    public CollectProductListModel collectProductList;

    /**
     * Loads the home product list. There is no onBefore hook, so nothing is shown at the start.
     * The refresh layout is closed on error, on reply and in onAfter, so it stops on every ending
     * path.
     */
    public void loadHomeProductList(final Context context,
                                    String url,
                                    final RefreshLayout refreshLayout) {
        try {
            OkHttpUtils.get()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context)
                    .build().execute(new StringCallback() {
                @Override
                public void onAfter(int id) {
                    try {
                        if (refreshLayout != null) refreshLayout.finishRefresh();
                        //关闭刷新
                        if (refreshLayout != null) refreshLayout.finishLoadMore();
                        //结束加载更多
                    } catch (Exception e) {
                        LogUtil.logError("首页商品列表 " + "onAfter：" + e);
                    }
                }

                //对上传网络请求进行网络接口异常处理
                @Override
                public void onError(Call call, Exception e, int id) {
                    ((Activity) context).runOnUiThread(() -> {
                        try {
                            ToastUtil.showToastCenter("首页商品列表 " + e.toString());
                            if (refreshLayout != null) refreshLayout.finishRefresh();
                            //关闭刷新
                            if (refreshLayout != null) refreshLayout.finishLoadMore();
                            //结束加载更多
                        } catch (Exception err) {
                            LogUtil.logError("首页商品列表 " + "onError：" + e);
                        }
                    });
                }

                //上传成功（每次上传完成都会回调）
                @Override
                public void onResponse(String decrypt, int id) {
                    try {
                        ((Activity) context).runOnUiThread(() -> {
                            if (refreshLayout != null) refreshLayout.finishRefresh();
                            //关闭刷新
                            if (refreshLayout != null) refreshLayout.finishLoadMore();
                            //结束加载更多
                        });
                        // The layout is closed before decrypting, so it stops even when the reply
                        // later fails to decrypt or parse.
                        String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, decrypt);
                        if (decryptKey == null) return;
                        LogUtil.logError("首页商品列表 " + "decryptKey：" + decryptKey);
                        homeProductList = new Gson().fromJson(decryptKey, HomeProductListModel.class);

                        if (homeProductList.getCode() == 200 || homeProductList.getCode() == 401) {
                            if (homeProductListLive != null) homeProductListLive.setValue(homeProductList);
                        } else {
                            ToastUtil.showErrorCodeToast(homeProductList.getCode(), homeProductList.getMessage());
                        }
                    } catch (Exception e) {
                        LogUtil.logError("首页商品列表 " + "onResponse：" + e);
                    }
                }
            });
        } catch (Exception e) {
            LogUtil.logError("首页商品列表 网络异常信息：" + e);
        }
    }
    public MutableLiveData<CurrencyModelShopp> currencyModelLiveData;

    /**
     * Checks whether the user exists in the shop. Unlike the other calls, every parsed reply is
     * published whatever its code. No dialog or refresh layout is involved, and a non-200 code
     * shows no toast.
     */
    public void checkUserInShop(final Context context, String url) {
        try {
            OkHttpUtils.get()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context)
                    .build().execute(new StringCallback() {
                //对上传网络请求进行网络接口异常处理
                @Override
                public void onError(Call call, Exception e, int id) {
                    ((Activity) context).runOnUiThread(() -> {
                        try {
                            ToastUtil.showToastCenter("校验用户是否在商城中存在 " + e.toString());
                        } catch (Exception err) {
                            LogUtil.logError("校验用户是否在商城中存在 " + "onError：" + e);
                        }
                    });
                }

                //上传成功（每次上传完成都会回调）
                @Override
                public void onResponse(String decrypt, int id) {
                    try {
                        String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, decrypt);
                        if (decryptKey == null) return;
                        LogUtil.logError("校验用户是否在商城中存在 " + "decryptKey：" + decryptKey);
                        currencyModel4 = new Gson().fromJson(decryptKey, CurrencyModelShopp.class);
                        // Observers of currencyModelLiveA receive error codes as well and must
                        // check the code themselves.
                        if (currencyLiveData4 != null) currencyLiveData4.setValue(currencyModel4);
                    } catch (Exception e) {
                        LogUtil.logError("校验用户是否在商城中存在 " + "onResponse：" + e);
                    }
                }
            });
        } catch (Exception e) {
            LogUtil.logError("校验用户是否在商城中存在 网络异常信息：" + e);
        }
    }
    public AddressAddModel addressAdd2;

    /**
     * Same lazy creation as the other getters. The cached merchant list seeds the live data only
     * when the live data is first created.
     */
    public MutableLiveData<CollectMerchantListModel> getCollectMerchantLiveData() {
        if (this.collectMerchantLiveData == null) {
            this.collectMerchantLiveData = new MutableLiveData<>();
            if (this.collectMerchantList != null)
                this.collectMerchantLiveData.setValue(this.collectMerchantList);
        }
        return this.collectMerchantLiveData;
    }

    public MutableLiveData<CollectMerchantListModel> collectMerchantLiveData;
    public CollectMerchantListModel collectMerchantList;

    public MutableLiveData<LoadPreOrderModel> preOrderLiveData;

    public MerchantProListModel merchantProList;
    public MutableLiveData<MerchantProListModel> merchantProListLiveData;

    public CartCountModel cartCountModel;

    public HomeProductListModel homeProductListModel;
    public MutableLiveData<HomeProductListModel> homeProductListLiveData;

    public GetUserChatImMessageList chatMessageList;
    public MutableLiveData<GetUserChatImMessageList> chatMessageListLiveData;

    public RefundListModel refundList;

    /**
     * Loads the pre-order with a GET, with the same dialog and code handling as deleteCartItems.
     * The context must be an Activity for the error and reply handlers.
     */
    public void loadPreOrder(final Context context, String url, final AlertDialog dialog) {
        try {
            OkHttpUtils.get()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context)
                    .build().execute(new StringCallback() {
                //上传开始
                @Override
                public void onBefore(Request request, int id) {
                    try {
                        if (dialog != null) dialog.show();//显示进度(加载中、开始上传)
                    } catch (Exception e) {
                        LogUtil.logError("加载预订单 " + "onBefore：" + e);
                    }
                }

                //上传完成(成功或失败)
                @Override
                public void onAfter(int id) {
                    try {
                        if (dialog != null) dialog.dismiss();//取消进度(加载完成、上传完成)
                    } catch (Exception e) {
                        LogUtil.logError("加载预订单 " + "onAfter：" + e);
                    }
                }

                //对上传网络请求进行网络接口异常处理
                @Override
                public void onError(Call call, Exception e, int id) {
                    ((Activity) context).runOnUiThread(() -> {
                        try {
                            if (dialog != null) dialog.dismiss();//上传异常，取消加载提示
                            ToastUtil.showToastCenter(e.toString());
                        } catch (Exception err) {
                            LogUtil.logError("加载预订单 " + "onError：" + e);
                        }
                    });
                }

                //上传成功（每次上传完成都会回调）
                @Override
                public void onResponse(String decrypt, int id) {
                    try {
                        ((Activity) context).runOnUiThread(() -> {
                            if (dialog != null) dialog.dismiss();//上传成功，取消加载提示
                        });
                        String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, decrypt);
                        if (decryptKey == null) return;
                        LogUtil.logError("加载预订单 " + "decryptKey：" + decryptKey);
                        loadPreOrder = new Gson().fromJson(decryptKey, LoadPreOrderModel.class);

                        if (loadPreOrder.getCode() == 200 || loadPreOrder.getCode() == 401) {
                            if (loadPreOrderLive != null) loadPreOrderLive.setValue(loadPreOrder);
                        } else {
                            ToastUtil.showErrorCodeToast(loadPreOrder.getCode(), loadPreOrder.getMessage());
                        }
                    } catch (Exception e) {
                        LogUtil.logError("加载预订单 " + "onResponse：" + e);
                    }
                }
            });
        } catch (Exception e) {
            LogUtil.logError("加载预订单 网络异常信息：" + e);
        }
    }
    /**
     * The plain model fields keep the last parsed response. The MutableLiveData fields stay null until
     * something creates them, and responses are published only to ones that exist.
     */
    public LogisticsInfoModel logisticsInfo;
    public CurrencyDataModelShopp collectData;
    public MutableLiveData<AddressAddModel> addressResultLive;
    public CurrencyDataModelShopp currencyDataSixth;

    /**
     * 创建预下单
     */
    public void createPreOrder(Context context,String urlCreatePre, String jsonObject, AlertDialog progressDialog) {
        // The caller passes the body already serialized. It is encrypted as a whole with the API
        // secret and sent as JSON, with the stored token as a header. The reply is decrypted the
        // same way before parsing.
        try {
            LogUtil.logError("创建预下单 jsonObject:"+jsonObject);
            String keyAES = (EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject));
            OkHttpUtils.postString()
                    .url(urlCreatePre)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(keyAES)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onBefore(Request request, int id) {
                            try {
                                // A null dialog is allowed. Every show and dismiss in this class
                                // is null-checked and wrapped in a try, so a failure only logs.
                                if (progressDialog != null) {
                                    progressDialog.show();
                                }
                            } catch (Exception e) {
                                LogUtil.logError("创建预下单 " + "onBefore：" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> onError(progressDialog, e, "创建预下单 "));
                        }

                        private void onError(AlertDialog progressDialog, Exception e, String tip) {
                            try {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                // The toast shows the exception's toString, that is, its class
                                // name and message, not a server message.
                                ToastUtil.showToastCenter(e.toString());
                            } catch (Exception ex) {
                                LogUtil.logError(tip + "onError：" + e);
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                ((Activity) context).runOnUiThread(() -> {
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }
                                });
                                /*res：数据解密*/
                                String decryptKey = (EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response));
                                // A null decryption ends silently, with no toast and no LiveData
                                // update. Only the dismissal already posted takes effect.
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logError("创建预下单 " + "decryptKey："+decryptKey);

                                // The parsed model is stored in the field whether or not
                                // orderCreateLive exists. When the LiveData is null, the result is
                                // kept but not delivered.
                                orderCreate = new Gson().fromJson(decryptKey, OrderCreateModel.class);
                                // Code 401 is published exactly like 200, so observers of
                                // orderCreateLive must check the code themselves. Any other code
                                // only shows a toast and leaves the LiveData unchanged.
                                if (orderCreate.getCode() == 200
                                        || orderCreate.getCode() == 401) {
                                    if (orderCreateLive != null) {
                                        orderCreateLive.setValue(orderCreate);
                                    }
                                } else {
                                    ToastUtil.showErrorCodeToast(orderCreate.getCode()
                                            , orderCreate.getMessage());
                                }
                            } catch (Exception e) {
                                LogUtil.logError("创建预下单 " + "onResponse：" + e);
                            }
                        }

                        @Override
                        public void onAfter(int id) {
                            // This repeats the dismissal directly rather than through
                            // runOnUiThread. The try keeps a failing dismiss from escaping this
                            // override.
                            try {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                            } catch (Exception e) {
                                LogUtil.logError("创建预下单 " + "onAfter：" + e);
                            }
                        }
                    });
        } catch (Exception e) {
            // Anything thrown while encrypting or building the request lands here and is only
            // logged. No callback has run, so the dialog was never shown and no LiveData changes.
            LogUtil.logError("创建预下单 网络异常信息：" + e);
        }
    }

    /**
     * 请求服务器，该请求被调用用来初始化交易。
     */
    public void fetchStripeClientSecret(Context context,String urlComplete, Map<String, String> mapData,AlertDialog progressDialog) {
        // The map becomes a JSON object and is encrypted and posted with the token. The reply's
        // state decides whether stripeSecretLiveData is set or a toast is shown.
        try {
            // A null map throws here, and the outer catch only logs it, so no request is sent.
            JSONObject jsonObject = new JSONObject(mapData);
            LogUtil.logError("主项目 获取Stripe的ClientSecret jsonObject:"+mapData);
            String keyAES = (EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, (jsonObject.toString())));
            OkHttpUtils.postString()
                    .url(urlComplete)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(keyAES)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onBefore(Request request, int id) {
                            try {
                                if (progressDialog != null) {
                                    progressDialog.show();
                                }
                            } catch (Exception e) {
                                LogUtil.logError("主项目 获取Stripe的ClientSecret " + "onBefore：" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> onError(progressDialog, e, "主项目 获取Stripe的ClientSecret "));
                        }

                        private void onError(AlertDialog progressDialog, Exception e, String tip) {
                            try {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                ToastUtil.showToastCenter(e.toString());
                            } catch (Exception ex) {
                                LogUtil.logError(tip + "onError：" + e);
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                ((Activity) context).runOnUiThread(() -> {
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }
                                });
                                /*res：数据解密*/
                                String decryptKey = (EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response));
                                if (decryptKey == null) {
                                    return;
                                }
                                // Unlike the other requests, this line logs only the label and not
                                // the decrypted text.
                                LogUtil.logError("主项目 获取Stripe的ClientSecret " + "decryptKey：");

                                stripeSecret = new Gson().fromJson(decryptKey, StripeClientSecretModel.class);
                                // A state outside the three cases does nothing. A null state makes
                                // the string switch throw a NullPointerException, which the catch
                                // below only logs.
                                switch (stripeSecret.getState()) {
                                    case "success":
                                        if (stripeSecretLiveData != null) {
                                            stripeSecretLiveData.setValue(stripeSecret);
                                        }
                                        break;
                                    // authFailed is published the same way as success, so
                                    // observers must read the state before using the client
                                    // secret.
                                    case "authFailed":
                                        if (stripeSecretLiveData != null) {
                                            stripeSecretLiveData.setValue(stripeSecret);
                                        }
                                        break;
                                    case "failed":
                                        if (stripeSecret.getMessage() != null) {
                                            // A failed state with a null message gives no visible
                                            // feedback at all.
                                            ToastUtil.showToastCenter(stripeSecret.getMessage());
                                        }
                                        break;
                                }
                            } catch (Exception e) {
                                LogUtil.logError("主项目 获取Stripe的ClientSecret " + "onResponse：" + e);
                            }
                        }

                        @Override
                        public void onAfter(int id) {
                            try {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                            } catch (Exception e) {
                                LogUtil.logError("主项目 获取Stripe的ClientSecret " + "onAfter：" + e);
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("主项目 获取Stripe的ClientSecret 网络异常信息：" + e);
        }
    }

    public MutableLiveData<CurrencyDataModelShopp> collectLiveData;

    public MutableLiveData<CurrencyDataModelShopp> getCurrencyDataLive2() {
        // The LiveData is created on the first call and seeded once from currencyDataSixth. Later
        // calls return the same instance and do not re-read the field.
        if (currencyDataLiveData2 == null) {
            currencyDataLiveData2 = new MutableLiveData<>();
            if (currencyDataSixth != null) {
                currencyDataLiveData2.setValue(currencyDataSixth);
            }
        }
        return currencyDataLiveData2;
    }

    /**
     * paypal查询订单是否支付
     *
     * @param urlQuery 请求路径
     */
    public void queryPaypalPaymentStatus(Context context,String urlQuery, Map<String, String> paramsMap, AlertDialog progressDialog) {
        // The params are encrypted and posted like the Stripe request. The reply follows the
        // 200/401 rule and goes to paypalPaymentStatusLive.
        try {
            JSONObject jsonObject = new JSONObject(paramsMap);
            // A null paramsMap has already thrown one line above, so this toString is reached only
            // with a map.
            LogUtil.logError("paypal查询订单是否支付完成(商城) jsonObject:"+paramsMap.toString());
            String aesJson = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());

            OkHttpUtils.postString()
                    .url(urlQuery)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(aesJson)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onBefore(Request request, int id) {
                            try {
                                if (progressDialog != null) {
                                    progressDialog.show();
                                }
                            } catch (Exception e) {
                                LogUtil.logError("paypal查询订单是否支付完成(商城) " + "onBefore：" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> onError(progressDialog, e, "paypal查询订单是否支付完成(商城) "));
                        }

                        private void onError(AlertDialog progressDialog, Exception e, String tip) {
                            try {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                ToastUtil.showToastCenter(e.toString());
                            } catch (Exception ex) {
                                LogUtil.logError(tip + "onError：" + e);
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                ((Activity) context).runOnUiThread(() -> {
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }
                                });
                                /*res：数据解密*/
                                String decryptKey = (EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response));
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logError("paypal查询订单是否支付完成(商城) " + "decryptKey："+decryptKey);

                                paypalPaymentStatus = new Gson().fromJson(decryptKey, CurrencyDataModelShopp.class);
                                // As with order creation, 401 is delivered together with 200, and
                                // any other code only toasts.
                                if (paypalPaymentStatus.getCode() == 200
                                        || paypalPaymentStatus.getCode() == 401) {
                                    if (paypalPaymentStatusLive != null) {
                                        paypalPaymentStatusLive.setValue(paypalPaymentStatus);
                                    }
                                } else {
                                    ToastUtil.showErrorCodeToast(paypalPaymentStatus.getCode()
                                            , paypalPaymentStatus.getMessage());
                                }
                            } catch (Exception e) {
                                LogUtil.logError("paypal查询订单是否支付完成(商城) " + "onResponse：" + e);
                            }
                        }

                        @Override
                        public void onAfter(int id) {
                            try {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                            } catch (Exception e) {
                                LogUtil.logError("paypal查询订单是否支付完成(商城) " + "onAfter：" + e);
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("paypal查询订单是否支付完成(商城) 网络异常信息：" + e);
        }
    }

    /**
     * 获取商户收藏列表
     *
     * @param urlQuery 请求路径
     */
    public void fetchCollectMerchantList(Context context,String urlQuery, RefreshLayout smartRefreshLayout) {
        // This request sends no body, so nothing is encrypted on the way out; only the reply is
        // decrypted. A refresh layout takes the place of the progress dialog.
        try {
            OkHttpUtils.get()
                    .url(urlQuery)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> onError("商户收藏列表", e, smartRefreshLayout));
                        }

                        // Unlike the other error helpers, the toast here is prefixed with the tip.
                        // The same two layout calls run here, after a response, and in b.
                        private void onError(String tip, Exception e, RefreshLayout smartRefreshLayout) {
                            try {
                                ToastUtil.showToastCenter(tip + e.toString());
                                if (smartRefreshLayout != null) {
                                    smartRefreshLayout.finishRefresh();
                                }
                                if (smartRefreshLayout != null) {
                                    smartRefreshLayout.finishLoadMore();
                                }
                            } catch (Exception ex) {
                                LogUtil.logError(tip + "onError：" + e);
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                ((Activity) context).runOnUiThread(() -> {
                                    if (smartRefreshLayout != null) {
                                        smartRefreshLayout.finishRefresh();
                                    }
                                    if (smartRefreshLayout != null) {
                                        smartRefreshLayout.finishLoadMore();
                                    }
                                });
                                /*res：数据解密*/
                                String decryptKey = (EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response));
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logError("商户收藏列表" + "decryptKey："+decryptKey);

                                collectMerchantList = new Gson().fromJson(decryptKey, CollectMerchantListModel.class);
                                // The same 200/401 rule applies. collectMerchantList is stored
                                // even when collectMerchantLiveData is null.
                                if (collectMerchantList.getCode() == 200
                                        || collectMerchantList.getCode() == 401) {
                                    if (collectMerchantLiveData != null) {
                                        collectMerchantLiveData.setValue(collectMerchantList);
                                    }
                                } else {
                                    ToastUtil.showErrorCodeToast(collectMerchantList.getCode()
                                            , collectMerchantList.getMessage());
                                }
                            } catch (Exception e) {
                                LogUtil.logError("商户收藏列表" + "onResponse：" + e);
                            }
                        }

                        @Override
                        public void onAfter(int id) {
                            try {
                                if (smartRefreshLayout != null) {
                                    smartRefreshLayout.finishRefresh();
                                }
                                if (smartRefreshLayout != null) {
                                    smartRefreshLayout.finishLoadMore();
                                }
                            } catch (Exception e) {
                                LogUtil.logError("商户收藏列表" + "onAfter：" + e);
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("商户收藏列表网络异常信息：" + e);
        }
    }

    public MutableLiveData<LogisticsInfoModel> logisticsInfoLive;

    public MutableLiveData<LogisticsInfoModel> getLogisticsInfoLive() {
        // Same lazy pattern as getCurrencyDataLive2. It is seeded from logisticsInfo only at
        // creation, and a null field leaves it empty until a value is set.
        if (logisticsInfoLive == null) {
            logisticsInfoLive = new MutableLiveData<>();
            if (logisticsInfo != null) {
                logisticsInfoLive.setValue(logisticsInfo);
            }
        }
        return logisticsInfoLive;
    }

    /**
     * 移除会话
     *
     * @param url       请求路径
     * @param mapData   body
     */
    public void removeSession(Context context,String url, Map<String, String> mapData, AlertDialog progressDialog) {
        // The map is encrypted and posted with the token. The reply is parsed as a
        // CurrencyModelShopp and follows the 200/401 rule into currencyModelEighthLiveData.
        try {
            // A null map throws here and is only logged by the outer catch, so no session is
            // removed.
            JSONObject jsonObject = new JSONObject(mapData);
            LogUtil.logError("移除会话 jsonObject:"+jsonObject);
            String aesJson = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());

            OkHttpUtils.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(aesJson)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onBefore(Request request, int id) {
                            try {
                                if (progressDialog != null) {
                                    progressDialog.show();
                                }
                            } catch (Exception e) {
                                LogUtil.logError("移除会话 " + "onBefore：" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> onError(progressDialog,e,"移除会话 "));
                        }

                        private void onError(AlertDialog progressDialog, Exception e, String tip) {
                            try {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                ToastUtil.showToastCenter(e.toString());
                            } catch (Exception ex) {
                                LogUtil.logError(tip + "onError：" + e);
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                ((Activity) context).runOnUiThread(() -> {
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    }
                                });
                                /*res：数据解密*/
                                String decryptKey = (EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response));
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logError("移除会话 " + "decryptKey："+decryptKey);

                                currencyModelEighth = new Gson().fromJson(decryptKey, CurrencyModelShopp.class);
                                // 401 is delivered alongside 200, so the observer decides how to
                                // treat it. Other codes toast and leave currencyModelEighthLiveData
                                // unchanged.
                                if (currencyModelEighth.getCode() == 200
                                        || currencyModelEighth.getCode() == 401) {
                                    if (currencyModelEighthLiveData != null) {
                                        currencyModelEighthLiveData.setValue(currencyModelEighth);
                                    }
                                } else {
                                    ToastUtil.showErrorCodeToast(currencyModelEighth.getCode()
                                            , currencyModelEighth.getMessage());
                                }
                            } catch (Exception e) {
                                LogUtil.logError("移除会话 " + "onResponse：" + e);
                            }
                        }

                        @Override
                        public void onAfter(int id) {
                            try {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                            } catch (Exception e) {
                                LogUtil.logError("移除会话 " + "onAfter：" + e);
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("移除会话 网络异常信息：" + e);
        }
    }

    public MutableLiveData<CurrencyModelShopp> cartQuantityLiveData;
    public CurrencyModelShopp cartQuantityResult;
    /**
     * PayPal信息
     */
    public MutableLiveData<CreatePayPalOrderModel> payPalOrderLiveData;
    public CreatePayPalOrderModel payPalOrder;
    public CurrencyDataModelShopp cancelCollectResult;
    public MutableLiveData<GetUserSessionRecords01Model> merchantSessionRecordsLiveData;
    public GetUserSessionRecords01Model merchantSessionRecords;
    public MutableLiveData<StripeClientSecretModel> stripeSecretLiveData;
    public MutableLiveData<CurrencyDataModelShopp> revokeMsgLiveData;
    public StripeClientSecretModel stripeSecret;
    public CurrencyDataModelShopp currencyDataModel3;
    public MutableLiveData<CurrencyModelShopp> currencyLiveData;
    /**
     * 发送消息响应
     */
    public MutableLiveData<ShopImSendMessage> sendMessageLiveData;
    public MutableLiveData<AddressAddModel> secondAddressLiveData;
    public AddressAddModel secondAddress;
    public MutableLiveData<AddressAddModel> thirdAddressLiveData;
    public AddressAddModel thirdAddress;
    public MutableLiveData<AddressAddModel> fourthAddressLiveData;
    public AddressAddModel fourthAddress;
    public GetUserSessionRecordsModel sessionRecords;
    public MutableLiveData<ProductDetailModel> productDetailLiveData;
    public CurrencyModelShopp currencyModel5;
    public MutableLiveData<ReplyListModel> replyListLiveData;
    public ReplyListModel replyList;
    public MutableLiveData<ProductListModel> productListLiveData;
    public MutableLiveData<MerchantDetailModel> merchantDetailLiveData;

    /**
     * 商城热门搜索
     */
    public void loadHotSearch(Context context, String url) {
        // Exceptions while building, encrypting or enqueuing are only logged. No callback runs
        // then, so neither a toast nor an update follows.
        try {
            // The token is read from AppPreferences on every call, so a changed token applies from
            // the next request. The request is tagged with the context.
            OkHttpUtils.get().url(url).addHeader("token", new AppPreferences(context).getToken()).tag(context).build()
                    .execute(new StringCallback() {

                        // The context must be an Activity. The cast runs outside the try, so any
                        // other Context throws ClassCastException inside the error callback.
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            ((Activity) context).runOnUiThread(() -> {
                                try {
                                    // The toast sits inside a try so a failure to show it is
                                    // logged and not thrown on the UI thread. The log records the
                                    // request error e, not ex.
                                    ToastUtil.showToastCenter("商城搜索 热门搜索 " + e.toString());
                                } catch (Exception ex) {
                                    LogUtil.logError("商城搜索 热门搜索 " + "onError：" + e);
                                }
                            });
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                // The reply is decrypted with the same API_SECRET_STR type used to
                                // encrypt request bodies. A null result ends the callback
                                // silently: no toast, no log and no update, so the caller just
                                // sees no result.
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                                if (decryptKey == null) {
                                    return;
                                }
                                // This logs the full decrypted reply.
                                LogUtil.logError("商城搜索 热门搜索 " + "decryptKey：" + decryptKey);
                                // The parsed model is passed to assignSearchKeyword whatever its
                                // code, before the code check.
                                ShopViewModel.setSearchKeyword(ShopViewModel.this, new Gson().fromJson(decryptKey, SearchKeywordModel.class));
                                // A 401 is published like a 200 rather than shown as an error
                                // toast, so observers must check the code themselves and not treat
                                // every value as success.
                                if (ShopViewModel.getSearchKeyword(ShopViewModel.this).getCode() == 200
                                        || ShopViewModel.getSearchKeyword(ShopViewModel.this).getCode() == 401) {
                                    // If no getter has created the holder yet, this result is not
                                    // published here. The getter seeds a new holder from the
                                    // stored model only when it first creates it.
                                    if (ShopViewModel.getSearchKeywordLive(ShopViewModel.this) != null) {
                                        ShopViewModel.getSearchKeywordLive(ShopViewModel.this).setValue(ShopViewModel.getSearchKeyword(ShopViewModel.this));
                                    }
                                } else {
                                    // For any other code, the code and server message are toasted
                                    // and the holder is not updated, so observers keep their
                                    // previous value.
                                    ToastUtil.showErrorCodeToast(ShopViewModel.getSearchKeyword(ShopViewModel.this).getCode(),
                                            ShopViewModel.getSearchKeyword(ShopViewModel.this).getMessage());
                                }
                            } catch (Exception e) {
                                // A failure in parsing or in reading the code ends here and is
                                // only logged.
                                LogUtil.logError("商城搜索 热门搜索 " + "onResponse：" + e);
                            }
                        }
                    });
        } catch (Exception e) {
            // Only logged; the caller gets no signal that the request never went out.
            LogUtil.logError("商城搜索 热门搜索 " + "网络异常信息：" + e);
        }
    }

    /**
     * Lazy getter. It creates the holder on first call and seeds it from secondAddress if a result
     * was kept before anyone asked. Later calls return the same holder and never reseed.
     */
    public MutableLiveData<AddressAddModel> getSecondAddressLiveData() {
        if (secondAddressLiveData == null) {
            secondAddressLiveData = new MutableLiveData<>();
            if (secondAddress != null) {
                secondAddressLiveData.setValue(secondAddress);
            }
        }
        return secondAddressLiveData;
    }

    /**
     * Same lazy pattern, seeded from cartQuantityResult only when the holder is first created.
     */
    public MutableLiveData<CurrencyModelShopp> getCartQuantityLiveData() {
        if (cartQuantityLiveData == null) {
            cartQuantityLiveData = new MutableLiveData<>();
            if (cartQuantityResult != null) {
                cartQuantityLiveData.setValue(cartQuantityResult);
            }
        }
        return cartQuantityLiveData;
    }

    /**
     * 订单列表
     */
    public void loadOrderList(Context context, String url) {
        try {
            OkHttpUtils.get().url(url).addHeader("token", new AppPreferences(context).getToken()).tag(context).build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int i) {
                            ((Activity) context).runOnUiThread(() -> {
                                try {
                                    ToastUtil.showToastCenter("订单列表" + e.toString());
                                } catch (Exception ex) {
                                    LogUtil.logError("订单列表" + "onError：" + e);
                                }
                            });
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logError("订单列表" + "decryptKey：" + decryptKey);
                                // The order list reply is parsed as SearchOrderByOrderNoModel and
                                // goes through the order detail accessors, so that holder's
                                // observers receive list replies too.
                                ShopViewModel.setSearchOrderByOrderNo(ShopViewModel.this, new Gson().fromJson(decryptKey, SearchOrderByOrderNoModel.class));
                                // As elsewhere, 401 is published and not toasted.
                                if (ShopViewModel.getSearchOrderByOrderNo(ShopViewModel.this).getCode() == 200
                                        || ShopViewModel.getSearchOrderByOrderNo(ShopViewModel.this).getCode() == 401) {
                                    if (ShopViewModel.getSearchOrderByOrderNoLive(ShopViewModel.this) != null) {
                                        ShopViewModel.getSearchOrderByOrderNoLive(ShopViewModel.this).setValue(ShopViewModel.getSearchOrderByOrderNo(ShopViewModel.this));
                                    }
                                } else {
                                    ToastUtil.showErrorCodeToast(ShopViewModel.getSearchOrderByOrderNo(ShopViewModel.this).getCode(),
                                            ShopViewModel.getSearchOrderByOrderNo(ShopViewModel.this).getMessage());
                                }
                            } catch (Exception e) {
                                LogUtil.logError("订单列表" + "onResponse：" + e);
                            }
                        }
                    });
        } catch (Exception e) {
            // Only logged; no callback follows.
            LogUtil.logError("订单列表网络异常信息：" + e);
        }
    }

    /**
     * Same lazy pattern, seeded from thirdAddress only on first creation.
     */
    public MutableLiveData<AddressAddModel> getThirdAddressLiveData() {
        if (null == thirdAddressLiveData) {
            thirdAddressLiveData = new MutableLiveData<>();
            if (null != thirdAddress) {
                thirdAddressLiveData.setValue(thirdAddress);
            }
        }
        return thirdAddressLiveData;
    }

    /**
     * Same lazy pattern, seeded from payPalOrder only on first creation.
     */
    public MutableLiveData<CreatePayPalOrderModel> getPayPalOrderLiveData() {
        if (null == payPalOrderLiveData) {
            payPalOrderLiveData = new MutableLiveData<>();
            if (null != payPalOrder) {
                payPalOrderLiveData.setValue(payPalOrder);
            }
        }
        return payPalOrderLiveData;
    }

    /**
     * 发送消息
     */
    public void sendImMessage(Context context, String url, Map<String, Object> bodyMap) {
        try {
            // The map is turned into one JSON string, which is encrypted whole and sent as the
            // body. The server receives ciphertext even though the media type says JSON.
            org.json.JSONObject jsonObject = new org.json.JSONObject(bodyMap);
            // The plain body is logged before encryption.
            LogUtil.logError("发送消息 jsonObject:" + jsonObject);
            String jsonString = jsonObject.toString();
            String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonString);
            // This variant has no onBefore or onAfter, so it shows no loading dialog.
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken()).content(encryptKey)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context).build().execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int i) {
                            ((Activity) context).runOnUiThread(() -> {
                                try {
                                    ToastUtil.showToastCenter("发送消息 " + e.toString());
                                } catch (Exception ex) {
                                    LogUtil.logError("发送消息 " + "onError：" + e);
                                }
                            });
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logError("发送消息 " + "decryptKey：" + decryptKey);
                                // The result goes through the SentMessage accessors, not the
                                // Dialog ones used by sendImMessageWithDialog.
                                ShopViewModel.assignSentMessage(ShopViewModel.this, new Gson().fromJson(decryptKey, ShopImSendMessage.class));
                                if (ShopViewModel.accessSentMessage(ShopViewModel.this).getCode() == 200
                                        || ShopViewModel.accessSentMessage(ShopViewModel.this).getCode() == 401) {
                                    if (ShopViewModel.accessSentMessageLive(ShopViewModel.this) != null) {
                                        ShopViewModel.accessSentMessageLive(ShopViewModel.this).setValue(ShopViewModel.accessSentMessage(ShopViewModel.this));
                                    }
                                } else {
                                    ToastUtil.showErrorCodeToast(ShopViewModel.accessSentMessage(ShopViewModel.this).getCode(),
                                            ShopViewModel.accessSentMessage(ShopViewModel.this).getMessage());
                                }
                            } catch (Exception e) {
                                LogUtil.logError("发送消息 " + "onResponse：" + e);
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("发送消息 " + "网络异常信息：" + e);
        }
    }

    /**
     * Same lazy pattern, seeded from fourthAddress only on first creation.
     */
    public MutableLiveData<AddressAddModel> getFourthAddressLiveData() {
        if (null == fourthAddressLiveData) {
            fourthAddressLiveData = new MutableLiveData<>();
            if (null != fourthAddress) {
                fourthAddressLiveData.setValue(fourthAddress);
            }
        }
        return fourthAddressLiveData;
    }

    /**
     * Same lazy pattern, seeded from cancelCollectResult only on first creation.
     */
    public MutableLiveData<CurrencyDataModelShopp> getCurrencyDataLiveData2() {
        if (null == currencyDataLiveData2) {
            currencyDataLiveData2 = new MutableLiveData<>();
            if (null != cancelCollectResult) {
                currencyDataLiveData2.setValue(cancelCollectResult);
            }
        }
        return currencyDataLiveData2;
    }

    /**
     * 发送消息，请求期间显示加载框
     */
    public void sendImMessageWithDialog(Context context, String url, Map<String, Object> bodyMap, AlertDialog dialog) {
        // The body is built and encrypted exactly as in sendImMessage. An exception here skips
        // onBefore, so the dialog is never shown.
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(bodyMap);
            LogUtil.logError("发送消息 jsonObject:" + jsonObject);
            String jsonString = jsonObject.toString();
            String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonString);
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken()).content(encryptKey)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context).build().execute(new StringCallback() {

                        @Override
                        public void onAfter(int i) {
                            // onAfter dismisses as well, so the dialog closes on both success and
                            // error paths.
                            RequestCallbacks.dismissAfter("发送消息 ", dialog);
                        }

                        @Override
                        public void onBefore(Request request, int i) {
                            // The dialog is shown when the request starts, before any reply can
                            // dismiss it.
                            RequestCallbacks.showBefore("发送消息 ", dialog);
                        }

                        @Override
                        public void onError(Call call, Exception e, int i) {
                            RequestCallbacks.dismissOnErrorUiThread("发送消息 ", dialog, e, context);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                // The dialog is dismissed before decryption, so it closes even
                                // when decryption returns null or parsing throws.
                                RequestCallbacks.dismissOnResponseUiThread("发送消息 ", dialog, context);
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logError("发送消息 " + "decryptKey：" + decryptKey);
                                // The result goes through the Dialog accessors, separate from the
                                // ones sendImMessage uses.
                                ShopViewModel.assignDialogSentMessage(ShopViewModel.this, new Gson().fromJson(decryptKey, ShopImSendMessage.class));
                                if (ShopViewModel.accessDialogSentMessage(ShopViewModel.this).getCode() == 200
                                        || ShopViewModel.accessDialogSentMessage(ShopViewModel.this).getCode() == 401) {
                                    if (ShopViewModel.accessDialogSentMessageLive(ShopViewModel.this) != null) {
                                        ShopViewModel.accessDialogSentMessageLive(ShopViewModel.this).setValue(ShopViewModel.accessDialogSentMessage(ShopViewModel.this));
                                    }
                                } else {
                                    ToastUtil.showErrorCodeToast(ShopViewModel.accessDialogSentMessage(ShopViewModel.this).getCode(),
                                            ShopViewModel.accessDialogSentMessage(ShopViewModel.this).getMessage());
                                }
                            } catch (Exception e) {
                                LogUtil.logError("发送消息 " + "onResponse：" + e);
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("发送消息 " + "网络异常信息：" + e);
        }
    }

    /**
     * Same lazy pattern, seeded from productDetail only on first creation.
     */
    public MutableLiveData<ProductDetailModel> getProductDetailLiveData() {
        if (null == productDetailLiveData) {
            productDetailLiveData = new MutableLiveData<>();
            if (null != productDetail) {
                productDetailLiveData.setValue(productDetail);
            }
        }
        return productDetailLiveData;
    }

    /**
     * Same lazy pattern, seeded from merchantSessionRecords only on first creation.
     */
    public MutableLiveData<GetUserSessionRecords01Model> getMerchantSessionRecordsLiveData() {
        if (null == merchantSessionRecordsLiveData) {
            merchantSessionRecordsLiveData = new MutableLiveData<>();
            if (null != merchantSessionRecords) {
                merchantSessionRecordsLiveData.setValue(merchantSessionRecords);
            }
        }
        return merchantSessionRecordsLiveData;
    }

    /**
     * 默认地址设置
     */
    public void setDefaultAddress(Context context, String url, AlertDialog dialog) {
        try {
            // The body is an empty string and is not encrypted. Which address becomes the default
            // is carried by the url alone.
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken()).content("")
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context).build().execute(new StringCallback() {

                        // The dialog may be null; each show and dismiss is guarded and wrapped so
                        // a failure is only logged.
                        @Override
                        public void onAfter(int i) {
                            try {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            } catch (Exception e) {
                                LogUtil.logError("设为默认地址 " + "onAfter：" + e);
                            }
                        }

                        @Override
                        public void onBefore(Request request, int i) {
                            try {
                                if (dialog != null) {
                                    dialog.show();
                                }
                            } catch (Exception e) {
                                LogUtil.logError("设为默认地址 " + "onBefore：" + e);
                            }
                        }

                        // The dialog is dismissed here and again in onAfter, so dismiss must
                        // tolerate repeat calls.
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            ((Activity) context).runOnUiThread(() -> {
                                try {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    // The raw exception text is toasted with no prefix, unlike the
                                    // other requests.
                                    ToastUtil.showToastCenter(e.toString());
                                } catch (Exception ex) {
                                    LogUtil.logError("设为默认地址 " + "onError：" + e);
                                }
                            });
                        }

                        @Override
                        public void onResponse(String response, int id) {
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
                                LogUtil.logError("设为默认地址 " + "decryptKey：" + decryptKey);
                                // The reply is parsed as AddressAddModel and kept through the
                                // DefaultAddress accessors.
                                ShopViewModel.assignDefaultAddress(ShopViewModel.this, new Gson().fromJson(decryptKey, AddressAddModel.class));
                                if (ShopViewModel.defaultAddressOf(ShopViewModel.this).getCode() == 200
                                        || ShopViewModel.defaultAddressOf(ShopViewModel.this).getCode() == 401) {
                                    if (ShopViewModel.defaultAddressLiveOf(ShopViewModel.this) != null) {
                                        ShopViewModel.defaultAddressLiveOf(ShopViewModel.this).setValue(ShopViewModel.defaultAddressOf(ShopViewModel.this));
                                    }
                                } else {
                                    ToastUtil.showErrorCodeToast(ShopViewModel.defaultAddressOf(ShopViewModel.this).getCode(),
                                            ShopViewModel.defaultAddressOf(ShopViewModel.this).getMessage());
                                }
                            } catch (Exception e) {
                                LogUtil.logError("设为默认地址 " + "onResponse：" + e);
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("设为默认地址 " + "网络异常信息：" + e);
        }
    }

    /**
     * Same lazy pattern, seeded from replyList only on first creation.
     */
    public MutableLiveData<ReplyListModel> getReplyListLiveData() {
        if (null == replyListLiveData) {
            replyListLiveData = new MutableLiveData<>();
            if (null != replyList) {
                replyListLiveData.setValue(replyList);
            }
        }
        return replyListLiveData;
    }

    /**
     * Same lazy pattern, seeded from currencyModel3 only on first creation.
     */
    public MutableLiveData<CurrencyModelShopp> getCurrencyLiveData3() {
        if (null == currencyLiveData3) {
            currencyLiveData3 = new MutableLiveData<>();
            if (null != currencyModel3) {
                currencyLiveData3.setValue(currencyModel3);
            }
        }
        return currencyLiveData3;
    }

    /**
     * 更新所有消息为已读
     */
    public void markAllMessagesRead(Context context, String url, Map<String, Object> bodyMap, AlertDialog dialog) {
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(bodyMap);
            // The plain body is logged before encryption.
            LogUtil.logError("更新所有消息为已读 jsonObject:" + jsonObject.toString());
            String jsonString = jsonObject.toString();
            String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonString);
            OkHttpUtils.postString().url(url).addHeader("token", new AppPreferences(context).getToken()).content(encryptKey)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context).build().execute(new StringCallback() {

                        @Override
                        public void onAfter(int i) {
                            RequestCallbacks.dismissAfter("更新所有消息为已读 ", dialog);
                        }

                        @Override
                        public void onBefore(Request request, int i) {
                            RequestCallbacks.showBefore("更新所有消息为已读 ", dialog);
                        }

                        @Override
                        public void onError(Call call, Exception e, int i) {
                            RequestCallbacks.dismissOnErrorUiThread("更新所有消息为已读 ", dialog, e, context);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                // The dialog is dismissed before decryption, so it closes even
                                // when nothing is published.
                                RequestCallbacks.dismissOnResponseUiThread("更新所有消息为已读 ", dialog, context);
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                                if (decryptKey == null) {
                                    return;
                                }
                                LogUtil.logError("更新所有消息为已读 " + "decryptKey：" + decryptKey);
                                // The reply is parsed as CurrencyDataModelShopp and kept through
                                // the ReadAll accessors.
                                ShopViewModel.assignReadAllResult(ShopViewModel.this, new Gson().fromJson(decryptKey, CurrencyDataModelShopp.class));
                                if (ShopViewModel.accessReadAllResult(ShopViewModel.this).getCode() == 200
                                        || ShopViewModel.accessReadAllResult(ShopViewModel.this).getCode() == 401) {
                                    if (ShopViewModel.accessReadAllLive(ShopViewModel.this) != null) {
                                        ShopViewModel.accessReadAllLive(ShopViewModel.this).setValue(ShopViewModel.accessReadAllResult(ShopViewModel.this));
                                    }
                                } else {
                                    ToastUtil.showErrorCodeToast(ShopViewModel.accessReadAllResult(ShopViewModel.this).getCode(),
                                            ShopViewModel.accessReadAllResult(ShopViewModel.this).getMessage());
                                }
                            } catch (Exception e) {
                                LogUtil.logError("更新所有消息为已读 " + "onResponse：" + e);
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtil.logError("更新所有消息为已读 " + "网络异常信息：" + e);
        }
    }

    /**
     * Same lazy pattern, seeded from productList only on first creation.
     */
    public MutableLiveData<ProductListModel> getProductListLiveData() {
        if (null == productListLiveData) {
            productListLiveData = new MutableLiveData<>();
            if (null != productList) {
                productListLiveData.setValue(productList);
            }
        }
        return productListLiveData;
    }

    /**
     * Same lazy pattern, seeded from currencyDataModel3 only on first creation.
     */
    public MutableLiveData<CurrencyDataModelShopp> getRevokeMsgLiveData() {
        if (null == revokeMsgLiveData) {
            revokeMsgLiveData = new MutableLiveData<>();
            if (null != currencyDataModel3) {
                revokeMsgLiveData.setValue(currencyDataModel3);
            }
        }
        return revokeMsgLiveData;
    }
    /**
     * Each plain model field keeps its value even while the matching holder is null, so it can
     * seed a holder created later by a getter.
     */
    public MutableLiveData<MerchantListModel> merchantListLive;
    public MerchantListModel merchantList;
    public MutableLiveData<MerchantListModel> merchantListRefreshLive;
    public MutableLiveData<SearchOrderByOrderNoModel> searchOrderLive;
    public MerchantListModel merchantListRefresh;
    public SearchOrderByOrderNoModel searchOrder;
    public MutableLiveData<MerchantStreetModel> merchantStreetLive;
    public MutableLiveData<AllCommunityTopicsModel> communityTopicsLive;
    public MerchantStreetModel merchantStreet;
    public CurrencyDataModelShopp currencyData2;
    public MutableLiveData<AlipayOrderStr> alipayOrderLive;
    public AlipayOrderStr alipayOrder;
    public MutableLiveData<AlipayOrderStr1> alipayOrder1Live;
    public AlipayOrderStr1 projectOrderStr;
    public MutableLiveData<OrderCreateModel> orderCreate2Live;
    public MutableLiveData<CurrencyDataModelShopp> currencyDataValueLive;
    public OrderCreateModel orderCreate2;
    public CurrencyDataModelShopp currencyDataValue;
    public MutableLiveData<CurrencyModelShopp> currencyModel2Live;
    public MutableLiveData<CurrencyDataModelShopp> currencyData4Live;
    public MutableLiveData<CurrencyModelShopp> currencyModel3Live;
    public MutableLiveData<CreatePayPalOrderModel> payPalOrderLive;
    public MutableLiveData<CurrencyDataModelShopp> currencyData3Live;
    public MutableLiveData<CurrencyDataModelShopp> paypalPaymentStatusLive;
    public CurrencyDataModelShopp currencyData3;
    public CurrencyDataModelShopp paypalPaymentStatus;
    public MutableLiveData<CurrencyDataModelShopp> currencyData6Live;
    public MutableLiveData<CurrencyModelShopp> currencyModel5Live;
    public MutableLiveData<CurrencyDataModelShopp> currencyData7Live;
    public MutableLiveData<ShopImSendMessage> imSendMessageLive;
    public MutableLiveData<AddressAddModel> addressAdd2Live;
    public MutableLiveData<CollectMerchantListModel> collectMerchantListLive;
    public MutableLiveData<CurrencyModelShopp> currencyModel6Live;
    public AddressAddModel addressAdd3;
    public CurrencyModelShopp currencyModel6;
    public MutableLiveData<CurrencyModelShopp> currencyModel7Live;
    public CurrencyModelShopp currencyModel7;
    public MutableLiveData<CurrencyModelShopp> currencyModelCacheLive;
    public MutableLiveData<ProductListModel> productPageListLive;
    public MutableLiveData<GetUserChatImMessageList> chatImMessagesLive;
    public GetUserChatImMessageList chatImMessages;
    public MutableLiveData<MerchantDetailModel> merchantDetailLive;
    public MerchantDetailModel merchantDetail;
    public ShopImSendMessage imSendMessage;
    public MutableLiveData<MerchantInfoModel> merchantInfoLive;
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
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(json)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build().execute(new StringCallback() {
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
    public MutableLiveData<MerchantDetailModel> getMerchantDetailLive() {
        // The seed is applied only when the holder is first created. After that, new results reach
        // it only through request callbacks that call setValue.
        if (merchantDetailLive == null) {
            merchantDetailLive = new MutableLiveData<>();
            if (merchantDetail != null) {
                merchantDetailLive.setValue(merchantDetail);
            }
        }
        return merchantDetailLive;
    }

    // Creates the holder on first use, seeded with the last loaded value.
    public MutableLiveData<CurrencyModelShopp> getCurrencyModel5Live() {
        // A null currencyModel5 yields an empty holder rather than one holding null.
        if (currencyModel5Live == null) {
            currencyModel5Live = new MutableLiveData<>();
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
    public void toggleTopStatus(Context context, String url, Map<String, String> params, AlertDialog dialog) {
        // Drives an optional progress dialog through onBefore, onResponse, onError and onAfter.
        // The reply is stored in currencyModelCache and, if present, its holder.
        try {
            JSONObject jsonObject = new JSONObject(params);
            LogUtil.logError("置顶+取消置顶 jsonObject:" + jsonObject);
            String json = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            OkHttpUtils.postString().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(json)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build().execute(new StringCallback() {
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
    public static MutableLiveData productPageListLiveOf(ShopViewModel viewModel) {
        return viewModel.productPageListLive;
    }

    public static MutableLiveData currencyData7LiveOf(ShopViewModel viewModel) {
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

    public static MerchantDetailModel getMerchantDetail(ShopViewModel viewModel) {
        return viewModel.merchantDetail;
    }

    public static OrderCreateModel orderCreateOf(ShopViewModel viewModel) {
        return viewModel.orderCreate;
    }

    public static MutableLiveData collectMerchantListLiveOf(ShopViewModel viewModel) {
        return viewModel.collectMerchantListLive;
    }

    public static MutableLiveData currencyDataValueLiveOf(ShopViewModel viewModel) {
        return viewModel.currencyDataValueLive;
    }

    public static MerchantDetailModel setMerchantDetail(ShopViewModel viewModel, MerchantDetailModel model) {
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

    public static MutableLiveData getMerchantDetailLive(ShopViewModel viewModel) {
        return viewModel.merchantDetailLive;
    }

    public static MutableLiveData orderCreateLiveOf(ShopViewModel viewModel) {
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

    public static MerchantInfoModel getMerchantInfo(ShopViewModel viewModel) {
        return viewModel.merchantInfo;
    }

    public static AddressAddModel defaultAddressOf(ShopViewModel viewModel) {
        return viewModel.thirdAddress;
    }

    public static MutableLiveData currencyModel6LiveOf(ShopViewModel viewModel) {
        return viewModel.currencyModel6Live;
    }

    public static MutableLiveData currencyData4LiveOf(ShopViewModel viewModel) {
        return viewModel.currencyData4Live;
    }

    public static MerchantInfoModel setMerchantInfo(ShopViewModel viewModel, MerchantInfoModel model) {
        viewModel.merchantInfo = model;
        return model;
    }

    public static AddressAddModel assignDefaultAddress(ShopViewModel viewModel, AddressAddModel model) {
        viewModel.thirdAddress = model;
        return model;
    }

    public static MutableLiveData addressAddLiveOf(ShopViewModel viewModel) {
        return viewModel.addressAddLive;
    }

    public static CurrencyModelShopp currencyModel3Of(ShopViewModel viewModel) {
        return viewModel.currencyModel3;
    }

    public static MutableLiveData getMerchantInfoLive(ShopViewModel viewModel) {
        return viewModel.merchantInfoLive;
    }

    public static MutableLiveData defaultAddressLiveOf(ShopViewModel viewModel) {
        return viewModel.thirdAddressLiveData;
    }

    public static GetUserSessionRecordsModel sessionRecordsOf(ShopViewModel viewModel) {
        return viewModel.sessionRecords;
    }

    public static CurrencyModelShopp assignCurrencyModel3(ShopViewModel viewModel, CurrencyModelShopp model) {
        viewModel.currencyModel3 = model;
        return model;
    }

    public static MerchantListModel getMerchantList(ShopViewModel viewModel) {
        return viewModel.merchantList;
    }

    public static AddressListModel addressListOf(ShopViewModel viewModel) {
        return viewModel.addressList;
    }

    public static GetUserSessionRecordsModel assignSessionRecords(ShopViewModel viewModel, GetUserSessionRecordsModel model) {
        viewModel.sessionRecords = model;
        return model;
    }

    public static MutableLiveData currencyModel3LiveOf(ShopViewModel viewModel) {
        return viewModel.currencyModel3Live;
    }

    public static MerchantListModel setMerchantList(ShopViewModel viewModel, MerchantListModel model) {
        viewModel.merchantList = model;
        return model;
    }

    public static OrderDetailModel orderDetailOf(ShopViewModel viewModel) {
        return viewModel.orderDetail;
    }

    public static MutableLiveData sessionRecordsLiveOf(ShopViewModel viewModel) {
        return viewModel.sessionRecordsLive;
    }

    public static CreatePayPalOrderModel payPalOrderOf(ShopViewModel viewModel) {
        return viewModel.payPalOrder;
    }

    public static MutableLiveData getMerchantListLive(ShopViewModel viewModel) {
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

    public static MerchantListModel getMerchantListRefresh(ShopViewModel viewModel) {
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

    public static MutableLiveData payPalOrderLiveOf(ShopViewModel viewModel) {
        return viewModel.payPalOrderLive;
    }

    public static MerchantListModel setMerchantListRefresh(ShopViewModel viewModel, MerchantListModel model) {
        viewModel.merchantListRefresh = model;
        return model;
    }

    public static MutableLiveData orderDetailLiveOf(ShopViewModel viewModel) {
        return viewModel.orderDetailLive;
    }

    public static MutableLiveData currencyModel7LiveOf(ShopViewModel viewModel) {
        return viewModel.currencyModel7Live;
    }

    public static AddressAddModel addressAdd3Of(ShopViewModel viewModel) {
        return viewModel.addressAdd3;
    }

    public static MutableLiveData getMerchantListRefreshLive(ShopViewModel viewModel) {
        return viewModel.merchantListRefreshLive;
    }

    public static CurrencyModelShopp cartQuantityResultOf(ShopViewModel viewModel) {
        return viewModel.cartQuantityResult;
    }

    public static CurrencyModelShopp currencyModelCacheOf(ShopViewModel viewModel) {
        return viewModel.currencyModelCache;
    }

    public static CurrencyDataModelShopp paypalPaymentStatusOf(ShopViewModel viewModel) {
        return viewModel.paypalPaymentStatus;
    }

    public static MutableLiveData homeProductListLiveOf(ShopViewModel viewModel) {
        return viewModel.homeProductListLive;
    }

    public static CurrencyModelShopp assignCartQuantityResult(ShopViewModel viewModel, CurrencyModelShopp model) {
        viewModel.cartQuantityResult = model;
        return model;
    }

    public static CurrencyModelShopp assignCurrencyModelCache(ShopViewModel viewModel, CurrencyModelShopp model) {
        viewModel.currencyModelCache = model;
        return model;
    }

    public static CurrencyDataModelShopp assignPaypalPaymentStatus(ShopViewModel viewModel, CurrencyDataModelShopp model) {
        viewModel.paypalPaymentStatus = model;
        return model;
    }

    public static MerchantStreetModel getMerchantStreet(ShopViewModel viewModel) {
        return viewModel.merchantStreet;
    }

    public static MutableLiveData currencyModel2LiveOf(ShopViewModel viewModel) {
        return viewModel.currencyModel2Live;
    }

    public static MutableLiveData currencyModelCacheLiveOf(ShopViewModel viewModel) {
        return viewModel.currencyModelCacheLive;
    }

    public static AddressAddModel assignAddressAdd3(ShopViewModel viewModel, AddressAddModel model) {
        viewModel.addressAdd3 = model;
        return model;
    }

    public static MerchantStreetModel setMerchantStreet(ShopViewModel viewModel, MerchantStreetModel model) {
        viewModel.merchantStreet = model;
        return model;
    }

    public static ReplyConfigModel replyConfigOf(ShopViewModel viewModel) {
        return viewModel.replyConfig;
    }

    public static GetUserChatImMessageList chatImMessagesOf(ShopViewModel viewModel) {
        return viewModel.chatImMessages;
    }

    public static MutableLiveData paypalPaymentStatusLiveOf(ShopViewModel viewModel) {
        return viewModel.paypalPaymentStatusLive;
    }

    public static MutableLiveData getMerchantStreetLive(ShopViewModel viewModel) {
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

    public static GetUserSessionRecords01Model merchantSessionRecordsOf(ShopViewModel viewModel) {
        return viewModel.merchantSessionRecords;
    }

    public static MerchantProListModel getMerchantProList(ShopViewModel viewModel) {
        return viewModel.merchantProList;
    }

    public static MutableLiveData replyConfigLiveOf(ShopViewModel viewModel) {
        return viewModel.replyConfigLiveData;
    }

    public static MutableLiveData chatImMessagesLiveOf(ShopViewModel viewModel) {
        return viewModel.chatImMessagesLive;
    }

    public static GetUserSessionRecords01Model assignMerchantSessionRecords(ShopViewModel viewModel, GetUserSessionRecords01Model model) {
        viewModel.merchantSessionRecords = model;
        return model;
    }

    public static MerchantProListModel setMerchantProList(ShopViewModel viewModel, MerchantProListModel model) {
        viewModel.merchantProList = model;
        return model;
    }

    public static ProductListModel productListOf(ShopViewModel viewModel) {
        return viewModel.productList;
    }

    public static ShopImSendMessage imSendMessageOf(ShopViewModel viewModel) {
        return viewModel.imSendMessage;
    }

    public static MutableLiveData merchantSessionRecordsLiveOf(ShopViewModel viewModel) {
        return viewModel.merchantSessionRecordsLiveData;
    }

    public static MutableLiveData getMerchantProListLive(ShopViewModel viewModel) {
        return viewModel.merchantProListLiveData;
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
    public SearchOrderByOrderNoModel searchOrderByOrderNo;
    public MutableLiveData<AllCommunityTopicsModel> allCommunityTopicsLive;
    /**
     * This field belongs with currencyDataThirdLive, which is declared much further down.
     */
    public CurrencyDataModelShopp currencyDataThird;
    public MutableLiveData<AlipayOrderStr> alipayOrderStrLive;
    public AlipayOrderStr alipayOrderStr;
    public MutableLiveData<AlipayOrderStr1> alipayOrderStr1Live;
    public AlipayOrderStr1 alipayOrderStr1;
    /**
     * This holder shares its type with productListLive, but only one plain ProductListModel field
     * exists. A value read from productList may therefore have come from either request.
     */
    public MutableLiveData<ProductListModel> productListSecondLive;
    public MutableLiveData<CurrencyDataModelShopp> currencyDataFourthLive;
    public CurrencyDataModelShopp currencyDataFourth;
    public MutableLiveData<CurrencyDataModelShopp> currencyDataSecondLive;
    public MutableLiveData<SearchListModel> searchListLive;
    public CurrencyDataModelShopp currencyDataSecond;
    public MutableLiveData<CurrencyModelShopp> currencyModelSixthLive;
    public CurrencyModelShopp currencyModelSecond;
    public CurrencyModelShopp currencyModelSixth;
    public MutableLiveData<CurrencyDataModelShopp> currencyDataFifthLive;
    public MutableLiveData<CurrencyDataModelShopp> balanceCurrencyDataLive;
    public CurrencyDataModelShopp currencyDataFifth;
    public CurrencyDataModelShopp balanceCurrencyData;
    public MutableLiveData<CacheTreeModel> cacheTreeLive;
    public MutableLiveData<CurrencyModelShopp> currencyModelSeventhLive;
    public MutableLiveData<CurrencyDataModelShopp> currencyDataThirdLive;
    public CurrencyModelShopp currencyModelSeventh;
    public MutableLiveData<CurrencyDataModelShopp> cancelOrderLive;
    public MutableLiveData<GetUserChatImMessageList> chatMessageListSecondLive;
    public CurrencyDataModelShopp cancelOrderData;
    public GetUserChatImMessageList chatMessageListSecond;
    public MutableLiveData<CurrencyDataModelShopp> currencyDataSeventhLive;
    public CurrencyDataModelShopp currencyDataSeventh;
    public MutableLiveData<CollectProductListModel> collectProductListLive;
    public MutableLiveData<AddressAddModel> addressAddSecondLive;
    public AddressAddModel addressAddSecond;
    public MutableLiveData<AddressAddModel> addressAddThirdLive;
    public MutableLiveData<CurrencyModelShopp> currencyModelThirdLive;
    public AddressAddModel addressAddThird;
    public CurrencyModelShopp currencyModelThird;
    public MutableLiveData<AddressAddModel> addressAddFourthLive;
    public AddressAddModel addressAddFourth;
    public MutableLiveData<CurrencyModelShopp> currencyModelFourthLive;
    public CurrencyModelShopp currencyModelFourth;
    // 商品评论列表
    public MutableLiveData<CurrencyModelShopp> currencyModelFifthLive;
    public CurrencyModelShopp currencyModelFifth;
    public MutableLiveData<GetUserChatImMessageList> chatMessageListLive;
    public MutableLiveData<ShopImSendMessage> imRecallLive;
    public ShopImSendMessage imRecall;
    public MutableLiveData<CurrencyDataModelShopp> currencyDataSixthLive;

    /**
     * Every static holder getter returns the raw MutableLiveData type, so the model type parameter is lost.
     * Callers must cast. Because of erasure, a wrong cast does not fail here; it fails later,
     * where the value is used as the model type. All these accessors dereference viewModel, so a
     * null instance throws NullPointerException.
     */
    public static MutableLiveData getProductListSecondLive(ShopViewModel viewModel) {
        return viewModel.productListSecondLive;
    }

    /**
     * Returns the recall holder, not imSendMessageLive, even though both hold the same type.
     */
    public static MutableLiveData getImRecallLive(ShopViewModel viewModel) {
        return viewModel.imRecallLive;
    }

    /**
     * Static setters store the argument and return that same reference, so a caller can assign and
     * use the value in one expression. A null argument is stored as is and erases the previous
     * value. The matching holder is not touched.
     */
    public static CurrencyModelShopp setCurrencyModelSixth(ShopViewModel viewModel, CurrencyModelShopp currencyModel) {
        viewModel.currencyModelSixth = currencyModel;
        return currencyModel;
    }

    /**
     * Only the plain loadPreOrder field changes. Anything observing loadPreOrderLive gets no
     * notice of this value.
     */
    public static LoadPreOrderModel setLoadPreOrder(ShopViewModel viewModel, LoadPreOrderModel loadPreOrder) {
        viewModel.loadPreOrder = loadPreOrder;
        return loadPreOrder;
    }

    /**
     * Plain-field getters return whatever was stored last. That is null before any assignment, and
     * also after a setter was given null, so callers must check before use.
     */
    public static CurrencyDataModelShopp getCurrencyDataFourth(ShopViewModel viewModel) {
        return viewModel.currencyDataFourth;
    }

    public static MutableLiveData getCurrencyModelSixthLive(ShopViewModel viewModel) {
        return viewModel.currencyModelSixthLive;
    }

    public static MutableLiveData getLoadPreOrderLive(ShopViewModel viewModel) {
        return viewModel.loadPreOrderLive;
    }

    /**
     * The parameter is named currencyData, but only currencyDataFourth is written. The
     * currencyData field stays unchanged.
     */
    public static CurrencyDataModelShopp setCurrencyDataFourth(ShopViewModel viewModel, CurrencyDataModelShopp currencyData) {
        viewModel.currencyDataFourth = currencyData;
        return currencyData;
    }

    /**
     * balanceCurrencyData has the same type as currencyData but is a separate slot. Reading one
     * never reflects a write to the other.
     */
    public static CurrencyDataModelShopp getBalanceCurrencyData(ShopViewModel viewModel) {
        return viewModel.balanceCurrencyData;
    }

    /**
     * Returns the value last passed to setOrderCreate or assigned directly. That need not match
     * the value most recently held by orderCreateLive.
     */
    public static OrderCreateModel getOrderCreate(ShopViewModel viewModel) {
        return viewModel.orderCreate;
    }

    public static MutableLiveData getCurrencyDataFourthLive(ShopViewModel viewModel) {
        return viewModel.currencyDataFourthLive;
    }

    /**
     * Writes only balanceCurrencyData. The parameter name does not pick the field.
     */
    public static CurrencyDataModelShopp setBalanceCurrencyData(ShopViewModel viewModel, CurrencyDataModelShopp currencyData) {
        viewModel.balanceCurrencyData = currencyData;
        return currencyData;
    }

    /**
     * Replaces any earlier order result. Only one OrderCreateModel is kept per instance.
     */
    public static OrderCreateModel setOrderCreate(ShopViewModel viewModel, OrderCreateModel orderCreate) {
        viewModel.orderCreate = orderCreate;
        return orderCreate;
    }

    public static MutableLiveData getAddressListLive(ShopViewModel viewModel) {
        return viewModel.addressListLive;
    }

    public static MutableLiveData getBalanceCurrencyDataLive(ShopViewModel viewModel) {
        return viewModel.balanceCurrencyDataLive;
    }

    /**
     * Raw MutableLiveData, as with all holder getters. Cast to the OrderCreateModel element type before use.
     */
    public static MutableLiveData getOrderCreateLive(ShopViewModel viewModel) {
        return viewModel.orderCreateLive;
    }

    public static SearchListModel getSearchList(ShopViewModel viewModel) {
        return viewModel.searchList;
    }

    public static CurrencyModelShopp getCurrencyModelSeventh(ShopViewModel viewModel) {
        return viewModel.currencyModelSeventh;
    }

    public static OrderListModel getOrderList(ShopViewModel viewModel) {
        return viewModel.orderList;
    }

    /**
     * Overwrites the single searchList slot. A later search result replaces the earlier one rather
     * than adding to it.
     */
    public static SearchListModel setSearchList(ShopViewModel viewModel, SearchListModel searchList) {
        viewModel.searchList = searchList;
        return searchList;
    }

    public static CurrencyModelShopp getCurrencyModel(ShopViewModel viewModel) {
        return viewModel.currencyModel;
    }

    public static CurrencyModelShopp setCurrencyModelSeventh(ShopViewModel viewModel, CurrencyModelShopp currencyModel) {
        viewModel.currencyModelSeventh = currencyModel;
        return currencyModel;
    }

    /**
     * Only the latest OrderListModel is kept. Any earlier list is dropped on each call.
     */
    public static OrderListModel setOrderList(ShopViewModel viewModel, OrderListModel orderList) {
        viewModel.orderList = orderList;
        return orderList;
    }

    public static MutableLiveData getSearchListLive(ShopViewModel viewModel) {
        return viewModel.searchListLive;
    }

    /**
     * Writes the unnumbered currencyModel slot, distinct from currencyModelSecond through Seventh.
     */
    public static CurrencyModelShopp setCurrencyModel(ShopViewModel viewModel, CurrencyModelShopp currencyModel) {
        viewModel.currencyModel = currencyModel;
        return currencyModel;
    }

    public static MutableLiveData getCurrencyModelSeventhLive(ShopViewModel viewModel) {
        return viewModel.currencyModelSeventhLive;
    }

    public static MutableLiveData getOrderListLive(ShopViewModel viewModel) {
        return viewModel.orderListLive;
    }

    public static CurrencyModelShopp getCurrencyModelSecond(ShopViewModel viewModel) {
        return viewModel.currencyModelSecond;
    }

    public static MutableLiveData getCurrencyModelLive(ShopViewModel viewModel) {
        return viewModel.currencyModelLive;
    }

    public static MutableLiveData getAddressAddThirdLive(ShopViewModel viewModel) {
        return viewModel.addressAddThirdLive;
    }

    public static SearchKeywordModel getSearchKeyword(ShopViewModel viewModel) {
        return viewModel.searchKeyword;
    }

    public static CurrencyModelShopp setCurrencyModelSecond(ShopViewModel viewModel, CurrencyModelShopp currencyModel) {
        viewModel.currencyModelSecond = currencyModel;
        return currencyModel;
    }

    public static AddressAddModel getAddressAddSecond(ShopViewModel viewModel) {
        return viewModel.addressAddSecond;
    }

    public static GetUserChatImMessageList getChatMessageListSecond(ShopViewModel viewModel) {
        return viewModel.chatMessageListSecond;
    }

    public static OrderStatusCategoryCountsModel getOrderStatusCounts(ShopViewModel viewModel) {
        return viewModel.orderStatusCounts;
    }

    public static MutableLiveData getCurrencyModelSecondLive(ShopViewModel viewModel) {
        return viewModel.currencyModelSecondLive;
    }

    public static CurrencyDataModelShopp getCurrencyDataSixth(ShopViewModel viewModel) {
        return viewModel.currencyDataSixth;
    }

    /**
     * Writes chatMessageListSecond only. The chatMessageList field is a separate slot with the
     * same type.
     */
    public static GetUserChatImMessageList setChatMessageListSecond(ShopViewModel viewModel, GetUserChatImMessageList chatMessageList) {
        viewModel.chatMessageListSecond = chatMessageList;
        return chatMessageList;
    }

    public static OrderStatusCategoryCountsModel setOrderStatusCounts(ShopViewModel viewModel, OrderStatusCategoryCountsModel orderStatusCounts) {
        viewModel.orderStatusCounts = orderStatusCounts;
        return orderStatusCounts;
    }

    public static CurrencyDataModelShopp getCurrencyDataFifth(ShopViewModel viewModel) {
        return viewModel.currencyDataFifth;
    }

    /**
     * The parameter is named currencyData, but only currencyDataSixth is written.
     */
    public static CurrencyDataModelShopp setCurrencyDataSixth(ShopViewModel viewModel, CurrencyDataModelShopp currencyData) {
        viewModel.currencyDataSixth = currencyData;
        return currencyData;
    }

    public static MutableLiveData getChatMessageListSecondLive(ShopViewModel viewModel) {
        return viewModel.chatMessageListSecondLive;
    }

    public static SearchKeywordModel setSearchKeyword(ShopViewModel viewModel, SearchKeywordModel searchKeyword) {
        viewModel.searchKeyword = searchKeyword;
        return searchKeyword;
    }

    /**
     * The parameter is named currencyData, but only currencyDataFifth is written.
     */
    public static CurrencyDataModelShopp setCurrencyDataFifth(ShopViewModel viewModel, CurrencyDataModelShopp currencyData) {
        viewModel.currencyDataFifth = currencyData;
        return currencyData;
    }

    /**
     * Writes addressAddSecond only. The other three AddressAddModel slots keep their values.
     */
    public static AddressAddModel setAddressAddSecond(ShopViewModel viewModel, AddressAddModel addressAdd) {
        viewModel.addressAddSecond = addressAdd;
        return addressAdd;
    }

    public static ShopImSendMessage getImSendMessage(ShopViewModel viewModel) {
        return viewModel.imSendMessage;
    }

    public static MutableLiveData getOrderStatusCountsLive(ShopViewModel viewModel) {
        return viewModel.orderStatusCountsLive;
    }

    public static MutableLiveData getCurrencyDataFifthLive(ShopViewModel viewModel) {
        return viewModel.currencyDataFifthLive;
    }

    public static MutableLiveData getCurrencyDataSixthLive(ShopViewModel viewModel) {
        return viewModel.currencyDataSixthLive;
    }

    /**
     * Writes imSendMessage only. imRecall is a separate slot of the same type and is left as is.
     */
    public static ShopImSendMessage setImSendMessage(ShopViewModel viewModel, ShopImSendMessage sendMessage) {
        viewModel.imSendMessage = sendMessage;
        return sendMessage;
    }

    public static CartCountModel getCartCount(ShopViewModel viewModel) {
        return viewModel.cartCount;
    }

    public static CacheTreeModel getCacheTree(ShopViewModel viewModel) {
        return viewModel.cacheTree;
    }

    public static LogisticsInfoModel getLogisticsInfo(ShopViewModel viewModel) {
        return viewModel.logisticsInfo;
    }

    public static MutableLiveData getImSendMessageLive(ShopViewModel viewModel) {
        return viewModel.imSendMessageLive;
    }

    public static CartCountModel setCartCount(ShopViewModel viewModel, CartCountModel cartCount) {
        viewModel.cartCount = cartCount;
        return cartCount;
    }

    public static CacheTreeModel setCacheTree(ShopViewModel viewModel, CacheTreeModel cacheTree) {
        viewModel.cacheTree = cacheTree;
        return cacheTree;
    }

    public static LogisticsInfoModel setLogisticsInfo(ShopViewModel viewModel, LogisticsInfoModel logisticsInfo) {
        viewModel.logisticsInfo = logisticsInfo;
        return logisticsInfo;
    }

    public static CurrencyDataModelShopp getCurrencyDataSeventh(ShopViewModel viewModel) {
        return viewModel.currencyDataSeventh;
    }

    public static MutableLiveData getCartCountLive(ShopViewModel viewModel) {
        return viewModel.cartCountLive;
    }

    public static MutableLiveData getCacheTreeLive(ShopViewModel viewModel) {
        return viewModel.cacheTreeLive;
    }

    public static MutableLiveData getLogisticsInfoLive(ShopViewModel viewModel) {
        return viewModel.logisticsInfoLive;
    }

    /**
     * The parameter is named currencyData, but only currencyDataSeventh is written.
     */
    public static CurrencyDataModelShopp setCurrencyDataSeventh(ShopViewModel viewModel, CurrencyDataModelShopp currencyData) {
        viewModel.currencyDataSeventh = currencyData;
        return currencyData;
    }

    public static CurrencyDataModelShopp getCurrencyData(ShopViewModel viewModel) {
        return viewModel.currencyData;
    }

    public static CurrencyDataModelShopp getCancelOrderData(ShopViewModel viewModel) {
        return viewModel.cancelOrderData;
    }

    public static SearchOrderByOrderNoModel getSearchOrderByOrderNo(ShopViewModel viewModel) {
        return viewModel.searchOrderByOrderNo;
    }

    public static MutableLiveData getCurrencyDataSeventhLive(ShopViewModel viewModel) {
        return viewModel.currencyDataSeventhLive;
    }

    /**
     * Writes the unnumbered currencyData slot. The numbered, balance and cancel-order slots are
     * unaffected.
     */
    public static CurrencyDataModelShopp setCurrencyData(ShopViewModel viewModel, CurrencyDataModelShopp currencyData) {
        viewModel.currencyData = currencyData;
        return currencyData;
    }

    /**
     * Despite the parameter name, this writes cancelOrderData and leaves currencyData as it was.
     */
    public static CurrencyDataModelShopp setCancelOrderData(ShopViewModel viewModel, CurrencyDataModelShopp currencyData) {
        viewModel.cancelOrderData = currencyData;
        return currencyData;
    }

    public static SearchOrderByOrderNoModel setSearchOrderByOrderNo(ShopViewModel viewModel, SearchOrderByOrderNoModel searchOrder) {
        viewModel.searchOrderByOrderNo = searchOrder;
        return searchOrder;
    }

    public static AddressAddModel getAddressAddFourth(ShopViewModel viewModel) {
        return viewModel.addressAddFourth;
    }

    public static MutableLiveData getCurrencyDataLive(ShopViewModel viewModel) {
        return viewModel.currencyDataLive;
    }

    /**
     * The cancel-order holder carries CurrencyDataModelShopp like several others. Observe this one
     * by name, not by type.
     */
    public static MutableLiveData getCancelOrderLive(ShopViewModel viewModel) {
        return viewModel.cancelOrderLive;
    }

    public static MutableLiveData getSearchOrderByOrderNoLive(ShopViewModel viewModel) {
        return viewModel.searchOrderLiveData;
    }

    /**
     * Writes addressAddFourth only.
     */
    public static AddressAddModel setAddressAddFourth(ShopViewModel viewModel, AddressAddModel addressAdd) {
        viewModel.addressAddFourth = addressAdd;
        return addressAdd;
    }

    public static CurrencyDataModelShopp getCurrencyDataSecond(ShopViewModel viewModel) {
        return viewModel.currencyDataSecond;
    }

    public static AddressAddModel getAddressAdd(ShopViewModel viewModel) {
        return viewModel.addressAdd;
    }

    public static AllCommunityTopicsModel getAllCommunityTopics(ShopViewModel viewModel) {
        return viewModel.allCommunityTopics;
    }

    public static MutableLiveData getAddressAddFourthLive(ShopViewModel viewModel) {
        return viewModel.addressAddFourthLive;
    }

    /**
     * The parameter is named currencyData, but only currencyDataSecond is written.
     */
    public static CurrencyDataModelShopp setCurrencyDataSecond(ShopViewModel viewModel, CurrencyDataModelShopp currencyData) {
        viewModel.currencyDataSecond = currencyData;
        return currencyData;
    }

    public static RefundListModel getRefundList(ShopViewModel viewModel) {
        return viewModel.refundList;
    }

    public static AllCommunityTopicsModel setAllCommunityTopics(ShopViewModel viewModel, AllCommunityTopicsModel allCommunityTopics) {
        viewModel.allCommunityTopics = allCommunityTopics;
        return allCommunityTopics;
    }

    public static ProductDetailModel getProductDetail(ShopViewModel viewModel) {
        return viewModel.productDetail;
    }

    public static MutableLiveData getCurrencyDataSecondLive(ShopViewModel viewModel) {
        return viewModel.currencyDataSecondLive;
    }

    public static RefundListModel setRefundList(ShopViewModel viewModel, RefundListModel refundList) {
        viewModel.refundList = refundList;
        return refundList;
    }

    public static MutableLiveData getAllCommunityTopicsLive(ShopViewModel viewModel) {
        return viewModel.allCommunityTopicsLive;
    }

    public static ProductDetailModel setProductDetail(ShopViewModel viewModel, ProductDetailModel productDetail) {
        viewModel.productDetail = productDetail;
        return productDetail;
    }

    public static CartListModel getCartList(ShopViewModel viewModel) {
        return viewModel.cartList;
    }

    /**
     * Writes the unnumbered addressAdd slot only.
     */
    public static AddressAddModel setAddressAdd(ShopViewModel viewModel, AddressAddModel addressAdd) {
        viewModel.addressAdd = addressAdd;
        return addressAdd;
    }

    /**
     * AlipayOrderStr and AlipayOrderStr1 are distinct types held in separate slots. Reading one
     * never returns a value stored in the other.
     */
    public static AlipayOrderStr getAlipayOrderStr(ShopViewModel viewModel) {
        return viewModel.alipayOrderStr;
    }

    public static MutableLiveData getProductDetailLive(ShopViewModel viewModel) {
        return viewModel.getProductDetailLiveData();
    }

    public static CartListModel setCartList(ShopViewModel viewModel, CartListModel cartList) {
        viewModel.cartList = cartList;
        return cartList;
    }

    public static MutableLiveData getRefundListLive(ShopViewModel viewModel) {
        return viewModel.refundListLiveData;
    }

    public static ReplyListModel getReplyList(ShopViewModel viewModel) {
        return viewModel.replyList;
    }

    public static MutableLiveData getCartListLive(ShopViewModel viewModel) {
        return viewModel.cartListLive;
    }

    public static RefundDetailModel getRefundDetail(ShopViewModel viewModel) {
        return viewModel.refundDetail;
    }

    /**
     * Replaces the previous AlipayOrderStr. Only the latest one is kept.
     */
    public static AlipayOrderStr setAlipayOrderStr(ShopViewModel viewModel, AlipayOrderStr alipayOrderStr) {
        viewModel.alipayOrderStr = alipayOrderStr;
        return alipayOrderStr;
    }

    public static ReplyListModel setReplyList(ShopViewModel viewModel, ReplyListModel replyList) {
        viewModel.replyList = replyList;
        return replyList;
    }

    public static MutableLiveData getSearchKeywordLive(ShopViewModel viewModel) {
        return viewModel.searchKeywordLive;
    }

    public static RefundDetailModel setRefundDetail(ShopViewModel viewModel, RefundDetailModel refundDetail) {
        viewModel.refundDetail = refundDetail;
        return refundDetail;
    }

    public static MutableLiveData getAlipayOrderStrLive(ShopViewModel viewModel) {
        return viewModel.alipayOrderStrLive;
    }

    public static MutableLiveData getReplyListLive(ShopViewModel viewModel) {
        return viewModel.replyListLiveData;
    }

    public static StripeClientSecretModel getStripeClientSecret(ShopViewModel viewModel) {
        return viewModel.stripeClientSecret;
    }

    public static MutableLiveData getRefundDetailLive(ShopViewModel viewModel) {
        return viewModel.refundDetailLiveData;
    }

    public static MutableLiveData getAddressAddSecondLive(ShopViewModel viewModel) {
        return viewModel.addressAddSecondLive;
    }

    public static HomeProductListModel getHomeProductList(ShopViewModel viewModel) {
        return viewModel.homeProductList;
    }

    /**
     * Keeps the given StripeClientSecretModel on this instance until it is overwritten or the
     * instance is dropped. A null argument clears it.
     */
    public static StripeClientSecretModel setStripeClientSecret(ShopViewModel viewModel, StripeClientSecretModel stripeClientSecret) {
        viewModel.stripeClientSecret = stripeClientSecret;
        return stripeClientSecret;
    }

    public static CollectProductListModel getCollectProductList(ShopViewModel viewModel) {
        return viewModel.collectProductList;
    }

    /**
     * Reads the AlipayOrderStr1 slot, which is filled only through setAlipayOrderStr1 or direct
     * assignment.
     */
    public static AlipayOrderStr1 getAlipayOrderStr1(ShopViewModel viewModel) {
        return viewModel.alipayOrderStr1;
    }

    public static ProductListModel getProductList(ShopViewModel viewModel) {
        return viewModel.productList;
    }

    public static MutableLiveData getStripeClientSecretLive(ShopViewModel viewModel) {
        return viewModel.stripeClientSecretLive;
    }

    public static CollectProductListModel setCollectProductList(ShopViewModel viewModel, CollectProductListModel collectProductList) {
        viewModel.collectProductList = collectProductList;
        return collectProductList;
    }

    /**
     * Writes alipayOrderStr1 only. The alipayOrderStr slot and both holders are untouched.
     */
    public static AlipayOrderStr1 setAlipayOrderStr1(ShopViewModel viewModel, AlipayOrderStr1 alipayOrderStr1) {
        viewModel.alipayOrderStr1 = alipayOrderStr1;
        return alipayOrderStr1;
    }

    /**
     * Sets the single ProductListModel field, which results tied to either product-list holder
     * would share.
     */
    public static ProductListModel setProductList(ShopViewModel viewModel, ProductListModel productList) {
        viewModel.productList = productList;
        return productList;
    }

    public static CurrencyDataModelShopp getCurrencyDataThird(ShopViewModel viewModel) {
        return viewModel.currencyDataThird;
    }

    public static MutableLiveData getCollectProductListLive(ShopViewModel viewModel) {
        return viewModel.collectProductListLive;
    }

    public static MutableLiveData getAlipayOrderStr1Live(ShopViewModel viewModel) {
        return viewModel.alipayOrderStr1Live;
    }

    public static HomeProductListModel setHomeProductList(ShopViewModel viewModel, HomeProductListModel homeProductList) {
        viewModel.homeProductList = homeProductList;
        return homeProductList;
    }

    /**
     * The parameter is named currencyData, but only currencyDataThird is written.
     */
    public static CurrencyDataModelShopp setCurrencyDataThird(ShopViewModel viewModel, CurrencyDataModelShopp currencyData) {
        viewModel.currencyDataThird = currencyData;
        return currencyData;
    }

    /**
     * Returns collectMerchantList, which stays null unless some caller assigns the public field
     * directly.
     */
    public static CollectMerchantListModel getCollectMerchantList(ShopViewModel viewModel) {
        return viewModel.collectMerchantList;
    }

    public MutableLiveData<SearchOrderByOrderNoModel> searchOrderLiveData;
    public MerchantListModel merchantList2;
    public MutableLiveData<AllCommunityTopicsModel> communityTopicsLiveData;
    public AllCommunityTopicsModel communityTopics;
    public MutableLiveData<OrderCreateModel> orderCreate2LiveData;
    public MutableLiveData<AlipayOrderStr> alipayOrderLiveData;
    public MutableLiveData<AlipayOrderStr1> alipayOrderStr1LiveData;
    public MutableLiveData<OrderDetailModel> orderDetailLiveData;
    public MutableLiveData<CurrencyDataModelShopp> currencyData8LiveData;
    public CurrencyDataModelShopp currencyData8;
    public MutableLiveData<OrderListModel> orderListLiveData;
    public MutableLiveData<CurrencyModelShopp> currencyModel2LiveData;
    public MutableLiveData<CurrencyDataModelShopp> currencyData9LiveData;
    public CurrencyDataModelShopp currencyData9;
    public MutableLiveData<OrderStatusCategoryCountsModel> orderStatusCountsLiveData;
    public MutableLiveData<ReplyConfigModel> replyConfigLiveData;
    public MutableLiveData<CurrencyModelShopp> currencyModel7LiveData;
    public MutableLiveData<CartCountModel> cartCountLiveData;
    public MutableLiveData<ProductListModel> productList2LiveData;
    public ProductListModel productPageList;
    public MutableLiveData<CurrencyDataModelShopp> currencyData4LiveData;
    public MutableLiveData<CurrencyDataModelShopp> currencyData10LiveData;
    public CurrencyDataModelShopp currencyData10;
    public MutableLiveData<CurrencyDataModelShopp> currencyData2LiveData;
    public MutableLiveData<GetUserSessionRecords01Model> sessionRecords2LiveData;
    public GetUserSessionRecords01Model sessionRecords2;
    public MutableLiveData<CurrencyModelShopp> currencyModel3LiveData;
    public MutableLiveData<CurrencyModelShopp> currencyModel8LiveData;
    public CurrencyModelShopp currencyModel8;
    public MutableLiveData<StripeClientSecretModel> stripeClientSecretLiveData;
    public MutableLiveData<CurrencyDataModelShopp> currencyData5LiveData;
    public MutableLiveData<CurrencyDataModelShopp> currencyData11LiveData;
    public CurrencyDataModelShopp currencyData11;
    public MutableLiveData<CurrencyModelShopp> currencyModel9LiveData;
    public MutableLiveData<CurrencyDataModelShopp> currencyData3LiveData;
    public CurrencyModelShopp currencyModel9;
    public MutableLiveData<CurrencyDataModelShopp> currencyData6LiveData;
    public CurrencyDataModelShopp currencyData6;
    public MutableLiveData<CurrencyDataModelShopp> currencyData12LiveData;
    public CurrencyDataModelShopp currencyData12;
    public MutableLiveData<AddressAddModel> addressAdd2LiveData;
    public MutableLiveData<CollectMerchantListModel> collectMerchantListLiveData;
    public MutableLiveData<AddressAddModel> addressAdd3LiveData;
    public MutableLiveData<CurrencyModelShopp> currencyModel4LiveData;
    public MutableLiveData<AddressAddModel> addressAdd4LiveData;
    public MutableLiveData<GetUserSessionRecordsModel> sessionRecordsLiveData;
    public AddressAddModel addressAdd4;
    public MutableLiveData<CurrencyModelShopp> currencyModel5LiveData;
    public MutableLiveData<CurrencyModelShopp> currencyModel6LiveData;
    public MutableLiveData<GetUserChatImMessageList> chatMessageList2LiveData;
    public GetUserChatImMessageList chatMessageList2;
    public MutableLiveData<ShopImSendMessage> imSendMessage2LiveData;
    public ShopImSendMessage imSendMessage2;
    public MutableLiveData<CurrencyDataModelShopp> currencyData7LiveData;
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
                                ShopViewModel.setPinResult(ShopViewModel.this, new Gson().fromJson(decryptKey, CurrencyModelShopp.class));
                                // Only codes 200 and 401 reach observers, and 401 is passed on
                                // like a success rather than shown as a toast. Any other code
                                // shows a toast with the server's code and message and publishes
                                // nothing.
                                if (ShopViewModel.getPinResult(ShopViewModel.this).getCode() == 200 || ShopViewModel.getPinResult(ShopViewModel.this).getCode() == 401) {
                                    if (ShopViewModel.getPinResultLiveData(ShopViewModel.this) != null) {
                                        ShopViewModel.getPinResultLiveData(ShopViewModel.this).setValue(ShopViewModel.getPinResult(ShopViewModel.this));
                                    }
                                } else {
                                    ToastUtil.showErrorCodeToast(ShopViewModel.getPinResult(ShopViewModel.this).getCode(), ShopViewModel.getPinResult(ShopViewModel.this).getMessage());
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

                                ShopViewModel.setDefaultAddress(ShopViewModel.this, new Gson().fromJson(decryptKey, DefaultAddressModel.class));
                                // Same rule as pinOrUnpin. Codes 200 and 401 go to the holder if
                                // it exists. Any other code only shows a toast with the code and
                                // message.
                                if (ShopViewModel.getDefaultAddress(ShopViewModel.this).getCode() == 200 || ShopViewModel.getDefaultAddress(ShopViewModel.this).getCode() == 401) {
                                    if (ShopViewModel.getDefaultAddressLiveData(ShopViewModel.this) != null) {
                                        ShopViewModel.getDefaultAddressLiveData(ShopViewModel.this).setValue(ShopViewModel.getDefaultAddress(ShopViewModel.this));
                                    }
                                } else {
                                    ToastUtil.showErrorCodeToast(ShopViewModel.getDefaultAddress(ShopViewModel.this).getCode(), ShopViewModel.getDefaultAddress(ShopViewModel.this).getMessage());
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

                                ShopViewModel.setChatHistory(ShopViewModel.this, new Gson().fromJson(decryptKey, GetUserChatImMessageList.class));
                                // Codes 200 and 401 go to the history holder if it has been
                                // created. Other codes show a toast and leave the holder
                                // unchanged, so the list on screen keeps its previous value.
                                if (ShopViewModel.getChatHistory(ShopViewModel.this).getCode() == 200 || ShopViewModel.getChatHistory(ShopViewModel.this).getCode() == 401) {
                                    if (ShopViewModel.getChatHistoryLiveData(ShopViewModel.this) != null) {
                                        ShopViewModel.getChatHistoryLiveData(ShopViewModel.this).setValue(ShopViewModel.getChatHistory(ShopViewModel.this));
                                    }
                                } else {
                                    ToastUtil.showErrorCodeToast(ShopViewModel.getChatHistory(ShopViewModel.this).getCode(), ShopViewModel.getChatHistory(ShopViewModel.this).getMessage());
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
    public MutableLiveData<AlipayOrderStr1> projectOrderStrLiveData;
    public MutableLiveData<CurrencyDataModelShopp> cancelOrderLiveData;
    public MutableLiveData<CurrencyModelShopp> currencyResultLiveData;
    public MutableLiveData<CurrencyModelShopp> currencyCancelLiveData;
    public CurrencyModelShopp currencyResult;
    public CurrencyModelShopp currencyCancelModel;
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
                                ShopViewModel.setAddressDetail(ShopViewModel.this, new Gson().fromJson(decryptKey, AddressAddModel.class));
                                // 401 is published just like 200, so observers have to tell the
                                // two apart. Any other code shows an error toast with the server
                                // code and message instead.
                                if (ShopViewModel.getAddressDetail(ShopViewModel.this).getCode() == 200 || ShopViewModel.getAddressDetail(ShopViewModel.this).getCode() == 401) {
                                    // When no LiveData exists yet, nothing is published and the
                                    // model stays only in the stored field.
                                    if (ShopViewModel.getAddressDetailLiveData(ShopViewModel.this) != null) {
                                        ShopViewModel.getAddressDetailLiveData(ShopViewModel.this).setValue(ShopViewModel.getAddressDetail(ShopViewModel.this));
                                    }
                                } else {
                                    ToastUtil.showErrorCodeToast(ShopViewModel.getAddressDetail(ShopViewModel.this).getCode(), ShopViewModel.getAddressDetail(ShopViewModel.this).getMessage());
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
                                ShopViewModel.setLogisticsInfo(ShopViewModel.this, new Gson().fromJson(decryptKey, LogisticsInfoModel.class));
                                // The logistics result follows the same 200/401 publish rule as
                                // the other requests.
                                if (ShopViewModel.getLogisticsInfo(ShopViewModel.this).getCode() == 200 || ShopViewModel.getLogisticsInfo(ShopViewModel.this).getCode() == 401) {
                                    if (ShopViewModel.getLogisticsInfoLiveData(ShopViewModel.this) != null) {
                                        ShopViewModel.getLogisticsInfoLiveData(ShopViewModel.this).setValue(ShopViewModel.getLogisticsInfo(ShopViewModel.this));
                                    }
                                } else {
                                    ToastUtil.showErrorCodeToast(ShopViewModel.getLogisticsInfo(ShopViewModel.this).getCode(), ShopViewModel.getLogisticsInfo(ShopViewModel.this).getMessage());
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
                                ShopViewModel.setAddressList(ShopViewModel.this, new Gson().fromJson(decryptKey, AddressListModel.class));
                                // 200 and 401 publish the address list, and other codes are
                                // toasted with the server code and message.
                                if (ShopViewModel.getAddressList(ShopViewModel.this).getCode() == 200 || ShopViewModel.getAddressList(ShopViewModel.this).getCode() == 401) {
                                    if (ShopViewModel.getAddressListLiveData(ShopViewModel.this) != null) {
                                        ShopViewModel.getAddressListLiveData(ShopViewModel.this).setValue(ShopViewModel.getAddressList(ShopViewModel.this));
                                    }
                                } else {
                                    ToastUtil.showErrorCodeToast(ShopViewModel.getAddressList(ShopViewModel.this).getCode(), ShopViewModel.getAddressList(ShopViewModel.this).getMessage());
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
                                ShopViewModel.setChatMessages(ShopViewModel.this, new Gson().fromJson(decryptKey, GetUserChatImMessageList.class));
                                // The chat history follows the same 200/401 publish rule, and
                                // other codes are toasted.
                                if (ShopViewModel.getChatMessages(ShopViewModel.this).getCode() == 200 || ShopViewModel.getChatMessages(ShopViewModel.this).getCode() == 401) {
                                    if (ShopViewModel.getChatMessagesLiveData(ShopViewModel.this) != null) {
                                        ShopViewModel.getChatMessagesLiveData(ShopViewModel.this).setValue(ShopViewModel.getChatMessages(ShopViewModel.this));
                                    }
                                } else {
                                    ToastUtil.showErrorCodeToast(ShopViewModel.getChatMessages(ShopViewModel.this).getCode(), ShopViewModel.getChatMessages(ShopViewModel.this).getMessage());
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
                                ShopViewModel.setCancelCollectResult(ShopViewModel.this, new Gson().fromJson(decryptKey, CurrencyDataModelShopp.class));
                                if (ShopViewModel.getCancelCollectResult(ShopViewModel.this).getCode() == 200 || ShopViewModel.getCancelCollectResult(ShopViewModel.this).getCode() == 401) {
                                    if (ShopViewModel.getCancelCollectLiveData(ShopViewModel.this) != null) {
                                        ShopViewModel.getCancelCollectLiveData(ShopViewModel.this).setValue(ShopViewModel.getCancelCollectResult(ShopViewModel.this));
                                    }
                                } else {
                                    ToastUtil.showErrorCodeToast(ShopViewModel.getCancelCollectResult(ShopViewModel.this).getCode(), ShopViewModel.getCancelCollectResult(ShopViewModel.this).getMessage());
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
                                ShopViewModel.setSessionRecords(ShopViewModel.this, new Gson().fromJson(decryptKey, GetUserSessionRecordsModel.class));
                                // 200 and 401 publish the session records. Other codes never use
                                // the error-code toast here.
                                if (ShopViewModel.getSessionRecords(ShopViewModel.this).getCode() == 200 || ShopViewModel.getSessionRecords(ShopViewModel.this).getCode() == 401) {
                                    if (ShopViewModel.getSessionRecordsLiveData(ShopViewModel.this) != null) {
                                        ShopViewModel.getSessionRecordsLiveData(ShopViewModel.this).setValue(ShopViewModel.getSessionRecords(ShopViewModel.this));
                                    }
                                } else {
                                    // A failing code is toasted only when type is 1 and the
                                    // message is non-null. For example, code 500 with message
                                    // "busy" shows "500:busy". Otherwise the failure is silent.
                                    if (ShopViewModel.getSessionRecords(ShopViewModel.this).getMessage() != null && type == 1) {
                                        ToastUtil.showToastCenter(ShopViewModel.getSessionRecords(ShopViewModel.this).getCode() + ":" + ShopViewModel.getSessionRecords(ShopViewModel.this).getMessage());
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
                        ShopViewModel.setOrderCreateModel(ShopViewModel.this, new Gson().fromJson(decryptKey, OrderCreateModel.class));
                        // Both 200 and 401 are handed to observers, so they must read the code
                        // themselves; every other code only raises an error toast.
                        if (ShopViewModel.getOrderCreateModel(ShopViewModel.this).getCode() == 200 || ShopViewModel.getOrderCreateModel(ShopViewModel.this).getCode() == 401)
                        {
                            // If the holder has not been created yet, the result is not delivered
                            // and is kept only through the setter above.
                            if (ShopViewModel.getOrderCreateLiveData(ShopViewModel.this) != null)
                            {
                                ShopViewModel.getOrderCreateLiveData(ShopViewModel.this).setValue(ShopViewModel.getOrderCreateModel(ShopViewModel.this));
                            }
                        } else
                        {
                            ToastUtil.showErrorCodeToast(ShopViewModel.getOrderCreateModel(ShopViewModel.this).getCode(), ShopViewModel.getOrderCreateModel(ShopViewModel.this).getMessage());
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
                        ShopViewModel.setExtendReceiptModel(ShopViewModel.this, new Gson().fromJson(decryptKey, CurrencyDataModelShopp.class));
                        // Same rule as createOrder: 200 and 401 reach observers, and other codes
                        // only toast.
                        if (ShopViewModel.getExtendReceiptModel(ShopViewModel.this).getCode() == 200 || ShopViewModel.getExtendReceiptModel(ShopViewModel.this).getCode() == 401)
                        {
                            if (ShopViewModel.getExtendReceiptLive(ShopViewModel.this) != null)
                            {
                                ShopViewModel.getExtendReceiptLive(ShopViewModel.this).setValue(ShopViewModel.getExtendReceiptModel(ShopViewModel.this));
                            }
                        } else
                        {
                            ToastUtil.showErrorCodeToast(ShopViewModel.getExtendReceiptModel(ShopViewModel.this).getCode(), ShopViewModel.getExtendReceiptModel(ShopViewModel.this).getMessage());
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
                        ShopViewModel.setCancelOrderModel(ShopViewModel.this, new Gson().fromJson(decryptKey, CurrencyModelShopp.class));
                        // 200 and 401 both reach observers, so a 401 cancel is not reported as an
                        // error here.
                        if (ShopViewModel.getCancelOrderModel(ShopViewModel.this).getCode() == 200 || ShopViewModel.getCancelOrderModel(ShopViewModel.this).getCode() == 401)
                        {
                            if (ShopViewModel.getBalanceLiveData(ShopViewModel.this) != null)
                            {
                                ShopViewModel.getBalanceLiveData(ShopViewModel.this).setValue(ShopViewModel.getCancelOrderModel(ShopViewModel.this));
                            }
                        } else
                        {
                            ToastUtil.showErrorCodeToast(ShopViewModel.getCancelOrderModel(ShopViewModel.this).getCode(), ShopViewModel.getCancelOrderModel(ShopViewModel.this).getMessage());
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

    public MutableLiveData<CurrencyModelShopp> favoriteShopLiveData;
    public CurrencyModelShopp favoriteShopResult;

    /**
     * Creates the holder on first call and seeds it once from favoriteShopResult if that is set.
     * Later changes to favoriteShopResult are not pushed into it.
     */
    public MutableLiveData<CurrencyModelShopp> getFavoriteShopLiveData()
    {
        if (favoriteShopLiveData == null)
        {
            favoriteShopLiveData = new MutableLiveData<>();

            if (favoriteShopResult != null)
            {
                favoriteShopLiveData.setValue(favoriteShopResult);
            }
        }
        return favoriteShopLiveData;
    }
    public MutableLiveData<CurrencyModelShopp> balanceLiveData;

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
                        ShopViewModel.setMallOrderStr(ShopViewModel.this, new Gson().fromJson(decryptKey, AlipayOrderStr.class));
                        // Switching on a null state throws and is only logged. "authFailed" falls
                        // through to "success", so observers receive both and must read the state.
                        // Any other state is ignored with no feedback.
                        switch (ShopViewModel.getMallOrderStr(ShopViewModel.this).getState())
                        {
                            case "failed":
                                // A "failed" reply without a message is dropped with no feedback.
                                if (ShopViewModel.getMallOrderStr(ShopViewModel.this).getMessage() != null)
                                {
                                    ToastUtil.showToastCenter(ShopViewModel.getMallOrderStr(ShopViewModel.this).getMessage());
                                }
                                break;
                            case "authFailed":
                            case "success":
                                if (ShopViewModel.getMallOrderStrLive(ShopViewModel.this) != null)
                                {
                                    ShopViewModel.getMallOrderStrLive(ShopViewModel.this).setValue(ShopViewModel.getMallOrderStr(ShopViewModel.this));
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
                        ShopViewModel.setProjectOrderStr(ShopViewModel.this, new Gson().fromJson(decryptKey, AlipayOrderStr1.class));
                        // Same state rules as the mall request: "authFailed" and "success" reach
                        // observers, "failed" only toasts, and anything else is ignored.
                        switch (ShopViewModel.getProjectOrderStr(ShopViewModel.this).getState())
                        {
                            case "failed":
                                if (ShopViewModel.getProjectOrderStr(ShopViewModel.this).getMessage() != null)
                                {
                                    ToastUtil.showToastCenter(ShopViewModel.getProjectOrderStr(ShopViewModel.this).getMessage());
                                }
                                break;
                            case "authFailed":
                            case "success":
                                if (ShopViewModel.getProjectOrderStrLive(ShopViewModel.this) != null)
                                {
                                    ShopViewModel.getProjectOrderStrLive(ShopViewModel.this).setValue(ShopViewModel.getProjectOrderStr(ShopViewModel.this));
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
     * Same lazy pattern as getFavoriteShopLiveData, but with its own holder, seeded once from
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
    public AddressAddModel addressAddModel;
    public CollectProductListModel collectProductListModel;
    public MutableLiveData<AddressAddModel> addressResultLiveData;
    public AddressAddModel addressResultModel;
    public CollectMerchantListModel collectMerchantListModel;
    public MutableLiveData<CurrencyModelShopp> operationLiveData;
    public CurrencyModelShopp operationModel;
    public MutableLiveData<CurrencyModelShopp> currencyModelEighthLiveData;
    public CurrencyModelShopp currencyModelEighth;
    public MutableLiveData<ShopImSendMessage> imRecallLiveData;
    public ShopImSendMessage imRecallMessage;
    public CurrencyDataModelShopp refundApplyModel;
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
                                    if (currencyLiveData != null) {
                                        // MutableLiveData.setValue must run on the main thread.
                                        // Unlike the dialog dismissal above, this call is not
                                        // wrapped in runOnUiThread, so it relies on the thread
                                        // that delivers onResponse.
                                        currencyLiveData.setValue(currencyModel);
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
                                ShopViewModel.this.cacheTree = new Gson().fromJson(decryptKey, CacheTreeModel.class);
                                // The same 200/401 rule applies as in deleteOrder. Without
                                // cacheTreeLiveData in place, the tree is kept only in
                                // cacheTree.
                                if (ShopViewModel.this.cacheTree.getCode() == 200 || ShopViewModel.this.cacheTree.getCode() == 401) {
                                    if (cacheTreeLiveData != null) {
                                        cacheTreeLiveData.setValue(ShopViewModel.this.cacheTree);
                                    }
                                    return;
                                } else {
                                    ToastUtil.showErrorCodeToast(ShopViewModel.this.cacheTree.getCode(), ShopViewModel.this.cacheTree.getMessage());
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
                                    if (currencyDataLiveData2 != null) {
                                        currencyDataLiveData2.setValue(refundApplyModel);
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
    public MutableLiveData<GetUserChatImMessageList> getMerchantChatHistoryLiveData() {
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
                                    if (cartListLive != null) {
                                        cartListLive.setValue(cartList);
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
    // currencyDataSecond  基本数据返回通用
    public MutableLiveData<CurrencyDataModelShopp> currencyDataLiveDataSecond;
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
                                ShopViewModel.setCollectResult(ShopViewModel.this, gson.fromJson(result, CollectProductListModel.class));
                                // A 401 counts as a delivered result along with 200, so observers
                                // must handle it themselves. Any other code shows an error toast
                                // and observers see nothing. If fromJson yields null (Gson does so
                                // for empty input), getCode throws and the failure is only logged.
                                if (ShopViewModel.getCollectResult(ShopViewModel.this).getCode() == 200 || ShopViewModel.getCollectResult(ShopViewModel.this).getCode() == 401) {
                                    // The result is pushed only if the holder already exists. A
                                    // result that arrives before anyone asked for the holder is
                                    // stored but not published.
                                    if (ShopViewModel.getCollectLiveData(ShopViewModel.this) != null) {
                                        ShopViewModel.getCollectLiveData(ShopViewModel.this).setValue(ShopViewModel.getCollectResult(ShopViewModel.this));
                                    }
                                } else {
                                    ToastUtil.showErrorCodeToast(ShopViewModel.getCollectResult(ShopViewModel.this).getCode(), ShopViewModel.getCollectResult(ShopViewModel.this).getMessage());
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
                                ShopViewModel.setEvaluateResult(ShopViewModel.this, gson.fromJson(result, CurrencyDataModelShopp.class));
                                // A 401 is published along with 200, so observers of the
                                // evaluation result must handle a 401 code themselves.
                                if (ShopViewModel.getEvaluateResult(ShopViewModel.this).getCode() == 200 || ShopViewModel.getEvaluateResult(ShopViewModel.this).getCode() == 401) {
                                    if (ShopViewModel.getEvaluateLiveData(ShopViewModel.this) != null) {
                                        ShopViewModel.getEvaluateLiveData(ShopViewModel.this).setValue(ShopViewModel.getEvaluateResult(ShopViewModel.this));
                                    }
                                } else {
                                    ToastUtil.showErrorCodeToast(ShopViewModel.getEvaluateResult(ShopViewModel.this).getCode(), ShopViewModel.getEvaluateResult(ShopViewModel.this).getMessage());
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
        if (homeProductListLive == null) {
            homeProductListLive = new MutableLiveData<>();
            if (homeProductList != null) {
                homeProductListLive.setValue(homeProductList);
            }
        }
        return homeProductListLive;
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
                                ShopViewModel.setRecallResult(ShopViewModel.this, gson.fromJson(result, CurrencyDataModelShopp.class));
                                if (ShopViewModel.getRecallResult(ShopViewModel.this).getCode() == 200 || ShopViewModel.getRecallResult(ShopViewModel.this).getCode() == 401) {
                                    if (ShopViewModel.getRecallLiveData(ShopViewModel.this) != null) {
                                        ShopViewModel.getRecallLiveData(ShopViewModel.this).setValue(ShopViewModel.getRecallResult(ShopViewModel.this));
                                    }
                                } else {
                                    // Unlike the requests that use showErrorCodeToast, a failing
                                    // code is shown as "code:message", and only when the message
                                    // is not null. A failing reply with a null message shows
                                    // nothing.
                                    if (ShopViewModel.getRecallResult(ShopViewModel.this).getMessage() != null) {
                                        ToastUtil.showToastCenter(ShopViewModel.getRecallResult(ShopViewModel.this).getCode() + ":" + ShopViewModel.getRecallResult(ShopViewModel.this).getMessage());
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
    public MutableLiveData<AlipayOrderStr1> getProjectOrderStrLiveData() {
        if (projectOrderStrLiveData == null) {
            projectOrderStrLiveData = new MutableLiveData<>();
            if (projectOrderStr != null) {
                projectOrderStrLiveData.setValue(projectOrderStr);
            }
        }
        return projectOrderStrLiveData;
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
                                ShopViewModel.setRecallDialogResult(ShopViewModel.this, gson.fromJson(result, CurrencyDataModelShopp.class));
                                // A 401 is published along with 200. Other codes go to the
                                // conditional toast below.
                                if (ShopViewModel.getRecallDialogResult(ShopViewModel.this).getCode() == 200 || ShopViewModel.getRecallDialogResult(ShopViewModel.this).getCode() == 401) {
                                    if (ShopViewModel.getRecallDialogLiveData(ShopViewModel.this) != null) {
                                        ShopViewModel.getRecallDialogLiveData(ShopViewModel.this).setValue(ShopViewModel.getRecallDialogResult(ShopViewModel.this));
                                    }
                                } else {
                                    if (ShopViewModel.getRecallDialogResult(ShopViewModel.this).getMessage() != null) {
                                        ToastUtil.showToastCenter(ShopViewModel.getRecallDialogResult(ShopViewModel.this).getCode() + ":" + ShopViewModel.getRecallDialogResult(ShopViewModel.this).getMessage());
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
    /*
     * Static accessors the request callbacks use to store a parsed reply and reach its holder.
     * Each result kind maps to one model field and the holder that a lazy getter hands out.
     */
    static AddressAddModel getAddressDetail(ShopViewModel viewModel) {
        return viewModel.addressAdd;
    }

    static void setAddressDetail(ShopViewModel viewModel, AddressAddModel model) {
        viewModel.addressAdd = model;
    }

    static MutableLiveData<AddressAddModel> getAddressDetailLiveData(ShopViewModel viewModel) {
        return viewModel.fourthAddressLiveData;
    }

    static MutableLiveData<LogisticsInfoModel> getLogisticsInfoLiveData(ShopViewModel viewModel) {
        return viewModel.logisticsInfoLive;
    }

    static AddressListModel getAddressList(ShopViewModel viewModel) {
        return viewModel.addressList;
    }

    static void setAddressList(ShopViewModel viewModel, AddressListModel model) {
        viewModel.addressList = model;
    }

    static MutableLiveData<AddressListModel> getAddressListLiveData(ShopViewModel viewModel) {
        return viewModel.addressListLiveData;
    }

    static GetUserChatImMessageList getChatMessages(ShopViewModel viewModel) {
        return viewModel.chatMessageList;
    }

    static void setChatMessages(ShopViewModel viewModel, GetUserChatImMessageList model) {
        viewModel.chatMessageList = model;
    }

    static MutableLiveData<GetUserChatImMessageList> getChatMessagesLiveData(ShopViewModel viewModel) {
        return viewModel.chatMessageListLive;
    }

    static GetUserChatImMessageList getChatHistory(ShopViewModel viewModel) {
        return viewModel.chatImMessages;
    }

    static void setChatHistory(ShopViewModel viewModel, GetUserChatImMessageList model) {
        viewModel.chatImMessages = model;
    }

    static MutableLiveData<GetUserChatImMessageList> getChatHistoryLiveData(ShopViewModel viewModel) {
        return viewModel.chatMessageListLiveData;
    }

    static CurrencyDataModelShopp getCancelCollectResult(ShopViewModel viewModel) {
        return viewModel.cancelCollectResult;
    }

    static void setCancelCollectResult(ShopViewModel viewModel, CurrencyDataModelShopp model) {
        viewModel.cancelCollectResult = model;
    }

    static MutableLiveData<CurrencyDataModelShopp> getCancelCollectLiveData(ShopViewModel viewModel) {
        return viewModel.currencyDataLiveData2;
    }

    static GetUserSessionRecordsModel getSessionRecords(ShopViewModel viewModel) {
        return viewModel.sessionRecords;
    }

    static void setSessionRecords(ShopViewModel viewModel, GetUserSessionRecordsModel model) {
        viewModel.sessionRecords = model;
    }

    static MutableLiveData<GetUserSessionRecordsModel> getSessionRecordsLiveData(ShopViewModel viewModel) {
        return viewModel.sessionRecordsLive;
    }

    static OrderCreateModel getOrderCreateModel(ShopViewModel viewModel) {
        return viewModel.orderCreate;
    }

    static void setOrderCreateModel(ShopViewModel viewModel, OrderCreateModel model) {
        viewModel.orderCreate = model;
    }

    static MutableLiveData<OrderCreateModel> getOrderCreateLiveData(ShopViewModel viewModel) {
        return viewModel.orderCreateData;
    }

    static CurrencyDataModelShopp getExtendReceiptModel(ShopViewModel viewModel) {
        return viewModel.currencyData12;
    }

    static void setExtendReceiptModel(ShopViewModel viewModel, CurrencyDataModelShopp model) {
        viewModel.currencyData12 = model;
    }

    static MutableLiveData<CurrencyDataModelShopp> getExtendReceiptLive(ShopViewModel viewModel) {
        return viewModel.currencyData12LiveData;
    }

    static CurrencyModelShopp getCancelOrderModel(ShopViewModel viewModel) {
        return viewModel.currencyModelCache;
    }

    static void setCancelOrderModel(ShopViewModel viewModel, CurrencyModelShopp model) {
        viewModel.currencyModelCache = model;
    }

    static MutableLiveData<CurrencyModelShopp> getBalanceLiveData(ShopViewModel viewModel) {
        return viewModel.balanceLiveData;
    }

    static AlipayOrderStr getMallOrderStr(ShopViewModel viewModel) {
        return viewModel.alipayOrder;
    }

    static void setMallOrderStr(ShopViewModel viewModel, AlipayOrderStr model) {
        viewModel.alipayOrder = model;
    }

    static MutableLiveData<AlipayOrderStr> getMallOrderStrLive(ShopViewModel viewModel) {
        return viewModel.alipayOrderLiveData;
    }

    static AlipayOrderStr1 getProjectOrderStr(ShopViewModel viewModel) {
        return viewModel.projectOrderStr;
    }

    static void setProjectOrderStr(ShopViewModel viewModel, AlipayOrderStr1 model) {
        viewModel.projectOrderStr = model;
    }

    static MutableLiveData<AlipayOrderStr1> getProjectOrderStrLive(ShopViewModel viewModel) {
        return viewModel.projectOrderStrLiveData;
    }

    static CollectProductListModel getCollectResult(ShopViewModel viewModel) {
        return viewModel.collectProductList;
    }

    static void setCollectResult(ShopViewModel viewModel, CollectProductListModel model) {
        viewModel.collectProductList = model;
    }

    static MutableLiveData<CollectProductListModel> getCollectLiveData(ShopViewModel viewModel) {
        return viewModel.collectProductLiveData;
    }

    static CurrencyModelShopp getRemoveSessionResult(ShopViewModel viewModel) {
        return viewModel.currencyModel4;
    }

    static void setRemoveSessionResult(ShopViewModel viewModel, CurrencyModelShopp model) {
        viewModel.currencyModel4 = model;
    }

    static MutableLiveData<CurrencyModelShopp> getRemoveSessionLiveData(ShopViewModel viewModel) {
        return viewModel.currencyLiveData4;
    }

    static CurrencyDataModelShopp getEvaluateResult(ShopViewModel viewModel) {
        return viewModel.currencyDataSecond;
    }

    static void setEvaluateResult(ShopViewModel viewModel, CurrencyDataModelShopp model) {
        viewModel.currencyDataSecond = model;
    }

    static MutableLiveData<CurrencyDataModelShopp> getEvaluateLiveData(ShopViewModel viewModel) {
        return viewModel.currencyDataLiveDataSecond;
    }

    static CurrencyDataModelShopp getRecallResult(ShopViewModel viewModel) {
        return viewModel.currencyData3;
    }

    static void setRecallResult(ShopViewModel viewModel, CurrencyDataModelShopp model) {
        viewModel.currencyData3 = model;
    }

    static MutableLiveData<CurrencyDataModelShopp> getRecallLiveData(ShopViewModel viewModel) {
        return viewModel.revokeMsgLiveData;
    }

    static CurrencyDataModelShopp getRecallDialogResult(ShopViewModel viewModel) {
        return viewModel.currencyData;
    }

    static void setRecallDialogResult(ShopViewModel viewModel, CurrencyDataModelShopp model) {
        viewModel.currencyData = model;
    }

    static MutableLiveData<CurrencyDataModelShopp> getRecallDialogLiveData(ShopViewModel viewModel) {
        return viewModel.currencyData12LiveData;
    }

    static CurrencyModelShopp getPinResult(ShopViewModel viewModel) {
        return viewModel.currencyModel;
    }

    static void setPinResult(ShopViewModel viewModel, CurrencyModelShopp model) {
        viewModel.currencyModel = model;
    }

    static MutableLiveData<CurrencyModelShopp> getPinResultLiveData(ShopViewModel viewModel) {
        return viewModel.currencyModelLiveData;
    }

    static DefaultAddressModel getDefaultAddress(ShopViewModel viewModel) {
        return viewModel.defaultAddress;
    }

    static void setDefaultAddress(ShopViewModel viewModel, DefaultAddressModel model) {
        viewModel.defaultAddress = model;
    }

    static MutableLiveData<DefaultAddressModel> getDefaultAddressLiveData(ShopViewModel viewModel) {
        return viewModel.defaultAddressLive;
    }

    // Accessors the request callbacks above use; each pair is the holder its screen observes.

    public static CurrencyDataModelShopp getFavoriteResult(ShopViewModel viewModel) {
        return viewModel.collectData;
    }

    public static CurrencyDataModelShopp setFavoriteResult(ShopViewModel viewModel, CurrencyDataModelShopp model) {
        viewModel.collectData = model;
        return model;
    }

    public static MutableLiveData<CurrencyDataModelShopp> getFavoriteResultLive(ShopViewModel viewModel) {
        return viewModel.collectLiveData;
    }

    public static AddressAddModel getAddAddressResult(ShopViewModel viewModel) {
        return viewModel.addressAdd;
    }

    public static AddressAddModel setAddAddressResult(ShopViewModel viewModel, AddressAddModel model) {
        viewModel.addressAdd = model;
        return model;
    }

    public static MutableLiveData<AddressAddModel> getAddAddressResultLive(ShopViewModel viewModel) {
        return viewModel.addressAddLiveData;
    }

    public static AddressAddModel getDeleteAddressResult(ShopViewModel viewModel) {
        return viewModel.secondAddress;
    }

    public static AddressAddModel setDeleteAddressResult(ShopViewModel viewModel, AddressAddModel model) {
        viewModel.secondAddress = model;
        return model;
    }

    public static MutableLiveData<AddressAddModel> getDeleteAddressResultLive(ShopViewModel viewModel) {
        return viewModel.secondAddressLiveData;
    }

    public static SearchListModel getMerchantSearchResult(ShopViewModel viewModel) {
        return viewModel.searchList;
    }

    public static SearchListModel setMerchantSearchResult(ShopViewModel viewModel, SearchListModel model) {
        viewModel.searchList = model;
        return model;
    }

    public static MutableLiveData<SearchListModel> getMerchantSearchResultLive(ShopViewModel viewModel) {
        return viewModel.searchListLiveData;
    }

    public static ShopImSendMessage accessSentMessage(ShopViewModel viewModel) {
        return viewModel.imRecallMessage;
    }

    public static ShopImSendMessage assignSentMessage(ShopViewModel viewModel, ShopImSendMessage model) {
        viewModel.imRecallMessage = model;
        return model;
    }

    public static MutableLiveData<ShopImSendMessage> accessSentMessageLive(ShopViewModel viewModel) {
        return viewModel.imRecallLiveData;
    }

    public static ShopImSendMessage accessDialogSentMessage(ShopViewModel viewModel) {
        return viewModel.imSendMessage;
    }

    public static ShopImSendMessage assignDialogSentMessage(ShopViewModel viewModel, ShopImSendMessage model) {
        viewModel.imSendMessage = model;
        return model;
    }

    public static MutableLiveData<ShopImSendMessage> accessDialogSentMessageLive(ShopViewModel viewModel) {
        return viewModel.imSendMessageLiveData;
    }

    public static CurrencyDataModelShopp accessReadAllResult(ShopViewModel viewModel) {
        return viewModel.balanceCurrencyData;
    }

    public static CurrencyDataModelShopp assignReadAllResult(ShopViewModel viewModel, CurrencyDataModelShopp model) {
        viewModel.balanceCurrencyData = model;
        return model;
    }

    public static MutableLiveData<CurrencyDataModelShopp> accessReadAllLive(ShopViewModel viewModel) {
        return viewModel.balanceCurrencyDataLiveData;
    }


    /**
     * Loads one product into ProductDetailModel. loadingDialog may be null. When it is given, c
     * shows it and e, b and d each dismiss it, so it closes whichever of them runs.
     */
    public void loadProductDetail(Context context, String netUrl, AlertDialog loadingDialog) {
        try {
            OkHttpUtils.get()

                    .url(netUrl)

                    .addHeader("token", new AppPreferences(context).getToken())

                    .tag(context)

                    .build()

                    .execute(new StringCallback() {

                        @Override

                        public void onResponse(String returnData, int id){

                            // The dismiss is posted before decrypting, so the dialog closes even
                            // when decryption returns null or parsing throws below.
                            try {

                                ((Activity) context).runOnUiThread(() -> {
                                    if (loadingDialog != null) loadingDialog.dismiss();
                                });

                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, returnData);

                                // A null from decryptByType ends handling here. No model is
                                // stored, nothing is published and no toast appears.
                                if (decryptKey == null) return;

                                LogUtil.logError("通过id获取商品详情" + "decryptKey：" + decryptKey);

                                // The model is stored before the code check, so the latest reply
                                // is kept even when its code is an error.
                                setProductDetail(ShopViewModel.this, new Gson().
                                        fromJson(decryptKey, ProductDetailModel.class));

                                //请求成功
                                if ((getProductDetail(ShopViewModel.this).getCode() == 200) ||
                                        (getProductDetail(ShopViewModel.this).getCode() == 401)) {

                                    // Codes 200 and 401 both reach this point, so observers must
                                    // read getCode to tell them apart. If no observable exists
                                    // yet, the reply is only stored.
                                    if (getProductDetailLive(ShopViewModel.this) != null) {

                                        getProductDetailLive(ShopViewModel.this).setValue(getProductDetail(ShopViewModel.this));

                                    }

                                } else {
                                    // Any other code, for example 500, shows the server's code and
                                    // message instead of publishing. Observers receive nothing for
                                    // that reply.
                                    ToastUtil.showErrorCodeToast(getProductDetail(ShopViewModel.this).getCode(), getProductDetail(ShopViewModel.this).getMessage());
                                }

                            } catch (Exception e) {

                                // Gson parse errors and a failed Activity cast in this method end
                                // here and are only logged.
                                LogUtil.logError("通过id获取商品详情" + "onResponse：" + e);

                            }

                        }


                        @Override

                        public void onBefore(Request request, int id) {

                            try {

                                if (loadingDialog != null) loadingDialog.show();

                            } catch (Exception e) {

                                LogUtil.logError("通过id获取商品详情" + "onBefore：" + e);

                            }

                        }


                        @Override

                        public void onAfter(int id) {

                            try {

                                if (loadingDialog != null) loadingDialog.dismiss();

                            } catch (Exception e) {

                                LogUtil.logError("通过id获取商品详情" + "onAfter：" + e);

                            }

                        }


                        // Here the Activity cast is outside the try, so a non-Activity context
                        // throws out of this callback instead of being logged.
                        @Override

                        public void onError(Call call, Exception e, int id) {


                            ((Activity) context).runOnUiThread(() -> {

                                try {

                                    if (loadingDialog != null) loadingDialog.dismiss();

                                    // Shows the exception's toString, because this path has no
                                    // server code or message.
                                    ToastUtil.showToastCenter(e.toString());

                                } catch (Exception ex) {

                                    LogUtil.logError("通过id获取商品详情" + "onError：" + e);

                                }

                            });

                        }

                    });

        } catch (Exception e) {

            // Only errors raised while building or starting the request reach here. They are
            // logged, and no toast is shown.
            LogUtil.logError("通过id获取商品详情网络异常信息：" + e);

        }

    }




    /**
     * The observable is created on the first call and seeded with currencyModel if it is set.
     * Later calls return the same instance and do not reseed it, so they do not pick up a newer
     * currencyModel.
     */
    public MutableLiveData<CurrencyModelShopp> getCurrencyLiveData() {
        if (currencyLiveData==null){
            currencyLiveData=new MutableLiveData<>();
            if(currencyModel != null) currencyLiveData.setValue(currencyModel);
        }
        return currencyLiveData;
    }

    /**
     * Same flow as loadProductDetail, but with no dialog. It stores through setProductPageList and
     * publishes on getProductPageListLive.
     */
    public void loadProductPage(Context context, String netUrl) {
        try {
            OkHttpUtils.get()

                    .url(netUrl)

                    .addHeader("token", new AppPreferences(context).getToken())

                    .tag(context)

                    .build()

                    .execute(new StringCallback() {

                        @Override

                        public void onResponse(String returnData, int id){

                            try {

                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, returnData);

                                // With no dialog or refresh view to reset, a null decrypt simply
                                // ends the call with no feedback.
                                if (decryptKey == null) return;

                                LogUtil.logError("看了又看(商品分页列表) " + "decryptKey：" + decryptKey);

                                setProductPageList(ShopViewModel.this, new Gson().
                                        fromJson(decryptKey, ProductListModel.class));

                                //请求成功
                                if ((getProductPageList(ShopViewModel.this).getCode() == 200) ||
                                        (getProductPageList(ShopViewModel.this).getCode() == 401)) {

                                    if (getProductPageListLive(ShopViewModel.this) != null) {

                                        getProductPageListLive(ShopViewModel.this).setValue(getProductPageList(ShopViewModel.this));

                                    }

                                } else {
                                    ToastUtil.showErrorCodeToast(getProductPageList(ShopViewModel.this).getCode(), getProductPageList(ShopViewModel.this).getMessage());
                                }

                            } catch (Exception e) {

                                LogUtil.logError("看了又看(商品分页列表) " + "onResponse：" + e);

                            }

                        }


                        @Override

                        public void onError(Call call, Exception e, int id) {


                            ((Activity) context).runOnUiThread(() -> {

                                try {

                                    ToastUtil.showToastCenter(e.toString());

                                } catch (Exception ex) {

                                    LogUtil.logError("看了又看(商品分页列表) " + "onError：" + e);

                                }

                            });

                        }

                    });

        } catch (Exception e) {

            LogUtil.logError("看了又看(商品分页列表) 网络异常信息：" + e);

        }

    }


    /**
     * Created on the first call and seeded with replyConfig if it is set. Later calls return the
     * same instance unchanged.
     */
    public MutableLiveData<ReplyConfigModel> getReplyConfigLiveData() {
        if (replyConfigLiveData==null){
            replyConfigLiveData=new MutableLiveData<>();
            if(replyConfig != null) replyConfigLiveData.setValue(replyConfig);
        }
        return replyConfigLiveData;
    }

    /**
     * Search results reuse ProductListModel but are published on getSearchListLive, not on the
     * observable that loadProductPage uses. refreshLayout may be null. Its a and e are called from
     * e, b and d, so the view is reset on every outcome.
     */
    public void searchProducts(Context context, String netUrl, RefreshLayout refreshLayout) {
        try {
            OkHttpUtils.get()

                    .url(netUrl)

                    .addHeader("token", new AppPreferences(context).getToken())

                    .tag(context)

                    .build()

                    .execute(new StringCallback() {

                        @Override

                        public void onResponse(String returnData, int id){

                            // The view is reset first, so it stops even if decryption returns null
                            // or parsing throws below.
                            try {

                                ((Activity) context).runOnUiThread(() -> {

                                    if (refreshLayout != null) refreshLayout.finishRefresh();

                                    if (refreshLayout != null) refreshLayout.finishLoadMore();

                                });

                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, returnData);

                                if (decryptKey == null) return;

                                LogUtil.logError("商品分页列表(搜索)" + "decryptKey：" + decryptKey);

                                setProductList(ShopViewModel.this, new Gson().
                                        fromJson(decryptKey, ProductListModel.class));

                                //请求成功
                                if ((getProductList(ShopViewModel.this).getCode() == 200) ||
                                        (getProductList(ShopViewModel.this).getCode() == 401)) {

                                    if (getSearchListLive(ShopViewModel.this) != null) {

                                        getSearchListLive(ShopViewModel.this).setValue(getProductList(ShopViewModel.this));

                                    }

                                } else {
                                    ToastUtil.showErrorCodeToast(getProductList(ShopViewModel.this).getCode(), getProductList(ShopViewModel.this).getMessage());
                                }

                            } catch (Exception e) {

                                LogUtil.logError("商品分页列表(搜索)" + "onResponse：" + e);

                            }

                        }


                        @Override

                        public void onAfter(int id) {

                            try {


                                if (refreshLayout != null) refreshLayout.finishRefresh();

                                if (refreshLayout != null) refreshLayout.finishLoadMore();

                            } catch (Exception e) {

                                LogUtil.logError("商品分页列表(搜索)" + "onAfter：" + e);

                            }

                        }


                        @Override

                        public void onError(Call call, Exception e, int id) {


                            ((Activity) context).runOnUiThread(() -> {

                                try {

                                    // The toast is prefixed with the request label, so search
                                    // errors can be told apart from other screens' errors.
                                    ToastUtil.showToastCenter("商品分页列表(搜索)" + e.toString());

                                    if (refreshLayout != null) refreshLayout.finishRefresh();

                                    if (refreshLayout != null) refreshLayout.finishLoadMore();

                                } catch (Exception ex) {

                                    LogUtil.logError("商品分页列表(搜索)" + "onError：" + e);

                                }

                            });

                        }

                    });

        } catch (Exception e) {

            LogUtil.logError("商品分页列表(搜索)网络异常信息：" + e);

        }

    }

    /**
     * Same dialog handling as loadProductDetail, for RefundDetailModel. A 401 reply is published
     * to observers just like a 200 reply.
     */
    public void loadRefundDetail(Context context, String netUrl, AlertDialog loadingDialog) {
        try {
            OkHttpUtils.get()

                    .url(netUrl)

                    .addHeader("token", new AppPreferences(context).getToken())

                    .tag(context)

                    .build()

                    .execute(new StringCallback() {

                        @Override

                        public void onResponse(String returnData, int id){

                            try {

                                ((Activity) context).runOnUiThread(() -> {
                                    if (loadingDialog != null) loadingDialog.dismiss();
                                });

                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, returnData);

                                if (decryptKey == null) return;

                                LogUtil.logError("退款订单详情 " + "decryptKey：" + decryptKey);

                                setRefundDetail(ShopViewModel.this, new Gson().
                                        fromJson(decryptKey, RefundDetailModel.class));

                                //请求成功
                                if ((getRefundDetail(ShopViewModel.this).getCode() == 200) ||
                                        (getRefundDetail(ShopViewModel.this).getCode() == 401)) {

                                    if (getRefundDetailLive(ShopViewModel.this) != null) {

                                        getRefundDetailLive(ShopViewModel.this).setValue(getRefundDetail(ShopViewModel.this));

                                    }

                                } else {
                                    ToastUtil.showErrorCodeToast(getRefundDetail(ShopViewModel.this).getCode(), getRefundDetail(ShopViewModel.this).getMessage());
                                }

                            } catch (Exception e) {

                                LogUtil.logError("退款订单详情 " + "onResponse：" + e);

                            }

                        }


                        @Override

                        public void onBefore(Request request, int id) {

                            try {

                                if (loadingDialog != null) loadingDialog.show();

                            } catch (Exception e) {

                                LogUtil.logError("退款订单详情 " + "onBefore：" + e);

                            }

                        }


                        @Override

                        public void onAfter(int id) {

                            try {

                                if (loadingDialog != null) loadingDialog.dismiss();

                            } catch (Exception e) {

                                LogUtil.logError("退款订单详情 " + "onAfter：" + e);

                            }

                        }


                        @Override

                        public void onError(Call call, Exception e, int id) {


                            ((Activity) context).runOnUiThread(() -> {

                                try {

                                    if (loadingDialog != null) loadingDialog.dismiss();

                                    ToastUtil.showToastCenter(e.toString());

                                } catch (Exception ex) {

                                    LogUtil.logError("退款订单详情 " + "onError：" + e);

                                }

                            });

                        }

                    });

        } catch (Exception e) {

            LogUtil.logError("退款订单详情 网络异常信息：" + e);

        }

    }

    /**
     * Unlike the loaders, this builds its request from OkHttpUtils.postString() and declares the media type
     * "application/json; charset=utf-8". The reply is parsed as CurrencyModelShopp, stored through
     * setFavoriteShopResult and published on getFavoriteShopLive.
     */
    public void favoriteShop(Context context, String netUrl, AlertDialog loadingDialog) {
        try {
            OkHttpUtils.postString()

                    .url(netUrl)

                    .addHeader("token", new AppPreferences(context).getToken())

                    .content("")

                    .mediaType(MediaType.parse("application/json; charset=utf-8"))

                    .tag(context)

                    .build()

                    .execute(new StringCallback() {

                        @Override

                        public void onResponse(String returnData, int id){

                            try {

                                ((Activity) context).runOnUiThread(() -> {
                                    if (loadingDialog != null) loadingDialog.dismiss();
                                });

                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, returnData);

                                if (decryptKey == null) return;

                                LogUtil.logError("收藏或者取消收藏店铺 " + "decryptKey：" + decryptKey);

                                // The same result type is used by several currency fields. Only
                                // the slot reached through setFavoriteShopResult and
                                // getFavoriteShopLive is touched here.
                                setFavoriteShopResult(ShopViewModel.this, new Gson().
                                        fromJson(decryptKey, CurrencyModelShopp.class));

                                //请求成功
                                if ((getFavoriteShopResult(ShopViewModel.this).getCode() == 200) ||
                                        (getFavoriteShopResult(ShopViewModel.this).getCode() == 401)) {

                                    if (getFavoriteShopLive(ShopViewModel.this) != null) {

                                        getFavoriteShopLive(ShopViewModel.this).setValue(getFavoriteShopResult(ShopViewModel.this));

                                    }

                                } else {
                                    ToastUtil.showErrorCodeToast(getFavoriteShopResult(ShopViewModel.this).getCode(), getFavoriteShopResult(ShopViewModel.this).getMessage());
                                }

                            } catch (Exception e) {

                                LogUtil.logError("收藏或者取消收藏店铺 " + "onResponse：" + e);

                            }

                        }


                        @Override

                        public void onBefore(Request request, int id) {

                            try {

                                if (loadingDialog != null) loadingDialog.show();

                            } catch (Exception e) {

                                LogUtil.logError("收藏或者取消收藏店铺 " + "onBefore：" + e);

                            }

                        }


                        @Override

                        public void onAfter(int id) {

                            try {

                                if (loadingDialog != null) loadingDialog.dismiss();

                            } catch (Exception e) {

                                LogUtil.logError("收藏或者取消收藏店铺 " + "onAfter：" + e);

                            }

                        }


                        @Override

                        public void onError(Call call, Exception e, int id) {


                            ((Activity) context).runOnUiThread(() -> {

                                try {

                                    if (loadingDialog != null) loadingDialog.dismiss();

                                    ToastUtil.showToastCenter(e.toString());

                                } catch (Exception ex) {

                                    LogUtil.logError("收藏或者取消收藏店铺 " + "onError：" + e);

                                }

                            });

                        }

                    });

        } catch (Exception e) {

            LogUtil.logError("收藏或者取消收藏店铺 网络异常信息：" + e);

        }

    }

    /**
     * Created on the first call and seeded with currencyData if it is set. Later calls return the
     * same instance unchanged.
     */
    public MutableLiveData<CurrencyDataModelShopp> getCurrencyDataLiveData() {
        if (currencyDataLiveData==null){
            currencyDataLiveData=new MutableLiveData<>();
            if(currencyData != null) currencyDataLiveData.setValue(currencyData);
        }
        return currencyDataLiveData;
    }

    /**
     * Same refresh handling as searchProducts, for RefundListModel. The reply is stored through
     * setRefundList and published on getRefundListLive.
     */
    public void loadRefundList(Context context, String netUrl, RefreshLayout refreshLayout) {
        try {
            OkHttpUtils.get()

                    .url(netUrl)

                    .addHeader("token", new AppPreferences(context).getToken())

                    .tag(context)

                    .build()

                    .execute(new StringCallback() {

                        @Override

                        public void onResponse(String returnData, int id){

                            try {

                                ((Activity) context).runOnUiThread(() -> {

                                    if (refreshLayout != null) refreshLayout.finishRefresh();

                                    if (refreshLayout != null) refreshLayout.finishLoadMore();

                                });

                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, returnData);

                                if (decryptKey == null) return;

                                LogUtil.logError("退款订单列表 " + "decryptKey：" + decryptKey);

                                setRefundList(ShopViewModel.this, new Gson().
                                        fromJson(decryptKey, RefundListModel.class));

                                //请求成功
                                if ((getRefundList(ShopViewModel.this).getCode() == 200) ||
                                        (getRefundList(ShopViewModel.this).getCode() == 401)) {

                                    if (getRefundListLive(ShopViewModel.this) != null) {

                                        getRefundListLive(ShopViewModel.this).setValue(getRefundList(ShopViewModel.this));

                                    }

                                } else {
                                    ToastUtil.showErrorCodeToast(getRefundList(ShopViewModel.this).getCode(), getRefundList(ShopViewModel.this).getMessage());
                                }

                            } catch (Exception e) {

                                LogUtil.logError("退款订单列表 " + "onResponse：" + e);

                            }

                        }


                        @Override

                        public void onAfter(int id) {

                            try {


                                if (refreshLayout != null) refreshLayout.finishRefresh();

                                if (refreshLayout != null) refreshLayout.finishLoadMore();

                            } catch (Exception e) {

                                LogUtil.logError("退款订单列表 " + "onAfter：" + e);

                            }

                        }


                        @Override

                        public void onError(Call call, Exception e, int id) {


                            ((Activity) context).runOnUiThread(() -> {

                                try {

                                    // The view is reset before the toast, so it stops even if
                                    // showing the toast throws.
                                    if (refreshLayout != null) refreshLayout.finishRefresh();

                                    if (refreshLayout != null) refreshLayout.finishLoadMore();

                                    ToastUtil.showToastCenter("退款订单列表 " + e.toString());

                                } catch (Exception ex) {

                                    LogUtil.logError("退款订单列表 " + "onError：" + e);

                                }

                            });

                        }

                    });

        } catch (Exception e) {

            LogUtil.logError("退款订单列表 网络异常信息：" + e);

        }

    }

    public static CurrencyModelShopp getFavoriteShopResult(ShopViewModel viewModel) {
        return viewModel.favoriteShopResult;
    }

    public static CurrencyModelShopp setFavoriteShopResult(ShopViewModel viewModel, CurrencyModelShopp model) {
        viewModel.favoriteShopResult = model;
        return model;
    }

    public static MutableLiveData<CurrencyModelShopp> getFavoriteShopLive(ShopViewModel viewModel) {
        return viewModel.favoriteShopLiveData;
    }

    public static ProductListModel getProductPageList(ShopViewModel viewModel) {
        return viewModel.productPageList;
    }

    public static ProductListModel setProductPageList(ShopViewModel viewModel, ProductListModel model) {
        viewModel.productPageList = model;
        return model;
    }

    public static MutableLiveData<ProductListModel> getProductPageListLive(ShopViewModel viewModel) {
        return viewModel.productPageListLive;
    }

    public MutableLiveData<CurrencyDataModelShopp> getBalanceCurrencyDataLiveData() {
        if (balanceCurrencyDataLiveData == null) {
            balanceCurrencyDataLiveData = new MutableLiveData<>();
            if (balanceCurrencyData != null) {
                balanceCurrencyDataLiveData.setValue(balanceCurrencyData);
            }
        }
        return balanceCurrencyDataLiveData;
    }

    public void requestCancelOrder(Context context, String url, AlertDialog dialog) {
        cancelOrder(context, url, dialog);
    }

    public void requestMerchantInfo(Context context, String url, AlertDialog dialog) {
        loadMerchantInfo(context, url, dialog);
    }
    /**
     * The pin/unpin reply of pinOrUnpin, created on first call so the reply has a holder to reach.
     */
    public MutableLiveData<CurrencyModelShopp> getWalletCurrencyLiveData() {
        if (currencyModelLiveData == null) {
            currencyModelLiveData = new MutableLiveData<>();
        }
        return currencyModelLiveData;
    }
}
