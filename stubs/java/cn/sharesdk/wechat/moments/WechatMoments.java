// Stand-in for ShareSDK (cn.sharesdk), written from the app's calls.
package cn.sharesdk.wechat.moments;

/** Names the WechatMoments share platform. */
public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
