/*
 * Drives bank-card binding through AppDriver helpers against the backend stub. The tests cover the
 * route from the wallet to the cards page, the bind screen's field checks and SMS sheet, and the
 * authentication fee for a new binding. bank and bindPingAn bundle the picker and SMS steps. The
 * assertions check both the on-screen text and the purse card the stub stores for the account.
 */
package com.cytatia.onlinered.activity;

import static com.cytatia.onlinered.AppDriver.back;
import static com.cytatia.onlinered.AppDriver.click;
import static com.cytatia.onlinered.AppDriver.clickText;
import static com.cytatia.onlinered.AppDriver.shownDialog;
import static com.cytatia.onlinered.AppDriver.session;
import static com.cytatia.onlinered.AppDriver.login;
import static com.cytatia.onlinered.AppDriver.next;
import static com.cytatia.onlinered.AppDriver.opened;
import static com.cytatia.onlinered.AppDriver.paid;
import static com.cytatia.onlinered.AppDriver.pause;
import static com.cytatia.onlinered.AppDriver.server;
import static com.cytatia.onlinered.AppDriver.shows;
import static com.cytatia.onlinered.AppDriver.start;
import static com.cytatia.onlinered.AppDriver.text;
import static com.cytatia.onlinered.AppDriver.toast;
import static com.cytatia.onlinered.AppDriver.type;
import static com.cytatia.onlinered.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.stub.MoneyEndpoints;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BankCardBindActivityTest {

    /**
     * The phone used both to log in and to receive every SMS code in these tests.
     */
    private static final String STAR = "13800001212";

    @Rule
    public final TestRule fresh = session();

    /** Picks the bank in the bank sheet of the bind screen. */
    private static void bank(Activity bind, String name) {
        click(bind, R.id.ll_bank_name);
        clickText(shownDialog().getWindow().getDecorView(), name);
    }

    /** Binds a Ping An card on the bind screen with the SMS code sent to the phone. */
    private static void bindPingAn(Activity bind, String cardNumber) {
        bank(bind, "平安银行");
        type(bind, R.id.ide_number, "440301199001011234");
        type(bind, R.id.ide_name, "张三");
        type(bind, R.id.ide_card_number, cardNumber);
        click(bind, R.id.tv_add);
        // The SMS sheet shows up after a delay, so the test waits until the shown dialog carries
        // the get_code button.
        waitFor(() -> shownDialog().findViewById(R.id.get_code) != null);
        Dialog sms = shownDialog();
        type(sms, R.id.et_num, STAR);
        // The code left over from login is kept so the next wait can tell when get_code has issued
        // a fresh one.
        String loginCode = server().lastCode(STAR);
        click(sms, R.id.get_code);
        waitFor(() -> !server().lastCode(STAR).equals(loginCode));
        pause(5);
        type(sms, R.id.et_money, server().lastCode(STAR));
        click(sms, R.id.btn_right);
        // A successful binding shows as the bind screen finishing.
        waitFor(bind::isFinishing);
    }

    /** J26: from the wallet, a Ping An card is bound with the SMS code sent to the phone; the card page shows it, and unbinding removes it. */
    @Test
    public void bindsAndUnbindsACard() {
        Activity main = login(STAR, 0);
        click(main, R.id.tabitem4);
        click(main, R.id.ll_my_wallet);
        Activity wallet = next(main);
        click(wallet, R.id.pop_btn_draw);
        Activity cards = next(wallet);
        // A visible ll_add row is the page's no-card state, the same state that is checked again
        // after unbinding.
        waitFor(() -> cards.findViewById(R.id.ll_add).getVisibility() == View.VISIBLE);
        click(cards, R.id.tv_add);
        waitFor(() -> opened(cards));
        bindPingAn(next(cards), "6230580000001234");
        // A new cards page is started so it reads the bound card from the stub.
        Activity shown = start(BankCardAddActivity.class, new Intent());
        // Only the last four digits are shown: 6230580000001234 becomes "**** **** **** 1234".
        waitFor(() -> text(shown, R.id.card_number).equals("**** **** **** 1234"));
        assertEquals("平安银行", text(shown, R.id.bank_name));
        click(shown, R.id.delete_card);
        // The right button of the confirm dialog carries out the unbinding.
        click(shownDialog(), R.id.btn_right);
        waitFor(() -> shown.findViewById(R.id.ll_add).getVisibility() == View.VISIBLE);
        assertNull(MoneyEndpoints.purse(server().account(STAR)).card);
    }

    /**
     * J26: the bank, the branch's region and the branch are each required, the branch is searched
     * in the region's city, then each card field; in the SMS sheet the phone (empty, 10 digits)
     * and the code; a wrong code costs one of five tries.
     */
    @Test
    public void refusesEachEmptyFieldAndAShortPhone() {
        login(STAR, 0);
        // The bind screen is opened directly, without going through the wallet.
        Activity bind = start(BankCardBindActivity.class, new Intent());
        click(bind, R.id.tv_add);
        assertEquals("请选择银行", toast());
        bank(bind, "其他银行");
        click(bind, R.id.tv_add);
        assertEquals("请选择开户行地址", toast());
        // Tapping the branch row before a region is picked is refused with the same toast as
        // submitting.
        click(bind, R.id.ll_bank_account);
        assertEquals("请选择开户行地址", toast());
        click(bind, R.id.ll_bank_address);
        // Confirming the region picker unchanged yields 广东省/深圳市, and the branch search runs in
        // that city.
        click(shownDialog(), R.id.tv_success);
        assertEquals("广东省/深圳市", text(bind, R.id.bank_address));
        click(bind, R.id.tv_add);
        assertEquals("请选择开户行", toast());
        click(bind, R.id.ll_bank_account);
        Activity search = next(bind);
        EditText box = search.findViewById(R.id.search_tv);
        // An empty search is refused before any request is made.
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("搜索内容不能为空!", toast());
        box.setText("招商");
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> shows(search, "招商银行深圳科技园支行"));
        clickText(search.getWindow().getDecorView(), "招商银行深圳科技园支行");
        // Going back carries the chosen branch into the bind screen's bank_account field.
        back(search, bind);
        assertEquals("招商银行深圳科技园支行", text(bind, R.id.bank_account));
        click(bind, R.id.tv_add);
        // Once the bank part is complete, tv_add reveals the card fields instead of submitting.
        waitFor(() -> bind.findViewById(R.id.ll_card_all).getVisibility() == View.VISIBLE);
        click(bind, R.id.tv_add);
        assertEquals("请输入证件号", toast());
        type(bind, R.id.so_number, "440301199001011234");
        click(bind, R.id.tv_add);
        assertEquals("请输入姓名", toast());
        type(bind, R.id.card_account, "李四");
        click(bind, R.id.tv_add);
        assertEquals("请输入银行卡号", toast());
        type(bind, R.id.card_number, "6214830000005678");
        click(bind, R.id.tv_add);
        Dialog sms = shownDialog();
        click(sms, R.id.get_code);
        assertEquals("请输入手机号码", toast());
        // "1380000121" has ten digits, one short, so it is refused as a wrong phone number.
        type(sms, R.id.et_num, "1380000121");
        pause(2);
        click(sms, R.id.get_code);
        assertEquals("请输入正确的手机号", toast());
        type(sms, R.id.et_num, STAR);
        pause(2);
        click(sms, R.id.btn_right);
        assertEquals("请输入验证码", toast());
        String loginCode = server().lastCode(STAR);
        pause(2);
        click(sms, R.id.get_code);
        waitFor(() -> !server().lastCode(STAR).equals(loginCode));
        // The code typed always differs from the one issued: if 123456 was issued, 654321 is
        // typed, otherwise 123456.
        type(sms, R.id.et_money, server().lastCode(STAR).equals("123456") ? "654321" : "123456");
        pause(2);
        click(sms, R.id.btn_right);
        // One wrong code leaves 4 of the 5 tries.
        waitFor(() -> text(sms, R.id.tv_error).equals("验证失败，请重新输入验证码，剩余验证次数4次"));
        assertNull(MoneyEndpoints.purse(server().account(STAR)).card);
    }

    /**
     * J26: a card was bound before, so a new binding owes the authentication fee; Alipay fails and
     * the bind screen stays shut, until the gateway's notice lets the next card bind.
     */
    @Test
    public void feeForANewBindingLetsTheNextCardBind() {
        login(STAR, 0);
        // The stub records an earlier binding and then clears the current card. The page therefore
        // shows the add row while the account still owes the fee.
        MoneyEndpoints.cardBound(server().account(STAR), "6230580000001234");
        MoneyEndpoints.purse(server().account(STAR)).card = null;
        Activity cards = start(BankCardAddActivity.class, new Intent());
        waitFor(() -> cards.findViewById(R.id.ll_add).getVisibility() == View.VISIBLE);
        click(cards, R.id.tv_add);
        waitFor(() -> text(shownDialog(), R.id.tv_content).equals("绑定银行卡需收取2元鉴权费"));
        click(shownDialog(), R.id.btn_right);
        waitFor(() -> shownDialog().findViewById(R.id.tv_btn) != null);
        // The fee dialog shows the amount 2 as ￥2.0.
        assertEquals("￥2.0", text(shownDialog(), R.id.tv_money));
        click(shownDialog(), R.id.tv_btn);
        // Paying through Alipay fails under test, and the bind screen is not opened.
        waitFor(() -> "支付失败".equals(toast()));
        assertFalse(opened(cards));
        // After paid, the same tv_add tap opens the bind screen, because the fee now counts as
        // settled.
        paid("6");
        click(cards, R.id.tv_add);
        waitFor(() -> opened(cards));
        Activity bind = next(cards);
        bindPingAn(bind, "6230580000005678");
        back(bind, cards, false);
        // The cards page shows the new card after returning to it.
        waitFor(() -> text(cards, R.id.card_number).equals("**** **** **** 5678"));
    }
}
