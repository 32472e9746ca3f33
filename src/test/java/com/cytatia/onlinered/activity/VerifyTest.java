/*
 * Drives the verification flows: a business verifying its company and a celebrity verifying her
 * identity. The last test shows that both forms refuse incomplete or invalid input before anything
 * is sent. The company form is a two-step page, with the company fields and licence first and then
 * the legal person's name, ID and three ID photos. photo() fills each picture slot by choosing a
 * file and waiting for that slot's delete icon. Review outcomes come from ProfileEndpoints.review
 * on the server, and each status check starts a new screen so the status is read afresh.
 */
package com.cytatia.onlinered.activity;

import static com.cytatia.onlinered.AppDriver.click;
import static com.cytatia.onlinered.AppDriver.shownDialog;
import static com.cytatia.onlinered.AppDriver.file;
import static com.cytatia.onlinered.AppDriver.grantMedia;
import static com.cytatia.onlinered.AppDriver.login;
import static com.cytatia.onlinered.AppDriver.loginBusinessWithForm;
import static com.cytatia.onlinered.AppDriver.mediaStore;
import static com.cytatia.onlinered.AppDriver.next;
import static com.cytatia.onlinered.AppDriver.open;
import static com.cytatia.onlinered.AppDriver.pick;
import static com.cytatia.onlinered.AppDriver.picture;
import static com.cytatia.onlinered.AppDriver.returnTo;
import static com.cytatia.onlinered.AppDriver.server;
import static com.cytatia.onlinered.AppDriver.start;
import static com.cytatia.onlinered.AppDriver.takePicture;
import static com.cytatia.onlinered.AppDriver.text;
import static com.cytatia.onlinered.AppDriver.toast;
import static com.cytatia.onlinered.AppDriver.type;
import static com.cytatia.onlinered.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cytatia.onlinered.AppDriver;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.stub.ProfileEndpoints;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VerifyTest {

    private static final String CELEBRITY = "13800004002";
    private static final String BUSINESS = "13800004001";
    /**
     * Used as the company form's ID and as the one personal ID the form accepts; its lower-case
     * form is accepted too.
     */
    private static final String ID = "11010519491231002X";

    @Rule
    public final TestRule app = AppDriver.session();

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Picks a picture for one photo slot of the company form and waits for its upload. */
    private static void photo(Activity form, int slot, int uploaded) {
        click(form, slot);
        // Tapping a slot opens a dialog, and tv_delete in it leads to the picture chooser that
        // pick() answers.
        click(shownDialog(), R.id.tv_delete);
        // The file is named after the slot's resource id, so each slot gets a different picture.
        pick(form, picture("id_" + slot + ".png"));
        // The slot's delete icon shows once its picture is uploaded, which is what the caller
        // waits on.
        waitFor(() -> shown(form, uploaded));
    }

    /**
     * J19: a business sends its company for verification, the licence and ID photos picked and
     * uploaded; the list shows it waiting, then rejected with the reason; the rejected one is
     * cancelled.
     */
    @Test
    public void businessVerifiesCompany() {
        Activity main = loginBusinessWithForm(BUSINESS, "星光传媒");
        click(main, R.id.tabitem4);
        // The 我的 → my_order entry opens the verification list, which shows ll_verify_go while
        // nothing has been sent.
        Activity list = open(main, R.id.my_order);
        waitFor(() -> shown(list, R.id.ll_verify_go));
        click(list, R.id.tv_go_btn);
        click(shownDialog(), R.id.tv_company);
        Activity form = next(list);
        type(form, R.id.tv_company, "星光传媒有限公司");
        type(form, R.id.et_sum, "91110105MA01ABCD2X");
        photo(form, R.id.rl_photo_business, R.id.iv_delete);
        // The first btn_sure only moves on to the legal-person step of the same form.
        click(form, R.id.btn_sure);
        type(form, R.id.et_name, "张三");
        type(form, R.id.et_id, ID);
        photo(form, R.id.rl_ide_face, R.id.iv_delete1);
        photo(form, R.id.rl_ide_front, R.id.iv_delete2);
        photo(form, R.id.rl_ide_back, R.id.iv_delete3);
        click(form, R.id.btn_sure);
        // ll_success shows once the whole form is accepted.
        waitFor(() -> shown(form, R.id.ll_success));
        click(form, R.id.tv_home);

        // A newly started list reads the status from the server, so it shows the submission as
        // under review.
        Activity waiting = start(VerifyGetPersonActivity.class, new Intent());
        waitFor(() -> "审核中".equals(text(waiting, R.id.tv_verify_status)));
        assertEquals("星光传媒有限公司", text(waiting, R.id.tv_card_name));
        // Rejects the submission on the server, with a reason the rejected list must show in
        // tv_problem1.
        ProfileEndpoints.review(server(), BUSINESS, false, "营业执照不清晰");
        Activity rejected = start(VerifyGetPersonActivity.class, new Intent());
        waitFor(() -> "审核未通过".equals(text(rejected, R.id.tv_verify_status)));
        assertEquals("营业执照不清晰", text(rejected, R.id.tv_problem1));
        click(rejected, R.id.tv_go_cancel);
        click(shownDialog(), R.id.btn_right);
        // Once the rejected submission is cancelled, the list offers verification again.
        waitFor(() -> shown(rejected, R.id.ll_verify_go));
    }

    /**
     * J19: a celebrity sends her real name, a photo taken with the camera and a verification video;
     * each waits for the review, after which her profile shows her verified.
     */
    @Test
    public void celebrityVerifiesIdentity() {
        Activity main = login(CELEBRITY, 0);
        // Media access is granted before any camera or file step runs.
        grantMedia();
        click(main, R.id.tabitem4);
        Activity profile = open(main, R.id.tv_to_center);
        waitFor(() -> profile.findViewById(R.id.ll_ide) != null);
        Activity realName = open(profile, R.id.ll_ide);
        waitFor(() -> "立即认证".equals(text(realName, R.id.more_text)));
        Activity input = open(realName, R.id.more_text);
        type(input, R.id.et_name, "李四");
        type(input, R.id.et_id, "110101199003074477");
        click(input, R.id.btn_sure);
        // The real-name form finishes once it is accepted.
        waitFor(input::isFinishing);

        Activity photo = open(profile, R.id.ll_photo);
        waitFor(() -> "立即认证".equals(text(photo, R.id.more_text)));
        // The media store is taken before the click, so takePicture can answer the camera request
        // it starts.
        AppDriver.MediaStore28 media = mediaStore();
        click(photo, R.id.more_text);
        click(shownDialog(), R.id.tv_tip);
        takePicture(photo, media);
        // take_use confirms the photo just taken, which then uploads and shows 照片上传成功.
        click(photo, R.id.take_use);
        waitFor(() -> "照片上传成功".equals(toast()));

        // IDESureActivity opens the video screen only for a video already sent (first commit).
        Activity video = start(SuperPlayUploadActivity.class, new Intent());
        click(video, R.id.tv_record);
        pick(video, file("verify.mp4"));
        waitFor(video::isFinishing);
        assertEquals("提交成功，等待审核", toast());

        // One approval on the server verifies her name, photo and video together.
        ProfileEndpoints.review(server(), CELEBRITY, true, "");
        Activity verified = start(MinePersonalActivity.class, new Intent());
        // Both certification icons show on her profile, and the video screen reports success.
        waitFor(() -> shown(verified, R.id.iv_cert_name));
        assertTrue(shown(verified, R.id.iv_cert_photo));
        Activity videoState = open(verified, R.id.ll_video);
        waitFor(() -> "视频认证成功".equals(text(videoState, R.id.get_text)));
    }

    /**
     * The forms refuse what is missing: the company form its name, number and licence; the personal
     * one a name or ID number, or a number that fails the ID check (date of birth, check digit).
     * Nothing is sent until then; a good personal one verifies at once, and 首页 → 发布 opens.
     */
    @Test
    public void verificationFormsCheckTheirFields() {
        Activity main = loginBusinessWithForm(BUSINESS, "星光传媒");
        Activity company = start(CaptureIdeCompanyActivity.class, new Intent());
        // Each row holds a company name, a number and the expected toast; every row supplies one
        // more field than the last, ending without the licence picture.
        String[][] missing = {{"", "", "企业名不能为空"}, {"星光传媒有限公司", "", "三证合一号不能为空"},
                {"星光传媒有限公司", "91110105MA01ABCD2X", "请上传营业执照"}};
        for (String[] input : missing) {
            type(company, R.id.tv_company, input[0]);
            type(company, R.id.et_sum, input[1]);
            click(company, R.id.btn_sure);
            assertEquals(input[2], toast());
        }
        // Every refusal keeps the form on its first page.
        assertTrue(shown(company, R.id.nested_first));
        Activity list = start(VerifyGetPersonActivity.class, new Intent());
        click(list, R.id.tv_go_btn);
        click(shownDialog(), R.id.tv_persona);
        Activity form = next(list);
        // After an empty name and a blank number come three bad IDs: one differs from ID only in
        // its last character, one has 13 where the month stands, and one is a character short.
        String[][] refused = {{"", ID, "姓名不能为空"}, {"张三", " ", "身份证号码不能为空"},
                {"张三", "110105194912310021", "请输入正确的身份证号码"}, {"张三", "110105194913310020", "请输入正确的身份证号码"},
                {"张三", "11010519491231002", "请输入正确的身份证号码"}};
        for (String[] input : refused) {
            type(form, R.id.et_name, input[0]);
            type(form, R.id.et_id, input[1]);
            click(form, R.id.btn_sure);
            assertEquals(input[2], toast());
        }
        assertFalse(form.isFinishing());
        // The lower-case form of the good ID is accepted.
        type(form, R.id.et_id, ID.toLowerCase());
        click(form, R.id.btn_sure);
        returnTo(list, form);
        // A personal verification passes with no review step on the server, so the list shows it
        // approved at once.
        waitFor(() -> "审核通过".equals(text(list, R.id.tv_verify_status)));
        assertEquals("个人认证", text(list, R.id.tv_card_type));
        assertEquals("张三", text(list, R.id.tv_card_name));
        // The form opens a success screen of its own.
        Activity done = next(form);
        assertEquals("认证成功", text(done, R.id.tv_state));
        // Once verified, 发布 opens the publish form, where the unverified account in publishRules
        // got a dialog.
        assertTrue(open(main, R.id.tv_publish) instanceof TaskPublishActivity);
    }
}
