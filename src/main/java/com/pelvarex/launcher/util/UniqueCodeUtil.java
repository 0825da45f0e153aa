/*
 * Derives a device identifier. calculate reads the IMEI and the Wi-Fi MAC into static fields,
 * joins them, hashes the result with MD5 and stores the uppercase hex digest in m_szUniqueID for
 * the getter. Until calculate has run, the getter returns null or whatever the setter last stored.
 */
package com.pelvarex.launcher.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.pelvarex.launcher.MyApplication;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 获取唯一识别码类
 */
@SuppressLint("DefaultLocale") public class UniqueCodeUtil {
	Context mContext;
	static String m_szImei;
	static String m_szDevIDShort;
	static String m_szAndroidID;
	static String m_szWLANMAC;
	static String m_szBTMAC;
	static String m_szUniqueID;

	public static String getM_szUniqueID() {
		return m_szUniqueID;
	}
	public static void setM_szUniqueID(String m_szUniqueID) {
		UniqueCodeUtil.m_szUniqueID = m_szUniqueID;
	}

	@SuppressLint("DefaultLocale") public static void calculate() {
		getIMEI();
		getMac();

		//上面参数的获取，需要在相应的AndoridManifest配置权限，否则获取为空
		String m_szLongID = m_szImei + m_szWLANMAC;
		MessageDigest m = null;
		try {
			m = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		// A null IMEI or MAC is joined as the text "null", so hashing still proceeds.
		m.update(m_szLongID.getBytes(), 0, m_szLongID.length());
		// get md5 bytes
		byte p_md5Data[] = m.digest();
		// create a hex string
		m_szUniqueID = new String();
		for (int i = 0; i < p_md5Data.length; i++) {
			// Masking with 0xFF maps a negative byte to 0–255. Values up to 0xF get a leading "0"
			// so each byte adds two digits, e.g. 0x0A becomes "0a", later "0A", giving 32
			// characters in all.
			int b = (0xFF & p_md5Data[i]);
			// if it is a single digit, make sure it have 0 in front (proper padding)
			if (b <= 0xF)
				m_szUniqueID += "0";
			// add number to string
			m_szUniqueID += Integer.toHexString(b);
		}
		// hex string to uppercase
		m_szUniqueID = m_szUniqueID.toUpperCase();
		android.util.Log.v("m_szLongID:", m_szLongID);

	}

	private static void getMac() {
		WifiManager wm = (WifiManager) MyApplication.getApp().getSystemService(Context.WIFI_SERVICE);
		m_szWLANMAC = wm.getConnectionInfo().getMacAddress();

	}

	private static void getIMEI() {
		TelephonyManager telephonyManager = (TelephonyManager) MyApplication.getApp().getSystemService(Context.TELEPHONY_SERVICE);
		m_szImei = telephonyManager.getDeviceId();//获取通信设备标识（国际移动设备身份码IMEI：international mobile equipment identity(or derivates),分配的设备ID)

	}
}
