/*
 * Checks the flower-giving sheet that opens from a star's profile. The AppDriver helpers first
 * prepare the star, the merchant and a recharge. The test then picks a count, confirms twice and
 * waits for the success toast. It then checks the merchant's coins on the test server and the
 * flower count on a newly opened profile.
 */
package com.cytatia.onlinered.view;

import static com.cytatia.onlinered.AppDriver.click;
import static com.cytatia.onlinered.AppDriver.shownDialog;
import static com.cytatia.onlinered.AppDriver.session;
import static com.cytatia.onlinered.AppDriver.login;
import static com.cytatia.onlinered.AppDriver.merchant;
import static com.cytatia.onlinered.AppDriver.recharge;
import static com.cytatia.onlinered.AppDriver.server;
import static com.cytatia.onlinered.AppDriver.start;
import static com.cytatia.onlinered.AppDriver.text;
import static com.cytatia.onlinered.AppDriver.toast;
import static com.cytatia.onlinered.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.MinePersonalActivity;
import com.cytatia.onlinered.stub.MoneyEndpoints;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MineGiveFlowerDialogTest {

    /**
     * The phone number keys the account on the test server and is also passed to the profile as
     * its "phone" extra.
     */
    public static final String STAR = "13800004444";
    public static final String SHOP = "13900005555";

    /**
     * The rule gives each test a fresh session, so the balances below start from this test's own
     * recharge.
     */
    @Rule
    public final TestRule fresh = session();

    /** The star's profile as the merchant's celebrity list opens it. */
    public static Activity starProfile() {
        // The "id" extra is a long, so the server's userId string is parsed, and userType 5 is
        // what the merchant's celebrity list passes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MinePersonalActivity.class)
                .putExtra("id", Long.parseLong(server().account(STAR).userId)).putExtra("userType", 5).putExtra("phone", STAR);
        return start(MinePersonalActivity.class, intent);
    }

    /** J23: with enough coins the count chosen is sent; the merchant's coins fall and the star's flowers rise. */
    @Test
    public void givesFlowersWithEnoughCoins() {
        login(STAR, 0);
        merchant(SHOP);
        recharge(R.id.iv_c30);
        Activity profile = starProfile();
        click(profile, R.id.tv_send_flower);
        Dialog sheet = shownDialog();
        // The balance arrives later, so the test waits rather than asserting; the iv_c30 recharge
        // must have left 300 coins.
        waitFor(() -> text(sheet, R.id.remain_money).equals("余额：300"));
        click(sheet, R.id.ll_one);
        // Choosing ll_one gives 19 flowers for 190 coins, and 300 − 190 = 110 is the balance
        // asserted after sending.
        assertEquals("190", text(sheet, R.id.flower_all));
        click(sheet, R.id.btn_sure);
        assertEquals("19朵鲜花", text(shownDialog(), R.id.tv_content));
        click(shownDialog(), R.id.btn_right);
        waitFor(() -> "送花成功☺".equals(toast()));
        assertEquals(110, MoneyEndpoints.purse(server().account(SHOP)).coins);
        // A new profile is opened so the flower count is read again from the server, not from the
        // screen already shown.
        Activity again = starProfile();
        waitFor(() -> text(again, R.id.get_flower).equals("19"));
    }
}
