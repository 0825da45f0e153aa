/*
 * Holds one user video of the V秀 list. Its read-only fields come from the server answer, and the
 * praise count and praise status are the only values with setters.
 */
package com.pelvarex.launcher.data;

/**
 * A user video of the V秀 list (getVXiuList). create_time is in milliseconds; status is the
 * state of its review (0 to convert, 1 converting, 2 to review, 3 passed, 5 through train);
 * praise_status 1 means the user has not praised it yet.
 */
public class VXiuInfo {

	/**
	 * int ids and counts read as 0 when the answer lacks them.
	 */
	private int id;
	private String title;
	private String description;
	private String head_picture;
	private String username;
	private String create_time;
	/**
	 * Numeric codes; 4 is not used.
	 */
	private int status;
	private String thumb;
	/**
	 * The path or address of the video file.
	 */
	private String video;
	private String share_url;
	private int praise;
	private int praise_status;

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getHead_picture() {
		return head_picture;
	}

	public String getUsername() {
		return username;
	}

	public String getCreate_time() {
		return create_time;
	}

	public int getStatus() {
		return status;
	}

	public String getThumb() {
		return thumb;
	}

	public String getVideo() {
		return video;
	}

	public String getShare_url() {
		return share_url;
	}

	public int getPraise() {
		return praise;
	}

	/**
	 * One of the only two setters, so a screen can update the shown count in place without
	 * reloading the list.
	 */
	public void setPraise(int praise) {
		this.praise = praise;
	}

	public int getPraise_status() {
		return praise_status;
	}

	/**
	 * Changed together with setPraise when a praise is recorded, so the count and the status stay
	 * in step.
	 */
	public void setPraise_status(int praise_status) {
		this.praise_status = praise_status;
	}
}
