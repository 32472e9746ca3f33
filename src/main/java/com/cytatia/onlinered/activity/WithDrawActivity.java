/*
 * Runs a withdrawal screen where the user types an amount, checked against an available balance
 * fetched from the server. Each onResume requests the balance; a successful response fills data
 * and money, which the text watcher, allGet and tixian all read. The watcher shows or hides the
 * over-balance message and the deduction line, and enables or greys out tv_get for each edit.
 * Tapping tv_get checks the amount against a one-unit minimum and the balance, then sendMessage
 * posts it. On success that opens WithDrawMessageActivity with the returned order numbers and
 * finishes this screen.
 */
package com.cytatia.onlinered.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytatia.onlinered.R;
import com.cytatia.onlinered.bean.AccountMessageBean;
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.util.CashierInputFilter;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithDrawActivity extends AppCompatActivity {
    @BindView(R.id.ll_zfb)
    LinearLayout ll_zfb;
    /**
     * Available balance as a string. Until the first successful balance response it stays "0.0",
     * so any positive entry counts as over the balance: typing 5 shows tv_over and disables
     * tv_get.
     */
    String money="0.0";

    @BindView(R.id.ll_wx)
    LinearLayout ll_wx;
    @BindView(R.id.ll_freeiz)
    LinearLayout ll_freeiz;
    /**
     * Taken from the launching intent's "tag" extra; getMsg is its only reader.
     */
    String tag;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_freeiz)
    TextView tv_freeiz;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.tv_over)
    TextView tv_over;
    @BindView(R.id.tv_get)
    TextView tv_get;
    @BindView(R.id.ll_have)
    LinearLayout ll_have;
    @BindView(R.id.cb_wx)
    CheckBox cb_wx;
@BindView(R.id.cb_zfb)
   CheckBox cb_zfb;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.tv_btn)
    TextView tv_btn;
    @BindView(R.id.tv_have_get)
    TextView tv_have_get;
    @BindView(R.id.tv_have_sur)
    TextView tv_have_sur;

    boolean firstIn;
    /**
     * Latest balance response; null until one succeeds, and while null allGet does nothing and the
     * watcher skips the deduction line.
     */
    AccountMessageBean data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarHelper.immersiveStatusBar(this, 0);
        SystemBarHelper.setStatusBarDarkMode(this);
        setContentView(R.layout.activity_with_draw);
        ButterKnife.bind(this);
         tag=getIntent().getStringExtra("tag");
        firstIn=true;
        et_money.setHint("");
        // tv_get starts enabled and red, before any amount or balance is known.
        tv_get.setBackground(getResources().getDrawable(R.drawable.bg_mine_red));
        tv_get.setClickable(true);
        //输入的金额小数点后保留
          CashierInputFilter cif=new CashierInputFilter();
          InputFilter[] inputFilter=new InputFilter[]{cif};
          et_money.setFilters(inputFilter);
        // afterTextChanged runs for every edit, including the programmatic setText calls in allGet
        // and sendMessage.
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The deduction area is visible only while the field holds text.
                if (s.length()>0){
                    ll_have.setVisibility(View.VISIBLE);
                    tv_have_get.setVisibility(View.VISIBLE);
                }else {
                    ll_have.setVisibility(View.GONE);
                    tv_have_get.setVisibility(View.GONE);
                }

                // Clearing the field restores the hint and balance display but leaves tv_get as
                // the last non-empty entry set it.
                if(et_money.getText().toString()==null||"".equals(et_money.getText().toString())){
                    tv_hint.setVisibility(View.VISIBLE);
                    tv_money.setVisibility(View.VISIBLE);
                    tv_over.setVisibility(View.GONE);
                }else{
                    BigDecimal b1=new BigDecimal("1");
                    BigDecimal value=new BigDecimal(et_money.getText().toString());
                    // The balance string is compared exactly, so an entry equal to the balance
                    // does not count as over it.
                    if(value.compareTo(new BigDecimal(money))==1){
                        tv_hint.setVisibility(View.GONE);
                        tv_money.setVisibility(View.GONE);
                        tv_over.setVisibility(View.VISIBLE);
                        tv_get.setBackground(getResources().getDrawable(R.drawable.bg_login_btn_nor));
                        tv_get.setClickable(false);
                    }else{
                        tv_hint.setVisibility(View.VISIBLE);
                        tv_money.setVisibility(View.VISIBLE);
                        tv_over.setVisibility(View.GONE);
                        tv_get.setBackground(getResources().getDrawable(R.drawable.bg_mine_red));
                        tv_get.setClickable(true);
                        if(value.doubleValue()>0.0){
                            tv_get.setBackground(getResources().getDrawable(R.drawable.bg_mine_red));
                            tv_get.setClickable(true);
                        }else{
                            tv_get.setBackground(getResources().getDrawable(R.drawable.bg_login_btn_nor));
                            tv_get.setClickable(false);
                        }
                    }
                    // Reads data, which is set only by a successful balance response, so the
                    // deduction line waits for it. The sum is exact, and CEILING to two places
                    // rounds any fraction of a cent up. Negative sums use FLOOR, so rounding is
                    // always away from zero.
                    if (data!=null){
                    // Worked case: entry 10.5 with a service charge of 0.333 sums to 10.833, which
                    // the rounding below turns into 10.84.
                    BigDecimal value1=new BigDecimal(et_money.getText().toString()).add(new BigDecimal(String.valueOf(data.getServiceCharge())));
                    if (value1.doubleValue()>0.0){
                        value1=value1.setScale(2, BigDecimal.ROUND_CEILING);
                    }else{
                        value1=value1.setScale(2, BigDecimal.ROUND_FLOOR);
                    }
                    tv_have_get.setText("（实际扣款￥"+value1+"）");
                    tv_have_sur.setText("手续费 :￥"+ Util.changeTransTwo(data.getServiceCharge()));
                    }
                }
            }
        });


    }
    @Override
    protected void onResume() {
        super.onResume();
        // Requested on every resume, so the balance is refreshed when the user returns from
        // another screen.
        getLookBalance();
    }



    /**
     * Fills in the largest amount: the balance minus the service charge.
     */
    @OnClick(2131297585)
    void allGet(){
        if (data==null){
            return;
        }
        tv_hint.setVisibility(View.VISIBLE);
        tv_money.setVisibility(View.VISIBLE);
        tv_over.setVisibility(View.GONE);
        BigDecimal value=new BigDecimal(Float.valueOf(money)+Float.valueOf(data.getServiceCharge()));
        if (value.doubleValue()>0.0){
            value.setScale(2, BigDecimal.ROUND_CEILING);
        }else{
            value.setScale(2, BigDecimal.ROUND_FLOOR);
        }
        // Uses float arithmetic: a balance of "100.00" and a charge of 2 give 98.0 before
        // Util.changeTransTwo formats it. setText runs the text watcher at once.
        et_money.setText(""+Util.changeTransTwo(""+ (Float.valueOf(money)-Float.valueOf(data.getServiceCharge()))));
        // Runs after the watcher triggered by setText, so it replaces the watcher's
        // entry-plus-charge figure with the balance itself.
        tv_have_get.setText("（实际扣款￥"+money+"）");
    }
    @SuppressLint("SetTextI18n")
    void  getMsg(){
        if (tag!=null){
            if(tag.equals("money")){

            }else{

            }
        }
    }

    //获取余额
    private void getLookBalance() {
        RestClient
                .apiService()
                .geWithLookData()
                .enqueue(new Callback<AccountMessageBean>() {
                    @Override
                    public void onResponse(Call<AccountMessageBean> call, Response<AccountMessageBean> response) {
                        // The response is applied only when RestClient.processResponseError
                        // returns true.
                        if (RestClient.processResponseError(WithDrawActivity.this, response)) {
                          // data and money change here, but the watcher reads them only on the
                          // next edit, so a deduction line for an amount typed earlier is not
                          // recomputed until the text changes.
                          data=response.body();
                           money=response.body().getAcctAvailBal();
                           tv_money.setText("￥"+response.body().getAcctAvailBal());
                            tv_freeiz.setText("￥"+data.getAcctAssureAmt());
                            // The tips text embeds the account's card number from the response.
                            tv_tips.setText("提现需开通资金管理账号，开通后申请提现后3个工作日内可提现到认证名为"+data.getCardNumber()+"的银行卡账户，提现最低金额为100元且为100的整倍数");
                        }
                    }

                    @Override
                    public void onFailure(Call<AccountMessageBean> call, Throwable t) {
                        RestClient.processNetworkError(WithDrawActivity.this, t);

                    }
                });
    }
    /**
     * The two rows set the checkboxes by hand so that, after either tap, exactly one of them is
     * checked.
     */
    @OnClick(R.id.ll_wx)
    void chooseWx(){
       cb_wx.setChecked(true);
       cb_zfb.setChecked(false);
    }

    @OnClick(R.id.ll_zfb)
    void chooseZfb(){
        cb_wx.setChecked(false);
        cb_zfb.setChecked(true);
    }

    /**
     * Repeats the range check even though the watcher disables tv_get, and reports the failing
     * bound in a toast.
     */
    @OnClick(R.id.tv_get)
    void tixian(){
                if(et_money.getText().toString()==null||"".equals(et_money.getText().toString())){
                   return;
                }else{
                    BigDecimal value=new BigDecimal(et_money.getText().toString());
                    BigDecimal b1=new BigDecimal("1");
                    BigDecimal b2=new BigDecimal(""+money);
                    // Amounts below 1 are rejected: "0.5" gives the minimum-amount toast.
                    if(value.compareTo(b1)==-1){
                        ToastUtils.showToastShort("提现金额最少1元");
                    }else if(value.compareTo(b2)==1){
                        ToastUtils.showToastShort("提现金额最多"+money);
                    }else{
                        Map param = new HashMap();
                        param.put("popularValue",et_money.getText().toString());
                      // The raw entry text is sent as the price.
                      sendMessage(et_money.getText().toString());
                    }
                }
    }
    /**
     * Posts the map to applyWithDraw and only reports errors; nothing on screen changes on
     * success.
     */
    void apply(Map map){
        RestClient
                .apiService()
                .applyWithDraw(map)
                .enqueue(new Callback<BaseJSON>() {
                    @Override
                    public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                        RestClient.processResponseError(WithDrawActivity.this, response);
                    }

                    @Override
                    public void onFailure(Call<BaseJSON> call, Throwable t) {
                        RestClient.processNetworkError(WithDrawActivity.this, t);

                    }
                });
    }

    //发送短信
    void sendMessage(String price){
        RestClient
                .apiService()
                .getIsOpenMessage(price)
                .enqueue(new Callback<AccountMessageBean>() {
                    @Override
                    public void onResponse(Call<AccountMessageBean> call, Response<AccountMessageBean> response) {
                        if (RestClient.processResponseError(WithDrawActivity.this, response)) {
                            // Clearing the entry runs the watcher again and hides the deduction
                            // area before leaving.
                            et_money.setText("");
                            Intent intent=new Intent(WithDrawActivity.this,WithDrawMessageActivity.class);
                            // Both order numbers are passed as strings through concatenation with
                            // "".
                            intent.putExtra("messageOrderNo",""+response.body().getMessageOrderNo());
                            intent.putExtra("orderNo",""+response.body().getOrderNo());
                            startActivity(intent);
                            // Finishing removes this screen from the back stack, so backing out of
                            // the message screen does not return here.
                            finish();

                        }
                    }

                    @Override
                    public void onFailure(Call<AccountMessageBean> call, Throwable t) {
                        RestClient.processNetworkError(WithDrawActivity.this, t);

                    }
                });
    }
    /**
     * Posts the map to applyActivityWithDraw; on success it clears the entry and opens
     * WithDrawEndActivity without finishing this screen.
     */
    void apply1(Map map){
        RestClient
                .apiService()
                .applyActivityWithDraw(map)
                .enqueue(new Callback<BaseJSON>() {
                    @Override
                    public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
                        if (RestClient.processResponseError(WithDrawActivity.this, response)) {
                            et_money.setText("");
                            startActivity(new Intent(WithDrawActivity.this,WithDrawEndActivity.class));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseJSON> call, Throwable t) {
                        RestClient.processNetworkError(WithDrawActivity.this, t);

                    }
                });
    }


    @OnClick(R.id.iv_back)
    void back(){
        finish();
    }


}
