/*
 * Feeds a RecyclerView with notice messages: each row shows an unread marker when the entry's
 * state is "0", plus title, timeline, content and an optional pushed image. Tapping an unread row,
 * or the detail button, calls getUpdateSet, which sends a read request and, on success, sets the
 * entry's state to "1" and refreshes this adapter and any wrapper passed to setData. For jump type
 * 43 with a URL, the detail button first shows a confirmation dialog and then opens the URL with a
 * VIEW intent. The Activity passed to the constructor is used for Glide, dialogs, intents and
 * error handling, and setData supplies the list and wrapper.
 */
package com.cytatia.onlinered.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.bean.MessageGoodEntity;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.util.AdapterWrapper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageGoodListAdapter extends RecyclerView.Adapter<MessageGoodListAdapter.ViewHolder> {
    Activity activity;
    ArrayList<MessageGoodEntity.Data> commentsData = new ArrayList<>();
    private AdapterWrapper mAdapterWrapper;

    public MessageGoodListAdapter() {
    }

    public MessageGoodListAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Stores the given list as the backing list and keeps the wrapper that getUpdateSet refreshes
     * after a successful read update.
     */
    public void setData(ArrayList _commentsData, AdapterWrapper adapterWrapper) {
        commentsData = _commentsData;
        mAdapterWrapper = adapterWrapper;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_message_good, parent, false);
        // Passing true makes the holder bind its ButterKnife fields.
        return new ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Positions at or beyond the list size bind nothing, so such a row keeps whatever its
        // views last showed.
        if (position < commentsData.size()) {
            final MessageGoodEntity.Data entity = commentsData.get(position);
            // Only the exact string "0" counts as unread, and a null or any other state hides the
            // marker.
            if (entity.getState()!=null && entity.getState().equals("0")){
                holder.unread_msg.setVisibility(View.VISIBLE);
            }else holder.unread_msg.setVisibility(View.GONE);
            holder.tv_name.setText(entity.getTitle());
            holder.tv_report.setText(entity.getTimeline());
            holder.tv_content.setText(entity.getContent());
            // The image view is shown only for a non-null, non-empty image address, but the Glide
            // load below runs in both cases.
            if (entity.getPushimg()!=null && !entity.getPushimg().isEmpty()){
                holder.iv_classify.setVisibility(View.VISIBLE);
            }else holder.iv_classify.setVisibility(View.GONE);
            Glide.with(activity).load(entity.getPushimg()).into(holder.iv_classify);
            holder.tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // Hidden on every bind, while its click listener is still attached below.
            holder.btn_detail.setVisibility(View.GONE);
            holder.btn_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only unread entries send the read request, so tapping an entry already
                    // marked "1" sends nothing.
                    if (entity.getState()!=null && entity.getState().equals("0")){
                        getUpdateSet(""+entity.getId(),position);
                    }
                    Intent intent = new Intent();
                    // Only jump type 43 with a non-null, non-empty URL leads anywhere; other types
                    // stop after the read request.
                    if (entity.getJumptype() == 43) {
                        if (entity.getJumpurl() != null && !entity.getJumpurl().isEmpty()) {
                            //跳转第三方
                            final Dialog dialog = new Dialog(activity, R.style.BottomDialog);
                            dialog.setContentView(LayoutInflater.from(activity).inflate(R.layout.dialog_message_base, null));
                            TextView tv_msg = dialog.findViewById(R.id.tv_msg);
                            TextView btn_left = dialog.findViewById(R.id.btn_left);
                            TextView btn_right = dialog.findViewById(R.id.btn_right);
                            // Message warns that the page leads to a third-party site that may be
                            // risky and asks whether to continue.
                            tv_msg.setText("您所访问的页面将跳转到第三方网站\n可能会有安全风险,确定要继续吗?");
                            btn_left.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.cancel();
                                }
                            });
                            btn_right.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent();
                                    // If no app can handle the URL, the exception is swallowed and
                                    // the dialog still closes.
                                    try {
                                        intent = new Intent(
                                                "android.intent.action.VIEW", Uri.parse(entity.getJumpurl()));
                                        activity.startActivity(intent);
                                    } catch (ActivityNotFoundException ignored) {
                                    }
                                    dialog.cancel();
                                }
                            });
                            dialog.show();
                        }
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same unread check as the detail button, so a whole-row tap only marks the
                    // entry read.
                    if (entity.getState()!=null && entity.getState().equals("0")){
                        getUpdateSet(""+entity.getId(),position);
                    }
                }
            });

        }
    }

    public int getItemCount() {
        return commentsData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.unread_msg)
        ImageView unread_msg;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_report)
        TextView tv_report;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.iv_classify)
        RoundedImageView iv_classify;
        @BindView(R.id.btn_detail)
        TextView btn_detail;

        /**
         * With isItem false the binding is skipped and every view field stays null.
         */
        public ViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * The entry is fetched by position before the request starts, so the callback updates that
     * same object even if setData swaps the list in the meantime.
     */
    private void getUpdateSet(String message_id, final int position) {
        final MessageGoodEntity.Data tapped = commentsData.get(position);
        RestClient.apiService().getMessageGoodRead("" + message_id,"101")
                .enqueue(new Callback<BaseJSON>() {
                    @Override
                    public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {

                        // Local state changes only when processResponseError returns true. The
                        // entry that was tapped becomes "1", which hides its marker on
                        // the next bind.
                        if (RestClient.processResponseError(activity, response)) {
                            tapped.setState("1");
                            // Both this adapter and the optional wrapper are refreshed so that the
                            // row redraws without its unread marker.
                            MessageGoodListAdapter.this.notifyDataSetChanged();
                            if (mAdapterWrapper != null) {
                                mAdapterWrapper.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJSON> call, Throwable t) {
                        // On failure the state stays "0", so the marker remains and the next tap
                        // sends the request again.
                        RestClient.processNetworkError(activity, t);
                    }
                });
    }

}
