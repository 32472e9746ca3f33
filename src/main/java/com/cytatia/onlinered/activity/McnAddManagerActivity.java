/*
 * Shows the resume detail for the id passed in the intent and links to the screens that edit each
 * part of it. getResumeDetail fetches the detail from the REST API on every onResume, on each
 * pull-to-refresh and after a child screen returns RESULT_OK. One reply code shows an add panel
 * instead of the detail. Other good replies are stored in noteDetail and resumId, and
 * initDataDetail then rebuilds the views from them. The click handlers read noteDetail and
 * resumId, and pull-to-refresh is allowed only while the scroll view is at its top, which the
 * scroll listener records in ptrScrollY.
 */
package com.cytatia.onlinered.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.adapter.CompanyEnterListAdapter;
import com.cytatia.onlinered.adapter.NotePlatformListAdapter;
import com.cytatia.onlinered.adapter.TakeIdeaListAdapter;
import com.cytatia.onlinered.bean.NotesDetailBean;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.util.GlideCircleTransform;
import com.cytatia.onlinered.util.NewHeaderRefreshView;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//管理者
public class McnAddManagerActivity extends BaseActivity implements NewHeaderRefreshView.openClos {
    /**
     * The bound views are null until ButterKnife.bind runs in onCreate, so nothing may touch them
     * before setContentView and bind have run.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.write_btn)
    ImageView writeBtn;
    @BindView(R.id.write_btn1)
    ImageView writeBtn1;
    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_base)
    LinearLayout ll_base;
    @BindView(R.id.image)
    RoundedImageView image;
    @BindView(R.id.tv_good_num)
    TextView tvGoodNum;
    @BindView(R.id.tv_good_old)
    TextView tvGoodOld;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_old_city)
    LinearLayout ll_old_city;
    @BindView(R.id.tv_build)
    TextView tv_build;
    @BindView(R.id.isshow)
    TextView isshow;
    @BindView(R.id.tv_progress)
    TextView tv_progress;
    @BindView(R.id.ll_intro)
    LinearLayout ll_intro;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.recycler_idea)
    RecyclerView recycler_idea;
    @BindView(R.id.ll_write1)
    LinearLayout llWrite1;
    @BindView(R.id.recycler_company)
    RecyclerView recyclerCompany;
    @BindView(R.id.recycler_platform)
    RecyclerView recycler_platform;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.image_company)
    ImageView image_company;
    @BindView(R.id.ll_company)
    LinearLayout ll_company;
    @BindView(R.id.iv_company_status)
    ImageView iv_company_status;
    @BindView(R.id.ll_add)
    LinearLayout ll_add;
    @BindView(R.id.nested_get)
    NestedScrollView nested_get;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;

    Unbinder unbinder;
    /**
     * Replaced in onCreate by the "id" extra. It is sent to the detail request and passed on by
     * tv_add and tv_open, which do not need a loaded detail.
     */
    private String id = "";
    /**
     * Set from data.getId() on each reply that has data. Until the first one it stays "", and the
     * intents from write_btn, ll_write1 and write_btn1 carry that value.
     */
    private String resumId = "";
    /**
     * Holds the order-type entries of the last detail that had any; its size enforces the
     * three-entry limit in onClick.
     */
    private List<NotesDetailBean.TakeList> experList = new ArrayList<>();
    /**
     * The last detail data. It is null before the first load, and a reply without data sets it
     * back to null, which makes initDataDetail and the click cases that check it do nothing.
     */
    private NotesDetailBean.Data noteDetail;
    /**
     * The last vertical scroll offset of nested_get, read by checkCanDoRefresh to decide whether a
     * pull may start a refresh.
     */
    private float ptrScrollY;
    private int post = 0;

    /**
     * The layout must be set before ButterKnife.bind, and bind must come before any view is
     * touched. The first data load is started by onResume, which runs after this.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcn_add_manager);
        ButterKnife.bind(this);

        SystemBarHelper.immersiveStatusBar(this, 0);
        SystemBarHelper.setStatusBarDarkMode(this);

        id = getIntent().getStringExtra("id");

        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        writeBtn1.setImageDrawable(getResources().getDrawable(R.mipmap.icon_home_tt_arrow));

        // Records the scroll offset so that a downward drag inside scrolled content is not taken
        // as a pull-to-refresh.
        nested_get.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                ptrScrollY = scrollY;
            }
        });

        // The header gets this activity as its openClos callback; the three callbacks at the end
        // of the class are empty.
        NewHeaderRefreshView refreshHeader = new NewHeaderRefreshView(this, this);
        ptrMain.setHeaderView(refreshHeader);
        ptrMain.addPtrUIHandler(refreshHeader);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getResumeDetail();
            }

            @Override
            public boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header) {
                // For example, at scrollY 120 a pull is refused; only at offset 0 does the
                // library's default check decide.
                if (ptrScrollY > 0) {
                    return false;
                }
                return super.checkCanDoRefresh(frame, content, header);
            }
        });
    }

    /**
     * Runs on first start and on every return to the screen, so the detail is always reloaded when
     * the screen is shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        getResumeDetail();
    }

    /**
     * Runs asynchronously through Retrofit's enqueue, whose callbacks run on the main thread, so
     * they may change views directly. Both callbacks stop the refresh animation first, so a pull
     * never leaves the header spinning.
     */
    void getResumeDetail() {
        RestClient.apiService().resumeCelebrityDetial(id, false).enqueue(new Callback<NotesDetailBean>() {
            @Override
            public void onResponse(Call<NotesDetailBean> call, Response<NotesDetailBean> response) {
                ptrMain.refreshComplete();
                // A retCode of 1000018 swaps the detail scroll view for the add panel. It is
                // tested before processResponseError, so that code never goes through the error
                // handler. A reply without a body (an HTTP error) goes to the error handler.
                if (response.body()!=null&&response.body().getRetCode()==1000018){
                    ll_add.setVisibility(View.VISIBLE);
                    nested_get.setVisibility(View.GONE);
                }else {
                    // A reply that arrives after the screen is destroyed is dropped: its images
                    // cannot be loaded into a destroyed activity.
                    if (RestClient.processResponseError(McnAddManagerActivity.this, response) && !isDestroyed()) {
                        ll_add.setVisibility(View.GONE);
                        nested_get.setVisibility(View.VISIBLE);
                        // When data is null, resumId keeps its previous value, while noteDetail
                        // becomes null and initDataDetail then changes nothing.
                        if (response.body().data!=null) {
                            resumId = "" + response.body().data.getId();
                        }
                        noteDetail = response.body().data;
                        initDataDetail();
                    }
                }
            }

            @Override
            public void onFailure(Call<NotesDetailBean> call, Throwable t) {
                ptrMain.refreshComplete();
                RestClient.processNetworkError(McnAddManagerActivity.this, t);
            }
        });
    }

    /**
     * Copies noteDetail into the views and does nothing when it is null. Some branches only make a
     * view visible (title text, ll_intro, llWrite1, tv_build) and never hide it, so a later reply
     * without that data leaves it shown.
     */
    private void initDataDetail() {
        if (noteDetail!=null) {
            if (noteDetail.getTitle()!=null&&!noteDetail.getTitle().isEmpty()){
                tv_title.setText(noteDetail.getTitle());
            }

            // A detail with a name shows the avatar, name, age and city block; one without a name
            // hides that block and shows the tv_build prompt instead.
            if (noteDetail.getName()!=null&&!noteDetail.getName().isEmpty()) {
                ll_base.setVisibility(View.VISIBLE);
                Glide.with(this).load(noteDetail.getHead_img()).transform(new GlideCircleTransform(this)).
                        placeholder(R.mipmap.head_imgb).into(image);
                tvGoodNum.setText(noteDetail.getName());
                ll_old_city.setVisibility(View.VISIBLE);
                // Sex "1" prefixes "男 | " and "2" prefixes "女 | "; "0", null or any other value
                // show only the age. For example, sex "2" with age 25 gives "女 | 25岁".
                if (noteDetail.getSex() != null && noteDetail.getSex().equals("0")) {
                    tvGoodOld.setText(noteDetail.getAge() + "岁");
                } else if (noteDetail.getSex() != null && noteDetail.getSex().equals("1")) {
                    tvGoodOld.setText("男 | " + noteDetail.getAge() + "岁");
                } else if (noteDetail.getSex() != null && noteDetail.getSex().equals("2")) {
                    tvGoodOld.setText("女 | " + noteDetail.getAge() + "岁");
                } else {
                    tvGoodOld.setText(noteDetail.getAge() + "岁");
                }
                tvCity.setText(noteDetail.getStay_place());
            } else {
                tv_build.setVisibility(View.VISIBLE);
                ll_base.setVisibility(View.GONE);
            }

            // Concatenated with "" so that a numeric percentage is set as text rather than passed
            // as an int.
            tv_progress.setText(noteDetail.percentage + "");

            if (noteDetail.signature!=null&&!noteDetail.signature.isEmpty()) {
                ll_intro.setVisibility(View.VISIBLE);
                tvIntro.setText(noteDetail.signature);
            }

            // The write prompt appears only when both money_place and typeName are null or empty;
            // one filled field is enough to keep it hidden.
            if ((noteDetail.getMoney_place() == null || noteDetail.getMoney_place().isEmpty()) &&
                    (noteDetail.typeName == null || noteDetail.typeName.isEmpty())) {
                llWrite1.setVisibility(View.VISIBLE);
            }

            // A new adapter and layout manager are attached on each load, so the list always
            // reflects the latest reply when it has entries.
            if (noteDetail.orderTypeList!=null&&noteDetail.orderTypeList.size()>0) {
                recycler_idea.setVisibility(View.VISIBLE);
                experList.clear();
                for (NotesDetailBean.TakeList data : noteDetail.orderTypeList) {
                    experList.add(data);
                }
                recycler_idea.setLayoutManager(Util.getRecyclerViewManager(false, this));
                TakeIdeaListAdapter adapter = new TakeIdeaListAdapter(this);
                recycler_idea.setAdapter(adapter);
                adapter.setData(experList, true);
            }else {
                recycler_idea.setVisibility(View.GONE);
            }
            // Only is_private equal to 1 hides isshow; every other value shows it.
            if (noteDetail.is_private==1) {
                isshow.setVisibility(View.GONE);
            }else {
                isshow.setVisibility(View.VISIBLE);
            }
            // org_status -1 hides the organisation row. 0 and 2 show it with the iv_resume_sy or
            // iv_resume_sr badge, and 1 shows it with the badge INVISIBLE, so the space stays
            // reserved. Any other value leaves the row as it was.
            switch (noteDetail.org_status){
                case -1:
                    ll_company.setVisibility(View.GONE);
                    break;
                case 0:
                    Glide.with(this).load(noteDetail.org_head_url).transform(new GlideCircleTransform(this)).
                            placeholder(R.mipmap.head_imgb).into(image_company);
                    ll_company.setVisibility(View.VISIBLE);
                    tv_company.setText(noteDetail.org_name);
                    iv_company_status.setVisibility(View.VISIBLE);
                    iv_company_status.setBackgroundResource(R.mipmap.iv_resume_sy);
                    break;
                case 1:
                    Glide.with(this).load(noteDetail.org_head_url).transform(new GlideCircleTransform(this)).
                            placeholder(R.mipmap.head_imgb).into(image_company);
                    ll_company.setVisibility(View.VISIBLE);
                    tv_company.setText(noteDetail.org_name);
                    iv_company_status.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    Glide.with(this).load(noteDetail.org_head_url).transform(new GlideCircleTransform(this)).
                            placeholder(R.mipmap.head_imgb).into(image_company);
                    ll_company.setVisibility(View.VISIBLE);
                    tv_company.setText(noteDetail.org_name);
                    iv_company_status.setVisibility(View.VISIBLE);
                    iv_company_status.setBackgroundResource(R.mipmap.iv_resume_sr);
                    break;
            }

            if (noteDetail.projectList!=null&&noteDetail.projectList.size()>0) {
                recyclerCompany.setVisibility(View.VISIBLE);
                recyclerCompany.setLayoutManager(Util.getRecyclerViewManager(false, this));
                CompanyEnterListAdapter adapter = new CompanyEnterListAdapter(this);
                recyclerCompany.setAdapter(adapter);
                // The detail id is passed as a string so that each project entry can refer to this
                // resume.
                adapter.setData(noteDetail.projectList, true, "" + noteDetail.getId());
            }else {
                recyclerCompany.setVisibility(View.GONE);
            }

            // The platform grid has six columns and gets a fresh adapter on every load. It is left
            // empty when platformList is null or empty.
            recycler_platform.setLayoutManager(new GridLayoutManager(this, 6));
            NotePlatformListAdapter adapter = new NotePlatformListAdapter(this);
            recycler_platform.setAdapter(adapter);
            if (noteDetail != null&&noteDetail.platformList!=null&&noteDetail.platformList.size()>0) {
                adapter.setData(noteDetail.platformList, true);
            }

            adapter.clickPos(new NotePlatformListAdapter.clickPos() {
                @Override
                public void click(int pos) {
                    // A later reload may have set noteDetail to null while this grid stays shown.
                    // pos comes from the adapter.
                    if (noteDetail!=null&&noteDetail.platformList.size()>0){
                        dialog(noteDetail.platformList.get(pos));
                    }
                }
            });
        }
    }

    /**
     * Builds a bottom sheet for one platform account. Both the content view and the dialog window
     * are set to full screen width, and the window sits at the bottom and wraps its content's
     * height.
     */
    void dialog(NotesDetailBean.PlatformList data){
        Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_show_platform, null);
        bottomDialog.setContentView(contentView);
        // setContentView has just attached the view to the dialog's window, which is why it has
        // layout params to change here.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = bottomDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        bottomDialog.getWindow().setAttributes(lp);

        // These lookups succeed only because the content view was set on the dialog above.
        ImageView image = bottomDialog.findViewById(R.id.image);
        TextView tv_nickname = bottomDialog.findViewById(R.id.tv_nickname);
        TextView tv_fen_num = bottomDialog.findViewById(R.id.tv_fen_num);

        Glide.with(this).load(data.logo_url).
                transform(new GlideCircleTransform(this)).
                placeholder(R.mipmap.head_imgb).into(image);

        // fens_num is concatenated, so any value type is shown as text after the fixed label.
        tv_nickname.setText("昵称 "+data.account_name);
        tv_fen_num.setText("粉丝 "+data.fens_num);

        bottomDialog.show();
    }

    /**
     * One handler serves every listed view and branches on the view id. The request codes 108, 103
     * and 101 are not told apart later: any RESULT_OK return reloads the detail.
     */
    @OnClick({R.id.write_btn, R.id.write_btn1, R.id.write_btn2, R.id.write_btn3, R.id.tv_title, R.id.ll_write1,
            R.id.tv_add, R.id.tv_build, R.id.tv_open, R.id.ll_exper, 2131297081})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.write_btn: //接单意向
            case R.id.ll_write1:
                // The check is for exactly 3, so at that size the toast replaces the screen; the
                // list only reaches that size from server data.
                if (experList.size()==3){
                    ToastUtils.showToastShort("接单意向最多只能添加3个");
                }else {
                    Intent intent = new Intent(this, TakeNotesTypeActivity.class);
                    intent.putExtra("resume_id", "" + resumId);
                    startActivityForResult(intent, 108);
                }
                break;
            case R.id.write_btn1:
            case R.id.ll_exper: //机构
                Intent intent1 = new Intent(this, ResumeAffiliationsActivity.class);
                intent1.putExtra("id",""+resumId);
                // The organisation name and logo are added only when the name is present;
                // otherwise the next screen gets just the resume id.
                if (noteDetail!=null&&noteDetail.org_name!=null) {
                    intent1.putExtra("org_name",""+noteDetail.org_name);
                    intent1.putExtra("org_url",""+noteDetail.org_head_url);
                }
                startActivity(intent1);
                break;
            // Listed in the annotation but given no action.
            case R.id.tv_title:
                break;
            case R.id.write_btn2: //公司经历
                // Uses noteDetail fields, so a tap before the first load returns data does
                // nothing, as tv_build.
                if (noteDetail!=null) {
                    Intent intentExper = new Intent(this, ResumeInExperienceActivity.class);
                    intentExper.putExtra("resume_id", "" + noteDetail.getId());
                    startActivityForResult(intentExper,103);
                }
                break;
            // The redId extra carries celebrity_id, not the resume id.
            case R.id.write_btn3: //媒体账号
                if (noteDetail!=null) {
                    Intent intent3 = new Intent(this, SelfMediaPlatformListActivity.class);
                    intent3.putExtra("redId", "" + noteDetail.celebrity_id);
                    startActivityForResult(intent3, 101);
                }
            break;
            // celebrity_id is sent both as celebrity_id and as mcnID, next to the resume id, title
            // and privacy flag.
            case R.id.tv_build://创建简历
                if (noteDetail!=null) {
                    Intent intent2 = new Intent(this, ResumeSetNameActivity.class);
                    intent2.putExtra("setName", false);
                    intent2.putExtra("haveName", true);
                    intent2.putExtra("celebrity_id", "" + noteDetail.celebrity_id);
                    intent2.putExtra("id", "" + noteDetail.getId());
                    intent2.putExtra("mcnID", "" + noteDetail.celebrity_id);
                    intent2.putExtra("name", noteDetail.getTitle());
                    intent2.putExtra("is_private", "" + noteDetail.is_private);
                    startActivity(intent2);
                }
                break;
            // Uses the intent id, so it works while the add panel is shown and noteDetail is still
            // null.
            case R.id.tv_add:
                Intent intent = new Intent(this, ResumeSetNameActivity.class);
                intent.putExtra("setName", true);
                intent.putExtra("haveName", false);
                intent.putExtra("mcnID", id);
                startActivity(intent);
                break;
            case R.id.tv_open:
                Intent intent2 = new Intent(this, NotesDataSaveNewActivity.class);
                intent2.putExtra("id",""+id);
                startActivity(intent2);
                break;
        }
    }

    /**
     * Reloads only when the child screen returns RESULT_OK. Android calls this before onResume,
     * which reloads as well, so such a return sends two requests.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            getResumeDetail();
        }
    }

    /**
     * Returns the fixed label for this screen to the BaseActivity hook.
     */
    @Override
    protected String activityName() {
        return "关于我们";
    }

    /**
     * The refresh header's open, close and missTop callbacks need no action on this screen, so all
     * three are empty.
     */
    @Override
    public void open() {

    }

    @Override
    public void cloase() {

    }

    @Override
    public void missTop() {

    }
}
