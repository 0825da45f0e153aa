/*
 * Runs the personal centre screen. onCreate wires the three rows and starts loadUser. onResume
 * shows the user saved under "key:user", so the cached profile appears first and the server answer
 * replaces it when it arrives. Each row hands off to another screen or to a request: the profile
 * screen, checkUpdate with its download dialog, and loadAbout with its text dialog. Every network
 * failure only shows a toast.
 */
package com.pelvarex.launcher.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pelvarex.launcher.MyConfiguration;
import com.pelvarex.launcher.R;
import com.pelvarex.launcher.api.AbsObject;
import com.pelvarex.launcher.api.YyApi;
import com.pelvarex.launcher.data.Aboutdata;
import com.pelvarex.launcher.data.UserInfo;
import com.pelvarex.launcher.data.Version;
import com.pelvarex.launcher.util.UpdateSoftUtil;
import com.squareup.picasso.Picasso;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 功能描述:个人中心（首页头像进入，仅登录后可见）
 * 显示头像和昵称（getuserinfo 刷新后写回 "key:user"），进入个人资料，检查更新，关于。
 */
public class MineUI extends AbsActionUI implements View.OnClickListener {

	private ImageView mHead;
	private TextView mName;
	private TextView mVersion;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_usercenter);
		setTitle("个人中心");
		mHead = (ImageView) findViewById(R.id.usercenter_head);
		mName = (TextView) findViewById(R.id.usercenter_name);
		mVersion = (TextView) findViewById(R.id.usercenter_version);
		// The version shown is the one built into MyConfiguration, which is also what checkUpdate
		// sends and compares.
		mVersion.setText("V" + MyConfiguration.VERSION_NAME);
		findViewById(R.id.usercenter_profile).setOnClickListener(this);
		findViewById(R.id.usercenter_update).setOnClickListener(this);
		findViewById(R.id.usercenter_about).setOnClickListener(this);
		loadUser();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 个人资料修改后返回时刷新
		showUser(getUser_2());
	}

	/**
	 * 从服务器取最新资料；服务器不返回手机号和密码，沿用已保存的（播放前的登录要用）
	 */
	private void loadUser() {
		YyApi.getYyApi().getuserinfo(getUserId(), new Callback<AbsObject<UserInfo>>() {
			@Override
			public void success(AbsObject<UserInfo> result, Response response) {
				if (result.isSuccess() && result.data != null) {
					// The saved copy is read just before being overwritten, so its tel and
					// password are carried into the new record.
					UserInfo old = getUser_2();
					UserInfo user = result.data;
					user.tel = old.tel;
					user.password = old.password;
					// Saving the JSON back under "key:user" makes the refreshed name and picture
					// visible to every screen that reads the stored user.
					getPreference().put("key:user", new Gson().toJson(user));
					showUser(user);
				}
			}

			@Override
			public void failure(RetrofitError error) {
				makeToast("网络异常");
			}
		});
	}

	private void showUser(UserInfo user) {
		if (user == null) {
			return;
		}
		// An empty or missing name falls back to the numeric user id, so the label is never blank.
		mName.setText(user.getName() == null || user.getName().equals("") ? user.getUser_id() + "" : user.getName());
		String head = user.getHead_picture();
		if (head != null && !head.equals("")) {
			// A path not starting with "http" (which also covers https) is treated as relative to
			// IMAGEHOST. The placeholder shows while loading or if the load fails. With no picture
			// at all, the view keeps its layout image.
			Picasso.with(this).load(head.startsWith("http") ? head : MyConfiguration.IMAGEHOST + head)
					.placeholder(R.drawable.userhead).into(mHead);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.usercenter_profile:
			startActivity(new Intent(this, MineprofileUI.class));
			break;
		case R.id.usercenter_update:
			checkUpdate();
			break;
		case R.id.usercenter_about:
			loadAbout();
			break;
		}
	}

	private void checkUpdate() {
		YyApi.getYyApi().checkUpdate(MyConfiguration.VERSION_NAME, new Callback<AbsObject<Version>>() {
			@Override
			public void success(AbsObject<Version> result, Response response) {
				// final because the dialog's click listener reads it later.
				final Version version = result.data;
				// Only a version string equal to VERSION_NAME counts as current. Any other version
				// with a non-empty url opens the dialog, and a failed or empty answer is reported
				// as up to date.
				if (!result.isSuccess() || version == null || version.url == null || version.url.equals("")
						|| MyConfiguration.VERSION_NAME.equals(version.version)) {
					makeToast("已是最新版本");
					return;
				}
				new AlertDialog.Builder(MineUI.this).setTitle("发现新版本 " + version.version)
						.setMessage(version.name)
						.setPositiveButton("更新", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// The download runs inside UpdateSoftUtil. This screen only starts
								// it and tells the user.
								new UpdateSoftUtil(MineUI.this, version.url).downLoadApk();
								makeToast("正在后台下载新版本");
							}
						}).setNegativeButton("取消", null).show();
			}

			@Override
			public void failure(RetrofitError error) {
				makeToast("网络异常");
			}
		});
	}

	private void loadAbout() {
		YyApi.getYyApi().loadabout(new Callback<AbsObject<Aboutdata>>() {
			@Override
			public void success(AbsObject<Aboutdata> result, Response response) {
				// A failed or empty answer shows nothing, and only a network error gives a toast.
				if (result.isSuccess() && result.data != null) {
					new AlertDialog.Builder(MineUI.this).setTitle(result.data.getTitle())
							.setMessage(result.data.getContent()).setPositiveButton("确定", null).show();
				}
			}

			@Override
			public void failure(RetrofitError error) {
				makeToast("网络异常");
			}
		});
	}
}
