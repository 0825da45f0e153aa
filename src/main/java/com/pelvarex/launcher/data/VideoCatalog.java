/*
 * Carries one catalog entry from the server to the player screens: the getters expose what was
 * read, and only title and jishu can be changed afterwards, so a screen can mark the chosen
 * episode before handing the object on.
 */
package com.pelvarex.launcher.data;

import java.io.Serializable;
import java.util.List;

/**
 * A live channel or a video with its episodes (getlive, getvideodetail). It travels as the "object"
 * extra to the player screens; channelid is null for a video on demand, jishu is the chosen
 * episode number.
 */
public class VideoCatalog implements Serializable {

	/**
	 * Kept fixed so that an object written into an intent extra reads back under the same class.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String channelid;
	private String title;
	private String description;
	private String thumb;
	private String livespcode;
	private List<Videodetail> data;
	private String jishu;

	public String getId() {
		return id;
	}

	public String getChannelid() {
		return channelid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public String getThumb() {
		return thumb;
	}

	public String getLivespcode() {
		return livespcode;
	}

	/**
	 * The list itself is returned, not a copy, so changes a caller makes to it show in this
	 * catalog.
	 */
	public List<Videodetail> getData() {
		return data;
	}

	public String getJishu() {
		return jishu;
	}

	public void setJishu(String jishu) {
		this.jishu = jishu;
	}
}
