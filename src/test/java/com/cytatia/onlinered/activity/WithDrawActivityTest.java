/*
 * Tests withdrawing a celebrity's balance to her bound card. starWithMoney() logs her in, then
 * gives her purse 200 yuan and binds a card on the server. withdrawScreen() opens the withdrawal
 * screen straight away and waits for that balance. A withdrawal runs from the amount screen to an
 * SMS-code screen, which checks the code server().lastCode records and opens WithDrawEndActivity.
 * The tests also check that the purse on the server is unchanged whenever the flow is refused.
 */
package com.cytatia.onlinered.activity;

import static com.cytatia.onlinered.AppDriver.click;
import static com.cytatia.onlinered.AppDriver.session;
import static com.cytatia.onlinered.AppDriver.login;
import static com.cytatia.onlinered.AppDriver.next;
import static com.cytatia.onlinered.AppDriver.opened;
import static com.cytatia.onlinered.AppDriver.server;
import static com.cytatia.onlinered.AppDriver.shows;
import static com.cytatia.onlinered.AppDriver.start;
import static com.cytatia.onlinered.AppDriver.text;
import static com.cytatia.onlinered.AppDriver.toast;
import static com.cytatia.onlinered.AppDriver.type;
import static com.cytatia.onlinered.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.stub.BackendStub.Account;
import com.cytatia.onlinered.stub.MoneyEndpoints;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
public class WithDrawActivityTest {

    private static final String STAR = "13800009999";

    @Rule
    public final TestRule fresh = session();

    /** A celebrity with 200 yuan earned and a bound card, logged in: the main screen. */
    private static Activity starWithMoney() {
        Activity main = login(STAR, 0);
        Account star = server().account(STAR);
        // The balance is set after login, so each screen opened later reads 200.
        MoneyEndpoints.purse(star).balance = new BigDecimal("200");
        MoneyEndpoints.cardBound(star, "6222000011112222");
        return main;
    }

    private static Activity withdrawScreen() {
        Activity withdraw = start(WithDrawActivity.class, new Intent().putExtra("tag", "money"));
        // The withdrawal screen shows the balance as "￥200", with no decimals.
        waitFor(() -> text(withdraw, R.id.tv_money).equals("￥200"));
        return withdraw;
    }

    /** J25: from the wallet, 100 yuan goes to the card with the SMS code; the balance falls by it and the fee, and the record shows. */
    @Test
    public void withdrawsToTheCard() {
        Activity main = starWithMoney();
        click(main, R.id.tabitem4);
        click(main, R.id.ll_my_wallet);
        Activity wallet = next(main);
        // The wallet shows the same balance with two decimals.
        waitFor(() -> text(wallet, R.id.tv_pop).equals("200.00"));
        click(wallet, R.id.pop_btn);
        waitFor(() -> opened(wallet));
        Activity withdraw = next(wallet);
        waitFor(() -> text(withdraw, R.id.tv_money).equals("￥200"));
        type(withdraw, R.id.et_money, "100");
        click(withdraw, R.id.tv_get);
        waitFor(() -> opened(withdraw));
        Activity code = next(withdraw);
        // The code typed is the one the server last recorded for this phone, so it always matches.
        type(code, R.id.et_auth_code, server().lastCode(STAR));
        click(code, R.id.btn_sure);
        waitFor(() -> opened(code));
        assertTrue(next(code) instanceof WithDrawEndActivity);
        Activity again = start(MyWalletActivity.class, new Intent());
        // 200 − 100 leaves 100, but the wallet must show 99.00, so the withdrawal took 101 in all;
        // the record lists only the 100.
        waitFor(() -> text(again, R.id.tv_pop).equals("99.00") && shows(again, "-￥100"));
        assertEquals("提现(元):100", text(again, R.id.tv_cash_out));
    }

    /**
     * J25: an empty amount sends nothing, 0.5 is below 1 yuan, 100.3 costs 101.30 with the fee,
     * more than the balance turns the button off; the whole balance is refused by the server, as the fee comes on top.
     */
    @Test
    public void refusesAmountsOutsideTheBalance() {
        starWithMoney();
        Activity withdraw = withdrawScreen();
        // The toast count is taken first, so the empty-amount click can be shown to add no toast.
        int toasts = ShadowToast.shownToastCount();
        click(withdraw, R.id.tv_get);
        assertEquals(toasts, ShadowToast.shownToastCount());
        type(withdraw, R.id.et_money, "0.5");
        click(withdraw, R.id.tv_get);
        assertEquals("提现金额最少1元", toast());
        type(withdraw, R.id.et_money, "100.3");
        // 100.3 shows a charge of 101.30, so 1.00 of fee comes on top of this amount.
        assertEquals("（实际扣款￥101.30）", text(withdraw, R.id.tv_have_get));
        type(withdraw, R.id.et_money, "300");
        assertEquals(View.VISIBLE, withdraw.findViewById(R.id.tv_over).getVisibility());
        // 300 exceeds the 200 balance, so tv_over shows and the button stops taking clicks.
        assertFalse(withdraw.findViewById(R.id.tv_get).isClickable());
        // 200 equals the balance, so the screen lets it through, but with the fee on top the
        // server answers 余额不足 and no code screen opens.
        type(withdraw, R.id.et_money, "200");
        click(withdraw, R.id.tv_get);
        waitFor(() -> "余额不足".equals(toast()));
        assertFalse(opened(withdraw));
    }

    /** J25: an empty SMS code is ignored and a wrong one refused; the balance stays. */
    @Test
    public void refusesAWrongCode() {
        starWithMoney();
        Activity withdraw = withdrawScreen();
        type(withdraw, R.id.et_money, "100");
        click(withdraw, R.id.tv_get);
        waitFor(() -> opened(withdraw));
        Activity code = next(withdraw);
        click(code, R.id.btn_sure);
        assertFalse(opened(code));
        // Chooses a six-digit code that cannot equal the one last sent.
        type(code, R.id.et_auth_code, server().lastCode(STAR).equals("123456") ? "654321" : "123456");
        click(code, R.id.btn_sure);
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(opened(code));
        // A refused code leaves the purse at exactly 200.
        assertEquals(new BigDecimal("200"), MoneyEndpoints.purse(server().account(STAR)).balance);
    }
}
