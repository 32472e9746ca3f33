/*
 * Shows a list of message entries in a RecyclerView. Each row is either the activity type "202"
 * variant or an order variant whose details come from a JSON string parsed with Gson. setData
 * supplies the list and an optional outer AdapterWrapper, and onBindViewHolder fills each recycled
 * holder and attaches click handlers that open profile, gift or order-detail screens through the
 * stored Activity. Marking an entry read and deleting it both go through network calls. Only on
 * success do they change the shared entry or list and refresh both this adapter and the wrapper.
 */
package com.cytatia.onlinered.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.MinePersonalActivity;
import com.cytatia.onlinered.activity.MinePersonalBusinessActivity;
import com.cytatia.onlinered.activity.MyGiftActivity;
import com.cytatia.onlinered.activity.NewShopOrderDetailActivity;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.bean.BaseResult;
import com.cytatia.onlinered.bean.MessagePraiseEntity;
import com.cytatia.onlinered.net.ApiManager;
import com.cytatia.onlinered.net.MyMessageHasReadService;
import com.cytatia.onlinered.net.NSubscriber;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.AdapterWrapper;

import java.util.ArrayList;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MsgGiftListAdapter extends RecyclerView.Adapter<MsgGiftListAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before setData. setData replaces it with the
     * caller's own list object, so later changes on either side are shared. It must never become
     * null, because getItemCount reads its size.
     */
    ArrayList<MessagePraiseEntity.Data> commentsData = new ArrayList<>();
    Activity activity;
    /**
     * Leaves activity null, so an instance built this way cannot bind rows, show dialogs or open
     * screens.
     */
    public MsgGiftListAdapter() {
    }

    public MsgGiftListAdapter(Activity mActivity) {
        this.activity = mActivity;
    }
    /**
     * The raw list is expected to hold MessagePraiseEntity.Data elements. Any other element type
     * fails with a cast error only when a row is bound.
     */
    public void setData(ArrayList arrayList,AdapterWrapper adapterWrapper) {
        this.mAdapterWrapper = adapterWrapper;
        this.commentsData = arrayList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_notify, parent, false);
        // Always passes true so the holder's fields get bound; with false they would stay null.
        return new ViewHolder(view, true);
    }

    @Override
    public int getItemCount() {
        return commentsData.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder gonetHolder, final int i) {
        // Guards against a position past the end of the list; such a row is left unchanged.
        if (i >= commentsData.size()) {
            return;
        } else {
            final MessagePraiseEntity.Data entity = commentsData.get(i);
            // State "0" shows the unread dot. The same test decides below whether a tap sends the
            // mark-read request.
            if (entity.getState() != null && entity.getState().equals("0")) {
                gonetHolder.unread_msg.setVisibility(View.VISIBLE);
            } else {
                gonetHolder.unread_msg.setVisibility(View.GONE);
            }
            gonetHolder.tv_name.setText(entity.getTitle());
            gonetHolder.tv_report.setText(entity.getTimeline());
            // 显示订单信息和状态
            gonetHolder.ll_shop_repo.setVisibility(View.VISIBLE);
            // 鲜花礼物消息
            if (entity.getActivity_type() != null && entity.getActivity_type().equals("202")) {
                // Holders are reused, so each branch sets tv_ll, devi_line and the title icon
                // itself to undo whatever a previous row left behind.
                gonetHolder.tv_ll.setVisibility(View.GONE);
                gonetHolder.devi_line.setVisibility(View.VISIBLE);
                gonetHolder.iv_title.setImageResource(R.mipmap.img_message__mygift);
                // Html.fromHtml parses the title, so markup in it is rendered, and the escaped
                // character is appended after it.
                gonetHolder.tv_name.setText(Html.fromHtml(entity.getTitle() + "\uD83C\uDF3A"));
                gonetHolder.tv_content.setVisibility(View.VISIBLE);
                // Plain content is set first so it stays visible if the JSON below is absent or
                // fails to parse.
                gonetHolder.tv_content.setText(entity.getContent());

                if (entity.orderContent != null) {
                    try {
                        // orderContent is a JSON string. A parse failure, or a null field that
                        // throws while building the text, is caught below and only logged.
                        final MessagePraiseEntity.OrderContent orderContent = new Gson().fromJson(entity.orderContent, new TypeToken<MessagePraiseEntity.OrderContent>() {
                        }.getType());

                        // The text begins with the nickname, so the span from 0 to
                        // nickName.length() covers exactly that name: for nickname "Ann" the link
                        // is characters 0 to 3. A null nickName throws at the span call before
                        // setText, leaving the fallback content.
                        SpannableString sp = new SpannableString(orderContent.nickName + "送了你" + orderContent.num + "朵鲜花\uD83C\uDF3A");
                        sp.setSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                // Draws the link in a fixed red with an underline in place of the
                                // theme's link style.
                                ds.setColor(Color.parseColor("#FC0F4A"));
                                ds.setUnderlineText(true);
                            }

                            @Override
                            public void onClick(View v) {
                                // A missing id, or the literal text "null", means no profile
                                // screen is opened.
                                if (orderContent.userId == null || orderContent.userId.equals("null")) {
                                    return;
                                }
                                // When user_type is 1 the business profile screen opens, otherwise
                                // the personal one; both get userType 2 and the numeric userId.
                                if (SPUtil.getInt("user_type") == 1) {
                                    Intent intent = new Intent(activity, MinePersonalBusinessActivity.class);
                                    intent.putExtra("userType", 2);
                                    intent.putExtra("id", Long.parseLong(orderContent.userId));
                                    activity.startActivity(intent);
                                } else {
                                    Intent intent = new Intent(activity, MinePersonalActivity.class);
                                    intent.putExtra("userType", 2);
                                    intent.putExtra("id", Long.parseLong(orderContent.userId));
                                    activity.startActivity(intent);
                                }
                            }
                        }, 0, orderContent.nickName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // Highlight colour 0 is fully transparent, so tapping the link leaves no
                        // coloured flash.
                        gonetHolder.tv_content.setHighlightColor(0);
                        gonetHolder.tv_content.setText(sp);
                        // LinkMovementMethod routes touches to the ClickableSpan; without it the
                        // link would not react to taps.
                        gonetHolder.tv_content.setMovementMethod(LinkMovementMethod.getInstance());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // 普通消息
                gonetHolder.devi_line.setVisibility(View.GONE);
                gonetHolder.tv_ll.setVisibility(View.VISIBLE);
                gonetHolder.iv_title.setImageResource(R.mipmap.img_message_order);
                gonetHolder.tv_name.setText(entity.getTitle());
                gonetHolder.btn_detail.setText("查看详情");

                // Code "47" hides the details button and every other code shows it, which also
                // restores a button hidden by an earlier row in this holder.
                if ("47".equals(entity.getActivity_type())) {
                    gonetHolder.btn_detail.setVisibility(View.GONE);
                } else {
                    gonetHolder.btn_detail.setVisibility(View.VISIBLE);
                }

                // 如果订单信息不为空
                if (entity.orderContent != null) {
                    try {
                        final MessagePraiseEntity.OrderContent orderContent = new Gson().fromJson(entity.orderContent, new TypeToken<MessagePraiseEntity.OrderContent>() {
                        }.getType());

                        // Uses the stored activity as the Glide context, so the image request
                        // follows that activity's lifecycle.
                        Glide.with(activity).load(orderContent.orderImage).into(gonetHolder.iv_classify);
                        gonetHolder.tv_classify.setText(orderContent.orderTitle);
                        gonetHolder.tv_state.setText(orderContent.orderStatus);
                        // 判断是否需要为content滴几个字添加点击事件
                        if (orderContent.content != null && orderContent.content.contains(orderContent.nickName)) {
                            // Pattern.quote makes the nickname match literally, so characters such
                            // as "." in it do not act as regex. The link starts at the length of
                            // the text before the first match: "Hi Bob" with nickname "Bob" gives
                            // split[0] "Hi " and a span of 3 to 6. Content equal to the nickname
                            // gives an empty array, so split[0] throws and the catch below shows
                            // the plain fallback.
                            String[] split = orderContent.content.split(Pattern.quote(orderContent.nickName));
                            SpannableString spannable = new SpannableString(orderContent.content);
                            spannable.setSpan(new ClickableSpan() {
                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setColor(Color.parseColor("#FC0F4A"));
                                    ds.setUnderlineText(true);
                                }

                                @Override
                                public void onClick(View v) {
                                    // Code "209" rows keep the link styling but ignore taps on it.
                                    if ("209".equals(entity.getActivity_type())) {
                                        return;
                                    }
                                    if (orderContent.userId == null || orderContent.userId.equals("null")) {
                                        return;
                                    }
                                    // 跳转个人信息
                                    Intent intent = new Intent();
                                    // When user_type is 1 the business profile opens with userId.
                                    // Otherwise the personal profile opens with celebrityId, and
                                    // if that is not a number the tap opens nothing.
                                    if (SPUtil.getInt("user_type") == 1) {
                                        intent.setClass(activity, MinePersonalBusinessActivity.class);
                                        intent.putExtra("userType", 2);
                                        intent.putExtra("id", Long.parseLong(orderContent.userId));
                                    } else {
                                        intent.setClass(activity, MinePersonalActivity.class);
                                        try {
                                            intent.putExtra("id", Long.parseLong(orderContent.celebrityId));
                                        } catch (NumberFormatException e) {
                                            return;
                                        }
                                    }
                                    activity.startActivity(intent);
                                }
                            }, split[0].length(), orderContent.nickName.length() + split[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            gonetHolder.tv_content.setHighlightColor(0);
                            gonetHolder.tv_content.setText(spannable);
                            gonetHolder.tv_content.setMovementMethod(LinkMovementMethod.getInstance());
                        } else {
                            gonetHolder.tv_content.setText(orderContent.content);
                        }
                        // 有运单编号时显示编号，否则显示查看详情
                        if (orderContent.orderNumber == null || orderContent.orderNumber.isEmpty()) {
                            gonetHolder.btn_detail.setVisibility(View.VISIBLE);
                            gonetHolder.tv_order.setText("");
                        } else {
                            gonetHolder.tv_order.setText("运单编号" + orderContent.orderNumber);
                        }
                        boolean isBuyer = orderContent.isBuyer;
                    } catch (Exception e) {
                        // On any failure the row falls back to the entity's own content and hides
                        // tv_ll.
                        e.printStackTrace();
                        gonetHolder.tv_content.setText(entity.getContent());
                        gonetHolder.tv_ll.setVisibility(View.GONE);
                    }
                } else {
                    // Without order JSON every order widget is cleared so a recycled holder keeps
                    // no old image or text; loading null lets Glide clear the thumbnail.
                    gonetHolder.tv_content.setText(entity.getContent());
                    Glide.with(activity).load((String) null).into(gonetHolder.iv_classify);
                    gonetHolder.tv_classify.setText("");
                    gonetHolder.tv_state.setText("");
                    gonetHolder.tv_order.setText("");
                }
            }
            // A tap on the order area routes by activity type. "55" and "202" open MyGiftActivity
            // with choseType 1, while "200", "201" and "209" open the order detail for the subject
            // id. Any other code does nothing, and this path never marks the entry read.
            gonetHolder.ll_shop_repo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The null check is needed because a switch on a null String throws
                    // NullPointerException.
                    if (entity.getActivity_type() != null) {
                        Intent intent = new Intent();
                        // 判断消息类型，按消息类型做跳转
                        String activity_type = entity.getActivity_type();
                        switch (activity_type) {
                            case "55":
                                intent.setClass(activity, MyGiftActivity.class);
                                intent.putExtra("choseType", 1);
                                activity.startActivity(intent);
                                break;
                            case "202":
                                intent.setClass(activity, MyGiftActivity.class);
                                intent.putExtra("choseType", 1);
                                activity.startActivity(intent);
                                break;
                            case "200":
                                go2Detail(entity.getSubject_id());
                                break;
                            case "201":
                                go2Detail(entity.getSubject_id());
                                break;
                            case "209":
                                go2Detail(entity.getSubject_id());
                                break;
                            default:
                                break;
                        }
                    }
                }
            });

            // Uses the same routing as the order area plus code "306". An unread entry gets its
            // mark-read request before the screen is opened.
            gonetHolder.btn_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点击后已读
                    if (entity.getState() != null && entity.getState().equals("0")) {
                        getUpdateSet(entity, i);
                    }
                    if (entity.getActivity_type() != null) {
                        Intent intent = new Intent();
                        // 判断消息类型，按消息类型做跳转
                        String activity_type = entity.getActivity_type();
                        switch (activity_type) {
                            case "55":
                                intent.setClass(activity, MyGiftActivity.class);
                                intent.putExtra("choseType", 1);
                                activity.startActivity(intent);
                                break;
                            case "202":
                                intent.setClass(activity, MyGiftActivity.class);
                                intent.putExtra("choseType", 1);
                                activity.startActivity(intent);
                                break;
                            case "306":
                                go2Detail(entity.getSubject_id());
                                break;
                            case "200":
                                go2Detail(entity.getSubject_id());
                                break;
                            case "201":
                                go2Detail(entity.getSubject_id());
                                break;
                            case "209":
                                go2Detail(entity.getSubject_id());
                                break;
                            default:
                                break;
                        }
                    }
                }
            });
            // A tap elsewhere on the row only marks an unread entry read.
            gonetHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 设置已读
                    if (entity.getState() != null && entity.getState().equals("0")) {
                        getUpdateSet(entity, i);
                    }
                }
            });
            // The delete button and a long press both lead to the same confirmation dialog.
            gonetHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteDialog(entity);
                }
            });
            // Returning false leaves the long-press event unconsumed.
            gonetHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    deleteDialog(entity);
                    return false;
                }
            });
        }
    }

    /**
     * The subject id is passed on under the extra name "orderId".
     */
    private void go2Detail(String orderId) {
        Intent intent = new Intent(activity, NewShopOrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
    }

    /**
     * Sends the read request with the entry's notify id as text and the fixed value "101". Only in
     * the success callback is the entry set to state "1" and both adapters refreshed, which hides
     * the unread dot on the next bind.
     */
    private void getUpdateSet(final MessagePraiseEntity.Data entity, final int i) {
        ApiManager.execute(new MyMessageHasReadService(new NSubscriber<BaseResult>(activity) {
            @Override
            public void _onNext(BaseResult baseResult) {
                entity.setState("1");
                // Redraws every row rather than one position, so no position bookkeeping is
                // needed.
                notifyDataSetChanged();
                if (mAdapterWrapper != null) {
                    mAdapterWrapper.notifyDataSetChanged();
                }
            }
        }, entity.getNotify_id() + "", "101"));
    }

    private void deleteDialog(final MessagePraiseEntity.Data entity) {
        final Dialog dialog = new Dialog(activity, R.style.BottomDialog);
        dialog.setContentView(LayoutInflater.from(activity).inflate(R.layout.dialog_message_base, null));
        // Together with setCancelable(false), this means only the two buttons can close the
        // dialog.
        dialog.setCanceledOnTouchOutside(false); // 外部点击不取消
        dialog.setCancelable(false);

        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        TextView btn_left = dialog.findViewById(R.id.btn_left);
        TextView btn_right = dialog.findViewById(R.id.btn_right);

        tv_msg.setText("删除");
        tv_content.setText("是否删除该条消息内容\n删除后将无法恢复");
        btn_left.setText("取消");
        btn_left.setTextColor(activity.getResources().getColor(R.color.color999999));
        btn_right.setText("确定");
        btn_right.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));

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
                // The dialog closes first and then the request starts; the row stays in the list
                // until the server reply is handled.
                deleteMessage(entity);
            }
        });
        dialog.show();
    }

    private void deleteMessage(final MessagePraiseEntity.Data entity) {
        // Retrofit's enqueue runs the request in the background, so the list may have changed by
        // the time the callback arrives.
        RestClient.apiService().deleteMessage(entity.getNotify_id() + "").enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                // A true result from processResponseError is handled as success. Only then is the
                // entry removed from the shared list (first element equal to it) and both adapters
                // refreshed.
                if (RestClient.processResponseError(activity, response)) {
                    commentsData.remove(entity);
                    notifyDataSetChanged();
                    if (mAdapterWrapper != null) {
                        mAdapterWrapper.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                // A network failure leaves the list unchanged and is passed to RestClient's
                // handler with the activity.
                RestClient.processNetworkError(activity, t);
            }
        });
    }

    /**
     * Optional outer adapter around this one. When set, it is refreshed after each successful read
     * or delete so its own view stays in step.
     */
    private AdapterWrapper mAdapterWrapper;
    /**
     * Each field is bound by id from the item_message_notify layout through the matching binding
     * class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_title)
        ImageView iv_title;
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
        @BindView(R.id.tv_classify)
        TextView tv_classify;
        @BindView(R.id.tv_state)
        TextView tv_state;
        @BindView(R.id.tv_order)
        TextView tv_order;
        @BindView(R.id.ll_shop_repo)
        LinearLayout ll_shop_repo;
        @BindView(R.id.btn_detail)
        TextView btn_detail;
        @BindView(R.id.btnDelete)
        Button btnDelete;
        @BindView(R.id.tv_ll)
        LinearLayout tv_ll;
        @BindView(R.id.devi_line)
        View devi_line;

        /**
         * isItem decides whether binding happens at all; when it is false every field stays null.
         */
        public ViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
