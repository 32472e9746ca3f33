/*
 * Shows a paged, pull-to-refresh list of business entries and runs a pay-to-view flow for single
 * items. onActivityCreated wires the adapters and refresh header, loads the platform filter list
 * and fetches page one. Pull-to-refresh, a filter pick, adapter callbacks and a return from app
 * settings all reload page one, while the load-more helper appends the next page; page_num and
 * total_page come from each response and gate later load-more calls. A paid item goes from a
 * confirm dialog to a payment-method sheet, then to the payment gateway, and then to a WeChat
 * request or a background Alipay task whose result is posted to mHandler1. A WeChat result is read
 * in onResume; success from either route calls findVipInfo, which shows either the contact dialog
 * or the membership prompt.
 */
package com.cytatia.onlinered.fragment.business;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.amap.api.location.AMapLocation;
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
import com.cytatia.onlinered.bean.FindVipInfoBean;
import com.cytatia.onlinered.bean.VipCreatOrderBean;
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
 * Of the four callback interfaces, only the load-more and adapter-notify callbacks start requests;
 * the refresh-header and location callbacks at the end of the class are empty or only log.
 */
public class MainListFragment extends BaseFragment implements SwipeToLoadHelper.LoadMoreListener, MainListAdapter.NotifyList, NewHeaderRefreshView.openClos, BaseActivity.getLocationObj {
    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    MainListAdapter adapter;
    @BindView(R.id.iv_notfound)
    ImageView iv_notfound;
    @BindView(R.id.tv_notfound)
    TextView tv_notfound;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    private AdapterWrapper mAdapterWrapper;

    @BindView(R.id.tv_start_location)
    TextView tv_start_location;
    @BindView(R.id.layout_start_location)
    RelativeLayout layout_start_location;

    private SwipeToLoadHelper mLoadMoreHelper;
    /**
     * Chooses the "type" parameter in NetworkRequest: 0 sends "5", 1 sends "4", 2 sends "3", 3
     * sends "6", and any other value sends no type. It is set only by the one-argument constructor
     * and is 0 otherwise.
     */
    int status = 0;
    /**
     * Holds the page number the server last reported, not a count of requests; a load-more asks
     * for page_num + 1.
     */
    private int page_num = 1;
    private int page_size = 10;
    /**
     * Before any response, page_num 1 and total_page 1 make a load-more stop at the guard in
     * NetworkRequest without a request.
     */
    private int total_page = 1;
    /**
     * Rows from every loaded page; the adapter is handed this same list in setData, and a page-one
     * reload clears it.
     */
    protected List<BusinessMainListBean.Data> dataArray = new ArrayList<>();
    private float ptrScrollY;
    /**
     * Set by the scroll listener and read by checkCanDoRefresh; it starts false, so
     * pull-to-refresh is refused until the listener has seen the first item fully visible.
     */
    private boolean ptrScroll = false;
    private Activity mContext;
    /**
     * Request code that links the settings launch in startLocation to the reload in
     * onActivityResult.
     */
    private static final int CHOOSE_LOCATION = 1001;
    /**
     * Id of the last item sent to the pay prompt; after a successful WeChat or Alipay payment it
     * is passed to findVipInfo as celebrityId.
     */
    private String idString = "";
    @BindView(R.id.ll_category)
    LinearLayout llCategory;
    @BindView(R.id.cb_category)
    TextView cbCategory;
    Drawable upwdrawable;
    Drawable downbdrawable;
    CommonFilterUtil commonFilterUtil;
    /**
     * Filled by getMessageData; onItemClick shows an entry's msg as the label and sends its name
     * as platformId.
     */
    List<ChoosePopEntity> categoryList = new ArrayList<>();

    /**
     * Empty until a category is picked, so the first requests send an empty platformId.
     */
    private String identity_id = "";
    /**
     * Created in loadData; payForWx sends through it, so it must exist before any WeChat payment.
     */
    private IWXAPI api;
    private final int REQUEST_CODE_ASK_PERMISSIONS = 123;

    @SuppressLint("ValidFragment")
    public MainListFragment(int status) {
        this.status = status;
    }

    public MainListFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached here because setAdapter hands it to AdapterWrapper.
        mContext = getActivity();
        //6.0以上获取权限
        if (Build.VERSION.SDK_INT >= 23) {
            int hasWriteContactsPermission = ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.ACCESS_COARSE_LOCATION);
            if (hasWriteContactsPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            }
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_my_main_bus;
    }

    @Override
    protected void loadData() {
        api = WXAPIFactory.createWXAPI(MyApplication.getInstance(), "YOUR_WECHAT_APP_ID");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The filter popup needs this helper before onClick can show it.
        commonFilterUtil = new CommonFilterUtil(getActivity());
        // setCompoundDrawables draws nothing for a drawable whose bounds are unset, so both arrows
        // get bounds equal to their intrinsic minimum size.
        upwdrawable = getResources().getDrawable(R.mipmap.iv_datelist_rarrow);
        upwdrawable.setBounds(0, 0, upwdrawable.getMinimumWidth(), upwdrawable.getMinimumHeight());
        downbdrawable = getResources().getDrawable(R.mipmap.iv_datelist_garrow);
        downbdrawable.setBounds(0, 0, downbdrawable.getMinimumWidth(), downbdrawable.getMinimumHeight());
        // Must run before NetworkRequest, whose callbacks use adapter, mAdapterWrapper and
        // mLoadMoreHelper.
        setAdapter();
        tv_notfound.setText("暂无相关内容~");
        iv_notfound.setImageResource(R.mipmap.notfound_location);
        llNone.setBackgroundColor(getResources().getColor(R.color.colorF7F7F7));
        // Runs at the same time as the list request; if the popup is opened before it returns,
        // categoryList is still empty.
        getMessageData();
        NetworkRequest(true);
    }


    protected void setAdapter() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                ptrScroll = false;
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Returns 0 only when the top row is fully shown; it returns -1 when no row is
                // fully visible, which also leaves ptrScroll false.
                int i = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (i == 0) {
                    ptrScroll = true;
                }
            }
        });
        final NewHeaderRefreshView view = new NewHeaderRefreshView(getActivity(), this);
        ptrMain.setHeaderView(view);
        ptrMain.addPtrUIHandler(view);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                NetworkRequest(true);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refusing the pull unless the list is at the top keeps the header from taking
                // drag gestures in the middle of the list.
                if (!ptrScroll) {
                    return false;
                }
                return super.checkCanDoRefresh(frame, content, header);
            }
        });
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new MainListAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        // our adapter
        mAdapterWrapper = new AdapterWrapper(mContext, adapter);
        recyclerView.setAdapter(adapter);

        // The helper watches the RecyclerView and shows its load-more footer through the wrapper,
        // then calls onLoad on this fragment.
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);

        // The wrapper around MainListAdapter is the adapter the list finally uses;
        // onLoadMoreComplete notifies it, and NetworkRequest tells it to hide the footer.
        recyclerView.setAdapter(mAdapterWrapper);
        // getId shows the membership prompt, getRefresh reloads page one, and getItemClick stores
        // the item id and opens the pay prompt with the given amount and order id.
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
            public void getItemClick(String id, int position, String payMoney, String orderId) {
                idString = id;
                setVipPayDialog(payMoney, orderId);
            }
        });
    }

    @OnClick(R.id.layout_start_location)
    void startLocation() {
        //6.0以上获取权限，打开系统设置页面
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI opens this app's own details page in system settings.
        intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
        // resultCode is not checked, so any return to this fragment with CHOOSE_LOCATION reloads
        // page one.
        startActivityForResult(intent, CHOOSE_LOCATION);
        // On API 23+ without the permission, the runtime request is also issued at once, alongside
        // the settings page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whatever the user changed in settings, the list is fetched again from page one.
        if (requestCode == CHOOSE_LOCATION) {
            Log.i("TAG", ">>>>>>>>>>>>>>>>>>>>>>定位权限获取1");
            NetworkRequest(true);
        }
    }

    private void getMessageData() {
        // Loads the platform list that feeds the category filter popup.
        Call<ExperienceListBean> call = RestClient.apiService().getPlatformList();
        call.enqueue(new Callback<ExperienceListBean>() {
            @Override
            public void onResponse(Call<ExperienceListBean> call, Response<ExperienceListBean> response) {
                if (RestClient.processResponseError(getActivity(), response)) {
                    // The list is replaced only when RestClient.processResponseError returns true;
                    // on an error response or network failure it keeps its previous entries.
                    categoryList.clear();
                    ExperienceListBean data = response.body();
                    for (ExperienceListBean.Data item : data.data) {
                        // The numeric id is turned into a string so it can be sent as platformId
                        // without conversion.
                        categoryList.add(new ChoosePopEntity(item.getPlatformName(), item.getId() + "", false));
                    }
                }
            }

            @Override
            public void onFailure(Call<ExperienceListBean> call, Throwable t) {
                RestClient.processNetworkError(getActivity(), t);
            }
        });
    }

    @OnClick({R.id.ll_category})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_category:
                // The label is highlighted with the up arrow while the popup is open; onDismiss
                // decides whether it stays that way.
                cbCategory.setTextColor(getResources().getColor(R.color.color_fc0f4a));
                cbCategory.setCompoundDrawables(null, null, upwdrawable, null);
                commonFilterUtil.showFilterPopupWindow(llCategory, categoryList, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        commonFilterUtil.hideAskPopRecView();
                        cbCategory.setText(categoryList.get(position).msg);
                        // The chosen entry's name becomes platformId for every later request,
                        // including load-more pages.
                        identity_id = categoryList.get(position).name;
                        commonFilterUtil.miss();
                        // Keeps exactly one entry checked: the clicked one is set true and all
                        // others false, so the popup shows the current choice next time.
                        for (int i = 0; i < categoryList.size(); i++) {
                            if (i == position) {
                                categoryList.get(i).isChecked = true;
                            } else {
                                categoryList.get(i).isChecked = false;
                            }
                        }
                        // A new filter means a new result set, so paging restarts at page one and
                        // the old rows are cleared on success.
                        NetworkRequest(true);
                    }
                }, new CommonFilterUtil.AskDismissListener() {
                    @Override
                    public void onDismiss() {
                        super.onDismiss();
                        // Only the placeholder labels "全部" and "选择类别" return to grey with the down
                        // arrow; any platform name keeps the highlight, marking an active filter.
                        if (cbCategory.getText().toString().equals("全部") || cbCategory.getText().toString().equals("选择类别")) {
                            cbCategory.setTextColor(getResources().getColor(R.color.color333333));
                            cbCategory.setCompoundDrawables(null, null, downbdrawable, null);
                        } else {
                            cbCategory.setTextColor(getResources().getColor(R.color.color_fc0f4a));
                            cbCategory.setCompoundDrawables(null, null, upwdrawable, null);
                        }
                    }
                }, "1");
                break;
        }
    }


    /**
     * Holds the current payment-method sheet so onResume and mHandler1 can dismiss it after a
     * payment attempt.
     */
    Dialog payGetDialog;

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the WeChat app resumes this fragment, so an open payment sheet is
        // closed here.
        if (payGetDialog != null && payGetDialog.isShowing()) {
            payGetDialog.dismiss();
        }
        // The int saved under key "wxCode " decides the toast: 1 success, 2 failure, 3 cancel; 0
        // or any other value does nothing.
        switch (SPUtil.getInt("wxCode ")) {
            case 0:
                break;
            case 1:
                ToastUtils.showToastShort("支付成功");
                // On success the paid item's VIP info is fetched, which opens the contact dialog
                // or the membership prompt.
                findVipInfo(idString, 0, idString);
                break;
            case 2:
                ToastUtils.showToastShort("支付失败");
                break;
            case 3:
                ToastUtils.showToastShort("支付取消");
                break;
        }
        // Reset to 0 so the same result is not reported again on the next resume.
        SPUtil.saveInt("wxCode ", 0);
    }

    /**
     * With isAll true it asks for page 1 and replaces dataArray; with false it asks for page_num +
     * 1 and appends. After page 2 has loaded, page_num is 2 and a load-more sends pageNum "3".
     */
    public void NetworkRequest(boolean isAll) {
        Map<String, String> map = new HashMap<String, String>();
        if (isAll) {
            map.put("pageNum", "1");
        } else {
            map.put("pageNum", "" + (page_num + 1));
        }
        map.put("pageSize", "" + page_size);
        // identity_id is never null here; it starts empty and is later set to a category's name.
        map.put("platformId", "" + identity_id);
        if (status == 0) {
            map.put("type", "5");
            // Only status 0 changes the empty text; other statuses keep the text set in
            // onActivityCreated.
            tv_notfound.setText("KOL暂无网红");
        } else if (status == 1) {
            map.put("type", "4");
        } else if (status == 2) {
            map.put("type", "3");
        } else if (status == 3) {
            map.put("type", "6");
        }

        // Load-more stops without a request once page_num reaches total_page. For
        // example, page_num 3 with total_page 3 shows the toast and hides the load-more footer. A
        // total_page of -1 turns this check off. The check runs after the map and the empty text
        // are set, so those still change when it returns early.
        if (!isAll && total_page != -1 && (page_num >= total_page)) {
            ToastUtils.showToastShort("没有更多数据");
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        final Call<BusinessMainListBean> call = RestClient.apiService().getBusinessMainList(map);
        call.enqueue(new Callback<BusinessMainListBean>() {
            @Override
            public void onResponse(Call<BusinessMainListBean> call, Response<BusinessMainListBean> response) {
                if (RestClient.processResponseError(getActivity(), response)) {
                    // Paging state comes from the server, so the load-more guard uses the server's
                    // pageNum and totalPage.
                    page_num = response.body().pageNum;
                    total_page = response.body().totalPage;
                    if (isAll) {
                        // Cleared only on a successful response, so a failed refresh leaves the
                        // old rows on screen.
                        dataArray.clear();
                    }
                    dataArray.addAll(response.body().data);
                    // The fragment is passed as the adapter's NotifyList, whose nofify callback
                    // reloads page one.
                    adapter.setData(dataArray, MainListFragment.this);
                    // The empty-state view shows only when no rows at all have been loaded.
                    if (dataArray.size() > 0) {
                        llNone.setVisibility(View.GONE);
                    } else {
                        llNone.setVisibility(View.VISIBLE);
                    }
                    // Both the load-more footer and the pull header are finished on success, on
                    // error response and on network failure, so neither spinner stays stuck.
                    onLoadMoreComplete();
                    ptrMain.refreshComplete();
                } else {
                    // An error response still updates the placeholder from the rows already held.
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
            public void onFailure(Call<BusinessMainListBean> call, Throwable t) {
                RestClient.processNetworkError(getActivity(), t);
                onLoadMoreComplete();
                ptrMain.refreshComplete();
            }
        });
    }

    @Override
    public void onLoad() {
        // Called by SwipeToLoadHelper when the list reaches its end; appends the next page.
        NetworkRequest(false);
    }

    public void onLoadMoreComplete() {
        // Guards against a call before setAdapter has created the helper and the wrapper.
        if (mLoadMoreHelper != null && mAdapterWrapper != null) {
            mLoadMoreHelper.setLoadMoreFinish();
            // The wrapper, not the inner adapter, is notified, since the wrapper is what the
            // RecyclerView uses.
            mAdapterWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void nofify() {
        NetworkRequest(true);
    }

    /*
     *支付弹窗
     * */
    private void setVipPayDialog(String payMoney, String orderId) {
        final Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        TextView btn_left = dialog.findViewById(R.id.btn_left);
        TextView btn_right = dialog.findViewById(R.id.btn_right);
        tv_msg.setText("是否付费");
        // The amount is shown in color through HTML font markup, after a line break.
        tv_content.setText(Html.fromHtml("您的VIP免费次数已用完<br>此次查看需要付费<font color = '#FC3D6C'>¥" + payMoney + "</font>"));
        btn_left.setText("取消");
        btn_left.setTextColor(getResources().getColor(R.color.color999999));
        btn_right.setText("立即支付");
        btn_right.setTextColor(getResources().getColor(R.color.mainColor));
        /*
         * 弹出框按键
         * */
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
                showPayDialog(payMoney, orderId);
            }
        });
        dialog.show();
    }

    /*
     *弹窗
     * */
    private void setVipDialog() {
        final Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        TextView btn_left = dialog.findViewById(R.id.btn_left);
        TextView btn_right = dialog.findViewById(R.id.btn_right);
        tv_msg.setText("是否开通会员特权");
        tv_content.setText("前往开通");
        btn_left.setText("取消");
        btn_left.setTextColor(getResources().getColor(R.color.color999999));
        btn_right.setText("确定");
        btn_right.setTextColor(getResources().getColor(R.color.mainColor));
        /*
         * 弹出框按键
         * */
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
                Intent intent = new Intent(getActivity(), MyMemberActivity.class);
                startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * Creates a VIP order from the saved token, the source "android" and the app versionName, and
     * on success opens the payment sheet with the returned amount and order id.
     */
    private void setCreatOrder() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtil.getString("token"));
        map.put("source", "android");
        String pn = MyApplication.getInstance().getPackageName();
        PackageInfo pi = null;
        // Stays empty if the package lookup fails, and is then sent as an empty "vno".
        String version = "";
        try {
            pi = MyApplication.getInstance().getPackageManager().getPackageInfo(pn, 0);
            version = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        map.put("vno", version);
        Call<VipCreatOrderBean> call = RestClient.apiService().checkVipCreate(map);
        call.enqueue(new Callback<VipCreatOrderBean>() {
            @Override
            public void onResponse(Call<VipCreatOrderBean> call, Response<VipCreatOrderBean> response) {
                if (RestClient.processResponseError(getActivity(), response)) {
                    if (response.body() != null) {
                        // Amount and order id are turned into strings for showPayDialog.
                        showPayDialog(response.body().data.payAmount + "", response.body().data.orderId + "");
                    }
                }
            }

            @Override
            public void onFailure(Call<VipCreatOrderBean> call, Throwable t) {
                RestClient.processNetworkError(getActivity(), t);
            }
        });
    }

    void showPayDialog(String payMoney, String orderId) {
        // Each call builds a new sheet and overwrites payGetDialog, so only the latest sheet can
        // be dismissed by onResume or mHandler1.
        payGetDialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_new_pay_way, null);
        payGetDialog.setContentView(contentView);
        ViewGroup.LayoutParams linearParams = contentView.getLayoutParams(); //取控件当前的布局参数
        // The content view is stretched to the screen width, and the window below is made full
        // screen and anchored to the bottom.
        linearParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
        payGetDialog.setCanceledOnTouchOutside(true);
        payGetDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = payGetDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        payGetDialog.getWindow().setAttributes(lp);
        LinearLayout ll_pay_wx = payGetDialog.findViewById(R.id.ll_pay_wx);
        LinearLayout ll_pay_zfb = payGetDialog.findViewById(R.id.ll_pay_zfb);
        CheckBox cb_z = payGetDialog.findViewById(R.id.cb_z);
        CheckBox cb_w = payGetDialog.findViewById(R.id.cb_w);
        TextView tv_money = payGetDialog.findViewById(R.id.tv_money);
        TextView tv_btn = payGetDialog.findViewById(R.id.tv_btn);
        TextView tv_cancel = payGetDialog.findViewById(R.id.tv_cancel);
        tv_money.setText("￥" + payMoney);
        /*
         * 选择支付方式
         * */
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
        /*
         * 取消支付
         * */
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payGetDialog.dismiss();
            }
        });
        /*
         * 确认支付
         * */
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WeChat checked sends payType 2; anything else sends 3, so Alipay is used when
                // neither box is checked.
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
     * Sends orderId, tradeType "1" and payType to the payment gateway, then routes the returned
     * data by payType: 2 to payForWx, 3 to payZhifuBao; any other payType only shows a toast.
     */
    public void getPayData(int payType, String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("tradeType", "1");
        map.put("payType", payType + "");
        Call<BaseResult> call = RestClient.apiService().payGateWay(map);
        call.enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (RestClient.processResponseError(getActivity(), response)) {
                    // The data is cast to a string map; the keys expected depend on payType,
                    // signed WeChat fields for 2 and an "action" string for 3.
                    Map<String, String> data = (Map<String, String>) response.body().getData();
                    if (payType == 2) {
                        payForWx(data);
                    } else if (payType == 3) {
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

    /*
     * 微信支付
     * */
    public void payForWx(Map<String, String> data) {
        PayReq req = new PayReq();
        req.appId = data.get("appid");
        req.partnerId = data.get("partnerid");
        req.prepayId = data.get("prepayid");
        req.nonceStr = data.get("noncestr");
        req.timeStamp = data.get("timestamp");
        req.packageValue = "Sign=WXPay";
        req.sign = data.get("sign");
        req.extData = "app data";
        api.sendReq(req);
    }

    /*
     *支付宝支付
     * */
    public void payZhifuBao(Map<String, String> data) {
        String payInfo = data.get("action");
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
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created during field setup, on the main thread, so its handleMessage runs there and may
     * touch dialogs and toasts; only what 1 is handled.
     */
    private Handler mHandler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    if (payGetDialog != null && payGetDialog.isShowing()) {
                        payGetDialog.dismiss();
                    }
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToastShort("支付成功");
                        // vip_type is saved as "1" at once; findVipInfo then overwrites it from
                        // the server's answer.
                        SPUtil.saveString("vip_type", "1");
                        findVipInfo(idString, 0, idString);
                    } else {
                        // Other statuses than 9000: 8000 shows that the result is still being
                        // confirmed, and every other value reports failure.
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.showToastShort("支付结果确认中");
                        } else {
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

    /**
     * The location callbacks are empty; location results don't change the list.
     */
    @Override
    public void getThisAddress(AMapLocation location) {

    }

    @Override
    public void getThisFailed() {
    }

    /**
     * Refresh-header callbacks from NewHeaderRefreshView; no action is taken on open or close.
     */
    @Override
    public void cloase() {

    }

    @Override
    public void open() {

    }

    @Override
    public void missTop() {
    }

    @Override
    public void closeLocation() {
        Log.i("TAG", ">>>>>>>>>>>>>>>>>附近没有定位");
    }

    /**
     * Looks up VIP info for celebrityId. Data with vip 1 saves vip_type "1" and shows the contact
     * dialog; any other vip saves "0" and shows the membership prompt; null data does nothing.
     */
    private void findVipInfo(final String celebrityId, int i, final String s) {
        Map<String, String> map = new HashMap<>();
        map.put("celebrityId", "" + celebrityId);
        final Call<FindVipInfoBean> call = RestClient.apiService().findVipInfo(map);
        call.enqueue(new Callback<FindVipInfoBean>() {
            @Override
            public void onResponse(Call<FindVipInfoBean> call, Response<FindVipInfoBean> response) {
                if (RestClient.processResponseError(getActivity(), response)) {
                    FindVipInfoBean.Data date = response.body().data;
                    if (response.body().data == null)
                        return;
                    if (date.vip == 1) {
                        SPUtil.saveString("vip_type", "1");
                        messageDialog(date.mobile, date.wx);
                    } else {
                        SPUtil.saveString("vip_type", "0");
                        setVipDialog();
                    }
                }
            }

            @Override
            public void onFailure(Call<FindVipInfoBean> call, Throwable t) {
                RestClient.processNetworkError(getActivity(), t);
            }
        });
    }

    /*
     *复制
     * */
    private void messageDialog(final String phone, final String wechat) {
        final Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        TextView btn_left = dialog.findViewById(R.id.btn_left);
        TextView btn_right = dialog.findViewById(R.id.btn_right);
        tv_msg.setText("联系方式");
        if (phone != null && !phone.isEmpty() && wechat != null && !wechat.isEmpty()) {
            tv_content.setText("手机号：" + phone + "\n" + "微信号：" + wechat);
        } else if (phone != null && !phone.isEmpty()) {
            tv_content.setText("手机号：" + phone);
        } else if (wechat != null && !wechat.isEmpty()) {
            tv_content.setText("微信号：" + wechat);
        } else {
            tv_content.setText("手机号：" + "暂无" + "\n" + "微信号：" + "暂无");
        }
        btn_left.setText("取消");
        btn_right.setText("复制");

        /*
         * 弹出框按键
         * */
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                if (phone != null && !phone.isEmpty()) {
                    // The success toast shows only when Util.copy returns true.
                    boolean copy = Util.copy(getActivity(), phone);
                    if (copy) {
                        Util.toast(getActivity(), "复制成功");
                    }
                }
            }
        });
        dialog.show();
    }
}
