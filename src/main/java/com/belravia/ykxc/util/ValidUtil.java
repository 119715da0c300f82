package com.belravia.ykxc.util;

public class ValidUtil {

    /** A mainland mobile number: 11 digits, "1" then 3-9. */
    public static boolean validPhone(String phone) {
        return phone.matches("1[3-9]\\d{9}");
    }
}
