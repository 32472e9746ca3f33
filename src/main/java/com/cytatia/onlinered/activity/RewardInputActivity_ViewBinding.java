/*
 * Binds the views of RewardInputActivity: it looks up rl_title, both amount fields and the
 * recycler view by id under the source view. It wires the cancel view to cancel() and save_button
 * to OnClick(view) through debounced listeners. unbind clears the fields and listeners once and
 * throws on a second call.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class RewardInputActivity_ViewBinding implements Unbinder {

  private RewardInputActivity target;

  /**
   * Keep the cancel and save_button views so unbind can detach their listeners.
   */
  private View view2131296387;

  private View view2131297364;

  @UiThread
  public RewardInputActivity_ViewBinding(RewardInputActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardInputActivity_ViewBinding(final RewardInputActivity target, View source) {
    this.target = target;

    View view;
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.et_input_1 = Utils.findRequiredViewAsType(source, R.id.et_input_1, "field 'et_input_1'", EditText.class);
    target.et_input_2 = Utils.findRequiredViewAsType(source, R.id.et_input_2, "field 'et_input_2'", EditText.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    // cancel has no field; it is bound only to a method.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
    view2131296387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    // The clicked view is passed through because OnClick dispatches on its id.
    view = Utils.findRequiredView(source, R.id.save_button, "method 'OnClick'");
    view2131297364 = view;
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
    RewardInputActivity target = this.target;
    // Clearing target first makes any later unbind call fail at this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title = null;
    target.et_input_1 = null;
    target.et_input_2 = null;
    target.recycler_view = null;

    // Detaching the listeners releases their references to the activity.
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
    view2131297364.setOnClickListener(null);
    view2131297364 = null;
  }
}
