/*
 * Turns a string into an index label: its first character uppercased when that is a Latin letter,
 * "热门" when it is "1", otherwise "定位".
 */
package com.cytatia.onlinered.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/***
 * 拼音工具类
 */

public class PinyinUtils {
    public static String getFirstLetter(String info) {
        if (TextUtils.isEmpty(info)) {
            return "定位";
        }
        // Only the first character counts: "beijing" gives "B", "1x" gives "热门", "0" or "上海" give
        // "定位".
        String first = info.substring(0, 1);
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        if (pattern.matcher(first).matches()) {
            return first.toUpperCase();
        }else if ("0".equals(first)){
            return "定位";
        }else if ("1".equals(first)){
            return "热门";
        }else
        {
            return "定位";
        }
    }

}
