/*
 * Declares the abstract binding for an operation screen layout: final references to its text
 * views, image buttons, a NestedScrollView and an ArcSeekBar, plus a mutable
 * ModeControlFragment.ModeClickListener slot. A concrete subclass looks the views up, passes them
 * once through the constructor, and implements setViewModel to store the listener. After
 * construction only viewModel can change; every view reference is fixed.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.timer.ModeControlFragment;
import taldedor.qiui.com.view.draw.ArcSeekBar;

public abstract class FgOperationBinding extends ViewDataBinding {
    /**
     * This is the only field that is not final, so it can be assigned after construction. It stays
     * null until something sets it.
     */
    public ModeControlFragment.ModeClickListener viewModel;
    public final TextView textTitle;
    public final ImageView imageBack;
    public final ImageView imageDelete;
    public final ImageView imageEdit;
    public final ImageView imageShare;
    public final TextView textSubtitle;
    public final TextView textHint;
    public final TextView textLabel;
    public final TextView textName;
    public final TextView textFooter;
    public final TextView textStatus;
    public final NestedScrollView scrollContainer;
    public final ImageView imageIcon;
    public final ArcSeekBar seekBar;
    public final ImageView imageLeft;
    public final ImageView imageRight;
    public final ImageView imageTop;
    public final ImageView imageBottom;
    public final ImageView imageMore;
    public final TextView textValue;
    public final TextView textUnit;
    /**
     * The parameter order differs from the order the fields are declared in, so a subclass must
     * pass each view in exactly this order. Many arguments share a type, such as imageShare and
     * imageEdit, so a swapped pair still compiles and binds the wrong view to the field.
     */
    public FgOperationBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageBack, ImageView imageShare,
            ImageView imageEdit, ImageView imageDelete, TextView textTitle, TextView textSubtitle, TextView textName,
            TextView textStatus, NestedScrollView scrollContainer, ImageView imageIcon, ArcSeekBar seekBar,
            ImageView imageLeft, ImageView imageRight, ImageView imageTop, ImageView imageBottom, ImageView imageMore,
            TextView textValue, TextView textUnit, TextView textLabel, TextView textHint, TextView textFooter) {
        // The local field count tells ViewDataBinding how many observable fields to track. The
        // view fields are assigned only after this call.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageBack = imageBack;
        this.imageShare = imageShare;
        this.imageEdit = imageEdit;
        this.imageDelete = imageDelete;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textName = textName;
        this.textStatus = textStatus;
        this.scrollContainer = scrollContainer;
        this.imageIcon = imageIcon;
        this.seekBar = seekBar;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.imageTop = imageTop;
        this.imageBottom = imageBottom;
        this.imageMore = imageMore;
        this.textValue = textValue;
        this.textUnit = textUnit;
        this.textLabel = textLabel;
        this.textHint = textHint;
        this.textFooter = textFooter;
    }

    public abstract void setViewModel(ModeControlFragment.ModeClickListener viewModel);

}
