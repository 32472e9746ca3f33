/*
 * Shows, for one recruitment id, a paged list of candidates from getFollowListByPushList and a
 * strip of people already pushed to, and lets the user push to one candidate or to all at once.
 * onActivityCreated builds the adapters, then fills the strip through getMessageData and loads
 * page one through NetworkRequest; SwipeToLoadHelper calls onLoad for later pages, and page_num
 * and total_page track the paging. A push goes through replyGet, whose server return code leads to
 * a refresh, a membership prompt or a payment chain. That chain runs payDialog, showPayDialog and
 * getPayData, which hands the order to the WeChat SDK or to Alipay, whose result comes back
 * through mHandler1.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.cytatia.onlinered.MyApplication;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.MorePushSuccessPersonActivity;
import com.cytatia.onlinered.activity.MyMemberActivity;
import com.cytatia.onlinered.adapter.InviteDeliverAttentionAdapter;
import com.cytatia.onlinered.adapter.InvitePushListAdapter;
import com.cytatia.onlinered.base.BaseFragment;
import com.cytatia.onlinered.bean.BaseResult;
import com.cytatia.onlinered.bean.ChoosePopEntity;
import com.cytatia.onlinered.bean.CreatePayOrderBean;
import com.cytatia.onlinered.bean.FindRecommendPushListEntity;
import com.cytatia.onlinered.bean.FollowListBean;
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
 * Acts as the load-more listener (onLoad), as the adapter's NotifyList (nofify, called after a
 * one-click push) and as the refresh header's open/close listener, whose three methods here do
 * nothing.
 */
public class InviteDeliverListAttentionFragment extends BaseFragment implements SwipeToLoadHelper.LoadMoreListener, InviteDeliverAttentionAdapter.NotifyList, NewHeaderRefreshView.openClos{
    @BindView(R.id.nsc)
    NestedScrollView nsc;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_invite)
    TextView tv_invite;
    @BindView(R.id.recycler_pushed)
    RecyclerView recycler_pushed;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_push_num)
    TextView tv_push_num;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.layout_push)
    RelativeLayout layout_push;
    /**
     * Wraps adapter and is what recyclerView finally displays; setLoadVie switches its load-more
     * state off when the last page is reached and back on after each refresh.
     */
    private AdapterWrapper mAdapterWrapper;
    private Activity mContext;
    private SwipeToLoadHelper mLoadMoreHelper;
    private float ptrScrollY;
    Drawable downbdrawable;
    Drawable upwdrawable;
    @BindView(R.id.tv_notfound)
    TextView tv_notfound;
    @BindView(R.id.iv_notfound)
    ImageView iv_notfound;
    @BindView(R.id.iv_more)
    ImageView iv_more;


    private static final int CHOOSE_LOCATION = 1001;
    /**
     * Comes from the constructor or the arguments; a value of 3 blocks single-item pushes with a
     * toast instead of a request.
     */
    int status = 0;
    /**
     * Number of the last page merged into dataArray, taken from the server reply rather than
     * counted locally, so a failed request leaves it unchanged.
     */
    private int page_num = 1;
    private int page_size = 10;
    /**
     * Last page number reported by the server; -1 turns off the end-of-list check in
     * NetworkRequest.
     */
    private int total_page = 1;
    protected List<FindRecommendPushListEntity.Data> pushArray = new ArrayList<>();//推送人信息展示
    /**
     * The same list object is passed to adapter, so item positions reported by the adapter index
     * straight into it.
     */
    protected List<FollowListBean.DataBean> dataArray = new ArrayList<>();//数据
    private String idString = "";
    List<ChoosePopEntity> categoryList = new ArrayList<>();
    protected InviteDeliverAttentionAdapter adapter;
    protected InvitePushListAdapter adapterPush;
    private IWXAPI api;

    /**
     * Sent as id or recruitment_id in every request here, so an empty value produces requests with
     * an empty id.
     */
    private String identity_id = "";
    private final int REQUEST_CODE_ASK_PERMISSIONS = 123;


    /**
     * The system recreates fragments through the empty constructor, so status and identity_id are
     * also kept in the arguments, which it hands back.
     */
    @SuppressLint("ValidFragment")
    public InviteDeliverListAttentionFragment(int index, String id) {
        this.status = index;
        this.identity_id = id;
        Bundle args = new Bundle();
        args.putInt("status", index);
        args.putString("identity_id", id);
        setArguments(args);
    }



    public InviteDeliverListAttentionFragment() {
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_invite_deliver_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Reading the arguments after super.onCreate means a fragment rebuilt through the empty
        // constructor gets the same status and identity_id; without arguments they keep 0 and "".
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        if (getArguments() != null) {
            status = getArguments().getInt("status");
            identity_id = getArguments().getString("identity_id");
        }
    }


    @Override
    protected void loadData() {
        // payForWx sends through the handle created here, so a WeChat payment depends on this
        // having run first.
        api = WXAPIFactory.createWXAPI(MyApplication.getInstance(), "YOUR_WECHAT_APP_ID");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // setAdapter has to run before the two requests below, because their callbacks write into
        // adapter, adapterPush and mAdapterWrapper.
        super.onActivityCreated(savedInstanceState);
        commonFilterUtil = new CommonFilterUtil(getActivity());
        upwdrawable = getResources().getDrawable(R.mipmap.iv_datelist_rarrow);
        upwdrawable.setBounds(0, 0, upwdrawable.getMinimumWidth(),
                upwdrawable.getMinimumHeight());
        downbdrawable = getResources().getDrawable(R.mipmap.iv_datelist_garrow);
        downbdrawable.setBounds(0, 0, downbdrawable.getMinimumWidth(),
                downbdrawable.getMinimumHeight());
        setAdapter();
        tv_notfound.setText("暂无相关内容~");
        iv_notfound.setImageResource(R.mipmap.notfound_location);
        llNone.setBackgroundColor(getResources().getColor(R.color.colorF7F7F7));
        layout_push.setVisibility(View.GONE);

        // onResume calls this again, so the pushed-people strip is reloaded each time the fragment
        // comes back to the foreground.
        getMessageData();
        NetworkRequest(true);
    }

    @OnClick(R.id.tv_invite)
    void invite() {
        replyGet(identity_id, "", "", true);
    }

    @OnClick(R.id.iv_more)
    void more_push(){
        Intent intent = new Intent(getActivity(), MorePushSuccessPersonActivity.class);
        intent.putExtra("identity_id", identity_id);
        startActivity(intent);
    }

    /**
     * The list sits inside a NestedScrollView with nested scrolling turned off, so the outer view
     * does all the scrolling. The wrapper set last is what the list shows, and SwipeToLoadHelper,
     * tied to the list and the wrapper, calls onLoad when more data is wanted.
     */
    protected void setAdapter() {
        nsc.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                ptrScrollY = scrollY;
                int i = v.getChildAt(0).getMeasuredHeight();
                int height = v.getMeasuredHeight();
            }
        });

        new NewHeaderRefreshView(getActivity(), this);
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, getActivity()));
        recyclerView.setNestedScrollingEnabled(false);

        adapter = new InviteDeliverAttentionAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        mAdapterWrapper = new AdapterWrapper(mContext, adapter);

        recyclerView.setAdapter(adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
        //点击事件
        adapter.clickItem(new InviteDeliverAttentionAdapter.clickItem() {
            @Override
            public void getId(String name, int index) {
                // Ignored while the list is empty. index is a position in dataArray, and that
                // entry's id is sent as both celebrity_id and celebrity_user_id.
                if (dataArray.size() > 0) {
                    if (status == 3) {
                        ToastUtils.showToastShort("该职位未用过审核");
                        return;
                    }
                    replyGet(identity_id, dataArray.get(index).getId() + "", dataArray.get(index).getId() + "",false);
                }
            }

            @Override
            public void getRefresh(String id, int index) {
                // The adapter asks for a refresh, which reloads page one and replaces the list.
                NetworkRequest(true);
            }

            @Override
            public void getItemClick(String id, int index, String name, String sex) {
                idString = id;
            }
        });
        recycler_pushed.setLayoutManager(Util.getRecyclerViewManager(true, getActivity()));
        recycler_pushed.setNestedScrollingEnabled(false);
        adapterPush = new InvitePushListAdapter(getActivity());
        recycler_pushed.setAdapter(adapterPush);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void open() {

    }

    @Override
    public void missTop() {

    }

    /**
     * 获取推送人数列表
     */
    private void getMessageData() {
        // Always asks for page one with page_size items, so at most that many people appear in the
        // strip, while the label shows the server's full count. For example, 25 pushed people give
        // 10 shown and a label counting 25.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("pageNum", "1");
        paramsMap.put("pageSize", "" + page_size);
        paramsMap.put("id", "" + identity_id);
        RestClient.apiService().getIsPushList(paramsMap).enqueue(new Callback<FindRecommendPushListEntity>() {
            @Override
            public void onResponse(Call<FindRecommendPushListEntity> call, Response<FindRecommendPushListEntity> response) {
                // processResponseError returning true is taken as a usable body; the strip's list
                // is then replaced, not appended to.
                if (RestClient.processResponseError(getActivity(), response)) {
                    pushArray.clear();
                    pushArray.addAll(response.body().data);
                    adapterPush.setData(pushArray);
                    tv_push_num.setText("已成功推荐" + response.body().totalRow + "人");
                }
            }

            @Override
            public void onFailure(Call<FindRecommendPushListEntity> call, Throwable t) {
                RestClient.processNetworkError(getActivity(), t);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getMessageData();
    }

    /**
     * 加载列表数据（刷新或加载更多）
     */
    public void NetworkRequest(boolean isRefresh) {
        // A refresh asks for page one; load-more asks for page_num + 1. For example, after page 2
        // has loaded, page_num is 2 and the next request carries pageNum 3, unless total_page is
        // also 2, in which case the check below returns before any request is sent.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("pageSize", "" + page_size);
        paramsMap.put("recruitment_id", identity_id);
        if (isRefresh) {
            paramsMap.put("pageNum", "1");
        } else {
            paramsMap.put("pageNum", "" + (page_num + 1));
        }
        // Load-more stops before any request once page_num reaches total_page. A total_page of -1
        // skips this check.
        if (!isRefresh) {
            if (total_page != -1) {
                if (page_num >= total_page) {
                    ToastUtils.showToastShort("没有更多数据");
                    mAdapterWrapper.setLoadVie(false);
                    return;
                }
            }
        }
        RestClient.apiService().getFollowListByPushList(paramsMap).enqueue(new Callback<FollowListBean>() {
            @Override
            public void onResponse(Call<FollowListBean> call, Response<FollowListBean> response) {
                Log.i("TAG", ">>>>>>>>>>>>>>>>>>>1111");
                // With no body (an HTTP error) or no data, the list is left as it was and only
                // load-more is finished.
                if (response.body() == null || response.body().getData() == null) {
                    onLoadMoreComplete();
                    return;
                }
                // The next load-more asks for the page after this reply's page.
                page_num = response.body().getPage_num();
                total_page = response.body().getTotal_page();
                // On refresh, load-more is switched back on and the old rows are cleared so page
                // one replaces them; on load-more the new rows are appended.
                if (isRefresh) {
                    mAdapterWrapper.setLoadVie(true);
                    dataArray.clear();
                }
                dataArray.addAll(response.body().getData());

                // The empty-state layout replaces the list only when nothing at all has been
                // loaded, not when a later page comes back empty.
                if (dataArray.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    llNone.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    llNone.setVisibility(View.VISIBLE);
                    tv_notfound.setText("暂无数据");
                }

                // Hands over the shared list and this fragment as the NotifyList, so the adapter
                // can call nofify after a one-click push.
                adapter.setData(dataArray, InviteDeliverListAttentionFragment.this);
                // Every path through this request ends in onLoadMoreComplete, so the helper is
                // never left waiting in its loading state.
                onLoadMoreComplete();

            }

            @Override
            public void onFailure(Call<FollowListBean> call, Throwable t) {
                // Page counters and data stay as they were, so the next load-more asks for the
                // same page again.
                RestClient.processNetworkError(getActivity(), t);
                onLoadMoreComplete();
            }
        });
    }

    @Override
    public void onLoad() {
        NetworkRequest(false);
    }

    public void onLoadMoreComplete() {
        // Does nothing until setAdapter has built the helper and the wrapper, so a reply arriving
        // earlier cannot touch them.
        if (mLoadMoreHelper != null && mAdapterWrapper != null) {
            mLoadMoreHelper.setLoadMoreFinish();
            mAdapterWrapper.notifyDataSetChanged();
        }

    }

    @Override
    public void cloase() {

    }

    /*完成一键推送刷新页面
     */
    @Override
    public void nofify() {
        // Reloads page one so rows changed by the one-click push show their new state.
        NetworkRequest(true);
    }


    /* 推送
     */

    private void replyGet(String ID, String pushIDS, String userIDS, boolean isFlag) {
        // Builds the push request. A one-click push (isFlag true) sends only id and isOneClick,
        // while a single push also names the candidate; the reply's return code then picks the
        // follow-up action.
        Map<String, String> params = new HashMap<>();
        params.put("id", "" + ID);
        if (!isFlag) {
            params.put("celebrity_id", pushIDS);
            params.put("celebrity_user_id", "" + userIDS);
        }
        params.put("isOneClick", "" + isFlag);
        RestClient.apiService().pushSendSuccess(params).enqueue(new Callback<PushSendBean>() {
            @Override
            public void onResponse(Call<PushSendBean> call, Response<PushSendBean> response) {
                if (response.body() == null) {
                    return;
                }
                // Return code "1" only shows the server's message and changes no data.
                if ("1".equals(response.body().getRetCode())) {
                    ToastUtils.showToastShort("" + response.body().message);
                } else if ("0".equals(response.body().getRetCode())) {
                    ToastUtils.showToastShort("推送成功");
                    getMessageData();
                    NetworkRequest(true);
                } else if ("90010".equals(response.body().getRetCode())) {
                    double payAmount = response.body().getData().getPayAmount();
                    payDialog(payAmount + "", response.body().getData().getOrderId());
                } else if ("80006".equals(response.body().getRetCode())) {
                    setVipDialog();
                } else {
                    // For any other code, a one-click push shows the server's message and reloads
                    // the list.
                    if (isFlag) {
                        ToastUtils.showToastShort("" + response.body().message);
                        NetworkRequest(true);
                    } else {
                        if ("0".equals(response.body().getRetCode())) {
                            ToastUtils.showToastShort("推送成功");
                            getMessageData();
                        }
                    }
                }
            }


            @Override
            public void onFailure(Call<PushSendBean> call, Throwable t) {
                RestClient.processNetworkError(mActivity, t);
            }
        });
    }

    /**
     * A confirm dialog that cannot be dismissed by a tap outside or the back key; only its two
     * buttons close it. Accepting passes the same amount text and order id on to showPayDialog.
     */
    private void payDialog(String num, String order) {
        final Dialog payDialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_task_publish_pay, null);
        payDialog.setContentView(contentView);
        payDialog.setCanceledOnTouchOutside(false);
        payDialog.setCancelable(false);

        TextView tv_msg = (TextView) payDialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) payDialog.findViewById(R.id.tv_content);
        TextView btn_left = (TextView) payDialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) payDialog.findViewById(R.id.btn_right);
        TextView tv_content2 = (TextView) payDialog.findViewById(R.id.tv_content2);
        TextView tv_pay_num = (TextView) payDialog.findViewById(R.id.tv_pay_num);

        tv_content.setText("您的免费推送次数已经用完");
        tv_content2.setText("推送需要支付");
        tv_pay_num.setText(num);
        tv_msg.setText("是否付费");
        btn_left.setText("取消");
        btn_left.setTextColor(getResources().getColor(R.color.color999999));
        btn_right.setText("立即支付");
        btn_right.setTextColor(getResources().getColor(R.color.mainColor));

        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payDialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payDialog.dismiss();
                showPayDialog(num, order);
            }
        });
        payDialog.show();
    }

    private void setVipDialog() {
        // Same confirm layout as payDialog; accepting opens MyMemberActivity.
        final Dialog payDialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_message_base, null);
        payDialog.setContentView(contentView);
        payDialog.setCanceledOnTouchOutside(false);
        payDialog.setCancelable(false);

        TextView tv_msg = (TextView) payDialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) payDialog.findViewById(R.id.tv_content);
        TextView btn_left = (TextView) payDialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) payDialog.findViewById(R.id.btn_right);

        tv_msg.setText("是否开通会员特权");
        tv_content.setText("前往开通");
        btn_left.setText("取消");
        btn_left.setTextColor(getResources().getColor(R.color.color999999));
        btn_right.setText("确定");
        btn_right.setTextColor(getResources().getColor(R.color.mainColor));

        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payDialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payDialog.dismiss();
                Intent intent = new Intent(getActivity(), MyMemberActivity.class);
                startActivity(intent);
            }
        });
        payDialog.show();
    }

    /**
     * 预下单会员
     */
    private String orderId;
    private double payNum;//支付金额
    /**
     * Creates an order of type 2 on the server, keeps its amount and id in payNum and orderId, and
     * opens the same confirm dialog with them.
     */
    private void vipOrderGet() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "2");
        RestClient.apiService().createPayOrder(params).enqueue(new Callback<CreatePayOrderBean>() {
            @Override
            public void onResponse(Call<CreatePayOrderBean> call, Response<CreatePayOrderBean> response) {
                if (response.body() != null && response.body().getData() != null) {
                    payNum = response.body().getData().getPayAmount();
                    orderId = response.body().getData().getOrderId();
                    payDialog(payNum + "", orderId);
                }
            }

            @Override
            public void onFailure(Call<CreatePayOrderBean> call, Throwable t) {
                if (t != null) {
                    RestClient.processNetworkError(getActivity(), t);
                }
            }
        });
    }

    /**
     * 支付弹窗
     */
    Dialog payGetDialog;

    /**
     * Bottom sheet filling the screen width. It is kept in payGetDialog so mHandler1 can close it
     * once the Alipay result arrives.
     */
    void showPayDialog(String num, String order) {
        payGetDialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_new_pay_way, null);
        payGetDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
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
        TextView tv_money = (TextView) payGetDialog.findViewById(R.id.tv_money);
        TextView tv_btn = (TextView) payGetDialog.findViewById(R.id.tv_btn);
        TextView tv_cancel = (TextView) payGetDialog.findViewById(R.id.tv_cancel);

        tv_money.setText("￥" + num);

        // Each row checks its own box and clears the other, so the two checkboxes act as one
        // choice.
        ll_pay_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cb_w.setChecked(true);
                cb_z.setChecked(false);
            }
        });

        ll_pay_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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


        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // WeChat (type 2) is used only when its box is checked; any other state, including
                // neither box checked, pays with Alipay (type 3).
                if (cb_w.isChecked()) {
                    getPayData(2, order);
                } else {
                    getPayData(3, order);
                }
            }
        });
        payGetDialog.show();
    }

    /**
     * 调用支付接口（微信&支付宝）
     */

    public void getPayData(int type, String orders) {
        // Asks the payment gateway to sign the order for the chosen method; the reply's data is
        // read as a string map and passed to the matching SDK call.
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orders);
        params.put("tradeType", "7");
        params.put("payType", type + "");//支付方式(2:微信 3:支付宝)
        RestClient.apiService().payGateWay(params).enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (RestClient.processResponseError(getActivity(), response)) {
                Map<String, String> orderInfo = (Map<String, String>) response.body().getData();
                if (type == 2) {
                    payForWx(orderInfo);
                } else if (type == 3) {
                    payZhifuBao(orderInfo);
                } else {
                    ToastUtils.showToastShort("支付方式存在问题，请联系客服！");
                }
            }}

            @Override
            public void onFailure(Call<BaseResult> call, Throwable throwable) {
                RestClient.processNetworkError(getActivity(), throwable);
            }
         });
    }
    public void payForWx(Map<String, String> orderInfo) {
        // Builds the WeChat app-pay request from fields the server signed; packageValue is the
        // fixed value that SDK expects for app payments.
        PayReq request = new PayReq();
        request.appId = orderInfo.get("appid");
        request.partnerId = orderInfo.get("partnerid");
        request.prepayId = orderInfo.get("prepayid");
        request.nonceStr = orderInfo.get("noncestr");
        request.timeStamp = orderInfo.get("timestamp");
        request.packageValue = "Sign=WXPay";
        request.sign = orderInfo.get("sign");
        request.extData = "app data"; // optional
        api.sendReq(request);
    }


    /**
     * The server's signed order string comes from the "action" key.
     */
    public void payZhifuBao(Map<String, String> orderInfo) {

        // 订单
        final String payInfo = orderInfo.get("action");

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks while the Alipay flow runs, which is why it is on its own thread;
                // its result map travels back to the main thread as message 1 on mHandler1.
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler1.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /**
     * Created with the fragment, so handleMessage runs on the main thread and can update views and
     * toasts.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler1 = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // The payment sheet closes whatever the outcome.
                    if(payGetDialog!=null&&payGetDialog.isShowing()){payGetDialog.dismiss();}
                    @SuppressWarnings("unused")
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    // Only this status counts as paid: it stores vip_type "1" and reloads both the
                    // pushed strip and the candidate list. "8000" gets a pending-result toast, and
                    // every other status gets a failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToastShort("支付成功");
                        SPUtil.saveString("vip_type", "1");

                        payGetDialog.dismiss();
                        getMessageData();
                        NetworkRequest(true);
                        ToastUtils.showToastShort("推送成功");

                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.showToastShort("支付结果确认中");
                        } else {

                            ToastUtils.showToastShort("支付失败");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

private CommonFilterUtil commonFilterUtil;

}
