package com.fenrator.hhh.pension.tools;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Emptiness checks for response data of any type, and money display.
 */
public class StringUtils {

    /**
     * null, an empty CharSequence, Collection, Map or array is empty; any other object is not.
     */
    public static boolean isEmpty(Object o) {
        if (o == null) {
            return true;
        }
        if (o instanceof CharSequence) {
            return ((CharSequence) o).length() == 0;
        }
        if (o instanceof Collection) {
            return ((Collection) o).isEmpty();
        }
        if (o instanceof Map) {
            return ((Map) o).isEmpty();
        }
        if (o.getClass().isArray()) {
            return Array.getLength(o) == 0;
        }
        return false;
    }

    public static boolean isNotEmpty(Object o) {
        return !isEmpty(o);
    }

    /**
     * Groups the integer part of an amount by thousands, keeping sign and decimals as given:
     * "1234567.5" gives "1,234,567.5". null gives "".
     */
    public static String addComma(String num) {
        if (num == null) {
            return "";
        }
        String sign = num.startsWith("-") ? "-" : "";
        String s = sign.isEmpty() ? num : num.substring(1);
        int dot = s.indexOf('.');
        String intPart = dot < 0 ? s : s.substring(0, dot);
        String rest = dot < 0 ? "" : s.substring(dot);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < intPart.length(); i++) {
            if (i > 0 && (intPart.length() - i) % 3 == 0) {
                sb.append(',');
            }
            sb.append(intPart.charAt(i));
        }
        return sign + sb + rest;
    }
}
