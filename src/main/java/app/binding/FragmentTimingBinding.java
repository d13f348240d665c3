package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import app.ui.RandomTimingFragment;
import listeners.BindingClickListener;
import taldedor.qiui.com.view.RotateView;

/**
 * Views of the layout that RotateViewBinding binds, in the order its constructor receives them.
 */
public abstract class FragmentTimingBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView modeIcon;
    public final androidx.viewpager.widget.ViewPager viewPager;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.TextView tab1;
    public final taldedor.qiui.com.view.RotateView slotPicker;
    public final android.widget.TextView tab2;
    public final android.widget.TextView tab3;
    public final android.widget.TextView tab4;
    public final android.widget.TextView tab5;
    public final android.widget.TextView tab6;
    public final android.widget.TextView tab7;
    public final android.widget.TextView tab8;
    public final android.widget.TextView textView1;
    public final android.widget.ImageView imageView1;
    public final android.widget.TextView textView2;
    public final android.widget.TextView textView3;
    public final android.widget.TextView textView4;
    public final android.widget.TextView textView5;
    public final android.widget.TextView textView6;
    public final android.widget.TextView textView7;
    public final android.widget.TextView textView8;
    public final android.widget.TextView textView9;
    public RandomTimingFragment.ActionHandler handler;

    public FragmentTimingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView modeIcon
        , androidx.viewpager.widget.ViewPager viewPager
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.TextView tab1
        , taldedor.qiui.com.view.RotateView slotPicker
        , android.widget.TextView tab2
        , android.widget.TextView tab3
        , android.widget.TextView tab4
        , android.widget.TextView tab5
        , android.widget.TextView tab6
        , android.widget.TextView tab7
        , android.widget.TextView tab8
        , android.widget.TextView textView1
        , android.widget.ImageView imageView1
        , android.widget.TextView textView2
        , android.widget.TextView textView3
        , android.widget.TextView textView4
        , android.widget.TextView textView5
        , android.widget.TextView textView6
        , android.widget.TextView textView7
        , android.widget.TextView textView8
        , android.widget.TextView textView9
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.modeIcon = modeIcon;
        this.viewPager = viewPager;
        this.scrollView = scrollView;
        this.tab1 = tab1;
        this.slotPicker = slotPicker;
        this.tab2 = tab2;
        this.tab3 = tab3;
        this.tab4 = tab4;
        this.tab5 = tab5;
        this.tab6 = tab6;
        this.tab7 = tab7;
        this.tab8 = tab8;
        this.textView1 = textView1;
        this.imageView1 = imageView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
    }

    public abstract void setClickHandler(RandomTimingFragment.ActionHandler ClickHandler);
}
