// Stand-in for the analytics SDK that the app starts at launch (no registry serves it): it sends
// nothing anywhere and only notes that it was started.
package analytics;

import android.content.Context;
import android.util.Log;

public class AnalyticsHelper {

    public static void init(Context context) {
        Log.d("AnalyticsHelper", "analytics stand-in started for " + context.getPackageName());
    }
}
