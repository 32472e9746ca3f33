/*
 * Builds a centered share card showing a user's background, avatar, name, intro text and QR code,
 * picking fields by an integer type. The four-argument constructor stores the context, user,
 * callback and type. createImg then builds a second instance with the BottomDialog theme and
 * inflates dialog_main_share into its window. It fills that layout from personalUser and returns
 * the second instance, which is the one to show. Types 2 and 3 show company intro text, 3 also
 * shows company avatar and name, and 4 shows the MCN QR code.
 */
package com.cytatia.onlinered.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.bean.PersonalUser;
import com.cytatia.onlinered.util.GlideCircleTransform;

public class ShareImgMainDialog extends Dialog {
    Context context;
    ShareImgMainDialog dialog;
    private OnClickView onClickViewGet;
    String userId = "";
    private PersonalUser personalUser;
    private int type = 0;

    /**
     * Receives the ll_view layout from the card when the refresh button is pressed.
     */
    public interface OnClickView{
        void refreshMyUrl(LinearLayout llView);
    }
    /**
     * Used by createImg for the dialog that is shown. It sets no context, user or type, so
     * createImg only works on an instance built with the four-argument constructor.
     */
    public ShareImgMainDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }
    public ShareImgMainDialog(@NonNull Context context, PersonalUser personalUser, OnClickView onClickView,int type) {
        super(context);
        this.context = context;
        this.personalUser = personalUser;
        this.onClickViewGet = onClickView;
        this.type = type;
    }

    /**
     * Requires a non-null personalUser, since every branch below reads from it.
     */
    public ShareImgMainDialog createImg() {
        dialog = new ShareImgMainDialog(context,R.style.BottomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_main_share, null);
        ButterKnife.bind(this, contentView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // Zero decor padding together with MATCH_PARENT width lets the card span the full screen
        // width, while height follows the content.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // The content goes onto the window before the findViewById calls below, which search that
        // window.
        dialog.getWindow().setContentView(contentView);


        ImageView ivShop = (ImageView)dialog.findViewById(R.id.iv_shop);
        // Background example: for type 2 with an empty background and a non-empty head URL, the
        // head image is loaded instead. If both are null or empty, nothing is loaded and the
        // layout's own image stays.
        if (type==2 || type==3){
            if (personalUser.getPersonageBackground()!=null && !personalUser.getPersonageBackground().isEmpty()){
                // With DiskCacheStrategy.NONE the background is neither written to nor read from
                // Glide's disk cache, so each opening fetches it again.
                Glide.with(context).load(personalUser.getPersonageBackground()).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.mine_bjm_img).into(ivShop);
            }else if (personalUser.getHeadimgurl()!=null && !personalUser.getHeadimgurl().isEmpty()){
                Glide.with(context).load(personalUser.getHeadimgurl()).placeholder(R.mipmap.mine_bjm_img).into(ivShop);
            }
        }else {
            // Other types test the personageBackground field instead of its getter, with the same
            // fallback to the head URL.
            if (personalUser.personageBackground!=null && !personalUser.personageBackground.isEmpty()){
                Glide.with(context).load(personalUser.personageBackground).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.mine_bjm_img).into(ivShop);
            }else if (personalUser.getHeadimgurl()!=null && !personalUser.getHeadimgurl().isEmpty()){
                Glide.with(context).load(personalUser.getHeadimgurl()).placeholder(R.mipmap.mine_bjm_img).into(ivShop);
            }
        }

        ImageView ivUser = (ImageView)dialog.findViewById(R.id.user_head);
        if (type==3){
            // GlideCircleTransform crops the avatar round, and head_imgb shows while it loads.
            Glide.with(context).load(personalUser.companyHead).transform(new GlideCircleTransform(context)).placeholder(R.mipmap.head_imgb).into(ivUser);
        }else {
            Glide.with(context).load(personalUser.getHeadimgurl()).transform(new GlideCircleTransform(context)).placeholder(R.mipmap.head_imgb).into(ivUser);
        }

        TextView tvUser = (TextView)dialog.findViewById(R.id.user_name);
        if (type==3){
            tvUser.setText(personalUser.name);
        }else {
            tvUser.setText(personalUser.getNickname());
        }

        TextView tvReadme = (TextView)dialog.findViewById(R.id.tv_get_btn);
        // Types 2 and 3 show companyProfile, and every other type shows the user's signature.
        if (type==3 || type==2){
            tvReadme.setText(personalUser.companyProfile);
        }else {
            tvReadme.setText(personalUser.getSignature());
        }

        ImageView ivCode = (ImageView) dialog.findViewById(R.id.iv_code);
        // Only type 4 shows qrCodeMcn. Types 2 and 3 still use qrCode.
        if (type==4){
            Glide.with(context).load(personalUser.qrCodeMcn).into(ivCode);
        }else {
            Glide.with(context).load(personalUser.qrCode).into(ivCode);
        }

        ImageView ivDismiss = (ImageView) dialog.findViewById(R.id.iv_dismiss);
        ivDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        LinearLayout ll_view = (LinearLayout)dialog. findViewById(R.id.ll_view);
        TextView tvRefresh = (TextView)dialog.findViewById(R.id.btn_again);
        tvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the callback runs. With no callback, the button only
                // closes the card.
                dialog.dismiss();

                if (onClickViewGet != null) {
                    onClickViewGet.refreshMyUrl(ll_view);
                }
            }
        });

        dialog.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        // Returns the themed instance rather than this, so callers must show the returned dialog.
        return dialog;
    }


}
