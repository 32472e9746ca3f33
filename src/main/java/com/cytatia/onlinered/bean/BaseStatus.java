package com.cytatia.onlinered.bean;

public class BaseStatus extends BaseJSON {

  public int vipStatus;// vip开启状态（1：开启，0：关闭）
  public String mobile;// 手机号码
  public int status;// 状态判断（1：form表单，2：任务首页，3：选择任务列表页）
  public int num;// 数量
  public int maxNum;// 总数量
  /**
   * Starts at 0, so a missing value reads as not verified.
   */
  public int authenticationStatus = 0;//1:认证通过 0:未认证

}
