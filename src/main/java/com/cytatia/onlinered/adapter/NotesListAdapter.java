/*
 * Shows a list of RedMainListBean.Data postings as rows with title, type, salary, a combined
 * area/sex/fan line and a posting date. Data arrives only through setData, which swaps the list
 * reference and redraws everything. Each bind wires two taps. Tapping the row opens
 * BusinessDetailActivity unless the posting is flagged deleted. Tapping the delete button hands
 * the item id and position to whatever clickItem listener the caller registered. The adapter never
 * removes items itself, so after a delete the caller must pass a new list to setData.
 */
package com.cytatia.onlinered.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.BusinessDetailActivity;
import com.cytatia.onlinered.bean.RedMainListBean;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NotesListAdapter extends RecyclerView.Adapter<NotesListAdapter.ViewHolder> {
    /**
     * Delete-button callback; stays null until clickItem(...) is called, and delete taps do
     * nothing while it is null.
     */
    clickItem clickItem;
    /**
     * Starts as an empty list so getItemCount returns 0 before any data arrives; setData replaces
     * it with the caller's list object rather than copying entries.
     */
    public List<RedMainListBean.Data> mData = new ArrayList<>();
    private NotifyList notifyList;
    Activity activity;

    public interface NotifyList {
        void nofify();
    }

    /**
     * Receives the tapped item's id as a string (the numeric id concatenated with "") together
     * with its adapter position.
     */
    public interface clickItem {
        void getId(String id, int position);
    }

    public NotesListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void clickItem(clickItem clickItem) {
        this.clickItem = clickItem;
    }

    /**
     * Stores the given reference and redraws all rows; passing null would make the next
     * getItemCount call throw.
     */
    public void setData(List<RedMainListBean.Data> list) {
        this.mData = list;
        notifyDataSetChanged();
    }


    /**
     * Inflates against the parent for correct layout params but with attachToRoot false, because
     * RecyclerView attaches the row itself.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_notes_list_btn, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Binding is skipped entirely when the list is empty.
        if (mData.size() > 0) {
            RedMainListBean.Data item = mData.get(position);
            viewHolder.tvName.setText(item.getTitle());
            viewHolder.tvType.setText(item.getTypeName());
            // Null or empty salary clears the text so a recycled row does not keep the previous
            // item's salary.
            if (item.getSalary() != null && !item.getSalary().isEmpty()) {
                viewHolder.tvPrice.setText(item.getSalary());
            } else {
                viewHolder.tvPrice.setText("");
            }

            // Plain work area is the fallback text; it stays as-is when req_sex is anything other
            // than "0", "1" or "2".
            viewHolder.tvAddress.setText(item.getWork_area());
            // Null req_sex is mapped to "" because switching on a null String throws. Example:
            // area "A", req_sex "1", fans 500 gives "A | 仅限男 | 粉丝数不低于500". With a null area the
            // text starts at " | ".
            switch (item.getReq_sex() == null ? "" : item.getReq_sex()) {
                case "0":
                    if (item.getWork_area() != null) {
                        viewHolder.tvAddress.setText(item.getWork_area() + " | 不限 | 粉丝数不低于" + item.getReq_fans_num());
                    } else {
                        viewHolder.tvAddress.setText(" | 不限 | 粉丝数不低于" + item.getReq_fans_num());
                    }
                    break;
                case "1":
                    if (item.getWork_area() != null) {
                        viewHolder.tvAddress.setText(item.getWork_area() + " | 仅限男 | 粉丝数不低于" + item.getReq_fans_num());
                    } else {
                        viewHolder.tvAddress.setText(" | 仅限男 | 粉丝数不低于" + item.getReq_fans_num());
                    }
                    break;
                case "2":
                    if (item.getWork_area() != null) {
                        viewHolder.tvAddress.setText(item.getWork_area() + " | 仅限女 | 粉丝数不低于" + item.getReq_fans_num());
                    } else {
                        viewHolder.tvAddress.setText(" | 仅限女 | 粉丝数不低于" + item.getReq_fans_num());
                    }
                    break;
            }
            // Today is formatted with the same pattern used for the recruit date, so a plain
            // string comparison decides whether to show "今天" or the yyyy/MM/dd date.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String format = sdf.format(new Date(System.currentTimeMillis()));
            if (Util.getTimeFormat(item.getRecruit_date(), "yyyy-MM-dd").equals(format)) {
                viewHolder.tvTime.setText("今天");
            } else {
                viewHolder.tvTime.setText(Util.getTimeFormat(item.getRecruit_date(), "yyyy/MM/dd"));
            }

            viewHolder.ll_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A value of 1 in either deletion flag blocks navigation and shows a short
                    // toast instead.
                    if (item.getUser_deleted() == 1 || item.getEnterprise_deleted() == 1) {
                        ToastUtils.showToastShort("该职位已下架");
                    } else {
                        Intent intent = new Intent(activity, BusinessDetailActivity.class);
                        // The id and status are read from mData at click time using the position
                        // captured at bind time. The id is sent as a string under "id".
                        intent.putExtra("id", mData.get(position).getId() + "");
                        intent.putExtra("status", mData.get(position).getStatus());
                        activity.startActivity(intent);
                    }
                }
            });

            viewHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at click time, so one registered after binding still
                    // receives taps.
                    if (clickItem != null) {
                        clickItem.getId(item.getId() + "", position);
                    }
                }
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.btnDelete)
        Button btnDelete;
        @BindView(R.id.ll_all)
        LinearLayout ll_all;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the row view; every id must exist in
            // item_notes_list_btn or binding fails.
            ButterKnife.bind(this, view);
        }
    }
}
