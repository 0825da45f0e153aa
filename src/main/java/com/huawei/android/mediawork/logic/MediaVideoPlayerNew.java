/*
 * Wraps an Android MediaPlayer behind the VideoPlayer interface and draws it onto a SurfaceView
 * that it places in the given parent view. Opening follows the surface lifecycle: surfaceCreated
 * stores the holder and calls openVideo, which needs both a URL and a holder, and surfaceDestroyed
 * drops the holder and releases the player. setVideoUrl stores a new URL and start offset and then
 * reopens the player. MediaPlayer's prepared, completion and error callbacks are passed on to the
 * registered listeners, and the statue field records the last play, pause, stop or error state. A
 * single background thread polls once a second and sends the playback position through a Handler
 * to the play-time listener.
 */
package com.huawei.android.mediawork.logic;

import android.content.Context;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.huawei.PEPlayerInterface.PEVideoFrame;
import com.huawei.mlab.VmosHelper;

import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class MediaVideoPlayerNew implements VideoPlayer,
		SurfaceHolder.Callback
{
	/**
	 * Message code the polling thread posts with the current position in arg1, in milliseconds.
	 */
	private static final int PLAY_POSTION_UPDATE_MSG = 6;
	private MediaPlayer mMediaPlayer;
	private int mDuration;
	private int mStartPosition;
	private String videoUrl;
	private Context mContext;
	private SurfaceHolder mHolder;
	private SurfaceView mSurfaceView;
	private int mCurrentBufferPercentage;
	private ViewGroup mParent;
	/**
	 * Holds the last state set by play, pause, stop, resume, destroy or the error callback; the
	 * completion callback reads it to suppress completion after an error.
	 */
	private VideoPlayerStatus statue;
	private ScheduledExecutorService singePlayTimeThreadExecutor;
	private OnCompletionListener onCompletionListener;// 完成
	private OnPreparedListener onPreparedListener;// 准备就绪
	private OnErrorListener onErrorListener;// 发生错误
	private OnBufferingUpdateListener onBufferingUpdateListener;// 缓冲更新
	private OnPlayTimeUpdateListener onPlayTimeUpdateListener;// 播放位置更新

	/**
	 * Handler() binds to the Looper of the thread that builds this object, so the play-time
	 * listener runs there and not on the polling thread.
	 */
	private final Handler mHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case PLAY_POSTION_UPDATE_MSG:
					if (onPlayTimeUpdateListener != null)
					{
						onPlayTimeUpdateListener.onPlayTimeUpdate(
								MediaVideoPlayerNew.this, msg.arg1);
					}
					break;

				default:
					break;
			}
		}

	};

	public MediaVideoPlayerNew(ViewGroup paramViewGroup, Context context,
			String videoUrl)
	{
		mParent = paramViewGroup;
		// Clears the parent so the new SurfaceView becomes its only child.
		mParent.removeAllViews();
		mSurfaceView = new SurfaceView(context);
		mSurfaceView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		paramViewGroup.addView(mSurfaceView);
		mSurfaceView.getHolder().addCallback(MediaVideoPlayerNew.this);
		mContext = context;
		mSurfaceView.getHolder().setFormat(PixelFormat.RGBA_8888);
		mSurfaceView.getHolder().setKeepScreenOn(true);
		singePlayTimeThreadExecutor = Executors
				.newSingleThreadScheduledExecutor();
		// The polling loop starts here, before any video is opened; it posts nothing until a
		// player exists and is playing.
		singePlayTimeThreadExecutor.submit(playTimeRunnable);
		statue = VideoPlayerStatus.INVALID;
		// opened by surfaceCreated, once the surface exists
		this.videoUrl = videoUrl;
	}

	/** 打开视频 */
	public void openVideo()
	{
		// Returns early while the URL is null or the surface is not yet created; surfaceCreated
		// calls this method again once a holder exists.
		if (videoUrl == null || mHolder == null)
		{
			return;
		} else
		{
			// A fresh player on every call; an older mMediaPlayer is released first.
			release(true);
			mDuration = 0;
			mMediaPlayer = new MediaPlayer();
		}
		mMediaPlayer
				.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
				{
					@Override
					public void onCompletion(MediaPlayer mp)
					{
						// When onError returns false, MediaPlayer also calls onCompletion; the
						// Error state set there keeps that call from reaching the completion
						// listener.
						if (statue != VideoPlayerStatus.Error)
							onCompletionListener
									.onCompletion(MediaVideoPlayerNew.this);
					}
				});
		mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
		{
			@Override
			public void onPrepared(MediaPlayer mp)
			{
				// Seeks to the offset passed to setVideoUrl(url, time): for example 30000 starts
				// playback 30 s in, while 0 plays from the beginning.
				if (mStartPosition > 0)
				{
					mp.seekTo(mStartPosition);
				}
				onPreparedListener.onPrepared(MediaVideoPlayerNew.this);
			}
		});
		mMediaPlayer
				.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener()
				{
					@Override
					public void onBufferingUpdate(MediaPlayer mp, int percent)
					{

					}
				});
		mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener()
		{
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra)
			{
				onErrorListener.onError(MediaVideoPlayerNew.this, what, extra);
				statue = VideoPlayerStatus.Error;
				// Returning false makes MediaPlayer go on to call onCompletion, which the state
				// check above filters out.
				return false;
			}
		});
		try
		{
			// MediaPlayer needs its data source set while idle and before prepareAsync; if any
			// step throws, the error is only logged and the player stays unprepared.
			mMediaPlayer.setDataSource(mContext, Uri.parse(videoUrl));
			mMediaPlayer.setDisplay(mHolder);
			mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mMediaPlayer.setScreenOnWhilePlaying(true);
			mMediaPlayer.prepareAsync();
		} catch (IllegalArgumentException e)
		{
			Log.e("videoplayer", "IllegalArgumentException error,", e);
		} catch (SecurityException e)
		{
			Log.e("videoplayer", "security error,", e);
		} catch (IllegalStateException e)
		{
			Log.e("videoplayer", "IllegalStateException error,", e);
		} catch (IOException e)
		{
			Log.e("videoplayer", "IOException error,", e);
		}
	}

	public void surfaceCreated(SurfaceHolder holder)
	{
		Log.e("videoplayer", "surface create");
		// The holder must be stored before openVideo, which returns early without it.
		mHolder = holder;
		openVideo();
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height)
	{
		Log.e("videoplayer", "surface change");
		mHolder = holder;
	}

	public void surfaceDestroyed(SurfaceHolder holder)
	{
		Log.e("videoplayer", "surface destroy");
		// Clearing the holder stops openVideo from attaching a player to a destroyed surface until
		// surfaceCreated runs again.
		mHolder = null;
		release(true);
	}

	@Override
	public boolean play()
	{
		// Returns false only when no player exists; it does not check whether preparation has
		// finished.
		if (mMediaPlayer != null)
		{
			mMediaPlayer.start();
			statue = VideoPlayerStatus.Playing;
			return true;
		}
		return false;
	}

	@Override
	public boolean pause()
	{
		if (mMediaPlayer != null)
		{
			mMediaPlayer.pause();
			statue = VideoPlayerStatus.Paused;
			return true;
		}
		return false;
	}

	@Override
	public void stop()
	{
		if (mMediaPlayer != null)
		{
			mMediaPlayer.stop();
			statue = VideoPlayerStatus.Stoped;
		}
	}

	@Override
	public boolean seekTo(int time)
	{
		if (mMediaPlayer != null)
		{
			mMediaPlayer.seekTo(time);
			return true;
		}
		return false;
	}

	@Override
	public void suspend()
	{
	}

	/**
	 * Restarts the existing player directly; with no player it reopens the video, which still
	 * needs a holder and a URL.
	 */
	@Override
	public boolean resume()
	{
		// 直接播放
		if (mHandler != null && mMediaPlayer != null)
		{
			mMediaPlayer.start();
			statue = VideoPlayerStatus.Playing;
		} else
		{
			// 重新打开视频
			openVideo();
		}
		return true;
	}

	@Override
	public void destroy()
	{
		if (mMediaPlayer != null)
		{
			// Stops and releases the player, marks the state INVALID and paints the surface black;
			// with no player nothing changes.
			mMediaPlayer.stop();
			release(true);
			statue = VideoPlayerStatus.INVALID;
			if (mSurfaceView != null)
			{
				mSurfaceView.setBackgroundColor(mContext.getResources()
						.getColor(android.R.color.black));
			}
			mMediaPlayer = null;
		}
	}

	public void release(boolean cleartargetstate)
	{
		if (mMediaPlayer != null)
		{
			// reset before release; the field is then nulled, so a second call does nothing.
			mMediaPlayer.reset();
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
	}

	@Override
	public void setVideoUrl(String videoUrl)
	{
		setVideoUrl(videoUrl, 0);
	}

	@Override
	public void setVideoUrl(String videoUrl, int time)
	{
		this.videoUrl = videoUrl;
		// The offset is stored before openVideo so that the prepared callback can seek to it.
		mStartPosition = time;
		openVideo();
		/* 刷新布局 */
		mParent.requestLayout();
		mParent.invalidate();
	}

	@Override
	public int getDuration()
	{
		// Cached once positive; cleared whenever a new player is opened.
		if (mDuration > 0)
		{
			return mDuration;
		}
		if (mMediaPlayer != null)
		{
			// A zero or negative reading is returned but not kept, so the next call asks the
			// player again; with no player the last cached value is returned, which is 0 after
			// openVideo.
			mDuration = mMediaPlayer.getDuration();
			return mDuration;
		}
		return mDuration;
	}

	@Override
	public String getVideoUrl()
	{
		return videoUrl;
	}

	@Override
	public int getCurrentPosition()
	{
		// Position in milliseconds, or 0 when no player exists.
		if (mMediaPlayer != null)
		{
			return mMediaPlayer.getCurrentPosition();
		} else
		{
			return 0;
		}
	}

	@Override
	public int getBufferdTime()
	{
		if (mMediaPlayer != null)
		{
			return mCurrentBufferPercentage;
		}
		{
			return 0;
		}
	}

	@Override
	public boolean canSeek()
	{
		return true;
	}

	@Override
	public boolean canPause()
	{
		return true;
	}

	@Override
	public boolean isPlaying()
	{
		return mMediaPlayer != null && mMediaPlayer.isPlaying();
	}

	@Override
	public PEVideoFrame getDate()
	{
		return null;
	}

	@Override
	public VmosHelper.VmosResult getVmosResult()
	{
		return null;
	}

	private Runnable playTimeRunnable = new Runnable()
	{
		@Override
		public void run()
		{
			// Every 1000 ms, posts the position while the player is playing; the loop ends only
			// when something in it throws, such as an interrupt during sleep.
			while (true)
			{
				try
				{
					if (mMediaPlayer != null && mMediaPlayer.isPlaying())
					{
						Message msg = mHandler.obtainMessage(
								PLAY_POSTION_UPDATE_MSG,
								getCurrentPosition(), 0);
						mHandler.sendMessage(msg);
					}
					Thread.sleep(1000);
				} catch (Exception e)
				{
					e.printStackTrace();
					break;
				}
			}
		}
	};

	@Override
	public void setScale(int width, int height)
	{
		// Fixes the surface buffer size; it has no effect until surfaceCreated has stored a
		// holder.
		if (mHolder != null)
		{
			mHolder.setFixedSize(width, height);

		}
	}

	@Override
	public boolean isSeeking()
	{
		return false;
	}

	@Override
	public void setSeeking(boolean isSeeking) {

	}

	@Override
	public VideoPlayerStatus getPlayerState() {
		// INVALID from construction until a play, pause, stop or error changes it.
		return statue;
	}

	@Override
	public void setOnBufferingUpdateListener(
			OnBufferingUpdateListener onBufferingUpdateListener)
	{
		this.onBufferingUpdateListener = onBufferingUpdateListener;

	}

	@Override
	public void setOnCompletionListener(
			OnCompletionListener onCompletionListener)
	{
		this.onCompletionListener = onCompletionListener;

	}

	@Override
	public void setOnErrorListener(OnErrorListener onErrorListener)
	{
		this.onErrorListener = onErrorListener;

	}

	@Override
	public void setOnPlayTimeUpdateListener(
			OnPlayTimeUpdateListener onPlayTimeUpdateListener)
	{
		this.onPlayTimeUpdateListener = onPlayTimeUpdateListener;

	}

	@Override
	public void setOnPreparedListener(OnPreparedListener onPreparedListener)
	{
		this.onPreparedListener = onPreparedListener;

	}
}
