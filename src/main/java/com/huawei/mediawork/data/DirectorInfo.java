/*
 * Marks a person record as a director, adding no fields beyond PersonInfo.
 */
package com.huawei.mediawork.data;

public class DirectorInfo extends PersonInfo {
	private static final long serialVersionUID = 4556815502854804401L;

}
