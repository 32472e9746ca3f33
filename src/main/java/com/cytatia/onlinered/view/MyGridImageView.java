/*
 * Lays out a list of image items as square cells in rows of up to five columns, with cell size
 * taken from the available width. setImagesData trims the list to mMaxSize, works out rows and
 * columns, and adds or removes child ImageViews so the child count matches the list. It then
 * requests layout. onMeasure derives the cell size mGridSize and the total height, and onLayout
 * places each child and asks the adapter to bind its item. Child views come from the adapter and
 * are cached in mImageViewList by position, so setAdapter has to be called before the first
 * setImagesData.
 */
package com.cytatia.onlinered.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jaeger.ninegridimageview.R;

import java.util.ArrayList;
import java.util.List;

public class MyGridImageView<T> extends ViewGroup {

    public static final int STYLE_GRID = 0;
    public static final int STYLE_FILL = 1;

    private int mGap;
    private MyGridImageViewAdapter<T> mAdapter;
    private List<ImageView> mImageViewList = new ArrayList<>();
    private int mRowCount;
    private int mColumnCount;
    private List<T> mImgDataList;
    /**
     * Stays MATCH_PARENT (-1) when the attribute is unset, and onMeasure then sizes a lone image
     * like any grid cell.
     */
    private int mSingleImgSize;
    private int mShowStyle;
    /**
     * A value of zero or less turns off trimming in setImagesData.
     */
    private int mMaxSize;
    /**
     * Written in onMeasure and read in layoutChildrenView, so placement relies on a measure pass
     * having run first.
     */
    private int mGridSize;

    public MyGridImageView(Context context) {
        this(context, null);
    }

    public MyGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NineGridImageView);
        mGap = (int) a.getDimension(R.styleable.NineGridImageView_imgGap, 0);
        mSingleImgSize = a.getDimensionPixelSize(R.styleable.NineGridImageView_singleImgSize, ViewGroup.LayoutParams.MATCH_PARENT);
        mShowStyle = a.getInt(R.styleable.NineGridImageView_showStyle, STYLE_GRID);
        mMaxSize = a.getInt(R.styleable.NineGridImageView_maxSize, 9);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mNeedWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int parentNeedWidth = mNeedWidth - getPaddingLeft() - getPaddingRight();
        if (mImgDataList == null || mImgDataList.size() <= 0) {
            // With no data the view reports a square of the full spec width, and no child is
            // placed.
            setMeasuredDimension(mNeedWidth, mNeedWidth);
        } else {
            if (mImgDataList.size() == 1 && mSingleImgSize != ViewGroup.LayoutParams.MATCH_PARENT) {
                //单张图片
                mGridSize = mSingleImgSize <= parentNeedWidth ? mSingleImgSize : parentNeedWidth;
            } else {
                // Whenever cells use the grid size, the first cached view is set to CENTER_CROP.
                mImageViewList.get(0).setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The content width minus the gaps between columns is split evenly. For example,
                // 1080 px with gap 10 and 5 columns gives (1080 - 40) / 5 = 208, and integer
                // division drops any remainder.
                mGridSize = (parentNeedWidth - mGap * (mColumnCount - 1)) / mColumnCount;
            }
            // Rows are stacked with gaps between them. For example, 7 images in grid style make 2
            // rows, so the height is 208 * 2 + 10 = 426 plus vertical padding.
            int newH = mGridSize * mRowCount + mGap * (mRowCount - 1) + getPaddingTop() + getPaddingBottom();
            setMeasuredDimension(mNeedWidth, newH);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildrenView();
    }

    /**
     * 摆放图片
     */
    private void layoutChildrenView() {
        if (mImgDataList == null) return;
        int len = mImgDataList.size();
        for (int i = 0; i < len; i++) {
            // Child i is assumed to hold item i; setImagesData keeps this by only adding or
            // removing children at the end.
            ImageView childrenView = (ImageView) getChildAt(i);
            if (mAdapter != null) {
                // Binding happens on every layout pass, so onDisplayImage is called again each
                // time the view is laid out.
                mAdapter.onDisplayImage(getContext(), childrenView, mImgDataList.get(i));
            }
            int rowNum = i / mColumnCount;
            int columnNum = i % mColumnCount;
            // Item i goes to row i / columns and column i % columns. For example, i = 6 with 5
            // columns lands at row 1, column 1, one cell plus one gap in from the left and top
            // padding.
            int left = getPaddingLeft() + (columnNum) * (mGridSize + mGap);
            int top = getPaddingTop() + (rowNum) * (mGridSize + mGap);
            childrenView.layout(left, top, left + mGridSize, top + mGridSize);
        }
    }

    public void setImagesData(List datas) {

        if (mMaxSize > 0 && datas.size() > mMaxSize) {
            // subList is a view of the caller's list; a copy of it is stored below.
            datas = datas.subList(0, mMaxSize);
        }

        // Rows and columns are recomputed on every call from the trimmed size and the current
        // style, so a setShowStyle change takes effect here.
        int[] gridParamet = calculateGridParam(datas.size(), mShowStyle);
        mRowCount = gridParamet[0];
        mColumnCount = gridParamet[1];
        if (mImgDataList == null) {
            //还未初始化显示图片，需要初始化全部
            for (int i = 0; i < datas.size(); i++) {
                ImageView imageView = getImageView(i);
                if (imageView == null) {
                    // Without an adapter no view can be created, and returning here skips storing
                    // the data and requesting layout.
                    return;
                }
                addView(imageView, generateDefaultLayoutParams());
            }
        } else {
            int oldVisibleSize = mImgDataList.size();
            int newVisibleSize = datas.size();
            if (oldVisibleSize > newVisibleSize) {
                //移除没用的
                removeViews(newVisibleSize, oldVisibleSize - newVisibleSize);
            } else if (oldVisibleSize < newVisibleSize) {
                //增加新的
                for (int i = oldVisibleSize; i < newVisibleSize; i++) {
                    ImageView imageView = getImageView(i);
                    if (imageView == null) {
                        return;
                    }
                    addView(imageView, generateDefaultLayoutParams());
                }
            }
        }
        // The copy means later changes to the caller's list do not alter what layout and the click
        // listeners see.
        mImgDataList = new ArrayList<>(datas);
        requestLayout();
    }

    /**
     * Returns the cached view for a position, or creates one through the adapter and caches it.
     * The cache is indexed by position, and the sequential loops in setImagesData ask for
     * positions in order, so each new view is appended at its own index.
     */
    private ImageView getImageView(final int position) {
        ImageView imageView;
        if (position < mImageViewList.size()) {
            imageView = mImageViewList.get(position);
        } else {
            if (mAdapter != null) {
                imageView = mAdapter.generateImageView(getContext());
            } else {
                Log.e("NineGirdImageView", "Your must set a NineGridImageViewAdapter for NineGirdImageView");
                return null;
            }
            mImageViewList.add(imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener keeps its fixed position but reads mImgDataList at click time,
                    // so it reports the current list.
                    mAdapter.onItemImageClick(getContext(), position, mImgDataList);
                }
            });
        }
        return imageView;
    }

    /**
     * 计算行与列
     */
    protected static int[] calculateGridParam(int imageCount, int mShowStyle) {
        // Returns {rows, columns}. In grid style there are 5 columns and rows is the ceiling of
        // count / 5, so 7 gives {2, 5}. In fill style fewer than five items share one row with one
        // column each, so 3 gives {1, 3}. A count of 0 gives {0, 5} or {1, 0}, and onMeasure
        // ignores these because it takes the empty-data branch.
        int[] result = new int[2];
        if (mShowStyle == STYLE_FILL) {
            if (imageCount < 5) {
                result[0] = 1;
                result[1] = imageCount;
            } else if (imageCount <= 4) {
                result[0] = 2;
                result[1] = 2;
            } else {
                result[0] = imageCount / 5 + (imageCount % 5 == 0 ? 0 : 1);
                result[1] = 5;
            }
        } else {
            //每行5列
            result[0] = imageCount / 5 + (imageCount % 5 == 0 ? 0 : 1);
            result[1] = 5;
        }
        return result;
    }

    /**
     * Must be set before setImagesData, because the adapter creates the views, binds them and
     * receives clicks.
     */
    public void setAdapter(MyGridImageViewAdapter adapter) {
        this.mAdapter = adapter;
    }

    /**
     * None of these setters re-measures or re-lays-out the view: gap and single size apply at the
     * next measure, and style and max size at the next setImagesData.
     */
    public void setGap(int mGap) {
        this.mGap = mGap;
    }

    public void setShowStyle(int showStyle) {
        this.mShowStyle = showStyle;
    }

    public void setSingleImgSize(int mSingleImgSize) {
        this.mSingleImgSize = mSingleImgSize;
    }

    public void setMaxSize(int size) {
        this.mMaxSize = size;
    }
}
