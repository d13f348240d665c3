/*
 * Base binding holding one drawing view, which the constructor stores after ViewDataBinding gets
 * the component, root and local field count.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.view.draw.AnalPlugDrawingView;

public abstract class FgLongRange02Binding extends ViewDataBinding {

  public FgLongRange02Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AnalPlugDrawingView mView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mView = mView;
  }

  @Nullable
  public final AnalPlugDrawingView mView;

}
