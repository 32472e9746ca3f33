/*
 * Shows a paged list of business search results filtered by keyword, type, platform and location,
 * and lets the user pay per view through WeChat or Alipay. onCreate creates the WeChat API,
 * onActivityCreated builds the adapter chain and fetches the first page, and loadData fills the
 * category list behind the filter popup. NetworkRequest handles both refreshes and appends: the
 * page_num and total_page from the last response choose the next page and stop loading at the end,
 * while dataArray collects every row shown. Item callbacks open a membership dialog or a pay
 * dialog, which leads to getPayData. A WeChat result is read back in onResume from a stored flag;
 * an Alipay result returns from a background thread through mHandler1.
 */
package com.cytatia.onlinered.fragment.business;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.MyApplication;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.MyMemberActivity;
import com.cytatia.onlinered.adapter.business.MainListAdapter;
import com.cytatia.onlinered.base.BaseFragment;
import com.cytatia.onlinered.bean.BaseResult;
import com.cytatia.onlinered.bean.BusinessMainListBean;
import com.cytatia.onlinered.bean.ChoosePopEntity;
import com.cytatia.onlinered.bean.ExperienceListBean;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.AdapterWrapper;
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
 * Serves as the load-more listener (onLoad appends the next page) and as the adapter's NotifyList
 * (nofify refreshes from page 1).
 */
public class MainSearchListFragment extends BaseFragment implements SwipeToLoadHelper.LoadMoreListener, MainListAdapter.NotifyList {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.cb_category)
    TextView cbCategory;
    @BindView(R.id.ll_category)
    LinearLayout llCategory;
    @BindView(R.id.tv_sku)
    TextView tvSku;
    @BindView(R.id.iv_sku)
    ImageView ivSku;
    @BindView(R.id.ll_sku)
    LinearLayout llSku;

    private SwipeToLoadHelper mLoadMoreHelper;
    private AdapterWrapper mAdapterWrapper;

    MainListAdapter adapter;
    Unbinder unbinder;
    @BindView(R.id.iv_notfound)
    ImageView iv_notfound;
    @BindView(R.id.tv_notfound)
    TextView tv_notfound;
    @BindView(R.id.ll_none)
    LinearLayout llNone;

    int status = 0;
    /**
     * Starts empty and becomes the id of the category picked in the filter popup; it is sent as
     * platformId.
     */
    String identity_id = "";
    private Activity mContext;

    /**
     * page_num is the page number returned by the last successful response, not the next page to
     * ask for. A total_page of -1 turns off the end-of-list guard in NetworkRequest.
     */
    private int page_num = 1, page_size = 10, total_page = 1;
    /**
     * Holds every row loaded since the last refresh and is handed to the adapter again after each
     * response.
     */
    protected List dataArray = new ArrayList();
    /**
     * Built by getRecommendList; each entry's msg is the label shown on cbCategory and its name is
     * the id stored in identity_id.
     */
    List<ChoosePopEntity> categoryList = new ArrayList<>();
    /**
     * upwdrawable marks the filter as open or set to a specific category; downbdrawable marks it
     * as idle.
     */
    Drawable downbdrawable, upwdrawable;
    CommonFilterUtil commonFilterUtil;
    private IWXAPI api;


    /**
     * The system recreates fragments through the no-argument constructor, so values passed here
     * live only in fields and are not restored by the framework.
     */
    @SuppressLint("ValidFragment")
    public MainSearchListFragment(int status, String keyWords, String type) {
        this.status = status;
        this.keyWords = keyWords;
        this.type = type;
    }

    public MainSearchListFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for setAdapter, which needs a context to build the AdapterWrapper.
        mContext = getActivity();
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(MyApplication.getInstance(), "YOUR_WX_APP_ID");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_business_search;//返回Fragment视图的id
    }

    @Override
    protected void loadData() {
        getRecommendList();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        commonFilterUtil = new CommonFilterUtil(getActivity());
        // setCompoundDrawables draws using a drawable's bounds, so both arrows get their bounds
        // set here before the filter header uses them.
        upwdrawable = getResources().getDrawable(
                R.mipmap.iv_datelist_rarrow);
        upwdrawable.setBounds(0, 0, upwdrawable.getMinimumWidth(),
                upwdrawable.getMinimumHeight());
        downbdrawable = getResources().getDrawable(
                R.mipmap.iv_datelist_garrow);
        downbdrawable.setBounds(0, 0, downbdrawable.getMinimumWidth(),
                downbdrawable.getMinimumHeight());
        setAdapter();
        tv_notfound.setText("暂无搜索结果，换个词试试？");
        iv_notfound.setImageResource(R.mipmap.notfound_location);
        llNone.setBackgroundColor(getResources().getColor(R.color.colorF7F7F7));
        llSku.setVisibility(View.GONE);
        // The first page is fetched only after setAdapter, because the response callback writes
        // into adapter and mAdapterWrapper.
        NetworkRequest(true);
    }

    /**
     * Ends with mAdapterWrapper as the RecyclerView's adapter, since the last setAdapter call
     * wins. The wrapper must exist before SwipeToLoadHelper, which takes it and calls onLoad when
     * the user scrolls for more.
     */
    protected void setAdapter() {
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, getActivity()));
        adapter = new MainListAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        mAdapterWrapper = new AdapterWrapper(mContext, adapter);
        recyclerView.setAdapter(adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
        // getId opens the membership dialog, getRefresh reloads page 1, and getItemClick asks the
        // user to pay the given amount for the given order.
        adapter.clickItem(new MainListAdapter.clickItem() {
            @Override
            public void getId(String id, int position) {
                setVipDialog();

            }

            @Override
            public void getRefresh(String id, int position) {
                NetworkRequest(true);
            }

            @Override
            public void getItemClick(String id, int position, String money, String orderNum) {
                setVipPayDialog(money, orderNum);

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pay sheet may still be open when the user comes back from the WeChat payment screen.
        if (payGetDialog != null && payGetDialog.isShowing())
            payGetDialog.dismiss();
        // The key includes a trailing space, and the code that writes the flag must use the same
        // key. 1 shows a success toast and refreshes, 2 shows a failure toast, 3 shows a cancel
        // toast.
        int wxCode = SPUtil.getInt("wxCode ");
        if (wxCode == 1) {
            ToastUtils.showToastShort("支付成功");
            NetworkRequest(true);
        } else if (wxCode == 2) {
            ToastUtils.showToastShort("支付失败");
        } else if (wxCode == 3) {
            ToastUtils.showToastShort("支付取消");
        }
        // Resetting to 0 makes each result toast appear only once, not on every later resume.
        SPUtil.saveInt("wxCode ", 0);
    }

    /**
     * Rebuilds categoryList from the platform list and skips the entry named "全部" (all). Ids are
     * turned into strings to fit ChoosePopEntity.
     */
    private void getRecommendList() {
        RestClient.apiService().getPlatformList().enqueue(new Callback<ExperienceListBean>() {
            @Override
            public void onResponse(Call<ExperienceListBean> call, Response<ExperienceListBean> response) {
                if (!RestClient.processResponseError(getActivity(), response)) {
                    //返回错误
                    return;
                } else {
                    categoryList.clear();
                    for (ExperienceListBean.Data data : response.body().data) {
                        if (!data.getPlatformName().equals("全部"))
                            categoryList.add(new ChoosePopEntity(data.getPlatformName(), data.getId() + "", false));
                    }
                }
            }

            @Override
            public void onFailure(Call<ExperienceListBean> call, Throwable t) {
                RestClient.processNetworkError(getActivity(), t);
            }
        });
    }

    private String keyWords = "";
    private String type = "";

    /**
     * With isClean it asks for page 1 and replaces dataArray on success. Without it, it asks for
     * page_num + 1 and appends; for example, after page 2 has loaded it sends pageNum "3".
     */
    public void NetworkRequest(boolean isClean) {
        HashMap<String, String> map = new HashMap<>();
        if (isClean) {
            map.put("pageNum", "1");
        } else {
            map.put("pageNum", (page_num + 1) + "");
        }
        map.put("pageSize", page_size + "");
        map.put("type", type + "");
        map.put("platformId", identity_id + "");
        map.put("keyWords", keyWords + "");
        // Coordinates are sent only when a location is already known; otherwise the request goes
        // out without them.
        if (BaseActivity.locations != null) {
            map.put("longitude", BaseActivity.locations.getLongitude() + "");
            map.put("latitude", BaseActivity.locations.getLatitude() + "");
        }
        // Runs after the map is built but before the call. A refresh (isClean) always skips it,
        // and a total_page of -1 disables it. For example, after a response with pageNum 3 and
        // totalPage 3 the guard stops with the toast instead of requesting page 4, since the last
        // page has already been loaded.
        if (!isClean && total_page != -1 && page_num >= total_page) {
            ToastUtils.showToastShort("没有更多数据");
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        RestClient.apiService().getBusinessMainList(map).enqueue(new Callback<BusinessMainListBean>() {
            @Override
            public void onResponse(Call<BusinessMainListBean> call, Response<BusinessMainListBean> response) {
                if (!RestClient.processResponseError(getActivity(), response)) {
                    //返回错误
                    onLoadMoreComplete();
                    return;
                } else {
                    // Paging values are taken from the server, not counted locally, so a failed
                    // load leaves them unchanged and the next scroll asks for the same page again.
                    page_num = response.body().pageNum;
                    total_page = response.body().totalPage;
                    // The old rows are cleared only after a successful refresh, so they stay on
                    // screen if the request fails.
                    if (isClean) {
                        dataArray.clear();
                    }
                    dataArray.addAll(response.body().data);
                    adapter.setData(dataArray, MainSearchListFragment.this);
                    // The "no results" panel shows only when the combined list is empty, not when
                    // one appended page is empty.
                    if (dataArray.size() > 0) {
                        llNone.setVisibility(View.GONE);
                    } else {
                        llNone.setVisibility(View.VISIBLE);
                    }
                    onLoadMoreComplete();
                }
            }

            @Override
            public void onFailure(Call<BusinessMainListBean> call, Throwable t) {
                RestClient.processNetworkError(getActivity(), t);
                onLoadMoreComplete();
            }
        });
    }

    @Override
    public void onLoad() {
        NetworkRequest(false);
    }

    /**
     * Does nothing until setAdapter has created both the helper and the wrapper.
     */
    public void onLoadMoreComplete() {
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
     * Only the category header acts on a click; the ll_sku branch has no handler and is hidden in
     * onActivityCreated.
     */
    @OnClick({R.id.ll_category, R.id.ll_sku})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_category) {
            // The header turns red with the up arrow while the popup is open.
            cbCategory.setTextColor(getResources().getColor(
                    R.color.color_fc0f4a));
            cbCategory.setCompoundDrawables(
                    null, null, upwdrawable, null);
            commonFilterUtil.showFilterPopupWindow(llCategory, categoryList, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    commonFilterUtil.hideAskPopRecView();
                    cbCategory.setText(categoryList.get(position).msg);
                    // The chosen entry's name, its platform id, becomes the platformId filter for
                    // the refresh below.
                    identity_id = categoryList.get(position).name;
                    commonFilterUtil.miss();
                    // Leaves exactly one entry checked, the chosen one, so the popup marks it the
                    // next time it opens.
                    for (int i = 0; i < categoryList.size(); i++) {
                        if (i == position) {
                            categoryList.get(i).isChecked = true;
                        } else {
                            categoryList.get(i).isChecked = false;
                        }
                    }
                    NetworkRequest(true);
                }
            }, new CommonFilterUtil.AskDismissListener() {
                @Override
                public void onDismiss() {
                    super.onDismiss();
                    // Dismissing the popup resets the header to grey with the down arrow only
                    // while it shows a placeholder label; a real category keeps the highlight.
                    if (cbCategory.getText().toString().equals("全部") || cbCategory.getText().toString().equals("选择类别")) {
                        cbCategory.setTextColor(getResources().getColor(
                                R.color.color333333));
                        cbCategory.setCompoundDrawables(
                                null, null, downbdrawable, null);
                    } else {
                        cbCategory.setTextColor(getResources().getColor(
                                R.color.color_fc0f4a));
                        cbCategory.setCompoundDrawables(
                                null, null, upwdrawable, null);
                    }
                }
            }, "1");
        }
    }

    /**
     * Shows a dialog that cannot be dismissed by tapping outside or pressing back, asking whether
     * to pay money to view the item; confirming hands the same money and orderNum to
     * showPayDialog.
     */
    private void setVipPayDialog(final String money, final String orderNum) {
        final Dialog dialog = new Dialog(getActivity(),
                R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView tvMsg = dialog.findViewById(R.id.tv_msg);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        TextView btnLeft = dialog.findViewById(R.id.btn_left);
        TextView btnRight = dialog.findViewById(R.id.btn_right);
        tvMsg.setText("是否付费");
        // money is placed inside the HTML markup so only the price is drawn in the accent colour.
        tvContent.setText(Html.fromHtml("您的VIP免费次数已用完<br>此次查看需要付费<font color = '#FC3D6C'>¥" + money + "</font>"));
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
                showPayDialog(money, orderNum);
            }
        });
        dialog.show();
    }

    /**
     * Offers membership; confirming closes the dialog and starts MyMemberActivity.
     */
    private void setVipDialog() {
        final Dialog dialog = new Dialog(getActivity(),
                R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView tvMsg = dialog.findViewById(R.id.tv_msg);
        TextView tvContent = dialog.findViewById(R.id.tv_content);
        TextView btnLeft = dialog.findViewById(R.id.btn_left);
        TextView btnRight = dialog.findViewById(R.id.btn_right);
        tvMsg.setText("是否开通会员特权");
        tvContent.setText("前往开通");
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

    /**
     * Kept as a field so onResume and mHandler1 can close the pay sheet once a payment result
     * comes back.
     */
    Dialog payGetDialog;

    /**
     * Builds a full-width bottom sheet where tapping a row checks its box and clears the other.
     * Paying sends type 2 only when the WeChat box is checked; in every other case, including
     * neither box checked, it sends 3 for Alipay.
     */
    void showPayDialog(final String money, final String orderNum) {
        payGetDialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_new_pay_way, null);
        payGetDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // The width is set on both the content view and the window so the sheet spans the screen.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        payGetDialog.setCanceledOnTouchOutside(true);
        payGetDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = payGetDialog.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        payGetDialog.getWindow().setAttributes(attributes);
        LinearLayout ll_pay_wx = (LinearLayout) payGetDialog.findViewById(R.id.ll_pay_wx);
        LinearLayout ll_pay_zfb = (LinearLayout) payGetDialog.findViewById(R.id.ll_pay_zfb);
        final CheckBox cb_z = (CheckBox) payGetDialog.findViewById(R.id.cb_z);
        final CheckBox cb_w = (CheckBox) payGetDialog.findViewById(R.id.cb_w);
        TextView tv_money = payGetDialog.findViewById(R.id.tv_money);
        TextView tv_btn = (TextView) payGetDialog.findViewById(R.id.tv_btn);
        TextView tv_cancel = (TextView) payGetDialog.findViewById(R.id.tv_cancel);
        tv_money.setText("￥" + money);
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
            public void onClick(View v) {
                payGetDialog.dismiss();
            }
        });
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb_w.isChecked()) {
                    getPayData(2, orderNum);
                } else {
                    getPayData(3, orderNum);
                }
            }
        });
        payGetDialog.show();
    }

    /**
     * Asks the payment gateway to prepare the order. payType is captured so the response goes to
     * the matching SDK, and the response data is read as a map of strings.
     */
    public void getPayData(final int payType, String orderId) {
        Map<String, String> data = new HashMap<>();
        data.put("orderId", orderId);
        data.put("tradeType", "1");
        data.put("payType", payType + "");//2微信，3支付宝
        RestClient.apiService().payGateWay(data).enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (!RestClient.processResponseError(getActivity(), response)) {
                    return;
                }
                Map<String, String> data = (Map<String, String>) response.body().getData();
                if (payType == 2) {
                    payForWx(data);
                } else if (payType == 3) {
                    payZhifuBao(data);
                } else {
                    ToastUtils.showToastShort("支付方式存在问题，请联系客服！");

                }

            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                RestClient.processNetworkError(getActivity(), t);
            }
        });

    }

    /**
     * Copies the fields prepared by the server into a WeChat PayReq and sends it. packageValue is
     * a fixed constant rather than taken from the response, and the result reaches this fragment
     * only through the flag read in onResume.
     */
    public void payForWx(Map<String, String> data) {
        PayReq req = new PayReq();
        req.appId = data.get("appid");
        req.partnerId = data.get("partnerid");
        req.prepayId = data.get("prepayid");
        req.nonceStr = data.get("noncestr");
        req.timeStamp = data.get("timestamp");
        req.packageValue = "Sign=WXPay";
        req.sign = data.get("sign");
        req.extData = "app data"; // optional
        api.sendReq(req);
    }

    /**
     * The message code that marks an Alipay result posted to mHandler1.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    if (payGetDialog != null && payGetDialog.isShowing())
                        payGetDialog.dismiss();
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToastShort("支付成功");
                        // A successful Alipay payment also stores vip_type "1" before reloading
                        // the list.
                        SPUtil.saveString("vip_type", "1");
                        NetworkRequest(true);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.showToastShort("支付结果确认中");
                    } else {
                        ToastUtils.showToastShort("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 支付宝
     */
    public void payZhifuBao(Map<String, String> data) {
        // The server's "action" value is the order string passed unchanged to the Alipay SDK.
        final String payInfo = data.get("action");
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment flow finishes, which is why it runs on its own
                // thread; the true argument lets the SDK show its loading view.
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result map goes back to the main thread through mHandler1 rather than
                // touching views from this thread.
                mHandler1.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


}
