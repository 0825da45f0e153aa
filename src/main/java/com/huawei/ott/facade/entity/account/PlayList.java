/*
 * Serializable holder for a playlist id, name and profile id. It can be built empty or from a
 * string map of parameters.
 */
package com.huawei.ott.facade.entity.account;

import java.io.Serializable;
import java.util.HashMap;

public class PlayList implements Serializable{
	/**
	 * A fixed serialVersionUID lets serialized instances be read back after compatible changes to
	 * the class, instead of failing with InvalidClassException.
	 */
	private static final long serialVersionUID = -1959304803584314330L;
	
	private String mStrPlaylistId;
	private String mStrPlaylistName;
	private String mStrProfileID;
	
	
	public PlayList ()
	{
	}
	
	/**
	 * Copies only the playlistId and playlistName keys; the profile id is never read from the map.
	 * A missing key leaves that field null, and a null map throws NullPointerException. For
	 * example, the map {playlistId=7} gives id "7" and name null.
	 */
	public PlayList (HashMap<String, String> paraValueMap)
	{
		this.mStrPlaylistId = paraValueMap.get("playlistId");
		this.mStrPlaylistName =paraValueMap.get("playlistName");
	}

	
	public String getmStrProfileID() {
		return mStrProfileID;
	}

	public void setmStrProfileID(String mStrProfileID) {
		this.mStrProfileID = mStrProfileID;
	}

	public String getmStrPlaylistId() {
		return mStrPlaylistId;
	}

	public String getmStrPlaylistName() {
		return mStrPlaylistName;
	}

	public void setmStrPlaylistId(String mStrPlaylistId) {
		this.mStrPlaylistId = mStrPlaylistId;
	}

	public void setmStrPlaylistName(String mStrPlaylistName) {
		this.mStrPlaylistName = mStrPlaylistName;
	}
	
}
