/*
 * Hosts a four-tab bottom bar that swaps fragments inside one container: the list home, messages,
 * a third tab whose fragment depends on the stored per_type value, and a personal tab. onCreate
 * reads the launch extras to pick the starting tab, to prompt for a password once per phone, and
 * to run a version check, then wires every tab to mainListener. Each tab change goes through
 * setTabbarSelection, which creates fragments lazily, keeps them in fields for reuse, and then
 * calls setupUI to repaint icons and text colours. Leaving by the back key needs a second press
 * within two seconds.
 */
package com.cytatia.onlinered.activity.redNet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.bean.NotesMyListBean;
import com.cytatia.onlinered.fragment.ActorListFragment;
import com.cytatia.onlinered.fragment.business.MessageFragment;
import com.cytatia.onlinered.fragment.business.PersonalFragment;
import com.cytatia.onlinered.fragment.redNet.AddNotesFragment;
import com.cytatia.onlinered.fragment.redNet.MainRedNetListFragment;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 类名: MainRedNetActivity
 * 功能: 红网Main界面
 */

public class MainRedNetActivity extends BaseActivity {


    @BindView(R.id.container)
    FrameLayout container;

    @BindView(R.id.tabitem1)
    LinearLayout tabitem1;

    @BindView(R.id.tabitem_image1)
    ImageView tabitem_image1;

    @BindView(R.id.tabitem_text1)
    TextView tabitem_text1;

    @BindView(R.id.tabitem2)
    LinearLayout tabitem2;

    @BindView(R.id.tabitem_image2)
    ImageView tabitem_image2;

    @BindView(R.id.tabitem_text2)
    TextView tabitem_text2;

    @BindView(R.id.tabitem3)
    LinearLayout tabitem3;

    @BindView(R.id.tabitem_image3)
    ImageView tabitem_image3;
    @BindView(R.id.tabitem_text3)
    TextView tabitem_text3;

    @BindView(R.id.tabitem_image4)
    ImageView tabitem_image4;
    @BindView(R.id.tabitem_text4)
    TextView tabitem_text4;
    @BindView(R.id.tabitem4)
    RelativeLayout tabitem4;
    /**
     * Stays -1 until setTabbarSelection first runs; after that it holds the last index passed in,
     * which setupUI highlights.
     */
    private int mCurrentSelectedIndex = -1;

    private MainRedNetListFragment mainFragment; //红网主页
    /**
     * Fragment for tab index 1; created on first selection and kept, so its state survives tab
     * switches.
     */
    private MessageFragment shopCarFragment;
    /**
     * Typed as plain Fragment because it is either ActorListFragment or AddNotesFragment, so
     * callers check instanceof before casting.
     */
    private Fragment shopOrderFragment;
    private PersonalFragment personalFragment;
    /**
     * Starting tab from the launch intent, updated again by onNewIntent.
     */
    private int pos;
    private String is_psd;
    /**
     * Replaced by a fresh transaction on every setTabbarSelection call.
     */
    FragmentTransaction transaction;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this,0);
        SystemBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_main_rednet);
        ButterKnife.bind(this);
        SPUtil.saveboolean("islog", true);
        //选择第几个tab
        pos = getIntent().getIntExtra("pos", 0);
        is_psd = getIntent().getStringExtra("is_psd");
        // Only an is_psd extra of exactly "0" triggers the password step; a missing extra or any
        // other value skips it.
        if (is_psd != null && is_psd.equals("0")) {
            if (!"setPassword".equals(SPUtil.getString(getIntent().getStringExtra("phone")))) {
                //设置密码
                dialogSetPsd();
            }
            // Storing "setPassword" under the phone number means later launches with the same
            // phone fail the check above and skip the prompt.
            SPUtil.saveString(getIntent().getStringExtra("phone"), "setPassword");
        }
        // Runs before the listeners are set, so the starting tab is already shown and highlighted
        // when the bar becomes clickable.
        setTabbarSelection(pos);
        String ta = getIntent().getStringExtra("Tag");
        tabitem1.setOnClickListener(mainListener);
        tabitem2.setOnClickListener(mainListener);
        tabitem3.setOnClickListener(mainListener);
        tabitem4.setOnClickListener(mainListener);

        // The version check runs only when the Tag extra is "init"; other launches of this
        // activity skip it.
        if (ta != null && !"".equals(ta) && "init".equals(ta)) {
            //检测版本
            upDataApp();
        }

        // A per_type of "2" labels the third tab 红人; any other value labels it 资料. The same test
        // in setTabbarSelection picks the fragment behind that tab.
        if (SPUtil.getString("per_type").equals("2")) {
            tabitem_text3.setText("红人");
        } else {
            tabitem_text3.setText("资料");
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The pos extra of the incoming intent selects the tab; without it the previous pos is
        // kept.
        pos = intent.getIntExtra("pos", pos);
        setTabbarSelection(pos);
    }

    final View.OnClickListener mainListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.tabitem1:
                    setTabbarSelection(0);
                    break;
                case R.id.tabitem2:
                    setTabbarSelection(1);
                    break;
                case R.id.tabitem3:
                    // Reloads the actor list only when it already exists and is hidden, that is,
                    // when returning to it from another tab; tapping the tab while it is showing
                    // does not reload.
                    if (shopOrderFragment != null && shopOrderFragment.isHidden()&& shopOrderFragment instanceof ActorListFragment) {
                        ((ActorListFragment) shopOrderFragment).NetworkRequest(true);

                    }
                    setTabbarSelection(2);
                    break;
                case R.id.tabitem4:
                    setTabbarSelection(3);
                    break;

            }

        }
    };

    // 切换底部tab
    public void setTabbarSelection(int index) {
        // Hides every fragment created so far, then adds or shows only the chosen one, so at most
        // one tab fragment is visible after the commit.
        transaction = getSupportFragmentManager().beginTransaction();
        //设置fragment隐藏
        if (mainFragment != null) transaction.hide(mainFragment);
        if (shopCarFragment != null) transaction.hide(shopCarFragment);
        if (shopOrderFragment != null) transaction.hide(shopOrderFragment);
        if (personalFragment != null) transaction.hide(personalFragment);

        switch (index) {
            case 0://红网Main
                if (mainFragment == null) {
                    mainFragment = new com.cytatia.onlinered.fragment.redNet.MainRedNetListFragment();
                    transaction.add(R.id.container, mainFragment);
                } else {
                    transaction.show(mainFragment);//显示（已存在则不新建）
                }
                break;
            case 1://消息
                if (shopCarFragment == null) {
                    shopCarFragment = new MessageFragment(2);
                    transaction.add(R.id.container, shopCarFragment);
                } else {
                    transaction.show(shopCarFragment);
                }
                break;
            case 2: //红人/资料
                // The fragment type is fixed at first creation; a later change of per_type does
                // not swap it while this activity lives.
                if (shopOrderFragment == null) {
                    if (SPUtil.getString("per_type").equals("2")) {
                        shopOrderFragment = new ActorListFragment();
                    } else {
                        shopOrderFragment = new AddNotesFragment();
                    }
                    transaction.add(R.id.container, shopOrderFragment);
                } else {
                    transaction.show(shopOrderFragment);
                }
                break;
            case 3://个人
                if (personalFragment == null) {
                    personalFragment = new PersonalFragment(2);
                    transaction.add(R.id.container, personalFragment);
                } else {
                    transaction.show(personalFragment);
                }
                break;

        }

        // 提交事务
        transaction.commitAllowingStateLoss();
        // An index outside 0 to 3 leaves all fragments hidden, and setupUI then draws every tab as
        // unselected.
        mCurrentSelectedIndex = index;
        setupUI(mCurrentSelectedIndex);
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    protected String activityName() {
        return null;
    }

    //底部改变
    public void changeFirst() {
        // Looks up the first tab's views by name at run time rather than through the bound fields.
        // When the home list is hidden, both its icon and text are greyed; otherwise only the text
        // colour changes.
        int resId = getResources().getIdentifier("tabitem_image1", "id", getPackageName());
        ImageView index_choiceness_rb = (ImageView) findViewById(resId);

        int resId1 = getResources().getIdentifier("tabitem_text1", "id", getPackageName());
        TextView tab_text = (TextView) findViewById(resId1);
        if (!mainFragment.isVisible()) {
            int selectedResId = getResources().getIdentifier("tabbar_item_unselected_0", "mipmap", getPackageName());
            index_choiceness_rb.setImageResource(selectedResId);
            tab_text.setTextColor(getResources().getColor(R.color.color999999));
        } else {
            tab_text.setTextColor(getResources().getColor(R.color.mainColor));
        }
    }


    protected void setupUI(int selectedIndex) {
        // Loop index i is zero-based while the view ids are one-based: i = 0 maps to
        // tabitem_image1 and tabitem_text1, and i = 3 maps to tabitem_image4.
        for (int i = 0; i < 4; i++) {
            int index = i + 1;
            int resId = getResources().getIdentifier("tabitem_image" + index, "id", getPackageName());
            ImageView index_choiceness_rb = (ImageView) findViewById(resId);

            int resId1 = getResources().getIdentifier("tabitem_text" + index, "id", getPackageName());
            TextView tab_text = (TextView) findViewById(resId1);

            // Selected tabs use mainColor text and others use color_a9a9a9. For example, with
            // selectedIndex 1, tab 2 gets tabbar_item_selected_1 and tab 1 gets
            // tabbar_item_unselected_0.
            if (i == selectedIndex) {
                if (selectedIndex == 0) {
                    int selectedResId = getResources().getIdentifier("tabbar_item_selected_0", "mipmap", getPackageName());
                    index_choiceness_rb.setImageResource(selectedResId);
                    tab_text.setTextColor(getResources().getColor(R.color.mainColor));
                } else if (i == 2) {
                    int selectedResId = getResources().getIdentifier("tabbar_item_selected_4", "mipmap", getPackageName());
                    index_choiceness_rb.setImageResource(selectedResId);
                    tab_text.setTextColor(getResources().getColor(R.color.mainColor));
                } else {
                    int selectedResId = getResources().getIdentifier("tabbar_item_selected_" + i, "mipmap", getPackageName());
                    index_choiceness_rb.setImageResource(selectedResId);
                    tab_text.setTextColor(getResources().getColor(R.color.mainColor));
                }
            } else {
                if (i == 2) {
                    int unSelectedResId = getResources().getIdentifier("tabbar_item_unselected_4", "mipmap", getPackageName());
                    index_choiceness_rb.setImageResource(unSelectedResId);
                    tab_text.setTextColor(getResources().getColor(R.color.color_a9a9a9));

                } else {
                    int unSelectedResId = getResources().getIdentifier("tabbar_item_unselected_" + i, "mipmap", getPackageName());
                    index_choiceness_rb.setImageResource(unSelectedResId);
                    tab_text.setTextColor(getResources().getColor(R.color.color_a9a9a9));

                }
            }
        }
    }

    private List<NotesMyListBean.Data> myList = new ArrayList<>();
    private int page_size = 10;
    private int page_num = 1;
    private int total_page = 1;

    private void setNotesList(boolean isFirstPage) {
        Map<String, String> userParms = new HashMap<>();
        userParms.put("pageSize", "" + page_size);

        if (isFirstPage) {
            userParms.put("pageNum", "1");
        } else {
            userParms.put("pageNum", "" + (page_num + 1));
        }

        if (!isFirstPage && total_page != -1 && page_num > total_page) {
            ToastUtils.showToastShort("没有更多数据");
            return;
        }

        RestClient.apiService().getMyNotesList(userParms).enqueue(new Callback<NotesMyListBean>() {
            @Override
            public void onResponse(Call<NotesMyListBean> call, Response<NotesMyListBean> response) {
                if (RestClient.processResponseError(MainRedNetActivity.this, response)) {
                    myList.clear();
                    myList.addAll(response.body().data);
                }
            }

            @Override
            public void onFailure(Call<NotesMyListBean> call, Throwable t) {
                RestClient.processNetworkError(MainRedNetActivity.this, t);
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, and only an actor list in the third tab is
        // refreshed.
        if (resultCode == Activity.RESULT_OK) {
            if (shopOrderFragment != null && shopOrderFragment instanceof ActorListFragment) {
                ((ActorListFragment) shopOrderFragment).getRefresh();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState = new Bundle();
        super.onSaveInstanceState(outState);


    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

    }


    /**
     * Zero at start, so the first back press is always far more than 2000 ms after it and only
     * shows the toast.
     */
    private long mExitTime = 0;//退出程序的时间

    /**
     * 按两次返回键退出应用(手机自带虚拟按键或者实体按键退出)
     */
    @Override
    public void onBackPressed() {
        // The first press records the time and shows a hint. A press within 2000 ms of it, for
        // example 1500 ms later, falls through to the default back handling.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            mExitTime = System.currentTimeMillis();
            ToastUtils.showToastShort("再按一次退出程序");
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 按两次返回键退出应用(导航栏的返回键)
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Repeat count 0 ignores auto-repeat events while the key is held. Within two seconds of
        // the previous press, it finishes the activity and ends the process.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getRepeatCount() == 0) {
                if ((System.currentTimeMillis() - mExitTime) > 2000) {
                    mExitTime = System.currentTimeMillis();
                    ToastUtils.showToastShort("再按一次退出程序");
                } else {
                    finish();
                    System.exit(0);
                }
            }
        }
        return false;
    }

}
