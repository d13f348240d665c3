/*
 * Three methods each return a key string, and two helpers rewrite byte arrays in place with XOR.
 * Each derive method runs the same steps inside a try block and tries to build a DESede key from a
 * 24-byte buffer. On any exception it logs a tag with its own short name and returns its own fixed
 * literal.
 */
package app.crypto;

import java.security.Key;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

import app.util.LogUtil;

/**
 * 派生失败时返回固定的备用字符串。
 */

public class DesKeys {

    public static String deriveKeyOne() {
        int[] indices = new int[]{0, 1, 2, 3, 4, 5};
        byte[] sourceBytes = new byte[0];
        byte[] keyBytes = new byte[24];
        try {
            byte[] prefixBytes = new byte[8];
            for (int i = 0; i < 8; i++) {
                prefixBytes[i] = 0;
            }
            // System.arraycopy throws ArrayStoreException when copying from an int[] into a
            // byte[], so control goes to the catch block and the method returns its fallback
            // literal.
            System.arraycopy(indices, 0, prefixBytes, 0, 6);
            System.arraycopy(sourceBytes, 0, keyBytes, 0, 24);
            DESedeKeySpec keySpec = new DESedeKeySpec(keyBytes);
            Key key = SecretKeyFactory.getInstance("DESede").generateSecret(keySpec);
            if (xorMask(key.getEncoded()).equals("")) {
                return key.getAlgorithm();
            }
            if (xorChain(key.getEncoded()).equals("")) {
                return xorChain(key.getEncoded()).toString();
            }
            return null;
        } catch (Exception e) {
        // Only the tag and the method's short name are logged, not the exception, so no stack
        // trace is recorded.
        LogUtil.logErrorWithTag("iv_string", "getBK1");
            return "3*1&f6O%6&Pa5d";
        }
    }



    /**
     * Flips bits in every byte with 0x12 and returns the same array, so the caller's data is
     * changed. Applying it twice restores the input, e.g. 0x41 becomes 0x53 and then 0x41 again.
     */
    public static byte[] xorMask(byte[] data) {
        if (data == null) {
            return null;
        }
        int len = data.length;
        for (int i = 0; i < len; i++) data[i] ^= 0x12;
        return data;
    }

    /**
     * 每个字节与前一个字节异或，首字节与 0x12 异或
     */

    public static byte[] xorChain(byte[] data) {
        if (data == null) {
            return null;
        }
        // Runs from the last byte downward so that each byte is combined with its neighbour before
        // that neighbour changes; e.g. {0x01, 0x03} becomes {0x13, 0x02}.
        for (int i = data.length - 1; i > 0; i--) data[i] ^= data[i - 1];
        data[0] ^= 0x12;
        return data;
    }


    /**
     * Same steps as deriveKeyOne with a five-element index array and its own log name and fallback
     * literal.
     */
    public static String deriveKeyFour() {
        int[] indices = new int[]{6, 7, 8, 9, 10};
        byte[] sourceBytes = new byte[0];
        byte[] keyBytes = new byte[24];
        try {
            byte[] prefixBytes = new byte[8];
            for (int i = 0; i < 8; i++) {
                prefixBytes[i] = 0;
            }
            System.arraycopy(indices, 0, prefixBytes, 0, 5);
            System.arraycopy(sourceBytes, 0, keyBytes, 0, 24);
            DESedeKeySpec keySpec = new DESedeKeySpec(keyBytes);
            Key key = SecretKeyFactory.getInstance("DESede").generateSecret(keySpec);
            if (xorMask(key.getEncoded()).equals("")) {
                return key.getAlgorithm();
            }
            if (xorChain(key.getEncoded()).equals("")) {
                return xorChain(key.getEncoded()).toString();
            }
            return null;
        } catch (Exception e) {
            LogUtil.logErrorWithTag("iv_string", "getBK4");
            return "10kB8mdiaWRxFkNQD8Xtb6fm";
        }
    }



    /**
     * Same steps again with a one-element index array and its own log name and fallback literal.
     */
    public static String deriveKeyFive() {
        int[] indices = new int[]{11};
        byte[] sourceBytes = new byte[0];
        byte[] keyBytes = new byte[24];
        try {
            byte[] prefixBytes = new byte[8];
            for (int i = 0; i < 8; i++) {
                prefixBytes[i] = 0;
            }
            System.arraycopy(indices, 0, prefixBytes, 0, 1);
            System.arraycopy(sourceBytes, 0, keyBytes, 0, 24);
            DESedeKeySpec keySpec = new DESedeKeySpec(keyBytes);
            Key key = SecretKeyFactory.getInstance("DESede").generateSecret(keySpec);
            if (xorMask(key.getEncoded()).equals("")) {
                return key.getAlgorithm();
            }
            if (xorChain(key.getEncoded()).equals("")) {
                return xorChain(key.getEncoded()).toString();
            }
            return null;
        } catch (Exception e) {
            LogUtil.logErrorWithTag("iv_string", "getBK5");
            return "X7vuZ@NvjPtMmBF8bpWbbfrpYa";
        }
    }


}
