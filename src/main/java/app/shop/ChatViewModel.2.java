package app.shop;

import android.app.Activity;
import android.content.Context;

import taldedor.qiui.com.bean.local.chat.ShopImSendMessage;
import taldedor.qiui.com.bean.network.AllCommunityTopicsModel;
import taldedor.qiui.com.bean.network.shopp.CurrencyDataModelShopp;
import taldedor.qiui.com.bean.network.shopp.CurrencyModelShopp;
import taldedor.qiui.com.bean.network.shopp.HomeProductListModel;
import taldedor.qiui.com.bean.network.shopp.ProductDetailModel;
import taldedor.qiui.com.bean.network.shopp.ProductListModel;
import taldedor.qiui.com.bean.network.shopp.address.AddressAddModel;
import taldedor.qiui.com.bean.network.shopp.cart.GetUserChatImMessageList;
import taldedor.qiui.com.bean.network.shopp.chat.GetUserSessionRecords01Model;
import taldedor.qiui.com.bean.network.shopp.chat.GetUserSessionRecordsModel;
import taldedor.qiui.com.bean.network.shopp.order.RefundDetailModel;
import taldedor.qiui.com.bean.network.shopp.order.RefundListModel;
import taldedor.qiui.com.bean.network.shopp.order.ReplyConfigModel;
import taldedor.qiui.com.bean.network.shopp.order.SearchOrderByOrderNoModel;
import taldedor.qiui.com.bean.network.shopp.search.SearchKeywordModel;
import taldedor.qiui.com.bean.network.shopp.search.SearchListModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import app.config.AppPreferences;
import app.util.LogUtil;
import app.util.ToastUtil;

import o4.b0_2;
import o4.s_2;

import o9.d_2;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import us.i_2;

/**
 * Holds the shop screens' request results. Each loader fetches netUrl with the stored token,
 * decrypts the reply and parses it with Gson. It then stores the model. For codes 200 and 401 it
 * also pushes the model to a matching observable, if one exists. Any other code shows an error
 * toast. The Context passed to a loader must be an Activity, because the result paths cast it to
 * call runOnUiThread.
 */
public class ChatViewModel extends b0_2 {

    /**
     * Fields that have a getter below are created lazily by it and seeded from the plain model
     * field beside them, if that field is set.
     */
    public s_2<CurrencyModelShopp> currencyModelEighthLiveData;
    public CurrencyModelShopp currencyModelEighth;
    public s_2<ProductListModel> productListLive;
    public ProductListModel productList;
    public s_2<CurrencyDataModelShopp> currencyDataLiveData2;

    public s_2<HomeProductListModel> homeProductLiveData;
    public HomeProductListModel homeProductList;

    public s_2<SearchKeywordModel> searchKeywordLiveData;
    public SearchKeywordModel searchKeyword;
    public s_2<SearchListModel> searchListLiveData;

    public s_2<CurrencyModelShopp> currencyLiveData;
    public CurrencyModelShopp currencyModel;

    public s_2<CurrencyModelShopp> currencyLiveData4;
    public CurrencyModelShopp currencyModel4;

    public s_2<CurrencyModelShopp> currencyLiveData3;

    public GetUserSessionRecordsModel sessionRecords;

    public s_2<GetUserChatImMessageList> chatMessageListLiveData;
    public GetUserChatImMessageList chatImMessages;
    public GetUserSessionRecords01Model sessionRecords01;

    public s_2<ShopImSendMessage> imSendMessageLiveData;

    public s_2<AddressAddModel> addressAddLiveData;
    public AddressAddModel addressAdd;

    public s_2<AddressAddModel> addressUpdateLiveData;
    public AddressAddModel addressAdd2;

    public s_2<SearchOrderByOrderNoModel> searchOrderLiveData;
    public SearchOrderByOrderNoModel searchOrder;

    public s_2<AllCommunityTopicsModel> communityTopicsLiveData;

    public s_2<ReplyConfigModel> replyConfigLiveData;
    public ReplyConfigModel replyConfig;

    public s_2<CurrencyDataModelShopp> currencyDataLiveData;
    public CurrencyDataModelShopp currencyData;

    public s_2<RefundListModel> refundListLiveData;

    /**
     * Loads one product into ProductDetailModel. loadingDialog may be null. When it is given, c
     * shows it and e, b and d each dismiss it, so it closes whichever of them runs.
     */
    public void loadProductDetail(Context context, String netUrl, androidx.appcompat.app.a_2 loadingDialog) {
        try {
            m9.a_2.d()

                    .c(netUrl)

                    .a("token", new AppPreferences(context).getToken())

                    .b(context)

                    .e()

                    .b(new d_2() {

                        @Override

                        public void e(String returnData, int id){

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
                                setProductDetail(ChatViewModel.this, new Gson().
                                        fromJson(decryptKey, ProductDetailModel.class));

                                //请求成功
                                if ((getProductDetail(ChatViewModel.this).getCode() == 200) ||
                                        (getProductDetail(ChatViewModel.this).getCode() == 401)) {

                                    // Codes 200 and 401 both reach this point, so observers must
                                    // read getCode to tell them apart. If no observable exists
                                    // yet, the reply is only stored.
                                    if (getProductDetailLive(ChatViewModel.this) != null) {

                                        getProductDetailLive(ChatViewModel.this).setValue(getProductDetail(ChatViewModel.this));

                                    }

                                } else {
                                    // Any other code, for example 500, shows the server's code and
                                    // message instead of publishing. Observers receive nothing for
                                    // that reply.
                                    ToastUtil.showErrorCodeToast(getProductDetail(ChatViewModel.this).getCode(), getProductDetail(ChatViewModel.this).getMessage());
                                }

                            } catch (Exception e) {

                                // Gson parse errors and a failed Activity cast in this method end
                                // here and are only logged.
                                LogUtil.logError("通过id获取商品详情" + "onResponse：" + e);

                            }

                        }


                        @Override

                        public void c(Request request, int id) {

                            try {

                                if (loadingDialog != null) loadingDialog.show();

                            } catch (Exception e) {

                                LogUtil.logError("通过id获取商品详情" + "onBefore：" + e);

                            }

                        }


                        @Override

                        public void b(int id) {

                            try {

                                if (loadingDialog != null) loadingDialog.dismiss();

                            } catch (Exception e) {

                                LogUtil.logError("通过id获取商品详情" + "onAfter：" + e);

                            }

                        }


                        // Here the Activity cast is outside the try, so a non-Activity context
                        // throws out of this callback instead of being logged.
                        @Override

                        public void d(Call call, Exception e, int id) {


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
    public s_2<CurrencyModelShopp> getCurrencyLiveData() {
        if (currencyLiveData==null){
            currencyLiveData=new s_2<>();
            if(currencyModel != null) currencyLiveData.setValue(currencyModel);
        }
        return currencyLiveData;
    }

    /**
     * Same flow as loadProductDetail, but with no dialog. It stores through setProductList2 and
     * publishes on getProductListLive2.
     */
    public void loadProductPage(Context context, String netUrl) {
        try {
            m9.a_2.d()

                    .c(netUrl)

                    .a("token", new AppPreferences(context).getToken())

                    .b(context)

                    .e()

                    .b(new d_2() {

                        @Override

                        public void e(String returnData, int id){

                            try {

                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, returnData);

                                // With no dialog or refresh view to reset, a null decrypt simply
                                // ends the call with no feedback.
                                if (decryptKey == null) return;

                                LogUtil.logError("看了又看(商品分页列表) " + "decryptKey：" + decryptKey);

                                setProductList2(ChatViewModel.this, new Gson().
                                        fromJson(decryptKey, ProductListModel.class));

                                //请求成功
                                if ((getProductList2(ChatViewModel.this).getCode() == 200) ||
                                        (getProductList2(ChatViewModel.this).getCode() == 401)) {

                                    if (getProductListLive2(ChatViewModel.this) != null) {

                                        getProductListLive2(ChatViewModel.this).setValue(getProductList2(ChatViewModel.this));

                                    }

                                } else {
                                    ToastUtil.showErrorCodeToast(getProductList2(ChatViewModel.this).getCode(), getProductList2(ChatViewModel.this).getMessage());
                                }

                            } catch (Exception e) {

                                LogUtil.logError("看了又看(商品分页列表) " + "onResponse：" + e);

                            }

                        }


                        @Override

                        public void d(Call call, Exception e, int id) {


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
    public s_2<ReplyConfigModel> getReplyConfigLiveData() {
        if (replyConfigLiveData==null){
            replyConfigLiveData=new s_2<>();
            if(replyConfig != null) replyConfigLiveData.setValue(replyConfig);
        }
        return replyConfigLiveData;
    }

    /**
     * Search results reuse ProductListModel but are published on getSearchListLive, not on the
     * observable that loadProductPage uses. refreshLayout may be null. Its a and e are called from
     * e, b and d, so the view is reset on every outcome.
     */
    public void searchProducts(Context context, String netUrl, i_2 refreshLayout) {
        try {
            m9.a_2.d()

                    .c(netUrl)

                    .a("token", new AppPreferences(context).getToken())

                    .b(context)

                    .e()

                    .b(new d_2() {

                        @Override

                        public void e(String returnData, int id){

                            // The view is reset first, so it stops even if decryption returns null
                            // or parsing throws below.
                            try {

                                ((Activity) context).runOnUiThread(() -> {

                                    if (refreshLayout != null) refreshLayout.a();

                                    if (refreshLayout != null) refreshLayout.e();

                                });

                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, returnData);

                                if (decryptKey == null) return;

                                LogUtil.logError("商品分页列表(搜索)" + "decryptKey：" + decryptKey);

                                setProductList(ChatViewModel.this, new Gson().
                                        fromJson(decryptKey, ProductListModel.class));

                                //请求成功
                                if ((getProductList(ChatViewModel.this).getCode() == 200) ||
                                        (getProductList(ChatViewModel.this).getCode() == 401)) {

                                    if (getSearchListLive(ChatViewModel.this) != null) {

                                        getSearchListLive(ChatViewModel.this).setValue(getProductList(ChatViewModel.this));

                                    }

                                } else {
                                    ToastUtil.showErrorCodeToast(getProductList(ChatViewModel.this).getCode(), getProductList(ChatViewModel.this).getMessage());
                                }

                            } catch (Exception e) {

                                LogUtil.logError("商品分页列表(搜索)" + "onResponse：" + e);

                            }

                        }


                        @Override

                        public void b(int id) {

                            try {


                                if (refreshLayout != null) refreshLayout.a();

                                if (refreshLayout != null) refreshLayout.e();

                            } catch (Exception e) {

                                LogUtil.logError("商品分页列表(搜索)" + "onAfter：" + e);

                            }

                        }


                        @Override

                        public void d(Call call, Exception e, int id) {


                            ((Activity) context).runOnUiThread(() -> {

                                try {

                                    // The toast is prefixed with the request label, so search
                                    // errors can be told apart from other screens' errors.
                                    ToastUtil.showToastCenter("商品分页列表(搜索)" + e.toString());

                                    if (refreshLayout != null) refreshLayout.a();

                                    if (refreshLayout != null) refreshLayout.e();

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
     * Created on the first call and seeded with productList if it is set. Later calls return the
     * same instance unchanged.
     */
    public s_2<ProductListModel> getProductListLiveData() {
        if (productListLive==null){
            productListLive=new s_2<>();
            if(productList != null) productListLive.setValue(productList);
        }
        return productListLive;
    }

    /**
     * Same dialog handling as loadProductDetail, for RefundDetailModel. A 401 reply is published
     * to observers just like a 200 reply.
     */
    public void loadRefundDetail(Context context, String netUrl, androidx.appcompat.app.a_2 loadingDialog) {
        try {
            m9.a_2.d()

                    .c(netUrl)

                    .a("token", new AppPreferences(context).getToken())

                    .b(context)

                    .e()

                    .b(new d_2() {

                        @Override

                        public void e(String returnData, int id){

                            try {

                                ((Activity) context).runOnUiThread(() -> {
                                    if (loadingDialog != null) loadingDialog.dismiss();
                                });

                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, returnData);

                                if (decryptKey == null) return;

                                LogUtil.logError("退款订单详情 " + "decryptKey：" + decryptKey);

                                setRefundDetail(ChatViewModel.this, new Gson().
                                        fromJson(decryptKey, RefundDetailModel.class));

                                //请求成功
                                if ((getRefundDetail(ChatViewModel.this).getCode() == 200) ||
                                        (getRefundDetail(ChatViewModel.this).getCode() == 401)) {

                                    if (getRefundDetailLive(ChatViewModel.this) != null) {

                                        getRefundDetailLive(ChatViewModel.this).setValue(getRefundDetail(ChatViewModel.this));

                                    }

                                } else {
                                    ToastUtil.showErrorCodeToast(getRefundDetail(ChatViewModel.this).getCode(), getRefundDetail(ChatViewModel.this).getMessage());
                                }

                            } catch (Exception e) {

                                LogUtil.logError("退款订单详情 " + "onResponse：" + e);

                            }

                        }


                        @Override

                        public void c(Request request, int id) {

                            try {

                                if (loadingDialog != null) loadingDialog.show();

                            } catch (Exception e) {

                                LogUtil.logError("退款订单详情 " + "onBefore：" + e);

                            }

                        }


                        @Override

                        public void b(int id) {

                            try {

                                if (loadingDialog != null) loadingDialog.dismiss();

                            } catch (Exception e) {

                                LogUtil.logError("退款订单详情 " + "onAfter：" + e);

                            }

                        }


                        @Override

                        public void d(Call call, Exception e, int id) {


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
     * Unlike the loaders, this builds its request from m9.a_2.i() and declares the media type
     * "application/json; charset=utf-8". The reply is parsed as CurrencyModelShopp, stored through
     * setCurrencyModelD and published on getCurrencyModelLive5.
     */
    public void favoriteShop(Context context, String netUrl, androidx.appcompat.app.a_2 loadingDialog) {
        try {
            m9.a_2.i()

                    .c(netUrl)

                    .a("token", new AppPreferences(context).getToken())

                    .e("")

                    .f(MediaType.parse("application/json; charset=utf-8"))

                    .b(context)

                    .d()

                    .b(new d_2() {

                        @Override

                        public void e(String returnData, int id){

                            try {

                                ((Activity) context).runOnUiThread(() -> {
                                    if (loadingDialog != null) loadingDialog.dismiss();
                                });

                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, returnData);

                                if (decryptKey == null) return;

                                LogUtil.logError("收藏或者取消收藏店铺 " + "decryptKey：" + decryptKey);

                                // The same result type is used by several currency fields. Only
                                // the slot reached through setCurrencyModelD and
                                // getCurrencyModelLive5 is touched here.
                                setCurrencyModelD(ChatViewModel.this, new Gson().
                                        fromJson(decryptKey, CurrencyModelShopp.class));

                                //请求成功
                                if ((getCurrencyModelD(ChatViewModel.this).getCode() == 200) ||
                                        (getCurrencyModelD(ChatViewModel.this).getCode() == 401)) {

                                    if (getCurrencyModelLive5(ChatViewModel.this) != null) {

                                        getCurrencyModelLive5(ChatViewModel.this).setValue(getCurrencyModelD(ChatViewModel.this));

                                    }

                                } else {
                                    ToastUtil.showErrorCodeToast(getCurrencyModelD(ChatViewModel.this).getCode(), getCurrencyModelD(ChatViewModel.this).getMessage());
                                }

                            } catch (Exception e) {

                                LogUtil.logError("收藏或者取消收藏店铺 " + "onResponse：" + e);

                            }

                        }


                        @Override

                        public void c(Request request, int id) {

                            try {

                                if (loadingDialog != null) loadingDialog.show();

                            } catch (Exception e) {

                                LogUtil.logError("收藏或者取消收藏店铺 " + "onBefore：" + e);

                            }

                        }


                        @Override

                        public void b(int id) {

                            try {

                                if (loadingDialog != null) loadingDialog.dismiss();

                            } catch (Exception e) {

                                LogUtil.logError("收藏或者取消收藏店铺 " + "onAfter：" + e);

                            }

                        }


                        @Override

                        public void d(Call call, Exception e, int id) {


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
    public s_2<CurrencyDataModelShopp> getCurrencyDataLiveData() {
        if (currencyDataLiveData==null){
            currencyDataLiveData=new s_2<>();
            if(currencyData != null) currencyDataLiveData.setValue(currencyData);
        }
        return currencyDataLiveData;
    }

    /**
     * Same refresh handling as searchProducts, for RefundListModel. The reply is stored through
     * setRefundList and published on getRefundListLive.
     */
    public void loadRefundList(Context context, String netUrl, i_2 refreshLayout) {
        try {
            m9.a_2.d()

                    .c(netUrl)

                    .a("token", new AppPreferences(context).getToken())

                    .b(context)

                    .e()

                    .b(new d_2() {

                        @Override

                        public void e(String returnData, int id){

                            try {

                                ((Activity) context).runOnUiThread(() -> {

                                    if (refreshLayout != null) refreshLayout.a();

                                    if (refreshLayout != null) refreshLayout.e();

                                });

                                String decryptKey = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, returnData);

                                if (decryptKey == null) return;

                                LogUtil.logError("退款订单列表 " + "decryptKey：" + decryptKey);

                                setRefundList(ChatViewModel.this, new Gson().
                                        fromJson(decryptKey, RefundListModel.class));

                                //请求成功
                                if ((getRefundList(ChatViewModel.this).getCode() == 200) ||
                                        (getRefundList(ChatViewModel.this).getCode() == 401)) {

                                    if (getRefundListLive(ChatViewModel.this) != null) {

                                        getRefundListLive(ChatViewModel.this).setValue(getRefundList(ChatViewModel.this));

                                    }

                                } else {
                                    ToastUtil.showErrorCodeToast(getRefundList(ChatViewModel.this).getCode(), getRefundList(ChatViewModel.this).getMessage());
                                }

                            } catch (Exception e) {

                                LogUtil.logError("退款订单列表 " + "onResponse：" + e);

                            }

                        }


                        @Override

                        public void b(int id) {

                            try {


                                if (refreshLayout != null) refreshLayout.a();

                                if (refreshLayout != null) refreshLayout.e();

                            } catch (Exception e) {

                                LogUtil.logError("退款订单列表 " + "onAfter：" + e);

                            }

                        }


                        @Override

                        public void d(Call call, Exception e, int id) {


                            ((Activity) context).runOnUiThread(() -> {

                                try {

                                    // The view is reset before the toast, so it stops even if
                                    // showing the toast throws.
                                    if (refreshLayout != null) refreshLayout.a();

                                    if (refreshLayout != null) refreshLayout.e();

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
}
