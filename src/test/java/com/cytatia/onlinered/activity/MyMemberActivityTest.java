/*
 * Walks the two VIP purchase screens in Robolectric, one for a celebrity and one for a merchant.
 * In both tests the in-app payment never completes, and the test checks that the stored vip_type
 * stays "0". The test then marks the stub server's first order paid with MoneyEndpoints.paid and
 * goes back to the main screen. There it checks that 我的 and the reopened page show a membership
 * ending one year from today. The merchant test also plays WeChat's side by sending a cancel
 * response through the SDK's message channel.
 */
package com.cytatia.onlinered.activity;

import static com.cytatia.onlinered.AppDriver.back;
import static com.cytatia.onlinered.AppDriver.click;
import static com.cytatia.onlinered.AppDriver.shownDialog;
import static com.cytatia.onlinered.AppDriver.session;
import static com.cytatia.onlinered.AppDriver.login;
import static com.cytatia.onlinered.AppDriver.merchant;
import static com.cytatia.onlinered.AppDriver.next;
import static com.cytatia.onlinered.AppDriver.open;
import static com.cytatia.onlinered.AppDriver.server;
import static com.cytatia.onlinered.AppDriver.shows;
import static com.cytatia.onlinered.AppDriver.start;
import static com.cytatia.onlinered.AppDriver.text;
import static com.cytatia.onlinered.AppDriver.toast;
import static com.cytatia.onlinered.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.stub.MoneyEndpoints;
import com.cytatia.onlinered.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class MyMemberActivityTest {

    @Rule
    public final TestRule fresh = session();

    /**
     * J21: a celebrity opens the VIP page from 我的, sees the plan, orders it and pays with Alipay: it
     * stays unpaid. The gateway's notice (test code) makes her a member until a year from today, and
     * she is no longer offered membership.
     */
    @Test
    public void celebrityVipOrderStaysUnpaid() {
        // Role 0 is a celebrity login; RegisterActivityTest shows it lands on MainRedNetActivity.
        Activity main = login("13800002222", 0);
        click(main, R.id.tabitem4);
        click(main, R.id.ll_my_ask);
        Activity member = next(main);
        assertTrue(member instanceof MyMemberRedActivity);
        // The celebrity plan lists three items.
        assertEquals(3, ((RecyclerView) member.findViewById(R.id.recycler_task)).getAdapter().getItemCount());
        assertEquals("98", text(member, R.id.tv_price));
        waitFor(() -> shows(member, "不限"));
        click(member, R.id.pay_btn);
        waitFor(() -> shownDialog().findViewById(R.id.tv_btn) != null);
        // The pay dialog's amount matches the 98 shown on the page.
        assertEquals("￥98.0", text(shownDialog(), R.id.tv_money));
        click(shownDialog(), R.id.tv_btn);
        // Alipay cannot complete here, so the page shows 支付失败 and no membership is stored.
        waitFor(() -> "支付失败".equals(toast()));
        assertEquals("0", SPUtil.getString("vip_type"));

        // The first key of the server's orders is the order made by the tap above; marking it paid
        // stands in for the gateway's notice.
        MoneyEndpoints.paid(server().orders.keySet().iterator().next());
        back(member, main, false);
        waitFor(() -> "已开通会员".equals(text(main, R.id.vip_info)));
        Activity again = open(main, R.id.ll_my_ask);
        // The expected expiry is built from the test's own LocalDate.now(), one year ahead.
        waitFor(() -> (LocalDate.now().plusYears(1) + "到期").equals(text(again, R.id.tv_vip_date)));
        // A member sees the task block and not the tv_msg offer; the merchant test checks the
        // reverse for a non-member.
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_task).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.tv_msg).getVisibility());
    }

    /**
     * J21: a merchant's VIP page from 我的; WeChat, which is not installed here, refuses the pay
     * request; played by the test, it answers with a cancel, which the page shows. The order stays
     * unpaid and the page, opened again, still shows a non-member.
     */
    @Test
    public void merchantVipWithWeChatStaysUnpaid() {
        Activity main = merchant("13900008888");
        click(main, R.id.tabitem4);
        click(main, R.id.go_member);
        Activity member = next(main);
        assertTrue(member instanceof MyMemberActivity);
        assertEquals("298", text(member, R.id.tv_price));
        waitFor(() -> shows(member, "50次"));
        click(member, R.id.pay_btn);
        // The test waits until the pay-method dialog has been inflated, then picks WeChat and taps
        // pay.
        waitFor(() -> shownDialog().findViewById(R.id.ll_pay_wx) != null);
        click(shownDialog(), R.id.ll_pay_wx);
        click(shownDialog(), R.id.tv_btn);
        // An entry logged under the SDK's tag shows it tried to send the pay request.
        waitFor(() -> !ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").isEmpty());
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.targetPkgName = member.getPackageName();
        answer.targetClassName = WXPayEntryActivity.class.getName();
        answer.content = "weixin://sendresp";
        answer.bundle = new Bundle();
        answer.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        PayResp cancel = new PayResp();
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        cancel.toBundle(answer.bundle);
        // send delivers the reply, which starts WXPayEntryActivity. next(member) picks up that
        // activity, and the test goes back from it to the member page.
        MMessageActV2.send(member, answer);
        back(next(member), member, false);
        assertEquals("支付取消", toast());
        // A fresh MyMemberActivity shows whatever the server now reports, not the state held by
        // the old page.
        Activity again = start(MyMemberActivity.class, new Intent());
        waitFor(() -> text(again, R.id.tv_price).equals("298"));
        // A non-member sees the tv_msg offer and no task block.
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_msg).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.ll_task).getVisibility());
        assertEquals("0", SPUtil.getString("vip_type"));

        MoneyEndpoints.paid(server().orders.keySet().iterator().next());
        back(again, main, false);
        // The merchant's membership text in 我的 names 50 free profile views.
        waitFor(() -> "有50次免费查看红人资料".equals(text(main, R.id.vip_info)));
        Activity paid = open(main, R.id.go_member);
        waitFor(() -> (LocalDate.now().plusYears(1) + "到期").equals(text(paid, R.id.tv_vip_date)));
    }
}
