/* Stand-in for the PE player engine's com.huawei.PEPlayerInterface.PEDisplay:
   the display size and pixel format setting. */
package com.huawei.PEPlayerInterface;

public class PEDisplay {

	public int pixFormat;
	public int width;
	public int height;
}
