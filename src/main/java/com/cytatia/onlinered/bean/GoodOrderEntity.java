package com.cytatia.onlinered.bean;

import java.util.List;

public class GoodOrderEntity extends BaseJSON {

  /**
   * Named orderDetail, not data like the other wrappers.
   */
  public OrderDetail orderDetail;

  public class OrderDetail {
    public String orderId;// 订单id
    public String orderSn;// 订单编号
    public String buyerId;// 买家id
    public String identifier;// 商家标识（userId）
    public String buyerMemo;// 买家留言
    public String buyerMemoSimple;// 买家留言备注
    public String specialType;//-- 特殊订单类型(BARTER:以物换物)
    public String receiver;
    public String receiverName;
    public String receiverPhone;
    public String orderStatus;// 订单状态
    public long orderCreated;// 订单生成时间

    public String totalPrice;// 总价格（包括运费）
    /**
     * A double, while totalPrice is a String and postFee an int. Convert before combining them.
     */
    public double payFee;// 实付款
    public int postFee;// 邮费
    public boolean canConfirm;// 是否可以确认收货
    /**
     * 0 is also the int default, so an absent flag reads as "not in stock-up".
     */
    public int stockupFlag;// 是否加入备货见 0:否  1:是
    //日记 ------- 备货    默认值为0 未加入备货
    public long takeDate;// 取货时间（毫秒值）
    public String receiverCity;// 城市
    public String receiverAddr;
    public String receiverCountry;// 国家
    public String receiverProvince;// 省
    public String pay_type;// 支付宝，微信,物易币
    public long pay_time;// 付款时间
    public List<OrderItems> orderItems;
    public boolean remind;// 是否提醒过发货 true:是
    public boolean myOrderFlag;// 我的订单标志true表示自己的订单，false别人的订单
    public int active;// 订单的状态为接单状态，卖家没有点击接受此订单 0:否 ，1:是点击接单状态（物易币订单）
  }

  public class OrderItems {
    public String orderItemId;
    public String productId;//商品ID
    public String price;//-- 单件商品价格
    public int quantity;//-- 数量
    /**
     * Worked example: price "12.50" with quantity 2 gives "25.00".
     */
    public String totalPrice;//-- 总金额(单件商品价格*数量)
    public String categoryName;//-- 发布分类名称
    public String productName;
    public String productImg;
    public String specificationValueNames;//规格值集合
    public String sn;// 商品编号 （就是娱乐货编号）
  }
}
