/*
 * Finds the seven row views of a FallowListAdapter.ViewHolder by resource id in the source view
 * and assigns them to the holder's fields. unbind later resets them to null. Each lookup throws if
 * its id is missing, so the row layout must contain every id.
 */
package com.cytatia.onlinered.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class FallowListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FallowListAdapter.ViewHolder target;

  @UiThread
  public FallowListAdapter$ViewHolder_ViewBinding(FallowListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.getIv = Utils.findRequiredViewAsType(source, R.id.get_iv, "field 'getIv'", ImageView.class);
    target.contentSex = Utils.findRequiredViewAsType(source, R.id.content_sex, "field 'contentSex'", TextView.class);
    target.lastTxt = Utils.findRequiredViewAsType(source, R.id.last_txt, "field 'lastTxt'", TextView.class);
    target.tv_btn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    target.img_sex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'img_sex'", ImageView.class);
    // Uses findRequiredView without a type, because the line field is a plain View and any view
    // class is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.layout_chat = Utils.findRequiredViewAsType(source, R.id.layout_chat, "field 'layout_chat'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FallowListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getIv = null;
    target.contentSex = null;
    target.lastTxt = null;
    target.tv_btn = null;
    target.img_sex = null;
    target.line = null;
    target.layout_chat = null;
  }
}
