/*
 * Stub host object that holds the current playback state as strings, each defaulting to "0". The
 * action methods only log and return 0, while getVideoData packs the fields into a VideoData
 * snapshot for callers.
 */
package com.pelvarex.launcher;

import android.util.Log;

public class Host {
	
	public String itvId = "0";
	public String status = "0";
	public String programtype = "0";
	public String programid = "0";
	public String programname = "0";
	public String programitem = "0";
	public String timeshift = "0";
	public String video_start_time = "0";
	public String play_screen = "0";
	
	
	/**
	 * Always returns 0 without checking anything. login and videoOperate behave the same way, and
	 * videoOperate ignores code.
	 */
	public int loginState(){
		Log.d("call", "调用了loginState()");
		return 0;
	}
	
	public int login(){
		Log.d("call", "调用了login()");
		return 0;
	}

	public VideoData getVideoData(){
		Log.d("call", "调用了getVideoData()");
		// The order matters: VideoData reads play_screen from index 7 and video_start_time from
		// index 8, the reverse of the field declarations here.
		String[] datas = new String[]{itvId,status,programtype,programid,programname,programitem,timeshift,play_screen,video_start_time,};
		// The snapshot holds its own references, so later setter calls on this Host do not change
		// a VideoData already returned.
		VideoData videoData = new VideoData(datas);
		return videoData;
	}
	
	public int videoOperate(int code){
		Log.d("call", "调用了videoOperate()");
		return 0;
	}

	
	
	
	public String getItvId() {
		return itvId;
	}

	public void setItvId(String itvId) {
		this.itvId = itvId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getProgramtype() {
		return programtype;
	}

	public void setProgramtype(String programtype) {
		this.programtype = programtype;
	}

	public String getProgramid() {
		return programid;
	}

	public void setProgramid(String programid) {
		this.programid = programid;
	}

	public String getProgramname() {
		return programname;
	}

	public void setProgramname(String programname) {
		this.programname = programname;
	}

	public String getProgramitem() {
		return programitem;
	}

	public void setProgramitem(String programitem) {
		this.programitem = programitem;
	}

	public String getTimeshift() {
		return timeshift;
	}

	public void setTimeshift(String timeshift) {
		this.timeshift = timeshift;
	}

	public String getVideo_start_time() {
		return video_start_time;
	}

	public void setVideo_start_time(String video_start_time) {
		this.video_start_time = video_start_time;
	}

	public String getPlay_screen() {
		return play_screen;
	}

	public void setPlay_screen(String play_screen) {
		this.play_screen = play_screen;
	}
	
}
