/*
 * Edits or removes the organization a resume belongs to: its name and head image. A tapped logo
 * opens the image picker, and the chosen image is shown at once and uploaded in the background;
 * the returned url replaces orgUrl. Saving is refused while that upload runs, then sends
 * saveOrgInfo with the id, the trimmed name and orgUrl. Deleting is offered only when an
 * organization name came in the extras, and confirming it sends deleteOrgInfo. Both calls share
 * finishOn, which closes the screen only on success.
 */
package com.cytatia.onlinered.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.bean.UploadAttachJSON;
import com.cytatia.onlinered.net.ApiResultFilter;
import com.cytatia.onlinered.net.ApiSchedulersHelper;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.util.ButtonUtils;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import rx.Subscriber;

/**
 * The organization (agency) a resume belongs to: its name and head image. Extras: "id" (the
 * resume), and "org_name"/"org_url" when one is set already, which also offers 删除. Saving sends
 * saveOrgInfo, deleting deleteOrgInfo; the resume card reloads when its screen resumes.
 */
public class ResumeAffiliationsActivity extends BaseActivity implements View.OnClickListener {

    private String id;
    /**
     * Stays "" until an existing url or a finished upload fills it, so a save without an image
     * sends an empty org_head_url.
     */
    private String orgUrl = "";
    /**
     * Set while an image upload is in flight and cleared by either upload callback; save refuses
     * to run while it is true.
     */
    private boolean uploading;
    private EditText etName;
    private ImageView ivLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 0);
        SystemBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_resume_affiliations);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(this);
        etName = findViewById(R.id.et_name);
        ivLogo = findViewById(R.id.iv_logo);
        ivLogo.setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
        id = getIntent().getStringExtra("id");
        String orgName = getIntent().getStringExtra("org_name");
        // A present org_name means an organization already exists, so its name is filled in and
        // the delete button is shown and wired; without it the button stays hidden and
        // deleteDialog can't be reached.
        if (orgName != null) {
            etName.setText(orgName);
            findViewById(R.id.right_button).setVisibility(View.VISIBLE);
            findViewById(R.id.right_button).setOnClickListener(this);
            // The callers pass "" + a null url as "null".
            String url = getIntent().getStringExtra("org_url");
            // A missing, empty or "null" url leaves orgUrl as "" and the default logo in place.
            if (url != null && !url.isEmpty() && !url.equals("null")) {
                orgUrl = url;
                Glide.with(this).load(orgUrl).into(ivLogo);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_logo:
                pickLogo();
                break;
            case R.id.tv_save:
                // Quick repeat taps on save are filtered so the request is not sent twice.
                if (!ButtonUtils.isFastDoubleClick(R.id.tv_save)) {
                    save();
                }
                break;
            case R.id.right_button:
                deleteDialog();
                break;
            // The toolbar navigation icon is the remaining view with this listener, so it closes
            // the screen.
            default:
                finish();
                break;
        }
    }

    private void pickLogo() {
        // Both storage permissions are needed; if either is missing they are requested with code
        // 1007 and this call returns without opening the picker.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1007);
            return;
        }
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the picker's request code with data is handled; a
        // cancelled pick changes nothing.
        if (resultCode != RESULT_OK || requestCode != PictureConfig.CHOOSE_REQUEST || data == null) {
            return;
        }
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList == null || selectList.isEmpty()) {
            return;
        }
        LocalMedia media = selectList.get(0);
        // The compressed file is preferred; otherwise the picked path goes through
        // Util.getRealPathFromURI, and a null result abandons the pick before anything is shown or
        // uploaded.
        String path = media.getCompressPath() != null ? media.getCompressPath() : Util.getRealPathFromURI(this, media.getPath());
        if (path == null) {
            return;
        }
        // The chosen image is shown before it is uploaded, so a failed upload leaves the new
        // picture on screen while orgUrl keeps its previous value.
        Glide.with(this).load(new File(path)).into(ivLogo);
        uploading = true;
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), Util.getFileSize(this, new File(path)));
        RestClient.apiService().uploadAttach(body)
                .compose(ApiSchedulersHelper.<UploadAttachJSON>io_main())
                .compose(ApiResultFilter.<UploadAttachJSON>handleResult())
                .subscribe(new Subscriber<UploadAttachJSON>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed upload clears the flag so save is allowed again, but with the
                        // old orgUrl.
                        uploading = false;
                        ToastUtils.showToastShort("图片上传失败");
                    }

                    @Override
                    public void onNext(UploadAttachJSON json) {
                        uploading = false;
                        // orgUrl changes only when an upload succeeds, and the last finished
                        // upload wins if several pictures are picked in turn.
                        orgUrl = json.url;
                    }
                });
    }

    private void save() {
        String name = etName.getText().toString().trim();
        // The name is trimmed first, so a name of only spaces counts as empty and is refused.
        if (name.isEmpty()) {
            ToastUtils.showToastShort("请输入机构名称");
            return;
        }
        // Blocks saving until the upload finishes, so the saved url is not the previous image's.
        if (uploading) {
            ToastUtils.showToastShort("图片上传中，请稍候");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + id);
        map.put("org_name", name);
        map.put("org_head_url", orgUrl);
        RestClient.apiService().saveOrgInfo(map).enqueue(finishOn("保存成功"));
    }

    private void deleteDialog() {
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        ((TextView) contentView.findViewById(R.id.tv_msg)).setText("提示");
        ((TextView) contentView.findViewById(R.id.tv_content)).setText("确定删除所属机构吗？");
        TextView btnLeft = contentView.findViewById(R.id.btn_left);
        TextView btnRight = contentView.findViewById(R.id.btn_right);
        btnLeft.setText("取消");
        btnLeft.setTextColor(getResources().getColor(R.color.color999999));
        btnRight.setText("删除");
        btnRight.setTextColor(getResources().getColor(R.color.mainColor));
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the request is sent; the screen closes only if
                // the delete succeeds.
                dialog.dismiss();
                Map<String, String> map = new HashMap<>();
                map.put("id", "" + id);
                RestClient.apiService().deleteOrgInfo(map).enqueue(finishOn("删除成功"));
            }
        });
        dialog.show();
    }

    /**
     * Shared by save and delete: on success it shows the given toast and closes the screen, and on
     * a failed reply or network error the screen stays open so the user can try again.
     */
    private Callback<BaseJSON> finishOn(final String toast) {
        return new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(ResumeAffiliationsActivity.this, response)) {
                    ToastUtils.showToastShort(toast);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(ResumeAffiliationsActivity.this, t);
            }
        };
    }

    @Override
    protected String activityName() {
        return "所属机构";
    }
}
