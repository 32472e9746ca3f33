/*
 * Shows a pager of order lists, one page per entry in title, with a tab strip and a back button
 * that closes the hosting activity. onCreateView inflates and binds the layout, and setContent
 * runs later from onActivityCreated, once tabs and pager are bound. setContent builds one
 * NewShopOrderFragment per title index, attaches the adapter, opens the pager at page and links
 * the tab strip. The page listener and the adapter's getItem both write the shared myOrderFragment
 * field.
 */
package com.cytatia.onlinered.fragment.shop;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.bean.shop.ClassifyShopEntity;
import com.cytatia.onlinered.global.SearchPagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class ShopOrderFragment extends Fragment {

    @BindView(R.id.tabs)
    SearchPagerSlidingTabStrip tabs;
    @BindView(R.id.pager)
    ViewPager pager;
    List<ClassifyShopEntity.Data> classifyList = new ArrayList<>();

    private SectionsPagerAdapter mSectionsPagerAdapter;

    private Fragment myOrderFragment;
    ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    /**
     * The number of titles sets both how many child fragments setContent builds and the adapter's
     * getCount, so the two stay equal.
     */
    String[] title = {"全部", "待付款", "待发货", "待收货", "已完成"};
    /**
     * setContent opens the pager at this index and onPageSelected updates it, so a later
     * setContent call reopens the last selected tab.
     */
    int page = 0;
    private String hot = "";


    public ShopOrderFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_order, container, false);
        // Binding has to happen here, because setContent, called from onActivityCreated, reads
        // tabs and pager.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setContent();
    }

    @OnClick({R.id.iv_detail_back})
    void back() {
        // Finishes the whole hosting activity, not just this fragment.
        getActivity().finish();
    }


    public void setContent() {
        // Clearing first keeps the list at exactly title.length entries if setContent runs again;
        // index i gives each child its tab position, so index 1 is the second tab.
        fragmentArrayList.clear();
        for (int i = 0; i < title.length; i++) {
            fragmentArrayList.add(new NewShopOrderFragment(i));
        }
        // The child fragment manager ties the pages to this fragment's lifecycle.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());
        pager.setAdapter(mSectionsPagerAdapter);
        pager.setCurrentItem(page);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps myOrderFragment and page pointing at the tab the user selected.
                myOrderFragment = fragmentArrayList.get(position);
                page = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabs.setViewPager(pager);
    }

    /* *
     * A {@link FragmentStatePagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    class SectionsPagerAdapter extends FragmentStatePagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance rather than creating one; since ViewPager also builds
            // neighbouring pages ahead of time, this can leave myOrderFragment on a page that is
            // not visible.
            myOrderFragment = fragmentArrayList.get(position);
            return myOrderFragment;
        }

        @Override
        public int getCount() {
            // Counts titles, which equals fragmentArrayList's size after setContent.
            return title.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }
}
