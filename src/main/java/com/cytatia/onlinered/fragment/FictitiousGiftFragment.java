package com.cytatia.onlinered.fragment;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.base.BaseFragment;
import com.cytatia.onlinered.net.SPUtil;

/**
 * The 虚拟礼物 (flowers) tab of MyGiftActivity. Like the 真实礼物 tab it shows the one list that fits
 * the account: the flowers a celebrity (user_type 1) received, with the popularity panel, or the
 * flowers a business gave.
 */
public class FictitiousGiftFragment extends BaseFragment {

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_fictitious_gift;
    }

    /** The list is added once; a restored list is kept by the child fragment manager. */
    @Override
    protected void loadData() {
        if (getChildFragmentManager().findFragmentById(R.id.gift_container) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.gift_container, new FictitiousListFragment(SPUtil.getInt("user_type") == 1 ? 0 : 1))
                    .commitAllowingStateLoss();
        }
    }
}
