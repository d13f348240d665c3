// Stand-in for the Google Places SDK (com.google.android.libraries.places): Maven Central serves only
// 6.x, which needs Compose and material 1.12 (beyond the build's aapt v1). It contacts no server.
// The autocomplete screen: with no place service here it finds nothing, so it closes at once and
// answers RESULT_CANCELED with no data, as the real one does when the user backs out.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.os.Bundle;

public class AutocompleteActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
