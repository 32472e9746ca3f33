/*
 * Lists the user's saved addresses and lets each row be edited, picked, made the default or
 * deleted. setData supplies the list, the picking tag and a callback, and each ViewHolder keeps
 * the Address bound to it last. Its click handlers act on that Address. A tap on a row either
 * returns the address to the calling activity after a confirm dialog or opens NewAddressActivity
 * for editing, depending on the tag. Setting a default or deleting sends a Retrofit request
 * through RestClient behind a progress dialog. On success the setDefault callback runs, or the row
 * is removed from the list.
 */
package com.cytatia.onlinered.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.NewAddressActivity;
import com.cytatia.onlinered.bean.Address;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {

    /**
     * Public and replaced as a whole by setData. The delete handler removes entries from this same
     * list.
     */
    public ArrayList<Address> mData = new ArrayList<>();
    boolean isFromPay;
    boolean isFromOrder;
    /**
     * Called after the server accepts a new default address. Nothing here changes the list's
     * default flags, so this callback must refresh the list.
     */
    IntSetDefault setDefault;
    Activity activity;
    /**
     * A non-null, non-empty tag puts the list in picking mode, where tapping a row returns that
     * address instead of editing it.
     */
    String tag;

    public AddressAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Stores the new list and settings without notifying the adapter. Callers must call
     * notifyDataSetChanged for the new rows to appear.
     */
    public void setData(ArrayList<Address> mData, boolean isFromPay, boolean isFromOrder, IntSetDefault setDefault, String tag) {
        this.mData = mData;
        this.isFromPay = isFromPay;
        this.setDefault = setDefault;
        this.isFromOrder = isFromOrder;
        this.tag = tag;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_address, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Skips binding for a position outside the current list, leaving the holder as it was.
        if (position < mData.size()) {
            holder.setupData(mData.get(position));
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_address)
        LinearLayout ll_address;
        @BindView(R.id.surface)
        RelativeLayout surface;
        @BindView(R.id.cb_linkman)
        CheckBox cb_linkman;
        @BindView(R.id.name_tv)
        TextView nameTextView;
        @BindView(R.id.mobile_tv)
        TextView mobileTextView;
        @BindView(R.id.address_tv)
        TextView addressTextView;
        @BindView(R.id.iv_default)
        ImageView iv_default;
        @BindView(R.id.tv_default)
        TextView tv_default;
        @BindView(R.id.default_tag)
        TextView default_tag;
        @BindView(R.id.address_change)
        TextView address_change;

        /**
         * Set by setupData. Every click handler reads it when the click happens, so it always acts
         * on the address bound last to this holder.
         */
        private Address mAddress;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The item itself does nothing on click
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // The visible row surface decides between picking mode and edit mode on each tap,
            // using the current tag.
            surface.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (AddressAdapter.this.tag != null && !AddressAdapter.this.tag.isEmpty()) {
                        // The confirm dialog uses a custom layout. The left button only closes it,
                        // and the right button confirms the choice.
                        final Dialog dialog = new Dialog(activity, R.style.BottomDialog);
                        dialog.setContentView(LayoutInflater.from(activity).inflate(R.layout.dialog_message_base, null));

                        TextView tv_msg = dialog.findViewById(R.id.tv_msg);
                        TextView tv_content = dialog.findViewById(R.id.tv_content);
                        TextView btn_left = dialog.findViewById(R.id.btn_left);
                        TextView btn_right = dialog.findViewById(R.id.btn_right);
                        btn_left.setTextColor(activity.getResources().getColor(R.color.color999999));
                        tv_msg.setText("确认");
                        tv_content.setText("是否确认选择该地址？");
                        btn_left.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        btn_right.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();

                                // The address text is joined without separators, unlike the spaced
                                // text in the row. Province "P", city "C", district "D" and
                                // address "12 Road" give "PCD12 Road".
                                Intent resultIntent = new Intent();
                                resultIntent.putExtra("address_name", "" + mAddress.name);
                                resultIntent.putExtra("address_phone", "" + mAddress.mobile);
                                resultIntent.putExtra("address_msg", mAddress.province + mAddress.city + mAddress.district + mAddress.address);
                                resultIntent.putExtra("address_id", "" + mAddress.id);
                                resultIntent.putExtra("is_default", mAddress.is_default);
                                // Result code 9999 must be set before finish so the calling
                                // activity receives these extras.
                                activity.setResult(9999, resultIntent);
                                activity.finish();
                            }
                        });
                        dialog.show();
                    } else {
                        // In edit mode the current Address and the total address count are passed
                        // on. Request code 1 lets the activity reload the list when the editor
                        // returns.
                        Intent intent = new Intent(activity, NewAddressActivity.class);
                        intent.putExtra("address", mAddress);
                        intent.putExtra("addList", mData.size());
                        activity.startActivityForResult(intent, 1);
                    }

                }
            });

        }

        public void setupData(Address address) {
            mAddress = address;
            nameTextView.setText(mAddress.name);
            mobileTextView.setText(mAddress.mobile);
            // The row shows the four address parts separated by single spaces.
            addressTextView.setText(mAddress.province + " " + mAddress.city + " " + mAddress.district + " " + mAddress.address);

            // The default address gets the selected icon, the "默认地址" label and a visible tag.
            // Every other address gets the unselected icon and a "设为默认" prompt.
            if (mAddress.is_default == true) {
                iv_default.setImageResource(R.mipmap.icon_address_s);
                tv_default.setText("默认地址");
                default_tag.setVisibility(View.VISIBLE);
            } else {
                iv_default.setImageResource(R.mipmap.icon_address_n);
                tv_default.setText("设为默认");
                default_tag.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.ll_default)
        void setDefault() {

            // The progress dialog is cancelled in both the response and the failure callback, so
            // it closes whatever the outcome.
            final ProgressDialog progressDialog = Util.progressDialog(activity, "正在提交...");
            RestClient.apiService().defaultAddress(mAddress.id).enqueue(new Callback<BaseJSON>() {
                @Override
                public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                    progressDialog.cancel();

                    // Success is signalled by processResponseError returning true. Otherwise that
                    // method deals with the error response itself.
                    if (RestClient.processResponseError(activity, response)) {
                        ToastUtils.showToastShort("设置成功");
                        setDefault.setDefault();
                    }
                }

                @Override
                public void onFailure(Call<BaseJSON> call, Throwable t) {
                    progressDialog.cancel();
                    RestClient.processNetworkError(activity, t);
                }
            });
        }

        @OnClick(R.id.iv_delete)
        void delete() {
            final ProgressDialog progressDialog = Util.progressDialog(activity, "正在提交...");
            // The delete request carries the address's default flag, so the server knows whether a
            // default address is being removed.
            Call<BaseJSON> call;
            if (mAddress.is_default == true) {
                call = RestClient.apiService().deleteAddress(mAddress.id, true);
            } else {
                call = RestClient.apiService().deleteAddress(mAddress.id, false);
            }

            call.enqueue(new Callback<BaseJSON>() {
                @Override
                public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                    progressDialog.cancel();

                    if (RestClient.processResponseError(activity, response)) {
                        ToastUtils.showToastShort("删除成功");

                        // Removes the address from the shared list, matched by equals, and redraws
                        // all rows. That also shifts the positions of the rows after it.
                        mData.remove(mAddress);
                        notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<BaseJSON> call, Throwable t) {
                    progressDialog.cancel();
                    RestClient.processNetworkError(activity, t);
                }
            });
        }
    }

    /**
     * Implemented by the caller of setData to reload addresses after the default changes on the
     * server.
     */
    public interface IntSetDefault {
        void setDefault();
    }
}
