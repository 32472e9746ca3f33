/*
 * Shows the user's wish list as a paged RecyclerView and lets the user select, bulk-delete, add to
 * and share its items. onCreate binds views, builds the adapter chain and loads page one.
 * getMessageData fetches pages and merges them into data, then re-applies the selection, while
 * SwipeToLoadHelper calls onLoad for each further page. data holds the shown rows, getList the
 * selected subset and isList whether rows are in edit mode; edit mode, the select-all box and
 * delete all read and write these three together. Deleting goes through a confirmation dialog,
 * then a server call, then a reload of page 1.
 */
package com.cytatia.onlinered.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.adapter.WishListAdapter;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.bean.PersonalUser;
import com.cytatia.onlinered.bean.shop.ShopCarEntity;
import com.cytatia.onlinered.net.Constants;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.AdapterWrapper;
import com.cytatia.onlinered.util.SwipeToLoadHelper;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;
import com.cytatia.onlinered.view.ShareDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the load-more listener for the list and as the share dialog's callback for copying the
 * link and refreshing.
 */
public class MyWishListActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener, ShareDialog.OnClickViewGet {

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_none)
    LinearLayout ll_non;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.tv_manager_list)
    TextView tv_manager_list;
    @BindView(R.id.btn_check)
    Button btnCheck;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    /**
     * Inner adapter that draws the rows. It is wrapped by mAdapterWrapper, which is the adapter
     * the RecyclerView ends up showing, so every change notifies both.
     */
    WishListAdapter adapter;
    private Dialog dialog;
    private AdapterWrapper mAdapterWrapper;
    /**
     * Rows currently shown, grown page by page. On each row, ischeck marks it as selected and
     * isClick shows its checkbox in edit mode.
     */
    List<ShopCarEntity.Data> data = new ArrayList<>();
    private SwipeToLoadHelper mLoadMoreHelper;
    /**
     * Selected rows, kept as a subset of data; their ids make up the delete request. It survives a
     * reload so the selection can be re-applied by id.
     */
    private List<ShopCarEntity.Data> getList = new ArrayList<>();
    /**
     * True while the list is in edit mode; rows loaded during edit mode also get isClick set.
     */
    private boolean isList = false;
    private boolean isAll = false;
    /**
     * page_num is the last page the server reported, not the next one to fetch; total_page comes
     * from the same response.
     */
    private int page_size = 10;
    private int page_num = 1;
    private int total_page = 1;
    /**
     * Read from the intent extra "id". It is sent with every list request and embedded in the
     * share link.
     */
    private String celebrityId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 0.0f);
        SystemBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_my_wish_list);
        ButterKnife.bind(this);
        celebrityId = getIntent().getStringExtra("id");
        toolbar_title.setText("许愿清单");
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });
        // Users whose stored per_type is "2" get the bottom bar hidden.
        if (SPUtil.getString("per_type").equals("2")) {
            ll_bottom.setVisibility(View.GONE);
        } else {
            ll_bottom.setVisibility(View.VISIBLE);
        }
        // The adapter must exist before the first load, because the response callback hands the
        // rows to it.
        setAdapter();
        getMessageData(true);
    }

    @Override
    protected String activityName() {
        return "我的愿望清单";
    }

    /**
     * Builds the chain WishListAdapter inside AdapterWrapper, with SwipeToLoadHelper watching the
     * RecyclerView and reporting to onLoad. The wrapper is set on the RecyclerView last, so it is
     * the adapter in effect.
     */
    protected void setAdapter() {
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        adapter = new WishListAdapter(this, true);
        recyclerView.setAdapter(adapter);
        mAdapterWrapper = new AdapterWrapper(this, adapter);
        recyclerView.setAdapter(adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
        // Of these row callbacks, only getId (toggle selection) and getItem (open the product) do
        // anything.
        adapter.clickItem(new WishListAdapter.clickItem() {
            @Override
            public void addUpdateDel(int position, int type) {
            }

            @Override
            public void getUpdate(int position) {
            }

            @Override
            public void getId(String shopId, int position) {
                //切换所点条目的选中状态，并同步全选框
                for (int i = 0; i < data.size(); i++) {
                    // Example: with three rows and rows 0 and 1 already selected, tapping row 2
                    // sets its ischeck and getList reaches 3, which equals data.size(), so
                    // select-all is ticked. Tapping a selected row removes it from getList and
                    // unticks select-all if it was ticked.
                    if (i == position && data.get(i).ischeck == false) {
                        data.get(i).ischeck = true;
                        getList.add(data.get(i));
                        if (getList.size() == data.size()) {
                            if (!cbAll.isChecked()) {
                                cbAll.setChecked(true);
                            }
                        }
                    } else if (i == position && data.get(i).ischeck == true) {
                        if (getList.size() > 0) {
                            if (getList.contains(data.get(i))) {
                                getList.remove(data.get(i));
                            }
                        }
                        data.get(i).ischeck = false;
                        if (cbAll.isChecked()) {
                            cbAll.setChecked(false);
                        }
                    }
                }
                // Both the inner adapter and the wrapper are notified so that the displayed list
                // redraws.
                adapter.notifyDataSetChanged();
                mAdapterWrapper.notifyDataSetChanged();
            }

            @Override
            public void getItem(String id, int position) {
                // Only rows whose productState is 1 open the product page; taps on any other row
                // are ignored.
                if (data.get(position).productState != 1) {
                    return;
                }
                Intent intent = new Intent(MyWishListActivity.this, ShopNewDetailActivity.class);
                intent.putExtra("id", "" + id);
                startActivity(intent);
            }
        });
    }

    /**
     * Fetches one page of the wish list. With isRefresh it asks for page 1 and the response
     * replaces data; otherwise it asks for page_num + 1 and appends. Example: after a response
     * with pageNum 2 and totalPage 3, a load-more sends pageNum "3". Once that answer sets
     * page_num to 3, the next load-more stops locally with the no-more-data toast.
     */
    public void getMessageData(final boolean isRefresh) {
        HashMap map = new HashMap<>();
        map.put("wishType", "1");
        if (SPUtil.getString("userId") != null) {
            map.put("userId", "" + SPUtil.getString("userId"));
        }
        map.put("pageSize", "" + page_size);
        if (celebrityId != null) {
            map.put("celebrityId", "" + celebrityId);
        }
        if (isRefresh) {
            map.put("pageNum", "1");
        } else {
            // The addition runs before the string concatenation, so a page_num of 2 gives "3", not
            // "21".
            map.put("pageNum", page_num + 1 + "");
        }

        // Load-more is refused and the footer is turned off once the stored page number reaches
        // total_page. A total_page of -1 disables this check.
        if (!isRefresh && total_page != -1 && page_num >= total_page) {
            ToastUtils.showToastShort("没有更多数据");
            mAdapterWrapper.setLoadVie(false);
        } else {
            RestClient.apiService().getShopCarList(map).enqueue(new Callback<ShopCarEntity>() {
                @Override
                public void onResponse(Call<ShopCarEntity> call, Response<ShopCarEntity> response) {
                    // Only a response accepted by processResponseError updates paging and rows.
                    // The load-more helper is released below in every case.
                    if (RestClient.processResponseError(MyWishListActivity.this, response)) {
                        page_num = response.body().pageNum;
                        total_page = response.body().totalPage;
                        if (isRefresh) {
                            // A refresh turns back on the load-more view that reaching the last
                            // page turned off, and drops the old rows before the new ones are
                            // appended.
                            mAdapterWrapper.setLoadVie(true);
                            data.clear();
                        }
                        data.addAll(response.body().data);
                        // Every successful load sets result 1008611 for whichever activity started
                        // this one.
                        setResult(1008611);
                        if (data.size() > 0) {
                            btnAdd.setText("继续添加");
                            ll_non.setVisibility(View.GONE);
                        } else {
                            btnAdd.setText("去添加");
                            ll_non.setVisibility(View.VISIBLE);
                        }
                        if (data.size() > 0) {
                            // Rows fetched while in edit mode must show their checkbox too.
                            if (isList) {
                                for (int i = 0; i < data.size(); i++) {
                                    data.get(i).isClick = true;
                                }
                            }
                            //恢复已选条目的选中状态
                            if (getList.size() > 0) {
                                // For each row, the inner loop stops at the first selected entry
                                // with the same id and leaves ischeck true; rows with no match end
                                // up false. When getList is empty, rows keep ischeck as parsed.
                                for (ShopCarEntity.Data entity : data) {
                                    for (ShopCarEntity.Data shopId : getList) {
                                        if (entity.id == shopId.id) {
                                            //选中Cb
                                            entity.ischeck = true;
                                            break;
                                        } else {
                                            entity.ischeck = false;
                                        }
                                    }
                                }
                            }
                            // The count shown is the number of loaded rows, not a server total.
                            tv_manager_list.setText("管理（" + data.size() + "）");
                        } else {
                            tv_manager_list.setText("管理");
                        }
                        adapter.setData(data, true);
                    }
                    // Runs after both accepted and rejected responses, and onFailure calls it too,
                    // so the load-more helper is told the request finished whatever the outcome.
                    onLoadMoreComplete();
                }

                @Override
                public void onFailure(Call<ShopCarEntity> call, Throwable t) {
                    RestClient.processNetworkError(MyWishListActivity.this, t);
                    onLoadMoreComplete();
                }
            });
        }
    }

    @Override
    public void onLoad() {
        getMessageData(false);
    }

    public void onLoadMoreComplete() {
        mLoadMoreHelper.setLoadMoreFinish();
        mAdapterWrapper.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.edit_read)
    void getRead() {
        getAllMessage("1");
    }

    @OnClick({R.id.tv_manager_list, R.id.btn_check, R.id.cb_all, R.id.tv_manager, R.id.tv_delete, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_manager_list:
                // Enters edit mode: every row shows its checkbox, and the select-all, btn_check
                // and delete controls replace the manage label and the add button.
                isList = true;
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).isClick = true;
                }
                adapter.notifyDataSetChanged();
                mAdapterWrapper.notifyDataSetChanged();
                cbAll.setVisibility(View.VISIBLE);
                btnCheck.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.VISIBLE);
                tv_manager_list.setVisibility(View.GONE);
                tv_manager_list.setText("管理（" + data.size() + "）");
                btnAdd.setVisibility(View.GONE);
                break;
            case R.id.btn_check:
                leaveEditMode();
                tv_manager_list.setText("管理（" + data.size() + "）");
                break;
            case R.id.cb_all:
                // By the time this click arrives, the CheckBox has already toggled, so isChecked()
                // returns the new state. getList is rebuilt from scratch: all rows when ticked,
                // none when unticked.
                if (getList.size() > 0) {
                    getList.clear();
                }
                //全选
                if (cbAll.isChecked()) {
                    isAll = false;
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).ischeck = true;
                    }
                    getList.addAll(data);
                } else {
                    isAll = true;
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).ischeck = false;
                    }
                }
                adapter.notifyDataSetChanged();
                mAdapterWrapper.notifyDataSetChanged();
                break;
            case R.id.tv_manager:
                // tv_manager toggles edit mode both ways and flips isList at the end. Unlike
                // tv_manager_list, it leaves btnCheck alone and relabels itself.
                if (!isList) {
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).isClick = true;
                    }
                    adapter.notifyDataSetChanged();
                    mAdapterWrapper.notifyDataSetChanged();
                    cbAll.setVisibility(View.VISIBLE);
                    tvDelete.setVisibility(View.VISIBLE);
                    tv_manager_list.setVisibility(View.GONE);
                    tvManager.setText("完成");
                    btnAdd.setVisibility(View.GONE);
                } else {
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).isClick = false;
                    }
                    adapter.notifyDataSetChanged();
                    mAdapterWrapper.notifyDataSetChanged();
                    tv_manager_list.setVisibility(View.VISIBLE);
                    btnAdd.setVisibility(View.VISIBLE);
                    cbAll.setVisibility(View.GONE);
                    tvManager.setText("管理");
                    tvDelete.setVisibility(View.GONE);
                }
                isList = !isList;
                break;
            case R.id.tv_delete:
                // Joins the selected ids with commas and trims the trailing one: ids 5 and 9 give
                // "5,9," and then "5,9". The request is only sent once the dialog is confirmed.
                if (getList.size() > 0) {
                    String id = "";
                    for (int i = 0; i < getList.size(); i++) {
                        id += getList.get(i).id + ",";
                    }
                    id = id.substring(0, id.length() - 1);
                    noShopDelete(id);
                } else {
                    ToastUtils.showToastShort("请选择要删除的商品");
                }
                break;
            case R.id.btn_add:
                Intent intent = new Intent(this, ShopMainActivity.class);
                intent.putExtra("about", "H5SHOPLIST");
                // The list reloads on return only when onActivityResult sees this request code
                // together with result code 1008611.
                startActivityForResult(intent, 10086);
                break;
        }
    }

    /** Leaves edit mode, as 完成 (btn_check) does: rows lose their checkboxes and the list bar returns. */
    private void leaveEditMode() {
        isList = false;
        for (int i = 0; i < data.size(); i++) {
            data.get(i).isClick = false;
        }
        adapter.notifyDataSetChanged();
        mAdapterWrapper.notifyDataSetChanged();
        tv_manager_list.setVisibility(View.VISIBLE);
        btnAdd.setVisibility(View.VISIBLE);
        cbAll.setVisibility(View.GONE);
        btnCheck.setVisibility(View.GONE);
        tvDelete.setVisibility(View.GONE);
    }

    /**
     * Shows a confirmation dialog that cannot be cancelled by back or by touching outside it. Both
     * buttons dismiss it, and only the right button then sends the delete. The dialog is held in a
     * field so that the click listeners can reach it.
     */
    private void noShopDelete(final String shopId) {
        dialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        TextView tvMsg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tvContent = (TextView) dialog.findViewById(R.id.tv_content);
        TextView btnLeft = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btnRight = (TextView) dialog.findViewById(R.id.btn_right);
        btnLeft.setText("我再想想");
        btnLeft.setTextColor(getResources().getColor(R.color.color999999));
        btnRight.setText("确定");
        tvMsg.setText("确认删除？");
        tvContent.setText("确认删除当前所选宝贝");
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
                shopCarDelete(shopId);
            }
        });
        dialog.show();
    }

    private void shopCarDelete(String shopId) {
        RestClient.apiService().deleteShopCarList(shopId).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(MyWishListActivity.this, response)) {
                    // The selection is emptied before the reload so that removed rows are not
                    // re-checked, and the list then starts again from page 1.
                    getList.clear();
                    leaveEditMode();
                    ToastUtils.showToastShort("删除成功");
                    getMessageData(true);
                    // leaveEditMode does not touch tvManager, so its label is reset here.
                    tvManager.setText("管理");
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(MyWishListActivity.this, t);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1008611 && requestCode == 10086) {
            getMessageData(true);
        }
    }

    private void getAllMessage(String id) {
    }

    @OnClick(R.id.iv_share)
    void share() {
        PersonalUser user = (PersonalUser) SPUtil.getObjectFromShare("user_data");
        // The share link carries userId and celebrityId as query parameters plus isShare=1;
        // urlCopyGet builds the same string.
        String url = Constants.VOWPOOL + "?userId=" + SPUtil.getString("userId") + "&celebrityId=" + celebrityId + "&isShare=1";
        new ShareDialog(this,
                "我的许愿清单",
                "想知道我的许愿清单码？么么哒",
                user.getHeadimgurl(),
                "#独角秀红人#我在独角秀红人发现了【我的许愿清单】@独角秀Live " + url,
                url,
                true,
                "",
                this)
                .creat().show();
    }

    @Override
    public void createPic() {

    }

    @Override
    public void urlCopyGet() {
        String url = Constants.VOWPOOL + "?userId=" + SPUtil.getString("userId") + "&celebrityId=" + celebrityId + "&isShare=1";
        if (Util.copy(this, url)) {
            Util.toast(this, "复制成功");
        }
    }

    @Override
    public void refreshUrl() {
        getMessageData(true);
    }
}
