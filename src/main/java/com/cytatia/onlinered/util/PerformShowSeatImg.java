package com.cytatia.onlinered.util;

import android.view.View;

/***
 * 座位圖片放大接口
 */
public interface PerformShowSeatImg {
    /***
     *
     * @param view 原图View
     * @param bitmapUrl  圖片URL
     */
    public void showBigImg(View view, String bitmapUrl);
}
