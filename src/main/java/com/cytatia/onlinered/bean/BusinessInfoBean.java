package com.cytatia.onlinered.bean;

import java.io.Serializable;

public class BusinessInfoBean extends BaseJSON {


  public Detail data;

  public class Detail implements Serializable {
    public String userId;// 用户 id
    public String nickname;//-- 昵称
    public String headimgurl;//-- 头像
    public String name;//-- 真实姓名
    public String companyProfile;// ---企业简介
    public String status;// ----状态
    public String district;// ---地区编码(西安市)
    public String city; // ---市级
    public String province;/// ---省级(陕西)
    public String backgroundImage;// ---大背景图片
    /**
     * An int, so an absent count reads as 0. The String fields stay null.
     */
    public int recruitNum;// 招募数量
  }
}
