// Stand-in for the XBanner library (com.stx.xhb.xbanner), written from the app's calls.
package com.stx.xhb.xbanner.entity;

/** Base class of the app's banner data items; XBanner hands each one back as the page's model. */
public abstract class SimpleBannerInfo {
}
