/*
 * Searches the actor list by keyword with paged loading, and keeps a comma-separated search
 * history in SPUtil under "searchHistory". initView loads the history into a wrapping Flexbox tag
 * list. setAdapter wraps ActorListAdapter in AdapterWrapper so that SwipeToLoadHelper can call
 * onLoad for the next page. Submitting from the keyboard saves the term to history and calls
 * getMessageData as a refresh; onLoad calls it as a load-more, using the current text in the
 * field. page_num, total_page and dataArray are shared across these calls and change only on
 * successful responses.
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
import com.cytatia.onlinered.adapter.ActorListAdapter;
import com.cytatia.onlinered.adapter.SearchHistoryListAdapter;
import com.cytatia.onlinered.bean.OccActorListBean;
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
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class SearchActorListActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener {

    @BindView(R.id.tv_list)
    TextView tv_list;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_list)
    LinearLayout ll_list;
    @BindView(R.id.ll_none)
    LinearLayout ll_none;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.recycler_list)
    RecyclerView recycler_list;
    @BindView(R.id.iv_phonemiss)
    ImageView ivPhonemiss;
    @BindView(R.id.search_tv)
    EditText searchTv;
    @BindView(R.id.recycler_type)
    RecyclerView recyclerType;
    @BindView(R.id.view1)
    View view1;

    private SearchHistoryListAdapter listAdapter;

    private String msg = "";

    private AdapterWrapper mAdapterWrapper;// 装饰者

    private SwipeToLoadHelper mLoadMoreHelper;

    /**
     * page_size is sent as pageSize on every request.
     */
    private int page_size = 10;//单页数量
    /**
     * Holds the page number the server last returned, not a locally counted page.
     */
    private int page_num = 1;
    /**
     * Starts at 1, so a load-more before any response is refused, since page_num 1 >= total_page
     * 1. A value of -1 turns off the last-page check in getMessageData.
     */
    private int total_page = 1;
    /**
     * Collects rows from every page. It is cleared only on a refresh response, so a load-more
     * appends.
     */
    private ArrayList dataArray = new ArrayList<>();

    ActorListAdapter adapterFans;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 0f);
        SystemBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_search_actor_list);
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
                // Only ever shows the clear icon; deleting the text by typing leaves it visible,
                // and only the iv_phonemiss click hides it.
                if (s.length() > 0) {
                    ivPhonemiss.setVisibility(View.VISIBLE);
                }
            }
        });

        searchTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles Done, Go, or an Enter key-down. Any other action returns false so the
                // editor keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // The check uses untrimmed text, so a term made only of spaces passes and is
                    // searched.
                    if (searchTv.getText().toString() == null || searchTv.getText().toString().length() < 1) {
                        ToastUtils.showToastShort("搜索内容不能为空!");
                        return true;
                    }
                    //隐藏键盘
                    ((InputMethodManager) SearchActorListActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(SearchActorListActivity.this.searchTv.getWindowToken(), 0);

                    String content = searchTv.getText().toString();
                    //搜索完 把数据存起来 下次显示
                    initListInfo(content);
                    getMessageData(true, content);
                    return true;
                }
                return false;
            }
        });

        // Before the first response the results list is visible and the count header and empty
        // state are hidden.
        recycler_list.setVisibility(View.VISIBLE);
        ll_list.setVisibility(View.GONE);
        ll_none.setVisibility(View.GONE);
    }

    private void initView() {
        //历史记录标签列表
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerType.setLayoutManager(manager);
        listAdapter = new SearchHistoryListAdapter(this);
        recyclerType.setAdapter(listAdapter);
        //历史记录点击
        listAdapter.clickItem(new SearchHistoryListAdapter.clickItem() {
            @Override
            public void getId(String id, int position) {
                // position indexes getList, which is the same list given to the adapter. The
                // tapped term fills the box and starts a refresh, but it is not moved to the front
                // of the history.
                if (getList.size() > 0) {
                    searchTv.setText(getList.get(position));

                    getMessageData(true, getList.get(position));
                }
            }
        });

        getList.clear();
        // Items are split in stored order, which is newest first because initListInfo puts each
        // new term in front.
        String getStr = SPUtil.getString("searchHistory");
        if (!getStr.isEmpty()) {
            //拆分字符串
            String[] myArray = getStr.split(",");

            for (int i = 0; i < myArray.length; i++) {
                getList.add(myArray[i]);
            }
        }
        listAdapter.setData(getList);
    }

    protected void setAdapter() {
        recycler_list.setLayoutManager(Util.getRecyclerViewManager(
                false, SearchActorListActivity.this));
        adapterFans = new ActorListAdapter(SearchActorListActivity.this);
        recycler_list.setAdapter(adapterFans);

        mAdapterWrapper = new AdapterWrapper(SearchActorListActivity.this, adapterFans);
        recycler_list.setAdapter(adapterFans);
        mLoadMoreHelper = new SwipeToLoadHelper(recycler_list, mAdapterWrapper);

        //设置上拉监听
        mLoadMoreHelper.setLoadMoreListener(SearchActorListActivity.this);
        // Set last, so the list shows the wrapper; the earlier setAdapter calls are replaced.
        // SwipeToLoadHelper and onLoadMoreComplete both work through this wrapper.
        recycler_list.setAdapter(mAdapterWrapper);
    }

    /**
     * Example: with stored "b,a,c" and content "a", removal gives "b,c" and "a,b,c" is saved. With
     * stored "a" alone, removal leaves nothing and "a" is saved once.
     */
    private void initListInfo(String content) {

        //历史记录储存，新的搜索内容放在最前面
        String getStr = SPUtil.getString("searchHistory");
        String updateText = "";
        for (String item : getStr.split(",")) {
            // Wrapping both sides in commas makes the match whole-item: content "a" removes item
            // "a" but keeps "ab". Empty items, such as the one from an empty stored string, are
            // skipped.
            if (!item.isEmpty() && !("," + content + ",").contains("," + item + ",")) {
                updateText = updateText.isEmpty() ? item : updateText + "," + item;
            }
        }

        if (updateText.equals(content)) {
            updateText = "";
        }

        // With no other items the term is stored alone; otherwise it goes in front, and the rest
        // keep their earlier order.
        if (updateText.length() == 0) {
            SPUtil.saveString("searchHistory", content);
        } else {
            SPUtil.saveString("searchHistory", content + "," + updateText);
        }


    }

    /**
     * 获取红人列表
     */
    public void getMessageData(boolean isRefresh, String name) {
        final Map<String, String> map = new HashMap<>();
        map.put("kind", "2");//搜索达人
        map.put("pageSize", page_size + "");

        // A refresh always asks for page 1. A load-more asks for page_num + 1; for example, after
        // page 2 of 5 it requests pageNum "3".
        if (isRefresh) {
            map.put("pageNum", "1");
        } else {
            map.put("pageNum", "" + (page_num + 1));
        }

        // An empty name leaves keyWord out of the request, so no keyword is sent. name must be
        // non-null.
        if (!name.isEmpty()) {
            map.put("keyWord", "" + name);
        }

        // The end check runs after the map is built but before any request. With page_num 5 and
        // total_page 5 it shows a toast, calls setLoadVie(false) on the wrapper and sends nothing.
        if (!isRefresh) {//上拉刷新  没有更多
            if (total_page != -1) {
                if ((page_num >= total_page)) {
                    ToastUtils.showToastShort("没有更多数据");
                    mAdapterWrapper.setLoadVie(false);
                    return;
                }
            }
        }

        RestClient.apiService().getOccList(map).enqueue(new retrofit2.Callback<OccActorListBean>() {
            @Override
            public void onResponse(Call<OccActorListBean> call, Response<OccActorListBean> response) {
                if (RestClient.processResponseError(SearchActorListActivity.this, response)) {
                    page_num = response.body().pageNum;
                    total_page = response.body().totalPage;
                    // On a refresh, setLoadVie(true) is called on the wrapper and old rows are
                    // cleared before appending, so a new search replaces the results.
                    if (isRefresh) {
                        mAdapterWrapper.setLoadVie(true);
                        dataArray.clear();
                    }
                    dataArray.addAll(response.body().data);
                    adapterFans.setData(dataArray);

                    tv_list.setText("共搜索到红人" + response.body().totalRow + "位");
                    onLoadMoreComplete();
                    // Any successful response hides the search header, divider and history tags.
                    // If there are rows, the list and the total are shown; if not, only ll_none is
                    // shown.
                    if (dataArray.size() > 0) {
                        ll_search.setVisibility(View.GONE);
                        view1.setVisibility(View.GONE);
                        recyclerType.setVisibility(View.GONE);
                        recycler_list.setVisibility(View.VISIBLE);
                        ll_list.setVisibility(View.VISIBLE);
                        ll_none.setVisibility(View.GONE);
                    } else {
                        ll_search.setVisibility(View.GONE);
                        view1.setVisibility(View.GONE);
                        recyclerType.setVisibility(View.GONE);
                        recycler_list.setVisibility(View.GONE);
                        ll_list.setVisibility(View.GONE);
                        ll_none.setVisibility(View.VISIBLE);
                    }
                } else {
                    // onLoadMoreComplete runs on success, error and network failure, so the
                    // load-more helper is told to finish on every path.
                    onLoadMoreComplete();
                }
            }

            @Override
            public void onFailure(Call<OccActorListBean> call, Throwable t) {
                RestClient.processNetworkError(SearchActorListActivity.this, t);
                onLoadMoreComplete();
            }
        });
    }

    /**
     * 加载完成通知
     */
    public void onLoadMoreComplete() {
        mLoadMoreHelper.setLoadMoreFinish();
        // Notifies the wrapper, which is the adapter the list actually shows.
        mAdapterWrapper.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_delete_all, R.id.tv_search, R.id.iv_phonemiss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete_all:
                deleteDialog();
                break;
            case R.id.iv_phonemiss:
                searchTv.setText("");
                ivPhonemiss.setVisibility(View.GONE);
                break;
            // tv_search closes the screen rather than running a search.
            case R.id.tv_search:
                SearchActorListActivity.this.finish();
                break;
        }
    }

    @Override
    public void onLoad() {
        //上拉 下一页
        getMessageData(false, searchTv.getText().toString());
    }

    @Override
    protected String activityName() {
        return null;
    }

    /**
     * Holds the history terms shown in recyclerType. initView fills it, deleteDialog empties it,
     * and the tag click handler reads it by position.
     */
    List<String> getList = new ArrayList<>();

    /**
     * 删除 dialog
     */
    private void deleteDialog() {
        final Dialog dialog_auth = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.dialog_message_base, null);
        dialog_auth.setContentView(contentView);
        TextView tv_msg = (TextView) dialog_auth.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) dialog_auth.findViewById(R.id.tv_content);
        TextView btn_left = (TextView) dialog_auth.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) dialog_auth.findViewById(R.id.btn_right);
        tv_msg.setText("删除");
        tv_content.setText("是否删除历史搜索记录");

        btn_left.setText("取消");
        btn_left.setTextColor(getResources().getColor(R.color.color999999));
        btn_right.setText("确定");
        btn_right.setTextColor(getResources().getColor(R.color.mainColor));
        // The left button only closes the dialog; nothing is deleted.
        btn_left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog_auth.dismiss();
            }
        });

        btn_right.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog_auth.dismiss();

                // Clears the stored history and the in-memory list together, so the tags and
                // SPUtil stay in step.
                SPUtil.saveString("searchHistory", "");
                getList.clear();
                listAdapter.setData(getList);
            }
        });

        dialog_auth.show();
    }
}
