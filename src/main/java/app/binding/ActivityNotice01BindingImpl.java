/*
 * Resolves the tab layout's views, attaches four click listeners and turns each tap into a tab
 * index for the view model. mapBindings fills slots 0 to 4 from the root and the clickable views,
 * and slots 5 to 11 from sparseViewIds. The constructor then creates listeners with ids 1 to 4 and
 * calls invalidateAll, so the first executeBindings attaches them. onClick uses nested labeled
 * blocks to map listener id to index: 1 gives 0, 2 gives 1, 3 gives 2 and 4 gives 3.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.community.NoticeActivity01;
import taldedor.qiui.com.view.TitlebarView;
import listeners.BindingClickListener;

public class ActivityNotice01BindingImpl extends ActivityNotice01Binding implements BindingClickListener.ClickHandler {
    /**
     * Holds slots 5 to 11; the root and the four clickable views are not listed here.
     */
    public static final SparseIntArray sparseViewIds;
    public final View.OnClickListener clickListener1;
    public final View.OnClickListener clickListener2;
    public final View.OnClickListener clickListener3;
    public final View.OnClickListener clickListener4;
    // Bit 0: view model changed; bit 1: click listeners still to be bound.
    public long dirtyFlags;
    public final LinearLayout rootLayout;
    
    static {
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.title_view, 5);
        sparseViewIds.put(R.id.tab_one, 6);
        sparseViewIds.put(R.id.indicator_one, 7);
        sparseViewIds.put(R.id.tab_two, 8);
        sparseViewIds.put(R.id.indicator_two, 9);
        sparseViewIds.put(R.id.tab_three, 10);
        sparseViewIds.put(R.id.view_pager, 11);
    }
    
    public ActivityNotice01BindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 12 covers slots 0 through 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sparseViewIds));
    }
    
    @Override
    public void setViewModel(NoticeActivity01.TabClickListener viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(11);
        // Sets only bit 0x1, which executeBindings ignores. The new view model is still used,
        // because onClick reads mViewModel at tap time.
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0x0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        // Listener ids cross over: tabTwo sends 1 and titleText sends 2. A tap on tabTwo therefore
        // reports index 0, and a tap on titleText reports index 1.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            this.tabOne.setOnClickListener(this.clickListener3);
            this.tabThree.setOnClickListener(this.clickListener4);
            this.tabTwo.setOnClickListener(this.clickListener1);
            this.titleText.setOnClickListener(this.clickListener2);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the 0x1 bit that triggers no view work.
            return this.dirtyFlags != 0x0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, so the -1 set at construction and any pending 0x1 bit are
            // replaced.
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }
    
    public ActivityNotice01BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes titleText, 3 tabOne, 1 tabTwo and 4 tabThree, while slots 6 to 11 fill
        // tabFour, the dividers, titleBar and pager. Each cast must match the view at its slot.
        super(bindingComponent, root, 0, (TextView)bindings[2], (View)bindings[8], (TextView)bindings[3], (View)bindings[9], (TextView)bindings[1], (View)bindings[7], (TextView)bindings[4], (TextView)bindings[6], (View)bindings[10], (TitlebarView)bindings[5], (ViewPager)bindings[11]);
        this.dirtyFlags = -1L;
        this.titleText.setTag(null);
        this.tabOne.setTag(null);
        this.tabTwo.setTag(null);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.tabThree.setTag(null);
        this.setRootTag(root);
        this.clickListener1 = new BindingClickListener(this, 1);
        this.clickListener2 = new BindingClickListener(this, 2);
        this.clickListener3 = new BindingClickListener(this, 3);
        this.clickListener4 = new BindingClickListener(this, 4);
        // Runs last, after all four listeners exist, because the pass it schedules attaches them.
        this.invalidateAll();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public final void onClick(int sourceId, View view) {
        boolean hasHandler = false;
        NoticeActivity01.TabClickListener handler = null;
        // Each case leaves the block whose trailing code handles that listener id.
        dispatch: {
            thirdTab: {
                secondTab: {
                    firstTab: {
                        switch(sourceId) {
                            // Id 4, from tabThree, leaves only the switch and runs the code right
                            // after it, reporting index 3.
                            case 4: {
                                break;
                            }
                            case 3: {
                                break thirdTab;
                            }
                            case 2: {
                                break secondTab;
                            }
                            case 1: {
                                break firstTab;
                            }
                            // An unknown id skips every handler.
                            default: {
                                break dispatch;
                            }
                        }
                        handler = this.mViewModel;
                        hasHandler = handler != null;
                        if (hasHandler) {
                            handler.onTabClick(3);
                        }
                        break dispatch;
                    }
                    handler = this.mViewModel;
                    hasHandler = handler != null;
                    if (hasHandler) {
                        handler.onTabClick(0);
                    }
                    break dispatch;
                }
                handler = this.mViewModel;
                hasHandler = handler != null;
                if (hasHandler) {
                    handler.onTabClick(1);
                }
                break dispatch;
            }
            // Reached only through break thirdTab, meaning id 3 from tabOne, which gives index 2.
            handler = this.mViewModel;
            hasHandler = handler != null;
            if (hasHandler) {
                handler.onTabClick(2);
            }
        }
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Variable id 11 is the view model; a value of another type throws ClassCastException.
        if (11 == variableId) {
            this.setViewModel((NoticeActivity01.TabClickListener)variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
