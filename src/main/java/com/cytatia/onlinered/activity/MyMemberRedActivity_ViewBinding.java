/*
 * Connects the views of MyMemberRedActivity's layout to that activity's fields by resource id,
 * wires the pay button to the activity's onClick, and undoes all of it on unbind. The constructor
 * searches a root view, which defaults to the window's decor view, and each lookup throws at once
 * if a view is missing or has the wrong type. The pay button is also kept in its own field, so
 * unbind can detach its click listener after nulling the target's fields. An instance is
 * single-use: unbind sets target to null, and a second unbind throws.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class MyMemberRedActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; that null is how a repeated unbind is detected.
   */
  private MyMemberRedActivity target;

  /**
   * The pay button view, kept only so unbind can remove the listener it was given.
   */
  private View view2131297187;

  @UiThread
  public MyMemberRedActivity_ViewBinding(MyMemberRedActivity target) {
    // Uses the activity's decor view as the search root, so this form works only after
    // setContentView has installed the layout; before that, the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMemberRedActivity_ViewBinding(final MyMemberRedActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", RoundedImageView.class);
    target.mebName = Utils.findRequiredViewAsType(source, R.id.meb_name, "field 'mebName'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    // Found as a plain View first because the same instance is cast into payBtn and also receives
    // the click listener.
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onClick'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", TextView.class);
    view2131297187 = view;
    // The debouncing listener lets one tap through and ignores further taps until its re-enable
    // runs on the main thread, so a fast double tap on pay calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_vip, "field 'recyclerView'", RecyclerView.class);
    target.recyclerTask = Utils.findRequiredViewAsType(source, R.id.recycler_task, "field 'recyclerTask'", RecyclerView.class);
    target.tvTask = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tvTask'", TextView.class);
    target.tvTaskFresh = Utils.findRequiredViewAsType(source, R.id.tv_task_fresh, "field 'tvTaskFresh'", TextView.class);
    target.tvTaskCheck = Utils.findRequiredViewAsType(source, R.id.tv_task_check, "field 'tvTaskCheck'", TextView.class);
    target.llTask = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'llTask'", LinearLayout.class);
    target.tv_vip_date = Utils.findRequiredViewAsType(source, R.id.tv_vip_date, "field 'tv_vip_date'", TextView.class);
    target.tv_status_vip = Utils.findRequiredViewAsType(source, R.id.tv_status_vip, "field 'tv_status_vip'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_price_old = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tv_price_old'", TextView.class);
    target.ll_fresh = Utils.findRequiredViewAsType(source, R.id.ll_fresh, "field 'll_fresh'", LinearLayout.class);
    target.ll_check = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'll_check'", LinearLayout.class);
    target.red_task = Utils.findRequiredViewAsType(source, R.id.red_task, "field 'red_task'", TextView.class);
    target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMemberRedActivity target = this.target;
    // A second unbind stops here instead of touching fields that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.rlTitle = null;
    target.userHead = null;
    target.mebName = null;
    target.tv_msg = null;
    target.llBg = null;
    target.payBtn = null;
    target.rl_bottom = null;
    target.recyclerView = null;
    target.recyclerTask = null;
    target.tvTask = null;
    target.tvTaskFresh = null;
    target.tvTaskCheck = null;
    target.llTask = null;
    target.tv_vip_date = null;
    target.tv_status_vip = null;
    target.tv_price = null;
    target.tv_price_old = null;
    target.ll_fresh = null;
    target.ll_check = null;
    target.red_task = null;
    target.tv_check = null;

    // Removing the listener drops the anonymous class's reference to target, so the button no
    // longer keeps the released activity reachable.
    view2131297187.setOnClickListener(null);
    view2131297187 = null;
  }
}
