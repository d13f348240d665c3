/*
 * Connects eight views of one layout to a HomeFragment.ClickHandler through numbered click
 * listeners. The constructor takes its views from the array that mapBindings fills and creates one
 * BindingClickListener for each number from 1 to 8. It then calls invalidateAll, which sets dirty
 * bit 0x2 and requests a rebind. executeBindings reads and clears the bits under the lock and,
 * when 0x2 was set, attaches the listeners. At click time onClick reads mViewModel and calls the
 * handler method that matches the number; while mViewModel is null a click does nothing.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import taldedor.qiui.com.R;

import app.fragments.HomeFragment;

import listeners.BindingClickListener;

/**
 * Routes clicks from eight views to a HomeFragment.ClickHandler. Each listener carries a source id
 * that onClick switches on.
 */
public class FragmentMain02BindingImpl extends FragmentMain02Binding implements BindingClickListener.ClickHandler {
  /**
   * Maps view ids to array slots 9 to 19 for mapBindings. Slots 0 to 8 are not listed here; they
   * hold the root and the eight views that get listeners.
   */
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linear, 9);
        sViewsWithIds.put(2131362794, 10);
        sViewsWithIds.put(2131362795, 11);
        sViewsWithIds.put(2131363817, 12);
        sViewsWithIds.put(2131363818, 13);
        sViewsWithIds.put(2131363369, 14);
        sViewsWithIds.put(2131363370, 15);
        sViewsWithIds.put(2131362353, 16);
        sViewsWithIds.put(2131364161, 17);
        sViewsWithIds.put(2131363340, 18);
        sViewsWithIds.put(2131364644, 19);
    }
  /**
   * Starts with every bit set, but the constructor's invalidateAll then replaces the whole value
   * with 0x2.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
  // views
  @NonNull
  public final android.widget.RelativeLayout rootLayout;
  @NonNull
  public final android.widget.LinearLayout mboundView1;
  @NonNull
  public final android.widget.LinearLayout mboundView2;
  @NonNull
  public final android.widget.LinearLayout mboundView3;
  @NonNull
  public final android.widget.LinearLayout mboundView4;
  @NonNull
  public final android.widget.LinearLayout mboundView5;
  // listeners
  public final android.view.View.OnClickListener mCallback1;
  public final android.view.View.OnClickListener mCallback7;
  public final android.view.View.OnClickListener mCallback5;
  public final android.view.View.OnClickListener mCallback8;
  public final android.view.View.OnClickListener mCallback3;
  public final android.view.View.OnClickListener mCallback6;
  public final android.view.View.OnClickListener mCallback2;
  public final android.view.View.OnClickListener mCallback4;
  // runtime
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR, so a pending 0x1 is dropped. Nothing is lost, because
        // executeBindings only tests 0x2.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts, so a pending 0x1 on its own reports true even though executeBindings
        // does nothing for it.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 11 is accepted. Any other id returns false and leaves mViewModel unchanged.
    // A non-null value of another type throws ClassCastException at the cast.
    if (11 == variableId) {
      setViewModel((HomeFragment.ClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable HomeFragment.ClickHandler ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // The OR keeps a pending 0x2, so a full rebind that was requested earlier is not lost. The
        // listeners need no re-attaching here, because onClick reads mViewModel on each click.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable field is registered and no field change can
    // arrive.
    return false;
  }
  @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Traced through executeBindings: bottomLayout gives 6 (onPublishClick), backImage gives 7
        // (onReferendumClick) and searchImage gives 8 (onRefreshClick). mboundView1 to mboundView5
        // give 1 to 5: onMoreClick, then onTabClick with 0, 1 and 2, then onNoticeClick. There is
        // no default case, so an id outside 1 to 8 has no effect.
        int id = sourceId;
        switch(id){
        case 1: {
            // localize variables for thread safety
            // viewModel.onMoreClick()
            HomeFragment.ClickHandler viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // A null handler turns the click into a no-op; every case repeats this check.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.onMoreClick();
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            // viewModel.onTabClick(0)
            HomeFragment.ClickHandler viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.onTabClick(0);
            }
            break;
        }
        case 3: {
            // localize variables for thread safety
            // viewModel.onTabClick(1)
            HomeFragment.ClickHandler viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.onTabClick(1);
            }
            break;
        }
        case 4: {
            // localize variables for thread safety
            // viewModel.onTabClick(2)
            HomeFragment.ClickHandler viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.onTabClick(2);
            }
            break;
        }
        case 5: {
            // localize variables for thread safety
            // viewModel.onNoticeClick()
            HomeFragment.ClickHandler viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.onNoticeClick();
            }
            break;
        }
        case 6: {
            // localize variables for thread safety
            // viewModel.onPublishClick()
            HomeFragment.ClickHandler viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.onPublishClick();
            }
            break;
        }
        case 7: {
            // localize variables for thread safety
            // viewModel.onReferendumClick()
            HomeFragment.ClickHandler viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.onReferendumClick();
            }
            break;
        }
        case 8: {
            // localize variables for thread safety
            // viewModel.onRefreshClick()
            HomeFragment.ClickHandler viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModel.onRefreshClick();
            }
            break;
        }
    }
}

    public FragmentMain02BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 20 slots, so every index the other constructor reads must
        // lie between 0 and 19. A view added at a higher slot needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

  public FragmentMain02BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 local fields, then the slots in the order the parent constructor's parameters
    // require. For example, slot 16 becomes menuImage, slot 9 contentLayout and slot 19 viewPager.
    // A slot that holds a different view type fails here with ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.LinearLayout) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[18]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.LinearLayout) bindings[17]
        , (taldedor.qiui.com.view.MyViewPager) bindings[19]
        );
        // Tags are cleared on exactly the views in slots 0 to 8, the slots the id map does not
        // cover.
        this.bottomLayout.setTag(null);
        this.backImage.setTag(null);
        this.searchImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so that it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        // Each listener's number is the source id it reports back. The cases in onClick
        // must use the same numbers.
        mCallback5 = new BindingClickListener(this, 5);
        mCallback7 = new BindingClickListener(this, 7);
        mCallback3 = new BindingClickListener(this, 3);
        mCallback6 = new BindingClickListener(this, 6);
        mCallback8 = new BindingClickListener(this, 8);
        mCallback2 = new BindingClickListener(this, 2);
        mCallback4 = new BindingClickListener(this, 4);
        // This call must come after the listeners are created, because the rebind it requests
        // attaches them.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared in one locked step. A setViewModel or invalidateAll
            // that runs during this pass therefore leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // click listeners are attached only on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            // Example: a pass with only 0x1 set skips this block. After invalidateAll the value is
            // 0x2, and all eight listeners are set again.
            this.bottomLayout.setOnClickListener(mCallback6);
            this.backImage.setOnClickListener(mCallback7);
            this.searchImage.setOnClickListener(mCallback8);
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
        }
    }
}
