/*
 * Holds one user as the app server describes it, and is Serializable so it can travel as an Intent
 * extra. The public fields can be changed directly; most private ones can only be read, and
 * cfbackimg is the only one with a setter. copy takes a field-by-field snapshot so an edited
 * profile can be compared with the one it started from.
 */
package com.pelvarex.launcher.data;

import java.io.Serializable;

/**
 * The user of the app server (register, user info, friend info). The signed-in one is kept as
 * JSON under Preference "key:user" with tel and password added, and travels as the "user" extra.
 * A user stored by the login fallback has only tel and password, so name and head_picture start
 * empty rather than null.
 */
public class UserInfo implements Serializable {

	/**
	 * Fixed so a serialized UserInfo still reads back after fields are added.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * int, so a user with no id reads as 0.
	 */
	public int user_id;
	public String tel;
	/**
	 * Stored in the cached JSON together with tel.
	 */
	public String password;
	public String name = "";
	public String head_picture = "";
	/** 1 male, 2 female, 0 not set */
	public int sex;
	/** "1" when the signed-in user follows this one */
	public String isfriend;
	/**
	 * The private fields from here on can only be read, except cfbackimg, so they change only when
	 * a new object is built from a server answer.
	 */
	private String cfbackimg;
	private String birthday;
	private String signature;
	private String address;
	/**
	 * The follower count as a string.
	 */
	private String fans;

	/** A copy to compare the edited profile against. */
	public UserInfo copy() {
		// Every field is assigned one by one; the strings are immutable, so changing a field of
		// either object later never affects the other.
		UserInfo user = new UserInfo();
		user.user_id = user_id;
		user.tel = tel;
		user.password = password;
		user.name = name;
		user.head_picture = head_picture;
		user.sex = sex;
		// A field added to the class must also be added here, or the copy silently gets its
		// default value.
		user.isfriend = isfriend;
		user.cfbackimg = cfbackimg;
		user.birthday = birthday;
		user.signature = signature;
		user.address = address;
		user.fans = fans;
		return user;
	}

	public int getUser_id() {
		return user_id;
	}

	public String getTel() {
		return tel;
	}

	public String getPassword() {
		return password;
	}

	public String getName() {
		return name;
	}

	public String getHead_picture() {
		return head_picture;
	}

	public int getSex() {
		return sex;
	}

	/** the background picture of the friend circle */
	public String getCfbackimg() {
		return cfbackimg;
	}

	/** set by ChangeBackUI after the server took the new background */
	public void setCfbackimg(String cfbackimg) {
		this.cfbackimg = cfbackimg;
	}

	public String getBirthday() {
		return birthday;
	}

	public String getSignature() {
		return signature;
	}

	public String getAddress() {
		return address;
	}

	public String getFans() {
		return fans;
	}
}
