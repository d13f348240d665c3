/*
 * Connects the game page layout to a ControlHandler through two click listeners. The constructor
 * maps 40 tagged slots, clears each view's tag, creates listeners with ids 1 and 2, and then calls
 * invalidateAll, which sets dirty bit 0x2 and requests a rebind. When executeBindings sees bit
 * 0x2, it attaches the listeners to playButton and templateNameView. setHandler only stores the
 * handler and sets bit 0x1, which executeBindings never tests, because onClick reads mHandler
 * again on each click.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import taldedor.qiui.com.activity.equipment.strikepad.StartGameActivity;
import listeners.BindingClickListener;

/**
 * Concrete binding for activity_start_game. The play button starts or pauses the song and the
 * template name opens the template picker, each through the handler.
 */
public class ActivityStartGameBindingImpl extends ActivityStartGameBinding implements BindingClickListener.ClickHandler {

  /**
   * Every view of this layout carries a binding_N tag, so no view is looked up by id.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  // listeners
  @NonNull
  public final View.OnClickListener mCallback1;
  /**
   * Carries id 2, which onClick sends to onSelectTemplateClicked. mCallback1 carries id 1, for
   * play and pause.
   */
  @NonNull
  public final View.OnClickListener mCallback2;

  /**
   * The 40 must grow if the layout gains tagged views, because slot 39 is the last index the other
   * constructor reads.
   */
  public ActivityStartGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 is the root; slots 1 to 39 are the views tagged binding_1 to binding_39.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 40, null, sViewsWithIds));
  }

  /**
   * bindings[N] must hold the view for the Nth parameter of the superclass constructor. A view of
   * another type throws ClassCastException in the casts below.
   */
  public ActivityStartGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (taldedor.qiui.com.view.TitlebarView) bindings[1]
        , (androidx.core.widget.NestedScrollView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (com.github.mikephil.charting.charts.BarChart) bindings[12]
        , (com.github.mikephil.charting.charts.BarChart) bindings[13]
        , (com.github.mikephil.charting.charts.BarChart) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[35]
        , (android.widget.TextView) bindings[36]
        , (android.widget.TextView) bindings[37]
        , (android.widget.TextView) bindings[38]
        , (android.widget.TextView) bindings[39]
        );
    // The root keeps its layout tag until setRootTag replaces it; the views lose theirs.
    ((View) bindings[0]).setTag(null);
    // These calls go through the fields that super has just stored, so each view must be non-null
    // or a NullPointerException is thrown here.
    this.titleBar.setTag(null);
    this.scrollContainer.setTag(null);
    this.coverImage.setTag(null);
    this.playButton.setTag(null);
    this.durationView.setTag(null);
    this.musicNameView.setTag(null);
    this.singerView.setTag(null);
    this.templateNameView.setTag(null);
    this.currentStrikeView.setTag(null);
    this.scoreView.setTag(null);
    this.scoreDeltaView.setTag(null);
    this.strengthChart.setTag(null);
    this.hitChart.setTag(null);
    this.timeChart.setTag(null);
    this.light0.setTag(null);
    this.light1.setTag(null);
    this.light2.setTag(null);
    this.light3.setTag(null);
    this.light4.setTag(null);
    this.light5.setTag(null);
    this.light6.setTag(null);
    this.light7.setTag(null);
    this.light8.setTag(null);
    this.light9.setTag(null);
    this.light10.setTag(null);
    this.light11.setTag(null);
    this.light12.setTag(null);
    this.light13.setTag(null);
    this.light14.setTag(null);
    this.light15.setTag(null);
    this.light16.setTag(null);
    this.light17.setTag(null);
    this.light18.setTag(null);
    this.light19.setTag(null);
    this.light20.setTag(null);
    this.light21.setTag(null);
    this.light22.setTag(null);
    this.light23.setTag(null);
    this.light24.setTag(null);
    // Stores this binding in the root's tag, so the root can be mapped back to this binding.
    setRootTag(root);
    // listeners
    mCallback1 = new BindingClickListener(this, 1);
    mCallback2 = new BindingClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This overwrites the flags, so a pending bit 0x1 from setHandler is dropped. That bit has
      // no effect in executeBindings anyway.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings, and again after each setHandler or
      // invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 11 is the handler's variable id. For any other id the value is ignored and false is
    // returned.
    if (11 == variableId) {
      setHandler((StartGameActivity.ControlHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable StartGameActivity.ControlHandler value) {
    this.mHandler = value;
    synchronized(this) {
      // Bit 0x1 is recorded, but executeBindings acts only on 0x2, so a new handler attaches
      // nothing new.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so a field change never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a flag set while binding runs is kept for the next
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Listeners are attached once per invalidateAll; each reads the handler at click time.
    if ((dirtyFlags & 0x2L) != 0) {
      this.playButton.setOnClickListener(mCallback1);
      this.templateNameView.setOnClickListener(mCallback2);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // Read once so the null check and the call see the same handler; with none set, clicks are ignored.
    StartGameActivity.ControlHandler handler = mHandler;
    if (handler == null) {
      return;
    }
    // An id other than 1 or 2 matches no case and the click does nothing.
    switch(sourceId) {
      case 1: {
        handler.onPlayPauseClicked();
        break;
      }
      case 2: {
        handler.onSelectTemplateClicked();
        break;
      }
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): mHandler
      flag 1 (0x2L): null
  flag mapping end*/
}
