/*
 * Shows a paged list of actor entries for the current user, loaded from getOccList. Each resume,
 * and each getRefresh call, requests page 1 and replaces the list, while SwipeToLoadHelper calls
 * onLoad at the list end to fetch the next page and append it. The page number and total pages
 * from each reply are kept in page_num and total_page, and they decide both the next page asked
 * for and when loading more stops. The add button first asks getManagementRed for the user's
 * status and, by its fields, shows one of three dialogs or opens McnDatasSettingActivity, whose
 * result reloads the list. View fields are bound in onCreateView and cleared in onDestroyView, and
 * the reply callback checks for that before it touches any view.
 */
package com.cytatia.onlinered.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.McnDatasSettingActivity;
import com.cytatia.onlinered.activity.MyMemberRedActivity;
import com.cytatia.onlinered.activity.SearchActorListActivity;
import com.cytatia.onlinered.activity.VerifyGetPersonActivity;
import com.cytatia.onlinered.adapter.ActorListAdapter;
import com.cytatia.onlinered.base.BaseFragment;
import com.cytatia.onlinered.bean.BaseStatus;
import com.cytatia.onlinered.bean.OccActorListBean;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.AdapterWrapper;
import com.cytatia.onlinered.util.NewHeaderRefreshView;
import com.cytatia.onlinered.util.SwipeToLoadHelper;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActorListFragment extends BaseFragment implements SwipeToLoadHelper.LoadMoreListener, NewHeaderRefreshView.openClos {

    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.tv_num)
    TextView tv_num;
    Unbinder unbinder;
    /**
     * Value sent as the type filter. It is 0 when the no-argument constructor is used, and -1
     * leaves the filter out of the request.
     */
    int status = 0;
    private Activity mContext;
    private SwipeToLoadHelper mLoadMoreHelper;
    private float ptrScrollY;
    private AdapterWrapper mAdapterWrapper;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Page number the server reported in the last accepted reply; a load-more asks for this plus
     * one.
     */
    private int page_num = 1;
    private int page_size = 10;
    /**
     * Total pages from the last accepted reply. Once page_num reaches it, load-more stops without
     * sending a request.
     */
    private int total_page = 1;
    ActorListAdapter adapter;
    @BindView(R.id.tv_notfound)
    TextView tv_notfound;
    @BindView(R.id.iv_notfound)
    ImageView iv_notfound;
    /**
     * Rows gathered across pages. A refresh reply clears them, every accepted reply appends to
     * them, and the list is handed to the adapter each time.
     */
    protected List<OccActorListBean.Data> dataArray = new ArrayList<>();
    private String id;

    public ActorListFragment() {
    }

    @SuppressLint("ValidFragment")
    public ActorListFragment(int s) {
        this.status = s;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setAdapter();
        // Read after the adapter is set up but before onResume runs, so the first request already
        // has the user id.
        id = SPUtil.getString("userId");
        llNone.setBackgroundColor(getResources().getColor(R.color.colorF7F7F7));
    }

    /**
     * Leaves the RecyclerView showing the wrapper around ActorListAdapter. The helper watches the
     * list and the wrapper, and this fragment is registered as its LoadMoreListener, whose onLoad
     * fetches the next page.
     */
    protected void setAdapter() {
        LinearLayoutManager manager = Util.getRecyclerViewManager(false, getActivity());
        manager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(manager);
        adapter = new ActorListAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        mAdapterWrapper = new AdapterWrapper(mContext, adapter);
        recyclerView.setAdapter(adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        // The wrapper is the adapter that stays attached. Rows still reach the inner adapter
        // through setData, and redraws go through the wrapper.
        recyclerView.setAdapter(mAdapterWrapper);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from the search or settings screens, so the
        // list restarts from page 1 each time.
        NetworkRequest(true);
    }

    /**
     * Builds the query and enqueues getOccList. When isRefresh is true it asks for page 1 and
     * clears the old rows on reply; otherwise it asks for page_num + 1 and appends. Example: after
     * a reply with pageNum 2 and totalPage 3, a load-more sends pageNum 3. After that reply
     * page_num is 3, so the next load-more hits the stop below and sends nothing.
     */
    public void NetworkRequest(boolean isRefresh) {
        HashMap<String, String> map = new HashMap<>();
        if (isRefresh) {
            map.put("pageNum", "1");
        } else {
            map.put("pageNum", (page_num + 1) + "");
        }
        map.put("pageSize", page_size + "");
        map.put("userId", id + "");
        // Both sides are joined with an empty string, so a null id compares as the text null
        // instead of throwing.
        if ((id + "").equals(SPUtil.getString("userId") + "")) {
            map.put("isMyRecruitment", "true");
        } else {
            map.put("isMyRecruitment", "false");
        }
        if (status != -1) {
            map.put("type", status + "");
        }

        // Stops load-more once the reported page reaches the total. Refresh requests are never
        // stopped here. A total_page of -1 disables the stop.
        if (!isRefresh && total_page != -1 && page_num >= total_page) {
            ToastUtils.showToastShort("没有更多数据");
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        RestClient.apiService()
                .getOccList(map)
                .enqueue(new Callback<OccActorListBean>() {
                    @Override
                    public void onResponse(Call<OccActorListBean> call, Response<OccActorListBean> response) {
                        // unbind sets tv_num to null in onDestroyView. A reply that arrives after
                        // the view is gone therefore returns here, before any bound view is used.
                        if (tv_num == null) {
                            return;
                        }
                        // Only a reply that processResponseError accepts changes the paging state,
                        // the count or the rows.
                        if (RestClient.processResponseError(getActivity(), response)) {
                            page_num = response.body().pageNum;
                            total_page = response.body().totalPage;
                            // The count shows totalRow from the server, not the number of rows
                            // loaded so far.
                            tv_num.setText("红人" + response.body().totalRow + "位");
                            if (isRefresh) {
                                dataArray.clear();
                            }
                            dataArray.addAll(response.body().data);
                            adapter.setData(dataArray);
                            // The empty placeholder shows only when no rows remain after this
                            // reply.
                            if (dataArray.size() > 0) {
                                llNone.setVisibility(View.GONE);
                            } else {
                                llNone.setVisibility(View.VISIBLE);
                            }
                        }
                        // Runs for accepted and rejected replies alike, so the load-more state is
                        // reset either way; onFailure does the same.
                        onLoadMoreComplete();
                    }

                    @Override
                    public void onFailure(Call<OccActorListBean> call, Throwable t) {
                        RestClient.processNetworkError(getActivity(), t);
                        onLoadMoreComplete();
                    }
                });
        // Runs right after enqueue, before any reply arrives, so it reflects the rows held from
        // earlier requests. The callback sets the placeholder again when the reply comes in.
        if (dataArray != null && dataArray.size() > 0) {
            llNone.setVisibility(View.GONE);
        } else {
            llNone.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoad() {
        // Called by the load-more helper at the end of the list. It asks for the page after
        // page_num unless the stop in NetworkRequest applies.
        NetworkRequest(false);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void cloase() {

    }

    @Override
    public void open() {

    }

    @Override
    public void missTop() {

    }

    /**
     * Ends the helper's loading state and redraws through the attached wrapper so the new rows
     * appear.
     */
    public void onLoadMoreComplete() {
        mLoadMoreHelper.setLoadMoreFinish();
        mAdapterWrapper.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields and the two click handlers to the view built by the base
        // class. The Unbinder is kept so onDestroyView can undo this.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound views to null, which the tv_num check in the reply callback relies on. A
        // second unbind throws.
        unbinder.unbind();
    }

    /**
     * Search opens the search screen directly; add first checks the user's status through
     * initVipInfo.
     */
    @OnClick({R.id.iv_search, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                startActivity(new Intent(getActivity(), SearchActorListActivity.class));
                break;
            case R.id.iv_add:
                initVipInfo();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the settings screen opened with request 109 that returns result 108 reloads the
        // list; other results are ignored here.
        if (resultCode == 108 && requestCode == 109) {
            NetworkRequest(true);
        }
    }

    /**
     * Checks authentication first: authenticationStatus 0 shows the verification dialog whatever
     * the other fields hold. Otherwise, with vipStatus 0, num 0 shows the member dialog with
     * maxNum and any other num opens the settings screen. vipStatus 1 with num 0 shows the limit
     * dialog with mobile, and every other combination opens the settings screen. Example:
     * authenticationStatus 1, vipStatus 1, num 0 leads to setVipMaxDialog(mobile).
     */
    private void initVipInfo() {
        RestClient.apiService()
                .getManagementRed()
                .enqueue(new Callback<BaseStatus>() {
                    @Override
                    public void onResponse(Call<BaseStatus> call, Response<BaseStatus> response) {
                        if (RestClient.processResponseError(getActivity(), response)) {
                            BaseStatus baseStatus = response.body();
                            if (baseStatus.authenticationStatus == 0) {
                                setInformationDialog();
                            } else {
                                if (baseStatus.vipStatus == 0) {
                                    if (baseStatus.num == 0) {
                                        setVipDialog(baseStatus.maxNum);
                                    } else {
                                        // Opened for a result with request 109 so that
                                        // onActivityResult can reload the list.
                                        startActivityForResult(new Intent(getActivity(), McnDatasSettingActivity.class), 109);
                                    }
                                } else if (baseStatus.vipStatus == 1 && baseStatus.num == 0) {
                                    // Joined with an empty string, so a null mobile is shown as
                                    // the text null.
                                    setVipMaxDialog("" + baseStatus.mobile);
                                } else {
                                    startActivityForResult(new Intent(getActivity(), McnDatasSettingActivity.class), 109);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseStatus> call, Throwable t) {
                        // On failure no dialog or screen opens; handling of the error is left to
                        // RestClient.
                        RestClient.processNetworkError(getActivity(), t);
                    }
                });
    }

    /**
     * Shows a dialog that cannot be cancelled, so only its two buttons close it. num is the limit
     * shown in highlight, and the right button opens MyMemberRedActivity.
     */
    private void setVipDialog(int num) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView btn_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) dialog.findViewById(R.id.btn_right);
        tv_msg.setText("提示");
        tv_content.setText(Html.fromHtml("普通会员可管理红人<font color = '#FC0F4A'>" + num + "</font>名<br>开通会员管理更多红人"));
        btn_left.setText("取消");
        btn_left.setTextColor(getResources().getColor(R.color.color999999));
        btn_right.setText("前往开通");
        btn_right.setTextColor(getResources().getColor(R.color.mainColor));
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
                Intent intent = new Intent(getActivity(), MyMemberRedActivity.class);
                startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * Uses the same layout and the same cannot-cancel setup as setVipDialog. Here num is the
     * contact number shown in the text and dialled by the right button.
     */
    private void setVipMaxDialog(String num) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView btn_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) dialog.findViewById(R.id.btn_right);
        tv_msg.setText("提示");
        tv_content.setText(Html.fromHtml("可管理红人数已达上限，如需管理更多<br>请联系<font color = '#FC0F4A'>" + num + "</font>"));
        btn_left.setText("取消");
        btn_left.setTextColor(getResources().getColor(R.color.color999999));
        btn_right.setText("拨号");
        btn_right.setTextColor(getResources().getColor(R.color.mainColor));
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
                // Runtime permission checks apply from Android 6.0 on; older versions dial
                // straight away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int hasWriteContactsPermission = ContextCompat.checkSelfPermission(getActivity(),
                            android.Manifest.permission.CALL_PHONE);
                    if (hasWriteContactsPermission == PackageManager.PERMISSION_GRANTED) {
                        callPhone(num);
                    } else {
                        // Permission denied before: send the user to the app settings, otherwise ask for it
                        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                                Manifest.permission.CALL_PHONE)) {
                            ToastUtils.showToastShort("电话拨打权限被拒绝");
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                            // Opens this app's system settings page with request 1001, a code that
                            // onActivityResult does not handle.
                            startActivityForResult(intent, 1001);
                        } else {
                            // Requested through the host activity with request code 2, so the
                            // grant result is delivered to the activity rather than to this
                            // fragment.
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 2);
                        }
                    }
                } else {
                    callPhone(num);
                }

            }
        });
        dialog.show();
    }

    /**
     * Unlike the other two dialogs, this one keeps the default cancelable behaviour, so back can
     * dismiss it. The right button opens VerifyGetPersonActivity.
     */
    private void setInformationDialog() {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView btn_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) dialog.findViewById(R.id.btn_right);
        tv_msg.setText("提示");
        tv_content.setText("创建红人需进行认证");
        btn_left.setText("取消");
        btn_left.setTextColor(getResources().getColor(R.color.color999999));
        btn_right.setText("前往认证");
        btn_right.setTextColor(getResources().getColor(R.color.mainColor));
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
                Intent intent = new Intent(getActivity(), VerifyGetPersonActivity.class);
                startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in rather than placing the call. An
     * exception from startActivity, such as when no app can handle it, is only printed.
     */
    public void callPhone(String phoneNumber) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + phoneNumber);
            intent.setData(data);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_actor_list;
    }

    /**
     * Public entry for callers that need the list reloaded from page 1.
     */
    public void getRefresh() {
        NetworkRequest(true);
    }
}
