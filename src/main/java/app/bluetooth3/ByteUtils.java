/*
 * Renders byte arrays as uppercase hex and treats null and zero-length arrays alike as empty, so
 * toHexString returns "" for both.
 */
package app.bluetooth3;

/**
 * 这个ByteUtils类有两个方法toHexString()和isEmptyBytes()
 * 方法，分别用于将字节数组转换为十六进制字符串和判断字节数组是否为空。
 */
public class ByteUtils {
    public static final byte[] EMPTY_BYTES = new byte[0];

    public static String toHexString(byte[] bytes) {
        StringBuilder result = new StringBuilder();
        if (!isEmptyBytes(bytes)) {
            for (int i = 0; i < bytes.length; i++) {
                // Each byte becomes exactly two digits, e.g. -1 gives "FF" and 10 gives "0A".
                result.append(String.format("%02X", bytes[i]));
            }
        }
        return result.toString();
    }

    public static boolean isEmptyBytes(byte[] bytes) {
        return bytes == null || bytes.length == 0;
    }
}
