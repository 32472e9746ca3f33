/*
 * Shows a swipeable full-screen gallery of image URLs taken from the Intent, with a row of
 * indicator dots and per-page buttons to save, report or delete a photo. onCreate reads the lists
 * and the start page, then setDot builds the dots and setViewPager installs the adapter and a page
 * listener that keeps currentPosition, dotPosition and prePosition in step. Save runs a permission
 * check, a bottom dialog, then a background download whose result reaches mHandler. Delete runs a
 * confirm dialog and a server call, then removes the entry from mlist and stringList and rebuilds
 * the gallery. All three lists are read by the same page index, so they must stay aligned.
 */
package com.cytatia.onlinered.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.bean.MineMoreListBean;
import com.cytatia.onlinered.bean.PersonalUser;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.DownloadUtil;
import com.cytatia.onlinered.util.ImgUtils;
import com.cytatia.onlinered.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonalPhotosListActivity extends BaseActivity {


    /**
     * Replaced with a new adapter each time setViewPager runs, including after a delete.
     */
    private MyViewPagerAdapter adapter;

    /**
     * Holds the URLs shown, one per page. onCreate replaces this empty list with the "listData"
     * extra, and setDot and the adapter both take their sizes from it.
     */
    List<String> stringList = new ArrayList<>();

    @BindView(R.id.vp_main)
    ViewPager mViewPager;


    //图片详情标记点（圆点）
    private List<ImageView> mImageViewDotList;//轮播图数组
    /**
     * Index of the dot highlighted before the latest page change; it starts at 0 even when the
     * first page shown is "posit".
     */
    private int prePosition;

    @BindView(R.id.ll_main_dot)
    LinearLayout mLinearLayoutDot;

    private int currentPosition = 0;//当前显示图片位置
    private int dotPosition = 0;//当前圆点位置

    /**
     * Holds the URL that saveImage downloads. It is set on each page change and set again, from
     * mlist or mGetlist when either exists, when save is tapped.
     */
    String imgUrl = "";

    //没签到回来的
    List<PersonalUser.ImageVideoBean> mGetlist = new ArrayList<>();
    //签到之后获取的
    List<MineMoreListBean.Data> mlist = new ArrayList<>();
    /**
     * Owner of the photos; it is compared with the stored login id to decide which buttons a page
     * shows.
     */
    private String userId;

    //被删除的位置，-1 表示尚未设置
    private int delPos = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photos_list);
        ButterKnife.bind(this);//注解生效
        // An absent extra leaves its field null. stringList must be present, because setDot and
        // the adapter call size() on it.
        stringList = (List<String>) getIntent().getSerializableExtra("listData");
        mGetlist = (List<PersonalUser.ImageVideoBean>) getIntent().getSerializableExtra("listPerson");

        mlist = (List<MineMoreListBean.Data>) getIntent().getSerializableExtra("listPhoto");
        userId = getIntent().getStringExtra("userId");

        // Start page, also used as the highlighted dot; it defaults to 0.
        currentPosition = getIntent().getIntExtra("posit", 0);
        dotPosition = currentPosition;
        // Moving delPos off -1 here means every setDot call, the first one included, clears the
        // dot row before adding dots.
        delPos = 0;
        setDot();
        setViewPager();
    }

    private void setViewPager() {

        adapter = new MyViewPagerAdapter(stringList, PersonalPhotosListActivity.this);
        mViewPager.setAdapter(adapter);
        // Jumps straight to the start page before the listener below is attached.
        mViewPager.setCurrentItem(currentPosition);
        //添加布局监听
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    currentPosition = 0;
                    dotPosition = 0;
                } else {
                    currentPosition = position;
                    dotPosition = position;
                }

                // Tracks the visible page's URL; the save button overwrites it from mlist or
                // mGetlist when either exists.
                imgUrl = stringList.get(position);

                //每当选中一页的时候都需要把prePosition的点变回原本的背景，同时选中动态更新后的position点变红
                //判断，防止删除后越界
                if (prePosition < stringList.size()) {
                    // Whatever these two lines do is redone by setDot below, which rebuilds every
                    // dot as normal and highlights dotPosition.
                    mImageViewDotList.get(prePosition).setBackgroundResource(R.drawable.shape_point_normal);
                    mImageViewDotList.get(dotPosition).setBackgroundResource(R.mipmap.icon_footline_w);
                }
                prePosition = dotPosition;
                //重新设置点
                setDot();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //当动画执行结束后
                if (state == 0) {
                    mViewPager.setCurrentItem(currentPosition, false);
                }


            }
        });
    }

    /**
     * Rebuilds the indicator row with one dot per entry in stringList, all normal, then highlights
     * the dot at dotPosition.
     */
    private void setDot() {
        //作用是每次调用setDot都需要动态更新ImageViewDotList
        mImageViewDotList = new ArrayList<ImageView>();
        // delPos is -1 only until onCreate runs, so old dots are always cleared here and the row
        // does not double on rebuilds.
        if (delPos != -1) {
            mLinearLayoutDot.removeAllViews();
        }

        //动态添加点
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup
                .LayoutParams.WRAP_CONTENT, 10);
        //点于点间距
        layoutParams.rightMargin = 20;
        for (int i = 0; i < stringList.size(); i++) {
            ImageView imageView = new ImageView(this);
            //设置点的样式
            imageView.setLayoutParams(layoutParams);
            //点默认全为暗色
            imageView.setBackgroundResource(R.drawable.shape_point_normal);
            //添加点
            mLinearLayoutDot.addView(imageView);
            //加入组中
            mImageViewDotList.add(imageView);
        }
        //选中的图标显示不同的样式
        if (dotPosition < mImageViewDotList.size())
            mImageViewDotList.get(dotPosition).setBackgroundResource(R.mipmap.icon_footline_w);


    }

    @Override
    protected String activityName() {
        return null;
    }


    /**
     * Pager adapter that keeps pages removed by destroyItem in mViewCache and reuses them in
     * instantiateItem, so it inflates a layout only when the cache is empty.
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        private Context mContext;
        private List<String> list;
        // ViewPager中的视图缓存
        private LinkedList<View> mViewCache = null;
        private LayoutInflater mLayoutInflater = null;

        public MyViewPagerAdapter(List<String> list, Context mContext) {
            this.list = list;
            this.mContext = mContext;
            mLayoutInflater = LayoutInflater.from(this.mContext);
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
         * Builds or reuses a page, sets button visibility, loads the image with Glide and attaches
         * every listener again. The listeners must be set each time, or a recycled view would keep
         * the position of the page it last showed.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View contentView;
            ViewHolder holder;
            // The ViewHolder stored as the view's tag lets a cached view skip the four
            // findViewById lookups.
            if (mViewCache.size() == 0) {

                contentView = mLayoutInflater.inflate(R.layout.item_photo_image, null, false);

                ImageView textView = (ImageView) contentView.findViewById(R.id.img);
                ImageView big_tip = (ImageView) contentView.findViewById(R.id.big_tip);
                ImageView big_delete = (ImageView) contentView.findViewById(R.id.big_delete);
                ImageView big_save = (ImageView) contentView.findViewById(R.id.big_save);
                holder = new ViewHolder();
                holder.textView = textView;
                holder.bigTip = big_tip;
                holder.bigDelete = big_delete;
                holder.bigSave = big_save;
                contentView.setTag(holder);
            } else {
                contentView = mViewCache.removeFirst();
                holder = (ViewHolder) contentView.getTag();
            }

            // With a stored login id equal to userId, the page shows delete and save. Any other
            // non-empty stored id shows report and save, and no stored id hides all three. An
            // empty stored id changes nothing here, so a fresh view keeps its layout defaults and
            // a recycled one keeps its last state.
            if (SPUtil.getString("userId") != null) {
                if (!"".equals(String.valueOf(SPUtil.getString("userId")))) {

                    if (userId != null && userId.equals("" + SPUtil.getString("userId"))) {

                        holder.bigDelete.setVisibility(View.VISIBLE);
                        holder.bigTip.setVisibility(View.GONE);
                        holder.bigSave.setVisibility(View.VISIBLE);

                    } else {
                        holder.bigDelete.setVisibility(View.GONE);
                        holder.bigTip.setVisibility(View.VISIBLE);
                        holder.bigSave.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                //未登录状态隐藏这些按钮
                holder.bigDelete.setVisibility(View.GONE);
                holder.bigTip.setVisibility(View.GONE);
                holder.bigSave.setVisibility(View.GONE);
            }

            // This check runs after the rules above and overrides them: without mlist only save is
            // offered, which means mlist exists whenever delete is tapped.
            if (mlist == null) {
                holder.bigDelete.setVisibility(View.GONE);
                holder.bigTip.setVisibility(View.GONE);
                holder.bigSave.setVisibility(View.VISIBLE);
            }

            // The image comes from stringList, while save, report and delete read URLs and ids
            // from mlist or mGetlist at the same position.
            Glide.with(mContext).load(list.get(position)).into(holder.textView);
            container.addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            holder.bigSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The dialog opens only when all three permissions are held. Otherwise they
                    // are requested under code 1002, which onRequestPermissionsResult does not act
                    // on, so after granting, the user taps save again.
                    if (ContextCompat.checkSelfPermission(PersonalPhotosListActivity.this, Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(PersonalPhotosListActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(PersonalPhotosListActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                        if (mlist != null) {
                            //如果签到之后获取不为空则从签到之后的集合里面获取
                            imgUrl = mlist.get(position).url;
                        } else if (mGetlist != null) {
                            //如果签到之后为空 则在没有签到状态下他获取
                            imgUrl = mGetlist.get(position).url;
                        } else if (stringList != null && stringList.size() > 0) {
                            //两者为空 则从图片地址列表获取
                            imgUrl = stringList.get(position);
                        }

                        saveBtn();
                    } else {
                        ActivityCompat.requestPermissions(PersonalPhotosListActivity.this,
                                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1002);
                    }

                }
            });
            holder.bigTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Report takes the photo id from mlist first, then from mGetlist; with neither
                    // list, the tap does nothing.
                    if (mlist != null) {
                        saveTipBtn(mlist.get(position).id);
                    } else if (mGetlist != null) {
                        saveTipBtn(mGetlist.get(position).id);
                    }
                }
            });
            holder.bigDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    if (mlist != null) {
                        noSignDelete(mlist.get(position).id, position);
                    } else if (mGetlist != null) {
                        noSignDelete(mGetlist.get(position).id, position);
                    }

                }
            });
            // Returning true consumes long presses so they do nothing; a plain tap on the image
            // closes the gallery.
            holder.textView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return true;

                }
            });
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            return contentView;
        }

        /**
         * A detached page goes into the cache instead of being dropped, and the cache has no size
         * limit.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
            mViewCache.add(view);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself as the key, so a match is identity.
            return arg0 == arg1;
        }

        public final class ViewHolder {

            public ImageView textView;

            public ImageView bigTip;

            public ImageView bigDelete;

            public ImageView bigSave;

        }

    }


    private static final int REQUEST_CODE_SAVE_IMG = 100;

    /**
     * Kept in a field so that mHandler can close it after a successful save.
     */
    Dialog bottomDialog = null;

    /**
     * 保存图片提示框
     */
    private void saveBtn() {

        // Bottom sheet stretched to the screen width that closes on an outside tap. Save hands off
        // to the permission step, which leads to the download; the other button only cancels.
        bottomDialog = new Dialog(PersonalPhotosListActivity.this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(PersonalPhotosListActivity.this).inflate(R.layout.dialog_save_bottom, null);
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);//可以设置显示的位置
        TextView tv_save = (TextView) bottomDialog.findViewById(R.id.tv_save);

        TextView tv_miss = (TextView) bottomDialog.findViewById(R.id.tv_miss);

        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                bottomDialog.dismiss();
                savebmRequestPermission();
            }
        });

        tv_miss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomDialog != null) {
                    bottomDialog.cancel();
                }
            }
        });

        bottomDialog.show();


    }

    /**
     * On Android 6.0 and later, the download starts here only when
     * shouldShowRequestPermissionRationale is true for writing storage; otherwise it starts from
     * onRequestPermissionsResult once the REQUEST_CODE_SAVE_IMG request returns. Older versions
     * save at once.
     */
    private void savebmRequestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};


            if (ContextCompat.checkSelfPermission(PersonalPhotosListActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(PersonalPhotosListActivity.this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(PersonalPhotosListActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        },
                        REQUEST_CODE_SAVE_IMG);

            }

            if (ActivityCompat.shouldShowRequestPermissionRationale(PersonalPhotosListActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                saveImage();

            } else {


                ActivityCompat.requestPermissions(PersonalPhotosListActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        },
                        REQUEST_CODE_SAVE_IMG);

            }
        } else {

            saveImage();

        }
    }

    /**
     * 下载保存图片
     */
    private void saveImage() {

        // Downloading and writing to the gallery run off the main thread. The result goes back
        // through mHandler as what 1 (saved) or 2 (failed), since toasts and dialogs must be
        // handled on the main thread. imgUrl is read when the thread runs, not when it is created.
        new Thread() {

            @Override
            public void run() {

                Bitmap bitmap = DownloadUtil.loadBtmapFromUrl(imgUrl);

                if ((ImgUtils.saveImageToGallery(PersonalPhotosListActivity.this, bitmap))) {

                    mHandler.sendEmptyMessage(1);

                } else {
                    mHandler.sendEmptyMessage(2);

                }

            }

        }.start();

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A reply to REQUEST_CODE_SAVE_IMG starts the download for the current imgUrl. Other
        // request codes, including 1002 from a page's save button, do nothing here.
        switch (requestCode) {

            case REQUEST_CODE_SAVE_IMG:


                saveImage();
                break;


        }

    }


    /**
     * Created during construction on the main thread, so it handles saveImage's messages there.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    ToastUtils.showToastShort("保存成功");
                    if (null != bottomDialog) {
                        bottomDialog.cancel();
                    }

                    break;
                case 2:

                    ToastUtils.showToastShort("保存失败，请稍后重试");
                    break;
            }
        }
    };


    Dialog tipDialog = null;

    /**
     * 举报图片
     *
     * @param id
     */
    private void saveTipBtn(String id) {

        tipDialog = new Dialog(PersonalPhotosListActivity.this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(PersonalPhotosListActivity.this).inflate(R.layout.dialog_tip_list_check, null);
        tipDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        tipDialog.setCanceledOnTouchOutside(true);
        tipDialog.getWindow().setGravity(Gravity.BOTTOM);//可以设置显示的位置


        // These window attributes make the sheet fill the screen in both directions, overriding
        // the width-only sizing above.
        WindowManager.LayoutParams params = tipDialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        tipDialog.getWindow().setAttributes(params);


        // Each reason sends its own label text as the report content, so changing the layout text
        // changes what is submitted.
        TextView tv_tip_sexy = (TextView) tipDialog.findViewById(R.id.tv_tip_sexy);

        tv_tip_sexy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                submitTip(id, tv_tip_sexy.getText().toString());
            }
        });

        TextView tv_tip_refuse = (TextView) tipDialog.findViewById(R.id.tv_tip_refuse);

        tv_tip_refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                submitTip(id, tv_tip_refuse.getText().toString());
            }
        });

        TextView tv_lift = (TextView) tipDialog.findViewById(R.id.tv_lift);

        tv_lift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                submitTip(id, tv_lift.getText().toString());
            }
        });

        TextView tv_law = (TextView) tipDialog.findViewById(R.id.tv_law);

        tv_law.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                submitTip(id, tv_law.getText().toString());
            }
        });

        TextView tv_miss = (TextView) tipDialog.findViewById(R.id.tv_miss);

        tv_miss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipDialog.dismiss();
            }
        });

        tipDialog.show();


    }

    /**
     * 组装举报参数
     *
     * @param id
     * @param str
     */
    private void submitTip(String id, String str) {
        // id must be decimal digits, because Long.parseLong throws NumberFormatException for
        // anything else.
        Map<String, Object> mReportParam = new HashMap<>();
        mReportParam.put("content", "" + str);
        mReportParam.put("id", Long.parseLong(id));
    }


    /**
     * 删除
     */
    private void noSignDelete(String id, int position) {

        // Back presses and outside taps cannot close this confirm dialog, so only its two buttons
        // do; only the right-hand "yes" button goes on to submitDelete.
        final Dialog ruleDialogs = new Dialog(PersonalPhotosListActivity.this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(PersonalPhotosListActivity.this).inflate(R.layout.dialog_message_base, null);
        ruleDialogs.setContentView(contentView);
        ruleDialogs.setCanceledOnTouchOutside(false);
        ruleDialogs.setCancelable(false);
        ruleDialogs.show();


        TextView tv_msg = (TextView) ruleDialogs.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) ruleDialogs.findViewById(R.id.tv_content);
        TextView btn_left = (TextView) ruleDialogs.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) ruleDialogs.findViewById(R.id.btn_right);

        btn_left.setText("否");
        btn_left.setTextColor(getResources().getColor(R.color.color999999));
        btn_right.setText("是");
        tv_msg.setText("是否删除");
        tv_content.setText("确认删除这张照片吗？");

        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ruleDialogs.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ruleDialogs.dismiss();
                submitDelete(id, position);
            }
        });
        ruleDialogs.show();

    }

    /**
     * 提交删除请求
     *
     * @param id
     */
    private void submitDelete(String id, int position) {
        // Long.parseLong throws for a non-numeric id here, before any request is sent.
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("userId", "" + SPUtil.getString("userId"));
        dataMap.put("id", Long.parseLong(id));

        RestClient.apiService().getImgVideoDelete(id).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                // Retrofit calls onResponse for every HTTP response, so an error status or a
                // refused delete changes nothing.
                if (!RestClient.processResponseError(PersonalPhotosListActivity.this, response)) {
                    return;
                }
                // On success, the entry at position leaves both mlist and stringList so their
                // indexes stay aligned. mlist is non-null here because the delete button is hidden
                // without it.
                ToastUtils.showToastShort("删除成功");
                mlist.remove(position);
                stringList.remove(position);
                // delPos now holds the deleted index; setDot only compares it with -1.
                delPos = position;
                // Example: with 3 photos, deleting index 1 leaves two. The dots and adapter are
                // rebuilt and currentPosition stays 1, which now shows what was index 2. Deleting
                // the last photo closes the screen.
                if (stringList.size() > 0) {
                    setDot();
                    setViewPager();
                    // Result 1234 tells the caller the list changed, whether the screen stays open
                    // or closes.
                    setResult(1234);
                } else {
                    setResult(1234);
                    finish();
                }

            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(PersonalPhotosListActivity.this, t);
            }
        });
    }
}
