/*
 * Displays RedMainListBean.Data entries as item_notes_list rows and opens BusinessDetailActivity
 * for the tapped one. setData swaps in a new list and redraws. onBindViewHolder fills title, type,
 * salary, work area, a fan-count requirement, a sex requirement and a date, shown as a today label
 * or as month/day. The tap handler passes the entry's id as a string and its status to the opened
 * screen.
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

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.BusinessDetailActivity;
import com.cytatia.onlinered.bean.RedMainListBean;
import com.cytatia.onlinered.util.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CompanyNotesListAdapter extends RecyclerView.Adapter<CompanyNotesListAdapter.ViewHolder> {
    public List<RedMainListBean.Data> mData;
    private NotifyList notifyList;
    Activity activity;
    clickItem clickItem;
    public void clickItem(clickItem clickItem){
        this.clickItem=clickItem;
    }
    public CompanyNotesListAdapter(Activity activity) {
        mData = new ArrayList<>();
        this.activity = activity;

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
        @BindView(R.id.tv_fen)
        TextView tv_fen;
        @BindView(R.id.tv_sex)
        TextView tv_sex;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface NotifyList {
        void nofify();
    }

    /**
     * Keeps the given list itself. A null list would make getItemCount throw.
     */
    public void setData(List<RedMainListBean.Data> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notes_list,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Nothing is bound when the list is empty.
        if (mData.size()>0){
            RedMainListBean.Data data = mData.get(position);
            holder.tvName.setText(data.getTitle());
            holder.tvType.setText(data.getTypeName());
            // The salary text is cleared rather than left alone, so a recycled row does not show
            // the previous entry's value.
            if (data.getSalary()!=null&&!data.getSalary().isEmpty()) {
                holder.tvPrice.setText(data.getSalary());
            }else {
                holder.tvPrice.setText("");
            }

            // The area is shown with a trailing separator, or hidden when null or empty. The
            // fan-count text that follows begins with its own separator.
            if (data.getWork_area()!=null&&!"".equals(data.getWork_area())){
                holder.tvAddress.setText(data.getWork_area()+" | ");
                holder.tvAddress.setVisibility(View.VISIBLE);
            }else {
                holder.tvAddress.setVisibility(View.GONE);
            }

            // A required fan count of 0 hides the view. Any other value is shown after the label,
            // for example 5000 gives the label followed by 5000.
            if (data.getReq_fans_num()==0){
                holder.tv_fen.setVisibility(View.GONE);
            }else {
                holder.tv_fen.setVisibility(View.VISIBLE);
                holder.tv_fen.setText("| 粉丝数不低于"+data.getReq_fans_num());
            }

            // The value is turned into text before matching. 1, 2 and 0 select the male-only,
            // female-only and no-preference labels, and any other value clears the view.
            switch (String.valueOf(data.getReq_sex())){
                case "1":
                    holder.tv_sex.setText(" 仅限男 ");
                    break;
                case "2":
                    holder.tv_sex.setText(" 仅限女 ");
                    break;
                case "0":
                    holder.tv_sex.setText(" 性别不限 ");
                    break;
                default:
                    holder.tv_sex.setText("");
                    break;
            }

            // Today is formatted by SimpleDateFormat in the default time zone and compared with
            // the recruit date in the same pattern. A match shows the today label, otherwise the
            // date is shown as MM/dd.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            String now = formatter.format(new Date(System.currentTimeMillis()));
            if(Util.getTimeFormat(data.getRecruit_date(),"yyyy-MM-dd").equals(now)){
                holder.tvTime.setText("今天");
            }else {
                holder.tvTime.setText(Util.getTimeFormat(data.getRecruit_date(),"MM/dd"));
            }


            // A new listener replaces the old one on every bind and captures this row's data, so a
            // recycled view opens the entry it currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, BusinessDetailActivity.class);
                    // The id is sent as a String extra by concatenating it with an empty string.
                    // status is passed as its own type.
                    intent.putExtra("id",""+data.getId());
                    intent.putExtra("status",data.getStatus());
                    activity.startActivity(intent);
                }
            });
        }
    }

    public interface clickItem{
        void getId(String id,int position);
    }
}
