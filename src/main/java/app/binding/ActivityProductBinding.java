/*
 * Abstract base binding for a product screen. Its constructor forwards the binding component, root
 * and observable-field count to ViewDataBinding and stores thirteen views supplied by a subclass.
 * It also holds the presenter that setPresenter implementations assign.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import taldedor.qiui.com.activity.equipment.ProductActivity;
import taldedor.qiui.com.view.TitlebarView;

public abstract class ActivityProductBinding extends ViewDataBinding {
    public final ImageView imageA;
    public final RelativeLayout layoutA;
    public final ImageView imageB;
    public final FrameLayout frameLayout;
    public final ViewPager viewPager;
    public final RelativeLayout layoutB;
    public final ImageView imageC;
    public final RelativeLayout layoutC;
    public final ImageView imageD;
    public final ImageView imageE;
    public final RelativeLayout layoutD;
    public final ImageView imageF;
    public final TitlebarView titleBar;
    /**
     * Not final, so it is assigned later by setPresenter and may be null.
     * ActivityProductBindingImpl reads it on each click.
     */
    public ProductActivity.PageSelector presenter;

    public ActivityProductBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imageA
        , RelativeLayout layoutA
        , ImageView imageB
        , FrameLayout frameLayout
        , ViewPager viewPager
        , RelativeLayout layoutB
        , ImageView imageC
        , RelativeLayout layoutC
        , ImageView imageD
        , ImageView imageE
        , RelativeLayout layoutD
        , ImageView imageF
        , TitlebarView titleBar
    ) {
        // localFieldCount tells ViewDataBinding how many observable fields the subclass tracks;
        // ActivityProductBindingImpl passes 0.
        super(bindingComponent, root, localFieldCount);
        this.imageA = imageA;
        this.layoutA = layoutA;
        this.imageB = imageB;
        this.frameLayout = frameLayout;
        this.viewPager = viewPager;
        this.layoutB = layoutB;
        this.imageC = imageC;
        this.layoutC = layoutC;
        this.imageD = imageD;
        this.imageE = imageE;
        this.layoutD = layoutD;
        this.imageF = imageF;
        this.titleBar = titleBar;
    }

    /**
     * Accepts the presenter used for tab clicks, and may receive null.
     */
    public abstract void setPresenter(ProductActivity.PageSelector Presenter);
}
