/*
 * Shows a list of job postings in a RecyclerView, inflating one item_main_rednet row per posting.
 * The host supplies the rows through setData, with a flag that turns on a selection checkbox, and
 * registers a clickItem callback through clickItem(). onBindViewHolder fills a row from its
 * RedMainListBean.Data and picks the button label and text colors from the stored per_type and the
 * row's status. It also attaches two click listeners, which either report the row's status and
 * position to the callback or open DetailTaskActivity. Postings whose user or enterprise deleted
 * flag is 1 only show a toast.
 */
package com.cytatia.onlinered.adapter.rednet;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.DetailTaskActivity;
import com.cytatia.onlinered.bean.RedMainListBean;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MainRednetListAdapter extends RecyclerView.Adapter<MainRednetListAdapter.ViewHolder> {

    /**
     * The backing list, whose size getItemCount reads. Replace it through setData so the
     * RecyclerView is told of the change.
     */
    public List<RedMainListBean.Data> mData = new ArrayList<>();
    /**
     * An optional callback; both click listeners skip it while it is null.
     */
    clickItem clickItem;
    Activity activity;
    /**
     * True puts rows in selection mode: the checkbox is shown, and a row tap goes to getCheck
     * instead of opening the detail screen.
     */
    private boolean isClick;
    private NotifyList notifyList;

    public MainRednetListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void clickItem(MainRednetListAdapter.clickItem clickItem) {
        this.clickItem = clickItem;
    }

    /**
     * Keeps a reference to the caller's list rather than a copy. notifyDataSetChanged rebinds
     * every visible row with the new isClick flag.
     */
    public void setData(List<RedMainListBean.Data> data, NotifyList notifyList, boolean isClick) {
        this.mData = data;
        this.notifyList = notifyList;
        this.isClick = isClick;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_main_rednet, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Guards the empty list. Otherwise position comes from the RecyclerView and stays below
        // getItemCount, so it indexes mData directly.
        if (mData.size() > 0) {
            final RedMainListBean.Data data = mData.get(position);
            holder.tvOccupation.setText(data.getTitle());
            holder.tvLable.setText(data.getTypeName());
            // A null or empty salary clears the text; otherwise a recycled row would keep the
            // previous posting's price.
            if (data.getSalary() != null && !data.getSalary().isEmpty()) {
                holder.tvPrice.setText(data.getSalary());
            } else {
                holder.tvPrice.setText("");
            }
            if (isClick) {
                holder.checkbox.setVisibility(View.VISIBLE);
            } else {
                holder.checkbox.setVisibility(View.GONE);
            }

            // A null getReq_sex is switched on as "". Only "0", "1" and "2" change the text.
            switch (data.getReq_sex() == null ? "" : data.getReq_sex()) {
                case "0":
                    holder.tvSex.setText("不限");
                    break;
                case "1":
                    holder.tvSex.setText("仅限男");
                    break;
                case "2":
                    holder.tvSex.setText("仅限女");
                    break;
            }
            // The bean's ischeck field, not the view, holds the selection. Setting it on every
            // bind keeps recycled rows from showing another row's tick.
            if (data.ischeck) {
                holder.checkbox.setChecked(true);
            } else {
                holder.checkbox.setChecked(false);
            }

            holder.tvCity.setText(data.getWork_area());
            holder.tvBusinessName.setText(data.getName());
            // per_type is read from stored preferences on every bind. "2" selects the two-state
            // button below; any other value selects the status switch with its three styles.
            String per_type= SPUtil.getString("per_type");
            if(per_type.equals("2")){
                // In this branch only status -1 gives the red "投递" button. Every other status, 1
                // included, gets the grey "已投递" style.
                if(data.getStatus() == -1){
                    holder.btnSign.setText("投递");
                    holder.btnSign.setTextColor(activity.getResources().getColor(R.color.white));
                    holder.btnSign.setBackgroundResource(R.drawable.bg_mine_red);
                    holder.tvOccupation.setTextColor(activity.getResources().getColor(R.color.color333333));
                    holder.tvPrice.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
                    holder.tvSex.setTextColor(activity.getResources().getColor(R.color.c_999999));
                    holder.tvCity.setTextColor(activity.getResources().getColor(R.color.c_999999));
                    holder.tvBusinessName.setTextColor(activity.getResources().getColor(R.color.color333333));
                }else{
                    holder.btnSign.setText("已投递");
                    holder.btnSign.setTextColor(activity.getResources().getColor(R.color.color999999));
                    holder.btnSign.setBackgroundResource(R.drawable.bg_find_head_g);
                    holder.tvOccupation.setTextColor(activity.getResources().getColor(R.color.c_999999));
                    holder.tvPrice.setTextColor(activity.getResources().getColor(R.color.c_999999));
                    holder.tvSex.setTextColor(activity.getResources().getColor(R.color.c_999999));
                    holder.tvCity.setTextColor(activity.getResources().getColor(R.color.c_999999));
                    holder.tvBusinessName.setTextColor(activity.getResources().getColor(R.color.c_999999));
                }
            }else{
                // Each case sets the label, colors and enabled state together, so a recycled row
                // never mixes two styles. A status other than -1, 0, 1 or 2 leaves the styling the
                // row already had.
                switch (data.getStatus()) {//-1 未做任何事情，1:邀请 0/2:已投递
                    case -1:
                        holder.btnSign.setText("投递");
                        holder.btnSign.setTextColor(activity.getResources().getColor(R.color.white));
                        holder.btnSign.setBackgroundResource(R.drawable.bg_mine_red);
                        holder.tvOccupation.setTextColor(activity.getResources().getColor(R.color.color333333));
                        holder.tvPrice.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
                        holder.tvSex.setTextColor(activity.getResources().getColor(R.color.c_999999));
                        holder.tvCity.setTextColor(activity.getResources().getColor(R.color.c_999999));
                        holder.tvBusinessName.setTextColor(activity.getResources().getColor(R.color.color333333));
                        holder.btnSign.setEnabled(true);
                        break;
                    case 0://已投递
                    case 2:
                        holder.btnSign.setText("已投递");
                        holder.btnSign.setTextColor(activity.getResources().getColor(R.color.color999999));
                        holder.btnSign.setBackgroundResource(R.drawable.bg_find_head_g);
                        holder.tvOccupation.setTextColor(activity.getResources().getColor(R.color.c_999999));
                        holder.tvPrice.setTextColor(activity.getResources().getColor(R.color.c_999999));
                        holder.tvSex.setTextColor(activity.getResources().getColor(R.color.c_999999));
                        holder.tvCity.setTextColor(activity.getResources().getColor(R.color.c_999999));
                        holder.tvBusinessName.setTextColor(activity.getResources().getColor(R.color.c_999999));
                        holder.btnSign.setEnabled(false);
                        break;
                    case 1://邀请中
                        holder.btnSign.setText("已邀请");
                        holder.btnSign.setTextColor(activity.getResources().getColor(R.color.color999999));
                        holder.btnSign.setBackgroundResource(R.drawable.bg_find_head_g);
                        holder.tvOccupation.setTextColor(activity.getResources().getColor(R.color.c_999999));
                        holder.tvPrice.setTextColor(activity.getResources().getColor(R.color.c_999999));
                        holder.tvSex.setTextColor(activity.getResources().getColor(R.color.c_999999));
                        holder.tvCity.setTextColor(activity.getResources().getColor(R.color.c_999999));
                        holder.tvBusinessName.setTextColor(activity.getResources().getColor(R.color.c_999999));
                        holder.btnSign.setEnabled(false);
                        break;
                }
            }

            // Each bind installs a new listener that captures this bind's data and position,
            // replacing the one a recycled row carried.
            holder.btnSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A deleted flag of 1 on either side blocks the action with a toast. Otherwise
                    // the status goes to the callback as text; for example, status -1 becomes
                    // "-1".
                    if(data.getUser_deleted()==1||data.getEnterprise_deleted()==1){
                        ToastUtils.showToastShort("该职位已下架");
                    }else{
                        if (clickItem != null) {
                            clickItem.getId("" + data.getStatus(), position);
                        }
                    }
                }
            });

            // In selection mode a row tap is reported to getCheck; otherwise it opens
            // DetailTaskActivity for this posting.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(data.getUser_deleted()==1||data.getEnterprise_deleted()==1){
                        ToastUtils.showToastShort("该职位已下架");
                    }else{
                        if (isClick) {
                            if (clickItem != null) {
                                clickItem.getCheck("" + data.getStatus(), position);
                            }
                        } else {
                            Intent intent = new Intent(activity, DetailTaskActivity.class);
                            // The same id is sent as a string under both "id" and "tId", while
                            // status goes as an int extra.
                            intent.putExtra("id", mData.get(position).getId() + "");
                            intent.putExtra("status", mData.get(position).getStatus());
                            intent.putExtra("tId", mData.get(position).getId() + "");
                            activity.startActivity(intent);
                        }
                    }
                }
            });
        }
    }

    /**
     * The host implements these callbacks: getId for the action button and getCheck for row taps
     * in selection mode. Both receive the status as text and the adapter position.
     */
    public interface clickItem {
        void getId(String status, int position);

        void getCheck(String status, int position);

    }

    /**
     * The listener type that setData stores alongside the list.
     */
    public interface NotifyList {
        void nofify();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.tv_occupation)
        TextView tvOccupation;
        @BindView(R.id.tv_lable)
        TextView tvLable;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_sex)
        TextView tvSex;
        @BindView(R.id.tv_city)
        TextView tvCity;
        @BindView(R.id.tv_business_name)
        TextView tvBusinessName;
        @BindView(R.id.btn_sign)
        TextView btnSign;

        public ViewHolder(View searchView) {
            super(searchView);
            ButterKnife.bind(this, searchView);
        }

    }
}
