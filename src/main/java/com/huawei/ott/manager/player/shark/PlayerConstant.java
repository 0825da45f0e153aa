/*
 * Holds shared integer codes for the player layer: quality levels 0 to 5, three custom bit rates,
 * engine error codes, engine status codes, Handler message codes and a few UI values. The groups
 * reuse the same numbers, so a value means something only within its own group.
 */
package com.huawei.ott.manager.player.shark;

public interface PlayerConstant
{

	// 自动
	int PE_PLAY_AUTO = 0;
	
	// 流畅
	int PE_PLAY_MIN = 1;
	
	// 标清
	int PE_PLAY_SD = 2;
	
	// 高清
	int PE_PLAY_HD = 3;
	
	// 全高清
	int PE_PLAY_FHD = 4;
	
	// 超高清
	int PE_PLAY_SU_HD = 5;

	/** 在不同清晰度下，SD，HD，UD自定义比特率 */
	int PE_SD_BIT_RATE = 600000;

	/**
	 * The HD and UD rates continue the SD rate in rising order, 300000 apart.
	 */
	int PE_HD_BIT_RATE = 900000;

	int PE_UD_BIT_RATE = 1200000;
	
	/**
	 * The error codes run from 0 to 9 and then jump to 15.
	 */
	int PE_ERROR_UNSUPPORTED_CODEC = 0;

	int PE_ERROR_OPEN_FAILED = 1;

	int PE_ERROR_UNSUPPORT_FORMAT = 2;

	int PE_ERROR_TRANSMISSION_ERROR = 3;

	int PE_ERROR_TRANSMISSION_TIMEOUT = 4;

	int PE_ERROR_SWITCH_FAILED = 5;

	int PE_ERROR_BANDWIDTH_NOT_SUPPORT = 6;

	int PE_ERROR_VIDEO_DECODER_NOT_SUPPORT = 7;

	int PE_ERROR_CA_FAIL = 8;

	int PE_ERROR_PARSE_FAIL = 9;
    
    int PE_ERROR_INVOKE_ERROR = 15;
		
	/**
	 * The status values overlap the error codes: 8 is both POWERENGINE_STATUS_ERROR and
	 * PE_ERROR_CA_FAIL.
	 */
	int POWERENGINE_STATUS_ERROR = 8;
	
	int POWERENGINE_STATUS_PAUSED = 5;

	int POWERENGINE_STATUS_STARTED = 4;

	int POWERENGINE_STATUS_STOPED = 7;
	
	/**
	 * These message codes are negative, so they never equal a SharkPlayerState code, which is -1
	 * or a value from 100 up.
	 */
	int SHOW_ROOTBAR_WHAT = -1000;

	int PLAY_BUFFERING_UPDATE_WHAT = -1002;

	int PLAY_BUFFERING_COMPLETE_WHAT = -1003;

	int PLAY_ERROR_WHAT = -1004;

	int PLAY_VIDEO_INFO = -1007;

	int PLAYING_WHAT = -1006;
	
	int PLAY_COMPLETION_WHAT = -1005;

	int PLAY_BUFFERING_BEGIN_WHAT = -1001;
	
	int MOVIE_CHOOSE_CHAPTER_WHAT = -1009;
	
	int SHOW_RELATED_INFO_WHAT = -1010;
	
	int PLAYER_TOUCH_LISTENER = -2002;

	int PHONE_SCREEN_WIDTH_LIMIT = 900;
	
	int MOVIE_BOOKMARK_ADD_SUCCESS = -7000;
	
	int MOVIE_PLAY_SERIALS = -8001;
	
	/** 书签 */
	int MOVIE_BOOKMARK_ADD_failed = -8000;
	
	/** 底层下沉文件 - 加载.so文件异常 */
	int PE_ERROR_LOAD_SO_FAILED = -8003;

}
