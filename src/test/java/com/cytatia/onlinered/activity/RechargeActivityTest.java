/*
 * Covers buying coins in Robolectric. The first test starts from the flower sheet on a star's
 * profile and uses the star and shop numbers and the profile helper from MineGiveFlowerDialogTest.
 * A payment that fails leaves the coins unchanged until paid() credits them. The second test
 * checks that the sheet orders nothing when no pay method is ticked. The third reads the merchant
 * wallet's coin and recharge records.
 */
package com.cytatia.onlinered.activity;

import static com.cytatia.onlinered.AppDriver.click;
import static com.cytatia.onlinered.AppDriver.shownDialog;
import static com.cytatia.onlinered.AppDriver.session;
import static com.cytatia.onlinered.AppDriver.login;
import static com.cytatia.onlinered.AppDriver.merchant;
import static com.cytatia.onlinered.AppDriver.next;
import static com.cytatia.onlinered.AppDriver.paid;
import static com.cytatia.onlinered.AppDriver.recharge;
import static com.cytatia.onlinered.AppDriver.server;
import static com.cytatia.onlinered.AppDriver.shows;
import static com.cytatia.onlinered.AppDriver.start;
import static com.cytatia.onlinered.AppDriver.text;
import static com.cytatia.onlinered.AppDriver.toast;
import static com.cytatia.onlinered.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.stub.MoneyEndpoints;
import com.cytatia.onlinered.view.MineGiveFlowerDialogTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    @Rule
    public final TestRule fresh = session();

    /**
     * J22 (and J23 with too few coins): 19 flowers cost more than the 60 coins, "余额不足" leads to
     * recharge; the 30 yuan tile ordered and paid with Alipay stays unpaid and the coins stay,
     * until the gateway's notice credits them.
     */
    @Test
    public void rechargeFromTheFlowerSheet() {
        // The star logs in first so that she exists. The shop then logs in and uses the 6 yuan
        // tile, which gives it 60 coins.
        login(MineGiveFlowerDialogTest.STAR, 0);
        merchant(MineGiveFlowerDialogTest.SHOP);
        recharge(R.id.iv_c6);
        Activity profile = MineGiveFlowerDialogTest.starProfile();
        click(profile, R.id.tv_send_flower);
        Dialog sheet = shownDialog();
        waitFor(() -> text(sheet, R.id.remain_money).equals("余额：60"));
        click(sheet, R.id.ll_one);
        // Confirming with 60 coins produces both a toast and a dialog reading 余额不足; the dialog's
        // right button opens RechargeActivity.
        click(sheet, R.id.btn_sure);
        click(shownDialog(), R.id.btn_right);
        assertEquals("余额不足", toast());
        assertEquals("余额不足", text(shownDialog(), R.id.tv_msg));
        click(shownDialog(), R.id.btn_right);
        Activity recharge = next(profile);
        assertTrue(recharge instanceof RechargeActivity);
        // The recharge page shows the same 60 coins as the sheet.
        waitFor(() -> text(recharge, R.id.tv_money).equals("60"));
        click(recharge, R.id.iv_c30);
        // Tapping the 30 yuan tile opens the pay sheet with the amount filled in.
        assertEquals("支付（30.00元）", text(shownDialog(), R.id.tv_pay));
        click(shownDialog(), R.id.ll_zfb);
        click(shownDialog(), R.id.tv_pay);
        waitFor(() -> "支付失败".equals(toast()));
        // The failed Alipay payment leaves the shop's coins at 60 on the server.
        assertEquals(60, MoneyEndpoints.purse(server().account(MineGiveFlowerDialogTest.SHOP)).coins);
        paid("2");
        click(profile, R.id.tv_send_flower);
        // 60 + 300 from the paid 30 yuan tile makes 360.
        waitFor(() -> text(shownDialog(), R.id.remain_money).equals("余额：360"));
    }

    /** J22: with no pay method ticked the sheet orders nothing (no loading overlay comes up). */
    @Test
    public void rechargeNeedsAPayMethod() {
        login(MineGiveFlowerDialogTest.STAR, 0);
        Activity recharge = start(RechargeActivity.class, new Intent());
        click(recharge, R.id.iv_c6);
        Dialog sheet = shownDialog();
        // Clicking cb_wx leaves no method ticked, so WeChat was the ticked default.
        click(sheet, R.id.cb_wx);
        click(sheet, R.id.tv_pay);
        // The same sheet is still on top, so no loading dialog replaced it.
        assertSame(sheet, shownDialog());
        assertTrue(sheet.isShowing());
    }

    /** The business wallet (NewWalletActivity) from 我的: the coins and the recharge its notice paid; no flower exchanges. */
    @Test
    public void merchantWalletShowsItsRecords() {
        Activity main = merchant(MineGiveFlowerDialogTest.SHOP);
        recharge(R.id.iv_c30);
        click(main, R.id.tabitem4);
        click(main, R.id.ll_my_wallet);
        Activity wallet = next(main);
        assertTrue(wallet instanceof NewWalletActivity);
        // The 30 yuan tile gives 300 coins, and the record lists it as +300鹿仙贝, paid by Alipay for
        // ￥30.00.
        waitFor(() -> text(wallet, R.id.tv_coin).equals("300") && shows(wallet, "+300鹿仙贝"));
        assertTrue(shows(wallet, "支付宝 ￥30.00"));
        // The flower-exchange tab is empty, as ll_none shows.
        click(wallet, R.id.rb_right);
        waitFor(() -> wallet.findViewById(R.id.ll_none).getVisibility() == View.VISIBLE);
    }
}
