package com.cytatia.onlinered.bean.shop;

import com.cytatia.onlinered.bean.BaseJSON;

import java.util.List;

/**
 * One page of goods or gift orders.
 */
public class GoodOrderListJSON extends BaseJSON {

    public int pageNum;
    public int totalPage;
    public List<GoodOrder> data;
}
