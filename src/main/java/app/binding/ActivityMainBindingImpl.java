/*
 * Turns taps on five tab views of the main screen into page switches on the current
 * TabPageSwitcher. The constructor maps the layout into a 20-slot array, passes every slot to the
 * base class, clears the tags of the tab views and calls invalidateAll. The first executeBindings
 * then sets one BindingClickListener per tab. Each click returns to onClick with that listener's
 * source id, which selects the page index. The switcher is read only at click time, so
 * setViewModel never changes what is bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.view.MyViewPager;
import listeners.BindingClickListener;

public class ActivityMainBindingImpl extends ActivityMainBinding implements BindingClickListener.ClickHandler {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps view ids to array slots 6 to 19. Slots 0 to 5 are not listed here; they hold tabFour
    // and the five tab layouts.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131364644, 6);
    sViewsWithIds.put(2131363201, 7);
    sViewsWithIds.put(2131364511, 8);
    sViewsWithIds.put(2131364513, 9);
    sViewsWithIds.put(2131362354, 10);
    sViewsWithIds.put(2131362356, 11);
    sViewsWithIds.put(2131364146, 12);
    sViewsWithIds.put(2131362626, 13);
    sViewsWithIds.put(2131364151, 14);
    sViewsWithIds.put(2131363390, 15);
    sViewsWithIds.put(2131362625, 16);
    sViewsWithIds.put(2131363394, 17);
    sViewsWithIds.put(2131363599, 18);
    sViewsWithIds.put(2131363601, 19);
  }

  // listeners
  @NonNull
  public final OnClickListener clickListener4;

  @NonNull
  public final OnClickListener clickListener2;

  @NonNull
  public final OnClickListener clickListener5;

  @NonNull
  public final OnClickListener clickListener3;

  @NonNull
  public final OnClickListener clickListener1;

  /**
   * Overwritten with 0x2 by invalidateAll in the constructor body, which runs after this
   * initializer.
   */
  public long dirtyFlags = -1L;
  public ActivityMainBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root
  ) {
    // 20 is the slot count, one more than 19, the highest slot index in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
  }
  public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    super(bindingComponent, root, 0
      , (ImageView) bindings[10]
      , (LinearLayout) bindings[2]
      , (TextView) bindings[11]
      , (ImageView) bindings[16]
      , (ImageView) bindings[13]
      , (LinearLayout) bindings[7]
      , (ImageView) bindings[15]
      , (LinearLayout) bindings[4]
      , (TextView) bindings[17]
      , (RelativeLayout) bindings[0]
      , (ImageView) bindings[18]
      , (LinearLayout) bindings[5]
      , (TextView) bindings[19]
      , (ImageView) bindings[12]
      , (LinearLayout) bindings[3]
      , (TextView) bindings[14]
      , (ImageView) bindings[8]
      , (LinearLayout) bindings[1]
      , (TextView) bindings[9]
      , (MyViewPager) bindings[6]
      );
    this.tabHome.setTag(null);
    this.tabThree.setTag(null);
    // tabFour has its tag cleared too, but it is never given a listener.
    this.tabFour.setTag(null);
    this.tabFive.setTag(null);
    this.tabSix.setTag(null);
    this.tabSeven.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener4 = new BindingClickListener(this, 4);
    this.clickListener2 = new BindingClickListener(this, 2);
    this.clickListener5 = new BindingClickListener(this, 5);
    this.clickListener3 = new BindingClickListener(this, 3);
    this.clickListener1 = new BindingClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces all bits with 0x2, the only bit that executeBindings acts on.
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
    // Only id 11 is handled, and other ids return false. A non-null value of another type throws
    // ClassCastException at the cast.
    if (11 == variableId) {
      setViewModel((taldedor.qiui.com.activity.MainActivity.TabPageSwitcher) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable taldedor.qiui.com.activity.MainActivity.TabPageSwitcher ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 is set and a rebind is requested, but executeBindings ignores this bit, so only
      // the stored field affects behaviour.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields exist (0 was passed to the base constructor), so every change returns
    // false.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are snapshotted and cleared under the lock. A setViewModel that arrives
      // afterwards leaves its bit for a later pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // The resulting page for each tab is tabSeven 0, tabHome 1, tabSix 2, tabThree 3 and tabFive
      // 4. For example, tabSix holds clickListener3, so a tap there calls switchTab(2).
      this.tabHome.setOnClickListener(clickListener2);
      this.tabThree.setOnClickListener(clickListener4);
      this.tabFive.setOnClickListener(clickListener5);
      this.tabSix.setOnClickListener(clickListener3);
      this.tabSeven.setOnClickListener(clickListener1);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    // The page index is sourceId minus one. An unknown id, or a null switcher, makes the tap do
    // nothing.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // viewModel
        taldedor.qiui.com.activity.MainActivity.TabPageSwitcher viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);



        if (viewModelJavaLangObjectNull) {
          viewModel.switchTab(0);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // viewModel
        taldedor.qiui.com.activity.MainActivity.TabPageSwitcher viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);



        if (viewModelJavaLangObjectNull) {
          viewModel.switchTab(1);
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // viewModel
        taldedor.qiui.com.activity.MainActivity.TabPageSwitcher viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);



        if (viewModelJavaLangObjectNull) {
          viewModel.switchTab(2);
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        // viewModel
        taldedor.qiui.com.activity.MainActivity.TabPageSwitcher viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);



        if (viewModelJavaLangObjectNull) {
          viewModel.switchTab(3);
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        // viewModel
        taldedor.qiui.com.activity.MainActivity.TabPageSwitcher viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);



        if (viewModelJavaLangObjectNull) {
          viewModel.switchTab(4);
        }
        break;
      }
    }
  }
}
