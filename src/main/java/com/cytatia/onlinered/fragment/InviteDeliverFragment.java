/*
 * Hosts two child lists, InviteDeliverListFragment and InviteDeliverListAttentionFragment, in a
 * ViewPager with a tab strip, and passes both of them the same status and id. loadData calls
 * setContent, which rebuilds the child list, installs a fresh adapter, reopens the last selected
 * page and binds the tabs to the pager. The page listener writes each selection into page, and
 * later setContent calls read it. The adapter takes its page count from title, so title and
 * fragmentArrayList must have the same length.
 */
package com.cytatia.onlinered.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.base.BaseFragment;
import com.cytatia.onlinered.bean.shop.ClassifyShopEntity;
import com.cytatia.onlinered.global.SearchPagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务管理
 */

public class InviteDeliverFragment extends BaseFragment {

    @BindView(R.id.tabs)
    SearchPagerSlidingTabStrip tabs;
    @BindView(R.id.pager)
    ViewPager pager;


    List<ClassifyShopEntity.Data> classifyList = new ArrayList<>();
    ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    /**
     * Tab labels, one per child fragment in setContent order; the array length (2) is also the
     * adapter's page count.
     */
    String[] title = new String[]{"推荐", "关注"};

    private SectionsPagerAdapter mSectionsPagerAdapter;
    private Fragment myOrderFragment;

    /**
     * Index of the selected tab; it starts at 0 (first tab) and is updated by onPageSelected so a
     * rebuild returns to the same tab.
     */
    int page = 0;

    private static final int CHOOSE_CITY = 1;
    private String hot = "";

    private int cityid;

    int status;

    private String id;

    /**
     * With this constructor, status stays 0 and id stays null, and those values reach both child
     * fragments.
     */
    public InviteDeliverFragment() {
    }

    /**
     * If the system recreates this fragment it uses the no-argument constructor, so the status and
     * id set here are not restored.
     */
    @SuppressLint("ValidFragment")
    public InviteDeliverFragment(int status, String id) {
        this.status = status;
        this.id = id;

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.task_manage_fragment;
    }


    @Override
    protected void loadData() {
        setContent();
    }

    public void setContent() {
        // Clearing first keeps the list at exactly two entries however often setContent runs,
        // matching the two titles.
        fragmentArrayList.clear();
        fragmentArrayList.add(new InviteDeliverListFragment(status, id));
        fragmentArrayList.add(new InviteDeliverListAttentionFragment(status, id));

        // The child manager is used because the pages are nested inside this fragment.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());
        pager.setAdapter(mSectionsPagerAdapter);
        pager.setCurrentItem(page);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int p) {
                myOrderFragment = fragmentArrayList.get(p);
                page = p;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // ViewPager绑定组件
        tabs.setViewPager(pager);
    }


    class SectionsPagerAdapter extends FragmentStatePagerAdapter {
        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int p) {
            // Besides returning the page, this records it in myOrderFragment, so that field holds
            // the fragment last created or last selected.
            myOrderFragment = fragmentArrayList.get(p);
            return myOrderFragment;
        }

        @Override
        public int getCount() {
            return title.length;
        }

        @Override
        public CharSequence getPageTitle(int p) {
            return title[p];
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
    }
}
