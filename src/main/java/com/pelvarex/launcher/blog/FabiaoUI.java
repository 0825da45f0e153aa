/*
 * Collects text and up to MAX_PICTURES gallery pictures, and on "send" uploads the pictures on a
 * worker thread and then posts the message from the main thread. mUris is the single list shared
 * by the picker result, the grid adapter and the upload thread. The thread reports through one
 * Message: what 1 means go on, arg1 1 means pictures were uploaded, the "path" data holds their
 * comma-joined paths and obj holds the text. The handler turns that into the sendFriendMessage
 * call and finishes with RESULT_OK on success.
 */
package com.pelvarex.launcher.blog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.pelvarex.launcher.FTPUpload;
import com.pelvarex.launcher.R;
import com.pelvarex.launcher.api.AbsObject;
import com.pelvarex.launcher.api.YyApi;
import com.pelvarex.launcher.ui.AbsActionUI;
import com.pelvarex.launcher.view.LoadingDialog;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 发表到热播圈：文字加最多 9 张相册图片；图片先 FTP 上传（ftpUploadMore），
 * 再以逗号分隔的路径调 sendFriendMessage；成功后 RESULT_OK 返回，调用方据此刷新列表
 */
public class FabiaoUI extends AbsActionUI {

	public final static int FROM_ALBUM = 1;
	/**
	 * Caps the grid at 9 cells; once there are 9 pictures the add cell disappears, so no more can
	 * be picked.
	 */
	public final static int MAX_PICTURES = 9;
	private EditText mContent;
	private GridView mPictures;
	private PictureAdapter mAdapter;
	/**
	 * Picked pictures in the order chosen, which is also their upload order and their order in the
	 * joined path.
	 */
	private List<Uri> mUris = new ArrayList<Uri>();
	private LoadingDialog mDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fabiao);
		setTitle("发表");
		setMoreText("发送");
		mDialog = new LoadingDialog(this);
		mDialog.setTxt("正在发表...");
		mContent = (EditText) findViewById(R.id.fabiao_content);
		mPictures = (GridView) findViewById(R.id.fabiao_pictures);
		mPictures.setAdapter(mAdapter = new PictureAdapter());
		mPictures.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 最后一格是“添加图片”
				if (position == mUris.size()) {
					Intent intent = new Intent(Intent.ACTION_PICK, null);
					intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
					startActivityForResult(intent, FROM_ALBUM);
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or empty picks are ignored; a valid one adds a cell and moves the add cell one
		// step right.
		if (requestCode == FROM_ALBUM && resultCode == RESULT_OK && data != null && data.getData() != null) {
			mUris.add(data.getData());
			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 点击“发送”
	 */
	@Override
	public void onMore() {
		final String msg = mContent.getText().toString().trim();
		// The text is trimmed first, so whitespace alone counts as empty; a post needs either text
		// or at least one picture.
		if (msg.isEmpty() && mUris.isEmpty()) {
			makeToast("说点什么吧");
			return;
		}
		mDialog.show();
		new Thread(new Runnable() {
			@Override
			public void run() {
				Message message = handler.obtainMessage();
				message.obj = msg;
				try {
					if (!mUris.isEmpty()) {
						InputStream[] inputs = new InputStream[mUris.size()];
						FTPUpload.Type[] types = new FTPUpload.Type[mUris.size()];
						for (int i = 0; i < mUris.size(); i++) {
							inputs[i] = getContentResolver().openInputStream(mUris.get(i));
							types[i] = FTPUpload.Type.IMAGE;
						}
						// Returns one path per stream, in order; any null slot means that picture
						// failed.
						String[] urls = FTPUpload.ftpUploadMore(getUserId() + "", types, inputs);
						for (String url : urls) {
							// One failed picture stops the whole post; none of the uploaded paths
							// are sent.
							if (url == null) {
								message.what = 0;// 上传失败
								handler.sendMessage(message);
								return;
							}
						}
						message.arg1 = 1;
						// For example three pictures whose paths are u1, u2 and u3 give
						// "u1,u2,u3".
						message.getData().putString("path", TextUtils.join(",", urls));
					}
					// Reached both for text-only posts, where arg1 stays 0 and no path is set, and
					// after a full upload.
					message.what = 1;
				} catch (Exception e) {
					e.printStackTrace();
					// Any exception, such as an unreadable URI, is reported with the same
					// picture-failure toast.
					message.what = 0;
				}
				handler.sendMessage(message);
			}
		}).start();
	}

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			if (message.what == 0) {
				mDialog.dismiss();
				makeToast("上传图片失败");
				return;
			}
			// Defaults to "" so a text-only post sends an empty path instead of null. arg1 chooses
			// the "img" or "char" kind, and the other fixed arguments mark a new message rather
			// than a reply.
			String path = message.getData().getString("path", "");
			// 新发表：无被回复人、无所属消息、非评论
			YyApi.getYyApi().sendFriendMessage(getUserId() + "", "0", path, (String) message.obj,
					message.arg1 == 1 ? "img" : "char", "1", "0", "0", new retrofit.Callback<AbsObject>() {
				@Override
				public void success(AbsObject abs, Response response) {
					mDialog.dismiss();
					if (abs.isSuccess()) {
						makeToast("发表成功");
						setResult(RESULT_OK);
						finish();
					} else {
						makeToast("发表失败");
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

	private class PictureAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// For example 3 pictures give 4 cells, the last being the add cell; 9 pictures give
			// exactly 9 cells and no add cell.
			return mUris.size() < MAX_PICTURES ? mUris.size() + 1 : MAX_PICTURES;
		}

		@Override
		public Object getItem(int position) {
			// Null for the add cell.
			return position < mUris.size() ? mUris.get(position) : null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses the recycled cell, which is assumed to be a bare ImageView from
			// fabiao_picture_item.
			ImageView image = (ImageView) (convertView != null ? convertView
					: getLayoutInflater().inflate(R.layout.fabiao_picture_item, parent, false));
			if (position < mUris.size()) {
				image.setImageURI(mUris.get(position));
			} else {
				// Also resets a recycled cell that showed a picture before.
				image.setImageResource(R.drawable.icon_addpic_unfocused);
			}
			return image;
		}
	}
}
