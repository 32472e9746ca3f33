/*
 * Looks up the six view fields of a TrueGiftItemAdapter.ViewHolder by id inside an inflated item
 * view and assigns them, then sets them back to null on unbind. The constructor does all the
 * binding at once. After that, unbind may be called only once, and it leaves every bound field of
 * the holder null.
 */
package com.cytatia.onlinered.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.R;

public class TrueGiftItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TrueGiftItemAdapter.ViewHolder target;

    @UiThread
    public TrueGiftItemAdapter$ViewHolder_ViewBinding(TrueGiftItemAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup searches source for the id and casts the view to the given class. The quoted
        // field name is used in the error raised when a view is missing or has the wrong type, so
        // the item layout must contain all six ids.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.iv_man = Utils.findRequiredViewAsType(source, R.id.iv_man, "field 'iv_man'", RoundedImageView.class);
        target.tv_jf = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'tv_jf'", TextView.class);
        target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
        target.tv_sku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tv_sku'", TextView.class);
        target.iv_meet = Utils.findRequiredViewAsType(source, R.id.iv_meet, "field 'iv_meet'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrueGiftItemAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so this binding stops holding
        // the holder.
        this.target = null;

        target.tv_name = null;
        target.iv_man = null;
        target.tv_jf = null;
        target.tv_size = null;
        target.tv_sku = null;
        target.iv_meet = null;
    }
}
