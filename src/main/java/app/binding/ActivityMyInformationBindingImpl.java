/*
 * Connects the profile form's nineteen tap targets to a MyInformationActivity.ClickHandler.
 * Construction pulls 26 tagged views from the layout, clears their tags, builds one
 * BindingClickListener per source id and calls invalidateAll, and the first pass then attaches
 * every listener. Each tap comes back through onClick with its source id. onClick reads the
 * current handler and turns the id into a selection index or an action call. Replacing the handler
 * later needs no reattachment, because the handler is looked up at tap time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import taldedor.qiui.com.activity.personal.set.MyInformationActivity;
import listeners.BindingClickListener;

/**
 * Concrete binding for activity_my_information. Each gender, orientation and attribute icon selects
 * its 0-based position and the birthday fields open the date picker, each through the handler.
 */
public class ActivityMyInformationBindingImpl extends ActivityMyInformationBinding implements BindingClickListener.ClickHandler {

  /**
   * Every view of this layout carries a binding_N tag, so no view is looked up by id.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  // listeners
  @NonNull
  public final View.OnClickListener mCallback1;
  @NonNull
  public final View.OnClickListener mCallback2;
  @NonNull
  public final View.OnClickListener mCallback3;
  @NonNull
  public final View.OnClickListener mCallback4;
  @NonNull
  public final View.OnClickListener mCallback5;
  @NonNull
  public final View.OnClickListener mCallback6;
  @NonNull
  public final View.OnClickListener mCallback7;
  @NonNull
  public final View.OnClickListener mCallback8;
  @NonNull
  public final View.OnClickListener mCallback9;
  @NonNull
  public final View.OnClickListener mCallback10;
  @NonNull
  public final View.OnClickListener mCallback11;
  @NonNull
  public final View.OnClickListener mCallback12;
  @NonNull
  public final View.OnClickListener mCallback13;
  @NonNull
  public final View.OnClickListener mCallback14;
  @NonNull
  public final View.OnClickListener mCallback15;
  @NonNull
  public final View.OnClickListener mCallback16;
  @NonNull
  public final View.OnClickListener mCallback17;
  @NonNull
  public final View.OnClickListener mCallback18;
  @NonNull
  public final View.OnClickListener mCallback19;
  /** The Save view, tagged binding_25. */
  @NonNull
  public final View submitView;

  /**
   * The length 26 leaves room for index 25. A newly tagged view needs a larger length here and a
   * new slot read in the array constructor.
   */
  public ActivityMyInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 is the root; slots 1 to 25 are the views tagged binding_1 to binding_25.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
  }

  /**
   * bindings[1] to bindings[24] go to the base in its parameter order, so slot N becomes the Nth
   * view parameter. Slot 25 stays in this class as submitView.
   */
  public ActivityMyInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (taldedor.qiui.com.view.TitlebarView) bindings[1]
        , (androidx.core.widget.NestedScrollView) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.ImageView) bindings[24]
        );
    // The root keeps its layout tag until setRootTag replaces it; the views lose theirs.
    ((View) bindings[0]).setTag(null);
    this.titlebar.setTag(null);
    this.scrollView.setTag(null);
    this.nickNameInput.setTag(null);
    this.ageInput.setTag(null);
    this.heightInput.setTag(null);
    this.weightInput.setTag(null);
    this.yearInput.setTag(null);
    this.monthInput.setTag(null);
    this.dayInput.setTag(null);
    this.countryText.setTag(null);
    this.genderIcon1.setTag(null);
    this.genderIcon2.setTag(null);
    this.genderIcon3.setTag(null);
    this.genderIcon4.setTag(null);
    this.genderIcon5.setTag(null);
    this.orientationIcon1.setTag(null);
    this.orientationIcon2.setTag(null);
    this.orientationIcon3.setTag(null);
    this.orientationIcon4.setTag(null);
    this.attributeIcon1.setTag(null);
    this.attributeIcon2.setTag(null);
    this.attributeIcon3.setTag(null);
    this.attributeIcon4.setTag(null);
    this.attributeIcon5.setTag(null);
    // submitView is typed as a plain View, so any view class may carry this slot without a cast
    // failure.
    this.submitView = (View) bindings[25];
    this.submitView.setTag(null);
    // Runs after every view tag is cleared, so the root's tag ties it back to this binding.
    setRootTag(root);
    // listeners
    mCallback1 = new BindingClickListener(this, 1);
    // Source ids run 1 to 19 in creation order. onClick's switch cases must use the same numbers,
    // so renumbering only one side sends taps to the wrong callback.
    mCallback2 = new BindingClickListener(this, 2);
    mCallback3 = new BindingClickListener(this, 3);
    mCallback4 = new BindingClickListener(this, 4);
    mCallback5 = new BindingClickListener(this, 5);
    mCallback6 = new BindingClickListener(this, 6);
    mCallback7 = new BindingClickListener(this, 7);
    mCallback8 = new BindingClickListener(this, 8);
    mCallback9 = new BindingClickListener(this, 9);
    mCallback10 = new BindingClickListener(this, 10);
    mCallback11 = new BindingClickListener(this, 11);
    mCallback12 = new BindingClickListener(this, 12);
    mCallback13 = new BindingClickListener(this, 13);
    mCallback14 = new BindingClickListener(this, 14);
    mCallback15 = new BindingClickListener(this, 15);
    mCallback16 = new BindingClickListener(this, 16);
    mCallback17 = new BindingClickListener(this, 17);
    mCallback18 = new BindingClickListener(this, 18);
    mCallback19 = new BindingClickListener(this, 19);
    // Called last, so the pass it schedules finds all nineteen listener fields assigned. The field
    // initializer had set every flag bit, and this narrows it to 0x2.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment drops a pending 0x1 bit. Nothing is lost, since executeBindings reads
      // only 0x2.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * True while any bit is set, including 0x1 alone after setClickHandler, even though such a pass
   * changes no view.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Only variable id 11 is accepted. A value that is not a ClickHandler throws ClassCastException
   * at the cast, and null passes through and clears the handler.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (11 == variableId) {
      setClickHandler((MyInformationActivity.ClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickHandler(@Nullable MyInformationActivity.ClickHandler value) {
    this.mClickHandler = value;
    synchronized(this) {
      // executeBindings never tests bit 0x1. The attached listeners read mClickHandler at tap
      // time, so the new handler takes effect on the next tap.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  /**
   * No observable fields are bound, so no change is ever reported.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Only the 0x2 bit does work: it sets all nineteen click listeners, fourteen of them on the
   * parents of the icons. Each of those casts needs the parent to be a View. If two icons shared
   * one parent, only the later listener would stay on it.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing under one lock means a setClickHandler call during the pass leaves its
    // bit set for another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Listeners are attached once per invalidateAll; each reads the handler at click time.
    if ((dirtyFlags & 0x2L) != 0) {
      // Each icon is the tick of its option, shown only while chosen; the option around it takes the tap.
      ((View) this.genderIcon1.getParent()).setOnClickListener(mCallback1);
      ((View) this.genderIcon2.getParent()).setOnClickListener(mCallback2);
      ((View) this.genderIcon3.getParent()).setOnClickListener(mCallback3);
      ((View) this.genderIcon4.getParent()).setOnClickListener(mCallback4);
      ((View) this.genderIcon5.getParent()).setOnClickListener(mCallback5);
      ((View) this.orientationIcon1.getParent()).setOnClickListener(mCallback6);
      ((View) this.orientationIcon2.getParent()).setOnClickListener(mCallback7);
      ((View) this.orientationIcon3.getParent()).setOnClickListener(mCallback8);
      ((View) this.orientationIcon4.getParent()).setOnClickListener(mCallback9);
      ((View) this.attributeIcon1.getParent()).setOnClickListener(mCallback10);
      ((View) this.attributeIcon2.getParent()).setOnClickListener(mCallback11);
      ((View) this.attributeIcon3.getParent()).setOnClickListener(mCallback12);
      ((View) this.attributeIcon4.getParent()).setOnClickListener(mCallback13);
      ((View) this.attributeIcon5.getParent()).setOnClickListener(mCallback14);
      // Unlike the icons, the birthday fields, the country text and Save take the tap on the view
      // itself.
      this.yearInput.setOnClickListener(mCallback15);
      this.monthInput.setOnClickListener(mCallback16);
      this.dayInput.setOnClickListener(mCallback17);
      this.countryText.setOnClickListener(mCallback18);
      this.submitView.setOnClickListener(mCallback19);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // Read once so the null check and the call see the same handler; with none set, clicks are ignored.
    MyInformationActivity.ClickHandler handler = mClickHandler;
    if (handler == null) {
      return;
    }
    // Ids 1 to 5 give gender index id minus 1, ids 6 to 9 give orientation index id minus 6, and
    // ids 10 to 14 give attribute index id minus 10. For example, id 12 calls
    // onAttributeSelected(2). An id outside 1 to 19 matches no case and does nothing.
    switch(sourceId) {
      case 1: {
        handler.onGenderSelected(0);
        break;
      }
      case 2: {
        handler.onGenderSelected(1);
        break;
      }
      case 3: {
        handler.onGenderSelected(2);
        break;
      }
      case 4: {
        handler.onGenderSelected(3);
        break;
      }
      case 5: {
        handler.onGenderSelected(4);
        break;
      }
      case 6: {
        handler.onOrientationSelected(0);
        break;
      }
      case 7: {
        handler.onOrientationSelected(1);
        break;
      }
      case 8: {
        handler.onOrientationSelected(2);
        break;
      }
      case 9: {
        handler.onOrientationSelected(3);
        break;
      }
      case 10: {
        handler.onAttributeSelected(0);
        break;
      }
      case 11: {
        handler.onAttributeSelected(1);
        break;
      }
      case 12: {
        handler.onAttributeSelected(2);
        break;
      }
      case 13: {
        handler.onAttributeSelected(3);
        break;
      }
      case 14: {
        handler.onAttributeSelected(4);
        break;
      }
      // Year, month and day share this one call, so the handler cannot tell which of the three
      // fields was tapped.
      case 15: {
        handler.onBirthdayClick();
        break;
      }
      case 16: {
        handler.onBirthdayClick();
        break;
      }
      case 17: {
        handler.onBirthdayClick();
        break;
      }
      // countryText is the only view whose tap reaches openCountryPicker.
      case 18: {
        handler.openCountryPicker();
        break;
      }
      // Save has the last id, 19, and calls onSubmitClick with no argument.
      case 19: {
        handler.onSubmitClick();
        break;
      }
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): mClickHandler
      flag 1 (0x2L): null
  flag mapping end*/
}
