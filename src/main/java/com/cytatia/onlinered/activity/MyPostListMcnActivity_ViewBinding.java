/*
 * Connects MyPostListMcnActivity's annotated fields and its onClick back handler to views in the
 * layout, and undoes that in unbind. The one-argument constructor searches the window's decor
 * view. Each required lookup throws if the id is missing or the view has the wrong type.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.global.SearchPagerSlidingTabStrip;

public class MyPostListMcnActivity_ViewBinding implements Unbinder {
    private MyPostListMcnActivity target;

    private View view2131296753;

    @UiThread
    public MyPostListMcnActivity_ViewBinding(MyPostListMcnActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyPostListMcnActivity_ViewBinding(final MyPostListMcnActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the ivDetailBack field and the onClick handler, and castView then
        // checks that the view is an ImageButton.
        view = Utils.findRequiredView(source, R.id.iv_detail_back, "field 'ivDetailBack' and method 'onClick'");
        target.ivDetailBack = Utils.castView(view, R.id.iv_detail_back, "field 'ivDetailBack'", ImageButton.class);
        view2131296753 = view;
        // The debouncing listener ignores rapid repeat taps before it calls onClick, which
        // finishes the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tlTitle = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tlTitle'", LinearLayout.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SearchPagerSlidingTabStrip.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPostListMcnActivity target = this.target;
        // unbind may run only once: a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivDetailBack = null;
        target.tvTitle = null;
        target.tlTitle = null;
        target.tabs = null;
        target.pager = null;

        // The back button's listener is removed so the view no longer calls into the activity.
        view2131296753.setOnClickListener(null);
        view2131296753 = null;
    }
}
