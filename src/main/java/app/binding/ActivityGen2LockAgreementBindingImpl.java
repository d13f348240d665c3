/*
 * Implements the Gen2 lock agreement binding by wiring seven click callbacks to views and sending
 * each click to a Gen2LockAgreementActivity.ActionHandler. The two-argument constructor fills a
 * 23-slot array from the root with mapBindings and sViewsWithIds. The array constructor hands
 * eighteen slots to the superclass, keeps five itself, clears binding tags and creates callbacks 1
 * to 7. invalidateAll sets flag 0x2, which makes executeBindings attach the callbacks.
 * setAgreement only replaces the handler, and onClick reads that handler afresh on every click.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import taldedor.qiui.com.activity.equipment.device.Gen2LockAgreementActivity;
import listeners.BindingClickListener;

public class ActivityGen2LockAgreementBindingImpl extends ActivityGen2LockAgreementBinding implements BindingClickListener.ClickHandler {

    /**
     * Maps each view resource id to its slot in the bindings array. These entries fill slots 8 to
     * 22, all of which the array constructor passes to the superclass.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363374, 8);
        sViewsWithIds.put(2131364600, 9);
        sViewsWithIds.put(2131364601, 10);
        sViewsWithIds.put(2131364211, 11);
        sViewsWithIds.put(2131362105, 12);
        sViewsWithIds.put(2131362110, 13);
        sViewsWithIds.put(2131364212, 14);
        sViewsWithIds.put(2131362204, 15);
        sViewsWithIds.put(2131362775, 16);
        sViewsWithIds.put(2131364213, 17);
        sViewsWithIds.put(2131362106, 18);
        sViewsWithIds.put(2131362111, 19);
        sViewsWithIds.put(2131364214, 20);
        sViewsWithIds.put(2131362205, 21);
        sViewsWithIds.put(2131362776, 22);
    }
    // views
    public final android.view.View.OnClickListener mCallback3;
    /**
     * Each mCallbackN is created with number N and wired in executeBindings: 1 imageFirst, 2
     * layoutSecond, 3 topLayout, 4 imageThird, 5 layoutFourth, 6 bottomLayout, 7 infoText1.
     */
    public final android.view.View.OnClickListener mCallback5;
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback7;
    public final android.view.View.OnClickListener mCallback4;
    public final android.view.View.OnClickListener mCallback6;
    public final android.view.View.OnClickListener mCallback2;
    /**
     * These are views the superclass does not declare. rootLayout is slot 0 and only has its tag
     * cleared. imageFirst is slot 1, layoutSecond slot 2, imageThird slot 4 and layoutFourth slot
     * 5.
     */
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.ImageView imageFirst;
    public final android.widget.LinearLayout layoutFourth;
    public final android.widget.LinearLayout layoutSecond;
    public final android.widget.ImageView imageThird;

    public ActivityGen2LockAgreementBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 23 slots cover indices 0 to 22, and null means there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }
    public ActivityGen2LockAgreementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot read here must hold a view of the cast type, or the cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (taldedor.qiui.com.view.widget.Gen2LockRecordButton) bindings[15]
            , (taldedor.qiui.com.view.widget.Gen2LockRecordButton) bindings[21]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[22]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // The views whose tags are cleared are exactly the root plus the seven views that receive
        // a callback.
        this.topLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageFirst = (android.widget.ImageView) bindings[1];
        this.imageFirst.setTag(null);
        this.layoutSecond = (android.widget.LinearLayout) bindings[2];
        this.layoutSecond.setTag(null);
        this.imageThird = (android.widget.ImageView) bindings[4];
        this.imageThird.setTag(null);
        this.layoutFourth = (android.widget.LinearLayout) bindings[5];
        this.layoutFourth.setTag(null);
        this.infoText1.setTag(null);
        // Tags the root view with this binding so the library can find the binding from it later.
        setRootTag(root);
        // listeners
        mCallback3 = new BindingClickListener(this, 3);
        mCallback5 = new BindingClickListener(this, 5);
        mCallback1 = new BindingClickListener(this, 1);
        mCallback7 = new BindingClickListener(this, 7);
        mCallback4 = new BindingClickListener(this, 4);
        mCallback6 = new BindingClickListener(this, 6);
        mCallback2 = new BindingClickListener(this, 2);
        // Runs after all seven callbacks exist, so the 0x2 pass attaches non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright, replacing the initial all-ones value and any pending 0x1.
                // Only 0x2 matters to executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so a 0x1 left by setAgreement reports pending work even though
            // the next pass changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 8 is the agreement handler, the same id setAgreement notifies. Other ids
        // return false, and a value of the wrong type throws ClassCastException.
        if (8 == variableId) {
            setAgreement((Gen2LockAgreementActivity.ActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAgreement(Gen2LockAgreementActivity.ActionHandler Agreement) {
        this.mAgreement = Agreement;
        synchronized(this) {
            // Bit 0x1 is recorded but executeBindings tests only 0x2, so this rebind leaves
            // listeners as they are. The new handler still applies because each callback reads
            // mAgreement when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field ever reports a change here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a flag set concurrently is kept for the next pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, right after construction the flags are 0x2, so seven listeners are set
        // once. A later setAgreement leaves 0x1 and skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
                    this.topLayout.setOnClickListener(mCallback3);
                    this.bottomLayout.setOnClickListener(mCallback6);
                    this.imageFirst.setOnClickListener(mCallback1);
                    this.layoutSecond.setOnClickListener(mCallback2);
                    this.imageThird.setOnClickListener(mCallback4);
                    this.layoutFourth.setOnClickListener(mCallback5);
                    this.infoText1.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        // Callbacks 1 and 2 play master audio, 4 and 5 play wearer audio, 3 and 6 delete the
        // master and wearer files, and 7 calls onPrimaryAction. An unmatched id falls through with
        // no effect.
        switch(callbackId) {
            case 1: {
                // localize variables for thread safety
                // agreement
                Gen2LockAgreementActivity.ActionHandler agreement = mAgreement;
                // agreement.playMasterAudio()
                boolean agreementJavaLangObjectNull1 = (agreement) != (null);
                if (agreementJavaLangObjectNull1) {



                    agreement.playMasterAudio();


                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // agreement
                Gen2LockAgreementActivity.ActionHandler agreement = mAgreement;
                // agreement.playMasterAudio()
                boolean agreementJavaLangObjectNull2 = (agreement) != (null);
                if (agreementJavaLangObjectNull2) {



                    agreement.playMasterAudio();


                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // agreement
                Gen2LockAgreementActivity.ActionHandler agreement = mAgreement;
                // agreement.deleteMasterFile()
                boolean agreementJavaLangObjectNull3 = (agreement) != (null);
                if (agreementJavaLangObjectNull3) {



                    agreement.deleteMasterFile();


                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // agreement
                Gen2LockAgreementActivity.ActionHandler agreement = mAgreement;
                // agreement.playWearerAudio()
                boolean agreementJavaLangObjectNull4 = (agreement) != (null);
                if (agreementJavaLangObjectNull4) {



                    agreement.playWearerAudio();


                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // agreement
                Gen2LockAgreementActivity.ActionHandler agreement = mAgreement;
                // agreement.playWearerAudio()
                boolean agreementJavaLangObjectNull5 = (agreement) != (null);
                if (agreementJavaLangObjectNull5) {



                    agreement.playWearerAudio();


                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // agreement
                Gen2LockAgreementActivity.ActionHandler agreement = mAgreement;
                // agreement.deleteWearerFile()
                boolean agreementJavaLangObjectNull6 = (agreement) != (null);
                if (agreementJavaLangObjectNull6) {



                    agreement.deleteWearerFile();


                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // agreement
                Gen2LockAgreementActivity.ActionHandler agreement = mAgreement;
                // agreement.onPrimaryAction()
                boolean agreementJavaLangObjectNull = (agreement) != (null);
                if (agreementJavaLangObjectNull) {



                    agreement.onPrimaryAction();


                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): agreement
        flag 1 (0x2L): null
    flag mapping end*/
}
