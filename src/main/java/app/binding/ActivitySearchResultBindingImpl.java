/*
 * Connects a search-results layout to a SearchResultClickHandler: it locates the views, attaches
 * four click listeners and forwards their clicks to the presenter. The constructor takes views
 * from the array built by mapBindings, creates listeners tagged with source ids 1 to 4, then calls
 * invalidateAll, which sets dirty bit 0x2 and requests a rebind. Later, executeBindings takes and
 * clears the dirty flags under the object's lock and attaches the listeners when 0x2 is set. Each
 * click then reaches onClick with its source id, which picks the presenter method to call.
 */
package app.binding;

import android.view.View;

public class ActivitySearchResultBindingImpl extends ActivitySearchResultBinding implements listeners.BindingClickListener.ClickHandler{

    /**
     * Keys are view ids and values are slots in the array that mapBindings returns. These nine
     * entries fill slots 5 to 13, so slots 0 to 4 must be found some other way during mapping.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131362611, 5);
        sViewsWithIds.put(2131362393, 6);
        sViewsWithIds.put(2131363932, 7);
        sViewsWithIds.put(2131363931, 8);
        sViewsWithIds.put(2131364620, 9);
        sViewsWithIds.put(2131364640, 10);
        sViewsWithIds.put(2131362046, 11);
        sViewsWithIds.put(2131364142, 12);
        sViewsWithIds.put(2131364644, 13);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    public final android.view.View.OnClickListener firstClickListener;
    public final android.view.View.OnClickListener fourthClickListener;
    public final android.view.View.OnClickListener thirdClickListener;
    public final android.view.View.OnClickListener secondClickListener;

    public ActivitySearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 is the slot count, so indices 0 to 13 are valid in the bindings array the other
        // constructor receives.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    public ActivitySearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast assumes the layout put a view of that type in the slot; a mismatch throws
        // ClassCastException here. A local field count of 0 means no observable fields are
        // watched, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (taldedor.qiui.com.view.MyViewPager) bindings[13]
            );
        // Slots 0 to 4 are not in the id map; their tags are cleared here once mapping is done,
        // and setRootTag then ties the root view back to this binding.
        this.textTitle.setTag(null);
        this.layoutFilter.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textSort.setTag(null);
        this.textTabOne.setTag(null);
        setRootTag(root);
        // listeners
        this.firstClickListener = new listeners.BindingClickListener(this, 3);
        this.fourthClickListener = new listeners.BindingClickListener(this, 4);
        this.thirdClickListener = new listeners.BindingClickListener(this, 1);
        this.secondClickListener = new listeners.BindingClickListener(this, 2);
        // Called last, so every field above, including the four listeners, is assigned before the
        // requested rebind attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the flags rather than OR-ing them, which drops the all-ones start value and
        // any pending presenter bit; 0x2 alone makes executeBindings attach the listeners.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it is 0x1 from setPresenter or 0x2 from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 11 is the only variable id this layout accepts; any other id returns false so the caller
        // knows it was not consumed. A value of the wrong type throws ClassCastException in the
        // cast.
        if (11 == variableId) {
            setPresenter((taldedor.qiui.com.activity.shopping.search.SearchResultActivity.SearchResultClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(taldedor.qiui.com.activity.shopping.search.SearchResultActivity.SearchResultClickHandler Presenter) {
        // onClick reads the presenter at click time, so replacing it needs no listener
        // reattachment. The flag only schedules a rebind.
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock means a setPresenter or invalidateAll that runs
            // during binding sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // textTitle reports tab 0 (id 3), layoutFilter calls onBackClick (id 1), textSort
            // calls onSearchClick (id 2), and textTabOne reports tab 1 (id 4).
            this.textTitle.setOnClickListener(firstClickListener);
            this.layoutFilter.setOnClickListener(thirdClickListener);
            this.textSort.setOnClickListener(secondClickListener);
            this.textTabOne.setOnClickListener(fourthClickListener);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies the field to a local before the null check, so a presenter cleared
        // between the check and the call cannot raise NullPointerException. An id outside 1 to 4
        // matches no case and is ignored.
        switch(sourceId) {
            case 1: {
                taldedor.qiui.com.activity.shopping.search.SearchResultActivity.SearchResultClickHandler presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onBackClick();
                }
                break;
            }
            case 2: {
                taldedor.qiui.com.activity.shopping.search.SearchResultActivity.SearchResultClickHandler presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onSearchClick();
                }
                break;
            }
            case 3: {
                taldedor.qiui.com.activity.shopping.search.SearchResultActivity.SearchResultClickHandler presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onTabClick(0);
                }
                break;
            }
            case 4: {
                taldedor.qiui.com.activity.shopping.search.SearchResultActivity.SearchResultClickHandler presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onTabClick(1);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
