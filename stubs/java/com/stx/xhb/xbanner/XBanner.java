// Stand-in for the XBanner library (com.stx.xhb.xbanner), written from the app's calls.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.LayoutRes;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through a list of models in an XBannerViewPager. Each page is inflated from the given
 * layout and filled by the XBannerAdapter passed to loadImage(); a click on a page is reported
 * with its model, view and position. With auto play on, it turns to the next page (back to the
 * first after the last) every few seconds while attached to a window.
 */
public class XBanner extends RelativeLayout {

    private static final int AUTO_PLAY_DELAY = 5000;

    private final XBannerViewPager mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final SparseArray<View> mPages = new SparseArray<>();
    private List<? extends SimpleBannerInfo> mModels = new ArrayList<>();
    private int mLayoutResource;
    private boolean mAutoPlayAble;
    private XBannerAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            int count = mModels.size();
            if (count > 1) mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count);
            mHandler.postDelayed(this, AUTO_PLAY_DELAY);
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new XBannerViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        mAutoPlayAble = autoPlayAble;
        restartAutoPlay();
    }

    public void setBannerData(@LayoutRes int layoutResource, List<? extends SimpleBannerInfo> models) {
        mLayoutResource = layoutResource;
        mModels = models == null ? new ArrayList<SimpleBannerInfo>() : models;
        mPages.clear();
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mModels.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                final View view = LayoutInflater.from(getContext()).inflate(mLayoutResource, container, false);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(XBanner.this, mModels.get(position), view, position);
                        }
                    }
                });
                mPages.put(position, view);
                container.addView(view);
                fill(position);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
                if (mPages.get(position) == object) mPages.remove(position);
            }
        });
        restartAutoPlay();
    }

    public void setPageTransformer(Transformer transformer) {
        // This stub ignores the transformer and sets no page transformer, unlike XBanner, which
        // applies the one chosen to the pages as they are swiped.
        mViewPager.setPageTransformer(true, null);
    }

    public XBannerViewPager getViewPager() {
        return mViewPager;
    }

    /** Sets who fills the pages, and fills those already made. */
    public void loadImage(XBannerAdapter adapter) {
        mAdapter = adapter;
        for (int i = 0; i < mPages.size(); i++) fill(mPages.keyAt(i));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private void fill(int position) {
        if (mAdapter != null) mAdapter.loadBanner(this, mModels.get(position), mPages.get(position), position);
    }

    private void restartAutoPlay() {
        mHandler.removeCallbacks(mNext);
        if (mAutoPlayAble && isAttachedToWindow()) mHandler.postDelayed(mNext, AUTO_PLAY_DELAY);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mNext);
        super.onDetachedFromWindow();
    }

    /** Fills the view of one page with its model. */
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    /** Told of a click on a page. */
    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }
}
