/*
 * Shows the shop orders as five swipeable tabs, with one order-list fragment per entry of title.
 * onCreate sets the layout, binds the views and calls setContent. setContent builds the fragments,
 * sets the pager adapter and then attaches the tab strip. The adapter serves the prebuilt
 * fragments by position and takes its count and tab labels from the same title array, so count and
 * fragment list always match in length. page remembers the selected tab.
 */
package com.cytatia.onlinered.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.fragment.shop.NewShopOrderFragment;
import com.cytatia.onlinered.global.SearchPagerSlidingTabStrip;
import com.cytatia.onlinered.util.SystemBarHelper;

import java.util.ArrayList;

public class MyOrderListActivity extends BaseActivity {
    private SectionsPagerAdapter mSectionsPagerAdapter;

    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tabs)
    SearchPagerSlidingTabStrip tabs;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_detail_back)
    ImageButton ivDetailBack;
    @BindView(R.id.tl_title)
    LinearLayout tlTitle;
    private Fragment myOrderFragment;
    ArrayList<Fragment> fragmentArrayList = new ArrayList<>();//viewPager 列表

    /**
     * The order of these labels is the tab order; index i is both the tab's position and the
     * argument given to that tab's fragment.
     */
    String[] title ={"全部","待付款","待发货","待收货","已完成"};
    int page =0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 0);
        SystemBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.fragment_shop_order);
        ButterKnife.bind(this);
        tvTitle.setText("商城订单");
        setContent();
    }

    @OnClick(R.id.iv_detail_back)
    public void onClick() {
        finish();
    }

    public void setContent(){//初始化viewPager fragment

        fragmentArrayList.clear();
        for (int i = 0; i<title.length;i++){
            fragmentArrayList.add( new NewShopOrderFragment(i));
        }

        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(mSectionsPagerAdapter);
        // page is 0 on first creation, so the pager opens on the first tab.
        pager.setCurrentItem(page);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                myOrderFragment = fragmentArrayList.get(position);
                // Records the selected tab so a later setContent call would reopen on it.
                page= position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Attached last, so the pager handed to the tab strip already has its adapter and pages.
        tabs.setViewPager(pager);
    }
    class SectionsPagerAdapter extends FragmentStatePagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Returns the fragment built in setContent instead of creating a new one, and records
            // it as myOrderFragment.
            myOrderFragment = fragmentArrayList.get(position);
            return myOrderFragment;
        }

        @Override
        public int getCount() {
            // Uses the title array's length, which equals the size of fragmentArrayList because
            // setContent adds one fragment per title.
            return title.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }

    @Override
    protected String activityName() {
        return "商城订单";
    }
}
