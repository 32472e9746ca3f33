/*
 * Shows industry entries as selectable chips, styling each by its isSelected() flag. A tap only
 * reports the row position to the OnClickData listener. The adapter never changes selection
 * itself, so the caller must update the beans' flags and refresh the list to move the highlight.
 * The list is supplied once through the constructor and used by reference.
 */
package com.cytatia.onlinered.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.bean.IndustryListBean;

import java.util.ArrayList;
import java.util.List;

public class PlatformGetListAdapter extends RecyclerView.Adapter<PlatformGetListAdapter.ViewHolder> {

    Activity mActivity;
    /**
     * Replaced by the constructor argument; a null list would make getItemCount throw.
     */
    List<IndustryListBean.Data> IndustryList = new ArrayList<>();
    private OnClickData onClickData;

    public PlatformGetListAdapter(Activity mActivity, List<IndustryListBean.Data> IndustryList) {
        this.mActivity = mActivity;
        this.IndustryList = IndustryList;

    }

    /**
     * Optional tap callback; while it is null, chip taps are ignored.
     */
    public void setOnClickData(OnClickData onClickData) {
        this.onClickData = onClickData;
    }

    public interface OnClickData {
        void onClick(int pos);
    }

    @Override
    public PlatformGetListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the activity's inflater and inflates without attaching, leaving that to
        // RecyclerView.
        LayoutInflater mLayoutInflater = LayoutInflater.from(mActivity);
        View view = mLayoutInflater.inflate(R.layout.item_salary_list, parent, false);
        return new PlatformGetListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        IndustryListBean.Data industryBean = IndustryList.get(position);

        // Reads the public industryName field directly instead of a getter.
        holder.cb_unit.setText(industryBean.industryName);
        // Both branches set background and text colour, so a recycled chip never keeps the other
        // state's styling.
        if (industryBean.isSelected()) {
            holder.cb_unit.setBackgroundResource(R.drawable.bg_salary_unit_select);
            holder.cb_unit.setTextColor(mActivity.getResources().getColor(R.color.white));
        } else {
            holder.cb_unit.setBackgroundResource(R.drawable.bg_platfrom_nor);
            holder.cb_unit.setTextColor(mActivity.getResources().getColor(R.color.color999999));
        }

        holder.cb_unit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickData != null) {
                    // Reports the position captured when this row was bound.
                    onClickData.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return IndustryList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_unit)
        TextView cb_unit;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
