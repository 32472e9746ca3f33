/*
 * Lists self-media platform entries (ExperienceListBean.Data) by platform name and lets the user
 * open a detail screen or delete an entry. setData swaps in a new list and redraws everything, and
 * onBindViewHolder sets the row text and attaches tap and long-press handlers. A long press opens
 * a confirmation dialog through deleteDialog, whose confirm button calls deleteExperience; that
 * method sends a delete request through RestClient and updates mData when the server reports
 * success. Taps notify the optional clickItem listener and then start
 * DetailSelfMediaPlatformActivity for a result.
 */
package com.cytatia.onlinered.adapter;

import android.app.Activity;
import android.app.Dialog;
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
import com.cytatia.onlinered.activity.DetailSelfMediaPlatformActivity;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.bean.ExperienceListBean;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @Description: 自媒体平台
 */
public class SelfMediaListAdapter extends RecyclerView.Adapter<SelfMediaListAdapter.ViewHolder> {
    public List<ExperienceListBean.Data> mData = new ArrayList<>();
    Activity activity;

    private NotifyList notifyList;

    clickItem clickItem;

    private String id = "";

    public SelfMediaListAdapter(Activity activity, String id) {
        this.activity = activity;
        this.id = id;
    }


    public void clickItem(clickItem clickItem) {
        this.clickItem = clickItem;
    }

    /**
     * Stores the given list reference as it is; later deletions in deleteExperience remove items
     * from this same list object.
     */
    public void setData(List<ExperienceListBean.Data> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_note_type, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    @Override
    public void onBindViewHolder(SelfMediaListAdapter.ViewHolder viewHolder, final int position) {
        if (mData.size() > 0) {
            // Each row shows only the platform name of its entry.
            viewHolder.tvFirst.setText(mData.get(position).getPlatformName());
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickItem != null) {
                        clickItem.getId("", position);
                    }

                }
            });
        }

        // A tap reports the position to clickItem if one is set, then opens the detail screen for
        // a result. Request code 11 lets the hosting activity recognise that result in
        // onActivityResult.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickItem != null) {
                    clickItem.getId("", position);
                }
                Intent intent = new Intent(activity, DetailSelfMediaPlatformActivity.class);
                activity.startActivityForResult(intent, 11);
            }
        });

        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The entry's id is converted to its string form. deleteExperience matches entries
                // by comparing string forms, so the id sent and the id matched agree.
                deleteDialog(String.valueOf(mData.get(position).getId()));
                // Returning true reports the long press as handled.
                return true;
            }
        });
    }

    /**
     * Builds a bottom-styled dialog from dialog_message_base with a title, a delete-confirmation
     * message and two buttons. The left button only closes the dialog; the right button closes it
     * and starts the delete for the given id.
     */
    private void deleteDialog(String id) {
        final Dialog dialog  = new Dialog(activity,R.style.BottomDialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_message_base,null);
        dialog.setContentView(view);
        // Together with the next call this makes the dialog modal: touching outside or pressing
        // back does not close it, so only the two buttons can.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView tv_title = dialog.findViewById(R.id.tv_msg);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        TextView tv_left = dialog.findViewById(R.id.btn_left);
        TextView tv_right = dialog.findViewById(R.id.btn_right);
        tv_title.setText("提示");
        tv_content.setText("确定删除该条经验？");
        tv_left.setText("取消");
        tv_left.setTextColor(activity.getResources().getColor(R.color.color999999));
        tv_right.setText("确定");
        tv_right.setTextColor(activity.getResources().getColor(R.color.mainColor));
        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the request starts; the outcome is reported later by a
                // toast from deleteExperience.
                dialog.dismiss();
                deleteExperience(id);
            }
        });
        dialog.show();
    }


    //删除
    public void deleteExperience(String id) {
        // On success the entry is removed from mData and the rows are redrawn; a toast reports the
        // outcome.
        Call<BaseJSON> call = RestClient.apiService().deleteExperience(id);
        // enqueue runs the request asynchronously. On Android, Retrofit delivers these callbacks
        // on the main thread, so mData and the views can be changed directly here.
        call.enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                // The body is read only when processResponseError returns true, and only a retCode
                // whose string form is "0" counts as success.
                if (RestClient.processResponseError(activity, response)) {
                    if ("0".equals(String.valueOf(response.body().getRetCode()))) {
                        ToastUtils.showToastShort("删除成功");
                        // Removes the first entry whose id string equals the deleted id and then
                        // stops. If no entry matches, the list stays as it is but the rows are
                        // still redrawn.
                        for (int i = 0; i < mData.size(); i++) {
                            if (id.equals(String.valueOf(mData.get(i).getId()))) {
                                mData.remove(i);
                                break;
                            }
                        }
                        notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                // On a transport failure the error goes to processNetworkError, a failure toast is
                // shown, and mData is left untouched.
                RestClient.processNetworkError(activity, t);
                ToastUtils.showToastShort("删除失败");
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_first)
        TextView tvFirst;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Row-tap callback that receives the tapped position.
     */
    public interface clickItem {
        void getId(String id, int position);
    }


    public interface NotifyList {
        void nofify();
    }
}
