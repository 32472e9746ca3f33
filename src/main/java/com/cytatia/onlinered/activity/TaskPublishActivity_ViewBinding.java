/*
 * Connects a TaskPublishActivity to the views of its layout, sends clicks on ten of them to the
 * activity's onClick method, and undoes both in unbind. The two-argument constructor looks up each
 * view under the given root by id. It stores twenty-two of them in the activity's fields and
 * attaches a debouncing click listener to ten. The one-argument constructor uses the activity
 * window's decor view as that root. The private view fields keep the clicked views so unbind can
 * detach their listeners after the activity's fields are cleared, and unbind can run only once per
 * binding.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class TaskPublishActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private TaskPublishActivity target;

  /**
   * Each of these ten fields holds a view that got a click listener in the constructor and is kept
   * only so unbind can remove that listener; eight of these views have no field on the activity at
   * all.
   */
  private View view2131296855;

  private View view2131296819;

  private View view2131296847;

  private View view2131296852;

  private View view2131296856;

  private View view2131296842;

  private View view2131296836;

  private View view2131297802;

  private View view2131297592;

  private View view2131296831;

  @UiThread
  public TaskPublishActivity_ViewBinding(TaskPublishActivity target) {
    // Binds against the whole window, so the activity's content view must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskPublishActivity_ViewBinding(final TaskPublishActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is absent under source or the view has
    // another type, so a layout change that drops or retypes one of these views breaks
    // construction instead of leaving a null field.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.recycler_photos = Utils.findRequiredViewAsType(source, R.id.recycler_photos, "field 'recycler_photos'", RecyclerView.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_task_type = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'tv_task_type'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_platform_name = Utils.findRequiredViewAsType(source, R.id.tv_platform_name, "field 'tv_platform_name'", TextView.class);
    target.tv_recommend_label = Utils.findRequiredViewAsType(source, R.id.tv_recommend_label, "field 'tv_recommend_label'", TextView.class);
    target.layout_salary_content = Utils.findRequiredViewAsType(source, R.id.layout_salary_content, "field 'layout_salary_content'", LinearLayout.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_fen_num = Utils.findRequiredViewAsType(source, R.id.tv_fen_num, "field 'tv_fen_num'", TextView.class);
    target.tv_salary_type = Utils.findRequiredViewAsType(source, R.id.tv_salary_type, "field 'tv_salary_type'", TextView.class);
    target.tv_reward_explain = Utils.findRequiredViewAsType(source, R.id.tv_reward_explain, "field 'tv_reward_explain'", TextView.class);
    target.tv_title_num = Utils.findRequiredViewAsType(source, R.id.tv_title_num, "field 'tv_title_num'", TextView.class);
    target.tv_info_num = Utils.findRequiredViewAsType(source, R.id.tv_info_num, "field 'tv_info_num'", TextView.class);
    target.recyclerview_award = Utils.findRequiredViewAsType(source, R.id.recyclerview_award, "field 'recyclerview_award'", RecyclerView.class);
    // A view that is both an activity field and a click target is looked up once, cast for the
    // field and reused for the listener, so both refer to the same instance.
    view = Utils.findRequiredView(source, R.id.layout_task_type, "field 'layout_task_type' and method 'onClick'");
    target.layout_task_type = Utils.castView(view, R.id.layout_task_type, "field 'layout_task_type'", LinearLayout.class);
    view2131296855 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a quick double tap reaches onClick once; every listener forwards to the same onClick,
    // which must tell the sources apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_area, "field 'layout_area' and method 'onClick'");
    target.layout_area = Utils.castView(view, R.id.layout_area, "field 'layout_area'", RelativeLayout.class);
    view2131296819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on the views are only click targets, referenced by this binding's fields and not
    // by the activity.
    view = Utils.findRequiredView(source, R.id.layout_salary, "method 'onClick'");
    view2131296847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sex, "method 'onClick'");
    view2131296852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_time, "method 'onClick'");
    view2131296856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_platform, "method 'onClick'");
    view2131296842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_label, "method 'onClick'");
    view2131296836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Publish and cancel share the same onClick and debounce as the selection rows, so a rapid
    // double tap on publish is delivered once.
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onClick'");
    view2131297802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view2131297592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_fen_num, "method 'onClick'");
    view2131296831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskPublishActivity target = this.target;
    // A second unbind throws instead of quietly succeeding, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means that if a later step throws, the binding still counts
    // as unbound.
    this.target = null;

    // Nulling the activity's fields lets the views be released even while the activity object
    // lives on; activity code that reads them after unbind sees null.
    target.rl_title = null;
    target.toolbar = null;
    target.toolbar_title = null;
    target.tv_sex = null;
    target.recycler_photos = null;
    target.et_title = null;
    target.et_content = null;
    target.tv_address = null;
    target.tv_task_type = null;
    target.tv_price = null;
    target.tv_platform_name = null;
    target.tv_recommend_label = null;
    target.layout_salary_content = null;
    target.tv_date = null;
    target.tv_fen_num = null;
    target.tv_salary_type = null;
    target.tv_reward_explain = null;
    target.tv_title_num = null;
    target.tv_info_num = null;
    target.recyclerview_award = null;
    target.layout_task_type = null;
    target.layout_area = null;

    // Each listener is removed before its reference is dropped because the anonymous listener
    // captures the activity, and a view still holding it would keep the activity reachable.
    view2131296855.setOnClickListener(null);
    view2131296855 = null;
    view2131296819.setOnClickListener(null);
    view2131296819 = null;
    view2131296847.setOnClickListener(null);
    view2131296847 = null;
    view2131296852.setOnClickListener(null);
    view2131296852 = null;
    view2131296856.setOnClickListener(null);
    view2131296856 = null;
    view2131296842.setOnClickListener(null);
    view2131296842 = null;
    view2131296836.setOnClickListener(null);
    view2131296836 = null;
    view2131297802.setOnClickListener(null);
    view2131297802 = null;
    view2131297592.setOnClickListener(null);
    view2131297592 = null;
    view2131296831.setOnClickListener(null);
    view2131296831 = null;
  }
}
