/*
 * Paged shopping-cart response: wrapper paging counters, a String cxt, and a list of Data items,
 * each carrying its own list of SpecificationValues.
 */
package com.cytatia.onlinered.bean;

import java.io.Serializable;
import java.util.List;

public class ShopCarInfoEntity extends BaseJSON {
    public int pageSize;
    public int pageNum;
    public int totalPage;
    public int totalRow;
    public List<Data> data;
    public String cxt;

    /**
     * Non-static and not Serializable, while SpecificationValues is static and Serializable.
     */
    public class Data {

        public String productName;
        public String advanceTime;
        public int canBuyNumber;
        public String goodsName;
        public String mainImg;
        public String productPrice;
        public boolean unifiedSpec;
        public String specification;
        public int productId;
        /**
         * quantity is an int while count is a String, and nothing keeps the two in step.
         */
        public int quantity;
        public int goodsId;
        public int id;
        public int disabled;
        public int stock;
        public String count;
        /**
         * Defaults to false.
         */
        public boolean isChoose;
        public List<SpecificationValues> specificationValues;
        public int limitNumber;
        public int cartProductState;
    }

    /**
     * Static nested class holding one id and name pair.
     */
    public static class SpecificationValues implements Serializable {
        public int id;
        public String name;
    }

}
