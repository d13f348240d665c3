/*
 * Connects this layout to a RandomTimingFragment.ActionHandler. The constructor maps the layout
 * into 24 slots, passes most views to the base class by position, keeps linearLayout and
 * titleText, and builds three BindingClickListener callbacks. The first executeBindings pass,
 * queued by invalidateAll, attaches those callbacks. A click returns to onClick with its source
 * id, which picks the handler method using the handler stored at that moment. mDirtyFlags is
 * changed under synchronized(this) by the setters and the binding pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.ui.RandomTimingFragment;
import taldedor.qiui.com.R;
import taldedor.qiui.com.view.RotateView;
import listeners.BindingClickListener;

public class FragmentKeyboxTiming01BindingImpl extends FragmentKeyboxTiming01Binding implements BindingClickListener.ClickHandler {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 0 to 3 are taken by tagged views read in the constructor, so these ids use slots 4 to
    // 23. Only each id's slot matters, not the order of the put calls; for example, cost_mark goes
    // to slot 22, which the constructor casts to ViewPager.
    sViewsWithIds.put(R.id.random_content, 4);
    sViewsWithIds.put(R.id.back_icon, 5);

    sViewsWithIds.put(R.id.cost_mark, 22);
    sViewsWithIds.put(R.id.tachiebutei_kesu, 23);
    sViewsWithIds.put(R.id.one_point_cost, 6);
    sViewsWithIds.put(R.id.one_point_cost_unit, 7);
    sViewsWithIds.put(R.id.one_sec_cost, 8);
    sViewsWithIds.put(R.id.one_sec_cost_unit, 9);
    sViewsWithIds.put(R.id.rapid_cost, 10);
    sViewsWithIds.put(R.id.rapid_cost_unit, 11);
    sViewsWithIds.put(R.id.soft_cost, 12);
    sViewsWithIds.put(R.id.soft_cost_unit, 13);
    sViewsWithIds.put(R.id.intense_cost, 14);
    sViewsWithIds.put(R.id.intense_cost_unit, 15);
    sViewsWithIds.put(R.id.hard_cost, 16);
    sViewsWithIds.put(R.id.hard_cost_unit, 17);
    sViewsWithIds.put(R.id.double_cost, 18);
    sViewsWithIds.put(R.id.double_cost_unit, 19);
    sViewsWithIds.put(R.id.and_cost, 20);
    sViewsWithIds.put(R.id.and_cost_unit, 21);
  }

  // views

  @NonNull

  public final LinearLayout linearLayout;

  @NonNull

  public final TextView titleText;

  // listeners

  public final View.OnClickListener onBackClickListener;

  public FragmentKeyboxTiming01BindingImpl(final DataBindingComponent bindingComponent,
      @NonNull final View root) {

    // 24 slots cover indices 0 to 23, the largest index in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
  }

  public FragmentKeyboxTiming01BindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // The base constructor takes its views by position, so each index here must match the slot its
    // id was given above. For example, slot 0 is cast to NestedScrollView and slot 4 to
    // RotateView.
    super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ViewPager) bindings[22]
            , (NestedScrollView) bindings[0]
            , (TextView) bindings[2]
            , (RotateView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[16]
            , (TextView) bindings[18]
            , (TextView) bindings[20]
            , (ImageView) bindings[23]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[17]
            , (TextView) bindings[19]
            , (TextView) bindings[21]
    );

    this.linearLayout = (LinearLayout) bindings[1];
    this.linearLayout.setTag(null);

    this.titleText = (TextView) bindings[3];
    this.titleText.setTag(null);

    // scrollView and tab1 are set by the super call, so their tags can only be cleared after it
    // returns.
    this.scrollView.setTag(null);
    this.tab1.setTag(null);

    this.setRootTag(root);
    // listeners
    onBackClickListener = new BindingClickListener(this, 2);
    // Ids 1, 2 and 3 are the sourceId values onClick switches on: back is 2, prev
    // 1 and next 3.
    onPrevClickListener = new BindingClickListener(this, 1);
    onNextClickListener = new BindingClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {

    synchronized (this) {
      // Replaces the all-ones initial value and any pending 0x1; only 0x2 drives executeBindings.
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
    // Id 11 matches the id that setClickHandler passes to notifyPropertyChanged. Other ids return
    // false and leave handler unchanged.
    if (11 == variableId) {
      setClickHandler((RandomTimingFragment.ActionHandler) variable);
    }

    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickHandler(@Nullable final RandomTimingFragment.ActionHandler ClickHandler) {
    this.handler = ClickHandler;
    synchronized(this) {
      // 0x1 alone doesn't re-attach listeners. The new handler is picked up because onClick reads
      // this.handler on every click.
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
      // Taking and zeroing the flags under the lock keeps any flag set during this pass for the
      // next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }


    // On a full invalidation, linearLayout toggles the mode, titleText submits and tab1 (the back icon) resets
    // all slots.
    if ((dirtyFlags & 0x2L) != 0) {
      this.linearLayout.setOnClickListener(this.onPrevClickListener);
      this.titleText.setOnClickListener(this.onNextClickListener);
      this.tab1.setOnClickListener(this.onBackClickListener);
    }
  }

  public final View.OnClickListener onPrevClickListener;

  public final View.OnClickListener onNextClickListener;

  @Override
  public final void onClick(final int sourceId, final View callbackArg_0) {
    // The handler is read once into a local so both phases below use the same object, even if
    // setClickHandler runs in the meantime.
    final RandomTimingFragment.ActionHandler handler = this.handler;
    // localize variables for thread safety
    boolean handlerJavaLangObjectNull = false;
    boolean handlerOnBackAndroidViewViewOnClickListenerNull = false;
    boolean handlerOnPrevAndroidViewViewOnClickListenerNull = false;
    boolean handlerOnNextAndroidViewViewOnClickListenerNull = false;









    handlerJavaLangObjectNull = (handler) != (null);
    if (handlerJavaLangObjectNull) {

      // The first phase only records which source id matched. Going by the code, the three
      // booleans mean that id 2, 1 or 3 was seen, not that anything is null. An unknown id sets
      // none of them, so the second phase calls nothing.
      switch(sourceId) {
        case 2: {

          handlerOnBackAndroidViewViewOnClickListenerNull = true;
          break;
        }
        case 1: {

            handlerOnPrevAndroidViewViewOnClickListenerNull = true;
          break;
        }
        case 3: {

            handlerOnNextAndroidViewViewOnClickListenerNull = true;
          break;
        }
      }
    }






    // With a null handler both phases are skipped and the click is dropped. Otherwise at most one
    // flag is true; for example, sourceId 2 reaches resetAllSlots.
    if (handlerJavaLangObjectNull) {

      if (handlerOnBackAndroidViewViewOnClickListenerNull) {
        handler.resetAllSlots();
      }
      else if (handlerOnPrevAndroidViewViewOnClickListenerNull) {
        handler.toggleMode();
      }
      else if (handlerOnNextAndroidViewViewOnClickListenerNull) {
        handler.submit();
      }
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;

}
