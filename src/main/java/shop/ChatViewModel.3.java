package shop;

import android.app.Activity;
import android.content.Context;

import app.config.AppPreferences;
import app.util.LogUtil;
import app.util.ToastUtil;

import taldedor.qiui.com.bean.local.chat.ShopImSendMessage;
import taldedor.qiui.com.bean.network.shopp.AlipayOrderStr;
import taldedor.qiui.com.bean.network.shopp.AlipayOrderStr1;
import taldedor.qiui.com.bean.network.shopp.CurrencyDataModelShopp;
import taldedor.qiui.com.bean.network.shopp.CurrencyModelShopp;
import taldedor.qiui.com.bean.network.shopp.HomeProductListModel;
import taldedor.qiui.com.bean.network.shopp.MerchantDetailModel;
import taldedor.qiui.com.bean.network.shopp.MerchantInfoModel;
import taldedor.qiui.com.bean.network.shopp.MerchantListModel;
import taldedor.qiui.com.bean.network.shopp.MerchantStreetModel;
import taldedor.qiui.com.bean.network.shopp.ProductListModel;
import taldedor.qiui.com.bean.network.shopp.ReplyListModel;
import taldedor.qiui.com.bean.network.shopp.address.AddressAddModel;
import taldedor.qiui.com.bean.network.shopp.address.AddressListModel;
import taldedor.qiui.com.bean.network.shopp.chat.GetUserSessionRecordsModel;
import taldedor.qiui.com.bean.network.shopp.order.OrderCreateModel;
import taldedor.qiui.com.bean.network.shopp.order.RefundListModel;
import taldedor.qiui.com.bean.network.shopp.search.SearchKeywordModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import java.util.Map;

import o4.b0_2;
import o4.s_2;

import o9.d_2;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONObject;

/**
 * Each request method here follows one shape. It sends a body with the stored token header and
 * shows the dialog in the before step. It dismisses the dialog on every outcome and decrypts the
 * reply. It keeps the parsed reply through a static setter and pushes it to its holder only if
 * that holder already exists.
 */
public class ChatViewModel extends b0_2
{
    public s_2<CurrencyDataModelShopp> currencyDataLiveData2;
    public CurrencyDataModelShopp currencyDataAlt;

    //提交订单
    public void createOrder(Context context, String ad, String data, final androidx.appcompat.app.a_2 dialog)
    {
        try
        {
            // The plain order JSON is logged first; the next line overwrites data with its
            // encrypted form, and only that encrypted string is sent.
            LogUtil.logError("创建订单jsonObject:" + data);

            data = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, data);

            // Anything thrown while building the request, including reading the token, lands in
            // the outer catch and is only logged, so the dialog is never shown.
            m9.a_2.i()
                    .c(ad)
                    .a("token", new AppPreferences(context).getToken())
                    .e(data)
                    .f(MediaType.parse("application/json; charset=utf-8"))
                    .b(context).d().b(new d_2()
            {
                // Shows the dialog; its log tag marks this as the before-request step. A failure
                // here is only logged.
                @Override
                public void c(Request request, int i)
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
                public void e(String s, int i)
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
                public void d(Call call, Exception e, int i)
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
                public void b(int i)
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
    public void requestCurrencyData(Context context, String ad, final androidx.appcompat.app.a_2 dialog)
    {
        try
        {
            // The body is an empty string sent without encryption, so the request carries only
            // what is in ad and the token header.
            m9.a_2.i()
                    .c(ad)
                    .a("token", new AppPreferences(context).getToken())
                    .e("")
                    .f(MediaType.parse("application/json; charset=utf-8"))
                    .b(context).d().b(new d_2()
            {
                @Override
                public void c(Request request, int i)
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
                public void e(String s, int i)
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
                public void d(Call call, Exception e, int i)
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
                public void b(int i)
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
    public void cancelOrder(Context context, String ad, final androidx.appcompat.app.a_2 dialog)
    {
        try
        {
            // Same empty, unencrypted body as requestCurrencyData.
            m9.a_2.i()
                    .c(ad)
                    .a("token", new AppPreferences(context).getToken())
                    .e("")
                    .f(MediaType.parse("application/json; charset=utf-8"))
                    .b(context).d().b(new d_2()
            {
                @Override
                public void c(Request request, int i)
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
                public void e(String s, int i)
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
                public void d(Call call, Exception e, int i)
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
                public void b(int i)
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

    public s_2<RefundListModel> refundListLive;

    public s_2<CurrencyModelShopp> currencyLiveData4;
    public CurrencyModelShopp currencyModel4;

    public s_2<CurrencyModelShopp> currencyDataLiveData22;
    public CurrencyModelShopp couponCurrencyModel;

    /**
     * Creates the holder on first call and seeds it once from couponCurrencyModel if that is set.
     * Later changes to couponCurrencyModel are not pushed into it.
     */
    public s_2<CurrencyModelShopp> getPayStrLive()
    {
        if (currencyDataLiveData22 == null)
        {
            currencyDataLiveData22 = new s_2<>();

            if (couponCurrencyModel != null)
            {
                currencyDataLiveData22.setValue(couponCurrencyModel);
            }
        }
        return currencyDataLiveData22;
    }
    public s_2<CurrencyModelShopp> balanceLiveData;
    public CurrencyModelShopp currencyModelCache;

    //获取支付宝支付的OrderStr(商城)
    public void requestMallOrderStr(Context context, String ad, Map<String, String> parameterMap, final androidx.appcompat.app.a_2 dialog)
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
            m9.a_2.i()
                    .c(ad)
                    .a("token", new AppPreferences(context).getToken())
                    .e(data)
                    .f(MediaType.parse("application/json; charset=utf-8"))
                    .b(context).d().b(new d_2()
            {
                @Override
                public void c(Request request, int i)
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
                public void e(String s, int i)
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
                public void d(Call call, Exception e, int i)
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
                public void b(int i)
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
    public void requestProjectOrderStr(Context context, String ad, Map<String, String> parameterMap, final androidx.appcompat.app.a_2 dialog)
    {
        try
        {
            JSONObject jsonObject = new JSONObject(parameterMap);
            LogUtil.logError("获取支付宝支付的OrderStr(主项目) jsonObject:" + parameterMap.toString());
            //加密
            String data = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject.toString());
            m9.a_2.i()
                    .c(ad)
                    .a("token", new AppPreferences(context).getToken())
                    .e(data)
                    .f(MediaType.parse("application/json; charset=utf-8"))
                    .b(context).d().b(new d_2()
            {
                @Override
                public void c(Request request, int i)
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
                public void e(String s, int i)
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
                public void d(Call call, Exception e, int i)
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
                public void b(int i)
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
    public s_2<CurrencyModelShopp> getOrderStrLive()
    {
        if (balanceLiveData == null)
        {
            balanceLiveData = new s_2<>();

            if (currencyModelCache != null)
            {
                balanceLiveData.setValue(currencyModelCache);
            }
        }
        return balanceLiveData;
    }

    public s_2<GetUserSessionRecordsModel> sessionRecordsLive;
    public GetUserSessionRecordsModel sessionRecords;

    /**
     * The holder is created on first call; sessionRecords is copied in only at that moment, so a
     * later assignment to the field is not seen by observers.
     */
    public s_2<GetUserSessionRecordsModel> getSessionRecordsLive()
    {
        if (sessionRecordsLive == null)
        {
            sessionRecordsLive = new s_2<>();

            if (sessionRecords != null)
            {
                sessionRecordsLive.setValue(sessionRecords);
            }
        }
        return sessionRecordsLive;
    }

    public s_2<ReplyListModel> replyListLive;

    public s_2<ProductListModel> productListLiveData;
    public ProductListModel productList2;

    public MerchantInfoModel merchantInfo;
    public s_2<MerchantInfoModel> merchantInfoLive;
    public MerchantDetailModel merchantDetail;

    public ShopImSendMessage imSendMessage;
    public s_2<ShopImSendMessage> imSendMessageLiveData;

    public SearchKeywordModel searchKeyword;
    public s_2<SearchKeywordModel> searchKeywordLiveData;

    public HomeProductListModel homeProductList;
    public s_2<HomeProductListModel> homeProductLiveData;

    public s_2<CurrencyDataModelShopp> currencyDataLiveData;

    public MerchantListModel merchantList2;

    public MerchantStreetModel merchantStreet;
    public s_2<MerchantStreetModel> merchantStreetLive;

    public s_2<AddressListModel> addressListLiveData2;

    public s_2<CurrencyDataModelShopp> currencyDataG3Live;
    public CurrencyDataModelShopp currencyDataH3;

    public s_2<AddressAddModel> addressAddLiveData;
    public s_2<AddressAddModel> addressUpdateLiveData;
    public AddressAddModel addressAdd2;
}
