package com.cytatia.onlinered.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * The vertical, top-down layout of the list screens' items.
 */
public class ItemLinearLayoutManager extends LinearLayoutManager {

    public ItemLinearLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }
}
