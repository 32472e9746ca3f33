/*
 * Looks up the tab bar's container, three tab layouts with their icons and labels, and the cart
 * badge by id, and assigns them into ShopMainActivity's fields. Lookups start from the given root
 * view. No click listeners are attached here, because the activity wires its own tab listener
 * after binding. unbind nulls every field and clears the target, so a second call throws
 * IllegalStateException.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class ShopMainActivity_ViewBinding implements Unbinder {
    private ShopMainActivity target;

    @UiThread
    public ShopMainActivity_ViewBinding(ShopMainActivity target) {
        // The decor view is the root, so the ids are found anywhere in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopMainActivity_ViewBinding(ShopMainActivity target, View source) {
        this.target = target;

        // Each lookup fails at bind time when the id is missing from the layout or the view has
        // another class.
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        target.tabitem1 = Utils.findRequiredViewAsType(source, R.id.tabitem1, "field 'tabitem1'", LinearLayout.class);
        target.tabitem_image1 = Utils.findRequiredViewAsType(source, R.id.tabitem_image1, "field 'tabitem_image1'", ImageView.class);
        target.tabitem_text1 = Utils.findRequiredViewAsType(source, R.id.tabitem_text1, "field 'tabitem_text1'", TextView.class);
        target.tabitem2 = Utils.findRequiredViewAsType(source, R.id.tabitem2, "field 'tabitem2'", LinearLayout.class);
        target.tabitem_image2 = Utils.findRequiredViewAsType(source, R.id.tabitem_image2, "field 'tabitem_image2'", ImageView.class);
        target.tabitem_text2 = Utils.findRequiredViewAsType(source, R.id.tabitem_text2, "field 'tabitem_text2'", TextView.class);
        target.tabitem3 = Utils.findRequiredViewAsType(source, R.id.tabitem3, "field 'tabitem3'", LinearLayout.class);
        target.tabitem_image3 = Utils.findRequiredViewAsType(source, R.id.tabitem_image3, "field 'tabitem_image3'", ImageView.class);
        target.tabitem_text3 = Utils.findRequiredViewAsType(source, R.id.tabitem_text3, "field 'tabitem_text3'", TextView.class);
        target.car_num = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'car_num'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopMainActivity target = this.target;
        // A null target means this binding has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeat call is rejected by the check above.
        this.target = null;

        target.container = null;
        target.tabitem1 = null;
        target.tabitem_image1 = null;
        target.tabitem_text1 = null;
        target.tabitem2 = null;
        target.tabitem_image2 = null;
        target.tabitem_text2 = null;
        target.tabitem3 = null;
        target.tabitem_image3 = null;
        target.tabitem_text3 = null;
        target.car_num = null;
    }
}
