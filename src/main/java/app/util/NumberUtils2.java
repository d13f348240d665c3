/*
 * Static checks for whether a string parses as an int or as a decimal, plus a TextWatcher that
 * strips leading zeros from an EditText.
 */
package app.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class NumberUtils2 {
    /**
     * True only if Double.parseDouble accepts the string and it contains a dot. "1.5" is true;
     * "15", "1e3" and "abc" are false.
     */
    public static boolean isDecimal(String str) {
        try {
            Double.parseDouble(str);
            if (str.contains(".")) {
                return true;
            }
            return false;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Relies on Integer.parseInt, so "+5" passes. Surrounding spaces, and values outside the int
     * range such as "3000000000", fail.
     */
    public static boolean isInteger(String str) {
        try {
            Integer.parseInt(str);
        } catch (final NumberFormatException e) {
            return false;
        }
        return true;
    }

    /**
     * Tries the integer check, then the decimal check. "3000000000" fails both, because it
     * overflows int and has no dot.
     */
    public static boolean isNumeric(String str) {
        boolean isInt = isInteger(str);
        if (isInt) {
            return true;
        }
        boolean isDecimal = isDecimal(str);
        if (isDecimal) {
            return true;
        }
        return false;
    }

    /**
     * 添加前导0过滤
     *
     * @param edit 被过滤的EditText
     */
    public static void addLeadingZeroFilter(EditText edit) {
        edit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the text is longer than one character, removes a single leading zero.
                // replace fires afterTextChanged again, so "007" is trimmed step by step to "7". A
                // lone "0" stays, and "0.5" becomes ".5".
                String str = s.toString();
                if (s.toString().length() > 1 && str.startsWith("0")) {
                    s.replace(0, 1, "");
                }
            }
        });
    }
}
