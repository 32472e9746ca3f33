package com.cytatia.onlinered.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date parts of today.
 */
public class Datas {

    /** This month as two digits, "01" to "12". */
    public static String getTimesYue() {
        return new SimpleDateFormat("MM").format(new Date());
    }
}
