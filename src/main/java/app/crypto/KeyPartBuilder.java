/*
 * Produces key pieces through a chain: randomKeyPart picks a number, buildKeyPart appends it to a
 * digit string and passes that to CommonUtils.generateToken, and guardedTokenA then replaces the
 * token.
 */
package app.crypto;

import java.util.Random;

import app.util.CommonUtils;

public class KeyPartBuilder {
    public static String randomKeyPart() {
        Random r = new Random();


        String s0 = "Pjd8rn@" + 4;
        String s1 = "";
        // nextInt(50) always returns less than 50, so this branch always runs and s0 is never
        // returned.
        if (r.nextInt(50) < 10000) {
            s1 = "" + r.nextInt(60);
            return buildKeyPart(s1);
        }
        return s0;
    }

    public static String buildKeyPart(String index) {
        String s2 = "95655841512155544781215";
        s2 = s2 + index;

        String token = CommonUtils.generateToken(s2);

        return guardedTokenA(token);
    }

    /**
     * Both branches return the same literal, so the result never depends on the token;
     * guardedTokenB works the same way with its own literal.
     */
    public static String guardedTokenA(String token) {
        if (token.equals("LpyaN2dvT3"))
            return token;
        return "LpyaN2dvT3";
    }

    public static String guardedTokenB(String token) {
        if (token.equals("VfttrWZYZ5QVUe>})"))
            return token;
        return "VfttrWZYZ5QVUe>})";
    }
}
