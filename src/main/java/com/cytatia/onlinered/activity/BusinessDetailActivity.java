/*
 * Shows one recruitment post, fetched by the id passed in the intent. Users whose user_type is not
 * 2 can sign up for it with one or more résumé profiles, pay a sign-up fee when the server asks
 * for one, and share or copy a link to the post. setPostDetail loads the post into noteDetail,
 * fills the views through initDataDetail and sets the sign-up button from the post's status;
 * status -1 also loads the user's profiles into myList. Tapping the button opens chooseSex, whose
 * confirm action sends the chosen ids through replyGet. A 90009 reply leads through
 * setVipPayDialog, showPayDialog and getPayData to WeChat Pay or Alipay, and both success paths
 * reload the post.
 */
package com.cytatia.onlinered.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.MyApplication;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.adapter.ImageListAdapter;
import com.cytatia.onlinered.adapter.NotesChooseListAdapter;
import com.cytatia.onlinered.bean.BaseResult;
import com.cytatia.onlinered.bean.NotesMyListBean;
import com.cytatia.onlinered.bean.PostDetailBean;
import com.cytatia.onlinered.bean.VipCreatOrderBean;
import com.cytatia.onlinered.net.Constants;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.GlideCircleTransform;
import com.cytatia.onlinered.util.PayResult;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;
import com.cytatia.onlinered.view.ShareDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//企业发布的帖子详情页面
public class BusinessDetailActivity extends BaseActivity implements ShareDialog.OnClickViewGet {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.share_img)
    ImageView shareImg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view_dev)
    View view_dev;
    @BindView(R.id.ll_order_list)
    LinearLayout ll_order_list;
    @BindView(R.id.ll_order_wish)
    LinearLayout ll_order_wish;
    @BindView(R.id.get_ll_bottom)
    LinearLayout get_ll_bottom;
    @BindView(R.id.get_list)
    RecyclerView get_list;
    @BindView(R.id.tv_verify)
    TextView tv_verify;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_occupation)
    TextView tv_occupation;
    @BindView(R.id.tv_lable)
    TextView tv_lable;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_well_name)
    TextView tv_well_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.image)
    RoundedImageView image;
    @BindView(R.id.tv_good_num)
    TextView tv_good_num;
    @BindView(R.id.tv_intro)
    TextView tv_intro;
    @BindView(R.id.tv_order_wish)
    TextView tv_order_wish;
    @BindView(R.id.tv_order_well)
    TextView tv_order_well;
    @BindView(R.id.enter_btn)
    TextView enterBtn;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_take_well)
    TextView tv_take_well;
    @BindView(R.id.ll_fen_num)
    LinearLayout ll_fen_num;
    @BindView(R.id.tv_num_fen)
    TextView tv_num_fen;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.iv_photo)
    ImageView iv_photo;
    @BindView(R.id.rl_photo)
    RelativeLayout rl_photo;

    /**
     * Post id read from the "id" intent extra; used for the detail request, the sign-up request
     * and every share link.
     */
    private String id;
    /**
     * Null until the first detail response arrives, so the click handlers check it before use;
     * replaced on every reload.
     */
    private PostDetailBean.Data noteDetail;
    /**
     * Picture entries for the 4-column image grid, rebuilt from the post's picture list on each
     * initDataDetail call.
     */
    private List<PostDetailBean.Columns> mlist = new ArrayList<>();
    /**
     * The user's résumé profiles, shared by the chooser dialog, its adapter and replyGet, which
     * resets their isCheck flags. Its size decides whether the sign-up button opens the chooser or
     * the "create a profile" notice.
     */
    private List<NotesMyListBean.Data> myList = new ArrayList<>();
    /**
     * Exists only after chooseSex has built the chooser, so setNotesList pushes fresh data to it
     * only from then on.
     */
    private NotesChooseListAdapter chooseAdapter;
    /**
     * WeChat API handle created once in onCreate; payForWx sends every WeChat payment request
     * through it.
     */
    private IWXAPI api;

    @Override

    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 0);
        SystemBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_business_detail);
        // Binding has to follow setContentView: every @BindView field, including rlTitle used on
        // the next line, is null until this runs.
        ButterKnife.bind(this);
        SystemBarHelper.setHeightAndPadding(this, rlTitle);
        id = getIntent().getStringExtra("id");
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusinessDetailActivity.this.finish();
            }
        });
        api = WXAPIFactory.createWXAPI(MyApplication.getInstance(), "WX_APP_ID_PLACEHOLDER");
        // Users whose stored user_type is 2 get no sign-up controls, so both the bottom bar and
        // the button are hidden; everyone else sees them.
        if (SPUtil.getInt("user_type") == 2) {
            get_ll_bottom.setVisibility(View.GONE);
            enterBtn.setVisibility(View.GONE);
        } else {
            get_ll_bottom.setVisibility(View.VISIBLE);
            enterBtn.setVisibility(View.VISIBLE);
        }
        // The request is asynchronous, so noteDetail stays null for a while after onCreate
        // returns.
        setPostDetail();
    }


    /**
     * Handles the sign-up button, the company row and the share icon. All three read noteDetail,
     * which is still null if the detail request has not returned.
     */
    @OnClick({R.id.share_img, R.id.enter_btn, R.id.ll_company})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.enter_btn:
                // Taps that arrive before the detail has loaded do nothing.
                if (noteDetail == null) return;
                // myList is requested only when the post's status is -1. If that list has not
                // arrived yet or came back empty, the user is shown the "create a profile" notice
                // instead of the chooser.
                if (myList.size() > 0) {
                    //已有简历，可以报名
                    if (noteDetail.getUser_id() != null)
                        chooseSex(id, "" + noteDetail.getUser_id());
                } else {
                    //没有简历
                    showDiaLog();
                }
                break;
            case R.id.ll_company:
                // Opens the poster's company page. The poster id is added only when it is known;
                // otherwise the page starts with no "id" extra.
                Intent intent = new Intent(this, CompanyDetailInfoActivity.class);
                if (noteDetail != null&&noteDetail.getUser_id()!=null)
                    intent.putExtra("id", "" + noteDetail.getUser_id());
                startActivity(intent);
                break;
            case R.id.share_img:
                if (noteDetail != null) {
                    if (noteDetail.getUser_id() != null) {
                        // Example: post id "5" and user id 8 give COMMERCIALDETAIL +
                        // "?id=5&userid=8&isShare=1".
                        String shareUrl = Constants.COMMERCIALDETAIL + "?id=" + id + "&userid=" + noteDetail.getUser_id() + "&isShare=1";
                        // A non-empty head portrait URL is shared directly as the picture.
                        // Otherwise a local image file is needed, and reading it requires both
                        // storage permissions.
                        if (noteDetail.getHead_portrait_url() != null && !noteDetail.getHead_portrait_url().isEmpty()) {
                            new ShareDialog(this, noteDetail.getTitle(), "我在独角秀红人发现一个很赞的招聘需求", noteDetail.getHead_portrait_url(), "#独角秀红人#我在独角秀红人发现了【一个很赞的招聘需求】@独角秀Live " + shareUrl, shareUrl, true, "", this).creat().show();
                        } else {
                            if (ContextCompat.checkSelfPermission(this,
                                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                // Prefers launch.jpg in the PMRed folder of external storage, and
                                // falls back to the path from Util.getFileProjectImage when that
                                // file does not exist.
                                String pmRedImg = Environment.getExternalStorageDirectory() + "/PMRed/launch.jpg";
                                File fileGet = new File(pmRedImg);
                                if (!fileGet.exists()) {
                                    pmRedImg = Util.getFileProjectImage(this);
                                }
                                new ShareDialog(this, noteDetail.getTitle(), "我在独角秀红人发现一个很赞的招聘需求", pmRedImg, "#独角秀红人#我在独角秀红人发现了【一个很赞的招聘需求】@独角秀Live " + shareUrl, shareUrl, true, "", this).creat().show();
                            } else {
                                // Request code 107 routes the user's answer to
                                // onRequestPermissionsResult, which opens the share dialog there.
                                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 107);
                            }
                        }
                    } else {
                        // Same choice of picture as the branch above, but the userid parameter is
                        // left empty, e.g. "?id=5&userid=&isShare=1".
                        if (noteDetail.getHead_portrait_url() != null && !noteDetail.getHead_portrait_url().isEmpty()) {
                            String shareUrl = Constants.COMMERCIALDETAIL + "?id=" + id + "&userid=" + "" + "&isShare=1";
                            new ShareDialog(this, noteDetail.getTitle(), "我在独角秀红人发现一个很赞的招聘需求", noteDetail.getHead_portrait_url(), "#独角秀红人#我在独角秀红人发现了【一个很赞的招聘需求】@独角秀Live " + shareUrl, shareUrl, true, "", this).creat().show();
                        } else {
                            if (ContextCompat.checkSelfPermission(this,
                                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                String pmRedImg = Environment.getExternalStorageDirectory() + "/PMRed/launch.jpg";
                                File fileGet = new File(pmRedImg);
                                if (!fileGet.exists()) {
                                    pmRedImg = Util.getFileProjectImage(this);
                                }
                                String shareUrl = Constants.COMMERCIALDETAIL + "?id=" + id + "&userid=" + "" + "&isShare=1";
                                new ShareDialog(this, noteDetail.getTitle(), "我在独角秀红人发现一个很赞的招聘需求", pmRedImg, "#独角秀红人#我在独角秀红人发现了【一个很赞的招聘需求】@独角秀Live " + shareUrl, shareUrl, true, "", this).creat().show();
                            } else {
                                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 107);
                            }
                        }

                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Tells a user with no résumé profile to create one. The title, the left button and the
     * divider are hidden, so only the right button shows, and it just closes the dialog.
     */
    void showDiaLog() {
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        dialog.setContentView(LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null));

        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        TextView btn_left = dialog.findViewById(R.id.btn_left);
        TextView btn_right = dialog.findViewById(R.id.btn_right);
        View view_center = dialog.findViewById(R.id.view_center);
        tv_msg.setVisibility(View.GONE);
        tv_content.setText("当前未创建资料，请去创建资料");
        btn_left.setVisibility(View.GONE);
        view_center.setVisibility(View.GONE);

        btn_right.setText("知道了");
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
            }
        });
        dialog.show();
    }

    /**
     * Last status from the server. As the cases in setPostDetail set the button: -1 is not signed
     * up, 0 and 2 are signed up, and 1 is invited.
     */
    int status;

    /**
     * Called from onCreate, after a sign-up passes processResponseError, after an Alipay or WeChat
     * success, and from refreshUrl, so the button follows the server's status after each of these.
     */
    private void setPostDetail() {
        RestClient.apiService().getPostDetail(id).enqueue(new Callback<PostDetailBean>() {
            @Override
            public void onResponse(Call<PostDetailBean> call, Response<PostDetailBean> response) {
                // Views are touched only when processResponseError returns true; failures make no
                // change here.
                if (RestClient.processResponseError(BusinessDetailActivity.this, response)) {
                    noteDetail = response.body().data;
                    // typeCode 1 picks the product-promotion layout, with the goods description
                    // and fan-count row; any other value shows the order-requirements layout. The
                    // button text set here is only a default, which the status switch below
                    // overrides for -1, 0, 1 and 2.
                    if (noteDetail.getTypeCode() == 1) {
                        ll_order_wish.setVisibility(View.GONE);
                        ll_order_list.setVisibility(View.VISIBLE);
                        tv_well_name.setText("带货商品介绍");
                        ll_fen_num.setVisibility(View.VISIBLE);
                        enterBtn.setText("已邀请");
                    } else {
                        ll_order_wish.setVisibility(View.VISIBLE);
                        ll_order_list.setVisibility(View.GONE);
                        tv_well_name.setText("接单额外福利");
                        ll_fen_num.setVisibility(View.GONE);
                        enterBtn.setText("已报名");
                    }
                    // initDataDetail reads noteDetail, so it has to run after the assignment
                    // above.
                    initDataDetail();

                    status = response.body().data.getStatus();
                    switch (status) {
                        case -1://未报名
                            enterBtn.setText("立即报名");
                            enterBtn.setTextColor(getResources().getColor(R.color.white));
                            enterBtn.setBackgroundResource(R.drawable.bg_mine_red);
                            enterBtn.setClickable(true);
                            // Only a post the user has not signed up for loads the profile list,
                            // which the sign-up button needs before it can offer the chooser.
                            setNotesList(true);
                            break;
                        case 0:
                        // Statuses 0 and 2 look the same; setEnabled(false) blocks further taps.
                        case 2:
                            enterBtn.setText("已报名");
                            enterBtn.setTextColor(getResources().getColor(R.color.color999999));
                            enterBtn.setBackgroundResource(R.drawable.bg_find_head_g);
                            enterBtn.setEnabled(false);
                            break;
                        case 1://已邀请
                            enterBtn.setText("已邀请");
                            enterBtn.setTextColor(getResources().getColor(R.color.color999999));
                            enterBtn.setBackgroundResource(R.drawable.bg_find_head_g);
                            enterBtn.setEnabled(false);
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<PostDetailBean> call, Throwable t) {
                RestClient.processNetworkError(BusinessDetailActivity.this, t);
            }
        });
    }

    //初始化详情数据
    private void initDataDetail() {
        // Fills the detail views from noteDetail. It is called only after a successful detail
        // response, so noteDetail is set here.
        tv_occupation.setText(noteDetail.getTitle());
        tv_lable.setText(noteDetail.getTypeName());
        // The recruit date is formatted with the MM/dd pattern, so only month and day are shown.
        tv_time.setText(Util.getTimeFormat(noteDetail.getRecruit_date(), "MM/dd"));
        if (noteDetail.getSalary() != null && !noteDetail.getSalary().isEmpty()) {
            tv_price.setText(noteDetail.getSalary());
        } else {
            tv_price.setText("");
        }
        tv_city.setText(noteDetail.getWork_area());
        // Skips the avatar load when the activity is already finishing, so no image load starts
        // for a closing activity.
        if (!isFinishing())
            Glide.with(this).load(noteDetail.getHead_portrait_url()).transform(new GlideCircleTransform(this)).placeholder(R.mipmap.head_imgb).into(image);

        tv_good_num.setText(noteDetail.getName());
        // Audit status 1 shows the verified label and its divider; any other value hides both.
        if (noteDetail.getAudit_status() == 1) {
            //认证状态
            tv_verify.setVisibility(View.VISIBLE);
            view_dev.setVisibility(View.VISIBLE);
        } else {
            tv_verify.setVisibility(View.GONE);
            view_dev.setVisibility(View.GONE);
        }
        tv_intro.setText(noteDetail.getCompany_profile());
        // Required-sex codes 0, 1 and 2 map to no limit, male only and female only. Any other code
        // leaves the view's previous text in place.
        switch (noteDetail.getReq_sex()) {
            case 0://不限
                tv_sex.setText("不限");
                break;
            case 1://仅限男
                tv_sex.setText("仅限男");
                break;
            case 2://仅限女
                tv_sex.setText("仅限女");
                break;
            default:
                break;
        }

        // An empty or null requirement text is replaced by a fixed "no requirements" message.
        if (noteDetail.getReq_content() != null && !noteDetail.getReq_content().isEmpty()) {
            tv_order_wish.setText(noteDetail.getReq_content());
        } else {
            tv_order_wish.setText("暂无要求");
        }
        // For typeCode 1, the goods info and the welfare fill two separate views with no fallback
        // text. Otherwise the welfare goes into the order-welfare view, with a fixed "no extra
        // welfare" text when it is empty.
        if (noteDetail.getTypeCode() == 1) {
            tv_order_well.setText(noteDetail.getSell_goods_info());
            tv_take_well.setText(noteDetail.getWelfare());
        } else {
            if (noteDetail.getWelfare() != null && !noteDetail.getWelfare().isEmpty()) {
                tv_order_well.setText(noteDetail.getWelfare());
            } else {
                tv_order_well.setText("暂无额外福利");
            }

        }
        // 图片列表
        get_list.setLayoutManager(new GridLayoutManager(this, 4));
        // A new adapter is built on every reload, so the click listener below is attached again to
        // each new adapter.
        ImageListAdapter imageListAdapter = new ImageListAdapter(this);
        get_list.setAdapter(imageListAdapter);
        // Clearing first keeps repeated reloads from duplicating pictures; a null picture list
        // leaves the grid empty.
        mlist.clear();
        if (noteDetail.getPicList() != null) {
            for (PostDetailBean.PicList cl : noteDetail.getPicList()) {
                mlist.add(cl.getColumns());
            }
        }
        imageListAdapter.setData(mlist);
        // The minimum fan count gets a "not lower than" prefix, e.g. 1000 becomes "不低于1000".
        tv_num_fen.setText("不低于" + noteDetail.getReq_fans_num());
        tv_num.setText(noteDetail.getSell_goods_num() + "");

        imageListAdapter.setOnItemClickListener(new ImageListAdapter.OnItemClickListener() {
            @Override
            public void setOnItem(String url) {
                // Tapping a thumbnail opens the full-screen overlay with that image. Tapping the
                // overlay, or pressing a key (see onKeyDown), closes it.
                rl_photo.setVisibility(View.VISIBLE);
                Glide.with(BusinessDetailActivity.this).load(url).into(iv_photo);
            }

            @Override
            public void setOnItemAdd(View view, int position) {

            }

            @Override
            public void setOnItemDeleteClick(View view, int position) {

            }
        });
        rl_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_photo.setVisibility(View.GONE);
            }
        });
    }


    //简历列表
    private void setNotesList(boolean isRefresh) {
        // Requests up to 30 profiles in one page. pageNum 1 is sent only when refreshing;
        // otherwise the parameter is left out. recruitment_id stays empty unless chooseSex stored
        // the post id for a per_type "2" user.
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", "" + 30);
        map.put("recruitment_id", "" + recruitment_id);
        if (isRefresh) {
            map.put("pageNum", "" + 1);
        }

        RestClient.apiService().getMyNotesList(map).enqueue(new Callback<NotesMyListBean>() {
            @Override
            public void onResponse(Call<NotesMyListBean> call, Response<NotesMyListBean> response) {
                if (RestClient.processResponseError(BusinessDetailActivity.this, response)) {
                    // The list is replaced, not appended. The chooser's adapter is updated only if
                    // the dialog has been built.
                    myList.clear();
                    myList.addAll(response.body().data);
                    if (chooseAdapter != null) {
                        chooseAdapter.setData(myList);
                        chooseAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<NotesMyListBean> call, Throwable t) {
                RestClient.processNetworkError(BusinessDetailActivity.this, t);
            }
        });
    }

    /**
     * The chooser currently on screen. Each chooseSex call builds a new dialog and overwrites this
     * reference.
     */
    Dialog chooseSexDialog = null;
    /**
     * Id of the last tapped profile; the confirm button refuses to go on while it is still empty.
     */
    String idGet = "";

    /**
     * Builds a full-width bottom sheet over myList. For per_type "2" users, the list is requested
     * again with this post's id, and several profiles can be picked into myListGet; other users
     * pick exactly one, tracked by idGet. Confirm checks the selection, closes the sheet and calls
     * replyGet with the post id and the poster id.
     */
    void chooseSex(final String id, final String userId) {
        //底部弹出
        chooseSexDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_choose_notes_sure, null);
        chooseSexDialog.setContentView(contentView);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        // The content view is forced to the screen width; the window is then anchored to the
        // bottom with full width and content height.
        params.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(params);
        chooseSexDialog.setCanceledOnTouchOutside(true);

        chooseSexDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = chooseSexDialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        chooseSexDialog.getWindow().setAttributes(layoutParams);
        RecyclerView recyclerView = chooseSexDialog.findViewById(R.id.recycler_list);
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, this));
        chooseAdapter = new NotesChooseListAdapter(this);
        recyclerView.setAdapter(chooseAdapter);
        // For multi-select users, the list is reloaded with the post id as recruitment_id, and the
        // fresh entries reach chooseAdapter when that request returns.
        if (SPUtil.getString("per_type").equals("2")) {
            recruitment_id = id;
            setNotesList(true);
        }
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        // With more than 10 profiles the list height is fixed at 450dp. The check uses myList as
        // it stands now, before any reload has returned.
        if (myList.size() > 10) {
            layoutParams2.height = Util.dip2px(this, 450);
            recyclerView.setLayoutParams(layoutParams2);
        }
        chooseAdapter.setData(myList);
        chooseAdapter.clickItem(new NotesChooseListAdapter.clickItem() {
            @Override
            public void getId(String idGets, int position) {
                if (myList.size() > 0) {
                    idGet = idGets;
                    if (SPUtil.getString("per_type").equals("2")) {
                        //多选
                        for (int m = 0; m < myList.size(); m++) {
                            // A tap on an unchecked profile that isSend() does not flag selects it
                            // and adds it to myListGet. A tap on a checked one deselects it and
                            // removes it. Flagged profiles cannot be picked.
                            if (m == position && !myList.get(m).isCheck && !myList.get(m).isSend()) {
                                myList.get(m).isCheck = true;
                                myListGet.add(myList.get(m));
                            } else if (m == position && (myList.get(m).isCheck)) {
                                if (myListGet.size() > 0 && myListGet.contains(myList.get(m))) {
                                    myListGet.remove(myList.get(m));
                                }
                                myList.get(m).isCheck = false;

                            }
                        }
                    } else {
                        //单选
                        for (int m = 0; m < myList.size(); m++) {
                            // Single select: the tapped row becomes the only checked one, and all
                            // others are cleared.
                            if (m == position) {
                                myList.get(m).isCheck = true;
                            } else
                                myList.get(m).isCheck = false;
                        }
                    }
                    chooseAdapter.setData(myList);
                }
            }
        });
        TextView tv_miss = chooseSexDialog.findViewById(R.id.tv_miss);
        tv_miss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Blocks, for example, a confirm with nothing tapped yet, or a multi-select user
                // who has deselected every pick.
                if ("".equals(idGet) || (SPUtil.getString("per_type").equals("2") && myListGet.isEmpty())) {
                    ToastUtils.showToastShort("请选择简历资料");
                    return;
                }
                if (null != chooseSexDialog) {
                    chooseSexDialog.cancel();
                }
                if (SPUtil.getString("per_type").equals("2")) {
                    if (myListGet.size() > 0) {
                        // Joins the ids with commas and then drops the last one: ids 12 and 34
                        // give "12,34," and then "12,34".
                        String ids = "";
                        for (int m = 0; m < myListGet.size(); m++) {
                            String idGeted = myListGet.get(m).getId() + ",";
                            ids = ids + idGeted;
                        }
                        replyGet("" + ids.substring(0, ids.length() - 1), id, userId);
                    }

                } else {
                    replyGet("" + idGet, id, userId);
                }

            }
        });
        ImageView close_iv = chooseSexDialog.findViewById(R.id.close_iv);
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != chooseSexDialog) {
                    chooseSexDialog.cancel();
                }
            }
        });
        chooseSexDialog.show();
    }

    private List<NotesMyListBean.Data> myListGet = new ArrayList<>();
    private String recruitment_id = "";

    /**
     * Sends the sign-up with the profile ids, the post id and the poster id. A retCode of 90009
     * opens the fee dialog with the amount and order id from the body. A response that passes
     * processResponseError shows success and reloads the post.
     */
    private void replyGet(String ids, String id, String userId) {
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + ids);
        map.put("recruitmentIds", id);
        map.put("userIds", "" + userId);

        RestClient.apiService().redNetSendName(map).enqueue(new Callback<VipCreatOrderBean>() {
            @Override
            public void onResponse(Call<VipCreatOrderBean> call, Response<VipCreatOrderBean> response) {
                if (response.body() != null && response.body().getRetCode() == 90009) {
                    setVipPayDialog(""+response.body().data.payAmount,response.body().data.orderId);
                }
                if (RestClient.processResponseError(BusinessDetailActivity.this, response)) {
                    ToastUtils.showToastShort("报名成功");
                    setPostDetail();
                }
            }

            @Override
            public void onFailure(Call<VipCreatOrderBean> call, Throwable t) {
                RestClient.processNetworkError(BusinessDetailActivity.this, t);
            }

        });


        // Selection state is cleared right after the request is queued; the id string already
        // built for it is not affected.
        myListGet.clear();
        for (int m = 0; m < myList.size(); m++) {
            myList.get(m).isCheck = false;
        }
    }
    /**
     * Asks the user to confirm the fee. Back and outside touches cannot dismiss it, only its two
     * buttons. The right button closes it and opens the payment-method sheet with the same price
     * and order id.
     */
    private void setVipPayDialog(String price , String orderId) {
        final Dialog vipPayDialog = new Dialog(this, R.style.BottomDialog);
        vipPayDialog.setContentView(LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null));
        vipPayDialog.setCanceledOnTouchOutside(false);
        vipPayDialog.setCancelable(false);
        TextView tvMsg = vipPayDialog.findViewById(R.id.tv_msg);
        TextView tvContent = vipPayDialog.findViewById(R.id.tv_content);
        TextView btnLeft = vipPayDialog.findViewById(R.id.btn_left);
        TextView btnRight = vipPayDialog.findViewById(R.id.btn_right);

        tvMsg.setText("提示");
        // The amount is rendered in a highlight color through Html.fromHtml, e.g. price "9.9"
        // appears as ¥9.9 inside the sentence.
        tvContent.setText(Html.fromHtml("报名此任务需支付<font color = '#FC3D6C'>¥" + price + "</font>"));

        btnLeft.setText("取消");
        btnLeft.setTextColor(getResources().getColor(R.color.color999999));

        btnRight.setText("立即支付");
        btnRight.setTextColor(getResources().getColor(R.color.mainColor));

        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消
                vipPayDialog.dismiss();
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //支付
                vipPayDialog.dismiss();
                showPayDialog(price,orderId);
            }
        });
        vipPayDialog.show();
    }

    /**
     * Kept in a field so the Alipay result handler and onResume can close the sheet once a payment
     * result arrives.
     */
    Dialog payGetDialog;
    void showPayDialog(String price,String orderId) {
        payGetDialog = new Dialog(this, R.style.BottomDialog);

        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_new_pay_way, null);
        payGetDialog.setContentView(contentView);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        params.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(params);
        payGetDialog.setCanceledOnTouchOutside(true);

        payGetDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = payGetDialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        payGetDialog.getWindow().setAttributes(layoutParams);

        LinearLayout ll_pay_wx = payGetDialog.findViewById(R.id.ll_pay_wx);
        LinearLayout ll_pay_zfb = payGetDialog.findViewById(R.id.ll_pay_zfb);
        CheckBox cb_z = payGetDialog.findViewById(R.id.cb_z);
        CheckBox cb_w = payGetDialog.findViewById(R.id.cb_w);
        TextView tv_money = payGetDialog.findViewById(R.id.tv_money);
        TextView tv_btn = payGetDialog.findViewById(R.id.tv_btn);
        TextView tv_cancel = payGetDialog.findViewById(R.id.tv_cancel);
        tv_money.setText("￥"+price);
        // The two rows act as a radio pair: selecting one unchecks the other.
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
            public void onClick(View v) {
                // WeChat (payType 2) is used only when its box is checked. Any other state,
                // including neither box checked, takes Alipay (payType 3).
                if (cb_w.isChecked()) {
                    getPayData(2,orderId);
                } else {
                    getPayData(3,orderId);
                }
            }
        });
        payGetDialog.show();
    }

    /**
     * 支付宝微信支付   立即报名支付(报名)
     */
    public void getPayData(int type,String orderId) {
        // Asks the gateway for payment parameters for this order. The payment sheet stays open
        // while payment runs and is closed by the result paths.
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("tradeType", "5");
        map.put("payType", "" + type);
        RestClient.apiService().payGateWay(map).enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (RestClient.processResponseError(BusinessDetailActivity.this, response)) {
                    // The reply data is treated as a string map whose keys depend on the type: the
                    // WeChat request fields for 2, and an "action" order string for 3.
                    Map<String, String> mapgate = (Map<String, String>) response.body().getData();
                    if (type == 2) {
                        //微信支付
                        payForWx(mapgate);
                    } else if (type == 3) {
                        payZhifuBao(mapgate);
                    } else {
                        ToastUtils.showToastShort("支付方式存在问题，请联系客服！");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                RestClient.processNetworkError(BusinessDetailActivity.this, t);
            }
        });
    }

    /**
     * Copies the gateway's signed fields into a WeChat PayReq; packageValue is the fixed value the
     * WeChat SDK uses for app payments. The outcome is not returned here; onResume reads a code
     * from the "wxCode " preference instead.
     */
    public void payForWx(Map<String, String> map) {
        PayReq request = new PayReq();
        request.appId = map.get("appid");
        request.partnerId = map.get("partnerid");
        request.prepayId = map.get("prepayid");
        request.nonceStr = map.get("noncestr");
        request.timeStamp = map.get("timestamp");
        request.packageValue = "Sign=WXPay";
        request.sign = map.get("sign");
        request.extData = "app data";
        api.sendReq(request);
    }

    public void payZhifuBao(Map<String, String> map) {
        // The "action" value is the signed order string passed to Alipay's payV2.
        final String orderInfo = map.get("action");   // 订单信息
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(BusinessDetailActivity.this);
                // payV2 blocks until the user finishes in Alipay, which is why this runs on a new
                // thread. The result map is posted to mHandler1 with what = 1.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler1.sendMessage(msg);
            }
        };
        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * Created with the activity on the main thread, so handleMessage runs where views and dialogs
     * can be touched. On success it stores vip_type "1" and reloads the post; "8000" means the
     * result is still being confirmed; any other status is reported as a failure.
     */
    private Handler mHandler1 = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // The payment sheet is closed whatever the result, and only if it is still
                    // showing.
                    if (payGetDialog != null && payGetDialog.isShowing())
                        payGetDialog.dismiss();
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToastShort("支付成功");
                        SPUtil.saveString("vip_type", "1");
                        setPostDetail();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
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
    };

    private String getUrl = "";

    @Override
    public void urlCopyGet() {
        // Builds the same link as the share icon, with userid left empty when the poster id is
        // unknown, and copies it to the clipboard. The toast appears only when Util.copy reports
        // success.
        if (noteDetail.getUser_id() != null) {
            getUrl = Constants.COMMERCIALDETAIL + "?id=" + id + "&userid=" + noteDetail.getUser_id() + "&isShare=1";
        } else {
            getUrl = Constants.COMMERCIALDETAIL + "?id=" + id + "&userid=" + "" + "&isShare=1";
        }
        if (Util.copy(this, getUrl)) {
            Util.toast(this, "复制成功");
        }
    }

    @Override
    public void createPic() {
    }


    //刷新详情数据
    @Override
    public void refreshUrl() {
        // Reloads the post when the share dialog asks for a refresh.
        setPostDetail();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the photo overlay is visible, any key just hides it and super is not called, so
        // Back closes the picture instead of the activity.
        if(rl_photo.getVisibility()==View.VISIBLE){
            rl_photo.setVisibility(View.GONE);
        }else{
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    @Override
    protected String activityName() {
        return null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 107) {
            // Both storage permissions must be granted, read first and write second, in the order
            // they were requested. This path does not check for launch.jpg; it uses
            // Util.getFileProjectImage directly.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                String path = Util.getFileProjectImage(this);
                String shareUrl = Constants.COMMERCIALDETAIL + "?id=" + id + "&userid=" + (noteDetail.getUser_id() != null ? noteDetail.getUser_id() : "") + "&isShare=1";
                new ShareDialog(this, noteDetail.getTitle(), "我在独角秀红人发现一个很赞的招聘需求", path, "#独角秀红人#我在独角秀红人发现了【一个很赞的招聘需求】@独角秀Live " + shareUrl, shareUrl, true, "", this).creat().show();
            } else {
                ToastUtils.showToastShort("权限未打开");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Code 1 reports success, closes the payment sheet and reloads the post; 2 reports failure
        // and 3 a cancel.
        int code = SPUtil.getInt("wxCode ");
        if (code == 1) {
            ToastUtils.showToastShort("支付成功");
            if (payGetDialog != null && payGetDialog.isShowing())
                payGetDialog.dismiss();
            setPostDetail();
        } else if (code == 2) {
            ToastUtils.showToastShort("支付失败");
        } else if (code == 3) {
            ToastUtils.showToastShort("支付取消");
        }
        // Resetting the code to 0 makes each stored result show only once, even though onResume
        // runs on every return to this screen.
        SPUtil.saveInt("wxCode ", 0);
    }
}
