/*
 * Declares the playback facade implemented by CommonPlayerManager and LocalPlayerManager:
 * lifecycle control, seeking, time and size queries, bandwidth, and an integer state.
 * Initialisation is not part of it.
 */
package com.huawei.ott.manager.player;

public interface IPlayerManager {
	
	public void prepareToPlay();
	
	public void start();
	
	public void play();
	
	public void pause();
	
	public void stop();
	
	public void seekTo(int time);
	
	public void release();
	
	public int getDuration();
	
	public int getCurrentPosition();
	
	public int[] getBandwidthList();
	
	public void setFixPlayBandwidth(int bandwidth);
	
	public int getVideoWidth();
	
	public int getVideoHeight();
	
	public int getPlayerState();
}
