/*
 * Static helpers over SharedPreferences. "person_message" holds saved credentials and
 * "search_record" holds a search history capped at 20 entries, each keyed by query with a time
 * value. "hotnews_status" holds per-item status strings and "MyFirst_start" holds a first-launch
 * flag. Generic helpers read, write and delete any file and key. Every write uses commit, which
 * writes synchronously and returns success. ChangeTheLogingStatu copies whether a login id is
 * stored into Constant.ORLogin.
 */
package com.pelvarex.launcher.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 
 * 工具集
 * 
 */
public class Util {

	/**
	 * 
	 * 获取View
	 * 
	 * @param context
	 * @param id
	 * @param viewGroup
	 * @return
	 */
	public static View getView(Context context, int id, ViewGroup viewGroup) {
		// With a non-null viewGroup, inflate attaches the layout and returns the group rather than
		// the inflated child.
		return LayoutInflater.from(context).inflate(id, viewGroup);
	}

	/**
	 * 
	 * 保存用户名和密码
	 * 
	 * @param context
	 * @param userName
	 * @param password
	 * @return
	 */

	public static boolean saveUserNameAndPassword(Context context,
			String userName, String password) {

		SharedPreferences sp = context.getSharedPreferences("person_message",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor e = sp.edit();
		e.putString("userName", userName);
		e.putString("password", password);
		return e.commit();
	}

	/**
	 * Values are null when nothing has been saved, but "" after clearUserNameAndPassword.
	 */
	public static Map<String, String> getUserNameAndPassword(Context context) {
		Map<String, String> map = new HashMap<String, String>();
		SharedPreferences sp = context.getSharedPreferences("person_message",
				Context.MODE_PRIVATE);
		map.put("userName", sp.getString("userName", null));
		map.put("password", sp.getString("password", null));
		return map;
	}

	public static Map<String, String> getSearchRecord(Context context) {
		Map<String, String> maps = new HashMap<String, String>();
		SharedPreferences sp = context.getSharedPreferences("search_record",
				Context.MODE_PRIVATE);
		// Returns every stored query-to-time entry.
		maps = (Map<String, String>) sp.getAll();
		return maps;
	}

	/*
	 * 有记录提取且小于20条保存时保存最新一条查询记录
	 */
	public static boolean saveSearchRecord(Context context, String key,
			String time) {

		SharedPreferences sp = context.getSharedPreferences("search_record",
				Context.MODE_PRIVATE);

		SharedPreferences.Editor e = sp.edit();

		// With fewer than 20 entries, or when re-searching an existing key, the method only
		// writes. Otherwise it adds the new entry and removes the one whose time sorts lowest as a
		// string.
		if (sp.getAll().size() < 20 || sp.contains(key)) {
			e.putString(key, time);
		} else {

			e.putString(key, time);
			// The scan reads the stored contents before the commit, so the key just added is never
			// a removal candidate. String comparison orders times correctly only when all times
			// share one fixed-width format. For example, "0930" sorts below "1015" and is removed.
			Iterator iter = sp.getAll().entrySet().iterator();
			String oldestKey = null;
			String oldestTime = null;
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();
				android.util.Log.v("Boolean", iter.hasNext() + "");
				android.util.Log.v("key", (String) entry.getKey());
				String t = String.valueOf(entry.getValue());
				if (oldestTime == null || t.compareTo(oldestTime) < 0) {
					oldestTime = t;
					oldestKey = (String) entry.getKey();
				}
			}
			if (oldestKey != null) {
				e.remove(oldestKey);
			}

		}

		return e.commit();
	}

	public static void clearUserNameAndPassword(Context context) {

		SharedPreferences sp = context.getSharedPreferences("person_message",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor e = sp.edit();
		// Blanks the values rather than removing them, so readers get "" rather than null
		// afterwards.
		e.putString("userName", "");
		e.putString("password", "");
		e.commit();
	}

	/*
	 * 保存最新的热点新闻状态
	 */
	public static void setHotNewsStatus(Context context, String Id,
			String status) {
		SharedPreferences sp = context.getSharedPreferences("hotnews_status",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.remove(Id);
		editor.putString(Id, status);
		editor.commit();
	}

	public static void saveHotNewsStatus(Context context,
			HashMap<String, String> map) {
		SharedPreferences sp = context.getSharedPreferences("hotnews_status",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor e = sp.edit();

		Iterator<Map.Entry<String, String>> iter = map.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<String, String> entry = iter.next();
			String key = entry.getKey();
			String val = entry.getValue();
			// All entries are written in the single commit below.
			e.putString(key, val);
		}

		e.commit();

	}

	public static String getHotNewsStatus(Context context, String Id) {
		SharedPreferences sp = context.getSharedPreferences("hotnews_status",
				Context.MODE_PRIVATE);

		// "" means no status has been stored for this id.
		String status = sp.getString(Id, "");
		return status;
	}

	public static void clearHotNewsAll(Context context) {

		SharedPreferences sp = context.getSharedPreferences("hotnews_status",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.clear();
		editor.commit();

	}

	/*
	 * 
	 * 保存开机第一次启动标志
	 */

	public static boolean saveFristLoadApp(Context context) {
		SharedPreferences sp = context.getSharedPreferences("MyFirst_start",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor e = sp.edit();
		// The flag is stored as the string "true". getFristLoadApp returns "" before it is saved
		// and after clearFristLoadApp.
		e.putString("MyFirst_start_Key", "true");
		return e.commit();

	}

	/*
	 * 获得开机第一次启动标志
	 */

	public static String getFristLoadApp(Context context) {
		SharedPreferences sp = context.getSharedPreferences("MyFirst_start",
				Context.MODE_PRIVATE);

		String status = sp.getString("MyFirst_start_Key", "");
		return status;
	}

	/*
	 * 清空开机第一次启动标志
	 */
	public static void clearFristLoadApp(Context context) {

		SharedPreferences sp = context.getSharedPreferences("MyFirst_start",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor e = sp.edit();
		e.clear();
		e.commit();

	}

	/*
	 * 
	 * 根据string.xml获得String值
	 */
	public static String GetTheStringsVlau(Context context, int r) {
		return context.getResources().getString(r);
	}

	/**
	 * 读取配置文件
	 * 
	 * @param perferencesName
	 * @param key
	 * @return
	 */
	public static String readPreferences(Context context,
			String perferencesName, String key) {
		SharedPreferences preferences = context.getSharedPreferences(
				perferencesName, Context.MODE_PRIVATE);
		// A missing key yields "".
		return preferences.getString(key, "");
	}

	/**
	 * 写入配置文件
	 * 
	 * @param perferencesName
	 * @param key
	 * @param text
	 * @return
	 */
	public static boolean writePreferences(Context context,
			String perferencesName, String key, String text) {
		SharedPreferences preferences = context.getSharedPreferences(
				perferencesName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = preferences.edit();
		edit.putString(key, text);
		return edit.commit();
	}

	public static String ChangeTheLogingStatu(Context context) {

		String uid = readPreferences(context,
				"CDV_loginxml",
				"CDV_ORLOGIN");
		// Any non-empty stored id counts as logged in. The global flag is set as a side effect,
		// and the id is returned to the caller.
		if (uid != null && !uid.equals("")) {
			Constant.ORLogin = true;
		} else {
			Constant.ORLogin = false;
		}
		return uid;
	}

	/**
	 * 删除配置文件
	 * 
	 * @param perferencesName
	 * @param key
	 */
	public static void DeletewritePreferences(Context context,
			String perferencesName, String key) {
		SharedPreferences preferences = context.getSharedPreferences(
				perferencesName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = preferences.edit();
		edit.remove(key);
		edit.commit();
	}

}
