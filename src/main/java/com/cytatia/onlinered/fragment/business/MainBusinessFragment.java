/*
 * Hosts a tabbed list of four child pages and a publish button whose server check decides whether
 * the user may post a task, must verify their identity, or must buy a membership first. A tap on
 * publish calls releaseCheck, whose return code opens the publish screen, a membership dialog or a
 * verification dialog, or starts vipOrderGet. That order passes through payDialog and
 * showPayDialog into getPayData, which hands the server's payment data to the WeChat or Alipay
 * SDK. The fields orderId, payNum and payGetDialog carry state between these asynchronous steps,
 * and the Alipay result comes back through mHandler1. A city picked in ChooseCityListActivity is
 * shown in tv_location and saved with SPUtil.
 */
package com.cytatia.onlinered.fragment.business;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.cytatia.onlinered.MyApplication;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.activity.ChooseCityListActivity;
import com.cytatia.onlinered.activity.MyMemberActivity;
import com.cytatia.onlinered.activity.SearchBusinessActivity;
import com.cytatia.onlinered.activity.TaskPublishActivity;
import com.cytatia.onlinered.activity.VerifyGetPersonActivity;
import com.cytatia.onlinered.bean.BaseResult;
import com.cytatia.onlinered.bean.BaseStatus;
import com.cytatia.onlinered.bean.CreatePayOrderBean;
import com.cytatia.onlinered.bean.shop.ClassifyShopEntity;
import com.cytatia.onlinered.global.SearchPagerSlidingTabStrip;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.ButtonUtils;
import com.cytatia.onlinered.util.PayResult;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.TimeUtils;
import com.cytatia.onlinered.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainBusinessFragment extends Fragment {
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.go_rl)
    TextView go_rl;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.tabs)
    SearchPagerSlidingTabStrip tabs;
    @BindView(R.id.pager)
    ViewPager pager;
    /**
     * Request code for the city picker; it equals the literal 1 passed to startActivityForResult
     * and checked in onActivityResult.
     */
    private static final int CHOOSE_CITY = 1;
    private int cityid;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    private Fragment myOrderFragment;
    private String city;
    List<ClassifyShopEntity.Data> classifyList = new ArrayList<>();
    ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    /**
     * Tab labels; their count of four sets both how many MainListFragment pages setContent builds
     * and the adapter's page count.
     */
    String[] title = {"KOL", "女神", "男神", "微商"};
    /**
     * Index of the selected tab, updated by onPageSelected and used as the starting page whenever
     * setContent rebuilds the pager.
     */
    int page = 0;
    /**
     * Amount of the most recent membership order, filled in by vipOrderGet.
     */
    double payNum;
    private String hot = "";
    /**
     * Order id from vipOrderGet; mHandler1 reads this field, not the parameter passed through the
     * dialogs, when it opens the publish screen after an Alipay success.
     */
    String orderId;
    /**
     * Kept as a field so mHandler1 can close the payment method sheet once the Alipay result
     * arrives.
     */
    Dialog payGetDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main_business, container, false);
        // Binding must happen here, before any bound field is used; setContent, called later from
        // onActivityCreated, depends on pager, tabs and go_rl being set.
        ButterKnife.bind(this, rootView);
        SystemBarHelper.setHeightAndPadding(getActivity(), rl_top);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The WeChat API object is created before any payment can start, because payForWx sends
        // its request through it; it is built with the application instance rather than the
        // activity.
        api = WXAPIFactory.createWXAPI(MyApplication.getInstance(), "YOUR_WECHAT_APP_ID");
        setContent();
    }

    /**
     * Rebuilds the child page list from scratch, one MainListFragment per title with its index 0
     * to 3, then attaches a new adapter and links the tab strip to the pager. Clearing first keeps
     * the list size equal to title.length, which getCount relies on.
     */
    public void setContent() {
        fragmentArrayList.clear();
        for (int i = 0; i < title.length; i++) {
            fragmentArrayList.add(new MainListFragment(i));
        }
        mSectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());
        pager.setAdapter(mSectionsPagerAdapter);
        // Restores the previously selected tab; on first run page is 0.
        pager.setCurrentItem(page);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                myOrderFragment = fragmentArrayList.get(position);
                page = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The tab strip is linked after the adapter is set, since it reads its page titles from
        // that adapter.
        tabs.setViewPager(pager);
        go_rl.setText(TimeUtils.getStringDate());
    }

    @OnClick({R.id.tv_location, R.id.go_search, R.id.ll_sign_rl,R.id.tv_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_location:
                // Only the location button is guarded against a fast double tap, so the city
                // picker is not opened twice.
                if (!ButtonUtils.isFastDoubleClick(R.id.tv_location)) {
                    Intent regintent = new Intent(getActivity(), ChooseCityListActivity.class);
                    // Request code 1 matches CHOOSE_CITY and the check in onActivityResult.
                    startActivityForResult(regintent, 1);
                }
                break;
            case R.id.go_search:
                startActivity(new Intent(getActivity(),SearchBusinessActivity.class));
                break;
            case R.id.ll_sign_rl:
                break;
            case R.id.tv_publish:
                releaseCheck();
                break;
        }
    }

    /**
     * Asks the server whether the user may publish and branches on the return code: 0 opens
     * TaskPublishActivity, 80004 and 80006 show the membership dialog (used-up quota or expired
     * membership), 80007 creates a membership order to pay for, and 800010 asks for identity
     * verification. Any other code leaves the screen unchanged, and network failures go to
     * RestClient.processNetworkError.
     */
    private void releaseCheck() {
        RestClient.apiService().releaseCheck().enqueue(new Callback<BaseStatus>() {
            @Override
            public void onResponse(Call<BaseStatus> call, Response<BaseStatus> response) {
                switch (response.body().getRetCode()) {
                    case 0:
                        Intent intent = new Intent(getActivity(), TaskPublishActivity.class);
                        startActivity(intent);
                        break;
                    case 80004:
                        setVipDialog(false);
                        break;
                    case 80006:
                        setVipDialog(true);
                        break;
                    case 80007:
                        vipOrderGet();
                        break;
                    case 800010:
                        setInformationDialog();
                        break;
                }
            }

            @Override
            public void onFailure(Call<BaseStatus> call, Throwable t) {
                RestClient.processNetworkError(getActivity(), t);
            }
        });
    }
    /**
     * Tells the user they are not verified; the right button closes the dialog and opens
     * VerifyGetPersonActivity, the left one only closes it. Unlike the other dialogs here it keeps
     * the default cancel behaviour.
     */
    private void setInformationDialog() {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView btn_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) dialog.findViewById(R.id.btn_right);
        tv_msg.setText("您还未认证");
        tv_content.setText("为保证内容真实性，需进行认证\n才可发布任务");
        btn_left.setText("取消");
        btn_left.setTextColor(this.getResources().getColor(R.color.color999999));
        btn_right.setText("去认证");
        btn_right.setTextColor(this.getResources().getColor(R.color.mainColor));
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
                Intent intent = new Intent(getActivity(), VerifyGetPersonActivity.class);
                startActivity(intent);
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        Activity activity = getActivity();
        // Only a successful result for request code 1 is handled; the id falls back to 0 if the
        // extra is missing.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            cityid = intent.getIntExtra("id", 0);
            city = intent.getStringExtra("name");
            tv_location.setText(city);
            // The chosen city is persisted under "cCity" and "cityid" so it outlives this
            // fragment.
            SPUtil.saveString("cCity", city);
            SPUtil.saveInt("cityid", cityid);
        }
    }

    /**
     * Creates a membership order of type "2" and, when the response carries data, stores its
     * amount and id in payNum and orderId before opening the confirmation dialog. A response
     * without a body or data is ignored without any message.
     */
    private void vipOrderGet() {
        Map<String, String> data = new HashMap<>();
        data.put("type", "2");
        RestClient.apiService().createPayOrder(data).enqueue(new Callback<CreatePayOrderBean>() {
            @Override
            public void onResponse(Call<CreatePayOrderBean> call, Response<CreatePayOrderBean> response) {
                if (response.body() != null && response.body().getData() != null) {
                    payNum = response.body().getData().getPayAmount();
                    orderId = response.body().getData().getOrderId();
                    // The double is concatenated as is, so an amount of 9.9 shows as "￥9.9" and 10
                    // shows as "￥10.0".
                    String payNums = "￥" + payNum;
                    payDialog(payNums, orderId);
                }
            }

            @Override
            public void onFailure(Call<CreatePayOrderBean> call, Throwable t) {
                if (t != null) {
                    RestClient.processNetworkError(getActivity(), t);
                }
            }
        });
    }

    /**
     * Confirmation step that back and outside touches cannot dismiss; paying closes it and opens
     * the payment method sheet with the same amount text and order id.
     */
    private void payDialog(String payNums, String orderId) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_task_publish_pay, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView btn_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) dialog.findViewById(R.id.btn_right);
        TextView tv_pay_num = (TextView) dialog.findViewById(R.id.tv_pay_num);
        tv_pay_num.setText(payNums);
        tv_msg.setText("是否付费");
        btn_left.setText("取消");
        btn_left.setTextColor(this.getResources().getColor(R.color.color999999));
        btn_right.setText("立即支付");
        btn_right.setTextColor(this.getResources().getColor(R.color.mainColor));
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
                showPayDialog(payNums, orderId);
            }
        });
        dialog.show();
    }

    /**
     * Bottom sheet where the user picks WeChat or Alipay; it is stored in payGetDialog so the
     * Alipay result handler can close it.
     */
    void showPayDialog(String payNums, String orderId) {
        payGetDialog = new Dialog(getActivity(), R.style.BottomDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_new_pay_way, null);
        payGetDialog.setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        payGetDialog.setCanceledOnTouchOutside(true);
        // Bottom gravity plus MATCH_PARENT window attributes make the sheet fill the screen width,
        // anchored at the bottom.
        payGetDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = payGetDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        payGetDialog.getWindow().setAttributes(lp);

        LinearLayout ll_pay_wx = (LinearLayout) payGetDialog.findViewById(R.id.ll_pay_wx);
        LinearLayout ll_pay_zfb = (LinearLayout) payGetDialog.findViewById(R.id.ll_pay_zfb);
        CheckBox cb_z = (CheckBox) payGetDialog.findViewById(R.id.cb_z);
        CheckBox cb_w = (CheckBox) payGetDialog.findViewById(R.id.cb_w);
        TextView tv_money = (TextView) payGetDialog.findViewById(R.id.tv_money);
        TextView tv_btn = (TextView) payGetDialog.findViewById(R.id.tv_btn);
        TextView tv_cancel = (TextView) payGetDialog.findViewById(R.id.tv_cancel);
        //续费金额
        tv_money.setText(payNums);
        //微信
        ll_pay_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two checkboxes act as a pair: tapping a row checks its box and clears the
                // other.
                cb_w.setChecked(true);
                cb_z.setChecked(false);
            }
        });
        //支付宝
        ll_pay_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_z.setChecked(true);
                cb_w.setChecked(false);
            }
        });
        //取消
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payGetDialog.dismiss();
            }
        });
        // 支付
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pay type 2 is sent only when the WeChat box is checked; otherwise, including
                // when neither box is checked, type 3 (Alipay) is used. The sheet stays open at
                // this point.
                if (cb_w.isChecked()) {
                    getPayData(2, orderId);
                } else {
                    getPayData(3, orderId);
                }
            }
        });
        payGetDialog.show();
    }

    /**
     * payType：2：微信支付 3：支付宝支付
     *
     * @param payType 支付方式
     * @param orderId 订单号
     */
    public void getPayData(int payType, String orderId) {
        // Sends the order id, a fixed tradeType "6" and the pay type as a string (2 becomes "2")
        // to the payment gateway. When processResponseError accepts the response, the data goes to
        // the SDK matching payType; any other type only shows a toast.
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("tradeType", "6");
        map.put("payType", payType + "");
        RestClient.apiService().payGateWay(map).enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (RestClient.processResponseError(getActivity(), response)) {
                    // The unchecked cast assumes the gateway returns a flat string-to-string
                    // object for both pay types.
                    Map<String, String> data = (Map<String, String>) response.body().getData();
                    if (payType == 2) {
                        payForWx(data);
                    } else if (payType == 3) {
                        payZhifuBao(data);
                    } else {
                        ToastUtils.showToastShort("支付方式存在问题，请联系客服！");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                RestClient.processNetworkError(getActivity(), t);
            }
        });
    }

    // 微信支付
    public void payForWx(Map<String, String> wxData) {
        // Copies the server-signed fields into a WeChat PayReq; packageValue is the fixed value
        // the WeChat SDK expects for app payments. The request goes through api, so
        // onActivityCreated must already have run, and no payment result comes back to this
        // method.
        PayReq request = new PayReq();
        request.appId = wxData.get("appid");
        request.partnerId = wxData.get("partnerid");
        request.prepayId = wxData.get("prepayid");
        request.nonceStr = wxData.get("noncestr");
        request.timeStamp = wxData.get("timestamp");
        request.packageValue = "Sign=WXPay";
        request.sign = wxData.get("sign");
        request.extData = "app data";
        api.sendReq(request);
    }

    // 支付宝支付
    public void payZhifuBao(Map<String, String> zhifubaoData) {
        // The server's "action" value is passed unchanged as the Alipay order string.
        final String payInfo = zhifubaoData.get("action");
        // payV2 blocks until the user finishes in the Alipay screens, so it runs on its own
        // thread; the result map is posted to mHandler1 with what set to SDK_PAY_FLAG to get back
        // to the handler's thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler1.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    private static final int SDK_PAY_FLAG = 1;
    private IWXAPI api;
    /**
     * Created along with the fragment, so it is bound to the looper of the thread that constructed
     * it, where handleMessage can touch views and start activities.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler1 = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // The payment sheet is closed for every Alipay outcome, success or not.
                    if (payGetDialog != null && payGetDialog.isShowing()) {
                        payGetDialog.dismiss();
                    }
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On status "9000" the user is marked as a member in SPUtil ("vip_type"
                        // set to "1") and sent straight to TaskPublishActivity with the order id
                        // from the orderId field.
                        ToastUtils.showToastShort("支付成功");
                        SPUtil.saveString("vip_type", "1");
                        payGetDialog.dismiss();
                        Intent intent = new Intent(getActivity(),TaskPublishActivity.class);
                        intent.putExtra("orderId",orderId);
                        startActivity(intent);

                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // Status "8000" means the result is still being confirmed; it is
                            // reported apart from failure and nothing is saved.
                            ToastUtils.showToastShort("支付结果确认中");
                        } else {
                            // 其他值就可以判断为支付失败
                            ToastUtils.showToastShort("支付失败");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Membership prompt for codes 80004 and 80006; isExpired only switches the body text, and both
     * variants lead to MyMemberActivity. Only its buttons can close it, not back or an outside
     * touch.
     */
    private void setVipDialog(boolean isExpired) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_message_base, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView tv_msg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView btn_left = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btn_right = (TextView) dialog.findViewById(R.id.btn_right);
        if (isExpired) {
            tv_msg.setText("提示");
            tv_content.setText("您的会员已过期\n前往开通会员，获取更多权限");
            btn_right.setText("前往开通");
        } else {
            tv_msg.setText("提示");
            tv_content.setText("您的发布次数已用尽\n开通会员，获取更多权限");
            btn_right.setText("前往开通");
        }
        btn_left.setTextColor(this.getResources().getColor(R.color.color999999));
        btn_right.setTextColor(this.getResources().getColor(R.color.mainColor));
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
                Intent intent = new Intent(getActivity(), MyMemberActivity.class);
                startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * Hands out the instances already held in fragmentArrayList instead of creating new ones, so
     * getItem needs setContent to have filled the list first.
     */
    class SectionsPagerAdapter extends FragmentStatePagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Also records the returned page in myOrderFragment, the same field onPageSelected
            // updates.
            myOrderFragment = fragmentArrayList.get(position);
            return myOrderFragment;
        }

        @Override
        public int getCount() {
            // Uses the title count, which equals the list size after setContent.
            return title.length;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // These titles are the labels the tab strip displays.
            return title[position];
        }
    }
}
