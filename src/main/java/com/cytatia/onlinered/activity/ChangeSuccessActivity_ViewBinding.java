/*
 * Connects ChangeSuccessActivity to its layout by binding four TextViews by id and routing
 * debounced clicks on tv_btn to btn(). unbind later clears those fields and removes the listener.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class ChangeSuccessActivity_ViewBinding implements Unbinder {
    private ChangeSuccessActivity target;

    /**
     * Keeps tv_btn separately so unbind can still remove its listener after the activity field has
     * been nulled.
     */
    private View tvBtnView;

    /**
     * Searches the whole window's decor view, so the content view must already be set.
     */
    @UiThread
    public ChangeSuccessActivity_ViewBinding(ChangeSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeSuccessActivity_ViewBinding(final ChangeSuccessActivity target, View source) {
        this.target = target;

        View view;
        target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        // The field tv_sy binds the id tv_sy_; if that id is missing, this throws with the quoted
        // field name.
        target.tv_sy = Utils.findRequiredViewAsType(source, R.id.tv_sy_, "field 'tv_sy'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tv_btn' and method 'btn'");
        target.tv_btn = Utils.castView(view, R.id.tv_btn, "field 'tv_btn'", TextView.class);
        tvBtnView = view;
        // Taps that arrive while an earlier debounced click is still pending are dropped, so btn()
        // and its finish() run once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.btn();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeSuccessActivity target = this.target;
        // A second unbind throws, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_msg = null;
        target.tv_num = null;
        target.tv_sy = null;
        target.tv_btn = null;

        tvBtnView.setOnClickListener(null);
        tvBtnView = null;
    }
}
