/*
 * Declares the abstract binding for a sensitivity screen layout. It holds final references to
 * cancel and confirm controls, a hide image, two LinearLayouts, a LineChartView and a
 * VerticalSeekBar, plus a mutable ZoomListener presenter. A concrete subclass supplies the views
 * once and implements setPresenter to store the listener.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.toy2.SensitivityFragment2;
import taldedor.qiui.com.view.LineChartView;
import taldedor.qiui.com.view.VerticalSeekBar;

public abstract class FragmentDevil01Binding extends ViewDataBinding {

  /**
   * confirm and hide are both ImageViews, and llBot and llPress are both LinearLayouts, so a
   * swapped cast in a subclass still compiles but binds the wrong view.
   */
  public FragmentDevil01Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancel, LineChartView myLineChartView,
      ImageView hide, LinearLayout llBot, ImageView confirm,
      LinearLayout llPress, VerticalSeekBar vsbPress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.myLineChartView = myLineChartView;
    this.hide = hide;
    this.llBot = llBot;
    this.confirm = confirm;
    this.llPress = llPress;
    this.vsbPress = vsbPress;
  }

  public abstract void setPresenter(
      @Nullable SensitivityFragment2.ZoomListener presenter);

  @Nullable
  public final TextView cancel;

  @Nullable
  public final LineChartView myLineChartView;

  @Nullable
  public final ImageView hide;

  @Nullable
  public final LinearLayout llBot;

  @Nullable
  public final ImageView confirm;

  @Nullable
  public final LinearLayout llPress;

  @Nullable
  public final VerticalSeekBar vsbPress;

  @Nullable
  public SensitivityFragment2.ZoomListener presenter;

}
