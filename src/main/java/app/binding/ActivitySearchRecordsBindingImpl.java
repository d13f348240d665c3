/*
 * The constructor maps a 15-slot array: slot 0 is the root NestedScrollView, slots 1 to 4 are
 * tagged views, and slots 5 to 14 are found by id. It then builds four listeners and calls
 * invalidateAll, which sets bit 0x2, and the pass that follows attaches the listeners. setRecords
 * sets only bit 0x1, which executeBindings ignores, because onClick reads mRecords each time. A
 * click reaches onClick with its listener's id and becomes one handler call, or is dropped when no
 * handler is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import taldedor.qiui.com.activity.shopping.search.SearchRecordsActivity;

import listeners.BindingClickListener;

/**
 * Binds the search history layout to a SearchRecordsActivity.SearchRecordsClickHandler. Four views forward
 * their clicks to it.
 */
public class ActivitySearchRecordsBindingImpl extends ActivitySearchRecordsBinding implements BindingClickListener.ClickHandler {

  /**
   * Maps view ids to slot indices 5 to 14; slots 1 to 4 have no entry and are matched by layout
   * tag.
   */
  public static final SparseIntArray sViewIds = new SparseIntArray();

  static {
    sViewIds.put(2131362611, 5);
    sViewIds.put(2131362393, 6);
    sViewIds.put(2131363932, 7);
    sViewIds.put(2131363931, 8);
    sViewIds.put(2131362612, 9);
    sViewIds.put(2131362906, 10);
    sViewIds.put(2131362792, 11);
    sViewIds.put(2131362613, 12);
    sViewIds.put(2131363637, 13);
    sViewIds.put(2131363340, 14);
  }
  /* flag mapping
      flag 0 (0x1L): records
      flag 1 (0x2L): null
    flag mapping end*/
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final androidx.core.widget.NestedScrollView mRoot;
  // listeners
  public final android.view.View.OnClickListener clickListener4;
  public final android.view.View.OnClickListener clickListener1;
  public final android.view.View.OnClickListener clickListener3;
  public final android.view.View.OnClickListener clickListener2;

  public ActivitySearchRecordsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 slots: the root plus fourteen views, up to index 14 in sViewIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewIds));
  }

  public ActivitySearchRecordsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    // Slot 0 is not passed here; it becomes mRoot below, separate from the base's rootLayout,
    // which is slot 1.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[12]
        , (taldedor.qiui.com.util.view.TextViewFlowLayout) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (android.widget.TextView) bindings[13]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.EditText) bindings[8]
        , (android.widget.ImageView) bindings[7]
        );
    // Clearing tags on the four tagged views and on slot 0 removes the markers that mapBindings
    // read.
    this.rootLayout.setTag(null);
    this.backImage.setTag(null);
    this.mRoot = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mRoot.setTag(null);
    this.deleteImage.setTag(null);
    this.searchText.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener4 = new BindingClickListener(this, 4);
    // Ids 1 to 4 must match the cases in onClick. The listeners are created before invalidateAll,
    // so they exist when the scheduled pass attaches them.
    this.clickListener1 = new BindingClickListener(this, 1);
    this.clickListener3 = new BindingClickListener(this, 3);
    this.clickListener2 = new BindingClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags instead of ORing, leaving only the full-rebind bit.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 11 is handled; other ids return false.
    if (11 == variableId) {
      setRecords((SearchRecordsActivity.SearchRecordsClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRecords(@Nullable SearchRecordsActivity.SearchRecordsClickHandler records) {
    this.mRecords = records;
    synchronized(this) {
      // Bit 0x1 schedules a pass that attaches nothing; the new handler is picked up on the next
      // click.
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
    // Flags are read and cleared under the lock, so a change made during this pass keeps its bit
    // for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
        // rootLayout sends id 1 to onBackClick, searchText 2 to onSearchClick, backImage 3 to
        // onClearHistoryClick and deleteImage 4 to onRefreshClick.
        this.rootLayout.setOnClickListener(clickListener1);
        this.backImage.setOnClickListener(clickListener3);
        this.deleteImage.setOnClickListener(clickListener4);
        this.searchText.setOnClickListener(clickListener2);
    }
  }
  // callback impls
  @Override
  public final void onClick(int callbackId, android.view.View callbackArg_0) {
    // Each case copies mRecords to a local before the null check, so a concurrent setRecords(null)
    // cannot lead to a call on null. An id with no case is ignored.
    switch(callbackId) {
      case 4: {
        // localize variables for thread safety
        // records
        SearchRecordsActivity.SearchRecordsClickHandler records = mRecords;
        // records != null
        boolean recordsJavaLangObjectNull = false;

        recordsJavaLangObjectNull = (records) != (null);
        if (recordsJavaLangObjectNull) {
          records.onRefreshClick();
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        // records
        SearchRecordsActivity.SearchRecordsClickHandler records = mRecords;
        // records != null
        boolean recordsJavaLangObjectNull = false;

        recordsJavaLangObjectNull = (records) != (null);
        if (recordsJavaLangObjectNull) {
          records.onBackClick();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // records
        SearchRecordsActivity.SearchRecordsClickHandler records = mRecords;
        // records != null
        boolean recordsJavaLangObjectNull = false;

        recordsJavaLangObjectNull = (records) != (null);
        if (recordsJavaLangObjectNull) {
          records.onClearHistoryClick();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // records
        SearchRecordsActivity.SearchRecordsClickHandler records = mRecords;
        // records != null
        boolean recordsJavaLangObjectNull = false;

        recordsJavaLangObjectNull = (records) != (null);
        if (recordsJavaLangObjectNull) {
          records.onSearchClick();
        }
        break;
      }
    }
  }
}
