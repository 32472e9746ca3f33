// Stand-in for the XBanner library (com.stx.xhb.xbanner), written from the app's calls.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/** The ViewPager inside an XBanner. */
public class XBannerViewPager extends ViewPager {
    public XBannerViewPager(Context context) {
        super(context);
    }

    public XBannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
