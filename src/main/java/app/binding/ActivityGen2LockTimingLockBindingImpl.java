/*
 * Binds the Gen2 timing lock screen's four tab TextViews and its pager from six binding slots, and
 * gives each tab a BindingClickListener numbered 1 to 4. A tab tap reaches onClick with that
 * number. onClick then calls the matching tab method on the TabClickHandler in mPresenter, or does
 * nothing while it is null. setPresenter and invalidateAll set dirtyFlags bits under a lock and
 * request a rebind. executeBindings attaches the listeners only once invalidateAll has set bit
 * 0x2.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import androidx.databinding.DataBindingComponent;
import listeners.BindingClickListener;

public class ActivityGen2LockTimingLockBindingImpl extends ActivityGen2LockTimingLockBinding implements BindingClickListener.ClickHandler {

  /**
   * Lists only the pager's view id, which puts it in slot 5; the root and the tabs fill slots 0 to
   * 4.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363347, 5);
  }

  public final LinearLayout rootLayout;
  public final View.OnClickListener thirdClickListener;
  public final View.OnClickListener fourthClickListener;
  public final View.OnClickListener secondClickListener;
  public final View.OnClickListener firstClickListener;
  /**
   * -1 sets every bit, so hasPendingBindings is true until the first executeBindings clears it.
   */
  public long dirtyFlags = -1;

  public ActivityGen2LockTimingLockBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Six slots, 0 to 5: the root plus the five views handed to ActivityGen2LockTimingLockBinding.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  public ActivityGen2LockTimingLockBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 1 to 4 become the tabs in order and slot 5 the pager. Views of other types in the
    // layout make these casts throw ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (ViewPager) bindings[5]
        );
    this.firstTab.setTag(null);
    this.secondTab.setTag(null);
    this.thirdTab.setTag(null);
    this.fourthTab.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    this.thirdClickListener = new BindingClickListener(this, 3);
    this.fourthClickListener = new BindingClickListener(this, 4);
    this.secondClickListener = new BindingClickListener(this, 2);
    this.firstClickListener = new BindingClickListener(this, 1);
    // Sets bit 0x2 and requests the first rebind, so the tab listeners get attached.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces a pending 0x1 bit; executeBindings only tests 0x2, so nothing is lost.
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
   * Id 8 goes to setPresenter, null included. Any other id returns false and leaves the presenter
   * as it was.
   */
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      if (8 == variableId) {
          setPresenter((taldedor.qiui.com.activity.equipment.device.Gen2LockTimingLockActivity.TabClickHandler) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setPresenter(taldedor.qiui.com.activity.equipment.device.Gen2LockTimingLockActivity.TabClickHandler presenter) {
    this.mPresenter = presenter;
    synchronized(this) {
        dirtyFlags |= 0x1L;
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
    // Snapshot and clear happen under one lock, so a bit set by setPresenter during a pass
    // survives for the next one.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Tab n gets the listener numbered n. For example, a tap on the third tab reaches
    // onThirdTabClick through case 3.
    if ((dirtyFlags & 0x2L) != 0) {
        this.firstTab.setOnClickListener(firstClickListener);
        this.secondTab.setOnClickListener(secondClickListener);
        this.thirdTab.setOnClickListener(thirdClickListener);
        this.fourthTab.setOnClickListener(fourthClickListener);
    }
  }

  /**
   * Numbers other than 1 to 4 match no case and are ignored.
   */
  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        taldedor.qiui.com.activity.equipment.device.Gen2LockTimingLockActivity.TabClickHandler presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onFirstTabClick();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        taldedor.qiui.com.activity.equipment.device.Gen2LockTimingLockActivity.TabClickHandler presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onSecondTabClick();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        taldedor.qiui.com.activity.equipment.device.Gen2LockTimingLockActivity.TabClickHandler presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onThirdTabClick();
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        taldedor.qiui.com.activity.equipment.device.Gen2LockTimingLockActivity.TabClickHandler presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onFourthTabClick();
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
