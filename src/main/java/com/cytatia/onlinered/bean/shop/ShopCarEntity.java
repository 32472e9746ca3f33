package com.cytatia.onlinered.bean.shop;

import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.bean.ShopCarInfoEntity;

import java.util.List;

/**
 * One page of a wish list. ischeck, isClick, getNum and disable are kept on the client only.
 */
public class ShopCarEntity extends BaseJSON {

    public int pageNum;
    public int totalPage;
    public int totalRow;
    public List<Data> data;

    public static class Data {
        public int id;// 心愿id
        public String goodId;
        public String goodName;
        public String mainImg;
        public double goodPrice;
        public String count;// 价格
        public int quantity;// 已有人送的数量
        public int payNum;// 已付款数量
        public int maxNum;// 心愿数量
        public int stock;
        public int canBuyNumber;
        public int advanceTime;// 预售天数
        public int productState;// 商品状态
        public boolean wishStag;// 心愿已完成
        public List<SpecificationValues> specificationValues;
        public boolean ischeck;
        public boolean isClick;
        public int getNum;// 选中的数量
        public int disable;// 上次选择的数量
    }

    /**
     * A chosen specification value, as in the cart.
     */
    public static class SpecificationValues extends ShopCarInfoEntity.SpecificationValues {
    }
}
