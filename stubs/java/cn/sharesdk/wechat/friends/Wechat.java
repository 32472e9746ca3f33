// Stand-in for ShareSDK (cn.sharesdk), written from the app's calls.
package cn.sharesdk.wechat.friends;

/** Names the Wechat share platform. */
public class Wechat {
    public static final String NAME = "Wechat";
}
