package app.shop;

import android.app.Activity;
import android.content.Context;

import app.config.AppPreferences;
import app.network2.RequestCallbacks;
import app.util.LogUtil;
import app.util.ToastUtil;

import taldedor.qiui.com.bean.local.chat.ShopImSendMessage;
import taldedor.qiui.com.bean.network.shopp.CollectMerchantListModel;
import taldedor.qiui.com.bean.network.shopp.CreatePayPalOrderModel;
import taldedor.qiui.com.bean.network.shopp.CurrencyDataModelShopp;
import taldedor.qiui.com.bean.network.shopp.CurrencyModelShopp;
import taldedor.qiui.com.bean.network.shopp.HomeProductListModel;
import taldedor.qiui.com.bean.network.shopp.MerchantDetailModel;
import taldedor.qiui.com.bean.network.shopp.ProductDetailModel;
import taldedor.qiui.com.bean.network.shopp.ProductListModel;
import taldedor.qiui.com.bean.network.shopp.ReplyListModel;
import taldedor.qiui.com.bean.network.shopp.StripeClientSecretModel;
import taldedor.qiui.com.bean.network.shopp.address.AddressAddModel;
import taldedor.qiui.com.bean.network.shopp.address.AddressListModel;
import taldedor.qiui.com.bean.network.shopp.cart.CartListModel;
import taldedor.qiui.com.bean.network.shopp.chat.GetUserSessionRecords01Model;
import taldedor.qiui.com.bean.network.shopp.chat.GetUserSessionRecordsModel;
import taldedor.qiui.com.bean.network.shopp.order.RefundListModel;
import taldedor.qiui.com.bean.network.shopp.order.SearchOrderByOrderNoModel;
import taldedor.qiui.com.bean.network.shopp.search.SearchKeywordModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import java.util.Map;

import http.HttpClient;

import androidx.appcompat.app.a_2;

import o4.b0_2;
import o4.s_2;

import callback.HttpCallback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;

/**
 * Shop screen state. Each request method follows one pattern: send with the stored token, decrypt
 * the reply, parse it with Gson, keep the model, and publish it to its holder only for codes 200
 * and 401. Nothing is published when decryption yields null or any step throws.
 */
public class ShopViewModel extends b0_2 {

    public s_2<CurrencyModelShopp> currencyLiveData2;
    public CurrencyModelShopp currencyModel2;
    /**
     * PayPal信息
     */
    public s_2<CreatePayPalOrderModel> payPalOrderLiveData;
    public CreatePayPalOrderModel payPalOrder;
    public s_2<CurrencyDataModelShopp> currencyDataLiveData2;
    public CurrencyDataModelShopp currencyDataModel2;
    public s_2<CurrencyDataModelShopp> currencyDataLiveData;
    public s_2<GetUserSessionRecords01Model> sessionRecords01LiveData;
    public GetUserSessionRecords01Model sessionRecords01;
    public s_2<CurrencyModelShopp> currencyLiveData3;
    public CartListModel cartList;
    public CurrencyModelShopp currencyModel3;
    public s_2<StripeClientSecretModel> stripeSecretLiveData;
    public s_2<CurrencyDataModelShopp> currencyDataLiveData3;
    public StripeClientSecretModel stripeSecret;
    public CurrencyDataModelShopp currencyDataModel3;
    public s_2<CurrencyModelShopp> currencyLiveData;
    public CurrencyModelShopp currencyModel;
    public s_2<HomeProductListModel> homeProductLiveData;
    public HomeProductListModel homeProductList;
    /**
     * 搜索关键字
     */
    public s_2<SearchKeywordModel> searchKeywordLiveData;
    /**
     * 退款列表
     */
    public s_2<RefundListModel> refundListLiveData;
    /**
     * 发送消息响应
     */
    public s_2<ShopImSendMessage> sendMessageLiveData;
    public SearchKeywordModel searchKeyword;
    public s_2<AddressListModel> addressListLiveData;
    public AddressListModel addressList;
    public s_2<AddressAddModel> addressAddLiveData;
    public AddressAddModel addressAdd;
    public s_2<AddressAddModel> secondAddressLiveData;
    public AddressAddModel secondAddress;
    public CollectMerchantListModel collectMerchantList;
    public s_2<AddressAddModel> thirdAddressLiveData;
    public AddressAddModel thirdAddress;
    public CurrencyModelShopp currencyModel4;
    public s_2<AddressAddModel> fourthAddressLiveData;
    public AddressAddModel fourthAddress;
    public GetUserSessionRecordsModel sessionRecords;
    public s_2<ProductDetailModel> productDetailLiveData;
    public ProductDetailModel productDetail;
    public CurrencyModelShopp currencyModel5;
    public s_2<ReplyListModel> replyListLiveData;
    public ReplyListModel replyList;
    public s_2<ProductListModel> productListLiveData;
    public ProductListModel productList;
    public s_2<MerchantDetailModel> merchantDetailLiveData;

    /**
     * 商城热门搜索
     */
    public void loadHotSearch(Context context, String url) {
        // Exceptions while building, encrypting or enqueuing are only logged. No callback runs
        // then, so neither a toast nor an update follows.
        try {
            // The token is read from AppPreferences on every call, so a changed token applies from
            // the next request. The request is tagged with the context.
            HttpClient.get().url(url).addHeader("token", new AppPreferences(context).getToken()).tag(context).build()
                    .enqueue(new HttpCallback() {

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
                                ShopViewModel.assignSearchKeyword(ShopViewModel.this, new Gson().fromJson(decryptKey, SearchKeywordModel.class));
                                // A 401 is published like a 200 rather than shown as an error
                                // toast, so observers must check the code themselves and not treat
                                // every value as success.
                                if (ShopViewModel.accessSearchKeyword(ShopViewModel.this).getCode() == 200
                                        || ShopViewModel.accessSearchKeyword(ShopViewModel.this).getCode() == 401) {
                                    // If no getter has created the holder yet, this result is not
                                    // published here. The getter seeds a new holder from the
                                    // stored model only when it first creates it.
                                    if (ShopViewModel.accessSearchKeywordLive(ShopViewModel.this) != null) {
                                        ShopViewModel.accessSearchKeywordLive(ShopViewModel.this).setValue(ShopViewModel.accessSearchKeyword(ShopViewModel.this));
                                    }
                                } else {
                                    // For any other code, the code and server message are toasted
                                    // and the holder is not updated, so observers keep their
                                    // previous value.
                                    ToastUtil.showErrorCodeToast(ShopViewModel.accessSearchKeyword(ShopViewModel.this).getCode(),
                                            ShopViewModel.accessSearchKeyword(ShopViewModel.this).getMessage());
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
    public s_2<AddressAddModel> getSecondAddressLiveData() {
        if (secondAddressLiveData == null) {
            secondAddressLiveData = new s_2<>();
            if (secondAddress != null) {
                secondAddressLiveData.setValue(secondAddress);
            }
        }
        return secondAddressLiveData;
    }

    /**
     * Same lazy pattern, seeded from currencyModel2 only when the holder is first created.
     */
    public s_2<CurrencyModelShopp> getCurrencyLiveData2() {
        if (currencyLiveData2 == null) {
            currencyLiveData2 = new s_2<>();
            if (currencyModel2 != null) {
                currencyLiveData2.setValue(currencyModel2);
            }
        }
        return currencyLiveData2;
    }

    /**
     * 订单列表
     */
    public void loadOrderList(Context context, String url) {
        try {
            HttpClient.get().url(url).addHeader("token", new AppPreferences(context).getToken()).tag(context).build()
                    .enqueue(new HttpCallback() {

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
                                ShopViewModel.assignOrderDetail(ShopViewModel.this, new Gson().fromJson(decryptKey, SearchOrderByOrderNoModel.class));
                                // As elsewhere, 401 is published and not toasted.
                                if (ShopViewModel.accessOrderDetail(ShopViewModel.this).getCode() == 200
                                        || ShopViewModel.accessOrderDetail(ShopViewModel.this).getCode() == 401) {
                                    if (ShopViewModel.accessOrderDetailLive(ShopViewModel.this) != null) {
                                        ShopViewModel.accessOrderDetailLive(ShopViewModel.this).setValue(ShopViewModel.accessOrderDetail(ShopViewModel.this));
                                    }
                                } else {
                                    ToastUtil.showErrorCodeToast(ShopViewModel.accessOrderDetail(ShopViewModel.this).getCode(),
                                            ShopViewModel.accessOrderDetail(ShopViewModel.this).getMessage());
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
    public s_2<AddressAddModel> getThirdAddressLiveData() {
        if (null == thirdAddressLiveData) {
            thirdAddressLiveData = new s_2<>();
            if (null != thirdAddress) {
                thirdAddressLiveData.setValue(thirdAddress);
            }
        }
        return thirdAddressLiveData;
    }

    /**
     * Same lazy pattern, seeded from payPalOrder only on first creation.
     */
    public s_2<CreatePayPalOrderModel> getPayPalOrderLiveData() {
        if (null == payPalOrderLiveData) {
            payPalOrderLiveData = new s_2<>();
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
            HttpClient.post().url(url).addHeader("token", new AppPreferences(context).getToken()).body(encryptKey)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context).build().enqueue(new HttpCallback() {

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
    public s_2<AddressAddModel> getFourthAddressLiveData() {
        if (null == fourthAddressLiveData) {
            fourthAddressLiveData = new s_2<>();
            if (null != fourthAddress) {
                fourthAddressLiveData.setValue(fourthAddress);
            }
        }
        return fourthAddressLiveData;
    }

    /**
     * Same lazy pattern, seeded from currencyDataModel2 only on first creation.
     */
    public s_2<CurrencyDataModelShopp> getCurrencyDataLiveData2() {
        if (null == currencyDataLiveData2) {
            currencyDataLiveData2 = new s_2<>();
            if (null != currencyDataModel2) {
                currencyDataLiveData2.setValue(currencyDataModel2);
            }
        }
        return currencyDataLiveData2;
    }

    /**
     * 发送消息，请求期间显示加载框
     */
    public void sendImMessageWithDialog(Context context, String url, Map<String, Object> bodyMap, a_2 dialog) {
        // The body is built and encrypted exactly as in sendImMessage. An exception here skips
        // onBefore, so the dialog is never shown.
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(bodyMap);
            LogUtil.logError("发送消息 jsonObject:" + jsonObject);
            String jsonString = jsonObject.toString();
            String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonString);
            HttpClient.post().url(url).addHeader("token", new AppPreferences(context).getToken()).body(encryptKey)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context).build().enqueue(new HttpCallback() {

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
    public s_2<ProductDetailModel> getProductDetailLiveData() {
        if (null == productDetailLiveData) {
            productDetailLiveData = new s_2<>();
            if (null != productDetail) {
                productDetailLiveData.setValue(productDetail);
            }
        }
        return productDetailLiveData;
    }

    /**
     * Same lazy pattern, seeded from sessionRecords01 only on first creation.
     */
    public s_2<GetUserSessionRecords01Model> getSessionRecords01LiveData() {
        if (null == sessionRecords01LiveData) {
            sessionRecords01LiveData = new s_2<>();
            if (null != sessionRecords01) {
                sessionRecords01LiveData.setValue(sessionRecords01);
            }
        }
        return sessionRecords01LiveData;
    }

    /**
     * 默认地址设置
     */
    public void setDefaultAddress(Context context, String url, a_2 dialog) {
        try {
            // The body is an empty string and is not encrypted. Which address becomes the default
            // is carried by the url alone.
            HttpClient.post().url(url).addHeader("token", new AppPreferences(context).getToken()).body("")
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context).build().enqueue(new HttpCallback() {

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
                                if (ShopViewModel.accessDefaultAddress(ShopViewModel.this).getCode() == 200
                                        || ShopViewModel.accessDefaultAddress(ShopViewModel.this).getCode() == 401) {
                                    if (ShopViewModel.accessDefaultAddressLive(ShopViewModel.this) != null) {
                                        ShopViewModel.accessDefaultAddressLive(ShopViewModel.this).setValue(ShopViewModel.accessDefaultAddress(ShopViewModel.this));
                                    }
                                } else {
                                    ToastUtil.showErrorCodeToast(ShopViewModel.accessDefaultAddress(ShopViewModel.this).getCode(),
                                            ShopViewModel.accessDefaultAddress(ShopViewModel.this).getMessage());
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
    public s_2<ReplyListModel> getReplyListLiveData() {
        if (null == replyListLiveData) {
            replyListLiveData = new s_2<>();
            if (null != replyList) {
                replyListLiveData.setValue(replyList);
            }
        }
        return replyListLiveData;
    }

    /**
     * Same lazy pattern, seeded from currencyModel3 only on first creation.
     */
    public s_2<CurrencyModelShopp> getCurrencyLiveData3() {
        if (null == currencyLiveData3) {
            currencyLiveData3 = new s_2<>();
            if (null != currencyModel3) {
                currencyLiveData3.setValue(currencyModel3);
            }
        }
        return currencyLiveData3;
    }

    /**
     * 更新所有消息为已读
     */
    public void markAllMessagesRead(Context context, String url, Map<String, Object> bodyMap, a_2 dialog) {
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject(bodyMap);
            // The plain body is logged before encryption.
            LogUtil.logError("更新所有消息为已读 jsonObject:" + jsonObject.toString());
            String jsonString = jsonObject.toString();
            String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonString);
            HttpClient.post().url(url).addHeader("token", new AppPreferences(context).getToken()).body(encryptKey)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context).build().enqueue(new HttpCallback() {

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
    public s_2<ProductListModel> getProductListLiveData() {
        if (null == productListLiveData) {
            productListLiveData = new s_2<>();
            if (null != productList) {
                productListLiveData.setValue(productList);
            }
        }
        return productListLiveData;
    }

    /**
     * Same lazy pattern, seeded from currencyDataModel3 only on first creation.
     */
    public s_2<CurrencyDataModelShopp> getCurrencyDataLiveData3() {
        if (null == currencyDataLiveData3) {
            currencyDataLiveData3 = new s_2<>();
            if (null != currencyDataModel3) {
                currencyDataLiveData3.setValue(currencyDataModel3);
            }
        }
        return currencyDataLiveData3;
    }

}
