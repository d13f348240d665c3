// Stand-in for the Google Places SDK (com.google.android.libraries.places): Maven Central serves only
// 6.x, which needs Compose and material 1.12 (beyond the build's aapt v1). It contacts no server.
// The place types an autocomplete search may be limited to.
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    ADDRESS, CITIES, ESTABLISHMENT, GEOCODE, REGIONS
}
