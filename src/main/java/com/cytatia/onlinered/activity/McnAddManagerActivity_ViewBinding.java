/*
 * Looks up each view the activity needs in a root view, stores them into the activity's fields,
 * and attaches click listeners that all forward to the activity's single onClick method. The
 * constructor does all lookup and wiring in one pass, and unbind reverses it by clearing the
 * activity's fields and detaching every listener it attached. The binder keeps its own references
 * to the clickable views so that unbind can still reach them after the activity's fields are
 * cleared. Each binder is meant to be unbound only once.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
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

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class McnAddManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects that it has
   * already run.
   */
  private McnAddManagerActivity target;

  /**
   * Each of these eleven fields holds a view that got a click listener, kept so unbind can detach
   * it even when the activity has no field for that view.
   */
  private View llBaseView;
  private View tvBuildView;
  private View tvTitleView;
  private View writeBtnView;
  private View llWrite1View;
  private View writeBtn1View;
  private View tvAddView;
  private View tvOpenView;
  private View llExperView;
  private View writeBtn2View;
  private View writeBtn3View;

  @UiThread
  public McnAddManagerActivity_ViewBinding(McnAddManagerActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public McnAddManagerActivity_ViewBinding(final McnAddManagerActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the found view long enough to cast it, remember it
    // in a field and attach a listener.
    View view;
    // Utils.findRequiredViewAsType throws if the id is absent from the layout or the view has
    // another type; the quoted text names the member in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ll_add = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'll_add'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Clickable views that also fill a field are found first as plain View and then cast, so the
    // same instance both gets the listener and lands in the field.
    view = Utils.findRequiredView(source, R.id.ll_base, "field 'll_base' and method 'onClick'");
    target.ll_base = Utils.castView(view, R.id.ll_base, "field 'll_base'", LinearLayout.class);
    llBaseView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread has handled
    // the first one, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same target.onClick, passing the clicked view so the activity
        // can tell the sources apart.
        target.onClick(v);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundedImageView.class);
    target.ll_old_city = Utils.findRequiredViewAsType(source, R.id.ll_old_city, "field 'll_old_city'", LinearLayout.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", TextView.class);
    // Same find, cast, remember and listen steps as ll_base, here for tv_build.
    view = Utils.findRequiredView(source, R.id.tv_build, "field 'tv_build' and method 'onClick'");
    target.tv_build = Utils.castView(view, R.id.tv_build, "field 'tv_build'", TextView.class);
    tvBuildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onClick'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvGoodOld = Utils.findRequiredViewAsType(source, R.id.tv_good_old, "field 'tvGoodOld'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    // write_btn, ll_write1 and write_btn1 follow the same pattern, with write_btn and write_btn1
    // cast to ImageView.
    view = Utils.findRequiredView(source, R.id.write_btn, "field 'writeBtn' and method 'onClick'");
    target.writeBtn = Utils.castView(view, R.id.write_btn, "field 'writeBtn'", ImageView.class);
    writeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_write1, "field 'llWrite1' and method 'onClick'");
    target.llWrite1 = Utils.castView(view, R.id.ll_write1, "field 'llWrite1'", LinearLayout.class);
    llWrite1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.write_btn1, "field 'writeBtn1' and method 'onClick'");
    target.writeBtn1 = Utils.castView(view, R.id.write_btn1, "field 'writeBtn1'", ImageView.class);
    writeBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining lookups fill fields only and attach no listener, so unbind just nulls them.
    target.recycler_idea = Utils.findRequiredViewAsType(source, R.id.recycler_idea, "field 'recycler_idea'", RecyclerView.class);
    target.recyclerCompany = Utils.findRequiredViewAsType(source, R.id.recycler_company, "field 'recyclerCompany'", RecyclerView.class);
    target.recycler_platform = Utils.findRequiredViewAsType(source, R.id.recycler_platform, "field 'recycler_platform'", RecyclerView.class);
    target.ll_company = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'll_company'", LinearLayout.class);
    target.image_company = Utils.findRequiredViewAsType(source, R.id.image_company, "field 'image_company'", ImageView.class);
    target.iv_company_status = Utils.findRequiredViewAsType(source, R.id.iv_company_status, "field 'iv_company_status'", ImageView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.ll_intro = Utils.findRequiredViewAsType(source, R.id.ll_intro, "field 'll_intro'", LinearLayout.class);
    target.nested_get = Utils.findRequiredViewAsType(source, R.id.nested_get, "field 'nested_get'", NestedScrollView.class);
    target.isshow = Utils.findRequiredViewAsType(source, R.id.isshow, "field 'isshow'", TextView.class);
    // ptrMain must be a PtrClassicFrameLayout; a layout that uses another class for this id fails
    // here at bind time.
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
    // From here the views only get a listener and fill no activity field, so the binder's own
    // fields are the sole references used to detach them.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open, "method 'onClick'");
    tvOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exper, "method 'onClick'");
    llExperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.write_btn2, "method 'onClick'");
    writeBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // write_btn3 is the last listener attached; it is wired like write_btn2, with no activity
    // field.
    view = Utils.findRequiredView(source, R.id.write_btn3, "method 'onClick'");
    writeBtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Because of CallSuper, a subclass that overrides unbind must call this method, or the listeners
   * stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    McnAddManagerActivity target = this.target;
    // A second call throws instead of quietly repeating the clearing, because target was nulled on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even if a later step throws, a repeated call still reports
    // that the bindings were already cleared.
    this.target = null;

    // Nulls every field the constructor filled, so the activity no longer holds these views after
    // unbinding.
    target.toolbar = null;
    target.ll_add = null;
    target.toolbarTitle = null;
    target.ll_base = null;
    target.rlTitle = null;
    target.image = null;
    target.ll_old_city = null;
    target.tvGoodNum = null;
    target.tv_build = null;
    target.tv_title = null;
    target.tvGoodOld = null;
    target.tvCity = null;
    target.llBg = null;
    target.writeBtn = null;
    target.llWrite1 = null;
    target.writeBtn1 = null;
    target.recycler_idea = null;
    target.recyclerCompany = null;
    target.recycler_platform = null;
    target.ll_company = null;
    target.image_company = null;
    target.iv_company_status = null;
    target.tv_company = null;
    target.tv_progress = null;
    target.tvIntro = null;
    target.ll_intro = null;
    target.nested_get = null;
    target.isshow = null;
    target.ptrMain = null;

    // Listeners are set to null before the references are dropped; otherwise each view would keep
    // a listener that captured the activity and could still call onClick.
    llBaseView.setOnClickListener(null);
    llBaseView = null;
    tvBuildView.setOnClickListener(null);
    tvBuildView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    writeBtnView.setOnClickListener(null);
    writeBtnView = null;
    llWrite1View.setOnClickListener(null);
    llWrite1View = null;
    writeBtn1View.setOnClickListener(null);
    writeBtn1View = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
    llExperView.setOnClickListener(null);
    llExperView = null;
    writeBtn2View.setOnClickListener(null);
    writeBtn2View = null;
    writeBtn3View.setOnClickListener(null);
    writeBtn3View = null;
  }
}
