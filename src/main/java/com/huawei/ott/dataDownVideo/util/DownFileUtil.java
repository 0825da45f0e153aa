/*
 * Builds absolute paths under the external storage root for the database, downloaded files and
 * image cache, and prepares the download directory on disk. The download paths insert a platform
 * directory chosen by getPathByVersion from the application version, so getFileSaveAbsoultePath
 * and createNomediaFile yield the same directory for a given version. Pieces are concatenated with
 * no separator added, so any slashes must come from the DownloadConstant values.
 */
package com.huawei.ott.dataDownVideo.util;

import android.os.Environment;

import com.huawei.ott.MyApplication;
import com.huawei.ott.dataDownVideo.content.DownloadConstant;

import java.io.File;
import java.io.IOException;

public class DownFileUtil {
	
	/**
	 * Unlike the download path, no platform directory is inserted and nothing is created on disk;
	 * callers get only the string.
	 */
	public static String getDBAbsoultePath(){

		 String dbSaveAbsolutePath = Environment.getExternalStorageDirectory().getAbsolutePath()
				+ DownloadConstant.PATH_EHOME_PHONE
				+ DownloadConstant.PATH_DB;
		
		return dbSaveAbsolutePath;
	}
	
	
	
	public static String getFileSaveAbsoultePath(){
		
		//获取下载保存地址的类型
		String pathTypeDir = DownFileUtil.getPathByVersion();		
		
		 String downloadSaveAbsolutePath = Environment.getExternalStorageDirectory().getAbsolutePath()
				+ DownloadConstant.PATH_EHOME_PHONE
				+ pathTypeDir
				+ DownloadConstant.PATH_DOWNLOAD;
		 
		return downloadSaveAbsolutePath;
	}
	
	/**
	 * 获取图片缓存的目录，没有这个目录则创建该目录
	 */
	public static String getImgCachAbsoultePath(){
		
		 String imgFileSaveAbsolutePath = Environment.getExternalStorageDirectory().getAbsolutePath()
				+ DownloadConstant.PATH_EHOME_PHONE
				+ DownloadConstant.PATH_IMG_CACH;
		 
			// The directory is made only when storage is mounted, and the path is returned either
			// way, so a caller may receive a path that does not exist yet.
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				File locDir = new File(imgFileSaveAbsolutePath);
				if (!locDir.exists()) {
					locDir.mkdirs();
				}
				
			}
		 
		return imgFileSaveAbsolutePath;
		
		
	}
	
	public static void createNomediaFile(){

		//获取下载保存地址的类型
		String pathTypeDir = DownFileUtil.getPathByVersion();		
		
		 String downloadSaveAbsolutePath = Environment.getExternalStorageDirectory().getAbsolutePath()
				+ DownloadConstant.PATH_EHOME_PHONE
				+ pathTypeDir
				+ DownloadConstant.PATH_DOWNLOAD;

		 
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

				//检测文件夹是否存在，不存在则创建
				File videoDir = new File(downloadSaveAbsolutePath);
				if (!videoDir.exists()) {
					videoDir.mkdirs();
				}
				
				//创建.nomedia文件
				File nomediaFile = new File(videoDir,".nomedia");

				if (!nomediaFile.exists()) {
					try {
						nomediaFile.createNewFile();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				
			}
		
	}

    /***
     * 获取感觉不同的平台，返回相应的目录名
     *
     * @return String
     */
    public static String getPathByVersion(){
        //文件夹
        String pathStr="";

        String versionName= MyApplication.getVersion();
        // The literal is on the left, so a null version falls through without an exception; any
        // unmatched version yields an empty string that drops the platform segment, e.g. "c5x"
        // gives "mworks" while "v1r6" gives "".
        if("v1r5".equals(versionName)){
        	pathStr="ehome";
        }else if("c5x".equals(versionName)){
        	pathStr="mworks";
        }
        return pathStr;
    }
}
