package com.fenrator.hhh.pension.tools;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic on amounts held as Strings. Results keep the scale BigDecimal gives
 * (add "2" and "1" gives "3", used for item counts too); null or empty counts as 0.
 */
public class MathMoney {

    private static BigDecimal dec(String s) {
        return s == null || s.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(s.trim());
    }

    public static String add(String a, String b) {
        return dec(a).add(dec(b)).toPlainString();
    }

    public static String sub(String a, String b) {
        return dec(a).subtract(dec(b)).toPlainString();
    }

    public static String mul(String a, String b) {
        return dec(a).multiply(dec(b)).toPlainString();
    }
}
