/*
 * Looks up a BusinessDetailActivity's views by resource id inside a source view, stores them in
 * the activity's fields, and sends clicks on share_img, enter_btn and ll_company to the activity's
 * onClick. The one-argument constructor passes the activity window's decor view as that source and
 * hands off to the two-argument constructor, which does every lookup. Each clickable view is also
 * kept in a field of this class, so that unbind can detach its listener later. unbind sets the
 * activity's fields back to null and works only once per instance.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.R;

public class BusinessDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs, then becomes null; a null here is how a repeated unbind
   * is detected.
   */
  private BusinessDetailActivity target;

  /**
   * The views that carry click listeners are kept here so unbind can remove their listeners,
   * including ll_company, which has no field on the activity.
   */
  private View shareImgClickView;

  private View enterBtnClickView;

  private View llCompanyClickView;

  @UiThread
  public BusinessDetailActivity_ViewBinding(BusinessDetailActivity target) {
    // The decor view is the root of the activity's window, so every id in the content layout can
    // be found beneath it; the content view must be set before this runs, or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessDetailActivity_ViewBinding(final BusinessDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException when the id is missing or the view
    // has a different type; the quoted description is used only in that message, so a layout that
    // drops one of these ids fails here at bind time.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // share_img is both a field and a click target, so it is found once as a plain View and then
    // cast, and the same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.share_img, "field 'shareImg' and method 'onClick'");
    target.shareImg = Utils.castView(view, R.id.share_img, "field 'shareImg'", ImageView.class);
    shareImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three click targets call the same onClick with the tapped view, so the activity has
        // to tell them apart, for example by the view's id.
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tv_occupation = Utils.findRequiredViewAsType(source, R.id.tv_occupation, "field 'tv_occupation'", TextView.class);
    target.tv_lable = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'tv_lable'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundedImageView.class);
    target.tv_good_num = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tv_good_num'", TextView.class);
    target.tv_verify = Utils.findRequiredViewAsType(source, R.id.tv_verify, "field 'tv_verify'", TextView.class);
    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.ll_fen_num = Utils.findRequiredViewAsType(source, R.id.ll_fen_num, "field 'll_fen_num'", LinearLayout.class);
    target.tv_num_fen = Utils.findRequiredViewAsType(source, R.id.tv_num_fen, "field 'tv_num_fen'", TextView.class);
    target.ll_order_wish = Utils.findRequiredViewAsType(source, R.id.ll_order_wish, "field 'll_order_wish'", LinearLayout.class);
    target.ll_order_list = Utils.findRequiredViewAsType(source, R.id.ll_order_list, "field 'll_order_list'", LinearLayout.class);
    target.tv_order_wish = Utils.findRequiredViewAsType(source, R.id.tv_order_wish, "field 'tv_order_wish'", TextView.class);
    target.tv_well_name = Utils.findRequiredViewAsType(source, R.id.tv_well_name, "field 'tv_well_name'", TextView.class);
    target.tv_order_well = Utils.findRequiredViewAsType(source, R.id.tv_order_well, "field 'tv_order_well'", TextView.class);
    target.tv_take_well = Utils.findRequiredViewAsType(source, R.id.tv_take_well, "field 'tv_take_well'", TextView.class);
    target.get_list = Utils.findRequiredViewAsType(source, R.id.get_list, "field 'get_list'", RecyclerView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.enter_btn, "field 'enterBtn' and method 'onClick'");
    target.enterBtn = Utils.castView(view, R.id.enter_btn, "field 'enterBtn'", TextView.class);
    enterBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.get_ll_bottom = Utils.findRequiredViewAsType(source, R.id.get_ll_bottom, "field 'get_ll_bottom'", LinearLayout.class);
    target.rl_photo = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rl_photo'", RelativeLayout.class);
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    // view_dev is bound as a plain View without a cast, so any view type under that id satisfies
    // the binding.
    target.view_dev = Utils.findRequiredView(source, R.id.view_dev, "field 'view_dev'");
    // ll_company is found only to attach a listener; no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.ll_company, "method 'onClick'");
    llCompanyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessDetailActivity target = this.target;
    // Stops a second unbind at once with a clear message, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the activity no longer holds these views after unbinding; code that
    // reads them afterwards sees null.
    target.toolbarTitle = null;
    target.shareImg = null;
    target.toolbar = null;
    target.rlTitle = null;
    target.tv_occupation = null;
    target.tv_lable = null;
    target.tv_time = null;
    target.tv_price = null;
    target.tv_city = null;
    target.image = null;
    target.tv_good_num = null;
    target.tv_verify = null;
    target.tv_intro = null;
    target.tv_sex = null;
    target.ll_fen_num = null;
    target.tv_num_fen = null;
    target.ll_order_wish = null;
    target.ll_order_list = null;
    target.tv_order_wish = null;
    target.tv_well_name = null;
    target.tv_order_well = null;
    target.tv_take_well = null;
    target.get_list = null;
    target.tv_num = null;
    target.enterBtn = null;
    target.get_ll_bottom = null;
    target.rl_photo = null;
    target.iv_photo = null;
    target.view_dev = null;

    // Removing each listener drops the anonymous listener's reference to the activity, and nulling
    // the field releases the view from this binding.
    shareImgClickView.setOnClickListener(null);
    shareImgClickView = null;
    enterBtnClickView.setOnClickListener(null);
    enterBtnClickView = null;
    llCompanyClickView.setOnClickListener(null);
    llCompanyClickView = null;
  }
}
