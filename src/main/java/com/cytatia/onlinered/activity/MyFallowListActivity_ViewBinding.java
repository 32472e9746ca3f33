/*
 * Wires MyFallowListActivity's view fields to views in its layout and clears them again. The
 * constructor looks up each id under a root view and assigns the result directly to the activity's
 * fields. unbind drops the activity reference first and then nulls each field, so a second unbind
 * throws.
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
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class MyFallowListActivity_ViewBinding implements Unbinder {
    private MyFallowListActivity target;

    @UiThread
    public MyFallowListActivity_ViewBinding(MyFallowListActivity target) {
        // The one-argument form searches the whole window through its decor view, so the
        // activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyFallowListActivity_ViewBinding(MyFallowListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has a different type,
        // and the quoted field name labels that error. The layout therefore needs all six ids.
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ll_non = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'll_non'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.right_button = Utils.findRequiredViewAsType(source, R.id.right_button, "field 'right_button'", TextView.class);
        target.tv_notfound = Utils.findRequiredViewAsType(source, R.id.tv_notfound, "field 'tv_notfound'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFallowListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar_title = null;
        target.toolbar = null;
        target.ll_non = null;
        target.recyclerView = null;
        target.right_button = null;
        target.tv_notfound = null;
    }
}
