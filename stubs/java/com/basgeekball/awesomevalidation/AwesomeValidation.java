// Stand-in for the AwesomeValidation library (com.basgeekball.awesomevalidation), written from the app's calls.
package com.basgeekball.awesomevalidation;

import android.widget.EditText;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Checks EditTexts against regular expressions. validate() tests every rule (the whole text must
 * match); a field that fails shows the message of its first failing rule, one that passes all its
 * rules has its error cleared. It returns true when every rule holds.
 */
public class AwesomeValidation {

    private final List<EditText> mFields = new ArrayList<>();
    private final List<Pattern> mPatterns = new ArrayList<>();
    private final List<String> mMessages = new ArrayList<>();

    public AwesomeValidation(ValidationStyle style) {
    }

    public void addValidation(EditText editText, String regex, String errMsg) {
        mFields.add(editText);
        mPatterns.add(Pattern.compile(regex));
        mMessages.add(errMsg);
    }

    public boolean validate() {
        Set<EditText> failed = new HashSet<>();
        for (int i = 0; i < mFields.size(); i++) {
            EditText field = mFields.get(i);
            if (failed.contains(field)) continue;
            if (!mPatterns.get(i).matcher(field.getText().toString()).matches()) {
                failed.add(field);
                field.setError(mMessages.get(i));
            }
        }
        for (EditText field : mFields) {
            if (!failed.contains(field)) field.setError(null);
        }
        return failed.isEmpty();
    }
}
