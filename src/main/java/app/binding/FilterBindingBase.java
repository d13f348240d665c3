package app.binding;

import android.view.View;

/**
 * Views of the layout that FilterBinding2 binds, in the order its constructor receives them.
 */
public abstract class FilterBindingBase extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView imageView1;
    public final androidx.viewpager.widget.ViewPager viewPager1;
    public final androidx.core.widget.NestedScrollView labelView;
    public final taldedor.qiui.com.view.control.seekbar.RangeSeekBar rangeSeekBar1;
    public final android.widget.TextView textView1;
    public final taldedor.qiui.com.view.RotateView rotateView1;
    public final android.widget.TextView textView2;
    public final android.widget.TextView textView3;
    public final android.widget.TextView textView4;
    public final android.widget.TextView textView5;
    public final android.widget.TextView textView6;
    public final android.widget.TextView textView7;
    public final android.widget.TextView textView8;
    public final android.widget.TextView textView9;
    public final android.widget.ImageView imageView2;
    public final android.widget.ImageView imageView3;
    public final android.widget.TextView textView10;
    public final android.widget.TextView textView11;
    public final android.widget.TextView textView12;
    public final android.widget.TextView textView13;
    public final android.widget.TextView textView14;
    public final android.widget.TextView textView15;
    public final android.widget.TextView textView16;
    public final android.widget.TextView textView17;
    public app.timing2.TimingFragment.ClickHandler mHandler;

    public FilterBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView1
        , androidx.viewpager.widget.ViewPager viewPager1
        , androidx.core.widget.NestedScrollView labelView
        , taldedor.qiui.com.view.control.seekbar.RangeSeekBar rangeSeekBar1
        , android.widget.TextView textView1
        , taldedor.qiui.com.view.RotateView rotateView1
        , android.widget.TextView textView2
        , android.widget.TextView textView3
        , android.widget.TextView textView4
        , android.widget.TextView textView5
        , android.widget.TextView textView6
        , android.widget.TextView textView7
        , android.widget.TextView textView8
        , android.widget.TextView textView9
        , android.widget.ImageView imageView2
        , android.widget.ImageView imageView3
        , android.widget.TextView textView10
        , android.widget.TextView textView11
        , android.widget.TextView textView12
        , android.widget.TextView textView13
        , android.widget.TextView textView14
        , android.widget.TextView textView15
        , android.widget.TextView textView16
        , android.widget.TextView textView17
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView1 = imageView1;
        this.viewPager1 = viewPager1;
        this.labelView = labelView;
        this.rangeSeekBar1 = rangeSeekBar1;
        this.textView1 = textView1;
        this.rotateView1 = rotateView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
    }

    public abstract void setHandler(app.timing2.TimingFragment.ClickHandler Handler);
}
