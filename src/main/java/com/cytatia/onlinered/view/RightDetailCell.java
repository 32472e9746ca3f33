/*
 * Inflates a one-row cell and configures it from XML attributes. The cell has a title, an optional
 * left icon, a trailing indicator and a bottom divider. Its right side shows one of three views:
 * an edit field, an image or a detail text. All of this is set up once in the constructor;
 * afterwards the public methods only change text, colors or the indicator, or hand out inner views
 * for callers to change directly.
 */
package com.cytatia.onlinered.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytatia.onlinered.R;

public class RightDetailCell extends FrameLayout {

    private TextView titleTextView;
    private TextView detailTextView;
    private ImageView rightImageView;
    private ImageView leftImageView;
    private ImageView detailIndicator;
    private EditText rightEditText;
    private LinearLayout bg_color_ll;
    private View itemSplit;
    /**
     * This is the only constructor, so the cell cannot be built without an AttributeSet. Each id
     * looked up below must exist in the inflated layout, because none is null-checked.
     */
    public RightDetailCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated with this view as parent and attached, so its views become
        // children of the FrameLayout and findViewById can reach them.
        LayoutInflater.from(context).inflate(R.layout.custom_right_detail_cell, this);
        titleTextView   = (TextView)findViewById(R.id.title_tv);
        detailTextView  = (TextView)findViewById(R.id.detail_tv);
        rightImageView = (ImageView)findViewById(R.id.right_image);
        leftImageView  = (ImageView)findViewById(R.id.left_image);
        detailIndicator = (ImageView) findViewById(R.id.detail_indicator);
        rightEditText = (EditText) findViewById(R.id.right_et);
        bg_color_ll = (LinearLayout)findViewById(R.id.bg_color_ll);
        itemSplit = findViewById(R.id.item_split);
        //title，detail，是否隐藏indicator
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RightDetailCell, 0, 0);
        // getString gives null for an absent attribute, and setText(null) below then shows empty
        // text.
        String title = typedArray.getString(R.styleable.RightDetailCell_title);
        String detail = typedArray.getString(R.styleable.RightDetailCell_detail);
        boolean hideIndicator = typedArray.getBoolean(R.styleable.RightDetailCell_hideIndicator, false);

        String hintText = typedArray.getString(R.styleable.RightDetailCell_hintText);
        Drawable rightImage = typedArray.getDrawable(R.styleable.RightDetailCell_right_iv);
        Drawable leftImage = typedArray.getDrawable(R.styleable.RightDetailCell_left_iv);

        boolean hideSplit = typedArray.getBoolean(R.styleable.RightDetailCell_hideSplit, false);
        //根据指定的属性初始化控件
        titleTextView.setTextColor(typedArray.getColor(R.styleable.RightDetailCell_titleTextViewColor, getResources().getColor(R.color.color333333)));
        // The size is read in pixels and the default is 15sp converted to pixels. The
        // edit field uses the same size.
        float mTextSize = typedArray.getDimension(R.styleable.RightDetailCell_titleTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        rightEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);

        // The background goes on the inner LinearLayout and defaults to white.
        int colorId = typedArray.getColor(R.styleable.RightDetailCell_bg_color, getResources().getColor(R.color.white));
        bg_color_ll.setBackgroundColor(colorId);
        titleTextView.setText(title);
        detailTextView.setText(detail);
        rightImageView.setImageDrawable(rightImage);
        leftImageView.setImageDrawable(leftImage);



        // A non-empty hint takes priority and shows the edit field. Otherwise a right image
        // attribute shows the image, and failing that the detail text is shown. The alternatives
        // not chosen are INVISIBLE rather than GONE, so they keep their layout space.
        if(hintText != null && hintText.length() > 0) {
            rightEditText.setVisibility(VISIBLE);
            rightEditText.setHint(hintText);
            detailTextView.setVisibility(View.INVISIBLE);
            rightImageView.setVisibility(View.INVISIBLE);
        } else {
            // hasValue only checks whether the attribute was given at all, not what drawable it
            // produced.
            if (typedArray.hasValue(R.styleable.RightDetailCell_right_iv)) {
                detailTextView.setVisibility(View.INVISIBLE);
                rightImageView.setVisibility(View.VISIBLE);
                rightEditText.setVisibility(View.INVISIBLE);
            }else{
                detailTextView.setVisibility(View.VISIBLE);
                rightImageView.setVisibility(View.INVISIBLE);
                rightEditText.setVisibility(View.INVISIBLE);
            }
        }
        // Unlike the right-side views, the left icon is GONE when absent, so the title shifts into
        // its space.
        if (typedArray.hasValue(R.styleable.RightDetailCell_left_iv)) {
            leftImageView.setVisibility(View.VISIBLE);
        }else{
            leftImageView.setVisibility(View.GONE);
        }
        if(hideIndicator) {
            detailIndicator.setVisibility(View.GONE);
        } else {
            detailIndicator.setVisibility(View.VISIBLE);
        }
        if (hideSplit){
            itemSplit.setVisibility(View.GONE);
        }else{
            itemSplit.setVisibility(View.VISIBLE);
        }
        // Recycling must come last, because the hasValue checks above still read the array.
        typedArray.recycle();
    }
    public void setHideIndicator(boolean hide) {
        if(hide) {
            detailIndicator.setVisibility(View.GONE);
        } else {
            detailIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Exposed so callers can read or watch input; it is visible only when hintText was set.
     */
    public EditText getRightEditText() {
        return rightEditText;
    }

    /**
     * Only the text changes; if the cell was built with a hint or a right image, the detail view
     * stays INVISIBLE.
     */
    public void setDetailText(String detail) {
        detailTextView.setText(detail);
    }

    /**
     * TextView.getText does not return null, so an unset detail gives an empty string.
     */
    public String getDetailText() {
        return detailTextView.getText().toString();
    }

    public TextView getDetailTextView() {
        return detailTextView;
    }

    public void setTitleText(String title) {
        titleTextView.setText(title);
    }
    public  ImageView getRightImageView(){
        return rightImageView;
    }
    public void setTitleTextViewColor(int  titleColor){
        titleTextView.setTextColor(titleColor);

    }
    public void setDetailTextViewColor(int  detailColor){
        detailTextView.setTextColor(detailColor);

    }
}
