/*
 * Runs a merchant's first-login journey through the company form. Each missing field is refused
 * with a toast, in turn, until industry, name, logo and address are filled. After submitting, the
 * test checks the company record the stub stored, the saved user type, and that a later start or
 * login skips the form.
 */
package com.cytatia.onlinered.activity;

import static com.cytatia.onlinered.AppDriver.click;
import static com.cytatia.onlinered.AppDriver.clickForToast;
import static com.cytatia.onlinered.AppDriver.dialogClick;
import static com.cytatia.onlinered.AppDriver.login;
import static com.cytatia.onlinered.AppDriver.next;
import static com.cytatia.onlinered.AppDriver.pick;
import static com.cytatia.onlinered.AppDriver.server;
import static com.cytatia.onlinered.AppDriver.signOut;
import static com.cytatia.onlinered.AppDriver.start;
import static com.cytatia.onlinered.AppDriver.text;
import static com.cytatia.onlinered.AppDriver.type;
import static com.cytatia.onlinered.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;

import com.cytatia.onlinered.AppDriver;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.business.MainBusinessActivity;
import com.cytatia.onlinered.net.SPUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BaseMcnMessageActivityTest {

    @Rule
    public final TestRule session = AppDriver.session();

    /**
     * J4: a merchant's first login opens the company form, which refuses each missing field in
     * turn, then stores the company and opens the business main screen; the next start goes
     * straight there (J1), and so does a later login on the merchant channel (J2).
     */
    @Test
    public void merchantFillsCompanyFormOnFirstLogin() throws IOException {
        // This merchant has no company yet, so login on channel 2 lands on the form.
        Activity form = login("13800001111", 2);
        assertEquals("请选择行业", clickForToast(form, R.id.tv_commit));
        click(form, R.id.layout_industry);
        RecyclerView industries = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_list);
        // The industry row at child index 1 shows 服饰, and it is stored as industry "2".
        industries.getChildAt(1).findViewById(R.id.cb_unit).performClick();
        dialogClick(R.id.tv_success);
        assertEquals("服饰", text(form, R.id.tv_platform_name));
        assertEquals("请填写企业名称", clickForToast(form, R.id.tv_commit));
        type(form, R.id.et_name, "小店");
        assertEquals("请选择图像", clickForToast(form, R.id.tv_commit));

        // An 8x8 PNG in the cache directory serves as the picked logo.
        File logo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(logo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The granted permissions let the photo step go on without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(form, R.id.user_head_cell);
        // An option in the picture sheet is chosen first; pick then hands back the file.
        dialogClick(R.id.tv_delete);
        pick(form, logo.getPath());
        // The logo step ends once the latest dialog is dismissed.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("请选择公司地址", clickForToast(form, R.id.tv_commit));
        click(form, R.id.ll_address);
        // Confirming the address picker unchanged gives 北京市/北京市/朝阳区.
        dialogClick(R.id.tv_success);
        assertEquals("北京市/北京市/朝阳区", text(form, R.id.tv_address));

        click(form, R.id.tv_commit);
        assertTrue(next(form) instanceof MainBusinessActivity);
        Map<String, String> company = server().account("13800001111").company;
        assertEquals("小店", company.get("name"));
        assertEquals("2", company.get("industry"));
        assertEquals("北京市/北京市/朝阳区", company.get("companyAddress"));
        // The logo is kept as a URL under the stub's files/ path, which shows the image was
        // uploaded.
        assertTrue(company.get("companyHead").startsWith(server().url() + "files/"));
        assertEquals(2, SPUtil.getInt("user_type"));

        // A restart from the launcher skips the form and opens the business main screen with Tag
        // "init".
        Activity main = next(start(LoginInfoActivity.class, new Intent()));
        assertTrue(main instanceof MainBusinessActivity);
        assertEquals("init", main.getIntent().getStringExtra("Tag"));
        signOut();
        assertTrue(login("13800001111", 2) instanceof MainBusinessActivity);
    }
}
