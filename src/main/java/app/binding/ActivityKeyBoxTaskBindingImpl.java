/*
 * Binds the key box task screen by resolving seven view slots, attaching one click listener to the
 * second layout and forwarding any tap on it to the task's onBack. Setting the task raises flag
 * 0x1, while only flag 0x2 from invalidateAll makes executeBindings attach the listener. onClick
 * reads the task at tap time, so a task set later still works.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import listeners.BindingClickListener;

public class ActivityKeyBoxTaskBindingImpl extends ActivityKeyBoxTaskBinding implements BindingClickListener.ClickHandler {

    /**
     * View ids map to slots 2 to 6, and slots 0 and 1 are the two layouts found by tag.
     */
    public static final SparseIntArray sViewIdsWithKeys;
    static {
        sViewIdsWithKeys = new SparseIntArray();
        sViewIdsWithKeys.put(2131364164, 2);
        sViewIdsWithKeys.put(2131364167, 3);
        sViewIdsWithKeys.put(2131364170, 4);
        sViewIdsWithKeys.put(2131364171, 5);
        sViewIdsWithKeys.put(2131363340, 6);
    }
    /**
     * The flags start with every bit set, and the constructor's invalidateAll then narrows them to
     * 0x2.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    // listeners
    public final android.view.View.OnClickListener onClickListener;

    public ActivityKeyBoxTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 7 slots because the highest index used is 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewIdsWithKeys));
    }
    public ActivityKeyBoxTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6, the RecyclerView, is passed first, and slots 2 to 5 are the icons and labels.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        onClickListener = new BindingClickListener(this, 1);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The task uses variable id 11, and any other id returns false.
        if (11 == variableId) {
            setTask((taldedor.qiui.com.activity.equipment.keybox.KeyBoxTaskActivity.BackHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTask(@Nullable taldedor.qiui.com.activity.equipment.keybox.KeyBoxTaskActivity.BackHandler Task) {
        this.mTask = Task;
        synchronized(this) {
            // 0x1 only marks the change. No listener depends on it, so executeBindings has nothing
            // to redo for it.
            mDirtyFlags |= 0x1L;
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
        // The flags are copied and cleared under the lock, so a concurrent setTask raises its bit
        // again for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(onClickListener);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // task != null
        boolean taskJavaLangObjectNull = false;
        // The task is read once, so the null check and the call see the same task. With no task
        // set, the tap is ignored.
        taldedor.qiui.com.activity.equipment.keybox.KeyBoxTaskActivity.BackHandler task = mTask;



        taskJavaLangObjectNull = (task) != (null);
        if (taskJavaLangObjectNull) {


            task.onBack();
        }
    }
}
