/*
 * Wires a SearchHistoryListAdapter.ViewHolder to its row view. The constructor looks up the
 * tv_first TextView in the source view and stores it in the holder. unbind() later clears that
 * field and the stored target.
 */
package com.cytatia.onlinered.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class SearchHistoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchHistoryListAdapter.ViewHolder target;

  @UiThread
  public SearchHistoryListAdapter$ViewHolder_ViewBinding(SearchHistoryListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvFirst'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistoryListAdapter.ViewHolder target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFirst = null;
  }
}
