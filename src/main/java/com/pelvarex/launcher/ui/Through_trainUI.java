/*
 * Takes a phone number and submits it, with the user id and the video id from the launching
 * intent, through YyApi.through_train. onCreate binds the views before it attaches the click
 * listener. The listener rejects an empty entry, then a number that Regex.isValidTelPhone refuses.
 * Only after both checks does it store mAccount and call getthrough_train, which reads that field.
 */
package com.pelvarex.launcher.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelvarex.launcher.R;
import com.pelvarex.launcher.api.AbsObject;
import com.pelvarex.launcher.api.YyApi;
import com.pelvarex.launcher.data.Through_train;
import com.pelvarex.launcher.util.Regex;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class Through_trainUI extends AbsActionUI {

	@Bind(R.id.bt_ok)
	Button bt_ok;
	@Bind(R.id.et_tel)
	EditText et_tel;
	public String mAccount;

	private String vid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_through_train);
		ButterKnife.bind(this);
		setTitle("直通车视频");
		// Read from the "vid" extra and sent unchanged with every submission.
		vid = getIntent().getStringExtra("vid");
		bt_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The checks run in order, so an empty field shows only the first prompt.
				if (et_tel.getText().toString().equals("")) {
					makeToast("请输入手机号");
				} else if (!Regex.isValidTelPhone(et_tel.getText().toString())) {
					makeToast("请输入有效的电话号码!");
				} else {
					mAccount = et_tel.getText().toString();
					getthrough_train();
				}
			}
		});
	}

	public void getthrough_train() {
		YyApi.getYyApi().through_train(mAccount, getUserId(), vid, new retrofit.Callback<AbsObject<Through_train>>() {

			@Override
			public void failure(RetrofitError error) {
				makeToast("网络错误");
			}

			@Override
			public void success(AbsObject<Through_train> absObject, Response response) {
				// A successful reply toasts the server's message, clears the field and closes the
				// screen; any other reply shows nothing and leaves the screen open.
				if (absObject.isSuccess()) {
					makeToast(absObject.data.getMsg());
					et_tel.setText("");
					finish();
				}
			}
		});
	}
}
