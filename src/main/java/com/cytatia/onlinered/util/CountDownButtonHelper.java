package com.cytatia.onlinered.util;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Counts a button down after a code is sent: start() disables it and shows the seconds left,
 * every interval seconds; at the end it is enabled again with the given text.
 */
public class CountDownButtonHelper {

    private final Button button;
    private final String defaultString;
    private final CountDownTimer timer;

    public CountDownButtonHelper(final Button button, final String defaultString, int max, int interval) {
        this.button = button;
        this.defaultString = defaultString;
        // 10 ms more than the span, so the first tick shows the full count.
        timer = new CountDownTimer(max * 1000L + 10, interval * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText((millisUntilFinished + 15) / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText(defaultString);
            }
        };
    }

    public void start() {
        button.setEnabled(false);
        timer.start();
    }
}
