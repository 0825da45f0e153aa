/*
 * Routes one playback session to one of two players chosen from the URL: initPlayer picks
 * SharkPlayerManager for .m3u, .m3u8 or .mkv URLs and for an empty URL, and LocalPlayerManager
 * otherwise, then stores the choice in currPlayerManager. Other calls are forwarded to that
 * choice. Before initPlayer, or after release, control calls do nothing and queries return fixed
 * defaults.
 */
package com.huawei.ott.manager.player;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceView;

import com.huawei.ott.manager.player.local.LocalPlayerManager;
import com.huawei.ott.manager.player.shark.SharkPlayerManager;

public class CommonPlayerManager implements IPlayerManager{
	
	private IPlayerManager sharkPlayerManager;
	private IPlayerManager localPlayerManager;
	
	private IPlayerManager currPlayerManager;
	
	public CommonPlayerManager(Context context,SurfaceView display){
		sharkPlayerManager = new SharkPlayerManager(context, display);
		localPlayerManager = new LocalPlayerManager(context, display);
	}
	
	/**
	 * Passes the handler to both players so either one can post state messages.
	 */
	public CommonPlayerManager(Context context, SurfaceView display,Handler playHandler){
		sharkPlayerManager = new SharkPlayerManager(context, display,playHandler);
		localPlayerManager = new LocalPlayerManager(context, display,playHandler);
	}

	/**
	 * For the Shark path this fixes video type 0, decode mode 1 and tstv length -1.
	 */
	public void initPlayer(String playUrl, int scaleType, int seekTime) {
		if(isNeedSharkPlayer(playUrl)){
			currPlayerManager = sharkPlayerManager;
			((SharkPlayerManager)currPlayerManager).initPlayer(playUrl, 0, scaleType, 1, seekTime, -1);
		}else{
			currPlayerManager = localPlayerManager;
			((LocalPlayerManager)currPlayerManager).initPlayer(playUrl, scaleType, seekTime);
		}
	}
	
	/**
	 * Video type, decode mode and tstv length reach only the Shark player.
	 */
	public void initPlayer(String playUrl, int videoType,int scaleType, int decodeMode,int seekTime,int tstvLength){
		if(isNeedSharkPlayer(playUrl)){
			currPlayerManager = sharkPlayerManager;
			((SharkPlayerManager)currPlayerManager).initPlayer(playUrl, videoType, scaleType, decodeMode, seekTime, tstvLength);
		}else{
			currPlayerManager = localPlayerManager;
			((LocalPlayerManager)currPlayerManager).initPlayer(playUrl, scaleType, seekTime);
		}
	}

	@Override
	public void prepareToPlay() {
		if(currPlayerManager != null){
			currPlayerManager.prepareToPlay();
		}
	}

	@Override
	public void start() {
		if(currPlayerManager != null){
			currPlayerManager.start();
		}
	}

	@Override
	public void play() {
		if(currPlayerManager != null){
			currPlayerManager.play();
		}
	}

	@Override
	public void pause() {
		if(currPlayerManager != null){
			currPlayerManager.pause();
		}
	}

	@Override
	public void stop() {
		if(currPlayerManager != null){
			currPlayerManager.stop();
		}
	}

	@Override
	public void seekTo(int time) {
		if(currPlayerManager != null){
			currPlayerManager.seekTo(time);
		}
	}

	@Override
	public void release() {
		if(currPlayerManager != null){
			currPlayerManager.release();
			// Drops both child players too, so initPlayer has none left to pick. Nothing happens
			// here if initPlayer never ran.
			currPlayerManager = null;
			
			sharkPlayerManager = null;
			localPlayerManager = null;
		}
	}

	@Override
	public int getDuration() {
		return currPlayerManager == null ? 0 : currPlayerManager.getDuration();
	}

	@Override
	public int getCurrentPosition() {
		return currPlayerManager == null ? 0 : currPlayerManager.getCurrentPosition();
	}

	@Override
	public int[] getBandwidthList() {
		// With no player selected this returns a one-element array holding 0, not an empty array.
		return currPlayerManager == null ? new int[1]:currPlayerManager.getBandwidthList();
	}

	@Override
	public void setFixPlayBandwidth(int bandwidth) {
		if(currPlayerManager != null){
			currPlayerManager.setFixPlayBandwidth(bandwidth);
		}
	}

	@Override
	public int getVideoWidth() {
		return currPlayerManager == null ? 0 : currPlayerManager.getVideoWidth();
	}

	@Override
	public int getVideoHeight() {
		return currPlayerManager == null ? 0 : currPlayerManager.getVideoHeight();
	}

	@Override
	public int getPlayerState() {
		// Returns 999 when no player is selected, the same code LocalPlayerManager posts on an
		// error.
		return currPlayerManager == null ? 999 : currPlayerManager.getPlayerState();
	}
	
	private boolean isNeedSharkPlayer(String playUrl){
		boolean isNeed = true;
		if(!TextUtils.isEmpty(playUrl)){
			String curPlayUrl = playUrl.toLowerCase();
			isNeed = ! ((curPlayUrl.indexOf(".m3u") == -1 ) 
							&& (curPlayUrl.indexOf(".m3u8") == -1)
							&& (curPlayUrl.indexOf(".mkv") == -1)
							&& (curPlayUrl.indexOf(".mkv") == -1));
		}
		return isNeed;
	}
}
