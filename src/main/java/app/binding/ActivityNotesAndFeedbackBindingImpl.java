/*
 * Resolves the root layout, a submit text view and the three base-class views, then routes taps on
 * the submit text to the presenter. The constructor ends with invalidateAll, whose 0x2 bit makes
 * the first executeBindings attach the single click listener. setPresenter sets only 0x1, so later
 * rebinds attach nothing, and onClick picks up the current presenter when tapped.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import listeners.BindingClickListener;
import androidx.databinding.DataBindingComponent;

public class ActivityNotesAndFeedbackBindingImpl extends ActivityNotesAndFeedbackBinding implements BindingClickListener.ClickHandler {

    /**
     * Slots 2 to 4 come from this table and feed titleBar, progressBar and webView; slots 0 and 1
     * are the root and the submit text.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364459, 2);
        sViewsWithIds.put(2131363706, 3);
        sViewsWithIds.put(2131364699, 4);
    }

    public final ConstraintLayout rootLayout;
    public final TextView submitText;
    public final View.OnClickListener clickListener1;
    public long mDirtyFlags = -1;

    public ActivityNotesAndFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 covers slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    public ActivityNotesAndFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor order, so slot 3 goes to progressBar before slot 2
        // goes to titleBar.
        super(bindingComponent, root, 0
                , (android.widget.ProgressBar) bindings[3]
                , (taldedor.qiui.com.view.TitlebarView) bindings[2]
                , (android.webkit.WebView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitText = (TextView) bindings[1];
        this.submitText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener1 = new BindingClickListener(this, 1);
        // Requests the first binding pass; the 0x2 bit it sets is what attaches clickListener1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the -1 start value with exactly 0x2, dropping any pending 0x1 bit.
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
        // Only variable id 11 is accepted; anything else returns false and leaves the presenter
        // untouched.
        if (11 == variableId) {
            setPresenter((taldedor.qiui.com.activity.vip.NotesAndFeedbackActivity.FeedbackHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable taldedor.qiui.com.activity.vip.NotesAndFeedbackActivity.FeedbackHandler presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Bit 0x1 triggers no view work in executeBindings, because the presenter is read
            // directly in onClick.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Both paths return false because no fields are observed.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.submitText.setOnClickListener(this.clickListener1);
        }
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, View view) {
        // sourceId is not consulted because clickListener1 is the only listener. The presenter is
        // copied once, and a null one makes the tap do nothing.
        taldedor.qiui.com.activity.vip.NotesAndFeedbackActivity.FeedbackHandler presenter = this.presenter;
        // presenter != null
        boolean hasPresenter = false;


        hasPresenter = (presenter) != (null);
        if (hasPresenter) {
            presenter.onAppealClicked();
        }
    }

    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
