/*
 * Runs a video player panel for the hosting detail screen. It reads the catalog entry, URL and
 * type ("live", "vod" or "tv") from the activity, builds a SurfaceView and, once its surface
 * exists, creates a DmpPlayer. Non-live videos show a five-second countdown over the thumbnail
 * before playback starts, while live streams start as soon as the player is prepared. A Handler
 * ticks once a second to refresh the seek bar and time labels. Touch drags on the video adjust
 * position, volume or window brightness, and playback details are written into the shared
 * MainUI.host object.
 */
package com.pelvarex.launcher.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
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
import com.pelvarex.launcher.api.AbsObject;
import com.pelvarex.launcher.api.TouPingApi;
import com.pelvarex.launcher.api.YyApi;
import com.pelvarex.launcher.data.SdkSwitch;
import com.pelvarex.launcher.data.VideoCatalog;
import com.pelvarex.launcher.data.Videodetail;
import com.pelvarex.launcher.ui.AbsUI;
import com.pelvarex.launcher.ui.MainUI;
import com.pelvarex.launcher.ui.MediaDetailUI;
import com.pelvarex.launcher.util.DensityUtil;
import com.pelvarex.launcher.util.TimeFormate;
import com.huawei.playerinterface.DmpPlayer;
import com.huawei.playerinterface.MediaFactory;
import com.huawei.playerinterface.parameter.HASetParam;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Must be attached to a MediaDetailUI: onCreate, onCreateView and full() cast the context to it
 * and read its preference, fields and controls.
 */
public class MediaPlayerFragment extends Fragment implements android.view.View.OnClickListener, View.OnTouchListener, GestureDetector.OnGestureListener {
	private VideoCatalog mVideo;
	/**
	 * 上下文对象
	 */
	private Context mContext;
	/**
	 * 标题
	 */
	private TextView mVideoTitleTv;
	/**
	 * 播放视窗
	 */
	private SurfaceView mSurfaceView;
	/**
	 * 播放器
	 */
	public DmpPlayer mVideoView;
	/**
	 * 开始时间
	 */
	private TextView mVideoPlayTimeTv;
	/**
	 * 结束时间
	 */
	private TextView mVideoEndTimeTv;
	/**
	 * 进度条
	 */
	private SeekBar mVideoSeekBar;
	/**
	 * 全屏
	 */
	public Button mFullbtn;
	/**
	 * 播放暂停按钮
	 */
	private Button mVideoPlayBtn;
	/**
	 * 布局根View
	 */
	public RelativeLayout mRootRe;
	/**
	 * 遮罩布局
	 */
	private RelativeLayout mLoadingRe;
	public RelativeLayout mChaJianRe;
	private RelativeLayout mVideoTitleRe;
	/**
	 * 进度条显示布局
	 */
	private RelativeLayout mControllerRe;
	/**
	 * 播放暂停按钮
	 */
	private ImageView mPlaystarBtn;
	/**
	 * 视频缩略图
	 */
	private ImageView mVideoThumb;

	private ImageView imgv_ad_overtime;

	/**
	 * Taken from the activity in onCreateView; for non-live videos the query string is removed
	 * before the player sees it.
	 */
	private String videourl;
	/**
	 * Compared with "live", "vod" and "tv" through equals, so it must be non-null whenever
	 * videourl is set.
	 */
	private String videoType;

	/**
	 * Static, so every instance shares the size last read in onCreate; used for layout sizes and
	 * for splitting the screen into touch thirds.
	 */
	public static int screenWidth = 0;
	public static int screenHeight = 0;

	private Button mVideoBack;

	/**
	 * Copied from the player in onPrepared; it caps forward seeking in onScroll.
	 */
	private long playerDuration = 0;
	/**
	 * Target position for seek gestures, refreshed from the player on the first horizontal scroll
	 * and also updated by seek bar drags.
	 */
	private long palyerCurrentPosition = 0;

	private static final int GESTURE_MODIFY_PROGRESS = 1;// 调节视频进度
	private static final int GESTURE_MODIFY_VOLUME = 2;// 调节音量
	private static final int GESTURE_MODIFY_LIGHTNESS = 3;// 调节亮度
	private GestureDetector gestureDetector;//手势类
	/**
	 * Set in onDown so that only the first onScroll of a touch picks the gesture mode.
	 */
	private boolean firstScroll = false;
	/**
	 * 0 means no gesture mode; otherwise it holds one of the GESTURE_MODIFY_* values until
	 * ACTION_UP resets it.
	 */
	private int GESTURE_FLAG = 0;
	/**
	 * A negative value means the window brightness has not been read yet; onScroll loads it lazily
	 * on the first brightness drag.
	 */
	private float mBrightness = -1f;
	private float maxBrightness = 1.0f;

	private static final int SCREEN_FULL = 0;
	private static final int SCREEN_DEFAULT = 1;
	private RelativeLayout gesture_progress_layout;
	private ImageView gesture_iv_progress;
	private TextView geture_tv_progress_time;
	private FrameLayout operation_volume_brightness;
	private ImageView operation_bg;
	private ImageView mOperationPercent;

	private static final float STEP_PROGRESS = 2f;// 设定进度滑动时的步长，避免每次滑动都改变，导致改变过快
	private static final float STEP_VOLUME = 4f;// 协调音量滑动时的步长，避免每次滑动都改变，导致改变过快
	private static final float STEP_BRIGHTNESS = 4f;
	private static final int PROGRESS_CHANGED = 0;

	private AudioManager audiomanager;
	private int maxVolume, currentVolume;

	private SurfaceHolder.Callback surfaceCallback = null;
	/**
	 * Set by the surface callbacks; startToPlay runs only from surfaceCreated.
	 */
	boolean surfaceCreated = false;
	private int mVideoType = -1;
	/**
	 * Passed to MediaFactory for the surface format and to MyApplication.getPlay when the player
	 * is built.
	 */
	protected int decodeMode = 0;//解码方式
	private boolean adFlag = true;//广告标志
	public ImageView mGoodsShowImgV;
	public boolean isShowGoodList;//是否显示了电商推荐商品列表
	private RelativeLayout root_layout;
	private LinearLayout ll_videoplayer_container;
	private View mContainer;

	/**
	 * Progress ticker: each PROGRESS_CHANGED message updates the UI and posts the next one a
	 * second later. onPrepared starts the loop and onDestroy removes pending messages.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			{
				switch (msg.what) {
					case PROGRESS_CHANGED:
						// The seek bar max is the player duration (set in onPrepared), so the
						// current position maps directly onto the progress.
						mVideoSeekBar.setProgress((int) mVideoView.getCurrentPosition());
						if (mVideoView.getDuration() != 0) {
							float prograte = (float) mVideoView.getCurrentPosition() / mVideoView.getDuration();
							// Secondary progress is the played fraction times max plus 100; e.g.
							// max 600000 at position 300000 gives 0.5 and 300100.
							mVideoSeekBar.setSecondaryProgress((int) (mVideoSeekBar.getMax() * prograte + 100));
						}
						// Live streams have no meaningful position, so the seek bar and end time
						// stay hidden on every tick.
						if (videoType.equals("live")) {
							mVideoSeekBar.setVisibility(View.GONE);
							mVideoEndTimeTv.setVisibility(View.GONE);
						}
						mVideoPlayTimeTv.setText(new TimeFormate((int) mVideoView.getCurrentPosition()).formatetime());
						mHandler.sendEmptyMessageDelayed(PROGRESS_CHANGED, 1000);
						break;
					default:
						break;
				}
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * Attached to the SurfaceView; does the same toggle as the root layout case in onClick,
	 * showing the title bar only in landscape.
	 */
	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (mControllerRe.getVisibility() == View.VISIBLE) {
				mControllerRe.setVisibility(View.GONE);
			} else {
				mControllerRe.setVisibility(View.VISIBLE);
				if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
					mVideoTitleRe.setVisibility(View.GONE);
				} else {
					mVideoTitleRe.setVisibility(View.VISIBLE);
				}
			}
		}
	};

	/**
	 * Puts the title into the arguments bundle; the view itself reads its title from the
	 * activity's catalog entry.
	 */
	public static MediaPlayerFragment get(String title) {
		Bundle bundle = new Bundle();
		bundle.putString("title", title);
		MediaPlayerFragment fragment = new MediaPlayerFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.mContext = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after onAttach, which stores the activity in mContext.
		screenWidth = ((MediaDetailUI) mContext).getPreference().getScreenWidth();
		screenHeight = ((MediaDetailUI) mContext).getPreference().getScreenHeight();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mContainer = inflater.inflate(R.layout.fragment_videoplayer, container, false);

		// The activity must have these fields filled before the view is created; initView then
		// reads mVideo's title and thumbnail.
		mVideo = ((MediaDetailUI) mContext).mVideo;
		videourl = ((MediaDetailUI) mContext).videourl;
		videoType = ((MediaDetailUI) mContext).videoType;
		initView();

		//有videourl
		if (videourl != null) {
			// A non-live video starts with the countdown runnable, which calls start() on the
			// player when it reaches zero. A live video skips the countdown and starts from
			// onPrepared instead.
			if (!videoType.equals("live")) {
				int queryIndex = videourl.indexOf("?");
				if (queryIndex >= 0) {
					// Drops everything from the first "?", e.g. "a.m3u8?x=1" becomes "a.m3u8".
					videourl = videourl.substring(0, queryIndex);//取消url参数
				}
				// The countdown runs on the main thread at once and then reposts itself every
				// second.
				mHandler.postDelayed(runnable, 0);
			} else {//由于直播不倒计时，不隐藏需要隐藏
				// Resets the counter and hides the thumbnail and countdown image that a non-live
				// video would hide when the countdown ends.
				countDownNumber = 5;
				mVideoThumb.setVisibility(View.GONE);
				imgv_ad_overtime.setVisibility(View.GONE);//隐藏倒计时方法

			}

			// The player is only created once this view's surface reports surfaceCreated, so with
			// no URL nothing is played.
			initialSurfaceView();

			Log.e("videourl", videourl);
		}
		return mContainer;
	}


	/**
	 * Needs mContainer to be inflated first, since every lookup goes through it.
	 */
	private void initView() {
		imgv_ad_overtime = (ImageView) mContainer.findViewById(R.id.imgv_ad_overtime);
		mVideoThumb = (ImageView) mContainer.findViewById(R.id.video_thumbnail);
		mPlaystarBtn = (ImageView) mContainer.findViewById(R.id.video_play_btn);
		mLoadingRe = (RelativeLayout) mContainer.findViewById(R.id.course_surfaceview_layout_loadinglogo);
		mControllerRe = (RelativeLayout) mContainer.findViewById(R.id.video_controller_relayout);
		ll_videoplayer_container = (LinearLayout) mContainer.findViewById(R.id.ll_videoplayer_container);
		mVideoTitleRe = (RelativeLayout) mContainer.findViewById(R.id.course_surfaceview_layout_title);
		mVideoPlayBtn = (Button) mContainer.findViewById(R.id.course_surfaceview_button_start);
		mVideoPlayTimeTv = (TextView) mContainer.findViewById(R.id.course_textView_time_start);
		mVideoSeekBar = (SeekBar) mContainer.findViewById(R.id.course_skbProgress);
		mRootRe = (RelativeLayout) mContainer.findViewById(R.id.course_surfaceview_layout__md);
		mVideoEndTimeTv = (TextView) mContainer.findViewById(R.id.course_textView_time_end);
		mFullbtn = (Button) mContainer.findViewById(R.id.home_button_full);
		mVideoTitleTv = (TextView) mContainer.findViewById(R.id.course_textView_time_coursename);
		mChaJianRe = (RelativeLayout) mContainer.findViewById(R.id.play_title_right2);
		operation_volume_brightness = (FrameLayout) mContainer.findViewById(R.id.operation_volume_brightness);
		gesture_progress_layout = (RelativeLayout) mContainer.findViewById(R.id.gesture_progress_layout);
		operation_bg = (ImageView) mContainer.findViewById(R.id.operation_bg);
		gesture_iv_progress = (ImageView) mContainer.findViewById(R.id.gesture_iv_progress);
		geture_tv_progress_time = (TextView) mContainer.findViewById(R.id.geture_tv_progress_time);
		mOperationPercent = (ImageView) mContainer.findViewById(R.id.operation_percent);
		mGoodsShowImgV = (ImageView) mContainer.findViewById(R.id.imgv_show_relate_goods);
		mGoodsShowImgV.setOnClickListener(this);
		// Asks the server whether the goods button should be shown; the reply may arrive after
		// this method returns.
		getAndroidSwitch();
		mFullbtn.setOnClickListener(this);
		mRootRe.setOnClickListener(this);
		mRootRe.setOnTouchListener(this);
		mVideoPlayBtn.setOnClickListener(this);
		mPlaystarBtn.setOnClickListener(this);


		// Fed by onTouch, with this fragment receiving onDown and onScroll.
		gestureDetector = new GestureDetector(mContext, this);

		/*获取当前音量值和最大音量值**/
		audiomanager = (AudioManager) ((Activity) mContext).getSystemService(Context.AUDIO_SERVICE);
		maxVolume = audiomanager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		currentVolume = audiomanager.getStreamVolume(AudioManager.STREAM_MUSIC);


		mChaJianRe.setVisibility(View.GONE);
		// The player height is 48/128 of the screen height, with the multiply done before the
		// integer divide; e.g. 1280 gives 480.
		mRootRe.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenHeight * 48 / 128));
		mVideoTitleTv.setText(mVideo.getTitle());

		// Loads the thumbnail from the image host plus the relative path, only when the entry has
		// one.
		if (mVideo.getThumb() != null) {
			MyApplication.mbitmapUtils.display(mVideoThumb, com.pelvarex.launcher.MyConfiguration.IMAGEHOST + mVideo.getThumb());
			Log.e("url", com.pelvarex.launcher.MyConfiguration.IMAGEHOST + mVideo.getThumb());
		}
	}

	/**
	 * Builds the display surface at runtime and adds it to the player container. The callback
	 * below starts playback when the surface is ready and suspends the player when it goes away.
	 */
	private void initialSurfaceView() {
		mSurfaceView = new SurfaceView(mContext);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		mSurfaceView.setLayoutParams(params);
		mSurfaceView.setOnTouchListener(this);
		// These rules are added to the same params object already set on the view.
		params.addRule(RelativeLayout.CENTER_IN_PARENT); // 设置SurfaceView居中
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		// Index 0 puts the surface first in the container, ahead of any children from the layout.
		ll_videoplayer_container.addView(mSurfaceView, 0); //init surfaceview

		//Surface回调接口
		surfaceCallback = new SurfaceHolder.Callback() {
			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
				surfaceCreated = false;
				if (mVideoView != null) {
					mVideoView.suspend();
				}
			}

			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				// Surface 创建后开始播放
				surfaceCreated = true;
				startToPlay();
			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			}
		};

		mSurfaceView.getHolder().addCallback(surfaceCallback);
		mSurfaceView.setOnClickListener(clickListener);
		// Sets the holder format that matches decodeMode for the player library.
		MediaFactory.setSurfaceHolderFormat(mContext, mSurfaceView.getHolder(), decodeMode);
	}

	/**
	 * Any earlier player is released before a new one is built, so only one instance holds the
	 * surface.
	 */
	protected void startToPlay() {
		if (mVideoView != null) {
			mVideoView.release();
		}
		initialMediaPlayer(0, 0);
		// Listeners are registered inside initialMediaPlayer before this call, so onPrepared will
		// not be missed.
		mVideoView.prepareAsync();
		// Fills the report fields once preparation has been requested.
		initHostData();
	}

	/**
	 * Creates the player for videourl and sets its properties, data source and display. mode and
	 * TSTV_LENGTH are passed through as properties; startToPlay uses 0 for both.
	 */
	protected void initialMediaPlayer(int mode, int TSTV_LENGTH) {
		mVideoView = MyApplication.getPlay(mContext, decodeMode, videourl);

		initLisener();

		mVideoView.setProperties(HASetParam.VIDEO_TYPE, mode);

		// 设置时移时长
		mVideoView.setProperties(HASetParam.TSTV_LENGTH, TSTV_LENGTH);

		int timeZoneOffset = TimeZone.getDefault().getRawOffset() / 1000;

		// Buffer size and scale mode are fixed values for each player.
		mVideoView.setProperties(HASetParam.DEFAULT_BUFFER_SIZE, 800);
		mVideoView.setProperties(HASetParam.SCALE_MODE, 0);

		int params = 0;
		// 设置续播断点
		if (params > 0) {
			mVideoView.setProperties(HASetParam.HISTORY_PLAY_POINT, params);
		}
		// The data source is set after the properties above and the display is bound last, to the
		// current surface.
		mVideoView.setDataSource(mContext, videourl);

		mVideoView.setDisplay(mSurfaceView);
	}

	private void initLisener() {
		// Seek bar changes made by the user seek the player and keep the gesture target position
		// in step.
		mVideoSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
										  boolean fromUser) {
				if (fromUser) {
					mVideoView.seekTo(progress);
					palyerCurrentPosition = progress;
				}

			}
		});
		// Any playback error stops the player and shows a dialog that cannot be cancelled, whose
		// button closes the hosting activity.
		mVideoView.setOnErrorListener(new DmpPlayer.OnErrorListener() {

			@Override
			public boolean onError(DmpPlayer mp, int what, int extra, Object arg3) {
				mVideoView.stop();
				new AlertDialog.Builder(mContext)
						.setTitle("错误")
						.setMessage("视频播放已停止,请重新播放")
						.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								mVideoView.stop();
								((Activity) mContext).finish();
							}
						}).setCancelable(false).show();
				// Returns false to the player library after the dialog is shown.
				return false;
			}
		});


		mVideoView.setOnPreparedListener(new DmpPlayer.OnPreparedListener() {

			@Override
			public void onAdPrepared(DmpPlayer arg0) {

			}

			@Override
			public void onPrepared(DmpPlayer mp) {

				mLoadingRe.setVisibility(View.GONE);
				playerDuration = mVideoView.getDuration();
				// The seek bar range becomes the duration, which the ticker relies on when it sets
				// progress from the position.
				mVideoSeekBar.setMax(mVideoView.getDuration());

				mVideoEndTimeTv.setText(new TimeFormate(mVideoView.getDuration()).formatetime());
				mHandler.sendEmptyMessage(PROGRESS_CHANGED);// 每秒更新播放进度
				// Only live streams start here; other types wait for the countdown runnable.
				if ("live".equals(videoType)) {//直播直接播放
					mVideoView.start();
				}
			}
		});
		// At the end of the media the player is stopped.
		mVideoView.setOnCompletionListener(new DmpPlayer.OnCompletionListener() {

			@Override
			public void onAdCompletion(DmpPlayer arg0) {

			}

			@Override
			public void onCompletion(DmpPlayer mp) {
				System.out.println("播放结束");
				mVideoView.stop();
			}
		});


	}

	/**
	 * Writes playback report fields into the shared MainUI.host object; these fields are
	 * overwritten on every startToPlay.
	 */
	private void initHostData() {
		// Uses the user's phone number as itvId, or "0" when it is empty; with no user the
		// previous itvId is kept.
		if (((AbsUI) mContext).getUser_2() != null) {
			String tel = ((AbsUI) mContext).getUser_2().getTel();
			if (TextUtils.isEmpty(tel)) {
				((Host) MainUI.host).itvId = "0";
			} else {
				((Host) MainUI.host).itvId = tel;
			}
		}
		((Host) MainUI.host).status = "0";
		// Live maps to "1" and vod or tv to "0"; any other type leaves the earlier programtype in
		// place.
		if (videoType.equals("live")) {
			((Host) MainUI.host).programtype = "1";//电视频道
		} else if (videoType.equals("vod")) {
			((Host) MainUI.host).programtype = "0";//点播
		} else if (videoType.equals("tv")) {
			((Host) MainUI.host).programtype = "0";//点播
		}

		// Live uses the channel id and vod uses the first data entry's code; tv and other types
		// leave programid unchanged.
		if (videoType.equals("live")) {
			((Host) MainUI.host).programid = mVideo.getChannelid();//频道code
		} else if (videoType.equals("vod")) {
			((Host) MainUI.host).programid = mVideo.getData().get(0).getCode();//点播code
		}

		if (mVideo != null) {
			((Host) MainUI.host).programname = mVideo.getTitle();//影片名称
		} else {
			((Host) MainUI.host).programname = "测试标题";//影片名称
		}

		// Only tv entries report an episode number; the rest report "0".
		if (videoType.equals("tv")) {
			((Host) MainUI.host).programitem = mVideo.getJishu();//剧集
		} else {
			((Host) MainUI.host).programitem = "0";//剧集
		}

		// Runs just after prepareAsync, so the reported position for on-demand video is whatever
		// the player returns at that moment.
		if (videoType.equals("live")) {
			((Host) MainUI.host).timeshift = "0";//直播为0
		} else {
			((Host) MainUI.host).timeshift = String.valueOf(mVideoView.getCurrentPosition());//点播为当前播放位置
		}
		((Host) MainUI.host).play_screen = "2";
		// The start time is formatted from the current clock using this pattern.
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMddHHmmSS");
		Date date = new Date(System.currentTimeMillis());
		String video_start_time = sDateFormat.format(date);
		((Host) MainUI.host).video_start_time = video_start_time;//当前播放时间
	}

	@Override
	public void onDestroy() {
		// Stops the ticker before the player is released, so no tick will query the released
		// player.
		mHandler.removeMessages(PROGRESS_CHANGED);
		// Pauses first if playing, then releases.
		if (mVideoView != null) {
			if (mVideoView.isPlaying()) {
				mVideoView.pause();
			}
			mVideoView.release();
		}
		super.onDestroy();
	}

	/**
	 * Toggles full screen based on the current orientation. From portrait it forces landscape,
	 * sets the full-screen flag, hides the activity's controls and sizes the player to the swapped
	 * screen size. Otherwise it restores portrait, clears the flags, shows the controls and goes
	 * back to the 48/128 height.
	 */
	@SuppressLint("NewApi")
	public void full() {

		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			((Activity) mContext).getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			((MediaDetailUI) mContext).setActionViewVisibility(View.GONE);
			((MediaDetailUI) mContext).mControlOne.setVisibility(View.GONE);
			((MediaDetailUI) mContext).mControlTwo.setVisibility(View.GONE);

			// In landscape the stored height becomes the width and the stored width becomes the
			// height.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenHeight, screenWidth);
			mRootRe.setLayoutParams(params);

			mFullbtn.setBackgroundResource(R.drawable.out);

		} else {
			((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			// Clears the full-screen bit by changing the window attributes directly, then clears
			// the no-limits flag.
			WindowManager.LayoutParams attrs = ((Activity) mContext).getWindow().getAttributes();
			attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
			((Activity) mContext).getWindow().setAttributes(attrs);
			((Activity) mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

			mFullbtn.setBackgroundResource(R.drawable.in);
			((MediaDetailUI) mContext).setActionViewVisibility(View.VISIBLE);
			((MediaDetailUI) mContext).mControlOne.setVisibility(View.VISIBLE);
			((MediaDetailUI) mContext).mControlTwo.setVisibility(View.VISIBLE);

			mChaJianRe.setVisibility(View.GONE);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, screenHeight * 48 / 128);
			mRootRe.setLayoutParams(params);
		}

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Countdown value in seconds; the runnable shows the matching image and decrements it once per
	 * second.
	 */
	private int countDownNumber = 5;

	/**
	 * Traced from 5: runs at t=0 show five and set 4, up to t=4 showing one and setting 0. At t=5
	 * the else branch resets to 5, hides the overlays and starts playback.
	 */
	final Runnable runnable = new Runnable() {
		@Override
		public void run() {
			//每秒运行一次，倒计时结束后开始播放
			if (countDownNumber > 0 && countDownNumber <= 5) {

				// Picks the image for the current count; only values 1 to 5 reach this point.
				if (countDownNumber == 5) {
					imgv_ad_overtime.setBackgroundResource(R.drawable.countdown_five);
				} else if (countDownNumber == 4) {
					imgv_ad_overtime.setBackgroundResource(R.drawable.countdown_four);
				} else if (countDownNumber == 3) {
					imgv_ad_overtime.setBackgroundResource(R.drawable.countdown_three);
				} else if (countDownNumber == 2) {
					imgv_ad_overtime.setBackgroundResource(R.drawable.countdown_two);
				} else if (countDownNumber == 1) {
					imgv_ad_overtime.setBackgroundResource(R.drawable.countdown_one);
				}

				// Decrements before reposting, so the next run shows the next image down.
				countDownNumber--;

				mHandler.postDelayed(this, 1000);
			} else {
				// Reset so a later countdown starts from five again.
				countDownNumber = 5;
				mVideoThumb.setVisibility(View.GONE);
				imgv_ad_overtime.setVisibility(View.GONE);
				mVideoView.start();
			}

		}
	};

	/**
	 * Shows or hides the goods side panel by calling MainUI.plugin's methods through reflection on
	 * MainUI.instance, and does nothing when MainUI.host is null. isShowGoodList records which
	 * state the panel is in.
	 */
	private void toggleRelativeGoods() {
		if (MainUI.host != null) {
			try {
				if (isShowGoodList) {
					isShowGoodList = false;
					//把主层还原
					mGoodsShowImgV.setBackgroundResource(R.drawable.channel_live_slidingdrawer_handle);
					((RelativeLayout) mGoodsShowImgV.getParent()).setPadding(0, 0, 0, 0);
					// On hide, the handle image goes back to the closed version and its parent
					// loses its right padding.
					Method hidePlugin = MainUI.plugin.getMethod("hidePlugin");
					if (hidePlugin != null) {
						hidePlugin.invoke(MainUI.instance);
					} else {
						Log.d("call", "调用hidePlugin()失败");
					}
				} else {
					isShowGoodList = true;
					// On show, the parent gets right padding of half the window height so the
					// handle sits beside the panel.
					mGoodsShowImgV.setBackgroundResource(R.drawable.channel_live_slidingdrawer_handle2);
					((RelativeLayout) mGoodsShowImgV.getParent()).setPadding(0, 0, MainUI.windowHeight / 2, 0);
					// The parameter types must match the plugin's showPlugin signature exactly, or
					// getMethod throws NoSuchMethodException.
					Method showPlugin = MainUI.plugin.getMethod("showPlugin", Activity.class, LocalActivityManager.class,
							String.class, Integer.class, Integer.class, Integer.class, Integer.class);
					if (showPlugin != null) {
						Log.d("call", "显示右侧屏");
						// Passes the activity, its LocalActivityManager, the view name and the
						// panel's position and size values, taken from half the window height and
						// the window width.
						showPlugin.invoke(MainUI.instance, mContext,
								MediaDetailUI.lam, "RightScreenView", MainUI.windowHeight / 2, 0,
								MainUI.windowHeight / 2, MainUI.windowWidth);
					} else {
						Log.d("call", "调用showPlugin()失败");
					}
				}
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Sends clicks by view id: the root toggles the controls, the goods icon toggles the side
	 * panel, the start button toggles play and pause, the full button calls full(), and the big
	 * play icon sets the source again.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.course_surfaceview_layout__md:
				// The controller overlay toggles; the title bar is shown only in landscape.
				if (mControllerRe.getVisibility() == View.VISIBLE) {
					mControllerRe.setVisibility(View.GONE);
				} else {
					mControllerRe.setVisibility(View.VISIBLE);
					if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
						mVideoTitleRe.setVisibility(View.GONE);
					} else {
						mVideoTitleRe.setVisibility(View.VISIBLE);

					}
				}
				break;
			case R.id.imgv_show_relate_goods://电商盒子
				toggleRelativeGoods();
				break;
			case R.id.course_surfaceview_button_start:
				// The button image shows the action a tap will do next: play while paused and
				// pause while playing.
				if (mVideoView.isPlaying()) {
					mVideoPlayBtn.setBackgroundResource(R.drawable.video_player);//继续
					mVideoView.pause();
				} else {
					mVideoPlayBtn.setBackgroundResource(R.drawable.video_pauseer);
					mVideoView.start();
				}
				break;
			case R.id.home_button_full: {//全屏
				full();
			}
			break;
			case R.id.video_play_btn:

				// A null URL means this title cannot be played, so a toast is shown instead.
				if (videourl != null) {//如果有地址
					mVideoThumb.setVisibility(View.GONE);
					mPlaystarBtn.setVisibility(View.GONE);
					// Only sets the data source again on the existing player; it does not call
					// prepare or start.
					mVideoView.setDataSource(mContext, videourl);//直接播放视频
				} else {
					Toast.makeText(mContext, "该片暂不支持点播", Toast.LENGTH_LONG).show();
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Sends the first data entry's codes to the casting service. Both codes must be non-empty; the
	 * result is only printed.
	 */
	private void execTouPing() {
		Videodetail detail = mVideo.getData().get(0);
		if (TextUtils.isEmpty(detail.getHwcode()) || TextUtils.isEmpty(detail.getZtecode())) {
			Toast.makeText(mContext, "该片不支持甩屏功能", Toast.LENGTH_SHORT).show();
		} else {
			// The callback runs asynchronously and does not touch the UI.
			TouPingApi.getTouPingApi().touPing(detail.getZtecode(), detail.getHwcode(), "demo-account@example", 0, new
					retrofit.Callback<AbsObject<String>>() {
						@Override
						public void success(AbsObject<String> stringAbsObject, Response response) {
							System.out.println("投屏成功");
						}

						@Override
						public void failure(RetrofitError error) {
							System.out.println("投屏失败");
						}
					});
		}
	}

	/**
	 * On the root layout and the surface, passes every event to the gesture detector. The return
	 * value comes from the detector; when it is false the view's own click handling still runs, so
	 * taps reach the click listeners.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Lifting the finger ends the current gesture mode and hides both overlays.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			GESTURE_FLAG = 0;// 手指离开屏幕后，重置调节音量或进度的标志
			operation_volume_brightness.setVisibility(View.INVISIBLE);
			gesture_progress_layout.setVisibility(View.INVISIBLE);
		}
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Returns false so the detector does not consume the down event itself.
		firstScroll = true;// 设定是触摸屏幕后第一次scroll的标志
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	/**
	 * The first scroll of a touch picks a mode from the larger axis and the start point. Later
	 * scrolls apply that mode until the finger lifts. Always returns false.
	 */
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// Later scrolls in the same touch keep the mode chosen here.
		if (firstScroll) {
			// 以触摸屏幕后第一次滑动为标准，避免在屏幕上操作切换混乱

			// 横向的距离变化大则调整进度，纵向的变化大则调整音量或亮度
			if (Math.abs(distanceX) >= Math.abs(distanceY)) {
				// Live streams ignore horizontal drags, and the mode stays unset.
				if (videoType.equals("live")) {// 直播不支持调节进度
					return true;
				} else {
					operation_volume_brightness.setVisibility(View.INVISIBLE);
					gesture_progress_layout.setVisibility(View.VISIBLE);
					GESTURE_FLAG = GESTURE_MODIFY_PROGRESS;
					palyerCurrentPosition = mVideoView.getCurrentPosition();

				}
			} else {
				// Vertical drags starting in the right third change volume and those in the left
				// third change brightness. Drags in the middle third set no mode, so nothing
				// changes.
				if (e1.getX() >= screenWidth * 2 / 3) {
					// 右边滑动调整音量
					operation_volume_brightness.setVisibility(View.VISIBLE);
					gesture_progress_layout.setVisibility(View.INVISIBLE);
					GESTURE_FLAG = GESTURE_MODIFY_VOLUME;
				} else if (e1.getX() <= screenWidth / 3) {
					// 左边滑动调整亮度
					operation_volume_brightness.setVisibility(View.VISIBLE);
					gesture_progress_layout.setVisibility(View.INVISIBLE);
					GESTURE_FLAG = GESTURE_MODIFY_LIGHTNESS;
				}
			}
		}

		// 如果每次触摸屏幕后第一次scroll是调节进度，那之后的scroll事件都处理音量进度，直到离开屏幕执行下一次操作
		if (GESTURE_FLAG == GESTURE_MODIFY_PROGRESS) {
			// distanceX=lastScrollPositionX-currentScrollPositionX，因此为正时是快退
			if (Math.abs(distanceX) > Math.abs(distanceY)) {// 横向移动大于纵向移动
				// Each qualifying event moves back 3 s or forward 2 s, and only once the movement
				// passes the pixel step.
				if (distanceX >= DensityUtil.dip2px(mContext, STEP_PROGRESS)) {// 快退，用步长控制改变速度，可微调
					gesture_iv_progress.setImageResource(R.drawable.souhu_player_backward);
					// Backward seeking never goes below 3 s; e.g. 2000 ms moves to 3000 ms.
					if (palyerCurrentPosition > 3 * 1000) {// 避免为负
						palyerCurrentPosition -= 3 * 1000;// scroll方法执行一次快退3秒
					} else {
						palyerCurrentPosition = 3 * 1000;
					}
				} else if (distanceX <= -DensityUtil.dip2px(mContext, STEP_PROGRESS)) {// 快进
					gesture_iv_progress.setImageResource(R.drawable.souhu_player_forward);
					// Forward seeking stops near the end; e.g. with duration 100000 and position
					// 85000, 85000 is not below 84000, so it jumps to 90000.
					if (palyerCurrentPosition < playerDuration - 16 * 1000) {// 避免超过总时长
						palyerCurrentPosition += 2 * 1000;
					} else {
						palyerCurrentPosition = playerDuration - 10 * 1000;
					}
				}
			}
			geture_tv_progress_time.setText(TimeFormate.converLongTimeToStr(palyerCurrentPosition) + "/"
					+ TimeFormate.converLongTimeToStr(playerDuration));
			// Seeks on every event while in this mode, even when this event did not move the
			// target.
			mVideoView.seekTo((int) palyerCurrentPosition);
			gesture_progress_layout.setVisibility(View.VISIBLE);
		} else if (GESTURE_FLAG == GESTURE_MODIFY_VOLUME) {
			// 音量调节
			currentVolume = audiomanager.getStreamVolume(AudioManager.STREAM_MUSIC);// 获取当前值

			// distanceY is the previous y minus the current y, so a positive value means the
			// finger moved up and the volume goes up.
			if (Math.abs(distanceY) > Math.abs(distanceX)) {// 纵向移动大于横向移动
				if (distanceY >= DensityUtil.dip2px(mContext, STEP_VOLUME)) {// 音量调大,注意横屏时的坐标体系,尽管左上角是原点，但横向向上滑动时y依然是正值，这有点别扭
					if (currentVolume < maxVolume) {
						currentVolume++;// 没超过最大音量
					}
					operation_bg.setImageResource(R.drawable.video_volumn_bg);// 设置对应的底
				} else if (distanceY <= -DensityUtil.dip2px(mContext, STEP_VOLUME) && currentVolume > 0) {// 音量调小
					// This branch only runs while the volume is above 0, so it never goes
					// negative.
					currentVolume--;
					operation_bg.setImageResource(R.drawable.video_volumn_bg);// 设置对应的底
				}
				float tmpcurrentVolume = currentVolume;// 实时音量值
				float tmpmaxVolume = maxVolume;// 最大音量值
				// The bar width scales with the volume; e.g. 6 of 15 gives 0.4 of the full bar.
				float percentage = tmpcurrentVolume / tmpmaxVolume;
				ViewGroup.LayoutParams lp = mOperationPercent.getLayoutParams();
				lp.width = (int) (mContainer.findViewById(R.id.operation_full).getLayoutParams().width * percentage);// 根据当前值调整音量百分比面板的尺寸
				mOperationPercent.setLayoutParams(lp);
				// Flag 0 applies the change with no system volume UI.
				audiomanager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
			}
		} else if (GESTURE_FLAG == GESTURE_MODIFY_LIGHTNESS) {
			// 亮度调节
			operation_bg.setImageResource(R.drawable.video_brightness_bg);// 设置对应的底
			// Loaded once per fragment from the window; later drags go on from the stored value.
			if (mBrightness < 0) {
				mBrightness = ((Activity) mContext).getWindow().getAttributes().screenBrightness;
				// A stored brightness of 0 or below (including the negative "follow system" value)
				// starts from 0.5.
				if (mBrightness <= 0.00f) {
					mBrightness = 0.50f;
				}
				if (mBrightness < 0.00f) {
					mBrightness = 0.00f;
				}
			}
			// Changes only when the vertical movement reaches the step in pixels, in either
			// direction.
			if (distanceY >= DensityUtil.dip2px(mContext, STEP_BRIGHTNESS) || distanceY <= -DensityUtil.dip2px(mContext, STEP_BRIGHTNESS)) {
				float percent;
				// Each step changes brightness by 0.05; e.g. 0.5 moving up becomes 0.55.
				if (distanceY > 0) {// 调大亮度
					percent = 0.05f;
				} else {
					percent = -0.05f;
				}
				WindowManager.LayoutParams lpa = ((Activity) mContext).getWindow().getAttributes();
				// The result is kept within 0 to 1 before it is applied to the window.
				mBrightness += percent;
				if (mBrightness > maxBrightness) {
					mBrightness = maxBrightness;// 最大亮度为1
				} else if (mBrightness <= 0.00f) {
					mBrightness = 0.00f;// 这里就设置0为最小
				}
				lpa.screenBrightness = mBrightness;
				ViewGroup.LayoutParams lp = mOperationPercent.getLayoutParams();
				// The bar width shows the brightness as a fraction of the full bar width.
				lp.width = (int) (mContainer.findViewById(R.id.operation_full).getLayoutParams().width * lpa.screenBrightness);// table中的总长度乘以一个0~1之间的小数，与窗口亮度相同
				mOperationPercent.setLayoutParams(lp);
				((Activity) mContext).getWindow().setAttributes(lpa);
			}
		}

		// Cleared after the first event so later scrolls keep the chosen mode.
		firstScroll = false;

		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return false;
	}

	/**
	 * Same show or hide logic as getAndroidSwitch but uses the qiSwitch request.
	 */
	public void getSwitch() {

		YyApi.getYyApi().qiSwitch(new retrofit.Callback<AbsObject<SdkSwitch>>() {
			@Override
			public void success(AbsObject<SdkSwitch> sdkSwitchAbsObject, Response response) {
				// Only a successful reply changes visibility: "0" hides the goods icon and any
				// other value shows it. Failures leave it as it is.
				if (sdkSwitchAbsObject.isSuccess()) {
					if (sdkSwitchAbsObject.data.getIsswitch().equals("0")) {
						mGoodsShowImgV.setVisibility(View.GONE);
					} else {
						mGoodsShowImgV.setVisibility(View.VISIBLE);
					}
				}
			}

			@Override
			public void failure(RetrofitError error) {

			}
		});
	}

	/**
	 * Called from initView; asks the qiAndroidSwitch endpoint with argument "3" whether the goods
	 * icon should be shown.
	 */
	public void getAndroidSwitch() {//获得开关

		// The reply arrives later through the callback, which then sets the icon's visibility.
		YyApi.getYyApi().qiAndroidSwitch("3", new retrofit.Callback<AbsObject<SdkSwitch>>() {
			@Override
			public void success(AbsObject<SdkSwitch> sdkSwitchAbsObject, Response response) {
				if (sdkSwitchAbsObject.isSuccess()) {
					if (sdkSwitchAbsObject.data.getIsswitch().equals("0")) {
						mGoodsShowImgV.setVisibility(View.GONE);
					} else {
						mGoodsShowImgV.setVisibility(View.VISIBLE);
					}
				}
			}

			@Override
			public void failure(RetrofitError error) {

			}
		});
	}

}
