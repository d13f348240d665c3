package privacy;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The privacy items the user has agreed to. MyApplication starts the outside SDKs only when
 * there is at least one; until the user ticks the agreement box of the login or register screen the list is empty.
 */
public class PrivacyChecker {

    private final SharedPreferences preferences;

    public PrivacyChecker(Context context) {
        preferences = context.getSharedPreferences("privacy", Context.MODE_PRIVATE);
    }

    public List<String> getItems() {
        return new ArrayList<>(preferences.getStringSet("items", new java.util.HashSet<>()));
    }

    /** Records the items the user agreed to (the agreement box of the login or register screen). */
    public void setItems(List<String> items) {
        preferences.edit().putStringSet("items", new java.util.HashSet<>(items)).apply();
    }
}
