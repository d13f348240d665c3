/*
 * Base binding for a map screen. It keeps eleven views, among them a MapView, text views and
 * layouts, as final fields, plus a mutable listener that the subclass calls when those views are
 * tapped.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.map.googlemap.GoogleMapActivity;

import com.google.android.gms.maps.MapView;

public abstract class ActivityGoogleMapBinding extends ViewDataBinding {
    public final ImageView backIcon;
    public final LinearLayout bottomLayout;
    public final MapView mapView;
    public final LinearLayout infoLayout;
    public final TextView titleText;
    public final TextView addressText;
    public final LinearLayout actionLayout;
    public final TextView priceText;
    public final TextView distanceText;
    public final ImageView locateIcon;
    public final ConstraintLayout rootLayout;
    /**
     * Set through setListener; while it is null, the subclass ignores every tap.
     */
    public GoogleMapActivity.MyOnclick listener;

    /**
     * The eleven view parameters are assigned to same-named fields. The subclass passes layout
     * slots 1, 5, 10, 14, 12, 6, 13, 8, 9, 11 and 4 in that order.
     */
    public ActivityGoogleMapBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView backIcon
        , LinearLayout bottomLayout
        , MapView mapView
        , LinearLayout infoLayout
        , TextView titleText
        , TextView addressText
        , LinearLayout actionLayout
        , TextView priceText
        , TextView distanceText
        , ImageView locateIcon
        , ConstraintLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backIcon = backIcon;
        this.bottomLayout = bottomLayout;
        this.mapView = mapView;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.addressText = addressText;
        this.actionLayout = actionLayout;
        this.priceText = priceText;
        this.distanceText = distanceText;
        this.locateIcon = locateIcon;
        this.rootLayout = rootLayout;
    }

    /**
     * The implementation stores the listener, marks a dirty bit and notifies property id 11.
     */
    public abstract void setListener(GoogleMapActivity.MyOnclick Listener);
}
