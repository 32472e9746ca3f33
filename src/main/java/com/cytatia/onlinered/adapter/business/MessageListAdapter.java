/*
 * Adapter for a chat message list whose rows are inflated from item_message_chat, with each holder
 * binding five views. The item count follows mlist, which starts empty. An OnItemClickListener can
 * be registered through OnItemClickListen and is kept in onClickListener.
 */
package com.cytatia.onlinered.adapter.business;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytatia.onlinered.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.ViewHolder> {
    /**
     * Package-visible and initialised empty, so getItemCount returns 0 until code in the same
     * package fills it.
     */
    List<Object> mlist = new ArrayList<>();
    private Map<String, Object> receiverMap = null;
    private Map<String, String> getMap = null;
    Activity mActivity;
    private boolean isShare;

    OnItemClickListener onClickListener;

    public void OnItemClickListen(OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;

    }

    /**
     * The activity serves as the inflater context when new rows are created.
     */
    public MessageListAdapter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Callback that receives the clicked view and its position.
     */
    public interface OnItemClickListener {
        void setOnItemClick(View view, int position);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params are taken from it.
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_message_chat, parent, false));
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
}
