/*
 * Integer request codes, offset from BASE, that travel with each ApiRequest call to tag its reply.
 */
package com.cytatia.onlinered.net;

public class ApiCode
{

    public static int BASE = 100000;

    public static final int UserLogin = BASE + 1;   //登录请求
    public static final int UserLogout = BASE + 2;   //退出登录请求
}
