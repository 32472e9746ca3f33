/*
 * Acts as the header of a PtrFrameLayout pull-to-refresh frame: it inflates a layout holding one
 * ImageView, loads a local image resource into it with Glide, and relays refresh stages to an
 * openClos listener. The frame calls onUIRefreshPrepare (listener missTop, then image load),
 * onUIRefreshBegin (image load), onUIRefreshComplete (listener cloase, then image load) and
 * onUIReset (listener open). Only the two-argument constructor inflates the layout and stores the
 * context, activity and listener that these callbacks read.
 */
package com.cytatia.onlinered.util;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cytatia.onlinered.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * SW_Recyclerview头部动画封装类  可以继承设置
 */

public class NewHeaderRefreshView extends LinearLayout implements PtrUIHandler {
    private Context context;
    private ImageView headImageView;
    private Activity activity;
    openClos clos;

    /**
     * Listener for the refresh stages; it may be null, and each callback then skips it.
     */
    public interface openClos {  //刷新回调接口
        void open();
        void missTop();
        void cloase();
    }


    /**
     * The context must be an Activity, because it is cast to one for the finishing check; an
     * application context throws ClassCastException here.
     */
    public NewHeaderRefreshView(Context context, openClos clos) {//数据赋予
        super(context);
        this.context = context;
        activity = (Activity) context;
        this.clos = clos;
        initView();

    }

    private void initView() {//加载布局，实例化数据
        View.inflate(context, R.layout.item_gifimage, this);
        headImageView =  findViewById(R.id.imageView);
    }

    /**
     * This constructor and the next neither inflate the layout nor set context, activity or
     * listener, so on such an instance the callbacks skip both Glide and the listener.
     */
    public NewHeaderRefreshView(Context context, AttributeSet attrs, RecyclerView recyclerView) {
        super(context, attrs);
    }

    public NewHeaderRefreshView(Context context, AttributeSet attrs, int defStyleAttr, RecyclerView recyclerView) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {//UI复位调用
        if (clos != null) {
            //回调
            clos.open();//回调放开
        }
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {//UI刷新准备调用，头部即将显示方法
        if (clos != null) {
            //回调
            clos.missTop();//回调隐藏
        }
        // Glide is skipped while the activity is finishing, so no image load starts for a view
        // that is going away; the begin and complete callbacks repeat the same guard.
        if (context == null || activity.isFinishing()) {

        } else {
            Glide.with(context).load(R.mipmap.head_load).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(headImageView);//设置本地其他图片
        }
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {//UI开始刷新时调用
        if (context == null || activity.isFinishing()) {

        } else {
            Glide.with(context).load(R.mipmap.head_load).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(headImageView);//设置本地其他图片
        }
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {//UI刷新完成时调用
        if (clos != null) {
            //回调
            clos.cloase();//回调关闭
        }
        if (context == null || activity.isFinishing()) {

        } else {
            Glide.with(context).load(R.mipmap.head_load).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(headImageView);//设置本地其他图片
        }
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {//UI位置改变
        final int mOffsetToRefresh = ptrIndicator.getOffsetToRefresh();//到刷新需要的偏移
        final int currentPos = ptrIndicator.getCurrentPosY();//得到当前位置点的Y坐标
        switch (status) {//设置头部状态
            case PtrFrameLayout.PTR_STATUS_PREPARE:
                break;
            case PtrFrameLayout.PTR_STATUS_LOADING:
                break;
            case PtrFrameLayout.PTR_STATUS_COMPLETE:
                break;
        }
    }

    private void setImageAndText(int sid) {//设置本地静态图片
        headImageView.setImageResource(sid);
    }

}
