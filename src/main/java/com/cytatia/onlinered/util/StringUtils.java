/*
 * Compares dotted numeric version strings and checks simple string forms. validateVersion turns
 * both versions into int arrays and always passes the longer array first to validata, so every
 * part is compared and missing trailing parts count as zero.
 */
package com.cytatia.onlinered.util;

import java.util.regex.Pattern;

/**
 * 描述：字符串工具类
 */
public class StringUtils {
    /**
     * @param newVersion  str
     * @param curVersion str
     */
    public static boolean validateVersion(String newVersion, String curVersion) {
        // Returns true only when curVersion is greater than newVersion. For example, new "1.2" and
        // cur "1.2.1" take the first branch: validata([1,2,1],[1,2]) reaches index 2, where 0 < 1,
        // and returns 1, so the result is true. Equal versions give false.
        boolean flag = false;
        String[] arr = newVersion.split("\\.");
        String[] arrCur = curVersion.split("\\.");
        int[] arrInt = new int[arr.length];
        int[] arrCurInt = new int[arrCur.length];
        // Any part that is not a number, including an empty part from "1..2", makes parseInt throw
        // NumberFormatException.
        for (int i = 0; i < arr.length; i++) {
            arrInt[i] = Integer.parseInt(arr[i]);
        }
        for (int i = 0; i < arrCur.length; i++) {
            arrCurInt[i] = Integer.parseInt(arrCur[i]);
        }
        if (arr.length < arrCur.length) {
            int m = validata(arrCurInt, arrInt);
            if (m > 0) {
                flag = true;
            }
        } else {
            int m = validata(arrInt, arrCurInt);
            if (m < 0) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * Walks the first array left to right, reading the second as 0 past its end. It returns 1 if
     * the first array is greater, -1 if it is smaller and 0 if they are equal.
     */
    public static int validata(int[] arrInt, int[] arrCurInt) {
        for (int i = 0; i < arrInt.length; i++) {
            int flag = i > (arrCurInt.length - 1) ? 0 : arrCurInt[i];
            if (flag < arrInt[i]) {
                return 1;
            } else if (flag > arrInt[i]) {
                return -1;
            }
            if (i == arrInt.length - 1) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * @param str String
     */
    public static boolean isInteger(String str) {
        // Because the digits part is "*", an empty string or a lone sign also matches.
        Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
        return pattern.matcher(str).matches();
    }

    /**
     * @param src String
     */
    public static boolean isNotEmpty(String src) {
        if (src == null) return false;
        else return !"".equals(src);
    }
}
