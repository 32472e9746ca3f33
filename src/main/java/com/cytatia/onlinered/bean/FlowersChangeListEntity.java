package com.cytatia.onlinered.bean;

import java.util.List;

/**
 * Paged list of flower transactions, with one Data row for each.
 */
public class FlowersChangeListEntity extends BaseJSON {

  public int pageSize;
  public int totalPage;
  public List<Data> data;
  public int pageNum;
  public int totalRow;

  public class Data {
    public String headimgurl;
    public int flower_num;
    public String sex;
    public String nickname;
    public long createTime;
    public int coin_num;
    public String pay_type;// 支付类型（ALIPAY:支付宝，WXPAY:微信）
    public long id;
    public String price;
    /**
     * allNum is a stored field; nothing here adds flower_num and coin_num, so it holds only what
     * was set.
     */
    public int allNum;// flower_num 加上 coin_num 后的总共鲜花数
    public int is_renzhen = 0;// 是否已认证
    public int isCertification = 0;// 是否已认证
  }
}
