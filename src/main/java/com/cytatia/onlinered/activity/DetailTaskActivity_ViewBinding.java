/*
 * Wires DetailTaskActivity's fields to the views of its layout and sends clicks on ten of those
 * views to the activity's single onClick method. The constructor looks up each required view under
 * a root and stores it in the matching activity field. For clickable views it also keeps the view
 * in a private reference, so unbind can detach the listener later. unbind may be called at most
 * once: it drops the target, nulls every bound field, then removes each listener and its
 * reference.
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

public class DetailTaskActivity_ViewBinding implements Unbinder {
  private DetailTaskActivity target;

  /**
   * These are the views that received a click listener, kept here because unbind needs them after
   * the activity fields are cleared; layout_company_name is held only here, since it has no
   * activity field.
   */
  private View inviteViewRef;
  private View editViewRef;
  private View inviteDeliverViewRef;
  private View shareViewRef;
  private View refreshViewRef;
  private View deleteViewRef;
  private View collectViewRef;
  private View deliverViewRef;
  private View userNameViewRef;
  private View companyNameViewRef;

  @UiThread
  public DetailTaskActivity_ViewBinding(DetailTaskActivity target) {
    // The decor view covers the whole window, so this form works only after setContentView has
    // run; otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailTaskActivity_ViewBinding(final DetailTaskActivity target, View source) {
    this.target = target;

    // view is reused for each clickable view, holding it through the lookup, the cast, the stored
    // reference and setOnClickListener.
    View view;
    // Each findRequiredViewAsType throws IllegalStateException naming the quoted field if the id
    // is absent or the view is not of the given class. A layout change that drops or retypes one
    // of these ids therefore fails at bind time rather than later.
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_lable = Utils.findRequiredViewAsType(source, R.id.tv_lable, "field 'tv_lable'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_describe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tv_describe'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_sex_2 = Utils.findRequiredViewAsType(source, R.id.tv_sex_2, "field 'tv_sex_2'", TextView.class);
    target.tv_fan_num = Utils.findRequiredViewAsType(source, R.id.tv_fan_num, "field 'tv_fan_num'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_salary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tv_salary'", TextView.class);
    // user_head and company_head must be RoundedImageView or a subclass; a plain ImageView under
    // these ids fails the type check.
    target.user_head = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'user_head'", RoundedImageView.class);
    target.company_head = Utils.findRequiredViewAsType(source, R.id.company_head, "field 'company_head'", RoundedImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.company_name = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'company_name'", TextView.class);
    target.tv_fen_num = Utils.findRequiredViewAsType(source, R.id.tv_fen_num, "field 'tv_fen_num'", TextView.class);
    // The three RecyclerViews are only located here; setting their adapters and layout managers is
    // left to the activity.
    target.recyclerview_pic = Utils.findRequiredViewAsType(source, R.id.recyclerview_pic, "field 'recyclerview_pic'", RecyclerView.class);
    target.recyclerview_award = Utils.findRequiredViewAsType(source, R.id.recyclerview_award, "field 'recyclerview_award'", RecyclerView.class);
    target.recycler_view_labe = Utils.findRequiredViewAsType(source, R.id.recycler_view_labe, "field 'recycler_view_labe'", RecyclerView.class);
    target.tv_award_note = Utils.findRequiredViewAsType(source, R.id.tv_award_note, "field 'tv_award_note'", TextView.class);
    target.tv_platform_name = Utils.findRequiredViewAsType(source, R.id.tv_platform_name, "field 'tv_platform_name'", TextView.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    target.tv_verifyStatus = Utils.findRequiredViewAsType(source, R.id.tv_verifyStatus, "field 'tv_verifyStatus'", TextView.class);
    target.tv_company_verifyStatus = Utils.findRequiredViewAsType(source, R.id.tv_company_verifyStatus, "field 'tv_company_verifyStatus'", TextView.class);
    target.tv_company_intro = Utils.findRequiredViewAsType(source, R.id.tv_company_intro, "field 'tv_company_intro'", TextView.class);
    // Clickable views are fetched untyped first, so the same View object can be cast into the
    // field and also given the listener. The description names the method too, so a missing view's
    // error reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tv_invite' and method 'onClick'");
    target.tv_invite = Utils.castView(view, R.id.tv_invite, "field 'tv_invite'", TextView.class);
    inviteViewRef = view;
    // DebouncingOnClickListener ignores clicks that arrive right after a handled click, so a quick
    // double tap calls onClick once; the activity tells the buttons apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'onClick'");
    target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    editViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_deliver, "field 'tv_invite_deliver' and method 'onClick'");
    target.tv_invite_deliver = Utils.castView(view, R.id.tv_invite_deliver, "field 'tv_invite_deliver'", TextView.class);
    inviteDeliverViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here the click targets are ImageViews. iv_share, iv_refresh, iv_delete and later
    // iv_collect all call the same onClick, so the activity must tell them apart by the view
    // argument rather than by separate handlers.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    shareViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'iv_refresh' and method 'onClick'");
    target.iv_refresh = Utils.castView(view, R.id.iv_refresh, "field 'iv_refresh'", ImageView.class);
    refreshViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onClick'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    deleteViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_area is only bound as a field: it gets no listener and no stored reference, so unbind
    // clears it with the other fields only.
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'iv_collect' and method 'onClick'");
    target.iv_collect = Utils.castView(view, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    collectViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_deliver = Utils.findRequiredViewAsType(source, R.id.layout_deliver, "field 'layout_deliver'", LinearLayout.class);
    target.layout_edit = Utils.findRequiredViewAsType(source, R.id.layout_edit, "field 'layout_edit'", LinearLayout.class);
    target.iv_company_auth = Utils.findRequiredViewAsType(source, R.id.iv_company_auth, "field 'iv_company_auth'", ImageView.class);
    target.iv_personal_auth = Utils.findRequiredViewAsType(source, R.id.iv_personal_auth, "field 'iv_personal_auth'", ImageView.class);
    target.layout_sex_fen = Utils.findRequiredViewAsType(source, R.id.layout_sex_fen, "field 'layout_sex_fen'", LinearLayout.class);
    // tv_deliver is a separate click target from tv_invite_deliver; each reaches onClick with its
    // own view.
    view = Utils.findRequiredView(source, R.id.tv_deliver, "field 'tv_deliver' and method 'onClick'");
    target.tv_deliver = Utils.castView(view, R.id.tv_deliver, "field 'tv_deliver'", TextView.class);
    deliverViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_bg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layout_bg'", LinearLayout.class);
    // view_get1, view_get2, view_get3 and view1 are taken as plain View, so no cast check applies
    // and only their presence is required.
    target.view_get1 = Utils.findRequiredView(source, R.id.view_get1, "field 'view_get1'");
    target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
    target.tv_fen = Utils.findRequiredViewAsType(source, R.id.tv_fen, "field 'tv_fen'", TextView.class);
    target.tv_title_sex = Utils.findRequiredViewAsType(source, R.id.tv_title_sex, "field 'tv_title_sex'", TextView.class);
    target.tv_title_area = Utils.findRequiredViewAsType(source, R.id.tv_title_area, "field 'tv_title_area'", TextView.class);
    target.tv_title_platform = Utils.findRequiredViewAsType(source, R.id.tv_title_platform, "field 'tv_title_platform'", TextView.class);
    target.view_get2 = Utils.findRequiredView(source, R.id.view_get2, "field 'view_get2'");
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    target.view_get3 = Utils.findRequiredView(source, R.id.view_get3, "field 'view_get3'");
    target.tv_title3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tv_title3'", TextView.class);
    // Here a RelativeLayout, not a text view, is the click target; the cast throws if the layout
    // defines this id on another view type.
    view = Utils.findRequiredView(source, R.id.layout_user_name, "field 'layout_user_name' and method 'onClick'");
    target.layout_user_name = Utils.castView(view, R.id.layout_user_name, "field 'layout_user_name'", RelativeLayout.class);
    userNameViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.layout_award_tip = Utils.findRequiredViewAsType(source, R.id.layout_award_tip, "field 'layout_award_tip'", LinearLayout.class);
    // layout_company_name is bound only for its click: no activity field is set, so
    // companyNameViewRef is this class's sole handle to the view.
    view = Utils.findRequiredView(source, R.id.layout_company_name, "method 'onClick'");
    companyNameViewRef = view;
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
    // Copying target to a local and nulling the field first means a second unbind sees null and
    // throws, rather than calling setOnClickListener on references already set to null.
    DetailTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's hold on these views; the activity must not use these
    // fields after unbind.
    target.rl_title = null;
    target.toolbar = null;
    target.toolbar_title = null;
    target.tv_name = null;
    target.tv_lable = null;
    target.tv_end_time = null;
    target.tv_describe = null;
    target.tv_sex = null;
    target.tv_sex_2 = null;
    target.tv_fan_num = null;
    target.tv_time = null;
    target.tv_salary = null;
    target.user_head = null;
    target.company_head = null;
    target.user_name = null;
    target.company_name = null;
    target.tv_fen_num = null;
    target.recyclerview_pic = null;
    target.recyclerview_award = null;
    target.recycler_view_labe = null;
    target.tv_award_note = null;
    target.tv_platform_name = null;
    target.iv_status = null;
    target.tv_verifyStatus = null;
    target.tv_company_verifyStatus = null;
    target.tv_company_intro = null;
    target.tv_invite = null;
    target.tv_edit = null;
    target.tv_invite_deliver = null;
    target.iv_share = null;
    target.iv_refresh = null;
    target.iv_delete = null;
    target.tv_area = null;
    target.iv_collect = null;
    target.layout_deliver = null;
    target.layout_edit = null;
    target.iv_company_auth = null;
    target.iv_personal_auth = null;
    target.layout_sex_fen = null;
    target.tv_deliver = null;
    target.layout_bg = null;
    target.view_get1 = null;
    target.tv_title1 = null;
    target.tv_fen = null;
    target.tv_title_sex = null;
    target.tv_title_area = null;
    target.tv_title_platform = null;
    target.view_get2 = null;
    target.tv_title2 = null;
    target.view_get3 = null;
    target.tv_title3 = null;
    target.layout_user_name = null;
    target.view1 = null;
    target.layout_award_tip = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // captured target. The references are nulled afterwards, so this binding holds no views.
    inviteViewRef.setOnClickListener(null);
    inviteViewRef = null;
    editViewRef.setOnClickListener(null);
    editViewRef = null;
    inviteDeliverViewRef.setOnClickListener(null);
    inviteDeliverViewRef = null;
    shareViewRef.setOnClickListener(null);
    shareViewRef = null;
    refreshViewRef.setOnClickListener(null);
    refreshViewRef = null;
    deleteViewRef.setOnClickListener(null);
    deleteViewRef = null;
    collectViewRef.setOnClickListener(null);
    collectViewRef = null;
    deliverViewRef.setOnClickListener(null);
    deliverViewRef = null;
    userNameViewRef.setOnClickListener(null);
    userNameViewRef = null;
    // companyNameViewRef is the only handle to this listener, which is why it is cleared here even
    // though no activity field pointed to the view.
    companyNameViewRef.setOnClickListener(null);
    companyNameViewRef = null;
  }
}
