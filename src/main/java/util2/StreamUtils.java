/*
 * Reads an entire InputStream into a String with a given charset and closes the stream afterwards.
 */
package util2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public class StreamUtils {
    public static String readStreamToString(InputStream is, String simpleEncoding) throws IOException {
        // A null stream yields the empty string; an unknown encoding throws before reading, yet
        // finally still closes the stream.
        if (is == null) {
            return "";
        }

        char[] buf = new char[1024 * 4];
        Writer writer = new StringWriter();
        Reader reader = null;

        try {
            reader = new BufferedReader(new InputStreamReader(is, simpleEncoding));
            int n;

            // Reads 4096-character chunks until read returns -1 at end of input.
            while ((n = reader.read(buf)) > 0) {
                writer.write(buf, 0, n);
            }
            return writer.toString();
        } finally {
            closeQuietly(is);
            if (reader != null) {
                reader.close();
            }
            writer.close();
        }
    }

    /**
     * Close failures are ignored.
     */
    public static void closeQuietly(InputStream closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignored) {
        }
    }
}
