/*
 * Robolectric tests of how a merchant handles applications to its task: reading a resume, starring
 * it, inviting with a contact view, marking it undecided, deleting it, and paying for a view.
 * applied seeds the stub with a verified merchant whose membership and remaining contact views are
 * parameters, publishes and approves a task, and files resumes from two celebrities; MessagesTest
 * reuses it. row waits until a tab's list shows a given row, and application reads back the stub's
 * stored application, so each screen action can be checked on the server side.
 */
package com.cytatia.onlinered.activity;

import static com.cytatia.onlinered.AppDriver.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cytatia.onlinered.AppDriver;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.fragment.redNet.TaskHallTest;
import com.cytatia.onlinered.stub.BackendStub;
import com.cytatia.onlinered.stub.BusinessEndpoints;
import com.cytatia.onlinered.stub.SocialEndpoints;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class MyEnterNameActivityTest {

    @Rule
    public final TestRule fresh = session();

    /** A verified business (member when vip) with a recruiting task that 小美 and 小帅 applied to; returns the task id. */
    static String applied(int vip, int lookCount) {
        BackendStub.Account business = BusinessEndpoints.account("13900002222", "2", "王经理");
        business.company.put("name", "星光传媒");
        business.verified = true;
        // vip decides whether resumes can be opened at all, and lookCount how many contact views
        // remain before an invite asks for payment.
        business.vip = vip;
        business.lookCount = lookCount;
        session("13900002222", "2");
        String id = publishTask("直播带货");
        BusinessEndpoints.review(id, true);
        String[] names = {"小美", "小帅"};
        for (int i = 0; i < names.length; i++) {
            // Each celebrity gets the contact "wx" plus its index, so 小美's unlocked contact shows
            // wx0.
            BackendStub.Account c = BusinessEndpoints.account("1380000000" + i, "1", names[i], "wx", "wx" + i);
            JsonObject resume = new JsonObject();
            // The resume ids are 70 and 71; "2 - i" gives 小美 sex 2 and 小帅 sex 1.
            for (String[] field : new String[][]{{"id", "" + (70 + i)}, {"userId", c.userId}, {"title", names[i] + "的资料"},
                    {"name", names[i]}, {"sex", "" + (2 - i)}, {"age", "22"}, {"stay_place", "北京"}}) {
                resume.addProperty(field[0], field[1]);
            }
            // Applications are stored in this order: index 0 is 小美 and index 1 is 小帅.
            BusinessEndpoints.apply(resume, id);
        }
        return id;
    }

    /** The row (newest first) of the tab (0 全部, 1 已邀请, 2 待定) once the tab shows rows. */
    static View row(Activity list, int tab, int row) {
        View[] found = new View[1];
        waitFor(() -> {
            // The tab index selects the fragment straight from the activity's fragment manager.
            RecyclerView rows = ((FragmentActivity) list).getSupportFragmentManager().getFragments().get(tab)
                    .getView().findViewById(R.id.recycler_view);
            found[0] = rows.getChildAt(row);
            // Waits only until a child exists at that position.
            return found[0] != null;
        });
        return found[0];
    }

    static JsonObject application(int index) {
        return server().applications.get(index);
    }

    /**
     * J16: from its task, a member reads 小美's resume, stars her and invites her (spending a contact
     * view; showing the contact again invites no second time); 小鹿, who named herself, set 女 and her birthday, applies from the hall and shows so in
     * the received list, her resume and the 接单通知.
     */
    @Test
    public void businessReviewsApplications() {
        String id = applied(1, 1);
        Activity detail = start(DetailTaskActivity.class, new Intent().putExtra("tId", id));
        waitFor(() -> "直播带货".equals(text(detail, R.id.tv_name)));
        click(detail, R.id.tv_invite);
        Activity list = next(detail);
        // Rows are newest first, so row 1 of 全部 is 小美, who applied first.
        row(list, 0, 1).findViewById(R.id.ll_bg).performClick();
        Activity resume = next(list);
        waitFor(() -> "小美".equals(text(resume, R.id.tv_good_num)));
        // Opening a resume sets is_read on her application.
        assertEquals(1, application(0).get("is_read").getAsInt());

        click(resume, R.id.iv_star);
        waitFor(() -> "设置成功".equals(toast()));
        assertEquals(1, application(0).get("star_marker").getAsInt());
        click(resume, R.id.enter_btn);
        waitFor(() -> "是否邀请".equals(dialogText(R.id.tv_msg)));
        dialogClick(R.id.btn_right);
        waitFor(() -> "已邀请".equals(text(resume, R.id.enter_btn)));
        assertEquals("手机号：13800000000\n微信号：wx0", dialogText(R.id.tv_content));
        // The invite sets status 1 and spends the one view, so lookCount goes from 1 to 0.
        assertEquals(1, application(0).get("status").getAsInt());
        assertEquals(0, server().account("13900002222").lookCount);
        // The unlocked contact shows again from tv_phone, which invites no second time.
        click(resume, R.id.tv_phone);
        // Nothing signals that no second invite happened, so the test waits two seconds before
        // checking.
        long settled = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > settled);
        assertEquals("手机号：13800000000\n微信号：wx0", dialogText(R.id.tv_content));
        // Only one order message reached her, which shows that showing the contact again did not
        // invite her twice.
        assertEquals(1, SocialEndpoints.messages(application(0).get("userId").getAsString(), "102").size());

        Activity star = login("13800001111", 0);
        // A birthday 20 years before today gives the age 20 that is checked below.
        editProfile(star, "小鹿", LocalDate.now().minusYears(20), "");
        TaskHallTest.newResume(star, "小鹿的资料");
        TaskHallTest.apply(star, "小鹿的资料");
        waitFor(() -> "投递成功".equals(toast()));
        Activity business = login("13900002222", 2);
        click(business, R.id.tabitem2);
        click(business, R.id.ll_order);
        AppDriver.row(next(business), R.id.recycler_view, "小鹿报名了任务直播带货");
        Activity received = start(MyEnterNameActivity.class, new Intent());
        // Her application is the newest, so it is row 0.
        View her = row(received, 0, 0);
        her.findViewById(R.id.ll_bg).performClick();
        Activity herResume = next(received);
        waitFor(() -> "小鹿".equals(text(herResume, R.id.tv_good_num)));
        assertEquals("[小鹿][女 | 20岁]20岁",
                "" + texts(her, R.id.tv_good_num) + texts(her, R.id.tv_good_old) + text(herResume, R.id.tv_good_old));
    }

    /** A non-member is asked to join before reading; undecided and deleted rows; no views left: a paid view, left unpaid. */
    @Test
    public void reviewRules() {
        applied(0, 0);
        Activity list = start(MyEnterNameActivity.class, new Intent());
        // A non-member gets the join prompt, and btn_left declines it.
        row(list, 0, 0).findViewById(R.id.ll_bg).performClick();
        assertEquals("是否开通会员特权", dialogText(R.id.tv_msg));
        dialogClick(R.id.btn_left);

        // Row 0 is 小帅, the newest; marking him undecided sets his status to 2 and lists him in the
        // 待定 tab.
        row(list, 0, 0).findViewById(R.id.btn_under).performClick();
        dialogClick(R.id.btn_right);
        waitFor(() -> application(1).get("status").getAsInt() == 2);
        assertEquals("小帅", ((android.widget.TextView) row(list, 2, 0).findViewById(R.id.tv_good_num)).getText().toString());
        // Row 1 is 小美; deleting her sets enterprise_deleted on her application, which stays
        // stored.
        row(list, 0, 1).findViewById(R.id.btnDelete).performClick();
        dialogClick(R.id.btn_right);
        waitFor(() -> application(0).get("enterprise_deleted").getAsInt() == 1);

        // The merchant becomes a member and its session is reopened, but lookCount is still 0, so
        // the invite below asks for payment.
        server().account("13900002222").vip = 1;
        session("13900002222", "2");
        Activity resume = start(NotesDataSaveNewActivity.class, new Intent().putExtra("id", "" + application(1).get("id"))
                .putExtra("backupsId", application(1).get("resume_backups_id").getAsString()));
        waitFor(() -> "小帅".equals(text(resume, R.id.tv_good_num)));
        click(resume, R.id.enter_btn);
        waitFor(() -> "是否付费".equals(dialogText(R.id.tv_msg)));
        dialogClick(R.id.btn_right);
        dialogClick(R.id.ll_pay_zfb);
        dialogClick(R.id.tv_btn);
        waitFor(() -> "支付失败".equals(toast()));
        // The failed payment leaves 小帅 undecided at status 2, not invited.
        assertEquals(2, application(1).get("status").getAsInt());
    }
}
