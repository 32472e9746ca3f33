/*
 * Binds a CompanyEditActivity to its layout. The constructor looks up each required view under the
 * given root, stores it in the activity field of the matching type and gives seven views a
 * debouncing click listener. Each listener forwards to the activity's one onViewClicked method.
 * Those seven views are also kept in this object so unbind can remove their listeners. unbind
 * nulls every activity field the constructor set, and a second call throws.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class CompanyEditActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value shows the bindings were already cleared.
     */
    private CompanyEditActivity target;

    /**
     * user_head_cell view, kept for removing its listener in unbind.
     */
    private View view2131297932;

    /**
     * ll_nickeName view, kept for removing its listener in unbind.
     */
    private View view2131296993;

    /**
     * ll_verify view, kept for removing its listener in unbind.
     */
    private View view2131297065;

    /**
     * ll_industry view, kept for removing its listener in unbind.
     */
    private View view2131296969;

    /**
     * ll_profess view, kept for removing its listener in unbind.
     */
    private View view2131297020;

    /**
     * ll_address view, kept for removing its listener in unbind.
     */
    private View view2131296877;

    /**
     * ll_info view, kept for removing its listener in unbind.
     */
    private View view2131296970;

    @UiThread
    public CompanyEditActivity_ViewBinding(CompanyEditActivity target) {
        // The decor view holds the content only after setContentView, so this form must be called
        // after it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyEditActivity_ViewBinding(final CompanyEditActivity target, View view) {
        this.target = target;

        View view2;
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.saveButton = Utils.findRequiredViewAsType(view, R.id.save_button, "field 'saveButton'", TextView.class);
        target.llTitle = Utils.findRequiredViewAsType(view, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
        target.viewDev = Utils.findRequiredView(view, R.id.view_dev, "field 'viewDev'");
        target.userHead = Utils.findRequiredViewAsType(view, R.id.user_head, "field 'userHead'", ImageView.class);
        target.userName = Utils.findRequiredViewAsType(view, R.id.user_name, "field 'userName'", TextView.class);
        // A view that is both a field and a click source is found once, cast for the field, stored
        // here and then given the listener.
        view2 = Utils.findRequiredView(view, R.id.user_head_cell, "field 'userHeadCell' and method 'onViewClicked'");
        target.userHeadCell = Utils.castView(view2, R.id.user_head_cell, "field 'userHeadCell'", RelativeLayout.class);
        view2131297932 = view2;
        // Rapid repeat taps are filtered out by the debouncing listener before they reach
        // onViewClicked.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven rows share this handler, so onViewClicked must branch on the id of the
                // clicked view.
                target.onViewClicked(p0);
            }
        });
        target.tvNickName = Utils.findRequiredViewAsType(view, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
        view2 = Utils.findRequiredView(view, R.id.ll_nickeName, "field 'llNickeName' and method 'onViewClicked'");
        target.llNickeName = Utils.castView(view2, R.id.ll_nickeName, "field 'llNickeName'", LinearLayout.class);
        view2131296993 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Here tv_verify must be a TextView, unlike layouts that put an ImageView under the same
        // id.
        target.tvVerify = Utils.findRequiredViewAsType(view, R.id.tv_verify, "field 'tvVerify'", TextView.class);
        view2 = Utils.findRequiredView(view, R.id.ll_verify, "field 'llVerify' and method 'onViewClicked'");
        target.llVerify = Utils.castView(view2, R.id.ll_verify, "field 'llVerify'", LinearLayout.class);
        view2131297065 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvIndustry = Utils.findRequiredViewAsType(view, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
        view2 = Utils.findRequiredView(view, R.id.ll_industry, "field 'llIndustry' and method 'onViewClicked'");
        target.llIndustry = Utils.castView(view2, R.id.ll_industry, "field 'llIndustry'", LinearLayout.class);
        view2131296969 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvProfess = Utils.findRequiredViewAsType(view, R.id.tv_profess, "field 'tvProfess'", TextView.class);
        view2 = Utils.findRequiredView(view, R.id.ll_profess, "field 'llProfess' and method 'onViewClicked'");
        target.llProfess = Utils.castView(view2, R.id.ll_profess, "field 'llProfess'", LinearLayout.class);
        view2131297020 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAddress = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view2 = Utils.findRequiredView(view, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
        target.llAddress = Utils.castView(view2, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        view2131296877 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.infoName = Utils.findRequiredViewAsType(view, R.id.info_name, "field 'infoName'", TextView.class);
        target.v_industry = Utils.findRequiredView(view, R.id.v_industry, "field 'v_industry'");
        target.view1 = Utils.findRequiredView(view, R.id.view1, "field 'view1'");
        // ll_info is clickable but has no activity field; only view2131296970 keeps it.
        view2 = Utils.findRequiredView(view, R.id.ll_info, "method 'onViewClicked'");
        view2131296970 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyEditActivity target = this.target;
        // Calling unbind a second time throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toolbarTitle = null;
        target.saveButton = null;
        target.llTitle = null;
        target.viewDev = null;
        target.userHead = null;
        target.userName = null;
        target.userHeadCell = null;
        target.tvNickName = null;
        target.llNickeName = null;
        target.tvVerify = null;
        target.llVerify = null;
        target.tvIndustry = null;
        target.llIndustry = null;
        target.tvProfess = null;
        target.llProfess = null;
        target.tvAddress = null;
        target.llAddress = null;
        target.infoName = null;
        target.v_industry = null;
        target.view1 = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // classes.
        view2131297932.setOnClickListener(null);
        view2131297932 = null;
        view2131296993.setOnClickListener(null);
        view2131296993 = null;
        view2131297065.setOnClickListener(null);
        view2131297065 = null;
        view2131296969.setOnClickListener(null);
        view2131296969 = null;
        view2131297020.setOnClickListener(null);
        view2131297020 = null;
        view2131296877.setOnClickListener(null);
        view2131296877 = null;
        view2131296970.setOnClickListener(null);
        view2131296970 = null;
    }
}
