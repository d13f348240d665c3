package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import taldedor.qiui.com.view.TitlebarView;

/**
 * Holds views only; there is no presenter or variable to set.
 */
public abstract class ViewPagerTitlebarBinding extends ViewDataBinding  {

    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TitlebarView titlebar;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TextView textSecond;

    /**
     * The two TextViews are taken by position, so swapping them compiles and binds the wrong
     * views.
     */
    public ViewPagerTitlebarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textFirst
        , TitlebarView titlebar
        , ViewPager viewPager
        , TextView textSecond
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textFirst = textFirst;
        this.titlebar = titlebar;
        this.viewPager = viewPager;
        this.textSecond = textSecond;
    }
}
