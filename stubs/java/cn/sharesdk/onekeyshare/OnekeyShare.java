// Stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare), written from the app's calls.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/**
 * Collects what to share and shares it to the chosen platform. Nothing leaves the machine: show()
 * lets the customize callback adjust the content, then reports on the main thread to the listener:
 * onComplete with the shared content as its map, or onCancel when no platform was chosen.
 */
public class OnekeyShare {

    private final Platform.ShareParams mParams = new Platform.ShareParams();
    private String mPlatform;
    private ShareContentCustomizeCallback mCustomizeCallback;
    private PlatformActionListener mCallback;

    public void setPlatform(String platform) {
        mPlatform = platform;
    }

    /** Single sign-on is not used here anyway. */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        mParams.set("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        mParams.set("titleUrl", titleUrl);
    }

    public void setText(String text) {
        mParams.set("text", text);
    }

    public void setImageData(Bitmap imageData) {
        mParams.set("imageData", imageData);
    }

    public void setImageUrl(String imageUrl) {
        mParams.set("imageUrl", imageUrl);
    }

    public void setImagePath(String imagePath) {
        mParams.set("imagePath", imagePath);
    }

    public void setUrl(String url) {
        mParams.set("url", url);
    }

    public void setSite(String site) {
        mParams.set("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        mParams.set("siteUrl", siteUrl);
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        mCustomizeCallback = callback;
    }

    public void setCallback(PlatformActionListener callback) {
        mCallback = callback;
    }

    public void show(Context context) {
        final Platform platform = new Platform(mPlatform);
        if (mPlatform != null && mCustomizeCallback != null) mCustomizeCallback.onShare(platform, mParams);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mCallback == null) return;
                if (mPlatform == null) mCallback.onCancel(platform, Platform.ACTION_SHARE);
                else mCallback.onComplete(platform, Platform.ACTION_SHARE, mParams.toMap());
            }
        });
    }
}
