/*
 * Uploads streams to the FTP server named in MyConfiguration with fixed credentials, over one
 * connection per call: connect, log in, binary passive mode, store, log out, disconnect. ftpUpload
 * sends one stream and returns its server-relative path, or null. ftpUploadMore sends several over
 * a single session and returns one path per stream. A failed login yields null rather than an
 * exception, while an IOException is rethrown as RuntimeException after finally closes the
 * connection.
 */
package com.pelvarex.launcher;

import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

public class FTPUpload {
	public static String link = MyConfiguration.FtpUrl; 
	public static String username = "YOUR_FTP_USERNAME";
	public static String password = "YOUR_FTP_PASSWORD";
	
	
	
	private static DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

	public static String ftpUpload(String itvIdOrUid, Type type, InputStream input) {
		FTPClient ftp = new FTPClient();
		boolean flag ;
		
		// For example, id "42" with IMAGE gives "42_<millis>.png". TXT drops the timestamp and
		// uses the id alone, so repeated TXT uploads with the same id share one name.
		String filename = itvIdOrUid + "_" + System.currentTimeMillis();
		if(type == Type.IMAGE){
			filename += ".png";
		}else if( type == Type.VOICE){
			filename += ".mp3";
		}else if(type == Type.TXT){
			filename = itvIdOrUid;
		}

		try {
			int reply;
			ftp.connect(link, MyConfiguration.FTPPORT);
			flag = ftp.login(username, password);        
			reply = ftp.getReplyCode();    
			if (!flag || !FTPReply.isPositiveCompletion(reply)) {         
				return null;
			}
			ftp.setFileType(FTPClient.BINARY_FILE_TYPE);
			ftp.setControlEncoding("UTF-8");
			ftp.enterLocalPassiveMode();

			flag = false;

			if (type == Type.TXT)
			{
				String path = "/home/www/html/yii/apps/cms/upload/sjftp/rainbowfm/CountyAppErrorLog";
				// If the base folder is missing, it is created and used directly. If it exists, a
				// per-day yyyy-MM-dd subfolder is made, and a failed make (as when it already
				// exists) still goes on to enter it.
				if (!ftp.changeWorkingDirectory(path))
				{
					if (ftp.makeDirectory(path)) {
						flag = ftp.changeWorkingDirectory(path);
					}
				}else {
					String nowDateFolder = path + "/" + formatter.format(new Date());
					flag = ftp.makeDirectory(nowDateFolder);
					if (flag) {
						flag = ftp.changeWorkingDirectory(nowDateFolder);
					}else {
						ftp.changeWorkingDirectory(nowDateFolder);
					}
				}

			}


			
			
			
			boolean stored = ftp.storeFile(filename, input);
			ftp.noop();
			ftp.logout();
			// The result depends only on storeFile, whatever the directory steps returned.
			flag = stored;

		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException("FTP客户端出错！", e);
		} finally {
			if (ftp.isConnected()) {
				try {
					ftp.disconnect();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		String url=null;
		if(flag){
			url = "/upload/sjftp/rainbowfm/"+filename;
		}
		return url;
	}

	public static String[] ftpUploadMore(String pathname, Type[] type, InputStream[] input){
		FTPClient ftp = new FTPClient();
		boolean flag;

		String filename[] = new String[input.length];
		for(int i = 0 ; i < input.length ; i++){
			// Millis and index are joined as text, so millis 1000 and i 2 give "p_10002". VOICE
			// gets .aac here rather than .mp3, and type must be at least as long as input.
			filename[i] = pathname+"_"+System.currentTimeMillis()+i;
			if(type[i] == Type.IMAGE){
				filename[i] += ".png";
			}else if( type[i] == Type.VOICE){
				filename[i] += ".aac";
			}
		}

		String[] urls = new String[input.length];
		try {
			int reply;
			ftp.connect(link, MyConfiguration.FTPPORT);
			flag = ftp.login(username, password);
			reply = ftp.getReplyCode();
			if (!flag || !FTPReply.isPositiveCompletion(reply)) {
				return urls;
			}
			ftp.setFileType(FTPClient.BINARY_FILE_TYPE);
			ftp.setControlEncoding("UTF-8");
			ftp.enterLocalPassiveMode();

			for(int i = 0 ; i < input.length ; i++){
				boolean stored = ftp.storeFile(filename[i], input[i]);
				ftp.noop();
				// A failed store leaves null in that slot, and the loop goes on with the next
				// stream.
				urls[i] = stored ? "/upload/sjftp/rainbowfm/"+filename[i] : null;
			}
		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException("FTP客户端出错！", e);
		} finally {
			if (ftp.isConnected()) {
				try {
					ftp.disconnect();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return urls;
	}


	public enum Type{
		IMAGE,VOICE,TXT
	}

}
