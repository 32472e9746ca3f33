/*
 * Abstract base for the app's screens: on create it sets an immersive, dark-mode status bar,
 * registers the activity with MyApplication and asks for location permission, and on each resume
 * it starts a fresh single AMap location request. Location results go to listeners that save the
 * coordinates as strings through SPUtil, keep the last good fix in the static locations field,
 * report to an optional getLocationObj callback and post the position to the server through
 * getUpdateSet. Permission results for request code 10086 either start location or show a settings
 * prompt and report the denial through the callback. It also checks the app version against the
 * server and shows a forced or optional update dialog, and offers a set-password prompt and a
 * shortcut to notification settings.
 */
package com.cytatia.onlinered;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.cytatia.onlinered.activity.ChooseCityListActivity;
import com.cytatia.onlinered.activity.SetPasswordActivity;
import com.cytatia.onlinered.activity.redNet.MainRedNetActivity;
import com.cytatia.onlinered.bean.AppVersionEntity;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.AskDialogUtil;
import com.cytatia.onlinered.util.MPermissionUtils;
import com.cytatia.onlinered.util.StringUtils;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Subclasses must implement activityName; everything else here is shared behaviour they inherit.
 */
public abstract class BaseActivity extends AppCompatActivity {
    //通知广播过滤
    public static final String NOTICE_FILTER = "com.cytatia.onlinered.notice_receiver";
    /**
     * Listener used only by initLocation; it stores the fix and uploads it for one user type, but
     * saves nothing to SPUtil.
     */
    protected  LocationListener myListener = new LocationListener();
    //声明AMapLocationClient类对象
    public  AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Reassigned by onResume, getLocation, initLocation and the permission callback, so it always
     * refers to the most recently created client; closeLocation stops only that one.
     */
    public  AMapLocationClient locationClient = null;
    private AMapLocationClient shareLocationClient = null;
    private AMapLocationClientOption shareLocationOption = null;
    /**
     * Holds the client made in the last onResume so the next onResume and onDestroy can destroy it
     * before it is replaced.
     */
    private AMapLocationClient resumeLocationClient = null;
    /**
     * Static, so it is shared by every activity. It holds the last successful fix, and stays null
     * until then.
     */
    public static AMapLocation locations;
    /**
     * String forms of the last successful fix, written by locationListener alongside the SPUtil
     * copies.
     */
    private String Longitude;
    private String Latitude;
    /**
     * Optional callback set through getLocationObj(...); null until then, and every use checks for
     * null first.
     */
    getLocationObj getLocationObj;
    Dialog closeLocation;
    private Dialog dialog;
    /**
     * Gates the settings dialog on permission denial; it starts false and the dialog's dismiss
     * listener sets it back to false.
     */
    boolean canShowCheck;
    boolean canCheck;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 0f);
        SystemBarHelper.setStatusBarDarkMode(this);
        MyApplication.getInstance().addAllActivity(BaseActivity.this);
        // Runs on every creation, so a screen whose permission was denied asks again each time it
        // is created.
        getLocationPermission();
    }

    /** 重写onResume_Activity */
    @Override
    public void onResume() {
        super.onResume();
        //设备信息统计
        MobclickAgent.onResume(this);
        // The previous resume's client is destroyed first, so repeated resumes do not leave
        // several clients alive.
        if (resumeLocationClient != null) {
            resumeLocationClient.onDestroy();
        }
        // 初始化定位
        locationClient = new AMapLocationClient(MyApplication.getInstance());
        resumeLocationClient = locationClient;
        // 初始化定位参数
        locationOption = getDefaultOption();
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
        // 启动定位
        locationClient.startLocation();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /** 重写onpause_Activity */
    @Override
    public void onPause() {
        super.onPause();
        //设备信息统计
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /** 重写onDestroy_Activity */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops locationClient first, then destroys the resume client; when the last client came
        // from onResume these are the same object, so it is stopped and then destroyed.
        closeLocation();
        if (resumeLocationClient != null) {
            resumeLocationClient.onDestroy();
        }
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    /**
     * 初始化高德地图SDK
     * */
    protected void initLocation() {
        // Unlike onResume, this client uses the activity context and myListener, so results only
        // update the static fix and are not written to SPUtil or passed to the callback.
        locationClient = new AMapLocationClient(this);
        //设置定位回调监听
        locationClient.setLocationListener(myListener);
        //初始化定位参数
        AMapLocationClientOption mLocationOption = getDefaultOption();
        //设置定位参数
        locationClient.setLocationOption(mLocationOption);
        //启动定位
        locationClient.startLocation();
    }

    /**
     * 关闭高德地图定位
     * */
    protected void closeLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    /**
     * 默认的定位参数
     *
     */
    private AMapLocationClientOption getDefaultOption() {
        // Builds a fresh option on each call: high-accuracy mode, a 30000 ms (30 s) network
        // timeout, a 120000 ms (2 min) interval, address lookup on, a single fix that waits for
        // the latest Wi-Fi scan, sensors off, Wi-Fi scan and cached fixes on.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        mOption.setInterval(1000 * 60 * 2);//设置定位间隔
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(true);//设置是否单次定位
        mOption.setOnceLocationLatest(true);//设置是否等待wifi刷新
        // setLocationProtocol is static, so the HTTP choice applies to every option object, not
        // just mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        return mOption;
    }

    /**
     * Each subclass supplies a name for itself; DetailTaskActivity returns null.
     */
    abstract protected String activityName();

    /** 判断权限是否已授予 */
    protected boolean isCheckPermisson(String permissionStr) {
        return ContextCompat.checkSelfPermission(getApplicationContext(), permissionStr) == PackageManager.PERMISSION_GRANTED;
    }

    /** 请求权限 */
    protected void requestPermission(String[] permission, int requestCode) {
        // 请求权限
        ActivityCompat.requestPermissions(this, permission, requestCode);
    }

    /**
     * The dialog is built on MyApplication's current activity rather than necessarily this one.
     * Both buttons end by calling MyApplication.exit(); the right one starts SetPasswordActivity
     * with setType 1 first.
     */
    public void dialogSetPsd() {
        dialog = new Dialog(MyApplication.getInstance().getCurActivity(), R.style.BottomDialog);
        View v = LayoutInflater.from(MyApplication.getInstance().getCurActivity()).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(v);
        dialog.show();
        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        TextView btn_left = dialog.findViewById(R.id.btn_left);
        TextView btn_right = dialog.findViewById(R.id.btn_right);
        tv_msg.setText("设置密码");
        tv_content.setText("该账号暂未设置密码，立即设置？");
        btn_left.setTextColor(getResources().getColor(R.color.color999999));
        btn_left.setText("稍后设置");
        btn_right.setTextColor(getResources().getColor(R.color.color_fc0f4a));
        btn_right.setText("立即设置");

        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                MyApplication.getInstance().exit();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(MyApplication.getInstance().getCurActivity(), SetPasswordActivity.class);
                intent.putExtra("setType", 1);
                startActivity(intent);
                MyApplication.getInstance().exit();
            }
        });
    }

    /**
     * Asks only when fine or coarse location is missing; nothing is requested when both are held.
     * ChooseCityListActivity also asks for storage read. The answer arrives in
     * onRequestPermissionsResult under code 10086.
     */
    public void getLocationPermission() {
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            if (MyApplication.getInstance().getCurActivity() instanceof ChooseCityListActivity) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION}, 10086);//这里是获得权限
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 10086);//这里是获得权限

            }

        }
    }

    /**
     * When both location permissions are held, this starts a one-shot fix reported to
     * locationListener. Otherwise it asks again under 10086, so a later grant starts the fix from
     * onRequestPermissionsResult instead.
     */
    public void getLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationClient = new AMapLocationClient(MyApplication.getInstance());
            // 初始化定位参数
            locationOption = getDefaultOption();
            // 设置定位参数
            locationClient.setLocationOption(locationOption);
            // 设置定位监听
            locationClient.setLocationListener(locationListener);
            // 启动定位
            locationClient.startLocation();

        } else {
            if (MyApplication.getInstance().getCurActivity() instanceof MainRedNetActivity) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION}, 10086);//这里是获得权限

            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 10086);//这里是获得权限

            }
        }
    }

    /**
     * Registers the callback that locationListener and the permission-denial path report to; a
     * later call replaces the earlier one.
     */
    public void getLocationObj(getLocationObj getLocationObj) {
        this.getLocationObj = getLocationObj;
    }

    /**
     * getThisAddress gets each successful fix from locationListener, getThisFailed gets failed or
     * null results, and closeLocation is called when location permission is refused.
     */
    public interface getLocationObj {
        void getThisAddress(AMapLocation aMapLocation);
        void getThisFailed();
        void closeLocation();
    }

    /**
     * Static so listeners can call it without an activity. It does nothing until a fix has been
     * stored, then sends latitude and longitude as strings; both the response and any failure are
     * ignored.
     */
    public static void getUpdateSet() {
        if (locations != null) {
            RestClient.apiService().updatePosition("" + locations.getLatitude(), "" + locations.getLongitude()).enqueue(new Callback<BaseJSON>() {
                @Override
                public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {

                }

                @Override
                public void onFailure(Call<BaseJSON> call, Throwable t) {
                }
            });
        }
    }

    /**
     * 继承AMapLocationListener类并创建定位监听事件对象，重写其中的onLocationChanged方法。
     *
     */
    public class LocationListener implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // A null result or one with a non-zero error code is dropped. Any other result is
            // stored.
            if (amapLocation == null || amapLocation.getErrorCode() != 0) {
                return;
            }
            locations = amapLocation;

                Log.e("Long:", amapLocation.getLongitude() + "");
                Log.e("Lat:", amapLocation.getLatitude() + "");

            // The upload only happens for a logged-in user whose stored user_type is 1; other
            // users just keep the fix locally.
            if (SPUtil.getBoolean("islog")) {
                if (SPUtil.getInt("user_type") == 1) {
                    getUpdateSet();
                }
            }
        }
    }

    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Saves coordinates to SPUtil on success and logs the error otherwise; unlike
            // locationListener it neither updates the static fix nor calls the callback.
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    amapLocation.getAddress();
                    SPUtil.saveString("Longitude", amapLocation.getLongitude() + "");    //经度（以度为单位）
                    SPUtil.saveString("Latitude", amapLocation.getLatitude() + "");    //纬度（以度为单位）
                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息
                    Log.e("AmapError", "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
                }
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10086) {
            // The fix starts only when the first two results, fine and coarse location, are both
            // granted; any other outcome takes the denial path.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                //用户同意权限,执行我们的操作
                locationClient = new AMapLocationClient(MyApplication.getInstance());
                // 初始化定位参数
                locationOption = getDefaultOption();
                // 设置定位参数
                locationClient.setLocationOption(locationOption);
                // 设置定位监听
                locationClient.setLocationListener(locationListener);
                // 启动定位
                locationClient.startLocation();
            } else {
                // The settings dialog is shown only while canShowCheck is true, and the denial is
                // reported only if a callback is registered. The stored coordinates become the
                // string "0.0" (0.0 + "").
                if (canShowCheck) {
                    showLocationDialog();
                }
                //用户拒绝权限
                if (getLocationObj != null) {
                    SPUtil.saveString("Longitude", 0.0 + "");    //经度（以度为单位）
                    SPUtil.saveString("Latitude", 0.0 + "");    //纬度（以度为单位）
                    getLocationObj.closeLocation();
                }
            }

        } else if (requestCode == 1001) {
        } else if (requestCode == 10087) {
            // Code 10087 starts a separate shared client using the shareLocationOption field as it
            // stands, with no listener set here.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                //用户同意权限,执行我们的操作
                shareLocationClient = new AMapLocationClient(MyApplication.getInstance());
                // 设置定位参数
                shareLocationClient.setLocationOption(shareLocationOption);
                // 启动定位
                shareLocationClient.startLocation();
            }

        }
    }

    /** 定位结果回调 */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {

                    Log.i("TAG", ">>>>>>>>>>>>>>定位成功，经纬度>>>>>>>>" + aMapLocation.getLatitude());
                    SPUtil.saveString("Longitude", aMapLocation.getLongitude() + "");    //经度（以度为单位）
                    SPUtil.saveString("Latitude", aMapLocation.getLatitude() + "");    //纬度（以度为单位
                    Longitude = aMapLocation.getLongitude() + "";
                    Latitude = aMapLocation.getLatitude() + "";
                    if (getLocationObj != null) {
                        getLocationObj.getThisAddress(aMapLocation);
                    }
                    // The static fix is set before getUpdateSet, which reads it; in the opposite
                    // order the upload would send the previous fix or be skipped when none exists
                    // yet.
                    locations = aMapLocation;
                    getUpdateSet();
                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息
                    Log.i("TAG", ">>>>>>>>>>>>>>>定位失败");
                    SPUtil.saveString("Longitude", 0.0 + "");    //经度（以度为单位）
                    SPUtil.saveString("Latitude", 0.0 + "");    //纬度（以度为单位）
                    if (getLocationObj != null) {
                        getLocationObj.getThisFailed();
                    }
                }
            } else {
                Log.i("TAG", ">>>>>>>>>>>>>>>定位失败1");
                SPUtil.saveString("Longitude", 0.0 + "");    //经度（以度为单位）
                SPUtil.saveString("Latitude", 0.0 + "");    //纬度（以度为单位）
                if (getLocationObj != null) {
                    getLocationObj.getThisFailed();
                }
            }

        }
    };

    /** 定位权限被拒时提示前往设置开启 */
    void showLocationDialog() {
        // The dialog is created once through AskDialogUtil and re-shown on later calls. Its text,
        // hidden left button and listeners are reapplied each time.
        if (closeLocation == null) {
            AskDialogUtil askDialog = new AskDialogUtil(this);
            closeLocation = askDialog.noLocation();
        } else {
            closeLocation.show();
        }
        TextView tv_msg = closeLocation.findViewById(R.id.tv_msg);
        View view_center = closeLocation.findViewById(R.id.view_center);
        TextView btn_left = closeLocation.findViewById(R.id.btn_left);
        TextView btn_right = closeLocation.findViewById(R.id.btn_right);
        tv_msg.setText("未检测到具体定位\n请检查是否开启定位");
        btn_left.setVisibility(View.GONE);
        view_center.setVisibility(View.GONE);
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeLocation.dismiss();
                // The dialog is dismissed before opening the app's system settings page, so the
                // user can turn location on by hand.
                MPermissionUtils.startAppSettings(BaseActivity.this);
            }
        });
        closeLocation.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                canShowCheck = false;
            }
        });
    }

    /**
     * Runs at most once in practice: any call finds or writes firstInt = 2 and returns early
     * afterwards. Notification settings open only when the stored value before this call was
     * exactly 1 and notifications are off; any other first value just records 2.
     */
    public void getPermission() {
        int i = SPUtil.getInt("firstInt");
        Log.e("测试数", i + "");
        if (i==2){
            return;
        }
        SPUtil.saveInt("firstInt", 2);
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {//获取系统通知是否开启（如true：开启）
            if (i == 1) {
                // The settings intent differs by API level: Android 8.0+ takes the package extra,
                // 5.0–7.1 takes package and uid extras, and 4.4 opens the app details page
                // instead. Older versions open nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                    startActivity(intent);
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("app_package", getPackageName());
                    intent.putExtra("app_uid", getApplicationInfo().uid);
                    startActivity(intent);
                } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                }
            }
        }
    }

    protected void upDataApp() {
        RestClient.apiService()
                .getAppVersionAndDescribe()
                .enqueue(new Callback<AppVersionEntity>() {
                    @Override
                    public void onResponse(Call<AppVersionEntity> call, Response<AppVersionEntity> response) {
                        // Continues only when processResponseError returns true.
                        if (RestClient.processResponseError(getApplicationContext(), response)) {
                            String versionName = "";

                            String packageName = MyApplication.getInstance().getPackageName();
                            // 记得检测异常
                            try {
                                versionName = MyApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0).versionName;
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }

                            // storeVersion is set to the installed version only when nothing is
                            // stored yet, so a version declined in showUpDataDiaLog is kept.
                            String savedVersion = SPUtil.getString("storeVersion");
                            if (savedVersion == null || "".equals(savedVersion)) {
                                SPUtil.saveString("storeVersion", versionName);
                            }
                            // A non-empty forced version takes priority. If validateVersion says
                            // the installed version fails it, a dialog the user cannot cancel is
                            // shown. Otherwise the normal version check below runs, the same as
                            // when no forced version is set.
                            if (response.body().FORCE_UPDATE_VERSION != null && !"".equals(response.body().FORCE_UPDATE_VERSION)) {
                                if (!validateVersion(response.body().FORCE_UPDATE_VERSION, versionName)) {
                                    showUpDataDiaLog(true, response.body());
                                } else {
                                    // An optional prompt appears when the installed version fails
                                    // the normal version check and the stored storeVersion differs
                                    // from the offered version. Declining saves the offered
                                    // version, so that version is not offered again.
                                    if (!validateVersion(response.body().IOS_APP_VERSION, versionName)) {
                                        String storeVersion = SPUtil.getString("storeVersion");
                                        if (storeVersion == null || "".equals(storeVersion)) {
                                            showUpDataDiaLog(false, response.body());
                                        } else if (!storeVersion.equals(response.body().IOS_APP_VERSION)) {
                                            showUpDataDiaLog(false, response.body());
                                        }
                                    }
                                }
                            } else {
                                if (!validateVersion(response.body().IOS_APP_VERSION, versionName)) {
                                    String storeVersion = SPUtil.getString("storeVersion");
                                    if (storeVersion == null || "".equals(storeVersion)) {
                                        showUpDataDiaLog(false, response.body());
                                    } else if (!storeVersion.equals(response.body().IOS_APP_VERSION)) {
                                        showUpDataDiaLog(false, response.body());
                                    }
                                }
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<AppVersionEntity> call, Throwable t) {
                        RestClient.processNetworkError(getApplicationContext(), t);
                    }
                });
    }

    /**
     * Both dialog kinds share the layout. A forced dialog cannot be cancelled and hides btn_n, and
     * the update button does not dismiss it, so it stays until the app is left.
     */
    void showUpDataDiaLog(boolean isForceUpdate, final AppVersionEntity appMessageBeans) {
        AlertDialog.Builder updateDialog = new AlertDialog.Builder(MyApplication.getInstance().getCurActivity());
        View dialogTitleView = View.inflate(MyApplication.getInstance().getCurActivity(), R.layout.dialog_update, null);
        updateDialog.setView(dialogTitleView);
        if (isForceUpdate) {
            updateDialog.setCancelable(false);
        } else {
            updateDialog.setCancelable(true);
        }
        final Dialog dialog = updateDialog.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
        TextView btn = dialog.findViewById(R.id.btn);
        TextView btn_n = dialog.findViewById(R.id.btn_n);
        tv_msg.setText("本次更新内容：\n" + appMessageBeans.APP_DESCRIBE);
        if (isForceUpdate) {
            btn_n.setVisibility(View.GONE);
        } else {
            btn_n.setVisibility(View.VISIBLE);
        }
        // Saves the declined version as storeVersion, which upDataApp compares against before
        // offering again.
        btn_n.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtil.saveString("storeVersion", appMessageBeans.IOS_APP_VERSION);
                dialog.dismiss();
            }
        });
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // APP_LINK from the server is opened with a VIEW intent, so whatever app handles
                // that URI receives it.
                Uri content_url = Uri.parse(appMessageBeans.APP_LINK);
                intent.setData(content_url);
                startActivity(intent);
            }
        });
    }

    /**
     * Callers treat false as "update needed" for the installed version str2. Both strings are
     * split on dots into ints, e.g. "1.2.3" → [1,2,3]; Integer.parseInt throws
     * NumberFormatException on a non-numeric part.
     */
    public static boolean validateVersion(String str1, String str2) {
        String[] newVersion = str1.split("\\.");
        String[] version = str2.split("\\.");
        int[] new2Version = new int[newVersion.length];
        int[] version2 = new int[version.length];
        boolean validate = false;
        for (int i = 0; i < newVersion.length; i++) {
            new2Version[i] = Integer.parseInt(newVersion[i]);
        }
        for (int i = 0; i < version.length; i++) {
            version2[i] = Integer.parseInt(version[i]);
        }
        // With fewer parts in str1 than in str2 the result is true only when
        // StringUtils.validata(installed, required) is positive. Otherwise it is true unless
        // validata(required, installed) is positive.
        if (newVersion.length < version.length) {
            if (StringUtils.validata(version2, new2Version) > 0) {
                validate = true;
            }
        } else {
            if (StringUtils.validata(new2Version, version2) > 0) {
                validate = false;
            } else {
                validate = true;
            }
        }

        return validate;
    }
}
