/*
 * Lists RedMainListBean.Data tasks. Each row shows the title, the recruit date, a line of
 * requirements built from sex, fan count and work area, the type, the salary, and a wrapping strip
 * of "#" labels taken from the comma-separated identity names. The status given to the constructor
 * picks the styling: 3 greys the row text, type badge and labels, and 1 greys only the labels.
 * setData installs the list and refresh callback, and tapping a row opens DetailTaskActivity with
 * the task id under "tId".
 */
package com.cytatia.onlinered.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.cytatia.onlinered.bean.RedMainListBean;
import com.cytatia.onlinered.util.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class TaskManageListAdapter extends RecyclerView.Adapter<TaskManageListAdapter.ViewHolder> {
    public List<RedMainListBean.Data> mData = new ArrayList<>();
    Activity activity;
    clickItem clickItem;
    private NotifyList notifyList;
    /**
     * status is set once here and read by both this adapter and every LabelAdapter it creates.
     */
    public TaskManageListAdapter(Activity activity,int status){
        this.activity =activity;
        this.status = status;
    }
    public void clickItem(clickItem clickItem){
        this.clickItem =clickItem;
    }
    /**
     * Stores the list by reference together with the refresh callback, then redraws all rows.
     */
    public void setData(List<RedMainListBean.Data> list,NotifyList notifyList){
        mData =list;
        this.notifyList = notifyList;
        notifyDataSetChanged();
    }
    int status;
    /**
     * Holds the labels of the row bound most recently; every bind replaces it with a new list.
     */
    List<String> labelList =new ArrayList<>();
    @Override
    public void onBindViewHolder( ViewHolder holder, final int position) {
        // The listener looks up the item at tap time, using the position captured at bind time,
        // and sends its id as a string such as "42".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, DetailTaskActivity.class);
                intent.putExtra("tId", "" + mData.get(position).getId());
                activity.startActivity(intent);
            }
        });


        // All text turns grey first, and then the type badge gets a grey background with white
        // text. The later white colour replaces the grey set a few lines earlier on tv_type.
        if(status==3){
            holder.tv_name.setTextColor(Color.parseColor("#999999"));
            holder.tv_time.setTextColor(Color.parseColor("#999999"));
            holder.tv_fan_num.setTextColor(Color.parseColor("#999999"));
            holder.tv_sex.setTextColor(Color.parseColor("#999999"));
            holder.tv_type.setTextColor(Color.parseColor("#999999"));
            holder.tv_salary.setTextColor(Color.parseColor("#999999"));
            holder.tv_type.setBackgroundResource(R.drawable.bg_task_type_gray);
            holder.tv_type.setTextColor(Color.parseColor("#FFFFFF"));
        }

        holder.tv_name.setText(mData.get(position).getTitle());
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
        Date date=new Date(System.currentTimeMillis());
        // The recruit date is passed to Util.getTimeFormat with a month-and-day pattern.
        holder.tv_time.setText(Util.getTimeFormat(mData.get(position).getRecruit_date(),"MM月dd日"));

        // A task counts as unrestricted when req_sex is "0", the fan count is 0 and the work area
        // is null or empty. It then shows the single fixed label in tv_area and hides the sex and
        // fan views.
        if ("0".equals(mData.get(position).getReq_sex()) && mData.get(position).getReq_fans_num() == 0
                && (mData.get(position).getWork_area()==null||"".equals(mData.get(position).getWork_area()))) {
            holder.tv_area.setText("无限制");
            holder.tv_area.setVisibility(View.VISIBLE);
            holder.tv_sex.setVisibility(View.GONE);
            holder.tv_fan_num.setVisibility(View.GONE);
        } else {
            // Sex code "0" shows nothing, and "1" and "2" show their fixed labels. The " | "
            // separator is added only when a fan requirement follows, so sex "2" with 300 fans
            // shows the label plus " | ".
            if ("0".equals(mData.get(position).getReq_sex())) {
                holder.tv_sex.setText("");
            } else if ("1".equals(mData.get(position).getReq_sex())) {
                if (mData.get(position).getReq_fans_num() > 0) {
                    holder.tv_sex.setText("仅限男 | ");
                } else {
                    holder.tv_sex.setText("仅限男");
                }
            } else if ("2".equals(mData.get(position).getReq_sex())) {
                if (mData.get(position).getReq_fans_num() > 0) {
                    holder.tv_sex.setText("仅限女 | ");
                } else {
                    holder.tv_sex.setText("仅限女");
                }
            }
            // A fan requirement of 500 shows as the fixed prefix followed by ">500"; zero clears
            // the view.
            if (mData.get(position).getReq_fans_num() > 0) {
                holder.tv_fan_num.setText("粉丝>" + mData.get(position).getReq_fans_num());
            } else {
                holder.tv_fan_num.setText("");
            }
            if (mData.get(position).getWork_area()!=null&&!"".equals(mData.get(position).getWork_area()) ) {
                // The area carries a trailing " | " unless it is the only requirement. For
                // example, sex "1", fans 0 and area "Beijing" give "Beijing | ", while sex "0",
                // fans 0 and area "Beijing" give "Beijing".
                if ("0".equals(mData.get(position).getReq_sex()) && mData.get(position).getReq_fans_num()==0) {
                    holder.tv_area.setText(""+mData.get(position).getWork_area());
                } else {
                    holder.tv_area.setText(mData.get(position).getWork_area() + " | ");
                }

            } else {
                holder.tv_area.setText("");
            }
            // All three views are shown again because a recycled holder may come from an
            // unrestricted task whose views were hidden.
            holder.tv_area.setVisibility(View.VISIBLE);
            holder.tv_sex.setVisibility(View.VISIBLE);
            holder.tv_fan_num.setVisibility(View.VISIBLE);

        }

        holder.tv_type.setText(mData.get(position).getTypeName());
        holder.tv_salary.setText(mData.get(position).getSalary());

        // Splitting "a,b" gives two labels. An empty identity name gives one empty entry, which
        // LabelAdapter hides rather than dropping.
        labelList = Arrays.asList(mData.get(position).getIdentityName().split(","));
        // Lays labels out in rows that wrap. Vertical scrolling is turned off so the label strip
        // does not scroll on its own inside the outer list.
        FlexboxLayoutManager layoutManager2 = new FlexboxLayoutManager(activity, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        holder.recycler_view.setLayoutManager(layoutManager2);
        // A new layout manager and label adapter are attached on every bind, so a recycled row
        // never shows the previous task's labels.
        LabelAdapter labelAdapter =new LabelAdapter(activity,labelList);
        holder.recycler_view.setAdapter(labelAdapter);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.task_manage_list_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * 刷新数据
     */
    public interface NotifyList {
        void nofify();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_sex)
        TextView tv_sex;
        @BindView(R.id.tv_fan_num)
        TextView tv_fan_num;
        @BindView(R.id.tv_salary)
        TextView tv_salary;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.recycler_view)
        RecyclerView recycler_view;
        @BindView(R.id.tv_area)
        TextView tv_area;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Draws one label per string and reads the outer adapter's status to decide whether to grey
     * it.
     */
    class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.UnitItemHolder> {

        private Context mContext;
        private List<String> awardList;

        public LabelAdapter(Context context, List<String> awards) {
            this.mContext = context;
            this.awardList = awards;
        }

        @Override
        public UnitItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new UnitItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_task_label, parent, false));
        }

        @Override
        public void onBindViewHolder(final UnitItemHolder holder, final int position) {

            // A non-empty label such as "vlog" shows as "#vlog", and an empty one hides its view.
            if (!"".equals(awardList.get(position))) {
                holder.tv_name.setText("#" + awardList.get(position));
            } else {
                holder.tv_name.setVisibility(View.GONE);
            }
            // Statuses 3 and 1 both get the grey label style; any other status keeps the look
            // defined in item_task_label.
            if(status == 3){
                holder.tv_name.setBackgroundResource(R.drawable.bg_task_label_gray);
                holder.tv_name.setTextColor(Color.parseColor("#999999"));
            }
            if (status==1) {
                holder.tv_name.setBackgroundResource(R.drawable.bg_task_label_gray);
                holder.tv_name.setTextColor(Color.parseColor("#999999"));
            }
        }

        @Override
        public int getItemCount() {
            return awardList.size();
        }

        class UnitItemHolder extends RecyclerView.ViewHolder {
            TextView tv_name;

            public UnitItemHolder(View view) {
                super(view);
                // The view is found by id rather than through ButterKnife, so item_task_label must
                // contain a TextView with id tv_name.
                tv_name = (TextView) view.findViewById(R.id.tv_name);
            }
        }
    }

    /**
     * Each callback receives the task id as a string together with a status; getItemClick also
     * receives the salary and recruit date.
     */
    public interface clickItem {
        void getRefresh(String id, int status);
        void getId(String id, int status);
        void getItemClick(String id, int status, String salary, String recruit_date);
    }

}
