/*
 * Binds a layout of 28 view slots and routes clicks on eight of its views to methods of the
 * PublishVoteFragment.ClickHandler held in mListener. The constructor maps the views, keeps seven
 * more in mboundView fields, builds eight listeners numbered 1 to 8 and calls invalidateAll last.
 * invalidateAll sets bit 0x2, which makes executeBindings attach all eight listeners. setListener
 * sets bit 0x1, which causes no view work because onClick reads mListener when the click happens.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import listeners.BindingClickListener;
import app.timing2.PublishVoteFragment;
import androidx.databinding.DataBindingComponent;

public class FgGen3Time03BindingImpl extends FgGen3Time03Binding implements BindingClickListener.ClickHandler {
  // view ids mapped to their index in the bindings array
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    // 19 ids fill slots 9 to 27; slots 0 to 8 are not listed here.
    VIEW_IDS.put(2131364413, 9);
    VIEW_IDS.put(2131363832, 10);
    VIEW_IDS.put(2131363831, 11);
    VIEW_IDS.put(2131362905, 12);
    VIEW_IDS.put(2131364670, 13);
    VIEW_IDS.put(2131364669, 14);
    VIEW_IDS.put(2131364672, 15);
    VIEW_IDS.put(2131364671, 16);
    VIEW_IDS.put(2131364350, 17);
    VIEW_IDS.put(2131364414, 18);
    VIEW_IDS.put(2131364352, 19);
    VIEW_IDS.put(2131364415, 20);
    VIEW_IDS.put(2131363024, 21);
    VIEW_IDS.put(2131363029, 22);
    VIEW_IDS.put(2131364416, 23);
    VIEW_IDS.put(2131364417, 24);
    VIEW_IDS.put(2131362684, 25);
    VIEW_IDS.put(2131362683, 26);
    VIEW_IDS.put(2131363763, 27);
  }
  // views
  public final android.widget.RelativeLayout mboundView0;
  public final android.widget.LinearLayout mboundView1;
  public final android.widget.LinearLayout mboundView2;
  /**
   * The suffixes are not slot numbers: mboundView3, mboundView4 and mboundView5 hold slots 5, 6
   * and 7.
   */
  public final android.widget.LinearLayout mboundView3;
  public final android.widget.LinearLayout mboundView4;
  public final android.widget.LinearLayout mboundView5;
  public final android.widget.TextView mboundView8;
  // listeners
  public final android.view.View.OnClickListener mCallback51;
  public final android.view.View.OnClickListener mCallback53;
  public final android.view.View.OnClickListener mCallback56;
  public final android.view.View.OnClickListener mCallback54;
  public final android.view.View.OnClickListener mCallback58;
  public final android.view.View.OnClickListener mCallback52;
  public final android.view.View.OnClickListener mCallback57;
  public final android.view.View.OnClickListener mCallback55;

  public FgGen3Time03BindingImpl(DataBindingComponent bindingComponent, View root) {
    // 28 slots cover indices 0 to 27, and 27 is the top slot in VIEW_IDS.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, VIEW_IDS));
  }

  public FgGen3Time03BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 21 views to the superclass by position, taken from slots in no fixed order, so
    // changing one index means checking the parameter it fills.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[26]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[12]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.LinearLayout) bindings[4]
        , (taldedor.qiui.com.view.control.seekbar.RangeSeekBar) bindings[27]
        , (android.widget.EditText) bindings[11]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.EditText) bindings[9]
        , (android.widget.EditText) bindings[18]
        , (android.widget.EditText) bindings[20]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.EditText) bindings[14]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.EditText) bindings[16]
        , (android.widget.LinearLayout) bindings[15]
        );
    // containerFirst and containerSecond are superclass fields; their tags are cleared like those
    // of the views kept below.
    this.containerFirst.setTag(null);
    this.containerSecond.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.LinearLayout) bindings[5];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.LinearLayout) bindings[6];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.LinearLayout) bindings[7];
    this.mboundView5.setTag(null);
    this.mboundView8 = (android.widget.TextView) bindings[8];
    this.mboundView8.setTag(null);
    // Registers this binding on the root view so that it can be looked up from that view later.
    setRootTag(root);
    // listeners
    mCallback51 = new BindingClickListener(this, 1);
    mCallback53 = new BindingClickListener(this, 3);
    mCallback56 = new BindingClickListener(this, 6);
    mCallback54 = new BindingClickListener(this, 4);
    mCallback58 = new BindingClickListener(this, 8);
    mCallback52 = new BindingClickListener(this, 2);
    mCallback57 = new BindingClickListener(this, 7);
    mCallback55 = new BindingClickListener(this, 5);
    // Must follow the listener creation, because the pass it triggers attaches the eight mCallback
    // fields.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment, not OR, so any pending 0x1 bit is dropped; this loses nothing because only
        // 0x2 drives executeBindings.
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
      // Id 11 is the only variable; a value that is not a PublishVoteFragment.ClickHandler fails
      // the cast, and any other id returns false.
      if (11 == variableId) {
          setListener((PublishVoteFragment.ClickHandler) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setListener(PublishVoteFragment.ClickHandler Listener) {
      // A new or null listener takes effect on the next click, since every onClick case reads
      // mListener again.
      mListener = Listener;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      // Tells property-change observers of this binding about id 11 before the rebind is
      // requested.
      notifyPropertyChanged(11);
      super.requestRebind();
  }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, because the superclass received 0 as its local field
        // count.
        return false;
    }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags under one lock means a setListener that races with the pass is
    // not lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Worked example: the constructor leaves 0x2, so the first pass attaches all eight listeners;
    // a later setListener leaves 0x1, 0x1 & 0x2 is 0, and the pass does nothing.
    if ((dirtyFlags & 0x2L) != 0) {
        // Views and numbers pair up as containerFirst 3, containerSecond 4, mboundView1 1,
        // mboundView2 2, mboundView3 5, mboundView4 6, mboundView5 7 and mboundView8 8.
        this.containerFirst.setOnClickListener(mCallback53);
        this.containerSecond.setOnClickListener(mCallback54);
        this.mboundView1.setOnClickListener(mCallback51);
        this.mboundView2.setOnClickListener(mCallback52);
        this.mboundView3.setOnClickListener(mCallback55);
        this.mboundView4.setOnClickListener(mCallback56);
        this.mboundView5.setOnClickListener(mCallback57);
        this.mboundView8.setOnClickListener(mCallback58);
    }
  }
  // Listener Stub Implementations

  @Override
  public final void onClick(int sourceId , View callbackArg_0) {
    // The cases are not in numeric order. Each one copies mListener once, skips the call when it
    // is null and calls exactly one handler method. A sourceId outside 1 to 8 matches no case and
    // is ignored.
    switch(sourceId) {
      case 1: {
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        PublishVoteFragment.ClickHandler listener = mListener;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onDayUnitClick();
        }
        break;
      }
      case 3: {
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        PublishVoteFragment.ClickHandler listener = mListener;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.toggleVisitorsVote();
        }
        break;
      }
      case 6: {
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        PublishVoteFragment.ClickHandler listener = mListener;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.toggleShockReminder();
        }
        break;
      }
      case 4: {
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        PublishVoteFragment.ClickHandler listener = mListener;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.toggleInstantEffect();
        }
        break;
      }
      case 8: {
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        PublishVoteFragment.ClickHandler listener = mListener;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.submitPublish();
        }
        break;
      }
      case 2: {
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        PublishVoteFragment.ClickHandler listener = mListener;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.toggleAllowVote();
        }
        break;
      }
      case 7: {
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        PublishVoteFragment.ClickHandler listener = mListener;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.openLockCondition();
        }
        break;
      }
      case 5: {
        PublishVoteFragment.ClickHandler listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onHourUnitClick();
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
