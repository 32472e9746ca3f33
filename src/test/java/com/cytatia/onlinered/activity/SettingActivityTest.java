package com.cytatia.onlinered.activity;

import static com.cytatia.onlinered.AppDriver.click;
import static com.cytatia.onlinered.AppDriver.dialogClick;
import static com.cytatia.onlinered.AppDriver.login;
import static com.cytatia.onlinered.AppDriver.next;
import static com.cytatia.onlinered.AppDriver.server;
import static com.cytatia.onlinered.AppDriver.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cytatia.onlinered.AppDriver;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.net.SPUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private static final String PHONE = "13800001111";

    @Rule
    public final TestRule session = AppDriver.session();

    /** J6: 退出 in the settings, and on the 我的 tab, clear the session and open the launcher. */
    @Test
    public void logsOutFromSettingsAndMyTab() {
        Activity main = login(PHONE, 0);
        click(main, R.id.tabitem4);
        click(main, R.id.iv_setting);
        Activity settings = next(main);
        click(settings, R.id.logout_tv);
        dialogClick(R.id.btn_right);
        assertTrue(next(settings) instanceof LoginInfoActivity);
        assertTrue(main.isFinishing());
        assertSignedOut();

        main = login(PHONE, 0);
        click(main, R.id.tabitem4);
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
        server().endSessions();
        click(main, R.id.tabitem4);
        assertTrue(next(main) instanceof LoginInfoActivity);
        assertEquals("请重新登录", toast());
        assertTrue(main.isFinishing());
        assertSignedOut();
    }

    private static void assertSignedOut() {
        assertFalse(SPUtil.getBoolean("islog"));
        assertEquals("", SPUtil.getString("token"));
        assertEquals("", SPUtil.getString("userId"));
        assertEquals(0, SPUtil.getInt("user_type"));
    }
}
