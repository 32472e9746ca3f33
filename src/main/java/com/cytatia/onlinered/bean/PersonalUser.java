/*
 * Holds one user profile as a plain Serializable object, not a BaseJSON subclass. The core
 * identity and verification fields are private with getters only. The wider set of business, VIP,
 * media and counter fields is public and may be changed directly. Photos and videos are lists of
 * ImageVideoBean, and platform accounts are PlatformBean wrappers around the base PlatformBean.
 * The nested classes implement Serializable too, because serializing a profile reaches them
 * through its lists.
 */
package com.cytatia.onlinered.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's own or another user's profile (celebrity, business or MCN). Kept in SPUtil under
 * "user_data" and passed in Intents, so it and its nested classes are Serializable.
 */
public class PersonalUser implements Serializable {

    private String id;
    private String userId;
    private String nickname;
    private String headimgurl;
    private String mobile;
    private String phone;
    private String sex;
    private String birthday;
    private String height;
    private String weight;
    private String city;
    private String occupation;
    private String signature;
    private String fans;
    private String follow;
    /**
     * An int, so an unset value reads 0, the same as "no password set".
     */
    private int isPassword;// 0:未设置密码 1:已设置
    private int is_idCard;// 身份证认证
    private int is_photo;// 照片认证
    /**
     * Text, unlike the int is_idCard and is_photo, so compare it as a string.
     */
    private String is_verify;// 视频认证（0:未认证 1:审核中 2:已认证）
    /**
     * Each entry wraps the account in columns; unwrap it with getColumns().
     */
    private List<PlatformBean> platform;

    public String personageBackground;// 个人背景图
    public String name;// 真实名字or公司名称
    public String age;
    /**
     * perType and userType are text, so compare codes such as 2 as strings.
     */
    public String perType;// 2:MCN机构
    public String userType;
    public String vip;
    public String vipEndTime;
    public int status;// 企业认证状态
    /**
     * Must be compared as a string, because the empty value and "0" mean different states.
     */
    public String qualificationStatus;// 资质状态（"":未提交 0:等待审核 1:已通过）
    public int verifyNotify;
    public String fileId;// 认证视频id
    public String photoUrl;// 认证照片
    public String videoPhoto;// 认证视频首图
    public String companyHead;// 企业logo
    public String companyProfile;// 企业简介
    public String companyAddress;
    public String homepage;
    public String industryName;
    public String income;
    public String threeCircles;// 三围
    public String soundContent;// 语音介绍地址
    /**
     * Seconds held as text; parse them before any arithmetic.
     */
    public String speechDuration;// 语音时长（秒）
    public String qrCode;
    public String qrCodeMcn;
    public String isLook;
    /**
     * Two int follow flags are kept side by side, and either one reads 0 when unset.
     */
    public int followStatus;
    public int isFollow;
    public String followCount;
    public String flower;
    public String viewsNum;
    public String collect;
    public String artistNum;
    public String recruitNum;
    public String num;
    public int myOrderNum;
    public int myOrderCount;
    public boolean existWishes;// 是否已有心愿单
    /**
     * Both media lists stay null until they are assigned, so check them before use.
     */
    public List<ImageVideoBean> imgesCelebrityList;// 照片
    public List<ImageVideoBean> videoCelebrityList;// 视频

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPhone() {
        return phone;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getCity() {
        return city;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getSignature() {
        return signature;
    }

    public String getFans() {
        return fans;
    }

    public String getFollow() {
        return follow;
    }

    public int getIsPassword() {
        return isPassword;
    }

    public int getIs_idCard() {
        return is_idCard;
    }

    public int getIs_photo() {
        return is_photo;
    }

    public String getIs_verify() {
        return is_verify;
    }

    public String getPersonageBackground() {
        return personageBackground;
    }

    public List<PlatformBean> getPlatform() {
        return platform;
    }

    /**
     * One photo or video of the profile.
     */
    public static class ImageVideoBean implements Serializable {
        public String id;
        public String url;
        public String coverImagesUrl;// 视频首图
        /**
         * visible is text, not a boolean, so test it as a string.
         */
        public String visible;
        private String is_verify;

        public String getIs_verify() {
            return is_verify;
        }
    }

    /**
     * One entry of the platform list; its columns are the platform account.
     */
    public static class PlatformBean implements Serializable {
        /**
         * Fully qualified because this nested class has the same simple name, PlatformBean, and
         * would otherwise hide the base type.
         */
        private com.cytatia.onlinered.base.PlatformBean columns;

        public com.cytatia.onlinered.base.PlatformBean getColumns() {
            return columns;
        }
    }
}
