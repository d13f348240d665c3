package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base that holds the views of the collected-shop layout. Subclasses supply the views and
 * implement setHandler.
 */
public abstract class CollectShopBinding extends ViewDataBinding {

    // variables
    public taldedor.qiui.com.activity.shopping.shop.CollectShopActivity.CollectShopTabHandler mHandler;

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final taldedor.qiui.com.view.MyViewPager mViewPager;
    public final android.widget.TextView text1;
    public final android.widget.TextView text2;
    public final android.widget.TextView text3;
    public final android.widget.TextView text4;
    public final taldedor.qiui.com.view.TitlebarView titleBar;

    /**
     * Parameter order differs from field order: the four labels, the title bar, the container,
     * then the pager. Subclasses must pass the views in exactly this order, since all but the last
     * two share a type.
     */
    public CollectShopBinding(Object bindingComponent, View root,
              int localFieldCount
            , android.widget.TextView text1
            , android.widget.TextView text2
            , android.widget.TextView text3
            , android.widget.TextView text4
            , taldedor.qiui.com.view.TitlebarView titleBar
            , androidx.constraintlayout.widget.ConstraintLayout container
            , taldedor.qiui.com.view.MyViewPager mViewPager
            ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.mViewPager = mViewPager;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.titleBar = titleBar;
    }

    public abstract void setHandler(taldedor.qiui.com.activity.shopping.shop.CollectShopActivity.CollectShopTabHandler handler);

}
