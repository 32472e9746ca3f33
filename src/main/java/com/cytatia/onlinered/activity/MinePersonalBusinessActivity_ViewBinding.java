/*
 * Connects a MinePersonalBusinessActivity to the views of its inflated layout. The constructor
 * looks up each required id under a root view, casts it to the declared widget type and stores it
 * in a field of the activity. For clickable ids it also installs a debouncing click listener that
 * forwards to the activity. Most of these listeners call onViewClicked with the clicked view,
 * while iv_ide_sure calls toIdeSure. Each clickable view is also kept in a private field of this
 * binding, so that unbind can later detach its listener, clear the activity's view fields and drop
 * its own references.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.global.SearchPagerSlidingTabStrip;
import com.cytatia.onlinered.util.StickyNavLayoutBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MinePersonalBusinessActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, held until unbind; unbind sets it to null, and that null is how a second
   * unbind call is detected and rejected.
   */
  private MinePersonalBusinessActivity target;

  /**
   * One field per view that received a click listener, 29 in all. They exist only so unbind can
   * reach each view again to remove its listener. Four of them (focus_lay, ta_wish, my_vister_ll,
   * mag_btn) have no matching activity field, so this binding holds the only reference to them.
   */
  private View ivDetailBackClickView;
  private View menuIbClickView;
  private View rlPhotoClickView;
  private View ivScanClickView;
  private View tvBtnClickView;
  private View bgIvClickView;
  private View userHeadClickView;
  private View mineEditClickView;
  private View ivIdeSureClickView;
  private View tvFollowClickView;
  private View llFollowBtnClickView;
  private View tvSendFlowerClickView;
  private View getChatClickView;
  private View tvSendVisterClickView;
  private View rbDateClickView;
  private View rbPhotosClickView;
  private View rbAboutClickView;
  private View myWishClickView;
  private View warnImgClickView;
  private View bigTipClickView;
  private View bigDeleteClickView;
  private View bigSaveClickView;
  private View fenLayClickView;
  private View llFlowerClickView;
  private View llBusinessClickView;
  private View focusLayClickView;
  private View taWishClickView;
  private View myVisterLlClickView;
  private View magBtnClickView;

  /**
   * Binds against the whole window by using the decor view as the search root, so ids anywhere in
   * the activity's content are found. The layout must already be inflated (for example via
   * setContentView) before this runs. Otherwise the first required lookup fails and the
   * constructor throws.
   */
  @UiThread
  public MinePersonalBusinessActivity_ViewBinding(MinePersonalBusinessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs every lookup in one pass, in the order written, with no optional ids. If any id is
   * missing, or a view is not of the expected type, Utils throws an IllegalStateException whose
   * message contains the description string. Fields assigned before that point stay set on the
   * activity, and no unbind is possible because construction never completed.
   */
  @UiThread
  public MinePersonalBusinessActivity_ViewBinding(final MinePersonalBusinessActivity target,
      View source) {
    this.target = target;

    // A single scratch local reused for each clickable id: it is assigned by findRequiredView,
    // then cast into the activity field, saved into the matching click-view field, and given its
    // listener before the next id overwrites it.
    View view;
    // The third argument is only text for the error message, naming the field and handler that
    // needed this id, so a missing iv_detail_back reports both ivDetailBack and onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_detail_back, "field 'ivDetailBack' and method 'onViewClicked'");
    // castView checks the found view against ImageButton.class and throws rather than letting a
    // later ClassCastException surface far from the binding site.
    target.ivDetailBack = Utils.castView(view, R.id.iv_detail_back, "field 'ivDetailBack'", ImageButton.class);
    ivDetailBackClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled. This protects handlers that start screens or requests from running twice on a fast
    // double tap. The debounce is shared across these listeners, so two different views tapped
    // together also yield one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passing the clicked view lets a single handler serve many ids, presumably by branching
        // on clickedView.getId(). Any new clickable id wired here must therefore also be handled
        // there.
        target.onViewClicked(clickedView);
      }
    });
    // Non-clickable ids use findRequiredViewAsType, which combines the lookup and the type check
    // in one call and keeps no extra reference in this binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu_ib, "field 'menuIb' and method 'onViewClicked'");
    target.menuIb = Utils.castView(view, R.id.menu_ib, "field 'menuIb'", ImageButton.class);
    menuIbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Stored as a plain View with no cast, so any widget type under view_shadow is accepted.
    target.viewShadow = Utils.findRequiredView(source, R.id.view_shadow, "field 'viewShadow'");
    target.tlTitle = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tlTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_photo, "field 'rl_photo' and method 'onViewClicked'");
    target.rl_photo = Utils.castView(view, R.id.rl_photo, "field 'rl_photo'", RelativeLayout.class);
    rlPhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'iv_scan' and method 'onViewClicked'");
    target.iv_scan = Utils.castView(view, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    ivScanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tv_btn' and method 'onViewClicked'");
    target.tv_btn = Utils.castView(view, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    tvBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.app_detail_topview = Utils.findRequiredViewAsType(source, R.id.app_detail_topview, "field 'app_detail_topview'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bg_iv, "field 'bg_iv' and method 'onViewClicked'");
    target.bg_iv = Utils.castView(view, R.id.bg_iv, "field 'bg_iv'", ImageView.class);
    bgIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.iv_trade = Utils.findRequiredViewAsType(source, R.id.iv_trade, "field 'iv_trade'", ImageView.class);
    target.fl_iv = Utils.findRequiredViewAsType(source, R.id.fl_iv, "field 'fl_iv'", FrameLayout.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_head, "field 'userHead' and method 'onViewClicked'");
    target.userHead = Utils.castView(view, R.id.user_head, "field 'userHead'", ImageView.class);
    userHeadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_edit, "field 'mine_edit' and method 'onViewClicked'");
    target.mine_edit = Utils.castView(view, R.id.mine_edit, "field 'mine_edit'", TextView.class);
    mineEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This listener calls toIdeSure with no argument instead of onViewClicked. Clicks on
    // iv_ide_sure never reach the shared click handler.
    view = Utils.findRequiredView(source, R.id.iv_ide_sure, "field 'ivIdeSure' and method 'toIdeSure'");
    target.ivIdeSure = Utils.castView(view, R.id.iv_ide_sure, "field 'ivIdeSure'", ImageView.class);
    ivIdeSureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is discarded here because toIdeSure takes no parameters.
        target.toIdeSure();
      }
    });
    target.iv_user_rank = Utils.findRequiredViewAsType(source, R.id.iv_user_rank, "field 'iv_user_rank'", ImageView.class);
    target.tvNameSpecial = Utils.findRequiredViewAsType(source, R.id.tv_name_special, "field 'tvNameSpecial'", TextView.class);
    target.tvOld = Utils.findRequiredViewAsType(source, R.id.tv_old, "field 'tvOld'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    tvFollowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow_btn, "field 'll_follow_btn' and method 'onViewClicked'");
    target.ll_follow_btn = Utils.castView(view, R.id.ll_follow_btn, "field 'll_follow_btn'", LinearLayout.class);
    llFollowBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_flower, "field 'tvSendFlower' and method 'onViewClicked'");
    // Despite the field name, the layout element with id tv_send_flower must be a LinearLayout or
    // a subclass. A TextView there would make castView throw during binding.
    target.tvSendFlower = Utils.castView(view, R.id.tv_send_flower, "field 'tvSendFlower'", LinearLayout.class);
    tvSendFlowerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_chat, "field 'getChat' and method 'onViewClicked'");
    // Like tv_send_flower, get_chat is required to be a LinearLayout, so the whole row is both the
    // stored field and the click target.
    target.getChat = Utils.castView(view, R.id.get_chat, "field 'getChat'", LinearLayout.class);
    getChatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_send_vister, "field 'tv_send_vister' and method 'onViewClicked'");
    target.tv_send_vister = Utils.castView(view, R.id.tv_send_vister, "field 'tv_send_vister'", TextView.class);
    tvSendVisterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The radio buttons get ordinary click listeners, not checked-change listeners. onViewClicked
    // therefore fires on each tap, including a tap on an already checked button, and does not fire
    // when the check state changes from code.
    view = Utils.findRequiredView(source, R.id.rb_date, "field 'rbDate' and method 'onViewClicked'");
    target.rbDate = Utils.castView(view, R.id.rb_date, "field 'rbDate'", RadioButton.class);
    rbDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_photos, "field 'rbPhotos' and method 'onViewClicked'");
    target.rbPhotos = Utils.castView(view, R.id.rb_photos, "field 'rbPhotos'", RadioButton.class);
    rbPhotosClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_about, "field 'rbAbout' and method 'onViewClicked'");
    target.rbAbout = Utils.castView(view, R.id.rb_about, "field 'rbAbout'", RadioButton.class);
    rbAboutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The six lookups from other_ll to wish_ll are display-only: none of them gets a listener, so
    // none has a click-view field or needs work in unbind beyond clearing the activity field.
    target.otherLl = Utils.findRequiredViewAsType(source, R.id.other_ll, "field 'otherLl'", LinearLayout.class);
    target.getFocus = Utils.findRequiredViewAsType(source, R.id.get_focus, "field 'getFocus'", TextView.class);
    target.getFen = Utils.findRequiredViewAsType(source, R.id.get_fen, "field 'getFen'", TextView.class);
    target.getFlower = Utils.findRequiredViewAsType(source, R.id.get_flower, "field 'getFlower'", TextView.class);
    target.get_vister = Utils.findRequiredViewAsType(source, R.id.get_vister, "field 'get_vister'", TextView.class);
    target.wish_ll = Utils.findRequiredViewAsType(source, R.id.wish_ll, "field 'wish_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.my_wish, "field 'my_wish' and method 'onViewClicked'");
    target.my_wish = Utils.castView(view, R.id.my_wish, "field 'my_wish'", ImageView.class);
    myWishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.wish_ll_ta = Utils.findRequiredViewAsType(source, R.id.wish_ll_ta, "field 'wish_ll_ta'", LinearLayout.class);
    target.mineLl = Utils.findRequiredViewAsType(source, R.id.mine_ll, "field 'mineLl'", LinearLayout.class);
    target.ll_warn = Utils.findRequiredViewAsType(source, R.id.ll_warn, "field 'll_warn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.warn_img, "field 'warn_img' and method 'onViewClicked'");
    target.warn_img = Utils.castView(view, R.id.warn_img, "field 'warn_img'", ImageView.class);
    warnImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The field name and the id differ here: the view with id app_detail_stickylayout must be a
    // StickyNavLayoutBus, the app's own layout class, and is stored as stickyNavLayout.
    target.stickyNavLayout = Utils.findRequiredViewAsType(source, R.id.app_detail_stickylayout, "field 'stickyNavLayout'", StickyNavLayoutBus.class);
    // app_detail_pager must be a support-library ViewPager, matching the android.support imports.
    // A framework or AndroidX pager class under this id would fail the type check.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.app_detail_pager, "field 'mViewPager'", ViewPager.class);
    target.app_detail_nav = Utils.findRequiredViewAsType(source, R.id.app_detail_nav, "field 'app_detail_nav'", LinearLayout.class);
    // The three big_ ids (tip, delete, save) all route to the same onViewClicked, so that method
    // must tell them apart by id.
    view = Utils.findRequiredView(source, R.id.big_tip, "field 'bigTip' and method 'onViewClicked'");
    target.bigTip = Utils.castView(view, R.id.big_tip, "field 'bigTip'", ImageView.class);
    bigTipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.big_delete, "field 'bigDelete' and method 'onViewClicked'");
    target.bigDelete = Utils.castView(view, R.id.big_delete, "field 'bigDelete'", ImageView.class);
    bigDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.big_save, "field 'bigSave' and method 'onViewClicked'");
    target.bigSave = Utils.castView(view, R.id.big_save, "field 'bigSave'", ImageView.class);
    bigSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // ptr_main must be the pull-to-refresh PtrClassicFrameLayout from the cube views library; only
    // the reference is stored here, and no refresh handler is attached by this binding.
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
    target.iv_cert_name = Utils.findRequiredViewAsType(source, R.id.iv_cert_name, "field 'iv_cert_name'", ImageView.class);
    target.iv_cert_photo = Utils.findRequiredViewAsType(source, R.id.iv_cert_photo, "field 'iv_cert_photo'", ImageView.class);
    target.iv_cert_video = Utils.findRequiredViewAsType(source, R.id.iv_cert_video, "field 'iv_cert_video'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fen_lay, "field 'fen_lay' and method 'onViewClicked'");
    target.fen_lay = Utils.castView(view, R.id.fen_lay, "field 'fen_lay'", LinearLayout.class);
    fenLayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_flower, "field 'll_flower' and method 'onViewClicked'");
    target.ll_flower = Utils.castView(view, R.id.ll_flower, "field 'll_flower'", LinearLayout.class);
    llFlowerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // line_interval is stored untyped, like viewShadow, so the layout may use any View subclass
    // for it.
    target.line_interval = Utils.findRequiredView(source, R.id.line_interval, "field 'line_interval'");
    target.tvActorList = Utils.findRequiredViewAsType(source, R.id.tv_actor_list, "field 'tvActorList'", TextView.class);
    target.busName = Utils.findRequiredViewAsType(source, R.id.bus_name, "field 'busName'", TextView.class);
    target.bus_info = Utils.findRequiredViewAsType(source, R.id.bus_info, "field 'bus_info'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_business, "field 'llBusiness' and method 'onViewClicked'");
    target.llBusiness = Utils.castView(view, R.id.ll_business, "field 'llBusiness'", LinearLayout.class);
    llBusinessClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ll_company_verify = Utils.findRequiredViewAsType(source, R.id.ll_company_verify, "field 'll_company_verify'", LinearLayout.class);
    target.company_ide_verify = Utils.findRequiredViewAsType(source, R.id.company_ide_verify, "field 'company_ide_verify'", TextView.class);
    // tabs_fragment must be the app's SearchPagerSlidingTabStrip. Binding does not link it to
    // mViewPager; that pairing, if any, is left to the activity.
    target.tabs_fragment = Utils.findRequiredViewAsType(source, R.id.tabs_fragment, "field 'tabs_fragment'", SearchPagerSlidingTabStrip.class);
    target.iv_get = Utils.findRequiredViewAsType(source, R.id.iv_get, "field 'iv_get'", ImageView.class);
    // From here on, the ids are bound only for clicks: the description mentions just the method.
    // Nothing is written to the activity, and the click-view field is the sole stored reference.
    view = Utils.findRequiredView(source, R.id.focus_lay, "method 'onViewClicked'");
    focusLayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // ta_wish is a separate click target from wish_ll_ta, which was bound above as a display-only
    // field.
    view = Utils.findRequiredView(source, R.id.ta_wish, "method 'onViewClicked'");
    taWishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_vister_ll, "method 'onViewClicked'");
    myVisterLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // mag_btn is the last lookup. A missing mag_btn is detected only after every earlier field and
    // listener has already been set up.
    view = Utils.findRequiredView(source, R.id.mag_btn, "method 'onViewClicked'");
    magBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the null check, so this field can be cleared first
    // and the rest of the method works on the local.
    MinePersonalBusinessActivity target = this.target;
    // A second unbind call fails here with a clear message, before it could reach the already
    // nulled click-view fields below and hit a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the view work means that even if a later step throws, a retry is
    // rejected rather than repeated.
    this.target = null;

    // Each of the 66 view fields set in the constructor is nulled so the activity no longer holds
    // views of the discarded layout. After this, activity code that touches these fields sees null
    // and must not run.
    target.ivDetailBack = null;
    target.tvTitle = null;
    target.menuIb = null;
    target.viewShadow = null;
    target.tlTitle = null;
    target.rl_photo = null;
    target.iv_photo = null;
    target.iv_scan = null;
    target.tv_btn = null;
    target.app_detail_topview = null;
    target.bg_iv = null;
    target.iv_trade = null;
    target.fl_iv = null;
    target.userImg = null;
    target.userHead = null;
    target.imgSex = null;
    target.tvName = null;
    target.mine_edit = null;
    target.ivIdeSure = null;
    target.iv_user_rank = null;
    target.tvNameSpecial = null;
    target.tvOld = null;
    target.tvLocation = null;
    target.tvFollow = null;
    target.ll_follow_btn = null;
    target.tvSendFlower = null;
    target.getChat = null;
    target.ll_bottom = null;
    target.tv_send_vister = null;
    target.rbDate = null;
    target.rbPhotos = null;
    target.rbAbout = null;
    target.otherLl = null;
    target.getFocus = null;
    target.getFen = null;
    target.getFlower = null;
    target.get_vister = null;
    target.wish_ll = null;
    target.my_wish = null;
    target.tv_sex = null;
    target.wish_ll_ta = null;
    target.mineLl = null;
    target.ll_warn = null;
    target.warn_img = null;
    target.stickyNavLayout = null;
    target.mViewPager = null;
    target.app_detail_nav = null;
    target.bigTip = null;
    target.bigDelete = null;
    target.bigSave = null;
    target.ptrMain = null;
    target.iv_cert_name = null;
    target.iv_cert_photo = null;
    target.iv_cert_video = null;
    target.fen_lay = null;
    target.ll_flower = null;
    target.line_interval = null;
    target.tvActorList = null;
    target.busName = null;
    target.bus_info = null;
    target.tv_num = null;
    target.llBusiness = null;
    target.ll_company_verify = null;
    target.company_ide_verify = null;
    target.tabs_fragment = null;
    target.iv_get = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures the final target parameter, so a view that outlives this binding cannot keep the
    // activity reachable or call into it.
    ivDetailBackClickView.setOnClickListener(null);
    // Nulling the saved view afterwards drops this binding's own reference; the order matters,
    // since the view must still be reachable to remove its listener.
    ivDetailBackClickView = null;
    menuIbClickView.setOnClickListener(null);
    menuIbClickView = null;
    rlPhotoClickView.setOnClickListener(null);
    rlPhotoClickView = null;
    ivScanClickView.setOnClickListener(null);
    ivScanClickView = null;
    tvBtnClickView.setOnClickListener(null);
    tvBtnClickView = null;
    bgIvClickView.setOnClickListener(null);
    bgIvClickView = null;
    userHeadClickView.setOnClickListener(null);
    userHeadClickView = null;
    mineEditClickView.setOnClickListener(null);
    mineEditClickView = null;
    // ivIdeSure's listener is removed the same way as the others even though it calls toIdeSure
    // rather than onViewClicked.
    ivIdeSureClickView.setOnClickListener(null);
    ivIdeSureClickView = null;
    tvFollowClickView.setOnClickListener(null);
    tvFollowClickView = null;
    llFollowBtnClickView.setOnClickListener(null);
    llFollowBtnClickView = null;
    tvSendFlowerClickView.setOnClickListener(null);
    tvSendFlowerClickView = null;
    getChatClickView.setOnClickListener(null);
    getChatClickView = null;
    tvSendVisterClickView.setOnClickListener(null);
    tvSendVisterClickView = null;
    rbDateClickView.setOnClickListener(null);
    rbDateClickView = null;
    rbPhotosClickView.setOnClickListener(null);
    rbPhotosClickView = null;
    rbAboutClickView.setOnClickListener(null);
    rbAboutClickView = null;
    myWishClickView.setOnClickListener(null);
    myWishClickView = null;
    warnImgClickView.setOnClickListener(null);
    warnImgClickView = null;
    bigTipClickView.setOnClickListener(null);
    bigTipClickView = null;
    bigDeleteClickView.setOnClickListener(null);
    bigDeleteClickView = null;
    bigSaveClickView.setOnClickListener(null);
    bigSaveClickView = null;
    fenLayClickView.setOnClickListener(null);
    fenLayClickView = null;
    llFlowerClickView.setOnClickListener(null);
    llFlowerClickView = null;
    llBusinessClickView.setOnClickListener(null);
    llBusinessClickView = null;
    // These last four views had no activity field, so clearing their listeners and references here
    // is the only cleanup they get.
    focusLayClickView.setOnClickListener(null);
    focusLayClickView = null;
    taWishClickView.setOnClickListener(null);
    taWishClickView = null;
    myVisterLlClickView.setOnClickListener(null);
    myVisterLlClickView = null;
    // mag_btn is released last, so all 29 click-view fields are null once unbind returns normally.
    magBtnClickView.setOnClickListener(null);
    magBtnClickView = null;
  }
}
