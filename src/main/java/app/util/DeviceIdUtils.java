/*
 * Builds a device fingerprint string. getDeviceHash joins the value from getAndroidId with a UUID
 * that getDeviceUuid derives from Build fields, hashes the joined text with sha1Bytes and renders
 * it through toHexString as uppercase hex. Any failure along the way, or a blank result, yields an
 * empty string.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.security.MessageDigest;
import java.util.UUID;

public class DeviceIdUtils {
    /**
     * 获得设备硬件标识和AndroidId的sh1哈希值 用作设备唯一标识
     */
    public static String getDeviceHash(Context context) {
        String deviceIdHash = "";
        try {

            // 拼接的标识
            StringBuilder mAbsoluteID = new StringBuilder();

            //序列化出来的android id,可能为空
            String sAndroidId = DeviceIdUtils.getAndroidId(context);

            // 硬件标识2 设备硬件标识
            String mDeviceInfoID = getDeviceUuid();
            // Removing dashes turns the 36-character UUID string into 32 hex characters.
            mDeviceInfoID = mDeviceInfoID.replace("-", "");

            // The Android ID may be null or empty; it is then omitted along with its "|"
            // separator.
            if (sAndroidId != null && sAndroidId.length() > 0) {
                mAbsoluteID.append(sAndroidId);
                mAbsoluteID.append("|");
            }
            if (mDeviceInfoID.length() > 0) {
                mAbsoluteID.append(mDeviceInfoID);
            }

            if (mAbsoluteID.length() > 0) {
                byte[] deviceHash = sha1Bytes(mAbsoluteID.toString());
                deviceIdHash = toHexString(deviceHash);
            }
        } catch (Exception e) {
            deviceIdHash = "";
        }
        // Normalises a blank hash to "", e.g. when sha1Bytes returned an empty array.
        if (deviceIdHash== null||deviceIdHash.trim().length() <=0){
            deviceIdHash = "";
        }
        return deviceIdHash;
    }

    /**
     * 设备硬件标识
     */
    public static String getDeviceUuid() {
        String m_szDevIDShort = "100001";

        String m_szLongID = m_szDevIDShort + Build.BOARD + Build.BRAND
                + Build.DEVICE + Build.HARDWARE + Build.ID + Build.MODEL
                + Build.PRODUCT + Build.SERIAL + "";
        // 把这些组合ID 通过UUID来转化
        UUID uuid = new UUID(m_szLongID.hashCode(), Build.SERIAL.hashCode());
        return uuid.toString();
    }

    public static byte[] sha1Bytes(String string) {
        byte[] resultBytes = null;
        try {
            MessageDigest msgDigest = MessageDigest.getInstance("SHA1");
            msgDigest.reset();
            msgDigest.update(string.getBytes("UTF-8"));
            resultBytes = msgDigest.digest();
        } catch (Exception e) {
            // On failure a zero-length array is returned, which toHexString turns into "".
            resultBytes = "".getBytes();
        }

        return resultBytes;
    }

    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte item : bytes) {
            // Masking with 0xFF reads the byte as 0 to 255, e.g. -1 becomes "ff" and 10 becomes
            // "a", padded here to "0a"; a 20-byte SHA-1 gives 40 characters.
            String hex = Integer.toHexString(item & 0xFF);
            if (hex.length() == 1) {
                sb.append("0");
            }
            sb.append(hex);
        }

        // A fixed locale keeps the uppercase conversion independent of the device's language
        // settings.
        return sb.toString().toUpperCase(java.util.Locale.CHINA);
    }


    /**
     * 序列化出来的android id
     */
    public static String getAndroidId(Context context) {
        String resultId = "";
        try {
            // Settings.Secure.getString may return null; exceptions are swallowed, leaving "", so
            // callers must handle both.
            resultId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
        }

        return resultId;
    }

}
