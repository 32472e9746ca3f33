/*
 * Robolectric test that follows one account from setting its first password to resetting it,
 * driven through the AppDriver helpers. The steps share one session and one stub server. Each
 * screen is taken from the one before with next, so the order of clicks matters. Results are
 * checked three ways: on screen, in the stub server's account record, and in the token kept by
 * SPUtil.
 */
package com.cytatia.onlinered.activity;

import static com.cytatia.onlinered.AppDriver.click;
import static com.cytatia.onlinered.AppDriver.clickForToast;
import static com.cytatia.onlinered.AppDriver.code;
import static com.cytatia.onlinered.AppDriver.dialogClick;
import static com.cytatia.onlinered.AppDriver.dialogText;
import static com.cytatia.onlinered.AppDriver.login;
import static com.cytatia.onlinered.AppDriver.next;
import static com.cytatia.onlinered.AppDriver.server;
import static com.cytatia.onlinered.AppDriver.text;
import static com.cytatia.onlinered.AppDriver.type;
import static com.cytatia.onlinered.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cytatia.onlinered.AppDriver;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.redNet.MainRedNetActivity;
import com.cytatia.onlinered.net.SPUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SetPasswordActivityTest {

    /**
     * One number serves three purposes: the login, the stub-server account lookup and the value
     * expected in the prefilled mobile field of the reset screen.
     */
    private static final String PHONE = "13800001111";

    @Rule
    public final TestRule session = AppDriver.session();

    /**
     * J5: an account without a password is asked to set one on the main screen (the session
     * stays); 我的 → ⚙ → 登录密码 resets it with an SMS code and asks to log in again with it.
     */
    @Test
    public void setsPasswordThenResetsIt() {
        // The account has no password yet, so the main screen greets it with the set-password
        // dialog; accepting it with the right button opens the form read by next.
        Activity main = login(PHONE, 0);
        assertEquals("设置密码", dialogText(R.id.tv_msg));
        dialogClick(R.id.btn_right);
        Activity set = next(main);
        type(set, R.id.password_et, "abc123");
        type(set, R.id.password_et2, "abc124");
        // The second entry differs from the first by one character, so the sure button yields only
        // this toast and the form stays open for the correction below.
        assertEquals("两次密码输入不一致！请再次确认密码", clickForToast(set, R.id.btn_sure));
        type(set, R.id.password_et2, "abc123");
        click(set, R.id.btn_sure);
        Activity done = next(set);
        assertEquals("设置成功", text(done, R.id.tv_state));
        // The stub server's account record must now hold the password typed, proving the request
        // reached it.
        assertEquals("abc123", server().account(PHONE).password);
        click(done, R.id.tv_list);
        // Closing the success page finishes it but keeps the login: the stored token is still
        // non-empty.
        assertTrue(done.isFinishing());
        assertFalse(SPUtil.getString("token").isEmpty());

        click(main, R.id.tabitem4);
        click(main, R.id.iv_setting);
        Activity settings = next(main);
        // Polled instead of read once, because the label is only expected to read 已设置 some time
        // after the settings screen opens.
        waitFor(() -> "已设置".equals(text(settings, R.id.tv_password)));
        click(settings, R.id.ll_password);
        Activity reset = next(settings);
        assertEquals(PHONE, text(reset, R.id.mobile_et));
        type(reset, R.id.password_et, "xyz789");
        type(reset, R.id.password_et2, "xyz789");
        // Both passwords match but no SMS code was entered, so the form refuses with this toast;
        // code then supplies the code for the same phone.
        assertEquals("请输入验证码", clickForToast(reset, R.id.btn_sure));
        code(reset, PHONE);
        click(reset, R.id.btn_sure);
        done = next(reset);
        assertEquals("重新登录", text(done, R.id.tv_list));
        click(done, R.id.tv_list);
        assertTrue(next(done) instanceof LoginInfoActivity);
        // Confirming 重新登录 empties the stored token and opens the launcher, so the last line can
        // log in again using the new password as the third argument.
        assertEquals("", SPUtil.getString("token"));
        assertTrue(login(PHONE, 0, "xyz789") instanceof MainRedNetActivity);
    }
}
