/*
 * Holds the category list as public fields; each Data pairs an int id with a name.
 */
package com.cytatia.onlinered.bean.shop;

import com.cytatia.onlinered.bean.BaseJSON;

import java.util.List;

/**
 * The shop's goods categories.
 */
public class ClassifyShopEntity extends BaseJSON {

    public List<Data> data;

    public static class Data {
        public int id;
        public String name;
    }
}
