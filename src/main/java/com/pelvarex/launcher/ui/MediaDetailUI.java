/*
 * Shows one video's detail page and player, and can hand playback over to a set-top box. onCreate
 * reads a VideoCatalog and strings from the launching Intent. On-demand items first fetch an
 * authorised play URL on a background thread, while live items build the player at once. Worker
 * threads never touch views: they post numbered messages to handler, which runs on the main thread
 * and shows toasts, opens login, builds the player or pushes to the box. Casting runs
 * loadiptvmessage, then connectxmpp, then pushChannel or pushProgram, chained through messages 6
 * and 5.
 */
package com.pelvarex.launcher.ui;

import android.app.AlertDialog;
import android.app.LocalActivityManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.pelvarex.launcher.R;
import com.pelvarex.launcher.api.Abs;
import com.pelvarex.launcher.api.AbsObject;
import com.pelvarex.launcher.api.TouPingApi;
import com.pelvarex.launcher.api.YyApi;
import com.pelvarex.launcher.data.IptvMsg;
import com.pelvarex.launcher.data.VideoCatalog;
import com.pelvarex.launcher.data.Videodetail;
import com.pelvarex.launcher.fragment.MediaPlayerFragment;
import com.pelvarex.launcher.scan.CaptureActivity;
import com.pelvarex.launcher.util.OrientationManager;
import com.pelvarex.launcher.util.XmppTool;
import com.huawei.epg.main.EpgServiceManager;
import com.huawei.mediawork.lib.service.ServiceResult;
import com.huawei.mediawork.lib.core.MediaworkManager;
import com.huawei.mediawork.lib.core.XmppManager;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 媒体详情界面
 */
public class MediaDetailUI extends AbsActionUI implements
		OrientationManager.OrientationChangeListener {

	/**
	 * Extra keys read by initData; the id extra is read with a literal key instead.
	 */
	public static final String INTENT_OBJECT = "object";
	public static final String INTENT_TYPE = "type";
	public static final String INTENT_URL = "url";

	@Bind(R.id.ll_media_detail)
	public LinearLayout mMeidaDetail;

	@Bind(R.id.ll_control)
	public LinearLayout mControlOne;

	@Bind(R.id.ll_control_two)
	public LinearLayout mControlTwo;

	@Bind(R.id.frame_video)
	FrameLayout mVideoFrame;

	@Bind(R.id.videotail_tv_decs)
	TextView mIntroduceTv;

	/**
	 * Created in initView and replaced each time it runs. The key, orientation and push code read
	 * its views, so they expect initView to have run.
	 */
	MediaPlayerFragment mediaPlayerFragment;
	private FragmentManager mFm;

	/**
	 * Built lazily by connectxmpp on a worker thread and reused on later calls; cleared in
	 * onDestroy.
	 */
	private XmppManager xmppManager;
	
	/**
	 * Written by the loadiptvmessage worker just before it posts message 6, which reads it.
	 */
	private IptvMsg iptvMsg;

	public VideoCatalog mVideo;// 视频详情

	public String videoType = "";

	public static LocalActivityManager lam = null;

	/**
	 * Set from the Intent, then overwritten by the play URL delivered in message 2.
	 */
	public String videourl;
	public String id;

	/**
	 * Dispatches on msg.what: 1 login failed, 2 play URL ready, 3 signed-in user lacks rights, 4
	 * guest lacks rights, 5 XMPP link ready so push and pause, 6 IPTV binding answer ready.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				makeToast("用户鉴权失败");
				// Clears the stored user entry before the login screen opens.
				getPreference().put("key:user", "");
				startActivity(new Intent(MediaDetailUI.this,
						MemberLoginActivity.class));
			} else if (msg.what == 2) {
				videourl = msg.obj.toString();
				// The player is only created once a URL has arrived, so videourl is set first.
				initView();
			} else if (msg.what == 3) {
				makeToast("用户权限不足不能播放，请订购！");
			} else if (msg.what == 4) {
				makeToast("游客权限不足不能播放，请登录！");
			} else if (msg.what == 5) {
				// Live items push their channel code. Anything else pushes the first data entry's
				// spcode with the local position, then local playback pauses.
				if (videoType.equals("live")) {
					pushChannel(mVideo.getLivespcode());
				} else {
					pushProgram(mVideo.getData().get(0).getSpcode());
				}
				mediaPlayerFragment.mVideoView.pause();
			}else if(msg.what == 6){
				// A result of 0 means an IPTV account is already bound, so casting connects. Any
				// other value asks the user to scan a binding code.
				if(iptvMsg.getResult()==0){
					//已经绑定过华为
					deCode(iptvMsg.getStbMac());
					connectxmpp("nn", "YOUR_XMPP_PASSWORD", "mm@push.huawei.com");

				}else{
					//未绑定huawei账号，让他绑定
					new AlertDialog.Builder(MediaDetailUI.this)
					.setTitle("亲，你尚未绑定账号")
					.setMessage("投屏需要绑定您的IPTV账号，扫描您IPTV账号二维码绑定")
					.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
									Intent intent = new Intent(
											MediaDetailUI.this,
											CaptureActivity.class);
									startActivity(intent);

								}
							})
					.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();

								}
							}).create().show();
				}
			}
		}
	};

	boolean a = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mediadetail);
		// Views must be bound before initData, which writes to mIntroduceTv.
		ButterKnife.bind(this);
		// Kept in the static lam so other code can reach this activity's manager; dispatchCreate
		// passes along the saved state.
		lam = new LocalActivityManager(this, true);
		lam.dispatchCreate(savedInstanceState);
		initData();
		// A null channel id marks an on-demand item, whose play URL must be fetched and authorised
		// first.
		if (mVideo.getChannelid() == null) {// 点播
			loadvideourl(id);
		} else {// 直播
			initView();
		}

	}

	@Override
	protected void onStart() {
		super.onStart();
		
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		
	}

	private void initData() {
		Intent intent = getIntent();
		if (intent != null) {
			mVideo = (VideoCatalog) getIntent().getSerializableExtra(INTENT_OBJECT);
			videoType = getIntent().getStringExtra(INTENT_TYPE);
			videourl = getIntent().getStringExtra(INTENT_URL);
			id = getIntent().getStringExtra("id");
			if (mVideo != null) {
				String title = mVideo.getTitle();
				// Titles longer than 10 characters are cut, so a 14-character title shows only its
				// first 10.
				if(title.length()>10){
					setTitle(title.substring(0, 10));
				}else{
					setTitle(title);
				}
				mIntroduceTv.setText(mVideo.getDescription());
			}
		}
	}

	// 初始化布局
	private void initView() {
		// replace swaps any earlier player in frame_video for a fresh one, so every message 2
		// rebuilds playback.
		mediaPlayerFragment = new MediaPlayerFragment();
		// 开启事务
		mFm = getSupportFragmentManager();
		mFm.beginTransaction().replace(R.id.frame_video, mediaPlayerFragment)
				.commit();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (xmppManager != null) {
			xmppManager = null;
		}
	}
	
	
	
	
	/**
	 * Posts the signed-in user's phone number to the set-top-box info endpoint on a new thread,
	 * parses the reply into iptvMsg and posts message 6. Any exception is only logged, so no
	 * message follows a failure.
	 */
	public void loadiptvmessage() {
		new Thread(new Runnable() {

			@Override
			public void run() {
				// 定义即将访问的链接
				try {

					URL url = new URL(
							com.pelvarex.launcher.MyConfiguration.HUAWEI + "/mvc/userController/getSTBinfoByPhone");
					/*
					 * 此处的urlConnection对象实际上是根据URL的 请求协议(此处是http)生成的URLConnection类的子类HttpURLConnection,
					 * 故此处最好将其转化。
					 */
					HttpURLConnection urlConnection = (HttpURLConnection) url
							.openConnection();
					// Output must be enabled before getOutputStream is used to write the request
					// body.
					urlConnection.setDoOutput(true);
					urlConnection.setDoInput(true);

					// 设置请求参数
					urlConnection.setRequestMethod("POST"); // 设置请求方式
					urlConnection.setUseCaches(false); // post方式不能使用缓存
					// 配置本次连接的Content-type，配置为application/x-www-form-urlencoded的
					urlConnection.setInstanceFollowRedirects(true);
					urlConnection.setRequestProperty("Content-Type",
							"application/x-www-form-urlencoded");
					urlConnection.connect();
					DataOutputStream out = new DataOutputStream(
							urlConnection.getOutputStream());

					JSONObject obj = new JSONObject();
					// getUser_2 must return a user here; the body is a JSON object with phone and
					// sign fields.
					obj.put("phone", getUser_2().getTel());
					obj.put("sign", "123");

					// 将要上传的内容写入流中
					out.writeBytes(obj.toString());
					// 刷新、关闭
					out.flush();
					out.close();
					// 获取服务器返回的数据
					

					BufferedReader reader = new BufferedReader(
							new InputStreamReader(
									urlConnection.getInputStream()));
					String lines = null;
					StringBuffer sb = new StringBuffer("");
					// Lines are joined without separators before Gson parses the whole text.
					while ((lines = reader.readLine()) != null) {
						lines = new String(lines.getBytes(), "utf-8");
						sb.append(lines);
					}
					iptvMsg = new Gson().fromJson(sb.toString(), IptvMsg.class);
					// Posted before the reader closes, so the handler can read iptvMsg while this
					// thread finishes cleanup.
					handler.sendEmptyMessage(6);
					
					System.out.println(sb+"");
					reader.close();
					// 断开连接
					urlConnection.disconnect();
				} catch (Exception e) {
					Log.e("con", "" + e);
				}
			}
		}).start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Action 0 is KeyEvent.ACTION_DOWN, so only the press is handled.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == 0) {
			Configuration config = getResources().getConfiguration(); // 得到当前屏幕方向
			// In portrait the back key keeps its normal behaviour. In landscape it only leaves
			// full screen and returns true to consume the press.
			if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 竖屏
				WindowManager.LayoutParams attrs = getWindow().getAttributes();
				attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
				getWindow().setAttributes(attrs);
				getWindow().clearFlags(
						WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
				setActionViewVisibility(View.VISIBLE);
				mControlOne.setVisibility(View.VISIBLE);
				mControlTwo.setVisibility(View.VISIBLE);

				mediaPlayerFragment.mChaJianRe.setVisibility(View.GONE);
				// The portrait player spans the full width and 48/128 of the screen height; for
				// example, a height of 1280 gives 1280*48/128 = 480.
				mediaPlayerFragment.mRootRe.setLayoutParams(new LinearLayout.LayoutParams(
						getScreenWidth(),getScreenHeight()*48/128));
				mediaPlayerFragment.mFullbtn.setBackgroundResource(R.drawable.in);
				mediaPlayerFragment.isShowGoodList=false;
				mediaPlayerFragment.mGoodsShowImgV.setBackgroundResource(R.drawable.channel_live_slidingdrawer_handle);
				((RelativeLayout)(mediaPlayerFragment.mGoodsShowImgV.getParent())).setPadding(0, 0, 0, 0);
				if(MainUI.instance!=null){
					Log.e("instance", MainUI.instance.toString());
				}
				// hidePlugin is looked up by reflection on MainUI.plugin and called on
				// MainUI.instance. With no instance this step is skipped, and reflection errors
				// are only printed.
				final Object instance = MainUI.instance;
				try {
					if (instance != null) {
						try {
							Method hidePlugin = MainUI.plugin.getMethod(
									"hidePlugin");
							if (hidePlugin != null) {
								hidePlugin.invoke(instance);
							} else {
								Log.d("call", "调用hidePlugin()失败");
							}
						} catch (IllegalAccessException e) {
							e.printStackTrace();
						} catch (IllegalArgumentException e) {
							e.printStackTrace();
						} catch (InvocationTargetException e) {
							e.printStackTrace();
						}
					}
				} catch (NoSuchMethodException e) {
					e.printStackTrace();
				}
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Casting from this button only shows a not-yet-available toast.
	 */
	@OnClick({ R.id.cast_srceen, R.id.favorite_movie })
	void onClick(View v) {
		switch (v.getId()) {
		case R.id.cast_srceen:
			// 投屏
			makeToast("暂未开通，敬请期待！");
			break;
		case R.id.favorite_movie:
			// 收藏影片
			if (isSign()) {
				YyApi.getYyApi().collect(String.valueOf(getUserId()),
						mVideo.getId(), new Callback<Abs<String>>() {
							@Override
							public void success(Abs<String> result, Response arg1) {
								makeToast(result.msg);
							}

							@Override
							public void failure(RetrofitError arg0) {
								makeToast("收藏失败");
							}
						});
			} else {
				makeToast("先登录，才能收藏哦");
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Authorises playback for a VOD id on a new thread. Signed-in users log in to the EPG service
	 * and then request the URL, while guests request it directly. The result reaches handler as
	 * message 2 with the URL, or as 1, 3 or 4 for the failure cases.
	 */
	public void loadvideourl(final String id) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// 初始化EPG服务管理类
				EpgServiceManager.getInstance().init(getApplicationContext());

				EpgServiceManager epgService = EpgServiceManager.getInstance();
				String hwurl;
				
				if(isSign()){
					// 鉴权用户账号
					ServiceResult retVod = epgService.login(getUser_2().getTel(), getUser_2().getPassword());
					if(retVod.success){
						ServiceResult ret = epgService.getPlayUrlByVodId(id);
						if (ret.success) {
							// 鉴权成功
							hwurl = ret.msg;
							Message message = handler
									.obtainMessage();
							message.what = 2;
							message.obj = hwurl;
							handler.sendMessage(message);
						} else {

							handler.sendEmptyMessage(3);
						}
					}else{
						handler.sendEmptyMessage(1);
					} 
				}else{
					//游客登录
					ServiceResult retVod = epgService.getVodPlayUrlByGuest(id);
					if(retVod.success){
						hwurl = retVod.msg;
						Message message = handler
								.obtainMessage();
						message.what = 2;
						message.obj = hwurl;
						handler.sendMessage(message);
					}else{
						handler.sendEmptyMessage(4);
					}
					
				}
			}
		}).start();
	}

	/**
	 * Stores the credentials in XmppTool's static fields. Then, on a new thread, it sets up and
	 * connects the XMPP manager and posts message 5.
	 */
	public void connectxmpp(String username, String pwd, String stbjid) {

		XmppTool.setUserId(username);
		XmppTool.setPassword(pwd);
		XmppTool.setStbJid(stbjid);

		new Thread(new Runnable() {

			@Override
			public void run() {
				if (xmppManager == null) {
					MediaworkManager mediaworkManager = MediaworkManager
							.getInstance();
					mediaworkManager.init(MediaDetailUI.this);
					xmppManager = mediaworkManager.getXmppManager();
				} else {

					// A connection already under way counts as ready: message 5 is posted and
					// setup is skipped.
					if (xmppManager.isConnecting()) {
						handler.sendEmptyMessage(5);
						return;
					}
				}
				xmppManager
						.setXmppUserInfo(
								XmppTool.getUserId(),
								XmppTool.getPassword());
				// An address failure is swallowed, and connecting still goes ahead.
				try {
					xmppManager.setXmppAdress(
							com.pelvarex.launcher.MyConfiguration.SHUAIPINGIP, com.pelvarex.launcher.MyConfiguration.PORT);
				} catch (Exception e) {
					System.out.println("登陆xmpp");
					
				}
				xmppManager
						.setStbJid(
								XmppTool.getStbJid());
				// 建立连接
				try {
					// Message 5 is only posted when connect returns without throwing.
					xmppManager.connect();
					handler.sendEmptyMessage(5);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * Pushes the programme code with the local position in whole seconds, or 0 without a video
	 * view; for example, 95500 ms becomes 95.
	 */
	public void pushProgram(String code) {
		XmppManager xmppManager =
		MediaworkManager.getInstance().getXmppManager();
		int time=0;
		if(mediaPlayerFragment.mVideoView!=null){
			time=mediaPlayerFragment.mVideoView.getCurrentPosition();
		}
		time=(int)time/1000;
		Log.e("time", time+"");
		// Uses the manager from the MediaworkManager singleton rather than the xmppManager field.
		xmppManager.pushProgram(code, String
				.valueOf(time), false);
		makeToast("已投屏");
	}

	public void pushChannel(String code) {
		XmppManager xmppManager = MediaworkManager.getInstance()
				.getXmppManager();
		xmppManager.pushChannel(code);
		makeToast("已投屏");
	}

	@Override
	public void onOrientationChanged(int newOrientation) {
		// Values 2 and 4 run the same landscape full-screen layout, and any other value changes
		// nothing. The two screen dimensions are swapped in the player's layout params.
		if (newOrientation == 2) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);// 设置横屏
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN | 1024,
					WindowManager.LayoutParams.FLAG_FULLSCREEN | 1024);
			setActionViewVisibility(View.GONE);
			mControlOne.setVisibility(View.GONE);
			mControlTwo.setVisibility(View.GONE);
			mediaPlayerFragment.mRootRe.setLayoutParams(new LinearLayout.LayoutParams(
					getScreenHeight(),getScreenWidth()));
			mediaPlayerFragment.mFullbtn.setBackgroundResource(R.drawable.out);
		} else if (newOrientation == 4) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);// 设置横屏
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN | 1024,
					WindowManager.LayoutParams.FLAG_FULLSCREEN | 1024);
			setActionViewVisibility(View.GONE);
			mControlOne.setVisibility(View.GONE);
			mControlTwo.setVisibility(View.GONE);
			mediaPlayerFragment.mRootRe.setLayoutParams(new LinearLayout.LayoutParams(
					getScreenHeight(),getScreenWidth()));
			mediaPlayerFragment.mFullbtn.setBackgroundResource(R.drawable.out);
		}

	}

	/**
	 * 投屏：把当前影片和播放进度发送到指定的IPTV终端
	 */
	private void execTouPing(String iptvid) {
		// Only non-live items can be cast. Their first data entry needs both a hwcode and a
		// ztecode, or a not-supported toast shows.
		if (!videoType.equals("live")) {
			// 不是直播对应回看
			if (TextUtils.isEmpty(mVideo.getData().get(0).getHwcode())
					|| TextUtils.isEmpty(mVideo.getData().get(0).getZtecode())) {
				Toast.makeText(this, "该片不支持甩屏功能", Toast.LENGTH_SHORT).show();
			} else {
				
				int time=0;
				if(mediaPlayerFragment.mVideoView!=null){
					time=mediaPlayerFragment.mVideoView.getCurrentPosition();
				}
				// The position is truncated to whole seconds before it is sent along with the
				// target iptvid.
				time=(int)time/1000;
				TouPingApi.getTouPingApi().touPing(
						mVideo.getData().get(0).getZtecode(),
								mVideo.getData().get(0).getHwcode(),
								iptvid, time,
						new Callback<AbsObject<String>>() {

							@Override
							public void success(AbsObject<String> result,
									Response arg1) {
								makeToast("投屏成功");
							}

							@Override
							public void failure(RetrofitError arg0) {
								makeToast("投屏失败");
							}
						});
			}
		} else {
			makeToast("暂不支持直播甩屏");
		}

	}
	
	/**
	 * Removes every ASCII and full-width punctuation mark listed in reg, then trims and
	 * lower-cases, so "AA:BB-CC" becomes "aabbcc".
	 */
	public String deCode(String code) {
		String reg = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？-]";
		Pattern p = Pattern.compile(reg);
		Matcher m = p.matcher(code);
		String result = m.replaceAll("").trim();
		return result.toLowerCase();

	}

}
