/* Stand-in for the PE player engine's JNI class com.huawei.PEPlayerInterface.PEPlayer. It decodes
   and draws nothing: it takes a source (PEPlayer_SetUrl) and a display (the surface and display
   parameters) and plays on a clock. PEPlayer_Start prepares the source, reading its duration from
   the media metadata (MediaMetadataRetriever, on a worker thread; 0 when unknown, as for live
   streams), and reports PE_EVENT_PREPARED; while playing, the position runs with the uptime
   clock, and PE_EVENT_PLAY_COMPLETE is reported at the end of a known duration. Events reach the
   listener on the looper of the thread that called PEPlayer_Init (the main looper if it has none).
   Times are in milliseconds. */
package com.huawei.PEPlayerInterface;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public class PEPlayer {

	/** events, as the SDK's player classes switch on them */
	public static final int PE_EVENT_PREPARED = 443610766;
	public static final int PE_EVENT_PLAY_COMPLETE = 442041560;

	/** parameters that the stand-in reads */
	public static final int PE_CONFIG_SET_PLAY_POSITION = 208754334;
	public static final int PE_CONFIG_SET_SURFACE = 558728097;
	public static final int PE_CONFIG_SET_DISPLAY = 239982230;

	/** infos that PEPlayer_GetInfo answers */
	public static final int PE_INFO_DURATION = 243122910;
	public static final int PE_INFO_PLAY_POSITION = 442120087;
	public static final int PE_INFO_BUFFERED_TIME = 209520535;

	/** states, as PEVideoPlayer maps them */
	public static final int PE_STATE_IDLE = 0;
	public static final int PE_STATE_INITIALIZED = 1;
	public static final int PE_STATE_PREPARED = 2;
	public static final int PE_STATE_BUFFERING = 3;
	public static final int PE_STATE_PLAYING = 4;
	public static final int PE_STATE_PAUSED = 5;
	public static final int PE_STATE_STOPPED = 6;
	public static final int PE_STATE_COMPLETED = 7;
	public static final int PE_STATE_RELEASED = 9;

	private final Map<Integer, Object> params = new HashMap<Integer, Object>();
	private final PEError lastError = new PEError();
	private Handler handler;
	private OnPEPlayerEventListener eventListener;
	private String url;
	private int state = PE_STATE_IDLE;
	/** counts preparations, so an outdated one is dropped */
	private int preparation;
	private boolean playWhenPrepared;
	private int duration;
	/** the position when playing last started, or the position while not playing */
	private int position;
	private long playStartedAt;

	private final Runnable completion = new Runnable() {
		@Override
		public void run() {
			OnPEPlayerEventListener l;
			synchronized (PEPlayer.this) {
				if (state != PE_STATE_PLAYING) {
					return;
				}
				position = duration;
				state = PE_STATE_COMPLETED;
				l = eventListener;
			}
			if (l != null) {
				l.onPEPlayerEvent(PE_EVENT_PLAY_COMPLETE);
			}
		}
	};

	public synchronized void PEPlayer_Init(OnPEPlayerEventListener eventListener,
			OnPEPlayerSubtitleListener subtitleListener) {
		Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
		this.handler = new Handler(looper);
		this.eventListener = eventListener;
		state = PE_STATE_IDLE;
	}

	public synchronized int PEPlayer_SetParam(int key, Object value) {
		params.put(key, value);
		return 0;
	}

	public synchronized void PEPlayer_SetUrl(String url) {
		this.url = url;
		if (state == PE_STATE_IDLE) {
			state = PE_STATE_INITIALIZED;
		}
	}

	/** Prepares the source when it is not prepared yet (again after a stop or the end). */
	public synchronized void PEPlayer_Start() {
		if (url == null || handler == null || !(state == PE_STATE_INITIALIZED || state == PE_STATE_STOPPED
				|| state == PE_STATE_COMPLETED)) {
			return;
		}
		state = PE_STATE_BUFFERING;
		Object start = params.get(PE_CONFIG_SET_PLAY_POSITION);
		position = start instanceof Integer ? (Integer) start : 0;
		final int id = ++preparation;
		final String source = url;
		Thread probe = new Thread(new Runnable() {
			@Override
			public void run() {
				final int probed = readDuration(source);
				handler.post(new Runnable() {
					@Override
					public void run() {
						prepared(id, probed);
					}
				});
			}
		}, "PEPlayer-prepare");
		probe.setDaemon(true);
		probe.start();
	}

	private void prepared(int id, int probedDuration) {
		OnPEPlayerEventListener l;
		synchronized (this) {
			if (id != preparation || state != PE_STATE_BUFFERING) {
				return;
			}
			duration = probedDuration;
			if (duration > 0 && position > duration) {
				position = duration;
			}
			state = PE_STATE_PREPARED;
			if (playWhenPrepared) {
				playWhenPrepared = false;
				startClock();
			}
			l = eventListener;
		}
		if (l != null) {
			l.onPEPlayerEvent(PE_EVENT_PREPARED);
		}
	}

	private static int readDuration(String source) {
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			if (source.startsWith("http://") || source.startsWith("https://")) {
				retriever.setDataSource(source, new HashMap<String, String>());
			} else {
				retriever.setDataSource(source);
			}
			String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
			return d == null ? 0 : Integer.parseInt(d.trim());
		} catch (RuntimeException e) {
			return 0;
		} finally {
			try {
				retriever.release();
			} catch (Exception e) {
				// nothing held
			}
		}
	}

	private void startClock() {
		state = PE_STATE_PLAYING;
		playStartedAt = SystemClock.uptimeMillis();
		handler.removeCallbacks(completion);
		if (duration > 0) {
			handler.postDelayed(completion, Math.max(0, duration - position));
		}
	}

	private int currentPosition() {
		if (state != PE_STATE_PLAYING) {
			return position;
		}
		long p = position + (SystemClock.uptimeMillis() - playStartedAt);
		return (int) (duration > 0 ? Math.min(p, duration) : p);
	}

	/** Plays from the position; while preparing, plays once prepared. 0 on success. */
	public synchronized int PEPlayer_Play() {
		switch (state) {
		case PE_STATE_PREPARED:
		case PE_STATE_PAUSED:
			startClock();
			return 0;
		case PE_STATE_BUFFERING:
			playWhenPrepared = true;
			return 0;
		case PE_STATE_PLAYING:
			return 0;
		default:
			return -1;
		}
	}

	public synchronized int PEPlayer_Pause() {
		switch (state) {
		case PE_STATE_PLAYING:
			position = currentPosition();
			handler.removeCallbacks(completion);
			state = PE_STATE_PAUSED;
			return 0;
		case PE_STATE_BUFFERING:
			playWhenPrepared = false;
			return 0;
		case PE_STATE_PAUSED:
		case PE_STATE_PREPARED:
			return 0;
		default:
			return -1;
		}
	}

	public synchronized int PEPlayer_SeekTo(int msec) {
		switch (state) {
		case PE_STATE_BUFFERING:
		case PE_STATE_PREPARED:
		case PE_STATE_PAUSED:
		case PE_STATE_COMPLETED:
			position = clamp(msec);
			if (state == PE_STATE_COMPLETED) {
				state = PE_STATE_PAUSED;
			}
			return 0;
		case PE_STATE_PLAYING:
			position = clamp(msec);
			startClock();
			return 0;
		default:
			return -1;
		}
	}

	private int clamp(int msec) {
		int p = Math.max(0, msec);
		return duration > 0 ? Math.min(p, duration) : p;
	}

	public synchronized void PEPlayer_Stop() {
		if (state == PE_STATE_IDLE || state == PE_STATE_RELEASED) {
			return;
		}
		preparation++;
		playWhenPrepared = false;
		handler.removeCallbacks(completion);
		position = 0;
		state = url == null ? PE_STATE_IDLE : PE_STATE_STOPPED;
	}

	/** Bitrate switch: there is one rendition only. */
	public synchronized void PEPlayer_Switch(int type, int value) {
	}

	public synchronized void PEPlayer_Release() {
		preparation++;
		playWhenPrepared = false;
		if (handler != null) {
			handler.removeCallbacks(completion);
		}
		eventListener = null;
		state = PE_STATE_RELEASED;
	}

	/** duration, play position and buffered time (all of the rest); null for other infos */
	public synchronized Object PEPlayer_GetInfo(int key) {
		switch (key) {
		case PE_INFO_DURATION:
			return duration;
		case PE_INFO_PLAY_POSITION:
			return currentPosition();
		case PE_INFO_BUFFERED_TIME:
			return duration > 0 ? duration - currentPosition() : 0;
		default:
			return null;
		}
	}

	/** no frames are decoded */
	public Object PEPlayer_GetData(PEDataType type) {
		return null;
	}

	public synchronized Object PEPlayer_GetLastError() {
		return lastError;
	}

	public synchronized int PEPlayer_GetState() {
		return state;
	}
}
