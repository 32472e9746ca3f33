/*
 * Shows a paged list of signed performers and a full-screen overlay for a single enlarged picture.
 * onCreate binds the views, installs the list adapter inside an AdapterWrapper watched by a
 * SwipeToLoadHelper, and requests the first page. Each getOccList response replaces or extends
 * dataArray, which ListAdapter shares by reference, and then ends the load-more state. Each row
 * builds its own logo list and opens the personal page on tap. showBigImg fills vp_main through
 * MyViewPagerAdapter, and the close button, a tap on the overlay or any key press hides rl_pic
 * again.
 */
package com.cytatia.onlinered.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.adapter.business.MyLogoListAdapter;
import com.cytatia.onlinered.bean.OccActorListBean;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.util.AdapterWrapper;
import com.cytatia.onlinered.util.SwipeToLoadHelper;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//签约红人
public class ActorListActivity extends BaseActivity implements SwipeToLoadHelper.LoadMoreListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_none)
    LinearLayout ll_none;
    @BindView(R.id.rl_pic)
    RelativeLayout rl_pic;
    @BindView(R.id.vp_main)
    ViewPager vp_main;
    @BindView(R.id.ll_main_dot)
    LinearLayout ll_main_dot;
    @BindView(R.id.tv_pic_num)
    TextView tv_pic_num;
    /**
     * Page that vp_main snaps back to when scrolling goes idle, updated in onPageSelected.
     */
    int currentPosition;
    private ListAdapter adapter;
    private SwipeToLoadHelper mLoadMoreHelper;
    private AdapterWrapper mAdapterWrapper;
    /**
     * Optional user id from the starting Intent. When present it is sent as userId to filter the
     * list.
     */
    String id;
    String movieName;
    private Context mcontext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 0);
        SystemBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_actor_list);
        ButterKnife.bind(this);
        mcontext = this;
        id = getIntent().getStringExtra("id");
        toolbar_title.setText("签约红人");
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setAdapter();
        startRequest(true);
    }

    /**
     * The RecyclerView's adapter is set three times here, and the last call wins. What it finally
     * shows is mAdapterWrapper, which wraps the list adapter and carries the load-more footer.
     */
    protected void setAdapter() {
        adapter = new ListAdapter(this);
        recyclerView.setAdapter(adapter);
        mAdapterWrapper = new AdapterWrapper(this, adapter);
        recyclerView.setAdapter(adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
    }

    /**
     * Page number last reported by the server, starting at 1. A load more asks for page_num + 1.
     */
    private int page_num = 1;
    /**
     * Total page count last reported by the server. When it equals page_num, further load-more
     * requests stop.
     */
    private int total_page = 1;
    private List<OccActorListBean.Data> dataArray = new ArrayList<>();

    /**
     * Builds the query for either a refresh (pageNum 1) or the next page, then sends it
     * asynchronously. Example: after a response with pageNum 2 and totalPage 5, a load more sends
     * pageNum 3.
     */
    private void getData(boolean isRefrsh) {
        HashMap<String, String> hashMap = new HashMap<>();
        // Page size is fixed at 10 rows per request.
        hashMap.put("pageSize", 10 + "");
        if (id != null) {
            hashMap.put("userId", id + "");
        }
        if (isRefrsh) {
            hashMap.put("pageNum", 1 + "");
        } else {
            hashMap.put("pageNum", (page_num + 1) + "");
        }
        // Load more stops once page_num reaches total_page. A total_page of -1 never
        // stops it. When it stops, the footer is hidden and no request is sent.
        if (!isRefrsh && total_page != -1 && page_num >= total_page) {
            ToastUtils.showToastShort("没有更多数据");
            mAdapterWrapper.setLoadVie(false);
            return;
        }
        RestClient.apiService().getOccList(hashMap).enqueue(new Callback<OccActorListBean>() {
            @Override
            public void onResponse(Call<OccActorListBean> call, Response<OccActorListBean> response) {
                // When the response is judged an error, the list is left unchanged, but the
                // load-more state still ends so that another load can start.
                if (!RestClient.processResponseError(ActorListActivity.this, response)) {
                    onLoadMoreComplete();
                    return;
                }
                // Paging state comes from the server reply, not from the page that was asked for.
                page_num = response.body().pageNum;
                total_page = response.body().totalPage;
                // A refresh drops the old rows only after a good reply, so a failed refresh keeps
                // the current list on screen.
                if (isRefrsh) {
                    dataArray.clear();
                }
                dataArray.addAll(response.body().data);
                // The adapter stores this same list object, so later clears and appends to
                // dataArray change what the adapter sees as well.
                adapter.setData(dataArray);
                // The empty-state view shows only when no rows remain after merging.
                if (dataArray.size() > 0) {
                    ll_none.setVisibility(View.GONE);
                } else {
                    ll_none.setVisibility(View.VISIBLE);
                }
                // Ends the loading state and refreshes the wrapper, so the footer and rows are
                // redrawn together.
                onLoadMoreComplete();
            }

            @Override
            public void onFailure(Call<OccActorListBean> call, Throwable t) {
                // A network failure also ends the loading state so that the list is not left stuck
                // loading.
                RestClient.processNetworkError(ActorListActivity.this, t);
                onLoadMoreComplete();
            }
        });
    }

    @Override
    protected String activityName() {
        return null;
    }

    /**
     * Resets paging and reloads page 1. The boolean argument does not change the request.
     */
    protected void startRequest(boolean isRefresh) {
        page_num = 1;
        getData(true);
    }

    @Override
    public void onLoad() {
        getData(false);
    }

    /**
     * Must run after every request outcome, because it is what clears the helper's in-progress
     * flag.
     */
    public void onLoadMoreComplete() {
        mLoadMoreHelper.setLoadMoreFinish();
        mAdapterWrapper.notifyDataSetChanged();
    }

    /**
     * Binds each entry of the current data list to an item_actor_list row.
     */
    class ListAdapter extends RecyclerView.Adapter<ListAdapter.HistoryViewHolder> {

        private Context mContext;
        private List<OccActorListBean.Data> trackList = new ArrayList<>();
        private List<String> list = new ArrayList<>();

        public ListAdapter(Context context) {
            this.mContext = context;
        }

        /**
         * Keeps the given list itself rather than a copy, and redraws all rows.
         */
        public void setData(List<OccActorListBean.Data> trackList) {
            this.trackList = trackList;
            notifyDataSetChanged();
        }

        @Override
        public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new HistoryViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_actor_list, parent, false));
        }

        @Override
        public void onBindViewHolder(HistoryViewHolder holder, int position) {
            // Positions beyond the data, such as an extra row from the wrapper, are left unbound.
            if (position >= trackList.size()) {
                return;
            }
            OccActorListBean.Data data = trackList.get(position);
            // Loads the head image with 10px rounded corners, and head_imgb shows until it
            // arrives.
            Glide.with(mContext).load(data.headimgurl).apply(RequestOptions.bitmapTransform(new RoundedCorners(10)).placeholder(R.mipmap.head_imgb)).into(holder.userHead);
            holder.tvName.setText(data.nickname);
            holder.tvCity.setText(data.province);
            // Maps sex 1 to the boy icon and 2 to the girl icon, both shown in ivRz. Any other
            // value hides the icon.
            if (data.sex == 1) {
                holder.ivRz.setVisibility(View.VISIBLE);
                holder.ivRz.setImageResource(R.mipmap.mine_gender_boy_icon);
            } else if (data.sex == 2) {
                holder.ivRz.setVisibility(View.VISIBLE);
                holder.ivRz.setImageResource(R.mipmap.mine_gender_girl_icon);
            } else {
                holder.ivRz.setVisibility(View.GONE);
            }
            // Age text gets the 岁 suffix, e.g. "25" shows "25岁". An age of "0", a null age or an
            // empty age hides the view.
            if (data.age != null && !data.age.equals("")) {
                if (data.age.equals("0")) {
                    holder.tvOld.setText(data.age + "岁");
                    holder.tvOld.setVisibility(View.GONE);
                } else {
                    holder.tvOld.setText(data.age + "岁");
                    holder.tvOld.setVisibility(View.VISIBLE);
                }
            } else {
                holder.tvOld.setText("未知");
                holder.tvOld.setVisibility(View.GONE);
            }
            // Height shows with a cm suffix, e.g. "170" becomes "170cm". A null or empty value
            // hides it.
            if (data.height != null && !data.height.equals("")) {
                holder.tv_height.setVisibility(View.VISIBLE);
                holder.tv_height.setText(data.height + "cm");
            } else {
                holder.tv_height.setVisibility(View.GONE);
            }
            if (data.constellation != null && !data.constellation.isEmpty()) {
                holder.get_const.setVisibility(View.VISIBLE);
                holder.get_const.setText(data.constellation);
            } else {
                holder.get_const.setVisibility(View.GONE);
            }
            if (data.bloodType != null && !data.bloodType.isEmpty()) {
                holder.get_bold.setVisibility(View.VISIBLE);
                holder.get_bold.setText(data.bloodType);
            } else {
                holder.get_bold.setVisibility(View.GONE);
            }
            //签约
            holder.rec_actour.setLayoutManager(Util.getRecyclerViewManager(true, mContext));
            // Each bind creates a fresh logo adapter for this row's platformList, so a recycled
            // row never shows the previous entry's logos.
            MyLogoListAdapter adapter = new MyLogoListAdapter((Activity) mContext);
            holder.rec_actour.setAdapter(adapter);
            adapter.setData(data.platformList);
            // A tap opens MinePersonalActivity with this entry's id as a Long and userType 3.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, MinePersonalActivity.class);
                    intent.putExtra("id", Long.valueOf(data.id));
                    intent.putExtra("userType", 3);
                    mContext.startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return trackList.size();
        }


        class HistoryViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.recycler_sign)
            RecyclerView rec_actour;
            @BindView(R.id.user_head)
            RoundedImageView userHead;
            @BindView(R.id.iv_rz)
            ImageView ivRz;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.tv_city)
            TextView tvCity;
            @BindView(R.id.tv_old)
            TextView tvOld;
            @BindView(R.id.tv_height)
            TextView tv_height;
            @BindView(R.id.iv_sex)
            ImageView ivSex;
            @BindView(R.id.tv_btn)
            TextView tvBtn;
            @BindView(R.id.get_const)
            TextView get_const;
            @BindView(R.id.get_bold)
            TextView get_bold;


            public HistoryViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Adapter over a list of strings that inflates item_sign_bg rows. The item count follows the
     * list given to setData.
     */
    class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {
        Activity mActivity;
        List<String> mlist = new ArrayList<>();

        public ItemAdapter(Activity mActivity) {
            this.mActivity = mActivity;
        }

        public void setData(List<String> list) {
            mlist = list;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_sign_bg, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

        }

        @Override
        public int getItemCount() {
            return mlist.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * The close button hides the picture overlay if it is showing.
     */
    @OnClick(R.id.iv_close)
    void close() {
        if (rl_pic.getVisibility() == View.VISIBLE) {
            rl_pic.setVisibility(View.GONE);
        }
    }


    /**
     * A tap on the overlay background hides it as well.
     */
    @OnClick(R.id.rl_pic)
    void click() {
        if (rl_pic.getVisibility() == View.VISIBLE) {
            rl_pic.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the overlay with a one-page pager for logoPath. tv_pic_num reads "1/1" once the page
     * is selected.
     */
    void showBigImg(String logoPath) {
        rl_pic.setVisibility(View.VISIBLE);
        List<String> picList = new ArrayList<String>();
        picList.clear();
        picList.add(logoPath);
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(picList, this);
        vp_main.setAdapter(adapter);
        currentPosition = 0;
        vp_main.setCurrentItem(currentPosition);
        vp_main.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // When scrolling stops, the pager jumps back to currentPosition without animation.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    vp_main.setCurrentItem(currentPosition, false);
                }
            }

            @Override
            public void onPageSelected(int position) {
                tv_pic_num.setText((position + 1) + "/" + picList.size());
                if (position == 0) {
                    currentPosition = 0;
                } else {
                    currentPosition = position;
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (rl_pic.getVisibility() == View.VISIBLE) {
            rl_pic.setVisibility(View.GONE);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    //轮播图适配器
    public class MyViewPagerAdapter extends PagerAdapter {

        /**
         * Inflates one layout_mt_img page per picture URL and reuses pages that were removed from
         * the pager.
         */
        private Context mContext;
        private List<String> list;
        /**
         * Pages handed back by destroyItem and reused by instantiateItem before any new page is
         * inflated.
         */
        private LinkedList<View> mViewCache = null;
        private LayoutInflater mLayoutInflater = null;

        public MyViewPagerAdapter(List<String> list, Context mContext) {
            this.list = list;
            this.mContext = mContext;
            mLayoutInflater = LayoutInflater.from(mContext);
            mViewCache = new LinkedList<View>();
        }

        @Override
        public int getCount() {

            return list.size();
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        /**
         * Takes a cached page if one exists, otherwise inflates a page and stores its views in a
         * ViewHolder tag, then sizes and loads the image.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View convertView = null;
            ViewHolder holder = null;
            if (mViewCache.size() == 0) {
                convertView = mLayoutInflater.inflate(R.layout.layout_mt_img, null, false);
                ImageView textView = (ImageView) convertView.findViewById(R.id.img);
                RelativeLayout rl = (RelativeLayout) convertView.findViewById(R.id.rl);
                holder = new ViewHolder();
                holder.textView = textView;
                holder.rl = rl;
                convertView.setTag(holder);
            } else {
                convertView = mViewCache.removeFirst();//复用
                holder = (ViewHolder) convertView.getTag();
            }

            //设置图片的宽高
            int dip60 = Util.dip2px(mContext, 30);
            DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
            // Image height is the screen width minus Util.dip2px(30). Example: if that gives 90 on
            // a screen 1080 pixels wide, the height is 990.
            int px = (int) (Util.getDisplay((Activity) mContext).widthPixels - dip60);
            Util.setWidthAndHeight(holder.textView, LinearLayout.LayoutParams.MATCH_PARENT, px);

            //设置图片
            Glide.with(mContext).load(list.get(position)).into(holder.textView);
            container.addView(convertView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // A tap on the page background hides the overlay.
            holder.rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rl_pic.getVisibility() == View.VISIBLE) {
                        rl_pic.setVisibility(View.GONE);
                    }
                }
            });
            // Taps on the image itself do nothing.
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // The page view itself is the key object that isViewFromObject compares.
            return convertView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page from the pager and keeps it for the next instantiateItem.
            View view = (View) object;
            container.removeView(view);
            mViewCache.add(view);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        public final class ViewHolder {
            public ImageView textView;
            public RelativeLayout rl;
        }
    }
}
