/* Stand-in for the JNI class com.huawei.so.OTTProxy (the native streaming proxy and its SQM
   quality reporting). No native proxy is loaded: isLoaded() is false, so SQMManager leaves SQM
   off; the other calls do nothing and return "nothing" (0, -1 for uploads, null for texts). */
package com.huawei.so;

public class OTTProxy {

	private OTTProxy() {
	}

	public static boolean isLoaded() {
		return false;
	}

	public static long native_proxy_get_event_code(int id) {
		return 0;
	}

	public static void native_eop_sqm_init() {
	}

	public static void native_proxy_sqm_init(String initData, String serverUrl) {
	}

	public static void native_proxy_sqm_release() {
	}

	public static void native_proxy_sqm_release_getpot() {
	}

	public static int native_proxy_sqm_upload_report(String data) {
		return -1;
	}

	public static int native_proxy_sqm_upload_error(String data) {
		return -1;
	}

	public static int native_proxy_sqm_upload_crash(String data) {
		return -1;
	}

	public static int native_proxy_sqm_upload_parameter(String data) {
		return -1;
	}

	/** 0 for every option; for the init state that means "init failed" */
	public static int native_proxy_sqm_get_opt_int32(int option) {
		return 0;
	}

	public static String native_proxy_sqm_get_opt_char(int option) {
		return null;
	}

	public static void native_proxy_sqm_set_opt_int(int option, int value) {
	}

	public static void native_proxy_sqm_set_opt_string(int option, String value) {
	}

	public static void native_proxy_sqm_set_media_change_delay_time(int time) {
	}

	public static void native_proxy_sqm_set_nodata_buffer_time(int time) {
	}

	public static void native_proxy_sqm_set_mos_para(int bitrate, int time) {
	}

	public static void native_proxy_sqm_set_playout_time(int bitrate, int second) {
	}

	public static void native_proxy_sqm_set_ts_info(long bitRate, long errorTimes, int flags) {
	}

	public static String native_proxy_get_playlist_content() {
		return null;
	}

	public static String native_proxy_get_ts_request_url() {
		return null;
	}

	public static int native_proxy_get_ts_request_num() {
		return 0;
	}

	public static int native_proxy_get_ts_request_ok_num() {
		return 0;
	}

	public static int native_proxy_get_http_request_failed_num() {
		return 0;
	}

	public static long native_proxy_get_http_received_bytes() {
		return 0;
	}
}
