/*
 * Keeps an in-memory cache of the signed-in user's viewing-history bookmarks from a cloud service,
 * and sends add, delete and clear requests to that service before updating the cache. Login
 * callbacks call refreshHistoryInfo, and so does the timer task when it runs. refreshHistoryInfo
 * empties the cache and posts MSG_INIT with the token to a private HandlerThread, whose
 * handleMessage runs procLoadData to fetch and refill the list and then notify the listener. init
 * runs the same load synchronously on the caller's thread instead. Every access to the list is
 * guarded by mHistoryInfoListLock because the loader thread and caller threads share it.
 */
package com.huawei.mediawork.manager;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.mediawork.core.CloudClientFactory;
import com.huawei.mediawork.core.data.OperationResult;
import com.huawei.mediawork.core.http.EpgHttpException;
import com.huawei.mediawork.core.tools.DeviceMessageReader;
import com.huawei.mediawork.core.tools.OperationResultUtils;
import com.huawei.mediawork.data.HistoryInfo;
import com.huawei.mediawork.lib.tools.DateUtil;
import com.huawei.mediawork.lib.tools.Log;
import com.huawei.mediawork.login.LoginManager;
import com.huawei.mediawork.login.OnLoginChangedListener;
import com.huawei.mediawork.login.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;

public class HistoryCloudManager implements OnLoginChangedListener {
    private static final String TAG = "CloudHistoryInfoManager";

    /**
     * Guards mHistoryInfoList, which both caller threads and CloudThread read and rewrite.
     */
    private final Object mHistoryInfoListLock = new Object();

    /**
     * Carries the user token in msg.obj; refreshHistoryInfo removes pending copies before posting,
     * so at most one queued load is waiting at a time.
     */
    private static final int MSG_INIT = 0x1001;

    /**
     * Bound to CloudThread's looper with the thread as callback, so posted loads run procLoadData
     * off the caller's thread.
     */
    private Handler mHandler;

    /**
     * Created as a daemon timer, so its thread does not keep the process alive; getTimer exposes
     * it.
     */
    private Timer mTimer = new Timer(true);

    /**
     * Reloads only while a token is present; it reads the token again for the call rather than
     * reusing usertoken.
     */
    private TimerTask mTask = new TimerTask() {
		public void run() {
			String usertoken = LoginManager.getInstance().getToken();
			if (!TextUtils.isEmpty(usertoken)) {
				refreshHistoryInfo(LoginManager.getInstance().getToken());
			}
		}
	};

	/**
	 * Set by cancelCloudThread and cleared by each refresh with a non-null token; while true,
	 * listener notifications are skipped.
	 */
	private boolean isCancelLoadHistroy = false;

    private List<HistoryInfo> mHistoryInfoList;

    private OnCloudDataRefreshListener mListener;

    /**
     * 10 * 60 * 1000 = 600000 ms, that is, ten minutes.
     */
    private static final int REFRESH_TIME = 10 * 60 * 1000;

    private CloudThread mHistoryCloudThread = new CloudThread(HistoryCloudManager.class.getName());

    private static final int MAX_HISTORY_COUNT = 50;

    public HistoryCloudManager(Context context) {
        super();
        // The thread must be started first: HandlerThread.getLooper waits for a running thread's
        // looper, and a handler needs that looper.
        mHistoryCloudThread.start();
        mHandler = new Handler(mHistoryCloudThread.getLooper(), mHistoryCloudThread);

        mHistoryInfoList = new ArrayList<HistoryInfo>();
        // Registration comes after the list is created because the login callbacks clear it right
        // away.
        LoginManager.getInstance().registerOnLoginCallback(this);
    }

    /**
     * Makes the network call on the calling thread; true means only that a token was present, not
     * that the fetch succeeded.
     */
    public boolean init() {
        boolean mRet = false;
        String usertoken = LoginManager.getInstance().getToken();
        if (!TextUtils.isEmpty(usertoken)) {
        	procLoadData(LoginManager.getInstance().getToken());
        	mRet = true;
        } 
        return mRet;
    }

    /**
     * Returns null when signed out or contentID is null, otherwise the first cached entry with an
     * equal content ref id.
     */
    public HistoryInfo getHistoryInfoByContentID(String contentID) {
        String usertoken = LoginManager.getInstance().getToken();
		if (TextUtils.isEmpty(usertoken)) {

			return null;
		}
        if (contentID == null) {
            return null;
        }
        synchronized (mHistoryInfoListLock) {
            for (HistoryInfo item : mHistoryInfoList) {
                if (contentID.equals(item.getContentrefid())) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Mutates item (creation time, user and device fields) before sending it. The result is the
     * parsed opcode, or 1401 when parsing yields null or EpgHttpException is thrown; the cache
     * changes only on 1200.
     */
    public int addHistoryInfo(HistoryInfo item) {
    	int resutCode = 1401;
        item.setCreationtime(DateUtil.getTimeNow());
        initHistoryInfo(item);

        try {
            String addresult = CloudClientFactory.getCloudClient().createUserBookmark(LoginManager.getInstance().getUserInfo(), item);

            OperationResult result = OperationResultUtils.getOperationResult(addresult);
            if (result != null) {
            	resutCode = result.getOpCode();
            	switch (resutCode) {
				case 1200: // success
					synchronized (mHistoryInfoListLock) {
						int listSize = mHistoryInfoList.size();
						// The scan keeps the last matching index, so with matches at 2 and 5 only
						// position 5 is removed.
						int oldPosition = -1;
						for (int i = 0; i < listSize; i++) {
							HistoryInfo info = mHistoryInfoList.get(i);
                            if (item.getContentrefid().equals(info.getContentrefid())) {
								oldPosition = i;
							}
                        }
						if (oldPosition != -1) {
							mHistoryInfoList.remove(oldPosition);
						}
						// The new entry goes to the end, so entries added here sit after those
						// loaded from the server.
						mHistoryInfoList.add(item);
					}
					break;
				case 1402:
				    Log.W(TAG, "Unauthorized...");
				    break;
				case 1404:
				    Log.W(TAG, "Ceiling...");
				    break;
				default:
					break;
				}
            }
        } catch (EpgHttpException e) {
            e.printStackTrace();
        }
        return resutCode;
    }

    /**
     * An empty response returns 1401 before any parsing; otherwise the opcode is handled as in
     * addHistoryInfo.
     */
    public int delHistoryInfo(HistoryInfo item) {
    	int resultCode = 1401;
        initHistoryInfo(item);
        try {
            String delresult = CloudClientFactory.getCloudClient().deleteUserBookmark(LoginManager.getInstance().getUserInfo(), item);

            if (StringUtils.isEmpty(delresult)) {

                return resultCode;
            }
            OperationResult result = OperationResultUtils.getOperationResult(delresult);

            if (result != null) {
            	resultCode = result.getOpCode();
            	switch (resultCode) {
				case 1200: // success
					synchronized (mHistoryInfoListLock) {
						int listSize = mHistoryInfoList.size();
						for (int i = 0; i < listSize; i++) {
							HistoryInfo info = mHistoryInfoList.get(i);
							if (item.getContentrefid().equals(info.getContentrefid())) {
								mHistoryInfoList.remove(info);
								// The size is read again after each removal so the loop bound
								// follows the shrinking list.
								listSize = mHistoryInfoList.size();
							}
						}
					}
					break;
				case 1402:
                    Log.W(TAG, "Unauthorized...");
                    break;
                case 1404:
                    Log.W(TAG, "Ceiling...");
                    break;
				default:
					break;
				}
            }
        } catch (EpgHttpException e) {
            e.printStackTrace();
        }
        return resultCode;
    }

    /**
     * Returns a copy of the list taken under the lock, so callers may iterate it while the cache
     * changes.
     */
    public List<HistoryInfo> getAllHistoryInfo() {

        synchronized (mHistoryInfoListLock) {
            return new ArrayList<HistoryInfo>(mHistoryInfoList);
        }
    }

    /**
     * Clears every bookmark for the user on the server, and the whole cache on 1200; unlike add
     * and delete, it catches any Exception.
     */
    public int delAllHistoryInfo() {
    	int resultCode = 1401;
        try {
            String delresult = CloudClientFactory.getCloudClient().deleteUserBookmarks(LoginManager.getInstance().getUserInfo());
            Log.D(TAG, "clear all result->" + delresult);

            if (StringUtils.isEmpty(delresult)) {
                return resultCode;
            }
            OperationResult result = OperationResultUtils.getOperationResult(delresult);

            if (result != null) {
                resultCode = result.getOpCode();
                switch (resultCode) {
                    case 1200: // success
                        synchronized (mHistoryInfoListLock) {
                            mHistoryInfoList.clear();
                        }
                        break;
                    case 1402:
                    	Log.W(TAG, "Unauthorized...");
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultCode;
    }

    /**
     * Empties the cache at once, so readers see no entries until the queued load finishes.
     */
    private boolean refreshHistoryInfo(String usertoken) {

    	synchronized (mHistoryInfoListLock) {
    		mHistoryInfoList.clear();
		}
    	
    	if (usertoken == null) {

			// With no token there is nothing to load, so the listener is told right away that the
			// (now empty) data changed.
			if (null != mListener && !isCancelLoadHistroy) {
				mListener.onDataRefresh();
			}
			
		} else {

			// A new sign-in re-enables listener calls that an earlier cancelCloudThread turned
			// off.
			isCancelLoadHistroy = false;

			// Drops a still-queued load so only the latest token is fetched.
			mHandler.removeMessages(MSG_INIT);
			mHandler.sendMessage(Message.obtain(mHandler, MSG_INIT, usertoken));
		}
        
        return true;
    }

    /**
     * Assumes LoginManager holds user info; a null UserInfo would throw here.
     */
    private void initHistoryInfo(HistoryInfo info) {
        info.setUsername(LoginManager.getInstance().getUserInfo().getUserName());
        info.setCustomerid(LoginManager.getInstance().getUserInfo().getUserId());
        info.setOriginaldeviceid(getDeviceId());
    }

    /**
     * Fetches at most 50 bookmarks starting at offset 0. The clear and addAll run under
     * mHistoryInfoListLock, and the usertoken argument is not used by the request.
     */
    private void procLoadData(String usertoken) {

        try {
        	 Log.D(TAG, "get the cloud history info begin!");
            List<HistoryInfo> list = CloudClientFactory.getCloudClient().getUserBookmarkList(LoginManager.getInstance().getUserInfo(), 0, 50);
            Log.D(TAG, "get the cloud history info end!");

            synchronized (mHistoryInfoListLock) {
                mHistoryInfoList.clear();

                if (list != null && !list.isEmpty()) {
                	mHistoryInfoList.addAll(list);
                }else{
                    Log.D(TAG, "get the cloud history info ->null");
                }
            }

            // Runs after the lock is released, also when the fetched list is empty; an
            // EpgHttpException skips it and leaves the cleared cache empty.
            if (null != mListener && !isCancelLoadHistroy) {
            	mListener.onDataRefresh();
			}
            
        } catch (EpgHttpException e) {
            e.printStackTrace();
        }

    }

    private String getDeviceId() {
        return DeviceMessageReader.getDeviceId();
    }

    /**
     * Runs on its own looper; returning false from handleMessage lets the Handler's own
     * handleMessage run as well.
     */
    private class CloudThread extends HandlerThread implements Handler.Callback {

        CloudThread(String name) {
            super(name);
        }

        public boolean handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_INIT:
                	String usertoken = (String) msg.obj;
                    procLoadData(usertoken);
                    break;

                default:
                    break;
            }

            return false;
        }

    }

    @Override
    public void onLogin(OperationResult opcode, UserInfo userinfo) {

        // Uses the manager's current token rather than the callback's arguments.
        refreshHistoryInfo(LoginManager.getInstance().getToken());
    }

    @Override
    public void onLoginOut() {
        // A null token empties the cache and notifies the listener without posting a load.
        refreshHistoryInfo(null);
    }

    public OnCloudDataRefreshListener getListener() {
        return mListener;
    }

    public void setListener(OnCloudDataRefreshListener listener) {
        mListener = listener;
    }

	public Timer getTimer() {
		return mTimer;
	}

	/**
	 * quit discards queued loads; setting the flag first stops an in-flight procLoadData from
	 * notifying the listener.
	 */
	public void cancelCloudThread() {
		
		if (mHistoryCloudThread!=null) {
			isCancelLoadHistroy = true;
			mHistoryCloudThread.quit();
		}
	}
    
    
}
