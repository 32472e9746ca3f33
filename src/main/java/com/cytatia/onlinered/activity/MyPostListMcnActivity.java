/*
 * Hosts three tabs of MyPostListFragment in a ViewPager with a sliding tab strip. onCreate reads
 * the "id" intent extra and then calls setContent, which builds one fragment per title using its
 * tab index and that id, attaches the pager adapter and links the tab strip. page and
 * myOrderFragment follow the selected tab.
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
import com.cytatia.onlinered.fragment.MyPostListFragment;
import com.cytatia.onlinered.global.SearchPagerSlidingTabStrip;

import java.util.ArrayList;

public class MyPostListMcnActivity extends BaseActivity {

    @BindView(R.id.iv_detail_back)
    ImageButton ivDetailBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tl_title)
    LinearLayout tlTitle;
    @BindView(R.id.tabs)
    SearchPagerSlidingTabStrip tabs;
    @BindView(R.id.pager)
    ViewPager pager;

    private SectionsPagerAdapter mSectionsPagerAdapter;

    ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    private Fragment myOrderFragment;
    /**
     * The tab that setContent shows first; the page-change listener updates it to the selected
     * tab.
     */
    public int page = 0;
    String[] title = new String[]{"已投递", "已邀请", "全部"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_shop_order);
        ButterKnife.bind(this);
        tvTitle.setText("任务接单");
        // getStringExtra returns null when the extra is absent, which replaces the "" default, and
        // that value is passed to each fragment.
        id = getIntent().getStringExtra("id");
        setContent();
    }
    private String id = "";

    @OnClick(R.id.iv_detail_back)
    public void onClick() {
        finish();
    }

    /**
     * The fragments are built here, with index i matching title[i], so getItem returns these
     * instances instead of creating new ones.
     */
    public void setContent() {
        fragmentArrayList.clear();
        for (int i = 0; i < title.length; i++) {
            fragmentArrayList.add(new MyPostListFragment(i, id));
        }

        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(mSectionsPagerAdapter);
        // A limit equal to the fragment count (3) keeps each tab alive once it is created, so
        // switching tabs does not rebuild it.
        pager.setOffscreenPageLimit(fragmentArrayList.size());
        pager.setCurrentItem(page);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                myOrderFragment = fragmentArrayList.get(position);
                page = position;
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after setAdapter so the strip can read the page count and titles from the pager.
        tabs.setViewPager(pager);
    }

    @Override
    protected String activityName() {
        return "我收到的报名";
    }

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
            // title.length equals the size of fragmentArrayList, because setContent adds one
            // fragment per title.
            return title.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }

}
