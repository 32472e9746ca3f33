package com.cytatia.onlinered.bean;

/**
 * Membership information response. Data is a static nested class, so it can be built without an
 * outer instance. It holds contact fields, prices as Strings, and int quotas that read 0 when
 * absent.
 */
public class FindVipInfoBean extends BaseJSON {

  public Data data;

  public static class Data {
    public String mobile;
    public String wx;
    public String wechat;
    public String phone;

    public String headimgurl;
    public String nickname;
    public String vipEndTime;
    public String vipStatetime;
    public int vip;// 状态:0:已开通   1:已过期
    public String currentPrice; // 现在的价格
    public String originalCost; // 原价
    public int num;//-- 现在可以领取的金融币
    public int vipAccoutNum;// 会员在没开通之前可以至多领取的金融币
    public int task;//-- 可发布全职求职任务数量
    public int deliveryTask;//-- 可发布投简历的任务数量
    public int refreshTask;//-- 可发布刷新求职张数
    public int manageNum;//-- 可创建子账户数量
    public int resumeRefresh; //刷新简历次数
  }
}
