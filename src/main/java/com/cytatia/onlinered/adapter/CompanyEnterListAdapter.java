/*
 * Shows project entries with their review state. Each row gets its title, its content and a
 * "#"-prefixed type name, and the entry's status picks the title colour and badge. Tapping any
 * row, whatever its status, opens ResumeInExperienceActivity. The intent carries the resume id
 * from setData along with the entry's type, id, content and title.
 */
package com.cytatia.onlinered.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.ResumeInExperienceActivity;
import com.cytatia.onlinered.bean.NotesDetailBean;

import java.util.ArrayList;
import java.util.List;

public class CompanyEnterListAdapter extends RecyclerView.Adapter<CompanyEnterListAdapter.ViewHolder> {
    public List<NotesDetailBean.ProjectList> mData = new ArrayList<>();
    private boolean isShow;
    String resume_id;
    Activity activity;

    public CompanyEnterListAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the caller's list itself and redraws every row; resumeId is sent in each click's
     * intent.
     */
    public void setData(List<NotesDetailBean.ProjectList> data, boolean isShow, String resumeId) {
        this.mData = data;
        this.isShow = isShow;
        this.resume_id = resumeId;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull CompanyEnterListAdapter.ViewHolder holder, int position) {
        NotesDetailBean.ProjectList data = this.mData.get(position);
        holder.tv_title.setText(data.title);
        holder.tv_content.setText(data.content);
        holder.tv_type.setText("#" + data.typeName);
        // Status 0 and status 2 grey the title and each show their own badge image. Status 1 uses
        // the dark colour and makes the badge invisible while it keeps its space. Any other value
        // leaves the colour and badge as the recycled view last had them.
        switch (data.status) {
            case 0:
                holder.tv_title.setTextColor(activity.getResources().getColor(R.color.c_999999));
                holder.iv_status.setVisibility(View.VISIBLE);
                holder.iv_status.setBackgroundResource(R.mipmap.iv_resume_sy);
                break;
            case 1:
                holder.tv_title.setTextColor(activity.getResources().getColor(R.color.color333333));
                holder.iv_status.setVisibility(View.INVISIBLE);
                break;
            case 2:
                holder.tv_title.setTextColor(activity.getResources().getColor(R.color.c_999999));
                holder.iv_status.setVisibility(View.VISIBLE);
                holder.iv_status.setBackgroundResource(R.mipmap.iv_resume_sr);
                break;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int status = data.status;
                // Each value is appended to "" so every extra is a String, and a null field
                // becomes the text "null".
                Intent intent = new Intent(activity, ResumeInExperienceActivity.class);
                intent.putExtra("resume_id", resume_id + "");
                intent.putExtra("id", data.type + "");
                intent.putExtra("project_id", data.id + "");
                intent.putExtra("content", data.content + "");
                intent.putExtra("title", data.title + "");
                activity.startActivity(intent);
            }
        });
    }

    @NonNull
    @Override
    public CompanyEnterListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All rows share one layout, so viewType is not used.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_enter_list, parent, false);
        return new ViewHolder(view, true);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.iv_status)
        ImageView iv_status;//审核状态

        /**
         * Views are bound only when isItem is true; onCreateViewHolder always passes true.
         */
        public ViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
