/*
 * Holds the views of a screen built around a WebView, with a search panel, result list, info panel
 * for distance and address text and a SeekBar, plus the MapCallback that handles its clicks. The
 * views are final and set once by a subclass constructor, while mMapCallback is filled later
 * through setCallback.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.activity.map.gaudmap.GaudMapH5Activity;

public abstract class ActivityGaudMapH5Binding extends ViewDataBinding {
  /**
   * Read by the subclass on each click, so it can be replaced at any time; null makes clicks do
   * nothing.
   */
  public GaudMapH5Activity.MapCallback mMapCallback;

  public final TextView addressText;

  public final TextView distanceText;

  public final EditText searchInput;

  public final LinearLayout infoLayout;

  public final ConstraintLayout mapContainer;

  public final ImageView locateIcon;

  public final ImageView pinIcon;

  public final SeekBar progressBar;

  public final LinearLayout resultLayout;

  public final RecyclerView resultList;

  public final LinearLayout searchLayout;

  public final TextView titleText;

  public final WebView webView;

  /**
   * Parameters come in a different order from the field declarations; a subclass must pass views
   * in this parameter order, or views land in the wrong fields.
   */
  public ActivityGaudMapH5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView locateIcon, LinearLayout searchLayout, LinearLayout resultLayout,
      RecyclerView resultList, EditText searchInput, SeekBar progressBar, TextView titleText,
      LinearLayout infoLayout, TextView distanceText, TextView addressText, ImageView pinIcon,
      ConstraintLayout mapContainer, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressText = addressText;
    this.distanceText = distanceText;
    this.searchInput = searchInput;
    this.infoLayout = infoLayout;
    this.mapContainer = mapContainer;
    this.locateIcon = locateIcon;
    this.pinIcon = pinIcon;
    this.progressBar = progressBar;
    this.resultLayout = resultLayout;
    this.resultList = resultList;
    this.searchLayout = searchLayout;
    this.titleText = titleText;
    this.webView = webView;
  }

  public abstract void setCallback(GaudMapH5Activity.MapCallback mapCallback);
}
