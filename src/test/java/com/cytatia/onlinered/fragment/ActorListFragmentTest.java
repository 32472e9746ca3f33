/*
 * Robolectric tests for an MCN's celebrity roster, reached by logging in through roster() and
 * switching to the third tab. manageSignedCelebrity takes one celebrity through adding, starring,
 * naming a resume, making it private and deleting her. After each step it checks both the screen
 * text and the records kept by the stub that server() and ResumeEndpoints expose. rosterRules
 * checks what the add button shows before verification, without a free place and at the member
 * limit, then the refusal of an empty search. Each test runs under the rule that session() builds.
 */
package com.cytatia.onlinered.fragment;

import static com.cytatia.onlinered.AppDriver.back;
import static com.cytatia.onlinered.AppDriver.click;
import static com.cytatia.onlinered.AppDriver.companyVerified;
import static com.cytatia.onlinered.AppDriver.dialog;
import static com.cytatia.onlinered.AppDriver.session;
import static com.cytatia.onlinered.AppDriver.idle;
import static com.cytatia.onlinered.AppDriver.loginMcn;
import static com.cytatia.onlinered.AppDriver.member;
import static com.cytatia.onlinered.AppDriver.next;
import static com.cytatia.onlinered.AppDriver.open;
import static com.cytatia.onlinered.AppDriver.root;
import static com.cytatia.onlinered.AppDriver.server;
import static com.cytatia.onlinered.AppDriver.tap;
import static com.cytatia.onlinered.AppDriver.text;
import static com.cytatia.onlinered.AppDriver.texts;
import static com.cytatia.onlinered.AppDriver.toast;
import static com.cytatia.onlinered.AppDriver.type;
import static com.cytatia.onlinered.AppDriver.waitFor;
import static com.cytatia.onlinered.AppDriver.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.CaptureIdeCompanyActivity;
import com.cytatia.onlinered.stub.ResumeEndpoints;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J12: an MCN manages its signed celebrities from the 红人 tab. */
@RunWith(RobolectricTestRunner.class)
public class ActorListFragmentTest {

    /**
     * The same account is logged in by roster() and later marked verified and member in
     * rosterRules, so those changes reach the session the screens use.
     */
    private static final String PHONE = "13800005555";

    @Rule
    public final TestRule fresh = session();

    /**
     * Both tests start here; it returns the main activity, not the fragment, so rows are found
     * through root(main) and the tab's own views.
     */
    static Activity roster() {
        Activity main = loginMcn(PHONE, "红星MCN");
        click(main, R.id.tabitem3);
        return main;
    }

    /** Adds a celebrity, stars her, makes her resume private, then deletes her. */
    @Test
    public void manageSignedCelebrity() {
        Activity main = roster();
        // Set on the stub account before add is tapped, so iv_add opens the settings screen
        // directly; rosterRules shows the same tap without it brings up the verification dialog
        // instead.
        server().account(PHONE).authenticationStatus = 1;
        Activity settings = open(main, R.id.iv_add);
        type(settings, R.id.tv_nickName, "小红");
        type(settings, R.id.et_intro, "爱笑的主播");
        click(settings, R.id.save_button);
        // The new celebrity is saved only once settings finishes; back with true then delivers its
        // result to main, which reloads the roster.
        waitFor(settings::isFinishing);
        back(settings, main, true);
        waitFor(() -> texts(root(main), R.id.tv_name).contains("小红"));
        // With exactly one celebrity saved, the count label reads 红人1位.
        assertEquals("红人1位", text(main, R.id.tv_num));
        // The one page is the last: scrolling to the end asks for no further page.
        for (Fragment tab : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            // Only the roster fragment gets onLoad; any other tab fragment held by the manager is
            // skipped.
            if (tab instanceof ActorListFragment) {
                ((ActorListFragment) tab).onLoad();
            }
        }
        // Checked straight away without waiting, so the toast must already be up once the onLoad
        // calls return.
        assertEquals("没有更多数据", toast());

        tap(root(main), "小红");
        Activity detail = next(main);
        // The nickname fills in only after the detail loads, hence the wait before tapping the
        // star.
        waitFor(() -> "小红".equals(text(detail, R.id.tv_nickName)));
        click(detail, R.id.iv_star);
        waitFor(() -> "设置成功".equals(toast()));
        // The star is checked on the stub's first stored celebrity, the only one here, whose
        // starMarker becomes 1.
        assertEquals(1, ResumeEndpoints.celebrities.get(0).get("starMarker").getAsInt());

        // Before a resume exists, ll_set goes through a confirmation dialog to the naming screen;
        // after saving, the same button opens the privacy screen directly.
        click(detail, R.id.ll_set);
        tap(dialog(), "确定");
        Activity setName = next(detail);
        type(setName, R.id.et_name, "小红的简历");
        click(setName, R.id.tv_save);
        waitFor(setName::isFinishing);
        ((TextView) detail.findViewById(R.id.tv_content)).setText("");
        back(setName, detail, false);
        waitFor(() -> "爱笑的主播".equals(text(detail, R.id.tv_content)));
        Activity privacy = open(detail, R.id.ll_set);
        // The privacy switch starts on; one click turns it off, answered by 关闭成功 and isPrivate 1
        // on the stub.
        assertTrue(((CheckBox) privacy.findViewById(R.id.cb_open)).isChecked());
        click(privacy, R.id.cb_open);
        waitFor(() -> "关闭成功".equals(toast()));
        assertEquals(1, ResumeEndpoints.celebrities.get(0).get("isPrivate").getAsInt());
        // The test finishes the privacy screen itself before handing control back to detail.
        privacy.finish();
        back(privacy, detail, false);

        // Deleting after confirmation closes detail, empties the roster and leaves the stub with
        // no resumes.
        click(detail, R.id.tv_cel);
        tap(dialog(), "确定");
        waitFor(detail::isFinishing);
        back(detail, main, true);
        waitFor(() -> texts(root(main), R.id.tv_name).isEmpty());
        assertTrue(server().resumes.isEmpty());
    }

    /**
     * Adding needs verification (前往认证: the company form, passed by the platform), then a free
     * place, else the membership offer, or for a member the number to call; an empty search is refused.
     */
    @Test
    public void rosterRules() {
        // Here the account is still unverified, so the add tap opens the 创建红人需进行认证 dialog rather
        // than a form.
        Activity main = roster();
        click(main, R.id.iv_add);
        assertNotNull(withText(dialog(), "创建红人需进行认证"));
        tap(dialog(), "前往认证");
        // 前往认证 leads to a screen whose tv_go_btn opens CaptureIdeCompanyActivity, the company
        // form.
        assertEquals(CaptureIdeCompanyActivity.class, open(next(main), R.id.tv_go_btn).getClass());
        companyVerified(PHONE);
        // A quota of 0 leaves a verified non-member no free place; finally puts it back to 3 even
        // if an assertion fails.
        server().data().getAsJsonObject("mcnQuota").addProperty("max", 0);
        try {
            click(main, R.id.iv_add);
            assertNotNull(withText(dialog(), "普通会员可管理红人0名\n开通会员管理更多红人"));
            // As a member, the same tap shows the upper-limit dialog with the number to call
            // instead of the membership offer.
            member(PHONE);
            click(main, R.id.iv_add);
            assertNotNull(withText(dialog(), "可管理红人数已达上限，如需管理更多\n请联系400-000-0000"));
        } finally {
            server().data().getAsJsonObject("mcnQuota").addProperty("max", 3);
        }

        Activity search = open(main, R.id.iv_search);
        EditText keyword = search.findViewById(R.id.search_tv);
        // Done on an empty keyword is refused with a toast, and the search screen stays open.
        keyword.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        assertEquals("搜索内容不能为空!", toast());
        assertFalse(search.isFinishing());
    }
}
