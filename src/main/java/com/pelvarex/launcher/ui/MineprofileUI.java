/*
 * Shows the stored user's profile, lets the name, sex and avatar be edited, and sends changes to
 * the server only when the screen is left. The user is read from preferences as JSON and copied
 * into a snapshot, and all edits change only the working copy. Leaving compares copy and snapshot
 * field by field and sends just the changed fields. Avatar upload runs on a worker thread and
 * hands its URL back through a Handler.
 */
package com.pelvarex.launcher.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvarex.launcher.FTPUpload;
import com.pelvarex.launcher.R;
import com.pelvarex.launcher.api.AbsObject;
import com.pelvarex.launcher.api.DisplayImageOptionSetting;
import com.pelvarex.launcher.api.YyApi;
import com.pelvarex.launcher.data.UserInfo;
import com.pelvarex.launcher.view.LoadingDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class MineprofileUI extends AbsActionUI implements
		retrofit.Callback<AbsObject> {

	@Bind(R.id.profile_head)
	ImageView mProfileHead;
	@Bind(R.id.profile_name)
	TextView mProfileName;
	@Bind(R.id.profile_gender)
	TextView mProfileGender;

	UserInfo mUser;
	UserInfo mOldUser;
	LoadingDialog mDialog;

	/**
	 * Request codes for the album pick and the crop step; edits from the editor screen use 1001,
	 * so onActivityResult can tell the three results apart.
	 */
	public int FROM_ALBUM = 1002;
	public int FROM_CATE = 1003;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine_profile);

		ButterKnife.bind(this);
		mDialog = new LoadingDialog(MineprofileUI.this);
		mDialog.setTxt("正在修改资料...");
		setTitle("个人资料");

		mUser = new Gson().fromJson(getPreference().getString("key:user"),
				UserInfo.class);
		mOldUser = mUser.copy();

		if (mUser.getHead_picture().startsWith("http")) {
			ImageLoader.getInstance().displayImage(mUser.getHead_picture(),
					mProfileHead, DisplayImageOptionSetting.options);
		} else {
			ImageLoader.getInstance().displayImage(com.pelvarex.launcher.MyConfiguration.IMAGEHOST + mUser.getHead_picture(),
					mProfileHead, DisplayImageOptionSetting.options);
		}

		mProfileName.setText(mUser.getName());
		String mGender = "";
		// Sex codes 1 and 2 map to two labels; any other value, such as 0 for unset, leaves the
		// text empty.
		if (1 == mUser.getSex()) {
			mGender = "男";
		} else if (2 == mUser.getSex()) {
			mGender = "女";
		}
		mProfileGender.setText(mGender);

	}

	@OnClick({ R.id.profile_head, R.id.profile_name_frame,
			R.id.profile_gender_frame })
	void onClick(View v) {
		Intent intent = new Intent(this, MineProfileEditUI.class);
		switch (v.getId()) {
		case R.id.profile_head:
			// Avatar taps go to the system image picker instead of the editor and return early, so
			// the editor intent built above is never started.
			Intent intent1 = new Intent(Intent.ACTION_PICK, null);

			intent1.setDataAndType(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			startActivityForResult(intent1, FROM_ALBUM);
			return;
		case R.id.profile_name_frame:
			intent.putExtra("key:type", 0);
			intent.putExtra("key:value", mUser.getName());
			intent.putExtra("key:title", "昵称");
			break;
		case R.id.profile_gender_frame:
			intent.putExtra("key:type", 1);
			// The editor receives the sex shifted down by one, so sex 2 is sent as "1";
			// onActivityResult adds the one back.
			intent.putExtra("key:value", mUser.getSex() - 1 + "");
			intent.putExtra("key:title", "性别");
			break;
		}
		startActivityForResult(intent, 1001);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or empty result from any of the three requests changes nothing.
		if (data == null || resultCode != Activity.RESULT_OK) {
			return;
		}
		if (requestCode == 1001) {
			int type = data.getIntExtra("key:type", 0);
			String value = data.getStringExtra("key:value");
			switch (type) {
			case 0:
				mUser.name = value;
				mProfileName.setText(mUser.getName());
				break;
			case 1:
				// Reverses the shift made in onClick: a returned "0" becomes sex 1. The label uses
				// the first text for 1 and the second for any other value.
				mUser.sex = Integer.parseInt(value) + 1;
				mProfileGender.setText(mUser.getSex() == 1 ? "男" : "女");
				break;

			default:
				break;
			}
		} else if (requestCode == FROM_ALBUM) {
			Uri uri = data.getData();
			startPhotoZoom(uri);
		} else if (requestCode == FROM_CATE) {

			Bundle extras = data.getExtras();

			if (extras != null) {
				// The crop intent sets return-data, so the cropped bitmap arrives in the "data"
				// extra.
				final Bitmap photo = extras.getParcelable("data");

				new Thread(new Runnable() {

					@Override
					public void run() {
						String url = null;
						Message msg = handler.obtainMessage();
						// Upload errors are swallowed and leave url null, which reaches the
						// handler as what 0, a failure.
						try {
							url = FTPUpload
									.ftpUpload(getUserId() + "",
											FTPUpload.Type.IMAGE,
											bitmap2Stream(photo));
						} catch (Exception e) {
						}
						if (TextUtils.isEmpty(url)) {
							msg.what = 0;// 上传失败
						} else {
							msg.what = 1;// 上传成功
							msg.obj = url;
						}
						handler.sendMessage(msg);

					}
				}).start();
			}

		}
	}

	@Override
	public void onBack() {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		boolean change = false;
		String name = null;
		if (TextUtils.isEmpty(mOldUser.name)) {
			if (!TextUtils.isEmpty(mUser.name)) {
				change = true;
				name = mUser.name;
			}
		} else {
			// Each field compares copy with snapshot and stays null when unchanged, so only
			// changed fields are sent; renaming with sex and avatar untouched sends the new name,
			// a null sex and a null head.
			if (!mUser.name.equals(mOldUser.name)) {
				change = true;
				name = mUser.name;
			}
		}

		String head = null;
		if (TextUtils.isEmpty(mOldUser.head_picture)) {
			if (!TextUtils.isEmpty(mUser.head_picture)) {
				change = true;
				head = mUser.head_picture;
			}
		} else {
			if (!mUser.head_picture.equals(mOldUser.head_picture)) {
				change = true;
				head = mUser.head_picture;
			}
		}

		String sex = null;
		// A snapshot sex of 0 counts as unset, so only a positive new value counts as a change.
		if (mOldUser.sex == 0) {
			if (mUser.sex > 0) {
				change = true;
				sex = mUser.sex + "";
			}
		} else {
			if (mUser.sex != mOldUser.sex) {
				change = true;
				sex = mUser.sex + "";
			}
		}

		if (change) {
			mDialog.show();
			// This activity is the callback; both success and failure close the screen, so leaving
			// waits for the server reply.
			YyApi.getYyApi().updateInfo(mUser.user_id + "", name, sex, head,
					this);
		} else
			finish();
	}

	@Override
	public void success(AbsObject absObject, Response response) {
		mDialog.dismiss();

		if (absObject.isSuccess()) {
			makeToast("修改成功");
			getPreference().put("key:user", new Gson().toJson(mUser));
		} else {
			makeToast("修改失败");
		}
		finish();
	}

	@Override
	public void failure(RetrofitError retrofitError) {
		mDialog.dismiss();
		makeToast("网络错误");
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Built with the activity on the main thread, this handler runs the upload result there, where
	 * the working copy and the image view are updated.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				mUser.head_picture = msg.obj + "";
				Picasso.with(MineprofileUI.this)
						.load(com.pelvarex.launcher.MyConfiguration.IMAGEHOST + mUser.head_picture)
						.placeholder(R.drawable.video_default)
						.into(mProfileHead);
			} else {
				makeToast("上传头像失败");
			}
		};
	};

	private InputStream bitmap2Stream(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality argument of 70 is ignored; the whole image is held in
		// memory as bytes.
		bitmap.compress(Bitmap.CompressFormat.PNG, 70, baos);
		return new ByteArrayInputStream(baos.toByteArray());
	}

	public void startPhotoZoom(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// The output side scales with screen width against a 720-pixel base: a width of 1080 gives
		// 1080 * 100 / 720 = 150 pixels per side, using integer division.
		intent.putExtra("outputX", getScreenWidth() * 100 / 720);
		intent.putExtra("outputY", getScreenWidth() * 100 / 720);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, FROM_CATE);
	}
}
