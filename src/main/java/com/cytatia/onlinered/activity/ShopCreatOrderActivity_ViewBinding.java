/*
 * Looks up the views of the order screen's layout by id and assigns them into the activity's
 * fields. It also sends clicks on four views (the address row, the add-address text, get_express
 * and the pay button) to the activity's one onViewClicked method. Those four views are also kept
 * in private fields so that unbind can later detach their listeners. unbind clears every bound
 * field and listener, and it may run only once per binding: a second call throws
 * IllegalStateException.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class ShopCreatOrderActivity_ViewBinding implements Unbinder {
    private ShopCreatOrderActivity target;

    private View llAddressSource;

    private View add_tv_addressSource;

    private View get_expressSource;

    private View pay_btnSource;

    @UiThread
    public ShopCreatOrderActivity_ViewBinding(ShopCreatOrderActivity target) {
        // Searching from the window's decor view lets every id anywhere in the activity's content
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopCreatOrderActivity_ViewBinding(final ShopCreatOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails at bind time when the id is absent from the layout or the
        // view is not of the given class; the quoted field name goes into that error message.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvDef = Utils.findRequiredViewAsType(source, R.id.tv_def, "field 'tvDef'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        // The view is looked up once, cast for the field, and kept in llAddressSource, because
        // unbind needs the same instance to remove its listener.
        view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
        target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        llAddressSource = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous debounced
        // click's frame has passed, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four clickable views call the same handler, which has to tell them apart by
                // v's id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_tv_address, "field 'add_tv_address' and method 'onViewClicked'");
        target.add_tv_address = Utils.castView(view, R.id.add_tv_address, "field 'add_tv_address'", TextView.class);
        add_tv_addressSource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerShop = Utils.findRequiredViewAsType(source, R.id.recycler_shop, "field 'recyclerShop'", RecyclerView.class);
        target.ll_send_time = Utils.findRequiredViewAsType(source, R.id.ll_send_time, "field 'll_send_time'", LinearLayout.class);
        target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.get_express, "field 'getExpress' and method 'onViewClicked'");
        target.getExpress = Utils.castView(view, R.id.get_express, "field 'getExpress'", TextView.class);
        get_expressSource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.tvEtNum = Utils.findRequiredViewAsType(source, R.id.tv_et_num, "field 'tvEtNum'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onViewClicked'");
        target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", Button.class);
        pay_btnSource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopCreatOrderActivity target = this.target;
        // A null target means unbind already ran on this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields are nulled makes any repeat call hit the check above.
        this.target = null;

        target.toolbarTitle = null;
        target.toolbar = null;
        target.rlToolbar = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvDef = null;
        target.tvAddress = null;
        target.llAddress = null;
        target.add_tv_address = null;
        target.recyclerShop = null;
        target.ll_send_time = null;
        target.tvSendTime = null;
        target.getExpress = null;
        target.etContent = null;
        target.tvEtNum = null;
        target.tvPrice = null;
        target.tvNum = null;
        target.payBtn = null;

        // The anonymous listeners capture target, so removing them stops the views from keeping
        // the activity reachable after unbind.
        llAddressSource.setOnClickListener(null);
        llAddressSource = null;
        add_tv_addressSource.setOnClickListener(null);
        add_tv_addressSource = null;
        get_expressSource.setOnClickListener(null);
        get_expressSource = null;
        pay_btnSource.setOnClickListener(null);
        pay_btnSource = null;
    }
}
