/*
 * A single switch whose method returns true unconditionally.
 */
package app.bluetooth3;

/**
 * 始终返回 true。
 */
public class Flags {
    public static boolean alwaysEnabled() {
        return true;
    }
}
