package shop;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import taldedor.qiui.com.bean.local.chat.ShopImSendMessage;
import taldedor.qiui.com.bean.network.shopp.CollectMerchantListModel;
import taldedor.qiui.com.bean.network.shopp.CollectProductListModel;
import taldedor.qiui.com.bean.network.shopp.CurrencyDataModelShopp;
import taldedor.qiui.com.bean.network.shopp.CurrencyModelShopp;
import taldedor.qiui.com.bean.network.shopp.HomeProductListModel;
import taldedor.qiui.com.bean.network.shopp.address.AddressAddModel;
import taldedor.qiui.com.bean.network.shopp.address.AddressListModel;
import taldedor.qiui.com.bean.network.shopp.cart.CartCountModel;
import taldedor.qiui.com.bean.network.shopp.cart.CartListModel;
import taldedor.qiui.com.bean.network.shopp.cart.GetUserChatImMessageList;
import taldedor.qiui.com.bean.network.shopp.order.CacheTreeModel;
import taldedor.qiui.com.bean.network.shopp.order.RefundDetailModel;
import taldedor.qiui.com.bean.network.shopp.order.RefundListModel;
import taldedor.qiui.com.bean.network.shopp.order.ReplyConfigModel;
import taldedor.qiui.com.bean.network.shopp.search.SearchKeywordModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import app.util.LogUtil;

import app.util.ToastUtil;

import o4.b0_2;

import o9.d_2;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import us.i_2;

import app.config.AppPreferences;

/**
 * Each request method here follows the same path. It reads the token from AppPreferences and sends
 * the request. It then decrypts the reply with the API_SECRET_STR key, parses it with Gson and
 * publishes it to a LiveData. Replies with code 200 or 401 are published; any other code shows an
 * error toast and publishes nothing.
 */
public class ChatViewModel extends b0_2 {

    /**
     * Several LiveData fields pair with a plain model field. The lazy getters seed a newly created
     * LiveData from that field.
     */
    public MutableLiveData<CurrencyModelShopp> shoppLiveData;
    public CurrencyModelShopp shoppModel;
    public MutableLiveData<ReplyConfigModel> replyConfigLiveData;
    public MutableLiveData<CurrencyDataModelShopp> currencyDataLiveData;
    public MutableLiveData<CurrencyModelShopp> resultLiveData;
    public CurrencyModelShopp resultModel;
    public MutableLiveData<HomeProductListModel> homeProductLiveData;
    public HomeProductListModel homeProductList;
    public MutableLiveData<SearchKeywordModel> searchKeywordLiveData;
    public MutableLiveData<RefundListModel> refundListLiveData;
    public MutableLiveData<ShopImSendMessage> imSendLiveData;
    public SearchKeywordModel searchKeywordModel;
    public RefundListModel refundListModel;
    public MutableLiveData<AddressListModel> addressListLiveData;
    public MutableLiveData<RefundDetailModel> refundDetailLiveData;
    public RefundDetailModel refundDetailModel;
    public MutableLiveData<AddressAddModel> addressAddLiveData;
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

    /**
     * The context must be an Activity, since the callbacks cast it to one to reach the UI thread.
     */
    public void deleteOrder(final Context context, String deleteOrderUrl, final androidx.appcompat.app.a_2 dialog) {
        final String tip = "删除订单";
        try {
            // An empty string is passed here where applyRefund passes its encrypted payload. The
            // order is identified only through deleteOrderUrl.
            m9.a_2.i().c(deleteOrderUrl)
                    .a("token", new AppPreferences(context).getToken())
                    .e("")
                    .f(MediaType.parse("application/json; charset=utf-8"))
                    .b(context)
                    .d()
                    .b(new d_2() {
                        @Override
                        public void e(String url, int i) {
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
                                        // that delivers e.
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
                        public void d(Call call, Exception e, int i) {
                            ((Activity) context).runOnUiThread(() -> handleError(dialog, e, tip));
                        }

                        // An exception from show is logged and the request still goes on.
                        @Override
                        public void c(Request request, int i) {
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
                        public void b(int i) {
                            try {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            } catch (Exception e) {
                                LogUtil.logError(tip + "onAfter：" + e);
                            }
                        }

                        public void dismissDialog(androidx.appcompat.app.a_2 loadDialog) {
                            if (loadDialog != null) {
                                loadDialog.dismiss();
                            }
                        }

                        // The toast shows only the raw exception text. If the toast itself throws,
                        // the request exception is logged, not the one raised here.
                        public void handleError(androidx.appcompat.app.a_2 loadDialog, Exception e, String tip) {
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
     * Unlike the dialog requests, this one has no c or b override, so nothing is shown or hidden.
     * Failures reach the user only through the toast in d, prefixed with tip.
     */
    public void loadMerchantCategoryTree(final Context context, String cacheTree) {
        final String tip = "商户商品分类缓存树";
        try {
            m9.a_2.d().c(cacheTree)
                    .a("token", new AppPreferences(context).getToken())
                    .b(context)
                    .e()
                    .b(new d_2() {
                        @Override
                        public void e(String url, int i) {
                            try {
                                String decryptKey = taldedor.qiui.com.util.EncryptUtil.decryptByType(taldedor.qiui.com.util.EncryptUtil.Encrypt.API_SECRET_STR, url);
                                if (decryptKey == null) return;
                                LogUtil.logError(tip + "decryptKey：" + decryptKey);
                                cacheTreeModel = new Gson().fromJson(decryptKey, CacheTreeModel.class);
                                // The same 200/401 rule applies as in deleteOrder. Without
                                // cacheTreeLiveData in place, the tree is kept only in
                                // cacheTreeModel.
                                if (cacheTreeModel.getCode() == 200 || cacheTreeModel.getCode() == 401) {
                                    if (cacheTreeLiveData != null) {
                                        cacheTreeLiveData.setValue(cacheTreeModel);
                                    }
                                    return;
                                } else {
                                    ToastUtil.showErrorCodeToast(cacheTreeModel.getCode(), cacheTreeModel.getMessage());
                                }
                            } catch (Exception e) {
                                LogUtil.logError(tip + "onResponse：" + e);
                            }
                        }

                        @Override
                        public void d(Call call, Exception e, int i) {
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
    public void applyRefund(final Context context, String applyRefundUrl, String jsonObject, final androidx.appcompat.app.a_2 loadDialog) {
        final String tip = "订单退款申请";
        try {
            LogUtil.logError(tip + "jsonObject:" + jsonObject);
            // If encryption throws, the outer catch logs it and no request is sent.
            String encryptKey = taldedor.qiui.com.util.EncryptUtil.encryptByType(taldedor.qiui.com.util.EncryptUtil.Encrypt.API_SECRET_STR, jsonObject);
            m9.a_2.i().c(applyRefundUrl)
                    .a("token", new AppPreferences(context).getToken())
                    .e(encryptKey)
                    .f(MediaType.parse("application/json; charset=utf-8"))
                    .b(context)
                    .d()
                    .b(new d_2() {
                        @Override
                        public void e(String url, int i) {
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
                        public void d(Call call, Exception e, int i) {
                            ((Activity) context).runOnUiThread(() -> handleError(loadDialog, e, tip));
                        }

                        @Override
                        public void c(Request request, int i) {
                            try {
                                if (loadDialog != null) {
                                    loadDialog.show();
                                }
                            } catch (Exception e) {
                                LogUtil.logError(tip + "onBefore：" + e);
                            }
                        }

                        @Override
                        public void b(int i) {
                            try {
                                if (loadDialog != null) {
                                    loadDialog.dismiss();
                                }
                            } catch (Exception e) {
                                LogUtil.logError(tip + "onAfter：" + e);
                            }
                        }

                        public void dismissDialog(androidx.appcompat.app.a_2 loadDialog) {
                            if (loadDialog != null) {
                                loadDialog.dismiss();
                            }
                        }

                        public void handleError(androidx.appcompat.app.a_2 loadDialog, Exception e, String tip) {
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
            m9.a_2.d().c(url)
                    .a("token", new AppPreferences(context).getToken())
                    .b(context)
                    .e()
                    .b(new d_2() {
                        @Override
                        public void e(String url, int i) {
                            try {
                                String decryptKey = taldedor.qiui.com.util.EncryptUtil.decryptByType(taldedor.qiui.com.util.EncryptUtil.Encrypt.API_SECRET_STR, url);
                                if (decryptKey == null) return;
                                LogUtil.logError(tip + "decryptKey：" + decryptKey);
                                cartCountModel = new Gson().fromJson(decryptKey, CartCountModel.class);
                                if (cartCountModel.getCode() == 200 || cartCountModel.getCode() == 401) {
                                    if (cartCountLiveData != null) {
                                        cartCountLiveData.setValue(cartCountModel);
                                    }
                                    return;
                                } else {
                                    ToastUtil.showErrorCodeToast(cartCountModel.getCode(), cartCountModel.getMessage());
                                }
                            } catch (Exception e) {
                                LogUtil.logError(tip + "onResponse：" + e);
                            }
                        }

                        @Override
                        public void d(Call call, Exception e, int i) {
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
     * in c and closed in e, b and on error. The reply is parsed as CurrencyDataModelShopp rather
     * than CurrencyModelShopp.
     */
    public void confirmReceipt(final Context context, String confirmUrl, final androidx.appcompat.app.a_2 loadDialog) {
        final String tip = "确认收货";
        try {
            m9.a_2.i().c(confirmUrl)
                    .a("token", new AppPreferences(context).getToken())
                    .e("")
                    .f(MediaType.parse("application/json; charset=utf-8"))
                    .b(context)
                    .d()
                    .b(new d_2() {

                        @Override
                        public void e(String url, int i) {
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
                        public void d(Call call, Exception e, int i) {
                            ((Activity) context).runOnUiThread(() -> handleError(loadDialog, e, tip));
                        }

                        @Override
                        public void c(Request request, int i) {
                            try {
                                if (loadDialog != null) {
                                    loadDialog.show();
                                }
                            } catch (Exception e) {
                                LogUtil.logError(tip + "onBefore：" + e);
                            }
                        }

                        @Override
                        public void b(int i) {
                            try {
                                if (loadDialog != null) {
                                    loadDialog.dismiss();
                                }
                            } catch (Exception e) {
                                LogUtil.logError(tip + "onAfter：" + e);
                            }
                        }

                        public void dismissDialog(androidx.appcompat.app.a_2 loadDialog) {
                            if (loadDialog != null) {
                                loadDialog.dismiss();
                            }
                        }

                        public void handleError(androidx.appcompat.app.a_2 loadDialog, Exception e, String tip) {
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
     * refreshLayout may be null. Its a and e methods are called together on success, on error and
     * in b, so every exit path runs both.
     */
    public void loadCartList(final Context context, String cartListUrl, final i_2 refreshLayout) {
        final String tip = "购物车列表";
        try {
            m9.a_2.d().c(cartListUrl)
                    .a("token", new AppPreferences(context).getToken())
                    .b(context)
                    .e()
                    .b(new d_2() {

                        @Override
                        public void e(String url, int i) {
                            try {
                                Activity activity= (Activity)context;
                                // This runs before decryption, so the layout calls happen even
                                // when the reply cannot be decrypted.
                                activity.runOnUiThread(() -> {
                                    if (refreshLayout != null) {
                                        refreshLayout.a();
                                    }
                                    if (refreshLayout != null) {
                                        refreshLayout.e();
                                    }
                                });
                                String decryptKey = taldedor.qiui.com.util.EncryptUtil.decryptByType(taldedor.qiui.com.util.EncryptUtil.Encrypt.API_SECRET_STR, url);
                                if (decryptKey == null) return;
                                LogUtil.logError(tip + "decryptKey：" + decryptKey);
                                cartListModel = new Gson().fromJson(decryptKey, CartListModel.class);
                                if (cartListModel.getCode() == 200 || cartListModel.getCode() == 401) {
                                    if (cartListLiveData != null) {
                                        cartListLiveData.setValue(cartListModel);
                                    }
                                    return;
                                } else {
                                    ToastUtil.showErrorCodeToast(cartListModel.getCode(), cartListModel.getMessage());
                                }
                            } catch (Exception e) {
                                LogUtil.logError(tip + "onResponse：" + e);
                            }
                        }

                        @Override
                        public void d(Call call, Exception e, int i) {
                            ((Activity) context).runOnUiThread(() -> handleError(tip, e, refreshLayout));
                        }

                        public void handleError(String tip, Exception e, i_2 refreshLayout) {
                            try {
                                // The toast here is prefixed with tip, unlike the dialog requests,
                                // whose handleError shows only the exception text.
                                ToastUtil.showToastCenter(tip + e.toString());
                                if (refreshLayout != null) {
                                    refreshLayout.a();
                                }
                                if (refreshLayout != null) {
                                    refreshLayout.e();
                                }
                            } catch (Exception exception) {
                                LogUtil.logError(tip + "onError：" + e);
                            }
                        }

                        @Override
                        public void b(int i) {
                            try {
                                if (refreshLayout != null) {
                                    refreshLayout.a();
                                }
                                if (refreshLayout != null) {
                                    refreshLayout.e();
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

}
