/*
 * Shows a list of companies, each row with an image, name, profile text and update date, and opens
 * the company detail screen when a row is tapped. setData replaces mlist and redraws every row,
 * and all three adapter callbacks read mlist, so rows appear only after data is set. Rows use the
 * item_message_chat layout. A private dialog asks the user to confirm deleting a message and then
 * calls remove on mlist.
 */
package com.cytatia.onlinered.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.CompanyDetailInfoActivity;
import com.cytatia.onlinered.bean.RedMainListBean;
import com.cytatia.onlinered.util.GlideCircleTransform;
import com.cytatia.onlinered.util.Util;

import java.util.ArrayList;
import java.util.List;

public class LikeBusListAdapter extends RecyclerView.Adapter<LikeBusListAdapter.ViewHolder> {

	/**
	 * Starts empty so the list shows no rows until setData supplies data.
	 */
	List<RedMainListBean.Data> mlist = new ArrayList<>();

	Activity mActivity;
	OnItemClickListener onClickListener;

	public LikeBusListAdapter(Activity activity) {
		this.mActivity = activity;
	}

	public void OnItemClickListen(OnItemClickListener listener) {
		this.onClickListener = listener;
	}

	/**
	 * Stores the caller's list directly; passing null would make getItemCount throw.
	 */
	public void setData(List<RedMainListBean.Data> data) {
		this.mlist = data;
		notifyDataSetChanged();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
		// The row is inflated with attachToRoot false because RecyclerView attaches the row
		// itself.
		ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_message_chat, parent, false));
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int i) {
		RedMainListBean.Data data = mlist.get(i);

		Glide.with(mActivity)
				.load(data.getHead_portrait_url())
				.transform(new GlideCircleTransform(mActivity))
				.placeholder(R.mipmap.head_imgb)
				.into(holder.getIv);

		holder.contentSex.setText(data.getName());
		holder.lastTxt.setText(data.getCompany_profile());
		// The update time is passed to Util.getTimeFormat with the pattern yyyy-MM-dd, which gives
		// year, month and day without a time of day.
		holder.chat_time.setText(Util.getTimeFormat(data.getUpdate_time(), "yyyy-MM-dd"));

		holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {
				// Returning false leaves the long press unconsumed.
				return false;
			}
		});
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(mActivity, CompanyDetailInfoActivity.class);
				if (data != null) {
					// The user id becomes a String through concatenation, so
					// CompanyDetailInfoActivity must read "id" as a string extra, unlike the Long
					// extra used by the invite lists.
					intent.putExtra("id", "" + data.getUser_id());
				}
				mActivity.startActivity(intent);
			}
		});

	}

	@Override
	public int getItemCount() {
		return mlist.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.get_iv)
		ImageView getIv;
		@BindView(R.id.prise_num)
		TextView priseNum;
		@BindView(R.id.content_sex)
		TextView contentSex;
		@BindView(R.id.last_txt)
		TextView lastTxt;
		@BindView(R.id.chat_time)
		TextView chat_time;

		public ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	public interface OnItemClickListener {
		public void setOnItemClick(View view, int position);
	}

	/**
	 * The dialog uses the BottomDialog style and the dialog_message_base layout. It asks whether
	 * to delete the message and warns that it cannot be restored afterwards.
	 */
	private void deleteDialog(final String item) {
		Dialog dialog = new Dialog(mActivity, R.style.BottomDialog);
		View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_message_base, null);
		dialog.setContentView(view);

		// Outside touches and the back key cannot close the dialog, so only the two buttons
		// dismiss it.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);

		TextView tvMsg = (TextView) dialog.findViewById(R.id.tv_msg);
		TextView tvContent = (TextView) dialog.findViewById(R.id.tv_content);

		TextView tvLeft = (TextView) dialog.findViewById(R.id.btn_left);
		TextView tvRight = (TextView) dialog.findViewById(R.id.btn_right);

		tvMsg.setText("删除");
		tvContent.setText("是否删除该条消息内容\n删除后将无法恢复");
		tvLeft.setText("取消");
		tvLeft.setTextColor(mActivity.getResources().getColor(R.color.color999999));
		tvRight.setText("确定");
		tvRight.setTextColor(mActivity.getResources().getColor(R.color.mainColor));

		tvLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});

		tvRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// remove(Object) takes out only an element equal to item. If none matches, the
				// list stays the same, yet every row is still redrawn.
				mlist.remove(item);
				notifyDataSetChanged();
			}
		});
		dialog.show();
	}
}
