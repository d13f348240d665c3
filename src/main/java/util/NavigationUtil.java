/*
 * Static helpers that open the app's screens, mostly shop, order, payment and profile pages, by
 * building explicit Intents with string-keyed extras that the target activities read. Most methods
 * wrap the launch in try/catch and log a failure instead of throwing. Launchers that expect a
 * result cast the Context to Activity and call startActivityForResult with request code 1259, so
 * they need an Activity. A plain Context there causes a ClassCastException, which is caught and
 * logged. A few overloads fill in defaults and delegate down a chain to one full method.
 */
package util;

import app.util.LogUtil;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import taldedor.qiui.com.activity.personal.center.MerchantCenterActivity;
import taldedor.qiui.com.activity.personal.center.PersonalCenterActivity;
import taldedor.qiui.com.activity.personal.customerServiceActivity;
import taldedor.qiui.com.activity.shopping.CommodityInfoActivity;
import taldedor.qiui.com.activity.shopping.ShoppingCartActivity;
import taldedor.qiui.com.activity.shopping.address.AddAddressActivity;
import taldedor.qiui.com.activity.shopping.address.AddressManagementActivity;
import taldedor.qiui.com.activity.shopping.address.AddressSelectActivity;
import taldedor.qiui.com.activity.shopping.chat01.ShopChat01Activity;
import taldedor.qiui.com.activity.shopping.chat01.ShopCustomerService01Activity;
import taldedor.qiui.com.activity.shopping.evaluate.CommodityEvaluationActivity;
import taldedor.qiui.com.activity.shopping.evaluate.EvaluationActivity;
import taldedor.qiui.com.activity.shopping.evaluate.SelectEvaluationActivity;
import taldedor.qiui.com.activity.shopping.order.AfterSalesActivity;
import taldedor.qiui.com.activity.shopping.order.LogisticsInfoActivity;
import taldedor.qiui.com.activity.shopping.order.OrderActivity;
import taldedor.qiui.com.activity.shopping.order.OrderInfoActivity;
import taldedor.qiui.com.activity.shopping.order.PreOrderActivity;
import taldedor.qiui.com.activity.shopping.order.RefundActivity;
import taldedor.qiui.com.activity.shopping.order.RefundInfoActivity;
import taldedor.qiui.com.activity.shopping.search.SearchRecordsActivity;
import taldedor.qiui.com.activity.shopping.shop.CollectShopActivity;
import taldedor.qiui.com.activity.shopping.shop.ShopActivity;
import taldedor.qiui.com.activity.shopping.stripe.StripeActivity;
import taldedor.qiui.com.activity.shopping.stripe.StripePaymentFailActivity;
import taldedor.qiui.com.activity.shopping.stripe.StripePaymentSuccessActivity;
import taldedor.qiui.com.activity.vip.paymentresults.PurchaseFailedActivity;
import taldedor.qiui.com.activity.vip.paymentresults.PurchaseSucceededActivity;
import taldedor.qiui.com.activity.web.WebViewActivity;
import taldedor.qiui.com.view.control.smartview.ImageActivity;

import java.util.List;

import app.config.AppPreferences;

/**
 * Holds no state, and each call builds a new Intent.
 */
public class NavigationUtil {

    /**
     * Puts the shop id and shop data under the keys ShopId and ShopData, which the chat screen
     * must read with the same spelling.
     */
    public static void openShopChat(Context context, String ShopId, String ShopData) {
        try {
            Intent intent = new Intent(context, ShopChat01Activity.class);
            intent.putExtra("ShopId", ShopId);
            intent.putExtra("ShopData", ShopData);
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtil.logError("跳转商城聊天页面 报错：" + e);
        }
    }

    /**
     * Opens the shop customer service chat with no extras.
     */
    public static void openShopCustomerService(Context context) {
        try {
            context.startActivity(new Intent(context, ShopCustomerService01Activity.class));
        } catch (Exception e) {
            LogUtil.logError("跳转到客服聊天页面 报错：" + e);
        }
    }

    public static void openShoppingCart(Context context) {
        try {
            context.startActivity(new Intent(context, ShoppingCartActivity.class));
        } catch (Exception e) {
            LogUtil.logError("跳转到购物车 报错：" + e);
        }
    }

    /**
     * Shortest entry to the Stripe chain: it fixes the currency to cny and, through
     * openStripePaymentCurrency, sets toyUid to the empty string.
     */
    public static void openStripePayment(Context context,  String type, String chargeId, String receiveUserId, String amountMoney) {
        // 默认货币为 cny。
        openStripePaymentCurrency(context,  type, chargeId, receiveUserId, "cny", amountMoney);
    }

    /**
     * Middle step of the chain: the caller picks the currency and toyUid is still filled with the
     * empty string.
     */
    public static void openStripePaymentCurrency(Context context,  String type, String chargeId, String receiveUserId, String currencyCode, String amountMoney) {
        // 没有 toyUid 时传空串。
        openStripePaymentForResult(context,  type, chargeId, receiveUserId, currencyCode, amountMoney, "");
    }

    /**
     * Full form of the Stripe chain, which puts all six values in as extras. The Activity cast
     * means the caller's onActivityResult receives request code 1259 when the payment screen
     * returns.
     */
    public static void openStripePaymentForResult(Context context,  String type, String chargeId, String receiveUserId, String currencyCode, String amountMoney, String toyUid) {
        try {
            Intent intent = new Intent(context, StripeActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("chargeId", chargeId);
            intent.putExtra("receiveUserId", receiveUserId);
            intent.putExtra("amountMoney", amountMoney);
            intent.putExtra("currencyCode", currencyCode);
            intent.putExtra("toyUid", toyUid);
            ((Activity) context).startActivityForResult(intent, 1259);
        } catch (Exception e) {
            LogUtil.logError("跳转Stripe支付页面 报错：" + e);
        }
    }

    /**
     * Opens the failure screen with a reason extra and expects no result.
     */
    public static void openStripePaymentFailure(Context context, String reason) {
        try {
            Intent intent = new Intent(context, StripePaymentFailActivity.class);
            intent.putExtra("reason", reason);
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtil.logError("跳转到Stripe支付失败页面 报错：" + e);
        }
    }

    /**
     * Opens the success screen with orderNo and, unlike openPurchaseSucceeded, uses a plain
     * startActivity.
     */
    public static void openStripePaymentSuccess(Context context, String orderNo) {
        try {
            Intent intent = new Intent(context, StripePaymentSuccessActivity.class);
            intent.putExtra("orderNo", orderNo);
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtil.logError("跳转到Stripe支付成功页面 报错：" + e);
        }
    }


    /**
     * Loads the url inside WebViewActivity together with a type tag, while openBrowser hands the
     * url to an external app instead.
     */
    public static void openWebView(Context context, String url, String type){
        try {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("type", type);
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtil.logError("跳转到新版本的个人中心 报错：" + e);
        }
    }

    /**
     * One of two launchers here, the other being openOrderList, with no try/catch, so a failed
     * start reaches the caller as an exception.
     */
    public static void openAddAddress(Context context, String type, String id) {
        Intent intent = new Intent(context, AddAddressActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void openAddressManagement(Context context) {
        try {
            context.startActivity(new Intent(context, AddressManagementActivity.class));
        } catch (Exception e) {
            LogUtil.logError("跳转到收货地址 报错：" + e);
        }
    }

    /**
     * Passes the current address, name and number for the selector to show. It is started for a
     * result with code 1259, so the context must be an Activity.
     */
    public static void openAddressSelect(Context context, String address, String name, String number) {
        try {
            Intent intent = new Intent(context, AddressSelectActivity.class);
            intent.putExtra("address", address);
            intent.putExtra("name", name);
            intent.putExtra("number", number);
            ((Activity) context).startActivityForResult(intent, 1259);
        } catch (Exception e) {
            LogUtil.logError("跳转到收货地址 报错：" + e);
        }
    }

    /**
     * Started for a result with code 1259, and passes the order number and its data string.
     */
    public static void openAfterSales(Context context, String orderNumber, String data) {
        try {
            Intent intent = new Intent(context, AfterSalesActivity.class);
            intent.putExtra("orderNumber", orderNumber);
            intent.putExtra("data", data);
            ((Activity) context).startActivityForResult(intent, 1259);
        } catch (Exception e) {
            LogUtil.logError("跳转售后页面 报错：" + e);
        }
    }

    /**
     * Uses an implicit ACTION_VIEW intent. Uri.parse does not validate the url, so when no app can
     * handle it the start fails and the error is only logged.
     */
    public static void openBrowser(Context context, String url) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtil.logError("toBrowser 跳转浏览器 报错：" + e.toString());
        }
    }

    public static void openCollectShop(Context context) {
        try {
            context.startActivity(new Intent(context, CollectShopActivity.class));
        } catch (Exception e) {
            LogUtil.logError("跳转商城收藏页面 报错：" + e);
        }
    }

    /**
     * id goes in as an int extra, unlike the String ids in the other launchers, so the target must
     * read it with an int getter.
     */
    public static void openCommodityEvaluation(Context context, String orderNumber, int id) {
        try {
            Intent intent = new Intent(context, CommodityEvaluationActivity.class);
            intent.putExtra("orderNumber", orderNumber);
            intent.putExtra("id", id);
            ((Activity) context).startActivityForResult(intent, 1259);
        } catch (Exception e) {
            LogUtil.logError("跳转到订单评价 支付成功页面 报错：" + e);
        }
    }

    /**
     * A null or empty id is logged and nothing is started.
     */
    public static void openCommodityInfo(Context context, String id) {
        try {
            if (id == null || id.isEmpty()) {
                LogUtil.logError("toCommodityInfoActivity id == null");
                return;
            }
            Intent intent = new Intent(context, CommodityInfoActivity.class);
            intent.putExtra("id", id);
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtil.logError("跳转到商品详情 报错：" + e);
        }
    }

    /**
     * Opens the app-level customer service screen, which is separate from openShopCustomerService.
     */
    public static void openAppCustomerService(Context context) {
        try {
            context.startActivity(new Intent(context, customerServiceActivity.class));
        } catch (Exception e) {
            LogUtil.logError("跳转到APP客服 报错：" + e);
        }
    }

    /**
     * Passes the item id as a String under "id".
     */
    public static void openEvaluation(Context context, String id) {
        try {
            Intent intent = new Intent(context, EvaluationActivity.class);
            intent.putExtra("id", id);
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtil.logError("跳转商品评论页面 报错：" + e);
        }
    }

    /**
     * Single-image form of the ImageActivity extras: path0 holds the path and position is the
     * string "0". No size extra is set.
     */
    public static void openImageViewer(Context context, String path) {
        try {
            Intent intent = new Intent(context, ImageActivity.class);
            intent.putExtra("path0", path);
            intent.putExtra("position", "0");
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtil.logError("跳转到图片展示页面 报错：" + e);
        }
    }

    /**
     * Writes each entry as path0, path1 and so on with urlBase in front, then position as a String
     * and size as an int. For example, data [a.jpg, b.jpg], position 1 and urlBase "u/" give path0
     * "u/a.jpg", path1 "u/b.jpg", position "1" and size 2. A null list throws inside the try and
     * is only logged.
     */
    public static void openImageViewerList(Context context, List<String> data, int position, String urlBase) {
        try {
            Intent intent = new Intent(context, ImageActivity.class);
            for (int i = 0; i < data.size(); i++) {
                intent.putExtra("path" + i, urlBase + data.get(i));
            }
            intent.putExtra("position", String.valueOf(position));
            intent.putExtra("size", data.size());
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtil.logError("跳转到图片展示页面 报错：" + e);
        }
    }

    /**
     * Passes the logistics data as one string under "data".
     */
    public static void openLogisticsInfo(Context context, String data) {
        try {
            Intent intent = new Intent(context, LogisticsInfoActivity.class);
            intent.putExtra("data", data);
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtil.logError("跳转到物流详情 报错：" + e);
        }
    }

    /**
     * Opens only when userId differs from the uid saved in AppPreferences, so the user's own id
     * starts nothing. Extras are swapped in name: "userId" gets myUserId and "merchantId" gets
     * userId. A null userId throws on equals, and that is caught and logged.
     */
    public static void openMerchantCenter(Context context, String myUserId, String userId) {
        try {
            AppPreferences appPreferences = new AppPreferences(context);
            if (!userId.equals(appPreferences.getUid())) {
                Intent intent = new Intent(context, MerchantCenterActivity.class);
                intent.putExtra("userId", myUserId);
                intent.putExtra("merchantId", userId);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            LogUtil.logError("跳转到店铺个人中心 报错：" + e);
        }
    }

    /**
     * type goes in as an int, and there is no try/catch, so a failure reaches the caller.
     */
    public static void openOrderList(Context context, int type) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Delegates with an empty order type.
     */
    public static void openOrderInfo(Context context, String orderNo) {
        openOrderInfoWithType(context, orderNo, "");
    }

    /**
     * The extra key is "orderFGType" with capital FG, which differs from the parameter's spelling.
     * Any reader must use the key as written here.
     */
    public static void openOrderInfoWithType(Context context, String orderNo, String orderFgType) {
        try {
            Intent intent = new Intent(context, OrderInfoActivity.class);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("orderFGType", orderFgType);
            ((Activity) context).startActivityForResult(intent, 1259);
        } catch (Exception e) {
            LogUtil.logError("跳转到订单详情 报错：" + e);
        }
    }

    /**
     * Same self check as openMerchantCenter: it opens only for a userId other than the saved uid,
     * and a null userId is caught and logged.
     */
    public static void openPersonalCenter(Context context, String userId) {
        try {
            AppPreferences appPreferences = new AppPreferences(context);
            if (!userId.equals(appPreferences.getUid())) {
                Intent intent = new Intent(context, PersonalCenterActivity.class);
                intent.putExtra("userId", userId);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            LogUtil.logError("跳转到新版本的个人中心 报错：" + e);
        }
    }

    /**
     * addressID goes in as an int while the other address fields are strings. The screen is
     * started for a result with code 1259, so the context must be an Activity.
     */
    public static void openPreOrder(Context context, String preOrderNo, String address, String name, String number, int addressID) {
        try {
            Intent intent = new Intent(context, PreOrderActivity.class);
            intent.putExtra("preOrderNo", preOrderNo);
            intent.putExtra("address", address);
            intent.putExtra("name", name);
            intent.putExtra("number", number);
            intent.putExtra("addressID", addressID);
            ((Activity) context).startActivityForResult(intent, 1259);
        } catch (Exception e) {
            LogUtil.logError("跳转到Stripe支付成功页面 报错：" + e);
        }
    }

    /**
     * Started for a result with code 1259, so the context must be an Activity.
     */
    public static void openPurchaseFailed(Context context, String errorMessage) {
        try {
            Intent intent = new Intent(context, PurchaseFailedActivity.class);
            intent.putExtra("errorMessage", errorMessage);
            ((Activity) context).startActivityForResult(intent, 1259);
        } catch (Exception e) {
            LogUtil.logError("跳转充值或者开通会员 支付失败页面 报错：" + e);
        }
    }

    /**
     * Started for a result with code 1259, unlike the Stripe success screen, which uses a plain
     * start.
     */
    public static void openPurchaseSucceeded(Context context, String orderNumber) {
        try {
            Intent intent = new Intent(context, PurchaseSucceededActivity.class);
            intent.putExtra("orderNumber", orderNumber);
            ((Activity) context).startActivityForResult(intent, 1259);
        } catch (Exception e) {
            LogUtil.logError("跳转充值或者开通会员 支付成功页面 报错：" + e);
        }
    }

    /**
     * Opens the refund and after-sales list with no extras.
     */
    public static void openRefund(Context context) {
        try {
            context.startActivity(new Intent(context, RefundActivity.class));
        } catch (Exception e) {
            LogUtil.logError("跳转到退款和售后 报错：" + e);
        }
    }

    /**
     * Passes the refund order number under "refundOrderNo".
     */
    public static void openRefundInfo(Context context, String refundOrderNo) {
        try {
            Intent intent = new Intent(context, RefundInfoActivity.class);
            intent.putExtra("refundOrderNo", refundOrderNo);
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtil.logError("跳转到退款和售后 报错：" + e);
        }
    }

    /**
     * Passes the search text under "content".
     */
    public static void openSearchRecords(Context context, String content) {
        try {
            Intent intent = new Intent(context, SearchRecordsActivity.class);
            intent.putExtra("content", content);
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtil.logError("跳转到搜索记录页面 报错：" + e);
        }
    }

    /**
     * Started for a result with code 1259, and passes the order number, data and type as strings.
     */
    public static void openSelectEvaluation(Context context, String orderNumber, String data, String type) {
        try {
            Intent intent = new Intent(context, SelectEvaluationActivity.class);
            intent.putExtra("orderNumber", orderNumber);
            intent.putExtra("data", data);
            intent.putExtra("type", type);
            ((Activity) context).startActivityForResult(intent, 1259);
        } catch (Exception e) {
            LogUtil.logError("跳转到订单评价 支付成功页面 报错：" + e);
        }
    }

    /**
     * A null or empty ShopId is logged and nothing is started. Otherwise the id goes in as a
     * String and type as an int extra.
     */
    public static void openShop(Context context, String ShopId, int type) {
        try {
            if (ShopId == null || ShopId.isEmpty()) {
                LogUtil.logError("toShopActivity ShopId == null");
                return;
            }
            Intent intent = new Intent(context, ShopActivity.class);
            intent.putExtra("ShopId", ShopId);
            intent.putExtra("type", type);
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtil.logError("跳转到店铺详情 报错：" + e);
        }
    }
}
