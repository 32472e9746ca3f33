/*
 * Tests profile editing on the settings and company screens, then reads the results back on the
 * public profile pages. The first two tests log in, open screens from the 我的 tab, and change
 * fields with edit(), passing the row, the input field, the new value and the save button. They
 * then open the profile from tv_to_center and check what it shows. The third test starts the two
 * input screens directly with their extras, checks that blank values are refused on the screen,
 * and checks that the stub server's stored company fields are unchanged.
 */
package com.cytatia.onlinered.activity;

import static com.cytatia.onlinered.AppDriver.addPhotos;
import static com.cytatia.onlinered.AppDriver.click;
import static com.cytatia.onlinered.AppDriver.edit;
import static com.cytatia.onlinered.AppDriver.file;
import static com.cytatia.onlinered.AppDriver.shownDialog;
import static com.cytatia.onlinered.AppDriver.login;
import static com.cytatia.onlinered.AppDriver.loginBusinessWithForm;
import static com.cytatia.onlinered.AppDriver.open;
import static com.cytatia.onlinered.AppDriver.server;
import static com.cytatia.onlinered.AppDriver.start;
import static com.cytatia.onlinered.AppDriver.text;
import static com.cytatia.onlinered.AppDriver.toast;
import static com.cytatia.onlinered.AppDriver.type;
import static com.cytatia.onlinered.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.cytatia.onlinered.AppDriver;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.util.MediaRecorderAudio;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

    /**
     * Each account used here has its own phone number, so the two tests share no data on the stub
     * server.
     */
    private static final String CELEBRITY = "13800003001";
    private static final String BUSINESS = "13800003002";

    @Rule
    public final TestRule app = AppDriver.session();

    /** J20: a celebrity edits her nickname, sex, photos, voice and introduction from 我的; her profile shows them. */
    @Test
    public void celebrityEditsProfile() {
        Activity main = login(CELEBRITY, 0);
        click(main, R.id.tabitem4);
        Activity settings = open(main, R.id.user_head);
        // Before any edit, the nickname shows the phone number.
        waitFor(() -> CELEBRITY.equals(text(settings, R.id.tv_nickName)));
        edit(settings, R.id.ll_nickeName, R.id.et_nickname, "小鹿", R.id.save_button);
        assertEquals("小鹿", text(settings, R.id.tv_nickName));
        click(settings, R.id.ll_sex);
        // The option tapped in the sex dialog (its view id is tv_delete) sets 女.
        click(shownDialog(), R.id.tv_delete);
        waitFor(() -> "女".equals(text(settings, R.id.tv_sex)));
        type(settings, R.id.et_intro, "爱旅行的主播");   // typed before the photos reload the profile
        RecyclerView photos = addPhotos(settings, "a.png", "b.png");
        // The test removes the first thumbnail and confirms the prompt, then waits until the
        // adapter holds two items.
        photos.getChildAt(0).findViewById(R.id.iv_del_thumb).performClick();
        click(shownDialog(), R.id.btn_right);
        waitFor(() -> photos.getAdapter().getItemCount() == 2);
        View hold = settings.findViewById(R.id.ll_hold_on);
        // Pressing on ll_hold_on starts a recording through the screen's recorder field. The
        // file() call that follows puts a file at its path.
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        file(((MediaRecorderAudio) ReflectionHelpers.getField(settings, "recorder")).getPath());   // what the microphone records
        long held = System.currentTimeMillis() + 2100;   // the screen times the take by the wall clock
        waitFor(() -> System.currentTimeMillis() > held);
        // Releasing the press after more than 2.1 seconds counts as a complete take, and
        // ll_have_file appears.
        hold.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        waitFor(() -> settings.findViewById(R.id.ll_have_file).getVisibility() == View.VISIBLE);
        // The test leaves settings and waits for the screen to finish before opening the profile,
        // which should show the new values.
        settings.onBackPressed();
        waitFor(settings::isFinishing);

        Activity profile = open(main, R.id.tv_to_center);
        waitFor(() -> "小鹿".equals(text(profile, R.id.tv_name)));
        assertEquals("女", text(profile, R.id.tv_sex));
        assertEquals("爱旅行的主播", text(profile, R.id.tv_name_special));
    }

    /** J20: a business edits its company name and description and its nickname; its page shows them. */
    @Test
    public void businessEditsCompany() {
        Activity main = loginBusinessWithForm(BUSINESS, "星光传媒");
        click(main, R.id.tabitem4);
        Activity company = open(main, R.id.my_all_data);
        // The company screen starts with the name given on the business form.
        waitFor(() -> "星光传媒".equals(text(company, R.id.tv_nickName)));
        edit(company, R.id.ll_nickeName, R.id.et_nickname, "月光传媒", R.id.save_button);
        waitFor(() -> "月光传媒".equals(text(company, R.id.tv_nickName)));
        // The description row opens its own input screen, which uses submit_button rather than
        // save_button.
        edit(company, R.id.ll_info, R.id.content_et, "专注短视频营销", R.id.submit_button);
        assertEquals("专注短视频营销", text(company, R.id.info_name));

        Activity settings = open(main, R.id.user_head);
        // The account's personal nickname is separate from the company name and starts as the
        // phone number.
        waitFor(() -> BUSINESS.equals(text(settings, R.id.tv_nickName)));
        edit(settings, R.id.ll_nickeName, R.id.et_nickname, "小月", R.id.save_button);

        Activity page = open(main, R.id.tv_to_center);
        // The business page shows the company name (bus_name), the description (bus_info) and the
        // personal nickname (tv_name) as separate fields.
        waitFor(() -> "月光传媒".equals(text(page, R.id.bus_name)));
        assertEquals("专注短视频营销", text(page, R.id.bus_info));
        assertEquals("小月", text(page, R.id.tv_name));
    }

    /** An empty company name and an empty description are refused on the screen; nothing is sent. */
    @Test
    public void emptyCompanyFieldsAreRefused() {
        loginBusinessWithForm(BUSINESS, "星光传媒");
        // SetInputActivity is started directly with the current company name and the title that
        // makes it edit the company name.
        Activity name = start(SetInputActivity.class, new Intent().putExtra("nameCompany", "星光传媒").putExtra("title", "企业名称"));
        // Whitespace alone counts as empty.
        type(name, R.id.et_nickname, "  ");
        click(name, R.id.save_button);
        assertFalse(name.isFinishing());
        // The name screen shows its refusal as an error on the field and stays open.
        assertEquals("请输入", String.valueOf(((EditText) name.findViewById(R.id.et_nickname)).getError()));

        Activity description = start(BusinessDesActivity.class, new Intent().putExtra("content", "旧的描述"));
        type(description, R.id.content_et, " ");
        click(description, R.id.submit_button);
        // The description screen shows its refusal as a toast instead.
        assertEquals("请输入企业描述", toast());
        assertFalse(description.isFinishing());
        // The server still holds the form's name and an empty description, so neither refused
        // value was sent.
        assertEquals("星光传媒", server().account(BUSINESS).company.get("name"));
        assertEquals("", server().account(BUSINESS).company.get("companyProfile"));
    }
}
