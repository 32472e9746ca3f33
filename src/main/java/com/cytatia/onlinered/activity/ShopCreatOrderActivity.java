/*
 * Runs the checkout screen for a shop order. On creation it fetches the user's default delivery
 * address and sends the passed order detail to the balance endpoint, which fills the item list,
 * total and count. The pay button checks the address rule and may first ask for an identifier that
 * the server validates. It then creates the order and opens a bottom dialog to choose WeChat or
 * Alipay; the choice fetches pay parameters from the gateway and hands them to the matching SDK.
 * Alipay results return through mHandler1 and WeChat results through a stored code read in
 * onResume; both outcomes open StatusSetActivity with orderId and close this screen.
 */
package com.cytatia.onlinered.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.adapter.ShopOrderSureAdapter;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.bean.BaseResult;
import com.cytatia.onlinered.bean.shop.AddressEntity;
import com.cytatia.onlinered.bean.shop.AskOrderCreateEntity;
import com.cytatia.onlinered.bean.shop.ShopCarBalanceEntity;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.PayResult;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;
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

public class ShopCreatOrderActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_def)
    TextView tvDef;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.recycler_shop)
    RecyclerView recyclerShop;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.pay_btn)
    Button payBtn;
    @BindView(R.id.ll_send_time)
    LinearLayout ll_send_time;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_et_num)
    TextView tvEtNum;
    @BindView(R.id.add_tv_address)
    TextView add_tv_address;
    @BindView(R.id.get_express)
    TextView getExpress;

    /**
     * Items of the balanced order, replaced on each balance response and handed to sureAdapter for
     * display.
     */
    private List<ShopCarBalanceEntity.OrderItems> orderList = new ArrayList<>();
    private ShopOrderSureAdapter sureAdapter;

    /**
     * Order detail string from the launching intent, sent unchanged as the balance request
     * parameter.
     */
    private String detailData;

    /**
     * When non-null, the pay button opens the identifier dialog instead of creating the order
     * directly.
     */
    private String identifier_id;

    /**
     * Set from the create-order response so the payment result handlers can pass it to
     * StatusSetActivity.
     */
    private String orderId;

    /**
     * A non-null specialType switches to a mode where no address is required and both address
     * views are hidden; all four values are forwarded in createOrder.
     */
    private  String wishIds,specialType,userId,celebrityId;

    /**
     * Stays empty until a default address loads or one is picked; the normal pay path refuses to
     * continue while it is empty.
     */
    private String addressId = "";

    /**
     * Balance response data; createOrder reads its items, so the pay button does nothing until
     * this is set.
     */
    private ShopCarBalanceEntity.Data dataInfo;

    /**
     * Comma-terminated product id list built in balance, e.g. ids 12 and 15 give "12,15,"; readers
     * drop the last character before sending.
     */
    private String products = "";
    /**
     * WeChat API handle that payForWx uses to send the pay request.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 0);
        SystemBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_shop_creat_order);
        // Binding must happen before initView, because the annotated view fields are null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // Extras absent from the intent stay null, and a null specialType or identifier_id selects
        // the default checkout path.
        detailData=getIntent().getStringExtra("orderDetail");
        wishIds=getIntent().getStringExtra("wishIds");
        specialType=getIntent().getStringExtra("specialType");
        userId=getIntent().getStringExtra("userId");
        celebrityId=getIntent().getStringExtra("celebrityId");
        Log.i("TAG", ">>>>>>>>>>>>>>>>>>>userId="+userId);
        identifier_id = getIntent().getStringExtra("identifier_id");
        initView();
    }

    private void initView() {
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        recyclerShop.setLayoutManager(Util.getRecyclerViewManager(false, this));
        sureAdapter = new ShopOrderSureAdapter(this);
        recyclerShop.setAdapter(sureAdapter);
        orderList.clear();

        //输入监听
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the trimmed text, so "  ab " shows "2/280"; above 280 the counter keeps
                // its last value and a toast appears instead.
                int editLen = etContent.getText().toString().trim().length();
                if (280 - editLen >= 0) {
                    tvEtNum.setText(editLen + "/280");
                } else {
                    ToastUtils.showToastShort("不能再输入了");
                }
            }
        });
        // Both requests are asynchronous and independent, so their callbacks may arrive in either
        // order.
        getDefaultAddress();
        balance(detailData);
    }

    public void balance(String param) {
        RestClient.apiService().toBalance(param).enqueue(new Callback<ShopCarBalanceEntity>() {
            @Override
            public void onResponse(Call<ShopCarBalanceEntity> call, Response<ShopCarBalanceEntity> response) {
                if (RestClient.processResponseError(ShopCreatOrderActivity.this, response)) {
                    // Stored before the UI update so that the pay button can proceed once this
                    // response has arrived.
                    dataInfo = response.body().data;
                    ShopCarBalanceEntity.OrderDto orderDto = response.body().data.orderDto;
                    orderList.clear();
                    orderList.addAll(orderDto.orderItems);
                    // Appends each id plus a comma to any text already in products; the trailing
                    // comma is removed by createOrder and initSNDialog.
                    for (ShopCarBalanceEntity.OrderItems items : orderList) {
                        products += items.productId + ",";
                    }
                    sureAdapter.setData(orderList);
                    tvPrice.setText("￥" + orderDto.totalPrice);
                    tvNum.setText("共" + orderDto.num + "件");
                }
            }

            @Override
            public void onFailure(Call<ShopCarBalanceEntity> call, Throwable t) {
                RestClient.processNetworkError(ShopCreatOrderActivity.this, t);
            }
        });
    }

    @OnClick({R.id.ll_address, R.id.pay_btn, R.id.get_express, R.id.add_tv_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_express:
                break;
            case R.id.pay_btn:
                //是否快递
                if (specialType!=null) {
                    // In special mode the address check is skipped, but nothing happens until the
                    // balance response has set dataInfo.
                    if (dataInfo != null) {
                        if (identifier_id != null) {
                            initSNDialog();
                        }else{
                            createOrder("","");
                        }
                    }

                }else {
                    //是否填写地址
                    if (addressId == null || addressId.isEmpty()) {
                        ToastUtils.showToastShort("请填写收货人");
                        return;
                    } else if (dataInfo != null) {
                        if (identifier_id != null) {
                            initSNDialog();
                        } else {
                            createOrder("", "");
                        }
                    }
                }
                break;
            case R.id.ll_address:
            case R.id.add_tv_address:
                Intent intent = new Intent(ShopCreatOrderActivity.this, AddressManagementActivity.class);
                intent.putExtra("tag", "fromShop");
                // Request code 999 ties the address picker's answer to the 999 branches in
                // onActivityResult.
                startActivityForResult(intent, 999);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 9999 carries the chosen address fields to show here; result 9990 only triggers a
        // reload of the default address.
        if (resultCode == 9999) {
            switch (requestCode) {
                case 999:
                    String address_name = data.getStringExtra("address_name");
                    String address_phone = data.getStringExtra("address_phone");
                    String address_msg = data.getStringExtra("address_msg");
                    boolean is_default = data.getBooleanExtra("is_default", false);
                    // Replacing addressId makes createOrder send the picked address instead of the
                    // default one.
                    addressId = data.getStringExtra("address_id");
                    llAddress.setVisibility(View.VISIBLE);
                    add_tv_address.setVisibility(View.GONE);
                    tvName.setText("收货人：" + address_name);
                    tvPhone.setText(address_phone + "");
                    tvAddress.setText(address_msg + "");
                    if (is_default) {
                        tvDef.setVisibility(View.VISIBLE);
                    } else {
                        tvDef.setVisibility(View.GONE);
                    }
                    break;
            }
        } else if (resultCode == 9990) {
            switch (requestCode) {
                case 999:
                    //刷新地址列表
                    getDefaultAddress();
                    break;
            }
        }
    }


    void getDefaultAddress() {
        RestClient.apiService().getMyDefaultAddress().enqueue(new Callback<AddressEntity>() {
            @Override
            public void onResponse(Call<AddressEntity> call, Response<AddressEntity> response) {
                if (RestClient.processResponseError(ShopCreatOrderActivity.this, response)) {
                    AddressEntity.Data data = response.body().data;
                    if (data != null) {
                        // An id of 0 counts as no saved address, so the add-address prompt is
                        // shown instead of the details.
                        if (data.id != 0) {
                            add_tv_address.setVisibility(View.GONE);
                            llAddress.setVisibility(View.VISIBLE);
                            addressId = data.id + "";
                            tvName.setText(data.name);
                            tvPhone.setText(data.mobile);
                            tvAddress.setText(data.province + " " + data.city + " " + data.district + " " + data.address);
                        } else {
                            add_tv_address.setVisibility(View.VISIBLE);
                            llAddress.setVisibility(View.GONE);
                        }
                    } else {
                        add_tv_address.setVisibility(View.VISIBLE);
                        llAddress.setVisibility(View.GONE);
                    }
                    // Special mode hides both address views whatever the response held, although
                    // addressId may still have been set above.
                    if (specialType!=null){
                        llAddress.setVisibility(View.GONE);
                        add_tv_address.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<AddressEntity> call, Throwable t) {
                RestClient.processNetworkError(ShopCreatOrderActivity.this, t);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes the pay dialog when the user comes back from the WeChat payment screen.
        if (payGetDialog != null) {
            if (payGetDialog.isShowing()) {
                payGetDialog.dismiss();
            }
        }
        // Stored payment code: 1 opens status "5", 2 (failure) and 3 (cancel) open status "3", and
        // any other value leaves the screen as it is.
        int wxCode = SPUtil.getInt("wxCode ");
        if (wxCode == 1) {
            ToastUtils.showToastShort("支付成功");
            Intent intent = new Intent(ShopCreatOrderActivity.this, StatusSetActivity.class);
            intent.putExtra("status", "5");
            intent.putExtra("orderId", orderId);
            startActivity(intent);
            finish();
        } else if (wxCode == 2) {
            ToastUtils.showToastShort("支付失败");
            Intent intent = new Intent(ShopCreatOrderActivity.this, StatusSetActivity.class);
            intent.putExtra("status", "3");
            intent.putExtra("orderId", orderId);
            startActivity(intent);
            finish();
        } else if (wxCode == 3) {
            ToastUtils.showToastShort("支付取消");
            Intent intent = new Intent(ShopCreatOrderActivity.this, StatusSetActivity.class);
            intent.putExtra("status", "3");
            intent.putExtra("orderId", orderId);
            startActivity(intent);
            finish();
        }
        // Resets the code so that a later resume does not repeat the navigation.
        SPUtil.saveInt("wxCode ", 0);
    }

    //创建订单
    void createOrder(String tipfee, String identifier) {
        Log.i("TAG", "收货地址id>>>>>>>>>>>>"+addressId);
        Map<String, String> param = new HashMap<>();
        param.put("memo", "" + etContent.getText().toString().trim());
        param.put("items", "" + dataInfo.items);
        param.put("addressId", "" + addressId);
        // Requires a non-empty products list; "12,15," is sent as "12,15".
        param.put("products", "" + products.substring(0, products.length()-1));
        // Special mode forwards its own type and wish ids, while normal mode sends type "0" and
        // empty wish ids; concatenating with "" turns a null userId or celebrityId into the text
        // "null".
        if (specialType!=null){
            param.put("specialType", "" + specialType);
            param.put("wishIds", "" + wishIds);
            param.put("receiver", "" + userId);
            param.put("celebrityId", "" + celebrityId);
        }else {
            param.put("specialType", "0");
            param.put("wishIds", "");
            param.put("receiver","" + userId);
            param.put("celebrityId", "" + celebrityId);
        }

        // Empty when no identifier was asked for; otherwise the value that cheekIdentifier already
        // validated.
        param.put("identifier", "" + identifier);
        RestClient.apiService().shopOrderCreate(param).enqueue(new Callback<AskOrderCreateEntity>() {
            @Override
            public void onResponse(Call<AskOrderCreateEntity> call, Response<AskOrderCreateEntity> response) {
                if (RestClient.processResponseError(ShopCreatOrderActivity.this, response)) {
                    // The pay dialog opens only when a payFee is present; otherwise nothing
                    // visible follows a successful response.
                    if (response.body() != null && response.body().data.payFee != null) {
                        orderId = response.body().data.orderId;
                        showPayDialog(response.body().data.payFee, response.body().data.orderId);
                    }
                }
            }

            @Override
            public void onFailure(Call<AskOrderCreateEntity> call, Throwable t) {
                RestClient.processNetworkError(ShopCreatOrderActivity.this, t);
            }
        });
    }

    Dialog payGetDialog;

    void showPayDialog(String money, final String orderId) {
        // Kept in a field so that onResume and mHandler1 can dismiss it after payment.
        payGetDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_new_pay_way, null);
        payGetDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        payGetDialog.setCanceledOnTouchOutside(true);
        payGetDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = payGetDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full-screen window with bottom gravity, so the sheet sits at the bottom of the screen.
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        payGetDialog.getWindow().setAttributes(lp);
        LinearLayout ll_pay_wx = payGetDialog.findViewById(R.id.ll_pay_wx);
        LinearLayout ll_pay_zfb = payGetDialog.findViewById(R.id.ll_pay_zfb);
        final CheckBox cb_z = payGetDialog.findViewById(R.id.cb_z);
        final CheckBox cb_w = payGetDialog.findViewById(R.id.cb_w);
        TextView tv_money = payGetDialog.findViewById(R.id.tv_money);
        TextView tv_btn = payGetDialog.findViewById(R.id.tv_btn);
        TextView tv_cancel = payGetDialog.findViewById(R.id.tv_cancel);
        tv_money.setText("￥" + money);
        // Alipay starts selected; the two row listeners keep exactly one box checked.
        cb_z.setChecked(true);
        ll_pay_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_w.setChecked(true);
                cb_z.setChecked(false);
            }
        });
        ll_pay_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_z.setChecked(true);
                cb_w.setChecked(false);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payGetDialog.dismiss();
            }
        });
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 2 leads to the WeChat branch of getPayData and type 3 to the Alipay branch.
                if (cb_w.isChecked()) {
                    getPayData(2, orderId);
                } else {
                    getPayData(3, orderId);
                }
            }
        });
        payGetDialog.show();
    }

    //获取支付参数
    public void getPayData(int type, String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("tradeType", "4");
        params.put("payType", "" + type);
        // The callback reads this copy to decide which SDK receives the gateway's parameters.
        final int finalType = type;
        RestClient.apiService().payGateWay(params).enqueue(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (RestClient.processResponseError(ShopCreatOrderActivity.this, response)) {
                    // The gateway data is cast to a string map whose keys payForWx or payZhifuBao
                    // read.
                    Map<String, String> params = (Map<String, String>) response.body().getData();
                    if (finalType == 2) {
                        payForWx(params);
                    } else if (finalType == 3) {
                        payZhifuBao(params);
                    } else {
                        // Reached only for a type other than 2 or 3, which showPayDialog never
                        // passes.
                        ToastUtils.showToastShort("支付方式存在问题，请联系客服！");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                RestClient.processNetworkError(ShopCreatOrderActivity.this, t);
            }
        });
    }

    //直接调用微信的sdk进行支付
    public void payForWx(Map<String, String> params) {
        PayReq req = new PayReq();
        // Copies the gateway's lowercase keys into the matching PayReq fields; packageValue is
        // fixed rather than read from the response.
        req.appId = params.get("appid");
        req.partnerId = params.get("partnerid");
        req.prepayId = params.get("prepayid");
        req.nonceStr = params.get("noncestr");
        req.timeStamp = params.get("timestamp");
        req.packageValue = "Sign=WXPay";
        req.sign = params.get("sign");
        req.extData = "app data";
        // sendReq only launches WeChat; the outcome comes back later through the stored code that
        // onResume reads.
        api.sendReq(req);
    }

    //支付宝支付
    public void payZhifuBao(Map<String, String> params) {
        // The gateway's "action" value is passed unchanged to Alipay as the order string.
        final String payInfo = params.get("action");
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ShopCreatOrderActivity.this);
                // payV2 blocks until Alipay finishes, so it runs on a separate thread and posts
                // its result map to mHandler1.
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler1.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created during construction on the main thread, so handleMessage runs there and can update
     * views and start activities.
     */
    private Handler mHandler1 = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    if (payGetDialog != null) {
                        if (payGetDialog.isShowing()) {
                            payGetDialog.dismiss();
                        }
                    }
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToastShort("支付成功");
                        Intent intent = new Intent(ShopCreatOrderActivity.this, StatusSetActivity.class);
                        intent.putExtra("status", "5");
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                        finish();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 判断resultStatus 为"8000"则代表支付结果确认中
                        ToastUtils.showToastShort("支付结果确认中");
                    } else {
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        ToastUtils.showToastShort("支付失败");
                        Intent intent = new Intent(ShopCreatOrderActivity.this, StatusSetActivity.class);
                        intent.putExtra("status", "3");
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                        finish();
                    }
                    break;
                }
            }
        }
    };

    private void initSNDialog() {
        final Dialog sn_Dialog = new Dialog(this, R.style.NormalDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_about_sn, null);
        sn_Dialog.setContentView(contentView);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = sn_Dialog.getWindow().getAttributes();
        // The dialog takes 90% of the display width, e.g. 1080 px gives 972 px.
        lp.width = (int) (d.getWidth() * 0.9);
        sn_Dialog.getWindow().setAttributes(lp);
        sn_Dialog.setCanceledOnTouchOutside(true);
        sn_Dialog.getWindow().setGravity(Gravity.CENTER);
        sn_Dialog.show();
        ImageView back = sn_Dialog.findViewById(R.id.back);
        final EditText et_sn = sn_Dialog.findViewById(R.id.et_sn);
        TextView tv_sure = sn_Dialog.findViewById(R.id.tv_sure);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sn_Dialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty entry is ignored and the dialog stays open.
                if (et_sn.getText().toString().isEmpty()) {
                    return;
                }
                sn_Dialog.dismiss();
                // The whole comma-joined id list is sent as productId, e.g. "12,15".
                cheekIdentifier("" + products.substring(0, products.length()-1), et_sn.getText().toString());
            }
        });
    }

    private void cheekIdentifier(String productId, final String identifier) {
        Map<String, String> params = new HashMap<>();
        params.put("productId","" + productId);
        params.put("identifier", identifier);
        RestClient.apiService().orderCheekIdentifier(params).enqueue(new Callback<BaseJSON>() {
            @Override
            public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                if (RestClient.processResponseError(ShopCreatOrderActivity.this, response)) {
                    // The order is created only after the server accepts the identifier, and the
                    // identifier is passed along with it.
                    createOrder("", identifier);
                }
            }

            @Override
            public void onFailure(Call<BaseJSON> call, Throwable t) {
                RestClient.processNetworkError(ShopCreatOrderActivity.this, t);
            }
        });
    }

}
