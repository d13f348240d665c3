/*
 * Keeps one Context in a static field; it reads null until setAppContext runs.
 */
package context;

import android.content.Context;

public class AppContextHolder {
    public static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }
}
