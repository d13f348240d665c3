/*
 * Builds the string key-value maps sent as common request parameters, returning a new HashMap from
 * each call so callers can add their own entries. Each value that depends on app services is
 * computed in its own try block. One failure therefore only drops that key and logs it, while the
 * other keys are still added.
 */
package app.network2;

import android.content.Context;

import taldedor.qiui.com.MyApplication;

import java.util.HashMap;
import java.util.Map;

import app.config.AppPreferences;
import app.util.AppVersionUtils;
import app.util.CommonUtils;
import app.util.DeviceIdUtils;
import app.util.LogUtil;

public class RequestParams {
    /**
     * 获取公共的请求参数
     */
    public static Map<String, String> getRequestParams(Context mContext, AppPreferences appPreferences) {
        Map<String, String> myParams = new HashMap<>();

        try {
            myParams.put("appLanguage", CommonUtils.getLanguageIndex(appPreferences) + "");
        } catch (Exception e) {
            LogUtil.logError("判断当前语言的类型 错误：" + e);
        }

        try {
            myParams.put("appSystemVersion", AppVersionUtils.getVersionName(mContext));
        } catch (Exception e) {
            LogUtil.logError("更新推送ID  appSystemVersion 异常：" + e);
        }

        try {
            // A failure in getPushService or getDeviceId, including a null push service, leaves
            // registrationId out of the map.
            myParams.put("registrationId", MyApplication.getPushService().getDeviceId());
        } catch (Exception e) {
            LogUtil.logError("更新推送ID  registrationId 异常：" + e);
        }

        try {
            myParams.put("phoneId", DeviceIdUtils.getDeviceHash(mContext));
        } catch (Exception e) {
            LogUtil.logError("更新推送ID  phoneId 异常：" + e);
        }

        // This key is added outside any try, so platformType is present even when every other
        // entry failed.
        myParams.put("platformType", "2");

        return myParams;
    }


    /**
     * 获取当前的语言
     */
    public static Map<String, String> getLanguageParams(AppPreferences appPreferences) {
        Map<String, String> myParams = new HashMap<>();

        try {
            // Appending an empty string converts the result of getLanguageIndex to its string
            // form, because the map's values are Strings.
            myParams.put("appLanguage", CommonUtils.getLanguageIndex(appPreferences) + "");
        } catch (Exception e) {
            LogUtil.logError("更新语言异常：" + e);
        }

        return myParams;
    }
}
