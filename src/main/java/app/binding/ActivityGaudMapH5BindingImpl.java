/*
 * Builds the map screen's binding from a 16-slot view array and routes clicks to the MapCallback
 * in mMapCallback. The constructor hands 13 views to the base, keeps three more itself, creates
 * listeners with ids 1 to 5 and calls invalidateAll. The next executeBindings attaches the
 * listeners, and later setCallback calls only store the handler and set flag 0x1, since onClick
 * reads the handler at click time. mDirtyFlags, guarded by synchronized(this), uses 0x2 for
 * listeners still to attach and 0x1 for a handler change.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import taldedor.qiui.com.activity.map.gaudmap.GaudMapH5Activity;
import listeners.BindingClickListener;

/**
 * Wires five click targets to a MapCallback. Each view gets a BindingClickListener that reports
 * its fixed id back to onClick.
 */
public class ActivityGaudMapH5BindingImpl extends ActivityGaudMapH5Binding implements BindingClickListener.ClickHandler {
  @NonNull
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Ten view ids fill slots 6 to 15; slots 0 to 5 hold the tagged views whose tags the
    // constructor clears.
    sViewsWithIds.put(2131364620, 6);
    sViewsWithIds.put(2131364621, 7);
    sViewsWithIds.put(2131364703, 8);
    sViewsWithIds.put(2131364623, 9);
    sViewsWithIds.put(2131364622, 10);
    sViewsWithIds.put(2131363930, 11);
    sViewsWithIds.put(2131363340, 12);
    sViewsWithIds.put(2131363971, 13);
    sViewsWithIds.put(2131364055, 14);
    sViewsWithIds.put(2131363282, 15);
  }
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final ImageView backImage;
  @NonNull
  public final TextView titleText4;
  // click listeners, each forwarding its callback id to onClick
  public final View.OnClickListener mCallback5;
  public final View.OnClickListener mCallback3;
  public final View.OnClickListener mCallback4;
  public final View.OnClickListener mCallback1;
  public final View.OnClickListener mCallback2;

  public ActivityGaudMapH5BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 slots, indexes 0 to 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }
  public ActivityGaudMapH5BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order and casts must match the ActivityGaudMapH5Binding constructor and the view types in each
    // slot. A mismatch throws ClassCastException at construction.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[15]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (android.widget.EditText) bindings[11]
        , (android.widget.SeekBar) bindings[13]
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.webkit.WebView) bindings[8]
        );
    this.locateIcon.setTag(null);
    this.searchLayout.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.backImage = (android.widget.ImageView) bindings[2];
    this.backImage.setTag(null);
    this.titleText4 = (android.widget.TextView) bindings[5];
    this.titleText4.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback5 = new BindingClickListener(this, 5);
    mCallback3 = new BindingClickListener(this, 3);
    mCallback4 = new BindingClickListener(this, 4);
    mCallback1 = new BindingClickListener(this, 1);
    mCallback2 = new BindingClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x2 discards a pending 0x1, which executeBindings ignores anyway.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields exist, so nothing here triggers a rebind.
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      // 11 is also the id setCallback passes to notifyPropertyChanged; other ids return false and
      // are not stored.
      if (11 == variableId) {
          setCallback((GaudMapH5Activity.MapCallback) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setCallback(@Nullable GaudMapH5Activity.MapCallback Handler) {
    // A new handler applies from the next click on, without waiting for executeBindings.
    this.mMapCallback = Handler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Flags are read and cleared together under the lock, so a concurrent setCallback or
        // invalidateAll is kept for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Example: after construction and setCallback the flags are 0x3, and 0x3 & 0x2 is nonzero, so
    // listeners are set; a later setCallback alone leaves 0x1, and this block is skipped.
    if ((dirtyFlags & 0x2L) != 0) {
        // Id routing: locateIcon 1 to onLocateClick, backImage 2 to onBackClick, searchLayout 3 to
        // openSearchRecord, titleText 4 to startLocationAmap, titleText4 5 to requestLocation.
        this.locateIcon.setOnClickListener(mCallback1);
        this.searchLayout.setOnClickListener(mCallback3);
        this.backImage.setOnClickListener(mCallback2);
        this.titleText4.setOnClickListener(mCallback5);
        this.titleText.setOnClickListener(mCallback4);
    }
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
      switch (sourceId) {
         case 1: {
            // The handler is read into a local once, so the null check and the call see the same
            // reference; with no handler the click does nothing, and cases 2 to 5 work the same
            // way.
            GaudMapH5Activity.MapCallback handler = mMapCallback;
            if (handler != null) {
                handler.onLocateClick();
            }
            break;
         }
         case 2: {
            GaudMapH5Activity.MapCallback handler = mMapCallback;
            if (handler != null) {
                handler.onBackClick();
            }
            break;
         }
         case 3: {
            GaudMapH5Activity.MapCallback handler = mMapCallback;
            if (handler != null) {
                handler.openSearchRecord();
            }
            break;
         }
         case 4: {
            GaudMapH5Activity.MapCallback handler = mMapCallback;
            if (handler != null) {
                handler.startLocationAmap();
            }
            break;
         }
         case 5: {
            GaudMapH5Activity.MapCallback handler = mMapCallback;
            if (handler != null) {
                handler.requestLocation();
            }
            break;
         }
      }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
