/* Stand-in for the PE player engine's com.huawei.PEPlayerInterface.PEAspectRatio:
   the aspect-ratio setting. */
package com.huawei.PEPlayerInterface;

public class PEAspectRatio {

	public int mode;
}
