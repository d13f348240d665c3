/*
 * Binds the toy control layout and routes its clicks to a handler the fragment supplies. The
 * constructor casts the 36 mapped views into fields and creates nine BindingClickListener
 * callbacks, numbered 1 to 9, with this binding as their ClickHandler; it then calls
 * invalidateAll. The first executeBindings after that sees flag 0x2 and attaches the callbacks to
 * nine views. Each click then returns to onClick with its number, which selects one handler
 * method. The handler is read at click time, so setClickHandler only marks flag 0x1 and no view
 * needs rebinding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.toy2.ProductControlFragment;
import listeners.BindingClickListener;
import taldedor.qiui.com.R;

/**
 * Binding for product_control: the wearer and controller cards, battery, the three mode icons, the mode label and image, the remote-session indicator, the pager of sensitivity pages and the shock, level and crawl controls, with the fragment's click handler.
 */
public class ProductControlBinding extends ViewDataBinding implements BindingClickListener.ClickHandler {

    /**
     * Every view of product_control is found by its id; slot 0 is the root, which carries the layout tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Keys are view ids and values are slots in the bindings array; slots 1 to 32 are filled
        // from here and must agree with the constructor's casts, e.g. R.id.view_pager at 8 is read
        // as a ViewPager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time_text, 1);
        sViewsWithIds.put(R.id.controller_avatar, 2);
        sViewsWithIds.put(R.id.wearer_avatar, 3);
        sViewsWithIds.put(R.id.authorize_button, 4);
        sViewsWithIds.put(R.id.timing_icon, 5);
        sViewsWithIds.put(R.id.battery_level_view, 6);
        sViewsWithIds.put(R.id.battery_text, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
        sViewsWithIds.put(R.id.pattern_text, 9);
        sViewsWithIds.put(R.id.wearer_name_text, 10);
        sViewsWithIds.put(R.id.wearer_age_text, 11);
        sViewsWithIds.put(R.id.wearer_sex_icon, 12);
        sViewsWithIds.put(R.id.wearer_attribute_text, 13);
        sViewsWithIds.put(R.id.wearer_orientation_text, 14);
        sViewsWithIds.put(R.id.scroll_view, 15);
        sViewsWithIds.put(R.id.shock_count_text, 16);
        sViewsWithIds.put(R.id.shock_button, 17);
        sViewsWithIds.put(R.id.level_button, 18);
        sViewsWithIds.put(R.id.search_layout, 19);
        sViewsWithIds.put(R.id.control_layout, 20);
        sViewsWithIds.put(R.id.bottom_layout, 21);
        sViewsWithIds.put(R.id.searching_view, 22);
        sViewsWithIds.put(R.id.retry_layout, 23);
        sViewsWithIds.put(R.id.controller_name_text, 24);
        sViewsWithIds.put(R.id.controller_age_text, 25);
        sViewsWithIds.put(R.id.controller_sex_icon, 26);
        sViewsWithIds.put(R.id.controller_attribute_text, 27);
        sViewsWithIds.put(R.id.controller_orientation_text, 28);
        sViewsWithIds.put(R.id.crawl_button, 29);
        sViewsWithIds.put(R.id.first_mode_icon, 30);
        sViewsWithIds.put(R.id.second_mode_icon, 31);
        sViewsWithIds.put(R.id.third_mode_icon, 32);
    }

    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.ImageView controllerAvatar;
    @NonNull
    public final android.widget.ImageView wearerAvatar;
    @NonNull
    public final android.view.View authorizeButton;
    @NonNull
    public final android.widget.ImageView timingIcon;
    @NonNull
    public final android.view.View batteryLevelView;
    @NonNull
    public final android.widget.TextView batteryText;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    @NonNull
    public final android.widget.TextView patternText;
    @NonNull
    public final android.widget.TextView wearerNameText;
    @NonNull
    public final android.widget.TextView wearerAgeText;
    @NonNull
    public final android.widget.ImageView wearerSexIcon;
    @NonNull
    public final android.widget.TextView wearerAttributeText;
    @NonNull
    public final android.widget.TextView wearerOrientationText;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.TextView shockCountText;
    @NonNull
    public final android.view.View shockButton;
    @NonNull
    public final android.view.View levelButton;
    @NonNull
    public final android.widget.LinearLayout searchLayout;
    @NonNull
    public final android.widget.LinearLayout controlLayout;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final android.view.View searchingView;
    @NonNull
    public final android.widget.LinearLayout retryLayout;
    @NonNull
    public final android.widget.TextView controllerNameText;
    @NonNull
    public final android.widget.TextView controllerAgeText;
    @NonNull
    public final android.widget.ImageView controllerSexIcon;
    @NonNull
    public final android.widget.TextView controllerAttributeText;
    @NonNull
    public final android.widget.TextView controllerOrientationText;
    @NonNull
    public final android.widget.ImageView crawlButton;
    @NonNull
    public final android.widget.ImageView firstModeIcon;
    @NonNull
    public final android.widget.ImageView secondModeIcon;
    @NonNull
    public final android.widget.ImageView thirdModeIcon;
    @NonNull
    public final android.view.View remoteView;
    @NonNull
    public final android.widget.ImageView modeImage;
    @NonNull
    public final android.widget.TextView modeText;
    /**
     * Read by onClick on every click; while it is null, clicks do nothing.
     */
    @Nullable
    public ProductControlFragment.ClickHandler mClickHandler;
    /**
     * Each callback carries its own source number, the one given to BindingClickListener in the
     * constructor, and onClick switches on it; mCallback1 to mCallback9 hold 1 to 9.
     */
    @NonNull
    public final View.OnClickListener mCallback1;
    @NonNull
    public final View.OnClickListener mCallback2;
    @NonNull
    public final View.OnClickListener mCallback3;
    @NonNull
    public final View.OnClickListener mCallback4;
    @NonNull
    public final View.OnClickListener mCallback5;
    @NonNull
    public final View.OnClickListener mCallback6;
    @NonNull
    public final View.OnClickListener mCallback7;
    @NonNull
    public final View.OnClickListener mCallback8;
    @NonNull
    public final View.OnClickListener mCallback9;
    /**
     * 0x1: the handler changed; 0x2: a full pass, which attaches the click listeners.
     */
    public long mDirtyFlags = -1;

    public ProductControlBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the array length: slots 0 to 35, where 0 is the root, 1 to 32 come from
        // sViewsWithIds and 33 to 35 from tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, null, sViewsWithIds));
    }

    /**
     * Takes the array mapBindings built; each slot must hold a view of the cast type, or
     * construction fails with a ClassCastException.
     */
    public ProductControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the layout observes nothing, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        this.timeText = (android.widget.TextView) bindings[1];
        this.controllerAvatar = (android.widget.ImageView) bindings[2];
        this.wearerAvatar = (android.widget.ImageView) bindings[3];
        this.authorizeButton = (android.view.View) bindings[4];
        this.timingIcon = (android.widget.ImageView) bindings[5];
        this.batteryLevelView = (android.view.View) bindings[6];
        this.batteryText = (android.widget.TextView) bindings[7];
        this.viewPager = (androidx.viewpager.widget.ViewPager) bindings[8];
        this.patternText = (android.widget.TextView) bindings[9];
        this.wearerNameText = (android.widget.TextView) bindings[10];
        this.wearerAgeText = (android.widget.TextView) bindings[11];
        this.wearerSexIcon = (android.widget.ImageView) bindings[12];
        this.wearerAttributeText = (android.widget.TextView) bindings[13];
        this.wearerOrientationText = (android.widget.TextView) bindings[14];
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[15];
        this.shockCountText = (android.widget.TextView) bindings[16];
        this.shockButton = (android.view.View) bindings[17];
        this.levelButton = (android.view.View) bindings[18];
        this.searchLayout = (android.widget.LinearLayout) bindings[19];
        this.controlLayout = (android.widget.LinearLayout) bindings[20];
        this.bottomLayout = (android.widget.LinearLayout) bindings[21];
        this.searchingView = (android.view.View) bindings[22];
        this.retryLayout = (android.widget.LinearLayout) bindings[23];
        this.controllerNameText = (android.widget.TextView) bindings[24];
        this.controllerAgeText = (android.widget.TextView) bindings[25];
        this.controllerSexIcon = (android.widget.ImageView) bindings[26];
        this.controllerAttributeText = (android.widget.TextView) bindings[27];
        this.controllerOrientationText = (android.widget.TextView) bindings[28];
        this.crawlButton = (android.widget.ImageView) bindings[29];
        this.firstModeIcon = (android.widget.ImageView) bindings[30];
        this.secondModeIcon = (android.widget.ImageView) bindings[31];
        this.thirdModeIcon = (android.widget.ImageView) bindings[32];
        // Slots 33 to 35 carry no id: the layout tags them binding_33 to binding_35.
        this.remoteView = (android.view.View) bindings[33];
        // Once the view is mapped, its layout tag is no longer needed and is cleared; slots 34 and
        // 35 are handled the same way.
        this.remoteView.setTag(null);
        this.modeImage = (android.widget.ImageView) bindings[34];
        this.modeImage.setTag(null);
        this.modeText = (android.widget.TextView) bindings[35];
        this.modeText.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the root.
        setRootTag(root);
        // This binding is passed as the ClickHandler whose onClick(int, View) receives the number
        // given here.
        this.mCallback1 = new BindingClickListener(this, 1);
        this.mCallback2 = new BindingClickListener(this, 2);
        this.mCallback3 = new BindingClickListener(this, 3);
        this.mCallback4 = new BindingClickListener(this, 4);
        this.mCallback5 = new BindingClickListener(this, 5);
        this.mCallback6 = new BindingClickListener(this, 6);
        this.mCallback7 = new BindingClickListener(this, 7);
        this.mCallback8 = new BindingClickListener(this, 8);
        this.mCallback9 = new BindingClickListener(this, 9);
        // Sets the flags to 0x2 and requests a rebind, so the first pass attaches the listeners;
        // this replaces the -1 from the field initializer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment rather than OR: it drops a pending 0x1, which loses nothing
            // because executeBindings acts only on 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after any
            // setClickHandler or invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has one variable, the click handler.
        if (variable == null || variable instanceof ProductControlFragment.ClickHandler) {
            // variableId is not checked: any null or ClickHandler value becomes the handler and
            // true is returned; values of any other type return false and change nothing.
            setClickHandler((ProductControlFragment.ClickHandler) variable);
            return true;
        }
        return false;
    }

    public void setClickHandler(@Nullable ProductControlFragment.ClickHandler handler) {
        // Stored before the flag is set, and onClick reads this field directly, so the new handler
        // takes effect at the next click even before the rebind runs.
        this.mClickHandler = handler;
        synchronized (this) {
            // OR keeps a pending 0x2, so a full pass that has not yet run still attaches the
            // listeners.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a change made during the pass sets
            // new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full pass touches views; a pass with just 0x1 does nothing here. Example: the
        // constructor leaves 0x2, setClickHandler makes it 0x3, and one pass attaches all nine
        // listeners.
        if ((dirtyFlags & 0x2L) != 0) {
            // Pattern text is 1, the three mode icons are 2 to 4, crawl 5, authorize 6, retry 7,
            // level 8 and shock 9; these must match the cases in onClick.
            this.patternText.setOnClickListener(mCallback1);
            this.firstModeIcon.setOnClickListener(mCallback2);
            this.secondModeIcon.setOnClickListener(mCallback3);
            this.thirdModeIcon.setOnClickListener(mCallback4);
            this.crawlButton.setOnClickListener(mCallback5);
            this.authorizeButton.setOnClickListener(mCallback6);
            this.retryLayout.setOnClickListener(mCallback7);
            this.levelButton.setOnClickListener(mCallback8);
            this.shockButton.setOnClickListener(mCallback9);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Copied to a local so a concurrent setClickHandler cannot swap it between the null check
        // and the call.
        ProductControlFragment.ClickHandler handler = this.mClickHandler;
        if (handler == null) {
            return;
        }
        // Numbers outside 1 to 9 match no case and do nothing; authorizeButton (6) reaches
        // onShareClick and retryLayout (7) reaches onSearchClick.
        switch (sourceId) {
            case 1:
                handler.onPatternClick();
                break;
            case 2:
                handler.onFirstPageClick();
                break;
            case 3:
                handler.onSecondPageClick();
                break;
            case 4:
                handler.onThirdPageClick();
                break;
            case 5:
                handler.onCrawlClick();
                break;
            case 6:
                handler.onShareClick();
                break;
            case 7:
                handler.onSearchClick();
                break;
            case 8:
                handler.onLevelClick();
                break;
            case 9:
                handler.onShockClick();
                break;
        }
    }
}
