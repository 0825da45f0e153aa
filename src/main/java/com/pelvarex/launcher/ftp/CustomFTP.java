/*
 * Uploads one local file to an FTP server through a single FTPClient that each instance owns. A
 * caller must call connect first, then upload, then disconnect. upload first moves into the remote
 * folder through changeToFolder, creating any missing folders. It refuses a name that is already
 * listed there, then streams the file. While it streams, it reports progress to a Handler through
 * sendProgress.
 */
package com.pelvarex.launcher.ftp;

import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

/**
 * The video upload of the upload screen, over commons-net like FTPUpload: connect, upload one
 * file into a folder (made as needed) while reporting progress, disconnect.
 */
public class CustomFTP {

	/** What upload returns when the folder already holds a file of that name. */
	public static final String FILE_EXISTS = "文件已经存在";
	public static final String UPLOAD_SUCCESS = "上传成功";
	public static final String UPLOAD_FAILED = "上传失败";

	/**
	 * The working directory changes that changeToFolder makes stay on this client. After an
	 * upload, a relative remotePath is therefore resolved inside the last folder used.
	 */
	private FTPClient ftpClient = new FTPClient();

	/** Connects and logs in; binary, UTF-8, passive. False when the server refuses. */
	public boolean connect(String ip, int port, String user, String pwd) throws IOException {
		// Set before connect, so the control channel uses UTF-8 from its first command and Chinese
		// file and folder names survive.
		ftpClient.setControlEncoding("UTF-8");
		ftpClient.connect(ip, port);
		// Login is tried only after the server's greeting is a positive reply. Binary mode and
		// passive mode are set only after a successful login.
		if (FTPReply.isPositiveCompletion(ftpClient.getReplyCode()) && ftpClient.login(user, pwd)) {
			ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
			ftpClient.enterLocalPassiveMode();
			return true;
		}
		// On refusal the connection is closed, so the caller gets false with no open socket left
		// behind.
		disconnect();
		return false;
	}

	/**
	 * Uploads localPath as remotePath/remoteFileName. While it runs, handler gets messages
	 * what = 1, arg1 = percent sent; 100 comes once, after the server has taken the whole file.
	 *
	 * @return FILE_EXISTS when that file is already there (nothing is sent), else UPLOAD_SUCCESS
	 *         or UPLOAD_FAILED
	 */
	public String upload(String localPath, String remoteFileName, String remotePath, Handler handler) throws IOException {
		if (!changeToFolder(remotePath)) {
			return UPLOAD_FAILED;
		}
		// The name is listed relative to the folder just entered. Any match, even a folder of the
		// same name, counts as already existing.
		FTPFile[] files = ftpClient.listFiles(remoteFileName);
		if (files != null && files.length > 0) {
			return FILE_EXISTS;
		}

		File local = new File(localPath);
		long size = local.length();
		InputStream in = new FileInputStream(local);
		try {
			// A null stream means the server refused the transfer. The finally block still closes
			// the local file.
			OutputStream out = ftpClient.storeFileStream(remoteFileName);
			if (out == null) {
				return UPLOAD_FAILED;
			}
			byte[] buf = new byte[8192];
			long sent = 0;
			int percent = 0;
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
				sent += n;
				// 100 is kept for the end, when the server has confirmed the file
				int now = (int) Math.min(99, sent * 100 / size);
				if (now > percent) {
					percent = now;
					sendProgress(handler, percent);
				}
			}
			// The data stream must be closed before completePendingCommand, which waits for the
			// server's final reply on the transfer.
			out.close();
		} finally {
			in.close();
		}
		if (!ftpClient.completePendingCommand()) {
			return UPLOAD_FAILED;
		}
		// 100 is sent only after the server has confirmed the transfer, so a receiver can treat it
		// as completion.
		sendProgress(handler, 100);
		return UPLOAD_SUCCESS;
	}

	public void disconnect() throws IOException {
		if (ftpClient.isConnected()) {
			ftpClient.disconnect();
		}
	}

	/** Changes into path, making each missing folder of it on the way. */
	private boolean changeToFolder(String path) throws IOException {
		// A leading slash starts from the root, while a relative path continues from the current
		// folder. For "/video/user1" the client goes to "/", then to "video", then to "user1",
		// making each folder it cannot enter.
		if (path.startsWith("/")) {
			ftpClient.changeWorkingDirectory("/");
		}
		for (String folder : path.split("/")) {
			// Empty pieces from a leading slash or from doubled slashes are skipped.
			if (folder.length() == 0) {
				continue;
			}
			if (!ftpClient.changeWorkingDirectory(folder)) {
				if (!ftpClient.makeDirectory(folder) || !ftpClient.changeWorkingDirectory(folder)) {
					return false;
				}
			}
		}
		return true;
	}

	private static void sendProgress(Handler handler, int percent) {
		// what = 1 is the progress code that the receiving handler switches on, and the message is
		// delivered on the handler's thread.
		Message msg = handler.obtainMessage(1);
		msg.arg1 = percent;
		handler.sendMessage(msg);
	}
}
