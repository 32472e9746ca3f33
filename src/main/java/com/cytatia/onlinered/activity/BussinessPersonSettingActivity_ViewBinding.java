/*
 * Binds the views of a settings screen's layout to fields of BussinessPersonSettingActivity and
 * wires their clicks to the activity's handler methods, then undoes all of it in unbind. The
 * one-argument constructor passes the window's decor view as the search root to the two-argument
 * constructor, which looks up every view by id in one pass. Views that get a click handler are
 * also kept in private fields of this class, and unbind relies on those fields to detach the
 * listeners. The constructor must run before unbind, and unbind may run only once.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.view.RightDetailCell;

/**
 * Holds the activity from construction until unbind, so the activity and its views stay reachable
 * from here while bound. Butter Knife's Unbinder contract is the only entry point for releasing
 * them.
 */
public class BussinessPersonSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call. unbind treats null as "already
   * cleared", so this field doubles as the bound/unbound flag.
   */
  private BussinessPersonSettingActivity target;

  /**
   * Each of these 27 fields keeps the view that received a click listener in the constructor.
   * unbind still needs them after it has nulled the matching activity fields. Some of these views,
   * such as the ones from ll_shielding onward, have no activity field at all, so this is their
   * only reference.
   */
  private View llSexView;
  private View llBirthView;
  private View llHeightView;
  private View llWeightView;
  private View llAddressView;
  private View kindNameCellView;
  private View llBindWechatView;
  private View llBindAlipayView;
  private View myAddressesCellView;
  private View mobileCellSallerView;
  private View llPasswordView;
  private View llShowSoundView;
  private View tvDeleteView;
  private View llProfessView;
  private View llCompanyView;
  private View llShieldingView;
  private View userBgCellView;
  private View userHeadCellView;
  private View llOccupationView;
  private View llIncomeView;
  private View llBwhView;
  private View llDouyinView;
  private View llQuickView;
  private View llWeiboView;
  private View setCameraView;
  private View setIdentityView;
  private View setVideoView;

  /**
   * Uses the decor view as the root, so every id below must already be in the window's hierarchy
   * when this runs. In practice that means after the activity's content view is set, or the first
   * required lookup throws.
   */
  @UiThread
  public BussinessPersonSettingActivity_ViewBinding(BussinessPersonSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The general form takes any root view to search. target is final because each anonymous click
   * listener below captures it and calls back into the activity.
   */
  @UiThread
  public BussinessPersonSettingActivity_ViewBinding(final BussinessPersonSettingActivity target,
      View source) {
    this.target = target;

    // Reused for every clickable view: it holds the raw lookup result so it can be cast into the
    // activity field, stored in the private field and given a listener.
    View view;
    // findRequiredViewAsType finds the view under source and casts it in one step. If the id is
    // missing or the view has the wrong type, Butter Knife throws IllegalStateException, using the
    // quoted description to name the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ll_nickeName = Utils.findRequiredViewAsType(source, R.id.ll_nickeName, "field 'll_nickeName'", LinearLayout.class);
    target.tv_nickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tv_nickName'", TextView.class);
    target.avatarImageView = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'avatarImageView'", ImageView.class);
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", RoundedImageView.class);
    target.iv_identity = Utils.findRequiredViewAsType(source, R.id.iv_identity, "field 'iv_identity'", ImageView.class);
    target.iv_camera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'iv_camera'", ImageView.class);
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    target.ll_mobile = Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'll_mobile'", LinearLayout.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    // Clickable views take two steps: findRequiredView, whose message names both the field and the
    // handler, then castView for the typed field. The same untyped view is also stored in
    // llSexView for unbind.
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'll_sex' and method 'pickGender'");
    target.ll_sex = Utils.castView(view, R.id.ll_sex, "field 'll_sex'", LinearLayout.class);
    llSexView = view;
    // Butter Knife's DebouncingOnClickListener turns clicks off for all debounced listeners until
    // the main thread runs its re-enable post. A quick double tap therefore calls doClick once,
    // not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // pickGender takes no arguments, so the handler gets no information about which view was
        // clicked.
        target.pickGender();
      }
    });
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_birth, "field 'll_birth' and method 'pickBirthday'");
    target.ll_birth = Utils.castView(view, R.id.ll_birth, "field 'll_birth'", LinearLayout.class);
    llBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickBirthday();
      }
    });
    target.tv_birth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tv_birth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_height, "field 'll_height' and method 'heughtSettings'");
    target.ll_height = Utils.castView(view, R.id.ll_height, "field 'll_height'", LinearLayout.class);
    llHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.heughtSettings();
      }
    });
    target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_weight, "field 'll_weight' and method 'weightSettings'");
    target.ll_weight = Utils.castView(view, R.id.ll_weight, "field 'll_weight'", LinearLayout.class);
    llWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weightSettings();
      }
    });
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'll_address' and method 'chooseGetDistrict'");
    target.ll_address = Utils.castView(view, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseGetDistrict();
      }
    });
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // This cell is cast to the project's RightDetailCell rather than a platform widget, so the
    // layout must declare that class or a subclass at kind_name_cell.
    view = Utils.findRequiredView(source, R.id.kind_name_cell, "field 'kind_name_cell' and method 'kindNameSettings'");
    target.kind_name_cell = Utils.castView(view, R.id.kind_name_cell, "field 'kind_name_cell'", RightDetailCell.class);
    kindNameCellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.kindNameSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bind_wechat, "field 'll_bind_wechat' and method 'bing_WeChat'");
    target.ll_bind_wechat = Utils.castView(view, R.id.ll_bind_wechat, "field 'll_bind_wechat'", LinearLayout.class);
    llBindWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bing_WeChat();
      }
    });
    target.tv_bind_wechat = Utils.findRequiredViewAsType(source, R.id.tv_bind_wechat, "field 'tv_bind_wechat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bind_alipay, "field 'll_bind_alipay' and method 'bing_AliPay'");
    target.ll_bind_alipay = Utils.castView(view, R.id.ll_bind_alipay, "field 'll_bind_alipay'", LinearLayout.class);
    llBindAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bing_AliPay();
      }
    });
    target.tv_bind_alipay = Utils.findRequiredViewAsType(source, R.id.tv_bind_alipay, "field 'tv_bind_alipay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_addresses_cell, "field 'my_addresses_cell' and method 'goToMyAddresses'");
    target.my_addresses_cell = Utils.castView(view, R.id.my_addresses_cell, "field 'my_addresses_cell'", RightDetailCell.class);
    myAddressesCellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToMyAddresses();
      }
    });
    // pay_psd and real_name_cell are bound for display only. No listener is attached here, so any
    // click behaviour for them has to be set up by the activity itself.
    target.pay_psd = Utils.findRequiredViewAsType(source, R.id.pay_psd, "field 'pay_psd'", RightDetailCell.class);
    target.real_name_cell = Utils.findRequiredViewAsType(source, R.id.real_name_cell, "field 'real_name_cell'", RightDetailCell.class);
    // mobile_cell_saller is a separate RightDetailCell from the ll_mobile row bound earlier. Only
    // this cell gets the goBind handler.
    view = Utils.findRequiredView(source, R.id.mobile_cell_saller, "field 'mobile_cell_saller' and method 'goBind'");
    target.mobile_cell_saller = Utils.castView(view, R.id.mobile_cell_saller, "field 'mobile_cell_saller'", RightDetailCell.class);
    mobileCellSallerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBind();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_password, "field 'll_password' and method 'changePassword'");
    target.ll_password = Utils.castView(view, R.id.ll_password, "field 'll_password'", LinearLayout.class);
    llPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassword();
      }
    });
    target.tv_password = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tv_password'", TextView.class);
    // The cast checks only for TextView, so any TextView subclass declared at et_intro in the
    // layout passes.
    target.et_intro = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'et_intro'", TextView.class);
    target.intro_num = Utils.findRequiredViewAsType(source, R.id.intro_num, "field 'intro_num'", TextView.class);
    target.tv_occupation = Utils.findRequiredViewAsType(source, R.id.tv_occupation, "field 'tv_occupation'", TextView.class);
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
    target.tv_bwh = Utils.findRequiredViewAsType(source, R.id.tv_bwh, "field 'tv_bwh'", TextView.class);
    target.tv_douyin = Utils.findRequiredViewAsType(source, R.id.tv_douyin, "field 'tv_douyin'", TextView.class);
    target.tv_quick = Utils.findRequiredViewAsType(source, R.id.tv_quick, "field 'tv_quick'", TextView.class);
    target.tv_weibo = Utils.findRequiredViewAsType(source, R.id.tv_weibo, "field 'tv_weibo'", TextView.class);
    // Both photo and video lists are bound as plain RecyclerView instances. Adapters and layout
    // managers are not set here, so the activity must provide them before the lists show anything.
    target.recycler_photos = Utils.findRequiredViewAsType(source, R.id.recycler_photos, "field 'recycler_photos'", RecyclerView.class);
    target.recycler_videos = Utils.findRequiredViewAsType(source, R.id.recycler_videos, "field 'recycler_videos'", RecyclerView.class);
    target.ll_hold_on = Utils.findRequiredViewAsType(source, R.id.ll_hold_on, "field 'll_hold_on'", LinearLayout.class);
    target.scroll_old = Utils.findRequiredViewAsType(source, R.id.scroll_old, "field 'scroll_old'", NestedScrollView.class);
    target.rl_none_file = Utils.findRequiredViewAsType(source, R.id.rl_none_file, "field 'rl_none_file'", RelativeLayout.class);
    target.rl_voice = Utils.findRequiredViewAsType(source, R.id.rl_voice, "field 'rl_voice'", RelativeLayout.class);
    // The field name recordingHint differs from the id recording_hint. Error messages always use
    // the field name, not the id.
    target.recordingHint = Utils.findRequiredViewAsType(source, R.id.recording_hint, "field 'recordingHint'", TextView.class);
    target.recording_center = Utils.findRequiredViewAsType(source, R.id.recording_center, "field 'recording_center'", TextView.class);
    target.micImage = Utils.findRequiredViewAsType(source, R.id.mic_image, "field 'micImage'", ImageView.class);
    target.iv_isplaying = Utils.findRequiredViewAsType(source, R.id.iv_isplaying, "field 'iv_isplaying'", ImageView.class);
    target.iv_isplaying_show = Utils.findRequiredViewAsType(source, R.id.iv_isplaying_show, "field 'iv_isplaying_show'", ImageView.class);
    target.tv_audio_time = Utils.findRequiredViewAsType(source, R.id.tv_audio_time, "field 'tv_audio_time'", TextView.class);
    // Here too the field name (llShowSound) differs from the id (ll_show_sound). The click calls
    // showSound with no arguments.
    view = Utils.findRequiredView(source, R.id.ll_show_sound, "field 'llShowSound' and method 'showSound'");
    target.llShowSound = Utils.castView(view, R.id.ll_show_sound, "field 'llShowSound'", LinearLayout.class);
    llShowSoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSound();
      }
    });
    // tvDelete is both bound as a TextView and made clickable. delLuyin runs on every debounced
    // tap, and nothing here checks whether there is anything to delete.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'delLuyin'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delLuyin();
      }
    });
    target.ll_have_file = Utils.findRequiredViewAsType(source, R.id.ll_have_file, "field 'll_have_file'", LinearLayout.class);
    // Both switches are bound as CheckBox, but no check-change listener is attached in this class.
    target.push_switch = Utils.findRequiredViewAsType(source, R.id.push_switch, "field 'push_switch'", CheckBox.class);
    target.video_switch = Utils.findRequiredViewAsType(source, R.id.video_switch, "field 'video_switch'", CheckBox.class);
    target.tv_bg_name = Utils.findRequiredViewAsType(source, R.id.tv_bg_name, "field 'tv_bg_name'", TextView.class);
    target.info_name = Utils.findRequiredViewAsType(source, R.id.info_name, "field 'info_name'", TextView.class);
    target.redNet_ll = Utils.findRequiredViewAsType(source, R.id.redNet_ll, "field 'redNet_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_profess, "field 'll_profess' and method 'chooseProfess'");
    target.ll_profess = Utils.castView(view, R.id.ll_profess, "field 'll_profess'", LinearLayout.class);
    llProfessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseProfess();
      }
    });
    target.tv_profess = Utils.findRequiredViewAsType(source, R.id.tv_profess, "field 'tv_profess'", TextView.class);
    target.ll_photos = Utils.findRequiredViewAsType(source, R.id.ll_photos, "field 'll_photos'", LinearLayout.class);
    target.ll_videos = Utils.findRequiredViewAsType(source, R.id.ll_videos, "field 'll_videos'", LinearLayout.class);
    target.ll_audio = Utils.findRequiredViewAsType(source, R.id.ll_audio, "field 'll_audio'", LinearLayout.class);
    // ll_company shares onViewClicked with set_camera, set_identity and set_video. All four pass
    // the clicked view p0, which is the only thing that tells the sources apart, usually by its
    // id.
    view = Utils.findRequiredView(source, R.id.ll_company, "field 'll_company' and method 'onViewClicked'");
    target.ll_company = Utils.castView(view, R.id.ll_company, "field 'll_company'", LinearLayout.class);
    llCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are looked up only for their click handler. The description names only
    // the method, and no activity field is assigned, so the private field is the only stored
    // reference.
    view = Utils.findRequiredView(source, R.id.ll_shielding, "method 'shieldingSettings'");
    llShieldingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shieldingSettings();
      }
    });
    // The description does not mention the field, so a missing user_bg_cell reports only the
    // backSettings method in its error.
    view = Utils.findRequiredView(source, R.id.user_bg_cell, "method 'backSettings'");
    userBgCellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backSettings();
      }
    });
    // user_head_cell is the clickable row. The avatar image itself was bound earlier as
    // avatarImageView from the separate id user_head.
    view = Utils.findRequiredView(source, R.id.user_head_cell, "method 'changeAvatar'");
    userHeadCellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeAvatar();
      }
    });
    // chooseOccupation is bound to the ll_occupation row, while the value display tv_occupation
    // was bound above as a plain TextView.
    view = Utils.findRequiredView(source, R.id.ll_occupation, "method 'chooseOccupation'");
    llOccupationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseOccupation();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_income, "method 'chooseIncome'");
    llIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseIncome();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bwh, "method 'chooseBWH'");
    llBwhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseBWH();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_douyin, "method 'chooseDouyin'");
    llDouyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseDouyin();
      }
    });
    // The ll_quick row calls chooseQuick, and the text it relates to is tv_quick from the earlier
    // lookup.
    view = Utils.findRequiredView(source, R.id.ll_quick, "method 'chooseQuick'");
    llQuickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseQuick();
      }
    });
    // The id ll_weibo maps to a handler named chooseWei. Renaming either side in the activity
    // needs the matching change here.
    view = Utils.findRequiredView(source, R.id.ll_weibo, "method 'chooseWei'");
    llWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseWei();
      }
    });
    // set_camera, set_identity and set_video each get their own listener instance, but all three
    // call the same onViewClicked with the clicked view.
    view = Utils.findRequiredView(source, R.id.set_camera, "method 'onViewClicked'");
    setCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_identity, "method 'onViewClicked'");
    setIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_video, "method 'onViewClicked'");
    setVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BussinessPersonSettingActivity target = this.target;
    // Reads the field into a local before clearing it. A second unbind finds null and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields so this binder stops holding the activity even if a later
    // step throws.
    this.target = null;

    // Nulls every view field this binding set on the activity, so the activity holds no views once
    // unbound. The listener-only views had no activity field and are released below instead.
    target.toolbar = null;
    target.ll_nickeName = null;
    target.tv_nickName = null;
    target.avatarImageView = null;
    target.image_back = null;
    target.iv_identity = null;
    target.iv_camera = null;
    target.iv_video = null;
    target.ll_mobile = null;
    target.tv_mobile = null;
    target.ll_sex = null;
    target.tv_sex = null;
    target.ll_birth = null;
    target.tv_birth = null;
    target.ll_height = null;
    target.tv_height = null;
    target.ll_weight = null;
    target.tv_weight = null;
    target.ll_address = null;
    target.tv_address = null;
    target.kind_name_cell = null;
    target.ll_bind_wechat = null;
    target.tv_bind_wechat = null;
    target.ll_bind_alipay = null;
    target.tv_bind_alipay = null;
    target.my_addresses_cell = null;
    target.pay_psd = null;
    target.real_name_cell = null;
    target.mobile_cell_saller = null;
    target.ll_password = null;
    target.tv_password = null;
    target.et_intro = null;
    target.intro_num = null;
    target.tv_occupation = null;
    target.tv_income = null;
    target.tv_bwh = null;
    target.tv_douyin = null;
    target.tv_quick = null;
    target.tv_weibo = null;
    target.recycler_photos = null;
    target.recycler_videos = null;
    target.ll_hold_on = null;
    target.scroll_old = null;
    target.rl_none_file = null;
    target.rl_voice = null;
    target.recordingHint = null;
    target.recording_center = null;
    target.micImage = null;
    target.iv_isplaying = null;
    target.iv_isplaying_show = null;
    target.tv_audio_time = null;
    target.llShowSound = null;
    target.tvDelete = null;
    target.ll_have_file = null;
    target.push_switch = null;
    target.video_switch = null;
    target.tv_bg_name = null;
    target.info_name = null;
    target.redNet_ll = null;
    target.ll_profess = null;
    target.tv_profess = null;
    target.ll_photos = null;
    target.ll_videos = null;
    target.ll_audio = null;
    target.ll_company = null;

    // Removing each listener matters because the anonymous listeners capture target, and a view
    // kept alive elsewhere would otherwise still call into the activity. The private fields exist
    // for this step, since the activity fields are already null by now.
    llSexView.setOnClickListener(null);
    llSexView = null;
    llBirthView.setOnClickListener(null);
    llBirthView = null;
    llHeightView.setOnClickListener(null);
    llHeightView = null;
    llWeightView.setOnClickListener(null);
    llWeightView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    kindNameCellView.setOnClickListener(null);
    kindNameCellView = null;
    llBindWechatView.setOnClickListener(null);
    llBindWechatView = null;
    llBindAlipayView.setOnClickListener(null);
    llBindAlipayView = null;
    myAddressesCellView.setOnClickListener(null);
    myAddressesCellView = null;
    mobileCellSallerView.setOnClickListener(null);
    mobileCellSallerView = null;
    llPasswordView.setOnClickListener(null);
    llPasswordView = null;
    llShowSoundView.setOnClickListener(null);
    llShowSoundView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    llProfessView.setOnClickListener(null);
    llProfessView = null;
    // llCompanyView is handled like the rest, even though it shares onViewClicked with the three
    // set_ views further down.
    llCompanyView.setOnClickListener(null);
    llCompanyView = null;
    // This block releases the listener-only views. They have no activity field, so this is their
    // only cleanup.
    llShieldingView.setOnClickListener(null);
    llShieldingView = null;
    userBgCellView.setOnClickListener(null);
    userBgCellView = null;
    userHeadCellView.setOnClickListener(null);
    userHeadCellView = null;
    llOccupationView.setOnClickListener(null);
    llOccupationView = null;
    llIncomeView.setOnClickListener(null);
    llIncomeView = null;
    llBwhView.setOnClickListener(null);
    llBwhView = null;
    llDouyinView.setOnClickListener(null);
    llDouyinView = null;
    llQuickView.setOnClickListener(null);
    llQuickView = null;
    llWeiboView.setOnClickListener(null);
    llWeiboView = null;
    setCameraView.setOnClickListener(null);
    setCameraView = null;
    setIdentityView.setOnClickListener(null);
    setIdentityView = null;
    // The last release. After it, this binder holds no views and no activity, and only the null
    // target remains to block a second unbind.
    setVideoView.setOnClickListener(null);
    setVideoView = null;
  }
}
