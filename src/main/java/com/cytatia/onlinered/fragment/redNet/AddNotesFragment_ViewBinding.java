package com.cytatia.onlinered.fragment.redNet;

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

import com.cytatia.onlinered.R;
import com.makeramen.roundedimageview.RoundedImageView;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Binds AddNotesFragment's views and click handlers, written as ButterKnife 8.8.1 generates it (no annotation processor runs).
 */
public class AddNotesFragment_ViewBinding implements Unbinder {
  private AddNotesFragment target;

  private View viewWriteBtn;

  private View viewWriteBtn1;

  private View viewBtnImg;

  private View viewTvBuild;

  private View viewNewImg;

  private View viewLlWrite1;

  private View viewRefreshImg;

  private View viewTvTitle;

  private View viewIvAdd;

  private View viewLlExper;

  private View viewWriteBtn2;

  private View viewWriteBtn3;

  private View viewTvFresh;

  private View viewTvOpen;

  @UiThread
  public AddNotesFragment_ViewBinding(final AddNotesFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.write_btn, "field 'writeBtn' and method 'onClick'");
    target.writeBtn = Utils.castView(view, R.id.write_btn, "field 'writeBtn'", ImageView.class);
    viewWriteBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ptrMain = Utils.findRequiredViewAsType(source, R.id.ptr_main, "field 'ptrMain'", PtrClassicFrameLayout.class);
    target.nested_view = Utils.findRequiredViewAsType(source, R.id.nested_view, "field 'nested_view'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.write_btn1, "field 'writeBtn1' and method 'onClick'");
    target.writeBtn1 = Utils.castView(view, R.id.write_btn1, "field 'writeBtn1'", ImageView.class);
    viewWriteBtn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundedImageView.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", TextView.class);
    target.tvGoodOld = Utils.findRequiredViewAsType(source, R.id.tv_good_old, "field 'tvGoodOld'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_img, "field 'btnImg' and method 'onClick'");
    target.btnImg = Utils.castView(view, R.id.btn_img, "field 'btnImg'", ImageView.class);
    viewBtnImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.image_company = Utils.findRequiredViewAsType(source, R.id.image_company, "field 'image_company'", ImageView.class);
    target.iv_company_status = Utils.findRequiredViewAsType(source, R.id.iv_company_status, "field 'iv_company_status'", ImageView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.recycler_idea = Utils.findRequiredViewAsType(source, R.id.recycler_idea, "field 'recycler_idea'", RecyclerView.class);
    target.recyclerCompany = Utils.findRequiredViewAsType(source, R.id.recycler_company, "field 'recyclerCompany'", RecyclerView.class);
    target.recycler_platform = Utils.findRequiredViewAsType(source, R.id.recycler_platform, "field 'recycler_platform'", RecyclerView.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.ll_intro = Utils.findRequiredViewAsType(source, R.id.ll_intro, "field 'll_intro'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_build, "field 'tv_build' and method 'onClick'");
    target.tv_build = Utils.castView(view, R.id.tv_build, "field 'tv_build'", TextView.class);
    viewTvBuild = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    target.ll_add = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'll_add'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.new_img, "field 'newImg' and method 'onClick'");
    target.newImg = Utils.castView(view, R.id.new_img, "field 'newImg'", ImageView.class);
    viewNewImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_write1, "field 'llWrite1' and method 'onClick'");
    target.llWrite1 = Utils.castView(view, R.id.ll_write1, "field 'llWrite1'", LinearLayout.class);
    viewLlWrite1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh_img, "field 'refresh_img' and method 'onClick'");
    target.refresh_img = Utils.castView(view, R.id.refresh_img, "field 'refresh_img'", ImageView.class);
    viewRefreshImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onClick'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    viewTvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_base = Utils.findRequiredViewAsType(source, R.id.ll_base, "field 'll_base'", LinearLayout.class);
    target.ll_company = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'll_company'", LinearLayout.class);
    target.ll_tool = Utils.findRequiredViewAsType(source, R.id.ll_tool, "field 'll_tool'", LinearLayout.class);
    target.ll_old_city = Utils.findRequiredViewAsType(source, R.id.ll_old_city, "field 'll_old_city'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exper, "method 'onClick'");
    viewLlExper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.write_btn2, "method 'onClick'");
    viewWriteBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.write_btn3, "method 'onClick'");
    viewWriteBtn3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fresh, "method 'onClick'");
    viewTvFresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open, "method 'onClick'");
    viewTvOpen = view;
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
    AddNotesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.rlTitle = null;
    target.llBg = null;
    target.writeBtn = null;
    target.ptrMain = null;
    target.nested_view = null;
    target.writeBtn1 = null;
    target.image = null;
    target.tvGoodNum = null;
    target.tvGoodOld = null;
    target.tvCity = null;
    target.btnImg = null;
    target.image_company = null;
    target.iv_company_status = null;
    target.tv_company = null;
    target.recycler_idea = null;
    target.recyclerCompany = null;
    target.recycler_platform = null;
    target.tv_progress = null;
    target.ll_intro = null;
    target.tv_build = null;
    target.tv_intro = null;
    target.ll_add = null;
    target.newImg = null;
    target.llWrite1 = null;
    target.refresh_img = null;
    target.tv_title = null;
    target.ll_base = null;
    target.ll_company = null;
    target.ll_tool = null;
    target.ll_old_city = null;

    viewWriteBtn.setOnClickListener(null);
    viewWriteBtn = null;
    viewWriteBtn1.setOnClickListener(null);
    viewWriteBtn1 = null;
    viewBtnImg.setOnClickListener(null);
    viewBtnImg = null;
    viewTvBuild.setOnClickListener(null);
    viewTvBuild = null;
    viewNewImg.setOnClickListener(null);
    viewNewImg = null;
    viewLlWrite1.setOnClickListener(null);
    viewLlWrite1 = null;
    viewRefreshImg.setOnClickListener(null);
    viewRefreshImg = null;
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewLlExper.setOnClickListener(null);
    viewLlExper = null;
    viewWriteBtn2.setOnClickListener(null);
    viewWriteBtn2 = null;
    viewWriteBtn3.setOnClickListener(null);
    viewWriteBtn3 = null;
    viewTvFresh.setOnClickListener(null);
    viewTvFresh = null;
    viewTvOpen.setOnClickListener(null);
    viewTvOpen = null;
  }
}
