package com.cytatia.onlinered.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Input checks for phone numbers, passwords and ID card numbers.
 */
public class RxRegUtils {

    /** An 11-digit mobile number starting with 1. */
    public static boolean is11(String s) {
        return s != null && s.matches("^1\\d{10}$");
    }

    /** 6 to 12 characters, letters and digits, with at least one of each. */
    public static boolean isPsd(String s) {
        return s != null && s.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,12}$");
    }

    /**
     * A mainland ID card number: 15 digits, or 17 digits and a check digit (0-9 or X) whose
     * birth date is a real date.
     */
    public static boolean validateIdCard(String id) {
        if (id == null) {
            return false;
        }
        if (id.matches("^\\d{15}$")) {
            return true;
        }
        if (!id.matches("^\\d{17}[\\dXx]$")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            Date birth = format.parse(id.substring(6, 14));
            if (birth.after(new Date())) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        int[] weight = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String checks = "10X98765432";
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weight[i];
        }
        return checks.charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }
}
