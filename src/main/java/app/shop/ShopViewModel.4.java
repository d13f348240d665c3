package app.shop;

import android.app.Activity;
import android.content.Context;

import app.base.BaseViewModel;
import app.callback.HttpCallback;
import app.config.AppPreferences;
import app.http.HttpClient;
import app.network2.RequestCallbacks;
import app.util.LogUtil;
import app.util.ToastUtil;

import androidx.appcompat.app.a_2;

import taldedor.qiui.com.bean.local.chat.ShopImSendMessage;
import taldedor.qiui.com.bean.network.shopp.CollectMerchantListModel;
import taldedor.qiui.com.bean.network.shopp.CollectProductListModel;
import taldedor.qiui.com.bean.network.shopp.CurrencyDataModelShopp;
import taldedor.qiui.com.bean.network.shopp.CurrencyModelShopp;
import taldedor.qiui.com.bean.network.shopp.HomeProductListModel;
import taldedor.qiui.com.bean.network.shopp.MerchantProListModel;
import taldedor.qiui.com.bean.network.shopp.address.AddressAddModel;
import taldedor.qiui.com.bean.network.shopp.address.AddressListModel;
import taldedor.qiui.com.bean.network.shopp.cart.CartCountModel;
import taldedor.qiui.com.bean.network.shopp.cart.GetUserChatImMessageList;
import taldedor.qiui.com.bean.network.shopp.chat.GetUserSessionRecords01Model;
import taldedor.qiui.com.bean.network.shopp.order.LoadPreOrderModel;
import taldedor.qiui.com.bean.network.shopp.order.RefundDetailModel;
import taldedor.qiui.com.bean.network.shopp.order.RefundListModel;
import taldedor.qiui.com.bean.network.shopp.search.SearchKeywordModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import java.util.Map;

import o4.s_2;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;

import us.i_2;

/**
 * View model for the shop requests. Every call follows one pattern: attach the stored token, send,
 * decrypt the reply with API_SECRET_STR, parse it with Gson and publish it to a live-data field if
 * that field exists. Failures are logged or toasted and never thrown to the caller.
 */
public class ShopViewModel extends BaseViewModel {

    public s_2<CurrencyDataModelShopp> currencyDataLiveData;

    /**
     * Sends a JSON string that the caller has already built. The context must be an Activity,
     * because the error and reply handlers cast it. In onError that cast sits outside any try.
     */
    public void deleteCartItems(final Context context, String url, String jsonObject, final a_2 dialog) {
        try {
            LogUtil.logError("删除购物车jsonObject:" + jsonObject);
            // The body sent is the encrypted text, not the JSON itself, even though the media type
            // says JSON. The reply is decrypted with the same type.
            String encrypt = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject);
            // The token is read from AppPreferences on every call, so a token changed between
            // calls is used without rebuilding the view model.
            HttpClient.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(encrypt)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new HttpCallback() {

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
                                    if (currencyDataLive7 != null) currencyDataLive7.setValue(currencyData3);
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

    public s_2<RefundDetailModel> refundDetailLiveData;
    public RefundDetailModel refundDetail;

    /**
     * Creates the live data on first use. The cached model seeds it only at that moment, so
     * setting refundDetail later does not reach observers through this getter.
     */
    public s_2<RefundDetailModel> getRefundDetailLiveData() {
        if (this.refundDetailLiveData == null) {
            this.refundDetailLiveData = new s_2<>();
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
                                   final i_2 refreshLayout, final int type) {
        try {
            LogUtil.logError("获取会话列表 jsonObject:" + jsonObject);
            HttpClient.get()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context)
                    .build().execute(new HttpCallback() {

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
                        sessionRecords01 = new Gson().fromJson(decryptKey, GetUserSessionRecords01Model.class);
                        if (sessionRecords01.getCode() == 200 || sessionRecords01.getCode() == 401) {
                            if (sessionRecords01Live != null)
                                sessionRecords01Live.setValue(sessionRecords01);
                        } else {
                            // An error toast appears only when type is 1 and the server sent a
                            // message, so other callers fail silently. The text is built as
                            // code:message instead of going through showErrorCodeToast.
                            if (sessionRecords01.getMessage() != null && type == 1) ToastUtil.showToastCenter(sessionRecords01.getCode() + ":" + sessionRecords01.getMessage());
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
    public void updateCartQuantity(final Context context, String url, final Map<String, String> param, final a_2 dialog) {
        try {
            // Each map entry becomes a JSON string field. A null map or a null key makes
            // JSONObject throw, which lands in the outer catch, so no request goes out.
            JSONObject jsonObject = new JSONObject(param);
            LogUtil.logError("修改购物车数量 jsonObject:" + jsonObject);
            String encrypt = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            HttpClient.postString()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(encrypt)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build()
                    .execute(new HttpCallback() {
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
                                currencyModel2 = new Gson().fromJson(decryptKey, CurrencyModelShopp.class);

                                if (currencyModel2.getCode() == 200 || currencyModel2.getCode() == 401) {
                                    if (currencyModelLive2 != null) currencyModelLive2.setValue(currencyModel2);
                                } else {
                                    ToastUtil.showErrorCodeToast(currencyModel2.getCode(), currencyModel2.getMessage());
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

    public s_2<AddressListModel> addressListLiveData;
    public AddressListModel addressList;

    /**
     * Same lazy creation as the refund getter. The cached list seeds the live data only when the
     * live data is first created.
     */
    public s_2<CollectProductListModel> getCollectProductLiveData() {
        if (this.collectProductLiveData == null) {
            this.collectProductLiveData = new s_2<>();
            if (this.collectProductList != null)
                this.collectProductLiveData.setValue(this.collectProductList);
        }
        return this.collectProductLiveData;
    }

    public s_2<CollectProductListModel> collectProductLiveData;
    public CollectProductListModel collectProductList;

    /**
     * Loads the home product list. There is no onBefore hook, so nothing is shown at the start.
     * The refresh layout is closed on error, on reply and in onAfter, so it stops on every ending
     * path.
     */
    public void loadHomeProductList(final Context context,
                                    String url,
                                    final i_2 refreshLayout) {
        try {
            HttpClient.get()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context)
                    .build().execute(new HttpCallback() {
                @Override
                public void onAfter(int id) {
                    try {
                        if (refreshLayout != null) refreshLayout.a();
                        //关闭刷新
                        if (refreshLayout != null) refreshLayout.e();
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
                            if (refreshLayout != null) refreshLayout.a();
                            //关闭刷新
                            if (refreshLayout != null) refreshLayout.e();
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
                            if (refreshLayout != null) refreshLayout.a();
                            //关闭刷新
                            if (refreshLayout != null) refreshLayout.e();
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

    public s_2<CurrencyDataModelShopp> currencyDataLiveData2;
    public CurrencyDataModelShopp currencyData;

    public CurrencyModelShopp currencyModel;
    public s_2<CurrencyModelShopp> currencyModelLiveData;

    /**
     * Checks whether the user exists in the shop. Unlike the other calls, every parsed reply is
     * published whatever its code. No dialog or refresh layout is involved, and a non-200 code
     * shows no toast.
     */
    public void checkUserInShop(final Context context, String url) {
        try {
            HttpClient.get()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context)
                    .build().execute(new HttpCallback() {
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
                        if (currencyModelLiveA != null) currencyModelLiveA.setValue(currencyModel4);
                    } catch (Exception e) {
                        LogUtil.logError("校验用户是否在商城中存在 " + "onResponse：" + e);
                    }
                }
            });
        } catch (Exception e) {
            LogUtil.logError("校验用户是否在商城中存在 网络异常信息：" + e);
        }
    }

    public s_2<AddressAddModel> addressAddLiveData;
    public AddressAddModel addressAdd;

    public s_2<AddressAddModel> addressUpdateLiveData;
    public AddressAddModel addressAdd2;

    public AddressAddModel addressModel;

    /**
     * Same lazy creation as the other getters. The cached merchant list seeds the live data only
     * when the live data is first created.
     */
    public s_2<CollectMerchantListModel> getCollectMerchantLiveData() {
        if (this.collectMerchantLiveData == null) {
            this.collectMerchantLiveData = new s_2<>();
            if (this.collectMerchantList != null)
                this.collectMerchantLiveData.setValue(this.collectMerchantList);
        }
        return this.collectMerchantLiveData;
    }

    public s_2<CollectMerchantListModel> collectMerchantLiveData;
    public CollectMerchantListModel collectMerchantList;

    public s_2<LoadPreOrderModel> preOrderLiveData;

    public MerchantProListModel merchantProList;
    public s_2<MerchantProListModel> merchantProListLiveData;

    public CartCountModel cartCountModel;

    public HomeProductListModel homeProductListModel;
    public s_2<HomeProductListModel> homeProductListLiveData;

    public GetUserChatImMessageList chatMessageList;
    public s_2<GetUserChatImMessageList> chatMessageListLiveData;

    public SearchKeywordModel searchKeyword;
    public s_2<SearchKeywordModel> searchKeywordLiveData;

    public RefundListModel refundList;
    public s_2<RefundListModel> refundListLiveData;

    public s_2<ShopImSendMessage> imSendMessageLiveData;

    /**
     * Loads the pre-order with a GET, with the same dialog and code handling as deleteCartItems.
     * The context must be an Activity for the error and reply handlers.
     */
    public void loadPreOrder(final Context context, String url, final a_2 dialog) {
        try {
            HttpClient.get()
                    .url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context)
                    .build().execute(new HttpCallback() {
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
                        loadPreOrderModel = new Gson().fromJson(decryptKey, LoadPreOrderModel.class);

                        if (loadPreOrderModel.getCode() == 200 || loadPreOrderModel.getCode() == 401) {
                            if (loadPreOrderLive != null) loadPreOrderLive.setValue(loadPreOrderModel);
                        } else {
                            ToastUtil.showErrorCodeToast(loadPreOrderModel.getCode(), loadPreOrderModel.getMessage());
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

}
