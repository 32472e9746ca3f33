// Stand-in for the XBanner library (com.stx.xhb.xbanner), written from the app's calls.
package com.stx.xhb.xbanner.transformers;

/** How pages move while swiped; Default is the ViewPager's own slide. */
public enum Transformer {
    Default
}
