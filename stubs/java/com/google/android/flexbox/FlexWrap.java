// Stand-in for the Flexbox library (com.google.android.flexbox), written from the app's calls.
package com.google.android.flexbox;

/** Whether items that do not fit go on to a new line. Any other value keeps one line. */
public final class FlexWrap {
    public static final int WRAP = 1;

    private FlexWrap() {
    }
}
