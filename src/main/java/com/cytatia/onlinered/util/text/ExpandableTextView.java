package com.cytatia.onlinered.util.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cytatia.onlinered.R;

/**
 * A text that starts folded to maxCollapsedLines lines, ending in an ellipsis when it is longer.
 * A tap unfolds the whole text, and the next tap folds it again; a text that fits is left as it
 * is. Click listeners set on it still run after the tap.
 */
public class ExpandableTextView extends TextView {

    private final int maxCollapsedLines;
    private boolean collapsed = true;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        maxCollapsedLines = a.getInt(R.styleable.ExpandableTextView_maxCollapsedLines, 3);
        a.recycle();
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(maxCollapsedLines);
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        if (collapsed) {
            Layout layout = getLayout();
            boolean cut = layout != null && layout.getLineCount() > 0
                    && layout.getEllipsisCount(layout.getLineCount() - 1) > 0;
            if (cut) {
                collapsed = false;
                setMaxLines(Integer.MAX_VALUE);
            }
        } else {
            collapsed = true;
            setMaxLines(maxCollapsedLines);
        }
        return super.performClick();
    }
}
