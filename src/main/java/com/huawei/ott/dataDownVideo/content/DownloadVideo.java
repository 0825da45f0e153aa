/*
 * Represents one row of the download table and moves it between three forms: a ContentValues read
 * from or written to the database, a Vod from the content catalogue, and plain fields changed
 * through getters and setters. The ContentValues constructor and toContentValues use the same
 * eighteen column keys from DownloadConstant, so a value written by one is read back by the other.
 * mediaId, duration and isSelected have no column, so they are lost on a round trip through the
 * table.
 */
package com.huawei.ott.dataDownVideo.content;

import android.content.ContentValues;
import android.text.TextUtils;

import com.huawei.ott.facade.entity.content.Vod;
import com.huawei.ott.facade.entity.content.VodMediaFile;

import java.io.Serializable;

/**
 * 下载视频  实体类 对应  download表
 */
public class DownloadVideo implements Serializable {

	private static final long serialVersionUID = 7166752042421943098L;

	//影片名称
	private String name;

	//集名称，单集为“”
	private String fatherName;

	//TV Series Programme   唯一编号ID
	private String fatherId;

	//每个节目的唯一标示 根据集显示
	private String contentId;

	//视频质量  如HD SD FD
	private int videoType;

	//视频真正的播放地址
	private String playUrl;
	//媒体文件ID
	private String mediaId;	
	//视频时长
	private String duration;

	// 海报地址
	private String posterUrl;

	//本地下载的海报地址
	private String localPosterUrl;

	//版本标识
	private String versionFlag;

	//对白语言
	private String dialogueLanguage;

	//下载时间
	private String downTime;

	//下载状态  正在下载 等待下载  暂停下载
	private int downState;

	//下载文件总大小
	private int totalBytes;

	//已下载大小
	private int finishedBytes;

	//下载完成的百分比
	private int finishedProcess;

	//Checkbox 打勾情况 默认是不打勾的  false
	private boolean isSelected = false;

	//序号
	private int number;

	//子集的数量
	private int videoCount;
	
	//播完进度
	private int playPosition;
	

	public DownloadVideo() {
		super();
	}

	/**
	 * 通过ContentValues数据装载实体类
	 * @param values
	 */
	public DownloadVideo(ContentValues values) {
		// Each getAsInteger result here is unboxed into an int, so every one of those columns must
		// be present and convertible. A missing or non-numeric value comes back as null, and the
		// assignment then throws NullPointerException. mediaId and duration are not read and stay
		// null.
		this.name =values.getAsString(DownloadConstant.DOWN_NAME);
		this.fatherName = values.getAsString(DownloadConstant.DOWN_FATHER_NAME);
		this.fatherId =values.getAsString(DownloadConstant.DOWN_FATHER_ID);
		this.contentId = values.getAsString(DownloadConstant.DOWN_CONTENT_ID);
		this.videoType =values.getAsInteger(DownloadConstant.DOWN_VIDEO_TYPE);
		this.playUrl =values.getAsString(DownloadConstant.DOWN_PLAY_URL);
		this.posterUrl =values.getAsString(DownloadConstant.DOWN_POSTER_URL);
		this.dialogueLanguage = values.getAsString(DownloadConstant.DOWN_DIALOGUE_LANGUAGE);
		this.downTime = values.getAsString(DownloadConstant.DOWN_TIME);
		this.downState = values.getAsInteger(DownloadConstant.DOWN_STATE_2);
		this.videoCount =values.getAsInteger(DownloadConstant.DOWN_VIDEO_COUNT);
		this.totalBytes = values.getAsInteger(DownloadConstant.DOWN_TOTAL_BYTES);
		this.finishedBytes = values.getAsInteger(DownloadConstant.DOWN_FINISHED_BYTES);
		this.finishedProcess = values.getAsInteger(DownloadConstant.DOWN_FINISHED_PROCESS);
		this.number = values.getAsInteger(DownloadConstant.NUMBER);
		//本地海报地址取自DownloadConstant.DOWN_LOCAL_POSTER_URL
		this.localPosterUrl = values.getAsString(DownloadConstant.DOWN_LOCAL_POSTER_URL);
		this.playPosition = values.getAsInteger(DownloadConstant.DOWN_PLAY_POSITION);
		this.versionFlag = values.getAsString(DownloadConstant.DOWN_VERSION_FLAG);
	}
	
	/**
	 * Builds an entry from catalogue data alone: only name, contentId, mediaId and, when given,
	 * fatherId are set. Counters and states stay at 0, isSelected stays false, and every other
	 * string stays null until it is set or until toContentValues replaces it with "".
	 */
	public DownloadVideo(Vod vod, String fatherId){
		//获得节目名称
		this.name =vod.getmStrName();

		//多集节目为父节点的唯一编号，单集节目为“”
		if(!TextUtils.isEmpty(fatherId)){
			// An empty or null fatherId leaves the field null, which toContentValues later stores
			// as "". For example, passing "" for a single-episode programme gives father_id "" in
			// the row.
			this.fatherId =fatherId;
		}

		//每个节目的唯一标示
		this.contentId = vod.getmStrId();
		
		// Only the first media file is used. The list must hold at least one entry, and that entry
		// must be a VodMediaFile, or the cast throws ClassCastException.
		VodMediaFile vodMediaFile = (VodMediaFile) vod.getmArrMediafiles().get(0);
		this.mediaId=vodMediaFile.getmStrId();
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFatherName() {
		return fatherName;
	}

	public void setFatherName(String fatherName) {
		this.fatherName = fatherName;
	}

	public String getFatherId() {
		return fatherId;
	}

	public void setFatherId(String fatherId) {
		this.fatherId = fatherId;
	}

	public String getContentId() {
		return contentId;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public int getVideoType() {
		return videoType;
	}

	public void setVideoType(int videoType) {
		this.videoType = videoType;
	}

	public String getPosterUrl() {
		return posterUrl;
	}

	public void setPosterUrl(String posterUrl) {
		this.posterUrl = posterUrl;
	}

	public String getDialogueLanguage() {
		return dialogueLanguage;
	}

	public void setDialogueLanguage(String dialogueLanguage) {
		this.dialogueLanguage = dialogueLanguage;
	}

	public String getDownTime() {
		return downTime;
	}

	public void setDownTime(String downTime) {
		this.downTime = downTime;
	}

	public int getDownState() {
		return downState;
	}

	public void setDownState(int downState) {
		this.downState = downState;
	}

	/**
	 * getDownCount and setDownCount share the videoCount field with getVideoCount and
	 * setVideoCount, so both pairs read and change the same number.
	 */
	public int getDownCount() {
		return videoCount;
	}

	public void setDownCount(int downCount) {
		this.videoCount = downCount;
	}

	public int getTotalBytes() {
		return totalBytes;
	}

	public void setTotalBytes(int totalBytes) {
		this.totalBytes = totalBytes;
	}

	public int getFinishedBytes() {
		return finishedBytes;
	}

	public void setFinishedBytes(int finishedBytes) {
		this.finishedBytes = finishedBytes;
	}

	public int getFinishedProcess() {
		return finishedProcess;
	}

	public void setFinishedProcess(int finishedProcess) {
		this.finishedProcess = finishedProcess;
	}

	public int getVideoCount() {
		return videoCount;
	}

	public void setVideoCount(int videoCount) {
		this.videoCount = videoCount;
	}

	public String getPlayUrl() {
		return playUrl;
	}

	public void setPlayUrl(String playUrl) {
		this.playUrl = playUrl;
	}

	public String getMediaId() {
		return mediaId;
	}

	public void setMediaId(String mediaId) {
		this.mediaId = mediaId;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public String getLocalPosterUrl() {
		return localPosterUrl;
	}

	public void setLocalPosterUrl(String localPosterUrl) {
		this.localPosterUrl = localPosterUrl;
	}

	public int getPlayPosition() {
		return playPosition;
	}

	public void setPlayPosition(int playPosition) {
		this.playPosition = playPosition;
	}

	public String getVersionFlag() {
		return versionFlag;
	}

	public void setVersionFlag(String versionFlag) {
		this.versionFlag = versionFlag;
	}

	/**
	 * 获得存进数据库格式 ContentValues
	 * @return
	 */
	public ContentValues toContentValues(){
		// The null checks below write "" into the object's own string fields, not only into the
		// map, so after this call the getters return "" where they used to return null. The int
		// fields cannot be null and go in unchanged.
		ContentValues values = new ContentValues();

		//NULL防止错误出现，还原为“”
		if (this.name==null) {
			this.name = "";
		}
		if (this.fatherName==null) {
			this.fatherName = "";
		}
		if (this.fatherId==null) {
			this.fatherId = "";
		}
		if (this.contentId==null) {
			this.contentId = "";
		}
		if (this.playUrl==null) {
			this.playUrl = "";
		}
		if (this.posterUrl==null) {
			this.posterUrl = "";
		}
		if (this.dialogueLanguage==null) {
			this.dialogueLanguage = "";
		}
		if (this.downTime==null) {
			this.downTime = "";
		}
		if (this.localPosterUrl==null) {
			this.localPosterUrl = "";
		}
		if (this.versionFlag==null) {
			this.versionFlag = "";
		}

		//逐一装载
		values.put(DownloadConstant.DOWN_NAME, this.name);
		values.put(DownloadConstant.DOWN_FATHER_NAME, this.fatherName);
		values.put(DownloadConstant.DOWN_FATHER_ID, this.fatherId);
		values.put(DownloadConstant.DOWN_CONTENT_ID, this.contentId);
		// Int values such as videoType and downState are stored as given, with no range check, so
		// any int reaches the row, including -1 from DownloadConstant's mapping methods.
		values.put(DownloadConstant.DOWN_VIDEO_TYPE, this.videoType);
		values.put(DownloadConstant.DOWN_PLAY_URL, this.playUrl);
		values.put(DownloadConstant.DOWN_POSTER_URL, this.posterUrl);
		values.put(DownloadConstant.DOWN_DIALOGUE_LANGUAGE, this.dialogueLanguage);
		values.put(DownloadConstant.DOWN_TIME, this.downTime);
		values.put(DownloadConstant.DOWN_STATE_2, this.downState);
		values.put(DownloadConstant.DOWN_VIDEO_COUNT, this.videoCount);
		values.put(DownloadConstant.DOWN_TOTAL_BYTES, this.totalBytes);
		values.put(DownloadConstant.DOWN_FINISHED_BYTES, this.finishedBytes);
		values.put(DownloadConstant.DOWN_FINISHED_PROCESS, this.finishedProcess);
		values.put(DownloadConstant.NUMBER, this.number);
		// Written to its own column, from which the ContentValues constructor reads it back.
		values.put(DownloadConstant.DOWN_LOCAL_POSTER_URL, this.localPosterUrl);
		values.put(DownloadConstant.DOWN_PLAY_POSITION, this.playPosition);
		values.put(DownloadConstant.DOWN_VERSION_FLAG, this.versionFlag);
		// A new map is built on every call, so changes made to the returned values do not affect
		// this object.
		return values;	
	}




}
