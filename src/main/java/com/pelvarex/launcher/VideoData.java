/*
 * Plain holder for one playback snapshot. It is filled from a positional string array, or left
 * empty by the no-argument constructor.
 */
package com.pelvarex.launcher;

import android.util.Log;

public class VideoData{
	public String itvId;
	public String status;
	public String programtype;
	public String programid;
	public String programname;
	public String programitem;
	public String timeshift;
	public String video_start_time;
	public String play_screen;
	
	public VideoData(String[] datas) {
		if(datas != null){
			// Fewer than 9 entries leaves every field null, and entries past index 8 are ignored.
			if(datas.length >= 9){
				this.itvId = datas[0];
				this.status = datas[1];
				this.programtype = datas[2];
				this.programid = datas[3];
				this.programname = datas[4];
				this.programitem = datas[5];
				this.timeshift = datas[6];
				this.play_screen = datas[7];
				this.video_start_time = datas[8];
			}else{
				Log.d("dev", "初始化VideoData失败");
			}
		}else{
			Log.d("dev", "初始化VideoData失败");
		}
	}
	public VideoData() {
	}
	
}
