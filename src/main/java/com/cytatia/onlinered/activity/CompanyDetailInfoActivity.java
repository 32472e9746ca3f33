/*
 * On create, the "id" extra starts two independent requests: loadData stores the company record in
 * entity and showData draws the header, info rows, follow button and banner from it, while
 * getClassify rebuilds classifyList and the task pager. The entity field is the shared state:
 * clicks, share text, the QR dialog and the share link all read it, so nothing responds before the
 * first load. Following and refreshUrl reload the whole record instead of changing the views
 * locally. A banner tap stores its picture in bigImgUrl, which the full-screen view and saveImage
 * then use.
 */
package com.cytatia.onlinered.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.stx.xhb.xbanner.XBanner;
import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.bean.BannerImg;
import com.cytatia.onlinered.bean.GoodsCategoryBean;
import com.cytatia.onlinered.bean.LittleEntity;
import com.cytatia.onlinered.bean.OtherscenterEntity;
import com.cytatia.onlinered.bean.PersonalUser;
import com.cytatia.onlinered.fragment.MyMineBussinessFragment;
import com.cytatia.onlinered.global.SearchPagerSlidingTabStrip;
import com.cytatia.onlinered.net.Constants;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.DownloadUtil;
import com.cytatia.onlinered.util.HorizontalNewBanner;
import com.cytatia.onlinered.util.ImgUtils;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;
import com.cytatia.onlinered.util.text.ExpandableTextView;
import com.cytatia.onlinered.view.ShareDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 企业主页: a company's page, opened with the company account's user id as the String extra "id"
 * (from a scanned QR code also with "shareString", the query of the scanned link). It shows the
 * company data (getPersonBusinessInfo), its photos in the banner and its tasks per goods category
 * (getGoodsCategoryList, one MyMineBussinessFragment each); visitors can follow it (followcreates),
 * open its profile page, share it and show its QR code.
 */
public class CompanyDetailInfoActivity extends BaseActivity implements ShareDialog.OnClickViewGet {
    @BindView(R.id.rl_title) RelativeLayout rlTitle;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.toolbar_title) TextView toolbarTitle;
    @BindView(R.id.iv_back) ImageView iv_back;
    @BindView(R.id.share_img) ImageView shareImg;
    @BindView(R.id.view_one) View viewOne;
    @BindView(R.id.ibanner) HorizontalNewBanner ibanner;
    @BindView(R.id.ll_company) LinearLayout llCompany;
    @BindView(R.id.image) RoundedImageView image;
    @BindView(R.id.tv_good_num) TextView tvGoodNum;
    @BindView(R.id.tv_verify) ImageView tvVerify;
    @BindView(R.id.tv_intro) TextView tvIntro;
    @BindView(R.id.enter_btn) TextView enterBtn;
    @BindView(R.id.v1) View v1;
    @BindView(R.id.tv_company) TextView tv_company;
    @BindView(R.id.ll_gs_home) LinearLayout ll_gs_home;
    @BindView(R.id.company_home) TextView companyHome;
    @BindView(R.id.ll_gs_address) LinearLayout ll_gs_address;
    @BindView(R.id.company_address) TextView companyAddress;
    @BindView(R.id.ll_gs_intro) LinearLayout ll_gs_intro;
    @BindView(R.id.company_intro) ExpandableTextView companyIntro;
    @BindView(R.id.tv_num) TextView tv_num;
    @BindView(R.id.tabs) SearchPagerSlidingTabStrip tabsFragment;
    @BindView(R.id.app_pager) ViewPager appPager;
    @BindView(R.id.get_ll_bottom) LinearLayout getLlBottom;
    @BindView(R.id.tv_btn) TextView tv_btn;
    @BindView(R.id.rl_photo) RelativeLayout rlPhoto;
    @BindView(R.id.iv_photo) ImageView ivPhoto;
    @BindView(R.id.big_tip) ImageView bigTip;
    @BindView(R.id.big_delete) ImageView bigDelete;
    @BindView(R.id.big_save) ImageView bigSave;

    /**
     * The company's user id; it is used in both requests, the follow call, the share link and the
     * own-page check.
     */
    private String id;
    /**
     * Null unless opened from a scanned link; shareUrl appends it unchanged.
     */
    private String shareString;
    /**
     * Null until the first successful response; replaced on every reload.
     */
    private PersonalUser entity;
    /**
     * Set only by a banner tap.
     */
    private String bigImgUrl;
    /**
     * One entry per pager tab, in tab order; index 0 is always the "全部" entry built in
     * getClassify.
     */
    private final List<GoodsCategoryBean.DataBean> classifyList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_detail_info);
        ButterKnife.bind(this);
        SystemBarHelper.setHeightAndPadding(this, rlTitle);
        id = getIntent().getStringExtra("id");
        shareString = getIntent().getStringExtra("shareString");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The full-screen photo closes on a tap; saving needs the storage permission first.
        rlPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlPhoto.setVisibility(View.GONE);
            }
        });
        bigSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImage();
            }
        });
        // Businesses do not follow companies, and nobody follows his own company.
        boolean own = id != null && id.equals(SPUtil.getString("userId"));
        // This runs before the empty-id check, so the bar's visibility is set even when nothing
        // loads. Example: id "15" while the stored userId is "15" hides the bar.
        getLlBottom.setVisibility(own || SPUtil.getInt("user_type") == 2 ? View.GONE : View.VISIBLE);
        // With no id, no request is sent, entity stays null and every click handler returns at
        // once.
        if (TextUtils.isEmpty(id)) {
            ToastUtils.showToastShort("企业信息不存在");
            return;
        }
        // The two responses fill separate views, so either may arrive first.
        loadData();
        getClassify();
    }

    @Override
    protected String activityName() {
        return "企业主页";
    }

    private void loadData() {
        RestClient.apiService().getPersonBusinessInfo(id).enqueue(new Callback<OtherscenterEntity>() {
            @Override
            public void onResponse(Call<OtherscenterEntity> call, Response<OtherscenterEntity> response) {
                if (!RestClient.processResponseError(CompanyDetailInfoActivity.this, response)
                        || response.body().data == null || isFinishing()) {
                    return;
                }
                entity = response.body().data;
                showData();
            }

            @Override
            public void onFailure(Call<OtherscenterEntity> call, Throwable t) {
                RestClient.processNetworkError(CompanyDetailInfoActivity.this, t);
            }
        });
    }

    private String name() {
        // Example: name "" with nickname "abc" gives "abc".
        return !TextUtils.isEmpty(entity.name) ? entity.name : entity.getNickname();
    }

    private String logo() {
        return !TextUtils.isEmpty(entity.companyHead) ? entity.companyHead : entity.getHeadimgurl();
    }

    private void showData() {
        toolbarTitle.setText(name());
        tvGoodNum.setText(name());
        Glide.with(this).load(logo()).placeholder(R.mipmap.head_imgb).into(image);
        // Company verification status 3 is "已认证", as on the company data screen.
        tvVerify.setVisibility(entity.status == 3 ? View.VISIBLE : View.GONE);
        tvIntro.setText(entity.industryName);
        tvIntro.setVisibility(TextUtils.isEmpty(entity.industryName) ? View.GONE : View.VISIBLE);
        showRow(ll_gs_home, companyHome, entity.homepage);
        showRow(ll_gs_address, companyAddress, entity.companyAddress);
        showRow(ll_gs_intro, companyIntro, entity.companyProfile);
        // Example: a null recruitNum shows "招募任务（0）".
        tv_num.setText("招募任务（" + (entity.recruitNum == null ? "0" : entity.recruitNum) + "）");
        // followStatus 1: not followed yet; 0: followed.
        if (entity.followStatus == 0) {
            tv_btn.setText("已关注");
            tv_btn.setBackgroundColor(0xFFF7F7F7);
            tv_btn.setTextColor(0xFF666666);
        } else {
            tv_btn.setText("+ 关注");
            tv_btn.setBackgroundColor(0xFFFC0F4A);
            tv_btn.setTextColor(0xFFFFFFFF);
        }
        showBanner();
    }

    /**
     * The text is set in every case; only the row's visibility depends on it being empty or null.
     */
    private static void showRow(View row, TextView view, String text) {
        view.setText(text);
        row.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /** The company's photos; without any, its background picture or else its logo. */
    private void showBanner() {
        // Final so the adapter and click listener below read this same list by position.
        final List<BannerImg> banners = new ArrayList<>();
        if (entity.imgesCelebrityList != null) {
            for (PersonalUser.ImageVideoBean bean : entity.imgesCelebrityList) {
                addBanner(banners, bean.url);
            }
        }
        if (banners.isEmpty()) {
            // When both the background and the logo are empty, the list stays empty and the banner
            // is hidden.
            addBanner(banners, !TextUtils.isEmpty(entity.getPersonageBackground()) ? entity.getPersonageBackground() : logo());
        }
        ibanner.setVisibility(banners.isEmpty() ? View.GONE : View.VISIBLE);
        ibanner.setBannerData(R.layout.layout_exh_banner, banners);
        ibanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                Glide.with(CompanyDetailInfoActivity.this).load(banners.get(position).getImg())
                        .placeholder(R.mipmap.mine_bjm_img).into((ImageView) view.findViewById(R.id.iv_banner));
            }
        });
        ibanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                bigImgUrl = banners.get(position).getImg();
                rlPhoto.setVisibility(View.VISIBLE);
                Glide.with(CompanyDetailInfoActivity.this).load(bigImgUrl).into(ivPhoto);
            }
        });
        // Only two or more pictures play automatically; a single one stays still.
        ibanner.setAutoPlayAble(banners.size() > 1);
    }

    private static void addBanner(List<BannerImg> banners, String url) {
        // Empty or null urls are skipped, so no blank page is added.
        if (!TextUtils.isEmpty(url)) {
            BannerImg img = new BannerImg();
            img.setImg(url);
            banners.add(img);
        }
    }

    /** One task tab per goods category of the company, after "全部". */
    private void getClassify() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", id);
        RestClient.apiService().getGoodsCategoryList(map).enqueue(new Callback<GoodsCategoryBean>() {
            @Override
            public void onResponse(Call<GoodsCategoryBean> call, Response<GoodsCategoryBean> response) {
                if (!RestClient.processResponseError(CompanyDetailInfoActivity.this, response) || isFinishing()) {
                    return;
                }
                // The list is rebuilt from scratch on each response, so tabs are not added twice.
                classifyList.clear();
                GoodsCategoryBean.DataBean all = new GoodsCategoryBean.DataBean();
                all.setName("全部");
                // The "全部" tab passes id -1 on to its MyMineBussinessFragment.
                all.setId(-1);
                classifyList.add(all);
                // With no categories in the response, only the "全部" tab remains.
                if (response.body().getData() != null) {
                    classifyList.addAll(response.body().getData());
                }
                // A new adapter is set on each response; tab titles come from getPageTitle below.
                appPager.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager()));
                tabsFragment.setViewPager(appPager);
            }

            @Override
            public void onFailure(Call<GoodsCategoryBean> call, Throwable t) {
                RestClient.processNetworkError(CompanyDetailInfoActivity.this, t);
            }
        });
    }

    /**
     * Creates each tab's fragment from classifyList when the pager needs it, giving it the tab's
     * category id and the company id.
     */
    class SectionsPagerAdapter extends FragmentStatePagerAdapter {
        SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return new MyMineBussinessFragment(classifyList.get(position).getId(), id);
        }

        @Override
        public int getCount() {
            return classifyList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return classifyList.get(position).getName();
        }
    }

    @OnClick({R.id.share_img, R.id.enter_btn, R.id.tv_btn, R.id.scan_img})
    public void onViewClicked(View view) {
        // Until the record has loaded, share, profile, follow and QR taps are ignored.
        if (entity == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.share_img:
                // A null profile is shared as an empty description.
                String profile = entity.companyProfile == null ? "" : entity.companyProfile;
                // The share text is the company name, a fixed phrase and the link, e.g. "A我在这里等着你"
                // followed by the shareUrl result.
                new ShareDialog(this, name(), profile, logo() == null ? "" : logo(),
                        name() + "我在这里等着你" + shareUrl(), shareUrl(), true, "", this).creat().show();
                break;
            case R.id.enter_btn:
                // The company account's own page, as the task detail opens it.
                if (id.matches("\\d+")) {
                    Intent intent = new Intent(this, MinePersonalBusinessActivity.class);
                    intent.putExtra("id", Long.valueOf(id));
                    intent.putExtra("userType", 2);
                    startActivity(intent);
                }
                break;
            case R.id.tv_btn:
                follow();
                break;
            case R.id.scan_img:
                showQrCode();
                break;
        }
    }

    /** Follows, or when followed unfollows: the same request toggles. */
    private void follow() {
        // On success the record is loaded again, so the button shows the server's new
        // followStatus.
        RestClient.apiService().followcreates(id).enqueue(new Callback<LittleEntity>() {
            @Override
            public void onResponse(Call<LittleEntity> call, Response<LittleEntity> response) {
                if (RestClient.processResponseError(CompanyDetailInfoActivity.this, response)) {
                    loadData();
                }
            }

            @Override
            public void onFailure(Call<LittleEntity> call, Throwable t) {
                RestClient.processNetworkError(CompanyDetailInfoActivity.this, t);
            }
        });
    }

    private void showQrCode() {
        // With no QR image a toast is shown and no dialog opens.
        if (TextUtils.isEmpty(entity.qrCode)) {
            ToastUtils.showToastShort("暂无二维码");
            return;
        }
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        dialog.setContentView(R.layout.dialog_img_scan);
        // The dialog is made as wide as the screen and as tall as its content.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        Glide.with(this).load(entity.qrCode).into((ImageView) dialog.findViewById(R.id.img_qr));
        dialog.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /** The merchant introduction page; a scanned link's query is passed on as it came. */
    private String shareUrl() {
        // Example: id "12" with no shareString gives INTRODUCTIONOFMERCHANTS +
        // "?id=12&isShare=1&type=214&id=12&isQrcode=1".
        return Constants.INTRODUCTIONOFMERCHANTS + "?id=" + id + "&isShare=1&"
                + (shareString != null ? shareString : "type=214&id=" + id + "&isQrcode=1");
    }

    @Override
    public void urlCopyGet() {
        // The toast appears only when copying reports success.
        if (Util.copy(this, shareUrl())) {
            Util.toast(this, "复制成功");
        }
    }

    @Override
    public void refreshUrl() {
        // The record is reloaded and drawn again.
        loadData();
    }

    /** The share sheet is opened without its picture entry (creat()), so this is not offered. */
    @Override
    public void createPic() {
    }

    private void saveImage() {
        // Without the permission, this tap only asks for it and saves nothing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, 1001);
            return;
        }
        // The url is taken at tap time so the thread keeps it even if another banner is tapped
        // later.
        final String url = bigImgUrl;
        // Downloading runs off the UI thread; only the toast goes back to it.
        new Thread() {
            @Override
            public void run() {
                Bitmap bitmap = DownloadUtil.loadBtmapFromUrl(url);
                // A download that returns no bitmap counts as a failure.
                final boolean saved = bitmap != null && ImgUtils.saveImageToGallery(CompanyDetailInfoActivity.this, bitmap);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToastShort(saved ? "保存成功" : "保存失败");
                    }
                });
            }
        }.start();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the full-screen photo, and a second back leaves the screen.
        if (rlPhoto.getVisibility() == View.VISIBLE) {
            rlPhoto.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}
