/*
 * Shows a gift screen with two tabs, each backed by its own fragment in R.id.container and
 * selected by a pair of radio buttons. The starting tab comes from the choseType intent extra.
 * After the activity is recreated, the fragments are found again by tag. setTabbarSelection hides
 * both fragments, then shows the chosen one or creates and adds it the first time, so at most one
 * is visible.
 */
package com.cytatia.onlinered.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.fragment.FictitiousGiftFragment;
import com.cytatia.onlinered.fragment.TrueGiftFragment;

public class MyGiftActivity extends BaseActivity {
    @BindView(R.id.rb_left)
    RadioButton rb_left;
    @BindView(R.id.rb_right)
    RadioButton rb_right;

    /**
     * Starting tab index: 0 for the true-gift tab, 1 for the fictitious-gift tab, and 0 when the
     * extra is absent.
     */
    private int choseType = 0;

    @Override
    protected String activityName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_gift);
        ButterKnife.bind(this);
        choseType = getIntent().getIntExtra("choseType", 0);
        // The fragment manager restores added fragments by itself on recreation, so they are
        // looked up by the tags used in setTabbarSelection. Without this, a second copy would be
        // added on top of the restored one.
        if (savedInstanceState != null) {
            tureGiftFragment = (TrueGiftFragment) getSupportFragmentManager().findFragmentByTag("tab_true_gift");
            fictitiousGiftFragment = (FictitiousGiftFragment) getSupportFragmentManager().findFragmentByTag("tab_fictitious_gift");
        }
        setTabbarSelection(choseType);
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }


    int mCurrentSelectedIndex;
    TrueGiftFragment tureGiftFragment;
    FictitiousGiftFragment fictitiousGiftFragment;
    FragmentTransaction transaction;

    /**
     * Only 0 and 1 select a tab. Any other index hides both fragments and leaves the radio buttons
     * unchanged.
     */
    public void setTabbarSelection(int tabbarIndex) {
        transaction = getSupportFragmentManager().beginTransaction();
        if (null != tureGiftFragment) {
            transaction.hide(tureGiftFragment);
        }
        if (null != fictitiousGiftFragment) {
            transaction.hide(fictitiousGiftFragment);
        }

        switch (tabbarIndex) {
            case 0:
                rb_left.setChecked(true);
                rb_right.setChecked(false);
                if (tureGiftFragment == null) {
                    tureGiftFragment = new TrueGiftFragment();
                    // The tag must match the one looked up in onCreate for the fragment to be
                    // found after recreation.
                    transaction.add(R.id.container, tureGiftFragment, "tab_true_gift");
                } else {
                    transaction.show(tureGiftFragment);
                }
                break;
            case 1:
                rb_left.setChecked(false);
                rb_right.setChecked(true);
                if (fictitiousGiftFragment == null) {
                    fictitiousGiftFragment = new FictitiousGiftFragment();
                    transaction.add(R.id.container, fictitiousGiftFragment, "tab_fictitious_gift");
                } else {
                    transaction.show(fictitiousGiftFragment);
                }
                break;
        }
        // Allows the commit even after the state has been saved, though the change may then be
        // lost when the activity is restored.
        transaction.commitAllowingStateLoss();
        mCurrentSelectedIndex = tabbarIndex;
    }

    @OnClick(R.id.rb_left)
    void left() {
        setTabbarSelection(0);
    }

    @OnClick(R.id.rb_right)
    void right() {
        setTabbarSelection(1);

    }
}
