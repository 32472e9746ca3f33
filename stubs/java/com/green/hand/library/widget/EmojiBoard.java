// Stand-in for the EmojiBoard library (com.green.hand.library.widget), written from the app's calls.
package com.green.hand.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A board of emoji in rows of seven, ending with a delete key. A tap reports the emoji's text to
 * the listener, or "/DEL" for the delete key.
 */
public class EmojiBoard extends LinearLayout {

    private static final int PER_ROW = 7;
    private static final String DELETE = "/DEL";
    private static final int[] EMOJI = {
            0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604, 0x1F605, 0x1F606,
            0x1F609, 0x1F60A, 0x1F60B, 0x1F60D, 0x1F60E, 0x1F618, 0x1F61C,
            0x1F622, 0x1F62D, 0x1F620, 0x1F631, 0x1F44D, 0x1F44F, 0x1F64F,
            0x1F389, 0x1F339, 0x2764};

    private OnEmojiItemClickListener mListener;

    public EmojiBoard(Context context) {
        this(context, null);
    }

    public EmojiBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = null;
        for (int i = 0; i <= EMOJI.length; i++) {
            if (i % PER_ROW == 0) {
                row = new LinearLayout(context);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            final String code = i < EMOJI.length ? new String(Character.toChars(EMOJI[i])) : DELETE;
            TextView key = new TextView(context);
            key.setText(i < EMOJI.length ? code : "\u232B");
            key.setTextSize(24);
            key.setGravity(Gravity.CENTER);
            key.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) mListener.onClick(code);
                }
            });
            row.addView(key, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setItemClickListener(OnEmojiItemClickListener listener) {
        mListener = listener;
    }

    /** Told the text of the chosen emoji, or "/DEL". */
    public interface OnEmojiItemClickListener {
        void onClick(String code);
    }
}
