/*
 * Binds an evaluation-selection layout so that tapping titleText calls the handler's onBackClick.
 * The constructor maps four view slots, creates one click listener with source id 1 and calls
 * invalidateAll. The rebind that follows attaches that listener when dirty bit 0x2 is set.
 * setHandler, or setVariable with id 11, swaps the handler, and onClick reads it at each click.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.shopping.evaluate.SelectEvaluationActivity;

import androidx.databinding.DataBindingComponent;

public class ActivitySelectEvaluationBindingImpl extends ActivitySelectEvaluationBinding implements listeners.BindingClickListener.ClickHandler {

    /**
     * Keys are view ids and values are slots in the mapBindings array. The id title fills slot 2,
     * which the constructor passes as submitText, and the other id fills slot 3, the RecyclerView.
     */
    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(taldedor.qiui.com.R.id.title, 2);
        viewIdMap.put(2131363340, 3);
    }
    // 0x1: handler changed, 0x2: click listeners need binding
    public long dirtyFlags = -1L;
    public final android.widget.LinearLayout container;
    public final android.view.View.OnClickListener clickCallback;

    public ActivitySelectEvaluationBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 4, null, viewIdMap));
    }

    @Override
    public final void onClick(int sourceViewId, View callbackArg_0) {
        // sourceViewId is not read because clickCallback is the only listener, so every click is a
        // back click. The handler is copied to a local so a concurrent null write cannot slip in
        // between the check and the call.
        final SelectEvaluationActivity.BackClickListener handler = mHandler;
        boolean handlerJavaLangObjectNull = (handler != null);
        if (handlerJavaLangObjectNull) {
            handler.onBackClick();
        }
    }

    public ActivitySelectEvaluationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Slots 0 and 1 are not in the id map; their tags are cleared once mapping is done.
        this.titleText.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new listeners.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setHandler((taldedor.qiui.com.activity.shopping.evaluate.SelectEvaluationActivity.BackClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(taldedor.qiui.com.activity.shopping.evaluate.SelectEvaluationActivity.BackClickListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x1 from setHandler triggers no work here, because onClick reads mHandler directly.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleText.setOnClickListener(clickCallback);
        }
    }
}
