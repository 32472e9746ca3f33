/*
 * Builds a RecyclerView list of cities split into letter sections, with optional header rows
 * placed ahead of them. The constructor calls handleCity, which turns the city list into
 * resultList: a section row goes before the first city of each letter, and letterIndexes records
 * where each section row sits. getItemViewType, onCreateViewHolder and onBindViewHolder then map
 * each adapter position to a header, a section row or a city row. getPositionForSection lets a
 * caller jump to a section, and taps on a city are passed to the registered OnCityClickListener.
 */
package com.cytatia.onlinered.view.pop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.bean.ChooseCityEntity;
import com.cytatia.onlinered.util.PinyinUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class CityPopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mLayoutInflater;
    private List<ChooseCityEntity.Data> mCitys;
    private Context mContext;
    /**
     * View type of a section row. handleCity writes the literals 5 and 6 instead of these fields,
     * so changing either value means changing those literals too.
     */
    private final int ITEM_TYPE_CHARACTER = 5;
    private final int ITEM_TYPE_CITY = 6;
    private final static int VIEW_TYPE_COUNT = 1;
    private List<Contact> resultList;
    /**
     * Maps the sorts value of each section row's city to that row's index in resultList. The index
     * does not count header rows.
     */
    private HashMap<String, Integer> letterIndexes;
    private List<String> characterList;
    private OnCityClickListener onCityClickListener;
    private SparseArray<View> mHeaderViews = new SparseArray<>();
    /**
     * This field is static, so header view types keep rising across every adapter instance.
     * Starting at 10000000 keeps them clear of the types 5 and 6.
     */
    private static int BASE_ITEM_TYPE_HEADER = 10000000;

    /**
     * Pairs a city with a row type. A section row reuses the data of the first city in its
     * section.
     */
    class Contact {

        private ChooseCityEntity.Data data;
        private int mType;

        public Contact(ChooseCityEntity.Data data, int type) {
            this.data = data;
            this.mType = type;
        }

        public ChooseCityEntity.Data getmName() {
            return data;
        }

        public int getmType() {
            return mType;
        }
    }

    public CityPopAdapter(Context context, List<ChooseCityEntity.Data> mCitys) {
        this.mContext = context;
        // A null list becomes an empty one, so handleCity and getItemCount still work and produce
        // zero rows.
        this.mCitys = mCitys == null ? new ArrayList<ChooseCityEntity.Data>() : mCitys;
        mLayoutInflater = LayoutInflater.from(mContext);
        handleCity();
    }

    /**
     * Runs one pass over the cities and keeps their input order. A letter gets a section row only
     * before its first city, so cities group under their letter only if the input is already
     * ordered that way. For example, cities whose first letters are B, B, C give the rows [B
     * section, B city, B city, C section, C city].
     */
    private void handleCity() {
        resultList = new ArrayList();
        characterList = new ArrayList<String>();
        letterIndexes = new HashMap<String, Integer>();

        for (int i = 0; i < mCitys.size(); i++) {


            String firstLetter = PinyinUtils.getFirstLetter(mCitys.get(i).sorts).toUpperCase(Locale.ENGLISH);
            // For a one-character string, hashCode equals its char code, so the test that follows
            // is a character range check.
            if (!characterList.contains(firstLetter)) {
                // letters A-Z get their own section, everything else is grouped under "#"
                if (firstLetter.hashCode() >= "A".hashCode() && firstLetter.hashCode() <= "Z".hashCode()) {
                    characterList.add(firstLetter);
                    resultList.add(new Contact(mCitys.get(i), 5));
                } else {
                    // All non-letter cities share one "#" section, which is created at the first
                    // such city. Later non-letter cities get only city rows.
                    if (!characterList.contains("#")) {
                        characterList.add("#");
                        resultList.add(new Contact(mCitys.get(i), 5));
                    }
                }

            }
            resultList.add(new Contact(mCitys.get(i), 6));
        }

        // Indexes are taken in a second pass so they reflect final positions after all section
        // rows are inserted.
        for (int i = 0; i < resultList.size(); i++) {
            Contact contact = resultList.get(i);
            if (contact.getmType() == ITEM_TYPE_CHARACTER) {

                letterIndexes.put(contact.getmName().sorts, i);
            }
        }
    }

    private RecyclerView.ViewHolder createHeaderFooterViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) {
        };
    }

    private boolean isHeaderViewType(int viewType) {
        return mHeaderViews.indexOfKey(viewType) >= 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isHeaderViewType(viewType)) {
            return createHeaderFooterViewHolder(mHeaderViews.get(viewType));
        }
        if (viewType == ITEM_TYPE_CHARACTER) {
            View view = mLayoutInflater.inflate(R.layout.pop_character, parent, false);
            return new CharacterHolder(view);
        }
        View view = mLayoutInflater.inflate(R.layout.pop_city, parent, false);
        return new CityHolder(view);
    }
    /**
     * Headers fill the first positions of the list, before any resultList row.
     */
    private boolean isHeaderPosition(int position) {
        return position < mHeaderViews.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Positions are shifted by one to skip the single header that RecCommonFilterPop adds
        // through addHeaderView.
        if (holder instanceof CharacterHolder) {
            CharacterHolder characterHolder = (CharacterHolder) holder;
            characterHolder.mCharater.setText(resultList.get(position - 1).getmName().sorts);
        } else if (holder instanceof CityHolder) {
            CityHolder cityHolder = (CityHolder) holder;
            cityHolder.mCityName.setText(resultList.get(position - 1).getmName().name);
            if (resultList.get(position - 1).getmName().isChecked) {
                cityHolder.mCityName.setTextColor(mContext.getResources().getColor(R.color.color_fc0f4a));
            } else {
                cityHolder.mCityName.setTextColor(mContext.getResources().getColor(R.color.black));
            }
            cityHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, taps are ignored. Concatenating with "" turns the name
                    // and id into strings.
                    if (onCityClickListener != null) {
                        onCityClickListener.onCityClick(""+resultList.get(position - 1).getmName().name,""+resultList.get(position - 1).getmName().id);
                    }

                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return resultList.size()+mHeaderViews.size();
    }


    /**
     * A view that is already registered is not added again, but the data-change notification still
     * fires.
     */
    public void addHeaderView(View view) {
        int position = mHeaderViews.indexOfValue(view);
        if (position < 0) {
            mHeaderViews.put(BASE_ITEM_TYPE_HEADER++, view);
        }
        notifyDataSetChanged();
    }



    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            // A header's view type is its SparseArray key, so onCreateViewHolder can look the view
            // up again by type.
            return mHeaderViews.keyAt(position);
        }
        int p = position - mHeaderViews.size();
        if (p >= 0) {
            return resultList.get(p).getmType();
        } else {
            return p;
        }
    }

    public class CharacterHolder extends RecyclerView.ViewHolder {
        public TextView mCharater;

        public CharacterHolder(View itemView) {
            super(itemView);
            mCharater = (TextView) itemView.findViewById(R.id.character);
        }
    }

    public class CityHolder extends RecyclerView.ViewHolder {
        public TextView mCityName;

        public CityHolder(View itemView) {
            super(itemView);
            mCityName = (TextView) itemView.findViewById(R.id.city_name);
        }
    }

    public interface OnCityClickListener {
        void onCityClick(String cityName,String id);
    }

    public void setOnCityClickListener(OnCityClickListener onCityClickListener) {
        this.onCityClickListener = onCityClickListener;
    }

    /**
     * Returns -1 for a letter with no section, and callers check for that value before scrolling.
     */
    public int getPositionForSection(String character){
        Integer integer = letterIndexes.get(character);
        if(integer == null){
            return -1;
        }else{
            return integer;
        }
    }

}
