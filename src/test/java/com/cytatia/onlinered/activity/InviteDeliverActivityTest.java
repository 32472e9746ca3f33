/*
 * Robolectric tests of the screen where a merchant pushes a task to celebrities, driven through
 * the shared AppDriver helpers against an in-process backend stub. taskOf seeds the stub with a
 * verified merchant, four celebrity accounts and one follow, opens the merchant's session and
 * publishes a reviewed task; tab and attention reach into the screen's nested fragments, push taps
 * one row's invite button, and pushed asks the stub how many pushes the task holds. Each test
 * calls taskOf before it starts any screen, because the screens load this seeded data.
 */
package com.cytatia.onlinered.activity;

import static com.cytatia.onlinered.AppDriver.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.fragment.InviteDeliverListAttentionFragment;
import com.cytatia.onlinered.stub.BackendStub;
import com.cytatia.onlinered.stub.BusinessEndpoints;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InviteDeliverActivityTest {

    /**
     * Gives each test a fresh session, so accounts, follows and saved preferences from one test do
     * not carry into the next.
     */
    @Rule
    public final TestRule fresh = session();

    /** A verified business (not a member) with a task; celebrities 小美, 小帅 (followed), 小红, 小丽. */
    static String taskOf(boolean approved) {
        BackendStub.Account business = BusinessEndpoints.account("13900002222", "2", "王经理");
        business.company.put("name", "星光传媒");
        business.verified = true;
        // Opens the merchant's session before publishing, so publishTask below runs as this
        // merchant.
        session("13900002222", "2");
        String[] names = {"小美", "小帅", "小红", "小丽"};
        for (int i = 0; i < names.length; i++) {
            // The phone number ends in the index, so 小帅 (index 1) gets the number that the follow
            // below targets.
            BusinessEndpoints.account("1380000000" + i, "1", names[i]);
        }
        JsonObject follow = new JsonObject();
        follow.addProperty("userId", business.userId);
        follow.addProperty("targetId", server().account("13800000001").userId);
        // Only one follow is stored, so the 关注 tab later lists exactly one celebrity.
        server().follows.add(follow);
        String id = publishTask("直播带货");
        // The approved flag decides whether the stub passes or refuses the task's review;
        // pushRules needs the refused case.
        BusinessEndpoints.review(id, approved);
        return id;
    }

    /** The view of the tab's list (0 推荐, 1 关注) once it shows rows. */
    static View tab(Activity invite, int index) {
        // A one-element array lets the lambda hand the found view back out, because a lambda can
        // only capture effectively final locals.
        View[] page = new View[1];
        waitFor(() -> {
            page[0] = ((FragmentActivity) invite).getSupportFragmentManager().getFragments().get(0)
                    .getChildFragmentManager().getFragments().get(index).getView();
            // Waits until rows are laid out, not only until the view exists, because the list
            // fills in asynchronously.
            return page[0] != null && ((RecyclerView) page[0].findViewById(R.id.recycler_view)).getChildCount() > 0;
        });
        return page[0];
    }

    /**
     * Follows the same fragment path as tab, but returns the 关注 fragment itself so that a test can
     * call its paging method directly.
     */
    static InviteDeliverListAttentionFragment attention(Activity invite) {
        return (InviteDeliverListAttentionFragment) ((FragmentActivity) invite).getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().get(1);
    }

    /**
     * Idles the main looper after the click so that the push request and its toast or counter
     * update are processed before the caller asserts.
     */
    static void push(View tab, int row) {
        ((RecyclerView) tab.findViewById(R.id.recycler_view)).getChildAt(row).findViewById(R.id.tv_invite).performClick();
        idle();
    }

    /**
     * Reads totalRow from the stub's push list under the saved token, so the count reflects the
     * server rather than what the screen shows.
     */
    static int pushed(String id) {
        return call("app/recruitment/isPushList", "token", com.cytatia.onlinered.net.SPUtil.getString("token"), "id", id)
                .get("totalRow").getAsInt();
    }

    /** J15: from its detail, a recruiting task is pushed to a recommended and a followed celebrity, then one-click. */
    @Test
    public void businessPushesTask() {
        String id = taskOf(true);
        Activity detail = start(DetailTaskActivity.class, new Intent().putExtra("tId", id));
        waitFor(() -> "直播带货".equals(text(detail, R.id.tv_name)));
        click(detail, R.id.tv_invite_deliver);
        Activity invite = next(detail);
        View recommended = tab(invite, 0);
        // Four celebrity accounts were seeded, so the recommended header counts 4.
        assertEquals("为你精选4位优质回答者", ((TextView) recommended.findViewById(R.id.tv_num)).getText().toString());
        push(recommended, 0);
        waitFor(() -> "已成功推荐1人".equals(((TextView) recommended.findViewById(R.id.tv_push_num)).getText().toString()));
        assertEquals("推送成功", toast());

        View followed = tab(invite, 1);
        assertEquals("小帅", ((TextView) followed.findViewById(R.id.tv_name)).getText().toString());
        push(followed, 0);
        // One push from each tab gives 2.
        waitFor(() -> pushed(id) == 2);
        // Asking the 关注 list for its next page when it holds only one row yields the no-more-data
        // toast.
        attention(invite).onLoad();   // the one followed celebrity is the last page
        assertEquals("没有更多数据", toast());
        // The header's tv_invite pushes to all recommended at once; the expected total afterwards
        // is 4, the number of seeded celebrities, not 2 plus 4.
        recommended.findViewById(R.id.tv_invite).performClick();
        waitFor(() -> pushed(id) == 4);
    }

    /**
     * A refused task is not pushed (by the screen, and one-click by the server); past the free
     * pushes a push is paid and stays unpaid, until the gateway's notice sends it.
     */
    @Test
    public void pushRules() {
        String refused = taskOf(false);
        // The task id and a status extra of 3 are passed straight in; a single-row push is refused
        // on the screen with a toast, and the one-click push is refused by the server.
        Activity invite = start(InviteDeliverActivity.class, new Intent().putExtra("id", refused).putExtra("status", 3));
        View recommended = tab(invite, 0);
        push(recommended, 0);
        assertEquals("该职位未用过审核", toast());
        recommended.findViewById(R.id.tv_invite).performClick();
        waitFor(() -> "该职位未通过审核".equals(toast()));
        // Neither attempt recorded a push for the refused task.
        assertEquals(0, pushed(refused));

        // The merchant is a member only while the second task is published; every push after that
        // runs with vip 0.
        server().account("13900002222").vip = 1;
        String id = publishTask("第二个任务");
        BusinessEndpoints.review(id, true);
        server().account("13900002222").vip = 0;
        // Clearing the follows leaves the 关注 tab empty for the rest of this test.
        server().follows.clear();
        invite = start(InviteDeliverActivity.class, new Intent().putExtra("id", id));
        recommended = tab(invite, 0);
        View none = attention(invite).getView().findViewById(R.id.ll_none);
        waitFor(() -> none.getVisibility() == View.VISIBLE);   // no followed celebrity: the 关注 tab says so
        // Each of three pushes waits until the server count reaches i + 1 (1, 2, 3); count is a
        // final copy because the lambda cannot capture the changing loop variable i.
        for (int i = 0; i < 3; i++) {
            push(recommended, 0);
            int count = i + 1;
            waitFor(() -> pushed(id) == count);
        }
        // A fourth push goes past the free pushes and opens the pay prompt instead.
        push(recommended, 0);
        waitFor(() -> "您的免费推送次数已经用完".equals(dialogText(R.id.tv_content)));
        dialogClick(R.id.btn_right);
        dialogClick(R.id.ll_pay_zfb);
        dialogClick(R.id.tv_btn);
        waitFor(() -> "支付失败".equals(toast()));
        // The failed payment leaves the count at 3.
        assertEquals(3, pushed(id));
        // Delivering the gateway's notice through paid sends the held push, so a fresh screen
        // counts 4.
        paid("7");
        Activity again = start(InviteDeliverActivity.class, new Intent().putExtra("id", id));
        waitFor(() -> "已成功推荐4人".equals(text(again, R.id.tv_push_num)));

        // recreate() destroys and rebuilds the activity as a configuration change does; the
        // restored tabs must still be bound to this task.
        Activity turned = Robolectric.buildActivity(InviteDeliverActivity.class, new Intent().putExtra("id", id)).setup().recreate().get();
        for (int page = 0; page < 2; page++) {   // turned: both restored tabs still show this task
            View restored = tab(turned, page);
            waitFor(() -> "已成功推荐4人".equals(((TextView) restored.findViewById(R.id.tv_push_num)).getText().toString()));
        }
    }
}
