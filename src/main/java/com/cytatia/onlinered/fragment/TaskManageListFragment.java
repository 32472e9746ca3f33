/*
 * Shows the user's own tasks for one category, selected by status, with pull-to-refresh and
 * paging, and gates publishing a new task behind a server check. Listing starts in
 * onActivityCreated: setAdapter wires the views, then NetworkRequest(true) loads page 1. Reaching
 * the bottom of the scroll view calls onLoad, which runs NetworkRequest(false); each response
 * updates the shared page_num, total_page and dataArray. Publishing runs releaseCheck, then by
 * result code a dialog or vipOrderGet, then payDialog, showPayDialog, getPayData and finally
 * payForWx or payZhifuBao. The fields payNum, orderId and payGetDialog carry state between those
 * steps, and the Alipay result returns through mHandler1.
 */
package com.cytatia.onlinered.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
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

import com.alipay.sdk.app.PayTask;
import com.amap.api.location.AMapLocation;
import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.MyApplication;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.MyMemberActivity;
import com.cytatia.onlinered.activity.TaskPublishActivity;
import com.cytatia.onlinered.activity.VerifyGetPersonActivity;
import com.cytatia.onlinered.adapter.TaskManageListAdapter;
import com.cytatia.onlinered.base.BaseFragment;
import com.cytatia.onlinered.bean.BaseResult;
import com.cytatia.onlinered.bean.BaseStatus;
import com.cytatia.onlinered.bean.ChoosePopEntity;
import com.cytatia.onlinered.bean.CreatePayOrderBean;
import com.cytatia.onlinered.bean.RedMainListBean;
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

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The bodies of cloase, missTop, closeLocation, open, getThisAddress and getThisFailed are empty;
 * loading is driven only by onLoad, nofify, the pull handler and the item refresh callback.
 */
public class TaskManageListFragment extends BaseFragment implements SwipeToLoadHelper.LoadMoreListener, TaskManageListAdapter.NotifyList, NewHeaderRefreshView.openClos, BaseActivity.getLocationObj {

    /**
     * Set in onCreate and used only to build the AdapterWrapper in setAdapter.
     */
    private Activity mContext;
    /**
     * Created in loadData; payForWx calls sendReq on it, so loadData must have run before a WeChat
     * payment is started.
     */
    private IWXAPI api;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;
    /**
     * Values 0 to 3 become request type 1 to 4 in NetworkRequest. The default -1, left by the
     * no-argument constructor, matches no branch, so no type is sent.
     */
    int status = -1;

    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;
    /**
     * Last vertical offset of the NestedScrollView; checkCanDoRefresh refuses a pull while it is
     * above 0, so pull-to-refresh only starts at the top.
     */
    private float ptrScrollY;
    @BindView(R.id.tv_notfound)
    TextView tv_notfound;
    @BindView(R.id.iv_notfound)
    ImageView iv_notfound;
    @BindView(R.id.nsc)
    NestedScrollView nsc;
    @BindView(R.id.ll_none)
    LinearLayout llNone;

    @BindView(R.id.tv_publish)
    TextView tv_publish;

    /**
     * Holds the page number the server last returned; a load-more asks for page_num + 1.
     */
    private int page_num = 1;
    private int page_size = 10;
    //页数
    private int total_page=1;
    Drawable upwdrawable,downbdrawable;

    /**
     * Rows from every page loaded so far; cleared on refresh and passed whole to the adapter after
     * each successful response.
     */
    protected List<RedMainListBean.Data> dataArray = new ArrayList<>();
    /**
     * Written only by the item-click callback in setAdapter.
     */
    private String idString = "";


    public TaskManageListFragment() {
    }

    /**
     * The system recreates fragments through the no-argument constructor, so after recreation
     * status is back to -1; the lint warning is suppressed here.
     */
    @SuppressLint("ValidFragment")
    public TaskManageListFragment(int status) {
        this.status = status;
    }

    /**
     * Rebuilt by getMessageData from each returned row's name and id, all entries unselected.
     */
    List<ChoosePopEntity> categoryList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this.getActivity();
        // Coarse location is a runtime permission from API 23 on, so it is requested here with
        // request code 1 when not yet granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            }
        }

    }

    @Override
    protected void loadData() {
        // The handle used by payForWx to pass a PayReq to the WeChat app.
        api = WXAPIFactory.createWXAPI(MyApplication.getInstance(), "WECHAT_APP_ID_PLACEHOLDER");
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_task_manage_list;
    }

    CommonFilterUtil commonFilterUtil;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        commonFilterUtil = new CommonFilterUtil(getActivity());
        // Bounds are set from each drawable's minimum size because a drawable shows nothing until
        // its bounds are set.
        upwdrawable = getResources().getDrawable(R.mipmap.iv_datelist_rarrow);
        upwdrawable.setBounds(0, 0, upwdrawable.getMinimumWidth(), upwdrawable.getMinimumHeight());

        downbdrawable = getResources().getDrawable(R.mipmap.iv_datelist_garrow);
        downbdrawable.setBounds(0, 0, downbdrawable.getMinimumWidth(), downbdrawable.getMinimumHeight());
        // Must come before NetworkRequest, since the response callback and the load-more guard use
        // adapter, mAdapterWrapper and the pull layout set up here.
        setAdapter();

        tv_notfound.setText("暂无相关内容~");
        iv_notfound.setImageResource(R.mipmap.notfound_location);
        llNone.setBackgroundColor(getResources().getColor(R.color.colorF7F7F7));

        // Also called on every onResume, so categoryList is refreshed whenever the fragment
        // returns to the foreground.
        getMessageData();
        NetworkRequest(true);
        Log.i("TAG", ">>>>>>>>>>>>>>>>>>>status" + status);
        tv_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                releaseCheck();
            }
        });
    }


    /**
     * Asks the server whether the user may publish now and branches on retCode: 0 opens
     * TaskPublishActivity, the listed codes open a dialog or a pay order, and any other code does
     * nothing.
     */
    private void releaseCheck() {
        RestClient.apiService().releaseCheck().enqueue(new Callback<BaseStatus>() {
            @Override
            public void onResponse(Call<BaseStatus> call, Response<BaseStatus> response) {
                int code = response.body().getRetCode();
                switch (code) {
                    case 0:
                        Intent intent = new Intent(getActivity(), TaskPublishActivity.class);
                        startActivity(intent);
                        break;
                    case 80004://发布次数已用尽
                        setVipDialog(false);
                        break;
                    case 80006://会员已过期
                        setVipDialog(true);
                        break;
                    case 80007://需付费发布
                        vipOrderGet();
                        break;
                    case 800010://未认证
                        setInformationDialog();
                        break;
                }
            }

            @Override
            public void onFailure(Call<BaseStatus> call, Throwable t) {
                RestClient.processNetworkError(getActivity(), t);
            }
        });
    }

    /**
     * The flag changes only the body text; both variants show the same title and button, and the
     * right button opens MyMemberActivity. Back and outside taps are disabled, so the user must
     * press a button.
     */
    private void setVipDialog(boolean isMemberValid){
        Dialog setDrawable;
        setDrawable = new Dialog(getActivity(), R.style.BottomDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_message_base, null);
        setDrawable.setContentView(view);
        setDrawable.setCanceledOnTouchOutside(false);
        setDrawable.setCancelable(false);

        TextView tv_msg = (TextView) setDrawable.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) setDrawable.findViewById(R.id.tv_content);
        TextView btn_left = (TextView) setDrawable.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) setDrawable.findViewById(R.id.btn_right);
        if (isMemberValid){
            tv_msg.setText("提示");
            tv_content.setText("您的会员已过期\n前往开通会员，获取更多权限");
            btn_right.setText("前往开通");
        }else {
            tv_msg.setText("提示");
            tv_content.setText("您的发布次数已用尽\n开通会员，获取更多权限");
            btn_right.setText("前往开通");
        }

        btn_left.setTextColor(getResources().getColor(R.color.color999999));
        btn_right.setTextColor(getResources().getColor(R.color.mainColor));
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDrawable.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDrawable.dismiss();
                Intent intent = new Intent(getActivity(), MyMemberActivity.class);
                startActivity(intent);
            }
        });
        setDrawable.show();
    }

    /**
     * Creates a pay order of type "2" and keeps its amount and id in fields, so the pay button and
     * mHandler1 can use them later. A response with no body or no data ends silently.
     */
    private void vipOrderGet() {
        Map<String, String> data = new HashMap<>();
        data.put("type", "2");
        RestClient.apiService().createPayOrder(data).enqueue(new Callback<CreatePayOrderBean>() {
            @Override
            public void onResponse(Call<CreatePayOrderBean> call, Response<CreatePayOrderBean> response) {
                if (response.body() != null && response.body().getData() != null) {
                    payNum = response.body().getData().getPayAmount();
                    orderId = response.body().getData().getOrderId();
                    payDialog("￥" + payNum, orderId);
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
     * payNum and orderId hold the latest order; orderId is also passed to TaskPublishActivity
     * after a successful Alipay payment.
     */
    double payNum;
    String orderId;
    /**
     * The parameters shadow the fields: the shown amount is the string passed in, already prefixed
     * with ￥, while the pay button reads the field payNum. For example 9.9 becomes "9.9", and
     * showPayDialog adds the ￥ again.
     */
    private void payDialog(String payNum, String orderId) {
        Dialog payDialog;
        payDialog = new Dialog(getActivity(), R.style.BottomDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_task_publish_pay, null);
        payDialog.setContentView(view);
        payDialog.setCanceledOnTouchOutside(false);
        payDialog.setCancelable(false);

        TextView tv_msg = (TextView) payDialog.findViewById(R.id.tv_msg);
        TextView btn_left = (TextView) payDialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) payDialog.findViewById(R.id.btn_right);
        TextView tv_pay_num = (TextView) payDialog.findViewById(R.id.tv_pay_num);
        tv_pay_num.setText(payNum);

        tv_msg.setText("是否付费");
        btn_left.setText("取消");
        btn_left.setTextColor(getResources().getColor(R.color.color999999));
        btn_right.setText("立即支付");
        btn_right.setTextColor(getResources().getColor(R.color.mainColor));
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDialog.dismiss();
                showPayDialog(String.valueOf(TaskManageListFragment.this.payNum), orderId);
            }
        });
        payDialog.show();
    }

    /**
     * Unlike setVipDialog, this dialog keeps Dialog's default cancel behaviour, so back or an
     * outside tap also closes it.
     */
    private void setInformationDialog(){
        Dialog setDrawable;
        setDrawable = new Dialog(getActivity(), R.style.BottomDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_message_base, null);
        setDrawable.setContentView(view);

        TextView tv_msg = (TextView) setDrawable.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) setDrawable.findViewById(R.id.tv_content);
        TextView btn_left = (TextView) setDrawable.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) setDrawable.findViewById(R.id.btn_right);
        tv_msg.setText("您还未认证");
        tv_content.setText("为保证内容真实性，需进行认证\n才可发布任务");

        btn_left.setText("取消");
        btn_left.setTextColor(getResources().getColor(R.color.color999999));
        btn_right.setText("去认证");
        btn_right.setTextColor(getResources().getColor(R.color.mainColor));
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDrawable.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDrawable.dismiss();
                Intent intent=new Intent(getActivity(), VerifyGetPersonActivity.class);
                startActivity(intent);
            }
        });
        setDrawable.show();
    }


    @Override
    public void cloase() {

    }

    /**
     * Sets up both loading triggers: reaching the bottom of the NestedScrollView, through
     * onScrollChange, and the pull header, which reloads page 1.
     */
    protected void setAdapter() {
        nsc.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                ptrScrollY = scrollY;
                //当滑到底部时
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    onLoad();
                }
            }
        });
        NewHeaderRefreshView headerView = new NewHeaderRefreshView(getActivity(),this);
        ptrMain.setHeaderView(headerView);
        ptrMain.addPtrUIHandler(headerView);
        // onRefreshBegin always reloads from page 1, replacing the whole list.
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                NetworkRequest(true);
            }

            // Blocks a pull unless the outer scroll view is at its top, so a downward drag in the
            // middle of the list scrolls instead of refreshing.
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                if (ptrScrollY > 0) {
                    return false;
                }
                return super.checkCanDoRefresh(frame, content, header);
            }
        });

        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, getActivity()));
        // The RecyclerView scrolls as part of the NestedScrollView, whose scroll listener is what
        // detects the bottom.
        recyclerView.setNestedScrollingEnabled(false);

        // The adapter is set three times; the last call, with mAdapterWrapper, is the one that
        // stays, and the wrapper wraps this adapter and takes setLoadVie calls.
        adapter = new TaskManageListAdapter(getActivity(), status);
        recyclerView.setAdapter(adapter);
        mAdapterWrapper = new AdapterWrapper(mContext, adapter);
        recyclerView.setAdapter(adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        // SwipeToLoadHelper reports load-more through this fragment's onLoad.
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);

        // An item click records the item id in idString; getRefresh reloads page 1 so the list
        // reflects a change made from a row.
        adapter.clickItem(new TaskManageListAdapter.clickItem() {
            @Override
            public void getItemClick(String id, int portion, String idString,String complete) {
                TaskManageListFragment.this.idString = id;

            }

            @Override
            public void getId(String itemId, int position) {


            }

            @Override
            public void getRefresh(String id, int position) {
                NetworkRequest(true);
            }
        });
    }

    TaskManageListAdapter adapter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void missTop() {

    }


    /**
     * Loads a list page and turns each row into a ChoosePopEntity of name, id as text and false.
     * The list is replaced only when RestClient.processResponseError returns true; a failure
     * leaves it unchanged.
     */
    private void getMessageData() {

        Map<String, Object> map = new HashMap<>();
        HashMap<String, Object> shareData = new HashMap<>();
        shareData.put("pageSize", page_size + "");
        map.put("pageNum", page_num + "");
        if (status == 0) {
            shareData.put("type",1);
        } else if (status == 1) {
            shareData.put("type",2);
        } else if (status == 2) {
            shareData.put("type",3);
        } else if (status == 3) {
            shareData.put("type",4);
        }
        RestClient.apiService().getRecruitmentMyList(map).enqueue(new Callback<RedMainListBean>() {
            @Override
            public void onResponse(Call<RedMainListBean> call, Response<RedMainListBean> response) {
                if (RestClient.processResponseError(getActivity(), response)) {
                    categoryList.clear();
                    // Clearing first keeps the list from growing on each onResume.
                    for (RedMainListBean.Data data : response.body().data) {
                        categoryList.add(new ChoosePopEntity(data.getName(), data.getId() + "", false));
                    }
                }
            }

            @Override
            public void onFailure(Call<RedMainListBean> call, Throwable t) {
                RestClient.processNetworkError(getActivity(), t);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        getMessageData();
    }


    @Override
    public void closeLocation() {

    }

    @Override
    public void open() {

    }

    /**
     * Builds the list request: refresh asks for page 1, otherwise page_num + 1, with page_size
     * rows and a type taken from status.
     */
    public void NetworkRequest(boolean refresh) {

        HashMap<String, Object> data = new HashMap<>();
        if (refresh) {
            data.put("pageNum", "1");
        } else {
            data.put("pageNum", (page_num + 1)+"");
        }
        data.put("pageSize", page_size + "");

        if (status == 0) {
            data.put("type",1);
        } else if (status == 1) {
            data.put("type",2);
        } else if (status == 2) {
            data.put("type",3);
        } else if (status == 3) {
            data.put("type",4);
        }

        //加载到最后一页
        if (!refresh&&total_page!=-1 && page_num >= total_page) {
            ToastUtils.showToastShort("没有更多数据");
            mAdapterWrapper.setLoadVie(false);
            return;
        }


        RestClient.apiService().getRecruitmentMyList(data).enqueue(new Callback<RedMainListBean>() {
            @Override
            public void onResponse(Call<RedMainListBean> call, Response<RedMainListBean> response) {

                if (RestClient.processResponseError(getActivity(), response)) {
                    // The page number comes from the server's reply instead of being incremented
                    // here, so a failed load-more leaves page_num unchanged and the next scroll
                    // asks for the same page again.
                    page_num = response.body().pageNum;
                    total_page = response.body().totalPage;
                    // Refresh discards old rows so page 1 replaces the list; a load-more appends
                    // to it.
                    if (refresh) {
                        dataArray.clear();
                    }
                    dataArray.addAll(response.body().data);
                    // The adapter gets the whole list and this fragment as its NotifyList, whose
                    // nofify reloads page 1.
                    adapter.setData(dataArray, TaskManageListFragment.this);
                    // The empty placeholder shows only when no rows at all are held.
                    if (dataArray.size() > 0) {
                        llNone.setVisibility(View.GONE);
                    } else {
                        llNone.setVisibility(View.VISIBLE);
                    }
                    // Both completions run on every outcome, including the error and failure paths
                    // below, so neither the pull header nor the load-more state is left spinning.
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();

                } else {
                    // An error response keeps rows already shown, so the placeholder depends only
                    // on what was loaded before.
                    if (dataArray.size() > 0) {
                        llNone.setVisibility(View.GONE);
                    } else {
                        llNone.setVisibility(View.VISIBLE);

                    }
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                }
            }

            @Override
            public void onFailure(Call<RedMainListBean> call, Throwable t) {
                RestClient.processNetworkError(getActivity(), t);
                onLoadMoreComplete();
                ptrMain.refreshComplete();
            }
        });

    }


    /**
     * Called by SwipeToLoadHelper and by the scroll listener when the bottom is reached; both ask
     * for the next page.
     */
    @Override
    public void onLoad() {
        NetworkRequest(false);
    }


    /**
     * Guards against calls before setAdapter has created the helper and wrapper.
     */
    public void onLoadMoreComplete() {
        if (mLoadMoreHelper != null && mAdapterWrapper != null) {
            mLoadMoreHelper.setLoadMoreFinish();
            mAdapterWrapper.notifyDataSetChanged();
        }
    }


    /**
     * Called back by the adapter through NotifyList; reloads from page 1.
     */
    @Override
    public void nofify() {
        NetworkRequest(true);
    }


    @Override
    public void getThisAddress(AMapLocation aMapLocation) {

    }

    @Override
    public void getThisFailed() {

    }



    Dialog payGetDialog;
    /**
     * Shows a full-width bottom sheet to choose WeChat or Alipay. Tapping a row checks its box and
     * unchecks the other. Submitting pays by WeChat (2) only when cb_w is checked, and otherwise
     * by Alipay (3), even when neither box is checked. The dialog is kept in a field so mHandler1
     * can dismiss it.
     */
    void showPayDialog(String payNum, String orderId) {
        payGetDialog = new Dialog(getActivity(), R.style.BottomDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_new_pay_way, null);
        payGetDialog.setContentView(view);

        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The inflated view is widened to the screen width, and the window itself is set to fill
        // the screen below.
        params.width = getResources().getDisplayMetrics().widthPixels;

        view.setLayoutParams(params);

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
        tv_money.setText("￥" + payNum);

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
                    getPayData(2, orderId);
                } else {
                    getPayData(3, orderId);
                }
            }
        });
        payGetDialog.show();
    }

    /**
     * Asks the payment gateway for the parameters of one payment, with tradeType "6" and payType 2
     * or 3, then passes the returned map to the matching SDK call. Any other type shows a toast;
     * showPayDialog passes only 2 or 3.
     */
    public void getPayData(int type, String id) {
        Map<String, String> data = new HashMap<>();
        data.put("orderId", id);
        data.put("tradeType", "6");
        data.put("payType", type + "");
        RestClient.apiService().payGateWay(data).enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (RestClient.processResponseError(getActivity(), response)) {
                    // The response data is used as a map of strings; payForWx and payZhifuBao read
                    // their fields from it by key.
                    Map<String, String> data = (Map<String, String>) response.body().getData();
                    if (type == 2) {
                        payForWx(data);
                    } else if (type == 3) {
                        payZhifuBao(data);
                    } else {
                        ToastUtils.showToastShort("支付方式存在问题，请联系客服！");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                RestClient.processNetworkError(getActivity(), t);
            }
        });
    }

    /**
     * Copies the server-signed fields into a PayReq and hands it to the WeChat app through api.
     * Nothing in this class receives the outcome.
     */
    public void payForWx(Map<String, String> data) {
        PayReq request = new PayReq();
        request.appId = data.get("appid");
        request.partnerId = data.get("partnerid");
        request.prepayId = data.get("prepayid");// 预支付交易会话ID
        request.nonceStr = data.get("noncestr");// 随机字符串
        request.timeStamp = data.get("timestamp");// 时间戳
        request.packageValue = "Sign=WXPay"; // 扩展字段，暂填写固定值Sign=WXPay
        request.sign = data.get("sign");
        request.extData = "app data"; // optional
        api.sendReq(request);
    }

    /**
     * Reads the signed order string from the "action" field. payV2 blocks until the user finishes,
     * so it runs on a new thread, and its result map is posted to mHandler1 with what = 1.
     */
    public void payZhifuBao(Map<String, String> data) {
        final String payInfo = data.get("action");
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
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
     * A Handler built without a Looper binds to the thread that creates it, here the one
     * constructing the fragment, so the UI work in handleMessage runs there and not on the payment
     * thread.
     */
    private Handler mHandler1 = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // The sheet is closed before the status is checked, so it is gone for every
                    // outcome.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    if (payGetDialog != null && payGetDialog.isShowing()) {
                        payGetDialog.dismiss();
                    }
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only the "9000" branch leaves this screen. "8000" and every other status
                    // only show a toast.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.showToastShort("支付成功");
                        // Saves "1" under "vip_type" and opens TaskPublishActivity with the paid
                        // orderId.
                        SPUtil.saveString("vip_type", "1");
                        payGetDialog.dismiss();
                        Intent intent = new Intent(getActivity(), TaskPublishActivity.class);
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // "支付结果确认中"
                        ToastUtils.showToastShort("支付结果确认中");
                    } else {
                        // "支付失败"
                        ToastUtils.showToastShort("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }

    };


}
