/*
 * Binds a main screen layout to a MainFragment.ToolbarHandler, turning taps on five tab layouts
 * into handler calls. The constructors locate twenty-four views with mapBindings, give most of
 * them to the superclass and keep the six tab layouts here. They also create five
 * BindingClickListener objects, each tagged with a source id from 1 to 5. invalidateAll sets flag
 * 0x2, and executeBindings then gives those listeners to the second through sixth tabs, while
 * firstTab gets none. Each tap arrives in onClick with its source id, which reads the current
 * mPresenter and calls selectPage, onPlusClick or onRefreshClick on it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import taldedor.qiui.com.R;

import listeners.BindingClickListener;
import app.fragments.MainFragment;

public class FgMain03BindingImpl extends FgMain03Binding implements BindingClickListener.ClickHandler {

    /**
     * Keys view ids to slots 6 to 23 of the bindings array. The first entry uses an R.id constant
     * and the rest use raw resource ids. Slots 0 to 5 are not keyed here; they hold the six tab
     * layouts.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.linear, 6);
        VIEW_IDS.put(2131362481, 7);
        VIEW_IDS.put(2131363852, 8);
        VIEW_IDS.put(2131362878, 9);
        VIEW_IDS.put(2131362885, 10);
        VIEW_IDS.put(2131364655, 11);
        VIEW_IDS.put(2131362820, 12);
        VIEW_IDS.put(2131361990, 13);
        VIEW_IDS.put(2131361992, 14);
        VIEW_IDS.put(2131363266, 15);
        VIEW_IDS.put(2131363267, 16);
        VIEW_IDS.put(2131362585, 17);
        VIEW_IDS.put(2131362586, 18);
        VIEW_IDS.put(2131362587, 19);
        VIEW_IDS.put(2131361973, 20);
        VIEW_IDS.put(2131364305, 21);
        VIEW_IDS.put(2131362588, 22);
        VIEW_IDS.put(2131364644, 23);
    }
    // views
    public final android.widget.LinearLayout firstTab;
    public final android.widget.LinearLayout fifthTab;
    public final android.widget.LinearLayout fourthTab;
    public final android.widget.LinearLayout secondTab;
    public final android.widget.LinearLayout sixthTab;
    public final android.widget.LinearLayout thirdTab;
    // listeners
    public final View.OnClickListener mAndroidViewViewOnClickListener;
    /**
     * The field suffixes do not follow the source ids. The unsuffixed listener carries id 2,
     * suffix 1 carries id 5, suffix 2 carries id 3, suffix 3 carries id 4 and suffix 4 carries id
     * 1.
     */
    public final View.OnClickListener mAndroidViewViewOnClickListener1;
    public final View.OnClickListener mAndroidViewViewOnClickListener2;
    public final View.OnClickListener mAndroidViewViewOnClickListener3;
    public final View.OnClickListener mAndroidViewViewOnClickListener4;

    public FgMain03BindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twenty-four slots, one past the highest mapped index, 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, VIEW_IDS));
    }
    public FgMain03BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[21]
            , (taldedor.qiui.com.view.MyViewPager) bindings[23]
            , (android.widget.ImageView) bindings[11]
            );
        // Each tab is taken from its slot, and its binding tag is then reset to null.
        this.firstTab = (android.widget.LinearLayout) bindings[0];
        this.firstTab.setTag(null);
        this.fifthTab = (android.widget.LinearLayout) bindings[4];
        this.fifthTab.setTag(null);
        this.fourthTab = (android.widget.LinearLayout) bindings[3];
        this.fourthTab.setTag(null);
        this.secondTab = (android.widget.LinearLayout) bindings[1];
        this.secondTab.setTag(null);
        this.sixthTab = (android.widget.LinearLayout) bindings[5];
        this.sixthTab.setTag(null);
        this.thirdTab = (android.widget.LinearLayout) bindings[2];
        this.thirdTab.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mAndroidViewViewOnClickListener2 = new BindingClickListener(this, 3);
        mAndroidViewViewOnClickListener4 = new BindingClickListener(this, 1);
        mAndroidViewViewOnClickListener1 = new BindingClickListener(this, 5);
        mAndroidViewViewOnClickListener = new BindingClickListener(this, 2);
        mAndroidViewViewOnClickListener3 = new BindingClickListener(this, 4);
        // Schedules the first pass, which attaches the listeners built just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2 alone, the only bit executeBindings tests, so a
                // pending 0x1 is folded into this pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, 0x1 included, even though that bit alone changes no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // 11 is the presenter variable id
            if (11 == variableId) {
                // Any other id returns false. A value that is not a ToolbarHandler fails this cast
                // with ClassCastException.
                setHandler((MainFragment.ToolbarHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(MainFragment.ToolbarHandler Presenter) {
        // The handler is only stored. The listeners read mPresenter at click time, so a new
        // handler takes effect on the next tap without reattaching anything.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id, 11, that setVariable dispatches on.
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
            // Snapshot and clear under the lock, so a concurrent setHandler re-marks the flags for
            // a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Worked routing: thirdTab gets id 2 and calls selectPage(0), fourthTab gets id 3 and
        // selectPage(1), and fifthTab gets id 4 and selectPage(2). secondTab gets id 1 and calls
        // onPlusClick, and sixthTab gets id 5 and calls onRefreshClick.
        if ((dirtyFlags & 0x2L) != 0) {

            this.fifthTab.setOnClickListener(mAndroidViewViewOnClickListener3);
            this.fourthTab.setOnClickListener(mAndroidViewViewOnClickListener2);
            this.secondTab.setOnClickListener(mAndroidViewViewOnClickListener4);
            this.sixthTab.setOnClickListener(mAndroidViewViewOnClickListener1);
            this.thirdTab.setOnClickListener(mAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Every case copies mPresenter into a local before the null check, so the check and the
        // call see the same object. With no handler set, taps do nothing, and ids outside 1 to 5
        // match no case.
        switch(sourceId) {
            case 3: {
                // presenter
                MainFragment.ToolbarHandler presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.selectPage(1);
                }
                break;
            }
            case 1: {
                // presenter
                MainFragment.ToolbarHandler presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    // Id 1 is the listener on secondTab, the only tab that calls onPlusClick.
                    presenter.onPlusClick();
                }
                break;
            }
            case 5: {
                // presenter
                MainFragment.ToolbarHandler presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    // Id 5 is the listener on sixthTab.
                    presenter.onRefreshClick();
                }
                break;
            }
            case 2: {
                // presenter
                MainFragment.ToolbarHandler presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.selectPage(0);
                }
                break;
            }
            case 4: {
                // presenter
                MainFragment.ToolbarHandler presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.selectPage(2);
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
