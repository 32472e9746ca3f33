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
import com.cytatia.onlinered.bean.OccupationListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows OccupationListBean.Data options as tappable chips in item_salary_list rows. Each chip's
 * look comes only from the item's isSelected flag. A tap only reports the row position through
 * OnClickData, so the listener has to change the flags and notify the adapter before the chip's
 * style changes.
 */
public class TakeTypeListAdapter extends RecyclerView.Adapter<TakeTypeListAdapter.ViewHolder> {
    /**
     * The list handed to the constructor, kept by reference, so changes the caller makes to
     * selection flags are seen on the next bind.
     */
    List<OccupationListBean.Data> IndustryList = new ArrayList<>();

    private OnClickData onClickData;
    Activity mActivity;
    public TakeTypeListAdapter(Activity activity,List<OccupationListBean.Data> IndustryList) {
        mActivity = activity;
        this.IndustryList =IndustryList;
    }

    public void setOnClickData(OnClickData onClickData){
        this.onClickData =onClickData;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_salary_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final OccupationListBean.Data data =IndustryList.get(position);
        holder.cb_unit.setText(data.getName());
        // Both branches set a background and a text colour, so a recycled chip never keeps the
        // style of the item it showed before.
        if(data.isSelected()){
            holder.cb_unit.setBackgroundResource(R.drawable.bg_salary_unit_select);
            holder.cb_unit.setTextColor(mActivity.getResources().getColor(R.color.white));
        }else {
            holder.cb_unit.setBackgroundResource(R.drawable.bg_platfrom_nor);
            holder.cb_unit.setTextColor(mActivity.getResources().getColor(R.color.color999999));
        }
        // The reported index is the position this row had when it was bound; until setOnClickData
        // is called, taps do nothing.
        holder.cb_unit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onClickData!=null){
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
    /**
     * Receives the index of the tapped chip in the constructor's list.
     */
    public interface OnClickData {
        void onClick(int pos);
    }
}
