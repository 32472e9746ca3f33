// Stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare), written from the app's calls.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

/** Changes what is shared for the chosen platform, just before the share. */
public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
