/*
 * A custom-drawn View with no platform seek bar underneath. onDraw and seekTo derive the same
 * track ends from padding and edge(), so a touch maps back to the progress the thumb is drawn at.
 * Touches flow through seekTo into setProgress, which clamps, redraws and notifies; progress and
 * max are the state that drawing and touch share.
 */
package com.cytatia.onlinered.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cytatia.onlinered.R;

/**
 * A seek bar from 0 to max whose thumb carries a bubble showing the current progress above it
 * (isb_showIndicator). Dragging or tapping the track moves the thumb and reports each new progress
 * to the listener (onSeeking), between onStartTrackingTouch and onStopTrackingTouch. setProgress
 * reports a new progress too (a preset moves the bar as a drag would); setting the same progress
 * again reports nothing, so a listener may set the progress itself. setMax does not report.
 */
public class IndicatorSeekBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bubble = new RectF();
    private final float density;
    private final boolean showIndicator;
    private int max;
    private int progress;
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IndicatorSeekBar);
        // A negative max from XML is raised to 0, and the starting progress is clamped into
        // 0..max, so onDraw's progress / max fraction stays between 0 and 1.
        max = Math.max(0, a.getInt(R.styleable.IndicatorSeekBar_isb_max, 100));
        progress = Math.max(0, Math.min(a.getInt(R.styleable.IndicatorSeekBar_isb_progress, 0), max));
        trackPaint.setColor(a.getColor(R.styleable.IndicatorSeekBar_isb_trackColor, ContextCompat.getColor(context, R.color.colorE1E1E1)));
        progressPaint.setColor(a.getColor(R.styleable.IndicatorSeekBar_isb_progressColor, ContextCompat.getColor(context, R.color.mainColor)));
        showIndicator = a.getBoolean(R.styleable.IndicatorSeekBar_isb_showIndicator, true);
        a.recycle();
        trackPaint.setStrokeWidth(3 * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(3 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(ContextCompat.getColor(context, R.color.white));
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    public void setMax(int max) {
        this.max = Math.max(0, max);
        // Lowering max can cut progress here without any call to the listener, unlike setProgress.
        progress = Math.min(progress, this.max);
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamping to 0..max lets seekTo pass raw values from touches beyond the track ends.
        int value = Math.max(0, Math.min(progress, max));
        if (value != this.progress) {
            this.progress = value;
            invalidate();
            if (listener != null) {
                listener.onSeeking(new SeekParams(value));
            }
        }
    }

    public int getProgress() {
        return progress;
    }

    private float thumbRadius() {
        return 9 * density;
    }

    private float bubbleHeight() {
        return showIndicator ? 22 * density : 0;
    }

    /** The bubble is wide enough for max, so the thumb's travel leaves room for it at both ends. */
    private float edge() {
        // Example at density 2: if max's text measures 40 px, half is (40 + 24) / 2 = 32, above
        // the 18 px thumb radius, so the track is inset 32 px on each side.
        float half = (textPaint.measureText(String.valueOf(max)) + 12 * density) / 2;
        return Math.max(thumbRadius(), showIndicator ? half : 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The bubble, a 4 dp gap and the thumb's diameter are stacked; at density 2 with the
        // bubble shown that is 44 + 8 + 36 = 88 px plus padding.
        int height = (int) (bubbleHeight() + 4 * density + 2 * thumbRadius()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft() + edge();
        float right = getWidth() - getPaddingRight() - edge();
        float y = getPaddingTop() + bubbleHeight() + 4 * density + thumbRadius();
        // The max == 0 guard avoids dividing by zero and pins the thumb at the left end. Example:
        // left 32, right 432, progress 25, max 100 gives 32 + 400 * 25 / 100 = 132.
        float x = max == 0 ? left : left + (right - left) * progress / max;
        canvas.drawLine(left, y, right, y, trackPaint);
        canvas.drawLine(left, y, x, y, progressPaint);
        canvas.drawCircle(x, y, thumbRadius(), progressPaint);
        if (showIndicator) {
            String text = String.valueOf(progress);
            float half = (textPaint.measureText(text) + 12 * density) / 2;
            bubble.set(x - half, getPaddingTop(), x + half, getPaddingTop() + bubbleHeight());
            canvas.drawRoundRect(bubble, 4 * density, 4 * density, progressPaint);
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            // Ascent is negative and descent positive, so subtracting half their sum centres the
            // glyphs vertically in the bubble.
            canvas.drawText(text, x, bubble.centerY() - (metrics.ascent + metrics.descent) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled bar takes no touches, so they pass to the views behind it.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the drag once the finger moves.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                seekTo(event.getX());
                break;
            case MotionEvent.ACTION_MOVE:
                seekTo(event.getX());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The lift point is applied before onStopTrackingTouch, so the listener reads the
                // final progress there; a cancel also seeks to its last x.
                seekTo(event.getX());
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                break;
            default:
                break;
        }
        // Claiming the down event is what delivers the move and up events that follow.
        return true;
    }

    private void seekTo(float x) {
        float left = getPaddingLeft() + edge();
        float right = getWidth() - getPaddingRight() - edge();
        // Before layout, or when padding and edge() leave no track, right <= left; returning
        // avoids dividing by zero or by a negative span.
        if (right <= left) {
            return;
        }
        // The inverse of onDraw's mapping: x 132 on a 32..432 track with max 100 gives round(0.25
        // * 100) = 25; x 10 gives round(-5.5) = -5, which setProgress raises to 0.
        setProgress(Math.round((x - left) / (right - left) * max));
    }
}
