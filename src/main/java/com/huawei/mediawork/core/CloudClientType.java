package com.huawei.mediawork.core;

/**
 * CloudClient的枚举类型，包括：
 * <ol>
 * <li>OTT_ZH: 中国OTT
 * <li>OTT_EN: 海外OTT
 * <li>IPTV_C60: IPTV C60
 * <li>IPTV_C58: IPTV C58
 * <li>IPTV_V1R5: IPTV V1R5
 * </ol>
 */
public enum CloudClientType {
	/** 中国OTT */
	OTT_ZH,
	/** 海外OTT */
	OTT_EN,
	/** Open-API 架构(C60) */
	IPTV_C60,
	/** Open-API 架构(C58) */
	IPTV_C58,
	/** Open-API 架构(V1R5) */
	IPTV_V1R5
}
