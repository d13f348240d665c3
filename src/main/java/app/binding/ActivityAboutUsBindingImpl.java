package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import listeners.BindingClickListener;
import androidx.databinding.DataBindingComponent;

public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding implements BindingClickListener.ClickHandler {
  // view ids mapped to their index in the bindings array
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(2131364469, 3);
    VIEW_IDS.put(2131362671, 4);
    VIEW_IDS.put(2131364543, 5);
  }
  // views
  public final LinearLayout mboundView0;
  // listeners
  public final android.view.View.OnClickListener mCallback6;
  public final android.view.View.OnClickListener mCallback7;

  public ActivityAboutUsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Six slots: index 0 is the root, 1 and 2 are the two text views whose tags the other
    // constructor clears, and 3 to 5 are found by the ids in VIEW_IDS.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
  }

  public ActivityAboutUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (taldedor.qiui.com.view.TitlebarView) bindings[3]
        , (android.widget.TextView) bindings[5]);
    this.versionText.setTag(null);
    this.copyrightText.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback6 = new BindingClickListener(this, 1);
    mCallback7 = new BindingClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so when the constructor calls this, the all-ones field
        // initializer is reduced to bit 0x2 and executeBindings wires both click listeners once.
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      if (11 == variableId) {
          setListener((taldedor.qiui.com.activity.personal.set.AboutUsActivity.WebLinkOpener) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setListener(taldedor.qiui.com.activity.personal.set.AboutUsActivity.WebLinkOpener Listener) {
      mListener = Listener;
      synchronized(this) {
          // Example: after construction the flags are 0x2, and this makes them 0x3, so
          // executeBindings still wires the listeners. A later call leaves only 0x1, which
          // executeBindings skips because clicks read mListener directly.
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
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
        this.versionText.setOnClickListener(mCallback6);
        this.copyrightText.setOnClickListener(mCallback7);
    }
  }
  // Listener Stub Implementations

  @Override
  public final void onClick(int sourceId , View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // Copies the field so a concurrent setListener cannot change it between the null check and
        // the call; with no listener the click is dropped.
        taldedor.qiui.com.activity.personal.set.AboutUsActivity.WebLinkOpener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.openDocument(0);
        }
        break;
      }
      case 2: {
        taldedor.qiui.com.activity.personal.set.AboutUsActivity.WebLinkOpener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.openDocument(1);
        }
        break;
      }
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
