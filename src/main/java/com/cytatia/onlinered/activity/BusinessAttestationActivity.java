/*
 * Shows a read-only summary of a company verification record passed in the launching Intent and
 * lets the user tap any of its images to see it enlarged. onCreate reads the record into the data
 * field, fills the text views and loads each image URL through Glide with a launcher placeholder.
 * onViewClicked later uses the same field to pick the URL for the enlarged dialog. The two
 * supplementary images are made visible only when their URL is non-null and non-empty.
 */
package com.cytatia.onlinered.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.bean.VerifyDetailListBean;
import com.cytatia.onlinered.util.SystemBarHelper;

public class BusinessAttestationActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_business_name)
    TextView tv_business_name;
    @BindView(R.id.tv_business_type)
    TextView tv_business_type;
    @BindView(R.id.tv_business_id)
    TextView tv_business_id;
    @BindView(R.id.iv_business_license)
    ImageView iv_business_license;
    @BindView(R.id.iv_supplement)
    ImageView iv_supplement;
    @BindView(R.id.iv_supplement1)
    ImageView iv_supplement1;
    @BindView(R.id.tv_corporation_type)
    TextView tv_corporation_type;
    @BindView(R.id.tv_corporation_name)
    TextView tv_corporation_name;
    @BindView(R.id.tv_corporation_id)
    TextView tv_corporation_id;
    @BindView(R.id.iv_hold_corporation)
    ImageView iv_hold_corporation;
    @BindView(R.id.iv_corporation)
    ImageView iv_corporation;
    @BindView(R.id.iv_corporation_back)
    ImageView iv_corporation_back;
    /**
     * Record taken from the "getData" extra. It is set once in onCreate and read again by
     * onViewClicked, so clicks depend on onCreate having run.
     */
    private VerifyDetailListBean.Data data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarHelper.immersiveStatusBar(this, 0f);
        SystemBarHelper.setStatusBarDarkMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_attestation);
        // Binding must follow setContentView because it searches the window's decor view, and the
        // bound fields are used immediately below.
        ButterKnife.bind(this);
        toolbar_title.setText("认证资料");
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
         // getSerializableExtra returns null when the extra is missing, and every following line
         // dereferences data, so callers must always pass "getData".
         data = (VerifyDetailListBean.Data) getIntent().getSerializableExtra("getData");
         tv_business_name.setText(data.companyName);
         // The type label is a fixed string rather than a record value; the corporation type below
         // is handled the same way.
         tv_business_type.setText("独角秀红人");
         tv_business_id.setText(data.serialNumber);
        Glide.with(this).load(data.commercialImg).placeholder(R.mipmap.ic_launch).into(iv_business_license);

        // The first supplement is hidden when its URL is null or empty. For example, an extUrl of
        // "" gives GONE and no Glide request.
        if (data.extUrl != null && !data.extUrl.isEmpty()){
            iv_supplement.setVisibility(View.VISIBLE);
            Glide.with(this).load(data.extUrl).placeholder(R.mipmap.ic_launch).into(iv_supplement);
        }else {
            iv_supplement.setVisibility(View.GONE);
        }


         // The second supplement has no else branch, so without a URL it keeps whatever visibility
         // the layout gives it.
         if (data.extTwoUrl != null && !data.extTwoUrl.isEmpty()){
             iv_supplement1.setVisibility(View.VISIBLE);
             Glide.with(this).load(data.extTwoUrl).placeholder(R.mipmap.ic_launch).into(iv_supplement1);
         }

        tv_corporation_type.setText("个人身份证");
        tv_corporation_name.setText(data.legalName);
        tv_corporation_id.setText(data.corporateIdentityCard);
        Glide.with(this).load(data.originalImg).placeholder(R.mipmap.ic_launch).into(iv_hold_corporation);
        Glide.with(this).load(data.identifiyFrontImg).placeholder(R.mipmap.ic_launch).into(iv_corporation);
        Glide.with(this).load(data.identifiyBackImg).placeholder(R.mipmap.ic_launch).into(iv_corporation_back);
    }

    @OnClick({R.id.iv_business_license, R.id.iv_supplement, R.id.iv_supplement1, R.id.iv_hold_corporation, R.id.iv_corporation, R.id.iv_corporation_back})
    public void onViewClicked(View view) {
        // Each image id maps to the URL that onCreate loaded into that same view, so the dialog
        // shows the same picture at full screen width.
        switch (view.getId()) {
            case R.id.iv_business_license:
                dialogSetImage(data.commercialImg);
                break;
            case R.id.iv_supplement:
                dialogSetImage(data.extUrl);
                break;
            case R.id.iv_supplement1:
                dialogSetImage(data.extTwoUrl);
                break;
            case R.id.iv_hold_corporation:
                dialogSetImage(data.originalImg);
                break;
            case R.id.iv_corporation:
                dialogSetImage(data.identifiyFrontImg);
                break;
            case R.id.iv_corporation_back:
                dialogSetImage(data.identifiyBackImg);
                break;
        }
    }


    /**
     * 放大图片弹窗
     */
    private void dialogSetImage(String url) {
        // The layout is inflated with no parent, so its width comes from the params set below.
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_img_show_ide, null);
        //将布局设置给Dialog
        dialog.setContentView(view);
        // getLayoutParams is non-null here because setContentView has already attached the view to
        // the dialog; reading it before that call would give null.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int width = this.getResources().getDisplayMetrics().widthPixels; // 屏幕宽度
        // Full screen width in pixels, for example 1080 on a display 1080 pixels wide.
        layoutParams.width = width;

        view.setLayoutParams(layoutParams);

        // Looked up through the dialog, so close_iv and img_qr must exist in dialog_img_show_ide.
        ImageView close_iv = dialog.findViewById(R.id.close_iv);

        ImageView img_qr = dialog.findViewById(R.id.img_qr);

        Glide.with(this).load(url).into(img_qr);


        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Each click builds a new dialog that no field tracks; tapping close_iv dismisses only
        // that instance.
        dialog.show();
    }

    @Override
    protected String activityName() {
        return null;
    }
}
