/* Stand-in for the PE player engine's com.huawei.PEPlayerInterface.PEError:
   the engine's last error (code 0: none). */
package com.huawei.PEPlayerInterface;

public class PEError {

	public int code;
}
