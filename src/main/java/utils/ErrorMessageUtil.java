package utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;

import taldedor.qiui.com.R;

/**
 * The message shown for an AMap location error code: a missing location permission names the
 * permission; any other failure says the location failed, with the code.
 */
public class ErrorMessageUtil {

    public static String getMessage(int errorCode, Context context) {
        if (errorCode == AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION) {
            return context.getString(R.string.position_permissions);
        }
        return context.getString(R.string.location_failed_get_back_try_later) + " (" + errorCode + ")";
    }
}
