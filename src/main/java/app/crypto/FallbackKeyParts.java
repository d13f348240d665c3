/*
 * Each method returns its argument only when it equals one fixed literal, and otherwise returns a
 * method-specific literal, so the calls in KeyConstants with "6" and "7" get the latter.
 */
package app.crypto;

public class FallbackKeyParts {
    public static String guardedKeyPartA(String index) {
        if (index.equals("VfttrWZYZ5QVUe>})"))
            return index;
        return "RJsd3J3>VZmUPp>VLBEu";
    }

    public static String guardedKeyPartB(String index) {
        if (index.equals("VfttrWZYZ5QVUe>})"))
            return index;
        return "87dQ_P5F#9&K*";
    }
}
