package com.cytatia.onlinered.util;

import android.os.SystemClock;

/**
 * Drops a repeated tap: a tap on the same button within DIFF ms of the last one counts as a fast
 * double click.
 */
public class ButtonUtils {

    private static final long DIFF = 1000;
    private static long lastClickTime = -DIFF;
    private static int lastButtonId = -1;

    /** Any two taps within DIFF ms, whatever the button. */
    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(-1);
    }

    public static boolean isFastDoubleClick(int buttonId) {
        long time = SystemClock.elapsedRealtime();
        // Only a tap after the last one counts (a host's clock may start over, a device's never does).
        boolean fast = lastButtonId == buttonId && time >= lastClickTime && time - lastClickTime < DIFF;
        lastClickTime = time;
        lastButtonId = buttonId;
        return fast;
    }
}
