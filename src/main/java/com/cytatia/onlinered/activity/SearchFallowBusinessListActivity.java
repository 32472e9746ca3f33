/*
 * Searches the user's followed businesses by keyword and shows the results in a paged list, with a
 * wrapping list of earlier keywords above it. A keyword typed and sent from the keyboard, or
 * tapped in the history list, goes to getMessageData. That method posts the query through
 * RestClient and fills dataArray. SwipeToLoadHelper calls onLoad at the end of the list to fetch
 * the next page for the same keyword. page_num and total_page, updated from each response, decide
 * whether another page is requested. Keyword history is stored in SPUtil under "searchHistory" as
 * a comma-separated string, newest first, and is read into getList once, in initView.
 */
package com.cytatia.onlinered.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.adapter.FallowListBusinessAdapter;
import com.cytatia.onlinered.adapter.SearchHistoryListAdapter;
import com.cytatia.onlinered.bean.FollowListBean;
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

public class SearchFallowBusinessListActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener {
    @BindView(R.id.search_tv)
    EditText searchTv;
    @BindView(R.id.iv_phonemiss)
    ImageView ivPhonemiss;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recycler_type)
    RecyclerView recyclerType;
    @BindView(R.id.recycler_list)
    RecyclerView recycler_list;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.ll_none)
    LinearLayout ll_none;

    /**
     * Read from the launching intent under the key "msg"; it is null when that extra is absent.
     */
    private String msg = "";
    private int page_size = 10;
    /**
     * Page the server last returned; a load-more request asks for page_num + 1.
     */
    private int page_num = 1;
    /**
     * Total pages from the last response; a value of -1 turns off the end-of-list check in
     * getMessageData.
     */
    private int total_page = 1;
    /**
     * Results gathered across pages; cleared on refresh and passed whole to adapterFans after each
     * response.
     */
    private ArrayList dataArray = new ArrayList();
    FallowListBusinessAdapter adapterFans;
    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;
    /**
     * Keywords shown in recyclerType, in stored order; history taps index into this list by
     * position.
     */
    List<String> getList = new ArrayList<>();
    private SearchHistoryListAdapter listAdapter;


    @Override
    protected String activityName() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 0);
        SystemBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_search_fen_list);
        ButterKnife.bind(this);
        msg = getIntent().getStringExtra("msg");
        initView();
        setAdapter();
        searchTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon appears once there is text; only its own click in onViewClicked
                // hides it again.
                if (s.length() > 0) {
                    ivPhonemiss.setVisibility(View.VISIBLE);
                }
            }
        });
        searchTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the Done and Go IME actions, and a hardware Enter only on its down
                // event, so one key press starts one search.
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_GO
                        || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // An empty box shows a toast and still returns true, so the action is consumed
                    // without searching.
                    if (searchTv.getText().toString() == null || searchTv.getText().toString().length() < 1) {
                        ToastUtils.showToastShort("搜索内容不能为空!");
                        return true;
                    }
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchTv.getWindowToken(), 0);
                    String Val = searchTv.getText().toString();
                    // The keyword is moved to the front of the stored history before page 1 is
                    // requested; getList itself is not reloaded here.
                    initListInfo(Val);
                    getMessageData(true, Val);
                    return true;
                }
                return false;
            }
        });

        // dataArray is still empty at this point, so on creation this shows ll_none and hides the
        // result list.
        if (dataArray.size() > 0) {
            recycler_list.setVisibility(View.VISIBLE);
            ll_none.setVisibility(View.GONE);
        } else {
            recycler_list.setVisibility(View.GONE);
            ll_none.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {

        // A wrapping row layout lets history keywords flow onto several lines, and turning off
        // vertical scrolling keeps this list from scrolling on its own.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP){

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerType.setLayoutManager(manager);
        listAdapter = new SearchHistoryListAdapter(this);
        recyclerType.setAdapter(listAdapter);
        listAdapter.clickItem(new SearchHistoryListAdapter.clickItem() {
            @Override
            public void getId(String id,int position) {
                // Fills the box with the tapped keyword and requests page 1; this path does not
                // reorder the stored history.
                if (getList.size()>0){
                    searchTv.setText(getList.get(position));
                    getMessageData(true, getList.get(position));
                }

            }
        });
        getList.clear();
        String search = SPUtil.getString("searchHistory");
        // An empty stored string adds no entries; otherwise each comma-separated piece becomes one
        // entry, so "tea,shoes" gives two.
        if (!search.isEmpty()) {
            String str[] = search.split(",");
            for (int i = 0; i < str.length; i++) {
                getList.add(str[i]);
            }
        }
        listAdapter.setData(getList);
    }


    /**
     * The RecyclerView ends up showing mAdapterWrapper, which wraps adapterFans, and
     * SwipeToLoadHelper reports reaching the end back to this activity's onLoad.
     */
    protected void setAdapter() {
        recycler_list.setLayoutManager(Util.getRecyclerViewManager(false, this));
        adapterFans=new FallowListBusinessAdapter(this);
        recycler_list.setAdapter(adapterFans);

        mAdapterWrapper = new AdapterWrapper(this, adapterFans);
        recycler_list.setAdapter(adapterFans);
        mLoadMoreHelper = new SwipeToLoadHelper(recycler_list, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recycler_list.setAdapter(mAdapterWrapper);
    }

     /**
      * Rebuilds the history string with info first and its earlier copies removed. Example: with
      * "a,b,c" stored and info "b", items a and c survive, rest becomes "a,c", and "b,a,c" is
      * saved. With nothing stored, split yields a single empty item that is skipped, so just "b"
      * is saved.
      */
     private void initListInfo(String info) {
        String search = SPUtil.getString("searchHistory");
        StringBuilder rest = new StringBuilder();
        for (String item : search.split(",")) {
            // Commas are added on both sides before comparing, so the keyword "b" does not remove
            // the item "ab", while a keyword that itself contains commas removes each of its
            // pieces.
            if (!item.isEmpty() && !("," + info + ",").contains("," + item + ",")) {
                rest.append(rest.length() == 0 ? "" : ",").append(item);
            }
        }
        search = rest.toString();
        // A remainder equal to the keyword is dropped so the keyword is not saved twice.
        if (search.equals(info)) {
            search = "";
        }
        SPUtil.saveString("searchHistory", search.length() != 0 ? info + "," + search : info);
    }

    /**
     * With isRefresh true it asks for page 1 and replaces dataArray; otherwise it appends the next
     * page. An empty keyword sends no keyWord parameter.
     */
    public void getMessageData(final boolean isRefresh, String type) {
        HashMap map = new HashMap();
        map.put("kind", "2");
        map.put("pageSize", "" + page_size);
        if (isRefresh) {
            map.put("pageNum", "1");
        } else {
            map.put("pageNum", "" + (page_num + 1));
        }
        if (!type.isEmpty()) {
            map.put("keyWord", "" + type);
        }
        // Stops a load-more once the last page is reached, for example page_num 3 with total_page
        // 3, and turns off the wrapper's loading view. Refreshes always go through.
        if (!isRefresh && total_page != -1 && page_num >= total_page) {
            ToastUtils.showToastShort("没有更多数据");
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        RestClient.apiService().getFollowsList(map).enqueue(new Callback<FollowListBean>() {
            @Override
            public void onResponse(Call<FollowListBean> call, Response<FollowListBean> response) {
                // A true result from processResponseError is taken as success; the server's
                // page_num and total_page then drive the next load-more.
                if (RestClient.processResponseError(SearchFallowBusinessListActivity.this, response)) {
                    page_num = response.body().getPage_num();
                    total_page = response.body().getTotal_page();
                    if (isRefresh) {
                        // A new search turns back on the loading view that the end-of-list check
                        // may have turned off, and drops earlier results.
                        mAdapterWrapper.setLoadVie(true);
                        dataArray.clear();
                    }
                    dataArray.addAll(response.body().getData());
                    adapterFans.setData(dataArray);
                    onLoadMoreComplete();
                    // After any successful response the history section is hidden, and either the
                    // list or the empty view is shown depending on whether results exist.
                    if (dataArray.size() > 0) {
                        ll_search.setVisibility(View.GONE);
                        recyclerType.setVisibility(View.GONE);
                        recycler_list.setVisibility(View.VISIBLE);
                        ll_none.setVisibility(View.GONE);
                    } else {
                        ll_search.setVisibility(View.GONE);
                        recyclerType.setVisibility(View.GONE);
                        recycler_list.setVisibility(View.GONE);
                        ll_none.setVisibility(View.VISIBLE);
                    }
                } else {
                    onLoadMoreComplete();
                }
            }

            @Override
            public void onFailure(Call<FollowListBean> call, Throwable t) {
                RestClient.processNetworkError(SearchFallowBusinessListActivity.this, t);
                onLoadMoreComplete();
            }
        });
    }

    /**
     * Called after success, server error and network failure alike, so SwipeToLoadHelper leaves
     * its loading state and can fire onLoad again.
     */
    public void onLoadMoreComplete() {
        mLoadMoreHelper.setLoadMoreFinish();
        mAdapterWrapper.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_search, R.id.iv_delete_all, R.id.iv_phonemiss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The tv_search view closes the screen rather than searching; searches start from the
            // keyboard action or a history tap.
            case R.id.tv_search:
                finish();
                break;
            case R.id.iv_delete_all:
                // The confirmation appears only when there is history to delete.
                if (getList != null && getList.size() > 0) {
                    deleteDialog();
                }
                break;
            case R.id.iv_phonemiss:
                searchTv.setText("");
                ivPhonemiss.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * SwipeToLoadHelper calls this when the list reaches its end; passing false makes
     * getMessageData append the next page.
     */
    @Override
    public void onLoad() {
        // keep the current keyword so later pages belong to the same search
        getMessageData(false, searchTv.getText().toString());
    }

    /**
     * Builds a confirmation dialog from dialog_message_base, with cancel on the left button and
     * confirm on the right.
     */
    private void deleteDialog() {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null);
        bottomDialog.setContentView(contentView);


        TextView tv_msg = (TextView) bottomDialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) bottomDialog.findViewById(R.id.tv_content);
        TextView btn_left = (TextView) bottomDialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) bottomDialog.findViewById(R.id.btn_right);
        //设置弹窗内容
        tv_msg.setText("删除");
        tv_content.setText("是否删除历史搜索记录");
        btn_left.setText("取消");
        btn_left.setTextColor(getResources().getColor(R.color.color999999));
        btn_right.setText("确定");
        btn_right.setTextColor(getResources().getColor(R.color.mainColor));
        btn_left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Confirming clears both the stored string and the in-memory list, so the history
                // view empties at once and the next search starts a new history.
                bottomDialog.dismiss();
                SPUtil.saveString("searchHistory", "");
                getList.clear();
                listAdapter.setData(getList);
            }
        });
        bottomDialog.show();
    }
}
