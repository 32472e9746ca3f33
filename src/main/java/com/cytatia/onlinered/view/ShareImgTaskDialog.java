/*
 * Builds a centered task share dialog that shows a background image and a close button. An
 * instance built with a context and user has createImg called on it. That creates a second
 * instance with the BottomDialog theme, inflates dialog_task_share into its window and loads the
 * image. It returns the second instance for the caller to show.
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

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.bean.PersonalUser;

public class ShareImgTaskDialog extends Dialog {
    Context context;
    ShareImgTaskDialog dialog;
    private OnClickView onClickViewGet;
    String userId = "";
    private PersonalUser personalUser;

    public interface OnClickView{
        void refreshUrl();
        void createPic();
        void urlCopyGet();
    }
    /**
     * Used by createImg for the dialog that is shown. It sets no context or user, so createImg
     * only works on an instance built with the two-argument constructor.
     */
    public ShareImgTaskDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }
    public ShareImgTaskDialog(@NonNull Context context, PersonalUser personalUser) {
        super(context);
        this.context = context;
        this.personalUser = personalUser;
    }

    public ShareImgTaskDialog createImg() {
        dialog = new ShareImgTaskDialog(context,R.style.BottomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_task_share, null);
        ButterKnife.bind(this, contentView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // Zero decor padding with MATCH_PARENT width stretches the dialog across the screen, while
        // height follows the content.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // The content is set on the window before the findViewById calls below search it.
        dialog.getWindow().setContentView(contentView);


        ImageView ivShop = (ImageView)dialog.findViewById(R.id.iv_shop);
            // The first non-null, non-empty source wins: the personageBackground field, then its
            // getter, then the head URL. If all three are empty, no load is made and the layout's
            // default image stays.
            if (personalUser.personageBackground!=null && !personalUser.personageBackground.isEmpty()){
                // Background loads skip Glide's disk cache, so each opening fetches the image
                // again.
                Glide.with(context).load(personalUser.personageBackground).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.mine_bjm_img).into(ivShop);
            }else if (personalUser.getPersonageBackground()!=null && !personalUser.getPersonageBackground().isEmpty()){
                Glide.with(context).load(personalUser.getPersonageBackground()).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.mine_bjm_img).into(ivShop);
            }else if (personalUser.getHeadimgurl()!=null && !personalUser.getHeadimgurl().isEmpty()){
                Glide.with(context).load(personalUser.getHeadimgurl()).placeholder(R.mipmap.mine_bjm_img).into(ivShop);
            }


        ImageView ivDismiss = (ImageView) dialog.findViewById(R.id.iv_dismiss);

        // The close button dismisses the returned dialog, not the instance that built it.
        ivDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        // Callers must show this returned instance, since only it holds the inflated content.
        return dialog;
    }


}
