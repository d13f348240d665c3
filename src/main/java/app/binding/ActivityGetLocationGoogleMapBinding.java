/*
 * Holds a map view and a title bar as final fields, set once in the constructor. The constructor
 * takes the map view before the title bar, and subclass calls must follow that order.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.view.TitlebarView;

import com.google.android.gms.maps.MapView;

public abstract class ActivityGetLocationGoogleMapBinding extends ViewDataBinding {
  public final MapView mapView;

  public final TitlebarView titlebar;

  public ActivityGetLocationGoogleMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView mapView, TitlebarView titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
    this.titlebar = titlebar;
  }
}
