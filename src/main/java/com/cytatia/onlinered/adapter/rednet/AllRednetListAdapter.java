/*
 * Shows a list of job postings in a RecyclerView and drives what the user can do with each row.
 * setData hands in the list and the selection-mode flag, and onBindViewHolder fills each row. Each
 * row's apply button is styled from the account type and the row's status, and the row gets click
 * listeners. Clicks either open the detail screen or, in selection mode, report the row to the
 * clickItem callback. Delete goes from the confirm dialog to a network call; on success the row is
 * removed from mData, then this adapter, the optional wrapper adapter and clickItem.getFresh are
 * notified in that order.
 */
package com.cytatia.onlinered.adapter.rednet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.DetailTaskActivity;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.bean.RedMainListBean;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.AdapterWrapper;
import com.cytatia.onlinered.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllRednetListAdapter extends RecyclerView.Adapter<AllRednetListAdapter.ViewHolder> {

    /**
     * setData stores the caller's list by reference, so a successful delete also removes the entry
     * from the caller's list. Passing null makes getItemCount throw.
     */
    public List<RedMainListBean.Data> mData = new ArrayList<>();
    private NotifyList notifyList;
    /**
     * When true, each row shows its checkbox and a row click goes to clickItem.getCheck instead of
     * opening the detail screen.
     */
    private boolean isClick;//是否可选中状态
    Activity activity;
    clickItem clickItem;
    /**
     * This may be null. When present it is refreshed after a delete so that an outer adapter
     * wrapping this one redraws too.
     */
    private AdapterWrapper mAdapterWrapper;

    public AllRednetListAdapter(Activity activity, AdapterWrapper adapterWrapper) {
        this.activity=activity;
        this.mAdapterWrapper = adapterWrapper;
    }

    public void clickItem(clickItem clickItem) {
        this.clickItem = clickItem;
    }

    /**
     * This replaces the list, callback and mode together and then redraws every row; nothing is
     * diffed.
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
        // The layout is inflated with attachToRoot false because the RecyclerView attaches item
        // views itself.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_rednet_del, parent,false));
        return holder;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (mData.size() > 0) {
            RedMainListBean.Data data = mData.get(position);
            holder.tvOccupation.setText(data.getTitle());
            holder.tvLable.setText(data.getTypeName());
            // A null or empty salary still sets an empty string, so a recycled row never keeps the
            // previous posting's salary.
            if (data.getSalary() != null&&!data.getSalary().isEmpty()) {
                holder.tvPrice.setText(data.getSalary());
            }else {
                holder.tvPrice.setText("");
            }
            if (isClick) {
                holder.checkbox.setVisibility(View.VISIBLE);
            } else {
                holder.checkbox.setVisibility(View.GONE);
            }
            // A null req_sex is mapped to an empty string because switching on a null String
            // throws NullPointerException. "0", "1" and "2" become no restriction, men only and
            // women only. Any other value leaves tvSex untouched.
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

            // The checked state comes from the data's ischeck flag, not from the view, so checkbox
            // state follows the list when rows are recycled.
            if (data.ischeck) {
                holder.checkbox.setChecked(true);
            } else {
                holder.checkbox.setChecked(false);

            }
            holder.tvCity.setText(data.getWork_area());
            holder.tvBusinessName.setText(data.getName());
            // For per_type "2" there are only two looks: status -1 gets the active red "apply"
            // style, and any other status gets the grey "applied" style. This branch does not
            // change whether btnSign is enabled.
            if (SPUtil.getString("per_type").equals("2")) {
                if (data.getStatus() != -1) {
                    holder.btnSign.setText("已投递");
                    holder.btnSign.setTextColor(activity.getResources().getColor(R.color.color999999));
                    holder.btnSign.setBackgroundResource(R.drawable.bg_find_head_g);
                    holder.tvOccupation.setTextColor(activity.getResources().getColor(R.color.c_999999));
                    holder.tvPrice.setTextColor(activity.getResources().getColor(R.color.c_999999));
                    holder.tvSex.setTextColor(activity.getResources().getColor(R.color.c_999999));
                    holder.tvCity.setTextColor(activity.getResources().getColor(R.color.c_999999));
                    holder.tvBusinessName.setTextColor(activity.getResources().getColor(R.color.c_999999));
                } else {
                    holder.btnSign.setText("投递");
                    holder.btnSign.setTextColor(activity.getResources().getColor(R.color.white));
                    holder.btnSign.setBackgroundResource(R.drawable.bg_mine_red);
                    holder.tvOccupation.setTextColor(activity.getResources().getColor(R.color.color333333));
                    holder.tvPrice.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
                    holder.tvSex.setTextColor(activity.getResources().getColor(R.color.c_999999));
                    holder.tvCity.setTextColor(activity.getResources().getColor(R.color.c_999999));
                    holder.tvBusinessName.setTextColor(activity.getResources().getColor(R.color.color333333));
                }
            }else {
                // For other account types, -1 gets the active apply button, 1 gets a disabled
                // "invited" button and 0 or 2 get a disabled "applied" button. Each case also
                // recolours the row's texts. Any other status leaves the styling and enabled state
                // from the row's last bind.
                switch (data.getStatus()) {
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
                    case 1:
                        holder.btnSign.setText("已邀请");
                        holder.btnSign.setTextColor(activity.getResources().getColor(R.color.color999999));
                        holder.btnSign.setBackgroundResource(R.drawable.bg_find_head_g);
                        holder.tvOccupation.setTextColor(activity.getResources().getColor(R.color.c_999999));
                        holder.tvPrice.setTextColor(activity.getResources().getColor(R.color.new_red));
                        holder.tvSex.setTextColor(activity.getResources().getColor(R.color.c_999999));
                        holder.tvCity.setTextColor(activity.getResources().getColor(R.color.c_999999));
                        holder.tvBusinessName.setTextColor(activity.getResources().getColor(R.color.c_999999));
                        holder.btnSign.setEnabled(false);
                        break;
                    case 0:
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
                }
            }

            //跳转详情
            holder.btnSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A posting removed by either side (user_deleted or enterprise_deleted equal
                    // to 1) only shows a "position taken down" toast. Otherwise the detail screen
                    // opens with the id as the string extra "tId" and the status as an int extra
                    // "status". When btnSign is disabled this listener does not fire.
                    if (data.getUser_deleted() == 1 || data.getEnterprise_deleted() == 1) {
                        ToastUtils.showToastShort("该职位已下架");
                    }else {
                        Intent intent = new Intent(activity, DetailTaskActivity.class);
                        intent.putExtra("tId", "" + mData.get(position).getId());
                        intent.putExtra("status", mData.get(position).getStatus());
                        activity.startActivity(intent);
                    }

                }
            });
            // The delete button asks for confirmation first; nothing is sent until the user
            // confirms in deleteDialog.
            holder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //岗位删除
                    deleteDialog(data);
                }
            });
            holder.ll_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same taken-down check as the apply button runs before either selection
                    // or navigation, so removed postings can be neither selected nor opened.
                    if (data.getUser_deleted() == 1 || data.getEnterprise_deleted() == 1) {
                        ToastUtils.showToastShort("该职位已下架");
                    }else {
                        if (isClick) {
                            if (clickItem != null) {
                                // Despite the parameter name, the first argument is the row's
                                // status turned into a string, for example status 1 is sent as
                                // "1", together with the bound position.
                                clickItem.getCheck("" + data.getStatus(), position);
                            }
                        } else {
                            Intent intent = new Intent(activity, DetailTaskActivity.class);
                            intent.putExtra("tId", "" + mData.get(position).getId());
                            intent.putExtra("status", mData.get(position).getStatus());
                            activity.startActivity(intent);
                        }
                    }

                }
            });
        }
    }


    // 删除确认对话框
    private void deleteDialog(final RedMainListBean.Data entity) {
        // The dialog can be closed neither by tapping outside nor by the back key, so only the two
        // buttons close it.
        final Dialog dialog = new Dialog(activity, R.style.BottomDialog);
        dialog.setContentView(LayoutInflater.from(activity).inflate(R.layout.dialog_message_base, null));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView tvMsg, tvContent;
        TextView btnLeft, btnRight;
        tvMsg = dialog.findViewById(R.id.tv_msg);
        tvContent = dialog.findViewById(R.id.tv_content);
        btnLeft = dialog.findViewById(R.id.btn_left);
        btnRight = dialog.findViewById(R.id.btn_right);
        tvMsg.setText("删除");
        tvContent.setText("是否删除该条内容\n删除后将无法恢复");
        btnLeft.setText("取消");
        btnLeft.setTextColor(activity.getResources().getColor(R.color.color999999));
        btnRight.setText("确定");
        btnRight.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the request starts, so it is already gone whether
                // the call succeeds or fails.
                dialog.dismiss();
                deleteMessage(entity);
            }
        });
        dialog.show();


    }

    private void deleteMessage(final RedMainListBean.Data entity) {
        // The delete request is keyed by application_id, while the getFresh callback below is
        // given the posting's getId. These are two different fields of the same entry.
        RestClient.apiService().getResumeDelete("" + entity.getApplication_id()).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                // Here a true result from processResponseError counts as success. Only then is the
                // entry removed and the listeners told.
                if (RestClient.processResponseError(activity, response)) {
                    // The entry is removed by object match, not by position. The full-list notify
                    // then rebinds every row, so listeners that captured older positions are
                    // replaced.
                    mData.remove(entity);
                    notifyDataSetChanged();
                    if (mAdapterWrapper != null) {
                        mAdapterWrapper.notifyDataSetChanged();
                    }
                    if (clickItem != null) {
                        clickItem.getFresh("" + entity.getId());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {

                // On a network failure the list is left as it was, and the error is handed to
                // RestClient for reporting.
                RestClient.processNetworkError(activity, t);
            }
        });
    }

    /**
     * The widget fields are filled by ButterKnife.bind in the constructor. They are
     * package-private so the binding class can set them.
     */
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
        @BindView(R.id.btnDelete)
        Button btnDelete;
        @BindView(R.id.ll_all)
        LinearLayout ll_all;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The host implements this to hear about row events. This adapter calls getCheck for
     * selection-mode clicks and getFresh after a successful delete.
     */
    public interface clickItem {
        void getId(String id, int position);

        void getCheck(String id, int position);

        void getFresh(String id);
    }

    public interface NotifyList {
        void nofify();
    }
}
