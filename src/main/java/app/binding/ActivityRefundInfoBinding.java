/*
 * Holds the 25 views of the refund detail layout as final fields, plus one mutable listener field,
 * mHandler. The constructor copies each view argument into the field at the same position, so a
 * subclass must pass the views in exactly this parameter order. The constructor never assigns
 * mHandler, so it stays null until other code sets it. The class declares setHandler abstract, so
 * every concrete subclass has to supply it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import listeners.BindingClickListener;

/**
 * Views of the layout that ActivityRefundInfoBindingImpl binds, in the order its constructor receives them.
 */
public abstract class ActivityRefundInfoBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView reasonText;
    public final android.widget.TextView statusText;
    /**
     * badgeLayout and linearLayout1 are the two LinearLayout parameters. Because they share a
     * type, a caller that swaps them still compiles.
     */
    public final android.widget.LinearLayout badgeLayout;
    public final android.widget.TextView badgeText;
    public final android.widget.TextView currencyText1;
    public final android.widget.TextView currencyText2;
    public final android.widget.TextView currencyText3;
    public final android.widget.TextView refundPriceText;
    public final android.widget.ImageView imageSection;
    public final android.widget.LinearLayout linearLayout1;
    /**
     * This is the only RecyclerView. It is the eleventh view parameter, and the caller's argument
     * list must keep it in that position.
     */
    public final androidx.recyclerview.widget.RecyclerView imageRecycler;
    public final android.widget.TextView productNameText;
    public final android.widget.TextView skuText;
    public final android.widget.TextView quantityText;
    public final android.widget.TextView applyRefundAmountText;
    public final android.widget.TextView totalRefundText;
    public final android.widget.TextView refundOrderNoText;
    public final android.widget.TextView refundReasonText;
    public final android.widget.TextView refundReasonExplainText;
    public final android.widget.TextView applyTimeText;
    public final android.widget.TextView refundTimeText;
    public final android.widget.TextView contactButton;
    public final android.widget.TextView textView1;
    public final taldedor.qiui.com.view.TitlebarView titlebar;
    public final android.widget.TextView textView2;
    /**
     * The field is neither final nor set in the constructor, so it starts as null. Code that reads
     * it must allow for null until a handler has been set.
     */
    public taldedor.qiui.com.activity.shopping.order.RefundInfoActivity.ContactMerchantListener mHandler;

    /**
     * Twenty of the 25 view parameters are TextViews. An argument in the wrong position is caught
     * only when the types differ, and a TextView passed in place of another TextView goes
     * unnoticed.
     */
    public ActivityRefundInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView reasonText
        , android.widget.TextView statusText
        , android.widget.LinearLayout badgeLayout
        , android.widget.TextView badgeText
        , android.widget.TextView currencyText1
        , android.widget.TextView currencyText2
        , android.widget.TextView currencyText3
        , android.widget.TextView refundPriceText
        , android.widget.ImageView imageSection
        , android.widget.LinearLayout linearLayout1
        , androidx.recyclerview.widget.RecyclerView imageRecycler
        , android.widget.TextView productNameText
        , android.widget.TextView skuText
        , android.widget.TextView quantityText
        , android.widget.TextView applyRefundAmountText
        , android.widget.TextView totalRefundText
        , android.widget.TextView refundOrderNoText
        , android.widget.TextView refundReasonText
        , android.widget.TextView refundReasonExplainText
        , android.widget.TextView applyTimeText
        , android.widget.TextView refundTimeText
        , android.widget.TextView contactButton
        , android.widget.TextView textView1
        , taldedor.qiui.com.view.TitlebarView titlebar
        , android.widget.TextView textView2
    ) {
        // _localFieldCount is handed to ViewDataBinding, which sizes its table of observed fields
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.reasonText = reasonText;
        this.statusText = statusText;
        this.badgeLayout = badgeLayout;
        this.badgeText = badgeText;
        this.currencyText1 = currencyText1;
        this.currencyText2 = currencyText2;
        this.currencyText3 = currencyText3;
        this.refundPriceText = refundPriceText;
        this.imageSection = imageSection;
        this.linearLayout1 = linearLayout1;
        this.imageRecycler = imageRecycler;
        this.productNameText = productNameText;
        this.skuText = skuText;
        this.quantityText = quantityText;
        this.applyRefundAmountText = applyRefundAmountText;
        this.totalRefundText = totalRefundText;
        this.refundOrderNoText = refundOrderNoText;
        this.refundReasonText = refundReasonText;
        this.refundReasonExplainText = refundReasonExplainText;
        this.applyTimeText = applyTimeText;
        this.refundTimeText = refundTimeText;
        this.contactButton = contactButton;
        this.textView1 = textView1;
        this.titlebar = titlebar;
        this.textView2 = textView2;
    }

    /**
     * Declared abstract, so each concrete binding decides how it stores the
     * ContactMerchantListener. Nothing in this class calls this method.
     */
    public abstract void setHandler(taldedor.qiui.com.activity.shopping.order.RefundInfoActivity.ContactMerchantListener Handler);
}
