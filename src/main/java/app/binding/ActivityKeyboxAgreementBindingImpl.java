/*
 * Binds the key box agreement screen by resolving twenty-three view slots and attaching seven
 * click listeners. Each tap goes to an audio play, audio delete or action method of the listener
 * held by the base class. Every click listener carries a source id and calls back into onClick,
 * which checks the handler for null once and then switches on the id. Only flag 0x2, raised by
 * invalidateAll, makes executeBindings attach the listeners. setListener raises 0x1, which needs
 * no rebind because onClick reads the handler at tap time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.equipment.keybox.KeyBoxAgreementActivity;

import listeners.BindingClickListener;

public class ActivityKeyboxAgreementBindingImpl extends ActivityKeyboxAgreementBinding implements BindingClickListener.ClickHandler {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View ids map to slots 8 to 22. Slots 0 to 7 are views found by their layout tags, and the
     * constructor clears those tags.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(2131363374, 8);
        viewIds.put(2131364600, 9);
        viewIds.put(2131364601, 10);
        viewIds.put(2131364211, 11);
        viewIds.put(2131362105, 12);
        viewIds.put(2131362110, 13);
        viewIds.put(2131364212, 14);
        viewIds.put(2131362204, 15);
        viewIds.put(2131362775, 16);
        viewIds.put(2131364213, 17);
        viewIds.put(2131362106, 18);
        viewIds.put(2131362111, 19);
        viewIds.put(2131364214, 20);
        viewIds.put(2131362205, 21);
        viewIds.put(2131362776, 22);
    }
    // views
    public final android.widget.LinearLayout first_target_layout;
    /**
     * These fields come from tagged slots 0, 1, 2, 4 and 5, which the base class does not declare;
     * slots 1 and 4 are image views.
     */
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.ImageView second_record_layout;
    public final android.widget.LinearLayout second_record_time_layout;
    public final android.widget.ImageView third_record_layout;
    // listeners
    public final android.view.View.OnClickListener clickHandler3;
    /**
     * Here each field suffix equals its source id, so clickHandler5 carries 5.
     */
    public final android.view.View.OnClickListener clickHandler5;
    public final android.view.View.OnClickListener clickHandler6;
    public final android.view.View.OnClickListener clickHandler7;
    public final android.view.View.OnClickListener clickHandler1;
    public final android.view.View.OnClickListener clickHandler2;
    public final android.view.View.OnClickListener clickHandler4;

    public ActivityKeyboxAgreementBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are 23 slots, one above the highest index, 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, viewIds));
    }
    public ActivityKeyboxAgreementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base constructor in its parameter order; for example slot 3 becomes
        // topLayout and slot 7 becomes textFirst.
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
        this.topLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.second_record_layout = (android.widget.ImageView) bindings[1];
        this.second_record_layout.setTag(null);
        this.first_target_layout = (android.widget.LinearLayout) bindings[2];
        this.first_target_layout.setTag(null);
        this.third_record_layout = (android.widget.ImageView) bindings[4];
        this.third_record_layout.setTag(null);
        this.second_record_time_layout = (android.widget.LinearLayout) bindings[5];
        this.second_record_time_layout.setTag(null);
        this.textFirst.setTag(null);
        setRootTag(root);
        // listeners
        clickHandler3 = new BindingClickListener(this, 3);
        clickHandler5 = new BindingClickListener(this, 5);
        clickHandler6 = new BindingClickListener(this, 6);
        clickHandler7 = new BindingClickListener(this, 7);
        clickHandler1 = new BindingClickListener(this, 1);
        clickHandler2 = new BindingClickListener(this, 2);
        clickHandler4 = new BindingClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void setListener(KeyBoxAgreementActivity.ClickHandler listener) {
        // onClick reads this field on every tap, so a new handler applies from the next tap
        // without reattaching listeners.
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 11 matches the id that setVariable accepts.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets 0x2 alone, the only bit executeBindings acts on. Any pending 0x1 is
                // discarded because it triggers no work.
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
        // Any id other than 11 returns false and leaves the handler unchanged.
        if (11 == variableId) {
            setListener((taldedor.qiui.com.activity.equipment.keybox.KeyBoxAgreementActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a flag raised concurrently
            // survives to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Each view leads to a source id and then a handler call: topLayout 3
            // deleteMasterAudio, bottomLayout 6 deleteWearerAudio, second_record_layout 1 and
            // first_target_layout 2 playMasterAudio, third_record_layout 4 and
            // second_record_time_layout 5 playWearerAudio, textFirst 7 onActionClick.
            this.topLayout.setOnClickListener(clickHandler3);
            this.bottomLayout.setOnClickListener(clickHandler6);
            this.second_record_layout.setOnClickListener(clickHandler1);
            this.first_target_layout.setOnClickListener(clickHandler2);
            this.third_record_layout.setOnClickListener(clickHandler4);
            this.second_record_time_layout.setOnClickListener(clickHandler5);
            this.textFirst.setOnClickListener(clickHandler7);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        taldedor.qiui.com.activity.equipment.keybox.KeyBoxAgreementActivity.ClickHandler listener = mListener;



        // The handler is read once into a local and checked before the switch, so with no handler
        // every tap is ignored.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {







            // Ids 1 and 2 both play the master audio, and ids 4 and 5 both play the wearer audio,
            // so two views on each side start playback. An id outside 1 to 7 does nothing.
            switch(sourceId) {
                case 1: {
                    listener.playMasterAudio();
                    break;
                }
                case 2: {
                    listener.playMasterAudio();
                    break;
                }
                case 3: {
                    listener.deleteMasterAudio();
                    break;
                }
                case 4: {
                    listener.playWearerAudio();
                    break;
                }
                case 5: {
                    listener.playWearerAudio();
                    break;
                }
                case 6: {
                    listener.deleteWearerAudio();
                    break;
                }
                case 7: {
                    listener.onActionClick();
                    break;
                }
            }
        }
    }
    // dirty flag: 0x1 listener changed, 0x2 listeners need to be bound
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
