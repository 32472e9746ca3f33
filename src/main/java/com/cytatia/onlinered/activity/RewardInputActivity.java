/*
 * Collects a pay range (lower and upper amounts) and a settlement unit, then returns them to the
 * caller. onCreate loads the units through getUnitList and shows them as a three-column grid of
 * radio buttons; UnitListAdapter records the chosen one in unit and index. The save button checks
 * that all three values are present and that the lower amount is below the upper one, then returns
 * start_money, end_money and unit on the launching intent with RESULT_OK.
 */
package com.cytatia.onlinered.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.bean.UnitListBean;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.ToastUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RewardInputActivity extends BaseActivity {

    @BindView(R.id.et_input_1)
    EditText et_input_1;
    @BindView(R.id.et_input_2)
    EditText et_input_2;
    /**
     * This stays empty until a radio button is chosen, and save refuses to continue while it is
     * empty.
     */
    String unit = "";
    DecimalFormat decimalFormat = new DecimalFormat("0.00");
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    private int unitSize;
    /**
     * The position of the selected unit, or -1 when none is selected; binding checks only the row
     * that matches it.
     */
    private int index = -1;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @Override
    protected String activityName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 0);
        SystemBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_reward_input);
        ButterKnife.bind(this);
        SystemBarHelper.setHeightAndPadding(this,rl_title);
        // The grid fills asynchronously, so a unit can be picked only after the response arrives.
        getUnitList();//获取结算方式
    }

    @OnClick(R.id.cancel)
    void cancel() {
        finish();
    }
    /**
     * Returns true when a is greater than or equal to b: 100 against 100 gives true, 150 against
     * 100 gives true, 80 against 100 gives false.
     */
    public boolean compare(BigDecimal a,BigDecimal b){
        boolean istrue;
        a.compareTo(b);
        if (a.compareTo(b)==0){
            istrue = true;
        }else
            istrue= a.compareTo(b) > 0;
        return istrue;
    }
    @OnClick(R.id.save_button)
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.save_button:
                // The check is on untrimmed text; a field of only spaces passes here but then
                // fails to parse below.
                if ("".equals(et_input_1.getText().toString())) {
                    ToastUtils.showToastShort("请输入报酬下限");
                    return;
                }
                if ("".equals(et_input_2.getText().toString())) {
                    ToastUtils.showToastShort("请输入报酬上限");
                    return;
                }
                if ("".equals(unit)) {
                    ToastUtils.showToastShort("请选择结算方式");
                    return;
                }
                try {
                    // Both amounts go through Double and then BigDecimal, so "100" and "100.0"
                    // compare as equal and are rejected; text such as "abc" throws
                    // NumberFormatException and shows the amount-format toast.
                    if (compare(BigDecimal.valueOf(Double.valueOf(et_input_1.getText().toString()).doubleValue()),
                            BigDecimal.valueOf(Double.valueOf(et_input_2.getText().toString()).doubleValue()))){
                        ToastUtils.showToastLong("报酬下限不能大于等于报酬上限");
                        return;
                    }
                } catch (NumberFormatException e) {
                    ToastUtils.showToastShort("请输入正确的报酬金额");
                    return;
                }
                // The launching intent carries the result back, with both amounts trimmed.
                Intent intent = getIntent();
                intent.putExtra("start_money", et_input_1.getText().toString().trim());
                intent.putExtra("end_money", et_input_2.getText().toString().trim());
                intent.putExtra("unit", unit);
                setResult(RESULT_OK, intent);
                finish();

                break;
        }
    }

    private void getUnitList() {
        RestClient.apiService().getUnitList().enqueue(new Callback<UnitListBean>() {
            @Override
            public void onResponse(Call<UnitListBean> call, Response<UnitListBean> response) {
                // A null body or null data leaves the grid empty without a message, and save then
                // stays blocked on the missing unit.
                if (response.body() != null && response.body().data != null) {
                    unitSize = response.body().data.size();
                    recycler_view.setLayoutManager(new GridLayoutManager(RewardInputActivity.this, 3));
                    recycler_view.setAdapter(new UnitListAdapter(RewardInputActivity.this, response.body().data));
                }
            }

            @Override
            public void onFailure(Call<UnitListBean> call, Throwable t) {
                RestClient.processNetworkError(RewardInputActivity.this, t);
            }
        });
    }

    /**
     * Holds the single radio button of one grid cell.
     */
    class UnitItemHolder extends RecyclerView.ViewHolder {
        RadioButton rb_unit;

        public UnitItemHolder(View itemView) {
            super(itemView);
            rb_unit = (RadioButton) itemView.findViewById(R.id.rb_unit);
        }
    }

    class UnitListAdapter extends RecyclerView.Adapter<UnitItemHolder> {
        private Context mContext;
        private List<UnitListBean.Data> unitList;

        public UnitListAdapter(Context context, List<UnitListBean.Data> list) {
            mContext = context;
            // A null list is replaced by an empty one, so getItemCount never dereferences null.
            unitList = list == null ? new ArrayList<>() : list;
        }

        @Override
        public UnitItemHolder onCreateViewHolder(ViewGroup parent, int position) {
            return new UnitItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_unit_list, parent, false));
        }

        @Override
        public void onBindViewHolder(UnitItemHolder holder, final int position) {
            holder.rb_unit.setText(unitList.get(position).name);
            // The listener is replaced on every bind so it captures the current position, and it
            // is set before setChecked so recycled rows do not run the old row's listener.
            holder.rb_unit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Only a check on a new row counts: it stores that unit's name and index, and
                    // then the full rebind unchecks every other row, which keeps the choice single
                    // across the grid.
                    if (b && index != position) {
                        unit = unitList.get(position).name;
                        index = position;
                        notifyDataSetChanged();
                    }
                }
            });
            // Calling setChecked(true) on the selected row fires the listener, but index already
            // equals position, so it does not loop.
            if (index == position) {
                holder.rb_unit.setChecked(true);
            } else {
                holder.rb_unit.setChecked(false);
            }
        }

        @Override
        public int getItemCount() {
            return unitList.size();
        }
    }
}
