/*
 * Connects fifteen views of one layout to a MineFragment.ClickHandler. The one-argument
 * constructor has mapBindings fill a 44-slot array using VIEW_IDS. The array constructor hands 38
 * slots to the parent, keeps six layouts of its own, creates one BindingClickListener for each
 * number from 1 to 15 and calls invalidateAll. That call sets dirty bit 0x2 and requests a rebind.
 * executeBindings reads and clears the bits under the lock and, when 0x2 is set, attaches the
 * listeners. onClick maps each number to one handler method and does nothing while eventHandler is
 * null.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import taldedor.qiui.com.R;
import taldedor.qiui.com.view.MyViewPager;
import app.fragments.MineFragment;
import listeners.BindingClickListener;

import com.google.android.material.appbar.AppBarLayout;

public class FragmentMain0401BindingImpl extends FragmentMain0401Binding implements BindingClickListener.ClickHandler {
    /**
     * Maps view ids to slots 16 to 43 of the bindings array; slots 0 to 15 are not listed here.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.appBar, 16);
        VIEW_IDS.put(R.id.avatarImg, 17);
        VIEW_IDS.put(R.id.nickName, 18);
        VIEW_IDS.put(R.id.signature, 19);
        VIEW_IDS.put(R.id.vipIdentity, 20);
        VIEW_IDS.put(R.id.vipBanner, 21);
        VIEW_IDS.put(R.id.openVipButton, 22);
        VIEW_IDS.put(R.id.giftCount, 23);
        VIEW_IDS.put(R.id.giftButton, 24);
        VIEW_IDS.put(R.id.giftText, 25);
        VIEW_IDS.put(R.id.giftLayout, 26);
        VIEW_IDS.put(R.id.intimacyLayout, 27);
        VIEW_IDS.put(R.id.intimacyCount, 28);
        VIEW_IDS.put(R.id.intimacyText, 29);
        VIEW_IDS.put(R.id.dynamicLayout, 30);
        VIEW_IDS.put(R.id.dynamicCount, 31);
        VIEW_IDS.put(R.id.dynamicText, 32);
        VIEW_IDS.put(R.id.starLayout, 33);
        VIEW_IDS.put(R.id.starCount, 34);
        VIEW_IDS.put(R.id.starText, 35);
        VIEW_IDS.put(R.id.myFollowLayout, 36);
        VIEW_IDS.put(R.id.followCount, 37);
        VIEW_IDS.put(R.id.myFollowText, 38);
        VIEW_IDS.put(R.id.myFanLayout, 39);
        VIEW_IDS.put(R.id.fanCount, 40);
        VIEW_IDS.put(R.id.myFanText, 41);
        VIEW_IDS.put(R.id.shareLayout, 42);
        VIEW_IDS.put(R.id.shareCount, 43);
    }

    /**
     * Zero until the constructor sets it to -1 (all bits); invalidateAll then replaces it with
     * 0x2. Bit 0x2 means the listeners must be attached, and bit 0x1 means the handler changed.
     */
    public long dirtyFlags;
    @NonNull
    public final RelativeLayout layoutRelative;
    @NonNull
    public final LinearLayout layoutFourth;
    /**
     * The fifteen listeners differ only in the number each was built with. executeBindings decides
     * which view gets which listener; the declaration order here does not matter.
     */
    public final View.OnClickListener clickListener4;
    public final View.OnClickListener clickListener12;
    public final View.OnClickListener clickListener7;
    public final View.OnClickListener clickListener5;
    public final View.OnClickListener clickListener13;
    public final View.OnClickListener clickListener1;
    public final View.OnClickListener clickListener9;
    public final View.OnClickListener clickListener8;
    public final View.OnClickListener clickListener2;
    public final View.OnClickListener clickListener14;
    public final View.OnClickListener clickListener10;
    public final View.OnClickListener clickListener6;
    public final View.OnClickListener clickListener15;
    public final View.OnClickListener clickListener3;
    public final View.OnClickListener clickListener11;
    @NonNull
    public final LinearLayout layoutTop;
    @NonNull
    public final LinearLayout layoutSecond;
    @NonNull
    public final LinearLayout layoutThird;
    @NonNull
    public final LinearLayout layoutFifth;
    public FragmentMain0401BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 is the array length, so every slot read by the array constructor must lie between 0
        // and 43.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, null, VIEW_IDS));
    }
    public FragmentMain0401BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, then 38 views in the parent's parameter order. For example,
        // bindings[1] becomes coverIcon, bindings[0] refreshLayout and bindings[43] viewPager. A
        // slot that holds a different view type fails here with ClassCastException.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[16]
            , (TextView) bindings[18]
            , (ImageView) bindings[17]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[22]
            , (TextView) bindings[29]
            , (TextView) bindings[40]
            , (TextView) bindings[39]
            , (ImageView) bindings[7]
            , (TextView) bindings[19]
            , (TextView) bindings[23]
            , (ImageView) bindings[24]
            , (TextView) bindings[21]
            , (TextView) bindings[35]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[38]
            , (TextView) bindings[26]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[28]
            , (TextView) bindings[42]
            , (TextView) bindings[27]
            , (TextView) bindings[30]
            , (SwipeRefreshLayout) bindings[0]
            , (TextView) bindings[20]
            , (MyViewPager) bindings[43]
            , (ImageView) bindings[25]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[37]
            , (TextView) bindings[41]
            , (ImageView) bindings[33]
            , (TextView) bindings[34]
            , (LinearLayout) bindings[32]
            , (TextView) bindings[36]
            , (TextView) bindings[31]
            );
        // Set before the listeners exist; the invalidateAll at the end of the constructor
        // overwrites it with 0x2.
        this.dirtyFlags = -1L;
        // Tags are cleared on the fifteen views that receive listeners, plus refreshLayout.
        this.shareIcon.setTag(null);
        this.menuLayout.setTag(null);
        this.badgeIcon.setTag(null);
        // These six layouts are held only by this class, taken from slots 10, 11, 3, 4, 8 and 9,
        // and each one receives a listener in executeBindings.
        this.layoutFourth = (LinearLayout) bindings[10];
        this.layoutFourth.setTag(null);
        this.layoutRelative = (RelativeLayout) bindings[11];
        this.layoutRelative.setTag(null);
        this.layoutSecond = (LinearLayout) bindings[3];
        this.layoutSecond.setTag(null);
        this.layoutFifth = (LinearLayout) bindings[4];
        this.layoutFifth.setTag(null);
        this.layoutThird = (LinearLayout) bindings[8];
        this.layoutThird.setTag(null);
        this.layoutTop = (LinearLayout) bindings[9];
        this.layoutTop.setTag(null);
        this.bottomLayout.setTag(null);
        this.tabTwoText.setTag(null);
        this.tabThreeText.setTag(null);
        this.tabFourText.setTag(null);
        this.tabFiveText.setTag(null);
        this.refreshLayout.setTag(null);
        this.pageLayout.setTag(null);
        // Stores this binding on the root view so that it can be found from that view later.
        setRootTag(root);
        // listeners
        this.clickListener4 = new BindingClickListener(this, 4);
        // There are fifteen listeners numbered 1 to 15, one for each case in onClick. A number
        // with no case would fall to the default branch, and its view's clicks would do nothing.
        this.clickListener12 = new BindingClickListener(this, 12);
        this.clickListener7 = new BindingClickListener(this, 7);
        this.clickListener5 = new BindingClickListener(this, 5);
        this.clickListener13 = new BindingClickListener(this, 13);
        this.clickListener1 = new BindingClickListener(this, 1);
        this.clickListener9 = new BindingClickListener(this, 9);
        this.clickListener8 = new BindingClickListener(this, 8);
        this.clickListener2 = new BindingClickListener(this, 2);
        this.clickListener14 = new BindingClickListener(this, 14);
        this.clickListener10 = new BindingClickListener(this, 10);
        this.clickListener6 = new BindingClickListener(this, 6);
        this.clickListener15 = new BindingClickListener(this, 15);
        this.clickListener3 = new BindingClickListener(this, 3);
        this.clickListener11 = new BindingClickListener(this, 11);
        // invalidate after callbacks are initialized
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs only when 0x2 was pending, that is, after invalidateAll. A pass left with only 0x1
        // from setEventHandler changes no views.
        if ((dirtyFlags & 0x2L) != 0) {
            // Trace: a tap on shareIcon runs clickListener1, so onClick takes case 1 and calls
            // openSettings.
            this.shareIcon.setOnClickListener(clickListener1);
            this.menuLayout.setOnClickListener(clickListener5);
            this.badgeIcon.setOnClickListener(clickListener7);
            this.layoutFourth.setOnClickListener(clickListener10);
            this.layoutRelative.setOnClickListener(clickListener11);
            this.layoutSecond.setOnClickListener(clickListener3);
            this.layoutFifth.setOnClickListener(clickListener4);
            this.layoutThird.setOnClickListener(clickListener8);
            this.layoutTop.setOnClickListener(clickListener9);
            this.bottomLayout.setOnClickListener(clickListener2);
            // The tab indexes do not follow the field names: tabThreeText selects tab 0,
            // tabTwoText tab 1, tabFourText tab 2 and tabFiveText tab 3, through cases 12, 13, 14
            // and 15.
            this.tabTwoText.setOnClickListener(clickListener13);
            this.tabThreeText.setOnClickListener(clickListener12);
            this.tabFourText.setOnClickListener(clickListener14);
            this.tabFiveText.setOnClickListener(clickListener15);
            this.pageLayout.setOnClickListener(clickListener6);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, so a pending 0x1 on its own reports true even though
            // executeBindings would do nothing for it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This plain assignment drops a pending 0x1, which executeBindings never reads. The
            // requested rebind then attaches all fifteen listeners again.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 11 is accepted, the same id that setEventHandler passes to
        // notifyPropertyChanged. Any other id returns false with no effect. A non-null value of
        // another type throws ClassCastException at the cast.
        if (11 == variableId) {
            setEventHandler((MineFragment.ClickHandler) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setEventHandler(@Nullable MineFragment.ClickHandler EventHandler) {
        this.eventHandler = EventHandler;
        synchronized(this) {
            // The OR keeps a pending 0x2, so an earlier request for a full rebind survives this
            // call.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field exists that could report a change.
        return false;
    }
    // The source id matches the index of the clicked view in the bindings array.
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The cases are out of numeric order, which a switch allows, but Java requires each number
        // to appear only once. Views to cases: bottomLayout 2, layoutSecond 3, layoutFifth 4,
        // menuLayout 5, pageLayout 6, badgeIcon 7, layoutThird 8, layoutTop 9, layoutFourth 10 and
        // layoutRelative 11.
        switch(sourceId) {
            case 7: {
                // The handler is read once into a local, so the null check and the call see the
                // same reference even if setEventHandler runs on another thread in between.
                MineFragment.ClickHandler EventHandler = eventHandler;
                if (EventHandler != null) {
                    EventHandler.openIntimacy();
                }
                break;
            }
            case 4: {
                MineFragment.ClickHandler EventHandler = eventHandler;
                if (EventHandler != null) {
                    EventHandler.shareApp();
                }
                break;
            }
            case 3: {
                MineFragment.ClickHandler EventHandler = eventHandler;
                if (EventHandler != null) {
                    EventHandler.noOp();
                }
                break;
            }
            case 2: {
                MineFragment.ClickHandler EventHandler = eventHandler;
                if (EventHandler != null) {
                    EventHandler.openPrinoLia();
                }
                break;
            }
            case 9: {
                MineFragment.ClickHandler EventHandler = eventHandler;
                if (EventHandler != null) {
                    EventHandler.openFans();
                }
                break;
            }
            case 6: {
                MineFragment.ClickHandler EventHandler = eventHandler;
                if (EventHandler != null) {
                    EventHandler.openGoldCoin();
                }
                break;
            }
            case 11: {
                MineFragment.ClickHandler EventHandler = eventHandler;
                if (EventHandler != null) {
                    EventHandler.openMeet();
                }
                break;
            }
            case 10: {
                MineFragment.ClickHandler EventHandler = eventHandler;
                if (EventHandler != null) {
                    EventHandler.openVip();
                }
                break;
            }
            case 5: {
                MineFragment.ClickHandler EventHandler = eventHandler;
                if (EventHandler != null) {
                    EventHandler.viewAvatar();
                }
                break;
            }
            case 12: {
                MineFragment.ClickHandler EventHandler = eventHandler;
                if (EventHandler != null) {
                    EventHandler.onTabSelected(0);
                }
                break;
            }
            case 1: {
                MineFragment.ClickHandler EventHandler = eventHandler;
                if (EventHandler != null) {
                    EventHandler.openSettings();
                }
                break;
            }
            case 14: {
                MineFragment.ClickHandler EventHandler = eventHandler;
                if (EventHandler != null) {
                    EventHandler.onTabSelected(2);
                }
                break;
            }
            case 8: {
                MineFragment.ClickHandler EventHandler = eventHandler;
                if (EventHandler != null) {
                    EventHandler.openFollow();
                }
                break;
            }
            case 13: {
                MineFragment.ClickHandler EventHandler = eventHandler;
                if (EventHandler != null) {
                    EventHandler.onTabSelected(1);
                }
                break;
            }
            case 15: {
                MineFragment.ClickHandler EventHandler = eventHandler;
                if (EventHandler != null) {
                    EventHandler.onTabSelected(3);
                }
                break;
            }
            // Any id outside 1 to 15 is ignored.
            default:
                break;
        }
    }
}
