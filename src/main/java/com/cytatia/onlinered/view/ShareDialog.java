/*
 * Bottom sheet that shares a link, text and image to one social platform through ShareSDK's
 * OnekeyShare, and can also let the user report another user. The instance built with the share
 * content acts as a controller. creat or creat2 builds a second, themed ShareDialog as the visible
 * window, binds the click handlers to the controller and returns that window for the caller to
 * show. Handlers start a share or call back into OnClickViewGet and close the window. The report
 * row opens a list dialog whose chosen reason is posted through RestClient.
 */
package com.cytatia.onlinered.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShareDialog extends Dialog {
    Context context;
    String title;
    String shareMsg;
    String shareImg;
    String shareMsgFromSina;
    String shareUrl;
    String miniProgramUrl;
    /**
     * The window built by creat or creat2; the handlers close it, so one of those methods must run
     * first.
     */
    ShareDialog dialog;

    private OnClickViewGet onClickViewGet;

    /**
     * When set, a WeChat friends share is sent as a mini program card instead of a web page.
     */
    boolean isMiniProgram;
    /**
     * isTip and userId are read when the window is built and when a report is sent, so ShareTip
     * must be called before creat or creat2.
     */
    boolean isTip = false;
    String userId = "";
    Dialog tipDialog = null;

    /**
     * creat and creat2 use this constructor for the visible window. It leaves every content field
     * unset, which is why the handlers are bound to the outer instance.
     */
    public ShareDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public ShareDialog(@NonNull Context context, String title, String shareMsg, String shareImg, String shareMsgFromSina, String shareUrl, boolean isMiniProgram, String miniProgramUrl,OnClickViewGet onClickViewGet) {
        super(context);
        this.context = context;
        this.title = title;
        this.shareMsg = shareMsg;
        this.shareImg = shareImg;
        this.shareMsgFromSina = shareMsgFromSina;
        this.shareUrl = shareUrl;
        this.isMiniProgram = isMiniProgram;
        this.miniProgramUrl = miniProgramUrl;
        this.onClickViewGet = onClickViewGet;
    }

    public void ShareTip(boolean tip,String ID){
        isTip = tip;
        userId = ID;
    }

    public ShareDialog creat() {
        dialog = new ShareDialog(context, R.style.Theme_ShareDialog);
        // 设置宽度为屏宽、靠近屏幕底部。
        final Window window = dialog.getWindow();
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_share, null);
        // The @OnClick methods are bound to this controller, not to the new window, so they read
        // the share fields set by the content constructor and reach the window through dialog.
        ButterKnife.bind(this, view);
        // The window is anchored to the bottom, spans the full width at content height and has no
        // decor padding.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogStyle);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.getWindow().setContentView(view);
        LinearLayout ll_tip = view.findViewById(R.id.ll_tip);
        // The report row is made visible only when isTip is set; otherwise it keeps the visibility
        // from the layout.
        if(isTip){
            ll_tip.setVisibility(View.VISIBLE);
        }
        dialog.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        return dialog;
    }

    /**
     * Works like creat but also shows the row that calls createPic.
     */
    public ShareDialog creat2() {
        dialog = new ShareDialog(context, R.style.Theme_ShareDialog);
        // 设置宽度为屏宽、靠近屏幕底部。
        final Window window = dialog.getWindow();
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_share, null);
        ButterKnife.bind(this, view);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogStyle);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.getWindow().setContentView(view);
        View ll_pic = view.findViewById(R.id.ll_pic);
        ll_pic.setVisibility(View.VISIBLE);
        LinearLayout ll_tip = view.findViewById(R.id.ll_tip);
        if(isTip){
            ll_tip.setVisibility(View.VISIBLE);
        }
        dialog.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        return dialog;
    }

    @OnClick(R.id.ll_tip)
    void tipLL() {
        saveTipBtn(userId);
    }

    @OnClick(R.id.ll_pic)
    void pic() {
        // Closes the window, then hands picture creation to the listener given at construction.
        dialog.dismiss();
        onClickViewGet.createPic();
    }

    @OnClick(R.id.xs)
    void xs() {
        // Uses cancel rather than dismiss, so the window's cancel listener runs; creat sets that
        // listener to do nothing.
        dialog.cancel();
    }

    @OnClick(R.id.wb)
    void wb() {
        // OnekeyShare shows its own UI from context, so the share starts before this window is
        // closed.
        showShare(SinaWeibo.NAME);
        dialog.dismiss();
    }

    @OnClick(R.id.pyq)
    void pyq() {
        showShare(WechatMoments.NAME);
        dialog.dismiss();
    }

    @OnClick(R.id.wx)
    void wx() {
        showShare(Wechat.NAME);
        dialog.dismiss();
    }

    @OnClick(R.id.qz)
    void qz() {
        showShare(QZone.NAME);
        dialog.dismiss();
    }

    @OnClick(R.id.qq)
    void qq() {
        showShare(QQ.NAME);
    }

    @OnClick(R.id.ll_copy)
    void urlCopy() {
        if(onClickViewGet != null)onClickViewGet.urlCopyGet();
        dialog.dismiss();
    }

    @OnClick(R.id.ll_refresh)
    void urlRefresh() {
        if(onClickViewGet != null)onClickViewGet.refreshUrl();
        dialog.dismiss();
    }

    /**
     * Builds an OnekeyShare request for one platform with the title, link, text and image, then
     * shows it.
     */
    private void showShare(String platform) {
        OnekeyShare oks = new OnekeyShare();
        if (platform != null) {
            oks.setPlatform(platform);
        }

        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(title);
        // titleUrl是标题的网络链接
        oks.setTitleUrl(shareUrl);

        // Weibo gets its own text; every other platform shares shareMsg.
        if (platform.equals(SinaWeibo.NAME)) {
            oks.setText(shareMsgFromSina);
        } else {
            oks.setText(shareMsg);
        }

        // With no image string, the launcher icon is decoded and shared as bitmap data. Otherwise
        // the string is shared as an image URL, and also as a local path when it contains the
        // launch image path.
        if (shareImg == null || shareImg.equals("")) {
            oks.setImageData(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        } else {
            oks.setImageUrl(shareImg);
            if (shareImg.contains("/storage/emulated/0/PMRed/launch.jpg")) {
                oks.setImagePath(shareImg);
            }
        }
        // 分享链接
        oks.setUrl(shareUrl);
        // site是分享此内容的网站名称
        oks.setSite("独角秀");
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(shareUrl);

        // Runs for the chosen platform as the share starts. A WeChat friends share with
        // isMiniProgram set becomes a mini program card pointing at miniProgramUrl; every other
        // case is shared as a web page.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams shareParams) {
                if (isMiniProgram && platform.getName().equals(Wechat.NAME)) {
                    shareParams.setWxUserName("YOUR_WX_MINI_PROGRAM_ID");
                    shareParams.setWxMiniProgramType(RestClient.TYPEWX);
                    shareParams.setWxPath(miniProgramUrl);  //小程序页面路径
                } else {
                    //其他情况按网页分享
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                }
            }
        });
        // Share results are not acted on; all three callbacks are empty.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        // 启动分享GUI
        oks.show(context);
    }

    //举报选项弹窗
    private void saveTipBtn(final String id) {
        // Report dialog anchored to the bottom, with its window matching the screen in both
        // dimensions and its content widened to the display width.
        tipDialog = new Dialog(context, R.style.BottomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_tip_list_check, null);
        tipDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        tipDialog.setCanceledOnTouchOutside(true);
        tipDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = tipDialog.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;// 宽度铺满屏幕
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;// 高度铺满屏幕
        tipDialog.getWindow().setAttributes(attributes);

        // These lookups must follow setContentView, because the dialog has no content views before
        // then.
        final TextView tv_tip_sexy = tipDialog.findViewById(R.id.tv_tip_sexy);
        tv_tip_sexy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                // Each reason row closes the list and submits its own displayed text, so the label
                // in the layout is the content the server receives.
                submitTip(id, tv_tip_sexy.getText().toString());
            }
        });
        final TextView tv_tip_refuse = tipDialog.findViewById(R.id.tv_tip_refuse);
        tv_tip_refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                submitTip(id, tv_tip_refuse.getText().toString());
            }
        });

        final TextView tv_lift = tipDialog.findViewById(R.id.tv_lift);
        tv_lift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                submitTip(id, tv_lift.getText().toString());
            }
        });

        final TextView tv_law = tipDialog.findViewById(R.id.tv_law);
        tv_law.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                submitTip(id, tv_law.getText().toString());
            }
        });

        TextView tv_miss = tipDialog.findViewById(R.id.tv_miss);
        tv_miss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This row only closes the list, and nothing is sent.
                tipDialog.dismiss();
            }
        });

        tipDialog.show();
    }

    private void submitTip( String id, String str) {
        // The body carries the reason text as content, a fixed type of "1" and the reported user
        // as a long. The id must parse as a long, or Long.parseLong throws before anything is
        // sent.
        Map<String, Object> map = new HashMap<>();
        map.put("content", "" + str);
        map.put("type", "1");
        map.put("targetUserId", Long.parseLong(id));
        // The request runs asynchronously: a network failure goes to
        // RestClient.processNetworkError, and any response is checked by processResponseError.
        RestClient.apiService().editPhotoTip(map).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                // Success is shown only for a report the server accepted.
                if (RestClient.processResponseError(context, response)) {
                    ToastUtils.showToastShort("举报成功");
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(context, t);
            }
        });
    }

    /**
     * Callbacks for the rows whose work happens outside this dialog: copying the link, refreshing
     * it and generating a picture.
     */
    public interface OnClickViewGet {
        void urlCopyGet();
        void refreshUrl();
        void createPic();
    }
}
