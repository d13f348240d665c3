/*
 * Computes MD5 digests of byte arrays, files by path and open file descriptors, and renders
 * digests as lowercase hex or Base64. The file and descriptor variants stream through a 10 KB
 * buffer, while the hex and Base64 helpers wrap the raw digest methods.
 */
package util2;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    /**
     * Reads the descriptor from its current position to end of stream; the stream is closed in
     * finally even if a read fails, and read errors propagate as IOException.
     */
    public static byte[] md5OfDescriptor(final FileDescriptor fileDescriptor) throws IOException {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");

            int bufferLen = 10 * 1024;
            byte[] buffer = new byte[bufferLen];

            FileInputStream fileInputStream = new FileInputStream(fileDescriptor);
            try {
                int readCount;
                while ((readCount = fileInputStream.read(buffer)) != -1) {
                    md5.update(buffer, 0, readCount);
                }
            } finally {
                fileInputStream.close();
            }

            return md5.digest();
        } catch (NoSuchAlgorithmException e) {
            // A missing MD5 provider becomes an unchecked exception, so callers only declare
            // IOException.
            throw new RuntimeException("MD5 algorithm not found.");
        }
    }

    /**
     * Same loop as md5OfDescriptor but opens the path itself; a missing file throws
     * FileNotFoundException before any read.
     */
    public static byte[] md5OfFile(final String filePath) throws IOException {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");

            int bufferLen = 10 * 1024;
            byte[] buffer = new byte[bufferLen];

            FileInputStream fileInputStream = new FileInputStream(new File(filePath));
            try {
                int readCount;
                while ((readCount = fileInputStream.read(buffer)) != -1) {
                    md5.update(buffer, 0, readCount);
                }
            } finally {
                fileInputStream.close();
            }

            return md5.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("MD5 algorithm not found.");
        }
    }

    public static byte[] md5(byte[] bytes) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("MD5 algorithm not found.");
        }
        md5.update(bytes);
        return md5.digest();
    }

    public static String toHex(byte[] bytes){
        // A null input gives the empty string; each byte becomes two lowercase hex digits, e.g.
        // bytes 0x0f and -1 give "0fff".
        if (bytes == null) {
            return "";
        }
        StringBuilder md5Hex = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            md5Hex.append(String.format("%02x", bytes[i]));
        }
        return md5Hex.toString();
    }

    public static String md5Base64(byte[] bytes){
        return base64Encode(md5(bytes));
    }

    public static String md5HexOfDescriptor(final FileDescriptor fileDescriptor) throws IOException {
        return toHex(md5OfDescriptor(fileDescriptor));
    }

    public static String md5HexOfFile(final String filePath) throws IOException {
        return toHex(md5OfFile(filePath));
    }

    public static String md5Hex(byte[] bytes){
        return toHex(md5(bytes));
    }

    public static String base64Encode(byte[] bytes){
        // Base64.DEFAULT ends the output with a newline, which trim removes.
        return new String(android.util.Base64.encode(bytes, android.util.Base64.DEFAULT)).trim();
    }
}
