/*
 * Connects this layout to a PlayConditionFragment2 click handler. The constructor maps the layout
 * into ten slots, hands five views to the base class, keeps five more, and creates four
 * BindingClickListener callbacks numbered 1 to 4. invalidateAll marks a full rebind, and
 * executeBindings then attaches each callback to one container view. A click comes back through
 * onClick with its number and goes to whatever handler mListener holds at that moment.
 * mDirtyFlags, guarded by synchronized(this), is the state shared between the setters and the
 * binding pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import listeners.BindingClickListener;
import app.timing3.PlayConditionFragment2;
import androidx.databinding.DataBindingComponent;

public class FragmentGen2LockTiming04BindingImpl extends FragmentGen2LockTiming04Binding implements BindingClickListener.ClickHandler {
  // view ids mapped to their index in the bindings array
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    // Each layout id is paired with its slot in the bindings array. Slots 0 to 4 hold the
    // mboundView views, so these ids start at 5: the first id lands in slot 5 and becomes
    // inputFirst.
    VIEW_IDS.put(2131364413, 5);
    VIEW_IDS.put(2131364350, 6);
    VIEW_IDS.put(2131364414, 7);
    VIEW_IDS.put(2131364352, 8);
    VIEW_IDS.put(2131364415, 9);
  }
  // views
  public final android.widget.RelativeLayout mboundView0;
  public final android.widget.LinearLayout mboundView1;
  public final android.widget.LinearLayout mboundView2;
  public final android.widget.LinearLayout mboundView3;
  public final android.widget.TextView mboundView4;
  // listeners
  public final android.view.View.OnClickListener mCallback35;
  public final android.view.View.OnClickListener mCallback36;
  public final android.view.View.OnClickListener mCallback34;
  public final android.view.View.OnClickListener mCallback37;

  public FragmentGen2LockTiming04BindingImpl(DataBindingComponent bindingComponent, View root) {
    // Ten slots cover indices 0 to 9, the highest index used in VIEW_IDS.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, VIEW_IDS));
  }

  public FragmentGen2LockTiming04BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[7]
        , (android.widget.EditText) bindings[9]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // listeners
    mCallback35 = new BindingClickListener(this, 2);
    // The second argument is the sourceId that onClick switches on: mboundView1 gets 1
    // (onTimeSelected), mboundView2 gets 2 (onDurationSelected), mboundView3 gets 3
    // (onConditionClick) and mboundView4 gets 4 (onPublishClick).
    mCallback36 = new BindingClickListener(this, 3);
    mCallback34 = new BindingClickListener(this, 1);
    mCallback37 = new BindingClickListener(this, 4);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so it replaces the all-ones initial value and any pending 0x1;
        // executeBindings reads only 0x2.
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
      // Variable id 8 is the same id that setListener reports through notifyPropertyChanged. Any
      // other id returns false and changes nothing, and a value of the wrong type fails the cast
      // with ClassCastException.
      if (8 == variableId) {
          setListener((PlayConditionFragment2.PlayConditionClickHandler) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setListener(PlayConditionFragment2.PlayConditionClickHandler Listener) {
      mListener = Listener;
      synchronized(this) {
          // Sets only 0x1, which executeBindings ignores, so the click listeners are not
          // re-attached. None need to be, because onClick reads mListener on each click.
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(8);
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
        // Copying and clearing under the lock means a flag set while this pass runs is kept for
        // the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
        this.mboundView1.setOnClickListener(mCallback34);
        this.mboundView2.setOnClickListener(mCallback35);
        this.mboundView3.setOnClickListener(mCallback36);
        this.mboundView4.setOnClickListener(mCallback37);
    }
  }
  // Listener Stub Implementations

  @Override
  public final void onClick(int sourceId , View callbackArg_0) {
    // Each case copies mListener into a local so the null check and the call see the same handler.
    // With a null handler the click is dropped, and an unknown sourceId matches no case.
    switch(sourceId) {
      case 2: {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        PlayConditionFragment2.PlayConditionClickHandler handler = mListener;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.onDurationSelected();
        }
        break;
      }
      case 3: {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        PlayConditionFragment2.PlayConditionClickHandler handler = mListener;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.onConditionClick();
        }
        break;
      }
      case 1: {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        PlayConditionFragment2.PlayConditionClickHandler handler = mListener;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.onTimeSelected();
        }
        break;
      }
      case 4: {
        PlayConditionFragment2.PlayConditionClickHandler handler = mListener;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.onPublishClick();
        }
        break;
      }
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
