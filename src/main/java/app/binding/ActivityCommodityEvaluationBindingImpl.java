/*
 * Routes clicks from nine views to the actions object. The constructor maps 24 slots to views,
 * clears tags, creates nine listeners with ids 1 to 9 and calls invalidateAll. The first
 * executeBindings then attaches the listeners. From then on, each click goes through onClick,
 * which reads mViewModel at that moment and calls one of its methods. setViewModel only updates
 * the field and a dirty bit, since no view shows anything taken from that object.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.view.TitlebarView;
import taldedor.qiui.com.view.draw.RatingBar;
import listeners.BindingClickListener;

public class ActivityCommodityEvaluationBindingImpl extends ActivityCommodityEvaluationBinding implements BindingClickListener.ClickHandler {
  /**
   * Layout view ids map to slots 10 to 23. Slots 0 to 9 hold the root and the nine clickable
   * views, which are found by tag.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131364459, 10);
    sViewsWithIds.put(2131363374, 11);
    sViewsWithIds.put(2131361806, 12);
    sViewsWithIds.put(2131363978, 13);
    sViewsWithIds.put(2131361807, 14);
    sViewsWithIds.put(2131363979, 15);
    sViewsWithIds.put(2131362750, 16);
    sViewsWithIds.put(2131363611, 17);
    sViewsWithIds.put(2131363340, 18);
    sViewsWithIds.put(2131361808, 19);
    sViewsWithIds.put(2131363976, 20);
    sViewsWithIds.put(2131363184, 21);
    sViewsWithIds.put(2131363977, 22);
    sViewsWithIds.put(2131363262, 23);
  }
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleText3;

  // listeners
  @NonNull
  public final OnClickListener clickListener7;

  @NonNull
  public final OnClickListener clickListener9;

  @NonNull
  public final OnClickListener clickListener3;

  @NonNull
  public final OnClickListener clickListener5;

  @NonNull
  public final OnClickListener clickListener1;

  @NonNull
  public final OnClickListener clickListener8;

  @NonNull
  public final OnClickListener clickListener4;

  @NonNull
  public final OnClickListener clickListener6;

  @NonNull
  public final OnClickListener clickListener2;

  /**
   * All bits start set. Bit 0x1 records a new actions object and bit 0x2 a full rebind, which is
   * the only bit executeBindings acts on.
   */
  public long dirtyFlags = -1L;
  public ActivityCommodityEvaluationBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root
  ) {
    // The 24 slots cover every index up to 23 used by sViewsWithIds and by the constructor below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
  }
  public ActivityCommodityEvaluationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Each cast must match the view at that slot. For example, slot 8 becomes photoButton and slot
    // 1 becomes closeIcon, so a wrong index gives a ClassCastException or the wrong view.
    super(bindingComponent, root, 0
      , (ConstraintLayout) bindings[12]
      , (ConstraintLayout) bindings[14]
      , (ConstraintLayout) bindings[19]
      , (ImageView) bindings[8]
      , (EditText) bindings[16]
      , (RatingBar) bindings[21]
      , (ImageView) bindings[3]
      , (TextView) bindings[4]
      , (RatingBar) bindings[23]
      , (RecyclerView) bindings[18]
      , (ImageView) bindings[5]
      , (TextView) bindings[6]
      , (NestedScrollView) bindings[11]
      , (TextView) bindings[7]
      , (TextView) bindings[17]
      , (ImageView) bindings[1]
      , (TextView) bindings[2]
      , (TextView) bindings[20]
      , (TextView) bindings[22]
      , (TextView) bindings[13]
      , (TextView) bindings[15]
      , (TitlebarView) bindings[10]
      );
    // Tags are cleared on the root and on the views that executeBindings gives listeners. Slot 9
    // has no field in the base class and is kept here as titleText3.
    this.photoButton.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText3 = (TextView) bindings[9];
    this.titleText3.setTag(null);
    this.photoIcon.setTag(null);
    this.titleText.setTag(null);
    this.deleteIcon.setTag(null);
    this.counterText.setTag(null);
    this.nameText.setTag(null);
    this.closeIcon.setTag(null);
    this.contentText.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener7 = new BindingClickListener(this, 7);
    this.clickListener9 = new BindingClickListener(this, 9);
    this.clickListener3 = new BindingClickListener(this, 3);
    this.clickListener5 = new BindingClickListener(this, 5);
    this.clickListener1 = new BindingClickListener(this, 1);
    this.clickListener8 = new BindingClickListener(this, 8);
    this.clickListener4 = new BindingClickListener(this, 4);
    this.clickListener6 = new BindingClickListener(this, 6);
    this.clickListener2 = new BindingClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only 0x2 is set, and that is enough for the next executeBindings to reattach every
      // listener.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 11 is accepted. Other ids return false and change nothing, and a value of another
    // type throws ClassCastException.
    if (11 == variableId) {
      setViewModel((taldedor.qiui.com.activity.shopping.evaluate.CommodityEvaluationActivity.EvaluateActions) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable taldedor.qiui.com.activity.shopping.evaluate.CommodityEvaluationActivity.EvaluateActions ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // executeBindings ignores this bit because onClick reads mViewModel on every click. The
      // rebind request just clears the bit.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset happen under the lock, so bits set by a concurrent setViewModel are
      // kept for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Wiring on a full rebind: closeIcon and contentText select level 0, photoIcon and titleText
    // level 1, and deleteIcon and counterText level 2. nameText calls onPickImages, photoButton
    // calls onAnonymousToggle and titleText3 calls onSubmitClick.
    if ((dirtyFlags & 0x2L) != 0) {
      this.photoButton.setOnClickListener(clickListener8);
      this.titleText3.setOnClickListener(clickListener9);
      this.photoIcon.setOnClickListener(clickListener3);
      this.titleText.setOnClickListener(clickListener4);
      this.deleteIcon.setOnClickListener(clickListener5);
      this.counterText.setOnClickListener(clickListener6);
      this.nameText.setOnClickListener(clickListener7);
      this.closeIcon.setOnClickListener(clickListener1);
      this.contentText.setOnClickListener(clickListener2);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    // Every case copies mViewModel into a local before the null check, so a concurrent
    // setViewModel(null) cannot null it between check and call. With no actions object, the click
    // does nothing.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // viewModel
        taldedor.qiui.com.activity.shopping.evaluate.CommodityEvaluationActivity.EvaluateActions viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);



        if (viewModelJavaLangObjectNull) {
          // Ids 1 and 2, from closeIcon and contentText, both select level 0.
          viewModel.onLevelSelected(0);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // viewModel
        taldedor.qiui.com.activity.shopping.evaluate.CommodityEvaluationActivity.EvaluateActions viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);



        if (viewModelJavaLangObjectNull) {
          viewModel.onLevelSelected(0);
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // viewModel
        taldedor.qiui.com.activity.shopping.evaluate.CommodityEvaluationActivity.EvaluateActions viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);



        if (viewModelJavaLangObjectNull) {
          // Ids 3 and 4, from photoIcon and titleText, both select level 1.
          viewModel.onLevelSelected(1);
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        // viewModel
        taldedor.qiui.com.activity.shopping.evaluate.CommodityEvaluationActivity.EvaluateActions viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);



        if (viewModelJavaLangObjectNull) {
          viewModel.onLevelSelected(1);
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        // viewModel
        taldedor.qiui.com.activity.shopping.evaluate.CommodityEvaluationActivity.EvaluateActions viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);



        if (viewModelJavaLangObjectNull) {
          // Ids 5 and 6, from deleteIcon and counterText, both select level 2.
          viewModel.onLevelSelected(2);
        }
        break;
      }
      case 6: {
        // localize variables for thread safety
        // viewModel
        taldedor.qiui.com.activity.shopping.evaluate.CommodityEvaluationActivity.EvaluateActions viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);



        if (viewModelJavaLangObjectNull) {
          viewModel.onLevelSelected(2);
        }
        break;
      }
      case 7: {
        // localize variables for thread safety
        // viewModel
        taldedor.qiui.com.activity.shopping.evaluate.CommodityEvaluationActivity.EvaluateActions viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);



        if (viewModelJavaLangObjectNull) {
          // Id 7 is the listener that executeBindings attached to nameText.
          viewModel.onPickImages();
        }
        break;
      }
      case 8: {
        // localize variables for thread safety
        // viewModel
        taldedor.qiui.com.activity.shopping.evaluate.CommodityEvaluationActivity.EvaluateActions viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);



        if (viewModelJavaLangObjectNull) {
          // Id 8 is the listener that executeBindings attached to photoButton.
          viewModel.onAnonymousToggle();
        }
        break;
      }
      case 9: {
        // localize variables for thread safety
        // viewModel
        taldedor.qiui.com.activity.shopping.evaluate.CommodityEvaluationActivity.EvaluateActions viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);



        if (viewModelJavaLangObjectNull) {
          // Id 9 comes from titleText3, the only clickable view that the base class does not
          // expose.
          viewModel.onSubmitClick();
        }
        break;
      }
    }
  }
}
