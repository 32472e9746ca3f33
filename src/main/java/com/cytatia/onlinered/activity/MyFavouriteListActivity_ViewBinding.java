/*
 * Connects MyFavouriteListActivity's view fields, including the search icon and the empty-state
 * text, to views found by id, and releases them. The constructor resolves each id under the given
 * root and writes the view into the matching activity field. unbind forgets the activity before
 * nulling those fields, so it can succeed only once.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class MyFavouriteListActivity_ViewBinding implements Unbinder {
    private MyFavouriteListActivity target;

    @UiThread
    public MyFavouriteListActivity_ViewBinding(MyFavouriteListActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyFavouriteListActivity_ViewBinding(MyFavouriteListActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent or the view is not of the requested class, and the
        // quoted field name labels that error. The layout therefore needs all eight ids, including
        // iv_search, even though the activity then hides it.
        target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ll_not_msg = Utils.findRequiredViewAsType(source, R.id.ll_not_msg, "field 'll_not_msg'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.right_button = Utils.findRequiredViewAsType(source, R.id.right_button, "field 'right_button'", TextView.class);
        target.tv_notfound = Utils.findRequiredViewAsType(source, R.id.tv_notfound, "field 'tv_notfound'", TextView.class);
        target.tv_not_msg = Utils.findRequiredViewAsType(source, R.id.tv_not_msg, "field 'tv_not_msg'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFavouriteListActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_search = null;
        target.toolbar_title = null;
        target.toolbar = null;
        target.ll_not_msg = null;
        target.recyclerView = null;
        target.right_button = null;
        target.tv_notfound = null;
        target.tv_not_msg = null;
    }
}
