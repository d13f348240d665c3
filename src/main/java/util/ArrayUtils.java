/*
 * Static helpers for byte arrays, quiet closing, int-to-long array conversion, and thin
 * pass-throughs to MediaMetadataRetriever and android.system.Os.
 */
package util;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;
import android.system.ErrnoException;
import android.system.Os;

import java.io.Closeable;
import java.io.FileDescriptor;

/**
 * Array, stream and file descriptor helper methods.
 */
public class ArrayUtils {
    /**
     * Returns a string of the given byte array in hexadecimal encoding.
     */
    public static String toHex(byte[] array) {
        // Two hex digits per byte, and negative bytes print as their unsigned value, so {0x0A, -1}
        // gives "0aff"; a null array throws NullPointerException.
        StringBuilder sb = new StringBuilder(array.length * 2);
        for (int i = 0; i < array.length; i++) {
            sb.append(String.format("%02x", array[i]));
        }
        return sb.toString();
    }

    /**
     * Null is ignored; checked exceptions from close are swallowed, but runtime exceptions are
     * rethrown.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * An int[] is widened into a new long[], a long[] is returned as the same array without
     * copying, and any other input, including null, gives null.
     */
    public static long[] toLongArray(Object data) {
        if (data instanceof int[]) {
            int[] ibuf = (int[])data;
            long[] lbuf = new long[ibuf.length];
            for (int i = 0; i < ibuf.length; i++) {
                lbuf[i] = ibuf[i];
            }
            return lbuf;
        }
        if (data instanceof long[]) {
            return (long[])data;
        }
        return null;
    }

    /** Helper class to access android.media.MediaMetadataRetriever */
    public static class MediaRetrieverHelper {
        public static void setDataSource(
                MediaMetadataRetriever retriever, MediaDataSource source) {
            retriever.setDataSource(source);
        }
    }

    /** Helper class to access android.system.Os */
    public static class FileDescriptorHelper {
        public static void close(FileDescriptor fd) throws ErrnoException {
            Os.close(fd);
        }

        public static FileDescriptor dup(FileDescriptor fd) throws ErrnoException {
            return Os.dup(fd);
        }

        /**
         * Returns the resulting offset; whence takes the Os SEEK_* constants, as lseek does.
         */
        public static long seek(
                FileDescriptor fd, long offset, int whence) throws ErrnoException {
            return Os.lseek(fd, offset, whence);
        }
    }

    /**
     * Null for either argument gives false and an empty prefix gives true; {1, 2, 3} starts with
     * {1, 2} but not with {2}.
     */
    public static boolean startsWith(byte[] array, byte[] prefix) {
        if (array == null || prefix == null) return false;
        if (array.length < prefix.length) return false;
        for (int i = 0; i < prefix.length; ++i) {
            if (array[i] != prefix[i]) return false;
        }
        return true;
    }
}
