// Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner), written from the app's calls.
package com.bigkoo.convenientbanner.holder;

/** Makes a new Holder for each page of the banner. */
public interface CBViewHolderCreator<VH> {
    VH createHolder();
}
