/*
 * The row opens by scrolling its own content horizontally: scrollX 0 is closed, and scrollX equal
 * to menuWidth is fully open. menuWidth is the summed width of the menu children, measured in
 * onMeasure. onInterceptTouchEvent decides when a gesture becomes a horizontal drag and takes it
 * from the children. onTouchEvent follows the drag and, on release, settles open or closed through
 * smoothScrollTo, which runs the Scroller frame by frame with the settle runnable. The static
 * openRow field, shared by all rows, records the row that is open or opening, so that
 * dispatchTouchEvent on any other row can close it first.
 */
package com.cytatia.onlinered.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.cytatia.onlinered.R;

/**
 * A list row whose first child is its content, as wide as the row, and whose other children are
 * menu buttons laid out past its right edge. A leftward swipe opens the row to show the menu; a
 * rightward swipe, a tap on the content or a tap on a menu button closes it again. Only one row
 * is open at a time: touching another row closes the open one. Plain taps still reach the
 * content's own click listeners while the row is closed.
 */
public class SwipeMenuLayout extends ViewGroup {

    /**
     * Shared by every instance. It is set and cleared in smoothScrollTo and cleared in
     * onDetachedFromWindow.
     */
    private static SwipeMenuLayout openRow;

    private final Scroller scroller;
    private final int touchSlop;
    private final boolean swipeEnable;
    private int menuWidth;
    private float downX;
    private float downY;
    private float lastX;
    /**
     * True from the moment a move passes the slop horizontally until the release. It tells
     * onTouchEvent to scroll rather than press, and dispatchTouchEvent uses its value from before
     * each event to tell a tap from the end of a swipe.
     */
    private boolean dragging;

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwipeMenuLayout);
        swipeEnable = a.getBoolean(R.styleable.SwipeMenuLayout_swipeEnable, true);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        int width = 0;
        // menuWidth is recomputed on each measure pass, since it limits how far the row can scroll
        // open.
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = child.getLayoutParams();
            if (i == 0) {
                // The content is measured against the row's own spec less its padding, so a
                // match_parent content fills the row and sets the row's width.
                child.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width),
                        getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height));
                width = child.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
            } else {
                // Menu buttons are as tall as the content.
                int childHeight = Math.max(getChildAt(0).getMeasuredHeight(), 0);
                // Menu buttons get an unspecified width, so they take their wrap or fixed width,
                // and an exact height equal to the content's.
                child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, lp.width),
                        MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
                menuWidth += child.getMeasuredWidth();
            }
            height = Math.max(height, child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom());
        }
        // Only the content's width counts toward the row's width; the menu lies beyond it and is
        // revealed by scrolling.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children are placed side by side from the left, so the menu starts at the content's
            // right edge, off screen until scrollX grows.
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    private boolean isOpen() {
        return getScrollX() > 0;
    }

    private void smoothScrollTo(int x) {
        // A 200 ms animation runs from the current scroll to x. settle is removed first so that
        // only one chain of frame callbacks drives the scroll.
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        removeCallbacks(settle);
        ViewCompat.postOnAnimation(this, settle);
        // Opening makes this row the open one. Closing clears openRow only if it still points
        // here, so closing this row leaves a record of a different row untouched.
        openRow = x > 0 ? this : (openRow == this ? null : openRow);
    }

    private final Runnable settle = new Runnable() {
        @Override
        public void run() {
            // computeScrollOffset returns false once the animation has ended, which stops the
            // chain of reposts.
            if (scroller.computeScrollOffset()) {
                scrollTo(scroller.getCurrX(), 0);
                ViewCompat.postOnAnimation(SwipeMenuLayout.this, this);
            }
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a new touch, a different open row starts closing before this row handles anything.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && openRow != null && openRow != this) {
            openRow.smoothScrollTo(0);
        }
        // dragging is read before dispatch because onTouchEvent resets it on the up that ends a
        // swipe.
        boolean wasDragging = dragging;
        boolean handled = super.dispatchTouchEvent(ev);
        // A tap on a menu button runs the button, then closes the row.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && !wasDragging && isOpen()
                && ev.getX() > getWidth() - getScrollX()) {
            // Event x is in the row's unscrolled frame. With width 1000 and scrollX 300, the
            // visible menu covers x above 700.
            smoothScrollTo(0);
        }
        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // While open, a touch on the content only closes the row.
                return isOpen() && ev.getX() < getWidth() - getScrollX();
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // A move counts as a swipe only when it passes the touch slop and goes further
                // across than down, so vertical scrolling of the list still works.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    lastX = ev.getX();
                    // Keeps the list from intercepting the rest of the gesture once the row has
                    // taken it.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnable) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        float dx = event.getX() - downX;
        // This is the same test as in onInterceptTouchEvent, for gestures delivered to the row
        // itself rather than stolen from a child. The press the row had already started is
        // cancelled.
        if (action == MotionEvent.ACTION_MOVE && !dragging && Math.abs(dx) > touchSlop
                && Math.abs(dx) > Math.abs(event.getY() - downY)) {
            dragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
            cancelPress(event);
        }
        if (dragging) {
            if (action == MotionEvent.ACTION_MOVE) {
                // Dragging left raises scrollX, and the result is clamped to 0…menuWidth. With
                // menuWidth 240 and scrollX 200, a 60 px move to the left gives 260, which is held
                // at 240.
                int x = getScrollX() + (int) (lastX - event.getX());
                scrollTo(Math.max(0, Math.min(x, menuWidth)), 0);
                lastX = event.getX();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // On release the row settles open if more than half the menu is showing. With
                // menuWidth 240, scrollX 130 opens and scrollX 120 closes.
                smoothScrollTo(getScrollX() > menuWidth / 2 ? menuWidth : 0);
                dragging = false;
            }
            return true;
        }
        // A tap while the row is open closes it instead of clicking it. The up is not handed to
        // super, and the cancel clears the press, so no click fires.
        if (action == MotionEvent.ACTION_UP && isOpen()) {
            cancelPress(event);
            smoothScrollTo(0);
            return true;
        }
        // Plain taps on the row itself keep its own click listener working.
        super.onTouchEvent(event);
        // Returning true keeps the later events of the gesture coming here, even when the row is
        // not clickable.
        return true;
    }

    private void cancelPress(MotionEvent event) {
        // A copy of the event carrying ACTION_CANCEL makes View's own handling drop the press and
        // any pending long press. The copy is recycled after use.
        MotionEvent cancel = MotionEvent.obtain(event);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        // A recycled row comes back closed.
        scroller.abortAnimation();
        // Removing settle stops a pending frame from scrolling the row again after it has been
        // reset.
        removeCallbacks(settle);
        scrollTo(0, 0);
        if (openRow == this) {
            openRow = null;
        }
        super.onDetachedFromWindow();
    }
}
