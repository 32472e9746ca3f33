/*
 * Splits the bar's inner height into 27 equal cells, one per entry of LETTERS. Each letter is
 * drawn centred in its cell, and a touch's y is mapped back to a cell. choose holds the
 * highlighted cell, or -1 when there is none. onTouchEvent updates choose, calls the listener only
 * when the finger enters a new cell, and resets it on release or cancel. onDraw reads choose to
 * pick each letter's colour.
 */
package com.cytatia.onlinered.view.pop;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.cytatia.onlinered.R;

/**
 * The index down the side of the city list: the letters A to Z and "#" (the section of names
 * that start with no letter), spread over the bar's height. Touching or sliding over the bar
 * reports each letter the finger reaches, and highlights it while the finger is down.
 */
public class PopSideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int textColor;
    private final int selectedColor;
    private int choose = -1;
    private OnTouchingLetterChangedListener listener;

    public PopSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PopSideBar);
        textColor = a.getColor(R.styleable.PopSideBar_sideBarTextColor, ContextCompat.getColor(context, R.color.color666666));
        selectedColor = a.getColor(R.styleable.PopSideBar_sideBarSelectedColor, ContextCompat.getColor(context, R.color.mainColor));
        paint.setTextSize(a.getDimension(R.styleable.PopSideBar_sideBarTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics())));
        a.recycle();
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
        float x = getWidth() / 2f;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Centres each letter vertically. ascent is negative and descent positive, so subtracting
        // their mean from half the cell puts the middle of the text on the middle of the cell.
        float baseline = cellHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? selectedColor : textColor);
            canvas.drawText(LETTERS[i], x, getPaddingTop() + cellHeight * i + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // With 270 px of inner height each cell is 10 px, so a touch at y 125 (no padding) gives
        // index 12, the letter M. Before layout the height is 0 and the index is -1. Positions
        // past either end fall outside 0…26 and are ignored below, except those less than one cell
        // above the top, which truncate to 0.
        int index = height <= 0 ? -1 : (int) ((event.getY() - getPaddingTop()) / height * LETTERS.length);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                invalidate();
                break;
            default:
                // The listener hears each letter once per entry into its cell, so sliding within a
                // cell makes no repeated calls.
                if (index != choose && index >= 0 && index < LETTERS.length) {
                    choose = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    invalidate();
                }
                break;
        }
        // Accepting every event keeps the rest of the gesture coming here after the down.
        return true;
    }
}
