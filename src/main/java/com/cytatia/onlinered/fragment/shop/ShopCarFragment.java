/*
 * Shows the shopping cart as a paged list and keeps a price label with the running total of the
 * chosen rows. getShopCar fills mList, which is shared by the adapter, the price label and every
 * click handler. The adapter callbacks and the select-all checkbox flip each row's isChoose, and
 * changePrice re-totals the chosen rows. isDel switches between two bars. In the buy bar, only
 * rows in state 1 whose advance time has passed can be chosen, and checkout sends them as JSON to
 * the order screen. In the delete bar, any row can be chosen, and the chosen ids go to deleteGoods
 * after a confirm dialog.
 */
package com.cytatia.onlinered.fragment.shop;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.ShopCreatOrderActivity;
import com.cytatia.onlinered.adapter.NewShopCarAdapter;
import com.cytatia.onlinered.base.BaseFragment;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.bean.ShopCarInfoEntity;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.util.AdapterWrapper;
import com.cytatia.onlinered.util.SwipeToLoadHelper;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopCarFragment extends BaseFragment implements SwipeToLoadHelper.LoadMoreListener {
    @BindView(R.id.ll_del)
    LinearLayout ll_del;
    @BindView(R.id.tv_success)
    TextView tv_success;
    /**
     * True while the delete bar is showing. It changes which rows can be chosen and is passed to
     * the adapter on every setData call.
     */
    boolean isDel = false;
    @BindView(R.id.tv_del)
    TextView tv_del;
    @BindView(R.id.tv_btn)
    TextView tv_btn;
    @BindView(R.id.ll_none)
    LinearLayout ll_none;
    @BindView(R.id.ll_buy)
    LinearLayout ll_buy;
    @BindView(R.id.tv_pay_money)
    TextView tv_pay_money;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    NewShopCarAdapter adapter;
    /**
     * Rows from every loaded page, in server order. Positions from adapter callbacks index
     * straight into this list, and a refresh clears it before adding page one.
     */
    List<ShopCarInfoEntity.Data> mList = new ArrayList<>();
    /**
     * Select-all state that follows the checkbox. chooseAll flips it on each click and sets the
     * checkbox to match.
     */
    boolean checkAll = false;
    @BindView(R.id.cb_all)
    CheckBox cb_all;
    private AdapterWrapper mAdapterWrapper;
    private SwipeToLoadHelper mLoadMoreHelper;
    /**
     * Page number last reported by the server. Load-more bumps it before sending its request.
     */
    private int page_num = 1;
    /**
     * Page count reported by the server. A value of -1 turns off the end-of-list check in
     * getShopCar.
     */
    private int total_page = 1;

    /**
     * Only builds the list here; the rows arrive through onResume, which calls getShopCar(true).
     */
    protected void loadData() {
        setAdapter();


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The wrapper, not the inner adapter, ends up attached to the RecyclerView, and the load-more
     * helper drives it. Change notices therefore go through mAdapterWrapper.
     */
    protected void setAdapter() {
        recyclerView.setLayoutManager(Util.getRecyclerViewManager(false, getActivity()));
        adapter = new NewShopCarAdapter(getActivity());
        mAdapterWrapper = new AdapterWrapper(getActivity(), adapter);
        recyclerView.setAdapter(adapter);
        mLoadMoreHelper = new SwipeToLoadHelper(recyclerView, mAdapterWrapper);
        mLoadMoreHelper.setLoadMoreListener(this);
        recyclerView.setAdapter(mAdapterWrapper);
        adapter.doClick(new NewShopCarAdapter.doClick() {

            @Override
            public void reChooseSku(int position) {
            }

            // Toggles one row and re-derives select-all from count. In delete mode any row
            // toggles, and count stays 1 only if every row is chosen. In buy mode only rows with
            // cartProductState 1 toggle. Tapping a row whose advanceTime, read as epoch
            // milliseconds, is still ahead of now only clears select-all. Otherwise count stays 1
            // when every state-1 row is chosen; for example, with states 1,1,0 and both state-1
            // rows chosen, the box is checked.
            @Override
            public void chooseItem(int position) {
                int count = 0;
                if (isDel) {
                    mList.get(position).isChoose = !mList.get(position).isChoose;
                    adapter.setData(mList, isDel, mAdapterWrapper);
                    mAdapterWrapper.notifyDataSetChanged();
                    count = 1;
                    for (int i = 0; i < mList.size(); i++) {
                        if (!mList.get(i).isChoose) {
                            count = 0;
                        }
                    }
                } else {
                    long time = System.currentTimeMillis();
                    if (mList.get(position).cartProductState == 1) {
                        // A null advanceTime counts as already passed, so the row can be chosen.
                        if (mList.get(position).advanceTime != null && Long.parseLong(mList.get(position).advanceTime) > time) {
                            count = 0;
                        } else {
                            mList.get(position).isChoose = !mList.get(position).isChoose;
                            adapter.setData(mList, isDel, mAdapterWrapper);
                            mAdapterWrapper.notifyDataSetChanged();
                            count = 1;
                            for (int i = 0; i < mList.size(); i++) {
                                if (mList.get(i).cartProductState == 1 && !mList.get(i).isChoose) {
                                    count = 0;
                                }
                            }
                        }
                    }
                    // Only buy mode re-totals here; a toggle in delete mode leaves the label
                    // unchanged.
                    changePrice();
                }
                if (count != 0) {
                    cb_all.setChecked(true);
                    checkAll = true;
                } else {
                    cb_all.setChecked(false);
                    checkAll = false;
                }
            }

            /**
             * 改变商品数量
             * @param position
             * @param num
             */
            @Override
            public void changNum(int position, int num) {
                // Stores the new quantity on the row and re-totals, which moves the label only if
                // that row is chosen.
                mList.get(position).quantity = num;
                changePrice();
            }

        });
    }

    /**
     * 改变价格
     */
    void changePrice() {
        // Multiplies price by quantity for each chosen row with BigDecimal and carries the running
        // sum as a string. For example, chosen rows at 12.5×2 and 3×1 total 28. With no row
        // chosen, the label reads ￥0.
        String s = "0";
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isChoose) {
                BigDecimal decimal = new BigDecimal(mList.get(i).productPrice).multiply(new BigDecimal(mList.get(i).quantity));
                s = new BigDecimal(s).add(decimal).toString();
            }
        }
        tv_pay_money.setText("￥" + s);
    }

    /**
     * 全选
     */
    @OnClick(R.id.cb_all)
    void chooseAll() {
        // The tap has already toggled the checkbox itself, so it is set again from checkAll to
        // keep the two in step.
        if (checkAll) {
            cb_all.setChecked(false);
            checkAll = false;
        } else {
            cb_all.setChecked(true);
            checkAll = true;
        }
        // Unchecking unchooses every row in either mode, which brings the total back to ￥0.
        if (!checkAll) {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).isChoose = false;
            }
            adapter.setData(mList, isDel, mAdapterWrapper);
            adapter.notifyDataSetChanged();
            mAdapterWrapper.notifyDataSetChanged();
            changePrice();
        } else {
            long time = System.currentTimeMillis();
            if (isDel) {
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).isChoose = true;
                }
                adapter.setData(mList, isDel, mAdapterWrapper);
                mAdapterWrapper.notifyDataSetChanged();
            } else {
                // Picks the same rows that chooseItem allows in buy mode: state 1 with no future
                // advanceTime. Rows in other states keep their current choice.
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).cartProductState == 1) {
                        if (mList.get(i).advanceTime != null && Long.parseLong(mList.get(i).advanceTime) > time) {
                            mList.get(i).isChoose = false;
                        } else {
                            mList.get(i).isChoose = true;
                        }
                    }
                }
                adapter.setData(mList, isDel, mAdapterWrapper);
                mAdapterWrapper.notifyDataSetChanged();
            }
            changePrice();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page one on every resume, including after returning from the order screen. This
        // replaces the rows and clears select-all.
        getShopCar(true);
    }

    /**
     * 返回
     */
    @OnClick(R.id.iv_detail_back)
    void back() {
        getActivity().finish();
    }

    /**
     * 管理取消状态
     */
    @OnClick(R.id.tv_btn)
    void toDel() {
        // Switching mode in either direction clears every choice and select-all, so no selection
        // carries across. Leaving delete mode also resets the label to ￥0, which matches the empty
        // selection.
        isDel = !isDel;
        checkAll = false;
        cb_all.setChecked(false);
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).isChoose = false;
        }
        adapter.setData(mList, isDel, mAdapterWrapper);
        mAdapterWrapper.notifyDataSetChanged();
        if (isDel) {
            tv_btn.setText("完成");
            ll_buy.setVisibility(View.GONE);
            ll_del.setVisibility(View.VISIBLE);
        } else {
            tv_btn.setText("管理");
            ll_buy.setVisibility(View.VISIBLE);
            ll_del.setVisibility(View.GONE);
            tv_pay_money.setText("￥0");
        }
    }

    /**
     * 删除状态点击完成
     */
    @OnClick(R.id.tv_success)
    void doSuccess() {
        // Flips isDel the same way toDel does, but always shows the buy bar and resets the label.
        // Called in delete mode, it matches toDel's leaving branch.
        isDel = !isDel;
        checkAll = false;
        cb_all.setChecked(false);
        tv_btn.setText("管理");
        ll_buy.setVisibility(View.VISIBLE);
        ll_del.setVisibility(View.GONE);
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).isChoose = false;
        }
        adapter.setData(mList, isDel, mAdapterWrapper);
        tv_pay_money.setText("￥0");
        mAdapterWrapper.notifyDataSetChanged();
    }

    /**
     * 删除
     */
    @OnClick(R.id.tv_del)
    void doDel() {
        // Chosen ids are joined with a trailing '#'. For example, ids 5 and 9 give "5#9#", and the
        // confirm button strips the last character so that "5#9" is sent.
        String id = "";
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isChoose) {
                id = id + mList.get(i).id + "#";
            }
        }
        // When no row is chosen the string stays empty, so a toast asks for a choice and no dialog
        // opens.
        if (id.trim().equals("")) {
            ToastUtils.showToastShort("请选择要删除的商品!");
            return;
        }
        String finalId = id;
        shopDeleteConfirm(finalId);

    }

    public void shopDeleteConfirm(String finalId) {
        // The dialog cannot be dismissed by back or by an outside touch. Only its two buttons
        // close it, and only the right one deletes.
        final Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView btn_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) dialog.findViewById(R.id.btn_right);
        tv_msg.setText("确定删除");
        tv_content.setText("正在删除购物车商品");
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
                // drop the trailing '#' separator
                deleteGoods(finalId.substring(0, finalId.length() - 1));
            }
        });
        dialog.show();
    }

    public void deleteGoods(String ids) {
        RestClient.apiService()
                .deleteGoods(ids)
                .enqueue(new Callback<BaseJSON>() {
                    @Override
                    public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                        // Success is judged by the message text alone, and any other reply is
                        // dropped without notice. A success reloads page one so the deleted rows
                        // disappear.
                        if (response.body() != null && "成功".equals(response.body().getMessage())) {
                            ToastUtils.showToastShort("删除商品成功");
                            getShopCar(true);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJSON> call, Throwable t) {
                        RestClient.processNetworkError(getActivity(), t);
                    }
                });
    }

    @OnClick(R.id.tv_pay)
    void doPay() {
        String bill = "";
        JsonArray orderDetail = new JsonArray();
        // Each chosen row becomes an object with productId, pcount and speci. speci is the array
        // of spec-value ids serialized to a string, such as "[{\"spvId\":7}]", or "[]" when the
        // row has no spec values.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isChoose) {
                bill = bill + mList.get(i).id + ",";

                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("productId", mList.get(i).productId);
                jsonObject.addProperty("pcount", mList.get(i).quantity);
                JsonArray speci = new JsonArray();
                if (mList.get(i).specificationValues != null && mList.get(i).specificationValues != null) {
                    for (ShopCarInfoEntity.SpecificationValues specification : mList.get(i).specificationValues) {
                        JsonObject specification1 = new JsonObject();
                        specification1.addProperty("spvId", specification.id);
                        speci.add(specification1);
                    }
                }
                jsonObject.addProperty("speci", speci.toString());
                orderDetail.add(jsonObject);

            }
        }
        // With nothing chosen the order screen does not open. Otherwise the whole array goes along
        // as the string extra orderDetail.
        if (orderDetail.size() > 0) {

            Intent intent = new Intent(getActivity(), ShopCreatOrderActivity.class);
            intent.putExtra("orderDetail", orderDetail.toString());
            startActivity(intent);
        }
    }

    void getShopCar(boolean isRefresh) {
        // Requests pages of 10 rows. Load-more advances page_num before the bounds check; for
        // example, page_num 2 with total_page 2 becomes 3, and since 3 > 2 no request is sent and
        // only the loading state ends. The next reply overwrites page_num with the server's
        // pageNum.
        Map<String, String> maps = new HashMap<>();
        maps.put("pageSize", "10");
        if (isRefresh) {
            maps.put("pageNum", "1");
        } else {
            page_num++;
            maps.put("pageNum", "" + page_num);
        }
        if (!isRefresh && total_page != -1 && page_num > total_page) {
            onLoadMoreComplete();
            return;
        }
        RestClient.apiService().getShopCarInfo(maps).enqueue(new Callback<ShopCarInfoEntity>() {
            @Override
            public void onResponse(Call<ShopCarInfoEntity> call, Response<ShopCarInfoEntity> response) {
                // A refresh replaces the rows, so the old choices and select-all go with them.
                if (RestClient.processResponseError(getActivity(), response)) {
                    // The server's page number and page count drive the next load-more check.
                    page_num = response.body().pageNum;
                    total_page = response.body().totalPage;
                    if (isRefresh) {
                        mList.clear();
                        checkAll = false;
                        cb_all.setChecked(false);
                    }
                    // The current isDel goes to the adapter, so a refresh during delete mode keeps
                    // the delete layout. The empty view shows only when no rows are loaded.
                    mList.addAll(response.body().data);
                    adapter.setData(mList, isDel, mAdapterWrapper);
                    ll_none.setVisibility(mList.size() > 0 ? View.GONE : View.VISIBLE);
                    changePrice();
                }
                // Runs after every reply, whether accepted or not, so the load-more state is
                // always released.
                onLoadMoreComplete();
            }

            @Override
            public void onFailure(Call<ShopCarInfoEntity> call, Throwable t) {
                RestClient.processNetworkError(getActivity(), t);
                onLoadMoreComplete();
            }
        });
    }

    @Override
    public void onLoad() {
        // Called by the load-more helper; requests the page after page_num.
        getShopCar(false);
    }

    public void onLoadMoreComplete() {
        // Ends the helper's loading state and redraws the wrapped list so that newly added rows
        // show.
        mLoadMoreHelper.setLoadMoreFinish();
        mAdapterWrapper.notifyDataSetChanged();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_shop_car;
    }
}
