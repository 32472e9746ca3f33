/*
 * Shows NotesDetailBean.TakeList entries in a RecyclerView, one item_take_idea_detail row per
 * entry. setData swaps in the caller's list and redraws every row, and getItemCount and
 * onBindViewHolder then read that same list. Each row shows the type name, salary, city and
 * industry. Tapping a row opens TakeNotesTypeActivity with the entry's id and resume id, unless
 * the saved user type is 2.
 */
package com.cytatia.onlinered.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.TakeNotesTypeActivity;
import com.cytatia.onlinered.bean.NotesDetailBean;
import com.cytatia.onlinered.net.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class TakeIdeaDetailAdapter extends RecyclerView.Adapter<TakeIdeaDetailAdapter.ViewHolder> {
    /**
     * Starts empty, so getItemCount reports 0 until setData runs; after that it is the caller's
     * own list object, not a copy.
     */
    public List<NotesDetailBean.TakeList> mData = new ArrayList<>();
    Activity activity;
    private String isShow;
    public TakeIdeaDetailAdapter(Activity activity){
        this.activity =activity;
    }
    /**
     * Keeps the given list by reference and redraws all rows; later changes the caller makes to
     * that list show up only after another notify.
     */
    public void setData(List<NotesDetailBean.TakeList> list,String isShow){
        mData =list;
        this.isShow =isShow;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,  int position) {
        final NotesDetailBean.TakeList data = mData.get(position);
        holder.tv_content.setText(data.typeName);
        holder.tv_experience.setText(data.salary);

            holder.tv_time.setText(data.city);

        // The industry cell falls back to a fixed placeholder label when the value is null or
        // empty, so it is never left blank. For example, industry "" shows the placeholder.
        if (data.industry != null && !data.industry.isEmpty()){
            holder.tv_sex.setText(data.industry );
        } else {
            holder.tv_sex.setText("不限");
        }
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap only navigates when the stored "user_type" is not 2; for type 2 the
                // click is consumed and nothing happens.
                if (SPUtil.getInt("user_type")!=2) {
                    Intent intent = new Intent(activity, TakeNotesTypeActivity.class);
                    // Both ids are sent as strings built by concatenation, so id 15 arrives as
                    // "15" and a null id would arrive as "null".
                    intent.putExtra("id", "" + data.id);
                    intent.putExtra("resume_id", "" + data.resume_id);
                    activity.startActivity(intent);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_take_idea_detail, viewGroup, false);
        // Passing true makes the holder bind its annotated fields, which onBindViewHolder needs.
        return new ViewHolder(view, true);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_sex)
        TextView tv_sex;
        @BindView(R.id.tv_experience)
        TextView tv_experience;
        @BindView(R.id.ll_item)
        LinearLayout ll_item;

        /**
         * With bind false the annotated view fields stay null, so such a holder cannot go through
         * onBindViewHolder.
         */
        public ViewHolder(View view, boolean bind) {
            super(view);
            if (bind) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
