/*
 * Connects an AccountSettingActivity to the views of its layout: the constructor finds each
 * required view by resource id, stores it in the activity's fields, and attaches click listeners
 * that forward to the activity's handler methods. Every view that gets a listener is also kept in
 * one of this binder's own fields, so unbind can later detach that listener even when the activity
 * has no field for the view. The expected sequence is one construction after the layout is in
 * place, then exactly one unbind call. A second unbind throws, and after the first one the bound
 * activity fields are null.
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
 * Lookups and listener setup all happen in the constructor, and unbind undoes them; the class
 * keeps no other state. The activity's fields must be visible from this package, because they are
 * assigned directly rather than through setters.
 */
public class AccountSettingActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: it is non-null from construction until unbind, and unbind checks it
   * for null to detect a repeated call.
   */
  private AccountSettingActivity target;

  /**
   * One reference per view that received a click listener, 27 in all, paired one-to-one with the
   * setOnClickListener(null) calls in unbind. Keeping a field for each view lets unbind reach
   * views such as ll_shielding, which are never stored on the activity.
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
   * Convenience form for binding a whole activity. It searches from the window's decor view, so
   * the activity's content view must already be set. Otherwise the first required lookup, the
   * toolbar, fails.
   */
  @UiThread
  public AccountSettingActivity_ViewBinding(AccountSettingActivity target) {
    // The decor view is the root of the window's hierarchy, so every id below is searched among
    // all views the activity shows.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every view under source in a fixed order and fails on the first id that is missing or
   * has the wrong type. The activity is therefore never left with only part of its fields quietly
   * set to null.
   */
  @UiThread
  public AccountSettingActivity_ViewBinding(final AccountSettingActivity target, View source) {
    this.target = target;

    // Temporary slot reused for each view that needs both a field assignment and a listener; its
    // value is copied into the matching binder field before it is overwritten.
    View view;
    // findRequiredViewAsType throws an IllegalStateException carrying the quoted description when
    // the id is absent or the view is not of the given class. The description exists only to make
    // that error message readable.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ll_nickeName = Utils.findRequiredViewAsType(source, R.id.ll_nickeName, "field 'll_nickeName'", LinearLayout.class);
    target.tv_nickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tv_nickName'", TextView.class);
    // The field name and the layout id differ here: avatarImageView is filled from R.id.user_head.
    // Renaming either one needs this line changed to match.
    target.avatarImageView = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'avatarImageView'", ImageView.class);
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", RoundedImageView.class);
    target.iv_identity = Utils.findRequiredViewAsType(source, R.id.iv_identity, "field 'iv_identity'", ImageView.class);
    target.iv_camera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'iv_camera'", ImageView.class);
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    target.ll_mobile = Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'll_mobile'", LinearLayout.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    // For views that are both stored and clicked, the raw view is fetched first and then cast, so
    // that the same View object can also be kept in llSexView and given a listener. The
    // description names both the field and the method, so a lookup failure points at both
    // annotations.
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'll_sex' and method 'pickGender'");
    target.ll_sex = Utils.castView(view, R.id.ll_sex, "field 'll_sex'", LinearLayout.class);
    llSexView = view;
    // DebouncingOnClickListener shares a single enabled flag across all its instances. After one
    // click it ignores further clicks until the next main-loop pass, so a double tap on one row,
    // or taps on two rows at once, opens only one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the final target parameter, not the binder's field. It
        // therefore keeps the activity reachable for as long as the view holds the listener, which
        // is why unbind clears every listener.
        target.pickGender();
      }
    });
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_birth, "field 'll_birth' and method 'pickBirthday'");
    target.ll_birth = Utils.castView(view, R.id.ll_birth, "field 'll_birth'", LinearLayout.class);
    llBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pickBirthday();
      }
    });
    target.tv_birth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tv_birth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_height, "field 'll_height' and method 'heughtSettings'");
    target.ll_height = Utils.castView(view, R.id.ll_height, "field 'll_height'", LinearLayout.class);
    llHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.heughtSettings();
      }
    });
    target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_weight, "field 'll_weight' and method 'weightSettings'");
    target.ll_weight = Utils.castView(view, R.id.ll_weight, "field 'll_weight'", LinearLayout.class);
    llWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.weightSettings();
      }
    });
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'll_address' and method 'chooseGetDistrict'");
    target.ll_address = Utils.castView(view, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseGetDistrict();
      }
    });
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.kind_name_cell, "field 'kind_name_cell' and method 'kindNameSettings'");
    // kind_name_cell is cast to the custom RightDetailCell, so the layout must declare that class
    // for this id or the cast check throws.
    target.kind_name_cell = Utils.castView(view, R.id.kind_name_cell, "field 'kind_name_cell'", RightDetailCell.class);
    kindNameCellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.kindNameSettings();
      }
    });
    // The method named in the description and called below is bing_WeChat. The string must match
    // that handler's name for error messages to stay accurate, although the call itself is direct.
    view = Utils.findRequiredView(source, R.id.ll_bind_wechat, "field 'll_bind_wechat' and method 'bing_WeChat'");
    target.ll_bind_wechat = Utils.castView(view, R.id.ll_bind_wechat, "field 'll_bind_wechat'", LinearLayout.class);
    llBindWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bing_WeChat();
      }
    });
    // view3 is stored as a plain View with no type check, so any view class at that id is
    // accepted.
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.tv_bind_wechat = Utils.findRequiredViewAsType(source, R.id.tv_bind_wechat, "field 'tv_bind_wechat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bind_alipay, "field 'll_bind_alipay' and method 'bing_AliPay'");
    target.ll_bind_alipay = Utils.castView(view, R.id.ll_bind_alipay, "field 'll_bind_alipay'", LinearLayout.class);
    llBindAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bing_AliPay();
      }
    });
    target.tv_bind_alipay = Utils.findRequiredViewAsType(source, R.id.tv_bind_alipay, "field 'tv_bind_alipay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_addresses_cell, "field 'my_addresses_cell' and method 'goToMyAddresses'");
    target.my_addresses_cell = Utils.castView(view, R.id.my_addresses_cell, "field 'my_addresses_cell'", RightDetailCell.class);
    myAddressesCellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToMyAddresses();
      }
    });
    // pay_psd and real_name_cell are stored on the activity but get no listener here; any click
    // handling for them must be set up by the activity itself.
    target.pay_psd = Utils.findRequiredViewAsType(source, R.id.pay_psd, "field 'pay_psd'", RightDetailCell.class);
    target.real_name_cell = Utils.findRequiredViewAsType(source, R.id.real_name_cell, "field 'real_name_cell'", RightDetailCell.class);
    view = Utils.findRequiredView(source, R.id.mobile_cell_saller, "field 'mobile_cell_saller' and method 'goBind'");
    target.mobile_cell_saller = Utils.castView(view, R.id.mobile_cell_saller, "field 'mobile_cell_saller'", RightDetailCell.class);
    mobileCellSallerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBind();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_password, "field 'll_password' and method 'changePassword'");
    target.ll_password = Utils.castView(view, R.id.ll_password, "field 'll_password'", LinearLayout.class);
    llPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changePassword();
      }
    });
    target.tv_password = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tv_password'", TextView.class);
    // et_intro is typed as TextView, so the layout may use any TextView subclass for it, an
    // EditText included.
    target.et_intro = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'et_intro'", TextView.class);
    target.intro_num = Utils.findRequiredViewAsType(source, R.id.intro_num, "field 'intro_num'", TextView.class);
    target.tv_occupation = Utils.findRequiredViewAsType(source, R.id.tv_occupation, "field 'tv_occupation'", TextView.class);
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
    target.tv_bwh = Utils.findRequiredViewAsType(source, R.id.tv_bwh, "field 'tv_bwh'", TextView.class);
    target.tv_douyin = Utils.findRequiredViewAsType(source, R.id.tv_douyin, "field 'tv_douyin'", TextView.class);
    target.tv_quick = Utils.findRequiredViewAsType(source, R.id.tv_quick, "field 'tv_quick'", TextView.class);
    target.tv_weibo = Utils.findRequiredViewAsType(source, R.id.tv_weibo, "field 'tv_weibo'", TextView.class);
    target.recycler_photos = Utils.findRequiredViewAsType(source, R.id.recycler_photos, "field 'recycler_photos'", RecyclerView.class);
    target.recycler_videos = Utils.findRequiredViewAsType(source, R.id.recycler_videos, "field 'recycler_videos'", RecyclerView.class);
    target.ll_hold_on = Utils.findRequiredViewAsType(source, R.id.ll_hold_on, "field 'll_hold_on'", LinearLayout.class);
    target.scroll_old = Utils.findRequiredViewAsType(source, R.id.scroll_old, "field 'scroll_old'", NestedScrollView.class);
    target.rl_none_file = Utils.findRequiredViewAsType(source, R.id.rl_none_file, "field 'rl_none_file'", RelativeLayout.class);
    target.rl_voice = Utils.findRequiredViewAsType(source, R.id.rl_voice, "field 'rl_voice'", RelativeLayout.class);
    target.recordingHint = Utils.findRequiredViewAsType(source, R.id.recording_hint, "field 'recordingHint'", TextView.class);
    target.recording_center = Utils.findRequiredViewAsType(source, R.id.recording_center, "field 'recording_center'", TextView.class);
    target.micImage = Utils.findRequiredViewAsType(source, R.id.mic_image, "field 'micImage'", ImageView.class);
    target.iv_isplaying = Utils.findRequiredViewAsType(source, R.id.iv_isplaying, "field 'iv_isplaying'", ImageView.class);
    target.iv_isplaying_show = Utils.findRequiredViewAsType(source, R.id.iv_isplaying_show, "field 'iv_isplaying_show'", ImageView.class);
    target.tv_audio_time = Utils.findRequiredViewAsType(source, R.id.tv_audio_time, "field 'tv_audio_time'", TextView.class);
    // The field is llShowSound while the id is ll_show_sound; its listener view is tracked in
    // llShowSoundView.
    view = Utils.findRequiredView(source, R.id.ll_show_sound, "field 'llShowSound' and method 'showSound'");
    target.llShowSound = Utils.castView(view, R.id.ll_show_sound, "field 'llShowSound'", LinearLayout.class);
    llShowSoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showSound();
      }
    });
    // tvDelete is both stored and clickable; a click calls delLuyin through the same debounced
    // path as the other rows.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'delLuyin'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.delLuyin();
      }
    });
    target.ll_have_file = Utils.findRequiredViewAsType(source, R.id.ll_have_file, "field 'll_have_file'", LinearLayout.class);
    // Both switches are bound as CheckBox with no listener here, so their checked-state handling
    // is not wired by this binder.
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
      public void doClick(View v) {
        target.chooseProfess();
      }
    });
    target.tv_profess = Utils.findRequiredViewAsType(source, R.id.tv_profess, "field 'tv_profess'", TextView.class);
    target.ll_photos = Utils.findRequiredViewAsType(source, R.id.ll_photos, "field 'll_photos'", LinearLayout.class);
    target.ll_videos = Utils.findRequiredViewAsType(source, R.id.ll_videos, "field 'll_videos'", LinearLayout.class);
    target.ll_audio = Utils.findRequiredViewAsType(source, R.id.ll_audio, "field 'll_audio'", LinearLayout.class);
    // ll_company shares onViewClicked(View) with set_camera, set_identity and set_video. The
    // handler receives the clicked view, so it has to tell them apart, for example by v.getId();
    // adding another view to this handler means extending that check.
    view = Utils.findRequiredView(source, R.id.ll_company, "field 'll_company' and method 'onViewClicked'");
    target.ll_company = Utils.castView(view, R.id.ll_company, "field 'll_company'", LinearLayout.class);
    llCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, views are bound for clicks only: the description names just a method, no
    // activity field is assigned, and the only reference kept is the binder's own field, used to
    // detach the listener in unbind.
    view = Utils.findRequiredView(source, R.id.ll_shielding, "method 'shieldingSettings'");
    llShieldingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shieldingSettings();
      }
    });
    // user_bg_cell and user_head_cell act only as click targets. The views that display the avatar
    // and background are the separately bound avatarImageView and image_back.
    view = Utils.findRequiredView(source, R.id.user_bg_cell, "method 'backSettings'");
    userBgCellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_head_cell, "method 'changeAvatar'");
    userHeadCellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_occupation, "method 'chooseOccupation'");
    llOccupationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseOccupation();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_income, "method 'chooseIncome'");
    llIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseIncome();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bwh, "method 'chooseBWH'");
    llBwhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseBWH();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_douyin, "method 'chooseDouyin'");
    llDouyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseDouyin();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quick, "method 'chooseQuick'");
    llQuickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseQuick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weibo, "method 'chooseWei'");
    llWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseWei();
      }
    });
    // set_camera, set_identity and set_video all call onViewClicked(v), so the activity tells them
    // apart from the passed view's id. The icons next to them are the separately bound iv_camera,
    // iv_identity and iv_video.
    view = Utils.findRequiredView(source, R.id.set_camera, "method 'onViewClicked'");
    setCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_identity, "method 'onViewClicked'");
    setIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_video, "method 'onViewClicked'");
    setVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local so the field can be cleared before the activity's fields are
    // touched, while the local still gives access to the activity.
    AccountSettingActivity target = this.target;
    // Guards against a second call: the first call sets this.target to null, so any later call
    // ends here with an exception instead of clearing listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first marks this binder as spent even if a later step throws, so unbind
    // can never run its body twice.
    this.target = null;

    // Every field assigned in the constructor is reset to null. Code in the activity that runs
    // after unbind, such as a late network callback, must check these fields before use.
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
    target.view3 = null;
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

    // Each listener view is detached in the same order it was bound. Removing the listener drops
    // the anonymous DebouncingOnClickListener and with it the captured activity reference;
    // clearing the binder field then releases the view itself.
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
    // ll_company is nulled both on the activity above and here in the binder, because it is one of
    // the few views held in both places.
    llCompanyView.setOnClickListener(null);
    llCompanyView = null;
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
    // set_video is the last view bound, and clearing it finishes unbind. A view added to the
    // constructor with a listener needs a matching pair of lines here, or its listener stays
    // attached after unbind.
    setVideoView.setOnClickListener(null);
    setVideoView = null;
  }
}
