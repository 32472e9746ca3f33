/*
 * Binds and releases the views of one row holder in the order-item review list. The constructor
 * looks up each required child of the row view by its resource id and stores it, cast to the
 * field's type, into the holder. unbind later nulls those same fields. Each binding may be unbound
 * once; a second call finds the target already cleared and throws.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.view.StarBar;

public class GoodReviewsActivity$GoodListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GoodReviewsActivity.GoodListAdapter.ViewHolder target;

    @UiThread
    public GoodReviewsActivity$GoodListAdapter$ViewHolder_ViewBinding(GoodReviewsActivity.GoodListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Butter Knife fails at once if an id is missing from the inflated row or the view has
        // another type, and it puts the quoted field name into that error message.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.tv_good_name = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tv_good_name'", TextView.class);
        target.starBar = Utils.findRequiredViewAsType(source, R.id.starBar, "field 'starBar'", StarBar.class);
        target.tv_star = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tv_star'", TextView.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.tv_content_num = Utils.findRequiredViewAsType(source, R.id.tv_content_num, "field 'tv_content_num'", TextView.class);
        target.rec_img = Utils.findRequiredViewAsType(source, R.id.rec_img, "field 'rec_img'", RecyclerView.class);
        target.cb_all = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cb_all'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field is cleared before the holder's fields are
        // nulled, so the null check catches a repeated unbind.
        GoodReviewsActivity.GoodListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.tv_good_name = null;
        target.starBar = null;
        target.tv_star = null;
        target.et_content = null;
        target.tv_content_num = null;
        target.rec_img = null;
        target.cb_all = null;
    }
}
