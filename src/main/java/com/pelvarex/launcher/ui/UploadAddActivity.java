/*
 * Collects a title, a video path and a description, checks that all three are filled when upload
 * is pressed, then broadcasts them and closes. The path can come from the "PATH" extra in onCreate
 * or from a picker started by the file button, whose result onActivityResult turns into a path
 * with VideoSelect.getPath. A single click listener serves all three buttons by comparing the
 * clicked view with each button field, so onCreate must assign those fields before any click.
 */
package com.pelvarex.launcher.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.pelvarex.launcher.R;
import com.pelvarex.launcher.util.ToolBox;
import com.pelvarex.launcher.util.VideoSelect;

/**
 * This is a form for choosing a video file and entering its title and description. The upload
 * itself is handed off through the "UPLOAD_FILTER_BOARD" broadcast, sent only within the app.
 */
public class UploadAddActivity extends Activity {
	private String mpath;
	private EditText edt_upload_title;
	private EditText edt_upload_file;
	private EditText edt_upload_content;

	private Button btn_upload_file;
	private Button btn_upload;
	private Button upadd_btn_back;

	/**
	 * Request code for the video picker; onActivityResult does not compare it, so any returned
	 * intent with data is taken as the picked file.
	 */
	private static final int IMAGE_CODE = 101;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.upload_add);

		Intent intent = this.getIntent();
		if (intent != null) {
			mpath = intent.getStringExtra("PATH");
		}
		edt_upload_title = (EditText) this.findViewById(R.id.edt_upload_title);
		edt_upload_file = (EditText) this.findViewById(R.id.edt_upload_file);
		edt_upload_content = (EditText) this.findViewById(R.id.edt_upload_content);
		btn_upload_file = (Button) this.findViewById(R.id.btn_upload_file);
		upadd_btn_back = (Button) this.findViewById(R.id.upadd_btn_back);
		btn_upload_file.setOnClickListener(listener);
		btn_upload = (Button) this.findViewById(R.id.btn_upload);
		btn_upload.setOnClickListener(listener);
		upadd_btn_back.setOnClickListener(listener);
		// A missing or empty extra leaves the file field blank for the picker to fill.
		if (mpath != null && !mpath.equals("")) {
			edt_upload_file.setText(mpath);
		}

	}

	View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v == btn_upload_file) {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_GET_CONTENT);
				intent.addCategory(Intent.CATEGORY_OPENABLE);
				intent.setType("video/*");
				startActivityForResult(intent, IMAGE_CODE);
			} else if (v == btn_upload) {

				// Fields are checked in the order title, file, description, and only the first
				// empty one is reported in a dialog. length counts characters, so a field of
				// spaces passes.
				if (edt_upload_title.length() <= 0) {
					ToolBox.ShowDialog(UploadAddActivity.this, "请填写视频文件名称");
				} else if (edt_upload_file.length() <= 0) {
					ToolBox.ShowDialog(UploadAddActivity.this, "请选择视频文件");
				} else if (edt_upload_content.length() <= 0) {
					ToolBox.ShowDialog(UploadAddActivity.this, "请填写视频介绍");
				} else {
					// The values are broadcast first and the form is closed only after that.
					SendData(edt_upload_title.getText().toString(), edt_upload_file.getText().toString(), edt_upload_content.getText().toString());
					finish();
				}
			} else if (v == upadd_btn_back) {
				finish();
			}
		}

	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
		super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
		// 选择被取消时没有返回数据
		if (imageReturnedIntent == null) {
			return;
		}
		// The picked URI is converted to a path and written into the file field, replacing any
		// path that came from the extra.
		Uri uri = imageReturnedIntent.getData();
		String resaultPath = VideoSelect.getPath(this, uri);
		edt_upload_file.setText(resaultPath);
	}

	/**
	 * 发送
	 * 
	 * @param title
	 * @param patch
	 * @param content
	 */
	private void SendData(String title, String patch, String content) {
		// Logs the three values under the tag upload before they are broadcast.
		Log.i("upload", "title=" + title + "" + "path=" + patch + "" + "content=" + content);

		Intent mIntent = new Intent();
		Bundle mBundle = new Bundle();
		mBundle.putString("TITLE", title);
		mBundle.putString("PATH", patch);
		mBundle.putString("CONTENT", content);
		mIntent.putExtras(mBundle);
		// Receivers match on this action and read the TITLE, PATH and CONTENT extras.
		mIntent.setAction("UPLOAD_FILTER_BOARD");
		LocalBroadcastManager.getInstance(this).sendBroadcast(mIntent);

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Resolves a content URI to a path by querying the media DATA column and reading its first
	 * row. A null cursor yields null, and any exception also yields null after a toast.
	 * onActivityResult uses VideoSelect.getPath rather than this method.
	 */
	public String getPath(Uri uri) {
		String path = null;
		try {
			String[] projection = { MediaStore.Images.Media.DATA };
			Log.e("OK 1", "" + projection);
			Cursor cursor = managedQuery(uri, projection, null, null, null);
			Log.e("OK 2", "" + cursor);
			if (cursor == null) {
				path = null;
			} else {
				int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				Log.e("OK 3", "" + column_index);
				cursor.moveToFirst();
				Log.e("OK 4", "" + cursor.getString(column_index));
				path = cursor.getString(column_index);
			}
		} catch (Exception e) {
			Toast.makeText(this, "Image is too big in resolution please try again", 5).show();
			path = null;
		}
		return path;
	}
}
