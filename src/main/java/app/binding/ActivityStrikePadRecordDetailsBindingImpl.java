/*
 * Holds the views of the strike pad record details layout and nothing more: it has no variables
 * and no listeners, so a binding pass only clears its dirty flag. The constructor maps eight
 * slots, clears the tags on the two views it takes by slot and calls invalidateAll, so
 * hasPendingBindings reports true until the first executeBindings runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import taldedor.qiui.com.view.TitlebarView;

import taldedor.qiui.com.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityStrikePadRecordDetailsBindingImpl extends ActivityStrikePadRecordDetailsBinding {
    public long dirtyFlags = -1L;
    /**
     * Layout ids map to slots 2 to 7 of the eight-slot array. Slots 0 and 1 are not listed here
     * and become topLayout and swipeRefreshLayout.
     */
    public static final SparseIntArray viewIndexMap;
    
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(2131364459, 2);
        viewIndexMap.put(2131363142, 3);
        viewIndexMap.put(2131363143, 4);
        viewIndexMap.put(R.id.time, 5);
        viewIndexMap.put(2131364201, 6);
        viewIndexMap.put(2131363340, 7);
    }
    
    public ActivityStrikePadRecordDetailsBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 8, (ViewDataBinding.IncludedLayouts)null, viewIndexMap));
    }
    
    public ActivityStrikePadRecordDetailsBindingImpl(DataBindingComponent bindings, View root, Object[] components) {
        super(bindings, root, 0, (LinearLayout)components[0], (LinearLayout)components[3], (TextView)components[4], (RecyclerView)components[7], (SmartRefreshLayout)components[6], (SwipeRefreshLayout)components[1], (TextView)components[5], (TitlebarView)components[2]);
        topLayout.setTag(null);
        swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Returns true for every id and ignores the value.
        return true;
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag used here; it marks that the first binding pass has not run
            // yet.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
            return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
