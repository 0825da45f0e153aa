/*
 * Holds one reply of a friend circle message, with its text and author. When reply_type is "2" it
 * also names the reply being answered.
 */
package com.pelvarex.launcher.blog;

/**
 * A reply to a friend circle message. reply_type "2" is an answer to another reply, whose
 * author is reply_username / reply_uid.
 */
public class Blog_reply {

	/**
	 * Public as well as readable by getter; id has no getter, so only direct field access reads
	 * it.
	 */
	public String id;
	public String user_id;
	public String username;
	/**
	 * Compared as a string, for example "2".
	 */
	private String reply_type;
	private String msg;
	private String reply_username;
	private String reply_uid;

	public String getUser_id() {
		return user_id;
	}

	public String getUsername() {
		return username;
	}

	public String getReply_type() {
		return reply_type;
	}

	public String getMsg() {
		return msg;
	}

	public String getReply_username() {
		return reply_username;
	}

	public String getReply_uid() {
		return reply_uid;
	}
}
