/*
 * Shows a chat conversation in a RecyclerView, one item_chat_message row per ChatMsgBean in mlist.
 * onBindViewHolder picks the side from the message type (0 uses the left layout with the sender
 * avatar from the message's get map, 1 uses the right layout with the local user's avatar read
 * through SPUtil). It then picks the content from the share flag and status (3 voice, 2 image,
 * otherwise text), and shows a time label on the first row or after a gap of more than five
 * minutes. Only setData supplies the PerformShowSeatImg callback that enlarges tapped images,
 * while notifyData swaps contents in place. Avatar taps check login and open MinePersonalActivity;
 * voice taps pause media and stop the shared voice player.
 */
package com.cytatia.onlinered.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.MinePersonalActivity;
import com.cytatia.onlinered.bean.ChatMsgBean;
import com.cytatia.onlinered.bean.EaseChatRowVoicePlayer;
import com.cytatia.onlinered.bean.PersonalUser;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.GlideCircleTransform;
import com.cytatia.onlinered.util.PerformShowSeatImg;
import com.cytatia.onlinered.util.TimeUtil;
import com.cytatia.onlinered.util.Util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ChatItemMsgAdapter extends RecyclerView.Adapter<ChatItemMsgAdapter.ViewHolder> {
    /**
     * Backing list for every position; setData adopts the caller's list by reference, so a later
     * notifyData clear() empties that same caller-owned list.
     */
    List<ChatMsgBean> mlist = new ArrayList<>();
    OnItemClickListener onClickListener;
    Activity mActivity;
    /**
     * Shared player from EaseChatRowVoicePlayer.getInstance; the voice click handler checks and
     * stops it, and it is public so the hosting screen can reach it.
     */
    public EaseChatRowVoicePlayer voicePlayer;
    private TextView msg_right=null;
    private TextView msg_left=null;
    /**
     * Stays null until setData runs; the image click handlers test for null, so taps on images do
     * nothing before then.
     */
    private PerformShowSeatImg performShowSeatImg;
    /**
     * The activity is the context for inflating rows, Glide loads, the login check and starting
     * MinePersonalActivity.
     */
    public ChatItemMsgAdapter(Activity mActivity){
        this.mActivity = mActivity;
        voicePlayer = EaseChatRowVoicePlayer.getInstance(mActivity);
    }

    public void OnItemClickListen(OnItemClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    /**
     * Replaces the whole list by reference, fetches the player again and redraws every row, since
     * no per-item change information is available here.
     */
    public void setData(List<ChatMsgBean> list, PerformShowSeatImg performShowSeatImg){
        this.mlist = list;

        voicePlayer = EaseChatRowVoicePlayer.getInstance(mActivity);
        this.performShowSeatImg = performShowSeatImg;
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored. The old size is read before clear() so the removal range is right;
     * e.g. 3 old and 5 new messages give a removal of range 0 to 3, then an insertion of 5 items
     * at 0.
     */
    public void notifyData(List<ChatMsgBean> list){
        if(list!=null){
            int removeCount = mlist.size();
            mlist.clear();
            notifyItemRangeRemoved(0,removeCount);

            mlist.addAll(list);
            notifyItemRangeInserted(0,list.size());
        }
    }

    /**
     * Fields stay package-private so the binding class can assign them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.time_tv)
        TextView time_tv;

        @BindView(R.id.left_head)
        RoundedImageView left_head;
        @BindView(R.id.right_head)
        RoundedImageView right_head;
        @BindView(R.id.mess_left)
        TextView messLeft;
        @BindView(R.id.image_left)
        RoundedImageView image_left;
        @BindView(R.id.layout_left)
        LinearLayout layoutLeft;
        @BindView(R.id.mess_reght)
        TextView messReght;
        @BindView(R.id.image_right)
        RoundedImageView image_right;
        @BindView(R.id.layout_rigin)
        RelativeLayout layoutRigin;
        @BindView(R.id.get_code_btn)
        LinearLayout get_code_btn;
        @BindView(R.id.left_ll)
        LinearLayout left_ll;



        public ViewHolder(View itemView) {
            super(itemView);
            // Binding has to finish here, before onBindViewHolder touches any field of this
            // holder.
            ButterKnife.bind(this,itemView);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_chat_message,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ChatMsgBean msg = mlist.get(position);




        if (mlist.size()>0){
            // The first row has no predecessor to compare with, so its time label is shown
            // unconditionally.
            if (position==0){
                holder.time_tv.setVisibility(View.VISIBLE);
                holder.time_tv.setText(TimeUtil.getTime(msg.getGetTime()));
            }else{
                // show the time only when more than five minutes passed since the previous message
                if (msg.getGetTime()-mlist.get(position-1).getGetTime()>1000*60*5){
                    // The threshold 1000*60*5 is 300000, which is five minutes only if getGetTime
                    // is in milliseconds; a gap of exactly 300000 hides the label because the test
                    // is strictly greater.
                    holder.time_tv.setVisibility(View.VISIBLE);
                    holder.time_tv.setText(TimeUtil.getTime(msg.getGetTime()));
                }else {
                    // Hiding explicitly matters because holders are reused and an earlier bind may
                    // have left the label visible.
                    holder.time_tv.setVisibility(View.GONE);
                }

            }

        }




        // Type 0 rows use the left layout and hide the right one; a type other than 0 or 1 leaves
        // both layouts as a previous bind set them.
        if(msg.getType()==0){
            //显示用户消息
            holder.layoutLeft.setVisibility(View.VISIBLE);
            holder.layoutRigin.setVisibility(View.GONE);
            holder.image_left.setVisibility(View.GONE);
            //显示根据状态
            holder.left_ll.setBackgroundResource(R.drawable.main_search_bar_bg);
            // Sharing takes precedence over status; the share map must hold a "content" entry,
            // since toString is called on it directly.
            if (msg.isShare()){
                holder.messLeft.setVisibility(View.VISIBLE);
                holder.image_left.setVisibility(View.GONE);
                holder.messLeft.setText(msg.getShareMap().get("content").toString());
                holder.messLeft.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            }else if (msg.getStatus()==3){
                //语音
                holder.messLeft.setVisibility(View.VISIBLE);
                holder.image_left.setVisibility(View.GONE);
                holder.messLeft.setText("");
                // Voice messages show no text, only the play icon on the left;
                // setCompoundDrawablePadding takes pixels, so 25 is not density-scaled.
                holder.messLeft.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_chat_voice_left_play_no,0,0,0);
                holder.messLeft.setCompoundDrawablePadding(25);
            }else if (msg.getStatus()==2){
                //图片
                holder.left_ll.setBackgroundColor(Color.TRANSPARENT);
                holder.messLeft.setVisibility(View.GONE);
                holder.image_left.setVisibility(View.VISIBLE);
                // getContent is used as the image source here, and RESOURCE keeps the decoded
                // result in Glide's disk cache.
                Glide.with(mActivity)
                        .load(msg.getContent())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(holder.image_left);
                // Clearing drawables stops a voice icon from a reused holder showing on an image
                // or text row.
                holder.messLeft.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            }else {
                //文字
                holder.messLeft.setVisibility(View.VISIBLE);
                holder.image_left.setVisibility(View.GONE);
                holder.messLeft.setText(msg.getContent());
                holder.messLeft.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            }

            // With no get map at all, left_head keeps whatever image and click listener an earlier
            // bind of this holder gave it.
            if (msg.getGetMap()!=null){
                if (msg.getGetMap().containsKey("avatar")){
                    // NONE plus skipMemoryCache makes Glide fetch the avatar again on each bind,
                    // with head_imgb shown until it arrives.
                    Glide.with(mActivity)
                            .load(msg.getGetMap().get("avatar").toString())
                            .transform(new GlideCircleTransform(mActivity))
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .placeholder(R.mipmap.head_imgb)
                            .into(holder.left_head);
                    //点击进入其他个人中心
                    holder.left_head.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // An id containing "E" is treated as scientific notation and parsed as
                            // a double; e.g. "1.23456789E8" parses to 123456789.0 and longValue
                            // gives 123456789.
                            if((msg.getGetMap().get("id").toString()).contains("E")){
                                Double d=Double.parseDouble(msg.getGetMap().get("id").toString());

                                // new BigDecimal(double) keeps the double's exact value; longValue
                                // then drops any fractional part.
                                BigDecimal hehee=new BigDecimal(d);

                                if(Util.checkLogin(mActivity)){
                                    Intent intent =  new Intent(mActivity, MinePersonalActivity.class);

                                    try {
                                        // User type 1 opens the sender's id with userType 2; any
                                        // other type opens the message's celebrityId with no
                                        // userType extra.
                                        if(SPUtil.getInt("user_type")==1){
                                            intent.putExtra("id",hehee.longValue());
                                            intent.putExtra("userType",2);
                                        }else{
                                            intent.putExtra("id",Long.valueOf(msg.getGetMap().get("celebrityId").toString()));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    mActivity.startActivity(intent);
                                }
                            }else{
                                // Strips the decimal suffix so Long.valueOf can parse it, e.g.
                                // "123.0" becomes "123".
                                if(msg.getGetMap().get("id").toString().contains(".0")){
                                    String id=(msg.getGetMap().get("id").toString()).replace(".0","");
                                    if(Util.checkLogin(mActivity)){
                                        Intent intent =  new Intent(mActivity, MinePersonalActivity.class);

                                        try {
                                            if(SPUtil.getInt("user_type")==1){
                                                intent.putExtra("id",Long.valueOf(id));
                                                intent.putExtra("userType",2);
                                            }else{
                                                intent.putExtra("id",Long.valueOf(msg.getGetMap().get("celebrityId").toString()));
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        mActivity.startActivity(intent);
                                    }
                                }else{
                                    // Remaining ids are expected to be plain integer strings;
                                    // Long.valueOf throws on anything else, which the catch below
                                    // absorbs.
                                    if(Util.checkLogin(mActivity)){
                                        Intent intent =  new Intent(mActivity, MinePersonalActivity.class);

                                        try {
                                            if(SPUtil.getInt("user_type")==1){
                                                intent.putExtra("id",Long.valueOf(msg.getGetMap().get("id").toString()));
                                                intent.putExtra("userType",2);
                                            }else{
                                                intent.putExtra("id",Long.valueOf(msg.getGetMap().get("celebrityId").toString()));
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        mActivity.startActivity(intent);
                                    }
                                }
                            }


                        }
                    });
                }else {
                    // Same circular, uncached load as above, but no click listener is set, so one
                    // set by an earlier bind of this holder stays attached.
                    Glide.with(mActivity)
                            .load(msg.getGetMap().get("avatar"))
                            .transform(new GlideCircleTransform(mActivity))
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .placeholder(R.mipmap.head_imgb)
                            .into(holder.left_head);
                }
            }
        }else if(msg.getType()==1){
            holder.layoutLeft.setVisibility(View.GONE);
            holder.layoutRigin.setVisibility(View.VISIBLE);
            holder.image_right.setVisibility(View.GONE);
            //显示根据状态
            holder.get_code_btn.setBackgroundResource(R.drawable.bg_chat_10);
            if (msg.isShare()){
                holder.image_right.setVisibility(View.GONE);
                holder.messReght.setVisibility(View.VISIBLE);
                holder.messReght.setText(msg.getShareMap().get("content").toString());
                holder.messReght.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            }else if (msg.getStatus()==3){
                //语音
                holder.messReght.setVisibility(View.VISIBLE);
                holder.image_right.setVisibility(View.GONE);
                holder.messReght.setCompoundDrawablesWithIntrinsicBounds(0,0, R.mipmap.icon_chat_voice_play_r_no,0);
                holder.messReght.setCompoundDrawablePadding(25);
                // With no message object, the text shows getLenth, e.g. a length of 7 displays as
                // "7"; otherwise the text stays empty.
                if (msg.getMessage()==null){
                    holder.messReght.setText(msg.getLenth()+"");
                }else {
                    holder.messReght.setText("");
                }
            }else if (msg.getStatus()==2){
                //图片
                holder.messReght.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                holder.get_code_btn.setBackgroundColor(Color.TRANSPARENT);
                holder.messReght.setVisibility(View.GONE);
                holder.image_right.setVisibility(View.VISIBLE);
                Glide.with(mActivity)
                        .load(msg.getContent())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(holder.image_right);
            }else {
                //文字
                holder.image_right.setVisibility(View.GONE);
                holder.messReght.setVisibility(View.VISIBLE);
                holder.messReght.setText(msg.getContent());
                holder.messReght.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            }
            // The local user's avatar and click listener are set only when "user_data" holds a
            // PersonalUser; otherwise right_head keeps whatever a previous bind gave it.
            if(SPUtil.getObjectFromShare("user_data")!=null){
                if(SPUtil.getObjectFromShare("user_data") instanceof PersonalUser){
                    PersonalUser localUser=(PersonalUser) SPUtil.getObjectFromShare("user_data");

                    if(localUser.getHeadimgurl()!=null){
                        Glide.with(mActivity)
                                .load(localUser.getHeadimgurl())
                                .placeholder(R.mipmap.head_imgb)
                                .into(holder.right_head);
                    }

                    // Opens MinePersonalActivity with no id extra, unlike the left avatar's
                    // handler.
                    holder.right_head.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(Util.checkLogin(mActivity)){
                                Intent intent =  new Intent(mActivity, MinePersonalActivity.class);

                                mActivity.startActivity(intent);

                            }


                        }
                    });
                }
            }

        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Click listeners on the bubble containers are set on every bind, so a reused holder does
        // not keep handlers from its previous message.
        if (msg.getStatus()==3){
            holder.get_code_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The media pause key is sent before the null check, so a tap pauses other
                    // playback even when the message has no voice data.
                    Util.sendMediaButton(mActivity, KeyEvent.KEYCODE_MEDIA_PAUSE);
                    if (msg.getMessage()==null)return;
                    // When playback is active, stops it and restores the idle play icon on the
                    // right bubble.
                    if(voicePlayer.isPlaying()) {
                        voicePlayer.stop();
                        holder.messReght.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.icon_chat_voice_play_r_no,0);

                        voicePlayer.getCurrentPlayingId();
                    }
                }
            });
        }else if (msg.getStatus()==2){
            // Both containers enlarge the image, passing the tapped view and getContent to the
            // callback supplied through setData.
            holder.left_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (performShowSeatImg!=null){
                        performShowSeatImg.showBigImg(holder.left_ll,msg.getContent());
                    }
                }
            });
            holder.get_code_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (performShowSeatImg!=null){
                        performShowSeatImg.showBigImg(holder.get_code_btn,msg.getContent());
                    }
                }
            });
        }else {
            // Replacing both listeners here stops image-enlarging handlers from an earlier bind of
            // this holder from firing on text, voice-less or shared rows.
            holder.get_code_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(msg.isShare()){

                    }
                }
            });

            holder.left_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(msg.isShare()){

                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Reads mlist directly, so the count follows setData's adopted list and any changes made
        // to it elsewhere.
        return mlist.size();
    }

    public interface OnItemClickListener{
        void setOnItemClick(View view, int position);
    }
}
