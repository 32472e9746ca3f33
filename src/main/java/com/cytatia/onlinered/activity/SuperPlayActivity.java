/*
 * Plays one video URL passed in the intent in a JzvdStd player, with a cover image over it until
 * the play button is pressed. onCreate keeps the screen on, asks for camera and storage
 * permissions if they are missing, reads the extras and starts playback. onResume reapplies the
 * screen brightness read during setup, and onPause releases all players. The play button hides the
 * cover and starts or resumes the player, and a back press goes to the player first.
 */
package com.cytatia.onlinered.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.bean.PersonalUser;
import com.cytatia.onlinered.util.ScreenBrightUtil;

import java.util.ArrayList;
import java.util.List;

public class SuperPlayActivity extends BaseActivity {
    private static final String TAG = "SuperPlayerActivity";

    @BindView(R.id.videoplayer)
    JzvdStd videoplayer;
    @BindView(R.id.super_upload)
    TextView superUpload;
    @BindView(R.id.play_btn)
    TextView play_btn;
    @BindView(R.id.begin_iv)
    ImageView begin_iv;//遮盖的封面
    private String superUrl = "";
    private String playUrl;
    private String videoPhoto;
    /**
     * Replaced in onCreate by the listPerson extra, which is null when that extra is absent.
     */
    List<PersonalUser.ImageVideoBean> mlist = new ArrayList<>();
    private int currentPosition = 0;
    private boolean mVideoHasPlay;

    /**
     * Brightness read once in initView; onCreate runs before onResume, so each resume restores
     * this value.
     */
    int getPro = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super_play_video);
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        checkPermission();
        playUrl = getIntent().getStringExtra("playUrl");
        superUrl = getIntent().getStringExtra("superUrl");
        videoPhoto = getIntent().getStringExtra("videoPhoto");
        mlist = (List<PersonalUser.ImageVideoBean>) getIntent().getSerializableExtra("listPerson");
        currentPosition = getIntent().getIntExtra("posit", 0);
        initView();
    }

    private void checkPermission() {
        // Runtime permission requests exist from API 23, so below that nothing is asked. Only
        // permissions not yet granted are added, and no request is made when both are granted; the
        // request uses code 100.
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissionLists = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {//相机权限
                permissionLists.add(Manifest.permission.CAMERA);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {//sd卡写入权限
                permissionLists.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (permissionLists.size() != 0) {
                ActivityCompat.requestPermissions(this, permissionLists.toArray(new String[permissionLists.size()]), 100);//请求权限方法
            }

        }
    }

    private void initView() {
        // The same cover is loaded into the begin_iv overlay and into the player's own thumbnail;
        // caching the decoded resource lets the second load reuse the first.
        Glide.with(this).load(videoPhoto).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(begin_iv);
        getPro = ScreenBrightUtil.getScreenBrightness(SuperPlayActivity.this);
        // Sets the source with an empty title before startVideo is called below.
        videoplayer.setUp(playUrl, "", 0);
        //thumbImageView封面
        Glide.with(this).load(videoPhoto).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(videoplayer.thumbImageView);
        videoplayer.startVideo();
        mVideoHasPlay = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        //恢复之前记录的屏幕亮度值
       ScreenBrightUtil.setBrightness(this,getPro);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing on pause stops playback. Coming back does not restart it on its own; the play
        // button starts it again.
        Jzvd.releaseAllVideos(); //页面跳出 关闭播放
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    protected String activityName() {
        return "腾讯云播放页面";
    }


    @OnClick({R.id.super_upload, R.id.play_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.play_btn:
                // The cover and play button are hidden first so the player's surface is visible
                // once playback runs.
                play_btn.setVisibility(View.GONE);
                begin_iv.setVisibility(View.GONE);
                // onPause released the player, so it is started again; otherwise it already plays.
                if (videoplayer.state == Jzvd.STATE_NORMAL) {
                    videoplayer.startVideo();
                } else {
                    videoplayer.onStatePlaying();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
            // Jzvd.backPress returns true when the player handled the press itself; only otherwise
            // does the activity go back.
            if (Jzvd.backPress()) {
                return;
            }
        super.onBackPressed();
    }
}
