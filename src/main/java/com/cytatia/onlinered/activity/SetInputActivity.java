/*
 * Shows a one-line editor for a single profile value and returns the edited text to the caller.
 * The kind of value is chosen by whichever intent extra is present. onCreate reads every extra and
 * uses the first non-null one, in a fixed order, to set the starting text, hint, keyboard and
 * clear icon. It then applies a length limit based on the title extra. save checks the text for
 * the chosen kind and finishes with RESULT_OK, while cancel finishes without a result; a
 * TextWatcher and miss keep the clear icon in step with the field.
 */
package com.cytatia.onlinered.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.NumberKeyListener;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.basgeekball.awesomevalidation.AwesomeValidation;
import com.basgeekball.awesomevalidation.ValidationStyle;
import com.cytatia.onlinered.BaseActivity;
import com.cytatia.onlinered.R;
import com.cytatia.onlinered.util.RxRegUtils;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.ToastUtils;

/**
 * The view fields below are filled in by ButterKnife.bind in onCreate and are null until then.
 */
public class SetInputActivity extends BaseActivity {
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;

    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.save_button)
    TextView save_button;
    @BindView(R.id.et_nickname)
    EditText et_nickname;
    @BindView(R.id.iv_phonemiss)
    ImageView iv_phonemiss;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    ProgressDialog saveprogressDialog;
    /**
     * These start as empty strings, but onCreate overwrites each one with getStringExtra. Any
     * extra the caller left out therefore becomes null, and null is what marks a mode as not
     * requested.
     */
    String name = "";
    String title = "";
    String ideString = "";
    String phone = "";
    String weixin = "";
    String price = "";
    String occName = "";
    String postName = "";
    String departName = "";
    String nameCompany = "";
    String nameHome = "";
    String numCert = "";
    String fenNum = "";
    /**
     * Built in onCreate, so save must not run before onCreate has finished.
     */
    private AwesomeValidation mVerifyValidation;

    /**
     * WrongConstant is suppressed because setInputType is passed the raw value 3, which is
     * InputType.TYPE_CLASS_PHONE, rather than the named constant.
     */
    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_name);
        // Must come before any use of the view fields below, and it also wires up the cancel, save
        // and clear-icon click handlers.
        ButterKnife.bind(this);
        SystemBarHelper.immersiveStatusBar(this, 0);
        SystemBarHelper.setStatusBarDarkMode(this);
        SystemBarHelper.setHeightAndPadding(this, rl_title);
        name = getIntent().getStringExtra("name");
        title = getIntent().getStringExtra("title");
        ideString = getIntent().getStringExtra("ideString");
        phone = getIntent().getStringExtra("phone");
        weixin = getIntent().getStringExtra("weixin");
        price = getIntent().getStringExtra("price");
        occName = getIntent().getStringExtra("occName");
        postName = getIntent().getStringExtra("postName");
        departName = getIntent().getStringExtra("departName");
        nameCompany = getIntent().getStringExtra("nameCompany");
        nameHome = getIntent().getStringExtra("nameHome");
        numCert = getIntent().getStringExtra("numCert");
        fenNum = getIntent().getStringExtra("fenNum");

        // The title is shown when given, and it is also the key for the length limits at the end
        // of this method.
        if (title != null) {
            toolbarTitle.setText(title);
        }
        // Only the first non-null extra in this order is used, so a caller that passes both name
        // and phone gets name mode. In name mode no hint is set and the icon is shown only for
        // non-empty text. Every other branch shows the clear icon even when the field starts
        // empty.
        if (name != null) {
            if (!name.equals("")) {
                et_nickname.setText(name);
                iv_phonemiss.setVisibility(View.VISIBLE);
            }
        } else if (ideString != null) {
            if (!ideString.equals("")) {
                et_nickname.setText(ideString);
                iv_phonemiss.setVisibility(View.VISIBLE);
            }
            et_nickname.setHint("请输入身份证号码");
            iv_phonemiss.setVisibility(View.VISIBLE);
            // Accepts only digits and a lowercase x; any other character is dropped. Reporting
            // TYPE_CLASS_NUMBER makes the soft keyboard numeric.
            et_nickname.setKeyListener(new NumberKeyListener() {
                @Override
                public int getInputType() {

                    return InputType.TYPE_CLASS_NUMBER;
                }

                @Override
                protected char[] getAcceptedChars() {
                    char[] numberChars = {'1', '2', '3', '4', '5', '6', '7', '8', '9', '0', 'x'};
                    return numberChars;
                }
            });
        } else if (phone != null) {
            if (!phone.equals("")) {
                et_nickname.setText(phone);
                iv_phonemiss.setVisibility(View.VISIBLE);
            }
            et_nickname.setHint("请输入手机号码");
            // 3 is InputType.TYPE_CLASS_PHONE, which gives a dial-pad keyboard.
            et_nickname.setInputType(3);
            iv_phonemiss.setVisibility(View.VISIBLE);
        } else if (weixin != null) {
            if (!weixin.equals("")) {
                et_nickname.setText(weixin);
                iv_phonemiss.setVisibility(View.VISIBLE);
            }
            et_nickname.setHint("请输入微信号");
            iv_phonemiss.setVisibility(View.VISIBLE);
        } else if (price != null) {
            if (!price.equals("")) {
                et_nickname.setText(price);
                iv_phonemiss.setVisibility(View.VISIBLE);
            }
            et_nickname.setHint("请输入期望报酬");
            iv_phonemiss.setVisibility(View.VISIBLE);
        } else if (occName != null) {
            if (!occName.equals("")) {
                et_nickname.setText(occName);
                iv_phonemiss.setVisibility(View.VISIBLE);
            }
            et_nickname.setHint("请输入标题");
            iv_phonemiss.setVisibility(View.VISIBLE);
        } else if (postName != null) {
            if (!postName.equals("")) {
                et_nickname.setText(postName);
                iv_phonemiss.setVisibility(View.VISIBLE);
            }
            et_nickname.setHint("请输入职位");
            iv_phonemiss.setVisibility(View.VISIBLE);
        } else if (departName != null) {
            if (!departName.equals("")) {
                et_nickname.setText(departName);
                iv_phonemiss.setVisibility(View.VISIBLE);
            }
            et_nickname.setHint("请输入部门");
            iv_phonemiss.setVisibility(View.VISIBLE);
        } else if (nameCompany != null) {
            if (!nameCompany.equals("")) {
                et_nickname.setText(nameCompany);
                iv_phonemiss.setVisibility(View.VISIBLE);
            }
            et_nickname.setHint("请输入企业名");
            iv_phonemiss.setVisibility(View.VISIBLE);
        } else if (nameHome != null) {
            if (!nameHome.equals("")) {
                et_nickname.setText(nameHome);
                iv_phonemiss.setVisibility(View.VISIBLE);
            }
            et_nickname.setHint("请输入公司主页");
            iv_phonemiss.setVisibility(View.VISIBLE);
        } else if (numCert != null) {
            if (!numCert.equals("")) {
                et_nickname.setText(numCert);
                iv_phonemiss.setVisibility(View.VISIBLE);
            }
            et_nickname.setHint("请输入三证合一号");
            iv_phonemiss.setVisibility(View.VISIBLE);
        } else if (fenNum != null) {
            if (!fenNum.equals("")) {
                et_nickname.setText(fenNum);
                iv_phonemiss.setVisibility(View.VISIBLE);
            }
            et_nickname.setHint("请输入粉丝数");
            iv_phonemiss.setVisibility(View.VISIBLE);
            // Fan count reuses the phone keyboard type, set here after the text rather than before
            // it.
            et_nickname.setInputType(3);
        }
        mVerifyValidation = new AwesomeValidation(ValidationStyle.BASIC);
        // The pattern needs a non-whitespace character after any leading whitespace. An empty or
        // blank field therefore fails validate() in save, and the given error text is shown on the
        // field.
        mVerifyValidation.addValidation(et_nickname, "(?m)^\\s*\\S+[\\s\\S]*$", "请输入");
        // From here on, the clear icon is visible exactly while the field has text. Text set above
        // ran before this watcher was added, which is why those branches set the icon themselves.
        et_nickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    iv_phonemiss.setVisibility(View.VISIBLE);
                } else {
                    iv_phonemiss.setVisibility(View.GONE);
                }

            }
        });
        // Consumes key events for Enter by returning true, so the field does not act on that key.
        // IME actions that arrive with a null event return false and get the default handling.
        et_nickname.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Log.e("多行监听", actionId + "\t" + KeyEvent.KEYCODE_ENTER);
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                } else {
                    return false;
                }
            }
        });


        // The limit depends on the title text, not on which extra chose the mode, so a caller must
        // pass the matching title for a limit to apply. setFilters replaces any filters set by the
        // layout, and other titles get no limit here.
        if (title != null) {
            switch (title) {
                case "手机号":
                    et_nickname.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                    break;
                case "身份证号码（选填）":
                    et_nickname.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                    break;
                case "微信号":
                    et_nickname.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                    break;
                case "粉丝数":
                    et_nickname.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                    break;
            }
        }
    }

    /**
     * Hides the keyboard and finishes without calling setResult, so the caller gets
     * RESULT_CANCELED and no data.
     */
    @OnClick(R.id.cancel)
    void cancel() {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_nickname.getWindowToken(), 0);
        finish();
    }

    @OnClick(R.id.iv_phonemiss)
    void miss() {
        // The watcher also hides the icon when the text becomes empty, so the next line only
        // repeats that.
        et_nickname.setText("");
        iv_phonemiss.setVisibility(View.GONE);
    }

    @Override
    protected String activityName() {
        return null;
    }

    @OnClick(R.id.save_button)
    void save() {

        // Only runs the rest when the regex passes. The trim check that follows repeats the
        // blank-text rule as a toast.
        if (mVerifyValidation.validate()) {    //输入发送内容不可为空
            if (et_nickname.getText().toString().trim().length() == 0) {
                ToastUtils.showToastShort("输入内容不能为空");
                return;
            }
            // These checks follow the same order as onCreate. The nickname length counts untrimmed
            // characters, so "  a" has length 3 and passes the 2-character minimum.
            if (name != null) {
                if (et_nickname.getText().length() < 2) {
                    ToastUtils.showToastShort("请输入2-10位昵称");
                    return;
                }
                if (et_nickname.getText().length() > 10) {
                    ToastUtils.showToastShort("昵称不能多于10个字~");
                    return;
                }
            } else if (ideString != null) {
                // The ID number is checked after trimming, while the phone check below gets the
                // raw text.
                if (!RxRegUtils.validateIdCard(et_nickname.getText().toString().trim())) {
                    ToastUtils.showToastShort("请输入正确的身份证号码");
                    return;
                }

            } else if (phone != null) {
                if (!RxRegUtils.is11(et_nickname.getText().toString())) {
                    ToastUtils.showToastShort("请输入正确的手机号");
                    return;
                }

            } else if (weixin != null) {

            }
            // The result reuses the launching intent, so every extra the caller sent comes back
            // with it. The edited text always goes under "name" whatever the mode, replacing the
            // incoming name value.
            Intent intent = getIntent();
            intent.putExtra("name", et_nickname.getText().toString());
            setResult(RESULT_OK, intent);
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et_nickname.getWindowToken(), 0);
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the progress dialog only if one was assigned and is still showing.
        if (saveprogressDialog != null && saveprogressDialog.isShowing()) {
            saveprogressDialog.cancel();
        }
    }
}
