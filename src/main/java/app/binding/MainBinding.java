package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.fragments.MainFragment;
import listeners.BindingClickListener;

/**
 * Views of the layout that PickerBinding binds, in the order its constructor receives them.
 */
public abstract class MainBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView tabIcon0;
    public final android.widget.TextView deviceMessagesCount;
    public final android.widget.TextView tabTitle0;
    public final android.widget.ImageView tabIcon1;
    public final android.widget.TextView tabTitle1;
    public final android.widget.TextView tabTitle2;
    public final android.widget.TextView crownText;
    public final android.widget.TextView textView1;
    public final android.widget.TextView textView2;
    public final android.widget.TextView textView3;
    public final android.widget.ImageView tabIcon2;
    public final android.widget.LinearLayout page2Layout;
    public final android.widget.TextView textView4;
    public final android.widget.TextView textView5;
    public final android.widget.RelativeLayout page0Layout;
    public final android.widget.RelativeLayout relativeLayout1;
    public final taldedor.qiui.com.view.MyViewPager viewPager;
    public final android.widget.ImageView senderAvatar;
    public MainFragment.ToolbarHandler mPresenter;

    public MainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView tabIcon0
        , android.widget.TextView deviceMessagesCount
        , android.widget.TextView tabTitle0
        , android.widget.ImageView tabIcon1
        , android.widget.TextView tabTitle1
        , android.widget.TextView tabTitle2
        , android.widget.TextView crownText
        , android.widget.TextView textView1
        , android.widget.TextView textView2
        , android.widget.TextView textView3
        , android.widget.ImageView tabIcon2
        , android.widget.LinearLayout page2Layout
        , android.widget.TextView textView4
        , android.widget.TextView textView5
        , android.widget.RelativeLayout page0Layout
        , android.widget.RelativeLayout relativeLayout1
        , taldedor.qiui.com.view.MyViewPager viewPager
        , android.widget.ImageView senderAvatar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabIcon0 = tabIcon0;
        this.deviceMessagesCount = deviceMessagesCount;
        this.tabTitle0 = tabTitle0;
        this.tabIcon1 = tabIcon1;
        this.tabTitle1 = tabTitle1;
        this.tabTitle2 = tabTitle2;
        this.crownText = crownText;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.tabIcon2 = tabIcon2;
        this.page2Layout = page2Layout;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.page0Layout = page0Layout;
        this.relativeLayout1 = relativeLayout1;
        this.viewPager = viewPager;
        this.senderAvatar = senderAvatar;
    }

    public abstract void setPresenter(MainFragment.ToolbarHandler Presenter);
}
