// Stand-in for the NineGridImageView library (com.jaeger.ninegridimageview), written from the app's calls.
package com.jaeger.ninegridimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

/** One image of the grid; it darkens while pressed. */
public class GridImageView extends ImageView {

    public GridImageView(Context context) {
        this(context, null);
    }

    public GridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isPressed()) canvas.drawColor(0x33000000);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }
}
