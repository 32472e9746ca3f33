/*
 * Connects BankCardAddActivity's annotated fields to views looked up by id in a source view, and
 * routes clicks on tv_add and delete_card to onViewClicked. The constructor must run after the
 * activity's content view is set, because each required lookup throws when a view is missing.
 * unbind then clears every field and both listeners, and it may run only once.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.R;

public class BankCardAddActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind is detected.
     */
    private BankCardAddActivity target;

    /**
     * Kept so that unbind can remove their click listeners.
     */
    private View tvAddView;
    private View deleteCardView;

    /**
     * Binds against the window's decor view, so the lookups search the whole activity layout.
     */
    @UiThread
    public BankCardAddActivity_ViewBinding(BankCardAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BankCardAddActivity_ViewBinding(final BankCardAddActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
        target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
        tvAddView = view;
        // The debouncing listener drops clicks that arrive before the previous click is reset, so
        // a double tap does not start two requests or open two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedImageView.class);
        target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
        target.bankUser = Utils.findRequiredViewAsType(source, R.id.bank_user, "field 'bankUser'", TextView.class);
        target.cardNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'cardNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.delete_card, "field 'deleteCard' and method 'onViewClicked'");
        target.deleteCard = Utils.castView(view, R.id.delete_card, "field 'deleteCard'", TextView.class);
        deleteCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
        target.ll_add = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'll_add'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankCardAddActivity target = this.target;
        // A second call throws here instead of failing on fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvAdd = null;
        target.toolbarTitle = null;
        target.rlTitle = null;
        target.ivHead = null;
        target.bankName = null;
        target.bankUser = null;
        target.cardNumber = null;
        target.deleteCard = null;
        target.llCard = null;
        target.ll_add = null;

        tvAddView.setOnClickListener(null);
        tvAddView = null;
        deleteCardView.setOnClickListener(null);
        deleteCardView = null;
    }
}
