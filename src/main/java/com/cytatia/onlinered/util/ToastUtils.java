/*
 * Shows a toast that uses a custom layout, centred on screen. The layout is inflated against
 * MyApplication's current activity. The two public helpers only choose the duration before
 * delegating to show.
 */
package com.cytatia.onlinered.util;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cytatia.onlinered.MyApplication;
import com.cytatia.onlinered.R;

public class ToastUtils {
    private static Toast toast;

    /**
     * Longer Toast
     *
     * @param msg msgContent
     */
    public static void showToastLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    /**
     * Shorter Toast
     *
     * @param msg msgContent
     */
    public static void showToastShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void show(String msg, int time) {
        View layout =
                LayoutInflater.from(MyApplication.getInstance().getCurActivity()).inflate(R.layout.toast_new_set, null);
        TextView text = layout.findViewById(R.id.toast_tv);
        text.setText(msg);
        // A new Toast is built on every call, and earlier toasts are neither reused nor cancelled
        // here.
        Toast toast = new Toast(MyApplication.getInstance().getCurActivity());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(time);
        toast.setView(layout);
        toast.show();
    }

}
