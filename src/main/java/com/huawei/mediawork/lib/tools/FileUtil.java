/*
 * Static file helpers for an Android app: writing a byte array to a new file, appending 16-bit
 * samples, finding an app directory on external or internal storage, reading a stream into
 * re-encoded bytes, copying an asset to a file, and running a shell attribute command on a file.
 * copyFromAssertFile passes the result of readByte to saveFile, and saveFile relies on createFile
 * to empty the target first. Errors are mostly logged through Log and reported as a false return
 * or nothing at all.
 */
package com.huawei.mediawork.lib.tools;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

/**
 * 
 * file process tool class
 * 
 */
public final class FileUtil {
	private static final String TAG = "FileUtil";

	private FileUtil() {
	}

	/**
	 * byte数据写入文件
	 * 
	 * @param bytes
	 *            字节数组
	 * @param name
	 *            文件路径
	 */
	public static boolean saveFile(byte[] bytes, String name) {
		DataOutputStream dataOut = null;
		boolean flag = false;

		try {
			int byteLen;
			byteLen = bytes.length;
			// createFile deletes any existing file, so the target always starts empty; if it
			// fails, the catch below makes the method return false.
			createFile(name);
			dataOut = new DataOutputStream(new BufferedOutputStream(
					new FileOutputStream(name)));
			for (int i = 0; i < byteLen; i++) {
				dataOut.writeByte(bytes[i]);
			}

			flag = true;
		} catch (Exception e) {
			Log.E(TAG, "saveFile error", e);
		} finally {
			if (null != dataOut) {
				try {
					dataOut.close();
				} catch (Exception e) {
					Log.E(TAG, "saveFile close stream error", e);
				}
			}
		}
		return flag;
	}

	public static boolean appendFile(short[] bytes, String name) {

		boolean flag = false;

		try {
			Log.D(TAG, "begin write to File");
			int byteLen = bytes.length;
			RandomAccessFile randomFile = new RandomAccessFile(name, "rw");
			long fileLength = randomFile.length();
			// Seeking to the current length makes the writes append, and mode "rw" creates the
			// file if it is missing.
			randomFile.seek(fileLength);
			for (int i = 0; i < byteLen; i++) {
				// writeShort writes big-endian, so reversing first stores each sample
				// little-endian: 0x0102 is written as the bytes 02 01.
				randomFile.writeShort(Short.reverseBytes(bytes[i]));
			}
			randomFile.close();
			flag = true;

		} catch (FileNotFoundException e) {
			Log.E(TAG, "appendFile FileNotFoundException", e);
		} catch (IOException e) {
			Log.E(TAG, "appendFile IOException", e);
		}

		return flag;
	}

	/**
	 * 获取应用在数据目录下的存储路径
	 */
	public static String getPackagePath(Context context) {
		// Joins the data directory, "/data/", the package name and a separator, giving for example
		// "/data/data/com.example.app/" when the data directory is "/data"; nothing is created on
		// disk here.
		return Environment.getDataDirectory() + "/data/"
				+ context.getPackageName() + File.separatorChar;
	}

	/**
	 * 应用目录。若存在sdcard，则在sdcard上创建应用程序对应的目录，否则为数据目录下的应用路径
	 * 
	 * @param context
	 *            应用上下文
	 */
	public static File getAppDirectory(Context context) {
		if (Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED)) {
			return getExternalCacheDir(context);
		} else {
			return new File(getPackagePath(context));
		}
	}

	/**
	 * Creates <external storage>/data before the package folder inside it, because mkdir makes
	 * only one directory level.
	 */
	private static File getExternalCacheDir(Context context) {
		File dir = new File(Environment.getExternalStorageDirectory(), "data");
		if (!dir.exists()) {
			dir.mkdir();
		}
		File pkFile = new File(dir, context.getPackageName());
		if (!pkFile.exists()) {
			pkFile.mkdir();
		}
		return pkFile;
	}

	/**
	 * 创建文件
	 * 
	 * @param fileName
	 *            文件路径
	 * @return File
	 * @throws Exception
	 *             创建文件异常
	 */
	public static File createFile(String fileName) throws Exception {
		try {
			File myFile = new File(fileName);
			if (myFile.exists()) {
				myFile.delete();
			}
			myFile.createNewFile();
			return myFile;
		} catch (IOException e) {
			throw new Exception("create file error");
		}
	}

	/**
	 * 读取输入流并按指定编码转换为字节数组
	 * 
	 * @param is
	 *            输入流
	 * @param charsetName
	 *            编码
	 * @return byte[] 编码后的字节
	 * @throws Exception
	 *             读文件异常
	 */
	public static byte[] readByte(InputStream is, String charsetName)
			throws Exception {
		// The buffer is sized by available() and filled by a single read, and the stream is closed
		// here, so callers must not reuse it. The bytes are decoded with the platform default
		// charset and then re-encoded in charsetName.
		int length = is.available();
		byte[] buffer = new byte[length];
		is.read(buffer);
		is.close();
		return new String(buffer).getBytes(charsetName);
	}

	/**
	 * 从asset目录中复制文件流读取至应用指定媒体
	 * 
	 * @param context
	 * @param assetFilePath
	 * @param destFilePath
	 */
	public static void copyFromAssertFile(Context context,
			String assetFilePath, String destFilePath, String charset) {
		try {
			InputStream in = context.getAssets().open(assetFilePath);
			// readByte closes the asset stream, and any failure, such as a missing asset, is only
			// logged.
			FileUtil.saveFile(readByte(in, charset), destFilePath);
		} catch (Exception e) {
			Log.E(TAG, "copyFromAssertFile error", e);
		}
	}

	/**
	 * 设置文件属性
	 * 
	 * @param file
	 * @param cmdAttrib
	 *            文件属性e.g chmod 777 xx
	 */
	public static void setFileAttribute(File file, String cmdAttrib) {
		try {
			// Builds a command such as "chmod 777 /path/to/file"; exec starts the process without
			// waiting for it or checking its exit status.
			String cmdLine = cmdAttrib.trim() + " "
					+ file.getAbsolutePath();
			Runtime runtime = Runtime.getRuntime();
			runtime.exec(cmdLine);
		} catch (IOException e) {
			Log.E(TAG, e.toString());
			e.printStackTrace();
		}
	}
}
