/*
 * Shows a three-column grid of one user's photos or videos, loaded page by page from the server,
 * and controls who may open an item at full size through membership checks and per-view payment.
 * onCreate reads the intent extras, puts the adapter inside an AdapterWrapper driven by
 * SwipeToLoadHelper, and starts a refresh. Scrolling to the end calls onLoad, which asks for the
 * next page. A tap on an item goes through showBigImg or showBigVideo, then getIsLook,
 * findVipGetInfo and getEveryClick, and ends in submitUpdate, whose return codes either display
 * the item or open a membership or payment dialog. Payment goes from showPayDialog to getPayData
 * and then to the WeChat or Alipay SDK; the Alipay result returns through mHandler1, and the
 * WeChat result is read from a stored preference in onResume.
 */
package com.cytatia.onlinered.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.MyApplication;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.adapter.MyPhotosListAdapter;
import com.cytatia.onlinered.bean.BaseResult;
import com.cytatia.onlinered.bean.BaseResultBean;
import com.cytatia.onlinered.bean.FindIsLookBean;
import com.cytatia.onlinered.bean.FindVipInfoBean;
import com.cytatia.onlinered.bean.MineMoreListBean;
import com.cytatia.onlinered.bean.UploadAttachJSON;
import com.cytatia.onlinered.bean.VipCreatOrderBean;
import com.cytatia.onlinered.net.ApiManager;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.AdapterWrapper;
import com.cytatia.onlinered.util.PayResult;
import com.cytatia.onlinered.util.SwipeToLoadHelper;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * The adapter calls back into showBigImg and showBigVideo through PerformShowSeatImg.
 * SwipeToLoadHelper calls onLoad when the list is scrolled to its end.
 */
public class MyPhotosListActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener, MyPhotosListAdapter.PerformShowSeatImg {

    private int page_size = 10;
    /**
     * Page number most recently reported by the server. It starts at 1 and is overwritten from
     * every successful response, so a refresh resets it to the server's value.
     */
    private int page_num = 1;
    /**
     * Total page count reported by the server. A value of -1 turns off the end-of-list check in
     * getPerformData, so load-more requests keep being sent.
     */
    private int total_page = 1;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.ll_none)
    LinearLayout ll_non;
    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;
    private Context mcontext;

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    private String userId;


    MyPhotosListAdapter adapter;

    /**
     * Items from every page loaded so far. It is cleared only on a refresh, and the whole list is
     * handed to the adapter again after each response.
     */
    private List<MineMoreListBean.Data> dataArray = new ArrayList<>();
    /**
     * Tells the adapter whether to treat items as videos. It becomes true only when the type extra
     * is "2".
     */
    boolean isVideo = false;

    private ProgressDialog pd;
    /**
     * Sent as the "type" request parameter: "1" loads the photo album and "2" loads the video
     * list. If the extra is missing it defaults to "1"; any other value is sent unchanged and the
     * title is left as it was.
     */
    private String type = "";

    @BindView(R.id.iv_photo)
    ImageView iv_photo;

    @BindView(R.id.rl_photo)
    RelativeLayout rl_photo;
    /**
     * If this extra is present, the adapter is built with it in place of userId. List and viewing
     * requests still send userId.
     */
    private String idString;

    private String isLook = "";

    /**
     * Created while the activity is being constructed on the main thread, so runnables posted from
     * the upload threads run where they may touch the progress dialog.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_mine);
        ButterKnife.bind(this);
        mcontext = this;
        SystemBarHelper.immersiveStatusBar(this, 0);
        SystemBarHelper.setStatusBarDarkMode(this);

        // The WeChat API handle stored in api; payForWx sends its payment request through it.
        api = WXAPIFactory.createWXAPI(this, "wx_app_id_placeholder");

        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The dialog cannot be cancelled, so the user cannot dismiss it while an upload is still
        // running.
        pd = new ProgressDialog(this);
        pd.setCancelable(false);

        userId = getIntent().getStringExtra("userId");
        idString = getIntent().getStringExtra("idString");

        type = getIntent().getStringExtra("type");
        isLook = getIntent().getStringExtra("isLook");

        // Chooses the title and video mode from the type extra. A missing extra leaves isVideo
        // false and the layout's own title in place.
        if (type != null) {
            if (type.equals("1")) {
                isVideo = false;
                toolbar_title.setText("个人相册");
            } else if (type.equals("2")) {
                isVideo = true;
                toolbar_title.setText("个人视频");
            }
        } else {
            type = "1";
        }


        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Prefers idString over userId as the adapter's identifier whenever the caller supplied
        // one.
        if (idString != null) {
            adapter = new MyPhotosListAdapter(this, idString, isVideo, this);
        } else {
            adapter = new MyPhotosListAdapter(this, userId, isVideo, this);
        }

        mAdapterWrapper = new AdapterWrapper(mcontext, adapter);
        recyclerView.setAdapter(adapter);
        // The helper is given the wrapper, which switches its load-more view on and off through
        // setLoadVie.
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);

        recyclerView.setAdapter(mAdapterWrapper);

        adapter.OnItemClickListen(new MyPhotosListAdapter.OnItemClickListener() {
            @Override
            public void setOnItemAddClick(View view, int position) {

            }

            @Override
            public void setOnViewClick(View view, int position) {


            }

            @Override
            public void setOnItemDeleteClick(View view, int postions) {

            }
        });

        // The first load is a refresh: it requests page 1 and clears any old items.
        getPerformData(true);

    }

    /**
     * Loads one page of 18 items. When b is true it refreshes from page 1; when b is false it asks
     * for page_num + 1. The later put overwrites the integer pageNum. Example: page_num 2 and
     * total_page 3 make a load-more request for "3"; that response sets page_num to 3, so the next
     * onLoad finds 3 >= 3, shows a no-more-data toast, hides the load view and sends no request.
     */
    private void getPerformData(final boolean b) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageSize", "" + 18);
        map.put("pageNum", page_num);
        if (b) {
            map.put("pageNum", "1");
        } else {
            map.put("pageNum", "" + (page_num + 1));
        }
        map.put("celebrityId", "" + userId);
        map.put("type", "" + type);
        // The end-of-list check runs only when loading more, and only after the map is built, so a
        // refresh is always sent.
        if (!b) {
            if (total_page != -1) {
                if (page_num >= total_page) {

                    ToastUtils.showToastShort("没有更多数据");
                    mAdapterWrapper.setLoadVie(false);
                    return;
                }
            }
        }


        RestClient.apiService().queryPhotoList(map).enqueue(new Callback<MineMoreListBean>() {
            @Override
            public void onResponse(Call<MineMoreListBean> call, Response<MineMoreListBean> response) {
                // processResponseError returning true is treated as success; the body fields are
                // then read without a null check.
                if (RestClient.processResponseError(MyPhotosListActivity.this, response)) {

                    page_num = response.body().pageNum;
                    total_page = response.body().totalPage;
                    // On a refresh the load-more view is shown again, because an earlier
                    // end-of-list may have hidden it, and the old items are dropped before the new
                    // page is added.
                    if (b) {
                        mAdapterWrapper.setLoadVie(true);
                        dataArray.clear();
                    }
                    dataArray.addAll(response.body().data);

                    adapter.setData(dataArray);
                    onLoadMoreComplete();


                } else {
                    // Ends the loading state even when the server reports an error, so a later
                    // scroll can try again.
                    mLoadMoreHelper.setLoadMoreFinish();
                }

            }

            @Override
            public void onFailure(Call<MineMoreListBean> call, Throwable t) {
                RestClient.processNetworkError(MyPhotosListActivity.this, t);
                // A network failure also ends the loading state, so the footer does not stay in
                // its loading state.
                mLoadMoreHelper.setLoadMoreFinish();

            }
        });


    }


    @Override
    protected String activityName() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoad() {
        // A scroll-to-end always asks for the next page. getPerformData decides whether any pages
        // are left.
        getPerformData(false);
    }

    /**
     * Notifies the wrapper rather than the inner adapter, because the wrapper is the adapter
     * attached to the RecyclerView.
     */
    public void onLoadMoreComplete() {
        mLoadMoreHelper.setLoadMoreFinish();
        mAdapterWrapper.notifyDataSetChanged();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Uploads every path in the list at the same time, at most 9 at once, on a background thread.
     * It waits until every path is done, then passes the returned URLs, joined by commas, to
     * submit on the main thread. An empty list shows no dialog, the latch starts at zero so await
     * returns at once, and submit is not called.
     */
    private void uploadAttachs(final List<String> list) {
        if (list.size() > 0) {
            pd.setMessage("正在上传...");
            pd.show();
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                RestClient.ApiService apiService = ApiManager.getApiService();
                // The uploads subscribe on this 9-thread pool. The pool is shut down once the
                // latch opens.
                ExecutorService e = Executors.newFixedThreadPool(9);
                final int count = list.size();
                // The latch holds one count per list entry. A null path counts down at once; any
                // other path counts down in onError or onNext, and await below waits for all of
                // them.
                final CountDownLatch finishedLatch = new CountDownLatch(count);

                long s = System.currentTimeMillis();
                // onNext runs on computation threads that may overlap, so the synchronized
                // StringBuffer keeps concurrent appends from interleaving.
                final StringBuffer sb = new StringBuffer();
                for (int i = 0; i < count; i++) {
                    final String finalFilePath = list.get(i);
                    if (finalFilePath == null) {
                        finishedLatch.countDown();
                    } else {
                        File f = new File(finalFilePath);
                        RequestBody fileBody = RequestBody.create(
                                MediaType.parse("image/*"), f);
                        apiService.uploadAttach(fileBody)
                                .subscribeOn(Schedulers.from(e))
                                .observeOn(Schedulers.computation())
                                .subscribe(new Subscriber<UploadAttachJSON>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        finishedLatch.countDown();
                                        Log.e("UPLOAD FAILED -------->", finalFilePath);
                                    }

                                    @Override
                                    public void onNext(UploadAttachJSON resp) {
                                        finishedLatch.countDown();
                                        sb.append(resp.url).append(",");
                                        Log.e("UPLOADED IMAGE URL -->", resp.url);

                                        // The progress text is a UI update, so it is posted to the
                                        // main thread. The count is read after this upload's
                                        // countDown, so for 5 files with 2 finished it reads
                                        // "2/5".
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                pd.setMessage("正在上传...  "
                                                        + (count - finishedLatch.getCount()) + "/" + count);
                                            }
                                        });
                                    }
                                });
                    }
                }
                try {
                    // Blocks only this worker thread, never the main thread.
                    finishedLatch.await();
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
                Log.e("IMAGE UPLOAD COMPLETED", (System.currentTimeMillis() - s) + "");
                e.shutdown();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        pd.dismiss();
                        // Failed uploads add nothing, so submit runs only if at least one upload
                        // succeeded. Example: "a,b," is cut to "a,b".
                        if (sb.length() > 0) {
                            submit(sb.substring(0, sb.length() - 1));
                        }
                    }
                });

            }
        }).start();

    }

    @Override
    public void showBigImg(View view, String url, String id, String coverImgUrl) {
        if (url != null && !url.equals("")) {
            if (SPUtil.getString("vip_type").equals("1")) {
                getIsLook(id, url, 1, "");
            } else {
                setVipDialog("");
            }

        } else {
            setVipGetDialog();
        }
    }

    @Override
    public void showBigVideo(View view, String url, String id, String name, String coverImagesUrl) {
        if (url != null && !url.equals("")) {
            if (SPUtil.getString("vip_type").equals("1")) {
                getIsLook(id, url, 2, coverImagesUrl);
            } else {
                setVipDialog("");
            }

        } else {
            setVipGetDialog();
        }
    }

    private void submit(String urls) {

    }

    /**
     * The pay-method dialog currently on screen. It is replaced by each showPayDialog call, and
     * mHandler1 and onResume dismiss it once a payment result arrives.
     */
    Dialog payGetDialog;


    /**
     * Asks the server to record a view of item id for userId, then acts on the return code. 80001,
     * 80002 and 80003 start a per-view order; 80004 and 80006 show the membership dialog; any
     * other code goes to processResponseError, and on success the image or video is opened. The
     * specific codes are checked first so they never reach the generic error handling.
     */
    private void submitUpdate(final String url, final String id, final int type, final String coverImagesUrl) {
        RestClient.apiService().getLookCountVip("" + userId, id, "" + type).enqueue(new Callback<BaseResultBean>() {
            @Override
            public void onResponse(Call<BaseResultBean> call, Response<BaseResultBean> response) {
                // Every code check first confirms the body is not null, because an error response
                // may have no body.
                if (response.body() != null && (response.body().getRetCode() == 80001 || response.body().getRetCode() == 80002 || response.body().getRetCode() == 80003)) {
                    vipOrderGet("");
                    return;
                }

                if (response.body() != null && response.body().getRetCode() == 80004) {
                    setVipDialog(id);
                    return;
                }

                if (response.body() != null && response.body().getRetCode() == 80006) {
                    setVipDialog("");
                    return;
                }


                if (RestClient.processResponseError(MyPhotosListActivity.this, response)) {
                    if (type == 1) {
                        // Shows the full-screen photo overlay; tapping the image hides it again
                        // through onPhotoClick.
                        rl_photo.setVisibility(View.VISIBLE);
                        Glide.with(MyPhotosListActivity.this).load(url).into(iv_photo);

                    } else if (type == 2) {
                        // SuperPlayActivity receives the cover under "videoPhoto" and the stream
                        // URL under "playUrl".
                        Intent intent = new Intent(MyPhotosListActivity.this, SuperPlayActivity.class);
                        intent.putExtra("videoPhoto", coverImagesUrl);
                        intent.putExtra("playUrl", url);
                        startActivity(intent);
                    }

                }
            }

            @Override
            public void onFailure(Call<BaseResultBean> call, Throwable t) {
                if (t != null)
                    RestClient.processNetworkError(MyPhotosListActivity.this, t);
            }
        });


    }


    /**
     * A confirm dialog that cannot be dismissed by tapping outside or pressing back. Confirming
     * leaves for MyMemberActivity.
     */
    private void setVipDialog(final String lookId) {
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null);
        //将布局设置给Dialog
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView btn_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) dialog.findViewById(R.id.btn_right);

        tv_msg.setText("是否开通会员特权");
        tv_content.setText("前往开通");
        btn_left.setText("取消");

        btn_left.setTextColor(getResources().getColor(R.color.color999999));
        btn_right.setText("确定");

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

                Intent intent = new Intent(MyPhotosListActivity.this, MyMemberActivity.class);
                startActivity(intent);
            }
        });

        dialog.show();
    }

    /**
     * Same layout and text as setVipDialog, but confirming creates a membership order right here
     * through setCreatOrder instead of opening the membership screen.
     */
    private void setVipGetDialog() {
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null);
        //将布局设置给Dialog
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView btn_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) dialog.findViewById(R.id.btn_right);

        tv_msg.setText("是否开通会员特权");
        tv_content.setText("前往开通");
        btn_left.setText("取消");

        btn_left.setTextColor(getResources().getColor(R.color.color999999));
        btn_right.setText("确定");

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
                setCreatOrder();
            }
        });

        dialog.show();
    }

    /**
     * Shows the price of a single paid view. Confirming opens the pay-method dialog with tradeType
     * "1".
     */
    private void setVipPayDialog(final String payMoney, final String orderId) {
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null);
        //将布局设置给Dialog
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView btn_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) dialog.findViewById(R.id.btn_right);

        tv_msg.setText("是否付费");
        // Html.fromHtml turns the <br> into a line break and colours only the amount.
        tv_content.setText(Html.fromHtml("您的VIP免费次数已用完<br>此次查看需要付费<font color = '#FC3D6C'>¥" + payMoney + "</font>"));
        btn_left.setText("取消");

        btn_left.setTextColor(getResources().getColor(R.color.color999999));
        btn_right.setText("立即支付");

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
                showPayDialog(payMoney, orderId, "1");
            }
        });

        dialog.show();
    }

    /**
     * Requests a per-view order. On success its amount and order id go to the paid-view dialog.
     * Failures end in the shared RestClient error handlers.
     */
    private void vipOrderGet(final String lookId) {
        RestClient.apiService().getLookImageOrderVip(lookId, "" + userId).enqueue(new Callback<VipCreatOrderBean>() {
            @Override
            public void onResponse(Call<VipCreatOrderBean> call, Response<VipCreatOrderBean> response) {
                if (RestClient.processResponseError(MyPhotosListActivity.this, response)) {
                    if (response.body() != null) {
                        setVipPayDialog("" + response.body().data.payAmount, "" + response.body().data.orderId);
                    }
                }
            }

            @Override
            public void onFailure(Call<VipCreatOrderBean> call, Throwable t) {
                if (t != null)
                    RestClient.processNetworkError(MyPhotosListActivity.this, t);

            }
        });
    }


    /**
     * Creates a membership order with the stored token, the platform "android" and the app's
     * version name. If the package lookup fails, vno is sent as an empty string.
     */
    private void setCreatOrder() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPUtil.getString("token"));
        map.put("source", "android");
        String versionName = "";
        String packageName = MyApplication.getInstance().getPackageName();
        try {
            versionName = MyApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        map.put("vno", versionName);
        RestClient.apiService().checkVipCreate(map).enqueue(new Callback<VipCreatOrderBean>() {
            @Override
            public void onResponse(Call<VipCreatOrderBean> call, Response<VipCreatOrderBean> response) {
                if (RestClient.processResponseError(MyPhotosListActivity.this, response)) {
                    if (response.body() != null) {
                        // Membership orders are paid with tradeType "0", while per-view orders
                        // from setVipPayDialog use "1".
                        showPayDialog("" + response.body().data.payAmount, "" + response.body().data.orderId, "0");
                    }
                }
            }

            @Override
            public void onFailure(Call<VipCreatOrderBean> call, Throwable t) {
                RestClient.processNetworkError(MyPhotosListActivity.this, t);

            }
        });
    }

    /**
     * Shows a bottom dialog as wide as the screen where the user picks WeChat or Alipay, with
     * Alipay selected at first. Confirming sends payType 2 for WeChat and 3 for Alipay. The dialog
     * stays open until a payment result dismisses it, or the user cancels or taps outside.
     */
    void showPayDialog(String payMoney, final String orderId, final String tradeType) {

        payGetDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_new_pay_way, null);
        //将布局设置给Dialog
        payGetDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Sets the content to the full screen width so the sheet spans the whole bottom edge.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        payGetDialog.setCanceledOnTouchOutside(true);
        payGetDialog.getWindow().setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams attributes = payGetDialog.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;

        payGetDialog.getWindow().setAttributes(attributes);


        LinearLayout ll_pay_wx = (LinearLayout) payGetDialog.findViewById(R.id.ll_pay_wx);
        LinearLayout ll_pay_zfb = (LinearLayout) payGetDialog.findViewById(R.id.ll_pay_zfb);


        final CheckBox cb_z = (CheckBox) payGetDialog.findViewById(R.id.cb_z);
        final CheckBox cb_w = (CheckBox) payGetDialog.findViewById(R.id.cb_w);

        TextView tv_money = (TextView) payGetDialog.findViewById(R.id.tv_money);
        TextView tv_btn = (TextView) payGetDialog.findViewById(R.id.tv_btn);

        TextView tv_cancel = (TextView) payGetDialog.findViewById(R.id.tv_cancel);
        tv_money.setText("￥" + payMoney);
        cb_z.setChecked(true);

        // The two rows act like radio buttons: picking one unchecks the other, so exactly one box
        // is checked when the pay button is tapped.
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
            public void onClick(View view) {
                payGetDialog.dismiss();
            }
        });

        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only cb_w is checked here, so any state where it is unchecked pays with Alipay.
                if (cb_w.isChecked()) {
                    getPayData(2, orderId, tradeType);
                } else {
                    getPayData(3, orderId, tradeType);
                }


            }
        });

        payGetDialog.show();
    }


    /**
     * Asks the payment gateway to sign the order for the chosen method and hands the signed fields
     * to the matching SDK call. showPayDialog passes only 2 or 3, so the final toast branch is
     * reached only by other callers.
     */
    public void getPayData(final int payType, final String orderId, String tradeType) {

        final Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("tradeType", tradeType);
        map.put("payType", payType + "");
        RestClient.apiService().payGateWay(map).enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (RestClient.processResponseError(MyPhotosListActivity.this, response)) {
                    // The data is read as a string map: payForWx reads the WeChat fields from it,
                    // and payZhifuBao reads the "action" entry.
                    Map<String, String> data = (Map<String, String>) response.body().getData();

                    if (payType == 2) {
                        //微信支付
                        payForWx(data);
                    } else if (payType == 3) {
                        //支付宝支付
                        payZhifuBao(data);
                    } else {
                        ToastUtils.showToastShort("支付方式存在问题，请联系客服！");
                    }


                }

            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                RestClient.processNetworkError(MyPhotosListActivity.this, t);
            }
        });
    }

    private IWXAPI api;

    /**
     * Fills a WeChat PayReq from the gateway's signed fields, with the package value fixed at
     * "Sign=WXPay". The result does not come back here; onResume reads it from the "wxCode "
     * preference.
     */
    public void payForWx(Map<String, String> data) {
        PayReq req = new PayReq();
        req.appId = data.get("appid");
        req.partnerId = data.get("partnerid");
        req.prepayId = data.get("prepayid");
        req.nonceStr = data.get("noncestr");
        req.timeStamp = data.get("timestamp");
        req.packageValue = "Sign=WXPay";
        req.sign = data.get("sign");
        req.extData = "app data"; // optional

        api.sendReq(req);

    }


    /**
     * Created on the main thread, so the Alipay result posted from the pay thread is handled where
     * dialogs and toasts may be used. Only messages with what == 1 are handled.
     */
    private Handler mHandler1 = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    if (payGetDialog != null)
                        if (payGetDialog.isShowing())
                            payGetDialog.dismiss();

                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Success and pending each get their own toast; every other status counts as a
                    // failure.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.showToastShort("支付成功");
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // "支付结果确认中"
                        ToastUtils.showToastShort("支付结果确认中");
                    } else {
                        ToastUtils.showToastShort("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on its own thread. The result map goes
     * back to mHandler1 as message 1.
     */
    public void payZhifuBao(Map<String, String> data) {
        final String payInfo = data.get("action");
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(MyPhotosListActivity.this);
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


    @OnClick({R.id.iv_photo})
    void onPhotoClick() {
        rl_photo.setVisibility(View.GONE);
    }

    /**
     * Asks the user to confirm spending one VIP view before submitUpdate is called. A photo is
     * sent with an empty cover, and a video keeps the cover it was given.
     */
    private void getEveryClick(final int type, final String url, final String id, final String coverImagesUrl) {
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null);
        //将布局设置给Dialog
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView btn_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) dialog.findViewById(R.id.btn_right);

        tv_msg.setText("是否获取");
        tv_content.setText("获取将消耗1次vip次数");
        btn_left.setText("取消");

        btn_left.setTextColor(getResources().getColor(R.color.color999999));
        btn_right.setText("确定");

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

                if (type == 1) {
                    submitUpdate(url, id, 1, "");
                } else if (type == 2) {
                    submitUpdate(url, id, 2, coverImagesUrl);
                }
            }
        });

        dialog.show();
    }

    /**
     * Reads the user's membership info and decides how to open the item. 80001 starts a per-view
     * order; 80004 and 80006 show the membership dialog; a missing body or data does nothing; an
     * end date earlier than now shows the membership dialog. Otherwise, num above zero asks for
     * confirmation through getEveryClick, and zero or less calls submitUpdate directly.
     */
    private void findVipGetInfo(final int type, final String url, final String id, final String coverImagesUrl) {
        HashMap<String, String> map = new HashMap<>();
        RestClient.apiService().findVipInfo(map).enqueue(new Callback<FindVipInfoBean>() {
            @Override
            public void onResponse(Call<FindVipInfoBean> call, Response<FindVipInfoBean> response) {

                if (response.body() != null && response.body().getRetCode() == 80001) {
                    vipOrderGet("");
                    return;
                }


                if (response.body() != null && response.body().getRetCode() == 80006) {
                    setVipDialog("");
                    return;
                }

                if (response.body() != null && response.body().getRetCode() == 80004) {
                    setVipDialog("");
                    return;
                }

                FindVipInfoBean.Data data = response.body() != null ? response.body().data : null;
                if (data == null) {
                    return;
                } else {
                    if (data != null && data.vipEndTime != null && !data.vipEndTime.isEmpty()) {
                        // The end date is parsed with the pattern "yyyy-MM-dd" and compared with
                        // the current time in milliseconds. A missing or empty date skips the
                        // expiry check.
                        long t_stringToDate = Util.getStringToDate(data.vipEndTime, "yyyy-MM-dd");
                        if (t_stringToDate < System.currentTimeMillis()) {
                            setVipDialog("");
                            return;
                        }
                    }
                }


                if (data.num > 0) {
                    getEveryClick(type, url, id, coverImagesUrl);
                } else {


                    if (type == 1) {
                        submitUpdate(url, id, 1, coverImagesUrl);
                    } else if (type == 2) {
                        submitUpdate(url, id, 2, coverImagesUrl);
                    }

                }


            }

            @Override
            public void onFailure(Call<FindVipInfoBean> call, Throwable t) {


            }
        });
    }


    /**
     * Asks whether this user's content is already viewable. If it is, a member goes straight to
     * submitUpdate; if not, a member goes through findVipGetInfo. Non-members get the
     * membership-purchase dialog in both cases. The second path passes an empty cover, so a video
     * reached that way has no cover image.
     */
    private void getIsLook(final String id, final String url, final int type, final String coverImagesUrl) {
        RestClient.apiService().getIsFindLook(userId).enqueue(new Callback<FindIsLookBean>() {
            @Override
            public void onResponse(Call<FindIsLookBean> call, Response<FindIsLookBean> response) {
                if (RestClient.processResponseError(MyPhotosListActivity.this, response)) {
                    // vip_type is checked again here even though the tap handlers already required
                    // "1" to reach this method.
                    if (response.body().getIsLook().equals("1")) {
                        if (SPUtil.getString("vip_type").equals("1")) {
                            submitUpdate(url, id, type, coverImagesUrl);

                        } else {
                            setVipGetDialog();
                        }

                    } else {
                        //弹框
                        if (SPUtil.getString("vip_type").equals("1")) {
                            findVipGetInfo(type, url, id, "");
                        } else {
                            setVipGetDialog();
                        }

                    }

                }

            }

            @Override
            public void onFailure(Call<FindIsLookBean> call, Throwable t) {
                RestClient.processNetworkError(MyPhotosListActivity.this, t);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        int code = SPUtil.getInt("wxCode ");
        if (code == 1) {
            ToastUtils.showToastShort("支付成功");
            if (payGetDialog != null)
                if (payGetDialog.isShowing())
                    payGetDialog.dismiss();
        } else if (code == 2) {
            ToastUtils.showToastShort("支付失败");
        } else if (code == 3) {
            ToastUtils.showToastShort("支付取消");

        }
        // Resetting the code to 0 makes each result's toast appear only once, not on every later
        // resume.
        SPUtil.saveInt("wxCode ", 0);
    }

}
