/*
 * Declares typed references to the image screen's view pager, two icons and two labels, each set
 * once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.view.MyViewPager;

public abstract class ActivityImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final MyViewPager viewPager;

    /**
     * The pager comes first, ahead of the icons and labels, which differs from the field order.
     * Callers must keep this order, because the icon pair and the text pair share types and a swap
     * would still compile.
     */
    public ActivityImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MyViewPager viewPager
        , ImageView firstIcon
        , ImageView secondIcon
        , TextView firstText
        , TextView secondText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.firstText = firstText;
        this.secondText = secondText;
        this.viewPager = viewPager;
    }
}
