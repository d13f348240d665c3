package app.shop;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.a_2;

import app.config.AppPreferences;

import app.util.LogUtil;
import app.util.ToastUtil;

import taldedor.qiui.com.bean.local.chat.ShopImSendMessage;
import taldedor.qiui.com.bean.network.AllCommunityTopicsModel;
import taldedor.qiui.com.bean.network.shopp.CurrencyDataModelShopp;
import taldedor.qiui.com.bean.network.shopp.CurrencyModelShopp;
import taldedor.qiui.com.bean.network.shopp.HomeProductListModel;
import taldedor.qiui.com.bean.network.shopp.ProductListModel;
import taldedor.qiui.com.bean.network.shopp.ReplyListModel;
import taldedor.qiui.com.bean.network.shopp.address.AddressAddModel;
import taldedor.qiui.com.bean.network.shopp.address.AddressListModel;
import taldedor.qiui.com.bean.network.shopp.chat.GetUserSessionRecordsModel;
import taldedor.qiui.com.bean.network.shopp.order.CacheTreeModel;
import taldedor.qiui.com.bean.network.shopp.order.OrderListModel;
import taldedor.qiui.com.bean.network.shopp.order.OrderStatusCategoryCountsModel;
import taldedor.qiui.com.bean.network.shopp.order.RefundListModel;
import taldedor.qiui.com.bean.network.shopp.order.ReplyConfigModel;
import taldedor.qiui.com.bean.network.shopp.search.SearchKeywordModel;
import taldedor.qiui.com.bean.network.shopp.search.SearchListModel;
import taldedor.qiui.com.util.EncryptUtil;

import com.google.gson.Gson;

import http.HttpClient;

import lifecycle.BaseViewModel;
import lifecycle.MutableLiveData;

import callback.HttpCallback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;

import refresh.RefreshLayout;

/**
 * Holds shop screen state as pairs of a last parsed model and the LiveData that delivers it. Each
 * request method below parses a reply into its model first and only then pushes it to observers.
 */
public class ShopViewModel extends BaseViewModel {
    public MutableLiveData<ProductListModel> productListLive;
    public ProductListModel productList;
    public OrderStatusCategoryCountsModel orderStatusCounts;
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
     * Same lazy pattern: currencyData4 is replayed only when currencyDataLiveData4 is first
     * created.
     */
    public MutableLiveData<CurrencyDataModelShopp> getCurrencyData2() {
        if (currencyDataLiveData4 == null) {
            currencyDataLiveData4 = new MutableLiveData<>();
            if (currencyData4 != null) {
                currencyDataLiveData4.setValue(currencyData4);
            }
        }
        return currencyDataLiveData4;
    }
    public CurrencyDataModelShopp  currencyData4;
    public MutableLiveData<CurrencyDataModelShopp>     currencyDataLiveData4;



    public MutableLiveData<CurrencyDataModelShopp>     balanceCurrencyDataLiveData;

    public CurrencyModelShopp currencyModel4;
    public MutableLiveData<CurrencyModelShopp> currencyLiveData4;

    public ReplyConfigModel replyConfig;
    public MutableLiveData<CacheTreeModel> cacheTreeLiveData;
    public CacheTreeModel cacheTree;

    public MutableLiveData<HomeProductListModel> homeProductLiveData;
    public HomeProductListModel homeProductList;

    public MutableLiveData<SearchKeywordModel> searchKeywordLiveData;
    public SearchKeywordModel searchKeyword;

    public AllCommunityTopicsModel allCommunityTopics;
    public MutableLiveData<OrderListModel> orderListLive;

    public CurrencyModelShopp currencyModelCache;

    public MutableLiveData<AddressListModel> addressListLiveData;
    public AddressAddModel addressAdd;
    public MutableLiveData<AddressAddModel> addressAddLiveData;
    public MutableLiveData<AddressAddModel> addressUpdateLiveData;


    public MutableLiveData<ShopImSendMessage> imSendMessageLiveData;
    public MutableLiveData<RefundListModel> refundListLiveData;


    /**
     * Posts the encrypted json to url with the stored token and delivers the parsed
     * CurrencyDataModelShopp. The dialog may be null. context must be an Activity, because every
     * callback casts it to reach the UI thread.
     */
    public void addFavoriteProduct( final Context context, String url,String json,a_2 dialog) {
        try{
            LogUtil.logError("添加收藏产品jsonObject:" + json);
            // The request body goes out encrypted. The plaintext json is logged just above, before
            // encryption.
            String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, json);
            // The token is read from preferences on every call, so a token saved after login
            // applies without rebuilding this ViewModel.
            HttpClient.postString().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(encryptKey)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build().execute(new HttpCallback() {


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
                public  void dismissOnError(a_2 dialog, Exception e,String error) {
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
                private void dismissDialog(a_2 dialog) {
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
    public void getProductCommentCount( final Context context, String url, a_2
                                        dialog) {
        try{
            HttpClient.get().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context)
                    .build().execute(new HttpCallback() {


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
                            ShopViewModel.setReplyConfigResult(ShopViewModel.this, new Gson().fromJson(decryptKey, ReplyConfigModel.class));
                            if (ShopViewModel.getReplyConfigResult(ShopViewModel.this).getCode()==200||ShopViewModel.getReplyConfigResult(ShopViewModel.this).getCode()==401) {
                                if (ShopViewModel.getReplyConfigResultLive(ShopViewModel.this) != null) {
                                    ShopViewModel.getReplyConfigResultLive(ShopViewModel.this).setValue(ShopViewModel.getReplyConfigResult(ShopViewModel.this));
                                }

                            }
                            else {
                                ToastUtil.showErrorCodeToast(ShopViewModel.getReplyConfigResult(ShopViewModel.this).getCode(),ShopViewModel.getReplyConfigResult(ShopViewModel.this).getMessage()) ;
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
                public  void dismissOnError(a_2 dialog, Exception e,String error) {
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
                private void dismissDialog(a_2 dialog) {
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
    public void addShippingAddress(final Context context, String url, String jsonObject, a_2
                                   dialog) {
        try{
            LogUtil.logError("添加收货地址 jsonObject:" + jsonObject);
            String encryptKey = EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, jsonObject);
            HttpClient.postString().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content(encryptKey)
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build().execute(new HttpCallback() {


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
                public  void dismissOnError(a_2 dialog, Exception e,String error) {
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
                private void dismissDialog(a_2 dialog) {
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
            HttpClient.get().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context)
                    .build().execute(new HttpCallback() {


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
                            ShopViewModel.setReplyListResult(ShopViewModel.this, new Gson().fromJson(decryptKey, ReplyListModel.class));
                            // A 401 reply is delivered like a success, so the list observer must
                            // check getCode() before using the data.
                            if (ShopViewModel.getReplyListResult(ShopViewModel.this).getCode()==200||ShopViewModel.getReplyListResult(ShopViewModel.this).getCode()==401) {
                                if (ShopViewModel.getReplyListResultLive(ShopViewModel.this) != null) {
                                    ShopViewModel.getReplyListResultLive(ShopViewModel.this).setValue(ShopViewModel.getReplyListResult(ShopViewModel.this));
                                }

                            }
                            else {
                                ToastUtil.showErrorCodeToast(ShopViewModel.getReplyListResult(ShopViewModel.this).getCode(),ShopViewModel.getReplyListResult(ShopViewModel.this).getMessage()) ;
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
    public void deleteAddress( final Context context, String url, a_2
                               dialog) {
        try{
            HttpClient.postString().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .content("")
                    .mediaType(MediaType.parse("application/json; charset=utf-8"))
                    .tag(context)
                    .build().execute(new HttpCallback() {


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
                public  void dismissOnError(a_2 dialog, Exception e,String error) {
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
                private void dismissDialog(a_2 dialog) {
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
            HttpClient.get().url(url)
                    .addHeader("token", new AppPreferences(context).getToken())
                    .tag(context)
                    .build().execute(new HttpCallback() {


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




}
