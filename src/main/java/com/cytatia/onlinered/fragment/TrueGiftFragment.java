/*
 * Hosts the gift list in a ViewPager that holds exactly one page. That page gets type 0 when the
 * stored user_type is 1, and type 1 otherwise. The pages are built on the first onResume, when
 * fragments is empty, so later resumes keep the existing page. Because there is only one page, the
 * tab strip is hidden.
 */
package com.cytatia.onlinered.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.base.BaseFragment;
import com.cytatia.onlinered.global.SearchPagerSlidingTabStrip;
import com.cytatia.onlinered.net.SPUtil;

import java.util.ArrayList;

public class TrueGiftFragment extends BaseFragment {

  /**
   * Only index 0 is read, because the adapter's count is the size of fragments, which setContent
   * fills with one page.
   */
  String[] title = {"我收到的礼物", "我送出的礼物"};

  TrueGiftListFragment fragment;

  SectionsPagerAdapter mSectionsPagerAdapter;
  @BindView(R.id.tabs)
  SearchPagerSlidingTabStrip tabs;
  @BindView(R.id.pager)
  ViewPager mViewpager;
  public ArrayList<Fragment> fragments = new ArrayList<>();



  @Override
  public void onResume() {
    super.onResume();
    // Builds the pager only on the first resume. Later resumes find a page already in the list.
    if (fragments.size() == 0)
      setContent();
  }



  public void setContent() {
    fragments.clear();
    tabs.setVisibility(View.GONE);
    // A user_type of 1 selects list type 0, and any other value, including a missing one read as
    // 0, selects type 1.
    if (SPUtil.getInt("user_type") == 1) {
      fragments.add(new TrueGiftListFragment(0));
    } else {
      fragments.add(new TrueGiftListFragment(1));
    }
    mSectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());
    mViewpager.setAdapter(mSectionsPagerAdapter);
    mViewpager.setCurrentItem(0);
    mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        fragment = (TrueGiftListFragment) fragments.get(position);

      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    tabs.setViewPager(mViewpager);
  }

  @Override
  protected int provideContentViewId() {
    return R.layout.fragment_true_gift;
  }

  @Override
  protected void loadData() {
  }

  class SectionsPagerAdapter extends FragmentStatePagerAdapter {
    public SectionsPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      fragment = (TrueGiftListFragment) fragments.get(position);
      return fragment;
    }

    @Override
    public int getCount() {
      return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

      return title[position];
    }

    /**
     * Left empty, so pages are not removed from the fragment manager or saved when they leave the
     * window.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public int getItemPosition(Object object) {
      // POSITION_NONE makes the pager ask for every item again on each notifyDataSetChanged.
      return POSITION_NONE;
    }
  }
}
