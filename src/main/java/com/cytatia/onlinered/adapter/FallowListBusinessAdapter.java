/*
 * Shows a list of followed entries, each with an optional recruitment, as RecyclerView rows.
 * setData swaps in the caller's list and redraws. onCreateViewHolder inflates a row whose views
 * the ViewHolder binds through ButterKnife. onBindViewHolder then fills the row from the item at
 * that position, builds a nested flexbox list of identity tags and wires taps on the header and on
 * the row to detail screens. deleteDialog removes an item from that same list once the user
 * confirms.
 */
package com.cytatia.onlinered.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.CompanyDetailInfoActivity;
import com.cytatia.onlinered.activity.DetailTaskActivity;
import com.cytatia.onlinered.adapter.business.MainSignListAdapter;
import com.cytatia.onlinered.bean.FollowListBean;
import com.cytatia.onlinered.util.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FallowListBusinessAdapter extends RecyclerView.Adapter<FallowListBusinessAdapter.ViewHolder> {
    /**
     * Used as the inflater context, the Glide scope, the source of colours and the launcher of
     * detail activities.
     */
    Activity mActivity;
    /**
     * Starts empty, so getItemCount is 0 before setData. After setData this is the caller's own
     * list object, not a copy, so changes on either side are shared.
     */
    List<FollowListBean.DataBean> mlist = new ArrayList<>();
    /**
     * Stored by OnItemClickListen; a later call replaces the earlier listener.
     */
    OnItemClickListener onClickListener;

    public FallowListBusinessAdapter(Activity activity) {
        this.mActivity = activity;

    }

    public void OnItemClickListen(OnItemClickListener onItemClickListener) {
        this.onClickListener = onItemClickListener;
    }

    /**
     * Replaces the whole list and redraws every row through notifyDataSetChanged rather than
     * issuing per-item notifications.
     */
    public void setData(List<FollowListBean.DataBean> list) {
        mlist = list;
        notifyDataSetChanged();
    }

    @Override
    public FallowListBusinessAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_fallow_list_business, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(FallowListBusinessAdapter.ViewHolder holder, int position) {
        // Leaves the holder untouched when the list is empty, so get is never called on an empty
        // list.
        if (mlist.size() == 0) {
            return;
        }
        FollowListBean.DataBean emConversation = mlist.get(position);
        holder.contentSex.setText(emConversation.getNickname());
        // Status 3 is the only value that shows iv_get. Every other value hides it, so a recycled
        // holder does not keep it visible.
        if (emConversation.status == 3) {
            holder.iv_get.setVisibility(View.VISIBLE);
        } else {
            holder.iv_get.setVisibility(View.GONE);
        }
        holder.lastTxt.setText("招募中："+emConversation.getRecruitmentNum());
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.head_imgb)
                .centerCrop();
        //设置圆形头像
        RequestOptions options1 = RequestOptions.bitmapTransform(new CircleCrop()).diskCacheStrategy(DiskCacheStrategy.ALL);
        // Loads the head image cropped to a circle, with DiskCacheStrategy.ALL caching both the
        // source and the transformed result, and cross-fades it in. A failed load shows head_imgb
        // instead.
        Glide.with(mActivity).load(emConversation.getHeadimgurl())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(options1)
                .error(R.mipmap.head_imgb)
                .into(holder.getIv);
        // Only followStatus 1 and 0 are handled. With 1, tv_btn is shown with the red background
        // and colour and the text "关注". With 0, it is hidden after being given the grey style and
        // the text "已关注".
        if(emConversation.followStatus==1){
            holder.tv_btn.setVisibility(View.VISIBLE);
            holder.tv_btn.setBackgroundResource(R.drawable.bg_btn_red);
            holder.tv_btn.setTextColor(mActivity.getResources().getColor(R.color.color_fc0f4a));
            holder.tv_btn.setText("关注");
        }else if(emConversation.followStatus==0){
            holder.tv_btn.setVisibility(View.GONE);
            holder.tv_btn.setBackgroundResource(R.drawable.bg_round_b2b2);
            holder.tv_btn.setTextColor(mActivity.getResources().getColor(R.color.c_b2b2b2));
            holder.tv_btn.setText("已关注");
        }

        // tv_type shows typeName only when both recruitment and typeName exist, and in that case
        // ll_msg is shown and view1 hidden. In every other case the reverse holds and tv_type is
        // cleared.
        if (emConversation.recruitment != null) {
            holder.ll_msg.setVisibility(View.VISIBLE);
            if (emConversation.recruitment.typeName != null) {
                holder.ll_msg.setVisibility(View.VISIBLE);
                holder.tv_type.setText(emConversation.recruitment.typeName);
                holder.view1.setVisibility(View.GONE);
            } else {
                holder.tv_type.setText("");
                holder.ll_msg.setVisibility(View.GONE);
                holder.view1.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tv_type.setText("");
            holder.ll_msg.setVisibility(View.GONE);
            holder.view1.setVisibility(View.VISIBLE);
        }

        // Every field read from here through the taskStatus check belongs to recruitment, so this
        // single null check guards the title, requirements, tags, date, salary and doing marker
        // together.
        if (emConversation.recruitment != null) {
        holder.tv_name.setText(emConversation.recruitment.title);
        // This branch needs all three conditions: fans 0, sex null, empty or "0", and area null or
        // empty. It hides tv_fen and clears tv_area, so neither keeps the text from the row this
        // holder showed before.
        if (emConversation.recruitment.req_fans_num == 0 && (emConversation.recruitment.req_sex == null || emConversation.recruitment.req_sex.isEmpty() || emConversation.recruitment.req_sex.equals("0")) && (emConversation.recruitment.work_area == null || emConversation.recruitment.work_area.isEmpty())) {
            // 都为0，则不限制
            holder.tv_sex.setText("无限制");
            holder.tv_fen.setVisibility(View.GONE);
            holder.tv_area.setText("");
        } else {
            //粉丝
            if (emConversation.recruitment.req_fans_num == 0) {
                holder.tv_fen.setVisibility(View.GONE);
            } else {
                //粉丝
                holder.tv_fen.setVisibility(View.VISIBLE);
                // For example, req_fans_num 500 gives the text "| 粉丝数不低于500"; a value of 0 hides
                // tv_fen instead.
                holder.tv_fen.setText("| 粉丝数不低于" + emConversation.recruitment.req_fans_num);
            }

            //性别
            holder.tv_sex.setText("");
            // tv_sex is blanked just above, so a null req_sex shows nothing rather than the
            // requirement from the row this holder showed before.
            if (emConversation.recruitment.req_sex != null) {
                // Only codes "1" and "2" set text. Any other code leaves tv_sex blank.
                switch (emConversation.recruitment.req_sex) {
                    case "0":
                        holder.tv_sex.setText("");
                        break;
                    case "1":
                        holder.tv_sex.setText(" 仅限男 ");
                        break;
                    case "2":
                        holder.tv_sex.setText(" 仅限女 ");
                        break;
                }
            }
            //地区
            if (emConversation.recruitment.work_area != null) {
                // The " | " separator is dropped only when req_sex is exactly "0", the case where
                // tv_sex stays blank. For example, req_sex "1" with work_area "X" shows " 仅限男 "
                // followed by " | X". A null req_sex still gets the separator.
                if ("0".equals(emConversation.recruitment.req_sex)) {
                    holder.tv_area.setText("" + emConversation.recruitment.work_area);

                } else {
                    holder.tv_area.setText(" | " + emConversation.recruitment.work_area);
                }

            } else {
                holder.tv_area.setText("");

            }
        }

        //身份标签
        if (emConversation.recruitment.identityName == null || emConversation.recruitment.identityName.isEmpty()) {
            holder.recycler_sign.setVisibility(View.GONE);
        } else {
            // A new FlexboxLayoutManager and a new MainSignListAdapter are created on every bind,
            // so the tag list never carries state over from a previous row.
            holder.recycler_sign.setVisibility(View.VISIBLE);

            // 创建FlexboxLayoutManager，主轴水平（0），可换行（1）
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mActivity, 0, 1) {
                // Returning false stops the tag list from consuming vertical drags, so those drags
                // scroll the outer list instead.
                @Override
                public boolean canScrollVertically() {
                    //禁止滑动
                    return false;
                }
            };
            // 设置FlexboxLayoutManager
            holder.recycler_sign.setLayoutManager(flexboxLayoutManager);
            // 设置Adapter
            MainSignListAdapter mainSignListAdapter = new MainSignListAdapter(mActivity);
            holder.recycler_sign.setAdapter(mainSignListAdapter);
            List<String> list = new ArrayList<>();
            // Commas split the names into one tag each: "a,b" gives two tags and "a" gives one.
            // String.split drops trailing empty pieces, so "a,b," also gives two, while "a,,b"
            // keeps an empty tag in the middle.
            if (emConversation.recruitment.identityName.contains(",")) {
                String[] split = emConversation.recruitment.identityName.split(",");
                for (String s: split){
                    list.add(""+s);
                }
            } else {
                list.add(emConversation.recruitment.identityName);
            }
            mainSignListAdapter.setData(list);
            //标签点击不做处理
            mainSignListAdapter.clickItem(new MainSignListAdapter.clickItem() {
                @Override
                public void getId(String id, int status) {

                }
            });

        }

        //时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Today's date is formatted in the same yyyy-MM-dd pattern, so a plain string comparison
        // with the recruit date decides the label.
        String format = sdf.format(new Date(System.currentTimeMillis())); // 当期日期
        // A recruit_date that formats to today's string shows "今天"; any other date is shown in
        // MM/dd form.
        if (Util.getTimeFormat(emConversation.recruitment.recruit_date,"yyyy-MM-dd").equals(format)){
            holder.tvTime.setText("今天");
        }else {
            holder.tvTime.setText(Util.getTimeFormat(emConversation.recruitment.recruit_date, "MM/dd"));

        }

        //薪资
        if (emConversation.recruitment.salary != null && !emConversation.recruitment.salary.isEmpty()) {
            // A null salary and an empty salary both clear tv_status, so no stale salary remains
            // on a recycled row.
            holder.tv_status.setText(emConversation.recruitment.salary);
        } else {
            holder.tv_status.setText("");

        }

        // Only taskStatus 1 shows tv_doing; any other value hides it.
        if (emConversation.recruitment.taskStatus == 1){
            holder.tv_doing.setVisibility(View.VISIBLE);
        }else {
            holder.tv_doing.setVisibility(View.GONE);
        }
        }



        // Listeners are set anew on every bind and capture this position's item, so a recycled
        // holder opens the item it currently shows. An item id of 0 makes the tap do nothing.
        holder.layout_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (emConversation.getId() != 0) {
                    Intent intent = new Intent(mActivity, CompanyDetailInfoActivity.class);
                    // The id is passed as a String extra built by concatenation, not as an int.
                    intent.putExtra("id", ""+emConversation.getId());
                    mActivity.startActivity(intent);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the row needs a recruitment with a non-zero id. The recruitment id is
                // sent under both "id" and "tId", along with its status, all as strings.
                if (emConversation.recruitment != null && emConversation.recruitment.id!=0){
                    Intent intent = new Intent(mActivity, DetailTaskActivity.class);
                    intent.putExtra("id",""+emConversation.recruitment.id);
                    intent.putExtra("status",""+emConversation.recruitment.status);
                    intent.putExtra("tId",""+emConversation.recruitment.id);
                    mActivity.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    /**
     * Asks for confirmation in a dialog that neither the back key nor an outside tap can dismiss.
     * The left button only closes it, and the right button closes it, removes the item and redraws
     * every row.
     */
    private void deleteDialog(FollowListBean.DataBean emConversation) {
        final Dialog dialog = new Dialog(mActivity, R.style.BottomDialog);
        dialog.setContentView(LayoutInflater.from(mActivity).inflate(R.layout.dialog_message_base, null));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // findViewById returns null if dialog_message_base lacks any of these ids, and the setText
        // calls below would then throw.
        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView btn_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) dialog.findViewById(R.id.btn_right);

        tv_msg.setText("删除");
        tv_content.setText("是否删除该条消息内容\n删除后将无法恢复");
        btn_left.setText("取消");
        btn_left.setTextColor(mActivity.getResources().getColor(R.color.color999999));
        btn_right.setText("确定");
        btn_right.setTextColor(mActivity.getResources().getColor(R.color.mainColor));

        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // remove(Object) deletes the first element equal to the item. Because mlist is the
                // list passed to setData, the caller's list shrinks as well.
                mlist.remove(emConversation);
                notifyDataSetChanged();
            }
        });
        dialog.show();
    }

    /**
     * Its fields have no access modifier so that the generated binding class can assign them
     * directly. ButterKnife.bind in the constructor fills every one of them from the inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.get_iv)
        ImageView getIv;
        @BindView(R.id.content_sex)
        TextView contentSex;
        @BindView(R.id.last_txt)
        TextView lastTxt;
        @BindView(R.id.tv_btn)
        TextView tv_btn;
        @BindView(R.id.tv_area)
        TextView tv_area;
        @BindView(R.id.iv_get)
        ImageView iv_get;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_sex)
        TextView tv_sex;
        @BindView(R.id.tv_fen)
        TextView tv_fen;
        @BindView(R.id.recycler_sign)
        RecyclerView recycler_sign;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_doing)
        TextView tv_doing;
        @BindView(R.id.ll_msg)
        LinearLayout ll_msg;
        @BindView(R.id.view1)
        View view1;
        @BindView(R.id.layout_chat)
        LinearLayout layout_chat;
        @BindView(R.id.layout_head)
        RelativeLayout layout_head;

        public ViewHolder(View item) {
            super(item);
            ButterKnife.bind(this, item);

        }

    }

    /**
     * Callback that receives the tapped view and its position; it is registered through
     * OnItemClickListen.
     */
    public interface OnItemClickListener {
        void setOnItemClick(View v, int position);
    }
}
