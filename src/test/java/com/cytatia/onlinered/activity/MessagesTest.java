/*
 * Robolectric tests of a celebrity's message centre and of how push notifications choose the
 * screen to open. celebrityWithMessages builds one scenario on the backend stub: it reuses the
 * applied-task fixture, has the merchant follow 小美, recharge and give her three flowers, invites
 * her application, and then logs her in; the ids it stores in fields are what the assertions
 * compare against. The tests open the notice, gift, office and order lists from the 消息 tab and
 * check read and delete states on the stub through SocialEndpoints.messages. They also call
 * GetPushUtil.pushDoClick directly to see which activity each pushType starts.
 */
package com.cytatia.onlinered.activity;

import static com.cytatia.onlinered.AppDriver.call;
import static com.cytatia.onlinered.AppDriver.click;
import static com.cytatia.onlinered.AppDriver.holds;
import static com.cytatia.onlinered.AppDriver.idle;
import static com.cytatia.onlinered.AppDriver.login;
import static com.cytatia.onlinered.AppDriver.next;
import static com.cytatia.onlinered.AppDriver.recharge;
import static com.cytatia.onlinered.AppDriver.row;
import static com.cytatia.onlinered.AppDriver.server;
import static com.cytatia.onlinered.AppDriver.session;
import static com.cytatia.onlinered.AppDriver.start;
import static com.cytatia.onlinered.AppDriver.started;
import static com.cytatia.onlinered.AppDriver.text;
import static com.cytatia.onlinered.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.stub.BackendStub.Account;
import com.cytatia.onlinered.stub.MoneyEndpoints;
import com.cytatia.onlinered.stub.SocialEndpoints;
import com.cytatia.onlinered.util.GetPushUtil;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /**
     * These three fields are filled by celebrityWithMessages and hold the stub's ids as strings.
     */
    private String celebrity;
    private String business;
    private String task;

    @Rule
    public final TestRule session = session();

    /**
     * 小美's messages, each made by what the merchant 星光传媒 did: a follow, a gift of 3 flowers
     * (coins from a recharge that the gateway's notice paid) and an invitation to the task she applied to.
     */
    private Activity celebrityWithMessages() {
        // applied(0, 0) makes a non-member merchant with no contact views, whose task 小美 and 小帅
        // applied to.
        task = MyEnterNameActivityTest.applied(0, 0);
        Account merchant = server().account("13900002222");
        Account star = server().account("13800000000");
        business = merchant.userId;
        celebrity = star.userId;
        SocialEndpoints.follow(business, celebrity, "星光传媒");
        // The recharge supplies the coins that the three-flower gift below spends.
        recharge(R.id.iv_c6);
        MoneyEndpoints.give(merchant, star, 3);
        // Invites application 0, which is 小美's because she applied first, so her 接单通知 list gets an
        // invitation.
        call("app/resume/invitation", "token", SPUtil.getString("token"), "id", server().applications.get(0).get("id").getAsString());
        // Logging her in last makes the returned main screen hers.
        return login("13800000000", 0);
    }

    /**
     * Reads the state of the first message; the tests expect "1" once a message has been read.
     */
    private static String state(List<JsonObject> messages) {
        return messages.get(0).get("state").getAsString();
    }

    /**
     * J32: the follow's notification, opened, shows the follower's profile; the 消息 tab counts the
     * unread messages; a notice opens its target and is read, and is deleted after the confirmation.
     */
    @Test
    public void noticeIsReadOpenedAndDeleted() {
        Activity main = celebrityWithMessages();
        // Sends the notification-opened broadcast that a tap would send; pushType 203 carries the
        // merchant's id as subjectId, with pushList nested as a loose JSON string.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.alibaba.push2.action.NOTIFICATION_OPENED")
                .setPackage(main.getPackageName()).putExtra("title", "新增关注").putExtra("summary", "星光传媒关注了你")
                .putExtra("extraMap", "{\"pushType\":\"203\",\"pushList\":\"{title:,subjectId:" + business + ",msgId:}\"}"));
        idle();
        // The receiver only starts an intent, so the test reads it and starts the profile screen
        // itself.
        Intent tapped = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MinePersonalBusinessActivity.class.getName(), tapped.getComponent().getClassName());
        Activity follower = start(MinePersonalBusinessActivity.class, tapped);
        waitFor(() -> "星光传媒".equals(text(follower, R.id.bus_name)));
        click(main, R.id.tabitem2);
        // Each count matches one seeded action: 1 follow notice, 1 gift and 1 invitation order.
        waitFor(() -> "1".equals(text(main, R.id.tv_notice_num)));
        assertEquals("1", text(main, R.id.tv_gift_num));
        assertEquals("1", text(main, R.id.tv_order_num));
        assertEquals("2", text(main, R.id.tv_good_num));

        click(main, R.id.ll_notice);
        Activity notices = next(main);
        View notice = row(notices, R.id.recycler_view, "星光传媒关注了你");
        notice.findViewById(R.id.btn_detail).performClick();
        idle();
        Activity profile = next(notices);
        assertTrue(profile instanceof MinePersonalBusinessActivity);
        assertEquals(Long.parseLong(business), profile.getIntent().getLongExtra("id", 0));
        // Opening the notice's target marks it read on the server, in the "100" list that the 通知
        // screen shows.
        waitFor(() -> "1".equals(state(SocialEndpoints.messages(celebrity, "100"))));

        row(notices, R.id.recycler_view, "星光传媒关注了你").findViewById(R.id.btnDelete).performClick();
        // The delete only happens after the confirmation's right button, which removes the message
        // from both the server and the list.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        waitFor(() -> SocialEndpoints.messages(celebrity, "100").isEmpty());
        waitFor(() -> !holds(notices.findViewById(R.id.recycler_view), "星光传媒关注了你"));
    }

    /** Read all marks the whole list read; gifts open my gifts, an invitation its task; the merchant lists the applications. */
    @Test
    public void readAllAndTargets() {
        Activity main = celebrityWithMessages();
        click(main, R.id.tabitem2);
        click(main, R.id.ll_gift);
        Activity gifts = next(main);
        View gift = row(gifts, R.id.recycler_view, "星光传媒送了你3朵鲜花");
        assertTrue(holds(gift, "收到鲜花"));
        // right_button marks every gift message read.
        click(gifts, R.id.right_button);
        waitFor(() -> "1".equals(state(SocialEndpoints.messages(celebrity, "101"))));
        row(gifts, R.id.recycler_view, "收到鲜花").findViewById(R.id.btn_detail).performClick();
        idle();
        Intent opened = started(gifts);
        assertEquals(MyGiftActivity.class.getName(), opened.getComponent().getClassName());
        // The gift row opens MyGiftActivity with choseType 1.
        assertEquals(1, opened.getIntExtra("choseType", 0));

        click(main, R.id.ll_good);
        Activity office = next(main);
        assertTrue(row(office, R.id.recycler_view, "欢迎来到网红").findViewById(R.id.unread_msg).isShown());
        click(office, R.id.right_button);
        // Reading all clears the unread dot on the office row.
        waitFor(() -> !row(office, R.id.recycler_view, "欢迎来到网红").findViewById(R.id.unread_msg).isShown());

        click(main, R.id.ll_order);
        Activity orders = next(main);
        assertEquals("接单通知", text(orders, R.id.toolbar_title));
        // The invitation row opens the task it names, by tId.
        row(orders, R.id.recycler_view, "收到邀请").findViewById(R.id.btn_detail).performClick();
        idle();
        opened = started(orders);
        assertEquals(DetailTaskActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(task, opened.getStringExtra("tId"));
        waitFor(() -> "1".equals(state(SocialEndpoints.messages(celebrity, "102"))));

        // On the merchant side, the order list shows 小帅's application.
        Activity merchant = login("13900002222", 2);
        click(merchant, R.id.tabitem2);
        click(merchant, R.id.ll_order);
        row(next(merchant), R.id.recycler_view, "小帅报名了任务直播带货");
    }

    /** A notification's extras open the screen they name (by pushType and subjectId); others, and extras without a usable subjectId, none. */
    @Test
    public void pushOpensTheScreenItNames() {
        // A bare host activity, so that started() reports only what pushDoClick launches.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // pushList is accepted both as a JSON object here and as a loose string on the next call.
        GetPushUtil.pushDoClick(host, "{\"pushType\":\"204\",\"pushList\":{\"subjectId\":\"77\"}}", "");
        Intent opened = started(host);
        assertEquals(DetailTaskActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("77", opened.getStringExtra("tId"));
        // pushType 200 passes its subjectId on as orderId.
        GetPushUtil.pushDoClick(host, "{\"pushType\":\"200\",\"pushList\":\"{subjectId:9,title:,msgId:}\"}", "");
        assertEquals("9", started(host).getStringExtra("orderId"));
        // pushType 203 is tried with user_type 1 saved, as it is for a celebrity.
        SPUtil.saveInt("user_type", 1);
        GetPushUtil.pushDoClick(host, "{\"pushType\":\"203\",\"pushList\":{\"subjectId\":\"10002\"}}", "");
        opened = started(host);
        assertEquals(MinePersonalBusinessActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(10002L, opened.getLongExtra("id", 0));
        // An unknown pushType starts nothing.
        GetPushUtil.pushDoClick(host, "{\"pushType\":\"999\",\"pushList\":{\"subjectId\":\"1\"}}", "");
        assertNull(started(host));
        // Neither a non-numeric subjectId for 203 nor extras without pushList open a screen.
        GetPushUtil.pushDoClick(host, "{\"pushType\":\"203\",\"pushList\":{\"subjectId\":\"abc\"}}", "");
        GetPushUtil.pushDoClick(host, "{\"pushType\":\"211\"}", "");
        assertNull(started(host));
    }
}
