package location;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

import privacy.PrivacyChecker;

/**
 * Builds an AMap location client with the given option. The caller sets the listener and starts
 * it. The SDK first asks whether its privacy terms were shown and agreed to: that is the user's
 * record in PrivacyChecker, as in LocationHelper.
 */
public class LocationClientFactory {

    public static AMapLocationClient create(Context context, AMapLocationClientOption option) {
        Context appContext = context.getApplicationContext();
        boolean agreed = !new PrivacyChecker(appContext).getItems().isEmpty();
        AMapLocationClient.updatePrivacyShow(appContext, agreed, agreed);
        AMapLocationClient.updatePrivacyAgree(appContext, agreed);
        try {
            AMapLocationClient client = new AMapLocationClient(appContext);
            client.setLocationOption(option);
            return client;
        } catch (Exception e) {
            throw new IllegalStateException("AMapLocationClient: " + e.getMessage(), e);
        }
    }
}
