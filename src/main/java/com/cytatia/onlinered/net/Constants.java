/*
 * App-wide constants: the API and web base URLs, chosen at class load by TYPE and then overridable
 * by system properties, the endpoint and page URLs built from them, plus preference keys and
 * result codes.
 */
package com.cytatia.onlinered.net;

public class Constants
{

    public static final String APP_ID = "WECHAT_APP_ID_PLACEHOLDER";

    /**
     * 请求码
     */
    public static final int REQUEST_CODE_TAKE_IMAGE = 0X101;

    /**
     * Selects one of five base pairs; a value outside 1 to 5 leaves both as empty strings unless
     * the system properties set them.
     */
    private static int TYPE = 1;

    public static String APIURL = "";
    public static String MAIN_URL = "";

    static {
        // Static initializers run in textual order, so this block completes before the URL
        // constants below are built; moving those constants above it would build them from the
        // empty initial strings.
        switch (TYPE) {

            case 1:
                APIURL = "https://api.alpha.example/mobile/";
                MAIN_URL = "https://m.alpha.example";
                break;
            case 2:
                APIURL = "http://test.api.beta.example/mobile/";
                MAIN_URL="https://test.web.beta.example";
                break;
            case 3:
                APIURL = "http://tunnel-one.example/mobile/";
                MAIN_URL = "https://test.web.beta.example";
                break;
            case 4:
                APIURL = "http://tunnel-two.example/mobile/";
                MAIN_URL = "https://test.web.beta.example";
                break;
            case 5:
                APIURL = "https://api.gamma.example/mobile/app/";
                MAIN_URL = "https://test.web.beta.example";

                break;
        }
        // A run against the backend stand-in sets these (e.g. -Donlinered.api=http://127.0.0.1:PORT/).
        APIURL = System.getProperty("onlinered.api", APIURL);
        // Read after the switch, so a set property always wins over TYPE, and an unset one leaves
        // the switch's value in place.
        MAIN_URL = System.getProperty("onlinered.main", MAIN_URL);
    }

    /**
     * Concatenated directly; the base values end with a slash, so the file name follows without
     * one.
     */
    public static final String LOGIN_REQUEST = APIURL + "login.do";    //登录
    public static final String LOGOUT_REQUEST = APIURL + "logout.do";    //退出登录
    public static final String H5_SHOPSHOWDE = APIURL + "/vowDetail?id=";

    /**
     * The web page URLs carry fixed query flags and are built from MAIN_URL only once, at class
     * load.
     */
    public static final String ABOUTUNICORN = MAIN_URL + "/pages/common/explain/explain?app=1&isapp=1&plat=Android";    //关于

    public static final String SHOWAGREEMENT = MAIN_URL + "/pages/login/privacyagreement/privacyagreement?app=1&isapp=1";
    public static final String PRIVACYAGREEMENT = MAIN_URL + "/pages/login/privacyagreement/privacyagreement?app=1&isapp=1&plat=Android";    //隐私政策协议

    public static final String VOWDETAIL = MAIN_URL + "/pages/vow/vowDetail/index";
    public static final String VOWPOOL = MAIN_URL + "/pages/vow/vow_pool/index";

    public static final String USERCENTER = MAIN_URL + "/pages/company/mine/center/center";

    public static final String INTRODUCTIONOFMERCHANTS = MAIN_URL + "/pages/onlineRed/introductionOfMerchants";    //商户介绍

    public static final String COMMERCIALDETAIL = MAIN_URL + "/pages/onlineRed/commercialDetail";    //商户详情

    /**
     * wx登录
     */
    public static final int wxSuccess = 1;
    /**
     * Three distinct codes for that login's outcome: 1 success, 2 failure, 3 cancel.
     */
    public static final int wxFailure = 2;
    public static final int wxCancel = 3;

    public static final String SHAREURLLOGO = "https://image.gamma.example/upload/image/20200418/1587190103098051748.png";

    /**
     * 区分角色
     */
    public static final String USER_TYPE = "user_type";
    /**
     * 子权限类型
     */
    public static final String PER_TYPE = "per_type";

    /**
     * 用户名称
     */
    public static final String NAME_ID = "userName";
    /**
     * 用户id
     */
    public static final String USER_ID = "userId";
    /**
     * 用户凭证
     */
    public static final String USER_NO = "token";
    /**
     * 用户信息
     */
    public static final String USER_DATA = "user_data";

    /**
     * Intro状态
     */
    public static final String INTROSTATUS = "status_type";

    /**
     * saas店招
     */
    public static final String SAASURL = "sass_url";

    /**
     * 专属VIP
     */
    public static final String VIP_TYPE = "vip_type";

    /**
     * A fixed address that neither TYPE nor the system properties change.
     */
    public static final String URLMANGER = "http://203.0.113.10:8082/login/celebritie/login.do";

}
