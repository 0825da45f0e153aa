/*
 * Plays a URL through Android MediaPlayer on a SurfaceView and reports progress to an optional
 * Handler. Calls must come in order: initPlayer builds a fresh MediaPlayer and registers this
 * object for its callbacks, then prepareToPlay loads the source on a worker thread. onPrepared
 * then sizes the view and calls start itself. Codes kept in playerState are separate from the
 * codes sent as messages, and a Timer posts a playing tick each second until release cancels it.
 */
package com.huawei.ott.manager.player.local;

import android.content.Context;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.ott.manager.player.IPlayerManager;
import com.huawei.ott.manager.player.PlayerConstant;

import java.util.Timer;
import java.util.TimerTask;

public class LocalPlayerManager implements IPlayerManager,  MediaPlayer.OnBufferingUpdateListener, 
																MediaPlayer.OnPreparedListener,  
																MediaPlayer.OnVideoSizeChangedListener,
																MediaPlayer.OnCompletionListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnErrorListener {

	private static final String TAG = "LocalPlayerManager";
	private MediaPlayer mediaPlayer;
	
	private SurfaceView display;
	private SurfaceHolder holder;
	
	private Context context;
	private Handler playHandler;
	
	private int videoWidth;
	private int videoHeight;
	
	private int screenWidth;
	private int screenHeight;
	
	private String playUrl;

	/**
	 * -1 means no initial seek; any other value is the position start() seeks to first.
	 */
	private int seekTime = -1;
	/**
	 * -1 is PLAY_PLAYER_IDLE. start, play and onSeekComplete set 101, pause sets 102 and stop sets
	 * 103.
	 */
	private int playerState = -1;
	/**
	 * release cancels this Timer, and a cancelled Timer cannot schedule again, so prepareToPlay
	 * must not follow release.
	 */
	private Timer			timer	= new Timer();
	
	public LocalPlayerManager(Context context,SurfaceView display){
		this.context = context;
		this.display = display;

		DisplayMetrics dm = this.context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
	}
	
	public LocalPlayerManager(Context context, SurfaceView display,Handler playHandler){
		this(context, display);
		this.playHandler = playHandler;
		
		// holder is set only by this constructor and initPlayer relies on it, so initPlayer needs
		// an instance built with a Handler.
		holder = display.getHolder();
	}


	public void initPlayer(String playUrl, int scaleType, int seekTime) {
		printLog("initPlayer "+playUrl);
		this.playUrl = playUrl;
		this.seekTime = seekTime;
		// Each call builds a new MediaPlayer; the source URL is attached later in prepareToPlay,
		// not here.
		mediaPlayer = new MediaPlayer();
		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		holder.setFormat(PixelFormat.RGBA_8888);
         mediaPlayer.setDisplay(holder);
         mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
         
         mediaPlayer.setOnBufferingUpdateListener(this);
         mediaPlayer.setOnPreparedListener(this);
         mediaPlayer.setOnCompletionListener(this);
         mediaPlayer.setOnVideoSizeChangedListener(this);
         mediaPlayer.setOnSeekCompleteListener(this);
         mediaPlayer.setOnErrorListener(this);
	}

	@Override
	public void prepareToPlay() {
		display.setVisibility(View.VISIBLE);
		// Cancelling the old task keeps a single playing tick running when prepareToPlay is called
		// again.
		if (null != mTimerTask) {
			mTimerTask.cancel();
		}
		createTimerTask();
		timer.schedule(mTimerTask, 0, 1000);
		// reset, setDataSource and prepareAsync run off the caller's thread. Success arrives later
		// in onPrepared, and any exception is posted as 999.
		new Thread(new Runnable(){

			@Override
			public void run() {
				try{
					mediaPlayer.reset();
					mediaPlayer.setDataSource(playUrl);
					mediaPlayer.prepareAsync();
				}catch(Exception e){
					e.printStackTrace();
					sendPlayerStateMsg(999);
				}
			}
		}).start();
	}

	@Override
	public void start() {
		printLog("start "+seekTime);
		if(mediaPlayer != null){
           if(seekTime != -1){
           	    printLog("init seek to "+seekTime);
				mediaPlayer.seekTo(seekTime);
			}
			mediaPlayer.start();
			setPlayerState(101);
		}
	}
	
	@Override
	public void play() {
		printLog("play");
		if(mediaPlayer != null){
			mediaPlayer.start();
			setPlayerState(101);
		}
	}

	@Override
	public void pause() {
		printLog("pause");
		if(mediaPlayer != null){
			mediaPlayer.pause();
			setPlayerState(102);
		}
	}

	@Override
	public void stop() {
		printLog("stop");
		if(mediaPlayer != null){
			mediaPlayer.stop();
			setPlayerState(103);
		}
	}

	@Override
	public void seekTo(int time) {
		printLog("seekTo "+time);
		// 106 is posted before the seek, and onSeekComplete later sets state 101.
		sendPlayerStateMsg(106, -1);
		if(mediaPlayer != null){
			// Zero or negative times seek to 0; for example, -5000 becomes 0.
			mediaPlayer.seekTo(time <= 0 ? 0 : time);
		}
	}

	@Override
	public void release() {
		printLog("release");
		if(mediaPlayer != null){
			mediaPlayer.release();
			mediaPlayer = null;
		}
		setPlayerState(PlayerConstant.PLAY_PLAYER_IDLE);
		if (null != timer) {
			timer.cancel();
		}
	}

	@Override
	public int getDuration() {
		return mediaPlayer != null ? mediaPlayer.getDuration() : -1;
	}

	@Override
	public int getCurrentPosition() {
		return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : -1;
	}

	@Override
	public int[] getBandwidthList() {
		// This path has no bitrate list, so the result is empty and setFixPlayBandwidth does
		// nothing.
		return new int[]{};
	}

	@Override
	public void setFixPlayBandwidth(int bandwidth) {
	}

	@Override
	public int getVideoWidth() {
		return mediaPlayer != null ? mediaPlayer.getVideoWidth() : -1;
	}

	@Override
	public int getVideoHeight() {
		return mediaPlayer != null ? mediaPlayer.getVideoHeight() : -1;
	}
	
	/**
	 * The ints widen to float for MediaPlayer.setVolume, which uses a scale from 0.0 to 1.0.
	 */
	public void setVolume(int leftVolume, int rightVolume){
		if(mediaPlayer != null){
			mediaPlayer.setVolume(leftVolume, rightVolume);
		}
	}

	private void setPlayerState(int state) {
		playerState = state;
	}
	
	@Override
	public int getPlayerState(){
		return playerState;
	}
	
	/**
	 * Fits the video inside the screen while keeping its aspect ratio, comparing cross products
	 * instead of dividing. Example: 1280x720 on a 1920x1200 screen gives 1536000 > 1382400, so
	 * width wins and the result is 1920x1080. 640x480 on a 1920x1080 screen gives 691200 < 921600,
	 * so height wins and the result is 1440x1080. A zero video or screen height leaves the video's
	 * own size.
	 */
	private void setKeepSizeScale() {
	        printLog("screen size "+screenWidth+", "+screenHeight);
	        int w = videoWidth;
	        int h = videoHeight;
	        if(videoHeight == 0  || screenHeight == 0){
	        }else if(videoWidth * screenHeight > screenWidth * videoHeight){
	        	w = screenWidth;
	        	h = w * videoHeight / videoWidth;
	        }else{
	        	h = screenHeight;
	        	w = h * videoWidth / videoHeight;
	        }
	        printLog("movie size "+w+", "+h);
         ViewGroup.LayoutParams lp = display.getLayoutParams();
         
         // 宽高取偶数
         w = w/2*2;
         // For example, a width of 1441 becomes 1440, while an already even 1080 stays as it is.
         h = h/2*2;
         lp.width = w;
         lp.height = h;
		 display.setLayoutParams(lp);
     }
	
	TimerTask			mTimerTask;
	/**
	 * 创建定时器
	 */
	private void createTimerTask() {
		mTimerTask = new TimerTask() {
			public void run() {
				// This runs on the Timer thread. The empty catch stops an exception from isPlaying
				// on a released player from escaping, because an uncaught exception in a task ends
				// the whole Timer.
				try {
					if (mediaPlayer != null && mediaPlayer.isPlaying()) {
						sendPlayerStateMsg(PlayerConstant.PLAY_PLAYER_PLAYING);
					}
				} catch (Exception e) {
				}
			}
		};
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		printLog("onPrepared");
		mediaPlayer = mp;
		videoWidth = mediaPlayer.getVideoWidth();
        videoHeight = mediaPlayer.getVideoHeight();
        printLog("video size "+videoWidth+", "+videoHeight);
		// A zero dimension, as with media that has no video track, means nothing is sized,
		// announced or started.
		if(videoWidth != 0 && videoHeight != 0){
			setKeepSizeScale();
			sendPlayerStateMsg(PlayerConstant.PLAY_PLAYER_PREPARED);
			start();
		}
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		printLog("onBufferingUpdate "+percent);
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		printLog("onCompletion");
		// Only posts 105; playerState keeps its last value.
		sendPlayerStateMsg(105);
	}

	@Override
	public void onSeekComplete(MediaPlayer mp) {
		printLog("onSeekComplete");
		setPlayerState(101);
	}

	@Override
	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
		printLog("onVideoSizeChanged ("+width+","+height+")");
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		sendPlayerStateMsg(999);
		// Returning false makes MediaPlayer also call onCompletion, so 105 follows 999. onError is
		// registered in initPlayer.
		return false;
	}
	
	private void printLog(String message){
		Log.d(TAG, message);
	}

	private void sendPlayerStateMsg(int what) {
		sendPlayerStateMsg(what, -1);
	}

	private void sendPlayerStateMsg(int what, int arg1) {
		// Without a Handler, as after the two-argument constructor, messages are dropped silently.
		if (null != playHandler) {
			Message m = new Message();
			m.what = what;
			m.arg1 = arg1;
			playHandler.sendMessage(m);
		}
	}
}
