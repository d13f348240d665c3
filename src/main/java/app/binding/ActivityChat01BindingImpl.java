/*
 * Wires nine clickable containers of a chat layout to a ChatActions handler. The constructor
 * resolves 39 view slots, passes 29 of them to the superclass, keeps ten containers as fields,
 * creates nine listeners and calls invalidateAll. The next executeBindings attaches the listeners
 * once. Every later click arrives in onClick, which reads mHandler at that moment and calls one
 * action for the id. setHandler, invalidateAll and executeBindings all share mDirtyFlags, each
 * touching it only inside the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import listeners.BindingClickListener;

import taldedor.qiui.com.activity.chat.Chat01Activity;

public class ActivityChat01BindingImpl extends ActivityChat01Binding implements BindingClickListener.ClickHandler {

  /**
   * Places the views with these ids at slots 11 to 38. Slots 0 to 10 are read directly in the
   * constructor.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
        sViewsWithIds.put(taldedor.qiui.com.R.id.title, 11);
        sViewsWithIds.put(2131362481, 12);
        sViewsWithIds.put(2131363852, 13);
        sViewsWithIds.put(2131362878, 14);
        sViewsWithIds.put(2131362885, 15);
        sViewsWithIds.put(2131364655, 16);
        sViewsWithIds.put(2131363397, 17);
        sViewsWithIds.put(2131364070, 18);
        sViewsWithIds.put(2131364064, 19);
        sViewsWithIds.put(2131362024, 20);
        sViewsWithIds.put(2131362364, 21);
        sViewsWithIds.put(2131362361, 22);
        sViewsWithIds.put(2131362540, 23);
        sViewsWithIds.put(2131362542, 24);
        sViewsWithIds.put(taldedor.qiui.com.R.id.text, 25);
        sViewsWithIds.put(2131363137, 26);
        sViewsWithIds.put(2131363142, 27);
        sViewsWithIds.put(2131363708, 28);
        sViewsWithIds.put(2131363143, 29);
        sViewsWithIds.put(2131364201, 30);
        sViewsWithIds.put(2131363340, 31);
        sViewsWithIds.put(2131362654, 32);
        sViewsWithIds.put(2131362278, 33);
        sViewsWithIds.put(2131364037, 34);
        sViewsWithIds.put(2131363819, 35);
        sViewsWithIds.put(2131362707, 36);
        sViewsWithIds.put(2131362705, 37);
        sViewsWithIds.put(2131362975, 38);
  }
  public final android.widget.RelativeLayout mboundView0;
  public final android.widget.LinearLayout mboundView1;
  public final android.widget.LinearLayout mboundView10;
  public final android.widget.LinearLayout mboundView3;
  public final android.widget.LinearLayout mboundView4;
  public final android.widget.RelativeLayout mboundView5;
  public final android.widget.LinearLayout mboundView6;
  public final android.widget.LinearLayout mboundView7;
  public final android.widget.LinearLayout mboundView8;
  public final android.widget.LinearLayout mboundView9;
  /**
   * One listener per clickable container. Each carries the source id that onClick
   * switches on.
   */
  public final android.view.View.OnClickListener mCallback8;
  public final android.view.View.OnClickListener mCallback4;
  public final android.view.View.OnClickListener mCallback6;
  public final android.view.View.OnClickListener mCallback2;
  public final android.view.View.OnClickListener mCallback7;
  public final android.view.View.OnClickListener mCallback9;
  public final android.view.View.OnClickListener mCallback5;
  public final android.view.View.OnClickListener mCallback1;
  public final android.view.View.OnClickListener mCallback3;

  public ActivityChat01BindingImpl(DataBindingComponent bindingComponent, View root) {
    // 39 slots cover indices 0 to 38, the highest index in sViewsWithIds being 38.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 39, null, sViewsWithIds));
  }
  /**
   * A local field count of 0 means nothing observable is tracked, which is why onFieldChange
   * always returns false. The casts are positional: bindings[20] becomes ageText, bindings[33]
   * becomes expressionToggle, and so on.
   */
  public ActivityChat01BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[20]
        , (android.widget.ImageView) bindings[33]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[21]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.EditText) bindings[32]
        , (taldedor.qiui.com.view.widget.WrapContentHeightViewPager) bindings[37]
        , (android.widget.LinearLayout) bindings[36]
        , (android.widget.TextView) bindings[14]
        , (android.widget.ImageView) bindings[15]
        , (taldedor.qiui.com.view.widget.IndicatorView) bindings[38]
        , (android.widget.LinearLayout) bindings[26]
        , (android.widget.LinearLayout) bindings[27]
        , (android.widget.TextView) bindings[29]
        , (androidx.recyclerview.widget.RecyclerView) bindings[31]
        , (android.widget.TextView) bindings[17]
        , (android.widget.ProgressBar) bindings[28]
        , (taldedor.qiui.com.view.widget.RecordButton) bindings[35]
        , (android.widget.RelativeLayout) bindings[13]
        , (android.widget.TextView) bindings[34]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.LinearLayout) bindings[18]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[30]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
        , (android.widget.TextView) bindings[25]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.ImageView) bindings[16]
        );
    // mboundView0 gets no listener. mboundView1 and mboundView3 to mboundView10 each get one in
    // executeBindings, and slot 2 goes to the superclass as swipeRefresh.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView10 = (android.widget.LinearLayout) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView3 = (android.widget.LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.LinearLayout) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.LinearLayout) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.LinearLayout) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (android.widget.LinearLayout) bindings[9];
    this.mboundView9.setTag(null);
    this.swipeRefresh.setTag(null);
    setRootTag(root);
    // listeners
    mCallback8 = new BindingClickListener(this, 8);
    mCallback4 = new BindingClickListener(this, 4);
    mCallback6 = new BindingClickListener(this, 6);
    mCallback2 = new BindingClickListener(this, 2);
    mCallback7 = new BindingClickListener(this, 7);
    mCallback9 = new BindingClickListener(this, 9);
    mCallback5 = new BindingClickListener(this, 5);
    mCallback1 = new BindingClickListener(this, 1);
    mCallback3 = new BindingClickListener(this, 3);
    // Sets the attach bit and asks for a rebind, so the listeners are installed on the next pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 from setHandler is dropped. Nothing is lost by
        // this, because executeBindings only tests 0x2.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including 0x1 set by setHandler alone.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 11 is accepted. A value that is not a ChatActions makes the cast throw
    // ClassCastException, and other ids return false.
    if (11 == variableId) {
      setHandler((Chat01Activity.ChatActions) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(Chat01Activity.ChatActions Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      // Bit 0x1 does not make executeBindings re-attach anything. onClick reads mHandler on every
      // click, so the new handler applies from the next click.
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
    long dirtyFlags;
    synchronized(this) {
        // Snapshot and clear inside the lock, so a bit set while this pass runs stays for the next
        // pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }

    // Callback numbers do not follow view numbers: mboundView1 gets mCallback1, and each
    // mboundViewN from 3 to 10 gets the callback numbered N minus 1.
    if ((dirtyFlags & 0x2L) != 0) {
        this.mboundView1.setOnClickListener(mCallback1);
        this.mboundView10.setOnClickListener(mCallback9);
        this.mboundView3.setOnClickListener(mCallback2);
        this.mboundView4.setOnClickListener(mCallback3);
        this.mboundView5.setOnClickListener(mCallback4);
        this.mboundView6.setOnClickListener(mCallback5);
        this.mboundView7.setOnClickListener(mCallback6);
        this.mboundView8.setOnClickListener(mCallback7);
        this.mboundView9.setOnClickListener(mCallback8);
    }
  }

  // Dispatches a click from one of the callbacks above by its source id
  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    // Read once per click. When it is null, every case skips its call.
    Chat01Activity.ChatActions handler = mHandler;

    // Worked path: a tap on mboundView4 fires mCallback3 with id 3, which calls sendText. Ids
    // outside 1 to 9 reach default and do nothing.
    switch(sourceId) {
      case 2: {
        if (handler != null) {
          handler.toggleInputMode();
        }
        break;
      }
      case 6: {
        if (handler != null) {
          handler.closeChat();
        }
        break;
      }
      case 9: {
        if (handler != null) {
          handler.openChatMenu();
        }
        break;
      }
      case 5: {
        if (handler != null) {
          handler.pickImage();
        }
        break;
      }
      case 1: {
        if (handler != null) {
          handler.closeChat2();
        }
        break;
      }
      case 3: {
        if (handler != null) {
          handler.sendText();
        }
        break;
      }
      case 7: {
        if (handler != null) {
          handler.showMoreOptions();
        }
        break;
      }
      case 8: {
        if (handler != null) {
          handler.pickVideo();
        }
        break;
      }
      case 4: {
        if (handler != null) {
          handler.recordAudio();
        }
        break;
      }
      default:
        break;
    }
  }
  /**
   * Every bit stays set until the constructor's invalidateAll replaces the value with 0x2.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): handler
      flag 1 (0x2L): null
    flag mapping end*/
}
