/*
 * Wires three LinearLayouts so that a tap calls one of three methods of a
 * StrikePadFragment.GameModeHandler. The constructor maps ten views, creates three
 * BindingClickListeners tagged with source ids 3, 2 and 1, and calls invalidateAll, which sets
 * dirty bit 0x2 so that executeBindings attaches the listeners. Each click comes back through
 * onClick with its source id, and onClick reads mHandler at that moment, so a handler set later
 * takes effect without reattaching any listener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.handler.StrikePadFragment;
import taldedor.qiui.com.R;
import taldedor.qiui.com.view.RingProgressBar;
import taldedor.qiui.com.view.control.seekbar.RangeSeekBar;
import listeners.BindingClickListener;

public class FragmentStrikePad01BindingImpl extends FragmentStrikePad01Binding implements BindingClickListener.ClickHandler {

  /**
   * Maps layout ids to bindings slots 4 to 9; slots 0 to 3, the scroll view and the three layouts,
   * are read by the constructor without an entry here.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ring_content, 4);
    sViewsWithIds.put(R.id.cancel_text, 5);

    sViewsWithIds.put(R.id.connect_text, 6);

    sViewsWithIds.put(R.id.ring_progress_bar, 7);

    sViewsWithIds.put(R.id.seek_bar, 8);
    sViewsWithIds.put(R.id.seek_bar_text, 9);
  }

  // views

  @NonNull

  public final LinearLayout firstLayout;

  @NonNull

  public final LinearLayout secondLayout;

  @NonNull

  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull

  public final LinearLayout thirdLayout;

  // listeners

  public final View.OnClickListener onFirstClickListener;

  public FragmentStrikePad01BindingImpl(final DataBindingComponent bindingComponent,
      @NonNull final View root) {

    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  public FragmentStrikePad01BindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (RangeSeekBar) bindings[9]
            , (RingProgressBar) bindings[4]
    );

    this.scrollView = (NestedScrollView) bindings[0];
    this.scrollView.setTag(null);

    this.firstLayout = (LinearLayout) bindings[1];
    this.firstLayout.setTag(null);

    this.secondLayout = (LinearLayout) bindings[2];
    this.secondLayout.setTag(null);

    this.thirdLayout = (LinearLayout) bindings[3];
    this.thirdLayout.setTag(null);

    this.setRootTag(root);
    // listeners
    onFirstClickListener = new BindingClickListener(this, 3);
    onSecondClickListener = new BindingClickListener(this, 2);
    onThirdClickListener = new BindingClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {

    synchronized (this) {
      // 0x2 marks the listeners as not yet attached; assigning rather than OR-ing drops any
      // pending 0x1 bit, which loses nothing because executeBindings never tests 0x1.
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
  public boolean setVariable(final int variableId, @Nullable final Object variable)  {
    boolean variableSet = true;
    // Only variable id 11 is accepted; any other id returns false, and a value for id 11 that is
    // not a GameModeHandler throws ClassCastException.
    if (11 == variableId) {
      setHandler((StrikePadFragment.GameModeHandler) variable);
    }

    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable final StrikePadFragment.GameModeHandler ClickHandler) {
    this.mHandler = ClickHandler;
    synchronized(this) {
      // Bit 0x1 only makes hasPendingBindings true until the next pass; executeBindings does no
      // work for it, since onClick fetches mHandler per click.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under one lock means a flag set by another thread while binding runs
      // is kept for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }


    // Set after construction or invalidateAll, so the listeners get attached, while a setHandler
    // call alone (0x1) skips this block.
    if ((dirtyFlags & 0x2L) != 0) {
      // firstLayout gets the listener with source id 1 (onGameModeClick) and thirdLayout the one
      // with id 3 (onCancel).
      this.firstLayout.setOnClickListener(this.onThirdClickListener);
      this.secondLayout.setOnClickListener(this.onSecondClickListener);
      this.thirdLayout.setOnClickListener(this.onFirstClickListener);
    }
  }

  public final View.OnClickListener onThirdClickListener;

  public final View.OnClickListener onSecondClickListener;

  @Override
  public final void onClick(final int sourceId, final View callbackArg_0) {
    // Reading the field once into a local keeps the null check and the call on the same handler
    // even if setHandler runs meanwhile.
    final StrikePadFragment.GameModeHandler handler = this.mHandler;
    // localize variables for thread safety
    boolean handlerOnCancelAndroidViewViewOnClickListenerNull = false;
    boolean handlerJavaLangObjectNull = false;
    boolean handlerOnConnectClickAndroidViewViewOnClickListenerNull = false;





    boolean handlerOnGameModeClickAndroidViewViewOnClickListenerNull = false;

    handlerJavaLangObjectNull = (handler) != (null);
    // With a null handler the click is dropped silently; a source id other than 1, 2 or 3 sets no
    // flag and also calls nothing.
    if (handlerJavaLangObjectNull) {

      switch(sourceId) {
        case 2: {

          handlerOnConnectClickAndroidViewViewOnClickListenerNull = true;
          break;
        }
        case 1: {

            handlerOnGameModeClickAndroidViewViewOnClickListenerNull = true;
          break;
        }
        case 3: {

          handlerOnCancelAndroidViewViewOnClickListenerNull = true;
          break;
        }
      }
    }





    if (handlerJavaLangObjectNull) {

      // Example: a tap on secondLayout arrives with sourceId 2, sets only the connect flag, and
      // ends in handler.onConnectClick().
      if (handlerOnCancelAndroidViewViewOnClickListenerNull) {
        handler.onCancel();
      }
      else if (handlerOnConnectClickAndroidViewViewOnClickListenerNull) {
        handler.onConnectClick();
      }
      else if (handlerOnGameModeClickAndroidViewViewOnClickListenerNull) {
        handler.onGameModeClick();
      }
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;

}
