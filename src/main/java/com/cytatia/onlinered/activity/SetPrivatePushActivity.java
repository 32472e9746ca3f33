/*
 * Shows either the push settings or the privacy settings, chosen by the "msgPush" extra, which is
 * also the title. In push mode it shows whether the app may post notifications; in privacy mode it
 * shows whether four runtime permissions are granted. The app cannot change these states itself,
 * so tapping a row opens a system settings page. onResume reads the states again, which makes the
 * labels current after the user comes back.
 */
package com.cytatia.onlinered.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.util.MPermissionUtils;
import com.cytatia.onlinered.util.SystemBarHelper;

/**
 * Privacy or push settings, by the extra "msgPush" ("隐私设置" / "推送设置"), which is also the
 * title. Push shows whether the system lets the app post notifications; privacy shows which of
 * the permissions the app uses are granted. Both are kept by the system, so a row opens the
 * system page where it is changed, and the states are read again on every resume.
 */
public class SetPrivatePushActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Any extra other than "推送设置", including a missing one, gives privacy mode.
     */
    private boolean isPush;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 0);
        SystemBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_set_private_push);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String msgPush = getIntent().getStringExtra("msgPush");
        isPush = "推送设置".equals(msgPush);
        ((TextView) findViewById(R.id.toolbar_title)).setText(msgPush);
        // Only one of the two sections is made visible; the layout is expected to hide the other
        // one.
        findViewById(isPush ? R.id.ll_push : R.id.ll_private).setVisibility(View.VISIBLE);
        // All five rows get the click listener in both modes, because onClick tells them apart
        // only by the row's id.
        for (int id : new int[]{R.id.set_notify, R.id.set_location, R.id.set_camera, R.id.set_storage, R.id.set_voice}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    /**
     * onResume runs after onCreate and again after each return from the settings page, so changes
     * made there appear at once.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isPush) {
            ((TextView) findViewById(R.id.tv_notify)).setText(
                    NotificationManagerCompat.from(this).areNotificationsEnabled() ? "已开启" : "已关闭");
        } else {
            showState(R.id.tv_location, Manifest.permission.ACCESS_FINE_LOCATION);
            showState(R.id.tv_camera, Manifest.permission.CAMERA);
            showState(R.id.tv_storage, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            showState(R.id.tv_voice, Manifest.permission.RECORD_AUDIO);
        }
    }

    /**
     * Writes "已允许" when the permission is granted and "未允许" otherwise; for example, a refused
     * CAMERA shows "未允许" in tv_camera.
     */
    private void showState(int textId, String permission) {
        boolean granted = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
        ((TextView) findViewById(textId)).setText(granted ? "已允许" : "未允许");
    }

    @Override
    public void onClick(View v) {
        // The notification page of this app exists only from Android 8.0 (API 26). Older systems,
        // and every permission row, go to the app settings page that
        // MPermissionUtils.startAppSettings opens.
        if (v.getId() == R.id.set_notify && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
            startActivity(intent);
        } else {
            MPermissionUtils.startAppSettings(this);
        }
    }

    /**
     * The name is taken from the same extra as the title, so it is null when the extra is missing.
     */
    @Override
    protected String activityName() {
        return getIntent().getStringExtra("msgPush");
    }
}
