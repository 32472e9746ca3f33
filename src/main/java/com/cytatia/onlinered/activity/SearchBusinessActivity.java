/*
 * Shows business search results as one tab per menu category fetched from the server. Each tab is
 * a MainSearchListFragment built with the current keyword and that category's type. setListMenu
 * loads the categories once from onCreate and then calls setContent. A keyboard search stores the
 * keyword and calls setContent again, which rebuilds every fragment and a new pager adapter. The
 * adapter reads its fragments from fragmentArrayList and its count and titles from categoryData,
 * and setContent keeps these two lists the same length by building one fragment per category. The
 * selected tab index is kept in page and reapplied after each rebuild.
 */
package com.cytatia.onlinered.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.bean.MenuListBean;
import com.cytatia.onlinered.fragment.business.MainSearchListFragment;
import com.cytatia.onlinered.global.SearchPagerSlidingTabStrip;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.util.SystemBarHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchBusinessActivity extends BaseActivity {
    @BindView(R.id.search_tv)
    EditText searchTv;
    @BindView(R.id.iv_phonemiss)
    ImageView ivPhonemiss;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabs)
    SearchPagerSlidingTabStrip tabs;
    @BindView(R.id.pager)
    ViewPager pager;

    ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    String[] title = {"综合", "在线", "附近", "男神", "女神"};
    /**
     * Index of the last selected tab, updated by the page listener and reapplied by setContent.
     */
    int page = 0;

    /**
     * Starts empty, so the tabs built after the menu first loads search with an empty keyword.
     */
    private String keyWords="";

    private SectionsPagerAdapter mSectionsPagerAdapter;

    private Fragment myOrderFragment;

    /**
     * Kept so setContent can remove the previous listener before adding a new one.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    //菜单list
    private List<MenuListBean.Data> categoryData = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 0);
        SystemBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_search_buainess);
        ButterKnife.bind(this);

        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        setListMenu();

        searchTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Unlike the bank search, any text is accepted, including empty text. Before the
                // categories arrive, setContent builds no tabs at all.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO
                        || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        keyWords = searchTv.getText().toString();
                        setContent();
                    return true;
                }
                return false;
            }
        });

        searchTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear button shows only while the box has text.
                if (charSequence.length() > 0) {
                    ivPhonemiss.setVisibility(View.VISIBLE);
                } else {
                    ivPhonemiss.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    //获取菜单数据
    private void setListMenu() {
        RestClient.apiService().menuListInfo().enqueue(new Callback<MenuListBean>() {
            @Override
            public void onResponse(Call<MenuListBean> call, Response<MenuListBean> response) {
                // Only a successful reply replaces the categories and builds the tabs. A failed
                // call leaves the pager empty.
                if (RestClient.processResponseError(SearchBusinessActivity.this, response)) {
                    categoryData.clear();
                    categoryData.addAll(response.body().data);
                    setContent();
                }

            }

            @Override
            public void onFailure(Call<MenuListBean> call, Throwable t) {
                RestClient.processNetworkError(SearchBusinessActivity.this, t);
            }
        });
    }

    //清空搜索框
    @OnClick(R.id.iv_phonemiss)
    void ivMiss() {
        searchTv.setText("");
        ivPhonemiss.setVisibility(View.GONE);
    }

    @Override
    protected String activityName() {
        return null;
    }


    public void setContent() {
        // Each rebuild discards the old fragments and makes one per category, passing its
        // position, the current keyword and its type as a string.
        fragmentArrayList.clear();
        for (int i = 0; i < categoryData.size(); i++) {
            MainSearchListFragment fragment_list = new MainSearchListFragment(i, keyWords, categoryData.get(i).getType() + "");
            fragmentArrayList.add(fragment_list);
        }

        // A fresh adapter on each call makes the pager drop its old pages and ask getItem for the
        // new fragments.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        pager.setAdapter(mSectionsPagerAdapter);

        pager.setCurrentItem(page);//设置当前页
        // Without this removal, every search would add one more listener to the pager.
        if (pageChangeListener != null) {
            pager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {//页面选择响应函数
                // Recording the selected index in page lets the next rebuild reopen the same tab.
                myOrderFragment = fragmentArrayList.get(arg0);
                page = arg0;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {//页面滚动事件
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {//页面滚动状态改变

            }
        };
        pager.addOnPageChangeListener(pageChangeListener);

        // The tab strip is attached again so it reads titles and count from the new adapter.
        tabs.setViewPager(pager);
    }

    class SectionsPagerAdapter extends FragmentStatePagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Hands back the fragment already built in setContent instead of creating a new one,
            // and records it as myOrderFragment.
            myOrderFragment = fragmentArrayList.get(position);
            return myOrderFragment;
        }

        @Override
        public int getCount() {

            // The count comes from categoryData, while getItem indexes fragmentArrayList, so both
            // must have the same length.
            return categoryData.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return categoryData.get(position).getName();
        }
    }
}
