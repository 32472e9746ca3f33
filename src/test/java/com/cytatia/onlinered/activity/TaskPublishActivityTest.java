/*
 * Publishes tasks from the business main screen and from task management, and checks what stops a
 * publish before any task is stored. fill() completes every field of the publish form: chip()
 * covers the chip sheets, and dialog pickers cover area, salary and date. mine() reads the
 * business's task list straight from the server, so tests can compare what the screens show with
 * what was stored. A publish only counts when the publish screen finishes and the list or the hall
 * reflects it.
 */
package com.cytatia.onlinered.activity;

import static com.cytatia.onlinered.AppDriver.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.business.MainBusinessActivity;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.stub.BusinessEndpoints;
import com.google.gson.JsonArray;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TaskPublishActivityTest {

    static final String PHONE = "13900002222";

    @Rule
    public final TestRule fresh = session();

    /**
     * J13: a business whose company verification the platform passed publishes from 首页 → 发布; the
     * task is under review, then, approved, in the hall.
     */
    @Test
    public void businessPublishesTask() {
        // The account is logged in first and then marked verified, before 发布 is pressed.
        Activity main = loginBusiness(PHONE);
        companyVerified(PHONE);
        click(main, R.id.tv_publish);
        Activity publish = next(main);
        fill(publish, "直播带货主播");
        click(publish, R.id.tv_publish);
        waitFor(publish::isFinishing);
        assertEquals("发布成功", toast());

        click(main, R.id.tabitem4);
        click(main, R.id.my_enter);
        Activity manage = next(main);
        waitFor(() -> ((ViewPager) manage.findViewById(R.id.pager)).getAdapter() != null);
        // Page 1 of the management pager is the review tab, holding the task just published.
        assertEquals("审核中1", ((ViewPager) manage.findViewById(R.id.pager)).getAdapter().getPageTitle(1));
        String id = mine("2").get(0).getAsJsonObject().get("id").getAsString();
        // Before review the task must be absent from the hall list, and after
        // BusinessEndpoints.review approves it the same call must contain it.
        assertFalse(call("app/recruitment/list", "token", SPUtil.getString("token")).toString().contains("直播带货主播"));
        assertTrue(BusinessEndpoints.review(id, true));
        assertTrue(call("app/recruitment/list", "token", SPUtil.getString("token")).toString().contains("直播带货主播"));
    }

    /** Refusals before a task is stored: not verified (dialog → 去认证), an empty title, a paid publish left unpaid (also from task management). */
    @Test
    public void publishRules() {
        // A session with no verification flag set, so 发布 opens the "您还未认证" dialog instead of the
        // form.
        session(PHONE, "2");
        Activity main = start(MainBusinessActivity.class, new Intent());
        click(main, R.id.tv_publish);
        waitFor(() -> "您还未认证".equals(dialogText(R.id.tv_msg)));
        dialogClick(R.id.btn_right);
        assertEquals(VerifyGetPersonActivity.class, next(main).getClass());

        // Setting the flag on the server account is enough for the publish form to accept a task.
        server().account(PHONE).verified = true;
        Activity publish = start(TaskPublishActivity.class, new Intent());
        // Every field but the title is filled, so the refusal can only come from the empty title.
        fill(publish, "");
        click(publish, R.id.tv_publish);
        assertEquals("请填写任务标题", toast());
        assertFalse(publish.isFinishing());

        // Only the title is retyped; the rest of the form is still filled from the earlier fill().
        type(publish, R.id.et_title, "第一个任务");
        click(publish, R.id.tv_publish);
        waitFor(publish::isFinishing);
        // After one task is published, pressing 发布 again asks for a ￥9.9 payment instead of
        // opening the form.
        click(main, R.id.tv_publish);
        waitFor(() -> "是否付费".equals(dialogText(R.id.tv_msg)));
        assertEquals("￥9.9", dialogText(R.id.tv_pay_num));
        dialogClick(R.id.btn_right);
        // The Alipay entry is chosen; the payment then fails with 支付失败.
        dialogClick(R.id.ll_pay_zfb);
        dialogClick(R.id.tv_btn);
        waitFor(() -> "支付失败".equals(toast()));
        // The order created for the payment stays unpaid, and only the first task is stored.
        assertFalse(server().orders.values().iterator().next().get("paid").getAsBoolean());
        assertEquals(1, mine("").size());

        Activity manage = start(TaskMannageActivity.class, new Intent());
        click(manage, R.id.tv_publish);
        waitFor(() -> "是否付费".equals(dialogText(R.id.tv_msg)));
        dialogClick(R.id.btn_right);
        // Task management offers the same paid publish, but shows the amount in tv_money instead
        // of tv_pay_num.
        assertEquals("￥9.9", dialogText(R.id.tv_money));
    }

    /** The business's tasks of a taskStatus ("" all), as task management lists them. */
    static JsonArray mine(String type) {
        // The tasks are read from the "data" array of the myList response; type is sent as given,
        // so "" lists them all.
        return call("app/recruitment/myList", "token", SPUtil.getString("token"), "type", type).getAsJsonArray("data");
    }

    /** Fills every field the form asks for; the title as given. */
    static void fill(Activity publish, String title) {
        type(publish, R.id.et_title, title);
        type(publish, R.id.et_content, "周末两场直播");
        // Chip index 1 of the task-type sheet is checked.
        chip(publish, R.id.layout_task_type, 1);
        click(publish, R.id.layout_area);
        // The area picker is confirmed with whatever it starts on.
        dialogClick(R.id.tv_success);
        click(publish, R.id.layout_salary);
        Dialog salary = ShadowDialog.getLatestDialog();
        ((RecyclerView) salary.findViewById(R.id.recycler_list)).getChildAt(0).performClick();
        ((TextView) salary.findViewById(R.id.et_start_money)).setText("300");
        ((TextView) salary.findViewById(R.id.et_end_money)).setText("500");
        dialogClick(R.id.tv_success);
        click(publish, R.id.layout_time);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        chip(publish, R.id.layout_platform, 0);
    }

    /** Opens a chip sheet, checks the chip at index and confirms. */
    static void chip(Activity activity, int layout, int index) {
        click(activity, layout);
        RecyclerView chips = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_list);
        // The checkbox inside the row is clicked, not the row itself.
        chips.getChildAt(index).findViewById(R.id.cb_unit).performClick();
        dialogClick(R.id.tv_success);
    }
}
