package com.cytatia.onlinered.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.util.AdapterWrapper;
import com.cytatia.onlinered.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Popularity value records (DetailPopularValueActivity) in the wallet record rows (item_my_wallet):
 * what the change was for ("remark"), when ("createTime", ms) and by how much ("popularValue",
 * negative for a spend). PopularValueRecordBean keeps its rows untyped, so each row arrives as
 * the JSON object Gson made of it.
 */
public class PopularValuesListAdapter extends RecyclerView.Adapter<PopularValuesListAdapter.ViewHolder> {

    private Activity activity;
    private List mList = new ArrayList();

    public PopularValuesListAdapter(Activity activity) {
        this.activity = activity;
    }

    /** The wrapper and the flag are not needed by these read-only rows. */
    public void setData(List list, AdapterWrapper adapterWrapper, boolean isEdit) {
        mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_my_wallet, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Object item = mList.get(position);
        Map row = item instanceof Map ? (Map) item : new HashMap();
        Object remark = row.get("remark");
        Object time = row.get("createTime");
        Object value = row.get("popularValue");
        holder.tvName.setText(remark == null ? "" : remark.toString());
        holder.tvTime.setText(time instanceof Number ? Util.getTimeFormat(((Number) time).longValue(), "yyyy/MM/dd HH:mm") : "");
        if (value instanceof Number) {
            long v = ((Number) value).longValue();
            holder.tvMoney.setText(v > 0 ? "+" + v : "" + v);
        } else {
            holder.tvMoney.setText(value == null ? "" : value.toString());
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvTime;
        TextView tvMoney;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvTime = view.findViewById(R.id.tv_time);
            tvMoney = view.findViewById(R.id.tv_money);
            view.findViewById(R.id.tv_message).setVisibility(View.GONE);
        }
    }
}
