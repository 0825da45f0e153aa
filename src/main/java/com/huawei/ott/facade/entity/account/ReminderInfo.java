/*
 * Mutable reminder record: content id and type, reminder time, a type, a pid and a playbill. pid
 * and the playbill can be set but are not read by any method here.
 */
package com.huawei.ott.facade.entity.account;

import com.huawei.ott.facade.entity.content.PlayBill;

/**
 * One reminder: the content it is for, its type, the reminder time and, for a programme, the
 * playbill. Mirrors the manager DTO ReminderContent; the content type is "0" (VOD), "4" (audio)
 * or "300" (programme) when read back.
 */
public class ReminderInfo {
	private String contentID;
	private String contentType;
	/**
	 * Kept as text; no time format is checked here.
	 */
	private String reminderTime;
	private String type;
	private String pid;
	/**
	 * Null until setmPlayBill is called; no getter is declared.
	 */
	private PlayBill mPlayBill;

	public String getContentID() {
		return contentID;
	}
	public void setContentID(String contentID) {
		this.contentID = contentID;
	}
	public String getContentType() {
		return contentType;
	}
	public void setContentType(String contentType) {
		this.contentType = contentType;
	}
	public String getReminderTime() {
		return reminderTime;
	}
	public void setReminderTime(String reminderTime) {
		this.reminderTime = reminderTime;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setPid(String pid) {
		this.pid = pid;
	}
	public void setmPlayBill(PlayBill mPlayBill) {
		this.mPlayBill = mPlayBill;
	}

}
