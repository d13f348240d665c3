/*
 * Declares the typed views of a large screen and the ClickHandler that receives its clicks. The
 * Impl subclass casts each view out of a 51-slot bindings array and passes it to the constructor
 * in parameter order, then attaches click listeners to eleven views, nine of them fields here.
 * Each click is routed by sourceId to one ClickHandler method, read from eventHandler when the
 * click happens.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.equipment.gen3lock.Gen3LockActivity;
import taldedor.qiui.com.view.SlideButton;

public abstract class ActivityGen3LockBinding extends ViewDataBinding {

    /**
     * Not final, unlike the views: the Impl's setEventHandler replaces it and onClick reads it on
     * each click, so while it is null every click is a no-op.
     */
    public Gen3LockActivity.ClickHandler eventHandler;

    /**
     * Gets the listener with sourceId 10, which calls onUnlockClick.
     */
    public final LinearLayout actionLayout;

    public final TextView countText;

    /**
     * Gets sourceId 3 through clickBackIcon, which calls onBackClick.
     */
    public final ImageView bannerIcon;

    public final LinearLayout bannerLayout;

    /**
     * Filled from slot 50, the highest slot, which sets the Impl's array size of 51.
     */
    public final TextView priceText;

    /**
     * Gets sourceId 11, which calls onRequestLocation.
     */
    public final LinearLayout bottomLayout;

    /**
     * Gets sourceId 9, which calls onOpenFenceLockPage.
     */
    public final LinearLayout detailLayout;

    /**
     * Gets sourceId 4 through clickLeftIcon, which calls onMoreClick.
     */
    public final ImageView volumeUpIcon;

    public final ImageView modeIcon;

    /**
     * Gets sourceId 6, which calls onBluetoothCommandClick.
     */
    public final LinearLayout footerLayout;

    public final LinearLayout infoLayout;

    public final RelativeLayout topContainer;

    public final ImageView soundIcon;

    public final NestedScrollView scrollView;

    public final LinearLayout volumeLayout;

    public final TextView modeDescText;

    public final TextView titleText;

    public final TextView volumeText;

    public final TextView unlockModeText;

    public final TextView modeText;

    public final TextView bannerText;

    public final TextView recordHintText;

    public final TextView phoneText;

    public final ProgressBar progressCircular;

    public final ProgressBar volumeProgressBar;

    public final LinearLayout settingsLayout;

    public final LinearLayout titleLayout;

    public final ImageView volumeDownIcon;

    public final TextView recordText;

    public final ImageView sosIcon;

    public final TextView timeText;

    /**
     * Gets sourceId 8, which calls the same onBluetoothCommandClick as footerLayout.
     */
    public final SlideButton alarmSwitch;

    /**
     * Filled from slot 8, below the id-mapped range; unlike alarmSwitch it gets no click listener.
     */
    public final SlideButton autoLockSwitch;

    public final SlideButton modeSwitch;

    public final SlideButton doubleLockSwitch;

    public final LinearLayout loadingLayout;

    public final TextView switchText;

    public final TextView addressText;

    public final TextView statusText;

    public final TextView arrowText;

    /**
     * Gets sourceId 5 through clickRecordLayout, which calls onTimerClick.
     */
    public final LinearLayout stateLayout;

    /**
     * Filled from slot 14, which the Impl's id map fills with the view whose id is R.id.title.
     */
    public final TextView tipText;

    public final ConstraintLayout constraintContainer;

    public final TextView phoneTitleText;

    /**
     * Gets sourceId 7, which calls onSwitchClick.
     */
    public final LinearLayout switchLayout;

    public final RelativeLayout bottomContainer;

    public final ImageView switchIcon;

    public final TextView hintText;

    /**
     * The Impl passes bindings entries in this parameter order; for example the 42nd argument,
     * tipText, is bindings[14] and the 3rd, bannerIcon, is bindings[3]. Inserting or reordering a
     * parameter shifts every later view into the wrong field, and a cast fails only where the
     * types differ.
     */
    public ActivityGen3LockBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           LinearLayout actionLayout,
                           TextView countText,
                           ImageView bannerIcon,
                           LinearLayout bannerLayout,
                           TextView priceText,
                           LinearLayout bottomLayout,
                           LinearLayout detailLayout,
                           ImageView volumeUpIcon,
                           ImageView modeIcon,
                           LinearLayout footerLayout,
                           LinearLayout infoLayout,
                           RelativeLayout topContainer,
                           ImageView soundIcon,
                           NestedScrollView scrollView,
                           LinearLayout volumeLayout,
                           TextView modeDescText,
                           TextView titleText,
                           TextView volumeText,
                           TextView unlockModeText,
                           TextView modeText,
                           TextView bannerText,
                           TextView recordHintText,
                           TextView phoneText,
                           ProgressBar progressCircular,
                           ProgressBar volumeProgressBar,
                           LinearLayout settingsLayout,
                           LinearLayout titleLayout,
                           ImageView volumeDownIcon,
                           TextView recordText,
                           ImageView sosIcon,
                           TextView timeText,
                           SlideButton alarmSwitch,
                           SlideButton autoLockSwitch,
                           SlideButton modeSwitch,
                           SlideButton doubleLockSwitch,
                           LinearLayout loadingLayout,
                           TextView switchText,
                           TextView addressText,
                           TextView statusText,
                           TextView arrowText,
                           LinearLayout stateLayout,
                           TextView tipText,
                           ConstraintLayout constraintContainer,
                           TextView phoneTitleText,
                           LinearLayout switchLayout,
                           RelativeLayout bottomContainer,
                           ImageView switchIcon,
                           TextView hintText) {
        // The Impl passes 0 here, so no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionLayout = actionLayout;
        this.countText = countText;
        this.bannerIcon = bannerIcon;
        this.bannerLayout = bannerLayout;
        this.priceText = priceText;
        this.bottomLayout = bottomLayout;
        this.detailLayout = detailLayout;
        this.volumeUpIcon = volumeUpIcon;
        this.modeIcon = modeIcon;
        this.footerLayout = footerLayout;
        this.infoLayout = infoLayout;
        this.topContainer = topContainer;
        this.soundIcon = soundIcon;
        this.scrollView = scrollView;
        this.volumeLayout = volumeLayout;
        this.modeDescText = modeDescText;
        this.titleText = titleText;
        this.volumeText = volumeText;
        this.unlockModeText = unlockModeText;
        this.modeText = modeText;
        this.bannerText = bannerText;
        this.recordHintText = recordHintText;
        this.phoneText = phoneText;
        this.progressCircular = progressCircular;
        this.volumeProgressBar = volumeProgressBar;
        this.settingsLayout = settingsLayout;
        this.titleLayout = titleLayout;
        this.volumeDownIcon = volumeDownIcon;
        this.recordText = recordText;
        this.sosIcon = sosIcon;
        this.timeText = timeText;
        this.alarmSwitch = alarmSwitch;
        this.autoLockSwitch = autoLockSwitch;
        this.modeSwitch = modeSwitch;
        this.doubleLockSwitch = doubleLockSwitch;
        this.loadingLayout = loadingLayout;
        this.switchText = switchText;
        this.addressText = addressText;
        this.statusText = statusText;
        this.arrowText = arrowText;
        this.stateLayout = stateLayout;
        this.tipText = tipText;
        this.constraintContainer = constraintContainer;
        this.phoneTitleText = phoneTitleText;
        this.switchLayout = switchLayout;
        this.bottomContainer = bottomContainer;
        this.switchIcon = switchIcon;
        this.hintText = hintText;
    }

    /**
     * The Impl stores the handler, sets dirty bit 0x1, notifies property id 11 and requests a
     * rebind.
     */
    public abstract void setEventHandler(Gen3LockActivity.ClickHandler eventHandler);

}
