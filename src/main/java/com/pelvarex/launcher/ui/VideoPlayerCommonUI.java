/*
 * Plays one video from a URL given in the starting intent, with a tap-toggled control bar and
 * swipe gestures that seek, change music volume or change window brightness. onCreate reads the
 * intent and binds views, and only when a URL exists adds a SurfaceView whose creation callback
 * calls startToPlay. startToPlay releases any earlier player, builds a new one through
 * MyApplication, wires its listeners and prepares it asynchronously. onPrepared starts playback
 * and begins a handler loop that refreshes the seek bar and time text once a second. Touches go
 * through a GestureDetector, where the first scroll of each swipe fixes which adjustment the rest
 * of that swipe makes.
 */
package com.pelvarex.launcher.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvarex.launcher.Host;
import com.pelvarex.launcher.MyApplication;
import com.pelvarex.launcher.R;
import com.pelvarex.launcher.data.VideoCatalog;
import com.pelvarex.launcher.util.DensityUtil;
import com.pelvarex.launcher.util.TimeFormate;
import com.huawei.ca.OTTCA;
import com.huawei.playerinterface.DmpPlayer;
import com.huawei.playerinterface.MediaFactory;
import com.huawei.playerinterface.parameter.HASetParam;

import java.util.TimeZone;

public class VideoPlayerCommonUI extends AbsUI implements GestureDetector.OnGestureListener, View.OnClickListener, View.OnTouchListener {

	/** 窗口逻辑尺寸 **/
	private static final int SCREEN_FULL = 0;
	private static final int SCREEN_DEFAULT = 1;

	/** 手势滑动逻辑 **/
	private static final int GESTURE_MODIFY_PROGRESS = 1;
	/**
	 * Values held in GESTURE_FLAG; 0 means no mode is chosen, which onTouch restores when the
	 * finger lifts.
	 */
	private static final int GESTURE_MODIFY_VOLUME = 2;
	private static final int GESTURE_MODIFY_LIGHTNESS = 3;
	/**
	 * The only message the handler acts on; each handling reposts it one second later, so one
	 * chain keeps itself alive until its messages are removed.
	 */
	private static final int PROGRESS_CHANGED = 0;

	/**
	 * Steps are in dp and converted with DensityUtil.dip2px, so a single scroll event must move at
	 * least this far for a change to apply.
	 */
	private static final float STEP_PROGRESS = 2f;// 设定进度滑动时的步长，避免每次滑动都改变，导致改变过快
	private static final float STEP_VOLUME = 4f;// 设定音量滑动时的步长，避免每次滑动都改变，导致改变过快
	private static final float STEP_BRIGHTNESS = 4f;// 设定亮度滑动时的步长

	/**
	 * Extra keys read by initData; a type of "live" hides the seek bar and end time and turns off
	 * horizontal seeking.
	 */
	public static final String INTENT_URL = "url";
	public static final String INTENT_OBJECT = "object";
	public static final String INTENT_TYPE = "type";

	private SurfaceView mSurfaceView; // 视频显示控件
	private RelativeLayout mControllerRe; // 视频播放控制栏
	public RelativeLayout mChaJianRe;
	private RelativeLayout mVideoTitleRe; // 视频播放title
	private RelativeLayout mLoadingRe; // 缓冲logo
	private ImageView mVideoThumb; // 视频缩略图
	private Button mVideoPlayBtn; // 视频播放控制按钮
	private ImageView mPlaystarBtn; // 视频内容播放按钮
	private TextView mVideoPlayTimeTv; // 视频播放时间
	private TextView mVideoTitleTv; // 视频题目
	private SeekBar mVideoSeekBar; // 视频播放进度滚动条
	private TextView mVideoEndTimeTv; // 视频总长度
	public DmpPlayer mVideoView; // 视频播放器
	private Button mVideoBack; // 视频返回键
	public Button mFullbtn; // 全屏切换按钮
	public String videourl; // 视频链接地址
	private LinearLayout ll_videoplayer_container;
	/**
	 * Set in onPrepared; it caps forward gesture seeking in onScroll.
	 */
	private long playerDuration = 0;
	/**
	 * Working seek target: reloaded from the player on the first scroll of a horizontal swipe,
	 * then stepped per scroll event; user seek bar drags also write it.
	 */
	private long palyerCurrentPosition = 0;
	private RelativeLayout root_layout;
	public String id;
	public boolean isShowGoodList;
	public ImageView mGoodsShowImgV;

	/** 手势控制界面 **/

	private boolean firstScroll = false;

	/** 判断手势类型：快进或快退，音量控制，亮度控制 **/
	private int GESTURE_FLAG = 0;
	private FrameLayout operation_volume_brightness;
	private ImageView operation_bg;
	private RelativeLayout gesture_progress_layout;
	private ImageView gesture_iv_progress;
	private TextView geture_tv_progress_time;
	private GestureDetector gestureDetector;

	/** 当前手机音量占用百分比控制界面 **/
	private ImageView mOperationPercent;

	/** 音量控制界面 **/
	private AudioManager audiomanager;// 音量控制
	/**
	 * maxVolume is read once in initView; currentVolume is re-read on every volume scroll, so
	 * changes made through the hardware keys are not overwritten.
	 */
	private int maxVolume, currentVolume;// 音量控制
	/**
	 * -1 means the window brightness has not been read yet; the first brightness swipe loads it,
	 * and later swipes continue from the stored value.
	 */
	private float mBrightness = -1f; // 亮度控制
	private float maxBrightness = 1f;

	/** 视频素材结构体 **/
	public VideoCatalog mVideo;

	public String videoType = "";

	private SurfaceHolder.Callback surfaceCallback = null;
	/**
	 * Set and cleared by the surface callback, tracking whether the display surface currently
	 * exists.
	 */
	boolean surfaceCreated = false;
	private ImageView imgv_ad_overtime;
	private int mVideoType = -1;
	/**
	 * Passed both to MediaFactory.setSurfaceHolderFormat and to MyApplication.getPlay, so the
	 * surface and the player get the same mode.
	 */
	protected int decodeMode = 0;

	/**
	 * Progress loop; startToPlay and onDestroy remove pending PROGRESS_CHANGED messages so that
	 * only one self-reposting chain runs.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case PROGRESS_CHANGED: {
				mVideoSeekBar.setProgress((int) mVideoView.getCurrentPosition());
				if (mVideoView.getDuration() != 0) {
					// The guard avoids dividing by a duration that is still 0. Example: max 60000,
					// position 15000 gives j = 0.25 and secondary progress 60000 * 0.25 + 100 =
					// 15100.
					float j = (float) mVideoView.getCurrentPosition() / (float) mVideoView.getDuration();
					mVideoSeekBar.setSecondaryProgress((int) (mVideoSeekBar.getMax() * j + 100f));
				}

				// Re-applied on every tick, so for live content these two views stay hidden after
				// any other code shows them.
				if (videoType.equals("live")) {
					mVideoSeekBar.setVisibility(View.GONE);
					mVideoEndTimeTv.setVisibility(View.GONE);
				}
				mVideoPlayTimeTv.setText(new TimeFormate((int) mVideoView.getCurrentPosition()).formatetime());
				sendEmptyMessageDelayed(PROGRESS_CHANGED, 1000);
				break;
			}
			}
			super.handleMessage(msg);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_commom_videoplayer);
		// initData must run first because initView copies the title from mVideo.
		initData();
		initView();
		// Without a URL no surface is created, so no player is created either. The play button,
		// the progress swipe and onDestroy leave mVideoView alone then.
		if (videourl != null) {
			initialSurfaceView();
			Log.e("videourl", videourl);
		}
	}

	private void initData() {
		if (getIntent() != null) {
			mVideo = (VideoCatalog) getIntent().getSerializableExtra(INTENT_OBJECT);
			videoType = getIntent().getStringExtra(INTENT_TYPE);
			videourl = getIntent().getStringExtra(INTENT_URL);
			getIntent().getStringExtra("id");

			if (mVideo != null) {
				String title = mVideo.getTitle();
				// Only the window title is cut to 10 characters, e.g. "ABCDEFGHIJKL" becomes
				// "ABCDEFGHIJ"; initView puts the full title in mVideoTitleTv.
				if (title.length() > 10) {
					setTitle(title.substring(0, 10));
				} else {
					setTitle(title);
				}
			}
		}
	}

	private void initView() {

		imgv_ad_overtime = (ImageView) this.findViewById(R.id.imgv_ad_overtime);
		mVideoThumb = (ImageView) this.findViewById(R.id.video_thumbnail);
		mPlaystarBtn = (ImageView) this.findViewById(R.id.video_play_btn);
		mLoadingRe = (RelativeLayout) this.findViewById(R.id.course_surfaceview_layout_loadinglogo);
		mControllerRe = (RelativeLayout) this.findViewById(R.id.video_controller_relayout);
		ll_videoplayer_container = (LinearLayout) this.findViewById(R.id.ll_videoplayer_container);
		mVideoTitleRe = (RelativeLayout) this.findViewById(R.id.course_surfaceview_layout_title);
		mVideoPlayBtn = (Button) this.findViewById(R.id.course_surfaceview_button_start);
		mVideoPlayTimeTv = (TextView) this.findViewById(R.id.course_textView_time_start);
		mVideoSeekBar = (SeekBar) this.findViewById(R.id.course_skbProgress);
		mRootRe = (RelativeLayout) this.findViewById(R.id.course_surfaceview_layout__md);
		mVideoEndTimeTv = (TextView) this.findViewById(R.id.course_textView_time_end);
		mFullbtn = (Button) this.findViewById(R.id.home_button_full);
		mVideoTitleTv = (TextView) this.findViewById(R.id.course_textView_time_coursename);
		mChaJianRe = (RelativeLayout) this.findViewById(R.id.play_title_right2);
		operation_volume_brightness = (FrameLayout) this.findViewById(R.id.operation_volume_brightness);
		gesture_progress_layout = (RelativeLayout) this.findViewById(R.id.gesture_progress_layout);
		operation_bg = (ImageView) this.findViewById(R.id.operation_bg);
		gesture_iv_progress = (ImageView) this.findViewById(R.id.gesture_iv_progress);
		geture_tv_progress_time = (TextView) this.findViewById(R.id.geture_tv_progress_time);
		mOperationPercent = (ImageView) this.findViewById(R.id.operation_percent);

		// onTouch returns the detector's result, which is false for every callback here, so the
		// root view's own click handling still receives the touch and onClick can toggle the
		// controller.
		mRootRe.setOnClickListener(this);
		mRootRe.setOnTouchListener(this);
		mVideoPlayBtn.setOnClickListener(this);
		mPlaystarBtn.setOnClickListener(this);

		// 初始化手势控制
		gestureDetector = new GestureDetector(this, this);

		// 获取系统最大音量
		audiomanager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// Both values are for STREAM_MUSIC, the stream that the volume swipe changes; maxVolume is
		// the divisor for the volume bar.
		maxVolume = audiomanager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		currentVolume = audiomanager.getStreamVolume(AudioManager.STREAM_MUSIC);

		mChaJianRe.setVisibility(View.GONE);

		if (mVideo != null) {

			mVideoTitleTv.setText(mVideo.getTitle());
		}

	}

	public RelativeLayout mRootRe;

	@SuppressWarnings("deprecation")
	private void initialSurfaceView() {
		// The surface is built in code and inserted at index 0 of the container, ahead of the
		// children from the layout.
		mSurfaceView = new SurfaceView(this);
		RelativeLayout.LayoutParams surfaceLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		mSurfaceView.setLayoutParams(surfaceLayout);
		mSurfaceView.setOnTouchListener(this);
		surfaceLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
		surfaceLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
		surfaceLayout.addRule(RelativeLayout.CENTER_VERTICAL);
		ll_videoplayer_container.addView(mSurfaceView, 0);

		// Each time the surface is created, for example when the activity comes back into view,
		// surfaceCreated calls startToPlay, which builds a fresh player and starts over.
		surfaceCallback = new SurfaceHolder.Callback() {
			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
				// When the surface goes away, the player is suspended rather than released.
				// Release happens when the surface returns or in onDestroy.
				surfaceCreated = false;
				if (mVideoView != null) {
					mVideoView.suspend();
				}
			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			}

			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				surfaceCreated = true;
				startToPlay();
			}
		};

		mSurfaceView.getHolder().addCallback(surfaceCallback);
		// Taps on the video surface use clickListener, which toggles the controller the same way
		// the root layout case in onClick does.
		mSurfaceView.setOnClickListener(clickListener);
		// The holder format is set before the surface is attached, so it is in place when
		// surfaceCreated fires.
		MediaFactory.setSurfaceHolderFormat(this, mSurfaceView.getHolder(), decodeMode);

	}

	/**
	 * Called from surfaceCreated and from the play button, so every call releases the current
	 * player before initialialMediaPlayer replaces mVideoView; live content gets video type 1 and
	 * anything else 0. prepareAsync returns at once, and the work continues in onPrepared.
	 */
	protected void startToPlay() {
		// onPrepared of the new player starts the progress ticks again; the old chain must not
		// run beside it.
		mHandler.removeMessages(PROGRESS_CHANGED);
		if (mVideoView != null) {
			mVideoView.release();
		}
		if (videoType.equals("live")) {
			initialMediaPlayer(1, 0);
		} else {
			initialMediaPlayer(0, 0);
		}
		mVideoView.prepareAsync();
	}

	protected void initialMediaPlayer(int type, int seekTime) {
		// initLisener has to follow this assignment because it registers listeners on the new
		// instance; the seek bar listener is replaced each time.
		mVideoView = MyApplication.getPlay(this, decodeMode, videourl);
		initLisener();

		OTTCA.playReadySetPara(2, com.pelvarex.launcher.MyConfiguration.PLAYREADY);
		// Both callers shown pass 0 for seekTime, so TSTV_LENGTH is always set to 0 here.
		mVideoView.setProperties(HASetParam.VIDEO_TYPE, type);
		mVideoView.setProperties(HASetParam.TSTV_LENGTH, seekTime);
		int GMT = TimeZone.getDefault().getRawOffset() / 1000;
		mVideoView.setProperties(HASetParam.DEFAULT_BUFFER_SIZE, 800);
		mVideoView.setProperties(HASetParam.SCALE_MODE, 0);
		int history = 0;
		if (history > 0) {
			mVideoView.setProperties(HASetParam.HISTORY_PLAY_POINT, history);
		}
		// The data source and display are set after all properties, just before startToPlay calls
		// prepareAsync.
		mVideoView.setDataSource(this, videourl);
		mVideoView.setDisplay(mSurfaceView);
	}

	private void initLisener() {
		// Only drags with fromUser true seek; the handler's setProgress calls report false, so the
		// tick loop does not feed back into seekTo.
		mVideoSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (fromUser) {
					mVideoView.seekTo(progress);
					palyerCurrentPosition = progress;
				}
			}
		});
		/** 出错监听 **/
		this.mVideoView.setOnErrorListener(new DmpPlayer.OnErrorListener() {
			@Override
			public boolean onError(DmpPlayer arg0, int arg1, int arg2, Object arg3) {

				// The dialog cannot be cancelled, so after an error the user can only acknowledge
				// it, and that closes the activity.
				mVideoView.stop();

				new AlertDialog.Builder(VideoPlayerCommonUI.this).setTitle("错误").setMessage("视频播放已停止,请重新播放").setPositiveButton("知道了", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						mVideoView.stop();
						finish();
					}
				}).setCancelable(false).show();

				return false;

			}

		});

		/** 装备就绪 **/
		this.mVideoView.setOnPreparedListener(new DmpPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(DmpPlayer mp) {
				// The seek bar max becomes the duration, so its progress values are player
				// positions; the first tick is sent only after start.
				mLoadingRe.setVisibility(View.GONE);
				playerDuration = mVideoView.getDuration();
				mVideoSeekBar.setMax(mVideoView.getDuration());
				mVideoEndTimeTv.setText(new TimeFormate((int) mVideoView.getDuration()).formatetime());
				mVideoView.start();
				mHandler.sendEmptyMessage(PROGRESS_CHANGED);
			}

			@Override
			public void onAdPrepared(DmpPlayer arg0) {
			}
		});

		/** 播放完毕 **/
		this.mVideoView.setOnCompletionListener(new DmpPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(DmpPlayer mp) {
				// Playback stops, but the progress loop keeps ticking until onDestroy removes it.
				System.out.println("播放结束");
				mVideoView.stop();
			}

			@Override
			public void onAdCompletion(DmpPlayer player) {
			}
		});
	}

	/**
	 * When the controller appears, the title bar is shown only in landscape; hiding the controller
	 * leaves the title bar's visibility unchanged.
	 */
	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (mControllerRe.getVisibility() == View.VISIBLE) {
				mControllerRe.setVisibility(View.GONE);

			} else {
				mControllerRe.setVisibility(View.VISIBLE);
				if (VideoPlayerCommonUI.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
					mVideoTitleRe.setVisibility(View.GONE);
				} else {
					mVideoTitleRe.setVisibility(View.VISIBLE);
				}
			}
		}
	};

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.course_surfaceview_layout__md:
			if (mControllerRe.getVisibility() == View.VISIBLE) {
				mControllerRe.setVisibility(View.GONE);

			} else {
				mControllerRe.setVisibility(View.VISIBLE);

				if (VideoPlayerCommonUI.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
					mVideoTitleRe.setVisibility(View.GONE);
				} else {
					mVideoTitleRe.setVisibility(View.VISIBLE);
				}
			}

			break;
		case R.id.course_surfaceview_button_start:
			// With no URL no player was ever created, so the button does nothing.
			if (mVideoView == null) {
				break;
			}
			// The button icon and the shared Host status follow the new state: "1" after pausing,
			// "0" after starting.
			if (mVideoView.isPlaying()) {
				mVideoPlayBtn.setBackgroundResource(R.drawable.video_player);
				mVideoView.pause();
				((Host) MainUI.host).status = "1";
			} else {
				mVideoPlayBtn.setBackgroundResource(R.drawable.video_pauseer);
				mVideoView.start();
				((Host) MainUI.host).status = "0";

			}
			break;

		case R.id.video_play_btn:
			// The loading view shown here is hidden again by onPrepared of the player that
			// startToPlay creates.
			if (videourl != null) {
				mVideoThumb.setVisibility(View.GONE);
				mPlaystarBtn.setVisibility(View.GONE);
				mLoadingRe.setVisibility(View.VISIBLE);
				startToPlay();

			} else {
				Toast.makeText(this, "该片暂不支持点播", Toast.LENGTH_LONG).show();
			}

			break;

		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the player screen; every other key keeps the default handling.
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		finish();

		return true;
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent event) {
		// Lifting the finger ends the swipe: the mode resets and both overlays hide, and the event
		// still reaches the detector.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// 手指离开屏幕
			GESTURE_FLAG = 0;
			operation_volume_brightness.setVisibility(View.INVISIBLE);
			gesture_progress_layout.setVisibility(View.INVISIBLE);
		}
		return gestureDetector.onTouchEvent(event);

	}

	@Override
	public boolean onDown(MotionEvent arg0) {
		// Marks the next onScroll as the first of this swipe, where the mode is chosen.
		firstScroll = true;
		return false;
	}

	@Override
	public void onShowPress(MotionEvent arg0) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent arg0) {
		return false;
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// Mode is fixed by the first scroll only. Mostly horizontal means seek, skipped for live
		// or without a player; mostly vertical means volume if it started in the right third and
		// brightness if in the left third. On a 1080-pixel-wide screen that is x >= 720 and x <=
		// 360; a vertical swipe in the middle third sets no mode and changes nothing.
		if (firstScroll) {// 以触摸屏幕后第一次滑动为标准，避免在屏幕上操作切换混乱
			if (Math.abs(distanceX) >= Math.abs(distanceY)) {// 横向滑动
				if (videoType.equals("live") || mVideoView == null) {
					return true;
				}
				// 滑动
				operation_volume_brightness.setVisibility(View.INVISIBLE);
				gesture_progress_layout.setVisibility(View.VISIBLE);
				GESTURE_FLAG = GESTURE_MODIFY_PROGRESS;
				palyerCurrentPosition = mVideoView.getCurrentPosition();
			} else {
				// 音量与亮度
				if (e1.getX() >= getScreenWidth() * 2 / 3) {// 右侧编辑音量
					operation_volume_brightness.setVisibility(View.VISIBLE);
					gesture_progress_layout.setVisibility(View.INVISIBLE);
					GESTURE_FLAG = GESTURE_MODIFY_VOLUME;
				} else if (e1.getX() <= getScreenWidth() / 3) {// 左侧编辑亮度
					operation_volume_brightness.setVisibility(View.VISIBLE);
					gesture_progress_layout.setVisibility(View.INVISIBLE);
					GESTURE_FLAG = GESTURE_MODIFY_LIGHTNESS;
				}
			}
		}

		if (GESTURE_FLAG == GESTURE_MODIFY_PROGRESS) {
			if (Math.abs(distanceX) > Math.abs(distanceY)) {
				/**
				 * 当进度减少时，distanceX>0,当进度增加时distanceX<0
				 */
				if (distanceX >= (DensityUtil.dip2px(this, STEP_PROGRESS))) {// 快退，用步长控制改变速度，可微调
					gesture_iv_progress.setImageResource(R.drawable.souhu_player_backward);
					if (palyerCurrentPosition > 3000) {// 避免为负
						palyerCurrentPosition -= 3000;
					} else {
						palyerCurrentPosition = 3000;
					}
				} else if (distanceX <= (-DensityUtil.dip2px(this, STEP_PROGRESS))) {// 快进

					gesture_iv_progress.setImageResource(R.drawable.souhu_player_forward);
					if (palyerCurrentPosition < (playerDuration - 16000)) {
						palyerCurrentPosition += 2000;
					} else {
						palyerCurrentPosition = playerDuration - 10000;
					}
				}
			}

			geture_tv_progress_time.setText(TimeFormate.converLongTimeToStr(palyerCurrentPosition) + "/" + TimeFormate.converLongTimeToStr(playerDuration));
			// Seeks on every scroll event in this mode, even when the step threshold was not met
			// and the target did not change.
			mVideoView.seekTo((int) palyerCurrentPosition);
			gesture_progress_layout.setVisibility(View.VISIBLE);
		} else if (GESTURE_FLAG == GESTURE_MODIFY_VOLUME) {
			// Each qualifying event moves the volume by one index within 0..maxVolume. Example:
			// max 15 and current 7 going up gives 8, so the bar is 8/15, about 53% of the
			// operation_full width.
			currentVolume = audiomanager.getStreamVolume(AudioManager.STREAM_MUSIC); // 获取当前值
			if (Math.abs(distanceY) > Math.abs(distanceX)) {// 音量调节
				if (distanceY >= (DensityUtil.dip2px(this, STEP_VOLUME))) {// 音量调大,注意横屏时的坐标体系,尽管左上角是原点，但横向向上滑动时distanceY为正
					if (currentVolume < maxVolume) {
						currentVolume++;

					}

					operation_bg.setImageResource(R.drawable.video_volumn_bg);

				} else if (distanceY <= (-DensityUtil.dip2px(this, STEP_VOLUME))) {// 音量调小
					if (currentVolume > 0) {
						currentVolume--;

						operation_bg.setImageResource(R.drawable.video_volumn_bg);
					}

				}
				float tmpcurrentVolume = currentVolume;
				float tmpmaxVolume = maxVolume;
				float percentage = tmpcurrentVolume / tmpmaxVolume;

				ViewGroup.LayoutParams lp = mOperationPercent.getLayoutParams();
				lp.width = (int) (findViewById(R.id.operation_full).getLayoutParams().width * (percentage));

				mOperationPercent.setLayoutParams(lp);

				// Flags of 0 apply the volume without showing the system volume panel.
				audiomanager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
			}

		} else if (GESTURE_FLAG == GESTURE_MODIFY_LIGHTNESS) {
			operation_bg.setImageResource(R.drawable.video_brightness_bg);

			// A negative window value means no override, and a zero value is also replaced; the
			// swipe then starts from 0.5.
			if (mBrightness < 0) {
				mBrightness = getWindow().getAttributes().screenBrightness;
				if (mBrightness <= 0.00f)
					mBrightness = 0.50f;
				if (mBrightness < 0.00f)
					mBrightness = 0.00f;
			}
			// Each qualifying event changes brightness by 0.05 within 0..1. Example: 0.5 after
			// three upward events becomes 0.65, and the bar width follows the same fraction of the
			// full width.
			if (distanceY >= DensityUtil.dip2px(this, STEP_BRIGHTNESS) || distanceY <= -DensityUtil.dip2px(this, STEP_BRIGHTNESS)) {// 为避免调节过快，distanceY应大于一个设定值
				float percent = 0.0f;
				if (distanceY > 0) {
					percent = 0.05f;
				} else {
					percent = -0.05f;
				}
				WindowManager.LayoutParams lpa = getWindow().getAttributes();
				mBrightness += percent;
				if (mBrightness > 1.0f) {
					mBrightness = 1.0f;
				} else if (mBrightness <= 0.00f) {
					mBrightness = 0.0f;
				}
				lpa.screenBrightness = mBrightness;

				ViewGroup.LayoutParams lp = mOperationPercent.getLayoutParams();
				lp.width = (int) (findViewById(R.id.operation_full).getLayoutParams().width * (lpa.screenBrightness));
				mOperationPercent.setLayoutParams(lp);
				// Writing the attributes back to the window is what applies the new brightness.
				getWindow().setAttributes(lpa);
			}
		}
		// Later scroll events of the same swipe skip mode selection and keep the mode chosen
		// first.
		firstScroll = false;
		return false;
	}

	@Override
	public void onLongPress(MotionEvent arg0) {
	}

	@Override
	public boolean onFling(MotionEvent arg0, MotionEvent arg1, float arg2, float arg3) {
		return false;
	}

	@Override
	public void onDestroy() {
		// Stopping the progress loop first prevents a queued tick from using the player after it
		// is released.
		mHandler.removeMessages(PROGRESS_CHANGED);
		// 没有播放地址时播放器不会被创建
		if (mVideoView != null) {
			if (mVideoView.isPlaying()) {
				mVideoView.pause();
			}
			mVideoView.release();
		}
		super.onDestroy();
	}

}
