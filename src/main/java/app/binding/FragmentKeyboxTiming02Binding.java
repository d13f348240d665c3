/*
 * Declares the nine views that FragmentKeyboxTiming02BindingImpl finds in its layout and hands to
 * this constructor; there are no variables or handlers.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentKeyboxTiming02Binding extends ViewDataBinding {

  @NonNull

  public final TextView secondText;

  @NonNull

  public final TextView thirdText;

  @NonNull

  public final ImageView icon;

  @NonNull

  public final LinearLayout secondLayout;

  @NonNull

  public final TextView fourthText;

  @NonNull

  public final TextView fifthText;

  @NonNull

  public final LinearLayout firstLayout;

  @NonNull

  public final TextView firstText;

  @NonNull

  public final NestedScrollView scrollView;

  /**
   * The Impl passes views by position in this parameter order, not in the order the fields are
   * declared. Reordering parameters of the same type, such as firstText and secondText, would put
   * the wrong views into the fields without a compile error.
   */
  public FragmentKeyboxTiming02Binding(final Object _bindingComponent, final View _root,
      final int _localFieldCount,


      final LinearLayout firstLayout, final TextView firstText, final TextView secondText,
      final LinearLayout secondLayout, final TextView thirdText, final NestedScrollView scrollView,
      final TextView fourthText, final TextView fifthText, final ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);

    this.secondText = secondText;

    this.thirdText = thirdText;

    this.icon = icon;

    this.secondLayout = secondLayout;

    this.fourthText = fourthText;

    this.fifthText = fifthText;

    this.firstLayout = firstLayout;

    this.firstText = firstText;

    this.scrollView = scrollView;

  }

}
