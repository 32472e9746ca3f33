/*
 * Shows recruitment postings as rows with title, type, salary, a requirements line, a month/day
 * date and a wrapped set of identity tags. Each bind decides which requirement views to show. When
 * there is no fan minimum, no sex requirement and no area, the row collapses to a single "无限制"
 * label. Tags come from the comma-separated identity name and are drawn by a fresh nested
 * MainSignListAdapter on every bind. Tapping a row opens DetailTaskActivity. Data is supplied only
 * through setData.
 */
package com.cytatia.onlinered.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.DetailTaskActivity;
import com.cytatia.onlinered.adapter.business.MainSignListAdapter;
import com.cytatia.onlinered.bean.RedMainListBean;
import com.cytatia.onlinered.util.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RecruitListAdapter extends RecyclerView.Adapter<RecruitListAdapter.ViewHolder> {
    /**
     * Registered through clickItem(...); no code in this adapter calls it.
     */
    clickItem clickItem;
    /**
     * Empty until setData replaces it with the caller's list reference, so the row count is 0 at
     * first.
     */
    public List<RedMainListBean.Data> mData = new ArrayList<>();
    private NotifyList notifyList;
    Activity activity;

    public interface NotifyList {
        void nofify();
    }

    public interface clickItem {
        void getId(String id, int position);
    }

    public RecruitListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void clickItem(clickItem clickItem) {
        this.clickItem = clickItem;
    }

    public void setData(List<RedMainListBean.Data> list) {
        this.mData = list;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // Uses item_notes_list_mine, which must contain all eight ids bound in ViewHolder.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_notes_list_mine, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        if (mData.size() > 0) {
            RedMainListBean.Data item = mData.get(position);

            viewHolder.tvName.setText(item.getTitle());
            viewHolder.tvType.setText(item.getTypeName());

            // Empty or null salary clears the field so recycled rows do not show stale text.
            if (item.getSalary() != null && !item.getSalary().isEmpty()) {
                viewHolder.tvPrice.setText(item.getSalary());
            } else {
                viewHolder.tvPrice.setText("");
            }

            // Treats null, empty and "0" req_sex alike as unrestricted. Example: fans 0, req_sex
            // null, area "" shows "无限制" and hides both address and fan views. Fans 0, req_sex "2",
            // area "" falls to the else branch, which hides address and fans and shows " 仅限女 ".
            if (item.getReq_fans_num() == 0 && (
                    (item.getReq_sex() == null || item.getReq_sex().isEmpty()) || item.getReq_sex().equals("0"))
                    && (item.getWork_area() == null || item.getWork_area().isEmpty())) {
                viewHolder.tv_sex.setText("无限制");
                // Both views are hidden explicitly because a recycled row may have had them
                // visible.
                viewHolder.tvAddress.setVisibility(View.GONE);
                viewHolder.tv_fen.setVisibility(View.GONE);
            } else {
                //地址是否显示
                if (item.getWork_area() != null && !"".equals(item.getWork_area())) {
                    // The " | " prefix separates the area from the sex text shown before it.
                    viewHolder.tvAddress.setText(" | " + item.getWork_area());
                    viewHolder.tvAddress.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvAddress.setVisibility(View.GONE);
                }
                //粉丝是否显示
                if (item.getReq_fans_num() == 0) {
                    viewHolder.tv_fen.setVisibility(View.GONE);
                } else {
                    viewHolder.tv_fen.setVisibility(View.VISIBLE);
                    // Example: fans 1000 gives "| 粉丝数不低于1000".
                    viewHolder.tv_fen.setText("| 粉丝数不低于" + item.getReq_fans_num());
                }

                // Null req_sex is switched as "" to avoid a null-switch exception. Values other
                // than "0", "1" and "2" leave tv_sex unchanged.
                switch (item.getReq_sex() == null ? "" : item.getReq_sex()) {
                    case "0":
                        viewHolder.tv_sex.setText(" 性别不限 ");
                        break;
                    case "1":
                        viewHolder.tv_sex.setText(" 仅限男 ");
                        break;
                    case "2":
                        viewHolder.tv_sex.setText(" 仅限女 ");
                        break;
                }
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String format = sdf.format(new Date(System.currentTimeMillis()));
            // Always shows month and day; unlike NotesListAdapter there is no "today" special
            // case.
            viewHolder.tvTime.setText(Util.getTimeFormat(item.getRecruit_date(), "MM月dd日"));

            if (item.getIdentityName() != null && !item.getIdentityName().isEmpty()) {
                viewHolder.recycler_sign.setVisibility(View.VISIBLE);
                // Lays tags out left to right and wraps them onto new lines. Vertical scrolling is
                // turned off so the nested list does not scroll itself inside the outer row.
                FlexboxLayoutManager manager = new FlexboxLayoutManager(activity, FlexDirection.ROW, FlexWrap.WRAP) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                viewHolder.recycler_sign.setLayoutManager(manager);
                MainSignListAdapter mainSignListAdapter = new MainSignListAdapter(activity);
                viewHolder.recycler_sign.setAdapter(mainSignListAdapter);

                List<String> mList = new ArrayList<>();
                // Example: "a,b" becomes ["a","b"], and a name without commas becomes a single
                // tag. Java's split drops trailing empty pieces, so "a," yields only "a".
                if (item.getIdentityName().contains(",")) {
                    String[] split = item.getIdentityName().split(",");
                    for (String s : split) mList.add("" + s);
                } else {
                    mList.add(item.getIdentityName());
                }

                mainSignListAdapter.setData(mList);

                // Tag taps are given a listener that does nothing.
                mainSignListAdapter.clickItem(new MainSignListAdapter.clickItem() {
                    @Override
                    public void getId(String id, int position) {
                    }
                });

            } else {
                viewHolder.recycler_sign.setVisibility(View.GONE);
            }

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, DetailTaskActivity.class);
                    // Sends the id as a string under "tId" (not "id" as in NotesListAdapter), plus
                    // the item's status.
                    intent.putExtra("tId", item.getId() + "");
                    intent.putExtra("status", item.getStatus());
                    activity.startActivity(intent);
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
        @BindView(R.id.recycler_sign)
        RecyclerView recycler_sign;
        @BindView(R.id.tv_sex)
        TextView tv_sex;
        @BindView(R.id.tv_fen)
        TextView tv_fen;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
