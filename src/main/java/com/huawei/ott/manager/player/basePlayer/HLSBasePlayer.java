/*
 * Extends the base contract for streamed playback. Initialisation binds a URL, surface, message
 * handler and codec choices, and further methods cover listing and pinning bandwidth, suspend and
 * resume, buffering time, capturing the current frame as a Bitmap, and display sizing.
 */
package com.huawei.ott.manager.player.basePlayer;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.SurfaceView;

public interface HLSBasePlayer extends BasePlayer{
	
	public void initPlayer(String url, SurfaceView display,Handler playHandler, int audioCodec, int videoCodec);
	
	public void reSetPlayer(int videoType,int decodeMode);
	
	public int suspend();
	
	public void resume();
	
	public void setPlayUrl(String url, int bandwidth,int videoType,long rangeStartTime,float speed);
	
	public void setFixPlayBandwidth(int bandwidth);

	public int[] getBandwidthArray();
	
	public int getBandwidth();
	
	public int getBufferingTime();
	
	public Bitmap getCurPixToBitmap();
	
	public void setShowType(int width, int height, int showType);
}
