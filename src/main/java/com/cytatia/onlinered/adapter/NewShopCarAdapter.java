/*
 * Shows shopping-cart rows in a RecyclerView and lets each row change its quantity or re-pick its
 * specification values, sending every change to the server through updateShopCar. onBindViewHolder
 * draws a row from its cartProductState and wires plus, minus, typed-entry and root-layout
 * listeners. These keep the count within the smaller of canBuyNumber and stock and report it
 * through the doClick callback. Tapping the specification text runs initData, which opens a bottom
 * dialog; once as many values are selected as there are groups, checkStock fetches price and stock
 * for that combination. The dialog's confirm button marks the row in specEntity and then calls
 * updateShopCar, so the new values are copied into the row when the server accepts. All dialog
 * state lives in adapter fields, so each new dialog overwrites the previous one's.
 */
package com.cytatia.onlinered.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.ShopNewDetailActivity;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.bean.ShopCarInfoEntity;
import com.cytatia.onlinered.bean.shop.GoodShopDetailEntity;
import com.cytatia.onlinered.bean.shop.StockEntity;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.util.AdapterWrapper;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewShopCarAdapter extends RecyclerView.Adapter<NewShopCarAdapter.ViewHolder> {
    Activity activity;
    /**
     * Holds the list passed to setData as the same object, so quantity and spec changes that
     * updateShopCar writes on success land in the caller's entries too.
     */
    public List<ShopCarInfoEntity.Data> vData = new ArrayList<>();
    /**
     * Delete mode. When true, an unselected row in most states shows the zf_none icon instead of
     * the unchecked background.
     */
    boolean isDel;
    /**
     * Optional listener; every call site checks it for null first.
     */
    doClick click;

    private DialogShopListAdapter addAdapter;
    private TextView tv_btn1;
    private Dialog chooseDialog;
    /**
     * Specification groups of the product shown in the dialog. initData refills it on each
     * successful response, and it is handed to DialogShopListAdapter, whose selection flags this
     * class then reads.
     */
    ArrayList<GoodShopDetailEntity.Specifications> data = new ArrayList<>();

    /**
     * Values currently selected in the dialog, rebuilt from the selection flags in data. The
     * confirm button reads it, and updateShopCar reads it for the row in specEntity.
     */
    private List<GoodShopDetailEntity.SpecificationValues> getList = new ArrayList<>();
    private TextView tv_max, tv_sum, tv_num;

    /**
     * The dialog's quantity. It starts at the row's quantity, checkStock resets it to 1 or 0, and
     * the dialog's plus and minus buttons change it.
     */
    int nowNum = 0;
    /**
     * Recomputed from the stock on each plus click in the dialog before it is compared.
     */
    int maxNum = 6;
    private GoodShopDetailEntity.Data detailData;
    int nowNum1 = 1;
    AdapterWrapper mAdapterWrapper;
    /**
     * Last result from checkStock in the open dialog; cleared when a dialog opens. Once set, it
     * rather than the row's stock caps the dialog's plus button.
     */
    private StockEntity stockEntity;
    /**
     * Row whose specification change the confirm button is sending. updateShopCar compares it by
     * identity to decide whether to copy getList, then clears it.
     */
    private ShopCarInfoEntity.Data specEntity;

    /**
     * Replaces any previously registered listener.
     */
    public void doClick(doClick click) {
        this.click = click;
    }

    /**
     * changNum receives the row's new count after plus, minus, clamping or the empty-field
     * default. chooseItem fires on a tap of the check icon. reChooseSku fires right after a tap on
     * the spec text, before the detail request returns.
     */
    public interface doClick {
        void changNum(int position, int num);

        void chooseItem(int position);

        void reChooseSku(int position);
    }

    public NewShopCarAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Stores the list reference and the wrapper, then redraws every row. The wrapper is notified
     * again after a successful spec update.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<ShopCarInfoEntity.Data> value, boolean isDel, AdapterWrapper mAdapterWrapper) {
        this.vData = value;
        this.isDel = isDel;
        this.mAdapterWrapper = mAdapterWrapper;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return vData.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against parent without attaching, so the row gets the parent's layout params
        // while RecyclerView does the attaching.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_new_shop_car, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (vData.size() > 0) {
            ShopCarInfoEntity.Data data = vData.get(position);
            // A recycled holder still carries the previous bind's watcher. Removing it before the
            // setText below stops that watcher from clamping against the old row's stock and
            // sending an update for the wrong item.
            if (holder.watcher != null) holder.et_choose_num.removeTextChangedListener(holder.watcher);
            Glide.with(activity).load(data.mainImg).into(holder.image);
            holder.tv_name.setText(data.productName);

            // The spec line is hidden when there is no specification text or no selected values.
            if (data.specification == null || data.specification.equals("") || data.specificationValues.size() <= 0) {
                holder.tv_sku.setVisibility(View.GONE);
            } else {
                holder.tv_sku.setVisibility(View.VISIBLE);
                List<ShopCarInfoEntity.SpecificationValues> list = new ArrayList<>();
                list.addAll(data.specificationValues);
                String specifications = "";
                // Joins value names with "|" and drops the last separator, e.g. names Red and XL
                // give "Red|XL|", shown as "Red|XL".
                for (int i = 0; i < list.size(); i++) {
                    specifications = specifications + list.get(i).name + "|";
                }
                holder.tv_sku.setText(specifications.substring(0, specifications.length() - 1));
            }

            // State 1 shows the quantity controls; 2 and 3 show the tv_state label and hide them;
            // 4 and 5 show tv_btn and hide them.
            switch (data.cartProductState) {
                case 1:

                    // advanceTime is parsed as epoch milliseconds. A future time marks a row not
                    // yet on sale: the price moves to tv_mon_price and tv_value shows the
                    // formatted start time.
                    if (data.advanceTime != null && Long.parseLong(data.advanceTime) > System.currentTimeMillis()) {
                        holder.tv_mon_price.setVisibility(View.VISIBLE);
                        holder.tv_mon_price.setText("\uffe5" + data.productPrice);
                        String format = Util.getTimeFormat(Long.parseLong(data.advanceTime), "yyyy/MM/dd HH:mm");
                        holder.tv_value.setText(format+"\n开始销售");
                        holder.tv_value.setTextSize(12);

                        holder.tv_value.setTextColor(activity.getResources().getColor(R.color.mainColor));
                        // A selected row shows zf_selected. An unselected row shows zf_none in
                        // delete mode and the unchecked background otherwise.
                        if (!data.isChoose) {
                            if (isDel)
                                holder.iv_choose.setImageDrawable(activity.getResources().getDrawable(R.mipmap.zf_none));
                            else
                                holder.iv_choose.setImageDrawable(activity.getResources().getDrawable(R.drawable.bg_chose_uncheck));
                        } else {
                            holder.iv_choose.setImageDrawable(activity.getResources().getDrawable(R.mipmap.zf_selected));
                        }

                    } else if (data.disabled == 1) {
                        holder.tv_mon_price.setVisibility(View.GONE);
                        holder.tv_value.setText("\uffe5" + data.productPrice);
                        holder.tv_value.setTextColor(activity.getResources().getColor(R.color.cokor_EB6762));
                        holder.tv_value.setTextSize(14);
                        if (!data.isChoose) {
                            if (isDel)
                                holder.iv_choose.setImageDrawable(activity.getResources().getDrawable(R.mipmap.zf_none));
                            else
                                holder.iv_choose.setImageDrawable(activity.getResources().getDrawable(R.drawable.bg_chose_uncheck));
                        } else {
                            holder.iv_choose.setImageDrawable(activity.getResources().getDrawable(R.mipmap.zf_selected));
                        }

                    } else {
                        holder.tv_mon_price.setVisibility(View.GONE);
                        holder.tv_value.setText("\uffe5" + data.productPrice);
                        holder.tv_value.setTextColor(activity.getResources().getColor(R.color.cokor_EB6762));
                        holder.tv_value.setTextSize(14);
                        if (!data.isChoose) {
                            // In this branch an unselected row shows zf_none whether or not delete
                            // mode is on.
                            holder.iv_choose.setImageDrawable(activity.getResources().getDrawable(R.mipmap.zf_none));
                        } else {
                            holder.iv_choose.setImageDrawable(activity.getResources().getDrawable(R.mipmap.zf_selected));
                        }
                    }
                    holder.ll_num.setVisibility(View.VISIBLE);
                    holder.tv_btn.setVisibility(View.GONE);
                    holder.tv_state.setVisibility(View.GONE);
                    // Set while no watcher is attached, so filling in the stored quantity sends no
                    // update.
                    holder.et_choose_num.setText("" + data.quantity);

                    break;
                case 2://已失效
                case 3://已失效
                    holder.tv_value.setText("宝贝已失效");
                    holder.tv_state.setText("已失效");
                    holder.tv_state.setVisibility(View.VISIBLE);
                    holder.tv_mon_price.setVisibility(View.GONE);
                    holder.tv_value.setTextColor(activity.getResources().getColor(R.color.colorcccccc));
                    holder.tv_value.setTextSize(12);
                    holder.ll_num.setVisibility(View.GONE);
                    holder.tv_btn.setVisibility(View.GONE);
                    if (!data.isChoose) {
                        if (isDel)
                            holder.iv_choose.setImageDrawable(activity.getResources().getDrawable(R.mipmap.zf_none));
                        else
                            holder.iv_choose.setImageDrawable(activity.getResources().getDrawable(R.drawable.bg_chose_uncheck));
                    } else {
                        holder.iv_choose.setImageDrawable(activity.getResources().getDrawable(R.mipmap.zf_selected));
                    }
                    break;
                case 4://库存不足
                case 5://库存不足
                    holder.tv_value.setText("商品库存不足");
                    holder.tv_mon_price.setVisibility(View.GONE);
                    holder.tv_state.setVisibility(View.GONE);
                    holder.tv_value.setTextColor(activity.getResources().getColor(R.color.colorcccccc));
                    holder.tv_value.setTextSize(12);
                    holder.ll_num.setVisibility(View.GONE);
                    holder.tv_btn.setVisibility(View.VISIBLE);
                    if (!data.isChoose) {
                        if (isDel)
                            holder.iv_choose.setImageDrawable(activity.getResources().getDrawable(R.mipmap.zf_none));
                        else
                            holder.iv_choose.setImageDrawable(activity.getResources().getDrawable(R.drawable.bg_chose_uncheck));
                    } else {
                        holder.iv_choose.setImageDrawable(activity.getResources().getDrawable(R.mipmap.zf_selected));
                    }
                    break;
            }
            holder.iv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (holder.et_choose_num.getText().toString().isEmpty()) {
                        return;
                    }
                    int canshu = Integer.parseInt(holder.et_choose_num.getText().toString());

                    // The cap is the smaller of canBuyNumber and stock, e.g. canBuyNumber 5 and
                    // stock 3 give 3. At 3 the plus click returns without a change.
                    int canBuyNumber;
                    if (data.canBuyNumber < data.stock) {
                        canBuyNumber = data.canBuyNumber;
                    } else {
                        canBuyNumber = data.stock;
                    }
                    if (canshu == canBuyNumber) {
                        return;
                    }
                    canshu++;

                    // setText runs the row's TextWatcher synchronously, so the values read back
                    // below are what the field holds after that watcher has run.
                    holder.et_choose_num.setText("" + canshu);

                    // Sends the row's current spec ids as a JSON array like [{"spvId":12}]. A row
                    // without spec values sends "[]".
                    JsonArray array = new JsonArray();
                    if (data.specificationValues != null && data.specificationValues.size() > 0) {
                        for (ShopCarInfoEntity.SpecificationValues vData : data.specificationValues) {
                            JsonObject jo = new JsonObject();
                            jo.addProperty("spvId", vData.id);
                            array.add(jo);
                        }
                        if (array.size() > 0) {
                            updateShopCar("" + data.id, array.toString(), Integer.parseInt(holder.et_choose_num.getText().toString()), activity, data);
                        }
                    } else {
                        updateShopCar("" + data.id, array.toString(), Integer.parseInt(holder.et_choose_num.getText().toString()), activity, data);
                    }

                    // Reported right after the request is enqueued, without waiting for the
                    // server's answer.
                    if (click != null) {
                        click.changNum(position, Integer.parseInt(holder.et_choose_num.getText().toString()));
                    }
                }
            });
            holder.iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (holder.et_choose_num.getText().toString().trim().isEmpty()) {
                        return;
                    }
                    int canshu = Integer.parseInt(holder.et_choose_num.getText().toString());
                    // The minus button never takes the count below 1.
                    if (canshu == 1) {
                        return;
                    }
                    canshu--;

                    holder.et_choose_num.setText("" + canshu);

                    JsonArray array = new JsonArray();
                    if (data.specificationValues != null && data.specificationValues.size() > 0) {
                        for (ShopCarInfoEntity.SpecificationValues vData : data.specificationValues) {
                            JsonObject jo = new JsonObject();
                            jo.addProperty("spvId", vData.id);
                            array.add(jo);
                        }
                        if (array.size() > 0) {
                            updateShopCar("" + data.id, array.toString(), Integer.parseInt(holder.et_choose_num.getText().toString()), activity, data);
                        }
                    } else {
                        updateShopCar("" + data.id, array.toString(), Integer.parseInt(holder.et_choose_num.getText().toString()), activity, data);
                    }

                    if (click != null) {
                        click.changNum(position, Integer.parseInt(holder.et_choose_num.getText().toString()));
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, ShopNewDetailActivity.class);
                    // The detail screen gets productId as a string extra under "id".
                    intent.putExtra("id", "" + data.productId);
                    activity.startActivity(intent);
                }
            });
            holder.iv_choose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (click != null) {
                        click.chooseItem(position);
                    }
                }
            });

            // A fresh watcher per bind captures this row's data. It is stored on the holder so the
            // next bind can remove it.
            holder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // An empty field is ignored here; the root-layout listener puts "1" back once
                    // the keyboard closes.
                    if (holder.et_choose_num.getText() == null || ("").equals(holder.et_choose_num.getText().toString())) {
                        return;
                    }

                    int canBuyNumber;
                    if (data.canBuyNumber < data.stock) {
                        canBuyNumber = data.canBuyNumber;
                    } else {
                        canBuyNumber = data.stock;
                    }


                    // With a cap of 0, any other number is forced to "0" and reported through
                    // changNum, but no update request is sent. The nested setText re-enters this
                    // method, sees "0" and changes nothing.
                    if (canBuyNumber == 0 && (Integer.parseInt(holder.et_choose_num.getText().toString())) != 0) { //当库存为0时，限制购买 0
                        holder.et_choose_num.setText("0");
                        holder.et_choose_num.setSelection(holder.et_choose_num.getText().toString().length());
                        if (click != null) {
                            click.changNum(position, Integer.parseInt(holder.et_choose_num.getText().toString()));
                        }
                    }
                    // Typing above a positive cap snaps back to it: cap 3 and input 7 make the
                    // field "3", send one update with 3 and report 3. The re-entered call sees 3
                    // and stops, and numbers within the cap send no request from here.
                    if (canBuyNumber > 0 && Integer.parseInt(String.valueOf(holder.et_choose_num.getText())) > canBuyNumber) {//当库存大于0件，可购买数量大于库存 则显示库存值
                        holder.et_choose_num.setText("" + canBuyNumber);
                        holder.et_choose_num.setSelection(holder.et_choose_num.getText().toString().length());
                        JsonArray array = new JsonArray();
                        if (data.specificationValues != null && data.specificationValues.size() > 0) {
                            for (ShopCarInfoEntity.SpecificationValues vData : data.specificationValues) {
                                JsonObject jo = new JsonObject();
                                jo.addProperty("spvId", vData.id);
                                array.add(jo);
                            }
                            if (array.size() > 0) {
                                updateShopCar("" + data.id, array.toString(), Integer.parseInt(holder.et_choose_num.getText().toString()), activity, data);
                            }
                        } else {
                            updateShopCar("" + data.id, array.toString(), Integer.parseInt(holder.et_choose_num.getText().toString()), activity, data);
                        }

                        if (click != null) {
                            click.changNum(position, Integer.parseInt(holder.et_choose_num.getText().toString()));
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            // Attached only after the stored quantity has been written, so binding itself triggers
            // no clamp or request.
            holder.et_choose_num.addTextChangedListener(holder.watcher);
            setListenerToRootView(holder.et_choose_num, position);

            holder.tv_sku.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // initData only starts an asynchronous load, so reChooseSku runs before the
                    // dialog exists.
                    initData("" + data.productId, data);
                    if (click != null) {
                        click.reChooseSku(position);
                    }
                }
            });


        }
    }

    /**
     * Keeps one layout listener per EditText in its tag under R.id.et_choose_num and removes the
     * old one from the content root before adding the new one, so rebinding a holder does not pile
     * up listeners. On every layout pass it moves the cursor to the end while the keyboard is up.
     * Once the keyboard is down, an empty field is set to "1" and reported.
     */
    private void setListenerToRootView(EditText et_choose_num, int position) {
        final View rootView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (et_choose_num.getTag(R.id.et_choose_num) instanceof ViewTreeObserver.OnGlobalLayoutListener) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) et_choose_num.getTag(R.id.et_choose_num));
        }
        ViewTreeObserver.OnGlobalLayoutListener listener =
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (isKeyboardShown(rootView)) {// 键盘弹起时光标移到末尾
                            et_choose_num.setSelection(et_choose_num.getText().toString().length());
                        } else {//收起都看内容是否为空，为空则为1
                            if (et_choose_num.getText().toString() == null || (et_choose_num.getText().toString()).equals("")) {
                                et_choose_num.setText("1");
                                if (click != null) {
                                    click.changNum(position, Integer.parseInt(et_choose_num.getText().toString()));
                                }
                            }
                        }
                    }
                };
        et_choose_num.setTag(R.id.et_choose_num, listener);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    /**
     * Treats the gap between the content root's bottom and the bottom of the visible window frame
     * as the keyboard height. Any gap over 100 dp counts as shown: at density 3 the threshold is
     * 300 px, so a bottom of 2340 against a visible bottom of 1500 gives 840 and returns true.
     */
    private boolean isKeyboardShown(View rootView) {

        Rect r = new Rect();

        rootView.getWindowVisibleDisplayFrame(r);

        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();

        int heightDiff = rootView.getBottom() - r.bottom;

        return heightDiff > 100 * dm.density;

    }

    /**
     * A null or empty id sends no request. The response is used only when
     * RestClient.processResponseError returns true and the body's data is present. data is then
     * cleared even for a product without specifications, and the dialog opens for this row.
     */
    private void initData(final String goodid, ShopCarInfoEntity.Data entity) {
        if (goodid != null&& !"".equals(goodid)) {
            Call<GoodShopDetailEntity> call = RestClient.apiService().shoDetailGet("" + goodid);
            call.enqueue(new Callback<GoodShopDetailEntity>() {
                @SuppressLint("NewApi")
                @Override
                public void onResponse(Call<GoodShopDetailEntity> call, Response<GoodShopDetailEntity> response) {
                    if (RestClient.processResponseError(activity, response)) {
                        if (response.body().getData() != null) {
                            detailData = response.body().getData();
                            data.clear();
                            if (detailData.getSpecifications() != null && detailData.getSpecifications().size() > 0) {
                                data.addAll(detailData.getSpecifications());
                            }
                            chooseDialog(detailData, activity, goodid, entity);

                        }
                    }
                }

                @Override
                public void onFailure(Call<GoodShopDetailEntity> call, Throwable t) {
                    RestClient.processNetworkError(activity, t);
                }
            });
        }
    }

    /**
     * Builds a new dialog on every call and stores it in chooseDialog. It takes the full screen
     * width and three quarters of the display height, e.g. 1800 px on a 2400 px display, because
     * the later assignment replaces WRAP_CONTENT.
     */
    private void chooseDialog(GoodShopDetailEntity.Data detailData, Activity activity, String goodid, ShopCarInfoEntity.Data entity) {
        chooseDialog = new Dialog(activity, R.style.BottomDialog);
        View view1 = LayoutInflater.from(activity).inflate(R.layout.dialog_add_shop_car, null);

        chooseDialog.setContentView(view1);
        ViewGroup.LayoutParams layoutParams = view1.getLayoutParams();
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        view1.setLayoutParams(layoutParams);
        chooseDialog.setCanceledOnTouchOutside(true);
        chooseDialog.getWindow().setGravity(Gravity.BOTTOM);

        android.view.WindowManager.LayoutParams lp = chooseDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = activity.getWindowManager().getDefaultDisplay().getHeight() * 3 / 4;

        chooseDialog.getWindow().setAttributes(lp);
        chooseDialog.show();
        TextView tv_tilte = chooseDialog.findViewById(R.id.tv_title);
        tv_btn1 = chooseDialog.findViewById(R.id.tv_btn);
        tv_tilte.setText("选择规格");
        tv_btn1.setText("确定");

        RecyclerView rec_cc = chooseDialog.findViewById(R.id.rec_cc);
        ImageView iv_good = chooseDialog.findViewById(R.id.iv_good);
        Glide.with(activity).load(detailData.getProduct().getImage()).into(iv_good);
        ImageView iv_del = chooseDialog.findViewById(R.id.iv_del);
        ImageView iv_add = chooseDialog.findViewById(R.id.iv_add);
        tv_num = chooseDialog.findViewById(R.id.tv_num);
        // The dialog starts from the row's quantity. stockEntity is cleared so the plus cap falls
        // back to the row's stock until a new stock check returns.
        tv_num.setText("" + entity.quantity);
        nowNum = entity.quantity;
        stockEntity = null;
        ImageView close_iv = chooseDialog.findViewById(R.id.close_iv);
        tv_sum = chooseDialog.findViewById(R.id.tv_sum);
        tv_sum.setText("¥" + entity.productPrice);
        tv_max = chooseDialog.findViewById(R.id.tv_max);
        tv_max.setText("库存：" + entity.stock + "件");

        TextView detailSkuTip = chooseDialog.findViewById(R.id.tv_msg);

        if (detailData.getSpecifications() != null && detailData.getSpecifications().size() > 0) {
            String msgText = "";
            for (int i = 0; i < detailData.getSpecifications().size(); i++) {
                // Group names are joined with " | " and the last three characters trimmed, so
                // "Color | Size | " becomes "Color | Size".
                msgText = msgText + detailData.getSpecifications().get(i).getSpecification().getName() + " | ";
            }
            detailSkuTip.setText("选择：" + msgText.substring(0, msgText.length() - 3));
        }

        // Pre-selects the dialog values whose numeric id matches one of the row's current values
        // and marks each such group as selected. A match breaks the inner loop, so a matched value
        // ends up selected even if earlier row values did not match.
        if (data.size() > 0) {
            getList.clear();
            for (GoodShopDetailEntity.Specifications ddd : data) {
                for (GoodShopDetailEntity.SpecificationValues ddd1 : ddd.getSpecificationValues()) {

                    for (ShopCarInfoEntity.SpecificationValues vData : entity.specificationValues) {

                        if (Integer.valueOf(ddd1.getId()) == vData.id) {
                            ddd1.setSelected(true);
                            ddd.isSelect = true;
                            getList.add(ddd1);
                            break;
                        } else {
                            ddd1.setSelected(false);
                        }
                    }
                }

            }

        }

        rec_cc.setLayoutManager(Util.getRecyclerViewManager(false, activity));
        addAdapter = new DialogShopListAdapter(activity);
        rec_cc.setAdapter(addAdapter);
        addAdapter.setData(data);
        // A pick marks group pp as selected and rebuilds getList from all selection flags. When
        // the count equals the number of groups, the ids are joined with commas (e.g. "12,15") and
        // checked for stock.
        addAdapter.clickItem(new DialogShopListAdapter.onClic() {
            @Override
            public void getId(String id, int pp) {
                data.get(pp).isSelect = true;
                getList.clear();
                for (int i = 0; i < data.size(); i++) {
                    for (GoodShopDetailEntity.SpecificationValues ddd1 : data.get(i).getSpecificationValues()) {
                        if (ddd1.isSelected()) {
                            getList.add(ddd1);
                        }
                    }
                }

                if (getList.size() > 0 && getList.size() == data.size()) {
                    String ids = "";
                    for (GoodShopDetailEntity.SpecificationValues ddd1 : getList) {
                        ids = ids + ddd1.getId() + ",";
                    }

                    checkStock(goodid, ids.substring(0, ids.length() - 1));
                }
            }
        });


        // Fills getList with the pre-selected values, so pressing confirm without a new pick still
        // sends the row's current specification.
        if (data.size() > 0) {
            getList.clear();
            for (int i = 0; i < data.size(); i++) {
                for (GoodShopDetailEntity.SpecificationValues ddd1 : data.get(i).getSpecificationValues()) {
                    if (ddd1.isSelected()) {
                        getList.add(ddd1);
                    }
                }
            }

        }

        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cap comes from the last stock check when there is one, otherwise from the
                // row. At the cap a toast names the stock and the count stays put, e.g. stock 2
                // and nowNum 2 keeps 2.
                if (stockEntity != null) {
                    maxNum = stockEntity.stock;
                } else {
                    maxNum = entity.stock;
                }
                if (nowNum == maxNum) {
                    ToastUtils.showToastShort("库存仅剩" + maxNum + "件");
                }
                if (nowNum < maxNum) nowNum++;
                tv_num.setText(String.valueOf(nowNum));
            }
        });
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops at 1, like the row's own minus button.
                if (nowNum > 1) {
                    nowNum--;
                    tv_num.setText(String.valueOf(nowNum));
                }
            }
        });

        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseDialog.dismiss();
            }
        });


        tv_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A count of 0 is set only by checkStock for an out-of-stock combination, and
                // confirm then does nothing.
                if (Integer.valueOf(tv_num.getText().toString()) == 0) return;

                // The first group not marked as selected is named in a toast, and nothing is sent.
                if (data.size() > 0) {
                    String msg = "";
                    for (GoodShopDetailEntity.Specifications ddd : data) {
                        if (!ddd.isSelect) {
                            msg = ddd.getSpecification().getName();
                            break;
                        }
                    }

                    if (!msg.isEmpty()) {
                        ToastUtils.showToastShort("请选择" + msg);
                        return;
                    }
                }
                chooseDialog.dismiss();
                // Must be set before updateShopCar, which reads and clears it synchronously when
                // deciding whether to copy getList.
                specEntity = entity;

                JsonArray array = new JsonArray();
                if (getList.size() > 0) {
                    for (GoodShopDetailEntity.SpecificationValues vData : getList) {
                        JsonObject jo = new JsonObject();
                        jo.addProperty("spvId", vData.getId());
                        array.add(jo);
                    }
                    if (array.size() > 0) {
                        updateShopCar("" + entity.id, array.toString(), Integer.parseInt(tv_num.getText().toString()), activity, entity);

                    }
                } else {
                    updateShopCar("" + entity.id, array.toString(), Integer.parseInt(tv_num.getText().toString()), activity, entity);

                }

            }
        });
    }


    /**
     * Asks for the price and stock of the chosen value-id combination and stores the parsed body
     * in stockEntity for the plus button. Stock above 0 resets the count to 1 and shows the
     * confirm button as active. Stock of 0 sets the count to 0, greys the button and makes it
     * unclickable.
     */
    private void checkStock(String goodId, String ids) {

        Call<StockEntity> requestCall = RestClient.apiService().shopStockGet(goodId, ids);
        requestCall.enqueue(new Callback<StockEntity>() {

            @Override
            public void onResponse(Call<StockEntity> call, Response<StockEntity> response) {
                if (RestClient.processResponseError(activity, response)) {
                    stockEntity = response.body();
                    if (stockEntity != null) {
                        tv_sum.setText("¥" + stockEntity.price);
                        tv_max.setText("库存" + stockEntity.stock + "件");
                        if (stockEntity.stock > 0) {
                            nowNum = 1;
                            tv_num.setText("1");
                            tv_btn1.setTextColor(activity.getResources().getColor(R.color.white));
                            tv_btn1.setBackground(activity.getResources().getDrawable(R.drawable.bg_mine_red));
                            tv_btn1.setClickable(true);
                        } else {
                            nowNum = 0;
                            tv_num.setText("0");
                            tv_btn1.setTextColor(activity.getResources().getColor(R.color.color666666));
                            tv_btn1.setBackground(activity.getResources().getDrawable(R.drawable.bg_find_head_g));
                            tv_btn1.setClickable(false);
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<StockEntity> call, Throwable t) {
                RestClient.processNetworkError(activity, t);
            }
        });

    }

    /**
     * Posts the row id, the spec JSON and the quantity. On success it writes the quantity into the
     * row object; the row's text field already shows it.
     */
    private void updateShopCar(String itemId, String ids, int NowNum, Activity activity, ShopCarInfoEntity.Data data) {


        Map<String, String> map = new HashMap<>();
        map.put("id", "" + itemId);
        map.put("specification", ids);
        map.put("quantity", "" + NowNum);
        // A copy of getList is taken now, and only for the row being confirmed from the dialog,
        // since getList is shared and a later dialog may change it before the response arrives.
        // Clearing specEntity right after stops later plus or minus requests for the same row from
        // copying dialog values.
        final List<GoodShopDetailEntity.SpecificationValues> chosen = new ArrayList<>();
        if (data == specEntity) chosen.addAll(getList);
        specEntity = null;
        Call<BaseJSON> call = RestClient.apiService().updateShopCar(map);
        call.enqueue(new Callback<BaseJSON>() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(activity, response)) {
                    data.quantity = NowNum;
                    // Spec values are replaced only for a request sent by the spec dialog's
                    // confirm button with a non-empty selection. Only in that case are both lists redrawn.
                    if (chooseDialog != null && chosen.size() > 0) {
                        data.specificationValues.clear();
                        for (GoodShopDetailEntity.SpecificationValues vData : chosen) {
                            ShopCarInfoEntity.SpecificationValues specificationValues = new ShopCarInfoEntity.SpecificationValues();
                            // Dialog value ids are strings and are parsed to int for the cart
                            // entry; non-numeric ids throw here.
                            specificationValues.id = Integer.valueOf(vData.getId());
                            specificationValues.name = vData.getName();
                            data.specificationValues.add(specificationValues);
                        }
                        notifyDataSetChanged();
                        mAdapterWrapper.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(activity, t);
            }
        });
    }

    /**
     * Bound by ButterKnife in the constructor through the generated binding class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_choose)
        ImageView iv_choose;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.iv_del)
        ImageView iv_del;
        @BindView(R.id.iv_add)
        ImageView iv_add;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_sku)
        TextView tv_sku;
        @BindView(R.id.tv_value)
        TextView tv_value;
        @BindView(R.id.et_choose_num)
        EditText et_choose_num;
        @BindView(R.id.tv_btn)
        TextView tv_btn;
        @BindView(R.id.tv_state)
        TextView tv_state;
        @BindView(R.id.ll_num)
        LinearLayout ll_num;
        @BindView(R.id.tv_mon_price)
        TextView tv_mon_price;
        /**
         * Watcher from the latest bind, kept so the next bind can detach it from et_choose_num.
         */
        TextWatcher watcher;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
