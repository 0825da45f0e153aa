/*
 * Public-field holder of two ints and a nested inner Item with two strings and three ints.
 */
package com.pelvarex.launcher.data;

public class Userdata {
	public int status;
	public int totle;
	public Item data;
	
	public class Item{
		public String name;
		public String head_picture;
		public int sex;
		public int ordercount;
		public int adcount;
	}
}
