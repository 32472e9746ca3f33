/*
 * Shows one of three shop fragments in a single container, chosen by a three-tab bottom bar, and
 * shows a cart count badge. onCreate binds the views, selects the tab given by the "pos" extra and
 * attaches the shared tab listener. Each tab click calls setTabbarSelection, which hides every
 * known fragment, adds or shows the chosen one in one transaction and then recolors the bar
 * through setupUI. Fragments are looked up again by tag, so an instance the FragmentManager
 * restores is reused instead of added twice. Every onResume requests the cart's first page and
 * puts its totalRow on the badge.
 */
package com.cytatia.onlinered.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.bean.ShopCarInfoEntity;
import com.cytatia.onlinered.fragment.shop.MainShopFragment;
import com.cytatia.onlinered.fragment.shop.ShopCarFragment;
import com.cytatia.onlinered.fragment.shop.ShopOrderFragment;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.util.SystemBarHelper;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopMainActivity extends BaseActivity {

    @BindView(R.id.car_num)
    TextView car_num;

    @Override
    protected String activityName() {
        return null;
    }

    /**
     * Starts at -1 and is set by each setTabbarSelection; it is only handed on to setupUI.
     */
    private int mCurrentSelectedIndex = -1;
    private int pos;
    private MainShopFragment mainFragment;//首页
    private ShopCarFragment shopCarFragment;
    private ShopOrderFragment shopOrderFragment;
    /**
     * Replaced by a fresh transaction on every tab switch; it holds only the most recent one.
     */
    FragmentTransaction transaction;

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
    //定义按钮监听


    final View.OnClickListener mainListener = new View.OnClickListener() {


        @Override
        public void onClick(View v) {
            // Clicks from any other id fall through without changing the tab.
            switch (v.getId()) {
                case R.id.tabitem1:
                    setTabbarSelection(0);
                    break;
                case R.id.tabitem2:
                    setTabbarSelection(1);
                    break;
                case R.id.tabitem3:
                    setTabbarSelection(2);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 0);
        SystemBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_shop_main);
        ButterKnife.bind(this);
        // Defaults to 0. An index outside 0–2 matches no case in setTabbarSelection, so all
        // fragments are hidden, none is shown, and every tab is drawn unselected.
        pos = getIntent().getIntExtra("pos",0);
        setTabbarSelection(pos);
        tabitem1.setOnClickListener(mainListener);
        tabitem2.setOnClickListener(mainListener);
        tabitem3.setOnClickListener(mainListener);
    }


    public void setTabbarSelection(int index) {

        // 开启一个Fragment事务
        transaction = getSupportFragmentManager().beginTransaction();
        // After the activity is recreated the fields are null but the FragmentManager may still
        // hold the fragments. Finding them by the same tags used in add keeps a second copy from
        // being stacked in the container.
        if (mainFragment == null) {
            mainFragment = (MainShopFragment) getSupportFragmentManager().findFragmentByTag("mainFragment");
        }
        if (shopCarFragment == null) {
            shopCarFragment = (ShopCarFragment) getSupportFragmentManager().findFragmentByTag("shopCarFragment");
        }
        if (shopOrderFragment == null) {
            shopOrderFragment = (ShopOrderFragment) getSupportFragmentManager().findFragmentByTag("shopOrderFragment");
        }
        //将所有的Fragment都置为隐藏状态
        if (mainFragment != null) {
            // Hiding every existing fragment first leaves only the one chosen below visible.
            transaction.hide(mainFragment);
        }
        if (shopCarFragment != null) {
            transaction.hide(shopCarFragment);
        }
        if (shopOrderFragment != null) {
            transaction.hide(shopOrderFragment);
        }

        switch (index) {
            case 0:

                // The first selection of a tab creates its fragment and adds it under the tag that
                // later lookups search for; later selections only show it.
                if (mainFragment == null) {

                    mainFragment = new MainShopFragment();

                    transaction.add(R.id.container, mainFragment, "mainFragment");

                } else {

                    transaction.show(mainFragment);

                }

                break;

            case 1:

                if (shopCarFragment == null) {

                    shopCarFragment = new ShopCarFragment();

                    transaction.add(R.id.container, shopCarFragment, "shopCarFragment");

                } else {

                    transaction.show(shopCarFragment);

                }

                break;
            case 2:

                if (shopOrderFragment == null) {

                    shopOrderFragment = new ShopOrderFragment();

                    transaction.add(R.id.container, shopOrderFragment, "shopOrderFragment");

                } else {

                    transaction.show(shopOrderFragment);

                }

                break;
        }

        // Lets a switch commit even after the state has been saved, at the cost that the change
        // can be missing when the activity is restored.
        transaction.commitAllowingStateLoss();

        mCurrentSelectedIndex = index;

        // setupUI depends only on the index, not on fragment visibility, so it can run before the
        // transaction has actually been applied.
        setupUI(mCurrentSelectedIndex);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The badge is refreshed on each resume, so returning from another screen shows the
        // current cart count.
        getShopCar();
    }


    /**
     * Recolors only the first tab based on whether mainFragment is visible. When it is visible,
     * only the label turns mainColor and the icon is left as it is.
     */
    public void changeFirst() {
        int im01 = getResources().getIdentifier("tabitem_image1", "id", getPackageName());
        ImageView tv1 = (ImageView) findViewById(im01);
        int s1 = getResources().getIdentifier("tabitem_text1", "id", getPackageName());
        TextView t1 = (TextView) findViewById(s1);
        if (!mainFragment.isVisible()) {
            int i11 = getResources().getIdentifier("tabbar_item_unselected_00", "mipmap", getPackageName());
            tv1.setImageResource(i11);
            t1.setTextColor(getResources().getColor(R.color.color999999));
        } else {
            t1.setTextColor(getResources().getColor(R.color.mainColor));
        }
    }


    protected void setupUI(int selectIndex) {
        // Resource names are built from the index: tab i uses the view ids tabitem_image(i+1) and
        // tabitem_text(i+1), and the mipmaps tabbar_item_selected_0i or tabbar_item_unselected_0i.
        // For example, with selectIndex 1, tab 1 gets tabbar_item_selected_01 and mainColor, while
        // tabs 0 and 2 get unselected_00 and unselected_02 with color_a9a9a9.
        for (int i = 0; i < 3; i++) {
            int imageid = getResources().getIdentifier("tabitem_image" + (i + 1), "id", getPackageName());
            ImageView imageView = (ImageView) findViewById(imageid);
            int s = getResources().getIdentifier("tabitem_text" + (i + 1), "id", getPackageName());
            TextView text = (TextView) findViewById(s);
            if (i == selectIndex) {
                // For index 0 this branch builds the same name, tabbar_item_selected_00, that the
                // general branch would.
                if (selectIndex == 0) {
                    int i11 = getResources().getIdentifier("tabbar_item_selected_00", "mipmap", getPackageName());
                    imageView.setImageResource(i11);
                    text.setTextColor(getResources().getColor(R.color.mainColor));
                } else {
                    int i2 = getResources().getIdentifier("tabbar_item_selected_0" + i, "mipmap", getPackageName());
                    imageView.setImageResource(i2);
                    text.setTextColor(getResources().getColor(R.color.mainColor));
                }
            } else {
                int in = getResources().getIdentifier("tabbar_item_unselected_0" + i, "mipmap", getPackageName());
                imageView.setImageResource(in);
                text.setTextColor(getResources().getColor(R.color.color_a9a9a9));
            }
        }
    }

    public void setCarNum(int num) {
        // A count of 0 or below hides the badge; its text is still set, so it is current if the
        // badge is shown again.
        if (num>0) {
            car_num.setVisibility(View.VISIBLE);
            car_num.setText(""+num);
        } else {
            car_num.setVisibility(View.GONE);
            car_num.setText(""+num);
        }
    }

    /** The cart's first page; its totalRow is the badge's count. */
    void getShopCar(){
        Map<String, String> maps = new HashMap<>();
        // Only one row per page is needed in principle, because the badge reads totalRow, not the
        // rows returned.
        maps.put("pageSize", "10");
        maps.put("pageNum", "1");
        RestClient.apiService().getShopCarInfo(maps).enqueue(new Callback<ShopCarInfoEntity>() {
            @Override
            public void onResponse(Call<ShopCarInfoEntity> call, Response<ShopCarInfoEntity> response) {
                // The body is read only when processResponseError returns true.
                if (RestClient.processResponseError(ShopMainActivity.this, response)) {
                    setCarNum(response.body().totalRow);
                }
            }

            @Override
            public void onFailure(Call<ShopCarInfoEntity> call, Throwable t) {
                // On a network failure the badge keeps whatever count it last showed.
                RestClient.processNetworkError(ShopMainActivity.this, t);
            }
        });
    }
}
