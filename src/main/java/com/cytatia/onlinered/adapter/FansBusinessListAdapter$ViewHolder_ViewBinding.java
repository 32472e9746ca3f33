/*
 * Fills the view fields of FansBusinessListAdapter.ViewHolder by looking up each id in a row view,
 * and clears them again on unbind. ButterKnife.bind in the holder's constructor creates this
 * binding, which keeps the holder until unbind.
 */
package com.cytatia.onlinered.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

public class FansBusinessListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FansBusinessListAdapter.ViewHolder target;

  @UiThread
  public FansBusinessListAdapter$ViewHolder_ViewBinding(FansBusinessListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type. The quoted
    // field name goes into that error message.
    target.getIv = Utils.findRequiredViewAsType(source, R.id.get_iv, "field 'getIv'", ImageView.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
    target.contentSex = Utils.findRequiredViewAsType(source, R.id.content_sex, "field 'contentSex'", TextView.class);
    target.lastTxt = Utils.findRequiredViewAsType(source, R.id.last_txt, "field 'lastTxt'", TextView.class);
    target.tv_btn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FansBusinessListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the fields are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getIv = null;
    target.imgSex = null;
    target.contentSex = null;
    target.lastTxt = null;
    target.tv_btn = null;
    target.line = null;
  }
}
