/*
 * Binds the toy info layout of 107 views and routes sixteen click sources to a presenter. The
 * constructor casts the mapped views, with slots 17 to 106 found by id through sViewsWithIds and
 * the lower slots found by tag. It passes most of them to the superclass by position, keeps the
 * root and nine menu views itself, clears binding tags and builds listeners with ids 1 to 16.
 * invalidateAll sets flag 0x2, and the next executeBindings attaches each listener to its view. A
 * click calls onClick with the listener's id, which takes the current presenter and calls the
 * matching action.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import taldedor.qiui.com.view.TitlebarView;

public class ActivityToysInfo02BindingImpl extends ActivityToysInfo02Binding implements listeners.BindingClickListener.ClickHandler {
    public ActivityToysInfo02BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 107 slots, index 0 to 106. sViewsWithIds is a static field filled when the class loads,
        // so it is ready before this call even though it is declared further down.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 107, null, sViewsWithIds));
    }

    public ActivityToysInfo02BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is taken by position, so the order of the casts must match the superclass
        // parameter list exactly; a swap would put a view in the wrong field or throw
        // ClassCastException.
        super(bindingComponent, root, 0, ((TextView) bindings[27]), ((ImageView) bindings[28]), ((ImageView) bindings[31]), ((LinearLayout) bindings[1]), ((ProgressBar) bindings[32]), ((TextView) bindings[33]), ((TextView) bindings[16]), ((LinearLayout) bindings[98]), ((RecyclerView) bindings[105]), ((TextView) bindings[104]), ((TextView) bindings[55]), ((TextView) bindings[54]), ((TextView) bindings[52]), ((TextView) bindings[53]), ((TextView) bindings[56]), ((ImageView) bindings[25]), ((TextView) bindings[46]), ((ImageView) bindings[19]), ((ImageView) bindings[62]), ((ImageView) bindings[69]), ((ImageView) bindings[76]), ((ImageView) bindings[83]), ((ImageView) bindings[90]), ((EditText) bindings[106]), ((TextView) bindings[60]), ((TextView) bindings[67]), ((TextView) bindings[74]), ((TextView) bindings[81]), ((TextView) bindings[88]), ((TextView) bindings[95]), ((TextView) bindings[21]), ((TextView) bindings[64]), ((TextView) bindings[71]), ((TextView) bindings[78]), ((TextView) bindings[85]), ((TextView) bindings[92]), ((ImageView) bindings[22]), ((ImageView) bindings[65]), ((ImageView) bindings[72]), ((ImageView) bindings[79]), ((ImageView) bindings[86]), ((ImageView) bindings[93]), ((LinearLayout) bindings[34]), ((ImageView) bindings[35]), ((ImageView) bindings[36]), ((ImageView) bindings[37]), ((ImageView) bindings[38]), ((ImageView) bindings[39]), ((ImageView) bindings[40]), ((ImageView) bindings[41]), ((ImageView) bindings[42]), ((ImageView) bindings[43]), ((ImageView) bindings[44]), ((TextView) bindings[15]), ((TextView) bindings[47]), ((LinearLayout) bindings[97]), ((LinearLayout) bindings[100]), ((TextView) bindings[24]), ((TextView) bindings[68]), ((TextView) bindings[75]), ((TextView) bindings[82]), ((TextView) bindings[89]), ((TextView) bindings[96]), ((TextView) bindings[61]), ((ImageView) bindings[29]), ((TextView) bindings[51]), ((LinearLayout) bindings[3]), ((ImageView) bindings[48]), ((ImageView) bindings[49]), ((ImageView) bindings[50]), ((TextView) bindings[14]), ((RelativeLayout) bindings[20]), ((RelativeLayout) bindings[63]), ((RelativeLayout) bindings[70]), ((RelativeLayout) bindings[77]), ((RelativeLayout) bindings[84]), ((RelativeLayout) bindings[91]), ((NestedScrollView) bindings[18]), ((ImageView) bindings[26]), ((TextView) bindings[58]), ((TextView) bindings[101]), ((ImageView) bindings[99]), ((TitlebarView) bindings[17]), ((TextView) bindings[30]), ((TextView) bindings[103]), ((ImageView) bindings[45]), ((RelativeLayout) bindings[2]), ((ImageView) bindings[23]), ((ImageView) bindings[66]), ((ImageView) bindings[73]), ((ImageView) bindings[80]), ((ImageView) bindings[87]), ((ImageView) bindings[94]), ((TextView) bindings[102]), ((TextView) bindings[13]), ((TextView) bindings[57]), ((TextView) bindings[59]));
        // The views cleared here are the root plus every view that later gets a click listener;
        // their tags were needed only so that mapBindings could place them.
        this.headerLayout.setTag(null);
        this.addressPhone.setTag(null);
        this.noteOne.setTag(null);
        // Slots 0 and 4 to 12 are kept as fields of this class rather than the superclass; slot 11
        // is an ImageView, while the other menu slots are LinearLayouts.
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.menuRow10 = ((LinearLayout) bindings[10]);
        this.menuRow10.setTag(null);
        this.menuIcon11 = ((ImageView) bindings[11]);
        this.menuIcon11.setTag(null);
        this.menuRow12 = ((LinearLayout) bindings[12]);
        this.menuRow12.setTag(null);
        this.menuRow4 = ((LinearLayout) bindings[4]);
        this.menuRow4.setTag(null);
        this.menuRow5 = ((LinearLayout) bindings[5]);
        this.menuRow5.setTag(null);
        this.menuRow6 = ((LinearLayout) bindings[6]);
        this.menuRow6.setTag(null);
        this.menuRow7 = ((LinearLayout) bindings[7]);
        this.menuRow7.setTag(null);
        this.menuRow8 = ((LinearLayout) bindings[8]);
        this.menuRow8.setTag(null);
        this.menuRow9 = ((LinearLayout) bindings[9]);
        this.menuRow9.setTag(null);
        this.myfollYeji.setTag(null);
        this.footerText.setTag(null);
        this.bottomPanel.setTag(null);
        this.extraTextTwo.setTag(null);
        // setRootTag comes after the tags are cleared, so the root is left pointing at this
        // binding.
        this.setRootTag(root);
        // Each listener's id is the onClick case it triggers; only the id given here matters, not
        // the order in which the listeners are created.
        this.clickListener5 = new listeners.BindingClickListener(this, 5);
        this.clickListener9 = new listeners.BindingClickListener(this, 9);
        this.clickListener6 = new listeners.BindingClickListener(this, 6);
        this.clickListener10 = new listeners.BindingClickListener(this, 10);
        this.clickListener15 = new listeners.BindingClickListener(this, 15);
        this.clickListener3 = new listeners.BindingClickListener(this, 3);
        this.clickListener4 = new listeners.BindingClickListener(this, 4);
        this.clickListener16 = new listeners.BindingClickListener(this, 16);
        this.clickListener13 = new listeners.BindingClickListener(this, 13);
        this.clickListener1 = new listeners.BindingClickListener(this, 1);
        this.clickListener14 = new listeners.BindingClickListener(this, 14);
        this.clickListener2 = new listeners.BindingClickListener(this, 2);
        this.clickListener7 = new listeners.BindingClickListener(this, 7);
        this.clickListener11 = new listeners.BindingClickListener(this, 11);
        this.clickListener8 = new listeners.BindingClickListener(this, 8);
        this.clickListener12 = new listeners.BindingClickListener(this, 12);
        // Runs last, so every listener field is set before the first executeBindings can attach
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops the all-ones start value so that only the
            // listener flag remains.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any flag is set, so it stays true from construction until the first
        // executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 11 is the presenter variable id
        if (11 == variableId) {
            setPresenter(((taldedor.qiui.com.activity.community.ToysInfoActivity.onClickListener) variable));
        } else {
            // Any other id returns false, so a caller can tell that the layout lacks that
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable taldedor.qiui.com.activity.community.ToysInfoActivity.onClickListener Presenter) {
        // Stored without reattaching listeners; each listener reads this field on every click, so
        // the new presenter takes effect at once.
        this.presenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of id 11 hear of the change, but the rebind that follows finds only flag 0x1,
        // which changes no view.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copied and cleared under the lock, so a flag set during binding is kept for the next
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x2, so listeners are attached on the first bind and after any
        // later invalidateAll, never because of a presenter change alone.
        if ((dirtyFlags & 0x2L) != 0) {
            // View to listener id to action: headerLayout 1 calls playAudio, bottomPanel 2
            // reportTopic, myfollYeji 3 openParticipants, menuRow4 openGiftList, menuRow5 to 9 and
            // menuIcon11 openGiveGift, menuRow10 openGiveGiftChecked, menuRow12 shareTopic,
            // extraTextTwo 13 and noteOne 15 voteTopic(0), footerText 14 voteTopic(1), and
            // addressPhone 16 submitComment.
            this.headerLayout.setOnClickListener(this.clickListener1);
            this.addressPhone.setOnClickListener(this.clickListener16);
            this.noteOne.setOnClickListener(this.clickListener15);
            this.menuRow10.setOnClickListener(this.clickListener10);
            this.menuIcon11.setOnClickListener(this.clickListener11);
            this.menuRow12.setOnClickListener(this.clickListener12);
            this.menuRow4.setOnClickListener(this.clickListener4);
            this.menuRow5.setOnClickListener(this.clickListener5);
            this.menuRow6.setOnClickListener(this.clickListener6);
            this.menuRow7.setOnClickListener(this.clickListener7);
            this.menuRow8.setOnClickListener(this.clickListener8);
            this.menuRow9.setOnClickListener(this.clickListener9);
            this.myfollYeji.setOnClickListener(this.clickListener3);
            this.footerText.setOnClickListener(this.clickListener14);
            this.bottomPanel.setOnClickListener(this.clickListener2);
            this.extraTextTwo.setOnClickListener(this.clickListener13);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View view) {

        // Shared by the cases but set in each case before it is read, so no value carries over
        // from another click.
        boolean presenterNotNull = false;
        // sourceId is the id the BindingClickListener was built with; an id outside 1 to 16
        // matches no case, and the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                taldedor.qiui.com.activity.community.ToysInfoActivity.onClickListener presenter = this.presenter;
                // presenter != null


                presenterNotNull = (presenter) != (null);
                // With no presenter set, the click is dropped without any effect; the same check
                // guards every case below.
                if (presenterNotNull) {



                    presenter.playAudio();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                taldedor.qiui.com.activity.community.ToysInfoActivity.onClickListener presenter = this.presenter;
                // presenter != null


                presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {



                    presenter.reportTopic();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter
                taldedor.qiui.com.activity.community.ToysInfoActivity.onClickListener presenter = this.presenter;
                // presenter != null


                presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {



                    presenter.openParticipants();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // presenter
                taldedor.qiui.com.activity.community.ToysInfoActivity.onClickListener presenter = this.presenter;
                // presenter != null


                presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {



                    presenter.openGiftList();
                }
                break;
            }
            // Cases 5 to 9 and case 11 all call openGiveGift, so six different views start the
            // same action; only case 10 calls the checked variant.
            case 5: {
                // localize variables for thread safety
                // presenter
                taldedor.qiui.com.activity.community.ToysInfoActivity.onClickListener presenter = this.presenter;
                // presenter != null


                presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {



                    presenter.openGiveGift();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // presenter
                taldedor.qiui.com.activity.community.ToysInfoActivity.onClickListener presenter = this.presenter;
                // presenter != null


                presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {



                    presenter.openGiveGift();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // presenter
                taldedor.qiui.com.activity.community.ToysInfoActivity.onClickListener presenter = this.presenter;
                // presenter != null


                presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {



                    presenter.openGiveGift();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // presenter
                taldedor.qiui.com.activity.community.ToysInfoActivity.onClickListener presenter = this.presenter;
                // presenter != null


                presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {



                    presenter.openGiveGift();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // presenter
                taldedor.qiui.com.activity.community.ToysInfoActivity.onClickListener presenter = this.presenter;
                // presenter != null


                presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {



                    presenter.openGiveGift();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // presenter
                taldedor.qiui.com.activity.community.ToysInfoActivity.onClickListener presenter = this.presenter;
                // presenter != null


                presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {



                    // Only menuRow10's listener reaches this call.
                    presenter.openGiveGiftChecked();
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // presenter
                taldedor.qiui.com.activity.community.ToysInfoActivity.onClickListener presenter = this.presenter;
                // presenter != null


                presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {



                    presenter.openGiveGift();
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // presenter
                taldedor.qiui.com.activity.community.ToysInfoActivity.onClickListener presenter = this.presenter;
                // presenter != null


                presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {



                    // Reached from menuRow12 through listener 12.
                    presenter.shareTopic();
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                // presenter
                taldedor.qiui.com.activity.community.ToysInfoActivity.onClickListener presenter = this.presenter;
                // presenter != null


                presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {



                    // Cases 13 and 15 both pass 0 and case 14 passes 1, so extraTextTwo and
                    // noteOne send the same argument and footerText sends the other.
                    presenter.voteTopic(0);
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                // presenter
                taldedor.qiui.com.activity.community.ToysInfoActivity.onClickListener presenter = this.presenter;
                // presenter != null


                presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {



                    // The only call with argument 1, reached from footerText.
                    presenter.voteTopic(1);
                }
                break;
            }
            case 15: {
                // localize variables for thread safety
                // presenter
                taldedor.qiui.com.activity.community.ToysInfoActivity.onClickListener presenter = this.presenter;
                // presenter != null


                presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {



                    presenter.voteTopic(0);
                }
                break;
            }
            case 16: {
                // localize variables for thread safety
                // presenter
                taldedor.qiui.com.activity.community.ToysInfoActivity.onClickListener presenter = this.presenter;
                // presenter != null


                presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {



                    // Reached from addressPhone, which carries the highest listener id.
                    presenter.submitComment();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    /**
     * Each menu field's number is both its slot in the bindings array and its listener id; for
     * example, menuRow10 comes from bindings[10] and fires case 10.
     */
    @NonNull
    public final android.widget.LinearLayout menuRow10;
    @NonNull
    public final android.widget.ImageView menuIcon11;
    @NonNull
    public final android.widget.LinearLayout menuRow12;
    @NonNull
    public final android.widget.LinearLayout menuRow4;
    @NonNull
    public final android.widget.LinearLayout menuRow5;
    @NonNull
    public final android.widget.LinearLayout menuRow6;
    @NonNull
    public final android.widget.LinearLayout menuRow7;
    @NonNull
    public final android.widget.LinearLayout menuRow8;
    @NonNull
    public final android.widget.LinearLayout menuRow9;
    // listeners
    public final android.view.View.OnClickListener clickListener5;
    /**
     * The fields are declared out of numeric order, but each field's suffix still equals the id
     * passed to its BindingClickListener.
     */
    public final android.view.View.OnClickListener clickListener9;
    public final android.view.View.OnClickListener clickListener6;
    public final android.view.View.OnClickListener clickListener10;
    public final android.view.View.OnClickListener clickListener15;
    public final android.view.View.OnClickListener clickListener3;
    public final android.view.View.OnClickListener clickListener4;
    public final android.view.View.OnClickListener clickListener16;
    public final android.view.View.OnClickListener clickListener13;
    public final android.view.View.OnClickListener clickListener1;
    public final android.view.View.OnClickListener clickListener14;
    public final android.view.View.OnClickListener clickListener2;
    public final android.view.View.OnClickListener clickListener7;
    public final android.view.View.OnClickListener clickListener11;
    public final android.view.View.OnClickListener clickListener8;
    public final android.view.View.OnClickListener clickListener12;

    /**
     * No observable fields are registered, so a field change can never mark this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // view ids mapped to binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Keys are view ids and values are slots in the 107-entry array; slot 17 is cast to
        // TitlebarView, and slot 18, keyed by R.id.scrollView, is cast to NestedScrollView.
        sViewsWithIds.put(2131364469, 17);
        sViewsWithIds.put(taldedor.qiui.com.R.id.scrollView, 18);
        sViewsWithIds.put(2131362481, 19);
        sViewsWithIds.put(2131363852, 20);
        sViewsWithIds.put(2131362878, 21);
        sViewsWithIds.put(2131362885, 22);
        sViewsWithIds.put(2131364655, 23);
        sViewsWithIds.put(2131363397, 24);
        sViewsWithIds.put(2131362451, 25);
        sViewsWithIds.put(2131364064, 26);
        sViewsWithIds.put(2131362024, 27);
        sViewsWithIds.put(2131362084, 28);
        sViewsWithIds.put(2131363482, 29);
        sViewsWithIds.put(2131364501, 30);
        sViewsWithIds.put(2131362104, 31);
        sViewsWithIds.put(2131362108, 32);
        sViewsWithIds.put(2131362109, 33);
        // According to the constructor's casts, slot 34 is a LinearLayout and slots 35 to 44 are
        // ImageViews, all passed to the superclass in that order.
        sViewsWithIds.put(2131362942, 34);
        sViewsWithIds.put(2131362946, 35);
        sViewsWithIds.put(2131362947, 36);
        sViewsWithIds.put(2131362948, 37);
        sViewsWithIds.put(2131362949, 38);
        sViewsWithIds.put(2131362950, 39);
        sViewsWithIds.put(2131362951, 40);
        sViewsWithIds.put(2131362952, 41);
        sViewsWithIds.put(2131362953, 42);
        sViewsWithIds.put(2131362954, 43);
        sViewsWithIds.put(2131362955, 44);
        sViewsWithIds.put(2131364615, 45);
        sViewsWithIds.put(2131362477, 46);
        sViewsWithIds.put(2131363157, 47);
        sViewsWithIds.put(2131363509, 48);
        sViewsWithIds.put(2131363510, 49);
        sViewsWithIds.put(2131363511, 50);
        sViewsWithIds.put(2131363507, 51);
        sViewsWithIds.put(2131362362, 52);
        sViewsWithIds.put(2131362363, 53);
        sViewsWithIds.put(2131362361, 54);
        sViewsWithIds.put(2131362360, 55);
        sViewsWithIds.put(2131362364, 56);
        sViewsWithIds.put(2131364675, 57);
        sViewsWithIds.put(2131364425, 58);
        sViewsWithIds.put(2131364676, 59);
        sViewsWithIds.put(2131362769, 60);
        sViewsWithIds.put(2131363429, 61);
        sViewsWithIds.put(2131362482, 62);
        sViewsWithIds.put(2131363853, 63);
        sViewsWithIds.put(2131362879, 64);
        sViewsWithIds.put(2131362886, 65);
        sViewsWithIds.put(2131364656, 66);
        sViewsWithIds.put(2131362841, 67);
        sViewsWithIds.put(2131363398, 68);
        sViewsWithIds.put(2131362483, 69);
        sViewsWithIds.put(2131363855, 70);
        sViewsWithIds.put(2131362880, 71);
        sViewsWithIds.put(2131362887, 72);
        sViewsWithIds.put(2131364657, 73);
        sViewsWithIds.put(2131362842, 74);
        sViewsWithIds.put(2131363399, 75);
        sViewsWithIds.put(2131362484, 76);
        sViewsWithIds.put(2131363857, 77);
        sViewsWithIds.put(2131362881, 78);
        sViewsWithIds.put(2131362888, 79);
        sViewsWithIds.put(2131364658, 80);
        sViewsWithIds.put(2131362843, 81);
        sViewsWithIds.put(2131363400, 82);
        sViewsWithIds.put(2131362485, 83);
        sViewsWithIds.put(2131363859, 84);
        sViewsWithIds.put(2131362882, 85);
        sViewsWithIds.put(2131362889, 86);
        sViewsWithIds.put(2131364659, 87);
        sViewsWithIds.put(2131362844, 88);
        sViewsWithIds.put(2131363401, 89);
        sViewsWithIds.put(2131362486, 90);
        sViewsWithIds.put(2131363860, 91);
        sViewsWithIds.put(2131362883, 92);
        sViewsWithIds.put(2131362890, 93);
        sViewsWithIds.put(2131364660, 94);
        sViewsWithIds.put(2131362845, 95);
        sViewsWithIds.put(2131363402, 96);
        sViewsWithIds.put(2131363188, 97);
        sViewsWithIds.put(2131362321, 98);
        sViewsWithIds.put(2131364457, 99);
        sViewsWithIds.put(2131363388, 100);
        sViewsWithIds.put(2131364447, 101);
        sViewsWithIds.put(2131364673, 102);
        sViewsWithIds.put(2131364587, 103);
        sViewsWithIds.put(2131362344, 104);
        sViewsWithIds.put(2131362343, 105);
        // Slot 106 is the highest index, which is why mapBindings is asked for 107 slots; it
        // becomes the EditText passed to the superclass.
        sViewsWithIds.put(2131362654, 106);
    }

}
