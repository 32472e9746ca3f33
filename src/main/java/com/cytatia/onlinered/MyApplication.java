package com.cytatia.onlinered;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

/**
 * The application. It starts the push service and the LitePal database, and keeps two activity
 * registers: every BaseActivity enters the full one (addAllActivity), closed by exitAll at logout;
 * the screens of one flow enter the short one (addActivity), closed together by exit.
 * A destroyed activity leaves both, and the current activity is the last one created or resumed.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    private final List<Activity> activityList = new ArrayList<>();
    private final List<Activity> allActivityList = new ArrayList<>();
    private Activity curActivity;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        //推送
        PushServiceFactory.init(this);
        //数据库
        LitePal.initialize(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                curActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                curActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activityList.remove(activity);
                allActivityList.remove(activity);
                if (curActivity == activity) {
                    curActivity = allActivityList.isEmpty() ? null : allActivityList.get(allActivityList.size() - 1);
                }
            }
        });
    }

    /** The activity in front, or null when none is open. */
    public Activity getCurActivity() {
        return curActivity;
    }

    /** Registers a screen of the flow that exit() closes. */
    public void addActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    /** Registers an activity for exitAll(). */
    public void addAllActivity(Activity activity) {
        if (!allActivityList.contains(activity)) {
            allActivityList.add(activity);
        }
    }

    /** Finishes the screens registered with addActivity. */
    public void exit() {
        for (Activity activity : new ArrayList<>(activityList)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
    }

    /** Finishes every registered activity. */
    public void exitAll() {
        exit();
        for (Activity activity : new ArrayList<>(allActivityList)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        allActivityList.clear();
    }
}
