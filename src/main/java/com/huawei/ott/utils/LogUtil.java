/*
 * Appends text to a fixed log file on external storage, starting the file over once it grows past
 * about 5 MB. writeInfo measures the file through the system size formatter, parses that text back
 * into kilobytes, compares it with LOG_SIZE, and then appends. The level fields and getter and
 * setter form a separate level setting.
 */
package com.huawei.ott.utils;

import android.os.Environment;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.huawei.ott.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class LogUtil {
	public static final String LOG_ON = "1";
	public static final String LOG_OFF = "0";
	/**
	 * Threshold in kilobytes: 5 * 1024 = 5120 KB.
	 */
	public static final float LOG_SIZE = 5 * 1024;

	// 设置log级别
	public static int DEBUG = 0;
	public static int WARN = 1;
	public static int ERROR = 2;
	/**
	 * Static field behind instance getter and setter, so every instance reads and changes one
	 * shared level.
	 */
	private static int mCurrentLevel = DEBUG;

	private static String TAG = "LogUtil";
	private static String timeFormate = "yyyy-MM-dd HH:mm:ss  ms";

	/**
	 * 打印日志内容
	 * 
	 * @param level
	 * @param msg
	 */
	public static void log(int level, String msg) {
	}

	/**
	 * Held in a static field and reassigned on each writeInfo call, so all callers share it.
	 */
	private static FileOutputStream fos = null;

	/**
	 * 扩展写日志数据
	 * 
	 * @param info
	 */
	public static void writeInfo(String info) {
		LogUtil.log(LogUtil.DEBUG, "in writeInfo....");
		if (Environment.getExternalStorageState()
				.equals(android.os.Environment.MEDIA_MOUNTED)) {
			LogUtil.log(LogUtil.DEBUG, "有sdcard并且有读写权限。。。.");
			File log = new File("/mnt/sdcard/iptvLog.txt");
			// The size check below runs on every call, after creating the file if it is missing.
			try {
				if (!log.exists()) {
					log.createNewFile();
				}

				long logtSize = log.length();
				String logSize = Formatter.formatFileSize(
						MyApplication.getContext(), logtSize);
				// 1 首先判断文件大小是否大于5M
				float tempSize = 0;
				try {
					// The formatter text is cut back to a KB number: "12.34 KB" loses two chars to
					// "12.34 ", which parseFloat accepts since it trims whitespace, giving 12.34;
					// "1.50 MB" gives 1.5 * 1024 = 1536; "512 B" loses one char and gives 0.5.
					if (logSize.contains("KB")) {
						String size = logSize
								.substring(0, logSize.length() - 2);
						LogUtil.log(LogUtil.DEBUG, "logSize.endsWith(KB)--size="
								+ size);
						tempSize = Float.parseFloat(size);
					} else if (logSize.contains("MB")) {
						String size = logSize
								.substring(0, logSize.length() - 2);
						LogUtil.log(LogUtil.DEBUG, "logSize.endsWith(MB)--size="
								+ size);
						tempSize = Float.parseFloat(size) * 1024;
					} else {
						String size = logSize
								.substring(0, logSize.length() - 1);
						LogUtil.log(LogUtil.DEBUG, "logSize.endsWith(B) --size="
								+ size);
						tempSize = (float) (Float.parseFloat(size) / 1024.0);
					}
				} catch (NumberFormatException e) {
					// If the localized text does not parse, the raw byte count divided by 1024 is
					// used.
					tempSize = logtSize / 1024f;
				}
				LogUtil.log(LogUtil.DEBUG, "tempSize==" + tempSize + " K");
				// Past the limit the file is deleted and recreated empty, so the old log is lost
				// rather than rotated.
				if (tempSize > LOG_SIZE) {
					// 2 先删除
					log.delete();
					LogUtil.log(LogUtil.DEBUG, "file.delete success...");
					log.createNewFile();
				}

				LogUtil.log(LogUtil.DEBUG, "start writting....");
				// 重新写入
				fos = new FileOutputStream(log, true);
				// Empty or null info writes nothing, though the file is still created or reset;
				// text is encoded with the platform default charset.
				if (!TextUtils.isEmpty(info)) {
					// 将字符串以字节数组的形式写入到文件中
					fos.write((info).getBytes());
					// 清空输出流数据
					fos.flush();
				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	public int getCurrentLevel() {
		return mCurrentLevel;
	}

	public void setCurrentLevel(int currentLevel) {
		LogUtil.mCurrentLevel = currentLevel;
	}

}
