package util;

public class NumberUtil {

    /**
     * Drops the fraction: 42.9 gives 42.
     */
    public static int toInt(float value) {
        return (int) value;
    }
}
