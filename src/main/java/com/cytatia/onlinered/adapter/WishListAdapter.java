/*
 * Shows a list of ShopCarEntity.Data wish items in a RecyclerView, in one of two modes chosen by
 * the isPop flag passed to setData. onBindViewHolder fills a row from its item and picks which
 * price and state views are visible from wishStag, advanceTime and productState. It then wires the
 * quantity controls. When isPop is false, edits and plus/minus taps write the count into the
 * item's disable and getNum fields and report it through clickItem.addUpdateDel. When isPop is
 * true, the plus/minus taps send the new count to the server through addShopCar, and a successful
 * reply triggers clickItem.getUpdate. A layout listener on the activity's content view resets an
 * emptied quantity box to "1" once the soft keyboard closes.
 */
package com.cytatia.onlinered.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.support.annotation.NonNull;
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
import android.widget.CheckBox;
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
import com.cytatia.onlinered.bean.BaseResult;
import com.cytatia.onlinered.bean.shop.ShopCarDetailJson;
import com.cytatia.onlinered.bean.shop.ShopCarEntity;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.util.ButtonUtils;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WishListAdapter extends RecyclerView.Adapter<WishListAdapter.ViewHolder> {
    /**
     * setData stores the caller's list by reference rather than copying it. Changes the caller
     * later makes to that list are therefore seen here, but only after the RecyclerView is told to
     * refresh.
     */
    public List<ShopCarEntity.Data> mData = new ArrayList<>();
    /**
     * Used for image loading, colour lookups, starting the detail screen, finding the content view
     * for keyboard detection, and reporting network errors.
     */
    Activity activity;
    /**
     * Holds the bottom dialog built by chooseDialog(), so its close and confirm buttons can
     * dismiss it.
     */
    private Dialog chooseDialog;
    private DialogShopListAdapter addAdapter;
    /**
     * Read by the row click listener at click time, not at bind time. Calling setData with a new
     * flag therefore changes which id an already bound row reports, even before it is rebound.
     */
    public boolean isPop;
    public boolean isFromPay = false;

    /**
     * Counts plus taps made while the count already equals the limit; the "不能再多了" toast shows only
     * while this is below 2. Example at the limit: the first tap makes it 1 and shows the toast,
     * the second makes it 2 and stays silent. It is one field for all rows and is reset on every
     * bind.
     */
    private int msg = 0;// 达到最大值时的提示计数
    /**
     * Scratch list refilled from one item's specificationValues on each isPop plus/minus tap, just
     * before the spvId JSON array is built from it.
     */
    private List<ShopCarEntity.SpecificationValues> getChangeList = new ArrayList<>();

    /**
     * nowNum is the count shown by chooseDialog's stepper; it starts at 1 and is not reset when a
     * new dialog opens. maxNum is its ceiling, overwritten with the item's stock on each plus tap.
     */
    int nowNum = 1;// 当做份数进行判断
    int maxNum = 6;
    /**
     * Working count shared by every row's watcher and buttons. Each handler re-reads it from its
     * own row's text before using it, so its value between events has no meaning.
     */
    int nowNum1 = 1;

    public WishListAdapter(Activity activity, boolean isFromPay) {
        this.activity = activity;
        this.isFromPay = isFromPay;
    }

    /**
     * Inflates item_shop_car without attaching it, since the RecyclerView attaches rows itself.
     * The view type i is ignored because every row uses the same layout.
     */
    @NonNull
    @Override
    public WishListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_shop_car, viewGroup, false);
        return new ViewHolder(itemView);
    }

    /**
     * Listener set through clickItem(...). Every call to it is null-checked, so without one the
     * rows still update themselves and isPop taps still reach the server, but nothing is reported.
     */
    clickItem clickItem;

    public void clickItem(clickItem clickItem) {
        this.clickItem = clickItem;
    }

    /**
     * Only stores the list and the mode; nothing here notifies the RecyclerView. The caller has to
     * refresh it afterwards for the new rows or the new mode to appear. Passing null makes
     * getItemCount throw NullPointerException.
     */
    public void setData(List<ShopCarEntity.Data> entities, boolean isPop) {
        this.isPop = isPop;
        this.mData = entities;

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Binds only positions that exist in mData, so a position past the end leaves the row as
        // it was.
        if (i < mData.size()) {
            ShopCarEntity.Data data = mData.get(i);
            // The row view may be recycled from another item, and its old watcher still points at
            // that item. Removing it first stops the setText calls below from firing it, which
            // would write this row's number into the previous item's disable and getNum and report
            // it through addUpdateDel.
            if (viewHolder.countWatcher != null) {
                viewHolder.tvContent.removeTextChangedListener(viewHolder.countWatcher);
                viewHolder.countWatcher = null;
            }
            viewHolder.shopName.setText(data.goodName);
            Glide.with(activity).load(data.mainImg).dontAnimate().into(viewHolder.ivGood);
            // Joins the spec names with " | " and cuts the trailing three characters. For names
            // "Red" and "XL", the loop builds "Red | XL | " and the label becomes "Red | XL". A
            // null or empty list clears the text, so a recycled row does not keep an older item's
            // specs.
            if (data.specificationValues != null) {
                if (data.specificationValues.size() > 0) {
                    String mes = "";
                    for (int poison = 0; poison < data.specificationValues.size(); poison++) {
                        mes += data.specificationValues.get(poison).name + " | ";
                    }
                    viewHolder.shopMsg.setText(mes.substring(0, mes.length() - 3));
                    // An empty listener still makes shopMsg clickable. A tap on it is then
                    // consumed there and does not reach the row's itemView listener.
                    viewHolder.shopMsg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                } else {
                    viewHolder.shopMsg.setText("");
                }
            } else {
                viewHolder.shopMsg.setText("");
            }
            // The price is rounded half-up to two decimals, so 9.5 is shown as "￥9.50". The same
            // text goes to all three price views, and the branches below may replace tvMoney's
            // text with a status or a sale-start time.
            BigDecimal b3 = new BigDecimal(data.goodPrice);
            viewHolder.tvMoney.setText("￥" + b3.setScale(2, BigDecimal.ROUND_HALF_UP));
            viewHolder.tv_mon_state.setText("￥" + b3.setScale(2, BigDecimal.ROUND_HALF_UP));
            viewHolder.tv_mon_price.setText("￥" + b3.setScale(2, BigDecimal.ROUND_HALF_UP));
            viewHolder.tvContent.setText("" + data.quantity);
            viewHolder.num_pay.setText("" + data.payNum);
            // Set on every bind because a recycled checkbox otherwise keeps the previous item's
            // state.
            if (data.ischeck) {
                viewHolder.checkbox.setChecked(true);
            } else {
                viewHolder.checkbox.setChecked(false);
            }

            // In this mode the checkbox is shown only for items with isClick set. The layout is
            // then chosen in order: wishStag first, then a sale start still in the future, then
            // productState.
            if (isPop) {
                viewHolder.tvContent.setText("" + data.quantity);
                if (data.isClick) {
                    viewHolder.checkbox.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.checkbox.setVisibility(View.GONE);
                }
                //心愿单点击完成的
                if (data.wishStag) {
                    viewHolder.tv_lose.setVisibility(View.GONE);
                    viewHolder.price_ll.setVisibility(View.VISIBLE);
                    viewHolder.tvBtn.setVisibility(View.GONE);
                    viewHolder.state_ll.setVisibility(View.GONE);
                    viewHolder.tv_mon_state.setVisibility(View.VISIBLE);
                    viewHolder.tvMoney.setText("已完成");
                    viewHolder.tvMoney.setTextColor(activity.getResources().getColor(R.color.colorcccccc));

                } else {
                    viewHolder.tvMoney.setTextColor(activity.getResources().getColor(R.color.mainColor));
                    viewHolder.checkbox.setButtonDrawable(R.drawable.cb_bg_selected);
                    // advanceTime is compared directly with System.currentTimeMillis(), so it must
                    // be in milliseconds since the epoch. While it is still ahead, tvMoney shows
                    // the formatted start time above "开始销售" at size 12, and tv_mon_price keeps
                    // showing the price.
                    long currentTimeMillis = System.currentTimeMillis();
                    if (data.advanceTime > 0 && data.advanceTime > currentTimeMillis) {
                        viewHolder.tv_lose.setVisibility(View.GONE);
                        viewHolder.tv_mon_price.setVisibility(View.VISIBLE);
                        viewHolder.price_ll.setVisibility(View.VISIBLE);
                        viewHolder.tvBtn.setVisibility(View.GONE);
                        viewHolder.state_ll.setVisibility(View.GONE);
                        viewHolder.tv_mon_state.setVisibility(View.GONE);
                        String time = Util.getTimeFormat(data.advanceTime, "yyyy/MM/dd HH:mm");
                        viewHolder.tvMoney.setText(time + "\n开始销售");
                        viewHolder.tvMoney.setTextSize(12);
                    } else {
                        // Text size goes back to 14 because a recycled row may still carry the 12
                        // set by the future-sale branch.
                        viewHolder.tvMoney.setTextSize(14);
                        viewHolder.tv_mon_price.setVisibility(View.GONE);
                        // States 2, 3, 4 and 5 hide the price row and show a message in state_tv.
                        // State 3 also shows tv_lose, and states 4 and 5 also show tvBtn, which
                        // opens the detail screen. Any other value shows the plain price layout.
                        if (data.productState == 3) {
                            viewHolder.tv_lose.setVisibility(View.VISIBLE);
                            viewHolder.price_ll.setVisibility(View.GONE);
                            viewHolder.tvBtn.setVisibility(View.GONE);
                            viewHolder.state_ll.setVisibility(View.VISIBLE);
                            viewHolder.tv_mon_state.setVisibility(View.VISIBLE);
                            viewHolder.state_tv.setText("宝贝已失效");
                        } else if (data.productState == 2) {
                            viewHolder.tv_lose.setVisibility(View.GONE);
                            viewHolder.price_ll.setVisibility(View.GONE);
                            viewHolder.tvBtn.setVisibility(View.GONE);
                            viewHolder.state_ll.setVisibility(View.VISIBLE);
                            viewHolder.tv_mon_state.setVisibility(View.VISIBLE);
                            viewHolder.state_tv.setText("未找到商品信息");
                        } else if (data.productState == 4) {
                            viewHolder.tv_lose.setVisibility(View.GONE);
                            viewHolder.price_ll.setVisibility(View.GONE);
                            viewHolder.tvBtn.setVisibility(View.VISIBLE);
                            viewHolder.state_ll.setVisibility(View.VISIBLE);
                            viewHolder.tv_mon_state.setVisibility(View.VISIBLE);
                            viewHolder.state_tv.setText("商品库存不足");
                        } else if (data.productState == 5) {
                            viewHolder.tv_lose.setVisibility(View.GONE);
                            viewHolder.price_ll.setVisibility(View.GONE);
                            viewHolder.tvBtn.setVisibility(View.VISIBLE);
                            viewHolder.state_ll.setVisibility(View.VISIBLE);
                            viewHolder.tv_mon_state.setVisibility(View.VISIBLE);
                            viewHolder.state_tv.setText("商品库存不足");
                        } else {
                            viewHolder.checkbox.setButtonDrawable(R.drawable.cb_bg_selected);
                            viewHolder.tv_lose.setVisibility(View.GONE);
                            viewHolder.price_ll.setVisibility(View.VISIBLE);
                            viewHolder.tvBtn.setVisibility(View.GONE);
                            viewHolder.state_ll.setVisibility(View.GONE);
                            viewHolder.tv_mon_state.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                // Outside isPop mode the box shows disable when it is positive, that being the
                // count this adapter wrote back after an edit. Otherwise it shows maxNum. Example:
                // disable 0 and maxNum 3 display "3".
                if (data.disable > 0) {
                    viewHolder.tvContent.setText("" + data.disable);
                } else {
                    viewHolder.tvContent.setText("" + data.maxNum);
                }

                // A completed wish hides the price and shows a state message. It switches the
                // checkbox to the bg_chose_uncheck drawable, as every non-selectable branch below
                // does.
                if (data.wishStag) {
                    viewHolder.tv_lose.setVisibility(View.GONE);
                    viewHolder.price_ll.setVisibility(View.GONE);
                    viewHolder.tvBtn.setVisibility(View.GONE);
                    viewHolder.state_ll.setVisibility(View.VISIBLE);
                    viewHolder.tv_mon_state.setVisibility(View.VISIBLE);
                    viewHolder.state_tv.setText("该心愿已完成");
                    viewHolder.checkbox.setButtonDrawable(R.drawable.bg_chose_uncheck);
                } else {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Same future-sale test as in isPop mode, but here the checkbox drawable and
                    // tvMoney colour are also set. A recycled row may carry the grey colour or the
                    // unchecked drawable from another branch.
                    if (data.advanceTime > 0 && data.advanceTime > currentTimeMillis) {
                        viewHolder.checkbox.setButtonDrawable(R.drawable.bg_chose_uncheck);
                        viewHolder.tv_lose.setVisibility(View.GONE);
                        viewHolder.price_ll.setVisibility(View.VISIBLE);
                        viewHolder.tv_mon_price.setVisibility(View.VISIBLE);
                        viewHolder.tvBtn.setVisibility(View.GONE);
                        viewHolder.state_ll.setVisibility(View.GONE);
                        viewHolder.tv_mon_state.setVisibility(View.GONE);
                        String time = Util.getTimeFormat(data.advanceTime, "yyyy/MM/dd HH:mm");
                        viewHolder.tvMoney.setText(time + "\n开始销售");
                        viewHolder.tvMoney.setTextSize(12);
                        viewHolder.tvMoney.setTextColor(activity.getResources().getColor(R.color.mainColor));
                    } else {
                        viewHolder.tv_mon_price.setVisibility(View.GONE);
                        viewHolder.tvMoney.setTextSize(14);
                        // Outside isPop mode, states 2 to 5 put their message into tvMoney in grey
                        // with the unchecked drawable, instead of using state_ll. The final else
                        // restores cb_bg_selected and mainColor, which recycled rows need.
                        if (data.productState == 3) {
                            viewHolder.checkbox.setButtonDrawable(R.drawable.bg_chose_uncheck);
                            viewHolder.tv_lose.setVisibility(View.GONE);
                            viewHolder.price_ll.setVisibility(View.VISIBLE);
                            viewHolder.tvBtn.setVisibility(View.GONE);
                            viewHolder.state_ll.setVisibility(View.GONE);
                            viewHolder.tv_mon_state.setVisibility(View.VISIBLE);
                            viewHolder.tvMoney.setTextSize(14);
                            viewHolder.tvMoney.setText("宝贝已失效");
                            viewHolder.tvMoney.setTextColor(activity.getResources().getColor(R.color.colorcccccc));
                        } else if (data.productState == 2) {
                            viewHolder.checkbox.setButtonDrawable(R.drawable.bg_chose_uncheck);
                            viewHolder.tv_lose.setVisibility(View.GONE);
                            viewHolder.price_ll.setVisibility(View.VISIBLE);
                            viewHolder.tvBtn.setVisibility(View.GONE);
                            viewHolder.state_ll.setVisibility(View.GONE);
                            viewHolder.tv_mon_state.setVisibility(View.VISIBLE);
                            viewHolder.tvMoney.setText("未找到商品信息");
                            viewHolder.tvMoney.setTextColor(activity.getResources().getColor(R.color.colorcccccc));
                        } else if (data.productState == 4) {
                            viewHolder.checkbox.setButtonDrawable(R.drawable.bg_chose_uncheck);
                            viewHolder.tv_lose.setVisibility(View.GONE);
                            viewHolder.price_ll.setVisibility(View.VISIBLE);
                            viewHolder.tvBtn.setVisibility(View.GONE);
                            viewHolder.state_ll.setVisibility(View.GONE);
                            viewHolder.tv_mon_state.setVisibility(View.VISIBLE);
                            viewHolder.tvMoney.setText("商品库存不足");
                            viewHolder.tvMoney.setTextColor(activity.getResources().getColor(R.color.colorcccccc));
                        } else if (data.productState == 5) {
                            viewHolder.checkbox.setButtonDrawable(R.drawable.bg_chose_uncheck);
                            viewHolder.tv_lose.setVisibility(View.GONE);
                            viewHolder.price_ll.setVisibility(View.VISIBLE);
                            viewHolder.tvBtn.setVisibility(View.GONE);
                            viewHolder.state_ll.setVisibility(View.GONE);
                            viewHolder.tv_mon_state.setVisibility(View.VISIBLE);
                            viewHolder.tvMoney.setText("商品库存不足");
                            viewHolder.tvMoney.setTextColor(activity.getResources().getColor(R.color.colorcccccc));
                        } else {
                            viewHolder.checkbox.setButtonDrawable(R.drawable.cb_bg_selected);
                            viewHolder.tvMoney.setTextColor(activity.getResources().getColor(R.color.mainColor));
                            viewHolder.tv_lose.setVisibility(View.GONE);
                            viewHolder.price_ll.setVisibility(View.VISIBLE);
                            viewHolder.tvBtn.setVisibility(View.GONE);
                            viewHolder.state_ll.setVisibility(View.GONE);
                            viewHolder.tv_mon_state.setVisibility(View.GONE);

                        }
                    }
                }
            }

            // Set for every row, although tvBtn is only made visible for states 4 and 5 in isPop
            // mode. It passes goodId as a string extra named "id".
            viewHolder.tvBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, ShopNewDetailActivity.class);
                    intent.putExtra("id", "" + data.goodId);
                    activity.startActivity(intent);

                }
            });
            // msg is shared by all rows, so binding any row re-arms the limit toast for every row.
            msg = 0;
            if (!isPop) {
                // onTextChanged clamps the typed count to a limit: canBuyNumber when it is below
                // stock, else maxNum. Example: canBuyNumber 2, stock 10 and typed "5" become "2".
                // A limit of 0 or less disables clamping. The setText inside runs this watcher
                // again, but the second pass is within the limit and stops.
                viewHolder.countWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (viewHolder.tvContent.getText() != null && !"".equals(viewHolder.tvContent.getText().toString())) {
                            int num = 0;
                            if (data.canBuyNumber < data.stock) {
                                num = data.canBuyNumber;
                            } else {
                                num = data.maxNum;
                            }

                            if (viewHolder.tvContent.getText().toString().isEmpty()) {
                                viewHolder.tvContent.setText("1");
                                viewHolder.tvContent.setSelection(viewHolder.tvContent.getText().toString().length());
                            }

                            if (num > 0) {
                                if (Integer.parseInt(String.valueOf(viewHolder.tvContent.getText())) > num) {
                                    viewHolder.tvContent.setText("" + num);
                                    viewHolder.tvContent.setSelection(viewHolder.tvContent.getText().toString().length());
                                }
                            }
                        }
                    }

                    // Runs only on non-empty text; an emptied box is left for the keyboard
                    // listener to refill with "1". A typed 0 becomes 1, and its setText re-enters
                    // this watcher with "1". Each value reached is stored in disable and getNum
                    // and reported through addUpdateDel with the item id.
                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s.length() > 0) {
                            nowNum1 = Integer.valueOf(viewHolder.tvContent.getText().toString().trim());
                            if (nowNum1 == 0) {
                                nowNum1 = 1;
                                viewHolder.tvContent.setText("1");
                                viewHolder.tvContent.setSelection(viewHolder.tvContent.getText().toString().length());
                            }
                            data.disable = nowNum1;
                            data.getNum = nowNum1;
                            if (clickItem != null) {
                                clickItem.addUpdateDel(data.id, nowNum1);
                            }

                        }
                    }
                };
                viewHolder.tvContent.addTextChangedListener(viewHolder.countWatcher);

                // Registers this row's keyboard listener, replacing the one left in the box's tag
                // by an earlier bind.
                setListenerToRootView(viewHolder.tvContent, i);

                // When canBuyNumber is below stock, this overwrites data.maxNum with it, so the
                // lower limit also shows in later binds where disable is 0. The count rises by one
                // up to maxNum. Example: maxNum 3 and box "3" raise msg to 1, show the toast once,
                // and report 3 unchanged. The setText also runs the watcher, so the listener can
                // receive the same count twice per tap.
                viewHolder.add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (viewHolder.tvContent.getText().toString().isEmpty()) {
                            viewHolder.tvContent.setText("1");
                        }
                        nowNum1 = Integer.parseInt(viewHolder.tvContent.getText().toString());
                        if (data.canBuyNumber < data.stock) {
                            data.maxNum = data.canBuyNumber;
                            if (nowNum1 == data.maxNum) {
                                msg = msg + 1;
                                if (msg < 2) {
                                    ToastUtils.showToastShort("不能再多了");
                                }
                            }
                        } else {
                            if (nowNum1 == data.maxNum) {
                                msg = msg + 1;
                                if (msg < 2) {
                                    ToastUtils.showToastShort("不能再多了");
                                }
                            }
                        }
                        if (nowNum1 < data.maxNum) {
                            nowNum1++;
                        }
                        viewHolder.tvContent.setText(String.valueOf(nowNum1));
                        data.disable = nowNum1;
                        data.getNum = nowNum1;
                        if (clickItem != null) {
                            clickItem.addUpdateDel(data.id, nowNum1);
                        }
                    }
                });

                // Decrements down to a floor of 1; at 1 it shows "不能再少了" and still reports 1. When
                // the count does change, the setText also runs the watcher, so addUpdateDel can be
                // called twice with the same count.
                viewHolder.dee.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (viewHolder.tvContent.getText().toString().isEmpty()) {
                            viewHolder.tvContent.setText("1");
                        }
                        nowNum1 = Integer.parseInt(viewHolder.tvContent.getText().toString());
                        if (nowNum1 > 1) {
                            nowNum1--;
                            viewHolder.tvContent.setText(String.valueOf(nowNum1));
                        } else {
                            ToastUtils.showToastShort("不能再少了");
                        }
                        data.disable = nowNum1;
                        data.getNum = nowNum1;
                        if (clickItem != null) {
                            clickItem.addUpdateDel(data.id, nowNum1);
                        }
                    }
                });
            } else {
                // In this mode the box is read-only and only the buttons change the count. Each
                // change is sent to the server with isUpdate 1.
                viewHolder.tvContent.setEnabled(false);
                viewHolder.add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Drops taps that ButtonUtils counts as a fast repeat, so a quick double
                        // tap sends one request, not two.
                        if (ButtonUtils.isFastDoubleClick()) {
                            return;
                        }

                        // When canBuyNumber is below stock, the limit is canBuyNumber, and a tap
                        // at that limit returns without sending anything. Otherwise the limit is
                        // stock: at stock the "商品库存不足" toast shows, but the unchanged count is
                        // still sent. Example: stock 5 and box "5" show the toast and send
                        // quantity 5.
                        nowNum1 = Integer.parseInt(viewHolder.tvContent.getText().toString());
                        if (data.canBuyNumber < data.stock) {
                            data.maxNum = data.canBuyNumber;
                            if (nowNum1 == data.maxNum) {
                                msg = msg + 1;
                                if (msg < 2) {
                                    ToastUtils.showToastShort("不能再多了");
                                }
                                return;
                            }
                        } else {
                            if (nowNum1 == data.stock) {
                                ToastUtils.showToastShort("商品库存不足");
                            }
                        }
                        if (nowNum1 < data.stock) {
                            nowNum1++;
                        }
                        viewHolder.tvContent.setText(String.valueOf(nowNum1));

                        // Builds one {"spvId": id} object per spec value of this item. With no
                        // spec values, speci is sent as an empty string. The quantity sent is read
                        // back from the box just updated.
                        getChangeList.clear();
                        if (data.specificationValues != null) {
                            getChangeList.addAll(data.specificationValues);
                        }
                        JsonArray jsonArray = new JsonArray();
                        if (getChangeList.size() > 0) {
                            for (ShopCarEntity.SpecificationValues specificationValues : getChangeList) {
                                JsonObject jsonObject = new JsonObject();
                                jsonObject.addProperty("spvId", specificationValues.id);
                                jsonArray.add(jsonObject);
                            }
                        }
                        if (jsonArray.size() > 0) {
                            addShopCar("" + data.goodId, "" + data.id, jsonArray.toString(), 1, Integer.parseInt(viewHolder.tvContent.getText().toString()), activity);
                        } else {
                            addShopCar("" + data.goodId, "" + data.id, "", 1, Integer.parseInt(viewHolder.tvContent.getText().toString()), activity);
                        }
                    }
                });

                viewHolder.dee.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ButtonUtils.isFastDoubleClick()) {
                            return;
                        }
                        // At 1 the toast shows and a request with quantity 1 is still sent,
                        // because nothing returns early in this branch.
                        nowNum1 = Integer.parseInt(viewHolder.tvContent.getText().toString());
                        if (nowNum1 > 1) {
                            nowNum1--;
                            viewHolder.tvContent.setText(String.valueOf(nowNum1));
                        } else {
                            ToastUtils.showToastShort("心愿个数不能少于1个");
                        }
                        getChangeList.clear();
                        if (data.specificationValues != null) {
                            getChangeList.addAll(data.specificationValues);
                        }
                        JsonArray jsonArray = new JsonArray();
                        if (getChangeList.size() > 0) {
                            for (ShopCarEntity.SpecificationValues specificationValues : getChangeList) {
                                JsonObject jsonObject = new JsonObject();
                                jsonObject.addProperty("spvId", specificationValues.id);
                                jsonArray.add(jsonObject);
                            }
                        }
                        if (jsonArray.size() > 0) {
                            addShopCar("" + data.goodId, "" + data.id, jsonArray.toString(), 1, Integer.parseInt(viewHolder.tvContent.getText().toString()), activity);
                        } else {
                            addShopCar("" + data.goodId, "" + data.id, "", 1, Integer.parseInt(viewHolder.tvContent.getText().toString()), activity);
                        }
                    }
                });
            }

            // Reports the item id and the position captured when this row was bound.
            viewHolder.checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickItem != null) {
                        clickItem.getId("" + data.id, i);
                    }
                }
            });
            // isPop is read at tap time: in that mode the goodId is reported, otherwise the wish
            // item's own id.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickItem != null) {
                        if (isPop) {
                            clickItem.getItem("" + data.goodId, i);
                        } else {
                            clickItem.getItem("" + data.id, i);
                        }
                    }
                }
            });
        }
    }

    /**
     * Its view fields are filled by ButterKnife.bind in the constructor from the row passed in.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checkbox)
        CheckBox checkbox;
        @BindView(R.id.iv_good)
        ImageView ivGood;
        @BindView(R.id.shop_name)
        TextView shopName;
        @BindView(R.id.shop_msg)
        TextView shopMsg;
        @BindView(R.id.msg_iv)
        ImageView msgIv;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_mon_state)
        TextView tv_mon_state;
        @BindView(R.id.tv_sku)
        TextView tvSku;
        @BindView(R.id.ll_good_detail)
        LinearLayout llGoodDetail;
        @BindView(R.id.tv_good_size)
        TextView tvGoodSize;
        @BindView(R.id.dee)
        TextView dee;
        @BindView(R.id.tv_content)
        EditText tvContent;
        @BindView(R.id.add)
        TextView add;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.tv_good)
        TextView tvGood;
        @BindView(R.id.tv_goodfrom)
        TextView tvGoodfrom;
        @BindView(R.id.ll_goodname)
        LinearLayout llGoodname;
        @BindView(R.id.iv_ui)
        ImageView ivUi;
        @BindView(R.id.tv_btn)
        TextView tvBtn;
        @BindView(R.id.tv_lose)
        TextView tv_lose;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.price_ll)
        LinearLayout price_ll;
        @BindView(R.id.state_ll)
        LinearLayout state_ll;
        @BindView(R.id.state_tv)
        TextView state_tv;
        @BindView(R.id.num_pay)
        TextView num_pay;
        @BindView(R.id.tv_mon_price)
        TextView tv_mon_price;
        /**
         * Watcher added on a non-isPop bind, kept so the next bind of this holder can remove it
         * before reusing the box.
         */
        TextWatcher countWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * getId comes from checkbox taps and getItem from row taps. addUpdateDel carries count changes
     * outside isPop mode. getUpdate follows a successful addShopCar and receives its isUpdate
     * value, which every call in this adapter passes as 1.
     */
    public interface clickItem {
        void getId(String body, int type);

        void getUpdate(int count);

        void addUpdateDel(int cartId, int count);

        void getItem(String goodsId, int type);
    }

    /**
     * Keeps one layout listener per EditText, stored in the box's tag. Rebinding a recycled row
     * removes the old listener from the content view first, so listeners do not pile up. On each
     * layout pass, an open keyboard moves the cursor to the end. A closed keyboard turns empty
     * text into "1", which outside isPop mode runs the watcher and reports 1.
     */
    private void setListenerToRootView(EditText et, int i) {
        final View rootView = ((Activity) activity).getWindow().getDecorView().findViewById(android.R.id.content);
        if (et.getTag() instanceof ViewTreeObserver.OnGlobalLayoutListener) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) et.getTag());
        }
        ViewTreeObserver.OnGlobalLayoutListener listener =
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (isKeyboardShown(rootView)) {
                            // 键盘弹出
                            et.setSelection(et.getText().toString().length());
                        } else {
                            // 键盘关闭
                            if (et.getText().toString() == null || et.getText().toString().equals("")) {
                                et.setText("1");
                            }
                        }

                    }
                };
        et.setTag(listener);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    /**
     * Treats the window as having a keyboard when the visible frame ends more than 100dp above the
     * root view's bottom. Example: at density 3 the threshold is 300px, so a gap of 800px returns
     * true and a gap of 0 returns false.
     */
    private boolean isKeyboardShown(View rootView) {
        final int softKeyboardHeight = 100;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > softKeyboardHeight * dm.density;
    }

    /**
     * Spec groups listed in chooseDialog's RecyclerView and scanned for selected values. In this
     * adapter it is only read.
     */
    ArrayList<ShopCarDetailJson.ShopCarClassity> data = new ArrayList<>();
    /**
     * Selected spec values gathered from data, rebuilt from scratch when the dialog opens and
     * after each selection callback.
     */
    private List<ShopCarDetailJson.ShopClassityBean> getList = new ArrayList<>();

    /**
     * Builds a full-width bottom dialog for one item, showing its image, count, stock, the
     * selected-spec label, the spec list and a quantity stepper. goodsBean.specificationValues
     * must be non-null and non-empty, because the label trims the last three characters of the
     * joined names. Confirm dismisses the dialog and calls addShopCar only when at least one spec
     * value is selected.
     */
    private void chooseDialog(ShopCarEntity.Data goodsBean, Activity activity) {
        //1.弹出dialog

        chooseDialog = new Dialog(activity, R.style.BottomDialog);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_add_shop_car, null);
        chooseDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        chooseDialog.setCanceledOnTouchOutside(true);
        chooseDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = chooseDialog.getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        chooseDialog.getWindow().setAttributes(attributes);
        chooseDialog.show();

        RecyclerView rvCc = chooseDialog.findViewById(R.id.rec_cc);
        ImageView iv_good = chooseDialog.findViewById(R.id.iv_good);
        Glide.with(activity).load(goodsBean.mainImg).into(iv_good);
        ImageView ivDel = chooseDialog.findViewById(R.id.iv_del);
        ImageView ivAdd = chooseDialog.findViewById(R.id.iv_add);
        final TextView tv_num = chooseDialog.findViewById(R.id.tv_num);
        ImageView iv_close = chooseDialog.findViewById(R.id.close_iv);
        TextView tv_btn = chooseDialog.findViewById(R.id.tv_btn);
        TextView tv_sum = chooseDialog.findViewById(R.id.tv_sum);
        tv_sum.setText("¥" + goodsBean.count);
        TextView tv_max = chooseDialog.findViewById(R.id.tv_max);
        tv_max.setText("库存：" + goodsBean.stock + "件");
        TextView tv_msg = chooseDialog.findViewById(R.id.tv_msg);
        String str = "";
        for (int i = 0; i < goodsBean.specificationValues.size(); i++) {
            str += goodsBean.specificationValues.get(i).name + " | ";
        }
        tv_msg.setText("已选：" + str.substring(0, str.length() - 3));
        rvCc.setLayoutManager(Util.getRecyclerViewManager(false, activity));
        addAdapter = new DialogShopListAdapter(activity);
        rvCc.setAdapter(addAdapter);
        addAdapter.setData(data);
        // Ignores its arguments and rescans every group for isSelected, so getList always matches
        // the current selection.
        addAdapter.clickItem(new DialogShopListAdapter.onClic() {
            @Override
            public void getId(String id, int type) {
                getList.clear();
                for (int k = 0; k < data.size(); k++) {
                    for (ShopCarDetailJson.ShopClassityBean k1 : data.get(k).getSpecificationValues()) {
                        if (k1.isSelected()) {
                            getList.add(k1);
                        }
                    }
                }
            }
        });
        if (data.size() > 0) {
            getList.clear();
            for (int k = 0; k < data.size(); k++) {
                for (ShopCarDetailJson.ShopClassityBean k1 : data.get(k).getSpecificationValues()) {
                    if (k1.isSelected()) {
                        getList.add(k1);
                    }
                }
            }
        }
        // Raises nowNum up to the item's stock. Example: stock 3 and nowNum 3 show "库存仅剩3件" and
        // leave the count at 3.
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                maxNum = goodsBean.stock;
                if (nowNum == maxNum) {
                    ToastUtils.showToastShort("库存仅剩" + maxNum + "件");
                }
                if (nowNum < maxNum) {
                    nowNum++;
                }
                tv_num.setText(String.valueOf(nowNum));
            }
        });
        // Lowers nowNum but stops at 1, without a toast.
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (nowNum > 1) {
                    nowNum--;
                    tv_num.setText(String.valueOf(nowNum));
                }
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseDialog.dismiss();
            }
        });
        // With nothing selected, the jsonArray stays empty and the tap only closes the dialog.
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseDialog.dismiss();
                JsonArray jsonArray = new JsonArray();
                if (getList.size() > 0) {
                    for (ShopCarDetailJson.ShopClassityBean shopClassityBean : getList) {
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("spvId", shopClassityBean.getId());
                        jsonArray.add(jsonObject);
                    }
                }
                if (jsonArray.size() > 0) {
                    addShopCar("" + goodsBean.goodId, "" + goodsBean.id, jsonArray.toString(), 1, Integer.parseInt(tv_num.getText().toString()), activity);
                }
            }
        });
    }

    /**
     * Sends the parameters as a string map, so every value, including the count and isUpdate, goes
     * out as text.
     */
    private void addShopCar(String productId, String wishId, String speci, int isUpdate, int quantity, Activity activity) {
        HashMap<String, String> requestParams = new HashMap<>();
        //商品id
        requestParams.put("productId", "" + productId);
        //心愿单id
        requestParams.put("wishId", "" + wishId);
        //规格值拼接串
        requestParams.put("speci", speci);
        //数量
        requestParams.put("quantity", "" + quantity);
        //判断是否是新增加
        requestParams.put("isUpdate", "" + isUpdate);
        // enqueue returns at once, so the row already shows the new count before the server
        // answers.
        RestClient.apiService().addShopCarList(requestParams).enqueue((Callback<BaseResult>) (Callback) new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                // The listener is told only when RestClient.processResponseError returns true.
                // Otherwise, and on onFailure, the error is left to RestClient and the box keeps
                // the count it already shows.
                if (RestClient.processResponseError(activity, response)) {
                    if (clickItem != null) {
                        clickItem.getUpdate(isUpdate);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(activity, t);

            }
        });

    }
}
