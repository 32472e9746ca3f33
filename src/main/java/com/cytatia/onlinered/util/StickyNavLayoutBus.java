package com.cytatia.onlinered.util;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The business profile page's sticky header layout. It behaves as the personal page's one
 * (StickyNavLayoutMine, whose OnScrollChangeListener it shares) over the same child ids.
 */
public class StickyNavLayoutBus extends StickyNavLayoutMine {

    public StickyNavLayoutBus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
