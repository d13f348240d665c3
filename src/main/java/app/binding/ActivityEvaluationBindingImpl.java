/*
 * Concrete binding for the evaluation screen that maps four clickable rows to tab indices 0 to 3.
 * mapBindings fills nineteen slots; fourteen go to the base class, while the root and the four
 * RelativeLayout rows stay here. Each row gets a BindingClickListener with an id from 1 to 4,
 * attached in executeBindings after a full invalidation. onClick forwards id n to
 * presenter.onTabSelected(n - 1) when a presenter is set, and setting the presenter only marks bit
 * 0x1 and notifies property observers.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.view.MyViewPager;
import taldedor.qiui.com.view.TitlebarView;

import taldedor.qiui.com.R;

import androidx.databinding.DataBindingComponent;
import listeners.BindingClickListener;

public class ActivityEvaluationBindingImpl extends ActivityEvaluationBinding implements BindingClickListener.ClickHandler {

  /**
   * Maps a view id to its array slot for slots 5 to 18. Slots 0 to 4 have no entry; they are the
   * root and the four rows read in the constructor.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131364459, 5);
    sViewsWithIds.put(2131364348, 6);
    sViewsWithIds.put(2131364292, 7);
    sViewsWithIds.put(2131364629, 8);
    sViewsWithIds.put(R.id.text2, 9);
    sViewsWithIds.put(2131362857, 10);
    sViewsWithIds.put(2131364636, 11);
    sViewsWithIds.put(2131364351, 12);
    sViewsWithIds.put(2131362971, 13);
    sViewsWithIds.put(2131364637, 14);
    sViewsWithIds.put(2131364353, 15);
    sViewsWithIds.put(2131363636, 16);
    sViewsWithIds.put(2131364638, 17);
    sViewsWithIds.put(2131364644, 18);
  }

  public final LinearLayout rootLayout;
  public final RelativeLayout firstLayout;
  public final RelativeLayout secondLayout;
  public final RelativeLayout thirdLayout;
  public final RelativeLayout fourthLayout;
  /**
   * The four listener fields carry ids 1 to 4 and are attached to firstLayout through fourthLayout
   * in matching order.
   */
  public final View.OnClickListener firstClickListener;
  public final View.OnClickListener thirdClickListener;
  public final View.OnClickListener secondClickListener;
  public final View.OnClickListener fourthClickListener;
  /**
   * All bits stay set until invalidateAll in the constructor replaces them with 0x2.
   */
  public long dirtyFlags = -1;

  public ActivityEvaluationBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Nineteen slots are needed because the highest index used is 18.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
  }

  public ActivityEvaluationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 5 to 18 go to the base in its constructor's parameter order, not in slot order: the
    // first argument is slot 10, and the title bar is slot 5.
    super(bindingComponent, root, 0
        , (TextView) bindings[10]
        , (TextView) bindings[13]
        , (TextView) bindings[16]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        , (TextView) bindings[9]
        , (TextView) bindings[12]
        , (TextView) bindings[15]
        , (TitlebarView) bindings[5]
        , (View) bindings[8]
        , (View) bindings[11]
        , (View) bindings[14]
        , (View) bindings[17]
        , (MyViewPager) bindings[18]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clearing the tag on each of slots 0 to 4 removes the marker data binding used to locate that
    // view.
    this.rootLayout.setTag(null);
    this.firstLayout = (android.widget.RelativeLayout) bindings[1];
    this.firstLayout.setTag(null);
    this.secondLayout = (android.widget.RelativeLayout) bindings[2];
    this.secondLayout.setTag(null);
    this.thirdLayout = (android.widget.RelativeLayout) bindings[3];
    this.thirdLayout.setTag(null);
    this.fourthLayout = (android.widget.RelativeLayout) bindings[4];
    this.fourthLayout.setTag(null);
    setRootTag(root);
    // listeners
    this.firstClickListener = new BindingClickListener(this, 1);
    this.thirdClickListener = new BindingClickListener(this, 3);
    this.secondClickListener = new BindingClickListener(this, 2);
    this.fourthClickListener = new BindingClickListener(this, 4);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  /**
   * Only variable id 11 is accepted; any other id returns false and changes nothing.
   */
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      if (11 == variableId) {
          setPresenter((taldedor.qiui.com.activity.shopping.evaluate.EvaluationActivity.TabSelectListener) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setPresenter(taldedor.qiui.com.activity.shopping.evaluate.EvaluationActivity.TabSelectListener presenter) {
    this.presenter = presenter;
    synchronized(this) {
        // Bit 0x1 alone makes executeBindings attach nothing, and that is enough because onClick
        // reads presenter on every tap.
        dirtyFlags |= 0x1L;
    }
    // Notifies observers of property id 11, matching the id that setVariable accepts.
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
        // Copies and clears the flags under the lock, so a change made while bindings run waits
        // for the next pass.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Example: right after the constructor the copy is 0x2, and all four rows get listeners. A
    // later setPresenter gives 0x1, and 0x1 & 0x2 is 0.
    if ((dirtyFlags & 0x2L) != 0) {
        this.firstLayout.setOnClickListener(firstClickListener);
        this.secondLayout.setOnClickListener(secondClickListener);
        this.thirdLayout.setOnClickListener(thirdClickListener);
        this.fourthLayout.setOnClickListener(fourthClickListener);
    }
  }

  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    // Each case reads presenter into a local and does nothing when it is null. The tab index is
    // the listener id minus one, so a tap on thirdLayout (id 3) calls onTabSelected(2).
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        taldedor.qiui.com.activity.shopping.evaluate.EvaluationActivity.TabSelectListener presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onTabSelected(0);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        taldedor.qiui.com.activity.shopping.evaluate.EvaluationActivity.TabSelectListener presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onTabSelected(1);
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        taldedor.qiui.com.activity.shopping.evaluate.EvaluationActivity.TabSelectListener presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onTabSelected(2);
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        taldedor.qiui.com.activity.shopping.evaluate.EvaluationActivity.TabSelectListener presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onTabSelected(3);
        }
        break;
      }
    }
  }

  /* flag mapping
      flag 0 (0x1L): presenter
      flag 1 (0x2L): null
    flag mapping end*/
}
