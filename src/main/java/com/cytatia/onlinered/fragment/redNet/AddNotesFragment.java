/*
 * Shows the user's note profile screen and lets them edit its parts. On every resume, every
 * pull-to-refresh and every refresh tap, getResumeDetail loads the record through
 * resumeCelebrityDetial. initDataDetail then fills the header, order types, organization row,
 * project list and platform grid from NotesDetailBean.Data. The loaded record stays in noteDetail,
 * id and experList, and onClick reads them to pass ids, names and limits to the edit activities it
 * starts. A scroll listener stores the offset in ptrScrollY; that offset toggles the floating
 * buttons and stops pull-to-refresh unless the page is at the top. Several bottom dialogs built
 * from shared layouts show platform details, confirm a delete, or prompt the user to complete
 * their profile.
 */
package com.cytatia.onlinered.fragment.redNet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.tools.ScreenUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.AccountSettingActivity;
import com.cytatia.onlinered.activity.NotesDataSaveNewActivity;
import com.cytatia.onlinered.activity.ResumeAffiliationsActivity;
import com.cytatia.onlinered.activity.ResumeInExperienceActivity;
import com.cytatia.onlinered.activity.ResumeSetNameActivity;
import com.cytatia.onlinered.activity.SelfMediaPlatformListActivity;
import com.cytatia.onlinered.activity.TakeNotesTypeActivity;
import com.cytatia.onlinered.adapter.CompanyEnterListAdapter;
import com.cytatia.onlinered.adapter.NotePlatformListAdapter;
import com.cytatia.onlinered.adapter.TakeIdeaListAdapter;
import com.cytatia.onlinered.base.BaseFragment;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.bean.NotesDetailBean;
import com.cytatia.onlinered.bean.PersonalJson;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.AdapterWrapper;
import com.cytatia.onlinered.util.GlideCircleTransform;
import com.cytatia.onlinered.util.NewHeaderRefreshView;
import com.cytatia.onlinered.util.SwipeToLoadHelper;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 添加笔记
 */
public class AddNotesFragment extends BaseFragment implements NewHeaderRefreshView.openClos {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    Unbinder unbinder;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.write_btn)
    ImageView writeBtn;
    @BindView(R.id.ptr_main)
    PtrClassicFrameLayout ptrMain;
    @BindView(R.id.nested_view)
    NestedScrollView nested_view;

    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;
    @BindView(R.id.write_btn1)
    ImageView writeBtn1;
    @BindView(R.id.image)
    RoundedImageView image;
    @BindView(R.id.tv_good_num)
    TextView tvGoodNum;
    @BindView(R.id.tv_good_old)
    TextView tvGoodOld;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.btn_img)
    ImageView btnImg;
    @BindView(R.id.image_company)
    ImageView image_company;
    @BindView(R.id.iv_company_status)
    ImageView iv_company_status;
    @BindView(R.id.tv_company)
    TextView tv_company;
    /**
     * Server id of the loaded record, kept as a String for intent extras. It starts empty, so
     * extras built from it hold "" until a load returns data, and onActivityResult can replace it.
     */
    private String id = "";
    @BindView(R.id.recycler_idea)
    RecyclerView recycler_idea;
    @BindView(R.id.recycler_company)
    RecyclerView recyclerCompany;
    @BindView(R.id.recycler_platform)
    RecyclerView recycler_platform;
    /**
     * Data payload from the last successful getResumeDetail. It is null before the first load,
     * which is why onClick and initDataDetail check it before reading fields.
     */
    private NotesDetailBean.Data noteDetail;
    /**
     * Copy of the order types shown in recycler_idea. onClick compares its size with 3 to decide
     * whether another may be added, so it must be refilled or cleared on every load.
     */
    private List<NotesDetailBean.TakeList> experList = new ArrayList<>();
    @BindView(R.id.tv_progress)
    TextView tv_progress;
    @BindView(R.id.ll_intro)
    LinearLayout ll_intro;
    @BindView(R.id.tv_build)
    TextView tv_build;
    @BindView(R.id.tv_intro)
    TextView tv_intro;
    @BindView(R.id.ll_add)
    LinearLayout ll_add;
    @BindView(R.id.new_img)
    ImageView newImg;
    @BindView(R.id.ll_write1)
    LinearLayout llWrite1;
    @BindView(R.id.refresh_img)
    ImageView refresh_img;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_base)
    LinearLayout ll_base;
    @BindView(R.id.ll_company)
    LinearLayout ll_company;
    @BindView(R.id.ll_tool)
    LinearLayout ll_tool;
    /**
     * Latest vertical offset of nested_view, written by the scroll listener. checkCanDoRefresh
     * reads it so a pull starts a refresh only when the page sits at offset 0.
     */
    private float ptrScrollY;
    @BindView(R.id.ll_old_city)
    LinearLayout ll_old_city;

    /**
     * Layout resource for this fragment, handed to the base class, which inflates it.
     */
    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_add_notes;
    }

    /**
     * Sets up the title bar, the scroll-driven toolbar and the pull-to-refresh header. It runs
     * once per view, while data loading is left to onResume.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SystemBarHelper.setHeightAndPadding(getActivity(), rlTitle);
        nested_view.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                ptrScrollY = scrollY;
                // The 160 dp threshold is converted to pixels for the device; on a screen with
                // density 3 it is about 480 px. Scrolling past it shows newImg, refresh_img and
                // ll_tool, and scrolling back above it hides all three.
                if (scrollY > ScreenUtils.dip2px(getActivity(), 160)) {
                    newImg.setVisibility(View.VISIBLE);
                    refresh_img.setVisibility(View.VISIBLE);
                    ll_tool.setVisibility(View.VISIBLE);
                } else {
                    newImg.setVisibility(View.GONE);
                    refresh_img.setVisibility(View.GONE);
                    ll_tool.setVisibility(View.GONE);
                }
            }
        });

        // The same header is installed as the visible view and added as a UI handler, so it
        // follows the frame's pull and refresh state. This fragment is passed as its openClos
        // listener, and the three callbacks below do nothing.
        NewHeaderRefreshView header = new NewHeaderRefreshView(getActivity(), this);
        ptrMain.setHeaderView(header);
        ptrMain.addPtrUIHandler(header);
        ptrMain.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull reuses the normal load path; both response callbacks in getResumeDetail
                // call refreshComplete, which closes the header.
                getResumeDetail();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Returning false while the page is scrolled down stops a downward drag in
                // mid-page from starting a refresh; at the top, the default content check decides.
                if (ptrScrollY > 0) {
                    return false;
                }
                return super.checkCanDoRefresh(frame, content, header);
            }
        });
    }
    /**
     * Left empty because loading happens in onResume, so the screen reloads each time it comes
     * back to the foreground.
     */
    @Override
    protected void loadData() {
    }

    /**
     * The openClos callbacks from the refresh header are accepted, but this fragment does nothing
     * on them.
     */
    @Override
    public void cloase() {
    }

    @Override
    public void open() {
    }

    @Override
    public void missTop() {
    }

    /**
     * Reloads on each resume so changes made in the activities started from onClick show up on
     * return. newImg starts visible only when the stored per_type is "2", but the scroll listener
     * later sets it by scroll offset.
     */
    @Override
    public void onResume() {
        super.onResume();
        getResumeDetail();
        if (SPUtil.getString("per_type").equals("2")) {
            newImg.setVisibility(View.VISIBLE);
        } else {
            newImg.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the record asynchronously. On a response it first scrolls back to the top and ends
     * any refresh, so the header closes whatever branch follows.
     */
    void getResumeDetail() {
        SPUtil.getString("per_type").equals("2");
        Call<NotesDetailBean> resumeDetailCall = RestClient.apiService().resumeCelebrityDetial("", false);
        resumeDetailCall.enqueue(new Callback<NotesDetailBean>() {
            @Override
            public void onResponse(Call<NotesDetailBean> call, Response<NotesDetailBean> response) {
                nested_view.scrollTo(0, 0);
                ptrMain.refreshComplete();
                // When the body carries return code 1000018, only ll_add is shown and the method
                // returns early. noteDetail, id and the bound views keep the values from the
                // previous load.
                if (response.body() != null && response.body().getRetCode() == 1000018) {
                    ll_add.setVisibility(View.VISIBLE);
                    return;
                }
                // processResponseError acts as a pass flag: false stops here, and true goes on to
                // bind the data.
                if (!RestClient.processResponseError(getActivity(), response)) {
                    return;
                }

                ll_add.setVisibility(View.GONE);
                // id changes only when data is present, but noteDetail is always assigned. A null
                // data therefore clears noteDetail while id keeps its old value, and
                // initDataDetail then changes nothing.
                if (response.body().data != null)
                    id = String.valueOf(response.body().data.getId());
                noteDetail = response.body().data;
                initDataDetail();
            }

            @Override
            public void onFailure(Call<NotesDetailBean> call, Throwable t) {
                ptrMain.refreshComplete();
                RestClient.processNetworkError(getActivity(), t);
            }
        });
    }

    /**
     * One ButterKnife handler for every listed view. Ids that share a case, such as a header
     * button and its floating or inline copy, do the same thing.
     */
    @OnClick({R.id.iv_add, R.id.write_btn, R.id.write_btn1, R.id.ll_exper, R.id.new_img, R.id.write_btn2, R.id.write_btn3, R.id.tv_title, R.id.ll_write1, R.id.tv_build, R.id.refresh_img, R.id.tv_fresh, R.id.tv_open, R.id.btn_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                // The flags here are the reverse of the tv_build/tv_title case below, which also
                // passes the existing record's id, title and privacy.
                Intent intent = new Intent(getActivity(), ResumeSetNameActivity.class);
                intent.putExtra("setName", true);
                intent.putExtra("haveName", false);
                getActivity().startActivity(intent);
                break;
            case R.id.write_btn:
            case R.id.ll_write1:
                // The limit is three order types. experList holds the order types from the last
                // load with data.
                if (experList.size() == 3) {
                    // The toast says that at most three order intents can be added; the "" + id
                    // extra below is empty before any load with data.
                    ToastUtils.showToastShort("接单意向最多只能添加3个");
                } else {
                    Intent intent2 = new Intent(getActivity(), TakeNotesTypeActivity.class);
                    intent2.putExtra("resume_id", "" + id);
                    startActivity(intent2);
                }
                break;
            case R.id.write_btn2:
                Intent intentrr = new Intent(getActivity(), ResumeInExperienceActivity.class);
                // resume_id is added only for a loaded record with a positive id; otherwise the
                // activity opens without it.
                if (noteDetail != null && noteDetail.getId() > 0)
                    intentrr.putExtra("resume_id", noteDetail.getId() + "");
                getActivity().startActivity(intentrr);
                break;
            case R.id.write_btn3:
                startActivity(new Intent(getActivity(), SelfMediaPlatformListActivity.class));
                break;
            case R.id.write_btn1:
            case R.id.ll_exper:
                Intent intent2 = new Intent(getActivity(), ResumeAffiliationsActivity.class);
                intent2.putExtra("id", "" + id);
                // The organization name and logo are passed only when the loaded record has an
                // org_name; id goes in every time.
                if (noteDetail != null && noteDetail.org_name != null) {
                    intent2.putExtra("org_name", "" + noteDetail.org_name);
                    intent2.putExtra("org_url", "" + noteDetail.org_head_url);
                }
                startActivity(intent2);
                break;
            case R.id.tv_fresh:
            case R.id.refresh_img:
                // A manual refresh goes through the same load and bind path as a pull and
                // onResume.
                getResumeDetail();
                break;
            case R.id.new_img:
            case R.id.tv_open:
                Intent intent3 = new Intent(getActivity(), NotesDataSaveNewActivity.class);
                intent3.putExtra("id", ""+id);
                startActivity(intent3);
                break;
            case R.id.tv_build:
            case R.id.tv_title:
                // Nothing happens before a record is loaded, because every extra here comes from
                // noteDetail.
                if (noteDetail != null) {
                    Intent intent1 = new Intent(getActivity(), ResumeSetNameActivity.class);
                    intent1.putExtra("setName", false);
                    intent1.putExtra("haveName", true);
                    intent1.putExtra("celebrity_id", "" + noteDetail.celebrity_id);
                    intent1.putExtra("id", "" + noteDetail.getId());
                    intent1.putExtra("name", noteDetail.getTitle());
                    intent1.putExtra("is_private", "" + noteDetail.is_private);
                    getActivity().startActivity(intent1);
                }
                break;
        }
    }

    /**
     * Formats to two decimals, so 3.456 becomes "3.46".
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.00");

    /**
     * Binds noteDetail to the screen, showing or hiding each section by whether its data is
     * present. It runs on every load, so the adapters are rebuilt each time rather than updated.
     */
    private void initDataDetail() {
        if (noteDetail != null) {
            // An empty or missing title leaves the previous texts in place instead of clearing
            // them.
            if (noteDetail.getTitle() != null && !noteDetail.getTitle().isEmpty()) {
                tv_title.setText(noteDetail.getTitle());
                toolbarTitle.setText(noteDetail.getTitle());
            }
            tv_progress.setText("" + noteDetail.percentage);
            if (noteDetail.signature != null && !noteDetail.signature.isEmpty()) {
                ll_intro.setVisibility(View.VISIBLE);
                tv_intro.setText(noteDetail.signature);
            } else {
                ll_intro.setVisibility(View.GONE);
            }
            // A non-empty name chooses between the filled profile block ll_base and the tv_build
            // prompt.
            if (noteDetail.getName() != null && !noteDetail.getName().isEmpty()) {
                ll_base.setVisibility(View.VISIBLE);
                tv_build.setVisibility(View.GONE);
                Glide.with(getActivity()).load(noteDetail.getHead_img()).
                        transform(new GlideCircleTransform(getActivity())).placeholder(R.mipmap.head_imgb).into(image);
                tvGoodNum.setText(noteDetail.getName());
                ll_old_city.setVisibility(View.VISIBLE);
                // For sex "0", and for any value other than "1" or "2", the age row shows only
                // when the age is positive or a stay place exists; age 0 with an empty place hides
                // ll_old_city. For "1" and "2" the row stays visible and shows the age even when
                // it is 0, as in "男   0岁".
                if (noteDetail.getSex() != null && noteDetail.getSex().equals("0")) {
                    if (noteDetail.getAge() > 0) {
                        ll_old_city.setVisibility(View.VISIBLE);
                        tvGoodOld.setText(noteDetail.getAge() + "岁");
                    } else {
                        if (noteDetail.getStay_place() != null && !noteDetail.getStay_place().isEmpty()) {
                            ll_old_city.setVisibility(View.VISIBLE);
                        } else {
                            ll_old_city.setVisibility(View.GONE);
                        }
                    }
                } else if (noteDetail.getSex() != null && noteDetail.getSex().equals("1")) {
                    tvGoodOld.setText("男   " + noteDetail.getAge() + "岁");
                } else if (noteDetail.getSex() != null && noteDetail.getSex().equals("2")) {
                    tvGoodOld.setText("女   " + noteDetail.getAge() + "岁");
                } else {
                    tvGoodOld.setText("" + noteDetail.getAge() + "岁");
                    if (noteDetail.getAge() > 0) {
                        ll_old_city.setVisibility(View.VISIBLE);
                        tvGoodOld.setText(noteDetail.getAge() + "岁");
                    } else {
                        if (noteDetail.getStay_place() != null && !noteDetail.getStay_place().isEmpty()) {
                            ll_old_city.setVisibility(View.VISIBLE);
                        } else {
                            ll_old_city.setVisibility(View.GONE);
                        }
                    }
                }
                // The city text is set in every branch, even when its row is hidden.
                tvCity.setText(noteDetail.getStay_place());
            } else {
                tv_build.setVisibility(View.VISIBLE);
                ll_base.setVisibility(View.GONE);
            }

            // llWrite1, the prompt to add an intent, appears only when both the money place and
            // the type name are empty or missing.
            if ((noteDetail.getMoney_place() == null || noteDetail.getMoney_place().isEmpty()) && (noteDetail.typeName == null || noteDetail.typeName.isEmpty())) {
                llWrite1.setVisibility(View.VISIBLE);
            } else {
                llWrite1.setVisibility(View.GONE);
            }
            // experList is refilled by copying orderTypeList and is cleared when that list is
            // empty. The three-item check in onClick therefore always follows the latest load.
            if (noteDetail.orderTypeList != null && noteDetail.orderTypeList.size() > 0) {
                recycler_idea.setVisibility(View.VISIBLE);
                experList.clear();
                for (NotesDetailBean.TakeList list : noteDetail.orderTypeList) {
                    experList.add(list);
                }
                recycler_idea.setLayoutManager(Util.getRecyclerViewManager(false, getActivity()));
                TakeIdeaListAdapter adapter = new TakeIdeaListAdapter(getActivity());
                recycler_idea.setAdapter(adapter);
                adapter.setData(experList, true);
            } else {
                experList.clear();
                recycler_idea.setVisibility(View.GONE);
            }
            // org_status chooses the organization row: -1 hides it, 0 and 2 show it with one of
            // two badge images, and 1 shows it with the badge INVISIBLE so its space is kept. Any
            // other value leaves the row as it was.
            switch (noteDetail.org_status) {
                case -1:
                    ll_company.setVisibility(View.GONE);
                    break;
                case 0:
                    Glide.with(getActivity()).load(noteDetail.org_head_url).
                            transform(new GlideCircleTransform(getActivity())).placeholder(R.mipmap.head_imgb).into(image_company);
                    ll_company.setVisibility(View.VISIBLE);
                    tv_company.setText(noteDetail.org_name);
                    iv_company_status.setVisibility(View.VISIBLE);
                    iv_company_status.setBackgroundResource(R.mipmap.iv_resume_sy);
                    break;
                case 1:
                    Glide.with(getActivity()).load(noteDetail.org_head_url).
                            transform(new GlideCircleTransform(getActivity())).placeholder(R.mipmap.head_imgb).into(image_company);
                    ll_company.setVisibility(View.VISIBLE);
                    tv_company.setText(noteDetail.org_name);
                    iv_company_status.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    Glide.with(getActivity()).load(noteDetail.org_head_url).
                            transform(new GlideCircleTransform(getActivity())).placeholder(R.mipmap.head_imgb).into(image_company);
                    ll_company.setVisibility(View.VISIBLE);
                    tv_company.setText(noteDetail.org_name);
                    iv_company_status.setVisibility(View.VISIBLE);
                    iv_company_status.setBackgroundResource(R.mipmap.iv_resume_sr);
                    break;
            }
            // The project list gets the record id as a string along with the items; an empty or
            // missing list hides the view.
            if (noteDetail.projectList != null && noteDetail.projectList.size() > 0) {
                recyclerCompany.setVisibility(View.VISIBLE);
                recyclerCompany.setLayoutManager(Util.getRecyclerViewManager(false, getActivity()));
                CompanyEnterListAdapter adapter2 = new CompanyEnterListAdapter(getActivity());
                recyclerCompany.setAdapter(adapter2);
                adapter2.setData(noteDetail.projectList, true, "" + noteDetail.getId());
            } else {
                recyclerCompany.setVisibility(View.GONE);
            }
            // The platform grid is rebuilt with six columns on every bind; setData is skipped for
            // an empty list, so the new adapter keeps its starting content.
            recycler_platform.setLayoutManager(new GridLayoutManager(getActivity(), 6));
            NotePlatformListAdapter adapter3 = new NotePlatformListAdapter(getActivity());
            recycler_platform.setAdapter(adapter3);
            if (noteDetail != null && noteDetail.platformList != null && noteDetail.platformList.size() > 0) {
                adapter3.setData(noteDetail.platformList, true);
            }
            // The click callback reads noteDetail when the click happens, so pos indexes the
            // platform list from the most recent load.
            adapter3.clickPos(new NotePlatformListAdapter.clickPos() {
                @Override
                public void click(int pos) {
                    if (noteDetail != null && noteDetail.platformList != null && noteDetail.platformList.size() > 0) {
                        dialog(noteDetail.platformList.get(pos));
                    }
                }
            });
        }
    }

    /**
     * Dialog held at fragment level, read by showDiaLog, submitDelete and setDefault; the methods
     * that build dialogs use local variables of the same name, which hide this field.
     */
    Dialog chooseSexDialog = null;

    /**
     * Bottom sheet for one platform, showing its logo, account name and fan count. The content
     * width is set to the screen width and the window to MATCH_PARENT by WRAP_CONTENT, so the
     * sheet spans the bottom edge.
     */
    void dialog(NotesDetailBean.PlatformList pPlatformList) {
        Dialog chooseSexDialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_show_platform, null);
        chooseSexDialog.setContentView(contentView);
        // Layout params exist here only because setContentView has already attached the view to
        // the dialog window.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        chooseSexDialog.setCanceledOnTouchOutside(true);
        chooseSexDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = chooseSexDialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        chooseSexDialog.getWindow().setAttributes(params);
        ImageView iv = (ImageView) chooseSexDialog.findViewById(R.id.image);
        TextView name = (TextView) chooseSexDialog.findViewById(R.id.tv_nickname);
        TextView number = (TextView) chooseSexDialog.findViewById(R.id.tv_fen_num);
        Glide.with(getActivity()).load(pPlatformList.logo_url).transform(new GlideCircleTransform(getActivity())).placeholder(R.mipmap.head_imgb).into(iv);
        name.setText("昵称 " + pPlatformList.account_name);
        number.setText("粉丝 " + pPlatformList.fens_num);
        chooseSexDialog.show();
    }

    /**
     * Yes/no confirmation that neither a back press nor an outside tap can close. Both buttons
     * dismiss it first, and only "是" goes on to call submitDelete with the given id and pos.
     */
    private void noSignDelete(String id, int pos) {
        Dialog chooseSexDialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_message_base, null);
        chooseSexDialog.setContentView(contentView);
        chooseSexDialog.setCanceledOnTouchOutside(false);
        chooseSexDialog.setCancelable(false);
        chooseSexDialog.show();

        TextView tvMsg = (TextView) chooseSexDialog.findViewById(R.id.tv_msg);
        TextView tvContent = (TextView) chooseSexDialog.findViewById(R.id.tv_content);
        TextView btnLeft = (TextView) chooseSexDialog.findViewById(R.id.btn_left);
        TextView btnRight = (TextView) chooseSexDialog.findViewById(R.id.btn_right);
        btnLeft.setText("否");
        btnLeft.setTextColor(getResources().getColor(R.color.color999999));
        btnRight.setText("是");
        tvMsg.setText("是否删除");
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseSexDialog.dismiss();
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseSexDialog.dismiss();
                //删除接口
                submitDelete(id, pos);
            }
        });
        chooseSexDialog.show();
    }

    /**
     * Notice with one button: the left button and the center divider are hidden, so only "知道了"
     * remains. Pressing it dismisses this dialog and the one held in the chooseSexDialog field.
     */
    void showDiaLog() {
        final Dialog chooseSexDialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_message_base, null);
        chooseSexDialog.setContentView(contentView);

        TextView tvMsg = (TextView) chooseSexDialog.findViewById(R.id.tv_msg);
        TextView tvContent = (TextView) chooseSexDialog.findViewById(R.id.tv_content);
        TextView btnLeft = (TextView) chooseSexDialog.findViewById(R.id.btn_left);
        TextView btnRight = (TextView) chooseSexDialog.findViewById(R.id.btn_right);
        View vCeter = (View) chooseSexDialog.findViewById(R.id.view_center);
        tvMsg.setVisibility(View.GONE);
        tvContent.setText("当前只有一份资料时无法删除");
        btnLeft.setVisibility(View.GONE);
        vCeter.setVisibility(View.GONE);
        btnRight.setText("知道了");
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseSexDialog.dismiss();
                AddNotesFragment.this.chooseSexDialog.dismiss();
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseSexDialog.dismiss();
                AddNotesFragment.this.chooseSexDialog.dismiss();
            }
        });
        chooseSexDialog.show();
    }

    /**
     * Sends the id in a map under the key "id". Any HTTP response shows the success toast and then
     * dismisses the dialog held in the field; a transport failure goes to processNetworkError.
     */
    private void submitDelete(String dId, int pos) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", dId);
        RestClient.apiService().deleteNoteList(param).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                ToastUtils.showToastShort("删除成功");
                chooseSexDialog.dismiss();
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(getActivity(), t);
            }
        });
    }

    /**
     * Only request code 100 returning RESULT_OK replaces id with the tId extra; every other result
     * is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            id = data.getStringExtra("tId");
        }
    }

    /**
     * Loads the red-net profile and stores its nickname in nickName when the body holds data;
     * network failures go to processNetworkError.
     */
    private void initRedUserInfo() {
        Call<PersonalJson> redNetInfo = RestClient.apiService().getRedNetInfo();
        redNetInfo.enqueue(new Callback<PersonalJson>() {
            @Override
            public void onResponse(Call<PersonalJson> call, Response<PersonalJson> response) {
                if (response.body().getData() != null)
                    nickName = response.body().getData().getNickname();
            }

            @Override
            public void onFailure(Call<PersonalJson> call, Throwable t) {
                RestClient.processNetworkError(getActivity(), t);
            }
        });
    }

    String nickName;

    /**
     * Prompt to complete the profile, which closes only through its buttons. Cancel just
     * dismisses, and confirm dismisses and then opens AccountSettingActivity.
     */
    private void setDataDialgo() {
        final Dialog chooseSexDialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_message_base, null);
        chooseSexDialog.setContentView(contentView);
        chooseSexDialog.setCanceledOnTouchOutside(false);
        chooseSexDialog.setCancelable(false);

        TextView tvMsg = (TextView) chooseSexDialog.findViewById(R.id.tv_msg);
        TextView tvContent = (TextView) chooseSexDialog.findViewById(R.id.tv_content);
        TextView btnLeft = (TextView) chooseSexDialog.findViewById(R.id.btn_left);
        TextView btnRight = (TextView) chooseSexDialog.findViewById(R.id.btn_right);
        tvMsg.setText("完善资料");
        tvContent.setText("个人资料未完善，是否去完善？");
        btnLeft.setText("取消");
        btnLeft.setTextColor(getResources().getColor(R.color.color999999));
        btnRight.setText("确定");
        btnRight.setTextColor(getResources().getColor(R.color.mainColor));
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseSexDialog.dismiss();
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseSexDialog.dismiss();
                Intent intent = new Intent(getActivity(), AccountSettingActivity.class);
                startActivity(intent);
            }
        });
        chooseSexDialog.show();
    }

    /**
     * Asks the server to set the given id as default. Any response shows the success toast and
     * cancels the field dialog if one is held; a transport failure goes to processNetworkError.
     */
    private void setDefault(String id) {
        Call<BaseJSON> resumeCall = RestClient.apiService().setDefault(id);
        resumeCall.enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                ToastUtils.showToastShort("设置成功");
                if (chooseSexDialog != null) chooseSexDialog.cancel();
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(getActivity(), t);
            }
        });
    }
}
