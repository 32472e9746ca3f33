package com.cytatia.onlinered.view.wheel.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.cytatia.onlinered.view.wheel.ChangeWHDialog;

import java.util.Calendar;

/**
 * A bottom sheet to pick a month of the last five years: a wheel of years ("2024年", the current
 * year and the four before it) and one of months ("3月"), up to the current month in the current
 * year. It opens on the current month. 确定 hands the two labels to the listener and closes the
 * sheet; 取消 goes to the cancel listener, or closes it when none is set.
 */
public class ChooseMonthDialog extends ChangeWHDialog {

    public ChooseMonthDialog(Context context) {
        super(context);
    }

    public static class Builder {

        public interface OnBirthListener {
            void onClick(String year, String month);
        }

        private static final int YEARS = 5;
        private final Context context;
        private OnBirthListener listener;
        private DialogInterface.OnClickListener cancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public void setBirthdayListener(OnBirthListener listener) {
            this.listener = listener;
        }

        public void setClickListenerCancel(DialogInterface.OnClickListener cancelListener) {
            this.cancelListener = cancelListener;
        }

        public ChooseMonthDialog create() {
            final ChooseMonthDialog dialog = new ChooseMonthDialog(context);
            Calendar now = Calendar.getInstance();
            final int thisYear = now.get(Calendar.YEAR);
            final int thisMonth = now.get(Calendar.MONTH) + 1;
            final String[] years = new String[YEARS];
            for (int i = 0; i < YEARS; i++) {
                years[i] = (thisYear - YEARS + 1 + i) + "年";
            }
            final String[] months = new String[12];
            for (int i = 0; i < 12; i++) {
                months[i] = (i + 1) + "月";
            }
            final NumberPicker yearPicker = wheel(years);
            final NumberPicker monthPicker = wheel(months);
            yearPicker.setValue(YEARS - 1);
            monthPicker.setMaxValue(thisMonth - 1);
            monthPicker.setValue(thisMonth - 1);
            yearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // Months after the current one are not offered in the current year.
                    monthPicker.setMaxValue(newVal == YEARS - 1 ? thisMonth - 1 : 11);
                }
            });
            LinearLayout body = new LinearLayout(context);
            body.addView(yearPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            body.addView(monthPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            setSheet(dialog, "选择月份", body, cancelListener, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(years[yearPicker.getValue()], months[monthPicker.getValue()]);
                    }
                }
            });
            return dialog;
        }

        private NumberPicker wheel(String[] values) {
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            picker.setWrapSelectorWheel(false);
            picker.setDisplayedValues(values);
            picker.setMaxValue(values.length - 1);
            return picker;
        }
    }
}
