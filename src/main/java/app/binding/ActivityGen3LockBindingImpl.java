/*
 * Fills the screen's views from a 51-slot bindings array and turns clicks on eleven of them into
 * calls on a Gen3LockActivity.ClickHandler. The first constructor asks mapBindings for the slots;
 * the second casts them into fields, builds one BindingClickListener per clickable view, each with
 * its own sourceId, then calls invalidateAll. The next executeBindings attaches those listeners,
 * and a later click calls back into onClick, which reads eventHandler at that moment and picks the
 * handler method by sourceId. setEventHandler never reattaches listeners, because none of them
 * captures the handler.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import listeners.BindingClickListener;
import taldedor.qiui.com.activity.equipment.gen3lock.Gen3LockActivity;
import taldedor.qiui.com.view.SlideButton;

/**
 * Serves as the ClickHandler for all eleven BindingClickListener instances it creates, so their
 * clicks all land in the onClick below.
 */
public class ActivityGen3LockBindingImpl extends ActivityGen3LockBinding implements BindingClickListener.ClickHandler {

    /**
     * Maps view ids to slots 12 to 50; slots 0 to 11 are not listed and come from the layout's
     * tagged views.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363852, 12);
        sViewsWithIds.put(2131364629, 13);
        // Unlike its neighbours this key is a resource reference; slot 14 is passed to the super
        // constructor as tipText.
        sViewsWithIds.put(taldedor.qiui.com.R.id.title, 14);
        sViewsWithIds.put(2131361894, 15);
        sViewsWithIds.put(2131362547, 16);
        sViewsWithIds.put(2131364583, 17);
        sViewsWithIds.put(2131363072, 18);
        sViewsWithIds.put(2131363210, 19);
        sViewsWithIds.put(2131364164, 20);
        sViewsWithIds.put(2131363212, 21);
        sViewsWithIds.put(2131364167, 22);
        sViewsWithIds.put(2131364697, 23);
        sViewsWithIds.put(2131364170, 24);
        sViewsWithIds.put(2131364698, 25);
        sViewsWithIds.put(2131364171, 26);
        sViewsWithIds.put(2131363129, 27);
        sViewsWithIds.put(2131364678, 28);
        sViewsWithIds.put(2131363707, 29);
        sViewsWithIds.put(2131363374, 30);
        sViewsWithIds.put(2131364253, 31);
        sViewsWithIds.put(2131363434, 32);
        sViewsWithIds.put(2131363446, 33);
        sViewsWithIds.put(2131364191, 34);
        sViewsWithIds.put(2131364254, 35);
        sViewsWithIds.put(2131362819, 36);
        sViewsWithIds.put(2131364724, 37);
        sViewsWithIds.put(2131364195, 38);
        sViewsWithIds.put(2131363435, 39);
        sViewsWithIds.put(2131363447, 40);
        sViewsWithIds.put(2131364255, 41);
        sViewsWithIds.put(2131363436, 42);
        sViewsWithIds.put(2131363448, 43);
        sViewsWithIds.put(2131364193, 44);
        sViewsWithIds.put(2131363706, 45);
        sViewsWithIds.put(2131364256, 46);
        sViewsWithIds.put(2131363437, 47);
        sViewsWithIds.put(2131363449, 48);
        sViewsWithIds.put(2131364194, 49);
        // Slot 50 is the highest in use and becomes priceText; mapBindings below must be asked for
        // at least one more slot than this.
        sViewsWithIds.put(2131362685, 50);
    }
    // views
    public final LinearLayout rootLayout;
    public final ImageView avatarImage;
    public final LinearLayout headerLayout2;
    public final View.OnClickListener clickActionLayout;
    public final View.OnClickListener clickFooterLayout;
    public final View.OnClickListener clickHeaderLayout2;
    public final View.OnClickListener clickSwitchLayout;
    public final View.OnClickListener clickBottomLayout;
    public final View.OnClickListener clickBackIcon;
    public final View.OnClickListener clickAlarmSwitch;
    public final View.OnClickListener clickLeftIcon;
    public final View.OnClickListener clickDetailLayout;
    public final View.OnClickListener clickRecordLayout;
    public final View.OnClickListener clickAvatarImg;

    public ActivityGen3LockBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 51 is the highest slot, 50, plus one; adding a slot above 50 requires raising this
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, null, sViewsWithIds));
    }
    public ActivityGen3LockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional against the parent's parameter list: bindings[15] is
        // actionLayout, bindings[3] is bannerIcon and bindings[5] is stateLayout. Slots 0 to 2 are
        // not passed up; they are cast into this class's own fields after the call.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[15]
            , (TextView) bindings[16]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[50]
            , (LinearLayout) bindings[36]
            , (LinearLayout) bindings[11]
            , (ImageView) bindings[4]
            , (ImageView) bindings[18]
            , (LinearLayout) bindings[27]
            , (LinearLayout) bindings[9]
            , (RelativeLayout) bindings[19]
            , (ImageView) bindings[21]
            , (NestedScrollView) bindings[30]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[32]
            , (TextView) bindings[39]
            , (TextView) bindings[42]
            , (TextView) bindings[47]
            , (TextView) bindings[33]
            , (TextView) bindings[40]
            , (TextView) bindings[43]
            , (TextView) bindings[48]
            , (ProgressBar) bindings[45]
            , (ProgressBar) bindings[29]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[7]
            , (ImageView) bindings[20]
            , (TextView) bindings[22]
            , (ImageView) bindings[24]
            , (TextView) bindings[26]
            , (SlideButton) bindings[34]
            , (SlideButton) bindings[8]
            , (SlideButton) bindings[44]
            , (SlideButton) bindings[49]
            , (LinearLayout) bindings[38]
            , (TextView) bindings[31]
            , (TextView) bindings[35]
            , (TextView) bindings[41]
            , (TextView) bindings[46]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[14]
            , (ConstraintLayout) bindings[17]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[28]
            , (RelativeLayout) bindings[23]
            , (ImageView) bindings[25]
            , (TextView) bindings[37]
        );
        // Each number is the sourceId that onClick switches on and must stay unique in this
        // class. For example, 1 on the avatar image reaches onAvatarClick, and 7 on the switch
        // layout reaches onSwitchLayoutClick.
        this.clickActionLayout = new BindingClickListener(this, 10);
        // Following these through executeBindings and onClick, 6 is attached to footerLayout and
        // calls onBluetoothCommandClick, and 10 on actionLayout calls onUnlockClick.
        this.clickFooterLayout = new BindingClickListener(this, 6);
        this.clickHeaderLayout2 = new BindingClickListener(this, 2);
        this.clickSwitchLayout = new BindingClickListener(this, 7);
        this.clickBottomLayout = new BindingClickListener(this, 11);
        this.clickBackIcon = new BindingClickListener(this, 3);
        this.clickAlarmSwitch = new BindingClickListener(this, 8);
        this.clickLeftIcon = new BindingClickListener(this, 4);
        this.clickDetailLayout = new BindingClickListener(this, 9);
        this.clickRecordLayout = new BindingClickListener(this, 5);
        // Source 1 is attached to avatarImage and calls onBindClick.
        this.clickAvatarImg = new BindingClickListener(this, 1);
        // These views, and the three cast below, lose their tags now that they are held in fields;
        // each of them except the root gets a listener in executeBindings.
        this.bannerIcon.setTag(null);
        this.actionLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.volumeUpIcon.setTag(null);
        this.detailLayout.setTag(null);
        // Slot 0 is the root LinearLayout; it is kept here rather than in the parent.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.headerLayout2 = (LinearLayout) bindings[2];
        this.headerLayout2.setTag(null);
        this.footerLayout.setTag(null);
        this.switchLayout.setTag(null);
        this.alarmSwitch.setTag(null);
        this.stateLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every listener field is set, because it schedules the bind that
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag the mapping comment below calls null; it is the only bit
                // executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, and again after any
        // setEventHandler call even though that bind changes no view.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 11 is handled; any other id returns false so the caller knows the variable was
        // not taken.
        if (11 == variableId) {
            // A non-null value of another type throws ClassCastException here.
            setEventHandler((Gen3LockActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventHandler(Gen3LockActivity.ClickHandler eventHandler) {
        this.eventHandler = eventHandler;
        synchronized(this) {
            // Only bit 0x1 is set, so the pending bind skips the listener block; clicks still see
            // the new handler because onClick reads this field each time.
            mDirtyFlags |= 0x1L;
        }
        // Id 11 is the same id setVariable accepts.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under one lock so a flag raised during this bind schedules another
            // pass rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only after invalidateAll, not after setEventHandler alone.
        if ((dirtyFlags & 0x2L) != 0) {
            this.bannerIcon.setOnClickListener(this.clickBackIcon);
            this.actionLayout.setOnClickListener(this.clickActionLayout);
            this.bottomLayout.setOnClickListener(this.clickBottomLayout);
            this.volumeUpIcon.setOnClickListener(this.clickLeftIcon);
            this.detailLayout.setOnClickListener(this.clickDetailLayout);
            this.avatarImage.setOnClickListener(this.clickAvatarImg);
            this.headerLayout2.setOnClickListener(this.clickHeaderLayout2);
            this.footerLayout.setOnClickListener(this.clickFooterLayout);
            this.switchLayout.setOnClickListener(this.clickSwitchLayout);
            this.alarmSwitch.setOnClickListener(this.clickAlarmSwitch);
            this.stateLayout.setOnClickListener(this.clickRecordLayout);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to report.
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Declared once and assigned in exactly one case per call, which Java's definite
        // assignment rules allow for final locals.
        final int handlerNotNull;
        final Gen3LockActivity.ClickHandler eventHandler;

        // A sourceId outside 1 to 11 matches no case and the click is dropped.
        switch(sourceId) {
            // Each case copies the handler into a local first, so the null check and the call use
            // the same reference even if setEventHandler runs between them.
            case 1: {
                 // eventHandler
                eventHandler = this.eventHandler;
                // eventHandler != null
                handlerNotNull = (((eventHandler) != (null)? 1 : 0));

                if (handlerNotNull != 0) {
                    // eventHandler
                    eventHandler.onBindClick();
                }
                break;
            }
                
            // Source 2 is set on headerLayout2 and calls onWorkStatusClick.
            case 2: {
                 // eventHandler
                eventHandler = this.eventHandler;
                // eventHandler != null
                handlerNotNull = (((eventHandler) != (null)? 1 : 0));

                if (handlerNotNull != 0) {
                    // eventHandler
                    eventHandler.onWorkStatusClick();
                }
                break;
            }
                
            // Source 3 is set on bannerIcon through clickBackIcon.
            case 3: {
                 // eventHandler
                eventHandler = this.eventHandler;
                // eventHandler != null
                handlerNotNull = (((eventHandler) != (null)? 1 : 0));

                if (handlerNotNull != 0) {
                    // eventHandler
                    eventHandler.onBackClick();
                }
                break;
            }
                
            // Source 4 is set on volumeUpIcon through clickLeftIcon and calls onMoreClick.
            case 4: {
                 // eventHandler
                eventHandler = this.eventHandler;
                // eventHandler != null
                handlerNotNull = (((eventHandler) != (null)? 1 : 0));

                if (handlerNotNull != 0) {
                    // eventHandler
                    eventHandler.onMoreClick();
                }
                break;
            }
                
            // Source 5 is set on stateLayout through clickRecordLayout and calls onTimerClick.
            case 5: {
                 // eventHandler
                eventHandler = this.eventHandler;
                // eventHandler != null
                handlerNotNull = (((eventHandler) != (null)? 1 : 0));

                if (handlerNotNull != 0) {
                    // eventHandler
                    eventHandler.onTimerClick();
                }
                break;
            }
                
            // Source 6 is set on footerLayout.
            case 6: {
                 // eventHandler
                eventHandler = this.eventHandler;
                // eventHandler != null
                handlerNotNull = (((eventHandler) != (null)? 1 : 0));

                if (handlerNotNull != 0) {
                    // eventHandler
                    eventHandler.onBluetoothCommandClick();
                }
                break;
            }
                
            // Source 7 is set on switchLayout.
            case 7: {
                 // eventHandler
                eventHandler = this.eventHandler;
                // eventHandler != null
                handlerNotNull = (((eventHandler) != (null)? 1 : 0));

                if (handlerNotNull != 0) {
                    // eventHandler
                    eventHandler.onSwitchClick();
                }
                break;
            }
                
            // Source 8 is set on alarmSwitch and calls the same method as source 6.
            case 8: {
                 // eventHandler
                eventHandler = this.eventHandler;
                // eventHandler != null
                handlerNotNull = (((eventHandler) != (null)? 1 : 0));

                if (handlerNotNull != 0) {
                    // eventHandler
                    eventHandler.onBluetoothCommandClick();
                }
                break;
            }
                
            // Source 9 is set on detailLayout.
            case 9: {
                 // eventHandler
                eventHandler = this.eventHandler;
                // eventHandler != null
                handlerNotNull = (((eventHandler) != (null)? 1 : 0));

                if (handlerNotNull != 0) {
                    // eventHandler
                    eventHandler.onOpenFenceLockPage();
                }
                break;
            }
                
            // Source 10 comes from actionLayout, bound from slot 15.
            case 10: {
                 // eventHandler
                eventHandler = this.eventHandler;
                // eventHandler != null
                handlerNotNull = (((eventHandler) != (null)? 1 : 0));

                if (handlerNotNull != 0) {
                    // eventHandler
                    eventHandler.onUnlockClick();
                }
                break;
            }
                
            // Source 11 is set on bottomLayout, slot 36, and calls onRequestLocation.
            case 11: {
                 // eventHandler
                eventHandler = this.eventHandler;
                // eventHandler != null
                handlerNotNull = (((eventHandler) != (null)? 1 : 0));

                if (handlerNotNull != 0) {
                    // eventHandler
                    eventHandler.onRequestLocation();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
