/*
 * Abstract data-binding base for the toy control layout, holding 28 view references and a
 * presenter. The constructor passes the binding component, root and local field count to
 * ViewDataBinding, then stores each view argument in its matching final field.
 * FragmentProduct01BindingImpl supplies the views by casting fixed slots of its bindings array and
 * implements setPresenter. Its click callbacks read mPresenter when each click happens, so views
 * are fixed at construction while the presenter can change later.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.toy2.ToyControlFragment;
import listeners.BindingClickListener;

/**
 * Views of the layout that FragmentProduct01BindingImpl binds, in the order its constructor receives them.
 */
public abstract class FragmentProduct01Binding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView firstIcon;
    public final android.widget.ImageView secondIcon;
    public final android.widget.TextView batteryLevel;
    public final android.widget.TextView batteryText;
    public final android.widget.TextView wearerNickname;
    public final android.widget.ImageView bluetoothStatusImage;
    public final android.widget.TextView wearerAge;
    public final android.widget.ImageView thirdIcon;
    public final androidx.recyclerview.widget.RecyclerView recordList;
    public final android.widget.TextView wearerAttribute;
    /**
     * Typed as plain View rather than a layout class, so the subclass cast accepts whatever view
     * type the layout has in that slot.
     */
    public final android.view.View bluetoothLayout;
    public final android.widget.ImageView permissionImage;
    public final android.widget.ImageView wearerAvatar;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshView;
    public final android.widget.TextView wearerOrientation;
    public final android.widget.TextView controllerNickname;
    public final android.widget.TextView controllerAge;
    public final android.widget.TextView controllerAttribute;
    public final android.widget.TextView controllerOrientation;
    public final android.widget.TextView daysText;
    public final android.widget.TextView hoursText;
    public final android.widget.TextView minutesText;
    /**
     * Also a plain View, so it exposes only the generic View API without a cast.
     */
    public final android.view.View view2;
    public final android.widget.TextView secondsText;
    public final android.widget.ImageView wearerSexIcon;
    public final android.widget.TextView textView2;
    public final android.widget.ImageView controllerAvatar;
    public final android.widget.ImageView controllerSexIcon;
    /**
     * Not final and null until setPresenter runs. Each click in the subclass copies it into a
     * local and skips the call when that local is null, so clicks before a presenter is set are
     * ignored.
     */
    public ToyControlFragment.ClickHandler mPresenter;

    /**
     * Arguments are assigned to fields strictly by position. Many neighbouring parameters share a
     * type, so swapping two TextView or ImageView arguments compiles but binds the wrong views.
     */
    public FragmentProduct01Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView firstIcon
        , android.widget.ImageView secondIcon
        , android.widget.TextView batteryLevel
        , android.widget.TextView batteryText
        , android.widget.TextView wearerNickname
        , android.widget.ImageView bluetoothStatusImage
        , android.widget.TextView wearerAge
        , android.widget.ImageView thirdIcon
        , androidx.recyclerview.widget.RecyclerView recordList
        , android.widget.TextView wearerAttribute
        , android.view.View bluetoothLayout
        , android.widget.ImageView permissionImage
        , android.widget.ImageView wearerAvatar
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshView
        , android.widget.TextView wearerOrientation
        , android.widget.TextView controllerNickname
        , android.widget.TextView controllerAge
        , android.widget.TextView controllerAttribute
        , android.widget.TextView controllerOrientation
        , android.widget.TextView daysText
        , android.widget.TextView hoursText
        , android.widget.TextView minutesText
        , android.view.View view2
        , android.widget.TextView secondsText
        , android.widget.ImageView wearerSexIcon
        , android.widget.TextView textView2
        , android.widget.ImageView controllerAvatar
        , android.widget.ImageView controllerSexIcon
    ) {
        // The subclass passes 0 here, and its onFieldChange always returns false, so no observable
        // fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.batteryLevel = batteryLevel;
        this.batteryText = batteryText;
        this.wearerNickname = wearerNickname;
        this.bluetoothStatusImage = bluetoothStatusImage;
        this.wearerAge = wearerAge;
        this.thirdIcon = thirdIcon;
        this.recordList = recordList;
        this.wearerAttribute = wearerAttribute;
        this.bluetoothLayout = bluetoothLayout;
        this.permissionImage = permissionImage;
        this.wearerAvatar = wearerAvatar;
        this.refreshView = refreshView;
        this.wearerOrientation = wearerOrientation;
        this.controllerNickname = controllerNickname;
        this.controllerAge = controllerAge;
        this.controllerAttribute = controllerAttribute;
        this.controllerOrientation = controllerOrientation;
        this.daysText = daysText;
        this.hoursText = hoursText;
        this.minutesText = minutesText;
        this.view2 = view2;
        this.secondsText = secondsText;
        this.wearerSexIcon = wearerSexIcon;
        this.textView2 = textView2;
        this.controllerAvatar = controllerAvatar;
        this.controllerSexIcon = controllerSexIcon;
    }

    /**
     * In the subclass this stores the presenter, sets dirty bit 0x1, notifies variable id 4 and
     * requests a rebind. That rebind attaches no listeners, because only bit 0x2 from
     * invalidateAll does that. Null is accepted and leaves every click without effect.
     */
    public abstract void setPresenter(ToyControlFragment.ClickHandler Presenter);
}
