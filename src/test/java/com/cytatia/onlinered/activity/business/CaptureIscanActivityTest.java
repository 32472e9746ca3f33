/*
 * Tests which scanned codes the in-app scanner turns into a page. scan() gives a bitmap straight
 * to the scanner's CaptureFragment, as a camera frame would, and then runs pending work. scanned()
 * builds a code image from text, scans it, and returns the intent the scanner started, or null.
 * The first test goes through the real 我的 → 扫一扫 path; the second checks each code type, each bad
 * code and a picture with no code.
 */
package com.cytatia.onlinered.activity.business;

import static com.cytatia.onlinered.AppDriver.click;
import static com.cytatia.onlinered.AppDriver.idle;
import static com.cytatia.onlinered.AppDriver.login;
import static com.cytatia.onlinered.AppDriver.loginBusiness;
import static com.cytatia.onlinered.AppDriver.next;
import static com.cytatia.onlinered.AppDriver.server;
import static com.cytatia.onlinered.AppDriver.session;
import static com.cytatia.onlinered.AppDriver.start;
import static com.cytatia.onlinered.AppDriver.started;
import static com.cytatia.onlinered.AppDriver.text;
import static com.cytatia.onlinered.AppDriver.toast;
import static com.cytatia.onlinered.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.CompanyDetailInfoActivity;
import com.cytatia.onlinered.activity.MinePersonalActivity;
import com.cytatia.onlinered.activity.MinePersonalBusinessActivity;
import com.cytatia.onlinered.net.Constants;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CaptureIscanActivityTest {

    @Rule
    public final TestRule session = session();

    @Before
    public void setUp() {
        // Camera and storage permissions are granted before each test, ahead of any scanner
        // screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Shows the picture to the scanner, as the camera would. */
    private static void scan(CaptureIscanActivity scanner, Bitmap picture) {
        ((CaptureFragment) scanner.getSupportFragmentManager().findFragmentById(R.id.fl_zxing_container)).analyze(picture);
        // Pending work runs here, so the scan result is handled before the caller checks what the
        // scanner did.
        idle();
    }

    private static Intent scanned(String text) {
        CaptureIscanActivity scanner = start(CaptureIscanActivity.class, new Intent());
        scan(scanner, CodeUtils.createImage(text, 300, 300));
        // Every scanned code closes the scanner, whether or not a page opens.
        assertTrue(scanner.isFinishing());
        return started(scanner);
    }

    /** J33: a celebrity scans a company's code from 我的 → 扫一扫 and its page opens. */
    @Test
    public void companyCodeOpensItsPage() {
        loginBusiness("13900002222", "星光传媒");
        String business = server().account("13900002222").userId;
        Activity main = login("13800001111", 0);
        click(main, R.id.tabitem4);
        click(main, R.id.go_msg_n);
        CaptureIscanActivity scanner = (CaptureIscanActivity) next(main);
        // Type 214 with the business's userId is expected to open that company's page.
        scan(scanner, CodeUtils.createImage(Constants.INTRODUCTIONOFMERCHANTS + "?type=214&id=" + business, 300, 300));
        Activity company = next(scanner);
        assertTrue(company instanceof CompanyDetailInfoActivity);
        // The company page shows the name the business registered.
        waitFor(() -> "星光传媒".equals(text(company, R.id.tv_good_num)));
        assertTrue(scanner.isFinishing());
    }

    /**
     * Profile codes open the profile they name; a code without a usable type or id, other text and
     * pictures without a code open nothing.
     */
    @Test
    public void onlyTheAppsCodesOpenPages() {
        Intent opened = scanned(Constants.USERCENTER + "?type=203&id=10005");
        assertEquals(MinePersonalActivity.class.getName(), opened.getComponent().getClassName());
        // Type 203 opens the personal profile with the id as a long and userType 6, and type 217
        // opens the business profile.
        assertEquals(10005L, opened.getLongExtra("id", 0));
        assertEquals(6, opened.getIntExtra("userType", 0));
        opened = scanned(Constants.INTRODUCTIONOFMERCHANTS + "?type=217&id=10006");
        assertEquals(MinePersonalBusinessActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(10006L, opened.getLongExtra("id", 0));

        // A non-numeric id, an empty id, a non-numeric type and a foreign URL all start nothing.
        assertNull(scanned(Constants.USERCENTER + "?type=203&id=abc"));
        assertNull(scanned(Constants.INTRODUCTIONOFMERCHANTS + "?type=217&id="));
        assertNull(scanned(Constants.USERCENTER + "?type=x&id=10005"));
        assertNull(scanned("https://example.com/hello?x=1"));
        CaptureIscanActivity scanner = start(CaptureIscanActivity.class, new Intent());
        // A blank 300×300 bitmap holds no code, so the scanner shows 扫码失败, closes, and starts
        // nothing.
        scan(scanner, Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
        assertEquals("扫码失败", toast());
        assertTrue(scanner.isFinishing());
        assertNull(started(scanner));
    }
}
