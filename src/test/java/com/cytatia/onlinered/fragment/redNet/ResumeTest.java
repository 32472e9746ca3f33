/*
 * Robolectric tests of a celebrity's resume, built from the third tab. resumeCard logs in, checks
 * that an empty name is refused, names a first resume and returns main once its card shows. save()
 * clicks a screen's save button, waits for the screen to finish and returns to the screen below.
 * bindDouyin is also called from MainListFragmentTest. buildResume fills the intention, project,
 * platform and organization sections, then checks the card and the stub's stored resume;
 * intentionRules checks the validation toasts and the limit of three intentions.
 */
package com.cytatia.onlinered.fragment.redNet;

import static com.cytatia.onlinered.AppDriver.back;
import static com.cytatia.onlinered.AppDriver.click;
import static com.cytatia.onlinered.AppDriver.dialog;
import static com.cytatia.onlinered.AppDriver.session;
import static com.cytatia.onlinered.AppDriver.start;
import static com.cytatia.onlinered.AppDriver.idle;
import static com.cytatia.onlinered.AppDriver.login;
import static com.cytatia.onlinered.AppDriver.open;
import static com.cytatia.onlinered.AppDriver.root;
import static com.cytatia.onlinered.AppDriver.server;
import static com.cytatia.onlinered.AppDriver.tap;
import static com.cytatia.onlinered.AppDriver.text;
import static com.cytatia.onlinered.AppDriver.texts;
import static com.cytatia.onlinered.AppDriver.toast;
import static com.cytatia.onlinered.AppDriver.type;
import static com.cytatia.onlinered.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.McnAddManagerActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J11: a celebrity builds her resume from the 资料 tab. */
@RunWith(RobolectricTestRunner.class)
public class ResumeTest {

    @Rule
    public final TestRule fresh = session();

    /** Logs in, opens 资料 and names a first resume; returns the main screen showing its card. */
    static Activity resumeCard(String title) {
        // The channel 0 passed to login is the same one TaskHallTest's celebrity uses.
        Activity main = login("13800004444", 0);
        click(main, R.id.tabitem3);
        // iv_add is tapped only after ll_add shows, so the tab has finished loading.
        waitFor(() -> main.findViewById(R.id.ll_add).getVisibility() == View.VISIBLE);
        Activity setName = open(main, R.id.iv_add);
        // Saving with no name shows its toast at once and leaves the naming screen open.
        click(setName, R.id.tv_save);
        assertEquals("请填写简历名称", toast());
        type(setName, R.id.et_name, title);
        click(setName, R.id.tv_save);
        waitFor(setName::isFinishing);
        back(setName, main, false);
        // The card's tv_title shows the new name only after main reloads, hence the wait.
        waitFor(() -> title.equals(text(main, R.id.tv_title)));
        return main;
    }

    /** Saves the screen and comes back to the one that opened it (for its result, when it asked for one). */
    static void save(Activity screen, int button, Activity below, boolean forResult) {
        click(screen, button);
        waitFor(screen::isFinishing);
        back(screen, below, forResult);
    }

    /** On the self-media platform list, binds 抖音 (the first platform offered) and waits for its row. */
    public static void bindDouyin(Activity platforms) {
        // right_button opens a new platform screen; layout_name picks the first platform offered,
        // confirmed in its dialog.
        Activity platform = open(platforms, R.id.right_button);
        click(platform, R.id.layout_name);
        tap(dialog(), "确定");
        Activity account = open(platform, R.id.layout_account);
        type(account, R.id.et_account, "dy10086");
        // The account and nickname screens return their values to the platform screen, which
        // returns to the list when saved.
        save(account, R.id.save_button, platform, true);
        Activity nickname = open(platform, R.id.layout_nickname);
        type(nickname, R.id.et_nickname, "小美");
        save(nickname, R.id.save_button, platform, true);
        save(platform, R.id.tv_save, platforms, true);
        // The list shows the new platform only after it reloads, in a row whose tv_first reads 抖音.
        waitFor(() -> texts(root(platforms), R.id.tv_first).contains("抖音"));
    }

    @Test
    public void buildResume() {
        Activity main = resumeCard("主播简历");

        // The type is 直播带货, the city is the picker's default, the salary is 300 to 800 and the
        // reward is 300 to 800 per 天; together these make the card line "直播带货   ￥300-800/天".
        Activity intention = open(main, R.id.write_btn);
        click(intention, R.id.ll_type);
        tap(dialog(), "直播带货");
        tap(dialog(), "确定");
        click(intention, R.id.ll_address);
        tap(dialog(), "确定");
        click(intention, R.id.layout_salary);
        type(dialog(), R.id.et_start_money, "300");
        type(dialog(), R.id.et_end_money, "800");
        tap(dialog(), "确定");
        Activity reward = open(intention, R.id.ll_pay);
        type(reward, R.id.et_input_1, "300");
        type(reward, R.id.et_input_2, "800");
        tap(root(reward), "天");
        save(reward, R.id.save_button, intention, true);
        save(intention, R.id.save_btn, main, false);

        Activity project = open(main, R.id.write_btn2);
        // Idled after opening so the project screen is ready before its type picker is tapped.
        idle();
        click(project, R.id.ll_type);
        tap(dialog(), "短视频");
        tap(dialog(), "确定");
        click(project, R.id.ll_type);
        tap(dialog(), "探店");
        tap(dialog(), "取消");   // a change of mind keeps 短视频
        type(project, R.id.et_title, "春季新品推广");
        type(project, R.id.et_msg, "拍摄三条推广短视频");
        save(project, R.id.tv_btn, main, false);

        Activity platforms = open(main, R.id.write_btn3);
        bindDouyin(platforms);
        // The test closes the platform list itself; back uses false because main did not ask it
        // for a result.
        platforms.finish();
        back(platforms, main, false);

        Activity organization = open(main, R.id.write_btn1);
        type(organization, R.id.et_name, "星光机构");
        save(organization, R.id.tv_save, main, false);

        waitFor(() -> "星光机构".equals(text(main, R.id.tv_company)));
        assertEquals("直播带货   ￥300-800/天", texts(root(main), R.id.tv_content).get(0));
        assertTrue(texts(root(main), R.id.tv_title).contains("春季新品推广"));
        // The stub stores the project's typeName as 短视频, confirming the cancelled 探店 choice was
        // dropped.
        assertEquals("短视频", server().resumes.get(0).getAsJsonArray("projectList").get(0).getAsJsonObject().get("typeName").getAsString());
        // Only the one bound platform shows in recycler_platform.
        assertEquals(1, ((android.support.v7.widget.RecyclerView) main.findViewById(R.id.recycler_platform)).getAdapter().getItemCount());

        // The resume's detail screen (an MCN's view), left before it loads and opened again.
        Intent detail = new Intent().putExtra("id", server().account("13800004444").userId);
        // The first instance goes from setup straight to destroy; the second, opened with the same
        // userId, must still come to show 星光机构.
        Robolectric.buildActivity(McnAddManagerActivity.class, detail).setup().pause().stop().destroy();
        Activity again = start(McnAddManagerActivity.class, detail);
        waitFor(() -> "星光机构".equals(text(again, R.id.tv_company)));
    }

    /** J11: no city, min above max, a reward lower bound not below the upper one, and a fourth intention. */
    @Test
    public void intentionRules() {
        Activity main = resumeCard("主播简历");
        Activity intention = open(main, R.id.write_btn);
        // Saving with no city picked is refused first, before any other field is checked.
        click(intention, R.id.save_btn);
        assertEquals("请选择城市", toast());
        click(intention, R.id.layout_salary);
        // A minimum of 800 above a maximum of 300 is refused as soon as the salary dialog
        // confirms.
        type(dialog(), R.id.et_start_money, "800");
        type(dialog(), R.id.et_end_money, "300");
        tap(dialog(), "确定");
        assertEquals("最低薪酬金额不能大于最高薪酬金额", toast());
        Activity reward = open(intention, R.id.ll_pay);
        type(reward, R.id.et_input_1, "500");
        type(reward, R.id.et_input_2, "500");
        // With 500 and 500 but no unit, the unit is asked for first; after 天 the equal bounds are
        // refused, since the lower must be strictly below the upper.
        click(reward, R.id.save_button);
        assertEquals("请选择结算方式", toast());
        tap(root(reward), "天");
        click(reward, R.id.save_button);
        assertEquals("报酬下限不能大于等于报酬上限", toast());

        JsonObject resume = server().resumes.get(0);
        JsonArray intentions = resume.getAsJsonArray("orderTypeList");
        // Three intentions are written into the stub resume's orderTypeList, ids 80000 to 80002,
        // each with the resume's own id, bringing it to the limit without the screens.
        for (int i = 0; i < 3; i++) {
            JsonObject saved = new JsonObject();
            saved.addProperty("id", 80000 + i);
            saved.add("resume_id", resume.get("id"));
            saved.addProperty("typeName", "模特");
            saved.addProperty("city", "北京市");
            intentions.add(saved);
        }
        // tv_fresh reloads the card, which then lists all three.
        click(main, R.id.tv_fresh);
        waitFor(() -> texts(root(main), R.id.tv_content).size() == 3);
        click(main, R.id.write_btn);
        // The fourth is refused with a toast at once, before any screen opens.
        assertEquals("接单意向最多只能添加3个", toast());
    }
}
