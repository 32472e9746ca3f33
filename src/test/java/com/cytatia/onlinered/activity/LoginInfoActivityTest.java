/*
 * Robolectric tests of the launch and login flow: which screen opens with or without a saved
 * login, the forced and optional update dialogs that the stub's appVersion data triggers, logging
 * in by code and by password on each of three channels, and the validation and lock-out messages.
 * AppDriver helpers such as launcher, login, register, enter and signOut operate the screens,
 * server() exposes the backend stub, and SPUtil holds the saved token and user type that the
 * assertions read. Tests that change appVersion restore it in a finally block, so the change is
 * undone even when an assertion fails.
 */
package com.cytatia.onlinered.activity;

import static com.cytatia.onlinered.AppDriver.asked;
import static com.cytatia.onlinered.AppDriver.click;
import static com.cytatia.onlinered.AppDriver.clickForToast;
import static com.cytatia.onlinered.AppDriver.dialogClick;
import static com.cytatia.onlinered.AppDriver.dialogText;
import static com.cytatia.onlinered.AppDriver.enter;
import static com.cytatia.onlinered.AppDriver.launcher;
import static com.cytatia.onlinered.AppDriver.login;
import static com.cytatia.onlinered.AppDriver.next;
import static com.cytatia.onlinered.AppDriver.register;
import static com.cytatia.onlinered.AppDriver.server;
import static com.cytatia.onlinered.AppDriver.signOut;
import static com.cytatia.onlinered.AppDriver.start;
import static com.cytatia.onlinered.AppDriver.text;
import static com.cytatia.onlinered.AppDriver.type;
import static com.cytatia.onlinered.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.cytatia.onlinered.AppDriver;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.redNet.MainRedNetActivity;
import com.cytatia.onlinered.net.SPUtil;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginInfoActivityTest {

    /**
     * Gives each test a fresh session, with no saved login carried over.
     */
    @Rule
    public final TestRule session = AppDriver.session();

    /**
     * J1: without a saved login the launcher shows the channels; with one it opens the saved
     * type's main screen with Tag=init, whose version check forces a newer FORCE_UPDATE_VERSION.
     */
    @Test
    public void startsWithAndWithoutSavedLogin() {
        // With no saved login, launcher(2) shows channel 2's tip text.
        assertEquals("欢迎回到商户专线", text(launcher(2), R.id.tv_type_tip));
        login("13800001111", 0);
        // With a saved login, the launcher forwards at once; next returns the activity it started.
        Activity main = next(start(LoginInfoActivity.class, new Intent()));
        assertTrue(main instanceof MainRedNetActivity);
        assertEquals("init", main.getIntent().getStringExtra("Tag"));
        // Waiting until storeVersion is saved makes sure the version check has finished before the
        // test asserts that no update dialog appeared.
        waitFor(() -> "1.0".equals(SPUtil.getString("storeVersion")));
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        JsonObject version = server().data().getAsJsonObject("appVersion");
        // A forced version of 2.0 makes the check on the next launch demand an update.
        version.addProperty("FORCE_UPDATE_VERSION", "2.0");
        try {
            Activity launcher = start(LoginInfoActivity.class, new Intent());
            // The launcher finishes itself once it forwards.
            assertTrue(launcher.isFinishing());
            main = next(launcher);
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        } finally {
            version.addProperty("FORCE_UPDATE_VERSION", "");
        }
        Dialog update = ShadowDialog.getLatestDialog();
        // The forced update dialog cannot be cancelled and hides its put-off button.
        assertFalse(shadowOf(update).isCancelable());
        assertEquals(View.GONE, update.findViewById(R.id.btn_n).getVisibility());
        dialogClick(R.id.btn);
        // btn opens the download address with an ACTION_VIEW intent, and the dialog stays showing
        // afterwards.
        assertEquals(server().url() + "download/onlinered.apk", asked(main, Intent.ACTION_VIEW).getDataString());
        assertTrue(update.isShowing());
    }

    /** J1: an optional update that is put off with btn_n is not offered again for that version. */
    @Test
    public void putOffUpdateStaysPutOff() {
        login("13800001111", 0);
        JsonObject version = server().data().getAsJsonObject("appVersion");
        // Raising IOS_APP_VERSION to 2.0 is what makes the check offer the optional update in this
        // test.
        version.addProperty("IOS_APP_VERSION", "2.0");
        try {
            next(start(LoginInfoActivity.class, new Intent()));
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            Dialog update = ShadowDialog.getLatestDialog();
            dialogClick(R.id.btn_n);
            assertFalse(update.isShowing());
            next(start(LoginInfoActivity.class, new Intent()));
            // No event marks the absence of a dialog, so the test waits three seconds of
            // wall-clock time before it checks.
            long settled = System.currentTimeMillis() + 3000;
            waitFor(() -> System.currentTimeMillis() > settled);
            // The same dialog object as before means that no new update dialog was shown.
            assertSame(update, ShadowDialog.getLatestDialog());
        } finally {
            version.addProperty("IOS_APP_VERSION", "1.0");
        }
    }

    /**
     * J2: by code and by password, a celebrity reaches the celebrity main screen and a first-time
     * MCN or merchant the company form (the token waits for the form); accounts are made on the
     * channel's server type.
     */
    @Test
    public void logsInOnEachChannel() {
        // Server account type by channel index: 0 gives "1", 1 gives "3", 2 gives "2".
        String[] serverTypes = {"1", "3", "2"};
        for (int channel = 0; channel < 3; channel++) {
            // Each channel gets two phones: one logs in by code, the other is registered with a
            // password.
            String byCode = "1380000111" + channel;
            String byPassword = "1390000111" + channel;
            next(register("用户" + channel, byPassword, channel, "abc123", "abc123"));
            signOut();
            // A null password means logging in by code.
            for (String password : new String[]{null, "abc123"}) {
                String phone = password == null ? byCode : byPassword;
                Activity screen = login(phone, channel, password);
                assertEquals(serverTypes[channel], server().account(phone).channel);
                if (channel == 0) {
                    assertTrue(screen instanceof MainRedNetActivity);
                    // The celebrity channel saves user_type 1 and a token at once.
                    assertEquals(1, SPUtil.getInt("user_type"));
                    assertFalse(SPUtil.getString("token").isEmpty());
                } else {
                    assertTrue(screen instanceof BaseMcnMessageActivity);
                    // MCN and merchant logins reach the company form, with muserType "2" for
                    // channel 2 and "1" for channel 1; the token stays empty until the form is
                    // done.
                    assertEquals(channel == 2 ? "2" : "1", screen.getIntent().getStringExtra("muserType"));
                    assertEquals("", SPUtil.getString("token"));
                }
                signOut();
            }
        }
    }

    /** J2 rules: empty phone, no code asked for, unregistered phone, wrong channel, lock-out. */
    @Test
    public void loginRules() {
        Activity launcher = launcher(0);
        // The checks run in order: an empty phone first, then a missing code, then an unregistered
        // phone once the password mode is switched on.
        assertEquals("请输入手机号码", clickForToast(launcher, R.id.login_button));
        type(launcher, R.id.mobile_et, "13800001111");
        assertEquals("请先获取验证码", clickForToast(launcher, R.id.login_button));
        click(launcher, R.id.change_btn);
        type(launcher, R.id.password_et, "abc123");
        assertEquals("未注册，请使用验证码登录", clickForToast(launcher, R.id.login_button));

        login("13800001111", 0);
        signOut();
        launcher = launcher(2);
        enter(launcher, "13800001111", null);
        // A phone registered on channel 0 is turned away on channel 2, and no token is saved.
        assertEquals("请前去网红通道登录!", clickForToast(launcher, R.id.login_button));
        assertEquals("", SPUtil.getString("token"));

        next(register("小红", "13800002222", 0, "abc123", "abc123"));
        signOut();
        launcher = launcher(0);
        enter(launcher, "13800002222", "abc999");
        // Four wrong passwords count the remaining tries down as 4, 3, 2 and 1.
        for (int left = 4; left > 0; left--) {
            assertEquals("密码错误，还可输入" + left + "次", clickForToast(launcher, R.id.login_button));
        }
        // The fifth wrong attempt shows a lock-out dialog instead of a toast; its right button
        // dials the service number.
        click(launcher, R.id.login_button);
        waitFor(() -> "密码错误".equals(dialogText(R.id.tv_msg)));
        dialogClick(R.id.btn_right);
        assertEquals("tel:400-000-0000", asked(launcher, Intent.ACTION_DIAL).getDataString());
    }
}
