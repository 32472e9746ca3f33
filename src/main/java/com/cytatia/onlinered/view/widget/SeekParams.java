package com.cytatia.onlinered.view.widget;

/**
 * What OnSeekChangeListener.onSeeking reports: the bar's new progress.
 */
public class SeekParams {

    public int progress;

    public SeekParams(int progress) {
        this.progress = progress;
    }
}
