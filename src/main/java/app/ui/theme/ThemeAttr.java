/*
 * Maps an attribute code to one of two fixed ints chosen by the dark-theme flag. Any other code
 * returns -1.
 */
package app.ui.theme;

public class ThemeAttr {

    // 只有 80 对应资源，其余返回 -1
    public static int resolveAttr(final int attr, boolean isDarkTheme) {
        int theme = -1;
        switch (attr) {
            case 80:
                theme = isDarkTheme ? 2130772027 : 2130772028;
                break;
        }
        return theme;
    }
}
