/*
 * Refreshes the login token on a fixed schedule. onCreate creates the login provider and a Timer
 * whose task posts REFRESH_TOKEN to the handler at once and then every three minutes, so
 * refreshToke runs on the handler's thread rather than on the timer thread. onDestroy cancels the
 * timer.
 */
package com.huawei.ott.taskService;

import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.huawei.ott.facade.LoginServiceProviderNew;
import com.huawei.ott.facade.ServiceFactory;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 国内心跳服务
 * 
 */
public final class HeartBitServiceCn extends Service {
	/**日志标签*/
	protected static final String TAG = "HeartBitServiceCn";
	/**刷新token*/
	protected static final int REFRESH_TOKEN = 0;
	/**
	 * 1000 × 60 × 3 = 180000 milliseconds between refreshes.
	 */
	private static final int TIME = 1000 * 60 * 3;
	/**会话管理*/
	private LoginServiceProviderNew mLoginServiceProvider;
	/**定时器*/
	private Timer timer = new Timer();
	private TimerTask timeTask;
	
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
	            case REFRESH_TOKEN:
	            	Log.d(TAG, "\u5fc3\u8df3\u670d\u52a1\u56fd\u5185\u73af\u5883\u5237\u65b0token");
	            	mLoginServiceProvider.refreshToke();
	            break;
            }
        }
    };
	@Override
	public void onCreate() {
		super.onCreate();
		Log.d(TAG, "\u5fc3\u8df3\u670d\u52a1CN\u542f\u52a8\u4e2d........");
		// Created once per service instance and used by every refresh.
		mLoginServiceProvider = ServiceFactory.createLoginServiceProviderNew(null);
		timeTask = new TimerTask()
		{
			
			@Override
			public void run()
			{
				// Only posts the message, so the timer thread never calls the provider itself.
				Message message = new Message();
				message.what = REFRESH_TOKEN;
				handler.sendMessage(message);	
			}
			
		};
		// A delay of 0 refreshes as soon as the service starts.
		timer.schedule(timeTask, 0, TIME);
	}
	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		// The system will not recreate the service after killing it unless it is started again.
		return START_NOT_STICKY;
	}

	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void unbindService(ServiceConnection conn) {
		
		super.unbindService(conn);
	}
	@Override
	public void onDestroy()
	{
		Log.d(TAG, "\u5fc3\u8df3\u670d\u52a1CN\u5173\u95ed........");
		if (null != timer)
        {
            // Cancelling stops all future runs, and the timer cannot be scheduled again.
            timer.cancel();
        }
		super.onDestroy();
	}
}
