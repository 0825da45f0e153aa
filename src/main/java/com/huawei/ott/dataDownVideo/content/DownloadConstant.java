/*
 * Holds the names, column keys and numeric codes shared by the download store, and converts the
 * two enums into the integer codes stored in the table. DownloadVideo reads and writes rows with
 * these same column keys, so renaming one changes the table layout those methods rely on. The
 * status codes run from 1 to 7 and the quality codes from 0 to 2, and the two mapping methods
 * translate the enums into these codes.
 */
package com.huawei.ott.dataDownVideo.content;

import java.io.File;

/**
 * 下载的常量类、表数据格式类
 * 版本号：VESRSION
 */
public class DownloadConstant {

	// 数据库的版本号
	public static final int VESRSION = 1;
	
	// 下载数据库名称
	public static String DATABASE_NAME = "video_download.db";

	public static final String PATH_MWORKS ="mworks";  
	public static final String PATH_EHOME ="ehome";  
	/**
	 * With the platform's "/" separator this name is wrapped in separators on both sides, so it
	 * can sit between two path parts without adding another separator.
	 */
	public static final String PATH_EHOME_PHONE =File.separator +"com.huawei.real7.phone"+File.separator;
	public static final String FILE_NOMEDIA = ".nomedia";

	//数据库文件存储名
	public static final String PATH_DB = "db" + File.separator;

	//下载文件存储名
	public static final String PATH_DOWNLOAD = File.separator + "download" + File.separator;

	//图片缓存存储名
	public static final String PATH_IMG_CACH = "imgCach" + File.separator;

	//下载表的字段名
	public static final String DOWN_ID = "_id";
	public static final String DOWN_VIDEO_COUNT = "video_count";
	public static final String DOWN_NAME = "name";
	public static final String FLAG_NOT_SERIES = "-1";
	public static final String DOWN_CONTENT_ID = "content_id";
	public static final String DOWN_FATHER_NAME = "father_name";
	public static final String DOWN_FATHER_ID = "father_id";
	public static final String DOWN_VIDEO_TYPE = "video_type";
	public static final String DOWN_PLAY_URL = "play_url";
	public static final String DOWN_POSTER_URL = "video_posterUrl";
	public static final String DOWN_LOCAL_POSTER_URL = "video_local_posterUrl";
	public static final String DOWN_DIALOGUE_LANGUAGE = "video_dialogueLanguage";
	public static final String DOWN_TIME = "down_time";
	public static final String DOWN_RATE = "down_rate";
	public static final String DOWN_STATE_2 = "down_state";
	public static final String DOWN_TOTAL_BYTES = "total_bytes";
	public static final String DOWN_FINISHED_BYTES = "finished_bytes";
	public static final String DOWN_FINISHED_PROCESS = "down_process";
	public static final String DOWN_FINISHED_TS_NUMBER = "finished_number";
	public static final String DOWN_ALL_TS_NUMBER = "all_number";
	public static final String NUMBER = "down_number";
	public static final String DOWN_VERSION_FLAG = "version_flag";
	public static final String DOWN_PLAY_POSITION = "play_position";
	
	//下载表名
	public static final String DOWN_TABLE_NAME = "download";

	//视频类型
	public static final int TYPE_FD = 0;
	public static final int TYPE_SD = 1;
	public static final int TYPE_HD = 2;

	//下载状态
	//正在下载1
	public static final int DOWN_STATUS_LOADING = 1;
	//等待下载2
	public static final int DOWN_STATUS_WATING = 2;	
	//暂停下载3
	public static final int DOWN_STATUS_PAUSE = 3;	
	//下载完成4
	public static final int DOWN_STATUS_COMPLETE = 4;
	//下载失败5
	public static final int DOWN_STATUS_FAIL = 5;
	//已经删除
	public static final int DOWN_STATUS_DELETE = 6;
	//未设置下载状态
	public static final int DOWN_STATUS_NONE = 7;

	//下载枚举类
	public enum DOWN_STATE{
		DOWN_LOADING, DOWN_WATING, DOWN_PAUSE, DOWN_COMPLETE, DOWN_FAIL, DOWN_NONE, DOWN_DELETE;
	}
	public enum VIDEO_TYPE{
		FD, SD, HD;
	}

	/**
	 * Maps the enum to the stored status code; for example, DOWN_PAUSE gives 3. Any constant
	 * without a case, DOWN_DELETE here, leaves the result at -1, and a null argument throws
	 * NullPointerException from the switch.
	 */
	public int getDownVideoState(DOWN_STATE state_name){
		int state = -1;
		switch (state_name) {
		case DOWN_LOADING:
			state = DOWN_STATUS_LOADING;
			break;
		case DOWN_WATING:
			state = DOWN_STATUS_WATING;
			break;
		case DOWN_PAUSE:
			state = DOWN_STATUS_PAUSE;
			break;
		case DOWN_COMPLETE:
			state = DOWN_STATUS_COMPLETE;
			break;
		case DOWN_FAIL:
			state = DOWN_STATUS_FAIL;
			break;
		case DOWN_NONE:
			state = DOWN_STATUS_NONE;
			break;
			
		}
		return state;
	}

	/**
	 * Maps quality the same way: FD, SD and HD give 0, 1 and 2. The -1 is only the start value,
	 * since every constant has a case.
	 */
	public int getVideoType(VIDEO_TYPE type_name){
		int state = -1;
		switch (type_name) {
		case FD:
			state = TYPE_FD;
			break;
		case SD:
			state = TYPE_SD;
			break;
		case HD:
			state = TYPE_HD;
			break;

		}
		return state;
	}

}
