package app.shop;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.a_2;

import callback.HttpCallback;

import taldedor.qiui.com.bean.local.chat.ShopImSendMessage;
import taldedor.qiui.com.bean.network.AllCommunityTopicsModel;
import taldedor.qiui.com.bean.network.shopp.CreatePayPalOrderModel;
import taldedor.qiui.com.bean.network.shopp.CurrencyDataModelShopp;
import taldedor.qiui.com.bean.network.shopp.CurrencyModelShopp;
import taldedor.qiui.com.bean.network.shopp.HomeProductListModel;
import taldedor.qiui.com.bean.network.shopp.ProductDetailModel;
import taldedor.qiui.com.bean.network.shopp.StripeClientSecretModel;
import taldedor.qiui.com.bean.network.shopp.address.AddressAddModel;
import taldedor.qiui.com.bean.network.shopp.address.AddressListModel;
import taldedor.qiui.com.bean.network.shopp.address.DefaultAddressModel;
import taldedor.qiui.com.bean.network.shopp.cart.CartListModel;
import taldedor.qiui.com.bean.network.shopp.order.LoadPreOrderModel;
import taldedor.qiui.com.bean.network.shopp.order.OrderCreateModel;
import taldedor.qiui.com.bean.network.shopp.order.OrderDetailModel;
import taldedor.qiui.com.bean.network.shopp.order.OrderListModel;
import taldedor.qiui.com.bean.network.shopp.order.OrderStatusCategoryCountsModel;
import taldedor.qiui.com.bean.network.shopp.order.RefundListModel;
import taldedor.qiui.com.bean.network.shopp.search.SearchKeywordModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import app.config.AppPreferences;

import http.HttpClient;

import java.util.Map;

import lifecycle.BaseViewModel;
import lifecycle.MutableLiveData;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;

import app.util.LogUtil;
import app.util.ToastUtil;

import widget.RefreshLayout;

/**
 * Holds shop screen state. Each load method sends a request with the stored token in a "token"
 * header, decrypts the reply with the API_SECRET_STR scheme, parses it with Gson and hands the
 * model to a LiveData. All model and LiveData fields start null, and each LiveData is created only
 * by its getter.
 */
public class ShopViewModel extends BaseViewModel {

    public CurrencyDataModelShopp currencyData;
    public MutableLiveData<OrderCreateModel> orderCreateLive;
    public OrderCreateModel orderCreate;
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
    public MutableLiveData<HomeProductListModel> homeProductListLive;
    public HomeProductListModel homeProductList;
    public MutableLiveData<SearchKeywordModel> searchKeywordLive;
    public MutableLiveData<RefundListModel> refundListLive;
    public MutableLiveData<ShopImSendMessage> shopImSendMessageLive;
    public SearchKeywordModel searchKeyword;
    public MutableLiveData<AddressListModel> addressListLive;
    public MutableLiveData<AddressAddModel> addressAddLive;
    public AddressAddModel addressAdd;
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
            HttpClient.postString().url(url)// 网络请求地址
                    .addHeader("token", new AppPreferences(context).getToken())//用户唯一标识
                    .content(jsonBody) // 请求的字符串参数
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new HttpCallback() {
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
                                ShopViewModel.setAllCommunityTopicsOf(ShopViewModel.this, new Gson().fromJson(decrypted, AllCommunityTopicsModel.class));
                                String state = ShopViewModel.getAllCommunityTopicsOf(ShopViewModel.this).getState();
                                // A null state makes the String switch throw NullPointerException,
                                // and the catch below only logs it. State values other than the
                                // three listed cases do nothing.
                                switch (state) {
                                    case "failed":
                                        if (ShopViewModel.getAllCommunityTopicsOf(ShopViewModel.this).getMessage() != null) {
                                            ToastUtil.showToastCenter(ShopViewModel.getAllCommunityTopicsOf(ShopViewModel.this).getMessage());
                                        }
                                        break;
                                    // "authFailed" falls through into the success branch.
                                    // Observers receive auth failures as ordinary data and must
                                    // read the state themselves.
                                    case "authFailed":
                                    case "success":
                                        // The result is posted only when a LiveData exists.
                                        // Otherwise it is set but nobody is notified.
                                        if (ShopViewModel.getAllCommunityTopicsLiveOf(ShopViewModel.this) != null) {
                                            ShopViewModel.getAllCommunityTopicsLiveOf(ShopViewModel.this).setValue(ShopViewModel.getAllCommunityTopicsOf(ShopViewModel.this));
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
            HttpClient.post().url(url)// 网络请求地址
                    .addHeader("token", new AppPreferences(context).getToken())//用户唯一标识
                    .tag(context)
                    .build()
                    .execute(new HttpCallback() {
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
    public void loadOrderDetail(final Context context, final String url, final a_2 dialog) {
        // dialog may be null. It is shown in onBefore and dismissed on error, on response, and
        // again in onAfter. It can therefore be dismissed twice for one request. context must be
        // an Activity for the UI-thread posts.
        try {
            HttpClient.post().url(url)// 网络请求地址
                    .addHeader("token", new AppPreferences(context).getToken())//用户唯一标识
                    .tag(context)
                    .build()
                    .execute(new HttpCallback() {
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
                                ShopViewModel.setOrderDetailOf(ShopViewModel.this, new Gson().fromJson(decrypted, OrderDetailModel.class));
                                // Only codes 200 and 401 reach observers. A 401 is delivered
                                // exactly like success, so observers must check the code to tell
                                // them apart. Every other code shows an error toast and posts
                                // nothing.
                                if (ShopViewModel.getOrderDetailOf(ShopViewModel.this).getCode() != 200 && ShopViewModel.getOrderDetailOf(ShopViewModel.this).getCode() != 401) {
                                    ToastUtil.showErrorCodeToast(ShopViewModel.getOrderDetailOf(ShopViewModel.this).getCode(), ShopViewModel.getOrderDetailOf(ShopViewModel.this).getMessage());
                                } else if (ShopViewModel.getOrderDetailLiveOf(ShopViewModel.this) != null) {
                                    ShopViewModel.getOrderDetailLiveOf(ShopViewModel.this).setValue(ShopViewModel.getOrderDetailOf(ShopViewModel.this));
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
            HttpClient.post().url(url)// 网络请求地址
                    .addHeader("token", new AppPreferences(context).getToken())//用户唯一标识
                    .tag(context)
                    .build()
                    .execute(new HttpCallback() {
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
                                ShopViewModel.setOrderListOf(ShopViewModel.this, new Gson().fromJson(decrypted, OrderListModel.class));
                                // As with order details, 200 and 401 are both posted to observers
                                // and any other code only shows a toast.
                                if (ShopViewModel.getOrderListOf(ShopViewModel.this).getCode() != 200 && ShopViewModel.getOrderListOf(ShopViewModel.this).getCode() != 401) {
                                    ToastUtil.showErrorCodeToast(ShopViewModel.getOrderListOf(ShopViewModel.this).getCode(), ShopViewModel.getOrderListOf(ShopViewModel.this).getMessage());
                                } else if (ShopViewModel.getOrderListLiveOf(ShopViewModel.this) != null) {
                                    ShopViewModel.getOrderListLiveOf(ShopViewModel.this).setValue(ShopViewModel.getOrderListOf(ShopViewModel.this));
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
            HttpClient.post().url(url)// 网络请求地址
                    .addHeader("token", new AppPreferences(context).getToken())//用户唯一标识
                    .tag(context)
                    .build()
                    .execute(new HttpCallback() {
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
                                ShopViewModel.setOrderStatusCountsOf(ShopViewModel.this, new Gson().fromJson(decrypted, OrderStatusCategoryCountsModel.class));
                                // A 401 reaches observers like a 200. Other codes show a toast and
                                // leave the LiveData unchanged.
                                if (ShopViewModel.getOrderStatusCountsOf(ShopViewModel.this).getCode() != 200 && ShopViewModel.getOrderStatusCountsOf(ShopViewModel.this).getCode() != 401) {
                                    ToastUtil.showErrorCodeToast(ShopViewModel.getOrderStatusCountsOf(ShopViewModel.this).getCode(), ShopViewModel.getOrderStatusCountsOf(ShopViewModel.this).getMessage());
                                } else if (ShopViewModel.getOrderStatusCountsLiveOf(ShopViewModel.this) != null) {
                                    ShopViewModel.getOrderStatusCountsLiveOf(ShopViewModel.this).setValue(ShopViewModel.getOrderStatusCountsOf(ShopViewModel.this));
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
    public void loadPayPalOrderNumber(final Context context, final String url, final Map<String, String> requestMap, final a_2 dialog) {
        // Sends requestMap as JSON encrypted with API_SECRET_STR. The log line shows the map
        // before encryption. dialog may be null and follows the same show/dismiss cycle as
        // loadOrderDetail.
        try {
            //requestMap参数(商城)
            JSONObject jsonObject = new JSONObject(requestMap);
            LogUtil.logError("获取PayPal订单号(商城) jsonObject:" + requestMap.toString());
            String jsonGoods = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            HttpClient.postString().url(url)// 网络请求地址
                    .addHeader("token", new AppPreferences(context).getToken())//用户唯一标识
                    .content(jsonGoods) // 请求的字符串参数
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new HttpCallback() {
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
                                ShopViewModel.setPayPalOrderOf(ShopViewModel.this, new Gson().fromJson(decrypted, CreatePayPalOrderModel.class));
                                // Codes 200 and 401 are both handed to the PayPal order LiveData.
                                // Any other code shows an error toast and nothing is posted.
                                if (ShopViewModel.getPayPalOrderOf(ShopViewModel.this).getCode() != 200 && ShopViewModel.getPayPalOrderOf(ShopViewModel.this).getCode() != 401) {
                                    ToastUtil.showErrorCodeToast(ShopViewModel.getPayPalOrderOf(ShopViewModel.this).getCode(), ShopViewModel.getPayPalOrderOf(ShopViewModel.this).getMessage());
                                } else if (ShopViewModel.getPayPalOrderLiveOf(ShopViewModel.this) != null) {
                                    ShopViewModel.getPayPalOrderLiveOf(ShopViewModel.this).setValue(ShopViewModel.getPayPalOrderOf(ShopViewModel.this));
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

}
