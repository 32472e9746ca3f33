// Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner), written from the app's calls.
package com.bigkoo.convenientbanner.listener;

/** Told the position of a banner page that was clicked. */
public interface OnItemClickListener {
    void onItemClick(int position);
}
