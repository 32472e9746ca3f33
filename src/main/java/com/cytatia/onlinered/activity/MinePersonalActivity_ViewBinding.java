/*
 * Binds views from the activity's layout to fields of MinePersonalActivity, routes their clicks
 * back to the activity, and undoes all of this on demand. The constructor looks up each id under a
 * root view, casts the view to the field's declared type and stores it on the activity. For
 * clickable ids it also keeps its own reference and attaches a debouncing listener. That listener
 * calls onViewClicked(v), or toIdeSure() for the iv_ide_sure view. unbind() may run only once; it
 * nulls the activity's fields and removes every listener this object attached.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.util.StickyNavLayoutMine;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Implements Unbinder so the activity can hold this object and release all bindings through a
 * single unbind() call.
 */
public class MinePersonalActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind() sets it to null, and that null also marks the
   * bindings as already cleared.
   */
  private MinePersonalActivity target;

  /**
   * Each ...View field keeps the clickable view found for one id so unbind() can detach its
   * listener. Where an activity field also holds that view, unbind() nulls the activity's copy
   * first, so these private references are what let the listeners be cleared afterwards.
   */
  private View ivDetailBackView;
  private View menuIbView;
  private View rlPhotoView;
  private View tvBtnView;
  private View userHeadView;
  private View mineEditView;
  private View ivIdeSureView;
  private View tvFollowView;
  private View llFollowBtnView;
  private View ivScanView;
  private View tvSendFlowerView;
  private View getChatView;
  private View tvSendVisterView;
  private View myWishView;
  private View warnImgView;
  private View bigTipView;
  private View bigDeleteView;
  private View bigSaveView;
  private View fenLayView;
  private View llFlowerView;
  /**
   * focusLayView, taWishView, myVisterLlView and magBtnView have no matching activity field. Their
   * ids are looked up only to attach a click handler, so this object holds the only reference to
   * them.
   */
  private View focusLayView;
  private View taWishView;
  private View myVisterLlView;
  private View magBtnView;

  /**
   * Binds against the window's decor view, so ids are searched across the whole window content.
   * The activity must already have its content view set, or the first required lookup fails.
   */
  @UiThread
  public MinePersonalActivity_ViewBinding(MinePersonalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Source is the root under which every id is searched. Fields are assigned in the order written
   * here. A missing id or a wrong type stops construction with an exception, and the fields and
   * listeners set before that point stay in place.
   */
  @UiThread
  public MinePersonalActivity_ViewBinding(final MinePersonalActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view. It is copied into the matching ...View field before
    // the listener is set, so the same instance is reachable later in unbind().
    View view;
    // findRequiredView throws an IllegalStateException containing this description when the id is
    // absent, which is why the text names both the field and the handler bound to it.
    view = Utils.findRequiredView(source, R.id.iv_detail_back, "field 'ivDetailBack' and method 'onViewClicked'");
    // castView checks the found view against the field's type, so a layout element of another
    // class makes binding fail here rather than at first use.
    target.ivDetailBack = Utils.castView(view, R.id.iv_detail_back, "field 'ivDetailBack'", ImageButton.class);
    ivDetailBackView = view;
    // The debouncing listener shares one enabled flag with every other such listener and
    // re-enables it by posting to the view. A second tap on any bound view before that post runs
    // is therefore dropped. Each handler receives the clicked view, which lets onViewClicked tell
    // the ids apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler go through findRequiredViewAsType, which does the lookup and
    // the type check in one call and keeps no local reference.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.menu_ib, "field 'menuIb' and method 'onViewClicked'");
    target.menuIb = Utils.castView(view, R.id.menu_ib, "field 'menuIb'", ImageButton.class);
    menuIbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // viewShadow is bound as a plain View, so no cast is involved; line_interval below is handled
    // the same way.
    target.viewShadow = Utils.findRequiredView(source, R.id.view_shadow, "field 'viewShadow'");
    target.tlTitle = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tlTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_photo, "field 'rl_photo' and method 'onViewClicked'");
    target.rl_photo = Utils.castView(view, R.id.rl_photo, "field 'rl_photo'", RelativeLayout.class);
    rlPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tv_btn' and method 'onViewClicked'");
    target.tv_btn = Utils.castView(view, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    tvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.app_detail_topview = Utils.findRequiredViewAsType(source, R.id.app_detail_topview, "field 'app_detail_topview'", LinearLayout.class);
    target.bg_iv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'bg_iv'", ImageView.class);
    target.fl_iv = Utils.findRequiredViewAsType(source, R.id.fl_iv, "field 'fl_iv'", FrameLayout.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_head, "field 'userHead' and method 'onViewClicked'");
    target.userHead = Utils.castView(view, R.id.user_head, "field 'userHead'", ImageView.class);
    userHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_edit, "field 'mine_edit' and method 'onViewClicked'");
    target.mine_edit = Utils.castView(view, R.id.mine_edit, "field 'mine_edit'", TextView.class);
    mineEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This id is the only one wired to toIdeSure(), which takes no argument, so the activity gets
    // no view to tell which element fired. Every other clickable id in this constructor goes to
    // onViewClicked(v).
    view = Utils.findRequiredView(source, R.id.iv_ide_sure, "field 'ivIdeSure' and method 'toIdeSure'");
    target.ivIdeSure = Utils.castView(view, R.id.iv_ide_sure, "field 'ivIdeSure'", ImageView.class);
    ivIdeSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toIdeSure();
      }
    });
    target.iv_user_rank = Utils.findRequiredViewAsType(source, R.id.iv_user_rank, "field 'iv_user_rank'", ImageView.class);
    target.tvNameSpecial = Utils.findRequiredViewAsType(source, R.id.tv_name_special, "field 'tvNameSpecial'", TextView.class);
    target.tvOld = Utils.findRequiredViewAsType(source, R.id.tv_old, "field 'tvOld'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    tvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvFollow and ll_follow_btn both go to onViewClicked but are distinct ids, so a tap on either
    // one delivers a different v.
    view = Utils.findRequiredView(source, R.id.ll_follow_btn, "field 'll_follow_btn' and method 'onViewClicked'");
    target.ll_follow_btn = Utils.castView(view, R.id.ll_follow_btn, "field 'll_follow_btn'", LinearLayout.class);
    llFollowBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'iv_scan' and method 'onViewClicked'");
    target.iv_scan = Utils.castView(view, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_flower, "field 'tvSendFlower' and method 'onViewClicked'");
    // The cast type comes from the declared field, not the name: tvSendFlower and getChat must be
    // LinearLayouts in the layout, or castView throws.
    target.tvSendFlower = Utils.castView(view, R.id.tv_send_flower, "field 'tvSendFlower'", LinearLayout.class);
    tvSendFlowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_chat, "field 'getChat' and method 'onViewClicked'");
    target.getChat = Utils.castView(view, R.id.get_chat, "field 'getChat'", LinearLayout.class);
    getChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_send_vister, "field 'tv_send_vister' and method 'onViewClicked'");
    target.tv_send_vister = Utils.castView(view, R.id.tv_send_vister, "field 'tv_send_vister'", TextView.class);
    tvSendVisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.otherLl = Utils.findRequiredViewAsType(source, R.id.other_ll, "field 'otherLl'", LinearLayout.class);
    target.getFocus = Utils.findRequiredViewAsType(source, R.id.get_focus, "field 'getFocus'", TextView.class);
    target.getFen = Utils.findRequiredViewAsType(source, R.id.get_fen, "field 'getFen'", TextView.class);
    target.getFlower = Utils.findRequiredViewAsType(source, R.id.get_flower, "field 'getFlower'", TextView.class);
    target.get_vister = Utils.findRequiredViewAsType(source, R.id.get_vister, "field 'get_vister'", TextView.class);
    target.wish_ll = Utils.findRequiredViewAsType(source, R.id.wish_ll, "field 'wish_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.my_wish, "field 'my_wish' and method 'onViewClicked'");
    target.my_wish = Utils.castView(view, R.id.my_wish, "field 'my_wish'", ImageView.class);
    myWishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.wish_ll_ta = Utils.findRequiredViewAsType(source, R.id.wish_ll_ta, "field 'wish_ll_ta'", LinearLayout.class);
    target.mineLl = Utils.findRequiredViewAsType(source, R.id.mine_ll, "field 'mineLl'", LinearLayout.class);
    target.ll_warn = Utils.findRequiredViewAsType(source, R.id.ll_warn, "field 'll_warn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.warn_img, "field 'warn_img' and method 'onViewClicked'");
    target.warn_img = Utils.castView(view, R.id.warn_img, "field 'warn_img'", ImageView.class);
    warnImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // stickyNavLayout and, further down, ptrMain use custom and library view classes. The layout
    // must declare exactly these classes or subclasses of them for the cast to pass.
    target.stickyNavLayout = Utils.findRequiredViewAsType(source, R.id.app_detail_stickylayout, "field 'stickyNavLayout'", StickyNavLayoutMine.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.app_detail_pager, "field 'mViewPager'", ViewPager.class);
    target.app_detail_nav = Utils.findRequiredViewAsType(source, R.id.app_detail_nav, "field 'app_detail_nav'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.big_tip, "field 'bigTip' and method 'onViewClicked'");
    target.bigTip = Utils.castView(view, R.id.big_tip, "field 'bigTip'", ImageView.class);
    bigTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.big_delete, "field 'bigDelete' and method 'onViewClicked'");
    target.bigDelete = Utils.castView(view, R.id.big_delete, "field 'bigDelete'", ImageView.class);
    bigDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.big_save, "field 'bigSave' and method 'onViewClicked'");
    target.bigSave = Utils.castView(view, R.id.big_save, "field 'bigSave'", ImageView.class);
    bigSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
    target.iv_cert_name = Utils.findRequiredViewAsType(source, R.id.iv_cert_name, "field 'iv_cert_name'", ImageView.class);
    target.iv_cert_photo = Utils.findRequiredViewAsType(source, R.id.iv_cert_photo, "field 'iv_cert_photo'", ImageView.class);
    target.iv_cert_video = Utils.findRequiredViewAsType(source, R.id.iv_cert_video, "field 'iv_cert_video'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fen_lay, "field 'fen_lay' and method 'onViewClicked'");
    target.fen_lay = Utils.castView(view, R.id.fen_lay, "field 'fen_lay'", LinearLayout.class);
    fenLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_flower, "field 'll_flower' and method 'onViewClicked'");
    target.ll_flower = Utils.castView(view, R.id.ll_flower, "field 'll_flower'", LinearLayout.class);
    llFlowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // line_interval is the last activity field assigned; the four lookups after it only register
    // click handlers.
    target.line_interval = Utils.findRequiredView(source, R.id.line_interval, "field 'line_interval'");
    // The description names only the method because no activity field receives this view. If the
    // id is missing, the error still points at onViewClicked.
    view = Utils.findRequiredView(source, R.id.focus_lay, "method 'onViewClicked'");
    focusLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ta_wish, "method 'onViewClicked'");
    taWishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_vister_ll, "method 'onViewClicked'");
    myVisterLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mag_btn, "method 'onViewClicked'");
    magBtnView = view;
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
    // Reading target into a local lets the method null the shared field at once and still clear
    // the activity's members through the local.
    MinePersonalActivity target = this.target;
    // A second call finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree. Activity code
    // that touches these fields after unbind() will see null.
    target.ivDetailBack = null;
    target.tvTitle = null;
    target.menuIb = null;
    target.viewShadow = null;
    target.tlTitle = null;
    target.rl_photo = null;
    target.iv_photo = null;
    target.tv_btn = null;
    target.app_detail_topview = null;
    target.bg_iv = null;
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
    target.iv_scan = null;
    target.tvSendFlower = null;
    target.getChat = null;
    target.ll_bottom = null;
    target.tv_send_vister = null;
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

    // Each listener is removed before its reference is dropped because the anonymous listeners
    // capture the activity. Leaving them set would keep the activity reachable for as long as the
    // view is.
    ivDetailBackView.setOnClickListener(null);
    ivDetailBackView = null;
    menuIbView.setOnClickListener(null);
    menuIbView = null;
    rlPhotoView.setOnClickListener(null);
    rlPhotoView = null;
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
    userHeadView.setOnClickListener(null);
    userHeadView = null;
    mineEditView.setOnClickListener(null);
    mineEditView = null;
    ivIdeSureView.setOnClickListener(null);
    ivIdeSureView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    llFollowBtnView.setOnClickListener(null);
    llFollowBtnView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    tvSendFlowerView.setOnClickListener(null);
    tvSendFlowerView = null;
    getChatView.setOnClickListener(null);
    getChatView = null;
    tvSendVisterView.setOnClickListener(null);
    tvSendVisterView = null;
    myWishView.setOnClickListener(null);
    myWishView = null;
    warnImgView.setOnClickListener(null);
    warnImgView = null;
    bigTipView.setOnClickListener(null);
    bigTipView = null;
    bigDeleteView.setOnClickListener(null);
    bigDeleteView = null;
    bigSaveView.setOnClickListener(null);
    bigSaveView = null;
    fenLayView.setOnClickListener(null);
    fenLayView = null;
    llFlowerView.setOnClickListener(null);
    llFlowerView = null;
    // The four views with no activity field are cleared the same way; this object's own references
    // are the only route to their listeners.
    focusLayView.setOnClickListener(null);
    focusLayView = null;
    taWishView.setOnClickListener(null);
    taWishView = null;
    myVisterLlView.setOnClickListener(null);
    myVisterLlView = null;
    magBtnView.setOnClickListener(null);
    // After this returns, the binding holds no views and no activity and cannot be reused. Binding
    // again needs a new instance.
    magBtnView = null;
  }
}
