/*
 * Shows the replies to one shop comment in a RecyclerView and handles the actions on each reply.
 * setData swaps in the list that getItemCount and onBindViewHolder read. Binding fills a row's
 * avatar, text, time and like state, then attaches click handlers. Those handlers go through
 * RestClient to delete a reply, toggle its like, report it through a bottom dialog (saveTipBtn,
 * then reportGet) or post a reply through an input dialog (showDialog, then replyGet), and they
 * update the list or show a toast from the Retrofit callbacks. All rows share one image banner
 * found in the hosting activity, which opens when an attached image is tapped.
 */
package com.cytatia.onlinered.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bumptech.glide.Glide;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.MinePersonalActivity;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.bean.Praise;
import com.cytatia.onlinered.bean.shop.ShopCommentReplyEntity;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.GlideCircleTransform;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;
import com.cytatia.onlinered.view.MyGridImageView;
import com.cytatia.onlinered.view.MyGridImageViewAdapter;
import com.cytatia.onlinered.view.StarBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopCommentReplyAdapter extends RecyclerView.Adapter<ShopCommentReplyAdapter.ViewHolder> {
    Activity mActivity;
    /**
     * Reply rows. setData replaces this field with the caller's list reference, so the delete
     * handler's remove also changes the list the caller passed in.
     */
    List<ShopCommentReplyEntity.ReplyDtoList> mlist = new ArrayList<>();
    /**
     * Id sent as parent_id with every reply posted from a row's reply icon.
     */
    private String parentId;
    private int type = 0;
    private String name;
    /**
     * Single banner looked up in the activity layout. Every ViewHolder receives this same
     * instance, so showing one row's images replaces whatever another row put there.
     */
    ConvenientBanner attachViewer;
    OnItemClickListener onClickListener;
    /**
     * Latest report dialog. saveTipBtn overwrites it on each call, and its buttons dismiss
     * whichever dialog this field holds at click time.
     */
    Dialog tipDialog = null;
    /**
     * Report reason picked in the tip dialog: 0 to 3 stand for tv_tip_sexy, tv_tip_refuse, tv_lift
     * and tv_law. It is reset to 0 each time the dialog opens.
     */
    private int checkIndex = 0;

    public void OnItemClickListen(OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * The activity's content view must already contain R.id.attachViewer, since the banner is
     * looked up here once and handed to every holder.
     */
    public ShopCommentReplyAdapter(Activity activity, String parentId) {
        this.mActivity = activity;
        this.parentId = parentId;
        attachViewer = (ConvenientBanner) mActivity.findViewById(R.id.attachViewer);
    }


    /**
     * Replaces the whole list and redraws every row. type and name are kept in fields.
     */
    public void setData(List<ShopCommentReplyEntity.ReplyDtoList> list, int type, String name) {
        this.mlist = list;
        this.type = type;
        this.name = name;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the viewType, and each holder receives the
        // shared banner.
        return new ViewHolder(LayoutInflater.from(mActivity)
                .inflate(R.layout.item_my_comments_layout_shop, parent, false), attachViewer);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Rows at or past the list size are left as they are.
        if (position < mlist.size()) {
            final ShopCommentReplyEntity.ReplyDtoList comment = mlist.get(position);
            // The avatar is drawn circular through GlideCircleTransform, with the placeholder
            // image shown while it loads.
            Glide.with(mActivity).load(comment.getHeadimgurl()).transform(new GlideCircleTransform(mActivity)).placeholder(R.mipmap.head_imgb).into(holder.headimgurl);
            holder.nickname.setText(comment.getNickName());
            holder.content.setText(comment.getContent());
            holder.timeline.setText(comment.getCreated());
            // The size row and reply area are hidden again on every bind, because a recycled
            // holder may still carry another reply's state.
            holder.ll_size.setVisibility(View.GONE);
            holder.reply.setVisibility(View.GONE);
            holder.tvShopSize.setText("");


            // The ownership test compares strings. A stored userId of "42" matches a comment whose
            // getUserId() is 42, because concatenation turns the id into "42". The null check
            // keeps equals from being called on a missing id.
            if (SPUtil.getString("userId") != null && SPUtil.getString("userId").equals(comment.getUserId() + "")) {
                holder.del.setVisibility(View.GONE);
                holder.self_tv.setVisibility(View.VISIBLE);
            } else {
                holder.self_tv.setVisibility(View.GONE);
                holder.del.setVisibility(View.GONE);
            }
            holder.like.setText(comment.getLikes() + "");
            // A value of 1 marks the reply as liked by the current user; any other value shows the
            // unliked icon.
            if (comment.getIsPraise() == 1) {
                holder.supportV.setImageResource(R.mipmap.s_like_r);
            } else {
                holder.supportV.setImageResource(R.mipmap.s_like_g);
            }

            holder.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Nothing is sent unless Util.checkLogin returns true.
                    if (!Util.checkLogin(mActivity))
                        return;
                    Map<String, String> map = new HashMap<>();
                    map.put("id", comment.getId() + "");
                    RestClient.apiService().shopCommentDel(map).enqueue(new Callback<BaseJSON>() {
                        @Override
                        public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                            // Removal and the toast run only when processResponseError returns
                            // true.
                            if (RestClient.processResponseError(mActivity, response)) {
                                // The captured comment is removed as an object rather than by
                                // position, so the right entry goes even if rows shifted while the
                                // request ran. The whole list is then redrawn.
                                mlist.remove(comment);
                                notifyDataSetChanged();
                                ToastUtils.showToastShort("删除成功");
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseJSON> call, Throwable t) {
                            RestClient.processNetworkError(mActivity, t);
                        }
                    });

                }
            });

            holder.reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Util.checkLogin(mActivity);
                }
            });

            holder.headimgurl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!Util.checkLogin(mActivity))
                        return;
                    // The profile screen receives the reply author's id as the "id" extra.
                    Intent intent = new Intent(mActivity, MinePersonalActivity.class);
                    intent.putExtra("id", comment.getUserId());
                    mActivity.startActivity(intent);
                }
            });

            holder.praise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!Util.checkLogin(mActivity))
                        return;
                    Map<String, String> map = new HashMap<>();
                    map.put("id", comment.getId() + "");
                    // The request carries cancel_like=1 only when the reply is currently liked.
                    if (comment.getIsPraise() == 1) {
                        map.put("cancel_like", "1");
                    }
                    RestClient.apiService().praiseShopReplyView(map).enqueue(new Callback<Praise>() {
                        @Override
                        public void onResponse(Call<Praise> call, Response<Praise> response) {
                            // Local state flips only when the body reports getPraise() == 1. Any
                            // other response, including a null body, leaves the flag and count
                            // unchanged.
                            if (response.body() != null && response.body().getPraise() == 1) {
                                int pos = holder.getAdapterPosition();
                                // The holder may have been recycled for another row while the
                                // request ran. Views are therefore touched only if it still sits
                                // at a position holding this same comment. The model is updated
                                // either way, and the next bind shows it. Example: the call
                                // returns after the user has scrolled and this holder now shows
                                // row 7, which holds another comment, so bound is false.
                                boolean bound = pos != RecyclerView.NO_POSITION && pos < mlist.size() && mlist.get(pos) == comment;
                                if (comment.getIsPraise() == 0) {
                                    comment.setIsPraise(1);
                                    // Liking sets the flag to 1 and adds one to the count; for
                                    // example, 4 likes become 5.
                                    comment.setLikes(comment.getLikes() + 1);
                                    if (bound) {
                                        holder.supportV.setImageResource(R.mipmap.s_like_r);
                                        holder.like.setText(comment.getLikes() + "");
                                    }
                                } else {
                                    comment.setIsPraise(0);
                                    // Unliking sets the flag back to 0 and subtracts one from the
                                    // count; for example, 5 becomes 4.
                                    comment.setLikes(comment.getLikes() - 1);
                                    if (bound) {
                                        holder.supportV.setImageResource(R.mipmap.s_like_g);
                                        holder.like.setText(comment.getLikes() == 0 ? "0" : comment.getLikes() + "");
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Praise> call, Throwable t) {
                            RestClient.processNetworkError(mActivity, t);
                        }
                    });
                }
            });

            holder.add_tip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 2 is passed through unchanged as the report's type value.
                    saveTipBtn(comment.getId() + "", 2);
                }
            });

            holder.reply_ico.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the reply input with this reply's id as review_id and the adapter's
                    // parentId. The nickname becomes the @ hint.
                    showDialog(comment.getId() + "", parentId + "", comment.getNickName());
                }
            });

            holder.ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // Counts every entry, matching the guard in onBindViewHolder.
        return mlist.size();
    }

    public interface OnItemClickListener {
        void setOnItemClick(View v, int position);
    }

    /**
     * Non-static inner class, so each holder keeps a reference to the adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_content)
        LinearLayout ll_content;
        @BindView(R.id.ll_size)
        LinearLayout ll_size;
        @BindView(R.id.cv_content)
        View cv_content;
        @BindView(R.id.comment_area)
        LinearLayout comment_area;
        @BindView(R.id.headimgurl)
        ImageView headimgurl;
        @BindView(R.id.nickname)
        TextView nickname;
        @BindView(R.id.starBar)
        StarBar starBar;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.attach_area)
        LinearLayout attach_area;
        @BindView(R.id.good_area)
        LinearLayout good_area;
        @BindView(R.id.praise)
        LinearLayout praise;
        @BindView(R.id.attach)
        MyGridImageView<String> attach;
        @BindView(R.id.timeline)
        TextView timeline;
        @BindView(R.id.reply_ico)
        LinearLayout reply_ico;
        @BindView(R.id.reply_num)
        TextView reply_num;
        @BindView(R.id.like)
        TextView like;
        @BindView(R.id.support)
        ImageView supportV;
        @BindView(R.id.thumb)
        ImageView thumb;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.floor_tv)
        TextView floor_tv;
        @BindView(R.id.add_tip)
        ImageView add_tip;
        @BindView(R.id.item_split)
        View item_split;
        @BindView(R.id.reply)
        LinearLayout reply;
        @BindView(R.id.self_tv)
        TextView self_tv;
        @BindView(R.id.del)
        LinearLayout del;
        @BindView(R.id.tv_shop_size)
        TextView tvShopSize;
        @BindView(R.id.tv_shop_state)
        TextView tvShopState;
        @BindView(R.id.tv_more)
        TextView tvMore;
        @BindView(R.id.ll_more)
        LinearLayout llMore;
        /**
         * The banner shared from the adapter, used to page through a row's attached images.
         */
        ConvenientBanner attachViewer;

        List<String> imgs;

        /**
         * Grid adapter for the attached images. Each cell loads its URL with Glide, and a tap
         * opens the shared banner at that image.
         */
        MyGridImageViewAdapter<String> mAdapter = new MyGridImageViewAdapter<String>() {
            @Override
            protected void onDisplayImage(Context context, ImageView imageView, String s) {
                Glide.with(context).load(s).placeholder(R.mipmap.ic_launch).into(imageView);
            }

            @Override
            protected ImageView generateImageView(Context context) {
                return super.generateImageView(context);
            }

            @Override
            protected void onItemImageClick(Context context, final int index, List<String> list) {
                // Rotates the list so the tapped image comes first and the rest keep their order:
                // imgs [a, b, c, d] tapped at index 2 gives [c, d, a, b]. It reads the imgs set by
                // setAttach, not the list argument.
                List<String> orderdList = new ArrayList<>();
                orderdList.addAll(imgs.subList(index, imgs.size()));
                orderdList.addAll(imgs.subList(0, index));

                attachViewer.setVisibility(View.VISIBLE);
                attachViewer.setPages(new CBViewHolderCreator<ShopCommentAdapter.LocalImageHolderView>() {
                    @Override
                    public ShopCommentAdapter.LocalImageHolderView createHolder() {
                        return new ShopCommentAdapter.LocalImageHolderView();
                    }
                }, orderdList).setPageIndicator(new int[]{R.mipmap.mt_detail_dotn, R.mipmap.mt_detail_dots});

                // Tapping any page hides the banner again.
                attachViewer.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        attachViewer.setVisibility(View.GONE);
                    }
                });
            }
        };

        public ViewHolder(View itemView, ConvenientBanner attachViewer) {
            super(itemView);
            // Fields are bound before attach is used, since attach is one of the bound fields.
            ButterKnife.bind(this, itemView);
            this.attachViewer = attachViewer;
            attach.setAdapter(mAdapter);
        }

        /**
         * Keeps the list for the rotation in onItemImageClick and hands the same list to the grid.
         */
        public void setAttach(List<String> imgs) {
            this.imgs = imgs;
            attach.setImagesData(imgs);
        }
    }

    /**
     * Opens a bottom report dialog offering four reasons and sends the chosen one's label through
     * reportGet. id is the reply id, and typeGet is passed on unchanged.
     */
    private void saveTipBtn(final String id, final int typeGet) {
        tipDialog = new Dialog(mActivity, R.style.BottomDialog);
        View tv = LayoutInflater.from(mActivity).inflate(R.layout.dialog_tip_list_check, null);
        tipDialog.setContentView(tv);
        ViewGroup.LayoutParams layoutParams = tv.getLayoutParams();
        // The content view is widened to the full screen width. The window below is set to fill
        // the screen, with gravity at the bottom.
        layoutParams.width = mActivity.getResources().getDisplayMetrics().widthPixels;
        tv.setLayoutParams(layoutParams);
        tipDialog.setCanceledOnTouchOutside(true);
        tipDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = tipDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        tipDialog.getWindow().setAttributes(lp);
        tipDialog.show();
        // These views are looked up from the dialog's content after show.
        final TextView tv_tip_sexy = (TextView) tipDialog.findViewById(R.id.tv_tip_sexy);
        final TextView tv_tip_refuse = (TextView) tipDialog.findViewById(R.id.tv_tip_refuse);
        final TextView tv_lift = (TextView) tipDialog.findViewById(R.id.tv_lift);
        final TextView tv_law = (TextView) tipDialog.findViewById(R.id.tv_law);

        // Each opening starts with the first reason selected, matching the check mark set on
        // tv_tip_sexy just below.
        checkIndex = 0;
        tv_tip_sexy.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                R.mipmap.img_xgyj_xuanzhong, 0);
        // Each of the four handlers sets checkIndex to its own number, puts the check mark on its
        // own label and clears the other three. As a result, one reason is marked at a time.
        tv_tip_sexy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkIndex = 0;
                tv_tip_sexy.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.mipmap.img_xgyj_xuanzhong, 0);
                tv_tip_refuse.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        0, 0);
                tv_lift.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        0, 0);
                tv_law.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        0, 0);
            }
        });
        tv_tip_refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkIndex = 1;
                tv_tip_refuse.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.mipmap.img_xgyj_xuanzhong, 0);
                tv_tip_sexy.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        0, 0);
                tv_lift.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        0, 0);
                tv_law.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        0, 0);
            }
        });

        tv_lift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkIndex = 2;
                tv_lift.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.mipmap.img_xgyj_xuanzhong, 0);
                tv_tip_sexy.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        0, 0);
                tv_tip_refuse.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        0, 0);
                tv_law.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        0, 0);
            }
        });
        tv_law.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkIndex = 3;
                tv_law.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.mipmap.img_xgyj_xuanzhong, 0);
                tv_tip_sexy.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        0, 0);
                tv_lift.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        0, 0);
                tv_tip_refuse.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        0, 0);
            }
        });

        final TextView tvMiss = (TextView) tipDialog.findViewById(R.id.tv_miss);
        final TextView contentClose = (TextView) tipDialog.findViewById(R.id.content_close);
        final TextView tvSuccess = (TextView) tipDialog.findViewById(R.id.tv_success);
        // In this dialog the tv_miss view is hidden, while the close and confirm views are shown.
        tvMiss.setVisibility(View.GONE);
        contentClose.setVisibility(View.VISIBLE);
        tvSuccess.setVisibility(View.VISIBLE);

        contentClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
        tvSuccess.setOnClickListener(new View.OnClickListener() {
            // 成功
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                // The chosen label's displayed text is what gets sent as content. Index 0 and any
                // unexpected value fall to the last branch, tv_tip_sexy.
                if (checkIndex == 1) {
                    reportGet(id, tv_tip_refuse.getText().toString(), typeGet);
                } else if (checkIndex == 2) {
                    reportGet(id, tv_lift.getText().toString(), typeGet);
                } else if (checkIndex == 3) {
                    reportGet(id, tv_law.getText().toString(), typeGet);
                } else {
                    reportGet(id, tv_tip_sexy.getText().toString(), typeGet);
                }
            }
        });
    }

    /**
     * 举报功能
     */
    private void reportGet(String id, String s, int typeGet) {
        // Sends commentId as the reply id, content as the reason text, remarks as an empty string
        // and type as the caller's number. A toast appears only when processResponseError returns
        // true, and network failures go to processNetworkError.
        Map<String, String> map = new HashMap<>();
        map.put("commentId", id + "");
        map.put("content", s);
        map.put("remarks", "");
        map.put("type", typeGet + "");
        RestClient.apiService().shopCommentReport(map).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(mActivity, response)) {
                    ToastUtils.showToastShort("举报成功");
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(mActivity, t);
            }
        });

    }

    /**
     * 键盘弹出显示
     */
    private void showDialog(final String reviewId, final String parentId, String name) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_input_content, null);
        final Dialog dialog = new Dialog(mActivity, R.style.BottomDialog);
        dialog.setContentView(view);

        final EditText comment = (EditText) view.findViewById(R.id.comment);

        // A null or empty name leaves the layout's own hint.
        if (name != null && !name.isEmpty()) {
            comment.setHint("@" + name);
        }
        final TextView noc = view.findViewById(R.id.noc);
        comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The counter shows the trimmed length against 150, so typing "  hi " shows 2/150.
                noc.setText("" + comment.getText().toString().trim().length() + "/150");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Returns true only for Enter key events, which consumes them. Every other editor action
        // returns false and falls through to default handling.
        comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                Log.e("多行监听", i + "\t66");
                //回车键
                return keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });

        Button cancelButton = (Button) view.findViewById(R.id.input_cancel);
        Button confirmButton = (Button) view.findViewById(R.id.input_confirm);
        LinearLayout dia_log = (LinearLayout) view.findViewById(R.id.dia_log);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(mActivity.getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes and the keyboard is hidden before validation. Blank input
                // therefore ends with the toast and the dialog gone.
                dialog.dismiss();
                InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(mActivity.getWindow().getDecorView().getWindowToken(), 0);
                }
                // Blank means empty after trimming, and in that case no request is sent. Otherwise
                // the trimmed text is what gets posted.
                if (comment.getText().toString().trim().equals("") || comment.getText().toString().equals(" ")) {
                    ToastUtils.showToastShort("评论内容不能为空");
                    return;
                }

                replyGet(reviewId, comment.getText().toString().trim(), parentId);
            }
        });
        // Gravity, zero padding and full width are applied after show, so the dialog spans the
        // screen width at the bottom with a height that fits its content.
        dialog.show();

        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        // The keyboard request is posted on the activity's decor view rather than run now. Focus
        // and showSoftInput therefore happen on a later pass of the UI thread, once the dialog is
        // up.
        if (dialog.isShowing()) {
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        comment.requestFocus();
                        imm.showSoftInput(comment, 0);
                    }
                }
            };
            // 利用decorview的postDelayed方法在100毫秒后弹出输入法
            mActivity.getWindow().getDecorView().postDelayed(runnable, 100);
        }
    }

    /**
     * 回复功能
     */
    private void replyGet(String reviewId, String reply_content, String parentId) {
        // Posts the reply. Concatenating with "" turns a null reviewId or parentId into the text
        // "null". A success toast appears only when processResponseError returns true.
        Map<String, String> map = new HashMap<>();
        map.put("review_id", reviewId + "");
        map.put("reply_content", reply_content);
        map.put("parent_id", parentId + "");
        RestClient.apiService().shopCommentReply(map).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(mActivity, response)) {
                    ToastUtils.showToastShort("发表评论成功");
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(mActivity, t);
            }
        });
    }

}
