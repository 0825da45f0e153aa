/*
 * Maps a device model name to a maximum bandwidth, which is 1024*1000 = 1024000 for each of the
 * two listed models.
 */
package com.huawei.ott.utils;

import java.util.HashMap;

public class BitRateUtil {
	private static final String TAG = "BitRateUtil";
	HashMap<String, Integer> bitRateHashMap;
	private Integer maxBandwidth = null;
	private static BitRateUtil mInstance = null;

	private BitRateUtil() {
		bitRateHashMap = new HashMap<String, Integer>();
		bitRateHashMap.put("GT-P7510", 1024 * 1000);
		bitRateHashMap.put("GT-I9100", 1024 * 1000);

	}

	public static BitRateUtil getInstance() {
		if (mInstance == null) {
			mInstance = new BitRateUtil();
		}
		return mInstance;
	}

	/**
	 * The result is kept in a field, so an unknown model returns whatever an earlier call found,
	 * or null if no model has matched yet.
	 */
	public Integer getMaxBandwidth(String MacModel) {
		if(bitRateHashMap.containsKey(MacModel))
			maxBandwidth = bitRateHashMap.get(MacModel);
		return maxBandwidth;
	}

}
