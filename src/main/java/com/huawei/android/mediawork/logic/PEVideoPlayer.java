/*
 * Wraps a native PEPlayer behind the VideoPlayer interface and draws into a SurfaceView that the
 * constructor makes the only child of the given parent. Control calls such as play, pause, seekTo
 * and stop go straight to the native player, and each counts as a success when the native call
 * returns 0. The surface callbacks give the player its drawing surface and frame size. Native
 * events arrive in onPEPlayerEvent and are reposted as messages to mHandler, which calls whichever
 * listeners are registered. VmosHelper timing starts on a successful play and stops on pause, stop
 * and seek; after destroy() the player-backed methods become no-ops or return their default
 * values.
 */
package com.huawei.android.mediawork.logic;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.huawei.PEPlayerInterface.OnPEPlayerEventListener;
import com.huawei.PEPlayerInterface.OnPEPlayerSubtitleListener;
import com.huawei.PEPlayerInterface.PEAspectRatio;
import com.huawei.PEPlayerInterface.PEDataType;
import com.huawei.PEPlayerInterface.PEDisplay;
import com.huawei.PEPlayerInterface.PEError;
import com.huawei.PEPlayerInterface.PEPlayer;
import com.huawei.PEPlayerInterface.PEVideoFrame;
import com.huawei.PEPlayerInterface.PEVideoInfo;
import com.huawei.mlab.MediaInfo;
import com.huawei.mlab.VmosHelper;

public class PEVideoPlayer implements VideoPlayer, SurfaceHolder.Callback,
		OnPEPlayerEventListener, OnPEPlayerSubtitleListener {
	private static final String TAG = "PEVideoPlayer";
	private ViewGroup mParent;
	private Context mContext;
	private SurfaceView mSurfaceView;
	private SurfaceHolder mHolder;
	private String videoUrl;
	/**
	 * Last known state. pause() sets it, and each getPlayerState() call refreshes it, keeping the
	 * old value when the native state has no mapping.
	 */
	private VideoPlayerStatus statue;
	private PEPlayer player;

	private VmosHelper mVmosHelper;

	public PEVideoPlayer(ViewGroup parent, Context context, String videoUrl) {
		// Removes any existing children of the parent so the new SurfaceView is its only child.
		parent.removeAllViews();
		mSurfaceView = new SurfaceView(context);
		mSurfaceView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		mParent = parent;
		mParent.addView(mSurfaceView);
		mHolder = mSurfaceView.getHolder();
		// Registering this class as the callback lets surfaceCreated and surfaceChanged hand the
		// surface to the player once the surface exists.
		mHolder.addCallback(this);
		mContext = context;
		mHolder.setFormat(PixelFormat.RGBA_8888);
		mHolder.setKeepScreenOn(true);

		String filePath = "/data/data/" + mContext.getPackageName();
		Log.i(TAG, filePath);
		player = new PEPlayer();
		// The player must be created and initialised before setVideoUrl and the SetParam calls
		// below, because setVideoUrl does nothing while player is null.
		player.PEPlayer_Init(this, this);

		mVmosHelper = new VmosHelper();

		// mVmosHelper must already exist here because setVideoUrl starts its initial timing.
		setVideoUrl(videoUrl);
		// video decoder mode
		player.PEPlayer_SetParam(540639959, "OPENGLES");
		// audio device mode
		player.PEPlayer_SetParam(188318423, "OPENSLES");

		player.PEPlayer_SetParam(443667413, 1);

		PEAspectRatio radio = new PEAspectRatio();
		radio.mode = 1;
		player.PEPlayer_SetParam(192259021, radio);

		// maximum video bitrate
		player.PEPlayer_SetParam(388899617, MAX_BANDWIDTH);
		// The cached state starts as INVALID until pause() or getPlayerState() updates it.
		statue = VideoPlayerStatus.INVALID;
	}

	@Override
	public void setScale(int width, int height) {
		// Reuses the current layout params, so the new size is applied on the next layout pass;
		// the layout constants such as MATCH_PARENT are also accepted.
		ViewGroup.LayoutParams lp = mSurfaceView.getLayoutParams();
		lp.width = width;
		lp.height = height;
		mSurfaceView.setLayoutParams(lp);
	}

	@Override
	public boolean play() {
		Log.i(TAG, "play");
		boolean result = false;
		if (player != null) {
			// PEPlayer_Start runs before PEPlayer_Play on every call, but only Play's return value
			// decides the result, with 0 meaning success.
			player.PEPlayer_Start();
			if (0 == player.PEPlayer_Play()) {
				result = true;
			} else {
				result = false;
			}
		}
		if (result) {
			// Play timing starts from the position read after Play succeeds; pause, stop and
			// seekTo end it.
			mVmosHelper.startPlayTiming(getCurrentPosition());
		}
		return result;
	}

	@Override
	public boolean pause() {
		Log.i(TAG, "pause");
		boolean bResult = false;
		// statue is set to Paused here so that, after a buffering underrun, onPEPlayerEvent pauses
		// again once it has resumed playback.
		if (null != player && 0 == player.PEPlayer_Pause()) {
			statue = VideoPlayerStatus.Paused;
			bResult = true;
			StopVmosTiming(getCurrentPosition());
		}
		return bResult;
	}

	@Override
	public void stop() {
		Log.i(TAG, "stop");
		if (null != player) {
			// Timing is stopped using the position read before PEPlayer_Stop is called.
			StopVmosTiming(getCurrentPosition());
			player.PEPlayer_Stop();
		}
	}

	@Override
	public boolean seekTo(int msec) {
		Log.i(TAG, "seekTo");
		boolean bResult = false;
		if (null != player) {
			if (0 == player.PEPlayer_SeekTo(msec)) {
				// Timing stops at the seek target, not at the old position, and it restarts only
				// when play() succeeds again.
				StopVmosTiming(msec);
				bResult = true;
			}
		}
		return bResult;
	}

	@Override
	public void suspend() {
		// Only logs; the player state is not changed.
		Log.i(TAG, "suspend");
	}

	@Override
	public boolean resume() {
		Log.i(TAG, "resume");
		boolean result = false;
		if (null != player) {
			// Unlike play(), this calls only PEPlayer_Play; it neither calls PEPlayer_Start nor
			// restarts VmosHelper timing.
			if (0 == player.PEPlayer_Play()) {
				result = true;
			} else {
				result = false;
			}
		}
		return result;
	}

	@Override
	public void destroy() {
		Log.i(TAG, "destroy");
		if (null != player) {
			// The player is stopped and then released; setting player to null below makes later
			// calls see that no player exists.
			player.PEPlayer_Stop();
			player.PEPlayer_Release();
			if (null != mSurfaceView) {
				// Paints the surface black so no leftover frame stays on screen.
				mSurfaceView.setBackgroundColor(mContext.getResources()
						.getColor(android.R.color.black));
			}
			player = null;
		}
	}

	@Override
	public void setVideoUrl(String url) {
		Log.i(TAG, "setVideoUrl");
		if (null != player) {
			// Starts the initial timing; onPEPlayerEvent stops it when the event that posts
			// PREPARED_MSG arrives.
			mVmosHelper.startInitialTiming();
			player.PEPlayer_SetUrl(url);
			videoUrl = url;
		}
	}

	@Override
	public void setVideoUrl(String url, int position) {
		Log.i(TAG, "setVideoUrl position = " + position);
		if (null != player) {
			// A position of zero or less leaves the start-position parameter untouched.
			if (position > 0) {
				// start position
				player.PEPlayer_SetParam(208754334, position);
			}
			player.PEPlayer_SetUrl(url);
			videoUrl = url;
			// Unlike the one-argument form, this starts the player and does not start initial
			// timing.
			player.PEPlayer_Start();
		}
	}

	@Override
	public int getDuration() {
		Log.i(TAG, "getDuration");
		int current = 0;
		VideoPlayerStatus sta = getPlayerState();
		// A stopped or invalid player, which includes a destroyed one, reports 0 without querying
		// the native player.
		if (sta == VideoPlayerStatus.Stoped || sta == VideoPlayerStatus.INVALID) {
			current = 0;
		} else if (null != player) {
			// media duration
			current = (Integer) player.PEPlayer_GetInfo(243122910);
		}
		return current;
	}

	@Override
	public String getVideoUrl() {
		Log.i(TAG, "getVideoUrl");
		return videoUrl;
	}

	@Override
	public int getCurrentPosition() {
		Log.i(TAG, "getCurrentPosition");
		// Returns -1 when there is no player or no position info.
		int current = -1;
		if (null != player) {
			// play position
			Object result = player.PEPlayer_GetInfo(442120087);
			if (result != null) {
				current = (Integer) result;
			}
		}
		return current;
	}

	@Override
	public int getBufferdTime() {
		// Returns -1 when there is no player or no buffered-time info.
		int bufferedtime = -1;
		if (null != player) {
			// buffered time
			Object result = player.PEPlayer_GetInfo(209520535);
			if (result != null) {
				bufferedtime = (Integer) result;
			}
		}
		return bufferedtime;
	}

	@Override
	public boolean canSeek() {
		boolean result = false;
		VideoPlayerStatus sta = getPlayerState();
		// Seeking is allowed in every other state, including Buffering, Paused and Error.
		if (sta == VideoPlayerStatus.Stoped || sta == VideoPlayerStatus.INVALID) {
			result = false;
		} else {
			result = true;
		}
		return result;
	}

	@Override
	public boolean canPause() {
		boolean result = false;
		VideoPlayerStatus sta = getPlayerState();
		// Only Playing counts here; Buffering and Paused both return false.
		if (sta == VideoPlayerStatus.Playing) {
			result = true;
		} else {
			result = false;
		}
		return result;
	}

	@Override
	public boolean isPlaying() {
		boolean result = false;
		VideoPlayerStatus sta = getPlayerState();
		if (sta == VideoPlayerStatus.Playing) {
			result = true;
		} else {
			result = false;
		}
		return result;
	}

	@Override
	public VideoPlayerStatus getPlayerState() {
		// maps the native player state onto the VideoPlayer states
		if (this.player == null) {
			return VideoPlayerStatus.INVALID;
		}
		// Native codes not listed here, such as 2, fall to default and return the previously
		// cached statue.
		switch (this.player.PEPlayer_GetState()) {
		case 0:
		case 1:
		case 9:
			statue = VideoPlayerStatus.INVALID;
			break;
		case 3:
			statue = VideoPlayerStatus.Buffering;
			break;
		case 4:
			statue = VideoPlayerStatus.Playing;
			break;
		case 5:
			statue = VideoPlayerStatus.Paused;
			break;
		case 6:
		case 7:
			statue = VideoPlayerStatus.Stoped;
			break;
		case 8:
			statue = VideoPlayerStatus.Error;
			break;
		default:
			break;
		}

		return statue;
	}

	@Override
	public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
		// Every listener may be null; mHandler checks for null before calling it.
		this.onBufferingUpdateListener = listener;
	}

	@Override
	public void setOnCompletionListener(OnCompletionListener listener) {
		this.onCompletionListener = listener;
	}

	@Override
	public void setOnErrorListener(OnErrorListener listener) {
		this.onErrorListener = listener;
	}

	@Override
	public void setOnPlayTimeUpdateListener(
			OnPlayTimeUpdateListener onplayTimeUpdateListener) {
		this.onPlayTimeUpdateListener = onplayTimeUpdateListener;
	}

	@Override
	public void setOnPreparedListener(OnPreparedListener listener) {
		this.onPreparedListener = listener;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		Log.i(TAG, "surfaceChanged");
		if (player != null) {
			// The display size comes from the surface frame; for example, Rect(0,0,1280,720) gives
			// a display of 1280 by 720.
			Rect rect = mHolder.getSurfaceFrame();
			// video window handle
			player.PEPlayer_SetParam(558728097, mHolder.getSurface());
			PEDisplay display = new PEDisplay();
			display.pixFormat = 474268352;
			display.width = rect.right - rect.left;
			display.height = rect.bottom - rect.top;
			// video display size
			player.PEPlayer_SetParam(239982230, display);
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Log.i(TAG, "surfaceCreated");
		if (player != null) {
			// Stores the holder that was passed in so that surfaceChanged reads the same one.
			mHolder = holder;
			Rect rect = mHolder.getSurfaceFrame();
			player.PEPlayer_SetParam(558728097, mHolder.getSurface());
			PEDisplay display = new PEDisplay();
			display.pixFormat = 474268352;
			display.width = rect.right - rect.left;
			display.height = rect.bottom - rect.top;
			player.PEPlayer_SetParam(239982230, display);
		}

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Only logs; nothing is passed to the player here.
		Log.e(TAG, "surfaceDestroyed");
	}

	@Override
	public void onPEPlayerEvent(int event) {
		// Each handled event becomes a message to mHandler, so listeners run on that handler's
		// thread rather than inside this callback.
		Integer current = 0;
		switch (event) {
		case 443610766:
			// Ends the initial timing that setVideoUrl started.
			mVmosHelper.stopInitialTiming();
			mHandler.sendEmptyMessage(PREPARED_MSG);
			break;
		case 442041560:
			mHandler.sendEmptyMessage(PLAY_COMPLETE_MSG);
			break;
		case 205649550:
			int mBuffering = (Integer) player.PEPlayer_GetInfo(209520535);
			// When the buffered time drops to mBufferingTime (1000) or below, flag records an
			// underrun. If a later event reports more, for example 800 and then 1500, Play is
			// called once, Pause is called again if statue is Paused, and flag is cleared.
			if (mBuffering <= mBufferingTime) {
				flag = true;
			} else {
				if (flag) {
					player.PEPlayer_Play();
					if (statue == VideoPlayerStatus.Paused) {
						player.PEPlayer_Pause();
					}
					flag = false;
				}
			}
			// The buffered time travels to the buffering listener in arg1.
			Message bufferMsg = mHandler.obtainMessage(BUFFERING_UPDAT_MSG,
					mBuffering, 0);
			mHandler.sendMessage(bufferMsg);
			break;
		case 205587672:
			// This event sends the play position as a BUFFERING_UPDAT_MSG, so the buffering
			// listener receives a position in arg1.
			current = (Integer) (player.PEPlayer_GetInfo(442120087));
			Message bufferPositionMsg = mHandler.obtainMessage(
					BUFFERING_UPDAT_MSG, current.intValue(), 0);
			mHandler.sendMessage(bufferPositionMsg);
			break;
		case 443864209:
			current = (Integer) (player.PEPlayer_GetInfo(442120087));
			Message playPositionMsg = mHandler.obtainMessage(
					PLAY_POSTION_UPDATE_MSG, current.intValue(), 0);
			mHandler.sendMessage(playPositionMsg);
			break;
		case 259114588:
			Log.d(TAG, "PE_EVENT_ERROR");
			// The error code travels in arg1, and the listener receives 0 as its third argument.
			PEError err = (PEError) player.PEPlayer_GetLastError();
			int code = err.code;
			Message errorMsg = mHandler.obtainMessage(PLAYER_ERROR_MSG, code, 0);
			mHandler.sendMessage(errorMsg);
			break;
		default:
			break;
		}
	}

	@Override
	public void onPEPlayerSubtitle() {

	}

	@Override
	public boolean isSeeking() {
		// Changed only through setSeeking; nothing else in this class sets it.
		return isSeeking;
	}

	public void setOnResultListener(VmosHelper.OnResultListener resultListener) {
		mVmosHelper.setOnResultListener(resultListener);
	}

	private void StopVmosTiming(int playPosition) {
		// Media info is read again before each stop and is null when the player or its info is
		// unavailable.
		mVmosHelper.setMediaInfo(getVmosMediaInfo());
		mVmosHelper.stopPlayTiming(playPosition);
	}

	/**
	 * 所有需要取值的变量统一在此处
	 */
	public MediaInfo getVmosMediaInfo() {
		// Returns a MediaInfo only when the player, the video info and the bitrate are all
		// present; otherwise it returns null.
		if (player == null) {
			return null;
		}
		MediaInfo info = new MediaInfo();

		// video info
		Object videoInfo = player.PEPlayer_GetInfo(541951001);
		if (videoInfo == null || !(videoInfo instanceof PEVideoInfo)) {
			return null;
		}
		// video bitrate
		Integer videoBitrate = (Integer) player.PEPlayer_GetInfo(442118945);
		if (videoBitrate == null || !(videoBitrate instanceof Integer)) {
			return null;
		}

		info.setWidth(((PEVideoInfo) videoInfo).width);
		info.setHeight(((PEVideoInfo) videoInfo).height);
		info.setDecodeAlgorithm(((PEVideoInfo) videoInfo).codec);
		info.setVideoBitrate((Integer) videoBitrate);
		return info;
	}

	@Override
	public VmosHelper.VmosResult getVmosResult() {
		// Always returns null.
		return null;
	}

	@Override
	public void setSeeking(boolean isSeeking) {
		this.isSeeking = isSeeking;

	}
	
	@Override
	public PEVideoFrame getDate(){
		if(player != null){
			PEVideoFrame videoFrame = null;
			// Returns whatever frame object the native player gives for the video-frame data type,
			// or null when there is no player.
			videoFrame = (PEVideoFrame) player.PEPlayer_GetData(PEDataType.PE_DATA_TYPE_VIDEO_FRAME);
			return videoFrame;
		}
		return null;
	}

	private OnCompletionListener onCompletionListener;
	private OnPreparedListener onPreparedListener;
	private OnErrorListener onErrorListener;
	private OnBufferingUpdateListener onBufferingUpdateListener;
	private OnPlayTimeUpdateListener onPlayTimeUpdateListener;
	private boolean isSeeking = false;
	/**
	 * Threshold compared with the buffered-time info in onPEPlayerEvent.
	 */
	private int mBufferingTime = 1000;
	/**
	 * Set after a buffering underrun and cleared once playback has been resumed.
	 */
	private boolean flag = false;

	/**
	 * Message codes for mHandler; arg1 holds the buffered time, the play position or the error
	 * code, depending on the code.
	 */
	private final static int PREPARED_MSG = 1;
	private final static int BUFFERING_UPDAT_MSG = 2;
	private final static int BUFFERING_COMPLETE_MSG = 3;
	private final static int PLAY_COMPLETE_MSG = 4;
	private final static int PLAYER_ERROR_MSG = 5;
	private final static int PLAY_POSTION_UPDATE_MSG = 6;

	/**
	 * The no-argument constructor ties the handler to the Looper of the thread that builds this
	 * player. Field initialisers run before the constructor body, so the handler exists before
	 * PEPlayer_Init registers this class as the event listener.
	 */
	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case PREPARED_MSG:
				if (onPreparedListener != null) {
					onPreparedListener.onPrepared(PEVideoPlayer.this);
				}
				break;
			case BUFFERING_UPDAT_MSG:
				if (onBufferingUpdateListener != null) {
					onBufferingUpdateListener.onBufferingUpdate(
							PEVideoPlayer.this, msg.arg1);
				}
				break;
			case BUFFERING_COMPLETE_MSG:
				if (onBufferingUpdateListener != null) {
					onBufferingUpdateListener.onBufferingUpdate(
							PEVideoPlayer.this, msg.arg1);
				}
				break;
			case PLAY_COMPLETE_MSG:
				if (onCompletionListener != null) {
					onCompletionListener.onCompletion(PEVideoPlayer.this);
				}
				break;
			case PLAYER_ERROR_MSG:
				if (onErrorListener != null) {
					onErrorListener.onError(PEVideoPlayer.this, msg.arg1, 0);
				}
				break;
			case PLAY_POSTION_UPDATE_MSG:
				if (onPlayTimeUpdateListener != null) {
					onPlayTimeUpdateListener.onPlayTimeUpdate(PEVideoPlayer.this, msg.arg1);
				}
				break;
			default:
				break;
			}
		}
	};
	
	public static final int MAX_BANDWIDTH = 800000;
}
