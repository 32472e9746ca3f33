/*
 * Shows a paged list from the list endpoint (kind "2") in a RecyclerView. The adapter is wrapped
 * by AdapterWrapper so SwipeToLoadHelper can ask for more rows through onLoad. onCreate binds
 * views, builds the adapters and requests page 1. getMessageData either refreshes (page 1, old
 * rows dropped) or appends the next page, and each reply or failure ends in onLoadMoreComplete.
 * dataArray holds the loaded rows; an item click opens a delete confirmation, and a confirmed
 * delete removes the row and reloads page 1.
 */
package com.cytatia.onlinered.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.adapter.NotesListAdapter;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.bean.RedMainListBean;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.AdapterWrapper;
import com.cytatia.onlinered.util.SwipeToLoadHelper;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 简历列表页
 */
public class NotesAllListActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener {

    /**
     * The view fields are assigned by ButterKnife.bind in onCreate and stay null until then.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    NotesListAdapter adapter;
    //全部为空
    @BindView(R.id.ll_none)
    LinearLayout ll_non;
    @BindView(R.id.tv_go_btn)
    TextView tv_go_btn;
    @BindView(R.id.ll_b_btn)
    LinearLayout ll_b_btn;
    /**
     * The wrapper adds the load-more footer around adapter, and the helper drives it; both are
     * created in setAdapter before the first request is sent.
     */
    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;

    //分页参数
    private int page_size = 10;
    /**
     * page_num is the page the server last reported, and load-more asks for page_num + 1. For
     * example, a reply with pageNum 2 and totalPage 3 makes the next load-more send "3"; after
     * pageNum 3 arrives, the next load-more stops at the check below.
     */
    private int page_num = 1;
    private int total_page = 1;


    /**
     * Rows in the order they were loaded; positions reported by item clicks index directly into
     * this list.
     */
    private List<RedMainListBean.Data> dataArray = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 0);
        SystemBarHelper.setStatusBarDarkMode(NotesAllListActivity.this);
        setContentView(R.layout.activity_base_recycler);
        // Binding must come before any view field is touched below.
        ButterKnife.bind(NotesAllListActivity.this);

        tv_go_btn.setVisibility(View.VISIBLE);
        toolbar_title.setText("全部");
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The adapters must exist before the request, because the reply calls onLoadMoreComplete
        // on mLoadMoreHelper and mAdapterWrapper.
        setAdapter();
        getMessageData(true);
    }

    protected void setAdapter() {
        recyclerView.setLayoutManager
                (Util.getRecyclerViewManager(false, NotesAllListActivity.this));

        adapter = new NotesListAdapter(NotesAllListActivity.this);
        recyclerView.setAdapter(adapter);

        mAdapterWrapper = new AdapterWrapper(NotesAllListActivity.this, adapter);
        recyclerView.setAdapter(adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        // The last setAdapter call decides what is shown, so the RecyclerView displays the
        // wrapper, which holds adapter inside it.
        recyclerView.setAdapter(mAdapterWrapper);

        // The position from the adapter picks the row from dataArray; the id argument is not used
        // here.
        adapter.clickItem(new NotesListAdapter.clickItem() {
            @Override
            public void getId(String id, int position) {
                deleteDialog(dataArray.get(position));
            }
        });
    }

    @Override
    protected String activityName() {
        return "简历列表";
    }

    protected void startRequest(boolean pullToRefresh) {
        getMessageData(pullToRefresh);
    }

    /**
     * Both tv_go_btn and tv_btn open TaskMannageActivity with no extras.
     */
    @OnClick({R.id.tv_go_btn, R.id.tv_btn})
    void togo() {
        Intent mIntent = new Intent(NotesAllListActivity.this, TaskMannageActivity.class);
        startActivity(mIntent);
    }


    /**
     * Builds the query with a fixed kind and a page size of 10. A refresh always asks for page 1,
     * whatever page_num holds.
     */
    public void getMessageData(final boolean isRefresh) {
        HashMap<String, String> params = new HashMap<String, String>();

        params.put("kind", ("2"));
        params.put("pageSize", "" + page_size);
        if (isRefresh) {
            params.put("pageNum", "1");
        } else {
            params.put("pageNum", "" + (page_num + 1));
        }

        if (!isRefresh) {
            // Load-more is skipped without a request once the last page number has reached
            // total_page. The loading view is turned off here, and a refresh turns it back on.
            if (total_page != -1 && page_num >= total_page) {
                ToastUtils.showToastShort("没有更多数据");
                mAdapterWrapper.setLoadVie(false);
                return;
            }
        }
        // The call is asynchronous, and the Retrofit callbacks below run on the main thread, so
        // they can touch views.
        RestClient.apiService().getOccApartList(params)
                .enqueue(new Callback<RedMainListBean>() {

                    @Override
                    public void onResponse(Call<RedMainListBean> call, Response<RedMainListBean> response) {
                        // Paging fields and rows change only when processResponseError returns
                        // true; otherwise the reply just ends the loading state.
                        if (RestClient.processResponseError(NotesAllListActivity.this, response)) {
                            page_num = response.body().pageNum;
                            total_page = response.body().totalPage;

                            // A refresh turns the footer back on, since it may have been switched
                            // off at the last page, and drops old rows so page 1 replaces the
                            // list.
                            if (isRefresh) {
                                mAdapterWrapper.setLoadVie(true);
                                dataArray.clear();
                            }
                            dataArray.addAll(response.body().data);
                            // Shows the empty view (ll_non) only when no rows exist after the
                            // reply, and shows ll_b_btn only when some do.
                            if (dataArray.size() > 0) {
                                ll_non.setVisibility(View.GONE);
                                ll_b_btn.setVisibility(View.VISIBLE);
                            } else {
                                ll_non.setVisibility(View.VISIBLE);
                                ll_b_btn.setVisibility(View.GONE);
                            }
                            adapter.setData(dataArray);
                        }
                        // Runs after every reply to refresh and load-more, so the helper can
                        // trigger the next load.
                        onLoadMoreComplete();

                    }

                    @Override
                    public void onFailure(Call<RedMainListBean> call, Throwable t) {
                        RestClient.processNetworkError(NotesAllListActivity.this, t);
                        onLoadMoreComplete();
                    }

                });
    }

    /**
     * Called by SwipeToLoadHelper when the user reaches the end of the list.
     */
    @Override
    public void onLoad() {
        getMessageData(false);
    }

    /**
     * setLoadMoreFinish lets the helper start another load; notifying the wrapper redraws both the
     * rows and the footer.
     */
    public void onLoadMoreComplete() {
        mLoadMoreHelper.setLoadMoreFinish();
        mAdapterWrapper.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * 删除确认弹窗
     */
    private void deleteDialog(RedMainListBean.Data entity) {
        Dialog dialog = new Dialog(NotesAllListActivity.this, R.style.BottomDialog);

        dialog.setContentView(LayoutInflater.from(NotesAllListActivity.this).inflate(R.layout.dialog_message_base, null));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        TextView btn_left = dialog.findViewById(R.id.btn_left);
        TextView btn_right = dialog.findViewById(R.id.btn_right);


        tv_msg.setText("删除");
        tv_content.setText("是否删除该条内容\n删除后将无法恢复");
        btn_left.setText("取消");
        btn_left.setTextColor(getResources().getColor(R.color.color999999));
        btn_right.setText("确定");
        btn_right.setTextColor(getResources().getColor(R.color.color_fc0f4a));

        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                deleteMessage(entity);
            }
        });
        dialog.show();
    }


    /**
     * Sends the row's id as a string. On success the row is removed from dataArray by equality,
     * both adapters redraw, and page 1 is reloaded, which clears and refills the list. On failure
     * the list is left unchanged.
     */
    private void deleteMessage(RedMainListBean.Data entity) {


        RestClient.apiService().getBusinessDelete(entity.getId() + "")
                .enqueue(new Callback<BaseJSON>() {

                    @Override
                    public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                        if (RestClient.processResponseError(NotesAllListActivity.this, response)) {
                            dataArray.remove(entity);
                            adapter.notifyDataSetChanged();
                            if (mAdapterWrapper != null) {
                                mAdapterWrapper.notifyDataSetChanged();
                            }
                            getMessageData(true);

                        }

                    }

                    @Override
                    public void onFailure(Call<BaseJSON> call, Throwable t) {
                        RestClient.processNetworkError(NotesAllListActivity.this, t);
                    }

                });
    }

    /**
     * The title and text depend on whether the stored status_type equals "1"; the buttons are the
     * same in both cases. Copying sass_url shows a toast only if Util.copy returns true.
     */
    private void setInformationDialog() {
        Dialog dialog = new Dialog(NotesAllListActivity.this, R.style.BottomDialog);
        dialog.setContentView(LayoutInflater.from(NotesAllListActivity.this).inflate(R.layout.dialog_message_base, null));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        TextView btn_left = dialog.findViewById(R.id.btn_left);
        TextView btn_right = dialog.findViewById(R.id.btn_right);
        if (SPUtil.getString("status_type").equals("1")) {
            tv_msg.setText("温馨提示");
            tv_content.setText("是否前往PC端Saas平台发布");
            btn_left.setText("取消");
            btn_left.setTextColor(getResources().getColor(R.color.color999999));
            btn_right.setText("复制链接");
            btn_right.setTextColor(getResources().getColor(R.color.mainColor));
        } else {
            tv_msg.setText("未通过商家资质认证");
            tv_content.setText("是否前往PC端Saas平台认证");
            btn_left.setText("取消");
            btn_left.setTextColor(getResources().getColor(R.color.color999999));
            btn_right.setText("复制链接");
            btn_right.setTextColor(getResources().getColor(R.color.mainColor));
        }

        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (Util.copy(NotesAllListActivity.this, SPUtil.getString("sass_url"))) {
                    Util.toast(NotesAllListActivity.this, "复制成功");
                }
            }
        });
        dialog.show();
    }
}
