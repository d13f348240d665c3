/*
 * Builds the concrete merchant page binding and routes a click on titleText to the
 * CollectClickHandler held in mListener. The constructor maps twelve view slots, creates one
 * BindingClickListener, and calls invalidateAll; the first executeBindings then attaches that
 * listener to titleText. setListener only swaps the stored handler, because onClick reads
 * mListener at click time, so a handler set later still takes effect.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import listeners.BindingClickListener;
import app.shop.ui2.MerchantFragment;
import androidx.databinding.DataBindingComponent;

public class FgShop01BindingImpl extends FgShop01Binding implements BindingClickListener.ClickHandler {
  // view ids mapped to their index in the bindings array
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    // Slots start at 2 because slot 0 is the root NestedScrollView and slot 1 is titleText, which
    // mapBindings finds by its binding tag rather than by id.
    VIEW_IDS.put(2131362125, 2);
    VIEW_IDS.put(2131363349, 3);
    VIEW_IDS.put(2131364245, 4);
    VIEW_IDS.put(2131362799, 5);
    VIEW_IDS.put(2131362254, 6);
    VIEW_IDS.put(2131364644, 7);
    VIEW_IDS.put(2131362943, 8);
    VIEW_IDS.put(2131364248, 9);
    VIEW_IDS.put(2131362709, 10);
    VIEW_IDS.put(2131363340, 11);
  }
  // views
  public final androidx.core.widget.NestedScrollView mboundView0;
  // listeners
  public final android.view.View.OnClickListener mCallback4;

  public FgShop01BindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, VIEW_IDS));
  }

  public FgShop01BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.widget.TextView) bindings[3]
        , (taldedor.qiui.com.view.widget.ratingstar.RatingStarView) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (taldedor.qiui.com.view.MyViewPager) bindings[7]
        );
    this.titleText.setTag(null);
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new BindingClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x2, which executeBindings treats as the request to attach the click
        // listener.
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
      // Variable id 11 is the listener's id, the same id setListener reports through
      // notifyPropertyChanged. Any other id returns false.
      if (11 == variableId) {
          setListener((MerchantFragment.CollectClickHandler) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setListener(MerchantFragment.CollectClickHandler Listener) {
      mListener = Listener;
      synchronized(this) {
          // Bit 0x1 marks the listener as changed, but executeBindings does not act on it, since
          // the click callback reads mListener directly.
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
    // Only bit 0x2 attaches the listener. After invalidateAll (0x2), titleText gets mCallback4;
    // after a later setListener alone (0x1), the rebind leaves the listener as it was.
    if ((dirtyFlags & 0x2L) != 0) {
        this.titleText.setOnClickListener(mCallback4);
    }
  }
  // Listener Stub Implementations

  @Override
  public final void onClick(int sourceId , View callbackArg_0) {
    // collectClickHandler != null
    boolean collectClickHandlerJavaLangObjectNull = false;
    // Copies mListener into a local so the null check and the call use the same handler.
    MerchantFragment.CollectClickHandler collectClickHandler = mListener;



    collectClickHandlerJavaLangObjectNull = (collectClickHandler) != (null);
    if (collectClickHandlerJavaLangObjectNull) {




        collectClickHandler.onClick();
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): collectClickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
