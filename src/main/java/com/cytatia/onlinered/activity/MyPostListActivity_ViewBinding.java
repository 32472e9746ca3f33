/*
 * Connects MyPostListActivity's annotated fields and its toGo click handler to views in the
 * layout, and undoes that in unbind. The one-argument constructor searches the window's decor
 * view. Each lookup by id throws if the view is missing or has the wrong type. view2131297668
 * keeps the clickable view so that unbind can remove its listener.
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

public class MyPostListActivity_ViewBinding implements Unbinder {
    private MyPostListActivity target;

    private View view2131297668;

    @UiThread
    public MyPostListActivity_ViewBinding(MyPostListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyPostListActivity_ViewBinding(final MyPostListActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ll_non = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'll_non'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.right_button = Utils.findRequiredViewAsType(source, R.id.right_button, "field 'right_button'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_go_btn, "method 'toGo'");
        view2131297668 = view;
        // The debouncing listener drops rapid repeat taps before it calls toGo.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toGo();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // unbind may run only once: a second call finds target already null and throws.
        MyPostListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views after unbinding.
        target.toolbar_title = null;
        target.toolbar = null;
        target.ll_non = null;
        target.recyclerView = null;
        target.right_button = null;

        view2131297668.setOnClickListener(null);
        view2131297668 = null;
    }
}
