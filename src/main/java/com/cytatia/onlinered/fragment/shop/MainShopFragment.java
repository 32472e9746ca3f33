/*
 * Builds the shop home screen: a toolbar whose back icon finishes the activity, a banner carousel,
 * two header tabs and a ViewPager with one ShopMainItemFragment per shop category. When the
 * activity is created it requests the categories and the banners. The category response adds a
 * recommend entry with id 0 at the front and calls setContent, which rebuilds the pages from
 * classifyList and the current hot value. The two header tabs only change hot and rebuild the
 * pages, keeping the index stored in page. Each resume refetches the wish-list count badge, and
 * the new-product dialog opens once when the stored playShow flag is true, or on any click on
 * new_show_txt.
 */
package com.cytatia.onlinered.fragment.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.MyWishListActivity;
import com.cytatia.onlinered.bean.shop.ClassifyShopEntity;
import com.cytatia.onlinered.bean.shop.ShopBannerEntity;
import com.cytatia.onlinered.bean.shop.ShopCarEntity;
import com.cytatia.onlinered.global.SearchPagerSlidingTabStrip;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.HorizontalNewBanner;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.Util;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 商城首页面
 */
public class MainShopFragment extends Fragment {
    @BindView(R.id.new_show_txt)
    TextView newShowTxt;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.cb_first)
    TextView cbFirst;
    @BindView(R.id.ll_first)
    LinearLayout llFirst;
    @BindView(R.id.cb_top)
    TextView cbTop;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ibanner)
    HorizontalNewBanner ibanner;
    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;
    @BindView(R.id.tabs)
    SearchPagerSlidingTabStrip tabs;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.wish_num)
    TextView wish_num;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Categories behind both the pages and the tab titles; after a successful getClassify its
     * first item is the added recommend entry.
     */
    List<ClassifyShopEntity.Data> classifyList = new ArrayList<>();
    /**
     * One page fragment per classifyList entry, rebuilt in setContent; the adapter hands these out
     * by position.
     */
    ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    private Fragment myOrderFragment;
    /**
     * Selected pager index, recorded by onPageSelected and restored by setContent after a rebuild.
     */
    int page = 0;
    private List<ShopBannerEntity.Columns> topBannerInfo = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_shop_mian, container, false);
        ButterKnife.bind(this, rootView);

        SystemBarHelper.setHeightAndPadding(getActivity(), titleRl);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        getClassify();
        getBanner();
        // The flag is cleared before the dialog opens, so the dialog shows once each time playShow
        // is stored as true.
        if (SPUtil.getBoolean("playShow")) {
            SPUtil.saveboolean("playShow", false);
            chooseDialog(getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the badge count is fetched again each time the fragment returns
        // to the foreground.
        getMessageData();
    }

    private Dialog chooseDialog;

    private void initView() {
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        initViewBtn(0);
    }

    //初始化按钮控件
    private void initViewBtn(int page) {
        // 0 highlights ll_first and greys ll_top, 1 does the reverse, and any other value changes
        // nothing; the parameter hides the page field of the same name.
        switch (page) {
            case 0:
                llFirst.setBackground(getResources().getDrawable(R.drawable.bg_find_head_r));
                cbFirst.setTextColor(getResources().getColor(R.color.mainColor));
                cbTop.setTextColor(getResources().getColor(R.color.color666666));
                llTop.setBackground(getResources().getDrawable(R.drawable.bg_find_head_g));
                break;
            case 1:
                llTop.setBackground(getResources().getDrawable(R.drawable.bg_find_head_r));
                cbTop.setTextColor(getResources().getColor(R.color.mainColor));
                cbFirst.setTextColor(getResources().getColor(R.color.color666666));
                llFirst.setBackground(getResources().getDrawable(R.drawable.bg_find_head_g));
                break;
        }
    }

    private void getClassify() {
        HashMap hashMap = new HashMap();
        hashMap.put("pageSize", "");
        hashMap.put("pageNum", "1");
        RestClient.apiService().classifyShopList().enqueue(new Callback<ClassifyShopEntity>() {
            @Override
            public void onResponse(Call<ClassifyShopEntity> call, Response<ClassifyShopEntity> response) {
                if (RestClient.processResponseError(getActivity(), response)) {
                    // The old list is emptied before the field is pointed at the response list.
                    classifyList.clear();
                    classifyList = response.body().data;
                    // A first category with id 0 is inserted at index 0; for example, three
                    // categories from the server give four pages, the first titled 推荐.
                    ClassifyShopEntity.Data entity = new ClassifyShopEntity.Data();
                    entity.name = "推荐";
                    entity.id = 0;
                    classifyList.add(0, entity);
                    // Pages built after loading use the same hot value as the ll_first tab, which
                    // matches the initViewBtn(0) styling set in initView.
                    hot = "1";
                    setContent();
                }
            }

            @Override
            public void onFailure(Call<ClassifyShopEntity> call, Throwable t) {
                RestClient.processNetworkError(getActivity(), t);
            }
        });
    }

    public void setContent() {
        // Builds one page per category in classifyList order, each given the category id and the
        // current hot value, so the two lists stay the same size as getItem and getCount expect.
        fragmentArrayList.clear();
        for (int i = 0; i < classifyList.size(); i++) {
            fragmentArrayList.add(new ShopMainItemFragment(classifyList.get(i).id, hot));
        }

        // A fresh adapter is attached on each call so the pager takes its pages from the rebuilt
        // list.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());
        pager.setAdapter(mSectionsPagerAdapter);
        // Reopens the last selected index; for example, a user on page 2 stays on page 2 after
        // switching header tabs.
        pager.setCurrentItem(page);
        // Removing the previous listener before adding the new one keeps a single listener
        // attached, however often setContent runs.
        pager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                myOrderFragment = fragmentArrayList.get(i);
                page = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        pager.addOnPageChangeListener(pageChangeListener);
        // The tab strip is bound after the adapter is set, so its tabs take their titles from
        // getPageTitle.
        tabs.setViewPager(pager);
    }

    @OnClick({R.id.ll_first, R.id.ll_top, R.id.new_show_txt, R.id.rl_wish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_wish:   //我的心愿单
                // The wish list opens only when Util.checkLogin returns true.
                if (Util.checkLogin(getActivity())) {
                    Intent intent = new Intent(getActivity(), MyWishListActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.new_show_txt: //新品首发
                chooseDialog(getActivity());
                break;
            // A header tab click restyles the two tabs, changes hot and rebuilds every page:
            // ll_first sends hot "1", ll_top sends an empty string.
            case R.id.ll_first:
                initViewBtn(0);
                hot = "1";
                setContent();
                break;
            case R.id.ll_top:
                initViewBtn(1);
                hot = "";
                setContent();
                break;
        }
    }


    /**
     * Passed to each ShopMainItemFragment: "1" after categories load or when ll_first is clicked,
     * empty after ll_top is clicked.
     */
    private String hot = "";

    /** The banners go into topBannerInfo and show on ibanner; without any, rl_banner stays hidden. */
    void getBanner() {
        RestClient.apiService().getShopBannerList().enqueue(new Callback<ShopBannerEntity>() {
            @Override
            public void onResponse(Call<ShopBannerEntity> call, Response<ShopBannerEntity> response) {
                if (RestClient.processResponseError(getActivity(), response)) {
                    topBannerInfo.clear();
                    topBannerInfo.addAll(response.body().data);
                    rlBanner.setVisibility(topBannerInfo.isEmpty() ? View.GONE : View.VISIBLE);
                    ibanner.setBannerData(R.layout.layout_exh_banner, topBannerInfo);
                    ibanner.loadImage(new XBanner.XBannerAdapter() {
                        @Override
                        public void loadBanner(XBanner banner, Object model, View view, int position) {
                            // Loads the image of the banner at this position into the layout's
                            // iv_banner, showing mine_bjm_img until it arrives.
                            Glide.with(getActivity()).load(topBannerInfo.get(position).image)
                                    .placeholder(R.mipmap.mine_bjm_img).into((ImageView) view.findViewById(R.id.iv_banner));
                        }
                    });
                    // Auto-scroll is on only with two or more banners, so a single banner stays
                    // still.
                    ibanner.setAutoPlayAble(topBannerInfo.size() > 1);
                }
            }

            @Override
            public void onFailure(Call<ShopBannerEntity> call, Throwable t) {
                RestClient.processNetworkError(getActivity(), t);
            }
        });
    }

    public void getMessageData() {
        HashMap hashMap = new HashMap();
        hashMap.put("wishType", "1");
        // userId is sent only when a value is stored; the badge reads totalRow, not the rows of
        // the first page of up to 100.
        if (null != SPUtil.getString("userId")) {
            hashMap.put("userId", SPUtil.getString("userId") + "");
        }
        hashMap.put("pageSize", "100");
        hashMap.put("pageNum", "1");
        RestClient.apiService().getShopCarList(hashMap).enqueue(new Callback<ShopCarEntity>() {
            @Override
            public void onResponse(Call<ShopCarEntity> call, Response<ShopCarEntity> response) {
                if (RestClient.processResponseError(getActivity(), response)) {
                    // A positive total shows the number on the badge and sets result code 1008611
                    // on the host activity; zero hides the badge.
                    if (response.body().totalRow > 0) {
                        getActivity().setResult(1008611);
                        wish_num.setVisibility(View.VISIBLE);
                        wish_num.setText(response.body().totalRow + "");
                    } else {
                        wish_num.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onFailure(Call<ShopCarEntity> call, Throwable t) {
                RestClient.processNetworkError(getActivity(), t);
            }
        });
    }

    //新品推荐弹框
    private void chooseDialog(Activity context) {
        // Each call builds a new dialog anchored to the bottom and stores it in chooseDialog,
        // which the two click handlers dismiss.
        chooseDialog = new Dialog(context, R.style.BottomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_add_shop_paly_show, null);
        chooseDialog.setContentView(contentView);

        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        // The content view is as wide as the screen in pixels.
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(params);
        chooseDialog.setCanceledOnTouchOutside(true);
        chooseDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = chooseDialog.getWindow().getAttributes();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // The window height ends up as three quarters of the display height; for example, a 1920
        // px display gives a 1440 px dialog.
        layoutParams.height = getActivity().getWindowManager().getDefaultDisplay().getHeight() * 3 / 4;

        chooseDialog.getWindow().setAttributes(layoutParams);
        chooseDialog.show();

        TextView tv_btn = (TextView) chooseDialog.findViewById(R.id.tv_btn);
        ImageView close_iv = (ImageView) chooseDialog.findViewById(R.id.close_iv);
        // The close icon and tv_btn both only dismiss the dialog.
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseDialog.dismiss();
            }
        });

        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseDialog.dismiss();
            }
        });
    }


    /**
     * Serves pages from fragmentArrayList and titles from classifyList, so the two lists must be
     * rebuilt together, as setContent does.
     */
    class SectionsPagerAdapter extends FragmentStatePagerAdapter {
        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment for this position instead of creating one, and records
            // it in myOrderFragment.
            myOrderFragment = fragmentArrayList.get(position);
            return myOrderFragment;
        }

        @Override
        public int getCount() {
            return classifyList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return classifyList.get(position).name;
        }
    }

}
