/*
 * Lets the user search banks in one city by name, shows the matches in a paged list, and returns
 * the chosen bank to the caller as the activity result. A search from the keyboard asks for page 1
 * and replaces the list. Reaching the end of the list triggers onLoad, which asks for the next
 * page and appends it. The counters page_num and total_page are shared by both kinds of request:
 * they are set from each successful response and rolled back when a next-page request fails. Each
 * request path, including the no-more-data early return, ends in onLoadMoreComplete, which resets
 * the load-more state.
 */
package com.cytatia.onlinered.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.adapter.BankListAdapter;
import com.cytatia.onlinered.bean.BankListBean;
import com.cytatia.onlinered.net.RestClient;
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

public class SearchBankListActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener {

    @BindView(R.id.search_tv)
    EditText searchTv;
    @BindView(R.id.iv_phonemiss)
    ImageView ivPhonemiss;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_type)
    RecyclerView recyclerType;

    private BankListAdapter listAdapter;
    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;
    /**
     * Replaced in onCreate by the "cityCode" extra, which is null if the caller did not supply it.
     */
    private String cityCode="";  //城市Code
    /**
     * Stays null until the first search, so a load-more before then sends a null keyword.
     */
    private String keyWords;  //搜索关键字
    private int page_size = 10;
    /**
     * The last page number loaded. A refresh sets it from the server reply, and a load-more raises
     * it by one before sending.
     */
    private int page_num = 1;
    /**
     * A value of -1 turns off the end-of-list check in initListInfo.
     */
    private int total_page = 1;
    //银行列表
    List<BankListBean.BankList> getList = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 0);
        SystemBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_search_bank_list);
        ButterKnife.bind(this);
        // getStringExtra returns null when the extra is absent, which overwrites the empty
        // default.
        cityCode = getIntent().getStringExtra("cityCode");

        initView();

        searchTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the Done or Go IME actions, or a hardware Enter key-down, and returns
                // true so the editor does not also handle the key.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO
                        || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Only empty text is refused with a toast. Text made only of spaces still
                    // starts a search.
                    if (searchTv.getText().toString() != null && searchTv.getText().toString().length() >= 1) {
                        keyWords = searchTv.getText().toString();
                        initListInfo(keyWords,true);
                    } else {
                        ToastUtils.showToastShort("搜索内容不能为空!");
                    }
                    return true;
                }
                return false;
            }
        });

        searchTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button is visible only while the box holds text.
                if (editable.length() > 0) {
                    ivPhonemiss.setVisibility(View.VISIBLE);
                } else {
                    ivPhonemiss.setVisibility(View.GONE);
                }
            }
        });
    }

    //清空搜索内容
    @OnClick(R.id.iv_phonemiss)
    void miss() {
        // Clearing the text also fires afterTextChanged, which hides the button as well.
        searchTv.setText("");
        ivPhonemiss.setVisibility(View.GONE);
    }


    //初始化列表和点击监听
    private void initView() {
        // The list adapter is first set on its own, then wrapped by AdapterWrapper. The wrapper
        // replaces it as the RecyclerView's adapter, and this activity is registered as the
        // load-more listener.
        recyclerType.setLayoutManager(Util.getRecyclerViewManager(false, this));
        listAdapter = new BankListAdapter(this);
        recyclerType.setAdapter(listAdapter);
        listAdapter.setData(getList);
        mAdapterWrapper = new AdapterWrapper(this, listAdapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerType, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerType.setAdapter(mAdapterWrapper);
        listAdapter.clickItem(new BankListAdapter.clickItem() {
            @Override
            public void getId(String id, int position) {
                // position indexes getList directly, so the adapter's rows must be in the same
                // order as getList.
                if (getList.size() > 0) {
                    // The bank's name, code and dreccode go back to the caller under typeName,
                    // typeId and typeCode, together with RESULT_OK.
                    Intent intent = new Intent();
                    intent.putExtra("typeName", getList.get(position).getBank_lname());
                    intent.putExtra("typeId", getList.get(position).getBank_bnkcode());
                    intent.putExtra("typeCode", getList.get(position).getBank_dreccode());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    //列表请求
    private void initListInfo(String keyword, boolean isResh) {
        HashMap<String, String> map = new HashMap<>();
        map.put("cityCode", cityCode);  //城市code
        map.put("bankLName", keyword);  //关键字
        map.put("pageSize", page_size + "");
        // A refresh always asks for page 1 but does not reset page_num here. The response sets it
        // instead.
        if (isResh) {
            map.put("pageNum", "1");
        } else {
            // The next page is counted before the limit check below. For example, with page_num 3
            // and total_page 3, page_num becomes 4, which is past 3, so the toast shows and no
            // request is sent.
            page_num = page_num + 1;
            map.put("pageNum", page_num + "");
        }
        if (!isResh && total_page != -1 && page_num > total_page) {
            ToastUtils.showToastShort("没有更多数据");
            onLoadMoreComplete();
            return;
        }
        RestClient.apiService().getBankAndCode(map).enqueue(new Callback<BankListBean>() {
            @Override
            public void onResponse(Call<BankListBean> call, Response<BankListBean> response) {
                // A true result is handled as success. The server's pageNum and totalPage then
                // replace the local counters.
                if (RestClient.processResponseError(SearchBankListActivity.this, response)) {
                    page_num = response.body().pageNum;
                    total_page = response.body().totalPage;
                    if (isResh) {
                        // Only a refresh clears the old rows, while a load-more appends to them.
                        getList.clear();
                    }
                    getList.addAll(response.body().getData());
                    listAdapter.setData(getList);
                    onLoadMoreComplete();
                } else {
                    if (!isResh) {
                        // Undoes the earlier increment so the next load-more asks for the same
                        // page again.
                        page_num = page_num - 1;
                    }
                    onLoadMoreComplete();
                }
            }

            @Override
            public void onFailure(Call<BankListBean> call, Throwable t) {
                RestClient.processNetworkError(SearchBankListActivity.this, t);
                if (!isResh) {
                    page_num = page_num - 1;
                }
                onLoadMoreComplete();
            }
        });
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected String activityName() {
        // Returns null for this activity's name.
        return null;
    }

    @Override
    public void onLoad() {
        initListInfo(keyWords,false);
    }

    /**
     * Clears the helper's loading state and redraws through the wrapper, because the wrapper is
     * the adapter the RecyclerView holds.
     */
    public void onLoadMoreComplete() {
        mLoadMoreHelper.setLoadMoreFinish();
        mAdapterWrapper.notifyDataSetChanged();
    }
}
