/*
 * Shows, for one identity_id, a paged list of recommended responders and a strip of people already
 * pushed to, and lets the user push to one responder or to all at once. onActivityCreated builds
 * both lists through setAdapter, then calls getMessageData for the strip and NetworkRequest(true)
 * for the first page. Scrolling to the end calls onLoad, which asks for the next page. A push goes
 * through replyGet, whose result code decides between refreshing both lists, showing a message,
 * starting the paid flow or offering membership. The paid flow runs payDialog, showPayDialog,
 * getPayData, then payForWx or payZhifuBao, and the Alipay result returns through mHandler1.
 */
package com.cytatia.onlinered.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.cytatia.onlinered.MyApplication;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.MorePushSuccessPersonActivity;
import com.cytatia.onlinered.activity.MyMemberActivity;
import com.cytatia.onlinered.adapter.InviteDeliverListAdapter;
import com.cytatia.onlinered.adapter.InvitePushListAdapter;
import com.cytatia.onlinered.adapter.TaskManageListAdapter;
import com.cytatia.onlinered.base.BaseFragment;
import com.cytatia.onlinered.bean.BaseResult;
import com.cytatia.onlinered.bean.ChoosePopEntity;
import com.cytatia.onlinered.bean.CreatePayOrderBean;
import com.cytatia.onlinered.bean.FindRecommendPushListEntity;
import com.cytatia.onlinered.bean.PushSendBean;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.AdapterWrapper;
import com.cytatia.onlinered.util.NewHeaderRefreshView;
import com.cytatia.onlinered.util.PayResult;
import com.cytatia.onlinered.util.SwipeToLoadHelper;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;
import com.cytatia.onlinered.view.CommonFilterUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives load-more requests from SwipeToLoadHelper through onLoad, list-change notices from the
 * adapter through nofify, and header callbacks through open, cloase and missTop.
 */
public class InviteDeliverListFragment extends BaseFragment implements SwipeToLoadHelper.LoadMoreListener, TaskManageListAdapter.NotifyList, NewHeaderRefreshView.openClos {

    /**
     * Set from getActivity in onCreate and used as the context of the AdapterWrapper built in
     * setAdapter.
     */
    private Activity mContext;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.recycler_pushed)
    RecyclerView recycler_pushed;
    @BindView(R.id.nsc)
    NestedScrollView nsc;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;

    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_push_num)
    TextView tv_push_num;
    @BindView(R.id.tv_push_num2)
    TextView tv_push_num2;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.iv_notfound)
    ImageView iv_notfound;
    @BindView(R.id.tv_notfound)
    TextView tv_notfound;

    @BindView(R.id.tv_invite)
    TextView tv_invite;

    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;

    Drawable downbdrawable;
    Drawable upwdrawable;
    /**
     * Read back from the arguments in onCreate; when it is 3, tapping a row only shows a toast and
     * sends no push.
     */
    int status = 0;

    /**
     * The page number last reported by the server, not a local counter; a load-more request asks
     * for page_num + 1.
     */
    private int page_num = 1;
    private int page_size = 10;
    /**
     * Total pages reported by the server; load-more stops once page_num reaches it, and a value of
     * -1 turns that check off.
     */
    private int total_page = 1;
    private float ptrScrollY;
    /**
     * Backs adapterPush and is replaced wholesale on each getMessageData response.
     */
    protected List<FindRecommendPushListEntity.Data> pushArray = new ArrayList<>();
    /**
     * Backs the main adapter, so a position passed to the item click indexes straight into this
     * list.
     */
    protected List<FindRecommendPushListEntity.Data> dataArray = new ArrayList<>();

    InviteDeliverListAdapter adapter;
    InvitePushListAdapter adapterPush;
    private String idString = "";
    List<ChoosePopEntity> categoryList = new ArrayList<>();

    /**
     * Sent as "id" in every list request and every push request.
     */
    private String identity_id = "";

    /**
     * Recorded from the tapped row just before a single push, together with replyId.
     */
    String celebrity_id;
    String replyId;

    CommonFilterUtil commonFilterUtil;

    /**
     * Used when the platform recreates the fragment; status and identity_id then come from the
     * arguments in onCreate.
     */
    public InviteDeliverListFragment() {

    }

    @SuppressLint("ValidFragment")
    public InviteDeliverListFragment(int status, String identity_id) {
        // Also assigned directly so the values hold even before onCreate reads the arguments back.
        this.status = status;
        this.identity_id = identity_id;
        // Kept in the arguments, which the platform hands back when it recreates the fragment.
        Bundle args = new Bundle();
        args.putInt("status", status);
        args.putString("identity_id", identity_id);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // With no arguments, status stays 0 and identity_id stays the empty string.
        if (getArguments() != null) {
            status = getArguments().getInt("status");
            identity_id = getArguments().getString("identity_id");
        }
    }

    private IWXAPI api;

    /**
     * Creates the WeChat API object that payForWx sends its request through, so payForWx relies on
     * this having run first.
     */
    @Override
    protected void loadData() {
        api = WXAPIFactory.createWXAPI(MyApplication.getInstance(), "WECHAT_APP_ID");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_invite_deliver_list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        commonFilterUtil = new CommonFilterUtil(getActivity());
        upwdrawable = this.getResources().getDrawable(R.mipmap.iv_datelist_rarrow);
        // Bounds are set to each drawable's minimum size so it has a size when drawn.
        upwdrawable.setBounds(0, 0, upwdrawable.getMinimumWidth(), upwdrawable.getMinimumHeight());
        downbdrawable = this.getResources().getDrawable(R.mipmap.iv_datelist_garrow);
        downbdrawable.setBounds(0, 0, downbdrawable.getMinimumWidth(), downbdrawable.getMinimumHeight());
        // Must run before the two requests below, because their callbacks write into adapter,
        // adapterPush and mAdapterWrapper.
        setAdapter();
        tv_notfound.setText("暂无相关内容~");
        iv_notfound.setImageResource(R.mipmap.notfound_location);
        llNone.setBackgroundColor(getResources().getColor(R.color.colorF7F7F7));
        // The pushed strip and the first page of recommendations load in parallel; neither
        // callback depends on the other.
        getMessageData();
        NetworkRequest(true);
    }

    @OnClick(R.id.tv_invite)
    void invite() {
        replyGet(identity_id, "", "", true);
    }

    @OnClick(R.id.tv_more)
    void more_push() {
        Intent intent = new Intent(getActivity(), MorePushSuccessPersonActivity.class);
        intent.putExtra("identity_id", identity_id);
        startActivity(intent);
    }

    /**
     * Sets up the scroll listener, the paged recommendation list with its load-more wrapper and
     * row callbacks, and the pushed strip.
     */
    protected void setAdapter() {
        nsc.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Only the vertical offset is kept, in ptrScrollY.
                ptrScrollY = scrollY;
                int measuredHeight = view.getChildAt(0).getMeasuredHeight();
                int measuredHeight2 = view.getMeasuredHeight();
            }

        });


        // The header gets this fragment as its openClos listener.
        NewHeaderRefreshView header = new NewHeaderRefreshView(getActivity(), this);
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, getActivity()));
        // Nested scrolling is turned off so the enclosing NestedScrollView does the scrolling and
        // the list lays out inside it.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new InviteDeliverListAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        mAdapterWrapper = new AdapterWrapper(mContext, adapter);
        recyclerView.setAdapter(adapter);
        // SwipeToLoadHelper watches the RecyclerView and drives the footer shown by the wrapper,
        // calling onLoad when more rows are wanted.
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        // The wrapper is set last, so it replaces the bare adapter set above and is what the
        // RecyclerView finally shows.
        recyclerView.setAdapter(mAdapterWrapper);
        adapter.clickItem(new TaskManageListAdapter.clickItem() {
            @Override
            public void getId(String id, int position) {
                // Guards the index into dataArray; with an empty list a click does nothing.
                if (dataArray.size() > 0) {
                    if (status == 3) {
                        ToastUtils.showToastShort("该职位未用过审核");
                    } else {
                        // Both ids are stored as strings by appending "", so a numeric id such as
                        // 42 becomes "42" for the request map.
                        celebrity_id = dataArray.get(position).id + "";
                        replyId = dataArray.get(position).user_id + "";
                        replyGet(identity_id, dataArray.get(position).id + "", dataArray.get(position).user_id + "", false);
                    }

                }

            }

            @Override
            public void getRefresh(String id, int status) {
                // A refresh from a row reloads page 1 and replaces the whole list.
                NetworkRequest(true);
            }

            @Override
            public void getItemClick(String id, int status, String image, String username) {
                idString = id;
            }
        });


        // The pushed strip has its own adapter, filled only by getMessageData.
        recycler_pushed.setLayoutManager(Util.getRecyclerViewManager(true, getActivity()));
        recycler_pushed.setNestedScrollingEnabled(false);
        adapterPush = new InvitePushListAdapter(getActivity());
        recycler_pushed.setAdapter(adapterPush);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Always asks for page 1 with page_size entries, so the strip shows at most 10 people.
     */
    private void getMessageData() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", "1");
        map.put("pageSize", page_size + "");
        map.put("id", identity_id + "");

        RestClient.apiService().getIsPushList(map)
                .enqueue(new Callback<FindRecommendPushListEntity>() {
                    @Override
                    public void onResponse(Call<FindRecommendPushListEntity> call, Response<FindRecommendPushListEntity> response) {
                        if (RestClient.processResponseError(getActivity(), response)) {
                            pushArray.clear();
                            // Replaces rather than appends, so repeated calls never duplicate
                            // entries.
                            pushArray.addAll(response.body().data);
                            adapterPush.setData(pushArray);
                            // totalRow is the server's full count and can exceed what is shown;
                            // with totalRow 25 the label says 25 while the strip holds 10 items.
                            tv_push_num.setText("已成功推荐" + response.body().totalRow + "人");
                            // The header block holding the strip is shown only when at least one
                            // person is in it.
                            if (pushArray.size() > 0) {
                                ll_head.setVisibility(View.VISIBLE);
                            } else {
                                ll_head.setVisibility(View.GONE);
                            }

                        }

                    }

                    @Override
                    public void onFailure(Call<FindRecommendPushListEntity> call, Throwable e) {
                        RestClient.processNetworkError(getActivity(), e);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * isHuadong true reloads page 1 and replaces dataArray; false fetches the next page and
     * appends it. For example, with page_num 1 and total_page 3, a load-more asks for pageNum 2
     * and then stores the returned pageNum.
     */
    public void NetworkRequest(boolean isHuadong) {
        Map<String, String> map = new HashMap<>();
        map.put("id", identity_id + "");
        map.put("pageNum", (isHuadong ? 1 : page_num + 1) + "");
        map.put("pageSize", page_size + "");

        if (isHuadong == false) {
            // Checked before any request is made: with page_num 3 and total_page 3 a toast shows,
            // the load view is turned off and nothing is sent.
            if ((total_page != -1 && page_num >= total_page)) {
                ToastUtils.showToastShort("没有更多数据");
                mAdapterWrapper.setLoadVie(false);
                return;
            }
        }

        RestClient.apiService().getRecommendPushList(map)
                .enqueue(new Callback<FindRecommendPushListEntity>() {
                    @Override
                    public void onResponse(Call<FindRecommendPushListEntity> call, Response<FindRecommendPushListEntity> response) {

                        if (RestClient.processResponseError(getActivity(), response)) {
                            // Both counts come from this response alone, not from the accumulated
                            // list; a last page of 4 items shows 4.
                            tv_num.setText("为你精选" + response.body().data.size() + "位优质回答者");
                            tv_push_num2.setText(response.body().data.size() + "");

                            // Taken from the server rather than incremented, so the next load-more
                            // follows what the server actually returned.
                            page_num = response.body().pageNum;
                            total_page = response.body().totalPage;

                            if (isHuadong) {
                                // Cleared only after a successful response, so the old rows stay
                                // visible if a refresh fails.
                                dataArray.clear();
                            }
                            dataArray.addAll(response.body().data);

                            adapter.setData(dataArray, InviteDeliverListFragment.this);

                            // The empty-state block is shown only when nothing has been loaded at
                            // all.
                            if (dataArray.size() > 0) {
                                llNone.setVisibility(View.GONE);
                            } else {
                                llNone.setVisibility(View.VISIBLE);
                            }
                            // Called on success, on a server error and on network failure, so the
                            // load-more state is always reset.
                            onLoadMoreComplete();

                        } else {
                            if (dataArray.size() > 0) {
                                llNone.setVisibility(View.GONE);
                            } else {
                                llNone.setVisibility(View.VISIBLE);
                            }
                            onLoadMoreComplete();
                        }

                    }

                    @Override
                    public void onFailure(Call<FindRecommendPushListEntity> call, Throwable e) {
                        RestClient.processNetworkError(getActivity(), e);
                        onLoadMoreComplete();
                    }
                });
    }


    @Override
    public void onLoad() {
        NetworkRequest(false);
    }

    public void onLoadMoreComplete() {
        // Does nothing until setAdapter has created the helper and the wrapper.
        if (mLoadMoreHelper != null && mAdapterWrapper != null) {
            mLoadMoreHelper.setLoadMoreFinish();
            mAdapterWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void nofify() {
        NetworkRequest(true);

    }


    /**
     * Asks whether to pay for a push; it cannot be dismissed by the back key or an outside touch,
     * only by its two buttons. Confirming hands payNum and orderId on to showPayDialog.
     */
    private void payDialog(String payNum, String orderId) {
        final Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        View prePayView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_task_publish_pay, null);
        dialog.setContentView(prePayView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView tvMsg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView btnLeft = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btnRight = (TextView) dialog.findViewById(R.id.btn_right);
        TextView tv_content2 = (TextView) dialog.findViewById(R.id.tv_content2);
        TextView tv_pay_num = (TextView) dialog.findViewById(R.id.tv_pay_num);
        tv_content.setText("您的免费推送次数已经用完");
        tv_content2.setText("推送需要支付");
        tv_pay_num.setText(payNum);
        tvMsg.setText("是否付费");
        btnLeft.setText("取消");
        btnLeft.setTextColor(getResources().getColor(R.color.color999999));
        btnRight.setText("立即支付");
        btnRight.setTextColor(getResources().getColor(R.color.mainColor));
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
                showPayDialog(payNum, orderId);
            }
        });
        dialog.show();

    }

    /*开通会员*/
    private void setVipDialog() {
        // Offers membership; confirming opens MyMemberActivity, and cancelling only closes the
        // dialog.
        final Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        View prePayView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(prePayView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView tvMsg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView btnLeft = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btnRight = (TextView) dialog.findViewById(R.id.btn_right);
        tvMsg.setText("是否开通会员特权");
        tv_content.setText("前往开通");
        btnLeft.setText("取消");
        btnLeft.setTextColor(getResources().getColor(R.color.color999999));
        btnRight.setText("确定");
        btnRight.setTextColor(getResources().getColor(R.color.mainColor));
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
                Intent intent = new Intent(getActivity(), MyMemberActivity.class);
                startActivity(intent);
            }
        });

        dialog.show();

    }


    /*推送请求*/
    private void replyGet(String id, String celebrity_id, String celebrity_user_id, boolean isOneClick) {
        // Sends a push for identity_id, to one responder when isOneClick is false or to all when
        // true, and branches on the string result code: "1" shows the server's message, "0"
        // refreshes both lists, "90010" opens the paid-push dialog, "80006" opens the membership
        // dialog, and other codes change nothing on screen.
        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
        // Responder ids are added only for a single push; a one-click push sends neither key.
        if (!isOneClick){
            map.put("celebrity_id", celebrity_id);
            map.put("celebrity_user_id", celebrity_user_id + "");
        }
        map.put("isOneClick", isOneClick + "");
        RestClient.apiService().pushSendSuccess(map)
                .enqueue(new Callback<PushSendBean>() {
                    @Override
                    public void onResponse(Call<PushSendBean> call, Response<PushSendBean> response) {
                        // A response with no body, for example an HTTP error, ends here without
                        // any message.
                        if (response.body() == null) {
                            return;
                        }
                        Log.i("TAG", ">>>>>>>>>>>>>>>>>>> " + response.body().getRetCode());
                        if ("1".equals(response.body().getRetCode())) {
                            ToastUtils.showToastShort(response.body().message + "");
                        } else if ("0".equals(response.body().getRetCode())) {
                            ToastUtils.showToastShort("推送成功");
                            // After a successful push both lists reload: the strip from page 1 and
                            // the recommendations from page 1.
                            getMessageData();
                            NetworkRequest(true);
                            Log.i("TAG", ">>>>>>>>>>>>>>>>>>>QQQQQQQQQQ " + response.body().message);

                        } else if ("90010".equals(response.body().getRetCode())) {
                            // The amount is a double, so the dialog text is its default string
                            // form, for example 5.0 becomes "5.0".
                            double pay_num = response.body().getData().getPayAmount();
                            payDialog(pay_num + "", response.body().getData().getOrderId());

                        } else if ("80006".equals(response.body().getRetCode())) {
                            setVipDialog();
                        } else if ("80004".equals(response.body().getRetCode())) {
                        }

                    }

                    @Override
                    public void onFailure(Call<PushSendBean> call, Throwable e) {
                        RestClient.processNetworkError(mActivity, e);
                    }
                });
    }

    /**
     * Written by vipOrderGet from the created order and passed on to payDialog.
     */
    double payNum;
    String orderId;

    /*VIP下单接口*/
    private void vipOrderGet() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "2");
        RestClient.apiService().createPayOrder(map)
                .enqueue(new Callback<CreatePayOrderBean>() {
                    @Override
                    public void onResponse(Call<CreatePayOrderBean> call, Response<CreatePayOrderBean> response) {
                        if (response.body() != null && response.body().getData() != null) {
                            payNum = response.body().getData().getPayAmount();
                            orderId = response.body().getData().getOrderId();
                            payDialog(payNum + "", orderId);
                        }
                    }

                    @Override
                    public void onFailure(Call<CreatePayOrderBean> call, Throwable e) {
                        // A network error is reported only when a throwable is present.
                        if (e != null) {
                            RestClient.processNetworkError(getActivity(), e);
                        }
                    }
                });
    }

    @Override
    public void open() {

    }

    @Override
    public void cloase() {

    }

    @Override
    public void missTop() {

    }

    /**
     * Kept as a field so mHandler1 can close the sheet once the Alipay result arrives.
     */
    Dialog payGetDialog;

    /**
     * Bottom sheet for choosing WeChat or Alipay. Tapping a row checks its box and clears the
     * other, so at most one is checked. The pay button sends payType 2 when the WeChat box is
     * checked and 3 otherwise, so with neither box checked the Alipay path runs.
     */
    void showPayDialog(String money, String orderId) {
        payGetDialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_new_pay_way, null);
        payGetDialog.setContentView(contentView);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        // The width is set on both the content view and the window so the sheet spans the whole
        // screen.
        params.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(params);
        payGetDialog.setCanceledOnTouchOutside(true);
        payGetDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = payGetDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        payGetDialog.getWindow().setAttributes(lp);
        LinearLayout ll_pay_wx = (LinearLayout) payGetDialog.findViewById(R.id.ll_pay_wx);
        LinearLayout ll_pay_zfb = (LinearLayout) payGetDialog.findViewById(R.id.ll_pay_zfb);
        CheckBox cb_z = (CheckBox) payGetDialog.findViewById(R.id.cb_z);
        CheckBox cb_w = (CheckBox) payGetDialog.findViewById(R.id.cb_w);
        TextView tvMoney = (TextView) payGetDialog.findViewById(R.id.tv_money);
        TextView tvBtn = (TextView) payGetDialog.findViewById(R.id.tv_btn);
        TextView tv_cancel = (TextView) payGetDialog.findViewById(R.id.tv_cancel);
        tvMoney.setText("￥" + money);
        ll_pay_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_w.setChecked(true);
                cb_z.setChecked(false);
            }
        });
        ll_pay_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_z.setChecked(true);
                cb_w.setChecked(false);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payGetDialog.dismiss();
            }
        });
        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the orderId parameter handed in by payDialog, not the field of the same
                // name.
                if (cb_w.isChecked()) {
                    getPayData(2, orderId);
                } else {
                    getPayData(3, orderId);
                }
            }
        });
        payGetDialog.show();
    }

    /*支付*/
    public void getPayData(int payTyp, String orderId) {
        // Asks the server to prepare payment for orderId; payTyp both goes into the request and
        // picks which SDK handler receives the reply.
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("tradeType", "7");
        map.put("payType", payTyp + "");
        RestClient.apiService().payGateWay(map)
                .enqueue(new Callback<BaseResult>() {
                    @Override
                    public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                        if (RestClient.processResponseError(getActivity(), response)) {
                            // The data must be a map of strings; it is cast without a check, so
                            // any other shape throws a ClassCastException here.
                            Map<String, String> map = (Map<String, String>) response.body().getData();
                            if (payTyp == 2) {     //微信支付
                                payForWx(map);
                            } else if (payTyp == 3) {   //支付宝支付
                                payZhifuBao(map);
                            } else {
                                // Reached only for a payTyp other than 2 or 3, which showPayDialog
                                // never passes.
                                ToastUtils.showToastShort("支付方式存在问题，请联系客服！");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResult> call, Throwable e) {
                        RestClient.processNetworkError(getActivity(), e);
                    }
                });
    }

    /*微信支付*/
    public void payForWx(Map<String, String> map) {
        // Builds a WeChat pay request from the server's signed fields; packageValue is a fixed
        // constant, not taken from the server. sendReq hands it to WeChat, and the result is not
        // handled in this fragment.
        PayReq req = new PayReq();
        req.appId = map.get("appid");
        req.partnerId = map.get("partnerid");
        req.prepayId = map.get("prepayid");
        req.nonceStr = map.get("noncestr");
        req.timeStamp = map.get("timestamp");
        req.packageValue = "Sign=WXPay";
        req.sign = map.get("sign");
        req.extData = "app data";
        api.sendReq(req);
    }

    /*支付宝支付*/
    public void payZhifuBao(Map<String, String> map) {
        // payV2 blocks until the user finishes paying, so it runs on a new thread, and the result
        // map is posted to mHandler1 tagged with SDK_PAY_FLAG.
        final String payInfo = map.get("action");
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler1.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Tags the Alipay result message so handleMessage can tell it apart from any other message.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler1 = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // The pay sheet is closed first, whatever the result.
                    if (payGetDialog != null && payGetDialog.isShowing()) {
                        payGetDialog.dismiss();
                    }
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToastShort("支付成功");
                        /*支付成功保存VIP信息*/
                        SPUtil.saveString("vip_type", "1");
                        payGetDialog.dismiss();
                        ToastUtils.showToastShort("推送成功");
                        getMessageData();
                        NetworkRequest(true);

                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.showToastShort("支付结果确认中");
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            ToastUtils.showToastShort("支付失败");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    private final int REQUEST_CODE_ASK_PERMISSIONS = 123;


}
