/*
 * Shows a full-screen loading overlay, a FrameLayout holding an animated GIF, over the current
 * activity's content view through one shared instance. Each showLoading overload ends in
 * showLoading(long, String). That method cancels pending hides, reuses the overlay or rebuilds it
 * for the current activity, and adds it to android.R.id.content; a positive delay schedules an
 * automatic hide. hideLoading posts hideRunnable 200 ms later, which removes the overlay and drops
 * all view references. Shows and hides share one Handler, and each call clears what the previous
 * one queued.
 */
package com.cytatia.onlinered.global;

import android.app.Activity;
import android.os.Handler;
import android.support.annotation.StringRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cytatia.onlinered.MyApplication;
import com.cytatia.onlinered.R;

/**
 * 展示加载等待框
 */
public class LoadingDialog implements View.OnClickListener {
    private TextView tipsView;
    private ImageView ib_load;
    private ViewGroup decorView;
    private FrameLayout rootView;
    
    /**
     * Runs 200 ms after hideLoading. Nulling every view reference makes the next show rebuild the
     * overlay in whichever activity is current.
     */
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            if (decorView != null && rootView != null) {
                decorView.removeView(rootView);
            }
            decorView = null;
            rootView = null;
            tipsView = null;
            ib_load = null;
        }
    };

    /**
     * The single instance is created when the class loads, and its new Handler() uses the looper
     * of the thread doing that.
     */
    private static final LoadingDialog mInstance = new LoadingDialog();
    private LoadingDialog() {
    }
    public static LoadingDialog get() {
        return mInstance;
    }
    
    public void showLoading() {
        // A zero delay keeps the overlay up until hideLoading is called.
        showLoading(0, "");
    }
    
    public void showLoading(String tips) {
        showLoading(0, tips);
    }

    public void showLoading(long delay) {
        showLoading(delay, "");
    }
    
    /**
     * Resolves the string through the current activity; with no current activity nothing is shown.
     */
    public void showLoading(long delay,@StringRes int messageId) {
        Activity activity = MyApplication.getInstance().getCurActivity();
        if (activity == null) {
            return;
        }
        showLoading(delay,activity.getString(messageId));
    }
    
    public void showLoading(long delay, String tips) {
        // A negative delay works as a hide request, so showLoading(-1) hides the overlay.
        if (delay < 0) {
            hideLoading();
            return;
        }
        // Cancels a pending 200 ms hide or auto-hide, so a new show is not removed by an older one.
        mHandler.removeCallbacksAndMessages(null);
        Activity activity = MyApplication.getInstance().getCurActivity();
        if (activity == null) {
            return;
        }
        decorView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (decorView == null) {
            return;
        }
        // An overlay built in another activity is detached and discarded, because its views hold
        // that activity as their context.
        if (rootView != null && rootView.getContext() != activity) {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            rootView = null;
        }
        if (rootView == null) {
            rootView = new FrameLayout(activity);
            rootView.setLayoutParams(getRootLayoutParams());
            rootView.setId(R.id.dialog_root);
            View dialogView = null;
            dialogView = View.inflate(activity, R.layout.layout_loading, null);
            tipsView = (TextView) dialogView.findViewById(R.id.tv_loading_tips);
            ib_load = (ImageView) dialogView.findViewById(R.id.ib_load);
            rootView.addView(dialogView);
            rootView.setClickable(true);
            rootView.setOnClickListener(this);
        }
        // Detaching first matters, since adding a view that already has a parent throws
        // IllegalStateException.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

        Glide.with(activity).asGif().load(R.mipmap.load_iv).into(ib_load);
        decorView.addView(rootView);
        // With a delay of 3000, the overlay appears now and hideLoading runs after 3 s, so it
        // disappears about 3.2 s after the show.
        if (delay > 0) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideLoading();
                }
            }, delay);
        }
    }
    
    public void hideLoading() {
        // Clearing first cancels any auto-hide posted by showLoading, and a show within the next
        // 200 ms cancels this hide in turn.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(hideRunnable, 200);
    }
    /**
     * It appears after its first use in the text, but as an instance field it is set before any
     * method runs.
     */
    private Handler mHandler = new Handler();
    private ViewGroup.LayoutParams getRootLayoutParams() {
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        return params;
    }
    
    @Override
    public void onClick(View v) {
        // do nothing,消耗点击事件，避免穿透到父视图
    }
}
