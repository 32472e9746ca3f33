// Stand-in for ShareSDK (cn.sharesdk), written from the app's calls.
package cn.sharesdk.sina.weibo;

/** Names the SinaWeibo share platform. */
public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
