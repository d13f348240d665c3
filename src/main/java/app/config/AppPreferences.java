/*
 * Stores the app's settings and user state in three private SharedPreferences files opened in the
 * constructor, with a typed setter and getter for each value, keyed by a fixed string. Every write
 * goes through apply(), so later reads see the new value at once while the disk write finishes in
 * the background. A getter returns 0 or an empty string for a key never written;
 * getBluetoothConnected is the exception and returns 1. setHttpUrl and setHttpChat change their
 * input before storing it. The section near the end maps other method names onto the same stored
 * keys, so several getters can return one value.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用主要偏好设置
 * 该类提供了对应用不同偏好数据的读写功能。
 */
public class AppPreferences {
    /**
     * Opened on the "configure" file; the HTTP_* addresses, language, control mode, payment order
     * and screen open/closed flags are kept here.
     */
    public final SharedPreferences configPrefs;
    /**
     * Opened on the "userInfo" file; holds the login token, uid, profile, Bluetooth ids and the
     * int counters.
     */
    public final SharedPreferences userPrefs;
    /**
     * Opened on the "network" file; only the CacheMailList and MyToysEquipment methods read or
     * write it.
     */
    public final SharedPreferences networkPrefs;

    /**
     * The files are opened in MODE_PRIVATE. The fields are public and final, so callers can also
     * edit a file directly, but they must then use the exact key strings below.
     */
    public AppPreferences(Context context) {
        configPrefs = context.getSharedPreferences("configure", Context.MODE_PRIVATE);
        userPrefs = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        networkPrefs = context.getSharedPreferences("network", Context.MODE_PRIVATE);
    }

    public void setLoginTDRisk(int value) {
        userPrefs.edit().putInt("LoginTDRisk", value).apply();
    }

    public int getLoginTDRisk() {
        // An int read with default 0, so a value never written cannot be told apart from an
        // explicit 0.
        return userPrefs.getInt("LoginTDRisk", 0);
    }

    public void setDeleteFlag(String value) {
        userPrefs.edit().putString("DeleteFlag", value).apply();
    }

    public String getDeleteFlag() {
        return userPrefs.getString("DeleteFlag", "");
    }

    /**
     * Kept in userInfo under "ToyUid". The toy's name goes to a different file (see setToyName).
     */
    public void setToyUid(String value) {
        userPrefs.edit().putString("ToyUid", value).apply();
    }

    public String getToyUid() {
        return userPrefs.getString("ToyUid", "");
    }

    public void setDeviceMessageText(String value) {
        userPrefs.edit().putString("DeviceMessageText", value).apply();
    }

    public void setDeviceMessageLong(long value) {
        userPrefs.edit().putLong("DeviceMessageLong", value).apply();
    }

    /**
     * Goes to the network file rather than userInfo; getFriendsCache reads this same key.
     */
    public void setCacheMailList(String value) {
        networkPrefs.edit().putString("CacheMailList", value).apply();
    }

    public String getCacheMailList() {
        return networkPrefs.getString("CacheMailList", "");
    }

    public void setRecord(String value) {
        userPrefs.edit().putString("Record", value).apply();
    }

    public String getRecord() {
        return userPrefs.getString("Record", "");
    }

    public void setLoginError(int value) {
        userPrefs.edit().putInt("LoginError", value).apply();
    }

    public int getLoginError() {
        return userPrefs.getInt("LoginError", 0);
    }

    public void setCollarPage(String value) {
        userPrefs.edit().putString("CollarPage", value).apply();
    }

    public String getCollarPage() {
        return userPrefs.getString("CollarPage", "");
    }

    public void setUserCrownIcon(String value) {
        userPrefs.edit().putString("UserCrownIcon", value).apply();
    }

    public String getUserCrownIcon() {
        return userPrefs.getString("UserCrownIcon", "");
    }

    public void setUserVip(String value) {
        userPrefs.edit().putString("UserVIP", value).apply();
    }

    public String getUserVip() {
        return userPrefs.getString("UserVIP", "");
    }

    public void setImToken(String value) {
        userPrefs.edit().putString("ImToken", value).apply();
    }

    public String getImToken() {
        return userPrefs.getString("ImToken", "");
    }

    public void setSceneVip(String value) {
        userPrefs.edit().putString("SceneVip", value).apply();
    }

    public String getSceneVip() {
        return userPrefs.getString("SceneVip", "");
    }

    public void setShopLocationData(String value) {
        userPrefs.edit().putString("ShopLocationData", value).apply();
    }

    public String getShopLocationData() {
        return userPrefs.getString("ShopLocationData", "");
    }

    public void setAppLocation(String value) {
        userPrefs.edit().putString("APPLocation", value).apply();
    }

    public String getAppLocation() {
        return userPrefs.getString("APPLocation", "");
    }

    /**
     * Goes to the configure file; getStartPageAddress and setStartPageAddress use a separate key,
     * "StartPageAddress", in the same file.
     */
    public void setLocalStartPageMapAddress(String value) {
        configPrefs.edit().putString("LocalStartPageMapAddress", value).apply();
    }

    public String getLocalStartPageMapAddress() {
        return configPrefs.getString("LocalStartPageMapAddress", "");
    }

    public void setLockLocation(int value) {
        userPrefs.edit().putInt("LockLocation", value).apply();
    }

    public int getLockLocation() {
        return userPrefs.getInt("LockLocation", 0);
    }

    /**
     * Written as an int; callers compare the number, not a boolean.
     */
    public void setBluetoothConnected(int value) {
        userPrefs.edit().putInt("BluetoothConnected", value).apply();
    }

    public int getBluetoothConnected() {
        // Default is 1 rather than 0, so a device that never stored this key reads as 1.
        return userPrefs.getInt("BluetoothConnected", 1);
    }

    public void setDeviceName(String value) {
        userPrefs.edit().putString("DeviceName", value).apply();
    }

    public String getDeviceName() {
        return userPrefs.getString("DeviceName", "");
    }

    /**
     * The key ends in uppercase "ID", unlike the method name. Raw access through userPrefs must
     * use "BluetoothConnectedID".
     */
    public void setBluetoothConnectedId(String value) {
        userPrefs.edit().putString("BluetoothConnectedID", value).apply();
    }

    public String getBluetoothConnectedId() {
        return userPrefs.getString("BluetoothConnectedID", "");
    }

    public void setBluetoothNotificationElectricity(String value) {
        userPrefs.edit().putString("BluetoothNotificationElectricity", value).apply();
    }

    public String getBluetoothNotificationElectricity() {
        return userPrefs.getString("BluetoothNotificationElectricity", "");
    }

    public void setKeyBoxRefreshData(String value) {
        userPrefs.edit().putString("KeyBoxRefreshData", value).apply();
    }

    public String getKeyBoxRefreshData() {
        return userPrefs.getString("KeyBoxRefreshData", "");
    }

    public void setStrikePadDateType(String value) {
        userPrefs.edit().putString("StrikePadDateType", value).apply();
    }

    public String getStrikePadDateType() {
        return userPrefs.getString("StrikePadDateType", "");
    }

    /**
     * The key "numberNotificationPermissions" does not follow the method name. The value lives in
     * configure, not userInfo.
     */
    public void setNotificationPermissions(int value) {
        configPrefs.edit().putInt("numberNotificationPermissions", value).apply();
    }

    public int getNotificationPermissions() {
        return configPrefs.getInt("numberNotificationPermissions", 0);
    }

    public void setHttpUrl(String value) {
        if (value.contains("/api")) {
            // Finds the "//" after the scheme so that the search for the path's first slash starts
            // behind it. Without a scheme, the search starts at index 0.
            int hostStart = value.indexOf("//");
            int pathStart = value.indexOf('/', hostStart < 0 ? 0 : hostStart + 2);
            if (pathStart >= 0) {
                // replace drops every "/api" in the path, not only the first. For example,
                // "/api/x/api" becomes "/x".
                value = value.substring(0, pathStart) + value.substring(pathStart).replace("/api", "");
            }
        }
        configPrefs.edit().putString("HTTP_URL", value).apply();
    }

    public String getHttpUrl() {
        // Returns "" until setHttpUrl has run. The fragment's request URLs are then just the
        // relative path.
        return configPrefs.getString("HTTP_URL", "");
    }

    /**
     * A fixed address with no setter. getImageHost returns it too.
     */
    public String getAccelerateUrl() {
        return "https://mirror.example/";
    }

    /**
     * Fixed and not stored; getShopHost returns it.
     */
    public String getShopApiUrl() {
        return "https://store.example";
    }

    public void setHttpChat(String value) {
        // "/v400" is appended on every write. Passing "X" stores "X/v400", and passing "X/v400"
        // again stores "X/v400/v400", so callers must pass the bare address.
        configPrefs.edit().putString("HTTP_CHAT", value + "/v400").apply();
    }

    public String getHttpChat() {
        return configPrefs.getString("HTTP_CHAT", "");
    }

    public void setHttpImage(String value) {
        // The stored prefix is joined directly with relative image paths, for example
        // getHttpImage() + getMyHeadImage() in the rank fragment. No slash is inserted, so one of
        // the two parts must supply it.
        configPrefs.edit().putString("HTTP_IMAGE", value).apply();
    }

    public String getHttpImage() {
        return configPrefs.getString("HTTP_IMAGE", "");
    }

    public void setIsActivity(String value) {
        configPrefs.edit().putString("isActivity", value).apply();
    }

    public String getIsActivity() {
        return configPrefs.getString("isActivity", "");
    }

    public void setIsCh(String value) {
        // The key is "is_CH" in configure. No getter here reads it back, so readers use
        // configPrefs with that key.
        configPrefs.edit().putString("is_CH", value).apply();
    }

    public void setAppLanguage(String value) {
        configPrefs.edit().putString("AppLanguage", value).apply();
    }

    public String getAppLanguage() {
        return configPrefs.getString("AppLanguage", "");
    }

    public void setEquipmentSwitch4G(int value) {
        // An int in userInfo under "equipmentSwitch4G", with a lowercase first letter.
        userPrefs.edit().putInt("equipmentSwitch4G", value).apply();
    }

    public void setGen2LockGoShop(String value) {
        userPrefs.edit().putString("Gen2LockGoShop", value).apply();
    }

    public String getGen2LockGoShop() {
        return userPrefs.getString("Gen2LockGoShop", "");
    }

    public void setPaymentOrderNumber(String value) {
        // Kept in configure, so it sits apart from the user values in userInfo.
        configPrefs.edit().putString("PaymentOrderNumber", value).apply();
    }

    public String getPaymentOrderNumber() {
        return configPrefs.getString("PaymentOrderNumber", "");
    }

    public void setMyToysEquipment(String value) {
        // The second of the two keys kept in the network file.
        networkPrefs.edit().putString("MyToysEquipment", value).apply();
    }

    public String getMyToysEquipment() {
        return networkPrefs.getString("MyToysEquipment", "");
    }

    /**
     * CommentRed, GiveThumbsRed, PokeMeRed, NewFriends, NewGifts and SeeMeNumber are all ints in
     * userInfo and read as 0 until written.
     */
    public void setCommentRed(int value) {
        userPrefs.edit().putInt("CommentRed", value).apply();
    }

    public int getCommentRed() {
        return userPrefs.getInt("CommentRed", 0);
    }

    public void setGiveThumbsRed(int value) {
        userPrefs.edit().putInt("GiveThumbsRed", value).apply();
    }

    public int getGiveThumbsRed() {
        return userPrefs.getInt("GiveThumbsRed", 0);
    }

    /**
     * A relative path. Readers join it behind getHttpImage(); getDefaultAvatar and getUserAvatar
     * return the same value.
     */
    public void setMyHeadImage(String value) {
        userPrefs.edit().putString("MyHeadImage", value).apply();
    }

    public String getMyHeadImage() {
        return userPrefs.getString("MyHeadImage", "");
    }

    public void setSeeMeNumber(int value) {
        userPrefs.edit().putInt("SeeMeNumber", value).apply();
    }

    public int getSeeMeNumber() {
        return userPrefs.getInt("SeeMeNumber", 0);
    }

    public void setPokeMeRed(int value) {
        userPrefs.edit().putInt("PokeMeRed", value).apply();
    }

    public int getPokeMeRed() {
        return userPrefs.getInt("PokeMeRed", 0);
    }

    public void setNewFriends(int value) {
        userPrefs.edit().putInt("NewFriends", value).apply();
    }

    public int getNewFriends() {
        return userPrefs.getInt("NewFriends", 0);
    }

    public void setNewGifts(int value) {
        userPrefs.edit().putInt("NewGifts", value).apply();
    }

    public int getNewGifts() {
        return userPrefs.getInt("NewGifts", 0);
    }

    public void setUserName(String value) {
        userPrefs.edit().putString("UserName", value).apply();
    }

    public String getUserName() {
        return userPrefs.getString("UserName", "");
    }

    public void setUid(String value) {
        // The key is lowercase "uid"; getUserId reads the same entry.
        userPrefs.edit().putString("uid", value).apply();
    }

    public String getUid() {
        return userPrefs.getString("uid", "");
    }

    public void setToken(String value) {
        // The key "token" is separate from "ImToken", so setting one leaves the other unchanged.
        userPrefs.edit().putString("token", value).apply();
    }

    public String getToken() {
        return userPrefs.getString("token", "");
    }

    public void setTokenInvalidFrequency(int value) {
        // An int count in userInfo, default 0. Callers that increment it must read it, add one and
        // write it back themselves.
        userPrefs.edit().putInt("TokenInvalidFrequency", value).apply();
    }

    public int getTokenInvalidFrequency() {
        return userPrefs.getInt("TokenInvalidFrequency", 0);
    }

    public void setReferendumTimingType(String value) {
        userPrefs.edit().putString("ReferendumTimingType", value).apply();
    }

    public String getReferendumTimingType() {
        return userPrefs.getString("ReferendumTimingType", "");
    }

    public void setCountdownMode(int value) {
        // Kept apart from ReferendumTimingType, which is a string.
        userPrefs.edit().putInt("CountdownMode", value).apply();
    }

    public int getCountdownMode() {
        return userPrefs.getInt("CountdownMode", 0);
    }

    public void setTimingVolumeRecord(String value) {
        userPrefs.edit().putString("TimingVolumeRecord", value).apply();
    }

    public String getTimingVolumeRecord() {
        return userPrefs.getString("TimingVolumeRecord", "");
    }

    public void setUserNumber(String value) {
        userPrefs.edit().putString("UserNumber", value).apply();
    }

    public String getUserNumber() {
        return userPrefs.getString("UserNumber", "");
    }

    public void setClickFeature(String value) {
        // Kept in configure under "ClickFeature".
        configPrefs.edit().putString("ClickFeature", value).apply();
    }

    public String getClickFeature() {
        return configPrefs.getString("ClickFeature", "");
    }

    public void setMasterId(String value) {
        userPrefs.edit().putString("MasterId", value).apply();
    }

    public String getMasterId() {
        return userPrefs.getString("MasterId", "");
    }

    public void setMerchantId(String value) {
        // "merchantId" lives in userInfo, while MerchantType lives in configure, so clearing one
        // file leaves the other merchant value in place.
        userPrefs.edit().putString("merchantId", value).apply();
    }

    public String getMerchantId() {
        return userPrefs.getString("merchantId", "");
    }

    public void setMerchantType(String value) {
        configPrefs.edit().putString("MerchantType", value).apply();
    }

    public String getMerchantType() {
        return configPrefs.getString("MerchantType", "");
    }

    public void setBluetoothMasterId(String value) {
        // The Bluetooth master and wearer ids are separate userInfo keys from MasterId.
        userPrefs.edit().putString("BluetoothMasterID", value).apply();
    }

    public String getBluetoothMasterId() {
        return userPrefs.getString("BluetoothMasterID", "");
    }

    public void setBluetoothWearerId(String value) {
        userPrefs.edit().putString("BluetoothWearerID", value).apply();
    }

    public String getBluetoothWearerId() {
        return userPrefs.getString("BluetoothWearerID", "");
    }

    public void setTaobaoAddress(String value) {
        // Kept in configure under "TaobaoAddress".
        configPrefs.edit().putString("TaobaoAddress", value).apply();
    }

    public String getTaobaoAddress() {
        return configPrefs.getString("TaobaoAddress", "");
    }

    // ---- the names other screens use for the values above ----

    public String getBaseUrl() {
        // getBaseUrl, getServerUrl, getApiUrl, accountType, getApiBaseUrl and getServerHost all
        // return HTTP_URL, so the "/api" stripping in setHttpUrl applies to every one of them.
        return getHttpUrl();
    }

    public String getServerUrl() {
        return getHttpUrl();
    }

    public String getApiUrl() {
        return getHttpUrl();
    }

    public String getImageBaseUrl() {
        // Returns the stored HTTP_IMAGE prefix, unlike getImageHost below, which returns the fixed
        // accelerate address.
        return getHttpImage();
    }

    public String getImageHost() {
        // Not a stored value: this is the constant from getAccelerateUrl.
        return getAccelerateUrl();
    }

    public String getShopHost() {
        return getShopApiUrl();
    }

    public String getUserId() {
        // Reads the "uid" key.
        return getUid();
    }

    /** The control mode (0, 1 or 2) last chosen on the product control screen. */
    public void setMode(int value) {
        // Kept in configure under "ControlMode" and read back with default 0.
        configPrefs.edit().putInt("ControlMode", value).apply();
    }

    public int getMode() {
        return configPrefs.getInt("ControlMode", 0);
    }

    /** The API address under the names the screens use for it. */
    public String accountType() {
        return getHttpUrl();
    }

    public String getApiBaseUrl() {
        return getHttpUrl();
    }

    public String getServerHost() {
        return getHttpUrl();
    }

    /** The address that relative file paths (images, music, audio) are put behind. */
    public String code() {
        // code(), getAudioBaseUrl and getImageBaseUrl all return HTTP_IMAGE.
        return getHttpImage();
    }

    public String getAudioBaseUrl() {
        return getHttpImage();
    }

    public String getCrownBadgeUrl() {
        // Same value as getUserCrownIcon, under another name.
        return getUserCrownIcon();
    }

    public String getVipBadgeUrl() {
        return getUserVip();
    }

    public String getDefaultAvatar() {
        return getMyHeadImage();
    }

    public String getUserAvatar() {
        return getMyHeadImage();
    }

    public String getFriendsCache() {
        // Reads CacheMailList from the network file.
        return getCacheMailList();
    }

    public void setContactsUnread(String value) {
        // Stored as a string in userInfo.
        userPrefs.edit().putString("ContactsUnread", value).apply();
    }

    public void setTimingVolume(String value) {
        // The key "TimingVolumeState" is in configure and is separate from "TimingVolumeRecord" in
        // userInfo.
        configPrefs.edit().putString("TimingVolumeState", value).apply();
    }

    /** The user who controls the toy; product messages are sent to this user. */
    public void setControllerId(String value) {
        configPrefs.edit().putString("ControllerId", value).apply();
    }

    public String getReceiveUserId() {
        // Reads the key that setControllerId writes, so the getter and setter share "ControllerId"
        // despite their different names.
        return configPrefs.getString("ControllerId", "");
    }

    /** The link of the start page image last matched for this country (see LocalStartPageMapAddress). */
    public void setStartPageAddress(String value) {
        configPrefs.edit().putString("StartPageAddress", value).apply();
    }

    public String getStartPageAddress() {
        // Returns "" until setStartPageAddress has run.
        return configPrefs.getString("StartPageAddress", "");
    }

    /** "0" while the product control screen is open, "1" once it is closed. */
    public void setControlState(String value) {
        // Kept in configure under "ControlState".
        configPrefs.edit().putString("ControlState", value).apply();
    }

    public int getControlRole() {
        // Reads "ControlRole" from userInfo with default 0.
        return userPrefs.getInt("ControlRole", 0);
    }

    /** "1" while the add-address screen is open, "0" once it is closed. */
    public void setPageActive(String value) {
        configPrefs.edit().putString("PageActive", value).apply();
    }

    /** "1" while a post's detail screen is open, "0" once it is closed. */
    public void setPostPageOpen(String value) {
        configPrefs.edit().putString("PostPageOpen", value).apply();
    }

    public void setKeyBoxPageState(String value) {
        // Kept in configure under "KeyBoxPageState".
        configPrefs.edit().putString("KeyBoxPageState", value).apply();
    }

    public void setCloseFlag(int value) {
        // An int in userInfo under "CloseFlag".
        userPrefs.edit().putInt("CloseFlag", value).apply();
    }

    public String getToyRole() {
        return userPrefs.getString("ToyRole", "");
    }

    public void setToyRole(String value) {
        // ToyRole is stored in userInfo, while ToyName below is stored in configure.
        userPrefs.edit().putString("ToyRole", value).apply();
    }

    public void setToyName(String value) {
        configPrefs.edit().putString("ToyName", value).apply();
    }

    public String getToyName() {
        return configPrefs.getString("ToyName", "");
    }

    /** "1" while a strike pad game screen is in front, "0" otherwise. */
    public void setForegroundState(String value) {
        // The key "Foreground" is in configure.
        configPrefs.edit().putString("Foreground", value).apply();
    }

    /** "1" while a chat screen is open, "0" once it is closed. */
    public void setChatPageState(String value) {
        // The key "ChatPageOpen" is in configure.
        configPrefs.edit().putString("ChatPageOpen", value).apply();
    }
}
