/*
 * Marks a person record as an actor, adding no fields beyond PersonInfo.
 */
package com.huawei.mediawork.data;

public class ActorInfo extends PersonInfo {

	private static final long serialVersionUID = 922874990517830842L;

}
