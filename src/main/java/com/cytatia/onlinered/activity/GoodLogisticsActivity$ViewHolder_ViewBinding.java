/*
 * Fills a GoodLogisticsActivity.ViewHolder's five view fields from one inflated row and clears
 * them again in unbind. Each lookup goes through Utils.findRequiredView or findRequiredViewAsType.
 * These throw when the row layout lacks the id, so a missing id shows up when the holder is built
 * rather than later when rows are bound.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class GoodLogisticsActivity$ViewHolder_ViewBinding implements Unbinder {
  private GoodLogisticsActivity.ViewHolder target;

  @UiThread
  public GoodLogisticsActivity$ViewHolder_ViewBinding(GoodLogisticsActivity.ViewHolder target, View source) {
    this.target = target;

    target.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // vLine and v_b are bound as plain View with no cast, because the adapter only changes their
    // visibility.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.v_b = Utils.findRequiredView(source, R.id.v_b, "field 'v_b'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodLogisticsActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_state = null;
    target.tv_content = null;
    target.tv_time = null;
    target.vLine = null;
    target.v_b = null;
  }
}
