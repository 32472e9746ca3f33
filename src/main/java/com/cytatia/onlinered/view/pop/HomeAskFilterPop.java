/*
 * Shows a list of ChoosePopEntity options in a full-width popup that uses its own row layout. The
 * constructor sizes the popup from the option count and attaches an adapter that shows each
 * option's msg text. A checked option gets dark text and a visible marker image, and an unchecked
 * one gets grey text with no image. Taps go to the listener given to setOnItemSelectedListener.
 */
package com.cytatia.onlinered.view.pop;

import android.content.Context;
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

public class HomeAskFilterPop extends PopupWindow {
	AdapterView.OnItemClickListener itemClickListener;
	CommPopAdapter adapter;
	private LayoutInflater mInflater;
	private Context mContext;
	private ListView contentLv;
	private View popupView;
	private List<ChoosePopEntity> mDatas = new ArrayList<ChoosePopEntity>();

	public HomeAskFilterPop(Context context, List<ChoosePopEntity> datas) {
		mInflater = LayoutInflater.from(context);
		mContext = context;
		this.mDatas = datas;
		popupView = mInflater.inflate(R.layout.common_popup_list_dialog, null);

		setContentView(popupView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

		// More than 5 options caps the height at a third of the screen. Up to 5 options wrap their
		// content.
		if (datas.size() > 5) {
			setHeight(mContext.getResources().getDisplayMetrics().heightPixels / 3);
		} else {
			setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		initPopView();
		setFocusable(true);
		setTouchable(true);
		setOutsideTouchable(true);
		// A non-null background is what allows outside-touch and back-key dismissal on older
		// platform versions.
		setBackgroundDrawable(new BitmapDrawable());
		update();
	}

	private void initPopView() {
		contentLv = (ListView) popupView.findViewById(R.id.lv_pop);
		adapter = new CommPopAdapter(mContext, mDatas);
		contentLv.setAdapter(adapter);
	}

	/**
	 * A null listener is ignored, so a listener that is already set stays in place.
	 */
	public void setOnItemSelectedListener(AdapterView.OnItemClickListener listener) {
		if (listener != null) {
			if (contentLv != null) {
				contentLv.setOnItemClickListener(listener);
			}
		}
	}


	class CommPopAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private List<ChoosePopEntity> mDatas = new ArrayList<>();

		public CommPopAdapter(Context context, List<ChoosePopEntity> datas) {
			mDatas = datas;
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
			// A recycled row keeps its tagged holder. Both branches below reset the color and
			// marker, so stale state from an earlier item is overwritten.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.home_ask_pop, null);
				viewHolder.mTitleTv = (TextView) convertView.findViewById(R.id.tv);
				viewHolder.img = (ImageView) convertView.findViewById(R.id.img);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			if (mDatas.get(position).isChecked) {

					viewHolder.mTitleTv.setTextColor(mContext.getResources().getColor(R.color.color333333));
					viewHolder.img.setVisibility(View.VISIBLE);

			} else {

					viewHolder.mTitleTv.setTextColor(mContext.getResources().getColor(R.color.color_B0B2B7));
					viewHolder.img.setVisibility(View.GONE);

			}

			viewHolder.mTitleTv.setText(mDatas.get(position).msg);
			return convertView;
		}

		public class ViewHolder {
			TextView mTitleTv;
			ImageView img;
		}
	}
}
