package app.shop;

import android.app.Activity;
import android.content.Context;

import taldedor.qiui.com.bean.local.chat.ShopImSendMessage;
import taldedor.qiui.com.bean.network.shopp.AlipayOrderStr1;
import taldedor.qiui.com.bean.network.shopp.CollectMerchantListModel;
import taldedor.qiui.com.bean.network.shopp.CurrencyDataModelShopp;
import taldedor.qiui.com.bean.network.shopp.CurrencyModelShopp;
import taldedor.qiui.com.bean.network.shopp.HomeProductListModel;
import taldedor.qiui.com.bean.network.shopp.StripeClientSecretModel;
import taldedor.qiui.com.bean.network.shopp.address.AddressAddModel;
import taldedor.qiui.com.bean.network.shopp.address.AddressListModel;
import taldedor.qiui.com.bean.network.shopp.cart.CartCountModel;
import taldedor.qiui.com.bean.network.shopp.order.LogisticsInfoModel;
import taldedor.qiui.com.bean.network.shopp.order.OrderCreateModel;
import taldedor.qiui.com.bean.network.shopp.order.OrderListModel;
import taldedor.qiui.com.bean.network.shopp.order.OrderStatusCategoryCountsModel;
import taldedor.qiui.com.bean.network.shopp.order.RefundListModel;
import taldedor.qiui.com.bean.network.shopp.search.SearchKeywordModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import java.util.Map;

import app.util.LogUtil;
import app.util.ToastUtil;

import o4.b0_2;
import o4.s_2;

import o9.d_2;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;

import us.i_2;

import app.config.AppPreferences;

/**
 * 商城的ViewModel
 */
public class ShopViewModel extends b0_2 {
    /**
     * The plain model fields keep the last parsed response. The s_2 fields stay null until
     * something creates them, and responses are published only to ones that exist.
     */
    public LogisticsInfoModel logisticsInfo;
    public AlipayOrderStr1 alipayOrderStr;
    public CurrencyDataModelShopp collectData;
    public OrderListModel orderList;
    public s_2<OrderStatusCategoryCountsModel> orderStatusCountsLive;
    public s_2<CartCountModel> cartCountLive;
    public s_2<CurrencyDataModelShopp> currencyDataLive;
    public CurrencyModelShopp currencyModel;
    public s_2<HomeProductListModel> homeProductListLive;
    public HomeProductListModel homeProductList;
    public s_2<SearchKeywordModel> searchKeywordLive;
    public s_2<RefundListModel> refundListLive;
    public s_2<ShopImSendMessage> shopImSendMessageLive;
    public SearchKeywordModel searchKeyword;
    public s_2<AddressListModel> addressListLive;
    public s_2<AddressAddModel> addressAddLive;
    public s_2<AddressAddModel> addressResultLive;
    public AddressAddModel addressAdd;
    public s_2<CurrencyDataModelShopp> currencyDataLiveData2;
    public CurrencyDataModelShopp currencyDataSixth;

    /**
     * 创建预下单
     */
    public void createPreOrder(Context context,String urlCreatePre, String jsonObject, androidx.appcompat.app.a_2 progressDialog) {
        // The caller passes the body already serialized. It is encrypted as a whole with the API
        // secret and sent as JSON, with the stored token as a header. The reply is decrypted the
        // same way before parsing.
        try {
            LogUtil.logError("创建预下单 jsonObject:"+jsonObject);
            String keyAES = (EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject));
            m9.a_2.i()
                    .c(urlCreatePre)
                    .a("token", new AppPreferences(context).getToken())
                    .e(keyAES)
                    .f(MediaType.parse("application/json; charset=utf-8"))
                    .b(context)
                    .d()
                    .b(new d_2() {

                        @Override
                        public void c(Request request, int id) {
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
                        public void d(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> onError(progressDialog, e, "创建预下单 "));
                        }

                        private void onError(androidx.appcompat.app.a_2 progressDialog, Exception e, String tip) {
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
                        public void e(String response, int id) {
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
                        public void b(int id) {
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
    public void fetchStripeClientSecret(Context context,String urlComplete, Map<String, String> mapData,androidx.appcompat.app.a_2 progressDialog) {
        // The map becomes a JSON object and is encrypted and posted with the token. The reply's
        // state decides whether stripeSecretLive is set or a toast is shown.
        try {
            // A null map throws here, and the outer catch only logs it, so no request is sent.
            JSONObject jsonObject = new JSONObject(mapData);
            LogUtil.logError("主项目 获取Stripe的ClientSecret jsonObject:"+mapData);
            String keyAES = (EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, (jsonObject.toString())));
            m9.a_2.i()
                    .c(urlComplete)
                    .a("token", new AppPreferences(context).getToken())
                    .e(keyAES)
                    .f(MediaType.parse("application/json; charset=utf-8"))
                    .b(context)
                    .d()
                    .b(new d_2() {
                        @Override
                        public void c(Request request, int id) {
                            try {
                                if (progressDialog != null) {
                                    progressDialog.show();
                                }
                            } catch (Exception e) {
                                LogUtil.logError("主项目 获取Stripe的ClientSecret " + "onBefore：" + e);
                            }
                        }

                        @Override
                        public void d(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> onError(progressDialog, e, "主项目 获取Stripe的ClientSecret "));
                        }

                        private void onError(androidx.appcompat.app.a_2 progressDialog, Exception e, String tip) {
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
                        public void e(String response, int id) {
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
                                        if (stripeSecretLive != null) {
                                            stripeSecretLive.setValue(stripeSecret);
                                        }
                                        break;
                                    // authFailed is published the same way as success, so
                                    // observers must read the state before using the client
                                    // secret.
                                    case "authFailed":
                                        if (stripeSecretLive != null) {
                                            stripeSecretLive.setValue(stripeSecret);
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
                        public void b(int id) {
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

    public s_2<CurrencyDataModelShopp> collectLiveData;

    public s_2<CurrencyDataModelShopp> getCurrencyDataLive2() {
        // The LiveData is created on the first call and seeded once from currencyDataSixth. Later
        // calls return the same instance and do not re-read the field.
        if (currencyDataLiveData2 == null) {
            currencyDataLiveData2 = new s_2<>();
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
    public void queryPaypalPaymentStatus(Context context,String urlQuery, Map<String, String> paramsMap, androidx.appcompat.app.a_2 progressDialog) {
        // The params are encrypted and posted like the Stripe request. The reply follows the
        // 200/401 rule and goes to currencyDataLive5.
        try {
            JSONObject jsonObject = new JSONObject(paramsMap);
            // A null paramsMap has already thrown one line above, so this toString is reached only
            // with a map.
            LogUtil.logError("paypal查询订单是否支付完成(商城) jsonObject:"+paramsMap.toString());
            String aesJson = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());

            m9.a_2.i()
                    .c(urlQuery)
                    .a("token", new AppPreferences(context).getToken())
                    .e(aesJson)
                    .f(MediaType.parse("application/json; charset=utf-8"))
                    .b(context)
                    .d()
                    .b(new d_2() {
                        @Override
                        public void c(Request request, int id) {
                            try {
                                if (progressDialog != null) {
                                    progressDialog.show();
                                }
                            } catch (Exception e) {
                                LogUtil.logError("paypal查询订单是否支付完成(商城) " + "onBefore：" + e);
                            }
                        }

                        @Override
                        public void d(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> onError(progressDialog, e, "paypal查询订单是否支付完成(商城) "));
                        }

                        private void onError(androidx.appcompat.app.a_2 progressDialog, Exception e, String tip) {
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
                        public void e(String response, int id) {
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

                                currencyDataTemp3 = new Gson().fromJson(decryptKey, CurrencyDataModelShopp.class);
                                // As with order creation, 401 is delivered together with 200, and
                                // any other code only toasts.
                                if (currencyDataTemp3.getCode() == 200
                                        || currencyDataTemp3.getCode() == 401) {
                                    if (currencyDataLive5 != null) {
                                        currencyDataLive5.setValue(currencyDataTemp3);
                                    }
                                } else {
                                    ToastUtil.showErrorCodeToast(currencyDataTemp3.getCode()
                                            , currencyDataTemp3.getMessage());
                                }
                            } catch (Exception e) {
                                LogUtil.logError("paypal查询订单是否支付完成(商城) " + "onResponse：" + e);
                            }
                        }

                        @Override
                        public void b(int id) {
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

    public s_2<CurrencyModelShopp> currencyLiveData4;

    /**
     * 获取商户收藏列表
     *
     * @param urlQuery 请求路径
     */
    public void fetchCollectMerchantList(Context context,String urlQuery, i_2 smartRefreshLayout) {
        // This request sends no body, so nothing is encrypted on the way out; only the reply is
        // decrypted. A refresh layout takes the place of the progress dialog.
        try {
            m9.a_2.d()
                    .c(urlQuery)
                    .a("token", new AppPreferences(context).getToken())
                    .b(context)
                    .e()
                    .b(new d_2() {
                        @Override
                        public void d(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> onError("商户收藏列表", e, smartRefreshLayout));
                        }

                        // Unlike the other error helpers, the toast here is prefixed with the tip.
                        // The same two layout calls run here, after a response, and in b.
                        private void onError(String tip, Exception e, i_2 smartRefreshLayout) {
                            try {
                                ToastUtil.showToastCenter(tip + e.toString());
                                if (smartRefreshLayout != null) {
                                    smartRefreshLayout.a();
                                }
                                if (smartRefreshLayout != null) {
                                    smartRefreshLayout.e();
                                }
                            } catch (Exception ex) {
                                LogUtil.logError(tip + "onError：" + e);
                            }
                        }

                        @Override
                        public void e(String response, int id) {
                            try {
                                ((Activity) context).runOnUiThread(() -> {
                                    if (smartRefreshLayout != null) {
                                        smartRefreshLayout.a();
                                    }
                                    if (smartRefreshLayout != null) {
                                        smartRefreshLayout.e();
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
                                // even when collectMerchantLive is null.
                                if (collectMerchantList.getCode() == 200
                                        || collectMerchantList.getCode() == 401) {
                                    if (collectMerchantLive != null) {
                                        collectMerchantLive.setValue(collectMerchantList);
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
                        public void b(int id) {
                            try {
                                if (smartRefreshLayout != null) {
                                    smartRefreshLayout.a();
                                }
                                if (smartRefreshLayout != null) {
                                    smartRefreshLayout.e();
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

    public s_2<LogisticsInfoModel> logisticsInfoLive;

    public s_2<LogisticsInfoModel> getLogisticsInfoLive() {
        // Same lazy pattern as getCurrencyDataLive2. It is seeded from logisticsInfo only at
        // creation, and a null field leaves it empty until a value is set.
        if (logisticsInfoLive == null) {
            logisticsInfoLive = new s_2<>();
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
    public void removeSession(Context context,String url, Map<String, String> mapData, androidx.appcompat.app.a_2 progressDialog) {
        // The map is encrypted and posted with the token. The reply is parsed as a
        // CurrencyModelShopp and follows the 200/401 rule into currencyModelLive6.
        try {
            // A null map throws here and is only logged by the outer catch, so no session is
            // removed.
            JSONObject jsonObject = new JSONObject(mapData);
            LogUtil.logError("移除会话 jsonObject:"+jsonObject);
            String aesJson = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());

            m9.a_2.i()
                    .c(url)
                    .a("token", new AppPreferences(context).getToken())
                    .e(aesJson)
                    .f(MediaType.parse("application/json; charset=utf-8"))
                    .b(context)
                    .d()
                    .b(new d_2() {
                        @Override
                        public void c(Request request, int id) {
                            try {
                                if (progressDialog != null) {
                                    progressDialog.show();
                                }
                            } catch (Exception e) {
                                LogUtil.logError("移除会话 " + "onBefore：" + e);
                            }
                        }

                        @Override
                        public void d(Call call, Exception e, int id) {
                            ((Activity) context).runOnUiThread(() -> onError(progressDialog,e,"移除会话 "));
                        }

                        private void onError(androidx.appcompat.app.a_2 progressDialog, Exception e, String tip) {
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
                        public void e(String response, int id) {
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

                                currencyModelE = new Gson().fromJson(decryptKey, CurrencyModelShopp.class);
                                // 401 is delivered alongside 200, so the observer decides how to
                                // treat it. Other codes toast and leave currencyModelLive6
                                // unchanged.
                                if (currencyModelE.getCode() == 200
                                        || currencyModelE.getCode() == 401) {
                                    if (currencyModelLive6 != null) {
                                        currencyModelLive6.setValue(currencyModelE);
                                    }
                                } else {
                                    ToastUtil.showErrorCodeToast(currencyModelE.getCode()
                                            , currencyModelE.getMessage());
                                }
                            } catch (Exception e) {
                                LogUtil.logError("移除会话 " + "onResponse：" + e);
                            }
                        }

                        @Override
                        public void b(int id) {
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
}
