/*
 * Shows one product's detail page and the flows for buying it, adding it to the cart or adding it
 * to a wish list. Each time the activity resumes it loads the product, either by product id or by
 * wish-list id. initViewData then fills the banner, price, countdown, collectors and HTML
 * description, and getComment shows the first comments. chooseDialog is a bottom sheet where the
 * user picks specification values and a quantity. It checks stock for the picked combination
 * through checkStock and then calls addShopCar or addShopWish, or opens the order screen. The
 * listeners share state through the fields detailData, data, getList, nowNum, stockEntity and
 * addressId, and click handlers open dialogs only once detailData has been set by a successful
 * detail request.
 */
package com.cytatia.onlinered.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.adapter.DialogShopListAdapter;
import com.cytatia.onlinered.adapter.ShopCommentAdapter;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.bean.BaseResult;
import com.cytatia.onlinered.bean.Comment;
import com.cytatia.onlinered.bean.Paginator;
import com.cytatia.onlinered.bean.PersonalUser;
import com.cytatia.onlinered.bean.shop.AddressEntity;
import com.cytatia.onlinered.bean.shop.GoodShopDetailEntity;
import com.cytatia.onlinered.bean.shop.StockEntity;
import com.cytatia.onlinered.net.Constants;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.AdapterWrapper;
import com.cytatia.onlinered.util.GlideCircleTransform;
import com.cytatia.onlinered.util.SwipeToLoadHelper;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;
import com.cytatia.onlinered.view.ShareDialog;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the load-more listener for the all-comments dialog's SwipeToLoadHelper and as the share
 * dialog's callback for copying and refreshing.
 */
public class ShopNewDetailActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener,ShareDialog.OnClickViewGet {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_num_bann)
    TextView tvNumBann;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num_buy)
    TextView tvNumBuy;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_choice)
    TextView tvChoice;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_num_buy_month)
    TextView tvNumBuyMonth;
    @BindView(R.id.tv_all_comment)
    TextView tvAllComment;
    @BindView(R.id.comment_num)
    TextView commentNum;
    @BindView(R.id.tv_buy_btn)
    TextView tvBuyBtn;
    @BindView(R.id.recycler_comment)
    RecyclerView recyclerComment;
    @BindView(R.id.web_detail)
    WebView web_detail;
    @BindView(R.id.recycler_person)
    RecyclerView recyclerPerson;
    @BindView(R.id.no_comment)
    TextView no_comment;
    @BindView(R.id.tv_none)
    TextView tv_none;
    @BindView(R.id.tv_check_all_comment)
    TextView tv_check_all_comment;
    @BindView(R.id.tv_shop_car)
    TextView tvShopCar;
    @BindView(R.id.ll_check_all_comment)
    RelativeLayout ll_check_all_comment;
    @BindView(R.id.tv_shop_add)
    TextView tvShopAdd;

    //倒计时
    @BindView(R.id.ll_advance)
    LinearLayout ll_advance;
    @BindView(R.id.ll_day)
    LinearLayout ll_day;
    @BindView(R.id.tv_time_day)
    TextView tv_time_day;
    @BindView(R.id.tv_time_shi)
    TextView tv_time_shi;
    @BindView(R.id.tv_time_fen)
    TextView tv_time_fen;
    @BindView(R.id.tv_time_miao)
    TextView tv_time_miao;
    /**
     * Backs the inline comment list on the page, which shows at most three comments; the
     * all-comments dialog builds its own adapter, created with true instead of false.
     */
    private ShopCommentAdapter shopCommentAdapter;
    private String userId;
    /**
     * When non-null the page is in wish-list mode: the detail comes from the wish endpoint, the
     * normal buy controls are replaced by the two wish buttons, and quantities are capped by the
     * remaining wish count.
     */
    private String wishId = null;//心愿单Id
    /**
     * Set only by the two detail requests, so it stays null until one succeeds; click handlers and
     * share check it before use.
     */
    private GoodShopDetailEntity.Data detailData;
    /**
     * Image URLs handed to the banner; initViewData clears it before refilling so repeated resumes
     * do not duplicate images.
     */
    private List<String> listBanner = new ArrayList<>();
    private List<GoodShopDetailEntity.CollectUser> listPerson = new ArrayList<>();
    private ShopCommentAdapter commentAdapter;
    private Dialog commentDialog;
    private List<Comment> commentList = new ArrayList<>();
    private List<Comment> commentDialogList = new ArrayList<>();
    /**
     * -1 means the dialog comment list has not yet learned its page count, which disables the "no
     * more data" check in getCommentinList.
     */
    protected int dialog_total_page = -1;
    /**
     * Holds the last page number reported by the server for the dialog list; the next append
     * request asks for this value plus one.
     */
    protected int dialog_page_num = 1;
    private SwipeToLoadHelper mLoadMoreHelper;
    private AdapterWrapper mAdapterWrapper;
    /**
     * Starts as the intent's id; in wish-list mode it is overwritten with the product id from the
     * response before comments and stock are requested.
     */
    private String goodid;//商品Id
    private String celebrityId;//造星人ID
    @BindView(R.id.wish_shop_now)
    TextView wish_shop_now;
    @BindView(R.id.wish_shop_meet)
    TextView wish_shop_meet;
    /**
     * When true, the dialog's confirm button only shows a "wish already completed" toast and
     * submits nothing.
     */
    private boolean wishStag;
    /**
     * Count already paid, kept as a string and subtracted from wishNumber to get the remaining
     * quantity, e.g. wishNumber 5 and payNum "2" leave 3.
     */
    private String payNum;//付款数量
    /**
     * Comes from the wish-list detail response and is forwarded as the userId extra when ordering
     * in wish-list mode.
     */
    private int receiverId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 0f);
        SystemBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_shop_new_detail);
        ButterKnife.bind(this);
        // Needs the rlToolbar field, so it must run after ButterKnife.bind has filled the bound
        // views.
        SystemBarHelper.setHeightAndPadding(this, rlToolbar);
        // Only the extras are read here; network loading is deferred to onResume so it repeats
        // each time the page comes back to the foreground.
        final Intent intent = getIntent();
        goodid = intent.getStringExtra("id");
        wishId = intent.getStringExtra("wishId");//心愿单Id
        userId = intent.getStringExtra("userId");//用户Id
        celebrityId = intent.getStringExtra("celebrityId");//造星人ID
        payNum = intent.getStringExtra("payNum");//付款数量
        wishStag = intent.getBooleanExtra("wishStag",false);
        initView();
    }
    @Override
    public void onResume() {
        // Chooses the endpoint by mode; in wish-list mode comments are requested from inside
        // shopCarGetDetail, because goodid is only known after that response.
        super.onResume();
        if (wishId != null) {
            shopCarGetDetail(wishId);
        } else {
            initData();
            getComment("created");
        }
        // Refreshed on every resume so addressId reflects an address added elsewhere before the
        // wish-list button checks it.
        getDefaultAddress();
    }
    private void initView() {
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The person row and the comment list use different layout-manager flags; nested scrolling
        // is switched off for the person row.
        recyclerPerson.setLayoutManager(Util.getRecyclerViewManager(true, this));
        recyclerPerson.setNestedScrollingEnabled(false);

        recyclerComment.setLayoutManager(Util.getRecyclerViewManager(false, this));
        shopCommentAdapter = new ShopCommentAdapter(this, false);
        recyclerComment.setAdapter(shopCommentAdapter);
    }

    @Override
    public void onLoad() { //加载更多
        getCommentinList("likes", false);
    }

    @Override
    public void urlCopyGet() {
        if (Util.copy(this, Constants.VOWDETAIL + "?id=" + detailData.getProduct().getId() + "&celebrityId=" + detailData.getProduct().getProduct_category_id() + "&isShare=1")) {
            Util.toast(this, "复制成功");
        }
    }
    @Override
    public void refreshUrl() {
        if (wishId != null) {
            shopCarGetDetail(wishId);
        } else {
            initData();
            getComment("created");
        }
        getDefaultAddress();
    }

    private void initData() {
        // With no product id there is nothing to request, so the page keeps whatever it showed
        // before.
        if (goodid == null || "".equals(goodid)) {
            return;
        }
        RestClient.apiService().shoDetailGet("" + goodid).enqueue(new Callback<GoodShopDetailEntity>() {
            @SuppressLint("NewApi")
            @Override
            public void onResponse(Call<GoodShopDetailEntity> call, Response<GoodShopDetailEntity> response) {
                // The body is read only when processResponseError reports success, and the view is
                // filled only for non-null data.
                if (RestClient.processResponseError(ShopNewDetailActivity.this, response)) {
                    if (response.body().getData() != null) {
                        detailData = response.body().getData();
                        initViewData(detailData);
                    }
                }
            }

            @Override
            public void onFailure(Call<GoodShopDetailEntity> call, Throwable t) {
                RestClient.processNetworkError(ShopNewDetailActivity.this, t);
            }
        });
    }

    //心愿单
    private void shopCarGetDetail(String id) {
        RestClient.apiService().getProductDetail(id).enqueue(new Callback<GoodShopDetailEntity>() {
            @Override
            public void onResponse(Call<GoodShopDetailEntity> call, Response<GoodShopDetailEntity> response) {
                if (RestClient.processResponseError(ShopNewDetailActivity.this, response)) {
                    if (response.body().getData() != null) {
                        detailData = response.body().getData();
                        initViewData(detailData);
                        // Must run before getComment below, which sends goodid as product_id.
                        goodid = detailData.getProduct().getId() + "";
                        getComment("created");
                        // Kept for the order intent built by the confirm button in wish-list mode.
                        receiverId = detailData.getReceiverId();
                        Log.i("TAG", ">>>>>>>>>详情页"+receiverId);
                    }
                }

            }

            @Override
            public void onFailure(Call<GoodShopDetailEntity> call, Throwable t) {
                RestClient.processNetworkError(ShopNewDetailActivity.this, t);
            }
        });
    }

    /**
     * Renders a loaded product. advanceTime is compared with System.currentTimeMillis, so it is an
     * epoch time in milliseconds; a future value starts the per-second countdown. The visibility
     * blocks run in order and later ones override earlier ones, so identifier_id and wish-list
     * mode win over the plain buy rules.
     */
    private void initViewData(GoodShopDetailEntity.Data data) {
        if (data.getProduct().advanceTime > 0 && data.getProduct().advanceTime > System.currentTimeMillis()) {
            ll_advance.setVisibility(View.VISIBLE);
            // Cancels a timer left over from an earlier load so repeated resumes do not stack
            // several tickers.
            if (timer != null) {
                timer.cancel();
            }
            // Runs on a daemon background thread, so the task only posts message 1 and mHandler
            // updates the views on the main thread.
            timer = new Timer(true);
            TimerTask task = new TimerTask() {
                public void run() {
                    Message message = new Message();
                    message.what = 1;
                    mHandler.sendMessage(message);
                }
            };
            if (timer != null) {
                // First tick fires immediately, then one every 1000 ms until mHandler cancels the
                // timer.
                timer.schedule(task, 0, 1000);
            }
        } else {
            ll_advance.setVisibility(View.GONE);
        }

        // Direct buying is offered only when neither disabled nor notJoinCart equals 1; otherwise
        // the buy button is hidden and a notice is shown in its place.
        if (data.getProduct().disabled != 1 && data.getProduct().notJoinCart != 1) {
            tv_none.setVisibility(View.GONE);
        } else {
            tvBuyBtn.setVisibility(View.GONE);
            tv_none.setVisibility(View.VISIBLE);
            tv_none.setText("该商品暂不支持直接购买");
        }

        if (data.getProduct().notJoinCart == 1) {
            ll_collection.setVisibility(View.GONE);
        }

        // A non-empty identifier_id hides collection, wish-list add and cart controls and replaces
        // the notice text set just above.
        if (data.getProduct().identifier_id != null && !data.getProduct().identifier_id.isEmpty()) {
            tv_none.setVisibility(View.VISIBLE);
            tv_none.setTextColor(getResources().getColor(R.color.color999999));
            tv_none.setText("该商品暂不支加入\n购物车和许愿清单");
            ll_collection.setVisibility(View.GONE);
            tvShopAdd.setVisibility(View.GONE);
            ll_car_shop.setVisibility(View.GONE);
        }

        // In wish-list mode only the two wish buttons remain; during a presale they are hidden too
        // and the notice area is shown empty.
        if (wishId != null) {
            wish_shop_now.setVisibility(View.VISIBLE);
            wish_shop_meet.setVisibility(View.VISIBLE);
            ll_collection.setVisibility(View.GONE);
            tvBuyBtn.setVisibility(View.GONE);
            tv_none.setVisibility(View.GONE);
            tvShopAdd.setVisibility(View.GONE);
            ll_car_shop.setVisibility(View.GONE);

            if (data.getProduct().advanceTime > 0 && data.getProduct().advanceTime > System.currentTimeMillis()) {
                tv_none.setVisibility(View.VISIBLE);
                tv_none.setText("");
                wish_shop_now.setVisibility(View.GONE);
                wish_shop_meet.setVisibility(View.GONE);
            }
        }

        listBanner.clear();
        listBanner.addAll(data.getImageList());
        // Written with this. because the parameter named data shadows the field; the field holds
        // the specification list that chooseDialog shows and edits.
        this.data.clear();
        if (data.getSpecifications() != null && data.getSpecifications().size() > 0) {
            this.data.addAll(data.getSpecifications());
        }
        // Sets the counter to "1/N" for the first image; with no images the counter text is left
        // as it was.
        if (listBanner != null && listBanner.size() > 0) {
            tvNumBann.setText("1/" + listBanner.size());
        }
        // Handler was created on the main thread, so the banner setup in handler runs on the main
        // thread after this method returns.
        new Thread(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        }).start();
        tvPrice.setText("¥" + data.getProduct().getPrice());
        tvName.setText(data.getProduct().getName());
        if (data.getCollectUserList() != null) {
            listPerson.clear();
            listPerson.addAll(data.getCollectUserList());
            // The "wanted by N people" text is updated only when the list has entries, so an empty
            // list leaves the previous text.
            if (listPerson.size() > 0) {
                tvNumBuy.setText("等" + listPerson.size() + "人想要");
            }
        }
        if (data.collected) {
            tvCollect.setVisibility(View.VISIBLE);
            tvCollect.setTextColor(Color.parseColor("#FC0F4A"));
            tvCollect.setText("已收藏");
        } else {
            tvCollect.setVisibility(View.GONE);
            tvCollect.setTextColor(Color.parseColor("#999999"));
            tvCollect.setText("收藏");
        }
        tvSend.setText("上海丨快递:免运费");
        tvNumBuyMonth.setText("月销" + data.getProduct().getSales());
        web_detail.getSettings().setDefaultTextEncodingName("UTF-8");
        // Returning true keeps link clicks inside the description from navigating the WebView
        // away.
        web_detail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return true;
            }
        });
        // Consuming every touch means the WebView itself never scrolls or reacts; it only displays
        // the content.
        web_detail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // The description arrives base64-encoded; decoded text is wrapped by getHtml into a styled
        // page before loading.
        String text = Util.base64Decode(data.getProduct().getDetail());
        web_detail.loadData(getHtml(text), "text/html; charset=utf-8", null);
    }

    /**
     * Dispatches bottom-bar and comment clicks. The third chooseDialog argument is 1 for cart, 2
     * for wish list and 3 for buy. The fourth, specId, is forwarded as specialType only in
     * wish-list mode: 3 from wish_shop_now, 4 from wish_shop_meet.
     */
    @OnClick({2131297616, 2131297610, 2131297570, 2131296914, 2131297834, 2131297835, 2131297590, 2131297996, 2131297995})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_choice://选择弹框
                if (detailData != null) {
                    // Products with notJoinCart 1 can only be given as gifts, so the selection
                    // sheet is refused for them.
                    if (detailData.getProduct().notJoinCart == 1) {
                        ToastUtils.showToastShort("该商品只能作为礼物赠送");
                        return;
                    }
                    chooseDialog(detailData, ShopNewDetailActivity.this, 1, 0);
                }
                break;
            case R.id.tv_buy_btn://购买
                if (detailData != null) {
                    if (detailData.getProduct().notJoinCart == 1) {
                        ToastUtils.showToastShort("该商品只能作为礼物赠送");
                        return;
                    }
                    // During the presale window buying is blocked with a "coming soon" toast until
                    // advanceTime passes.
                    if (detailData.getProduct().advanceTime > System.currentTimeMillis()) {
                        ToastUtils.showToastShort("即将开始销售");
                    } else {
                        chooseDialog(detailData, ShopNewDetailActivity.this, 3, 0);
                    }
                }
                break;
            case R.id.tv_shop_car://加入购物车
                if (detailData != null) {
                    chooseDialog(detailData, ShopNewDetailActivity.this, 1, 0);
                }
                break;
            case R.id.tv_shop_add://加入许愿清单
                if (detailData != null) {
                    // A wish-list entry needs a delivery address; addressId is still empty until
                    // getDefaultAddress answers, and request code 999 makes onActivityResult
                    // refetch it.
                    if (addressId == null || addressId.isEmpty()) {
                        ToastUtils.showToastShort("请添加地址信息");
                        Intent intent = new Intent(ShopNewDetailActivity.this, AddressManagementActivity.class);
                        intent.putExtra("tag", "fromDetail");
                        startActivityForResult(intent, 999);
                    } else {
                        chooseDialog(detailData, ShopNewDetailActivity.this, 2, 0);
                    }
                }
                break;
            case R.id.tv_all_comment://全部回复
            // Both targets open the full comment sheet, which relies on goodid rather than
            // detailData, so no null check is needed here.
            case R.id.ll_check_all_comment://点击评论
                chooseCommentDialog(ShopNewDetailActivity.this);
                break;
            case R.id.wish_shop_now:
                if (detailData != null) {
                    chooseDialog(detailData, ShopNewDetailActivity.this, 3, 3);
                }
                break;
            case R.id.wish_shop_meet:
                if (detailData != null) {
                    chooseDialog(detailData, ShopNewDetailActivity.this, 3, 4);
                }
                break;
        }

    }


    /**
     * Loads the first page of ten comments and shows at most three inline. Example: ten returned
     * with total_row 27 shows three plus "view all 27 replies"; three or fewer returned hides the
     * view-all row. A null body leaves the UI untouched apart from clearing commentList.
     */
    public void getComment(String sortingRule) {
        Map<String, String> map = new HashMap<>();
        map.put("product_id", "" + goodid);
        map.put("pageSize", "" + 10);
        map.put("sorting_Rule", sortingRule + "");
        map.put("pageNum", "" + 1);
        RestClient.apiService().getShopCommentsList(map).enqueue(new Callback<Paginator<List<Comment>>>() {
            @Override
            public void onResponse(Call<Paginator<List<Comment>>> call, Response<Paginator<List<Comment>>> response) {
                commentList.clear();
                if (response.body() != null) {
                    if (response.body().getData() != null && response.body().getData().size() > 0) {
                        // total_row is also read later as the title count of the comment dialog.
                        total_row = response.body().getTotal_row();
                        no_comment.setVisibility(View.GONE);
                        if (response.body().getData().size() > 3) {
                            for (int i = 0; i < 3; i++) {
                                commentList.add(response.body().getData().get(i));
                            }
                            ll_check_all_comment.setVisibility(View.VISIBLE);
                            tv_check_all_comment.setText("查看全部" + total_row + "条回复");
                        } else {
                            commentList.addAll(response.body().getData());
                            ll_check_all_comment.setVisibility(View.GONE);
                        }
                        shopCommentAdapter.setData(commentList, 1, "商品");
                        commentNum.setText("宝贝评价(" + total_row + ")");
                    } else {
                        ll_check_all_comment.setVisibility(View.GONE);
                        commentNum.setText("宝贝评价(0)");
                        no_comment.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<Paginator<List<Comment>>> call, Throwable t) {
                RestClient.processNetworkError(ShopNewDetailActivity.this, t);
            }
        });
    }

    /**
     * Total comment count from the last inline load, shared by the inline header and the dialog
     * title.
     */
    int total_row = 0;
    /**
     * is = true reloads page 1 and replaces the dialog list; false appends page dialog_page_num +
     * 1. Because the page number comes from the response, a failed request leaves it unchanged and
     * the next load asks for the same page again.
     */
    public void getCommentinList(String sortingRule, final boolean is) {
        Map<String, String> map = new HashMap<>();
        map.put("product_id", "" + goodid);
        map.put("pageSize", "" + 10);
        map.put("sorting_Rule", sortingRule + "");

        if (is) {
            map.put("pageNum", "" + 1);
        } else {
            map.put("pageNum", (dialog_page_num + 1) + "");
        }
        // When appending with a known page count and the last loaded page already reached it, e.g.
        // page 3 of 3, no request is sent and the wrapper's loading view is turned off.
        if (!is && dialog_total_page != -1 && dialog_page_num >= dialog_total_page) {
            ToastUtils.showToastShort("没有更多数据");
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        RestClient.apiService().getShopCommentsList(map).enqueue(new Callback<Paginator<List<Comment>>>() {
            @Override
            public void onResponse(Call<Paginator<List<Comment>>> call, Response<Paginator<List<Comment>>> response) {
                if (response.body() != null) {
                    if (response.body().getData() != null && response.body().getData().size() > 0) {
                        // Page and total are taken from the server, not counted locally, so the
                        // next append follows the server's numbering.
                        dialog_page_num = response.body().getPage_num();
                        dialog_total_page = response.body().getTotal_page();
                        if (is) {
                            commentDialogList.clear();
                        }
                        commentDialogList.addAll(response.body().getData());
                        commentAdapter.setData(commentDialogList, 1, "");
                    }
                    // Runs for any non-null body, including an empty page, so the load-more
                    // spinner is released even when nothing was added.
                    onLoadMoreComplete();
                }
            }

            @Override
            public void onFailure(Call<Paginator<List<Comment>>> call, Throwable t) {
                RestClient.processNetworkError(ShopNewDetailActivity.this, t);
            }
        });
    }

    /**
     * Depends on mLoadMoreHelper and mAdapterWrapper, which exist only after chooseCommentDialog
     * has opened the comment sheet.
     */
    public void onLoadMoreComplete() {
        mLoadMoreHelper.setLoadMoreFinish();
        mAdapterWrapper.notifyDataSetChanged();
    }
    private Dialog chooseDialog;
    private DialogShopListAdapter addAdapter;
    private TextView tv_sum, tv_btn;
    private EditText tv_num;
    private TextView tv_max;
    private List<GoodShopDetailEntity.SpecificationValues> getList = new ArrayList<>();
    /**
     * Recomputed on every plus click before it is compared, from stock, limitNumber, canBuyNumber
     * or the remaining wish count.
     */
    int maxNum = 6;
    /**
     * Current quantity, kept in step with tv_num by the text watcher and the plus and minus
     * buttons.
     */
    int nowNum = 0;
    int nowNum1 = 1;
    /**
     * Counters that limit the "can't add more" and "please choose" toasts to the first occurrence;
     * both are reset when the dialog opens and when a specification is picked.
     */
    int msg = 0;
    int msg1 = 0;
    /**
     * Specifications of the loaded product, filled by initViewData; selection flags live on these
     * objects, so earlier picks are still set when the dialog is reopened.
     */
    ArrayList<GoodShopDetailEntity.Specifications> data = new ArrayList<>();

    /**
     * Builds a new selection sheet on each call. type picks the action (1 cart, 2 wish list,
     * otherwise buy) and specId is only forwarded to the order screen.
     */
    private void chooseDialog(GoodShopDetailEntity.Data getUser, final Activity activity, final int type, final int specId) {
        msg = 0;
        msg1 = 0;
        chooseDialog = new Dialog(activity, R.style.BottomDialog);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_add_shop_car, null);
        chooseDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);

        chooseDialog.setCanceledOnTouchOutside(true);
        chooseDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = chooseDialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Overrides the WRAP_CONTENT just set, so the sheet is three quarters of the display
        // height, e.g. 1920 px gives 1440 px.
        params.height = getWindowManager().getDefaultDisplay().getHeight() * 3 / 4;
        chooseDialog.getWindow().setAttributes(params);
        chooseDialog.show();

        TextView toolbar_title;
        toolbar_title = chooseDialog.findViewById(R.id.tv_title);
        tv_btn = chooseDialog.findViewById(R.id.tv_btn);
        if (type == 1) {
            toolbar_title.setText("加入购物车");
            tv_btn.setText("加入购物车");
        } else if (type == 2) {
            toolbar_title.setText("加入许愿清单");
            tv_btn.setText("加入许愿清单");
        } else {
            toolbar_title.setText("商品");
            tv_btn.setText("购买");
        }

        RecyclerView recyclerView = chooseDialog.findViewById(R.id.rec_cc);
        RoundedImageView iv_good = chooseDialog.findViewById(R.id.iv_good);
        Glide.with(activity)
                .load(getUser.getProduct().getImage())
                .transform(new RoundedCorners(10))
                .placeholder(R.mipmap.ic_launch)
                .into(iv_good);
        final ImageView iv_del = chooseDialog.findViewById(R.id.iv_del);
        final ImageView iv_add = chooseDialog.findViewById(R.id.iv_add);
        tv_num = chooseDialog.findViewById(R.id.tv_num);//编辑数量

        // Clamps typed quantities. setText inside the watcher fires it again, and that second pass
        // finds the value already within range.
        tv_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (tv_num.getText() == null || "".equals(tv_num.getText().toString())) {
                    return;
                }
                // The cap is the remaining wish count in wish-list mode; otherwise it is the stock
                // of the last checked combination, or the product stock when no combination has
                // been checked.
                int findMakNum = 0;
                if (wishId != null) {
                    if (payNum != null) {
                        findMakNum = detailData.wishNumber - Integer.valueOf(payNum);
                    }else {
                        findMakNum = detailData.wishNumber;//最大数量
                    }
                } else {
                    if (stockEntity != null) {
                        findMakNum = stockEntity.stock;//最大数量
                    } else {
                        findMakNum = getUser.getProduct().getStock();//最大数量
                    }
                }
                if (tv_num.getText().toString().isEmpty()) {
                    tv_num.setText("1");
                    tv_num.setSelection(tv_num.getText().toString().length());
                }
                // A cap of 0 or less is not applied. Example: stock 5 and the user types 12, so
                // the text becomes "5" with the cursor at the end.
                if (findMakNum > 0 && Integer.parseInt(String.valueOf(tv_num.getText())) > findMakNum) {
                    tv_num.setText("" + findMakNum);
                    tv_num.setSelection(tv_num.getText().toString().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies the text into nowNum and turns a typed 0 into 1, so a non-empty quantity
                // field does not stay at zero.
                if (s.length() > 0) {
                    nowNum = Integer.valueOf(tv_num.getText().toString().trim());
                    if (nowNum == 0) {
                        nowNum = 1;
                        tv_num.setText("" + nowNum);
                        tv_num.setSelection(tv_num.getText().toString().length());
                    }
                }
            }
        });
        final ImageView close_iv = chooseDialog.findViewById(R.id.close_iv);
        tv_sum = chooseDialog.findViewById(R.id.tv_sum);
        // Starts with the product's price and stock; checkStock replaces both once a full
        // combination is picked.
        tv_sum.setText("¥" + getUser.getProduct().getPrice() + "");
        tv_max = chooseDialog.findViewById(R.id.tv_max);
        tv_max.setText("库存：" + getUser.getProduct().getStock() + "件");
        TextView tv_msg = chooseDialog.findViewById(R.id.tv_msg);
        // Lists specification names joined by " | "; the substring drops the trailing three
        // characters, e.g. "Color | Size | " becomes "Color | Size".
        if (getUser.getSpecifications() != null && getUser.getSpecifications().size() > 0) {
            String str = "";
            for (int i = 0; i < getUser.getSpecifications().size(); i++) {
                str = str + getUser.getSpecifications().get(i).getSpecification().getName() + " | ";
            }
            tv_msg.setText("选择：" + str.substring(0, str.length() - 3));
        }

        // In wish-list mode each specification keeps only its selected values: the rest are
        // removed from the list returned by getSpecificationValues and the specification is marked
        // selected, so the wish's combination cannot be changed.
        if (wishId != null) {
            if (data.size() > 0) {
                //只保留已选中的规格值
                getList.clear();
                for (GoodShopDetailEntity.Specifications specifications : data) {
                    List<GoodShopDetailEntity.SpecificationValues> lists = new ArrayList<>();
                    List<GoodShopDetailEntity.SpecificationValues> specificationValues = specifications.getSpecificationValues();
                    for (GoodShopDetailEntity.SpecificationValues values: specificationValues) {
                        if (values.isSelected()) {
                            specifications.isSelect = true;
                            getList.add(values);
                        } else {
                            lists.add(values);
                        }
                    }
                    specificationValues.removeAll(lists);
                }
            }
            // Presets the quantity to what is still unpaid on the wish, e.g. wishNumber 4 and
            // payNum "1" give 3.
            if (payNum != null) {
                tv_num.setText(""+ (detailData.wishNumber - Integer.valueOf(payNum)));
                nowNum = detailData.wishNumber - Integer.valueOf(payNum);
            }else {
                tv_num.setText(""+detailData.wishNumber);
                nowNum = detailData.wishNumber;
            }
        } else {
            // Outside wish-list mode the quantity starts at 1 with an active button when stock is
            // positive; otherwise it is 0 with a grey, unclickable button.
            if (detailData.getProduct().getStock() > 0) {
                nowNum = 1;
                tv_num.setText("" + nowNum);
                tv_btn.setTextColor(getResources().getColor(R.color.white));
                tv_btn.setBackground(getResources().getDrawable(R.drawable.bg_mine_red));
                tv_btn.setClickable(true);
            } else {
                nowNum = 0;
                tv_num.setText(nowNum + "");
                tv_btn.setTextColor(getResources().getColor(R.color.color999999));
                tv_btn.setBackground(getResources().getDrawable(R.drawable.bg_find_head_g));
                tv_btn.setClickable(false);
            }
        }


        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, activity));
        addAdapter = new DialogShopListAdapter(activity);
        recyclerView.setAdapter(addAdapter);
        addAdapter.setData(data);
        // On each pick, getList is rebuilt from every selected value. Only when their count equals
        // the number of specifications are the ids joined with commas (e.g. "12,30") and sent to
        // checkStock.
        addAdapter.clickItem(new DialogShopListAdapter.onClic() {
            @Override
            public void getId(String name, int position) {
                msg = 0;
                msg1 = 0;
                data.get(position).isSelect = true;
                getList.clear();
                for (int k = 0; k < data.size(); k++) {
                    List<GoodShopDetailEntity.SpecificationValues> specificationValues = data.get(k).getSpecificationValues();
                    for (GoodShopDetailEntity.SpecificationValues value : specificationValues) {
                        if (value.isSelected()) {
                            getList.add(value);
                        }
                    }
                }

                if (getList.size() > 0 && getList.size() == data.size()) {
                    String strId = "";
                    for (GoodShopDetailEntity.SpecificationValues value : getList) {
                        strId = strId + value.getId() + ",";
                    }
                    checkStock(goodid, strId.substring(0, strId.length() - 1), type);
                }
            }
        });

        // Rebuilds getList from the current selection so a reopened dialog submits the values
        // already picked.
        if (data != null && data.size() > 0) {
            getList.clear();
            for (int i = 0; i < data.size(); i++) {
                List<GoodShopDetailEntity.SpecificationValues> specificationValues = data.get(i).getSpecificationValues();
                for (GoodShopDetailEntity.SpecificationValues value : specificationValues) {
                    if (value.isSelected()) {
                        getList.add(value);
                    }
                }
            }
        }

        // For cart and buy, a per-user purchase limit below stock takes over: it runs after the
        // stock block above and overrides it, e.g. stock 10 and canBuyNumber 0 leave the button
        // disabled.
        if (type != 2 && detailData.getProduct().canBuyNumber < detailData.getProduct().getStock()) {
            if (detailData.getProduct().canBuyNumber > 0) {
                nowNum = 1;
                tv_num.setText(nowNum + "");
                tv_btn.setTextColor(getResources().getColor(R.color.white));
                tv_btn.setBackground(getResources().getDrawable(R.drawable.bg_mine_red));
                tv_btn.setClickable(true);
            } else {
                nowNum = 0;
                tv_num.setText(nowNum + "");
                tv_btn.setTextColor(getResources().getColor(R.color.color999999));
                tv_btn.setBackground(getResources().getDrawable(R.drawable.bg_find_head_g));
                tv_btn.setClickable(false);
            }
        }

        // Works out the cap for this action, then increments only while below it. Wish list:
        // limitNumber if below stock, else checked stock or product stock. Others: canBuyNumber if
        // below stock, then the remaining wish count, then stock. Example: canBuyNumber 2, stock
        // 10, quantity 2 shows one toast and stays at 2.
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 2) {
                    if (getUser.getProduct().limitNumber < getUser.getProduct().getStock()) {
                        maxNum = getUser.getProduct().limitNumber;
                        if (nowNum == maxNum) {
                            msg++;
                            if (msg < 2) {
                                ToastUtils.showToastShort("不能再多了");
                            }
                        }
                    } else if (stockEntity != null) {
                        maxNum = stockEntity.stock;
                        if (nowNum == maxNum) {
                            ToastUtils.showToastShort("不能再多了");
                        }
                    } else {
                        maxNum = getUser.getProduct().getStock();
                        if (nowNum == maxNum) {
                            ToastUtils.showToastShort("不能再多了");
                        }
                    }
                } else {
                    if (getUser.getProduct().canBuyNumber < getUser.getProduct().getStock()) {
                        maxNum = getUser.getProduct().canBuyNumber;
                        if (nowNum == maxNum) {
                            msg++;
                            if (msg < 2) {
                                ToastUtils.showToastShort("不能再多了");
                            }
                        }
                    } else if (wishId != null){
                        if (payNum != null) {
                            maxNum = detailData.wishNumber - Integer.valueOf(payNum);
                        }else {
                            maxNum = detailData.wishNumber;//最大数量
                        }
                        if (nowNum == maxNum) {
                            msg++;
                            if (msg < 2) {
                                ToastUtils.showToastShort("不能再多了");
                            }
                        }
                    }else {
                        if (stockEntity != null) {
                            maxNum = stockEntity.stock;
                            if (nowNum == maxNum) {
                                ToastUtils.showToastShort("不能再多了");
                            }
                        } else {
                            maxNum = getUser.getProduct().getStock();
                            if (nowNum == maxNum) {
                                ToastUtils.showToastShort("不能再多了");
                            }
                        }
                    }
                }

                if (nowNum < maxNum) {
                    nowNum++;
                }
                // Writing the text also runs the watcher, which applies its own cap again.
                tv_num.setText(String.valueOf(nowNum));
            }
        });
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The minus button never goes below 1.
                if (nowNum > 1) {
                    nowNum--;
                    tv_num.setText(String.valueOf(nowNum));
                }
            }
        });
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDialog.dismiss();
            }
        });

        // Validates in order: a non-empty, non-zero quantity, a wish not yet completed, and every
        // specification selected; the first unselected specification's name is shown once. Only
        // then is the sheet closed and the request built.
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("TAG", ">>>>>>>>>清单详情中receiverId" + receiverId);
                if (tv_num.getText().toString().isEmpty()) {
                    return;
                } else if (Integer.valueOf(tv_num.getText().toString()) == 0) {
                    return;
                }
                if (wishStag){
                    ToastUtils.showToastShort("该许愿单已完成");
                    return;
                }

                //提示选择规格
                if (data.size() > 0) {
                    // This local String shadows the int field msg used by the plus-button counter.
                    String msg = "";
                    for (GoodShopDetailEntity.Specifications specifications : data) {
                        if (!specifications.isSelect) {
                            msg = specifications.getSpecification().getName();
                            break;
                        }
                    }
                    if (!msg.isEmpty()) {
                        msg1++;
                        if (msg1 < 2) {
                            ToastUtils.showToastShort("请选择" + msg);
                        }
                        return;
                    }
                }

                chooseDialog.dismiss();
                // Each selected value becomes an object with the single key spvId, so two picked
                // values give a two-element array.
                JsonArray array = new JsonArray();
                if (getList.size() > 0) {
                    for (GoodShopDetailEntity.SpecificationValues specificationValues : getList) {
                        JsonObject objSpv = new JsonObject();
                        objSpv.addProperty("spvId", specificationValues.getId());
                        array.add(objSpv);
                    }
                    if (array != null && array.size() > 0) {
                        if (type == 1) {
                            addShopCar(getUser.getProduct().getId() + "",
                                    array.toString(), Integer.parseInt(tv_num.getText().toString()), activity);
                        } else if (type == 3) {
                            //选择购买
                            JsonArray productAndspeci = new JsonArray();
                            JsonObject objData = new JsonObject();
                            objData.addProperty("productId", detailData.getProduct().getId());
                            objData.addProperty("pcount", tv_num.getText().toString());
                            objData.addProperty("speci", array.toString());
                            productAndspeci.add(objData);
                            Intent newIntent = new Intent(ShopNewDetailActivity.this, ShopCreatOrderActivity.class);
                            newIntent.putExtra("orderDetail", productAndspeci.toString());
                            // Wish-list extras are added only in wish-list mode; identifier_id is
                            // forwarded whenever the product has one.
                            if (wishId != null) {
                                newIntent.putExtra("specialType", specId + "");
                                newIntent.putExtra("userId", receiverId + "");
                                newIntent.putExtra("celebrityId", celebrityId + "");
                                newIntent.putExtra("wishIds", wishId);
                            }
                            if (detailData.getProduct().identifier_id != null && !detailData.getProduct().identifier_id.isEmpty()) {
                                newIntent.putExtra("identifier_id", detailData.getProduct().identifier_id);
                            }
                            startActivity(newIntent);
                        } else {
                            // Adds a new wish-list entry: empty wishId and isUpdate 0.
                            addShopWish(getUser.getProduct().getId() + "", "", array.toString(), 0, Integer.parseInt(tv_num.getText().toString()), activity);
                        }
                    }
                } else {
                    // With no specifications the array is empty, so the cart request receives "[]"
                    // while the buy request sends an empty speci string.
                    if (type == 1) {
                        addShopCar(getUser.getProduct().getId() + "",
                                array.toString(), Integer.parseInt(tv_num.getText().toString()), activity);
                    } else if (type == 3) {
                        //选择购买
                        JsonArray productAndspeci = new JsonArray();
                        JsonObject objData = new JsonObject();
                        objData.addProperty("productId", detailData.getProduct().getId());
                        objData.addProperty("pcount", tv_num.getText().toString());
                        objData.addProperty("speci", "");
                        productAndspeci.add(objData);
                        Intent newIntent = new Intent(ShopNewDetailActivity.this, ShopCreatOrderActivity.class);
                        newIntent.putExtra("orderDetail", productAndspeci.toString());
                        if (wishId != null) {
                            newIntent.putExtra("specialType", specId + "");
                            newIntent.putExtra("userId", receiverId + "");
                            newIntent.putExtra("celebrityId", celebrityId + "");
                            newIntent.putExtra("wishIds", wishId);
                        }
                        if (detailData.getProduct().identifier_id != null && !detailData.getProduct().identifier_id.isEmpty()) {
                            newIntent.putExtra("identifier_id", detailData.getProduct().identifier_id);
                        }
                        startActivity(newIntent);
                    } else {
                        if (array != null && array.size() > 0) {
                            addShopWish(getUser.getProduct().getId() + "", "", array.toString(), 0, Integer.parseInt(tv_num.getText().toString()), activity);
                        } else {
                            addShopWish(getUser.getProduct().getId() + "", "", "", 0, Integer.parseInt(tv_num.getText().toString()), activity);
                        }
                    }
                }
            }
        });
    }

    /**
     * Price and stock of the last checked combination. The field keeps its value after the sheet
     * closes, so later dialogs use it for their caps until a new check replaces it.
     */
    private StockEntity stockEntity;

    //根据规格值验证库存
    private void checkStock(String id, String msg, final int type) {
        RestClient.apiService().shopStockGet(id, msg).enqueue(new Callback<StockEntity>() {
            @Override
            public void onResponse(Call<StockEntity> call, Response<StockEntity> response) {
                if (RestClient.processResponseError(ShopNewDetailActivity.this, response)) {
                    stockEntity = response.body();
                    if (stockEntity != null) {
                        tv_sum.setText("¥" + stockEntity.price);
                        tv_max.setText("库存" + stockEntity.stock + "件");
                        if (type == 2) {
                            if (stockEntity.stock > 0) {
                                nowNum = 1;
                                tv_num.setText("" + nowNum);
                                tv_btn.setTextColor(getResources().getColor(R.color.white));
                                tv_btn.setBackground(getResources().getDrawable(R.drawable.bg_mine_red));
                                tv_btn.setClickable(true);
                            } else {
                                nowNum = 0;
                                tv_num.setText("" + nowNum);
                                tv_btn.setTextColor(getResources().getColor(R.color.color999999));
                                tv_btn.setBackground(getResources().getDrawable(R.drawable.bg_find_head_g));
                                tv_btn.setClickable(false);
                            }
                        } else {
                            if (detailData.getProduct().canBuyNumber < detailData.getProduct().getStock()) {
                                if (detailData.getProduct().canBuyNumber > 0) {
                                    nowNum = 1;
                                    tv_num.setText("" + nowNum);
                                    tv_btn.setTextColor(getResources().getColor(R.color.white));
                                    tv_btn.setBackground(getResources().getDrawable(R.drawable.bg_mine_red));
                                    tv_btn.setClickable(true);
                                } else {
                                    nowNum = 0;
                                    tv_num.setText("" + nowNum);
                                    tv_btn.setTextColor(getResources().getColor(R.color.color999999));
                                    tv_btn.setBackground(getResources().getDrawable(R.drawable.bg_find_head_g));
                                    tv_btn.setClickable(false);
                                }
                            } else {
                                if (stockEntity.stock > 0) {
                                    nowNum = 1;
                                    tv_num.setText("" + nowNum);
                                    tv_btn.setTextColor(getResources().getColor(R.color.white));
                                    tv_btn.setBackground(getResources().getDrawable(R.drawable.bg_mine_red));
                                    tv_btn.setClickable(true);
                                } else {
                                    nowNum = 0;
                                    tv_num.setText("" + nowNum);
                                    tv_btn.setTextColor(getResources().getColor(R.color.color999999));
                                    tv_btn.setBackground(getResources().getDrawable(R.drawable.bg_find_head_g));
                                    tv_btn.setClickable(false);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<StockEntity> call, Throwable t) {
                RestClient.processNetworkError(ShopNewDetailActivity.this, t);
            }
        });
    }

    /**
     * Shared by initViewData, which starts it, mHandler, which stops it when the sale opens, and
     * onDestroy.
     */
    Timer timer = null;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {

                long timeLong = 0;
                // detailData is already set here because the timer is started only from
                // initViewData.
                if (detailData.getProduct().advanceTime > System.currentTimeMillis()) {
                    ll_advance.setVisibility(View.VISIBLE);
                    tvBuyBtn.setText("即将开始销售");
                    tvBuyBtn.setBackgroundResource(R.drawable.bg_ask_unchoose_g);
                    timeLong = detailData.getProduct().advanceTime - System.currentTimeMillis();
                } else {
                    ll_advance.setVisibility(View.GONE);
                    tvBuyBtn.setText("立即购买");
                    tvBuyBtn.setBackgroundResource(R.drawable.bg_mine_red);
                }

                // timeLong stays 0 once the sale time has passed, so the timer is stopped right
                // after the button was reset above.
                if (timeLong <= 0) {
                    ll_advance.setVisibility(View.GONE);
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    return;
                }
                String formatDuring = Util.formatDay(timeLong);
                // A zero day part hides the day box; zero hour, minute and second parts are shown
                // as "00".
                if (formatDuring.equals("0")) {
                    ll_day.setVisibility(View.GONE);
                } else {
                    ll_day.setVisibility(View.VISIBLE);
                    tv_time_day.setText(Util.formatDay(timeLong));
                }

                if (Util.formatHous(timeLong).equals("0")) {
                    tv_time_shi.setText("00");
                } else {
                    tv_time_shi.setText(Util.formatHous(timeLong));
                }

                if (Util.formatMinute(timeLong).equals("0")) {
                    tv_time_fen.setText("00");
                } else {
                    tv_time_fen.setText(Util.formatMinute(timeLong));
                }

                if (Util.formatSecond(timeLong).equals("0")) {
                    tv_time_miao.setText("00");
                } else {
                    tv_time_miao.setText(Util.formatSecond(timeLong));
                }
            }
        }
    };


    /**
     * Handles message 0 from initViewData on the main thread by configuring and starting the
     * banner with the current listBanner; pages advance every 2500 ms.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                banner.setImageLoader(new GlideImageLoader());
                banner.setImages(listBanner);
                banner.setBannerStyle(1);
                banner.setIndicatorGravity(6);
                banner.setDelayTime(2500);
                banner.start();
                banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Positions are 0-based, so the first page of four shows "1/4".
                        tvNumBann.setText((position + 1) + "/" + listBanner.size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
            // Returning false lets the Handler go on to its own handleMessage after this callback.
            return false;
        }
    });


    /**
     * Banner image loader that skips both Glide's disk and memory caches, so images are fetched
     * again each time the banner shows them.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context)
                    .load(path)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .placeholder(R.mipmap.ic_launch)
                    .into(imageView);
        }

        @Override
        public ImageView createImageView(Context context) {
            return super.createImageView(context);
        }
    }

    class PeopleCollectAdapter extends RecyclerView.Adapter<PeopleCollectAdapter.ViewHolder> {
        private List<GoodShopDetailEntity.CollectUser> list = new ArrayList<>();
        private Activity context;

        public PeopleCollectAdapter(Context context) {
            this.context = (Activity) context;
        }

        /**
         * Stores the given list reference itself and redraws.
         */
        public void setData(List<GoodShopDetailEntity.CollectUser> list) {
            this.list = list;
            notifyDataSetChanged();
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return null;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            list.size();
        }

        @Override
        public int getItemCount() {
            // Shows at most five collectors, e.g. eight users display five.
            if (list.size() > 5) {
                return 5;
            }
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


    /**
     * Adds space to the left of every item except the first, giving gaps between items but none
     * before the first.
     */
    public class HDHeadItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public HDHeadItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(
                Rect outRect,
                View
                        view,
                RecyclerView parent,
                RecyclerView.State
                        state) {
            // Example: with space 10 the first item gets offset 0 and each later item a 10 px left
            // offset.
            if (parent.getChildLayoutPosition(view) != 0)
                outRect.left = space;
        }
    }

    /**
     * 收藏商品
     */
    @BindView(R.id.ll_collection)
    LinearLayout ll_collection;
    @BindView(R.id.ll_car_shop)
    LinearLayout ll_car_shop;


    /**
     * Posts the wish-list entry as a form map to the addShopCarList endpoint and toasts on
     * success; errors are reported against the activity passed in.
     */
    private void addShopWish(String productId, String wishId, String speci, int isUpdate, int quantity, final Activity activity) {
        Map<String, String> map = new HashMap<>();
        map.put("productId", productId + "");
        map.put("wishId", wishId + "");
        map.put("speci", speci);
        map.put("quantity", quantity + "");
        map.put("isUpdate", isUpdate + "");
        RestClient.apiService().addShopCarList(map).enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (RestClient.processResponseError(activity, response)) {
                    ToastUtils.showToastShort("添加许愿清单成功");
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                RestClient.processNetworkError(activity, t);
            }
        });
    }

    /**
     * Posts product id, specification JSON string and quantity to the cart endpoint; success is
     * shown only as a toast.
     */
    private void addShopCar(String productId, String speci, int quantity, final Activity activity) {
        Map<String, String> map = new HashMap<>();
        map.put("productId", productId + "");
        map.put("specification", speci);
        map.put("quantity", quantity + "");
        RestClient.apiService().addShopCar(map).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(activity, response)) {
                    ToastUtils.showToastShort("添加购物车成功");
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(activity, t);
            }
        });
    }

    //点击评论
    private void chooseCommentDialog(Activity activity) {
        commentDialog = new Dialog(activity, R.style.BottomDialog);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_shop_list_comment, null);
        commentDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        commentDialog.setCanceledOnTouchOutside(true);
        commentDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = commentDialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = getWindowManager().getDefaultDisplay().getHeight() * 3 / 4;
        commentDialog.getWindow().setAttributes(params);
        commentDialog.show();
        TextView stateSheetTitle;
        TextView tv_hot;
        TextView tv_new;
        stateSheetTitle = commentDialog.findViewById(R.id.all_tv);
        tv_hot = commentDialog.findViewById(R.id.tv_hot);
        tv_new = commentDialog.findViewById(R.id.tv_new);
        TextView search_tv = commentDialog.findViewById(R.id.search_tv);
        ImageView close_btn = commentDialog.findViewById(R.id.close_btn);
        RecyclerView rec_comment = commentDialog.findViewById(R.id.rec_comment);
        RoundedImageView head_img = commentDialog.findViewById(R.id.image_head);
        if (SPUtil.getObjectFromShare("user_data") != null) {
            if (SPUtil.getObjectFromShare("user_data") instanceof PersonalUser) {
                PersonalUser personalUser = (PersonalUser) SPUtil.getObjectFromShare("user_data");
                Glide.with(activity)
                        .load(personalUser.getHeadimgurl())
                        .transform(new GlideCircleTransform(this))
                        .placeholder(R.mipmap.ic_launch)
                        .into(head_img);
            } else {
                Glide.with(activity)
                        .load(R.mipmap.head_imgb)
                        .transform(new GlideCircleTransform(this))
                        .placeholder(R.mipmap.ic_launch)
                        .into(head_img);
            }
        }
        rec_comment.setLayoutManager(Util.getRecyclerViewManager(false, activity));
        commentAdapter = new ShopCommentAdapter(activity, true);
        rec_comment.setAdapter(commentAdapter);
        //添加适配器包装类
        mAdapterWrapper = new AdapterWrapper(this, commentAdapter);
        rec_comment.setAdapter(commentAdapter);
        mLoadMoreHelper = new SwipeToLoadHelper(rec_comment, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        rec_comment.setAdapter(mAdapterWrapper);
        commentAdapter.notifyDataSetChanged();
        getCommentinList("likes", true);
        // Uses total_row from the inline getComment load, because the dialog request started above
        // has not returned yet.
        stateSheetTitle.setText("宝贝回复(" + total_row + ")");
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentDialog.dismiss();

            }
        });
        // The two tabs reload page 1 with their sort rule and swap the highlight colour.
        tv_hot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCommentinList("likes", true);
                tv_hot.setTextColor(getResources().getColor(R.color.color_fc0f4a));
                tv_new.setTextColor(getResources().getColor(R.color.color666666));

            }
        });
        tv_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCommentinList("created", true);
                tv_new.setTextColor(getResources().getColor(R.color.color_fc0f4a));
                tv_hot.setTextColor(getResources().getColor(R.color.color666666));
            }
        });

        search_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the reviews screen without extras.
                Intent intent = new Intent(ShopNewDetailActivity.this, GoodReviewsActivity.class);
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.iv_share)
    void share() {
        if (detailData != null) {
            String link = Constants.VOWDETAIL + "?id=" + detailData.getProduct().getId() + "&celebrityId=" + detailData.getProduct().getProduct_category_id() + "&isShare=1";
            ShareDialog dialog = new ShareDialog(this, detailData.getProduct().getName(),
                    "我在星河红人发现一款很赞的商品", detailData.getProduct().getImage(), "#星河红人#我在星河红人发现了【" + detailData.getProduct().getName() + "】@星河Live " + link,
                    link, true, "", this);
            dialog.creat().show();
        }
    }

    /**
     * 获取详情内容
     */
    public String getHtml(String text) {
        int width;
        final WindowManager wm = getWindowManager();
        final DisplayMetrics metrices = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrices);
        width = metrices.widthPixels;
        String html = "<html><head><style> " +
                "body{ margin: 0; padding:0 30px}  " +
                "img{width: 100%!important;height:auto!important;display:block!important;margin: 0.3rem auto!important;border-radius: 0.16rem!important;} " +
                "div{font-size:16!important;color:#555!important;line-height:30px!important;font-family: PingFang SC!important;word-wrap:break-word!important;}" +
                " p span{font-size: 16!important;color:#555!important;line-height:30px!important;font-family: PingFang SC!important;word-wrap:break-word!important;}" +
                " p{font-size: 16!important;color:#555!important;line-height:30px!important;font-family: PingFang SC!important;word-wrap:break-word!important;} " +
                "b{ font-size: 16!important; color:#333!important; line-height:30px!important; font-family: PingFang SC!important;word-wrap:break-word!important;} " +
                "video{width: 100%!important;height: auto!important;display: block;border-radius: 0.1rem;}" +
                "</style></head><body><p style=\"word-wrap:break-word;\"> " +
                text +
                "</p ><script type=text/javascript>var tables=document.getElementsByTagName('table');for(var i = 0; i<tables.length; i++){tables[i].style.width = 'auto';tables[i].style.height = 'auto';}</script></body></html>";
        return html;
    }

    /**
     * Empty until a default address with a non-zero id arrives; the wish-list button treats empty
     * as "no address".
     */
    private String addressId = "";

    void getDefaultAddress() {
        RestClient.apiService().getMyDefaultAddress().enqueue(new Callback<AddressEntity>() {
            @Override
            public void onResponse(Call<AddressEntity> call, Response<AddressEntity> response) {
                if (RestClient.processResponseError(ShopNewDetailActivity.this, response)) {
                    AddressEntity.Data data = response.body().data;
                    // An id of 0 counts as no address, and addressId then keeps its previous
                    // value.
                    if (data != null && data.id != 0) {
                        addressId = data.id + "";
                    }
                }
            }

            @Override
            public void onFailure(Call<AddressEntity> call, Throwable t) {
                RestClient.processNetworkError(ShopNewDetailActivity.this, t);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 999 is the request code used when sending the user to add an address; the address is
        // refetched whatever the result code.
        if (requestCode == 999) {
            getDefaultAddress();
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer and dropping queued tick messages keeps the countdown from updating
        // views after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        mHandler.removeMessages(1);
        super.onDestroy();
    }

    @Override
    public void createPic() {

    }

    @Override
    protected String activityName() {
        return null;
    }
}
