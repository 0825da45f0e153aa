/*
 * Runs a periodic heartbeat as an Android service. onCreate builds one request, hands the
 * heartbeat task unit this service through setrunbackService, and submits the task to a
 * single-thread executor. runbackHeart takes a response, sleeps for the interval the server gives
 * and resubmits the same task until onDestroy sets the stop flag. Valid responses are compared
 * against channel, favourite and bookmark version strings kept in the "channelVersion" preferences
 * file, and local data is refreshed where they differ. When the config enables it, a handler
 * message checks the environment and each listed native library, killing the process on any
 * mismatch.
 */
package com.huawei.ott.taskService;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.huawei.ott.MyApplication;
import com.huawei.ott.httpEngine.RequestMessage;
import com.huawei.ott.manager.dto.base.MediaInterface;
import com.huawei.ott.manager.dto.basicbusiness.HeartBitReqData;
import com.huawei.ott.manager.dto.basicbusiness.HeartBitRespData;
import com.huawei.ott.manager.dto.config.Config;
import com.huawei.ott.manager.dto.multiscreen.ReminderContent;
import com.huawei.ott.manager.factory.BusiessLogicManagerFactory;
import com.huawei.ott.manager.factory.ManagerControlService;
import com.huawei.ott.manager.impl.TvServiceManager;
import com.huawei.ott.manager.impl.VodServiceManager;
import com.huawei.ott.taskService.taskcore.TaskUnitCreator;
import com.huawei.ott.taskService.taskcore.TaskUnitServiceManager;
import com.huawei.ott.taskService.taskunit.HeartBitTaskUnit;
import com.huawei.ott.utils.ConfigDataUtil;
import com.huawei.ott.utils.LogUtil;
import com.huawei.ott.utils.RequestAddress;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.zip.Deflater;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

/**
 * 心跳服务
 * 
 */
public final class HeartBitService extends Service {
	private Config config = null;
	private static final String TAG = "HeartBitService";
	/**
	 * Sent as the "type" extra of the reminder broadcast.
	 */
	private static final int REMINDER = 1;
	/**
	 * Type argument passed to every getFavoriteVodList call.
	 */
	private static final String VOD_TYPE = "10";
	/**
	 * Static, so other code reads the reminders from the latest valid, non-guest heartbeat; it is
	 * replaced on each such heartbeat, even with null.
	 */
	public static ArrayList<ReminderContent> contentList;
	
	// 操作Version文件所对应的键
	private SharedPreferences mVersion;
	public static final String CHANNEL_VERSION = "channelVersion";
	private static final String BOOKMARK_VERSION = "BookmarkVersion";
	private static final String PPV_VERSION = "PpvVersion";
	private static final String FAVO_VERSION = "FavoVersion";
	private static final String BALCNY = "balcony";

	// 定时执行心跳任务的时间间隔
	private static int tick = 15;
	/**
	 * The same task instance is resubmitted for every heartbeat cycle.
	 */
	private HeartBitTaskUnit heartTask = null;
	private String currentUserId = null;
	private TvServiceManager mTvServiceManager = null;
	private VodServiceManager mVodManager;
	public static String REMINDER_ACTION = "ottphone.ui.receiver.OTTBroadcastReceiver.reminderAction";
	/**
	 * Maps each library file name to its expected Base64 HMAC-SHA1 value; it is filled only when
	 * the library check is enabled.
	 */
	private WeakHashMap<String,String> checkMap = new WeakHashMap<String,String>();
	private static final int CHECK_SO_SYSTEM = 1;
	private boolean isCheckSO = false;
	private ExecutorService heartEs;
	
	/**
	 * Chunk size in bytes for collecting deflate output in zipByte.
	 */
	private static final int CacheSize = 1024;
	@Override
	public void onCreate() {
		super.onCreate();
		LogUtil.log(LogUtil.DEBUG, "\u5fc3\u8df3\u670d\u52a1\u542f\u52a8\u4e2d........");	

		mTvServiceManager = (TvServiceManager) ManagerControlService
				.getServiceManager(1, mHandler);
		// One preferences file holds the channel, favourite, bookmark and platform version keys
		// and the favourite id list.
		mVersion = getSharedPreferences("channelVersion", MODE_PRIVATE);
		
		// 设置默认值
		mVersion.edit().putString("vod_favorite_list", "").commit();
		
		// The favourite list was just reset to "", so treatWithHeartReponse keeps refetching until
		// handler case 121 stores a list.
		mVodManager = (VodServiceManager) BusiessLogicManagerFactory
		.createManager(2, mHandler);
		mVodManager.getFavoriteVodList(VOD_TYPE);
		
		heartTask = (HeartBitTaskUnit) TaskUnitCreator
				.createTaskUnit(HeartBitTaskUnit.class);// 构造心跳任务单元
		// Gives the task unit this service, whose runbackHeart drives the next cycle.
		heartTask.setrunbackService(this);
		currentUserId = MyApplication.getContext().getCurrentUserName();
		LogUtil.log(LogUtil.DEBUG, "\u5f53\u524d\u7528\u6237ID------>" + currentUserId);
		// The request body is built from the current user name.
		HeartBitReqData hbq = new HeartBitReqData(currentUserId);
		// 实例化HeartBit中的request传入对象,并放入上下文的message中
		heartTask.setRequestMessage(envelope_RequestMessage(MyApplication.getContext().getEpgUrl() +
				RequestAddress.getInstance().getAddress(RequestAddress.Address.HEARTBIT),
				HeartBitRespData.class, 0, hbq.envelopSelf()));
		config = ConfigDataUtil.getInstance().getConfig();
		// Only the value "1", after trimming, enables the environment and library checks.
		isCheckSO = config.getIsCheckSO().trim().equals("1");
		if(isCheckSO){//校验SO
		checkMap.put("libcache.so", "D0NldVs7M1Q73533eQvLbSrxjuY=");
		checkMap.put("libcurl.so", "I+3BKgp6MTWgEpA8gmnnligp2+M=");
		checkMap.put("libntp.so", "lkbo7/bTzRORy4siDUkziD204rc=");
		checkMap.put("libottvmxca.so", "XyU+XUouqindg5WnP7/9RRmh7/Y=");
		checkMap.put("libPELib.so", "xU+nZGgx1F+ztklxQv1h8xqyihI=");
		checkMap.put("libstlport_shared.so", "/AY+TnuERvWoxAN2E9lF8MXjtx0=");
		checkMap.put("libtstv.so", "ThzwFMk/cjpRtIuh/ryj/zwcrgY=");
		checkMap.put("libViewRightWebClient.so", "WuBrsl/uIRTe60VQadcqnBhj0ko=");
		checkMap.put("libPEH264HWDec_2_x.so", "ISgHJUjDCb03z2S8yzGNX4QiFl8=");
		checkMap.put("libPEH264HWDec_3_x.so", "OPSoRRW1Mxn9KTQH0QcWYn36COA=");
		checkMap.put("libPEH264HWDec_4_x.so", "dqoDPrWIYa0r+cgCgQADAtp66HE=");
		// Queued on the handler, so the check runs after onCreate has already submitted the first
		// heartbeat.
		mHandler.sendEmptyMessage(CHECK_SO_SYSTEM);
		}
		// A single thread runs the submitted heartbeat tasks one at a time.
		heartEs =  Executors.newSingleThreadExecutor();
		heartEs.execute(heartTask);
		
	}
	
	
	
	// Handler相关的信息处理
	Handler mHandler = new Handler() {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			
			// The environment is checked before any library; either failure stops the service and
			// kills the process.
			case CHECK_SO_SYSTEM:
				if(!verifyPath()){
					LogUtil.log(LogUtil.DEBUG, "\u6821\u9a8c\u7cfb\u7edf\u73af\u5883\u53d8\u91cf\u5931\u8d25..........");
					//停止本service
					stopSelf();
					//杀死进程
					android.os.Process.killProcess(android.os.Process.myPid());
				}
				for(Map.Entry<String,String> e:checkMap.entrySet()){
					// verifySO returns null when hashing fails, and null never equals a stored
					// value, so an unreadable library also fails.
					if(!e.getValue().equals(verifySO(e.getKey()))){
						LogUtil.log(LogUtil.DEBUG, "\u6821\u9a8cso\u5e93\u5931\u8d25..........");
						//停止线程池
						TaskUnitServiceManager.getTaskUnitManager().destroyTaskUnitManager();
						//停止本service
						stopSelf();
						//杀死进程所有停止
						android.os.Process.killProcess(android.os.Process.myPid());
						break;
					}
					
				}

				break;

			// VOD收藏列表结果
			case 121:
				// Joins the ids with commas and no trailing comma, so ids 3 and 7 give "3,7".
				ArrayList<MediaInterface> TVFavorite = (ArrayList<MediaInterface>) msg.obj;
				StringBuilder channelFavorite = new StringBuilder();
				int size1 = TVFavorite.size();
				for (int index = 0; index < size1; index++) {
					channelFavorite.append(TVFavorite.get(index).getmStrId());
					if (index != size1 - 1)
						channelFavorite.append(",");
				}
				// An empty list stores "", which makes the next heartbeat with an unchanged
				// favourite version fetch again.
				mVersion.edit()
						.putString("vod_favorite_list",
								channelFavorite.toString())
						.commit();
				break;

			}
		}
	};

	/**
	 * 构造请求信息
	 * 
	 * @param requesetUrl
	 *            请求的URL
	 * @param clazz
	 *            返回对应的处理类
	 * @param callBackCode
	 *            请求模式
	 * @param envelop_message
	 *            需要发送的报文
	 * @return RequestMessage 请求的具体实体信息
	 */
	private RequestMessage envelope_RequestMessage(String requesetUrl,
			Class<?> clazz, int callBackCode, String envelop_message) {
		RequestMessage message = new RequestMessage();
		message.setRequestUrl(requesetUrl);
		message.setClazz(clazz);
		// A null body leaves the message unset; callBackCode becomes the request mode, and
		// onCreate passes 0.
		if (envelop_message != null)
			message.setMessage(envelop_message);
		message.setReqeustMode(callBackCode);
		return message;
	}

	@Override
	public IBinder onBind(final Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(final Intent intent, final int flags,
			final int startId) {

		// The system will not recreate the service after killing it unless it is started again.
		return START_NOT_STICKY;
	}

	/**
	 * Set in onDestroy and checked before each resubmission.
	 */
	private boolean isStopHeart = false;
	/**
	 * 心跳处理
	 * 
	 * @param hr
	 *            返回的心跳信息实体
	 */
	public void runbackHeart(HeartBitRespData hr) {
		// A null response neither sleeps nor resubmits, so the heartbeat loop ends.
		if (hr != null) {
			String isUservalid = hr.getStrUservalid();
			LogUtil.log(LogUtil.DEBUG, "isUservalid :========" + isUservalid);
			// A missing validity flag counts as a failure and retries after 10 seconds.
			if (isUservalid == null) {
				fail_count++;
				tick = 10;
			} else {
				// parseBoolean is true only for "true" in any letter case.
				if (Boolean.parseBoolean(isUservalid.trim())) {
					fail_count = 0;
					try {
						// The interval is read as seconds because the sleep below uses
						// TimeUnit.SECONDS.
						tick = Integer.parseInt(hr.getStrNextcallinterval());
					} catch (NumberFormatException e) {
						LogUtil.log(LogUtil.ERROR,
								"heartbit time type transelate error:"
										+ e.getMessage());
						// Falls back to 900 seconds when the interval is not a number.
						tick = 900;
					}

					// Guests skip version syncing but still take the new interval.
					if (MyApplication.getContext().isGuestLogin()) {
						// 游客登陆
					} else {
						treatWithHeartReponse(hr);
					}
				} else if (Boolean.parseBoolean(isUservalid.trim()) == false) {
					MyApplication
							.getContext()
							.sendBroadcast(
									new Intent(
											"ottphone.ui.receiver.TimeOutBroadcastReceiver.timeOutAction"));
					return;
				}
			}
			// fail_count is reset only by a valid response, so five responses in a row without a
			// validity flag send the timeout broadcast instead of resubmitting.
			if (5 == fail_count) {
				MyApplication
						.getContext()
						.sendBroadcast(
								new Intent(
										"ottphone.ui.receiver.TimeOutBroadcastReceiver.timeOutAction"));
			} else {
				try {
					// Blocks the thread that called runbackHeart for tick seconds.
					TimeUnit.SECONDS.sleep(tick);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				if (false == isStopHeart) {
					try {
						// After onDestroy shuts down the executor, execute throws and the
						// exception is caught here.
						heartEs.execute(heartTask);
					}
					catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	// 在数据库\列表获取完成之前，保持网络连接失败的标志。用失败次数作为判断
	private static int fail_count = 0;
	// 连续失败的上限，达到后发送超时广播
	private static final int FAIL_LIMIT = 5;

	/**
	 * The config version acts as the platform marker stored under BALCNY and is compared with the
	 * saved one.
	 */
	private void treatWithHeartReponse(HeartBitRespData hr) {
		String version = config.getVersion();
		// "0" stands for a value that was never stored.
		String channalVerson = mVersion.getString(CHANNEL_VERSION, "0");
		String favoversion = mVersion.getString(FAVO_VERSION, "0");
		String bookmarkversion = mVersion.getString(BOOKMARK_VERSION, "0");

		// Only the part before the first '|' is kept, for example "12|x" gives "12". A missing
		// channel version keeps the stored one.
		String currentChannelVerson = hr.getmStrChannelversion() == null ? channalVerson
				: hr.getmStrChannelversion().split("\\|")[0];
		// A null favourite or bookmark version skips that check, unlike the channel version.
		String currentFavoVersion = hr.getmStrFavoversion() == null ? null
				: hr.getmStrFavoversion().split("\\|")[0];
		String currentBookmarkVersion = hr.getmStrBookmarkversion() == null ? null
				: hr.getmStrBookmarkversion().split("\\|")[0];

		LogUtil.log(LogUtil.DEBUG, "\u5f53\u524d\u6570\u636e\u5e93\u7248\u672c------------------>   channalVerson "
				+ channalVerson);
		// 播控平台发生改变时，要重新写入数据库
		// 把新的版本号写入version中
		// 获取播控平台
		String mBalcny = mVersion.getString(BALCNY, "0");
		// 判断是否与最新配置文件中获取的播控平台相同
		if (mBalcny.equals(version)) {

			// 版本号改变，更新
			if (!channalVerson.equals(currentChannelVerson)) {
				LogUtil.log(LogUtil.DEBUG, "zxl--->\u6570\u636e\u5e93\u7248\u672c\u6539\u53d8\uff0c\u53ef\u5347\u7ea7\uff01--insertALLChanList-->"
						+ currentChannelVerson);
				// Saves the new channel version only when it differs from the stored one.
				mVersion.edit()
						.putString(CHANNEL_VERSION, currentChannelVerson)
						.commit();
			}
			mVersion.edit().putString(BALCNY, version).commit();
		} else {
			// 平台发生改变，写入新的版本号和播控平台
			LogUtil.log(LogUtil.DEBUG, "zxl--->\u66f4\u6362\u5e73\u53f0\uff0c\u5199\u5165\u6570\u636e--insertALLChanList-->"
					+ channalVerson);
			// On a platform change the channel version is written unconditionally; on a first run
			// the stored "0" differs from the config version, so this branch runs.
			mVersion.edit().putString(CHANNEL_VERSION, currentChannelVerson)
					.commit();
			mVersion.edit().putString(BALCNY, version).commit();
		}

		LogUtil.log(LogUtil.DEBUG,
				"\u95f4\u9694\u65f6\u95f4--->" + hr.getStrNextcallinterval());

		LogUtil.log(LogUtil.DEBUG,
				"favoritemessage===="
						+ mVersion.getString("vod_favorite_list",
								"null"));
		// A changed favourite version is saved and the list refetched; otherwise the list is
		// refetched only while it is still empty.
		if (currentFavoVersion != null
				&& !favoversion.equals(currentFavoVersion)) {
			mVersion.edit().putString(FAVO_VERSION, currentFavoVersion)
					.commit();
			mVodManager.getFavoriteVodList(VOD_TYPE);
		} else {
			if (mVersion.getString("vod_favorite_list", "")
					.equals("")) {
				mVodManager.getFavoriteVodList(VOD_TYPE);
			}
		}
		// 书签版本号改变时，重新同步VOD历史记录
		if (currentBookmarkVersion != null
				&& !bookmarkversion.equals(currentBookmarkVersion)) {
						
			// Clears the history before inserting it again so stale entries do not remain, and
			// saves the bookmark version only afterwards.
			mVodManager.clearVodHistory();
			
			mVodManager.insertALLVodHistory();
			
			mVersion.edit()
					.putString(BOOKMARK_VERSION, currentBookmarkVersion)
					.commit();
		}

		contentList = hr.getArrReminderContents();
		// The broadcast is sent only when at least one reminder arrived.
		if (contentList != null && contentList.size() > 0) {
			Intent i = new Intent();
			i.setAction(REMINDER_ACTION);
			i.putExtra("type", REMINDER);
			sendBroadcast(i);
		}
	}

	@Override
	public void onDestroy() {
		LogUtil.log(LogUtil.DEBUG, "\u5fc3\u8df3\u670d\u52a1\u5df2\u7ecf\u505c\u6b62........................");
		// The flag is set before shutdown so that a cycle still sleeping does not try to resubmit.
		isStopHeart = true;
		heartEs.shutdown();
		super.onDestroy();
	}

	/**
	 * 校验环境变量
	 * 
	 * @return boolean 判断结果
	 */
	private boolean verifyPath() {
		LogUtil.log(LogUtil.DEBUG, "into verifyPath().....");
		boolean verify = true;
		String env = null;
		// The check fails if either variable is set at all, whatever its value.
		env = System.getenv("LD_AUDIT");
		if (env != null) {
			verify = false;
		}
		env = System.getenv("LD_PRELOAD");
		if (env != null) {
			verify = false;
		}
		return verify;
	}

	private byte[] readFromFile(String libName) throws IOException {
		// Reads the library from the lib directory under this app's data folder.
		BufferedInputStream bis = new BufferedInputStream(new FileInputStream(
				new File("/data/data/" + getPackageName() + "/lib/" + libName)));
		// available() serves as the file size; a read shorter than that throws.
		int length = bis.available();
		byte[] buf = new byte[length];
		int readLength = bis.read(buf);
		if (length != readLength) {
			throw new IOException("\u8bfb\u53d6\u6587\u4ef6\u4e0d\u6b63\u786e");
		}
		bis.close();
		// The HMAC is taken over the deflated bytes, so the expected values depend on compression
		// level 8 as well as on the file.
		return zipByte(buf);
	}
	private byte[] zipByte(byte[] input) {
		Deflater compresser = new Deflater(8);
		compresser.reset();
		compresser.setInput(input);
		compresser.finish();
		// Stays empty if deflating throws, so the digest is then taken over zero bytes.
		byte[] output = {};
		ByteArrayOutputStream bos = new ByteArrayOutputStream(1);

		try {
			byte[] buf = new byte[CacheSize];
			// Drains the compressed output in chunks of CacheSize until the deflater reports it is
			// finished.
			while (!compresser.finished()) {
				int i = compresser.deflate(buf);
				bos.write(buf, 0, i);
			}
			output = bos.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				bos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			compresser.end();
		}
		return output;
	}

	public String verifySO(String libName)  {
		LogUtil.log(LogUtil.DEBUG, "into verifySO().......");
		try {
		String key = "1334632998172-1334632998172-1334632998172";
		// HMAC-SHA1 keyed with the UTF-8 bytes of the fixed string above.
		SecretKeySpec signingKey = new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1");
		Mac mac;
			mac = Mac.getInstance("HmacSHA1");
		mac.init(signingKey);
		byte[] rawHmac = mac.doFinal(readFromFile(libName));
		// A 20-byte SHA1 digest encodes to a 28-character Base64 string, the same length as the
		// checkMap values.
		byte[] encodeB64 = Base64.encodeBase64(rawHmac);
		return new String(encodeB64);

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Reached only after a caught failure.
		return null;
	}
}
