/*
 * Tracks live activities in a static set shared by all instances, so that exit can finish them all
 * together. addActivity first prunes entries that are null, finishing or destroyed, then adds the
 * new one.
 */
package app.manager;

import android.app.Activity;

import java.util.HashSet;
import java.util.Iterator;

import app.util.LogUtil;

public class ActivityManager {

    public static final ActivityManager instance = new ActivityManager();
    public final static HashSet<Activity> activities = new HashSet<>();


    public void addActivity(Activity activity) {
        try {
            // Removing through the iterator avoids a ConcurrentModificationException during the
            // loop. Adding an activity that is already in the set changes nothing.
            Iterator<Activity> iterator = activities.iterator();
            while (iterator.hasNext()) {
                Activity old = iterator.next();
                if (old == null || old.isFinishing() || old.isDestroyed()) {
                    iterator.remove();
                }
            }
            activities.add(activity);
        } catch (Exception e) {
            LogUtil.logError("ActivityManager addActivity 错误：" + e);
        }
    }

    /**
     * Activities are finished but stay in the set until a later addActivity prunes them. Any
     * exception is logged, not thrown.
     */
    public void exit() {
        try {
            for (Activity activity : activities) {
                if (activity != null) {
                    activity.finish();
                }
            }
        } catch (Exception e) {
            LogUtil.logError("ActivityManager exit 错误：" + e);
        }
    }

    public static ActivityManager getInstance() {
        return instance;
    }
}
