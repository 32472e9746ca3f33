/*
 * Checks viewing another account's profile, from both sides. In the first test the celebrity saves
 * a photo and an introduction. The test then switches to a member business, opens her profile by
 * id, and goes through the photo view, a report, follow and unfollow, the warning notice, and the
 * QR, poster and share dialogs. Midway it swaps stored sessions with saved() and useSession() to
 * read the celebrity's fan list. The second test publishes a task through the stub, then has a
 * celebrity open the company page and the business profile and follow and unfollow it.
 */
package com.cytatia.onlinered.activity;

import static com.cytatia.onlinered.AppDriver.addPhotos;
import static com.cytatia.onlinered.AppDriver.click;
import static com.cytatia.onlinered.AppDriver.dialogText;
import static com.cytatia.onlinered.AppDriver.shownDialog;
import static com.cytatia.onlinered.AppDriver.login;
import static com.cytatia.onlinered.AppDriver.loginBusinessWithForm;
import static com.cytatia.onlinered.AppDriver.open;
import static com.cytatia.onlinered.AppDriver.pause;
import static com.cytatia.onlinered.AppDriver.saved;
import static com.cytatia.onlinered.AppDriver.session;
import static com.cytatia.onlinered.AppDriver.start;
import static com.cytatia.onlinered.AppDriver.root;
import static com.cytatia.onlinered.AppDriver.text;
import static com.cytatia.onlinered.AppDriver.texts;
import static com.cytatia.onlinered.AppDriver.toast;
import static com.cytatia.onlinered.AppDriver.type;
import static com.cytatia.onlinered.AppDriver.useSession;
import static com.cytatia.onlinered.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cytatia.onlinered.AppDriver;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.stub.TaskHallEndpoints;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileViewTest {

    private static final String CELEBRITY = "13800002001";
    private static final String BUSINESS = "13800002002";

    @Rule
    public final TestRule app = AppDriver.session();

    /**
     * J18: a business (a member) opens a celebrity's profile: what the celebrity saved shows, her
     * photo for one of its views; following and unfollowing change the celebrity's fans; the notice
     * closes for good; QR, share and poster.
     */
    @Test
    public void businessViewsCelebrityProfile() {
        login(CELEBRITY, 0);
        // saved() captures the celebrity's session. Its second element is used below as her id for
        // opening the profile.
        String[] celebrity = saved();
        Activity settings = start(AccountSettingActivity.class, new Intent());
        addPhotos(settings, "a.png");
        type(settings, R.id.et_intro, "爱旅行的主播");
        settings.onBackPressed();
        waitFor(settings::isFinishing);
        // The business registers through the form and is made a member, then logs in with role 2,
        // so the session now belongs to it.
        loginBusinessWithForm(BUSINESS, "星光传媒");
        AppDriver.member(BUSINESS);
        login(BUSINESS, 2);

        // The same intent is reused later to open the profile a second time.
        Intent open = new Intent().putExtra("id", Long.parseLong(celebrity[1]));
        Activity profile = start(MinePersonalActivity.class, open);
        waitFor(() -> "爱旅行的主播".equals(text(profile, R.id.tv_name_special)));
        // No fans yet, and this visit is the one visit counted.
        assertEquals("0", text(profile, R.id.get_fen));
        assertEquals("1", text(profile, R.id.get_vister));
        pause(1);
        ((RecyclerView) root(profile).findViewById(R.id.photo_recycler)).getChildAt(0).performClick();
        // Tapping the photo asks 是否获取; confirming shows rl_photo.
        waitFor(() -> "是否获取".equals(dialogText(R.id.tv_msg)));
        click(shownDialog(), R.id.btn_right);
        waitFor(() -> profile.findViewById(R.id.rl_photo).getVisibility() == View.VISIBLE);
        // After the single photo view, the business's look count is 49.
        assertEquals(49, AppDriver.server().account(BUSINESS).lookCount);
        // big_tip opens the report dialog, and tv_tip_sexy files the report.
        click(profile, R.id.big_tip);
        click(shownDialog(), R.id.tv_tip_sexy);
        waitFor(() -> "举报成功".equals(toast()));

        // Following raises the fan count from 0 to 1 and changes the button to 已关注.
        click(profile, R.id.tv_btn);
        waitFor(() -> "1".equals(text(profile, R.id.get_fen)));
        assertEquals("已关注", text(profile, R.id.tv_btn));
        // The business session is saved so the test can switch to the celebrity, read her fan
        // list, and switch back.
        String[] business = saved();
        useSession(celebrity);
        Activity fans = start(MyFallowListActivity.class, new Intent());
        waitFor(() -> fans.findViewById(R.id.content_sex) != null);
        // The fan list names the business by its company name.
        assertEquals("星光传媒", text(fans, R.id.content_sex));
        // Back in the business session for the unfollow and the rest of the test.
        useSession(business);
        click(profile, R.id.tv_follow);
        click(shownDialog(), R.id.btn_right);
        waitFor(() -> "0".equals(text(profile, R.id.get_fen)));

        assertEquals(View.VISIBLE, profile.findViewById(R.id.ll_warn).getVisibility());
        // mag_btn closes the warning notice; reopening the profile below shows that it stays
        // closed.
        click(profile, R.id.mag_btn);
        waitFor(() -> profile.findViewById(R.id.ll_warn).getVisibility() == View.GONE);
        Activity again = start(MinePersonalActivity.class, open);
        waitFor(() -> "爱旅行的主播".equals(text(again, R.id.tv_name_special)));
        assertEquals(View.GONE, again.findViewById(R.id.ll_warn).getVisibility());

        // iv_scan opens the QR dialog.
        click(again, R.id.iv_scan);
        assertTrue(shownDialog().isShowing() && shownDialog().findViewById(R.id.img_qr) != null);
        click(again, R.id.menu_ib);
        // The poster option shows the celebrity's introduction.
        click(shownDialog(), R.id.ll_pic);
        assertEquals("爱旅行的主播", ((TextView) shownDialog().findViewById(R.id.tv_get_btn)).getText().toString());
        click(again, R.id.menu_ib);
        // Choosing WeChat sharing closes the share dialog.
        click(shownDialog(), R.id.ll_wx);
        assertTrue(!shownDialog().isShowing());
    }

    /** J18: a celebrity opens a company's page (its approved task listed) and its profile page, and follows and unfollows it. */
    @Test
    public void celebrityViewsCompany() {
        loginBusinessWithForm(BUSINESS, "星光传媒");
        // saved()[1] is the business's id, used both for publishing the task and for opening the
        // company page.
        String company = saved()[1];
        TaskHallEndpoints.publish(AppDriver.server(), company, "星光传媒", Collections.singletonMap("title", "直播带货招募"));
        login(CELEBRITY, 0);
        Activity page = start(CompanyDetailInfoActivity.class, new Intent().putExtra("id", company));
        waitFor(() -> "星光传媒".equals(text(page, R.id.tv_good_num)));
        // The address comes from the business form.
        assertEquals("北京市/北京市/朝阳区", text(page, R.id.company_address));
        // The page counts the one task published above.
        assertEquals("招募任务（1）", text(page, R.id.tv_num));
        waitFor(() -> texts(root(page), R.id.tv_name).contains("直播带货招募"));
        click(page, R.id.tv_btn);
        waitFor(() -> "已关注".equals(text(page, R.id.tv_btn)));

        Activity profile = open(page, R.id.enter_btn);
        // The profile already shows one fan, from the follow made on the company page.
        waitFor(() -> "1".equals(text(profile, R.id.get_fen)));
        assertEquals("星光传媒", text(profile, R.id.bus_name));
        click(profile, R.id.tv_follow);
        click(shownDialog(), R.id.btn_right);
        waitFor(() -> "0".equals(text(profile, R.id.get_fen)));
        // After the unfollow, the follow button shows again.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.ll_follow_btn).getVisibility());
    }
}
