/*
 * Routes clicks on four rows and four switches of a privacy settings layout to a
 * SetUpPrivacyActivity.PrivacyClickHandler. The constructor maps ten view slots, clears their tags
 * and creates eight BindingClickListener objects whose source ids do not follow their field names.
 * executeBindings attaches the listeners once after invalidateAll, and onClick maps each source id
 * to one handler method. The presenter is read when a click happens, so setPresenter only raises
 * flag 0x1 and needs no listener reattachment. mDirtyFlags is read and written under
 * synchronized(this).
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import listeners.BindingClickListener;
import androidx.databinding.DataBindingComponent;

public class ActivitySetUpPrivacyBindingImpl extends ActivitySetUpPrivacyBinding implements BindingClickListener.ClickHandler {

    /**
     * Only slot 9, the title bar, is found by view id; the other slots come from binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364469, 9);
    }

    public final View.OnClickListener clickListener5;
    public final View.OnClickListener clickListener6;
    public final View.OnClickListener clickListener3;
    public final View.OnClickListener clickListener7;
    public final View.OnClickListener clickListener8;
    public final View.OnClickListener clickListener1;
    public final View.OnClickListener clickListener4;
    public final View.OnClickListener clickListener2;
    // views
    public final NestedScrollView scrollContainer;
    public final LinearLayout row1;
    public final LinearLayout row2;
    public final LinearLayout row3;
    public final LinearLayout row4;
    public long mDirtyFlags = -1;

    public ActivitySetUpPrivacyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, 0 to 9: slot 0 is the root scroll view, slots 1 to 3 and 6 are rows, and
        // slots 4, 5, 7 and 8 are switches.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    public ActivitySetUpPrivacyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The switch slots are not in order: privacySb1 is slot 8, privacySb2 slot 7, privacySb3
        // slot 4 and privacySb4 slot 5.
        super(bindingComponent, root, 0
                , (taldedor.qiui.com.view.SlideButton) bindings[8]
                , (taldedor.qiui.com.view.SlideButton) bindings[7]
                , (taldedor.qiui.com.view.SlideButton) bindings[4]
                , (taldedor.qiui.com.view.SlideButton) bindings[5]
                , (taldedor.qiui.com.view.TitlebarView) bindings[9]);
        // The switches are already assigned by the superclass constructor, so their tags can be
        // cleared here.
        this.privacySb1.setTag(null);
        this.privacySb2.setTag(null);
        this.scrollContainer = (NestedScrollView) bindings[0];
        this.scrollContainer.setTag(null);
        this.row1 = (LinearLayout) bindings[1];
        this.row1.setTag(null);
        this.row2 = (LinearLayout) bindings[2];
        this.row2.setTag(null);
        this.row3 = (LinearLayout) bindings[3];
        this.row3.setTag(null);
        this.row4 = (LinearLayout) bindings[6];
        this.row4.setTag(null);
        this.privacySb3.setTag(null);
        this.privacySb4.setTag(null);
        setRootTag(root);
        // listeners
        clickListener5 = new BindingClickListener(this, 8);
        clickListener6 = new BindingClickListener(this, 5);
        clickListener3 = new BindingClickListener(this, 4);
        clickListener7 = new BindingClickListener(this, 7);
        clickListener8 = new BindingClickListener(this, 6);
        clickListener1 = new BindingClickListener(this, 1);
        clickListener4 = new BindingClickListener(this, 3);
        clickListener2 = new BindingClickListener(this, 2);
        // Leaves the flags at 0x2, so the first pass attaches all eight listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced by 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 11 is taken. Any other id returns false and leaves the presenter unchanged.
        if (11 == variableId) {
            setPresenter((taldedor.qiui.com.activity.personal.set.SetUpPrivacyActivity.PrivacyClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable taldedor.qiui.com.activity.personal.set.SetUpPrivacyActivity.PrivacyClickHandler presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Raises only 0x1, which executeBindings ignores; the new presenter is used from the
            // next click on.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so every local field id, 0 included, reports no change.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copy and reset happen under one lock, so a bit set during this pass is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Resulting routes: privacySb1 calls onSeventhOptionClick, privacySb2 calls
        // onEighthOptionClick, privacySb3 calls onSecondOptionClick, privacySb4 calls
        // onFirstOptionClick, row1 calls openBlacklist, row2 calls openInvisible, row3 calls
        // onThirdOptionClick and row4 calls onSixthOptionClick.
        if ((dirtyFlags & 0x2L) != 0) {
            this.privacySb1.setOnClickListener(this.clickListener5);
            this.privacySb2.setOnClickListener(this.clickListener7);
            this.row1.setOnClickListener(this.clickListener1);
            this.row2.setOnClickListener(this.clickListener2);
            this.row3.setOnClickListener(this.clickListener4);
            this.row4.setOnClickListener(this.clickListener8);
            this.privacySb3.setOnClickListener(this.clickListener3);
            this.privacySb4.setOnClickListener(this.clickListener6);
        }
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, View view) {
        // A source id outside 1 to 8 matches no case and the click is ignored. Within a case, a
        // null presenter also means nothing is called.
        switch (sourceId) {
            case 1: {
                taldedor.qiui.com.activity.personal.set.SetUpPrivacyActivity.PrivacyClickHandler presenter = this.presenter;
                // presenter != null
                boolean hasPresenter = false;


                hasPresenter = (presenter) != (null);
                if (hasPresenter) {
                    presenter.openBlacklist();
                }
                break;
            }
            case 2: {
                taldedor.qiui.com.activity.personal.set.SetUpPrivacyActivity.PrivacyClickHandler presenter = this.presenter;
                // presenter != null
                boolean hasPresenter = false;


                hasPresenter = (presenter) != (null);
                if (hasPresenter) {
                    presenter.openInvisible();
                }
                break;
            }
            case 3: {
                taldedor.qiui.com.activity.personal.set.SetUpPrivacyActivity.PrivacyClickHandler presenter = this.presenter;
                // presenter != null
                boolean hasPresenter = false;


                hasPresenter = (presenter) != (null);
                if (hasPresenter) {
                    presenter.onThirdOptionClick();
                }
                break;
            }
            case 4: {
                taldedor.qiui.com.activity.personal.set.SetUpPrivacyActivity.PrivacyClickHandler presenter = this.presenter;
                // presenter != null
                boolean hasPresenter = false;


                hasPresenter = (presenter) != (null);
                if (hasPresenter) {
                    presenter.onSecondOptionClick();
                }
                break;
            }
            case 5: {
                taldedor.qiui.com.activity.personal.set.SetUpPrivacyActivity.PrivacyClickHandler presenter = this.presenter;
                // presenter != null
                boolean hasPresenter = false;


                hasPresenter = (presenter) != (null);
                if (hasPresenter) {
                    presenter.onFirstOptionClick();
                }
                break;
            }
            case 6: {
                taldedor.qiui.com.activity.personal.set.SetUpPrivacyActivity.PrivacyClickHandler presenter = this.presenter;
                // presenter != null
                boolean hasPresenter = false;


                hasPresenter = (presenter) != (null);
                if (hasPresenter) {
                    presenter.onSixthOptionClick();
                }
                break;
            }
            case 7: {
                taldedor.qiui.com.activity.personal.set.SetUpPrivacyActivity.PrivacyClickHandler presenter = this.presenter;
                // presenter != null
                boolean hasPresenter = false;


                hasPresenter = (presenter) != (null);
                if (hasPresenter) {
                    presenter.onEighthOptionClick();
                }
                break;
            }
            case 8: {
                taldedor.qiui.com.activity.personal.set.SetUpPrivacyActivity.PrivacyClickHandler presenter = this.presenter;
                // presenter != null
                boolean hasPresenter = false;


                hasPresenter = (presenter) != (null);
                if (hasPresenter) {
                    // Source 8 arrives here from privacySb1 through clickListener5.
                    presenter.onSeventhOptionClick();
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
