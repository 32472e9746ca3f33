/*
 * Shows one of three verification screens and, for photo verification, runs the capture-and-upload
 * flow. The "type" extra picks the screen ("1" photo, "2" video, "3" real-name). initView draws
 * the screen from the PersonalUser passed as "myData", and getRedNetSelf replaces that user and
 * redraws it on every onResume. Photo flow: more_text opens saveBtn's dialog, the camera writes
 * into a DCIM file registered in MediaStore, and onActivityResult shows it in rlCamera. take_use
 * then calls uploadAttachs, which compresses and uploads on a worker thread and hands the returned
 * URL to submit on the main thread. mImagePath and mImageUri are shared by all these steps and
 * survive recreation through the saved instance state.
 */
package com.cytatia.onlinered.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.bean.OtherscenterEntity;
import com.cytatia.onlinered.bean.PersonalUser;
import com.cytatia.onlinered.bean.UploadAttachJSON;
import com.cytatia.onlinered.net.ApiManager;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.util.CompressHelper;
import com.cytatia.onlinered.util.GlideCircleTransform;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Screen state lives in entity and type, plus two overlays: rlPhoto shows the enlarged stored
 * photo and rlCamera shows the fresh capture. Back and key handling close these overlays before
 * leaving the screen.
 */
public class IDESureActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_tv)
    TextView topTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.img_sex)
    ImageView imgSex;
    @BindView(R.id.get_text)
    TextView getText;
    @BindView(R.id.more_text)
    TextView moreText;
    /**
     * Starts as the "myData" extra and is replaced by each successful getRedNetSelf response.
     * initView skips all status views while it is null, but the click handlers dereference it
     * without a check.
     */
    private PersonalUser entity;
    /**
     * Must be present in the launching intent, because initView and every click handler call
     * equals on it; values other than "1", "2" and "3" leave the status views untouched.
     */
    private String type;
    @BindView(R.id.show_iv)
    ImageView showIv;
    @BindView(R.id.pass_tv)
    TextView passTv;
    @BindView(R.id.img_center)
    ImageView imgCenter;
    @BindView(R.id.ide_name_iv)
    ImageView ideNameIv;
    @BindView(R.id.user_head)
    RoundedImageView userHead;
    @BindView(R.id.rl_camera)
    RelativeLayout rlCamera;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.take_again)
    TextView takeAgain;
    @BindView(R.id.take_use)
    TextView takeUse;
    @BindView(R.id.rl_photo)
    RelativeLayout rlPhoto;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    private Uri mImageUri;// 图片保存地址
    /**
     * Absolute path of the current capture file; reset to "" once that file is deleted after an
     * upload or a retake.
     */
    private String mImagePath;
    /**
     * Reset at the start of each upload and set by the upload's onNext. An empty value after the
     * upload means there is nothing to submit.
     */
    private String urlPath = "";
    /**
     * Permission request code whose grant reopens the capture dialog; onRequestPermissionsResult
     * handles only this code, not REQUEST_PERR_CODE.
     */
    private int REQUEST_CAMREA_CODE = 1005;
    private int REQUEST_PERR_CODE = 1007;
    private ProgressDialog pd;
    Dialog bottomDialog = null;
    /**
     * Created when the activity is constructed on the main thread, so runnables posted from the
     * upload thread run on the main looper, where the dialog and views may be touched.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 0);
        SystemBarHelper.setStatusBarDarkMode(IDESureActivity.this);
        setContentView(R.layout.activity_sure_ide);
        ButterKnife.bind(this);
        // Restores the capture path and URI so onActivityResult can still find the file if the
        // activity was recreated while the camera app was in front.
        if (savedInstanceState != null) {
            mImagePath = savedInstanceState.getString("mImagePath");
            mImageUri = savedInstanceState.getParcelable("mImageUri");
        }
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Alpha 50 out of 255 makes the button background mostly transparent.
        moreText.getBackground().setAlpha(50);
        type = getIntent().getStringExtra("type");
        entity = (PersonalUser) getIntent().getSerializableExtra("myData");
        initView();
    }

    /**
     * Sets texts, icons and visibility for the current type and status. It runs from onCreate and
     * again after every refresh, and views a branch does not touch keep whatever state they had
     * before.
     */
    private void initView() {
        if (type.equals("1")) {
            if (entity != null) {
                // Photo status is an int: -1 or 0 shows the not-verified state, 2 shows in
                // progress, 1 shows success, and any other value changes nothing.
                if (-1 == entity.getIs_photo() || entity.getIs_photo() == 0) {
                    getText.setText("尚未进行照片认证");
                    moreText.setText("立即认证");
                    userHead.setImageResource(R.mipmap.certification_photo_icon);
                    showIv.setVisibility(View.GONE);
                    imgSex.setVisibility(View.GONE);
                    passTv.setVisibility(View.GONE);
                } else {
                    if (2 == entity.getIs_photo()) {
                        getText.setText("照片认证中");
                        moreText.setText("认证中");
                        // Image loads are skipped once the activity is finishing, since Glide
                        // binds each request to this activity's lifecycle.
                        if (!isFinishing()) {
                            Glide.with(IDESureActivity.this).load(entity.photoUrl).transform(new GlideCircleTransform(IDESureActivity.this)).placeholder(R.mipmap.head_imgb).into(userHead);
                        }
                        showIv.setVisibility(View.GONE);
                        imgSex.setVisibility(View.GONE);
                        passTv.setVisibility(View.VISIBLE);
                        imgCenter.setVisibility(View.GONE);

                    } else if (1 == entity.getIs_photo()) {
                        getText.setText("照片认证成功");
                        moreText.setText("查看更多");
                        if (!isFinishing()) {
                            Glide.with(IDESureActivity.this).load(entity.photoUrl).transform(new GlideCircleTransform(IDESureActivity.this)).placeholder(R.mipmap.head_imgb).into(userHead);
                        }
                        showIv.setVisibility(View.VISIBLE);
                        passTv.setVisibility(View.GONE);
                        imgSex.setVisibility(View.VISIBLE);
                        imgCenter.setVisibility(View.GONE);
                    }

                }
            }
            topTitle.setText("照片认证");
            contentTv.setText(getResources().getString(R.string.ide_camera));
        } else if (type.equals("2")) {
            if (entity != null) {
                // Video status is a String: null leaves every view as it was, "" or "0" means not
                // verified, "2" means in progress and "1" means success.
                if (entity.getIs_verify() != null) {
                    if (entity.getIs_verify().equals("") || entity.getIs_verify().equals("0")) {
                        getText.setText("尚未进行视频认证");
                        moreText.setText("立即认证");
                        userHead.setImageResource(R.mipmap.certification_video_icon);
                        showIv.setVisibility(View.GONE);
                        imgSex.setVisibility(View.GONE);
                        passTv.setVisibility(View.GONE);
                        topTv.setVisibility(View.VISIBLE);
                    } else {
                        if (entity.getIs_verify().equals("2")) {
                            getText.setText("视频认证中");
                            moreText.setText("认证中");
                            if (!isFinishing()) {
                                Glide.with(IDESureActivity.this).load(entity.videoPhoto).transform(new GlideCircleTransform(IDESureActivity.this)).placeholder(R.mipmap.head_imgb).into(userHead);
                            }
                            showIv.setVisibility(View.GONE);
                            imgSex.setVisibility(View.GONE);
                            passTv.setVisibility(View.VISIBLE);
                            topTv.setVisibility(View.GONE);
                            imgCenter.setVisibility(View.GONE);
                        } else if (entity.getIs_verify().equals("1")) {
                            getText.setText("视频认证成功");
                            moreText.setText("查看更多");
                            if (!isFinishing()) {
                                Glide.with(IDESureActivity.this).load(entity.videoPhoto).transform(new GlideCircleTransform(IDESureActivity.this)).placeholder(R.mipmap.head_imgb).into(userHead);
                            }
                            showIv.setVisibility(View.VISIBLE);
                            passTv.setVisibility(View.GONE);
                            imgSex.setVisibility(View.VISIBLE);
                            topTv.setVisibility(View.GONE);
                            imgCenter.setVisibility(View.GONE);
                        }
                    }
                }
            }
            topTitle.setText("视频认证");
            contentTv.setText(getResources().getString(R.string.ide_video));
        } else if (type.equals("3")) {
            if (entity != null) {
                // Real-name status uses the same -1/0, 2, 1 scheme as the photo status, but shows
                // ideNameIv instead of loading any image into userHead.
                if (-1 == entity.getIs_idCard() || entity.getIs_idCard() == 0) {
                    getText.setText("尚未进行实名认证");
                    moreText.setText("立即认证");
                    ideNameIv.setVisibility(View.VISIBLE);
                    ideNameIv.setImageResource(R.mipmap.certification_ide_icon);
                    showIv.setVisibility(View.GONE);
                    imgSex.setVisibility(View.GONE);
                    passTv.setVisibility(View.GONE);
                    topTv.setVisibility(View.GONE);
                } else {
                    if (entity.getIs_idCard() == 2) {
                        getText.setText("实名认证中");
                        moreText.setText("认证中");
                        showIv.setVisibility(View.GONE);
                        imgSex.setVisibility(View.GONE);
                        passTv.setVisibility(View.VISIBLE);
                        topTv.setVisibility(View.GONE);
                        imgCenter.setVisibility(View.GONE);
                    } else if (entity.getIs_idCard() == 1) {
                        getText.setText("实名认证成功");
                        moreText.setText("查看更多");
                        showIv.setVisibility(View.VISIBLE);
                        passTv.setVisibility(View.GONE);
                        imgSex.setVisibility(View.VISIBLE);
                        topTv.setVisibility(View.GONE);
                        imgCenter.setVisibility(View.GONE);
                    }

                }
            }
            topTitle.setText("实名认证");
            contentTv.setText(getResources().getString(R.string.ide_name));
        }
    }

    @Override
    protected String activityName() {
        return null;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mImagePath", mImagePath);
        outState.putParcelable("mImageUri", mImageUri);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Tapping the head needs camera, read and write storage permissions; otherwise all three are
     * requested under REQUEST_PERR_CODE, and the user must tap again after granting. Photo
     * statuses 2 and 1 open the full-screen overlay with photoUrl. Video status 2 opens the player
     * only when fileId is non-empty, while status 1 opens it unconditionally.
     */
    @OnClick(R.id.user_head)
    public void onViewClicked() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            if (type.equals("1")) {
                if (entity.getIs_photo() == 2) {
                    if (entity.photoUrl != null && !entity.photoUrl.equals("")) {
                        rlPhoto.setVisibility(View.VISIBLE);
                        if (!isFinishing()) {
                            Glide.with(IDESureActivity.this).load(entity.photoUrl).into(ivPhoto);
                        }
                    }
                } else if (entity.getIs_photo() == 1) {
                    if (entity.photoUrl != null && !entity.photoUrl.equals("")) {
                        rlPhoto.setVisibility(View.VISIBLE);
                        if (!isFinishing()) {
                            Glide.with(IDESureActivity.this).load(entity.photoUrl).into(ivPhoto);
                        }
                    }
                }
            } else if (type.equals("2")) {
                if (entity.getIs_verify() != null) {
                    if (entity.getIs_verify().equals("2")) {
                        if (entity.fileId != null && !entity.fileId.isEmpty()) {
                            Intent intent = new Intent(IDESureActivity.this, SuperPlayUploadActivity.class);
                            // The extra key is "filed", spelled as written; the receiving activity
                            // reads the same key.
                            intent.putExtra("filed", entity.fileId);
                            intent.putExtra("videoPhoto", entity.videoPhoto);
                            startActivity(intent);
                        }
                    } else if (entity.getIs_verify().equals("1")) {
                        Intent intent = new Intent(IDESureActivity.this, SuperPlayUploadActivity.class);
                        intent.putExtra("filed", entity.fileId);
                        intent.putExtra("videoPhoto", entity.videoPhoto);
                        startActivity(intent);
                    }
                }
            }
        } else {
            ActivityCompat.requestPermissions(IDESureActivity.this, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, REQUEST_PERR_CODE);
        }


    }

    @OnClick(R.id.rl_photo)
    void onPhotoClick() {
        // Tapping anywhere on the enlarged photo closes it.
        rlPhoto.setVisibility(View.GONE);
    }

    @OnClick(R.id.more_text)
    public void onClicked() {
        if (moreText.getText().toString().equals("立即认证")) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                if (type.equals("1")) {
                    // Only an unverified photo opens the capture dialog; saveBtn is the single
                    // entry to the photo capture flow from this button.
                    if (entity.getIs_photo() == -1 || entity.getIs_photo() == 0) {
                        saveBtn();
                    }
                } else if (type.equals("2")) {
                    if (entity.getIs_verify() == null || entity.getIs_verify().equals("-1") || entity.getIs_verify().equals("0")) {
                        // 未进行视频认证时不做处理
                    } else if (entity.getIs_verify().equals("2")) {
                        // For status 2 only the fileId is passed and "videoPhoto" is omitted,
                        // unlike the status 1 branch below.
                        if (entity.fileId != null && !entity.fileId.isEmpty()) {
                            Intent intent = new Intent(IDESureActivity.this, SuperPlayUploadActivity.class);
                            intent.putExtra("filed", entity.fileId);
                            startActivity(intent);
                        }
                    } else if (entity.getIs_verify().equals("1")) {
                        Intent intent = new Intent(IDESureActivity.this, SuperPlayUploadActivity.class);
                        intent.putExtra("filed", entity.fileId);
                        intent.putExtra("videoPhoto", entity.videoPhoto);
                        startActivity(intent);
                    }
                } else if (type.equals("3")) {
                    // Finishing right after the launch removes this screen from the back stack.
                    // onActivityResult handles only 0x101, so neither 0x2711 nor 1001 below has a
                    // branch there.
                    startActivityForResult(new Intent(this, IDESureInputActivity.class), 0x2711);
                    finish();
                }
            } else {
                ActivityCompat.requestPermissions(IDESureActivity.this, new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, REQUEST_PERR_CODE);
            }
        } else {
            if (type.equals("1")) {
                // Photo statuses 0 and 1 open the enlarged photo when photoUrl is non-empty;
                // status 2 is not handled by this branch.
                if (entity.getIs_photo() == 0) {
                    if (entity.photoUrl != null && !entity.photoUrl.equals("")) {
                        rlPhoto.setVisibility(View.VISIBLE);
                        if (!isFinishing()) {
                            Glide.with(IDESureActivity.this).load(entity.photoUrl).placeholder(R.mipmap.head_imgb).into(ivPhoto);
                        }
                    }
                } else if (entity.getIs_photo() == 1) {
                    if (entity.photoUrl != null && !entity.photoUrl.equals("")) {
                        rlPhoto.setVisibility(View.VISIBLE);
                        if (!isFinishing()) {
                            Glide.with(IDESureActivity.this).load(entity.photoUrl).placeholder(R.mipmap.head_imgb).into(ivPhoto);
                        }
                    }
                }

            } else if (type.equals("2")) {
                if ((entity.getIs_verify() != null) && (entity.getIs_verify().equals("2"))) {
                    if (entity.fileId != null && !entity.fileId.isEmpty()) {
                        Intent intent = new Intent(IDESureActivity.this, SuperPlayUploadActivity.class);
                        intent.putExtra("filed", entity.fileId);
                        startActivity(intent);
                    }
                } else if ((entity.getIs_verify() != null) && (entity.getIs_verify().equals("1"))) {
                    Intent intent = new Intent(IDESureActivity.this, SuperPlayUploadActivity.class);
                    intent.putExtra("filed", entity.fileId);
                    intent.putExtra("videoPhoto", entity.videoPhoto);
                    startActivity(intent);
                }
            } else if (type.equals("3")) {
                // Unlike the not-verified path above, this launch keeps this activity open beneath
                // the input screen.
                startActivityForResult(new Intent(this, IDESureInputActivity.class), 1001);
            }
        }


    }

    /**
     * Builds a fresh bottom sheet on each call and stores it in bottomDialog, replacing any
     * earlier one. Only the take-photo entry is shown, because the gallery entry is hidden right
     * after it is labelled.
     */
    private void saveBtn() {
        bottomDialog = new Dialog(IDESureActivity.this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(IDESureActivity.this).inflate(R.layout.dialog_photo_choice, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // The inflated view's width is set to the screen width in pixels, and the window below is
        // pinned to the bottom at match-parent width and wrap-content height, so the sheet spans
        // the full screen width.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = bottomDialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        bottomDialog.getWindow().setAttributes(params);
        // The dialog only finds these views because setContentView has already run.
        TextView text1 = (TextView) bottomDialog.findViewById(R.id.tv_tip);
        TextView text2 = (TextView) bottomDialog.findViewById(R.id.tv_delete);
        TextView text3 = (TextView) bottomDialog.findViewById(R.id.tv_miss);
        text1.setText("拍照");
        text2.setText("从手机相册选择");
        text2.setVisibility(View.GONE);
        text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                // Permissions are checked again at tap time. If any is missing they are requested
                // under REQUEST_CAMREA_CODE, and a full grant reopens this dialog for type "1".
                if (ContextCompat.checkSelfPermission(IDESureActivity.this,
                        Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(IDESureActivity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(IDESureActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    //创建拍照intent
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // 影像保存位置的完整檔名
                    String timeStamp = new SimpleDateFormat(
                            "yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
                    // The file name has second resolution under the "yyyyMMdd_HHmmss" pattern, so
                    // two captures within the same second get the same path.
                    File mediaFile = new File(Environment
                            .getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_DCIM).getAbsolutePath() + "/IMG_" + timeStamp + ".jpg");
                    // The path is stored before the camera launches because onActivityResult,
                    // onSaveInstanceState and the upload all read it.
                    mImagePath = mediaFile.getAbsolutePath();
                    // 准备好影像要存放的路径字串
                    // 先建立ContentValues以利于存放MediaStore.Images.Media.DATA,用其来设定影像档名路径
                    ContentValues values = new ContentValues(1);
                    // Inserting a MediaStore row with this DATA path returns a content URI. Passed
                    // as EXTRA_OUTPUT, it makes the camera app write the full image into that file
                    // rather than returning a thumbnail.
                    values.put(MediaStore.Images.Media.DATA, mImagePath);
                    // 建立Uri指向照片的位置
                    mImageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    // 将拍照结果保存至mImageUri指向的档案
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
                    // Request code 0x101 is the only one onActivityResult acts on.
                    startActivityForResult(intent, 0x101);
                } else {
                    ActivityCompat.requestPermissions(IDESureActivity.this, new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, REQUEST_CAMREA_CODE);
                }
            }
        });
        text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel entry closes the sheet without starting anything.
                if (bottomDialog != null) {
                    bottomDialog.cancel();
                }
            }
        });
        bottomDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMREA_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED
                    && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                if (type.equals("1")) {
                    saveBtn();
                } else if (type.equals("2")) {

                }
            } else {
                ToastUtils.showToastShort("权限未打开");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0x101:
                switch (resultCode) {
                    case RESULT_OK:
                        Intent intents = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        File f = new File(mImagePath);
                        intents.setData(Uri.fromFile(f));
                        sendBroadcast(intents);
                        rlCamera.setVisibility(View.VISIBLE);
                        Glide.with(IDESureActivity.this).load(f).into(ivCamera);
                        break;
                    default:
                        // 未拍照成功时删除mImageUri对应的记录
                        getApplicationContext().getContentResolver().delete(mImageUri, null, null);
                        break;
                }
                break;
            default:
        }
    }

    /**
     * Shows a non-cancelable progress dialog, then does all compression and network waiting on a
     * new thread. The capture is first compressed with default settings. If the result is still
     * over 4096 bytes (1024 * 4) it is compressed again to at most 720x960 JPEG at quality 80 into
     * the Pictures directory under the same name; a 150 KB result, for example, takes this second
     * pass. After the upload finishes, the main thread dismisses the dialog and, only when a URL
     * came back, deletes the original capture and calls submit.
     */
    private void uploadAttachs(final String filePath) {
        // Cleared first so a URL from an earlier upload is never submitted for this file.
        urlPath = "";
        pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("正在上传...");
        pd.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = CompressHelper.getDefault(getApplicationContext()).compressToFile(new File(filePath));
                if (file.length() > 1024 * 4) {
                    file = new CompressHelper.Builder(IDESureActivity.this)
                            .setMaxWidth(720)
                            .setMaxHeight(960)
                            .setQuality(80)
                            .setFileName(file.getName())
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_PICTURES).getAbsolutePath())
                            .build()
                            .compressToFile(file);
                }

                RestClient.ApiService apiService = ApiManager.getApiService();
                // Only one upload request is made here, so the pool's extra threads sit idle until
                // shutdown below.
                ExecutorService executor = Executors.newFixedThreadPool(9);
                // A count of 1 matches the single file. Either onError or onNext releases it, so
                // await below returns on both success and failure.
                final CountDownLatch finishedLatch = new CountDownLatch(1);
                final long startTime = System.currentTimeMillis();

                if (filePath == null) {
                    finishedLatch.countDown();
                } else {
                    // The compressed file, not the original path, is what gets sent.
                    RequestBody filePart = RequestBody.create(MediaType.parse("image/*"), file);
                    apiService.uploadAttach(filePart)
                            .subscribeOn(Schedulers.from(executor))
                            .observeOn(Schedulers.computation())
                            .subscribe(new Subscriber<UploadAttachJSON>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    finishedLatch.countDown();
                                    Log.e("UPLOAD FAILED -------->", filePath);
                                }

                                @Override
                                public void onNext(final UploadAttachJSON json) {
                                    // This write happens on a computation thread. Because it
                                    // precedes countDown, the Java memory model guarantees the
                                    // waiting thread sees it once await returns, and so does the
                                    // main-thread runnable posted after that.
                                    urlPath = json.url;
                                    finishedLatch.countDown();
                                    Log.e("UPLOADED IMAGE URL -->", json.url);
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // After the countdown getCount is 0, so the text reads
                                            // "1/1"; before it, it would read "0/1".
                                            pd.setMessage("正在上传...  " + (1 - finishedLatch.getCount()) + "/" + 1);
                                        }
                                    });
                                }
                            });
                }
                try {
                    // Blocks the worker thread until the single upload either delivers a result or
                    // fails.
                    finishedLatch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Log.e("IMAGE UPLOAD COMPLETED", "" + (System.currentTimeMillis() - startTime));
                // Shutting down lets the pool's threads end once the finished request no longer
                // needs them.
                executor.shutdown();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        pd.dismiss();
                        // If onError ran, urlPath is still "", so the only effect is dismissing
                        // the progress dialog and the capture file stays on disk for another try.
                        if (urlPath != null && !urlPath.equals("")) {
                            // Only the DCIM capture is removed here, and clearing mImagePath makes
                            // later retake or upload code treat the capture as gone.
                            if (mImagePath != null && !mImagePath.isEmpty()) {
                                File file = new File(mImagePath);
                                if (file.exists()) {
                                    file.delete();
                                    mImagePath = "";
                                }
                            }

                            submit(urlPath);
                        }
                    }
                });

            }
        }).start();

    }

    @Override
    public void onResume() {
        super.onResume();
        getRedNetSelf();
    }

    /**
     * 提交
     *
     * @param attach
     */
    private void submit(final String attach) {
        RestClient.apiService().verifyPhotoId(attach).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(IDESureActivity.this, response)) {
                    ToastUtils.showToastShort("照片上传成功");
                    if (!isFinishing()) {
                        Glide.with(IDESureActivity.this).load(attach).transform(new GlideCircleTransform(IDESureActivity.this)).placeholder(R.mipmap.head_imgb).into(userHead);
                    }
                    // The result code only reaches the caller once this activity finishes.
                    setResult(2019);
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                ToastUtils.showToastShort("照片上传失败");
                if (t != null) {
                    RestClient.processNetworkError(IDESureActivity.this, t);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (rlPhoto.getVisibility() == View.VISIBLE) {
            rlPhoto.setVisibility(View.GONE);
        } else {
            if (rlCamera.getVisibility() == View.VISIBLE) {
                rlCamera.setVisibility(View.GONE);
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (rlPhoto.getVisibility() == View.VISIBLE) {
            rlPhoto.setVisibility(View.GONE);
            return false;
        } else {
            if (rlCamera.getVisibility() == View.VISIBLE) {
                rlCamera.setVisibility(View.GONE);
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
    }

    @OnClick({R.id.take_again, R.id.take_use, R.id.rl_camera})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.take_again:
                if (rlCamera.getVisibility() == View.VISIBLE) {
                    rlCamera.setVisibility(View.GONE);
                }
                //重新拍照
                if (mImagePath != null && !mImagePath.isEmpty()) {

                    File file = new File(mImagePath);
                    if (file.exists()) {
                        file.delete();
                        mImagePath = "";
                    }
                }

                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    //创建拍照intent
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // 影像保存位置的完整檔名
                    String timeStamp = new SimpleDateFormat(
                            "yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date());
                    File mediaFile = new File(Environment
                            .getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_DCIM).getAbsolutePath() + "/IMG_" + timeStamp + ".jpg");
                    mImagePath = mediaFile.getAbsolutePath();
                    // 准备好影像要存放的路径字串
                    // 先建立ContentValues以利于存放MediaStore.Images.Media.DATA,用其来设定影像档名路径
                    ContentValues values = new ContentValues(1);
                    values.put(MediaStore.Images.Media.DATA, mImagePath);
                    // 建立Uri指向照片的位置
                    mImageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    // 将拍照结果保存至mImageUri指向的档案
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
                    startActivityForResult(intent, 0x101);
                } else {
                    ActivityCompat.requestPermissions(IDESureActivity.this, new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, REQUEST_CAMREA_CODE);
                }
                break;
            case R.id.take_use:
                //使用
                if (rlCamera.getVisibility() == View.VISIBLE) {
                    rlCamera.setVisibility(View.GONE);
                }
                // mImagePath must still point at the captured file here, since uploadAttachs
                // compresses it before any null check.
                uploadAttachs(mImagePath);
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the current user; when processResponseError accepts the response, the body's data
     * replaces entity and initView redraws the screen. Failures are passed to the shared network
     * error handler.
     */
    private void getRedNetSelf() {
        RestClient.apiService().userInfoCenter().enqueue(new Callback<OtherscenterEntity>() {
            @SuppressLint("NewApi")
            @Override
            public void onResponse(Call<OtherscenterEntity> call, Response<OtherscenterEntity> response) {
                if (RestClient.processResponseError(IDESureActivity.this, response)) {
                    entity = response.body().data;
                    initView();
                }
            }

            @Override
            public void onFailure(Call<OtherscenterEntity> call, Throwable t) {
                RestClient.processNetworkError(IDESureActivity.this, t);
            }

        });
    }
}
