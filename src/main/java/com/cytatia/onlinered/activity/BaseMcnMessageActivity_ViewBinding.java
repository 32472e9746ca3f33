/*
 * Binds the views of a BaseMcnMessageActivity layout to the activity's fields and routes their
 * clicks back into the activity. The constructor finds each required view by id under a source
 * view, then casts and assigns it. It also keeps the five clickable views in private fields so
 * unbind can later detach their listeners. Four of them call target.onClick and the address row
 * calls chooseGetDistrict. unbind may run only once; after it, the activity's view fields are
 * null.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.R;

public class BaseMcnMessageActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here. unbind sets this to null, and that null is what marks
   * the bindings as cleared.
   */
  private BaseMcnMessageActivity target;

  /**
   * Holds the commit button only so unbind can remove its click listener. The other View fields
   * below do the same for their views.
   */
  private View view2131297617;

  private View view2131296834;

  private View view2131297932;

  private View view2131297930;

  private View view2131296877;

  @UiThread
  public BaseMcnMessageActivity_ViewBinding(BaseMcnMessageActivity target) {
    // Searches from the window's decor view, so this form works only after the activity has set
    // its content view; before that, the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseMcnMessageActivity_ViewBinding(BaseMcnMessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException whose message includes this description if
    // the id is not under source. A layout without this view fails here rather than leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onClick'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    view2131297617 = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step. A view of the wrong class makes
    // the call throw.
    target.tv_info_num = Utils.findRequiredViewAsType(source, R.id.tv_info_num, "field 'tv_info_num'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.company_head = Utils.findRequiredViewAsType(source, R.id.company_head, "field 'company_head'", RoundedImageView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.et_company_home = Utils.findRequiredViewAsType(source, R.id.et_company_home, "field 'et_company_home'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.tv_platform_name = Utils.findRequiredViewAsType(source, R.id.tv_platform_name, "field 'tv_platform_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_industry, "field 'layout_industry' and method 'onClick'");
    target.layout_industry = Utils.castView(view, R.id.layout_industry, "field 'layout_industry'", RelativeLayout.class);
    view2131296834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both cell rows are bound only for clicks, so the activity has no fields for them and onClick
    // must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.user_head_cell, "method 'onClick'");
    view2131297932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_bg_cell, "method 'onClick'");
    view2131297930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The address row calls chooseGetDistrict with no arguments instead of the shared onClick.
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'chooseGetDistrict'");
    view2131296877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseGetDistrict();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseMcnMessageActivity target = this.target;
    // A second call fails here, because the first call nulls target before doing anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_commit = null;
    target.tv_info_num = null;
    target.et_content = null;
    target.toolbar = null;
    target.company_head = null;
    target.rl_title = null;
    target.tv_address = null;
    target.et_company_home = null;
    target.et_name = null;
    target.tv_platform_name = null;
    target.layout_industry = null;

    // Listeners are removed through the kept view references, so the views no longer hold the
    // anonymous listeners that reference the activity.
    view2131297617.setOnClickListener(null);
    view2131297617 = null;
    view2131296834.setOnClickListener(null);
    view2131296834 = null;
    view2131297932.setOnClickListener(null);
    view2131297932 = null;
    view2131297930.setOnClickListener(null);
    view2131297930 = null;
    view2131296877.setOnClickListener(null);
    view2131296877 = null;
  }
}
