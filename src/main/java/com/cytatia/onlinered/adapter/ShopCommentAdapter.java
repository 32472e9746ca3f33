/*
 * Shows a list of shop product comments as RecyclerView rows and handles each row's actions:
 * liking, deleting one's own comment, reporting, replying, and opening a reply-detail dialog.
 * `onBindViewHolder` fills a ViewHolder from a Comment. It also sets click listeners that call
 * RestClient services asynchronously and then update `mlist`, the Comment model or the row when
 * the response arrives. Attached images appear in a grid and in an auto-playing banner. A tap
 * rotates the image list so it starts at the tapped image, then shows it in the activity's
 * `attachViewer` or, when `isDialog` is set, in a separate dialog. The detail dialog builds a
 * second adapter in dialog mode over the shared `commentList`, plus a ShopCommentReplyAdapter that
 * `getSearchData` fills.
 */
package com.cytatia.onlinered.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.MinePersonalActivity;
import com.cytatia.onlinered.bean.BannerImg;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.bean.Comment;
import com.cytatia.onlinered.bean.PersonalUser;
import com.cytatia.onlinered.bean.Praise;
import com.cytatia.onlinered.bean.shop.ShopCommentReplyEntity;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.GlideCircleTransform;
import com.cytatia.onlinered.util.HorizontalNewBanner;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;
import com.cytatia.onlinered.view.MyGridImageView;
import com.cytatia.onlinered.view.MyGridImageViewAdapter;
import com.cytatia.onlinered.view.StarBar;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopCommentAdapter extends RecyclerView.Adapter<ShopCommentAdapter.ViewHolder> {

	Activity mActivity;
	/**
	 * `setData` replaces this reference instead of copying the list, so the delete handler's
	 * remove also changes the caller's list.
	 */
	List<Comment> mlist = new ArrayList<>();
	/**
	 * Looked up once in the constructor from the hosting activity's layout; every row shares it as
	 * the in-page image viewer when `isDialog` is false.
	 */
	ConvenientBanner attachViewer;
	private int type = 0;
	/**
	 * When true, image taps open `showImageDialog` instead of the shared `attachViewer`.
	 */
	private boolean isDialog = false;
	/**
	 * Rebuilt on every `saveTipBtn` call; the option listeners and the confirm button read it
	 * through this field.
	 */
	Dialog tipDialog = null;
	/**
	 * Index of the chosen report reason, from 0 to 3; `saveTipBtn` resets it to 0, so the first
	 * reason is chosen by default.
	 */
	private int checkIndex = 0;
	OnItemClickListener onClickListener;
	/**
	 * Holds the single comment shown at the top of the detail dialog; it is cleared and refilled
	 * on each open, and the inner adapter keeps this same list object.
	 */
	List<Comment> commentList = new ArrayList<>();
	/**
	 * Together with `all_tv` and `commentReplyAdapter`, this is set only by `chooseCommentDialog`;
	 * `getSearchData` reads `all_tv` and `commentReplyAdapter`, so it needs that dialog to have
	 * been opened first.
	 */
	private Dialog commentDialog;
	private ShopCommentAdapter commentAdapter;
	private ShopCommentReplyAdapter commentReplyAdapter;
	/**
	 * Reused on every reply fetch: it is cleared and refilled in place, then handed to the reply
	 * adapter.
	 */
	List<ShopCommentReplyEntity.ReplyDtoList> replyList = new ArrayList<>();
	private TextView all_tv;
	/**
	 * The current reply sort rule, either "likes" or "created"; `replyGet` passes it back so the
	 * refreshed list keeps the order the user picked.
	 */
	private String likeOr = "";
	private String name;

	public void OnItemClickListen(OnItemClickListener onItemListener) {
		this.onClickListener = onItemListener;
	}

	/**
	 * Swaps in the new list and redraws every row; `type` and `name` are only stored.
	 */
	public void setData(List<Comment> list, int type, String name) {
		this.mlist = list;
		this.type = type;
		this.name = name;
		this.notifyDataSetChanged();

	}

	/**
	 * The `attachViewer` lookup runs even in dialog mode, where the field then goes unused because
	 * image taps take the dialog branch.
	 */
	public ShopCommentAdapter(Activity activity, boolean isDialog) {
		this.mActivity = activity;
		this.isDialog = isDialog;
		this.attachViewer = (ConvenientBanner) activity.findViewById(R.id.attachViewer);
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Each new holder receives the same shared `attachViewer`, so all rows open images in one
		// viewer.
		return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_my_comments_layout_shop, parent, false), attachViewer);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {

		if (position < mlist.size()) {
			final Comment comment = mlist.get(position);
			// Circle-cropped avatar, with a default head image shown while it loads or if no URL
			// loads.
			Glide.with(mActivity).load(comment.getHeadimgurl()).transform(new GlideCircleTransform(mActivity)).placeholder(R.mipmap.head_imgb).into(holder.headimgurl);
			holder.nickname.setText(comment.nickName);
			// The star value is halved for the bar; for example, star 7 shows as 3.5 marks.
			holder.starBar.setStarMark(comment.getStar() / 2f);
			holder.content.setText(comment.getContent());
			holder.timeline.setText(comment.created);
			holder.tvShopSize.setText(comment.spec);
			String scoreStr = "";
			// Scores fall into five buckets (1, 2, 3–6, 7–9 and 10), each with its own label; any
			// other score value skips `setText` for `tvShopState`.
			switch (comment.score) {
				case 1:
					scoreStr="非常差";
					holder.tvShopState.setText(scoreStr);
					break;
				case 2:
					scoreStr="差";
					holder.tvShopState.setText(scoreStr);
					break;
				case 3:
				case 4:
				case 5:
				case 6:
					scoreStr="一般";
					holder.tvShopState.setText(scoreStr);
					break;
				case 7:
				case 8:
				case 9:
					scoreStr="好";
					holder.tvShopState.setText(scoreStr);
					break;
				case 10:
					scoreStr="非常好";
					holder.tvShopState.setText(scoreStr);
					break;
			}

			// The delete button shows only when the stored user id string equals `comment.userId`
			// rendered as text; for example, stored "42" matches userId 42.
			if (SPUtil.getString("userId") != null && SPUtil.getString("userId").equals(comment.userId + "")) {
				holder.del.setVisibility(View.VISIBLE);
			} else {
				holder.del.setVisibility(View.GONE);
			}
			// The reply count is wrapped in parentheses; for example, 3 becomes "(3)".
			holder.reply_num.setText("(" + comment.replyNumbers + ")");
			holder.like.setText(comment.likes + "");
			Glide.with(mActivity).load(comment.getThumb()).placeholder(R.drawable.bg_5_gray).into(holder.thumb);
			holder.name.setText(comment.getName());
			// A floor of 0 clears the floor label.
			if (comment.floor != 0) {
				holder.floor_tv.setText(comment.floor + "楼");
			} else {
				holder.floor_tv.setText("");
			}
			// A null or empty image list hides the whole attachment area, and the banner is left
			// unconfigured for this bind.
			List<String> objList = comment.images;
			if (objList != null && objList.size() > 0) {
				// `setAttach` runs first so `holder.imgs` holds this comment's images before any
				// banner or grid tap rotates them.
				holder.setAttach(objList);
				holder.attach_area.setVisibility(View.VISIBLE);

				// Each URL is wrapped in a BannerImg so the banner has one model per image, in the
				// same order as `objList`.
				final List<BannerImg> topBannerInfo = new ArrayList();
				for (String s : objList) {
					BannerImg info = new BannerImg();
					info.setImg(s);
					topBannerInfo.add(info);
				}
				holder.ibanner.setAutoPlayAble(true);
				holder.ibanner.setBannerData(R.layout.layout_exh_banner, topBannerInfo);
				holder.ibanner.setPageTransformer(Transformer.Default);
				// Forces the banner's inner pager to redraw, since a recycled holder may still
				// show the previous comment's pages.
				holder.ibanner.getViewPager().getAdapter().notifyDataSetChanged();
				holder.ibanner.loadImage(new XBanner.XBannerAdapter() {
					@Override
					public void loadBanner(XBanner banner, Object model, View view, int position) {
						ImageView imageView = (ImageView) view.findViewById(R.id.iv_banner);
						// The banner position indexes `topBannerInfo` directly, so page order
						// matches the image list order.
						Glide.with(mActivity).load(topBannerInfo.get(position).getImg()).placeholder(R.mipmap.ic_launch).into(imageView);
					}
				});
				holder.ibanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
					@Override
					public void onItemClick(XBanner banner, Object model, View view, int position) {
						if (topBannerInfo.size() == 0) return;
						// Rotates the list to start at the tapped page while keeping every image;
						// for example, [a,b,c,d] with position 2 becomes [c,d,a,b].
						final List<String> imgs = new ArrayList<>();
						imgs.addAll(holder.imgs.subList(position, holder.imgs.size()));
						imgs.addAll(holder.imgs.subList(0, position));

						if (isDialog) {
							showImageDialog(mActivity, imgs);
						} else {
							// The in-page viewer stays visible until any of its pages is tapped,
							// which hides it again.
							attachViewer.setVisibility(View.VISIBLE);
							attachViewer.setPages(new CBViewHolderCreator<ShopCommentAdapter.LocalImageHolderView>() {
								@Override
								public ShopCommentAdapter.LocalImageHolderView createHolder() {
									return new ShopCommentAdapter.LocalImageHolderView();
								}
							}, imgs).setPageIndicator(new int[]{R.mipmap.mt_detail_dotn, R.mipmap.mt_detail_dots});
							attachViewer.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
								@Override
								public void onItemClick(int position) {
									attachViewer.setVisibility(View.GONE);
								}
							});
						}
					}
				});
			} else {
				holder.attach_area.setVisibility(View.GONE);
			}

			// An `isPraise` of 1 shows the liked icon; every other value shows the unliked one.
			if (comment.isPraise == 1) {
				holder.supportV.setImageResource(R.mipmap.s_like_r);
			} else {
				holder.supportV.setImageResource(R.mipmap.s_like_g);
			}
			// Deletion happens only after a login check. On a response that `processResponseError`
			// accepts, this comment is removed from `mlist` and the whole list is redrawn.
			holder.del.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (Util.checkLogin(mActivity)) {
						Map<String, String> map = new HashMap<>();
						map.put("id", comment.id + "");
						RestClient.apiService().shopCommentDel(map).enqueue(new Callback<BaseJSON>() {
							@Override
							public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
								if (RestClient.processResponseError(mActivity, response)) {
									mlist.remove(comment);
									notifyDataSetChanged();
									ToastUtils.showToastShort("删除成功");
								}
							}

							@Override
							public void onFailure(Call<BaseJSON> call, Throwable t) {
								RestClient.processNetworkError(mActivity, t);
							}
						});
					}

				}
			});

			holder.reply.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!Util.checkLogin(mActivity)) {
						return;
					}
				}
			});
			// A tap on the avatar opens the author's profile, passing `comment.userId` under the
			// extra "id", but only when logged in.
			holder.headimgurl.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (Util.checkLogin(mActivity)) {
						Intent intent = new Intent(mActivity, MinePersonalActivity.class);
						intent.putExtra("id", comment.userId);
						mActivity.startActivity(intent);
					}
				}
			});
			// A single request toggles the like: `cancel_like` is added only when the comment is
			// already liked, so the server is asked to undo it.
			holder.praise.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!Util.checkLogin(mActivity)) return;
					Map<String, String> map = new HashMap<>();
					map.put("id", comment.id + "");
					if (comment.isPraise == 1) {
						map.put("cancel_like", "1");
					}
					RestClient.apiService().praiseShopView(map).enqueue(new Callback<Praise>() {
						@Override
						public void onResponse(Call<Praise> call, Response<Praise> response) {
							// A praise value of 1 in the body counts as success; the local state
							// then flips from whatever `isPraise` is now, for example from likes 5
							// unliked to likes 6 liked.
							if (response.body() != null && response.body().getPraise() == 1) {
								// The holder may have been recycled for another row before this
								// callback runs; the views are updated only if its current
								// position still maps to this same Comment object.
								int p = holder.getAdapterPosition();
								boolean bound = p >= 0 && p < mlist.size() && mlist.get(p) == comment;
								// The Comment model is updated even when the row is no longer
								// bound, so the next bind shows the new count and icon.
								if (comment.isPraise == 0) {
									comment.isPraise = 1;
									comment.likes++;
									if (bound) {
										holder.supportV.setImageResource(R.mipmap.s_like_r);
										holder.like.setText(comment.likes + "");
									}
								} else {
									comment.isPraise = 0;
									comment.likes--;
									if (bound) {
										holder.supportV.setImageResource(R.mipmap.s_like_g);
										holder.like.setText(comment.likes == 0 ? "0" : comment.likes + "");
									}
								}
							}

						}

						@Override
						public void onFailure(Call<Praise> call, Throwable t) {
							RestClient.processNetworkError(mActivity, t);
						}
					});

				}
			});
			holder.add_tip.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Opens the report dialog for this comment with report type 1.
					saveTipBtn(comment.id + "", 1);
				}
			});

			holder.reply_ico.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Replies to the top-level comment with parent id "0" and type 0, so a
					// successful reply does not refetch any reply list.
					showDialog(comment.id + "", "0", 0);
				}
			});

			holder.reply.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Opens the full reply-detail dialog for this comment.
					chooseCommentDialog(mActivity, comment);
				}
			});
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});

		}


	}

	@Override
	public int getItemCount() {
		return mlist.size();
	}

	/**
	 * Builds a bottom dialog listing four report reasons. Each option tap records its index in
	 * `checkIndex` and moves the check icon to itself; confirm dismisses the dialog and reports
	 * the label of the chosen option.
	 */
	private void saveTipBtn(String commentId, int type) {
		checkIndex = 0;
		tipDialog = new Dialog(mActivity, R.style.BottomDialog);
		View contentView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_tip_list_check, null);
		tipDialog.setContentView(contentView);
		final ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
		// Sets the content width to the screen width in pixels before the window is stretched to
		// fill the screen.
		layoutParams.width = mActivity.getResources().getDisplayMetrics().widthPixels;
		contentView.setLayoutParams(layoutParams);
		tipDialog.setCanceledOnTouchOutside(true);
		Window window = tipDialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams params = tipDialog.getWindow().getAttributes();
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		params.height = ViewGroup.LayoutParams.MATCH_PARENT;
		tipDialog.getWindow().setAttributes(params);
		tipDialog.show();
		TextView tv_tip_sexy = (TextView) tipDialog.findViewById(R.id.tv_tip_sexy);
		TextView tv_tip_refuse = (TextView) tipDialog.findViewById(R.id.tv_tip_refuse);
		TextView tv_lift = (TextView) tipDialog.findViewById(R.id.tv_lift);
		TextView tv_law = (TextView) tipDialog.findViewById(R.id.tv_law);
		// Marks the first option as checked at open, matching the `checkIndex` of 0 set above.
		tv_tip_sexy.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.img_xgyj_xuanzhong, 0);
		tv_tip_sexy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// In each option handler, the tapped label gets the check icon and the other three
				// are cleared, so exactly one reason shows as selected.
				checkIndex = 0;
				tv_tip_sexy.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.img_xgyj_xuanzhong, 0);
				tv_tip_refuse.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				tv_lift.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				tv_law.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			}
		});
		tv_tip_refuse.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkIndex = 1;
				tv_tip_refuse.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.img_xgyj_xuanzhong, 0);
				tv_tip_sexy.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				tv_lift.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				tv_law.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			}
		});
		tv_lift.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkIndex = 2;
				tv_lift.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.img_xgyj_xuanzhong, 0);
				tv_tip_sexy.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				tv_tip_refuse.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				tv_law.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			}
		});
		tv_law.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkIndex = 3;
				tv_law.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.img_xgyj_xuanzhong, 0);
				tv_tip_sexy.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				tv_lift.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				tv_tip_refuse.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			}
		});
		TextView tv_miss = (TextView) tipDialog.findViewById(R.id.tv_miss);
		TextView Content_close = (TextView) tipDialog.findViewById(R.id.content_close);
		TextView tv_success = (TextView) tipDialog.findViewById(R.id.tv_success);
		// This dialog hides `tv_miss` and shows the close and confirm buttons.
		tv_miss.setVisibility(View.GONE);
		Content_close.setVisibility(View.VISIBLE);
		tv_success.setVisibility(View.VISIBLE);
		Content_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tipDialog.dismiss();
			}
		});
		tv_success.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tipDialog.dismiss();
				// Index 1 sends `tv_tip_refuse`'s label, 2 sends `tv_lift`'s, 3 sends `tv_law`'s,
				// and 0 or any other value sends `tv_tip_sexy`'s; the visible label text is the
				// report content.
				if (checkIndex == 1) {
					reportGet(commentId, tv_tip_refuse.getText().toString(), type);
				} else if (checkIndex == 2) {
					reportGet(commentId, tv_lift.getText().toString(), type);
				} else if (checkIndex == 3) {
					reportGet(commentId, tv_law.getText().toString(), type);
				} else {
					reportGet(commentId, tv_tip_sexy.getText().toString(), type);
				}
			}
		});
	}

	/**
	 * Sends the report with an empty remarks field and the type as a string, and shows a toast
	 * only when the response passes `processResponseError`.
	 */
	private void reportGet(String commentId, String s, int type) {
		Map<String, String> map = new HashMap<>();
		map.put("commentId", commentId + "");
		map.put("content", s);
		map.put("remarks", "");
		map.put("type", type + "");
		RestClient.apiService().shopCommentReport(map).enqueue(new Callback<BaseJSON>() {
			@Override
			public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
				if (RestClient.processResponseError(mActivity, response)) {
					ToastUtils.showToastShort("举报成功");
				}
			}

			@Override
			public void onFailure(Call<BaseJSON> call, Throwable t) {
				RestClient.processNetworkError(mActivity, t);
			}
		});
	}

	public interface OnItemClickListener {

		void setOnItemClick(View itemView, int position);


	}

	/**
	 * Holds one comment row's views, which ButterKnife fills in the constructor, plus the shared
	 * viewer and this row's current image list.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.ll_content)
		LinearLayout ll_content;
		@BindView(R.id.cv_content)
		View cv_content;
		@BindView(R.id.comment_area)
		LinearLayout comment_area;
		@BindView(R.id.headimgurl)
		ImageView headimgurl;
		@BindView(R.id.nickname)
		TextView nickname;
		@BindView(R.id.starBar)
		StarBar starBar;
		@BindView(R.id.content)
		TextView content;
		@BindView(R.id.attach_area)
		LinearLayout attach_area;
		@BindView(R.id.good_area)
		LinearLayout good_area;
		@BindView(R.id.praise)
		LinearLayout praise;
		@BindView(R.id.attach)
		MyGridImageView<String> attach;
		@BindView(R.id.ibanner)
		HorizontalNewBanner ibanner;
		@BindView(R.id.timeline)
		TextView timeline;
		@BindView(R.id.reply_ico)
		LinearLayout reply_ico;
		@BindView(R.id.reply_num)
		TextView reply_num;
		@BindView(R.id.like)
		TextView like;
		@BindView(R.id.support)
		ImageView supportV;
		@BindView(R.id.thumb)
		ImageView thumb;
		@BindView(R.id.name)
		TextView name;
		@BindView(R.id.floor_tv)
		TextView floor_tv;
		@BindView(R.id.add_tip)
		ImageView add_tip;
		@BindView(R.id.item_split)
		View item_split;
		@BindView(R.id.reply)
		LinearLayout reply;
		@BindView(R.id.del)
		LinearLayout del;
		@BindView(R.id.tv_shop_size)
		TextView tvShopSize;
		@BindView(R.id.tv_shop_state)
		TextView tvShopState;
		@BindView(R.id.tv_more)
		TextView tvMore;
		@BindView(R.id.ll_more)
		LinearLayout llMore;
		ConvenientBanner attachViewer;
		/**
		 * The list last passed to `setAttach`; both image tap paths rotate this list, so it must
		 * be set before the row's images are tapped.
		 */
		List<String> imgs;
		/**
		 * Grid adapter for the attachment thumbnails; its image-tap handler repeats the banner's
		 * rotate-and-show logic, using the grid index.
		 */
		MyGridImageViewAdapter<String> mAdapter = new MyGridImageViewAdapter<String>() {
			@Override
			protected void onDisplayImage(Context context, ImageView imageView, String s) {
				Glide.with(context).load(s).placeholder(R.mipmap.ic_launch).into(imageView);
			}

			@Override
			protected ImageView generateImageView(Context context) {
				return super.generateImageView(context);
			}

			@Override
			protected void onItemImageClick(Context context, int index, List<String> list) {
				final List<String> imgs = new ArrayList<>();
				// Starts the viewer at the tapped thumbnail; for example, with index 0 the order
				// is unchanged, and with index 1 of [a,b,c] the order becomes [b,c,a].
				imgs.addAll(ViewHolder.this.imgs.subList(index, ViewHolder.this.imgs.size()));
				imgs.addAll(ViewHolder.this.imgs.subList(0, index));

				if (isDialog) {
					showImageDialog(mActivity, imgs);
				} else {
					attachViewer.setVisibility(View.VISIBLE);
					attachViewer.setPages(new CBViewHolderCreator<ShopCommentAdapter.LocalImageHolderView>() {
						@Override
						public ShopCommentAdapter.LocalImageHolderView createHolder() {
							return new ShopCommentAdapter.LocalImageHolderView();
						}
					}, imgs).setPageIndicator(new int[]{R.mipmap.mt_detail_dotn, R.mipmap.mt_detail_dots});
					attachViewer.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
						@Override
						public void onItemClick(int position) {
							attachViewer.setVisibility(View.GONE);
						}
					});
				}
			}
		};

		public ViewHolder(View view, ConvenientBanner attachViewer) {
			super(view);
			// The bind must come before `setAdapter`, because `attach` is null until ButterKnife
			// fills it.
			ButterKnife.bind(this, view);
			this.attachViewer = attachViewer;
			attach.setAdapter(mAdapter);
		}

		/**
		 * Keeps the same list reference for tap rotation and passes it to the grid for display.
		 */
		public void setAttach(List<String> arrayList) {
			imgs = arrayList;
			attach.setImagesData(arrayList);
		}
	}


	/**
	 * Opens a bottom input dialog for a reply to review id. `parentId` is sent as the reply's
	 * parent, and a type of 2 makes a successful send refresh the detail dialog's reply list.
	 */
	private void showDialog(String id, String parentId, int type) {
		View contentView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_input_content, null);
		final Dialog dialog = new Dialog(mActivity, R.style.BottomDialog);
		dialog.setContentView(contentView);
		final EditText comment = contentView.findViewById(R.id.comment);
		final TextView noc = contentView.findViewById(R.id.noc);
		comment.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The counter counts trimmed text; for example, "  hi " shows "2/150".
				noc.setText(comment.getText().toString().trim().length() + "/150");
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		// Returns true only for Enter key events, which consumes them; every other editor action
		// returns false and is left to the default handling.
		comment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				Log.e("多行监听", actionId + "\t66");
				boolean handled = false;
				if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
					handled = true;
				}
				return handled;
			}
		});
		Button cancel = contentView.findViewById(R.id.input_cancel);
		Button confirm = contentView.findViewById(R.id.input_confirm);
		LinearLayout dialogLl = contentView.findViewById(R.id.dia_log);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both buttons dismiss the dialog first and then hide the keyboard using the
				// activity's decor-view window token.
				dialog.dismiss();
				InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(mActivity.getWindow().getDecorView().getWindowToken(), 0); //强制隐藏键盘
				}
			}
		});
		confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(mActivity.getWindow().getDecorView().getWindowToken(), 0); //强制隐藏键盘
				}
				// Text that is empty after trimming only shows a toast; otherwise the trimmed text
				// is sent.
				if (comment.getText().toString().trim().equals("") || comment.getText().toString().equals(" ")) {
					ToastUtils.showToastShort("评论内容不能为空");
				} else {
					replyGet(id, comment.getText().toString().trim(), parentId, type);
				}
			}
		});
		// The window gravity and size are set after `show`, pinning the dialog to the bottom at
		// full width and content height.
		dialog.show();
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		//去除四边距
		window.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams params = window.getAttributes();
		//设置Dialog宽度为充满全屏
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		//设置Dialog高度为包裹内容
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		//将属性设置给窗体
		window.setAttributes(params);

		// Focus and the keyboard are requested 100 ms later on the activity's decor view, after
		// the dialog has been shown.
		if (dialog.isShowing()) {
			mActivity.getWindow().getDecorView().postDelayed(new Runnable() {
				@Override
				public void run() {
					InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
					if (imm != null) {
						comment.requestFocus();
						imm.showSoftInput(comment, 0);
					}
				}
			}, 100);
		}
	}

	/**
	 * Posts the reply. On a response that passes `processResponseError`, it shows a toast and, for
	 * type 2 only, refetches the replies for the same review using the current `likeOr` sort.
	 */
	private void replyGet(String id, String content, String parentId, int type) {
		Map<String, String> map = new HashMap<>();
		map.put("review_id", id + "");
		map.put("reply_content", content);
		map.put("parent_id", parentId + "");
		RestClient.apiService().shopCommentReply(map).enqueue(new Callback<BaseJSON>() {
			@Override
			public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
				if (RestClient.processResponseError(mActivity, response)) {
					ToastUtils.showToastShort("发表评论成功");
					if (type == 2) {
						getSearchData(id + "", likeOr);
					}
				}
			}

			@Override
			public void onFailure(Call<BaseJSON> call, Throwable t) {
				RestClient.processNetworkError(mActivity, t);
			}
		});

	}

	/**
	 * 查看全部评论
	 */
	private void chooseCommentDialog(Activity activity, Comment comment) {
		// The shared `commentList` is reset to just this comment; the inner adapter built below
		// keeps this same list object as its data.
		commentList.clear();
		commentList.add(comment);
		commentDialog = new Dialog(activity, R.style.BottomDialog);
		View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_shop_list_comment_reply, null);
		commentDialog.setContentView(contentView);
		final ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
		layoutParams.width = mActivity.getResources().getDisplayMetrics().widthPixels;
		contentView.setLayoutParams(layoutParams);
		commentDialog.setCanceledOnTouchOutside(true);
		commentDialog.getWindow().setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams params = commentDialog.getWindow().getAttributes();
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		// The dialog height is three quarters of the display height; for example, a 1920 px
		// display gives 1440 px.
		layoutParams.height = mActivity.getWindowManager().getDefaultDisplay().getHeight() * 3 / 4;
		commentDialog.getWindow().setAttributes(params);
		commentDialog.show();
		all_tv = (TextView) commentDialog.findViewById(R.id.all_tv);
		TextView tv_hot = (TextView) commentDialog.findViewById(R.id.tv_hot);
		TextView tv_new = (TextView) commentDialog.findViewById(R.id.tv_new);
		TextView search_tv = (TextView) commentDialog.findViewById(R.id.search_tv);
		ImageView close_btn = (ImageView) commentDialog.findViewById(R.id.close_btn);
		RecyclerView rec_comment = (RecyclerView) commentDialog.findViewById(R.id.rec_comment);
		RecyclerView reply_list = (RecyclerView) commentDialog.findViewById(R.id.reply_list);
		RoundedImageView image_head = (RoundedImageView) commentDialog.findViewById(R.id.image_head);
		// The avatar loads the stored PersonalUser's head image, another stored object shows the
		// default head, and when nothing is stored no image is loaded.
		if (SPUtil.getObjectFromShare("user_data") != null) {
			if (SPUtil.getObjectFromShare("user_data") instanceof PersonalUser) {
				PersonalUser data = (PersonalUser) SPUtil.getObjectFromShare("user_data");
				Glide.with(activity).load(data.getHeadimgurl()).transform(new GlideCircleTransform(mActivity)).placeholder(R.mipmap.ic_launch).into(image_head);
			} else {
				Glide.with(activity).load(R.mipmap.head_imgb).transform(new GlideCircleTransform(mActivity)).placeholder(R.mipmap.ic_launch).into(image_head);
			}
		}
		rec_comment.setLayoutManager(Util.getRecyclerViewManager(false, activity));
		// The inner adapter runs in dialog mode, so image taps inside the detail dialog open
		// `showImageDialog` rather than the page viewer.
		commentAdapter = new ShopCommentAdapter(activity, true);
		rec_comment.setAdapter(commentAdapter);
		commentAdapter.setData(commentList, 1, "");

		reply_list.setLayoutManager(Util.getRecyclerViewManager(false, activity));
		// The reply adapter is created with this comment's id before the first fetch fills it.
		commentReplyAdapter = new ShopCommentReplyAdapter(activity, comment.getId() + "");
		reply_list.setAdapter(commentReplyAdapter);
		// Replies start sorted by "likes", and `likeOr` records that so later refreshes after a
		// reply keep the same order.
		likeOr = "likes";
		getSearchData(comment.id + "", "likes");

		close_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				commentDialog.dismiss();
			}
		});
		tv_hot.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each sort tab records its rule, highlights itself, dims the other tab and
				// refetches with that rule.
				likeOr = "likes";
				tv_hot.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
				tv_new.setTextColor(activity.getResources().getColor(R.color.color666666));
				getSearchData(comment.id + "", "likes");
			}
		});
		tv_new.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				likeOr = "created";
				tv_new.setTextColor(activity.getResources().getColor(R.color.color_fc0f4a));
				tv_hot.setTextColor(activity.getResources().getColor(R.color.color666666));
				getSearchData(comment.id + "", "created");
			}
		});
		search_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A reply sent from this dialog uses type 2, so a successful send refreshes the
				// list shown here.
				showDialog(comment.id + "", "0", 2);
			}
		});
	}


	//获取评论详情
	public void getSearchData(String review_id, String sorting_Rule) {
		// Always fetches the first page of 10 replies for the given review, in the given sort
		// order.
		HashMap<String, String> map = new HashMap();
		//一页显示10个
		map.put("pageSize", "10");
		//从第一页开始分页
		map.put("pageNum", "1");

		map.put("review_id", review_id);
		map.put("sorting_Rule", sorting_Rule + "");

		RestClient.apiService().getShopCommentsReplyList(map).enqueue(new Callback<ShopCommentReplyEntity>() {
			@Override
			public void onResponse(Call<ShopCommentReplyEntity> call, Response<ShopCommentReplyEntity> response) {
				if (RestClient.processResponseError(mActivity, response)) {
					// When the response has no reply list object, replyList is cleared and the
					// adapter is handed the empty list.
					if (response.body().getData().getProductReplyDtoList() != null) {
						// The list is cleared and refilled in place so it stays the same object
						// that the reply adapter holds.
						replyList.clear();
						if (response.body().getData().getProductReplyDtoList().getList() != null) {
							replyList.addAll(response.body().getData().getProductReplyDtoList().getList());
						}
						if (replyList.size() > 0) {
							// The count shows the size of the fetched page, so it is at most 10;
							// for example, 3 replies give "(3)".
							all_tv.setText("评论详情(" + replyList.size() + ")");
						} else {
							all_tv.setText("评论详情");
						}
						// The reply adapter always receives type 2 and "likes" here, whichever
						// sort was requested.
						commentReplyAdapter.setData(replyList, 2, "likes");
					} else {
						replyList.clear();
						commentReplyAdapter.setData(replyList, 2, "likes");
					}
				}
			}

			@Override
			public void onFailure(Call<ShopCommentReplyEntity> call, Throwable t) {
				RestClient.processNetworkError(mActivity, t);
			}
		});
	}

	/**
	 * Opens a new dialog whose viewer shows the given images in order. A tap on any page cancels
	 * the dialog.
	 */
	private void showImageDialog(Activity activity, List<String> imgs) {
		final Dialog dialog = new Dialog(activity, R.style.BottomDialog);
		View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_attch_img, null);
		dialog.setContentView(contentView);
		final ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
		layoutParams.width = mActivity.getResources().getDisplayMetrics().widthPixels;
		contentView.setLayoutParams(layoutParams);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		params.height = ViewGroup.LayoutParams.MATCH_PARENT;
		dialog.show();
		ConvenientBanner viewer = (ConvenientBanner) dialog.findViewById(R.id.attachViewer);
		viewer.setPages(new CBViewHolderCreator<ShopCommentAdapter.LocalImageHolderView>() {
			@Override
			public ShopCommentAdapter.LocalImageHolderView createHolder() {
				return new ShopCommentAdapter.LocalImageHolderView();
			}
		}, imgs).setPageIndicator(new int[]{R.mipmap.mt_detail_dotn, R.mipmap.mt_detail_dots});
		viewer.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				dialog.cancel();
			}
		});
	}

	/**
	 * Page holder for the image viewers. `createView` inflates a page and binds `perform_iv`, and
	 * `UpdateUI` loads the page's URL into it, so `createView` must run before `UpdateUI`.
	 */
	public static class LocalImageHolderView implements Holder<String> {
		@BindView(R.id.perform_iv)
		ImageView perform_iv;

		@Override
		public View createView(Context context) {
			View view = LayoutInflater.from(context).inflate(R.layout.banner_item_nine, null);
			ButterKnife.bind(this, view);
			return view;
		}

		@Override
		public void UpdateUI(Context context, int position, String data) {
			Glide.with(context).load(data).placeholder(R.mipmap.ic_launch).into(perform_iv);
		}
	}


}
