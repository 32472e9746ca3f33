package com.cytatia.onlinered.activity;

/**
 * 商户资料: the profile editor of business and MCN accounts, opened from their own pages
 * (MinePersonalBusinessActivity reloads on result 2020). It is AccountSettingActivity's screen,
 * which already shows the business rows and saves through updateBussinessUserInfo for these
 * accounts; its own binding fills the same fields.
 */
public class BussinessPersonSettingActivity extends AccountSettingActivity {

    @Override
    protected String activityName() {
        return "商户资料";
    }
}
