package com.cytatia.onlinered.view;

import android.content.Context;
import android.widget.ImageView;

import com.jaeger.ninegridimageview.GridImageView;

import java.util.List;

/**
 * Supplies views and image binding for MyGridImageView; only onDisplayImage has to be implemented.
 */
public abstract class MyGridImageViewAdapter<T>{

    /**
     * 显示图片，必须实现
     * @param context
     * @param imageView
     * @param t
     */
    protected abstract void onDisplayImage(Context context, ImageView imageView, T t);

    /**
     * 生成ImageView容器的方式，默认使用GridImageView
     * @param context 上下文
     * @return 生成的ImageView
     */
    protected ImageView generateImageView(Context context) {
        // MyGridImageView caches the view made here for its index and reuses it across data
        // changes.
        GridImageView imageView = new GridImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /**
     * 图片点击回调
     * @param context 上下文
     * @param index 点击图片的索引
     * @param list 图片数据源
     */
    protected void onItemImageClick(Context context, int index, List<T> list) {

    }
}
