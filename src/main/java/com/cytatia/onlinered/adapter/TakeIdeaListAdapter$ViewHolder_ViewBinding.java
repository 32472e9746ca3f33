/*
 * Connects the four view fields of a TakeIdeaListAdapter row holder to the children of the row
 * view, and clears them on unbind. The row layout must contain all four ids with the declared view
 * types.
 */
package com.cytatia.onlinered.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class TakeIdeaListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TakeIdeaListAdapter.ViewHolder target;

  @UiThread
  public TakeIdeaListAdapter$ViewHolder_ViewBinding(TakeIdeaListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups run in field order, and each one names its field in the error it raises if the view
    // is absent.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_experience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tv_experience'", TextView.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeIdeaListAdapter.ViewHolder target = this.target;
    // unbind works only once: target is nulled first, so a repeated call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.tv_time = null;
    target.tv_experience = null;
    target.ll_item = null;
  }
}
