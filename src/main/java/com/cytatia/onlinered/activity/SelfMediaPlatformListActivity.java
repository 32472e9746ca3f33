/*
 * Shows the self-media platforms bound to an account and lets the user add or edit them. The
 * "redId" extra picks one of two modes. Without it, getInitData loads the current user's profile
 * and SelfListAdapter renders that profile's platform rows. With it, getInitRedData loads that
 * celebrity's details and SelfMediaListAdapter renders its platformList. The right toolbar button
 * and the editable rows start AddSelfMediaPlatformActivity with request 1001. A RESULT_OK that
 * comes back reloads the same mode and sets isAdd, and isAdd makes back navigation return
 * RESULT_OK to this activity's caller.
 */
package com.cytatia.onlinered.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.base.PlatformBean;
import com.cytatia.onlinered.bean.ExperienceListBean;
import com.cytatia.onlinered.bean.McnActorDetailBean;
import com.cytatia.onlinered.bean.PersonalJson;
import com.cytatia.onlinered.bean.PersonalUser;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.Util;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelfMediaPlatformListActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_none)
    LinearLayout ll_non;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.right_button)
    TextView right_button;
   
    
    /**
     * Null or empty selects current-user mode. Any other value is sent to the server as the
     * celebrity to load, and it is forwarded with the add-screen launches in that mode.
     */
    String  redId;
    private List<ExperienceListBean.Data> dataArray = new ArrayList<>();
    /**
     * Set by getInitData. SelfListAdapter reads this object's platform list directly on every
     * bind, so it has to be assigned before that adapter is attached.
     */
    private PersonalUser personalUser;
    /**
     * Filled only in celebrity mode, and its entries form the "platforms" extra. In current-user
     * mode it stays empty, so that extra is an empty string.
     */
    private List<PlatformBean> platforms=new ArrayList<>();
    /**
     * Platform names collected from personalUser in current-user mode. The list is cleared before
     * each refill, so a reload adds no duplicates.
     */
    private List<String> platform=new ArrayList<>();
    private McnActorDetailBean.Data personalRedUser;
    /**
     * Becomes true once any started activity returns RESULT_OK, and it never resets. Both back
     * paths turn it into RESULT_OK for the caller.
     */
    private boolean isAdd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	        SystemBarHelper.immersiveStatusBar(this, 0);
	        SystemBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_self_media_platform_list);
        ButterKnife.bind(this);
        toolbar_title.setText("自媒体平台绑定");
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        // Mirrors onBackPressed, so the toolbar arrow also reports RESULT_OK after something was
        // added or changed.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAdd) {
                    setResult(RESULT_OK);
                }
                finish();
            }

        });
        right_button.setText("添加");
        right_button.setVisibility(View.VISIBLE);
        redId=getIntent().getStringExtra("redId");
        // The mode is fixed here from the launching intent. onActivityResult repeats the same test
        // so that it reloads the matching list.
        if (redId==null||"".equals(redId)){
            getInitData();
        }else {
            getInitRedData();    
        }
    }

    @OnClick(R.id.right_button)
    public void onClick() {
        Intent intent = new Intent(this, AddSelfMediaPlatformActivity.class);
        // TextUtils.join concatenates each PlatformBean's toString with an empty separator. For
        // two beans a and b, the extra is a.toString() + b.toString().
        intent.putExtra("platforms", TextUtils.join("",platforms));
        intent.putExtra("redId",redId);
        // Request code 1001 is shared with the row edit launches, so onActivityResult reloads
        // after either kind of screen.
        startActivityForResult(intent, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // isAdd is set for any RESULT_OK, whatever the request code, but only request 1001
        // triggers a reload.
        if (resultCode == Activity.RESULT_OK) {
            isAdd = true;
            if (requestCode == 1001) {
                if (redId==null||"".equals(redId)){
                    getInitData();
                }else {
                    getInitRedData();
                }
            }
        }
    }

    private void getInitData() {
        RestClient.apiService().userInfoShowSet().enqueue(new Callback<PersonalJson>() {
            @Override
            public void onResponse(Call<PersonalJson> call, Response<PersonalJson> response) {
                // The body is read only when processResponseError returns true. On false the
                // callback returns and leaves the current list as it is.
                if (!RestClient.processResponseError(SelfMediaPlatformListActivity.this, response)) {
                    return;
                }
                personalUser = response.body().getData();
                // A new layout manager and adapter are installed on each load. A reload after an
                // edit therefore rebuilds the whole list instead of notifying the old adapter.
                recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, SelfMediaPlatformListActivity.this));
                SelfListAdapter selfListAdapter = new SelfListAdapter();
                recyclerView.setAdapter(selfListAdapter);
                platform.clear();
                for (int i=0;i<personalUser.getPlatform().size();i++){
                    platform.add(personalUser.getPlatform().get(i).getColumns().getPlatformName());
                }
                
            }

            @Override
            public void onFailure(Call<PersonalJson> call, Throwable t) {
                RestClient.processNetworkError(SelfMediaPlatformListActivity.this, t);
            }
        });
    }
    
    private void getInitRedData(){
        RestClient.apiService().getCelebrityInfoDetails(redId).enqueue(new Callback<McnActorDetailBean>() {
            @Override
            public void onResponse(Call<McnActorDetailBean> call, Response<McnActorDetailBean> response) {
                // Same contract as in getInitData: only a true result lets the body be read.
                if (RestClient.processResponseError(SelfMediaPlatformListActivity.this, response)) {
                    personalRedUser = response.body().data;
                    recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, SelfMediaPlatformListActivity.this));
                    SelfMediaListAdapter selfListAdapter = new SelfMediaListAdapter(SelfMediaPlatformListActivity.this);
                    recyclerView.setAdapter(selfListAdapter);
                    // platforms is cleared and refilled in place, then handed to the adapter.
                    // After setData, the adapter's list and this field are the same object.
                    platforms.clear();
                    platforms.addAll(personalRedUser.platformList);
                    selfListAdapter.setData(platforms);
                }
            }

            @Override
            public void onFailure(Call<McnActorDetailBean> call, Throwable t) {
                RestClient.processNetworkError(SelfMediaPlatformListActivity.this, t);
            }
        });
    }
    
    @Override
    public void onBackPressed() {
        // the result must be set before finishing, otherwise it is not delivered
        if (isAdd) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    protected String activityName() {
        return "自媒体平台绑定";
    }

    /**
     * Renders rows straight from personalUser rather than from a copy, so each bind shows whatever
     * that field holds at that moment.
     */
    class SelfListAdapter extends RecyclerView.Adapter<SelfListAdapter.ViewHolder> {

        @Override
        @NonNull
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_note_type, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return personalUser.getPlatform().size();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (personalUser.getPlatform().size() > 0) {
                holder.tvFirst.setText(personalUser.getPlatform().get(position).getColumns().getPlatformName());
            }
            // Status 1 hides the arrow and makes the row open a detail view that returns no
            // result. Any other status shows the arrow and opens the change screen for request
            // 1001.
            if (personalUser.getPlatform().get(position).getColumns().getStatus() == 1) {
                holder.iv_arrow.setVisibility(View.GONE);
            } else {
                holder.iv_arrow.setVisibility(View.VISIBLE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (personalUser.getPlatform().get(position).getColumns().getStatus() == 1) {
                        Intent intent = new Intent(SelfMediaPlatformListActivity.this, AddSelfMediaPlatformActivity.class);
                        intent.putExtra("platformName", personalUser.getPlatform().get(position).getColumns().getPlatformName());
                        intent.putExtra("account", personalUser.getPlatform().get(position).getColumns().getAccount());
                        intent.putExtra("accountName", personalUser.getPlatform().get(position).getColumns().getAccountName());
                        // fensNum + "" turns the count into a string extra. Only the detail launch
                        // sends it.
                        intent.putExtra("fen", personalUser.getPlatform().get(position).getColumns().getFensNum() + "");
                        intent.putExtra("flag", "detail");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(SelfMediaPlatformListActivity.this, AddSelfMediaPlatformActivity.class);
                        // platformId and tId identify the existing entry for the change screen,
                        // and both are sent as strings.
                        intent.putExtra("platformId", personalUser.getPlatform().get(position).getColumns().getPlatformId() + "");
                        intent.putExtra("tId", personalUser.getPlatform().get(position).getColumns().getId() + "");
                        intent.putExtra("platformName", personalUser.getPlatform().get(position).getColumns().getPlatformName());
                        intent.putExtra("account", personalUser.getPlatform().get(position).getColumns().getAccount());
                        intent.putExtra("accountName", personalUser.getPlatform().get(position).getColumns().getAccountName());
                        intent.putExtra("flag", "change");
                        startActivityForResult(intent, 1001);
                    }
                }
            });
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_first)
            TextView tvFirst;
            @BindView(R.id.iv_arrow)
            ImageView iv_arrow;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }

    /**
     * Adapter for celebrity mode. Unlike SelfListAdapter, it keeps its own list reference, which
     * setData replaces, and it adds redId to each launch when one is set.
     */
    class SelfMediaListAdapter extends RecyclerView.Adapter<SelfMediaListAdapter.ViewHolder> {
        List<PlatformBean> platform = new ArrayList<>();
        Activity activity;
        public SelfMediaListAdapter(Activity activity) {
            this.activity = activity;
        }

        @Override
        @NonNull
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_note_type, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return platform.size();
        }

        /**
         * The list is taken by reference, not copied, and notifyDataSetChanged redraws every row.
         * Later edits to the activity's platforms list appear here after the next notify.
         */
        public void setData(List data) {
           this.platform=data;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (platform.size() > 0) {
                holder.tvFirst.setText(platform.get(position).platformName);
            }
            // Status 1 hides the arrow, and every other status shows it.
            if (platform.get(position).status== 1) {
                holder.iv_arrow.setVisibility(View.GONE);
            } else {
                holder.iv_arrow.setVisibility(View.VISIBLE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Statuses 0 and 1 open the detail view without a result. Any other value
                    // opens the change screen with request 1001, so a saved edit reloads the list.
                    // For example, status 2 takes the change branch.
                    if (platform.get(position).status== 0||platform.get(position).status == 1) {
                        Intent intent = new Intent(SelfMediaPlatformListActivity.this, AddSelfMediaPlatformActivity.class);
                        intent.putExtra("platformName", platform.get(position).platformName);
                        intent.putExtra("account", platform.get(position).account);
                        intent.putExtra("accountName", platform.get(position).accountName);
                        intent.putExtra("fen", platform.get(position).fensNum + "");
                        intent.putExtra("flag", "detail");
                        if (redId!=null&&!"".equals(redId)){
                            intent.putExtra("redId",redId);
                        }
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(SelfMediaPlatformListActivity.this, AddSelfMediaPlatformActivity.class);
                        intent.putExtra("platformId", platform.get(position).platformId + "");
                        intent.putExtra("tId", platform.get(position).id + "");
                        intent.putExtra("platformName", platform.get(position).platformName);
                        intent.putExtra("account", platform.get(position).account);
                        intent.putExtra("accountName", platform.get(position).accountName);
                        intent.putExtra("flag", "change");
                        if (redId!=null&&!"".equals(redId)){
                            intent.putExtra("redId",redId);
                        }
                        startActivityForResult(intent, 1001);
                    }
                }
            });
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_first)
            TextView tvFirst;
            @BindView(R.id.iv_arrow)
            ImageView iv_arrow;

            public ViewHolder(View itemView) {
                super(itemView);
                // Fills tvFirst and iv_arrow from the row view through the matching ViewHolder
                // binding class.
                ButterKnife.bind(this, itemView);
            }
        }

    }

}
