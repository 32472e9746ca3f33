/*
 * Shows a popup with a sectioned city list and a letter sidebar. A header row sits at the top and
 * reports a fixed name with an empty id through ClickChooseQg. initPopView sets the header color
 * from whether any city is checked, then wraps the cities in a CityPopAdapter with that header. It
 * also scrolls the list when the sidebar letter changes. City taps reach the listener given to
 * setOnItemSelectedListener.
 */
package com.cytatia.onlinered.view.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.bean.ChooseCityEntity;
import com.cytatia.onlinered.util.Util;

import java.util.ArrayList;
import java.util.List;

public class RecCommonFilterPop extends PopupWindow {
	CityPopAdapter.OnCityClickListener itemClickListener;
	CityPopAdapter adapter;
	private LayoutInflater mInflater;
	private Context mContext;
	private RecyclerView contentLv;
	private View popupView;
	LinearLayoutManager linearLayoutManager;
	private List<ChooseCityEntity.Data> mDatas = new ArrayList<>();

	private LinearLayout ll_qg;
	private PopSideBar contact_sidebar;
	private View head;
	public boolean isChecked = false;
	ClickChooseQg clickChooseQg;
	public interface ClickChooseQg{
		void chooseCity(String name, String id);
	}
	public RecCommonFilterPop(Context context, List<ChooseCityEntity.Data> datas, ClickChooseQg clickChooseQg) {
		mInflater = LayoutInflater.from(context);
		mContext = context;
		this.mDatas = datas;
		popupView = mInflater.inflate(R.layout.common_popup_rec_dialog, null);
		head = mInflater.inflate(R.layout.rec_pop_headerview,null);

		setContentView(popupView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

		// More than 5 cities cap the height at half the screen. Up to 5 cities wrap their content.
		if (datas.size() > 5) {
			setHeight(mContext.getResources().getDisplayMetrics().heightPixels / 2);
		} else {
			setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		this.clickChooseQg=clickChooseQg;
		initPopView();
		setFocusable(true);
		setTouchable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new BitmapDrawable());
		update();
	}

	private void initPopView() {
		contentLv =
				(RecyclerView) popupView.findViewById(R.id.recy_city);
		contact_sidebar = (PopSideBar) popupView.findViewById(R.id.contact_sidebar);
		TextView textView = (TextView) head.findViewById(R.id.tv_tv);
		// The context is cast to Activity here, so this popup must be built with an Activity
		// context, or construction throws ClassCastException.
		Util.setWidthAndHeight(textView, Util.getDisplay((Activity) mContext).widthPixels,-1);
		// Ends true if at least one city is checked. It stays false for an empty list.
		for (int i = 0; i < mDatas.size(); i++) {
			if (mDatas.get(i).isChecked){
				isChecked = true;
				break;
			}else {
				isChecked = false;
			}
		}
		// With no city checked, the header row is shown in the highlight color, marking it as the
		// current choice.
		if (!isChecked){
			textView.setTextColor(mContext.getResources().getColor(R.color.color_fc0f4a));

		}else {
			textView.setTextColor(mContext.getResources().getColor(R.color.black));
		}
		adapter = new CityPopAdapter(mContext, mDatas);
		// Exactly one header is added, which matches the one-position offset that CityPopAdapter
		// applies when binding rows.
		adapter.addHeaderView(head);
		linearLayoutManager = new LinearLayoutManager(mContext);
		contentLv.setLayoutManager(linearLayoutManager);
		contentLv.setAdapter(adapter);
		head.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (clickChooseQg!=null){
					clickChooseQg.chooseCity("全国","");
				}
			}
		});
		contact_sidebar.setOnTouchingLetterChangedListener(new PopSideBar.OnTouchingLetterChangedListener() {
			@Override
			public void onTouchingLetterChanged(String s) {
				// The index comes from CityPopAdapter's section map, and -1 means the touched
				// letter has no section, so no scroll happens.
				int position = adapter.getPositionForSection(s);
				if (position != -1) {
					linearLayoutManager.scrollToPositionWithOffset(position, 0);

				}
			}
		});
	}

	/**
	 * The listener is forwarded to the adapter. A null listener is ignored.
	 */
	public void setOnItemSelectedListener(CityPopAdapter.OnCityClickListener listener) {
		if (listener != null) {
			if (contentLv != null) {
				adapter.setOnCityClickListener(listener);
			}
		}
	}



}
