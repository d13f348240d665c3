/*
 * Encrypts and decrypts text with AES in CBC mode with PKCS5 padding, carries ciphertext as Base64
 * without line breaks, and builds MD5 hex digests. The string calls go through encrypt or decrypt,
 * which convert between UTF-8 text, key bytes and Base64. They then pass through encryptBytes or
 * decryptBytes into cipher, which builds a fresh Cipher on each call. encryptByType and
 * decryptByType choose one of the static keys from an Encrypt value and turn any failure into a
 * logged null.
 */
package taldedor.qiui.com.util;

import android.text.TextUtils;
import android.util.Base64;

import app.crypto.DesKeys;
import app.crypto.KeyConstants;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.util.LogUtil;

public class EncryptUtil {

    /**
     * Its UTF-8 bytes are the IV for every cipher call; AES needs exactly 16 IV bytes, otherwise
     * cipher init throws InvalidAlgorithmParameterException.
     */
    public final static String ivKey = DesKeys.deriveKeyOne() + "_8";
    public static final String pwdKey = DesKeys.deriveKeyFour() + ">Cg5N_QX";
    public static final String addressKey = DesKeys.deriveKeyFive() + "3h11IB";
    /**
     * The keys from here down are chosen by the TIME_STAMP, BLUETOOTH_COMMAND, MESSAGE and
     * API_SECRET_STR types, in that order.
     */
    public static final String timeStampKey = KeyConstants.keyOne;
    public static final String bluetoothCommandKey = KeyConstants.keyTwo;
    public static final String messageKey = KeyConstants.keyThree;
    public static final String apiSecretKey = KeyConstants.keyFour;

    public static String decrypt(String str, String strKey) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {
        // Reverses encrypt: it decodes Base64 with the same NO_WRAP flag, deciphers with the UTF-8
        // key bytes and reads the result back as UTF-8. Decode and cipher errors go to the caller
        // unchanged.
        return new String(decryptBytes(Base64.decode(str, Base64.NO_WRAP), strKey.getBytes("UTF-8")), "UTF-8");
    }

    public static String encrypt(String str, String strKey) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {
        return Base64.encodeToString(encryptBytes(str.getBytes("UTF-8"), strKey.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    public static byte[] encryptBytes(byte[] bytes, byte[] strKey) throws
            NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException,
            BadPaddingException, UnsupportedEncodingException {
        return cipher(bytes, strKey, Cipher.ENCRYPT_MODE);
    }

    public static byte[] decryptBytes(byte[] bytes, byte[] strKey) throws
            NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException,
            BadPaddingException, UnsupportedEncodingException {
        return cipher(bytes, strKey, Cipher.DECRYPT_MODE);
    }

    // AES/CBC with the IV taken from ivKey
    public static byte[] cipher(byte[] bytes, byte[] strKey, int mode) throws
            UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException,
            BadPaddingException {
        // The key bytes are used raw, with no hashing, so their length alone picks AES-128, -192
        // or -256; any other length makes init throw InvalidKeyException.
        SecretKeySpec secretKeySpec = new SecretKeySpec(strKey, "AES");
        byte[] ivBytes = ivKey.getBytes("UTF-8");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(ivBytes);
        // A new Cipher is made for each call, so callers share no cipher state; because the IV is
        // fixed, equal plaintext and key always give equal ciphertext.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, secretKeySpec, ivParameterSpec);
        return cipher.doFinal(bytes);
    }

    public static String decryptByType(Encrypt encrypt, String data) {
        String strKey = null;
        // Only six types map to keys; USER_PWD, TOKEN_STR and AES_USER_STR leave strKey null,
        // decrypt then throws NullPointerException, and the catch below returns null.
        switch (encrypt) {
            case TIME_STAMP:
                strKey = timeStampKey;
                break;
            case BLUETOOTH_ADDRESS:
                strKey = addressKey;
                break;
            case BLUETOOTH_COMMAND:
                strKey = bluetoothCommandKey;
                break;
            case PWD_STR:
                strKey = pwdKey;
                break;
            case MESSAGE:
                strKey = messageKey;
                break;
            case API_SECRET_STR:
                strKey = apiSecretKey;
                break;
        }
        try {
            return decrypt(data, strKey);
        } catch (Exception e) {
            LogUtil.logError("decryptKey:" + encrypt + " " + e.toString());
            return null;
        }
    }


    public static String encryptByType(Encrypt encrypt, String data) {
        String strKey = null;
        // Same mapping as decryptByType; the two switches must stay in step, or a value encrypted
        // under one key cannot be decrypted by the other method.
        switch (encrypt) {
            case TIME_STAMP:
                strKey = timeStampKey;
                break;
            case BLUETOOTH_ADDRESS:
                strKey = addressKey;
                break;
            case BLUETOOTH_COMMAND:
                strKey = bluetoothCommandKey;
                break;
            case PWD_STR:
                strKey = pwdKey;
                break;
            case MESSAGE:
                strKey = messageKey;
                break;
            case API_SECRET_STR:
                strKey = apiSecretKey;
                break;
        }
        try {
            return encrypt(data, strKey);
        } catch (Exception e) {
            LogUtil.logError("encryptKey:" + e.toString());
            return null;
        }
    }

    public static String md5(String string) {
        // Null or empty input gives the empty string, not the digest of zero bytes.
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            // The digest covers the bytes in the platform default charset, not an explicit UTF-8
            // encoding.
            byte[] bytes = md5.digest(string.getBytes());
            String result = "";
            for (byte b : bytes) {
                // Each byte becomes two lowercase hex digits: masking with 0xff turns -1 into 255
                // ("ff"), and 0x0a gives "a", which is padded to "0a", so the 16-byte MD5 yields
                // 32 characters.
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result += temp;
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    public enum Encrypt {
        USER_PWD, PWD_STR, BLUETOOTH_ADDRESS, TIME_STAMP, BLUETOOTH_COMMAND, MESSAGE, API_SECRET_STR, TOKEN_STR,
        AES_USER_STR
    }

}
