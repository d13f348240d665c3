/*
 * Holds three view references, two SlideButton switches and a TitlebarView, which a subclass
 * supplies once through the constructor and never reassigns, with no variables to bind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.view.SlideButton;
import taldedor.qiui.com.view.TitlebarView;

/**
 * Has no presenter or setPresenter. It only exposes two SlideButton switches and the title bar.
 */
public abstract class ActivityShopCustomerServiceSetUpBinding extends ViewDataBinding {

    public final SlideButton switchOne;

    public final SlideButton switchTwo;

    public final TitlebarView titlebar;

    /**
     * ActivityShopCustomerServiceSetUpBindingImpl passes bindings[2], bindings[3] and bindings[1]
     * here, so the two SlideButton arguments must keep this order.
     */
    public ActivityShopCustomerServiceSetUpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SlideButton switchOne, SlideButton switchTwo, TitlebarView titlebar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchOne = switchOne;
        this.switchTwo = switchTwo;
        this.titlebar = titlebar;
    }
}
