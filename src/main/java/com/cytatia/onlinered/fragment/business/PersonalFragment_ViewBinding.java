/*
 * Connects a PersonalFragment's fields to views in an inflated layout and routes clicks on 27 of
 * those views to the fragment's handlers, then undoes all of it on request. The constructor looks
 * up each view by resource id in source, casts it to the widget type the field expects and assigns
 * it to the target. For every clickable view it also keeps a private reference and attaches a
 * debouncing listener. Twenty-three listeners forward the clicked view to target.onClick, while
 * the login, register, logistics and logout views call dedicated no-argument methods. unbind may
 * run only once per instance; it clears the target's fields, detaches every listener and drops the
 * stored references.
 */
package com.cytatia.onlinered.fragment.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytatia.onlinered.R;

/**
 * Implements Unbinder so the owner can hold this object and release the bindings later. The target
 * field doubles as the "still bound" flag: it is set once in the constructor and set to null by
 * the first unbind.
 */
public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call; unbind checks it for null to reject a
   * second call.
   */
  private PersonalFragment target;

  /**
   * Each of these holds the uncast View that received a click listener, so unbind can remove
   * exactly those listeners. This works whether or not the fragment keeps its own field for the
   * view.
   */
  private View goMsgNView;
  private View ivSettingView;
  private View userHeadView;
  private View tvToCenterView;
  private View userHeadCellView;
  private View llGzView;
  private View llFsView;
  private View llChangeMsgView;
  private View tvLoginBtnView;
  private View tvRegistBtnView;
  private View llMyAskView;
  private View goMemberView;
  private View myEnterView;
  private View llMyFollowerView;
  private View llMyWalletView;
  private View llMyIntegralView;
  private View myLookView;
  private View myOrderView;
  private View myCompanyView;
  private View myAllDataView;
  private View myLogisticsView;
  private View customerServiceCellView;
  private View tvLogoutView;
  private View myAllGetView;
  private View myRedListView;
  /**
   * llFavourView and llOrderView exist only here, because the fragment has no fields for ll_favour
   * and ll_order. Without these references their listeners could not be detached.
   */
  private View llFavourView;
  private View llOrderView;

  /**
   * Must run on the main thread, and source must be the root of a layout that contains every id
   * used below. Each lookup is required: a missing id or a view of the wrong class stops
   * construction with an error built from the quoted description, such as "field 'toolbarTitle'".
   * Partially assigned fields are left on the target in that case.
   */
  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    // One local is reused for every clickable view, because each one is looked up, cast, stored
    // and given a listener in turn before the next lookup replaces it.
    View view;
    // Views that only need a field use findRequiredViewAsType, which does the lookup and the cast
    // in one call. No listener is attached to them and no private reference is kept.
    target.myPinButton = Utils.findRequiredViewAsType(source, R.id.my_pin_button, "field 'myPinButton'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Clickable views take two steps, a lookup and then castView, so that the uncast View can be
    // saved in goMsgNView and used for the listener. The description names both the field and the
    // handler so a failure points at either.
    view = Utils.findRequiredView(source, R.id.go_msg_n, "field 'goMsgN' and method 'onClick'");
    target.goMsgN = Utils.castView(view, R.id.go_msg_n, "field 'goMsgN'", ImageView.class);
    goMsgNView = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive in quick succession,
    // so a double tap does not run the handler twice. The anonymous class captures the final
    // target parameter, which ties the view's lifetime to the fragment until the listener is
    // removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so the single onClick method can tell the shared
        // callers apart, presumably by id; every listener built this way calls the same method.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onClick'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cast is to the support-library Toolbar, so the layout must declare
    // android.support.v7.widget.Toolbar or a subclass of it. A platform Toolbar at this id would
    // fail the type check.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_ll = Utils.findRequiredViewAsType(source, R.id.toolbar_ll, "field 'toolbar_ll'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.user_head, "field 'userHead' and method 'onClick'");
    target.userHead = Utils.castView(view, R.id.user_head, "field 'userHead'", ImageView.class);
    userHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userHeadRank = Utils.findRequiredViewAsType(source, R.id.user_head_rank, "field 'userHeadRank'", ImageView.class);
    target.userHeadFl = Utils.findRequiredViewAsType(source, R.id.user_head_fl, "field 'userHeadFl'", FrameLayout.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.ivUserHeadRank = Utils.findRequiredViewAsType(source, R.id.iv_user_head_rank, "field 'ivUserHeadRank'", ImageView.class);
    target.llRank = Utils.findRequiredViewAsType(source, R.id.ll_rank, "field 'llRank'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_to_center, "field 'tvToCenter' and method 'onClick'");
    target.tvToCenter = Utils.castView(view, R.id.tv_to_center, "field 'tvToCenter'", TextView.class);
    tvToCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    target.llNoLogin = Utils.findRequiredViewAsType(source, R.id.ll_no_login, "field 'llNoLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.user_head_cell, "field 'userHeadCell' and method 'onClick'");
    target.userHeadCell = Utils.castView(view, R.id.user_head_cell, "field 'userHeadCell'", LinearLayout.class);
    userHeadCellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.floNum = Utils.findRequiredViewAsType(source, R.id.flo_num, "field 'floNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_gz, "field 'llGz' and method 'onClick'");
    target.llGz = Utils.castView(view, R.id.ll_gz, "field 'llGz'", LinearLayout.class);
    llGzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view_gz is bound with findRequiredView and no cast, so any widget class at that id is
    // accepted. The same holds for view1 and v1 through v7 further down.
    target.view_gz = Utils.findRequiredView(source, R.id.view_gz, "field 'view_gz'");
    target.fanNum = Utils.findRequiredViewAsType(source, R.id.fan_num, "field 'fanNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fs, "field 'llFs' and method 'onClick'");
    target.llFs = Utils.castView(view, R.id.ll_fs, "field 'llFs'", LinearLayout.class);
    llFsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_msg, "field 'llChangeMsg' and method 'onClick'");
    target.llChangeMsg = Utils.castView(view, R.id.ll_change_msg, "field 'llChangeMsg'", LinearLayout.class);
    llChangeMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMyNum = Utils.findRequiredViewAsType(source, R.id.ll_my_num, "field 'llMyNum'", LinearLayout.class);
    // This description names loginbtn instead of onClick, matching the listener below. That
    // listener ignores the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_login_btn, "field 'tvLoginBtn' and method 'loginbtn'");
    target.tvLoginBtn = Utils.castView(view, R.id.tv_login_btn, "field 'tvLoginBtn'", TextView.class);
    tvLoginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls a no-argument handler, so the fragment's login action does not depend on which
        // view was tapped.
        target.loginbtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist_btn, "field 'tvRegistBtn' and method 'registbtn'");
    target.tvRegistBtn = Utils.castView(view, R.id.tv_regist_btn, "field 'tvRegistBtn'", TextView.class);
    tvRegistBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Registration also uses its own no-argument handler rather than the shared onClick.
        target.registbtn();
      }
    });
    target.llNoLoginToLogin = Utils.findRequiredViewAsType(source, R.id.ll_no_login_to_login, "field 'llNoLoginToLogin'", LinearLayout.class);
    target.getChatNum = Utils.findRequiredViewAsType(source, R.id.get_chat_num, "field 'getChatNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_ask, "field 'llMyAsk' and method 'onClick'");
    target.llMyAsk = Utils.castView(view, R.id.ll_my_ask, "field 'llMyAsk'", LinearLayout.class);
    llMyAskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMsg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    target.goMsg = Utils.findRequiredViewAsType(source, R.id.go_msg, "field 'goMsg'", RelativeLayout.class);
    target.goMall = Utils.findRequiredViewAsType(source, R.id.go_mall, "field 'goMall'", RelativeLayout.class);
    target.llDynamic = Utils.findRequiredViewAsType(source, R.id.ll_dynamic, "field 'llDynamic'", LinearLayout.class);
    target.tvDynamic = Utils.findRequiredViewAsType(source, R.id.tv_dynamic, "field 'tvDynamic'", TextView.class);
    target.goDynamic = Utils.findRequiredViewAsType(source, R.id.go_dynamic, "field 'goDynamic'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.go_member, "field 'go_member' and method 'onClick'");
    target.go_member = Utils.castView(view, R.id.go_member, "field 'go_member'", RelativeLayout.class);
    goMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_enter, "field 'my_enter' and method 'onClick'");
    target.my_enter = Utils.castView(view, R.id.my_enter, "field 'my_enter'", LinearLayout.class);
    myEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llGift = Utils.findRequiredViewAsType(source, R.id.ll_gift, "field 'llGift'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_my_follower, "field 'llMyFollower' and method 'onClick'");
    target.llMyFollower = Utils.castView(view, R.id.ll_my_follower, "field 'llMyFollower'", RelativeLayout.class);
    llMyFollowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_wallet, "field 'llMyWallet' and method 'onClick'");
    target.llMyWallet = Utils.castView(view, R.id.ll_my_wallet, "field 'llMyWallet'", RelativeLayout.class);
    llMyWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_integral, "field 'llMyIntegral' and method 'onClick'");
    target.llMyIntegral = Utils.castView(view, R.id.ll_my_integral, "field 'llMyIntegral'", LinearLayout.class);
    llMyIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBot = Utils.findRequiredViewAsType(source, R.id.rl_bot, "field 'rlBot'", RelativeLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.my_look, "field 'myLook' and method 'onClick'");
    target.myLook = Utils.castView(view, R.id.my_look, "field 'myLook'", LinearLayout.class);
    myLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout element at rec_who must be the support-library RecyclerView or a subclass of it.
    // Otherwise castView rejects it and construction fails.
    target.recWho = Utils.findRequiredViewAsType(source, R.id.rec_who, "field 'recWho'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.my_order, "field 'myOrder' and method 'onClick'");
    target.myOrder = Utils.castView(view, R.id.my_order, "field 'myOrder'", LinearLayout.class);
    myOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_company, "field 'my_company' and method 'onClick'");
    target.my_company = Utils.castView(view, R.id.my_company, "field 'my_company'", LinearLayout.class);
    myCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_all_data, "field 'my_all_data' and method 'onClick'");
    target.my_all_data = Utils.castView(view, R.id.my_all_data, "field 'my_all_data'", LinearLayout.class);
    myAllDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Logistics is one of only four clickable views that bypass onClick; it calls my_logistics
    // without passing the view.
    view = Utils.findRequiredView(source, R.id.my_logistics, "field 'myLogistics' and method 'my_logistics'");
    target.myLogistics = Utils.castView(view, R.id.my_logistics, "field 'myLogistics'", LinearLayout.class);
    myLogisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.my_logistics();
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_service_cell, "field 'customerServiceCell' and method 'onClick'");
    target.customerServiceCell = Utils.castView(view, R.id.customer_service_cell, "field 'customerServiceCell'", LinearLayout.class);
    customerServiceCellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Logout calls logOut directly. Its listener, like the others, stays active until unbind
    // removes it.
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'logOut'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logOut();
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // These divider-like fields are plain Views with no type check and no listener. They are
    // cleared in unbind but need no listener cleanup.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    target.v3 = Utils.findRequiredView(source, R.id.v3, "field 'v3'");
    target.v4 = Utils.findRequiredView(source, R.id.v4, "field 'v4'");
    target.v5 = Utils.findRequiredView(source, R.id.v5, "field 'v5'");
    view = Utils.findRequiredView(source, R.id.my_all_get, "field 'my_all_get' and method 'onClick'");
    target.my_all_get = Utils.castView(view, R.id.my_all_get, "field 'my_all_get'", LinearLayout.class);
    myAllGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.v6 = Utils.findRequiredView(source, R.id.v6, "field 'v6'");
    view = Utils.findRequiredView(source, R.id.my_red_list, "field 'my_red_list' and method 'onClick'");
    target.my_red_list = Utils.castView(view, R.id.my_red_list, "field 'my_red_list'", LinearLayout.class);
    myRedListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.v7 = Utils.findRequiredView(source, R.id.v7, "field 'v7'");
    target.order_num = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'order_num'", TextView.class);
    target.vip_info = Utils.findRequiredViewAsType(source, R.id.vip_info, "field 'vip_info'", TextView.class);
    target.vip_time = Utils.findRequiredViewAsType(source, R.id.vip_time, "field 'vip_time'", TextView.class);
    target.favour_num = Utils.findRequiredViewAsType(source, R.id.favour_num, "field 'favour_num'", TextView.class);
    // The description mentions only the method because no fragment field receives ll_favour. The
    // view is kept solely in llFavourView for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.ll_favour, "method 'onClick'");
    llFavourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_order is handled the same way: it has a click handler but no fragment field, so only the
    // binding keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'onClick'");
    llOrderView = view;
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
    // The target is copied to a local before the field is cleared, so the rest of the method can
    // still reach the fragment after the binding is marked as released.
    PersonalFragment target = this.target;
    // A second call finds target null and throws, so callers must call unbind exactly once for
    // each binding they create.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked as released before any other cleanup, so the "already cleared" check
    // applies from this point on.
    this.target = null;

    // Every field the constructor assigned is reset to null, so the fragment no longer references
    // views from the bound layout. Code in the fragment that runs after unbind must handle these
    // nulls.
    target.myPinButton = null;
    target.toolbarTitle = null;
    target.goMsgN = null;
    target.ivSetting = null;
    target.toolbar = null;
    target.toolbar_ll = null;
    target.userHead = null;
    target.userHeadRank = null;
    target.userHeadFl = null;
    target.userName = null;
    target.ivSex = null;
    target.ivUserHeadRank = null;
    target.llRank = null;
    target.tvToCenter = null;
    target.llLogin = null;
    target.llNoLogin = null;
    target.userHeadCell = null;
    target.floNum = null;
    target.llGz = null;
    target.view_gz = null;
    target.fanNum = null;
    target.llFs = null;
    target.llChangeMsg = null;
    target.llMyNum = null;
    target.tvLoginBtn = null;
    target.tvRegistBtn = null;
    target.llNoLoginToLogin = null;
    target.getChatNum = null;
    target.llMyAsk = null;
    target.llMsg = null;
    target.tvShow = null;
    target.goMsg = null;
    target.goMall = null;
    target.llDynamic = null;
    target.tvDynamic = null;
    target.goDynamic = null;
    target.go_member = null;
    target.my_enter = null;
    target.llGift = null;
    target.llMyFollower = null;
    target.llMyWallet = null;
    target.llMyIntegral = null;
    target.rlBot = null;
    target.ll = null;
    target.myLook = null;
    target.recWho = null;
    target.myOrder = null;
    target.my_company = null;
    target.my_all_data = null;
    target.myLogistics = null;
    target.customerServiceCell = null;
    target.tvLogout = null;
    target.tvType = null;
    target.view1 = null;
    target.v1 = null;
    target.v2 = null;
    target.v3 = null;
    target.v4 = null;
    target.v5 = null;
    target.my_all_get = null;
    target.v6 = null;
    target.my_red_list = null;
    target.v7 = null;
    target.order_num = null;
    target.vip_info = null;
    target.vip_time = null;
    target.favour_num = null;

    // Each listener is removed before its reference is dropped. Because every anonymous listener
    // holds the fragment, this breaks the link from the views back to the fragment. These calls
    // assume the constructor completed, since every stored view is dereferenced without a null
    // check.
    goMsgNView.setOnClickListener(null);
    goMsgNView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    userHeadView.setOnClickListener(null);
    userHeadView = null;
    tvToCenterView.setOnClickListener(null);
    tvToCenterView = null;
    userHeadCellView.setOnClickListener(null);
    userHeadCellView = null;
    llGzView.setOnClickListener(null);
    llGzView = null;
    llFsView.setOnClickListener(null);
    llFsView = null;
    llChangeMsgView.setOnClickListener(null);
    llChangeMsgView = null;
    tvLoginBtnView.setOnClickListener(null);
    tvLoginBtnView = null;
    tvRegistBtnView.setOnClickListener(null);
    tvRegistBtnView = null;
    llMyAskView.setOnClickListener(null);
    llMyAskView = null;
    goMemberView.setOnClickListener(null);
    goMemberView = null;
    myEnterView.setOnClickListener(null);
    myEnterView = null;
    llMyFollowerView.setOnClickListener(null);
    llMyFollowerView = null;
    llMyWalletView.setOnClickListener(null);
    llMyWalletView = null;
    llMyIntegralView.setOnClickListener(null);
    llMyIntegralView = null;
    myLookView.setOnClickListener(null);
    myLookView = null;
    myOrderView.setOnClickListener(null);
    myOrderView = null;
    myCompanyView.setOnClickListener(null);
    myCompanyView = null;
    myAllDataView.setOnClickListener(null);
    myAllDataView = null;
    myLogisticsView.setOnClickListener(null);
    myLogisticsView = null;
    customerServiceCellView.setOnClickListener(null);
    customerServiceCellView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    myAllGetView.setOnClickListener(null);
    myAllGetView = null;
    myRedListView.setOnClickListener(null);
    myRedListView = null;
    // The two views bound only for clicks are released here alongside the others. ll_favour and
    // ll_order had no fragment fields to clear above.
    llFavourView.setOnClickListener(null);
    llFavourView = null;
    llOrderView.setOnClickListener(null);
    llOrderView = null;
  }
}
