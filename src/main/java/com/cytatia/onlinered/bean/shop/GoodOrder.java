package com.cytatia.onlinered.bean.shop;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A goods or gift order in a list, also handed to the review screen.
 */
public class GoodOrder implements Serializable {

    public String orderId;
    public String status;// 订单状态
    public String specialType;// 特殊订单类型
    public String totalPrice;
    public long buyerId;
    public String buyerNickName;
    public String buyerHeadimg;
    public String celebrityId;
    public String receiver;
    public String receiverNickName;
    public String receiverHeadimg;
    public boolean canConfirm;// 是否可以确认收货
    public boolean remind;// 是否提醒过发货
    public boolean myOrderFlag;// true:自己的订单
    public List<OrderItems> orderItems;

    public static class OrderItems implements Serializable {
        public String orderItemId;
        public String productId;
        public String productName;
        public String productImg;
        public String categoryName;
        public String specificationValueNames;// 规格值集合
        public String sn;// 商品编号
        public double price;
        public int quantity;
        public double totalPrice;
        public Data data;// 评价
    }

    /**
     * The review of one order item, as it is sent.
     */
    public static class Data implements Serializable {
        public String product_id;
        public String order_id;
        public String order_item_id;
        public String content = "";
        public String score;// 0-10
        public String scoreMsg;
        public String is_show;// 0:显示 1:不显示
        public String img_url;// 图片，以"|"分隔
        public List<String> imgList = new ArrayList<>();
    }
}
