/*
 * Connects a PersonalBusinessFragment to the views of its inflated layout, then later releases
 * them. The constructor looks up each id under the given root view, casts it to the expected
 * widget type and stores it in a field of the fragment. For clickable views it also keeps its own
 * reference and installs a debouncing listener that forwards to the fragment's onClick(View),
 * loginbtn, registbtn, my_logistics or logOut. unbind must come after construction and runs at
 * most once: it clears the fragment's view fields, then detaches each listener, and a second call
 * throws because the stored fragment reference is already null.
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
 * Implements ButterKnife's Unbinder so the fragment side can hold this object and call unbind when
 * its view goes away; nothing else in the class is meant to be called directly.
 */
public class PersonalBusinessFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. It is non-null from construction until unbind, and unbind
   * uses that null check to reject a second call.
   */
  private PersonalBusinessFragment target;

  /**
   * Clickable views kept here separately from the fragment's fields, so unbind can still detach
   * their listeners after it has nulled those fields. For ll_recruit and ll_actor these fields are
   * the only references, since the fragment has no field for them.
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
  private View llRecruitView;
  private View llActorView;

  /**
   * Must run on the main thread, because it reads the view tree and sets listeners. Every lookup
   * is "required": if an id is missing from the layout or has the wrong widget type, construction
   * fails with an exception whose message includes the quoted field or method text. No binding is
   * optional.
   */
  @UiThread
  public PersonalBusinessFragment_ViewBinding(final PersonalBusinessFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn. The pattern is an untyped lookup, a cast into the
    // fragment's field, a save into this class's own field, and then a listener.
    View view;
    target.myPinButton = Utils.findRequiredViewAsType(source, R.id.my_pin_button, "field 'myPinButton'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Looked up untyped and then cast, rather than in one step, because the same View instance is
    // needed both as the typed field and as the holder of the listener. The description names both
    // the field and the click method, so a failure message points at both.
    view = Utils.findRequiredView(source, R.id.go_msg_n, "field 'goMsgN' and method 'onClick'");
    target.goMsgN = Utils.castView(view, R.id.go_msg_n, "field 'goMsgN'", ImageView.class);
    goMsgNView = view;
    // ButterKnife's debouncing listener shares one enabled flag across all instances and
    // re-enables it on the next main-thread pass. As a result, two quick taps, even on different
    // bound views, deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, so that onClick can tell which control fired. Most
        // clickable views in this constructor share this one handler.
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
    // Views bound only for display. They get no listener and no saved reference here, so unbind
    // only has to null the fragment's field for them.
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
    // Bound as a plain View with no cast, so any widget type with this id is accepted.
    target.view_gz = Utils.findRequiredView(source, R.id.view_gz, "field 'view_gz'");
    target.fanNum = Utils.findRequiredViewAsType(source, R.id.fan_num, "field 'fanNum'", TextView.class);
    target.recruit_num = Utils.findRequiredViewAsType(source, R.id.recruit_num, "field 'recruit_num'", TextView.class);
    target.actor_num = Utils.findRequiredViewAsType(source, R.id.actor_num, "field 'actor_num'", TextView.class);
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
    // Unlike most controls here, the login and register buttons call dedicated no-argument
    // methods, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.tv_login_btn, "field 'tvLoginBtn' and method 'loginbtn'");
    target.tvLoginBtn = Utils.castView(view, R.id.tv_login_btn, "field 'tvLoginBtn'", TextView.class);
    tvLoginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginbtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist_btn, "field 'tvRegistBtn' and method 'registbtn'");
    target.tvRegistBtn = Utils.castView(view, R.id.tv_regist_btn, "field 'tvRegistBtn'", TextView.class);
    tvRegistBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registbtn();
      }
    });
    // Display-only bindings again. The message, mall and dynamic rows below are bound as fields
    // but get no click handling from this class.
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
    // Bound into a field named with underscores (go_member) while the saved reference uses
    // goMemberView. The field name on the fragment side must match exactly for this assignment to
    // compile.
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
    // RecyclerView bound for the fragment to attach an adapter to; this class sets no adapter or
    // layout manager on it.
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
    // Routed to my_logistics() instead of onClick, so this row does not go through the fragment's
    // shared dispatch.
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
    // Logout goes to logOut() with no argument; debouncing still applies, so a double tap triggers
    // it once.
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
    target.vip_info = Utils.findRequiredViewAsType(source, R.id.vip_info, "field 'vip_info'", TextView.class);
    target.vip_time = Utils.findRequiredViewAsType(source, R.id.vip_time, "field 'vip_time'", TextView.class);
    // view1 and v1 to v4 are bound as untyped Views, the same as view_gz, and any widget with
    // these ids satisfies the lookup.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    target.v3 = Utils.findRequiredView(source, R.id.v3, "field 'v3'");
    target.v4 = Utils.findRequiredView(source, R.id.v4, "field 'v4'");
    // Method-only binding: the fragment has no field for this row, so the description mentions
    // only the method. The layout still must contain the id, or construction fails.
    view = Utils.findRequiredView(source, R.id.ll_recruit, "method 'onClick'");
    llRecruitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_actor, "method 'onClick'");
    llActorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Annotated so that a subclass overriding unbind must call this version. The order matters: the
   * fragment reference is cleared first so a repeated call fails fast, then the fragment's fields
   * are nulled, then the listeners are removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonalBusinessFragment target = this.target;
    // Calling unbind twice, or after a failed construction that never set target, ends here with
    // an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the fragment outlive its view without holding the old
    // widgets. Any use of these fields after unbind sees null, so fragment code touching them must
    // run only while bound.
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
    target.recruit_num = null;
    target.actor_num = null;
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
    target.vip_info = null;
    target.vip_time = null;
    target.view1 = null;
    target.v1 = null;
    target.v2 = null;
    target.v3 = null;
    target.v4 = null;

    // Each anonymous listener captured the constructor's target parameter, so a view still holding
    // its listener would keep the fragment reachable and could call into it after unbind.
    // Detaching the listener before dropping the saved reference breaks that link.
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
    // These two rows are released only here, because they never had a field on the fragment to
    // null above.
    llRecruitView.setOnClickListener(null);
    llRecruitView = null;
    llActorView.setOnClickListener(null);
    llActorView = null;
  }
}
