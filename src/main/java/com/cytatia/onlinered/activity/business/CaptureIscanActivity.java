/*
 * Shows a QR code scanner inside the activity and turns a decoded code into navigation. The
 * scanner fragment is attached only once camera and both storage permissions are granted, either
 * at creation or in the permission callback, and both paths register the same analyzeCallback. On
 * a successful decode, the callback pulls a numeric type and an id from the text after "?" and
 * opens a profile or company screen for four known type codes. It then returns the raw text to the
 * caller and finishes. A failed decode returns an empty result with a toast.
 */
package com.cytatia.onlinered.activity.business;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.CompanyDetailInfoActivity;
import com.cytatia.onlinered.activity.MinePersonalActivity;
import com.cytatia.onlinered.activity.MinePersonalBusinessActivity;
import com.cytatia.onlinered.util.ToastUtils;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * 功能描述：扫描二维码
 */
public class CaptureIscanActivity extends BaseActivity {
    @BindView(R.id.get_delete)
    ImageView getDelete;
    @BindView(R.id.fl_zxing_container)
    FrameLayout flZxingContainer;
    /**
     * Type code read from the scanned text. It stays 0, meaning no screen is opened, when the text
     * has no "?type" part or the value isn't an integer.
     */
    private int type = 0;

    /**
     * Id string read from the scanned text; empty until a second query pair containing "id" is
     * found.
     */
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iscan_get);
        ButterKnife.bind(this);
        // If any one of the three permissions is missing, all three are requested, and the scanner
        // is attached later in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1001 must match the check in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
        } else {
            CaptureFragment captureFragment = new CaptureFragment();
            // 设置二维码解析回调
            captureFragment.setAnalyzeCallback(analyzeCallback);
            // replace puts the scanner into fl_zxing_container, discarding anything already there.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_zxing_container, captureFragment).commit();
        }
    }


    /**
     * 二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            // result_type 1 marks a successful decode; the caller gets this bundle whether or not
            // a screen is opened below.
            bundle.putInt("result_type", 1);
            bundle.putString("result_string", result);
            resultIntent.putExtras(bundle);
            // Parameters are read by position: type must be the first pair and id the second, with
            // "&" between them. Example: "abc?type=217&id=55" gives split1 = ["type=217",
            // "id=55"], so type = 217 and id = "55", while "abc?type=217" has no "&" and leaves
            // type at 0.
            if (result.contains("?type")) {
                String[] split = result.split("\\?");
                String string = split[1];
                if (string.contains("&")) {
                    String[] split1 = string.split("&");
                    if (split1[0].contains("type")) {
                        String[] split2 = split1[0].split("=");
                        if (split2.length > 1) {
                            try {
                                type = Integer.valueOf(split2[1]);
                            } catch (NumberFormatException e) {
                                type = 0;
                            }
                        }
                    }
                    if (split1.length > 1 && split1[1].contains("id")) {
                        String[] split2 = split1[1].split("=");
                        if (split2.length > 1) {
                            id = split2[1];
                        }
                    }
                }
            }
            // These three types later parse id with Long.valueOf. A non-numeric or empty id
            // therefore resets type to 0 here, and the switch opens nothing instead of throwing.
            if (type == 217 || type == 218 || type == 203) {
                try {
                    Long.valueOf(id);
                } catch (NumberFormatException e) {
                    type = 0;
                }
            }
            // Each branch passes the whole query text after "?" as shareString; for the example
            // above that is "type=217&id=55". Any other type, including 0, opens nothing.
            switch (type) {
                case 217:
                    Intent intentShopInfoActivity = new Intent(CaptureIscanActivity.this, MinePersonalBusinessActivity.class);
                    intentShopInfoActivity.putExtra("id", Long.valueOf(id));
                    intentShopInfoActivity.putExtra("userType", 2);
                    intentShopInfoActivity.putExtra("shareString", result.split("\\?")[1]);
                    startActivity(intentShopInfoActivity);
                    break;
                case 218:
                    Intent intentShopInfoActivity2 = new Intent(CaptureIscanActivity.this, MinePersonalActivity.class);
                    intentShopInfoActivity2.putExtra("id", Long.valueOf(id));
                    intentShopInfoActivity2.putExtra("userType", 7);
                    intentShopInfoActivity2.putExtra("shareString", result.split("\\?")[1]);
                    startActivity(intentShopInfoActivity2);
                    break;
                case 214:
                    // Type 214 passes id as a string, which is why it is not among the types
                    // checked for a numeric id above.
                    Intent intentShopInfoActivity1 = new Intent(CaptureIscanActivity.this, CompanyDetailInfoActivity.class);
                    intentShopInfoActivity1.putExtra("id", id);
                    intentShopInfoActivity1.putExtra("shareString", result.split("\\?")[1]);
                    startActivity(intentShopInfoActivity1);
                    break;
                case 203:
                    Intent intentShopInfoActivity3 = new Intent(CaptureIscanActivity.this, MinePersonalActivity.class);
                    intentShopInfoActivity3.putExtra("id", Long.valueOf(id));
                    intentShopInfoActivity3.putExtra("userType", 6);
                    intentShopInfoActivity3.putExtra("shareString", result.split("\\?")[1]);
                    startActivity(intentShopInfoActivity3);
                    break;
            }
            // The result is set even after starting another screen, so the caller still receives
            // the scanned text.
            CaptureIscanActivity.this.setResult(RESULT_OK, resultIntent);
            finish();
        }

        @Override
        public void onAnalyzeFailed() {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            // result_type 2 with an empty string marks a failed decode, still reported with
            // RESULT_OK.
            bundle.putInt("result_type", 2);
            bundle.putString("result_string", "");
            resultIntent.putExtras(bundle);
            CaptureIscanActivity.this.setResult(RESULT_OK, resultIntent);
            ToastUtils.showToastShort("扫码失败");
            finish();
        }
    };

    @Override
    protected String activityName() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001) {
            // grantResults follows the order of the request array: camera, read storage, write
            // storage. If any is denied, only a toast is shown and the container stays without a
            // scanner.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                // 权限都已经通过
                CaptureFragment captureFragment = new CaptureFragment();
                // 设置二维码解析回调
                captureFragment.setAnalyzeCallback(analyzeCallback);
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_zxing_container, captureFragment).commit();
            } else {
                // 权限被拒绝了
                ToastUtils.showToastShort("权限未打开");
            }
        }
    }

    /**
     * Closes without calling setResult, so the caller gets the default RESULT_CANCELED with no
     * data.
     */
    @OnClick(R.id.get_delete)
    public void onViewClicked() {
        finish();
    }
}
