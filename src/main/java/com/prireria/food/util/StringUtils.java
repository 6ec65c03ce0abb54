/*
 * Small null-tolerant string helpers: an emptiness test, a phone-format test, int parsing with a
 * fallback, and fixed two-decimal formatting.
 */
package com.prireria.food.util;

import java.util.Locale;
import java.util.regex.Pattern;

public class StringUtils {
    //中国大陆手机号
    private static final Pattern PHONE = Pattern.compile("1[3-9]\\d{9}");

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isPhone(CharSequence str) {
        // matches() requires the whole input to fit the pattern, so "13812345678" passes but the
        // same number with spaces or a +86 prefix fails.
        return str != null && PHONE.matcher(str).matches();
    }

    /**
     * Parses str, or returns def when it is not an int.
     */
    public static int toInt(String str, int def) {
        try {
            // A null str also raises NumberFormatException, so it returns def.
            return Integer.parseInt(str);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static int toInt(Object obj) {
        // Works on the text form, so a Double 3.5 gives "3.5", which fails to parse and yields 0.
        return obj == null ? 0 : toInt(obj.toString(), 0);
    }

    /**
     * Two decimals, e.g. 12.5 gives "12.50".
     */
    public static String get_double(double d) {
        return String.format(Locale.US, "%.2f", d);
    }
}
