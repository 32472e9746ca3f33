/*
 * Shows a one-field editor for a single profile value. The value is chosen by which of seven
 * intent extras (name, income, bwh, douyin, quick, weibo, professName) is non-null, checked in
 * that fixed order. onCreate fills the field and sets its hint, input type, filters and a
 * non-blank rule for that mode. save walks the same order to pick the request key, so the two
 * chains must stay aligned. The text is posted to one of two update endpoints; on success the
 * activity returns RESULT_OK. The progress dialog is the only state that save, the network
 * callbacks and onDestroy share.
 */
package com.cytatia.onlinered.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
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
import com.cytatia.onlinered.bean.BaseJSON;
import com.cytatia.onlinered.net.RestClient;
import com.cytatia.onlinered.net.SPUtil;
import com.cytatia.onlinered.util.CashierInputFilter;
import com.cytatia.onlinered.util.SystemBarHelper;
import com.cytatia.onlinered.util.ToastUtils;
import com.cytatia.onlinered.util.Util;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class SetNameActivity extends BaseActivity {
	//初始化控件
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
	@BindView(R.id.rl_title)
	RelativeLayout rl_title;
	@BindView(R.id.tv_intro)
	TextView tvIntro;
	@BindView(R.id.tv_income)
	TextView tv_income;
	/**
	 * Each of these holds its intent extra. A missing extra comes back as null and replaces the
	 * empty default, so the mode is decided by null checks, not by empty strings.
	 */
	String name = "";
	String income = "";
	String bwh = "";
	String douyin = "";
	String quick = "";
	String weibo = "";
	String professName = "";
	String title = "";
	/**
	 * Set in save and cancelled by whichever network callback runs, or by onDestroy if it is still
	 * showing.
	 */
	ProgressDialog saveprogressDialog;
	private AwesomeValidation mVerifyValidation;

	@Override
	protected String activityName() {
		// No activity name is supplied to BaseActivity.
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SystemBarHelper.immersiveStatusBar(this, 0);
		SystemBarHelper.setStatusBarDarkMode(this);
		setContentView(R.layout.activity_set_name);
		ButterKnife.bind(this);
		SystemBarHelper.setHeightAndPadding(this, rl_title);
		// An extra sent as "" still selects its mode but leaves the field blank.
		name = getIntent().getStringExtra("name");
		title = getIntent().getStringExtra("title");
		income = getIntent().getStringExtra("income");
		bwh = getIntent().getStringExtra("bwh");
		douyin = getIntent().getStringExtra("douyin");
		quick = getIntent().getStringExtra("quick");
		weibo = getIntent().getStringExtra("weibo");
		professName = getIntent().getStringExtra("professName");
		toolbarTitle.setText(title);
		mVerifyValidation = new AwesomeValidation(ValidationStyle.BASIC);
		// Only the first non-null extra in this chain is used; if a caller passes several, the
		// later ones are ignored.
		if (name != null) {
			if (!name.equals("")) {
				et_nickname.setText(name);
				iv_phonemiss.setVisibility(View.VISIBLE);
			}
			tvIntro.setVisibility(View.VISIBLE);
			// The pattern needs at least one non-whitespace character, so "  " fails while " a"
			// passes.
			mVerifyValidation.addValidation(et_nickname, "(?m)^\\s*\\S+[\\s\\S]*$", "请输入昵称");
		} else if (income != null) {
			if (!income.equals("")) {
				et_nickname.setText(income);
				iv_phonemiss.setVisibility(View.VISIBLE);
			}
			tv_income.setVisibility(View.VISIBLE);
			et_nickname.setHint("请输入");
			InputFilter[] filters = {new CashierInputFilter()};
			et_nickname.setFilters(filters);
			mVerifyValidation.addValidation(et_nickname, "(?m)^\\s*\\S+[\\s\\S]*$", "请输入月收入");
		} else if (bwh != null) {
			if (!bwh.equals("")) {
				et_nickname.setText(bwh);
				iv_phonemiss.setVisibility(View.VISIBLE);
			}
			et_nickname.setHint("请输入");
			// Phone input type gives the numeric keypad for these count-like values.
			et_nickname.setInputType(InputType.TYPE_CLASS_PHONE);
			mVerifyValidation.addValidation(et_nickname, "(?m)^\\s*\\S+[\\s\\S]*$", "请输入三围");
		} else if (douyin != null) {
			if (!douyin.equals("")) {
				et_nickname.setText(douyin);
				iv_phonemiss.setVisibility(View.VISIBLE);
			}
			et_nickname.setHint("请输入");
			et_nickname.setInputType(InputType.TYPE_CLASS_PHONE);
			mVerifyValidation.addValidation(et_nickname, "(?m)^\\s*\\S+[\\s\\S]*$", "请输入抖音粉丝");
		} else if (quick != null) {
			if (!quick.equals("")) {
				et_nickname.setText(quick);
				iv_phonemiss.setVisibility(View.VISIBLE);
			}
			et_nickname.setHint("请输入");
			et_nickname.setInputType(InputType.TYPE_CLASS_PHONE);
			mVerifyValidation.addValidation(et_nickname, "(?m)^\\s*\\S+[\\s\\S]*$", "请输入快手粉丝");
		} else if (weibo != null) {
			if (!weibo.equals("")) {
				et_nickname.setText(weibo);
				iv_phonemiss.setVisibility(View.VISIBLE);
			}
			et_nickname.setHint("请输入");
			et_nickname.setInputType(InputType.TYPE_CLASS_PHONE);
			mVerifyValidation.addValidation(et_nickname, "(?m)^\\s*\\S+[\\s\\S]*$", "请输入微博粉丝");
		} else if (professName != null) {
			if (!professName.equals("")) {
				et_nickname.setText(professName);
				iv_phonemiss.setVisibility(View.VISIBLE);
			}
			et_nickname.setHint("请输入");
			mVerifyValidation.addValidation(et_nickname, "(?m)^\\s*\\S+[\\s\\S]*$", "请输入公司名称");
		}

		et_nickname.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Keeps the clear icon in step with the text: it appears as soon as the field has
				// any character and hides when the field is emptied.
				if (s.length() > 0) {
					iv_phonemiss.setVisibility(View.VISIBLE);
				} else {
					iv_phonemiss.setVisibility(View.GONE);
				}
			}
		});
		et_nickname.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				//这里的event.getKeyCode()==66是因为回车的keyCode为66
				Log.e("多行监听", actionId + "\t66");
				// Consumes only Enter key events; IME actions that arrive with a null event return
				// false and get default handling.
				return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
			}
		});
		// setFilters replaces the whole filter array, so for these titles the 9-character limit is
		// the only filter on the field, whatever a branch above set.
		if ("抖音粉丝".equals(title)||"快手粉丝".equals(title)||"微博粉丝".equals(title)) {
			et_nickname.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
		}
	}

	@OnClick(R.id.cancel)
	void cancel() {
		//隐藏输入法
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(et_nickname.getWindowToken(), 0); //隐藏键盘
		finish();
	}

	@OnClick(R.id.iv_phonemiss)
	void miss() {
		// Emptying the text also runs afterTextChanged, which would hide the icon too.
		et_nickname.setText("");
		iv_phonemiss.setVisibility(View.GONE);
	}

	@OnClick(R.id.save_button)
	void save() {

		// validate() checks the non-blank rule registered for the active mode and shows its
		// message on failure.
		if (mVerifyValidation.validate()) {
//        有效！
			if (et_nickname.getText().toString().trim().length() == 0) {
				ToastUtils.showToastShort("请输入");
				return;
			}
			// Length limits apply only in name mode and count untrimmed characters: "a" is
			// rejected, " a" (length 2) passes, and 21 characters are rejected. The other modes
			// skip both checks.
			if (et_nickname.getText().length() < 2) {
				if (name != null) {
					ToastUtils.showToastShort("请输入2-20位昵称");
					return;
				}
			} else if (et_nickname.getText().length() > 20) {
				if (name != null) {
					ToastUtils.showToastShort("昵称不能多于20个字~");
					return;
				}
			}
			// Kept in a field so both callbacks and onDestroy can cancel it.
			saveprogressDialog = Util.progressDialog(SetNameActivity.this, "正在提交...");
			HashMap<String, String> map = new HashMap<>();
			//按照名称保存到服务器对应项里面
			if (name != null) {
				map.put("nickname", et_nickname.getText().toString());
			} else if (income != null) {
				map.put("income", et_nickname.getText().toString());
			} else if (bwh != null) {
				map.put("threeCircles", et_nickname.getText().toString());
			} else if (douyin != null) {
				map.put("douYin", et_nickname.getText().toString());
			} else if (quick != null) {
				map.put("kuaiShou", et_nickname.getText().toString());
			} else if (weibo != null) {
				map.put("weiBo", et_nickname.getText().toString());
			} else if (professName != null) {
				map.put("name", et_nickname.getText().toString());
			}

			Call<BaseJSON> getUpdateResponse;
			// The business endpoint is used when user_type is 2, or otherwise when per_type is
			// "2"; every other user goes to updateUserInfo.
			if (SPUtil.getInt("user_type") == 2) {
				getUpdateResponse = RestClient.apiService().updateBussinessUserInfo(map);
			} else {
				if (SPUtil.getString("per_type").equals("2")) {
					getUpdateResponse = RestClient.apiService().updateBussinessUserInfo(map);
				} else {
					getUpdateResponse = RestClient.apiService().updateUserInfo(map);
				}
			}
			getUpdateResponse.enqueue(new retrofit2.Callback<BaseJSON>() {
				@Override
				public void onResponse(Call<BaseJSON> call, Response<BaseJSON> response) {
					saveprogressDialog.cancel();
					// A true result is treated as success. On false nothing more happens here, and
					// the screen stays open for another try.
					if (RestClient.processResponseError(SetNameActivity.this, response)) {
						ToastUtils.showToastShort("修改成功");
						Intent intent = getIntent();
						// The edited text is returned under "name" in every mode, on the same
						// intent that started the screen.
						intent.putExtra("name", et_nickname.getText().toString());
						setResult(RESULT_OK, intent);
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(et_nickname.getWindowToken(), 0); //隐藏键盘
						finish();
					}
				}

				@Override
				public void onFailure(Call<BaseJSON> call, Throwable t) {
					saveprogressDialog.cancel();
					RestClient.processNetworkError(SetNameActivity.this, t);
				}
			});
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Covers a destroy while a request is still pending; the callback may still run afterwards
		// and cancel the dialog again.
		if (saveprogressDialog != null && saveprogressDialog.isShowing()) {
			saveprogressDialog.cancel();
		}
	}

}
