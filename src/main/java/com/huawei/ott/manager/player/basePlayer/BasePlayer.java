/*
 * Declares a playback contract extended by the HLS and MP4 player interfaces: start, pause,
 * restart, stop and release, seeking, time queries, state and a source URL.
 */
package com.huawei.ott.manager.player.basePlayer;

public interface BasePlayer {
	
	public void start();
	
	public void start(int time);
	
	public void stop();
	
	public void pause();
	
	public void restart();
	
	public void release();
	
	public int getDuration();
	
	public int getCurrentPosition();
	
	public void seekTo(int seekTime);
	
	public int getPlayerState();
	
	public void setPlayUrl(String playUrl);
}
