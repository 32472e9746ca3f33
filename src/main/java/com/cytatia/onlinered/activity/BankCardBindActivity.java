/*
 * Drives a bank-card binding screen through one of two verification routes: an SMS code route
 * (auth status 1) and a small-amount route (auth status 2), where the route comes from the
 * server's auth status. For the first listed bank, one form step collects ID and card fields. For
 * the other option, the card details come in a second step (stepSet 2), after a bank, a region
 * from the province/city picker and a branch from SearchBankListActivity have been chosen.
 * Requesting a code through doBindBankPay may instead start a paid order, paid through the WeChat
 * or Alipay SDK. bankNameStr decides which field set feeds every request, and isGetMoney makes
 * back and dialog dismissal close the whole screen.
 */
package com.cytatia.onlinered.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.adapter.BankNameListAdapter;
import com.cytatia.onlinered.bean.BankPassCodeBean;
import com.cytatia.onlinered.bean.BankStatusGetBean;
import com.cytatia.onlinered.bean.BaseResult;
import com.cytatia.onlinered.bean.CityNewListBean;
import com.cytatia.onlinered.bean.CreatePayOrderBean;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.ButtonUtils;
import com.cytatia.onlinered.util.CountDownButtonHelper;
import com.cytatia.onlinered.util.PayResult;
import com.cytatia.onlinered.util.RxRegUtils;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;
import com.cytatia.onlinered.view.CityNumberPicker;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
* 银行卡绑定
*
* */
public class BankCardBindActivity extends BaseActivity {

    /**
     * Toolbar whose navigation icon runs the same back logic as onKeyDown, so any change to one
     * should be mirrored in the other.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ll_bank_name)
    LinearLayout llBankName;
    @BindView(R.id.ll_bank_account)
    LinearLayout llBankAccount;
    @BindView(R.id.ll_bank_name1)
    LinearLayout ll_bank_name1;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    /**
     * Container for the second-step fields (ID number, holder name, card number) used only for the
     * non-first bank; shown when stepSet becomes 2 and hidden again on back.
     */
    @BindView(R.id.ll_card_all)
    LinearLayout llCardAll;
    @BindView(R.id.bank_name)
    TextView bankName;
    @BindView(R.id.bank_account)
    TextView bankAccount;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.ide_phone)
    EditText idePhone;
    @BindView(R.id.ide_number)
    EditText ideNumber;
    @BindView(R.id.ide_type)
    TextView ideType;
    @BindView(R.id.ide_name)
    EditText ideName;
    @BindView(R.id.ide_card_number)
    EditText ideCardNumber;
    @BindView(R.id.ll_send_type)
    LinearLayout ll_send_type;
    @BindView(R.id.send_type)
    TextView send_type;
    /**
     * Group of ID/name/card fields used only when the first listed bank is chosen; visibility
     * follows the bank picked in listBankDialog or the bankType of bindData.
     */
    @BindView(R.id.ll_ide_all)
    LinearLayout llIdeAll;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;

    @BindView(R.id.so_number)
    EditText soNumber;
    @BindView(R.id.so_num_name)
    TextView so_num_name;
    @BindView(R.id.so_num_name1)
    TextView so_num_name1;
    @BindView(R.id.card_account)
    EditText cardAccount;
    @BindView(R.id.card_number)
    EditText cardNumber;
    @BindView(R.id.card_type)
    TextView cardType;

    @BindView(R.id.bank_address)
    TextView bankAddress;


    @BindView(R.id.ll_bank_address)
    LinearLayout llBankAddress;
    @BindView(R.id.ll_so_number)
    LinearLayout llSoNumber;
    @BindView(R.id.ll_card_account)
    LinearLayout llCardAccount;
    @BindView(R.id.ll_card_number)
    LinearLayout llCardNumber;
    @BindView(R.id.ll_card_type)
    LinearLayout llCardType;
    @BindView(R.id.ll_ide_type)
    LinearLayout llIdeType;
    @BindView(R.id.ll_ide_number)
    LinearLayout llIdeNumber;
    @BindView(R.id.ll_ide_name)
    LinearLayout llIdeName;
    @BindView(R.id.ll_ide_card_number)
    LinearLayout llIdeCardNumber;
    @BindView(R.id.ll_ide_phone)
    LinearLayout llIdePhone;

    @BindView(R.id.get_button)
    TextView getButton;

    /**
     * Holds the bank label chosen in listBankDialog; every request and verify handler compares it
     * with the first listed bank's name to pick between the ide* and card* fields, and an empty
     * value falls into the non-first-bank branch.
     */
    private String bankNameStr = "";
    /**
     * Branch identifiers returned by SearchBankListActivity (request 105) or copied from bindData;
     * sent as cnapsBranchId, eiconBankBranchId and acctOpenBranchName only on the non-first-bank
     * path.
     */
    private String typeId = "";
    private String typeCode = "";
    private String typeName = "";
    /**
     * Set once a verification amount has been requested for this card; afterwards the toolbar, the
     * back key, the amount dialog's cancel button and that dialog's dismiss listener all finish
     * the activity instead of stepping back.
     */
    private boolean isGetMoney = false;

    // 处理支付宝支付结果
    private Handler mHandler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Only what == 1 is produced, by payZhifuBao; any pending pay dialog is closed
                // before the status is examined.
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    if (payGetDialog != null && payGetDialog.isShowing()) {
                        payGetDialog.dismiss();
                    }

                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    // Status "9000" is shown as success and "8000" as still being confirmed; every
                    // other status, including null, is shown as failure.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToastShort("支付成功");
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.showToastShort("支付结果确认中");
                    } else {
                        ToastUtils.showToastShort("支付失败");
                    }

                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * WeChat API handle built in onCreate and used only by payForWx to hand the prepared request
     * to the WeChat app.
     */
    private IWXAPI api;

    /**
     * Form step: 1 shows bank selection, 2 shows the card-detail fields for the non-first bank;
     * tv_add validates a different field set per step, and back moves from 2 to 1 before it
     * finishes.
     */
    private int stepSet =1;

    /**
     * Countdown for the SMS code button; created only in dialogConvertInput, so when only the
     * amount dialog has been opened it stays null and doBindBankPay skips the countdown.
     */
    private CountDownButtonHelper mCountDownButtonHelper;
    Dialog chooseCityDialog;
    CityNumberPicker np3;
    CityNumberPicker np4;
    /**
     * Provinces loaded by getCityListCode, each carrying its city list; cityList is the city list
     * of the province currently selected in the picker, and tv_success reads cityCode from it by
     * index.
     */
    List<CityNewListBean.CityList> provinceList = new ArrayList<>();
    List<CityNewListBean.AreaList> cityList = new ArrayList<>();
    /**
     * Area code of the chosen city; empty until the picker is confirmed, and the branch search
     * refuses to open while it is empty.
     */
    private String cityCode = "";

    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.mobile_et)
    TextView mobileEt;

    private Dialog dialogMessage,dialogMoney;
    /**
     * Shared by both verification dialogs: each dialog builder reassigns them, so bindBankCode and
     * bindBankAmount always write into whichever dialog was built last.
     */
    TextView btn_right, tv_error;
    Dialog bottomDialog = null;
    private List<String> getList = new ArrayList<>();
    /**
     * Existing binding passed in by the caller; when present, onCreate pre-fills the form and
     * opens the amount dialog straight away.
     */
    private BankStatusGetBean.DataCard bindData;

    /**
     * Auth status from getAuthStatus: 1 routes tv_add to the SMS dialog, 2 to the amount dialog; 0
     * or any other value opens nothing.
     */
    private int typeStatus = 0;

    @Override
    protected String activityName() {
        return "银行卡";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status-bar setup runs before setContentView, and ButterKnife.bind must follow
        // setContentView so every @BindView field is filled before the code below touches it.
        SystemBarHelper.immersiveStatusBar(this, 0);
        SystemBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_bind_bank_card);
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.mipmap.tool_bar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once the amount has been requested, leaving means closing the screen; otherwise
                // step 2 returns to bank selection and restores the "next" label, and step 1
                // closes.
                if (isGetMoney){
                    finish();
                }else{
                    if (stepSet == 2) {
                        stepSet = 1;
                        tvAdd.setText("下一步");
                        llBank.setVisibility(View.VISIBLE);
                        llCardAll.setVisibility(View.GONE);
                    } else {
                        finish();
                    }
                }

            }
        });

        bindData = (BankStatusGetBean.DataCard) getIntent().getSerializableExtra("bindData");
        // The app-id string is passed to the SDK as written; the handle is only used later for
        // payForWx.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID");

        // per_type "2" switches all labels and hints to business-license wording, otherwise
        // ID-card wording; doBindBankPay uses the same flag to send memberGlobalType "68" or "1".
        if (SPUtil.getString("per_type").equals("2")) {
            ll_send_type.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            cardType.setText("营业执照");
            ideType.setText("营业执照");
            so_num_name.setText("统一社会信用代码");
            so_num_name1.setText("统一社会信用代码");
            ideName.setHint("营业执照上的公司名称");
            ideCardNumber.setHint("公司开户银行卡号");
        } else {
            ll_send_type.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            cardType.setText("身份证");
            ideType.setText("身份证");
            so_num_name.setText("身份证号");
            so_num_name1.setText("身份证号");
            ideName.setHint("请输入姓名");
            ideCardNumber.setHint("请输入银行卡号");
        }


        getAppInfo();
        // Starts loading provinces at once so the picker has data when ll_bank_address is tapped;
        // the load is asynchronous, so an early tap can open an empty picker.
        getCityListCode();

        if (bindData != null) {
            // bankType "1" is the first-listed-bank binding; bindData.mobile must be non-null
            // because dialogVerifyInput calls isEmpty on it, and a non-empty mobile locks the
            // get-amount button and sets isGetMoney.
            if (bindData.bankType.equals("1")) {
                bankNameStr = "平安银行";
                llIdeAll.setVisibility(View.VISIBLE);
                dialogVerifyInput(bindData.mobile);
                ideNumber.setText(bindData.memberGlobalId);
                ideName.setText(bindData.memberName);
                ideCardNumber.setText(bindData.memberAcctNo);
            } else {
                // Any other bankType jumps straight to step 2 with the stored card fields, so the
                // region and bank selectors are skipped and bankAddress stays empty.
                stepSet = 2;
                tvAdd.setText("验证");
                llBank.setVisibility(View.GONE);
                llCardAll.setVisibility(View.VISIBLE);
                llIdeAll.setVisibility(View.GONE);
                // "1" and "68" are the same memberGlobalType codes doBindBankPay sends, mapped
                // back to ID-card or business-license labels; any other value keeps the labels
                // chosen from per_type above.
                if (bindData.memberGlobalType.equals("1")) {
                    cardType.setText("身份证");
                    ideType.setText("身份证");
                    so_num_name.setText("身份证号");
                    so_num_name1.setText("身份证号");
                }else if(bindData.memberGlobalType.equals("68")){
                    cardType.setText("营业执照");
                    ideType.setText("营业执照");
                    so_num_name.setText("统一社会信用代码");
                    so_num_name1.setText("统一社会信用代码");
                }

                dialogVerifyInput(bindData.mobile);
                bankName.setText("其他银行");
                bankAddress.setText("");
                bankAccount.setText(bindData.acctOpenBranchName);
                soNumber.setText(bindData.memberGlobalId);
                cardAccount.setText(bindData.memberName);
                cardNumber.setText(bindData.memberAcctNo);
                // Restores the branch identifiers so a later doBindBankPay sends the same branch
                // without the user searching again.
                typeId = bindData.cnapsBranchId;
                typeName = bindData.acctOpenBranchName;
                typeCode = bindData.eiconBankBranchId;
            }
        }
    }


    //短信验证码验证
    private void dialogConvertInput() {
        // A fresh dialog is built on every call, replacing dialogMessage, btn_right, tv_error and
        // the countdown helper, so these fields always point at the newest SMS dialog.
        dialogMessage = new Dialog(BankCardBindActivity.this, R.style.BottomDialog);
        View dialogContent = LayoutInflater.from(this).inflate(R.layout.dialog_bank_input_phone, null);
        dialogMessage.setContentView(dialogContent);

        EditText et_num = dialogMessage.findViewById(R.id.et_num);
        EditText et_money = dialogMessage.findViewById(R.id.et_money);
        Button get_code = dialogMessage.findViewById(R.id.get_code);
        // The countdown is bound to this dialog's code button and is started only from
        // doBindBankPay after the server accepts the request.
        mCountDownButtonHelper = new CountDownButtonHelper(get_code, "重新获取", 120, 1);
        TextView tvMsg = (TextView) dialogMessage.findViewById(R.id.tv_msg);
        TextView btnLeft = (TextView) dialogMessage.findViewById(R.id.btn_left);
        btn_right = (TextView) dialogMessage.findViewById(R.id.btn_right);
        tv_error = (TextView) dialogMessage.findViewById(R.id.tv_error);
        et_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fast-double-click guard drops repeated taps, and the phone must be non-empty
                // and pass RxRegUtils.is11 before doBindBankPay sends the binding request with
                // that phone.
                if (!ButtonUtils.isFastDoubleClick()) {
                    if (et_num.getText().toString().trim().equals("")) {
                        ToastUtils.showToastShort("请输入手机号码");
                        return;
                    }

                    if (!RxRegUtils.is11(et_num.getText().toString())) {
                        ToastUtils.showToastShort("请输入正确的手机号");
                        return;
                    }
                    doBindBankPay(et_num.getText().toString().trim(), get_code);
                }
            }
        });

        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogMessage.dismiss();
            }
        });

        //验证验证码
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires both the phone and the entered code; the phone is only checked for
                // presence here, while the card number sent depends on bankNameStr.
                if (!ButtonUtils.isFastDoubleClick()) {
                    String number = et_num.getText().toString().trim();
                    if ("".equals(number) || "".equals(number)) {
                        ToastUtils.showToastShort("请输入手机号码");
                        return;
                    }
                    String money = et_money.getText().toString().trim();
                    if ("".equals(money) || "".equals(money)) {
                        ToastUtils.showToastShort("请输入验证码");
                        return;
                    }
                    if (bankNameStr.equals("平安银行")) {
                        bindBankCode(money, ideCardNumber.getText().toString());
                    } else {
                        bindBankCode(money, cardNumber.getText().toString());
                    }
                }
            }
        });
        dialogMessage.show();
    }

    //金额验证
    private void dialogVerifyInput(String mobile) {
        // Amount-verification dialog; outside taps are disabled so it can only be closed by its
        // buttons, back, or code paths that dismiss it.
        dialogMoney = new Dialog(BankCardBindActivity.this, R.style.BottomDialog);
        View dialogContent = LayoutInflater.from(this).inflate(R.layout.dialog_bank_verify_phone, null);
        dialogMoney.setContentView(dialogContent);
        dialogMoney.setCanceledOnTouchOutside(false);

        EditText et_num = dialogMoney.findViewById(R.id.et_num);
        EditText et_money = dialogMoney.findViewById(R.id.et_money);
        Button get_code = dialogMoney.findViewById(R.id.get_code);

        TextView tvMsg = (TextView) dialogMoney.findViewById(R.id.tv_msg);
        TextView btnLeft = (TextView) dialogMoney.findViewById(R.id.btn_left);
        btn_right = (TextView) dialogMoney.findViewById(R.id.btn_right);
        tv_error = (TextView) dialogMoney.findViewById(R.id.tv_error);
        // The amount field accepts digits with a decimal point, since the user types the small
        // amount received on the card.
        et_money.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        // The error line starts invisible; bindBankAmount makes it visible only when a retry count
        // or exhaustion message is shown.
        tv_error.setVisibility(View.INVISIBLE);


        et_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // A non-empty mobile means the amount was already requested earlier (the bindData path):
        // the phone is filled in, the button is greyed and disabled, and isGetMoney becomes true.
        // An empty string ("" from tv_add or getBankStatusCode) leaves the button usable.
        if (!mobile.isEmpty()) {
            et_num.setText(mobile);
            get_code.setEnabled(false);
            get_code.setText("已获取验证金额");
            isGetMoney = true;
            get_code.setBackgroundResource(R.drawable.bg_mine_cccccc);
            get_code.setTextColor(getResources().getColor(R.color.color999999));
        } else {
            get_code.setClickable(true);
        }

        get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtils.isFastDoubleClick()) {
                    if (et_num.getText().toString().trim().equals("")) {
                        ToastUtils.showToastShort("请输入手机号码");
                        return;
                    }

                    if (!RxRegUtils.is11(et_num.getText().toString())) {
                        ToastUtils.showToastShort("请输入正确的手机号");
                        return;
                    }
                    doBindBankPay(et_num.getText().toString().trim(), get_code);
                }
            }
        });

        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogMoney.dismiss();
                // After the amount was requested, cancelling leaves the screen as well; the
                // dismiss listener below would also finish in that case.
                if (isGetMoney){
                    finish();
                }
            }
        });

        //验证金额
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ButtonUtils.isFastDoubleClick()) {
                    String number = et_num.getText().toString().trim();
                    if ("".equals(number) || "".equals(number)) {
                        ToastUtils.showToastShort("请输入手机号码");
                        return;
                    }
                    String money = et_money.getText().toString().trim();
                    if ("".equals(money) || "".equals(money)) {
                        ToastUtils.showToastShort("请输入金额");
                        return;
                    }
                    // Sends the typed amount with the card number from the field set matching
                    // bankNameStr; the phone entered here is only checked for presence.
                    if (bankNameStr.equals("平安银行")) {
                        bindBankAmount(money, ideCardNumber.getText().toString());
                    } else {
                        bindBankAmount(money, cardNumber.getText().toString());
                    }

                }
            }
        });
        dialogMoney.show();
        // Every dismissal, including the one bindBankAmount does on success, finishes the activity
        // when isGetMoney is set.
        dialogMoney.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (isGetMoney){
                    finish();
                }
            }
        });
    }

    private void dialogConvertFail() {
        final Dialog dialog = new Dialog(BankCardBindActivity.this, R.style.BottomDialog);
        View dialogContent = LayoutInflater.from(this).inflate(R.layout.dialog_bank_verify_fail, null);
        dialog.setContentView(dialogContent);

        TextView tvMsg = (TextView) dialog.findViewById(R.id.tv_msg);
        TextView btnLeft = (TextView) dialog.findViewById(R.id.btn_left);
        TextView btnRight = (TextView) dialog.findViewById(R.id.btn_right);

        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Single click handler for the bound rows; the rows grouped before the first break do nothing
     * on click.
     */
    @OnClick({R.id.ll_bank_name, R.id.ll_bank_name1, R.id.ll_bank_address, R.id.ll_bank_account, R.id.ll_bank,
            R.id.ll_card_type, R.id.ll_so_number, R.id.ll_card_account, R.id.ll_card_number,
            R.id.ll_ide_type, R.id.ll_ide_number, R.id.ll_ide_name, R.id.ll_ide_card_number, R.id.ll_ide_phone,
            R.id.ll_phone, R.id.tv_add})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_bank_name:
            case R.id.ll_bank_name1:
                listBankDialog();
                break;

            case R.id.ll_bank:
            case R.id.ll_phone:
            case R.id.ll_card_type:
            case R.id.ll_card_number:
            case R.id.ll_so_number:
            case R.id.ll_card_account:
            case R.id.ll_ide_type:
            case R.id.ll_ide_number:
            case R.id.ll_ide_name:
            case R.id.ll_ide_card_number:
            case R.id.ll_ide_phone:

                break;
            case R.id.ll_bank_address:
                initCityList();
                break;
            case R.id.ll_bank_account:

                // The branch search needs a city area code, so the region must be confirmed first;
                // the chosen branch returns through onActivityResult with request code 105.
                if (cityCode.equals("")) {
                    ToastUtils.showToastShort("请选择开户行地址");
                    return;
                }
                intent = new Intent(BankCardBindActivity.this, SearchBankListActivity.class);
                intent.putExtra("cityCode", cityCode);
                startActivityForResult(intent, 105);
                break;

            case R.id.tv_add:
                // Step 1 validates only the fields of the chosen bank path and then asks the
                // server for the auth status; getBankStatusCode decides whether a dialog opens or
                // step 2 is shown.
                if (stepSet == 1) {

                    if (bankNameStr.equals("平安银行")) {
                        if (ideNumber.getText().toString().isEmpty()) {
                            ToastUtils.showToastShort("请输入证件号");
                            return;
                        }
                        if (ideName.getText().toString().isEmpty()) {
                            ToastUtils.showToastShort("请输入姓名");
                            return;
                        }
                        if (ideCardNumber.getText().toString().isEmpty()) {
                            ToastUtils.showToastShort("请输入银行卡号");
                            return;
                        }

                        getBankStatusCode();
                    } else {
                        // For the non-first bank, the check looks at the displayed bank, region
                        // and branch labels, not at typeId or cityCode.
                        if (bankName.getText().toString().isEmpty()) {
                            ToastUtils.showToastShort("请选择银行");
                            return;
                        }
                        if (bankAddress.getText().toString().isEmpty()) {
                            ToastUtils.showToastShort("请选择开户行地址");
                            return;
                        }
                        if (bankAccount.getText().toString().isEmpty()) {
                            ToastUtils.showToastShort("请选择开户行");
                            return;
                        }
                        getBankStatusCode();
                    }

                } else if (stepSet == 2) {
                    // Step 2 reuses typeStatus from the earlier getBankStatusCode call instead of
                    // asking again; passing "" to dialogVerifyInput keeps its get-amount button
                    // enabled.
                    if (soNumber.getText().toString().isEmpty()) {
                        ToastUtils.showToastShort("请输入证件号");
                        return;
                    }
                    if (cardAccount.getText().toString().isEmpty()) {
                        ToastUtils.showToastShort("请输入姓名");
                        return;
                    }
                    if (cardNumber.getText().toString().isEmpty()) {
                        ToastUtils.showToastShort("请输入银行卡号");
                        return;
                    }
                    //身份认证/营业认证状态（0.未认证 1.身份认证 2.营业认证）
                    if (typeStatus == 1) {
                        dialogConvertInput();
                    } else if (typeStatus == 2) {
                        dialogVerifyInput("");
                    }
                }


                break;
        }
    }


    /**
     * Replaces provinceList only when RestClient.processResponseError accepts the response; on a
     * network error the list keeps its earlier contents, which is empty on first load.
     */
    public void getCityListCode() {
        RestClient.apiService()
                .getProvinceCityList()
                .enqueue(new Callback<CityNewListBean>() {
                    @Override
                    public void onResponse(Call<CityNewListBean> call, Response<CityNewListBean> response) {
                        if (RestClient.processResponseError(BankCardBindActivity.this, response)) {
                            provinceList.clear();
                            provinceList.addAll(response.body().getData());
                        }
                    }

                    @Override
                    public void onFailure(Call<CityNewListBean> call, Throwable t) {
                        RestClient.processNetworkError(BankCardBindActivity.this, t);
                    }
                });
    }

    /**
     * Checks the SMS code for the given card. Success requires retCode 0, non-null data and
     * transaction code "000000", and then closes the dialog and the screen.
     */
    public void bindBankCode(String code, String cardNumber) {
        Map<String, String> params = new HashMap<>();
        params.put("messageCheckCode", "" + code);
        params.put("memberAcctNo", "" + cardNumber);
        RestClient.apiService()
                .bindBankCodeMap(params)
                .enqueue(new Callback<BankPassCodeBean>() {
                    @Override
                    public void onResponse(Call<BankPassCodeBean> call, Response<BankPassCodeBean> response) {
                        if (response.body() != null && response.body().getRetCode() == 0
                                && response.body().getData() != null && response.body().getData().getTxnReturnCode().equals("000000")) {
                            dialogMessage.dismiss();
                            finish();
                            return;
                        }
                        if (RestClient.processResponseError(BankCardBindActivity.this, response)) {
                            // Remaining tries between 1 and 4 are shown (for example 3 gives a "3
                            // tries left" message). 0 shows the exhausted message and relabels the
                            // confirm button. Any other count, or null data, dismisses and
                            // finishes. Only the text of tv_error is set here, not its visibility.
                            if (response.body().getData() != null && response.body().getData().getBindReUnionPayNum() > 0 && response.body().getData().getBindReUnionPayNum() < 5) {
                                tv_error.setText("验证失败，请重新输入验证码，剩余验证次数" + response.body().getData().getBindReUnionPayNum() + "次");
                            } else if (response.body().getData() != null && response.body().getData().getBindReUnionPayNum() == 0) {
                                tv_error.setText("验证次数已用尽，请重新验证");
                                btn_right.setText("重新验证");
                            } else {
                                dialogMessage.dismiss();
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BankPassCodeBean> call, Throwable t) {
                        RestClient.processNetworkError(BankCardBindActivity.this, t);
                    }
                });
    }

    //验证金额
    public void bindBankAmount(String amount, String cardNumber) {
        RestClient.apiService()
                .bankCheckAmount("" + amount,"" + cardNumber)
                .enqueue(new Callback<BankPassCodeBean>() {
                    @Override
                    public void onResponse(Call<BankPassCodeBean> call, Response<BankPassCodeBean> response) {
                        if (response.body() != null && response.body().getRetCode() == 0
                                && response.body().getData() != null && response.body().getData().getTxnReturnCode().equals("000000")) {
                            dialogMoney.dismiss();
                            finish();
                            return;
                        }
                        if (RestClient.processResponseError(BankCardBindActivity.this, response)) {
                            if (response.body().getData() != null && response.body().getData().getBindReUnionPayNum() > 0 && response.body().getData().getBindReUnionPayNum() < 5) {
                                tv_error.setVisibility(View.VISIBLE);
                                tv_error.setText("验证失败，请重新输入金额，剩余验证次数" + response.body().getData().getBindReUnionPayNum() + "次");
                            } else if (response.body().getData() != null && response.body().getData().getBindReUnionPayNum() == 0) {
                                tv_error.setVisibility(View.VISIBLE);
                                tv_error.setText("验证次数已用尽，请重新验证");
                                btn_right.setText("重新验证");
                            } else {
                                tv_error.setVisibility(View.GONE);
                                dialogMoney.dismiss();
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BankPassCodeBean> call, Throwable t) {
                        RestClient.processNetworkError(BankCardBindActivity.this, t);
                    }
                });
    }


    /**
     * Sends the binding request that makes the server issue an SMS code or a verification amount.
     * The bank path picks which fields and branch ids are sent, and per_type picks
     * memberGlobalType. Both verification dialogs call it with their phone and code button.
     */
    public void doBindBankPay(String phone, Button buttonGet) {
        Map<String, String> params = new HashMap<>();
        if (SPUtil.getString("per_type").equals("2")) {
            params.put("memberGlobalType", "68");
        } else {
            params.put("memberGlobalType", "1");
        }

        if (bankNameStr.equals("平安银行")) {
            params.put("bankType", "1");
            //证件号码、会员姓名、银行账户号码
            params.put("memberName", "" + ideName.getText().toString());
            params.put("memberGlobalId", "" + ideNumber.getText().toString());
            params.put("memberAcctNo", "" + ideCardNumber.getText().toString());
        } else {
            params.put("bankType", "2");
            params.put("acctOpenBranchName", "" + typeName);
            params.put("eiconBankBranchId", "" + typeCode);


            params.put("cnapsBranchId", "" + typeId);
            params.put("memberName", "" + cardAccount.getText().toString());
            params.put("memberGlobalId", "" + soNumber.getText().toString());
            params.put("memberAcctNo", "" + cardNumber.getText().toString());
        }
        params.put("mobile", "" + phone);

        RestClient.apiService()
                .bindBankPayMap(params)
                .enqueue(new Callback<BankPassCodeBean>() {
                    @Override
                    public void onResponse(Call<BankPassCodeBean> call, Response<BankPassCodeBean> response) {
                        // When the body reports retCode 1, a payment order is created first via
                        // vipOrderGet; the response is still passed to processResponseError
                        // afterwards.
                        if(response.body()!=null)
                        if (response.body().getRetCode() == 1){
                            vipOrderGet();
                        }

                        if (RestClient.processResponseError(BankCardBindActivity.this, response)) {

                            // Starts the countdown only when the SMS dialog has created a helper;
                            // it is null when only the amount dialog has been opened.
                            if (mCountDownButtonHelper != null) {
                                mCountDownButtonHelper.start();
                            }

                            // For business accounts (per_type "2") the request stands for the
                            // verification amount, so isGetMoney turns on and leaving now closes
                            // the screen. The button is only restyled here, not disabled.
                            if (SPUtil.getString("per_type").equals("2")) {
                                buttonGet.setText("已获取验证金额");
                                isGetMoney = true;
                            } else {
                                buttonGet.setText("已获取验证码");
                            }

                            buttonGet.setBackgroundResource(R.drawable.bg_mine_cccccc);
                            buttonGet.setTextColor(getResources().getColor(R.color.color999999));
                        }
                    }

                    @Override
                    public void onFailure(Call<BankPassCodeBean> call, Throwable t) {
                        RestClient.processNetworkError(BankCardBindActivity.this, t);
                    }
                });
    }


    /**
     * Builds a new full-width bottom picker on every tap. np3 lists provinces and np4 lists the
     * cities of the selected province, and confirming writes the "province/city" label and
     * cityCode.
     */
    private void initCityList() {
        this.chooseCityDialog = new Dialog(this, R.style.BottomDialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_address_city_choice, (ViewGroup) null);
        this.chooseCityDialog.setContentView(inflate);
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        inflate.setLayoutParams(layoutParams);
        this.chooseCityDialog.setCanceledOnTouchOutside(true);
        this.chooseCityDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = this.chooseCityDialog.getWindow().getAttributes();
        attributes.width = -1;
        this.chooseCityDialog.getWindow().setAttributes(attributes);

        np3 = chooseCityDialog.findViewById(R.id.numberPicker1);
        np4 = chooseCityDialog.findViewById(R.id.numberPicker2);
        setNumberPickerDividerColor(np3);
        setNumberPickerDividerColor(np4);

        // Blocking descendant focus keeps the pickers' inner edit text from taking focus and
        // opening the keyboard, so values change only by scrolling.
        np4.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        np3.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        np3.setWrapSelectorWheel(false);
        np4.setWrapSelectorWheel(false);
        setPickerValues1(np3, provinceList);
        np3.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                // On a province change, cityList and np4 switch to that province's cities, keeping
                // the np4 index aligned with cityList when confirming.
                cityList = provinceList.get(newVal).getCityList();
                if (provinceList.size() > 0) {
                    setThirdLevel1(np4, provinceList.get(newVal).getCityList());
                }

            }
        });
        np4.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (cityList.size() > 0) {
                    cityList.get(newVal);
                }
            }
        });

        // Preselects the first province's cities so np4 is filled before any scroll; with no
        // provinces loaded, both pickers stay empty.
        if (provinceList.size() > 0) {
            cityList = provinceList.get(0).getCityList();
            setThirdLevel1(np4, provinceList.get(0).getCityList());
        }

        this.chooseCityDialog.findViewById(R.id.tv_success).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refuses to confirm when either picker has no names or the current province has
                // no cities, for example when the city list has not loaded yet.
                if (np3.getDisplayedValues() == null || np4.getDisplayedValues() == null || cityList.isEmpty()) {
                    ToastUtils.showToastShort("请选择开户行地址");
                    return;
                }
                bankAddress.setText(
                        np3.getDisplayedValues()[np3.getValue()]
                                + "/"
                                + np4.getDisplayedValues()[np4.getValue()]
                );
                // np4's index selects the entry in cityList, which always holds the selected
                // province's cities, so the code and the displayed city name match.
                cityCode = cityList.get(np4.getValue()).getCity_oraareacode();
                chooseCityDialog.dismiss();
            }
        });

        this.chooseCityDialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseCityDialog.dismiss();
            }
        });
        this.chooseCityDialog.show();
    }

    /**
     * Uses reflection to find NumberPicker's private field named "mSelectionDivider" and replaces
     * it with a solid divider color. If no field has that name nothing changes, and failures while
     * setting it are only printed.
     */
    private void setNumberPickerDividerColor(NumberPicker number) {
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    pf.set(number, new ColorDrawable(ContextCompat.getColor(this, R.color.colorE1E1E1)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Fills the picker with the province names and returns them. The range is reset to 0..0 before
     * new values are set, so the displayed array is never shorter than the range: with 30 old
     * names and 5 new ones, max goes to 0, the 5 names are set, then max goes to 4.
     */
    protected String[] setPickerValues1(CityNumberPicker numberPicker, List<CityNewListBean.CityList> firList) {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < firList.size(); i++) {
            arrayList.add(firList.get(i).getNode_nodename());
        }
        String[] strArr = (String[]) arrayList.toArray(new String[arrayList.size()]);
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(0);
        // With an empty list the picker stays at range 0..0 and keeps any earlier names, so
        // tv_success's null check only catches a picker that was never filled.
        if (strArr.length > 0) {
            numberPicker.setDisplayedValues(strArr);
        }
        if (arrayList.size() > 0) {
            numberPicker.setMaxValue(arrayList.size() - 1);
        }
        return strArr;
    }

    /**
     * Sets the city names using the same 0..0 reset as setPickerValues1. The picker is updated
     * after each added name, and its final state holds all names with max = size - 1, for example
     * 0..11 for 12 cities. An empty list leaves the picker unchanged.
     */
    protected void setThirdLevel1(CityNumberPicker numberPicker, List<CityNewListBean.AreaList> secLists) {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < secLists.size(); i++) {
            arrayList.add(secLists.get(i).getCity_areaname());
            String[] strArr = (String[]) arrayList.toArray(new String[arrayList.size()]);
            numberPicker.setMinValue(0);
            numberPicker.setMaxValue(0);
            numberPicker.setDisplayedValues(strArr);
            numberPicker.setMaxValue(arrayList.size() - 1);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result for request 105 (the branch search) updates the branch ids and
        // label; a cancelled search keeps the previous choice.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 105) {
                typeId = data.getStringExtra("typeId");
                typeName = data.getStringExtra("typeName");
                typeCode = data.getStringExtra("typeCode");
                bankAccount.setText(typeName);
            }
        }
    }

    /**
     * Bottom sheet listing two bank options, rebuilt on each tap. Choosing one sets bankNameStr,
     * which later steers validation, the verify dialogs and the request fields.
     */
    private void listBankDialog() {
        bottomDialog = new Dialog(BankCardBindActivity.this, R.style.BottomDialog);
        View dialogContent = LayoutInflater.from(BankCardBindActivity.this).inflate(R.layout.dialog_bank_choice_get, null);
        bottomDialog.setContentView(dialogContent);
        ViewGroup.LayoutParams layoutParams = dialogContent.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        dialogContent.setLayoutParams(layoutParams);

        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = bottomDialog.getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        bottomDialog.getWindow().setAttributes(attributes);

        TextView contentTv = bottomDialog.findViewById(R.id.content_tv);
        TextView tvMiss = (TextView) bottomDialog.findViewById(R.id.tv_miss);
        contentTv.setText("");
        RecyclerView recyclerList = (RecyclerView) bottomDialog.findViewById(R.id.recycler_list);
        recyclerList.setLayoutManager(Util.getRecyclerViewManager(false, BankCardBindActivity.this));

        BankNameListAdapter adapter = new BankNameListAdapter(BankCardBindActivity.this);
        recyclerList.setAdapter(adapter);

        adapter.clickItem(new BankNameListAdapter.clickItem() {
            @Override
            public void getId(String data, int type) {
                bankNameStr = data;
                bankName.setText(data);
                // The first listed bank shows its ID field group and a "verify" label; the other
                // option hides it and shows "next". stepSet is not touched here.
                if (data.equals("平安银行")) {
                    llIdeAll.setVisibility(View.VISIBLE);
                    tvAdd.setText("验证");
                } else {
                    llIdeAll.setVisibility(View.GONE);
                    tvAdd.setText("下一步");
                }
                bottomDialog.dismiss();
            }
        });

        // The list is cleared before filling so reopening the sheet shows exactly the two options.
        getList.clear();
        getList.add("平安银行");
        getList.add("其他银行");
        adapter.setData(getList);

        tvMiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomDialog != null) {
                    bottomDialog.cancel();
                }
            }
        });
        bottomDialog.show();
    }

    //获取认证状态  getAuthStatus  0.未认证 1.身份认证 2.营业认证
    public void getBankStatusCode() {
        RestClient.apiService()
                .getAuthStatus()
                .enqueue(new Callback<BankStatusGetBean>() {
                    @Override
                    public void onResponse(Call<BankStatusGetBean> call, Response<BankStatusGetBean> response) {
                        if (RestClient.processResponseError(BankCardBindActivity.this, response)) {
                            BankStatusGetBean.Data authData = response.body().getData();
                            typeStatus =  authData.getAuthenticationStatus();
                            if (bankNameStr.equals("平安银行")) {
                                //身份认证/营业认证状态（0.未认证 1.身份认证 2.营业认证）
                                if (typeStatus == 1) {
                                    dialogConvertInput();
                                } else if (typeStatus == 2) {
                                    dialogVerifyInput("");
                                }
                            } else {
                                //其他银行：进入第二步填写证件和卡号
                                stepSet = 2;
                                tvAdd.setText("验证");
                                llBank.setVisibility(View.GONE);
                                llCardAll.setVisibility(View.VISIBLE);
                                llIdeAll.setVisibility(View.GONE);

                                if (typeStatus == 1) {
                                    cardType.setText("身份证");
                                    ideType.setText("身份证");
                                    so_num_name.setText("身份证号");
                                    so_num_name1.setText("身份证号");
                                }else if(typeStatus == 2){
                                    cardType.setText("营业执照");
                                    ideType.setText("营业执照");
                                    so_num_name.setText("统一社会信用代码");
                                    so_num_name1.setText("统一社会信用代码");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BankStatusGetBean> call, Throwable t) {
                        RestClient.processNetworkError(BankCardBindActivity.this, t);
                    }
                });
    }

    /**
     * Handles the back key with the same rules as the toolbar arrow and always consumes it, so the
     * activity never gets the default back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            long currentTime = System.currentTimeMillis();

            if (isGetMoney){
                finish();
            }else{
                if (stepSet == 2) {
                    stepSet = 1;
                    tvAdd.setText("下一步");
                    llBank.setVisibility(View.VISIBLE);
                    llCardAll.setVisibility(View.GONE);
                } else {
                    finish();
                }
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Amount and order id of the most recent order from vipOrderGet; payGetDialog is the
     * pay-method sheet, which the Alipay handler and onResume close after a result.
     */
    double payNum;
    String orderId;
    Dialog payGetDialog;

    /**
     * Creates a payment order with type "8" and, when the response is accepted and has a body,
     * shows the pay-method sheet with its amount and id.
     */
    private void vipOrderGet() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "8");
        RestClient.apiService()
                .createPayOrder(params)
                .enqueue(new Callback<CreatePayOrderBean>() {
                    @Override
                    public void onResponse(Call<CreatePayOrderBean> call, Response<CreatePayOrderBean> response) {
                        if (RestClient.processResponseError(BankCardBindActivity.this, response)) {
                            if (response.body() != null) {
                                payNum = response.body().getData().getPayAmount();
                                orderId = response.body().getData().getOrderId();
                                showPayDialog("" + payNum, orderId);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CreatePayOrderBean> call, Throwable t) {
                        if (null != t) {
                            RestClient.processNetworkError(BankCardBindActivity.this, t);
                        }

                    }
                });
    }

    /**
     * Full-screen bottom sheet for choosing WeChat or Alipay. Alipay starts checked, and each row
     * click checks its own box and clears the other, so exactly one stays selected.
     */
    void showPayDialog(String payNum, String orderId) {
        payGetDialog = new Dialog(BankCardBindActivity.this, R.style.BottomDialog);
        View dialogContent = LayoutInflater.from(BankCardBindActivity.this).inflate(R.layout.dialog_new_pay_way, null);
        payGetDialog.setContentView(dialogContent);
        ViewGroup.LayoutParams layoutParams = dialogContent.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        dialogContent.setLayoutParams(layoutParams);

        payGetDialog.setCanceledOnTouchOutside(true);
        payGetDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = payGetDialog.getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        payGetDialog.getWindow().setAttributes(attributes);

        LinearLayout ll_pay_wx = (LinearLayout) payGetDialog.findViewById(R.id.ll_pay_wx);
        LinearLayout ll_pay_zfb = (LinearLayout) payGetDialog.findViewById(R.id.ll_pay_zfb);
        CheckBox cb_z = (CheckBox) payGetDialog.findViewById(R.id.cb_z);
        CheckBox cb_w = (CheckBox) payGetDialog.findViewById(R.id.cb_w);
        TextView tv_money = (TextView) payGetDialog.findViewById(R.id.tv_money);
        TextView tv_btn = (TextView) payGetDialog.findViewById(R.id.tv_btn);
        TextView tv_cancel = (TextView) payGetDialog.findViewById(R.id.tv_cancel);

        tv_money.setText("￥" + payNum);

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
                // WeChat is used only when its box is checked; otherwise Alipay is used. The
                // orderId captured here is this method's parameter, not the field.
                if (cb_w.isChecked()) {
                    //微信支付
                    getPayData(2, orderId);

                } else {
                    //支付宝支付
                    getPayData(3, orderId);
                }
            }
        });
        payGetDialog.show();
    }

    //payType：2=微信支付 3=阿里支付
    public void getPayData(int payType, String orderId) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("tradeType", "6");
        params.put("payType", "" + payType);
        RestClient.apiService()
                .payGateWay(params)
                .enqueue(new Callback<BaseResult>() {
                    @Override
                    public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                        if (RestClient.processResponseError(BankCardBindActivity.this, response)) {
                            Map<String, String> mapData = (Map<String, String>) response.body().getData();
                            if (payType == 2) {
                                payForWx(mapData);
                            } else if (payType == 3) {
                                payZhifuBao(mapData);
                            } else {
                                ToastUtils.showToastShort("支付方式存在问题，请联系客服！");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResult> call, Throwable t) {
                        RestClient.processNetworkError(BankCardBindActivity.this, t);
                    }
                });
    }

    /**
     * Copies the gateway's map keys into a WeChat PayReq; packageValue is the fixed value WeChat's
     * app-pay request expects. Missing keys become null fields, and the outcome reaches this
     * screen only through the value onResume reads.
     */
    public void payForWx(Map<String, String> mapWx) {
//微信支付参数
        PayReq req = new PayReq();
        req.appId = mapWx.get("appid");
        req.partnerId = mapWx.get("partnerid");
        req.prepayId = mapWx.get("prepayid");
        req.nonceStr = mapWx.get("noncestr");
        req.timeStamp = mapWx.get("timestamp");
        req.packageValue = "Sign=WXPay";
        req.sign = mapWx.get("sign");
        req.extData = "app data";
        api.sendReq(req);
    }

    /**
     * The gateway's "action" entry is the order string for Alipay's payV2. payV2 blocks until the
     * user finishes, so it runs on a new thread and posts its result map to mHandler1 as message
     * 1.
     */
    public void payZhifuBao(Map<String, String> mapZfb) {
        final String payInfo = mapZfb.get("action");
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                final PayTask payTask = new PayTask(BankCardBindActivity.this);
                Map<String, String> result = payTask.payV2(payInfo, true);
                Message message = new Message();
                message.what = 1;
                message.obj = result;
                mHandler1.sendMessage(message);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Reads the stored WeChat pay result on every resume: 1 shows success and closes the pay
     * sheet, 2 shows failure, 3 shows cancellation. The stored value is then reset to 0 so each
     * result is shown only once.
     */
    @Override
    public void onResume() {
        super.onResume();
        int payOrderWx = SPUtil.getInt("wxCode ");

        if (payOrderWx == 1) {
            ToastUtils.showToastShort("支付成功");
            if (payGetDialog != null && payGetDialog.isShowing()) {
                payGetDialog.dismiss();
            }
        } else if (payOrderWx == 2) {
            ToastUtils.showToastShort("支付失败");
        } else if (payOrderWx == 3) {
            ToastUtils.showToastShort("支付取消");
        }

        SPUtil.saveInt("wxCode ", 0);
    }

    private void getAppInfo() {
    }

}
