/*
 * Collects integer codes shared by the player layer: bitrate levels and values, player states
 * carried in Handler messages, error codes, engine statuses, UI message codes and a screen width
 * limit. The groups reuse values; for example, 4 is PE_PLAY_FHD, PE_ERROR_TRANSMISSION_TIMEOUT and
 * POWERENGINE_STATUS_STARTED at once. A code therefore has meaning only within its own group.
 */
package com.huawei.ott.manager.player;

public interface PlayerConstant {
	/**
	 * 固网底层码率等级定义
	 */
	// 播放码率自动跳转
	public static final int PE_PLAY_AUTO = 0;
	// 播放码率最小值
	public static final int PE_PLAY_MIN = 1;
	// 播放码率标清
	public static final int PE_PLAY_SD = 2;
	// 播放码率高清
	public static final int PE_PLAY_HD = 3;
	// 播放码率全高清
	public static final int PE_PLAY_FHD = 4;
	// 播放码率超清
	public static final int PE_PLAY_SU_HD = 5;
	// 标清码率值
	public static final int PE_SD_BIT_RATE = 600000;
	// 高清码率值
	public static final int PE_HD_BIT_RATE = 900000;
	// 超清码率值
	public static final int PE_UD_BIT_RATE = 1200000;

	/**
	 * 播放消息更新
	 */

	public static final int PLAY_PLAYER_IDLE = -1;// 播放器默认状态
	/**
	 * LocalPlayerManager starts with playerState -1 and returns to it after release. It posts 100
	 * after a successful onPrepared and 107 every second from its timer while playing.
	 */
	public static final int PLAY_PLAYER_PREPARED = 100;// 播放器已准备好
	public static final int PLAY_PLAYER_PLAYING = 107;// 播放器正在播放
	public static final int PLAY_PLAYER_SEEK_COMPLETE = 108;// 播放器PLAY seek播完

	/**
	 * 播放异常
	 */
	public static final int PE_ERROR_UNSUPPORTED_CODEC = 0;// 不支持的CODEC
	public static final int PE_ERROR_OPEN_FAILED = 1;// 打开码流失败
	public static final int PE_ERROR_UNSUPPORT_FORMAT = 2;// 不支持的格式

	public static final int PE_ERROR_TRANSMISSION_ERROR = 3;// 发送错误
	public static final int PE_ERROR_TRANSMISSION_TIMEOUT = 4;// 传输超时
	public static final int PE_ERROR_SWITCH_FAILED = 5;// 切换带宽失败
	public static final int PE_ERROR_BANDWIDTH_NOT_SUPPORT = 6;// 不支持的带宽时抛此异常
	public static final int PE_ERROR_VIDEO_DECODER_NOT_SUPPORT = 7;// 视频解码不支持的

	public static final int PE_ERROR_CA_FAIL = 8;// CA失败
	public static final int PE_ERROR_PARSE_FAIL = 9;// 解析数据报错
	public static final int PE_ERROR_INVOKE_ERROR = 15;// 调用接口错误
	/**
	 * This is the only negative error code, far outside the 0 to 15 range of the others.
	 */
	public static final int PE_ERROR_LOAD_SO_FAILED = -8003;// 加载so的错误

	/**
	 * powerengine的播放状态
	 */
	public static final int POWERENGINE_STATUS_STARTED = 4;// 开始
	public static final int POWERENGINE_STATUS_PAUSED = 5;// 暂停
	public static final int POWERENGINE_STATUS_STOPED = 7;// 停止
	public static final int POWERENGINE_STATUS_ERROR = 8;// 错误

	/**
	 * 点播播放handler message
	 */
	public static final int SHOW_ROOTBAR_WHAT = -1000;
	/**
	 * These message codes run from -1000 to -1010, clear of the non-negative state and error
	 * codes.
	 */
	public static final int PLAY_BUFFERING_BEGIN_WHAT = -1001;
	public static final int PLAY_BUFFERING_UPDATE_WHAT = -1002;
	public static final int PLAY_BUFFERING_COMPLETE_WHAT = -1003;
	public static final int PLAY_ERROR_WHAT = -1004;
	public static final int PLAY_COMPLETION_WHAT = -1005;
	public static final int PLAYING_WHAT = -1006;
	public static final int PLAY_VIDEO_INFO = -1007;
	public static final int SHOW_RELATED_INFO_WHAT = -1010;

	public static final int PLAYER_TOUCH_LISTENER = -2002;

	public static final int MOVIE_CHOOSE_CHAPTER_WHAT = -1009;

	/**
	 * 状态常量
	 */
	public static final int MOVIE_BOOKMARK_ADD_SUCCESS = -7000;
	public static final int MOVIE_BOOKMARK_ADD_failed = -8000;

	public static final int SHOW_CHANNEL_CHAPTER = -9000;
	public static final int MOVIE_PLAY_SERIALS = -8001;

	public static final int PHONE_SCREEN_WIDTH_LIMIT = 900;

}
