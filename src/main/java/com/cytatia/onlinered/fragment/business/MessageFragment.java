package com.cytatia.onlinered.fragment.business;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.MessageGiftListActivity;
import com.cytatia.onlinered.activity.MessageGoodListActivity;
import com.cytatia.onlinered.activity.MessageNotifyListActivity;
import com.cytatia.onlinered.activity.MessagePraiseListActivity;
import com.cytatia.onlinered.base.BaseFragment;
import com.cytatia.onlinered.bean.UnReadJson;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.util.SystemBarHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The 消息 tab of both main screens: the four message lists with their unread counts from
 * getReadNew, read again whenever the tab comes back. 系统通知 counts "system", 礼物消息 "gift",
 * 小鹿仙 (the back-office messages) "gm" and the order notices "acquiring". The celebrity shell
 * builds it with type 2, where the order notices are 接单通知; the business shell's are 收单通知.
 */
public class MessageFragment extends BaseFragment implements View.OnClickListener {

    private int type;

    public MessageFragment() {
    }

    @SuppressLint("ValidFragment")
    public MessageFragment(int type) {
        this.type = type;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void loadData() {
        View view = getView();
        SystemBarHelper.setHeightAndPadding(getActivity(), view.findViewById(R.id.toolbar_title));
        ((TextView) view.findViewById(R.id.tv_order_title)).setText(type == 2 ? "接单通知" : "收单通知");
        for (int id : new int[]{R.id.ll_notice, R.id.ll_gift, R.id.ll_good, R.id.ll_order}) {
            view.findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        Class<?> list;
        switch (v.getId()) {
            case R.id.ll_notice:
                list = MessageNotifyListActivity.class;
                break;
            case R.id.ll_gift:
                list = MessageGiftListActivity.class;
                break;
            case R.id.ll_good:
                list = MessageGoodListActivity.class;
                break;
            default:
                list = MessagePraiseListActivity.class;
                break;
        }
        startActivity(new Intent(getActivity(), list));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            getUnread();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getUnread();
        }
    }

    private void getUnread() {
        RestClient.apiService().getReadNew().enqueue(new Callback<UnReadJson>() {
            @Override
            public void onResponse(Call<UnReadJson> call, Response<UnReadJson> response) {
                if (getView() != null && RestClient.processResponseError(getActivity(), response)
                        && response.body().data != null) {
                    UnReadJson.Read read = response.body().data;
                    showNum(R.id.tv_notice_num, read.getSystem());
                    showNum(R.id.tv_gift_num, read.gift);
                    showNum(R.id.tv_good_num, read.getGm());
                    showNum(R.id.tv_order_num, read.getAcquiring());
                }
            }

            @Override
            public void onFailure(Call<UnReadJson> call, Throwable t) {
                RestClient.processNetworkError(getActivity(), t);
            }
        });
    }

    /** A red badge with the count, "99+" above 99, none at 0. */
    private void showNum(int id, int num) {
        TextView tv = getView().findViewById(id);
        tv.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        tv.setText(num > 99 ? "99+" : "" + num);
    }
}
