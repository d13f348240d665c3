/*
 * Static helpers for app version strings and for Google service presence. compareVersions orders
 * dotted numeric versions. getVersionName reads the installed app's version name, which
 * appendVersionName puts after a prefix. hasGoogleServices requires both the Play services status
 * check and the Play Store package check, and each of those turns any exception into false.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.gms.common.GoogleApiAvailability;

public class AppVersionUtils {

    /**
     * 比较版本
     */
    public static int compareVersions(String version1, String version2) {
        // Identical strings return 0 without parsing.
        if (version1.equals(version2)) {
            return 0;
        }

        // Every segment must be an integer, or parseInt throws.
        String[] version1Array = version1.split("\\.");
        String[] version2Array = version2.split("\\.");
        int index = 0;
        int minLength = Math.min(version1Array.length, version2Array.length);

        int diff = 0;
        Log.e("HomePageActivity","verTag2=2222="+version1Array[0]);
        // Stops at the first segment that differs, or at the end of the shorter version. diff then
        // holds that difference, or 0 if no segment differed.
        while (index < minLength && (diff = Integer.parseInt(version1Array[index]) - Integer.parseInt(version2Array[index])) == 0) {
            index++;
        }

        // With an equal common prefix, only a nonzero extra segment decides. "1.2" and "1.2.0"
        // compare as 0, while "1.2.1" is greater than "1.2".
        if (diff == 0) {
            for (int i = index; i < version1Array.length; i++) {
                if (Integer.parseInt(version1Array[i]) > 0) {
                    return 1;
                }
            }

            for (int i = index; i < version2Array.length; i++) {
                if (Integer.parseInt(version2Array[i]) > 0) {
                    return -1;
                }
            }

            return 0;
        } else {
            // Segments compare as numbers, so "1.10" is greater than "1.9".
            return diff > 0 ? 1 : -1;
        }
    }


    ///获取APP版本名
    public static String getVersionName(Context context) {
        // An empty string is returned when the package lookup fails.
        String versionName = "";
        PackageManager pm = context.getPackageManager();
        PackageInfo pi;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }


    //判断是否有谷歌服务
    public static boolean hasGoogleServices(Context context) {
        try {
            // && short-circuits, so the store check runs only when the services check passes.
            return isGoogleServicesAvailable(context) && isGooglePlayStoreInstalled(context);
        } catch (Exception e) {
            LogUtil.logError("判断是否有谷歌服务 hasGoogleServices 错误:" + e);
            return false;
        }
    }


    //判断是否有谷歌商店
    public static boolean isGooglePlayStoreInstalled(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // Throws when the store package is not installed, which becomes false.
            packageManager.getPackageInfo("com.android.vending", 0);
            return true;
        } catch (Exception e) {
            LogUtil.logError("判断是否有谷歌商店 isGooglePlayStoreInstalled 错误:" + e);
            return false;
        }
    }

    //判断是否有谷歌服务
    public static boolean isGoogleServicesAvailable(Context context) {
        try {
            int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
            // Any status other than 0 counts as unavailable.
            return resultCode == 0;
        } catch (Exception e) {
            LogUtil.logError("判断是否有谷歌服务 isGoogleServicesAvailable 错误:" + e);
            return false;
        }
    }


    public static String appendVersionName(String prefix, Context context) {
        return prefix + getVersionName(context);
    }

}
