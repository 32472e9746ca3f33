/*
 * Shows three tabs in a ViewPager, each a MyEnterFragment created with its index, linked to a
 * SearchPagerSlidingTabStrip. onCreate sets the layout, binds views and calls setContent.
 * setContent builds one fragment per title, installs SectionsPagerAdapter, keeps every page
 * loaded, selects page and records later selections in page and myOrderFragment. The title array
 * sets both the tab count and the labels, so fragmentArrayList must hold at least as many entries
 * as title.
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
import com.cytatia.onlinered.fragment.MyEnterFragment;
import com.cytatia.onlinered.global.SearchPagerSlidingTabStrip;

import java.util.ArrayList;

public class MyEnterNameActivity extends BaseActivity {
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.iv_detail_back)
    ImageButton ivDetailBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tl_title)
    LinearLayout tlTitle;
    @BindView(R.id.tabs)
    SearchPagerSlidingTabStrip tabs;


    /**
     * Entry i is the fragment shown under title[i].
     */
    ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    private Fragment myOrderFragment;
    /**
     * Its length gives getCount and the number of fragments built in setContent.
     */
    String[] title = {"全部", "已邀请","待定"};
    private SectionsPagerAdapter mSectionsPagerAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_shop_order);

        ButterKnife.bind(this);
        tvTitle.setText("全部");
        setContent();
    }


    @OnClick(R.id.iv_detail_back)
    public void onClick() {
        finish();
    }

    /**
     * The selected tab index. It starts at 0 and is updated on every page selection.
     */
    public int page = 0;

    public void setContent() {
        // Cleared first, so calling setContent again does not append a second set of fragments.
        fragmentArrayList.clear();
        for (int i = 0; i < title.length; i++) {
            // Receives the tab index 0, 1 or 2.
            MyEnterFragment myOrderFragment = new MyEnterFragment(i);
            fragmentArrayList.add(myOrderFragment);
        }
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(mSectionsPagerAdapter);
        //设置预加载页面的总数。
        pager.setOffscreenPageLimit(fragmentArrayList.size());
        pager.setCurrentItem(page);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the current fragment and index in step with the tab the user lands on.
                myOrderFragment = fragmentArrayList.get(position);
                page = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        tabs.setViewPager(pager);
    }

    @Override
    protected String activityName() {
        return "我收到的报名";
    }

    /**
     * Hands out the prebuilt fragments by position instead of creating them. getItem also stores
     * the returned fragment in myOrderFragment.
     */
    class SectionsPagerAdapter extends FragmentStatePagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            myOrderFragment = fragmentArrayList.get(position);
            return myOrderFragment;
        }

        @Override
        public int getCount() {
            return title.length;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // The label comes from title at the same index as the fragment.
            return title[position];
        }
    }

}
