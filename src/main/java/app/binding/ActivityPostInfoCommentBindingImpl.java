/*
 * Connects a comment screen's inflated layout to a CommentActionHandler. It collects views into a
 * 27-slot array, hands most of them to the parent binding and keeps the header layout and title
 * text for itself. The constructor builds three BindingClickListener objects numbered 1 to 3 and
 * calls invalidateAll. The first executeBindings then attaches them to the back button, emoji
 * button and title text. A click comes back through onClick, which reads the handler that is set
 * at that moment, so setHandler only records the handler and requests a rebind. Clicks made while
 * no handler is set do nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.activity.community.PostInfoCommentActivity.CommentActionHandler;
import taldedor.qiui.com.view.widget.IndicatorView;
import taldedor.qiui.com.view.widget.WrapContentHeightViewPager;

import listeners.BindingClickListener;

public class ActivityPostInfoCommentBindingImpl extends ActivityPostInfoCommentBinding implements BindingClickListener.ClickHandler {
  /**
   * Static table pairing each key with a slot from 4 to 26 in the bindings array, which
   * mapBindings uses to place those views. Slots 0 to 3 are the views this class clears the tags
   * of and handles directly.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131364459, 4);
    sViewsWithIds.put(2131364465, 5);
    sViewsWithIds.put(2131362481, 6);
    sViewsWithIds.put(2131363852, 7);
    sViewsWithIds.put(2131362878, 8);
    sViewsWithIds.put(2131362885, 9);
    sViewsWithIds.put(2131364655, 10);
    sViewsWithIds.put(2131363397, 11);
    sViewsWithIds.put(2131363028, 12);
    sViewsWithIds.put(2131363021, 13);
    sViewsWithIds.put(2131364070, 14);
    sViewsWithIds.put(2131364064, 15);
    sViewsWithIds.put(2131362024, 16);
    sViewsWithIds.put(2131362364, 17);
    sViewsWithIds.put(2131362361, 18);
    sViewsWithIds.put(2131362477, 19);
    sViewsWithIds.put(2131364501, 20);
    sViewsWithIds.put(2131363340, 21);
    sViewsWithIds.put(2131362981, 22);
    sViewsWithIds.put(2131362654, 23);
    sViewsWithIds.put(2131362707, 24);
    sViewsWithIds.put(2131362705, 25);
    sViewsWithIds.put(2131362975, 26);
  }

  // views
  @NonNull
  public final RelativeLayout headerLayout;
  @NonNull
  public final TextView titleText;

  // listeners
  @Nullable
  public final android.view.View.OnClickListener mCallback25;
  /**
   * Carries action 3. executeBindings attaches it to titleText, so a click on the title text ends
   * in handler.onSendClick.
   */
  @Nullable
  public final android.view.View.OnClickListener mCallback27;
  @Nullable
  public final android.view.View.OnClickListener mCallback26;

  /**
   * Starts at -1 so every bit is set and hasPendingBindings reports true until the first
   * executeBindings. Bit 0x1 marks a handler change and 0x2 a full rebind.
   */
  public long mDirtyFlags = -1l;

  public ActivityPostInfoCommentBindingImpl(
      @NonNull DataBindingComponent bindingComponent, @NonNull View root
  ) {
    // Asks mapBindings for 27 slots, indices 0 to 26, matching the largest value in sViewsWithIds,
    // then delegates to the array constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // sourceId is the number each BindingClickListener was built with: 1 from mCallback25, 2 from
    // mCallback26 and 3 from mCallback27. Any other value reaches default and is ignored.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // handler
        CommentActionHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.onBackClick();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // handler
        CommentActionHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.onToggleEmoji();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // handler
        CommentActionHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.onSendClick();
        }
        break;
      }
      default:
        break;
    }
  }

  @Override
  public void setHandler(@Nullable CommentActionHandler Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      // Setting 0x1 makes hasPendingBindings true, but executeBindings only acts on 0x2, so no
      // listener is reattached. The new handler takes effect because onClick reads mHandler on
      // every click.
      mDirtyFlags |= 0x1L;
    }
    // Uses the same id 11 that setVariable accepts for the handler.
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so flags raised while this pass runs stay set for the
      // next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Only invalidateAll sets 0x2, so listeners are attached on the first pass after construction
    // and after any later full invalidation. A handler-only change skips this block.
    if ((dirtyFlags & 0x2L) != 0) {

        this.backButton.setOnClickListener(mCallback25);
        this.emojiButton.setOnClickListener(mCallback26);
        this.titleText.setOnClickListener(mCallback27);

    }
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
  public void invalidateAll() {
    synchronized(this) {
      // Assigns instead of ORing, so a pending 0x1 is dropped. Nothing is lost by this, since 0x1
      // triggers no work in executeBindings.
      mDirtyFlags = 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only variable id 11 is recognised, and any other id returns false with the value ignored.
      // Null clears the handler, and an object of another type throws ClassCastException at the
      // cast.
      if (11 == variableId) {
        setHandler((CommentActionHandler) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public ActivityPostInfoCommentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                                @NonNull Object[] bindings) {
    // localFieldCount is 0 because nothing observable is tracked, which is why onFieldChange
    // always returns false. Every slot except 0 and 3 goes to the parent, in the parent's
    // parameter order rather than slot order.
    super(bindingComponent, root, 0
        , (TextView) bindings[16]
        , (ImageView) bindings[1]
        , (TextView) bindings[18]
        , (TextView) bindings[17]
        , (TextView) bindings[19]
        , (ImageView) bindings[6]
        , (EditText) bindings[23]
        , (WrapContentHeightViewPager) bindings[25]
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[24]
        , (TextView) bindings[8]
        , (ImageView) bindings[9]
        , (IndicatorView) bindings[26]
        , (LinearLayout) bindings[22]
        , (ImageView) bindings[13]
        , (ImageView) bindings[12]
        , (RecyclerView) bindings[21]
        , (TextView) bindings[11]
        , (RelativeLayout) bindings[7]
        , (ImageView) bindings[15]
        , (LinearLayout) bindings[14]
        , (RelativeLayout) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[20]
        , (ImageView) bindings[10]
        );
    // Binding tags are cleared once the views have been located.
    this.backButton.setTag(null);
    this.emojiButton.setTag(null);
    this.headerLayout = (RelativeLayout) bindings[0];
    this.headerLayout.setTag(null);
    this.titleText = (TextView) bindings[3];
    this.titleText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback25 = new BindingClickListener(this, 1);
    mCallback27 = new BindingClickListener(this, 3);
    mCallback26 = new BindingClickListener(this, 2);
    // Sets 0x2 and requests a rebind, so the first executeBindings attaches all three listeners.
    invalidateAll();
  }
}
