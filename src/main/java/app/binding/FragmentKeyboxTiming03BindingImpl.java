/*
 * Wires this layout to a PlayConditionFragment.ConditionClickHandler. The constructor maps twelve
 * slots, hands six views to the base class, keeps six, and creates five BindingClickListener
 * callbacks numbered 1 to 5. invalidateAll then requests the pass in which executeBindings
 * attaches them to the four container layouts and nameLabel. Clicks return to onClick with that
 * number and go to the presenter held at click time. dirtyFlags is shared by the setters and the
 * binding pass and is changed under synchronized(this) after construction.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.PlayConditionFragment;

public class FragmentKeyboxTiming03BindingImpl extends FragmentKeyboxTiming03Binding implements listeners.BindingClickListener.ClickHandler {

    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // Slots 0 to 5 hold the views kept in this class, so these ids take slots 6 to 11. The
        // first id lands in slot 6 and becomes firstInput; the last lands in slot 11 and becomes
        // clearIcon.
        VIEW_IDS.put(2131364413, 6);
        VIEW_IDS.put(2131364350, 7);
        VIEW_IDS.put(2131364414, 8);
        VIEW_IDS.put(2131364352, 9);
        VIEW_IDS.put(2131364415, 10);
        VIEW_IDS.put(2131364416, 11);
    }

    // 0x1: presenter changed, 0x2: full rebind
    public long dirtyFlags = -1L;
    // views
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.LinearLayout firstLayout;
    public final android.widget.LinearLayout secondLayout;
    public final android.widget.LinearLayout thirdLayout;
    public final android.widget.LinearLayout fourthLayout;
    public final android.widget.TextView nameLabel;
    // listeners
    public final android.view.View.OnClickListener thirdClickListener;
    public final android.view.View.OnClickListener firstClickListener;
    public final android.view.View.OnClickListener secondClickListener;
    public final android.view.View.OnClickListener fourthClickListener;
    public final android.view.View.OnClickListener fifthClickListener;

    public FragmentKeyboxTiming03BindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots cover indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, VIEW_IDS));
    }

    public FragmentKeyboxTiming03BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.EditText) bindings[6]
                , (android.widget.EditText) bindings[8]
                , (android.widget.EditText) bindings[10]
                , (android.widget.ImageView) bindings[11]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstLayout = (android.widget.LinearLayout) bindings[1];
        this.firstLayout.setTag(null);
        this.secondLayout = (android.widget.LinearLayout) bindings[2];
        this.secondLayout.setTag(null);
        this.thirdLayout = (android.widget.LinearLayout) bindings[3];
        this.thirdLayout.setTag(null);
        this.fourthLayout = (android.widget.LinearLayout) bindings[4];
        this.fourthLayout.setTag(null);
        this.nameLabel = (android.widget.TextView) bindings[5];
        this.nameLabel.setTag(null);
        setRootTag(root);
        // listeners
        thirdClickListener = new listeners.BindingClickListener(this, 3);
        // Numbers are the sourceId values: firstLayout gets 1 (onToggleClicked), secondLayout 2
        // (onConditionClicked), thirdLayout 3 (onDayModeClicked), fourthLayout 4
        // (onHourModeClicked) and nameLabel 5 (onSubmitClicked).
        firstClickListener = new listeners.BindingClickListener(this, 1);
        secondClickListener = new listeners.BindingClickListener(this, 2);
        fourthClickListener = new listeners.BindingClickListener(this, 4);
        fifthClickListener = new listeners.BindingClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones initial value and any pending 0x1, which executeBindings never
            // reads.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 11 is the id that setPresenter reports through notifyPropertyChanged. Other ids
        // return false, and a value of the wrong type throws ClassCastException at the cast.
        if (11 == variableId) {
            setPresenter((PlayConditionFragment.ConditionClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(PlayConditionFragment.ConditionClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Sets only 0x1, so listeners aren't re-attached. They don't need to be, since onClick
            // reads mPresenter each time.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // This local shadows the field, which is why the field is reached through this.dirtyFlags.
        // Copying and zeroing under the lock keeps flags set during the pass for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstLayout.setOnClickListener(this.firstClickListener);
            this.secondLayout.setOnClickListener(this.secondClickListener);
            this.thirdLayout.setOnClickListener(this.thirdClickListener);
            this.fourthLayout.setOnClickListener(this.fourthClickListener);
            this.nameLabel.setOnClickListener(this.fifthClickListener);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        PlayConditionFragment.ConditionClickHandler presenter = this.mPresenter;
        // presenter != null
        boolean hasPresenter = false;


        // presenter is a local copy, so the check and the call use the same object. With no
        // presenter, or a sourceId outside 1 to 5, the click does nothing.
        hasPresenter = (presenter) != (null);
        if (hasPresenter) {
            switch (sourceId) {
                case 1: {
                    presenter.onToggleClicked();
                    break;
                }
                case 2: {
                    presenter.onConditionClicked();
                    break;
                }
                case 3: {
                    presenter.onDayModeClicked();
                    break;
                }
                case 4: {
                    presenter.onHourModeClicked();
                    break;
                }
                case 5: {
                    presenter.onSubmitClicked();
                    break;
                }
            }
        }
    }
}
