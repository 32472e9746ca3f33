/*
 * Screen where a buyer reviews each item of an order. It reads the order from an intent extra,
 * gives every item a Data record prefilled with product, order and item ids, and shows one
 * editable row per item with stars, text, a show flag checkbox and a picture grid. Row events
 * travel from the two adapters through the changePic callback into the activity, which writes them
 * into those Data records. Picked pictures are prepared and uploaded on a background thread, and
 * the returned URLs are joined into img_url. Submit checks that each item has text, then posts
 * every record as one JSON array and opens the order status screen.
 */
package com.cytatia.onlinered.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.bean.UploadAttachJSON;
import com.cytatia.onlinered.bean.shop.GoodOrder;
import com.cytatia.onlinered.net.ApiManager;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.util.Bimp;
import com.cytatia.onlinered.util.PictureVideoUtil;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;
import com.cytatia.onlinered.view.StarBar;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class GoodReviewsActivity extends BaseActivity {

    @BindView(R.id.tv_btn)
    TextView tv_btn;
    /**
     * Order being reviewed, read from the intent in onCreate. The Data records of its items are
     * the state that every callback and the submit step read and write.
     */
    GoodOrder entity;
    @BindView(R.id.rec)
    RecyclerView rec;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    GoodListAdapter goodAdapter;
    /**
     * Number of pictures the row at index already had when the picker was opened; it sets how many
     * more may be picked.
     */
    int imgSize;
    /**
     * Last bitmap produced while preparing uploads on the worker thread; each image overwrites it.
     */
    private Bitmap bitmap;
    /**
     * Created during activity construction on the main thread, so runnables posted from the upload
     * threads run on the UI thread and may touch pd and the adapter.
     */
    private Handler handler = new Handler();
    ProgressDialog pd;
    /**
     * Row whose add tile was tapped last. Upload results are stored into this row, so it has to
     * still name that row when onNext runs.
     */
    int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarHelper.immersiveStatusBar(this, 0);
        SystemBarHelper.setStatusBarDarkMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_reviews);
        ButterKnife.bind(this);
        // Not cancelable, so the dialog stays up until the upload thread's final post dismisses
        // it.
        pd = new ProgressDialog(this);
        pd.setCancelable(false);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Precondition: the launching intent carries the order under the key GoodEntity, with a
        // non-null orderItems list.
        entity = (GoodOrder) getIntent().getSerializableExtra("GoodEntity");


        // Each item gets a fresh Data record holding the ids the review endpoint needs, replacing
        // any Data it arrived with. All later edits go into these records.
        for (int i = 0; i < entity.orderItems.size(); i++) {
            entity.orderItems.get(i).data = new GoodOrder.Data();
            entity.orderItems.get(i).data.product_id = entity.orderItems.get(i).productId;
            entity.orderItems.get(i).data.order_id = entity.orderId;
            entity.orderItems.get(i).data.order_item_id = entity.orderItems.get(i).orderItemId;
        }

        rec.setLayoutManager(new LinearLayoutManager(this));
        goodAdapter = new GoodListAdapter(this);
        rec.setAdapter(goodAdapter);
        // The adapter keeps this same list instance, not a copy, so edits made through the
        // callbacks appear on the next setData or rebind.
        goodAdapter.setData(entity.orderItems);
        goodAdapter.changePic(new changePic() {
            @Override
            public void addPic(int positions) {
                // Records the row so that uploadAttachs, started from onActivityResult, knows
                // where to store the URLs.
                index = positions;
                imgSize = entity.orderItems.get(positions).data.imgList.size();

                // Nine pictures per item is the cap. For example, with 3 attached the picker opens
                // allowing 9 - 3 = 6 more.
                if (imgSize >= 9) {
                    ToastUtils.showToastShort("最多选择9张图片");
                } else {
                    if (ContextCompat.checkSelfPermission(GoodReviewsActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(GoodReviewsActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(GoodReviewsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        // Request code 188 is matched in onActivityResult. Without all three
                        // permissions they are requested under 10011 instead, and the picker is
                        // not opened then, so the user taps add again after granting.
                        PictureVideoUtil.setPictureChoice(GoodReviewsActivity.this, 9 - imgSize, true, false, null, 188);
                    } else {
                        ActivityCompat.requestPermissions(GoodReviewsActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 10011);
                    }

                }
            }

            @Override
            public void delPic(int positions, int Imgposition) {
                // Removes by picture index, then rebuilds img_url by joining the remaining URLs
                // with |. For example, [a, b] gives "a|b" once substring drops the trailing
                // separator. An empty list sets an empty string instead, so substring never runs
                // on an empty join.
                entity.orderItems.get(positions).data.imgList.remove(Imgposition);

                if (entity.orderItems.get(positions).data.imgList.size() > 0) {
                    String img = "";
                    for (int j = 0; j < entity.orderItems.get(positions).data.imgList.size(); j++) {
                        img = img + entity.orderItems.get(positions).data.imgList.get(j) + "|";
                    }
                    entity.orderItems.get(positions).data.img_url = img.substring(0, img.length() - 1);
                } else {
                    entity.orderItems.get(positions).data.img_url = "";
                }

                // Rebinds the whole list so the grid redraws with the shifted picture positions.
                goodAdapter.setData(entity.orderItems);
            }

            @Override
            public void addConetxt(int positions, String content) {
                // Stores the raw editor text, untrimmed, although the row's counter shows the
                // trimmed length.
                entity.orderItems.get(positions).data.content = content;
            }

            @Override
            public void addScore(int positions, String scoreNumer, String scoreMsg) {
                // score arrives as twice the star mark in text form; for example 3.5 stars gives
                // "7.0".
                entity.orderItems.get(positions).data.score = scoreNumer;
                entity.orderItems.get(positions).data.scoreMsg = scoreMsg;
            }

            @Override
            public void addCheck(int positions, String check) {
                // is_show is "0" when the row's checkbox is checked and "1" when it is unchecked.
                entity.orderItems.get(positions).data.is_show = check;
            }
        });
    }

    @Override
    protected String activityName() {
        return null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a denial is reported here. A grant does not reopen the picker.
        if (requestCode == 10011) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED
                    || grantResults[1] != PackageManager.PERMISSION_GRANTED
                    || grantResults[2] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showToastShort("权限未打开");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful pick with request code 188 is handled, so a cancelled picker leaves
        // the row unchanged.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            if (requestCode == 188) {
                // 裁剪过的图片取裁剪后的路径，否则取原图路径
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);

                List<String> sunImages = new ArrayList<>();
                if (images == null || images.size() <= 0) {
                    return;
                } else {
                    for (int i = 0; i < images.size(); i++) {
                        // Uses the cropped file when the picker cropped the picture, otherwise the
                        // original path.
                        if (images.get(i).isCut()) {
                            sunImages.add(images.get(i).getCutPath());
                        } else {
                            sunImages.add(images.get(i).getPath());
                        }
                    }
                    uploadAttachs(sunImages);
                }
            }
        }
    }

    /**
     * Prepares and uploads each picked file, stores the returned URLs into the row at index, then
     * rebinds the list on the UI thread. The dialog is shown on the calling main thread; all
     * blocking work runs on a new thread.
     */
    private void uploadAttachs(final List<String> list) {

        if (list.size() > 0) {
            pd.setMessage("正在上传...");
            pd.show();
        }

        new Thread(new Runnable() {
            @Override
            public void run() {

                for (String path : list) {
                    // A nonzero degree makes the picture be decoded, rotated by that degree and
                    // handed with its path to Util.saveBitmap before upload.
                    int degree = Util.readPictureDegree(path);
                    if (degree != 0) {
                        bitmap = Util.rotateBitmap(degree, BitmapFactory.decodeFile(path));
                        Util.saveBitmap(path, bitmap);
                    }
                    //    将图片从新压缩
                    try {
                        // An IOException here is only logged and the loop moves on. That path
                        // still stays in the list and is uploaded below.
                        bitmap = Bimp.revitionImageSize(path);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                final RestClient.ApiService apiService = ApiManager.getApiService();
                // Up to nine uploads run at once, matching the nine-picture cap. Results are
                // observed on the computation scheduler, so onNext and onError run off the main
                // thread.
                ExecutorService executor = Executors.newFixedThreadPool(9);
                final int nImageCount = list.size();
                // The latch starts at the number of paths. It counts down when a path has no real
                // file path, on an upload error, and in onNext after the URL is stored. await
                // below returns once all of these counts are in.
                final CountDownLatch finishedLatch = new CountDownLatch(nImageCount);
                long startTime = System.currentTimeMillis();
                for (int i = 0; i < nImageCount; ++i) {
                    final String imagePath = list.get(i);
                    // Maps the picked path to a file path. A null result skips the upload but
                    // still counts down, so await does not wait on it.
                    String imageUrl = Util.getRealPathFromURI(GoodReviewsActivity.this, imagePath);
                    if (imageUrl == null) {
                        finishedLatch.countDown();
                    } else {
                        File file = new File(imageUrl);
                        RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
                        rx.Observable<UploadAttachJSON> ob =
                                apiService.uploadAttach(fileBody)
                                        .subscribeOn(Schedulers.from(executor))
                                        .observeOn(Schedulers.computation());
                        ob.subscribe(new Subscriber<UploadAttachJSON>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                finishedLatch.countDown();
                            }

                            @Override
                            public void onNext(UploadAttachJSON json) {
                                // URLs are appended in completion order, which can differ from
                                // pick order. Uploads end on several threads at once, so one
                                // appends at a time.
                                synchronized (entity) {
                                    // Appends to the row that index names at this moment, then
                                    // rebuilds img_url from every URL; for example [a, b, c] gives
                                    // "a|b|c".
                                    entity.orderItems.get(index).data.imgList.add(json.url);
                                    String img = "";
                                    for (int j = 0; j < entity.orderItems.get(index).data.imgList.size(); j++) {
                                        img = img + entity.orderItems.get(index).data.imgList.get(j) + "|";
                                    }
                                    entity.orderItems.get(index).data.img_url = img.substring(0, img.length() - 1);
                                }
                                // Counted after the URL is stored, so the rebind after await sees
                                // it, and before the progress text below, which includes this image.
                                finishedLatch.countDown();

                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Shows finished uploads over the total, for example
                                        // "2/5". Skipped and failed images also count as finished,
                                        // and getCount is read when the runnable runs, so the
                                        // number can be ahead of the one that posted it.
                                        pd.setMessage("正在上传...  " + (nImageCount - finishedLatch.getCount()) + "/" + nImageCount);
                                    }
                                });

                            }
                        });
                    }

                }
                try {
                    // Blocks this worker thread, not the UI, until every image is counted. An
                    // interrupt is logged and the dismissal and rebind still follow.
                    finishedLatch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                long endTime = System.currentTimeMillis();
                // Lets work already submitted finish and frees the pool's threads once idle.
                executor.shutdown();

                // Views may only be touched on the main thread, so the dismissal and the rebind
                // that shows the new thumbnails are posted there.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        pd.dismiss();
                        goodAdapter.setData(entity.orderItems);
                    }
                });
            }
        }).start();
    }

    /**
     * Callback from row views back to the activity. Every method takes the row's adapter position,
     * which rows read from the tag on their text field.
     */
    public interface changePic {
        void addPic(int postions);

        void delPic(int postions, int Imgposition);

        void addConetxt(int postions, String content);

        void addScore(int postions, String scoreNumer, String scoreMsg);

        void addCheck(int postions, String check);
    }

    @OnClick(R.id.tv_btn)
    void toClick() {

        for (int i = 0; i < entity.orderItems.size(); i++) {
            if (entity.orderItems.get(i).data.content.equals("")) {
                ToastUtils.showToastShort("请填充信息");
                return;
            }
        }
        toReviews();

    }

    /**
     * Reused by every submission; toReviews clears it first so repeated taps do not send items
     * twice.
     */
    List<GoodOrder.Data> listData = new ArrayList<>();

    /**
     * Builds one JSON object per item from its Data record and sends the whole array as a single
     * form field. A null or empty score is sent as "0" and a null or empty is_show as "1", so an
     * item whose stars and checkbox were never touched goes out with score 0 and show flag 1.
     */
    void toReviews() {
        Map<String, String> net = new HashMap<>();
        listData.clear();
        for (int i = 0; i < entity.orderItems.size(); i++) {
            listData.add(entity.orderItems.get(i).data);
        }
        List<String> listSun = new ArrayList<>();
        JsonArray jsonArray = new JsonArray();
        for (GoodOrder.Data idata : listData) {
            JsonObject object2 = new JsonObject();
            object2.addProperty("product_id", idata.product_id);
            object2.addProperty("content", idata.content);
            object2.addProperty("order_id", idata.order_id);
            object2.addProperty("order_item_id", idata.order_item_id);
            if (idata.score == null || idata.score.equals("")) {
                object2.addProperty("score", "0");
            } else {
                object2.addProperty("score", idata.score);
            }
            if (idata.is_show == null || idata.is_show.equals("")) {
                object2.addProperty("is_show", "1");
            } else {
                object2.addProperty("is_show", idata.is_show);
            }
            object2.addProperty("img_url", idata.img_url);
            jsonArray.add(object2);
            listSun.add(object2.toString());
        }
        // For example, two items give data=[{...},{...}], each object with product_id, content,
        // order_id, order_item_id, score, is_show and img_url.
        net.put("data", jsonArray.toString());
        RestClient.apiService().GoodReviews(net).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                // When processResponseError returns true, the status screen opens with status "4"
                // and this order's id, and finish closes this form so back does not return to it.
                if (RestClient.processResponseError(GoodReviewsActivity.this, response)) {
                    Intent intent = new Intent(GoodReviewsActivity.this, StatusSetActivity.class);
                    intent.putExtra("status", "4");
                    intent.putExtra("orderId", entity.orderId + "");
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                // Network failures go to RestClient's handler and the form stays open for another
                // try.
                RestClient.processNetworkError(GoodReviewsActivity.this, t);
            }
        });


    }

    /**
     * One row per order item. Each row's listeners report edits through change, together with the
     * row's position.
     */
    class GoodListAdapter extends RecyclerView.Adapter<GoodListAdapter.ViewHolder> {

        ImagePhotosAdapter adapter;
        Activity mActivity;
        /**
         * setData replaces it with the activity's own item list.
         */
        List<GoodOrder.OrderItems> mlist = new ArrayList<>();
        changePic change;

        public GoodListAdapter(Activity mActivity) {
            this.mActivity = mActivity;
        }

        public void changePic(changePic change) {
            this.change = change;
        }


        public void setData(List<GoodOrder.OrderItems> mlist) {
            this.mlist = mlist;
            notifyDataSetChanged();
        }

        @Override
        public GoodListAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            GoodListAdapter.ViewHolder holder = new
                    GoodListAdapter.ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_reviews_good, parent, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(final GoodListAdapter.ViewHolder holder, int i) {
            if (mlist.size() > 0) {

                GoodOrder.OrderItems entity = mlist.get(i);

                Glide.with(mActivity).load(entity.productImg).into(holder.image);
                holder.tv_good_name.setText(entity.productName);

                // The row position is kept as the text field's tag, and every listener below reads
                // it back at event time, so a recycled holder reports the position it was last
                // bound to.
                holder.et_content.setTag(i);


                // Each bind creates a new grid adapter and stores it in the shared adapter field,
                // so that field refers only to the grid of the row bound last.
                holder.rec_img.setLayoutManager(new GridLayoutManager(mActivity, 4));
                adapter = new ImagePhotosAdapter(mActivity);
                holder.rec_img.setAdapter(adapter);

                GoodOrder.Data data = entity.data;
                if (data != null) {
                    if (data.content != null && !data.content.equals("")) {
                        holder.et_content.setText(data.content);
                    }

                    if (data.score != null && !data.score.equals("")) {
                        // The stored score is twice the star count, so it is halved for display;
                        // for example "7.0" shows 3.5 stars.
                        holder.starBar.setStarMark(Float.parseFloat(data.score) / 2);
                    }

                    if (data.is_show != null && !data.is_show.equals("")) {
                        // "0" means checked, matching the value the checkbox listener writes.
                        if (data.is_show.equals("0")) {
                            holder.cb_all.setChecked(true);
                        } else {
                            holder.cb_all.setChecked(false);
                        }

                    }

                    // With no pictures the grid keeps its empty list and shows only the add tile.
                    if (data.imgList != null && data.imgList.size() > 0) {
                        adapter.setData(data.imgList);
                    }

                }


                // Each change writes a label into tv_star and stores mark * 2 as the score
                // together with that label. Marks below 1 get 差, marks above 4 get 非常好, and the
                // rest get 好; for example 3 stars stores "6.0" with 好.
                holder.starBar.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
                    @Override
                    public void onStarChange(float mark) {
                        if (change == null) {

                        } else {
                            if (mark < 1) {
                                holder.tv_star.setText("差");
                                change.addScore(Integer.parseInt(holder.et_content.getTag() + ""), mark * 2 + "", "差");
                            } else {
                                if (mark < 0.5) {
                                    holder.tv_star.setText("非常差");
                                    change.addScore(Integer.parseInt(holder.et_content.getTag() + ""), mark * 2 + "", "非常差");
                                } else {
                                    if (mark > 4) {
                                        holder.tv_star.setText("非常好");
                                        change.addScore(Integer.parseInt(holder.et_content.getTag() + ""), mark * 2 + "", "非常好");
                                    } else {
                                        holder.tv_star.setText("好");
                                        change.addScore(Integer.parseInt(holder.et_content.getTag() + ""), mark * 2 + "", "好");
                                    }
                                }
                            }
                        }

                    }
                });


                holder.cb_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            holder.cb_all.setChecked(true);
                            if (change == null) {

                            } else {
                                change.addCheck(Integer.parseInt(holder.et_content.getTag() + ""), "0");
                            }
                        } else {
                            holder.cb_all.setChecked(false);
                            if (change == null) {

                            } else {
                                change.addCheck(Integer.parseInt(holder.et_content.getTag() + ""), "1");
                            }
                        }
                    }
                });

                holder.et_content.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // The counter shows the trimmed length over 280, for example "12/280".
                        // Text is passed on while the trimmed length is at most 1000; past that
                        // only a toast appears and the stored text stays as it was.
                        int length = holder.et_content.getText().toString().trim().length();
                        if (1000 - length >= 0) {
                            holder.tv_content_num.setText(length + "/280");
                            if (change == null) {

                            } else {
                                change.addConetxt(Integer.parseInt(holder.et_content.getTag() + ""), holder.et_content.getText().toString());
                            }
                        } else {
                            ToastUtils.showToastShort("不能再输入了");
                        }
                    }
                });


                // Grid taps are forwarded with this row's tagged position, so the activity knows
                // whose pictures to change. Plain picture taps do nothing.
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void setOnItemDeleteClick(View view, int position) {
                        if (change == null) {

                        } else {
                            change.delPic(Integer.parseInt(holder.et_content.getTag() + ""), position);
                        }
                    }

                    @Override
                    public void setOnItemAdd(View view, int position) {
                        if (change == null) {

                        } else {
                            change.addPic(Integer.parseInt(holder.et_content.getTag() + ""));
                        }
                    }

                    @Override
                    public void setOnItem(String url) {

                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return mlist.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.image)
            ImageView image;
            @BindView(R.id.tv_good_name)
            TextView tv_good_name;
            @BindView(R.id.starBar)
            StarBar starBar;
            @BindView(R.id.tv_star)
            TextView tv_star;
            @BindView(R.id.et_content)
            EditText et_content;
            @BindView(R.id.rec_img)
            RecyclerView rec_img;
            @BindView(R.id.cb_all)
            CheckBox cb_all;
            @BindView(R.id.tv_content_num)
            TextView tv_content_num;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }


    /**
     * Grid for one item: up to nine thumbnails with delete buttons, followed by an add tile while
     * fewer than nine are attached.
     */
    class ImagePhotosAdapter extends RecyclerView.Adapter<ImagePhotosAdapter.ViewHolder> {

        Activity mActivity;
        List<String> mlist = new ArrayList<>();

        public ImagePhotosAdapter(Activity mActivity) {
            this.mActivity = mActivity;
        }

        public void setData(List<String> mlist) {
            this.mlist = mlist;
            notifyDataSetChanged();
        }

        private OnItemClickListener onItemClickListener;

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            ViewHolder holder = new
                    ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_aks_aman, parent, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {

            if (mlist.size() > 0) {

                // The cell side is a quarter of the screen width minus 75dp. For example, 1080px
                // wide at density 3 gives (1080 - 225) / 4 = 213px.
                int width1 = Util.getDisplay(mActivity).widthPixels - Util.dip2px(mActivity, 75);
                int width = width1 / 4;
                // 第一种 正好是9个图片
                if (mlist.size() == 9) {
                    Util.setWidthAndHeight(holder.perform_iv, width, width);
                    Util.setWidthAndHeight(holder.rl, width, width);
                    Glide.with(mActivity).load(mlist.get(position)).into(holder.perform_iv);
                    holder.iv_del_thumb.setVisibility(View.VISIBLE);
                } else {

                    // 第二种 选择图片位置为加号位置 position == mlist.size() (这个位置是图片的最后一个、下标从0开始）
                    if (position == mlist.size()) {
                        Util.setWidthAndHeight(holder.perform_iv, width, width);
                        Util.setWidthAndHeight(holder.rl, width, width);
                        Glide.with(mActivity).load(R.mipmap.list_icon_add_pictures).into(holder.perform_iv);
                        holder.iv_del_thumb.setVisibility(View.GONE);
                    } else {
                        // 第三种 选择图片位置不是加号位置
                        Util.setWidthAndHeight(holder.perform_iv, width, width);
                        Util.setWidthAndHeight(holder.rl, width, width);
                        holder.iv_del_thumb.setVisibility(View.VISIBLE);
                        Glide.with(mActivity).load(mlist.get(position)).into(holder.perform_iv);
                    }
                }

                // The position equal to the list size is the add tile; any other position reports
                // that picture's URL.
                holder.perform_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            if (position == mlist.size()) {
                                onItemClickListener.setOnItemAdd(holder.itemView, position);
                            } else {
                                onItemClickListener.setOnItem(mlist.get(position));
                            }
                        }
                    }
                });

                // Reports the bound position; the activity removes that index and rebinds the
                // whole list.
                holder.iv_del_thumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.setOnItemDeleteClick(holder.itemView, position);
                        }
                    }
                });

            } else {

                // An empty list has a single cell, the add tile, and that cell keeps its layout
                // size instead of the computed width.
                Glide.with(mActivity).load(R.mipmap.list_icon_add_pictures).into(holder.perform_iv);
                holder.iv_del_thumb.setVisibility(View.GONE);

                holder.perform_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.setOnItemAdd(holder.perform_iv, position);
                        }
                    }
                });

            }
        }

        @Override
        public int getItemCount() {
            //最多只有9张图片
            if (mlist.size() == 9) {
                // At nine pictures the add tile is dropped; for example 9 pictures give 9 cells
                // and 4 give 5.
                return mlist.size();
            } else {
                //+1 表示增加图片的入口加号
                return mlist.size() + 1;
            }
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.image)
            RoundedImageView perform_iv;
            @BindView(R.id.iv_del_thumb)
            ImageView iv_del_thumb;
            @BindView(R.id.rl)
            RelativeLayout rl;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }


    /**
     * Events raised by a picture cell. GoodListAdapter supplies one implementation per bound row.
     */
    public interface OnItemClickListener {
        //添加的点击事件
        void setOnItemAdd(View view, int position);

        //删除的点击事件
        void setOnItemDeleteClick(View view, int position);

        // 点击图片
        void setOnItem(String s);
    }
}
