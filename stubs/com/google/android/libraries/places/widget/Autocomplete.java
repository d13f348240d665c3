// Stand-in for the Google Places SDK (com.google.android.libraries.places): Maven Central serves only
// 6.x, which needs Compose and material 1.12 (beyond the build's aapt v1). It contacts no server.
// Builds the intent of the autocomplete screen (AutocompleteActivity) and reads the chosen place
// back from its result.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

public final class Autocomplete {

    static final String EXTRA_MODE = "places/mode";
    static final String EXTRA_FIELDS = "places/fields";
    static final String EXTRA_COUNTRY = "places/country";
    static final String EXTRA_TYPES = "places/types";
    static final String EXTRA_ADDRESS = "places/address";
    static final String EXTRA_LAT = "places/lat";
    static final String EXTRA_LNG = "places/lng";

    private Autocomplete() {
    }

    /** The place in a result intent of the autocomplete screen. */
    public static Place getPlaceFromIntent(Intent intent) {
        if (intent == null || !intent.hasExtra(EXTRA_ADDRESS)) {
            throw new IllegalArgumentException("The intent holds no selected place");
        }
        LatLng latLng = intent.hasExtra(EXTRA_LAT) && intent.hasExtra(EXTRA_LNG)
                ? new LatLng(intent.getDoubleExtra(EXTRA_LAT, 0d), intent.getDoubleExtra(EXTRA_LNG, 0d)) : null;
        return new Place(intent.getStringExtra(EXTRA_ADDRESS), latLng);
    }

    public static class IntentBuilder {
        private final AutocompleteActivityMode mode;
        private final ArrayList<String> fields = new ArrayList<>();
        private String country;
        private ArrayList<String> types = new ArrayList<>();

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.mode = mode;
            for (Place.Field field : fields) {
                this.fields.add(field.name());
            }
        }

        public IntentBuilder setCountry(String country) {
            this.country = country;
            return this;
        }

        public IntentBuilder setTypesFilter(List<String> types) {
            this.types = types != null ? new ArrayList<>(types) : new ArrayList<>();
            return this;
        }

        public Intent build(Context context) {
            return new Intent(context, AutocompleteActivity.class)
                    .putExtra(EXTRA_MODE, mode.name())
                    .putStringArrayListExtra(EXTRA_FIELDS, fields)
                    .putExtra(EXTRA_COUNTRY, country)
                    .putStringArrayListExtra(EXTRA_TYPES, types);
        }
    }
}
