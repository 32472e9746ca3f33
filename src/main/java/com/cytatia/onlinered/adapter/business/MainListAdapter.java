/*
 * Shows a RecyclerView list of user entries, each with an avatar, name, sex icon, city, age and a
 * nested platform list. Tapping the row, the centre block or a platform opens that user's profile.
 * The button starts a chain of network calls: getIsLook asks the server about the entry. Then,
 * depending on the stored vip_type value, either the id goes straight to the clickItem listener or
 * findVipInfo runs, which can show a contact dialog, a VIP prompt or a confirm dialog
 * (getContact), or request an order through vipOrderGet. The state these share is mData, the
 * Activity used for every dialog, intent and error handler, the listener set through clickItem(),
 * and the vip_type string that findVipInfo writes and getIsLook and getContact read.
 */
package com.cytatia.onlinered.adapter.business;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.MinePersonalActivity;
import com.cytatia.onlinered.activity.MyMemberActivity;
import com.cytatia.onlinered.bean.BusinessMainListBean;
import com.cytatia.onlinered.bean.FindIsLookBean;
import com.cytatia.onlinered.bean.FindVipInfoBean;
import com.cytatia.onlinered.bean.VipCreatOrderBean;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.ButtonUtils;
import com.cytatia.onlinered.util.Util;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainListAdapter extends RecyclerView.Adapter<MainListAdapter.ViewHolder> {
    /**
     * Rows to show; setData replaces this reference with the caller's list, so getItemCount and
     * onBindViewHolder read that list directly.
     */
    public List<BusinessMainListBean.Data> mData = new ArrayList<>();
    /**
     * Context for Glide loads, dialogs, started activities and the RestClient error handlers.
     */
    Activity activity;
    /**
     * Optional host listener; each call site checks it for null, so with none set the id or order
     * result is dropped.
     */
    clickItem clickItem;
    private IWXAPI api;
    private NotifyList notifyList;

    public MainListAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Replaces any earlier listener; it is read only when a callback fires, so a change also
     * affects requests already in flight.
     */
    public void clickItem(clickItem clickItem) {
        this.clickItem = clickItem;
    }

    /**
     * The list must not be null, because getItemCount calls size on it; every row is redrawn after
     * the swap.
     */
    public void setData(List<BusinessMainListBean.Data> list, NotifyList notifyList) {
        this.mData = list;
        this.notifyList = notifyList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches item views itself; the parent is
        // passed only so the item's layout params are kept.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_business_list, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // With an empty mData nothing is bound and the holder keeps whatever it showed before.
        if (mData.size() > 0) {
            // data and position are final because the listeners below capture them; each bind
            // installs fresh listeners, so a recycled holder always acts on its current row.
            final BusinessMainListBean.Data data = mData.get(position);

            // Loads the avatar with a 10-pixel corner radius and shows the launcher icon until the
            // image arrives.
            Glide.with(activity)
                    .load(data.getHead_portrait_url())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(10))
                            .placeholder(R.mipmap.ic_launch))
                    .into(holder.userHead);
            holder.tvName.setText(data.getReal_name());
            // Sex 1 and 2 pick the two gender icons and any other value hides the icon; the age
            // block below may hide it again.
            switch (data.getSex()) {
                case 1:
                    holder.ivSex.setVisibility(View.VISIBLE);
                    holder.ivSex.setImageResource(R.mipmap.mine_gender_boy_icon);
                    break;
                case 2:
                    holder.ivSex.setVisibility(View.VISIBLE);
                    holder.ivSex.setImageResource(R.mipmap.mine_gender_girl_icon);
                    break;
                default:
                    holder.ivSex.setVisibility(View.GONE);
            }


            // The text is set in both branches, so a recycled view never keeps the previous row's
            // city even while hidden.
            if (data.getCity() != null && !data.getCity().isEmpty()) {
                holder.tvCity.setText(data.getCity());
                holder.tvCity.setVisibility(View.VISIBLE);
            } else {
                holder.tvCity.setText("暂无");
                holder.tvCity.setVisibility(View.GONE);
            }

            // When is_kol is 1, the age and the sex icon are both hidden, whatever the age is.
            // Otherwise the sex icon is made visible here only when sex is 1 or 2.
            if (data.getAge() > 0) {
                holder.tvOld.setVisibility(View.VISIBLE);
                // The age is followed by a fixed suffix; for example, age 25 shows as 25 and the
                // suffix.
                holder.tvOld.setText(data.getAge() + "岁");
                if (data.getIs_kol() == 1) {
                    holder.tvOld.setVisibility(View.GONE);
                    holder.ivSex.setVisibility(View.GONE);
                } else {
                    holder.tvOld.setVisibility(View.VISIBLE);
                    holder.ivSex.setVisibility(data.getSex() == 1 || data.getSex() == 2 ? View.VISIBLE : View.GONE);
                }
            } else {
                holder.tvOld.setVisibility(View.GONE);
                if (data.getIs_kol() == 1) {
                    holder.ivSex.setVisibility(View.GONE);
                } else {
                    holder.ivSex.setVisibility(data.getSex() == 1 || data.getSex() == 2 ? View.VISIBLE : View.GONE);
                }
            }

            // Each bind builds a new layout manager and MainPlatformListAdapter, so the nested
            // list never shows a previous row's platforms; a null or empty list hides it.
            if (data.getPlatformList() != null && data.getPlatformList().size() > 0) {
                holder.recycler_plat.setVisibility(View.VISIBLE);
                holder.recycler_plat.setLayoutManager(Util.getRecyclerViewManager(false, activity));
                MainPlatformListAdapter mainPlatformListAdapter = new MainPlatformListAdapter(activity);
                holder.recycler_plat.setAdapter(mainPlatformListAdapter);
                mainPlatformListAdapter.setData(data.getPlatformList());
                // Tapping any platform opens the same profile as tapping the row itself.
                mainPlatformListAdapter.clickItem(new MainPlatformListAdapter.clickItem() {
                    @Override
                    public void getId(String id, int position) {
                        Intent intent = new Intent(activity, MinePersonalActivity.class);
                        intent.putExtra("id", Long.valueOf(data.getId()));
                        // user_type 2 maps to userType 4 for the profile screen and any other
                        // value to 5; the three click handlers repeat this mapping and must stay
                        // in step.
                        if (data.getUser_type() == 2) {
                            intent.putExtra("userType", 4);
                        } else {
                            intent.putExtra("userType", 5);
                        }
                        intent.putExtra("phone", data.getPhone());
                        activity.startActivity(intent);
                    }
                });
            } else {
                holder.recycler_plat.setVisibility(View.GONE);
            }
            holder.tvBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A repeated tap on the same button id is ignored while ButtonUtils reports a
                    // fast double click, so one tap starts one lookup chain.
                    if (!ButtonUtils.isFastDoubleClick(holder.tvBtn.getId())) {
                        // The id is sent as a string; position is passed along the whole chain so
                        // the listener can tell which row a result belongs to.
                        getIsLook(data.getId() + "", data, position);
                    }
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, MinePersonalActivity.class);
                    intent.putExtra("id", Long.valueOf(data.getId()));
                    if (data.getUser_type() == 2) {
                        intent.putExtra("userType", 4);
                    } else {
                        intent.putExtra("userType", 5);
                    }
                    intent.putExtra("phone", data.getPhone());
                    activity.startActivity(intent);
                }
            });

            // The centre block gets its own listener with the same target as the row click, so
            // taps on it also open the profile.
            holder.ll_center.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, MinePersonalActivity.class);
                    intent.putExtra("id", Long.valueOf(data.getId()));
                    if (data.getUser_type() == 2) {
                        intent.putExtra("userType", 4);
                    } else {
                        intent.putExtra("userType", 5);
                    }
                    intent.putExtra("phone", data.getPhone());
                    activity.startActivity(intent);
                }
            });

        }
    }

    /**
     * Asks the server for VIP info and routes the user by the reply. id is empty only on the
     * getIsLook path where isLook is not "1", and getId then carries the entry id. On every other
     * call, id and getId hold the same value.
     */
    private void findVipInfo(String id, int position, String getId) {
        Map<String, String> map = new HashMap<>();
        // Without an id the request carries no celebrityId entry at all.
        if (!id.isEmpty()) {
            map.put("celebrityId", id + "");
        }
        RestClient.apiService().findVipInfo(map).enqueue(new Callback<FindVipInfoBean>() {
            @Override
            public void onResponse(Call<FindVipInfoBean> call, Response<FindVipInfoBean> response) {
                // retCode 80001 goes straight to creating an order for whichever id is set, and
                // 80006 and 80004 show the expired and open-VIP dialogs. Each branch checks the
                // body for null again before reading the code.
                if (response.body() != null && response.body().getRetCode() == 80001) {
                    if (!id.isEmpty()) {
                        vipOrderGet("", id, position);
                    } else {
                        vipOrderGet("", getId, position);
                    }
                } else if (response.body() != null && response.body().getRetCode() == 80006) {
                    setVipDialogEnd();
                } else if (response.body() != null && response.body().getRetCode() == 80004) {
                    setVipDialog();
                } else if (RestClient.processResponseError(activity, response)) {
                    FindVipInfoBean.Data data = response.body().data;
                    if (response.body().data == null) {
                        return;
                    } else {
                        if (id.isEmpty()) {
                            // On the empty-id path, a vipEndTime parsed as yyyy-MM-dd that lies
                            // before the current time in milliseconds shows the expired dialog
                            // before any use count is checked.
                            if (data != null && data.vipEndTime != null && !data.vipEndTime.isEmpty() && Util.getStringToDate(data.vipEndTime, "yyyy-MM-dd") < System.currentTimeMillis()) {
                                setVipDialogEnd();
                            } else {
                                // With num > 0 the user must confirm in getContact. With num 0 and
                                // vip 1, the flag is saved and findVipInfo runs again with getId
                                // as id, so that second pass takes the non-empty branch below.
                                // Otherwise the flag becomes "0" and the open-VIP dialog shows.
                                if (data.num > 0) {
                                    getContact(getId, position);
                                } else if (data.vip == 1) {
                                    // vip_type is written only in this method; getIsLook and
                                    // getContact read it to choose between findVipInfo and the
                                    // plain getId callback.
                                    SPUtil.saveString("vip_type", "1");
                                    findVipInfo(getId, position, getId);
                                } else {
                                    SPUtil.saveString("vip_type", "0");
                                    setVipDialog();
                                }
                            }
                        } else {
                            // With a non-empty id, vip 1 shows the returned mobile and wx; any
                            // other value stores "0" and offers VIP instead.
                            if (data.vip == 1) {
                                SPUtil.saveString("vip_type", "1");
                                messageDialog(data.mobile, data.wx);
                            } else {
                                SPUtil.saveString("vip_type", "0");
                                setVipDialog();
                            }
                        }


                    }
                }
            }

            @Override
            public void onFailure(Call<FindVipInfoBean> call, Throwable t) {
                RestClient.processNetworkError(activity, t);
            }
        });
    }

    /**
     * Shows the contact in a bottom dialog. It lists both values on two lines, or only the
     * non-empty one, or fixed text for both when neither is set. The copy button closes the dialog
     * and copies only the phone, so with no phone it just closes.
     */
    private void messageDialog(final String phone, final String wx) {
        final Dialog dialog = new Dialog(activity, R.style.BottomDialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(view);
        TextView tvMsg = dialog.findViewById(R.id.tv_msg);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        TextView btnLeft = dialog.findViewById(R.id.btn_left);
        TextView btnRight = dialog.findViewById(R.id.btn_right);

        tvMsg.setText("联系方式");
        if (phone != null && !phone.isEmpty() && wx != null && !wx.isEmpty()) {
            tvContent.setText("手机号：" + phone + "\n微信号：" + wx);
        } else if (phone != null && !phone.isEmpty()) {
            tvContent.setText("手机号：" + phone);
        } else if (wx != null && !wx.isEmpty()) {
            tvContent.setText("微信号：" + wx);
        } else {
            tvContent.setText("手机号：" + "暂无" + "\n微信号：" + "暂无");
        }
        btnLeft.setText("取消");
        btnRight.setText("复制");

        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                if (phone != null && !phone.isEmpty()) {
                    // The toast appears only when Util.copy returns true.
                    if (Util.copy(activity, phone)) {
                        Util.toast(activity, "复制成功");
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * Requests an order for otherid with the given type (always "" at the call sites shown). On
     * success, with a non-null body, it passes the order's payAmount and orderId as strings to
     * getItemClick, along with the id and row position.
     */
    private void vipOrderGet(final String type, final String otherid, final int position) {
        RestClient.apiService().getLookImageOrderVip(type, otherid + "").enqueue(new Callback<VipCreatOrderBean>() {
            @Override
            public void onResponse(Call<VipCreatOrderBean> call, Response<VipCreatOrderBean> response) {
                if (RestClient.processResponseError(activity, response)) {
                    if (response.body() != null) {
                        if (clickItem != null) {
                            clickItem.getItemClick(otherid, position, response.body().data.payAmount + "", response.body().data.orderId + "");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<VipCreatOrderBean> call, Throwable t) {
                if (t != null) {
                    RestClient.processNetworkError(activity, t);
                }
            }
        });
    }

    /**
     * 开通vip弹窗
     */
    private void setVipDialog() {
        // Back presses and outside taps are turned off, so the user has to pick a button; confirm
        // closes the dialog and opens MyMemberActivity.
        final Dialog dialog = new Dialog(activity, R.style.BottomDialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView tvMsg = dialog.findViewById(R.id.tv_msg);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        TextView btnLeft = dialog.findViewById(R.id.btn_left);
        TextView btnRight = dialog.findViewById(R.id.btn_right);

        tvMsg.setText("是否开通会员特权");
        tvContent.setText("前往开通");
        btnLeft.setText("取消");
        btnLeft.setTextColor(activity.getResources().getColor(R.color.color999999));
        btnRight.setText("确定");
        btnRight.setTextColor(activity.getResources().getColor(R.color.mainColor));

        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(activity, MyMemberActivity.class);
                activity.startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * Uses the same layout, lock-in and confirm target as setVipDialog, with other text; it is
     * shown for retCode 80006 or a past vipEndTime.
     */
    private void setVipDialogEnd() {
        final Dialog dialog = new Dialog(activity, R.style.BottomDialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView tvMsg = dialog.findViewById(R.id.tv_msg);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        TextView btnLeft = dialog.findViewById(R.id.btn_left);
        TextView btnRight = dialog.findViewById(R.id.btn_right);

        tvMsg.setText("提示");
        tvContent.setText("您的会员已过期\n前往开通会员，获取更多权限");
        btnLeft.setText("取消");
        btnLeft.setTextColor(activity.getResources().getColor(R.color.color999999));
        btnRight.setText("前往开通");
        btnRight.setTextColor(activity.getResources().getColor(R.color.mainColor));

        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(activity, MyMemberActivity.class);
                activity.startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * Confirmation step before a use is spent. On confirm with vip_type "1", findVipInfo runs with
     * id in both slots, takes its non-empty branch and shows the contact when vip is 1. Any other
     * vip_type hands the id to getId.
     */
    private void getContact(String id, int position) {
        final Dialog dialog = new Dialog(activity, R.style.BottomDialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(view);
        // Not cancelable, so dismissal only happens through one of the two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView tvMsg = dialog.findViewById(R.id.tv_msg);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        TextView btnLeft = dialog.findViewById(R.id.btn_left);
        TextView btnRight = dialog.findViewById(R.id.btn_right);

        tvMsg.setText("是否获取");
        tvContent.setText("获取将消耗1次vip次数");
        btnLeft.setText("取消");
        btnLeft.setTextColor(activity.getResources().getColor(R.color.color999999));
        btnRight.setText("确定");
        btnRight.setTextColor(activity.getResources().getColor(R.color.mainColor));

        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (SPUtil.getString("vip_type").equals("1")) {
                    findVipInfo(id + "", position, id);
                } else {
                    if (clickItem != null) {
                        clickItem.getId(id + "", position);
                    }
                }
            }
        });
        dialog.show();
    }

    /**
     * ACTION_DIAL with a tel: URI opens the dialer with the number filled in; the user still has
     * to press call, so no call permission is involved.
     */
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        activity.startActivity(intent);
    }


    /**
     * First step of the button chain. When isLook is "1" and vip_type is "1", findVipInfo gets the
     * id in both slots. When isLook is anything else and vip_type is "1", it gets an empty id plus
     * the id as getId. When vip_type is not "1", both cases give the id to getId.
     */
    private void getIsLook(final String id, final BusinessMainListBean.Data data, final int position) {
        RestClient.apiService().getIsFindLook(id).enqueue(new Callback<FindIsLookBean>() {
            @Override
            public void onResponse(Call<FindIsLookBean> call, Response<FindIsLookBean> response) {
                // When processResponseError returns false, the chain stops here.
                if (RestClient.processResponseError(activity, response)) {
                    if (response.body().getIsLook().equals("1")) {
                        if (SPUtil.getString("vip_type").equals("1")) {
                            if (data == null) {
                                return;
                            }
                            findVipInfo(data.getId() + "", position, data.getId() + "");
                        } else {
                            if (clickItem != null) {
                                clickItem.getId(data.getId() + "", position);
                            }
                        }
                    } else {
                        if (SPUtil.getString("vip_type").equals("1")) {
                            findVipInfo("", position, data.getId() + "");
                        } else {
                            if (clickItem != null) {
                                clickItem.getId(data.getId() + "", position);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<FindIsLookBean> call, Throwable t) {
                RestClient.processNetworkError(activity, t);
            }
        });
    }

    /**
     * Host callbacks. getId receives an entry id when no VIP lookup is made, and getItemClick
     * receives the created order's price and id for a row.
     */
    public interface clickItem {
        void getId(String id, int position);

        void getRefresh(String id, int position);

        void getItemClick(String id, int position, String orderPrice, String orderId);
    }

    public interface NotifyList {
        void nofify();
    }

    /**
     * Fields are package-visible so MainListAdapter$ViewHolder_ViewBinding can assign and clear
     * them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler_sign)
        RecyclerView recycler_sign;
        @BindView(R.id.recycler_plat)
        RecyclerView recycler_plat;
        @BindView(R.id.user_head)
        RoundedImageView userHead;
        @BindView(R.id.iv_rz)
        ImageView ivRz;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_city)
        TextView tvCity;
        @BindView(R.id.tv_old)
        TextView tvOld;
        @BindView(R.id.iv_sex)
        ImageView ivSex;
        @BindView(R.id.tv_btn)
        TextView tvBtn;
        @BindView(R.id.ll_center)
        LinearLayout ll_center;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from view, so they are set before onBindViewHolder uses
            // this holder.
            ButterKnife.bind(this, view);
        }
    }
}
