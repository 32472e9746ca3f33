package com.cytatia.onlinered.bean.shop;

import com.cytatia.onlinered.bean.BaseJSON;

/**
 * The shop home's banners.
 */
public class ShopBannerEntity extends BaseJSON {

    public static class Columns {
    }
}
