/*
 * Shows favourited tasks in a RecyclerView, one row per CollectionListBean.DataBean. setData
 * replaces the whole list and redraws it. onBindViewHolder fills in the title, type and salary,
 * plus requirement labels for fan count, sex and work area. It also shows the date as "today" or
 * as month and day, a wrapping tag list built from the comma-separated identity names, and a
 * status badge. The badge's text and colours depend on the task status, the entry status and the
 * stored per_type preference. Tapping a row opens DetailTaskActivity with the task id as a string
 * extra.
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
import com.cytatia.onlinered.bean.CollectionListBean;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class FavouriteListAdapter extends RecyclerView.Adapter<FavouriteListAdapter.ViewHolder> {
    Activity activity;
    /**
     * setData replaces this list with the caller's list rather than copying it. getItemCount reads
     * its size, so it must never be null.
     */
    public List<CollectionListBean.DataBean> mData = new ArrayList<>();
    /**
     * Overwritten on every bind with the tags of the row being bound. It is shared across rows, so
     * it only holds the most recently bound row's tags.
     */
    List<String> mList = new ArrayList<>();
    clickItem clickItem;
    List<String> getList = new ArrayList<>();
    private FavouriteListAdapter.NotifyList notifyList;


    /**
     * Stores the row callback and replaces any earlier one.
     */
    public void clickItem(FavouriteListAdapter.clickItem clickItem) {
        this.clickItem = clickItem;
    }

    public FavouriteListAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * The caller's list is kept by reference. Passing null makes the following getItemCount call
     * throw.
     */
    public void setData(List<CollectionListBean.DataBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FavouriteListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_list, parent, false);
        return new FavouriteListAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Skips binding entirely when the list is empty.
        if (mData.size() > 0){
            CollectionListBean.DataBean dataBean = mData.get(position);
            holder.tvName.setText(dataBean.getTitle());
            holder.tvType.setText(dataBean.getTypeName());

            // A null or empty salary is written as blank text. Recycled rows still hold the
            // previous row's salary, so the text must always be reset.
            if (dataBean.getSalary() != null && !dataBean.getSalary().isEmpty()) {
                holder.tv_status.setText(dataBean.getSalary());
            } else {
                holder.tv_status.setText("");
            }

            // With no fan requirement, no sex requirement and no work area, the area label shows
            // the "no restriction" text and both the fans and sex labels are hidden.
            if (dataBean.getReq_fans_num() == 0 && dataBean.getReq_sex() == 0 && (dataBean.getWork_area() == null || dataBean.getWork_area().isEmpty())) {
                holder.tv_area.setText("无限制");
                holder.tv_fen.setVisibility(View.GONE);
                holder.tv_sex.setVisibility(View.GONE);
            } else {
                // At least one requirement exists here, so each label is shown or hidden on its
                // own.
                if (dataBean.getReq_fans_num() == 0) {
                    holder.tv_fen.setVisibility(View.GONE);
                } else {
                    holder.tv_fen.setVisibility(View.VISIBLE);
                    // For example, req_fans_num 500 produces "粉丝>500".
                    holder.tv_fen.setText("粉丝>" + dataBean.getReq_fans_num());
                }
                // The " | " separator is appended to the area only when a sex or fans requirement
                // is also set. For example, an area with req_sex 1 and req_fans_num 0 shows the
                // area followed by " | ", and the sex label reads "仅限男".
                if (dataBean.getWork_area() != null) {
                    // An empty area in this branch means another requirement caused the branch, so
                    // the area label is left blank.
                    if ("".equals(dataBean.getWork_area())) {
                        holder.tv_area.setText("" + dataBean.getWork_area());
                    } else {
                        if (dataBean.getReq_fans_num() == 0 && dataBean.getReq_sex() == 0) {
                            holder.tv_area.setText("" + dataBean.getWork_area());
                        } else {
                            holder.tv_area.setText(dataBean.getWork_area() + " | ");
                        }
                    }
                } else {
                    holder.tv_area.setText("");
                }

                holder.tv_sex.setVisibility(View.VISIBLE);
                // tv_sex is made visible even for req_sex 0, but in that case it is given empty
                // text. A trailing " | " is added only when a fans label follows.
                switch (dataBean.getReq_sex()) {
                    case 0:
                        holder.tv_sex.setText("");
                        break;
                    case 1:
                        if (dataBean.getReq_fans_num() == 0) {
                            holder.tv_sex.setText("仅限男");
                        } else {
                            holder.tv_sex.setText("仅限男 | ");
                        }
                        break;
                    case 2:
                        if (dataBean.getReq_fans_num() == 0) {
                            holder.tv_sex.setText("仅限女");
                        } else {
                            holder.tv_sex.setText("仅限女 | ");
                        }
                        break;
                }
            }
            // Both today's date and recruit_date are formatted as yyyy-MM-dd and compared as
            // strings. Equal strings show "今天"; otherwise the label shows recruit_date as month
            // and day.
            String time = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
            String time2 = Util.getTimeFormat(dataBean.recruit_date, "yyyy-MM-dd");
            if (time2.equals(time)){
                holder.tvTime.setText("今天");
            }else {
                String time3 = Util.getTimeFormat(dataBean.recruit_date, "MM月dd日");
                holder.tvTime.setText(time3);
            }

            //这里是设置流式布局
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(activity, FlexDirection.ROW, FlexWrap.WRAP) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            // A new layout manager and tag adapter are built on every bind, so a recycled row
            // never keeps the previous row's tags.
            holder.recycler_sign.setLayoutManager(layoutManager);
            MainSignListAdapter   listAdapter = new MainSignListAdapter(activity);
            // Splitting on commas turns a value like "a,b" into two tags. Arrays.asList returns a
            // fixed-size list backed by the split array.
            mList = Arrays.asList((mData.get(position).getIdentityName().split(",")));
            listAdapter.setData(mList);
            holder.recycler_sign.setAdapter(listAdapter);
            // Tag taps are given a callback with an empty body.
            listAdapter.clickItem(new MainSignListAdapter.clickItem(){
                @Override
                public void getId(String id, int position) {

                }
            });

//打开详情按钮
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, DetailTaskActivity.class);
                    intent.putExtra("tId", ""+dataBean.getId());
                    activity.startActivity(intent);
                }
            });

            // Sets an initial badge from taskStatus alone. Both status branches produce the same
            // result: taskStatus 4 gives the gray invalid badge, and any other value gives the red
            // delivered badge.
            if (dataBean.getStatus() == 0){
                if (dataBean.getTaskStatus()==4){
                    holder.tv_status_type.setText("已失效");
                    holder.tv_status_type.setBackground(activity.getResources().getDrawable(R.drawable.bg_fallow_gray));
                    holder.tv_status_type.setTextColor(activity.getResources().getColor(R.color.color999999));
                }else {
                    holder.tv_status_type.setText("已投递");
                    holder.tv_status_type.setBackground(activity.getResources().getDrawable(R.drawable.bg_fallow_red));
                    holder.tv_status_type.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
                }
            }else {
                if (dataBean.getTaskStatus()==4) {
                    holder.tv_status_type.setText("已失效");
                    holder.tv_status_type.setBackground(activity.getResources().getDrawable(R.drawable.bg_fallow_gray));
                    holder.tv_status_type.setTextColor(activity.getResources().getColor(R.color.color999999));
                }else {
                    holder.tv_status_type.setText("已投递");
                    holder.tv_status_type.setBackground(activity.getResources().getDrawable(R.drawable.bg_fallow_red));
                    holder.tv_status_type.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
                }
            }
            // Sets the final badge and colours by taskStatus. Value 1, and any value other than 3
            // or 4, use the active look: white type text on a gradient, dark title and red salary.
            // Values 3 and 4 gray out the badge, type, title and salary.
            if (dataBean.getTaskStatus() == 1) {
                // Status -1 always shows the blue recruiting badge. Any other status shows
                // recruiting only when the stored per_type is "2", and the red delivered badge
                // otherwise.
                if (dataBean.getStatus()==-1){
                    holder.tv_status_type.setText("招募中");
                    holder.tv_status_type.setBackground(activity.getResources().getDrawable(R.drawable.bg_fallow_blue));
                    holder.tv_status_type.setTextColor(activity.getResources().getColor(R.color.c_5DB2EF));
                }else {
                    if (SPUtil.getString("per_type").equals("2")) {
                        holder.tv_status_type.setText("招募中");
                        holder.tv_status_type.setBackground(activity.getResources().getDrawable(R.drawable.bg_fallow_blue));
                        holder.tv_status_type.setTextColor(activity.getResources().getColor(R.color.c_5DB2EF));
                    } else {
                        holder.tv_status_type.setText("已投递");
                        holder.tv_status_type.setBackground(activity.getResources().getDrawable(R.drawable.bg_fallow_red));
                        holder.tv_status_type.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
                    }
                }
                holder.tvType.setTextColor(activity.getResources().getColor(R.color.white));
                holder.tvType.setBackground(activity.getResources().getDrawable(R.drawable.bg_gradient_3));
                holder.tvName.setTextColor(activity.getResources().getColor(R.color.color333333));
                holder.tv_status.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
            }else if (dataBean.getTaskStatus() == 3) {
                holder.tv_status_type.setText("已过期");
                holder.tv_status_type.setBackground(activity.getResources().getDrawable(R.drawable.bg_platfrom_nor));
                holder.tv_status_type.setTextColor(activity.getResources().getColor(R.color.color999999));
                holder.tvType.setTextColor(activity.getResources().getColor(R.color.color999999));
                holder.tvType.setBackground(activity.getResources().getDrawable(R.drawable.bg_task_type_gray));
                holder.tvName.setTextColor(activity.getResources().getColor(R.color.color999999));
                holder.tv_status.setTextColor(activity.getResources().getColor(R.color.color999999));
                // Passes the same tags again to the tag adapter created above, only when there is
                // at least one.
                if (mList.size() > 0) {
                    listAdapter.setData(mList);
                }
            } else if (dataBean.getTaskStatus() == 4) {
                holder.tv_status_type.setText("已失效");
                holder.tv_status_type.setBackground(activity.getResources().getDrawable(R.drawable.bg_platfrom_nor));
                holder.tv_status_type.setTextColor(activity.getResources().getColor(R.color.color999999));
                holder.tvType.setTextColor(activity.getResources().getColor(R.color.color999999));
                holder.tvType.setBackground(activity.getResources().getDrawable(R.drawable.bg_task_type_gray));
                holder.tvName.setTextColor(activity.getResources().getColor(R.color.color999999));
                holder.tv_status.setTextColor(activity.getResources().getColor(R.color.color999999));
                if (mList.size() > 0) {
                    listAdapter.setData(mList);
                }
            } else {
                // Both status branches give the same result here. A per_type of "2" shows the blue
                // recruiting badge, and any other value shows the red delivered badge.
                if (dataBean.getStatus()>-1){
                    if (SPUtil.getString("per_type").equals("2")) {
                        holder.tv_status_type.setText("招募中");
                        holder.tv_status_type.setBackground(activity.getResources().getDrawable(R.drawable.bg_fallow_blue));
                        holder.tv_status_type.setTextColor(activity.getResources().getColor(R.color.c_5DB2EF));
                    } else {
                        holder.tv_status_type.setText("已投递");
                        holder.tv_status_type.setBackground(activity.getResources().getDrawable(R.drawable.bg_fallow_red));
                        holder.tv_status_type.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
                    }
                }else {
                    if (SPUtil.getString("per_type").equals("2")) {
                        holder.tv_status_type.setText("招募中");
                        holder.tv_status_type.setBackground(activity.getResources().getDrawable(R.drawable.bg_fallow_blue));
                        holder.tv_status_type.setTextColor(activity.getResources().getColor(R.color.c_5DB2EF));
                    } else {
                        holder.tv_status_type.setText("已投递");
                        holder.tv_status_type.setBackground(activity.getResources().getDrawable(R.drawable.bg_fallow_red));
                        holder.tv_status_type.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
                    }
                }
                holder.tvType.setTextColor(activity.getResources().getColor(R.color.white));
                holder.tvType.setBackground(activity.getResources().getDrawable(R.drawable.bg_gradient_3));
                holder.tvName.setTextColor(activity.getResources().getColor(R.color.color333333));
                holder.tv_status.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
            }
        }
    }


    /**
     * Row callback carrying an id and a position.
     */
    public interface clickItem {
        void getId(String id, int PositionL);
    }

    /**
     * Callback with no arguments.
     */
    public interface NotifyList {
        void nofify();
    }

    /**
     * ButterKnife.bind fills these fields from the row view. Every id must exist in
     * item_collect_list, or the bind throws.
     */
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
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_status_type)
        TextView tv_status_type;
        @BindView(R.id.tv_area)
        TextView tv_area;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
