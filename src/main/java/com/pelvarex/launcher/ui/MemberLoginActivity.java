/*
 * Signs a member in with a phone number and password, then returns the resulting user record to
 * the calling screen. A login tap validates the fields, copies them into mAccount and mPassword,
 * and runs EpgServiceManager.login on a background thread. The outcome comes back to the UI thread
 * through handler as message 1 or 2. Message 1 leads to loaduserinfo, whose every callback branch
 * saves the user as JSON under key:user, sets RESULT_OK with the user in the result Intent and
 * finishes. The register and forgot-password links open WebActivity with a URL signed by md5 over
 * a fixed prefix plus the current Unix seconds.
 */
package com.pelvarex.launcher.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.pelvarex.launcher.MyActivityManager;
import com.pelvarex.launcher.MyApplication;
import com.pelvarex.launcher.R;
import com.pelvarex.launcher.api.AbsObject;
import com.pelvarex.launcher.api.YyApi;
import com.pelvarex.launcher.data.LoginResult;
import com.pelvarex.launcher.data.UserInfo;
import com.pelvarex.launcher.util.Regex;
import com.huawei.epg.main.EpgServiceManager;
import com.huawei.mediawork.lib.service.ServiceResult;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MemberLoginActivity extends AbsActionUI implements
		OnFocusChangeListener, OnClickListener, Callback<AbsObject<LoginResult>> {
	private Button mLoginButton;
	private EditText mAccountsEditText, mPassEditText;
	private ImageButton mPopupImageButton;
	private CheckBox mRemPassCheck;
	/**
	 * These hold a snapshot of the inputs, taken only after validation passes. The background
	 * login and the later regist call read these fields, not the EditTexts.
	 */
	private String mAccount, mPassword;
	private TextView tv_forget;
	private int uid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature must run before setContentView, because Android rejects window
		// features requested after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除标题
		setContentView(R.layout.activity_login_page);

		MyActivityManager activityManager = MyActivityManager.getInstance();
		// The activity is pushed here and popped in onDestroy, so these two calls must stay
		// paired.
		activityManager.pushOneActivity(this);

		setTitle("渝眼");
		setMoreText("注册");
		initView();
	}

	// 点击注册按钮
	@Override
	public void onMore() {
		// This is Unix time in whole seconds, so 1500 ms gives "1". The same timestr is sent as t
		// and hashed into md, so both must come from this one clock reading.
		Long tsLong = System.currentTimeMillis() / 1000;
		String timestr = tsLong.toString();
		Intent intent = new Intent(this, WebActivity.class);
		// md is the lowercase 32-character hex md5 of the fixed prefix followed by timestr.
		intent.putExtra("key:load_url",
				com.pelvarex.launcher.MyConfiguration.REGISTER + "/reg.aspx?src=gd&t=" + timestr
						+ "&md=" + md5("SIGN_SALT_PLACEHOLDER" + timestr));

		intent.putExtra("key:cntent_name", "渝眼注册");
		startActivity(intent);
	}



	private void initView() {

		mPopupImageButton = (ImageButton) findViewById(R.id.popupwindow);
		mRemPassCheck = (CheckBox) findViewById(R.id.login_cb_savepwd);

		mLoginButton = (Button) findViewById(R.id.login_btn_login);

		mAccountsEditText = (EditText) findViewById(R.id.login_edit_account);
		mPassEditText = (EditText) findViewById(R.id.login_edit_pwd);


		tv_forget = (TextView) findViewById(R.id.tv_forget);
		// The activity itself is the single click listener for all these views, and onClick
		// dispatches on the view id.
		tv_forget.setOnClickListener(this);
		mPassEditText.setOnFocusChangeListener(this);
		mAccountsEditText.setOnFocusChangeListener(this);

		mPopupImageButton.setOnClickListener(this);
		mLoginButton.setOnClickListener(this);
		mRemPassCheck.setOnClickListener(this);

	}

	// 输入框焦点变化时
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		switch (v.getId()) {
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_btn_login:

			// Checks run in order and stop at the first failure: empty account, empty password,
			// then phone format. Only a fully valid form reaches loadhuweilogin. A duration of 0
			// is Toast.LENGTH_SHORT.
			if (mAccountsEditText.getText().toString().equals("")) {
				Toast.makeText(this, "帐号不能为空", 0).show();
			} else if (mPassEditText.getText().toString().equals("")) {
				Toast.makeText(this, "密码不能为空", 0).show();
			} else if (!Regex.isValidTelPhone(mAccountsEditText.getText()
					.toString())) {
				Toast.makeText(this, "请输入有效的电话号码!", 0).show();
			} else {
				 // Both fields must be set before loadhuweilogin starts its thread, because that
				 // thread reads them.
				 mAccount = mAccountsEditText.getText().toString();
				 mPassword = mPassEditText.getText().toString();
				loadhuweilogin();

			}
			break;

		case R.id.login_cb_savepwd:
			// The checkbox toggles password visibility. Checked shows plain text, and unchecked
			// masks the text again.
			if (mRemPassCheck.isChecked()) {
				mPassEditText.setTransformationMethod(HideReturnsTransformationMethod
						.getInstance());

			} else {
				mPassEditText.setTransformationMethod(PasswordTransformationMethod
						.getInstance());
			}
			break;

		case R.id.tv_forget:

			// This uses the same seconds-based signing as onMore, but for the password-reset page.
			Long tsLong = System.currentTimeMillis() / 1000;
			String timestr = tsLong.toString();
			Intent intent = new Intent(this, WebActivity.class);
			intent.putExtra("key:load_url",
					com.pelvarex.launcher.MyConfiguration.REGISTER + "/modify/modify.aspx?src=gd&t="
							+ timestr + "&md=" + md5("SIGN_SALT_PLACEHOLDER" + timestr));

			intent.putExtra("key:cntent_name", "重置密码");
			startActivity(intent);

			break;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A back key-down finishes the activity at once, and the event is still passed on to
		// super.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			this.finish();

		}
		return super.onKeyDown(keyCode, event);

	}

	@Override
	public void failure(RetrofitError arg0) {
		// This only shows a retry toast and leaves the form as it is.
		Toast.makeText(MemberLoginActivity.this, "网络错误，请重试",
				Toast.LENGTH_SHORT).show();

	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		MyActivityManager activityManager = MyActivityManager.getInstance();
		activityManager.popOneActivity(this);
	}

	@Override
	public void success(AbsObject<LoginResult> absObject, Response response) {
		// Only a non-success response gets a reaction here, which shows the server's msg. A
		// success response does nothing in this callback.
		if (!absObject.isSuccess()) {
			Toast.makeText(MemberLoginActivity.this, absObject.msg,
					Toast.LENGTH_SHORT).show();

		}

	}

	/**
	 * Returns the MD5 of the string's UTF-8 bytes as lowercase hex, always 32 characters for the
	 * 16-byte digest. Both checked exceptions become RuntimeException, since Java platforms are
	 * required to provide MD5 and UTF-8.
	 */
	public static String md5(String string) {
		byte[] hash;

		try {
			hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException("Huh, MD5 should be supported?", e);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("Huh, UTF-8 should be supported?", e);
		}

		StringBuilder hex = new StringBuilder(hash.length * 2);
		for (byte b : hash) {
			// toHexString drops leading zeros, so values below 0x10 get a padding "0". For
			// example, byte 0x0A gives "0a", and byte -1 masks to 255 and gives "ff".
			if ((b & 0xFF) < 0x10)
				hex.append("0");
			hex.append(Integer.toHexString(b & 0xFF));
		}

		return hex.toString();
	}

	/**
	 * login returns its result synchronously, so it runs on a new thread and reports through
	 * handler: 1 for success, 2 for failure.
	 */
	public void loadhuweilogin() {

		new Thread(new Runnable() {

			@Override
			public void run() {
				EpgServiceManager mEpgServiceManager;
				// init runs on every attempt before the manager is used. login reads mAccount and
				// mPassword, which onClick set.
				EpgServiceManager.getInstance().init(getApplicationContext());
				mEpgServiceManager = EpgServiceManager.getInstance();
				ServiceResult mResultVod = mEpgServiceManager.login(mAccount,
						mPassword);
				if (mResultVod.success) {
					handler.sendEmptyMessage(1);

				} else {
					handler.sendEmptyMessage(2);

				}

			}
		}).start();

	}

	/**
	 * The handler is built during construction on the main thread with no Looper argument, so it
	 * binds to that thread's Looper. As a result, handleMessage runs on the UI thread, where
	 * toasts and view access are allowed.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Message 1 moves on to loaduserinfo, message 2 shows a wrong-credentials toast, and
			// any other value is ignored.
			if (msg.what == 1) {
				loaduserinfo();

			} else if (msg.what == 2) {
				makeToast("账户名或密码错误，请重试");
			}
		}

	};

	/**
	 * Calls regist with the same phone and password. All three outcomes store UserInfo JSON under
	 * key:user, show the success toast, hide the keyboard and finish with RESULT_OK and the user
	 * under "user". They differ only in which UserInfo they use.
	 */
	public void loaduserinfo() {
		YyApi.getYyApi().regist(mAccount, mPassword,
				new Callback<AbsObject<UserInfo>>() {

					@Override
					public void success(AbsObject<UserInfo> absObject,
							Response response) {

						// Server data is used only on success, and tel and password are
						// overwritten with the typed values before saving.
						if (absObject.isSuccess() ) {
							UserInfo userInfo = absObject.data;
							userInfo.tel = mAccount;
							userInfo.password = mPassword;

							String userStr = new Gson().toJson(userInfo);
							MyApplication.getPreference().put(
									"key:user", userStr);

							Toast.makeText(MemberLoginActivity.this, "登录成功",
									Toast.LENGTH_SHORT).show();
							InputMethodManager imm = (InputMethodManager) mLoginButton
									.getContext().getSystemService(
											Context.INPUT_METHOD_SERVICE);
							// The keyboard is hidden through the login button's window token
							// before the activity finishes.
							if (imm.isActive()) {
								imm.hideSoftInputFromWindow(mLoginButton
										.getApplicationWindowToken(), 0);
							}
							Intent intent = new Intent();
							Bundle bundle = new Bundle();
							bundle.putSerializable("user", userInfo);
							intent.putExtras(bundle);
							// setResult comes before finish so that the caller receives this
							// intent.
							setResult(Activity.RESULT_OK, intent);
							finish();
						} else {

							// On a non-success response, a new UserInfo holding only tel and
							// password is stored and returned.
							UserInfo userInfo = new UserInfo();

							userInfo.tel = mAccount;
							userInfo.password = mPassword;

							String userStr = new Gson().toJson(userInfo);
							MyApplication.getPreference().put(
									"key:user", userStr);

							Toast.makeText(MemberLoginActivity.this, "登录成功",
									Toast.LENGTH_SHORT).show();
							InputMethodManager imm = (InputMethodManager) mLoginButton
									.getContext().getSystemService(
											Context.INPUT_METHOD_SERVICE);
							if (imm.isActive()) {
								imm.hideSoftInputFromWindow(mLoginButton
										.getApplicationWindowToken(), 0);
							}
							Intent intent = new Intent();
							Bundle bundle = new Bundle();
							bundle.putSerializable("user", userInfo);
							intent.putExtras(bundle);
							setResult(Activity.RESULT_OK, intent);
							finish();

						}

					}

					@Override
					public void failure(RetrofitError arg0) {

						// A network failure takes the same path with a fresh UserInfo, so the
						// caller still receives RESULT_OK.
						UserInfo userInfo = new UserInfo();

						userInfo.tel = mAccount;
						userInfo.password = mPassword;

						String userStr = new Gson().toJson(userInfo);
						MyApplication.getPreference().put(
								"key:user", userStr);

						Toast.makeText(MemberLoginActivity.this, "登录成功",
								Toast.LENGTH_SHORT).show();
						InputMethodManager imm = (InputMethodManager) mLoginButton
								.getContext().getSystemService(
										Context.INPUT_METHOD_SERVICE);
						if (imm.isActive()) {
							imm.hideSoftInputFromWindow(mLoginButton
									.getApplicationWindowToken(), 0);
						}
						Intent intent = new Intent();
						Bundle bundle = new Bundle();
						bundle.putSerializable("user", userInfo);
						intent.putExtras(bundle);
						setResult(Activity.RESULT_OK, intent);
						finish();

					}
				});

	}

}
