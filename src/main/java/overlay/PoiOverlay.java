/*
 * Puts one marker on an AMap map for each POI that has coordinates, and can frame the camera
 * around them. Only markers made by addToMap are tracked, so removeFromMap clears exactly those.
 * Calling addToMap again without removing first adds duplicate markers. zoomToSpan reads the POI
 * list directly, so it works whether or not markers are shown.
 */
package overlay;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * POI search results drawn on the map: one marker per POI, titled with its name and address.
 */
public class PoiOverlay {

    private final AMap aMap;
    private final List<PoiItem> pois;
    /**
     * Holds only the markers this overlay added, so removeFromMap leaves other markers on the map
     * untouched.
     */
    private final ArrayList<Marker> markers = new ArrayList<>();

    public PoiOverlay(AMap aMap, List<PoiItem> pois) {
        this.aMap = aMap;
        this.pois = pois;
    }

    public void addToMap() {
        for (PoiItem poi : pois) {
            LatLonPoint point = poi.getLatLonPoint();
            // A POI without coordinates gets no marker; it is skipped rather than placed at a
            // default point.
            if (point == null) {
                continue;
            }
            MarkerOptions options = new MarkerOptions()
                    .position(new LatLng(point.getLatitude(), point.getLongitude()))
                    .title(poi.getTitle())
                    .snippet(poi.getSnippet());
            markers.add(aMap.addMarker(options));
        }
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        // Clearing the list makes a second call do nothing and lets addToMap start fresh.
        markers.clear();
    }

    /**
     * Moves the camera so every POI is in view; a single POI is centred.
     */
    public void zoomToSpan() {
        if (pois == null || pois.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        int count = 0;
        for (PoiItem poi : pois) {
            LatLonPoint point = poi.getLatLonPoint();
            if (point != null) {
                builder.include(new LatLng(point.getLatitude(), point.getLongitude()));
                count++;
            }
        }
        // When no POI has coordinates, the camera stays where it was.
        if (count == 0) {
            return;
        }
        LatLngBounds bounds = builder.build();
        if (count == 1) {
            // With one point, the bounds' southwest corner is that point. The camera is centred
            // there and keeps its current zoom.
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(bounds.southwest));
        } else {
            // The camera fits all points, leaving 5 pixels of padding at the edges.
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 5));
        }
    }
}
