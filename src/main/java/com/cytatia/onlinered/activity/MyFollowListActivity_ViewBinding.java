/*
 * Binds MyFollowListActivity's view fields and its two click targets, then undoes both. The
 * constructor looks up each field view by id and assigns it. For iv_search and tv_go_btn it keeps
 * the view in a field and sets a click listener that forwards to target.onViewClicked. unbind
 * clears target first, nulls the view fields, then removes both listeners and drops the stored
 * views, so a second call throws.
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

public class MyFollowListActivity_ViewBinding implements Unbinder {
    private MyFollowListActivity target;

    /**
     * This view is kept only so that unbind can remove the listener from the same view later; the
     * next field does the same for tv_go_btn.
     */
    private View view2131296790;

    private View view2131297668;

    @UiThread
    public MyFollowListActivity_ViewBinding(MyFollowListActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is declared final because the anonymous listeners below capture it.
     */
    @UiThread
    public MyFollowListActivity_ViewBinding(final MyFollowListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails on a missing id or a view of the wrong type, and the quoted
        // field name labels that error.
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ll_non = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'll_non'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tv_notfound = Utils.findRequiredViewAsType(source, R.id.tv_notfound, "field 'tv_notfound'", TextView.class);
        // findRequiredView checks only that the view exists, because the view only receives a
        // listener; the quoted method name labels the error.
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
        view2131296790 = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, which
        // forwards the clicked view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_go_btn, "method 'onViewClicked'");
        view2131297668 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFollowListActivity target = this.target;
        // A repeat unbind finds target already null and throws before touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar_title = null;
        target.toolbar = null;
        target.ll_non = null;
        target.recyclerView = null;
        target.tv_notfound = null;

        // Removing the listeners stops these views from holding the activity, which the anonymous
        // listeners capture, after unbind.
        view2131296790.setOnClickListener(null);
        view2131296790 = null;
        view2131297668.setOnClickListener(null);
        view2131297668 = null;
    }
}
