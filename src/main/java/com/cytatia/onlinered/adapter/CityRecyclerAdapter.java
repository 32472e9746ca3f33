/*
 * Builds a single scrolling city picker from a flat list of city records. The constructor picks
 * out the hot cities and sorts all cities. It then adds two fixed leading rows, and handleCity
 * turns the rest into letter-header rows and city rows. Adapter positions 0 and 1 show the located
 * city and a nested grid of hot cities, and every later position p maps to resultList index p - 2.
 * Clicks on any row go to the one OnCityClickListener, and getPositionForSection lets a caller
 * jump to a section's header row.
 */
package com.cytatia.onlinered.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.bean.ChooseCityEntity;
import com.cytatia.onlinered.util.PinyinUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class CityRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * View type codes for header and city rows; positions 0 and 1 use their own index as view
	 * type, so these codes must differ from 0 and 1.
	 */
	private final int ITEM_TYPE_CHARACTER = 5;
	private final int ITEM_TYPE_CITY = 6;
	private final static int VIEW_TYPE_COUNT = 3;
	private Context mContext;
	private List<ChooseCityEntity.Data> mHotCitys;
	private List<Contact> resultList;
	private List<ChooseCityEntity.Data> mCitys;
	private List<String> characterList;
	private LayoutInflater mLayoutInflater;
	private OnCityClickListener onCityClickListener;
	/**
	 * Maps a section key to the adapter position of its header row; filled by handleCity and read
	 * by getPositionForSection.
	 */
	private HashMap<String, Integer> letterIndexes;
	/**
	 * Located city shown in the first row, set through setData; when cityName is non-empty, cityId
	 * must parse as an int because the locate click converts it.
	 */
	String cityName, cityId;

	public CityRecyclerAdapter(Context context, List<ChooseCityEntity.Data> citys) {
		mContext = context;
		mCitys = citys == null ? new ArrayList<ChooseCityEntity.Data>() : citys;
		mLayoutInflater = LayoutInflater.from(context);
		mHotCitys = new ArrayList<>();
		// A hot city is one whose status is exactly "Y"; a null or empty status is skipped before
		// equals is reached.
		for (int i = 0; i < mCitys.size(); i++) {
			if (mCitys.get(i).status == null || mCitys.get(i).status.isEmpty()) {
				continue;
			}
			if (mCitys.get(i).status.equals("Y")) {
				mHotCitys.add(mCitys.get(i));
			}
		}
		if (mCitys.size() > 0) {//对城市列表进行排序
			try {
				// Orders by sorts; a record with null sorts goes after one with a value (lhs null
				// gives 1 - 0 = 1), and two nulls compare equal.
				Collections.sort(mCitys, new Comparator<ChooseCityEntity.Data>() {
					@Override
					public int compare(ChooseCityEntity.Data lhs, ChooseCityEntity.Data rhs) {
						if (lhs.sorts != null && rhs.sorts != null) {
							return lhs.sorts.compareTo(rhs.sorts);
						} else {
							return (lhs.sorts == null ? 1 : 0) - (rhs.sorts == null ? 1 : 0);
						}
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The two placeholder records fill indexes 0 and 1 of the passed list, so the sorted
		// cities start at index 2, which is where handleCity begins.
		mCitys.add(0, new ChooseCityEntity.Data("全国", 1, "0", ""));
		mCitys.add(1, new ChooseCityEntity.Data("热门", 1, "1", ""));
		handleCity();
	}

	public void setData(String cityName, String cityId) {
		this.cityName = cityName;
		this.cityId = cityId;
		notifyDataSetChanged();
	}

	public class Contact {
		private ChooseCityEntity.Data data;
		private int mType;

		public Contact(ChooseCityEntity.Data name, int type) {
			data = name;
			mType = type;
		}

		public ChooseCityEntity.Data getmName() {
			return data;
		}

		public int getmType() {

			return mType;
		}
	}

	/**
	 * Walks the sorted cities once. The first city of each new capital letter adds a header row
	 * before its own city row, and every city whose first letter falls outside A to Z shares one
	 * "#" header placed before the first such city. Example: first letters B, B, C give header,
	 * city, city, header, city.
	 */
	private void handleCity() {
		resultList = new ArrayList<Contact>();
		characterList = new ArrayList<>();
		letterIndexes = new HashMap<>();
		letterIndexes.put("全", 0);
		letterIndexes.put("热", 1);
		for (int i = 2; i < mCitys.size(); i++) {
			//拼音首写字母
			String pinyin = PinyinUtils.getFirstLetter(mCitys.get(i).sorts).toUpperCase(Locale.ENGLISH);
			if (!characterList.contains(pinyin)) {
				// For a one-character string hashCode equals its char code, so this keeps letters
				// A (65) through Z (90).
				if ((pinyin.hashCode() >= "A".hashCode()) &&
						(pinyin.hashCode() <= "Z".hashCode())) {
					characterList.add(pinyin);
					resultList.add(new Contact(mCitys.get(i), ITEM_TYPE_CHARACTER));
				} else {
					if (!characterList.contains("#")) {
						characterList.add("#");
						resultList.add(new Contact(mCitys.get(i), ITEM_TYPE_CHARACTER));
					}
				}
			}
			resultList.add(new Contact(mCitys.get(i), ITEM_TYPE_CITY));
		}
		// Each header is keyed by its city's sorts value, the same text the header row shows. It
		// is offset by 2 for the fixed rows, so resultList index 0 becomes adapter position 2.
		for (int i = 0; i < resultList.size(); i++) {
			Contact contact = resultList.get(i);
			if (contact.getmType() == ITEM_TYPE_CHARACTER) {
				letterIndexes.put(contact.getmName().sorts, i + 2);
			}
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view;
		if (viewType == ITEM_TYPE_CHARACTER) {
			view = mLayoutInflater.inflate(R.layout.item_character, parent, false);
			view.setFocusableInTouchMode(true);
			return new CharacterHolder(view);
		} else if (viewType == ITEM_TYPE_CITY) {
			view = mLayoutInflater.inflate(R.layout.item_city, parent, false);
			view.setFocusableInTouchMode(true);
			return new CityHolder(view);
		} else if (viewType == 0) {
			view = mLayoutInflater.inflate(R.layout.item_locate_city, parent, false);
			view.setFocusableInTouchMode(true);
			view.findViewById(R.id.tv_native).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {//全国
					if (onCityClickListener != null) {
						onCityClickListener.onCityClick("全国", -1);
					}
				}
			});
			view.findViewById(R.id.layout_locate).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onCityClickListener != null) {
						// With no located city yet, tapping the row acts like the nationwide
						// option and reports id -1.
						if (cityName != null && !cityName.equals("")) {
							onCityClickListener.onCityClick(cityName, Integer.valueOf(cityId));
						} else {
							onCityClickListener.onCityClick("全国", -1);
						}
					}
				}
			});
			return new LocateViewHolder(view);
		} else {
			view = mLayoutInflater.inflate(R.layout.item_hot_city, parent, false);
			view.setFocusableInTouchMode(true);
			return new HotCityHolder(view, mContext);
		}
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		// Adapter positions are shifted by 2 against resultList, the same offset getItemViewType
		// uses.
		if (holder instanceof CharacterHolder) {
			((CharacterHolder) holder).mCharater.setText(resultList.get(position - 2).getmName().sorts);
		} else if (holder instanceof CityHolder) {
			((CityHolder) holder).mCityName.setText(resultList.get(position - 2).getmName().name);
			((CityHolder) holder).mCityName.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onCityClickListener != null) {
						onCityClickListener.onCityClick(resultList.get(position - 2).getmName().name, resultList.get(position - 2).getmName().id);
					}
				}
			});
		} else if (holder instanceof LocateViewHolder) {
			((LocateViewHolder) holder).mTvLocatedCity.setText(cityName == null || "" .equals(cityName) ? "正在定位" : cityName);
		} else if (holder instanceof HotCityHolder) {
			((HotCityHolder) holder).setDate(mHotCitys, onCityClickListener);
		}

	}

	@Override
	public int getItemCount() {
		// Two fixed rows for location and hot cities come before the entries of resultList.
		return resultList.size() + 2;
	}

	@Override
	public int getItemViewType(int position) {
		if (position < 2) {
			return position;
		} else {
			return resultList.get(position - 2).getmType();
		}
	}

	public class CityHolder extends RecyclerView.ViewHolder {
		public TextView mCityName;

		public CityHolder(View itemView) {
			super(itemView);
			mCityName = (TextView) itemView.findViewById(R.id.city_name);
		}
	}

	public class CharacterHolder extends RecyclerView.ViewHolder {
		public TextView mCharater;

		public CharacterHolder(View itemView) {
			super(itemView);
			mCharater = (TextView) itemView.findViewById(R.id.character);
		}
	}

	public class LocateViewHolder extends RecyclerView.ViewHolder {
		public TextView mTvLocatedCity;

		public LocateViewHolder(View itemView) {
			super(itemView);
			mTvLocatedCity = (TextView) itemView.findViewById(R.id.tv_located_city);
		}
	}

	public class HotCityHolder extends RecyclerView.ViewHolder {
		private Context mContext;
		private final RecyclerView mRecyHotCity;

		public HotCityHolder(View itemView, Context context) {
			super(itemView);
			mRecyHotCity = (RecyclerView) itemView.findViewById(R.id.recy_hot_city);
			mContext = context;
			mRecyHotCity.setLayoutManager(new GridLayoutManager(context, 3));
		}

		/**
		 * Builds a fresh HotCityAdapter on each bind, passing the outer listener so taps on hot
		 * cities reach the same callback.
		 */
		public void setDate(List<ChooseCityEntity.Data> list, OnCityClickListener onCityClickListener) {
			HotCityAdapter adapter = new HotCityAdapter(mContext, list, onCityClickListener);
			mRecyHotCity.setAdapter(adapter);
		}
	}

	public void setOnCityClickListener(OnCityClickListener onCityClickListener) {
		this.onCityClickListener = onCityClickListener;
	}

	/**
	 * 根据首字母获取城市位置
	 */
	public int getPositionForSection(String key) {
		// Returns -1 for null, empty or unknown keys; "全" and "热" give positions 0 and 1, and
		// header keys give the positions stored by handleCity.
		if (key == null || key.equals("")) {
			return -1;
		}
		int position = -1;
		Integer integer = letterIndexes.get(key);
		if (integer != null) {
			position = integer.intValue();
		}
		return position;
	}

	public interface OnCityClickListener {
		void onCityClick(String cityName, int id);
	}
}
