/*
 * Runs the task-management screen against the server() backend of a fresh session. business()
 * makes a verified company account with a logo and logs it in. Each test then publishes tasks with
 * publishTask and moves them between states through BusinessEndpoints. tabs() waits for the pager
 * before the tab titles are read, and each test then asserts the per-state counts and what the
 * task detail screen allows.
 */
package com.cytatia.onlinered.activity;

import static com.cytatia.onlinered.AppDriver.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.stub.BusinessEndpoints;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TaskMannageActivityTest {

    @Rule
    public final TestRule fresh = session();

    /** A verified member with a company logo, logged in. */
    static void business(String phone) {
        // The logo URL is built from server().url(), so the image is fetched from the same server
        // as the data; the "2" here is passed to session below as well.
        BusinessEndpoints.account(phone, "2", phone).company.put("companyHead", server().url() + "logo.png");
        server().account(phone).company.put("name", "星光传媒");
        server().account(phone).verified = true;
        server().account(phone).vip = 1;
        session(phone, "2");
    }

    static PagerAdapter tabs(Activity activity) {
        // The pager gets its adapter only after the screen has loaded, so reading titles before
        // this would hit a null adapter.
        waitFor(() -> ((ViewPager) activity.findViewById(R.id.pager)).getAdapter() != null);
        return ((ViewPager) activity.findViewById(R.id.pager)).getAdapter();
    }

    /** J14: the four tabs count my tasks; a recruiting task opens its detail, is shared, then deleted. */
    @Test
    public void businessManagesTasks() {
        business("13900002222");
        String recruiting = publishTask("招募中的任务");
        BusinessEndpoints.review(recruiting, true);
        publishTask("审核中的任务");
        BusinessEndpoints.review(publishTask("被拒的任务"), false);
        String ended = publishTask("结束的任务");
        BusinessEndpoints.review(ended, true);
        BusinessEndpoints.end(ended);

        Activity manage = start(TaskMannageActivity.class, new Intent());
        PagerAdapter tabs = tabs(manage);
        // Each of the four states holds exactly one task: one approved, one never reviewed, one
        // refused, one approved and then ended, so every title reads its label followed by 1.
        assertEquals("招募中1 审核中1 审核未通过1 已结束1", tabs.getPageTitle(0) + " " + tabs.getPageTitle(1) + " "
                + tabs.getPageTitle(2) + " " + tabs.getPageTitle(3));
        clickText(manage, "招募中的任务");
        Activity detail = next(manage);
        waitFor(() -> "招募中的任务".equals(text(detail, R.id.tv_name)));

        click(detail, R.id.iv_share);
        dialogClick(R.id.ll_wx);
        // Picking the WeChat entry must close the share dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        click(detail, R.id.iv_delete);
        assertEquals("是否删除该职位？", dialogText(R.id.tv_content));
        dialogClick(R.id.btn_right);
        waitFor(detail::isFinishing);
        assertEquals("删除成功", toast());
        // mine("") lists all of the business's tasks, so the deleted title must be gone from every
        // state.
        assertFalse(TaskPublishActivityTest.mine("").toString().contains("招募中的任务"));
    }

    /**
     * Empty tabs carry no count; a task under review shows neither share, push nor applications; a
     * task already gone is not reported deleted.
     */
    @Test
    public void taskUnderReview() {
        business("13900002222");
        String id = publishTask("审核中的任务");
        PagerAdapter tabs = tabs(start(TaskMannageActivity.class, new Intent()));
        // A tab with no tasks shows its bare label with no count, while the review tab shows 1.
        assertEquals("招募中 审核中1", tabs.getPageTitle(0) + " " + tabs.getPageTitle(1));
        Activity detail = start(DetailTaskActivity.class, new Intent().putExtra("tId", id));
        waitFor(() -> "审核中的任务".equals(text(detail, R.id.tv_name)));
        // All four views must be hidden for a task still under review.
        for (int view : new int[]{R.id.iv_share, R.id.tv_invite, R.id.tv_invite_deliver, R.id.tv_edit}) {
            assertEquals(View.GONE, detail.findViewById(view).getVisibility());
        }
        // Deletes the task on the server with the session token first, so the screen's own delete
        // hits a task that no longer exists.
        call("app/recruitment/delete", "token", SPUtil.getString("token"), "id", id);
        click(detail, R.id.iv_delete);
        dialogClick(R.id.btn_right);
        waitFor(() -> "该任务不存在".equals(toast()));
        // The detail screen stays open, since the delete was refused rather than reported.
        assertFalse(detail.isFinishing());
    }
}
