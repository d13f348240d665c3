package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import taldedor.qiui.com.activity.equipment.device.Gen2LockTimingLockActivity;

/**
 * Holds the four tab views and the pager; ActivityGen2LockTimingLockBindingImpl fills them from binding slots 1 to 4
 * and slot 5.
 */
public abstract class ActivityGen2LockTimingLockBinding extends ViewDataBinding {

  public final TextView firstTab;

  public final TextView secondTab;

  public final TextView thirdTab;

  public final TextView fourthTab;

  public final ViewPager pager;

  public Gen2LockTimingLockActivity.TabClickHandler mPresenter;

  public ActivityGen2LockTimingLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstTab, TextView secondTab, TextView thirdTab, TextView fourthTab, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.thirdTab = thirdTab;
    this.fourthTab = fourthTab;
    this.pager = pager;
  }

  /**
   * ActivityGen2LockTimingLockBindingImpl stores the presenter in mPresenter and schedules a rebind; mPresenter is
   * null until this is called.
   */
  public abstract void setPresenter(Gen2LockTimingLockActivity.TabClickHandler presenter);
}
