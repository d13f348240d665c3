/*
 * Abstract binding that holds eleven view references: six TextViews, four ImageViews and a
 * TitlebarView. Each is stored once as a public final field after ViewDataBinding's own setup. A
 * concrete subclass locates the views and passes them in by position.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.view.TitlebarView;

/**
 * Holds only views; no variables or setters are declared.
 */
public abstract class ActivityMyToysInfoBinding extends ViewDataBinding {

  @NonNull

  public final TextView firstText;

  @NonNull

  public final TextView fourthText;

  @NonNull

  public final ImageView firstIcon;

  @NonNull

  public final TextView secondText;

  @NonNull

  public final ImageView fourthIcon;

  @NonNull

  public final TextView fifthText;

  @NonNull

  public final TextView sixthText;

  @NonNull

  public final ImageView thirdIcon;

  @NonNull

  public final ImageView secondIcon;

  @NonNull

  public final TextView thirdText;

  @NonNull

  public final TitlebarView titleBar;

  /**
   * The parameter order differs from both the field order and the numeric order of the names
   * (fifthText and sixthText come after titleBar). Since many parameters share a type, callers
   * must follow this exact order.
   */
  public ActivityMyToysInfoBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount,


      final TextView firstText, final TextView fourthText, final ImageView firstIcon,
      final TextView secondText, final ImageView fourthIcon, final ImageView thirdIcon,
      final TitlebarView titleBar, final TextView fifthText, final TextView sixthText,
      final ImageView secondIcon, final TextView thirdText) {
    // Runs before any field is assigned. The subclass passes 0 as the local field count, so no
    // observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);

    this.firstText = firstText;

    this.fourthText = fourthText;

    this.firstIcon = firstIcon;

    this.secondText = secondText;

    this.fourthIcon = fourthIcon;

    this.fifthText = fifthText;

    this.sixthText = sixthText;

    this.thirdIcon = thirdIcon;

    this.secondIcon = secondIcon;

    this.thirdText = thirdText;

    this.titleBar = titleBar;

  }

}
