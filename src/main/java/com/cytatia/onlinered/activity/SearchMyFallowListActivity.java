/*
 * Searches the user's follow list by keyword and keeps a comma-separated search history in SPUtil
 * under "searchHistory", shown as tappable chips. A keyboard submit records the term with
 * initListInfo and then calls getMessageData for page 1, while tapping a chip searches without
 * touching the stored history. Results build up in dataArray, which FallowListAdapter displays.
 * SwipeToLoadHelper calls onLoad to fetch the next page with lastKeyWord until page_num reaches
 * total_page. Any successful response hides the history panel for good and shows either the result
 * list or the empty view.
 */
package com.cytatia.onlinered.activity;

import android.app.Dialog;
import android.content.Context;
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
import com.cytatia.onlinered.adapter.FallowListAdapter;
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

/**
 * Implements LoadMoreListener so SwipeToLoadHelper can call onLoad to request the next page.
 */
public class SearchMyFallowListActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener {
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
     * Shows the history chips, built from getList.
     */
    private SearchHistoryListAdapter listAdapter;
    FallowListAdapter adapterFans;

    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;

    private String msg = "";
    private int page_size = 10;
    /**
     * page_num and total_page are replaced by the values in every successful response. With their
     * starting values of 1 and 1, a load-more before any search stops at once, because 1 >= 1.
     */
    private int page_num = 1;
    private int total_page = 1;
    /**
     * Set only when a page-1 response succeeds, so load-more repeats that search even if the text
     * field has changed since.
     */
    private String lastKeyWord = "";
    /**
     * The same list object is passed to adapterFans.setData each time: cleared for a new search,
     * appended to for later pages.
     */
    private ArrayList dataArray = new ArrayList();

    /**
     * History terms in stored order; a chip's position indexes into this list.
     */
    List<String> getList = new ArrayList<>();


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

        // Shows the clear icon once text is entered; it is hidden again only by tapping it in
        // onViewClicked.
        searchTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    ivPhonemiss.setVisibility(View.VISIBLE);
                }
            }
        });

        searchTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // Accepts the IME GO or DONE actions, or a hardware Enter key-down; keyEvent can
                // be null for IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE ||
                        (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Empty input shows a toast and consumes the action without searching.
                    if ((searchTv.getText().toString() == null || searchTv.getText().toString().length() < 1)) {
                        ToastUtils.showToastShort("搜索内容不能为空!");
                        return true;
                    } else {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(searchTv.getWindowToken(), 0);
                        String contentstr = searchTv.getText().toString();
                        // The history is rewritten before the request is sent, so the term is
                        // recorded even if the search fails. The on-screen chips are loaded only
                        // in initView, so they do not show the new order.
                        initListInfo(contentstr);
                        getMessageData(true, contentstr);
                        return true;
                    }
                }
                return false;
            }
        });

        // dataArray is always empty here because no request has been made yet, so the screen
        // starts on the empty view.
        if (dataArray.size() > 0) {
            recycler_list.setVisibility(View.VISIBLE);
            ll_none.setVisibility(View.GONE);
        } else {
            recycler_list.setVisibility(View.GONE);
            ll_none.setVisibility(View.VISIBLE);
        }

    }

    private void initView() {
        // Lays the chips out in rows that wrap, with vertical scrolling of the chip list turned
        // off.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                //禁止竖向滚动
                return false;
            }
        };
        recyclerType.setLayoutManager(manager);
        listAdapter = new SearchHistoryListAdapter(this);
        recyclerType.setAdapter(listAdapter);
        listAdapter.clickItem(new SearchHistoryListAdapter.clickItem() {
            @Override
            public void getId(String id, int position) {
                // Guards against an empty list; position is assumed to match getList because the
                // adapter was given that list.
                if (getList.size() > 0) {
                    searchTv.setText(getList.get(position));
                    getMessageData(true, getList.get(position));
                }
            }
        });

        getList.clear();
        String resultStr = SPUtil.getString("searchHistory");
        // An empty stored string gives no chips. Otherwise each comma-separated entry becomes one
        // chip, so "a,b" gives two chips.
        if (!resultStr.isEmpty()) {
            String[] resultAry = resultStr.split(",");
            for (int i = 0; i < resultAry.length; i++) {
                getList.add(resultAry[i]);
            }
        }

        listAdapter.setData(getList);

    }

    /**
     * recycler_list ends up showing mAdapterWrapper, which wraps adapterFans and supplies the
     * load-more footer that mLoadMoreHelper drives.
     */
    protected void setAdapter() {
        recycler_list.setLayoutManager(Util.getRecyclerViewManager(false, this));
        adapterFans = new FallowListAdapter(this);
        recycler_list.setAdapter(adapterFans);
        mAdapterWrapper = new AdapterWrapper(this, adapterFans);
        recycler_list.setAdapter(adapterFans);
        mLoadMoreHelper = new SwipeToLoadHelper(recycler_list, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recycler_list.setAdapter(mAdapterWrapper);
    }

    /**
     * Moves resultStr to the front of the stored history. Example: history "a,b,c" and search "b"
     * gives "a,c" after removal, then "b,a,c". If only the term itself is left, the history
     * collapses to just that term.
     */
    private void initListInfo(String resultStr) {
        String resultHistory = SPUtil.getString("searchHistory");
        // Wrapping both strings in commas makes only whole entries match. For example, history
        // "ab,b" with search "b" becomes ",ab,b," and then ",ab,", so "ab" is kept.
        String resultStrDelete = "," + resultStr + ",";
        resultHistory = "," + resultHistory + ",";
        // The loop handles adjacent duplicates, which a single replace skips because matches
        // cannot overlap. For example, ",b,b," becomes ",b," on the first pass and "," on the
        // second.
        while (resultHistory.contains(resultStrDelete)) {
            resultHistory = resultHistory.replace(resultStrDelete, ",");
        }
        // Strips the added outer commas; a string of just "," means nothing is left, which gives
        // "".
        resultHistory = resultHistory.length() > 1 ? resultHistory.substring(1, resultHistory.length() - 1) : "";
        // A history holding only the term is already emptied above; this also keeps it from being
        // saved as "b,b".
        if (resultHistory.equals(resultStr)) {
            resultHistory = "";
        }
        if (resultHistory.length() == 0) {
            resultHistory = resultStr;
        } else {
            resultHistory = resultStr + "," + resultHistory;
        }
        SPUtil.saveString("searchHistory", resultHistory);
    }

    /**
     * flag true starts a new search at page 1; flag false asks for the page after page_num. Every
     * request sends kind "2" and pageSize 10.
     */
    public void getMessageData(boolean flag, String keyWord) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("kind", "2");
        maps.put("pageSize", page_size + "");
        if (flag) {
            maps.put("pageNum", "1");
        } else {
            // The next page is one past the page the server last reported. For example, page_num 2
            // requests pageNum 3.
            maps.put("pageNum", (page_num + 1) + "");
        }
        // An empty keyword leaves keyWord out of the request entirely. Load-more calls pass the
        // keyword of the last successful search.
        if (!keyWord.isEmpty()) {
            maps.put("keyWord", keyWord + "");
        }
        // Stops paging once the last reported page has been loaded, and turns off the load-more footer.
        // A total_page of -1 skips this check.
        if (!flag && total_page != -1 && page_num >= total_page) {
            ToastUtils.showToastShort("没有更多数据");
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        (RestClient.apiService().getFollowList(maps)).enqueue(new Callback<FollowListBean>() {
            @Override
            public void onResponse(Call<FollowListBean> call, Response<FollowListBean> response) {

                // When processResponseError returns false, the paging state and the list stay as
                // they were.
                if (!RestClient.processResponseError(SearchMyFallowListActivity.this, response)) {
                    onLoadMoreComplete();
                    return;
                } else {
                    page_num = response.body().getPage_num();
                    total_page = response.body().getTotal_page();
                    // A new search turns the footer back on after paging ended, drops the old
                    // results and records the keyword that later pages will reuse.
                    if (flag) {
                        mAdapterWrapper.setLoadVie(true);
                        dataArray.clear();
                        lastKeyWord = keyWord;
                    }
                    dataArray.addAll(response.body().getData());
                    adapterFans.setData(dataArray);
                    onLoadMoreComplete();
                    // Both branches hide the history panel and chips; no code here shows them
                    // again.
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
                }
            }

            @Override
            public void onFailure(Call<FollowListBean> call, Throwable t) {
                // On a network failure the footer is reset and the paging state is left as it was.
                RestClient.processNetworkError(SearchMyFallowListActivity.this, t);
                onLoadMoreComplete();
            }
        });
    }

    /**
     * Ends the helper's loading state and redraws the wrapper so the footer reflects it.
     */
    public void onLoadMoreComplete() {
        mLoadMoreHelper.setLoadMoreFinish();
        mAdapterWrapper.notifyDataSetChanged();
    }

    @Override
    protected String activityName() {
        // Returns no name for this screen to BaseActivity.
        return null;
    }

    @OnClick({R.id.tv_search, R.id.iv_delete_all, R.id.iv_phonemiss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // The tv_search view closes the screen rather than starting a search.
                finish();
                break;
            case R.id.iv_phonemiss:
                searchTv.setText("");
                ivPhonemiss.setVisibility(View.GONE);
                break;
            case R.id.iv_delete_all:
                deleteDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoad() {
        // Before any successful search lastKeyWord is "", but the paging check in getMessageData
        // stops the request first with the starting page values.
        getMessageData(false, lastKeyWord);
    }

    private void deleteDialog() {
        // Confirmation dialog; only the right-hand button clears the history.
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null);
        TextView tv_msg = contentView.findViewById(R.id.tv_msg);
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        TextView btn_left = contentView.findViewById(R.id.btn_left);
        TextView btn_right = contentView.findViewById(R.id.btn_right);

        tv_msg.setText("删除");
        tv_content.setText("是否删除历史搜索记录");
        btn_left.setText("取消");
        btn_left.setTextColor(getResources().getColor(R.color.color999999));
        btn_right.setText("确定");
        btn_right.setTextColor(getResources().getColor(R.color.mainColor));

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
                // Clears the stored history and the chips; any results already shown stay on
                // screen.
                SPUtil.saveString("searchHistory", "");
                getList.clear();
                listAdapter.setData(getList);
            }
        });


        dialog.setContentView(contentView);
        dialog.show();
    }
}
