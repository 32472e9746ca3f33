package com.cytatia.onlinered.receiver;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.cytatia.onlinered.util.GetPushUtil;

/**
 * Told by the push service when a notification is opened; GetPushUtil opens the screen that the
 * notification's extras name. A receiver is no activity, so that screen starts in a new task.
 */
public class MyMessageReceiver extends MessageReceiver {

    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        GetPushUtil.pushDoClick(new ContextWrapper(context) {
            @Override
            public void startActivity(Intent intent) {
                super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }, extraMap, summary);
    }
}
