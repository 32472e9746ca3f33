/*
 * Lists invited users with avatar, nickname and a gender icon, and opens a user's personal page on
 * tap. setData replaces mData and redraws all rows. onCreateViewHolder inflates
 * invite_push_list_item, onBindViewHolder fills a row from mData at its position, and getItemCount
 * returns mData's size.
 */
package com.cytatia.onlinered.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.MinePersonalActivity;
import com.cytatia.onlinered.bean.FindRecommendPushListEntity;
import com.cytatia.onlinered.util.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

public class InvitePushListAdapter extends RecyclerView.Adapter<InvitePushListAdapter.ViewHolder> {
	public List<FindRecommendPushListEntity.Data> mData = new ArrayList<FindRecommendPushListEntity.Data>();
	/**
	 * Typed as TaskManageListAdapter.clickItem, so callers pass that interface, not the clickItem
	 * interface nested in this class.
	 */
	TaskManageListAdapter.clickItem clickItem;
	Activity activity;

	public InvitePushListAdapter(Activity activity) {
		this.activity = activity;
	}


	public void clickItem(TaskManageListAdapter.clickItem clickItem) {
		this.clickItem = clickItem;
	}

	
	/**
	 * Keeps the given list itself; it must not be null, because getItemCount calls size on it.
	 */
	public void setData(List<FindRecommendPushListEntity.Data> data) {
		this.mData = data;
		notifyDataSetChanged();
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.invite_push_list_item, parent, false);
		return new ViewHolder(inflate);

	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		final FindRecommendPushListEntity.Data data = mData.get(position);
		Glide.with(activity).load(data.head_portrait_url).transform(new GlideCircleTransform(activity)).placeholder(R.mipmap.head_imgb).into(holder.user_head);
		holder.tv_name.setText(data.nickname);
		// A switch on a String compares with equals, so data.sex must be non-null or this line
		// throws NullPointerException.
		switch (data.sex){
			case "1"://男
				// Visibility is set in every branch because holders are recycled: a holder that
				// hid the icon for a "0" row may be reused for a "1" row and must show the icon
				// again.
				holder.iv_sex.setVisibility(View.VISIBLE);
				holder.iv_sex.setImageResource(R.mipmap.mine_gender_boy_icon);
				break;
			case "2"://女
				holder.iv_sex.setVisibility(View.VISIBLE);
				holder.iv_sex.setImageResource(R.mipmap.mine_gender_girl_icon);
				break;
			// "0" and any unrecognised code, such as "3" or "", both hide the icon.
			case "0":
				holder.iv_sex.setVisibility(View.GONE);
				break;
			default:
				holder.iv_sex.setVisibility(View.GONE);
				break;
		}
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent  intent=new Intent(activity, MinePersonalActivity.class);
				// The id extra is stored as a Long, matching what the personal page reads.
				intent.putExtra("id",Long.valueOf(data.id));
				activity.startActivity(intent);
			}
		});
	}

	@Override
	public int getItemCount() {
		return mData.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.user_head)
		RoundedImageView user_head;
		@BindView(R.id.tv_name)
		TextView tv_name;
		@BindView(R.id.iv_sex)
		ImageView iv_sex;

		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	public interface clickItem {
		void getItemClick(String itemId, int position, String via, String color);

		void getRefresh(String id, int status);

		void getId(String id, int type);
	}

	public interface NotifyList {
		void nofify();
	}
}
