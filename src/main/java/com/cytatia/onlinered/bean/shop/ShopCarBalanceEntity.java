package com.cytatia.onlinered.bean.shop;

import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.bean.GoodOrderEntity;

import java.util.List;

/**
 * The order the chosen items would make, before it is created.
 */
public class ShopCarBalanceEntity extends BaseJSON {

    public Data data;

    public static class Data {
        public String items;// 结算的商品，创建订单时原样送回
        public OrderDto orderDto;
    }

    public static class OrderDto {
        public String num;
        public String totalPrice;
        public List<OrderItems> orderItems;
    }

    /**
     * An order line, with the specification values chosen for it.
     */
    public static class OrderItems extends GoodOrderEntity.OrderItems {
        public List<GoodShopDetailEntity.SpecificationValues> specificationValues;

        public OrderItems() {
            new GoodOrderEntity().super();
        }
    }
}
