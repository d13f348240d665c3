/*
 * Holds typed references to a screen's two tab labels, title bar and ViewPager; a subclass pulls
 * the views from the layout and passes them in after the superclass constructor runs.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import taldedor.qiui.com.view.TitlebarView;

public abstract class ActivityMeetBinding extends ViewDataBinding  {

    @NonNull
    public final TextView firstTab;
    @NonNull
    public final TitlebarView titleBar;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TextView secondTab;

    /**
     * Each view argument is stored as given; this parameter order need not match the order of the
     * views' slots in the bindings array.
     */
    public ActivityMeetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstTab
        , TitlebarView titleBar
        , ViewPager viewPager
        , TextView secondTab
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTab = firstTab;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
        this.secondTab = secondTab;
    }
}
