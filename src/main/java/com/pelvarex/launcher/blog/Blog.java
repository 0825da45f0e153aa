/*
 * Holds one friend circle message as fields that can only be read. No setter exists, so the values
 * come only from the object built out of a server answer. A field the answer lacks stays at Java's
 * default of null.
 */
package com.pelvarex.launcher.blog;

import java.util.List;

/**
 * A message of the friend circle (getFriendList, getMineFriendCircleList): its text, the
 * pictures (path) with their thumbnails (thumb), the replies and the users who praised it.
 * create_time is in seconds; oper is "1" when the signed-in user has praised it.
 */
public class Blog {

	private String id;
	private String msg;
	private String create_time;
	private String username;
	private String user_id;
	private String head_picture;
	/**
	 * Picture paths, in the same order as thumb.
	 */
	private List<Blog_path> path;
	private List<Blog_path> thumb;
	/**
	 * Null, not empty, when the answer carries no replies, so readers must check before iterating.
	 */
	private List<Blog_reply> reply;
	private List<Blog_prizenames> prizenames;
	/**
	 * Compared as a string, not a number.
	 */
	private String oper;

	public String getId() {
		return id;
	}

	public String getMsg() {
		return msg;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getUsername() {
		return username;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getHead_picture() {
		return head_picture;
	}

	public List<Blog_path> getPath() {
		return path;
	}

	public List<Blog_path> getThumb() {
		return thumb;
	}

	public List<Blog_reply> getReply() {
		return reply;
	}

	public List<Blog_prizenames> getPrizenames() {
		return prizenames;
	}

	public String getOper() {
		return oper;
	}
}
