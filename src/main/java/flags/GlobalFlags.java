/*
 * Holds two process-wide static enable flags, boxed and primitive, both false.
 */
package flags;

public class GlobalFlags {
    public static Boolean enabledBoxed = false;

    public static boolean enabled = false;
}
