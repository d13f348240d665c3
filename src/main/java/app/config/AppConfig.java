package app.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.amap.api.location.AMapLocationClientOption;

import taldedor.qiui.com.MyApplication;

/**
 * Static access to the app's settings: server addresses, the signed-in user and small state flags
 * that screens hand to each other. Values that AppPreferences holds are read through it; the
 * others are kept in the same preference files under their own keys.
 */
public class AppConfig {

    private static AppPreferences prefs;

    /**
     * The preferences are opened on first use with the application context, or with the context
     * given to init when that came first.
     */
    public static synchronized void init(Context context) {
        prefs = new AppPreferences(context.getApplicationContext());
    }

    public static synchronized AppPreferences getPreferences() {
        if (prefs == null) {
            init(MyApplication.getAppContext());
        }
        return prefs;
    }

    private static SharedPreferences config() {
        return getPreferences().configPrefs;
    }

    private static String getConfigString(String key) {
        return config().getString(key, "");
    }

    private static void putConfigString(String key, String value) {
        config().edit().putString(key, value).apply();
    }

    // ---- servers ----

    /** The main API address (HTTP_URL); the other names are the callers' names for it. */
    public static String getBaseUrl() {
        return getPreferences().getHttpUrl();
    }

    public static String getApiBaseUrl() {
        return getBaseUrl();
    }

    public static String getServerUrl() {
        return getBaseUrl();
    }

    public static String getHttpUrl() {
        return getBaseUrl();
    }

    public static String getServerName() {
        return getBaseUrl();
    }

    public static String getFileServiceHost() {
        return getBaseUrl();
    }

    /** The address that relative image paths of users and posts are put behind (HTTP_IMAGE). */
    public static String getImageBaseUrl() {
        return getPreferences().getHttpImage();
    }

    public static String getHttpImage() {
        return getImageBaseUrl();
    }

    public static String getFileBaseUrl() {
        return getImageBaseUrl();
    }

    /** The shop's API address. */
    public static String getShopBaseUrl() {
        return getPreferences().getShopApiUrl();
    }

    /** The address that the shop's relative image paths (products, merchants) are put behind. */
    public static String getImageHost() {
        return getPreferences().getAccelerateUrl();
    }

    public static String getAvatarHost() {
        return getImageHost();
    }

    public static String getAccountType() {
        return getImageHost();
    }

    public static String getTaobaoUrl() {
        return getPreferences().getTaobaoAddress();
    }

    // ---- the signed-in user ----

    public static String getUserId() {
        return getPreferences().getUid();
    }

    public static String getUid() {
        return getUserId();
    }

    public static String getCurrentUserId() {
        return getUserId();
    }

    /** The seed of uploaded file names is the user id, as where CommonUtils.generateToken is used. */
    public static String getUploadSeed() {
        return getUserId();
    }

    public static String getToken() {
        return getPreferences().getToken();
    }

    public static String getAvatar() {
        return getPreferences().getMyHeadImage();
    }

    /** The country (area code) is the one the login stores as UserNumber. */
    public static void saveCountry(String country) {
        getPreferences().setUserNumber(country);
    }

    public static String getCountryCode() {
        return getPreferences().getUserNumber();
    }

    public static String getAreaCode() {
        return getCountryCode();
    }

    /** The community share link ends with the app's language. */
    public static String getShareSuffix() {
        return getPreferences().getAppLanguage();
    }

    // ---- the current toy ----

    public static String getToyId() {
        return getPreferences().getToyUid();
    }

    public static String getBattery() {
        return getPreferences().getBluetoothNotificationElectricity();
    }

    public static void setToyName(String toyName) {
        getPreferences().setToyName(toyName);
    }

    public static String getCurrentToyName() {
        return getPreferences().getToyName();
    }

    public static String getToyDevicesCache() {
        return getPreferences().getMyToysEquipment();
    }

    /** The connection failure last noted; it is sent with the failure report. */
    public static void setConnectionInfo(String info) {
        putConfigString("ConnectionInfo", info);
    }

    public static String getErrorMessage() {
        return getConfigString("ConnectionInfo");
    }

    public static void setKeyBoxRefreshData(String value) {
        getPreferences().setKeyBoxRefreshData(value);
    }

    public static void setTimingVolumeState(String state) {
        putConfigString("TimingVolumeState", state);
    }

    public static void setGameState(String state) {
        putConfigString("GameState", state);
    }

    public static void setForeground(String state) {
        getPreferences().setForegroundState(state);
    }

    /** Set by one screen and read by the timing record lists to know whether to reload. */
    public static void setRefreshFlag(String flag) {
        putConfigString("RefreshFlag", flag);
    }

    public static String getRefreshFlag() {
        return getConfigString("RefreshFlag");
    }

    public static void setRecordsRefreshFlag(String flag) {
        putConfigString("RecordsRefreshFlag", flag);
    }

    public static String getRecordsRefreshFlag() {
        return getConfigString("RecordsRefreshFlag");
    }

    // ---- screens and payments ----

    public static void setChatPageOpen(String open) {
        getPreferences().setChatPageState(open);
    }

    public static void setPageType(String type) {
        putConfigString("PageType", type);
    }

    /**
     * One fix with its address, at high accuracy; addresses in Chinese for the "86" region and in
     * English elsewhere, as LocationHelper asks them.
     */
    public static AMapLocationClientOption getLocationConfig() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        option.setGeoLanguage("86".equals(getCountryCode())
                ? AMapLocationClientOption.GeoLanguage.ZH : AMapLocationClientOption.GeoLanguage.EN);
        return option;
    }

    public static void setLocationName(String name) {
        putConfigString("LocationName", name);
    }

    public static void setVipRenewState(String state) {
        putConfigString("VipRenewState", state);
    }

    public static void setVipEntryType(String type) {
        putConfigString("VipEntryType", type);
    }

    /** The type of the purchase waiting for its result; cleared once the result is shown. */
    public static void setPendingPurchase(String type) {
        putConfigString("PendingPurchase", type);
    }

    public static String getPurchaseType() {
        return getConfigString("PendingPurchase");
    }

    /** The orders whose payment failed, kept so they can be shown and sent later. */
    public static void setPaymentFailureInfo(String info) {
        putConfigString("LocalOrderInfo", info);
    }

    public static String getLocalOrderInfo() {
        return getConfigString("LocalOrderInfo");
    }
}
