/*
 * Reports connectivity through ConnectivityManager, checking Wi-Fi first and mobile data second.
 * Both methods treat a configured virtual-box setup as connected, and check3GNetWorkStatus maps
 * the outcome to 1 for Wi-Fi, 0 for mobile and -1 for none.
 */
package com.huawei.ott.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetUtil {
	
	private static final String TAG = "NetUtil";
	
	/**
	 * 检查当前网络状态
	 * @param context
	 * @return
	 */
	public  static boolean  checkNetWorkStatus(Context context)
	{
		boolean netStatus = false;
		// This only presets true; the later checks still run but can only set true, so the result
		// stays true.
		if(ConfigDataUtil.getInstance().getConfig().isSupportVirtualBox())
		{
			netStatus = true;
		}
        ConnectivityManager cwjManager =(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE); 
       // 外网
        NetworkInfo info = cwjManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        
        // Mobile is queried only when Wi-Fi is absent or not CONNECTED; a connecting state counts
        // as offline.
        if (info != null && NetworkInfo.State.CONNECTED == info.getState()) { 
            	 netStatus = true; 
             }
             else{
                 info = cwjManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE); 
                 if (info != null){
                     if (NetworkInfo.State.CONNECTED == info.getState())
                     {
                    	 netStatus = true; 
                     }
                 }               
             }
		return netStatus;
	}
	
	// 返回 1: WiFi, 0: 移动网络, -1: 无网络
	public static int check3GNetWorkStatus(Context context){
		// Virtual-box mode reports Wi-Fi without querying the system service.
		if(ConfigDataUtil.getInstance().getConfig().isSupportVirtualBox()){
			return 1 ;
		}
		ConnectivityManager cwjManager =(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE); 
	       // 外网
       NetworkInfo info = cwjManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
       
       if (info != null && NetworkInfo.State.CONNECTED == info.getState()) { 
           	 		return 1 ; 
            }
            else{
                info = cwjManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE); 
                if (info != null){
                    if (NetworkInfo.State.CONNECTED == info.getState())
                    {
                   	 	return 0; 
                    }
                }               
            }
		return -1;
	}
}
