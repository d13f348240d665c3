/*
 * Connects the commodity-info screen's inflated views to a CommodityInfoActivity.Presenter by
 * routing taps on seventeen views to presenter methods. The constructor collects the views into an
 * 85-slot array using a static id-to-slot table, passes most of them to the superclass and builds
 * one BindingClickListener per numbered click source. invalidateAll sets bit 0x2, and the next
 * executeBindings then attaches every listener once. setPresenter only replaces the presenter
 * field and sets bit 0x1. Each tap comes back through onClick with its source number, which reads
 * the current presenter and calls the matching method, or does nothing while no presenter is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import listeners.BindingClickListener;
import taldedor.qiui.com.activity.shopping.CommodityInfoActivity;
import taldedor.qiui.com.view.MyViewPager;
import taldedor.qiui.com.view.widget.ratingstar.RatingStarView;

/**
 * Implementing ClickHandler lets every BindingClickListener built here call back into onClick with
 * its own source number.
 */
public class ActivityCommodityInfoBindingImpl extends ActivityCommodityInfoBinding implements BindingClickListener.ClickHandler {

    /**
     * Maps a layout view id to its slot in the bindings array; mapBindings fills slots 18 to 84
     * from it, so each slot value must be unique and below the array size of 85.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364620, 18);
        sViewsWithIds.put(2131364461, 19);
        sViewsWithIds.put(2131363932, 20);
        sViewsWithIds.put(2131364359, 21);
        sViewsWithIds.put(2131363931, 22);
        sViewsWithIds.put(2131363243, 23);
        sViewsWithIds.put(2131363245, 24);
        sViewsWithIds.put(2131363249, 25);
        sViewsWithIds.put(2131363246, 26);
        sViewsWithIds.put(2131363250, 27);
        sViewsWithIds.put(2131363247, 28);
        sViewsWithIds.put(2131363251, 29);
        sViewsWithIds.put(2131363248, 30);
        sViewsWithIds.put(2131363252, 31);
        sViewsWithIds.put(2131363373, 32);
        sViewsWithIds.put(2131364644, 33);
        sViewsWithIds.put(2131362943, 34);
        sViewsWithIds.put(2131364248, 35);
        sViewsWithIds.put(2131362709, 36);
        sViewsWithIds.put(2131361859, 37);
        sViewsWithIds.put(2131362506, 38);
        sViewsWithIds.put(2131363674, 39);
        sViewsWithIds.put(2131363675, 40);
        sViewsWithIds.put(2131363676, 41);
        sViewsWithIds.put(2131363902, 42);
        sViewsWithIds.put(2131363349, 43);
        sViewsWithIds.put(2131361860, 44);
        sViewsWithIds.put(2131364003, 45);
        sViewsWithIds.put(2131364004, 46);
        sViewsWithIds.put(2131364188, 47);
        sViewsWithIds.put(2131363693, 48);
        sViewsWithIds.put(2131363692, 49);
        sViewsWithIds.put(2131362873, 50);
        sViewsWithIds.put(2131362875, 51);
        sViewsWithIds.put(2131361880, 52);
        sViewsWithIds.put(2131363867, 53);
        sViewsWithIds.put(2131362126, 54);
        sViewsWithIds.put(2131363404, 55);
        sViewsWithIds.put(2131362478, 56);
        sViewsWithIds.put(2131364183, 57);
        sViewsWithIds.put(2131362338, 58);
        sViewsWithIds.put(2131363868, 59);
        sViewsWithIds.put(2131362127, 60);
        sViewsWithIds.put(2131363399, 61);
        sViewsWithIds.put(2131362479, 62);
        sViewsWithIds.put(2131364184, 63);
        sViewsWithIds.put(2131362339, 64);
        sViewsWithIds.put(2131361861, 65);
        sViewsWithIds.put(2131363257, 66);
        sViewsWithIds.put(2131363259, 67);
        sViewsWithIds.put(2131364245, 68);
        sViewsWithIds.put(2131362799, 69);
        sViewsWithIds.put(2131363340, 70);
        sViewsWithIds.put(2131362396, 71);
        sViewsWithIds.put(taldedor.qiui.com.R.id.content, 72);
        sViewsWithIds.put(2131361853, 73);
        sViewsWithIds.put(2131363167, 74);
        sViewsWithIds.put(2131363338, 75);
        sViewsWithIds.put(2131363026, 76);
        sViewsWithIds.put(2131362167, 77);
        sViewsWithIds.put(2131364139, 78);
        sViewsWithIds.put(2131364141, 79);
        sViewsWithIds.put(2131362522, 80);
        sViewsWithIds.put(2131362524, 81);
        sViewsWithIds.put(2131364144, 82);
        sViewsWithIds.put(2131364145, 83);
        sViewsWithIds.put(2131362257, 84);
    }
    // views
    public final ConstraintLayout rootLayout;
    /**
     * These views sit in slots 1 to 9 and are held directly here, like rootLayout in slot 0; the
     * other views wired in executeBindings are superclass fields set through the constructor call.
     */
    public final LinearLayout backLayout;
    public final ImageView iconImage;
    public final LinearLayout tabLayout1;
    public final LinearLayout tabLayout2;
    public final LinearLayout tabLayout3;
    public final LinearLayout tabLayout4;
    public final LinearLayout optionLayout;
    /**
     * Each listener holds this binding and one fixed source number; they are built once and
     * reused, so attaching them again never changes which presenter method a view reaches.
     */
    public final View.OnClickListener clickActionLayout;
    public final View.OnClickListener clickTabLayout2;
    public final View.OnClickListener clickMoreLayout;
    public final View.OnClickListener clickTabLayout3;
    public final View.OnClickListener clickIconImage;
    public final View.OnClickListener clickFooterLayout;
    public final View.OnClickListener clickOptionLayout;
    public final View.OnClickListener clickTabLayout1;
    public final View.OnClickListener clickBottomLayout;
    public final View.OnClickListener clickHeaderLayout;
    public final View.OnClickListener clickOptionOneText;
    public final View.OnClickListener clickShareImage;
    public final View.OnClickListener clickDetailLayout;
    public final View.OnClickListener clickDetailText;
    public final View.OnClickListener clickTabLayout4;
    public final View.OnClickListener clickBackLayout;
    public final View.OnClickListener clickOptionTwoText;

    /**
     * mapBindings walks the view tree under root once and returns an array with one slot per index
     * 0 to 84, then construction continues in the three-argument constructor; the null means no
     * included layouts are mapped.
     */
    public ActivityCommodityInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 85, null, sViewsWithIds));
    }
    /**
     * Each cast must match the real view type at that slot, or construction fails with
     * ClassCastException; the 0 passed to the superclass is the count of observed fields, which is
     * why onFieldChange never has work.
     */
    public ActivityCommodityInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[73]
            , (LinearLayout) bindings[37]
            , (LinearLayout) bindings[44]
            , (LinearLayout) bindings[65]
            , (TextView) bindings[52]
            , (TextView) bindings[14]
            , (ImageView) bindings[54]
            , (ImageView) bindings[60]
            , (ConstraintLayout) bindings[77]
            , (TextView) bindings[13]
            , (TextView) bindings[84]
            , (TextView) bindings[12]
            , (TextView) bindings[58]
            , (TextView) bindings[64]
            , (TextView) bindings[72]
            , (ConstraintLayout) bindings[2]
            , (LinearLayout) bindings[71]
            , (TextView) bindings[56]
            , (TextView) bindings[62]
            , (TextView) bindings[38]
            , (ConstraintLayout) bindings[16]
            , (ImageView) bindings[80]
            , (TextView) bindings[81]
            , (TextView) bindings[36]
            , (TextView) bindings[69]
            , (ImageView) bindings[50]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[51]
            , (LinearLayout) bindings[34]
            , (TextView) bindings[76]
            , (LinearLayout) bindings[74]
            , (LinearLayout) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[26]
            , (TextView) bindings[28]
            , (TextView) bindings[30]
            , (TextView) bindings[25]
            , (TextView) bindings[27]
            , (TextView) bindings[29]
            , (TextView) bindings[31]
            , (ImageView) bindings[66]
            , (TextView) bindings[67]
            , (RecyclerView) bindings[75]
            , (RecyclerView) bindings[70]
            , (TextView) bindings[43]
            , (NestedScrollView) bindings[32]
            , (TextView) bindings[61]
            , (TextView) bindings[55]
            , (TextView) bindings[39]
            , (TextView) bindings[40]
            , (TextView) bindings[41]
            , (TextView) bindings[49]
            , (LinearLayout) bindings[48]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[53]
            , (LinearLayout) bindings[59]
            , (TextView) bindings[42]
            , (TextView) bindings[22]
            , (ImageView) bindings[20]
            , (TextView) bindings[45]
            , (TextView) bindings[46]
            , (ConstraintLayout) bindings[15]
            , (ImageView) bindings[78]
            , (TextView) bindings[79]
            , (ConstraintLayout) bindings[17]
            , (ImageView) bindings[82]
            , (TextView) bindings[83]
            , (TextView) bindings[57]
            , (TextView) bindings[63]
            , (TextView) bindings[47]
            , (RatingStarView) bindings[68]
            , (TextView) bindings[35]
            , (TextSwitcher) bindings[21]
            , (LinearLayout) bindings[19]
            , (ImageView) bindings[3]
            , (TextView) bindings[18]
            , (MyViewPager) bindings[33]
        );
        // The number given to each listener is the sourceId that onClick switches on. It must
        // be unique in this class and match the intended case. For example, 14 on the first option
        // text reaches onOptionClick(1), and 13 on the second option text reaches
        // onOptionClick(2).
        this.clickActionLayout = new BindingClickListener(this, 10);
        this.clickTabLayout2 = new BindingClickListener(this, 6);
        this.clickMoreLayout = new BindingClickListener(this, 11);
        this.clickTabLayout3 = new BindingClickListener(this, 7);
        this.clickIconImage = new BindingClickListener(this, 4);
        this.clickFooterLayout = new BindingClickListener(this, 16);
        this.clickOptionLayout = new BindingClickListener(this, 9);
        this.clickTabLayout1 = new BindingClickListener(this, 5);
        this.clickBottomLayout = new BindingClickListener(this, 17);
        this.clickHeaderLayout = new BindingClickListener(this, 2);
        this.clickOptionOneText = new BindingClickListener(this, 14);
        this.clickShareImage = new BindingClickListener(this, 3);
        this.clickDetailLayout = new BindingClickListener(this, 15);
        this.clickDetailText = new BindingClickListener(this, 12);
        this.clickTabLayout4 = new BindingClickListener(this, 8);
        this.clickBackLayout = new BindingClickListener(this, 1);
        this.clickOptionTwoText = new BindingClickListener(this, 13);
        // Clears the tags that mapBindings used to find the tagged views, both the superclass
        // views here and the local ones below.
        this.buyText.setTag(null);
        this.commentContentText.setTag(null);
        this.commentDateText.setTag(null);
        this.couponLayout.setTag(null);
        this.specLayout.setTag(null);
        this.favoriteLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backLayout = (LinearLayout) bindings[1];
        this.backLayout.setTag(null);
        this.iconImage = (ImageView) bindings[4];
        this.iconImage.setTag(null);
        this.tabLayout1 = (LinearLayout) bindings[5];
        this.tabLayout1.setTag(null);
        this.tabLayout2 = (LinearLayout) bindings[6];
        this.tabLayout2.setTag(null);
        this.tabLayout3 = (LinearLayout) bindings[7];
        this.tabLayout3.setTag(null);
        this.tabLayout4 = (LinearLayout) bindings[8];
        this.tabLayout4.setTag(null);
        this.optionLayout = (LinearLayout) bindings[9];
        this.optionLayout.setTag(null);
        this.serviceLayout.setTag(null);
        this.detailLayout.setTag(null);
        this.storeLayout.setTag(null);
        this.topImage.setTag(null);
        // Stores this binding on the root view so the data binding library can find it again from
        // that view.
        setRootTag(root);
        // Sets bit 0x2 and schedules a pass, so the first executeBindings attaches all seventeen
        // listeners; until then taps on these views do not reach this binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (11 == variableId) {
            setPresenter((CommodityInfoActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(CommodityInfoActivity.Presenter presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            // Bit 0x1 does not reattach listeners. Clicks see the new presenter at once because
            // onClick reads the field each time. A null presenter is allowed and turns every
            // click into a no-op.
            mDirtyFlags |= 0x1L;
        }
        // Property id 11 is the same id setVariable accepts; the rebind then runs a pass that only
        // clears the flag.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, topImage gets clickShareImage with source 3, so a tap there reaches case 3
        // and onShareClick, and buyText gets source 14 and reaches onOptionClick(1); to change
        // what a view does, change the listener given here or the case its number reaches.
        if ((dirtyFlags & 0x2L) != 0) {
            this.buyText.setOnClickListener(this.clickOptionOneText);
            this.commentContentText.setOnClickListener(this.clickOptionTwoText);
            this.commentDateText.setOnClickListener(this.clickDetailText);
            this.couponLayout.setOnClickListener(this.clickHeaderLayout);
            this.specLayout.setOnClickListener(this.clickFooterLayout);
            this.favoriteLayout.setOnClickListener(this.clickActionLayout);
            this.backLayout.setOnClickListener(this.clickBackLayout);
            this.iconImage.setOnClickListener(this.clickIconImage);
            this.tabLayout1.setOnClickListener(this.clickTabLayout1);
            this.tabLayout2.setOnClickListener(this.clickTabLayout2);
            this.tabLayout3.setOnClickListener(this.clickTabLayout3);
            this.tabLayout4.setOnClickListener(this.clickTabLayout4);
            this.optionLayout.setOnClickListener(this.clickOptionLayout);
            this.serviceLayout.setOnClickListener(this.clickMoreLayout);
            this.detailLayout.setOnClickListener(this.clickDetailLayout);
            this.storeLayout.setOnClickListener(this.clickBottomLayout);
            this.topImage.setOnClickListener(this.clickShareImage);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        final int presenterNotNull;
        final CommodityInfoActivity.Presenter presenter;

        switch(sourceId) {
            case 1: {
                 // presenter
                presenter = this.mPresenter;
                // presenter != null
                presenterNotNull = (((presenter) != (null)? 1 : 0));

                if (presenterNotNull != 0) {
                    // presenter
                    presenter.onBackClick();
                }
                break;
            }
                
            // Source 2 is couponLayout's, per executeBindings.
            case 2: {
                 // presenter
                presenter = this.mPresenter;
                // presenter != null
                presenterNotNull = (((presenter) != (null)? 1 : 0));

                if (presenterNotNull != 0) {
                    // presenter
                    presenter.onHeaderClick();
                }
                break;
            }
                
            case 3: {
                 // presenter
                presenter = this.mPresenter;
                // presenter != null
                presenterNotNull = (((presenter) != (null)? 1 : 0));

                if (presenterNotNull != 0) {
                    // presenter
                    presenter.onShareClick();
                }
                break;
            }
                
            case 4: {
                 // presenter
                presenter = this.mPresenter;
                // presenter != null
                presenterNotNull = (((presenter) != (null)? 1 : 0));

                if (presenterNotNull != 0) {
                    // presenter
                    presenter.onIconClick();
                }
                break;
            }
                
            // Sources 5 to 8 map to tab indexes 0 to 3, in the same order as tabLayout1 to
            // tabLayout4 in executeBindings.
            case 5: {
                 // presenter
                presenter = this.mPresenter;
                // presenter != null
                presenterNotNull = (((presenter) != (null)? 1 : 0));

                if (presenterNotNull != 0) {
                    // presenter
                    presenter.onTabClick(0);
                }
                break;
            }
                
            case 6: {
                 // presenter
                presenter = this.mPresenter;
                // presenter != null
                presenterNotNull = (((presenter) != (null)? 1 : 0));

                if (presenterNotNull != 0) {
                    // presenter
                    presenter.onTabClick(1);
                }
                break;
            }
                
            case 7: {
                 // presenter
                presenter = this.mPresenter;
                // presenter != null
                presenterNotNull = (((presenter) != (null)? 1 : 0));

                if (presenterNotNull != 0) {
                    // presenter
                    presenter.onTabClick(2);
                }
                break;
            }
                
            case 8: {
                 // presenter
                presenter = this.mPresenter;
                // presenter != null
                presenterNotNull = (((presenter) != (null)? 1 : 0));

                if (presenterNotNull != 0) {
                    // presenter
                    presenter.onTabClick(3);
                }
                break;
            }
                
            // optionLayout reaches index 0 here, while sources 14 and 13 pass 1 and 2.
            case 9: {
                 // presenter
                presenter = this.mPresenter;
                // presenter != null
                presenterNotNull = (((presenter) != (null)? 1 : 0));

                if (presenterNotNull != 0) {
                    // presenter
                    presenter.onOptionClick(0);
                }
                break;
            }
                
            case 10: {
                 // presenter
                presenter = this.mPresenter;
                // presenter != null
                presenterNotNull = (((presenter) != (null)? 1 : 0));

                if (presenterNotNull != 0) {
                    // presenter
                    presenter.onActionClick();
                }
                break;
            }
                
            case 11: {
                 // presenter
                presenter = this.mPresenter;
                // presenter != null
                presenterNotNull = (((presenter) != (null)? 1 : 0));

                if (presenterNotNull != 0) {
                    // presenter
                    presenter.onMoreClick();
                }
                break;
            }
                
            // Sources 12 and 15 both call onDetailClick(0), so commentDateText and detailLayout
            // lead to the same presenter call.
            case 12: {
                 // presenter
                presenter = this.mPresenter;
                // presenter != null
                presenterNotNull = (((presenter) != (null)? 1 : 0));

                if (presenterNotNull != 0) {
                    // presenter
                    presenter.onDetailClick(0);
                }
                break;
            }
                
            case 13: {
                 // presenter
                presenter = this.mPresenter;
                // presenter != null
                presenterNotNull = (((presenter) != (null)? 1 : 0));

                if (presenterNotNull != 0) {
                    // presenter
                    presenter.onOptionClick(2);
                }
                break;
            }
                
            case 14: {
                 // presenter
                presenter = this.mPresenter;
                // presenter != null
                presenterNotNull = (((presenter) != (null)? 1 : 0));

                if (presenterNotNull != 0) {
                    // presenter
                    presenter.onOptionClick(1);
                }
                break;
            }
                
            case 15: {
                 // presenter
                presenter = this.mPresenter;
                // presenter != null
                presenterNotNull = (((presenter) != (null)? 1 : 0));

                if (presenterNotNull != 0) {
                    // presenter
                    presenter.onDetailClick(0);
                }
                break;
            }
                
            case 16: {
                 // presenter
                presenter = this.mPresenter;
                // presenter != null
                presenterNotNull = (((presenter) != (null)? 1 : 0));

                if (presenterNotNull != 0) {
                    // presenter
                    presenter.onFooterClick();
                }
                break;
            }
                
            // storeLayout's source and the highest number in use; a new listener needs an unused
            // number and its own case here.
            case 17: {
                 // presenter
                presenter = this.mPresenter;
                // presenter != null
                presenterNotNull = (((presenter) != (null)? 1 : 0));

                if (presenterNotNull != 0) {
                    // presenter
                    presenter.onBottomClick();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
