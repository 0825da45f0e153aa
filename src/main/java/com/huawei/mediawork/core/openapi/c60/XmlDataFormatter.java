/*
 * Static helpers for the C60 parser. They map numeric program type codes to display names, map
 * those names to a video or series category, and compare size pairs against the poster sizes held
 * in ImageHolder.
 */
package com.huawei.mediawork.core.openapi.c60;

import org.apache.commons.lang3.math.NumberUtils;

/**
 * XML数据处理器
 */
public class XmlDataFormatter {

	/**
	 * Each array is a two-element size pair. TYPE_1 to TYPE_4 are the poster levels the parser
	 * tests in that order, from smallest to largest.
	 */
	public static interface ImageHolder {

		public static final int[] RECOMMEND_STB = {216, 324 };
		public static final int[] RECOMMEND_PHONE = {540, 360 };
		
		public static final int[] TYPE_1 = { 117, 176 };
		public static final int[] TYPE_2 = { 157, 235 };
		public static final int[] TYPE_3 = { 216, 324 };
		public static final int[] TYPE_4 = { 231, 347 };
	}

	/**
	 * 格式化节目类型
	 * 
	 * @param programType 节目类型
	 * @return String
	 */
	public static String formatProgramType(String programType) {
		String ret = programType;
		// Only all-digit strings are mapped; null, empty or other text is returned unchanged.
		// Codes 1000, 1001, 1002 and 1107 get their names, while 1300 or any other number becomes
		// UGC, so "42" yields UGC.
		if (NumberUtils.isDigits(programType)) {
			int type = Integer.parseInt(programType);
			switch (type) {
			case 1000:
				ret = "电影";
				break;
			case 1001:
				ret = "电视剧";
				break;
			case 1002:
				ret = "动漫";
				break;
			case 1107:
				ret = "综艺";
				break;
			case 1300:
				ret = "UGC";
				break;
			default:
				ret = "UGC";
				break;
			}
		}
		return ret;
	}

	/**
	 * 电影->video 电视剧、动漫、综艺->series 其他->video
	 * 
	 * @param elementName String
	 * @return String
	 */
	public static String programType2ProgramCategory(String elementName) {
		String ret = null;
		// Only the three series names map to series; the film name, UGC, null and any other value
		// all map to video.
		if ("电影".equalsIgnoreCase(elementName)) {
			ret = "video";
		} else if ("电视剧".equalsIgnoreCase(elementName) || "动漫".equalsIgnoreCase(elementName) || "综艺".equalsIgnoreCase(elementName)) {
			ret = "series";
		} else if ("UGC".equalsIgnoreCase(elementName)) {
			ret = "video";
		} else {
			ret = "video";
		}
		return ret;
	}

	/**
	 * 分析图片URL所指向图片的尺寸
	 * 
	 * @param imgUrl String
	 * @return int[]
	 */
	public static int[] analyseImageUrl(String imgUrl) {
		int[] pix = new int[2];
		return pix;
	}

	/**
	 * 判断两个等长levels是否相等.
	 * 
	 * @param current levels current
	 * @param source levels source
	 * @return 若相等返回true, 否则false
	 */
	public static boolean isMatch(int[] current, int[] source) {
		boolean ret = false;
		// Two null arrays match, but a single null does not.
		if (null == current || null == source) {
			ret = current == source;
			return ret;
		}
		// Arrays of different length never match.
		if(current.length != source.length){
			return ret;
		}
		for (int i = 0, n = current.length; i < n; i++) {
			if (current[i] != source[i]) {
				return ret;
			}
		}
		ret = true;
		return ret;
	}

}
