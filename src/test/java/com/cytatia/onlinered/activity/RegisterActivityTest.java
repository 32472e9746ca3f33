/*
 * Covers registration in Robolectric. register() fills the launcher's 注册 form with a nickname,
 * phone, role and two passwords, and returns the register screen. next() then yields whatever that
 * screen opened. The first test follows a good registration to the main screen and a later
 * password login. The second test checks the password rules and the path for an already registered
 * phone.
 */
package com.cytatia.onlinered.activity;

import static com.cytatia.onlinered.AppDriver.click;
import static com.cytatia.onlinered.AppDriver.clickForToast;
import static com.cytatia.onlinered.AppDriver.code;
import static com.cytatia.onlinered.AppDriver.dialogClick;
import static com.cytatia.onlinered.AppDriver.dialogText;
import static com.cytatia.onlinered.AppDriver.login;
import static com.cytatia.onlinered.AppDriver.next;
import static com.cytatia.onlinered.AppDriver.register;
import static com.cytatia.onlinered.AppDriver.server;
import static com.cytatia.onlinered.AppDriver.signOut;
import static com.cytatia.onlinered.AppDriver.text;
import static com.cytatia.onlinered.AppDriver.toast;
import static com.cytatia.onlinered.AppDriver.type;
import static com.cytatia.onlinered.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cytatia.onlinered.AppDriver;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.business.MainBusinessActivity;
import com.cytatia.onlinered.activity.redNet.MainRedNetActivity;
import com.cytatia.onlinered.net.SPUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Rule
    public final TestRule session = AppDriver.session();

    /** J3: 注册 on the launcher makes the account; its password logs in later. */
    @Test
    public void registersThenLogsInWithPassword() {
        // With role 0 and matching passwords, the register screen goes on to
        // StatusRegisterSetActivity.
        Activity done = next(register("小红", "13800001111", 0, "abc123", "abc123"));
        assertTrue(done instanceof StatusRegisterSetActivity);
        assertEquals("小红", text(done, R.id.tv_state_name));
        assertEquals("13800001111", text(done, R.id.tv_state_admin));
        // The server keeps the typed password, and the account's channel is "1".
        assertEquals("abc123", server().account("13800001111").password);
        assertEquals("1", server().account("13800001111").channel);
        click(done, R.id.tv_list);
        Activity main = next(done);
        assertTrue(main instanceof MainRedNetActivity);
        // The main screen is started with the Tag extra "init".
        assertEquals("init", main.getIntent().getStringExtra("Tag"));

        // After signing out, the new password alone logs in, and the stored userId matches the
        // server's account.
        signOut();
        assertTrue(login("13800001111", 0, "abc123") instanceof MainRedNetActivity);
        assertEquals(server().account("13800001111").userId, SPUtil.getString("userId"));
    }

    /**
     * J3 rules: passwords that differ or lack digits are refused; a phone already registered is
     * offered the login tab, which logs a merchant in to the business main screen.
     */
    @Test
    public void registerRules() {
        // Passwords that differ are refused with a toast.
        Activity register = register("小红", "13800001111", 0, "abc123", "abc124");
        assertEquals("两次密码输入不一致！请再次确认密码", toast());
        // Letters alone fail the letters-and-digits rule, and no account is created on the server.
        type(register, R.id.password_et, "abcdef");
        type(register, R.id.password_et2, "abcdef");
        assertEquals("请使用6~12位字母和数字的组合", clickForToast(register, R.id.register));
        assertNull(server().account("13800001111"));

        // This login creates the merchant account (role 2) in advance, so the registration below
        // meets a phone that is already registered.
        login("13800002222", 2);
        signOut();
        register = register("小店", "13800002222", 2, "abc123", "abc123");
        waitFor(() -> "手机号码已注册".equals(dialogText(R.id.tv_msg)));
        // The dialog's right button switches to the login tab.
        dialogClick(R.id.btn_right);
        type(register, R.id.mobile_et, "13800002222");
        // code() enters a verification code for the phone before logging in.
        code(register, "13800002222");
        click(register, R.id.login_button);
        assertTrue(next(register) instanceof MainBusinessActivity);
        // The login stores the merchant role as user_type 2, and the phone's key in SPUtil holds
        // "setPassword".
        assertEquals(2, SPUtil.getInt("user_type"));
        assertEquals("setPassword", SPUtil.getString("13800002222"));
    }
}
