package com.cytatia.onlinered.util;

import android.app.Activity;

import com.cytatia.onlinered.MyApplication;

/**
 * "权限管理" in the settings: opens the system page of the app, which holds its permissions and
 * battery (power) settings, from the activity in front.
 */
public class PowerPermissionUtil {

    public static void setPowerManager() {
        Activity activity = MyApplication.getInstance().getCurActivity();
        if (activity != null) {
            MPermissionUtils.startAppSettings(activity);
        }
    }
}
