/*
 * Connects the `perform_iv` image of a `ShopCommentAdapter.LocalImageHolderView` to a view inside
 * the inflated page layout. `unbind` clears that reference so the holder no longer points at the
 * page view.
 */
package com.cytatia.onlinered.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class ShopCommentAdapter$LocalImageHolderView_ViewBinding implements Unbinder {
  private ShopCommentAdapter.LocalImageHolderView target;

  @UiThread
  public ShopCommentAdapter$LocalImageHolderView_ViewBinding(ShopCommentAdapter.LocalImageHolderView target,
      View source) {
    this.target = target;

    target.perform_iv = Utils.findRequiredViewAsType(source, R.id.perform_iv, "field 'perform_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCommentAdapter.LocalImageHolderView target = this.target;
    // A second call to unbind throws here because the first call set target to null; callers must
    // unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.perform_iv = null;
  }
}
