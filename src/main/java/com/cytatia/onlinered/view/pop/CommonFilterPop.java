/*
 * Shows a list of ChoosePopEntity options in a full-width popup. The constructor inflates the
 * layout, sizes the height from the item count, and builds the inner adapter through initPopView.
 * The type string passed in picks one of two styles for the checked row. Callers get taps through
 * setOnItemSelectedListener, which goes straight to the ListView.
 */
package com.cytatia.onlinered.view.pop;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.bean.ChoosePopEntity;

import java.util.ArrayList;
import java.util.List;

public class CommonFilterPop extends PopupWindow {
	AdapterView.OnItemClickListener itemClickListener;
	CommPopAdapter adapter;
	private LayoutInflater mInflater;
	private Context mContext;
	private ListView contentLv;
	private View popupView;
	private List<ChoosePopEntity> mDatas = new ArrayList<ChoosePopEntity>();
	private String type;

	public CommonFilterPop(Context context, List<ChoosePopEntity> datas, String type) {
		mInflater = LayoutInflater.from(context);
		mContext = context;
		this.mDatas = datas;
		this.type = type;
		popupView = mInflater.inflate(R.layout.common_popup_list_dialog, null);

		setContentView(popupView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

		// More than 8 options caps the popup at half the screen height, and the list scrolls
		// inside it. Fewer options wrap their content.
		if (datas.size() > 8) {
			setHeight(mContext.getResources().getDisplayMetrics().heightPixels / 2);
		} else {
			setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		initPopView();
		setFocusable(true);
		setTouchable(true);
		setOutsideTouchable(true);
		// A non-null background, together with focusable and outside-touchable, is what lets the
		// popup dismiss on an outside touch or the back key on older platform versions.
		setBackgroundDrawable(new BitmapDrawable());
		update();
	}

	private void initPopView() {
		contentLv = (ListView) popupView.findViewById(R.id.lv_pop);
		adapter = new CommPopAdapter(mContext, mDatas, type);
		contentLv.setAdapter(adapter);
	}

	/**
	 * A null listener is ignored, so once set, a listener can't be cleared here. The clicked
	 * position is the index into the data list.
	 */
	public void setOnItemSelectedListener(AdapterView.OnItemClickListener listener) {
		if (listener != null) {
			if (contentLv != null) {
				contentLv.setOnItemClickListener(listener);
			}
		}
	}


	/**
	 * Adapter that reuses row views through a ViewHolder stored in the view tag.
	 */
	class CommPopAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private List<ChoosePopEntity> mDatas = new ArrayList<>();
		private String type;

		public CommPopAdapter(Context context, List<ChoosePopEntity> datas, String type) {
			mDatas = datas;
			this.type = type;
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return mDatas.size();
		}

		@Override
		public Object getItem(int position) {
			return mDatas.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			// Each branch below sets color, typeface and icon visibility explicitly, because a
			// recycled row may still carry another item's style.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.common_popup_list_item, null);
				viewHolder.mTitleTv = (TextView) convertView.findViewById(R.id.tv_common_listpop_title);
				viewHolder.iv_sel = (ImageView) convertView.findViewById(R.id.iv_sel);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			if (mDatas.get(position).isChecked) {
				// With type "1", the checked row is red text with no check icon. Any other type
				// shows it bold and black with the check icon. Unchecked rows are black under "1"
				// and grey otherwise. A null type throws here.
				if (type.equals("1")) {
					viewHolder.mTitleTv.setTextColor(mContext.getResources().getColor(R.color.color_fc0f4a));
					viewHolder.mTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
					viewHolder.iv_sel.setVisibility(View.GONE);
				} else {
					viewHolder.mTitleTv.setTextColor(mContext.getResources().getColor(R.color.black));
					viewHolder.mTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
					viewHolder.iv_sel.setVisibility(View.VISIBLE);
				}

			} else {
				if (type.equals("1")) {
					viewHolder.mTitleTv.setTextColor(mContext.getResources().getColor(R.color.black));
					viewHolder.mTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
					viewHolder.iv_sel.setVisibility(View.GONE);
				} else {
					viewHolder.mTitleTv.setTextColor(mContext.getResources().getColor(R.color.color_B0B2B7));
					viewHolder.mTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
					viewHolder.iv_sel.setVisibility(View.GONE);
				}
			}

			viewHolder.mTitleTv.setText(mDatas.get(position).msg);
			return convertView;
		}

		public class ViewHolder {
			TextView mTitleTv;
			ImageView iv_sel;
		}
	}
}
