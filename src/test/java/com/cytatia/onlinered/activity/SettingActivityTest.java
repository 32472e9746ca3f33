/*
 * Robolectric tests of the settings reached from the 我的 tab. They cover account display, cache
 * clearing, the linked pages, feedback, the customer-service call and every way a session ends.
 * Each test logs in through AppDriver and walks screens with click and next. Results are checked
 * against toasts, SPUtil preferences and the data the stub SocialEndpoints and server keep. The
 * main looper's clock is moved on before each test so the tap guard does not drop a first tap.
 * assertSignedOut holds the preference values that each logout path must leave behind.
 */
package com.cytatia.onlinered.activity;

import static com.cytatia.onlinered.AppDriver.click;
import static com.cytatia.onlinered.AppDriver.dialogClick;
import static com.cytatia.onlinered.AppDriver.login;
import static com.cytatia.onlinered.AppDriver.next;
import static com.cytatia.onlinered.AppDriver.server;
import static com.cytatia.onlinered.AppDriver.session;
import static com.cytatia.onlinered.AppDriver.text;
import static com.cytatia.onlinered.AppDriver.toast;
import static com.cytatia.onlinered.AppDriver.type;
import static com.cytatia.onlinered.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.webkit.WebView;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.net.Constants;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.stub.SocialEndpoints;
import com.cytatia.onlinered.view.RightDetailCell;
import java.time.Duration;
import java.util.Collections;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private static final String PHONE = "13800001111";

    @Rule
    public final TestRule session = session();

    @Before
    public void setUp() {
        // Runs before every test, so the first taps of a test are never counted as repeats of
        // earlier ones.
        later();
    }

    /** Past ButtonUtils' one second, in which a second tap on the same cell is dropped. */
    private static void later() {
        // idleFor runs the main-looper tasks due within the span and advances the clock by it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Shared path to the settings: the 我的 tab, then the gear icon; the activity started by that
     * click is the settings screen.
     */
    private static Activity settings(Activity main) {
        click(main, R.id.tabitem4);
        click(main, R.id.iv_setting);
        return next(main);
    }

    /** J34: the settings show the account; the cache is cleared; the pages open; feedback is sent. */
    @Test
    public void settingsPagesAndFeedback() {
        Activity settings = settings(login("13800001111", 0));
        // The mobile is shown masked, keeping the first three and last four digits: 13800001111
        // becomes 138****1111. The wait is needed because the label fills in after the screen
        // opens.
        waitFor(() -> "138****1111".equals(text(settings, R.id.tv_mobile)));
        assertEquals("未设置", text(settings, R.id.tv_password));

        click(settings, R.id.clean_cell);
        assertEquals("清理成功", toast());
        // After clearing, the cell's detail text reports the cache size as 0.00MB.
        assertEquals("0.00MB", ((RightDetailCell) settings.findViewById(R.id.clean_cell)).getDetailText());

        click(settings, R.id.set_clause);
        Activity page = next(settings);
        assertEquals("隐私权专项条款", text(page, R.id.toolbar_title));
        // The privacy page is a WebView that must have loaded the constant URL; its toolbar title
        // is checked first.
        assertEquals(Constants.PRIVACYAGREEMENT, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        click(settings, R.id.about_us_cell);
        assertTrue(next(settings) instanceof AboutUsActivity);
        click(settings, R.id.set_push);
        assertEquals("推送设置", text(next(settings), R.id.toolbar_title));

        click(settings, R.id.feedback_cell);
        Activity feedback = next(settings);
        type(feedback, R.id.content_et, "希望增加夜间模式");
        click(feedback, R.id.submit_button);
        // Submitting finishes the feedback screen only after the answer arrives, hence the wait
        // before reading the toast.
        waitFor(feedback::isFinishing);
        assertEquals("提交成功！感谢您的反馈！", toast());
        // The stub keeps feedback per user id, so exactly the one text typed must be stored for
        // this account.
        assertEquals(Collections.singletonList("希望增加夜间模式"),
                SocialEndpoints.feedback(server().account("13800001111").userId));
    }

    /** Empty feedback is refused; 客服 asks for the phone permission and then opens the dialer. */
    @Test
    public void emptyFeedbackAndCustomerService() {
        Activity main = login("13800001111", 0);
        Activity settings = settings(main);
        click(settings, R.id.feedback_cell);
        Activity feedback = next(settings);
        // Only spaces: the form treats this as empty, shows the toast and sends nothing, as the
        // empty stub list confirms.
        type(feedback, R.id.content_et, "   ");
        click(feedback, R.id.submit_button);
        assertEquals("请输入反馈内容", toast());
        assertTrue(SocialEndpoints.feedback(server().account("13800001111").userId).isEmpty());

        // The customer-service cell sits on the main screen's 我的 tab, not on the settings screen.
        click(main, R.id.customer_service_cell);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        // The permission dialog is skipped by calling the result callback directly with a grant
        // for the same request code.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent intent;
        // Other activities may have been started on main earlier, so started intents are drained
        // until the dial one. If none matches, intent ends up null and the assertion below throws.
        do {
            intent = shadowOf(main).getNextStartedActivity();
        } while (intent != null && !Intent.ACTION_DIAL.equals(intent.getAction()));
        assertEquals("tel:400-000-0000", intent.getDataString());
    }

    /** J6: 退出 in the settings, and on the 我的 tab, clear the session and open the launcher. */
    @Test
    public void logsOutFromSettingsAndMyTab() {
        Activity main = login(PHONE, 0);
        click(main, R.id.tabitem4);
        click(main, R.id.iv_setting);
        Activity settings = next(main);
        // First path: 退出 in the settings, confirmed with the dialog's right button; the launcher
        // opens and the main screen finishes.
        click(settings, R.id.logout_tv);
        dialogClick(R.id.btn_right);
        assertTrue(next(settings) instanceof LoginInfoActivity);
        assertTrue(main.isFinishing());
        assertSignedOut();

        main = login(PHONE, 0);
        click(main, R.id.tabitem4);
        // Second path: the 我的 tab's own logout entry. This time the launcher itself must stay open
        // while main finishes.
        click(main, R.id.tv_logout);
        dialogClick(R.id.btn_right);
        Activity launcher = next(main);
        assertTrue(launcher instanceof LoginInfoActivity);
        assertFalse(launcher.isFinishing());
        assertTrue(main.isFinishing());
        assertSignedOut();
    }

    /** J6: an answer with retCode 10007 (the server ended the session) sends the app to the launcher. */
    @Test
    public void endedSessionSendsToLauncher() {
        Activity main = login(PHONE, 0);
        // Once the stub server ends its sessions, switching to the 我的 tab is enough to land on the
        // launcher with this toast.
        server().endSessions();
        click(main, R.id.tabitem4);
        assertTrue(next(main) instanceof LoginInfoActivity);
        assertEquals("请重新登录", toast());
        assertTrue(main.isFinishing());
        assertSignedOut();
    }

    /**
     * Values each logout path must leave: logged-in flag false, token and user id empty strings,
     * user type 0.
     */
    private static void assertSignedOut() {
        assertFalse(SPUtil.getBoolean("islog"));
        assertEquals("", SPUtil.getString("token"));
        assertEquals("", SPUtil.getString("userId"));
        assertEquals(0, SPUtil.getInt("user_type"));
    }
}
