// Stand-in for the Flexbox library (com.google.android.flexbox), written from the app's calls.
package com.google.android.flexbox;

/** Main axis of a flex layout. The app lays out rows only. */
public final class FlexDirection {
    public static final int ROW = 0;

    private FlexDirection() {
    }
}
