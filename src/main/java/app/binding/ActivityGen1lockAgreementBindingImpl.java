/*
 * Binds the Gen1 lock agreement layout to a Gen1LockAgreementActivity.ButtonHandler by turning
 * view clicks into handler calls. The two-argument constructor has mapBindings fill a 23-slot
 * array from the root view, using idViewMap for views found by id. The array constructor takes
 * views out of that array, clears their binding tags and creates seven BindingClickListener
 * callbacks numbered 1 to 7. Once invalidateAll sets flag 0x2, executeBindings attaches those
 * callbacks, and onClick switches on the callback number, reads the current mListener and calls
 * the matching handler method.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import taldedor.qiui.com.activity.equipment.gen1.Gen1LockAgreementActivity;
import taldedor.qiui.com.view.widget.Gen2LockRecordButton;

import listeners.BindingClickListener;

public class ActivityGen1lockAgreementBindingImpl extends ActivityGen1lockAgreementBinding implements BindingClickListener.ClickHandler {

    /**
     * Maps a view resource id to the slot where mapBindings stores that view. These entries fill
     * slots 8 to 22, so every value must stay below the 23 passed to mapBindings.
     */
    public static final SparseIntArray idViewMap;

    static {
        idViewMap = new SparseIntArray();
        idViewMap.put(2131363374, 8);
        idViewMap.put(2131364600, 9);
        idViewMap.put(2131364601, 10);
        idViewMap.put(2131364211, 11);
        idViewMap.put(2131362105, 12);
        idViewMap.put(2131362110, 13);
        idViewMap.put(2131364212, 14);
        idViewMap.put(2131362204, 15);
        idViewMap.put(2131362775, 16);
        idViewMap.put(2131364213, 17);
        idViewMap.put(2131362106, 18);
        idViewMap.put(2131362111, 19);
        idViewMap.put(2131364214, 20);
        idViewMap.put(2131362205, 21);
        idViewMap.put(2131362776, 22);
    }

    /**
     * Bit set of pending work: 0x1 marks a new listener and 0x2 a full invalidation. Starting at
     * -1, with every bit set, makes hasPendingBindings true before the first pass, and the
     * constructor's invalidateAll then narrows it to 0x2.
     */
    public long dirtyFlags = -1L;

    /**
     * Slot 0 of the bindings array. It only has its tag cleared and gets no click callback, unlike
     * avatarImage (slot 1), optionLayout (slot 2), iconImage (slot 4) and footerLayout (slot 5).
     */
    public final android.widget.LinearLayout rootLayout;

    public final View.OnClickListener onFourthClick;

    public final android.widget.ImageView avatarImage;

    public final android.widget.LinearLayout optionLayout;

    public final View.OnClickListener onImageClick;

    public final View.OnClickListener onFooterClick;

    public final View.OnClickListener onScrollClick;

    public final View.OnClickListener onThirdClick;

    public final View.OnClickListener onOptionClick;

    public final android.widget.ImageView iconImage;

    public final View.OnClickListener onIconClick;

    public final android.widget.LinearLayout footerLayout;

    /**
     * Builds the 23-slot array with no included layouts (null) and hands it to the array
     * constructor, which does all the field setup.
     */
    public ActivityGen1lockAgreementBindingImpl(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 23, null, idViewMap)
        );
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given a local field count of 0, so no observable field exists whose
        // change could need a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Variable id 11 is the handler, the same id setListener notifies. Any other id returns
        // false so the caller knows it was not consumed, and a value of the wrong type throws
        // ClassCastException at the cast.
        switch (variableId) {
            case 11: {
                setListener((Gen1LockAgreementActivity.ButtonHandler) variable);
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {

        // Ids 1 and 2 both play master audio, 4 and 5 both play wearer audio, 3 and 6 delete
        // master and wearer audio, and 7 calls onModeButtonClick. Any other id does nothing.
        switch (sourceId) {

            case 1:

                // mListener is copied into a local once, so the null check and the call see the
                // same reference even if setListener replaces it meanwhile. A null handler turns
                // the click into a no-op.
                Gen1LockAgreementActivity.ButtonHandler avatarlistener = mListener;
                boolean avatarliststr = (avatarlistener != null);

                if (avatarliststr) {

                    avatarlistener.playMasterAudio();
                }

                break;
            // Id 3 is fourthLayout (onThirdClick).
            case 3:

                Gen1LockAgreementActivity.ButtonHandler firstlistener = mListener;
                boolean firstliststr = (firstlistener != null);

                if (firstliststr) {

                    firstlistener.deleteMasterAudio();
                }

                break;
            case 2:

                Gen1LockAgreementActivity.ButtonHandler seclistener = mListener;
                boolean seccliststr = (seclistener != null);

                if (seccliststr) {

                    seclistener.playMasterAudio();
                }

                break;
            case 4:

                Gen1LockAgreementActivity.ButtonHandler iconlistener = mListener;
                boolean iconliststr = (iconlistener != null);

                if (iconliststr) {

                    iconlistener.playWearerAudio();
                }

                break;
            // Id 6 is sixthLayout, even though its field is named onFourthClick.
            case 6:

                Gen1LockAgreementActivity.ButtonHandler seffristener = mListener;
                boolean seffrilistener = (seffristener != null);

                if (seffrilistener) {

                    seffristener.deleteWearerAudio();
                }

                break;
            case 5:

                Gen1LockAgreementActivity.ButtonHandler thirdlistener = mListener;
                boolean thirdliststr = (thirdlistener != null);

                if (thirdliststr) {

                    thirdlistener.playWearerAudio();
                }

                break;
            case 7:

                Gen1LockAgreementActivity.ButtonHandler footerlistener = mListener;
                boolean footerstr = (footerlistener != null);

                if (footerstr) {

                    footerlistener.onModeButtonClick();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void setListener(Gen1LockAgreementActivity.ButtonHandler listener) {

        // executeBindings only acts on 0x2, so the 0x1 set here and the rebind change no view. The
        // new handler still takes effect on the next click because onClick reads mListener every
        // time.
        this.mListener = listener;
        synchronized (this) {

            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {

        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a flag set by a concurrent setter either lands in
        // this pass or stays for the next one.
        synchronized (this) {

            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // click listeners are attached only on a full invalidation
        if ((dirtyFlags & 0x2L) != 0L) {

            // For example, after construction the flags are 0x2, so this block wires all seven
            // callbacks once. A later setListener leaves only 0x1 and skips it.
            this.fourthLayout.setOnClickListener(onThirdClick);
            this.sixthLayout.setOnClickListener(onFourthClick);
            this.avatarImage.setOnClickListener(onImageClick);
            this.optionLayout.setOnClickListener(onOptionClick);
            this.iconImage.setOnClickListener(onIconClick);
            this.footerLayout.setOnClickListener(onFooterClick);
            this.firstLabel.setOnClickListener(onScrollClick);
        }
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {

            // Assigns instead of ORing, which drops any pending 0x1. Only 0x2 drives
            // executeBindings, so nothing is lost.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public ActivityGen1lockAgreementBindingImpl(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {

        // The superclass receives slot 3, slot 6 and every slot from 7 to 22, in the order it
        // declares them. This class keeps slots 0, 1, 2, 4 and 5. Each slot must hold a view of
        // the cast type, or the cast throws ClassCastException.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[6]
                , (ImageView) bindings[12]
                , (ImageView) bindings[18]
                , (TextView) bindings[13]
                , (TextView) bindings[19]
                , (Gen2LockRecordButton) bindings[15]
                , (Gen2LockRecordButton) bindings[21]
                , (Button) bindings[16]
                , (Button) bindings[22]
                , (NestedScrollView) bindings[8]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[20]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
        );

        // fourthLayout, sixthLayout and firstLabel are inherited fields. Only their tags are
        // cleared here.
        this.fourthLayout.setTag(null);
        this.sixthLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.optionLayout = (LinearLayout) bindings[2];
        this.optionLayout.setTag(null);
        this.iconImage = (ImageView) bindings[4];
        this.iconImage.setTag(null);
        this.footerLayout = (LinearLayout) bindings[5];
        this.footerLayout.setTag(null);
        this.firstLabel.setTag(null);
        // Tags the root view with this binding so the data binding library can find the binding
        // from the view.
        setRootTag(root);

        // Each number matches a case in onClick. executeBindings decides which view receives which
        // number.
        this.onImageClick = new BindingClickListener(this, 1);
        this.onFooterClick = new BindingClickListener(this, 5);
        this.onScrollClick = new BindingClickListener(this, 7);
        this.onThirdClick = new BindingClickListener(this, 3);
        this.onOptionClick = new BindingClickListener(this, 2);
        this.onFourthClick = new BindingClickListener(this, 6);
        this.onIconClick = new BindingClickListener(this, 4);
        // Runs last, so every callback field is already set when the first pass attaches them.
        invalidateAll();
    }
}
