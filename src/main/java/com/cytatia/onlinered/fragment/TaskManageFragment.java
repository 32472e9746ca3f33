/*
 * Shows the user's recruitment tasks in four tabs whose titles carry per-status counts from the
 * server. loadData asks for the counts. On a response with data, the callback appends one display
 * string per tab to nums and calls setContent. setContent builds four TaskManageListFragment
 * pages, attaches them to the pager, restores the selected tab and hands the pager to the tab
 * strip. The page field follows the selected tab, so a later setContent reopens the same tab.
 */
package com.cytatia.onlinered.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.base.BaseFragment;
import com.cytatia.onlinered.bean.RecruitmentListCountBean;
import com.cytatia.onlinered.bean.shop.ClassifyShopEntity;
import com.cytatia.onlinered.global.SearchPagerSlidingTabStrip;
import com.cytatia.onlinered.net.RestClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskManageFragment extends BaseFragment {
    private static final int CHOOSE_CITY = 1;
    List<ClassifyShopEntity.Data> classifyList = new ArrayList<>();
    private String city;
    private int cityid;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    @BindView(R.id.tabs)
    SearchPagerSlidingTabStrip tabs;

    @BindView(R.id.pager)
    ViewPager pager;
    private Fragment myOrderFragment;
    /**
     * The order here matches the index passed to each page and the order in which counts are
     * appended to nums.
     */
    String[] title = {"招募中", "审核中", "审核未通过", "已结束"};
    /**
     * Filled only by the count response, one string per tab: "" for a zero count, otherwise the
     * number.
     */
    List<String> nums = new ArrayList<>();
    /**
     * Index of the selected tab. The page listener updates it and setContent applies it.
     */
    int page = 0;

    @Override
    protected void loadData() {
        // Pages exist only after the count request succeeds with data. A failure or an empty body
        // leaves the pager without an adapter.
        getRecruitmentMyListCount();
    }
    public void setContent() {
        // Cleared so that calling setContent again does not add the four pages a second time.
        fragmentArrayList.clear();
        for (int i = 0; i < title.length; i++) {
            // Each page gets its tab index i, from 0 to 3.
            fragmentArrayList.add(new TaskManageListFragment(i));
        }

        mSectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());
        pager.setAdapter(mSectionsPagerAdapter);
        pager.setCurrentItem(page);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int page) {
                myOrderFragment = fragmentArrayList.get(page);
                TaskManageFragment.this.page = page;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The tab strip reads titles and the count from the pager's adapter, so this call must
        // follow setAdapter.
        tabs.setViewPager(pager);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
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
            return title.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (nums.size() > 0) {
                // The title is joined with the count string, e.g. "审核中" plus "2" gives "审核中2",
                // while a zero count leaves the bare title. nums must hold an entry at position,
                // or get throws IndexOutOfBoundsException.
                return title[position] + nums.get(position);
            }
            return title[position] + nums.get(position);
        }
    }

    private String hot = "";

    private void getRecruitmentMyListCount() {
        RestClient.apiService().getRecruitmentMyListCount().enqueue(new Callback<RecruitmentListCountBean>() {
            @Override
            public void onResponse(Call<RecruitmentListCountBean> call, Response<RecruitmentListCountBean> response) {
                // With a null body or null data, nums stays unchanged and no pages are built.
                if (response.body() != null && response.body().getData() != null) {
                    RecruitmentListCountBean.DataBean data = response.body().getData();
                    if (data.getInRecruitmentNum() == 0) { //招募中
                        nums.add("");
                    } else {
                        nums.add("" + data.getInRecruitmentNum());
                    }
                    if (data.getAuditNum() == 0) {  //审核中
                        nums.add("");
                    } else {
                        nums.add("" + data.getAuditNum());
                    }
                    if (data.getNotPassNum() == 0) { //审核未通过
                        nums.add("");
                    } else {
                        nums.add("" + data.getNotPassNum());
                    }
                    if (data.getIsOverNum() == 0) { //已结束
                        nums.add("");
                    } else {
                        nums.add("" + data.getIsOverNum());
                    }
                    // Called after all four entries are appended, so getPageTitle finds one per
                    // tab.
                    setContent(); //设置任务列表内容
                }


            }

            @Override
            public void onFailure(Call<RecruitmentListCountBean> call, Throwable t) {
                RestClient.processNetworkError(getActivity(), t);
            }
        });
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.task_manage_fragment;
    }
}
