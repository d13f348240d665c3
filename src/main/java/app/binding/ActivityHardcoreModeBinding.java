/*
 * Declares the typed view holder for the hardcore-mode screen: it keeps one final reference per
 * named view plus a slot for the click callback, and leaves the binding behaviour to a subclass.
 * The subclass constructor passes the inflated views in, in the fixed parameter order below, and
 * implements setEventHandler to store the callback and schedule a rebind. Code using the screen
 * reads the view fields directly and changes the handler only through setEventHandler.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.equipment.currency.HardcoreModeActivity;
import taldedor.qiui.com.view.widget.Gen2LockRecordButton;

public abstract class ActivityHardcoreModeBinding extends ViewDataBinding {

    /**
     * Written by setEventHandler in ActivityHardcoreModeBindingImpl and null until then; that
     * class's click dispatch skips every call while it is null.
     */
    public HardcoreModeActivity.HardcoreModeCallback eventHandler;

    public final LinearLayout actionLayout;

    public final LinearLayout contentLayout;

    public final ImageView iconLeft;

    public final ImageView iconRight;

    public final TextView hintText;

    public final TextView countText;

    public final Gen2LockRecordButton recordButtonStart;

    public final Gen2LockRecordButton recordButtonStop;

    public final Button cancelButton;

    public final Button confirmButton;

    public final NestedScrollView scrollView;

    public final LinearLayout detailLayout;

    public final LinearLayout footerLayout;

    public final LinearLayout headerLayout;

    public final LinearLayout modeLayout;

    public final TextView subtitleText;

    public final TextView statusText;

    public final TextView titleText;

    /**
     * Assigns each view argument to the field of the same name. The argument order must match what
     * the subclass passes from its bindings array, since neighbouring parameters share types and a
     * swap would still compile.
     */
    public ActivityHardcoreModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               LinearLayout actionLayout,
                               LinearLayout contentLayout,
                               ImageView iconLeft,
                               ImageView iconRight,
                               TextView hintText,
                               TextView countText,
                               Gen2LockRecordButton recordButtonStart,
                               Gen2LockRecordButton recordButtonStop,
                               Button cancelButton,
                               Button confirmButton,
                               NestedScrollView scrollView,
                               LinearLayout detailLayout,
                               LinearLayout footerLayout,
                               LinearLayout headerLayout,
                               LinearLayout modeLayout,
                               TextView subtitleText,
                               TextView statusText,
                               TextView titleText) {
        // Hands the binding component, root view and count of observed local fields
        // (ActivityHardcoreModeBindingImpl passes 0) to ViewDataBinding before the view fields are
        // set.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionLayout = actionLayout;
        this.contentLayout = contentLayout;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.hintText = hintText;
        this.countText = countText;
        this.recordButtonStart = recordButtonStart;
        this.recordButtonStop = recordButtonStop;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.scrollView = scrollView;
        this.detailLayout = detailLayout;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.modeLayout = modeLayout;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.titleText = titleText;
    }

    /**
     * The implementation stores the callback and requests a rebind; the handler is read again on
     * each click, so it can be replaced at any time.
     */
    public abstract void setEventHandler(HardcoreModeActivity.HardcoreModeCallback eventHandler);

}
