/*
 * Shows the detail screen for one record, whose key arrives as the "id" intent extra: avatar,
 * nickname, signature, star mark, sex icon and a two-column grid of platform accounts. onCreate
 * binds the views and attaches an empty adapter, and then every onResume calls getInitData, which
 * stores the server response in personalUser and fills the views. The click handler and the
 * dialogs read personalUser, so actions that need it do nothing until a response has arrived. The
 * other actions either start other screens with the id, or call the server to flip the star mark
 * or delete the record.
 */
package com.cytatia.onlinered.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.base.PlatformBean;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.bean.McnActorDetailBean;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedManagementDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.iv_star)
    ImageView iv_star;
    @BindView(R.id.tv_nickName)
    TextView tv_nickName;
    @BindView(R.id.iv_sex)
    ImageView iv_sex;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_pull)
    TextView tv_pull;
    @BindView(R.id.rec_list)
    RecyclerView rec_list;
    /**
     * Created once in onCreate; each later change of what the grid shows goes through setData.
     */
    ListAdapter listAdapter;
    /**
     * Passed to every server call and forwarded to the launched screens, mostly as a string;
     * tv_home instead needs it to parse as a long.
     */
    String id;
    /**
     * Null until the first successful detail response, then replaced by each later response.
     */
    private McnActorDetailBean.Data personalUser;

    /**
     * Holds the first four platforms when the server returns more than four; it is cleared and
     * refilled on each refresh.
     */
    private List<PlatformBean> platformBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_management_detail);
        ButterKnife.bind(this);
        SystemBarHelper.setHeightAndPadding(this, rl_title);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The same key is sent to the detail, star and delete calls.
        id = getIntent().getStringExtra("id");
        rec_list.setLayoutManager(new GridLayoutManager(this, 2));//布局
        listAdapter = new ListAdapter(this);
        rec_list.setAdapter(listAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume, not only in onCreate, means changes made in the screens
        // launched from here show up when the user comes back.
        getInitData();
    }

    @OnClick({R.id.tv_pull, R.id.tv_cel, R.id.iv_see, R.id.ll_set,
            R.id.ll_search, R.id.ll_wish, R.id.tv_home, R.id.ll_resume,
            R.id.iv_change, R.id.iv_star, R.id.iv_c})
    public void onClick(View view) {
        // These four actions read personalUser, so until it is loaded the tap is ignored; the
        // remaining actions need only id.
        if (personalUser == null && (view.getId() == R.id.ll_set || view.getId() == R.id.iv_star
                || view.getId() == R.id.iv_see || view.getId() == R.id.tv_pull)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_home: {
                Intent intent = new Intent(this, MinePersonalActivity.class);
                // Long.valueOf throws NumberFormatException if id is null or not a number, and the
                // target screen receives a long here rather than the string used elsewhere.
                intent.putExtra("id", Long.valueOf(id));
                intent.putExtra("userType", 3);
                startActivity(intent);
                break;
            }
            case R.id.tv_cel: {
                delDialog();
                break;
            }
            case R.id.iv_see: {
                seeDialog();
                break;
            }
            case R.id.ll_resume: {
                Intent intent = new Intent(this, McnAddManagerActivity.class);
                intent.putExtra("id", "" + id);
                startActivity(intent);
                break;
            }
            case R.id.ll_set: {
                // A value of 1 opens the existing resume with its id, title and privacy flag; any
                // other value asks first whether one should be created.
                if (personalUser.isCreateResume == 1) {
                    Intent intent = new Intent(this, ResumeSetNameActivity.class);
                    intent.putExtra("mcnID", "" + personalUser.id);
                    intent.putExtra("setName", false);
                    intent.putExtra("haveName", true);
                    intent.putExtra("celebrity_id", "" + personalUser.id);
                    intent.putExtra("id", "" + personalUser.resumeId);
                    intent.putExtra("name", personalUser.title);
                    intent.putExtra("is_private", "" + personalUser.isPrivate);
                    startActivity(intent);
                } else {
                    createDialog();
                }

                break;
            }
            case R.id.iv_change: {
                Intent intent = new Intent(this, McnDatasSettingActivity.class);
                intent.putExtra("id", "" + id);
                startActivity(intent);
                break;
            }
            case R.id.iv_star: {
                setStar();
                break;
            }
            case R.id.iv_c: {
                Intent intent = new Intent(this, SelfMediaPlatformListActivity.class);
                intent.putExtra("redId", "" + id);
                startActivity(intent);
                break;
            }
            case R.id.ll_wish: {
                Intent intent = new Intent(this, MyWishListActivity.class);
                intent.putExtra("id", "" + id);
                startActivity(intent);
                break;
            }
            case R.id.ll_search: {
                Intent intent = new Intent(this, MyPostListMcnActivity.class);
                intent.putExtra("id", "" + id);
                startActivity(intent);
                break;

            }
            case R.id.tv_pull: {
                // Shows every platform and hides the button; the next resume cuts the list back to
                // four if it is still longer than four.
                listAdapter.setData(personalUser.platformList);
                tv_pull.setVisibility(View.GONE);
                break;

            }

        }
    }

    /**
     * Sends the opposite of the current mark: 0 becomes 1 and any other value becomes 0, passed to
     * the server as a string.
     */
    void setStar() {
        final int star;
        if (personalUser.starMarker == 0) {
            star = 1;
        } else {
            star = 0;
        }
        RestClient.apiService().setStarMarker(id, "" + star).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                // The local mark and the icon change only when processResponseError returns true;
                // on failure they keep their old value.
                if (RestClient.processResponseError(RedManagementDetailActivity.this, response)) {
                    ToastUtils.showToastShort("设置成功");
                    // Applies the value that was sent, so the local state matches the server.
                    if (star == 1) {
                        personalUser.starMarker = 1;
                        iv_star.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mcn_collect));
                    } else {
                        personalUser.starMarker = 0;
                        iv_star.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mcn_collect_no));
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(RedManagementDetailActivity.this, t);
            }
        });
    }

    /**
     * Shows the stored signature in a one-button dialog.
     */
    public void seeDialog() {
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        // With both cancel options off, the dialog closes only through its button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        TextView btn_left = dialog.findViewById(R.id.btn_left);
        TextView btn_right = dialog.findViewById(R.id.btn_right);
        // Only the left button is used, so this dialog just informs.
        btn_right.setVisibility(View.GONE);
        btn_left.setText("知道了");
        tv_msg.setText("备注信息");
        tv_content.setText(personalUser.signature);

        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Asks for confirmation; only the right button goes on to call del.
     */
    public void delDialog() {
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        TextView btn_left = dialog.findViewById(R.id.btn_left);
        TextView btn_right = dialog.findViewById(R.id.btn_right);
        tv_msg.setText("提示");
        tv_content.setText("确认删除红人全部信息");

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
                del();
            }
        });
        dialog.show();
    }

    /**
     * Deletes the record on the server; on success it returns -1, which is Activity.RESULT_OK, to
     * the caller and closes the screen.
     */
    void del() {
        RestClient.apiService().delCelebrityInfo(id).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(RedManagementDetailActivity.this, response)) {
                    ToastUtils.showToastShort("删除成功");
                    // Lets the calling screen see that the record is gone.
                    setResult(-1);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(RedManagementDetailActivity.this, t);
            }
        });
    }

    /**
     * Offers to create a resume when the record has none.
     */
    public void createDialog() {
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        TextView btn_left = dialog.findViewById(R.id.btn_left);
        TextView btn_right = dialog.findViewById(R.id.btn_right);
        tv_msg.setText("提示");
        tv_content.setText("当前网红未创建简历\n" +
                "是否初始化简历");

        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the branch for an existing resume, this start passes only mcnID, with
                // setName true and haveName false, and no resume id.
                dialog.dismiss();
                Intent intent = new Intent(RedManagementDetailActivity.this, ResumeSetNameActivity.class);
                intent.putExtra("setName", true);
                intent.putExtra("haveName", false);
                intent.putExtra("mcnID", "" + personalUser.id);

                startActivity(intent);
            }
        });
        dialog.show();
    }


    /**
     * Loads the record's details and fills the screen; errors are reported through RestClient, and
     * a response whose data is null leaves the current state as it was.
     */
    private void getInitData() {
        RestClient.apiService().getCelebrityInfoDetails(id).enqueue(new Callback<McnActorDetailBean>() {
            @Override
            public void onResponse(Call<McnActorDetailBean> call, Response<McnActorDetailBean> response) {
                if (RestClient.processResponseError(RedManagementDetailActivity.this, response)) {
                    McnActorDetailBean.Data data = response.body().data;
                    if (data != null) {
                        personalUser = data;
                        // Skips the avatar load when the header URL is null or the activity is
                        // already finishing, since Glide ties the request to this activity.
                        if (personalUser.headimgurl != null && !isFinishing()) {
                            Glide.with(RedManagementDetailActivity.this)
                                    .load(personalUser.headimgurl)
                                    .placeholder(R.mipmap.head_imgb)
                                    .into(image);
                        }
                        tv_nickName.setText(personalUser.nickname);
                        tv_content.setText(personalUser.signature);
                        // Uses the same mapping as setStar: 0 shows the empty star and any other
                        // value shows the filled one.
                        if (personalUser.starMarker == 0) {
                            iv_star.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mcn_collect_no));
                        } else {
                            iv_star.setImageDrawable(getResources().getDrawable(R.mipmap.icon_mcn_collect));
                        }
                        // Only 1 and 2 have icons; 0 and every other value hide the view.
                        if (personalUser.sex == 1) {
                            iv_sex.setVisibility(View.VISIBLE);
                            iv_sex.setImageDrawable(getResources().getDrawable(R.mipmap.mine_gender_boy_icon));
                        } else if (personalUser.sex == 2) {
                            iv_sex.setVisibility(View.VISIBLE);
                            iv_sex.setImageDrawable(getResources().getDrawable(R.mipmap.mine_gender_girl_icon));
                        } else if (personalUser.sex == 0) {
                            iv_sex.setVisibility(View.GONE);
                        } else {
                            iv_sex.setVisibility(View.GONE);
                        }
                        // Example: with six platforms, entries 0 to 3 are copied and tv_pull is
                        // shown; with three, all are shown and tv_pull is hidden; with null, the
                        // adapter gets null and shows no rows.
                        if (personalUser.platformList != null && personalUser.platformList.size() > 4) {
                            tv_pull.setVisibility(View.VISIBLE);
                            // Without this, each resume would append four more entries to the list
                            // kept from before.
                            platformBeanList.clear();
                            for (int i = 0; i < 4; i++) {
                                PlatformBean bean = personalUser.platformList.get(i);
                                platformBeanList.add(bean);
                            }
                            listAdapter.setData(platformBeanList);

                        } else {
                            tv_pull.setVisibility(View.GONE);
                            listAdapter.setData(personalUser.platformList);
                        }

                    }

                }
            }

            @Override
            public void onFailure(Call<McnActorDetailBean> call, Throwable t) {
                RestClient.processNetworkError(RedManagementDetailActivity.this, t);
            }
        });
    }

    /**
     * Grid adapter that renders PlatformBean entries and reads the outer activity's resources for
     * colors and icons.
     */
    class ListAdapter extends RecyclerView.Adapter<ListAdapter.ViewHolder> {
        /**
         * setData can replace this with the caller's list or with null; getItemCount reports 0
         * rows for null.
         */
        public List<PlatformBean> mData = new ArrayList<>();

        Activity activity;

        public ListAdapter(Activity activity) {
            this.activity = activity;
        }

        public void setData(List<PlatformBean> data) {
            // Keeps the caller's list itself, so the pull action makes the grid show
            // personalUser.platformList directly.
            this.mData = data;
            notifyDataSetChanged();
        }


        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Binds only when the list has entries; RecyclerView asks for positions below
            // getItemCount only.
            if (mData.size() > 0) {
                holder.tv_name.setText("昵称  " + mData.get(position).accountName);
                holder.tv_id.setText("ID  " + mData.get(position).account);
                holder.tv_fen.setText("粉丝  " + mData.get(position).fensNum);
                // The logo is cropped to a circle before it is shown.
                Glide.with(activity)
                        .load(mData.get(position).logoUrl)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(holder.iv_logo);
                // Status 1 hides the badge; 0 shows one badge with dark text; any other value
                // shows the other badge and greys the name and id.
                if (mData.get(position).status == 1) {
                    // INVISIBLE, not GONE, keeps the badge's space so rows line up the same way.
                    holder.iv_status.setVisibility(View.INVISIBLE);
                    holder.tv_name.setTextColor(getResources().getColor(R.color.color333333));
                    holder.tv_id.setTextColor(getResources().getColor(R.color.color333333));
                } else if (mData.get(position).status == 0) {
                    holder.iv_status.setVisibility(View.VISIBLE);
                    holder.tv_name.setTextColor(getResources().getColor(R.color.color333333));
                    holder.tv_id.setTextColor(getResources().getColor(R.color.color333333));
                    holder.iv_status.setImageDrawable(getResources().getDrawable(R.mipmap.iv_resume_syl));
                } else {
                    holder.iv_status.setVisibility(View.VISIBLE);
                    holder.tv_name.setTextColor(getResources().getColor(R.color.colorcccccc));
                    holder.tv_id.setTextColor(getResources().getColor(R.color.colorcccccc));
                    holder.iv_status.setImageDrawable(getResources().getDrawable(R.mipmap.iv_resume_srl));
                }
            }

        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_red_management_detail, parent, false);
            // Always asks ButterKnife to bind the row's views onto the new holder.
            return new ViewHolder(view, true);
        }


        @Override
        public int getItemCount() {
            // The platform list from the server may be null
            return mData == null ? 0 : mData.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_logo)
            ImageView iv_logo;
            @BindView(R.id.iv_status)
            ImageView iv_status;
            @BindView(R.id.tv_id)
            TextView tv_id;
            @BindView(R.id.tv_fen)
            TextView tv_fen;
            @BindView(R.id.tv_name)
            TextView tv_name;

            /**
             * When bind is false, the view fields stay null.
             */
            public ViewHolder(View itemView, boolean bind) {
                super(itemView);
                if (bind) {
                    ButterKnife.bind(this, itemView);
                }
            }

        }
    }

    /**
     * Returns no name for BaseActivity's activityName hook.
     */
    @Override
    protected String activityName() {
        return null;
    }
}
