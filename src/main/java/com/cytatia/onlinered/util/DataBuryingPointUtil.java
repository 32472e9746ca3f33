package com.cytatia.onlinered.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Statistics events ("burying points") with a value, reported to Umeng.
 */
public class DataBuryingPointUtil {

    public static void buryingPointValue(Context context, String eventId, String value) {
        MobclickAgent.onEvent(context, eventId, value);
    }
}
