/*
 * Binds the views of ResumeSetNameActivity: the constructor looks up each field's view by id under
 * the source view and casts it to the field's type. It attaches debounced click listeners to
 * tv_save, iv_miss, cb_open and ll_btn, all of which forward to target.onClick. unbind nulls the
 * fields and removes those listeners, and it may run only once.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class ResumeSetNameActivity_ViewBinding implements Unbinder {

  /**
   * Set until unbind; null marks the bindings as already cleared.
   */
  private ResumeSetNameActivity target;

  /**
   * These four fields keep the clicked views (tv_save, iv_miss, cb_open, ll_btn in that order) so
   * unbind can remove their listeners.
   */
  private View view2131297824;

  private View view2131296773;

  private View view2131296414;

  private View view2131296894;

  @UiThread
  public ResumeSetNameActivity_ViewBinding(ResumeSetNameActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must be inside the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeSetNameActivity_ViewBinding(final ResumeSetNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, naming
    // the field in the message.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onClick'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    view2131297824 = view;
    // A DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on save sends only
    // one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_name_set = Utils.findRequiredViewAsType(source, R.id.ll_name_set, "field 'll_name_set'", LinearLayout.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_miss, "field 'iv_miss' and method 'onClick'");
    target.iv_miss = Utils.castView(view, R.id.iv_miss, "field 'iv_miss'", ImageView.class);
    view2131296773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_open, "field 'cb_open' and method 'onClick'");
    target.cb_open = Utils.castView(view, R.id.cb_open, "field 'cb_open'", CheckBox.class);
    view2131296414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_set = Utils.findRequiredViewAsType(source, R.id.ll_set, "field 'll_set'", LinearLayout.class);
    target.ll_show = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'll_show'", LinearLayout.class);
    // ll_btn has no field and only receives a listener, so its view is kept just for unbind.
    view = Utils.findRequiredView(source, R.id.ll_btn, "method 'onClick'");
    view2131296894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeSetNameActivity target = this.target;
    // A second unbind call fails here instead of running into the already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title = null;
    target.toolbar = null;
    target.toolbar_title = null;
    target.tv_save = null;
    target.ll_name_set = null;
    target.et_name = null;
    target.iv_miss = null;
    target.cb_open = null;
    target.ll_set = null;
    target.ll_show = null;

    // Removing the listeners drops their references to the activity held through target.
    view2131297824.setOnClickListener(null);
    view2131297824 = null;
    view2131296773.setOnClickListener(null);
    view2131296773 = null;
    view2131296414.setOnClickListener(null);
    view2131296414 = null;
    view2131296894.setOnClickListener(null);
    view2131296894 = null;
  }
}
