/*
 * Builder.create makes a ChangeWHDialog and fills a NumberPicker with the builder's list as its
 * displayed values. It then hands the picker to setSheet as the body, along with the confirm
 * action. setSheet builds the whole content view in code and anchors the window full width at the
 * bottom. The picker's value is an index into the list, and confirm uses it to look up the text it
 * passes to the listener, reading the list as it is at that moment.
 */
package com.cytatia.onlinered.view.wheel;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cytatia.onlinered.R;

import java.util.List;

/**
 * A bottom sheet with a title, a wheel of choices and 取消 / 确定. 确定 hands the chosen text to
 * the builder's listener and closes the sheet; 取消 goes to the cancel listener (which closes it),
 * or closes it when none is set.
 */
public class ChangeWHDialog extends Dialog {

    public ChangeWHDialog(Context context) {
        // R.style.BottomDialog supplies the window style; the content comes from setSheet.
        super(context, R.style.BottomDialog);
    }

    /**
     * Lays out the sheet: a bar with cancel, title and confirm above the wheels in body.
     */
    protected static void setSheet(final Dialog dialog, String title, View body,
                         final DialogInterface.OnClickListener cancelListener, View.OnClickListener confirm) {
        Context context = dialog.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (15 * density);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText(context, "取消", R.color.color999999, pad);
        TextView titleView = barText(context, title, R.color.color333333, pad);
        titleView.setGravity(Gravity.CENTER);
        TextView ok = barText(context, "确定", R.color.mainColor, pad);
        bar.addView(cancel);
        // The title takes the leftover width (weight 1), so cancel sits at the left edge and
        // confirm at the right.
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(ok);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    // A cancel listener replaces the default dismiss, so it must close the dialog
                    // itself. It receives BUTTON_NEGATIVE as the button.
                    cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                } else {
                    dialog.dismiss();
                }
            }
        });
        ok.setOnClickListener(confirm);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        root.addView(bar);
        root.addView(body);
        dialog.setContentView(root);
        // Touching outside also cancels the sheet, without going through either listener.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full width and content height make the sheet a strip along the bottom of the screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView barText(Context context, String text, int color, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(ContextCompat.getColor(context, color));
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    public static class Builder {

        public interface OnListener {
            void onClick(String text);
        }

        private final Context context;
        private final List<String> list;
        private final String title;
        private OnListener listener;
        private DialogInterface.OnClickListener cancelListener;

        public Builder(Context context, List<String> list, String title) {
            this.context = context;
            this.list = list;
            this.title = title;
        }

        public void setListener(OnListener listener) {
            this.listener = listener;
        }

        public void setClickListenerCancel(DialogInterface.OnClickListener cancelListener) {
            this.cancelListener = cancelListener;
        }

        public ChangeWHDialog create() {
            final ChangeWHDialog dialog = new ChangeWHDialog(context);
            final NumberPicker picker = new NumberPicker(context);
            // Blocking descendant focus keeps the picker's text field from taking focus and
            // bringing up a keyboard, so values are chosen only by scrolling.
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // No wrapping: the first and last items are the ends of the wheel.
            picker.setWrapSelectorWheel(false);
            // With an empty list the picker keeps its default range, and confirm only closes the
            // sheet without calling the listener.
            if (!list.isEmpty()) {
                picker.setDisplayedValues(list.toArray(new String[list.size()]));
                // Displayed values are set before the max value, because NumberPicker checks that
                // the array covers the range. With three items the values run from 0 to 2.
                picker.setMaxValue(list.size() - 1);
            }
            setSheet(dialog, title, picker, cancelListener, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet is dismissed before the listener runs. picker.getValue() indexes
                    // the list, so the wheel's third item gives list.get(2).
                    dialog.dismiss();
                    if (listener != null && !list.isEmpty()) {
                        listener.onClick(list.get(picker.getValue()));
                    }
                }
            });
            return dialog;
        }
    }
}
