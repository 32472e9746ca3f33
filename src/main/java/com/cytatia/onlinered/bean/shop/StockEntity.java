package com.cytatia.onlinered.bean.shop;

import com.cytatia.onlinered.bean.BaseJSON;

/**
 * Stock and price of a product in the chosen specification.
 */
public class StockEntity extends BaseJSON {

    public int stock;
    public String price;
}
