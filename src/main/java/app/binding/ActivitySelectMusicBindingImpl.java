/*
 * Attaches seven click listeners to views of a music-selection layout and routes each click to one
 * MusicSelectListener method. Construction maps eleven view slots, creates the listeners with
 * source ids 1 to 7 and calls invalidateAll, which sets dirty bit 0x2 and requests a rebind.
 * executeBindings takes and clears the flags under the lock and attaches the listeners when 0x2 is
 * set. onClick then switches on the source id to pick the method, and does nothing when no
 * listener is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import listeners.BindingClickListener;
import taldedor.qiui.com.activity.equipment.strikepad.SelectMusicActivity;
import taldedor.qiui.com.view.TitlebarView;

/**
 * Binds the music selection layout to a MusicSelectListener. Seven views each carry a source id,
 * and clicks come back through onClick.
 */
public class ActivitySelectMusicBindingImpl extends ActivitySelectMusicBinding implements BindingClickListener.ClickHandler {

    /**
     * Maps view ids to slots for mapBindings; these three ids fill slots 8 to 10, which hold the
     * title bar, the search field and the view pager.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131364469, 8);
        sViewsWithIds.put(2131363931, 9);
        sViewsWithIds.put(2131363347, 10);
    }

    /**
     * All bits start set, and the constructor's invalidateAll narrows this to 0x2; bit 0x1 marks a
     * listener change.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout toolbarLayout;
    public final LinearLayout contentLayout;
    public final TextView titleText;
    public final View.OnClickListener backClickListener;
    public final View.OnClickListener searchClickListener;
    public final View.OnClickListener moreClickListener;
    public final View.OnClickListener contentClickListener;
    public final View.OnClickListener sortClickListener;
    public final View.OnClickListener confirmClickListener;
    public final View.OnClickListener selectClickListener;

    public ActivitySelectMusicBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // Go by the id, not the listener field name. For example, a tap on tabTextFirst carries id
        // 3 from backClickListener, so it calls searchNow. Each case copies mListener to a local
        // before the null check.
        switch (sourceId) {
            case 1: {
                SelectMusicActivity.MusicSelectListener listener = this.mListener;
                if (listener != null) {
                    listener.selectFirstTab();
                }
                break;
            }
            case 2: {
                SelectMusicActivity.MusicSelectListener listener = this.mListener;
                if (listener != null) {
                    listener.clearSearchText();
                }
                break;
            }
            case 3: {
                SelectMusicActivity.MusicSelectListener listener = this.mListener;
                if (listener != null) {
                    listener.searchNow();
                }
                break;
            }
            case 4: {
                SelectMusicActivity.MusicSelectListener listener = this.mListener;
                if (listener != null) {
                    listener.selectSecondTab();
                }
                break;
            }
            case 5: {
                SelectMusicActivity.MusicSelectListener listener = this.mListener;
                if (listener != null) {
                    listener.useFirstSong();
                }
                break;
            }
            case 6: {
                SelectMusicActivity.MusicSelectListener listener = this.mListener;
                if (listener != null) {
                    listener.useSecondSong();
                }
                break;
            }
            case 7: {
                SelectMusicActivity.MusicSelectListener listener = this.mListener;
                if (listener != null) {
                    listener.useThirdSong();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void setListener(SelectMusicActivity.MusicSelectListener listener) {
        this.mListener = listener;
        synchronized (this) {
            // Only bit 0x1 is added, so a pending 0x2 survives and the listeners are still
            // attached on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing together under the lock keeps any flag set during binding for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // flag 0x2 is only set by invalidateAll, so the click listeners are attached once
        if ((dirtyFlags & 0x2L) != 0L) {
            // Views map to methods as follows: tabTextFirst calls searchNow, tabTextSecond
            // selectSecondTab, tabTextThird useFirstSong, contentLayout selectFirstTab, titleText
            // clearSearchText, cancelText useSecondSong and confirmText useThirdSong.
            this.tabTextFirst.setOnClickListener(backClickListener);
            this.tabTextSecond.setOnClickListener(moreClickListener);
            this.tabTextThird.setOnClickListener(confirmClickListener);
            this.contentLayout.setOnClickListener(contentClickListener);
            this.titleText.setOnClickListener(searchClickListener);
            this.cancelText.setOnClickListener(sortClickListener);
            this.confirmText.setOnClickListener(selectClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags rather than OR-ing them, so a pending 0x1 is dropped; nothing
            // is lost, because executeBindings only acts on 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public ActivitySelectMusicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 7 are not in the id map, and 8 to 10 are. Each cast throws ClassCastException
        // if the layout puts another view type in that slot.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ViewPager) bindings[10]
            , (EditText) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TitlebarView) bindings[8]
            );
        // Clears the tags of the seven clickable views and the toolbar once mapping is done;
        // searchField, viewPager and titlebar come from the id map and are not touched.
        this.tabTextFirst.setTag(null);
        this.tabTextSecond.setTag(null);
        this.tabTextThird.setTag(null);
        this.toolbarLayout = (LinearLayout) bindings[0];
        this.toolbarLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.cancelText.setTag(null);
        this.confirmText.setTag(null);
        setRootTag(root);
        // Ids 1 to 7 are each used once and must each have a case in onClick.
        backClickListener = new BindingClickListener(this, 3);
        searchClickListener = new BindingClickListener(this, 2);
        moreClickListener = new BindingClickListener(this, 4);
        contentClickListener = new BindingClickListener(this, 1);
        sortClickListener = new BindingClickListener(this, 6);
        confirmClickListener = new BindingClickListener(this, 5);
        selectClickListener = new BindingClickListener(this, 7);
        // Runs after every listener is created, so the rebind it requests never attaches a null
        // listener.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is accepted; any other id returns false, and a value of the wrong
        // type fails in the cast.
        if (11 == variableId) {
            setListener((SelectMusicActivity.MusicSelectListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
