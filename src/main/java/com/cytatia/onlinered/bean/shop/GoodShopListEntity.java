/*
 * Holds one page of product summaries on top of BaseJSON. Price and sales are text, so parse them
 * before comparing or summing.
 */
package com.cytatia.onlinered.bean.shop;

import com.cytatia.onlinered.bean.BaseJSON;

import java.util.List;

/**
 * One page of products of a category.
 */
public class GoodShopListEntity extends BaseJSON {

    public int pageNum;
    public int totalPage;
    public List<GoodListJson> data;

    public static class GoodListJson {
        public String id;
        public String name;
        public String image;
        public String price;
        public String sales;// 销量
    }
}
