/*
 * Shows NotesDetailBean.ColumnData entries as item_company_list rows in one of two display modes,
 * chosen by the isShow flag passed to setData. With isShow set, a row shows the company name, then
 * a position/department pair in the time view. Otherwise it shows company, position and department
 * together, a work-description text and an optional achievement text. The user type read from
 * SPUtil decides the content line: type 2 always gets the combined company/position/department
 * form. The ViewHolder keeps its time view's original colors so a recycled row can get them back
 * after the other mode grayed them.
 */
package com.cytatia.onlinered.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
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
import com.cytatia.onlinered.bean.NotesDetailBean;
import com.cytatia.onlinered.net.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class CompanyListAdapter extends RecyclerView.Adapter<CompanyListAdapter.ViewHolder> {
    /**
     * Starts empty so getItemCount works before setData. setData replaces this reference with the
     * caller's list.
     */
    public List<NotesDetailBean.ColumnData> mData;
    private boolean isShow;
    Activity activity;

    public CompanyListAdapter(Activity activity) {
        mData = new ArrayList<>();
        this.activity =activity;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_state)
        ImageView iv_state;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_experience)
        TextView tv_experience;
        @BindView(R.id.v_b)
        View v_b;
        /**
         * Read from the inflated layout before any bind, so it holds the default colors that the
         * isShow branch restores.
         */
        ColorStateList timeColors;

        public ViewHolder(View view, boolean isItem) {
            super(view);
            // Views are bound only when isItem is true. With false, every bound field and
            // timeColors stay null, which onBindViewHolder cannot handle. onCreateViewHolder
            // always passes true.
            if (isItem) {
                ButterKnife.bind(this, view);
                timeColors = tv_time.getTextColors();
            }
        }
    }
    /**
     * data must be non-null, since getItemCount and onBindViewHolder dereference it. The whole
     * list is redrawn.
     */
    public void setData(List<NotesDetailBean.ColumnData> data,boolean isShow) {
        this.mData = data;
        this.isShow=isShow;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NotesDetailBean.ColumnData data = mData.get(position);

        // User type 2 ignores isShow for the content line. Example: company "A", position "P",
        // department "D" gives "A/P | D". A null or empty company is replaced by the placeholder,
        // and a null position or department is concatenated as the text null.
        if (SPUtil.getInt("user_type")==2){
            if (data.getCompany_name()!=null&&!data.getCompany_name().isEmpty()){
                holder.tv_content.setText(data.getCompany_name()+"/"+data.getPosition()+" | "+data.getDepartment());
            }else {
                holder.tv_content.setText("暂无/"+data.getPosition()+" | "+data.getDepartment());
            }

        }else {
            if (isShow){
                if (data.getCompany_name()!=null&&!data.getCompany_name().isEmpty()){
                    holder.tv_content.setText(data.getCompany_name());
                }else {
                    holder.tv_content.setText("暂无");
                }

            }else {
                if (data.getCompany_name()!=null&&!data.getCompany_name().isEmpty()){
                    holder.tv_content.setText(data.getCompany_name()+"/"+data.getPosition()+" | "+data.getDepartment());
                }else {
                    holder.tv_content.setText("暂无/"+data.getPosition()+" | "+data.getDepartment());
                }

            }

        }


        // Every branch below sets the text, color and visibility it touches, because a recycled
        // holder still carries the previous row's values.
        if (isShow){
            // The pair is chosen by which parts are non-empty. For example, position "P" with an
            // empty department gives "P/" followed by the placeholder.
            if (data.getPosition()!=null&&!data.getPosition().isEmpty()&&data.getDepartment()!=null&&!data.getDepartment().isEmpty()){
                holder.tv_time.setText(data.getPosition()+"/"+data.getDepartment());
            }else if (data.getDepartment()!=null&&!data.getDepartment().isEmpty()){
                holder.tv_time.setText("暂无"+"/"+data.getDepartment());
            }else if (data.getPosition()!=null&&!data.getPosition().isEmpty()){
                holder.tv_time.setText(data.getPosition()+"/"+"暂无");
            }else {
                holder.tv_time.setText("暂无"+"/"+"暂无");
            }


            // Restores the colors captured in the ViewHolder, undoing the gray that the other
            // branch may have set on this recycled row.
            holder.tv_time.setTextColor(holder.timeColors);
            holder.tv_experience.setVisibility(View.GONE);
        }else {
           holder.tv_time.setText("工作描述：\n"+data.getExperience());
            holder.tv_time.setTextColor(activity.getResources().getColor(R.color.color666666));
            // The achievement view is shown only when there is text. Otherwise it is hidden, so no
            // text from a recycled row remains visible.
            if (data.getAchievement()!=null&&!data.getAchievement().isEmpty()){
                holder.tv_experience.setVisibility(View.VISIBLE);
                holder.tv_experience.setText("带货业绩：\n"+data.getAchievement());
            }else {
                holder.tv_experience.setVisibility(View.GONE);
            }

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_list,parent,false);
        return new ViewHolder(view,true);
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }
}
