/*
 * Each banner extends the XBanner library's SimpleBannerInfo, so the list can be given to that
 * banner view.
 */
package com.cytatia.onlinered.bean.shop;

import com.cytatia.onlinered.bean.BaseJSON;
import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.util.List;

/**
 * The shop home's banners.
 */
public class ShopBannerEntity extends BaseJSON {

    public List<Columns> data;

    public static class Columns extends SimpleBannerInfo {
        public String image;
    }
}
