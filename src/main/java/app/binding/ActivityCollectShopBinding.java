/*
 * Declares the abstract binding that gives code direct access to a layout's views and holds one
 * tab handler variable. A subclass passes the views into the constructor once, and they stay in
 * final fields. The handler is set later through setHandler and can be replaced or cleared at any
 * time.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityCollectShopBinding extends ViewDataBinding {

    // variables
    public taldedor.qiui.com.activity.shopping.shop.CollectShopActivity.CollectShopTabHandler mHandler;

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final taldedor.qiui.com.view.MyViewPager viewPager;
    public final android.widget.TextView mTextView1;
    public final android.widget.TextView mTextView2;
    public final android.widget.TextView mTextView3;
    public final android.widget.TextView mTextView4;
    public final taldedor.qiui.com.view.TitlebarView mTitleBar;

    /**
     * The views arrive by position, in an order that differs from the field order. Swapping two
     * TextView arguments would still compile but would bind the wrong views.
     */
    public ActivityCollectShopBinding(Object bindingComponent, View root,
              int localFieldCount
            , android.widget.TextView mTextView1
            , android.widget.TextView mTextView2
            , android.widget.TextView mTextView3
            , android.widget.TextView mTextView4
            , taldedor.qiui.com.view.TitlebarView mTitleBar
            , androidx.constraintlayout.widget.ConstraintLayout container
            , taldedor.qiui.com.view.MyViewPager viewPager
            ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.viewPager = viewPager;
        this.mTextView1 = mTextView1;
        this.mTextView2 = mTextView2;
        this.mTextView3 = mTextView3;
        this.mTextView4 = mTextView4;
        this.mTitleBar = mTitleBar;
    }

    /**
     * The implementation stores the handler, marks it dirty and requests a rebind. A null handler
     * is accepted and makes tab clicks do nothing.
     */
    public abstract void setHandler(taldedor.qiui.com.activity.shopping.shop.CollectShopActivity.CollectShopTabHandler handler);

}
