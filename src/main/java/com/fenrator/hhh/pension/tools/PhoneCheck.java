package com.fenrator.hhh.pension.tools;

/**
 * Mainland mobile number check: 11 digits, starting 13-19.
 */
public class PhoneCheck {

    public static boolean isPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
