/*
 * Base binding for a layout whose only bound view is a drawing view; the constructor stores it
 * after passing the component, root and local field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.view.draw.AnalPlugDrawingView02;

public abstract class FgLongRange01Binding extends ViewDataBinding {

  public final AnalPlugDrawingView02 drawingView;

  public FgLongRange01Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AnalPlugDrawingView02 drawingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawingView = drawingView;
  }

}
