/*
 * Wires SelfMediaPlatformListActivity to its layout. The constructor assigns the five annotated
 * view fields by id and routes clicks on right_button to target.onClick. unbind reverses both,
 * clearing the fields and removing the click listener.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class SelfMediaPlatformListActivity_ViewBinding implements Unbinder {
  private SelfMediaPlatformListActivity target;

  private View view2131297327;

  @UiThread
  public SelfMediaPlatformListActivity_ViewBinding(SelfMediaPlatformListActivity target) {
    // The one-argument form searches the whole window, from the decor view down, for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfMediaPlatformListActivity_ViewBinding(final SelfMediaPlatformListActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ll_non = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'll_non'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.right_button, "field 'right_button' and method 'onClick'");
    target.right_button = Utils.castView(view, R.id.right_button, "field 'right_button'", TextView.class);
    // Kept so that unbind can detach the listener from this exact view after the target fields
    // have been nulled.
    view2131297327 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap does not start the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfMediaPlatformListActivity target = this.target;
    // A second unbind fails here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.toolbar = null;
    target.ll_non = null;
    target.recyclerView = null;
    target.right_button = null;

    view2131297327.setOnClickListener(null);
    view2131297327 = null;
  }
}
