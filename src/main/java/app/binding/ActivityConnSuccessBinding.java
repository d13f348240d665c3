/*
 * Keeps final references to the twenty views of a screen and one mutable click callback, all
 * filled in by a subclass. ActivityConnSuccessBindingImpl looks the views up in its bindings array
 * and passes them to the constructor in parameter order. Its setCallback stores the callback in
 * mCallback. Its onClick reads that field on each tap of bindButton or resetButton, so the
 * callback can be set before or after binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import listeners.BindingClickListener;
import taldedor.qiui.com.activity.equipment.add.AddDeviceActivity05;
import taldedor.qiui.com.view.TitlebarView;

/**
 * Views of the layout that ActivityConnSuccessBindingImpl binds, in the order its constructor receives them.
 */
public abstract class ActivityConnSuccessBinding extends androidx.databinding.ViewDataBinding {
    /**
     * bindButton and resetButton are the only views here that get click listeners. The Impl clears
     * their tags in its constructor and attaches the listeners in its first executeBindings.
     */
    public final android.widget.TextView bindButton;
    public final android.widget.TextView goControlButton;
    public final android.widget.TextView controllerNickname;
    public final android.widget.TextView controllerRole;
    public final android.widget.TextView controllerAge;
    public final android.widget.ImageView controllerSex;
    public final android.widget.TextView controllerOrientation;
    public final android.widget.TextView statusText;
    public final android.widget.LinearLayout extraInfoView;
    public final android.widget.LinearLayout extraInfoLabel;
    public final android.widget.TextView resetButton;
    public final android.widget.RelativeLayout relativeLayout1;
    public final android.widget.ImageView controllerAvatar;
    public final android.widget.ImageView wearerAvatar;
    public final taldedor.qiui.com.view.TitlebarView titlebar;
    public final android.widget.TextView wearerNickname;
    public final android.widget.TextView wearerRole;
    public final android.widget.TextView wearerAge;
    public final android.widget.ImageView wearerSex;
    public final android.widget.TextView wearerOrientation;
    /**
     * Null until setCallback runs, and while it is null a click does nothing. Its type is the
     * callback nested in AddDeviceActivity05, not the imported listeners.BindingClickListener,
     * which the Impl uses for the click listeners themselves.
     */
    public AddDeviceActivity05.BindingClickListener mCallback;

    /**
     * The twelve TextViews and four ImageViews are passed by position, so swapping two of the same
     * type compiles and only shows up as the wrong view on screen.
     */
    public ActivityConnSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView bindButton
        , android.widget.TextView goControlButton
        , android.widget.TextView controllerNickname
        , android.widget.TextView controllerRole
        , android.widget.TextView controllerAge
        , android.widget.ImageView controllerSex
        , android.widget.TextView controllerOrientation
        , android.widget.TextView statusText
        , android.widget.LinearLayout extraInfoView
        , android.widget.LinearLayout extraInfoLabel
        , android.widget.TextView resetButton
        , android.widget.RelativeLayout relativeLayout1
        , android.widget.ImageView controllerAvatar
        , android.widget.ImageView wearerAvatar
        , taldedor.qiui.com.view.TitlebarView titlebar
        , android.widget.TextView wearerNickname
        , android.widget.TextView wearerRole
        , android.widget.TextView wearerAge
        , android.widget.ImageView wearerSex
        , android.widget.TextView wearerOrientation
    ) {
        // The Impl passes 0 for _localFieldCount, since it binds no observable field.
        super(_bindingComponent, _root, _localFieldCount);
        this.bindButton = bindButton;
        this.goControlButton = goControlButton;
        this.controllerNickname = controllerNickname;
        this.controllerRole = controllerRole;
        this.controllerAge = controllerAge;
        this.controllerSex = controllerSex;
        this.controllerOrientation = controllerOrientation;
        this.statusText = statusText;
        this.extraInfoView = extraInfoView;
        this.extraInfoLabel = extraInfoLabel;
        this.resetButton = resetButton;
        this.relativeLayout1 = relativeLayout1;
        this.controllerAvatar = controllerAvatar;
        this.wearerAvatar = wearerAvatar;
        this.titlebar = titlebar;
        this.wearerNickname = wearerNickname;
        this.wearerRole = wearerRole;
        this.wearerAge = wearerAge;
        this.wearerSex = wearerSex;
        this.wearerOrientation = wearerOrientation;
    }

    /**
     * The Impl stores the value, sets dirty bit 0x1, notifies property id 5 and requests a rebind.
     * A call to setVariable with id 5 also ends up here.
     */
    public abstract void setCallback(AddDeviceActivity05.BindingClickListener Callback);
}
