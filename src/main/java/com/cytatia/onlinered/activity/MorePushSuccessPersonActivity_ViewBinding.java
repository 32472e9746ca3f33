/*
 * Fills the activity's view fields by id and clears them again. The one-argument constructor
 * searches the window's decor view. The other fills each field with Utils.findRequiredViewAsType,
 * which throws if a view is missing or has another type. unbind nulls every field and can succeed
 * only once.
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
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class MorePushSuccessPersonActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets the null check there turn a second call into an
   * IllegalStateException.
   */
  private MorePushSuccessPersonActivity target;

  @UiThread
  public MorePushSuccessPersonActivity_ViewBinding(MorePushSuccessPersonActivity target) {
    // Searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MorePushSuccessPersonActivity_ViewBinding(MorePushSuccessPersonActivity target,
      View source) {
    this.target = target;

    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ll_non = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'll_non'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MorePushSuccessPersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer refers to the activity once unbind
    // starts.
    this.target = null;

    target.rl_title = null;
    target.toolbar_title = null;
    target.toolbar = null;
    target.ll_non = null;
    target.recyclerView = null;
    target.tv_cancel = null;
  }
}
