package com.cytatia.onlinered.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Money input: digits with one decimal point and at most two decimals. A point typed first becomes
 * "0.", and a leading zero is only followed by the point.
 */
public class CashierInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        String result = dest.subSequence(0, dstart) + input + dest.subSequence(dend, dest.length());
        if (result.matches("^(0|[1-9]\\d*)(\\.\\d{0,2})?$") || result.isEmpty()) {
            return null;
        }
        if (result.matches("^\\.\\d{0,2}$") && dstart == 0) {
            return "0" + input;
        }
        return dest.subSequence(dstart, dend);
    }
}
