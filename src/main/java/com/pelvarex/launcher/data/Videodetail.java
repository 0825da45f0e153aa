/*
 * Serializable holder of seven string fields with matching getters and setters, extending the raw
 * Abs type. AbsListFragment casts the first entry of a vod detail reply to this type and sends its
 * code as the "id" extra to MediaDetailUI. No other field of this class is read there.
 */
package com.pelvarex.launcher.data;

import com.pelvarex.launcher.api.Abs;

import java.io.Serializable;

public class Videodetail extends Abs implements Serializable {
	private String number;
	private String video;
	private String ztecode;
	private String hwcode;
	private String spcode;
	private String code;
	private String published;

	public String getPublished() {
		return published;
	}

	public void setPublished(String published) {
		this.published = published;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getVideo() {
		return video;
	}

	public void setVideo(String video) {
		this.video = video;
	}

	public String getZtecode() {
		return ztecode;
	}

	public void setZtecode(String ztecode) {
		this.ztecode = ztecode;
	}

	public String getHwcode() {
		return hwcode;
	}

	public void setHwcode(String hwcode) {
		this.hwcode = hwcode;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getSpcode() {
		return spcode;
	}

	public void setSpcode(String spcode) {
		this.spcode = spcode;
	}

}
