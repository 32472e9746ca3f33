/*
 * Binds WithDrawMessageActivity's seven view fields from its layout and routes clicks on
 * iv_code_clear and btn_sure to the single onViewClicked handler. Each listener passes the clicked
 * view, so the handler can branch on its id. Every id is required, so a layout that lacks one
 * throws while binding. unbind clears the fields, detaches both listeners and throws if called a
 * second time.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class WithDrawMessageActivity_ViewBinding implements Unbinder {
  private WithDrawMessageActivity target;

  private View ivCodeClearView;

  private View btnSureView;

  @UiThread
  public WithDrawMessageActivity_ViewBinding(WithDrawMessageActivity target) {
    // The decor view is the search root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawMessageActivity_ViewBinding(final WithDrawMessageActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.save_button, "field 'saveButton'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_code_clear, "field 'ivCodeClear' and method 'onViewClicked'");
    target.ivCodeClear = Utils.castView(view, R.id.iv_code_clear, "field 'ivCodeClear'", ImageView.class);
    ivCodeClearView = view;
    // Both listeners forward p0, the clicked view, rather than a fixed id; onViewClicked tells the
    // two apart by calling getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so that the field can be nulled first while the local still reaches the
    // activity's fields below.
    WithDrawMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.saveButton = null;
    target.toolbar = null;
    target.tvCode = null;
    target.etAuthCode = null;
    target.ivCodeClear = null;
    target.btnSure = null;

    // Each listener is removed before its reference is dropped, because once the field is null
    // there is no handle left to detach it.
    ivCodeClearView.setOnClickListener(null);
    ivCodeClearView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
