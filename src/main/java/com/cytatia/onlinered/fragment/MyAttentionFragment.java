/*
 * BaseFragment subclass whose layout id is 0 and whose loadData does nothing.
 */
package com.cytatia.onlinered.fragment;

import com.cytatia.onlinered.base.BaseFragment;

//我的关注
public class MyAttentionFragment extends BaseFragment {
    @Override
    protected int provideContentViewId() {
        return 0;
    }

    @Override
    protected void loadData() {

    }
}
