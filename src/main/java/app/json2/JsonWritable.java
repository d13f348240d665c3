package app.json2;

import java.io.IOException;

/**
 * Output goes straight to out, so a failing append may leave partial output behind.
 */
public interface JsonWritable {
    /**
     * Render this object as a JSON string, to the given {@link Appendable}.
     *
     * @param out the {@link Appendable} to write to
     * @throws IOException if {@code out}'s append method does
     */
    void writeJSONString(Appendable out) throws IOException;
}
