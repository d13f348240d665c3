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
 * Views of the layout that AddDevice05Binding binds, in the order its constructor receives them.
 */
public abstract class AddDevice05BaseBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView addDeviceFirst;
    public final android.widget.TextView bindButton;
    public final android.widget.TextView goControlButton;
    public final android.widget.TextView statusText;
    public final android.widget.TextView resetButton;
    public final android.widget.ImageView wearerAvatar;
    public final android.widget.TextView controllerNickname;
    public final android.widget.TextView wearerNickname;
    public final android.widget.LinearLayout extraInfoView;
    public final android.widget.LinearLayout linearLayout1;
    public final android.widget.TextView addDeviceSecond;
    public final android.widget.RelativeLayout relativeLayout1;
    public final android.widget.ImageView controllerAvatar;
    public final android.widget.ImageView imageView1;
    public final taldedor.qiui.com.view.TitlebarView titlebar;
    public final android.widget.TextView extraInfoLabel;
    public final android.widget.TextView controllerAge;
    public final android.widget.TextView controllerSex;
    public final android.widget.ImageView imageView2;
    public final android.widget.TextView controllerRole;
    public AddDeviceActivity05.BindingClickListener mCallback;

    public AddDevice05BaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView addDeviceFirst
        , android.widget.TextView bindButton
        , android.widget.TextView goControlButton
        , android.widget.TextView statusText
        , android.widget.TextView resetButton
        , android.widget.ImageView wearerAvatar
        , android.widget.TextView controllerNickname
        , android.widget.TextView wearerNickname
        , android.widget.LinearLayout extraInfoView
        , android.widget.LinearLayout linearLayout1
        , android.widget.TextView addDeviceSecond
        , android.widget.RelativeLayout relativeLayout1
        , android.widget.ImageView controllerAvatar
        , android.widget.ImageView imageView1
        , taldedor.qiui.com.view.TitlebarView titlebar
        , android.widget.TextView extraInfoLabel
        , android.widget.TextView controllerAge
        , android.widget.TextView controllerSex
        , android.widget.ImageView imageView2
        , android.widget.TextView controllerRole
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addDeviceFirst = addDeviceFirst;
        this.bindButton = bindButton;
        this.goControlButton = goControlButton;
        this.statusText = statusText;
        this.resetButton = resetButton;
        this.wearerAvatar = wearerAvatar;
        this.controllerNickname = controllerNickname;
        this.wearerNickname = wearerNickname;
        this.extraInfoView = extraInfoView;
        this.linearLayout1 = linearLayout1;
        this.addDeviceSecond = addDeviceSecond;
        this.relativeLayout1 = relativeLayout1;
        this.controllerAvatar = controllerAvatar;
        this.imageView1 = imageView1;
        this.titlebar = titlebar;
        this.extraInfoLabel = extraInfoLabel;
        this.controllerAge = controllerAge;
        this.controllerSex = controllerSex;
        this.imageView2 = imageView2;
        this.controllerRole = controllerRole;
    }

    public abstract void setCallback(AddDeviceActivity05.BindingClickListener Callback);
}
