/*
 * Builds the ActivityConversationBinding views from an inflated root. The two-argument constructor
 * has mapBindings fill an 18-slot array using sViewsWithIds, and the three-argument constructor
 * casts each slot to its field. invalidateAll then schedules a rebind. With no variables, each
 * executeBindings pass does nothing beyond clearing mDirtyFlags, which hasPendingBindings reads.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete binding with no variables or listeners. It only supplies the views to ActivityConversationBinding
 * and clears its dirty state.
 */
public class ActivityConversationBindingImpl extends ActivityConversationBinding {
  /**
   * Maps a layout view id to its slot in the bindings array. Slots 1 to 17 are keyed here; slot 0,
   * the root layout, is not.
   */
  @NonNull
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(2131364459, 1);
    sViewsWithIds.put(2131362481, 2);
    sViewsWithIds.put(2131363852, 3);
    sViewsWithIds.put(2131362878, 4);
    sViewsWithIds.put(2131362885, 5);
    sViewsWithIds.put(2131364655, 6);
    sViewsWithIds.put(2131363397, 7);
    sViewsWithIds.put(2131362451, 8);
    sViewsWithIds.put(2131364070, 9);
    sViewsWithIds.put(2131364064, 10);
    sViewsWithIds.put(2131362024, 11);
    sViewsWithIds.put(2131362364, 12);
    sViewsWithIds.put(2131362361, 13);
    sViewsWithIds.put(2131363340, 14);
    sViewsWithIds.put(2131363336, 15);
    sViewsWithIds.put(2131363849, 16);
    sViewsWithIds.put(2131362030, 17);
  }
  @NonNull
  public final LinearLayout rootLayout;

  public ActivityConversationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 18 covers slots 0 to 17, one more than the largest slot in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
  }
  /**
   * Slot indexes passed to super follow the superclass parameter order, not index order. For
   * example, titlebar comes from slot 1 but is the sixteenth view argument.
   */
  public ActivityConversationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order must follow the ActivityConversationBinding constructor. Each cast must match the view
    // actually found in that slot, or construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[15]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[16]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.LinearLayout) bindings[9]
        , (taldedor.qiui.com.view.TitlebarView) bindings[1]
        , (android.widget.ImageView) bindings[6]
        );
    // Slot 0 holds the root layout, which is kept here because the superclass has no field for it.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Associates this binding with the root view so it can later be looked up from that view.
    setRootTag(root);
    // Runs last, after every field is set, and requests a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Field initializers run after super returns, so the all-ones initial value of mDirtyFlags
        // is replaced by 0x1 here when the constructor calls this method.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true from construction until the first executeBindings, since mDirtyFlags starts
        // nonzero and invalidateAll leaves it at 0x1.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are tracked, so a change never asks for a rebind.
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Reports every variable id as handled even though nothing is stored.
      return true;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only the flags are cleared and no view is written. After this, hasPendingBindings
        // returns false until invalidateAll runs again.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
