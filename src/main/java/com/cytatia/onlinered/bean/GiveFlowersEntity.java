package com.cytatia.onlinered.bean;

/**
 * Response giving the number of flowers still to be paid for; it reads 0 when absent.
 */
public class GiveFlowersEntity extends BaseJSON {
  public int gapPayFlowersNum;// 需要补差价的鲜花数量
}
