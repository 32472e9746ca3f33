/*
 * Binds MessageGiftListActivity's annotated fields to views in its layout and attaches a debounced
 * click listener to right_button that calls getRead. The constructor finds and casts each view by
 * id and throws IllegalStateException if one is missing or of another type. unbind may run only
 * once; it nulls those fields and detaches the listener.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class MessageGiftListActivity_ViewBinding implements Unbinder {
    private MessageGiftListActivity target;

    private View view2131297327;

    @UiThread
    public MessageGiftListActivity_ViewBinding(MessageGiftListActivity target) {
        // The decor view holds the inflated layout only after setContentView, so this form must be
        // called after it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageGiftListActivity_ViewBinding(final MessageGiftListActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        // right_button fills the field edit_read and also drives getRead, so a missing id reports
        // both uses; the view is stored so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.right_button, "field 'edit_read' and method 'getRead'");
        target.edit_read = Utils.castView(view, R.id.right_button, "field 'edit_read'", TextView.class);
        view2131297327 = view;
        view2131297327.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getRead();
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ll_non = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'll_non'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Clearing target before the fields makes a second call throw rather than repeat the work.
        MessageGiftListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar_title = null;
        target.edit_read = null;
        target.toolbar = null;
        target.ll_non = null;
        target.recyclerView = null;

        // Removing the listener releases its capture of target, so the view no longer keeps the
        // activity reachable.
        view2131297327.setOnClickListener(null);
        view2131297327 = null;
    }
}
