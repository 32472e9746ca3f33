/*
 * Shows the verification video the user already sent and records a new one. onClick plays the
 * existing video or opens the camera once the needed permissions are granted. The recorded clip
 * comes back in onActivityResult, which first asks for the server's upload signature. After that,
 * upload sends the video and its cover frame in parallel, and saveVideo submits the resulting urls
 * for review. One progress dialog covers the whole chain and is dismissed wherever the chain ends.
 */
package com.cytatia.onlinered.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.bean.UploadAttachJSON;
import com.cytatia.onlinered.net.ApiResultFilter;
import com.cytatia.onlinered.net.ApiSchedulersHelper;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;
import com.cytatia.onlinered.video.publish.VideoBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;

/**
 * Video verification. Shows the verification video already sent (extras "filed", its file id,
 * and "videoPhoto", its cover; a tap plays it), and records a new one: the server's upload
 * signature (getVideoSign) is asked first, then the video and its cover frame go up through the
 * app's own upload, and saveVideoVerify submits them for review.
 */
public class SuperPlayUploadActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read from the "filed" extra; null or empty means no video has been sent yet.
     */
    private String fileId;
    private String videoPhoto;
    private ImageView ivCover;
    /**
     * Created in onActivityResult and dismissed by whichever callback ends the chain.
     */
    private ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 0);
        SystemBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_super_play_upload);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        // Sends the back arrow to onClick, where it falls into the final else branch.
        toolbar.setNavigationOnClickListener(this);
        ivCover = findViewById(R.id.iv_cover);
        fileId = getIntent().getStringExtra("filed");
        videoPhoto = getIntent().getStringExtra("videoPhoto");
        // With a saved video the cover is loaded and fl_video plays it; without one, the play
        // label is hidden and fl_video gets no listener.
        if (fileId != null && !fileId.isEmpty()) {
            Glide.with(this).load(videoPhoto).into(ivCover);
            findViewById(R.id.fl_video).setOnClickListener(this);
        } else {
            findViewById(R.id.tv_play).setVisibility(View.GONE);
        }
        findViewById(R.id.tv_record).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fl_video) {
            Intent intent = new Intent(this, SuperPlayActivity.class);
            // The same file id is passed as both playUrl and superUrl.
            intent.putExtra("playUrl", fileId);
            intent.putExtra("superUrl", fileId);
            intent.putExtra("videoPhoto", videoPhoto);
            startActivity(intent);
        } else if (v.getId() == R.id.tv_record) {
            String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // If even one of the four permissions is missing, all four are requested and the
            // camera is not opened; the user has to tap record again.
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, permissions, 1007);
                    return;
                }
            }
            // Captures at most one video; the result comes back under CHOOSE_REQUEST.
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofVideo())
                    .maxSelectNum(1)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures, results for other requests and results without data are ignored
        // before any dialog appears.
        if (resultCode != RESULT_OK || requestCode != PictureConfig.CHOOSE_REQUEST || data == null) {
            return;
        }
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList == null || selectList.isEmpty()) {
            return;
        }
        // Only the first item is used; a path that cannot be resolved also stops before the dialog
        // is shown.
        final String path = Util.getRealPathFromURI(this, selectList.get(0).getPath());
        if (path == null) {
            return;
        }
        pd = Util.progressDialog(this, "正在上传...");
        // Only whether the signature call succeeds matters here; its body is not used, and the
        // upload starts only on success.
        RestClient.apiService().getVideoSign().enqueue(new Callback<VideoBean>() {
            @Override
            public void onResponse(Call<VideoBean> call, Response<VideoBean> response) {
                if (RestClient.processResponseError(SuperPlayUploadActivity.this, response)) {
                    upload(path);
                } else {
                    pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<VideoBean> call, Throwable t) {
                pd.dismiss();
                RestClient.processNetworkError(SuperPlayUploadActivity.this, t);
            }
        });
    }

    /** Uploads the video and its first frame, then submits both urls. */
    private void upload(String path) {
        // Building the cover reads the video on the calling thread, before any upload starts.
        File cover = coverOf(path);
        // With no cover an empty result stands in, so its null url becomes "" in the zip.
        Observable<UploadAttachJSON> coverUp = cover == null ? Observable.just(new UploadAttachJSON())
                : uploadFile(cover, "image/*");
        // zip emits once, after both uploads have finished; a failure in either one goes to
        // onError, which closes the dialog.
        Observable.zip(uploadFile(new File(path), "video/*"), coverUp,
                new Func2<UploadAttachJSON, UploadAttachJSON, String[]>() {
                    @Override
                    public String[] call(UploadAttachJSON video, UploadAttachJSON image) {
                        return new String[]{video.url, image.url == null ? "" : image.url};
                    }
                })
                .compose(ApiSchedulersHelper.<String[]>io_main())
                .subscribe(new Subscriber<String[]>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        pd.dismiss();
                        ToastUtils.showToastShort("视频上传失败");
                    }

                    @Override
                    public void onNext(String[] urls) {
                        // Index 0 is the video url and index 1 the cover url, in the order built
                        // by the zip function.
                        saveVideo(urls[0], urls[1]);
                    }
                });
    }

    private Observable<UploadAttachJSON> uploadFile(File file, String type) {
        // The whole file is sent as one body of the given media type; handleResult turns the reply
        // into an UploadAttachJSON or an error for onError.
        return RestClient.apiService().uploadAttach(RequestBody.create(MediaType.parse(type), file))
                .compose(ApiResultFilter.<UploadAttachJSON>handleResult());
    }

    /** The first frame as a jpg in the cache folder, or null when none can be read. */
    private File coverOf(String path) {
        // Returns null when no frame can be read from the video.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
        if (bitmap == null) {
            return null;
        }
        // The file name is fixed, so each recording overwrites the previous cover in the cache.
        File file = new File(getCacheDir(), "video_cover.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Compressed as JPEG at quality 80, on a scale of 0 to 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The uploaded urls are sent as "fileId" and "videoPhoto", the same names as the extras this
     * screen reads.
     */
    private void saveVideo(final String url, final String coverUrl) {
        Map<String, String> map = new HashMap<>();
        map.put("fileId", url);
        map.put("videoPhoto", coverUrl);
        RestClient.apiService().saveVideoVerify(map).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                // The dialog closes on every reply, but the screen closes only when the server
                // accepts the submission.
                pd.dismiss();
                if (RestClient.processResponseError(SuperPlayUploadActivity.this, response)) {
                    ToastUtils.showToastShort("提交成功，等待审核");
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                pd.dismiss();
                RestClient.processNetworkError(SuperPlayUploadActivity.this, t);
            }
        });
    }

    @Override
    protected String activityName() {
        return "视频认证";
    }
}
