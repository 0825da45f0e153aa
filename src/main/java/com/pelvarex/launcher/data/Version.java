/*
 * Plain holder of three public string fields, with no behaviour.
 */
package com.pelvarex.launcher.data;

public class Version {

	public String version;
	public String url;
	public String name;
}
