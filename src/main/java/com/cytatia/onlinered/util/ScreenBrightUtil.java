/*
 * Reads the system brightness mode and level through Settings.System, and sets the brightness of
 * one activity's window.
 */
package com.cytatia.onlinered.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.provider.Settings;
import android.view.WindowManager;

public class ScreenBrightUtil {
    /**
     * 判断是否开启了自动亮度调节
     *
     * @return true 自动 false 不自动
     */
    public static boolean isAutoBrightness(ContentResolver aContentResolver) {
        boolean automicBrightness = false;
        try {
            // A missing setting is caught, so the method returns false instead of throwing.
            automicBrightness = Settings.System.getInt(aContentResolver,
                    Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;


        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return automicBrightness;
    }

    /**
     * 获取系统亮度
     *
     * @return 屏幕亮度 0--255
     */
    public static int getScreenBrightness(Activity activity) {
        int nowBrightnessValue = 0;
        ContentResolver resolver = activity.getContentResolver();
        try {
            // Any failure leaves the result at 0, the same value as a real brightness of 0.
            nowBrightnessValue = Settings.System.getInt(
                    resolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nowBrightnessValue;
    }


    /**
     * 设置当前亮度
     *
     * @param brightness
     */
    public static void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Scales the 0–255 system range to the 0.0–1.0 window range, e.g. 128 gives about 0.502;
        // it changes only this window, not the system setting.
        float screenBrightness = brightness * (1 / 255.0f);
        params.screenBrightness = screenBrightness;
        activity.getWindow().setAttributes(params);
    }


}
