/*
 * Supplies an identifier for the device. It prefers the telephony device id and falls back to the
 * network hardware address from NetworkUtils.
 */
package com.huawei.mediawork.core.tools;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.huawei.mediawork.lib.tools.NetworkUtils;

public final class DeviceMessageReader {
	
	private static final String LOCAL_DEFAULT_IP = "127.0.0.1";

	/**
	 * The fallback runs only when an exception is thrown, for example when the telephony service
	 * is missing and the cast result is null. A null id returned by the telephony service is
	 * passed back as is.
	 */
	public static String getDeviceId(Context context){
		String deviceID = null;
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			deviceID = telephonyManager.getDeviceId();
		} catch (Exception e) {
			deviceID = NetworkUtils.getHardwareAddress();
		}
		return deviceID;
	}
	
	/**
	 * Skips telephony entirely and always uses the hardware address.
	 */
	public static String getDeviceId(){
		return NetworkUtils.getHardwareAddress();
	}
	
	public class DeviceCategory {
		public static final String PHONE = "PHONE";
		public static final String STB = "STB";
		public static final String PC = "PC";
	}
}
