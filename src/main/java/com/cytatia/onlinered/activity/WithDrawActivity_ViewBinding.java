/*
 * Connects the views of WithDrawActivity's layout to its fields and routes clicks on five views to
 * its handler methods, then undoes both on unbind. The constructor looks up each id under source
 * and stores the view in the matching target field. For each clickable id it also keeps a private
 * reference so that unbind can later detach the listener. Every lookup is required, so a layout
 * missing any of these ids throws during construction with a message naming the field or method.
 * unbind must run at most once, after the constructor, and it leaves the activity's view fields
 * null.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class WithDrawActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the activity's fields; unbind sets it to null, which is how a
   * second unbind call is detected.
   */
  private WithDrawActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener; tvGetView, llWxView, llZfbView
   * and ivBackView serve the same role for their views.
   */
  private View tvBtnView;

  private View tvGetView;

  private View llWxView;

  private View llZfbView;

  private View ivBackView;

  @UiThread
  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
    this.target = target;

    View view;
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast,
    // so one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tv_btn' and method 'allGet'");
    target.tv_btn = Utils.castView(view, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    tvBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls allGet once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allGet();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get, "field 'tv_get' and method 'tixian'");
    target.tv_get = Utils.castView(view, R.id.tv_get, "field 'tv_get'", TextView.class);
    tvGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tixian();
      }
    });
    target.ll_have = Utils.findRequiredViewAsType(source, R.id.ll_have, "field 'll_have'", LinearLayout.class);
    target.tv_have_get = Utils.findRequiredViewAsType(source, R.id.tv_have_get, "field 'tv_have_get'", TextView.class);
    target.tv_have_sur = Utils.findRequiredViewAsType(source, R.id.tv_have_sur, "field 'tv_have_sur'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.tv_over = Utils.findRequiredViewAsType(source, R.id.tv_over, "field 'tv_over'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'll_wx' and method 'chooseWx'");
    target.ll_wx = Utils.castView(view, R.id.ll_wx, "field 'll_wx'", LinearLayout.class);
    llWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseWx();
      }
    });
    target.cb_wx = Utils.findRequiredViewAsType(source, R.id.cb_wx, "field 'cb_wx'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_zfb, "field 'll_zfb' and method 'chooseZfb'");
    target.ll_zfb = Utils.castView(view, R.id.ll_zfb, "field 'll_zfb'", LinearLayout.class);
    llZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseZfb();
      }
    });
    target.cb_zfb = Utils.findRequiredViewAsType(source, R.id.cb_zfb, "field 'cb_zfb'", CheckBox.class);
    target.ll_freeiz = Utils.findRequiredViewAsType(source, R.id.ll_freeiz, "field 'll_freeiz'", LinearLayout.class);
    target.tv_freeiz = Utils.findRequiredViewAsType(source, R.id.tv_freeiz, "field 'tv_freeiz'", TextView.class);
    // iv_back has no field on the activity; only its click is bound, which is why it is looked up
    // without a cast.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawActivity target = this.target;
    // A second call finds target null here, so the exception is thrown before any field or
    // listener is touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_money = null;
    target.tv_money = null;
    target.tv_btn = null;
    target.tv_get = null;
    target.ll_have = null;
    target.tv_have_get = null;
    target.tv_have_sur = null;
    target.tv_tips = null;
    target.tv_hint = null;
    target.tv_over = null;
    target.ll_wx = null;
    target.cb_wx = null;
    target.ll_zfb = null;
    target.cb_zfb = null;
    target.ll_freeiz = null;
    target.tv_freeiz = null;

    // Clearing listeners releases the anonymous listener classes, which hold the activity, so the
    // views no longer keep it reachable.
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
    tvGetView.setOnClickListener(null);
    tvGetView = null;
    llWxView.setOnClickListener(null);
    llWxView = null;
    llZfbView.setOnClickListener(null);
    llZfbView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
