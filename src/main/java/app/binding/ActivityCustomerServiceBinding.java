/*
 * Holds references to the customer service screen's views as public final fields, all assigned
 * once in the constructor from arguments a subclass supplies. The views include a RecordButton, a
 * StateButton, an EditText, a RecyclerView, a SmartRefreshLayout and a TitlebarView. The class
 * itself reads none of them.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityCustomerServiceBinding extends ViewDataBinding {

    public final android.widget.RelativeLayout containerLayout;
    public final taldedor.qiui.com.view.widget.RecordButton recordButton;
    public final taldedor.qiui.com.view.widget.StateButton stateButton;
    public final android.widget.EditText inputText;
    public final android.widget.ImageView firstImage;
    public final android.widget.ImageView secondImage;
    public final android.widget.ImageView thirdImage;
    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    public final android.view.View divider;
    public final android.widget.LinearLayout contentLayout;
    public final android.view.View footerDivider;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final taldedor.qiui.com.view.TitlebarView titleBar;
    /**
     * A subclass must pass views in exactly this order. Three ImageView parameters sit next to
     * each other, so swapping them compiles but assigns the wrong images.
     */
    public ActivityCustomerServiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout containerLayout
        , taldedor.qiui.com.view.widget.RecordButton recordButton
        , taldedor.qiui.com.view.widget.StateButton stateButton
        , android.widget.EditText inputText
        , android.widget.ImageView firstImage
        , android.widget.ImageView secondImage
        , android.widget.ImageView thirdImage
        , android.view.View divider
        , android.widget.LinearLayout contentLayout
        , android.view.View footerDivider
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , taldedor.qiui.com.view.TitlebarView titleBar
    ) {
        // ViewDataBinding takes the binding component, root view and local field count. Java
        // requires this call before the fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.recordButton = recordButton;
        this.stateButton = stateButton;
        this.inputText = inputText;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.footerDivider = footerDivider;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }
}
