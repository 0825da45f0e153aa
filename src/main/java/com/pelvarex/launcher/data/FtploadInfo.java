/*
 * Holds one entry of the video upload list. It serves both uploads still running on this phone and
 * videos the server reports. Only the fields of a local upload have setters, so the uploader
 * changes those while the server-side fields stay as parsed.
 */
package com.pelvarex.launcher.data;

/**
 * A video of the upload list: either one being uploaded from this phone (local path, progress,
 * upload state, the FTP path it goes to) or one the app server lists as uploaded (its catid,
 * created time in milliseconds, mid 1 = video, vidoeStatus 0..3 = to convert, converting, to
 * review, passed).
 */
public class FtploadInfo {

	private String name;
	private String cid;
	private String localpath;
	private String desc;
	/**
	 * An int, unlike most fields here, so it needs no parsing when the upload reports progress; it
	 * reads 0 before any report.
	 */
	private int progress;
	/**
	 * The upload state as a string.
	 */
	private String statu;
	/**
	 * The review state as a string, one of "0" to "3".
	 */
	private String vidoeStatus;
	/**
	 * With remoteFileName, where on the FTP server the file goes.
	 */
	private String remotePath;
	private String remoteFileName;
	/**
	 * The fields from here on have getters only, so they are set only when the object is built
	 * from a server answer.
	 */
	private String catid;
	private String created;
	private String mid;
	private String head_picture;
	/**
	 * An int count, 0 when the answer lacks it.
	 */
	private int praise;
	private String share_url;
	private String thumb;
	private String username;
	private String video;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getLocalpath() {
		return localpath;
	}

	public void setLocalpath(String localpath) {
		this.localpath = localpath;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public String getStatu() {
		return statu;
	}

	public void setStatu(String statu) {
		this.statu = statu;
	}

	public String getVidoeStatus() {
		return vidoeStatus;
	}

	public void setVidoeStatus(String vidoeStatus) {
		this.vidoeStatus = vidoeStatus;
	}

	public String getRemotePath() {
		return remotePath;
	}

	public void setRemotePath(String remotePath) {
		this.remotePath = remotePath;
	}

	public String getRemoteFileName() {
		return remoteFileName;
	}

	public void setRemoteFileName(String remoteFileName) {
		this.remoteFileName = remoteFileName;
	}

	public String getCatid() {
		return catid;
	}

	public String getCreated() {
		return created;
	}

	public String getMid() {
		return mid;
	}

	public String getHead_picture() {
		return head_picture;
	}

	public int getPraise() {
		return praise;
	}

	public String getShare_url() {
		return share_url;
	}

	public String getThumb() {
		return thumb;
	}

	public String getUsername() {
		return username;
	}

	public String getVideo() {
		return video;
	}
}
