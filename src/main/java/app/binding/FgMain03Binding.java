/*
 * Holds the eighteen views of a tabbed main layout as final fields, plus one mutable
 * ToolbarHandler reference. The constructor hands the component, root and field count to
 * ViewDataBinding, then copies each view argument into the field of the same name without null
 * checks. The mPresenter field stays null until the subclass's setHandler fills it, and the
 * subclass reads it on each click.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.fragments.MainFragment;
import listeners.BindingClickListener;

/**
 * Views of the layout that FgMain03BindingImpl binds, in the order its constructor receives them.
 */
public abstract class FgMain03Binding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView tabIcon0;
    public final android.widget.TextView deviceMessagesCount;
    public final android.widget.TextView tabTitle0;
    public final android.widget.ImageView crownIcon;
    public final android.widget.TextView tabTitle1;
    public final android.widget.TextView tabTitle2;
    /**
     * This is declared as a TextView, as is tabIcon2, so the slot passed in must hold a TextView
     * or the subclass cast fails.
     */
    public final android.widget.TextView tabIcon1;
    public final android.widget.TextView tabIcon2;
    public final android.widget.TextView textView2;
    public final android.widget.TextView crownText;
    public final android.widget.ImageView senderAvatar;
    public final android.widget.LinearLayout page2Layout;
    public final android.widget.TextView addressBookDot;
    public final android.widget.TextView devicesDot;
    public final android.widget.RelativeLayout page0Layout;
    public final android.widget.RelativeLayout relativeLayout1;
    public final taldedor.qiui.com.view.MyViewPager viewPager;
    public final android.widget.ImageView vipIcon;
    /**
     * Unlike the view fields, this is public and mutable. FgMain03BindingImpl.setHandler writes
     * it, sets dirty bit 0x1 and notifies property 11.
     */
    public MainFragment.ToolbarHandler mPresenter;

    /**
     * Ten parameters are TextViews, so swapping two of them in the subclass's super call compiles
     * and binds the wrong view.
     */
    public FgMain03Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView tabIcon0
        , android.widget.TextView deviceMessagesCount
        , android.widget.TextView tabTitle0
        , android.widget.ImageView crownIcon
        , android.widget.TextView tabTitle1
        , android.widget.TextView tabTitle2
        , android.widget.TextView tabIcon1
        , android.widget.TextView tabIcon2
        , android.widget.TextView textView2
        , android.widget.TextView crownText
        , android.widget.ImageView senderAvatar
        , android.widget.LinearLayout page2Layout
        , android.widget.TextView addressBookDot
        , android.widget.TextView devicesDot
        , android.widget.RelativeLayout page0Layout
        , android.widget.RelativeLayout relativeLayout1
        , taldedor.qiui.com.view.MyViewPager viewPager
        , android.widget.ImageView vipIcon
    ) {
        // This call must come before the field stores. FgMain03BindingImpl passes 0 for
        // _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.tabIcon0 = tabIcon0;
        this.deviceMessagesCount = deviceMessagesCount;
        this.tabTitle0 = tabTitle0;
        this.crownIcon = crownIcon;
        this.tabTitle1 = tabTitle1;
        this.tabTitle2 = tabTitle2;
        this.tabIcon1 = tabIcon1;
        this.tabIcon2 = tabIcon2;
        this.textView2 = textView2;
        this.crownText = crownText;
        this.senderAvatar = senderAvatar;
        this.page2Layout = page2Layout;
        this.addressBookDot = addressBookDot;
        this.devicesDot = devicesDot;
        this.page0Layout = page0Layout;
        this.relativeLayout1 = relativeLayout1;
        this.viewPager = viewPager;
        this.vipIcon = vipIcon;
    }

    /**
     * FgMain03BindingImpl.setVariable calls this for variable id 11. The argument is stored
     * without a null check.
     */
    public abstract void setHandler(MainFragment.ToolbarHandler Presenter);
}
