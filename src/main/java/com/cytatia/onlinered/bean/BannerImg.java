package com.cytatia.onlinered.bean;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

/**
 * One image of a banner, given by its URL.
 */
public class BannerImg extends SimpleBannerInfo {

    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
