package app.shop;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.a_2;

import base.BaseViewModel;
import base.LiveValue;

import callback.HttpCallback;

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

import network.HttpClient;

import okhttp3.Call;
import okhttp3.Request;

import refresh.RefreshLayout;

import util.Logger;
import app.util.ToastUtil;

/**
 * Each screen result is kept twice: as a plain model field and in a LiveValue that observers read.
 * The get...Data methods create the LiveValue lazily. Each load... method fetches, decrypts and
 * parses a response, then publishes it.
 */
public class ShopViewModel extends BaseViewModel {
    //币种
    public LiveValue<CurrencyModelShopp> currencyModelLive;
    public CurrencyModelShopp currencyModel;
    //首页商品列表
    public LiveValue<HomeProductListModel> homeProductListLive;
    public HomeProductListModel homeProductList;
    //搜索关键词
    public LiveValue<SearchKeywordModel> searchKeywordLive;
    public LiveValue<RefundListModel> refundListLive;
    public LiveValue<ShopImSendMessage> shopImSendMessageLive;
    public SearchKeywordModel searchKeyword;
    //地址
    public AddressAddModel addressModel;
    public LiveValue<AddressAddModel> addressAddLive;
    public AddressAddModel addressAdd;

    //预下单
    public LoadPreOrderModel loadPreOrder;//预下单实体类
    public LiveValue<LoadPreOrderModel> loadPreOrderLive;

    /**
     * The holder is created on the first call only. Later calls return the same instance even if
     * loadPreOrder has been replaced since.
     */
    public LiveValue<LoadPreOrderModel> getLoadPreOrderData() {
        if (loadPreOrderLive == null) {
            loadPreOrderLive = new LiveValue<>();
            // The cached model is copied in just once, at creation. A later assignment to
            // loadPreOrder does not reach observers unless setValue is called on the holder.
            if (loadPreOrder != null) {
                loadPreOrderLive.setValue(loadPreOrder);
            }
        }
        return loadPreOrderLive;
    }

    //通过id获取店铺详细信息
    public void loadMerchantDetail(Context context, String url, a_2 mDialog1) {
        // This is a GET carrying the stored token as the "token" header and tagged with the
        // context. Any exception while building or starting the call is only logged below. The
        // user sees nothing and no LiveValue changes.
        try {
            HttpClient.get().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context).build().execute(new HttpCallback() {
                        // The optional dialog is shown before the request goes out. onAfter,
                        // onError and onResponse each dismiss it, so it is hidden on both the
                        // failure and the success paths.
                        @Override
                        public void onBefore(Request request, int id) {//请求之前
                            try {
                                if (mDialog1 != null) {
                                    mDialog1.show();
                                }
                            } catch (Exception e) {
                                Logger.log("通过id获取店铺详细信息" + "onBefore：" + e);
                            }
                        }

                        @Override
                        public void onAfter(int id) {//请求之后
                            try {
                                if (mDialog1 != null) {
                                    mDialog1.dismiss();
                                }
                            } catch (Exception e) {
                                Logger.log("通过id获取店铺详细信息" + "onAfter：" + e);
                            }
                        }

                        // The context must be an Activity. The cast here sits outside the try in
                        // the lambda, so a non-Activity context throws instead of being logged.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                try {
                                    if (null != mDialog1) {
                                        mDialog1.dismiss();
                                    }
                                    // The raw exception text is shown to the user as is.
                                    ToastUtil.showMessage(e.toString());
                                } catch (Exception e1) {
                                    Logger.log("通过id获取店铺详细信息" + "onError：" + e);
                                }
                            });

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The dialog is dismissed before decryption starts. A decryption or
                            // parse failure further down therefore cannot leave it on screen.
                            try {
                                ((Activity) context).runOnUiThread(() -> {
                                    if (null != mDialog1) {
                                        mDialog1.dismiss();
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
                                Logger.log("通过id获取店铺详细信息" + "decryptKey：" + decryptKey);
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
                                    ToastUtil.showError(getMerchantDetail(ShopViewModel.this).getCode(), getMerchantDetail(ShopViewModel.this).getMessage());
                                }
                            } catch (Exception e) {
                                Logger.log("通过id获取店铺详细信息" + "onResponse：" + e);
                            }
                        }
                    });
        } catch (Exception e) {
            // Only failures raised while setting up the call reach this catch. Network failures
            // arrive in onError instead.
            Logger.log("通过id获取店铺详细信息网络异常信息：" + e);
        }
    }

    public OrderCreateModel orderCreate;//获取订单创建模型
    public LiveValue<OrderCreateModel> orderCreateData;

    /**
     * The holder is lazily created and seeded from orderCreate once, the same way as
     * getLoadPreOrderData.
     */
    public LiveValue<OrderCreateModel> getOrderCreateData() {
        if (orderCreateData == null) {
            orderCreateData = new LiveValue<>();
            if (orderCreate != null) {
                orderCreateData.setValue(orderCreate);
            }
        }
        return orderCreateData;
    }

    //通过id获取店铺首页信息
    public void loadMerchantInfo(Context context, String url, a_2 mDialog1) {
        // This follows the same flow as loadMerchantDetail but targets the merchant-info slot. 200
        // and 401 are published, other codes are toasted, and a null decryption returns silently.
        try {
            HttpClient.get().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context).build().execute(new HttpCallback() {
                        @Override
                        public void onBefore(Request request, int id) {//请求之前
                            try {
                                if (mDialog1 != null) {
                                    mDialog1.show();
                                }
                            } catch (Exception e) {
                                Logger.log("通过id获取店铺首页信息 " + "onBefore：" + e);
                            }
                        }

                        @Override
                        public void onAfter(int id) {//请求之后
                            try {
                                if (mDialog1 != null) {
                                    mDialog1.dismiss();
                                }
                            } catch (Exception e) {
                                Logger.log("通过id获取店铺首页信息 " + "onAfter：" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                try {
                                    if (mDialog1 != null) {
                                        mDialog1.dismiss();
                                    }
                                    ToastUtil.showMessage(e.toString());
                                } catch (Exception e1) {
                                    Logger.log("通过id获取店铺首页信息 " + "onError：" + e);
                                }
                            });
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                ((Activity) context).runOnUiThread(() -> {
                                    if (mDialog1 != null) {
                                        mDialog1.dismiss();
                                    }
                                });
                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, response);
                                if (decryptKey == null) {
                                    return;
                                }
                                Logger.log("通过id获取店铺首页信息 " + "decryptKey：" + decryptKey);
                                // The model is handed to setMerchantInfo before the code check, as
                                // in loadMerchantDetail.
                                setMerchantInfo(ShopViewModel.this, new Gson().fromJson(decryptKey, MerchantInfoModel.class));
                                if (getMerchantInfo(ShopViewModel.this).getCode() == 200 || getMerchantInfo(ShopViewModel.this).getCode() == 401) {
                                    if (getMerchantInfoLive(ShopViewModel.this) != null) {
                                        getMerchantInfoLive(ShopViewModel.this).setValue(getMerchantInfo(ShopViewModel.this));
                                    }
                                } else {
                                    ToastUtil.showError(getMerchantInfo(ShopViewModel.this).getCode(), getMerchantInfo(ShopViewModel.this).getMessage());
                                }
                            } catch (Exception e) {
                                Logger.log("通过id获取店铺首页信息 " + "onResponse：" + e);
                            }
                        }
                    });
        } catch (Exception e) {
            Logger.log("通过id获取店铺首页信息 网络异常信息：" + e);
        }
    }

    public OrderListModel orderList;//订单列表实体类
    public LiveValue<OrderListModel> orderListLive;

    /**
     * The holder is lazily created and seeded from orderList on the first call only.
     */
    public LiveValue<OrderListModel> getOrderListData() {
        if (orderListLive == null) {
            orderListLive = new LiveValue<>();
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
            HttpClient.get().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context).build().execute(new HttpCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                try {
                                    ToastUtil.showMessage(e.toString());
                                } catch (Exception e1) {
                                    Logger.log("获取首页店铺列表(品牌馆)" + "onError：" + e);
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
                                Logger.log("获取首页店铺列表(品牌馆)" + "decryptKey：" + decryptKey);
                                // Results go to the merchant-list slot. loadCraftsmanMerchantList
                                // parses the same MerchantListModel class into a separate slot, so
                                // the two lists never overwrite each other.
                                setMerchantList(ShopViewModel.this, new Gson().fromJson(decryptKey, MerchantListModel.class));
                                if (getMerchantList(ShopViewModel.this).getCode() == 200 || getMerchantList(ShopViewModel.this).getCode() == 401) {
                                    if (getMerchantListLive(ShopViewModel.this) != null) {
                                        getMerchantListLive(ShopViewModel.this).setValue(getMerchantList(ShopViewModel.this));
                                    }
                                } else {
                                    ToastUtil.showError(getMerchantList(ShopViewModel.this).getCode(), getMerchantList(ShopViewModel.this).getMessage());
                                }
                            } catch (Exception e) {
                                Logger.log("获取首页店铺列表(品牌馆)" + "onResponse：" + e);
                            }
                        }
                    });
        } catch (Exception e) {
            Logger.log("获取首页店铺列表(品牌馆)网络异常信息：" + e);
        }
    }

    public OrderStatusCategoryCountsModel orderStatusCounts;//商户订单各个状态游标
    public LiveValue<OrderStatusCategoryCountsModel> orderStatusCountsLive;

    /**
     * The holder is lazily created and seeded from orderStatusCounts on the first call only.
     */
    public LiveValue<OrderStatusCategoryCountsModel> getOrderStatusCountsData() {
        if (orderStatusCountsLive == null) {
            orderStatusCountsLive = new LiveValue<>();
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
            HttpClient.get().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context).build().execute(new HttpCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                try {
                                    ToastUtil.showMessage(e.toString());
                                } catch (Exception e1) {
                                    Logger.log("获取首页店铺列表(手工匠人)" + "onError：" + e);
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
                                Logger.log("获取首页店铺列表(手工匠人)" + "decryptKey：" + decryptKey);
                                // Results go to the ...Refresh slot and not to the one
                                // loadMerchantList uses. Observers of the brand list are not
                                // notified by this call.
                                setMerchantListRefresh(ShopViewModel.this, new Gson().fromJson(decryptKey, MerchantListModel.class));
                                if (getMerchantListRefresh(ShopViewModel.this).getCode() == 200 || getMerchantListRefresh(ShopViewModel.this).getCode() == 401) {
                                    if (getMerchantListRefreshLive(ShopViewModel.this) != null) {
                                        getMerchantListRefreshLive(ShopViewModel.this).setValue(getMerchantListRefresh(ShopViewModel.this));
                                    }
                                } else {
                                    ToastUtil.showError(getMerchantListRefresh(ShopViewModel.this).getCode(), getMerchantListRefresh(ShopViewModel.this).getMessage());
                                }
                            } catch (Exception e) {
                                Logger.log("获取首页店铺列表(手工匠人)" + "onResponse：" + e);
                            }
                        }
                    });
        } catch (Exception e) {
            Logger.log("获取首页店铺列表(手工匠人)网络异常信息：" + e);
        }
    }

    //购物车信息
    public CartCountModel cartCount;//购物车数量信息
    public LiveValue<CartCountModel> cartCountLive;

    /**
     * The holder is lazily created and seeded from cartCount on the first call only.
     */
    public LiveValue<CartCountModel> getCartCountData() {
        if (cartCountLive == null) {
            cartCountLive = new LiveValue<>();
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
            HttpClient.get().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context).build().execute(new HttpCallback() {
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
                                Logger.log("商户商品列表" + "onAfter：" + e);
                            }
                        }

                        // The layout is finished inside the try, after the toast. If the toast
                        // throws, onAfter is still there to end the refresh.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                try {
                                    ToastUtil.showMessage("商户商品列表" + e.toString());
                                    if (refreshLayout != null) {
                                        refreshLayout.finishRefresh();
                                    }
                                    if (refreshLayout != null) {
                                        refreshLayout.finishLoadMore();
                                    }
                                } catch (Exception e1) {
                                    Logger.log("商户商品列表" + "onError：" + e);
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
                                Logger.log("商户商品列表" + "decryptKey：" + decryptKey);
                                // The model is handed to setMerchantProList before the code check.
                                // Only codes 200 and 401 reach the LiveValue.
                                setMerchantProList(ShopViewModel.this, new Gson().fromJson(decryptKey, MerchantProListModel.class));
                                if (getMerchantProList(ShopViewModel.this).getCode() == 200 || getMerchantProList(ShopViewModel.this).getCode() == 401) {
                                    if (getMerchantProListLive(ShopViewModel.this) != null) {
                                        getMerchantProListLive(ShopViewModel.this).setValue(getMerchantProList(ShopViewModel.this));
                                    }
                                } else {
                                    ToastUtil.showError(getMerchantProList(ShopViewModel.this).getCode(), getMerchantProList(ShopViewModel.this).getMessage());
                                }
                            } catch (Exception e) {
                                Logger.log("商户商品列表" + "onResponse：" + e);
                            }
                        }
                    });
        } catch (Exception e) {
            Logger.log("商户商品列表网络异常信息：" + e);
        }
    }

    /***
     *
     * 获取币种列表信息
     */
    public CurrencyDataModelShopp currencyData;//币种信息 实体类
    public LiveValue<CurrencyDataModelShopp> currencyDataLiveData;

    /**
     * The holder is lazily created and seeded from currencyData on the first call only.
     */
    public LiveValue<CurrencyDataModelShopp> getCurrencyData() {
        if (currencyDataLiveData == null) {
            currencyDataLiveData = new LiveValue<>();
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
            HttpClient.get().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context).build().execute(new HttpCallback() {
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
                                Logger.log("店铺街 " + "onAfter：" + e);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> {
                                try {
                                    // The toast prefixes the exception text with the screen label
                                    // so the user can tell which request failed.
                                    ToastUtil.showMessage("店铺街 " + e.toString());
                                    if (refreshLayout != null) {
                                        refreshLayout.finishRefresh();
                                    }
                                    if (refreshLayout != null) {
                                        refreshLayout.finishLoadMore();
                                    }
                                } catch (Exception e1) {
                                    Logger.log("店铺街 " + "onError：" + e);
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
                                Logger.log("店铺街 " + "decryptKey：" + decryptKey);
                                // The model is handed to setMerchantStreet before the code check.
                                // Other codes are toasted and not published.
                                setMerchantStreet(ShopViewModel.this, new Gson().fromJson(decryptKey, MerchantStreetModel.class));
                                if (getMerchantStreet(ShopViewModel.this).getCode() == 200 || getMerchantStreet(ShopViewModel.this).getCode() == 401) {
                                    if (getMerchantStreetLive(ShopViewModel.this) != null) {
                                        getMerchantStreetLive(ShopViewModel.this).setValue(getMerchantStreet(ShopViewModel.this));
                                    }
                                } else {
                                    ToastUtil.showError(getMerchantStreet(ShopViewModel.this).getCode(), getMerchantStreet(ShopViewModel.this).getMessage());
                                }
                            } catch (Exception e) {
                                Logger.log("店铺街 " + "onResponse：" + e);
                            }
                        }
                    });
        } catch (Exception e) {
            Logger.log("店铺街 网络异常信息：" + e);
        }
    }

    /***
     * 获取兑换币种列表信息
     */
    public CurrencyDataModelShopp exchangeCurrencyData;//兑换币种信息 实体类
    public LiveValue<CurrencyDataModelShopp> exchangeCurrencyDataLive;

    /**
     * This returns the exchange-currency holder, which is separate from the one getCurrencyData
     * returns, even though both hold CurrencyDataModelShopp. It is seeded from
     * exchangeCurrencyData on the first call only.
     */
    public LiveValue<CurrencyDataModelShopp> getSecondCurrencyData() {
        if (exchangeCurrencyDataLive == null) {
            exchangeCurrencyDataLive = new LiveValue<>();
            if (exchangeCurrencyData != null) {
                exchangeCurrencyDataLive.setValue(exchangeCurrencyData);
            }
        }
        return exchangeCurrencyDataLive;
    }

}
