package com.cytatia.onlinered.util;

import android.os.Build;

/**
 * Device facts sent with feedback and requests.
 */
public class SystemUtil {

    /** The phone model, e.g. "Pixel 4". */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /** The Android version, e.g. "10". */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
