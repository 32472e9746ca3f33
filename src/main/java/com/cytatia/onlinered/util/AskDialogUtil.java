package com.cytatia.onlinered.util;

import android.app.Activity;
import android.app.Dialog;

import com.cytatia.onlinered.R;

/**
 * Prompts built on the common message dialog (dialog_message_base: tv_msg, tv_content,
 * btn_left, view_center, btn_right); the caller sets the texts and buttons.
 */
public class AskDialogUtil {

    private final Activity activity;

    public AskDialogUtil(Activity activity) {
        this.activity = activity;
    }

    /** The prompt shown when no location can be had; it is shown at once and returned. */
    public Dialog noLocation() {
        Dialog dialog = new Dialog(activity, R.style.BottomDialog);
        dialog.setContentView(R.layout.dialog_message_base);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }
}
