/*
 * Connects each view field of a ChatItemMsgAdapter.ViewHolder to the matching child of an inflated
 * chat row, and later clears those fields again. The constructor looks every id up under source
 * through ButterKnife's Utils, so a row layout lacking any of these ids, or holding one of the
 * wrong view type, fails at bind time. unbind detaches the holder and nulls the same eleven
 * fields.
 */
package com.cytatia.onlinered.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.R;

public class ChatItemMsgAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; set to null by unbind, which is how a second unbind call is detected.
     */
    private ChatItemMsgAdapter.ViewHolder target;

    @UiThread
    public ChatItemMsgAdapter$ViewHolder_ViewBinding(ChatItemMsgAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view has another type; the
        // quoted field description is what appears in that error message.
        target.left_head = Utils.findRequiredViewAsType(source, R.id.left_head, "field 'left_head'", RoundedImageView.class);
        target.right_head = Utils.findRequiredViewAsType(source, R.id.right_head, "field 'right_head'", RoundedImageView.class);
        target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
        target.messLeft = Utils.findRequiredViewAsType(source, R.id.mess_left, "field 'messLeft'", TextView.class);
        target.image_left = Utils.findRequiredViewAsType(source, R.id.image_left, "field 'image_left'", RoundedImageView.class);
        target.layoutLeft = Utils.findRequiredViewAsType(source, R.id.layout_left, "field 'layoutLeft'", LinearLayout.class);
        target.messReght = Utils.findRequiredViewAsType(source, R.id.mess_reght, "field 'messReght'", TextView.class);
        target.image_right = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'image_right'", RoundedImageView.class);
        target.layoutRigin = Utils.findRequiredViewAsType(source, R.id.layout_rigin, "field 'layoutRigin'", RelativeLayout.class);
        target.get_code_btn = Utils.findRequiredViewAsType(source, R.id.get_code_btn, "field 'get_code_btn'", LinearLayout.class);
        target.left_ll = Utils.findRequiredViewAsType(source, R.id.left_ll, "field 'left_ll'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatItemMsgAdapter.ViewHolder target = this.target;
        // Clearing target before the fields means any later unbind call throws instead of silently
        // nulling again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.left_head = null;
        target.right_head = null;
        target.time_tv = null;
        target.messLeft = null;
        target.image_left = null;
        target.layoutLeft = null;
        target.messReght = null;
        target.image_right = null;
        target.layoutRigin = null;
        target.get_code_btn = null;
        target.left_ll = null;
    }
}
