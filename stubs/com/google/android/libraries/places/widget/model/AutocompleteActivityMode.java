// Stand-in for the Google Places SDK (com.google.android.libraries.places): Maven Central serves only
// 6.x, which needs Compose and material 1.12 (beyond the build's aapt v1). It contacts no server.
// How the autocomplete screen shows: over the caller, or full screen.
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    FULLSCREEN, OVERLAY
}
