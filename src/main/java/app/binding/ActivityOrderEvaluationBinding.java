/*
 * Holds fixed references to the 71 views of one layout, plus an
 * OrderInfoActivity.OrderActionHandler in mOrderInfo, for a data-binding subclass to fill. The
 * subclass looks up the views and passes them by position to the constructor, which copies each
 * into a public final field. The subclass then implements setOrderInfo to store the handler.
 * Nothing here reads the views or the handler. Dirty flags, click wiring and rebinding belong to
 * the subclass, as ActivityOrderBindingImpl shows for ActivityOrderBinding. Screens reach each
 * view directly through these public fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds every view of the order info screen plus the bound OrderInfo. Subclasses set OrderInfo
 * through setOrderInfo.
 */
public abstract class ActivityOrderEvaluationBinding extends ViewDataBinding {

    /**
     * Each field is marked non-null, so the subclass must find every view before calling the
     * constructor. A missing view would break that promise.
     */
    @NonNull
    public final android.widget.LinearLayout headerLayout;
    /**
     * The five TextViews from orderStatusText to amountText are adjacent parameters, so any two of
     * them can be swapped in a subclass super call without a compile error.
     */
    @NonNull
    public final android.widget.TextView orderStatusText;
    @NonNull
    public final android.widget.TextView orderNumberText;
    @NonNull
    public final android.widget.TextView orderTimeText;
    @NonNull
    public final android.widget.TextView payTypeText;
    @NonNull
    public final android.widget.TextView amountText;
    /**
     * priceLayout is the only ConstraintLayout here, so passing a TextView in this position fails
     * to compile, unlike the all-TextView runs around it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout priceLayout;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView discountText;
    /**
     * productImage is an ImageView between TextView runs, so a one-place shift of the arguments
     * around it fails to compile.
     */
    @NonNull
    public final android.widget.ImageView productImage;
    @NonNull
    public final android.widget.TextView quantityText;
    @NonNull
    public final android.widget.TextView totalText;
    @NonNull
    public final android.widget.TextView shippingText;
    /**
     * addressImage, like productImage, breaks up the TextView runs. The four TextViews that follow
     * it, receiverText to remarkText, can still be swapped freely.
     */
    @NonNull
    public final android.widget.ImageView addressImage;
    @NonNull
    public final android.widget.TextView receiverText;
    @NonNull
    public final android.widget.TextView phoneText;
    @NonNull
    public final android.widget.TextView addressText;
    @NonNull
    public final android.widget.TextView remarkText;
    /**
     * productLayout is a LinearLayout, which sets it apart from the TextViews on either side in
     * the parameter list.
     */
    @NonNull
    public final android.widget.LinearLayout productLayout;
    @NonNull
    public final android.widget.TextView productNameText;
    @NonNull
    public final android.widget.TextView productSpecText;
    @NonNull
    public final android.widget.ImageView productPicImage;
    @NonNull
    public final android.widget.TextView productPriceText;
    @NonNull
    public final android.widget.TextView productCountText;
    @NonNull
    public final android.widget.TextView productSubtotalText;
    /**
     * productList sits alongside the single-product views (productLayout and its texts). Both are
     * bound, and showing or hiding them is left to the screen.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView productList;
    /**
     * contentScrollView is a NestedScrollView, the same type ActivityOpenVipBindingImpl passes for
     * its scrolling content.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView contentScrollView;
    @NonNull
    public final android.widget.TextView logisticsText;
    @NonNull
    public final android.widget.TextView logisticsTimeText;
    /**
     * LinearLayouts and TextViews alternate from logisticsLayout to trackingLayout. A one-place
     * shift in this stretch meets a type mismatch and fails to compile.
     */
    @NonNull
    public final android.widget.LinearLayout logisticsLayout;
    @NonNull
    public final android.widget.TextView courierText;
    @NonNull
    public final android.widget.LinearLayout courierLayout;
    @NonNull
    public final android.widget.TextView trackingText;
    @NonNull
    public final android.widget.LinearLayout trackingLayout;
    /**
     * The five refund TextViews are adjacent and share a type, so swapping any two of them
     * compiles.
     */
    @NonNull
    public final android.widget.TextView refundText;
    @NonNull
    public final android.widget.TextView refundReasonText;
    @NonNull
    public final android.widget.TextView refundTimeText;
    @NonNull
    public final android.widget.TextView refundAmountText;
    @NonNull
    public final android.widget.TextView refundStatusText;
    /**
     * invoiceImage, shareImage and copyImage are three ImageViews in a row, so their order in the
     * subclass call is checked only by position.
     */
    @NonNull
    public final android.widget.ImageView invoiceImage;
    @NonNull
    public final android.widget.ImageView shareImage;
    @NonNull
    public final android.widget.ImageView copyImage;
    @NonNull
    public final android.widget.TextView invoiceText;
    /**
     * The coupon group mixes a LinearLayout, four TextViews and an ImageView. Only the four
     * TextViews can trade places unnoticed.
     */
    @NonNull
    public final android.widget.LinearLayout couponLayout;
    @NonNull
    public final android.widget.TextView couponText;
    @NonNull
    public final android.widget.TextView couponAmountText;
    @NonNull
    public final android.widget.TextView couponValueText;
    @NonNull
    public final android.widget.TextView couponNameText;
    @NonNull
    public final android.widget.ImageView couponImage;
    /**
     * vipText through remainingText are four adjacent TextViews with no type break between them.
     */
    @NonNull
    public final android.widget.TextView vipText;
    @NonNull
    public final android.widget.TextView vipPriceText;
    @NonNull
    public final android.widget.TextView vipDiscountText;
    @NonNull
    public final android.widget.TextView remainingText;
    /**
     * bottomLayout and actionLayout are adjacent LinearLayouts, so swapping them compiles.
     */
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final android.widget.LinearLayout actionLayout;
    /**
     * The seven pay TextViews from payDeadlineText to payNoteText form the longest same-type run
     * in the list, where a misplaced argument is hardest to notice.
     */
    @NonNull
    public final android.widget.TextView payDeadlineText;
    @NonNull
    public final android.widget.TextView payStatusText;
    @NonNull
    public final android.widget.TextView payAmountText;
    @NonNull
    public final android.widget.TextView payMethodText;
    @NonNull
    public final android.widget.TextView payTimeText;
    @NonNull
    public final android.widget.TextView payRefText;
    @NonNull
    public final android.widget.TextView payNoteText;
    /**
     * This footerLayout is a LinearLayout. ActivityOrderBindingImpl's footerLayout is a
     * ConstraintLayout, but the two belong to separate classes and never meet.
     */
    @NonNull
    public final android.widget.LinearLayout footerLayout;
    @NonNull
    public final android.widget.TextView footerLeftText;
    @NonNull
    public final android.widget.TextView footerRightText;
    @NonNull
    public final android.widget.TextView footerActionText;
    /**
     * titleBar uses the app's TitlebarView, the type ActivityOpenVipBindingImpl casts from its
     * slot 4.
     */
    @NonNull
    public final taldedor.qiui.com.view.TitlebarView titleBar;
    @NonNull
    public final android.widget.TextView backText;
    @NonNull
    public final android.widget.LinearLayout tipLayout;
    /**
     * tipText and tipActionText end the list. A new view added after them must also be appended to
     * each subclass super call.
     */
    @NonNull
    public final android.widget.TextView tipText;
    @NonNull
    public final android.widget.TextView tipActionText;
    /**
     * Written by setOrderInfo in the subclass. It stays null until set, so expressions reading it
     * must allow for null.
     */
    public taldedor.qiui.com.activity.shopping.order.OrderInfoActivity.OrderActionHandler mOrderInfo;

    /**
     * All 71 views are passed by position. Dozens share the TextView type, so inserting or moving
     * one argument shifts every later view into the wrong field without any compile error. Keep
     * this list, the super call in each subclass and the assignments below in the same order.
     */
    public ActivityOrderEvaluationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout headerLayout
        , android.widget.TextView orderStatusText
        , android.widget.TextView orderNumberText
        , android.widget.TextView orderTimeText
        , android.widget.TextView payTypeText
        , android.widget.TextView amountText
        , androidx.constraintlayout.widget.ConstraintLayout priceLayout
        , android.widget.TextView priceText
        , android.widget.TextView discountText
        , android.widget.ImageView productImage
        , android.widget.TextView quantityText
        , android.widget.TextView totalText
        , android.widget.TextView shippingText
        , android.widget.ImageView addressImage
        , android.widget.TextView receiverText
        , android.widget.TextView phoneText
        , android.widget.TextView addressText
        , android.widget.TextView remarkText
        , android.widget.LinearLayout productLayout
        , android.widget.TextView productNameText
        , android.widget.TextView productSpecText
        , android.widget.ImageView productPicImage
        , android.widget.TextView productPriceText
        , android.widget.TextView productCountText
        , android.widget.TextView productSubtotalText
        , androidx.recyclerview.widget.RecyclerView productList
        , androidx.core.widget.NestedScrollView contentScrollView
        , android.widget.TextView logisticsText
        , android.widget.TextView logisticsTimeText
        , android.widget.LinearLayout logisticsLayout
        , android.widget.TextView courierText
        , android.widget.LinearLayout courierLayout
        , android.widget.TextView trackingText
        , android.widget.LinearLayout trackingLayout
        , android.widget.TextView refundText
        , android.widget.TextView refundReasonText
        , android.widget.TextView refundTimeText
        , android.widget.TextView refundAmountText
        , android.widget.TextView refundStatusText
        , android.widget.ImageView invoiceImage
        , android.widget.ImageView shareImage
        , android.widget.ImageView copyImage
        , android.widget.TextView invoiceText
        , android.widget.LinearLayout couponLayout
        , android.widget.TextView couponText
        , android.widget.TextView couponAmountText
        , android.widget.TextView couponValueText
        , android.widget.TextView couponNameText
        , android.widget.ImageView couponImage
        , android.widget.TextView vipText
        , android.widget.TextView vipPriceText
        , android.widget.TextView vipDiscountText
        , android.widget.TextView remainingText
        , android.widget.LinearLayout bottomLayout
        , android.widget.LinearLayout actionLayout
        , android.widget.TextView payDeadlineText
        , android.widget.TextView payStatusText
        , android.widget.TextView payAmountText
        , android.widget.TextView payMethodText
        , android.widget.TextView payTimeText
        , android.widget.TextView payRefText
        , android.widget.TextView payNoteText
        , android.widget.LinearLayout footerLayout
        , android.widget.TextView footerLeftText
        , android.widget.TextView footerRightText
        , android.widget.TextView footerActionText
        , taldedor.qiui.com.view.TitlebarView titleBar
        , android.widget.TextView backText
        , android.widget.LinearLayout tipLayout
        , android.widget.TextView tipText
        , android.widget.TextView tipActionText
    ) {
        // Runs before the fields are assigned, so the base class must not touch these views from
        // its own constructor.
        super(_bindingComponent, _root, _localFieldCount);
        // Plain reference copies. The fields are final, so each view is fixed for the life of the
        // binding.
        this.headerLayout = headerLayout;
        // Each field takes the parameter of the same name, so these assignments pair correctly
        // whatever their order. A wrong view can only come from a wrong argument position in the
        // subclass call.
        this.orderStatusText = orderStatusText;
        this.orderNumberText = orderNumberText;
        this.orderTimeText = orderTimeText;
        this.payTypeText = payTypeText;
        this.amountText = amountText;
        this.priceLayout = priceLayout;
        this.priceText = priceText;
        this.discountText = discountText;
        this.productImage = productImage;
        this.quantityText = quantityText;
        this.totalText = totalText;
        this.shippingText = shippingText;
        this.addressImage = addressImage;
        this.receiverText = receiverText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.remarkText = remarkText;
        this.productLayout = productLayout;
        this.productNameText = productNameText;
        this.productSpecText = productSpecText;
        this.productPicImage = productPicImage;
        this.productPriceText = productPriceText;
        this.productCountText = productCountText;
        this.productSubtotalText = productSubtotalText;
        // Every final field must be assigned exactly once in this constructor or the class fails
        // to compile. Adding a view therefore means adding a field, a parameter and an assignment
        // together.
        this.productList = productList;
        this.contentScrollView = contentScrollView;
        this.logisticsText = logisticsText;
        this.logisticsTimeText = logisticsTimeText;
        this.logisticsLayout = logisticsLayout;
        this.courierText = courierText;
        this.courierLayout = courierLayout;
        this.trackingText = trackingText;
        this.trackingLayout = trackingLayout;
        this.refundText = refundText;
        this.refundReasonText = refundReasonText;
        this.refundTimeText = refundTimeText;
        this.refundAmountText = refundAmountText;
        this.refundStatusText = refundStatusText;
        this.invoiceImage = invoiceImage;
        this.shareImage = shareImage;
        this.copyImage = copyImage;
        // Nothing here checks for null, because @NonNull is not enforced at run time. A null
        // argument is stored and fails only when a caller first uses that field.
        this.invoiceText = invoiceText;
        this.couponLayout = couponLayout;
        this.couponText = couponText;
        this.couponAmountText = couponAmountText;
        this.couponValueText = couponValueText;
        this.couponNameText = couponNameText;
        this.couponImage = couponImage;
        this.vipText = vipText;
        this.vipPriceText = vipPriceText;
        this.vipDiscountText = vipDiscountText;
        this.remainingText = remainingText;
        this.bottomLayout = bottomLayout;
        this.actionLayout = actionLayout;
        this.payDeadlineText = payDeadlineText;
        this.payStatusText = payStatusText;
        this.payAmountText = payAmountText;
        this.payMethodText = payMethodText;
        this.payTimeText = payTimeText;
        this.payRefText = payRefText;
        this.payNoteText = payNoteText;
        // footerLayout is assigned like the rest. It has no listener here, because any click
        // wiring would come from the subclass.
        this.footerLayout = footerLayout;
        this.footerLeftText = footerLeftText;
        this.footerRightText = footerRightText;
        this.footerActionText = footerActionText;
        // titleBar is stored as passed. Setup of the title bar is left to the screen or the
        // subclass.
        this.titleBar = titleBar;
        this.backText = backText;
        this.tipLayout = tipLayout;
        this.tipText = tipText;
        // In the two Impl classes shown for other layouts, the code after super returns clears
        // view tags, sets the root tag and calls invalidateAll. Every field assigned here is
        // therefore ready before that first binding pass.
        this.tipActionText = tipActionText;
    }

    /**
     * Accepts null. Implementations store the value in mOrderInfo and request a rebind so the
     * views are refreshed.
     */
    public abstract void setOrderInfo(@Nullable taldedor.qiui.com.activity.shopping.order.OrderInfoActivity.OrderActionHandler OrderInfo);
}
