/* Stand-in for the PE player engine's com.huawei.PEPlayerInterface.PEVideoInfo:
   the size and codec of the video. */
package com.huawei.PEPlayerInterface;

public class PEVideoInfo {

	public int width;
	public int height;
	public String codec;
}
