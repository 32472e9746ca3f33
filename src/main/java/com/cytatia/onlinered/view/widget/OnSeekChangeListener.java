package com.cytatia.onlinered.view.widget;

/**
 * Hears an IndicatorSeekBar moved by the user's finger.
 */
public interface OnSeekChangeListener {

    /** Each new progress while the finger moves the bar. */
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
