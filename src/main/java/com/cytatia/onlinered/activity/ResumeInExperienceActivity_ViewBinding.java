/*
 * Wires the activity's views and click handlers from its layout and releases them again. The
 * one-argument constructor binds against the window's decor view. The other finds each required
 * view by id and casts it to its field's type. For the delete button, the main button and the type
 * row, it installs a debouncing listener that calls the activity's onClick. unbind nulls the view
 * fields, removes those three listeners, and may run only once.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class ResumeInExperienceActivity_ViewBinding implements Unbinder {
  private ResumeInExperienceActivity target;

  /**
   * The three clickable views are kept only so unbind can detach the listeners set in the
   * constructor.
   */
  private View view2131297635;

  private View view2131297585;

  private View view2131297062;

  @UiThread
  public ResumeInExperienceActivity_ViewBinding(ResumeInExperienceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeInExperienceActivity_ViewBinding(final ResumeInExperienceActivity target,
      View source) {
    this.target = target;

    View view;
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.et_msg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'et_msg'", EditText.class);
    target.tv_msg_num = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tv_msg_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tv_del' and method 'onClick'");
    target.tv_del = Utils.castView(view, R.id.tv_del, "field 'tv_del'", TextView.class);
    view2131297635 = view;
    // The debouncing listener ignores clicks that arrive before the previous click has cleared the
    // main thread's queue, so a quick repeat tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tv_btn' and method 'onClick'");
    target.tv_btn = Utils.castView(view, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    view2131297585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The type row has no field in the activity, only a click handler, so it is looked up without
    // a cast.
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'onClick'");
    view2131297062 = view;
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
    ResumeInExperienceActivity target = this.target;
    // A second unbind throws instead of releasing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title = null;
    target.toolbar = null;
    target.et_title = null;
    target.tv_type = null;
    target.et_msg = null;
    target.tv_msg_num = null;
    target.tv_del = null;
    target.tv_btn = null;

    view2131297635.setOnClickListener(null);
    view2131297635 = null;
    view2131297585.setOnClickListener(null);
    view2131297585 = null;
    view2131297062.setOnClickListener(null);
    view2131297062 = null;
  }
}
