/*
 * Draws starCount stars from one path, built in the constructor. Each star is filled in proportion
 * to starMark by clipping a filled copy to a fraction of its width. onTouchEvent turns the
 * finger's x position into a mark, passes it through setStarMark (which clamps and redraws), and
 * then calls the listener. A direct call to setStarMark only redraws and reports nothing.
 * onMeasure sizes the bar from the star count, star size, gap and padding.
 */
package com.cytatia.onlinered.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cytatia.onlinered.R;

/**
 * A row of stars showing a mark from 0 to the star count, in half stars. Touching the bar (unless
 * starTouchable is false) sets the mark at the finger, rounded up to the next half star, and
 * reports each new mark to the listener. setStarMark only shows a mark and reports nothing.
 */
public class StarBar extends View {

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }

    private final int starCount;
    private final int starSize;
    private final int starDistance;
    private final boolean touchable;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float starMark;
    private OnStarChangeListener onStarChangeListener;

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StarBar);
        // A count below one becomes one, so the width formula in onMeasure never goes negative.
        starCount = Math.max(1, a.getInt(R.styleable.StarBar_starCount, 5));
        starSize = a.getDimensionPixelSize(R.styleable.StarBar_starSize, (int) (18 * density));
        starDistance = a.getDimensionPixelSize(R.styleable.StarBar_starDistance, (int) (6 * density));
        fillPaint.setColor(a.getColor(R.styleable.StarBar_starFillColor, ContextCompat.getColor(context, R.color.star_orange)));
        emptyPaint.setColor(a.getColor(R.styleable.StarBar_starEmptyColor, ContextCompat.getColor(context, R.color.colorE1E1E1)));
        touchable = a.getBoolean(R.styleable.StarBar_starTouchable, true);
        starMark = a.getFloat(R.styleable.StarBar_starMark, 0f);
        a.recycle();

        // A five-pointed star inside a starSize square.
        float r = starSize / 2f;
        float inner = r * 0.382f;
        // The ten points alternate between the outer radius r and the smaller inner radius. They
        // start at the top (angle −π/2) and step 36° each, all offset by r so the star sits inside
        // a starSize square.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? r : inner;
            float x = r + (float) (radius * Math.cos(angle));
            float y = r + (float) (radius * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    public void setStarMark(float mark) {
        // Clamps the mark to 0…starCount. With 5 stars, 7 becomes 5 and −1 becomes 0.
        starMark = Math.max(0f, Math.min(mark, starCount));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With 5 stars of 18 px, 6 px gaps and no padding, the wanted width is 5·18 + 4·6 = 114
        // px. resolveSize lets an exact or at-most spec from the parent override it.
        int width = starCount * starSize + (starCount - 1) * starDistance + getPaddingLeft() + getPaddingRight();
        int height = starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < starCount; i++) {
            float left = getPaddingLeft() + i * (starSize + starDistance);
            // save and restore keep each star's translate and clip from carrying over to the next
            // star.
            canvas.save();
            canvas.translate(left, getPaddingTop());
            canvas.drawPath(star, emptyPaint);
            // filled is the share of star i that the mark covers. With starMark 2.5, stars 0 and 1
            // get 1, star 2 gets 0.5 (its left half is clipped in), and stars 3 and 4 get a value
            // ≤ 0 and stay empty.
            float filled = Math.min(1f, starMark - i);
            if (filled > 0f) {
                canvas.clipRect(0, 0, starSize * filled, starSize);
                canvas.drawPath(star, fillPaint);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchable || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        // Asking the parent not to intercept from the down onward keeps a scrolling parent from
        // taking over a horizontal drag across the stars.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        float x = event.getX() - getPaddingLeft();
        // index is the star cell under the finger, where each cell is one star plus the gap after
        // it. inStar is how far across the star itself the finger is, capped at 1 when the finger
        // is in the gap.
        int index = (int) (x / (starSize + starDistance));
        float inStar = Math.min(1f, (x - index * (starSize + starDistance)) / starSize);
        // With 18 px stars and 6 px gaps, x = 30 gives index 1 and inStar 6/18 ≈ 0.33, so the mark
        // is 1.5. x = 40 gives inStar ≈ 0.89 and a mark of 2. A finger at or left of the padding
        // gives 0, and any point past the last star is capped at starCount.
        float mark = x <= 0 ? 0f : Math.min(starCount, index + (inStar <= 0.5f ? 0.5f : 1f));
        // Only changes are reported, so sliding within one half star calls the listener once.
        if (mark != starMark) {
            setStarMark(mark);
            if (onStarChangeListener != null) {
                onStarChangeListener.onStarChange(starMark);
            }
        }
        return true;
    }
}
