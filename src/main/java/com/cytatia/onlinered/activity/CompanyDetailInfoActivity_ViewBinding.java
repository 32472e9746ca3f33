/*
 * Connects a CompanyDetailInfoActivity to the views of its layout. The two-argument constructor
 * finds each required view under the given root, casts it to the type of the matching activity
 * field and stores it there. For four of those views it also installs a debouncing click listener
 * that forwards to the activity's single onViewClicked handler. Those four views are kept in this
 * object's own fields so that unbind can later remove their listeners and null every field it
 * filled on the activity.
 */
package com.cytatia.onlinered.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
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
import com.cytatia.onlinered.global.SearchPagerSlidingTabStrip;
import com.cytatia.onlinered.util.HorizontalNewBanner;
import com.cytatia.onlinered.util.text.ExpandableTextView;

public class CompanyDetailInfoActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, and a null value marks the bindings as already
     * cleared.
     */
    private CompanyDetailInfoActivity target;

    /**
     * The share_img view, kept only so unbind can detach the click listener attached to it.
     */
    private View view2131297422;

    /**
     * The enter_btn view, kept so unbind can remove its click listener.
     */
    private View view2131296538;

    /**
     * The tv_btn view, kept so unbind can remove its click listener.
     */
    private View view2131297585;

    /**
     * The scan_img view, kept so unbind can remove its click listener.
     */
    private View view2131297369;

    @UiThread
    public CompanyDetailInfoActivity_ViewBinding(CompanyDetailInfoActivity target) {
        // Uses the window's decor view as the search root, so it must run after the activity has
        // set its content view; otherwise the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyDetailInfoActivity_ViewBinding(final CompanyDetailInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has a different type; the
        // quoted text only names the field in that error message.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        // share_img is both a field and a click source, so it is fetched once as a plain View,
        // cast for the field and then reused for the listener.
        view = Utils.findRequiredView(source, R.id.share_img, "field 'shareImg' and method 'onViewClicked'");
        target.shareImg = Utils.castView(view, R.id.share_img, "field 'shareImg'", ImageView.class);
        view2131297422 = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view here calls the same handler, so onViewClicked must tell
                // them apart by the id of p0.
                target.onViewClicked(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.viewOne = Utils.findRequiredView(source, R.id.view_one, "field 'viewOne'");
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundedImageView.class);
        target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", TextView.class);
        // The layout must hold an ImageView under tv_verify, or this cast fails when the screen
        // opens.
        target.tvVerify = Utils.findRequiredViewAsType(source, R.id.tv_verify, "field 'tvVerify'", ImageView.class);
        target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
        target.llCompany = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'llCompany'", LinearLayout.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.ibanner = Utils.findRequiredViewAsType(source, R.id.ibanner, "field 'ibanner'", HorizontalNewBanner.class);
        target.companyHome = Utils.findRequiredViewAsType(source, R.id.company_home, "field 'companyHome'", TextView.class);
        target.companyAddress = Utils.findRequiredViewAsType(source, R.id.company_address, "field 'companyAddress'", TextView.class);
        target.companyIntro = Utils.findRequiredViewAsType(source, R.id.company_intro, "field 'companyIntro'", ExpandableTextView.class);
        // The view with id tabs is stored in the field tabsFragment, so the two names do not
        // match.
        target.tabsFragment = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabsFragment'", SearchPagerSlidingTabStrip.class);
        target.appPager = Utils.findRequiredViewAsType(source, R.id.app_pager, "field 'appPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.enter_btn, "field 'enterBtn' and method 'onViewClicked'");
        target.enterBtn = Utils.castView(view, R.id.enter_btn, "field 'enterBtn'", TextView.class);
        view2131296538 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tv_btn' and method 'onViewClicked'");
        target.tv_btn = Utils.castView(view, R.id.tv_btn, "field 'tv_btn'", TextView.class);
        view2131297585 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.getLlBottom = Utils.findRequiredViewAsType(source, R.id.get_ll_bottom, "field 'getLlBottom'", LinearLayout.class);
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        target.bigTip = Utils.findRequiredViewAsType(source, R.id.big_tip, "field 'bigTip'", ImageView.class);
        target.bigDelete = Utils.findRequiredViewAsType(source, R.id.big_delete, "field 'bigDelete'", ImageView.class);
        target.bigSave = Utils.findRequiredViewAsType(source, R.id.big_save, "field 'bigSave'", ImageView.class);
        target.rlPhoto = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rlPhoto'", RelativeLayout.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.ll_gs_address = Utils.findRequiredViewAsType(source, R.id.ll_gs_address, "field 'll_gs_address'", LinearLayout.class);
        target.ll_gs_intro = Utils.findRequiredViewAsType(source, R.id.ll_gs_intro, "field 'll_gs_intro'", LinearLayout.class);
        target.ll_gs_home = Utils.findRequiredViewAsType(source, R.id.ll_gs_home, "field 'll_gs_home'", LinearLayout.class);
        target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
        target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
        // scan_img gets a click listener but no activity field; this object's field is its only
        // reference.
        view = Utils.findRequiredView(source, R.id.scan_img, "method 'onViewClicked'");
        view2131297369 = view;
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
        CompanyDetailInfoActivity target = this.target;
        // A second unbind call fails here instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so even a partly finished unbind counts as done.
        this.target = null;

        target.toolbarTitle = null;
        target.shareImg = null;
        target.toolbar = null;
        target.rlTitle = null;
        target.viewOne = null;
        target.image = null;
        target.tvGoodNum = null;
        target.tvVerify = null;
        target.tvIntro = null;
        target.llCompany = null;
        target.iv_back = null;
        target.ibanner = null;
        target.companyHome = null;
        target.companyAddress = null;
        target.companyIntro = null;
        target.tabsFragment = null;
        target.appPager = null;
        target.enterBtn = null;
        target.tv_btn = null;
        target.getLlBottom = null;
        target.ivPhoto = null;
        target.bigTip = null;
        target.bigDelete = null;
        target.bigSave = null;
        target.rlPhoto = null;
        target.tv_num = null;
        target.ll_gs_address = null;
        target.ll_gs_intro = null;
        target.ll_gs_home = null;
        target.v1 = null;
        target.tv_company = null;

        // The anonymous listeners capture the activity, so they are removed to stop the views from
        // keeping it reachable after unbind.
        view2131297422.setOnClickListener(null);
        view2131297422 = null;
        view2131296538.setOnClickListener(null);
        view2131296538 = null;
        view2131297585.setOnClickListener(null);
        view2131297585 = null;
        view2131297369.setOnClickListener(null);
        view2131297369 = null;
    }
}
