// Stand-in for the Aliyun mobile push SDK (com.alibaba.sdk.android.push), written from the app's calls.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives what the push service delivers to the app. An opened notification comes as the action
 * com.alibaba.push2.action.NOTIFICATION_OPENED with the extras title, summary and extraMap (JSON).
 */
public abstract class MessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.alibaba.push2.action.NOTIFICATION_OPENED".equals(intent.getAction())) {
            onNotificationOpened(context, intent.getStringExtra("title"), intent.getStringExtra("summary"),
                    intent.getStringExtra("extraMap"));
        }
    }

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);
}
