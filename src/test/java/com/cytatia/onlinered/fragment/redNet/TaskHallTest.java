/*
 * Robolectric tests of the celebrity's task hall, run against the two tasks setUp publishes into
 * the stub before each test. hall() logs in and waits for task rows. newResume() and apply() are
 * reused from other tests and chained by appliedOnce(). The tests cover browsing, search and city
 * filter; applying with a resume; applications refused or left unpaid until paid(); an MCN
 * applying for two celebrities; collecting a task; and following applications by status.
 * Assertions read both the screen's tv_occupation and btn_sign rows and the stub's tasks,
 * applications and collections.
 */
package com.cytatia.onlinered.fragment.redNet;

import static com.cytatia.onlinered.AppDriver.back;
import static com.cytatia.onlinered.AppDriver.click;
import static com.cytatia.onlinered.AppDriver.dialog;
import static com.cytatia.onlinered.AppDriver.session;
import static com.cytatia.onlinered.AppDriver.laidOut;
import static com.cytatia.onlinered.AppDriver.loginMcn;
import static com.cytatia.onlinered.AppDriver.start;
import static com.cytatia.onlinered.AppDriver.toast;
import static com.cytatia.onlinered.AppDriver.type;
import static com.cytatia.onlinered.AppDriver.withText;
import static com.cytatia.onlinered.AppDriver.login;
import static com.cytatia.onlinered.AppDriver.next;
import static com.cytatia.onlinered.AppDriver.open;
import static com.cytatia.onlinered.AppDriver.paid;
import static com.cytatia.onlinered.AppDriver.root;
import static com.cytatia.onlinered.AppDriver.server;
import static com.cytatia.onlinered.AppDriver.shownDialog;
import static com.cytatia.onlinered.AppDriver.tap;
import static com.cytatia.onlinered.AppDriver.text;
import static com.cytatia.onlinered.AppDriver.texts;
import static com.cytatia.onlinered.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.McnDatasSettingActivity;
import com.cytatia.onlinered.activity.ResumeSetNameActivity;
import com.cytatia.onlinered.stub.ResumeEndpoints;
import com.cytatia.onlinered.stub.TaskHallEndpoints;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** J7 to J10: the celebrity's side of tasks, against tasks published by a business. */
@RunWith(RobolectricTestRunner.class)
public class TaskHallTest {

    @Rule
    public final TestRule fresh = session();

    @Before
    public void setUp() {
        // Published in this order; the hall lists them the other way round, 探店达人 first, as
        // browseSearchAndOpenTask asserts.
        publish("直播带货招募", "北京市");
        publish("探店达人", "广州市");
    }

    /** A task as the business side's recruitmentSave stores it. */
    static void publish(String title, String city) {
        // Only title and city differ between the two tasks, so a city pick separates them. Type,
        // pay 300 to 800 and req_sex 0 are the same for both.
        Map<String, String> form = new HashMap<>();
        form.put("title", title);
        form.put("req_content", title + "，欢迎报名");
        form.put("typeName", "直播带货");
        form.put("city", city);
        form.put("work_area", city + "朝阳区");
        form.put("start_money", "300");
        form.put("end_money", "800");
        form.put("req_sex", "0");
        // Business id 90001 and 星光传媒 are what applyWithResume and the detail screen check.
        TaskHallEndpoints.publish(server(), "90001", "星光传媒", form);
    }

    static Activity hall(String phone, int channel) {
        Activity main = login(phone, channel);
        // At least one row must show before any test taps 投递 or a title.
        waitFor(() -> texts(root(main), R.id.tv_occupation).size() > 0);
        return main;
    }

    /** J7: the hall lists the published tasks, a keyword narrows it, clearing it brings all back; a row opens the detail; a city picked keeps its tasks only. */
    @Test
    public void browseSearchAndOpenTask() {
        Activity main = hall("13800002222", 0);
        assertEquals(Arrays.asList("探店达人", "直播带货招募"), texts(root(main), R.id.tv_occupation));
        EditText search = main.findViewById(R.id.search_tv);
        search.setText("探店");
        // The keyword is sent with Done; clearing it brings both tasks back with no further
        // action.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> texts(root(main), R.id.tv_occupation).size() == 1);
        assertEquals("探店达人", texts(root(main), R.id.tv_occupation).get(0));
        search.setText("");
        waitFor(() -> texts(root(main), R.id.tv_occupation).size() == 2);

        tap(root(main), "直播带货招募");
        Activity detail = next(main);
        waitFor(() -> "直播带货招募".equals(text(detail, R.id.tv_name)));
        assertEquals("星光传媒", text(detail, R.id.company_name));

        // tv_location opens the city list, which offers 全国 beside the cities; picking 广州市 leaves
        // 探店达人 alone.
        Activity cities = open(main, R.id.tv_location);
        waitFor(() -> withText(root(cities), "广州市") != null);
        assertNotNull(withText(root(cities), "全国"));
        tap(root(cities), "广州市");
        back(cities, main);
        waitFor(() -> texts(root(main), R.id.tv_occupation).equals(Arrays.asList("探店达人")));
    }

    /** Makes a resume from the 资料 tab, as a celebrity does first (J11). */
    public static void newResume(Activity main, String title) {
        click(main, R.id.tabitem3);
        // iv_add is tapped only once ll_add shows; the first tab is selected again at the end so
        // the hall is in front.
        waitFor(() -> main.findViewById(R.id.ll_add).getVisibility() == View.VISIBLE);
        Activity setName = open(main, R.id.iv_add);
        type(setName, R.id.et_name, title);
        click(setName, R.id.tv_save);
        waitFor(setName::isFinishing);
        back(setName, main, false);
        click(main, R.id.tabitem1);
    }

    /** Taps 投递 on the first row still open and picks the resumes in the sheet. */
    public static void apply(Activity main, String... resumes) {
        // The tap finds the first text exactly 投递, so rows already marked 已投递 are passed over.
        tap(root(main), "投递");
        for (String resume : resumes) {
            // Each name is waited for before it is tapped; with no names, only 确定 is tapped, which
            // the tests use to check the refusal.
            waitFor(() -> withText(dialog(), resume) != null);
            tap(dialog(), resume);
        }
        tap(dialog(), "确定");
    }

    /** A celebrity with a resume who has applied to the newest task. */
    static Activity appliedOnce() {
        Activity main = hall("13800002222", 0);
        newResume(main, "主播简历");
        apply(main, "主播简历");
        waitFor(() -> "投递成功".equals(toast()));
        return main;
    }

    /** J8: a celebrity applies with her resume; the row turns applied and the business's task has the application. */
    @Test
    public void applyWithResume() {
        Activity main = appliedOnce();
        // The first row, 探店达人, turned 已投递. It is the second task published, so its id is that of
        // tasks.get(1).
        assertEquals(Arrays.asList("已投递", "投递"), texts(root(main), R.id.btn_sign));
        JsonObject application = server().applications.get(0);
        assertEquals("90001", application.get("business_id").getAsString());
        assertEquals(server().tasks.get(1).get("id").getAsString(), application.get("recruitment_id").getAsString());
    }

    /**
     * J8: no resume yet; a confirm with none picked; past the free applications the fee's order
     * stays unpaid, until the gateway's notice sends the application: it is listed under 已投递.
     */
    @Test
    public void applicationRefusedOrPaidByTheNotice() {
        Activity main = hall("13800002222", 0);
        // With no resume, the row's 投递 answers with a toast, while the detail's tv_deliver shows a
        // dialog instead.
        tap(root(main), "投递");
        assertEquals("去创建资料", toast());
        tap(root(main), "直播带货招募");
        Activity detail = next(main);
        waitFor(() -> "直播带货招募".equals(text(detail, R.id.tv_name)));
        click(detail, R.id.tv_deliver);
        assertNotNull(withText(dialog(), "当前未创建资料，请去创建资料"));

        newResume(main, "主播简历");
        apply(main);
        assertEquals("请选择简历资料", toast());
        // Free applications set to 0 make the next one need a purchase; finally puts 3 back even
        // if an assertion fails.
        server().data().getAsJsonObject("applyQuota").addProperty("free", 0);
        try {
            apply(main, "主播简历");
            waitFor(() -> withText(dialog(), "点击购买") != null);
            tap(dialog(), "点击购买");
            tap(dialog(), "支付宝支付");
            tap(dialog(), "确认支付");
            waitFor(() -> "支付失败".equals(toast()));
            // The second attempt starts from the detail screen and confirms payment without
            // choosing the method again; the detail stays open once the dialog closes.
            tap(root(main), "直播带货招募");
            Activity again = next(main);
            waitFor(() -> "直播带货招募".equals(text(again, R.id.tv_name)));
            click(again, R.id.tv_deliver);
            tap(dialog(), "主播简历");
            tap(dialog(), "确定");
            waitFor(() -> withText(dialog(), "点击购买") != null);
            tap(dialog(), "点击购买");
            tap(dialog(), "确认支付");
            waitFor(() -> !shownDialog().isShowing());
            assertFalse(again.isFinishing());
        } finally {
            server().data().getAsJsonObject("applyQuota").addProperty("free", 3);
        }
        // Neither unpaid attempt stored an application, and both rows still read 投递.
        assertTrue(server().applications.isEmpty());
        assertEquals(Arrays.asList("投递", "投递"), texts(root(main), R.id.btn_sign));
        // After paid("5") the first fragment under ll_order lists 直播带货招募, the task of the
        // detail-screen attempt.
        paid("5");
        click(main, R.id.tabitem4);
        View applied = ((FragmentActivity) open(main, R.id.ll_order)).getSupportFragmentManager().getFragments().get(0).getView();
        waitFor(() -> texts(laidOut(applied), R.id.tv_occupation).equals(Arrays.asList("直播带货招募")));
    }

    /** J8: an MCN applies to a task for two of its celebrities at once. */
    @Test
    public void mcnAppliesWithSeveralResumes() {
        Activity main = loginMcn("13800003333", "红星MCN");
        Activity setName = null;
        for (String name : new String[]{"小红", "小蓝"}) {
            // Each celebrity is saved through McnDatasSettingActivity, then given a resume through
            // ResumeSetNameActivity started directly with her id.
            Activity settings = start(McnDatasSettingActivity.class, new Intent());
            type(settings, R.id.tv_nickName, name);
            click(settings, R.id.save_button);
            waitFor(settings::isFinishing);
            // The last stored celebrity is the one just saved, and her id goes in as mcnID.
            String id = ResumeEndpoints.celebrities.get(ResumeEndpoints.celebrities.size() - 1).get("id").getAsString();
            setName = start(ResumeSetNameActivity.class, new Intent().putExtra("setName", true).putExtra("mcnID", id));
            type(setName, R.id.et_name, name + "的简历");
            click(setName, R.id.tv_save);
            waitFor(setName::isFinishing);
        }
        // Only the last naming screen is handed back to main, which then waits for both task rows.
        back(setName, main, false);
        waitFor(() -> texts(root(main), R.id.tv_occupation).size() == 2);
        apply(main, "小红的简历", "小蓝的简历");
        waitFor(() -> "投递成功".equals(toast()));
        assertEquals(2, server().applications.size());
        // One confirm stored two applications, one for each celebrity.
        assertNotEquals(server().applications.get(0).get("celebrity_id"), server().applications.get(1).get("celebrity_id"));
    }

    /** J9: a task collected on its detail shows in 我的 → 收藏; collecting again takes it out. */
    @Test
    public void collectTask() {
        Activity main = hall("13800002222", 0);
        tap(root(main), "探店达人");
        Activity detail = next(main);
        waitFor(() -> "探店达人".equals(text(detail, R.id.tv_name)));
        click(detail, R.id.iv_collect);
        waitFor(() -> "收藏成功".equals(toast()));
        click(main, R.id.tabitem4);
        Activity favourites = open(main, R.id.ll_favour);
        waitFor(() -> texts(root(favourites), R.id.tv_name).contains("探店达人"));
        // The detail screen is still open under the favourites screen, so collecting again removes
        // the task, and the stub's collection for this user ends empty.
        click(detail, R.id.iv_collect);
        waitFor(() -> "取消收藏".equals(toast()));
        assertTrue(TaskHallEndpoints.collectionOf(server().account("13800002222").userId).isEmpty());
    }

    /** J10: my applications by status (one invited by the business), and one deleted. */
    @Test
    public void followMyApplications() {
        Activity main = appliedOnce();
        // A confirm with no resume picked is refused again; then 投递 reaches the next open row,
        // 直播带货招募.
        apply(main);
        assertEquals("请选择简历资料", toast());
        apply(main, "主播简历");
        waitFor(() -> texts(root(main), R.id.btn_sign).equals(Arrays.asList("已投递", "已投递")));
        // Status 1 on the first application, the one for 探店达人, moves it from the applied list
        // (fragment 0) to the invited one (fragment 1).
        server().applications.get(0).addProperty("status", 1);
        click(main, R.id.tabitem4);
        FragmentActivity mine = (FragmentActivity) open(main, R.id.ll_order);
        View applied = mine.getSupportFragmentManager().getFragments().get(0).getView();
        View invited = mine.getSupportFragmentManager().getFragments().get(1).getView();
        waitFor(() -> texts(laidOut(applied), R.id.tv_occupation).equals(Arrays.asList("直播带货招募"))
                && texts(laidOut(invited), R.id.tv_occupation).equals(Arrays.asList("探店达人")));
        // Deleting in the applied list empties it and marks the second application, 直播带货招募's,
        // deleted on the stub.
        tap(applied, "删除");
        tap(dialog(), "确定");
        waitFor(() -> texts(laidOut(applied), R.id.tv_occupation).isEmpty());
        assertTrue(server().applications.get(1).get("deleted").getAsBoolean());
    }
}
