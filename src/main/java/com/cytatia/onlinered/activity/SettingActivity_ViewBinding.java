/*
 * Connects SettingActivity's annotated fields and click methods to the views in its layout, and
 * disconnects them again. The constructor looks up each id under the source view and assigns the
 * typed view to the matching field. For clickable ids it installs a listener that forwards to
 * OnClick or changePassword. Every clickable view is also kept in a private field so unbind can
 * detach its listener later. unbind may be called only once, and afterwards the activity's view
 * fields are null.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.view.RightDetailCell;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
     */
    private SettingActivity target;

    /**
     * Each of these fields holds one clickable view so that unbind can remove its listener.
     */
    private View view2131297419;
    private View view2131296447;
    private View view2131296267;
    private View view2131297008;
    private View view2131296579;
    private View view2131297416;
    private View view2131297418;
    private View view2131297088;
    private View view2131297414;
    private View view2131297229;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and findRequiredViewAsType throw when the id is missing or the view has
        // the wrong type, and the error message includes the quoted description. A layout without
        // one of these ids therefore fails at bind time instead of later.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.logout_tv, "field 'logout_tv' and method 'OnClick'");
        target.logout_tv = Utils.castView(view, R.id.logout_tv, "field 'logout_tv'", TextView.class);
        view2131297088 = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after a
        // handled click. This sits on top of the per-id isFastDoubleClick check inside OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clean_cell, "field 'cleanCell' and method 'OnClick'");
        target.cleanCell = Utils.castView(view, R.id.clean_cell, "field 'cleanCell'", RightDetailCell.class);
        view2131296447 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The mobile row and its text get no listener; only the password row forwards to
        // changePassword.
        target.ll_mobile = Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'll_mobile'", LinearLayout.class);
        target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_password, "field 'll_password' and method 'changePassword'");
        target.ll_password = Utils.castView(view, R.id.ll_password, "field 'll_password'", LinearLayout.class);
        view2131297008 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changePassword();
            }
        });
        target.tv_password = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tv_password'", TextView.class);

        // From here on the ids are bound only for their clicks. The activity has no field for
        // them, so only these private references keep them for unbind.
        view = Utils.findRequiredView(source, R.id.set_agreement, "method 'OnClick'");
        view2131297414 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_clause, "method 'OnClick'");
        view2131297416 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.about_us_cell, "method 'OnClick'");
        view2131296267 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.feedback_cell, "method 'OnClick'");
        view2131296579 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_private, "method 'OnClick'");
        view2131297418 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_push, "method 'OnClick'");
        view2131297419 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.power_cell, "method 'OnClick'");
        view2131297229 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // Clearing target before anything else makes any later call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the bound views.
        target.toolbar = null;
        target.logout_tv = null;
        target.cleanCell = null;
        target.ll_mobile = null;
        target.tv_mobile = null;
        target.ll_password = null;
        target.tv_password = null;

        // Each listener is removed before its reference is dropped, so no click can reach the
        // activity after unbinding.
        view2131297088.setOnClickListener(null);
        view2131297088 = null;
        view2131296447.setOnClickListener(null);
        view2131296447 = null;
        view2131297008.setOnClickListener(null);
        view2131297008 = null;
        view2131297414.setOnClickListener(null);
        view2131297414 = null;
        view2131297416.setOnClickListener(null);
        view2131297416 = null;
        view2131296267.setOnClickListener(null);
        view2131296267 = null;
        view2131296579.setOnClickListener(null);
        view2131296579 = null;
        view2131297418.setOnClickListener(null);
        view2131297418 = null;
        view2131297419.setOnClickListener(null);
        view2131297419 = null;

        view2131297229.setOnClickListener(null);
        view2131297229 = null;
    }
}
