/*
 * Shows an order's shipping details and a timeline of tracking events for the order id passed in
 * the intent. onCreate reads the "orderId" and "orderPerson" extras, sets up the RecyclerView with
 * LogisticsAdapter and starts getLogistics. When that request is accepted, the callback stores the
 * result in entity, fills the header text views and hands the event list to the adapter. The copy
 * handler reads entity, so it does nothing until that response has arrived.
 */
package com.cytatia.onlinered.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import com.cytatia.onlinered.bean.ShunfengEntity;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.Util;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoodLogisticsActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_order_id)
    TextView tv_order_id;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;
    @BindView(R.id.tv_logistics_name)
    TextView tv_logistics_name;
    @BindView(R.id.tv_logistics_id)
    TextView tv_logistics_id;
    @BindView(R.id.tv_logistics_btn)
    TextView tv_logistics_btn;

    @BindView(R.id.ll_logistics)
    LinearLayout ll_logistics;

    @BindView(R.id.rec)
    RecyclerView rec;

    String orderId;
    private String orderPerson;

    /**
     * Stays null until getLogistics gets a response that processResponseError accepts; copy checks
     * it before use.
     */
    ShunfengEntity.Data entity;
    LogisticsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarHelper.immersiveStatusBar(this, 0.0F);
        SystemBarHelper.setStatusBarDarkMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_logistics2);
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        orderId = getIntent().getStringExtra("orderId");
        orderPerson = getIntent().getStringExtra("orderPerson");

        tv_order_id.setText(orderId);

        // Only the exact value "1" hides the logistics section. A missing extra (null) or any
        // other value shows it.
        if (orderPerson != null && orderPerson.equals("1")) {
            ll_logistics.setVisibility(View.GONE);
        } else {
            ll_logistics.setVisibility(View.VISIBLE);
        }

        rec.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LogisticsAdapter(this);
        rec.setAdapter(adapter);
        getLogistics();
    }

    @Override
    protected String activityName() {
        return null;
    }

    @OnClick(R.id.tv_logistics_btn)
    void copy() {
        // nothing to copy until the logistics data has loaded
        if (entity == null) {
            return;
        }
        Util.copyClipboard(this, entity.expressNo);
    }

    class LogisticsAdapter extends RecyclerView.Adapter<ViewHolder> {
        /**
         * Starts as an empty list, so getItemCount is 0 before setData runs. setData replaces this
         * reference with the caller's list rather than copying it.
         */
        public List<ShunfengEntity.Express> mData = new ArrayList();
        Activity activity;

        public LogisticsAdapter(Activity activity) {
            this.activity = activity;
        }

        public void setData(List<ShunfengEntity.Express> data) {
            mData = data;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int p2) {
            // Positions at or past the list size are skipped, which leaves the holder unchanged.
            if (p2 < mData.size()) {
                ShunfengEntity.Express data = mData.get(p2);

                // Hides the connector above the first event and the one below the last, so the
                // timeline has no line before its start or after its end. INVISIBLE keeps their
                // space, so the rows stay aligned. With three events, row 0 hides vLine, row 2
                // hides v_b and row 1 shows both; a single event hides both.
                if (p2 == 0) {
                    holder.vLine.setVisibility(View.INVISIBLE);
                } else {
                    holder.vLine.setVisibility(View.VISIBLE);
                }

                if (p2 == mData.size() - 1) {
                    holder.v_b.setVisibility(View.INVISIBLE);
                } else {
                    holder.v_b.setVisibility(View.VISIBLE);
                }

                holder.tv_content.setText(data.AcceptStation);
                holder.tv_time.setText(data.AcceptTime);
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shunfeng, parent, false);
            // Passes true so ButterKnife binds the holder's fields. Inflating with attachToRoot
            // false leaves it to the RecyclerView to add the row.
            return new ViewHolder(view, true);
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_state)
        ImageView iv_state;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_time)
        TextView tv_time;

        @BindView(R.id.v_line)
        View vLine;
        @BindView(R.id.v_b)
        View v_b;

        public ViewHolder(View view, boolean bind) {
            super(view);
            // With bind false the annotated fields stay null, and onBindViewHolder needs them.
            // This adapter always passes true.
            if (bind) {
                ButterKnife.bind(this, view);
            }
        }
    }

    void getLogistics() {
        // enqueue runs the request asynchronously. Retrofit on Android delivers the callbacks on
        // the main thread, so they can update views directly.
        RestClient.apiService().expressQueryKdn(orderId + "").enqueue(new Callback<ShunfengEntity>() {
            @Override
            public void onResponse(Call<ShunfengEntity> call, Response<ShunfengEntity> response) {
                if (RestClient.processResponseError(GoodLogisticsActivity.this, response)) {
                    // entity is stored before the views are filled, so the copy button works from
                    // this point on. expressNo + "" shows a null number as the text "null".
                    entity = response.body().data;

                    tv_order_time.setText(entity.createDate);
                    tv_pay_time.setText(entity.payDate);
                    tv_logistics_name.setText(entity.shipperName);
                    tv_logistics_id.setText(entity.expressNo + "");
                    adapter.setData(entity.express);
                }
            }

            @Override
            public void onFailure(Call<ShunfengEntity> call, Throwable t) {
                // On a network failure the views keep their empty state and entity stays null, so
                // copy remains a no-op.
                RestClient.processNetworkError(GoodLogisticsActivity.this, t);
            }
        });
    }

}
