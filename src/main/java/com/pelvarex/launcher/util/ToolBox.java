/*
 * Static UI and helper routines. It builds a content link from the API base, the id, type and uid,
 * and a value read from preferences keyed by the saved user name. It shows toasts and alert
 * dialogs, and keeps one shared progress dialog between StartDialog and CancelDialog. It splits an
 * episode count into ranges of ten, and prepares an empty file under an external storage folder.
 * The progress dialog and the reusable toast live in static fields, so every caller in the process
 * shares the same instances.
 */
package com.pelvarex.launcher.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Environment;
import android.widget.Toast;

import com.pelvarex.launcher.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ToolBox {
	/*
	 * 获得外链接
	 */
	public static String getTheUrl(Context mcontext, String id, String type,
								   String uid) {
		// 以下是按照规范拼接的链接
		String urls = com.pelvarex.launcher.MyConfiguration.API + "/cms/index.php?r=WltMobile/" + "ret&" + "id=" + id + "&type="
				+ type + "&uid=" + uid + "&terminusType=1"
				+ "&version=2.8.7" + "&sec="
				+ Util.readPreferences(mcontext, "CDV_SECMD",
				Util.getUserNameAndPassword(mcontext).get("userName"));
		return urls;
	}

	// 只弹出Toast
	public static void showToast(Context context, String str) {
		Toast.makeText(context, str, Toast.LENGTH_SHORT).show();

	}

	// 弹出进度条
	// 显示dialog
	static Dialog dialog;

	/**
	 * 显示ProgressDialog
	 */
	public static void StartDialog(Context con) {
		// A new dialog is built when none exists or when the caller's context differs from the
		// base context inside the dialog's themed wrapper. Otherwise the existing dialog is shown
		// again.
		if (dialog == null || (con != null
				&& ((ContextWrapper) dialog.getContext()).getBaseContext() != con)) {
			dialog = new Dialog(con, R.style.MyDialog);
			dialog.setContentView(R.layout.view_dialog_progressbar);
		}
		// A null context never shows anything.
		if (con != null) {
			dialog.show();
		}
	}

	/**
	 * 隐藏ProgressDialog
	 */
	public static void CancelDialog() {
		if (dialog != null) {
			dialog.dismiss();
			// Clearing the field makes the next StartDialog build a fresh dialog instead of
			// reusing a dismissed one.
			dialog = null;
		}
	}

	public static void ShowDialog(Context context, String message) {
	}

	public static void ShowSearchDialog(Context context, String message) {
		// Shows a one-button alert with the given message; its button only dismisses the dialog.
		new AlertDialog.Builder(context)
				.setIcon(android.R.drawable.ic_dialog_alert).setTitle("提示")
				.setMessage(message)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int whichButton) {

						dialog.dismiss();
					}
				}).create().show();
	}

	public static void ShowDialogInfo(Context context, String message) {
		new AlertDialog.Builder(context)
				.setIcon(android.R.drawable.ic_dialog_alert).setTitle("提示")
				.setMessage(message)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
					}
				}).create().show();
	}

	/*
	 * 解析电视剧集数行数
	 */
	public static List<String> ParseTeleplayNum(String episode) {
		// Counts of one digit, or exactly 10, give one label per episode, "1" to "n". Two- and
		// three-digit counts give ranges of ten up to the count rounded down to tens, plus a last
		// range for any remainder. For "23": firstNum is 2 and EpisodeInteger is 20, so the result
		// is "1-10", "11-20", then "21-23" because 23 > 20. For "30" it stops at "21-30". A zero
		// or negative count returns an empty list, and non-numeric text throws
		// NumberFormatException.
		int startnum = 1;
		int endnum = 10;
		List<String> ls = new ArrayList<String>();
		int intEpisode = Integer.parseInt(episode);

		if (Integer.parseInt(episode) > 0) {
			int length = episode.length();
			if (length == 1 || intEpisode == 10) {
				int tempValues = Integer.parseInt(episode);
				for (int i = 0; i < tempValues; i++) {
					ls.add(new StringBuilder(String.valueOf(i + 1)).toString());
				}
				return ls;
			} else if (length == 2) {
				String one = episode.substring(0, 1);
				int firstNum = Integer.parseInt(one);

				// Appending "0" to the first digit rounds down to tens, e.g. "47" gives 40.
				int EpisodeInteger = Integer.parseInt(new StringBuilder(String.valueOf(one)).append("0").toString());

				for (int i = 0; i < firstNum; i++) {

					if (endnum == EpisodeInteger) {
						ls.add(startnum + "-" + endnum);
						if (intEpisode != EpisodeInteger) {
							if (intEpisode > EpisodeInteger) {
								ls.add(new StringBuilder(String.valueOf(EpisodeInteger + 1)).append("-").append(episode).toString());
							}
						}

						return ls;
					}

					ls.add(startnum + "-" + endnum);


					startnum = startnum + 10;
					endnum = endnum + 10;

				}


			} else if (length == 3) {
				int firstNum = Integer.parseInt(episode.substring(0, 2));

				// The first two digits plus "0" give the tens value, e.g. "125" gives 120, which
				// yields twelve ranges up to "111-120" and then "121-125".
				int EpisodeInteger = Integer.parseInt(new StringBuilder(String.valueOf(episode.substring(0, 2))).append("0").toString());


				for (int i = 0; i < firstNum; i++) {

					if (endnum == EpisodeInteger) {
						ls.add(startnum + "-" + endnum);
						if (intEpisode != EpisodeInteger) {
							if (intEpisode > EpisodeInteger) {
								ls.add(new StringBuilder(String.valueOf(EpisodeInteger + 1)).append("-").append(episode).toString());
							}
						}

						return ls;
					}

					ls.add(startnum + "-" + endnum);


					startnum = startnum + 10;
					endnum = endnum + 10;

				}


			}
		}

		return ls;
	}

	/**
	 * 弹出退出对话框
	 */
	public static Dialog ExitDialog(Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("退出程序");
		builder.setMessage("确定要退出程序吗？");
		builder.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
					}
				});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.cancel();
			}
		});
		// show() both creates and displays the dialog, and returns it so the caller can dismiss it
		// later.
		return builder.show();
	}

	// 在sd卡中创建文件并返回其路径
	public static String getFilePath(String imageURL) {
		// Returns null unless external storage is mounted. The file is named after the text
		// following the last "/" in imageURL, and both the folder and an empty file are created if
		// absent. The path is returned even when file creation fails, because the IOException is
		// only printed.
		String file_path = null;
		// 判断SD卡是否已挂载
		String storage = Environment.getExternalStorageState();
		if (storage.equals(Environment.MEDIA_MOUNTED)) {

			String storagePath = Environment.getExternalStorageDirectory() + "/cdvres/";

			File filepath = new File(storagePath);

			if (!filepath.exists()) {
				filepath.mkdir();
			}
			// SD卡上文件路径、名称
			File file = new File(storagePath
					+ imageURL.substring(imageURL.lastIndexOf("/") + 1));
			if (!file.exists()) {
				try {
					file.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			file_path = file.toString();

		}
		return file_path;
	}

	private static Toast mToast;

	public static void showToast(Context context, String msg, int duration) {
		// The first call fixes the toast's context and duration. Later calls only change the text,
		// so their duration argument is ignored and the one toast object is reused.
		if (mToast == null) {
			mToast = Toast.makeText(context, msg, duration);
		} else {
			mToast.setText(msg);
		}

		mToast.show();
	}
}
