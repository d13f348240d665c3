/*
 * Wraps a private SharedPreferences file as a lazily created process-wide singleton with
 * synchronous string reads, writes and removals.
 */
package util2;

import android.content.Context;
import android.content.SharedPreferences;

public class OssPreferences {

    public static volatile OssPreferences instance = null;
    public SharedPreferences prefs;

    public OssPreferences(Context context) {
        prefs = context.getSharedPreferences("oss_android_sdk_sp", Context.MODE_PRIVATE);
    }

    public static OssPreferences getInstance(Context context) {
        // Double-checked locking on the volatile field creates one shared instance; the Context of
        // the first call decides the preferences used.
        if (instance == null) {
            synchronized (OssPreferences.class) {
                if (instance == null) {
                    instance = new OssPreferences(context);
                }
            }
        }
        return instance;
    }

    public void remove(String key) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.remove(key);
        // commit writes synchronously on the calling thread.
        edit.commit();
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(key, value);
        edit.commit();
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public String getString(String key) {
        // A missing key reads as the empty string; contains tells absent from stored empty.
        return prefs.getString(key, "");
    }
}
