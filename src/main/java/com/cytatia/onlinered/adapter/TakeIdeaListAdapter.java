/*
 * Lists NotesDetailBean.TakeList entries in item_take_idea_list rows, using a list that setData
 * replaces before redrawing everything. Each row joins the type name and salary on one line, shows
 * the city trimmed to its part after the first slash, and shows the industry. Tapping any row
 * opens TakeNotesTypeActivity with the entry's id and resume id.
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

import java.util.ArrayList;
import java.util.List;

public class TakeIdeaListAdapter extends RecyclerView.Adapter<TakeIdeaListAdapter.ViewHolder> {
    /**
     * Empty until setData is called; afterwards it is the same list object the caller passed in.
     */
    public List<NotesDetailBean.TakeList> mData = new ArrayList<>();
    Activity activity;
    private boolean isShow;
    public TakeIdeaListAdapter(Activity activity){
        this.activity =activity;
    }
    public void setData(List<NotesDetailBean.TakeList> list,boolean isShow){
        mData =list;
        this.isShow =isShow;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,  int position) {
        final NotesDetailBean.TakeList data = mData.get(position);
        // Built by string concatenation: typeName "Design" with salary "300" gives "Design
        // ￥300", and a null salary prints as "null".
        holder.tv_content.setText(data.typeName+"   ￥"+data.salary);

        // For "Guangdong/Shenzhen" the split gives two parts and "Shenzhen" is shown. With "A/B/C"
        // only "B" appears. The -1 limit keeps trailing empty parts, so "A/" still has an index 1
        // and shows an empty string.
        if (data.city != null && data.city.contains("/")) {
            String[] areas = data.city.split("/", -1);
            holder.tv_time.setText(areas[1]);
        } else {
            holder.tv_time.setText(data.city);
        }

        // A null industry leaves the cell empty, because the adapter applies no placeholder here.
        holder.tv_experience.setText(data.industry);

        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike TakeIdeaDetailAdapter, there is no user-type check, so every tap opens
                // the screen.
                Intent intent = new Intent(activity, TakeNotesTypeActivity.class);
                intent.putExtra("id",""+data.id);
                intent.putExtra("resume_id",""+data.resume_id);

                activity.startActivity(intent);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_take_idea_list, viewGroup, false);
        return new ViewHolder(view, true);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The holder binds its fields only when constructed with bind true, which onCreateViewHolder
     * always passes.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_experience)
        TextView tv_experience;
        @BindView(R.id.ll_item)
        LinearLayout ll_item;

        public ViewHolder(View view, boolean bind) {
            super(view);
            if (bind) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
