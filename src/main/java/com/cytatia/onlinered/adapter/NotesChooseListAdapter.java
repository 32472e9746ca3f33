/*
 * Lists the user's notes in a choice dialog, each row with a check box, the note title and a
 * review-status label. It reports the tapped note's id and position to a clickItem callback.
 * setData replaces the rows and resets a position-keyed check map. onBindViewHolder draws each
 * check box from the note's own isCheck flag. When the stored per_type setting is "2", notes
 * already sent get a separate drawable.
 */
package com.cytatia.onlinered.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.bean.NotesMyListBean;
import com.cytatia.onlinered.net.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotesChooseListAdapter extends RecyclerView.Adapter<NotesChooseListAdapter.ViewHolder> {
    public List<NotesMyListBean.Data> mData = new ArrayList<>();
    clickItem clickItem;
    /**
     * Map from position to checked state; setData fills it with false for every index, while
     * binding reads each note's isCheck flag instead.
     */
    private Map<Integer, Boolean> checkStateMap = new HashMap<>();
    Activity activity;


    public NotesChooseListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void clickItem(clickItem clickItem) {
        this.clickItem = clickItem;
    }


    /**
     * Each position from 0 to size-1 gets false; three notes give {0=false, 1=false, 2=false}.
     * Entries for higher positions left from an earlier, longer list remain in the map.
     */
    public void setData(List<NotesMyListBean.Data> mData) {
        this.mData = mData;
        notifyDataSetChanged();
        for (int i = 0; i < this.mData.size(); i++) {
            checkStateMap.put(i, false);
        }
        notifyDataSetChanged();
    }

    /**
     * Callback that receives the tapped note's id as a string, together with its position.
     */
    public interface clickItem {
        void getId(String id, int i);
    }

    @NonNull
    @Override
    public NotesChooseListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_choose_note, parent, false);
        NotesChooseListAdapter.ViewHolder viewHolder = new NotesChooseListAdapter.ViewHolder(item);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(NotesChooseListAdapter.ViewHolder holder, int position) {
        if (mData.size() > 0) {
            NotesMyListBean.Data data = mData.get(position);
            holder.tvTip.setText(data.getTitle());

            // With per_type "2", sent notes get bg_chose_uncheck and their checked state is not
            // set here. Unsent notes, and every note under any other per_type, get cb_bg_selected
            // checked from isCheck.
            if (SPUtil.getString("per_type").equals("2")) {
                if (data.isSend()) {
                    holder.cbAll.setButtonDrawable(R.drawable.bg_chose_uncheck);
                } else {
                    holder.cbAll.setButtonDrawable(R.drawable.cb_bg_selected);
                    if (data.isCheck) {
                        holder.cbAll.setChecked(true);
                    } else {
                        holder.cbAll.setChecked(false);
                    }
                }
            } else {
                holder.cbAll.setButtonDrawable(R.drawable.cb_bg_selected);
                if (data.isCheck) {
                    holder.cbAll.setChecked(true);
                } else {
                    holder.cbAll.setChecked(false);
                }
            }

            // Status 0 and status 2 show the label with the text for that state. Status 1 and any
            // other value hide it, so every bind sets the visibility again on a reused row.
            switch (data.getStatus()) {
                case 0:
                    holder.tv_type.setVisibility(View.VISIBLE);
                    holder.tv_type.setText("未审核");
                    break;
                case 1:
                    holder.tv_type.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.tv_type.setVisibility(View.VISIBLE);
                    holder.tv_type.setText("审核失败");
                    break;
                default:
                    holder.tv_type.setVisibility(View.GONE);
                    break;
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickItem != null) {
                        // Appending "" turns the id into a string whatever its type; the position
                        // passed is the one this row was bound at.
                        clickItem.getId(mData.get(position).getId() + "", position);
                    }
                }
            });
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_all)
        CheckBox cbAll;
        @BindView(R.id.tv_tip)
        TextView tvTip;
        @BindView(R.id.tv_type)
        TextView tv_type;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Single-method refresh callback type declared in this adapter; the adapter keeps no field of
     * this type.
     */
    public interface NotifyList {
        void nofify();
    }
}
