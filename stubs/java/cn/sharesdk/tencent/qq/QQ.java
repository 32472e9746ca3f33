// Stand-in for ShareSDK (cn.sharesdk), written from the app's calls.
package cn.sharesdk.tencent.qq;

/** Names the QQ share platform. */
public class QQ {
    public static final String NAME = "QQ";
}
