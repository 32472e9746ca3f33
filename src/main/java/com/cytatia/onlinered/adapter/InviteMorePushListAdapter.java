/*
 * Shows a list of recommended users, each row with an avatar, nickname and signature, and opens
 * that user's personal page when a row is tapped. The owning activity passes itself to the
 * constructor and supplies rows through setData, which replaces the whole list and redraws every
 * row. onCreateViewHolder inflates a row, onBindViewHolder fills it from mData at its position,
 * and getItemCount reports mData's size, so all three depend on the same list.
 */
package com.cytatia.onlinered.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class InviteMorePushListAdapter extends RecyclerView.Adapter<InviteMorePushListAdapter.ViewHolder> {
	/**
	 * Starts empty so getItemCount returns 0 before setData is called.
	 */
	public List<FindRecommendPushListEntity.Data> mData = new ArrayList<FindRecommendPushListEntity.Data>();
	com.cytatia.onlinered.adapter.InviteMorePushListAdapter.clickItem clickItem;
	Activity activity;

	public InviteMorePushListAdapter(Activity activity) {
		this.activity = activity;
	}


	public void clickItem(com.cytatia.onlinered.adapter.InviteMorePushListAdapter.clickItem clickItem) {
		this.clickItem = clickItem;
	}

	
	/**
	 * Stores the caller's list itself rather than a copy; it must not be null, since getItemCount
	 * calls size on it.
	 */
	public void setData(List<FindRecommendPushListEntity.Data> data) {
		this.mData = data;
		notifyDataSetChanged();
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.invite_push_list_more_item, parent, false);
		return new ViewHolder(inflate);

	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		final FindRecommendPushListEntity.Data data = mData.get(position);
		// The avatar URL is loaded into user_head through GlideCircleTransform, with head_imgb
		// shown until the image arrives.
		Glide.with(activity).load(data.head_portrait_url).transform(new GlideCircleTransform(activity)).placeholder(R.mipmap.head_imgb).into(holder.user_head);
		holder.tv_name.setText(data.nickname);
		holder.tv_sign.setText(data.signature);
		// The listener is set anew on every bind because holders are recycled; the captured data
		// ties the click to the row shown now, not to whatever the holder showed before.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent  intent=new Intent(activity, MinePersonalActivity.class);
				// The id extra is stored as a Long, so MinePersonalActivity has to read it as a
				// long extra.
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
		@BindView(R.id.line)
		View line;
		@BindView(R.id.tv_sign)
		TextView tv_sign;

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
