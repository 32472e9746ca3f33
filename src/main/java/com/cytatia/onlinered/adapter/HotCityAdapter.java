/*
 * Renders hot cities as a grid of names and passes a tapped city's name and id to a
 * CityRecyclerAdapter.OnCityClickListener. The list and the listener are both set only in the
 * constructor. A null list is replaced with an empty one, so getItemCount returns 0 rather than
 * throwing. Each bind sets the name text and attaches a click handler that reads the city at the
 * bound position when tapped.
 */
package com.cytatia.onlinered.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.bean.ChooseCityEntity;

import java.util.ArrayList;
import java.util.List;

public class HotCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<ChooseCityEntity.Data> mCitys;

    public HotCityAdapter(Context context, List<ChooseCityEntity.Data> cityList, CityRecyclerAdapter.OnCityClickListener onCityClickListener) {
        this.mContext = context;
        this.mCitys = null == cityList ? new ArrayList<ChooseCityEntity.Data>() : cityList;
        this.onCityClickListener = onCityClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View outView = LayoutInflater.from(mContext).inflate(R.layout.item_hot_city_gridview, parent, false);
        HotCityItemHolder outViewHolder = new HotCityItemHolder(outView);
        return outViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        HotCityItemHolder viewHolder = (HotCityItemHolder) holder;
        viewHolder.mTvHotCityName.setText(mCitys.get(position).name);
        // The listener sits on the name view rather than the whole row, so only taps on the text
        // are reported.
        viewHolder.mTvHotCityName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener turns taps into no-ops.
                if (null != onCityClickListener) {
                    onCityClickListener.onCityClick (mCitys.get(position).name, mCitys.get(position).id);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCitys.size();
    }

    class HotCityItemHolder extends RecyclerView.ViewHolder {
        public TextView mTvHotCityName;

        public HotCityItemHolder(View view) {
            super(view);
            // The name view is looked up once per holder, so rebinding a recycled holder does not
            // search the layout again.
            this.mTvHotCityName = (TextView) view.findViewById(R.id.tv_hot_city_name);
        }
    }

    /**
     * Declared after the constructor but assigned in it; it may be null if the caller passed none.
     */
    private CityRecyclerAdapter.OnCityClickListener onCityClickListener;

}
