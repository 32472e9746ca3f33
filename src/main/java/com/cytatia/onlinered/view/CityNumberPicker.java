package com.cytatia.onlinered.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.NumberPicker;

import com.cytatia.onlinered.R;

/**
 * The wheel of the province / city / district pickers. Its wheel text takes the colour and size
 * of the cnpTextColor and cnpTextSize attributes (on Android 10 and later, where a NumberPicker's
 * wheel text can be set; earlier ones keep the platform's).
 */
public class CityNumberPicker extends NumberPicker {

    public CityNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CityNumberPicker);
        int color = a.getColor(R.styleable.CityNumberPicker_cnpTextColor, ContextCompat.getColor(context, R.color.color333333));
        float size = a.getDimension(R.styleable.CityNumberPicker_cnpTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        a.recycle();
        if (Build.VERSION.SDK_INT >= 29) {
            setTextColor(color);
            setTextSize(size);
        }
    }
}
