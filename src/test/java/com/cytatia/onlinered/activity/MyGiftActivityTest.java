/*
 * Drives the star's 虚拟礼物 tab in Robolectric. A shared helper builds the same setup for both tests:
 * a merchant fan recharges and gives 19 flowers, the star logs in, and the helper opens the tab
 * from 我的 and returns it. The first test exchanges popularity for money and reads the 人气值详情
 * records. The second checks the refusals, first with no fund account and then with one bound.
 */
package com.cytatia.onlinered.activity;

import static com.cytatia.onlinered.AppDriver.click;
import static com.cytatia.onlinered.AppDriver.shownDialog;
import static com.cytatia.onlinered.AppDriver.session;
import static com.cytatia.onlinered.AppDriver.login;
import static com.cytatia.onlinered.AppDriver.merchant;
import static com.cytatia.onlinered.AppDriver.next;
import static com.cytatia.onlinered.AppDriver.recharge;
import static com.cytatia.onlinered.AppDriver.root;
import static com.cytatia.onlinered.AppDriver.server;
import static com.cytatia.onlinered.AppDriver.shows;
import static com.cytatia.onlinered.AppDriver.text;
import static com.cytatia.onlinered.AppDriver.texts;
import static com.cytatia.onlinered.AppDriver.toast;
import static com.cytatia.onlinered.AppDriver.type;
import static com.cytatia.onlinered.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.stub.BackendStub.Account;
import com.cytatia.onlinered.stub.MoneyEndpoints;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MyGiftActivityTest {

    /**
     * Phone numbers serve as account keys on the stub server, and the fan's number also makes up
     * its company name ("公司" + FAN).
     */
    private static final String FAN = "13800006666";
    private static final String STAR = "13800007777";

    @Rule
    public final TestRule fresh = session();

    /** The star's 虚拟礼物 tab, reached from 我的, after a fan (a merchant, 公司13800006666) gave 19 flowers. */
    private static Activity flowersTab() {
        // The fan is set up and given coins from the 30 yuan tile before the star logs in, so the
        // app's session ends up belonging to the star.
        merchant(FAN);
        recharge(R.id.iv_c30);
        Activity main = login(STAR, 0);
        Account fan = server().account(FAN);
        // give returns 0 when the gift goes through; asserting it here makes the setup fail at
        // once if the fan cannot pay.
        assertEquals(0, MoneyEndpoints.give(fan, server().account(STAR), 19));
        click(main, R.id.tabitem4);
        click(main, R.id.ll_my_follower);
        Activity gifts = next(main);
        assertTrue(gifts instanceof MyGiftActivity);
        click(gifts, R.id.rb_right);
        // 19 flowers show as 190 popularity, which is 10 per flower. Waiting here means callers
        // always get the tab with its data loaded.
        waitFor(() -> text(gifts, R.id.tv_pop).equals("190"));
        return gifts;
    }

    /**
     * J24: the flowers received show with the popularity they brought and the giver's company name;
     * 100 of it is exchanged for money; 人气值详情 lists both.
     */
    @Test
    public void exchangesPopularityFromFlowers() {
        Activity gifts = flowersTab();
        // The whole 190 counts as today's gain because the flowers were given during this test.
        assertEquals("今日 +190", text(gifts, R.id.tv_today_num));
        waitFor(() -> shows(gifts, "+19"));
        assertTrue(shows(gifts, "公司" + FAN));
        // Binding a card before tapping pop_btn makes the dialog show its number field instead of
        // the 未开通资金管理账号 message seen in the other test.
        MoneyEndpoints.cardBound(server().account(STAR), "6222000011112222");
        click(gifts, R.id.pop_btn);
        waitFor(() -> shownDialog().findViewById(R.id.et_num) != null);
        type(shownDialog(), R.id.et_num, "100");
        // The rate traced here is 100 popularity for 5.00 yuan, which is 20 popularity per yuan.
        assertEquals("100人气值 =5.00元\n是否进行兑换？", text(shownDialog(), R.id.tv_content));
        click(shownDialog(), R.id.btn_right);
        // 190 - 100 leaves 90.
        waitFor(() -> text(gifts, R.id.tv_pop).equals("90"));
        assertEquals("兑换成功", toast());
        assertEquals("5.0", text(gifts, R.id.tv_pop_draw));
        click(gifts, R.id.tv_pop);
        Activity records = next(gifts);
        // The records list the exchange first (-100) and the gift after it (+190).
        waitFor(() -> texts(root(records), R.id.tv_money).equals(Arrays.asList("-100", "+190")));
        assertEquals(Arrays.asList("兑换5.00元", "公司" + FAN + "送的19朵鲜花"), texts(root(records), R.id.tv_name));
    }

    /**
     * J24: without a fund account the exchange offers the account page's address to copy; with
     * one, an empty or zero value is refused and nothing is exchanged.
     */
    @Test
    public void refusesAnEmptyOrZeroExchange() {
        Activity gifts = flowersTab();
        click(gifts, R.id.pop_btn);
        // No card is bound yet, so the dialog reports that there is no fund account.
        waitFor(() -> text(shownDialog(), R.id.tv_msg).equals("未开通资金管理账号"));
        click(shownDialog(), R.id.btn_right);
        assertEquals("复制成功", toast());
        ClipboardManager clipboard = (ClipboardManager) gifts.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the stub server's page URL with /fundAccount appended.
        assertEquals(server().pageUrl() + "/fundAccount", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        MoneyEndpoints.cardBound(server().account(STAR), "6222000011112222");
        click(gifts, R.id.pop_btn);
        waitFor(() -> shownDialog().findViewById(R.id.et_num) != null);
        Dialog convert = shownDialog();
        // The toast count is taken before the two bad confirmations, so exactly two new toasts can
        // be asserted.
        int toasts = ShadowToast.shownToastCount();
        // The first confirmation is made with the number field still empty.
        click(convert, R.id.btn_right);
        type(convert, R.id.et_num, "0");
        click(convert, R.id.btn_right);
        // Both the empty value and "0" produced a toast; toast() returns the later one.
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertEquals("请输入人气值", toast());
        assertTrue(convert.isShowing());
        // The popularity is still the full 190, so neither refusal reached the server.
        assertEquals(190, MoneyEndpoints.purse(server().account(STAR)).popular);
    }
}
