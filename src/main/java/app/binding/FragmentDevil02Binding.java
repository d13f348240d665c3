/*
 * Holds direct references to eleven views of one layout (a title, a container, a circular view,
 * six triangle fields of the two Sharp types, a vertical seek bar and a divider) so callers reach
 * them as fields instead of looking them up. A subclass resolves each view from the inflated
 * hierarchy and passes it to the constructor. The ViewDataBinding base owns the rebind scheduling.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.view.VerticalSeekBar;
import taldedor.qiui.com.view.equipmenttriangle.SharpCircularView;
import taldedor.qiui.com.view.equipmenttriangle.SharpView01;
import taldedor.qiui.com.view.equipmenttriangle.SharpView02;

public abstract class FragmentDevil02Binding extends ViewDataBinding {
  public final TextView titleText;
  public final LinearLayout container;
  public final SharpCircularView circularView;
  public final SharpView01 triangleOne;
  public final SharpView02 triangleTwo;
  public final SharpView02 triangleThree;
  public final SharpView01 triangleFour;
  public final SharpView02 triangleFive;
  public final SharpView02 triangleSix;
  public final VerticalSeekBar seekBar;
  public final View divider;
  /**
   * Hands the binding component, root and observable-field count to ViewDataBinding first, then
   * stores each view once. The final fields cannot be reassigned afterward, so a binding always
   * refers to the hierarchy it was built from.
   */
  public FragmentDevil02Binding(Object bindingComponent, View root, int localFieldCarriersCount,
                                     TextView titleText, LinearLayout container,
                                     SharpCircularView circularView, SharpView01 triangleOne,
                                     SharpView02 triangleTwo, SharpView02 triangleThree,
                                     SharpView01 triangleFour, SharpView02 triangleFive,
                                     SharpView02 triangleSix, VerticalSeekBar seekBar, View divider) {
    super(bindingComponent, root, localFieldCarriersCount);
    this.titleText = titleText;
    this.container = container;
    this.circularView = circularView;
    this.triangleOne = triangleOne;
    this.triangleTwo = triangleTwo;
    this.triangleThree = triangleThree;
    this.triangleFour = triangleFour;
    this.triangleFive = triangleFive;
    this.triangleSix = triangleSix;
    this.seekBar = seekBar;
    this.divider = divider;
  }

}
