/*
 * Runs three steps in a chain. A gallery pick returns through onActivityResult, a worker thread
 * uploads the picked stream, and handler, on the main thread, saves the returned path to the
 * server and then to the cached user. The steps share only the Intent data and msg.obj, so the
 * handler treats an empty obj as a failed upload. The loading dialog is shown before the thread
 * starts and dismissed on every way out of the handler and its callbacks.
 */
package com.pelvarex.launcher.blog;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.pelvarex.launcher.FTPUpload;
import com.pelvarex.launcher.R;
import com.pelvarex.launcher.api.AbsObject;
import com.pelvarex.launcher.api.YyApi;
import com.pelvarex.launcher.data.UserInfo;
import com.pelvarex.launcher.ui.AbsActionUI;
import com.pelvarex.launcher.view.LoadingDialog;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 更换热播圈背景图：从相册选图，FTP 上传，再由 postchangebackground 保存；
 * 成功后把新背景写回 "key:user" 并以 RESULT_OK 返回（Friend_circle 据此重新显示背景）
 */
public class ChangeBackUI extends AbsActionUI {

	/**
	 * Request code for the gallery pick.
	 */
	public final static int FROM_ALBUM = 1;
	private LoadingDialog mDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_changeback);
		setTitle("更换背景图");
		mDialog = new LoadingDialog(this);
		mDialog.setTxt("正在上传...");
		findViewById(R.id.changeback_album).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_PICK, null);
				intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
				startActivityForResult(intent, FROM_ALBUM);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A different request, a cancelled pick or a result with no URI returns here before the
		// dialog is shown, so no spinner is left on screen.
		if (requestCode != FROM_ALBUM || resultCode != RESULT_OK || data == null || data.getData() == null) {
			return;
		}
		mDialog.show();
		// 上传在子线程，结果交给 handler 回到主线程
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The message is taken before the upload, so a message is still sent when the
				// upload throws; obj then stays null and the handler reports the failure.
				Message msg = handler.obtainMessage();
				try {
					msg.obj = FTPUpload.ftpUpload(getUserId() + "", FTPUpload.Type.IMAGE,
							getContentResolver().openInputStream(data.getData()));
				} catch (Exception e) {
					e.printStackTrace();
				}
				handler.sendMessage(msg);
			}
		}).start();
	}

	/**
	 * Created with no Looper while the activity is being constructed on the main thread, so
	 * handleMessage runs there and may touch views and start the request.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			final String url = (String) msg.obj;
			if (TextUtils.isEmpty(url)) {
				mDialog.dismiss();
				makeToast("上传图片失败");
				return;
			}
			YyApi.getYyApi().postchangebackground(getUserId() + "", url, new retrofit.Callback<AbsObject>() {
				@Override
				public void success(AbsObject abs, Response response) {
					mDialog.dismiss();
					if (abs.isSuccess()) {
						// Updates the cached user in place instead of fetching it again, so the
						// next reader of "key:user" sees the new background without another
						// request.
						UserInfo user = getUser_2();
						user.setCfbackimg(url);
						getPreference().put("key:user", new Gson().toJson(user));
						// Set only on success; going back or failing leaves the default
						// RESULT_CANCELED.
						setResult(RESULT_OK);
						finish();
					} else {
						makeToast("更换背景图失败");
					}
				}

				@Override
				public void failure(RetrofitError error) {
					mDialog.dismiss();
					makeToast("网络错误");
				}
			});
		}
	};
}
