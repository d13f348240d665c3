package location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

import app.config.AppPreferences;
import privacy.PrivacyChecker;
import app.util.LogUtil;

/**
 * One-shot location through the AMap location client. The result reaches the callback as
 * {latitude, longitude, address, country, province, city, district, street}; when no fix can be
 * had the callback gets an empty array, so callers that read fixed indexes fail in their own
 * try blocks.
 */
public class LocationHelper {

    public interface LocationCallback {
        void onLocation(String[] location);
    }

    /**
     * Addresses come back in Chinese for the "86" region and in English elsewhere, as the server
     * addresses are chosen by the same number.
     */
    public static void requestLocation(Context context, AppPreferences prefs, LocationCallback callback) {
        try {
            Context appContext = context.getApplicationContext();
            // The SDK asks whether its privacy terms were shown and agreed to: that is the user's
            // record in PrivacyChecker.
            boolean agreed = !new PrivacyChecker(appContext).getItems().isEmpty();
            AMapLocationClient.updatePrivacyShow(appContext, agreed, agreed);
            AMapLocationClient.updatePrivacyAgree(appContext, agreed);
            AMapLocationClient client = new AMapLocationClient(appContext);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            option.setGeoLanguage("86".equals(prefs.getUserNumber())
                    ? AMapLocationClientOption.GeoLanguage.ZH : AMapLocationClientOption.GeoLanguage.EN);
            client.setLocationOption(option);
            client.setLocationListener(location -> onLocationResult(client, location, callback));
            client.startLocation();
        } catch (Exception e) {
            LogUtil.logError("LocationHelper 定位错误：" + e);
            callback.onLocation(new String[0]);
        }
    }

    private static void onLocationResult(AMapLocationClient client, AMapLocation location, LocationCallback callback) {
        client.stopLocation();
        client.onDestroy();
        if (location == null || location.getErrorCode() != 0) {
            LogUtil.logError("LocationHelper 定位失败：" + (location == null ? "null" : location.getErrorCode() + " " + location.getErrorInfo()));
            callback.onLocation(new String[0]);
            return;
        }
        callback.onLocation(new String[]{
                String.valueOf(location.getLatitude()),
                String.valueOf(location.getLongitude()),
                location.getAddress(),
                location.getCountry(),
                location.getProvince(),
                location.getCity(),
                location.getDistrict(),
                location.getStreet()});
    }
}
