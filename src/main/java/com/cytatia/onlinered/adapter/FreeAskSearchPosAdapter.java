/*
 * Lists map points of interest from an AMap search in a RecyclerView and reports taps to a
 * registered callback. Each row shows the place's title and a line with a distance, its district
 * and its snippet. The caller supplies items through setData and a city through setCity, and both
 * redraw every row. onBindViewHolder builds the distance text from the string Util.getLatLng
 * returns for the point's coordinates. A tap passes the whole list, the row position and the
 * stored city code to the clickItem listener. Header support is stubbed out: the header hooks
 * return zero or null, or do nothing.
 */
package com.cytatia.onlinered.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FreeAskSearchPosAdapter extends UltimateViewAdapter<UltimateRecyclerviewViewHolder> {

    public ArrayList<PoiItem> eatData = new ArrayList<>();

    Activity activity;
    private PoiItem entity = null;
    private boolean isItemClickAction;
    private Map<Integer, Boolean> map = new HashMap<>();
    private int checkedPosition = 0;
    private List<Boolean> booleanList;
    private String city;
    private int city_code;

    /**
     * Receives every row tap; it is read without a null check, so clickItem(...) must be called
     * before the user can tap a row.
     */
    clickItem clickItem;

    public void clickItem(FreeAskSearchPosAdapter.clickItem clickItem){
        this.clickItem = clickItem;
    }

    public interface clickItem{
        void getId(ArrayList<PoiItem> eatData, int pos,int city_code);
    }

    @Override
    public UltimateRecyclerviewViewHolder getViewHolder(View view) {
        // Holders made here are not bound by ButterKnife, so their widget fields stay null; rows
        // that show data rely on holders from onCreateViewHolder.
        return new ViewHolder(view,false);
    }

    @Override
    public UltimateRecyclerviewViewHolder onCreateViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(activity).inflate(R.layout.item_ask_pos, parent, false);
        ViewHolder vh = new ViewHolder(v,true);
        return vh;
    }

    public FreeAskSearchPosAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the caller's list object rather than a copy and resets checkStateMap to false for
     * every index, e.g. three items give keys 0, 1 and 2. The raw list is read as PoiItem objects
     * when rows are bound.
     */
    public void setData(ArrayList eatData) {
        this.eatData = eatData;
        for (int i = 0; i < eatData.size(); i++) {
            checkStateMap.put(i, false);
        }
        notifyDataSetChanged();
    }

    /**
     * -1 stands for no selection; the value is only stored and returned for callers, and binding
     * never reads it.
     */
    private int selectedPosition = -1;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public long generateHeaderId(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {

    }

    /**
     * city_code is what a later row tap reports to the listener; city is stored alongside it.
     */
    public void setCity(String city, int city_code){
        this.city = city;
        this.city_code = city_code;
        notifyDataSetChanged();
    }

    @Override
    public int getAdapterItemCount() {
        return eatData.size();
    }

    @Override
    public void onBindViewHolder(UltimateRecyclerviewViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // The entity field is overwritten on every bind, so it only ever holds the most recently
        // bound item.
        entity = eatData.get(position);
        viewHolder.title_tv.setText(entity.getTitle());
        // Concatenating with an empty string means lat and lng are never null or empty, so the
        // branch below is taken for every item.
        String lat = entity.getLatLonPoint().getLatitude() + "";
        String lng = entity.getLatLonPoint().getLongitude() + "";
        String distance = "未知星球";
        if (lat != null && lng != null && !lat.equals("") && !lng.equals("")) {
            distance = Util.getLatLng(activity, lat, lng);
            if (null != distance) {
                // The returned string must parse as a number and is treated as kilometres. Above 1
                // it is shown as is, e.g. "2.4" gives "距离约2.4km". Otherwise it is multiplied by
                // 1000, e.g. "0.5" gives "距离约500.0m". A null result puts back the placeholder
                // text.
                if (Double.valueOf(distance) > 1) {
                    distance = "距离约" + distance + "km";
                } else {
                    distance = "距离约" + Double.valueOf(distance) * 1000 + "m";
                }
            } else {
                distance = "未知星球";
            }
        }
        // Subtitle format: distance, a bar, the district name, a dash, then the snippet.
        viewHolder.address_tv.setText(distance + "|" + entity.getAdName() + "-" + entity.getSnippet());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position captured when this row was bound, together with the whole
                // list and the city_code current at tap time.
                clickItem.getId(eatData,position,city_code);
            }
        });
    }



    public class ViewHolder extends UltimateRecyclerviewViewHolder {
        @BindView(R.id.title_tv)
        TextView title_tv;
        @BindView(R.id.address_tv)
        TextView address_tv;
        @BindView(R.id.tv_add)
        TextView tv_add;
        @BindView(R.id.ll_address)
        RelativeLayout ll_address;
        @BindView(R.id.rb_address)
        CheckBox rb_address;
        @BindView(R.id.image_check)
        ImageView image_check;

        public ViewHolder(View itemView,boolean isItem) {
            super(itemView);
            if(isItem){
                // Only holders created for data rows are bound; the others keep null widget
                // fields.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Keyed by row position and filled with false by setData. Although declared last, it is
     * initialised with the other field initialisers before the constructor body runs, so setData
     * can use it.
     */
    private Map<Integer, Boolean> checkStateMap = new HashMap<>();// 记录单选按钮是否被选中状态

}
