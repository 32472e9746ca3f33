/*
 * Banner that decides on each touch whether horizontal swipes stay with the banner or vertical
 * drags go to its parent. On down it blocks parent interception and disables the optional layout
 * set through setNestedpParent. On each move it compares horizontal and vertical travel since the
 * previous event and blocks or allows interception to match. On up or cancel it re-enables that
 * layout, and every event is then passed on to XBanner.
 */
package com.cytatia.onlinered.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.stx.xhb.xbanner.XBanner;

public class HorizontalNewBanner extends XBanner {
    //按下的x坐标
    private float mDownX;
    //按下的y坐标
    private float mDownY;
    /**
     * Optional container that is disabled during horizontal swipes; when it is null, only the
     * parent's interception flag is changed.
     */
    private ViewGroup mPtrLayout;

    public HorizontalNewBanner(Context context) {
        super(context);

    }

    public HorizontalNewBanner(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public HorizontalNewBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public void setNestedpParent(ViewGroup mPtrLayout) {
        this.mPtrLayout = mPtrLayout;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                //告诉父类父布局不拦截
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mPtrLayout!=null){
                    mPtrLayout.setEnabled(false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) ev.getX();
                int moveY = (int) ev.getY();
                //判断左右滑动还是上下滑动
                if (Math.abs(moveX - mDownX) > Math.abs(moveY - mDownY)) {
                    //左右滑动时，告诉父类父布局不拦截
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (mPtrLayout!=null){
                        mPtrLayout.setEnabled(false);
                    }
                } else {
                    //上下滑动时，允许父布局拦截
                    getParent().requestDisallowInterceptTouchEvent(false);
                    if (mPtrLayout!=null){
                        mPtrLayout.setEnabled(true);
                    }
                }
                // Resetting the reference point on every move makes the next comparison use the
                // latest step, not the total travel since down.
                mDownX = moveX;
                mDownY = moveY;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Re-enables the container whatever the gesture's direction, so it is not left
                // disabled after a horizontal swipe.
                if (mPtrLayout!=null){
                    mPtrLayout.setEnabled(true);
                }
                break;
        }
        //将触摸事件交给父类
        return super.dispatchTouchEvent(ev);
    }
}
