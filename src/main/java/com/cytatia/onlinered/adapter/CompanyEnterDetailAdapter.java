/*
 * Shows project entries, each with its title, its content and its type name prefixed by "#". When
 * the stored user_type is not 2, tapping an entry whose status is not 0 opens
 * ResumeInExperienceActivity. The intent carries the resume id from setData and the entry's
 * fields.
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
import com.cytatia.onlinered.net.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class CompanyEnterDetailAdapter extends RecyclerView.Adapter<CompanyEnterDetailAdapter.ViewHolder> {
    public List<NotesDetailBean.ProjectList> mData = new ArrayList<>();
    private boolean isShow;
    String resume_id;
    Activity activity;

    public CompanyEnterDetailAdapter(Activity activity) {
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
    public void onBindViewHolder(@NonNull CompanyEnterDetailAdapter.ViewHolder holder, int position) {
        NotesDetailBean.ProjectList data = this.mData.get(position);
        holder.tv_title.setText(data.title);
        holder.tv_content.setText(data.content);
        holder.tv_type.setText("#" + data.typeName);
        // The review badge is always hidden in this list.
        holder.iv_status.setVisibility(View.GONE);
        // For user_type 2 the title has no trailing arrow, matching the click handler below, which
        // does nothing for that type.
        if (SPUtil.getInt("user_type") == 2) {
            holder.tv_title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            holder.tv_title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_home_arrow, 0);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SPUtil.getInt("user_type") != 2) {
                    // Entries with status 0 are pending review and do not open; any other status
                    // opens the detail screen.
                    if (data.status == 0) return;//待审核不给点
                    Intent intent = new Intent(activity, ResumeInExperienceActivity.class);
                    // Each value is appended to "" so every extra is a String, and a null field
                    // becomes the text "null".
                    intent.putExtra("resume_id", resume_id + "");
                    intent.putExtra("id", data.type + "");
                    intent.putExtra("project_id", data.id + "");
                    intent.putExtra("content", data.content + "");
                    intent.putExtra("title", data.title + "");
                    activity.startActivity(intent);
                }
            }
        });
    }

    @NonNull
    @Override
    public CompanyEnterDetailAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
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
