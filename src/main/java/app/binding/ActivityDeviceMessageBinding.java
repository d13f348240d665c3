/*
 * Holds final references to twenty-two views of one layout plus one mutable presenter field, and
 * leaves setPresenter for a subclass to implement. The subclass casts slots of its bindings array
 * and hands them to the constructor, which stores each view once. After construction only
 * mPresenter changes. The subclass's onClick reads mPresenter when a click arrives, so a presenter
 * must be set before clicks do anything.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import listeners.BindingClickListener.ClickHandler;
import listeners.BindingClickListener;
import taldedor.qiui.com.activity.chat.DeviceMessageActivity;

/**
 * Views of the layout that ActivityDeviceMessageBindingImpl binds, in the order its constructor receives them.
 */
public abstract class ActivityDeviceMessageBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Filled from slot 12 of the subclass's bindings array. Field numbers do not follow slot
     * numbers: textView2 comes from slot 14 and textView3 from slot 13.
     */
    public final android.widget.TextView textView1;
    public final android.widget.TextView textView2;
    public final android.widget.TextView textView3;
    public final android.widget.ImageView imageView1;
    public final android.widget.LinearLayout linearLayout1;
    public final android.widget.TextView textView4;
    public final android.widget.TextView textView5;
    public final android.widget.ImageView imageView2;
    public final android.widget.LinearLayout linearLayout2;
    public final android.widget.LinearLayout linearLayout3;
    public final android.widget.TextView textView6;
    public final androidx.recyclerview.widget.RecyclerView recyclerView1;
    public final android.widget.TextView textView7;
    public final android.widget.ProgressBar progressBar1;
    public final android.widget.RelativeLayout relativeLayout1;
    public final android.widget.ImageView imageView3;
    public final android.widget.LinearLayout linearLayout4;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout1;
    /**
     * Comes from tagged slot 2 rather than an id lookup, which is why the subclass clears its tag
     * after this constructor returns.
     */
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    public final android.widget.TextView textView8;
    public final android.widget.LinearLayout linearLayout5;
    public final android.widget.ImageView imageView4;
    /**
     * Stays null until setPresenter runs. The subclass skips finishActivity while it is null, so
     * an early click does nothing.
     */
    public DeviceMessageActivity.BackAction mPresenter;

    /**
     * Eight TextView, five LinearLayout and four ImageView parameters share types, so a swapped
     * pair still compiles and silently mislabels views. Keep the order the subclass casts in. The
     * subclass passes 0 as _localFieldCount because it observes no fields.
     */
    public ActivityDeviceMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textView1
        , android.widget.TextView textView2
        , android.widget.TextView textView3
        , android.widget.ImageView imageView1
        , android.widget.LinearLayout linearLayout1
        , android.widget.TextView textView4
        , android.widget.TextView textView5
        , android.widget.ImageView imageView2
        , android.widget.LinearLayout linearLayout2
        , android.widget.LinearLayout linearLayout3
        , android.widget.TextView textView6
        , androidx.recyclerview.widget.RecyclerView recyclerView1
        , android.widget.TextView textView7
        , android.widget.ProgressBar progressBar1
        , android.widget.RelativeLayout relativeLayout1
        , android.widget.ImageView imageView3
        , android.widget.LinearLayout linearLayout4
        , com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout1
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
        , android.widget.TextView textView8
        , android.widget.LinearLayout linearLayout5
        , android.widget.ImageView imageView4
    ) {
        // Each view argument is stored as given, with no null check.
        super(_bindingComponent, _root, _localFieldCount);
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.imageView1 = imageView1;
        this.linearLayout1 = linearLayout1;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.imageView2 = imageView2;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.textView6 = textView6;
        this.recyclerView1 = recyclerView1;
        this.textView7 = textView7;
        this.progressBar1 = progressBar1;
        this.relativeLayout1 = relativeLayout1;
        this.imageView3 = imageView3;
        this.linearLayout4 = linearLayout4;
        this.smartRefreshLayout1 = smartRefreshLayout1;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textView8 = textView8;
        this.linearLayout5 = linearLayout5;
        this.imageView4 = imageView4;
    }

    /**
     * The subclass stores the value, sets dirty bit 0x1, notifies property 11 and requests a
     * rebind. setVariable routes variable id 11 here.
     */
    public abstract void setPresenter(DeviceMessageActivity.BackAction Presenter);
}
