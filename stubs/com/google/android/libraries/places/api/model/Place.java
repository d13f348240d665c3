// Stand-in for the Google Places SDK (com.google.android.libraries.places): Maven Central serves only
// 6.x, which needs Compose and material 1.12 (beyond the build's aapt v1). It contacts no server.
// A place chosen in the autocomplete screen: its address and position.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public class Place {

    public enum Field {
        ADDRESS, ADDRESS_COMPONENTS, ID, LAT_LNG, NAME, VIEWPORT
    }

    private final String address;
    private final LatLng latLng;

    public Place(String address, LatLng latLng) {
        this.address = address;
        this.latLng = latLng;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
