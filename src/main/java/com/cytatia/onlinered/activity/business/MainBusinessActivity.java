/*
 * Runs the business home screen, whose four bottom tabs share one container. setTabbarSelection
 * hides every fragment created so far, then adds the chosen one on first use or shows it again, so
 * each tab's fragment is made once and keeps its state while hidden. setupUI then redraws the tab
 * icons and text colors by looking resources up by name. onCreate may show a set-password prompt
 * once per phone number, opens the tab given by the "pos" extra and runs upDataApp when the "init"
 * tag is passed. Leaving takes two back presses within two seconds.
 */
package com.cytatia.onlinered.activity.business;

import android.os.Bundle;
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
import com.cytatia.onlinered.fragment.business.MainBusinessFragment;
import com.cytatia.onlinered.fragment.business.MessageFragment;
import com.cytatia.onlinered.fragment.business.PersonalBusinessFragment;
import com.cytatia.onlinered.fragment.shop.ShopOrderFragment;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.ToastUtils;

/**
 * 功能描述：商家版的首页
 */
public class MainBusinessActivity extends BaseActivity {
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.tabitem_image1)
    ImageView tabitem_image1;
    @BindView(R.id.tabitem_text1)
    TextView tabitem_text1;
    @BindView(R.id.tabitem1)
    LinearLayout tabitem1;
    @BindView(R.id.tabitem_image2)
    ImageView tabitem_image2;
    @BindView(R.id.tabitem_text2)
    TextView tabitem_text2;
    @BindView(R.id.tabitem2)
    LinearLayout tabitem2;
    @BindView(R.id.tabitem_image3)
    ImageView tabitem_image3;
    @BindView(R.id.tabitem_text3)
    TextView tabitem_text3;
    @BindView(R.id.tabitem3)
    LinearLayout tabitem3;
    @BindView(R.id.tabitem_image4)
    ImageView tabitem_image4;
    @BindView(R.id.tabitem_text4)
    TextView tabitem_text4;
    @BindView(R.id.tabitem4)
    RelativeLayout tabitem4;

    /**
     * -1 until the first setTabbarSelection call, then the last index passed, even an out-of-range
     * one.
     */
    private int mCurrentSelectedIndex = -1;

    /**
     * Each tab fragment stays null until its tab is first chosen; a non-null fragment has already
     * been added to the container.
     */
    private MainBusinessFragment mainFragment;//首页
    private MessageFragment shopCarFragment;//消息
    private ShopOrderFragment shopOrderFragment;//订单
    private PersonalBusinessFragment personalFragment;//个人中心

    /**
     * A new transaction is begun on every tab change and is never reused across calls.
     */
    FragmentTransaction transaction;
    /**
     * Starting tab from the "pos" extra, 0 when absent.
     */
    private int pos = 0;
    private String is_psd;
    /**
     * Time of the last back press that showed the exit hint. Starting at 0 makes the first press
     * always show the hint.
     */
    private long mExitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 0);
        SystemBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_main_business);
        ButterKnife.bind(this);

        pos = getIntent().getIntExtra("pos", 0);
        is_psd = getIntent().getStringExtra("is_psd");
        SPUtil.saveboolean("islog", true);
        if (is_psd != null && is_psd.equals("0")) {
            // The flag is stored under the phone number itself, so dialogSetPsd runs only the
            // first time a phone with is_psd "0" reaches this screen.
            if (!"setPassword".equals(SPUtil.getString(getIntent().getStringExtra("phone")))) {
                dialogSetPsd();
            }
            SPUtil.saveString(getIntent().getStringExtra("phone"), "setPassword");

        }
        String Tag = getIntent().getStringExtra("Tag");


        // The tab is selected before the click listeners are attached, so the first fragment is
        // shown without any user action.
        setTabbarSelection(pos);

        tabitem1.setOnClickListener(mainListener);
        tabitem2.setOnClickListener(mainListener);
        tabitem3.setOnClickListener(mainListener);
        tabitem4.setOnClickListener(mainListener);

        // Only the tag "init" starts upDataApp; null or empty tags skip it.
        if (Tag != null && !"".equals(Tag)) {
            if ("init".equals(Tag)) {
                upDataApp();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // super writes into a new empty Bundle instead of outState, so nothing the framework would
        // save, including the fragments, ends up in the saved state. After recreation, onCreate
        // adds fresh fragments without old ones being restored alongside them.
        super.onSaveInstanceState(new Bundle());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    final View.OnClickListener mainListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Maps the four tab views to indexes 0 to 3.
            switch (view.getId()) {
                case R.id.tabitem1:
                    setTabbarSelection(0);
                    break;
                case R.id.tabitem2:
                    setTabbarSelection(1);
                    break;
                case R.id.tabitem3:
                    setTabbarSelection(2);
                    break;
                case R.id.tabitem4:
                    setTabbarSelection(3);
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * 处理fragmen的transaction逻辑（动态切换）
     *
     */
    public void setTabbarSelection(int index) {
        // Example: the first switch from tab 0 to tab 2 hides mainFragment and adds a new
        // ShopOrderFragment. Returning to tab 0 hides that fragment and shows the existing
        // mainFragment rather than creating another.
        transaction = getSupportFragmentManager().beginTransaction();
        if (mainFragment != null) {
            transaction.hide(mainFragment);
        }
        if (shopCarFragment != null) {
            transaction.hide(shopCarFragment);
        }
        if (shopOrderFragment != null) {
            transaction.hide(shopOrderFragment);
        }
        if (personalFragment != null) {
            transaction.hide(personalFragment);
        }

        switch (index) {
            case 0:
                if (mainFragment == null) {
                    mainFragment = new MainBusinessFragment();
                    transaction.add(R.id.container, mainFragment);
                } else {
                    transaction.show(mainFragment);
                }
                break;
            case 1:
                if (shopCarFragment == null) {
                    shopCarFragment = new MessageFragment();
                    transaction.add(R.id.container, shopCarFragment);
                } else {
                    transaction.show(shopCarFragment);
                }
                break;
            case 2:
                if (shopOrderFragment == null) {
                    shopOrderFragment = new ShopOrderFragment();
                    transaction.add(R.id.container, shopOrderFragment);
                } else {
                    transaction.show(shopOrderFragment);
                }
                break;
            case 3:
                if (personalFragment == null) {
                    personalFragment = new PersonalBusinessFragment();
                    transaction.add(R.id.container, personalFragment);
                } else {
                    transaction.show(personalFragment);
                }
                break;
            // Any other index hides every fragment and shows none, and setupUI then marks no tab
            // as selected.
            default:
                break;
        }
        // commitAllowingStateLoss does not throw when called after the state was saved, but such a
        // change can be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
        mCurrentSelectedIndex = index;
        setupUI(mCurrentSelectedIndex);

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Needs mainFragment to exist, that is, tab 0 chosen at least once. When it is hidden, the
     * first tab gets the unselected icon and grey text; when it is visible, only the text color is
     * set and the icon is left as is.
     */
    public void changeFirst() {
        ImageView imageView = findViewById(getResources().getIdentifier(
                "tabitem_image1", "id", getPackageName()));
        TextView textView = findViewById(getResources().getIdentifier(
                "tabitem_text1", "id", getPackageName()));
        if (!mainFragment.isVisible()) {
            imageView.setImageResource(getResources().getIdentifier(
                    "tabbar_item_unselected_0", "mipmap", getPackageName()));
            textView.setTextColor(getResources().getColor(R.color.color999999));
        } else {
            textView.setTextColor(getResources().getColor(R.color.mainColor));
        }
    }


    // 设置底部Tabbar为第几个被选中的
    protected void setupUI(final int p_index) {

        ImageView imageView;
        TextView textView;
        // Looks up the views tabitem_image1..4 and tabitem_text1..4 and the drawables
        // tabbar_item_selected_0..3 or tabbar_item_unselected_0..3 by name, so those resource
        // names must exist. Example: p_index 2 gives the third tab tabbar_item_selected_2 and
        // mainColor, and the other three their unselected icon and color_a9a9a9.
        for (int i = 0; i < 4; i++) {
            imageView = findViewById(getResources().getIdentifier(
                    "tabitem_image" + (i + 1), "id", getPackageName()));
            textView = findViewById(getResources().getIdentifier(
                    "tabitem_text" + (i + 1), "id", getPackageName()));
            if (i == p_index) {
                if (p_index == 0) {
                    imageView.setImageResource(getResources().getIdentifier(
                            "tabbar_item_selected_" + 0, "mipmap",
                            getPackageName()));
                    textView.setTextColor(getResources().getColor(R.color.mainColor));
                } else {
                    imageView.setImageResource(getResources().getIdentifier(
                            "tabbar_item_selected_" + i, "mipmap",
                            getPackageName()));
                    textView.setTextColor(getResources()
                            .getColor(R.color.mainColor));
                }
            } else {
                imageView.setImageResource(getResources().getIdentifier(
                        "tabbar_item_unselected_" + i, "mipmap",
                        getPackageName()));
                textView.setTextColor(getResources().getColor(R.color.color_a9a9a9));
            }
        }

    }

    @Override
    public void onBackPressed() {
        // A first press, or one more than 2000 ms after the last hint, only records the time and
        // shows the hint. A second press within 2000 ms goes to the default back handling.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            mExitTime = System.currentTimeMillis();
            ToastUtils.showToastShort("再按一次退出程序");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of the back key is handled, so holding the key does not count
        // as a second press.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)
                && (event.getRepeatCount() == 0)) {


            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                mExitTime = System.currentTimeMillis();
                ToastUtils.showToastShort("再按一次退出程序");
            } else {
                finish();
                // System.exit(0) ends the whole process after finishing this activity.
                System.exit(0);
            }
        }


        // Returns false for every key, including back, reporting the event as not handled.
        return false;
    }

    @Override
    protected String activityName() {
        return null;
    }
}
